/*
 * Builds order ids from the local time to the second plus a four-digit counter kept in this
 * process.
 */
package com.fentera.support.pay;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Order ids for Platform.pay. The pay id itself is the int of IapConfig that the screens pass.
 */
public class PayID {
	private static int counter;

	/**
	 * A new order id on every call: the time to the second and a running number, e.g.
	 * "201412140955300007".
	 */
	public static synchronized String getOrderID() {
		// The counter wraps from 9999 to 0000, so ids made within one second differ as long as
		// fewer than 10000 are made.
		counter = (counter + 1) % 10000;
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		return time + String.format("%04d", counter);
	}
}
