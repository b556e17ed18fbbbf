/*
 * Outgoing requests subclass this and implement encode; the protocol id in command tells the
 * server which request it is.
 */
package com.renvatec;

import com.net.Http;
import com.net.NetDelegate;

/**
 * Base of the requests; command is the protocol id written as the first payload byte.
 */
public abstract class RequestBean {
	protected int command;

	/**
	 * Writes the bean's fields into a new Request for command and queues it on http; sync marks a
	 * request the player waits for.
	 */
	public abstract void encode(NetDelegate delegate, boolean sync, Http http, boolean lengthEncode);
}
