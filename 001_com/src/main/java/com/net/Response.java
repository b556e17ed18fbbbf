/*
 * Wraps one answer frame in a big-endian ByteBuffer whose position moves forward with each read,
 * so an AckBean's decode must call the read methods in the server's field order. Each read also
 * appends its type and value to sb, which printLog sends to Http.debug.
 */
package com.net;

import com.renvatec.AckBean;

import java.nio.ByteBuffer;

/**
 * One answer's payload: a short protocol id, then either the body the ack bean decodes or, for a
 * negative id, a UTF error message. Values are read big-endian, as Request writes them.
 */
public class Response {
	private final ByteBuffer buf;
	private final int protocolID;
	private String errorMessage;
	private Request request;

	StringBuffer sb = new StringBuffer();

	private Response(byte[] data) {
		buf = ByteBuffer.wrap(data);
		// The id is read here, so an ack's first read starts after it, or after the error text
		// when the id is negative.
		protocolID = buf.getShort();
		sb.append("接收协议[MSG][" + protocolID + "]Read:");
		if (protocolID < 0)
			errorMessage = readUTF();
	}

	public static Response newResponse(byte[] buf) {
		return new Response(buf);
	}

	public int getProtocolID() {
		return protocolID;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	/**
	 * Hands the decoded ack to the delegate of the request this answers; an answer no request
	 * waited for has nobody to tell.
	 */
	public void callBack(AckBean ack) {
		if (request != null && request.getDelegate() != null)
			request.getDelegate().callBack(ack);
	}

	public int getCurrPos() {
		return buf.position();
	}

	public void skipBytes(int n) {
		// Moving past the buffer's limit makes ByteBuffer throw IllegalArgumentException.
		buf.position(buf.position() + n);
	}

	public short readShort() {
		short v = buf.getShort();
		print("Short", String.valueOf(v));
		return v;
	}

	public int readInt() {
		int v = buf.getInt();
		print("Int", String.valueOf(v));
		return v;
	}

	public long readLong() {
		long v = buf.getLong();
		print("Long", String.valueOf(v));
		return v;
	}

	/**
	 * A short count of chars, then two bytes per char, as Request.writeUTF writes it.
	 */
	public String readUTF() {
		// The count is in chars, not bytes: two chars take 2 + 4 = 6 bytes. A negative count makes
		// the array creation throw.
		int len = buf.getShort();
		char[] chars = new char[len];
		for (int i = 0; i < len; i++)
			chars[i] = buf.getChar();
		String v = new String(chars);
		print("UTF", v);
		return v;
	}

	/**
	 * An int length, then that many bytes, as Request.writeWithLen writes it.
	 */
	public byte[] readFileData() {
		// An int 3 followed by three bytes uses seven bytes. A length beyond what remains throws
		// BufferUnderflowException.
		byte[] v = new byte[buf.getInt()];
		buf.get(v);
		print("ByteArray", "len=" + v.length);
		return v;
	}

	private void print(String prefix, String s) {
		// Kept in memory for every Response; nothing is printed until printLog is called.
		sb.append("[" + prefix + "]" + s);
	}

	public void printLog() {
		Http.debug(sb.toString());
	}
}
