/*
 * Ties one lucky-tree prize to a button. The constructor swaps the button's image for the prize
 * region and shows the button, and paint passes drawing on to the button.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.util.ui.CCButton;

/**
 * One prize hanging on the lucky tree: its button, prize type (0 coin, 1 gem, 2..5 chests, an
 * index of UI_luckyTree.RegionName) and the image it shows.
 */
public class treePrice {
	CCButton _button;
	int _type;
	TextureAtlas.AtlasRegion _region;

	public treePrice(CCButton button, int type, TextureAtlas.AtlasRegion atlasRegion) {
		_button = button;
		_type = type;
		_region = atlasRegion;
		_button.replaceAtlasRegion(_region);
		_button.setVisible(true);
	}

	public void paint() {
		_button.paint();
	}

	public CCButton getButton() {
		return _button;
	}
}
