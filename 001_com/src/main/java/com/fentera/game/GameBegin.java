/*
 * Runs one level as a module. loadAssetManager queues the scene, atlases, sounds and every
 * skeleton the level can show. initialize resets the many static counters and refills fixed-size
 * pools. Each run advances time, fever, waves, the Gamejidi and Gamefangyuta objects, the sprites,
 * effects and GameBaoQian, and ends with checkEnd. State is shared through public statics (pools,
 * counters, atlas regions) that Sprite, Effect and the UI modules read and write, so all battles
 * share one set of them. Pool objects are never created or freed during play: a slot is free while
 * its kind is below zero, and addGameSprite and addGameEffect take the first free slot. Pauses and
 * results are shown by queueing overlay modules with GameManager.forbidModule.
 */
package com.fentera.game;

import com.badlogic.gdx.Input;
import java.util.ArrayList;
import java.util.HashSet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.enemy.Enemy;
import com.fentera.game.enemy.Player;
import com.fentera.game.enemy.PlayerJineng;
import com.fentera.game.scenedata.Actor;
import com.fentera.game.scenedata.ActorData;
import com.fentera.game.scenedata.Background;
import com.fentera.game.scenedata.BlockActor;
import com.fentera.game.scenedata.LevelData;
import com.fentera.game.scenedata.MonsterActor;
import com.fentera.game.scenedata.MonsterData;
import com.fentera.game.scenedata.SceneData;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.OtherImageDef;
import com.fentera.resource.SpineDef;
import com.fentera.ui.GameData;
import com.fentera.ui.Jiaoxue;
import com.fentera.ui.UI_GAMEBUY;
import com.fentera.ui.UI_Game_levelSuccess;
import com.fentera.ui.UI_Pause;
import com.fentera.ui.UI_fever;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;

/**
 * 战斗：打一关。关卡由 GameData.guanka / guanka2 定，场景数据见 getSceneId
 * （背景、障碍、按波次的怪物）。精灵池 GameSprite 的 0-99 放我方打出的蔬菜和道具，100-299 放敌人、
 * 敌人的子弹和机关；特效池 GameEffect、爆钱池 gameBaoQian 也在这里。每帧跑各精灵的
 * updataSprite/Move/Attack/jineng、特效、基地、箭塔，最后按层画出来。
 */
public class GameBegin extends com.fentera.GameEngine.Module {
	public static final int PLAYER_MAX = 100;// 我方精灵 0-99
	/**
	 * Total pool size; the enemy side runs from PLAYER_MAX up to this, so it has 200 slots.
	 */
	public static final int SPRITE_MAX = 300;// 敌方精灵 100-299
	/**
	 * With this many effects alive, addGameEffect returns -1 and the new effect is dropped.
	 */
	public static final int EFFECT_MAX = 200;
	public static final int BAOQIAN_MAX = 10;
	public static final int FEVER_COMBO = 20;// 连击数攒满进入fever
	public static final float GAME_TIME = 180;// 场景没定关卡时间（秒）时用它，剩余时间决定时间星

	/**
	 * Rebuilt by initialize; slots below PLAYER_MAX hold Player objects and the rest hold Enemy
	 * objects, so a slot's index alone tells which side it is on.
	 */
	public static Sprite[] GameSprite;
	public static Effect[] GameEffect;
	public static GameBaoQian[] gameBaoQian;
	/** 本帧活着的精灵序号，按 y 从上到下排好，画和碰撞都按它走 */
	public static int[] spriteIndex = new int[SPRITE_MAX];
	/**
	 * Only the first sprite_num entries of spriteIndex are valid; runSprite rebuilds them every
	 * frame.
	 */
	public static int sprite_num = 0;

	/**
	 * Copies of the GameConfig scale factors, taken at construction and again in initialize;
	 * sprite and button positions are scaled with them.
	 */
	public static float temp_zoom2 = 1, temp_zoom2x = 1, temp_zoom2y = 1;
	public static float Gamezoomy = 1;

	public static boolean istianti = false;// 天梯
	public static int game_type = 1;// 关卡类型，同世界地图图标 1普通 2限时 3防守 4BOSS 5剧情 6无尽
	public static boolean isHard = false;
	/**
	 * Once true, run, checkEnd and onTouchEvent do nothing more for the rest of the level.
	 */
	public static boolean GameEnd = false;

	public static int i_wave = 0;// 当前波数，从1开始
	public static int i_playernum = 0;// 射出数
	public static int i_miss = 0;// 落空数
	public static int defen = 0;// 得分
	public static int jinbi = 0;// 本关得到的金币
	public static int baoshi = 0;// 本关得到的宝石
	public static int fuhuo = 0;// 复活次数
	public static int icoke = 0;// 帧计数
	public static int Combo_num = 0;

	public static boolean isFever = false;
	public static boolean Feverbegin = false;// fever中已经开始发射
	public static float Fever_time = 0;// >0 时fever计时，到 Fever_time_max 结束
	public static float Fever_time_max = 10;
	public static float Fever_nomiss = 0;// fever刚结束时不算落空

	public static int Enemy_num = 0;// 场上活着的敌人
	public static int Enemy_zhaohuan_num = 0;// 其中召唤出来的
	public static int Effect_jibi_num = 0;// 还没收进的掉落
	public static int daojutishi_num = 0;

	/**
	 * Seconds left before each item can be used again, indexed by item 0-3, which is also the kind
	 * of that item's button.
	 */
	public static float[] daojuCD = new float[4];
	public static float[] daojuCD_max = new float[] { 10, 10, 10, 10 };
	public static int Item02_num = 0;// 场上的武装龙、宠物
	public static float Item03_time = 0;// 冰冻全场
	public static float jufeng = 0;// 飓风

	/**
	 * Example: skill_addjinbi 150 gives checkEnd a bonus of jinbi*150/1000; skill_addap 150 turns
	 * an attack of 200 into 200*1150/1000 = 230.
	 */
	public static int skill_addjinbi = 0;// 千分比
	public static int skill_addap = 0;// 千分比

	/**
	 * System time in milliseconds at the previous frame, 0 before the first one; the pet button's
	 * cooldown is also measured against it.
	 */
	public static long system_time = 0;
	/**
	 * Seconds of level time left, clamped at 0.
	 */
	public static float game_time = 0;

	public static TextureAtlas.AtlasRegion ar_cd, ar_cd2;
	public static TextureAtlas.AtlasRegion[] ar_moneyicon;
	public static TextureAtlas.AtlasRegion ar_moneydiamond_01;
	public static TextureAtlas.AtlasRegion ar_Number01, ar_Number02, ar_Number03, ar_combonum;
	/** 战斗里会掉的东西（同 GameData.GameAddItem）和它们的图标 ar_item：道具 0-3、铜种子、蔬菜碎片 10-21、材料 40-45、宠物食物 47 */
	public static TextureAtlas.AtlasRegion[] ar_item;
	/**
	 * Parallel to ITEM_ICONS: ar_item[i] is the icon of item id ar_item_id[i]; for example, index
	 * 5 is item 10.
	 */
	public static int[] ar_item_id = new int[] { 0, 1, 2, 3, 4, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
			21, 40, 41, 42, 43, 44, 45, 47 };
	static final String[] ITEM_ICONS = { CocoUIDef.Interface_prop_01_png, CocoUIDef.Interface_prop_02_png,
			CocoUIDef.Interface_prop_03_png, CocoUIDef.Interface_prop_04_png, CocoUIDef.sell_seed_01_png,
			CocoUIDef.sell_piece01_png, CocoUIDef.sell_piece02_png, CocoUIDef.sell_piece03_png,
			CocoUIDef.sell_piece04_png, CocoUIDef.sell_piece05_png, CocoUIDef.sell_piece06_png,
			CocoUIDef.sell_piece07_png, CocoUIDef.sell_piece08_png, CocoUIDef.sell_piece09_png,
			CocoUIDef.sell_piece10_png, CocoUIDef.sell_piece11_png, CocoUIDef.sell_piece12_png,
			CocoUIDef.sell_material_branch_png, CocoUIDef.sell_material_hemp_png,
			CocoUIDef.sell_material_chips_png, CocoUIDef.sell_material_stones_png,
			CocoUIDef.sell_material_iron_png, CocoUIDef.sell_material_spar_png, OtherImageDef.GameBg_pet_png };
	public static TextureAtlas.AtlasRegion ar_item_bg;
	public static TextureAtlas.AtlasRegion[] ar_PC_un_10, ar_PC_un_11, ar_PC_un_12;
	public static TextureAtlas.AtlasRegion ar_SL_YiL_00;
	public static TextureAtlas.AtlasRegion ar_shadow;
	public static TextureAtlas.AtlasRegion ar_pet, ar_pet2;

	/** 战斗里各精灵放的音效 */
	static final String[] SOUNDS = new String[] { AudioDef.Sound_npcattack_ogg,
			AudioDef.Sound_npchurt_ogg, AudioDef.Sound_npcdie_ogg,
			AudioDef.Sound_farshot_ogg, AudioDef.Sound_laugh_ogg,
			AudioDef.Sound_explosion_ogg, AudioDef.Sound_broken_ogg,
			AudioDef.Sound_jingangskill1_ogg, AudioDef.Sound_jingangskill2_ogg,
			AudioDef.Sound_jingangskill3_ogg, AudioDef.Sound_jushouskill1_ogg,
			AudioDef.Sound_jushouskill2_ogg, AudioDef.Sound_jushouskill3_ogg,
			AudioDef.Sound_huayuanskill3_ogg, AudioDef.Sound_baibianchange_ogg,
			AudioDef.Sound_baibianskill1_ogg, AudioDef.Sound_baibianskill3_ogg,
			AudioDef.Sound_aperture_ogg, AudioDef.Sound_flute_ogg,
			AudioDef.Sound_mushroom_ogg, AudioDef.Sound_tomato_ogg,
			AudioDef.Sound_slingshot_ogg, AudioDef.Sound_onion_ogg,
			AudioDef.Sound_potato_ogg, AudioDef.Sound_pea_ogg,
			AudioDef.Sound_carrot_ogg, AudioDef.Sound_pepper_ogg,
			AudioDef.Sound_press_ogg, AudioDef.Sound_howl_ogg,
			AudioDef.Sound_superman_ogg, AudioDef.Sound_charge_ogg,
			AudioDef.Sound_citywall_ogg, AudioDef.Sound_lightning_ogg,
			AudioDef.Sound_coinsdown_ogg, AudioDef.Sound_drop_ogg,
			AudioDef.Sound_coinspick_ogg, AudioDef.Sound_reply_ogg,
			AudioDef.Sound_fever_ogg, AudioDef.Sound_click_ogg,
			AudioDef.Sound_gamebegin_ogg, AudioDef.Sound_ice_ogg,
			AudioDef.Sound_vertigos_ogg };

	/**
	 * The scene of getSceneId, loaded in loadAssetManager; its block data is released together
	 * with the module.
	 */
	SceneData sceneData;
	Background background;
	ArrayList<Actor> blockList;
	/**
	 * Monsters grouped by wave at index wave-1; wavespawned marks, position for position, the ones
	 * already put on the field.
	 */
	ArrayList<MonsterActor>[] waves;
	boolean[][] wavespawned;
	int waveIndex;
	float waveTime;// 本波开始后的毫秒
	/**
	 * True once the last wave is cleared (never in endless mode), or from the start when the scene
	 * has no waves.
	 */
	boolean wavesOver;

	Gamejidi gamejidi;
	Gamefangyuta gamefangyuta;
	Gamebutton[] gamebutton;
	/**
	 * The button the current touch went down on; only this button can fire on release.
	 */
	Gamebutton anxiaButton;
	boolean jiaoxueTap;// 教学等点一下的那步点过了
	/**
	 * Skeleton files loaded for this battle; the set keeps a file from being loaded twice and
	 * lists what release unloads.
	 */
	HashSet<String> spineJsons = new HashSet<String>();

	public GameBegin() {
		temp_zoom2 = GameConfig.f_zoom;
		temp_zoom2x = GameConfig.f_zoomx;
		temp_zoom2y = GameConfig.f_zoomy;
		Gamezoomy = GameConfig.f_zoomy;
	}

	/**
	 * 本关的场景号，同扫荡：每个世界40关，特殊关（guanka2 过千，天梯 1002）直接是 guanka2+1。
	 */
	static int getSceneId() {
		// Example: guanka 2 and guanka2 5 give 2*40+5+1 = 86; guanka2 1002 gives 1003 whatever
		// guanka is.
		return (GameData.guanka2 > 1000) ? (GameData.guanka2 + 1) : (GameData.guanka * 40 + GameData.guanka2 + 1);
	}

	@Override
	public void loadAssetManager() {
		// 天梯用选好的三个英雄（背包 30-32 号）
		if (istianti) {
			// The player's own line-up is kept in player_own, and release puts it back.
			GameData.player_own = GameData.player;
			GameData.player = new int[] { 30, 31, 32 };
		}
		sceneData = SceneData.getSceneData(getSceneId());
		background = new Background(sceneData, GameConfig.f_zoom);
		background.loadAssetManager();
		sceneData.loadAssetManager(SceneData.TYPE_BLOCK);

		ResourceManager.addTextureAtlas(OtherImageDef.GameBgTexture_atlas);
		ResourceManager.addTextureAtlas(OtherImageDef.GameBg02Texture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_InterfaceTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_sellTexture_atlas);
		for (int i = 0; i < Effect.EFFECT_Max; i++) {
			Effect.loadAssetManager(i);
		}
		for (int i = 0; i < SOUNDS.length; i++) {
			ResourceManager.addSound(SOUNDS[i]);
		}
		SpineData.load(SpineDef.spine_htp_json);// 教学动画

		// 本关会出场的精灵的动画：场景里的怪、我方蔬菜及其技能、道具、宠物、箭塔
		ArrayList<Actor> monsters = sceneData
				.getAllActorListByType(SceneData.TYPE_MONSTER);
		for (int i = 0; i < monsters.size(); i++) {
			loadSpine(((MonsterActor) monsters.get(i)).getActorData()
					.getMonsterType(), -1);
		}
		// A negative entry in GameData.player is an empty slot; column 1 of the player_beibao row
		// gives the sprite kind of the entry.
		for (int i = 0; i < GameData.player.length; i++) {
			if (GameData.player[i] >= 0) {
				int kind = GameData.player_beibao[GameData.player[i]][1];
				loadSpine(kind, GameData.player[i]);
				// Player_BC and Player_RS also need the skeleton of a second kind; the same pc
				// index is passed so that its quality matches.
				if (kind == SpriteLibrary.Player_BC) {
					loadSpine(SpriteLibrary.Player_BC2, GameData.player[i]);
				} else if (kind == SpriteLibrary.Player_RS) {
					loadSpine(SpriteLibrary.Player_RS2, GameData.player[i]);
				}
			}
		}
		loadSpine(SpriteLibrary.Player_WZL, -1);
		loadSpine(SpriteLibrary.Player_CRFF, -1);
		loadSpine(SpriteLibrary.Player_chongwu, -1);
		// Tower skeletons are loaded only when getfangyutaLevel1 is positive; release tests the
		// same value before unloading the shared tower file.
		if (GameData.getfangyutaLevel1() > 0) {
			SpineData.load(SpineDef.spine_NPC_Towers_json);
			for (int kind = SpriteLibrary.Player_fangyuta1; kind <= SpriteLibrary.Player_fangyuta6; kind++) {
				loadSpine(kind, -1);
			}
		}
	}

	/**
	 * 精灵的动画没加载过就加载；pc_index 定蔬菜的品质。
	 */
	void loadSpine(int kind, int pc_index) {
		String json = SpriteLibrary.GetSpriteJson(kind, GameData.getPlaypinzhi(pc_index));
		// A kind whose file name is empty is skipped; HashSet.add returns false for a file already
		// in the set, so each file is loaded once per battle.
		if (!json.equals("") && spineJsons.add(json)) {
			SpineData.load(json);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean initialize() {
		temp_zoom2 = GameConfig.f_zoom;
		temp_zoom2x = GameConfig.f_zoomx;
		temp_zoom2y = GameConfig.f_zoomy;
		Gamezoomy = GameConfig.f_zoomy;
		if (istianti) {
			game_type = SceneData.SCENCE_ICONTYPE_UNLIMIT;
			isHard = false;
			// Counted when the battle starts, not when it is won.
			GameData.setrenwu(3, GameData.getrenwu(3) + 1, false);// 每日任务：打天梯
		} else {
			game_type = GameData.guanka_type;
			isHard = GameData.isHardModel;
			GameData.useHardTry();
		}
		GameEnd = false;
		// 进这一关前切到后台的不算，暂停只对正在打的那一关
		GameManager.ispause = false;
		i_wave = 1;
		i_playernum = 0;
		i_miss = 0;
		defen = 0;
		jinbi = 0;
		baoshi = 0;
		fuhuo = 0;
		icoke = 0;
		Combo_num = 0;
		isFever = false;
		Feverbegin = false;
		Fever_time = 0;
		Fever_time_max = 10;
		Fever_nomiss = 0;
		Enemy_num = 0;
		Enemy_zhaohuan_num = 0;
		Effect_jibi_num = 0;
		daojutishi_num = 0;
		// A new array, so cooldowns left over from a previous battle are gone.
		daojuCD = new float[4];
		Item02_num = 0;
		Item03_time = 0;
		jufeng = 0;
		system_time = 0;
		// 关卡时间取自场景定义，没有就用 GAME_TIME
		game_time = GAME_TIME;
		// Each link is checked, so a scene without level data keeps GAME_TIME; a time of 0 or less
		// keeps it too.
		if (SceneData.actorData.get(SceneData.TYPE_LEVELDATA) != null
				&& SceneData.actorData.get(SceneData.TYPE_LEVELDATA).get(getSceneId()) != null
				&& ((LevelData) SceneData.getActorData(SceneData.TYPE_LEVELDATA, getSceneId())).getTime() > 0) {
			game_time = ((LevelData) SceneData.getActorData(SceneData.TYPE_LEVELDATA, getSceneId())).getTime();
		}
		for (int i = 0; i < GameData.GameAddItem.length; i++) {
			GameData.GameAddItem[i][1] = 0;
		}

		// 被动技能：金币加成、攻击加成
		skill_addjinbi = 0;
		skill_addap = 0;
		for (int i = 0; i < GameData.player.length; i++) {
			int pc = GameData.player[i];
			if (pc < 0) {
				continue;
			}
			for (int slot = 0; slot < 3; slot++) {
				// Each entry stores three skills as {skill, level} pairs in columns 5-6, 7-8 and
				// 9-10; for example, slot 2 reads columns 9 and 10.
				int skill = GameData.player_beibao[pc][slot * 2 + 5];
				// Only these two skills act once at the start; the skills from SKILL08 up are
				// rolled on each hit in EmenyShouShang.
				if (skill == PlayerJineng.SKILL01 || skill == PlayerJineng.SKILL05) {
					PlayerJineng.doSkill(GameData.player_beibao[pc][1], skill,
							GameData.player_beibao[pc][slot * 2 + 6]);
				}
			}
		}

		GameSprite = new Sprite[SPRITE_MAX];
		for (int i = 0; i < GameSprite.length; i++) {
			// The pools are made anew for every battle, so nothing from the previous battle is
			// still alive.
			GameSprite[i] = i < PLAYER_MAX ? new Player(this) : new Enemy(this);
		}
		GameEffect = new Effect[EFFECT_MAX];
		for (int i = 0; i < GameEffect.length; i++) {
			GameEffect[i] = new Effect(this);
		}
		gameBaoQian = new GameBaoQian[BAOQIAN_MAX];
		for (int i = 0; i < gameBaoQian.length; i++) {
			gameBaoQian[i] = new GameBaoQian(this);
		}
		sprite_num = 0;

		ar_cd = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_cd_png);
		ar_cd2 = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_cd2_png);
		ar_moneyicon = new TextureAtlas.AtlasRegion[] {
				ResourceManager.getAtlasRegion(OtherImageDef.GameBg_moneyicon_0_png),
				ResourceManager.getAtlasRegion(OtherImageDef.GameBg_moneyicon_1_png),
				ResourceManager.getAtlasRegion(OtherImageDef.GameBg_moneyicon_2_png),
				ResourceManager.getAtlasRegion(OtherImageDef.GameBg_moneyicon_3_png) };
		ar_moneydiamond_01 = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_moneydiamond_01_png);
		ar_Number01 = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_Number01_png);
		ar_Number02 = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_Number02_png);
		ar_Number03 = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_Number03_png);
		ar_combonum = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_combonum_png);
		ar_item = new TextureAtlas.AtlasRegion[ITEM_ICONS.length];
		for (int i = 0; i < ar_item.length; i++) {
			ar_item[i] = ResourceManager.getAtlasRegion(ITEM_ICONS[i]);
		}
		ar_item_bg = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_item_bg_png);
		ar_SL_YiL_00 = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_SL_YiL_00_png);
		ar_shadow = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_shadow_png);
		ar_pet = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_pet_png);
		ar_pet2 = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_pet2_png);
		ar_PC_un_10 = new TextureAtlas.AtlasRegion[4];
		ar_PC_un_11 = new TextureAtlas.AtlasRegion[4];
		ar_PC_un_12 = new TextureAtlas.AtlasRegion[4];
		for (int i = 0; i < 4; i++) {
			// The four frames are found by swapping the _0.png suffix; for example, i = 2 turns
			// ..._0.png into ..._2.png.
			ar_PC_un_10[i] = ResourceManager.getAtlasRegion(OtherImageDef.PC_un_10_PC_un_10_0_png.replace("_0.png", "_" + i + ".png"));
			ar_PC_un_11[i] = ResourceManager.getAtlasRegion(OtherImageDef.PC_un_11_PC_un_11_0_png.replace("_0.png", "_" + i + ".png"));
			ar_PC_un_12[i] = ResourceManager.getAtlasRegion(OtherImageDef.PC_Un_12_PC_Un_12_0_png.replace("_0.png", "_" + i + ".png"));
		}

		background.initialize();
		blockList = sceneData.getAllActorListByType(SceneData.TYPE_BLOCK);

		// 按波次分好怪物
		int maxWave = sceneData.getMaxWave();
		ArrayList<Actor> monsters = sceneData
				.getAllActorListByType(SceneData.TYPE_MONSTER);
		// Java cannot create a generic array, so a raw one is made, hence the unchecked
		// suppression on this method.
		waves = new ArrayList[maxWave];
		wavespawned = new boolean[maxWave][];
		for (int i = 0; i < maxWave; i++) {
			waves[i] = new ArrayList<MonsterActor>();
		}
		for (int i = 0; i < monsters.size(); i++) {
			MonsterActor actor = (MonsterActor) monsters.get(i);
			// A monster whose wave lies outside 1..maxWave is never spawned.
			if (actor.getWave() >= 1 && actor.getWave() <= maxWave) {
				waves[actor.getWave() - 1].add(actor);
			}
		}
		for (int i = 0; i < maxWave; i++) {
			wavespawned[i] = new boolean[waves[i].size()];
		}
		waveIndex = 0;
		waveTime = 0;
		// A scene without waves starts as over, so it ends as soon as checkEnd's other conditions
		// hold.
		wavesOver = maxWave == 0;

		gamejidi = new Gamejidi(this);
		gamefangyuta = new Gamefangyuta(this);

		TextureAtlas.AtlasRegion ar_button = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_button_png);
		TextureAtlas.AtlasRegion ar_menu = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_menu_png);
		// The item buttons stack up the right edge from buttonY in steps of 70 scaled units, the
		// menu button sits in the top right corner and the pet button sits at the left.
		float buttonY = Gamejidi.jidiY - 200 * temp_zoom2;
		gamebutton = new Gamebutton[] {
				new Gamebutton(ar_button, Gamebutton.button00, GameConfig.SW - 50 * temp_zoom2, buttonY + 210 * temp_zoom2),
				new Gamebutton(ar_button, Gamebutton.button01, GameConfig.SW - 50 * temp_zoom2, buttonY + 140 * temp_zoom2),
				new Gamebutton(ar_button, Gamebutton.button02, GameConfig.SW - 50 * temp_zoom2, buttonY + 70 * temp_zoom2),
				new Gamebutton(ar_button, Gamebutton.button03, GameConfig.SW - 50 * temp_zoom2, buttonY),
				new Gamebutton(ar_menu, Gamebutton.button10, GameConfig.SW - 40 * temp_zoom2, GameConfig.SH - 40 * temp_zoom2),
				new Gamebutton(ar_pet, Gamebutton.button11, 50 * temp_zoom2, buttonY) };
		// 没有宠物就不显示宠物键
		gamebutton[5].isshow = GameData.chongwu_level > 0 && !istianti;

		// 教学（一次只进行一个）：第一场战斗教怎么玩，装好第二个蔬菜（教学5）后的战斗教换它上弹弓，
		// 第4关起教弹弓
		if (!istianti) {
			jiaoxueBegin(2);
			if (GameData.player[1] >= 0 && Jiaoxue.instance().isbegin(5)) {
				jiaoxueBegin(6);
			}
			if (GameData.guanka > 0 || GameData.guanka2 >= 3) {
				jiaoxueBegin(7);
			}
		}

		AudioUtil.PlayMusic(AudioDef.Music_background_ogg, true);
		AudioUtil.PlaySound(AudioDef.Sound_gamebegin_ogg);
		return false;
	}

	/**
	 * 战斗里的教学每一步等什么结束：t 点一下（点哪都行），s 弹弓射出一发（手指着弹弓），p 点第一个候补蔬菜
	 * 把它换上弹弓（手指着它），w 教学怪（51）走到的位置，由 Enemy 推进。
	 */
	static String jiaoxueSteps(int id) {
		// Each character is one step, indexed by Jiaoxue.jiaoxue_index; for tutorial 6, step 0
		// waits for 'p', step 1 for 's', and steps 2 and 3 for taps.
		switch (id) {
		case 2:
			return "tttsttst";
		case 6:
			return "pstt";
		case 7:
			return "ttstts";
		case 14:
			return "wwwt";
		}
		return null;
	}

	/** 进行中的战斗教学这一步等的，不是战斗的教学为0 */
	static char jiaoxueStep() {
		Jiaoxue jiaoxue = Jiaoxue.instance();
		String steps = jiaoxueSteps(jiaoxue.jiaoxueID);
		// Returns the char 0 for any tutorial id without a step string, which callers read as no
		// battle tutorial running.
		return steps == null ? 0 : steps.charAt(jiaoxue.jiaoxue_index);
	}

	/** 教学 id 第 index 步手指的位置，没有为 null */
	static int[] jiaoxueHand(int id, int index) {
		String steps = jiaoxueSteps(id);
		// Only 's' and 'p' steps have a hand position; taps, 'w' steps and an index past the end
		// (the step after the last) give null.
		if (index < steps.length() && steps.charAt(index) == 's') {
			return new int[] { Gamejidi.tanGongX, Gamejidi.tanGongY };
		} else if (index < steps.length() && steps.charAt(index) == 'p') {
			return new int[] { (int) Gamejidi.huoban2[0].x, (int) Gamejidi.huoban2[0].y };
		}
		return null;
	}

	static void jiaoxueBegin(int id) {
		// Begins at step 0, so the hand for the first step shows at once.
		Jiaoxue.instance().begin(id, jiaoxueHand(id, 0), null);
	}

	/** 这一步等的是 done 就进下一步，返回进了没有（教学动画没播完一遍不进） */
	static boolean jiaoxueNext(char done) {
		Jiaoxue jiaoxue = Jiaoxue.instance();
		// Advances only when the waiting step matches done and Jiaoxue.next accepts it; the hand
		// position for the following step is passed along.
		return jiaoxueStep() == done && jiaoxue.next(jiaoxue.jiaoxueID, jiaoxue.jiaoxue_index,
				jiaoxueHand(jiaoxue.jiaoxueID, jiaoxue.jiaoxue_index + 1), null);
	}

	@Override
	public void run() {
		// 帧时间（秒），最多按0.1算，第一帧为0
		float time = 0;
		long now = System.currentTimeMillis();
		// Example: frames 16 ms apart give 0.016 s; a 2 s gap is cut to 0.1 s, so timers and
		// movement never jump further than that in one frame.
		if (system_time > 0) {
			time = (now - system_time) / 1000f;
			if (time > 0.1f) {
				time = 0.1f;
			}
		}
		system_time = now;
		// The frame time is still recorded after the end, so nothing below runs once GameEnd is
		// set.
		if (GameEnd) {
			return;
		}
		// 切到后台回来时暂停
		if (GameManager.ispause && !UI_Pause.isPause) {
			// No pause screen is queued while UI_Pause.isPause is true, and the rest of this frame
			// is skipped.
			GameManager.forbidModule(new UI_Pause());
			return;
		}
		icoke++;
		// 点过了就进下一步；教学动画那步等它播完一遍（它播完的那帧之后才算）
		if (jiaoxueTap) {
			// Stays set until the tap step is accepted, so it is tried again every frame until
			// Jiaoxue.next lets it through; it is cleared once the step is no longer a tap.
			jiaoxueTap = jiaoxueStep() == 't' && !jiaoxueNext('t');
		}
		AudioUtil.updataSound();
		background.update(0, 0);
		for (int i = 0; i < blockList.size(); i++) {
			BlockActor block = (BlockActor) blockList.get(i);
			// Block positions are in design coordinates and are scaled to the screen every frame.
			block.getSpine().update(block.getX() * GameConfig.f_zoomx,
					block.getY() * GameConfig.f_zoomy, 1, 1, 0, false, false, null);
		}

		if (!Jiaoxue.instance().isjiaoxue() && Gamejidi.siwangshijian == 0) {
			game_time -= time;
			// Clamped so that getTimeText and the time star never see a negative time.
			if (game_time < 0) {
				game_time = 0;
			}
		}
		// Timers run before waves and sprites, so a freeze or cooldown that ends this frame is
		// already over when sprites move.
		runFever(time);
		for (int i = 0; i < daojuCD.length; i++) {
			if (daojuCD[i] > 0) {
				daojuCD[i] -= time;
				if (daojuCD[i] < 0) {
					daojuCD[i] = 0;
				}
			}
		}
		if (jufeng > 0) {
			jufeng -= time;
		}
		if (Item03_time > 0) {
			Item03_time -= time;
			// The thaw effect is added once, on the frame the time first reaches zero.
			if (Item03_time <= 0) {
				Item03_time = 0;
				addGameEffect(Effect.EFFECT_PC_un_02_2, GameConfig.SW / 2, GameConfig.SH / 2, 0, 2);
			}
		}

		runWave(time);
		// The state is read before and after gamejidi.run, so the change from 3 to 4 with isfire
		// is caught in the frame it happens and advances an 's' step.
		int tanGongState = Gamejidi.tanGongState;
		gamejidi.run(time);
		if (tanGongState == 3 && Gamejidi.tanGongState == 4 && Gamejidi.isfire) {
			jiaoxueNext('s');
		}
		runSprite(time);
		for (int i = 0; i < GameEffect.length; i++) {
			if (GameEffect[i].kind > -1) {
				GameEffect[i].updataEffect(time);
			}
		}
		for (int i = 0; i < gameBaoQian.length; i++) {
			gameBaoQian[i].run(time);
		}
		gamefangyuta.run(time);

		// 城墙血少时提示用道具（补血）
		if (daojutishi_num == 0 && Gamejidi.jidiHP > 0
				&& Gamejidi.jidiHP <= Gamejidi.jidiHP_max / 3
				&& GameData.getItemNum(Gamebutton.button01) > 0) {
			// daojutishi_num grows only when the hint effect got a pool slot, so the hint appears
			// at most once per battle but is tried again while the pool is full.
			if (addGameEffect(Effect.EFFECT_SL_Button_00, gamebutton[1].x, gamebutton[1].y, 10000, 1) > -1) {
				daojutishi_num++;
			}
		}
		// Last, so the result sees this frame's counts from runSprite.
		checkEnd();
	}

	/**
	 * 连击攒满进入fever；Fever_time>0 时计时，到 Fever_time_max 结束，结束时问要不要花宝石续时
	 * （UI_fever 续时也是把 Fever_time 设成大于0）。
	 */
	void runFever(float time) {
		if (Fever_nomiss > 0) {
			Fever_nomiss -= time;
		}
		// Example: the 20th combo hit sets Fever_time to 0.1, which starts fever below in the same
		// call; Combo_num starts again from 0.
		if (!isFever && Fever_time <= 0 && Combo_num >= FEVER_COMBO) {
			Combo_num = 0;
			Fever_time_max = 10;
			Fever_time = 0.1f;
		}
		if (Fever_time > 0) {
			// Entry happens once, on the first frame Fever_time is positive, whichever code made
			// it positive.
			if (!isFever) {
				isFever = true;
				Feverbegin = false;
				AudioUtil.PlaySound(AudioDef.Sound_fever_ogg);
				AudioUtil.PlayMusic(AudioDef.Music_fevermode_ogg, true);
				addGameEffect(Effect.EFFECT_SL_Fever_00, GameConfig.SW / 2, GameConfig.SH / 2, 10000, 1);
				addGameEffect(Effect.EFFECT_SL_Fever_01, GameConfig.SW / 2, Gamejidi.jidiY, 10000, 1);
				addGameEffect(Effect.EFFECT_SL_Fever_02, 0, GameConfig.SH / 2, 10000, 1);
				addGameEffect(Effect.EFFECT_SL_Fever_03, GameConfig.SW, GameConfig.SH / 2, 10000, 1);
			}
			// 开始发射后才计时
			if (Feverbegin) {
				Fever_time += time;
			}
			// Starting from 0.1, fever lasts about 9.9 s of counted frame time with the default
			// maximum of 10.
			if (Fever_time >= Fever_time_max) {
				isFever = false;
				Feverbegin = false;
				Fever_time = 0;
				Fever_nomiss = 2;
				AudioUtil.PlayMusic(AudioDef.Music_background_ogg, true);
				// 花宝石续时
				if (!Jiaoxue.instance().isjiaoxue()) {
					// During a tutorial, fever simply ends and no UI_fever is queued.
					GameManager.forbidModule(new UI_fever());
				}
			}
		}
	}

	/**
	 * 按本波开始后的时间出怪；本波出完且场上没有敌人就进下一波。无尽模式循环所有波次。
	 */
	void runWave(float time) {
		if (wavesOver || Gamejidi.siwangshijian > 0) {
			return;
		}
		// waveTime is kept in milliseconds to match MonsterActor.getDelayTime; a monster with
		// delay 1500 appears on the first frame at or after 1.5 s into its wave.
		waveTime += time * 1000;
		boolean allout = true;
		for (int i = 0; i < waves[waveIndex].size(); i++) {
			if (wavespawned[waveIndex][i]) {
				continue;
			}
			MonsterActor actor = waves[waveIndex].get(i);
			// The delay counts from the start of the wave, not from the start of the battle.
			if (actor.getDelayTime() <= waveTime) {
				wavespawned[waveIndex][i] = true;
				MonsterData data = actor.getActorData();
				addGameSprite(data.getMonsterType(), -1, data.getLevel(),
						(int) (actor.getX() * GameConfig.f_zoomx),
						(int) (actor.getY() * GameConfig.f_zoomy), 0, 0, false, false);
				if (data.getMonsterType() == SpriteLibrary.Enemy_TTJ) {
					// Tutorial 14 is started every time an Enemy_TTJ is spawned.
					jiaoxueBegin(14);// 打不死的教学怪
				}
			} else {
				allout = false;
			}
		}
		// A wave ends only when all its monsters are out and Enemy_num is 0; Enemy_num comes from
		// the previous runSprite plus any addGameSprite since.
		if (allout && Enemy_num <= 0) {
			waveIndex++;
			if (waveIndex >= waves.length) {
				if (game_type == SceneData.SCENCE_ICONTYPE_UNLIMIT) {
					// Endless mode clears the spawned flags with fresh arrays of the same sizes
					// and starts again at the first wave, while i_wave keeps counting up.
					waveIndex = 0;
					for (int i = 0; i < wavespawned.length; i++) {
						wavespawned[i] = new boolean[wavespawned[i].length];
					}
				} else {
					// Otherwise i_wave stays at the number of the last wave.
					wavesOver = true;
					return;
				}
			}
			i_wave++;
			waveTime = 0;
		}
	}

	/**
	 * 排出本帧活着的精灵，跑每个精灵，处理死亡，并数敌人。
	 */
	void runSprite(float time) {
		sprite_num = 0;
		for (int i = 0; i < GameSprite.length; i++) {
			// A slot is listed while kind is not negative and state is not NONE, so dead enemies
			// stay in the list until their death has finished.
			if (GameSprite[i].kind > -1 && GameSprite[i].state != Sprite.SPRITE_STATE_NONE) {
				spriteIndex[sprite_num++] = i;
			}
		}
		// 按 y 从大到小，远处的先画
		for (int i = 1; i < sprite_num; i++) {
			int temp = spriteIndex[i];
			int j = i - 1;
			// Insertion sort, highest y first; equal y keeps slot order. For example, y values 50,
			// 200, 120 give the order 200, 120, 50.
			while (j >= 0 && GameSprite[spriteIndex[j]].y < GameSprite[temp].y) {
				spriteIndex[j + 1] = spriteIndex[j];
				j--;
			}
			spriteIndex[j + 1] = temp;
		}
		if (gamefangyuta.Visible) {
			// Called once per frame before the loop calls gamefangyuta.juli for each target.
			gamefangyuta.initjuli();
		}
		for (int j = 0; j < sprite_num; j++) {
			int i = spriteIndex[j];
			Sprite sprite = GameSprite[i];
			// Checked again after each call, because a sprite may free its own slot (kind -1)
			// while updating, moving or attacking.
			if (sprite.kind < 0) {
				continue;
			}
			sprite.updataSprite(time);
			if (sprite.kind < 0) {
				continue;
			}
			// Player-side slots move and attack but never go through the death handling below.
			if (i < PLAYER_MAX) {
				sprite.Move(time);
				if (sprite.kind > -1) {
					sprite.Attack(i, time);
				}
			} else if (isDead(sprite)) {
				// DEAD2 sprites fly along byMovejiaodu at byMoveSpeed, turning 720 degrees a
				// second, until they pass 100 scaled units beyond the top or a side; the other
				// dead states wait until their animation is complete.
				if (sprite.state == Sprite.SPRITE_STATE_DEAD2) {
					// 被打飞
					sprite.x += Library2.getAngleX(sprite.byMovejiaodu, sprite.byMoveSpeed * time);
					sprite.y += Library2.getAngleY(sprite.byMovejiaodu, sprite.byMoveSpeed * time);
					sprite.jiaodu += 720 * time;
					if (sprite.y > GameConfig.SH + 100 * temp_zoom2 || sprite.x < -100 * temp_zoom2
							|| sprite.x > GameConfig.SW + 100 * temp_zoom2) {
						sprite.kind = -1;
						sprite.state = 0;
					}
				} else if (sprite.isComplete) {
					sprite.kind = -1;
					sprite.state = 0;
				}
			} else {
				// During the item freeze every target's Te_bingdong is set to the time left, so it
				// lasts exactly as long as Item03_time.
				if (Item03_time > 0 && isTarget(sprite)) {
					sprite.Te_bingdong = Item03_time;
				}
				sprite.Move(time);
				if (sprite.kind > -1) {
					sprite.Attack(i, time);
				}
				if (sprite.kind > -1) {
					sprite.jineng(time);
				}
				if (gamefangyuta.Visible && isTarget(sprite)) {
					gamefangyuta.juli(i, sprite.x, sprite.y);
				}
			}
		}
		// Recounted from scratch, so the counts that addGameSprite raised during the frame are
		// replaced by the real totals.
		Enemy_num = 0;
		Enemy_zhaohuan_num = 0;
		for (int i = PLAYER_MAX; i < GameSprite.length; i++) {
			if (isTarget(GameSprite[i])) {
				Enemy_num++;
				if (GameSprite[i].iszhaohuan) {
					Enemy_zhaohuan_num++;
				}
			}
		}
	}

	static boolean isDead(Sprite sprite) {
		return sprite.state == Sprite.SPRITE_STATE_DEAD
				|| sprite.state == Sprite.SPRITE_STATE_DEAD2
				|| sprite.state == Sprite.SPRITE_STATE_DEAD3;
	}

	/**
	 * 能被我方打中的敌人：活着的普通怪和BOSS。
	 */
	static boolean isTarget(Sprite sprite) {
		if (sprite.kind < 0 || sprite.state == Sprite.SPRITE_STATE_NONE || isDead(sprite)) {
			return false;
		}
		// Anything in the enemy range that SpriteLibrary classes as neither isEnemy nor isBoss is
		// not a target.
		int type = SpriteLibrary.isEnemy(sprite.kind);
		return type == SpriteLibrary.isEnemy || type == SpriteLibrary.isBoss;
	}

	/**
	 * 胜负：打完所有波次（限时关撑到时间到，之后不能再射）、掉落都收进来后过关。基地被打破由 Gamejidi 处理。
	 */
	void checkEnd() {
		// 战斗的教学没完不结束
		if (GameEnd || Gamejidi.siwangshijian > 0 || jiaoxueStep() != 0) {
			return;
		}
		// In a time-limited level, running out of time stands in for clearing the waves; other
		// level types do not look at game_time here.
		boolean timeUp = game_type == SceneData.SCENCE_ICONTYPE_LIMITTIME && game_time <= 0;
		// The level also waits while summoned Item02 sprites are still out and while any
		// GameBaoQian is still active (below).
		if ((!timeUp && (!wavesOver || Enemy_num > 0)) || Effect_jibi_num > 0 || Item02_num > 0) {
			return;
		}
		for (int i = 0; i < gameBaoQian.length; i++) {
			if (gameBaoQian[i].youxiao) {
				return;
			}
		}
		// 金币加成技能
		int add = jinbi * skill_addjinbi / 1000;
		if (add > 0) {
			GameData.addmoney(add, false);
			jinbi += add;
		}
		// Example: 40 shots with 6 misses give (40-6)*100/40 = 85, which earns the accuracy star;
		// no shots give 0.
		int hit = i_playernum == 0 ? 0 : (i_playernum - i_miss) * 100 / i_playernum;
		// Example: jidiHP 70 of 100 gives 70, which is at least 66 and earns a star; a negative HP
		// shows as 0.
		int hp = Math.max(0, Gamejidi.jidiHP * 100 / Gamejidi.jidiHP_max);
		int leftTime = (int) (game_time * 1000);
		int star = 0;
		if (hit >= 80) {
			star++;
		}
		if (hp >= 66) {
			star++;
		}
		// The time star is given whenever time is left, and always in time-limited levels.
		if (leftTime > 0 || game_type == SceneData.SCENCE_ICONTYPE_LIMITTIME) {
			star++;
		}
		// leftTime goes over in milliseconds; GameEnd is set straight after, so this runs once.
		GameManager.forbidModule(new UI_Game_levelSuccess(true, star, hit,
				jinbi, baoshi, hp, leftTime));
		GameEnd = true;
	}

	@Override
	public void paint() {
		background.paint();
		for (int i = 0; i < blockList.size(); i++) {
			((BlockActor) blockList.get(i)).getSpine().draw();
		}
		gamejidi.paintchengqiang();
		for (int i = 0; i < GameEffect.length; i++) {
			// Cleared on every effect before the layered passes below.
			GameEffect[i].isPaint = false;
		}
		// Effects are drawn in four passes by layer: 0 under the sprites, 1 over them, 2 over
		// Gamejidi and its paoxian, 3 over the buttons and bars.
		paintEffect((byte) 0);
		for (int j = 0; j < sprite_num; j++) {
			// Drawn in the order of the last runSprite, higher y first, so sprites lower on screen
			// end up on top.
			GameSprite[spriteIndex[j]].paint();
		}
		DrawUtil.setColor(1, 1, 1, 1);
		paintEffect((byte) 1);
		gamefangyuta.paint();
		gamejidi.paint();
		gamejidi.paintpaoxian();
		paintEffect((byte) 2);
		for (int i = 0; i < gamebutton.length; i++) {
			gamebutton[i].paint();
		}
		// fever槽：连击攒满进入fever，fever中显示剩余时间
		float barW = 200 * temp_zoom2;
		float barH = 12 * temp_zoom2;
		float barX = (GameConfig.SW - barW) / 2;
		float barY = GameConfig.SH - 30 * temp_zoom2;
		DrawUtil.drawRect(barX, barY, barW, barH, Color.DARK_GRAY, ShapeRenderer.ShapeType.Filled);
		// Outside fever the bar fills with the combo (10 of 20 fills half of it); during fever it
		// empties as Fever_time rises to Fever_time_max.
		float fill = isFever ? 1 - Fever_time / Fever_time_max : Math.min(1f, (float) Combo_num / FEVER_COMBO);
		DrawUtil.drawRect(barX, barY, barW * fill, barH, Color.ORANGE, ShapeRenderer.ShapeType.Filled);
		// 限时关：槽下显示剩余时间
		if (game_type == SceneData.SCENCE_ICONTYPE_LIMITTIME) {
			String text = getTimeText();
			// One digit's width: the strip is split evenly by the length of GameData.numbers1, and
			// the text is centred under the bar.
			float w = ar_Number03.getRegionWidth() / GameData.numbers1.length * temp_zoom2;
			DrawUtil.drawImageText(ar_Number03, GameData.numbers1, text, (GameConfig.SW - text.length() * w) / 2,
					barY - (ar_Number03.getRegionHeight() + 6) * temp_zoom2, 0, 0, temp_zoom2, temp_zoom2, 0, false, false);
		}
		paintEffect((byte) 3);
		DrawUtil.setColor(1, 1, 1, 1);
	}

	/** 剩余时间 分:秒，不足一秒的按一秒 */
	public static String getTimeText() {
		// Example: 61.2 s rounds up to 62 and shows 01:02; 0.3 s shows 00:01.
		int s = (int) Math.ceil(game_time);
		return (s / 60 < 10 ? "0" : "") + s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60;
	}

	void paintEffect(byte tuchen) {
		for (int i = 0; i < GameEffect.length; i++) {
			if (GameEffect[i].kind > -1) {
				GameEffect[i].paintEffect(tuchen);
				DrawUtil.setColor(1, 1, 1, 1);
			}
		}
	}

	@Override
	public void release() {
		gamejidi.Release();
		gamefangyuta.Release();
		for (int i = 0; i < GameEffect.length; i++) {
			if (GameEffect[i].kind > -1 && GameEffect[i].isParticle) {
				// Particle effects are reset before their slot is freed.
				GameEffect[i].pe.reset();
			}
			GameEffect[i].kind = -1;
		}
		Effect.release();
		background.release();
		sceneData.release(SceneData.TYPE_BLOCK);
		// Unloads exactly the skeletons recorded in spineJsons, including those loaded late by
		// addGameSprite.
		for (String json : spineJsons) {
			SpineData.unload(json);
		}
		spineJsons.clear();
		if (GameData.getfangyutaLevel1() > 0) {
			SpineData.unload(SpineDef.spine_NPC_Towers_json);
		}
		ResourceManager.unload(OtherImageDef.GameBgTexture_atlas);
		ResourceManager.unload(OtherImageDef.GameBg02Texture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_InterfaceTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_sellTexture_atlas);
		for (int i = 0; i < SOUNDS.length; i++) {
			ResourceManager.unload(SOUNDS[i]);
		}
		SpineData.unload(SpineDef.spine_htp_json);
		// Undoes the tianti line-up swap made in loadAssetManager and clears player_own.
		if (GameData.player_own != null) {
			GameData.player = GameData.player_own;
			GameData.player_own = null;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// 返回键暂停
		if (keyCode == Input.Keys.BACK && !GameEnd && !Jiaoxue.instance().isjiaoxue()) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_Pause());
		}
		// Always false, so the key is never reported as used; there is no pause during a tutorial
		// or once GameEnd is set.
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (GameEnd) {
			return;
		}
		// 战斗教学中按钮不能点，等点一下的那步点哪都进下一步
		char step = jiaoxueStep();
		// On a tap step, a release anywhere counts; run takes the flag up, so the step advances
		// during the next frame.
		if (step == 't') {
			jiaoxueTap |= event.getAction() == MotionEvent.ACTION_UP;
			return;
		} else if (step != 0) {
			// On the other tutorial steps only gamejidi gets the touch; buttons and towers are
			// skipped.
			gamejidi.onTouchEvent(event);
			// A 'p' step is done once huoban3 holds the entry in the second slot of
			// GameData.player.
			if (Gamejidi.huoban3.pc_index == GameData.player[1]) {
				jiaoxueNext('p');
			}
			return;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		// A press on a button claims the whole touch: the button shrinks to 0.9 until release and
		// fires only if the release is still inside it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < gamebutton.length; i++) {
				if (gamebutton[i].CollisionTest(x, y)) {
					anxiaButton = gamebutton[i];
					anxiaButton.isanxia = true;
					anxiaButton.size = 0.9f;
					return;
				}
			}
		} else if (anxiaButton != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				anxiaButton.isanxia = false;
				anxiaButton.size = 1;
				if (anxiaButton.CollisionTest(x, y)) {
					useButton(anxiaButton);
				}
				anxiaButton = null;
			}
			// Moves and releases while a button is held never reach gamejidi or the towers.
			return;
		}
		gamejidi.onTouchEvent(event);
		gamefangyuta.onTouchEvent(event);
	}

	/**
	 * 菜单键暂停；道具键用道具（没有就买）；宠物键放宠物。
	 */
	void useButton(Gamebutton button) {
		AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
		switch (button.kind) {
		case Gamebutton.button10:
			GameManager.forbidModule(new UI_Pause());
			break;
		case Gamebutton.button11:
			// The pet needs chongwu_zhandouCD_max milliseconds of system_time between uses, and
			// the cooldown starts only if a sprite slot was free.
			if (system_time - GameData.chongwu_zhandouCD_time >= GameData.chongwu_zhandouCD_max) {
				if (addGameSprite(SpriteLibrary.Player_chongwu, -1, GameData.chongwu_level,
						(int) (GameConfig.SW + 100 * temp_zoom2x), Gamejidi.jidiY + (int) (80 * temp_zoom2y),
						200 * GameConfig.speed * temp_zoom2x, 180, false, false) > -1) {
					Item02_num++;
					GameData.chongwu_zhandouCD_time = system_time;
				}
			}
			break;
		default:
			int item = button.kind;
			// With none in stock, the buy screen is queued instead; with stock but the cooldown
			// still running, the press does nothing.
			if (GameData.getItemNum(item) <= 0) {
				GameManager.forbidModule(new UI_GAMEBUY(this, item));
			} else if (daojuCD[item] <= 0) {
				GameData.addItem(item, -1, false);
				GameData.setrenwu(4, GameData.getrenwu(4) + 1, false);// 每日任务：用道具
				// Example: using item 2 sets daojuCD[2] to 10, and run counts it back to 0 over 10
				// s.
				daojuCD[item] = daojuCD_max[item];
				useItem(item);
			}
			break;
		}
	}

	/**
	 * 0 番茄暴走（从上往下砸满屏），1 城墙回满，2 武装龙，3 冰冻全场10秒。
	 */
	void useItem(int item) {
		switch (item) {
		case 0:
			addGameSprite(SpriteLibrary.Player_CRFF, -1, 1, Gamejidi.tanGongX, Gamejidi.jidiY, 0, 90, false, false);
			break;
		case 1:
			AudioUtil.PlaySound2(AudioDef.Sound_reply_ogg);
			addGameEffect(Effect.EFFECT_PC_un_09, GameConfig.SW / 2, Gamejidi.jidiY - 65 * GameConfig.f_zoom, 0, 1);
			Gamejidi.beiattack(-Gamejidi.jidiHP_max);
			break;
		case 2:
			if (addGameSprite(SpriteLibrary.Player_WZL, -1, 1,
					(int) (GameConfig.SW + 100 * GameConfig.f_zoomx), GameConfig.SH / 2,
					360 * GameConfig.speed * GameConfig.f_zoomx, 180.0f, false, false) > -1) {
				// Item02_num is what checkEnd waits on; it is raised only when the sprite got a
				// slot.
				Item02_num++;
			}
			break;
		case 3:
			addGameEffect(Effect.EFFECT_SL_XiangZ_00, GameConfig.SW / 2, GameConfig.SH / 2, 0, 2);
			// While this counts down, runSprite keeps every target's Te_bingdong equal to it.
			Item03_time = 10;
			break;
		}
	}

	/**
	 * 在精灵池里放一个精灵，返回序号，池满返回 -1。我方的（SpriteLibrary.isEnemy 为0）放 0-99，
	 * 其他放 100-299。我方攻击力取自蔬菜（箭塔取箭塔攻击）；敌方的血、攻击、间隔、速度和掉落取自
	 * 场景定义里同种同级的怪。speed 大于0时盖过敌方的默认速度；我方由 initSprite2 用它。
	 */
	public int addGameSprite(int kind, int pc_index, int dengji, int x, int y,
			float speed, float jiaodu, boolean ispao, boolean isxuli_zhaohuan) {
		// The side comes from the kind; the first free slot in that side's range is used.
		boolean isplayer = SpriteLibrary.isEnemy(kind) == SpriteLibrary.isPlayer;
		int start = isplayer ? 0 : PLAYER_MAX;
		int end = isplayer ? PLAYER_MAX : GameSprite.length;
		for (int i = start; i < end; i++) {
			Sprite sprite = GameSprite[i];
			if (sprite.kind > -1) {
				continue;
			}
			// A skeleton not loaded beforehand is loaded now and waited for, which stalls this
			// frame; spineJsons records it so that release unloads it.
			if (spineJsons.add(SpriteLibrary.GetSpriteJson(kind, GameData.getPlaypinzhi(pc_index)))) {
				// 预先没加载的动画现在加载
				SpineData.load(SpriteLibrary.GetSpriteJson(kind, GameData.getPlaypinzhi(pc_index)));
				ResourceManager.waitLoadFinsh();
			}
			// Player sprites start in NORMAL and all others in MOVE.
			sprite.initSprite(kind, pc_index, dengji, x, y,
					isplayer ? Sprite.SPRITE_STATE_NORMAL : Sprite.SPRITE_STATE_MOVE, i);
			if (isplayer) {
				if (kind >= SpriteLibrary.Player_fangyuta1 && kind <= SpriteLibrary.Player_fangyuta6) {
					sprite.shAttackPower = Gamefangyuta.getAP();
				} else if (pc_index >= 0) {
					// Example: an attack of 80 with skill_addap 50 gives 80*1050/1000 = 84.
					sprite.shAttackPower = GameData.getPlayerAP(pc_index) * (1000 + skill_addap) / 1000;
				}
			} else {
				MonsterData data = getMonsterData(kind, dengji);
				if (data != null) {
					sprite.lifeMax = data.getHp();
					sprite.life = sprite.lifeMax;
					sprite.shAttackPower = data.getAttack();
					if (data.getCd() > 0) {
						sprite.byAttackjiange_max = data.getCd();
						// The first attack is staggered to between about 80% and 120% of cd, so
						// monsters of one wave do not all strike on the same frame.
						sprite.byAttackjiange = sprite.byAttackjiange_max * Library2.throwDice(80, 120) / 100f;
					}
					if (data.getMoveSpeed() > 0) {
						// Scene speeds are in design units, scaled by Gamezoomy and
						// GameConfig.speed.
						sprite.byMoveSpeed = data.getMoveSpeed() * Gamezoomy * GameConfig.speed;
						sprite.org_byMoveSpeed = sprite.byMoveSpeed;
					}
					sprite.diaobaolv = data.getDiaobaolv();
					sprite.dropItems = data.getDropItems();
					sprite.dropItems2 = data.getDropItemsHard();
				}
				// A positive speed argument overrides the scene value for enemies too.
				if (speed > 0) {
					sprite.byMoveSpeed = speed;
					sprite.org_byMoveSpeed = speed;
				}
			}
			// initSprite2 runs after the stats above are set and gets the raw speed and angle.
			sprite.initSprite2(speed, jiaodu, ispao, isxuli_zhaohuan);
			// Enemy_num is raised at once, so runWave and checkEnd see the new enemy before the
			// next recount.
			if (isTarget(sprite)) {
				Enemy_num++;
				if (isxuli_zhaohuan) {
					Enemy_zhaohuan_num++;
				}
			}
			return i;
		}
		return -1;
	}

	/**
	 * 场景定义里同种（monsterType）同级的怪，没有就取同种的第一个，都没有为 null。
	 */
	static MonsterData getMonsterData(int kind, int level) {
		if (SceneData.actorData.get(SceneData.TYPE_MONSTER) == null) {
			return null;
		}
		MonsterData back = null;
		for (ActorData data : SceneData.actorData.get(SceneData.TYPE_MONSTER).values()) {
			MonsterData monster = (MonsterData) data;
			if (monster.getMonsterType() == kind) {
				if (monster.getLevel() == level) {
					return monster;
				}
				if (back == null) {
					back = monster;
				}
			}
		}
		return back;
	}

	/**
	 * 在特效池里放一个特效，返回序号，池满返回 -1。
	 */
	public int addGameEffect(int kind, float x, float y, float num, float size) {
		for (int i = 0; i < GameEffect.length; i++) {
			// The first free slot wins; when the pool is full the effect is dropped, so callers
			// that use the slot test for -1.
			if (GameEffect[i].kind < 0) {
				GameEffect[i].initEffect(kind, x, y, num, size);
				return i;
			}
		}
		return -1;
	}

	/**
	 * 精灵的碰撞框：动画的包围盒，没有就以 (x, y) 为中心 50 见方。
	 */
	static Rectangle getRect(Sprite sprite) {
		// Without a skeleton box, the box uses SpriteLibrary's width and height scaled by
		// size*temp_zoom2, centred on x, y.
		Rectangle rect = sprite.spine != null ? sprite.spine.getCollisionRect() : null;
		if (rect == null) {
			float w = SpriteLibrary.GetW(sprite.kind, null, sprite.size * temp_zoom2);
			float h = SpriteLibrary.GetH(sprite.kind, null, sprite.size * temp_zoom2);
			rect = new Rectangle(sprite.x - w / 2, sprite.y - h / 2, w, h);
		}
		return rect;
	}

	/**
	 * 与 id 号精灵的碰撞框相撞的另一方精灵。
	 */
	public int GameSpriteCollision(int id, int type) {
		return GameSpriteCollision(id, type, null, getRect(GameSprite[id]));
	}

	/**
	 * type 0 在我方精灵里找，type 1 在能打中的敌人里找，返回第一个与矩形相撞的序号，没有为 -1。
	 * 自己（id）、无敌中的和 kinds 里列出的种类不算。
	 */
	public int GameSpriteCollision(int id, int type, int[] kinds, float x, float y, float w, float h) {
		return GameSpriteCollision(id, type, kinds, new Rectangle(x, y, w, h));
	}

	int GameSpriteCollision(int id, int type, int[] kinds, Rectangle rect) {
		int start = type == 0 ? 0 : PLAYER_MAX;
		int end = type == 0 ? PLAYER_MAX : GameSprite.length;
		for (int i = start; i < end; i++) {
			Sprite sprite = GameSprite[i];
			// Skips the sprite itself, free or NONE slots, and any sprite whose wudi is above
			// zero.
			if (i == id || sprite.kind < 0 || sprite.state == Sprite.SPRITE_STATE_NONE || sprite.wudi > 0) {
				continue;
			}
			// On the player side only dead sprites are skipped; on the enemy side, anything
			// isTarget rejects.
			if (type == 0 ? isDead(sprite) : !isTarget(sprite)) {
				continue;
			}
			boolean skip = false;
			if (kinds != null) {
				for (int k = 0; k < kinds.length; k++) {
					if (kinds[k] == sprite.kind) {
						skip = true;
						break;
					}
				}
			}
			// Returns the lowest slot index that overlaps, not the nearest sprite.
			if (!skip && getRect(sprite).overlaps(rect)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 两个动画相撞时，按撞的方向把角度 jiaodu 反弹（左右撞改 180-jiaodu，上下撞改 360-jiaodu）；
	 * 没撞上返回 -1000。
	 */
	public float isCollision(float jiaodu, SpineUtil a, SpineUtil b) {
		Rectangle ra = a != null ? a.getCollisionRect() : null;
		Rectangle rb = b != null ? b.getCollisionRect() : null;
		if (ra == null || rb == null || !ra.overlaps(rb)) {
			return -1000;
		}
		// The overlap's shape tells the side: narrower than tall means a side hit. Example: jiaodu
		// 30 with w 5 and h 20 gives 150; with w 20 and h 5 it gives 330.
		float w = Math.min(ra.x + ra.width, rb.x + rb.width) - Math.max(ra.x, rb.x);
		float h = Math.min(ra.y + ra.height, rb.y + rb.height) - Math.max(ra.y, rb.y);
		float back = w < h ? 180 - jiaodu : 360 - jiaodu;
		// Brought into the range [0, 360).
		while (back < 0) {
			back += 360;
		}
		while (back >= 360) {
			back -= 360;
		}
		return back;
	}

	/**
	 * 碰墙反弹：isX 为左右墙，否则为上墙。
	 */
	public static void GameSpritefantan(Sprite sprite, boolean isX) {
		// Example: 30 degrees off a side wall becomes 150; off the top wall it becomes 330.
		float jiaodu = isX ? 180 - sprite.byMovejiaodu : 360 - sprite.byMovejiaodu;
		while (jiaodu < 0) {
			jiaodu += 360;
		}
		while (jiaodu >= 360) {
			jiaodu -= 360;
		}
		sprite.byMovejiaodu = jiaodu;
	}

	/**
	 * 矩形范围内能打中的敌人都受伤。playerID>=0 是我方精灵打的（伤害和特殊效果取自它），
	 * 小于0时 -playerID 就是伤害；type 是附带的效果（见 teshu），-1 用打的精灵自己的。
	 */
	public void PlayerBoom(int playerID, int type, Rectangle rect) {
		for (int i = PLAYER_MAX; i < GameSprite.length; i++) {
			Sprite sprite = GameSprite[i];
			if (!isTarget(sprite) || sprite.wudi > 0 || !getRect(sprite).overlaps(rect)) {
				continue;
			}
			// The hurt value is a dice roll from 0 to 2, and only 0 makes a killed enemy fly off
			// (see EmenyShouShang); isTeshu is true whenever a type is given.
			EmenyShouShang(playerID, i, type != -1, Library2.throwDice(0, 2));
			// Effects are applied only to enemies that survived the hit.
			if (isTarget(sprite)) {
				if (type == -1 && playerID >= 0) {
					// With type -1, the attacker's kind is used as the effect type and its
					// byAttack_time as the duration, so only kinds that match a case in teshu do
					// anything.
					teshu(i, GameSprite[playerID].kind, GameSprite[playerID].byAttack_time);
				} else {
					teshu(i, type, 0);
				}
			}
		}
	}

	/**
	 * 特殊效果：1000 灼烧，1001 减速，1002/1003/3 眩晕，1004 冰冻；time 不大于0 时用默认时长。
	 */
	void teshu(int index, int type, float time) {
		Sprite sprite = GameSprite[index];
		switch (type) {
		case 1000:
			// The effect and sound start only on a fresh status; a repeated hit just renews the
			// timer.
			if (sprite.Te_zhuoshao <= 0) {
				int e = addGameEffect(Effect.EFFECT_PC_un_01, sprite.x, sprite.y, 10000, 1);
				if (e > -1) {
					GameEffect[e].gensuiID = index;
				}
			}
			// Example: time 0 gives the default 3.5 s; time 1.2 gives 1.2 s, even when that is
			// shorter than what was left.
			sprite.Te_zhuoshao = time > 0 ? time : 3.5f;
			break;
		case 1001:
			if (sprite.Te_jiansu <= 0) {
				addGameEffect(Effect.EFFECT_PC_un_12, sprite.x, sprite.y, index, 1);
				// Halved from org_byMoveSpeed, and only while not already slowed, so repeated hits
				// never halve the speed twice.
				sprite.byMoveSpeed = sprite.org_byMoveSpeed / 2;
			}
			sprite.Te_jiansu = time > 0 ? time : 3;
			break;
		case 3:
		case 1002:
		case 1003:
			if (sprite.Te_yunxuan <= 0) {
				// The marker is placed above the sprite, at its height.
				addGameEffect(Effect.EFFECT_PC_un_10, sprite.x, sprite.y + SpriteLibrary.GetH(sprite.kind, sprite.spine, sprite.size), index, 1);
				AudioUtil.PlaySound2(AudioDef.Sound_vertigos_ogg);
			}
			sprite.Te_yunxuan = time > 0 ? time : 2;
			break;
		case 1004:
			if (sprite.Te_bingdong <= 0) {
				int e = addGameEffect(Effect.EFFECT_PC_un_02_1, sprite.x, sprite.y, 10000, 1);
				if (e > -1) {
					GameEffect[e].gensuiID = index;
				}
				AudioUtil.PlaySound2(AudioDef.Sound_ice_ogg);
			}
			sprite.Te_bingdong = time > 0 ? time : 3;
			break;
		}
	}

	/**
	 * index 号敌人受伤。playerID>=0 是我方精灵打的：伤害是它的攻击力（蓄力翻倍），算命中、连击，
	 * isTeshu 为 false 时还按它的技能几率附带效果；小于0时 -playerID 就是伤害。hurt 为0时打死的
	 * 敌人被打飞，否则原地死。
	 */
	public void EmenyShouShang(int playerID, int index, boolean isTeshu, int hurt) {
		Sprite sprite = GameSprite[index];
		// A sprite that is already dead or not a target takes no more damage, so overlapping
		// blasts cannot kill it twice.
		if (!isTarget(sprite)) {
			return;
		}
		int shang;
		Sprite player = null;
		if (playerID >= 0) {
			player = GameSprite[playerID];
			shang = player.shAttackPower;
			if (player.isPlayerXuli) {
				shang *= 2;
			}
			player.ismingzhong = true;
		} else {
			shang = -playerID;
		}
		// Example: an attack of 40 charged gives 80, Te_hujia halves that to 40, and anything
		// below 1 becomes 1.
		if (sprite.Te_hujia > 0) {
			shang /= 2;
		}
		if (shang < 1) {
			shang = 1;
		}
		sprite.life -= shang;
		sprite.g = 0.4f;
		sprite.b = 0.4f;
		addGameEffect(Effect.EFFECT_TYPE_NUM, sprite.x,
				sprite.y + SpriteLibrary.GetH(sprite.kind, sprite.spine, sprite.size), shang, 1);
		// Combo and on-hit skills come only from direct hits by a player sprite (isTeshu false).
		if (player != null && !isTeshu) {
			Combo_num++;
			if (player.pc_index >= 0) {
				for (int slot = 0; slot < 3; slot++) {
					int skill = GameData.player_beibao[player.pc_index][slot * 2 + 5];
					int dengji = GameData.player_beibao[player.pc_index][slot * 2 + 6];
					// Only skills from SKILL08 up with a positive time take part, and doSkill must
					// return above -1 for the effect to apply.
					if (skill >= PlayerJineng.SKILL08 && PlayerJineng.getskilltime(skill, dengji) > 0
							&& PlayerJineng.doSkill(player.kind, skill, dengji) > -1) {
						// Skill times are in milliseconds and are turned into seconds for teshu;
						// for example, 2500 gives 2.5 s.
						float time = PlayerJineng.getskilltime(skill, dengji) / 1000f;
						switch (skill) {
						case PlayerJineng.SKILL09:
							teshu(index, 1004, time);
							break;
						case PlayerJineng.SKILL10:
							teshu(index, 1002, time);
							break;
						case PlayerJineng.SKILL13:
							teshu(index, 1001, time);
							break;
						case PlayerJineng.SKILL14:
							teshu(index, 1000, time);
							break;
						}
					}
				}
			}
		}
		if (sprite.life <= 0) {
			sprite.life = 0;
			// Score and drops come once per kill, since the sprite stops being a target after its
			// state changes below.
			defen += SpriteLibrary.Getsroce(sprite.kind, sprite.level);
			// Hard mode uses the second drop table.
			Emenydiaoluo(sprite.diaobaolv, isHard ? sprite.dropItems2 : sprite.dropItems, sprite.x, sprite.y);
			sprite.Te_bingdong = 0;
			sprite.Te_yunxuan = 0;
			AudioUtil.PlaySound2(AudioDef.Sound_npcdie_ogg);
			// Only kinds classed as isEnemy can fly off; bosses, and kills with a hurt other than
			// 0, play the other death in place.
			if (hurt == 0 && SpriteLibrary.isEnemy(sprite.kind) == SpriteLibrary.isEnemy) {
				sprite.changeAction(Sprite.Enemy_action03, false, false, true);
				sprite.state = Sprite.SPRITE_STATE_DEAD2;
				// Launched at 1500 scaled units a second at an angle from 20 to 160, and runSprite
				// moves it until it leaves the screen.
				sprite.byMoveSpeed = 1500 * temp_zoom2y;
				sprite.byMovejiaodu = Library2.throwDice(20, 160);
			} else {
				sprite.changeAction(Sprite.Enemy_action02, false, false, true);
				sprite.state = Sprite.SPRITE_STATE_DEAD;
			}
		} else {
			AudioUtil.PlaySound2(AudioDef.Sound_npchurt_ogg);
			if (sprite.Te_bingdong <= 0 && sprite.Te_yunxuan <= 0
					&& (sprite.actionName.equals(Sprite.Enemy_action05) || sprite.actionName.equals(Sprite.Enemy_action04))) {
				sprite.changeAction(Sprite.Enemy_action01);
			}
		}
	}

	/**
	 * 掉落：diaobaolv 为 {金币几率(万分比), 最少, 最多, 宝石几率, 最少, 最多}，dropItems 每行
	 * {道具, 几率(万分比)}，落出的东西蹦一下后飞到右上角收进。
	 */
	public void Emenydiaoluo(int[] diaobaolv, int[][] dropItems, float x, float y) {
		if (diaobaolv != null) {
			// Example: diaobaolv[0] of 2500 drops coins when the roll is below 2500, about a
			// one-in-four chance.
			if (Library2.throwDice(0, 9999) < diaobaolv[0]) {
				int num = Library2.throwDice(diaobaolv[1], diaobaolv[2]);
				for (int t = 0; t < num; t++) {
					// The num values alternate in sign and grow by 35: t = 0, 1, 2, 3 give 0, -35,
					// 70, -105.
					addGameEffect(Effect.EFFECT_TYPE_DIAOLOU, x, y, (t % 2 == 0 ? 1 : -1) * (t * 35), 1);
				}
			}
			if (Library2.throwDice(0, 9999) < diaobaolv[3]) {
				int num = Library2.throwDice(diaobaolv[4], diaobaolv[5]);
				for (int t = 0; t < num; t++) {
					// Gems use the opposite sign plus 20: -20, 55, -90.
					addGameEffect(Effect.EFFECT_TYPE_DIAOLOU2, x, y, (t % 2 == 0 ? -1 : 1) * (t * 35 + 20), 1);
				}
			}
		}
		if (dropItems != null) {
			for (int i = 0; i < dropItems.length; i++) {
				if (Library2.throwDice(0, 9999) < dropItems[i][1]) {
					// Each row rolls on its own, so several items can drop from one kill; rows 0,
					// 1, 2 give num 10, -45, 80.
					int e = addGameEffect(Effect.EFFECT_TYPE_DIAOLOU3, x, y, (i % 2 == 0 ? 1 : -1) * (i * 35 + 10), 1);
					if (e > -1) {
						// The item id is stored as a short in the effect's shang field.
						GameEffect[e].shang = (short) dropItems[i][0];
					}
				}
			}
		}
	}
}
