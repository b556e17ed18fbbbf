/*
 * Rolls a batch of farm seed rewards, credits each one to GameData and saves, then animates the
 * reward tiles each frame from one shared start spot out to their final places while they grow.
 * initialize must run before run or paint, because setPrize fills the three parallel lists
 * (background, icon, count) that both of them walk up to size. Index 3 gives a single enlarged
 * tile that moves straight along y. Any other index gives ten tiles in a five-by-two grid. Once
 * the movement has reached its target, a touch release clears the reward and dark-overlay fields
 * on the UI_Farm passed in.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.Library2;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;

import java.util.ArrayList;
import java.util.List;

public class UI_farmStoneReward extends com.fentera.GameEngine.Module {
    
    /**
     * Twelve equal entries handed to Library2.throwDice; the index it returns picks from seeds and
     * from the icon cases in getAtlasRegionByArray, so all three must keep twelve slots.
     */
    private int[] probability1 = { 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9 };
    /**
     * Dice table for the amount; its returned index selects from Num, so both arrays need three
     * entries.
     */
    private int[] probabilityNum = { 50, 30, 20 };
    private int[] Num = { 1, 2, 3 };
    /**
     * Item ids credited by setPrize; getAtlasRegionByArray also derives the first nine icon names
     * from them.
     */
    private int[] seeds = { 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21 };
    private int index;
    /**
     * Number of prizes, set to 1 or 10 in initialize; every loop walks the three lists up to this
     * count.
     */
    private int size = 1;
    UI_Farm farm;
    private List<CCImageView> prizeSeed = new ArrayList<CCImageView>();
    private List<CCImageView> prizeBg = new ArrayList<CCImageView>();
    private List<CCLabelAtlas> prizeNum = new ArrayList<CCLabelAtlas>();
    /**
     * Frame counter raised by one per run call; travel distance is speed times this times f_zoom,
     * so the animation pace follows the frame rate.
     */
    private float time = 0;
    private static float speed = 10;
    /**
     * Rewritten for each tile inside run, so after a frame it holds the arrival state of the last
     * tile in the list.
     */
    private boolean finish = false;
    private TextureAtlas.AtlasRegion gridAtlasRegion;
    private TextureAtlas.AtlasRegion numAtlasRegion;
    private float bgScale = 0.75f;
    private float seed1Scale = 1.5F;
    private float numScale = 0.75f;
    /**
     * Grid spacing, 9/8 of the background tile's size, written by setPrize and reused by run for
     * target offsets and the position correction.
     */
    private float dw;
    private float dh;
    private boolean isTen;

    public UI_farmStoneReward(int index, UI_Farm farm) {
        this.index = index;
        this.farm = farm;
    }

    public boolean initialize() {
        gridAtlasRegion = ResourceManager
                .getAtlasRegion(CocoUIDef.sell_grid01_png);
        numAtlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.sell_num_02_png);
        // One prize when index is 3, ten otherwise; the two regions above must load first because
        // setPrize uses them.
        if (index == 3) {
            size = 1;
        } else {
            size = 10;
        }
        setPrize(probability1);
        // Saved once, after the whole batch has been credited.
        GameData.getInstance().save();
        return false;
    }

    private void setPrize(int[] arrays) {

        for (int i = 0; i < size; i++) {
            // This local index shadows the field; it is the rolled slot in seeds.
            int index = Library2.throwDice(arrays);
            int index2 = Library2.throwDice(probabilityNum);
            GameData.addItem(seeds[index], Num[index2], false);
            TextureAtlas.AtlasRegion atlasRegion = getAtlasRegionByArray(index);
            CCImageView bg = new CCImageView("bg" + i, gridAtlasRegion);
            CCImageView seed = new CCImageView("stone" + i, atlasRegion);
            CCLabelAtlas num = new CCLabelAtlas("num" + i,
                    new StringBuilder(String.valueOf(Num[index2]))
                            .toString(), numAtlasRegion, 1, 10);
            float temp = 1;
            // A lone prize is drawn 1.5 times larger; bg gets an absolute scale while seed and num
            // multiply their current scale.
            if (size == 1) {
                temp = seed1Scale;
            }
            seed.setScaleX(seed.getScaleX() * temp);
            seed.setScaleY(seed.getScaleY() * temp);
            bg.setScaleX(bgScale *temp);
            bg.setScaleY(bgScale *temp);
            num.setScaleX(num.getScaleX() * temp);
            num.setScaleY(num.getScaleY() * temp);
            // Every tile starts from the same spot, horizontally centred at SH/2 + SH/20; run
            // spreads them out through world offsets.
            bg.setX(GameConfig.SW / 2 - bg.getWidth() / 2);
            bg.setY(GameConfig.SH / 2 + GameConfig.SH / 20);
            dw = bg.getWidth() * 9 / 8;
            dh = bg.getHeight() * 9 / 8;
            seed.setX(bg.getX() + (bg.getWidth() - seed.getWidth()) / 2);
            seed.setY(bg.getY() + (bg.getHeight() - seed.getHeight()) / 2);
            num.setX(bg.getX() + bg.getWidth() - num.getWidth());
            num.setY(bg.getY());
            prizeSeed.add(seed);
            prizeBg.add(bg);
            prizeNum.add(num);

        }
    }

    private TextureAtlas.AtlasRegion getAtlasRegionByArray(int index) {
        TextureAtlas.AtlasRegion iconAtlasRegion = null;
        // Slots 0 to 8 map through seeds: slot 4 gives 14 % 10 + 1 = 5, which replaces "1" in the
        // base name; slots 9 to 11 swap "01" for a two-digit number instead, and any other slot
        // leaves the result null.
        if (index < 9) {
            iconAtlasRegion = ResourceManager
                    .getAtlasRegion(CocoUIDef.farm_piece01_png.replace(
                            "1", "" + (seeds[index] % 10 + 1)));
        } else if (index == 9) {
            iconAtlasRegion = ResourceManager
                    .getAtlasRegion(CocoUIDef.farm_piece01_png.replace(
                            "01", "10"));
        } else if (index == 10) {
            iconAtlasRegion = ResourceManager
                    .getAtlasRegion(CocoUIDef.farm_piece01_png.replace(
                            "01", "11"));
        } else if (index == 11) {
            iconAtlasRegion = ResourceManager
                    .getAtlasRegion(CocoUIDef.farm_piece01_png.replace(
                            "01", "12"));
        }
        return iconAtlasRegion;
    }

    @Override
    public void run() {
        time++;
        for (int i = 0; i < size; i++) {
            CCImageView bg = prizeBg.get(i);

            // 方向
            float oldx = bg.getX() - bg.getWorldX();
            // Start and target are measured with the world offset removed, and the offset written
            // at the end of this loop carries all the travel, so the tile's own x and y are never
            // moved here.
            float oldy = bg.getY() - bg.getWorldY();
            float dx = oldx;
            float temp = 1;
            if(size == 1) temp = seed1Scale;
            // Single prize: target is 2.5 spacings along y, divided by temp. Ten prizes: column i
            // % 5 - 2 spans -2..2 and row 2.5 - i / 5 uses integer division, so i = 7 gives column
            // 0 and row 1.5, that is dx = oldx and dy = oldy - 1.5 * dh.
            float dy = oldy - dh * 2.5f / temp;
            if (size == 10) {
                dx = oldx - (dw * (i % 5 - 2));
                dy = oldy - (dh * (2.5f - i / 5));
            }
            double d = speed * time * GameConfig.f_zoom;
            double md = Math.sqrt((dy - oldy) * (dy - oldy) + (dx - oldx)
                    * (dx - oldx));
            // Scale follows the share of the path covered, capped at 1: with md = 200, speed 10
            // and f_zoom 1, frame 5 gives 50 / 200 = 0.25 and frame 20 reaches 1.
            float scale = (float) (d / md);
            if (scale > 1.0f) {
                scale = 1.0f;
            }
            float size = bg.getScaleX();

            float nx, ny;
            // 判断是否飞到位了
            if (d < md) {

                // Still travelling: the offset is the distance so far along the angle from calDir,
                // split into x and y with cosine and sine.
                float dir = calDir(oldx, oldy, dx, dy);
                nx = getDirX(dir, speed * time * GameConfig.f_zoom);
                ny = getDirY(dir, speed * time * GameConfig.f_zoom);

                finish = false;

            } else {

                // Arrived: the offset snaps to the exact target, so overshoot from the frame step
                // never shows.
                nx = dx - oldx;
                ny = dy - oldy;
                finish = true;
         
            }

            // 计算大小
            bg.setScaleX(bgScale * scale * temp);
            bg.setScaleY(bgScale * scale * temp);

            // The offset is shifted by (scale - bgScale) / 2 spacings; at full scale with bgScale
            // 0.75 that is 0.125 * dw and 0.125 * dh.
            bg.setWorldXY(nx - (scale - bgScale) / 2 * dw, ny - (scale - bgScale)
                    / 2 * dh);
            

            CCImageView seed = prizeSeed.get(i);

            seed.setScaleX(scale * temp);
            seed.setScaleY(scale * temp);
            // Icon and count are placed again from bg's current position and size each frame, so
            // they stay centred in, and on the right edge of, the moving tile.
            seed.setX(bg.getX() + (bg.getWidth() - seed.getWidth()) / 2);
            seed.setY(bg.getY() + (bg.getHeight() - seed.getHeight()) / 2);
            
            CCLabelAtlas num = prizeNum.get(i);
           
            num.setScaleX(scale * temp);
            num.setScaleY(scale * temp);
            num.setX(bg.getX() + bg.getWidth() - num.getWidth());
            num.setY(bg.getY());
        }

    }

    @Override
    public void paint() {
        // Three passes draw all backgrounds, then all icons, then all counts, so no neighbouring
        // tile covers a number.
        for (int i = 0; i < size; i++) {
            CCImageView image = prizeBg.get(i);

            image.paint();
        }
        for (int i = 0; i < size; i++) {
            CCImageView image = prizeSeed.get(i);

            image.paint();
        }
        for (int i = 0; i < size; i++) {
            CCLabelAtlas num = prizeNum.get(i);

            num.paint();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touches before the last tile arrives are ignored.
            if (finish) {
                farm.rewardStone = null;
                farm.showBlack = false;
            }
        }
    }

 // 传入圆心、起点坐标，获取该点与圆心构成的线与水平线夹角的角度
    public static float calDir(float x, float y, float dx, float dy) {
        float mx = dx - x;
        float my = dy - y;
        // Degrees come from atan with 3.14 as pi, then the quadrant is moved into 0..360: mx = -1,
        // my = -1 gives about 45 plus 180, about 225. mx = 0 makes my / mx infinite in float
        // arithmetic, which gives about 90, or about 270 for negative my.
        double d = Math.atan(my / mx) / 3.14f * 180;
        if (!(my >= 0 && mx >= 0)) {
            if (mx < 0 && my >= 0) {
                d = d + 180;
            } else if (mx < 0 && my < 0) {
                d = d + 180;
            } else if (mx >= 0 && my < 0) {
                d = d + 360;
            }
        }

        return (float) d;
    }

    // 传入角度，获取正确的X值
    public static float getDirX(float deg, float distance) {
        // libgdx cosDeg and sinDeg take degrees, matching what calDir returns.
        return MathUtils.cosDeg(deg) * distance;
    }

    // 传入角度，获取正确的Y值
    public static float getDirY(float deg, float distance) {
        return MathUtils.sinDeg(deg) * distance;
    }

}
