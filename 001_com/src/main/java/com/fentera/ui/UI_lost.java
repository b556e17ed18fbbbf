/*
 * Level-failure screen that shows the gold and gems earned, a random tip image, an animated avatar
 * and buttons for restart, stage select, shop and farm. loadAssetManager must run before
 * initialize, which builds the components, reports the failure and saves GameData. Inside
 * initialize, getImg must come before initPlay, because initPlay moves the buttons that getImg
 * collects. run drives a per-frame state machine in updatePlay that fades the layout in, raises
 * the buttons one by one, then starts the avatar and may push a free-time prompt. Button presses
 * log analytics and switch modules.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_lost extends com.fentera.GameEngine.Module {
	private Component ui;

	private CCImageView imgLost;
	private SpineUtil avatarSpine;
	private SpineUtil starSpine;
	private SpineUtil winlingSpine;
	private CCButton[] btnMenu;
	private CCImageView tips;
	private TextureAtlas.AtlasRegion[] tipsimg;

	private CCLabelAtlas goldNum;
	private CCLabelAtlas gemNum;
	/**
	 * Frame counter used only to show the ad once, on the second run call.
	 */
	private int adFrame = 0;

	int star_step = 0;
	private final String[] tipsName = { CocoUIDef.game_gotips01_png,
			CocoUIDef.game_gotips02_png, CocoUIDef.game_gotips03_png,
			CocoUIDef.game_gotips04_png };
	/**
	 * Alpha added per frame on a 0 to 255 scale.
	 */
	final float color_step = 16.0F;
	/**
	 * Distance each moving button rises per frame, scaled to the screen height factor.
	 */
	final float MENU_STEP = 2 * 15 * GameConfig.f_zoomy;
	/**
	 * Stages of updatePlay; count is reset to 0 when PLAY_START ends.
	 */
	final int PLAY_START = 0;
	final int PLAY_STEP1 = 1;
	final int PLAY_STEP2 = 2;
	final int PLAY_STEP3 = 3;
	final int PLAY_END = 4;
	boolean isWin;
	int play_step;
	int count;
	int getMoneny;
	int _gem;
	private ParticleEffect flushEffect;
	CCButton farmBtn ;
	/**
	 * True when the farm button is shown; it gates the particle update and draw.
	 */
	boolean showfarmLight;
	/**
	 * Set on the first PLAY_STEP3 frame so that the free-time check runs only once.
	 */
	boolean istishi;
	public UI_lost(int gold,int gem) { // 获得的金币和钻石
		getMoneny = gold;
		_gem = gem;
		istishi = false;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_failure_ogg);
		ResourceManager.addParticle(ParticleDef.particle_SL_Button_00_p);
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_lost_json));
		ui.loadAllTextureAtlas(false);
		SpineData.load(SpineDef.spine_NPC_MimiA_json);
	}

	@Override
	public boolean initialize() {
		AudioUtil.PlayMusic(AudioDef.Music_levelover_ogg, false);
		ui.init();
		ui.addUITouchListener(this);
		getImg();
		initSpine();
		initPlay();
		// Logs the stage one-based (guanka+1, guanka2+1) to either the hard or the normal failure
		// event; the restart handler logs the raw values instead.
		String[] param = { "level=" + (GameData.guanka + 1) + "-"+ (GameData.guanka2 + 1)};
		if(GameData.isHardModel){
			Platform.platform.collectUserData("levelFailhard", param);
		}else{
			Platform.platform.collectUserData("levelFail", param);
		}
		int[] openStage = GameData.getInstance().getOpenGuanKa(false);
		// The farm button shows only when Jiaoxue step 6 has begun and either openStage[0] is
		// above 0 or the one-based second index is at least 6.
		if(Jiaoxue.instance().isbegin(6) && (openStage[0] > 0 || (openStage[1] + 1) >= 6)){
			showfarmLight = true;
			((CCButton) ui.getComponent("button_farm02")).setVisible(true);
		}else{
			((CCButton) ui.getComponent("button_farm02")).setVisible(false);
			showfarmLight = false;
		}
		// farmBtn is fetched after the visibility is set; run positions the particle at its centre
		// every frame.
		flushEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Button_00_p);
		farmBtn = (CCButton) ui.getComponent("button_farm02");
		GameData.getInstance().save();
		return false;
	}

	private void initSpine() {
		avatarSpine = new SpineUtil();
		avatarSpine.init(SpineDef.spine_NPC_MimiA_json,
				SpineDef.NPC_MimiA_skill2);
	}

	private void initPlay() {
		for (int i = 0; i < btnMenu.length; i++) {
			// Moves each button down by its own y plus its height, so that PLAY_STEP2 can raise it
			// back to world y 0.
			btnMenu[i].setWorldXY(0F, -btnMenu[i].getY() - btnMenu[i].getHeight());
		}
		// The layout starts invisible and PLAY_START fades it in.
		ui.setAlpha(0F);
		play_step = PLAY_START;
	}

	public void getImg() {
		imgLost = (CCImageView) ui
				.getComponent(UIStr.json_GameLevelSuccess_gameover_text);

		btnMenu = new CCButton[3];
		btnMenu[0] = (CCButton) ui.getComponent("button_restart2");
		btnMenu[1] = (CCButton) ui.getComponent("button_ss2");
		btnMenu[2] = (CCButton) ui.getComponent("button_shop02");

		goldNum = (CCLabelAtlas) ui.getComponent("prizenum_03");
		gemNum = (CCLabelAtlas) ui.getComponent("prizenum_04");
		goldNum.setNumber(String.valueOf(getMoneny));
		gemNum.setNumber(String.valueOf(_gem));

		tips = (CCImageView) ui.getComponent("cleartext02");
		tipsimg = new TextureAtlas.AtlasRegion[tipsName.length];
		for (int i = 0; i < tipsName.length; i++) {
			tipsimg[i] = ResourceManager.getAtlasRegion(tipsName[i]);
		}
		// Picks one of the four tip images at random each time the screen opens.
		tips.setAtlasRegion(tipsimg[Library2.throwDice(0,
				tipsimg.length - 1)]);
		
		int[] open = GameData.getInstance().getOpenGuanKa(false);
		// The shop button stays hidden until open[0] is above 0 or the one-based second index
		// reaches 7.
		if(open[0] <= 0 && ((open[1] + 1) < 7)){
			btnMenu[2].setVisible(false);
		}else{
			btnMenu[2].setVisible(true);
		}
			
	}

	@Override
	public void paint() {
		ui.paint();
		// Drawn after ui.paint so they sit on top, and only from PLAY_STEP3 on, after
		// avatarSpine.update has first run with a position.
		if (play_step >= PLAY_STEP3) {
			if(showfarmLight){
				ParticleUtil.draw(flushEffect);
			}
			avatarSpine.draw();
		}
	}

	@Override
	public void run() {
		adFrame++;
		if (adFrame == 2) {
			Ad.showAd(3);
		}
		updatePlay();
		if(showfarmLight){
			// Keeps the effect centred on the farm button.
			flushEffect.setPosition(farmBtn.getX()+farmBtn.getWidth()/2.0F, farmBtn.getY()+farmBtn.getHeight()/2.0F);
			ParticleUtil.update(flushEffect);
		}
	}

	private void updatePlay() {
		float draw_x = imgLost.getX() + imgLost.getWidth() / 2.0F;
		float draw_y = imgLost.getY() - imgLost.getHeight() * 1.4F;
		float alpha;
		boolean end;
		switch (play_step) {
		case PLAY_START:
			// Over counts 0, 1, 2 and so on, alpha is 0, 16, ..., 240, then 255 from count 16. The
			// ratio reaches exactly 1.0 only through this clamp, which is what ends the stage.
			if (count * color_step > 255)
				alpha = 255;
			else
				alpha = count * color_step;
			ui.setAlpha(alpha / 255.0F);
			if ((alpha / 255.0F) == 1.0F) {
				count = 0;
				play_step = PLAY_STEP2;
			}
			break;
		case PLAY_STEP1:
			if (count * color_step > 255)
				alpha = 255;
			else
				alpha = count * color_step;
			if ((alpha / 255.0F) == 1.0F) {
				count = 0;
				play_step = PLAY_STEP2;
			}

			break;
		case PLAY_STEP2:
			if (count * color_step > 255)
				alpha = 255;
			else
				alpha = count * color_step;

			end = true;
			// Only the first button still below 0 moves each frame before the loop breaks, so the
			// buttons rise in order. A button within one step of 0 snaps to 0.
			for (int i = 0; i < btnMenu.length; i++) {
				if (btnMenu[i].getWorldY() + MENU_STEP < 0) {
					btnMenu[i].setWorldXY(0F, btnMenu[i].getWorldY() + MENU_STEP);
					end = false;
					break;
				} else {
					btnMenu[i].setWorldXY(0F, 0F);
				}
			}

			// Advances only when both the fade, restarted from count 0, and the slide are done;
			// the failure sound plays once here.
			if ((alpha / 255.0F) == 1.0F && end) {
				play_step = PLAY_STEP3;
				avatarSpine.update(draw_x, draw_y, 2.0f, 2.0f, 0, false, false,
						null);
				imgLost.setVisible(true);
				AudioUtil.PlaySound(AudioDef.Sound_failure_ogg);
			}
			break;
		case PLAY_STEP3:
		// PLAY_END shares this branch, and the avatar is updated every frame at the larger scale.
		case PLAY_END:
			avatarSpine.update(draw_x, draw_y, 2.7f, 2.7f, 0, false, false,
					null);
			if(!istishi){
				istishi = true;
				UI_Farm_chakan.updateFreeTime();
				// The type 1 prompt takes priority over type 0. Each needs its free flag at 1 and
				// its matching notishi flag false.
				if (!GameData.FreeTime2_notishi && GameData.isFreeTime2 == 1) {
					GameManager.forbidModule(new UI_free_tishi(1));
				}else if(!GameData.FreeTime1_notishi && GameData.isFreeTime1 == 1){
					GameManager.forbidModule(new UI_free_tishi(0));
				}
			}
			break;
		}
		// Incremented every frame regardless of stage.
		count++;
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_failure_ogg);
		ResourceManager.unload(ParticleDef.particle_SL_Button_00_p);
		SpineData.unload(SpineDef.spine_NPC_MimiA_json);
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK) {
			// Back leaves the screen open, and the result of isjiaoxue() is discarded.
			Jiaoxue.instance().isjiaoxue();
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		// Picks the analytics event name from progress. Any guanka of 1 or more gives
		// 4levelfailway; otherwise guanka2 of 20 or more, 9 or more, or below 9 picks 3, 2 or 1.
		// Example: guanka 0 with guanka2 12 gives 2levelfailway.
		String string = "";
		if (GameData.guanka >= 1) {
			string = "4levelfailway";
		} else if (GameData.guanka2 >= 20) {
			string = "3levelfailway";
		} else if (GameData.guanka2 >= 9) {
			string = "2levelfailway";
		} else {
			string = "1levelfailway";
		}
		if (event.isUiACTION_UP(ui, "button_restart2")) {
			// 重玩
			String[] param = { "ChongXinGuanQia" };
			Platform.platform.collectUserData(string, param);
			String[] param2 = { "level=" + (int)GameData.guanka + "-"+ GameData.guanka2};
			Platform.platform.collectUserData("GuankaShiBaiChongWan", param2);
			// Set before the reset; the stage-select branch builds the same WorldMap without
			// setting it.
			WorldMap.isRestart = true;
			GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

		} else if (event.isUiACTION_UP(ui, "button_ss2")) {
			// 选关
			String[] param = { "xuanguan" };
			Platform.platform.collectUserData(string, param);
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));
		} else if (event.isUiACTION_UP(ui, "button_shop02")) {
			// 商店
			String[] param = { "ShangDian" };
			Platform.platform.collectUserData(string, param);
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// The shop is opened with forbidModule, as the free-time prompt is, rather than with
			// ResetToRunModule.
			GameManager.forbidModule(new UI_Shop_daoju(null, UI_Shop_daoju.EQUIP));
		}else if(event.isUiACTION_UP(ui, "button_farm02")){
			String[] param = {"Nongchang"};
			Platform.platform.collectUserData(string,param);
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ResetToRunModule(new UI_Farm(1));
		}
	}
}
