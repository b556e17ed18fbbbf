/*
 * Runs step-by-step tutorials through one shared module: each tutorial is a row of the JX table,
 * and each step gives a text key, an optional overlay animation and a vertical position. begin
 * starts a pending tutorial at step 0, init prepares one step (touch restriction, pointing hand,
 * text panel, overlay), and next moves to the following step or calls end after the last one.
 * While a tutorial is active, paint calls run once per frame to move the animations, then draws
 * the hand, the panel and the overlay. jiaoxueID and jiaoxue_index are the shared state every
 * method checks; both are -1 when nothing runs, and the per-tutorial pending flags live in
 * GameData.isjiaoxue.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.TextBox;
import com.fentera.game.GameBegin;
import com.fentera.game.Gamejidi;
import com.fentera.resource.OtherImageDef;
import com.fentera.resource.SpineDef;
import com.fentera.util.lang.LangUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCLabel;

public class Jiaoxue extends com.fentera.GameEngine.Module {
	/**
	 * Row indices into JX; the table holds 17 rows, so JX01 to JX17 cover 0 to 16.
	 */
	public static final int JX01 = 0;
	public static final int JX02 = 1;
	public static final int JX03 = 2;
	public static final int JX04 = 3;
	public static final int JX05 = 4;
	public static final int JX06 = 5;
	public static final int JX07 = 6;
	public static final int JX08 = 7;
	public static final int JX09 = 8;
	public static final int JX10 = 9;
	public static final int JX11 = 10;
	public static final int JX12 = 11;
	public static final int JX13 = 12;
	public static final int JX14 = 13;
	public static final int JX15 = 14;
	public static final int JX16 = 15;
	public static final int JX17 = 16;
	
	public static final int JX_B01 = 0;
	public static final int JX_B02 = 1;
	public static final int JX_B03 = 2;
	public static final int JX_B04 = 3;
	public static final int JX_B05 = 4;
	public static final int JX_B06 = 5;
	public static final int JX_B07 = 6;
	public static final int JX_B08 = 7;
	public static final int JX_B09 = 8;
	public static final int JX_B10 = 9;
	public static final int JX_B11 = 10;
	public static final int JX_B12 = 11;
	public static final int JX_B13 = 12;
	public static final int JX_B14 = 13;
	public static final int JX_B15 = 14;
	public static final int JX_B16 = 15;
	public static final int JX_B17 = 16;
	public static final int JX_B18 = 17;
	public static final int JX_B19 = 18;
	public static final int JX_B20 = 19;
	
	/**
	 * Row of JX being shown, or -1 when no tutorial is active; isjiaoxue, run and paint all test
	 * it.
	 */
	public int jiaoxueID = -1;
	/**
	 * Step within the current row; begin resets it to 0 and only next increases it.
	 */
	public int jiaoxue_index = -1;
	/**
	 * Counts run calls since the step began; paint uses it to pulse the continue button.
	 */
	public int jiaoxue_icoke = 0;//计数器
	
	public TextureAtlas.AtlasRegion ar_black_bg01;
	public TextureAtlas.AtlasRegion ar_gamebg_02;
	public TextureAtlas.AtlasRegion ar_help_bg01;
	public TextureAtlas.AtlasRegion ar_cover_button01;
	
	/**
	 * Set by the first init after the regions and the hand and speaker animations are created, so
	 * later steps reuse them instead of building them again.
	 */
	public boolean isload = false;
	/**
	 * Time in milliseconds at which the current step was prepared; paint waits one second from it
	 * before showing the idle hand.
	 */
	public long jiaoxue_time = -1;
	
	public boolean islabel = false;
	public CCLabel label;
	/**
	 * Panel y in screen units, chosen in init from the step's third value and shifted away from
	 * the hand.
	 */
	public float labelY = 0;
	public SpineUtil spine;
	public boolean isspine = false;
	/**
	 * spine2 is the pointing hand; spine3 is the step's optional overlay animation, recreated for
	 * each step that names one.
	 */
	public SpineUtil spine2,spine3;
	
	public boolean isbutton = false;
	
	//手指部分
	public boolean ishand = false;
	/**
	 * Set when the hand target lies within 100 zoomed units of SW or SH, so the hand is mirrored
	 * on that axis.
	 */
	public boolean ishand_flipX = false;
	public boolean ishand_flipY = false;
	/**
	 * Screen point the hand targets, or -1 when the step has no hand.
	 */
	public int handX= -1;
	public int handY= -1;
	
	/**
	 * One row per tutorial and one entry per step: a language key for the text (empty means no
	 * panel), an overlay animation name (empty means none), and the panel's base y as a decimal
	 * string that is scaled by f_zoomy.
	 */
	public final String[][][] JX = {
			{{"@Client@help01_1","","200"},
					{"@Client@help01_2","","200"}},
			{{"@Client@help02_1","","200"},
					{"@Client@help02_2","","200"}},
			{{"@Client@help03_1",	"","200"},
				{"",SpineDef.htp_htp_01,"200"} ,
					{"@Client@help03_2","","200"},
					{"","","200"},
					{"@Client@help03_3","","200"},
					{"",SpineDef.htp_htp_02,"200"},
					{"","","200"},
					{"@Client@help03_4","","200"} 
					},
			
				{{"","","200"},
					{"@Client@help04_1","","200"}},
			{{"@Client@help05_1","","200"},
					{"@Client@help05_2","","140"},
					{"@Client@help05_3","","200"},
					{"@Client@help05_4","","200"},
					{"@Client@help05_4","","200"},
					{"@Client@help05_5","","200"},
					{"@Client@help05_6","","200"},
					{"@Client@help05_7","","200"},
					{"@Client@help05_8","","200"},
					{"@Client@help05_9","","200"},
					{"@Client@help05_10","","200"},
					{"@Client@help05_11","","200"},
					{"@Client@help05_12","","200"},
					{"","","200"},
					{"@Client@help05_13","","200"},
					{"@Client@help05_14","","200"},
					{"","","200"},
					{"@Client@help05_15","","200"},
					{"@Client@help05_16","","200"},
					},
					
			{{"@Client@help06_1","","200"},
					{"@Client@help06_2","","400"},
					{"@Client@help06_3","","200"},
					{"@Client@help06_4","","200"},
					{"@Client@help06_5","","80"},
					{"@Client@help06_6","","80"},
					{"","","200"},
					},
			{{"@Client@help07_1","","200"},
					{"","","200"},
					{"@Client@help07_2","","200"},
					{"@Client@help07_3","","200"}
					},
					
				{{"@Client@help08_1","","200"},
					{"@Client@help08_2","","200"},
					{"","","200"},
					{"@Client@help08_3","","200"},
					{"@Client@help08_4","","200"},
					{"","","200"},
					},
			{{"@Client@help09_1","","400"},
					{"@Client@help09_2","","200"},
					{"@Client@help09_3","","200"},
					{"@Client@help09_4","","200"},
					{"@Client@help09_5","","200"},
					{"@Client@help09_6","","200"},
					},
			{{"@Client@help10_1","","400"},
					{"@Client@help10_2","","200"}
					},
			{{"@Client@help11_1","","300"},
					{"@Client@help11_2","","300"}
					},
			{{"@Client@help12_1","","200"},
					{"","","200"},
					{"@Client@help12_2","","200"}
					},
			
				{{"@Client@help13_1","","200"},
					{"@Client@help13_2","","200"},
					{"","","200"},
					{"@Client@help13_3","","200"}
					},
			{{"@Client@help14_1","","200"},
					{"@Client@help14_2","","200"},
					{"@Client@help14_3","","200"}
					},
			{{"","","200"},
					{"@Client@help15_1","","300"},
					{"","","200"},
					{"@Client@help15_2","","200"},
					}, {{"@Client@help16_1","","200"},
					{"@Client@help16_2","","200"}
					},
				{{"@Client@help17_1","","200"},
					{"","","200"},
					{"@Client@help17_2","","200"},
					{"@Client@help17_3","","200"},
					{"@Client@help17_4","","200"},
					{"@Client@help17_4","","350"},
					{"@Client@help17_4","","350"},
					{"@Client@help17_4","","200"},
					{"@Client@help17_5","","200"},
					{"@Client@help17_6","","200"},
					{"@Client@help17_7","","200"}					
			}
			
	};

	private static Jiaoxue instance = new Jiaoxue();
	public static Jiaoxue instance() {
		return instance;
	}
	
	/**
	 * Registers the tutorial atlas and both animation files; once the first init has set isload it
	 * does nothing.
	 */
	public void loadAsset(){
		if (!isload) {
			ResourceManager.addTextureAtlas(
					OtherImageDef.helpTexture_atlas);
			SpineData.load(SpineDef.spine_htp2_json);
			SpineData.load(SpineDef.spine_PC_Gourd_json);
		}
	}
	
	/**
	 * True while any tutorial is active.
	 */
	public boolean isjiaoxue(){
		return jiaoxueID > -1;
	}
	
	/**
	 * Starts tutorial id only if it is still pending and no other tutorial runs, and returns false
	 * otherwise, so calls for an active or finished tutorial are ignored. Tutorial 4 also reports
	 * its start through the platform's user data collection.
	 */
	public boolean begin(int id,int[] handXY,String buttonName){
		if (GameData.isjiaoxue[id] && jiaoxueID < 0) {
			jiaoxueID = id;
			jiaoxue_index = 0;
			init(handXY, buttonName);
			if (id == 4) {
				String[] params = { "item=JinRuNongChangJiaoXue" };
				Platform.platform.collectUserData("propUsed", params);
			}
			return true;
		}
		return false;
	}
	/**
	 * No step index exceeds 99999, so this is true only when tutorial id is no longer pending.
	 */
	public boolean isbegin(int id){
		return isbegin(id,99999);
	}
	/**
	 * True when tutorial id is finished, or when it is the active tutorial and has moved past step
	 * index; with index 2 it turns true once step 3 is shown.
	 */
	public boolean isbegin(int id,int index){
		if(GameData.isjiaoxue[id]) {
		   if(jiaoxueID == id && jiaoxue_index>index) { 
			   return true;
		   } 
		}else{
			return true;
		}
		return false;
	}
	
	/**
	 * Prepares the current step; callers set jiaoxueID and jiaoxue_index first because every table
	 * lookup below uses them.
	 */
	private void init(int[] handXY,String buttonName){
		if(!isload){
			isload = true;
			ar_black_bg01 = ResourceManager.getAtlasRegion(
					OtherImageDef.help_black_bg01_png);
			ar_gamebg_02 = ResourceManager.getAtlasRegion(
					OtherImageDef.help_gamebg_02_png);
			ar_help_bg01 = ResourceManager.getAtlasRegion(
					OtherImageDef.help_help_bg01_png);
			ar_cover_button01 = ResourceManager.getAtlasRegion(
					OtherImageDef.help_cover_button01_png);
			
			spine = new SpineUtil();
			spine2 = new SpineUtil();
			spine2.init(SpineDef.spine_htp2_json, SpineDef.htp2_atk1);
			spine.init(SpineDef.spine_PC_Gourd_json, SpineDef.PC_Gourd_speak);
		}
		jiaoxue_icoke = 0;
		// Resets the Gamejidi tanGong and xuli values and frees any running xuli effect slot
		// before each step, except on step 1 of JX07, which keeps them.
		if (jiaoxueID != Jiaoxue.JX07 ||
				jiaoxue_index != 1) {
			Gamejidi.tanGongState = 0;
			Gamejidi.tanGongX2 = Gamejidi.tanGongX;
			Gamejidi.tanGongY2 = Gamejidi.tanGongY;
			Gamejidi.tanGongjiaodu = 270;
			Gamejidi.xuliMUN = 0;
			Gamejidi.isxuli = false;
			if(Gamejidi.xuliEffectId>-1){
				GameBegin.GameEffect[Gamejidi.xuliEffectId].pe.reset();
				GameBegin.GameEffect[Gamejidi.xuliEffectId].kind = -1;
				Gamejidi.xuliEffectId = -1;
			}
		}
		
		// Clears the touchable set and adds only the step's button name, or a name that matches no
		// button when none is given.
		CCButton.clearTouchAble();
		if(buttonName==null||buttonName.equals("")){
			
			isbutton = false;
			CCButton.addTouchAble("111111");//实际没有这个按钮
		}else{
			
			isbutton = true;
			CCButton.addTouchAble(buttonName);
		}
		if (handXY == null) {
			ishand = false;
			handX = -1;
			handY = -1;
			
		} else {
		
			ishand = true;
			handX = handXY[0];
			handY = handXY[1];
			// Example with f_zoomx 1 and SW 800: a target at x 750 is past 700, so the hand is
			// mirrored horizontally.
			if(handX > GameConfig.SW-GameConfig.f_zoomx*100){
				ishand_flipX = true;
			}else{
				ishand_flipX = false;
			}
			if(handY > GameConfig.SH-GameConfig.f_zoomx*100){
				ishand_flipY = true;
			}else{
				ishand_flipY = false;
			}
			
		}
		//文字部分
		if(JX[jiaoxueID][jiaoxue_index][0].equals("")==false ){
			// Example: the value "200" with f_zoomy 1 gives labelY 200.
			labelY = Integer.parseInt(JX[jiaoxueID][jiaoxue_index][2]) * GameConfig.f_zoomy;
			// Shifts the panel by 20*f_zoomy while the hand point falls inside its band of
			// background height plus 30 zoomed units; with a 100-unit background, zoom 1 and handY
			// 250, labelY goes 200, 180, 160, 140, 120 and stops because 250 is not below 250.
			while(handY>labelY && 
					handY<(labelY+
							ar_help_bg01.getRegionHeight()*GameConfig.f_zoom+30*GameConfig.f_zoom)){
				labelY -= 20 * GameConfig.f_zoomy;
			}
			// If the shift went below zero, the panel is centred vertically instead.
			if (labelY < 0) {
				labelY =  (GameConfig.SH/2 - ar_help_bg01.getRegionHeight()*GameConfig.f_zoom/2);
			}
			islabel = true;
			TextBox tipBox = new TextBox();
			tipBox.setTextAlign(TextBox.LEFT );
			tipBox.setString(LangUtil
					.getLangString(JX[jiaoxueID][jiaoxue_index][0]));
			// The box is first sized with a fixed height so the text is laid out at this width,
			// then resized to the measured text height so the label can be centred on the panel
			// below.
			tipBox.setBoxSize((int)(GameConfig.SW - 130*GameConfig.f_zoom)
					,(int)(GameConfig.f_zoomy*100));
			tipBox.setDefaultColor(-1);
			tipBox.height();
			tipBox.setBoxSize((int)(GameConfig.SW - 130*GameConfig.f_zoom)
					,(int)tipBox.height());
			label = new CCLabel("01",tipBox);
			// Text starts 130 zoomed units in, leaving room for the speaker animation drawn at 50.
			label.setX(130*GameConfig.f_zoom);
			label.setY(labelY+
					(ar_help_bg01.getRegionHeight()*GameConfig.f_zoom)/2
					-tipBox.height()/2);
		}else{
			islabel = false;
		}
		//spine动画部分
		if(JX[jiaoxueID][jiaoxue_index][1].equals("")==false){
			// A fresh overlay is created for each step that names one, so it plays from its start;
			// next refuses to advance until it completes.
			isspine = true;
			spine3 = new SpineUtil();
			spine3.init(SpineDef.spine_htp_json, JX[jiaoxueID][jiaoxue_index][1]);
		}else{
			isspine = false;
		}
		// Step 5 of JX08 uses a separate hand action, because run animates that step's hand
		// itself.
		if(jiaoxueID == Jiaoxue.JX08&&
				jiaoxue_index == 5){
			spine2.setAction(SpineDef.htp2_atk2,true,null);
		}else{
			spine2.setAction(SpineDef.htp2_atk1,true,null);
		}
		// Without a target the hand switches to htp2_atk5, overriding the choice above; run then
		// places it small beside the panel.
		if (ishand == false) {
			spine2.setAction(SpineDef.htp2_atk5, true, null);
		}
		jiaoxue_time = System.currentTimeMillis();
	}
	
	/**
	 * Advances the animations by one frame; paint calls it, so there is no separate update pass.
	 */
	@Override
	public void run() {
		if(jiaoxueID>=0){
			int tempx = handX;
			int tempy = handY;
			// On step 5 of JX08 the hand follows its animation: it holds handY for the first 20
			// percent, moves by tanGongR between 20 and 60 percent, then holds; with tanGongR 100
			// and progress 0.4 the y is handY minus 50. Once tanGongState is 2 the hand is hidden.
			if (jiaoxueID == Jiaoxue.JX08 &&
					jiaoxue_index == 5) {
				if (Gamejidi.tanGongState == 2) {
					ishand = false;
					spine2.setAction(SpineDef.htp2_atk2,true,null);
				} else {
					ishand = true;
					float temp = spine2.getPercentage();
					if (temp < 0.2f) {
						tempy = handY;
					} else if (temp < 0.6f) {
						tempy = (int) (handY - 
								(Gamejidi.tanGongR
								*(temp-0.2f)/0.4f));
					} else {
						tempy = handY - Gamejidi.tanGongR;
					}
					if (spine2.isComplete()) {
						spine2.setAction(SpineDef.htp2_atk2,
								true, null);
					}
				}
			}
			
			if (ishand) {
				spine2.update(tempx, tempy, 1, 1, 0, ishand_flipX,
						ishand_flipY, null);
			} else {
				// Without a target the hand sits 30 zoomed units in from SW, at the step's base y
				// plus 10, scaled to 0.7.
				int tempY = (int)(Integer.parseInt(JX[jiaoxueID][jiaoxue_index][2]) * GameConfig.f_zoomy + (10*GameConfig.f_zoomy));
				spine2.update(GameConfig.SW - 30 *GameConfig.f_zoomx, tempY, 0.7f, 0.7f, 0, false, false, null);
			}
			if(islabel){
				spine.update(50*GameConfig.f_zoom,
						labelY+(30*GameConfig.f_zoom),1,1,
						0,false,false,null);
			}
			if(isspine){
				spine3.update(
						GameConfig.SW/2,
						GameConfig.SH/2,
						1,1,
						0,false,false,null);
			}
			jiaoxue_icoke++;
		}
	}
	
	@Override
	public void paint() {
		if(jiaoxueID>=0){
			// run is called here, so animation speed follows how often paint is called.
			run();
			DrawUtil.batchBegin();
			if(ishand){
				spine2.draw();
			}
			if(islabel){
				// Panel background stretched across the full screen width, with one extra scale
				// unit of overlap.
				DrawUtil.draw(ar_help_bg01, 0, labelY, 0, 0,
						GameConfig.SW / (float)ar_help_bg01.getRegionWidth() + 1f,
						GameConfig.f_zoom*1.15f, 0,
						false,false);
				label.paint();
				spine.draw();
				// Without a target, the hand is drawn beside the panel only after the step has
				// shown for one second, and never on step 1 of JX15.
				if(!ishand){
					if(System.currentTimeMillis()-jiaoxue_time>=1000 &&
							!(jiaoxueID == Jiaoxue.JX15&&
									jiaoxue_index == 1)){
						spine2.draw();
					}
				}
			}
			//特殊效果
			if(isspine){
				// A 70 percent opaque black layer, offset by -30 units and over-scaled, covers the
				// whole screen behind the overlay card.
				DrawUtil.setColor(1, 1, 1, 0.7f);
				DrawUtil.draw(ar_black_bg01, -30*GameConfig.f_zoomx, -30*GameConfig.f_zoomy, 0, 0,
						GameConfig.SW / (float)ar_black_bg01.getRegionWidth() + 5f,
						GameConfig.SH / (float)ar_black_bg01.getRegionHeight() + 5f, 0,
						false,false);
				// Card of 350 by 570 units, scaled by f_zoom2 and centred on screen.
				int tempw = (int) (350 * GameConfig.f_zoom2);
				int temph = (int) (570 * GameConfig.f_zoom2);
				DrawUtil.draw(ar_gamebg_02, (GameConfig.SW - tempw) / 2, (GameConfig.SH - temph) / 2, 0, 0,
						tempw / (float)ar_gamebg_02.getRegionWidth(),
						temph / (float)ar_gamebg_02.getRegionHeight(), 0,
						false,false);
				// Once the overlay finishes, the continue button pulses: icoke mod 30 is folded
				// into a 0 to 15 ramp, so alpha runs from 0.2 to 0.95; at icoke 20 the fold gives
				// 10 and alpha 0.7.
				if(spine3.isComplete()){
					int temp = jiaoxue_icoke % 30;
					if(temp>=15){
						temp = 30 - temp;
					}
					DrawUtil.setColor(1, 1, 1, 0.2f + 0.05f*temp);
					DrawUtil.draw(ar_cover_button01,
							GameConfig.SW / 2 - ar_cover_button01.getRegionWidth()*GameConfig.f_zoom2/2,
							(GameConfig.SH - temph) / 2 - 80*GameConfig.f_zoom2,
							0, 0, GameConfig.f_zoom2, GameConfig.f_zoom2, 0, false, false);
				}
				spine3.draw();
			}
			DrawUtil.batchEnd();
		}
	}
	
	/**
	 * Aims the hand at the centre of the button and leaves only that button touchable; a null
	 * button gives a step with no hand and no button.
	 */
	public boolean next(int jiaoxueID,int jiaoxue_index,CCButton button) {
		if (button == null) {
			return next(jiaoxueID,jiaoxue_index,null,null);
		} else {
			return next(jiaoxueID,jiaoxue_index, new int[] {
				(int) (button.getX() + button.getWidth() /2 ),
				(int) (button.getY() + button.getHeight() / 2)}, button.getName());

		}
	}

	/**
	 * Advances only if the caller names the step now shown and any overlay has finished, so a
	 * stale or repeated call cannot skip a step; returns true when it moved on or ended the
	 * tutorial.
	 */
	public boolean next(int jiaoxueID,int jiaoxue_index,int[] handXY,String buttonName) {
		boolean isxiayibu = true;
		if (isspine && spine3.isComplete() == false) {
			isxiayibu = false;
		} else if (this.jiaoxueID != jiaoxueID ||
				this.jiaoxue_index != jiaoxue_index) {
			isxiayibu = false;
		}

		if (isxiayibu) {
			this.jiaoxue_index++;
			// Past the last step the tutorial ends instead of preparing a new step.
			if (this.jiaoxue_index >= JX[jiaoxueID].length) {
				end();
			} else {
				init(handXY,buttonName);
			}
			return true;
		}
		return false;
	}

	/**
	 * Marks the tutorial done, clears all step state and touch restrictions, and saves GameData so
	 * the tutorial is not started again.
	 */
	private void end() {
		GameData.isjiaoxue[jiaoxueID] = false;
		if (jiaoxueID == 4) {
			String[] params = {"item=ENDRuNongChangJiaoXue"};
			Platform.platform.collectUserData("propUsed", params);
		}
		jiaoxueID = -1;
		jiaoxue_index = -1;
		ishand = false;
		islabel = false;
		isbutton = false;
		CCButton.clearTouchAble();
		GameData.getInstance().save();
	}
}
