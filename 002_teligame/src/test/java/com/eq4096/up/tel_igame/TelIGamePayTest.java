/*
 * Starts the activity and pays twice through GameTestBase.pay: cancelled by default, then paid
 * after testAnswersPaid(true); the expected text pairs the paid flag with the order id.
 */
package com.eq4096.up.tel_igame;

import static org.junit.Assert.assertEquals;

import cn.egame.terminal.paysdk.EgamePay;

import com.fentera.technology.iap.IapConfig;
import com.fentera.veggies3.GameTestBase;

import org.junit.Test;

public class TelIGamePayTest extends GameTestBase {

	@Test
	public void aPurchaseIsUnpaidUnlessTheBillingAnswersPaid() throws Exception {
		startActivity();
		assertEquals("false order-1", pay(IapConfig.PAYID_BUYGEM_2, "order-1"));
		EgamePay.testAnswersPaid(true);
		assertEquals("true order-2", pay(IapConfig.PAYID_BUYGEM_2, "order-2"));
	}
}
