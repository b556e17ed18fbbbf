/*
 * Single-method callback for the init answer. When success is false, info carries the error
 * message rather than a reply.
 */
package com.fentera.sdk.billingstat;

/**
 * Told the answer of SocoConnect.init: success, the pay type the server names for the game,
 * channel and operator, the operator id sent, and the server's reply or an error message.
 */
public interface StatListener {
	public void payNotify(boolean success, int payType, int operatorID, String info);
}
