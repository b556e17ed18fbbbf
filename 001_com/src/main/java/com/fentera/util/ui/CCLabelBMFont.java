/*
 * Builds a one-line, left-aligned TextBox for a layout LabelBMFont, sized from the text as the
 * default bitmap font measures it. reset rebuilds it from the layout's text.
 */
package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.TextBox;
import com.fentera.util.libgdx.FontUtil;

/**
 * 一行位图字体文字（默认字体 GameConfig.defalutFont，按 f_zoom 缩放），大小正好包住文字。
 */
public class CCLabelBMFont extends CCLabel {

	public CCLabelBMFont() {

	}

	public CCLabelBMFont(String name, String text) {
		super();
		this.name = name;
		setText(text);
	}

	public void reset() {
		// values is the layout data, so reset only works on widgets loaded from a layout.
		setText(values.getText());
	}

	public void setText(String text) {
		BitmapFont font = FontUtil.getDefalutFont(text);
		GlyphLayout layout = new GlyphLayout(font, text);
		// layout.width already includes the font's own scaleX, so this divides it out and applies
		// f_zoom instead: width 100 at scaleX 2 with f_zoom 1.5 gives scale 0.75 and w = 75 + 1 =
		// 76.
		float scale = GameConfig.f_zoom / font.getData().scaleX;
		textBox = new TextBox();
		textBox.setTextAlign(TextBox.LEFT);
		textBox.setString(text);
		// one pixel more than the text so it stays on one line
		int w = (int) Math.ceil(layout.width * scale) + 1;
		// A new TextBox replaces the old one on every call, so any alignment or size set on the
		// previous one is lost.
		textBox.setBoxSize(w, 0);
		textBox.setBoxSize(w, (int) textBox.height());
	}
}
