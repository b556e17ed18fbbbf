/*
 * Runs a seed draw for one of four purchase options and animates the prizes outward from the
 * screen centre. The constructor maps the option index to one or ten draws and to a coin or gem
 * cost. initialize draws and stores the seeds and deducts the price, run moves and grows each
 * prize tile toward its slot frame by frame, and paint draws the tiles. A touch release after the
 * tiles arrive clears the reward from the owning UI_Farm.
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

import java.util.ArrayList;
import java.util.List;

public class UI_farmSeedReward extends com.fentera.GameEngine.Module{
	/**
	 * Weight tables passed to Library2.throwDice, one entry per slot of seeds; coin draws use
	 * probability1 and gem draws use probability2.
	 */
	private int[] probability1={40,35,25,0};
	private int[] probability2={0,55,35,10};
	/**
	 * Cost per option index: options 0 and 1 charge money and options 2 and 3 charge gems, so
	 * option 3 removes 2500 gems.
	 */
	private int[] price={2800,25000,280,2500};
	private float dw,dh;
	private int type=-1;
	private int index;
	private int[] seeds={4,5,6,7};
	private int size=1;
	private List<CCImageView> prizeSeed=new ArrayList<CCImageView>();
	private List<CCImageView> prizeBg=new ArrayList<CCImageView>();
	private static float speed=10;
	private TextureAtlas.AtlasRegion gridAtlasRegion;
	private float time=0;
	private boolean finish=false;
	private static int COIN=1,DIAMOND=2;
    private float bgScale=0.75f;
    private float seed1Scale=1.5f;
    UI_Farm farm;
	public UI_farmSeedReward(int index,UI_Farm farm) {
		this.index=index;
		this.farm=farm;
		// Options 1 and 3 are ten draws; options 2 and 3 cost gems.
		if(index==1||index==3){
			size=10;
			isTen=true;
		}else{
			size=1;
			isTen=false;
		}
		if(index==2||index==3){
			type=DIAMOND;
		}else{
			type=COIN;
		}
		//添加购买种子统计
		switch(index){
		case 0:
			GameData.mandi(23, "JinBi1Chou");
			break;
		case 1:
			GameData.mandi(24, "JinBi10Chou");
			break;
		case 2:
			GameData.mandi(25, "BaoShi1Chou");
			break;
		case 3:
			GameData.mandi(26, "BaoShi10Chou");
			break;
		}
	}

	@Override
	public void loadAssetManager() {
		
	}

	@Override
	public boolean initialize() {
		gridAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.sell_grid01_png);
		if(index==2||index==3){
			setPrize(probability2);	
		}else{
			setPrize(probability1);	
		}
		updateGamedata();
		return false;
	}
	private void updateGamedata(){
		if(index>1){
			GameData.addgem(-price[index]);
		}else{
			GameData.addmoney(-price[index]);
		}
	}
	private boolean isTen;
	private void setPrize(int[] arrays){
		int temp=0;
		for(int i=0;i<size;i++){
			int index=Library2.throwDice(arrays);
			// On a ten-draw gem purchase, slot-3 results are counted. If none has appeared by the
			// last draw, that draw is forced to slot 3, so seeds[3] is awarded at least once.
			if(type==DIAMOND&&isTen){
				if(index==3){
					temp+=1;
				}
				if(i==size-1){
					if(temp==0){
						index=3;
					}
				}
			}
			//种子存入数据
			GameData.addItem(seeds[index], 1, false);
			TextureAtlas.AtlasRegion atlasRegion=getAtlasRegionByArray(index);
			CCImageView bg=new CCImageView("bg"+i, gridAtlasRegion);
			CCImageView seed=new CCImageView("seed"+i, atlasRegion);
			float tempSeedScale=1;
			// A single prize is shown at 1.5 times the size of the ten-draw tiles.
			if(size==1){
				tempSeedScale=seed1Scale;
			}
			seed.setScaleX(seed.getScaleX()*tempSeedScale);
			seed.setScaleY(seed.getScaleY()*tempSeedScale);
			
			bg.setScaleX(bgScale*tempSeedScale);
			bg.setScaleY(bgScale*tempSeedScale);
			
			bg.setX(GameConfig.SW/2-bg.getWidth()/2);
			bg.setY(GameConfig.SH/2+GameConfig.SH/20);

			// Grid spacing is 9/8 of a tile, leaving a gap of one eighth of a tile between slots.
			dw=bg.getWidth()*9/8;
			dh=bg.getHeight()*9/8;
			seed.setX(bg.getX()+(bg.getWidth()-seed.getWidth())/2);
			seed.setY(bg.getY()+(bg.getHeight()-seed.getHeight())/2);
			prizeSeed.add(seed);
			prizeBg.add(bg);
		}
	}
	private TextureAtlas.AtlasRegion getAtlasRegionByArray(int index){
		// Every "1" in the seed region name is replaced by seeds[index]-3, so seeds 4 to 7 map to
		// 1 to 4.
		return ResourceManager.getAtlasRegion(CocoUIDef.farm_seed_01_png.replace("1", ""+(seeds[index]-3)));
	}
	@Override
	public void run() {
		time+=1;
		for(int i=0;i<size;i++){
			CCImageView bg=prizeBg.get(i);
			float x=bg.getX()-bg.getWorldX();
			float y=bg.getY()-bg.getWorldY();
			// A single prize moves straight down. Ten prizes fill a 5-by-2 grid: column i%5 is
			// shifted by -(i%5-2) tile widths, so i=0 lands at x+2dw, and the two rows sit 2.5 and
			// 1.5 tile heights below.
			float dy=y-dh*5/2/(size==1?seed1Scale:1);
			float dx=x;
			if(size==10){
				dx=x-dw*(i%5-2);
				dy=y-dh*(2.5f-(i/5));
			}
			// Distance covered grows linearly with frames, and scale is that distance over the
			// full path, capped at 1, so tiles grow as they move. For example, speed 10, f_zoom 1
			// and a 100-pixel path reach full size and the target after 10 frames.
			double d=speed*time *GameConfig.f_zoom;
			double md=Math.sqrt((dy-y)*(dy-y)+(dx-x)*(dx-x));
			float scale=(float) (d/md);
			if(scale>1){
				scale=1;
			}
			bg.getScaleX();
			
			float nx,ny;
			if(d<md){
				float dir=UI_farmSeedReward.calDir(x, y, dx, dy);
				nx=UI_farmSeedReward.getDirX(dir,speed*time *GameConfig.f_zoom);
				ny=UI_farmSeedReward.getDirY(dir,speed*time *GameConfig.f_zoom);
				finish=false;
			}else{
				nx=dx-x;
				ny=dy-y;
				finish=true;
			}
			
			bg.setScaleX(bgScale*scale*(size==1?seed1Scale:1));
			bg.setScaleY(bgScale*scale*(size==1?seed1Scale:1));
			bg.setWorldXY(nx-(scale-bgScale)/2*dw, ny-(scale-bgScale)/2*dh);
			
			CCImageView seed=prizeSeed.get(i);
			seed.setScaleX(scale*(size==1?seed1Scale:1));
			seed.setScaleY(scale*(size==1?seed1Scale:1));
			seed.setX(bg.getX()+(bg.getWidth()-seed.getWidth())/2);
			seed.setY(bg.getY()+(bg.getHeight()-seed.getHeight())/2);
		}
	}

	@Override
	public void paint() {
		// All backgrounds are drawn before any seed, so no background covers a seed.
		for(int i=0;i<size;i++){
			CCImageView image=prizeBg.get(i);
			image.paint();
		}
		for(int i=0;i<size;i++){
			CCImageView image=prizeSeed.get(i);
			image.paint();
		}
	}

	@Override
	public void release() {
		
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_UP){
			// Touches before the tiles have arrived are ignored.
			if(finish){
				farm.reward=null;
				farm.showBlack=false;
			}
		}
	}
	public static float calDir(float x, float y, float dx, float dy) {
	    float mx=dx-x;
	    float my=dy-y;
	    // Converts the atan of the slope to degrees and shifts it by quadrant into the range 0 to
	    // 360. For example, mx -1 and my 1 give about -45, plus 180, about 135.
	    double d=Math.atan(my/mx)/3.14f*180;
	    if(my>=0&&mx>=0){
	    }else if(mx<0&&my>=0){
	    	d+=180;
	    }else if(mx<0&&my<0){
	    	d+=180;
	    }else if(mx>=0&&my<0){
	    	d+=360;
	    }
	    return (float) d;
	}
	/**
	 * Scales the cosine of deg, and in getDirY the sine, by distance to get x and y offsets.
	 */
	public static float getDirX(float deg,float distance){
	    return MathUtils.cosDeg(deg)*distance;
	}
	public static float getDirY(float deg,float distance){
	    return MathUtils.sinDeg(deg)*distance;
	}
}
