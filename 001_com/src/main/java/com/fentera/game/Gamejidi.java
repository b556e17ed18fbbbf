/*
 * Holds the state of the player's base, its drag-and-release launcher and the companion sprites
 * around it for one game session, and updates and draws them each frame. The constructor picks
 * texture regions by upgrade tier, then calls initjidi to set HP, launcher geometry and the
 * huoban1, huoban2 and huoban3 sprites. onTouchEvent and run share tanGongState: a tap on a ready
 * huoban2 sprite loads it into huoban3, a drag inside tanGongR aims, and a release queues a shot.
 * run then spawns projectiles through gameBegin.addGameSprite, counts down cooldowns and settles
 * defeat. Most fields are public and static, so initjidi must run before paint, run or Release.
 */
package com.fentera.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.enemy.Player;
import com.fentera.game.enemy.PlayerJineng;
import com.fentera.game.scenedata.PlayerData;
import com.fentera.game.scenedata.SceneData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.OtherImageDef;
import com.fentera.ui.GameData;
import com.fentera.ui.Jiaoxue;
import com.fentera.ui.UI_Game_levelSuccess;
import com.fentera.ui.UI_Resurrection;
import com.fentera.ui.UI_lost;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

public class Gamejidi {
	/**
	 * Frame countdown used by run to settle defeat: beiattack sets it to 5 the first time HP falls
	 * to 0 or below, a resurrection offer comes at 2, and the outcome is decided at 0.
	 */
	public static int siwangshijian;    //死亡时间
	/**
	 * Index into GameBegin.GameEffect of the effect shown while charging, or -1 when there is
	 * none; every clear resets the effect and sets its kind to -1 before dropping the index.
	 */
	public static int xuliEffectId = -1;
	/**
	 * Remaining invulnerable time in seconds; while above 0, beiattack ignores positive damage,
	 * and run subtracts frame time from it.
	 */
	public static float wudi = 0;
	public static int jidiH;
	/**
	 * Replaced in initjidi by (level * 10 + 40) * GameData.chengqiangHP; e.g. level 5 with a
	 * multiplier of 1 gives 90.
	 */
	public static int jidiHP_max = 100;
	public static int jidiHP;
	public static int jidiY;
	/**
	 * Always two sprites, both built from GameData.player[0]; run shifts them during the reload
	 * animation.
	 */
	public static Player[] huoban1;
	/**
	 * Rest positions of the huoban1 sprites as {x0, y0, x1, y1}, used to snap them back after each
	 * reload.
	 */
	public static int[] huoban1XY;
	/**
	 * A slot is null when GameData.player[i + 1] is negative; every loop checks that value, or the
	 * slot for null, before using it.
	 */
	public static Player[] huoban2;
	/**
	 * Copy of each huoban2 sprite at alpha 0.3, drawn while that slot is on cooldown.
	 */
	public static Player[] huoban2_cd;
	/**
	 * The sprite currently in the launcher; its state is 2 when loaded and 0 once fired, and run
	 * only spawns projectiles while it is above 0.
	 */
	public static Player huoban3;
	/**
	 * Remaining cooldown per huoban2 slot in seconds; exactly 0 means ready, which is why run
	 * clamps it to 0.
	 */
	public static float[] huoban2_CD;
	/**
	 * Full cooldown per slot after skill and item reductions, set in initjidi and copied into
	 * huoban2_CD on each tap.
	 */
	public static float[] huoban2_maxCD;

	/**
	 * Countdown per companion, huoban1 entries first and then huoban2, after which updataSpite
	 * plays the "std2" idle action and draws a new throwDice(2, 7) value.
	 */
	public float[] huobanbiandong;
	public static int tanGongzhujiao = -1;

	/**
	 * Pull distance at release, capped at tanGongR; launch speeds in run scale with firejuli /
	 * tanGongR.
	 */
	public static int firejuli = 0;

	/**
	 * Set on release when a shot should go out; in state 4 it decides whether to reload (state 0)
	 * or keep the same sprite ready (state 1).
	 */
	public static boolean isfire = false;

	/**
	 * In game_type 6, how many resurrection dialogs run can still open when the countdown ends;
	 * after the post-decrement reaches 0 the result screen is shown instead.
	 */
	private int payTimes = 3; // 复活接口

	/**
	 * Fixed launcher anchor; tanGongX2/tanGongY2 below is the current pulled point, which paint
	 * and run move.
	 */
	public static int tanGongX = 0;
	public static int tanGongY = 0;
	public static int tanGongW = 0;
	public static int tanGongX2 = 0;
	public static int tanGongY2 = 0;
	/**
	 * Aim angle in degrees; 270 is rest, and onTouchEvent keeps drags between 200 and 340.
	 */
	public static float tanGongjiaodu = 0;
	/**
	 * Longest pull distance; tanGongW and the X3/Y3 offsets place the anchor points of the two
	 * lines drawn in paint.
	 */
	public static int tanGongR = 0;
	public static int tanGongX3 = 0;
	public static int tanGongY3 = 0;

	/**
	 * Launcher state: 0 reload animation, 1 ready, 2 dragging, 3 release, 4 settle; tanGongIndex
	 * counts run calls inside the current state.
	 */
	public static int tanGongState = 0;
	public static int tanGongIndex = 0;

	/**
	 * Vertical offsets, in unscaled units, for state 4; run reads only row 0, so calls 1 to 5 of
	 * that state add 4, 8, 9, 5 and 1 (times temp_zoom2) to tanGongY2.
	 */
	public final static byte[][] tan4 = new byte[][] {
			new byte[] { 4, 8, 9, 5, 1, -2 },
			new byte[] { 4, 8, 11, 9, 5, -2, 1, 6, 5, 2, 0 },
			new byte[] { 4, 8, 11, 13, 9, 5, 1, -2, 1, 4, 6, 8, 5, 2, 0, 2, 3,
					2, 1 } };
	GameBegin gameBegin;

	/**
	 * Three images for the HP thirds; index 0 is drawn when HP is lowest.
	 */
	TextureAtlas.AtlasRegion[] ar_ChengQiang;
	TextureAtlas.AtlasRegion ar_target;
	/**
	 * Index 0 is the fixed launcher base, index 1 the part drawn at the pulled point and rotated
	 * by tanGongjiaodu.
	 */
	TextureAtlas.AtlasRegion[] ar_TanGong;
	TextureAtlas.AtlasRegion ar_paoxian;
	TextureAtlas.AtlasRegion[] ar_ranshao;
	/**
	 * Longest distance of the aimed point for ispao kinds, reached at full pull; set from 600 *
	 * f_zoom.
	 */
	public static int paoSheCheng = 0;
	/**
	 * Radius of the aimed marker, half of SpriteLibrary.GetbaozaW for the loaded kind.
	 */
	public static int paoR = 0;
	public static boolean ispao = false;
	/**
	 * True for kinds 1003 and 1007, which spawn a stream from SpiteXuli while held; chixu_time is
	 * the elapsed stream time.
	 */
	public static boolean ischixu = false;
	/**
	 * Elapsed time in the current stream or fever cycle; reset to 0 on each reload.
	 */
	public static float chixu_time = 0;
	/**
	 * Stream length in seconds; initjidi sets 3, replacing the 2.5 initializer.
	 */
	public static float chixu_timeMax = 2.5f;
	/**
	 * Aimed point for ispao kinds, written only through setPaoXY so it stays clamped.
	 */
	public static float paoX = 0;
	public static float paoY = 0;
	/**
	 * Charge accumulated in seconds while pulled near full; it reaches xuliMax (1, 2 or 0.1) to
	 * set isxuli.
	 */
	public static float xuliMUN = 0;
	public static float xuliMax = 0;
	/**
	 * Charged flag, passed as the last argument of addGameSprite and shown by the fire frames in
	 * paint.
	 */
	public static boolean isxuli = false;
	/**
	 * Counts kind 1000 shots; counts 0, 4, 8 and so on play the tomato sound instead of the
	 * slingshot sound.
	 */
	public static int FQsound_num = 0;

	/**
	 * Green and blue tint of the base images; beiattack drops it to 0.25 and run raises it by 2
	 * per second, back to 1 in 0.375 s.
	 */
	public static float ChengQiang_beiattack = 0;
	/**
	 * Per huoban2 slot frame counter; while non-zero the slot cannot be tapped, and run lowers it
	 * by one per call.
	 */
	public static short[] beifengyin;
	public static short[] beifengyintexiaoID;
	public static int lostlibaotime = 0;

	/**
	 * Chooses the base and launcher images by upgrade tier: below 10, below 20, below 30, or the
	 * fourth set; e.g. level 15 uses the second set. The atlas regions must already be loadable
	 * through ResourceManager. gameBegin is stored before initjidi because every Player created
	 * there receives it.
	 */
	public Gamejidi(GameBegin gameBegin) {
		this.gameBegin = gameBegin;
		ar_ChengQiang = new TextureAtlas.AtlasRegion[3];
		if (GameData.getchengqiangLevel() < 10) {
			ar_ChengQiang[0] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan1_3_png);
			ar_ChengQiang[1] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan1_2_png);
			ar_ChengQiang[2] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan1_1_png);
		} else if (GameData.getchengqiangLevel() < 20) {
			ar_ChengQiang[0] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan2_3_png);
			ar_ChengQiang[1] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan2_2_png);
			ar_ChengQiang[2] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan2_1_png);
		} else if (GameData.getchengqiangLevel() < 30) {
			ar_ChengQiang[0] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan3_3_png);
			ar_ChengQiang[1] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan3_2_png);
			ar_ChengQiang[2] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan3_1_png);
		} else {
			ar_ChengQiang[0] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan4_3_png);
			ar_ChengQiang[1] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan4_2_png);
			ar_ChengQiang[2] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_zhalan4_1_png);
		}
		ar_target = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_target_png);
		ar_TanGong = new TextureAtlas.AtlasRegion[2];
		if (GameData.gettangongLevel() < 10) {
			ar_TanGong[0] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_dg0_png);
			ar_TanGong[1] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_dg0_0_png);
		} else if (GameData.gettangongLevel() < 20) {
			ar_TanGong[0] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_dg1_png);
			ar_TanGong[1] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_dg1_0_png);
		} else if (GameData.gettangongLevel() < 30) {
			ar_TanGong[0] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_dg2_png);
			ar_TanGong[1] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_dg2_0_png);
		} else {
			ar_TanGong[0] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_dg3_png);
			ar_TanGong[1] = ResourceManager
					.getAtlasRegion(OtherImageDef.GameBg_dg3_0_png);
		}

		ar_paoxian = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_paoxian_png);

		ar_ranshao = new TextureAtlas.AtlasRegion[5];
		ar_ranshao[0] = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_ball_fire_1_1_png);
		ar_ranshao[1] = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_ball_fire_1_2_png);
		ar_ranshao[2] = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_ball_fire_1_3_png);
		ar_ranshao[3] = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_ball_fire_1_4_png);
		ar_ranshao[4] = ResourceManager
				.getAtlasRegion(OtherImageDef.GameBg_ball_fire_1_5_png);
		initjidi();
	}

	/**
	 * Nulls the sprite arrays; after this, paint, run, updataSpite and a second Release all
	 * dereference null until initjidi runs again.
	 */
	public void Release() {
		xuliEffectId = -1;
		for (int i = 0; i < huoban1.length; i++) {
			huoban1[i] = null;
		}
		for (int i = 0; i < huoban2.length; i++) {
			huoban2[i] = null;
		}
		for (int i = 0; i < huoban2_cd.length; i++) {
			huoban2_cd[i] = null;
		}
		huoban1 = null;
		huoban2 = null;
		huoban3 = null;
		huoban2_cd = null;
	}

	/**
	 * Resets every per-session value and rebuilds the sprites; sizes scale with
	 * GameBegin.temp_zoom2, except paoSheCheng, which uses GameConfig.f_zoom.
	 */
	public void initjidi() {
		jidiH = (int) (260 * GameBegin.temp_zoom2);
		jidiY = jidiH;
		// e.g. level 12 with chengqiangHP 1.0 gives (120 + 40) * 1.0 = 160 HP.
		jidiHP_max = (int) ((GameData.getchengqiangLevel() * 10 + 40) * GameData.chengqiangHP);
		xuliEffectId = -1;
		wudi = 0;
		jidiHP = jidiHP_max;
		xuliMUN = 0;
		xuliMax = 1;
		chixu_time = 0;
		chixu_timeMax = 3;
		FQsound_num = 0;
		isxuli = false;
		ChengQiang_beiattack = 1;
		siwangshijian = 0;
		Gamejidi.ispao = false;
		Gamejidi.ischixu = false;
		paoSheCheng = (int) (600 * GameConfig.f_zoom);
		tanGongX = GameConfig.SW / 2;
		// The launcher sits 110 scaled units from the base line jidiY, and its anchor lines start
		// half the width plus 28 units to each side.
		tanGongY = jidiY - (int) (110 * GameBegin.temp_zoom2);
		tanGongX2 = tanGongX;
		tanGongY2 = tanGongY;
		tanGongjiaodu = 270;
		tanGongR = (int) (90 * GameBegin.temp_zoom2);
		tanGongW = (int) (53 * GameBegin.temp_zoom2);
		tanGongX3 = tanGongW / 2 + (int) (28 * GameBegin.temp_zoom2);
		tanGongY3 = (int) (45 * GameBegin.temp_zoom2);
		tanGongState = 0;
		tanGongIndex = 0;
		huoban1 = new Player[2];
		huoban1XY = new int[4];
		int tempW = (int) (80 * GameBegin.temp_zoom2);
		// Two slots centred on a quarter of the screen, shifted 20 units outward; e.g. SW 480 with
		// zoom 1 gives tempW 80 and x = 120 - 40 - 20 = 60, then 140.
		int tempX = GameConfig.SW / 4 - tempW / 2
				- (int) (20 * GameBegin.temp_zoom2);
		int tempY = jidiY - (int) (160 * GameBegin.temp_zoom2);
		for (int i = 0; i < huoban1.length; i++) {
			huoban1[i] = new Player(gameBegin);
			huoban1[i].initSprite(
					GameData.player_beibao[GameData.player[0]][1],
					GameData.player[0], -1, tempX, tempY, 2, -1);
			huoban1[i].changeAction("std1");
			huoban1XY[i * 2] = tempX;
			huoban1XY[i * 2 + 1] = tempY;
			tempX += tempW;
		}
		tempX -= tempW;
		// huoban3 starts as a copy of the player[0] kind resting at the launcher anchor.
		huoban3 = new Player(gameBegin);
		huoban3.initSprite(GameData.player_beibao[GameData.player[0]][1],
				GameData.player[0], -1, tanGongX, tanGongY, 2, -1);
		huoban3.changeAction("ready1");
		beifengyin = new short[2];
		beifengyintexiaoID = new short[2];

		// Mirror of the left pair around three quarters of the screen; e.g. SW 480 gives 360 - 40
		// + 20 = 340, then 420.
		tempX = GameConfig.SW * 3 / 4 - tempW / 2
				+ (int) (20 * GameBegin.temp_zoom2);
		huoban2 = new Player[2];
		// Same length as huoban2 so that index i addresses the same slot in all four cooldown
		// arrays.
		huoban2_cd = new Player[huoban2.length];
		huoban2_CD = new float[2];
		huoban2_maxCD = new float[2];
		for (int i = 0; i < huoban2.length; i++) {
			if (GameData.player[i + 1] >= 0) {
				huoban2[i] = new Player(gameBegin);
				huoban2_cd[i] = new Player(gameBegin);
				huoban2[i].initSprite(
						GameData.player_beibao[GameData.player[i + 1]][1],
						GameData.player[i + 1], -1, tempX, tempY, 2, -1);
				huoban2_cd[i].initSprite(
						GameData.player_beibao[GameData.player[i + 1]][1],
						GameData.player[i + 1], -1, tempX, tempY, 2, -1);
				huoban2[i].changeAction("std1");
				huoban2_cd[i].changeAction("std1");
				// Base cooldown comes from actor data table 7, indexed by kind - 999.
				PlayerData playerData = (PlayerData) SceneData.getActorData(7,
						huoban2[i].kind - 999);
				huoban2_maxCD[i] = playerData.getCd();
				huoban2_cd[i].Alpha = 0.3f;
				// Skill 6 lowers the cooldown by xiaoguo per thousand; e.g. 10 s with xiaoguo 200
				// gives 10 - 10 * 200 / 1000 = 8 s.
				int tempdengji = PlayerJineng.getSkill(GameData.player[i + 1],
						6);
				if (tempdengji > -1) {
					int xiaoguo = PlayerJineng.getxiaoguo(6, tempdengji);
					huoban2_maxCD[i] = huoban2_maxCD[i] - huoban2_maxCD[i]
							* xiaoguo / 1000;
				}
				int tempjiancd = 0;
				// Kinds 1001 to 1009 read chongwu_item[kind - 999]; an owned item cuts a further
				// 20 + 5 * level percent, applied after the skill cut, so e.g. level 2 turns 8 s
				// into 8 - 8 * 30 / 100 = 5.6 s.
				switch (GameData.player_beibao[GameData.player[i + 1]][1]) {
				case 1001:
					if (GameData.chongwu_item[2] >= 0) {
						tempjiancd = GameData.chongwu_item[2] * 5 + 20;
					}
					break;
				case 1002:
					if (GameData.chongwu_item[3] >= 0) {
						tempjiancd = GameData.chongwu_item[3] * 5 + 20;
					}
					break;
				case 1003:
					if (GameData.chongwu_item[4] >= 0) {
						tempjiancd = GameData.chongwu_item[4] * 5 + 20;
					}
					break;
				case 1004:
					if (GameData.chongwu_item[5] >= 0) {
						tempjiancd = GameData.chongwu_item[5] * 5 + 20;
					}
					break;
				case 1005:
					if (GameData.chongwu_item[6] >= 0) {
						tempjiancd = GameData.chongwu_item[6] * 5 + 20;
					}
					break;
				case 1006:
					if (GameData.chongwu_item[7] >= 0) {
						tempjiancd = GameData.chongwu_item[7] * 5 + 20;
					}
					break;
				case 1007:
					if (GameData.chongwu_item[8] >= 0) {
						tempjiancd = GameData.chongwu_item[8] * 5 + 20;
					}
					break;
				case 1008:
					if (GameData.chongwu_item[9] >= 0) {
						tempjiancd = GameData.chongwu_item[9] * 5 + 20;
					}
					break;
				case 1009:
					if (GameData.chongwu_item[10] >= 0) {
						tempjiancd = GameData.chongwu_item[10] * 5 + 20;
					}
					break;
				}
				if (tempjiancd > 0) {
					huoban2_maxCD[i] = huoban2_maxCD[i] - huoban2_maxCD[i]
							* tempjiancd / 100;
				}
			}
			tempX += tempW;
		}
		// One idle timer per companion, including empty huoban2 slots, which updataSpite then
		// skips.
		huobanbiandong = new float[huoban1.length + huoban2.length];
		for (int i = 0; i < huobanbiandong.length; i++) {
			huobanbiandong[i] = (short) Library2.throwDice(2, 7);
		}
	}

	/**
	 * Acts on touch DOWN, UP and MOVE; coordinates are truncated to int and compared directly with
	 * sprite and launcher positions.
	 */
	public void onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// In game_type 2, once game_time is 0 every touch snaps the launcher back, marks it ready
		// and cancels the charge, so no drag can begin.
		if (GameBegin.game_type == 2 && GameBegin.game_time <= 0) {
			tanGongY2 = tanGongY;
			tanGongX2 = tanGongX;
			tanGongState = 1;
			isxuli = false;
			return;
		}
		// 0 = down, 1 = up, 2 = move
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A tap only swaps the loaded sprite while the launcher is ready and fever mode is
			// off.
			if (tanGongState != 1 || GameBegin.isFever) {
				return;
			}
			// temp maps i to i, so slot 0 is tested before slot 1 and the first hit returns.
			int[] temp = new int[2];
			temp[1] = 1;
			for (int i = 0; i < huoban2.length; i++) {
				// The slot must be filled, off cooldown and free of beifengyin, and the touch must
				// fall within the sprite's box: x within half its width, y from its y to y plus
				// its height.
				if (GameData.player[temp[i] + 1] >= 0
						&& huoban2_CD[temp[i]] == 0
						&& beifengyin[temp[i]] == 0
						&& Library2.CollisionTest(x, y, huoban2[temp[i]].x
								- SpriteLibrary.GetW(huoban2[temp[i]].kind,
										huoban2[temp[i]].spine,
										huoban2[temp[i]].size) / 2,
								huoban2[temp[i]].y, huoban2[temp[i]].x
										+ SpriteLibrary.GetW(
												huoban2[temp[i]].kind,
												huoban2[temp[i]].spine,
												huoban2[temp[i]].size) / 2,
								huoban2[temp[i]].y
										+ SpriteLibrary.GetH(
												huoban2[temp[i]].kind,
												huoban2[temp[i]].spine,
												huoban2[temp[i]].size))) {
					// Cooldown starts at the tap, before anything is fired.
					huoban2_CD[temp[i]] = huoban2_maxCD[temp[i]];
					huoban3.initSprite(
							GameData.player_beibao[GameData.player[i + 1]][1],
							GameData.player[i + 1], -1, tanGongX, tanGongY, 2,
							-1);
					huoban3.changeAction("ready1", true, false, true);
					// These rules match the ones run applies at reload: four kinds aim at a point,
					// two stream, and kind 1000 may charge in 0.1 s.
					if (huoban3.kind == 1005 || huoban3.kind == 1006
							|| huoban3.kind == 1010 || huoban3.kind == 1013) {
						ispao = true;
						Gamejidi.paoR = SpriteLibrary
								.GetbaozaW(huoban3.kind) / 2;
					} else {
						ispao = false;
					}
					if (huoban3.kind == 1007 || huoban3.kind == 1003) {
						ischixu = true;
						chixu_time = 0;
						xuliMax = 2;
					} else {
						ischixu = false;
						xuliMax = 1;
					}
					// An owned chongwu_item[0] gives a 20 + 5 * level percent chance; e.g. level 2
					// passes when throwDice(0, 99) is below 30.
					if (GameData.chongwu_item[0] >= 0
							&& huoban3.kind == 1000
							&& Library2.throwDice(0, 99) < GameData.chongwu_item[0] * 5 + 20) {
						xuliMax = 0.1f;
					}
					xuliMUN = 0;
					isxuli = false;
					return;
				}
			}
			return;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Release only counts while dragging; ispao kinds fire at any pull, others need at
			// least 45 scaled units, or the sprite returns to "ready1" unfired. State 3 follows in
			// both cases.
			if (tanGongState == 2) {
				if (ispao) {
					isfire = true;
				} else {
					firejuli = (int) Math.min(tanGongR,
							Library2.sqrtValue(tanGongX, tanGongY, tanGongX2,
									tanGongY2));
					if (firejuli >= 45 * GameBegin.temp_zoom2) {
						isfire = true;
					} else {
						isfire = false;
						huoban3.changeAction("ready1");
					}
				}
				tanGongState = 3;
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// A drag starts only inside a box around the anchor that uses the region height for x
			// and its width for y, plus a 20 unit margin.
			if (tanGongState == 1
					&& Library2.CollisionTest(x, y, tanGongX
							- ar_TanGong[1].getRegionHeight() / 2
							- 20f * GameBegin.temp_zoom2, tanGongY
							- ar_TanGong[1].getRegionWidth() / 2
							- 20f * GameBegin.temp_zoom2, tanGongX
							+ ar_TanGong[1].getRegionHeight() / 2
							+ 20f * GameBegin.temp_zoom2, tanGongY
							+ ar_TanGong[1].getRegionWidth() / 2
							+ 20f * GameBegin.temp_zoom2)) {
				tanGongState = 2;
			}
			if (tanGongState == 2) {
				tanGongjiaodu = Library2.getAngle(x - tanGongX, y - tanGongY);
				// Aim is kept between 200 and 340 degrees: [0, 90) and [340, 360) snap to 340,
				// [90, 200] to 200.
				if ((tanGongjiaodu < 90 && tanGongjiaodu >= 0)
						|| (tanGongjiaodu < 360 && tanGongjiaodu >= 340)) {
					tanGongjiaodu = 340;
				} else if (tanGongjiaodu >= 90 && tanGongjiaodu <= 200) {
					tanGongjiaodu = 200;
				}
				float juli = Library2.sqrtValue(tanGongX, tanGongY, x, y);
				if (juli > tanGongR) {
					juli = tanGongR;
				}
				// Within 20 units of the anchor the angle is pulled toward 270; e.g. 340 becomes
				// (540 + 340) / 3, about 293.3.
				if (juli <= 20 * GameBegin.temp_zoom2) {
					tanGongjiaodu = (540 + tanGongjiaodu) / 3;
				}
				tanGongX2 = tanGongX
						+ (int) Library2.getAngleX(tanGongjiaodu, juli);
				tanGongY2 = tanGongY
						+ (int) Library2.getAngleY(tanGongjiaodu, juli);
				huoban3.setXY(tanGongX2, tanGongY2);
				// huoban3 rotates relative to the 270 degree rest angle.
				huoban3.jiaodu = tanGongjiaodu - 270;
				huoban3.changeAction("ready2");
			}
		}
	}

	/**
	 * Selects the image by HP third with integer math: HP 45 of 90 gives 45 * 3 / 90 = 1, full HP
	 * gives 3 and is clamped to 2, negative HP to 0. The same region is drawn twice, once left of
	 * centre and once flipped to its right, both tinted by ChengQiang_beiattack.
	 */
	public void paintchengqiang() {
		int temp_chengI = jidiHP * 3 / jidiHP_max;
		if (temp_chengI >= 3) {
			temp_chengI = 2;
		} else if (temp_chengI < 0) {
			temp_chengI = 0;
		}
		DrawUtil.setColor(1, ChengQiang_beiattack, ChengQiang_beiattack, 1);
		DrawUtil.draw(ar_ChengQiang[temp_chengI], GameConfig.SW / 2
				- ar_ChengQiang[temp_chengI].getRegionWidth()
				* GameConfig.f_zoom, jidiY - ar_ChengQiang[temp_chengI]
				.getRegionHeight() * 0.8f * GameConfig.f_zoom, 0, 0,
				GameConfig.f_zoom, GameConfig.f_zoom, 0, false, false);

		DrawUtil.setColor(1, ChengQiang_beiattack, ChengQiang_beiattack, 1);
		DrawUtil.draw(ar_ChengQiang[temp_chengI], GameConfig.SW / 2, jidiY
				- ar_ChengQiang[temp_chengI].getRegionHeight() * 0.8f
				* GameConfig.f_zoom, 0, 0, GameConfig.f_zoom,
				GameConfig.f_zoom, 0, true, false);
	}

	/**
	 * Draws the aimed marker only for ispao kinds while dragging; the point lies opposite the pull
	 * at paoSheCheng * pull / tanGongR, e.g. half pull with range 600 gives 300, and goes through
	 * setPaoXY for clamping.
	 */
	public void paintpaoxian() {
		int juli;
		if (ispao==true) {
			if (tanGongState == 2) {
				juli = (int) Math.min(tanGongR, Library2.sqrtValue(tanGongX,
						tanGongY, tanGongX2, tanGongY2));
				setPaoXY(tanGongX
						+ Library2.getAngleX(tanGongjiaodu - 180, paoSheCheng
								* juli / tanGongR), tanGongY
						+ Library2.getAngleY(tanGongjiaodu - 180, paoSheCheng
								* juli / tanGongR));
				DrawUtil.draw(ar_paoxian, paoX - paoR, paoY - paoR, 0, 0,
						(float) (paoR * 2) / ar_paoxian.getRegionWidth(),
						(float) (paoR * 2) / ar_paoxian.getRegionHeight(), 0,
						false, false);
			}

		}
	}

	/**
	 * Draws back to front: huoban1, huoban2 slots, launcher base, huoban3, the fire frames if
	 * charged, the pulled part, two black lines, then the target.
	 */
	public void paint() {
		int i;
		for (i = 0; i < huoban1.length; i++) {
			huoban1[i].paint();
		}
		int[] temp = new int[2];
		temp[1] = 1;
		for (i = 0; i < huoban2.length; i++) {
			if (GameData.player[temp[i] + 1] >= 0) {
				if (huoban2_CD[temp[i]] == 0) {
					huoban2[temp[i]].paint();
				} else {
					huoban2_cd[temp[i]].paint();
					// On cooldown the faded copy is drawn, then the full sprite clipped to a strip
					// from its y whose height is the elapsed fraction; e.g. maxCD 8 and CD 6 give
					// 2 / 8 of rect.height. The batch must end before clipping starts and begin
					// again afterwards.
					Rectangle rect = huoban2[temp[i]].spine.getCoolRect();
					DrawUtil.batchEnd();
					boolean clip = DrawUtil.clipBegin(0,
							huoban2[temp[i]].y, GameConfig.SW, rect.height
									* (huoban2_maxCD[temp[i]] - huoban2_CD[temp[i]])
									/ huoban2_maxCD[temp[i]]);
					DrawUtil.batchBegin();
					huoban2[temp[i]].paint();
					if (clip) {
						DrawUtil.clipEnd();
					}
					DrawUtil.draw(GameBegin.ar_cd,
							huoban2[temp[i]].x
									- GameBegin.ar_cd.getRegionWidth()
									* GameBegin.temp_zoom2 / 2,
							huoban2[temp[i]].y, 0, 0, GameBegin.temp_zoom2,
							GameBegin.temp_zoom2, 0, false, false);
					// The dial turns by -360 times the elapsed fraction, -90 degrees at a quarter,
					// and the position is corrected so scaling about the centre keeps it centred
					// on the sprite's x.
					float originX = GameBegin.ar_cd2.getRegionWidth() / 2;
					float originY = GameBegin.ar_cd2.getRegionHeight() / 2;
					float x2 = huoban2[temp[i]].x
							- (1 - GameBegin.temp_zoom2) * originX
							- GameBegin.ar_cd2.getRegionWidth()
							* GameBegin.temp_zoom2 / 2;
					float y2 = huoban2[temp[i]].y
							- (1 - GameBegin.temp_zoom2) * originY;
					DrawUtil.draw(
							GameBegin.ar_cd2,
							x2,
							y2,
							originX,
							originY,
							GameBegin.temp_zoom2,
							GameBegin.temp_zoom2,
							-360 * (huoban2_maxCD[temp[i]] - huoban2_CD[temp[i]])
									/ huoban2_maxCD[temp[i]], false, false);
				}
			}
		}

		DrawUtil.draw(ar_TanGong[0], tanGongX
				- (ar_TanGong[0].getRegionWidth() * GameBegin.temp_zoom2) / 2,
				tanGongY - 35 * GameBegin.temp_zoom2, 0, 0,
				GameBegin.temp_zoom2, GameBegin.temp_zoom2, 0, false, false);
		huoban3.paint();

		if (isxuli) {
			float originX = ar_ranshao[0].getRegionWidth() / 2;
			float originY = 0;
			float x = tanGongX2 - (1 - GameBegin.temp_zoom2) * originX
					- ar_ranshao[0].getRegionWidth() * GameBegin.temp_zoom2 / 2;
			float y = tanGongY2 - (1 - GameBegin.temp_zoom2) * originY;

			// Fire frames advance every 50 icoke units and repeat every 5 frames.
			DrawUtil.draw(ar_ranshao[GameBegin.icoke / 50 % 5], x, y, originX,
					originY, GameBegin.temp_zoom2, GameBegin.temp_zoom2,
					tanGongjiaodu - 270, false, false);
		}

		float originX = ar_TanGong[1].getRegionWidth() / 2;
		float originY = ar_TanGong[1].getRegionHeight() / 2;
		float x = tanGongX2 - (1 - GameBegin.temp_zoom2) * originX
				- ar_TanGong[1].getRegionWidth() * GameBegin.temp_zoom2 / 2;
		float y = tanGongY2 - (1 - GameBegin.temp_zoom2) * originY
				- ar_TanGong[1].getRegionHeight() * GameBegin.temp_zoom2 / 2;
		DrawUtil.draw(ar_TanGong[1], x, y, originX, originY,
				GameBegin.temp_zoom2, GameBegin.temp_zoom2, tanGongjiaodu,
				false, false);
		// The line ends sit just inside half the pulled part's height, on either side of the aim
		// direction.
		int tempR = (int) (ar_TanGong[1].getRegionHeight()
				* GameBegin.temp_zoom2 / 2)
				- (int) (5 * GameBegin.temp_zoom2);
		int tempX = (int) Library2.getAngleX(-tanGongjiaodu + 90, tempR);
		int tempY = (int) Library2.getAngleY(-tanGongjiaodu + 90, tempR);
		DrawUtil.drawLine(tanGongX - tanGongX3, tanGongY + tanGongY3, tanGongX2
				+ tempX, tanGongY2 - tempY, 5, Color.BLACK);
		DrawUtil.drawLine(tanGongX + tanGongX3, tanGongY + tanGongY3, tanGongX2
				- tempX, tanGongY2 + tempY, 5, Color.BLACK);
		float juli = Library2.sqrtValue(tanGongX, tanGongY, tanGongX2,
				tanGongY2);
		// The target appears beyond 35 scaled units of pull and stretches in y by 0.7 + juli / 90;
		// e.g. 90 units gives 1.7.
		if (juli > 35 * GameBegin.temp_zoom2) {
			float size = 0.7f + juli / 90;
			DrawUtil.draw(ar_target, tanGongX2 - ar_target.getRegionWidth()
					* GameConfig.f_zoom / 2, tanGongY2, 0, 0, 1f, size,
					tanGongjiaodu - 270, false, false);
		}
	}

	/**
	 * Negative att heals, and any amount lowers HP outside invulnerability or fever. e.g. HP 10
	 * hit by 15 gives -5 and starts the countdown at 5; further hits do not restart it. The clamp
	 * to jidiHP_max is skipped when the countdown starts.
	 */
	public static void beiattack(int att) {
		if ((wudi > 0 || GameBegin.isFever) && att > 0) {
			return;
		}
		jidiHP -= att;
		if (jidiHP <= 0 && siwangshijian == 0) {
			siwangshijian = 5;
		} else if (jidiHP > jidiHP_max) {
			jidiHP = jidiHP_max;
		}
		if (att > 0) {
			AudioUtil.PlaySound2(AudioDef.Sound_citywall_ogg);
			ChengQiang_beiattack = 0.25f;
		}
		return;
	}

	/**
	 * Advances all sprite animations; timer index i at or above huoban1.length maps to huoban2[i -
	 * huoban1.length], e.g. 3 to huoban2[1], which idles only when off cooldown.
	 */
	public void updataSpite(float time) {
		for (int i = 0; i < huoban1.length; i++) {
			huoban1[i].updataSprite(time);
		}
		for (int i = 0; i < huoban2.length; i++) {
			if (GameData.player[i + 1] >= 0) {
				huoban2[i].updataSprite(time);
				huoban2_cd[i].updataSprite(time);
			}
		}
		huoban3.updataSprite(time);
		for (int i = 0; i < huobanbiandong.length; i++) {
			huobanbiandong[i] -= time;
			if (huobanbiandong[i] <= 0) {
				if (i >= huoban1.length) {
					if (huoban2[i - huoban1.length] != null
							&& huoban2_CD[i - huoban1.length] <= 0) {
						huoban2[i - huoban1.length].changeAction("std2", true,
								true, false);
					}
				} else {
					huoban1[i].changeAction("std2", true, true, false);
				}
				huobanbiandong[i] = (short) Library2.throwDice(2, 7);
			}
		}
	}

	/**
	 * Called once per frame with the frame time in seconds; the death countdown and beifengyin
	 * count calls, not seconds.
	 */
	public void run(float time) {
		if (wudi > 0) {
			wudi -= time;
		}
		if (ChengQiang_beiattack < 1) {
			ChengQiang_beiattack += 2 * time;
			if (ChengQiang_beiattack > 1) {
				ChengQiang_beiattack = 1;
			}
		}
		// From 5, the third call (value 2) offers resurrection unless istianti, or game_type 6 has
		// used fuhuocishu + 3 offers; the fifth call settles defeat only if HP is still 0 or
		// below.
		if (siwangshijian > 0) {
			siwangshijian--;
			if (siwangshijian <= 0) {
				if (jidiHP <= 0) {
					if (GameBegin.game_type == 6) {
						if (payTimes-- > 0) {
						    GameManager.forbidModule(new UI_Resurrection(
									gameBegin, GameBegin.fuhuo));
							GameBegin.fuhuo++;
						} else {
							int temphit = 0;
							if (GameBegin.i_playernum == 0) {
								temphit = 0;
							} else {
								// Hit percentage is shots minus misses over shots; e.g. 20 shots
								// with 5 misses gives 75, and zero shots gives 0 to avoid dividing
								// by zero.
								temphit = (GameBegin.i_playernum - GameBegin.i_miss)
										* 100 / GameBegin.i_playernum;
							}
							GameManager.forbidModule(new UI_Game_levelSuccess(
									false, 0, temphit, GameBegin.jinbi,
									GameBegin.baoshi, 0, GameBegin.i_wave));
							GameBegin.GameEnd = true;
						}
					} else {
						GameManager.forbidModule(new UI_lost(GameBegin.jinbi,
								GameBegin.baoshi));
						GameBegin.GameEnd = true;
					}
				}
			} else if (siwangshijian == 2 && !GameBegin.istianti && jidiHP <= 0) {
				if (GameBegin.game_type != 6
						|| GameBegin.fuhuo < GameData.fuhuocishu + 3) {
					GameManager.forbidModule(new UI_Resurrection(gameBegin,
							GameBegin.fuhuo));
					GameBegin.fuhuo++;
				}
			}
		}
		for (int i = 0; i < beifengyin.length; i++) {
			if (beifengyin[i] > 0) {
				beifengyin[i]--;
			}

		}
		updataSpite(time);
		for (int i = 0; i < huoban2_CD.length; i++) {
			if (huoban2_CD[i] > 0) {
				huoban2_CD[i] -= time;
				if (huoban2_CD[i] <= 0) {
					huoban2_CD[i] = 0;

				}
			}
		}

		// States advance 0 to 1, 1 to 2 through a drag, 2 to 3 on release or stream end, 3 to 4,
		// then 4 to 0 after firing or back to 1 otherwise.
		switch (tanGongState) {
		case 0: {
			// Reload runs over three calls: call 1 loads a fresh player[0] sprite into huoban3,
			// calls 1 and 2 move the sprites by getProportionW fractions, and call 3 snaps all to
			// rest and marks the launcher ready.
			tanGongIndex++;
			int maxtangong = 2;
			if (tanGongIndex > maxtangong) {
				tanGongIndex = 0;
				tanGongState = 1;
				huoban1[0].setXY(huoban1XY[0], huoban1XY[1]);
				huoban1[1].setXY(huoban1XY[2], huoban1XY[3]);
				huoban3.setXY(tanGongX, tanGongY);
			} else {
				if (tanGongIndex == 1) {
					huoban3.initSprite(
							GameData.player_beibao[GameData.player[0]][1],
							GameData.player[0], -1, tanGongX, tanGongY, 2, -1);
					huoban3.jiaodu = 0;
					huoban3.kind = huoban1[1].kind;
					// state 2 marks huoban3 as loaded, so the release in state 3 fires it.
					huoban3.state = 2;
					huoban3.changeAction("ready1");
					if (huoban3.kind == 1005 || huoban3.kind == 1006
							|| huoban3.kind == 1010 || huoban3.kind == 1013) {
						ispao = true;
						Gamejidi.paoR = SpriteLibrary
								.GetbaozaW(huoban3.kind) / 2;
					} else {
						ispao = false;
					}
					if (huoban3.kind == 1007 || huoban3.kind == 1003) {
						ischixu = true;
						chixu_time = 0;
						xuliMax = 2;
					} else {
						ischixu = false;
						xuliMax = 1;
					}
					if (GameData.chongwu_item[0] >= 0
							&& huoban3.kind == 1000
							&& Library2.throwDice(0, 99) < GameData.chongwu_item[0] * 5 + 20) {
						xuliMax = 0.1f;
					}
				}
				huoban1[0].setXY(huoban1XY[0] - (huoban1XY[2] - huoban1XY[0])
						+ Library2.getProportionW(huoban1XY[2] - huoban1XY[0],
								tanGongIndex - 1, maxtangong), huoban1XY[3]
						+ Library2.getProportionW(huoban1XY[1] - huoban1XY[3],
								tanGongIndex - 1, maxtangong));
				huoban1[1].setXY(huoban1XY[0]
						+ Library2.getProportionW(huoban1XY[2] - huoban1XY[0],
								tanGongIndex - 1, maxtangong), huoban1XY[1]
						- Library2.getProportionW(huoban1XY[1] - huoban1XY[3],
								tanGongIndex - 1, maxtangong));
				huoban3.setXY(huoban1XY[2]
						+ Library2.getProportionW(tanGongX - huoban1XY[2],
								tanGongIndex - 1, maxtangong), huoban1XY[3]
						+ Library2.getProportionW(tanGongY - huoban1XY[1],
								tanGongIndex - 1, maxtangong));
			}
			break;
		}
		case 1: {
			break;
		}
		case 2: {
			SpiteXuli(time);
			break;
		}
		case 3: {
			// The first call of state 3 returns the pulled part to the anchor; the second moves to
			// state 4 and fires if isfire is set and huoban3 is loaded.
			xuliMUN = 0;
			tanGongIndex++;
			if (tanGongIndex > 1) {
				tanGongIndex = 0;
				tanGongState = 4;
				if (isfire) {
					if (gameBegin != null) {
						if (huoban3.state > 0) {
							int tempid = -1;
							if (ispao) {
								// Speed scales with the pull fraction: 800 for ispao kinds aimed
								// at paoX/paoY, 1350 for others, fired at tanGongjiaodu - 180,
								// opposite the pull.
								tempid = gameBegin
										.addGameSprite(
												huoban3.kind,
												huoban3.pc_index,
												GameData.player_beibao[huoban3.pc_index][2],
												tanGongX,
												tanGongY,
												800 * GameConfig.speed
														* firejuli
														* GameBegin.Gamezoomy
														/ tanGongR,
												Library2
														.getAngle(
																tanGongX - paoX,
																tanGongY - paoY) - 180,
												true, false);
								switch (huoban3.kind) {
								case 1005:
									AudioUtil
											.PlaySound2(AudioDef.Sound_mushroom_ogg);
									GameBegin.i_playernum++;
									// Tutorial shots are not counted in i_playernum and are
									// flagged ismingzhong.
									if (Jiaoxue.instance()
											.isjiaoxue()) {
										GameBegin.i_playernum--;
										if (tempid > -1) {
											GameBegin.GameSprite[tempid].ismingzhong = true;
										}
									}
									break;
								}
							} else {
								switch (huoban3.kind) {
								case 1000:
									if (FQsound_num % 4 == 0) {
										AudioUtil
												.PlaySound2(AudioDef.Sound_tomato_ogg);
									} else {
										AudioUtil
												.PlaySound2(AudioDef.Sound_slingshot_ogg);
									}
									FQsound_num++;
									break;
								case 1001:
									AudioUtil
											.PlaySound2(AudioDef.Sound_onion_ogg);
									break;
								case 1002:
									AudioUtil
											.PlaySound2(AudioDef.Sound_potato_ogg);
									break;
								case 1003:
									AudioUtil
											.PlaySound2(AudioDef.Sound_pea_ogg);
									break;
								case 1004:
									AudioUtil
											.PlaySound2(AudioDef.Sound_carrot_ogg);
									break;
								case 1007:
									AudioUtil
											.PlaySound2(AudioDef.Sound_pepper_ogg);
									break;
								}

								// Kind 1009 fires five sprites at -20, -10, 0, +10 and +20
								// degrees, sized 0.7 plus 0.1 per quality level.
								if (huoban3.kind == 1009) {
									for (int i = 0; i < 5; i++) {
										tempid = gameBegin
												.addGameSprite(
														huoban3.kind,
														huoban3.pc_index,
														GameData.player_beibao[huoban3.pc_index][2],
														tanGongX,
														tanGongY,
														1350 * GameConfig.speed
																* firejuli
																* GameBegin.Gamezoomy
																/ tanGongR,
														tanGongjiaodu - 180
																- 20 + i * 10,
														false, isxuli);
										addtuowei(tempid, huoban3.pc_index);
										if (tempid > -1) {
											GameBegin.GameSprite[tempid].size = 0.7f
													+ GameData
															.getPlaypinzhi(huoban3.pc_index) * 0.1f;
											GameBegin.GameSprite[tempid].ismingzhong = true;
										}
									}
								} else {
									tempid = gameBegin
											.addGameSprite(
													huoban3.kind,
													huoban3.pc_index,
													GameData.player_beibao[huoban3.pc_index][2],
													tanGongX,
													tanGongY,
													1350 * GameConfig.speed
															* firejuli
															* GameBegin.Gamezoomy
															/ tanGongR,
													tanGongjiaodu - 180,
													false, isxuli);
									addtuowei(tempid, huoban3.pc_index);
									if (tempid > -1) {
										GameBegin.i_playernum++;
									}
								}
								// tempid can be -1 here if spawning failed, so the index into
								// GameSprite is guarded on this path.
								if (Jiaoxue.instance()
										.isjiaoxue()) {
									GameBegin.i_playernum--;
									if (tempid > -1) {
										GameBegin.GameSprite[tempid].ismingzhong = true;
									}
								}

								// Skill 7 may add shots when doSkill returns at least 0: xiaoguo 2
								// (forced for kind 1011) adds one at 30 degrees on the side chosen
								// by the angle; others up to 3 add two at ±30; above 3, four at
								// ±15 and ±30. Each extra sprite in the last two cases has half
								// attack power.
								int tempdengji = PlayerJineng.getSkill(
										huoban3.pc_index, 7);
								if (tempdengji > -1) {
									if (PlayerJineng.doSkill(huoban3.kind, 7,
											tempdengji) > -1) {
										if (tempid > -1) {
											GameBegin.GameSprite[tempid].ismingzhong = true;
										}
										int xiaoguo = PlayerJineng.getxiaoguo(
												7, tempdengji);
										if (huoban3.kind == 1011) {
											xiaoguo = 2;
										}
										if (xiaoguo == 2) {
											if (tanGongjiaodu - 180 > 90) {
												tempid = gameBegin
														.addGameSprite(
																huoban3.kind,
																huoban3.pc_index,
																GameData.player_beibao[huoban3.pc_index][2],
																tanGongX,
																tanGongY,
																1350
																		* GameConfig.speed
																		* firejuli
																		* GameBegin.Gamezoomy
																		/ tanGongR,
																tanGongjiaodu
																		- 180
																		- 30,
																false, isxuli);
											} else {
												tempid = gameBegin
														.addGameSprite(
																huoban3.kind,
																huoban3.pc_index,
																GameData.player_beibao[huoban3.pc_index][2],
																tanGongX,
																tanGongY,
																1350
																		* GameConfig.speed
																		* firejuli
																		* GameBegin.Gamezoomy
																		/ tanGongR,
																tanGongjiaodu
																		- 180
																		+ 30,
																false, isxuli);
											}
											addtuowei(tempid, huoban3.pc_index);
											if (tempid > -1) {
												GameBegin.GameSprite[tempid].ismingzhong = true;
											}
										} else if (xiaoguo <= 3) {
											tempid = gameBegin
													.addGameSprite(
															huoban3.kind,
															huoban3.pc_index,
															GameData.player_beibao[huoban3.pc_index][2],
															tanGongX,
															tanGongY,
															1350
																	* GameConfig.speed
																	* firejuli
																	* GameBegin.Gamezoomy
																	/ tanGongR,
															tanGongjiaodu
																	- 180 - 30,
															false, isxuli);
											addtuowei(tempid, huoban3.pc_index);
											if (tempid > -1) {
												GameBegin.GameSprite[tempid].shAttackPower = GameBegin.GameSprite[tempid].shAttackPower / 2;
												GameBegin.GameSprite[tempid].ismingzhong = true;
											}
											tempid = gameBegin
													.addGameSprite(
															huoban3.kind,
															huoban3.pc_index,
															GameData.player_beibao[huoban3.pc_index][2],
															tanGongX,
															tanGongY,
															1350
																	* GameConfig.speed
																	* firejuli
																	* GameBegin.Gamezoomy
																	/ tanGongR,
															tanGongjiaodu
																	- 180 + 30,
															false, isxuli);
											addtuowei(tempid, huoban3.pc_index);
											if (tempid > -1) {
												GameBegin.GameSprite[tempid].shAttackPower = GameBegin.GameSprite[tempid].shAttackPower / 2;
												GameBegin.GameSprite[tempid].ismingzhong = true;
											}
										} else if (xiaoguo > 3) {
											tempid = gameBegin
													.addGameSprite(
															huoban3.kind,
															huoban3.pc_index,
															GameData.player_beibao[huoban3.pc_index][2],
															tanGongX,
															tanGongY,
															1350
																	* GameConfig.speed
																	* firejuli
																	* GameBegin.Gamezoomy
																	/ tanGongR,
															tanGongjiaodu
																	- 180 - 15,
															false, isxuli);
											addtuowei(tempid, huoban3.pc_index);
											if (tempid > -1) {
												GameBegin.GameSprite[tempid].shAttackPower = GameBegin.GameSprite[tempid].shAttackPower / 2;
												GameBegin.GameSprite[tempid].ismingzhong = true;
											}
											tempid = gameBegin
													.addGameSprite(
															huoban3.kind,
															huoban3.pc_index,
															GameData.player_beibao[huoban3.pc_index][2],
															tanGongX,
															tanGongY,
															1350
																	* GameConfig.speed
																	* firejuli
																	* GameBegin.Gamezoomy
																	/ tanGongR,
															tanGongjiaodu
																	- 180 + 15,
															false, isxuli);
											addtuowei(tempid, huoban3.pc_index);
											if (tempid > -1) {
												GameBegin.GameSprite[tempid].shAttackPower = GameBegin.GameSprite[tempid].shAttackPower / 2;
												GameBegin.GameSprite[tempid].ismingzhong = true;
											}
											tempid = gameBegin
													.addGameSprite(
															huoban3.kind,
															huoban3.pc_index,
															GameData.player_beibao[huoban3.pc_index][2],
															tanGongX,
															tanGongY,
															1350
																	* GameConfig.speed
																	* firejuli
																	* GameBegin.Gamezoomy
																	/ tanGongR,
															tanGongjiaodu
																	- 180 - 30,
															false, isxuli);
											addtuowei(tempid, huoban3.pc_index);
											if (tempid > -1) {
												GameBegin.GameSprite[tempid].shAttackPower = GameBegin.GameSprite[tempid].shAttackPower / 2;
												GameBegin.GameSprite[tempid].ismingzhong = true;
											}
											tempid = gameBegin
													.addGameSprite(
															huoban3.kind,
															huoban3.pc_index,
															GameData.player_beibao[huoban3.pc_index][2],
															tanGongX,
															tanGongY,
															1350
																	* GameConfig.speed
																	* firejuli
																	* GameBegin.Gamezoomy
																	/ tanGongR,
															tanGongjiaodu
																	- 180 + 30,
															false, isxuli);
											addtuowei(tempid, huoban3.pc_index);
											if (tempid > -1) {
												GameBegin.GameSprite[tempid].shAttackPower = GameBegin.GameSprite[tempid].shAttackPower / 2;
												GameBegin.GameSprite[tempid].ismingzhong = true;
											}
										}
									}
								}
							}
						}
						// Runs even when huoban3 was already empty, as after a stream, so the
						// charge effect is cleared and state 4 still leads to a reload.
						if (xuliEffectId > -1) {
							GameBegin.GameEffect[xuliEffectId].pe.reset();
							GameBegin.GameEffect[xuliEffectId].kind = -1;
							xuliEffectId = -1;
						}
						huoban3.state = 0;
						isxuli = false;
						ispao = false;
					}
				}
			} else {
				tanGongX2 = tanGongX;
				tanGongY2 = tanGongY;
				huoban3.setXY(tanGongX2, tanGongY2);
			}
			break;
		}
		case 4: {
			tanGongIndex++;
			int temp = 0;
			// Row 0 has 6 entries, so state 4 lasts seven calls; each call halves the gap to 270,
			// e.g. 340 then 305 then 287.5.
			int templen = tan4[temp].length;
			if (tanGongIndex > templen) {
				tanGongIndex = 0;
				if (isfire) {
					tanGongState = 0;
				} else {
					tanGongState = 1;
				}
			} else {
				tanGongjiaodu = (270 + tanGongjiaodu) / 2;
				if (!isfire) {
					huoban3.jiaodu = tanGongjiaodu - 270;
				}
				tanGongY2 = tanGongY;
				if (tanGongIndex < tan4[temp].length) {
					tanGongY2 += (int) (tan4[temp][tanGongIndex - 1] * GameBegin.temp_zoom2);
				}
				huoban3.setXY(tanGongX2, tanGongY2);
			}
			break;
		}
		}
	}

	/**
	 * Attaches a trail effect to a spawned sprite by quality: 1, 2 and 3 use effect kinds 25, 26
	 * and 27, other values none; gensuiID makes the effect follow the sprite.
	 */
	public void addtuowei(int tempid, int pc_index) {
		int temppingzhi = GameData.getPlaypinzhi(pc_index);
		if (tempid > -1 && temppingzhi > 0) {
			int tempid2 = -1;
			switch (temppingzhi) {
			case 1:
				tempid2 = gameBegin.addGameEffect(25, tanGongX, tanGongY, 10,
						1);
				break;
			case 2:
				tempid2 = gameBegin.addGameEffect(26, tanGongX, tanGongY, 10,
						1);
				break;
			case 3:
				tempid2 = gameBegin.addGameEffect(27, tanGongX, tanGongY, 10,
						1);
				break;
			}
			if (tempid2 > -1) {
				GameBegin.GameEffect[tempid2].gensuiID = tempid;

			}
		}
	}

	/**
	 * Clamps the aimed point so the loaded sprite's half width stays on screen and y stays between
	 * jidiY - 10 * f_zoom + paoR and SH + 15 * f_zoom - paoR; e.g. SW 480 and half width 30 turn x
	 * -5 into 30. Ignored unless ispao.
	 */
	public void setPaoXY(float x, float y) {
		if (ispao) {
			paoX = x;
			paoY = y;
			if (paoX < SpriteLibrary.GetW(huoban3.kind, huoban3.spine,
					huoban3.size) / 2) {
				paoX = SpriteLibrary.GetW(huoban3.kind, huoban3.spine,
						huoban3.size) / 2;
			} else if (paoX > GameConfig.SW
					- SpriteLibrary.GetW(huoban3.kind, huoban3.spine,
							huoban3.size) / 2) {
				paoX = GameConfig.SW
						- SpriteLibrary.GetW(huoban3.kind, huoban3.spine,
								huoban3.size) / 2;
			}
			if (paoY < jidiY - GameConfig.f_zoom * 10 + paoR) {
				paoY = jidiY - GameConfig.f_zoom * 10 + paoR;
			} else if (paoY > GameConfig.SH + GameConfig.f_zoom * 15 - paoR) {
				paoY = GameConfig.SH + GameConfig.f_zoom * 15 - paoR;
			}
		}
	}

	/**
	 * Called each frame while dragging; handles fever auto fire, streams and charging.
	 */
	public void SpiteXuli(float time) {
		if (GameBegin.isFever) {
			// Fever fires a kind 1000 sprite at each tick 0.1, 0.3 and so on below chixu_timeMax
			// that this frame crosses (chixu_time < i <= chixu_time + time), 15 per 3 s cycle,
			// then wraps.
			for (float i = 0.1f; i < chixu_timeMax; i += 0.2f) {
				if (chixu_time < i && chixu_time + time >= i) {
					int tempid = gameBegin.addGameSprite(1000,
							huoban1[0].pc_index,
							GameData.player_beibao[huoban3.pc_index][2],
							tanGongX, tanGongY, 1350 * GameConfig.speed
									* GameBegin.Gamezoomy, tanGongjiaodu - 180,
							false, true);
					if(tempid>-1){
					    GameBegin.GameSprite[tempid].ismingzhong=true;
					}
					if(GameBegin.isFever){
					    GameBegin.Feverbegin=true;
					}
				}
			}
			chixu_time += time;
			if (chixu_time >= chixu_timeMax) {
				chixu_time = 0;
			}

		} else if (ischixu) {
			// At the stream's end a release is forced; setting huoban3.state to 0 makes state 3
			// skip the single shot but still clear the charge and reload.
			if (chixu_time >= chixu_timeMax) {
				isfire = true;
				tanGongState = 3;
				huoban3.state = 0;
			} else {
				float tempf1 = 0.39f;
				float tempf2 = 0.4f;

				if (huoban3.kind == 1003) { // 豌豆
					tempf1 = 0.29f;
					tempf2 = 0.3f;
				}

				// Ticks fall at 0.39 s then every 0.4 s, or 0.29 s then every 0.3 s for kind 1003;
				// with a 3 s stream that is 7 or 10 shots.
				for (float i = tempf1; i < chixu_timeMax; i += tempf2) {
					if (chixu_time < i && chixu_time + time >= i) {
						gameBegin.addGameSprite(huoban3.kind,
								huoban3.pc_index,
								GameData.player_beibao[huoban3.pc_index][2],
								tanGongX, tanGongY, 1350 * GameConfig.speed
								* GameBegin.Gamezoomy, tanGongjiaodu - 180,
								false, isxuli);
					}
				}
			}
			chixu_time += time;
		}
		// Charging needs a pull within 45 scaled units of tanGongR. The sound plays on crossing
		// 0.5 s, so a 0.1 s charge is silent. Effect 46 shows while charging and is replaced by
		// effect 47 when full. Easing off removes the effect but keeps xuliMUN until state 3
		// resets it.
		if (!isxuli && !ispao) {
			int tempjuli = (int) Math.min(tanGongR,
					Library2.sqrtValue(tanGongX, tanGongY, tanGongX2, tanGongY2));
			if (tempjuli >= tanGongR - 45 * GameBegin.temp_zoom2) {
				if (xuliMUN < xuliMax) {
					if (xuliMUN < 0.5f && xuliMUN + time >= 0.5f) {
						AudioUtil.PlaySound2(AudioDef.Sound_charge_ogg);
					}
					xuliMUN += time;
					if (xuliMUN >= xuliMax) {
						isxuli = true;
						xuliMUN = 0;
						gameBegin.addGameEffect(47, tanGongX2, tanGongY2, -1,
								1.5f);
						if (xuliEffectId > -1) {
							GameBegin.GameEffect[xuliEffectId].pe.reset();
							GameBegin.GameEffect[xuliEffectId].kind = -1;

							xuliEffectId = -1;
						}
					} else if (xuliEffectId <= -1) {
						xuliEffectId = gameBegin.addGameEffect(46, tanGongX2,
								tanGongY2, 20, 1);
					}
				}
			} else if (xuliEffectId > -1) {
				GameBegin.GameEffect[xuliEffectId].pe.reset();
				GameBegin.GameEffect[xuliEffectId].kind = -1;

				xuliEffectId = -1;
			}
		}
	}
}
