/*
 * Keeps one timer per screen constant (0 to 6). When show runs every frame while ads are active,
 * the AD_5 ad is requested once after 10 accumulated seconds. resetAll must be called before
 * getAd5, because the array starts null.
 */
package com.fentera.ui;

import com.badlogic.gdx.Gdx;

public class Ad5 {
	public static final int a_xuanguan = 0;
	public static final int b_worldmap = 1;
	public static final int c_chongzhi = 2;
	public static final int d_renwu = 3;
	public static final int e_gamepause = 4;
	public static final int f_farm = 5;
	public static final int g_illustration = 6;
	public static final int max = 7;
	private static Ad5[] ad5s;
	public float adTime = 0;
	public static void resetAll(){
		ad5s = new Ad5[max];
		for (int i = 0; i < ad5s.length; i++) {
			ad5s[i] = new Ad5();
		}
	}
	
	public static Ad5 getAd5(int type){
		return ad5s[type];
	}
	
	private Ad5(){ }
	
	public void show(){
		if (!Ad.isActive())return;
		if (adTime >= 0) {
			adTime += Gdx.graphics.getDeltaTime();
			// Setting adTime to -1 latches the timer: show stops counting, reset leaves it alone,
			// and only resetAll rearms it.
			if(adTime >= 10){
				Ad.showAd(Ad.AD_5);
				adTime = -1;
			}
		}
		
	}
	 public void reset(){
		if (adTime >= 0) {
			adTime = 0;
		}
	}
}
