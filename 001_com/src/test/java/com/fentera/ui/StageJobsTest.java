package com.fentera.ui;

import static com.fentera.veggies3.SceneFiles.actor;
import static com.fentera.veggies3.SceneFiles.files;
import static com.fentera.veggies3.SceneFiles.head;
import static com.fentera.veggies3.SceneFiles.monster;
import static com.fentera.veggies3.SceneFiles.put;
import static com.fentera.veggies3.SceneFiles.string;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.game.Effect;
import com.fentera.game.GameBegin;
import com.fentera.game.Gamejidi;
import com.fentera.game.SpriteLibrary;
import com.fentera.game.scenedata.SceneData;
import com.fentera.game.scenedata.WorldmapiconActor;
import com.fentera.net.UI_Message;
import com.fentera.resource.SpineDef;
import com.fentera.util.ui.Component;
import com.fentera.veggies3.GameTestBase;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/**
 * The stages from the program's start, world select -> map -> pre-battle ->
 * battle and the screens around it, the map's stamina, sweep and hard mode, the farm before any
 * map. Scene files are written here: world map 10001 with stages 1 and 2, the gate to world 2 and
 * the story stage 2001 (world 2's map is the same); stage 1 holds one weak monster, stage 2 one
 * that breaks the wall.
 */
public class StageJobsTest extends GameTestBase {

	@Test
	public void aStageIsChosenPaidAndStarted() throws Exception {
		toMap();
		GameData.player = new int[] { 0, -1, -1 };
		GameData.player_beibao[1] = new int[] { 0, 1001, 1, 0, 500, -1, -1, -1, -1, -1, -1 };// 洋葱
		icon(0);
		waitFor(UI_EquipMent_Player.class);
		tap("base02_button");// 第2个位置
		tap("Button_equip");
		assertEquals(1, GameData.player[1]);
		GameData.settili(WorldMap.tilixiaohao - 1);
		tap("Button_play");
		waitFor(UI_buytili.class);
		tap("button_close02");
		waitFor(UI_EquipMent_Player.class);
		GameData.settili(WorldMap.tilixiaohao);
		tap("Button_play");
		waitFor(GameBegin.class);
		assertEquals(0, GameData.gettili());
		assertEquals(0, GameData.guanka);
		assertEquals(0, GameData.guanka2);
		frames(30);// 带着两样菜打
	}

	@Test
	public void hudItemsAndFever() throws Exception {
		toBattle(1);
		GameData.GameItemNum[1][1] = "1";
		hud(1);
		assertEquals(0, GameData.getItemNum(1));
		hud(1);// 没有了: 买
		waitFor(UI_GAMEBUY.class);
		back();
		waitFor(GameBegin.class);
		GameBegin.Combo_num = GameBegin.FEVER_COMBO;
		frames(3);
		assertTrue(GameBegin.isFever);
		shoot();
		GameBegin.Fever_time = GameBegin.Fever_time_max;
		waitFor(UI_fever.class);
		assertFalse(GameBegin.isFever);
		tap("button_no");
		waitFor(GameBegin.class);
		assertFalse(GameBegin.isFever);
	}

	@Test
	public void pauseSwitchesSoundAndQuitsToTheMap() throws Exception {
		GameData.setmusic(true);
		GameData.setsound(true);
		toBattle(1);
		back();
		waitFor(UI_Pause.class);
		tap("button_music02");
		tap("button_sound02");
		tap("button_continue");
		waitFor(GameBegin.class);
		assertFalse(GameData.ismusic);
		assertFalse(GameData.issound);
		hud(4);// 菜单键
		waitFor(UI_Pause.class);
		tap("Button_quit");
		waitFor(UI_Quit.class);
		tap("button_no01");
		waitFor(UI_Pause.class);
		tap("Button_quit");
		waitFor(UI_Quit.class);
		tap("button_yes01");
		waitFor(WorldMap.class);
		assertFalse(GameData.ismusic);
	}

	@Test
	public void aWonStageGivesStarsAndCoinsAndOpensTheNext() throws Exception {
		toBattle(1);
		int money = GameData.getmoney();
		shoot();
		waitFor(UI_Game_levelSuccess.class);
		assertTrue(GameData.GameGuanka[0][0] > 0);
		assertEquals(0, GameData.GameGuanka[0][1]);
		assertTrue(GameData.getmoney() > money);
		frames(60);
		tap("button_next");
		waitFor(UI_EquipMent_Player.class);
		assertEquals(1, GameData.guanka2);
	}

	@Test
	public void nextAfterAWonStageOfWorld2OpensThatWorldsNextStage() throws Exception {
		title();
		arrange();
		GameData.GameGuanka[1][0] = 0;// 第2世界第1关开了
		tapTitle();
		waitFor(UI_xuanguan_da.class);
		tap("arrow_left");// 下一个世界
		frames(20);
		tap("button_start");
		waitFor(WorldMap.class);
		play(0);
		shoot();
		waitFor(UI_Game_levelSuccess.class);
		frames(60);
		tap("button_next");
		waitFor(UI_EquipMent_Player.class);
		assertEquals(1, GameData.guanka);
		assertEquals(1, GameData.guanka2);
	}

	@Test
	public void autoEquipWithoutATomatoFillsTheOtherSlots() throws Exception {
		toMap();
		GameData.player = new int[] { 0, -1, -1 };
		GameData.player_beibao[0] = new int[] { 0, 1001, 1, 0, 500, -1, -1, -1, -1, -1, -1 };// 洋葱
		icon(0);
		waitFor(UI_EquipMent_Player.class);
		tap("button_farm03_0");
		assertArrayEquals(new int[] { -1, 0, -1 }, GameData.player);
	}

	@Test
	public void theItemPickerEquipsTheCentredItemAndClosesOnBack() throws Exception {
		toMap();
		Module map = top();
		GameData.item = new int[] { -1, -1 };
		GameData.GameItemNum[1][1] = "3";
		GameManager.ChangeModule(new UI_EquipMent_Item());
		waitFor(UI_EquipMent_Item.class);
		tap("Button_equipprop");// 居中的第2样
		assertEquals(1, GameData.item[0]);
		back();
		waitFor(WorldMap.class);
		assertSame(map, top());
	}

	@Test
	public void theVegetableDetailsCloseBackOntoThePreBattleScreenWhereASaleRemovesTheCard() throws Exception {
		toMap();
		GameData.player = new int[] { 0, -1, -1 };
		GameData.player_beibao[1] = new int[] { 0, 1001, 1, 0, 500, -1, -1, -1, -1, -1, -1 };// 洋葱
		icon(0);
		waitFor(UI_EquipMent_Player.class);
		Module pre = top();
		tap("base02_button");// 第2个位置: 洋葱
		tap("button_farm03_0_1");
		waitFor(UI_Farm_chakan.class);
		tap("button_close85");
		waitFor(UI_EquipMent_Player.class);
		assertSame(pre, top());
		Field cards = UI_EquipMent_Player.class.getDeclaredField("curVegs");
		cards.setAccessible(true);
		assertEquals(1, ((java.util.List<?>) cards.get(pre)).size());
		tap("button_farm03_0_1");
		waitFor(UI_Farm_chakan.class);
		tap("button_sell");
		waitFor(UI_sellinfo.class);
		tap("button_confirm99");
		waitFor(UI_EquipMent_Player.class);
		assertSame(pre, top());
		assertEquals(-1, GameData.player_beibao[1][1]);
		assertEquals(0, ((java.util.List<?>) cards.get(pre)).size());
	}

	@Test
	public void aLostStageOffersAReviveThenFailsAndRetries() throws Exception {
		toBattle(2);
		waitFor(UI_Resurrection.class);
		tap("button_yes");// 未付款
		frames(5);
		assertTrue(top() instanceof UI_Resurrection);
		tap("button_no");
		waitFor(UI_lost.class);
		assertEquals(-1, GameData.GameGuanka[0][2]);
		frames(60);
		tap("button_restart2");
		waitFor(UI_EquipMent_Player.class);
		assertEquals(1, GameData.guanka2);
	}

	@Test
	public void aDroppedMaterialFallsAndTheWinScreenListsIt() throws Exception {
		toBattle(1);
		int branches = GameData.getItemNum(40);
		shoot();
		int drop = -1;
		for (int i = 0; i < 100 && drop < 0; i++) {
			frame();
			for (int e = 0; e < GameBegin.GameEffect.length; e++)
				if (GameBegin.GameEffect[e].kind == Effect.EFFECT_TYPE_DIAOLOU3 && GameBegin.GameEffect[e].shang == 40)
					drop = e;
		}
		assertTrue(drop >= 0);
		// what the drop is drawn with
		int icon = Arrays.binarySearch(GameBegin.ar_item_id, 40);
		assertTrue(icon >= 0 && GameBegin.ar_item[icon] != null);
		waitFor(UI_Game_levelSuccess.class);
		assertEquals(branches + 1, GameData.getItemNum(40));
		assertTrue(widget(top(), "item01").isVisible());
	}

	@Test
	public void aTimedStageShowsItsCountdownAndIsWonWhenTheTimeIsUp() throws Exception {
		title();
		arrange();
		GameData.GameGuanka[0][2] = 0;
		tapTitle();
		waitFor(UI_xuanguan_da.class);
		tap("button_start");
		waitFor(WorldMap.class);
		play(4);
		assertEquals(SceneData.SCENCE_ICONTYPE_LIMITTIME, GameBegin.game_type);
		assertEquals("00:02", GameBegin.getTimeText());
		waitFor(UI_Game_levelSuccess.class);
		assertEquals("00:00", GameBegin.getTimeText());
		assertEquals(1, GameBegin.Enemy_num);// 没打
		assertEquals(2, GameData.GameGuanka[0][2]);// 城墙星和时间星
	}

	@Test
	public void aPauseCountsOnlyForTheBattleThatWasRunning() throws Exception {
		toMap();
		// the app to the background on the map: what the GL thread then does
		Gdx.app.getApplicationListener().pause();
		play(0);
		frames(10);
		assertTrue(top() instanceof GameBegin);
		Gdx.app.getApplicationListener().pause();
		waitFor(UI_Pause.class);
	}

	@Test
	public void staminaThatCameBackOnTheMapPlaysWithoutBuying() throws Exception {
		toMap();
		icon(0);
		waitFor(UI_EquipMent_Player.class);
		GameData.settili(WorldMap.tilixiaohao);
		tap("Button_play");// the last of the stamina
		waitFor(GameBegin.class);
		back();
		waitFor(UI_Pause.class);
		tap("Button_quit");
		waitFor(UI_Quit.class);
		tap("button_yes01");
		waitFor(WorldMap.class);
		assertEquals("0", GameData.tili);
		GameData.tili_time -= WorldMap.tilixiaohao * 6 * 60 * 1000;// the wait: a point every 6 minutes
		frames(2);
		assertEquals(String.valueOf(WorldMap.tilixiaohao), GameData.tili);
		icon(0);
		waitFor(UI_EquipMent_Player.class);
		tap("Button_play");
		waitFor(GameBegin.class);
		assertEquals(0, GameData.gettili());
	}

	@Test
	public void aWonStageIsSweptForATicket() throws Exception {
		toBattle(1);
		shoot();
		waitFor(UI_Game_levelSuccess.class);
		frames(60);
		tap("button_ss");// 选关
		waitFor(WorldMap.class);
		tickets(1);
		int money = GameData.getmoney();
		tap("button_saodang");
		waitFor(UI_saodang.class);
		assertTrue(GameData.getmoney() > money);
		assertEquals(0, GameData.getItemNum(WorldMap.SAODANG_TICKET));
		tap("confirm01");
		waitFor(WorldMap.class);
		money = GameData.getmoney();
		tap("button_saodang");// no ticket left
		waitFor(UI_Message.class);
		assertEquals(money, GameData.getmoney());
	}

	@Test
	public void aSweepIsRefusedForAStageNotWonOrNotOfThisMap() throws Exception {
		toMap();
		tickets(1);
		int money = GameData.getmoney();
		// stage 2: open, not won; the endless stage 1001; a stage of world 2; stage 1 in hard mode
		int[][] stages = { { 0, 1 }, { 0, 1000 }, { 1, 0 }, { 0, 0 } };
		for (int[] stage : stages) {
			GameData.guanka = (byte) stage[0];
			GameData.guanka2 = stage[1];
			GameData.isHardModel = stage == stages[3];
			tap("button_saodang");
			waitFor(UI_Message.class);
			back();
			waitFor(WorldMap.class);
		}
		assertEquals(1, GameData.getItemNum(WorldMap.SAODANG_TICKET));
		assertEquals(money, GameData.getmoney());
	}

	@Test
	public void hardModeIsSwitchedOnAndAHardStageUsesATry() throws Exception {
		toMap();
		GameData.GameGuanka_hard_num[0][0] = 3;
		toHard();
		assertTrue(((WorldmapiconActor) ((WorldMap) top()).worldMapIconList.get(0)).isHard());
		icon(0);
		waitFor(UI_EquipMent_Player.class);
		GameData.settili(GameData.tili_max);
		tap("Button_play");
		waitFor(GameBegin.class);
		assertTrue(GameBegin.isHard);
		assertEquals(2, GameData.GameGuanka_hard_num[0][0]);
	}

	@Test
	public void aHardStageWithNoTriesLeftIsRefusedUntilOneMoreIsBought() throws Exception {
		toMap();
		toHard();
		GameData.GameGuanka_hard_num[0][0] = 0;
		GameData.addgem(99 - GameData.getgem(), false);
		icon(0);
		waitFor(UI_noEnoughDiamond.class);
		back();
		waitFor(WorldMap.class);
		GameData.addgem(1, false);
		icon(0);
		waitFor(UI_tree_flushConfirm.class);
		tap("tbutton_confirm1998");
		waitFor(WorldMap.class);
		assertEquals(1, GameData.GameGuanka_hard_num[0][0]);
		assertEquals(0, GameData.getgem());
		icon(0);
		waitFor(UI_EquipMent_Player.class);
		back();
		waitFor(WorldMap.class);
		tap("button_normal");
		frame();
		waitFor(WorldMap.class);
		assertFalse(GameData.isHardModel);
		assertFalse(((WorldmapiconActor) ((WorldMap) top()).worldMapIconList.get(0)).isHard());
	}

	@Test
	public void theWorldSelectSettingsBarSwitchesSoundAndShowsTheInfo() throws Exception {
		GameData.setmusic(true);
		GameData.setsound(true);
		toWorldSelect();
		frames(20);// 设置栏滑到位
		tap("mset");
		frames(10);
		tap("mmusic02");
		tap("msound02");
		assertFalse(GameData.ismusic);
		assertFalse(GameData.issound);
		tap("mci");
		waitFor(UI_GameInfo.class);
		tap("ci02close");
		waitFor(UI_xuanguan_da.class);
		tap("msound01");
		assertTrue(GameData.issound);
		assertFalse(GameData.ismusic);
	}

	@Test
	public void aLockedWorldSaysWhyAndStaysClosedUnpaid() throws Exception {
		toWorldSelect();
		tap("arrow_left");
		frames(20);
		tap("button_start");
		waitFor(UI_worldLock.class);
		tap("button_close07711");
		waitFor(UI_xuanguan_da.class);
		tap("arrow_right");
		frames(20);
		tap("button_start");
		waitFor(WorldMap.class);
		icon(2);// 去第2世界的门
		waitFor(UI_openNextWorld.class);
		tap("button_uw");// 未付款 (付款见 002_teligame 的 StagePurchaseJobsTest)
		frames(5);
		assertTrue(top() instanceof UI_openNextWorld);
		assertFalse(GameData.isWorldOpen(1));
		back();
		waitFor(WorldMap.class);
	}

	@Test
	public void theStoryPlaysAndTheTutorialLeadsToTheFirstStage() throws Exception {
		title();
		GameData.startingMovie = true;
		Arrays.fill(GameData.isjiaoxue, true);
		GameData.GameMovieGuanka[0][0][1] = 0;// 剧情关 (第1关后开)
		tapTitle();
		waitFor(UI_startMoving.class);
		waitFor(UI_xuanguan_da.class);
		assertFalse(GameData.startingMovie);
		assertTrue(Jiaoxue.instance().isjiaoxue());
		tap(266, 100);// 第1步: 任意处
		tap("button_start");
		waitFor(WorldMap.class);
		assertFalse(GameData.isjiaoxue[0]);
		icon(3);
		waitFor(UI_MOVIE.class);
		for (int i = 0; i < 6; i++)
			tap(266, 400);
		waitFor(WorldMap.class);
		assertTrue(Jiaoxue.instance().isjiaoxue());
		icon(0);
		waitFor(UI_EquipMent_Player.class);
		assertFalse(GameData.isjiaoxue[1]);
		assertFalse(Jiaoxue.instance().isjiaoxue());
	}

	@Test
	public void theFarmTutorialGivesItsReward() throws Exception {
		toMap();
		GameData.isjiaoxue[4] = true;
		int money = GameData.getmoney();
		tap("Button_farm");
		waitFor(UI_Farm.class);
		tap(266, 400);
		waitFor(UI_JiaoxueTakeReward.class);
		tap("np_close01");
		waitFor(UI_Farm.class);
		assertTrue(GameData.getmoney() > money);
	}

	@Test
	public void theFarmOpenedBeforeAnyMapLoadsOnlyTheDefinitions() throws Exception {
		SceneData.actorData.clear();
		SceneData.scencedataMap.clear();
		toWorldSelect();
		frames(20);
		tap("button_newyear");
		waitFor(UI_activity.class);
		tap("activity5");// the farm's seed shop
		waitFor(UI_Farm.class);
		UI_Farm farm = (UI_Farm) top();
		frames(2);
		back();// the seed shop slides away
		frames(20);
		tap(farm.landList.get(0).getLandbg());// the ripe tomato and its attack
		waitFor(UI_Farm_chakan.class);
		assertTrue(SceneData.actorData.containsKey(SceneData.TYPE_PLAYER));
		assertTrue(SceneData.scencedataMap.isEmpty());
	}

	@After
	public void normalMode() {
		GameData.isHardModel = false;
	}

	/** The map's switch to hard mode, and the hard map it opens. */
	private void toHard() {
		tap("button_hard");
		frame();
		waitFor(WorldMap.class);
		assertTrue(GameData.isHardModel);
	}

	/** the sweep tickets the player holds */
	private static void tickets(int n) {
		GameData.addItem(WorldMap.SAODANG_TICKET, n - GameData.getItemNum(WorldMap.SAODANG_TICKET), false);
	}

	/**
	 * A new player, no flag set by hand, follows each tutorial where it begins: out of the first
	 * battle to the farm, out of the farm to the second vegetable, to the lucky tree, the shop, then
	 * the farm's free items, its button after a won stage and the activities. World 1 of six
	 * stages, one weak monster each.
	 */
	@Test
	public void aNewPlayerIsLedThroughTheTutorialsToTheLuckyTreeAndOutOfTheFarm() throws Exception {
		writeScenes(new int[] { 1, 2, 3, 4, 5, 6 }, 1, 1, 1, 1, 1, 1);
		startGame();
		waitFor(UI_Title.class);
		tapTitle();
		follow(0);// 选世界
		waitFor(WorldMap.class);
		icon(0);
		play();
		follow(2);// 怎么玩
		win();
		tap("button_ss");
		follow(3);// 去农场
		follow(4);// 种菜, 领菜
		waitFor(WorldMap.class);
		follow(5);// 把种出来的菜装到第2个位置, 回来点第2关
		play();
		follow(6);// 第2个菜上弹弓
		win();
		tap("button_next");// 第3关: 过关送礼 (还没学弹弓)
		play();
		win();
		tap("button_next");// 第4关
		play();
		follow(7);// 弹弓
		win();
		tap("button_ss");
		follow(16);// 幸运树
		assertEquals(UI_luckyTree.class, top().getClass());
		back();
		waitFor(UI_Farm.class);
		tap("farm_button_back");
		follow(8);// 商店, 回来点第5关
		GameData.settili(GameData.tili_max);// 过一阵体力回满
		play();
		win();
		tap("button_farm02");
		waitFor(UI_Farm_TISHI.class);// 第5关开了一块地
		back();
		waitFor(UI_Farm.class);
		tap("farmp01");// 免费道具
		waitFor(UI_free_tishi2.class);
		back();
		waitFor(UI_Farm.class);
		tap("farm_button_back");
		waitFor(WorldMap.class);
		tap("Button_menu");
		waitFor(UI_xuanguan_da.class);
		tap("button_newyear");
		waitFor(UI_activity.class);
		tap("activity1");
		waitFor(UI_activity_gift01.class);
		for (int id : new int[] { 0, 2, 3, 4, 5, 6, 7, 8, 16 })
			assertFalse(GameData.isjiaoxue[id]);
	}

	/**
	 * Does what the tutorial shows until it is over (waiting for it to begin): a shot when its hand
	 * is on the slingshot, a tap on its hand, or a tap in the middle.
	 */
	private void follow(int id) {
		Jiaoxue jiaoxue = Jiaoxue.instance();
		for (int i = 0; i < 300 && GameData.isjiaoxue[id]; i++) {
			if (jiaoxue.jiaoxueID != id) {
				frame();
			} else if (jiaoxue.ishand && top() instanceof GameBegin && jiaoxue.handY == Gamejidi.tanGongY) {
				shoot();
			} else if (jiaoxue.ishand) {
				tap(jiaoxue.handX + GameConfig.DW, GameConfig.SH - jiaoxue.handY);
			} else {
				tap(266, 427);
			}
			frames(10);
		}
		assertFalse(GameData.isjiaoxue[id]);
	}

	/** Starts the stage of the pre-battle screen. */
	private void play() {
		waitFor(UI_EquipMent_Player.class);
		tap("Button_play");
	}

	/** Shoots until the stage is won, past the codex, and closes what the win offers. */
	private void win() {
		for (int i = 0; i < 600 && (top() instanceof UI_EquipMent_Player || top() instanceof UI_Loading); i++)
			frame();
		for (int i = 0; i < 60 && !(top() instanceof UI_Game_levelSuccess); i++) {
			if (top() instanceof GameBegin)
				shoot();
			else
				back();
			frames(10);
		}
		for (int i = 0; i < 120; i++) {
			if (top() instanceof UI_Game_levelSuccess)
				frame();
			else
				back();
		}
	}

	/** From the start to the world select, with the story and the tutorials seen and the first stage cleared. */
	private void toWorldSelect() throws Exception {
		title();
		arrange();
		tapTitle();
		waitFor(UI_xuanguan_da.class);
	}

	/** The scene files written and the game started up to its title. */
	private void title() throws Exception {
		writeScenes();
		startGame();
		waitFor(UI_Title.class);
	}

	/** A player past the story and the tutorials who cleared the first stage and saw every monster. */
	static void arrange() {
		GameData.startingMovie = false;
		GameData.isHardModel = false;
		Arrays.fill(GameData.isjiaoxue, false);
		GameData.GameGuanka[0][0] = 3;
		GameData.GameGuanka[0][1] = 0;
		GameData.FreeTime1_notishi = GameData.FreeTime2_notishi = GameData.FreeTime3_notishi = true;
		for (int[] enemy : GameData.Emeny)
			enemy[1] = 1;// 都见过了, 不弹图鉴
	}

	/** Taps the title once its opening is over (it ignores taps before). */
	private void tapTitle() {
		while (((UI_Title) top()).spine.getCurrentActionName().equals(SpineDef.cover_event1))
			frame();
		tap(266, 600);
	}

	private void toMap() throws Exception {
		toWorldSelect();
		tap("button_start");
		waitFor(WorldMap.class);
	}

	/** Stage 1 (one weak monster) or 2 (one that breaks the wall) from the map, with the stamina paid. */
	private void toBattle(int stage) throws Exception {
		toMap();
		play(stage - 1);
	}

	/** The stage of that map icon from the map, with the stamina paid. */
	private void play(int icon) {
		icon(icon);
		waitFor(UI_EquipMent_Player.class);
		GameData.settili(GameData.tili_max);
		tap("Button_play");
		waitFor(GameBegin.class);
		frames(10);
	}

	/** Taps the map's icon of that index. */
	private void icon(int index) {
		tap(((WorldmapiconActor) ((WorldMap) top()).worldMapIconList.get(index)).getButton());
	}

	/** Taps the middle of a widget a screen places in code. */
	private void tap(Component b) {
		tap(b.getX() + b.getWidth() / 2 + GameConfig.DW, GameConfig.SH - (b.getY() + b.getHeight() / 2));
	}

	/** Pulls the slingshot straight down as far as it goes and lets go: a shot straight up. */
	private void shoot() {
		int x = Gamejidi.tanGongX + GameConfig.DW, y = GameConfig.SH - Gamejidi.tanGongY;
		drag(x, y, x, y + Gamejidi.tanGongR);
	}

	private void waitFor(Class<? extends Module> type) {
		for (int i = 0; i < 600 && !type.isInstance(top()); i++)
			frame();
		assertEquals(type, top() == null ? null : top().getClass());
	}

	/** actorData.bytes, the map 10001.bytes and the stages 1.bytes and 2.bytes (format: README, "Assets"). */
	static void writeScenes() throws Exception {
		writeScenes(new int[] { 1, 2, 3001, 2001, 3 }, 1, 2, 1);
	}

	/**
	 * The same with these icons on the map (stage 3's that of a timed stage) and, for stage i + 1,
	 * its monster (1 weak, 2 breaks the wall).
	 */
	static void writeScenes(int[] stages, int... monsters) throws Exception {
		DataOutputStream out = scene("actorData");
		out.writeInt(1);// 背景
		head(out, 1, "bg");
		string(out, "otherImage/GameBgTexture.atlas");
		string(out, "otherImage/GameBg/target.png");
		out.writeInt(0);// 精灵
		out.writeInt(0);// 粒子
		out.writeInt(0);// 障碍
		out.writeInt(3);// 怪: 一碰就死的; 打破城墙的; 它的子弹
		monster(out, 1, SpriteLibrary.Enemy_DDL, 1, 80, 40, "40#10000");// 必掉一根树枝（材料）
		monster(out, 2, SpriteLibrary.Enemy_PPM, 100000, 200, 40);
		monster(out, 3, SpriteLibrary.Enemy_PPM_zidan, 1, 1000, 400);
		out.writeInt(2);// 地图图标: 普通关, 限时关
		for (int type = 1; type <= 2; type++) {
			head(out, type, "icon");
			string(out, "otherImage/worldmapiconTexture.atlas");
			string(out, "otherImage/worldmapicon/close.png");
			string(out, "otherImage/worldmapicon/open.png");
			string(out, "otherImage/worldmapicon/hard.png");
			out.writeInt(type == 1 ? SceneData.SCENCE_ICONTYPE_NOMARL : SceneData.SCENCE_ICONTYPE_LIMITTIME);
		}
		out.writeInt(3);// 番茄, 洋葱, 土豆 (种类 1000-1002)
		player(out, 1, "PC_TomatoA");
		player(out, 2, "PC_OnionA");
		player(out, 3, "PC_PotatoA");
		out.writeInt(3);// 关卡时限
		head(out, 1, "1-1");
		out.writeInt(120);
		head(out, 2, "1-2");
		out.writeInt(120);
		head(out, 3, "1-3");
		out.writeInt(2);
		close(out, "actorData");

		out = scene("10001");
		background(out);
		out.writeInt(0);// 无怪
		out.writeInt(0);
		out.writeInt(stages.length);
		for (int i = 0; i < stages.length; i++) {
			actor(out, stages[i] == 3 ? 2 : 1, 40 + 100 * i, 150);
			out.writeInt(stages[i]);
		}
		close(out, "10001");
		put("10002", bytes);// 第2世界: 同样的地图

		for (int stage = 1; stage <= monsters.length; stage++) {
			out = scene(String.valueOf(stage));
			background(out);
			out.writeInt(1);// 一波一只 (第3关: 2秒里走不到城墙的)
			out.writeInt(1);
			actor(out, monsters[stage - 1], 266, 700);
			out.writeInt(0);
			out.writeInt(1);
			out.writeInt(0);
			close(out, String.valueOf(stage));
			put(String.valueOf(40 + stage), bytes);// 第2世界的同一关
		}
	}

	private static ByteArrayOutputStream bytes;

	private static DataOutputStream scene(String name) {
		bytes = new ByteArrayOutputStream();
		return new DataOutputStream(bytes);
	}

	private static void close(DataOutputStream out, String name) throws Exception {
		out.close();
		put(name, bytes);
	}

	/** a background, no sprites, particles or blocks */
	private static void background(DataOutputStream out) throws IOException {
		out.writeInt(1);
		actor(out, 1, 0, 0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
	}

	private static void player(DataOutputStream out, int id, String spine) throws IOException {
		head(out, id, spine);
		string(out, spine);
		for (int v : new int[] { 1000 + id - 1, 10, 1, 0, 0, 0 })
			out.writeInt(v);
		out.writeFloat(2);
		out.writeFloat(0);
		out.writeInt(0);
	}
}
