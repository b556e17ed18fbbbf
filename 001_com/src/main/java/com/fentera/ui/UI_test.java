/*
 * Shows a UI layout loaded from uijson/select02.json and, over it, a horizontal row of ten copies
 * of one onion character image whose scroll offset comes from tuodong. onTouchEvent hands each
 * touch to the layout and then, by action, to tuodong's down, move and up handlers. run updates
 * tuodong once per frame, and paint reads its x and node spacing to place each image. Images
 * shrink and fade the farther their centre lies from the screen centre. The back key leaves the
 * module unless Jiaoxue reports it active.
 */
package com.fentera.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCPanel;
import com.fentera.util.ui.Component;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;

public class UI_test extends com.fentera.GameEngine.Module{
	private Component ui;

	private CCImageView img;
	private CCPanel img2;
	
	private ArrayList<Vegetable> listVeg=new ArrayList<Vegetable>();
	private LinkedList<Vegetable> allVeg=new LinkedList<Vegetable>();
	class Vegetable{
		TextureAtlas.AtlasRegion veg;//图片
		float x;//X坐标
		float y;//Y坐标
		float scale;//与自身缩放比例
		int vegteable;
		int vegteableLevel;
		public TextureAtlas.AtlasRegion getVeg() {
			return veg;
		}
		public void setVeg(TextureAtlas.AtlasRegion veg) {
			this.veg = veg;
		}
		public float getX() {
			return x;
		}
		public void setX(float x) {
			this.x = x;
		}
		public float getY() {
			return y;
		}
		public void setY(float y) {
			this.y = y;
		}
		public float getScale() {
			return scale;
		}
		public void setScale(float scale) {
			this.scale = scale;
		}
		public int getVegteable() {
			return vegteable;
		}
		public void setVegteable(int vegteable) {
			this.vegteable = vegteable;
		}
		public int getVegteableLevel() {
			return vegteableLevel;
		}
		public void setVegteableLevel(int vegteableLevel) {
			this.vegteableLevel = vegteableLevel;
		}
		
		
	}

	@Override
	public void loadAssetManager() {
		
		ResourceManager.addSound(AudioDef.Sound_star1_ogg);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_InterfaceTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_textTexture_atlas);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_characterTexture_atlas);
		ui = Component.load(ResourceManager.getFile("uijson/select02.json"));
		ui.loadAllTextureAtlas(false);
	}
	
	private TextureAtlas.AtlasRegion boom;
	//最上部
	private float topY;
	//最下部
	private float bottomY;
	//最上部和最下部之间的距离
	private float distanceTopToBottom;
	/**
	 * 初始化各个部分*/
	@Override
	public boolean initialize() {
		
		
		ui.init();
		ui.addUITouchListener(this);
		
		this.boom = ResourceManager.getAtlasRegion(CocoUIDef.character_Onions_01_png);
		// Ten node widths, all equal to the onion region's width, are passed to tuodong with a
		// spacing of -20 scaled by GameConfig.f_zoom.
		int[] W = new int[10];
		for (int i = 0; i < W.length; i++) {
			W[i] = boom.getRegionWidth() ;
		}
		tuodong.init((int)(-20*GameConfig.f_zoom),W);
		// With more than one node, scrolling starts on node 1 instead of node 0, and the offset is
		// moved to that node's stored position.
		if(tuodong.jiedian.length>1){
			tuodong.page=1;
			tuodong.x=tuodong.jiedian[tuodong.page];
		}
		
		return false;
	}
	/**
	 * 滚动
	 * */
	Tuodong tuodong = new Tuodong();
	/**
	 * Maps the vegteable code to an image: only 0 is handled, giving the back-button region, and
	 * any other code returns null.
	 */
	public TextureAtlas.AtlasRegion getAtlasRegion(Vegetable vegetable){
		TextureAtlas.AtlasRegion img=null;
		int temp=vegetable.getVegteable();
		
		switch(temp){
		
		case 0:
			img=ResourceManager.getAtlasRegion(CocoUIDef.share_button_back_png);
				break;
		}
		return img;
	}
	
	@Override
	public void paint() {
		
		ui.paint();
		
		// tempw grows by one region width per item, so item i sits i times (jiange plus the region
		// width) to the right of screen centre plus tuodong.x.
		int tempw=0;
		for (int i = 0; i < tuodong.jiedian.length; i++) {//建立节点信息
			int tempx = GameConfig.SW / 2 + tuodong.x + (tuodong.jiange )* i+tempw;//对每个图片的位置进行设置
			int tempy = (int)y;
			// yuan is the item's distance from screen centre, capped at 400, and sets both alpha
			// and scale to 1 - 0.002*yuan. For example, on an 800-wide screen an item at 600 gives
			// yuan 200, so it draws at 60% size and opacity, and the cap keeps both at 0.2 or
			// above.
			int yuan=Math.abs(GameConfig.SW/2-tempx);
			if(yuan>400){
				yuan=400;
			}
			DrawUtil.setColor(1f, 1f, 1f, 1f-0.002f*yuan);
			// Subtracting half the scaled width keeps tempx at the item's horizontal centre as it
			// shrinks; the width is halved by integer division before scaling.
			DrawUtil.draw(boom, tempx-boom.getRegionWidth()/2*(1-yuan*0.002f), (int)tempy, 1,1,1-yuan*0.002f,1-yuan*0.002f, 1.0f, false, false);
			tempw+=boom.getRegionWidth();
		}
		
		
	}

	@Override
	public void run() {
		Gdx.graphics.getDeltaTime();
		tuodong.run();
		
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		
		
	}

	@Override
	public void release() {


	}

	/**
	 * 得命令
	 * */
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// Back leaves through ChangeModule(null) only while Jiaoxue.instance().isjiaoxue() is
		// false; the key is never reported as consumed.
		if (keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue()) {//返回键
			GameManager.ChangeModule(null);
		}
		return false;

	}
	
	private float x_down;
	private float y_down;
	private float x_up;
	private float y_up;
	private float x_move;
	private float y_move;
	private void reset(){
		x_down=0;
		y_down=0;
		x_up=0;
		y_up=0;
		x_move=0;
		y_move=0;
		scale=0;
		tempscale=0;
		tempx=0;
	}
	float scaleX=1;
	float scaleY=1;

	/**
	 * Pixels of drag that make one unit of scale: 200 px of drag equals scale 1, and distance
	 * turns each unit into 400 px of item travel.
	 */
	float baseDistance=200;
	
	float distance=400;
	
	
	/**
	 * 在滑动过程中，存在或进或出的情况
	 * 更改
	 * */
	public void move(){
		// On a right drag, x moves by 400/200 times the finger's step since the last event, so
		// twice that step. Then scale is recomputed from the whole drag. Past 1 it becomes 1 minus
		// its fractional part, rounded by df: for example, a 300 px drag gives 1.5, then 0.5, and
		// scaleX = (400 + 400*0.5)/800 = 0.75.
		if((x_move-x_down)>0){//右移出，左移进
			
			
			scale=(x_move-tempx)/baseDistance;
			tempx=x_move;
			x+=distance*scale;
			
			scale=(x_move-x_down)/baseDistance;
			tempscale=scale;
			System.out.println("scale->"+scale);
			if(scale>1){
				scale=1-tempscale%1;
				scale=Float.valueOf(df.format(scale));
			}
			scaleX=(distance+distance*scale)/(distance*2);
			scaleY=(distance+distance*scale)/(distance*2);
			System.out.println("scaleX=="+scaleX);
			System.out.println("xmove-xdown=="+(x_move-x_down));
		}else if((x_move-x_down)<0){//左移出，右移进
			
			
			x-=tempx-x_move;
			tempx=x_move;
			scale=Math.abs(x_move-x_down)/baseDistance;
			tempscale=scale;
			if(scale>1){
				scale=1-tempscale%1;
				scale=Float.valueOf(df.format(scale));
			}
			scaleX=scale;
			scaleY=scale;

			
		}
		
	}
	
	
	
	
	
	/**
	 * 小数点后面两位小数
	 * */
	DecimalFormat df=new DecimalFormat("0.00");
	int index1;
	int index2;
	int index3;
	int index=0;
	float x,x1,x2,x3,x4;
	float y;
	float scale;
	float scale1;
	float temp_y;
	float tempscale;
	float tempx;
	float scaleX1=1;
	float scaleY1=1;
	
	float scaleX2=1;
	float scaleY2=1;
	float scaleX3=1;
	float scaleY3=1;
	float scaleX4=1;
	float scaleY4=1;
	
	/**
	 * 第一个x坐标
	 * 第二个x1坐标
	 * 第一个x在屏幕中央
	 * */
	public void touchMove(MotionEvent event){
			// Acts only for touches whose y lies strictly between bottomY and topY. Down seeds
			// tempx so the first move step is measured from the press point, and up clears
			// everything through reset.
			if(event.getY()>bottomY&&event.getY()<topY){
				if(event.getAction()==MotionEvent.ACTION_DOWN){//按下
					x_down=event.getX();
					y_down=event.getY();
					tempx=x_down;					
				}
				if(event.getAction()==MotionEvent.ACTION_UP){//抬起
					x_up=event.getX();
					y_up=event.getY();
					reset();
				}
				if(event.getAction()==MotionEvent.ACTION_MOVE){//移动
					x_move=event.getX();
					y_move=event.getY();
					if((x_move-x_down)>0){//右移出，左移进
						if(Math.abs(x_move-x_down)/baseDistance>0){
							// num counts whole 200 px steps in the total drag (450 px gives 2).
							// index steps back that many times on every move event and wraps to
							// allVeg.size() when it drops below zero.
							int num=(int)(Math.abs(x_move-x_down)/baseDistance);
							for(int i=0;i<num;i++){
							
								index--;
								
								if(index<0){
									index=allVeg.size();
								}
							}
							
						}
						
						// All five positions shift by twice the finger's step. Any that passes
						// 1.25 screen widths minus half the region width wraps to minus half the
						// region width and re-enters from the left.
						scale=(x_move-tempx)/baseDistance;
						tempx=x_move;					
						x+=distance*scale;
						x1+=distance*scale;
						x2+=distance*scale;
						x3+=distance*scale;
						x4+=distance*scale;

					if(x>Gdx.graphics.getWidth()+Gdx.graphics.getWidth()/4-boom.getRegionWidth()/2)
					x=-boom.getRegionWidth()/2;
					
					if(x1>Gdx.graphics.getWidth()+Gdx.graphics.getWidth()/4-boom.getRegionWidth()/2)
						x1=-boom.getRegionWidth()/2;
					
					if(x2>Gdx.graphics.getWidth()+Gdx.graphics.getWidth()/4-boom.getRegionWidth()/2)
						x2=-boom.getRegionWidth()/2;
					
					if(x3>Gdx.graphics.getWidth()+Gdx.graphics.getWidth()/4-boom.getRegionWidth()/2)
						x3=-boom.getRegionWidth()/2;
					
					if(x4>Gdx.graphics.getWidth()+Gdx.graphics.getWidth()/4-boom.getRegionWidth()/2)
						x4=-boom.getRegionWidth()/2;
					}else if((x_move-x_down)<0){//左移出，右移进
						scale=Math.abs(x_move-tempx)/baseDistance;
						tempx=x_move;
						
						x-=distance*scale;
						x1-=distance*scale;
						x2-=distance*scale;
						x3-=distance*scale;
						x4-=distance*scale;
						
					if(x>Gdx.graphics.getWidth())
						x=Gdx.graphics.getWidth()-boom.getRegionWidth()/2;
					
					if(x1>Gdx.graphics.getWidth())
						x1=Gdx.graphics.getWidth()-boom.getRegionWidth()/2;
					
					if(x2>Gdx.graphics.getWidth())
						x2=Gdx.graphics.getWidth()-boom.getRegionWidth()/2;
					
					if(x3>Gdx.graphics.getWidth())
						x3=Gdx.graphics.getWidth()-boom.getRegionWidth()/2;
					
					if(x4>Gdx.graphics.getWidth())
						x4=Gdx.graphics.getWidth()-boom.getRegionWidth()/2;
					}
				}
			}

		
	}

	/**
	 * The layout receives the event first; only down, up and move then reach tuodong, with x
	 * truncated to an int.
	 */
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		int currentX = (int) event.getX();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下
			tuodong.onDown(currentX);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {//抬起
			tuodong.onUP(currentX);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {//移动
			tuodong.onMove(currentX);
		}
	}

	
	
}
