/*
 * Keeps the relative paths of the otherImage images as public static String fields and defines no
 * methods. Callers read a field and pass its path on. The first fields name atlas files; the rest
 * name single images, each found through the atlas of its own folder. The fields are not final, so
 * they are ordinary shared static state: any code that assigns one changes the path every later
 * reader gets.
 */
package com.fentera.resource;

/**
 * Images drawn outside the UI layouts: game background parts, the tutorial and world map icons and
 * some effect frames. Everything sits in the otherImage folder, which the field names leave out.
 * An atlas is named after the folder of its images plus "Texture.atlas", so
 * "otherImage/GameBg/dg0.png" is found in "otherImage/GameBgTexture.atlas" by
 * ResourceManager.getAtlasRegion. Otherwise a field name is its path with "/" and "." turned into
 * "_".
 */
public class OtherImageDef
{

    // Atlas
    public static String GameBg02Texture_atlas = "otherImage/GameBg02Texture.atlas";

    /**
     * GameBg and GameBg02 are two separate folders, each with its own atlas. So
     * "otherImage/GameBg02/towerset.png" belongs to GameBg02Texture.atlas and not to this one,
     * because the atlas comes from the whole folder name rather than from a common prefix.
     */
    public static String GameBgTexture_atlas = "otherImage/GameBgTexture.atlas";

    /**
     * This folder name starts "PC_Un" while the next two start "PC_un". Each atlas path keeps the
     * exact case of its folder, so a lookup on a case-sensitive file system only matches when the
     * case agrees.
     */
    public static String PC_Un_12Texture_atlas = "otherImage/PC_Un_12Texture.atlas";

    public static String PC_un_10Texture_atlas = "otherImage/PC_un_10Texture.atlas";

    /**
     * For "otherImage/PC_un_11/PC_un_11_0.png", the folder "PC_un_11" plus "Texture.atlas" gives
     * exactly this path.
     */
    public static String PC_un_11Texture_atlas = "otherImage/PC_un_11Texture.atlas";

    /**
     * Holds the four images of the help folder declared further down.
     */
    public static String helpTexture_atlas = "otherImage/helpTexture.atlas";


    // Image
    public static String GameBg02_towerset_png = "otherImage/GameBg02/towerset.png";

    /**
     * The three numbered images run from 01 to 03 and use two-digit numbers, unlike the frame
     * sequences below.
     */
    public static String GameBg_Number01_png = "otherImage/GameBg/Number01.png";

    public static String GameBg_Number02_png = "otherImage/GameBg/Number02.png";

    public static String GameBg_Number03_png = "otherImage/GameBg/Number03.png";

    public static String GameBg_SL_YiL_00_png = "otherImage/GameBg/SL_YiL_00.png";

    /**
     * Five frames numbered 1 to 5 with no gap. The name before the index stays the same, so frame
     * n is "ball_fire_1_" + n + ".png".
     */
    public static String GameBg_ball_fire_1_1_png = "otherImage/GameBg/ball_fire_1_1.png";

    public static String GameBg_ball_fire_1_2_png = "otherImage/GameBg/ball_fire_1_2.png";

    public static String GameBg_ball_fire_1_3_png = "otherImage/GameBg/ball_fire_1_3.png";

    public static String GameBg_ball_fire_1_4_png = "otherImage/GameBg/ball_fire_1_4.png";

    public static String GameBg_ball_fire_1_5_png = "otherImage/GameBg/ball_fire_1_5.png";

    public static String GameBg_button_png = "otherImage/GameBg/button.png";

    public static String GameBg_cd2_png = "otherImage/GameBg/cd2.png";

    public static String GameBg_cd_png = "otherImage/GameBg/cd.png";

    public static String GameBg_combonum_png = "otherImage/GameBg/combonum.png";

    public static String GameBg_dg0_0_png = "otherImage/GameBg/dg0_0.png";

    /**
     * dg0 and dg0_0 are two distinct images with their own fields; the same is true for dg1 to
     * dg3. Dropping the "_0" names a different file.
     */
    public static String GameBg_dg0_png = "otherImage/GameBg/dg0.png";

    public static String GameBg_dg1_0_png = "otherImage/GameBg/dg1_0.png";

    public static String GameBg_dg1_png = "otherImage/GameBg/dg1.png";

    public static String GameBg_dg2_0_png = "otherImage/GameBg/dg2_0.png";

    public static String GameBg_dg2_png = "otherImage/GameBg/dg2.png";

    public static String GameBg_dg3_0_png = "otherImage/GameBg/dg3_0.png";

    public static String GameBg_dg3_png = "otherImage/GameBg/dg3.png";

    public static String GameBg_item_bg_png = "otherImage/GameBg/item_bg.png";

    public static String GameBg_menu_png = "otherImage/GameBg/menu.png";

    public static String GameBg_moneydiamond_01_png = "otherImage/GameBg/moneydiamond_01.png";

    public static String GameBg_moneyicon_0_png = "otherImage/GameBg/moneyicon_0.png";

    public static String GameBg_moneyicon_1_png = "otherImage/GameBg/moneyicon_1.png";

    public static String GameBg_moneyicon_2_png = "otherImage/GameBg/moneyicon_2.png";

    public static String GameBg_moneyicon_3_png = "otherImage/GameBg/moneyicon_3.png";

    public static String GameBg_paoxian_png = "otherImage/GameBg/paoxian.png";

    public static String GameBg_pet2_png = "otherImage/GameBg/pet2.png";

    public static String GameBg_pet_png = "otherImage/GameBg/pet.png";

    public static String GameBg_shadow_png = "otherImage/GameBg/shadow.png";

    public static String GameBg_target_png = "otherImage/GameBg/target.png";

    /**
     * Twelve images in a grid, zhalan1 to zhalan4, each with parts 1 to 3. Every combination of
     * the two indices has a field.
     */
    public static String GameBg_zhalan1_1_png = "otherImage/GameBg/zhalan1_1.png";

    public static String GameBg_zhalan1_2_png = "otherImage/GameBg/zhalan1_2.png";

    public static String GameBg_zhalan1_3_png = "otherImage/GameBg/zhalan1_3.png";

    public static String GameBg_zhalan2_1_png = "otherImage/GameBg/zhalan2_1.png";

    public static String GameBg_zhalan2_2_png = "otherImage/GameBg/zhalan2_2.png";

    public static String GameBg_zhalan2_3_png = "otherImage/GameBg/zhalan2_3.png";

    public static String GameBg_zhalan3_1_png = "otherImage/GameBg/zhalan3_1.png";

    public static String GameBg_zhalan3_2_png = "otherImage/GameBg/zhalan3_2.png";

    public static String GameBg_zhalan3_3_png = "otherImage/GameBg/zhalan3_3.png";

    public static String GameBg_zhalan4_1_png = "otherImage/GameBg/zhalan4_1.png";

    public static String GameBg_zhalan4_2_png = "otherImage/GameBg/zhalan4_2.png";

    public static String GameBg_zhalan4_3_png = "otherImage/GameBg/zhalan4_3.png";

    /**
     * The folder name appears twice in the field name, once for the folder and once for the file.
     * For example, "PC_Un_12/PC_Un_12_0.png" becomes PC_Un_12_PC_Un_12_0_png.
     */
    public static String PC_Un_12_PC_Un_12_0_png = "otherImage/PC_Un_12/PC_Un_12_0.png";

    public static String PC_un_10_PC_un_10_0_png = "otherImage/PC_un_10/PC_un_10_0.png";

    public static String PC_un_11_PC_un_11_0_png = "otherImage/PC_un_11/PC_un_11_0.png";

    public static String help_black_bg01_png = "otherImage/help/black_bg01.png";

    public static String help_cover_button01_png = "otherImage/help/cover_button01.png";

    public static String help_gamebg_02_png = "otherImage/help/gamebg_02.png";

    /**
     * The file name repeats the folder name, which gives help_help_bg01_png.
     */
    public static String help_help_bg01_png = "otherImage/help/help_bg01.png";

    /**
     * The worldmapicon fields follow the same naming rule: "worldmapicon/cmode.png" becomes
     * worldmapicon_cmode_png.
     */
    public static String worldmapicon_cmode_png = "otherImage/worldmapicon/cmode.png";

    public static String worldmapicon_stagestar01_png = "otherImage/worldmapicon/stagestar01.png";

    public static String worldmapicon_stagestar02_png = "otherImage/worldmapicon/stagestar02.png";

    /**
     * The stagestar images run from 01 to 03 with two-digit numbers and no gap.
     */
    public static String worldmapicon_stagestar03_png = "otherImage/worldmapicon/stagestar03.png";
}
