/*
 * Shows an achievement screen made of one main layout, with coin and gem counters, and 24 bars
 * built from the same layout file. Each bar gets its own text and icon regions, reward amount and
 * completion mark from GameData. loadAssetManager must run before initialize, which sets up the
 * bars, fills them through initAtlasRegion and hands their heights to a Tuodong instance. Each
 * frame run advances that Tuodong, and paint stacks the bars below its offset inside a clipped
 * strip. Raw touches go to every layout and, as flipped y values, to Tuodong, while UI callbacks
 * handle the back and share buttons.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class UI_chengjiu extends com.fentera.GameEngine.Module{
    /**
     * Prefix of the share button names; onUITouchEvent parses the text after it as a number.
     */
    private final String buttonStr="Button_share";
	private Component ui;
	/**
	 * Filled with 24 bars in loadAssetManager; bar i shows achievement i+1.
	 */
	private ArrayList<Component> list =new ArrayList<Component>();
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_numberTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_textTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_farmTexture_atlas);
		ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_achievement_json));
		ui.loadAllTextureAtlas(false);
		int size=24;
		for(int i=0;i<size;i++){
			Component bar=Component.load(ResourceManager.getFile(CocoUIDef.uijson_achievement_bar_json));
			list.add(bar);
			// Every bar comes from the same layout file, so its texture atlases are loaded once,
			// through the first bar.
			if(i==0){
				bar.loadAllTextureAtlas(false);
			}
		}
	}
	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		
		CCLabelAtlas tempCom_coin=(CCLabelAtlas)ui.getComponent(UIStr.json_public_name_coinnum);
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));

		CCLabelAtlas tempCom_diamond=(CCLabelAtlas)ui.getComponent(UIStr.json_public_name_diamondnum);
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
		for(int i=0;i<list.size();i++){
			Component bar=list.get(i);
			bar.init();
			bar.addUITouchListener(this);
		}
		// Must follow bar.init(), since it looks up child components inside each bar.
		initAtlasRegion();
		
		// Heights are read only after init and passed to Tuodong.init together with a 20-pixel
		// value scaled by f_zoom.
		int[] heights=new int[list.size()];
		for(int i=0;i<list.size();i++){
			Component bar=list.get(i);
			heights[i]=(int) bar.getHeight();
		}
		tuodong=new Tuodong();
		int x=(int) (20*GameConfig.f_zoom);
		tuodong.init(x, heights);
		tuodong.mimiPage=3;
		return false;
	}
	private void initAtlasRegion(){
		for(int i=0;i<list.size();i++){
			// Builds a two-digit suffix, so i=0 gives "01", i=8 gives "09" and i=9 gives "10". The
			// suffix replaces "01" in the region names to pick this bar's text and icon.
			String subString=""+(i+1);
			if(i<9){
				subString="0"+(i+1);
			}
			TextureAtlas.AtlasRegion textAtlasRegions=ResourceManager.getAtlasRegion(CocoUIDef.text_actext_01_png.replace("01", subString));
			TextureAtlas.AtlasRegion iconAchievementAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.achievement_ac_icon_01_png.replace("01", subString));
			CCImageView textComponent=(CCImageView)list.get(i).getComponent("actext_01");
			CCImageView iconAchievmentComponent=(CCImageView)list.get(i).getComponent("icon_achievement");
			CCLabelAtlas prize_num01Component=(CCLabelAtlas)list.get(i).getComponent("prize_num01");
			CCImageView coinComponent=(CCImageView)list.get(i).getComponent("icon_coin01");
			CCImageView seedComponent=(CCImageView)list.get(i).getComponent("icon_seed01");
			CCImageView diamondComponent=(CCImageView)list.get(i).getComponent("icon_diamond01");
			
			iconAchievmentComponent.setAtlasRegion(iconAchievementAtlasRegion, 0.38f);
			textComponent.setAtlasRegion(textAtlasRegions);
			// The reward pattern repeats every three bars. When i%3==0 the bar shows a coin with
			// 2000. The other two positions show a diamond with 100 and 200, except bars 10 and 13
			// (150, 200) and bars 11 and 14 (300, 400).
			if(i%3==0){
				prize_num01Component.setNumber(String.valueOf(2000));
				coinComponent.setVisible(true);
				seedComponent.setVisible(false);
				diamondComponent.setVisible(false);
			}else if(i%3==1){
				coinComponent.setVisible(false);
				seedComponent.setVisible(false);
				diamondComponent.setVisible(true);
				if(i==10){
					prize_num01Component.setNumber(String.valueOf(150));
				}else if(i==13){
					prize_num01Component.setNumber(String.valueOf(200));
				}else{
					prize_num01Component.setNumber(String.valueOf(100));
				}
			}else if(i%3==2){
				coinComponent.setVisible(false);
				seedComponent.setVisible(false);
				diamondComponent.setVisible(true);
				if(i==11){
					prize_num01Component.setNumber(String.valueOf(300));
				}else if(i==14){
					prize_num01Component.setNumber(String.valueOf(400));
				}else{
					prize_num01Component.setNumber(String.valueOf(200));
				}
			}
		}
		// Entry j2 of row j in GameData.chengjiu is shown on bar j*3+j2; for example row 2, column
		// 1 is bar 7. This needs rows of at most three entries and no more than 24 cells.
		int lenght1=GameData.chengjiu.length;
		int lenght2=GameData.chengjiu[0].length;
		for(int j=0;j<lenght1;j++){
			   
			for(int j2=0;j2<lenght2;j2++){
				int index=j*3+j2;
				CCImageView completeComponent=(CCImageView)list.get(index).getComponent("text_complet");
				System.out.println("GameData.chengjiu[j][j2]=="+GameData.chengjiu[j][j2]);
				System.out.println("GameData.Gamechengjiu[j]=="+GameData.Gamechengjiu[j]);
				// An entry is marked complete once GameData.Gamechengjiu[j] is at least
				// chengjiu[j][j2]. All columns of a row compare against the same value.
				if(GameData.chengjiu[j][j2]<=GameData.Gamechengjiu[j]){
					System.out.println(true);
					completeComponent.setVisible(true);
				}else{
					completeComponent.setVisible(false);
				}
			}
		}
	}

	@Override
	public void paint() {
		ui.paint();
		// The batch is ended before clipBegin. Bars are then drawn inside a strip from 85 to 665
		// scaled pixels above the bottom, and clipEnd runs only if clipBegin returned true.
		DrawUtil.batchEnd();
		float y = 85*GameConfig.f_zoomy;
		boolean clip=DrawUtil.clipBegin(0, y, GameConfig.SW, 665*GameConfig.f_zoomy-y);
		int temph=0;
		for(int i=0;i<tuodong.jiedian.length;i++){
			Component bar=list.get(i);
			// Bar i sits below tuodong.x by jiange per bar plus the summed heights of earlier
			// bars. For example, with x 0, jiange 10 and 100-pixel bars, bar 2 gets tempy 220 and
			// is drawn 220 pixels lower than bar 0.
			int tempy = tuodong.x + tuodong.jiange*i+temph;
			bar.setWorldXY((GameConfig.SW-bar.getWidth())/2, GameConfig.SH-645*GameConfig.f_zoomy-
					tempy);
			bar.paint();
			temph+=bar.getHeight();
		}
		if(clip) DrawUtil.clipEnd();
	}
	/**
	 * Replaced by a new instance in initialize.
	 */
	Tuodong tuodong=new Tuodong();
	@Override
	public void run() {
		tuodong.run();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_numberTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_textTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_farmTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// Back does nothing while Jiaoxue.instance().isjiaoxue() is true.
		if (keyCode == Input.Keys.BACK) {
			if(!Jiaoxue.instance().isjiaoxue()){
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}
		}
		return false;
	}
    
	@Override
	public void onTouchEvent(MotionEvent event) {
	    ui.onTouchEvent(event);
	    
	    // Every bar receives every event, so the buttons inside bars can reach onUITouchEvent.
	    for(int i=0;i<list.size();i++){
	    	Component bar=list.get(i);
	    	bar.onTouchEvent(event);
	    }
	      
	    // Flips the touch y so it is measured from the bottom, as the positions set in paint are.
	    int y = GameConfig.SH-(int) event.getY();
	    // Tuodong only sees events whose pointer count is 0.
	    if(event.getPointerCount()==0){
	    	if(event.getAction()==MotionEvent.ACTION_DOWN){
	    		tuodong.onDown(y);
	    	}else if(event.getAction()==MotionEvent.ACTION_UP){
	    		tuodong.onUP(y);
	    	}else if(event.getAction()==MotionEvent.ACTION_MOVE){
	    		tuodong.onMove(y);
	    	}
	    }
	}
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		
	    if(event.startWithUiACTION_UP(ui, buttonStr)){
			// The suffix after Button_share is parsed, so "Button_share12" gives 12; a non-numeric
			// suffix throws NumberFormatException.
			int index=Integer.parseInt(ui.getName().substring(buttonStr.length()));
			System.out.println(index);
	    }else if(event.isUiACTION_UP(ui, "button_back01")){
	    	AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
	    }
	} 
}
