/*
 * Shows a scrollable catalog of either 48 vegetable entries or 30 enemy entries in a four-column
 * grid, switched by two tab buttons. The isEnemy flag decides which list paint(), run() and
 * onTouchEvent() use, and which Tuodong scroller supplies each row's vertical offset. Tapping an
 * unlocked entry records it in a static selection and opens UI_Game_tujian for it. The selection
 * also places the particle highlight and picks the name and intro images in updateTextOfVegs and
 * updateTextOfEnemy.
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
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class UI_illustration extends com.fentera.GameEngine.Module {
	private static final int CHENGSHU = 0;
	/**
	 * Column of each players row that holds the vegetable id, which is 1000 plus the group of four
	 * the row falls in.
	 */
	private static final int VEGETABLE = 1;
	
	/**
	 * 5, 7 and 9 match the players columns that getVegs sets to -1 or 1.
	 */
	private static final int SKILL1 = 5;
	private static final int SKILL2 = 7;
	private static final int SKILL3 = 9;
	
	private boolean isEnemy;
	/**
	 * Static, so the last selection stays across instances; both start at 0, which highlights the
	 * first entry until another is chosen.
	 */
	private static int choice_vegs_id, choice_enemy_id;
	
	private Component ui;
	private CCButton clostButton;
	private CCImageView imgName,imgIntro;
	private CCImageView btnVegButton, btnEnemyButton;
	private ArrayList<Vegetable> allVegs = new ArrayList<Vegetable>();
	private ArrayList<Enemy> allEnemy = new ArrayList<Enemy>();
	private ParticleEffect pe;
	Tuodong tuodong, tuodong2;
	float vegX, vegY;
	
	int[][] typeKind ={
			{CHENGSHU,4},
			{4,3},
			{7,3},
			{9,4},
			{14,4},
			{19,3},
			{23,2},
			{26,1},
			{28,1},
			{30,1},
			{32,1},
			{36,1},
			{39,1},
			{41,1},
			{44,1},
	};
	


	Ad5 ad5;

	public UI_illustration() {
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addParticle(ParticleDef.particle_SL_CombatChoice_00_p);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_enemyTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_characterTexture_atlas);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_illustrations_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override  
	public boolean initialize() {
		ad5=Ad5.getAd5(6);

		ui.init();
		ui.addUITouchListener(this);
		clostButton = (CCButton) ui.getComponent(UIStr.json_illustration_button_close);
		imgName = (CCImageView)ui.getComponent(UIStr.json_illustration_name);
		imgIntro = (CCImageView)ui.getComponent(UIStr.json_illustration_intro);
		btnVegButton = (CCImageView) ui.getComponent(UIStr.json_illustration_button_veg);
		btnEnemyButton = (CCImageView) ui.getComponent(UIStr.json_illustration_button_enemy);
		setButton(false);
		clostButton.setVisible(true);
		
		vegY = 500 * GameConfig.f_zoomy;
		getVegs();
		getEnemy();
		vegX = GameConfig.SW / 2 - (float)(allVegs.get(0).getWidth() - 125 * GameConfig.f_zoomx) * 4 / 2;
		pe = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_CombatChoice_00_p);
		return false;
	}


	/**
	 * Records the active list and shows only the tab image that matches it.
	 */
	private void setButton(boolean _isEnemy) {
		isEnemy = _isEnemy;
		if (!_isEnemy) {
			btnVegButton.setVisible(true);
			btnEnemyButton.setVisible(false);
		}else {
			btnVegButton.setVisible(false);
			btnEnemyButton.setVisible(true);
		}
	}

	/**
	 * Builds 48 rows of 11 ints, then one Vegetable per row. In each group of four, the first row
	 * keeps columns 5, 7 and 9 at -1 and the next three set one, two and three of them to 1. The
	 * index grows at each new group from row 4, so row 6 gets 1 in columns 5 and 7 and id 1001,
	 * and row 47 gets id 1011.
	 */
	public void getVegs(){
		int[][] players=new int[48][11];
		int index=0;
		for(int i=0;i<players.length;i++){
			players[i][5]=-1;
			players[i][7]=-1;
			players[i][9]=-1;
			
			switch (i%4) {
			case 0:
				if(i >=4 ){
					index++;
				}
				break;
			case 1:{
				players[i][5]=1;
			}break;
			case 2:{
				players[i][5]=1;
				players[i][7]=1;
			}break;
			case 3:{
				players[i][5]=1;
				players[i][7]=1;
				players[i][9]=1;
			}break;
			default:
				break;
			}

			players[i][VEGETABLE]=index+1000;
		}
		
		allVegs.clear();
		
		for (int i = 0; i < players.length; i++) {
			Vegetable vegetable=new Vegetable();
			vegetable.initialize(this,i,players);
			allVegs.add(vegetable);
		}
		// Rows are a ceiling division by four columns: 48 entries give 12 rows, each 101 zoomed
		// pixels, passed to the scroller along with 20 * f_zoom.
		int row;
		if(allVegs.size()%4==0){
			row=allVegs.size()/4;
		}else{
			row=allVegs.size()/4+1;
		}

		int[] rowWidths = new int[row];
		for (int i = 0; i < row; i++) {
			rowWidths[i] = (int)(101 * GameConfig.f_zoom);
		}

		tuodong=new Tuodong();

		tuodong.init((int) (20 * GameConfig.f_zoom), rowWidths);
		
	}
	
	public void getEnemy(){
		allEnemy.clear();
		for (int i = 0; i < 30; i++) {
			Enemy enemy = new Enemy();
			enemy.initialize(this, i);
			allEnemy.add(enemy);
		}
		// 30 enemies give 7 full rows plus one row of two, so 8 rows.
		int row;
		if(allEnemy.size()%4==0){
			row=allEnemy.size()/4;
		}else{
			row=allEnemy.size()/4+1;
		}

		int[] rowWidths = new int[row];
		for (int i = 0; i < row; i++) {
			rowWidths[i] = (int)(101 * GameConfig.f_zoom);
		}

		tuodong2=new Tuodong();
	
		tuodong2.init((int) (20 * GameConfig.f_zoom), rowWidths);
	}
	
	@Override
	public void paint() {
		ui.paint();
		// The batch is ended before clipping, and clipEnd is called only when clipBegin succeeded.
		// The clip keeps entries between y 130 and 600 zoomed pixels.
		DrawUtil.batchEnd();
		if (!isEnemy) {
			int col=4;
			int row;
			if(allVegs.size()%col==0){
				row=allVegs.size()/col;
			}else{
				row=allVegs.size()/col+1;
			}
			float clipy = 130 * GameConfig.f_zoomy;
			boolean clip = DrawUtil.clipBegin(0, clipy, GameConfig.SW, 600 * GameConfig.f_zoomy - clipy);
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					int index=i*col+j;
					if(index<allVegs.size()){
						Vegetable veg=allVegs.get(index);
						// Columns start left of center and step by entry width minus 100 zoomed
						// pixels; with zoom 1, SW 800 and the enemy width of 210, x runs 230, 340,
						// 450, 560.
						float tempx = GameConfig.SW / 2 - (float)(veg.getWidth() - 125 * GameConfig.f_zoomx) * 4 / 2 + (j * (veg.getWidth() - 100 * GameConfig.f_zoomx));
						// Each row sits 121 zoomed pixels plus the scroller's jiange below the
						// previous one, shifted by the scroller's x, and rows are drawn downward
						// from vegY.
						float tempy = (tuodong.x + tuodong.jiange * i + (121 * GameConfig.f_zoomx) * i);
						// The particle is drawn before the entry, so it appears beneath the
						// selected cell.
						if (index == choice_vegs_id && pe != null) {
							pe.setPosition(tempx, vegY - tempy);
							ParticleUtil.draw(pe);
						}
						// Vegetables are drawn at 0.6 scale and enemies at full scale.
						veg.paint(tempx, vegY - tempy,0.6f);
					}
				}
			}
			if(clip){
				DrawUtil.clipEnd();	
			}
		}else {
			int col=4;
			int row;
			if(allEnemy.size()%col==0){
				row=allEnemy.size()/col;
			}else{
				row=allEnemy.size()/col+1;
			}
			float clipy = 130 * GameConfig.f_zoomy;
			boolean clip = DrawUtil.clipBegin(0, clipy, GameConfig.SW, 600 * GameConfig.f_zoomy - clipy);
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					int index=i*col+j;
					if(index<allEnemy.size()){
						Enemy enemy =allEnemy.get(index);
						float tempw = 210 * GameConfig.f_zoomx;
						float tempx = GameConfig.SW / 2 - (float)(tempw - 125 * GameConfig.f_zoomx) * 4 / 2 + (j * (tempw - 100 * GameConfig.f_zoomx));
						float tempy = (tuodong2.x + tuodong2.jiange * i + (121 * GameConfig.f_zoomx) * i);
						if (index == choice_enemy_id && pe != null) {
							pe.setPosition(tempx, vegY - tempy);
							ParticleUtil.draw(pe);
						}
						enemy.paint(tempx, vegY - tempy,1f);
					}
				}
			}
			if(clip){
				DrawUtil.clipEnd();	
			}
		}
	}
	
	@Override
	public void run() {
		ad5.show();
		AudioUtil.PlayMusic(AudioDef.Music_background_ogg);
		if (!isEnemy) {
			// Only the visible list's scroller is advanced; the particle updates whichever tab is
			// shown.
			tuodong.run();
			
		}else {
			tuodong2.run();
		}
		
		if(pe!=null){
			ParticleUtil.update(pe);
		}
	}
	
	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(ParticleDef.particle_SL_CombatChoice_00_p);
		ResourceManager.unload(CocoUIDef.cocoUI_characterTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_enemyTexture_atlas);
		ui.unLoadAllTextureAtlas();
	}

	
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// Back closes the screen only when Jiaoxue.instance().isjiaoxue() is false; the method
		// always returns false.
		if(keyCode == Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()){//返回键
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
			ad5.reset();
		}
		return false;
	}

	boolean isReturn;
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		// Every touch resets ad5 before the UI and the entries see the event.
		ad5.reset();
		isReturn=false;
		ui.onTouchEvent(event);
		// Every entry of the visible list receives the event, not only the one under the finger.
		if (!isEnemy) {
			int col=4;
			int row;
			if(allVegs.size()%col==0){
				row=allVegs.size()/col;
			}else{
				row=allVegs.size()/col+1;
			}
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					int index = i*col + j;
					if(index<allVegs.size()){
						Vegetable veg =allVegs.get(index);
						veg.onTouchEvent(event);
					}
				}
			}
		}else {
			int col=4;
			int row;
			if(allEnemy.size()%col==0){
				row=allEnemy.size()/col;
			}else{
				row=allEnemy.size()/col+1;
			}
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					int index = i*col + j;
					if(index<allEnemy.size()){
						Enemy enemy =allEnemy.get(index);
						enemy.onTouchEvent(event);
					}
				}
			}
		}
		
		if (!isEnemy) {
			// Y is flipped to a bottom-up value before it reaches the scroller, and the scroller
			// only gets events that report zero pointers.
			int tuodongY = GameConfig.SH - (int) event.getY();
			if (event.getPointerCount() == 0) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					tuodong.onDown(tuodongY);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					tuodong.onUP(tuodongY);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					tuodong.onMove(tuodongY);
				}
			}
		}else {
			int tuodongY = GameConfig.SH - (int) event.getY();
			if (event.getPointerCount() == 0) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					tuodong2.onDown(tuodongY);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					tuodong2.onUP(tuodongY);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					tuodong2.onMove(tuodongY);
				}
			}
		}
		

	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		System.out.println("onUITouchEvent");
		
		if (event.isUiACTION_UP(ui, UIStr.json_illustration_button_close)) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}else if (event.isUiACTION_UP(ui, UIStr.json_illustration_button_veg01)) {
			isReturn=true;
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			setButton(false);
		}else if (event.isUiACTION_UP(ui, UIStr.json_illustration_button_enemy01)) {
			isReturn=true;
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			setButton(true);
		}else if(event.startWithUiACTION_UP(ui,"vegButton")) {
			isReturn=true;
			// The numeric suffix after the nine-character prefix is the list index, e.g.
			// vegButton12 gives 12.
			int index = Integer.parseInt(ui.getName().substring(9));
			// Taps on entries whose player_vegs value is 0 are ignored. Quality -1 to -4 maps to 0
			// to 3 stars, and any other value leaves 0.
			if (GameData.player_vegs[index] != 0) {
				choice_vegs_id = index;
				Vegetable veg = allVegs.get(index);
				int stars=0;
				if(Vegetable.getQuality(veg.getProps()) == -1){
					stars=0;
				}
				if(Vegetable.getQuality(veg.getProps()) == -2){
					stars=1;
				}
				if(Vegetable.getQuality(veg.getProps()) == -3){
					stars=2;
				}
				if(Vegetable.getQuality(veg.getProps()) == -4){
					stars=3;
				}
				GameManager.forbidModule(new UI_Game_tujian(veg.getProps()[1], false, stars));
			}
		}else if(event.startWithUiACTION_UP(ui,"enemyButton")) {
			isReturn=true;
			// The prefix is eleven characters, so enemyButton7 gives 7; an entry opens only when
			// Emeny[index][1] is positive.
			int index = Integer.parseInt(ui.getName().substring(11));
			if (GameData.Emeny[index][1] > 0) {
				choice_enemy_id = index;
				Enemy enemy = allEnemy.get(index);
				GameManager.forbidModule(new UI_Game_tujian(enemy.getEnemyKind(), false, 0));
			}
		}

	}
	
	public void updateTextOfVegs() {
		Vegetable veg = allVegs.get(choice_vegs_id);
		// Drops the 1000 base, e.g. 1003 gives it3_1.png for the name and it3_2.png for the intro.
		int id = veg.getProps()[1]%1000;
		TextureAtlas.AtlasRegion nameVegsRegion = ResourceManager.getAtlasRegion("cocoUI/illutext/it"+id+"_1.png");
		TextureAtlas.AtlasRegion introVegsRegion = ResourceManager.getAtlasRegion("cocoUI/illutext/it"+id+"_2.png");
		imgName.setAtlasRegion(nameVegsRegion, 1f);
		imgIntro.setAtlasRegion(introVegsRegion, 1f);
	}
	
	public void updateTextOfEnemy() {
		Enemy enemy = allEnemy.get(choice_enemy_id);
		int id = enemy.getEnemyKind();
		TextureAtlas.AtlasRegion nameEnemyRegion = ResourceManager.getAtlasRegion("cocoUI/illutext/ite"+id+".png");
		// Intro images are keyed by enemy type, which must be 0 to 14, and several types share
		// ite0_1.png; e.g. type 5 gives ite21_1.png, while the name image uses the kind.
		int[] introID = {0,4,7,9,14,21,23,26,28,0,0,34,0,0,44};
		id = enemy.getEnemyType();
		TextureAtlas.AtlasRegion introEnemyRegion = ResourceManager.getAtlasRegion("cocoUI/illutext/ite"+introID[id]+"_1.png");
		imgName.setAtlasRegion(nameEnemyRegion, 1f);
		imgIntro.setAtlasRegion(introEnemyRegion, 1f);
	}

}
