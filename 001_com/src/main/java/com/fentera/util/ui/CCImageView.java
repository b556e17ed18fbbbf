/*
 * An image component that draws a texture region in one of three ways: as a nine-slice panel
 * stretched to a set width and height, as one region through the base draw, or as a horizontal
 * strip of frames stepped every three draw calls. The nine-slice constructor turns slicing on and
 * puts the origin at the corner. Some setAtlasRegion overloads swap the region and also resize the
 * view and shift x, and in one case y, so the image keeps its middle.
 */
package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.fentera.GameEngine.GameConfig;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

public class CCImageView extends Component {

	/**
	 * Count of equal-width frames laid side by side in the region; 0 or 1 draws the whole region
	 * as a still image.
	 */
	private int frames;

	/**
	 * Counts draw calls of a multi-frame image; frameIndex is derived from it, and it is not reset
	 * when frames changes.
	 */
	private int curFrame=0;

    /**
     * When true, draw ignores frames and draws nine slices.
     */
    private boolean backGroundScale9Enable;

	public CCImageView() {

	}

    /**
     *
     * @param name
     * @param atlasRegion  中间是9宫格区域
     * @param nineGridWidth  设置最终宽
     * @param nineGridHeight 设置最终高
     */
    public CCImageView(String name, AtlasRegion atlasRegion, float nineGridWidth, float nineGridHeight) {
        super();
        backGroundScale9Enable=true;
        this.name = name;
        this.width = nineGridWidth;
        this.height = nineGridHeight;
        this.originX = 0f;
        this.originY = 0f;
        this.atlasRegion = atlasRegion;
    }

	public CCImageView(String name, AtlasRegion atlasRegion) {
		super();
		this.name = name;
		this.width = atlasRegion.getRegionWidth();
		this.height = atlasRegion.getRegionHeight();
		this.originX = width / 2f;
		this.originY = height / 2f;
		this.atlasRegion = atlasRegion;
	}

	public void setAtlasRegion(AtlasRegion atlasRegion, float scale) {
		setAtlasRegion(atlasRegion,scale,scale);
	}

	/**
	 * Example: width 200 swapped for a 100-wide region at scale 1 with f_zoom 1 moves x right by
	 * (200 - 100) / 2 = 50; y is not moved. A null region keeps the old size and origin.
	 */
	public void setAtlasRegion(AtlasRegion atlasRegion, float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;

		if(atlasRegion!=null) {
            x = x + (width - atlasRegion.getRegionWidth() * this.scaleX) * GameConfig.f_zoom / 2f;

            width = atlasRegion.getRegionWidth() * this.scaleX;
            height = atlasRegion.getRegionHeight() * this.scaleY;
            this.originX = width / 2f;
            this.originY = height / 2f;
        }
        this.atlasRegion = atlasRegion;

	}

	public void setAtlasRegion(AtlasRegion atlasRegion) {
		this.atlasRegion = atlasRegion;
	}

	/**
	 * Keeps the current scales and re-centres on both axes, using GameConfig.f_zoomy for the
	 * vertical shift.
	 */
	public void setAtlasRegion(AtlasRegion atlasRegion,boolean center) {
        if(atlasRegion!=null) {
            x = x + (width - atlasRegion.getRegionWidth() * scaleX) * GameConfig.f_zoom / 2f;
            y = y + (height - atlasRegion.getRegionHeight() * scaleY) * GameConfig.f_zoomy / 2f;

            width = atlasRegion.getRegionWidth() * scaleX;
            height = atlasRegion.getRegionHeight() * scaleY;
            this.originX = width / 2f;
            this.originY = height / 2f;
        }
		this.atlasRegion = atlasRegion;
	}

	/**
	 * There is no null check on values here, so values must be set before calling.
	 */
	public void reset() {
        if(values.getFileNameData()!=null && values.getFileNameData().getPath().indexOf("GUI/")<0){
            String imageName = values.getFileNameData().getPath();
            atlasRegion = ResourceManager.getAtlasRegion(dir + atlasDir
                    + "/" + imageName);
        }

	}

	@Override
	public String getAtlas() {
		return values.getFileNameData() != null ? values.getFileNameData()
				.getPath() : null;
	}


    @Override
    public void draw(AtlasRegion atlasRegion) {
        // The region is cut into a 3 by 3 grid of w by h cells. Pixels left over when a size is
        // not divisible by 3 go to the right column and to the row read at regionY; for example, a
        // 100-wide region gives w 33 and a right column 34 wide.
        if (backGroundScale9Enable) {

            int w = atlasRegion.getRegionWidth() / 3;
            int h = atlasRegion.getRegionHeight() / 3;

            int offw = atlasRegion.getRegionWidth() % 3;
            int offh = atlasRegion.getRegionHeight() % 3;

            // Slices ignore the component's scale fields; their size comes from width, height and
            // the GameConfig zoom factors.
            float scaleX = 1f;
            float scaleY = 1f;

            // A new region object is built for every cell on every draw call; all of them share
            // the source texture.
            AtlasRegion temp = new AtlasRegion(atlasRegion.getTexture(),
                    atlasRegion.getRegionX(), atlasRegion.getRegionY() + h * 2,
                    w, h);
            DrawUtil.setColor(1, 1, 1, alpha);

            DrawUtil.draw(temp, getX(), getY(), getOriginX(), getOriginY(),
                     scaleX*GameConfig.f_zoomx,  scaleY*GameConfig.f_zoomy,
                    getRotation(), isFlipX(), isFlipY());

            //下边
            AtlasRegion temp1 = new AtlasRegion(atlasRegion.getTexture(),
                    atlasRegion.getRegionX() + w, atlasRegion.getRegionY() + h * 2,
                    w, h);

            // Example: width 300, w 33, offw 1 and f_zoomx 1 give (300 - 67) / 33 ≈ 7.06, so the
            // middle column is stretched to fill the space between the side columns.
            float scalew = getWidth() - ( w*2 + offw)*GameConfig.f_zoomx;
            scalew /= GameConfig.f_zoomx * w;

            DrawUtil.setColor(1, 1, 1, alpha);
            DrawUtil.draw(temp1, getX() + w* GameConfig.f_zoomx, getY(),
                    getOriginX(), getOriginY(), scalew * scaleX*GameConfig.f_zoomx,  scaleY*GameConfig.f_zoomy,
                    getRotation(), isFlipX(), isFlipY());

            AtlasRegion temp2 = new AtlasRegion(atlasRegion.getTexture(),
                    atlasRegion.getRegionX() + w * 2, atlasRegion.getRegionY()
                    + h * 2, w+offw, h);
            DrawUtil.setColor(1, 1, 1, alpha);
            DrawUtil.draw(temp2, getX() + getWidth()- (w+offw)* GameConfig.f_zoomx, getY(),
                    getOriginX(), getOriginY(), scaleX*GameConfig.f_zoomx,  scaleY*GameConfig.f_zoomy,
                    getRotation(), isFlipX(), isFlipY());
            //中间
            AtlasRegion temp3 = new AtlasRegion(atlasRegion.getTexture(),
                    atlasRegion.getRegionX(), atlasRegion.getRegionY() + h, w,
                    h);

            // Example: height 120, h 20 and f_zoomy 1 give (120 - 40) / 20 = 4 cell heights for
            // the middle row.
            float scaleh = getHeight() - 2*h*GameConfig.f_zoomy;
            scaleh /= h * GameConfig.f_zoomy;

            DrawUtil.setColor(1, 1, 1, alpha);
            DrawUtil.draw(temp3, getX(), getY() + h * GameConfig.f_zoomy,
                    getOriginX(), getOriginY(), scaleX * GameConfig.f_zoomx, scaleh * scaleY* GameConfig.f_zoomy,
                    getRotation(), isFlipX(), isFlipY());

            AtlasRegion temp4 = new AtlasRegion(atlasRegion.getTexture(),
                    atlasRegion.getRegionX() + w, atlasRegion.getRegionY() + h,
                    w, h);
            DrawUtil.setColor(1, 1, 1, alpha);
            DrawUtil.draw(temp4, getX() + w* GameConfig.f_zoomx, getY() + h* GameConfig.f_zoomy,
                    getOriginX(), getOriginY(), scalew * scaleX* GameConfig.f_zoomx, scaleh * scaleY* GameConfig.f_zoomy,
                    getRotation(), isFlipX(), isFlipY());

            AtlasRegion temp5 = new AtlasRegion(atlasRegion.getTexture(),
                    atlasRegion.getRegionX() + w*2, atlasRegion.getRegionY() + h,
                    w+offw, h);
            DrawUtil.setColor(1, 1, 1, alpha);
            DrawUtil.draw(temp5, getX() + getWidth()- (w+offw)* GameConfig.f_zoomx, getY() + h* GameConfig.f_zoomy,
                    getOriginX(), getOriginY(), scaleX * GameConfig.f_zoomx, scaleh * scaleY * GameConfig.f_zoomy,
                    getRotation(), isFlipX(), isFlipY());

            AtlasRegion temp6 = new AtlasRegion(atlasRegion.getTexture(),
                    atlasRegion.getRegionX(), atlasRegion.getRegionY(), w, h+offh);
            DrawUtil.setColor(1, 1, 1, alpha);
            DrawUtil.draw(temp6, getX(), getY()
                            + getHeight() - (h+offh) * GameConfig.f_zoomy, getOriginX(),
                    getOriginY(), scaleX*GameConfig.f_zoomx,  scaleY*GameConfig.f_zoomy,
                    getRotation(), isFlipX(), isFlipY());
            AtlasRegion temp7 = new AtlasRegion(atlasRegion.getTexture(),
                    atlasRegion.getRegionX() + w, atlasRegion.getRegionY(), w, h+offh);
            DrawUtil.setColor(1, 1, 1, alpha);
            DrawUtil.draw(temp7, getX() + w * GameConfig.f_zoomx, getY()
                            + getHeight() - (h+offh) * GameConfig.f_zoomy, getOriginX(),
                    getOriginY(), scalew * scaleX*GameConfig.f_zoomx,  scaleY*GameConfig.f_zoomy,
                    getRotation(), isFlipX(), isFlipY());
            AtlasRegion temp8 = new AtlasRegion(atlasRegion.getTexture(),
                    atlasRegion.getRegionX() + w*2, atlasRegion.getRegionY(), w+offw, h+offh);
            DrawUtil.setColor(1, 1, 1, alpha);
            DrawUtil.draw(temp8, getX() + getWidth()- (w+offw) * GameConfig.f_zoomx, getY()
                            + getHeight() - (h+offh) * GameConfig.f_zoomy, getOriginX(),
                    getOriginY(), scaleX*GameConfig.f_zoomx,  scaleY*GameConfig.f_zoomy,
                    getRotation(), isFlipX(), isFlipY());

        } else {

            if (frames <= 1) {
                super.draw(atlasRegion);
            }else {
                curFrame++;
                // Frames advance once every three draw calls: with 4 frames, calls 1 to 2 show
                // frame 0, calls 3 to 5 show frame 1, and curFrame 12 wraps back to frame 0.
                int frameIndex = (curFrame / 3) % frames;

                float scaleX = this.scaleX;
                float scaleY = this.scaleY;

                // Same press feedback as CCButton: a 3% enlargement here, undone in position by
                // the 1.5% shift below.
                if (isPressing()&&!ispressingColor()) {
                    scaleX *= 1.03f;
                    scaleY *= 1.03f;
                }

                float originX = getOriginX();
                float originY = getOriginY();
                float x = getX() - (1 - zoom) * originX + (scaleX - 1) * originX * zoom;
                float y = getY() - (1 - zoom) * originY + (scaleY - 1) * originY * zoom;

                if (isPressing()&&!ispressingColor()) {
                    x -= getWidth() * 0.015f;
                    y -= getHeight() * 0.015f;
                }

                // centre the single frame inside the full strip width
                x = x + (this.getWidth() - this.getWidth() / frames) / 2f;

                // The copy is cropped, so the region held by the component keeps its full strip
                // bounds for the next frame.
                AtlasRegion atlasRegion2 = new AtlasRegion(atlasRegion);


                // Example: a 400-wide strip with 4 frames and frameIndex 2 crops from regionX +
                // 200, 100 wide; multiplying before dividing limits integer rounding.
                atlasRegion2.setRegion(
                        atlasRegion2.getRegionX()
                                + atlasRegion2.getRegionWidth() * frameIndex / frames,
                        atlasRegion2.getRegionY(),
                        atlasRegion2.getRegionWidth() / frames,
                        atlasRegion2.getRegionHeight());

                if (isPressing()&&ispressingColor()) {
                    DrawUtil.setColor(1,0.7f,0,getAlpha());
                }else {
                    DrawUtil.setColor(1, 1, 1, getAlpha());
                }

                DrawUtil.draw(atlasRegion2, x,
                        y, originX, originY, scaleX*zoom, scaleY*zoom, rotation,
                        flipX, flipY);
            }

        }

    }

	public int getFrames() {
		return frames;
	}

	/**
	 * draw reads this on every call, and the running curFrame counter carries on from where it
	 * was.
	 */
	public void setFrames(int frames) {
		this.frames = frames;
	}

    public boolean isBackGroundScale9Enable() {
        return backGroundScale9Enable;
    }

    public void setBackGroundScale9Enable(boolean backGroundScale9Enable) {
        this.backGroundScale9Enable = backGroundScale9Enable;
    }
}
