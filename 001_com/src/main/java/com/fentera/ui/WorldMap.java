/*
 * Builds and runs one world's map screen. loadAssetManager queues the scene, background and UI.
 * initialize then sizes the scroll range from the background sprites, marks each stage icon open
 * or closed with its stars from GameData's progress tables, centres the view on the furthest open
 * numbered stage and starts whichever tutorial is due. Touches go first to the UI, then drag the
 * shared worldX if nothing used them, then reach the icons, whose taps come back through
 * onUITouchEvent and are ignored after a drag. Choosing a stage writes GameData.guanka, guanka2
 * and guanka_type, which saodang and hardTryRefused later read.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.scenedata.Actor;
import com.fentera.game.scenedata.Background;
import com.fentera.game.scenedata.BgActor;
import com.fentera.game.scenedata.SceneData;
import com.fentera.game.scenedata.WorldmapiconActor;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetDefine;
import com.fentera.net.UI_Message;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

/**
 * The map of one world: its scene (background, sprites, particles and one WorldmapiconActor per
 * stage) scrolled sideways by dragging, under the coin, diamond and stamina bar. A tap on an open
 * stage chooses it and opens the pre-battle screen; a tap on a closed one says when it opens. Its
 * buttons sweep the stage last played and switch between normal and hard mode.
 */
public class WorldMap extends com.fentera.GameEngine.Module {
	/**
	 * Set by the success and failed screens: the map opens the pre-battle screen of the stage in
	 * GameData.guanka2 again at once.
	 */
	public static boolean isRestart = false;
	/** 每关消耗的体力 */
	public static int tilixiaohao = 5;
	/** Scale of the map on screen; the stage icons take it when the scene is built. */
	public static float zoom = 1;
	/** Gems of the two limited-time offers UI_dazheMenu sells (pay ids 17 and 16). */
	public static final int[] TIME_GIFT_GEM = { 1888, 1280 };
	/** the sweep ticket (item 46, godticket): one a sweep */
	public static final int SAODANG_TICKET = 46;
	/** diamonds for one more try of a hard stage today (UI_tree_flushConfirm kind 1), as its other use costs */
	private static final int HARD_TRY_GEM = 100;

	/** A finger that moved this far (design units) drags the map instead of tapping a stage. */
	private static final float DRAG_SLOP = 10;
	/**
	 * Prefix of the icon buttons' names; onUITouchEvent uses it to tell stage taps from the other
	 * buttons.
	 */
	private static final String ICON_NAME = "WorldmapiconActor";

	/**
	 * The scene to load, reused when the mode switch rebuilds this map.
	 */
	private int mapId;
	/** the world (row of GameData.WORLDMAPID) this map shows */
	private int world;
	private SceneData sceneData;
	private Background background;
	private Component ui;
	public ArrayList<Actor> worldMapIconList;
	/** stage number after which each icon opens, by icon index */
	private int[] opensAfter;
	/** the icon of the furthest open stage: where the map starts and the tutorials point */
	public CCButton btnPlay;
	/**
	 * Left edge of the view in map pixels, kept within 0..mapWidth-SW by setWorldX; paint hands it
	 * to the background and to every icon.
	 */
	private float worldX;
	/**
	 * Right edge of the widest background sprite, scaled by zoom; it stays 0 if there are none.
	 */
	private float mapWidth;
	/**
	 * downX is where the finger went down and lastX the previous move, so each move scrolls by the
	 * step since the last one.
	 */
	private float downX;
	private float lastX;
	/**
	 * Set once a move strays past DRAG_SLOP from downX and kept until the next down, so lifting on
	 * an icon after a drag does not choose it.
	 */
	private boolean dragged;

	public WorldMap(int id) {
		mapId = id;
		world = GameData.guanka;
		// Defaults to GameData.guanka; if several rows map to id, the highest index wins.
		for (int i = 0; i < GameData.WORLDMAPID.length; i++) {
			if (GameData.getWorldMapId(i) == id) {
				world = i;
			}
		}
		// The map is drawn as high as the screen and scrolls sideways.
		zoom = GameConfig.f_zoomy;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		sceneData = SceneData.getSceneData(mapId);
		background = new Background(sceneData, zoom);
		background.loadAssetManager();
		sceneData.loadAssetManager(SceneData.TYPE_WORLDMAPICON);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_worldui02_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		background.initialize();
		for (Actor actor : sceneData.getAllActorListByType(SceneData.TYPE_BG)) {
			BgActor bg = (BgActor) actor;
			// A sprite at x 800 with a 1024-wide region at zoom 1.5 gives a width of 2736.
			mapWidth = Math.max(mapWidth, (bg.getX() + bg.getAr().getRegionWidth()) * zoom);
		}

		worldMapIconList = sceneData.getAllActorListByType(SceneData.TYPE_WORLDMAPICON);
		opensAfter = new int[worldMapIconList.size()];
		// A negative entry marks a closed stage and 0 or more an open one; this is GameData's own
		// table, so writes below outlast this screen.
		byte[][] stars = GameData.isHardModel ? GameData.GameGuanka_hard : GameData.GameGuanka;
		if (GameData.WORLDMAPID[world][1] == 0 && stars[world][0] < 0) {
			stars[world][0] = 0;// a world bought open (UI_openNextWorld) starts at its first stage
		}
		// Each button switches to the other mode, so only that mode's button shows.
		ui.getComponent("button_hard").setVisible(!GameData.isHardModel);
		ui.getComponent("button_normal").setVisible(GameData.isHardModel);
		// Counts of endless and movie icons met so far: the k-th icon of each kind reads the k-th
		// row of its GameData table, so the icon order in the scene must match that table.
		int unlimit = 0;
		int movie = 0;
		WorldmapiconActor furthest = null;
		for (int i = 0; i < worldMapIconList.size(); i++) {
			WorldmapiconActor icon = (WorldmapiconActor) worldMapIconList.get(i);
			int id = icon.getStageId();
			boolean open;
			if (id > 3000) {
				// a gate to the next world
				open = GameData.isWorldOpen(id - 3000);
			} else if (id > 1000) {
				// endless (1001..) and movie (2001..) stages, in the order GameData lists them
				int[][] special = id > 2000 ? GameData.GameMovieGuanka[world] : GameData.GameUNLIMITGuanka[world];
				// Post-increment, so the first icon of the kind gets k 0, the next 1.
				int k = id > 2000 ? movie++ : unlimit++;
				// An icon beyond the table stays closed and names stage 0 as its condition.
				open = k < special.length && special[k][1] >= 0;
				opensAfter[i] = k < special.length ? special[k][0] : 0;
			} else {
				// Stage 5 reads stars[world][4]; an id past the table is closed.
				open = id - 1 < stars[world].length && stars[world][id - 1] >= 0;
				// So a closed stage 5 says it opens after stage 4.
				opensAfter[i] = id - 1;
			}
			icon.setHard(GameData.isHardModel);
			icon.setOpen(open);
			// Only numbered stages show stars, and open guarantees that id - 1 is inside the
			// table.
			icon.setStars(id <= 1000 && open ? stars[world][id - 1] : 0);
			icon.initialize(this, i);
			// Gates, endless and movie icons never count as the furthest.
			if (open && id <= 1000 && (furthest == null || id > furthest.getStageId())) {
				furthest = icon;
			}
		}
		if (furthest != null) {
			btnPlay = furthest.getButton();
			// With SW 1280, zoom 1 and the icon at x 2000, worldX starts at 1360, before setWorldX
			// clamps it to the map.
			setWorldX(furthest.getX() * zoom - GameConfig.SW / 2f);
		}

		// The tutorials the map begins, each once the one before it is over (one runs at a time):
		// 3 after the first battle's, its first step (it shows nothing) passed at once to point at
		// the farm; 5 after the farm's; 16 after the slingshot's, at the farm (its lucky tree); 8
		// after the lucky tree's, at the shop.
		Jiaoxue jiaoxue = Jiaoxue.instance();
		CCButton farm = (CCButton) ui.getComponent(UIStr.json_world02_Button_farm);
		if (jiaoxue.isbegin(2) && jiaoxue.begin(3, null, null)) {
			jiaoxue.next(3, 0, farm);
		}
		if (jiaoxue.isbegin(4)) {
			jiaoxue.begin(5, null, null);
		}
		if (jiaoxue.isbegin(7)) {
			begin(16, farm);
		}
		if (jiaoxue.isbegin(16)) {
			begin(8, (CCButton) ui.getComponent("button_shop"));
		}

		// not while a tutorial points at the map
		if (isRestart && !jiaoxue.isjiaoxue()) {
			for (Actor actor : worldMapIconList) {
				WorldmapiconActor icon = (WorldmapiconActor) actor;
				// guanka2 is a 0-based index, so the stage to reopen has id guanka2 + 1.
				if (icon.getStageId() == GameData.guanka2 + 1) {
					choose(icon, worldMapIconList.indexOf(actor));
				}
			}
		}
		// Cleared even when a tutorial blocked the reopen, so the flag only affects the next map
		// built.
		isRestart = false;
		return false;
	}

	/** Begins that tutorial with its hand on the button, the only one then touchable. */
	private static void begin(int id, CCButton button) {
		// The hand goes to the button's centre, rounded down to whole units.
		Jiaoxue.instance().begin(id, new int[] { (int) (button.getX() + button.getWidth() / 2),
				(int) (button.getY() + button.getHeight() / 2) }, button.getName());
	}

	private void setWorldX(float x) {
		// The upper bound is applied first and the lower last, so a map narrower than the screen
		// pins to 0.
		worldX = Math.max(0, Math.min(x, mapWidth - GameConfig.SW));
	}

	@Override
	public void paint() {
		// The background and every icon are shifted by the same worldX, so they scroll together,
		// and the UI is painted last, on top.
		background.update(worldX, 0);
		background.paint();
		for (int i = 0; i < worldMapIconList.size(); i++) {
			((WorldmapiconActor) worldMapIconList.get(i)).paint(worldX, 0);
		}
		ui.paint();
	}

	@Override
	public void run() {
		AudioUtil.PlayMusic(AudioDef.Music_background_ogg);
		((CCLabelAtlas) ui.getComponent(UIStr.json_public_name_coinnum)).setNumber(String.valueOf(GameData.getmoney()));
		((CCLabelAtlas) ui.getComponent(UIStr.json_public_name_diamondnum)).setNumber(String.valueOf(GameData.getgem()));
		// the stamina the clock gives back is counted while the map shows it
		((CCLabelAtlas) ui.getComponent("tili_num")).setNumber(String.valueOf(GameData.gettili()));
	}

	@Override
	public void release() {
		// Frees what loadAssetManager loaded, one call for each kind.
		background.release();
		sceneData.release(SceneData.TYPE_WORLDMAPICON);
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// 返回键: back to the world select
		if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
			GameManager.ResetToRunModule(new UI_xuanguan_da());
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// The UI sees the event first, and a button it uses blocks the drag, but the icons still
		// get every event.
		ui.onTouchEvent(event);
		if (!event.isUsed() && !Jiaoxue.instance().isjiaoxue()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				downX = lastX = event.getX();
				dragged = false;
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// DRAG_SLOP is scaled to screen pixels by f_zoom, and |= keeps the flag set even
				// if the finger comes back.
				dragged |= Math.abs(event.getX() - downX) > DRAG_SLOP * GameConfig.f_zoom;
				// Moving the finger right lowers worldX, so the map follows the finger.
				setWorldX(worldX - (event.getX() - lastX));
				lastX = event.getX();
			}
		}
		for (int i = 0; i < worldMapIconList.size(); i++) {
			((WorldmapiconActor) worldMapIconList.get(i)).onTouchEvent(event);
		}
		// tutorial 5's first step goes on at a tap, to the furthest stage
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Tried on every lift, even one that ended a drag or hit a button.
			Jiaoxue.instance().next(5, 0, btnPlay);
		}
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		// Stage taps are matched by their button object, since every icon button carries the same
		// prefix.
		if (ui.getName().startsWith(ICON_NAME)) {
			for (int i = 0; i < worldMapIconList.size(); i++) {
				WorldmapiconActor icon = (WorldmapiconActor) worldMapIconList.get(i);
				// A tap that drifted past the slop counts as a drag and chooses nothing.
				if (icon.getButton() == ui && event.isUiACTION_UP(ui, ui.getName()) && !dragged) {
					AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
					choose(icon, i);
				}
			}
		} else if (event.isUiACTION_UP(ui, UIStr.json_world02_Button_menu)) {// 菜单
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ResetToRunModule(new UI_xuanguan_da());
		} else if (event.isUiACTION_UP(ui, UIStr.json_world02_Button_farm)) {// 农场
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Tutorial 3 ends here; 16 goes on to its step that the farm passes when it shows the tree.
			Jiaoxue.instance().next(3, 1, null);
			Jiaoxue.instance().next(16, 0, null);
			GameManager.ResetToRunModule(new UI_Farm(UI_Farm.XIAOXUANGUAN));
		} else if (event.isUiACTION_UP(ui, UIStr.json_public_name_button_addcoin)) {// 金币充值
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_chongzhi(0));
		} else if (event.isUiACTION_UP(ui, UIStr.json_public_name_button_adddiamand)) {// 钻石充值
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_chongzhi(1));
		} else if (event.isUiACTION_UP(ui, "button_shop")) {// 商店, at its items (tutorial 8 goes on there)
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_Shop_daoju(this, UI_Shop_daoju.BUYPROP));
		} else if (event.isUiACTION_UP(ui, "button_pet")) {// 宠物 (its back builds a new map)
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ResetToRunModule(new UI_pet1());
		} else if (event.isUiACTION_UP(ui, "button_package")) {// 背包
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_package());
		} else if (event.isUiACTION_UP(ui, "button_renwu")) {// 每日任务
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_MRrenwu());
		} else if (event.isUiACTION_UP(ui, "button_saodang")) {// 扫荡 the stage last played
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			saodang();
		} else if (event.isUiACTION_UP(ui, "button_hard") || event.isUiACTION_UP(ui, "button_normal")) {// 困难/普通
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// The mode is flipped and saved before the map is rebuilt, so initialize reads the new
			// mode's tables and buttons.
			GameData.isHardModel = !GameData.isHardModel;
			GameData.getInstance().save();
			GameManager.ResetToRunModule(new WorldMap(mapId));
		}
	}

	/**
	 * Sweeps the stage last played (GameData.guanka, guanka2) for the drops UI_saodang pays: only
	 * a numbered stage of this world won in the mode shown, for a sweep ticket (and a hard stage
	 * for one of its tries of the day).
	 */
	private void saodang() {
		byte[][] stars = GameData.isHardModel ? GameData.GameGuanka_hard : GameData.GameGuanka;
		// Requires the last stage to be in this world and to have more than 0 stars in the current
		// mode; guanka2 is checked against the table length before indexing.
		if (GameData.guanka != world || GameData.guanka2 >= stars[world].length
				|| stars[world][GameData.guanka2] <= 0) {
			GameManager.popUpModule(new UI_Message(NetDefine.P_TempTip, "通关后才能扫荡"));
		} else if (GameData.getItemNum(SAODANG_TICKET) <= 0) {
			GameManager.popUpModule(new UI_Message(NetDefine.P_TempTip, "扫荡券不足"));
		} else if (!hardTryRefused()) {
			GameData.addItem(SAODANG_TICKET, -1, false);
			GameData.useHardTry();
			GameManager.forbidModule(new UI_saodang());
		}
	}

	/**
	 * A hard stage (GameData.isHardStage) with no tries left today is refused, and one more try
	 * is offered for diamonds.
	 */
	private boolean hardTryRefused() {
		// Normal stages, and hard stages with tries left in GameGuanka_hard_num, pass at once.
		if (!GameData.isHardStage() || GameData.GameGuanka_hard_num[GameData.guanka][GameData.guanka2] > 0) {
			return false;
		}
		// With fewer than HARD_TRY_GEM diamonds, UI_noEnoughDiamond opens instead of the offer.
		if (GameData.getgem() < HARD_TRY_GEM) {
			GameManager.forbidModule(new UI_noEnoughDiamond());
		} else {
			GameManager.forbidModule(new UI_tree_flushConfirm(null, HARD_TRY_GEM, 1));
		}
		// Returns true in both branches, so the caller stops and no stage or sweep starts on this
		// tap.
		return true;
	}

	/**
	 * A tap on a stage icon: an open stage becomes GameData's stage and its pre-battle screen
	 * opens (a movie stage plays its movie, a gate goes to its world); a closed one says when it
	 * opens (a closed gate offers to unlock its world).
	 */
	private void choose(WorldmapiconActor icon, int index) {
		int id = icon.getStageId();
		// Ids above 3000 are gates: 3002 leads to world 2, and a closed 3002 passes index 1 to
		// UI_openNextWorld.
		if (id > 3000) {
			if (icon.isOpen()) {
				// The world is set before its map is built, so the new map's constructor falls
				// back to it if no row matches.
				GameData.guanka = (byte) (id - 3000);
				GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(id - 3000)));
			} else {
				GameManager.forbidModule(new UI_openNextWorld(icon, id - 3001));
			}
		} else if (!icon.isOpen()) {
			// Uses the condition initialize stored, for example 4 for a closed stage 5.
			GameManager.popUpModule(new UI_Message(NetDefine.P_TempTip, "通过第" + opensAfter[index] + "关后开启"));
		} else if (id > 2000) {
			// A movie id whose getMovieSpine is -1 does nothing.
			if (UI_MOVIE.getMovieSpine(id) != -1) {
				GameManager.forbidModule(new UI_MOVIE(this, id));
			}
		} else {
			// The stage is written before the hard-try check, so a refused tap still leaves it as
			// GameData's current stage.
			GameData.guanka = (byte) world;
			GameData.guanka2 = id - 1;
			GameData.guanka_type = icon.getActorData().getStageType();
			if (hardTryRefused()) {
				return;
			}
			// The first tutorial (begun after the opening movie) points at stage 1; choosing it
			// ends that tutorial.
			if (Jiaoxue.instance().next(1, 0, null)) {
				Jiaoxue.instance().next(1, 1, null);
			}
			// the last steps of tutorials 5 and 8 point at the furthest stage
			Jiaoxue.instance().next(5, 6, null);
			Jiaoxue.instance().next(8, 5, null);
			GameManager.forbidModule(new UI_EquipMent_Player(this));
		}
	}

	/**
	 * Gives the gems of the limited-time offer index, once UI_dazheMenu's payment succeeded.
	 */
	public void buyTimeGem(int index) {
		// Index 0 gives 1888 gems and index 1 gives 1280; any other index throws.
		GameData.addgem(TIME_GIFT_GEM[index]);
	}
}
