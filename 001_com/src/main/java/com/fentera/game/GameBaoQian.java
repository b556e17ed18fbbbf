/*
 * Runs a timed drop burst once youxiao is set: every baotimeMax seconds run calls
 * gameBegin.Emenydiaoluo with diaobaolv2 at a random point in the w by h box around x,y. After
 * baonum such drops it makes one final drop of diaobaolv and dropItems at x,y and switches itself
 * off.
 */
package com.fentera.game;

public class GameBaoQian {
	public boolean youxiao = false;
	public int[] diaobaolv = null;
	public int[] diaobaolv2 = null;
	public int[][] dropItems = null;
	public float baotime = 0;
	public float baotimeMax = .2f;
	public int baonum = 0;
	public float x = 0;
	public float y = 0;
	public int w = 0;
	public int h = 0;
	
	GameBegin gameBegin;
	public GameBaoQian(GameBegin gameBegin) {
		this.gameBegin = gameBegin;
		
		youxiao = false;
	}
	public void run(float time){
		if(youxiao){
			baotime -= time;
			if(baotime <= 0){
				// Example: baonum 2 gives two scattered drops, then the final drop on the third
				// tick.
				if(baonum<=0){
					gameBegin.Emenydiaoluo(diaobaolv, dropItems, x, y);
					youxiao = false;
				}else{
					gameBegin.Emenydiaoluo(diaobaolv2, null, x + Library2.throwDice(0, w)-w/2, y + Library2.throwDice(0, h)-h/2);
				}
				baonum--;
				baotime = baotimeMax;
			}
		}
		
	}
	

}
