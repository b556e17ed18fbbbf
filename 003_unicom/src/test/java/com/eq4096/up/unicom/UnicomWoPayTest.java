/*
 * Starts the activity and pays twice through GameTestBase.pay with the unicom billing's Utils:
 * cancelled by default, paid once testAnswersPaid(true) is called.
 */
package com.eq4096.up.unicom;

import static org.junit.Assert.assertEquals;

import com.fentera.technology.iap.IapConfig;
import com.fentera.veggies3.GameTestBase;
import com.unicom.dcLoader.Utils;

import org.junit.Test;

public class UnicomWoPayTest extends GameTestBase {

	@Test
	public void aPurchaseIsUnpaidUnlessTheBillingAnswersPaid() throws Exception {
		startActivity();
		assertEquals("false order-1", pay(IapConfig.PAYID_GIFT_1, "order-1"));
		Utils.testAnswersPaid(true);
		assertEquals("true order-2", pay(IapConfig.PAYID_GIFT_1, "order-2"));
	}
}
