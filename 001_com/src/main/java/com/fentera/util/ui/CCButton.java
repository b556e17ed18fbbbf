/*
 * A clickable component that draws either a texture region or, when a spine animation is attached,
 * that animation, and passes touches to its listener. onTouchEvent sets the pressing flag. draw
 * and updateUI then read that flag: they enlarge the image by 3% and shift it back, or tint it
 * orange when pressing-colour mode is on. A static set of names, shared by every button, can
 * restrict which buttons react to touches; while the set is empty, all buttons react.
 */
package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineUtil;

import java.util.HashSet;

public class CCButton extends Component {
	/**
	 * Holds the ACTION_DOWN event that began the current press; reset to null when an up event is
	 * handled, whether inside or outside the bounds.
	 */
	private MotionEvent downEvent;

	private CCLabel label;

    private SpineUtil spine;

    /**
     * When true, up and move events outside the bounds are still forwarded to the listener, so it
     * can follow a drag that leaves the button.
     */
    private boolean useOutSideEffect=false;

	private String sound=GameConfig.defalutButtonClickSound;

	/**
	 * Lets this button opt out of the wide-screen enlargement that draw and updateUI apply when
	 * the screen ratio exceeds GameConfig.checkPadScale.
	 */
	private boolean padAjust = true;

	public CCButton() {

	}

	/**
	 * Origin at the centre makes scaling and rotation pivot on the middle of the button.
	 */
	public CCButton(String name, float oriWidth, float oriHeight) {
		super();
		this.name = name;
		this.width = oriWidth;
		this.height = oriHeight;
		this.originX = width / 2f;
		this.originY = height / 2f;
	}

	public CCButton(String name, AtlasRegion atlasRegion) {
		super();
		this.name = name;
		this.width = atlasRegion.getRegionWidth();
		this.height = atlasRegion.getRegionHeight();
		this.originX = width / 2f;
		this.originY = height / 2f;
		this.atlasRegion = atlasRegion;
	}

	/**
	 * Swaps the image without changing width, height or origin, unlike the CCImageView setters,
	 * which resize.
	 */
	public void replaceAtlasRegion(AtlasRegion atlasRegion) {
		this.atlasRegion = atlasRegion;
	}

	public void reset() {
		if (values != null) {
			// Paths containing "GUI/" keep the current region; other paths are looked up under dir
			// + atlasDir.
			if(values.getNormalData()!=null && values.getNormalData().getPath().indexOf("GUI/")<0){
				String imageName = values.getNormalData().getPath();
				atlasRegion = ResourceManager.getAtlasRegion(dir + atlasDir
						+ "/" + imageName);
			}
			if (values.getClassname().equals("TextButton")) {
				CCLabelBMFont label = new CCLabelBMFont(name + "_Text",
						values.getText());
				// Centring example: a 200-wide button at x 100 with an 80-wide label puts the
				// label at 100 + (200 - 80) / 2 = 160.
				label.setX(getX() + (getWidth() - label.getWidth()) / 2f);
				label.setY(getY() + (getHeight() - label.getHeight()) / 2f);
				this.label = label;
			}
		}
	}

	@Override
	public String getAtlas() {
		return values.getNormalData() != null ? values.getNormalData().getPath()
				: null;
	}

	@Override
	public void paint() {
        // The label is painted after the button so it lies on top; both are skipped while hidden.
        if(isVisible()) {
            super.paint();
            if (label != null)
                label.paint();
        }
	}


    @Override
    public void draw(AtlasRegion atlasRegion) {

        if(spine!=null){
            spine.draw();
        }else {

            float scaleX = this.scaleX;
            float scaleY = this.scaleY;

            if (isPressing()&&!ispressingColor()) {
                scaleX*=1.03f;
                scaleY*=1.03f;
            }

            // This code only ever sets adjust-scale to true; it never switches it back off.
            if (GameConfig.usePadAjust && padAjust && (float) GameConfig.SW / GameConfig.SH > GameConfig.checkPadScale) {
                setAdjustScale(true);
            }

            boolean adjust = isAdjustScale();
            float azoom = getAzoom();

            if (adjust) {
                // With azoom 0.2 and width 100, the scale becomes 1.2 and the lines below move x
                // left by 0.1 * 100 = 10, keeping the enlarged image centred.
                scaleX = scaleX * (1f + azoom);
                scaleY = scaleY * (1f + azoom);
            }

            float originX = getOriginX();
            float originY = getOriginY();
            // Worked case: zoom 1, scaleX 1.03, 100-wide button with originX 50 adds 1.5 here, and
            // the press offset below removes exactly that 1.5 again.
            float x = getX() - (1 - zoom) * originX + (scaleX - 1) * originX * zoom;
            float y = getY() - (1 - zoom) * originY + (scaleY - 1) * originY * zoom;

            if (isPressing()&&!ispressingColor()) {
                x -= getWidth() * 0.015f;
                y -= getHeight() * 0.015f;
            }
            if (adjust) {
                x = x - (azoom / 2f) * getWidth();
                y = y - (azoom / 2f) * getHeight();
            }


            // Colour mode replaces the size effect with an orange tint (1, 0.7, 0); otherwise the
            // image is drawn white at the component alpha.
            if (isPressing()&&ispressingColor()) {
                DrawUtil.setColor(1,0.7f,0,getAlpha());
            }else {
                DrawUtil.setColor(1, 1, 1, getAlpha());
            }
            DrawUtil.draw(atlasRegion, x,
                    y, originX, originY, scaleX*zoom, scaleY*zoom, rotation,
                    flipX, flipY);
        }
    }

    /**
     * Runs only with a spine attached; it repeats the press and pad-adjust scaling from draw, but
     * with a zero origin, and passes position and scale divided by GameConfig.f_zoom to
     * spine.update.
     */
    @Override
    protected void updateUI() {

        if(spine!=null) {
            float scaleX = this.scaleX;
            float scaleY = this.scaleY;
            // spineOffX grows by exactly the amounts x is reduced by below, so x + spineOffX
            // always equals getX() + width / 2 and only y shifts when pressed or adjusted.
            float spineOffX=getWidth()/2f;

            if (isPressing()&&!ispressingColor()) {
                scaleX*=1.03f;
                scaleY*=1.03f;
            }

            if (GameConfig.usePadAjust && padAjust && (float) GameConfig.SW / GameConfig.SH > GameConfig.checkPadScale) {
                setAdjustScale(true);
            }

            boolean adjust = isAdjustScale();
            float azoom = getAzoom();

            if (adjust) {
                scaleX = scaleX * (1f + azoom);
                scaleY = scaleY * (1f + azoom);
            }

            float originX = 0;
            float originY = 0;//设置锚点
            float x = getX() - (1 - zoom) * originX + (scaleX - 1) * originX * zoom;
            float y = getY() - (1 - zoom) * originY + (scaleY - 1) * originY * zoom;

            if (isPressing()&&!ispressingColor()) {
                x -= getWidth() * 0.015f;
                y -= getHeight() * 0.015f;

                spineOffX+=getWidth() * 0.015f;
            }
            if (adjust) {
                x = x - (azoom / 2f) * getWidth();
                y = y - (azoom / 2f) * getHeight();
                spineOffX+= (azoom / 2f) * getWidth();
            }

            spine.update(x+spineOffX, y, zoom*scaleX / GameConfig.f_zoom, zoom*scaleY / GameConfig.f_zoom, rotation, false, false,null);

        }

    }

	/**
	 * While this set holds any name, only buttons whose name is listed respond to touches.
	 */
	private static HashSet<String> touchAbles;
	static {
		 touchAbles=new HashSet<String>();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);

		if(isVisible()&&isTouchAble()) {
			if (!checkAllTouchAble()) {
				return;
			}

			if (uITouchListener != null) {

				if (contains(event) && !event.isUsed()) {
					// The listener runs before pressing changes, so on ACTION_DOWN it sees the old
					// state and on ACTION_UP it still sees the press.
					uITouchListener.onUITouchEvent(this, event);

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						setPressing(true);
						downEvent = event;

						if (isPressing())
							event.setUsed(true);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						// An up without a prior down on this button is not consumed, but it still
						// clears the state and plays the sound.
						if (isPressing())
							event.setUsed(true);

						setPressing(false);
						downEvent = null;

						AudioUtil.PlaySound(sound);

					}else if (event.getAction() == MotionEvent.ACTION_MOVE) {

						if (isPressing())
							event.setUsed(true);
					}

				} else {

					// Reached when the point is outside the bounds or the event was already used;
					// an up here ends the press without the click sound.
					if (event.getAction() == MotionEvent.ACTION_UP) {//支持滑动穿透点击

						if (isPressing() && contains(event))
							event.setUsed(true);
						setPressing(false);

						if(useOutSideEffect){
							uITouchListener.onUITouchEvent(this, event);
						}
						downEvent = null;

					}
					else if (event.getAction() == MotionEvent.ACTION_MOVE) {//支持滑动穿透点击

						// A move outside does not clear pressing, so the button keeps its pressed
						// look until the finger lifts.
						if (isPressing() && contains(event))
							event.setUsed(true);

						if(useOutSideEffect){
							uITouchListener.onUITouchEvent(this, event);
						}
					}

				}

			}
		}

	}

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public CCLabel getLabel() {
		return label;
	}

	/**
	 * The label must not be null; it is centred once, with the same arithmetic as reset.
	 */
	public void setLabel(CCLabel label) {
		this.label = label;
		label.setX(getX() + (getWidth() - label.getWidth()) / 2f);
		label.setY(getY() + (getHeight() - label.getHeight()) / 2f);
	}

	@Override
	public boolean isTouchAble() {
		return touchAble;
	}

	public MotionEvent getDownEvent() {
		return downEvent;
	}

    public boolean isUseOutSideEffect() {
        return useOutSideEffect;
    }

    public void setUseOutSideEffect(boolean useOutSideEffect) {
        this.useOutSideEffect = useOutSideEffect;
    }

    public void setDownEvent(MotionEvent downEvent) {
		this.downEvent = downEvent;
	}

	/**
	 * Because the set is static, adding one name blocks every other button until that name is
	 * removed or the set is cleared.
	 */
	public boolean checkAllTouchAble(){
		return  touchAbles.size()==0 || touchAbles.contains(name);
	}

	public static void addTouchAble(String key){
		touchAbles.add(key);
	}

	public static void removeTouchAble(String key){
		touchAbles.remove(key);

	}

	public static void clearTouchAble(){
		touchAbles.clear();
	}

    public SpineUtil getSpine() {
        return spine;
    }

    /**
     * Once set, draw paints the spine instead of the atlas region, and updateUI positions it.
     */
    public void setSpine(SpineUtil spine) {
        this.spine = spine;
    }

    public boolean isPadAjust() {
        return padAjust;
    }

    public void setPadAjust(boolean padAjust) {
        this.padAjust = padAjust;
    }
}
