/*
 * Draws text through a TextBox, built either from constructor arguments or, in reset, from layout
 * values. Width, height and colour all go through the box, so a textBox must exist before they are
 * used; paint skips drawing while there is none.
 */
package com.fentera.util.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.fentera.GameEngine.TextBox;
import com.fentera.util.libgdx.FontUtil;

/**
 * 一段文字，排在一个 TextBox 里，用默认字体画。宽是文字框的宽，高是折行后文字的高（屏幕像素）。
 */
public class CCLabel extends Component {

	protected TextBox textBox;

	private boolean useHiero = true;

	private boolean checkStr;

	public CCLabel() {

	}

	public CCLabel(String name, TextBox textBox) {
		super();
		this.name = name;
		this.textBox = textBox;
	}

	/**
	 * Wraps str to the width w (screen pixels); the box then takes the height of the wrapped text,
	 * so h only bounds the first layout. color is 0xRRGGBB.
	 */
	public CCLabel(String name, String str, int align, float scale, float w, float h, int color) {
		super();
		this.name = name;
		textBox = new TextBox();
		textBox.setTextAlign(align);
		textBox.setString(str);
		textBox.setScale(scale);
		textBox.setDefaultColor(color);
		textBox.setBoxSize((int) w, (int) h);
		// The box is sized twice. The first call lays the text out at width w so that height()
		// gives the wrapped height, and the second resizes the box to that height.
		textBox.setBoxSize((int) w, (int) textBox.height());
	}

	/**
	 * A layout "Label": its text in a box of the layout's width, the font sized so one line is
	 * fontSize design units high.
	 */
	public void reset() {
		BitmapFont font = FontUtil.getDefalutFont(values.getText());
		// Dividing by scaleY gives the unscaled line height. For example, a 40-pixel line with
		// fontSize 20 gives scale 0.5.
		float lineHeight = font.getData().lineHeight / font.getData().scaleY;
		textBox = new TextBox();
		textBox.setTextAlign(TextBox.LEFT);
		textBox.setString(values.getText());
		textBox.setScale(values.getFloat("fontSize", 20) / lineHeight);
		textBox.setColor(Color.valueOf(values.getString("color", "FFFFFFFF")));
		// The layout's width and height are multiplied by zoom for the box.
		textBox.setBoxSize((int) (width * zoom), (int) (height * zoom));
	}

	@Override
	public void paint() {
		if (isVisible() && textBox != null) {
			textBox.paint(getX(), getY());
			super.paint();
		}
	}

	@Override
	public float getWidth() {
		return textBox.getBoxWidth();
	}

	@Override
	public float getHeight() {
		return textBox.height();
	}

	public float getLineHeight() {
		return textBox.getLineHeight();
	}

	public void setColor(Color color) {
		textBox.setColor(color);
	}

	/** 是否用 Hiero 做的位图字体；这里只有默认位图字体一种 */
	public void setUseHiero(boolean useHiero) {
		this.useHiero = useHiero;
	}

	public void setCheckStr(boolean checkStr) {
		this.checkStr = checkStr;
	}
}
