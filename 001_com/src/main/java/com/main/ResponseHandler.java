/*
 * Handles incoming responses and, as a Runnable, processes messages on the Http connection it was
 * bound to through setHttp.
 */
package com.main;

import com.net.Http;
import com.net.Response;
import com.renvatec.ResponseListener;

public class ResponseHandler extends ResponseListener implements Runnable {
	protected Http http;
	public void setHttp(Http h)
	{
		http=h;
	}
	
	@Override
	public void handle(Response resp) 
	{
		// A negative protocol ID marks an error response, whose message is printed to stderr.
		if(resp.getProtocolID()<0)
		{
			String errorMsg=resp.getErrorMessage();
			System.err.println("errorMsg = "+errorMsg);
			resp.getProtocolID();
		}
	}

	@Override
	public void run() {
		// Does nothing unless setHttp was called with a connection that is still open.
		if( http!=null && !http.isClosed) handleMessage(http,false);
	}
}
