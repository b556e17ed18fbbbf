/*
 * One background thread per connection, started by getLoginHttp, takes requests from
 * netRequestVector and posts each one; sendMessage only queues them. Each answer frame is matched
 * to its request through the shared static blocks table, turned into a Response and put on
 * netResponseVector. The ResponseListener thread picks it up from there after wakeup. close stops
 * both threads' loops and clears blocks.
 */
package com.net;

import com.NetCallBack;
import com.main.Start;
import com.renvatec.ResponseListener;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

/**
 * HTTP transport and base of every connection Start hands out: each queued request is framed as
 * Request.writeTo frames it and POSTed to url, and the answer body holds frames as SocoSocket
 * reads them (int counter, int length, payload).
 */
public class Http implements Runnable {
	/**
	 * Requests waiting for their answer, by sequence number; "temp" holds the one the player waits
	 * for.
	 */
	public static Hashtable<String, Request> blocks = new Hashtable<String, Request>();
	/**
	 * Session id the server gave at login; every frame carries it.
	 */
	public static long s_sessionId;

	/**
	 * volatile, so the posting thread and the listener thread see close at once without taking a
	 * lock.
	 */
	public volatile boolean isClosed;
	protected String url;
	protected NetCallBack callBack;
	protected ResponseListener listener;
	protected NetErrorListener netErrorListener;
	protected DataInputStream dis;
	protected DataOutputStream dos;
	/**
	 * Sequence number of the next request written.
	 */
	protected int counter;
	/**
	 * Vector methods are synchronized, and this vector is also the monitor the posting thread
	 * waits on.
	 */
	public Vector<Request> netRequestVector = new Vector<Request>();
	/**
	 * Filled by the posting thread and drained by ResponseListener.handleMessage.
	 */
	public Vector<Response> netResponseVector = new Vector<Response>();

	public static Http getLoginHttp(String url, ResponseListener listener, NetCallBack callBack) {
		Http http = new Http();
		http.url = url;
		http.listener = listener;
		http.callBack = callBack;
		Thread thread = new Thread(http);
		thread.setName("httpThread");
		thread.start();
		return http;
	}

	public static void debug(String msg) {
		Start.callBack.debug(msg + "\n");
	}

	/**
	 * True while a request the player waits for has no answer yet.
	 */
	public boolean isBlock() {
		// blocks is static, so this answers for every connection. Any answer frame clears "temp",
		// not only the awaited one.
		return blocks.get("temp") != null;
	}

	public synchronized boolean sendMessage(Request request, boolean block,
			boolean cache) {
		// The pending error listener goes to this request only and is then cleared, so it never
		// carries over to the next request.
		request.setListener(netErrorListener);
		netErrorListener = null;
		// A later blocking request replaces an earlier one under "temp".
		if (block)
			blocks.put("temp", request);
		synchronized (netRequestVector) {
			netRequestVector.addElement(request);
			// Wakes run if it is waiting on an empty queue.
			netRequestVector.notifyAll();
		}
		// Always true here; whether the post works is reported later through the request.
		return true;
	}

	public void close() {
		isClosed = true;
		synchronized (netRequestVector) {
			// Wakes run so it sees isClosed and leaves its loop.
			netRequestVector.notifyAll();
		}
		// Wakes handleMessage for the same reason, and clearing blocks makes isBlock false.
		listener.wakeup();
		blocks.clear();
	}

	protected void showErrorMsg(String msg, int type, NetErrorListener netErrorListener) {
		callBack.showErrorMsg(msg, type, netErrorListener);
	}

	protected void quitGame(String msg, int type, NetErrorListener netErrorListener) {
		callBack.quitGame(msg, type, netErrorListener);
	}

	/**
	 * Posts the queued requests one by one until the connection is closed; a failed post fails its
	 * request, quits the game if the player waited for it, and closes the connection.
	 */
	@Override
	public void run() {
		while (!isClosed) {
			Request request;
			synchronized (netRequestVector) {
				if (netRequestVector.size() == 0) {
					try {
						// wait releases the monitor, so sendMessage can queue in the meantime.
						netRequestVector.wait();
					} catch (InterruptedException e) {
						break;
					}
					// Loops back to check isClosed and the queue again after any wake-up,
					// including the one close sends.
					continue;
				}
				// The request is taken inside the lock but posted outside it, so network I/O never
				// holds up queuing.
				request = netRequestVector.remove(0);
			}
			try {
				post(request);
			} catch (Exception e) {
				e.printStackTrace();
				// The connection is then closed, so requests still in the queue are never posted.
				request.callBackFailure(request);
				if (request.block)
					quitGame(callBack.getQuitGameMsg(), -1, request.getListener());
				close();
			}
		}
	}

	private void post(Request request) throws IOException {
		// Every request gets a new connection, which the finally block tears down.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/octet-stream");
		try {
			dos = new DataOutputStream(conn.getOutputStream());
			request.writeTo(dos, counter, s_sessionId);
			// counter advances only after writeTo returns without error.
			counter++;
			// Closing the output ends the request body before the answer is read.
			dos.close();
			dis = new DataInputStream(new BufferedInputStream(conn.getInputStream()));
			// One POST may be answered with several frames; they are read until the stream ends.
			while (true) {
				int sn;
				try {
					// EOF is a normal end only between frames; an EOF inside a frame throws out of
					// post, and run then fails the request.
					sn = dis.readInt();
				} catch (EOFException e) {
					break;
				}
				// An unknown sequence number gives null, and the Response then has no request to
				// call back.
				Request req = blocks.remove(String.valueOf(sn));
				if (req != null)
					req.hasResponse = true;
				int len = dis.readInt();
				// A frame with length 0 or less queues no Response, but its request is still
				// marked answered.
				if (len > 0) {
					byte[] buf = new byte[len];
					dis.readFully(buf);
					Response resp = Response.newResponse(buf);
					resp.setRequest(req);
					netResponseVector.addElement(resp);
					listener.wakeup();
				}
				blocks.remove("temp");
			}
			dis.close();
		} finally {
			conn.disconnect();
		}
	}
}
