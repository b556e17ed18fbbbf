package com.tendcloud.tenddata;

/** Stand-in for the analytics SDK's charge events com.tendcloud.tenddata.TDGAVirtualCurrency; kept, not sent. */
public class TDGAVirtualCurrency {
	public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
			String currencyType, double virtualCurrencyAmount, String paymentType) {
		TalkingDataGA.keep("chargeRequest", orderId, iapId, currencyAmount, currencyType,
				virtualCurrencyAmount, paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		TalkingDataGA.keep("chargeSuccess", orderId);
	}
}
