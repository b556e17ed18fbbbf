/*
 * Holds the fixed product catalogue, keyed by the PAYID constants the game uses to request a
 * purchase. init must run before getIapInfo, which Payment's constructor does; until then iapList
 * is null and lookups throw. Each entry gives a display title, a price, a gold amount and a
 * one-time flag. The same ids are the keys of PaymentZwmobi's table of codes sent to Sdk.pay.
 */
package com.fentera.technology.iap;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class IapConfig {
	/**
	 * These ids are map keys rather than array indexes, so gaps such as 19 to 34 and 42 to 46 are
	 * allowed.
	 */
	public final static int PAYID_BUYGOLD_10 = 0;
	public final static int PAYID_BUYGOLD_5 = 1;
	public final static int PAYID_BUYGOLD_2 = 2;
	public final static int PAYID_BUYGOLD_20 = 3;
	public final static int PAYID_BUYGEM_10 = 4;
	public final static int PAYID_BUYGEM_2 = 5;
	public final static int PAYID_BUYGEM_15 = 6;
	public final static int PAYID_BUYGEM_20 = 7;
	public final static int PAYID_BUYGEM_5 = 8;
	public final static int PAYID_ALLGROWNUP = 9; // 一键成熟
	public final static int PAYID_OPENSECONDWORLD = 10; // 开启第二场景
	public static final int PAYID_BUQIAN_1 = 11; // 首次补签
	public static final int PAYID_BUQIAN_2 = 12; // 第二次补签
	public static final int PAYID_BUQIAN_3 = 13; // 第三次以上补签
	public final static int PAYID_GIFT_1 = 14; // 钻石礼包1
	public final static int PAYID_GIFT_2 = 15; // 钻石礼包2
	public final static int PAYID_TIMECUTOFF10 = 16;// 限时打折1
	public final static int PAYID_TIMECUTOFF12 = 17;// 限时打折2
	public final static int PAY_ID_5_DRAGON = 18;// 伪装恐龙
	public final static int PAYID_VEGMAX = 35;// 蔬菜一键满级
	public final static int PAYID_TOWERMAX = 36;// 塔一键满级
	public final static int PAYID_DANGONGMAX = 37;// 弹弓一键满级
	public final static int PAYID_WALLMAX = 38;// 壁垒一键满级
	public final static int PAYID_BYONESTONE = 39;// 单抽
	public final static int PAYID_BYTENSTONE = 40;// 十连抽
	public final static int PAYID_FUHUO = 41;// 复活
	public final static int PAYID_NEWYEARGIFT1 = 47;// 新年礼包一
	public final static int PAYID_NEWYEARGIFT2 = 48;// 新年礼包二

	/**
	 * Static and shared by all callers; init replaces it with a new map on every call.
	 */
	private static HashMap<Integer, IapInfo> iapList;

	@SuppressLint("UseSparseArrays")
	public static void init() {
		iapList = new HashMap<Integer, IapInfo>();
		// 设置商品信息
		iapList.put(PAYID_BUYGOLD_10, new IapInfo("130000金币", 1000, 130000, false));
		// Prices are in hundredths: PaymentZwmobi divides by 100 for analytics, so 500 here is
		// reported as 5 CNY, matching the 5 in the id name.
		iapList.put(PAYID_BUYGOLD_5, new IapInfo("60000金币", 500, 60000, false));
		iapList.put(PAYID_BUYGOLD_2, new IapInfo("20000金币", 200, 20000, false));
		iapList.put(PAYID_BUYGOLD_20, new IapInfo("258000金币", 2000, 258000, false));
		// Gem packs carry 0 gold; the gem count appears only in the title, and gold is non-zero
		// only for the gold packs.
		iapList.put(PAYID_BUYGEM_10, new IapInfo("1200宝石", 1000, 0, false));
		iapList.put(PAYID_BUYGEM_2, new IapInfo("200宝石", 200, 0, false));
		iapList.put(PAYID_BUYGEM_15, new IapInfo("1888宝石", 1500, 0, false));
		iapList.put(PAYID_BUYGEM_20, new IapInfo("2586宝石", 2000, 0, false));
		iapList.put(PAYID_BUYGEM_5, new IapInfo("500宝石", 500, 0, false));
		iapList.put(PAYID_ALLGROWNUP, new IapInfo("一键成熟", 1000, 0, false));
		// The last argument marks a one-time purchase; in this table only this entry and the tower
		// upgrade set it.
		iapList.put(PAYID_OPENSECONDWORLD, new IapInfo("开启第二场景", 400, 0, true));
		iapList.put(PAYID_BUQIAN_1, new IapInfo("当月首次补签", 10, 0, false));
		iapList.put(PAYID_BUQIAN_2, new IapInfo("当月第二次补签", 100, 0, false));
		iapList.put(PAYID_BUQIAN_3, new IapInfo("当月三次以上补签", 200, 0, false));
		iapList.put(PAYID_GIFT_1, new IapInfo("缤纷钻石礼包", 1000, 0, false));
		iapList.put(PAYID_GIFT_2, new IapInfo("至尊钻石礼包", 2000, 0, false));
		iapList.put(PAYID_TIMECUTOFF10, new IapInfo("限时打折1", 1000, 0, false));
		iapList.put(PAYID_TIMECUTOFF12, new IapInfo("限时打折2", 1200, 0, false));
		iapList.put(PAY_ID_5_DRAGON, new IapInfo("伪装恐龙", 200, 0, false));
		iapList.put(PAYID_VEGMAX, new IapInfo("蔬菜一键满级", 1000, 0, false));
		iapList.put(PAYID_FUHUO, new IapInfo("复活", 200, 0, false));
		iapList.put(PAYID_TOWERMAX, new IapInfo("防御塔一键满级", 2000, 0, true));
		iapList.put(PAYID_DANGONGMAX, new IapInfo("弹弓一键满级", 1500, 0, false));
		iapList.put(PAYID_WALLMAX, new IapInfo("壁垒一键满级", 1500, 0, false));
		iapList.put(PAYID_BYONESTONE, new IapInfo("单抽魂石", 200, 0, false));
		iapList.put(PAYID_BYTENSTONE, new IapInfo("魂石10连抽", 1500, 0, false));
		iapList.put(PAYID_NEWYEARGIFT1, new IapInfo("新年礼包28", 2800, 0, false));
		iapList.put(PAYID_NEWYEARGIFT2, new IapInfo("新年礼包68", 6800, 0, false));
	}

	public static IapInfo getIapInfo(int payId) {
		// Returns null for any id that init did not add.
		return iapList.get(payId);
	}
}
