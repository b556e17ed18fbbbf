/*
 * A message box for network errors and tips: initialize builds a background image sized to the
 * wrapped text and centres the label on it. Type P_TempTip places it at three quarters of the
 * screen height instead of the middle, and run closes it after 10 seconds. A back key or touch
 * release closes any type and, when a listener is set, calls its confirm once and then clears it.
 */
package com.fentera.net;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.net.NetErrorListener;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.GameEngine.SocoColor;
import com.fentera.GameEngine.TextBox;
import com.fentera.key.SocoKeyEvent;
import com.fentera.util.lang.LangUtil;
import com.fentera.util.libgdx.FontUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabel;
import com.fentera.util.ui.Component;

public class UI_Message extends com.fentera.GameEngine.Module {
	private static String bg = "texture/infobg.png";
	/**
	 * Text colour given to the label; only the three-argument colour constructor changes it.
	 */
	private int color = 0x4e3002;
	private Component ui;
	private String msg;
	private int type;

	public UI_Message(int type, String msg) {
		this.type = type;
		this.msg = msg;
	}

	public UI_Message(int type, String msg, int color) {
		this.color = color;
		this.type = type;
		this.msg = msg;
	}
	private long startTime;
	private NetErrorListener listener;

	public UI_Message(int type, String msg, NetErrorListener listener) {
		this.type = type;
		this.msg = msg;
		this.listener = listener;
		if (listener != null) {
			// When a listener is given, its message replaces the msg argument.
			this.msg = listener.getMsg();
		}
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addTexture(bg);
	}

	@Override
	public boolean initialize() {
		startTime = System.currentTimeMillis();
		ui = new Component() {

		};
		// msg is passed through LangUtil.getLangString before it is measured and drawn.
		String str = LangUtil.getLangString(msg);
		FontUtil.getDefalutFont(str);
		TextureAtlas.AtlasRegion atlasRegion = ResourceManager.getAtlasRegionByTexture(bg);
		// The label wraps at 90% of the screen width.
		float w = GameConfig.SW * 9 / 10;
		CCLabel label = new CCLabel("label", str, TextBox.HCENTER, 1.0f, w, GameConfig.SH, color);
		label.setUseHiero(false);
		label.setCheckStr(true);
		float h = label.getHeight() / GameConfig.f_zoom;
		h += label.getLineHeight() * 4f / GameConfig.f_zoom;
		CCImageView image = new CCImageView("image", atlasRegion, GameConfig.OSW, h);
		image.setX((GameConfig.SW - image.getWidth()) / 2f);
		if (type == NetDefine.P_TempTip) {
			image.setY(GameConfig.SH * 3 / 4 - image.getHeight() / 2f);
		} else {
			image.setY((GameConfig.SH - image.getHeight()) / 2f);
		}

		label.setX(image.getX() + (image.getWidth() - label.getWidth()) / 2f);
		label.setY(image.getY() + (image.getHeight() - label.getHeight()) / 2f);
		label.setColor(SocoColor.getColor(0xff4e3002));
		ui.add(image);
		ui.add(label);
		ui.addUITouchListener(this);
		return false;
	}

	@Override
	public void paint() {
		 ui.paint();
	}

	@Override
	public void run() {
		// Only temp tips close on their own; every other type waits for a key or touch.
		if (type == NetDefine.P_TempTip && System.currentTimeMillis() - startTime > 10000) {
			GameManager.ChangeModule(null);
		}
	}

	@Override
	public void release() {
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// 4: back key
		if (keyCode == Input.Keys.BACK) {
			// The module closes before confirm runs, and clearing the listener keeps confirm from
			// firing twice.
			GameManager.ChangeModule(null);
			if (listener != null) {
				listener.confirm();
				listener = null;
			}
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		 // The UI gets the touch first; a release then closes the box whatever was touched.
		 ui.onTouchEvent(event);
		// 1: touch released
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.ChangeModule(null);
			if (listener != null) {
				listener.confirm();
				listener = null;
			}
		}
	}

	public NetErrorListener getListener() {
		return listener;
	}

	public void setListener(NetErrorListener listener) {
		this.listener = listener;
	}
}
