/*
 * Keeps one shared Http connection and chooses what kind to create. The Danji singleton is used
 * when the callback asks for it, a socket when the port is positive, and a login HTTP connection
 * otherwise. A newly made connection is bound to the handler, which then runs on its own thread.
 */
package com.main;

import com.NetCallBack;
import com.SocoNetCallBack;
import com.net.Danji;
import com.net.Http;
import com.net.SocoSocket;

public class Start {
	public static ResponseHandler handler = new ResponseHandler();
	public static SocoNetCallBack callBack = new SocoNetCallBack();
	
	public static Http http;
	
	public static Http getHttp(String url,int port,ResponseHandler m_handler,NetCallBack callBack)
	{
		// This branch reinitialises Danji and replaces http on every call, even when a connection
		// is already open.
		if(callBack.isDanji()){
			final Danji temp = Danji.getInstance();
			temp.init(url,port,m_handler,callBack);
			http = temp;
			return http;
		}
		// An empty URL returns the current connection unchanged, which may still be null.
		if("".equals(url))
			return http;
		// An open connection is reused, so the url, port and handler arguments are ignored in that
		// case.
		if(http==null || http.isClosed) {
			if(port>0) 
				http = new SocoSocket(url,port,m_handler,callBack);
			else
				http = Http.getLoginHttp(url,m_handler,callBack);
			m_handler.setHttp(http);
			new Thread(m_handler).start();
		}
		return http;	
	}
	
	public static void closeHttp(){
		if(http!=null && !http.isClosed) http.close();
	}
	
	public static void main(String[] args) throws Exception {
	}
	
	/**
	 * Each table covers 2^20 = 1,048,576 uids. For example, uid 3,000,000 shifted right by 20
	 * gives 2, so the table is "user_2".
	 */
	public static String getTable(long uid)
	{
		String getTable="user_";
		getTable=getTable+(uid>>20);
		System.err.println(getTable);
		return getTable; 
	}
}
