/*
 * Runs the screen shown after a level ends, as a GameEngine module. loadAssetManager queues the
 * layout, sounds and skeleton files, choosing them by win or loss and by GameData.guanka2, and
 * release repeats those tests to unload the same set. initialize fills the widgets through getImg,
 * then records stars, opens the next stage, updates achievements, rankings and analytics in the
 * shared GameData tables, and saves. Each run call advances updatePlay by one frame: the UI fades
 * in, the buttons slide in, and then the animations, star sounds and queued popups play; paint
 * draws only what that phase has reached. Touch events reach onUITouchEvent through the listener
 * that initialize registers, and each button leads to a restart, the map, the next stage, the
 * shop, a recharge, the farm or a rewarded TV_show call.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.renvatec.request.V3TianTiScoreReq;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.GameBegin;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.net.Netsender;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.resource.SpineDef;
import com.fentera.support.pay.PaymentListener;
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

public class UI_Game_levelSuccess extends com.fentera.GameEngine.Module {
    /**
     * Root of the layout loaded in loadAssetManager; initialize must call ui.init before getImg
     * looks any widget up in it by name.
     */
    private Component ui;
    /**
     * Holds restart, level select and next, in that order; initialize hides indexes 0 and 2 in
     * ladder mode, and PLAY_STEP2 slides each button back to a world offset of 0.
     */
    private CCButton[] btnMenu;
    /**
     * Taken from the pool only when UI_Farm.newdi and showfarmLight are both true; run and paint
     * test the same pair before touching it.
     */
    private ParticleEffect flushEffect;
    private CCButton btnShop, btnNextBtn;
    private CCImageView imgLost;
    private CCLabelAtlas goldNum, gemNum, hpNum, leftTimeNum_min, leftTimeNum_sec, hitLabelatlas;
    private SpineUtil winlingSpine, avatarSpine, starSpine;
    /**
     * Set first in getImg and then set again in initialize by a stricter test, so the value from
     * initialize is the one in force while the screen runs.
     */
    private boolean showfarmLight;
    CCButton farmBtn;
    /**
     * Frame counter that updatePlay raises by one at the end of every call; PLAY_START and
     * PLAY_STEP1 reset it to 0 on exit, so the fade in PLAY_STEP2 starts again from transparent.
     */
    int count;
    /**
     * Counts run calls, so showAd(3) is called exactly once, on the second frame.
     */
    private int adFrame = 0;
    CCImageView star_hit, star_hit_full, star_time, star_time_full,
            star_hp, star_hp_full;
    /**
     * Number of the three star sounds played so far, 0 to 3; it keeps them in order and stops any
     * sound from playing twice.
     */
    int star_step = 0;
    /**
     * Alpha gained per frame on a 0 to 255 scale: count 15 gives 240, and count 16 gives 256,
     * which is clamped to 255, so a fade finishes on the seventeenth frame.
     */
    final float color_step = 16.0f;
    /**
     * Distance a menu button moves per frame, scaled by the vertical zoom factor.
     */
    final float MENU_STEP = 30 * GameConfig.f_zoomy;
    final int PLAY_START = 0;
    final int PLAY_STEP1 = 1;
    final int PLAY_STEP2 = 2;
    final int PLAY_STEP3 = 3;
    final int PLAY_END = 4;
    /**
     * Current phase of updatePlay; it starts at PLAY_START through initPlay and only ever moves
     * forward.
     */
    int play_step;
    boolean isWin;
    /**
     * Result values passed in from the level: the star count, coins, remaining defence, time left
     * in milliseconds, hit percentage and gems.
     */
    int star, getMoneny, defence_hp, leftTime, _hit, _gem;
    /**
     * Star table for the current mode, hard or normal, indexed by world (guanka) and then stage
     * (guanka2); initialize writes the best star count into it and lifts negative entries to 0 for
     * the stage that follows.
     */
    byte[][] temp;
    /**
     * Starts true on ladder runs, which skips the free-time hint block in PLAY_END; in other runs
     * that block sets it true, so the block runs only once.
     */
    boolean istishi;
    /**
     * Each flag is set in initialize when one achievement tier has just been completed, and
     * PLAY_END clears the flags one per frame as it opens their popups.
     */
    boolean isaccomplete1, isaccomplete2, isaccomplete3, isaccomplete4;

    public UI_Game_levelSuccess(boolean isWin, int star, int hit, int getMoney,
                                int gem, int defence_hp, int leftTime) {
        this.isWin = isWin;
        this.star = star;
        this.getMoneny = getMoney;
        this.defence_hp = defence_hp;
        this.leftTime = leftTime;
        this._hit = hit;
        this._gem = gem;
        // Ladder runs begin with istishi already true, which keeps the free-time hints from
        // appearing after a ladder level.
        if (GameBegin.istianti) {
            istishi = true;
        } else {
            istishi = false;
        }
        isaccomplete1 = false;
        isaccomplete2 = false;
    }

    @Override
    public void loadAssetManager() {
        ResourceManager.addSound(AudioDef.Sound_click_ogg);
        ResourceManager.addSound(AudioDef.Sound_clearance_ogg);
        ResourceManager.addSound(AudioDef.Sound_failure_ogg);
        ResourceManager.addParticle(ParticleDef.particle_SL_Button_00_p);
        ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_win_json));
        ui.loadAllTextureAtlas(false);
        // A loss below stage 1001 needs only the NPC skeleton; every other case needs the avatar
        // and win skeletons, plus the star skeleton when below 1001.
        if (!isWin && GameData.guanka2 + 1 < 1001) {
            SpineData.load(SpineDef.spine_NPC_MimiA_json);
        } else {
            SpineData.load(SpineDef.spine_PC_TomatoD_json);
            SpineData.load(SpineDef.spine_win_json);
            if (GameData.guanka2 + 1 < 1001)
                SpineData.load(SpineDef.spine_SL_Samsung_json);
        }
        // The star sounds are loaded only below 1001, which is the only case in which updatePlay
        // plays them.
        if (GameData.guanka2 + 1 < 1001) {
            ResourceManager.addSound(AudioDef.Sound_star1_ogg);
            ResourceManager.addSound(AudioDef.Sound_star2_ogg);
            ResourceManager.addSound(AudioDef.Sound_star3_ogg);
        }
    }

    @Override
    public boolean initialize() {
        AudioUtil.PlayMusic(AudioDef.Music_levelsuccess_ogg, false);
        ui.init();
        ui.addUITouchListener(this);
        // Keeps a reference to the chosen table, not a copy, so the star and unlock changes below
        // write straight into GameData before the save.
        temp = GameData.isHardModel ? GameData.GameGuanka_hard
                : GameData.GameGuanka;
        getImg();
        setVisable(isWin);
        initSpine();
        initPlay();
        // Both start as the current world and the stage after this one; if the world ends, the
        // progress block below moves them to the first stage of the next world.
        int nextStage = GameData.guanka, nextStageSmall = GameData.guanka2 + 1;

        // Hides next when this is the last stage in the world's row: with a row of 40, guanka2 39
        // gives 40 >= 40.
        if (nextStageSmall >= temp[GameData.guanka].length) {
            btnNextBtn.setVisible(false);
        }
        ui.getComponent("button_ad").setVisible(false);

        // The analytics value is 1-based, so world index 0 and stage index 4 produce "level=1-5".
        String[] param = new String[1];
        param[0] = "level=" + (GameData.guanka + 1) + "-"
                + (GameData.guanka2 + 1);
        if (GameData.guanka2 + 1 < 1001 && isWin) {
            if (GameData.isHardModel) {
                Platform.platform.collectUserData("levelCompletehard", param);
            } else
                Platform.platform.collectUserData("levelComplete", param);

            // The isFirstGk40 flag makes the starWining event with the star count fire only the
            // first time stage 40 is cleared.
            if (GameData.guanka2 + 1 == 40 && !GameData.isFirstGk40) {
                GameData.isFirstGk40 = true;
                param[0] = "star=" + star;
                Platform.platform.collectUserData("starWining", param);
            }
        }

        // Star recording, unlocking, achievements and the shop check all happen only below stage
        // 1001.
        if (GameData.guanka2 + 1 < 1001) {
            // 和原有星级比较
            if (temp[GameData.guanka][GameData.guanka2] < star) {
                temp[GameData.guanka][GameData.guanka2] = (byte) star;
            }

            // After the last stage of a world, the first stage of the next world is opened if one
            // exists; otherwise the next stage in the same row is opened. Past the last world
            // nothing is opened, and nextStage stays as it is.
            if (GameData.guanka2 + 1 >= temp[GameData.guanka].length) {
                if (GameData.guanka + 1 < temp.length) {
                    if (temp[GameData.guanka + 1][0] < 0) {
                        temp[GameData.guanka + 1][0] = 0;
                    }
                    nextStage = GameData.guanka + 1;
                    nextStageSmall = 0;
                }
            } else {
                if (temp[GameData.guanka][GameData.guanka2 + 1] < 0) {
                    temp[GameData.guanka][GameData.guanka2 + 1] = 0;
                }
            }

            // Lifts from negative to 0 each unlimited or movie entry in the next world whose
            // threshold [i][0] is at most nextStageSmall + 1; for example, nextStageSmall 9 opens
            // every entry with a threshold of 10 or less.
            if (nextStage < GameData.GameUNLIMITGuanka.length) {
                int i;
                for (i = 0; i < GameData.GameUNLIMITGuanka[nextStage].length; i++) {
                    if (nextStageSmall + 1 >= GameData.GameUNLIMITGuanka[nextStage][i][0]) {
                        if (GameData.GameUNLIMITGuanka[nextStage][i][1] < 0) {
                            GameData.GameUNLIMITGuanka[nextStage][i][1] = 0;
                        }
                    }
                }

                for (i = 0; i < GameData.GameMovieGuanka[nextStage].length; i++) {
                    if (nextStageSmall + 1 >= GameData.GameMovieGuanka[nextStage][i][0]) {
                        if (GameData.GameMovieGuanka[nextStage][i][1] < 0) {
                            GameData.GameMovieGuanka[nextStage][i][1] = 0;
                        }
                    }
                }
            }
            // Clearing stages 5, 10, 15 or 20 of world 0 turns backpack slot 3, 4, 5 or 6 from -2
            // into -1 and sets UI_Farm.newdi, which later lights the farm button.
            if (isWin) {
                if (GameData.guanka == 0) {
                    switch (GameData.guanka2 + 1) {
                        case 5:
                            if (GameData.player_beibao[3][0] == -2) {
                                GameData.player_beibao[3][0] = -1;
                                UI_Farm.newdi = true;
                            }
                            break;
                        case 10:
                            if (GameData.player_beibao[4][0] == -2) {
                                GameData.player_beibao[4][0] = -1;
                                UI_Farm.newdi = true;
                            }
                            break;
                        case 15:
                            if (GameData.player_beibao[5][0] == -2) {
                                GameData.player_beibao[5][0] = -1;
                                UI_Farm.newdi = true;
                            }
                            break;
                        case 20:
                            if (GameData.player_beibao[6][0] == -2) {
                                GameData.player_beibao[6][0] = -1;
                                UI_Farm.newdi = true;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Adds one to task counter 0 on every win; the false argument is passed unchanged
                // to setrenwu.
                GameData.setrenwu(0, GameData.getrenwu(0) + 1, false);
                // Checks each total that the new stars passed through, not only the final one.
                // With star 3 and a total of 30, the counters are set to 30, 29 and 28 in turn, so
                // a tier at 29 is still caught. Each newly completed tier is marked, saved and
                // flagged for a popup.
                for (int i = 0; i < star; i++) {
                    GameData.Gamechengjiu[2] = GameData.getStarNum(0) - i;
                    if (UI_accomplete.isCompleted(2) && !GameData.chengjiucomplete[2][UI_accomplete.getIndex(2)]) {
                        GameData.chengjiucomplete[2][UI_accomplete.getIndex(2)] = true;
                        GameData.getInstance().save();
                        isaccomplete1 = true;
                    }
                    GameData.Gamechengjiu[3] = GameData.getStarNum(1) - i;
                    if (UI_accomplete.isCompleted(3) && !GameData.chengjiucomplete[3][UI_accomplete.getIndex(3)]) {
                        GameData.chengjiucomplete[3][UI_accomplete.getIndex(3)] = true;
                        GameData.getInstance().save();
                        isaccomplete2 = true;
                    }
                    GameData.Gamechengjiu[6] = GameData.getStarNum(2) - i;
                    if (UI_accomplete.isCompleted(6) && !GameData.chengjiucomplete[6][UI_accomplete.getIndex(6)]) {
                        GameData.chengjiucomplete[6][UI_accomplete.getIndex(6)] = true;
                        GameData.getInstance().save();
                        isaccomplete3 = true;
                    }
                    GameData.Gamechengjiu[7] = GameData.getStarNum(3) - i;
                    if (UI_accomplete.isCompleted(7) && !GameData.chengjiucomplete[7][UI_accomplete.getIndex(7)]) {
                        GameData.chengjiucomplete[7][UI_accomplete.getIndex(7)] = true;
                        GameData.getInstance().save();
                        isaccomplete4 = true;
                    }
                }
                // Restores the real totals after the loop, which left each counter lowered by star
                // - 1.
                GameData.Gamechengjiu[2] = GameData.getStarNum(0);
                GameData.Gamechengjiu[3] = GameData.getStarNum(1);
                GameData.Gamechengjiu[6] = GameData.getStarNum(2);
                GameData.Gamechengjiu[7] = GameData.getStarNum(3);
            }
            // Shows the shop once any later world is open or stage 7 of world 0 is open (open[1]
            // of 6 or more); this overrides setVisable, and ladder mode hides it again further
            // down.
            int[] open = GameData.getInstance().getOpenGuanKa(false);
            if ((open[0] > 0 || open[1] + 1 >= 7))
            {
                btnShop.setVisible(true);// 商店
            } else {
                btnShop.setVisible(false);
            }
        }

        // The farm button needs tutorial step 6 begun, stage 6 or any later world open, and no
        // ladder run; this result replaces the looser setting made in getImg.
        farmBtn = (CCButton) (ui.getComponent("button_farm02"));
        {
            {
                int[] openStage = GameData.getInstance().getOpenGuanKa(false);
                if (Jiaoxue.instance().isbegin(6) && (openStage[0] > 0 || openStage[1] + 1 >= 6) && !GameBegin.istianti) {
                    showfarmLight = true;
                    farmBtn.setVisible(true);
                } else {
                    farmBtn.setVisible(false);
                    showfarmLight = false;
                }
            }
        }
        // The highlight particle is taken only when a farm plot was just freed and the button is
        // showing.
        if (UI_Farm.newdi && showfarmLight) {
            flushEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Button_00_p);
        }
        // The first argument to updateRank is 100 for ladder runs, the world number for game_type
        // 6, and otherwise 0 with the total star count from getStarNum(-1).
        if (Platform.platform.isRankEnable()) {
            if (GameBegin.istianti) {
                Platform.platform.updateRank(100, GameBegin.defen);
            } else if (GameBegin.game_type == 6) {
                Platform.platform.updateRank(GameData.guanka + 1, GameBegin.defen);
            } else {
                Platform.platform.updateRank(0, GameData.getStarNum(-1));
            }
        }

        // Opens the gift popup after stage 3 of world 0 while tutorial step 7 has not begun.
        if (!Jiaoxue.instance().isbegin(7)
                && GameData.guanka == 0 && GameData.guanka2 == 2) {
            GameManager.forbidModule(new UI_activity_gift01(true));
        }
        // In ladder mode only level select stays, because restart (index 0), next (index 2) and
        // the shop are hidden.
        if (GameBegin.istianti) {// 天梯过关
            btnMenu[0].setVisible(false);
            btnMenu[2].setVisible(false);
            btnShop.setVisible(false);
        }
        // Saves every GameData change made above in a single call, including the unlocks, which
        // have no save of their own.
        GameData.getInstance().save();
        // Opens UI_haohualibao when the platform's UI config is 1 and the tutorial is not running.
        if (Platform.platform.getUIConfig() == 1
                && !Jiaoxue.instance().isjiaoxue()) {
            GameManager.forbidModule(new UI_haohualibao(false));
        }
        return false;
    }

    /**
     * Creates only the skeletons used in the current case: avatarSpine always, starSpine only on a
     * win below 1001, and winlingSpine whenever the case is not a loss below 1001. paint and
     * updatePlay repeat these tests before they touch any of them.
     */
    private void initSpine() {
        avatarSpine = new SpineUtil();
        // Below 1001 a loss shows the NPC skill animation; a win shows the avatar celebrating,
        // using celebrate2 for three stars.
        if (!isWin && GameData.guanka2 + 1 < 1001) {
            avatarSpine.init(SpineDef.spine_NPC_MimiA_json, SpineDef.NPC_MimiA_skill2);
        } else {
            if (GameData.guanka2 + 1 < 1001) {
                // 三星
                if (star == 3) {
                    avatarSpine.init(SpineDef.spine_PC_TomatoD_json, SpineDef.PC_TomatoD_celebrate2);
                } else {

                    avatarSpine.init(SpineDef.spine_PC_TomatoD_json, SpineDef.PC_TomatoD_celebrate);
                }
                starSpine = new SpineUtil();
                String s;
                // Maps the star count to an animation: 1, 2 and 3 pick _00, _01 and _02, and any
                // other value, such as 0, picks _03.
                if (star == 1) {
                    s = SpineDef.SL_Samsung_00;
                } else if (star == 2) {
                    s = SpineDef.SL_Samsung_01;
                } else if (star == 3) {
                    s = SpineDef.SL_Samsung_02;
                } else {
                    s = SpineDef.SL_Samsung_03;
                }
                // The animation is set not to loop, so isComplete can become true and PLAY_STEP3
                // can end.
                starSpine.init(SpineDef.spine_SL_Samsung_json, s);
                starSpine.setAction(s, false, null);
            } else {
                avatarSpine.init(SpineDef.spine_PC_TomatoD_json, SpineDef.PC_TomatoD_celebrate);
            }
            winlingSpine = new SpineUtil();
            winlingSpine.init(SpineDef.spine_win_json, SpineDef.win_animation);
        }

    }

    private void initPlay() {
        // Offsets each button by minus its own y plus its height, so it starts outside its place
        // and PLAY_STEP2 can slide it back to offset 0.
        for (int i = 0; i < btnMenu.length; i++) {
            btnMenu[i].setWorldXY(0.0f, -btnMenu[i].getY()
                    - btnMenu[i].getHeight());
        }
        // The shop button and the whole UI start fully transparent; PLAY_START fades in the UI and
        // PLAY_STEP2 fades in the shop.
        btnShop.setAlpha(0.0f);
        ui.setAlpha(0.0f);
        play_step = PLAY_START;
    }

    public void setVisable(boolean isWin) {

        // Both buttons start visible; initialize then hides next or the shop where its own checks
        // require it.
        btnNextBtn.setVisible(true);
        btnShop.setVisible(true);
    }

    public void getImg() {
        // Looks up every widget by its layout name and writes the result numbers into the labels;
        // the components must exist, because each lookup is cast and then used.
        imgLost = (CCImageView) ui.getComponent(UIStr.json_GameLevelSuccess_gameover_text);
        btnNextBtn = (CCButton) ui.getComponent(UIStr.json_GameLevelSuccess_button_next);

        btnMenu = new CCButton[3];
        btnMenu[0] = (CCButton) ui.getComponent(UIStr.json_win_button_restart);
        btnMenu[1] = (CCButton) ui.getComponent(UIStr.json_win_button_ss);
        btnMenu[2] = (CCButton) ui.getComponent(UIStr.json_win_button_next);

        btnShop = (CCButton) ui.getComponent(UIStr.json_win_button_shop);

        goldNum = (CCLabelAtlas) ui.getComponent(UIStr.json_win_num_gold);
        gemNum = (CCLabelAtlas) ui.getComponent("prizenum_01");
        gemNum.setNumber(String.valueOf(_gem));
        // 生命
        hpNum = (CCLabelAtlas) ui.getComponent(UIStr.json_win_num_hp);

        leftTimeNum_min = (CCLabelAtlas) ui.getComponent(UIStr.json_win_num_minNum);

        leftTimeNum_sec = (CCLabelAtlas) ui.getComponent(UIStr.json_win_num_secNum);

        // leftTime is in milliseconds, so 75500 gives seconds 75 % 60 = 15 and minutes 1, which
        // show as "01" and "15".
        int sec = (leftTime / 1000) % 60;
        if (sec < 0) {
            sec = 0;
        }
        // A positive remainder below one second shows as 1 rather than 0; for example, 500 ms
        // shows as "00" and "01".
        if (leftTime < 1000 && leftTime > 0) {
            sec = 1;
        }
        String str_sec;
        // Pads a single digit to two characters, so 7 becomes "07".
        if (sec < 10) {
            str_sec = "0" + sec;
        } else {
            str_sec = String.valueOf(sec);
        }
        // Minutes are not capped, so 6,000,000 ms shows as "100".
        int min = (leftTime / 1000) / 60;
        if (min < 0) {
            min = 0;
        }
        String str_min;
        if (min < 10) {
            str_min = "0" + min;
        } else {
            str_min = String.valueOf(min);
        }
        leftTimeNum_min.setNumber(str_min);
        leftTimeNum_sec.setNumber(str_sec);

        goldNum.setNumber(String.valueOf(getMoneny));
        hpNum.setNumber(String.valueOf(defence_hp));
        System.out.println("sec = " + sec);
        System.out.println("min = " + min);
        System.out.println("_hit = " + _hit);
        // 命中率
        hitLabelatlas = (CCLabelAtlas) ui.getComponent("clearinfonum04");
        hitLabelatlas.setNumber(String.valueOf(_hit));
        star_hit = (CCImageView) ui.getComponent("star01_1");
        star_hit_full = (CCImageView) ui.getComponent("star01");
        star_hp_full = (CCImageView) ui.getComponent("star02");
        star_hp = (CCImageView) ui.getComponent("star02_1");
        star_time = (CCImageView) ui.getComponent("star03_1");
        star_time_full = (CCImageView) ui.getComponent("star03");
        // Every game_type except 6 shows the dropped items and the three result stars; type 6
        // shows the wave, coins, gems and score instead, and sends the score.
        if (GameBegin.game_type != 6) {
            ((CCImageView) ui.getComponent("icon_score")).setVisible(false);
            ((CCLabelAtlas) ui.getComponent("srocenum_01")).setVisible(false);
            ((CCImageView) ui.getComponent("gameover_text")).setVisible(false);
            ((CCImageView) ui.getComponent("wave01")).setVisible(false);
            ((CCImageView) ui.getComponent("icon_prize01")).setVisible(false);
            ((CCImageView) ui.getComponent("icon_diamond01")).setVisible(false);
            ((CCImageView) ui.getComponent("getitem")).setVisible(true);
            {
                int i;
                // The first pass counts item entries with a positive amount so the array can be
                // sized; the second copies their id and amount in order. For example,
                // {{11,0},{12,2},{13,1}} becomes {{12,2},{13,1}}.
                int temp_num = 0;
                for (i = 0; i < GameData.GameAddItem.length; i++) {
                    if (GameData.GameAddItem[i][1] > 0) {
                        temp_num++;
                    }
                }
                if (temp_num > 0) {
                    int[][] diaolou = new int[temp_num][2];
                    int tempi = 0;
                    for (i = 0; i < GameData.GameAddItem.length; i++) {
                        if (GameData.GameAddItem[i][1] > 0) {
                            diaolou[tempi][0] = GameData.GameAddItem[i][0];
                            diaolou[tempi][1] = GameData.GameAddItem[i][1];
                            tempi++;
                        }
                    }
                    // Only four slots exist, item01 to item04, so any entries after the fourth are
                    // not shown; a slot with no entry is hidden.
                    for (i = 0; i < 4; i++) {
                        CCImageView imageItem = (CCImageView) ui.getComponent("item0" + (i + 1));
                        CCLabelAtlas Itemnum = (CCLabelAtlas) ui.getComponent("itemnum0" + (i + 1));
                        if (diaolou != null && diaolou.length > i) {
                            int tempid = -1;
                            // Finds the item id's index in ar_item_id, which selects the matching
                            // atlas region in ar_item; an id that is not found hides the slot.
                            for (int j = 0; j < GameBegin.ar_item_id.length; j++) {
                                if (GameBegin.ar_item_id[j] == diaolou[i][0]) {
                                    tempid = j;
                                    break;
                                }
                            }
                            if (tempid < 0) {
                                imageItem.setVisible(false);
                            } else {
                                imageItem.setVisible(true);
                                imageItem.setAtlasRegion(GameBegin.ar_item[tempid]);
                                Itemnum.setNumber("" + diaolou[i][1]);
                            }
                        } else {
                            imageItem.setVisible(false);
                        }
                    }
                } else {
                    ((CCImageView) ui.getComponent("getitem"))
                            .setVisible(false);
                    ((CCImageView) ui.getComponent("item01")).setVisible(false);
                    ((CCImageView) ui.getComponent("item02")).setVisible(false);
                    ((CCImageView) ui.getComponent("item03")).setVisible(false);
                    ((CCImageView) ui.getComponent("item04")).setVisible(false);
                }
            }
            // Each result star shows full when its own rule holds: a hit rate of at least 80 here,
            // a defence of at least 66 below.
            if (_hit >= 80) {
                star_hit_full.setVisible(true);
                star_hit.setVisible(false);
            } else {
                star_hit_full.setVisible(false);
                star_hit.setVisible(true);
            }
            if (defence_hp >= 66) {
                star_hp_full.setVisible(true);
                star_hp.setVisible(false);
            } else {
                star_hp_full.setVisible(false);
                star_hp.setVisible(true);
            }
            // The time star is empty only when no time is left and game_type is not 2, so for type
            // 2 it always shows full.
            if (leftTime <= 0 && GameBegin.game_type != 2) {
                star_time_full.setVisible(false);
                star_time.setVisible(true);
            } else {
                star_time_full.setVisible(true);
                star_time.setVisible(false);
            }
        } else {
            // Score mode hides all six star icons and the clear texts, and shows the wave as
            // i_wave - 1.
            star_hit.setVisible(false);
            star_hit_full.setVisible(false);
            star_hp_full.setVisible(false);
            star_hp.setVisible(false);
            star_time_full.setVisible(false);
            star_time.setVisible(false);
            ((CCImageView) ui.getComponent("icon_prize00")).setVisible(false);
            ((CCImageView) ui.getComponent("icon_diamond00")).setVisible(false);
            ((CCImageView) ui.getComponent("cleartext01")).setVisible(false);
            ((CCImageView) ui.getComponent("cleartext02")).setVisible(false);
            ((CCImageView) ui.getComponent("cleartext03")).setVisible(false);
            ((CCImageView) ui.getComponent("gameover_text")).setVisible(true);
            ((CCLabelAtlas) ui.getComponent("wavenum01")).setNumber(String
                    .valueOf(GameBegin.i_wave - 1));
            ((CCLabelAtlas) ui.getComponent("prizenum_111")).setNumber(String
                    .valueOf(getMoneny));
            ((CCLabelAtlas) ui.getComponent("prizenum_011")).setNumber(String
                    .valueOf(_gem));
            ((CCImageView) ui.getComponent("getitem")).setVisible(false);
            ((CCImageView) ui.getComponent("item01")).setVisible(false);
            ((CCImageView) ui.getComponent("item02")).setVisible(false);
            ((CCImageView) ui.getComponent("item03")).setVisible(false);
            ((CCImageView) ui.getComponent("item04")).setVisible(false);
            ((CCImageView) ui.getComponent("icon_score")).setVisible(true);
            CCLabelAtlas ccLabelAtlas = (CCLabelAtlas) ui.getComponent("srocenum_01");
            ccLabelAtlas.setVisible(true);
            ccLabelAtlas.setNumber(GameBegin.defen + "");
            // Sends the score with the login address, session id and user id; the final argument
            // is false.
            V3TianTiScoreReq.request(Netsender.getLoginHttp(), Netsender.getSid(), NetData.getInstance().uid, GameBegin.defen, false);
        }

        // Sets the farm button from tutorial step 6 alone; initialize overwrites this later with
        // its stricter test.
        if (Jiaoxue.instance().isbegin(6)) {
            showfarmLight = true;
            ((CCButton) ui.getComponent("button_farm02")).setVisible(true);
        } else {
            ((CCButton) ui.getComponent("button_farm02")).setVisible(false);
            showfarmLight = false;
        }

        // Outside hard mode, opens at most one share popup, the first whose flag is set and whose
        // stage matches: stage index 19 of world 0 uses flag 1, stage 39 uses flag 2, the same
        // stages of world 1 use flags 3 and 4, and stage 7 of world 0 uses flag 5.
        if (Platform.platform.isShareEnable() && !GameData.isHardModel) {
            if (GameData.isfenxiang[1] && GameData.guanka == 0
                    && GameData.guanka2 == 19) {
                GameManager.forbidModule(new UI_share(1));
            } else if (GameData.isfenxiang[2] && GameData.guanka == 0
                    && GameData.guanka2 == 39) {
                GameManager.forbidModule(new UI_share(2));
            } else if (GameData.isfenxiang[3] && GameData.guanka == 1
                    && GameData.guanka2 == 19) {
                GameManager.forbidModule(new UI_share(3));
            } else if (GameData.isfenxiang[4] && GameData.guanka == 1
                    && GameData.guanka2 == 39) {
                GameManager.forbidModule(new UI_share(4));
            } else if (GameData.isfenxiang[5] && GameData.guanka == 0
                    && GameData.guanka2 == 7) {
                GameManager.forbidModule(new UI_share(5));
            }
        }
    }

    @Override
    public void paint() {
        ui.paint();
        // This condition is the same one under which initSpine created winlingSpine, so the draw
        // never reaches an object that was not made.
        if (play_step >= PLAY_STEP3 && (isWin || GameData.guanka2 + 1 >= 1001)) {
            winlingSpine.draw();
        }
        if (play_step >= PLAY_STEP3) {

            if (isWin && GameData.guanka2 + 1 < 1001) {
                starSpine.draw();
            }
            if (UI_Farm.newdi && showfarmLight) {
                ParticleUtil.draw(flushEffect);
            }
            avatarSpine.draw();
        }
    }

    @Override
    public void run() {
        if (++adFrame == 2) {
            Ad.showAd(3);
        }
        updatePlay();
        if (UI_Farm.newdi && showfarmLight) {
            flushEffect.setPosition(farmBtn.getX() + farmBtn.getWidth() / 2, farmBtn.getY()
                    + farmBtn.getHeight() / 2);
            ParticleUtil.update(flushEffect);
        }
    }

    private void updatePlay() {
        // The animations are centred horizontally and set SH/30 below mid-height; on a pad draw_y
        // is moved by 20 zoom units.
        float draw_x = GameConfig.SW / 2;
        float draw_y = GameConfig.SH / 2 + GameConfig.SH / 30;
        if (GameData.ispad()) {
            draw_y -= 20 * GameConfig.f_zoom;
        }
        switch (play_step) {
            // Fades the whole UI from 0 to 1 over 17 frames, then resets count and goes straight
            // to PLAY_STEP2.
            case PLAY_START: {
                float alpha;
                alpha = count * color_step;
                if (alpha > 255) {
                    alpha = 255;
                }
                ui.setAlpha(alpha / 255);
                if ((alpha / 255) == 1) {
                    count = 0;
                    play_step = PLAY_STEP2;
                }
                break;
            }
            // Waits for the same 17 frames as PLAY_START without changing any alpha, then moves to
            // PLAY_STEP2.
            case PLAY_STEP1: {
                float alpha;
                alpha = count * color_step;
                if (alpha > 255) {
                    alpha = 255;
                }

                if ((alpha / 255) == 1) {
                    count = 0;
                    play_step = PLAY_STEP2;
                }
                break;
            }

            // Fades the shop button in with the same timing as PLAY_START, while the menu buttons
            // slide in one after another.
            case PLAY_STEP2:
                float alpha;
                alpha = count * color_step;
                if (alpha > 255) {
                    alpha = 255;
                }
                btnShop.setAlpha(alpha / 255);
                boolean end = true;
                // The loop stops at the first button that is still more than MENU_STEP from 0, so
                // only one button moves each frame. For example, an offset of -160 with a step of
                // 30 goes -130, -100, -70, -40 and -10, then snaps to 0, because 20 is not below
                // 0.
                for (int i = 0; i < btnMenu.length; i++) {
                    if (btnMenu[i].getWorldY() + MENU_STEP < 0) {
                        btnMenu[i].setWorldXY(0.0f, btnMenu[i].getWorldY() + MENU_STEP);
                        end = false;
                        break;
                    } else {
                        // 到达位置
                        btnMenu[i].setWorldXY(0.0f, 0.0f);
                    }
                }
                // Leaves this phase only when the fade is complete and every button has settled;
                // the avatar gets its first update at scale 2.7, and a loss below 1001 shows the
                // lost image and plays the failure sound once.
                if ((alpha / 255) == 1 && end) {
                    play_step = PLAY_STEP3;
                    avatarSpine.update(draw_x, draw_y, 2.7f, 2.7f, 0, false, false, null);
                    if (!isWin && GameData.guanka2 + 1 < 1001) {
                        imgLost.setVisible(true);
                        AudioUtil.PlaySound(AudioDef.Sound_failure_ogg);
                    }
                }
                break;
            // Has no break, so every PLAY_STEP3 frame also runs the PLAY_END body. A loss below
            // 1001, or any case at 1001 and above, never leaves this step, but it still updates
            // through the fall-through.
            case PLAY_STEP3:
                if (isWin && GameData.guanka2 + 1 < 1001 && starSpine.isComplete()) {
                    if (star >= 1) {
                        AudioUtil.PlaySound(AudioDef.Sound_clearance_ogg);
                    }
                    play_step = PLAY_END;
                }
            case PLAY_END:
                // Each star sound plays once, in order, as the star animation passes through its
                // part: up to 0.3, up to 0.6, and up to 1.0.
                if ((isWin || GameData.guanka2 + 1 >= 1001)) {
                    if (GameData.guanka2 + 1 < 1001) {
                        starSpine.update(draw_x, draw_y + GameConfig.SH / 10, 1, 1, 0, false, false, null);
                        if (star > 0) {
                            if (star_step == 0 && starSpine.getPercentage() <= 0.3d) {
                                star_step++;
                                AudioUtil.PlaySound(AudioDef.Sound_star1_ogg);
                            } else if (star_step == 1 && starSpine.getPercentage() > 0.3d
                                    && starSpine.getPercentage() <= 0.6d) {
                                star_step++;
                                AudioUtil.PlaySound(AudioDef.Sound_star2_ogg);
                            } else if (star_step == 2 && starSpine.getPercentage() > 0.6d
                                    && starSpine.getPercentage() <= 1.0d) {
                                star_step++;
                                AudioUtil.PlaySound(AudioDef.Sound_star3_ogg);
                            }
                            // winlingSpine is updated only here, for wins below 1001 with at least
                            // one star.
                            winlingSpine.update(draw_x, draw_y + GameConfig.SH / 30, 1, 1, 0, false, false, null);
                        }
                    }
                }
                // After PLAY_STEP2 the avatar is updated at scale 2 on every frame.
                avatarSpine.update(draw_x, draw_y, 2, 2, 0, false, false, null);

                // 成就
                if (isaccomplete1) {
                    GameManager.forbidModule(new UI_accomplete(2));
                    isaccomplete1 = false;
                } else if (isaccomplete2) {
                    GameManager.forbidModule(new UI_accomplete(3));
                    isaccomplete2 = false;
                } else if (isaccomplete3) {
                    GameManager.forbidModule(new UI_accomplete(6));
                    isaccomplete3 = false;
                } else if (isaccomplete4) {
                    GameManager.forbidModule(new UI_accomplete(7));
                    isaccomplete4 = false;
                } else if (!istishi) {
                    // Set before the checks so that this block, including updateFreeTime, runs
                    // only once; stage index 3 of world 0 shows no hint, and otherwise the first
                    // matching hint of free time 2, free time 1 or the upgrade is opened.
                    istishi = true;
                    UI_Farm_chakan.updateFreeTime();
                    if (GameData.guanka == 0 && GameData.guanka2 == 3) {

                    } else if (!GameData.FreeTime2_notishi && GameData.isFreeTime2 == 1) {
                        GameManager.forbidModule(new UI_free_tishi(1));
                    } else if (!GameData.FreeTime1_notishi && GameData.isFreeTime1 == 1) {
                        GameManager.forbidModule(new UI_free_tishi(0));
                    } else if (!GameData.FreeTime3_notishi && UI_Shop_daoju.isCanlevelup()
                            && Jiaoxue.instance().isbegin(8)) {
                        GameManager.forbidModule(new UI_free_tishi(2));
                    }
                }
                break;
        }
        // count rises on every frame in every phase, so the fade in PLAY_STEP2 keeps counting
        // after the buttons are still moving.
        count++;
    }

    @Override
    public void release() {
        ui.unLoadAllTextureAtlas();
        ResourceManager.unload(AudioDef.Sound_click_ogg);
        ResourceManager.unload(AudioDef.Sound_clearance_ogg);
        ResourceManager.unload(AudioDef.Sound_failure_ogg);
        ResourceManager.unload(AudioDef.Sound_star1_ogg);
        ResourceManager.unload(AudioDef.Sound_star2_ogg);
        ResourceManager.unload(AudioDef.Sound_star3_ogg);
        if (!isWin && GameData.guanka2 + 1 < 1001) {
            SpineData.unload(SpineDef.spine_NPC_MimiA_json);
        } else {
            SpineData.unload(SpineDef.spine_PC_TomatoD_json);
            SpineData.unload(SpineDef.spine_win_json);
            if (GameData.guanka2 + 1 < 1001)
                SpineData.unload(SpineDef.spine_SL_Samsung_json);
        }
        ResourceManager.unload(ParticleDef.particle_SL_Button_00_p);
    }

    @Override
    public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
        if (keyCode == Input.Keys.BACK) {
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

        if (event.isUiACTION_UP(ui, UIStr.json_win_button_restart)) {
            // The restart flag is set only once tutorial step 4 has begun; in every case the map
            // of the current world replaces this module.
            if (Jiaoxue.instance().isbegin(4)) {
                WorldMap.isRestart = true;
            }
            GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));// 重新开始本关
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

        } else if (event.isUiACTION_UP(ui, UIStr.json_win_button_ss)) {// 选关
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            // A ladder run returns to UI_xuanguan_da; any other run returns to the current world's
            // map.
            if (GameBegin.istianti) {// 天梯
                GameManager.ResetToRunModule(new UI_xuanguan_da());
            } else {
                GameManager.ResetToRunModule(new WorldMap(GameData
                        .getWorldMapId(GameData.guanka)));
            }
        } else if (event.isUiACTION_UP(ui, UIStr.json_win_button_next)) {// 继续
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

            // Moves to the next stage index, but no further than 40: an index of 39 becomes 40,
            // and 40 stays 40.
            int i = ++GameData.guanka2;
            GameData.guanka2 = (i <= 40 ? GameData.guanka2 : 40);
            // Set here in every case, unlike the restart branch, which sets it only after tutorial
            // step 4.
            WorldMap.isRestart = true;
            // The second ResetToRunModule call comes right after this one; GameManager runs only
            // the last one queued in a frame, the map of the stage's own world.
            GameManager.ResetToRunModule(new WorldMap(10001));
            GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));

        } else if (event.isUiACTION_UP(ui, UIStr.json_win_button_shop)) {
            // Both shop buttons open the same equipment page with forbidModule, the call used for
            // the other popups, rather than ResetToRunModule.
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.forbidModule(new UI_Shop_daoju(null,
                    UI_Shop_daoju.EQUIP));
        } else if (event.isUiACTION_UP(ui, UIStr.json_win_button_shop01)) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.forbidModule(new UI_Shop_daoju(null,
                    UI_Shop_daoju.EQUIP));
        } else if (event.isUiACTION_UP(ui, UIStr.json_public_name_button_addcoin)) {
            // The recharge popup takes 0 for coins and 1 for diamonds.
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.forbidModule(new UI_chongzhi(0));
        } else if (event.isUiACTION_UP(ui, UIStr.json_public_name_button_adddiamand)) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.forbidModule(new UI_chongzhi(1));

        } else if (event.isUiACTION_UP(ui, "button_farm02")) {
            // Replaces this module with the farm, using ResetToRunModule.
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.ResetToRunModule(new UI_Farm(1));
        } else if (event.isUiACTION_UP(ui, "button_ad")) {
            // initialize hides this button; the reward popup opens only when the callback reports
            // success.
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            Platform.platform.TV_show(2, new PaymentListener() {

                @Override
                public void payNotify(boolean success, String pid) {
                    if (success) {
                        GameManager.forbidModule(new UI_LuckyTree_Reword(null, 1, 60,
                                true));
                    }

                }
            });
        }
    }
}
