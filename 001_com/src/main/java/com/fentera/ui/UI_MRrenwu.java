/*
 * Shows the daily task screen. It compares each entry of GameData.renwu with the limit at the same
 * index in GameData.renwu_max, ticks off finished tasks, fills a progress bar and a count, and
 * offers a 150-gem claim once all six are done. loadAssetManager queues assets and parses the
 * layout, and initialize looks up the widgets and applies the current progress. run refreshes the
 * coin and gem labels one frame after a claim through the isget flag. GameData.isGet remembers a
 * claim, so reopening the screen shows the claimed state.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_MRrenwu extends com.fentera.GameEngine.Module {
    private Component ui;
    private CCLabelAtlas tempCom_coin;
    private CCLabelAtlas tempCom_diamond;
    CCImageView tempDia;
    CCImageView tempAllReady;
    private CCButton btnGet;
    /**
     * Obtained with Ad5.getAd5(3); run calls show every frame, and every touch or back press calls
     * reset.
     */
    Ad5 ad5;
    private CCImageView clear01CcImageView;
    private CCImageView clear02CcImageView;
    private CCImageView clear03CcImageView;
    private CCImageView clear04CcImageView;
    private CCImageView clear05CcImageView;
    private CCImageView clear06CcImageView;
    private CCImageView progressbar02CcImageView;
    private CCLabelAtlas clear_num01CcImageView;
    private TextureAtlas.AtlasRegion barAtlasRegion;
    /**
     * Set by a claim so that the next run call rewrites the currency labels; run then clears it.
     */
    boolean isget;
    /**
     * Number of finished tasks isComplete requires; initialize divides the bar width by a literal
     * 6, so both values must change together.
     */
    private static int TaskNum = 6;

    @Override
    public void loadAssetManager() {
        ResourceManager.addSound(AudioDef.Sound_star1_ogg);
        ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_numberTexture_atlas);
        ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
        ResourceManager.addSound(AudioDef.Sound_return_ogg);
        ResourceManager.addSound(AudioDef.Sound_click_ogg);
        ResourceManager.addSound(AudioDef.Sound_daygift_ogg);
        // The layout is parsed here, before initialize, because initialize calls ui.init and looks
        // up components from it.
        ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_Daily_json));
        ui.loadAllTextureAtlas(false);
    }

    @Override
    public boolean initialize() {
        ad5 = Ad5.getAd5(3);
        ui.init();
        ui.addUITouchListener(this);
        tempCom_coin = (CCLabelAtlas)ui.getComponent(UIStr.json_public_name_coinnum);
        tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
        tempCom_diamond = (CCLabelAtlas)ui.getComponent(UIStr.json_public_name_diamondnum);
        tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
        // Must run before reSetTask and the progress code, because they use the widget fields and
        // bar region assigned here; before this call those fields are null.
        getImg();

        // Hides every checkmark, zeroes the count and hides the bar before the real progress is
        // applied.
        reSetTask();
        completeNum = getCurProgress() ;
        System.out.println("completeNum=="+completeNum);
        clear_num01CcImageView.setNumber(String.valueOf(completeNum));
        // The division happens before the multiplication: a 300-pixel region gives 50 per task, so
        // 4 done tasks give 200; a 305-pixel region also gives 50, so a full bar can end a few
        // pixels short.
        int lenght = barAtlasRegion.getRegionWidth() / 6 * completeNum;
        progressbar02CcImageView.setVisible(true);
        // Crops the AtlasRegion copy made in getImg to the computed width from its left edge; with
        // zero finished tasks the width is 0.
        barAtlasRegion.setRegion(barAtlasRegion, 0, 0, lenght, barAtlasRegion.getRegionHeight());
        progressbar02CcImageView.setAtlasRegion(barAtlasRegion);

        btnGet = ((CCButton) ui.getComponent(UIStr.json_daily_Button_get01));
        tempDia = (CCImageView)ui.getComponent("chest");
        tempAllReady= (CCImageView)ui.getComponent("text01_geted");
        // There are three states: all done and claimed shows only the claimed text; all done and
        // unclaimed shows the chest and the claim button; otherwise only the chest shows.
        if(isComplete()){//完成了
            if(GameData.isGet){//领取
                btnGet.setVisible(false);
                tempDia.setVisible(false);
                tempAllReady.setVisible(true);

            }else{//未领取
                tempDia.setVisible(true);
                tempAllReady.setVisible(false);
                btnGet.setVisible(true);
            }
        }else{//未完成
            btnGet.setVisible(false);
            tempDia.setVisible(true);
            tempAllReady.setVisible(false);
        }
        // Runs after reSetTask, so only tasks that are currently at or over their limit get a
        // checkmark.
        setTask();
        return false;
    }

    private void initTask() {
        clear01CcImageView.setVisible(false);
        clear02CcImageView.setVisible(false);
        clear03CcImageView.setVisible(false);
        clear04CcImageView.setVisible(false);
        clear05CcImageView.setVisible(false);
        clear06CcImageView.setVisible(false);
    }

    public void getImg(){
        clear_num01CcImageView = (CCLabelAtlas)ui.getComponent(UIStr.json_daily_clear_num01);
        progressbar02CcImageView = (CCImageView)ui.getComponent(UIStr.json_daily_progress_bar_02);
        clear01CcImageView = (CCImageView)ui.getComponent(UIStr.json_daily_clear01);
        clear02CcImageView = (CCImageView)ui.getComponent(UIStr.json_daily_clear02);
        clear03CcImageView = (CCImageView)ui.getComponent(UIStr.json_daily_clear03);
        clear04CcImageView = (CCImageView)ui.getComponent(UIStr.json_daily_clear04);
        clear05CcImageView = (CCImageView)ui.getComponent(UIStr.json_daily_clear05);
        clear06CcImageView = (CCImageView)ui.getComponent(UIStr.json_daily_clear06);
        // Wraps the progress-bar region in a new AtlasRegion, so that cropping in initialize does
        // not alter the atlas entry.
        barAtlasRegion = new TextureAtlas.AtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.share_progress_bar_02_png));
    }

    /**
     * Counts tasks whose progress is at least their limit; with renwu values {3, 5} and limits {3,
     * 6} the result is 1. The loop runs over renwu's length and reads renwu_max at the same index.
     */
    public int getCurProgress(){
        int num = 0 ;
        for (int i = 0; i < GameData.renwu.length; i++) {
            if(Integer.valueOf(GameData.renwu[i])>=GameData.renwu_max[i]){
                num++;
            }
        }
        return num ;
    }

    /**
     * Static, so it can be called without this screen. It counts finished tasks over renwu_max's
     * length and returns true only when the count equals TaskNum.
     */
    public static boolean isComplete(){
        int temp = 0;
        for (int i = 0; i < GameData.renwu_max.length; i++) {
            if(Integer.valueOf(GameData.renwu[i])>=GameData.renwu_max[i]){
                temp++;
            }
        }
        return temp==TaskNum;
    }

    /**
     * Only indices 0 to 5 have a checkmark image; a finished task at a higher index is skipped
     * here.
     */
    public void setTask(){
        for (int i = 0; i < GameData.renwu.length; i++) {
            if(Integer.valueOf(GameData.renwu[i])>=GameData.renwu_max[i]){
                switch(i){
                    case 0:
                        clear01CcImageView.setVisible(true);
                        break;
                    case 1:
                        clear02CcImageView.setVisible(true);
                        break;
                    case 2:
                        clear03CcImageView.setVisible(true);
                        break;
                    case 3:
                        clear04CcImageView.setVisible(true);
                        break;
                    case 4:
                        clear05CcImageView.setVisible(true);
                        break;
                    case 5:
                        clear06CcImageView.setVisible(true);
                        break;
                }
            }
        }
    }
    @Override
    public void paint() {
        ui.paint();
    }

    @Override
    public void run() {
        ad5.show();
        if (isget) {
            updateMoney();
            isget = false;
        }
    }

    public void updateMoney() {
        tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
        tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
    }

    /**
     * Resets the view only and leaves GameData untouched; getImg must already have set the widget
     * fields.
     */
    public void reSetTask(){
        clear01CcImageView.setVisible(false);
        clear02CcImageView.setVisible(false);
        clear03CcImageView.setVisible(false);
        clear04CcImageView.setVisible(false);
        clear05CcImageView.setVisible(false);
        clear06CcImageView.setVisible(false);
        clear_num01CcImageView.setNumber("0");
        progressbar02CcImageView.setVisible(false);
    }

    @Override
    public void release() {
        ui.unLoadAllTextureAtlas();
        ResourceManager.unload(CocoUIDef.cocoUI_numberTexture_atlas);
        ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
        ResourceManager.unload(AudioDef.Sound_return_ogg);
        ResourceManager.unload(AudioDef.Sound_click_ogg);
        ResourceManager.unload(AudioDef.Sound_daygift_ogg);
    }

    @Override
    public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
        // Back is ignored while Jiaoxue.instance().isjiaoxue() is true; otherwise the return sound
        // plays and ChangeModule(null) closes the module.
        if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
            AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
            System.out.println("返回");
            GameManager.ChangeModule(null);
            ad5.reset();
        }
        return false;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // reset runs before the UI sees the touch, and it runs for every touch, including touches
        // that no widget handles.
        ad5.reset();
        ui.onTouchEvent(event);
    }

    @Override
    public void onUITouchEvent(Component ui, MotionEvent event) {
        if (event.isUiACTION_UP(ui, UIStr.json_daily_button_back03)) {
            AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
            System.out.println("返回");
            GameManager.ChangeModule(null);
        }else if(event.isUiACTION_UP(ui,UIStr.json_daily_Button_get01)){
            // The claim marks the reward as taken, grants 150 gems and switches the widgets to the
            // claimed state. It saves before opening the popup. The {1, 150} passed to the popup
            // has the {row, amount} shape that award returns, and row 1 is the gem row.
            System.out.println("领取");
            AudioUtil.PlaySound(AudioDef.Sound_daygift_ogg);
            GameData.isGet = true ;
            GameData.addgem(150,false);
            tempDia.setVisible(false);
            tempAllReady.setVisible(true);
            btnGet.setVisible(false);
            // Defers the coin and gem label update to the next run call.
            isget = true;
            GameData.mandi(22, "RenWuJiangLi");
            GameData.getInstance().save();
            GameManager.forbidModule(new UI_showawardRenwu(new int[]{1, 150}));
        }
    }
    /**
     * Roll ranges over 0 to 99, one per prize row. They are contiguous and do not overlap, so
     * every roll matches exactly one row; row 1 covers only 60.
     */
    private int[][] probability = { { 0, 59 }, { 60, 60 }, { 61, 70 },
            { 71, 78 }, { 79, 83}, { 84, 95 },
            { 96, 99 }};
    /**
     * Amount bounds for each row, parallel to probability: for example, row 0 draws between 30000
     * and 50000 and row 1 between 250 and 400.
     */
    private int[][] probability2 = { { 30000, 50000 }, { 250, 400 }, { 6, 12 },
            { 6, 12 }, { 3, 6 }, { 12, 20 },
            { 3, 6 }};
    private int completeNum;

    /**
     * Returns {row, amount} and applies the prize to GameData. For a roll of 65, row 2 ({61, 70})
     * matches, an amount is drawn between 6 and 12, and that many of item 0 are added. Rows 2 to 6
     * add item ids 0, 3, 2, 4 and 5 in that order.
     */
    public int[] award() {
        int number = Library2
                .throwDice(0, 99);
        int[] awardnum = new int[2];
        for (int i = 0; i < probability.length; i++) {
            if (number >= probability[i][0] && number <= probability[i][1]) {
                awardnum[1] = Library2.throwDice(
                        probability2[i][0], probability2[i][1]);
                awardnum[0] = i;
                switch (i) {
                    case 0:
                        GameData.addmoney(awardnum[1]);
                        break;
                    case 1:
                        GameData.addgem(awardnum[1]);
                        break;
                    case 2:
                        GameData.addItem(0, awardnum[1]);
                        break;
                    case 3:
                        GameData.addItem(3, awardnum[1]);
                        break;
                    case 4:
                        GameData.addItem(2, awardnum[1]);
                        break;
                    case 5:
                        GameData.addItem(4, awardnum[1]);
                        break;
                    case 6:
                        GameData.addItem(5, awardnum[1]);
                        break;
                }
            }
        }// 选择道具结束
        return awardnum;
    }
}
