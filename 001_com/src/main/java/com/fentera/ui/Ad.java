/*
 * Decides whether a request to show an ad reaches Platform.platform.advertise, based on placement
 * id. Ids 1 to 3 fire on every Nth request through static counters. Id 4 fires at random, and ids
 * 5 and 6 fire on every request. No id fires while isActive is false.
 */
package com.fentera.ui;

import com.badlogic.gdx.math.MathUtils;
import com.fentera.util.platform.Platform;

public class Ad {
	public static final int AD_1 = 1;
	public static final int AD_2 = 2;
	public static final int AD_3 = 3;
	public static final int AD_4 = 4;
	public static final int AD_5 = 5;
	
	public static final int AD_1_MAX = 3;
	public static final int AD_2_MAX = 5;
	public static final int AD_3_MAX = 3;
	public static final int AD_5_MAX = 10;
	
	private static int count_1 = 0;
	private static int count_2 = 0;
	private static int count_3 = 0;
	public static final int AD_6 = 6;
	
	public static final int AD_4_Prop = 15;
	public static void showAd(int id){
		if (!isActive()) {
			return;
		}
		switch (id) {
		case AD_1:
			// With AD_1_MAX = 3 the first two calls only count, and the third resets the counter
			// to 0 and shows the ad. Calls made while inactive do not advance the counter.
			count_1++;
			if(count_1 >= AD_1_MAX){
				count_1 = 0;
				advertise(id);
			}
			break;
		case AD_2:
			count_2++;
			if(count_2 >= AD_2_MAX){
				count_2 = 0;
				advertise(id);
			}
			break;
		case AD_3:
			count_3++;
			if(count_3 >= AD_3_MAX){
				count_3 = 0;
				advertise(id);
			}
			break;
		case AD_4:
			// MathUtils.random(100) returns 0 to 100 inclusive, so 15 of 101 outcomes (about
			// 14.9%) show the ad.
			if(MathUtils.random(100) < AD_4_Prop){
				advertise(id);
			}
			break;
		case AD_5:
				advertise(id);
			break;
		case AD_6:
				advertise(id);
			break;
		default:
			break;
		}
		
	}

	public static boolean isActive(){
		
		if (Jiaoxue.instance().isjiaoxue()) {
			return false;
		}
		int[] openstage = GameData.getInstance().getOpenGuanKa(false);
		// Ads are enabled once openstage[0] is positive or openstage[1] is at least 5. For
		// example, {0, 4} gives false and {0, 5} gives true.
		if(openstage[0] > 0 || openstage[1]+1 > 5){
			return true;
		}
		return false;
	}
	
	private static void advertise(int id){
		System.out.println("Platform.platform.advertise id= "+id);
		Platform.platform.advertise(id, null);
	}
}
