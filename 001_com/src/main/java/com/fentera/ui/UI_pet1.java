/*
 * Runs the pet screen, where the player feeds the pet to level it up (1 to 30) and starts a timed
 * search. loadAssetManager, initialize, the per-frame run/paint pair and release share the UI
 * tree, the spine animation and the static GameData fields. Buttons change GameData and start a
 * one-shot animation, setting is_wait to block further input. When the animation finishes,
 * Complete picks the next state. Any change sets shuaxin, so the next updata call redraws the
 * labels and saves GameData once.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_pet1 extends com.fentera.GameEngine.Module{
	Component ui;
	CCButton button_search,button_eat,button_shuaxin;
	/**
	 * Dirty flag: updata only rebuilds the labels and saves while this is true, then clears it.
	 */
	boolean shuaxin=false;
	TextureAtlas.AtlasRegion[] tansuoLevel;
	public SpineUtil spine ;
	String actionName;
	int ChongwuX=GameConfig.SW/2;
	int ChongwuY=GameConfig.SH/2;
	/**
	 * True while a feed or search animation plays; key and touch input are ignored until Complete
	 * or levelup clears it.
	 */
	boolean is_wait=false;
	long system_time;
	CCImageView loadingBar;
	 /**
	  * BarX is the fraction of the experience bar shown now, and Barmubiao is the fraction it
	  * moves toward by BarSpeed each frame.
	  */
	 float BarSpeed=0.025f,BarX=0,Barmubiao=0; 
	/**
	 * Both tables are indexed by level-1, so the level must be between 1 and 30. needfood is the
	 * food cost of one feeding and needfood_time is how many feedings fill a level; at level 10
	 * each feeding costs 6 food and 3 feedings are needed.
	 */
	public static final int needfood[]={1,2,3,5,7,9,11,13,15,6,6,7,8,9,10,11,12,13,14,9,10,10,11,11,12,13,14,16,18,20};
	public static final float needfood_time[]={1,1,1,1,1,1,1,1,1,3,3,3,3,3,3,3,3,3,3,5,5,5,5,5,5,5,5,6,8,10};
	private ParticleEffect pe;
	Ad5 ad5;
	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_pet1_json));
		ui.loadAllTextureAtlas(false);
		SpineData.load(SpineDef.spine_PC_MenglA_json);
		SpineData.load(SpineDef.spine_PC_MenglB_json);
		SpineData.load(SpineDef.spine_PC_MenglC_json);
		ResourceManager.addParticle(ParticleDef.particle_SL_Upgrade_00_p);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_fulllevel_ogg);
	}
	@Override
	public boolean initialize() {
		Ad5.resetAll();
		ad5=Ad5.getAd5(5);
		ui.init();
	    ui.addUITouchListener(this);
		// Clamps the saved level so the level-1 lookups in the 30-entry tables stay in range.
		if(GameData.chongwu_level>30){
			GameData.chongwu_level=30;
		}
		spine = new SpineUtil();
		updataChongwu();
		loadingBar = (CCImageView) ui.getComponent("bar1");
		button_search=(CCButton) ui.getComponent("button_search");
		button_eat=(CCButton) ui.getComponent("button_eat");
		button_shuaxin=(CCButton) ui.getComponent("button_shuaxin");
		tansuoLevel=new TextureAtlas.AtlasRegion[3];
		tansuoLevel[0]=ResourceManager.getAtlasRegion(CocoUIDef.new2_a4_png);
		tansuoLevel[1]=ResourceManager.getAtlasRegion(CocoUIDef.new2_a5_png);
		tansuoLevel[2]=ResourceManager.getAtlasRegion(CocoUIDef.new2_a6_png);
		shuaxin=true;
		is_wait=false;
		updata();
		// Snaps the bar straight to its target so opening the screen does not animate it filling
		// from zero.
		BarX=Barmubiao;
		return false;
	}
	/**
	 * Picks the spine skeleton by level band: 1-9 uses A, 10-19 uses B and 20 or more uses C,
	 * always starting in the std1 pose.
	 */
	public void updataChongwu(){
		actionName="std1";
		if(GameData.chongwu_level>=20){
			spine.init(SpineDef.spine_PC_MenglC_json, "std1");
		}else if(GameData.chongwu_level>=10){
			spine.init(SpineDef.spine_PC_MenglB_json, "std1");
		}else{
			spine.init(SpineDef.spine_PC_MenglA_json, "std1");
		}
	}
	public void updata(){
		if(shuaxin){
		// Cooldown in milliseconds shrinks by one minute per level: level 1 gives 30 minutes and
		// level 30 gives 1 minute; the label shows it in minutes.
		GameData.chongwu_zhandouCD_max=(31-GameData.chongwu_level)*1*60*1000;
		((CCLabelAtlas)ui.getComponent("time_num")).setNumber(String.valueOf(GameData.chongwu_zhandouCD_max/(1000*60)));
		((CCLabelAtlas)ui.getComponent("level_num")).setNumber(String.valueOf(GameData.chongwu_level));
		if(GameData.chongwu_level>=30){
			BarX=1;Barmubiao=1;
			ui.getComponent("button_eat").setVisible(false);
		}else{
			// Target fill is feedings done over feedings needed; at level 10 with exp 1 it is 1/3.
			Barmubiao=GameData.chongwu_exp/needfood_time[GameData.chongwu_level-1];
			ui.getComponent("button_eat").setVisible(true);
		}
		
		if(GameData.chongwu_level>=20){
			((CCImageView)ui.getComponent("level")).setAtlasRegion(tansuoLevel[2]);
		}else if(GameData.chongwu_level>=10){
			((CCImageView)ui.getComponent("level")).setAtlasRegion(tansuoLevel[1]);
		}else{
			((CCImageView)ui.getComponent("level")).setAtlasRegion(tansuoLevel[0]);
		}
		((CCLabelAtlas)ui.getComponent("food_num")).setNumber(String.valueOf(GameData.chongwu_shiwu));
		// Stores this level's per-feeding cost, which the eat button later compares against the
		// food stock.
		GameData.chongwu_weishi_mun=needfood[GameData.chongwu_level-1];
		((CCLabelAtlas)ui.getComponent("num_food")).setNumber(String.valueOf(GameData.chongwu_weishi_mun));
		// Item buttons are named a1, a2 and so on. A positive count shows the count and plus sign,
		// zero hides both overlays, and a negative count shows the mask.
		for(int i=0;i<GameData.chongwu_item.length;i++){
			CCButton button=(CCButton) ui.getComponent("a"+(i+1));
			if(GameData.chongwu_item[i]>0){
				button.getComponent("mask").setVisible(false);
				button.getComponent("plus").setVisible(true);
				((CCLabelAtlas)button.getComponent("num")).setNumber(String.valueOf(GameData.chongwu_item[i]));
			}else if(GameData.chongwu_item[i]==0){
				button.getComponent("mask").setVisible(false);
				button.getComponent("plus").setVisible(false);
			}else{
				button.getComponent("mask").setVisible(true);
				button.getComponent("plus").setVisible(false);
			}
		}
		// Saves every time the screen is refreshed, so each state change made through shuaxin is
		// saved.
		GameData.getInstance().save();
		shuaxin=false;
		}
	}
	public void setLoadingBar(float progress) {
		float percent = progress;
		if (percent > 1) {
			percent = 1;
		}
		// Works back to the unscaled size by dividing out the component scale and global zoom,
		// then scales the width by the fraction. A 200-wide bar at scale 1 and zoom 1 with a
		// fraction of 0.5 becomes 100 wide, and the width never drops below 1 so the region stays
		// valid.
		int barwidth = (int) (loadingBar.getWidth()/loadingBar.getScaleX()/GameConfig.f_zoomx*percent);
		int barheight = (int) (loadingBar.getHeight()/loadingBar.getScaleY()/GameConfig.f_zoomx);
		if (barwidth < 1) {
			barwidth = 1;
		}
		loadingBar.reSizeAtlasRegion(barwidth, barheight);
	}
	/**
	 * Called once the current one-shot animation ends, and decides the next animation from which
	 * one just played.
	 */
	public void Complete(){
		if(actionName.equals("skill2")){
			// After a feeding, if the experience has reached the level's requirement, skill2 keeps
			// looping and input stays blocked until the bar fills and levelup resets state;
			// otherwise the pet returns to idle.
			if(GameData.chongwu_exp>=needfood_time[GameData.chongwu_level-1]){
				if(GameData.chongwu_level>=30){
					GameData.chongwu_exp--;
				}else{
					actionName="skill2";
					spine.setAction("skill2", true, null);
				}
			}else{
				actionName="std1";
				spine.setAction("std1", true, null);
				is_wait=false;
			}
			shuaxin=true;
		}else if(actionName.equals("skill1")){
			// A finished search opens the reward screen with index 0, the same module the item
			// buttons open with their own index.
			GameManager.forbidModule(new UI_pet2(0));
			actionName="std1";
			spine.setAction("std1", true, null);
			is_wait=false;
			shuaxin=true;
		}else if(actionName.equals("walk2")){
			// Right after reaching level 10 or 20 the skeleton is swapped to the next stage
			// instead of playing idle again.
			if(GameData.chongwu_exp==0&&(GameData.chongwu_level==10||GameData.chongwu_level==20)){
				updataChongwu();
			}else{
				actionName="std1";
				spine.setAction("std1", true, null);
			}
			is_wait=false;
		}
	}
	@Override
	public void run() {
		ad5.show();
		super.run();
		// Stores the frame time; the touch handler uses it for cooldown checks, so it is the time
		// of the most recent run.
		system_time=System.currentTimeMillis();
		long temptansuo=GameData.chongwu_tansuoCD_max-(system_time-GameData.chongwu_tansuoCD_time);
		if(temptansuo<=0){
			button_search.getComponent("mask").setVisible(false);
			button_search.getComponent("time").setVisible(false);
			button_shuaxin.setVisible(false);
		}else{
			button_shuaxin.setVisible(true);
			button_search.getComponent("mask").setVisible(true);
			button_search.getComponent("time").setVisible(true);
			// Splits the remaining milliseconds into minutes and seconds with two-digit padding:
			// 125000 ms is shown as 02 and 05.
			int time1=(int) (temptansuo/(1000*60));
			int time2=(int) (temptansuo/(1000))%60;
			if((""+time1).length()<=1)
				((CCLabelAtlas)button_search.getComponent(" num_t1")).setNumber("0"+time1);
			else
				((CCLabelAtlas)button_search.getComponent(" num_t1")).setNumber(""+time1);
			if((""+time2).length()<=1)
				((CCLabelAtlas)button_search.getComponent(" num_t2")).setNumber("0"+time2);
			else
				((CCLabelAtlas)button_search.getComponent(" num_t2")).setNumber(""+time2);
		}
		// The eat cooldown uses the same countdown display as the search cooldown.
		long tempweishi=GameData.chongwu_weishiCD_max-(system_time-GameData.chongwu_weishiCD_time);
		if(tempweishi<=0){
			button_eat.getComponent("mask").setVisible(false);
			button_eat.getComponent("time").setVisible(false);
		}else{
			button_eat.getComponent("mask").setVisible(true);
			button_eat.getComponent("time").setVisible(true);
			int time1=(int) (tempweishi/(1000*60));
			int time2=(int) (tempweishi/(1000))%60;
			if((""+time1).length()<=1)
				((CCLabelAtlas)button_eat.getComponent(" num_t1")).setNumber("0"+time1);
			else
				((CCLabelAtlas)button_eat.getComponent(" num_t1")).setNumber(""+time1);
			if((""+time2).length()<=1)
				((CCLabelAtlas)button_eat.getComponent(" num_t2")).setNumber("0"+time2);
			else
				((CCLabelAtlas)button_eat.getComponent(" num_t2")).setNumber(""+time2);
		}
		if (BarX < Barmubiao) {
			BarX += BarSpeed;

			if (BarX > Barmubiao)
				BarX = Barmubiao;
		} else if (BarX > Barmubiao) {
			BarX += BarSpeed;
			if (BarX >= 1) {
				levelup();
			}
		} else if (BarX >= 1) {
			levelup();
		}
		setLoadingBar(BarX);
		if(spine!=null){
    		spine.update(ChongwuX, ChongwuY, GameConfig.f_zoom, GameConfig.f_zoom,0,false,false,null);     
    		if(spine.isComplete()){
    			Complete();
    		}
		}
		if (pe != null) {
			ParticleUtil.update(pe);
		}
		// Runs last so changes made this frame by Complete or levelup are drawn and saved before
		// the next frame.
		updata();
	}
	public void levelup(){
		// Does nothing at level 30. Otherwise it resets experience and bar, raises the level,
		// plays walk2 with the upgrade particle and sound, and saves immediately.
		if(GameData.chongwu_level<30){
			BarX=0;
			actionName="walk2";
			spine.setAction("walk2", false, null);
			pe = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_Upgrade_00_p);
			pe.setPosition(ChongwuX,ChongwuY);
			ParticleUtil.scaleEffect(pe, 1.5f);
			AudioUtil.PlaySound(AudioDef.Sound_fulllevel_ogg);
			GameData.chongwu_exp=0;
			GameData.chongwu_level++;
			shuaxin=true;
			is_wait=false;
			GameData.getInstance().save();
		}
	}
	@Override
	public void paint() {
		ui.paint();
		if(spine!=null){
			spine.draw();
		}
		if (pe != null) {
			ParticleUtil.draw(pe);
		}
	}
	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		SpineData.unload(SpineDef.spine_PC_MenglA_json);
		SpineData.unload(SpineDef.spine_PC_MenglB_json);
		SpineData.unload(SpineDef.spine_PC_MenglC_json);
		ResourceManager.unload(ParticleDef.particle_SL_Upgrade_00_p);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_fulllevel_ogg);
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(!is_wait){
			ad5.reset();
			if(keyCode==Input.Keys.BACK){
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));
			}
		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(!is_wait){
			ad5.reset();
			if (event.isUiACTION_UP(ui,"button_addfood")) {
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				GameManager.forbidModule(new UI_pet3());
				shuaxin=true;
			} 
			else if(event.isUiACTION_UP(ui,"button_eat")){
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				// A negative cooldown timestamp is treated as never used, so the first feeding is
				// always allowed.
				if(GameData.chongwu_weishiCD_time<0||system_time-GameData.chongwu_weishiCD_time>=GameData.chongwu_weishiCD_max){
					// Without enough food the food screen opens instead; feeding spends the food,
					// starts the cooldown, adds one experience and locks input during skill2.
					if(GameData.chongwu_shiwu>=GameData.chongwu_weishi_mun){
						GameData.chongwu_shiwu-=GameData.chongwu_weishi_mun;
						GameData.chongwu_weishiCD_time=system_time;
						GameData.chongwu_exp++;
						actionName="skill2";
						spine.setAction("skill2", false, null);
						is_wait=true;
						shuaxin=true;
					}else{
						GameManager.forbidModule(new UI_pet3());
						shuaxin=true;
					}
				}
			}else if(event.isUiACTION_UP(ui,"button_shuaxin")){
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				GameManager.forbidModule(new UI_pet4());
			}  else if(event.isUiACTION_UP(ui,"button_help")){
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
				GameManager.forbidModule(new UI_pet_help());
			}  
			else if(event.isUiACTION_UP(ui,"button_search")){
				// The search only starts after its cooldown; there is no sound or feedback while
				// it is still counting down.
				if(GameData.chongwu_tansuoCD_time<0||system_time-GameData.chongwu_tansuoCD_time>=GameData.chongwu_tansuoCD_max){
					GameData.chongwu_tansuoCD_time=system_time;
					actionName="skill1";
					spine.setAction("skill1", false, null);
					is_wait=true;
				}
			}

			else if (event.isUiACTION_UP(ui,"farm_button_back")) {
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ResetToRunModule(new WorldMap(GameData.getWorldMapId(GameData.guanka)));
			}else if(event.startWithUiACTION_UP(ui, "a")){
				// Takes the number after the leading "a" in the button name, so a3 opens the
				// reward screen with index 3.
				int index=Integer.parseInt(ui.getName().substring("a".length()));
				GameManager.forbidModule(new UI_pet2(index));
			}
		}
	}
}
