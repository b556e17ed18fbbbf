/*
 * Confirmation dialog for quitting, with one of two layouts chosen by the constructor flag. In a
 * level, yes leaves for a map screen; from menus, yes exits the application. A no tap or a back
 * press only closes the dialog. With UI config 1, the first yes tap opens a gift module instead,
 * and only a later yes tap quits.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.GameBegin;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.Component;

public class UI_Quit extends com.fentera.GameEngine.Module {
    private Component ui;
    /**
     * Decides both which layout file loads and what the yes button does.
     */
    boolean isingame;

    public UI_Quit(boolean isingame) {
        this.isingame = isingame;
    }

    @Override
    public void loadAssetManager() {
        if (isingame)
            ui = Component.load(ResourceManager
                    .getFile(CocoUIDef.uijson_gamequit_json));
        else
            ui = Component.load(ResourceManager
                    .getFile(CocoUIDef.uijson_quit_json));
        ui.loadAllTextureAtlas(false);
    }

    @Override
    public boolean initialize() {
        ui.init();
        ui.addUITouchListener(this);
        return false;
    }

    @Override
    public void paint() {
        ui.paint();
    }

    @Override
    public void run() {

    }

    @Override
    public void release() {
        ui.unLoadAllTextureAtlas();
    }

    @Override
    public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
        if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.ChangeModule(null);
        }
        return false;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        ui.onTouchEvent(event);
    }
    /**
     * Lets the gift module take over yes only once per dialog; it is cleared after that first
     * time.
     */
    boolean flag = true;
    @Override
    public void onUITouchEvent(Component ui, MotionEvent event) {
        if (event.isUiACTION_UP(ui, "button_no01")) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.ChangeModule(null);
        } else if (event.isUiACTION_UP(ui, "button_yes01")) {
            // When the gift module takes over, no click sound plays and nothing else happens on
            // that tap.
            if(flag && Platform.platform.getUIConfig() == 1 && !Jiaoxue.instance().isjiaoxue()){
                GameManager.forbidModule(UI_haohualibao.getUIBGiftModule());
                flag = false;
            }else{
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
                if (isingame) {
                    // If GameBegin.istianti is set, the player goes to UI_xuanguan_da; otherwise
                    // the player goes to the WorldMap whose id GameData.getWorldMapId derives from
                    // the current guanka.
                    if (GameBegin.istianti) {
                        GameManager.ResetToRunModule(new UI_xuanguan_da());
                    } else {
                        GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));
                    }
                } else {
                    // Platform exit runs first, and then System.exit(0) ends the JVM.
                    Platform.platform.exit();
                    System.exit(0);
                }
            }
        }
    }
}
