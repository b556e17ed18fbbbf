/*
 * Represents one item slot: initialize reads the slot's row from GameData.GameItemNum (icon kind
 * at 0, count at 1) and builds a touchable icon button, a count background and a digit label, with
 * the module as the button's touch listener. paint then places all three around a given centre and
 * shrinks and fades them the farther that centre lies from the middle of the screen.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;

public class Prop {

	/**
	 * Base names; the slot id is appended so each slot's widgets get distinct names.
	 */
	public static final String propButtonStr = "propButton";
	public static final String numBackgroundStr = "propNumBack";
	public static final String numPropStr = "propNum";
	String[] props;
	TextureAtlas.AtlasRegion propAtlasRegion;//道具图片
	TextureAtlas.AtlasRegion numBackAtlasRegion;//道具背景图片
	TextureAtlas.AtlasRegion numberAtlasRegion;//道具个数图片
	CCButton propButton;//道具按钮
	CCImageView numBckgroundCcImageView;//数量背景
	CCLabelAtlas numProp;//道具数量
	/**
	 * Unscaled button size captured in initialize; paint uses the width to centre the scaled
	 * button on x0.
	 */
	float width;
	float height;
	int id;
	
	public void initialize(com.fentera.GameEngine.Module module, int id) {
		this.id = id;
		this.props = GameData.GameItemNum[id];
		this.propAtlasRegion = getPropAtlasRegion(props);
		this.propButton = new CCButton(propButtonStr+id, this.propAtlasRegion);
		this.numBackAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.share_bg_itemnum_png);
		this.numBckgroundCcImageView = new CCImageView(numBackgroundStr+id, numBackAtlasRegion);
		this.numberAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.number_num_04_png);
		this.numProp = new CCLabelAtlas(numPropStr+id, getPropNum(props), numberAtlasRegion, 1, 10);
		propButton.addUITouchListener(module);
		this.width = propButton.getWidth();
		this.height  = propButton.getHeight();
}


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * yuan is the distance of x0 from the screen centre, capped at 400, so scale and alpha run
	 * from 1 down to 0.2; at 150 from centre both are 0.7. The background and count are offset by
	 * 150 and 155 zoomed units times that scale.
	 */
	public void paint(float x0, float y0) {
		if(propButton != null){
			int yuan = Math.abs(GameConfig.SW/2 - (int)x0);
			if (yuan > 400) {
				yuan = 400;
			}
			propButton.setAlpha(1.0f - 0.002f*yuan);
			numBckgroundCcImageView.setAlpha(1.0f - 0.002f*yuan);
			numProp.setAlpha(1.0f - 0.002f*yuan);
			float scale = (1.0f - 0.002f*yuan);
			propButton.setScaleX(scale);
			propButton.setScaleY(scale);
			propButton.setWorldXY(x0-this.getWidth()/2*(1.0f - 0.002f * yuan), y0);
			numBckgroundCcImageView.setScaleX(scale);
			numBckgroundCcImageView.setScaleY(scale);
			numBckgroundCcImageView.setWorldXY(x0-this.getWidth()/2*(1.0f - 0.002f * yuan)
					+ 150*(1.0f - 0.002f * yuan)*GameConfig.f_zoom, y0);
			numProp.setScaleX(scale);
			numProp.setScaleY(scale);
			// Single-digit counts are moved 8 more zoomed units along x than longer counts.
			if (Integer.valueOf(numProp.getNumber()) < 10) {
				numProp.setWorldXY(x0-this.getWidth()/2*(1.0f - 0.002f * yuan)
						+ (8 * GameConfig.f_zoom + 155*GameConfig.f_zoom)*(1.0f - 0.002f * yuan),
						y0 + 10 * GameConfig.f_zoom*(1.0f - 0.002f * yuan));
			} else {
				numProp.setWorldXY(x0-this.getWidth()/2*(1.0f - 0.002f * yuan)
						+ 155*GameConfig.f_zoom*(1.0f - 0.002f * yuan), y0
						+ 10 * GameConfig.f_zoom*(1.0f - 0.002f * yuan));
			}
			propButton.paint();
			numBckgroundCcImageView.paint();
			numProp.paint();
		}
	}

	public CCLabelAtlas getNumProp() {
		return this.numProp;
	}

	

	/**
	 * Parses the stored count and formats it again, so a value like "07" becomes "7"; non-numeric
	 * text throws NumberFormatException.
	 */
	public static String getPropNum(String[] props) {
		int temp = Integer.valueOf(props[1]);
		String str = String.valueOf(temp);
		return str;
	}

	/**
	 * Maps icon kinds 0 to 3 to the four prop images; any other value returns null.
	 */
	public static TextureAtlas.AtlasRegion getPropAtlasRegion(String[] props) {
		TextureAtlas.AtlasRegion propAtlasRegion = null;
		int temp = Integer.valueOf(props[0]);
		switch (temp) {
		case 0:
			propAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.Interface_prop_01_png);
			break;
		case 1:
			propAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.Interface_prop_02_png);
			break;
		case 2:
			propAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.Interface_prop_03_png);
			break;
		case 3:
			propAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.Interface_prop_04_png);
			break;
		}
		return propAtlasRegion;
	}


	/**
	 * @return the width
	 */
	public float getWidth() {
		return width;
	}

	/**
	 * @return the height
	 */
	public float getHeight() {
		return height;
	}

	/**
	 * @return the props
	 */
	public String[] getProps() {
		return props;
	}

	/**
	 * @param props the props to set
	 */
	public void setProps(String[] props) {
		this.props = props;
	}


}
