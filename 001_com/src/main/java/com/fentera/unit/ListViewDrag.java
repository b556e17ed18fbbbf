/*
 * A horizontal strip of components, each paired by index with a SpineUtil animation, that scrolls
 * by dragging and eases toward a selected index. pan shifts the shared offset map_move_x directly.
 * fling moves list_chose by one. update first calls updateMove, which eases the offset toward the
 * selected index unless a drag is active. It then applies the offset to every component and places
 * each animation at its component's horizontal centre. map must hold at least as many entries as
 * list.
 */
package com.fentera.unit;

import com.fentera.GameEngine.GameConfig;
import com.fentera.ui.GameData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class ListViewDrag extends Component {


	ArrayList<Component> list;
	SpineUtil map[];
	float map_move_x;
	float des_move_x;
	/**
	 * Divisor for the easing step, so each frame covers about a third of the remaining gap.
	 */
	final float X_MOVE_STEP = 3;
	public int list_chose;
	public boolean isMove;
	float show_x;
	float show_y;
	float show_w;
	float show_h;

	public ListViewDrag(ArrayList<Component> list, SpineUtil map[],
			float show_x) {
		super();
		this.list = list;
		this.map = map;
		this.show_x = show_x;

		for (int i = 0; i < this.list.size(); i++) {
			this.add(this.list.get(i));
		}
	}

	public void paint() {
		for (int i = 0; i < list.size(); i++) {
			// The last entry's map is drawn whether or not its world is open.
			if (i == list.size() - 1) {// 最后一关要特殊处理
				map[i].draw();
				list.get(i).paint();
				continue;
			}
			// For other entries the map animation is drawn only for open worlds, but the component
			// is painted either way.
			if (GameData.isWorldOpen(i)) {
				map[i].draw();
				list.get(i).paint();
			} else {
				list.get(i).paint();
			}
		}

	}

	public void update(float dt) {
		updateMove();
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setWorldXY(map_move_x, 0);
			map[i].update(list.get(i).getX() + list.get(i).getWidth() / 2,
					list.get(i).getY(), dt, dt, 0, false, false, null);
		}
	}

	// 未拖动时，逐步滑向当前选中项的位置
	public void updateMove() {
		if (this.isPanMove) {
			return;
		}
		// Target x for the first item so that the chosen item sits at show_x, e.g. show_x 100,
		// width 200, list_chose 2 gives -300.
		des_move_x = this.show_x - list.get(0).getWidth() * list_chose;
		float dx = Math.abs(des_move_x - list.get(0).getX());
		// Under one step of distance (dx < 3) the offset snaps to its exact value and isMove is
		// cleared.
		if (Math.abs(dx / X_MOVE_STEP) < 1) {
			map_move_x = -list.get(0).getWidth() * list_chose;
			isMove = false;
		}
		// The step is truncated to int, so it shrinks as the gap closes, e.g. dx 300 moves 100
		// this frame.
		if (list.get(0).getX() - (int) (dx / X_MOVE_STEP) > des_move_x) {
			map_move_x -= (int) (dx / X_MOVE_STEP);
		}
		if (list.get(0).getX() + (int) (dx / X_MOVE_STEP) < des_move_x) {
			map_move_x += (int) (dx / X_MOVE_STEP);
		}

	}

	private boolean isPanMove;

	/**
	 * isPanMove makes updateMove stand aside until panStop, so dragging is not fought by easing.
	 */
	public void pan(float x, float y, float deltaX, float deltaY) {
		isPanMove = true;
		map_move_x += (int) deltaX;
		this.isMove = true;
	}

	public void panStop(float dx, float dy, int pointer, int button) {
		isPanMove = false;
	}

	public boolean fling(float velocityX, float velocityY, int button) {
		boolean isFlag = true;
		// Equivalent to |velocityX| above 150 times f_zoomx; a positive velocity selects the
		// previous index, and slower flings return false.
		if (velocityX / 5 > 30 * GameConfig.f_zoomx) {
			changeleft();
		} else if (velocityX / 5 < -30 * GameConfig.f_zoomx) {
			changeRight();
		} else {
			isFlag = false;
		}
		return isFlag;
	}

	public void changeleft() {
		int j = list_chose;
		// Clamped at 0; isMove is set only if the index actually changed.
		if (--j <= 0) {
			j = 0;
		}
		if (j != list_chose) {
			changType(j);
			this.isMove = true;
		}

	}

	public void changeRight() {
		int j = list_chose;
		// Clamped to the last index.
		if (++j >= list.size() - 1) {
			j = list.size() - 1;
		}
		if (j != list_chose) {
			changType(j);
			this.isMove = true;
		}
	}

	public void changType(int i) {
		list_chose = i;
	}
}
