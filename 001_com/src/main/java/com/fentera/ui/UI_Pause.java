/*
 * Pause overlay for a level. It draws a dark full-screen backdrop under a layout that shows the
 * stage number, the current coins and gems, and toggle buttons for music and sound. initialize
 * sets the static isPause, and release clears it together with GameManager.ispause, so the flags
 * stay true only while this module lives. The toggles write through GameData.setmusic and setsound
 * and swap which button of each pair is visible. Quit opens UI_Quit in its in-game form, while
 * continue or back closes the screen.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.GameBegin;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_Pause extends com.fentera.GameEngine.Module {
    private TextureAtlas.AtlasRegion aRegion;
    private Component ui;
    /**
     * True from initialize until release.
     */
    public static boolean isPause = false;
    private CCButton musicCloseButton;
    private CCButton musicOpenButton;
    private CCButton soundCloseButton;
    private CCButton soundOpenButton;
    /**
     * From Ad5.getAd5(4); run shows it every frame, and touches and back presses reset it.
     */
    Ad5 ad5;

    @Override
    public void loadAssetManager() {
        ResourceManager.addSound(AudioDef.Sound_click_ogg);
        ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_pause_json));
        ui.loadAllTextureAtlas(false);
        ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
    }

    @Override
    public boolean initialize() {
        ad5 = Ad5.getAd5(4);
        isPause = true;
        aRegion = ResourceManager.getAtlasRegion(CocoUIDef.game_black_bg01_png);
        ui.init();
        ui.addUITouchListener(this);
        soundCloseButton = ((CCButton) ui.getComponent(UIStr.json_pause_button_sound01));
        soundOpenButton = ((CCButton) ui.getComponent(UIStr.json_pause_button_sound02));
        musicCloseButton = ((CCButton) ui.getComponent(UIStr.json_pause_button_music01));
        musicOpenButton = ((CCButton) ui.getComponent(UIStr.json_pause_button_music02));
        // When GameBegin.istianti is set, neither title shows; when guanka_type is 6, only
        // title_text02 shows; otherwise title_text01 shows together with the stage numbers.
        if (GameBegin.istianti) {
            ((CCImageView) ui.getComponent("title_text02")).setVisible(false);
            ((CCImageView) ui.getComponent("title_text01")).setVisible(false);
        } else {
            if(GameData.guanka_type==6){
                ((CCImageView) ui.getComponent("title_text02")).setVisible(true);
                ((CCImageView) ui.getComponent("title_text01")).setVisible(false);
            }else{
                // 显示当前关卡编号
                ((CCImageView) ui.getComponent("title_text01")).setVisible(true);
                ((CCImageView) ui.getComponent("title_text02")).setVisible(false);
                final CCLabelAtlas bigStage = (CCLabelAtlas) ui
                        .getComponent("stagenum03");
                // The stored index starts at zero, so guanka 0 is shown as 1.
                bigStage.setNumber(String.valueOf(GameData.guanka+1));
                final CCLabelAtlas smallStage = (CCLabelAtlas) ui
                        .getComponent("stagenum04");
                // The sub-stage is padded to two digits: guanka2 of 4 shows as 05, and guanka2 of
                // 9 shows as 10.
                smallStage.setNumber(GameData.guanka2 + 1 < 10 ? "0"
                        + String.valueOf((GameData.guanka2 + 1)) : String
                        .valueOf((GameData.guanka2 + 1)));
            }
        }
        CCLabelAtlas tempCom_coin = (CCLabelAtlas) ui.getComponent("coin_num");
        tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
        CCLabelAtlas tempCom_diamond = (CCLabelAtlas) ui.getComponent("diamond_num");
        tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));

        // Each setting has two buttons and exactly one of them is visible: the 01 button while the
        // setting is off, and the 02 button while it is on.
        if (GameData.ismusic) {
            musicCloseButton.setVisible(false);
            musicOpenButton.setVisible(true);
        } else {
            musicCloseButton.setVisible(true);
            musicOpenButton.setVisible(false);
        }
        if (GameData.issound) {
            soundCloseButton.setVisible(false);
            soundOpenButton.setVisible(true);
        } else {
            soundCloseButton.setVisible(true);
            soundOpenButton.setVisible(false);
        }
        // With UI config 1, and while Jiaoxue does not report its state, UI_haohualibao(false) is
        // opened through forbidModule as soon as the pause screen starts.
        if(Platform.platform.getUIConfig() == 1 && !Jiaoxue.instance().isjiaoxue()){
            GameManager.forbidModule(new UI_haohualibao(false));
        }
        return false;
    }

    /**
     * The backdrop is drawn at -30 scaled pixels on both axes and scaled one region size beyond
     * the screen, which makes up for the offset. For example, with SW 800 and a 100-pixel-wide
     * region the x scale is 9, so it is drawn 900 wide.
     */
    @Override
    public void paint() {
        // 画背景
        DrawUtil.draw(aRegion, -30 *GameConfig.f_zoom, -30 * GameConfig.f_zoom, 0,
                0, (float) GameConfig.SW / aRegion.getRegionWidth() + 1,
                (float) GameConfig.SH / aRegion.getRegionHeight() + 1, 0,
                false, false);
        ui.paint();
    }

    @Override
    public void run() {
        ad5.show();
    }

    @Override
    public void release() {
        ResourceManager.unload(AudioDef.Sound_click_ogg);
        ui.unLoadAllTextureAtlas();
        ResourceManager
                .unload(CocoUIDef.cocoUI_gameTexture_atlas);
        // Both pause flags are cleared here, so the paused state ends however the module was
        // closed.
        isPause = false;
        GameManager.ispause = false;
    }

    @Override
    public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
        // Back closes the screen just as continue does, unless Jiaoxue reports its state.
        if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.ChangeModule(null);
            ad5.reset();
        }
        return false;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        ad5.reset();
        ui.onTouchEvent(event);
    }

    @Override
    public void onUITouchEvent(final Component ui, final MotionEvent event) {
        // Each guard turns a tap into a no-op when the setting already has the value that the tap
        // would give it.
        if (event.isUiACTION_UP(ui, UIStr.json_pause_button_music01)) {
            if (!GameData.ismusic) {
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
                GameData.setmusic(true);
                musicCloseButton.setVisible(false);
                musicOpenButton.setVisible(true);
            }
        } else if (event.isUiACTION_UP(ui, UIStr.json_pause_button_music02)) {
            if (GameData.ismusic) {
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
                GameData.setmusic(false);
                musicCloseButton.setVisible(true);
                musicOpenButton.setVisible(false);
            }
        } else if (event.isUiACTION_UP(ui, UIStr.json_pause_button_sound01)) {
            if (!GameData.issound) {
                GameData.setsound(true);
                soundCloseButton.setVisible(false);
                soundOpenButton.setVisible(true);
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            }
        } else if (event.isUiACTION_UP(ui, UIStr.json_pause_button_sound02)) {
            if (GameData.issound) {
                GameData.setsound(false);
                soundCloseButton.setVisible(true);
                soundOpenButton.setVisible(false);
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            }
        } else if (event.isUiACTION_UP(ui, UIStr.json_pause_Button_quit)) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            // Passes true, so UI_Quit loads the in-game layout and, on confirm, goes to a map
            // screen instead of exiting.
            GameManager.forbidModule(new UI_Quit(true));
        } else if (event.isUiACTION_UP(ui, UIStr.json_pause_button_continue)) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.ChangeModule(null);
        }
    }
}
