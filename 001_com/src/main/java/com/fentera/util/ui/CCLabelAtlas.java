/*
 * Draws a string as a row of cells cut from one character image; each character picks its cell by
 * its distance from startChar. Cell size comes from the constructor's rows and columns, or in
 * reset from layout values that default to one row of ten. setNumber then sizes the component to
 * the text, and draw places each cell one scaled cell width further right.
 */
package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

/**
 * 用字符图画的数字：图片分成等大的格子，从左到右、从上到下依次是 startChar 起的字符
 * （数字图通常一行 10 格 "0"~"9"）。
 */
public class CCLabelAtlas extends Component {

	private String number = "";
	private char startChar = '0';
	private int itemWidth;
	private int itemHeight;
	private final TextureRegion charRegion = new TextureRegion();

	public CCLabelAtlas() {

	}

	/**
	 * The region holds rows × columns characters from "0" on.
	 */
	public CCLabelAtlas(String name, String number, AtlasRegion atlasRegion, int rows, int columns) {
		super();
		this.name = name;
		this.atlasRegion = atlasRegion;
		this.itemWidth = atlasRegion.getRegionWidth() / columns;
		this.itemHeight = atlasRegion.getRegionHeight() / rows;
		setNumber(number);
	}

	public void reset() {
		if (values.getCharMapFileData() != null
				&& values.getCharMapFileData().getPath().indexOf("GUI/") < 0) {
			// Only images outside a "GUI/" path are looked up here, under dir + atlasDir;
			// otherwise atlasRegion keeps its current value.
			atlasRegion = ResourceManager.getAtlasRegion(dir + atlasDir + "/"
					+ values.getCharMapFileData().getPath());
		}
		itemWidth = (int) values.getFloat("itemWidth",
				atlasRegion == null ? 0 : atlasRegion.getRegionWidth() / 10);
		itemHeight = (int) values.getFloat("itemHeight",
				atlasRegion == null ? 0 : atlasRegion.getRegionHeight());
		startChar = values.getString("startCharMap", "0").charAt(0);
		number = values.getText();
	}

	@Override
	public void init() {
		super.init();
		// the size follows the text, not the whole character image
		setNumber(number);
	}

	@Override
	public String getAtlas() {
		return values != null && values.getCharMapFileData() != null ? values
				.getCharMapFileData().getPath() : null;
	}

	/** 宽度随字符数变化 */
	public void setNumber(String number) {
		this.number = number;
		// Example: "123" with 20-pixel cells gives width 60 and originX 30.
		this.width = number.length() * itemWidth;
		this.height = itemHeight;
		this.originX = width / 2f;
		this.originY = height / 2f;
	}

	/**
	 * align 1 (TextBox.HCENTER) keeps the label centred where it was; otherwise the left edge
	 * stays.
	 */
	public void setNumber(String number, int align) {
		float oldWidth = getWidth();
		setNumber(number);
		// Shifts x by half the change in width. Going from 60 to 40 wide moves x right by 10, so
		// the centre stays put.
		if (align == 1)
			x += (oldWidth - getWidth()) / 2f;
	}

	public String getNumber() {
		return number;
	}

	@Override
	public void draw(AtlasRegion atlasRegion) {
		int columns = atlasRegion.getRegionWidth() / itemWidth;
		int count = columns * (atlasRegion.getRegionHeight() / itemHeight);
		DrawUtil.setColor(1, 1, 1, getAlpha());
		for (int i = 0; i < number.length(); i++) {
			// Index runs along a row first. With 5 columns, index 7 is column 2 of row 1.
			int index = number.charAt(i) - startChar;
			// characters the image does not hold leave their place empty
			if (index < 0 || index >= count)
				continue;
			charRegion.setRegion(atlasRegion, index % columns * itemWidth, index / columns
					* itemHeight, itemWidth, itemHeight);
			DrawUtil.draw(charRegion, getX() + i * itemWidth * scaleX * zoom, getY(), 0, 0,
					scaleX * zoom, scaleY * zoom, 0, false, false);
		}
	}
}
