/*
 * Shows a scrollable server ranking list, with the player's own rank on a fixed panel. initialize
 * builds the panel, measures the row template and requests the rank list. The network callback
 * only stores the ack and raises refresh, and the next run call builds one bar per entry through
 * initplayerList. A touch that starts inside the list viewport drags the yiY offset. When the drag
 * ends, run eases yiY back into the range 0 to itemH2, and paint lays the bars out from yiY.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.net.NetDelegate;
import com.net.Request;
import com.renvatec.AckBean;
import com.renvatec.request.V3TianTiRankListReq;
import com.renvatec.response.ack.V3TianTiRankListAck;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.net.Netsender;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.CCPanel;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class UI_Tianti_rank01 extends com.fentera.GameEngine.Module {
	private TextureAtlas.AtlasRegion backAtlasRegion;
	private Component ui;
	/**
	 * Bars in rank order; paint positions and draws them every frame, so an empty list simply
	 * draws nothing.
	 */
	private ArrayList<Component> itemList = new ArrayList<Component>();
	boolean refresh = false;
	V3TianTiRankListAck ack;
	Component item;
	float worldX, worldY, worldH, worldW;
	/**
	 * itemH is one row's height plus a 5-zoomed-unit gap, itemH2 the largest allowed scroll
	 * offset, yiY the current offset and tuodongY the Y of the last drag sample.
	 */
	float itemH, itemW, itemH2, yiY, tuodongY;
	int listSize = 0;
	boolean anjian = true;
	boolean istuodong = false;
	float anxiaY = -100;
	boolean uiwaianxia = false;

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ui = Component
				.load(ResourceManager.getFile(CocoUIDef.uijson_ranking_json));
		ui.loadAllTextureAtlas(false);
		// Loaded as a template only to measure row size in initialize; each row in initplayerList
		// loads its own copy of the same layout.
		item = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_ranking_bar_json));
		item.loadAllTextureAtlas(false);
	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ui.unLoadAllTextureAtlas();
		item.unLoadAllTextureAtlas();
	}

	@Override
	public boolean initialize() {
		backAtlasRegion = ResourceManager
				.getAtlasRegion(CocoUIDef.share_black_bg00_png);
		ui.init();
		ui.addUITouchListener(this);
		itemW = item.getWidth();
		itemH = item.getHeight() + 5 * GameConfig.f_zoom;

		CCPanel tempPanel = (CCPanel) ui.getComponent("ranking_panel");
		// The viewport is ranking_panel inset 6 zoomed units on each side and 15 top and bottom;
		// at f_zoom 1 a 300x400 panel gives a 288x370 viewport.
		worldX = tempPanel.getX() + 6 * GameConfig.f_zoom;
		worldY = tempPanel.getY() + 15 * GameConfig.f_zoom;
		worldW = tempPanel.getWidth() - 12 * GameConfig.f_zoom;
		worldH = tempPanel.getHeight() - 30 * GameConfig.f_zoom;

		V3TianTiRankListReq.request(new NetDelegate() {

			@Override
			public boolean callBackFailure(Request req) {
				return false;
			}

			@Override
			public boolean callBack(AckBean ack) {
				// Stores the ack and sets refresh; the list itself is rebuilt on the next run
				// call.
				UI_Tianti_rank01.this.ack = (V3TianTiRankListAck) ack;
				refresh = true;
				return false;
			}

			@Override
			public boolean callBackFailure(int protocolId, String str) {
				return false;
			}
		}, Netsender.getLoginHttp(), Netsender.getSid(), NetData.getInstance().uid, true);

		return false;
	}

	/**
	 * Does nothing while ack is null; with chongxin true it also resets scrolling to the top and
	 * recomputes itemH2, otherwise the current offset is kept.
	 */
	public void initplayerList(boolean chongxin) {
		if (ack != null) {
			if (itemList != null) {
				itemList.clear();
			}
			itemList = new ArrayList<Component>();
			if (chongxin) {
				yiY = 0;
				itemH2 = 0;
			}
			listSize = 0;
			for (int i = 0; i < ack.getArraySize(); i++) {
				listSize++;
				Component playerBar = Component.load(ResourceManager
						.getFile(CocoUIDef.uijson_ranking_bar_json));
				playerBar.init();
				playerBar.addUITouchListener(this);

				// The top three ranks show a medal image, whose region name is built by
				// substituting i+1 for the '1' characters in the no1 icon name; the other ranks
				// show the number instead.
				if (i < 3) {
					CCImageView c = (CCImageView) playerBar
							.getComponent("ranking_no1");
					c.setVisible(true);
					c.setAtlasRegion(ResourceManager
							.getAtlasRegion(CocoUIDef.Interface_icon_no1_png
									.replace("1", (i + 1) + "")));
					playerBar.getComponent("ranking_num").setVisible(false);
				} else {
					playerBar.getComponent("ranking_no1").setVisible(false);
					playerBar.getComponent("ranking_num").setVisible(true);
					CCLabelAtlas tempAtlas = (CCLabelAtlas) playerBar
							.getComponent("ranking_num");
					tempAtlas.setVisible(true);
					tempAtlas.setNumber((i + 1) + "", 1);

				}

				CCLabelAtlas tempAtlas2 = (CCLabelAtlas) playerBar
						.getComponent("ranking_starnum01");
				// Requires the score array to hold at least getArraySize entries.
				tempAtlas2.setNumber(ack.getScoreArry()[i] + "", 1);
				itemList.add(playerBar);
			}
			int myRank = ack.getRank();
			// Ranks above 99 show as 99 plus the ranking_plus marker, so rank 150 reads 99+.
			if (myRank > 99) {
				((CCLabelAtlas) ui.getComponent("ranking_num")).setNumber(
						"99", 1);
				ui.getComponent("ranking_plus").setVisible(true);
			} else {
				((CCLabelAtlas) ui.getComponent("ranking_num")).setNumber(
						myRank + "", 1);
				ui.getComponent("ranking_plus").setVisible(false);
			}

			if (chongxin) {
				// Maximum scroll is the total row height minus the viewport height; 20 rows of 60
				// in a 370 viewport give 830, while a shorter list clamps to 0 and cannot scroll.
				itemH2 = listSize * (itemH + GameConfig.f_zoom * 0) - worldH;
				if (itemH2 < 0) {
					itemH2 = 0;
					return;
				}
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK) {
			if (!Jiaoxue.instance().isjiaoxue()) {
				GameManager.forbidModule(null);
			}

		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);

		float x = event.getX();
		float y = event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (anjian) {
				// A drag starts only when anjian is set and the press lands inside the viewport
				// rectangle.
				if (Library2.CollisionTest(x, y, worldX, worldY, worldX
						+ worldW, worldY + worldH)) {
					istuodong = true;
					tuodongY = y;
					anxiaY = y;
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			istuodong = false;
			anxiaY = -100;
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (istuodong) {
				// Adds the finger's Y change to the offset; moving from y 200 to 210 raises yiY by
				// 10, and the rows shift with the finger.
				yiY -= tuodongY-y;
				tuodongY = y;
			}
		}
	}

	@Override
	public void paint() {
		// 绘制背景
		DrawUtil.draw(backAtlasRegion, -30 * GameConfig.f_zoom, -30
				* GameConfig.f_zoom, 0, 0, (float) GameConfig.SW
				/ backAtlasRegion.getRegionWidth() + 1, (float) GameConfig.SH
				/ backAtlasRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
		DrawUtil.batchBegin();
		// Restricts drawing to the viewport; clipEnd is called only when clipBegin reported that
		// clipping started.
		boolean clip = DrawUtil.clipBegin(worldX, worldY, worldW, worldH);

		int temp = 0;
		float tempX = worldX + temp * GameConfig.f_zoom;
		// The first row sits one row height plus 8 zoomed units below the viewport top, shifted by
		// yiY; each later row is itemH lower, and rows entirely outside the viewport are
		// positioned but not painted.
		float tempY = worldY + worldH - itemH - 8 * GameConfig.f_zoom + yiY;
		for (int i = 0; i < itemList.size(); i++) {
			Component tempui = itemList.get(i);
			tempui.setWorldXY(tempX, tempY);
			if (tempY + itemH >= worldY && tempY <= worldY + worldH) {

				tempui.paint();
			}

			tempX = worldX + temp * GameConfig.f_zoom;
			tempY -= itemH + 0 * GameConfig.f_zoom;
		}

		if (clip) {
			DrawUtil.clipEnd();
		}
		DrawUtil.batchBegin();

	}

	@Override
	public void run() {
		if (refresh) {
			initplayerList(true);
			refresh = false;
		}
		if (!istuodong) {
			// Outside a drag, overscroll springs back 50 zoomed units per run and then clamps; at
			// zoom 1 a yiY of -120 goes to -70, then -20, then 0.
			if (yiY < 0) {
				yiY += 50 * GameConfig.f_zoom;
				if (yiY > 0) {
					yiY = 0;
				}
			}
			if (yiY > itemH2) {
				yiY -= 50 * GameConfig.f_zoom;
				if (yiY < itemH2) {
					yiY = itemH2;
				}
			}
		}
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		// Back closes this module; gift replaces it with UI_Tianti_gift, and both play the return
		// sound.
		if (event.isUiACTION_UP(ui, "ranking_button_back")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(null);
		} else if (event.isUiACTION_UP(ui, "ranking_button_gift")) {
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.forbidModule(new UI_Tianti_gift());
		}
	}

}
