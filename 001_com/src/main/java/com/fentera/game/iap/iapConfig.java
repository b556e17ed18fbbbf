/*
 * Holds the catalogue of paid items as compile-time constants, with each item made of an int id, a
 * display name and a display price in yuan, linked only by a shared name stem. Ids run without
 * gaps from 0 to 48 and are all distinct, so the id is what tells items apart, while some names
 * repeat across items. Items with an _IOS suffix form a second price list whose prices differ from
 * the first. Every field is static final with a literal value, so the compiler copies the values
 * into any class that reads them, and changing one means rebuilding those classes too.
 */
package com.fentera.game.iap;

/**
 * Has only static constants, with no state and no methods.
 */
public class iapConfig {
    
	 /**
	  * The number in a constant's name follows the price, not the id: PAYID_BUYGOLD_10 is id 0 and
	  * costs 10元 for 130000金币.
	  */
	 public final static int PAYID_BUYGOLD_10 = 0;
	 public final static String PAYNAME_BUYGOLD_10 = "130000金币";
	 /**
	  * Prices are text ending in 元, not numbers, so getting an amount means stripping the suffix
	  * and allowing decimals, since 0.1元 appears further down.
	  */
	 public final static String PAY_PRICE_BUYGOLD_10 = "10元";
	 public final static int PAYID_BUYGOLD_5 = 1;
	 public final static String PAYNAME_BUYGOLD_5 = "60000金币";
	 public final static String PAY_PRICE_BUYGOLD_5 = "5元";
	 public final static int PAYID_BUYGOLD_2 = 2;
	 public final static String PAYNAME_BUYGOLD_2 = "20000金币";
	 public final static String PAY_PRICE_BUYGOLD_2 = "2元";
	 public final static int PAYID_BUYGOLD_20 = 3;
	 public final static String PAYNAME_BUYGOLD_20 = "258000金币";
	 public final static String PAY_PRICE_BUYGOLD_20 = "20元";
    
	 
	 
	 /**
	  * Gem ids 4 to 8 are not in price order: the 15元 pack is id 6, and the 5元 pack comes last as
	  * id 8.
	  */
	 public final static int PAYID_BUYGEM_10 = 4;
	 public final static String PAYNAME_BUYGEM_10 = "1200宝石";
	 public final static String PAY_PRICE_BUYGEM_10 = "10元";
	 public final static int PAYID_BUYGEM_2 = 5;
	 public final static String PAYNAME_BUYGEM_2 = "200宝石";
	 public final static String PAY_PRICE_BUYGEM_2 = "2元";
	 public final static int PAYID_BUYGEM_15 = 6;
	 public final static String PAYNAME_BUYGEM_15 = "1888宝石";
	 public final static String PAY_PRICE_BUYGEM_15 = "15元";
	 public final static int PAYID_BUYGEM_20 = 7;
	 public final static String PAYNAME_BUYGEM_20 = "2586宝石";
	 public final static String PAY_PRICE_BUYGEM_20 = "20元";
	 public final static int PAYID_BUYGEM_5 = 8;
	 public final static String PAYNAME_BUYGEM_5 = "500宝石";
	 public final static String PAY_PRICE_BUYGEM_5 = "5元";
	 
	 
	 /**
	  * Has the same display name as PAYID_ALLGROWNUP_IOS (31), which costs 18元 instead of 10元.
	  */
	 public final static int PAYID_ALLGROWNUP = 9;
	 public final static String PAYNAME_ALLGROWNUP = "一键成熟";
	 public final static String PAY_PRICE_ALLGROWNUP = "10元";
	
	 
	 
	 public final static int PAYID_OPENSECONDWORLD = 10;
	 public final static String PAYNAME_OPENSECONDWORLD = "开启第二场景";
	 public final static String PAY_PRICE_OPENSECONDWORLD = "4元";
	 
	 
	 /**
	  * There are three make-up check-in tiers by count within the month: the first costs 0.1元, the
	  * second 1元, and the third or later 2元. This class keeps no count, so the tier is not chosen
	  * here.
	  */
	 public final static int PAYID_BUQIAN_1 = 11;
	 public final static String PAYNAME_BUQIAN_1 = "当月首次补签";
	 public final static String PAY_PRICE_BUQIAN_1 = "0.1元";
	 public final static int PAYID_BUQIAN_2 = 12;
	 public final static String PAYNAME_BUQIAN_2 = "当月第二次补签";
	 public final static String PAY_PRICE_BUQIAN_2 = "1元";
	 public final static int PAYID_BUQIAN_3 = 13;
	 public final static String PAYNAME_BUQIAN_3 = "当月三次以上补签";
	 public final static String PAY_PRICE_BUQIAN_3 = "2元";
     
	 
	 public final static int PAYID_GIFT_1 = 14;
	 public final static String PAYNAME_GIFT_1 = "缤纷钻石礼包";
	 public final static String PAY_PRICE_GIFT_1 = "10元";
	 
	 public final static int PAYID_GIFT_2 = 15;
	 public final static String PAYNAME_GIFT_2 = "至尊钻石礼包";
	 public final static String PAY_PRICE_GIFT_2 = "20元";
	 
	 
	 /**
	  * These are discounted gem packs: 1888宝石 costs 15元 as PAYID_BUYGEM_15 but 10元 here, and
	  * 2586宝石 costs 20元 as PAYID_BUYGEM_20 but 12元 here.
	  */
	 public final static int PAYID_TIMECUTOFF10 = 16;
	 public final static String PAYNAME_TIMECUTOFF10 = "限时打折 1888宝石";
	 public final static String PAY_PRICE_TIMECUTOFF10 = "10元";
	 public final static int PAYID_TIMECUTOFF12 = 17;
	 public final static String PAYNAME_TIMECUTOFF12 = "限时打折 2586宝石";
	 public final static String PAY_PRICE_TIMECUTOFF12 = "12元";
	 
	 
	 /**
	  * The id is 18, the last of the unsuffixed ids before the _IOS list starts at 19.
	  */
	 public final static int PAY_ID_5_DRAGON = 18;
	 public final static String PAY_NAME_5_DRAGON = "购买伪装恐龙5个";
	 public final static String PAY_PRICE_5_DRAGON = "2元";
	 
	 
	 /**
	  * Reuses the name of PAYNAME_BUYGOLD_5 (60000金币) at 6元 instead of 5元, so a name alone cannot
	  * identify an item.
	  */
	 public final static int PAYID_BUYGOLD_6_IOS = 19;
	 public final static String PAYNAME_BUYGOLD_6_IOS = "60000金币";
	 public final static String PAY_PRICE_BUYGOLD_6_IOS = "6元";
	 
	 public final static int PAYID_BUYGOLD_12_IOS = 20;
	 public final static String PAYNAME_BUYGOLD_12_IOS = "120000金币";
	 public final static String PAY_PRICE_BUYGOLD_12_IOS = "12元";
	 
	 public final static int PAYID_BUYGOLD_30_IOS = 21;
	 public final static String PAYNAME_BUYGOLD_30_IOS = "300000金币";
	 public final static String PAY_PRICE_BUYGOLD_30_IOS = "30元";
	 
	 public final static int PAYID_BUYGOLD_128_IOS = 22;
	 public final static String PAYNAME_BUYGOLD_128_IOS = "1280000金币";
	 public final static String PAY_PRICE_BUYGOLD_128_IOS = "128元";
	 
	 public final static int PAYID_BUYGOLD_588_IOS = 23;
	 public final static String PAYNAME_BUYGOLD_588_IOS = "5880000金币";
	 public final static String PAY_PRICE_BUYGOLD_588_IOS = "588元";
	
	 public final static int PAYID_BUYGEM_6_IOS = 24;
	 public final static String PAYNAME_BUYGEM_6_IOS = "600宝石";
	 public final static String PAY_PRICE_BUYGEM_6_IOS = "6元";
	 
	 public final static int PAYID_BUYGEM_12_IOS = 25;
	 public final static String PAYNAME_BUYGEM_12_IOS = "1260宝石";
	 public final static String PAY_PRICE_BUYGEM_12_IOS = "12元";
	 
	 public final static int PAYID_BUYGEM_30_IOS = 26;
	 public final static String PAYNAME_BUYGEM_30_IOS = "3200宝石";
	 public final static String PAY_PRICE_BUYGEM_30_IOS = "30元";
	 
	 public final static int PAYID_BUYGEM_128_IOS = 27;
	 public final static String PAYNAME_BUYGEM_128_IOS = "15000宝石";
	 public final static String PAY_PRICE_BUYGEM_128_IOS = "128元";
	 
	 public final static int PAYID_BUYGEM_588_IOS = 28;
	 public final static String PAYNAME_BUYGEM_588_IOS = "68000宝石";
	 public final static String PAY_PRICE_BUYGEM_588_IOS = "588元";
	 
	 /**
	  * These gift names repeat those of ids 14 and 15 at higher prices: 12元 and 30元 instead of 10元
	  * and 20元.
	  */
	 public final static int PAYID_GIFT_3_IOS = 29;
	 public final static String PAYNAME_GIFT_3_IOS = "缤纷钻石礼包";
	 public final static String PAY_PRICE_GIFT_3_IOS = "12元";
	 
	 public final static int PAYID_GIFT_4_IOS = 30;
	 public final static String PAYNAME_GIFT_4_IOS = "至尊钻石礼包";
	 public final static String PAY_PRICE_GIFT_4_IOS = "30元";
	 
	 public final static int PAYID_ALLGROWNUP_IOS = 31;
	 public final static String PAYNAME_ALLGROWNUP_IOS = "一键成熟";
	 public final static String PAY_PRICE_ALLGROWNUP_IOS = "18元";
	 
	
	 public final static int PAY_ID_6_DRAGON_IOS = 32;
	 public final static String PAY_NAME_6_DRAGON_IOS = "购买伪装恐龙6个";
	 public final static String PAY_PRICE_6_DRAGON_IOS = "6元";
	 
	  
	 /**
	  * From here on, most groups declare the name and price before the id. The order makes no
	  * difference, because every value is a literal constant.
	  */
	 public final static String PAYNAME_TIMECUTOFF6_IOS = "限时打折 1260宝石";
	 public final static String PAY_PRICE_TIMECUTOFF6_IOS = "6元";	 
	 public final static int PAYID_TIMECUTOFF6_IOS = 33;
	 
	 
	 public final static String PAYNAME_TIMECUTOFF18_IOS = "限时打折 3200宝石";
	 public final static String PAY_PRICE_TIMECUTOFF18_IOS = "18元";	 
	 public final static int PAYID_TIMECUTOFF18_IOS = 34;
	 
	 
	 
	 /**
	  * The price also appears inside the display name, so changing PAY_PRICE_VEGMAX alone would
	  * leave the name still showing 10元.
	  */
	 public final static String PAY_NAME_VEGMAX = "蔬菜一键满级10元";
	 public final static String PAY_PRICE_VEGMAX = "10元";
	 public final static int PAYID_VEGMAX = 35;
	 
	 
	 public final static String PAY_NAME_TOWERMAX = "防御塔一键满级20元";
	 public final static String PAY_PRICE_TOWERMAX = "20元";
	 public final static int PAYID_TOWERMAX = 36;
	 
	 public final static String PAY_NAME_DANGONGMAX = "弹弓一键满级15元";
	 public final static String PAY_PRICE_DANGONGMAX = "15元";
	 public final static int PAYID_DANGONGMAX = 37;
	 
	 public final static String PAY_NAME_WALLMAX = "栅栏一键满级15元";
	 public final static String PAY_PRICE_WALLMAX = "15元";
	 public final static int PAYID_WALLMAX = 38;
	 
	 public final static String PAY_NAME_BYONESTONE = "单抽魂石2元";
	 public final static String PAY_PRICE_BYONESTONE = "2元";
	 public final static int PAYID_BYONESTONE = 39;
	 
	 
	 public final static String PAY_NAME_BYTENSTONE = "魂石10连抽15元";
	 public final static String PAY_PRICE_BYTENSTONE = "15元";
	 public final static int PAYID_BYTENSTONE = 40;
	 
	 /**
	  * This one purchase covers both an instant revive and summoning one disguised dinosaur, both
	  * for 2元.
	  */
	 public final static String PAY_NAME_FUHUO = "游戏立即复活并召唤一只伪装恐龙2元";
	 public final static String PAY_PRICE_FUHUO = "2元";
	 public final static int PAYID_FUHUO = 41;
	 
	 /**
	  * These iOS max-level items repeat ids 35 to 38 at different prices, for example vegetables
	  * at 18元 against 10元, and their names also embed the price.
	  */
	 public final static String PAY_NAME_VEGMAX_IOS = "蔬菜一键满级18元";
	 public final static String PAY_PRICE_VEGMAX_IOS = "18元";
	 public final static int PAYID_VEGMAX_IOS = 42;
	 
	 
	 public final static String PAY_NAME_TOWERMAX_IOS = "防御塔一键满级25元";
	 public final static String PAY_PRICE_TOWERMAX_IOS = "25元";
	 public final static int PAYID_TOWERMAX_IOS = 43;
	 
	 
	 public final static String PAY_NAME_DANGONGMAX_IOS = "弹弓一键满级12元";
	 public final static String PAY_PRICE_DANGONGMAX_IOS = "12元";
	 public final static int PAYID_DANGONGMAX_IOS = 44;
	 
	 public final static String PAY_NAME_WALLMAX_IOS = "栅栏一键满级12元";
	 public final static String PAY_PRICE_WALLMAX_IOS = "12元";
	 public final static int PAYID_WALLMAX_IOS = 45;
	 
	 
	 public final static String PAY_NAME_xinshoulibao_IOS = "新手礼包6元";
	 public final static String PAY_PRICE_xinshoulibao_IOS = "6元";
	 /**
	  * In this group and the next two, the id constant has no PAYID prefix, so
	  * PAY_xinshoulibao_IOS itself is the id, 46.
	  */
	 public final static int PAY_xinshoulibao_IOS = 46;
	 
	 
	 public final static String PAY_NAME_renshenlibao = "人参礼包28元";
	 public final static String PAY_PRICE_renshenlibao = "28元";
	 public final static int PAY_renshenlibao = 47;
	 
	 
	 public final static String PAY_NAME_buy_renshen = "人参68元";
	 public final static String PAY_PRICE_buy_renshen = "68元";
	 /**
	  * 48 is the highest id. A new item would take 49 to keep the range without gaps.
	  */
	 public final static int PAY_buy_renshen = 48;
	 
	
}
