/*
 * Gathers every spine asset path and animation name as static strings, so the rest of the game can
 * name a field instead of writing a literal. The fields fall into three groups: skeleton JSON
 * paths, atlas paths, and animation or event names. Nothing here loads a file or checks that a
 * path exists. The fields are not final, so an assignment anywhere changes the value every later
 * reader sees. Within each group the fields are ordered by the character codes of their names,
 * with upper case before lower case.
 */
package com.fentera.resource;

/**
 * Spine skeletons and the names used with them. A skeleton is a JSON file in the spine folder and
 * its atlas sits beside it, named after the first folder of its slot attachments plus
 * "Texture.atlas" (see SpineData.getAtlasName). Their field names are the paths with "/" and "."
 * turned into "_". Every other field is the skeleton name, an underscore and the name of one of
 * its animations or events: it holds only that name, the string SpineUtil.setAction and the
 * event listeners compare against.
 */
public class SpineDef
{

    // Skeleton
    public static String spine_BT_BaiLongB_json = "spine/BT_BaiLongB.json";

    /**
     * The field name is the path with "/" and "." made into underscores, so
     * "spine/BT_BaiLong.json" gives spine_BT_BaiLong_json. It comes after spine_BT_BaiLongB_json
     * because "B" has a lower character code than "_".
     */
    public static String spine_BT_BaiLong_json = "spine/BT_BaiLong.json";

    /**
     * The digits in BigLong01 stay in the field name as written. "0" sorts before "_", so this
     * field comes before the plain BT_BigLong one, and a new field keeps the order only if it is
     * placed the same way.
     */
    public static String spine_BT_BigLong01_json = "spine/BT_BigLong01.json";

    public static String spine_BT_BigLong_json = "spine/BT_BigLong.json";

    /**
     * These effect skeletons keep their digits and "EF" from the file name, so BT_BoneA_1_2EF and
     * BT_BoneA_1_EF differ only in the "2". Each BT_Bone effect path has an atlas field with the
     * same stem plus "Texture" in the atlas group.
     */
    public static String spine_BT_BoneA_1_2EF_json = "spine/BT_BoneA_1_2EF.json";

    public static String spine_BT_BoneA_1_EF_json = "spine/BT_BoneA_1_EF.json";

    public static String spine_BT_BoneA_2_EF_json = "spine/BT_BoneA_2_EF.json";

    public static String spine_BT_BoneA_3_EF_json = "spine/BT_BoneA_3_EF.json";

    public static String spine_BT_BoneB_1_2EF_json = "spine/BT_BoneB_1_2EF.json";

    public static String spine_BT_BoneC_1_EF_json = "spine/BT_BoneC_1_EF.json";

    /**
     * BT_Cannon and BT_Fish_01 also have atlas fields with the same stem, BT_CannonTexture and
     * BT_Fish_01Texture. By contrast, NPC_MouseA, B and C face a single atlas field,
     * NPC_MouseTexture, which has no letter.
     */
    public static String spine_BT_Cannon_json = "spine/BT_Cannon.json";

    public static String spine_BT_EyuA_json = "spine/BT_EyuA.json";

    public static String spine_BT_Fish_01_json = "spine/BT_Fish_01.json";

    public static String spine_BT_HuaYuanB_json = "spine/BT_HuaYuanB.json";

    public static String spine_BT_JinGang_json = "spine/BT_JinGang.json";

    public static String spine_BT_JuShou_json = "spine/BT_JuShou.json";

    public static String spine_BT_MimiB_json = "spine/BT_MimiB.json";

    /**
     * The lower-case "atk" is copied from the file name letter for letter. Changing its case would
     * make the string stop matching the file's name.
     */
    public static String spine_BT_MimiC_atkEF_json = "spine/BT_MimiC_atkEF.json";

    public static String spine_BT_NPC_RenShen_json = "spine/BT_NPC_RenShen.json";

    /**
     * Boneteeth1 and Boneteeth2 have no BT_ or NPC_ prefix. The leading "spine_" of every field
     * comes from the folder, not from a kind of skeleton.
     */
    public static String spine_Boneteeth1_json = "spine/Boneteeth1.json";

    public static String spine_Boneteeth2_json = "spine/Boneteeth2.json";

    /**
     * IL_Start01 through IL_Start11 each have their animation names in the third group under the
     * same stem, for example IL_Start01_st1 and IL_Start01_st2 for this skeleton.
     */
    public static String spine_IL_Start01_json = "spine/IL_Start01.json";

    public static String spine_IL_Start02_json = "spine/IL_Start02.json";

    public static String spine_IL_Start03_json = "spine/IL_Start03.json";

    public static String spine_IL_Start04_json = "spine/IL_Start04.json";

    public static String spine_IL_Start05_json = "spine/IL_Start05.json";

    /**
     * IL_Start06's animations are named "animation" to "animation4" rather than "st1" and up, so
     * the stN fields of the other IL_Start skeletons do not apply to it.
     */
    public static String spine_IL_Start06_json = "spine/IL_Start06.json";

    public static String spine_IL_Start07_json = "spine/IL_Start07.json";

    public static String spine_IL_Start09_json = "spine/IL_Start09.json";

    public static String spine_IL_Start10_json = "spine/IL_Start10.json";

    public static String spine_IL_Start11_json = "spine/IL_Start11.json";

    public static String spine_ITEM_Sp_04_json = "spine/ITEM_Sp_04.json";

    /**
     * LVUP's one named animation, LVUP_std, holds "std", the same value as SL_Rotation_std,
     * UI_TV_std and new_std.
     */
    public static String spine_LVUP_json = "spine/LVUP.json";

    /**
     * The A, B and C variants are separate files with separate fields, while the atlas group has
     * only one field for them, NPC_BaiLongTexture, without a letter.
     */
    public static String spine_NPC_BaiLongA_json = "spine/NPC_BaiLongA.json";

    public static String spine_NPC_BaiLongB_json = "spine/NPC_BaiLongB.json";

    public static String spine_NPC_BaiLongC_json = "spine/NPC_BaiLongC.json";

    public static String spine_NPC_BigLongA_json = "spine/NPC_BigLongA.json";

    public static String spine_NPC_BigLongB_json = "spine/NPC_BigLongB.json";

    public static String spine_NPC_BigXieA_json = "spine/NPC_BigXieA.json";

    public static String spine_NPC_BigXieB_json = "spine/NPC_BigXieB.json";

    public static String spine_NPC_Bomber_json = "spine/NPC_Bomber.json";

    public static String spine_NPC_Bulldozer_json = "spine/NPC_Bulldozer.json";

    public static String spine_NPC_ChilongA_json = "spine/NPC_ChilongA.json";

    public static String spine_NPC_ChilongB_json = "spine/NPC_ChilongB.json";

    /**
     * Chilong is spelled here with a lower-case l, while the atlas field is NPC_ChiLongTexture.
     * The two strings are not derived from each other, and each must match its own file.
     */
    public static String spine_NPC_ChilongC_W_json = "spine/NPC_ChilongC_W.json";

    public static String spine_NPC_ChilongD_json = "spine/NPC_ChilongD.json";

    /**
     * The atlas group spells this stem NPC_CorsaiTexture, without the r. Atlas names follow the
     * attachment folder, not this file name, so keep both spellings exactly as written.
     */
    public static String spine_NPC_Corsair_json = "spine/NPC_Corsair.json";

    public static String spine_NPC_DDlongA_json = "spine/NPC_DDlongA.json";

    /**
     * The _W variants (ChilongC_W, DDlongB_W, EyuA_W, EyuB_W, MimiC_W, PangXieB_W, XLongC_W,
     * Wall_W) carry the suffix in both the path and the field name.
     */
    public static String spine_NPC_DDlongB_W_json = "spine/NPC_DDlongB_W.json";

    public static String spine_NPC_DaiNiaoA_json = "spine/NPC_DaiNiaoA.json";

    public static String spine_NPC_DaiNiaoB_json = "spine/NPC_DaiNiaoB.json";

    public static String spine_NPC_DaiNiaoC_json = "spine/NPC_DaiNiaoC.json";

    public static String spine_NPC_DuYeA_json = "spine/NPC_DuYeA.json";

    public static String spine_NPC_DuYeB_json = "spine/NPC_DuYeB.json";

    public static String spine_NPC_EyuA_W_json = "spine/NPC_EyuA_W.json";

    public static String spine_NPC_EyuB_W_json = "spine/NPC_EyuB_W.json";

    public static String spine_NPC_HuaYuan_json = "spine/NPC_HuaYuan.json";

    public static String spine_NPC_HuaduoA_json = "spine/NPC_HuaduoA.json";

    public static String spine_NPC_HuaduoB_json = "spine/NPC_HuaduoB.json";

    public static String spine_NPC_JinGang_json = "spine/NPC_JinGang.json";

    public static String spine_NPC_JuShou_json = "spine/NPC_JuShou.json";

    public static String spine_NPC_Lucky_json = "spine/NPC_Lucky.json";

    public static String spine_NPC_MimiA_json = "spine/NPC_MimiA.json";

    public static String spine_NPC_MimiB_json = "spine/NPC_MimiB.json";

    public static String spine_NPC_MimiC_W_json = "spine/NPC_MimiC_W.json";

    public static String spine_NPC_MimiD_json = "spine/NPC_MimiD.json";

    public static String spine_NPC_MouseA_json = "spine/NPC_MouseA.json";

    public static String spine_NPC_MouseB_json = "spine/NPC_MouseB.json";

    public static String spine_NPC_MouseC_json = "spine/NPC_MouseC.json";

    public static String spine_NPC_PangXieA_json = "spine/NPC_PangXieA.json";

    public static String spine_NPC_PangXieB_W_json = "spine/NPC_PangXieB_W.json";

    /**
     * PangXieC2 comes before PangXieC because fields sort by name and "2" comes before "_". Sorted
     * by path the order would be reversed, since "." comes before "2".
     */
    public static String spine_NPC_PangXieC2_json = "spine/NPC_PangXieC2.json";

    public static String spine_NPC_PangXieC_json = "spine/NPC_PangXieC.json";

    public static String spine_NPC_RenShenA_json = "spine/NPC_RenShenA.json";

    public static String spine_NPC_RenShenB_json = "spine/NPC_RenShenB.json";

    public static String spine_NPC_RenShenC_json = "spine/NPC_RenShenC.json";

    public static String spine_NPC_RenShenD_json = "spine/NPC_RenShenD.json";

    public static String spine_NPC_TimeBombA_json = "spine/NPC_TimeBombA.json";

    public static String spine_NPC_Towers_json = "spine/NPC_Towers.json";

    public static String spine_NPC_TuTA_json = "spine/NPC_TuTA.json";

    public static String spine_NPC_TuTB_json = "spine/NPC_TuTB.json";

    public static String spine_NPC_TuTC_json = "spine/NPC_TuTC.json";

    public static String spine_NPC_TuTD_json = "spine/NPC_TuTD.json";

    public static String spine_NPC_TuTE_json = "spine/NPC_TuTE.json";

    /**
     * NPC_Wall_F and NPC_Wall_W are two skeletons, and the atlas group has the one field
     * NPC_Wall_WTexture.
     */
    public static String spine_NPC_Wall_F_json = "spine/NPC_Wall_F.json";

    public static String spine_NPC_Wall_W_json = "spine/NPC_Wall_W.json";

    /**
     * The XLong skeletons spell "XLong" with a capital L, while the atlas field is
     * NPC_XlongATexture, with a lower-case l and the letter A.
     */
    public static String spine_NPC_XLongA_json = "spine/NPC_XLongA.json";

    public static String spine_NPC_XLongB_json = "spine/NPC_XLongB.json";

    public static String spine_NPC_XLongC_W_json = "spine/NPC_XLongC_W.json";

    public static String spine_NPC_XLongD_json = "spine/NPC_XLongD.json";

    /**
     * The vegetable families are lettered skeletons: A to D for most, A to C for Mengl, A to F for
     * Tomato. Each family has one atlas field without the letter, such as PC_BroccoliTexture.
     */
    public static String spine_PC_BroccoliA_json = "spine/PC_BroccoliA.json";

    public static String spine_PC_BroccoliB_json = "spine/PC_BroccoliB.json";

    public static String spine_PC_BroccoliC_json = "spine/PC_BroccoliC.json";

    public static String spine_PC_BroccoliD_json = "spine/PC_BroccoliD.json";

    public static String spine_PC_ChiliA_json = "spine/PC_ChiliA.json";

    public static String spine_PC_ChiliB_json = "spine/PC_ChiliB.json";

    public static String spine_PC_ChiliC_json = "spine/PC_ChiliC.json";

    public static String spine_PC_ChiliD_json = "spine/PC_ChiliD.json";

    public static String spine_PC_EggplantA_json = "spine/PC_EggplantA.json";

    public static String spine_PC_EggplantB_json = "spine/PC_EggplantB.json";

    public static String spine_PC_EggplantC_json = "spine/PC_EggplantC.json";

    public static String spine_PC_EggplantD_json = "spine/PC_EggplantD.json";

    public static String spine_PC_EnokiA_json = "spine/PC_EnokiA.json";

    public static String spine_PC_EnokiB_json = "spine/PC_EnokiB.json";

    public static String spine_PC_EnokiC_json = "spine/PC_EnokiC.json";

    public static String spine_PC_EnokiD_json = "spine/PC_EnokiD.json";

    /**
     * PC_Gourd sorts before PC_Gourddraw because "_" comes before "d". Their animations are
     * PC_Gourd_speak, and PC_Gourddraw_magic and PC_Gourddraw_shaking.
     */
    public static String spine_PC_Gourd_json = "spine/PC_Gourd.json";

    public static String spine_PC_Gourddraw_json = "spine/PC_Gourddraw.json";

    public static String spine_PC_GreensA_json = "spine/PC_GreensA.json";

    /**
     * Each Greens letter has its own _skillEF skeleton, sorted right after it. The atlas group has
     * just the one PC_GreensTexture field for the Greens names.
     */
    public static String spine_PC_GreensA_skillEF_json = "spine/PC_GreensA_skillEF.json";

    public static String spine_PC_GreensB_json = "spine/PC_GreensB.json";

    public static String spine_PC_GreensB_skillEF_json = "spine/PC_GreensB_skillEF.json";

    public static String spine_PC_GreensC_json = "spine/PC_GreensC.json";

    public static String spine_PC_GreensC_skillEF_json = "spine/PC_GreensC_skillEF.json";

    public static String spine_PC_GreensD_json = "spine/PC_GreensD.json";

    public static String spine_PC_GreensD_skillEF_json = "spine/PC_GreensD_skillEF.json";

    public static String spine_PC_MelonA_json = "spine/PC_MelonA.json";

    public static String spine_PC_MelonB_json = "spine/PC_MelonB.json";

    public static String spine_PC_MelonC_json = "spine/PC_MelonC.json";

    public static String spine_PC_MelonD_json = "spine/PC_MelonD.json";

    public static String spine_PC_MenglA_json = "spine/PC_MenglA.json";

    public static String spine_PC_MenglB_json = "spine/PC_MenglB.json";

    public static String spine_PC_MenglC_json = "spine/PC_MenglC.json";

    public static String spine_PC_MushroomA_json = "spine/PC_MushroomA.json";

    public static String spine_PC_MushroomB_json = "spine/PC_MushroomB.json";

    public static String spine_PC_MushroomC_json = "spine/PC_MushroomC.json";

    public static String spine_PC_MushroomD_json = "spine/PC_MushroomD.json";

    public static String spine_PC_OnionA_json = "spine/PC_OnionA.json";

    public static String spine_PC_OnionB_json = "spine/PC_OnionB.json";

    public static String spine_PC_OnionC_json = "spine/PC_OnionC.json";

    public static String spine_PC_OnionD_json = "spine/PC_OnionD.json";

    public static String spine_PC_PeaA_json = "spine/PC_PeaA.json";

    public static String spine_PC_PeaB_json = "spine/PC_PeaB.json";

    public static String spine_PC_PeaC_json = "spine/PC_PeaC.json";

    public static String spine_PC_PeaD_json = "spine/PC_PeaD.json";

    public static String spine_PC_PotatoA_json = "spine/PC_PotatoA.json";

    public static String spine_PC_PotatoB_json = "spine/PC_PotatoB.json";

    public static String spine_PC_PotatoC_json = "spine/PC_PotatoC.json";

    public static String spine_PC_PotatoD_json = "spine/PC_PotatoD.json";

    public static String spine_PC_RadishA_json = "spine/PC_RadishA.json";

    public static String spine_PC_RadishB_json = "spine/PC_RadishB.json";

    public static String spine_PC_RadishC_json = "spine/PC_RadishC.json";

    public static String spine_PC_RadishD_json = "spine/PC_RadishD.json";

    public static String spine_PC_TomatoA_json = "spine/PC_TomatoA.json";

    public static String spine_PC_TomatoB_json = "spine/PC_TomatoB.json";

    public static String spine_PC_TomatoC_json = "spine/PC_TomatoC.json";

    public static String spine_PC_TomatoD_json = "spine/PC_TomatoD.json";

    /**
     * TomatoD and TomatoE have named animations in the third group: celebrate and celebrate2 for
     * D, clean and std1 for E.
     */
    public static String spine_PC_TomatoE_json = "spine/PC_TomatoE.json";

    public static String spine_PC_TomatoF_json = "spine/PC_TomatoF.json";

    /**
     * SL_Rotation's animation is named "std", held by SL_Rotation_std.
     */
    public static String spine_SL_Rotation_json = "spine/SL_Rotation.json";

    public static String spine_SL_Samsung_json = "spine/SL_Samsung.json";

    public static String spine_SL_Yil_json = "spine/SL_Yil.json";

    public static String spine_UI_TV_json = "spine/UI_TV.json";

    /**
     * World_Map1 through World_Map5 each have one animation field. Their values are map01 through
     * map04, and World_Map4 and World_Map5 both hold "map04".
     */
    public static String spine_World_Map1_json = "spine/World_Map1.json";

    public static String spine_World_Map2_json = "spine/World_Map2.json";

    public static String spine_World_Map3_json = "spine/World_Map3.json";

    public static String spine_World_Map4_json = "spine/World_Map4.json";

    public static String spine_World_Map5_json = "spine/World_Map5.json";

    /**
     * cover and the skeletons after it have lower-case names, so they sort after every upper-case
     * field.
     */
    public static String spine_cover_json = "spine/cover.json";

    public static String spine_heart_json = "spine/heart.json";

    /**
     * htp2 comes before htp for the same reason as PangXieC2. Their names are htp2_atk1, htp2_atk2
     * and htp2_atk5, and htp_htp_01 to htp_htp_13.
     */
    public static String spine_htp2_json = "spine/htp2.json";

    public static String spine_htp_json = "spine/htp.json";

    public static String spine_new_json = "spine/new.json";

    public static String spine_win_json = "spine/win.json";


    // Atlas
    public static String spine_BT_BiglongTexture_atlas = "spine/BT_BiglongTexture.atlas";

    /**
     * Atlas fields end in "Texture_atlas" because each file is its stem plus "Texture.atlas"; for
     * example, "spine/BT_BoneA_1_2EFTexture.atlas" gives spine_BT_BoneA_1_2EFTexture_atlas.
     * BT_BiglongTexture above it has a lower-case l, unlike the BT_BigLong skeleton fields.
     */
    public static String spine_BT_BoneA_1_2EFTexture_atlas = "spine/BT_BoneA_1_2EFTexture.atlas";

    public static String spine_BT_BoneA_1_EFTexture_atlas = "spine/BT_BoneA_1_EFTexture.atlas";

    public static String spine_BT_BoneA_2_EFTexture_atlas = "spine/BT_BoneA_2_EFTexture.atlas";

    public static String spine_BT_BoneA_3_EFTexture_atlas = "spine/BT_BoneA_3_EFTexture.atlas";

    public static String spine_BT_BoneB_1_2EFTexture_atlas = "spine/BT_BoneB_1_2EFTexture.atlas";

    public static String spine_BT_BoneC_1_EFTexture_atlas = "spine/BT_BoneC_1_EFTexture.atlas";

    public static String spine_BT_CannonTexture_atlas = "spine/BT_CannonTexture.atlas";

    public static String spine_BT_Fish_01Texture_atlas = "spine/BT_Fish_01Texture.atlas";

    /**
     * ITEM_Sp_04Texture keeps the item skeleton's full stem, digits included.
     */
    public static String spine_ITEM_Sp_04Texture_atlas = "spine/ITEM_Sp_04Texture.atlas";

    public static String spine_NPC_BaiLongTexture_atlas = "spine/NPC_BaiLongTexture.atlas";

    public static String spine_NPC_BigXieTexture_atlas = "spine/NPC_BigXieTexture.atlas";

    public static String spine_NPC_BomberTexture_atlas = "spine/NPC_BomberTexture.atlas";

    public static String spine_NPC_BulldozerTexture_atlas = "spine/NPC_BulldozerTexture.atlas";

    public static String spine_NPC_ChiLongTexture_atlas = "spine/NPC_ChiLongTexture.atlas";

    public static String spine_NPC_CorsaiTexture_atlas = "spine/NPC_CorsaiTexture.atlas";

    public static String spine_NPC_DDlongTexture_atlas = "spine/NPC_DDlongTexture.atlas";

    public static String spine_NPC_DaiNiaoTexture_atlas = "spine/NPC_DaiNiaoTexture.atlas";

    public static String spine_NPC_DuYeTexture_atlas = "spine/NPC_DuYeTexture.atlas";

    public static String spine_NPC_EyuTexture_atlas = "spine/NPC_EyuTexture.atlas";

    public static String spine_NPC_HuaYuanTexture_atlas = "spine/NPC_HuaYuanTexture.atlas";

    public static String spine_NPC_JinGangTexture_atlas = "spine/NPC_JinGangTexture.atlas";

    public static String spine_NPC_JuShouTexture_atlas = "spine/NPC_JuShouTexture.atlas";

    public static String spine_NPC_LuckyTexture_atlas = "spine/NPC_LuckyTexture.atlas";

    public static String spine_NPC_MimiTexture_atlas = "spine/NPC_MimiTexture.atlas";

    public static String spine_NPC_MouseTexture_atlas = "spine/NPC_MouseTexture.atlas";

    public static String spine_NPC_PangXieTexture_atlas = "spine/NPC_PangXieTexture.atlas";

    public static String spine_NPC_RenShenTexture_atlas = "spine/NPC_RenShenTexture.atlas";

    public static String spine_NPC_TimeBombTexture_atlas = "spine/NPC_TimeBombTexture.atlas";

    public static String spine_NPC_TuTTexture_atlas = "spine/NPC_TuTTexture.atlas";

    public static String spine_NPC_Wall_WTexture_atlas = "spine/NPC_Wall_WTexture.atlas";

    public static String spine_NPC_XlongATexture_atlas = "spine/NPC_XlongATexture.atlas";

    public static String spine_PC_BroccoliTexture_atlas = "spine/PC_BroccoliTexture.atlas";

    public static String spine_PC_ChiliTexture_atlas = "spine/PC_ChiliTexture.atlas";

    public static String spine_PC_EggplantTexture_atlas = "spine/PC_EggplantTexture.atlas";

    public static String spine_PC_EnokiTexture_atlas = "spine/PC_EnokiTexture.atlas";

    public static String spine_PC_GreensTexture_atlas = "spine/PC_GreensTexture.atlas";

    public static String spine_PC_MelonTexture_atlas = "spine/PC_MelonTexture.atlas";

    public static String spine_PC_MenglTexture_atlas = "spine/PC_MenglTexture.atlas";

    public static String spine_PC_MushroomTexture_atlas = "spine/PC_MushroomTexture.atlas";

    public static String spine_PC_OnionTexture_atlas = "spine/PC_OnionTexture.atlas";

    public static String spine_PC_PeaTexture_atlas = "spine/PC_PeaTexture.atlas";

    public static String spine_PC_PotatoTexture_atlas = "spine/PC_PotatoTexture.atlas";

    public static String spine_PC_RadishTexture_atlas = "spine/PC_RadishTexture.atlas";

    public static String spine_PC_TomatoTexture_atlas = "spine/PC_TomatoTexture.atlas";

    public static String spine_SL_YilTexture_atlas = "spine/SL_YilTexture.atlas";


    // Animation and event
    public static String IL_Start01_st1 = "st1";

    /**
     * The values carry no skeleton name: this field and IL_Start02_st2 both hold "st2". Comparing
     * a name against one of these fields therefore does not tell which skeleton it belongs to.
     */
    public static String IL_Start01_st2 = "st2";

    /**
     * Equal values are interchangeable at run time: IL_Start02_st1 and IL_Start01_st1 are the same
     * string "st1". The field only records which skeleton the name was taken from.
     */
    public static String IL_Start02_st1 = "st1";

    public static String IL_Start02_st2 = "st2";

    public static String IL_Start02_st3 = "st3";

    public static String IL_Start03_st1 = "st1";

    public static String IL_Start04_st1 = "st1";

    public static String IL_Start04_st2 = "st2";

    public static String IL_Start04_st3 = "st3";

    /**
     * IL_Start04 and IL_Start09 each list six names, st1 to st6, the most of any IL_Start
     * skeleton.
     */
    public static String IL_Start04_st4 = "st4";

    public static String IL_Start04_st5 = "st5";

    public static String IL_Start04_st6 = "st6";

    public static String IL_Start05_st1 = "st1";

    public static String IL_Start05_st2 = "st2";

    /**
     * The first of these names has no digit, so it is "animation" and not "animation1".
     */
    public static String IL_Start06_animation = "animation";

    public static String IL_Start06_animation2 = "animation2";

    public static String IL_Start06_animation3 = "animation3";

    public static String IL_Start06_animation4 = "animation4";

    public static String IL_Start07_st1 = "st1";

    public static String IL_Start07_st2 = "st2";

    public static String IL_Start09_st1 = "st1";

    public static String IL_Start09_st2 = "st2";

    public static String IL_Start09_st3 = "st3";

    public static String IL_Start09_st4 = "st4";

    public static String IL_Start09_st5 = "st5";

    public static String IL_Start09_st6 = "st6";

    public static String IL_Start10_st1 = "st1";

    public static String IL_Start10_st2 = "st2";

    public static String IL_Start11_st1 = "st1";

    public static String IL_Start11_st2 = "st2";

    public static String IL_Start11_st3 = "st3";

    public static String IL_Start11_st4 = "st4";

    /**
     * Four fields hold "std": LVUP_std, SL_Rotation_std, UI_TV_std and new_std. "std" and "std1"
     * (PC_BroccoliA_std1, PC_TomatoE_std1) are different strings and are never equal.
     */
    public static String LVUP_std = "std";

    public static String NPC_MimiA_skill2 = "skill2";

    public static String PC_BroccoliA_std1 = "std1";

    public static String PC_Gourd_speak = "speak";

    public static String PC_Gourddraw_magic = "magic";

    public static String PC_Gourddraw_shaking = "shaking";

    public static String PC_TomatoD_celebrate = "celebrate";

    public static String PC_TomatoD_celebrate2 = "celebrate2";

    public static String PC_TomatoE_clean = "clean";

    public static String PC_TomatoE_std1 = "std1";

    public static String SL_Rotation_std = "std";

    /**
     * These four names are the two-digit strings "00" to "03". They are text, so "0" or "1" would
     * not equal them.
     */
    public static String SL_Samsung_00 = "00";

    public static String SL_Samsung_01 = "01";

    public static String SL_Samsung_02 = "02";

    public static String SL_Samsung_03 = "03";

    public static String UI_TV_std = "std";

    public static String World_Map1_map01 = "map01";

    public static String World_Map2_map02 = "map02";

    public static String World_Map3_map03 = "map03";

    public static String World_Map4_map04 = "map04";

    /**
     * This field holds "map04". The part after the skeleton stem is the animation's own name, and
     * here it does not follow the skeleton's number.
     */
    public static String World_Map5_map04 = "map04";

    public static String cover_event1 = "event1";

    public static String cover_event2 = "event2";

    public static String heart_animation = "animation";

    public static String htp2_atk1 = "atk1";

    public static String htp2_atk2 = "atk2";

    public static String htp2_atk5 = "atk5";

    /**
     * The skeleton is "htp" and the animation is "htp_01", hence the doubled stem in htp_htp_01.
     * Splitting a field name at its first underscore does not recover the parts when a stem has
     * underscores, as in IL_Start01_st1.
     */
    public static String htp_htp_01 = "htp_01";

    public static String htp_htp_02 = "htp_02";

    public static String htp_htp_03 = "htp_03";

    public static String htp_htp_04 = "htp_04";

    public static String htp_htp_05 = "htp_05";

    public static String htp_htp_06 = "htp_06";

    public static String htp_htp_07 = "htp_07";

    public static String htp_htp_08 = "htp_08";

    public static String htp_htp_09 = "htp_09";

    public static String htp_htp_10 = "htp_10";

    public static String htp_htp_11 = "htp_11";

    public static String htp_htp_12 = "htp_12";

    public static String htp_htp_13 = "htp_13";

    /**
     * The skeleton is named "new", which is a Java keyword on its own. As part of spine_new_json
     * or new_std it is a legal identifier.
     */
    public static String new_std = "std";

    /**
     * heart_animation, IL_Start06_animation and win_animation all hold "animation".
     */
    public static String win_animation = "animation";
}
