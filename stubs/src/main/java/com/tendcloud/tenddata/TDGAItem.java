package com.tendcloud.tenddata;

/** Stand-in for the analytics SDK's item events com.tendcloud.tenddata.TDGAItem; kept, not sent. */
public class TDGAItem {
	public static void onPurchase(String item, int number, double price) {
		TalkingDataGA.keep("itemPurchase", item, number, price);
	}

	public static void onUse(String item, int number) {
		TalkingDataGA.keep("itemUse", item, number);
	}
}
