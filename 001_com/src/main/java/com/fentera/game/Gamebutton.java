/*
 * Draws one on-screen button centred at x,y, scaled by size times GameBegin.temp_zoom2, and tests
 * touches against that same box. Kinds 0 to 3 add an item icon from GameBegin.ar_item, a stock
 * count from GameData.getItemNum and, while GameBegin.daojuCD[kind] is positive, a rotating
 * cooldown dial. Kind 11 swaps its image between GameBegin.ar_pet and ar_pet2 as the pet cooldown
 * runs, and shows the remaining time as mm:ss.
 */
package com.fentera.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.ui.GameData;
import com.fentera.util.libgdx.DrawUtil;

public class Gamebutton {
	public static final int button00 = 0;
	public static final int button01 = 1;
	public static final int button02 = 2;
	public static final int button03 = 3;
	public static final int button10 = 10; // 菜单键
	public static final int button11 = 11; // 宠物键

	int kind = -1; // 种类

	public TextureAtlas.AtlasRegion ar_image; // 图片

	public float x;// x位置
	public float y;// y位置
	public boolean isanxia = false;
	public float size;// 尺寸放大或缩小
	public boolean isshow = true;
	/**
	 * Records which pet image is current, so ar_image is reassigned only when the cooldown state
	 * flips, not every frame.
	 */
	public boolean button11_can = true;

	public Gamebutton(TextureAtlas.AtlasRegion ar_image, int kind, float x,
			float y) { // 构造函数
		this.ar_image = ar_image;
		this.x = x;
		this.y = y;
		this.isanxia = false;
		size = 1;
		this.kind = kind;
	}

	public void paint() {
		if (isshow) {
			if (kind == button11) {
				// The cooldown has ended once the time since chongwu_zhandouCD_time reaches
				// chongwu_zhandouCD_max.
				if (GameBegin.system_time - GameData.chongwu_zhandouCD_time >= GameData.chongwu_zhandouCD_max) {
					if (button11_can == false) {
						button11_can = true;
						this.ar_image = GameBegin.ar_pet;
					}
				} else {
					if (button11_can == true) {
						button11_can = false;
						this.ar_image = GameBegin.ar_pet2;
					}
				}
			}
			// The origin is 0,0, so subtracting half the scaled width and height puts the image's
			// centre at x,y.
			DrawUtil.draw(
					ar_image,
					x - ar_image.getRegionWidth() * size
							* GameBegin.temp_zoom2 / 2,
					y - ar_image.getRegionHeight() * size
							* GameBegin.temp_zoom2 / 2, 0f, 0f, size
							* GameBegin.temp_zoom2, size * GameBegin.temp_zoom2,
					0, false, false);
			TextureAtlas.AtlasRegion ar_temp = null;
			// Only kinds 0 to 3 map to an item icon; the other kinds leave ar_temp null and skip
			// the icon, count and cooldown drawing.
			switch (kind) {
			case button00:
				ar_temp = GameBegin.ar_item[0];
				break;
			case button01:
				ar_temp = GameBegin.ar_item[1];
				break;
			case button02:
				ar_temp = GameBegin.ar_item[2];
				break;
			case button03:
				ar_temp = GameBegin.ar_item[3];
				break;
			}
			if (ar_temp != null) {
				DrawUtil.draw(ar_temp, x
						- ar_temp.getRegionWidth() * size
						* GameBegin.temp_zoom2 / 2, y
						- ar_temp.getRegionHeight() * size
						* GameBegin.temp_zoom2 / 2, 0f, 0f, size
						* GameBegin.temp_zoom2, size * GameBegin.temp_zoom2,0, false,
						false);
				int num = GameData.getItemNum(kind);
				// The count badge sits 40 units right of and 30 units below the button centre, in
				// zoomed units.
				float tempx = x + 40 * GameBegin.temp_zoom2;
				float tempy = y - 30 * GameBegin.temp_zoom2;
				DrawUtil.draw(GameBegin.ar_item_bg, tempx
						- GameBegin.ar_item_bg.getRegionWidth() * size
						* GameBegin.temp_zoom2 / 2, tempy
						- GameBegin.ar_item_bg.getRegionHeight() * size
						* GameBegin.temp_zoom2 / 2, 0f, 0f, size
						* GameBegin.temp_zoom2, size * GameBegin.temp_zoom2,
						0, false, false);
				// Centres the digits on tempx, taking one glyph cell as the strip width divided by
				// numbers1.length. Example: a 100-wide strip with 10 glyphs at zoom 1 shifts "12"
				// left by 2*100/10/2 = 10.
				DrawUtil.drawImageText(
						GameBegin.ar_Number03,
						GameData.numbers1,
						"" + num,
						tempx
								- ("" + num).length()
								* GameBegin.ar_Number03.getRegionWidth()
								* GameBegin.temp_zoom2
								/ GameData.numbers1.length / 2, tempy
								- GameBegin.ar_Number03.getRegionHeight()
								* GameBegin.temp_zoom2 / 2, 0f, 0f,
						GameBegin.temp_zoom2, GameBegin.temp_zoom2, 0, false,
						false);
				// daojuCD and daojuCD_max are indexed by kind, which is 0 to 3 here.
				if (GameBegin.daojuCD[kind] > 0) {
					tempx -= GameBegin.ar_cd.getRegionWidth() / 2
							* GameBegin.temp_zoom2;
					DrawUtil.draw(GameBegin.ar_cd, tempx
							- GameBegin.ar_cd.getRegionWidth()
							* GameBegin.temp_zoom2 / 2, tempy, 0f, 0f,
							GameBegin.temp_zoom2, GameBegin.temp_zoom2,
							0, false, false);
					// ar_cd2 rotates about its own centre.
					float originX = GameBegin.ar_cd2.getRegionWidth() / 2;
					float originY = GameBegin.ar_cd2.getRegionHeight() / 2;
					float x2 = tempx - (1 - GameBegin.temp_zoom2) * originX
							- GameBegin.ar_cd2.getRegionWidth()
							* GameBegin.temp_zoom2 / 2;
					float y2 = tempy - (1 - GameBegin.temp_zoom2) * originY;
					// The angle is -360 times the used fraction of the cooldown. Example: max 10
					// with 4 left gives -360*6/10 = -216 degrees.
					DrawUtil.draw(
							GameBegin.ar_cd2,
							x2,
							y2,
							originX,
							originY,
							GameBegin.temp_zoom2,
							GameBegin.temp_zoom2,
							-360
									* (GameBegin.daojuCD_max[kind] - GameBegin.daojuCD[kind])
									/ GameBegin.daojuCD_max[kind], false, false);
				}
			}
			if (kind == button11
					&& GameBegin.system_time - GameData.chongwu_zhandouCD_time < GameData.chongwu_zhandouCD_max) {
				long temptime = GameData.chongwu_zhandouCD_max
						- (GameBegin.system_time - GameData.chongwu_zhandouCD_time);
				// Splits the remaining milliseconds into zero-padded minutes and seconds. Example:
				// 125000 ms gives "02:05".
				int time1 = (int) (temptime / (1000 * 60));
				String temptext = (time1 < 10 ? "0" : "") + time1;
				time1 = (int) (temptime % (1000 * 60)) / 1000;
				temptext += ":" + (time1 < 10 ? "0" : "") + time1;
				// Unlike the count badge, this text is drawn at scale 1 rather than temp_zoom2. It
				// is shifted left by 2.5/11 of the strip width.
				DrawUtil.drawImageText(GameBegin.ar_Number03,
						GameData.numbers1, temptext, x
								- GameBegin.ar_Number03.getRegionWidth()
								/ 11 * 2.5f, y, 0f, 0f, 1, 1, 0, false, false);
			}
		}
	}

	/**
	 * Uses the same centred, scaled box that paint draws, and a hidden button never registers a
	 * hit.
	 */
	public boolean CollisionTest(int anX, int anY) { // 检测鼠标点击的碰撞检测
		// 函数
		if (isshow == false)
			return false;

		return Library2.CollisionTest(anX, anY, x - ar_image.getRegionWidth()
				* size * GameBegin.temp_zoom2 / 2, y
				- ar_image.getRegionHeight() * size * GameBegin.temp_zoom2 / 2,
				x + ar_image.getRegionWidth() * size * GameBegin.temp_zoom2 / 2,
				y + ar_image.getRegionHeight() * size * GameBegin.temp_zoom2 / 2);
	}

}
