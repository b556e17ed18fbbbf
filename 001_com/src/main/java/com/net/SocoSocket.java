/*
 * Carries requests and responses over one TCP socket using two threads. sendMessage queues a
 * Request in netRequestVector and notifies the request thread. That thread opens the socket on the
 * first queued request, writes a handshake and starts the response thread, then drains the queue,
 * writing each request with a running counter. The response thread reads frames of counter, length
 * and payload, turns each payload into a Response on netResponseVector and wakes listener. close
 * sets isClosed, wakes both waits and closes the socket, which also ends a blocked read.
 */
package com.net;

import com.NetCallBack;
import com.renvatec.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.HashSet;

public class SocoSocket extends Http {

	Thread responseThread;
	private Socket socket;
	/**
	 * Cleared before the first connect attempt, so a failed connect is not retried; close() ends
	 * the loop instead.
	 */
	private boolean init = true;
	int port;
	Thread requestThread;

	public SocoSocket(String url, int port, ResponseListener listener, NetCallBack callBack) {
		this.callBack = callBack;
		this.listener = listener;
		this.url = url;
		this.port = port;
		init = true;
		this.requestThread = new Thread(new RequestThread());
		this.requestThread.setName("requestThread");
		this.requestThread.start();
		debug("SocoSocket: url=" + url + "     port =" + port);
	}

	@Override
	public void close() {
		// Set before notifyAll so the woken request thread breaks out. Set before the socket
		// closes so run() treats the resulting read error as a normal shutdown.
		isClosed = true;
		synchronized (netRequestVector) {
			netRequestVector.notifyAll();
		}
		listener.wakeup();
		blocks.clear();
		try {
			if (socket != null) {
				socket.close();
				socket = null;
			}
		} catch (Exception e) {
		}
		try {
			if (dos != null) {
				dos.close();
				dos = null;
			}
		} catch (Exception e) {
		}
		try {
			if (dis != null) {
				dis.close();
				dis = null;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void run() {
		try {
			while ((dis != null) && (!isClosed)) {
				Thread.yield();
				int counter = dis.readInt();
				// blocks is keyed by the counter as a string; an unknown counter leaves request
				// null, and the Response then gets a null request.
				Request request = (Request) blocks.get(String.valueOf(counter));
				if (request != null) {
					blocks.remove(String.valueOf(counter));
					request.hasResponse = true;
				}
				int len = dis.readInt();
				debug("len=" + len);
				// A zero length skips the payload and also skips the "temp" removal below.
				if (len == 0)
					continue;
				if (len > 0) {
					byte[] buf = readPayload(len);
					try {
						Response resp = Response.newResponse(buf);
						resp.setRequest(request);
						netResponseVector.addElement(resp);
						listener.wakeup();
					} catch (Exception ex) {
						ex.printStackTrace();
						showErrorMsg(callBack.getQuitGameMsg(), 0, netErrorListener);

					}

				}
				// Runs after every frame whose length is not zero, whatever its counter, so the
				// next such frame releases a blocking request. A negative length also reaches
				// here, with no payload read.
				blocks.remove("temp");
			}
		} catch (Throwable t) {
			if (!isClosed) {
				// A waiting request is kept under its number and under "temp", so each is failed once.
				for (Request req : new HashSet<Request>(blocks.values())) {
					req.callBackFailure(req);
				}
				close();
				t.printStackTrace();
				quitGame(callBack.getQuitGameMsg(), -1, netErrorListener);
			}
		}
	}

	private byte[] readPayload(int len) throws IOException {
		// Reads in pieces of at most 8192 bytes; for len 20000 that is 8192, 8192 and 3616.
		// readFully throws if the stream ends early, and run() handles that as a lost connection.
		int chunkSize = Math.min(len, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = len;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			dis.readFully(chunk, 0, n);
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Always returns true; the actual write happens later on the request thread.
	 */
	@Override
	public synchronized boolean sendMessage(Request request, boolean block,
			boolean cache) {
		// Hands the pending error listener to this request and clears it, so it applies to one
		// request only.
		request.setListener(netErrorListener);
		netErrorListener = null;
		if (block)
			blocks.put("temp", request);
		synchronized (this.netRequestVector) {
			this.netRequestVector.addElement(request);
			this.netRequestVector.notifyAll();
		}
		return true;
	}

	class RequestThread implements Runnable {
		@Override
		public void run() {
			Request request = null;
			NetErrorListener netErrorListener = null;
			while (!SocoSocket.this.isClosed) {
				try {
					synchronized (netRequestVector) {
						if (SocoSocket.this.netRequestVector.size() == 0) {
							SocoSocket.this.netRequestVector.wait();
						}
					}
					if (SocoSocket.this.isClosed)
						break;
					if (init) {
						init = false;

						try {
							socket = new Socket(url, port);
							dis = new DataInputStream(socket.getInputStream());
							dos = new DataOutputStream(socket
									.getOutputStream());
							dos.write(10);
							dos.write(10);
							dos.writeUTF("so10000");
							// Started only after dis exists, since run() loops only while dis is
							// non-null.
							responseThread = new Thread(SocoSocket.this);
							SocoSocket.this.responseThread
									.setName("responseThread");
							SocoSocket.this.responseThread.start();
						} catch (IOException e) {
							e.printStackTrace();
							SocoSocket.this.close();
						} catch (Exception e) {
							e.printStackTrace();
							SocoSocket.this.close();
						}
					}
					// Each request is taken and removed under the lock but written outside it, so
					// sendMessage callers don't wait on socket I/O.
					while (true) {
						request = null;
						synchronized (SocoSocket.this.netRequestVector) {
							if (SocoSocket.this.netRequestVector.size() > 0)
								request = (Request) SocoSocket.this.netRequestVector
										.elementAt(0);
						}
						if (request == null)
							break;
						synchronized (netRequestVector) {
							SocoSocket.this.netRequestVector
									.removeElement(request);
						}
						netErrorListener = request.getListener();
						request.writeTo(dos, counter, s_sessionId);
						// Each request goes out with the current counter before it advances; run()
						// looks replies up in blocks by the number it reads back.
						counter++;
					}

				} catch (IOException e) {
					e.printStackTrace();
					// Fails each waiting request, and shows the quit dialog only if at least one
					// of them was flagged block.
					if (blocks.size() > 0) {
						boolean showMsg = false;
						for (Request req:blocks.values()) {
							req.callBackFailure(req);
							if (req.block)
								showMsg = true;
						}
						if (showMsg) {
							quitGame(callBack.getQuitGameMsg(), -1,
									netErrorListener);
						}
					}
					SocoSocket.this.close();
					blocks.clear();
				} catch (Exception e) {
					e.printStackTrace();
					if (blocks.size() > 0) {
						boolean showMsg = false;
						for (Request req:blocks.values()) {
							req.callBackFailure(req);
							if (req.block)
								showMsg = true;
						}
						if (showMsg) {
							quitGame(callBack.getQuitGameMsg(), -1,
									netErrorListener);
						}
					}
					SocoSocket.this.close();
					blocks.clear();
				}
			}
		}
	}

}
