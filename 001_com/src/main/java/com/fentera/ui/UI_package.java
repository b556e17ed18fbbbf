/*
 * Builds a paged backpack screen: the layout from the bag01 JSON, a grid of item cells (only items
 * whose count is above zero), and page-dot buttons when there are more than 20 cells.
 * loadAssetManager must run before initialize, because it creates the UI component that initialize
 * sets up. init lays the cells out across screen-wide pages and hands the page widths to tuodong,
 * which tracks the horizontal drag. paint and the touch handlers then read tuodong's position and
 * page. Setting the static update flag makes the next run() rebuild the grid from current item
 * counts.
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
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class UI_package extends com.fentera.GameEngine.Module {
	ArrayList<UI_packageItem> packageItemList = new ArrayList<UI_packageItem>();
	ArrayList<CCButton> itemButtons = new ArrayList<CCButton>();
	Component ui;
	TextureAtlas.AtlasRegion backAtlasRegion;
	private int curPage;

	private TextureAtlas.AtlasRegion pageButtonRegion;
	/**
	 * Polled and cleared by run(), so any code can ask for a rebuild that happens on the next
	 * frame rather than at once.
	 */
	public static boolean update = false;
	
	public static String pageButtonStr = "pageButton";
	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_sellTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_numberTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_farmTexture_atlas);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_bag01_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		backAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.addUITouchListener(this);
		
		init();
		return false;
	}


	private int itemWorldY = 615;
	/**
	 * Order here is the display order; ids with a count of zero or less are skipped, so later ids
	 * move up to fill the gap.
	 */
	private int[] items = { 40, 41, 42, 43, 44, 45, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 4, 5, 6, 7, 8, 9, 46 };

	/**
	 * Cells use a 4-column grid whose rows step down by cell height plus 10 scaled units from
	 * itemWorldY. temp counts only the cells actually shown, so positions stay packed.
	 */
	public void init() {
		int temp = 0;
		float offY = 0;
		int columnNum = 4;
		for (int i = 0; i < items.length; i++) {
			float x;
			float y;

			y = itemWorldY * GameConfig.f_zoomy;
			if (getNumById(items[i]) <= 0) {
				continue;
			}
			temp++;
			UI_packageItem packageItem = new UI_packageItem(items[i]);
			offY = packageItem.getHeight() + 10 * GameConfig.f_zoomy;
			// items past the first 20 go onto the second page, one screen width to the right
			if (temp > 20) {
				// For cell 21, (21-21)/4 = 0 gives the top row, and (21-1)%4 = 0 gives the first
				// column, shifted right by SW.
				y -= (temp - 21) / columnNum * offY;
				x = ((temp - 1) % columnNum) * (packageItem.getWidth() + 30 * GameConfig.f_zoomx) + 30 * GameConfig.f_zoomx + GameConfig.SW;
			} else {
				y -= (temp - 1) / columnNum * offY;
				x = ((temp - 1) % columnNum) * (packageItem.getWidth() + 30 * GameConfig.f_zoomx) + 30 * GameConfig.f_zoomx;

			}
			packageItem.initialize(this, x, y);
			packageItem.setIcon(getAtlasRegionById(items[i]));
			packageItem.setNum(getNumById(items[i]));
			packageItemList.add(packageItem);
		}

		pageButtonRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_farm_dot_png);
		// For 25 shown cells, (25-1)/20+1 = 2 pages. With none shown, Java's truncating division
		// gives (-1)/20 = 0, so the result is 1 page and no buttons are made.
		int pageSum = (temp - 1) / 20 + 1;
		if (pageSum > 1) {
			for (int i = 0; i < pageSum; i++) {
				CCButton button = new CCButton(pageButtonStr + i, pageButtonRegion);
				// Puts the dots five rows below the top row; offY comes from the last cell built,
				// which is why this only runs when cells exist.
				float y = itemWorldY * GameConfig.f_zoomy - 5 * offY;
				// With 2 pages, dot 0 sits one button width left of centre and dot 1 starts at
				// centre.
				button.setX(GameConfig.SW / 2 - (pageSum / 2 - i) * button.getWidth());
				button.setY(y);
				button.addUITouchListener(this);
				itemButtons.add(button);
			}
		}
		
		// Each page is given a width of SW minus 10 scaled units, the same step that paint adds
		// per page through tempw.
		int[]W=new int[pageSum];
		for(int i=0;i<W.length;i++){
			W[i]=(int) (GameConfig.SW-10*GameConfig.f_zoom);
		}
		tuodong.init((int)(5*GameConfig.f_zoom), W);
		setPage(0);
	}

	/**
	 * The index is clamped to the range of existing dots; the current dot is drawn opaque and the
	 * others at half alpha.
	 */
	public void setPage(int page) {
		if (page < 0) {
			page = 0;
		} else if (page > itemButtons.size() - 1) {
			page = itemButtons.size() - 1;
		}
		this.curPage = page;
		for (int i = 0; i < itemButtons.size(); i++) {
			if (i != page) {
				itemButtons.get(i).setAlpha(0.5f);
			} else {
				itemButtons.get(i).setAlpha(1.0f);
			}
		}
	}

	@Override
	public void run() {
		tuodong.run();
		if (update) {
			updateUI();
			update = false;
		}
	}
	
	/**
	 * Dropping both lists before init() is required, because init() only appends; otherwise old
	 * cells and dots would be drawn twice.
	 */
	public void updateUI(){
		packageItemList.clear();
		itemButtons.clear();
		init();
	}
	
	@Override
	public void paint() {
		// Offsetting by -30 units and scaling to one more than the screen-to-region ratio
		// stretches the backdrop past every screen edge.
		DrawUtil.draw(backAtlasRegion,-30 * GameConfig.f_zoom, -30 * GameConfig.f_zoom, 0,0,(float) GameConfig.SW / backAtlasRegion.getRegionWidth() + 1,(float) GameConfig.SH / backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
		int tempw=0;
		int length = tuodong.jiedian.length;
		for (int i = 0; i < length; i++) {
			// Page i's cells were built already shifted by SW*i, and that shift is taken off again
			// below. For page 1 this nets x + jiange + (SW-10*zoom) - SW on top of each cell's own
			// position.
			int tempx = tuodong.x + tuodong.jiange * i+tempw;
			for (int j = 0; j < 20; j++) {
				int index = i * 20 + j;
				if (index >= packageItemList.size()) {
					break;
				}
				UI_packageItem item = packageItemList.get(index);
					item.paint(tempx -(GameConfig.SW * i), 0);
			}
			tempw+=(int) (GameConfig.SW-10*GameConfig.f_zoom);
		}
		for (int i = 0; i < itemButtons.size(); i++) {
			itemButtons.get(i).paint();
		}
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(CocoUIDef.cocoUI_sellTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_shareTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_numberTexture_atlas);
		ResourceManager.unload(CocoUIDef.cocoUI_farmTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
	}
	private Tuodong tuodong=new Tuodong();
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// Drag tracking only runs for the pointer-count-zero case. The raw event is still passed
		// to the cells and dots below.
		if(event.getPointerCount()==0){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				tuodong.onDown((int) event.getX());
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				tuodong.onUP((int) event.getX());
				// On release, the dot highlight follows whatever page tuodong settled on.
				setPage(tuodong.page);
			}else if(event.getAction()==MotionEvent.ACTION_MOVE){
				tuodong.onMove((int) event.getX());
				// Cancels the press on any cell whose pointer has moved more than half the cell's
				// size, so a swipe does not open an item.
				for (int i = 0; i < packageItemList.size(); i++) {
					packageItemList.get(i).setPressing(false, event);
				}
			}
		}
		for (int i = 0; i < packageItemList.size(); i++) {
			UI_packageItem item = packageItemList.get(i);
			item.onTouchEvent(event);
		}
		
		for (int i = 0; i < itemButtons.size(); i++) {
			itemButtons.get(i).onTouchEvent(event);
			}
		}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "bag01_button_back")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		} else if (event.startWithUiACTION_UP(ui, "bg")) {
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Cell buttons are named "bg" plus the item id, so the suffix is the id that is passed
			// to the dialog together with its current count.
			int item = Integer.parseInt(ui.getName().substring("bg".length()));
			System.out.println("背包：item=="+item);
			GameManager.forbidModule(new UI_package_dialog(item, getNumById(item)));
		}else if(event.startWithUiACTION_UP(ui, pageButtonStr )){
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			int page=Integer.parseInt(ui.getName().substring(pageButtonStr.length()));
			tuodong.page=page;
			// Jumps the scroll straight to the chosen page's stored position instead of dragging
			// there.
			tuodong.x=tuodong.jiedian[tuodong.page];
			setPage(tuodong.page);
		}
	}

	/**
	 * Every id in items has a case here; any other id returns null.
	 */
	private TextureAtlas.AtlasRegion getAtlasRegionById(int id) {
		TextureAtlas.AtlasRegion atlasRegion = null;
		switch (id) {
		case 40:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_material_branch_png);
			break;
		case 41:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_material_hemp_png);
			break;
		case 42:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_material_chips_png);
			break;
		case 43:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_material_stones_png);
			break;
		case 44:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_material_iron_png);
			break;
		case 45:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_material_spar_png);
			break;
		case 46:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_godticket01_png);
			break;
		case 10:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece01_png);
			break;
		case 11:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece02_png);
			break;
		case 12:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece03_png);
			break;
		case 13:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece04_png);
			break;
		case 14:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece05_png);
			break;
		case 15:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece06_png);
			break;
		case 16:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece07_png);
			break;
		case 17:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece08_png);
			break;
		case 18:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece09_png);
			break;
		case 19:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece10_png);
			break;
		case 20:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece11_png);
			break;
		case 21:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece12_png);
			break;
		case 4:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_seed_01_png);
			break;
		case 5:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_seed_02_png);
			break;
		case 6:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_seed_03_png);
			break;
		case 7:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_seed_04_png);
			break;
		case 8:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_seed_05_png);
			break;
		case 9:
			atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_seed_06_png);
			break;

		default:
			break;
		}
		return atlasRegion;
	}

	private int getNumById(int id) {
		return GameData.getItemNum(id);
	}
}
