/*
 * Record for one catalogue entry: title, price in hundredths, gold granted, and a one-time flag.
 */
package com.fentera.technology.iap;

public class IapInfo {
	public String title;
	public int price;
	public int gold;
	public boolean bUnique;

	public IapInfo(String title, int price, int gold, boolean unique) {
		this.title = title;
		this.price = price;
		this.gold = gold;
		this.bUnique = unique;
	}
}
