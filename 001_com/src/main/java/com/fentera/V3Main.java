/*
 * Starts the game by subclassing SocoMain. The constructor writes this game's values into the
 * shared GameConfig statics, registers Spine zoom factors, wires the network response handler and
 * picks the loading and start screens. create() lets SocoMain set up first and then registers
 * every sound effect through loadallsound. Because the GameConfig settings are static, the values
 * set here are the ones the rest of the engine reads afterwards.
 */
package com.fentera;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.net.Netsender;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.SpineDef;
import com.fentera.ui.UI_Loading;
import com.fentera.ui.UI_Logo;
import com.fentera.ui.UI_Title;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.platform.Platform;

public class V3Main extends SocoMain {

	public V3Main(Platform platform) {
		super(platform);
        // Scales the four RenShen NPC skeletons to 0.8 of their size, keyed by their SpineDef
        // constants.
        SpineData.skeletonDataZoom.put(SpineDef.spine_NPC_RenShenA_json, 0.8f);
        SpineData.skeletonDataZoom.put(SpineDef.spine_NPC_RenShenB_json, 0.8f);
        SpineData.skeletonDataZoom.put(SpineDef.spine_NPC_RenShenC_json, 0.8f);
        SpineData.skeletonDataZoom.put(SpineDef.spine_NPC_RenShenD_json, 0.8f);
        // Turning the black board on also turns usePadAjust off, so GameConfig.ispad4 returns
        // false for any screen size.
        GameConfig.USE_BLACK_BOARD = true;
        if(GameConfig.USE_BLACK_BOARD){
            GameConfig.usePadAjust = false;
        }

		// Hides the CocoUI, Spine and particle bounding outlines and the FPS display, all of which
		// GameConfig enables by default.
		GameConfig.SHOW_COCOUI_BOUNDING = false;
		GameConfig.SHOW_SPINE_BOUNDING = false;
		GameConfig.SHOW_PARTICAL_BOUNDING = false;
		GameConfig.SHOW_FPS = false;
		
		// These assignments rewrite the defaults with the same values. SW, SH, RW and RH were
		// copied from OSW and OSH when GameConfig loaded, so these lines do not change them.
		GameConfig.OSW=533;
		GameConfig.OSH=854;

        // Halves speed. FPS was already computed as 30 from the default speed 1.0 when GameConfig
        // loaded, and this write does not recalculate it.
        GameConfig.speed = 0.5f;
		// Network responses are handled by the single Netsender instance.
		GameManager.responseHandler = Netsender.getInstance();

        // The loading screen uses the loading layout instead of the default win.json.
        GameConfig.defalutLoadUI = CocoUIDef.uijson_loading_json;
        // platform 2 skips the logo screen
        if(platform.getPaltForm() != 2 && GameConfig.HAS_LOGO){
            gameLoading = new UI_Logo();
        }else{
            gameLoading = new UI_Loading();
        }


		// The title screen is stored as startModule for SocoMain to use.
		startModule = new UI_Title();

	}

	/** the sound effects are registered once, at the start; they load before the first screen shows */
	@Override
	public void create() {
		// super.create runs before loadallsound, so SocoMain's own setup is finished by the time
		// the sounds are registered.
		super.create();
		loadallsound();
	}

	/**
	 * Registers 69 ogg effects with ResourceManager by their AudioDef keys, one addSound call
	 * each. The method is public and static, so code outside create can also call it.
	 */
	public static void loadallsound() {
		ResourceManager.addSound(AudioDef.Sound_aperture_ogg);
		ResourceManager.addSound(AudioDef.Sound_baibianchange_ogg);
		ResourceManager.addSound(AudioDef.Sound_baibianskill1_ogg);
		ResourceManager.addSound(AudioDef.Sound_baibianskill3_ogg);
		ResourceManager.addSound(AudioDef.Sound_blackhole_ogg);
		ResourceManager.addSound(AudioDef.Sound_blocking_ogg);
		ResourceManager.addSound(AudioDef.Sound_blowfly_ogg);
		ResourceManager.addSound(AudioDef.Sound_Bounstime_ogg);
		ResourceManager.addSound(AudioDef.Sound_broken_ogg);
		ResourceManager.addSound(AudioDef.Sound_carrot_ogg);
		ResourceManager.addSound(AudioDef.Sound_charge_ogg);
		ResourceManager.addSound(AudioDef.Sound_citywall_ogg);
		ResourceManager.addSound(AudioDef.Sound_clearance_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_coinsdown_ogg);
		ResourceManager.addSound(AudioDef.Sound_coinspick_ogg);
		ResourceManager.addSound(AudioDef.Sound_curse_ogg);
		ResourceManager.addSound(AudioDef.Sound_drop_ogg);
		ResourceManager.addSound(AudioDef.Sound_equicp_ogg);
		ResourceManager.addSound(AudioDef.Sound_eradicate_ogg);
		ResourceManager.addSound(AudioDef.Sound_explosion_ogg);
		ResourceManager.addSound(AudioDef.Sound_failure_ogg);
		ResourceManager.addSound(AudioDef.Sound_farshot_ogg);
		ResourceManager.addSound(AudioDef.Sound_fever_ogg);
		ResourceManager.addSound(AudioDef.Sound_fireworks_ogg);
		ResourceManager.addSound(AudioDef.Sound_flight_ogg);
		ResourceManager.addSound(AudioDef.Sound_flute_ogg);
		ResourceManager.addSound(AudioDef.Sound_forklift_ogg);
		ResourceManager.addSound(AudioDef.Sound_fulllevel_ogg);
		ResourceManager.addSound(AudioDef.Sound_get_ogg);
		ResourceManager.addSound(AudioDef.Sound_gold_ogg);
		ResourceManager.addSound(AudioDef.Sound_gourd_ogg);
		ResourceManager.addSound(AudioDef.Sound_howl_ogg);
		ResourceManager.addSound(AudioDef.Sound_huayuanskill3_ogg);
		ResourceManager.addSound(AudioDef.Sound_jingangskill1_ogg);
		ResourceManager.addSound(AudioDef.Sound_jingangskill2_ogg);
		ResourceManager.addSound(AudioDef.Sound_jingangskill3_ogg);
		ResourceManager.addSound(AudioDef.Sound_jushouskill1_ogg);
		ResourceManager.addSound(AudioDef.Sound_jushouskill2_ogg);
		ResourceManager.addSound(AudioDef.Sound_jushouskill3_ogg);
		ResourceManager.addSound(AudioDef.Sound_laugh_ogg);
		ResourceManager.addSound(AudioDef.Sound_lightning_ogg);
		ResourceManager.addSound(AudioDef.Sound_mushroom_ogg);
		ResourceManager.addSound(AudioDef.Sound_npcattack_ogg);
		ResourceManager.addSound(AudioDef.Sound_npcdie_ogg);
		ResourceManager.addSound(AudioDef.Sound_npchurt_ogg);
		ResourceManager.addSound(AudioDef.Sound_onion_ogg);
		ResourceManager.addSound(AudioDef.Sound_openchest_ogg);
		ResourceManager.addSound(AudioDef.Sound_pea_ogg);
		ResourceManager.addSound(AudioDef.Sound_pepper_ogg);
		ResourceManager.addSound(AudioDef.Sound_potato_ogg);
		ResourceManager.addSound(AudioDef.Sound_press_ogg);
		ResourceManager.addSound(AudioDef.Sound_refresh_ogg);
		ResourceManager.addSound(AudioDef.Sound_reply_ogg);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_search_ogg);
		ResourceManager.addSound(AudioDef.Sound_slingshot_ogg);
		ResourceManager.addSound(AudioDef.Sound_stampede_ogg);
		ResourceManager.addSound(AudioDef.Sound_star1_ogg);
		ResourceManager.addSound(AudioDef.Sound_star2_ogg);
		ResourceManager.addSound(AudioDef.Sound_star3_ogg);
		ResourceManager.addSound(AudioDef.Sound_superman_ogg);
		ResourceManager.addSound(AudioDef.Sound_tomato_ogg);
		ResourceManager.addSound(AudioDef.Sound_upgrade_ogg);
		ResourceManager.addSound(AudioDef.Sound_vertigos_ogg);
        ResourceManager.addSound(AudioDef.Sound_wall_ogg);
		ResourceManager.addSound(AudioDef.Sound_watering_ogg);
		ResourceManager.addSound(AudioDef.Sound_wizard_ogg);
		ResourceManager.addSound(AudioDef.Sound_ice_ogg);


	}


}
