/*
 * Every operation here recurses over the children list. create builds the tree parent first; init
 * and update visit a widget before its children; paint draws a widget under its children.
 * onTouchEvent goes the other way, so the last child drawn hears a touch first. Offsets, alpha and
 * the touch listener are pushed down to every descendant, while position, size, scale and rotation
 * stay per widget.
 */
package com.fentera.util.ui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * 所有控件的基类，也是布局文件的读取者。
 * <p>
 * Component.load 读入 uijson 下的布局（一棵控件树），loadAllTextureAtlas 加载布局用到的图集，
 * 图集加载完后 init 给每个控件取图片。x、y 是控件左下角的屏幕坐标（像素，y 向上），
 * width、height 是设计尺寸（533x854 下的像素），屏幕上的大小是它乘以 zoom。
 * worldX、worldY 是整体的偏移（拖动、滑入），getX() = x + worldX。
 */
public abstract class Component {

	/** 布局图片的根目录，图片取自 dir + atlasDir + "/" + 布局里的路径 */
	protected String dir = "cocoUI";
	protected String atlasDir = "";

	protected String name;
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	protected float originX;
	protected float originY;
	protected float worldX;
	protected float worldY;
	protected float scaleX = 1f;
	protected float scaleY = 1f;
	/** 设计尺寸到屏幕的缩放 */
	protected float zoom = GameConfig.f_zoom;
	protected float rotation;
	protected float alpha = 1f;
	protected boolean flipX;
	protected boolean flipY;
	protected boolean visible = true;
	protected boolean touchAble = true;
	private boolean pressing;
	private boolean pressingColor;
	private boolean adjustScale;
	private boolean noAdjustScale;

	protected AtlasRegion atlasRegion;
	/** reSizeAtlasRegion 裁剪前的完整图片 */
	private AtlasRegion fullAtlasRegion;
	/** 布局文件里的数据，代码里 new 出来的控件为 null */
	protected ComponentData values;
	protected Module uITouchListener;
	protected ArrayList<Component> children = new ArrayList<Component>();
	/** loadAllTextureAtlas 加载的图集 */
	private ArrayList<String> atlases = new ArrayList<String>();

	/**
	 * Reads a layout (format in the README, "Engine") and builds its widget tree. The images
	 * are not taken yet: call loadAllTextureAtlas, let the assets load, then init.
	 */
	public static Component load(FileHandle file) {
		// The root has no parent, so its position is only its own layout offset scaled by f_zoomx
		// and f_zoomy.
		return create(new JsonReader().parse(file), null);
	}

	private static Component create(JsonValue json, Component parent) {
		ComponentData values = new ComponentData(json);
		String classname = values.getClassname();
		Component c;
		// Any other classname becomes a CCPanel, so unknown widget types still load as plain
		// containers.
		if (classname.equals("Button") || classname.equals("TextButton")) {
			c = new CCButton();
		} else if (classname.equals("ImageView")) {
			c = new CCImageView();
		} else if (classname.equals("Label")) {
			c = new CCLabel();
		} else if (classname.equals("LabelAtlas")) {
			c = new CCLabelAtlas();
		} else if (classname.equals("LabelBMFont")) {
			c = new CCLabelBMFont();
		} else if (classname.equals("TextField")) {
			c = new CCEditeText();
		} else {
			c = new CCPanel();
		}
		c.values = values;
		c.name = values.getString("name", "");
		// Positions are relative to the parent's lower-left corner in design units.
		c.x = (parent != null ? parent.x : 0) + values.getFloat("x", 0) * GameConfig.f_zoomx;
		// A parent's fields are set before its children are created, so parent.x is already
		// absolute: a parent at x 100 and a child with layout x 20 under f_zoomx 1.5 gives 130.
		c.y = (parent != null ? parent.y : 0) + values.getFloat("y", 0) * GameConfig.f_zoomy;
		// Width and height stay in design units, and getWidth and getHeight multiply them by zoom,
		// whereas x and y were scaled by f_zoomx and f_zoomy.
		c.width = values.getFloat("width", 0);
		c.height = values.getFloat("height", 0);
		// The origin starts at the centre; init recomputes it once the image may have changed the
		// size.
		c.originX = c.width / 2f;
		c.originY = c.height / 2f;
		c.visible = values.getBoolean("visible", true);
		// Only buttons react to touches unless the layout says otherwise.
		c.touchAble = values.getBoolean("touchAble", c instanceof CCButton);
		c.scaleX = values.getFloat("scaleX", 1f);
		c.scaleY = values.getFloat("scaleY", 1f);
		c.rotation = values.getFloat("rotation", 0);
		c.flipX = values.getBoolean("flipX", false);
		c.flipY = values.getBoolean("flipY", false);
		c.alpha = values.getFloat("alpha", 1f);
		// The widget is attached before its own children are built, so the tree keeps the layout's
		// child order.
		if (parent != null)
			parent.add(c);
		// getChildren gives the first entry of the children array and next walks its siblings;
		// without the array it is null and nothing is built.
		for (JsonValue child = values.getChildren(); child != null; child = child.next) {
			create(child, c);
		}
		return c;
	}

	/**
	 * Takes each widget's images from the loaded atlases; a widget without a size in the layout
	 * gets the size of its image.
	 */
	public void init() {
		// Widgets made in code have no layout data, so they keep their fields and only their
		// children are initialised.
		if (values != null) {
			// reset must come first, because subclasses set atlasRegion there.
			reset();
			if (atlasRegion != null) {
				// A size given in the layout wins over the image size, even when the image is
				// larger.
				if (!values.has("width"))
					width = atlasRegion.getRegionWidth();
				if (!values.has("height"))
					height = atlasRegion.getRegionHeight();
				originX = width / 2f;
				originY = height / 2f;
			}
		}
		for (int i = 0; i < children.size(); i++) {
			children.get(i).init();
		}
	}

	/** 按 values 取图片，子类实现 */
	public void reset() {
	}

	/** 布局里这个控件的图片路径，没有则为 null */
	public String getAtlas() {
		return null;
	}

	/**
	 * Queues every atlas the tree's images live in (each once) on ResourceManager;
	 * waitFinish also waits until they are loaded.
	 */
	public void loadAllTextureAtlas(boolean waitFinish) {
		// The LinkedHashSet drops atlases shared by several widgets and keeps the order in which
		// they were first met in the tree.
		LinkedHashSet<String> names = new LinkedHashSet<String>();
		collectAtlas(names);
		for (String atlas : names) {
			ResourceManager.addTextureAtlas(atlas);
			// Recorded so that unLoadAllTextureAtlas releases exactly what this tree queued.
			atlases.add(atlas);
		}
		if (waitFinish)
			ResourceManager.waitLoadFinsh();
	}

	public void unLoadAllTextureAtlas() {
		for (String atlas : atlases) {
			ResourceManager.unload(atlas);
		}
		atlases.clear();
	}

	private void collectAtlas(LinkedHashSet<String> names) {
		String image = getAtlas();
		// A null from getAtlas means the widget has no image; paths containing "GUI/" also queue
		// no atlas.
		if (image != null && image.indexOf("GUI/") < 0) {
			// Same rule as ResourceManager.getAtlasRegion: "cocoUI/pause/bg.png" lives in
			// "cocoUI/pauseTexture.atlas".
			String path = dir + atlasDir + "/" + image;
			names.add(path.substring(0, path.lastIndexOf("/")) + "Texture.atlas");
		}
		for (int i = 0; i < children.size(); i++) {
			children.get(i).collectAtlas(names);
		}
	}

	public void paint() {
		// An invisible widget hides its whole subtree, since its children are never reached.
		if (!isVisible())
			return;
		// The widget's own image is drawn before its children so they appear over it, and later
		// children draw over earlier ones.
		if (atlasRegion != null)
			draw(atlasRegion);
		for (int i = 0; i < children.size(); i++) {
			children.get(i).paint();
		}
	}

	/** 每帧在 run 里调用：更新整棵树（按钮上的 spine 跟着按钮走） */
	public void update() {
		// A widget updates before its children, and there is no visibility check, so hidden
		// widgets keep updating.
		updateUI();
		for (int i = 0; i < children.size(); i++) {
			children.get(i).update();
		}
	}

	/** update 时更新这个控件自己，子类用 */
	protected void updateUI() {
	}

	/**
	 * Draws the image with its lower-left corner at (getX(), getY()), scaled by scale and zoom.
	 */
	public void draw(AtlasRegion atlasRegion) {
		float originX = getOriginX();
		float originY = getOriginY();
		// The shift offsets scaling about the origin: with zoom 1.5, scaleX 1 and originX 50, x =
		// getX() + 25. The origin then lies at getX() + 75, exactly the drawn half-width 50 × 1.5,
		// so the left edge stays at getX().
		float x = getX() - (1 - zoom) * originX + (scaleX - 1) * originX * zoom;
		float y = getY() - (1 - zoom) * originY + (scaleY - 1) * originY * zoom;
		DrawUtil.setColor(1, 1, 1, getAlpha());
		DrawUtil.draw(atlasRegion, x, y, originX, originY, scaleX * zoom, scaleY * zoom,
				rotation, flipX, flipY);
	}

	/**
	 * Passes the event to the visible tree, topmost child first; widgets that react to touches
	 * (CCButton) tell the listener.
	 */
	public void onTouchEvent(MotionEvent event) {
		if (!isVisible())
			return;
		// Children are walked from last to first, the reverse of paint, so the one drawn on top
		// hears the touch first.
		for (int i = children.size() - 1; i >= 0; i--) {
			// A handler may remove children during the loop; this check skips indices past the
			// shortened list instead of throwing.
			if (i < children.size())
				children.get(i).onTouchEvent(event);
		}
	}

	public boolean contains(MotionEvent event) {
		// Edges count as inside. The box uses the screen size from getWidth and getHeight and
		// ignores scale, rotation and visibility.
		return event.getX() >= getX() && event.getX() <= getX() + getWidth()
				&& event.getY() >= getY() && event.getY() <= getY() + getHeight();
	}

	/** 这个控件及其所有子控件的触摸都报给 module.onUITouchEvent */
	public void addUITouchListener(Module module) {
		uITouchListener = module;
		for (int i = 0; i < children.size(); i++) {
			children.get(i).addUITouchListener(module);
		}
	}

	public void add(Component component) {
		children.add(component);
		// A child added after addUITouchListener still gets the listener, so later additions
		// report touches too.
		if (uITouchListener != null)
			component.addUITouchListener(uITouchListener);
	}

	/**
	 * 在整棵树里按名字找（先找自己的子控件，再往下一层层找），找不到为 null；返回调用处要的控件类型。
	 */
	@SuppressWarnings("unchecked")
	public <T extends Component> T getComponent(String name) {
		// Only descendants are searched, never this widget itself, and when names repeat the first
		// match in this order wins.
		for (int i = 0; i < children.size(); i++) {
			// 用 setName 改过名的控件，按布局里的名字也找得到
			if (name.equals(children.get(i).name) || children.get(i).values != null
					&& name.equals(children.get(i).values.getString("name", "")))
				return (T) children.get(i);
		}
		// Each child's whole subtree is searched before the next child's, so a deep match under an
		// early child beats a shallower one under a later child.
		for (int i = 0; i < children.size(); i++) {
			// The cast to T is unchecked, so asking for the wrong type fails with a
			// ClassCastException where the caller assigns the result.
			Component c = children.get(i).getComponent(name);
			if (c != null)
				return (T) c;
		}
		return null;
	}

	/**
	 * 只显示图片左下角 w × h 像素（进度条），宽高不变。
	 */
	public void reSizeAtlasRegion(int w, int h) {
		// The first call keeps the uncropped region, so every later call crops from the full image
		// and not from the previous crop.
		if (fullAtlasRegion == null)
			fullAtlasRegion = atlasRegion;
		atlasRegion = new AtlasRegion(fullAtlasRegion);
		// Region y grows downward in the texture, so the bottom rows start at regionY +
		// regionHeight − h: a region at y 10 with height 40 and h 15 starts at 35 and covers rows
		// 35 to 49.
		atlasRegion.setRegion(fullAtlasRegion.getRegionX(), fullAtlasRegion.getRegionY()
				+ fullAtlasRegion.getRegionHeight() - h, w, h);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getX() {
		return x + worldX;
	}

	public void setX(float x) {
		// Only this widget moves; its children keep their own absolute x.
		this.x = x;
	}

	public float getY() {
		return y + worldY;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWorldX() {
		return worldX;
	}

	public float getWorldY() {
		return worldY;
	}

	/** 整棵树一起偏移 */
	public void setWorldXY(float worldX, float worldY) {
		this.worldX = worldX;
		this.worldY = worldY;
		// Descendants get the same offset rather than one added to their own, so the whole tree
		// moves as one.
		for (int i = 0; i < children.size(); i++) {
			children.get(i).setWorldXY(worldX, worldY);
		}
	}

	/** 屏幕上的宽 */
	public float getWidth() {
		return width * zoom;
	}

	public float getHeight() {
		return height * zoom;
	}

	public float getOriginX() {
		return originX;
	}

	public float getOriginY() {
		return originY;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isTouchAble() {
		return touchAble;
	}

	public void setTouchAble(boolean touchAble) {
		this.touchAble = touchAble;
	}

	public float getAlpha() {
		return alpha;
	}

	/** 整棵树一起淡入淡出 */
	public void setAlpha(float alpha) {
		this.alpha = alpha;
		// Children's own alpha is overwritten, so a child that was faded on its own loses that
		// value here.
		for (int i = 0; i < children.size(); i++) {
			children.get(i).setAlpha(alpha);
		}
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public boolean isFlipX() {
		return flipX;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public boolean isFlipY() {
		return flipY;
	}

	public void setZoom(float zoom) {
		// Only this widget changes; the default is f_zoom as it was read when the widget was made.
		this.zoom = zoom;
	}

	public AtlasRegion getAtlasRegion() {
		return atlasRegion;
	}

	public boolean isPressing() {
		return pressing;
	}

	public void setPressing(boolean pressing) {
		this.pressing = pressing;
	}

	/** 按下时变色（true）还是放大（false） */
	public boolean ispressingColor() {
		return pressingColor;
	}

	public boolean isAdjustScale() {
		// noAdjustScale wins over adjustScale.
		return adjustScale && !noAdjustScale;
	}

	/** 宽屏（平板）上放大 getAzoom() 倍 */
	public void setAdjustScale(boolean adjustScale) {
		this.adjustScale = adjustScale;
	}

	/** 不做宽屏放大 */
	public void setNoAdjustScale(boolean noAdjustScale) {
		this.noAdjustScale = noAdjustScale;
	}

	/**
	 * Extra scale on wide screens: the part of the horizontal stretch f_zoomx / f_zoom the images
	 * did not get, times GameConfig.ajustScale.
	 */
	public static float getAzoom() {
		// With f_zoomx 1.6, f_zoom 1.2 and ajustScale 0.5 this is (1.333 − 1) × 0.5 ≈ 0.167; when
		// both zooms are equal it is 0.
		return (GameConfig.f_zoomx / GameConfig.f_zoom - 1) * GameConfig.ajustScale;
	}
}
