/*
 * Runs one reusable visual-effect slot in the game scene: integer kind codes, a table from kind to
 * particle file, loading and bulk unloading of those assets, and per-kind setup, update and
 * drawing. loadAssetManager queues a kind's particle file or atlas through ResourceManager.
 * initEffect then configures the slot from a kind and either takes a particle from ParticleUtil's
 * pool or marks it as a sprite or number effect. updataEffect advances it each tick, and
 * paintEffect draws it when the requested layer matches tuchen. Many kinds read and write static
 * state in GameBegin, Gamejidi and GameData: they follow sprites by index, damage enemies or the
 * base, spawn further effects and sprites, and grant coins, gems and items. An effect signals that
 * it has finished by setting kind to -1.
 */
package com.fentera.game;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Rectangle;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.OtherImageDef;
import com.fentera.resource.ParticleDef;
import com.fentera.ui.GameData;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;

/**
 * Each instance is one effect slot. The owning GameBegin is kept so that updates can spawn further
 * effects and sprites and apply area damage through it.
 */
public class Effect {
	/**
	 * Kind codes are not declared in numeric order. They index isload, so each one must stay below
	 * that array's length of 100.
	 */
	public static final int EFFECT_BT_MimiB_atkEF = 3;
	public static final int EFFECT_jiangli = 69;
	public static final int EFFECT_NPC_MimiA_skillEF = 2;
	public static final int EFFECT_NPC_PangXieB_SkillEF = 71;
	public static final int EFFECT_NPC_DDlongB_skillEF = 72;
	public static final int EFFECT_NPC_EyuA_skill3E = 73;
	public static final int EFFECT_NPC_BigLongA_skillEF = 74;
	public static final int EFFECT_NPC_BigLongB_skill3EF = 75;
	public static final int EFFECT_SL_GLhuoyan_00 = 76;
	/**
	 * Kind codes run from 0 to 76, so this is one past the highest code in use.
	 */
	public static final int EFFECT_Max = 77;// 最大值 标识符

	public static final int EFFECT_NPC_EyuA_skill2EF = 70;
	public static final int EFFECT_SL_Button_00 = 68;
	public static final int EFFECT_SHOW_Fever = 67;
	public static final int EFFECT_PC_TomatoF_skillEF = 62;
	public static final int EFFECT_SL_XiangZ_03 = 66;
	public static final int EFFECT_SL_XiangZ_02 = 65;
	public static final int EFFECT_SL_XiangZ_01 = 64;
	public static final int EFFECT_SL_XiangZ_00 = 63;
	public static final int EFFECT_SL_JY_00_03 = 61;
	public static final int EFFECT_SL_JY_00_01 = 60;
	public static final int EFFECT_SL_JY_00 = 59;
	public static final int EFFECT_ITEM_Sp_03 = 58;
	public static final int EFFECT_ITEM_Sp_04_HowLEF = 57;
	public static final int EFFECT_ITEM_Sp_01EF = 56;
	public static final int EFFECT_SL_FireArticle_00 = 55;
	public static final int EFFECT_SL_Fever_03 = 54;
	public static final int EFFECT_SL_Fever_02 = 53;
	public static final int EFFECT_SL_Fever_00 = 51;
	public static final int EFFECT_SL_Fever_01 = 52;
	public static final int EFFECT_SL_Reward_00 = 50;
	public static final int EFFECT_TYPE_FEINIAO = 49;
	public static final int EFFECT_TYPE_DIAOLOU4 = 48;
	public static final int EFFECT_SL_Ready_01 = 47;
	public static final int EFFECT_SL_Ready_00 = 46;

	public static final int EFFECT_TYPE_DIAOLOU3 = 45;
	public static final int EFFECT_TYPE_DIAOLOU2 = 44;

	public static final int EFFECT_TYPE_DIAOLOU = 43;
	public static final int EFFECT_NPC_BaiLong_skill_greenEf = 42;
	public static final int EFFECT_NPC_BaiLongA_skill2EF = 41;
	public static final int EFFECT_NPC_BaiLongA_skillEF = 40;
	public static final int EFFECT_NPC_HuaYuan_skill3EF = 39;
	public static final int EFFECT_NPC_HuaYuan_skill2EF = 38;
	public static final int EFFECT_NPC_JinGang_skill3EF = 37;
	public static final int EFFECT_NPC_JinGang_skill2EF = 36;
	public static final int EFFECT_NPC_JuShou_skill3EF = 35;
	public static final int EFFECT_NPC_JuShou_skill2EF = 34;
	public static final int EFFECT_NPC_JuShou_skill1EF = 33;
	public static final int EFFECT_NPC_DDlongA_skillEF = 32;
	public static final int EFFECT_NPC_ChiLongD_SkillEF = 31;
	public static final int EFFECT_NPC_MimiD_skill_2 = 30;
	public static final int EFFECT_NPC_MimiD_skill_1 = 29;
	public static final int EFFECT_SL_Charge_00 = 28;
	public static final int EFFECT_PC_PeaD_skillEF = 27;
	public static final int EFFECT_PC_PeaC_skillEF = 26;
	public static final int EFFECT_PC_PeaA_skillEF = 25;
	public static final int EFFECT_PC_un_02_2 = 24;
	public static final int EFFECT_PC_un_02_1 = 23;
	public static final int EFFECT_PC_un_08 = 22;
	public static final int EFFECT_PC_un_07 = 21;
	public static final int EFFECT_PC_un_06 = 20;
	public static final int EFFECT_PC_un_05 = 19;
	public static final int EFFECT_PC_un_09 = 18;
	public static final int EFFECT_PC_un_04 = 17;
	public static final int EFFECT_PC_un_03 = 16;
	public static final int EFFECT_PC_un_01 = 15;
	public static final int EFFECT_PC_un_12 = 7;
	public static final int EFFECT_PC_un_11 = 6;
	public static final int EFFECT_PC_un_10 = 5;
	public static final int EFFECT_SL_Smoke_01 = 14;
	public static final int EFFECT_PC_PotatoD_skillEF = 13;
	public static final int EFFECT_PC_PotatoC_skillEF = 12;
	public static final int EFFECT_PC_PotatoA_skillEF = 11;
	public static final int EFFECT_PC_MushroomD_skillEF = 10;
	public static final int EFFECT_SL_Offset_00 = 8;
	public static final int EFFECT_PC_MushroomA_skillEF = 9;
	public static final int EFFECT_SL_Appear_00 = 4;

	/**
	 * Kinds 0 and 1 draw a floating number from a digit strip instead of a particle, using
	 * different strip images.
	 */
	public static final int EFFECT_TYPE_NUM = 0;
	public static final int EFFECT_TYPE_NUM2 = 1;
	/**
	 * Used by updataEffect to call addGameEffect, addGameSprite, PlayerBoom and
	 * GameSpriteCollision.
	 */
	GameBegin gameBegin;

	public Effect(GameBegin gameBegin) {
		this.gameBegin = gameBegin;
	}

	/**
	 * Maps a kind code to its ParticleDef file path. loadAssetManager, release and initEffect
	 * share this one mapping. Kinds with no case here are sprite or number effects, and they keep
	 * the initial empty string.
	 */
	public static String getParticle(int kind) {
		String numstring = "";
		switch (kind) {
		case EFFECT_NPC_MimiA_skillEF:
			numstring = ParticleDef.particle_NPC_MimiA_skillEF_p;
			break;
		case EFFECT_BT_MimiB_atkEF:
			numstring = ParticleDef.particle_NPC_MimiB_atkEF_p;
			break;
		case EFFECT_SL_Appear_00:
			numstring = ParticleDef.particle_SL_Appear_00_p;
			break;
		case EFFECT_SL_Offset_00:
			numstring = ParticleDef.particle_SL_Offset_00_p;
			break;
		case EFFECT_PC_MushroomA_skillEF:
			numstring = ParticleDef.particle_PC_MushroomA_skillEF_p;
			break;
		case EFFECT_PC_MushroomD_skillEF:
			numstring = ParticleDef.particle_PC_MushroomD_skillEF_p;
			break;
		case EFFECT_PC_PotatoA_skillEF:
			numstring = ParticleDef.particle_PC_PotatoA_skillEF_p;
			break;
		case EFFECT_PC_PotatoC_skillEF:
			numstring = ParticleDef.particle_PC_PotatoC_skillEF_p;
			break;
		case EFFECT_PC_PotatoD_skillEF:
			numstring = ParticleDef.particle_PC_PotatoD_skillEF_p;
			break;
		case EFFECT_SL_Smoke_01:
			numstring = ParticleDef.particle_SL_Smoke_01_p;
			break;

		case EFFECT_PC_un_01:
			numstring = ParticleDef.particle_PC_un_01_p;
			break;
		case EFFECT_PC_un_02_1:
			numstring = ParticleDef.particle_PC_un_02_p;
			break;
		// The second ice kind plays the XiangZ ice-end particle, not an un_02 file of its own.
		case EFFECT_PC_un_02_2:
			numstring = ParticleDef.particle_SL_XiangZ_00_iceend_p;
			break;
		case EFFECT_PC_un_03:
			numstring = ParticleDef.particle_PC_un_03_p;
			break;
		case EFFECT_PC_un_04:
			numstring = ParticleDef.particle_PC_un_04_p;
			break;
		case EFFECT_PC_un_05:
			numstring = ParticleDef.particle_PC_un_05_p;
			break;
		case EFFECT_PC_un_09:
			numstring = ParticleDef.particle_PC_Un_09_01_p;
			break;
		case EFFECT_PC_un_06:
			numstring = ParticleDef.particle_PC_un_06_p;
			break;
		case EFFECT_PC_un_07:
			numstring = ParticleDef.particle_PC_Un_07_p;
			break;

		case EFFECT_PC_un_08:
			numstring = ParticleDef.particle_PC_un_08_p;
			break;
		case EFFECT_PC_PeaA_skillEF:
			numstring = ParticleDef.particle_PC_PeaA_skillEF_p;
			break;
		case EFFECT_PC_PeaC_skillEF:
			numstring = ParticleDef.particle_PC_PeaC_skillEF_p;
			break;
		case EFFECT_PC_PeaD_skillEF:
			numstring = ParticleDef.particle_PC_PeaD_skillEF_p;
			break;
		case EFFECT_SL_Charge_00:
			numstring = ParticleDef.particle_SL_Charge_00_p;
			break;
		case EFFECT_NPC_MimiD_skill_1:
			numstring = ParticleDef.particle_NPC_MimiD_skill_1_p;
			break;
		case EFFECT_NPC_MimiD_skill_2:
			numstring = ParticleDef.particle_NPC_MimiD_skill_2_p;
			break;
		case EFFECT_NPC_ChiLongD_SkillEF:
			numstring = ParticleDef.particle_NPC_ChiLongD_SkillEF_p;
			break;
		case EFFECT_NPC_DDlongA_skillEF:
			numstring = ParticleDef.particle_NPC_DDlongA_skillEF_p;
			break;
		case EFFECT_NPC_JuShou_skill1EF:
			numstring = ParticleDef.particle_NPC_JuShou_skill1EF_p;
			break;
		case EFFECT_NPC_JuShou_skill2EF:
			numstring = ParticleDef.particle_NPC_JuShou_skill2EF_p;
			break;
		case EFFECT_NPC_JuShou_skill3EF:
			numstring = ParticleDef.particle_NPC_JuShou_skill3EF_p;
			break;
		case EFFECT_NPC_JinGang_skill2EF:
			numstring = ParticleDef.particle_NPC_JinGang_skill2EF_p;
			break;
		case EFFECT_NPC_JinGang_skill3EF:
			numstring = ParticleDef.particle_NPC_JinGang_skill3EF_p;
			break;
		case EFFECT_NPC_HuaYuan_skill2EF:
			numstring = ParticleDef.particle_NPC_HuaYuan_skill2EF_p;
			break;
		case EFFECT_NPC_HuaYuan_skill3EF:
			numstring = ParticleDef.particle_NPC_HuaYuan_skill3EF_p;
			break;
		case EFFECT_NPC_BaiLongA_skillEF:
			numstring = ParticleDef.particle_NPC_BaiLongA_skillEF_p;
			break;
		case EFFECT_NPC_BaiLongA_skill2EF:
			numstring = ParticleDef.particle_NPC_BaiLongA_skill2EF_p;
			break;
		case EFFECT_NPC_BaiLong_skill_greenEf:
			numstring = ParticleDef.particle_NPC_BaiLong_skill_greenEF_p;
			break;
		case EFFECT_SL_Ready_00:
			numstring = ParticleDef.particle_SL_Ready_00_p;
			break;
		case EFFECT_SL_Ready_01:
			numstring = ParticleDef.particle_SL_Ready_01_p;
			break;
		case EFFECT_SL_Reward_00:
			numstring = ParticleDef.particle_SL_Reward_00_p;
			break;
		case EFFECT_SL_Fever_00:
			numstring = ParticleDef.particle_SL_Fever_00_p;
			break;
		case EFFECT_SL_Fever_01:
			numstring = ParticleDef.particle_SL_Fever_01_p;
			break;
		case EFFECT_SL_Fever_02:
			numstring = ParticleDef.particle_SL_Fever_02_p;
			break;
		case EFFECT_SL_Fever_03:
			numstring = ParticleDef.particle_SL_Fever_03_p;
			break;
		case EFFECT_SL_FireArticle_00:
			numstring = ParticleDef.particle_SL_FireArticle_00_p;
			break;
		case EFFECT_ITEM_Sp_01EF:
			numstring = ParticleDef.particle_ITEM_Sp_01EF_p;
			break;
		case EFFECT_ITEM_Sp_04_HowLEF:
			numstring = ParticleDef.particle_ITEM_Sp_04_HowlEF_p;
			break;
		case EFFECT_ITEM_Sp_03:
			numstring = ParticleDef.particle_ITEM_Sp_03_p;
			break;
		case EFFECT_SL_JY_00:
			numstring = ParticleDef.particle_SL_JY_00_p;
			break;
		case EFFECT_SL_JY_00_01:
			numstring = ParticleDef.particle_SL_JY_00_01_p;
			break;
		case EFFECT_SL_JY_00_03:
			numstring = ParticleDef.particle_SL_JY_00_03_p;
			break;
		case EFFECT_PC_TomatoF_skillEF:
			numstring = ParticleDef.particle_PC_TomatoF_skillEF_p;
			break;

		case EFFECT_SL_XiangZ_00:
			numstring = ParticleDef.particle_SL_XiangZ_00_p;
			break;
		case EFFECT_SL_XiangZ_01:
			numstring = ParticleDef.particle_SL_XiangZ_01_p;
			break;
		case EFFECT_SL_XiangZ_02:
			numstring = ParticleDef.particle_SL_XiangZ_02_p;
			break;
		case EFFECT_SL_XiangZ_03:
			numstring = ParticleDef.particle_SL_XiangZ_03_p;
			break;
		case EFFECT_SL_Button_00:
			numstring = ParticleDef.particle_SL_Button_00_p;
			break;
		case EFFECT_NPC_EyuA_skill2EF:
			numstring = ParticleDef.particle_NPC_EyuA_skill2EF_p;
			break;

		case EFFECT_NPC_PangXieB_SkillEF:
			numstring = ParticleDef.particle_NPC_PangXieB_SkillEF_p;
			break;
		case EFFECT_NPC_DDlongB_skillEF:
			numstring = ParticleDef.particle_NPC_DDlongB_skillEF_p;
			break;
		case EFFECT_NPC_EyuA_skill3E:
			numstring = ParticleDef.particle_NPC_EyuA_skill3EF_p;
			break;
		case EFFECT_NPC_BigLongA_skillEF:
			numstring = ParticleDef.particle_NPC_BigLong_skill1EF_p;
			break;

		case EFFECT_NPC_BigLongB_skill3EF:
			numstring = ParticleDef.particle_NPC_BigLongB_skill3EF_p;
			break;
		case EFFECT_SL_GLhuoyan_00:
			numstring = ParticleDef.particle_SL_GLhuoyan_00_p;
			break;

		}
		return numstring;
	}

	/**
	 * The live particle instance. It is taken from the pool in initEffect only when isParticle is
	 * true, and every particle branch of update and paint dereferences it.
	 */
	public ParticleEffect pe;
	/**
	 * Chooses between the particle path and the hand-drawn sprite or number path in both
	 * updataEffect and paintEffect.
	 */
	public boolean isParticle = true;
	/**
	 * Set after the first matching-layer draw. Once set, paintEffect skips the main draw until the
	 * flag is cleared again; initEffect clears it.
	 */
	public boolean isPaint = false;
	/**
	 * For particle kinds, true means the lifetime is the countdown in num. False means the effect
	 * ends when the particle reports complete.
	 */
	public boolean isloop = true;
	/**
	 * Lets the landing sound of an EFFECT_TYPE_DIAOLOU4 drop play once. initEffect sets it and the
	 * shadow draw clears it.
	 */
	public boolean issound = true;
	/**
	 * The draw layer. paintEffect draws only when its argument equals this value. Values 0 to 3
	 * are assigned per kind, and drops switch between 1 and 2 as they move.
	 */
	public byte tuchen = 1;
	public float size = 1;
	public float Alpha = 1;
	/**
	 * The effect kind code. -1 marks the effect as finished; every completion path in updataEffect
	 * sets it.
	 */
	public int kind = -1;
	/**
	 * An angle fed to Library2.getAngleX/getAngleY and used as a draw or particle rotation. It is
	 * the heading for projectiles and birds, and the last seen facing for the charge effect.
	 */
	public float jiaodu = 0;
	/**
	 * The index into GameBegin.GameSprite of the sprite this effect follows, or -1 for none.
	 * initEffect resets it, so any follow target must be assigned after initEffect.
	 */
	public int gensuiID = -1;
	/**
	 * z is a height offset added to y when drawing drops. EFFECT_TYPE_DIAOLOU4 lowers it toward 0
	 * to show the item falling.
	 */
	public float x = -1, y = -1, z = 0;
	public short frames = 0;
	public short framesjiange = 2;
	/**
	 * Meaning depends on kind. It is the remaining seconds for looping particles, the number shown
	 * by number kinds, a horizontal spread for DIAOLOU drops, the drop count for FEINIAO, the
	 * followed sprite index for PC_un_10/11/12, and the ground wait time for DIAOLOU4.
	 */
	public float num = 0;
	/**
	 * Per-kind timers. For number kinds they count update calls; for drop kinds they accumulate
	 * frame seconds.
	 */
	public float eTime = 0, eTimeMax = 0;
	/**
	 * Meaning depends on kind. It is the damage for projectiles and lightning, the reward code for
	 * drops, and the orbit angle in degrees for EFFECT_NPC_BigLongA_skillEF.
	 */
	public short shang = 0;

	/**
	 * Delays used only by EFFECT_SHOW_Fever: time1 before it starts moving, time2 after it
	 * settles.
	 */
	public float time1 = 0;
	public float time2 = 0;

	/**
	 * Load flags indexed by kind code, shared by all effects. They are set in loadAssetManager and
	 * cleared in release.
	 */
	public static boolean[] isload = new boolean[100];

	/**
	 * Queues a kind's asset with ResourceManager at most once per flag lifetime. Particle kinds go
	 * through getParticle; the three PC_un_10/11/12 kinds load a texture atlas instead. effnum
	 * must lie in 0..99 or the flag lookup throws.
	 */
	public static void loadAssetManager(int effnum) {
		// 是否已加载
		if (isload[effnum] == false) {
			switch (effnum) {
			case EFFECT_NPC_MimiA_skillEF:
			case EFFECT_BT_MimiB_atkEF:
			case EFFECT_SL_Appear_00:
			case EFFECT_SL_Offset_00:

			case EFFECT_PC_MushroomA_skillEF:
			case EFFECT_PC_MushroomD_skillEF:

			case EFFECT_PC_PotatoA_skillEF:
			case EFFECT_PC_PotatoC_skillEF:
			case EFFECT_PC_PotatoD_skillEF:

			case EFFECT_SL_Smoke_01:

			case EFFECT_PC_un_01:
			case EFFECT_PC_un_02_1:
			case EFFECT_PC_un_02_2:
			case EFFECT_PC_un_03:
			case EFFECT_PC_un_04:
			case EFFECT_PC_un_05:
			case EFFECT_PC_un_06:
			case EFFECT_PC_un_07:
			case EFFECT_PC_un_08:
			case EFFECT_PC_un_09:
			case EFFECT_PC_PeaA_skillEF:
			case EFFECT_PC_PeaC_skillEF:
			case EFFECT_PC_PeaD_skillEF:

			case EFFECT_SL_Charge_00:

			case EFFECT_NPC_MimiD_skill_1:
			case EFFECT_NPC_MimiD_skill_2:

			case EFFECT_NPC_ChiLongD_SkillEF:

			case EFFECT_NPC_DDlongA_skillEF:

			case EFFECT_NPC_JuShou_skill1EF:
			case EFFECT_NPC_JuShou_skill2EF:
			case EFFECT_NPC_JuShou_skill3EF:

			case EFFECT_NPC_JinGang_skill2EF:
			case EFFECT_NPC_JinGang_skill3EF:

			case EFFECT_NPC_HuaYuan_skill2EF:
			case EFFECT_NPC_HuaYuan_skill3EF:

			case EFFECT_NPC_BaiLongA_skillEF:
			case EFFECT_NPC_BaiLongA_skill2EF:
			case EFFECT_NPC_BaiLong_skill_greenEf:

			case EFFECT_SL_Ready_00:
			case EFFECT_SL_Ready_01:
			case EFFECT_SL_Reward_00:

			case EFFECT_SL_Fever_00:
			case EFFECT_SL_Fever_01:
			case EFFECT_SL_Fever_02:
			case EFFECT_SL_Fever_03:

			case EFFECT_SL_FireArticle_00:

			case EFFECT_ITEM_Sp_01EF:
			case EFFECT_ITEM_Sp_04_HowLEF:
			case EFFECT_ITEM_Sp_03:
			case EFFECT_SL_JY_00:
			case EFFECT_SL_JY_00_01:
			case EFFECT_SL_JY_00_03:
			case EFFECT_PC_TomatoF_skillEF:
			case EFFECT_SL_XiangZ_00:
			case EFFECT_SL_XiangZ_01:
			case EFFECT_SL_XiangZ_02:
			case EFFECT_SL_XiangZ_03:
			case EFFECT_SL_Button_00:

			case EFFECT_NPC_EyuA_skill2EF:
			case EFFECT_NPC_PangXieB_SkillEF:
			case EFFECT_NPC_DDlongB_skillEF:
			case EFFECT_NPC_EyuA_skill3E:
			case EFFECT_NPC_BigLongA_skillEF:
			case EFFECT_NPC_BigLongB_skill3EF:

			case EFFECT_SL_GLhuoyan_00:
				ResourceManager.addParticle(getParticle(effnum));
				break;
			case EFFECT_PC_un_10:
				ResourceManager.addTextureAtlas(OtherImageDef.PC_un_10Texture_atlas);
				break;
			case EFFECT_PC_un_11:
				ResourceManager.addTextureAtlas(OtherImageDef.PC_un_11Texture_atlas);
				break;
			case EFFECT_PC_un_12:
				ResourceManager.addTextureAtlas(OtherImageDef.PC_Un_12Texture_atlas);
				break;
			// Sprite and number kinds need no asset of their own, but they still fall through and
			// get flagged as loaded.
			default:

			}
			// Set after the switch, so repeated calls for the same kind skip ResourceManager until
			// release clears the flag.
			isload[effnum] = true;
		}
	}

	/**
	 * Walks every flag and clears it before unloading, so a later loadAssetManager call queues the
	 * asset again. Particle kinds drop their pool before the file is unloaded; atlas kinds unload
	 * their atlas file.
	 */
	public static void release() {
		for (int i = 0; i < isload.length; i++) {
			if (isload[i]) {
				isload[i] = false;
				switch (i) {
				case EFFECT_NPC_MimiA_skillEF:
				case EFFECT_BT_MimiB_atkEF:
				case EFFECT_SL_Appear_00:
				case EFFECT_SL_Offset_00:

				case EFFECT_PC_MushroomA_skillEF:
				case EFFECT_PC_MushroomD_skillEF:

				case EFFECT_PC_PotatoA_skillEF:
				case EFFECT_PC_PotatoC_skillEF:
				case EFFECT_PC_PotatoD_skillEF:

				case EFFECT_SL_Smoke_01:

				case EFFECT_PC_un_01:
				case EFFECT_PC_un_02_1:
				case EFFECT_PC_un_02_2:
				case EFFECT_PC_un_03:
				case EFFECT_PC_un_04:
				case EFFECT_PC_un_05:
				case EFFECT_PC_un_06:
				case EFFECT_PC_un_07:
				case EFFECT_PC_un_08:
				case EFFECT_PC_un_09:
				case EFFECT_PC_PeaA_skillEF:
				case EFFECT_PC_PeaC_skillEF:
				case EFFECT_PC_PeaD_skillEF:

				case EFFECT_SL_Charge_00:

				case EFFECT_NPC_MimiD_skill_1:
				case EFFECT_NPC_MimiD_skill_2:

				case EFFECT_NPC_ChiLongD_SkillEF:

				case EFFECT_NPC_DDlongA_skillEF:

				case EFFECT_NPC_JuShou_skill1EF:
				case EFFECT_NPC_JuShou_skill2EF:
				case EFFECT_NPC_JuShou_skill3EF:

				case EFFECT_NPC_JinGang_skill2EF:
				case EFFECT_NPC_JinGang_skill3EF:

				case EFFECT_NPC_HuaYuan_skill2EF:
				case EFFECT_NPC_HuaYuan_skill3EF:

				case EFFECT_NPC_BaiLongA_skillEF:
				case EFFECT_NPC_BaiLongA_skill2EF:
				case EFFECT_NPC_BaiLong_skill_greenEf:

				case EFFECT_SL_Ready_00:
				case EFFECT_SL_Ready_01:
				case EFFECT_SL_Reward_00:

				case EFFECT_SL_Fever_00:
				case EFFECT_SL_Fever_01:
				case EFFECT_SL_Fever_02:
				case EFFECT_SL_Fever_03:

				case EFFECT_SL_FireArticle_00:

				case EFFECT_ITEM_Sp_01EF:
				case EFFECT_ITEM_Sp_04_HowLEF:
				case EFFECT_ITEM_Sp_03:
				case EFFECT_SL_JY_00:
				case EFFECT_SL_JY_00_01:
				case EFFECT_SL_JY_00_03:
				case EFFECT_PC_TomatoF_skillEF:
				case EFFECT_SL_XiangZ_00:
				case EFFECT_SL_XiangZ_01:
				case EFFECT_SL_XiangZ_02:
				case EFFECT_SL_XiangZ_03:
				case EFFECT_SL_Button_00:

				case EFFECT_NPC_EyuA_skill2EF:
				case EFFECT_NPC_PangXieB_SkillEF:
				case EFFECT_NPC_DDlongB_skillEF:
				case EFFECT_NPC_EyuA_skill3E:
				case EFFECT_NPC_BigLongA_skillEF:
				case EFFECT_NPC_BigLongB_skill3EF:
				case EFFECT_SL_GLhuoyan_00:
					// The pool is removed first so that no pooled instance outlives the unloaded
					// particle file it came from.
					ParticleUtil.removePool(getParticle(i));
					ResourceManager.unload(getParticle(i));
					break;
				case EFFECT_PC_un_10:
					ResourceManager.unload(OtherImageDef.PC_un_10Texture_atlas);
					break;
				case EFFECT_PC_un_11:
					ResourceManager.unload(OtherImageDef.PC_un_11Texture_atlas);
					break;
				case EFFECT_PC_un_12:
					ResourceManager.unload(OtherImageDef.PC_Un_12Texture_atlas);
					break;
				default:

				}
			}

		}
	}

	/**
	 * Resets every per-instance field to defaults, then lets a per-kind switch override particle
	 * mode, looping, layer, num and timers. Particle kinds then take a pooled effect, placed at
	 * (e_x, e_y) and scaled by e_size. num2 is stored as num with the meaning of the chosen kind.
	 */
	public void initEffect(int e_kind, float e_x, float e_y, float num2,
			float e_size) {
		// These resets matter because slots are reused. Stale flags from a previous kind would
		// otherwise change how the new effect updates and draws.
		issound = true;
		this.x = e_x;
		this.y = e_y;
		this.z = 0;
		this.kind = e_kind;
		frames = 0;
		size = e_size;
		eTime = 0;
		eTimeMax = 0;
		tuchen = 2;
		shang = 0;

		isParticle = true;
		isloop = true;
		Alpha = 1;
		gensuiID = -1;
		jiaodu = 0;
		isPaint = false;

		// Kinds with no case keep the defaults above: a looping particle on layer 2, with num
		// filled in after the switch.
		switch (kind) {
		case EFFECT_TYPE_NUM:
		case EFFECT_TYPE_NUM2:
		case EFFECT_SHOW_Fever:
			num = num2;
			// Fever popups and falling drops raise Effect_jibi_num here; updataEffect lowers it
			// when each finishes. Fever counts eTime from 15 down past eTimeMax, which is -15.
			if (kind == EFFECT_SHOW_Fever) {
				GameBegin.Effect_jibi_num++;
				eTime = 15;
				eTimeMax = -eTime;
			} else {
				// Number popups count update calls: a roll from throwDice(0, 9) plus 33. For
				// example, a roll of 5 gives 38 updates before the popup is removed.
				eTime = Library2.throwDice(0, 9) + 33;
			}
			isParticle = false;
			tuchen = 2;
			break;
		// Looping particles on layer 0. num is filled from num2 after the switch and acts as their
		// lifetime in seconds.
		case EFFECT_NPC_MimiA_skillEF:
		case EFFECT_PC_un_05:
		case EFFECT_PC_un_06:
		case EFFECT_PC_un_08:
		case EFFECT_NPC_JinGang_skill2EF:
		case EFFECT_SL_FireArticle_00:
		case EFFECT_SL_JY_00:
		case EFFECT_SL_JY_00_01:
		case EFFECT_SL_JY_00_03:
			isParticle = true;
			isloop = true;
			tuchen = 0;
			break;
		// One-shot particles on layer 2. They end when the particle completes, and num keeps a
		// kind-specific value such as a spawn parameter.
		case EFFECT_BT_MimiB_atkEF:
		case EFFECT_SL_Appear_00:
		case EFFECT_SL_Offset_00:
		case EFFECT_SL_Smoke_01:

		case EFFECT_PC_un_03:
		case EFFECT_PC_un_04:
		case EFFECT_PC_un_09:
		case EFFECT_PC_un_07:
		case EFFECT_PC_un_02_2:

		case EFFECT_NPC_MimiD_skill_1:
		case EFFECT_NPC_MimiD_skill_2:
		case EFFECT_NPC_DDlongA_skillEF:
		case EFFECT_NPC_JuShou_skill1EF:
		case EFFECT_NPC_BaiLongA_skillEF:

		case EFFECT_SL_Ready_01:

		case EFFECT_ITEM_Sp_01EF:
		case EFFECT_SL_XiangZ_00:
		case EFFECT_SL_XiangZ_01:
		case EFFECT_SL_XiangZ_03:
		case EFFECT_NPC_PangXieB_SkillEF:
			isParticle = true;
			isloop = false;
			num = num2;
			tuchen = 2;
			break;
		// Atlas-drawn status marks. num is the index of the sprite they sit on, checked every
		// update.
		case EFFECT_PC_un_10:
		case EFFECT_PC_un_11:
			isParticle = false;
			num = num2;
			tuchen = 2;
			break;
		case EFFECT_PC_un_12:
			isParticle = false;
			num = num2;
			tuchen = 0;
			break;
		case EFFECT_PC_MushroomA_skillEF:
		case EFFECT_PC_MushroomD_skillEF:

		case EFFECT_PC_PotatoA_skillEF:
		case EFFECT_PC_PotatoC_skillEF:
		case EFFECT_PC_PotatoD_skillEF:
		case EFFECT_NPC_JuShou_skill2EF:
		case EFFECT_NPC_JuShou_skill3EF:

		case EFFECT_NPC_JinGang_skill3EF:

		case EFFECT_NPC_HuaYuan_skill2EF:
		case EFFECT_NPC_EyuA_skill2EF:
			isParticle = true;
			isloop = false;
			num = num2;
			tuchen = 0;
			break;
		case EFFECT_PC_un_01:
		case EFFECT_PC_PeaA_skillEF:
		case EFFECT_PC_PeaC_skillEF:
		case EFFECT_PC_PeaD_skillEF:
		case EFFECT_SL_Charge_00:
		case EFFECT_NPC_ChiLongD_SkillEF:
		case EFFECT_NPC_BaiLongA_skill2EF:
		case EFFECT_NPC_BaiLong_skill_greenEf:
		case EFFECT_SL_Ready_00:
		case EFFECT_ITEM_Sp_04_HowLEF:
		case EFFECT_ITEM_Sp_03:
		case EFFECT_PC_TomatoF_skillEF:
		case EFFECT_SL_XiangZ_02:
		case EFFECT_NPC_DDlongB_skillEF:
		case EFFECT_NPC_EyuA_skill3E:
		case EFFECT_NPC_BigLongB_skill3EF:
			isParticle = true;
			isloop = true;
			tuchen = 2;
			break;

		case EFFECT_PC_un_02_1:
		case EFFECT_NPC_HuaYuan_skill3EF:
		case EFFECT_NPC_BigLongA_skillEF:
		case EFFECT_SL_GLhuoyan_00:
			isParticle = true;
			isloop = true;
			tuchen = 1;
			break;

		// Coin, gem and item drops arc outward. num is the horizontal spread applied per update,
		// and eTimeMax is the arc duration in seconds from throwDice(600, 1100) / 1000.
		case EFFECT_TYPE_DIAOLOU:
		case EFFECT_TYPE_DIAOLOU2:
		case EFFECT_TYPE_DIAOLOU3:
			GameBegin.Effect_jibi_num++;
			num = num2;// 偏移量
			eTime = 0;
			eTimeMax = Library2.throwDice(600, 1100) / 1000f;

			isParticle = false;

			tuchen = 2;
			break;
		// Drops that fall in from height. The caller sets z and shang after this, and num is how
		// long the drop waits on the ground before flying off.
		case EFFECT_TYPE_DIAOLOU4:
			GameBegin.Effect_jibi_num++;
			num = num2;
			eTime = 0;
			isParticle = false;
			tuchen = 1;
			break;
		// A bird that flies for 0.8 seconds and then releases num drops or sprites.
		case EFFECT_TYPE_FEINIAO:
			GameBegin.Effect_jibi_num++;
			num = num2;
			isParticle = false;
			eTime = 0.8f;

			tuchen = 2;
			break;
		// Layer 3 groups reward, fever and button effects, so they draw in a separate pass from
		// the layer-0 to layer-2 effects.
		case EFFECT_SL_Reward_00:
			isParticle = true;
			isloop = false;
			num = num2;
			tuchen = 3;
			break;
		case EFFECT_SL_Fever_00:
		case EFFECT_SL_Fever_01:
		case EFFECT_SL_Fever_02:
		case EFFECT_SL_Fever_03:
		case EFFECT_SL_Button_00:
			isParticle = true;
			isloop = true;
			num = num2;
			tuchen = 3;
			break;
		// The reward icon grows and fades. num selects the coin icon at 1000 or the gem icon at
		// 1001 in paintEffect.
		case EFFECT_jiangli:
			isParticle = false;
			isloop = false;
			num = num2;
			tuchen = 3;
			break;
		}

		// The pooled particle is positioned and scaled here. Looping kinds that did not set num in
		// the switch get their lifetime from num2 at this point.
		if (isParticle) {
			pe = ParticleUtil.getParticleFromPool(getParticle(kind));
			pe.setPosition(x, y);
			ParticleUtil.scaleEffect(pe, size);

			if (isloop)
				num = num2;
		}
	}

	public void onTouchEvent(MotionEvent event) {

	}

	/**
	 * Advances the effect by frame seconds. Particle kinds update the particle and then apply
	 * per-kind behaviour. Looping ones end when num runs out, and one-shot ones end when the
	 * particle completes. Other kinds move their own coordinates and timers.
	 */
	public void updataEffect(float frame) {
		// Only paths that set kind to -1 finish the effect. Setting num to 0 inside the loop
		// branch ends a looping effect on this same update, because num is decremented and checked
		// below.
		if (isParticle) {
			pe.update(frame);
			if (isloop) {
				// The burn effect follows its sprite while the sprite is alive, is not in state 0,
				// 6, 7 or 11, and still has burn time left in Te_zhuoshao. Otherwise it ends.
				if (kind == EFFECT_PC_un_01) {
					if (gensuiID > -1
							&& GameBegin.GameSprite[gensuiID].kind >= 0
							&& GameBegin.GameSprite[gensuiID].state != 6
							&& GameBegin.GameSprite[gensuiID].state != 7
							&& GameBegin.GameSprite[gensuiID].state != 11
							&& GameBegin.GameSprite[gensuiID].state != 0
							&& !(GameBegin.GameSprite[gensuiID].Te_zhuoshao <= 0)) {
						x = GameBegin.GameSprite[gensuiID].x;
						y = GameBegin.GameSprite[gensuiID].y;
						pe.setPosition(x, y);
					} else {
						num = 0;
					}
				} else if (kind == EFFECT_SL_Button_00) {
					if (Gamejidi.jidiHP > Gamejidi.jidiHP_max / 3) {
						num = 0;

						GameBegin.daojutishi_num--;
					}
				} else if (kind == EFFECT_PC_TomatoF_skillEF) {// 掉落

					// Falls at 800 units per second scaled by game speed, and stops once it passes
					// the screen height plus a scaled margin of 100.
					y += 800 * GameConfig.speed * frame;

					pe.setPosition(x, y);
					if (y > GameConfig.SH
							+ GameBegin.temp_zoom2 * 100) {
						num = 0;
					} else {
						// On even icoke ticks past the base line, it scatters a small item effect
						// at a random x and a random y between the base line and the current
						// position, with a random scale from 1.00 to 1.50.
						if (y > Gamejidi.jidiY + 50 && GameBegin.icoke % 2 == 0) {
							gameBegin.addGameEffect(Effect.EFFECT_ITEM_Sp_01EF,
									Library2.throwDice(50, GameConfig.SW - 50),
									Library2.throwDice(
											Gamejidi.jidiY + 50, (int) y + 1),
									0, Library2.throwDice(100, 150) / 100f);
						}

						// Every frame, applies PlayerBoom with kind 0 to a screen-wide rectangle
						// from the bottom up to the current y.
						gameBegin.PlayerBoom(-99999, 0,
								new Rectangle(0, 0, GameConfig.SW, y));

					}

				} else if (kind == EFFECT_SL_JY_00 || kind == EFFECT_SL_JY_00_01
						|| kind == EFFECT_SL_JY_00_03) {
					// Follows its sprite while the sprite is alive and not in state 0 or 7. When
					// the sprite vanishes, it drops rewards once and then ends.
					if (gensuiID > -1
							&& GameBegin.GameSprite[gensuiID].kind >= 0
							&& GameBegin.GameSprite[gensuiID].state != 7
							&& GameBegin.GameSprite[gensuiID].state != 0
					) {
						x = GameBegin.GameSprite[gensuiID].x;
						y = GameBegin.GameSprite[gensuiID].y;
						pe.setPosition(x, y);

					} else {
						// 目标消失后掉落奖励
						if (!GameBegin.isHard) {
							// The reward block is gated by a roll from throwDice(0, 100) against
							// 30 + 71.
							if (Library2.throwDice(0, 100) < 30 + 71) {
								int temp_mun = 0;
								if (kind == EFFECT_SL_JY_00) {

									// Takes the first slot in gameBaoQian that is not active and
									// fills it. If every slot is active, nothing is dropped for
									// this kind.
									for (int t = 0; t < GameBegin.gameBaoQian.length; t++) {
										if (GameBegin.gameBaoQian[t].youxiao == false) {
											GameBegin.gameBaoQian[t].youxiao = true;
											if (!GameBegin.istianti) {
												if (GameBegin.game_type == 6) {
													// Game type 6 uses larger drop tables and counts
													// than other stage modes; both grow with
													// GameData.guanka.
													GameBegin.gameBaoQian[t].diaobaolv = new int[] {
															10000, 8,
															10 + GameData.guanka,
															8000, 1, 4 };// 东西爆落率
													GameBegin.gameBaoQian[t].diaobaolv2 = new int[] {
															10000, 1,
															2 + GameData.guanka / 2,
															0, 0, 0 };// 东西爆落率
													GameBegin.gameBaoQian[t].dropItems = new int[][] {
															{
																	1,
																	500 + 200
																			* GameData.guanka },
															{
																	2,
																	500 + 200
																			* GameData.guanka },
															{
																	3,
																	500 + 200
																			* GameData.guanka },
															{
																	4,
																	500 + 200
																			* GameData.guanka } };
													GameBegin.gameBaoQian[t].baonum = Library2
															.throwDice(
																	6 + GameData.guanka,
																	12 + GameData.guanka);

												} else {
													GameBegin.gameBaoQian[t].diaobaolv = new int[] {
															10000,
															5,
															7 + GameData.guanka,
															8000, 1, 4 };// 东西爆落率
													GameBegin.gameBaoQian[t].diaobaolv2 = new int[] {
															10000,
															1,
															1 + GameData.guanka / 2,
															0, 0, 0 };// 东西爆落率
													GameBegin.gameBaoQian[t].dropItems = new int[][] {
															{
																	1,
																	200 + 100
																			* GameData.guanka },
															{
																	2,
																	200 + 100
																			* GameData.guanka },
															{
																	3,
																	200 + 100
																			* GameData.guanka },
															{
																	4,
																	200 + 100
																			* GameData.guanka } };
													GameBegin.gameBaoQian[t].baonum = Library2
															.throwDice(
																	5 + GameData.guanka,
																	7 + GameData.guanka);

												}

											} else {
												// The ladder mode, istianti, uses fixed tables with
												// no dropItems, whatever the stage.
												GameBegin.gameBaoQian[t].diaobaolv = new int[] {
														10000, 8,
														10,
														8000, 1, 3 };// 东西爆落率
												GameBegin.gameBaoQian[t].diaobaolv2 = new int[] {
														10000, 1,
														2,
														0, 0, 0 };// 东西爆落率
												GameBegin.gameBaoQian[t].dropItems = null;
												GameBegin.gameBaoQian[t].baonum = Library2
														.throwDice(6, 12);

											}

											// The slot spawns with baotime starting at 0 and a
											// baotimeMax of 0.15, centred on the effect, with a
											// hit box scaled by temp_zoom2x and temp_zoom2y.
											GameBegin.gameBaoQian[t].baotime = 0;
											GameBegin.gameBaoQian[t].baotimeMax = 0.15f;
											GameBegin.gameBaoQian[t].x = x;
											GameBegin.gameBaoQian[t].y = y;
											GameBegin.gameBaoQian[t].w = (int) (150 * GameBegin.temp_zoom2x);
											GameBegin.gameBaoQian[t].h = (int) (50 * GameBegin.temp_zoom2y);
											break;
										}

									}
								} else if (kind == EFFECT_SL_JY_00_01) {

									if (!GameBegin.istianti) {
										if (GameBegin.game_type == 6) {
											temp_mun = Library2.throwDice(
													7 + GameData.guanka,
													13 + GameData.guanka);
										} else {
											temp_mun = Library2.throwDice(
													3 + GameData.guanka,
													9 + GameData.guanka);
										}
									} else {
										temp_mun = Library2.throwDice(6, 12);
									}

								} else if (kind == EFFECT_SL_JY_00_03) {

									if (!GameBegin.istianti) {
										if (GameBegin.game_type == 6) {
											temp_mun = Library2.throwDice(
													2 + GameData.guanka,
													8 + GameData.guanka);
										} else {
											temp_mun = Library2.throwDice(
													1 + GameData.guanka,
													4 + GameData.guanka);
										}

									} else {
										temp_mun = Library2.throwDice(3, 7);
									}

								}
								// Spawns temp_mun coins whose spread alternates sides and grows.
								// For t = 0, 1, 2, 3 the spread values are 0, -35, 70 and -105.
								for (int t = 0; t < temp_mun; t++) {
									gameBegin.addGameEffect(
											Effect.EFFECT_TYPE_DIAOLOU,
											x,
											y,
											(t % 2 == 0 ? 1 : -1) * (t * 35),
											1);

								}

							}
							// The two coin-drop kinds may also drop a gem: the chance is 60 in
							// game type 6 and 30 elsewhere, rolled with throwDice(0, 100).
							if (kind != EFFECT_SL_JY_00) {
								if (Library2.throwDice(0, 100) < (GameBegin.game_type == 6 ? 60 : 30)) {

									gameBegin.addGameEffect(
											Effect.EFFECT_TYPE_DIAOLOU2, x, y,
											0, 1);
								}
							}

						}
						num = 0;

					}
				} else if (kind == EFFECT_SL_Fever_00 || kind == EFFECT_SL_Fever_01
						|| kind == EFFECT_SL_Fever_02 || kind == EFFECT_SL_Fever_03
						|| kind == EFFECT_SL_FireArticle_00) {
					// Fever visuals live only while GameBegin.isFever stays true.
					if (!GameBegin.isFever) {
						num = 0;
					}
				} else if (kind == EFFECT_SL_Ready_00) {
					// Pinned to the base's tanGong point every frame, so it tracks that point if
					// it moves.
					x = Gamejidi.tanGongX2;
					y = Gamejidi.tanGongY2;
					pe.setPosition(x, y);
				} else if (kind == EFFECT_NPC_BaiLongA_skill2EF) {
					// Follows only while the target is kind 34, is alive, and is not in state 0,
					// 6, 7 or 11.
					if (gensuiID > -1
							&& GameBegin.GameSprite[gensuiID].kind >= 0
							&& GameBegin.GameSprite[gensuiID].state != 6
							&& GameBegin.GameSprite[gensuiID].state != 7
							&& GameBegin.GameSprite[gensuiID].state != 11
							&& GameBegin.GameSprite[gensuiID].state != 0
							&& GameBegin.GameSprite[gensuiID].kind == 34) {
						x = GameBegin.GameSprite[gensuiID].x;
						y = GameBegin.GameSprite[gensuiID].y;
						pe.setPosition(x, y);
					} else {
						num = 0;
					}
				} else if (kind == EFFECT_NPC_HuaYuan_skill3EF) {
					// Stays only while its sprite exists and is not in state 0. It does not move
					// with the sprite.
					if (gensuiID <= -1
							|| GameBegin.GameSprite[gensuiID].kind < 0
							|| GameBegin.GameSprite[gensuiID].state == 0) {
						num = 0;
					}
				} else if (kind == EFFECT_NPC_ChiLongD_SkillEF
						|| kind == EFFECT_NPC_BaiLong_skill_greenEf) {
					// Projectile that moves along jiaodu at 300 units per second, scaled by
					// Gamezoomy and game speed. It ends past the bottom or side margins, or on
					// reaching the base line, where it damages the base by shang.
					float xxx, yyy;
					xxx = x + Library2.getAngleX(jiaodu,
							300 * frame * GameBegin.Gamezoomy * GameConfig.speed);
					yyy = y + Library2.getAngleY(jiaodu,
							300 * frame * GameBegin.Gamezoomy * GameConfig.speed);
					x = xxx;
					y = yyy;
					if (y > GameConfig.SH
							+ 50 * GameBegin.temp_zoom2) {
						num = 0;
					} else if (x < -50 * GameBegin.temp_zoom2
							|| x > GameConfig.SW + 50
									* GameBegin.temp_zoom2) {
						num = 0;
					} else {
						if (y < Gamejidi.jidiY - 20 * GameBegin.temp_zoom2) {
							Gamejidi.beiattack(shang);

							num = 0;
						}
					}
					// Only a projectile still alive after the bounds checks tests for sprite hits.
					if (num > 0) {
						int gensui_id = -1;
						gensui_id = gameBegin
								.GameSpriteCollision(
										-1,
										0,
										new int[] { 1005, 1013, 1013, 1006, 1010 },
										x - 60 * GameBegin.temp_zoom2,
										y - 50 * GameBegin.temp_zoom2,
										120 * GameBegin.temp_zoom2,
										100 * GameBegin.temp_zoom2);
						if (gensui_id > -1) {
							gameBegin.addGameEffect(
									Effect.EFFECT_SL_Offset_00, x, y, 0, 1);
							// Any hit sprite ends the projectile, but only sprite kinds 1000,
							// 1100, 1101 and 1102 are removed. Other kinds are left in place.
							if (GameBegin.GameSprite[gensui_id].kind == 1000
									|| GameBegin.GameSprite[gensui_id].kind == 1100
									|| GameBegin.GameSprite[gensui_id].kind == 1101
									|| GameBegin.GameSprite[gensui_id].kind == 1102) {

								GameBegin.GameSprite[gensui_id].kind = -1;
								GameBegin.GameSprite[gensui_id].state = 0;

							}
							num = 0;
						}

					}
					// The rotation is recomputed from jiaodu each frame, so a caller can change
					// the heading after spawn.
					ParticleUtil.setRotate(pe, -jiaodu - 180);
					pe.setPosition(x, y);

				} else if (kind == EFFECT_NPC_MimiA_skillEF) {
					// Lives only while its sprite is in state 8.
					if (gensuiID <= -1
							|| GameBegin.GameSprite[gensuiID].kind < 0
							|| GameBegin.GameSprite[gensuiID].state != 8) {
						num = 0;
					}
				} else if (kind == EFFECT_SL_Charge_00) {
					// Shown while the followed sprite is charging (isPlayerXuli). It sits 64
					// scaled units ahead along the sprite's move angle, rotated to match.
					if (gensuiID > -1
							&& GameBegin.GameSprite[gensuiID].kind >= 0
							&& GameBegin.GameSprite[gensuiID].state != 0
							&& GameBegin.GameSprite[gensuiID].isPlayerXuli) {
						// 方向改变时重新播放
						if (jiaodu != GameBegin.GameSprite[gensuiID].byMovejiaodu) {
							// Restarting the particle on a direction change keeps old emitted
							// particles from trailing at the previous angle.
							pe.reset();
						}
						x = GameBegin.GameSprite[gensuiID].x;
						y = GameBegin.GameSprite[gensuiID].y;
						pe.setPosition(
								x + Library2.getAngleX(
										GameBegin.GameSprite[gensuiID].byMovejiaodu,
										64 * GameBegin.temp_zoom2),
								y + Library2.getAngleY(
										GameBegin.GameSprite[gensuiID].byMovejiaodu,
										64 * GameBegin.temp_zoom2));
						ParticleUtil.setRotate(pe,
								-GameBegin.GameSprite[gensuiID].byMovejiaodu - 180);
						jiaodu = GameBegin.GameSprite[gensuiID].byMovejiaodu;
					} else {
						num = 0;
					}
				} else if (kind == EFFECT_NPC_BigLongA_skillEF) {
					// Orbits its sprite on an ellipse with radii 70 and 60 (scaled), using shang
					// as the angle. Any sprite it touches with code 1005 or 1006 is removed.
					if (gensuiID > -1
							&& GameBegin.GameSprite[gensuiID].kind >= 0
							&& GameBegin.GameSprite[gensuiID].state != 6
							&& GameBegin.GameSprite[gensuiID].state != 7
							&& GameBegin.GameSprite[gensuiID].state != 11
							&& GameBegin.GameSprite[gensuiID].state != 0) {
						// 绕目标旋转
						x = GameBegin.GameSprite[gensuiID].x
								+ Library2.getAngleX(shang, 70 * GameBegin.temp_zoom2);
						y = GameBegin.GameSprite[gensuiID].y
								+ Library2.getAngleY(shang, 60 * GameBegin.temp_zoom2);
						pe.setPosition(x, y);
						// Steps 5 degrees per update and wraps below 0 to 359. For example, 3
						// becomes -2, which wraps to 359.
						shang -= 5;
						if (shang < 0) {
							shang = 359;
						}
						int gensui_id = gameBegin.GameSpriteCollision(-1, 0,
								new int[] { 1005, 1006 },
								x - 60 * GameBegin.temp_zoom2,
								y - 50 * GameBegin.temp_zoom2,
								120 * GameBegin.temp_zoom2,
								100 * GameBegin.temp_zoom2);
						if (gensui_id > -1) {
							gameBegin.addGameEffect(Effect.EFFECT_SL_Offset_00,
									x, y, 0, 1);
							GameBegin.GameSprite[gensui_id].kind = -1;
							GameBegin.GameSprite[gensui_id].state = 0;
						}
					} else {
						num = 0;
					}
				} else if (kind == EFFECT_PC_un_02_1) {
					// The freeze effect follows its sprite while it is alive and still has freeze
					// time in Te_bingdong.
					if (gensuiID > -1
							&& GameBegin.GameSprite[gensuiID].kind >= 0
							&& GameBegin.GameSprite[gensuiID].state != 6
							&& GameBegin.GameSprite[gensuiID].state != 7
							&& GameBegin.GameSprite[gensuiID].state != 11
							&& GameBegin.GameSprite[gensuiID].state != 0
							&& !(GameBegin.GameSprite[gensuiID].Te_bingdong <= 0)) {
						x = GameBegin.GameSprite[gensuiID].x;
						y = GameBegin.GameSprite[gensuiID].y;
						pe.setPosition(x, y);
					} else {
						num = 0;
					}
				} else if (kind == EFFECT_PC_PeaA_skillEF
						|| kind == EFFECT_PC_PeaC_skillEF
						|| kind == EFFECT_PC_PeaD_skillEF) {
					// With no target (gensuiID -1), the effect stays put and counts down normally.
					if (gensuiID > -1) {
						if (GameBegin.GameSprite[gensuiID].kind < 0
								|| GameBegin.GameSprite[gensuiID].state == 0) {
							// When the target dies, the effect lingers for half a second in place
							// instead of ending at once. Clearing gensuiID stops the target
							// checks.
							num = 0.5f;
							gensuiID = -1;

						} else {
							x = GameBegin.GameSprite[gensuiID].x;
							y = GameBegin.GameSprite[gensuiID].y;
							pe.setPosition(x, y);
						}

					}
				} else if (kind == EFFECT_PC_un_05) {

					// Fires PlayerBoom once each time the countdown crosses a whole second from 10
					// down to 1. For example, num 3.02 with frame 0.05 goes to 2.97 and crosses 3,
					// so it fires once.
					for (float a = 10; a > 0; a -= 1) {
						if (num > a && num - frame <= a) {
							gameBegin.PlayerBoom(-shang, 1000,
									ParticleUtil.getCollisionRect(pe));
						}
					}
				} else if (kind == EFFECT_PC_un_06) {
					// Damage is applied every update for the whole lifetime, not at intervals.
					gameBegin.PlayerBoom(-shang, 1001,
							ParticleUtil.getCollisionRect(pe));
				} else if (kind == EFFECT_PC_un_08) {
					// 每 0.1 秒随机落下一道闪电
					for (float a = 10; a > 0; a -= 0.1f) {
						// When num crosses a tenth-second mark, a lightning effect spawns at a
						// random point inside the particle's collision box and is handed this
						// effect's damage.
						if (num > a && num - frame <= a) {
							Rectangle rect = ParticleUtil.getCollisionRect(pe);
							int tempx = Library2.throwDice((int) rect.x,
									(int) (rect.x + rect.width));
							int tempy = Library2.throwDice((int) rect.y,
									(int) (rect.y + rect.height));
							AudioUtil.PlaySound2(AudioDef.Sound_lightning_ogg);
							int gamei = gameBegin.addGameEffect(
									Effect.EFFECT_PC_un_07, tempx, tempy, 0, 1);
							if (gamei > -1) {
								GameBegin.GameEffect[gamei].shang = shang;
							}
						}
					}
				}
				// Shared end of every looping kind: reset returns the particle to its start, and
				// kind -1 marks the slot as finished.
				num -= frame;
				if (num <= 0) {
					pe.reset();
					kind = -1;
				}
			} else {
				// One-shot particles run their completion action once, on the update where the
				// particle reports complete.
				if (pe.isComplete()) {
					// Chains the second stage at the same spot with scale 2.
					if (kind == EFFECT_NPC_MimiD_skill_1) {
						// 放第二个
						gameBegin.addGameEffect(Effect.EFFECT_NPC_MimiD_skill_2, x, y,
								0, 2);

					} else if (kind == EFFECT_SL_XiangZ_01) {

						// In game type 2, completing this effect while game time remains applies
						// 10000 damage to the base.
						if (GameBegin.game_type == 2
								&& GameBegin.game_time > 0) {

							Gamejidi.beiattack(10000);

						}
					} else if (kind == EFFECT_NPC_JuShou_skill2EF
							|| kind == EFFECT_NPC_HuaYuan_skill2EF
							|| kind == EFFECT_NPC_EyuA_skill2EF) {
						// The summoning effects spawn one enemy chosen at random from a per-kind
						// list, at this effect's position, with (int) num as a spawn argument.
						int gensui_id;
						int temp[] = null;
						if (kind == EFFECT_NPC_JuShou_skill2EF) {

							temp = new int[] { 0, 4, 7 };

						} else if (kind == EFFECT_NPC_HuaYuan_skill2EF) {
							temp = new int[] { 5, 10, 23 };

						} else if (kind == EFFECT_NPC_EyuA_skill2EF) {
							// The EyuA list is picked by an exact float match on the scale passed
							// to initEffect: 1, 1.1, 1.15 or 1.2.
							if (size == 1) {
								temp = new int[] { 12, 2, 16 };
							} else if (size == 1.1f) {
								temp = new int[] { 20 };
							} else if (size == 1.15f) {
								temp = new int[] { 25 };
							} else if (size == 1.2f) {
								temp = new int[] { 17 };
							}

						}
						gensui_id = gameBegin.addGameSprite(
								temp[Library2.throwDice(0, temp.length - 1)],
								-1, (int) num, (int) x,
								(int) y, 0, 0, false, true);

						if (gensui_id > -1) {
							gameBegin.addGameEffect(
									Effect.EFFECT_SL_Appear_00, x, y, gensui_id,
									1);
							// The new sprite starts fully transparent with 0.15 of wudi, while an
							// appear effect is spawned with the sprite's index as its num.
							GameBegin.GameSprite[gensui_id].Alpha = 0;
							GameBegin.GameSprite[gensui_id].wudi = 0.15f;

						}

					}
					pe.reset();
					kind = -1;
				} else {
					// Lightning deals its damage once, on its first update before the particle
					// completes. Clearing shang stops it from hitting again.
					if (kind == EFFECT_PC_un_07 && shang > 0) {
						gameBegin.PlayerBoom(-shang, 1002,
								ParticleUtil.getCollisionRect(pe));
						shang = 0;

					}
				}
			}

		} else if (kind == EFFECT_SHOW_Fever) {

			// Waits out time1 first. After that, eTime drops by 1 per update call, not per second.
			if (time1 > 0) {
				time1 -= frame;
			} else {
				// Once eTime reaches twice eTimeMax (-30), it waits out time2 and then frees the
				// slot.
				if (eTime <= eTimeMax * 2) {
					if (time2 > 0) {
						time2 -= frame;
					} else {
						kind = -1;
						GameBegin.Effect_jibi_num--;
					}

				}
				// With eTime at 15, y shifts by 15, 14, ... down to -14. That is +120 and then
				// -105, a net rise of 15 before the popup holds still.
				if (eTime > eTimeMax) {
					y += eTime;
				}
				eTime--;

			}

		} else if (kind == EFFECT_TYPE_NUM2 || kind == EFFECT_TYPE_NUM) {
			// Counts update calls from its starting value. While eTime is above 27, the number
			// moves 2 scaled units per update; at 24 to 27 it applies eTime minus 23 times
			// temp_zoom2. After that it holds still until eTime reaches 0 and the popup ends.
			if (eTime > 27) {
				y += 2 * GameBegin.temp_zoom2;
			} else if (eTime > 23) {
				y += eTime - 23 * GameBegin.temp_zoom2;
			} else if (eTime > 6) {
			} else {

				if (eTime <= 0) {
					kind = -1;
				}
			}
			eTime--;

		} else if (kind == EFFECT_TYPE_DIAOLOU
				|| kind == EFFECT_TYPE_DIAOLOU2
				|| kind == EFFECT_TYPE_DIAOLOU3) {
			// Three phases, keyed on eTime: arcing out while eTime is below 1000, a half-second
			// pause from 1000 to 1000.5, then flight to the top-right corner.
			if (eTime < 1000) {
				x += num * GameBegin.temp_zoom2 / 100f;
				// The vertical step starts at eTimeMax / 2 times 42 and shrinks through zero. For
				// eTimeMax 0.8, the first step is 16.8 scaled units and the last is about -16.8,
				// which draws an arc.
				y += (eTimeMax / 2 - eTime) * 42 * GameBegin.temp_zoom2;
				eTime += frame;

				// The arc ends by 1.07 times eTimeMax at the latest. From 0.95 times it, each
				// update has a 10 in 100 chance to end it early. Ending moves the drop to layer 1
				// and starts the pause.
				if (eTime > eTimeMax * 1.07f) {
					eTime = 1000f;
					tuchen = 1;
				} else if (eTime > eTimeMax * 0.95f) {
					if (Library2.throwDice(0, 99) < 10) {
						eTime = 1000f;
						tuchen = 1;
					}
				}

			} else if (eTime < 1000.5f) {
				// The pause accumulates real seconds, so it lasts 0.5 s whatever the frame rate.
				eTime += frame;

			} else {
				// Moves back to layer 2 and heads for the screen corner (GameConfig.SW, 0) at 2000
				// scaled units per second.
				tuchen = 2;
				// 飞向右上角
				float a = Library2.getAngle(GameConfig.SW - x, 0 - y);

				float speed = 2000 * GameBegin.temp_zoom2 * frame;
				x += Library2.getAngleX(a, speed);
				y += Library2.getAngleY(a, speed);

				// Collected once the distance left is within one step, so the drop cannot
				// overshoot and circle around the corner.
				if (Library2.sqrtValue((int) x, (int) y, GameConfig.SW, 0) <= speed) {
					if (kind == EFFECT_TYPE_DIAOLOU) {
						// A coin is worth 20, raised when chongwu_item[11] is 0 or more by integer
						// math. Level 0 gives 120*20/100 = 24, and level 4 gives 140*20/100 = 28.
						int add_money = 20;
						if (GameData.chongwu_item[11] >= 0) {
							add_money = (120 + GameData.chongwu_item[11] * 5)
									* add_money / 100;
						}
						GameData.addmoney(add_money, false);
						GameBegin.jinbi += add_money;

					} else if (kind == EFFECT_TYPE_DIAOLOU2) {
						GameData.addgem(1, false);
						GameBegin.baoshi++;
					} else if (kind == EFFECT_TYPE_DIAOLOU3) {
						// Item code 47 is counted directly in chongwu_shiwu and GameAddItem[28];
						// other codes go through GameData.addItem.
						if (shang == 47) {
							GameData.chongwu_shiwu++;
							GameData.GameAddItem[28][1]++;
						} else {
							GameData.addItem(shang, 1, false);
						}
					}

					AudioUtil.PlaySound2(AudioDef.Sound_coinspick_ogg);
					GameBegin.Effect_jibi_num--;
					kind = -1;
				}

			}

		} else if (kind == EFFECT_jiangli) {
			// Grows 0.1 and fades 0.05 per update call, so it ends after about 20 updates.
			size += 0.1f;
			Alpha -= 0.05;
			if (Alpha <= 0) {
				kind = -1;

			}
		} else if (kind == EFFECT_TYPE_DIAOLOU4) {
			// Height falls at 2000 scaled units per second and clamps at 0. paintEffect adds z to
			// y, so the icon drops onto its shadow.
			z -= 2000 * GameBegin.temp_zoom2y * frame;
			if (z <= 0)
				z = 0;
			// Sits on the ground until eTime reaches num, then flies to the corner like the other
			// drops.
			if (eTime < num) {
				eTime += frame;
			} else {

				tuchen = 2;
				float a = Library2.getAngle(GameConfig.SW - x, 0 - y);

				float speed = 2000 * GameBegin.temp_zoom2 * frame;
				x += Library2.getAngleX(a, speed);
				y += Library2.getAngleY(a, speed);

				if (Library2.sqrtValue((int) x, (int) y, GameConfig.SW, 0) <= speed) {
					AudioUtil.PlaySound2(AudioDef.Sound_coinspick_ogg);
					// The reward depends on shang: 1000 is a coin with the same pet bonus as
					// above, 1001 is one gem, and 0 to 3 is one item of that id. Other codes give
					// nothing but still end the drop.
					if (shang == 1000) {
						int add_money = 20;
						if (GameData.chongwu_item[11] >= 0) {
							add_money = (120 + GameData.chongwu_item[11] * 5)
									* add_money / 100;
						}
						GameData.addmoney(add_money, false);
						GameBegin.jinbi += add_money;
					} else if (shang == 1001) { // 宝石
						GameData.addgem(1, false);
						GameBegin.baoshi++;
					} else if (shang >= 0 && shang <= 3) { // 道具
						GameData.addItem(shang, 1, false);
					}

					GameBegin.Effect_jibi_num--;
					kind = -1;
				}
			}

		} else if (kind == EFFECT_TYPE_FEINIAO) {

			// Flies straight along jiaodu at 1000 scaled units per second until eTime runs out.
			float speed = 1000 * GameBegin.temp_zoom2 * frame;
			x += Library2.getAngleX(jiaodu, speed);
			y += Library2.getAngleY(jiaodu, speed);
			eTime -= frame;
			if (eTime < 0) {

				// Releases num payloads. Code 10003 spawns that sprite at a random spot in the
				// field. Any other code spawns falling drops that carry the code as their reward,
				// start 1000 to 1500 scaled units up, and wait 1.5 s on the ground.
				for (int k = 0; k < num; k++) {
					if (shang == 10003) {

						gameBegin.addGameSprite(10003,
								-1,
								1,
								Library2.throwDice(
										(int) (50 * GameBegin.temp_zoom2x),
										GameConfig.SW- (int) (50 * GameBegin.temp_zoom2x)),
								Library2.throwDice(Gamejidi.jidiY
										+ (int) (100 * GameBegin.temp_zoom2y),
										GameConfig.SH
												- (int) (200 * GameBegin.temp_zoom2y)),
								0, 0, false, false);

					} else {
						int gamei = gameBegin.addGameEffect(
								Effect.EFFECT_TYPE_DIAOLOU4,
								Library2.throwDice(0, GameConfig.SW),
								Library2.throwDice(
										Gamejidi.jidiY,
										GameConfig.SH
												- (int) (100 * GameBegin.temp_zoom2y)),
								1.5f, 1);

						if (gamei > -1) {
							GameBegin.GameEffect[gamei].shang = shang;
							// z is set after addGameEffect because initEffect resets z to 0.
							GameBegin.GameEffect[gamei].z = Library2
									.throwDice((int) (1000 * GameBegin.temp_zoom2y),
											(int) (1500 * GameBegin.temp_zoom2y));

							if (GameBegin.GameEffect[gamei].shang >= 0
									&& GameBegin.GameEffect[gamei].shang <= 3) {
								GameBegin.GameEffect[gamei].size = 0.8f;
							}
						}
					}
				}

				GameBegin.Effect_jibi_num--;
				kind = -1;
				// Returns at once, because the slot has just been freed.
				return;
			}

		} else if (kind == EFFECT_PC_un_10 || kind == EFFECT_PC_un_12) {

			// num holds the marked sprite's index. The mark is removed when that sprite is gone or
			// enters state 0, 6, 7 or 11.
			if (GameBegin.GameSprite[(int) num].kind < 0
					|| GameBegin.GameSprite[(int) num].state == 6
					|| GameBegin.GameSprite[(int) num].state == 7
					|| GameBegin.GameSprite[(int) num].state == 11
					|| GameBegin.GameSprite[(int) num].state == 0) {

				kind = -1;
			} else {
				if (kind == EFFECT_PC_un_10) {
					if (GameBegin.GameSprite[(int) num].Te_yunxuan <= 0) {
						kind = -1;

					}
				} else if (kind == EFFECT_PC_un_12) {
					if (GameBegin.GameSprite[(int) num].Te_jiansu <= 0) {
						kind = -1;

					} else {
						// The slow mark sits above the sprite: half a frame height lower than the
						// sprite's y, then raised 5 scaled units.
						x = GameBegin.GameSprite[(int) num].x;
						y = GameBegin.GameSprite[(int) num].y
								- GameBegin.ar_PC_un_12[0].getRegionHeight() / 2
								+ 5 * GameBegin.temp_zoom2;
					}
				}
			}

		} else if (kind == EFFECT_PC_un_11) {
			// Follows the sprite's angle and position, 20 scaled units up, and ends once its life
			// drops below 2.
			if (GameBegin.GameSprite[(int) num].kind < 0
					|| GameBegin.GameSprite[(int) num].state == 0
					|| GameBegin.GameSprite[(int) num].life < 2) {
				kind = -1;
			} else {
				jiaodu = GameBegin.GameSprite[(int) num].jiaodu;
				x = GameBegin.GameSprite[(int) num].x;
				y = GameBegin.GameSprite[(int) num].y + 20 * GameBegin.temp_zoom2;
			}
		}

	}

	/**
	 * Draws the effect for the layer tuchen2. The caller invokes it once per layer, and only the
	 * pass whose value equals tuchen draws the main image.
	 */
	public void paintEffect(byte tuchen2) {

		// The drop's shadow draws on layer 0 while the drop waits, once its height is at or below
		// 300 scaled units. This is independent of isPaint and tuchen.
		if (kind == EFFECT_TYPE_DIAOLOU4) {// 东西
			if (tuchen2 == 0 && eTime < num) {
				float zz2 = 300 * GameBegin.temp_zoom2y;
				if (z <= zz2) {
					// The landing sound plays on the first shadow draw: a coin sound when shang is
					// 1, a generic drop sound otherwise.
					if (issound) {

						if (shang == 1) {
							AudioUtil.PlaySound2(AudioDef.Sound_coinsdown_ogg);

						} else {
							AudioUtil.PlaySound2(AudioDef.Sound_drop_ogg);
						}

						issound = false;
					}

					DrawUtil.draw(GameBegin.ar_shadow, x
							- GameBegin.ar_shadow.getRegionWidth()
							* size
							* GameBegin.temp_zoom2
							/ 2f, y, 0, 0, size
							* GameBegin.temp_zoom2, size
							* GameBegin.temp_zoom2, 0, false, false);
				}

			}
		}
		// After one main draw, later calls return early until isPaint is cleared, so the effect is
		// not drawn twice.
		if (isPaint)
			return;
		if (this.tuchen == tuchen2) {
			isPaint = true;
			if (isParticle) {
				ParticleUtil.draw(pe);
			} else {
				if (kind == EFFECT_jiangli) {
					DrawUtil.setColor(1, 1, 1, Alpha);
					// The reward icon is centred on (x, y), tinted with the fading Alpha and
					// scaled by size.
					if (num == 1000) {
						DrawUtil.draw(
								GameBegin.ar_moneyicon[0],
								x
										- GameBegin.ar_moneyicon[0]
												.getRegionWidth()
										* GameBegin.temp_zoom2
										* size
										/ 2,
								y
										- GameBegin.ar_moneyicon[0]
												.getRegionHeight()
										* GameBegin.temp_zoom2 * size / 2, 0, 0,
								GameBegin.temp_zoom2 * size,
								GameBegin.temp_zoom2 * size, 0, false, false);

					} else if (num == 1001) {

						DrawUtil.draw(
								GameBegin.ar_moneydiamond_01,
								x
										- GameBegin.ar_moneydiamond_01
												.getRegionWidth()
										* GameBegin.temp_zoom2
										* size
										/ 2,
								y
										- GameBegin.ar_moneydiamond_01
												.getRegionHeight()
										* GameBegin.temp_zoom2 * size / 2, 0, 0,
								GameBegin.temp_zoom2 * size,
								GameBegin.temp_zoom2 * size, 0, false, false);

					}
				} else if (kind == EFFECT_SHOW_Fever) {
					// Nothing is drawn during the time1 delay. A negative num shows a coin icon;
					// otherwise num is drawn as combo digits.
					if (time1 <= 0) {
						if (num < 0) {

							DrawUtil.draw(
									GameBegin.ar_moneyicon[0],
									x
											- GameBegin.ar_moneyicon[0]
													.getRegionWidth()
											* size
											* GameBegin.temp_zoom2
											/ 2,
									y + this.z, 0, 0, size
											* GameBegin.temp_zoom2, size
											* GameBegin.temp_zoom2, 0, false,
									false);
						} else {
							// Centring uses one glyph width, the strip width divided by
							// GameConfig.numbers.length. For num 125 the text is 3 glyphs wide
							// times size, and x moves left by half of that.
							DrawUtil.drawImageText(
									GameBegin.ar_combonum,
									GameConfig.numbers, (int) num + "",
									x
											- (((int) num + "").length() * size * GameBegin.ar_Number01
													.getRegionWidth())
											/ GameConfig.numbers.length / 2,
									y, 0, 0, size * GameBegin.temp_zoom2, size
											* GameBegin.temp_zoom2, 0, false,
									false);
						}
					}

				} else if (kind == EFFECT_TYPE_NUM) {
					// Centred the same way, from the digit count of (int) num.
					DrawUtil.drawImageText(GameBegin.ar_Number01,
							GameConfig.numbers, (int) num + "", x
									- (((int) num + "").length()
											* size
											* GameBegin.ar_Number01
													.getRegionWidth())
									/ GameConfig.numbers.length / 2, y, 0, 0,
							size * GameBegin.temp_zoom2, size
									* GameBegin.temp_zoom2, 0, false, false);
				} else if (kind == EFFECT_TYPE_NUM2) {
					DrawUtil.drawImageText(GameBegin.ar_Number02,
							GameConfig.numbers, (int) num + "", x
									- (((int) num + "").length()
											* size
											* GameBegin.ar_Number01
													.getRegionWidth())
									/ GameConfig.numbers.length / 2, y, 0, 0,
							size * GameBegin.temp_zoom2, size
									* GameBegin.temp_zoom2, 0, false, false);

				} else if (kind == EFFECT_TYPE_DIAOLOU
						|| (kind == EFFECT_TYPE_DIAOLOU4 && shang == 1000)) {// 东西
					// Coin drops animate by switching frames every 40 icoke ticks through 4
					// frames, and they draw at y plus z.
					DrawUtil.draw(GameBegin.ar_moneyicon[GameBegin.icoke / 40
							% 4],

					x - GameBegin.ar_moneyicon[0].getRegionWidth() * size
							* GameBegin.temp_zoom2 / 2f, y + this.z, 0, 0, size
							* GameBegin.temp_zoom2, size * GameBegin.temp_zoom2,
							0, false, false);

				} else if (kind == EFFECT_TYPE_DIAOLOU2
						|| (kind == EFFECT_TYPE_DIAOLOU4 && shang == 1001)) {// 宝石
					DrawUtil.draw(GameBegin.ar_moneydiamond_01, x
							- GameBegin.ar_moneydiamond_01.getRegionWidth()
							* size * GameBegin.temp_zoom2 / 2f, y + this.z, 0,
							0, size * GameBegin.temp_zoom2, size
									* GameBegin.temp_zoom2, 0, false, false);

				} else if (kind == EFFECT_TYPE_DIAOLOU3
						|| (kind == EFFECT_TYPE_DIAOLOU4 && shang >= 0 && shang <= 3)) {// 道具
					// Finds the atlas index whose item id equals shang. An unknown id draws
					// nothing.
					int temp_i = -1;
					for (int k = 0; k < GameBegin.ar_item_id.length; k++) {
						if (GameBegin.ar_item_id[k] == shang) {
							temp_i = k;
							break;
						}
					}
					if (temp_i >= 0) {
						DrawUtil.draw(GameBegin.ar_item[temp_i], x
								- GameBegin.ar_item[temp_i].getRegionWidth()
								* size * GameBegin.temp_zoom2 / 2f, y + this.z,
								0, 0, size * GameBegin.temp_zoom2, size
										* GameBegin.temp_zoom2, 0, false, false);
					}
					// Returns early, but every later branch is an else, so this has no effect on
					// what is drawn.
					return;
				} else {
					if (kind == EFFECT_PC_un_10) {
						DrawUtil.draw(
								GameBegin.ar_PC_un_10[GameBegin.icoke / 40 % 4],
								x
										- GameBegin.ar_PC_un_10[0]
												.getRegionWidth()
										* size
										* GameBegin.temp_zoom2
										/ 2,
								y, 0, 0, size * GameBegin.temp_zoom2, size
										* GameBegin.temp_zoom2, 0, false, false);
					} else if (kind == EFFECT_PC_un_11) {
						// Rotates around the image centre with the origin 20 scaled units below.
						// The position correction keeps that pivot in place when temp_zoom2 is not
						// 1.
						float originX = GameBegin.ar_PC_un_11[0]
								.getRegionWidth() / 2;
						float originY = -20 * GameBegin.temp_zoom2;
						// Subtracting (1 - temp_zoom2) times the origin offsets the pivot shift
						// from scaling. Half the scaled width then centres the image on x.
						float drawX = x - (1 - GameBegin.temp_zoom2) * originX
								- GameBegin.ar_PC_un_11[0].getRegionWidth()
								* GameBegin.temp_zoom2 / 2f;
						float drawY = y - (1 - GameBegin.temp_zoom2) * originY;

						DrawUtil.draw(GameBegin.ar_PC_un_11[GameBegin.icoke
								/ 40 % 4], drawX, drawY, originX, originY, size
								* GameBegin.temp_zoom2, size
								* GameBegin.temp_zoom2, jiaodu, false, false);
					} else if (kind == EFFECT_TYPE_FEINIAO) {
						float originX = GameBegin.ar_SL_YiL_00
								.getRegionWidth() / 2;
						float originY = -20 * GameBegin.temp_zoom2;
						float drawX = x - (1 - GameBegin.temp_zoom2) * originX
								- GameBegin.ar_SL_YiL_00.getRegionWidth()
								* GameBegin.temp_zoom2 / 2f;
						float drawY = y - (1 - GameBegin.temp_zoom2) * originY;

						DrawUtil.draw(GameBegin.ar_SL_YiL_00, drawX, drawY,
								originX, originY, size * GameBegin.temp_zoom2,
								size * GameBegin.temp_zoom2, jiaodu, false,
								false);

					} else if (kind == EFFECT_PC_un_12) {
						DrawUtil.draw(
								GameBegin.ar_PC_un_12[GameBegin.icoke / 40 % 4],
								x
										- GameBegin.ar_PC_un_12[0]
												.getRegionWidth()
										* size
										* GameBegin.temp_zoom2
										/ 2,
								y, 0, 0, size * GameBegin.temp_zoom2, size
										* GameBegin.temp_zoom2, 0, false, false);
					}
				}
			}
		}

	}

}
