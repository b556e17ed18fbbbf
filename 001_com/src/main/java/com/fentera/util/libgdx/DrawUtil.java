/*
 * Routes all drawing through one shared sprite batch and one shape renderer, both created on first
 * use. Sprite calls open the batch themselves and leave it open, so many draws share one flush.
 * Shape calls end the batch, draw, and reopen it only if it was open. Both projections come from
 * the current SW × SH. Scissor rectangles must be popped in reverse order of pushing.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.fentera.GameEngine.GameConfig;

/**
 * 所有绘制都经过这里的一个 Batch 和一个 ShapeRenderer。坐标是屏幕像素，原点在左下角，
 * 范围 0..SW × 0..SH。PolygonSpriteBatch 也能画 spine 的网格附件。
 */
public class DrawUtil {

	private static Batch batch;
	private static ShapeRenderer shapeRenderer;
	/** drawImageText 逐个字符取区域时复用 */
	private static final TextureRegion charRegion = new TextureRegion();

	public static Batch getBatch() {
		if (batch == null)
			batch = new PolygonSpriteBatch();
		return batch;
	}

	/** 与 batch 同样的屏幕坐标 */
	private static ShapeRenderer getShapeRenderer() {
		if (shapeRenderer == null)
			shapeRenderer = new ShapeRenderer();
		// Reset on every call so that a change to SW or SH since the last shape is picked up.
		shapeRenderer.getProjectionMatrix().setToOrtho2D(0, 0, GameConfig.SW, GameConfig.SH);
		shapeRenderer.updateMatrices();
		return shapeRenderer;
	}

	/** 每次开始时按当前的 SW × SH 设置坐标，屏幕大小变了也对 */
	public static void batchBegin() {
		// Calling begin on a batch that is already drawing throws, so an open batch is left alone
		// and keeps its projection.
		if (!getBatch().isDrawing()) {
			batch.getProjectionMatrix().setToOrtho2D(0, 0, GameConfig.SW, GameConfig.SH);
			batch.begin();
		}
	}

	public static void batchEnd() {
		if (getBatch().isDrawing())
			batch.end();
	}

	public static void setColor(float r, float g, float b, float a) {
		getBatch().setColor(r, g, b, a);
	}

	/**
	 * Draws the region at its own pixel size, scaled and rotated around (x + originX, y + originY).
	 */
	public static void draw(TextureRegion region, float x, float y, float originX, float originY,
			float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
		batchBegin();
		// Flips the caller's region in place for this one draw and flips it back afterwards, so
		// the region ends up unchanged.
		if (flipX || flipY)
			region.flip(flipX, flipY);
		batch.draw(region, x, y, originX, originY, region.getRegionWidth(),
				region.getRegionHeight(), scaleX, scaleY, rotation);
		if (flipX || flipY)
			region.flip(flipX, flipY);
	}

	/** 整张纹理，同上 */
	public static void draw(Texture texture, float x, float y, float originX, float originY,
			float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
		batchBegin();
		int w = texture.getWidth();
		int h = texture.getHeight();
		// Source rectangle 0, 0, w, h is the whole texture. The flip flags go to the batch, so the
		// texture itself is never touched.
		batch.draw(texture, x, y, originX, originY, w, h, scaleX, scaleY, rotation, 0, 0, w, h,
				flipX, flipY);
	}

	/**
	 * 用一张等宽字符条图画文字：chars[i] 是第 i 格的字符，格宽 = 图宽 / chars.length。
	 * 每个字符向右排开，不认识的字符跳过但占位。
	 */
	public static void drawImageText(TextureRegion region, String[] chars, String text, float x,
			float y, float originX, float originY, float scaleX, float scaleY, float rotation,
			boolean flipX, boolean flipY) {
		// Example: a 100-pixel strip holding 10 chars gives 10-pixel cells. Integer division drops
		// any leftover pixels.
		int w = region.getRegionWidth() / chars.length;
		for (int i = 0; i < text.length(); i++) {
			String c = text.substring(i, i + 1);
			for (int j = 0; j < chars.length; j++) {
				if (chars[j].equals(c)) {
					charRegion.setRegion(region, j * w, 0, w, region.getRegionHeight());
					// Character i starts i scaled cells right of x. With w 10 and scaleX 2, the
					// third character starts at x + 40.
					draw(charRegion, x + i * w * scaleX, y, originX, originY, scaleX, scaleY,
							rotation, flipX, flipY);
					break;
				}
			}
		}
	}

	public static void drawRect(float x, float y, float width, float height, Color color,
			ShapeRenderer.ShapeType type) {
		// The shape renderer and the batch cannot both be drawing, so the batch's state is
		// remembered and the batch is ended first.
		boolean drawing = getBatch().isDrawing();
		batchEnd();
		ShapeRenderer sr = getShapeRenderer();
		sr.begin(type);
		sr.setColor(color);
		sr.rect(x, y, width, height);
		sr.end();
		if (drawing)
			batch.begin();
	}

	public static void drawLine(float x1, float y1, float x2, float y2, float width, Color color) {
		boolean drawing = getBatch().isDrawing();
		batchEnd();
		ShapeRenderer sr = getShapeRenderer();
		sr.begin(ShapeRenderer.ShapeType.Filled);
		sr.setColor(color);
		sr.rectLine(x1, y1, x2, y2, width);
		sr.end();
		if (drawing)
			batch.begin();
	}

	/**
	 * 只在矩形内绘制，直到 clipEnd。返回 false 时矩形为空，不要调用 clipEnd。
	 * The game area starts clipDW pixels right of the back buffer's edge.
	 */
	public static boolean clipBegin(float x, float y, float width, float height) {
		// Flushing first draws whatever is queued under the previous clip before the new scissor
		// takes effect.
		if (getBatch().isDrawing())
			batch.flush();
		return ScissorStack.pushScissors(new Rectangle(x + GameConfig.clipDW, y, width, height));
	}

	public static void clipEnd() {
		if (getBatch().isDrawing())
			batch.flush();
		// Flushes again so the clipped sprites are drawn before their scissor is removed.
		ScissorStack.popScissors();
	}
}
