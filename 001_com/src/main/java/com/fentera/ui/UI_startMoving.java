/*
 * Plays an opening cutscene of three Spine skeletons, each through its own list of animation
 * steps, over a black full-screen fill, then hands control to UI_xuanguan_da or UI_MRjiangli7(0).
 * loadAssetManager and release load and unload the same skeleton files. initialize builds the
 * player at movie_index, and run calls updateMovie each frame to advance steps on completion and
 * to position the skeleton.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;

import java.util.Calendar;

public class UI_startMoving extends com.fentera.GameEngine.Module {
	/** 动画名 */
	public static final String[][] MOVIEINDEX = {
			{ SpineDef.spine_IL_Start01_json, SpineDef.IL_Start01_st1 },
			{ SpineDef.spine_IL_Start02_json, SpineDef.IL_Start02_st1 },
			{ SpineDef.spine_IL_Start03_json, SpineDef.IL_Start03_st1 } };
	/** 步骤名 */
	public static final String[][] MOVIESTEP = {{ SpineDef.IL_Start01_st1, SpineDef.IL_Start01_st2 }, { SpineDef.IL_Start02_st1,SpineDef.IL_Start02_st2,SpineDef.IL_Start02_st3 },{SpineDef.IL_Start03_st1}};
	WorldMap map;
	SpineUtil moive;
	/** 动画index */
	int movie_index;
	/** 步骤index */
	int movie_step;

	int scenceId;

	@Override
	public void loadAssetManager() {
		// initialize starts from whatever movie_index holds, so resetting it here makes the
		// sequence begin at the first skeleton.
		movie_index = 0;
		System.out.println("movie_index = " + movie_index);
		for (int i = 0; i < MOVIEINDEX.length; i++) {
			SpineData.load(MOVIEINDEX[i][0]);
		}
	}

	@Override
	public void release() {
		for (int i = 0; i < MOVIEINDEX.length; i++) {
			SpineData.unload(MOVIEINDEX[i][0]);
		}
	}

	@Override
	public boolean initialize() {
		moive = new SpineUtil();
		movie_step = 0;
		moive.init(MOVIEINDEX[movie_index][0], MOVIEINDEX[movie_index][1]);
		moive.setAction(MOVIESTEP[movie_index][movie_step], false, null);
		return false;
	}

	@Override
	public void paint() {
		DrawUtil.drawRect(0, 0, GameConfig.SW, GameConfig.SH, Color.BLACK,
				ShapeRenderer.ShapeType.Filled);
		moive.draw();
	}

	@Override
	public boolean onKeyUp(int keycode, SocoKeyEvent msg) {
		if (keycode == Keys.BACK) {
			Jiaoxue.instance().isjiaoxue();
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {

	}

	@Override
	public void run() {
		updateMovie();
	}

	/**
	 * 根据动画名和动画步骤进行动画播放，如果动画执行完了，则播放下一段动画，如果最后一段动画执行完了，进入下一个界面
	 */
	void updateMovie() {
		if (moive.isComplete()) {
			// Example: in movie 1, once step 2 finishes, 2+1 is not below 3, so control falls to
			// the next branch and movie 2 starts at step 0.
			if (movie_step + 1 < MOVIESTEP[movie_index].length) {
				movie_step++;
				moive.setAction(MOVIESTEP[movie_index][movie_step], false, null);
			} else if (movie_index + 1 < MOVIEINDEX.length) {
				movie_step = 0;
				movie_index++;
				moive.init(MOVIEINDEX[movie_index][0],
						MOVIEINDEX[movie_index][1]);
				moive.setAction(MOVIESTEP[movie_index][movie_step], false, null);
			} else {
				GameData.startingMovie = false;
				// Both branches go to UI_xuanguan_da when login_First is set; login_First2 alone
				// also leads there only when getIntervalDays reports 0 between startGameDate7 and
				// now.
				if (UI_MRjiangli7.getIntervalDays(GameData.startGameDate7, Calendar.getInstance().getTimeInMillis()) == 0) {
					if (GameData.login_First||GameData.login_First2) {
						GameManager.forbidModule(new UI_xuanguan_da());
					}else{
						GameManager.forbidModule(new UI_MRjiangli7(0));
					}
				}else {
					if (GameData.login_First) {
						GameManager.forbidModule(new UI_xuanguan_da());
					}else{
						GameManager.forbidModule(new UI_MRjiangli7(0));
					}
				}
				GameData.getInstance().save();
			}
		}
		int x = GameConfig.SW / 2;
		int y = GameConfig.SH / 2;
		// Runs every frame, also after a screen switch has been requested, keeping the skeleton
		// centred at scale 1.
		moive.update(x, y, 1, 1, 0, false, false, null);
	}
}
