/*
 * Plays a scripted Spine cutscene chosen by scene id. loadAssetManager looks up the id in
 * MOVIEINDEX and loads that Spine file. initialize then starts step 0 of the MOVIESTEP row at the
 * same index. The two tables must therefore keep the same row order, and initialize relies on
 * movie_index set earlier. Each run advances to the next step once the current one completes and
 * draws the animation at screen center. A tap skips to the next step. On the last step, a tap
 * closes the module and starts Jiaoxue 1, pointing at the world map icon for stage 1.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.scenedata.WorldmapiconActor;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;

public class UI_MOVIE extends Module {
	/**
	 * 剧情动画资源{场景ID,文件资源，资源动画}例如场景为2001时候播放 spine_IL_Start04_json 资源，首播
	 * */
	public static final String[][] MOVIEINDEX = { 
		{ "2001", SpineDef.spine_IL_Start04_json,SpineDef.IL_Start04_st1}, 
		{ "2002", SpineDef.spine_IL_Start05_json, SpineDef.IL_Start05_st1},
		{ "2003", SpineDef.spine_IL_Start06_json, SpineDef.IL_Start06_animation },
		{ "2004", SpineDef.spine_IL_Start07_json, SpineDef.IL_Start07_st1 },
		{ "2005", SpineDef.spine_IL_Start09_json, SpineDef.IL_Start09_st1 },
		{ "2006", SpineDef.spine_IL_Start10_json, SpineDef.IL_Start10_st1 },
		{ "2007", SpineDef.spine_IL_Start11_json, SpineDef.IL_Start11_st1 }};
	/* 每段剧情下所有的分支 */
	public static final String[][] MOVIESTEP = {
		{ SpineDef.IL_Start04_st1, SpineDef.IL_Start04_st2,SpineDef.IL_Start04_st3, SpineDef.IL_Start04_st4,SpineDef.IL_Start04_st5, SpineDef.IL_Start04_st6 },
		{ SpineDef.IL_Start05_st1, SpineDef.IL_Start05_st2 },
		{ SpineDef.IL_Start06_animation, SpineDef.IL_Start06_animation2, SpineDef.IL_Start06_animation3, SpineDef.IL_Start06_animation4 },
		{ SpineDef.IL_Start07_st1, SpineDef.IL_Start07_st2 },
		{ SpineDef.IL_Start09_st1, SpineDef.IL_Start09_st2,SpineDef.IL_Start09_st3, SpineDef.IL_Start09_st4,SpineDef.IL_Start09_st5, SpineDef.IL_Start09_st6 },
		{ SpineDef.IL_Start10_st1, SpineDef.IL_Start10_st2 },
		{ SpineDef.IL_Start11_st1, SpineDef.IL_Start11_st2, SpineDef.IL_Start11_st3, SpineDef.IL_Start11_st4 }
		 };
	/**
	 * step 已经进行的分支 index 第几条剧情
	 * */
	int movie_step, movie_index;

	/**
	 * Scene id used to pick the movie. It is compared as text against column 0 of MOVIEINDEX.
	 */
	int scenceId;

	SpineUtil moive;
	WorldMap map;

	public UI_MOVIE(WorldMap map, int scenceID) {
		scenceId = scenceID;
		this.map = map;

	}

	@Override
	public void loadAssetManager() {
		// 根据ID加载不同的SPINE动画
		movie_index = getMovieSpine(scenceId);
		System.out.println("movie_index = "+movie_index);
		// A value of -1 means this scene has no movie, so nothing is loaded, and release also
		// skips unloading.
		if (movie_index != -1)
			SpineData.load(MOVIEINDEX[movie_index][1]);
	}

	@Override
	public void release() {
		if (movie_index != -1)
			SpineData.unload(MOVIEINDEX[movie_index][1]);

	}

	/**
	 * Linear search for the row whose column 0 equals the decimal text of scenceId. For example,
	 * 2003 returns 2, and an unmatched id returns -1.
	 */
	public static int getMovieSpine(int scenceId) {
		int find = -1;
		for (int i = 0; i < MOVIEINDEX.length; i++) {
			if (String.valueOf(scenceId).equals(MOVIEINDEX[i][0])) {
				find = i;
				break;
			}
		}
		return find;
	}

	@Override
	public boolean initialize() {
		moive = new SpineUtil();
		movie_step = 0;
		// Row movie_index describes the same movie in MOVIEINDEX and MOVIESTEP. Step 0 is also the
		// animation given in column 2.
		moive.init(MOVIEINDEX[movie_index][1],MOVIEINDEX[movie_index][2]);
		/* 设置该SPINE的第几条分支 */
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
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// A tap skips ahead. In row 1, which has two steps, a tap at step 0 plays step 1, and
			// the next tap ends the movie.
			if (movie_step + 1 < MOVIESTEP[movie_index].length) {
				moive.setAction(MOVIESTEP[movie_index][++movie_step],
						false, null);
			} else {
				GameManager.ChangeModule(null);
				WorldmapiconActor teachActor = null;
				// Takes the first world map icon with stage id 1 as the anchor for the next
				// Jiaoxue hint.
				for (int j = 0; j < map.worldMapIconList.size(); j++) {
					if (((WorldmapiconActor) map.worldMapIconList.get(j)).getStageId() == 1) {
						teachActor = (WorldmapiconActor) map.worldMapIconList.get(j);
						break;
					}
				}
				// The hint point is one sixth across and halfway up the icon's button. A button at
				// x 100 with width 60 gives x 110.
				if (teachActor != null)
					Jiaoxue.instance().begin(1, new int[] {
							(int) (teachActor.getButton().getX() + teachActor.getButton().getWidth()/6),
							(int) (teachActor.getButton().getY() + teachActor.getButton().getHeight()/2) }, "WorldmapiconActor0");
			}
		}
	}

	@Override
	public void run() {
		updateMovie();
	}

	void updateMovie() {
		// The screen center is passed to update every frame as the draw position, at scale 1 with
		// no rotation or flip.
		int x = GameConfig.SW / 2;
		int y = GameConfig.SH / 2;

		// Steps advance automatically only when the current one completes and a later step exists.
		// The last step is never replaced here, so only a tap ends the movie.
		if (movie_step + 1 < MOVIESTEP[movie_index].length) {
			if (moive.isComplete())
				moive.setAction(MOVIESTEP[movie_index][++movie_step], false,
						null);
		}
		/* 取屏幕中心点 */
		moive.update(x, y, 1, 1, 0, false, false, null);
	}

}
