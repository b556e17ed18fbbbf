package com.fentera.ui;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameSave;
import com.fentera.game.scenedata.PlayerData;
import com.fentera.game.scenedata.SceneData;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.SaveData;
import com.fentera.util.platform.Platform;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * The player's whole state and the game's rule tables. The state is saved to "data/GameData.bin"
 * through the GameSave methods (the platform picks the file, see AndroidPlatForm.saveGame); the
 * rule tables are not saved.
 */
public class GameData implements GameSave {
	private static GameData instance;

	public static GameData getInstance() {
		if (instance == null) {
			instance = new GameData();
		}
		return instance;
	}

	/******************************** 金币 钻石 ********************************/
	private static int money = 2000;
	private static int gem = 50;

	/******************************** 体力 ********************************/
	/** stamina, kept as a string like the levels below */
	public static String tili = "20";
	public static int tili_max = 20;
	/** when the stamina last regained a point (or was last full) */
	public static long tili_time = 0;
	/** one point comes back every 6 minutes while below tili_max */
	private static final long TILI_HUIFU = 6 * 60 * 1000;

	/******************************** vip ********************************/
	/** 10 points per yuan paid; UI_chongzhi.getVipLevel turns it into a level */
	public static int vipScore = 0;
	/** the one-time gift of each vip level 1..7 was taken */
	public static boolean[] vipGeted = new boolean[7];
	/** today's vip gift (UI_vipMRGift) was taken */
	public static boolean isGet_Vip = false;
	/** first recharge of each diamond bar gives double */
	public static boolean[] firstPays = { true, true, true, true, true, true, true };

	/******************************** 蔬菜 土地 ********************************/
	/**
	 * Rows 0..29 are the farm's lands, 30..32 the three vegetables picked for the ladder. Columns:
	 * [0] growing seconds left (>0), 0 ripe, -1 empty land, -2 locked land; [1] vegetable type
	 * 1000..1013; [2] level; [3] 0; [4] 500; skill id and level pairs at 5/6, 7/8, 9/10 (-1 none).
	 */
	public static int[][] player_beibao = new int[33][11];
	/** lands of the three vegetables taken into battle, -1 for none; [0] must be a ripe land */
	public static int[] player = { 0, -1, -1 };
	/** the player's own lineup while a ladder battle fights with its picks in player (null otherwise); it is what is saved */
	public static int[] player_own = null;
	/** planting time per land (ms); -2 ripe and seen, -1 none */
	public static long[] player_time = new long[33];
	/** time the land last gave coins, -1 none */
	public static long[] player_time_ripe = new long[33];
	/** coins a land gave since its last reset */
	public static int[] player_coinNum = new int[33];
	/** what the farm does on its return to a land: 0 sow again, 1 speed up, 2 nothing, 3 clear, -1 none */
	public static int[] landOperateState = new int[33];
	/** skill refreshes done on a land */
	public static int[] landRefreshSkillNum = new int[33];
	/** skill slots locked against refresh, per land */
	public static boolean[][] skillsLock = new boolean[33][3];
	/** times each vegetable of the illustration (type * 4 + quality) was grown */
	public static int[] player_vegs = new int[48];
	/** one-key ripening asked for */
	public static boolean ischengshu = false;
	/** tickets for one-key max level */
	public static int yijianmanjiquan = 0;
	/** level a vegetable rises to for free in free time */
	public static int freeshengji = 10;
	/** speed-up brackets in minutes */
	public static int[] baoshiTime = { 0, 1, 5, 15, 30, 60, 120 };
	/** the seed shop's first diamond pack has been bought */
	public static boolean buyed = false;
	/** the stone shop takes money instead of diamonds */
	public static boolean farmBuyStoneRMB = false;

	static {
		for (int i = 0; i < player_beibao.length; i++) {
			Arrays.fill(player_beibao[i], -1);
			// three lands are open at the start, the others are bought or won
			player_beibao[i][0] = i < 3 ? -1 : -2;
		}
		// a ripe tomato to fight with
		player_beibao[0] = new int[] { 0, 1000, 1, 0, 500, -1, -1, -1, -1, -1, -1 };
		Arrays.fill(player_time, -1);
		Arrays.fill(player_time_ripe, -1);
		Arrays.fill(landOperateState, -1);
	}

	private static final String[] VEGS_NAME = { "FanQie", "YangCong", "TuDou", "WanDou",
			"LuoBo", "MoGu", "HuaYeCai", "LaJiao", "QieZi", "JinZhenGu", "DongGua", "BoCai", "",
			"RenShen" };

	/**
	 * Skills filled on the land's vegetable, 0..3 (white, green, blue, purple); 0 for sprites of no
	 * land (index -1).
	 */
	public static int getPlaypinzhi(int landId) {
		int pinzhi = 0;
		if (landId < 0) {
			return pinzhi;
		}
		int[] props = player_beibao[landId];
		for (int i = 5; i < 11; i += 2) {
			if (props[i] > -1) {
				pinzhi++;
			}
		}
		return pinzhi;
	}

	/** The vegetable's place in the illustration: type * 4 + quality. */
	public static int getVegID(int landId) {
		return player_beibao[landId][1] % 1000 * 4 + getPlaypinzhi(landId);
	}

	/** Counts a grown vegetable in the illustration; kinds it has no place for are left out. */
	public static void setTujianVegs(int id) {
		if (id >= 0 && id < player_vegs.length) {
			player_vegs[id]++;
		}
	}

	public static String getVegsName(int[] props) {
		return VEGS_NAME[props[1] % 1000];
	}

	/**
	 * Attack of the land's vegetable: its player data's attack plus levelAttack per level above 1
	 * (the player data of type t has id t - 999).
	 */
	public static int getPlayerAP(int landId) {
		// the definitions load with a scene; the farm can open before any map did
		if (!SceneData.actorData.containsKey(SceneData.TYPE_PLAYER)) {
			SceneData.getSceneData(getWorldMapId(guanka));
		}
		if (player_beibao[landId][1] < 0) {
			return 0; // an emptied (sold) land holds no vegetable
		}
		PlayerData data = (PlayerData) SceneData.getActorData(SceneData.TYPE_PLAYER,
				player_beibao[landId][1] - 999);
		return data.getAttack() + data.getLevelAttack() * (player_beibao[landId][2] - 1);
	}

	/******************************** 道具 ********************************/
	/**
	 * Items 0..7 as {type, count}: the four battle props, then the brass, silver, gold and diamond
	 * seeds. The equipment screen offers all but the last four rows.
	 */
	public static String[][] GameItemNum = { { "0", "0" }, { "1", "0" }, { "2", "0" },
			{ "3", "0" }, { "4", "0" }, { "5", "0" }, { "6", "0" }, { "7", "0" } };
	/** counts of items 8 and up: 8, 9 seeds, 10..21 vegetable pieces, 40..45 materials, 46 tickets */
	private static int[] items = new int[47];
	public static String[] GameItemName = { "DaoJu01", "DaoJu02", "DaoJu03", "DaoJu04",
			"TongZhongZi", "YinZhongZi", "JinZhongZi", "ZuanShiZhongZi", "DongGuaZhongZi",
			"QingCaiZhongZi" };
	/** the two props taken into battle (rows of GameItemNum), -1 for none */
	public static int[] item = { -1, -1 };
	/**
	 * What the current stage gave, {item id, count}; 47 is pet food. The battle clears the counts
	 * when a stage starts and the success screen shows them.
	 */
	public static int[][] GameAddItem = { { 0, 0 }, { 1, 0 }, { 2, 0 }, { 3, 0 }, { 4, 0 },
			{ 5, 0 }, { 6, 0 }, { 7, 0 }, { 8, 0 }, { 9, 0 }, { 10, 0 }, { 11, 0 }, { 12, 0 },
			{ 13, 0 }, { 14, 0 }, { 15, 0 }, { 16, 0 }, { 17, 0 }, { 18, 0 }, { 19, 0 }, { 20, 0 },
			{ 21, 0 }, { 40, 0 }, { 41, 0 }, { 42, 0 }, { 43, 0 }, { 44, 0 }, { 45, 0 }, { 47, 0 } };

	public static int getItemNum(int id) {
		if (id < GameItemNum.length) {
			return Integer.parseInt(GameItemNum[id][1]);
		}
		return items[id];
	}

	public static void addItem(int id, int num) {
		addItem(id, num, true);
	}

	public static void addItem(int id, int num, boolean save) {
		addItem(id, num, save, true);
	}

	/**
	 * A count never goes below 0. With gameAdd, what is gained is also listed in GameAddItem.
	 */
	public static void addItem(int id, int num, boolean save, boolean gameAdd) {
		int count = Math.max(getItemNum(id) + num, 0);
		if (id < GameItemNum.length) {
			GameItemNum[id][1] = String.valueOf(count);
		} else {
			items[id] = count;
		}
		if (gameAdd && num > 0) {
			for (int i = 0; i < GameAddItem.length; i++) {
				if (GameAddItem[i][0] == id) {
					GameAddItem[i][1] += num;
				}
			}
		}
		if (save) {
			getInstance().save();
		}
	}

	public static int getmoney() {
		return money;
	}

	public static void addmoney(int num) {
		addmoney(num, true);
	}

	/** Money never goes below 0. */
	public static void addmoney(int num, boolean save) {
		money = Math.max(money + num, 0);
		if (save) {
			getInstance().save();
		}
	}

	public static int getgem() {
		return gem;
	}

	public static void addgem(int num) {
		addgem(num, true);
	}

	/** Diamonds never go below 0. */
	public static void addgem(int num, boolean save) {
		gem = Math.max(gem + num, 0);
		if (save) {
			getInstance().save();
		}
	}

	/******************************** 塔 城墙 弹弓 ********************************/
	/** tower tier 1..3 and its level inside the tier (up to fangyutaLevel1_max of the tier) */
	public static String fangyutaLevel1 = "1";
	public static String fangyutaLevel2 = "1";
	public static int[] fangyutaLevel1_max = { 10, 15, 30 };
	/** a tower advance is under way */
	public static boolean sign = false;
	/** wall and slingshot levels 1..40 */
	public static String chengqiangLevel = "1";
	public static String tangongLevel = "1";
	/** wall hp is (level * 10 + 40) * chengqiangHP */
	public static float chengqiangHP = 1f;

	public static int getfangyutaLevel1() {
		return Integer.parseInt(fangyutaLevel1);
	}

	public static int getfangyutaLevel2() {
		return Integer.parseInt(fangyutaLevel2);
	}

	public static void setfangyutaLevel1(int level, boolean save) {
		fangyutaLevel1 = String.valueOf(level);
		if (save) {
			getInstance().save();
		}
	}

	public static void setfangyutaLevel2(int level, boolean save) {
		fangyutaLevel2 = String.valueOf(level);
		if (save) {
			getInstance().save();
		}
	}

	public static void addfangyutaLevel1(int num, boolean save) {
		setfangyutaLevel1(getfangyutaLevel1() + num, save);
	}

	public static void addfangyutaLevel2(int num, boolean save) {
		setfangyutaLevel2(getfangyutaLevel2() + num, save);
	}

	public static int getchengqiangLevel() {
		return Integer.parseInt(chengqiangLevel);
	}

	public static int gettangongLevel() {
		return Integer.parseInt(tangongLevel);
	}

	/******************************** 关卡 ********************************/
	/** the world (0..3) and the stage in it (0..39; 1001 and up for special stages) being played */
	public static byte guanka = 0;
	public static int guanka2 = 0;
	/** icon type of the stage being played (SceneData.SCENCE_ICONTYPE_*) */
	public static int guanka_type = 0;
	public static boolean isHardModel = false;
	/** stars of each stage, -1 locked, 0 open */
	public static byte[][] GameGuanka = new byte[4][40];
	public static byte[][] GameGuanka_hard = new byte[4][40];
	/** tries left today on each hard stage */
	public static int[][] GameGuanka_hard_num = new int[4][40];
	/**
	 * The special stages of each world, {stage number after which it opens, -1 locked or 0 open}:
	 * endless stages and movie stages.
	 */
	public static int[][][] GameUNLIMITGuanka = { { { 10, -1 } }, { { 10, -1 } }, { { 10, -1 } },
			{ { 10, -1 } } };
	public static int[][][] GameMovieGuanka = { { { 1, -1 } }, { { 1, -1 } }, { { 1, -1 } },
			{ { 1, -1 } } };
	/** each world's map scene id and whether it was bought open (0) or not (-1) */
	public static int[][] WORLDMAPID = { { 10001, 0 }, { 10002, -1 }, { 10003, -1 },
			{ 10004, -1 } };
	/** revives allowed on endless stages beyond 3 */
	public static int fuhuocishu = 0;
	public static boolean isFirstGk40 = false;

	static {
		for (int i = 0; i < GameGuanka.length; i++) {
			Arrays.fill(GameGuanka[i], (byte) -1);
			Arrays.fill(GameGuanka_hard[i], (byte) -1);
			Arrays.fill(GameGuanka_hard_num[i], 3);
		}
		GameGuanka[0][0] = 0;
		GameGuanka_hard[0][0] = 0;
	}

	public static int getWorldMapId(int world) {
		return WORLDMAPID[world][0];
	}

	/** A world is open once bought or once its first stage is reached. */
	public static boolean isWorldOpen(int world) {
		return world < WORLDMAPID.length
				&& (WORLDMAPID[world][1] == 0 || GameGuanka[world][0] >= 0);
	}

	/** Stars won in a world, or in all worlds for -1. */
	public static int getStarNum(int world) {
		int num = 0;
		for (int i = 0; i < GameGuanka.length; i++) {
			if (world == -1 || world == i) {
				for (int j = 0; j < GameGuanka[i].length; j++) {
					num += Math.max(GameGuanka[i][j], 0);
				}
			}
		}
		return num;
	}

	/** The furthest open stage, {world, stage}. */
	public int[] getOpenGuanKa(boolean hard) {
		byte[][] guankas = hard ? GameGuanka_hard : GameGuanka;
		for (int i = guankas.length - 1; i >= 0; i--) {
			for (int j = guankas[i].length - 1; j >= 0; j--) {
				if (guankas[i][j] >= 0) {
					return new int[] { i, j };
				}
			}
		}
		return new int[] { 0, 0 };
	}

	/**
	 * Enemy kinds of the illustration, {kind, times met}.
	 */
	public static int[][] Emeny = { { 0, 0 }, { 1, 0 }, { 2, 0 }, { 3, 0 }, { 4, 0 }, { 5, 0 },
			{ 6, 0 }, { 7, 0 }, { 8, 0 }, { 9, 0 }, { 10, 0 }, { 12, 0 }, { 14, 0 }, { 15, 0 },
			{ 16, 0 }, { 17, 0 }, { 19, 0 }, { 20, 0 }, { 21, 0 }, { 23, 0 }, { 24, 0 }, { 25, 0 },
			{ 26, 0 }, { 28, 0 }, { 30, 0 }, { 32, 0 }, { 34, 0 }, { 39, 0 }, { 41, 0 }, { 44, 0 } };
	/** glyphs of the battle's countdown digit strip */
	public static String[] numbers1 = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ":" };

	/******************************** 幸运树 ********************************/
	/** the 12 prizes on the tree, {type 0..5 or -1 taken, image index} */
	public static int[][] TreeData = new int[12][2];
	/** the 3 chests on the ground, {type or -1, diamond price} */
	public static int[][] dropTreeData = { { -1, 0 }, { -1, 0 }, { -1, 0 } };
	public static long TreeFlushtime = 0;
	public static String shuaxinxingyunshu = "0";
	public static String shuaxinxingyunshu_max = "3";
	public static boolean _isFirstTree = true;
	/** weights of the prize types coin, diamond and chests 2..5 */
	public static int[] flushData = { 40, 20, 12, 10, 10, 8 };
	/** diamond price range {min, max} of chest types 2..5 */
	public static int[][] openPriceCost = { { 5, 10 }, { 10, 20 }, { 20, 40 }, { 40, 80 } };
	/**
	 * What chest types 2..5 hold: per reward (coins, diamonds, props 0, 3, 2, seeds 4, 5, 6) {weight,
	 * min, max}.
	 */
	public static int[][][] LuckData = {
			{ { 40, 500, 2000 }, { 10, 5, 10 }, { 10, 1, 1 }, { 10, 1, 1 }, { 10, 1, 1 }, { 10, 1, 2 }, { 5, 1, 1 }, { 5, 1, 1 } },
			{ { 35, 1000, 3000 }, { 15, 10, 20 }, { 10, 1, 2 }, { 10, 1, 2 }, { 10, 1, 2 }, { 10, 1, 2 }, { 5, 1, 2 }, { 5, 1, 1 } },
			{ { 30, 2000, 5000 }, { 20, 20, 40 }, { 10, 1, 3 }, { 10, 1, 3 }, { 10, 1, 3 }, { 10, 2, 3 }, { 5, 1, 2 }, { 5, 1, 2 } },
			{ { 25, 5000, 10000 }, { 25, 40, 80 }, { 10, 2, 4 }, { 10, 2, 4 }, { 10, 2, 4 }, { 10, 2, 4 }, { 5, 2, 3 }, { 5, 1, 2 } } };

	/******************************** 宠物 ********************************/
	public static int chongwu_level = 1;
	public static int chongwu_exp = 0;
	/** pet food held, and what one feeding takes at the pet's level */
	public static int chongwu_shiwu = 0;
	public static int chongwu_weishi_mun = 1;
	/** the pet's 12 items: -1 not found, else the count */
	public static int[] chongwu_item = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	/** last battle help, exploration and feeding (ms), and their cool-downs */
	public static long chongwu_zhandouCD_time = 0;
	public static long chongwu_zhandouCD_max = 30 * 60 * 1000;
	public static long chongwu_tansuoCD_time = -1;
	public static long chongwu_tansuoCD_max = 2 * 60 * 60 * 1000;
	public static long chongwu_weishiCD_time = -1;
	public static long chongwu_weishiCD_max = 30 * 60 * 1000;

	/******************************** 签到 任务 成就 ********************************/
	/** days signed in the 28-day round and the 7-day round (29: never logged in) */
	public static int daymun = 0;
	public static byte daymun7 = 29;
	public static int buqianCount = 0;
	public static boolean[] isStartGame = new boolean[28];
	public static boolean[] isStartGame7 = new boolean[7];
	public static long firstCalendar = 0;
	public static long startGameDate = 0;
	public static long startGameDate7 = 0;
	/** rewards of each day, {type, count}: 0 coins, 1 diamonds, 2..4 seeds 4..6 */
	public static int[][][] dayReward = { { { 0, 1000 } }, { { 2, 1 } }, { { 0, 2000 } },
			{ { 1, 10 } }, { { 3, 1 } }, { { 0, 3000 } }, { { 1, 20 }, { 4, 1 } }, { { 0, 2000 } },
			{ { 2, 2 } }, { { 0, 3000 } }, { { 1, 15 } }, { { 3, 2 } }, { { 0, 4000 } },
			{ { 1, 30 }, { 4, 1 } }, { { 0, 3000 } }, { { 2, 3 } }, { { 0, 4000 } }, { { 1, 20 } },
			{ { 3, 3 } }, { { 0, 5000 } }, { { 1, 40 }, { 4, 2 } }, { { 0, 4000 } }, { { 2, 4 } },
			{ { 0, 5000 } }, { { 1, 25 } }, { { 3, 4 } }, { { 0, 6000 } }, { { 1, 50 }, { 4, 3 } } };
	/** rewards of the 7-day round, {type, count}: 1000 coins, 1001 diamonds, else an item id */
	public static int[][][] dayReward7 = { { { 1000, 2000 } }, { { 2, 1 } }, { { 1001, 20 } },
			{ { 5, 1 } }, { { 1000, 5000 } }, { { 6, 1 } }, { { 1001, 50 }, { 19, 5 } } };
	/** progress of the six daily tasks and what each needs */
	public static String[] renwu = { "0", "0", "0", "0", "0", "0" };
	public static int[] renwu_max = { 3, 3, 1, 1, 1, 3 };
	/** the daily tasks' reward was taken */
	public static boolean isGet = false;
	/** the day the daily tasks and the vip gift were last reset */
	private static long today = 0;
	/** eight achievements, three tiers each: the counts they need, what they pay */
	public static int[][] chengjiu = { { 10, 20, 40 }, { 10, 20, 40 }, { 30, 60, 120 },
			{ 30, 60, 120 }, { 10, 50, 100 }, { 10, 50, 100 }, { 30, 60, 120 }, { 30, 60, 120 } };
	public static int[][] chengjiu_jiangli = { { 2000, 100, 200 }, { 2000, 100, 200 },
			{ 2000, 100, 200 }, { 2000, 150, 300 }, { 2000, 200, 400 }, { 2000, 100, 200 },
			{ 2000, 100, 200 }, { 2000, 100, 200 } };
	/** the counts: slingshot and wall level, stars of worlds 1, 2, chests opened, plants, stars of worlds 3, 4 */
	public static int[] Gamechengjiu = new int[8];
	public static boolean[][] chengjiucomplete = new boolean[8][3];

	public static int getrenwu(int id) {
		newDay();
		return Integer.parseInt(renwu[id]);
	}

	public static void setrenwu(int id, int value, boolean save) {
		newDay();
		renwu[id] = String.valueOf(value);
		if (save) {
			getInstance().save();
		}
	}

	/** Once a day: the daily tasks start over and the vip gift can be taken again. */
	private static void newDay() {
		long now = System.currentTimeMillis();
		if (today == 0 || UI_MRjiangli7.getIntervalDays(today, now) != 0) {
			today = now;
			Arrays.fill(renwu, "0");
			isGet = false;
			isGet_Vip = false;
		}
	}

	public static void updataVIP() {
		newDay();
	}

	public static void addvipScore(int score) {
		vipScore += score;
	}

	/******************************** 限时免费 ********************************/
	/** when the free level-up and the free seed were last used (-1 never), and their waits (ms) */
	public static long FreeTime1 = -1;
	public static int FreeTime1_num = 60000;
	public static long FreeTime2 = -1;
	public static int FreeTime2_num = 300000;
	/** 1 free now, 0 waiting, -1 unknown */
	public static int isFreeTime1 = -1;
	public static int isFreeTime2 = -1;
	/** the free seed: 0 brass, 1 silver */
	public static int FreeTime2_id = 0;
	public static boolean FreeTime1_notishi = false;
	public static boolean FreeTime2_notishi = false;
	public static boolean FreeTime3_notishi = false;
	public static String shuaxinjineng = "0";
	public static String shuaxinjineng_max = "3";

	/******************************** 天梯 ********************************/
	/** the ladder's three opponents, laid out as player_beibao rows; [1] -1: none drawn yet */
	public static int[][] player_tianti = new int[3][11];
	/** ladder fights left today */
	public static int player_tianti_time = 3;

	static {
		for (int i = 0; i < player_tianti.length; i++) {
			Arrays.fill(player_tianti[i], -1);
			player_tianti[i][0] = -2;
		}
	}

	/******************************** 设置 登录 其他 ********************************/
	public static boolean ismusic = true;
	public static boolean issound = true;
	public static boolean login_First = true;
	public static boolean login_First2 = true;
	public static boolean loginFirst = true;
	public static boolean startingMovie = true;
	public static long refreshCalendar = 0;
	public static boolean isRefresh = false;
	public static long timeCutoffGitCalendar1 = -1;
	public static long timeCutoffGiftRemainTime1 = 0;
	public static long timeCutoffGiftRemainTime2 = 0;
	public static int timegiftIndex = 0;
	/** 1 asked to rate, 0 not, -1 never again */
	public static int pinglun = 0;
	/** paid orders still to be delivered, -1 free */
	public static int[] budan = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	/** shares still to be rewarded */
	public static boolean[] isfenxiang = { true, true, true, true, true, true };
	public static String[] fenxiang = { "share01", "share02", "share03", "share04", "share05" };
	public static String[] fenxiang2 = { "share/share01.png", "share/share02.png",
			"share/share03.png", "share/share04.png", "share/share05.png" };
	/** tutorials not yet done */
	public static boolean[] isjiaoxue = new boolean[21];
	public static boolean isxinshou = false;

	static {
		Arrays.fill(isjiaoxue, true);
	}

	public static boolean ispad() {
		return GameConfig.usePadAjust
				&& (float) GameConfig.SW / GameConfig.SH > GameConfig.checkPadScale;
	}

	public static void setmusic(boolean music) {
		ismusic = music;
		AudioUtil.setMusicDisabled(!music);
	}

	public static void setsound(boolean sound) {
		issound = sound;
		AudioUtil.IsSoundDisabled = !sound;
	}

	/** Reports a step the player took to the platform's statistics. */
	public static void mandi(int id, String name) {
		Platform.platform.collectUserData("mandi", new String[] { "id=" + id, "item=" + name });
	}

	/** Reports a payment to the platform's statistics. */
	public void platformIAP(int id) {
		Platform.platform.collectUserData("IAP", new String[] { "id=" + id });
	}

	/******************************** 体力 ********************************/
	/** Gives back the points earned since tili_time; the clock runs only below tili_max. */
	private static void huifutili() {
		int t = Integer.parseInt(tili);
		long now = System.currentTimeMillis();
		if (t >= tili_max) {
			tili_time = now;
		} else if (now - tili_time >= TILI_HUIFU) {
			long n = (now - tili_time) / TILI_HUIFU;
			tili = String.valueOf((int) Math.min(t + n, tili_max));
			tili_time += n * TILI_HUIFU;
		}
	}

	public static int gettili() {
		huifutili();
		return Integer.parseInt(tili);
	}

	public static void settili(int num) {
		tili = String.valueOf(num);
	}

	public static void addtili(int num) {
		huifutili();
		tili = String.valueOf(Integer.parseInt(tili) + num);
	}

	/******************************** 存档 ********************************/
	public void save() {
		SaveData.saveData(this);
	}

	public void load() {
		SaveData.loadGame(this);
		huifutili();
		setmusic(ismusic);
		setsound(issound);
	}

	@Override
	public String getSaveDataName() {
		return "data/GameData.bin";
	}

	@Override
	public boolean isNewGameData() {
		return true;
	}

	/**
	 * Field order here must match loadfile exactly.
	 */
	@Override
	public void writefile(ObjectOutputStream out) throws Exception {
		out.writeInt(money);
		out.writeInt(gem);
		out.writeUTF(tili);
		out.writeLong(tili_time);
		out.writeInt(vipScore);
		write(out, vipGeted);
		out.writeBoolean(isGet_Vip);
		write(out, firstPays);
		for (int[] a : player_beibao) {
			write(out, a);
		}
		write(out, player_own != null ? player_own : player);
		write(out, player_time);
		write(out, player_time_ripe);
		write(out, player_coinNum);
		write(out, landOperateState);
		write(out, landRefreshSkillNum);
		for (boolean[] a : skillsLock) {
			write(out, a);
		}
		write(out, player_vegs);
		out.writeBoolean(ischengshu);
		out.writeInt(yijianmanjiquan);
		out.writeBoolean(buyed);
		for (String[] a : GameItemNum) {
			out.writeUTF(a[1]);
		}
		write(out, items);
		write(out, item);
		out.writeUTF(fangyutaLevel1);
		out.writeUTF(fangyutaLevel2);
		out.writeBoolean(sign);
		out.writeUTF(chengqiangLevel);
		out.writeUTF(tangongLevel);
		out.writeByte(guanka);
		out.writeInt(guanka2);
		out.writeInt(guanka_type);
		out.writeBoolean(isHardModel);
		for (int i = 0; i < GameGuanka.length; i++) {
			out.write(GameGuanka[i]);
			out.write(GameGuanka_hard[i]);
			write(out, GameGuanka_hard_num[i]);
			for (int[] a : GameUNLIMITGuanka[i]) {
				out.writeInt(a[1]);
			}
			for (int[] a : GameMovieGuanka[i]) {
				out.writeInt(a[1]);
			}
			out.writeInt(WORLDMAPID[i][1]);
		}
		out.writeBoolean(isFirstGk40);
		for (int[] a : Emeny) {
			out.writeInt(a[1]);
		}
		for (int[] a : TreeData) {
			write(out, a);
		}
		for (int[] a : dropTreeData) {
			write(out, a);
		}
		out.writeLong(TreeFlushtime);
		out.writeUTF(shuaxinxingyunshu);
		out.writeBoolean(_isFirstTree);
		out.writeInt(chongwu_level);
		out.writeInt(chongwu_exp);
		out.writeInt(chongwu_shiwu);
		out.writeInt(chongwu_weishi_mun);
		write(out, chongwu_item);
		out.writeLong(chongwu_zhandouCD_time);
		out.writeLong(chongwu_zhandouCD_max);
		out.writeLong(chongwu_tansuoCD_time);
		out.writeLong(chongwu_weishiCD_time);
		out.writeInt(daymun);
		out.writeByte(daymun7);
		out.writeInt(buqianCount);
		write(out, isStartGame);
		write(out, isStartGame7);
		out.writeLong(firstCalendar);
		out.writeLong(startGameDate);
		out.writeLong(startGameDate7);
		for (String s : renwu) {
			out.writeUTF(s);
		}
		out.writeBoolean(isGet);
		out.writeLong(today);
		write(out, Gamechengjiu);
		for (boolean[] a : chengjiucomplete) {
			write(out, a);
		}
		out.writeLong(FreeTime1);
		out.writeInt(FreeTime1_num);
		out.writeLong(FreeTime2);
		out.writeInt(FreeTime2_num);
		out.writeInt(isFreeTime1);
		out.writeInt(isFreeTime2);
		out.writeInt(FreeTime2_id);
		out.writeBoolean(FreeTime1_notishi);
		out.writeBoolean(FreeTime2_notishi);
		out.writeBoolean(FreeTime3_notishi);
		out.writeUTF(shuaxinjineng);
		for (int[] a : player_tianti) {
			write(out, a);
		}
		out.writeInt(player_tianti_time);
		out.writeBoolean(ismusic);
		out.writeBoolean(issound);
		out.writeBoolean(login_First);
		out.writeBoolean(login_First2);
		out.writeBoolean(startingMovie);
		out.writeLong(refreshCalendar);
		out.writeBoolean(isRefresh);
		out.writeLong(timeCutoffGitCalendar1);
		out.writeLong(timeCutoffGiftRemainTime1);
		out.writeLong(timeCutoffGiftRemainTime2);
		out.writeInt(timegiftIndex);
		out.writeInt(pinglun);
		write(out, budan);
		write(out, isfenxiang);
		write(out, isjiaoxue);
		out.writeBoolean(isxinshou);
	}

	@Override
	public void loadfile(ObjectInputStream in) throws Exception {
		money = in.readInt();
		gem = in.readInt();
		tili = in.readUTF();
		tili_time = in.readLong();
		vipScore = in.readInt();
		read(in, vipGeted);
		isGet_Vip = in.readBoolean();
		read(in, firstPays);
		for (int[] a : player_beibao) {
			read(in, a);
		}
		read(in, player);
		read(in, player_time);
		read(in, player_time_ripe);
		read(in, player_coinNum);
		read(in, landOperateState);
		read(in, landRefreshSkillNum);
		for (boolean[] a : skillsLock) {
			read(in, a);
		}
		read(in, player_vegs);
		ischengshu = in.readBoolean();
		yijianmanjiquan = in.readInt();
		buyed = in.readBoolean();
		for (String[] a : GameItemNum) {
			a[1] = in.readUTF();
		}
		read(in, items);
		read(in, item);
		fangyutaLevel1 = in.readUTF();
		fangyutaLevel2 = in.readUTF();
		sign = in.readBoolean();
		chengqiangLevel = in.readUTF();
		tangongLevel = in.readUTF();
		guanka = in.readByte();
		guanka2 = in.readInt();
		guanka_type = in.readInt();
		isHardModel = in.readBoolean();
		for (int i = 0; i < GameGuanka.length; i++) {
			in.readFully(GameGuanka[i]);
			in.readFully(GameGuanka_hard[i]);
			read(in, GameGuanka_hard_num[i]);
			for (int[] a : GameUNLIMITGuanka[i]) {
				a[1] = in.readInt();
			}
			for (int[] a : GameMovieGuanka[i]) {
				a[1] = in.readInt();
			}
			WORLDMAPID[i][1] = in.readInt();
		}
		isFirstGk40 = in.readBoolean();
		for (int[] a : Emeny) {
			a[1] = in.readInt();
		}
		for (int[] a : TreeData) {
			read(in, a);
		}
		for (int[] a : dropTreeData) {
			read(in, a);
		}
		TreeFlushtime = in.readLong();
		shuaxinxingyunshu = in.readUTF();
		_isFirstTree = in.readBoolean();
		chongwu_level = in.readInt();
		chongwu_exp = in.readInt();
		chongwu_shiwu = in.readInt();
		chongwu_weishi_mun = in.readInt();
		read(in, chongwu_item);
		chongwu_zhandouCD_time = in.readLong();
		chongwu_zhandouCD_max = in.readLong();
		chongwu_tansuoCD_time = in.readLong();
		chongwu_weishiCD_time = in.readLong();
		daymun = in.readInt();
		daymun7 = in.readByte();
		buqianCount = in.readInt();
		read(in, isStartGame);
		read(in, isStartGame7);
		firstCalendar = in.readLong();
		startGameDate = in.readLong();
		startGameDate7 = in.readLong();
		for (int i = 0; i < renwu.length; i++) {
			renwu[i] = in.readUTF();
		}
		isGet = in.readBoolean();
		today = in.readLong();
		read(in, Gamechengjiu);
		for (boolean[] a : chengjiucomplete) {
			read(in, a);
		}
		FreeTime1 = in.readLong();
		FreeTime1_num = in.readInt();
		FreeTime2 = in.readLong();
		FreeTime2_num = in.readInt();
		isFreeTime1 = in.readInt();
		isFreeTime2 = in.readInt();
		FreeTime2_id = in.readInt();
		FreeTime1_notishi = in.readBoolean();
		FreeTime2_notishi = in.readBoolean();
		FreeTime3_notishi = in.readBoolean();
		shuaxinjineng = in.readUTF();
		for (int[] a : player_tianti) {
			read(in, a);
		}
		player_tianti_time = in.readInt();
		ismusic = in.readBoolean();
		issound = in.readBoolean();
		login_First = in.readBoolean();
		login_First2 = in.readBoolean();
		startingMovie = in.readBoolean();
		refreshCalendar = in.readLong();
		isRefresh = in.readBoolean();
		timeCutoffGitCalendar1 = in.readLong();
		timeCutoffGiftRemainTime1 = in.readLong();
		timeCutoffGiftRemainTime2 = in.readLong();
		timegiftIndex = in.readInt();
		pinglun = in.readInt();
		read(in, budan);
		read(in, isfenxiang);
		read(in, isjiaoxue);
		isxinshou = in.readBoolean();
	}

	private static void write(ObjectOutputStream out, int[] a) throws Exception {
		for (int v : a) {
			out.writeInt(v);
		}
	}

	private static void write(ObjectOutputStream out, long[] a) throws Exception {
		for (long v : a) {
			out.writeLong(v);
		}
	}

	private static void write(ObjectOutputStream out, boolean[] a) throws Exception {
		for (boolean v : a) {
			out.writeBoolean(v);
		}
	}

	private static void read(ObjectInputStream in, int[] a) throws Exception {
		for (int i = 0; i < a.length; i++) {
			a[i] = in.readInt();
		}
	}

	private static void read(ObjectInputStream in, long[] a) throws Exception {
		for (int i = 0; i < a.length; i++) {
			a[i] = in.readLong();
		}
	}

	private static void read(ObjectInputStream in, boolean[] a) throws Exception {
		for (int i = 0; i < a.length; i++) {
			a[i] = in.readBoolean();
		}
	}
}
