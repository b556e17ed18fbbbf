/*
 * Builds and draws one vegetable entry as a touchable button whose icon is chosen from a row of
 * item numbers. An initialize call takes that row, either from GameData.player_beibao or from a
 * table passed in. It reads the vegetable id from index 1 and derives a quality from which of
 * slots 5, 7 and 9 are filled, then maps the pair to an atlas region for the button. It also loads
 * the shadow, clock and four star images. Each frame a paint overload positions, scales and fades
 * the button, and onTouchEvent forwards input to it, so initialize must run before either.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;

public class Vegetable {
	/**
	 * Quality codes run from -1 (plain) to -4 (purple). getVeg maps them to icon variants _01 to
	 * _04, and paint(float, float, float) maps them to star indexes 0 to 3.
	 */
	static final int NORMAL = -1;//普通
	static final int PURPLE = -4;//紫品
	static final int GREEN = -2;//绿品
	static final int BLUE = -3;//蓝品
	/**
	 * Indexes into an item row: slot 1 holds the vegetable id, and slots 5, 7 and 9 hold the three
	 * skills, where -1 means the slot is empty.
	 */
	static final int VEGETABLE = 1;
	static final int SKILL1 = 5;
	static final int SKILL2 = 7;
	static final int SKILL3 = 9;
	/**
	 * Table the rows are read from. Because it is static, every instance shares it, and it holds
	 * whatever table the most recent initialize call assigned.
	 */
	static int[][] player;
	
	// 按钮名称
	public static final String vegButtonStr = "vegButton";
	int id;
	/**
	 * Item row for this entry. initialize sets it when the id is a valid index, or setProps can
	 * set it directly.
	 */
	int[] props;// 道具
	/**
	 * Unscaled button width, cached by initialize. The paint methods use it to shift the left edge
	 * by half the scaled width.
	 */
	float width;
	/**
	 * 图标
	 */
	TextureAtlas.AtlasRegion vegAtlasRegion;
	public CCButton vegButton;
	/**
	 * Four star badges, indexed 0 to 3 by quality from plain to purple. Only one of them is drawn
	 * per paint.
	 */
	public CCImageView imgStar[];
	public CCImageView imgShadow;
	public CCImageView imgClock;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * This icon is only used when initialize is later called with a negative id, so it must be set
	 * before that call. A non-negative id overwrites it with the icon derived from the row.
	 */
	public void setAtlasRegion(TextureAtlas.AtlasRegion atlasRegion) {
		this.vegAtlasRegion = atlasRegion;
	}
	/**
	 * 初始化菜的图标和按钮
	 * 
	 * @param module
	 *            按钮的触摸监听模块
	 * @param id
	 *            背包中的编号，小于0时使用已设置的图标
	 */
	public void initialize(com.fentera.GameEngine.Module module, int id) {
		this.id = id;
		// This replaces the shared static table for every instance, not just this one.
		player = GameData.player_beibao;
		// A negative id skips the row lookup, leaving props unchanged and keeping the region from
		// setAtlasRegion. For example, id -1 gives a button named vegButton-1.
		if(id >= 0)props = player[id];
		// 阴影
		TextureAtlas.AtlasRegion vegShadowAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cshadow_png);
		imgShadow = new CCImageView("vegShadow", vegShadowAtlasRegion);
		
		TextureAtlas.AtlasRegion vegclockAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_clock_png);
		imgClock = new CCImageView("vegclock",vegclockAtlasRegion);
		
		
		/**
		 * 绘制加载星星图片
		 */
		imgStar = new CCImageView[4];
		for(int i=0;i<4;i++){
			// Loads 1stars.png through 4stars.png, so imgStar[i] holds the badge for quality index
			// i.
			TextureAtlas.AtlasRegion startlasRegion = ResourceManager.getAtlasRegion("cocoUI/character/"+(i+1)+"stars.png");
			imgStar[i]=new CCImageView("vegStar"+(i+1),startlasRegion);
		}
		// 菜
		if(id >= 0) vegAtlasRegion = getVeg(getVegAndQuality(props));
		// The id is appended to the button name so that each entry's button gets its own name.
		vegButton = new CCButton(vegButtonStr + id, vegAtlasRegion);
		// The given module receives this button's touch events.
		vegButton.addUITouchListener(module);
		// Reads the width before any paint call applies a scale.
		width = vegButton.getWidth();
	}
	
	/**
	 * Works like the other initialize but reads the row from the given table, which also becomes
	 * the shared static table. There is no negative-id branch, so id must index into
	 * player_illustration or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public void initialize(com.fentera.GameEngine.Module module, int id,int[][] player_illustration) {
		this.id = id;
		player = player_illustration;
		props = player[id];
		// 阴影
		TextureAtlas.AtlasRegion vegShadowAtlasRegion = ResourceManager.
				getAtlasRegion(CocoUIDef.character_cshadow_png);
		imgShadow = new CCImageView("vegShadow", vegShadowAtlasRegion);
		
		TextureAtlas.AtlasRegion vegclockAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_clock_png);
		imgClock = new CCImageView("vegclock",vegclockAtlasRegion);
		
		
		/**
		 * 绘制加载星星图片
		 */
		imgStar = new CCImageView[4];
		for(int i=0;i<4;i++){
			TextureAtlas.AtlasRegion startlasRegion = ResourceManager.getAtlasRegion("cocoUI/character/"+(i+1)+"stars.png");
			imgStar[i]=new CCImageView("vegStar"+(i+1),startlasRegion);
		}
		// 菜
		vegAtlasRegion = getVeg(getVegAndQuality(props));
		vegButton = new CCButton(vegButtonStr + id, vegAtlasRegion);
		vegButton.addUITouchListener(module);
		width = vegButton.getWidth();
	}

	/**
	 * 取得道具的菜类型和品质
	 * 
	 * @param pros
	 *            给定的道具
	 * @return 返回道具的菜类型和品质
	 */
	public static int[] getVegAndQuality(int[] pros) {
		// Returns {vegetable id, quality}, with skill slots counted in order. Slots 5, 7 and 9 all
		// set gives PURPLE, slots 5 and 7 set gives BLUE, only slot 5 gives GREEN, and none gives
		// NORMAL. For example, a row with 1002 at index 1, 3 at index 5 and -1 at indexes 7 and 9
		// gives {1002, GREEN}. Any other pattern, such as slot 5 empty with slot 7 set, leaves
		// quality at 0, and getVeg returns null for that.
		int[] temp = new int[2];
		temp[0] = pros[VEGETABLE];
		// These checks require the row to have at least ten entries.
		if (pros[5] > -1 && pros[7] > -1 && pros[9] > -1) {
			temp[1] = PURPLE;
		} else if (pros[5] > -1 && pros[7] > -1 && pros[9] == -1) {
			temp[1] = BLUE;
		} else if (pros[5] > -1 && pros[7] == -1 && pros[9] == -1) {
			temp[1] = GREEN;
		} else if (pros[5] == -1 && pros[7] == -1 && pros[9] == -1) {
			temp[1] = NORMAL;
		}
		return temp;
	}

	/**
	 * 根据地块上的道具取得地块上显示的菜
	 * 
	 * @param land
	 *            地块号
	 * @return 改地块上显示的菜
	 */
	public static TextureAtlas.AtlasRegion getVeg(int land) {
		// Takes the row at this index from GameData.player_beibao, not from the shared player
		// table, and resolves it through getVegAndQuality and the static getVeg.
		int[] props = GameData.player_beibao[land];
		int[] temp = getVegAndQuality(props);
		getVeg(temp[0], temp[1]);
		return getVeg(temp[0], temp[1]);
	}

	/**
	 * Carousel-style drawing: the further worldX is from the horizontal centre of the screen, the
	 * smaller and more transparent the button.
	 */
	public void paint(float worldX, float worldY) {
		
		if (vegButton != null) {
			/**
			 * 距离屏幕中心点的距离
			 */
			
			int yuan=Math.abs(GameConfig.SW/2 - (int)worldX);
			// Clamping the distance to 400 puts a floor on the factor of 1 - 400 / f_zoom * 0.002.
			// With f_zoom 1, that floor is 0.2.
			if(yuan>400){
				yuan=400;
			}
			// Division binds before multiplication, so the factor is 1 - (yuan / f_zoom) * 0.002.
			// For example, with SW 800, worldX 150 and f_zoom 1, yuan is 250, so alpha and scale
			// are both 0.5.
			vegButton.setAlpha(1f - (float) yuan / GameConfig.f_zoom*0.002f);
			
			float scale = 1f - (float) yuan / GameConfig.f_zoom*0.002f;
			vegButton.setScaleX(scale);
			vegButton.setScaleY(scale);
			// The horizontal shift uses yuan * 0.002 without f_zoom. At the centre (yuan 0) the
			// left edge sits at worldX minus half the width.
			vegButton.setWorldXY(worldX - (this.getWidth() / 2) * (1f - yuan * 0.002f), worldY);
			vegButton.paint();
		}
	}
	/**
	 * Here the caller supplies the base alpha, which is reduced by yuan * 0.002 without f_zoom.
	 * The same value then serves as alpha, scale and offset factor. For example, alpha 1 with yuan
	 * 100 gives 0.8.
	 */
	public void paint(float worldX, float worldY,float alpha,int time) {
		if (vegButton != null) {
			/**
			 * 距离屏幕中心点的距离
			 */
			int yuan=Math.abs(GameConfig.SW/2 - (int)worldX);
			// The same 400 clamp as above caps the reduction at 0.8.
			if(yuan>400){
				yuan=400;
			}
			vegButton.setAlpha(alpha - yuan * 0.002f);
			float scale = alpha - yuan * 0.002f;
			vegButton.setScaleX(scale);
			vegButton.setScaleY(scale);
			
			vegButton.setWorldXY(worldX - (this.getWidth() / 2) * (alpha - yuan * 0.002f), worldY);
			vegButton.paint();
		}
	}

	/**
	 * Detail-view drawing at a fixed scale, in this order: shadow, button, the star badge for the
	 * quality, then the clock when GameData.player_vegs holds 0 for this id. The id must be a
	 * valid index into that array.
	 */
	public void paint(float worldX, float worldY,float scale) {
		if (vegButton != null) {
			imgShadow.setWorldXY(worldX - imgShadow.getWidth()/2, worldY);
			imgShadow.paint();
			// Maps quality -1, -2, -3 and -4 to star index 0, 1, 2 and 3. getQuality returns -1
			// for unmatched patterns, so index 0 is the fallback.
			int i=0;
			if(getQuality(props)==-1){
				i=0;
			}
			if(getQuality(props)==-2){
				i=1;
			}
			if(getQuality(props)==-3){
				i=2;
			}
			if(getQuality(props)==-4){
				i=3;
			}
			
			// A count of 0 dims both the button and the star to half alpha. The else branch sets
			// full alpha explicitly so that a dimmed value set on an earlier frame does not carry
			// over.
			if (GameData.player_vegs[this.id] == 0) {
				vegButton.setAlpha(0.5f);
				imgStar[i].setAlpha(0.5f);
			} else {
				vegButton.setAlpha(1f);
				imgStar[i].setAlpha(1f);
			}
			// Unlike the other overloads, the scale here does not depend on screen position.
			vegButton.setScaleX(scale);
			vegButton.setScaleY(scale);
			vegButton.setWorldXY(worldX - (this.getWidth() / 2) * scale, worldY);
			
			vegButton.paint();
			// The star is centred on worldX and placed one star height away from worldY.
			imgStar[i].setWorldXY(worldX -imgStar[i].getWidth()/2, worldY-imgStar[i].getHeight());
			
			imgStar[i].paint();
			if (GameData.player_vegs[this.id] == 0) {
				imgClock.setWorldXY(worldX - imgClock.getWidth()/2, worldY);
				imgClock.paint();
			}
		}
	}

	/**
	 * 响应菜按钮的点击
	 * @param motionEvent
	 */
	public void onTouchEvent(MotionEvent motionEvent) {
		// Forwards the event to the button, which stays null until initialize runs.
		vegButton.onTouchEvent(motionEvent);
	}
	


	/**
	 * 取得菜的图标
	 * 
	 * @param vegId
	 *            菜的编号
	 * @param quality
	 *            菜的品质
	 * @return 菜的图标
	 */
	public static TextureAtlas.AtlasRegion getVeg(int vegId, int quality) {
		// Maps a vegetable id (1000 to 1011, or 1013) and a quality (-1 to -4) to atlas variants
		// _01 to _04. For example, (1002, -3) gives the potatoes_03 region. Any other id or
		// quality returns null, including the 0 that getVegAndQuality leaves for an unmatched
		// pattern.
		TextureAtlas.AtlasRegion atlasRegion = null;
		switch (vegId) {
		case 1013:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_ginseng_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_ginseng_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_ginseng_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_ginseng_04_png);
			}
			break;
		case 1000:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_04_png);
			}
			break;
		case 1001:

			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_04_png);
			}
			break;
		case 1002:

			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_potatoes_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_potatoes_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_potatoes_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_potatoes_04_png);
			}
			break;
		case 1003:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_peas_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_peas_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_peas_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_peas_04_png);
			}
			break;
		case 1004:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_radish_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_radish_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_radish_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_radish_04_png);
			}
			break;
		case 1005:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_mushroom_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_mushroom_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_mushroom_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_mushroom_04_png);
			}
			break;
		case 1006:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cauliflower_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cauliflower_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cauliflower_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cauliflower_04_png);
			}
			break;
		case 1007:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_chili_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_chili_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_chili_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_chili_04_png);
			}
			break;
		case 1008:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Eggplant_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Eggplant_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Eggplant_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Eggplant_04_png);
			}
			break;
		case 1009:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_enoki_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_enoki_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_enoki_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_enoki_04_png);
			}
			break;
		case 1010:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_melon_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_melon_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_melon_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_melon_04_png);
			}
			break;
		case 1011:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_NPC_QingCai_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_NPC_QingCai_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_NPC_QingCai_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_NPC_QingCai_04_png);
			}
			break;
		}
		return atlasRegion;
	}

	/**
	 * 取得菜类型和品质对应的图标
	 * 
	 * @param veg
	 *            菜类型和品质
	 * @return 菜的图标
	 */
	public TextureAtlas.AtlasRegion getVeg(int[] veg) {
		// Uses the same mapping as the static getVeg(int, int) but takes the {id, quality} pair
		// from getVegAndQuality. The two switches must be kept in step when a vegetable is added.
		TextureAtlas.AtlasRegion atlasRegion = null;
		int vegs = veg[0];
		int quality = veg[1];
		switch (vegs) {
		case 1013:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_ginseng_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_ginseng_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_ginseng_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_ginseng_04_png);
			}
			break;
		case 1000:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_04_png);
			}
			break;
		case 1001:

			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_04_png);
			}
			break;
		case 1002:

			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_potatoes_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_potatoes_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_potatoes_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_potatoes_04_png);
			}
			break;
		case 1003:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_peas_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_peas_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_peas_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_peas_04_png);
			}
			break;
		case 1004:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_radish_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_radish_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_radish_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_radish_04_png);
			}
			break;
		case 1005:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_mushroom_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_mushroom_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_mushroom_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_mushroom_04_png);
			}
			break;
		case 1006:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cauliflower_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cauliflower_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cauliflower_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_cauliflower_04_png);
			}
			break;
		case 1007:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_chili_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_chili_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_chili_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_chili_04_png);
			}
			break;
		case 1008:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Eggplant_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Eggplant_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Eggplant_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_Eggplant_04_png);
			}
			break;
		case 1009:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_enoki_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_enoki_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_enoki_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_enoki_04_png);
			}
			break;
		case 1010:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_melon_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_melon_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_melon_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_melon_04_png);
			}
			break;
		case 1011:
			if (quality == -1) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_NPC_QingCai_01_png);
			} else if (quality == -2) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_NPC_QingCai_02_png);
			} else if (quality == -3) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_NPC_QingCai_03_png);
			} else if (quality == -4) {
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.character_NPC_QingCai_04_png);
			}
			break;
		}
		return atlasRegion;
	}
	
	/**
	 * Applies the same slot rules as getVegAndQuality but starts from NORMAL (-1). So an unmatched
	 * pattern, such as slot 5 empty with slot 7 set, reports NORMAL instead of 0.
	 */
	public static int getQuality(int[] props){
		int i=-1;
		if (props[5] > -1 && props[7] > -1 && props[9] > -1) {
			i= PURPLE;
		} else if (props[5] > -1 && props[7] > -1 && props[9] == -1) {
			i= BLUE;
		} else if (props[5] > -1 && props[7] == -1 && props[9] == -1) {
			i= GREEN;
		}
		return i;
	}
	public int[] getProps() {
		return props;
	}
	/**
	 * Replaces the row that paint(float, float, float) uses for its quality lookup. The button
	 * icon is not rebuilt.
	 */
	public void setProps(int[] props) {
		this.props = props;
	}
	/**
	 * Returns the width cached at initialize, which is 0 before that call.
	 */
	public float getWidth() {
		return width;
	}
}
