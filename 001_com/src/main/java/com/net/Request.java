/*
 * Builds one binary protocol message. newRequest writes the protocol ID byte, then chained write
 * calls append fields to an in-memory buffer while a readable trace grows in sb. writeTo or
 * writeToHttp emits the buffer and registers the request in Http.blocks under its sequence number.
 * send hands the request to an Http and starts the 30-second timeout that checkTimeOut watches.
 */
package com.net;

import com.renvatec.RequestBean;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Request {
	/**
	 * Timeout in milliseconds
	 */
	private final long timeOut = 1000 * 30;

	public int protocolID = -1;

	private NetErrorListener listener;
	private NetDelegate delegate;

	/**
	 * Payload buffer; out writes big-endian values into it.
	 */
	ByteArrayOutputStream baos11 = new ByteArrayOutputStream();
	DataOutputStream out = new DataOutputStream(baos11);
	protected boolean sync = true;
	/**
	 * Set once a timeout has been reported, so that checkTimeOut reports it only once.
	 */
	private boolean checked;
	private long sendTime;
	public RequestBean requestBean;
	public boolean block;

	public boolean cache;
	
	public boolean hasResponse = false; 

	/**
	 * Writes no protocol ID byte and leaves protocolID at -1.
	 */
	public Request() {

	}

	private Request(int pID) {
		protocolID = pID;
		try {
			// Only the low 8 bits are written, so an ID above 255 is truncated in the payload
			// while protocolID keeps the full value.
			out.writeByte(pID);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		sb.append("发送协议[MSG][" + pID + "]Write:");
	}

	public static Request newRequest(int pId) {
		return new Request(pId);
	}

	/**
	 * The frame is an int sequence number, then a short length equal to payload size plus 8 (the
	 * session ID's bytes), then the session ID, then the payload. For example, a 5-byte payload
	 * gives length 13.
	 */
	public void writeTo(DataOutputStream dos, int nextSn,
			long s_sessionId) throws IOException {
		Http.blocks.put(String.valueOf(nextSn),this);
		dos.writeInt(nextSn);
		dos.writeShort(baos11.size() + 8);
		dos.writeLong(s_sessionId);
		dos.write(baos11.toByteArray(), 0, baos11.size());
		dos.flush();
		// After the reset, a second writeTo would send an empty payload.
		baos11.reset();
	}

	/**
	 * The trace is never cleared, so each debug print shows everything written so far.
	 */
	StringBuffer sb = new StringBuffer();

	int getHttpSize() {
		// For example, a 10-byte buffer gives 6.
		return baos11.size() - 4;
	}

	/**
	 * Writes the raw payload with no header and, unlike writeTo, keeps the buffer.
	 */
	public void writeToHttp(DataOutputStream dos, int nextSn)
			throws IOException {
		Http.blocks.put(String.valueOf(nextSn),this);
		byte[] data = baos11.toByteArray();
		int size = data.length;
		dos.write(data, 0, 0 + size);
	}

	void initTimeOut() {
		checked = false;
		sendTime = System.currentTimeMillis();
	}

	public final void send(boolean block,Http tempHttp,boolean cache) {
		this.block = block;
		this.cache = cache;
		// The timeout starts only when sendMessage reports success, but the trace is logged either
		// way.
		if (tempHttp.sendMessage(this, block,cache))
			initTimeOut();
		print("Close", "");
		Http.debug(sb.toString()+block);
	}
	
	/**
	 * Starts the timeout and logs the trace without passing through any Http.
	 */
	public final void sendOtherNet(boolean block) {
		this.block = block;
		initTimeOut();
		print("Close", "");
		Http.debug(sb.toString()+block);
	}

	public final Request writeBoolean(boolean v) {
		print("Boolean", String.valueOf(v));
		try {
			out.writeBoolean(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeByte(int v) {
		// The overflow label affects only the trace. For example, 300 is logged as "[OverFlow]300"
		// but written as byte 44.
		print("Byte", v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE ? String
				.valueOf(v) : "[OverFlow]" + v);
		try {
			out.writeByte(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeShort(int v) {
		print("Short", v >= Short.MIN_VALUE && v <= Short.MAX_VALUE ? String
				.valueOf(v) : "[OverFlow]" + v);
		try {
			out.writeShort(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeInt(int v) {
		print("Int", String.valueOf(v));
		try {
			out.writeInt(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeLong(long v) {
		print("Long", String.valueOf(v));
		try {
			out.writeLong(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeUTF(String str) {
		print("UTF", str);
		try {
			// The prefix is the character count, followed by two bytes per char. For example, "ab"
			// becomes 00 02 00 61 00 62.
			out.writeShort(str.length());
			out.writeChars(str);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request write(byte[] b) {
		print("ByteArray", "len=" + b.length);
		try {
			out.write(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeWithLen(byte[] b) {
		print("ByteArray", "len=" + b.length);
		try {
			// Prefixes the bytes with their count as a 4-byte int.
			out.writeInt(b.length);
			out.write(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request write(byte[] b, int off, int len) {
		print("ByteArray", "len=" + len);
		try {
			out.write(b, off, len);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	private void print(String prefix, String s) {
		sb.append("[" + prefix + "]" + s);
	}

	public boolean checkTimeOut() {
		// Returns true once, after 30 seconds have passed since initTimeOut, and false otherwise.
		// If initTimeOut was never called, sendTime is 0 and the first check is already true.
		if (!checked) {
			if (sendTime + timeOut < System.currentTimeMillis()) {
				checked = true;
			}
			return checked;
		}
		return false;
	}

	public int size() {
		// Always 0, whatever the buffer holds.
		return 0;
	}

	public void setSync(boolean sync) {
		this.sync = sync;
	}

	public NetErrorListener getListener() {
		return listener;
	}

	public void setListener(NetErrorListener listener) {
		this.listener = listener;
	}

	public NetDelegate getDelegate() {
		return delegate;
	}

	public void setDelegate(NetDelegate delegate) {
		this.delegate = delegate;
	}

	public void callBackFailure(Request req) {
		// Without a delegate, the failure is silently dropped.
		if (delegate != null)
			delegate.callBackFailure(req);
	}
}
