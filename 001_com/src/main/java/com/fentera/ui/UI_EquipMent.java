/*
 * Runs the equipment screen as a game module. loadAssetManager adds the atlases and a sound, and
 * builds the UI layout, so it must run before initialize and release, which both use that layout.
 * initialize fills the coin and gem labels, the vegetable avatars, the two equipped item slots and
 * the wall and catapult images from GameData. run rebuilds the avatars every frame. The back key
 * and back button both go to WorldMap(10001) when the static isRestart is set, and otherwise call
 * ChangeModule(null).
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.OtherImageDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class UI_EquipMent extends  com.fentera.GameEngine.Module{
	private CCImageView veg1;
	private CCImageView veg2;
	private CCImageView veg3;
	private int curVegetablesNum=3;
	/**
	 * Holds four values taken in initialize: the two equipped item ids from GameData.item, then
	 * the wall level and the catapult level.
	 */
	private int[] curGamePropId;
	private Component ui;
	private TextureAtlas.AtlasRegion boom;
	private int currentIndex;
	/**
	 * Ids that getCurProp compares against, in order.
	 */
	private int[] Prop={0,1,2,3,4,5,6};
	/**
	 * Valid wall and catapult levels; level n picks the image at index n-1 in the two lookup
	 * methods.
	 */
	private int[] wallAndCatapultLevel={1,2,3,4};
	/**
	 * Static, so it is shared by all instances. Only the boolean constructor sets it; the int
	 * constructor leaves any earlier value in place.
	 */
	public static boolean isRestart = false;
	public UI_EquipMent(int index){
		currentIndex=index;
	}
	public UI_EquipMent(boolean isRestart){
		UI_EquipMent.isRestart = isRestart;
	}
	@Override
	public void loadAssetManager() {
	    ResourceManager.addTextureAtlas(OtherImageDef.GameBgTexture_atlas);
	    ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	    ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_numberTexture_atlas);
	    ResourceManager.addSound(AudioDef.Sound_star1_ogg);
        // The layout component is created here, and initialize, paint and release all dereference
        // it.
        ui=Component.load(ResourceManager.getFile(CocoUIDef.uijson_Arming_json));
        ui.loadAllTextureAtlas(false);
	}

	@Override
	public void release() {
		ResourceManager.unload(OtherImageDef.GameBgTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_numberTexture_atlas);
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean initialize() {
        // The layout must be initialised before getComponent is used to look up its named
        // children.
        ui.init();
        ui.addUITouchListener(this);
        // Each cast assumes the layout's child with this name has the matching CCLabelAtlas or
        // CCImageView type.
        CCLabelAtlas tempCom_coin=(CCLabelAtlas)ui.getComponent("coin_num");
        tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
        CCLabelAtlas tempCom_diamond=(CCLabelAtlas)ui.getComponent("diamond_num");
        tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
        veg1=(CCImageView)ui.getComponent(UIStr.json_Arming_name_avatar_01);
        veg2=(CCImageView)ui.getComponent(UIStr.json_Arming_name_avatar_02);
        veg3=(CCImageView)ui.getComponent(UIStr.json_Arming_name_avatar_03);
        // The avatar fields must be assigned before this call, because disPlayVegs sets their
        // region and visibility.
        disPlayVegs();
        curGamePropId=new int[4];
        curGamePropId[0]=GameData.item[0];
        curGamePropId[1]=GameData.item[1];
        curGamePropId[2]=GameData.getchengqiangLevel();
        curGamePropId[3]=GameData.gettangongLevel();
        CCImageView curProp_1=(CCImageView)ui.getComponent("itemgrid_01");
        curProp_1.setAtlasRegion(getCurProp(curGamePropId[0]));
        CCLabelAtlas tempPropNum_1=(CCLabelAtlas)ui.getComponent("num01");
        tempPropNum_1.setNumber(String.valueOf(GameData.getItemNum(curGamePropId[0])));
        CCImageView curProp_2=(CCImageView)ui.getComponent("itemgrid_02");
        curProp_2.setAtlasRegion(getCurProp(curGamePropId[1]));
        CCLabelAtlas tempPropNum_2=(CCLabelAtlas)ui.getComponent("num02");
        tempPropNum_2.setNumber(String.valueOf(GameData.getItemNum(curGamePropId[1])));
        // wallAndCatapultLevel -----shopgrid_01-----shopgrid_02
        CCImageView curWall=(CCImageView)ui.getComponent("shopgrid_01");
        curWall.setAtlasRegion(getAtlasRegionByWallLevel(GameData.getchengqiangLevel()));
        CCImageView curCatapult=(CCImageView)ui.getComponent("shopgrid_02");
        curCatapult.setAtlasRegion(getAtlasRegionByCatapultLevel(GameData.gettangongLevel()));
		return false;
	}
	/**
	 * Level 4 matches wallAndCatapultLevel[3] and returns the zhalan4_1 region. A level outside
	 * 1..4 matches no branch and returns null.
	 */
	public TextureAtlas.AtlasRegion getAtlasRegionByWallLevel(int level)
	{
		TextureAtlas.AtlasRegion atlasRegion=null;
		if (level == wallAndCatapultLevel[0])
			atlasRegion = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_zhalan1_1_png);
		else if (level == wallAndCatapultLevel[1])			
			atlasRegion = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_zhalan2_1_png);
		else if (level == wallAndCatapultLevel[2])
			atlasRegion = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_zhalan2_1_png);
		else if (level == wallAndCatapultLevel[3])
			atlasRegion = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_zhalan4_1_png);
		return atlasRegion;
	}
	/**
	 * Same lookup as the wall, against the dg images. For example, level 2 matches index 1 and
	 * returns dg1. Any other level returns null.
	 */
	public TextureAtlas.AtlasRegion getAtlasRegionByCatapultLevel(int level)
	{
		TextureAtlas.AtlasRegion atlasRegion=null;
		if (level == wallAndCatapultLevel[0])
			atlasRegion = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_dg0_png);
		else if (level == wallAndCatapultLevel[1])			
			atlasRegion = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_dg1_png);
		else if (level == wallAndCatapultLevel[2])
			atlasRegion = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_dg2_png);
		else if (level == wallAndCatapultLevel[3])
			atlasRegion = ResourceManager.getAtlasRegion(OtherImageDef.GameBg_dg3_png);
		return atlasRegion;
	}
	public TextureAtlas.AtlasRegion getCurProp(int id)
	{
		TextureAtlas.AtlasRegion atlasRegion=null;
		if(id==Prop[0])
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_icon_gold_01_png);
		else if(id==Prop[1])
			;
		else if(id==Prop[2])
			;
		else if(id==Prop[3])
			;
		else if(id==Prop[4])
			;
		else if(id==Prop[5])
			;
		else if(id==Prop[6])
			;
		return atlasRegion;
	}
	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void run() {
		// Recomputes the avatars every frame from GameData.player, so changes to that array appear
		// without calling initialize again. Each call also builds new Vegetable objects.
		disPlayVegs();
	}
	/**
	 * Places avatars by how many are in the list. One goes in the centre slot veg2. Two go in the
	 * outer slots veg1 and veg3. Any other count shows all three slots. With an empty list, all
	 * three become visible with their previous regions. With four or more, every index from 2 up
	 * writes veg3, so the last one wins.
	 */
	public void disPlayVegs(){
		ArrayList<Vegetable> vegs=getCurVegetables(GameData.player);
		if(vegs.size()==1){
			Vegetable veg=vegs.get(0);
			// The second entry of getProps, together with the quality computed from the whole
			// array, selects the avatar region, which is drawn at scale 0.65.
			int[] temp=veg.getProps();
			int quality=Vegetable.getQuality(temp);
			veg2.setAtlasRegion(Vegetable.getVeg(temp[1],quality),0.65f);
			veg2.setVisible(true);
			veg1.setVisible(false);
			veg3.setVisible(false);
		}else{
			if(vegs.size()==2){
				for(int i=0;i<vegs.size();i++){
					Vegetable veg=vegs.get(i);
					int[] temp=veg.getProps();
					int quality=Vegetable.getQuality(temp);
					if(i==0){
						veg1.setAtlasRegion(Vegetable.getVeg(temp[1],quality),0.65f);
					}else{
						veg3.setAtlasRegion(Vegetable.getVeg(temp[1],quality),0.65f);
					}
				}
				veg1.setVisible(true);
				veg2.setVisible(false);
				veg3.setVisible(true);
			}else{
				for(int i=0;i<vegs.size();i++){
					Vegetable veg=vegs.get(i);
					int[] temp=veg.getProps();
					int quality=Vegetable.getQuality(temp);
					if(i==0){
						veg1.setAtlasRegion(Vegetable.getVeg(temp[1],quality),0.65f);
					}else{
						if (i == 1){
							veg2.setAtlasRegion(Vegetable.getVeg(temp[1],quality),0.65f);
						}else{
							veg3.setAtlasRegion(Vegetable.getVeg(temp[1],quality),0.65f);
						}
					}
				}
				veg3.setVisible(true);
				veg2.setVisible(true);
				veg1.setVisible(true);
			}
		}
	}
	/**
	 * Each entry greater than -1 becomes one initialised Vegetable, in array order. Negative
	 * entries are skipped as empty slots. Example: {4,-1,2} gives two vegetables, which
	 * disPlayVegs places in veg1 and veg3.
	 */
	public ArrayList<Vegetable> getCurVegetables(int[] player){
		ArrayList<Vegetable> vegs=new ArrayList<Vegetable>();
		for(int i=0;i<player.length;i++){
			if(player[i]>-1){
				Vegetable vegetable=new Vegetable();
				vegetable.initialize(this, player[i]);
				vegs.add(vegetable);
			}
		}
		return vegs;
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// The back key does nothing while Jiaoxue.instance().isjiaoxue() is true.
		if(keyCode==Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()){
			if(isRestart){
				GameManager.ResetToRunModule(new WorldMap(10001));

			}else{
			    GameManager.ChangeModule(null);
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
		// The play button only logs; it does not change module.
		if(event.isUiACTION_UP(ui,"Button_play")){
			System.out.println("开始按钮");
		}
		else if(event.isUiACTION_UP(ui,"arming_button_change")){
			System.out.println("更换这阵营");
			// Hands a new UI_EquipMent_Player, built with null, to GameManager.forbidModule.
			GameManager.forbidModule(new UI_EquipMent_Player(null));
		}else if(event.isUiACTION_UP(ui,UIStr.json_arming_button_back02)){
			// Same exit choice as the back key, but with no Jiaoxue check.
			if(isRestart){
				GameManager.ResetToRunModule(new WorldMap(10001));
			}else{
			    GameManager.ChangeModule(null);
			}
		}
	}
	
}
