/*
 * Shows and edits one plant from the player's farm inventory: its level, up to three skills, an
 * evolution progress bar and the buttons to level up, max out, sell, relock or reroll skills, and
 * evolve. The row GameData.player_beibao[id] is the shared state here; column 1 holds the type
 * code, column 2 the level, and columns 5 to 10 hold (skill, skill level) pairs. loadAssetManager
 * must run before initialize, because it creates ui and fills spineString. After that, run and
 * paint work frame by frame. Other code signals this screen through public static flags, which run
 * reads and then clears.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.game.enemy.PlayerJineng;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.resource.SpineDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_Farm_chakan extends com.fentera.GameEngine.Module {
    /**
     * Component tree loaded from the layout JSON in loadAssetManager. Every widget field below is
     * looked up from it in initialize.
     */
    private Component ui;

    public CCButton close;
    private CCButton btnsell;
    private CCButton btnLevelup;
    private CCButton btnLevelMax;
    private CCButton btnLevelMax2;
    private CCButton btnRefreshButton;

    private TextureAtlas.AtlasRegion backAtlasRegion;
    /**
     * Scratch output of getAtlasRegionByVegSkill: slot 0 holds the skill icon and slot 1 holds the
     * skill text. Each call overwrites both, so callers read them right after the call.
     */
    private TextureAtlas.AtlasRegion[] atlasRegions = new TextureAtlas.AtlasRegion[2];
    private TextureAtlas.AtlasRegion lockAtlasRegion;
    private TextureAtlas.AtlasRegion progressAtlasRegion;

    private CCImageView imgVegImageView;
    private CCImageView imgSkillText01;
    private CCImageView imgSkillText02;
    private CCImageView imgSkillText03;
    private CCImageView imgHaveNoSkill;
    private CCImageView imgRefreshCion01ImageView;
    private CCImageView imgRefreshBg02ImageView;
    private CCImageView vegNameImageView;

    private CCImageView star1ImageView;
    private CCImageView star2ImageView;
    private CCImageView star3ImageView;
    private CCImageView star4ImageView;

    private CCLabelAtlas levelAtlas01;
    private CCLabelAtlas levelAtlas02;
    private CCLabelAtlas levelAtlas03;
    private CCLabelAtlas levelupLabelAtlas;
    private CCLabelAtlas levelnum;
    private CCLabelAtlas labelMoneyForLevelup;
    private CCLabelAtlas refreshLabelAtlas;

    private CCButton[] btnSkill = new CCButton[3];
    private CCImageView imgCoin;
    private CCImageView imgMoneyForLevelup;

    private ParticleEffect particleEffect;
    /**
     * One refresh effect per skill slot, created in updateRefresh for unlocked slots only. Locked
     * slots are left null.
     */
    private ParticleEffect[] peRefresh = new ParticleEffect[3];
    /**
     * Button glow effects. Index 0 sits on the max-level button, 1 on the refresh button and 2 on
     * the level-up button. An entry stays null when its condition in initialize fails.
     */
    private ParticleEffect[] btnPe = new ParticleEffect[3];

    /**
     * Skill ids copied from columns 5, 7 and 9 of the plant's row. A value of -1 means the slot is
     * empty, and skillsNum counts the slots that are not -1.
     */
    private int[] skills = new int[3];
    private int[] skillsLevel = new int[3];

    private SpineUtil vegSpine;
    /**
     * Spine JSON paths for the four forms of this plant type. getSpineStr picks one by skill
     * count.
     */
    private String[] spineString = new String[4];

    private int id;
    UI_Farm father;

    /**
     * Set by outside code. On the next run it spawns an upgrade effect at the avatar and is
     * cleared.
     */
    public static boolean levelupfordiamond;

    /**
     * Y of each skill button captured in initialize, so refresh effects can be placed over the
     * matching row.
     */
    float[] refreshSkillPeY = new float[3];
    float centralityX;
    private int VegLevel;
    /**
     * Set after any level change (including from the payment callback) so run refreshes the level
     * label and hides the level buttons at MaxLevel.
     */
    public static boolean level = false;
    /**
     * When true, run closes this module on the next frame and clears the flag.
     */
    public static boolean selled = false;
    public static boolean isRefresh;
    public static boolean istoGetStone;
    public boolean showpe1;

    /**
     * Materials needed to evolve, indexed by the current skill count. Type 1000 uses this table
     * and every other type uses evolveNum_other. Entry 3 is 1 rather than 0, and initProgressBar
     * divides by it. For example, a type-1000 plant with one skill needs 30.
     */
    public static final int[] evolveNum_FQ = {15, 30, 60, 1};
    public static final int[] evolveNum_other = {10, 20, 40, 1};
    /**
     * Evolution coin cost by level, read through getEvolvePrice. There are 51 entries so the index
     * runs from 0 to 50 (MaxLevel). Entry 0 is 0, and every entry from level 41 up is the same
     * value.
     */
    public int[] priceOfFQEvolve1To2 = {
            0, 1365, 1430, 1495, 1625, 1820, 2015, 2275, 2535, 2860,
            3185, 3575, 4030, 4485, 4940, 5460, 6175, 7150, 8385, 9815,
            11570, 13585, 15925, 18525, 21450, 24765, 28405, 32435, 36855, 41600,
            46800, 52455, 58500, 65000, 71955, 79430, 87360, 95810, 104780, 114335,
            124345, 131300, 131300, 131300, 131300, 131300, 131300, 131300, 131300, 131300,
            131300
    };
    public int[] priceOfFQEvolve2To3 = {
            0, 2248, 2345, 2443, 2638, 2930, 3223, 3613, 4003, 4490,
            4978, 5563, 6245, 6928, 7610, 8390, 9463, 10925, 12778, 14923,
            17555, 20578, 24088, 27988, 32375, 37348, 42808, 48853, 55483, 62600,
            70400, 78883, 87950, 97700, 108133, 119345, 131240, 143915, 157370, 171703,
            186718, 197150, 197150, 197150, 197150, 197150, 197150, 197150, 197150, 197150,
            197150
    };
    public int[] priceOfFQEvolve3To4 = {
            0, 4496, 4690, 4886, 5276, 5860, 6446, 7226, 8006, 8980,
            9956, 11126, 12490, 13856, 15220, 16780, 18926, 21850, 25556, 29846,
            35110, 41156, 48176, 55976, 64750, 74696, 85616, 97706, 110966, 125200,
            140800, 157766, 175900, 195400, 216266, 238690, 262480, 287830, 314740, 343406,
            373436, 394300, 394300, 394300, 394300, 394300, 394300, 394300, 394300, 394300,
            394300
    };
    public int[] priceOfOtherVeg1To2 = {
            0, 819, 858, 897, 975, 1092, 1209, 1365, 1521, 1716,
            1911, 2145, 2418, 2691, 2964, 3276, 3705, 4290, 5031, 5889,
            6942, 8151, 9555, 11115, 12870, 14859, 17043, 19461, 22113, 24960,
            28080, 31473, 35100, 39000, 43173, 47658, 52416, 57486, 62868, 68601,
            74607, 78780, 78780, 78780, 78780, 78780, 78780, 78780, 78780, 78780,
            78780
    };
    public int[] priceOfOtherVeg2To3 = {
            0, 1349, 1407, 1466, 1583, 1758, 1934, 2168, 2402, 2694,
            2987, 3338, 3747, 4157, 4566, 5034, 5678, 6555, 7667, 8954,
            10533, 12347, 14453, 16793, 19425, 22409, 25685, 29312, 33290, 37560,
            42240, 47330, 52770, 58620, 64880, 71607, 78744, 86349, 94422, 103022,
            112031, 118290, 118290, 118290, 118290, 118290, 118290, 118290, 118290, 118290,
            118290
    };
    public int[] priceOfOtherVeg3To4 = {
            0, 2923, 3049, 3176, 3430, 3809, 4190, 4697, 5204, 5837,
            6472, 7232, 8119, 9007, 9893, 10907, 12302, 14203, 16612, 19400,
            22822, 26752, 31315, 36385, 42088, 48553, 55651, 63509, 72128, 81380,
            91520, 102548, 114335, 127010, 140573, 155149, 170612, 187090, 204581, 223214,
            242734, 256295, 256295, 256295, 256295, 256295, 256295, 256295, 256295, 256295,
            256295
    };
    /**
     * Highest plant level. Level-up is refused and the level buttons are hidden once column 2
     * reaches this.
     */
    private static final int MaxLevel = 50;
    /**
     * Per-slot lock state copied from GameData.skillsLock[id] in initialize. Locked slots are
     * drawn with lockAtlasRegion, are kept out of refresh effects and raise the refresh price.
     */
    public boolean[] lockskill = new boolean[3];

    /**
     * Rebuilds the evolution bar by cropping a fresh copy of the bar texture to a fraction of its
     * width. The fraction is owned material count over required count, capped at the required
     * count. Example: texture width 300, 30 required and 12 owned gives segment length 10 and a
     * bar 120 wide. Integer division can leave a few pixels short of full. With three skills the
     * full width is shown and the counter and evolve button are hidden.
     */
    public void initProgressBar() {
        // A new AtlasRegion is made each call so cropping never changes the shared region that
        // ResourceManager returns.
        progressAtlasRegion = new TextureAtlas.AtlasRegion(ResourceManager.getAtlasRegion(CocoUIDef.vinfo_vevo02_png));
        CCLabelAtlas evonum01 = (CCLabelAtlas) ui.getComponent("evonum01");
        // getVegIndex gives the material item for this type, which is the same item canEvolution
        // spends.
        int vegNum1 = GameData.getItemNum(getVegIndex(id));
        evonum01.setNumber(String.valueOf(vegNum1));
        CCLabelAtlas evonum02 = (CCLabelAtlas) ui.getComponent("evonum03");
        int vegNum2;
        if (GameData.player_beibao[id][1] == 1000) {
            vegNum2 = evolveNum_FQ[skillsNum()];
        } else {
            vegNum2 = evolveNum_other[skillsNum()];
        }
        evonum02.setNumber(String.valueOf(vegNum2));
        CCImageView imgEvolveProgress = (CCImageView) ui.getComponent("evobar02");
        int i = vegNum1 >= vegNum2 ? vegNum2 : vegNum1;
        int length = progressAtlasRegion.getRegionWidth() / vegNum2;
        // With all three skills no further evolution exists, so this overrides the ratio with one
        // full-width segment.
        if (skillsNum() == 3) {
            evonum01.setVisible(false);
            ui.getComponent("tevo01_button").setVisible(false);
            length = progressAtlasRegion.getRegionWidth();
            i = 1;
        }
        progressAtlasRegion.setRegion(progressAtlasRegion, 0, 0, length * i, progressAtlasRegion.getRegionHeight());
        imgEvolveProgress.setAtlasRegion(progressAtlasRegion);
    }

    /**
     * Queues sounds, atlases and particles, and builds ui from the layout file. It also loads all
     * four Spine forms up front, so updateAllUI can switch forms after an evolution without
     * loading anything.
     */
    @Override
    public void loadAssetManager() {
        ResourceManager.addSound(AudioDef.Sound_return_ogg);
        ResourceManager.addSound(AudioDef.Sound_click_ogg);
        ResourceManager.addSound(AudioDef.Sound_upgrade_ogg);
        ResourceManager.addSound(AudioDef.Sound_fulllevel_ogg);
        ResourceManager.addSound(AudioDef.Sound_succinct_ogg);
        ResourceManager.addSound(AudioDef.Sound_locked_ogg);

        ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_Information_json));
        ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
        ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_textTexture_atlas);
        ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_farmTexture_atlas);
        ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_vinfoTexture_atlas);

        ResourceManager.addParticle(ParticleDef.particle_SL_Upgrade_00_p);
        ResourceManager.addParticle(ParticleDef.particle_SL_Succinct_00_p);
        ResourceManager.addParticle(ParticleDef.particle_SL_BigButton_00_p);
        // Skills are read here because getSpineStr, used later, picks a form from skillsNum.
        getSkills(id);
        spineString = loadVegSpine();
        for (int i = 0; i < spineString.length; i++) {
            SpineData.load(spineString[i]);
        }
        ui.loadAllTextureAtlas(false);
    }

    /**
     * Maps the plant type code to its four Spine files, in form order A to D, so index n matches n
     * skills. A type code with no case here leaves all four entries null.
     */
    private String[] loadVegSpine() {
        int veg = GameData.player_beibao[id][1];
        String[] vegSpineJson = new String[4];
        switch (veg) {
            case 1000:
                vegSpineJson[0] = SpineDef.spine_PC_TomatoA_json;
                vegSpineJson[1] = SpineDef.spine_PC_TomatoB_json;
                vegSpineJson[2] = SpineDef.spine_PC_TomatoC_json;
                vegSpineJson[3] = SpineDef.spine_PC_TomatoD_json;
                break;
            case 1001:
                vegSpineJson[0] = SpineDef.spine_PC_OnionA_json;
                vegSpineJson[1] = SpineDef.spine_PC_OnionB_json;
                vegSpineJson[2] = SpineDef.spine_PC_OnionC_json;
                vegSpineJson[3] = SpineDef.spine_PC_OnionD_json;
                break;
            case 1002:
                vegSpineJson[0] = SpineDef.spine_PC_PotatoA_json;
                vegSpineJson[1] = SpineDef.spine_PC_PotatoB_json;
                vegSpineJson[2] = SpineDef.spine_PC_PotatoC_json;
                vegSpineJson[3] = SpineDef.spine_PC_PotatoD_json;
                break;
            case 1003:
                vegSpineJson[0] = SpineDef.spine_PC_PeaA_json;
                vegSpineJson[1] = SpineDef.spine_PC_PeaB_json;
                vegSpineJson[2] = SpineDef.spine_PC_PeaC_json;
                vegSpineJson[3] = SpineDef.spine_PC_PeaD_json;
                break;
            case 1004:
                vegSpineJson[0] = SpineDef.spine_PC_RadishA_json;
                vegSpineJson[1] = SpineDef.spine_PC_RadishB_json;
                vegSpineJson[2] = SpineDef.spine_PC_RadishC_json;
                vegSpineJson[3] = SpineDef.spine_PC_RadishD_json;
                break;
            case 1005:
                vegSpineJson[0] = SpineDef.spine_PC_MushroomA_json;
                vegSpineJson[1] = SpineDef.spine_PC_MushroomB_json;
                vegSpineJson[2] = SpineDef.spine_PC_MushroomC_json;
                vegSpineJson[3] = SpineDef.spine_PC_MushroomD_json;
                break;
            case 1006:
                vegSpineJson[0] = SpineDef.spine_PC_BroccoliA_json;
                vegSpineJson[1] = SpineDef.spine_PC_BroccoliB_json;
                vegSpineJson[2] = SpineDef.spine_PC_BroccoliC_json;
                vegSpineJson[3] = SpineDef.spine_PC_BroccoliD_json;
                break;
            case 1007:
                vegSpineJson[0] = SpineDef.spine_PC_ChiliA_json;
                vegSpineJson[1] = SpineDef.spine_PC_ChiliB_json;
                vegSpineJson[2] = SpineDef.spine_PC_ChiliC_json;
                vegSpineJson[3] = SpineDef.spine_PC_ChiliD_json;
                break;
            case 1008:
                vegSpineJson[0] = SpineDef.spine_PC_EggplantA_json;
                vegSpineJson[1] = SpineDef.spine_PC_EggplantB_json;
                vegSpineJson[2] = SpineDef.spine_PC_EggplantC_json;
                vegSpineJson[3] = SpineDef.spine_PC_EggplantD_json;
                break;
            case 1009:
                vegSpineJson[0] = SpineDef.spine_PC_EnokiA_json;
                vegSpineJson[1] = SpineDef.spine_PC_EnokiB_json;
                vegSpineJson[2] = SpineDef.spine_PC_EnokiC_json;
                vegSpineJson[3] = SpineDef.spine_PC_EnokiD_json;
                break;
            case 1010:
                vegSpineJson[0] = SpineDef.spine_PC_MelonA_json;
                vegSpineJson[1] = SpineDef.spine_PC_MelonB_json;
                vegSpineJson[2] = SpineDef.spine_PC_MelonC_json;
                vegSpineJson[3] = SpineDef.spine_PC_MelonD_json;
                break;
            case 1011:
                vegSpineJson[0] = SpineDef.spine_PC_GreensA_json;
                vegSpineJson[1] = SpineDef.spine_PC_GreensB_json;
                vegSpineJson[2] = SpineDef.spine_PC_GreensC_json;
                vegSpineJson[3] = SpineDef.spine_PC_GreensD_json;
                break;
            case 1013:
                vegSpineJson[0] = SpineDef.spine_NPC_RenShenA_json;
                vegSpineJson[1] = SpineDef.spine_NPC_RenShenB_json;
                vegSpineJson[2] = SpineDef.spine_NPC_RenShenC_json;
                vegSpineJson[3] = SpineDef.spine_NPC_RenShenD_json;
                break;
        }

        return vegSpineJson;
    }

    /**
     * Finds the widgets and fills them from GameData. It then applies lock icons, hides the
     * actions that are not allowed, and sets up button glows, the avatar Spine and the evolution
     * bar. It always returns false.
     */
    @Override
    public boolean initialize() {
        ui.init();
        ui.addUITouchListener(this);
        backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);

        levelnum = (CCLabelAtlas) ui.getComponent(UIStr.json_farm_chakan_level_num);
        btnSkill[0] = (CCButton) ui.getComponent(UIStr.json_farm_chakan_skillicon01);
        btnSkill[1] = (CCButton) ui.getComponent(UIStr.json_farm_chakan_skillicon02);
        btnSkill[2] = (CCButton) ui.getComponent(UIStr.json_farm_chakan_skillicon03);
        levelAtlas01 = (CCLabelAtlas) ui.getComponent(UIStr.json_farm_chakan_lvinfo01);
        levelAtlas02 = (CCLabelAtlas) ui.getComponent(UIStr.json_farm_chakan_lvinfo02);
        levelAtlas03 = (CCLabelAtlas) ui.getComponent(UIStr.json_farm_chakan_lvinfo03);
        imgSkillText01 = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_skillinfo01);
        imgSkillText02 = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_skillinfo02);
        imgSkillText03 = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_skillinfo03);
        imgVegImageView = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_info_avatar);
        imgVegImageView.setVisible(false);
        btnsell = (CCButton) ui.getComponent(UIStr.json_farm_chakan_button_sell);
        btnLevelMax = (CCButton) ui.getComponent(UIStr.json_farm_chakan_button_levelmax);
        btnLevelMax2 = (CCButton) ui.getComponent("button_levelmax2");
        btnLevelup = (CCButton) ui.getComponent(UIStr.json_farm_chakan_button_levelup);
        vegNameImageView = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_v_name);
        star1ImageView = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_1star);
        star2ImageView = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_2stars);
        star3ImageView = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_3stars);
        star4ImageView = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_4stars);
        lockAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skilliconlock_png);
        btnRefreshButton = (CCButton) ui.getComponent(UIStr.json_farm_chakan_button_refresh);
        refreshLabelAtlas = (CCLabelAtlas) ui.getComponent(UIStr.json_farm_chakan_refreshiconnum01);
        imgRefreshCion01ImageView = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_refreshcoin01);
        imgRefreshBg02ImageView = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_refreshbg02);
        levelupLabelAtlas = (CCLabelAtlas) ui.getComponent(UIStr.json_farm_chakan_lvupnum);
        imgHaveNoSkill = (CCImageView) ui.getComponent(UIStr.json_farm_chakan_skillinfo04);

        // VegLevel is a snapshot taken at open time. Later level changes read column 2 directly.
        VegLevel = GameData.player_beibao[id][2];
        // Skills are read again in case the row changed between asset loading and this call.
        getSkills(id);
        int num = skillsNum();

        if (num < 2) {
            ui.getComponent("skilllockinfo01").setVisible(false);
        }

        for (int i = 0; i < lockskill.length; i++) {
            lockskill[i] = GameData.skillsLock[id][i];
        }

        for (int i = 0; i < lockskill.length; i++) {
            if (lockskill[i]) {
                btnSkill[i].replaceAtlasRegion(lockAtlasRegion);
            }
        }
        // Until tutorial 4 has begun, the refresh cost is shown as 0. The refresh handler also
        // skips the gem check in that case.
        if (!Jiaoxue.instance().isbegin(4)) {
            refreshLabelAtlas.setNumber(String.valueOf(0));
        } else {
            refreshLabelAtlas.setNumber(String.valueOf(getPriceOfRefresh()));
        }

        // Sell is hidden for a plant that is equipped, and for type 1000 when it is the player's
        // only one. The sell handler repeats the same test, so the two must stay in sync.
        if (GameData.player_beibao[id][1] == 1000 && !haveMoreFQ() || isEqupped(id)) {
            btnsell.setVisible(false);
        }

        if (GameData.player_beibao[id][2] == 50) {
            btnLevelMax.setVisible(false);
            btnLevelup.setVisible(false);
        }
        levelnum.setNumber(String.valueOf(VegLevel));
        initSkills();
        int veg = GameData.player_beibao[id][1];
        initVegTitle(veg);
        initStars();
        if (skillsNum() == 0) {
            refreshLabelAtlas.setVisible(false);
            imgRefreshBg02ImageView.setVisible(false);
            imgRefreshCion01ImageView.setVisible(false);
            btnRefreshButton.setVisible(false);
            imgHaveNoSkill.setVisible(true);
        }

        for (int i = 0; i < 3; i++) {
            CCImageView skill = (CCImageView) ui.getComponent("skillinfo0" + (i + 4));
            if (skills[i] > -1) {
                skill.setVisible(false);
            } else {
                skill.setVisible(true);
            }
        }

        // Re-centres the label after changing its number. The original centre is saved first, so a
        // wider or narrower number stays centred.
        CCLabelAtlas atkNum = (CCLabelAtlas) ui.getComponent("powernum");
        float atkCentality = atkNum.getX() + atkNum.getWidth() / 2f;
        GameData.getInstance();
        atkNum.setNumber(String.valueOf(GameData.getPlayerAP(id)));
        atkNum.setX(atkCentality - atkNum.getWidth() / 2f);

        imgCoin = (CCImageView) ui.getComponent("lvupicon0");
        centralityX = imgCoin.getX() + imgCoin.getWidth() / 2;
        levelupLabelAtlas.setNumber(String.valueOf(LevelUpMoney(id)));

        for (int i = 0; i < refreshSkillPeY.length; i++) {
            refreshSkillPeY[i] = btnSkill[i].getY();
        }

        close = (CCButton) ui.getComponent(UIStr.json_information_button_close85);

        // Advances tutorial 4 to step 2. Step 2 is what onTouchEvent waits for to point at the
        // level-up button.
        Jiaoxue.instance().next(4, 2, null);

        if (Jiaoxue.instance().isbegin(4, 10)) {
            Jiaoxue.instance().next(4, 11, (CCButton) ui.getComponent(UIStr.json_farm_chakan_button_training));
        }

        if (GameData.player_beibao[id][1] == 1013) {
            ui.getComponent(UIStr.json_farm_chakan_button_training).setVisible(false);
        }

        // Only the glows whose condition holds are taken from the pool. paint checks the same
        // conditions again, because the level or free state can change while the screen is open.
        for (int i = 0; i < btnPe.length; i++) {
            if (i == 0) {
                if (GameData.player_beibao[id][2] < MaxLevel) {
                    btnPe[i] = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_BigButton_00_p);
                    if (GameData.ispad()) {
                        ParticleUtil.scaleEffect(btnPe[i], 0.68f);
                    } else {
                        ParticleUtil.scaleEffect(btnPe[i], 0.8f);
                    }
                    btnPe[i].setPosition(btnLevelMax.getX() + btnLevelMax.getWidth() / 2f, btnLevelMax.getY() + btnLevelMax.getHeight() / 2f);
                }
            } else if (i == 1) {
                if (skillsNum() != 0) {
                    btnPe[i] = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_BigButton_00_p);
                    if (GameData.ispad()) {
                        ParticleUtil.scaleEffect(btnPe[i], 0.65f);
                    } else {
                        ParticleUtil.scaleEffect(btnPe[i], 0.8f);
                    }

                    btnPe[i].setPosition(btnRefreshButton.getX() + btnRefreshButton.getWidth() / 2f, btnRefreshButton.getY()
                            + btnRefreshButton.getHeight() / 2f);
                }
            } else if (i == 2) {
                // The level-up glow marks a free level-up: the level is below GameData.freeshengji
                // and updateFreeTime has set the free flag. This is the same test LevelUpMoney
                // uses to charge 0.
                if (GameData.player_beibao[id][2] < GameData.freeshengji && GameData.isFreeTime1 == 1) {
                    btnPe[i] = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_BigButton_00_p);
                    if (GameData.ispad()) {
                        ParticleUtil.scaleEffect(btnPe[i], 0.68f);
                    } else {
                        ParticleUtil.scaleEffect(btnPe[i], 0.8f);
                    }
                    btnPe[i].setPosition(btnLevelup.getX() + btnLevelup.getWidth() / 2f, btnLevelup.getY() + btnLevelup.getHeight() / 2f);
                }
            }
        }

        vegSpine = new SpineUtil();
        // initProgressBar and price below both need skillsNum, so getSkills above must already
        // have run.
        vegSpine.init(getSpineStr(), SpineDef.PC_BroccoliA_std1);
        initProgressBar();
        imgMoneyForLevelup = (CCImageView) ui.getComponent("evobg01");
        labelMoneyForLevelup = (CCLabelAtlas) ui.getComponent("evonum_0");

        if (skillsNum() == 3) {
            imgMoneyForLevelup.setVisible(false);
        } else {
            labelMoneyForLevelup.setNumber(String.valueOf(price()));
        }
        return false;
    }

    /**
     * Sets the name image for the plant type. In the type's resource key, every "00" becomes "0"
     * followed by the skill count, so a plant with 2 skills uses the "02" image. Types with no
     * case leave the image as it was.
     */
    private void initVegTitle(int veg) {
        switch (veg) {
            case 1000:
                TextureAtlas.AtlasRegion vegName;
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_fq00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1002:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_td00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1003:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_wd00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1001:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_yc00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1006:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_hc00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1004:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_lb00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1011:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_qc00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1005:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_mg00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1013:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_rs00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1008:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_qz00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1007:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_lj00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1010:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_dg00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            case 1009:
                vegName = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_jzg00_png.replace("00", "0" + skillsNum()));
                vegNameImageView.setAtlasRegion(vegName, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Fills each of the three skill rows from skills and skillsLevel. A filled slot shows its
     * icon, text and level and hides the matching placeholder image (skillinfo04 to 06). An empty
     * slot does the reverse. Locks are ignored here; initialize reapplies lock icons before
     * calling this and updateAllUI does not.
     */
    private void initSkills() {
        if (skills[0] > -1) {
            getAtlasRegionByVegSkill(skills[0]);
            btnSkill[0].replaceAtlasRegion(atlasRegions[0]);
            imgSkillText01.setAtlasRegion(atlasRegions[1]);
            levelAtlas01.setNumber(String.valueOf(skillsLevel[0]));

            btnSkill[0].setVisible(true);
            imgSkillText01.setVisible(true);
            levelAtlas01.setVisible(true);
            ui.getComponent("skillinfo04").setVisible(false);
        } else {
            btnSkill[0].setVisible(false);
            imgSkillText01.setVisible(false);
            levelAtlas01.setVisible(false);
            ui.getComponent("skillinfo04").setVisible(true);
        }

        if (skills[1] > -1) {
            getAtlasRegionByVegSkill(skills[1]);
            btnSkill[1].replaceAtlasRegion(atlasRegions[0]);
            imgSkillText02.setAtlasRegion(atlasRegions[1]);
            levelAtlas02.setNumber(String.valueOf(skillsLevel[1]));

            btnSkill[1].setVisible(true);
            imgSkillText02.setVisible(true);
            levelAtlas02.setVisible(true);
            ui.getComponent("skillinfo05").setVisible(false);
        } else {
            btnSkill[1].setVisible(false);
            imgSkillText02.setVisible(false);
            levelAtlas02.setVisible(false);
            ui.getComponent("skillinfo05").setVisible(true);
        }

        if (skills[2] > -1) {
            getAtlasRegionByVegSkill(skills[2]);
            btnSkill[2].replaceAtlasRegion(atlasRegions[0]);
            imgSkillText03.setAtlasRegion(atlasRegions[1]);
            levelAtlas03.setNumber(String.valueOf(skillsLevel[2]));

            btnSkill[2].setVisible(true);
            imgSkillText03.setVisible(true);
            levelAtlas03.setVisible(true);
            ui.getComponent("skillinfo06").setVisible(false);
        } else {
            btnSkill[2].setVisible(false);
            imgSkillText03.setVisible(false);
            levelAtlas03.setVisible(false);
            ui.getComponent("skillinfo06").setVisible(true);
        }
    }

    /**
     * Shows skill count plus one stars, from 1 to 4. Each case needs the slots to be filled from
     * slot 0 upward. Any other pattern matches no branch and leaves the stars as they were.
     */
    private void initStars() {
        if (skills[2] > -1) {
            star1ImageView.setVisible(true);
            star2ImageView.setVisible(true);
            star3ImageView.setVisible(true);
            star4ImageView.setVisible(true);
        } else if (skills[2] == -1 && skills[1] > -1 && skills[0] > -1) {
            star1ImageView.setVisible(true);
            star2ImageView.setVisible(true);
            star3ImageView.setVisible(true);
            star4ImageView.setVisible(false);
        } else if (skills[2] == -1 && skills[1] == -1 && skills[0] > -1) {
            star1ImageView.setVisible(true);
            star2ImageView.setVisible(true);
            star3ImageView.setVisible(false);
            star4ImageView.setVisible(false);
        } else if (skills[2] == -1 && skills[1] == -1 && skills[0] == -1) {
            star1ImageView.setVisible(true);
            star2ImageView.setVisible(false);
            star3ImageView.setVisible(false);
            star4ImageView.setVisible(false);
        }
    }

    /**
     * Returns the Spine form for the current skill count. loadAssetManager must already have
     * filled spineString.
     */
    public String getSpineStr() {
        int temp = skillsNum();
        return spineString[temp];
    }

    /**
     * Static so it can run without a screen. It runs only once tutorial 5 has begun; before that
     * both flags are -1, which the free-level checks treat as not free. Flag 1 turns on when its
     * timestamp is negative or the wait FreeTime*_num has passed since it (both in milliseconds).
     * For the second timer, FreeTime2_id is rolled only on the change to 1: it becomes 1 when
     * throwDice(0, 100) returns below 10, otherwise 0.
     */
    public static void updateFreeTime() {
        if (Jiaoxue.instance().isbegin(5)) {
            long templong = System.currentTimeMillis();
            if (GameData.FreeTime1 < 0 || templong - GameData.FreeTime1 >= GameData.FreeTime1_num) {
                GameData.isFreeTime1 = 1;
            } else {
                GameData.isFreeTime1 = 0;
            }
            if (GameData.FreeTime2 < 0 || templong - GameData.FreeTime2 >= GameData.FreeTime2_num) {
                if (GameData.isFreeTime2 != 1) {
                    GameData.isFreeTime2 = 1;
                    if (Library2.throwDice(0, 100) < 10) {
                        GameData.FreeTime2_id = 1;
                    } else {
                        GameData.FreeTime2_id = 0;
                    }
                }
            } else {
                GameData.isFreeTime2 = 0;
            }
        } else {
            GameData.isFreeTime1 = -1;
            GameData.isFreeTime2 = -1;
        }
    }

    /**
     * Redraws skill icons, texts and levels after a refresh, with locked slots showing the lock
     * icon. Unlike initSkills it never makes rows visible or touches the placeholder images, so it
     * assumes initSkills already set up the rows.
     */
    public void SetSkillAndText() {
        if (skills[0] > -1) {
            getAtlasRegionByVegSkill(skills[0]);
            imgSkillText01.setAtlasRegion(atlasRegions[1]);
            levelAtlas01.setNumber(String.valueOf(skillsLevel[0]));
            if (lockskill[0]) {
                btnSkill[0].replaceAtlasRegion(lockAtlasRegion);
            } else {
                btnSkill[0].replaceAtlasRegion(atlasRegions[0]);// 设置按钮上对应的蔬菜技能的图片
            }
        } else {
            btnSkill[0].setVisible(false);
            imgSkillText01.setVisible(false);
            levelAtlas01.setVisible(false);
        }

        if (skills[1] > -1) {
            getAtlasRegionByVegSkill(skills[1]);
            btnSkill[1].replaceAtlasRegion(atlasRegions[0]);
            imgSkillText02.setAtlasRegion(atlasRegions[1]);
            levelAtlas02.setNumber(String.valueOf(skillsLevel[1]));
            if (lockskill[1]) {
                btnSkill[1].replaceAtlasRegion(lockAtlasRegion);
            } else {
                btnSkill[1].replaceAtlasRegion(atlasRegions[0]);
            }
        } else {
            btnSkill[1].setVisible(false);
            imgSkillText02.setVisible(false);
            levelAtlas02.setVisible(false);
        }

        if (skills[2] > -1) {
            getAtlasRegionByVegSkill(skills[2]);
            btnSkill[2].replaceAtlasRegion(atlasRegions[0]);
            imgSkillText03.setAtlasRegion(atlasRegions[1]);
            levelAtlas03.setNumber(String.valueOf(skillsLevel[2]));
            if (lockskill[2]) {
                btnSkill[2].replaceAtlasRegion(lockAtlasRegion);
            } else {
                btnSkill[2].replaceAtlasRegion(atlasRegions[0]);
            }
        } else {
            btnSkill[2].setVisible(false);
            imgSkillText03.setVisible(false);
            levelAtlas03.setVisible(false);
        }
    }

    /**
     * father is null when opened from outside the farm; the close handler checks this.
     * updateFreeTime runs here so the free-level flag is current before initialize prices the
     * level-up.
     */
    public UI_Farm_chakan(UI_Farm father, int id) {
        this.id = id;
        this.father = father;
        updateFreeTime();
    }

    /**
     * Draws the dim background scaled one unit past the screen in each direction and offset by -30
     * zoomed pixels so it fully covers the screen. Then it draws the layout, the Spine avatar and
     * the live effects. The upgrade effect and the max-level glow stop drawing once the plant is
     * at MaxLevel.
     */
    @Override
    public void paint() {
        DrawUtil.draw(backAtlasRegion, GameConfig.f_zoom * -30, GameConfig.f_zoom * -30, 0, 0,
                (float) GameConfig.SW / backAtlasRegion.getRegionWidth() + 1,
                (float) GameConfig.SH / backAtlasRegion.getRegionHeight() + 1, 0, false, false);
        ui.paint();
        if (vegSpine != null) {
            vegSpine.draw();
        }
        if (particleEffect != null && GameData.player_beibao[id][2] < MaxLevel) {
            ParticleUtil.draw(particleEffect);
        }

        for (int i = 0; i < peRefresh.length; i++) {
            if (peRefresh[i] != null) {
                ParticleUtil.draw(peRefresh[i]);
            }
        }

        for (int i = 0; i < btnPe.length; i++) {
            if (btnPe[i] != null) {
                if (i == 0) {
                    if (GameData.player_beibao[id][2] < MaxLevel) {
                        ParticleUtil.draw(btnPe[i]);
                    }
                } else if (i == 2 && GameData.player_beibao[id][2] < GameData.freeshengji && GameData.isFreeTime1 == 1) {
                    ParticleUtil.draw(btnPe[i]);
                } else if (i == 1) {
                    ParticleUtil.draw(btnPe[i]);
                }

            }
        }

    }

    /**
     * Per-frame update. It refreshes the attack and evolution cost labels and the count of free
     * refreshes left, swaps between the paid and voucher max-level buttons, and consumes the
     * static flags. It also advances every effect and the avatar animation.
     */
    @Override
    public void run() {
        CCLabelAtlas atkNum = (CCLabelAtlas) ui.getComponent("powernum");
        GameData.getInstance();
        atkNum.setNumber(String.valueOf(GameData.getPlayerAP(id)));
        labelMoneyForLevelup.setNumber(String.valueOf(price()));
        // Both values are numeric strings in GameData. Their difference is the number of free
        // refreshes left. At 0 or less the free badge is hidden, and getPriceOfRefresh adds the
        // star-based cost.
        int temptime = Integer.parseInt(GameData.shuaxinjineng_max) - Integer.parseInt(GameData.shuaxinjineng);
        if (temptime > 0) {
            ((CCImageView) ui.getComponent("freeskill")).setVisible(true);
            ((CCLabelAtlas) ui.getComponent("freenum")).setVisible(true);
            ((CCLabelAtlas) ui.getComponent("freenum")).setNumber("" + temptime);
        } else {
            ((CCImageView) ui.getComponent("freeskill")).setVisible(false);
            ((CCLabelAtlas) ui.getComponent("freenum")).setVisible(false);
        }
        // A positive GameData.yijianmanjiquan shows button_levelmax2 with that count in place of
        // the paid max-level button. The button_levelmax2 handler lowers the count by one per use.
        if (GameData.player_beibao[id][2] < MaxLevel) {
            if (GameData.yijianmanjiquan > 0) {
                btnLevelMax2.setVisible(true);
                btnLevelMax.setVisible(false);
                ((CCLabelAtlas) btnLevelMax2.getComponent("lmaxnum2")).setNumber("" + GameData.yijianmanjiquan);
            } else {
                btnLevelMax2.setVisible(false);
                btnLevelMax.setVisible(true);
            }
        }

        if (level) {
            levelnum.setNumber(String.valueOf(GameData.player_beibao[id][2]));
            if (GameData.player_beibao[id][2] >= MaxLevel) {
                btnLevelMax.setVisible(false);
                btnLevelMax2.setVisible(false);
                btnLevelup.setVisible(false);
            }
            level = false;
        }
        if (selled) {
            GameManager.ChangeModule(null);
            selled = false;
        }

        if (particleEffect != null) {
            ParticleUtil.update(particleEffect);
        }

        for (int i = 0; i < peRefresh.length; i++) {
            if (peRefresh[i] != null) {
                ParticleUtil.update(peRefresh[i]);
            }
        }

        for (int i = 0; i < btnPe.length; i++) {
            if (btnPe[i] != null) {
                ParticleUtil.update(btnPe[i]);
            }
        }

        if (vegSpine != null) {
            // The Spine avatar follows the centre of the hidden avatar image at 1.5 scale, so
            // moving that widget in the layout moves the animation.
            vegSpine.update(imgVegImageView.getX() + imgVegImageView.getWidth() / 2f, imgVegImageView.getY() + imgVegImageView.getHeight() / 2f, 1.5f,
                    1.5f, 0, false, false, null);
        }

        updateRefresh();

        if (levelupfordiamond) {
            particleEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
            particleEffect.setPosition(imgVegImageView.getX() + imgVegImageView.getWidth() / 2f, imgVegImageView.getY() - 20 * GameConfig.f_zoom);
            levelupfordiamond = false;
        }

        // When true, run closes this module on the next frame and clears the flag.
        if (istoGetStone) {
            GameManager.ChangeModule(null);
            istoGetStone = false;
        }
    }

    /**
     * Runs every frame from run. While isRefresh is set, it starts a refresh effect over each
     * unlocked skill, plays the sound and reloads skills from GameData. The icons are redrawn
     * through SetSkillAndText only once the finished effects equal the unlocked skill count. Until
     * then the player still sees the old icons while the effects play.
     */
    public void updateRefresh() {
        if (isRefresh) {
            if (!Jiaoxue.instance().isbegin(4)) {
                refreshLabelAtlas.setNumber(String.valueOf(0));
            } else {
                refreshLabelAtlas.setNumber(String.valueOf(getPriceOfRefresh()));
            }
            isRefresh = false;
            int length = skillsNum();
            for (int i = 0; i < length; i++) {
                if (!lockskill[i]) {

                    peRefresh[i] = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Succinct_00_p);
                    peRefresh[i].setPosition(GameConfig.SW / 2, refreshSkillPeY[i] + 28 * GameConfig.f_zoom);
                } else {
                    peRefresh[i] = null;
                }
            }
            AudioUtil.PlaySound(AudioDef.Sound_succinct_ogg);
            // New skills are read after the effects are created, so the effect count comes from
            // the skill count before the refresh.
            getSkills(id);
        }
        int count = 0;
        for (int i = 0; i < skillsNum(); i++) {
            if (peRefresh[i] != null && peRefresh[i].isComplete()) {
                count++;
            }
        }

        if (count == getUnlockSkillNum(lockskill)) {
            SetSkillAndText();
        }

        // Lock icons are applied every frame, after any SetSkillAndText redraw, so locked slots
        // never show the new skill icon.
        for (int i = 0; i < lockskill.length; i++) {
            if (lockskill[i]) {
                btnSkill[i].replaceAtlasRegion(lockAtlasRegion);
            }
        }
        if (!Jiaoxue.instance().isbegin(4)) {
            refreshLabelAtlas.setNumber(String.valueOf(0));
        } else {
            refreshLabelAtlas.setNumber(String.valueOf(getPriceOfRefresh()));
        }

    }

    /**
     * Counts unlocked slots among the first skillsNum slots only. Locks on empty slots are
     * ignored. Example: two skills with slot 0 locked gives 1.
     */
    public int getUnlockSkillNum(boolean[] lockskills) {
        int count = 0;
        for (int i = 0; i < skillsNum(); i++) {
            if (!lockskills[i]) {
                count++;
            }
        }
        return count;
    }

    /**
     * Unloads everything loadAssetManager queued, including all four Spine forms, and the layout's
     * atlases.
     */
    @Override
    public void release() {
        ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
        ResourceManager.unload(CocoUIDef.cocoUI_textTexture_atlas);
        ResourceManager.unload(CocoUIDef.cocoUI_farmTexture_atlas);
        ResourceManager.unload(AudioDef.Sound_return_ogg);
        ResourceManager.unload(AudioDef.Sound_click_ogg);
        ResourceManager.unload(AudioDef.Sound_upgrade_ogg);
        ResourceManager.unload(AudioDef.Sound_fulllevel_ogg);
        ResourceManager.unload(AudioDef.Sound_succinct_ogg);
        ResourceManager.unload(AudioDef.Sound_locked_ogg);
        ResourceManager.unload(CocoUIDef.cocoUI_vinfoTexture_atlas);
        ResourceManager.unload(ParticleDef.particle_SL_Upgrade_00_p);
        ResourceManager.unload(ParticleDef.particle_SL_Succinct_00_p);
        ResourceManager.unload(ParticleDef.particle_SL_BigButton_00_p);
        for (int i = 0; i < spineString.length; i++) {
            SpineData.unload(spineString[i]);
        }
        ui.unLoadAllTextureAtlas();
    }

    /**
     * The back key closes the screen only while no tutorial is running, so a tutorial cannot be
     * skipped this way.
     */
    @Override
    public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
        // 4 is the back key
        if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {
            AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
            GameManager.ChangeModule(null);
        }
        return false;
    }

    /**
     * Tutorial steps move forward on any touch release before the event reaches the widgets. At
     * step 2 the guide moves to the level-up button, and at step 13 to the refresh button.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {
        if (Jiaoxue.instance().isbegin(4, 2) && event.getAction() == MotionEvent.ACTION_UP) {
            CCButton button = (CCButton) (ui.getComponent(UIStr.json_farm_chakan_button_levelup));
            Jiaoxue.instance().next(4, 3, button);
        }

        if (Jiaoxue.instance().isbegin(4, 13) && event.getAction() == MotionEvent.ACTION_UP) {
            CCButton button = (CCButton) (ui.getComponent(UIStr.json_farm_chakan_button_refresh));
            Jiaoxue.instance().next(4, 14, button);
        }

        ui.onTouchEvent(event);
    }

    /**
     * True when more than one inventory row has column 0 equal to 0 and type 1000. This stops the
     * last one of that type from being sold.
     */
    public boolean haveMoreFQ() {
        int num = 0;
        for (int i = 0; i < GameData.player_beibao.length; i++) {
            if (GameData.player_beibao[i][0] == 0 && GameData.player_beibao[i][1] == 1000) {
                num++;
            }
        }
        return num > 1;
    }

    /**
     * True when the row index appears in GameData.player. Such a plant cannot be sold.
     */
    public boolean isEqupped(int id) {
        for (int i = 0; i < GameData.player.length; i++) {
            if (id == GameData.player[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles button releases. Each branch updates GameData directly and leaves label refresh to
     * the static flags or to run.
     */
    @Override
    public void onUITouchEvent(Component ui, MotionEvent event) {
        if (event.isUiACTION_UP(ui, UIStr.json_information_button_close85)) {
            AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
            GameManager.ChangeModule(null);
            if (father != null) {
                // Uses the second land in the farm's list to place the next tutorial pointer, so
                // the farm must have at least two lands here.
                UI_Farm_land land = father.landList.get(1);
                int x = (int) land.getLandX();
                int y = (int) land.getLandY();
                Jiaoxue.instance().next(4, 6, new int[]{x, y}, "landBg1");

                if (Jiaoxue.instance().isbegin(4, 16)) {
                    Jiaoxue.instance().next(4, 17, father.close);
                }
            } else {
                UI_EquipMent_Player.isLevelUp = true;
            }

        } else if (event.isUiACTION_UP(ui, UIStr.json_farm_chakan_button_levelmax)) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            System.out.println("一键满级");
            int iapId = 35;
            // Paid max-level. The purchase is handled by the platform, and the level changes only
            // inside the callback on success. Setting level there lets run update the label and
            // buttons on a later frame.
            Platform.platform.pay(iapId, PayID.getOrderID(), new PaymentListener() {
                @Override
                public void payNotify(boolean b, String s) {
                    if (b) {
                        NetData.getInstance().setChargeTime();
                        particleEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
                        particleEffect.setPosition(imgVegImageView.getX() + imgVegImageView.getWidth() / 2f, imgVegImageView.getY() - 22 * GameConfig.f_zoom);
                        GameData.player_beibao[id][2] = 50;
                        GameData.addvipScore(100);
                        GameData.setrenwu(1, GameData.getrenwu(1) + 1, true);
                        String[] param = {
                                "IAP=蔬菜一键50级"
                        };
                        Platform.platform.collectUserData("GouMaiJiFei", param);
                        level = true;
                    }
                }
            });

        } else if (event.isUiACTION_UP(ui, "button_levelmax2")) {
            // Voucher max-level. It spends one GameData.yijianmanjiquan and sets the level to 50
            // directly. The button is shown only while the count is positive, and only below
            // MaxLevel.
            GameData.yijianmanjiquan--;
            particleEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
            particleEffect.setPosition(imgVegImageView.getX() + imgVegImageView.getWidth() / 2f, imgVegImageView.getY() - 22 * GameConfig.f_zoom);
            AudioUtil.PlaySound(AudioDef.Sound_fulllevel_ogg);
            GameData.player_beibao[id][2] = 50;
            GameData.setrenwu(1, GameData.getrenwu(1) + 1, true);
            level = true;
        } else if (event.isUiACTION_UP(ui, UIStr.json_farm_chakan_button_sell)) {
            if (GameData.player_beibao[id][1] == 1000 && !haveMoreFQ() || isEqupped(id)) {
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            } else {
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
                // The land state is marked before the sell dialog opens. When the sale finishes,
                // the selled flag closes this screen from run.
                GameData.landOperateState[id] = 2;
                GameManager.forbidModule(new UI_sellinfo(id));  // 播放卖出的界面
            }

        } else if (event.isUiACTION_UP(ui, UIStr.json_farm_chakan_button_levelup)) {
            // The cost is computed before any state changes, so a free level-up checks against a
            // price of 0.
            int levelupMoney = LevelUpMoney(id);
            if (GameData.getmoney() >= levelupMoney && GameData.player_beibao[id][2] < MaxLevel) {
                Jiaoxue.instance().next(4, 4, null);
                Jiaoxue.instance().next(4, 5, close);
                particleEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
                particleEffect.setPosition(imgVegImageView.getX() + imgVegImageView.getWidth() / 2f, imgVegImageView.getY() - 22 * GameConfig.f_zoom);
                GameData.addmoney(-levelupMoney, false);
                // The free check uses the level before the increment, matching how LevelUpMoney
                // priced it. Using the free level-up restarts the timer and doubles the wait,
                // capped at 600000 ms (ten minutes). Example: a 60000 ms wait becomes 120000 ms.
                if (GameData.player_beibao[id][2] < GameData.freeshengji && GameData.isFreeTime1 == 1) {
                    GameData.FreeTime1 = System.currentTimeMillis();
                    GameData.FreeTime1_num = Math.min((int) (GameData.FreeTime1_num * 2.0F), 600000);
                    GameData.isFreeTime1 = 0;
                }
                GameData.player_beibao[id][2]++;
                // The label is recomputed after the increment and after the free flag is cleared,
                // so it shows the full price of the next level.
                levelupLabelAtlas.setNumber(String.valueOf(LevelUpMoney(id)));
                if (GameData.player_beibao[id][2] == MaxLevel) {
                    AudioUtil.PlaySound(AudioDef.Sound_fulllevel_ogg);
                } else {
                    AudioUtil.PlaySound(AudioDef.Sound_upgrade_ogg);
                }
                levelnum.setNumber(String.valueOf(GameData.player_beibao[id][2]));
                if (GameData.player_beibao[id][2] == MaxLevel) {
                    btnLevelMax.setVisible(false);
                    btnLevelMax2.setVisible(false);
                    btnLevelup.setVisible(false);
                }
                level = true;
                GameData.setrenwu(1, GameData.getrenwu(1) + 1, true);
                String[] param2 = {
                        "rank=" + GameData.getVegsName(GameData.player_beibao[id]) + GameData.player_beibao[id][2]
                };
                Platform.platform.collectUserData("veggieUpgrade", param2);
                String[] param1 = {
                        "item=ShuCaiShengJi"
                };
                Platform.platform.collectUserData("propUsed", param1);
                GameData.mandi(10, "ShengJiShuCai");
            } else {
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
                GameManager.forbidModule(new UI_noEnoughCion());
            }
        } else if (event.isUiACTION_UP(ui, UIStr.json_farm_chakan_skillicon01)) {
            // Locking rules for slot 0: a plant with one skill cannot toggle it. With more skills,
            // the toggle is refused while every other skill is already locked, so at least one
            // skill always stays open to refresh.
            if (skillsNum() == 1) {
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            } else {
                if (skillsNum() == 2) {
                    if (lockskill[1]) {
                        AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
                        return;
                    }
                } else if (skillsNum() == 3) {
                    if (lockskill[1] && lockskill[2]) {
                        AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
                        return;
                    }
                }
                AudioUtil.PlaySound(AudioDef.Sound_locked_ogg);
                if (lockskill[0]) {
                    System.out.println("技能1");
                    getAtlasRegionByVegSkill(skills[0]);
                    btnSkill[0].replaceAtlasRegion(atlasRegions[0]);
                    lockskill[0] = false;
                } else {
                    System.out.println("锁1");
                    lockskill[0] = true;
                    btnSkill[0].replaceAtlasRegion(lockAtlasRegion);
                }
                GameData.mandi(14, "SuoDingJiNeng");
            }
        } else if (event.isUiACTION_UP(ui, UIStr.json_farm_chakan_skillicon02)) {
            // Same rule for slot 1. This button is visible only when the slot has a skill, so the
            // one-skill case does not arise.
            if (skillsNum() == 2) {
                if (lockskill[0]) {
                    AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
                    return;
                }
            } else if (skillsNum() == 3) {
                if (lockskill[0] && lockskill[2]) {
                    AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
                    return;
                }
            }
            AudioUtil.PlaySound(AudioDef.Sound_locked_ogg);
            if (lockskill[1]) {
                System.out.println("技能2");
                getAtlasRegionByVegSkill(skills[1]);
                btnSkill[1].replaceAtlasRegion(atlasRegions[0]);
                lockskill[1] = false;
            } else {
                System.out.println("锁2");
                lockskill[1] = true;
                btnSkill[1].replaceAtlasRegion(lockAtlasRegion);
            }
            GameData.mandi(14, "SuoDingJiNeng");
        } else if (event.isUiACTION_UP(ui, UIStr.json_farm_chakan_skillicon03)) {
            // Same rule for slot 2. The button shows only with three skills, so the other two
            // slots always exist.
            if (lockskill[0] && lockskill[1]) {
                AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            } else {
                AudioUtil.PlaySound(AudioDef.Sound_locked_ogg);
                if (lockskill[2]) {
                    System.out.println("技能3");
                    getAtlasRegionByVegSkill(skills[2]);
                    btnSkill[2].replaceAtlasRegion(atlasRegions[0]);
                    lockskill[2] = false;
                } else {
                    System.out.println("锁3");
                    lockskill[2] = true;
                    btnSkill[2].replaceAtlasRegion(lockAtlasRegion);
                }
                GameData.mandi(14, "SuoDingJiNeng");
            }
        } else if (event.isUiACTION_UP(ui, UIStr.json_farm_chakan_button_refresh)) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            // The diamond check applies only once tutorial 4 has begun; before that the refresh
            // dialog opens whatever the balance. The dialog gets this screen, the price and the
            // lock array.
            if (GameData.getgem() < getPriceOfRefresh() && Jiaoxue.instance().isbegin(4)) {
                GameManager.forbidModule(new UI_noEnoughDiamond());
            } else {
                GameManager.forbidModule(new UI_skillrefresh(this, id, getPriceOfRefresh(), lockskill));

            }
        } else if (event.isUiACTION_UP(ui, UIStr.json_farm_chakan_button_training)) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            System.out.println("教学");
            GameManager.forbidModule(new UI_vegdemo(id));
        } else if (event.isUiACTION_UP(ui, "evom")) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            GameManager.forbidModule(new UI_shop_AdvanceDialog(id));
        } else if (event.isUiACTION_UP(ui, "tevo01_button")) {
            AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
            // canEvolution both checks and pays. When it returns true, the coins and materials are
            // already spent.
            if (canEvolution()) {
                particleEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
                particleEffect.setPosition(imgVegImageView.getX() + imgVegImageView.getWidth() / 2f, imgVegImageView.getY() - 22 * GameConfig.f_zoom);
                boolean[] suo = getBooleanArray();
                int star = skillsNum();
                // Writes 0 into the next empty skill slot (column star*2+5), so skillsNum goes up
                // by one. The mask from getBooleanArray leaves only that slot open for
                // PlayerJineng.shuaxinPlayer to fill. Example: a plant with one skill writes
                // column 7.
                GameData.player_beibao[id][star * 2 + 5] = 0;
                PlayerJineng.shuaxinPlayer(id, suo);
                getSkills(id);
                updateAllUI();
                GameData.setTujianVegs(GameData.getVegID(id));
                GameData.mandi(28, "ShuCaiShengXing");
                UI_EquipMent_Player.shuaxin = true;
                // The row changed outside any per-frame flag, so the UI is rebuilt and the data
                // saved right away.
                GameData.getInstance().save();

            } else {
                int num;
                int price;
                // Picks the message for the failed evolution. Missing materials are reported
                // before missing coins, and at most one dialog opens. With three skills neither
                // test may fire, and the click only plays a sound.
                if (GameData.player_beibao[id][1] == 1000) {
                    num = evolveNum_FQ[skillsNum()];
                    price = price();
                    if (GameData.getItemNum(10) < num) {
                        System.out.println("魂石不足");
                        GameManager.forbidModule(new UI_towerDialog(UI_towerDialog.TYPE_VEG, UI_towerDialog.NOENKOUGH_CAILIAO));
                    } else if (price > GameData.getmoney()) {
                        GameManager.forbidModule(new UI_noEnoughCion());
                    }
                } else {
                    num = evolveNum_other[skillsNum()];
                    price = price();
                    if (GameData.getItemNum(GameData.player_beibao[id][1] % 1000 + 10) < num) {
                        GameManager.forbidModule(new UI_towerDialog(UI_towerDialog.TYPE_VEG, UI_towerDialog.NOENKOUGH_CAILIAO));
                    } else if (price > GameData.getmoney()) {
                        GameManager.forbidModule(new UI_noEnoughCion());
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the plant has fewer than three skills and the player owns both the
     * materials and the coins. In that case it also takes both away before returning. Type 1000
     * spends item 10 and other types spend item type % 1000 + 10. Example: type 1003 with no
     * skills needs 10 of item 13 plus price().
     */
    public boolean canEvolution() {
        int num;
        int price;
        boolean canEvolute = false;
        if (skillsNum() != 3) {
            if (GameData.player_beibao[id][1] == 1000) {
                num = evolveNum_FQ[skillsNum()];
                price = price();
                if (GameData.getItemNum(10) >= num && GameData.getmoney() >= price) {
                    GameData.addmoney(-price, false);
                    GameData.addItem(10, -num, false);
                    canEvolute = true;
                }
            } else {
                num = evolveNum_other[skillsNum()];
                price = price();
                int item = GameData.player_beibao[id][1] % 1000 + 10;
                if (GameData.getItemNum(item) >= num && GameData.getmoney() >= price) {
                    GameData.addmoney(-price, false);
                    GameData.addItem(item, -num, false);
                    canEvolute = true;
                }
            }
        }
        return canEvolute;
    }

    /**
     * Coin cost of the next evolution. The table depends on type (1000 or other) and on the
     * current skill count, and the index is the level. Example: type 1000, no skills, level 10
     * costs priceOfFQEvolve1To2[10] = 3185. With three skills no case matches and it returns -1.
     */
    public int price() {
        int i = -1;
        int temp = skillsNum();

        if (GameData.player_beibao[id][1] == 1000) {
            switch (temp) {
                case 0:
                    i = getEvolvePrice(priceOfFQEvolve1To2);
                    break;
                case 1:
                    i = getEvolvePrice(priceOfFQEvolve2To3);
                    break;
                case 2:
                    i = getEvolvePrice(priceOfFQEvolve3To4);
                    break;
                default:
                    break;
            }

        } else {
            switch (temp) {
                case 0:
                    i = getEvolvePrice(priceOfOtherVeg1To2);
                    break;
                case 1:
                    i = getEvolvePrice(priceOfOtherVeg2To3);
                    break;
                case 2:
                    i = getEvolvePrice(priceOfOtherVeg3To4);
                    break;
                default:
                    break;
            }
        }

        return i;
    }

    /**
     * A level of 0 or below costs nothing. Otherwise the level is the index, and it must not pass
     * 50, the last index in the tables.
     */
    public int getEvolvePrice(int[] price) {
        return GameData.player_beibao[id][2] > 0 ? price[GameData.player_beibao[id][2]] : 0;
    }

    /**
     * Builds the lock mask for an evolution: every slot is locked except the one at the current
     * skill count, which is the slot being added. With three skills it returns all false.
     */
    public boolean[] getBooleanArray() {
        boolean[] suo = new boolean[3];
        int star = skillsNum();
        switch (star) {
            case 0:
                suo[0] = false;
                suo[1] = true;
                suo[2] = true;
                break;
            case 1:
                suo[0] = true;
                suo[1] = false;
                suo[2] = true;
                break;
            case 2:
                suo[0] = true;
                suo[1] = true;
                suo[2] = false;
                break;
            default:
                break;
        }
        return suo;
    }

    /**
     * The count of filled skill slots (0 to 3). It drives the stars, Spine form, name image,
     * evolution tables and refresh price.
     */
    public int skillsNum() {
        int num = 0;
        for (int i = 0; i < skills.length; i++) {
            if (skills[i] > -1) {
                num++;
            }
        }
        return num;
    }

    /**
     * Level-up cost. It is 0 while the free timer is up and the level is below
     * GameData.freeshengji. Otherwise a linear formula applies below level 15 and a quadratic one
     * from 15 up, scaled by getNumByStars. Example: type 1000 at level 10 with one skill costs
     * (10*100+100)*1.5 = 1650. Another type at level 20 with no skills costs 10*21^2-1500 = 2910.
     */
    public int LevelUpMoney(int id) {
        int price;
        if (GameData.player_beibao[id][2] < GameData.freeshengji && GameData.isFreeTime1 == 1) {
            price = 0;
        } else {
            if (GameData.player_beibao[id][1] == 1000) {
                if (GameData.player_beibao[id][2] < 15) {
                    price = (int) ((GameData.player_beibao[id][2] * 100 + 100) * getNumByStars());
                } else {
                    price = (int) ((20 * Math.pow(GameData.player_beibao[id][2] + 1, 2) - 3000) * getNumByStars());
                }
            } else {
                if (GameData.player_beibao[id][2] < 15) {
                    price = (int) ((GameData.player_beibao[id][2] * 50 + 50) * getNumByStars());
                } else {
                    price = (int) ((10.0 * Math.pow(GameData.player_beibao[id][2] + 1, 2) - 1500) * getNumByStars());
                }
            }

        }
        return price;
    }

    /**
     * Copies the three (skill, level) pairs from columns 5 to 10 of the given row into skills and
     * skillsLevel. Call it again after anything rewrites those columns.
     */
    public void getSkills(int landId) {
        int[] temp = GameData.player_beibao[landId];
        skills[0] = temp[5];
        skillsLevel[0] = temp[6];
        skills[1] = temp[7];
        skillsLevel[1] = temp[8];
        skills[2] = temp[9];
        skillsLevel[2] = temp[10];
    }

    /**
     * Loads icon and text regions into atlasRegions for skill ids 0 to 18; icon and text file
     * numbers are the id plus one. Any other id leaves the previous regions in place.
     */
    public void getAtlasRegionByVegSkill(int skill) {
        switch (skill) {
            case 0:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon01_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_01_png);
                break;
            case 1:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon02_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_02_png);
                break;
            case 2:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon03_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_03_png);
                break;
            case 3:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon04_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_04_png);
                break;
            case 4:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon05_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_05_png);
                break;
            case 5:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon06_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_06_png);
                break;
            case 6:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon07_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_07_png);
                break;
            case 7:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon08_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_08_png);
                break;
            case 8:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon09_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_09_png);
                break;
            case 9:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon10_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_10_png);
                break;
            case 10:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon11_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_11_png);
                break;
            case 11:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon12_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_12_png);
                break;
            case 12:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon13_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_13_png);
                break;
            case 13:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon14_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_14_png);
                break;
            case 14:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon15_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_15_png);
                break;
            case 15:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon16_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_16_png);
                break;
            case 16:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon17_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_17_png);
                break;
            case 17:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon18_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_18_png);
                break;
            case 18:
                atlasRegions[0] = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon19_png);
                atlasRegions[1] = ResourceManager.getAtlasRegion(CocoUIDef.vinfo_skilltext_19_png);
                break;
        }
    }

    /**
     * Diamond cost that grows with the square of level plus one, scaled by getNumByStars, rounded
     * up and capped at 1000. Example: type 1000 at level 9 with no skills costs ceil(1*100+3) =
     * 103.
     */
    public int getpriceofDiamond(int id) {
        int price;
        if (GameData.player_beibao[id][1] == 1000) {
            price = (int) Math.ceil((1 * Math.pow(GameData.player_beibao[id][2] + 1, 2) + 3) * getNumByStars());

        } else {
            price = (int) Math.ceil((0.6 * Math.pow(GameData.player_beibao[id][2] + 1, 2) + 1.8) * getNumByStars());
        }
        if (price > 1000) {
            price = 1000;
        }
        return price;
    }

    /**
     * Cost multiplier by star count (skill count plus one). One star gives 1, two give 1.5, three
     * give 2 and four give 3.
     */
    public float getNumByStars() {
        int temp = skillsNum() + 1;
        float base = 0;
        switch (temp) {
            case 1:
                base = 1;
                break;
            case 2:
                base = 1.5f;
                break;
            case 3:
                base = 2;
                break;
            case 4:
                base = 3;
                break;
            default:
                break;
        }
        return base;
    }

    /**
     * Refresh price in diamonds. Locking one skill adds 100 and locking two adds 300. The base
     * cost is added only once free refreshes are used up; it grows with the square of this land's
     * earlier refresh count and is capped by star tier. Example: one skill, three earlier
     * refreshes and one lock gives 100 + (3^2*10+10) = 200 with no free refreshes left, or 100
     * while some remain. A plant with no skills has a base cost of 0.
     */
    public int getPriceOfRefresh() {
        int lockedNum = 0;
        int price = 0;
        for (int i = 0; i < lockskill.length; i++) {
            if (lockskill[i]) {
                lockedNum++;
            }
        }
        int num;
        // Both branches give the stored count plus one, so num - 1 below is the number of earlier
        // refreshes.
        if (GameData.landRefreshSkillNum[id] == 0) {
            num = 1;
        } else {
            num = GameData.landRefreshSkillNum[id] + 1;
        }

        int stars = skillsNum() + 1;

        switch (stars) {

            case 2:
                price = (int) (((Math.pow((num - 1), 2) * 10) + 10));
                if (price > 250) {
                    price = 300;
                }
                break;
            case 3:
                price = (int) (((Math.pow((num - 1), 2) * 20) + 20));
                if (price > 500) {
                    price = 500;
                }
                break;
            case 4:
                price = (int) (((Math.pow((num - 1), 2) * 30) + 50));
                if (price > 1000) {
                    price = 1000;
                }
                break;
            default:
                break;
        }

        int temp = 0;
        if (lockedNum == 1) {
            temp = 100;
        } else if (lockedNum == 2) {
            temp = 300;
        }
        if (Integer.parseInt(GameData.shuaxinjineng) >= Integer.parseInt(GameData.shuaxinjineng_max)) {
            temp += price;
        }

        return temp;
    }

    /**
     * Fills each unlocked empty slot of the given row with a random skill for its type and a
     * random skill level, counting from 1. When a new skill equals one in another slot, i is
     * stepped back so the same slot is rolled again until all three ids differ.
     */
    public void shuaxinPlayer(int pc_index, boolean[] suo) {
        int player_typeindex = -1;
        for (int i = 0; i < PlayerJineng.player_type.length; i++) {
            if (PlayerJineng.player_type[i] == GameData.player_beibao[pc_index][1]) {
                player_typeindex = i;
                break;
            }
        }

        for (int i = 0; i < 3; i++) {
            if (!suo[i] && GameData.player_beibao[pc_index][i * 2 + 5] == -1) {
                GameData.player_beibao[pc_index][i * 2 + 5] = Library2.throwDice(PlayerJineng.player_skill[player_typeindex]);
                GameData.player_beibao[pc_index][i * 2 + 6] = Library2.throwDice(PlayerJineng.jinengdengji) + 1;
                for (int j = 2; j >= 0; j--) {
                    if (i != j) {
                        if (GameData.player_beibao[pc_index][i * 2 + 5] == GameData.player_beibao[pc_index][j * 2 + 5]) {
                            i--;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Material item id for the row's type: type % 1000 + 10. Example: type 1003 gives 13, and type
     * 1000 gives 10, the item canEvolution spends for it.
     */
    public int getVegIndex(int landId) {
        int temp = (int) GameData.player_beibao[landId][1] % 1000;
        return temp + 10;
    }

    /**
     * Rebuilds everything that depends on skill count after an evolution: Spine form, stars, skill
     * rows, level-up price, name, progress bar and evolution cost. It also shows the refresh
     * controls that initialize hides when a plant has no skills.
     */
    public void updateAllUI() {
        vegSpine.init(getSpineStr(), SpineDef.PC_BroccoliA_std1);
        initStars();
        initSkills();
        levelupLabelAtlas.setNumber(String.valueOf(LevelUpMoney(id)));
        initVegTitle(GameData.player_beibao[id][1]);
        initProgressBar();
        if (skillsNum() == 3) {
            imgMoneyForLevelup.setVisible(false);
        } else {
            labelMoneyForLevelup.setNumber(String.valueOf(price()));
        }
        refreshLabelAtlas.setVisible(true);
        imgRefreshBg02ImageView.setVisible(true);
        imgRefreshCion01ImageView.setVisible(true);
        btnRefreshButton.setVisible(true);
    }
}
