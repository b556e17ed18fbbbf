/*
 * Represents one backpack cell: a button named "bg" plus the item id, with an icon image and a
 * count label added as its children. The owning screen may call getWidth or getHeight first to
 * measure the grid. It then calls initialize to place the cell and attach children, and only after
 * that setIcon and setNum, which do nothing before initialize. paint positions the whole group by
 * a world offset each frame.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;

public class UI_packageItem {
	/**道具id**/
	int itemId;
	TextureAtlas.AtlasRegion bgAtlasRegion;//背景：框
	TextureAtlas.AtlasRegion iconAtlasRegion;//道具图
	TextureAtlas.AtlasRegion numBgAtlasRegion;
	TextureAtlas.AtlasRegion numaAtlasRegion;//数量数字

	CCButton itembg;//道具背景
	CCImageView imgIcon;//道具icon 
	CCImageView numBg;
	CCLabelAtlas num;//数量数字 
	
	public UI_packageItem(int itemId) {
		this.itemId = itemId;
	}

	public void setIcon(TextureAtlas.AtlasRegion iconAtlasRegion) {
		if (imgIcon != null) {
			imgIcon.setAtlasRegion(iconAtlasRegion, 0.8f);
		}
	}

	public void setNum(int num) {
		if (this.num != null) {
			this.num.setNumber(String.valueOf(num));
		}
	}

	/**
	 * Reuses a background button already made by getWidth/getHeight and only sets its position.
	 * Each child is created once, so calling this again moves the button without duplicating
	 * children.
	 */
	public void initialize(com.fentera.GameEngine.Module listener, float x, float y) {
		// sell_grid01.png
		if (itembg == null) {
			bgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_grid01_png);
			itembg = new CCButton("bg" + itemId, bgAtlasRegion);
		}
		itembg.setX(x);
		itembg.setY(y);

		if (imgIcon == null) {
			// A placeholder texture, expected to be replaced by setIcon after initialize.
			iconAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_piece01_png);
			imgIcon = new CCImageView("icon" + itemId, iconAtlasRegion);
			imgIcon.setX(itembg.getX());
			imgIcon.setY(itembg.getY());
			itembg.add(imgIcon);
		}

		if (num == null) {
			numaAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_num_02_png);
			num = new CCLabelAtlas("num" + itemId, "0", numaAtlasRegion, 1, 10);
			// On pad layouts the count is nudged 10 units right and 5 up, scaled by f_zoom.
			if (GameData.ispad()) {
				num.setX(itembg.getX()+10*GameConfig.f_zoom);
				num.setY(itembg.getY()+5*GameConfig.f_zoom);
			} else {
				num.setX(itembg.getX());
				num.setY(itembg.getY());
			}
			itembg.add(num);
		}
		itembg.addUITouchListener(listener);
	}

	public void paint(float worldX, float worldY) {
		if (itembg != null) {
			itembg.setWorldXY(worldX, worldY);
			itembg.paint();
		}
	}

	public void onTouchEvent(MotionEvent event) {
			itembg.onTouchEvent(event);
	}

	/**
	 * Creates the background button on demand so size is known before initialize; initialize will
	 * keep this instance.
	 */
	public float getWidth() {
		if (itembg == null) {
			bgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_grid01_png);
			itembg = new CCButton("bg" + itemId, bgAtlasRegion);
		}
		return itembg.getWidth();
	}

	public float getHeight() {
		if (itembg == null) {
			bgAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_grid01_png);
			itembg = new CCButton("bg" + itemId, bgAtlasRegion);
		}
		return itembg.getHeight();
	
	}

	/**
	 * Applies the given state only once the pointer has moved more than half the cell's width or
	 * height from where this cell was pressed. Smaller jitter leaves the press as it is.
	 */
	public void setPressing(boolean pressing,MotionEvent event) {
		MotionEvent downEvent = itembg.getDownEvent();
		if(downEvent !=null&&(
				Math.abs(event.getX() - downEvent.getX()) > itembg.getWidth() / 2||
				Math.abs(event.getY() - downEvent.getY()) > itembg.getHeight() / 2)){
			itembg.setPressing(pressing);
		}
	}

}
