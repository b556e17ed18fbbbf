/*
 * Draws a panel's layout image stretched to the panel's full screen size behind its children. When
 * the layout sets clipAble, the children are drawn only inside the panel's screen rectangle.
 */
package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

/**
 * 容器，可以有背景图（fileNameData）。clipAble 时子控件只画在面板的矩形内（滚动列表）。
 */
public class CCPanel extends Component {

	private boolean clipAble;

	public CCPanel() {

	}

	public void reset() {
		// Paths containing "GUI/" get no image here, which matches collectAtlas in Component,
		// where no atlas is queued for them.
		clipAble = values.getBoolean("clipAble", false);
		if (values.getFileNameData() != null && values.getFileNameData().getPath().indexOf("GUI/") < 0) {
			atlasRegion = ResourceManager.getAtlasRegion(dir + atlasDir + "/"
					+ values.getFileNameData().getPath());
		}
	}

	@Override
	public String getAtlas() {
		return values != null && values.getFileNameData() != null ? values.getFileNameData().getPath() : null;
	}

	@Override
	public void paint() {
		if (!isVisible())
			return;
		// clipEnd runs only when clipBegin was attempted and returned true, so begin and end
		// always come in pairs.
		boolean clip = clipAble && DrawUtil.clipBegin(getX(), getY(), getWidth(), getHeight());
		super.paint();
		if (clip)
			DrawUtil.clipEnd();
	}

	@Override
	public void draw(AtlasRegion atlasRegion) {
		// The background is stretched over the panel.
		DrawUtil.setColor(1, 1, 1, getAlpha());
		// The scale is screen size over region size, with the origin at 0, 0: a panel 100 units
		// wide at zoom 1.5 over a 50-pixel region is drawn at scale 3.
		DrawUtil.draw(atlasRegion, getX(), getY(), 0, 0, getWidth() / atlasRegion.getRegionWidth(),
				getHeight() / atlasRegion.getRegionHeight(), rotation, flipX, flipY);
	}
}
