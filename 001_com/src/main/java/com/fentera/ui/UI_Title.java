/*
 * Title screen that plays the cover Spine animation and chooses the next module on tap or Back.
 * initialize loads GameData and NetData, seeds first-login timestamps from
 * UI_MRjiangli7.getServerTime, applies day-change flags, starts platform login and saves. run
 * plays the background music, advances the animation from cover_event1 to cover_event2 and plays a
 * shout sound at random intervals. Input is ignored while cover_event1 is still playing.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.SpineDef;
import com.fentera.support.pay.DialogListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

import java.util.Calendar;

public class UI_Title extends com.fentera.GameEngine.Module {
	public SpineUtil spine;
	float soundtime = 0;
	long system_time = -1;

	CCImageView mmImage;
	/**
	 * Loaded, built and painted only when getChannelCode() is 1; paint's check has to match, or
	 * mmImage would be null.
	 */
	String mmPng = "texture/mm.png";

	@Override
	public void loadAssetManager() {
		// 加载系统资源
		ResourceManager.addSound(AudioDef.Sound_click_ogg);// 声音资源
		ResourceManager.addSound(AudioDef.Sound_shout_ogg);// 声音资源
		ResourceManager.addSound(AudioDef.Sound_gamebegin_ogg);// 声音资源

		SpineData.load(SpineDef.spine_cover_json);
		if (Platform.platform.getChannelCode() == 1) {
			ResourceManager.addTexture(mmPng);
		}
	}

	@Override
	public boolean initialize() {
		GameData.getInstance().load();
		NetData.getInstance().load();
		GameData.updataVIP();
		spine = new SpineUtil();
		spine.init(SpineDef.spine_cover_json, SpineDef.cover_event1);
		soundtime = 10;
		if (!GameConfig.HAS_LOGO)
			AudioUtil.PlaySound(AudioDef.Sound_gamebegin_ogg);
		// A daymun7 of 29 with an available server time (not -1) is handled as the first login.
		// The start time and the first ripe time are then set from server time, and daymun7 is
		// reset to 0.
		if (GameData.daymun7 == 29
				&& UI_MRjiangli7.getServerTime() != -1) {
			System.out.println("第一次登录游戏");
			GameData.firstCalendar = UI_MRjiangli7.getServerTime();
			GameData.daymun7 = 0;
			GameData.player_time_ripe[0] = UI_MRjiangli7
					.getServerTime();
		}

		// -1 marks both timers as unset, and they are seeded from the device clock.
		if (GameData.timeCutoffGitCalendar1 == -1) {
			GameData.timeCutoffGitCalendar1 = Calendar.getInstance()
					.getTimeInMillis();
			GameData.tili_time = Calendar.getInstance()
					.getTimeInMillis();
		}

		if (GameData.login_First && GameData.loginFirst) {
			// On first login, every slot whose player_beibao[i][0] is 0 gets the server time as
			// its ripe time; player_time_ripe must be at least as long as player_beibao.
			for (int i = 0; i < GameData.player_beibao.length; i++) {
				if (GameData.player_beibao[i][0] == 0) {
					GameData.player_time_ripe[i] = UI_MRjiangli7
							.getServerTime();
				}
			}
		}

		// isRefresh is cleared whenever refreshCalendar falls on a different day than now.
		if (UI_MRjiangli7.getIntervalDays(GameData.refreshCalendar,
				Calendar.getInstance().getTimeInMillis()) != 0) {
			GameData.isRefresh = false;
		}

		Platform.platform.login(new DialogListener() {

			@Override
			public void confirm() {

			}

			@Override
			public void cancel() {

			}
		});
		if (Platform.platform.getChannelCode() == 1) {
			TextureAtlas.AtlasRegion ar = ResourceManager.getAtlasRegionByTexture(mmPng);
			mmImage = new CCImageView("mmImage", ar);
			// Pins the image to the top-right corner with a margin of a tenth of its size; a
			// 100-wide image on an 800-wide screen sits at x 690.
			mmImage.setX(GameConfig.SW - mmImage.getWidth() * 11f / 10f);
			mmImage.setY(GameConfig.SH - mmImage.getHeight() * 11f / 10f);
		}

		GameData.getInstance().save();
		return false;
	}

	@Override
	public void paint() {
		spine.draw();
		if (Platform.platform.getChannelCode() == 1) {
			mmImage.paint();
		}
	}

	@Override
	public void run() {
		AudioUtil.PlayMusic(AudioDef.Music_background_ogg);

		spine.update(GameConfig.SW / 2, GameConfig.SH / 2,
				GameConfig.f_zoomx / GameConfig.f_zoom, GameConfig.f_zoomy
						/ GameConfig.f_zoom, 0, false, false, null);
		if (spine.getCurrentActionName()
				.equals(SpineDef.cover_event1)) {
			// Once cover_event1 passes 97% of its length it switches to cover_event2, which also
			// unlocks tap and Back input.
			if (spine.getPercentage() > 0.97) {
				spine.setAction(SpineDef.cover_event2, true,
						null);
			}
		}
		// The frame delta comes from the wall clock and is capped at 0.1 s, and the first call
		// counts as 0. A 500 ms stall therefore counts as only 0.1 s, so the initial 10-second
		// countdown needs at least 100 runs.
		float time = 0;
		if (system_time > 0) {
			time = (System.currentTimeMillis() - system_time) / 1000f;
			if (time > 0.1f) {
				time = 0.1f;
			}
		}
		system_time = System.currentTimeMillis();
		soundtime -= time;
		if (soundtime <= 0) {

			AudioUtil.PlaySound(AudioDef.Sound_shout_ogg);
			soundtime = Library2.throwDice(8, 10);
		}
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {

	}

	@Override
	public void release() {
		SpineData.unload(SpineDef.spine_cover_json);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_shout_ogg);
		ResourceManager.unload(AudioDef.Sound_gamebegin_ogg);
		// Clearing and saving login_First here means later title visits take the non-first-login
		// paths.
		if (GameData.login_First) {
			GameData.login_First = false;
			GameData.getInstance().save();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if (keyCode == Input.Keys.BACK) {
			if (!spine.getCurrentActionName().equals(
					SpineDef.cover_event1)) {
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

				// If the first module on the stack is UI_xuanguan_da, the title just closes itself
				// with ChangeModule(null).
				if (GameManager.modules.size() > 0
						&& GameManager.modules.get(0) instanceof UI_xuanguan_da) {
					GameManager.ChangeModule(null);
				} else {
					if (GameData.startingMovie) {
						GameManager.forbidModule(new UI_startMoving());
					} else {
						// Same day as startGameDate7 and not a first login: login_First2 selects
						// UI_xuanguan_da, otherwise UI_MRjiangli7(0). Any other case opens
						// UI_xuanguan_da on first login and UI_MRjiangli7(0) otherwise.
						if (UI_MRjiangli7.getIntervalDays(
								GameData.startGameDate7,
								Calendar.getInstance()
										.getTimeInMillis()) == 0
								&& !GameData.login_First) {
							if (GameData.login_First2) {
								GameManager
										.forbidModule(new UI_xuanguan_da());
							} else {
								GameManager
										.forbidModule(new UI_MRjiangli7(
												0));
							}

						} else {
							if (GameData.login_First) {
								GameManager
										.forbidModule(new UI_xuanguan_da());
							} else {
								GameManager
										.forbidModule(new UI_MRjiangli7(
												0));
							}

						}

					}
				}

			}
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (!spine.getCurrentActionName().equals(
					SpineDef.cover_event1)) {
				AudioUtil.PlaySound(AudioDef.Sound_click_ogg);

				if (GameManager.modules.size() > 0
						&& GameManager.modules.get(0) instanceof UI_xuanguan_da) {
					GameManager.ChangeModule(null);
				} else {
					if (GameData.startingMovie) {
						GameManager.forbidModule(new UI_startMoving());
					} else {
						if (UI_MRjiangli7.getIntervalDays(
								GameData.startGameDate7,
								Calendar.getInstance().getTimeInMillis()) == 0
								&& !GameData.login_First) {
							if (GameData.login_First2) {
								GameManager
										.forbidModule(new UI_xuanguan_da());
							} else {
								GameManager
										.forbidModule(new UI_xuanguan_da());
							}

						} else {
							// Unlike the Back path, a tap on a new day or a first login resets the
							// daily counters before navigating. The refresh strings become "0",
							// player_tianti_time becomes 3, a positive pinglun becomes 0 and every
							// hard-stage count becomes 3.
							GameData.shuaxinjineng = "0";
							GameData.shuaxinxingyunshu = "0";
							GameData.player_tianti_time = 3;
							if (GameData.pinglun > 0) {
								GameData.pinglun = 0;
							}

							for (int i = 0; i < GameData.GameGuanka_hard_num.length; i++) {
								for (int j = 0; j < GameData.GameGuanka_hard_num[i].length; j++) {
									GameData.GameGuanka_hard_num[i][j] = 3;// 当前可挑战次数
								}
							}
							GameData.updataVIP();
							if (GameData.login_First) {
								GameManager
										.forbidModule(new UI_xuanguan_da());
								// login_First is cleared and saved only after UI_xuanguan_da is
								// chosen, so the first-login route is taken once.
								GameData.login_First = false;
								GameData.getInstance().save();
							} else {
								GameManager
										.forbidModule(new UI_MRjiangli7(0));
							}
						}

					}
				}

			}
		}
	}

}
