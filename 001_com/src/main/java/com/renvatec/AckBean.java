/*
 * Decoded answers subclass this, fill their fields in decode and are tagged by command.
 */
package com.renvatec;

/**
 * Base of the decoded answers; command is the protocol id the answer belongs to.
 */
public abstract class AckBean {
	protected int command;

	/**
	 * Reads the answer's fields from its Response in wire order.
	 */
	public abstract void decode();
}
