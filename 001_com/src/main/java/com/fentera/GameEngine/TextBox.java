/*
 * Holds a text and its box size, alignment, colour and scale, and lays the text out again with one
 * shared GlyphLayout on every height or paint call. Each measuring or drawing call sets the shared
 * default font to f_zoom × scale, then sets both axes back to the font's previous x scale.
 */
package com.fentera.GameEngine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.FontUtil;

/**
 * A text wrapped into a box of a given width, in the default font scaled by f_zoom and the box's
 * own scale. CCLabel shows one.
 */
public class TextBox {
	public static final int LEFT = 0;
	public static final int HCENTER = 1;
	public static final int RIGHT = 2;

	private String str = "";
	private int textAlign = LEFT;
	private int boxWidth;
	private int boxHeight;
	private float scale = 1.0f;
	private Color color = new Color(Color.WHITE);
	private final GlyphLayout layout = new GlyphLayout();

	public void setTextAlign(int textAlign) {
		this.textAlign = textAlign;
	}

	public void setString(String str) {
		// null is stored as the empty string, so the layout and the font lookup never receive
		// null.
		this.str = str == null ? "" : str;
	}

	public void setBoxSize(int width, int height) {
		this.boxWidth = width;
		this.boxHeight = height;
	}

	public int getBoxWidth() {
		return boxWidth;
	}

	/** rgb as 0xRRGGBB; -1 is white */
	public void setDefaultColor(int rgb) {
		// The OR forces the alpha byte to opaque whatever rgb's top byte holds; for example
		// 0x4e3002 becomes 0xff4e3002.
		color = SocoColor.getColor(0xff000000 | rgb);
	}

	public void setColor(Color color) {
		// Copied, so later changes to the caller's Color do not reach the box.
		this.color = new Color(color);
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	/** height of one line */
	public float getLineHeight() {
		BitmapFont font = font();
		float old = font.getData().scaleX;
		font.getData().setScale(GameConfig.f_zoom * scale);
		float h = font.getLineHeight();
		font.getData().setScale(old);
		return h;
	}

	/** height of the text wrapped to the box width: its lines times the line height */
	public float height() {
		BitmapFont font = font();
		float old = font.getData().scaleX;
		font.getData().setScale(GameConfig.f_zoom * scale);
		layout.setText(font, str, color, boxWidth, align(), true);
		// Uses the counted lines rather than the layout's own height; for example, three wrapped
		// lines at a line height of 20 give 60.
		float h = lines() * font.getLineHeight();
		font.getData().setScale(old);
		return h;
	}

	/** draws the text inside the box whose lower-left corner is x, y (the batch is begun) */
	public void paint(float x, float y) {
		BitmapFont font = font();
		float old = font.getData().scaleX;
		font.getData().setScale(GameConfig.f_zoom * scale);
		layout.setText(font, str, color, boxWidth, align(), true);
		// BitmapFont.draw takes the top of the text, so boxHeight is added to start the first line
		// at the box's top edge.
		font.draw(DrawUtil.getBatch(), layout, x, y + boxHeight);
		font.getData().setScale(old);
	}

	private BitmapFont font() {
		// Chosen from the current string, so the font used may change after setString.
		return FontUtil.getDefalutFont(str);
	}

	private int align() {
		return textAlign == HCENTER ? Align.center : textAlign == RIGHT ? Align.right : Align.left;
	}

	/** each wrapped line is a run of its own at its own y */
	private int lines() {
		int n = 0;
		// NaN equals nothing, not even itself, so the first run always counts as a new line.
		float lastY = Float.NaN;
		for (GlyphLayout.GlyphRun run : layout.runs) {
			if (run.y != lastY) {
				n++;
				lastY = run.y;
			}
		}
		return n;
	}
}
