/*
 * Wraps a button showing a box and its price. When no price is given, a cost is rolled from
 * GameData.openPriceCost and written into GameData.dropTreeData, so later constructions can pass
 * it back as costValue.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.game.Library2;
import com.fentera.util.ui.CCButton;

public class BoxPrice {
	CCButton _button;
	int _index;
	TextureAtlas.AtlasRegion _region;
	String price;

	public BoxPrice(int row,CCButton button,int index,TextureAtlas.AtlasRegion atlasRegion,
			String costValue) {
		_button = button;
		_index = index;
		if (costValue == null) {
			// The row used from openPriceCost is _index - 2, so a null costValue requires _index
			// of at least 2. The rolled cost is stored in column 1 of dropTreeData[row].
			int cost = Library2.throwDice(GameData.openPriceCost[_index-2][0],GameData.openPriceCost[_index-2][1]);
			price = String.valueOf(cost);
			GameData.dropTreeData[row][1] = cost;
		}else{
			price = costValue;
		}
		_region = atlasRegion;
		_button.replaceAtlasRegion(_region);
		_button.setVisible(true);
	}

	public void paint() {
		if(_button == null || _region == null)return;
		//painting box
		_button.paint();
	}

	public CCButton getButton() {
		return _button;
	}

	public void takeBox() {
		_button.setVisible(false);
	}
}
