/*
 * Rolls pet rewards and shows them in a popup, or shows one pet's info card, depending on the
 * index passed in. With an index of zero or less, the constructor picks one or two rows of Item
 * using the weight column for the current chongwu_level. It rolls an amount for each pick, grants
 * them through GameData, saves, and leaves the picks in index2 for initialize to show in the icon
 * views. With a positive index no roll happens and index2 stays null, so initialize shows the
 * matching info image instead. Asset loading, backdrop drawing and the close button follow the
 * same pattern as the other pet popups.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_pet2 extends Module {
	
	/**
	 * A value above zero selects the info card for that pet number; zero or less means roll and
	 * grant rewards.
	 */
	int               index     = -1;
	// id, 图标, 权重(10级以下), 最小数量, 最大数量, 等级加成, 权重(10级以上), 权重(20级以上)
	public static final String[][] Item={
		{"0", CocoUIDef.new2_gprop_01_png,    "0", "1", "1",    "0",    "10", "0" },  //道具
		{"1", CocoUIDef.new2_gprop_02_png,    "0", "1", "1",    "0",    "10", "0" },
		{"2", CocoUIDef.new2_gprop_03_png,    "0", "1", "1",    "0",    "0",  "10"},
		{"3", CocoUIDef.new2_gprop_04_png,    "0", "1", "1",    "0",    "10", "0" },

		{"4", CocoUIDef.new2_seed_01_png,     "20", "1", "1",    "0",    "0",  "0"       },  //4种种子	
		{"5", CocoUIDef.new2_seed_02_png,     "15", "1", "1",    "0",    "0",  "0"       },
		{"6", CocoUIDef.new2_seed_03_png,     "0", "1", "1",    "0",    "6",  "0"       },
		{"7", CocoUIDef.new2_seed_04_png,     "0", "1", "1",    "0",    "0",  "10"       },

		{"10",CocoUIDef.new2_piece01_png,   "0", "1", "1",    "0",    "2",  "0"  },	//碎片
		{"11",CocoUIDef.new2_piece02_png,   "0", "1", "1",    "0",    "2",  "0"  },
		{"12",CocoUIDef.new2_piece03_png,   "0", "1", "1",    "0",    "2",  "0"  },
		{"13",CocoUIDef.new2_piece04_png,   "0", "1", "1",    "0",    "2",  "0"  },
		{"14",CocoUIDef.new2_piece05_png,   "0", "1", "1",    "0",    "2",  "0"  },
		{"15",CocoUIDef.new2_piece06_png,   "0", "1", "1",    "0",    "2",  "0"  },
		{"16",CocoUIDef.new2_piece07_png,   "0", "1", "1",    "0",    "2",  "0"  },
		{"17",CocoUIDef.new2_piece08_png,   "0", "1", "1",    "0",    "2",  "0"  },
		{"18",CocoUIDef.new2_piece09_png,   "0", "1", "1",    "0",    "2",  "0"  },
		{"19",CocoUIDef.new2_piece10_png,   "0", "1", "1",    "0",    "2",  "0"  },
		
		
		{"40",CocoUIDef.new2_material_branch_png,   "15", "1", "1",    "0",    "0",  "0"  },   //材料
		{"41",CocoUIDef.new2_material_hemp_png,     "15", "1", "1",    "0",    "0",  "0"  },
		
		{"42",CocoUIDef.new2_material_chips_png,    "0", "1", "1",    "0",    "10",  "0"  },
		{"43",CocoUIDef.new2_material_stones_png,   "0", "1", "1",    "0",    "10",  "0"  },
		{"44",CocoUIDef.new2_material_iron_png,     "0", "1", "1",    "0",    "0",  "10"  },
		{"45",CocoUIDef.new2_material_spar_png,     "0", "1", "1",    "0",    "0",  "10"  },
		{"46",CocoUIDef.new2_gprop_01_png,   "0", "1", "1",    "0",    "0",  "0"  },   //这个道具不能再出了
		
		
		{"20", CocoUIDef.new2_piece11_png,  "0",    "1",   "1",   "0",   "0", "0"},  //宝宝碎片
		{"8", CocoUIDef.new2_gprop_01_png,     "0",  "1",    "1",  "0",   "0", "0"}, //宝宝 
		{"21", CocoUIDef.new2_piece12_png,     "0",  "1",   "1",  "0",   "0", "0"},  //宝宝碎片  
		
		{"1000", CocoUIDef.new2_coin_png,     "35",  "1000",    "5000",  "100000", "0", "0"},  //金币
		{"1001", CocoUIDef.new2_diamond_png,  "0",  "50",    "100",       "5000", "0", "12"},  //宝石

		{"2000", CocoUIDef.new2_t1_png,   "0", "1", "1",    "0",   "2",  "4"  },	//12宝宝
		{"2001", CocoUIDef.new2_t2_png,   "0", "1", "1",    "0",   "2",  "4"  },
		{"2002", CocoUIDef.new2_t3_png,   "0", "1", "1",    "0",   "2",  "4"  },
		{"2003", CocoUIDef.new2_t4_png,   "0", "1", "1",    "0",   "2",  "4"  },
		{"2004", CocoUIDef.new2_t5_png,   "0", "1", "1",    "0",   "2",  "4"  },
		{"2005", CocoUIDef.new2_t6_png,   "0", "1", "1",    "0",   "2",  "4"  },
		{"2006", CocoUIDef.new2_t7_png,   "0", "1", "1",    "0",   "2",  "4"  },
		{"2007", CocoUIDef.new2_t8_png,   "0", "1", "1",    "0",   "2",  "4"  },
		{"2008", CocoUIDef.new2_t9_png,   "0", "1", "1",    "0",   "2",  "4"  },
		{"2009", CocoUIDef.new2_t10_png, "0", "1", "1",    "0",   "2",  "4"  },
		{"2010", CocoUIDef.new2_t11_png, "0", "1", "1",    "0",   "2",  "4"  },
		{"2011", CocoUIDef.new2_t12_png, "0", "1", "1",    "0",   "2",  "4"  },
		};
	Component ui;
	CCImageView icon1ccImageView;
	CCImageView icon2ccImageView;
	CCImageView icon3ccImageView;
	AtlasRegion image1AtlasRegion;
	AtlasRegion image2AtlasRegion;
	AtlasRegion backAtlasRegion;
	AtlasRegion textAtlasRegion;
	/**
	 * Each row holds a picked Item row index at [0] and its rolled amount at [1]; there are one or
	 * two rows, and the array is only built when index is zero or less.
	 */
	int[][]   index2;

	
	// index > 0 显示宝宝说明，否则抽取奖励并发放
	public UI_pet2(int index) {
		this.index = index;
		if (index <= 0) {

			// A second reward is added when the roll falls under chongwu_level*20; at level 10 the
			// threshold is 200 against a roll over 0..999, so higher levels raise the chance.
			if(Library2.throwDice(0, 999) < GameData.chongwu_level*20)index2 = new int[2][2];
			else index2 = new int[1][2];
			// Holds one weight per Item row, so its positions line up with Item rows.
			int[] tempGailv = new int[Item.length];
			int i=0;
			for(i=0; i<tempGailv.length; i++){
				// Level 20 and up reads column 7, levels 10 to 19 read column 6, and below 10
				// reads column 2. At level 15, for example, the coin row gets weight 0 and the row
				// with id 6 gets 6.
				if (GameData.chongwu_level>=20)
					tempGailv[i] = Integer.parseInt(Item[i][7]);
				else if (GameData.chongwu_level>=10)
					tempGailv[i] = Integer.parseInt(Item[i][6]);
				else
					tempGailv[i] = Integer.parseInt(Item[i][2]);
			}
			for (i=0; i<index2.length; i++) {
				// The returned value is used directly as an Item row index, not as the id in
				// column 0.
				index2[i][0] = Library2.throwDice(tempGailv);
				// The amount runs from column 3 up to column 4 plus column 5 times level over
				// 1000, with the integer division done after the multiplication. For the coin row
				// at level 5 that is 1000 to 5000+100000*5/1000 = 5500; rows whose column 5 is "0"
				// just use column 4.
				index2[i][1] = Library2.throwDice(Integer.parseInt(Item[index2[i][0]][3]), Integer.parseInt(Item[index2[i][0]][4]) + Integer.parseInt(Item[index2[i][0]][5])*GameData.chongwu_level/1000);
				
				int gameitem = Integer.parseInt(Item[index2[i][0]][0]);
				// Ids 2000 to 2011 are pet rows; once chongwu_item already holds 5 or more of that
				// pet, the pick is replaced.
				if (gameitem >= 2000 && gameitem < 3000) {
					if (GameData.chongwu_item[gameitem-2000]>=5) {
						// Row 29 is the id 1001 row, so the reward becomes gems with a fresh
						// amount between 50 and 100+5*level.
						index2[i][0] = 29;
						index2[i][1] = Library2.throwDice(Integer.parseInt(Item[index2[i][0]][3]), Integer.parseInt(Item[index2[i][0]][4]) + Integer.parseInt(Item[index2[i][0]][5])*GameData.chongwu_level/1000);
					}
				}
				// The id is read again after the possible swap, so a replaced pet is granted as
				// gems, not as a pet.
				int tempitem = Integer.parseInt(Item[index2[i][0]][0]);
				if (tempitem==1000) {
					GameData.addmoney(index2[i][1], false);
				} else if (tempitem==1001) {
					GameData.addgem(index2[i][1], false);
				} else if (tempitem>=2000) {
					// Pet rows bump their chongwu_item slot by one and ignore the rolled amount.
					GameData.chongwu_item[tempitem-2000] ++;
				} else {
					// Any other id goes through addItem with the rolled amount.
					GameData.addItem(tempitem, index2[i][1], false, false);
				}
			}
			// One save after every entry of index2 has been granted, so both rewards of a double
			// roll are saved together.
			GameData.getInstance().save();
		}
	}

	@Override
	public void loadAssetManager() {
		// Loads the layout and queues the sounds and shared atlas; release unloads this same set,
		// so a resource added here needs a matching unload there.
		this.ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_pet2_json));		
		this.ui.loadAllTextureAtlas(false);
		
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
	}

	@Override
	public boolean initialize() {
		this.ui.init();
		this.ui.addUITouchListener(this);
		
		// Backdrop region drawn under the layout in paint.
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		
		
		icon1ccImageView = (CCImageView) ui.getComponent("icon1");
		icon2ccImageView = (CCImageView) ui.getComponent("icon2");
		icon3ccImageView = (CCImageView) ui.getComponent("icon3");
		
		((CCButton) ui.getComponent("button_close")).setTouchAble(true);
		if (this.index > 0) {
			// The image path is built from index, so any positive index used needs a matching
			// t<index>_info image in the atlas.
			textAtlasRegion = ResourceManager.getAtlasRegion("cocoUI/new2/t" + this.index + "_info.png");
			((CCImageView) ui.getComponent("tinfo")).setAtlasRegion(textAtlasRegion);
			ui.getComponent("getprizetext").setVisible(false);
			icon1ccImageView.setVisible(false);
			icon2ccImageView.setVisible(false);
			icon3ccImageView.setVisible(false);
			ui.getComponent("tinfo").setVisible(true);
			
			// chongwu_item is zero-based while index starts at 1; the help component shows only
			// when that count is negative.
			if (GameData.chongwu_item[this.index-1]>=0) 
				ui.getComponent("help").setVisible(false);
			else 
				ui.getComponent("help").setVisible(true);
		} else {
			ui.getComponent("getprizetext").setVisible(true);
			ui.getComponent("tinfo").setVisible(false);
			
			// Two rewards fill icon2 and icon3 and hide icon1; a single reward fills icon1 alone.
			// Each icon's num label shows the rolled amount, not the Item id.
			if (index2.length>1) {
				icon1ccImageView.setVisible(false);
				icon2ccImageView.setVisible(true);
				icon3ccImageView.setVisible(true);
				image1AtlasRegion = ResourceManager.getAtlasRegion(Item[index2[0][0]][1]);
				icon2ccImageView.setAtlasRegion(image1AtlasRegion);
				((CCLabelAtlas) icon2ccImageView.getComponent("num")).setNumber(String.valueOf(index2[0][1]));
				image2AtlasRegion = ResourceManager.getAtlasRegion(Item[index2[1][0]][1]);
				icon3ccImageView.setAtlasRegion(image2AtlasRegion);
				((CCLabelAtlas) icon3ccImageView.getComponent("num")).setNumber(String.valueOf(index2[1][1]));
			}
			else {
				icon1ccImageView.setVisible(true);
				icon2ccImageView.setVisible(false);
				icon3ccImageView.setVisible(false);
				AtlasRegion image = ResourceManager.getAtlasRegion(Item[index2[0][0]][1]);
				icon1ccImageView.setAtlasRegion(image);
				((CCLabelAtlas) icon1ccImageView.getComponent("num")).setNumber(String.valueOf(index2[0][1]));
			}
		}
		return false;
	}

	@Override
	public void run() {
		super.run();
	}

	@Override
	public void paint() {
		// The two factors are screen size over region size plus one, drawn from -30*f_zoom. With
		// SW 800 and a 100-pixel-wide region the width factor is 9, so the backdrop reaches past
		// the screen edges before the layout is painted on top.
		DrawUtil.draw(backAtlasRegion,
				-30 * GameConfig.f_zoom,
				-30 * GameConfig.f_zoom, 
				0.0f, 
				0.0f,
				(GameConfig.SW / (float)backAtlasRegion.getRegionWidth()) + 1,
				(GameConfig.SH / (float)backAtlasRegion.getRegionHeight()) + 1,
				0f, 
				false, false);
		this.ui.paint();
		
	}

	@Override
	public void release() {
		// Frees exactly what loadAssetManager added, in no particular order.
		this.ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		this.ui.onTouchEvent(event);
	}
	
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		// Closing plays the return sound and clears the current module; rewards were already
		// granted in the constructor, so closing changes no game data.
		if(event.isUiACTION_UP(ui, "button_close")){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
	}
}
