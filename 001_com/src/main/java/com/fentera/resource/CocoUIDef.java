/*
 * Holds only string constants: atlas, image and layout paths that other code passes to resource
 * loaders. Every field is public, static and not final, so any code can reassign one, and every
 * later reader then sees the new path. Within each group the fields run in ASCII order of their
 * names, capitals first. This is why some numbered series look out of order.
 */
package com.fentera.resource;

/**
 * Paths of the UI layouts and of the images they draw. An atlas sits in the cocoUI folder and is
 * named after the folder of its images plus "Texture.atlas"; its field name is its path with "/"
 * and "." turned into "_". An image field leaves the "cocoUI/" folder out of its name: the folder
 * part names the atlas, so ResourceManager.getAtlasRegion finds "cocoUI/game/black_bg01.png" in
 * "cocoUI/gameTexture.atlas". A layout is a JSON file in the uijson folder. The fields ending in
 * "_0" are the layouts of the second UI configuration (Platform.getUIConfig() not 1); this build
 * has one layout for both, so they name the same files.
 */
public class CocoUIDef
{

    // Atlas
    public static String cocoUI_InterfaceTexture_atlas = "cocoUI/InterfaceTexture.atlas";

    /**
     * The atlas for the single achievement image below, cocoUI/achievement/ac_icon_01.png, whose
     * folder achievement plus Texture.atlas gives this path.
     */
    public static String cocoUI_achievementTexture_atlas = "cocoUI/achievementTexture.atlas";

    public static String cocoUI_bankTexture_atlas = "cocoUI/bankTexture.atlas";

    public static String cocoUI_characterTexture_atlas = "cocoUI/characterTexture.atlas";

    public static String cocoUI_dazheTexture_atlas = "cocoUI/dazheTexture.atlas";

    public static String cocoUI_enemyTexture_atlas = "cocoUI/enemyTexture.atlas";

    public static String cocoUI_farmTexture_atlas = "cocoUI/farmTexture.atlas";

    public static String cocoUI_gameTexture_atlas = "cocoUI/gameTexture.atlas";

    /**
     * Serves the number_ images; sell_num_02_png has the same file name but resolves in the sell
     * atlas because its folder is sell.
     */
    public static String cocoUI_numberTexture_atlas = "cocoUI/numberTexture.atlas";

    public static String cocoUI_sellTexture_atlas = "cocoUI/sellTexture.atlas";

    public static String cocoUI_shareTexture_atlas = "cocoUI/shareTexture.atlas";

    public static String cocoUI_textTexture_atlas = "cocoUI/textTexture.atlas";

    public static String cocoUI_towerTexture_atlas = "cocoUI/towerTexture.atlas";

    /**
     * The last atlas field; vinfo_ images, from dg00 to yc00, resolve here by the naming rule.
     */
    public static String cocoUI_vinfoTexture_atlas = "cocoUI/vinfoTexture.atlas";


    // Image
    public static String Interface_icon_no1_png = "cocoUI/Interface/icon_no1.png";

    public static String Interface_prop_01_png = "cocoUI/Interface/prop_01.png";

    public static String Interface_prop_02_png = "cocoUI/Interface/prop_02.png";

    public static String Interface_prop_03_png = "cocoUI/Interface/prop_03.png";

    public static String Interface_prop_04_png = "cocoUI/Interface/prop_04.png";

    public static String Interface_shopdg0_png = "cocoUI/Interface/shopdg0.png";

    public static String Interface_shopdg1_png = "cocoUI/Interface/shopdg1.png";

    public static String Interface_shopdg2_png = "cocoUI/Interface/shopdg2.png";

    public static String Interface_shopdg3_png = "cocoUI/Interface/shopdg3.png";

    public static String Interface_shopzhalan1_png = "cocoUI/Interface/shopzhalan1.png";

    public static String Interface_shopzhalan2_png = "cocoUI/Interface/shopzhalan2.png";

    public static String Interface_shopzhalan3_png = "cocoUI/Interface/shopzhalan3.png";

    public static String Interface_shopzhalan4_png = "cocoUI/Interface/shopzhalan4.png";

    /**
     * The only achievement image; cocoUI/achievementTexture.atlas holds it.
     */
    public static String achievement_ac_icon_01_png = "cocoUI/achievement/ac_icon_01.png";

    /**
     * Bank images resolve in cocoUI/bankTexture.atlas. Their series numbers are padded to two
     * digits, so the third coin is bankcoin03, not bankcoin3.
     */
    public static String bank_bankcoin01_png = "cocoUI/bank/bankcoin01.png";

    public static String bank_bankcoin02_png = "cocoUI/bank/bankcoin02.png";

    public static String bank_bankcoin03_png = "cocoUI/bank/bankcoin03.png";

    public static String bank_bankcoin04_png = "cocoUI/bank/bankcoin04.png";

    public static String bank_bankcoin05_png = "cocoUI/bank/bankcoin05.png";

    public static String bank_bankdiamond01_png = "cocoUI/bank/bankdiamond01.png";

    public static String bank_bankdiamond02_png = "cocoUI/bank/bankdiamond02.png";

    public static String bank_bankdiamond03_png = "cocoUI/bank/bankdiamond03.png";

    public static String bank_bankdiamond04_png = "cocoUI/bank/bankdiamond04.png";

    public static String bank_bankdiamond05_png = "cocoUI/bank/bankdiamond05.png";

    public static String bank_trpp_02_png = "cocoUI/bank/trpp_02.png";

    public static String bank_trpp_03_png = "cocoUI/bank/trpp_03.png";

    public static String bank_trseed_01_png = "cocoUI/bank/trseed_01.png";

    /**
     * Character images resolve in cocoUI/characterTexture.atlas. Field names keep the file's mixed
     * case, so character_Eggplant_01_png sorts before character_cauliflower_01_png, because
     * capitals come first.
     */
    public static String character_Eggplant_01_png = "cocoUI/character/Eggplant_01.png";

    public static String character_Eggplant_02_png = "cocoUI/character/Eggplant_02.png";

    public static String character_Eggplant_03_png = "cocoUI/character/Eggplant_03.png";

    public static String character_Eggplant_04_png = "cocoUI/character/Eggplant_04.png";

    public static String character_NPC_QingCai_01_png = "cocoUI/character/NPC_QingCai_01.png";

    public static String character_NPC_QingCai_02_png = "cocoUI/character/NPC_QingCai_02.png";

    public static String character_NPC_QingCai_03_png = "cocoUI/character/NPC_QingCai_03.png";

    public static String character_NPC_QingCai_04_png = "cocoUI/character/NPC_QingCai_04.png";

    public static String character_Onions_01_png = "cocoUI/character/Onions_01.png";

    public static String character_Onions_02_png = "cocoUI/character/Onions_02.png";

    public static String character_Onions_03_png = "cocoUI/character/Onions_03.png";

    public static String character_Onions_04_png = "cocoUI/character/Onions_04.png";

    public static String character_cauliflower_01_png = "cocoUI/character/cauliflower_01.png";

    public static String character_cauliflower_02_png = "cocoUI/character/cauliflower_02.png";

    public static String character_cauliflower_03_png = "cocoUI/character/cauliflower_03.png";

    public static String character_cauliflower_04_png = "cocoUI/character/cauliflower_04.png";

    public static String character_character_select_png = "cocoUI/character/character_select.png";

    public static String character_chili_01_png = "cocoUI/character/chili_01.png";

    public static String character_chili_02_png = "cocoUI/character/chili_02.png";

    public static String character_chili_03_png = "cocoUI/character/chili_03.png";

    public static String character_chili_04_png = "cocoUI/character/chili_04.png";

    public static String character_clock_png = "cocoUI/character/clock.png";

    public static String character_cshadow_png = "cocoUI/character/cshadow.png";

    public static String character_enoki_01_png = "cocoUI/character/enoki_01.png";

    public static String character_enoki_02_png = "cocoUI/character/enoki_02.png";

    public static String character_enoki_03_png = "cocoUI/character/enoki_03.png";

    public static String character_enoki_04_png = "cocoUI/character/enoki_04.png";

    public static String character_ginseng_01_png = "cocoUI/character/ginseng_01.png";

    public static String character_ginseng_02_png = "cocoUI/character/ginseng_02.png";

    public static String character_ginseng_03_png = "cocoUI/character/ginseng_03.png";

    public static String character_ginseng_04_png = "cocoUI/character/ginseng_04.png";

    public static String character_melon_01_png = "cocoUI/character/melon_01.png";

    public static String character_melon_02_png = "cocoUI/character/melon_02.png";

    public static String character_melon_03_png = "cocoUI/character/melon_03.png";

    public static String character_melon_04_png = "cocoUI/character/melon_04.png";

    public static String character_mushroom_01_png = "cocoUI/character/mushroom_01.png";

    public static String character_mushroom_02_png = "cocoUI/character/mushroom_02.png";

    public static String character_mushroom_03_png = "cocoUI/character/mushroom_03.png";

    public static String character_mushroom_04_png = "cocoUI/character/mushroom_04.png";

    public static String character_peas_01_png = "cocoUI/character/peas_01.png";

    public static String character_peas_02_png = "cocoUI/character/peas_02.png";

    public static String character_peas_03_png = "cocoUI/character/peas_03.png";

    public static String character_peas_04_png = "cocoUI/character/peas_04.png";

    public static String character_potatoes_01_png = "cocoUI/character/potatoes_01.png";

    public static String character_potatoes_02_png = "cocoUI/character/potatoes_02.png";

    public static String character_potatoes_03_png = "cocoUI/character/potatoes_03.png";

    public static String character_potatoes_04_png = "cocoUI/character/potatoes_04.png";

    public static String character_radish_01_png = "cocoUI/character/radish_01.png";

    public static String character_radish_02_png = "cocoUI/character/radish_02.png";

    public static String character_radish_03_png = "cocoUI/character/radish_03.png";

    public static String character_radish_04_png = "cocoUI/character/radish_04.png";

    public static String character_tomato_01_png = "cocoUI/character/tomato_01.png";

    public static String character_tomato_02_png = "cocoUI/character/tomato_02.png";

    public static String character_tomato_03_png = "cocoUI/character/tomato_03.png";

    public static String character_tomato_04_png = "cocoUI/character/tomato_04.png";

    public static String character_tomato_06_png = "cocoUI/character/tomato_06.png";

    /**
     * dazhe images resolve in cocoUI/dazheTexture.atlas. bankdiamond06 sits in this folder, so it
     * comes from the dazhe atlas, while bankdiamond01 to 05 come from the bank atlas.
     */
    public static String dazhe_bankdiamond06_png = "cocoUI/dazhe/bankdiamond06.png";

    public static String dazhe_dazhe_07_1_png = "cocoUI/dazhe/dazhe_07_1.png";

    public static String dazhe_dazhe_08_1_png = "cocoUI/dazhe/dazhe_08_1.png";

    public static String dazhe_dazhe_09_1_png = "cocoUI/dazhe/dazhe_09_1.png";

    public static String dazhe_dazhe_10_1_png = "cocoUI/dazhe/dazhe_10_1.png";

    public static String dazhe_dazhe_11_1_png = "cocoUI/dazhe/dazhe_11_1.png";

    public static String dazhe_dazhe_12_1_png = "cocoUI/dazhe/dazhe_12_1.png";

    public static String dazhe_dprop_01_png = "cocoUI/dazhe/dprop_01.png";

    public static String dazhe_dprop_02_png = "cocoUI/dazhe/dprop_02.png";

    public static String dazhe_dprop_03_png = "cocoUI/dazhe/dprop_03.png";

    public static String dazhe_dprop_04_png = "cocoUI/dazhe/dprop_04.png";

    public static String dazhe_dzicon01_png = "cocoUI/dazhe/dzicon01.png";

    public static String dazhe_dzseed_01_png = "cocoUI/dazhe/dzseed_01.png";

    public static String dazhe_dzseed_02_png = "cocoUI/dazhe/dzseed_02.png";

    public static String dazhe_dzseed_03_png = "cocoUI/dazhe/dzseed_03.png";

    /**
     * The material_ file names repeat in new2, sell and tower. The folder prefix keeps the field
     * names apart, and each field resolves in its own folder's atlas, so these are separate
     * regions that are loaded separately.
     */
    public static String dazhe_material_branch_png = "cocoUI/dazhe/material_branch.png";

    public static String dazhe_material_chips_png = "cocoUI/dazhe/material_chips.png";

    public static String dazhe_material_hemp_png = "cocoUI/dazhe/material_hemp.png";

    public static String dazhe_material_iron_png = "cocoUI/dazhe/material_iron.png";

    public static String dazhe_material_spar_png = "cocoUI/dazhe/material_spar.png";

    public static String dazhe_material_stones_png = "cocoUI/dazhe/material_stones.png";

    /**
     * piece01 to piece12 repeat in new2 and sell, and piece01 also appears under farm; each copy
     * comes from the atlas of its own folder.
     */
    public static String dazhe_piece01_png = "cocoUI/dazhe/piece01.png";

    public static String dazhe_piece02_png = "cocoUI/dazhe/piece02.png";

    public static String dazhe_piece03_png = "cocoUI/dazhe/piece03.png";

    public static String dazhe_piece04_png = "cocoUI/dazhe/piece04.png";

    public static String dazhe_piece05_png = "cocoUI/dazhe/piece05.png";

    public static String dazhe_piece06_png = "cocoUI/dazhe/piece06.png";

    public static String dazhe_piece07_png = "cocoUI/dazhe/piece07.png";

    public static String dazhe_piece08_png = "cocoUI/dazhe/piece08.png";

    public static String dazhe_piece09_png = "cocoUI/dazhe/piece09.png";

    public static String dazhe_piece10_png = "cocoUI/dazhe/piece10.png";

    public static String dazhe_piece11_png = "cocoUI/dazhe/piece11.png";

    public static String dazhe_piece12_png = "cocoUI/dazhe/piece12.png";

    /**
     * By the naming rule, dialog01 images resolve in cocoUI/dialog01Texture.atlas.
     * icon_diamond_02.png also exists under share; share_icon_diamond_02_png is a different region
     * in a different atlas.
     */
    public static String dialog01_icon_diamond_02_png = "cocoUI/dialog01/icon_diamond_02.png";

    public static String dialog01_map2_lock_png = "cocoUI/dialog01/map2_lock.png";

    public static String dialog01_map3_lock_png = "cocoUI/dialog01/map3_lock.png";

    public static String dialog01_map4_lock_png = "cocoUI/dialog01/map4_lock.png";

    /**
     * map_name03 and map_name04 also exist under mapselect; the dialog01_ and mapselect_ prefixes
     * choose which atlas is searched.
     */
    public static String dialog01_map_name03_png = "cocoUI/dialog01/map_name03.png";

    public static String dialog01_map_name04_png = "cocoUI/dialog01/map_name04.png";

    /**
     * Enemy images resolve in cocoUI/enemyTexture.atlas; the capitalised NPC_ names sort before
     * the boss_ names.
     */
    public static String enemy_NPC_BigXieA_png = "cocoUI/enemy/NPC_BigXieA.png";

    public static String enemy_NPC_ChilongA_png = "cocoUI/enemy/NPC_ChilongA.png";

    public static String enemy_NPC_ChilongB_png = "cocoUI/enemy/NPC_ChilongB.png";

    public static String enemy_NPC_ChilongC_png = "cocoUI/enemy/NPC_ChilongC.png";

    public static String enemy_NPC_ChilongD_png = "cocoUI/enemy/NPC_ChilongD.png";

    public static String enemy_NPC_DDlongA_png = "cocoUI/enemy/NPC_DDlongA.png";

    public static String enemy_NPC_DDlongB_png = "cocoUI/enemy/NPC_DDlongB.png";

    public static String enemy_NPC_DaiNiaoA_png = "cocoUI/enemy/NPC_DaiNiaoA.png";

    public static String enemy_NPC_DaiNiaoB_png = "cocoUI/enemy/NPC_DaiNiaoB.png";

    public static String enemy_NPC_DaiNiaoC_png = "cocoUI/enemy/NPC_DaiNiaoC.png";

    public static String enemy_NPC_Eyu_png = "cocoUI/enemy/NPC_Eyu.png";

    public static String enemy_NPC_MimiA_png = "cocoUI/enemy/NPC_MimiA.png";

    public static String enemy_NPC_MimiB_png = "cocoUI/enemy/NPC_MimiB.png";

    public static String enemy_NPC_MimiC_png = "cocoUI/enemy/NPC_MimiC.png";

    public static String enemy_NPC_MimiD_png = "cocoUI/enemy/NPC_MimiD.png";

    public static String enemy_NPC_MouseA_png = "cocoUI/enemy/NPC_MouseA.png";

    public static String enemy_NPC_MouseB_png = "cocoUI/enemy/NPC_MouseB.png";

    public static String enemy_NPC_MouseC_png = "cocoUI/enemy/NPC_MouseC.png";

    public static String enemy_NPC_PangXieA_png = "cocoUI/enemy/NPC_PangXieA.png";

    public static String enemy_NPC_PangXieB_png = "cocoUI/enemy/NPC_PangXieB.png";

    public static String enemy_NPC_PangXieC_png = "cocoUI/enemy/NPC_PangXieC.png";

    public static String enemy_NPC_XLongA_png = "cocoUI/enemy/NPC_XLongA.png";

    public static String enemy_NPC_XLongB_png = "cocoUI/enemy/NPC_XLongB.png";

    public static String enemy_NPC_XLongC_png = "cocoUI/enemy/NPC_XLongC.png";

    public static String enemy_NPC_XLongD_png = "cocoUI/enemy/NPC_XLongD.png";

    /**
     * boss_ images follow every NPC_ image because 'b' sorts after 'N' in ASCII.
     */
    public static String enemy_boss_BaiLong_png = "cocoUI/enemy/boss_BaiLong.png";

    public static String enemy_boss_BigLong_png = "cocoUI/enemy/boss_BigLong.png";

    public static String enemy_boss_DuYeA_png = "cocoUI/enemy/boss_DuYeA.png";

    public static String enemy_boss_HuaYuan_png = "cocoUI/enemy/boss_HuaYuan.png";

    public static String enemy_boss_JinGang_png = "cocoUI/enemy/boss_JinGang.png";

    public static String enemy_boss_JuShou_png = "cocoUI/enemy/boss_JuShou.png";

    /**
     * Farm images resolve in cocoUI/farmTexture.atlas.
     */
    public static String farm_button_open_png = "cocoUI/farm/button_open.png";

    public static String farm_button_ripe01_png = "cocoUI/farm/button_ripe01.png";

    public static String farm_character_select01_png = "cocoUI/farm/character_select01.png";

    public static String farm_farm_dot_png = "cocoUI/farm/farm_dot.png";

    public static String farm_farmland01_png = "cocoUI/farm/farmland01.png";

    /**
     * Each groundchest has a plain image and an op image; groundchest01_png comes before
     * groundchest01op_png because '_' sorts before 'o'.
     */
    public static String farm_groundchest01_png = "cocoUI/farm/groundchest01.png";

    public static String farm_groundchest01op_png = "cocoUI/farm/groundchest01op.png";

    public static String farm_groundchest02_png = "cocoUI/farm/groundchest02.png";

    public static String farm_groundchest02op_png = "cocoUI/farm/groundchest02op.png";

    public static String farm_groundchest03_png = "cocoUI/farm/groundchest03.png";

    public static String farm_groundchest03op_png = "cocoUI/farm/groundchest03op.png";

    public static String farm_groundchest04_png = "cocoUI/farm/groundchest04.png";

    public static String farm_groundchest04op_png = "cocoUI/farm/groundchest04op.png";

    public static String farm_grow01_png = "cocoUI/farm/grow01.png";

    public static String farm_grow02_png = "cocoUI/farm/grow02.png";

    /**
     * icon_lock02 comes before icon_lock because in the field names '0' sorts before '_'.
     */
    public static String farm_icon_lock02_png = "cocoUI/farm/icon_lock02.png";

    public static String farm_icon_lock_png = "cocoUI/farm/icon_lock.png";

    public static String farm_infobg01_png = "cocoUI/farm/infobg01.png";

    public static String farm_new_png = "cocoUI/farm/new.png";

    public static String farm_piece01_png = "cocoUI/farm/piece01.png";

    public static String farm_seed_01_png = "cocoUI/farm/seed_01.png";

    /**
     * skillicon01 to skillicon19 form one two-digit series.
     */
    public static String farm_skillicon01_png = "cocoUI/farm/skillicon01.png";

    public static String farm_skillicon02_png = "cocoUI/farm/skillicon02.png";

    public static String farm_skillicon03_png = "cocoUI/farm/skillicon03.png";

    public static String farm_skillicon04_png = "cocoUI/farm/skillicon04.png";

    public static String farm_skillicon05_png = "cocoUI/farm/skillicon05.png";

    public static String farm_skillicon06_png = "cocoUI/farm/skillicon06.png";

    public static String farm_skillicon07_png = "cocoUI/farm/skillicon07.png";

    public static String farm_skillicon08_png = "cocoUI/farm/skillicon08.png";

    public static String farm_skillicon09_png = "cocoUI/farm/skillicon09.png";

    public static String farm_skillicon10_png = "cocoUI/farm/skillicon10.png";

    public static String farm_skillicon11_png = "cocoUI/farm/skillicon11.png";

    public static String farm_skillicon12_png = "cocoUI/farm/skillicon12.png";

    public static String farm_skillicon13_png = "cocoUI/farm/skillicon13.png";

    public static String farm_skillicon14_png = "cocoUI/farm/skillicon14.png";

    public static String farm_skillicon15_png = "cocoUI/farm/skillicon15.png";

    public static String farm_skillicon16_png = "cocoUI/farm/skillicon16.png";

    public static String farm_skillicon17_png = "cocoUI/farm/skillicon17.png";

    public static String farm_skillicon18_png = "cocoUI/farm/skillicon18.png";

    public static String farm_skillicon19_png = "cocoUI/farm/skillicon19.png";

    /**
     * skilliconlock follows skillicon19 because the letter 'l' sorts after every digit.
     */
    public static String farm_skilliconlock_png = "cocoUI/farm/skilliconlock.png";

    /**
     * Tree images come in three series: treechest 01 to 06, treecoin 01 to 03 and treediamond 01
     * to 03.
     */
    public static String farm_treechest_01_png = "cocoUI/farm/treechest_01.png";

    public static String farm_treechest_02_png = "cocoUI/farm/treechest_02.png";

    public static String farm_treechest_03_png = "cocoUI/farm/treechest_03.png";

    public static String farm_treechest_04_png = "cocoUI/farm/treechest_04.png";

    public static String farm_treechest_05_png = "cocoUI/farm/treechest_05.png";

    public static String farm_treechest_06_png = "cocoUI/farm/treechest_06.png";

    public static String farm_treecoin_01_png = "cocoUI/farm/treecoin_01.png";

    public static String farm_treecoin_02_png = "cocoUI/farm/treecoin_02.png";

    public static String farm_treecoin_03_png = "cocoUI/farm/treecoin_03.png";

    public static String farm_treediamond_01_png = "cocoUI/farm/treediamond_01.png";

    public static String farm_treediamond_02_png = "cocoUI/farm/treediamond_02.png";

    public static String farm_treediamond_03_png = "cocoUI/farm/treediamond_03.png";

    /**
     * zl01 to zl03 close the farm group.
     */
    public static String farm_zl01_png = "cocoUI/farm/zl01.png";

    public static String farm_zl02_png = "cocoUI/farm/zl02.png";

    public static String farm_zl03_png = "cocoUI/farm/zl03.png";

    public static String game_black_bg01_png = "cocoUI/game/black_bg01.png";

    /**
     * gotips01 to gotips04 resolve in cocoUI/gameTexture.atlas, the same atlas as black_bg01
     * above.
     */
    public static String game_gotips01_png = "cocoUI/game/gotips01.png";

    public static String game_gotips02_png = "cocoUI/game/gotips02.png";

    public static String game_gotips03_png = "cocoUI/game/gotips03.png";

    public static String game_gotips04_png = "cocoUI/game/gotips04.png";

    /**
     * By the naming rule, loading images resolve in cocoUI/loadingTexture.atlas. text10 to text14
     * come first because in loading_text10_png versus loading_text1_png the '0' sorts before '_'.
     */
    public static String loading_text10_png = "cocoUI/loading/text10.png";

    public static String loading_text11_png = "cocoUI/loading/text11.png";

    public static String loading_text12_png = "cocoUI/loading/text12.png";

    public static String loading_text13_png = "cocoUI/loading/text13.png";

    public static String loading_text14_png = "cocoUI/loading/text14.png";

    /**
     * text1 to text9 follow text14 here, yet text1 to text14 form one series.
     */
    public static String loading_text1_png = "cocoUI/loading/text1.png";

    public static String loading_text2_png = "cocoUI/loading/text2.png";

    public static String loading_text3_png = "cocoUI/loading/text3.png";

    public static String loading_text4_png = "cocoUI/loading/text4.png";

    public static String loading_text5_png = "cocoUI/loading/text5.png";

    public static String loading_text6_png = "cocoUI/loading/text6.png";

    public static String loading_text7_png = "cocoUI/loading/text7.png";

    public static String loading_text8_png = "cocoUI/loading/text8.png";

    public static String loading_text9_png = "cocoUI/loading/text9.png";

    /**
     * By the naming rule, mapselect images resolve in cocoUI/mapselectTexture.atlas.
     */
    public static String mapselect_cs_text_png = "cocoUI/mapselect/cs_text.png";

    public static String mapselect_map_name01_png = "cocoUI/mapselect/map_name01.png";

    public static String mapselect_map_name02_png = "cocoUI/mapselect/map_name02.png";

    public static String mapselect_map_name03_png = "cocoUI/mapselect/map_name03.png";

    public static String mapselect_map_name04_png = "cocoUI/mapselect/map_name04.png";

    /**
     * Only minimap01 appears plain; minimap02 to 04 appear only with the _lock suffix.
     */
    public static String mapselect_minimap01_png = "cocoUI/mapselect/minimap01.png";

    public static String mapselect_minimap02_lock_png = "cocoUI/mapselect/minimap02_lock.png";

    public static String mapselect_minimap03_lock_png = "cocoUI/mapselect/minimap03_lock.png";

    public static String mapselect_minimap04_lock_png = "cocoUI/mapselect/minimap04_lock.png";

    /**
     * By the naming rule, new2 images resolve in cocoUI/new2Texture.atlas. The field name keeps
     * the digit, giving new2_a4_png.
     */
    public static String new2_a4_png = "cocoUI/new2/a4.png";

    public static String new2_a5_png = "cocoUI/new2/a5.png";

    public static String new2_a6_png = "cocoUI/new2/a6.png";

    public static String new2_coin_png = "cocoUI/new2/coin.png";

    public static String new2_diamond_png = "cocoUI/new2/diamond.png";

    public static String new2_gprop_01_png = "cocoUI/new2/gprop_01.png";

    public static String new2_gprop_02_png = "cocoUI/new2/gprop_02.png";

    public static String new2_gprop_03_png = "cocoUI/new2/gprop_03.png";

    public static String new2_gprop_04_png = "cocoUI/new2/gprop_04.png";

    /**
     * These material_ images are separate regions from the same-named ones in dazhe, sell and
     * tower.
     */
    public static String new2_material_branch_png = "cocoUI/new2/material_branch.png";

    public static String new2_material_chips_png = "cocoUI/new2/material_chips.png";

    public static String new2_material_hemp_png = "cocoUI/new2/material_hemp.png";

    public static String new2_material_iron_png = "cocoUI/new2/material_iron.png";

    public static String new2_material_spar_png = "cocoUI/new2/material_spar.png";

    public static String new2_material_stones_png = "cocoUI/new2/material_stones.png";

    public static String new2_piece01_png = "cocoUI/new2/piece01.png";

    public static String new2_piece02_png = "cocoUI/new2/piece02.png";

    public static String new2_piece03_png = "cocoUI/new2/piece03.png";

    public static String new2_piece04_png = "cocoUI/new2/piece04.png";

    public static String new2_piece05_png = "cocoUI/new2/piece05.png";

    public static String new2_piece06_png = "cocoUI/new2/piece06.png";

    public static String new2_piece07_png = "cocoUI/new2/piece07.png";

    public static String new2_piece08_png = "cocoUI/new2/piece08.png";

    public static String new2_piece09_png = "cocoUI/new2/piece09.png";

    public static String new2_piece10_png = "cocoUI/new2/piece10.png";

    public static String new2_piece11_png = "cocoUI/new2/piece11.png";

    public static String new2_piece12_png = "cocoUI/new2/piece12.png";

    public static String new2_seed_01_png = "cocoUI/new2/seed_01.png";

    public static String new2_seed_02_png = "cocoUI/new2/seed_02.png";

    public static String new2_seed_03_png = "cocoUI/new2/seed_03.png";

    public static String new2_seed_04_png = "cocoUI/new2/seed_04.png";

    /**
     * t10 to t12 sort before t1 for the same reason as the loading texts: '0' comes before '_'.
     */
    public static String new2_t10_png = "cocoUI/new2/t10.png";

    public static String new2_t11_png = "cocoUI/new2/t11.png";

    public static String new2_t12_png = "cocoUI/new2/t12.png";

    /**
     * t1 to t9 follow t12 here, yet t1 to t12 form one series.
     */
    public static String new2_t1_png = "cocoUI/new2/t1.png";

    public static String new2_t2_png = "cocoUI/new2/t2.png";

    public static String new2_t3_png = "cocoUI/new2/t3.png";

    public static String new2_t4_png = "cocoUI/new2/t4.png";

    public static String new2_t5_png = "cocoUI/new2/t5.png";

    public static String new2_t6_png = "cocoUI/new2/t6.png";

    public static String new2_t7_png = "cocoUI/new2/t7.png";

    public static String new2_t8_png = "cocoUI/new2/t8.png";

    public static String new2_t9_png = "cocoUI/new2/t9.png";

    /**
     * Number images resolve in cocoUI/numberTexture.atlas.
     */
    public static String number_num_02_png = "cocoUI/number/num_02.png";

    public static String number_num_03_png = "cocoUI/number/num_03.png";

    /**
     * num_04_02 comes before num_04 because '0' sorts before 'p' in the field names.
     */
    public static String number_num_04_02_png = "cocoUI/number/num_04_02.png";

    public static String number_num_04_png = "cocoUI/number/num_04.png";

    public static String number_num_05_01_png = "cocoUI/number/num_05_01.png";

    public static String number_num_07_png = "cocoUI/number/num_07.png";

    public static String number_num_08_02_png = "cocoUI/number/num_08_02.png";

    /**
     * Sell images resolve in cocoUI/sellTexture.atlas. Most come in numbered series, such as
     * mappear01 to 06, pname01 to 12 and seed_01 to 06.
     */
    public static String sell_gappear01_png = "cocoUI/sell/gappear01.png";

    public static String sell_godinfo01_png = "cocoUI/sell/godinfo01.png";

    public static String sell_godname01_png = "cocoUI/sell/godname01.png";

    public static String sell_godticket01_png = "cocoUI/sell/godticket01.png";

    public static String sell_grid01_png = "cocoUI/sell/grid01.png";

    public static String sell_mappear01_png = "cocoUI/sell/mappear01.png";

    public static String sell_mappear02_png = "cocoUI/sell/mappear02.png";

    public static String sell_mappear03_png = "cocoUI/sell/mappear03.png";

    public static String sell_mappear04_png = "cocoUI/sell/mappear04.png";

    public static String sell_mappear05_png = "cocoUI/sell/mappear05.png";

    public static String sell_mappear06_png = "cocoUI/sell/mappear06.png";

    public static String sell_material_branch_png = "cocoUI/sell/material_branch.png";

    public static String sell_material_chips_png = "cocoUI/sell/material_chips.png";

    public static String sell_material_hemp_png = "cocoUI/sell/material_hemp.png";

    public static String sell_material_iron_png = "cocoUI/sell/material_iron.png";

    public static String sell_material_spar_png = "cocoUI/sell/material_spar.png";

    public static String sell_material_stones_png = "cocoUI/sell/material_stones.png";

    public static String sell_minfo01_png = "cocoUI/sell/minfo01.png";

    public static String sell_minfo02_png = "cocoUI/sell/minfo02.png";

    public static String sell_minfo03_png = "cocoUI/sell/minfo03.png";

    public static String sell_minfo04_png = "cocoUI/sell/minfo04.png";

    public static String sell_minfo05_png = "cocoUI/sell/minfo05.png";

    public static String sell_mname01_png = "cocoUI/sell/mname01.png";

    public static String sell_mname02_png = "cocoUI/sell/mname02.png";

    public static String sell_mname03_png = "cocoUI/sell/mname03.png";

    public static String sell_mname04_png = "cocoUI/sell/mname04.png";

    public static String sell_mname05_png = "cocoUI/sell/mname05.png";

    public static String sell_mname06_png = "cocoUI/sell/mname06.png";

    /**
     * The file name matches number/num_02.png, but the folder prefix sends this field to the sell
     * atlas.
     */
    public static String sell_num_02_png = "cocoUI/sell/num_02.png";

    public static String sell_pappear01_png = "cocoUI/sell/pappear01.png";

    public static String sell_piece01_png = "cocoUI/sell/piece01.png";

    public static String sell_piece02_png = "cocoUI/sell/piece02.png";

    public static String sell_piece03_png = "cocoUI/sell/piece03.png";

    public static String sell_piece04_png = "cocoUI/sell/piece04.png";

    public static String sell_piece05_png = "cocoUI/sell/piece05.png";

    public static String sell_piece06_png = "cocoUI/sell/piece06.png";

    public static String sell_piece07_png = "cocoUI/sell/piece07.png";

    public static String sell_piece08_png = "cocoUI/sell/piece08.png";

    public static String sell_piece09_png = "cocoUI/sell/piece09.png";

    public static String sell_piece10_png = "cocoUI/sell/piece10.png";

    public static String sell_piece11_png = "cocoUI/sell/piece11.png";

    public static String sell_piece12_png = "cocoUI/sell/piece12.png";

    public static String sell_pinfo01_png = "cocoUI/sell/pinfo01.png";

    public static String sell_pinfo02_png = "cocoUI/sell/pinfo02.png";

    public static String sell_pinfo03_png = "cocoUI/sell/pinfo03.png";

    public static String sell_pinfo04_png = "cocoUI/sell/pinfo04.png";

    public static String sell_pinfo05_png = "cocoUI/sell/pinfo05.png";

    public static String sell_pinfo06_png = "cocoUI/sell/pinfo06.png";

    public static String sell_pinfo07_png = "cocoUI/sell/pinfo07.png";

    public static String sell_pinfo08_png = "cocoUI/sell/pinfo08.png";

    public static String sell_pinfo09_png = "cocoUI/sell/pinfo09.png";

    public static String sell_pinfo10_png = "cocoUI/sell/pinfo10.png";

    public static String sell_pinfo11_png = "cocoUI/sell/pinfo11.png";

    public static String sell_pinfo12_png = "cocoUI/sell/pinfo12.png";

    public static String sell_pname01_png = "cocoUI/sell/pname01.png";

    public static String sell_pname02_png = "cocoUI/sell/pname02.png";

    public static String sell_pname03_png = "cocoUI/sell/pname03.png";

    public static String sell_pname04_png = "cocoUI/sell/pname04.png";

    public static String sell_pname05_png = "cocoUI/sell/pname05.png";

    public static String sell_pname06_png = "cocoUI/sell/pname06.png";

    public static String sell_pname07_png = "cocoUI/sell/pname07.png";

    public static String sell_pname08_png = "cocoUI/sell/pname08.png";

    public static String sell_pname09_png = "cocoUI/sell/pname09.png";

    public static String sell_pname10_png = "cocoUI/sell/pname10.png";

    public static String sell_pname11_png = "cocoUI/sell/pname11.png";

    public static String sell_pname12_png = "cocoUI/sell/pname12.png";

    public static String sell_sappear01_png = "cocoUI/sell/sappear01.png";

    public static String sell_seed_01_png = "cocoUI/sell/seed_01.png";

    public static String sell_seed_02_png = "cocoUI/sell/seed_02.png";

    public static String sell_seed_03_png = "cocoUI/sell/seed_03.png";

    public static String sell_seed_04_png = "cocoUI/sell/seed_04.png";

    public static String sell_seed_05_png = "cocoUI/sell/seed_05.png";

    public static String sell_seed_06_png = "cocoUI/sell/seed_06.png";

    public static String sell_seedinfo_01_png = "cocoUI/sell/seedinfo_01.png";

    public static String sell_seedinfo_02_png = "cocoUI/sell/seedinfo_02.png";

    public static String sell_seedinfo_03_png = "cocoUI/sell/seedinfo_03.png";

    public static String sell_seedinfo_04_png = "cocoUI/sell/seedinfo_04.png";

    public static String sell_seedinfo_05_png = "cocoUI/sell/seedinfo_05.png";

    public static String sell_seedinfo_06_png = "cocoUI/sell/seedinfo_06.png";

    public static String sell_seedname_01_png = "cocoUI/sell/seedname_01.png";

    public static String sell_seedname_02_png = "cocoUI/sell/seedname_02.png";

    public static String sell_seedname_03_png = "cocoUI/sell/seedname_03.png";

    public static String sell_seedname_04_png = "cocoUI/sell/seedname_04.png";

    public static String sell_seedname_05_png = "cocoUI/sell/seedname_05.png";

    public static String sell_seedname_06_png = "cocoUI/sell/seedname_06.png";

    /**
     * Share images resolve in cocoUI/shareTexture.atlas.
     */
    public static String share_bg_15_png = "cocoUI/share/bg_15.png";

    public static String share_bg_itemnum_png = "cocoUI/share/bg_itemnum.png";

    public static String share_black_bg00_png = "cocoUI/share/black_bg00.png";

    public static String share_button_back_png = "cocoUI/share/button_back.png";

    public static String share_icon_diamond_01_png = "cocoUI/share/icon_diamond_01.png";

    public static String share_icon_diamond_02_png = "cocoUI/share/icon_diamond_02.png";

    public static String share_icon_gold_01_png = "cocoUI/share/icon_gold_01.png";

    public static String share_icon_gold_02_png = "cocoUI/share/icon_gold_02.png";

    public static String share_progress_bar_02_png = "cocoUI/share/progress_bar_02.png";

    /**
     * Text images resolve in cocoUI/textTexture.atlas; actext_01_n comes before actext_01 because
     * 'n' sorts before 'p'.
     */
    public static String text_actext_01_n_png = "cocoUI/text/actext_01_n.png";

    public static String text_actext_01_png = "cocoUI/text/actext_01.png";

    public static String text_propinfo01_png = "cocoUI/text/propinfo01.png";

    public static String text_propinfo02_png = "cocoUI/text/propinfo02.png";

    public static String text_propinfo03_png = "cocoUI/text/propinfo03.png";

    public static String text_propinfo04_png = "cocoUI/text/propinfo04.png";

    /**
     * Tower images resolve in cocoUI/towerTexture.atlas. File names that already hold underscores
     * keep them, so the field name only adds tower_ in front.
     */
    public static String tower_NPC_Towers_BT_BoneA0_png = "cocoUI/tower/NPC_Towers_BT_BoneA0.png";

    public static String tower_NPC_Towers_BT_BoneB1_png = "cocoUI/tower/NPC_Towers_BT_BoneB1.png";

    public static String tower_NPC_Towers_NPC_TowersC_atk0_png = "cocoUI/tower/NPC_Towers_NPC_TowersC_atk0.png";

    public static String tower_bingtan_text01_png = "cocoUI/tower/bingtan_text01.png";

    public static String tower_bingtan_text02_png = "cocoUI/tower/bingtan_text02.png";

    public static String tower_bingtan_text03_png = "cocoUI/tower/bingtan_text03.png";

    public static String tower_bomb_text01_png = "cocoUI/tower/bomb_text01.png";

    public static String tower_bomb_text02_png = "cocoUI/tower/bomb_text02.png";

    public static String tower_mappear01_png = "cocoUI/tower/mappear01.png";

    public static String tower_material_branch_png = "cocoUI/tower/material_branch.png";

    public static String tower_material_chips_png = "cocoUI/tower/material_chips.png";

    public static String tower_material_hemp_png = "cocoUI/tower/material_hemp.png";

    public static String tower_material_iron_png = "cocoUI/tower/material_iron.png";

    public static String tower_material_stones_png = "cocoUI/tower/material_stones.png";

    public static String tower_skills_bingtan00_png = "cocoUI/tower/skills_bingtan00.png";

    public static String tower_skills_bingtan01_png = "cocoUI/tower/skills_bingtan01.png";

    public static String tower_skills_bingtan02_png = "cocoUI/tower/skills_bingtan02.png";

    public static String tower_skills_bingtan03_png = "cocoUI/tower/skills_bingtan03.png";

    public static String tower_skills_bomb00_png = "cocoUI/tower/skills_bomb00.png";

    public static String tower_skills_bomb01_png = "cocoUI/tower/skills_bomb01.png";

    public static String tower_skills_bomb02_png = "cocoUI/tower/skills_bomb02.png";

    public static String tower_tips_missing02_png = "cocoUI/tower/tips_missing02.png";

    public static String tower_tips_missing03_png = "cocoUI/tower/tips_missing03.png";

    public static String tower_tips_missing04_png = "cocoUI/tower/tips_missing04.png";

    public static String tower_tips_missing05_png = "cocoUI/tower/tips_missing05.png";

    public static String tower_tskill04_png = "cocoUI/tower/tskill04.png";

    public static String tower_tskill05_png = "cocoUI/tower/tskill05.png";

    public static String tower_tskill06_png = "cocoUI/tower/tskill06.png";

    public static String tower_tskill07_png = "cocoUI/tower/tskill07.png";

    public static String tower_tskill08_png = "cocoUI/tower/tskill08.png";

    /**
     * vinfo images resolve in cocoUI/vinfoTexture.atlas.
     */
    public static String vinfo_dg00_png = "cocoUI/vinfo/dg00.png";

    public static String vinfo_fq00_png = "cocoUI/vinfo/fq00.png";

    public static String vinfo_hc00_png = "cocoUI/vinfo/hc00.png";

    public static String vinfo_jzg00_png = "cocoUI/vinfo/jzg00.png";

    public static String vinfo_lb00_png = "cocoUI/vinfo/lb00.png";

    public static String vinfo_lj00_png = "cocoUI/vinfo/lj00.png";

    public static String vinfo_mg00_png = "cocoUI/vinfo/mg00.png";

    public static String vinfo_pinfo01_png = "cocoUI/vinfo/pinfo01.png";

    public static String vinfo_qc00_png = "cocoUI/vinfo/qc00.png";

    public static String vinfo_qz00_png = "cocoUI/vinfo/qz00.png";

    public static String vinfo_rs00_png = "cocoUI/vinfo/rs00.png";

    /**
     * skilltext_01 to skilltext_19 form one two-digit series.
     */
    public static String vinfo_skilltext_01_png = "cocoUI/vinfo/skilltext_01.png";

    public static String vinfo_skilltext_02_png = "cocoUI/vinfo/skilltext_02.png";

    public static String vinfo_skilltext_03_png = "cocoUI/vinfo/skilltext_03.png";

    public static String vinfo_skilltext_04_png = "cocoUI/vinfo/skilltext_04.png";

    public static String vinfo_skilltext_05_png = "cocoUI/vinfo/skilltext_05.png";

    public static String vinfo_skilltext_06_png = "cocoUI/vinfo/skilltext_06.png";

    public static String vinfo_skilltext_07_png = "cocoUI/vinfo/skilltext_07.png";

    public static String vinfo_skilltext_08_png = "cocoUI/vinfo/skilltext_08.png";

    public static String vinfo_skilltext_09_png = "cocoUI/vinfo/skilltext_09.png";

    public static String vinfo_skilltext_10_png = "cocoUI/vinfo/skilltext_10.png";

    public static String vinfo_skilltext_11_png = "cocoUI/vinfo/skilltext_11.png";

    public static String vinfo_skilltext_12_png = "cocoUI/vinfo/skilltext_12.png";

    public static String vinfo_skilltext_13_png = "cocoUI/vinfo/skilltext_13.png";

    public static String vinfo_skilltext_14_png = "cocoUI/vinfo/skilltext_14.png";

    public static String vinfo_skilltext_15_png = "cocoUI/vinfo/skilltext_15.png";

    public static String vinfo_skilltext_16_png = "cocoUI/vinfo/skilltext_16.png";

    public static String vinfo_skilltext_17_png = "cocoUI/vinfo/skilltext_17.png";

    public static String vinfo_skilltext_18_png = "cocoUI/vinfo/skilltext_18.png";

    public static String vinfo_skilltext_19_png = "cocoUI/vinfo/skilltext_19.png";

    public static String vinfo_td00_png = "cocoUI/vinfo/td00.png";

    public static String vinfo_vevo02_png = "cocoUI/vinfo/vevo02.png";

    public static String vinfo_wd00_png = "cocoUI/vinfo/wd00.png";

    public static String vinfo_yc00_png = "cocoUI/vinfo/yc00.png";


    // Layout
    public static String uijson_7dailyprize_json = "uijson/7dailyprize.json";

    /**
     * Layout fields keep their folder prefix uijson_, unlike images, which drop cocoUI/. That
     * prefix also makes uijson_7dailyprize_json above a legal Java name, since an identifier
     * cannot start with a digit. Arming, Daily and the other capitalised names sort first.
     */
    public static String uijson_Arming_json = "uijson/Arming.json";

    public static String uijson_Daily_json = "uijson/Daily.json";

    public static String uijson_Information_json = "uijson/Information.json";

    public static String uijson_Resurrection_json = "uijson/Resurrection.json";

    public static String uijson_ac_complete_json = "uijson/ac_complete.json";

    public static String uijson_achievement_bar_json = "uijson/achievement_bar.json";

    public static String uijson_achievement_json = "uijson/achievement.json";

    public static String uijson_activity_error_json = "uijson/activity_error.json";

    public static String uijson_activity_gift01_json = "uijson/activity_gift01.json";

    public static String uijson_activity_gift02_json = "uijson/activity_gift02.json";

    public static String uijson_activity_json = "uijson/activity.json";

    public static String uijson_bag01_json = "uijson/bag01.json";

    public static String uijson_bank_json = "uijson/bank.json";

    public static String uijson_bd_json = "uijson/bd.json";

    public static String uijson_buycoinbar_json = "uijson/buycoinbar.json";

    /**
     * This must equal uijson_buycoinbar_json for both UI configurations to show the same layout;
     * changing only one of the pair makes them differ.
     */
    public static String uijson_buycoinbar_json_0 = "uijson/buycoinbar.json";

    public static String uijson_buydiamondbar_json = "uijson/buydiamondbar.json";

    /**
     * Paired with uijson_buydiamondbar_json; both name one file, so they change together.
     */
    public static String uijson_buydiamondbar_json_0 = "uijson/buydiamondbar.json";

    public static String uijson_ci02_json = "uijson/ci02.json";

    public static String uijson_ci03_json = "uijson/ci03.json";

    public static String uijson_comingsoon_json = "uijson/comingsoon.json";

    public static String uijson_dailyprize01_json = "uijson/dailyprize01.json";

    public static String uijson_dailyprize02_json = "uijson/dailyprize02.json";

    /**
     * dailyprize comes after dailyprize01 and 02 because '_' sorts after digits.
     */
    public static String uijson_dailyprize_json = "uijson/dailyprize.json";

    public static String uijson_dazhe01_json = "uijson/dazhe01.json";

    public static String uijson_enemyinfo_json = "uijson/enemyinfo.json";

    public static String uijson_farm01_json = "uijson/farm01.json";

    public static String uijson_farm02_json = "uijson/farm02.json";

    public static String uijson_farm03_json = "uijson/farm03.json";

    public static String uijson_farm04_json = "uijson/farm04.json";

    public static String uijson_fever_json = "uijson/fever.json";

    public static String uijson_free01_json = "uijson/free01.json";

    public static String uijson_freeinfo_json = "uijson/freeinfo.json";

    public static String uijson_gamequit_json = "uijson/gamequit.json";

    public static String uijson_gift_json = "uijson/gift.json";

    public static String uijson_god01_json = "uijson/god01.json";

    public static String uijson_god02_json = "uijson/god02.json";

    public static String uijson_god04_json = "uijson/god04.json";

    public static String uijson_goodjob_json = "uijson/goodjob.json";

    public static String uijson_grow01_json = "uijson/grow01.json";

    public static String uijson_grow02_json = "uijson/grow02.json";

    public static String uijson_heartrecover_json = "uijson/heartrecover.json";

    public static String uijson_help03_json = "uijson/help03.json";

    /**
     * help comes after help03 for the same ordering reason.
     */
    public static String uijson_help_json = "uijson/help.json";

    public static String uijson_illustrations02_json = "uijson/illustrations02.json";

    /**
     * illustrations comes after illustrations02 because '_' sorts after '0'.
     */
    public static String uijson_illustrations_json = "uijson/illustrations.json";

    public static String uijson_lb01_json = "uijson/lb01.json";

    public static String uijson_levelmax_json = "uijson/levelmax.json";

    public static String uijson_loading_json = "uijson/loading.json";

    public static String uijson_lost_json = "uijson/lost.json";

    public static String uijson_mappearinfo_json = "uijson/mappearinfo.json";

    public static String uijson_mm01_json = "uijson/mm01.json";

    public static String uijson_neterror_json = "uijson/neterror.json";

    public static String uijson_newinfo_json = "uijson/newinfo.json";

    public static String uijson_newpackage01_json = "uijson/newpackage01.json";

    public static String uijson_noprop_json = "uijson/noprop.json";

    public static String uijson_noseed_json = "uijson/noseed.json";

    public static String uijson_notenough_coin_json = "uijson/notenough_coin.json";

    public static String uijson_notenough_diamond_json = "uijson/notenough_diamond.json";

    public static String uijson_package01_json = "uijson/package01.json";

    /**
     * Paired with uijson_package01_json; both name one file, so they change together.
     */
    public static String uijson_package01_json_0 = "uijson/package01.json";

    public static String uijson_package02_json = "uijson/package02.json";

    /**
     * Paired with uijson_package02_json; both name one file, so they change together.
     */
    public static String uijson_package02_json_0 = "uijson/package02.json";

    public static String uijson_pause_json = "uijson/pause.json";

    public static String uijson_pet1_json = "uijson/pet1.json";

    public static String uijson_pet2_json = "uijson/pet2.json";

    public static String uijson_pet3_json = "uijson/pet3.json";

    public static String uijson_pet4_json = "uijson/pet4.json";

    public static String uijson_pet_help_json = "uijson/pet_help.json";

    public static String uijson_pieceinfo_json = "uijson/pieceinfo.json";

    public static String uijson_propbar_json = "uijson/propbar.json";

    public static String uijson_propbuy01_json = "uijson/propbuy01.json";

    public static String uijson_quit_json = "uijson/quit.json";

    public static String uijson_ranking_bar_json = "uijson/ranking_bar.json";

    public static String uijson_ranking_json = "uijson/ranking.json";

    public static String uijson_select01_json = "uijson/select01.json";

    public static String uijson_sellinfo02_json = "uijson/sellinfo02.json";

    public static String uijson_sellinfo_json = "uijson/sellinfo.json";

    public static String uijson_share_json = "uijson/share.json";

    public static String uijson_shop_json = "uijson/shop.json";

    public static String uijson_shop_seed02_json = "uijson/shop_seed02.json";

    public static String uijson_shop_seed03_json = "uijson/shop_seed03.json";

    /**
     * shop_seed comes after shop_seed02 and 03 because '_' sorts after digits.
     */
    public static String uijson_shop_seed_json = "uijson/shop_seed.json";

    public static String uijson_shop_tower_json = "uijson/shop_tower.json";

    public static String uijson_skillrefresh_json = "uijson/skillrefresh.json";

    public static String uijson_teaching_bg_json = "uijson/teaching_bg.json";

    public static String uijson_treerefresh_json = "uijson/treerefresh.json";

    public static String uijson_tt01_json = "uijson/tt01.json";

    public static String uijson_tt_gift_json = "uijson/tt_gift.json";

    public static String uijson_tt_help_json = "uijson/tt_help.json";

    public static String uijson_tv_show_json = "uijson/tv_show.json";

    public static String uijson_unlockland_json = "uijson/unlockland.json";

    public static String uijson_unlockworld01_json = "uijson/unlockworld01.json";

    public static String uijson_vip01_json = "uijson/vip01.json";

    public static String uijson_vip_json = "uijson/vip.json";

    public static String uijson_vipprize01_json = "uijson/vipprize01.json";

    public static String uijson_win_json = "uijson/win.json";

    public static String uijson_worldui01_json = "uijson/worldui01.json";

    /**
     * The last layout in ASCII order. A new field goes in its sorted place; for example,
     * uijson_zz_json would follow this line.
     */
    public static String uijson_worldui02_json = "uijson/worldui02.json";
}
