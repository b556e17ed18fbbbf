/*
 * Controls a pair of defence towers, index 0 on the left and 1 on the right, both set from the
 * tower tier (GameData.getfangyutaLevel1). Each frame run counts down the attack interval and
 * three skill cooldowns and turns each tower toward its target. When a tower is aimed, it starts
 * skill 3, then 2, then 1, else a normal attack. The projectile is spawned through
 * gameBegin.addGameSprite once the animation passes 70%, and the tower goes back to STATE_NORMAL
 * when the animation ends. Callers pick targets by calling initjuli and then juli for each
 * candidate before run. With tier 0 the towers are invisible and every method except initjuli and
 * juli does nothing.
 */
package com.fentera.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.OtherImageDef;
import com.fentera.resource.SpineDef;
import com.fentera.ui.GameData;
import com.fentera.ui.Jiaoxue;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineUtil;

public class Gamefangyuta {
	public static final byte STATE_NORMAL = 0; // 普通
	public static final byte STATE_ATTACK = 1;
	public static final byte STATE_JINENG1 = 2; // 技能1
	public static final byte STATE_JINENG2 = 3; // 技能2
	public static final byte STATE_JINENG3 = 4; // 技能3
	/**
	 * Each of the per-tower arrays below has length 2 and is indexed by tower.
	 */
	public byte[] State;
	
	boolean Visible =  true;

	public float[] x;
	public float[] y;
	public float[] jiaodu;
	public float[] zhuanjiaodu_speed;
	public int[] mubiaoID;
	public float[] mubiaojvli;

	public float[] ap_time;// 攻击间隔
	public float[] jineng1_CD;
	public float[] jineng2_CD;
	public float[] jineng3_CD;
    /**
     * Row is level (tier minus 1), column is a STATE_ constant; only three rows exist, so level
     * must be 0 to 2.
     */
    public String[][] action = new String[][]{
    	{
    		"BT_BoneA", // 0 默认动作
    		"BT_BoneA2", // 1 普通攻击 
    		"BT_BoneA2", // 2 技能动作
    		"BT_BoneA2",
    		"BT_BoneA2",
    	},
    	{
    		"NPC_TowersB_std", // 0 默认动作
    		"BT_BoneB", // 1 普通攻击
    		"BT_BoneB2", // 2 技能动作
    		"BT_BoneB",
    		"BT_BoneB",
    	},
    	{
    		"NPC_TowersC_std", // 0 默认动作
    		"BT_BoneC_2", // 1 普通攻击
    		"BT_BoneC", // 2 技能动作
    		"BT_BoneC_2",
    		"BT_BoneC_2",
    	},
    };

	public int level = 0; // 箭塔此时等级
	/**
	 * level2 is the current tier's level plus the max levels of all lower tiers; it drives damage,
	 * fire rate and skill cooldown.
	 */
	public int level2 = 0; // 箭塔此时的真正等级
	public int ap = 100;
	public int shecheng = 100;
	public float ap_speed = 2;
	
	/**
	 * Row n-1 holds {first offset, step} in degrees for an n-arrow fan. Example: 3 arrows use
	 * {-15,15}, giving +90-15, +90 and +90+15.
	 */
	public final float[][] jineng1_num_jiaodu = new float[][]{
			{0,0},
			{-10,20},
			{-15,15},
			{-20,10},
			{-24,12},
			{-24,10},
			{-24,8},
			{-24,6},
			{-28,7},
	};
	public int jineng1_num = 100;// 技能1射箭数量
	public float jineng1_maxCD = 2;
	public int jineng2_num = 100;// 技能2射箭数量
	public float jineng2_maxCD = 2;
	public float jineng3_maxCD = 2;

	/**
	 * Makes sure each attack or skill animation spawns its projectiles only once.
	 */
	boolean[] isfashe;

	GameBegin gameBegin;
	public TextureAtlas.AtlasRegion ar_fangyuta;
	public SpineUtil[] spine_fangyuta;

	public Gamefangyuta(GameBegin gameBegin) { // 构造函数
		this.gameBegin = gameBegin;

		// Tier 0 gives level -1, which hides the towers and skips all resource loading.
		level = GameData.getfangyutaLevel1()-1;
		if(level <0){
			Visible = false;
		}
		if (Visible) {
			ar_fangyuta = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg02_towerset_png);
			spine_fangyuta = new SpineUtil[2];
			for (int i = 0; i < spine_fangyuta.length; i++) {
				spine_fangyuta[i] = new SpineUtil();
				spine_fangyuta[i].init(SpineDef.spine_NPC_Towers_json, action[level][0]);
			}

			initfangyuta();
		}
	}

	public void Release() {
		if (Visible) {
			ar_fangyuta = null;
			spine_fangyuta = null;
		}
	}

	public void initfangyuta() {
		{
			level2 = GameData.getfangyutaLevel2();
			// Example: tier 2, fangyutaLevel1_max[0] = 10 and tier level 4 give level2 = 14.
			for(int i = 0;i<GameData.getfangyutaLevel1()-1;i++){
				level2 += GameData.fangyutaLevel1_max[i];
			}
			
			// The towers mirror each other, 120 zoomed units in from each screen edge.
			x = new float[] { (120) * GameBegin.temp_zoom2,
					GameConfig.SW - (120) * GameBegin.temp_zoom2 };
			y = new float[] { Gamejidi.jidiY - 30 * GameBegin.temp_zoom2,
					Gamejidi.jidiY - 30 * GameBegin.temp_zoom2 };
			jiaodu = new float[] { 0, 0 };
			zhuanjiaodu_speed = new float[] { 100, 100 };
			mubiaoID = new int[] { -1, -1 };
			mubiaojvli = new float[] { -1, -1 };
			State = new byte[2];

			isfashe = new boolean[2];
			
			ap = getAP();
			shecheng = (int)(300 * GameConfig.f_zoom);
			// The attack interval drops by 0.035 s per combined level, floored at 1 s. Example:
			// level2 14 gives 2.51 s.
			ap_speed = Math.max(1,3-level2*0.035f);
			ap_time = new float[] { 0, 0 };// 攻击间隔

			// 技能1
			switch(GameData.getfangyutaLevel1()){
			case 1:jineng1_num = Math.min(3, level2/3+1);break;
			case 2:jineng1_num = Math.min(5, GameData.getfangyutaLevel2()/4+3);break;
			case 3:jineng1_num = Math.min(9, GameData.getfangyutaLevel2()/5+5);break;
			}
			
			// Example: level2 14 gives a 17 s cooldown.
			jineng1_maxCD = 10 + 0.5f * level2;
			// Each tower's first cooldown is the max scaled by Library2.throwDice(70, 130)/100,
			// and each reset in run uses the same scaling.
			jineng1_CD = new float[] { jineng1_maxCD*Library2.throwDice(70, 130)/100, jineng1_maxCD*Library2.throwDice(70, 130)/100 };

			if (level >= 1) {
				if(GameData.getfangyutaLevel1() == 3){
					jineng2_num = 3;
					jineng2_maxCD = 35;
				}else{
					jineng2_num = 1;
					jineng2_maxCD = 25;
				}
				jineng2_CD = new float[] { jineng2_maxCD*Library2.throwDice(70, 130)/100, jineng2_maxCD*Library2.throwDice(70, 130)/100 };
			} else {
				// Without skill 2, maxCD -1 stops the countdown in run, so the CD stays at 1 and
				// never reaches the <= 0 trigger.
				jineng2_CD = new float[] { 1, 1 };
				jineng2_maxCD = -1;
			}

			if (level >= 2) {
				jineng3_maxCD = 35;
				jineng3_CD = new float[] { jineng3_maxCD*Library2.throwDice(70, 130)/100, jineng3_maxCD*Library2.throwDice(70, 130)/100 };
			} else {
				jineng3_CD = new float[] { 1, 1 };
				jineng3_maxCD = -1;
			}

			for (int i = 0; i < spine_fangyuta.length; i++) {
				spine_fangyuta[i].update(x[i], y[i], 1f, 1f, jiaodu[i], false,
						false, new Color(1, 1, 1, 1));
			}
		}
	}

	/**
	 * Same combined-level sum as level2, plus 3. Example: combined level 14 gives 17.
	 */
	public static int getAP() {
		int templevel = GameData.getfangyutaLevel2();
		for(int i = 0;i<GameData.getfangyutaLevel1()-1;i++){
			templevel += GameData.fangyutaLevel1_max[i];
		}

		return (int) (3 + templevel * 1);
	}

	public void onTouchEvent(MotionEvent event) {
		if (Visible) {
			// 得到当前触屏位置的x，y
			int touchX = (int) event.getX();
			int touchY = (int) event.getY();
			if (event.getAction() == MotionEvent.ACTION_DOWN) { // 点击事件的代码
			} else if (event.getAction() == MotionEvent.ACTION_UP) { // 释放事件的代码
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) { // 点击移动事件的代码
			}
		}
	}

	public void paint() {
		if (Visible) {
		for (int i = 0; i < spine_fangyuta.length; i++) {
			// The base is centred horizontally and drawn starting 4/5 of its scaled height below
			// the tower point.
			DrawUtil.draw(ar_fangyuta,x[i]-ar_fangyuta.getRegionWidth() * GameBegin.temp_zoom2 / 2,
					y[i]-ar_fangyuta.getRegionHeight() * GameBegin.temp_zoom2 * 4 / 5, 0f, 0f, GameBegin.temp_zoom2, GameBegin.temp_zoom2, 0f, false, false);
			spine_fangyuta[i].draw();
		}
		}
	}

	public void run(float time) {
		if (Visible) {
			// During the tutorial the towers freeze completely, and neither cooldowns nor
			// animations advance.
			if(Jiaoxue.instance().isjiaoxue()){return;}
			for (int i = 0; i < spine_fangyuta.length; i++) {
				ap_time[i]-=time;
				// Only skills that this tier has (maxCD > 0) count down.
				if (jineng1_maxCD > 0) {
					jineng1_CD[i] -= time;
				}
				if (jineng2_maxCD>0) {
					jineng2_CD[i] -= time;
				}
				if (jineng3_maxCD>0) {
					jineng3_CD[i] -= time;
				}
				if (State[i] == STATE_ATTACK) {
					// Fires when the attack animation is 70% through, and isfashe blocks repeats
					// for the rest of it.
					if (!isfashe[i] && spine_fangyuta[i].getPercentage() >= 0.7f) {
						isfashe[i] = true;
						// The projectile kind follows the tier: 1100, 1101 or 1102.
						int tempkind = 1100;
						if(level == 1){
							tempkind = 1101;
						}else if(level == 2){
							tempkind = 1102;
						}
						// +90 undoes the -90 applied when aiming, so the shot leaves along the
						// target direction.
						gameBegin.addGameSprite(tempkind, -1,
								level2, (int) x[i],
								(int) y[i], 600 * GameConfig.speed, jiaodu[i]
										+ 90, false, false);
					}
				} else if (State[i] == STATE_JINENG1) {
					if (!isfashe[i] && spine_fangyuta[i].getPercentage() >= 0.7f) {
						isfashe[i] = true;
						int tempx = (int) x[i];
						int tempy = (int) y[i];
						// Spreads jineng1_num arrows of kind 1104 - 1 = 1103 across the fan from
						// jineng1_num_jiaodu.
						for (int k = 0; k < jineng1_num; k++) {
							gameBegin.addGameSprite(1103, -1,
									level2, tempx,
									tempy, 600 * GameConfig.speed, jiaodu[i]
											+ 90 + jineng1_num_jiaodu[jineng1_num-1][0] + jineng1_num_jiaodu[jineng1_num-1][1]*k, false, false);
						}
					}
				} else if (State[i] == STATE_JINENG2) {
					if (!isfashe[i] && spine_fangyuta[i].getPercentage() >= 0.7f) {
						isfashe[i] = true;
						// Tier 3 (jineng2_num 3) fires three shots at +70, +90 and +110. Lower
						// tiers fire one straight shot.
						if(jineng2_num>=3){
							gameBegin.addGameSprite(1104, -1,
									level2, (int) x[i],
									(int) y[i], 600 * GameConfig.speed, jiaodu[i]
											+ 90, false, false);
							gameBegin.addGameSprite(1104, -1,
									level2, (int) x[i],
									(int) y[i], 600 * GameConfig.speed, jiaodu[i]
											+ 70, false, false);
							gameBegin.addGameSprite(1104, -1,
									level2, (int) x[i],
									(int) y[i], 600 * GameConfig.speed, jiaodu[i]
											+ 110, false, false);
						}else{
							gameBegin.addGameSprite(1104, -1,
									level2, (int) x[i],
									(int) y[i], 600 * GameConfig.speed, jiaodu[i]
											+ 90, false, false);
						}
					}
				} else if (State[i] == STATE_JINENG3) {
					if (!isfashe[i] && spine_fangyuta[i].getPercentage() >= 0.7f) {
						isfashe[i] = true;
						gameBegin.addGameSprite(1105, -1,
								level2, (int) x[i],
								(int) y[i], 600 * GameConfig.speed, jiaodu[i]
										+ 90, false, false);
					}
				} else if (State[i] == STATE_NORMAL) {
					// A tower acts only when it has a target within shecheng.
					if (mubiaoID[i] > -1) {
						// 检测角度
						if (mubiaojvli[i] <= shecheng) {
							// Subtracting 90 converts the target direction into the tower's
							// rotation frame.
							float tempmubiaojiaodu = Library2.getAngle(
									GameBegin.GameSprite[mubiaoID[i]].x - x[i],
									GameBegin.GameSprite[mubiaoID[i]].y - y[i])
									- 90;
							// Turns at zhuanjiaodu_speed degrees per second, clamped so it never
							// passes the target. Example: 100 deg/s over 0.016 s turns 1.6
							// degrees.
							if (jiaodu[i] > tempmubiaojiaodu) {
								jiaodu[i] -= zhuanjiaodu_speed[i] * time;
								if (jiaodu[i] < tempmubiaojiaodu) {
									jiaodu[i] = tempmubiaojiaodu;
								}
							} else if (jiaodu[i] < tempmubiaojiaodu) {
								jiaodu[i] += zhuanjiaodu_speed[i] * time;
								if (jiaodu[i] > tempmubiaojiaodu) {
									jiaodu[i] = tempmubiaojiaodu;
								}
							}
							// The clamp makes exact equality reachable, and the checks run in
							// order, so skill 3 goes first and a normal attack comes last.
							if (jiaodu[i] == tempmubiaojiaodu && State[i] == STATE_NORMAL) {
								if (jineng3_CD[i] <= 0) {
									jineng3_CD[i] = jineng3_maxCD*Library2.throwDice(70, 130)/100;
									isfashe[i] = false;
									State[i] = STATE_JINENG3;
									spine_fangyuta[i].setAction(action[level][4], false, null);
								} else if (jineng2_CD[i] <= 0) {
									jineng2_CD[i] = jineng2_maxCD*Library2.throwDice(70, 130)/100;
									isfashe[i] = false;
									State[i] = STATE_JINENG2;
									spine_fangyuta[i].setAction(action[level][3], false, null);
								} else if (jineng1_CD[i] <= 0) {
									jineng1_CD[i] = jineng1_maxCD*Library2.throwDice(70, 130)/100;
									isfashe[i] = false;
									State[i] = STATE_JINENG1;
									spine_fangyuta[i].setAction(action[level][2], false, null);
								} else if(ap_time[i]<=0){
									ap_time[i] = ap_speed;
									isfashe[i] = false;
									State[i] = STATE_ATTACK;
									spine_fangyuta[i].setAction(action[level][1], false, null);
								}
							}
						}
					}
				}

				// Any finished attack or skill animation goes back to the looping default pose.
				if (spine_fangyuta[i].isComplete() && State[i] != STATE_NORMAL) {
					State[i] = STATE_NORMAL;
					spine_fangyuta[i].setAction(action[level][0], true, null);
				}
				spine_fangyuta[i].update(x[i], y[i], 1f, 1f, jiaodu[i], false,
						false, new Color(1, 1, 1, 1));
			}
		}
	}

	// 记录离怪物的距离
	public void initjuli() {
		// Clears both towers' targets; a distance of -1 means no target yet.
		for (int i = 0; i < spine_fangyuta.length; i++) {
			mubiaojvli[i] = -1;
			mubiaoID[i] = -1;
		}
	}
	/**
	 * Keeps the nearest candidate per tower; on an equal distance the earlier id stays, because
	 * the test is strict.
	 */
	public void juli(int id, float x2, float y2) {
		for (int i = 0; i < spine_fangyuta.length; i++) {
			float tempd = Library2.juli(x[i], y[i], x2, y2);
			if (mubiaojvli[i] < 0 || tempd < mubiaojvli[i]) {
				mubiaojvli[i] = tempd;
				mubiaoID[i] = id;
			}
		}
	}
}
