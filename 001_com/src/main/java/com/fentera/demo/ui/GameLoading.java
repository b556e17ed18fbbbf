/*
 * Drives the loading screen by polling ResourceManager. initialize resets the state, and run sets
 * STATE_FINISH on the first frame ResourceManager.update reports the queue done. GameManager then
 * releases it and brings in the waiting module. The layout and music come from overridable
 * getters, so a subclass can show a different screen.
 */
package com.fentera.demo.ui;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.Component;

/**
 * The module GameManager shows while the next module's assets load. It draws the loading layout
 * (GameConfig.defalutLoadUI) and finishes, B_state STATE_FINISH, once everything queued is
 * loaded; subclasses may finish by other rules (a progress bar that has to fill first).
 */
public class GameLoading extends Module {
	public static final byte STATE_LOADING = 0;
	public static final byte STATE_FINISH = 4;

	protected byte B_state = STATE_LOADING;
	protected Component ui;

	public String getLoadMusic() {
		return GameConfig.defalutLoadMusic;
	}

	public String getLoadUI() {
		return GameConfig.defalutLoadUI;
	}

	public void setUI(Component ui) {
		this.ui = ui;
	}

	public byte getLoadingState() {
		return B_state;
	}

	/**
	 * The layout and music are loaded once and kept, since the module is shown again for every
	 * module change.
	 */
	@Override
	public void loadAssetManager() {
		// Skipped when the layout file is not found; ui then stays null and paint draws nothing.
		if (ui == null && ResourceManager.getFile(getLoadUI()) != null) {
			if (getLoadMusic() != null) {
				ResourceManager.addMusic(getLoadMusic());
			}
			ui = Component.load(ResourceManager.getFile(getLoadUI()));
			ui.loadAllTextureAtlas(false);
		}
	}

	@Override
	public boolean initialize() {
		// Reset every time it is shown, because the same instance is reused after it was left at
		// STATE_FINISH.
		B_state = STATE_LOADING;
		if (ui != null) {
			ui.init();
		}
		if (getLoadMusic() != null) {
			AudioUtil.PlayMusic(getLoadMusic());
		}
		return false;
	}

	@Override
	public void run() {
		if (ResourceManager.update()) {
			B_state = STATE_FINISH;
		}
	}

	@Override
	public void paint() {
		if (ui != null) {
			ui.paint();
		}
	}
}
