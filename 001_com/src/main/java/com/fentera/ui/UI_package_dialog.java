/*
 * Shows a dialog for selling a chosen quantity of one inventory item, picked by its item id, at a
 * fixed unit price. The engine loads assets and the layout in loadAssetManager, then initialize
 * finds the item's row in datas and fills four image views and the labels; release unloads the
 * same assets. The selected quantity num_pre starts at 1 and never drops below 1, and the plus
 * steps never push it past the cap num. Taps step it by 1, while a held button sets isJia or
 * isJian on touch-down, longPress turns on repeating, and run then steps it by 2 per call until a
 * touch-up clears the flags. Selling removes the items, adds the money, flags UI_package for
 * refresh, saves and leaves via GameManager.ChangeModule(null).
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_package_dialog extends com.fentera.GameEngine.Module {
	Component ui;
	private TextureAtlas.AtlasRegion backAtlasRegion;
	private CCLabelAtlas sellMoneyNum;
	private CCLabelAtlas sellNum;

	/**
	 * Upper bound for the sell quantity; the plus button and the repeat in run stop at this value.
	 */
	private int num;
	/**
	 * Item id of the item being sold; it must match one of the ids in column 0 of datas, or
	 * getIndex returns -1.
	 */
	private int type;
	/** 当前选择的出售数量 **/
	private int num_pre;
	
	/** 售出物品下标 **/
	private int index;
	/** 售出物品价格 **/
	private int price;

	/**
	 * Rows are looked up by matching column 0 against type, so row order only matters for lookup
	 * speed; each row needs all six columns because initialize reads [1] to [4] and the price
	 * column [5].
	 */
	private String[][] datas = { // [0]=物品id [1]~[4]=显示图片 [5]=售价
			{ "10", CocoUIDef.sell_piece01_png, CocoUIDef.sell_pname01_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo01_png, "200" },
			{ "11", CocoUIDef.sell_piece02_png, CocoUIDef.sell_pname02_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo02_png, "200" },
			{ "12", CocoUIDef.sell_piece03_png, CocoUIDef.sell_pname03_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo03_png, "200" },
			{ "13", CocoUIDef.sell_piece04_png, CocoUIDef.sell_pname04_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo04_png, "200" },
			{ "14", CocoUIDef.sell_piece05_png, CocoUIDef.sell_pname05_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo05_png, "200" },
			{ "15", CocoUIDef.sell_piece06_png, CocoUIDef.sell_pname06_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo06_png, "200" },
			{ "16", CocoUIDef.sell_piece07_png, CocoUIDef.sell_pname07_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo07_png, "200" },
			{ "17", CocoUIDef.sell_piece08_png, CocoUIDef.sell_pname08_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo08_png, "200" },
			{ "18", CocoUIDef.sell_piece09_png, CocoUIDef.sell_pname09_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo09_png, "200" },
			{ "19", CocoUIDef.sell_piece10_png, CocoUIDef.sell_pname10_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo10_png, "200" },
			{ "20", CocoUIDef.sell_piece11_png, CocoUIDef.sell_pname11_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo11_png, "200" },
			{ "21", CocoUIDef.sell_piece12_png, CocoUIDef.sell_pname12_png, CocoUIDef.sell_pappear01_png, CocoUIDef.sell_pinfo12_png, "200" },
			{ "4", CocoUIDef.sell_seed_01_png, CocoUIDef.sell_seedname_01_png, CocoUIDef.sell_sappear01_png, CocoUIDef.sell_seedinfo_01_png, "100" },
			{ "5", CocoUIDef.sell_seed_02_png, CocoUIDef.sell_seedname_02_png, CocoUIDef.sell_sappear01_png, CocoUIDef.sell_seedinfo_02_png, "100" },
			{ "6", CocoUIDef.sell_seed_03_png, CocoUIDef.sell_seedname_03_png, CocoUIDef.sell_sappear01_png, CocoUIDef.sell_seedinfo_03_png, "100" },
			{ "7", CocoUIDef.sell_seed_04_png, CocoUIDef.sell_seedname_04_png, CocoUIDef.sell_sappear01_png, CocoUIDef.sell_seedinfo_04_png, "100" },
			{ "8", CocoUIDef.sell_seed_05_png, CocoUIDef.sell_seedname_05_png, CocoUIDef.sell_sappear01_png, CocoUIDef.sell_seedinfo_05_png, "100" },
			{ "9", CocoUIDef.sell_seed_06_png, CocoUIDef.sell_seedname_06_png, CocoUIDef.sell_sappear01_png, CocoUIDef.sell_seedinfo_06_png, "100" },
			
			{ "40", CocoUIDef.sell_material_branch_png, CocoUIDef.sell_mname01_png,  CocoUIDef.sell_minfo01_png, CocoUIDef.sell_mappear01_png, "200" },
			{ "41", CocoUIDef.sell_material_hemp_png,   CocoUIDef.sell_mname02_png,  CocoUIDef.sell_minfo02_png, CocoUIDef.sell_mappear02_png, "200" },
			{ "42", CocoUIDef.sell_material_chips_png, CocoUIDef.sell_mname03_png, CocoUIDef.sell_minfo02_png, CocoUIDef.sell_mappear03_png, "200" },
			{ "43", CocoUIDef.sell_material_stones_png, CocoUIDef.sell_mname04_png, CocoUIDef.sell_minfo03_png, CocoUIDef.sell_mappear04_png, "200" },
			{ "44", CocoUIDef.sell_material_iron_png,CocoUIDef.sell_mname05_png, CocoUIDef.sell_minfo04_png, CocoUIDef.sell_mappear05_png, "200" },
			{ "45", CocoUIDef.sell_material_spar_png,CocoUIDef.sell_mname06_png, CocoUIDef.sell_minfo05_png, CocoUIDef.sell_mappear06_png, "200" },
			
			{ "46", CocoUIDef.sell_godticket01_png,CocoUIDef.sell_godname01_png, CocoUIDef.sell_gappear01_png, CocoUIDef.sell_godinfo01_png, "100" },

	};

	/**
	 * Only stores the arguments; the layout and labels exist only after loadAssetManager and
	 * initialize have run.
	 */
	public UI_package_dialog(int type, int num) {
		this.type = type;
		this.num = num;
	}

	@Override
	public void loadAssetManager() {
		// These two atlases and two sounds are the ones release unloads, so any asset added here
		// needs a matching unload there.
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_sellTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);

		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		// Must happen here rather than in initialize, because initialize calls ui.init and looks
		// up components on this loaded layout.
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_sellinfo02_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);

		sellMoneyNum = (CCLabelAtlas) ui.getComponent("num01");
		
		// The quantity starts at 1, so the money label first shows the plain unit price.
		num_pre = 1;
		CCImageView[] img = {
				(CCImageView) ui.getComponent("material"),
				(CCImageView)ui.getComponent("name"),
				(CCImageView)ui.getComponent("info"),
				(CCImageView)ui.getComponent("info01") 
				};	
		
		// The row index and price are cached here for the sell action, e.g. item id 4 gives row 12
		// and price 100.
		index = getIndex(type);
		price = Integer.valueOf(datas[index][5]);
		
		TextureAtlas.AtlasRegion ar;
		// Columns 1 to 4 go to the views in img order, so column i feeds img[i-1].
		for (int i = 1; i < 5; i++) {
			ar = ResourceManager.getAtlasRegion(datas[index][i]);
			img[i-1].setAtlasRegion(ar,1.0f);	
		}
		
		CCLabelAtlas num = (CCLabelAtlas)ui
				.getComponent("qnum02");
		// The owned count shown comes from GameData, not from the num cap passed to the
		// constructor.
		num.setNumber(String.valueOf(GameData.getItemNum(type)));
		
		sellNum = (CCLabelAtlas)ui
				.getComponent("qnum01");
		sellNum.setNumber(String.valueOf(num_pre));
		updateSellMoney();
		return false;
	}

	/**
	 * Linear search over column 0; the first match wins and an unknown id yields -1.
	 */
	private int getIndex(int type){
		int index = -1;
		for (int i = 0; i < datas.length; i++) {
			if (Integer.valueOf(datas[i][0])==type) {
				index = i;break;
			}
		}	
		return index;
	}
	
	@Override
	public void paint() {

		// The backdrop starts -30 zoom units off the top-left corner and is scaled by the
		// screen-to-region ratio plus one, so it still reaches past the screen edges after the
		// shift.
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30
				* GameConfig.f_zoom, 0, 0, (float) GameConfig.SW / backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH / backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();

	}
	
	/**
	 * Set on touch-down over the plus (isJia) or minus (isJian) button; they only take effect once
	 * longPress also sets islongPress.
	 */
	private boolean isJia ;
	private boolean isJian;
	private boolean islongPress;
	@Override
	public void run() {
		// Called repeatedly by the engine; while the repeat is on, each call moves the quantity by
		// 2 and then refreshes the money label.
		if (islongPress) {
			if (isJia) {
				if (num_pre < num) {
					// With num 5 and num_pre 4, this gives 6, which the clamp below brings back to
					// 5.
					num_pre+=2;
					if (num_pre > num) {
						num_pre = num;
					}
					sellNum.setNumber(String.valueOf(num_pre));
				}
			}else if (isJian) {
				if (num_pre > 0) {
					// With num_pre 2, this gives 0, which is raised back to 1, so the repeat never
					// selects zero items.
					num_pre-=2;
					if (num_pre <= 0) {
						num_pre = 1;
					}
					sellNum.setNumber(String.valueOf(num_pre));
				}
			}
			updateSellMoney();
		}
		
	}
	

	/**
	 * 更新当前出售的货币
	 */
	public void updateSellMoney() {
		// Looks the price up again instead of using the cached field; both read the same column,
		// so they agree.
		int price = Integer.valueOf(datas[getIndex(type)][5]);
		sellMoneyNum.setNumber(String.valueOf(num_pre * price));
	}

	@Override
	public void release() {
		// Unloads exactly the assets that loadAssetManager added, plus the layout's own atlases.
		ResourceManager.unload(CocoUIDef.cocoUI_sellTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// A release outside the held button ends the repeat too.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			isJia = false;
			isJian = false;
			islongPress = false;
		}
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "sell_close")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		} else if (event.isUiACTION_UP(ui, "button_sell")) {// 售出
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// 扣除物品并增加钱
			GameData.addItem(Integer.valueOf(datas[index][0]),-num_pre,false);
			GameData.addmoney(price*num_pre, false);
			// Saving before leaving the module means the sale persists even if the package screen
			// is closed next.
			UI_package.update=true;
			GameData.getInstance().save();

			GameManager.ChangeModule(null);

		} else if (event.isUiACTION_UP(ui, "button_jian")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// A single tap steps by 1 with the same floor of 1 as the repeat; clearing the flags
			// below ends any repeat on this button.
			if (num_pre > 0) {
				num_pre--;
				if (num_pre <= 0) {
					num_pre=1;
				}
			}
			sellNum.setNumber(String.valueOf(num_pre));
			updateSellMoney();
			isJian = false;
			islongPress = false;
		} else if (event.isUiACTION_UP(ui, "button_jia")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Unlike the repeat, no clamp is needed because the step is 1 and it only happens
			// while below num.
			if (num_pre < num) {
				num_pre++;
			}
			sellNum.setNumber(String.valueOf(num_pre));
			updateSellMoney();
			isJia = false;
			islongPress = false;
		}
		// Touch-down checks come after the touch-up checks, so a held button keeps its flag until
		// the matching release clears it.
		if (event.startWithUiACTION_DOWN(ui, "button_jian")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			isJian = true;
		} else if(event.startWithUiACTION_DOWN(ui, "button_jia"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			isJia = true;
		}
		
	}

	@Override
	public boolean longPress(float x, float y) {
		// Repeating starts only if the long press began on the plus or minus button.
		islongPress = isJia || isJian;
		return super.longPress(x, y);
	}

}
