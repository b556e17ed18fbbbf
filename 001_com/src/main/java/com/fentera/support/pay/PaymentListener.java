/*
 * Single-method callback for a payment outcome, reported together with its order id.
 */
package com.fentera.support.pay;

/**
 * Told the result of Platform.pay: success and the order id the payment was made under.
 */
public interface PaymentListener {
	public void payNotify(boolean success, String orderID);
}
