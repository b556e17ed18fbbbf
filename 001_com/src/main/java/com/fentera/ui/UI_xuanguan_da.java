/*
 * Runs the world-selection screen as a game module. loadAssetManager loads the UI layouts and
 * Spine data. initialize and initMapView build a draggable strip of five world thumbnails plus a
 * slide-out settings menu. Each frame, run advances the ad counter, the drag strip, the menu slide
 * and the star labels, and paint draws them with the strip clipped to one thumbnail's width.
 * Touch, pan and fling handlers move listviewdrag.list_chose, which drives the arrows, the start
 * button and the star display. startGame uses list_chose to open that world's WorldMap, or a lock
 * dialog if the world is closed.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.AckBean;
import com.renvatec.request.V3TianTiRewardReq;
import com.renvatec.response.ack.V3TianTiRewardAck;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.SocoMain;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.net.Netsender;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.resource.SpineDef;
import com.fentera.support.pay.DialogListener;
import com.fentera.support.reward.RewardListener;
import com.fentera.unit.ListViewDrag;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class UI_xuanguan_da extends com.fentera.GameEngine.Module {
	// 是否领取天梯奖励
	public static boolean tiantiPrize = true;
	float move_stepright, move_step;
	/**
	 * 是否正在拖动
	 */
	public boolean isMoveing;
	/**
	 * Fetched in initialize and hidden there straight away.
	 */
	private CCButton btnFarm;

	/** 主ui */
	private Component ui;

	/** 顶部ui */
	private Component top_ui;

	/**
	 * left holds the "arrow_right" component and right holds "arrow_left". left is hidden on the
	 * first page and right on the last, so a change to one pairing must change the other too.
	 */
	CCButton left, right;

	/**
	 * True while the top menu is open or sliding open; the "mset" button toggles it.
	 */
	boolean showtop_ui;

	// 世界图片
	TextureAtlas.AtlasRegion[] Regionbg;
	// 世界标题
	TextureAtlas.AtlasRegion[] titleRegion;
	// 管卡⻣骼
	SpineUtil[] map;

	/**
	 * One CCImageView per world, each with its title image as a child. An index into this list is
	 * the same as listviewdrag.list_chose.
	 */
	ArrayList<Component> maplist;

	// 向左⻣骼
	SpineUtil spineleft;
	// 向右⻣骼
	SpineUtil spineright;
	// 电视⻣骼
	SpineUtil spineTV;

	/**
	 * Created only when the device's day of week is Friday, Saturday or Sunday; otherwise it stays
	 * null, which is why paint and run check it.
	 */
	SpineUtil spineNew;

	// 设置
	CCButton set;
	/**
	 * Shown only when the platform enables ranking; hidden while the top menu is open.
	 */
	CCButton rankButton;
	CCButton button_tt;
	/**
	 * Carries the TV Spine animation; also used as the anchor point for spineNew.
	 */
	CCButton btnTV;

	/**
	 * top_ui_move is the menu's current x and top_ui_move_end its target x; updateTopMenu moves
	 * the first toward the second.
	 */
	float top_ui_move, top_ui_move_end, top_ui_moveright, top_ui_move_endright;

	CCButton button_mg;
	/**
	 * Taken from UI components "t1" and "t2"; on pad devices both are moved down by 12 * f_zoom.
	 */
	CCImageView leftBone;
	CCImageView rightBone;
	/**
	 * Owns the thumbnail strip: paging, dragging, flinging and the selected index list_chose.
	 */
	ListViewDrag listviewdrag;

	/**
	 * Set in initMapView from the first thumbnail. paint uses show_x and show_w as the clip
	 * window, so only the centred thumbnail shows.
	 */
	float show_x, show_y, show_w, show_h;

	/**
	 * Needs ui and top_ui already loaded and init'ed. The closed position leaves only 2 * set
	 * width of the menu on screen: with menu width 600 and set width 50, top_ui_move_end is -500,
	 * so 100 px show.
	 */
	void initTopMenu() {
		set = (CCButton) top_ui.getComponent("mset");
		top_ui_move_end = -(top_ui.getWidth() - 2 * set.getWidth());
		// Starting the animated x at fully off-screen (-600 in the example) makes the first
		// updateTopMenu calls slide the menu in to -500, even though setWorldXY places it there at
		// once.
		top_ui_move = -top_ui.getWidth();
		top_ui.setWorldXY(top_ui_move_end, 0);
		showtop_ui = false;
		button_mg = (CCButton) ui.getComponent("button_mg");
		if (Platform.platform.isMoreGame()) {
			button_mg.setVisible(true);
			((CCButton) top_ui.getComponent("mmg")).setVisible(true);
		} else {
			button_mg.setVisible(false);
			((CCButton) top_ui.getComponent("mmg")).setVisible(false);
		}
		// Button 01 shows when the setting is off (tapping it turns it on) and 02 shows when it is
		// on; onUITouchEvent swaps them the same way.
		if (!GameData.ismusic) {
			((CCButton) top_ui.getComponent("mmusic01")).setVisible(true);
			((CCButton) top_ui.getComponent("mmusic02")).setVisible(false);
		} else {
			((CCButton) top_ui.getComponent("mmusic01")).setVisible(false);
			((CCButton) top_ui.getComponent("mmusic02")).setVisible(true);
		}
		if (!GameData.issound) {
			((CCButton) top_ui.getComponent("msound01")).setVisible(true);
			((CCButton) top_ui.getComponent("msound02")).setVisible(false);
		} else {
			((CCButton) top_ui.getComponent("msound01")).setVisible(false);
			((CCButton) top_ui.getComponent("msound02")).setVisible(true);
		}
	}

	/**
	 * Only moves the target; updateTopMenu animates the slide over the following frames.
	 */
	void openTopMenu() {
		showtop_ui = true;
		top_ui_move_end = 0;
	}

	/**
	 * Needs set, which initTopMenu assigns.
	 */
	void closeTopMenu() {
		showtop_ui = false;
		top_ui_move_end = -(top_ui.getWidth() - 2 * set.getWidth());
	}

	/**
	 * Each frame moves one eighth of the full travel distance toward the target, then snaps once
	 * within one step. With travel 500 the step is 62.5: from -600 toward -500 it goes to -537.5,
	 * then snaps to -500. Opening from -500 toward 0 takes 8 steps.
	 */
	void updateTopMenu() {
		float step = (top_ui.getWidth() - 2 * set.getWidth()) / 8;
		if (top_ui_move + step < top_ui_move_end)
			top_ui_move += step;
		else if (top_ui_move - step > top_ui_move_end)
			top_ui_move -= step;
		else
			top_ui_move = top_ui_move_end;
		top_ui.setWorldXY(top_ui_move, 0);
	}

	/**
	 * Must run before initialize, since initialize calls init and getComponent on the ui and
	 * top_ui that are loaded here.
	 */
	@Override
	public void loadAssetManager() {
		Jiaoxue.instance().loadAsset();
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_worldui01_json));
		// Loads the texture atlases that initMapView and the UI lookups read regions from.
		ui.loadAllTextureAtlas(false);

		ResourceManager.addParticle(ParticleDef.particle_SL_Button_00_p);

		top_ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_mm01_json));
		top_ui.loadAllTextureAtlas(false);
		SpineData.load(SpineDef.spine_Boneteeth1_json);
		SpineData.load(SpineDef.spine_Boneteeth2_json);
		SpineData.load(SpineDef.spine_World_Map1_json);
		SpineData.load(SpineDef.spine_World_Map2_json);
		SpineData.load(SpineDef.spine_World_Map3_json);
		SpineData.load(SpineDef.spine_World_Map4_json);
		SpineData.load(SpineDef.spine_World_Map5_json);
		SpineData.load(SpineDef.spine_UI_TV_json);
		SpineData.load(SpineDef.spine_new_json);
	}

	/**
	 * 广告变量
	 */
	private int adFrame = 100;
	/**
	 * Reset on any touch and on the back key, and shown every frame in run.
	 */
	private Ad5 ad5;

	public UI_xuanguan_da() {

	}

	public UI_xuanguan_da(int adFrame) {
		this.adFrame = adFrame;
	}

	/**
	 * initMapView must come before anything that reads listviewdrag or maplist, and initTopMenu
	 * before the first run. A module re-initialized later gets a fresh strip and Ad5 state.
	 */
	@Override
	public boolean initialize() {
		tiantiPrize = true;
		Ad5.resetAll();
		ad5 = Ad5.getAd5(0);
		SocoMain.getInstance().gm.setJiaoxue(Jiaoxue.instance());
		ui.init();
		ui.addUITouchListener(this);
		top_ui.init();
		top_ui.addUITouchListener(this);
		initMapView();
		leftBone = (CCImageView) ui.getComponent("t1");
		rightBone = (CCImageView) ui.getComponent("t2");
		Jiaoxue.instance().begin(0, null, null);
		btnFarm = (CCButton) ui.getComponent("button_farm");
		Timer timer = new Timer();
		timer.schedule(new MyTask2(), 500, 1000);

		btnFarm.setVisible(false);
		initTopMenu();
		rankButton = (CCButton) ui.getComponent("button_rank");
		if (Platform.platform.isRankEnable()) {
			rankButton.setVisible(true);
		} else {
			rankButton.setVisible(false);
		}
		CCButton tempButton2 = (CCButton) ui.getComponent("button_code");
		if (Platform.platform.isRewardEnable()) {
			tempButton2.setVisible(true);
		} else {
			tempButton2.setVisible(false);
		}

		// Keeps the label centred: the centre is taken before setNumber changes the width, and
		// then x is shifted. For example, with x 100 and width 40 the centre is 120; if the new
		// width is 60, x becomes 90.
		int stars = GameData.getStarNum(listviewdrag.list_chose);
		CCLabelAtlas starNum = ((CCLabelAtlas) ui.getComponent("starnum_01"));
		float centralityX = starNum.getX() + starNum.getWidth() / 2;
		starNum.setNumber(String.valueOf(stars));
		starNum.setX(centralityX - starNum.getWidth() / 2);
		((CCLabelAtlas) ui.getComponent("starnum_02")).setNumber(String.valueOf(120));

		if (Jiaoxue.instance().isbegin(6)) {
			((CCButton) ui.getComponent(UIStr.json_worldui01_button_farm)).setVisible(false);
		}
		left = (CCButton) ui.getComponent("arrow_right");
		right = (CCButton) ui.getComponent("arrow_left");
		// The first page hides left (the "arrow_right" component) and the last page hides right.
		// Every other page shows both. fling and the arrow handlers repeat this logic.
		if (listviewdrag.list_chose == 0) {
			left.setVisible(false);
			right.setVisible(true);
		} else if (listviewdrag.list_chose == maplist.size() - 1) {
			left.setVisible(true);
			right.setVisible(false);
		} else {
			left.setVisible(true);
			right.setVisible(true);
		}
		if (!Platform.platform.useExitButton()) {
			ui.getComponent("button_close059").setVisible(false);
		}

		btnTV = (CCButton) ui.getComponent("button_tv");

		spineTV = new SpineUtil();
		spineTV.init(SpineDef.spine_UI_TV_json, SpineDef.UI_TV_std);
		btnTV.setSpine(spineTV);

		if (Platform.platform.isKaiwangyeEnable()) {
			btnTV.setVisible(true);
		} else {
			btnTV.setVisible(false);
		}

		// DAY_OF_WEEK follows the device's default time zone and locale calendar.
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		if (day == Calendar.SATURDAY || day == Calendar.SUNDAY
				|| day == Calendar.FRIDAY) {
			spineNew = new SpineUtil();
			spineNew.init(SpineDef.spine_new_json, SpineDef.new_std);
		}
		// (15 - 3) shifts both images down by 12 zoomed pixels on pads.
		if (GameData.ispad()) {
			leftBone.setY(leftBone.getY() - (15 - 3) * GameConfig.f_zoom);
			rightBone.setY(rightBone.getY() - (15 - 3) * GameConfig.f_zoom);
		}

		button_tt = (CCButton) ui.getComponent("button_tt");

		ui.getComponent("button_prize360").setVisible(false);

		// With UI config 1 and outside the tutorial, there is a 50% chance per initialize of
		// opening the gift module over this screen.
		if (Platform.platform.getUIConfig() == 1
				&& !Jiaoxue.instance().isjiaoxue() && Math.random() < 0.5) {
			GameManager.forbidModule(UI_haohualibao.getUIBGiftModule());
		}

		return false;
	}

	// 管卡名称(地图，地图名称)
	final String[][] mapName = {
			{ CocoUIDef.mapselect_minimap01_png,
					CocoUIDef.mapselect_map_name01_png },
			{ CocoUIDef.mapselect_minimap01_png,
					CocoUIDef.mapselect_map_name02_png },
			{ CocoUIDef.mapselect_minimap01_png,
					CocoUIDef.mapselect_map_name03_png },
			{ CocoUIDef.mapselect_minimap01_png,
					CocoUIDef.mapselect_map_name04_png },
			{ CocoUIDef.mapselect_minimap01_png,
					CocoUIDef.mapselect_cs_text_png } };

	/**
	 * Chooses each world's thumbnail and Spine map, lays the thumbnails out in a row and builds
	 * listviewdrag. A world that is not open, other than the last index, gets a lock image: index
	 * 1 lock, 2 lock2, and 0 or 3 lock3. Index 4 always uses its real image.
	 */
	private void initMapView() { // 取的就是map01
		TextureAtlas.AtlasRegion lock = ResourceManager
				.getAtlasRegion(CocoUIDef.mapselect_minimap02_lock_png);
		TextureAtlas.AtlasRegion lock2 = ResourceManager
				.getAtlasRegion(CocoUIDef.mapselect_minimap03_lock_png);
		TextureAtlas.AtlasRegion lock3 = ResourceManager
				.getAtlasRegion(CocoUIDef.mapselect_minimap04_lock_png);
		Regionbg = new TextureAtlas.AtlasRegion[mapName.length];
		// 地图⻣骼
		map = new SpineUtil[mapName.length];// 管卡个数

		for (int i = 0; i < Regionbg.length; i++) { // Regionbg[i] 是管卡图片
			if (i != Regionbg.length - 1 && !GameData.isWorldOpen(i)) {
				if (i == 1) {
					Regionbg[i] = lock;
				} else if (i == 2) {
					Regionbg[i] = lock2;
				} else {
					Regionbg[i] = lock3;
				}

			}else {
				Regionbg[i] = ResourceManager.getAtlasRegion(mapName[i][0]);
			}
			// 世界地图⻣骼
			map[i] = new SpineUtil();
			if (i == 0) {
				map[i].init(SpineDef.spine_World_Map1_json,
						SpineDef.World_Map1_map01);
				map[i].setAction(SpineDef.World_Map1_map01, true, null);
			} else if (i == 1) {
				map[i].init(SpineDef.spine_World_Map2_json,
						SpineDef.World_Map2_map02);
				map[i].setAction(SpineDef.World_Map2_map02, true, null);
			} else if (i == 2) {
				map[i].init(SpineDef.spine_World_Map3_json,
						SpineDef.World_Map3_map03);
				map[i].setAction(SpineDef.World_Map3_map03, true, null);
			} else if (i == 3) {
				map[i].init(SpineDef.spine_World_Map4_json,
						SpineDef.World_Map4_map04);
				map[i].setAction(SpineDef.World_Map4_map04, true, null);
			} else if (i == 4) {
				map[i].init(SpineDef.spine_World_Map5_json,
						SpineDef.World_Map5_map04);
				map[i].setAction(SpineDef.World_Map5_map04, true, null);
			}
		}
		titleRegion = new TextureAtlas.AtlasRegion[mapName.length];
		for (int i = 0; i < titleRegion.length; i++) { // 标题图片
			titleRegion[i] = ResourceManager.getAtlasRegion(mapName[i][1]);
		}
		maplist = new ArrayList<Component>();

		// 左箭头按钮
		CCButton arrow_left = (CCButton) (ui.getComponent("arrow_left"));
		arrow_left.setVisible(true);
		((CCButton) ui.getComponent("arrow_right")).setVisible(true);
		// Thumbnail i is centred at org_x + (width of thumbnail i-1) * i, so equal widths give
		// even spacing. With width 300, thumbnail 2 is centred at org_x + 600. Its vertical centre
		// sits just above the arrows.
		int org_x = GameConfig.SW / 2;	//原点x
		int org_y = (int) (arrow_left.getY() + arrow_left.getHeight());	//原点y
		for (int i = 0; i < titleRegion.length; i++) {
			// 实际x的位置
			float x = org_x + (( i > 0 ) ?(maplist.get(i - 1).getWidth() * i) : 0);	
			// 实际y的位置
			float y = org_y;	//直接指定了y的位置
			// This local map hides the SpineUtil[] field of the same name inside the loop; the
			// ListViewDrag constructor after the loop gets the field.
			CCImageView map = new CCImageView(mapName[i][0], Regionbg[i]);	//地图数据,地图图片
			map.setScaleX(0.9f);
			map.setScaleY(0.9f);
			CCImageView map1 = new CCImageView(mapName[i][1], titleRegion[i]);
			map1.setScaleX(0.9f);
			map1.setScaleY(0.9f);

			map.setX(x - map.getWidth() / 2);
			map.setY(y - map.getHeight() / 2);
			map1.setX(x - map1.getWidth() / 2);
			// Puts the title's bottom half its height below the thumbnail's bottom edge, so the
			// title straddles that edge.
			map1.setY(y - map.getHeight() / 2 - map1.getHeight() / 2);
			map.add(map1);

			maplist.add(map);

		}

		show_x = org_x - maplist.get(0).getWidth() / 2;
		show_y = org_y - maplist.get(0).getHeight();
		show_w = maplist.get(0).getWidth();
		// The height allows for three title heights below the thumbnail.
		show_h = maplist.get(0).getHeight()
				+ maplist.get(0).getComponent(mapName[0][1]).getHeight() * 3;

		listviewdrag = new ListViewDrag(maplist, map, show_x);
		listviewdrag.addUITouchListener(this);

		((CCButton) ui.getComponent("button_start"))
				.setVisible(listviewdrag.list_chose != 4);
		if (listviewdrag.list_chose == 4) {
			ui.getComponent("star").setVisible(false);
			ui.getComponent("starnum_01").setVisible(false);
			ui.getComponent("num_line").setVisible(false);
			ui.getComponent("starnum_02").setVisible(false);
		} else {
			ui.getComponent("star").setVisible(true);
			ui.getComponent("starnum_01").setVisible(true);
			ui.getComponent("num_line").setVisible(true);
			ui.getComponent("starnum_02").setVisible(true);
		}

		NetData.getInstance().checkLogin(false, null);
	}

	/**
	 * The batch is ended so the clip applies to the thumbnail strip alone. clipEnd runs only if
	 * clipBegin reported that a clip was set. top_ui is painted afterwards so the menu draws over
	 * the strip.
	 */
	@Override
	public void paint() {
		ui.paint();

		DrawUtil.batchEnd();
		boolean b = DrawUtil.clipBegin(show_x, 0, show_w, GameConfig.SH);
		listviewdrag.paint();
		if (b) {
			DrawUtil.clipEnd();
		}

		top_ui.paint();

		if (spineNew != null && btnTV.isVisible()) {
			spineNew.draw();
		}
	}

	/**
	 * After the ad and music calls come the strip animation, the menu slide and the star labels,
	 * and then ui.update. spineNew follows the TV button's centre.
	 */
	@Override
	public void run() {
		if (++adFrame == 2) {
			Ad.showAd(1);
		}
		ad5.show();
		AudioUtil.PlayMusic(AudioDef.Music_background_ogg);

		// Pads pass 0.8 and other devices 0.9 to the strip's update.
		listviewdrag.update(GameData.ispad() ? 0.8f : 0.9f);

		updateTopMenu();
		updateStars();

		ui.update();

		if (spineNew != null && btnTV.isVisible()) {
			spineNew.update(btnTV.getX() + btnTV.getWidth() / 2, btnTV.getY()
					+ btnTV.getHeight() / 2, 1, 1, 1, false, false, null);
		}

		if (!Jiaoxue.instance().isjiaoxue()) {
			// count drops only when a request is due, and initialize does not reset it. So one
			// instance sends at most 20 reward requests across re-initializations, and none while
			// the tutorial runs.
			if (tiantiPrize && count-- > 0) {
				tiantiPrize();
				tiantiPrize = false;
			}
		}
	}

	int count = 20;

	/**
	 * Asks the server for the ladder reward using the login host, session id and uid. A result of
	 * 1 opens UI_Tianti_prize with the returned rank; any other result and both failure callbacks
	 * do nothing.
	 */
	public static void tiantiPrize() {
		V3TianTiRewardReq.request(new NetDelegate() {
			public boolean callBackFailure(int reqType, String msg) {
				return false;
			}

			public boolean callBackFailure(Request request) {
				return false;
			}

			@Override
			public boolean callBack(AckBean ack) {
				V3TianTiRewardAck ack2 = (V3TianTiRewardAck) ack;
				if (ack2.getResult() == 1) {
					int rank = ack2.getRank();
					GameManager.forbidModule(new UI_Tianti_prize(rank));
				}
				return false;
			}
		}, Netsender.getLoginHttp(), Netsender.getSid(), NetData.getInstance().uid, false);

	}

	/**
	 * Worlds 0 to 3 show their star count and any other index shows 0. This runs every frame, so
	 * the label follows list_chose even after a fling. starnum_02 is set to 240 each frame.
	 */
	private void updateStars() {
		int stars;

		if (listviewdrag.list_chose == 0) {
			stars = GameData.getStarNum(0);
		} else if (listviewdrag.list_chose == 1) {
			stars = GameData.getStarNum(1);
		} else if (listviewdrag.list_chose == 2) {
			stars = GameData.getStarNum(2);
		} else if (listviewdrag.list_chose == 3) {
			stars = GameData.getStarNum(3);
		} else {
			stars = 0;
		}

		CCLabelAtlas starNum = ((CCLabelAtlas) ui.getComponent("starnum_01"));
		// Keeps the label's x from the first frame, which serves as a zero check.
		if (starNumX == 0) {
			starNumX = starNum.getX();
		}
		float centralityX = starNumX + starNum.getWidth() / 2;

		starNum.setNumber(String.valueOf(stars));

		((CCLabelAtlas) ui.getComponent("starnum_02")).setNumber(String
				.valueOf(240));
	}

	float starNumX = 0;

	/**
	 * Unloads the atlases, sounds and Spine data that loadAssetManager loaded.
	 */
	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		top_ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(ParticleDef.particle_SL_Button_00_p);
		SpineData.unload(SpineDef.spine_World_Map1_json);
		SpineData.unload(SpineDef.spine_World_Map2_json);
		SpineData.unload(SpineDef.spine_World_Map3_json);
		SpineData.unload(SpineDef.spine_Boneteeth1_json);
		SpineData.unload(SpineDef.spine_Boneteeth2_json);
		SpineData.unload(SpineDef.spine_UI_TV_json);
		SpineData.unload(SpineDef.spine_new_json);
	}

	/**
	 * The back key is ignored during the tutorial. Otherwise it opens the channel's exit dialog,
	 * where confirm ends the process, or the in-game quit screen, and then resets ad5.
	 */
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// 返回键
		if (keyCode == Input.Keys.BACK) {
			if (!Jiaoxue.instance().isjiaoxue()) {
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				if(Platform.platform.isChannelExit()){
					Platform.platform.channelExit(new DialogListener() {
						
						public void confirm() {
							Platform.platform.exit();
							System.exit(0);
						}
						
						public void cancel() {
						}
					});
				}else{
					GameManager.forbidModule(new UI_Quit(false));	
				}
				ad5.reset();
			}
		}
		return false;
	}

	/**
	 * Any touch resets ad5 and is passed to both layouts and every thumbnail. On release, the
	 * tutorial is told the start button's centre so it can point at it.
	 */
	@Override
	public void onTouchEvent(MotionEvent event) {
		ad5.reset();
		ui.onTouchEvent(event);
		top_ui.onTouchEvent(event);
		for (int i = 0; i < maplist.size(); i++) {
			maplist.get(i).onTouchEvent(event);
		}
		// 抬起
		if (event.getAction() == MotionEvent.ACTION_UP) {
			CCButton Button = (CCButton) ui
					.getComponent(UIStr.json_worldui01_button_start);
			Jiaoxue.instance().next(
					0,
					0,
					new int[] {
							(int) (Button.getX() + Button.getWidth() / 2),
							(int) (Button.getY() + Button.getHeight() / 2) },
					UIStr.json_worldui01_button_start);
		}
	}

	/**
	 * The ui parameter hides the field, so branches that change the main layout use this.ui.
	 * Tapping any thumbnail while the strip is still starts the currently selected world
	 * (list_chose), not the tapped index, and returns. Otherwise only the first matching button
	 * branch runs.
	 */
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {

		if (listviewdrag.isMove == false) {
			for (int i = 0; i < maplist.size(); i++) {
				if (event.isUiACTION_UP(ui, maplist.get(i).getName())) {
					startGame();
					return;
				}
			}
		}
		if (event.isUiACTION_UP(ui, UIStr.json_worldui01_button_start)) {
			startGame();
			// 新年活动
		} else if (event.isUiACTION_UP(ui, "button_newyear")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_activity(2));
		}
		// 领取360礼包
		else if (event.isUiACTION_UP(ui, "button_prize360")) {
			Platform.platform.buy360();
		}
		// 天梯
		else if (event.isUiACTION_UP(ui, "button_tt")) {
			GameManager.forbidModule(new UI_tianti());
		}
		// 查看排行榜
		else if (event.isUiACTION_UP(ui, "button_rank")) {
			Platform.platform.showRank();
		}
		// 跳转次元代码
		else if (event.isUiACTION_UP(ui, "button_code")) {
			Platform.platform.inputRewardKey(new RewardListener() {

				public void notify(boolean isInput, String key, int rewardId) {
					if (isInput) {
						try {
							GameManager.forbidModule(new UI_tequanjiangli(key));
							String param[] = new String[] { "id=" + key, };
							Platform.platform.collectUserData("TeQuanMa", param);
						} catch (Exception e) {
							Platform.platform.showToast(key);
						}
					}
				}
			});
		} else if (
				event.isUiACTION_UP(ui, UIStr.json_worldui01_button_menu)) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// If the first module in GameManager.modules is a UI_Title, ChangeModule(null) is
			// called; otherwise a new title screen is opened.
			if(GameManager.modules.size() > 0 && GameManager.modules.get(0) instanceof UI_Title){
				GameManager.ChangeModule(null);
			}else{
				GameManager.forbidModule(new UI_Title());
			}
			isBigWorld = false;
		} else if (event.isUiACTION_UP(ui, UIStr.json_worldui01_button_farm)) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			isBigWorld = false;
			GameManager.ResetToRunModule(new UI_Farm(0));
		}
		// 向左箭头按键触发
		else if (event.isUiACTION_UP(ui, "arrow_right")) {
			//界面向左感动
			listviewdrag.changeleft();
			((CCLabelAtlas) this.ui.getComponent("starnum_01")).setNumber(String
					.valueOf(GameData.getStarNum(listviewdrag.list_chose)));
			if (listviewdrag.list_chose == 0) {
				left.setVisible(false);
				right.setVisible(true);
			} else if (listviewdrag.list_chose == maplist.size() - 1) {
				left.setVisible(true);
				right.setVisible(false);
			} else {
				left.setVisible(true);
				right.setVisible(true);
			}

			((CCButton) this.ui.getComponent("button_start"))
					.setVisible(listviewdrag.list_chose != 4);
			if (listviewdrag.list_chose == 4) {
				this.ui.getComponent("star").setVisible(false);
				this.ui.getComponent("starnum_01").setVisible(false);
				this.ui.getComponent("num_line").setVisible(false);
				this.ui.getComponent("starnum_02").setVisible(false);
			} else {
				this.ui.getComponent("star").setVisible(true);
				this.ui.getComponent("starnum_01").setVisible(true);
				this.ui.getComponent("num_line").setVisible(true);
				this.ui.getComponent("starnum_02").setVisible(true);
			}

		}
		// 向右箭头按键触发
		else if (event.isUiACTION_UP(ui, "arrow_left")) {
			//界面向右感动
			listviewdrag.changeRight();
			((CCLabelAtlas) this.ui.getComponent("starnum_01")).setNumber(String
					.valueOf(GameData.getStarNum(listviewdrag.list_chose)));
			if (listviewdrag.list_chose == 0) {
				left.setVisible(false);
				right.setVisible(true);
			} else if (listviewdrag.list_chose == maplist.size() - 1) {
				left.setVisible(true);
				right.setVisible(false);
			} else {
				left.setVisible(true);
				right.setVisible(true);
			}

			((CCButton) this.ui.getComponent("button_start"))
					.setVisible(listviewdrag.list_chose != 4);
			if (listviewdrag.list_chose == 4) {
				this.ui.getComponent("star").setVisible(false);
				this.ui.getComponent("starnum_01").setVisible(false);
				this.ui.getComponent("num_line").setVisible(false);
				this.ui.getComponent("starnum_02").setVisible(false);
			} else {
				this.ui.getComponent("star").setVisible(true);
				this.ui.getComponent("starnum_01").setVisible(true);
				this.ui.getComponent("num_line").setVisible(true);
				this.ui.getComponent("starnum_02").setVisible(true);
			}

		}
		else if (event.isUiACTION_UP(ui, "button_close059")) {// 结束游戏
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			if(Platform.platform.isChannelExit()){
				Platform.platform.channelExit(new DialogListener() {
					
					public void confirm() {
						Platform.platform.exit();
						System.exit(0);
					}
					
					public void cancel() {
					}
				});
			}else{
				GameManager.forbidModule(new UI_Quit(false));	
			}
		}else if (event.isUiACTION_UP(ui, "mset")) {
			if (showtop_ui) {
				closeTopMenu();
				if (Platform.platform.isKaiwangyeEnable()) {
					btnTV.setVisible(true);
				}
				if (Platform.platform.isRankEnable()) {
					rankButton.setVisible(true);
				}
				button_tt.setVisible(true);
				if (Platform.platform.isMoreGame()) {
					button_mg.setVisible(true);
				}
			} else {
				button_mg.setVisible(false);
				openTopMenu();
				btnTV.setVisible(false);
				rankButton.setVisible(false);
				button_tt.setVisible(false);
			}
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
		} else if (event.isUiACTION_UP(ui, "msound01")) {// 音效
			GameData.setsound(true);
			((CCButton) top_ui.getComponent("msound01")).setVisible(false);
			((CCButton) top_ui.getComponent("msound02")).setVisible(true);
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameData.getInstance().save();
		} else if (event.isUiACTION_UP(ui, "msound02")) {
			GameData.setsound(false);
			((CCButton) top_ui.getComponent("msound01")).setVisible(true);
			((CCButton) top_ui.getComponent("msound02")).setVisible(false);
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameData.getInstance().save();
		} else if (event.isUiACTION_UP(ui, "mmusic01")) {// 音乐
			GameData.setmusic(true);
			((CCButton) top_ui.getComponent("mmusic01")).setVisible(false);
			((CCButton) top_ui.getComponent("mmusic02")).setVisible(true);
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameData.getInstance().save();
		} else if (event.isUiACTION_UP(ui, "mmusic02")) {
			GameData.setmusic(false);
			((CCButton) top_ui.getComponent("mmusic01")).setVisible(true);
			((CCButton) top_ui.getComponent("mmusic02")).setVisible(false);
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameData.getInstance().save();
		} else if (event.isUiACTION_UP(ui, "mci")) {
			GameManager.forbidModule(new UI_GameInfo());
		} else if (event.isUiACTION_UP(ui, "mhelp")) {
			GameManager.forbidModule(new UI_HELP());
		} else if (event.isUiACTION_UP(ui, "button_illu")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_illustration());
		} else if (event.isUiACTION_UP(ui, "button_dp")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_MRjiangli7(1));
		} else if (event.isUiACTION_UP(ui, "button_ac")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.forbidModule(new UI_chengjiu());
		}

		else if (event.isUiACTION_UP(ui, "button_mg")
				|| event.isUiACTION_UP(ui, "mmg")) {// 更多精彩
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			Platform.platform.clickMoreGame();
		} else if (event.isUiACTION_UP(ui, "button_tv")) { // 开往野tv
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			Platform.platform
					.kaiwangye("http://tv.example:8087/site/index.htm");
			GameData.mandi(35, "tv");
		}
	}

	/**
	 * Drags move the strip only outside the tutorial.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		if (!Jiaoxue.instance().isjiaoxue()) {
			listviewdrag.pan(x, y, deltaX, deltaY);
			isMoveing = true;
		}
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		if (!Jiaoxue.instance().isjiaoxue()) {
			listviewdrag.panStop(x, y, pointer, button);
		}
		return false;
	}

	/**
	 * 是否是进入大地图
	 */
	private boolean isBigWorld = true;

	/**
	 * Uses the selected index. An open world resets the module stack to its WorldMap, advances the
	 * tutorial and stores the index in GameData.guanka as a byte. A closed world opens
	 * UI_worldLock.
	 */
	private void startGame() {
		if (GameData.isWorldOpen(listviewdrag.list_chose)) {
			Jiaoxue.instance().next(0, 1, null, null);
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			if (GameData.isWorldOpen(listviewdrag.list_chose)) {
				GameManager.ResetToRunModule(new WorldMap(GameData
						.getWorldMapId(listviewdrag.list_chose)));
				isBigWorld = false;
				GameData.guanka = (byte) listviewdrag.list_chose;
			}
		} else {
			GameManager
					.forbidModule(new UI_worldLock(listviewdrag.list_chose));
		}
	}

	/**
	 * Acts only when listviewdrag.fling returns true. It then refreshes the arrows and start
	 * controls like the arrow taps; the star number itself is refreshed by updateStars on the next
	 * frame.
	 */
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		if (!Jiaoxue.instance().isjiaoxue() && listviewdrag.fling(velocityX, velocityY, button)) {
			isMoveing = true;
			if (listviewdrag.list_chose == 0) {
				left.setVisible(false);
				right.setVisible(true);
			} else if (listviewdrag.list_chose == maplist.size() - 1) {
				left.setVisible(true);
				right.setVisible(false);
			} else {
				left.setVisible(true);
				right.setVisible(true);
			}
			((CCButton) ui.getComponent("button_start"))
					.setVisible(listviewdrag.list_chose != 4);
			if (listviewdrag.list_chose == 4) {
				ui.getComponent("star").setVisible(false);
				ui.getComponent("starnum_01").setVisible(false);
				ui.getComponent("num_line").setVisible(false);
				ui.getComponent("starnum_02").setVisible(false);
			} else {
				ui.getComponent("star").setVisible(true);
				ui.getComponent("starnum_01").setVisible(true);
				ui.getComponent("num_line").setVisible(true);
				ui.getComponent("starnum_02").setVisible(true);
			}
			return true;
		}
		return false;
	}

	class MyTask2 extends TimerTask {

		@Override
		public void run() {

		}
	};

}
