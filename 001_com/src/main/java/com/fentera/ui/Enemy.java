/*
 * Draws one enemy entry as a touchable button, with a shadow and clock image, in two styles. The
 * first style fades and shrinks the entry with distance from screen centre; the second dims
 * not-yet-shown enemies and overlays a clock. The entry's id indexes GameData.Emeny: column 0
 * holds the kind, which selects the image and category, and column 1 holds a count that decides
 * whether it is shown. initialize must run before any paint or touch handling, because it creates
 * the button, images and cached width.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;

public class Enemy{
	/**
	 * The id is appended to this prefix, so enemy 7's button is named "enemyButton7". Touch
	 * handlers can tell the buttons apart by that name.
	 */
	final public static String enemyButtonStr = "enemyButton";

	/**
	 * The shadow is drawn under the sprite by the three-argument paint.
	 */
	public CCImageView imgShadow;

	/**
	 * The clock is drawn over enemies whose isShow is false.
	 */
	public CCImageView imgClock;
	
	TextureAtlas.AtlasRegion enemyAtlasRegion;
	
	CCButton enemyButton;
	/**
	 * Row index into GameData.Emeny, set by initialize or setId.
	 */
	int id;
	/**
	 * Unscaled button width captured in initialize; both paint methods multiply it by the current
	 * scale to centre the sprite.
	 */
	float width;

	/**
	 * Category codes returned by getEnemyType; several kinds share each code.
	 */
	final int enemy_Type_DDL = 0;
	final int enemy_Type_DMN = 1;
	final int enemy_Type_GDS = 2;
	final int enemy_Type_BLM = 3;
	final int enemy_Type_JCL = 4;
	final int enemy_Type_YDPX = 5;
	final int enemy_Type_DanDanL = 6;
	final int enemy_Type_JSL = 7;
	final int enemy_Type_WDDJG = 8;
	final int enemy_Type_SQJE = 9;
	final int enemy_Type_FKJK = 10;
	final int enemy_Type_BBLlan = 11;
	final int enemy_Type_DXY = 12;
	final int enemy_Type_DYL = 13;
	final int enemy_Type_HYL = 14;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void initialize(com.fentera.GameEngine.Module module,int _id){
		id = _id;
		// An unmapped kind yields a null region, but the button is still created with it.
		enemyAtlasRegion = getEnemy(_id); 
		
		TextureAtlas.AtlasRegion vegShadowAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cshadow_png);
		imgShadow = new CCImageView("vegShadow",vegShadowAtlasRegion);
		
		TextureAtlas.AtlasRegion vegclockAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_clock_png);
		imgClock = new CCImageView("vegclock",vegclockAtlasRegion);
		
		enemyButton = new CCButton(enemyButtonStr+_id, enemyAtlasRegion);
        // Taps on the button are delivered to the given module.
        enemyButton.addUITouchListener(module);
        width = enemyButton.getWidth();
	}
	
	/**
	 * Static kind-to-image lookup. Kinds without a case, such as 11, 13 or 18, log a message and
	 * return null.
	 */
	static public TextureAtlas.AtlasRegion getEnemtByKind(int kind){
		TextureAtlas.AtlasRegion atlasRegion=null;
		
		switch (kind) {
			case 0:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongA_png);break;
			case 1:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongB_png);break;
			case 2:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongC_png);break;
			case 3:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongD_png);break;
			case 4:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DaiNiaoA_png);break;
			case 5:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DaiNiaoB_png);break;
			case 6:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DaiNiaoC_png);break;		
			case 7:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MouseA_png);break;
			case 8:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MouseB_png);break;
			case 9:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MimiA_png);break;
			case 10:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MimiB_png);break;
			case 12:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MimiC_png);break;
			case 14:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_ChilongA_png);break;
			case 15:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_ChilongB_png);break;
			case 16:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_ChilongC_png);break;
			case 17:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_ChilongD_png);break;
			case 19:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_PangXieA_png);break;
			case 20:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_PangXieB_png);break;
			case 21:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_PangXieC_png);break;
			case 23:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DDlongA_png);break;
			case 24:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DDlongB_png);break;
			case 25:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MimiD_png);break;
			case 26:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_JuShou_png);break;
			case 28:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_JinGang_png);break;
			case 30:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_Eyu_png);break;
			case 32:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_BigLong_png);break;
			case 34:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_BaiLong_png);break;
			case 35:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_BaiLong_png);break;
			case 36:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_BaiLong_png);break;
			case 39:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongA_png);break;
			case 41:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_DuYeA_png);break;
			case 44:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_HuaYuan_png);break;
			case 46:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MouseC_png);break;
			case 61:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_BigXieA_png);break;			
		default:break;
		}
		if(atlasRegion==null){
			System.out.println("kind = "+kind+" null");
		}
			
		return atlasRegion;
	}
	//获取怪物图片
	public TextureAtlas.AtlasRegion getEnemy(int _id) {

		TextureAtlas.AtlasRegion atlasRegion=null;
		// Uses the same kind-to-image table as getEnemtByKind but reads the kind from GameData; a
		// change to one table needs the same change in the other.
		int kind = GameData.Emeny[_id][0];
		switch (kind) {
			case 0:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongA_png);break;
			case 1:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongB_png);break;
			case 2:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongC_png);break;
			case 3:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongD_png);break;
			case 4:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DaiNiaoA_png);break;
			case 5:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DaiNiaoB_png);break;
			case 6:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DaiNiaoC_png);break;		
			case 7:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MouseA_png);break;
			case 8:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MouseB_png);break;
			case 9:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MimiA_png);break;
			case 10:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MimiB_png);break;
			case 12:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MimiC_png);break;
			case 14:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_ChilongA_png);break;
			case 15:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_ChilongB_png);break;
			case 16:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_ChilongC_png);break;
			case 17:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_ChilongD_png);break;
			case 19:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_PangXieA_png);break;
			case 20:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_PangXieB_png);break;
			case 21:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_PangXieC_png);break;
			case 23:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DDlongA_png);break;
			case 24:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_DDlongB_png);break;
			case 25:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MimiD_png);break;
			case 26:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_JuShou_png);break;
			case 28:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_JinGang_png);break;
			case 30:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_Eyu_png);break;
			case 32:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_BigLong_png);break;
			// Kinds 34, 35 and 36 fall through to the same boss image.
			case 34:
			case 35:
			case 36:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_BaiLong_png);break;
			// Kind 39 reuses kind 0's image.
			case 39:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_XLongA_png);break;
			case 41:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_DuYeA_png);break;
			case 44:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_boss_HuaYuan_png);break;
			case 46:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_MouseC_png);break;
			case 61:atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.enemy_NPC_BigXieA_png);break;			
		default:break;
		}
		if(atlasRegion==null){
			System.out.println("id"+_id+"kind = "+kind+" null");
		}
			
		return atlasRegion;
	}
	public float getWidth() {
		return width;
	}

	//离屏幕中心越远越透明、越小
	public void paint(float worldX,float worldY,float alpha,int type) {
		if (enemyButton != null) {
			
			// Horizontal distance from screen centre, capped at 400 px. For example, an enemy 150
			// px off centre gets yuan = 150.
			int yuan = Math.abs(GameConfig.SW/2-(int)worldX);
			if (yuan >400) {
				yuan =400;
			}
			// Opacity and scale share one value, alpha - yuan*0.002. With alpha 1, 150 px gives
			// 0.7, and the cap of 400 gives 0.2.
			enemyButton.setAlpha(alpha-yuan*0.002f);
			float scale = alpha-yuan*0.002f;
			enemyButton.setScaleX(scale);
			enemyButton.setScaleY(scale);
			
			// Shifting left by half the scaled width centres the sprite on worldX; worldY is
			// passed through unchanged.
			enemyButton.setWorldXY(worldX-getWidth()/2*(alpha-yuan*0.002f), worldY);
			enemyButton.paint();
		}
	}
	//带阴影，未出现时半透明并显示时钟
	public void paint(float worldX,float worldY,float scale) {
		if (enemyButton != null) {
			// The shadow is painted first so it sits beneath the sprite. It is centred on worldX
			// at its own unscaled width.
			imgShadow.setWorldXY(worldX-imgShadow.getWidth()/2, worldY);
			imgShadow.paint();
			// Enemies not yet shown are drawn at half opacity, and shown ones at full opacity.
			if (!isShow()) {
				enemyButton.setAlpha(0.5f);
			}else{
				enemyButton.setAlpha(1f);
			}
			enemyButton.setScaleX(scale);
			enemyButton.setScaleY(scale);
			enemyButton.setWorldXY(worldX-getWidth()/2*(scale), worldY);
			enemyButton.paint();
			// The clock is painted last so it appears on top of the dimmed sprite.
			if (!isShow()) {
				imgClock.setWorldXY(worldX-imgClock.getWidth()/2, worldY);
				imgClock.paint();
			}
		}
	}
	public void onTouchEvent(MotionEvent event){
		// There is no null check, so initialize must have run before touch events arrive.
		enemyButton.onTouchEvent(event);
	}

	public int getEnemyKind() {
		// The kind is read from GameData on every call, so changes there take effect immediately.
		int kind = GameData.Emeny[id][0];
		return kind;
	}
	public boolean isShow(){
		int count = GameData.Emeny[id][1];
		// Only a count above zero counts as shown; zero or negative means not shown.
		return count >0?true:false;
	}
	//怪物大类
	public int getEnemyType(){
		// -1 is returned for any kind without a case below, including 35, 36 and 61.
		int type=-1;
		int kind = GameData.Emeny[id][0];
		// Groups kinds into categories; for example, kinds 7, 8 and 46 all map to enemy_Type_GDS
		// (2).
		switch (kind) {
		case 0:	
		case 1:
		case 2:
		case 3:	type = enemy_Type_DDL;break;
		case 4:	
		case 5:
		case 6:	type = enemy_Type_DMN;break;
		case 7:	
		case 8:
		case 46:type = enemy_Type_GDS;break;
		case 9:	
		case 10:
		case 12:
		case 25:type = enemy_Type_BLM;break;
		case 14:type = enemy_Type_JCL;break;
		case 15:type = enemy_Type_JCL;break;
		case 16:type = enemy_Type_JCL;break;
		case 17:type = enemy_Type_JCL;break;
		case 19:type = enemy_Type_YDPX;break;
		case 20:type = enemy_Type_YDPX;break;
		case 21:type = enemy_Type_YDPX;break;		
		case 23:
		case 24:type = enemy_Type_DanDanL;break;
		case 26:type = enemy_Type_JSL;break;
		case 28:type = enemy_Type_WDDJG;break;
		case 30:type = enemy_Type_SQJE;break;
		case 32:type = enemy_Type_FKJK;break;
		case 34:type = enemy_Type_BBLlan;break;
		case 39:type = enemy_Type_DXY;break;
		case 41:type = enemy_Type_DYL;break;
		case 44:type = enemy_Type_HYL;break;
		default:break;
		}
		
		return type;
	}
}
