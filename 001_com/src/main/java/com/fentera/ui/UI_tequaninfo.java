/*
 * Shows a VIP privileges screen: a header with the player's VIP level derived from
 * GameData.vipScore and the gems still needed for the next level, plus seven text pages, one per
 * level, laid out one screen width apart and scrolled by tuodong. initialize builds the labels and
 * sets up tuodong, onTouchEvent feeds it touch x coordinates, run advances it and hides the gift
 * button, and paint draws the labels at its offset and sets the arrows and page number. Buttons
 * close the screen, go to recharge, or open UI_vipMRGift for the current level.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.GameEngine.TextBox;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.lang.LangUtil;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabel;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_tequaninfo extends com.fentera.GameEngine.Module{
	private TextureAtlas.AtlasRegion backAtlasRegion;
	/**
	 * Cumulative vipScore thresholds; reaching index i gives level i+1, and MAXLEVEL matches the
	 * seven entries.
	 */
	private int[] levelScore = { 20, 100, 200, 500, 1000, 1500, 2000 };
	private static int MAXLEVEL = 7;

	private Tuodong tuodong = new Tuodong();
	private CCLabel[] labels = new CCLabel[MAXLEVEL];
	private CCImageView arrowLeft,arrowRight;
	private TextBox[] textBoxs = new TextBox[MAXLEVEL];
	/**
	 * Language keys for the seven page texts, resolved through LangUtil in initialize.
	 */
	public String[] labelText = {"@Client@vip01","@Client@vip02","@Client@vip03","@Client@vip04","@Client@vip05","@Client@vip06","@Client@vip07"};

	Component ui;

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_vip_json));
		ui.loadAllTextureAtlas(false);
		
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_bankTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		int level = getVipLevel();
		CCLabelAtlas vipLevel = (CCLabelAtlas) ui.getComponent("vipnum");
		CCLabelAtlas levelNext = (CCLabelAtlas) ui.getComponent("num02");
		CCLabelAtlas spendMoneyTolevelNext = (CCLabelAtlas) ui.getComponent("num01");
		CCImageView imgVip = (CCImageView)ui.getComponent("vip_coin");
		CCImageView imgText = (CCImageView)ui.getComponent("vipinfo01");
		if (GameData.isGet_Vip) {
			ui.getComponent("prize01").setVisible(false);
		}
		vipLevel.setNumber(String.valueOf(level));
		// At the top level there is no next threshold, so the next-level numbers are left unset,
		// which also keeps levelScore[level] from being read past its end.
		if (level == MAXLEVEL) {
			imgText.setVisible(false);
			imgVip.setWorldXY(GameConfig.SW/2-imgVip.getX()-imgVip.getWidth()/2, 0);
		}else{
			levelNext.setNumber(String.valueOf(level + 1));
			spendMoneyTolevelNext.setNumber(getMoneyForLevelUp(level));
		}
		
		arrowLeft = (CCImageView)ui.getComponent("arrow01");
		arrowRight = (CCImageView)ui.getComponent("arrow02");
		for (int i = 0; i < textBoxs.length; i++) {
			textBoxs[i] = new TextBox();
			textBoxs[i].setTextAlign(TextBox.LEFT);
			textBoxs[i].setString(LangUtil.getLangString(labelText[i]));
			textBoxs[i].setBoxSize((int)(GameConfig.SW-130*GameConfig.f_zoom), (int)(100*GameConfig.f_zoomy));
			textBoxs[i].setDefaultColor(-1);
			textBoxs[i].height();
			// The box is sized twice: first with a provisional height so the text can be laid out,
			// then with the measured height so each label fits its text.
			textBoxs[i].setBoxSize((int)(GameConfig.SW-130*GameConfig.f_zoom), (int)textBoxs[i].height());
			if (GameData.ispad()) {
				textBoxs[i].setScale(0.85f);
			}
			labels[i] = new CCLabel("label" + i,  textBoxs[i]);
			// Page i starts one screen width to the right of page i-1, centred within its own
			// screen.
			labels[i].setX(GameConfig.SW/2-labels[i].getWidth()/2+(GameConfig.SW)*i);
			labels[i].setY(arrowLeft.getY()+arrowLeft.getHeight()/2-labels[i].getHeight()/2);
			if (GameData.ispad()) {
				labels[i].setY(arrowLeft.getY()+arrowLeft.getHeight()/2-labels[i].getHeight()/2-30*GameConfig.f_zoom);
			}
			
		}

		int size = levelScore.length;
		int[] widths = new int[size];
		for (int i = 0; i < widths.length; i++) {
			widths[i] = GameConfig.SW;
		}
		tuodong.init((int) (5 * GameConfig.f_zoom), widths);
		// Pages are 0-based while levels start at 1, so level 3 opens page 2; level 0 also opens
		// page 0.
		tuodong.page = getVipLevel() > 0 ? getVipLevel() - 1 : 0;
		tuodong.x = tuodong.jiedian[tuodong.page];
		updateUI();
		return false;
	}

	/**
	 * 升级下一级vip等级钻石需求量
	 */
	private String getMoneyForLevelUp(int curLevel) {
		// Example: vipScore 150 gives level 2, the next threshold levelScore[2] is 200, and
		// (200-150)/10 shows 5.
		return String.valueOf((int) ((levelScore[curLevel] - GameData.vipScore) / 10));
	}

	private int getVipLevel() {
		int level = 0;
		int num = GameData.vipScore;
		// Thresholds ascend, so the last one met wins: 150 passes 20 and 100 but not 200, giving
		// level 2; a score under 20 gives 0.
		for (int i = 0; i < levelScore.length; i++) {
			if (num >= levelScore[i]) {
				level = i + 1;
			}
		}
		return level;
	}

	@Override
	public void run() {
		tuodong.run();
		// Unlike initialize, this also hides the gift button, every frame, when the level is 0.
		if (GameData.isGet_Vip || getVipLevel()<=0) {
			ui.getComponent("prize01").setVisible(false);
		}
	}

	@Override
	public void paint() {
		// Scale is the screen-to-region ratio plus one, so with the -30 offset the background
		// covers the whole screen.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30
				* GameConfig.f_zoom, 0, 0, GameConfig.SW /
				(float) backAtlasRegion.getRegionWidth()+1, GameConfig.SH
				/ (float) backAtlasRegion.getRegionHeight()+1, 0, false, false);
		ui.paint();
		for (int i = 0; i < tuodong.jiedian.length; i++) {
			// Each label sits jiange past the previous one from tuodong's current x, so changing
			// tuodong.x moves all seven together.
			int tempx = tuodong.x+ tuodong.jiange * i ;
			labels[i].setWorldXY(tempx, 0);
			labels[i].paint();
		}
		// 更新 准备数据
		updateUI();
		if (tuodong.getpage()==0) {
			arrowLeft.setVisible(false);
			arrowRight.setVisible(true);
		}else if (tuodong.getpage()==MAXLEVEL-1) {
			arrowLeft.setVisible(true);
			arrowRight.setVisible(false);
		}else {
			arrowLeft.setVisible(true);
			arrowRight.setVisible(true);
		}
	}

	private void updateUI() {
		CCLabelAtlas num = (CCLabelAtlas) ui.getComponent("levelnum");
		num.setNumber(String.valueOf(tuodong.getpage() + 1));

	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_bankTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// The UI components see every event first; tuodong only receives events whose pointer
		// count is 0.
		if(event.getPointerCount() == 0){
			// 0 按下, 1 抬起, 2 移动
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				tuodong.onDown((int) event.getX());
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				tuodong.onUP((int) event.getX());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				tuodong.onMove((int) event.getX());
			}
		}
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "vip_close")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		} else if (event.isUiACTION_UP(ui, "recharge")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			UI_chongzhi.UI_TEQUAN_TO_CHONGZHI = true;
			GameManager.ChangeModule(null);
		}else if (event.isUiACTION_UP(ui, "prize01")){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// The gift screen gets the level computed from the current vipScore, not the page
			// being viewed.
			GameManager.forbidModule(new UI_vipMRGift(getVipLevel()));
		}
	}

}
