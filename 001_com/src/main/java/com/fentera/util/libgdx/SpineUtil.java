/*
 * Wraps one spine skeleton and its animation state, built from shared SkeletonData; a single
 * renderer serves all instances. init must run first. Each frame, update applies the animation and
 * then places, flips, tints, scales and rotates the root, and draw renders into DrawUtil's batch.
 * The rect methods read world positions, so they reflect the latest update.
 */
package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.FloatArray;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.AnimationStateListener;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;

/**
 * 一个 spine 动画实例。骨骼数据来自 SpineData（先 SpineData.load 并加载完资源），动作只放在第 0 轨。
 * 每帧 update 定位并推进动画，draw 画出来。
 */
public class SpineUtil {

	private static final SkeletonRenderer renderer = new SkeletonRenderer();

	private Skeleton skeleton;
	private AnimationState state;
	/** 循环动作在最近一次 update 中播完一遍 */
	private boolean loopComplete;

	public void init(String jsonFileName, String actionName) {
		SkeletonData data = SpineData.getData(jsonFileName);
		skeleton = new Skeleton(data);
		state = new AnimationState(new AnimationStateData(data));
		state.addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(TrackEntry entry) {
				// Fires for every completed pass of any entry, including non-looping ones, but
				// isComplete reads the flag only for looping actions.
				loopComplete = true;
			}
		});
		setAction(actionName, true, null);
		// Computes world positions once, so rects and bounds work before the first update.
		skeleton.updateWorldTransform();
	}

	/**
	 * 立即换成这个动作，从头播放；listener 可以为 null。
	 */
	public void setAction(String actionName, boolean loop, AnimationStateListener listener) {
		// Resets bones and slots so nothing from the previous action lingers where the new one
		// does not key it.
		skeleton.setToSetupPose();
		TrackEntry entry = state.setAnimation(0, actionName, loop);
		if (listener != null)
			entry.setListener(listener);
		loopComplete = false;
	}

	/** 当前动作播完后接着播这个动作 */
	public void addAction(String actionName, boolean loop) {
		state.addAnimation(0, actionName, loop, 0);
	}

	/**
	 * Places the skeleton at (x, y) in screen pixels with the root bone scaled and rotated, tints
	 * it (null = white) and advances the animation by the frame time.
	 */
	public void update(float x, float y, float scaleX, float scaleY, float rotation,
			boolean flipX, boolean flipY, Color color) {
		// Cleared before state.update, so the flag is true for exactly the one update in which the
		// complete callback fired.
		loopComplete = false;
		state.update(Gdx.graphics.getDeltaTime());
		state.apply(skeleton);
		skeleton.setPosition(x, y);
		skeleton.setFlip(flipX, flipY);
		skeleton.setColor(color != null ? color : Color.WHITE);
		Bone root = skeleton.getRootBone();
		// Multiplies the setup-pose scale and adds to the setup-pose rotation. For example, scaleX
		// 2 on a root set up at 0.5 gives 1.
		root.setScale(root.getData().getScaleX() * scaleX, root.getData().getScaleY() * scaleY);
		root.setRotation(root.getData().getRotation() + rotation);
		// Must come last so the world transform includes the new root values.
		skeleton.updateWorldTransform();
	}

	public void draw() {
		DrawUtil.batchBegin();
		renderer.draw(DrawUtil.getBatch(), skeleton);
	}

	public String getCurrentActionName() {
		TrackEntry entry = state.getCurrent(0);
		return entry != null ? entry.getAnimation().getName() : null;
	}

	/**
	 * 当前动作播放到的比例 0..1；循环动作按本遍计算。
	 */
	public float getPercentage() {
		TrackEntry entry = state.getCurrent(0);
		if (entry == null)
			return 1;
		// Example: a 2-second looping action at track time 5 gives 5 % 2 / 2 = 0.5; a non-looping
		// action at the same time clamps to 1.
		float duration = entry.getAnimationEnd() - entry.getAnimationStart();
		if (duration <= 0)
			return 1;
		if (entry.getLoop())
			return entry.getTrackTime() % duration / duration;
		return Math.min(1, entry.getTrackTime() / duration);
	}

	/**
	 * A non-looping action is complete from its end on; a looping one only in the update in which
	 * a pass ended, so a caller that checks each frame sees each pass once.
	 */
	public boolean isComplete() {
		TrackEntry entry = state.getCurrent(0);
		if (entry == null)
			return true;
		// For non-looping actions, spine's own flag turns true once track time reaches the
		// animation's length.
		return entry.getLoop() ? loopComplete : entry.isComplete();
	}

	/**
	 * 名字为 name 的包围盒（槽名或附件名）当前在屏幕上所占的矩形，没有则为 null。
	 */
	public Rectangle getRect(String name) {
		for (Slot slot : skeleton.getSlots()) {
			// Only the first matching slot is used, and a name can match either the slot or its
			// attachment.
			if (slot.getAttachment() instanceof BoundingBoxAttachment
					&& (name.equals(slot.getData().getName()) || name.equals(slot.getAttachment().getName()))) {
				BoundingBoxAttachment box = (BoundingBoxAttachment) slot.getAttachment();
				float[] vertices = new float[box.getWorldVerticesLength()];
				// Vertices come out as x, y pairs in world coordinates, with stride 2.
				box.computeWorldVertices(slot, 0, vertices.length, vertices, 0, 2);
				float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
				for (int i = 0; i < vertices.length; i += 2) {
					minX = Math.min(minX, vertices[i]);
					maxX = Math.max(maxX, vertices[i]);
					minY = Math.min(minY, vertices[i + 1]);
					maxY = Math.max(maxY, vertices[i + 1]);
				}
				return new Rectangle(minX, minY, maxX - minX, maxY - minY);
			}
		}
		return null;
	}

	/**
	 * 所有包围盒合起来的矩形（碰撞范围），没有包围盒时为 null。
	 */
	public Rectangle getCollisionRect() {
		SkeletonBounds bounds = new SkeletonBounds();
		// Passing true also computes the overall bounds that getMinX and the other getters read.
		bounds.update(skeleton, true);
		if (bounds.getBoundingBoxes().size == 0)
			return null;
		return new Rectangle(bounds.getMinX(), bounds.getMinY(), bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * 画出来的所有附件所占的矩形（冷却遮罩用它的大小）。
	 */
	public Rectangle getCoolRect() {
		Vector2 offset = new Vector2();
		Vector2 size = new Vector2();
		// Fills offset with the lower-left corner and size with the width and height; the
		// FloatArray is scratch space.
		skeleton.getBounds(offset, size, new FloatArray());
		return new Rectangle(offset.x, offset.y, size.x, size.y);
	}
}
