/*
 * Loading screen built on GameLoading: each frame it moves a bar toward ResourceManager's
 * progress, animates trailing dots on a text image, and shows one random tip picked at start.
 * super.run is reached only after the bar is full and three more frames have passed, so the base
 * class's work waits for the bar animation.
 */
package com.fentera.ui;

import com.fentera.GameEngine.GameConfig;
import com.fentera.demo.ui.GameLoading;
import com.fentera.game.Library2;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;

public class UI_Loading extends GameLoading {


	 CCImageView loadingBar;//进度条
	CCImageView loadingText;
	CCImageView loadingTip;//加载提示
	public float progressSpeed = 0.05f;//设置每次刷新进度条的加载值
	public float progress = 0f;		// 当前加载值
	int count=0;
	int endCount=0;
	
	public final String[] TipName = {
			CocoUIDef.loading_text1_png,
			CocoUIDef.loading_text2_png,
			CocoUIDef.loading_text3_png,
			CocoUIDef.loading_text4_png,
			CocoUIDef.loading_text5_png,
			CocoUIDef.loading_text6_png,
			CocoUIDef.loading_text7_png,
			CocoUIDef.loading_text8_png,
			CocoUIDef.loading_text9_png,
			CocoUIDef.loading_text10_png,
			CocoUIDef.loading_text11_png,
			CocoUIDef.loading_text12_png,
			CocoUIDef.loading_text13_png,
			CocoUIDef.loading_text14_png,
			};

	@Override
	public boolean initialize() {
		super.initialize();
		// The bar starts one step in rather than at zero.
		progress=progressSpeed;
		count=0;
		endCount=0;
		loadingBar = (CCImageView) ui.getComponent("pbar_02");
		setLoadingBar(progress);	
		loadingText = (CCImageView) ui.getComponent("loading_text");
		setLoadingText(0);
		loadingTip = (CCImageView) ui.getComponent("tipstext");
		// One random tip per initialize; it does not change while loading.
		loadingTip.setAtlasRegion(ResourceManager.getAtlasRegion(TipName[Library2.throwDice(0, TipName.length-1)] ));
		return false;
	}
	
	
	
	@Override
	public void run() {
		// The first two frames only advance count (0 and 1 fail the test), so nothing moves until
		// the third.
		if(count++>1){
			progress += progressSpeed;
			float nextProgress=ResourceManager.getProgress();
			// Raising the target to at least 0.5 lets the bar climb to half at 0.05 per frame
			// before loading reports that much; starting from 0.05 it reaches 0.5 after nine
			// updates and waits there.
			if(nextProgress<=.5f)nextProgress=.5f;
			if (progress > nextProgress) {
				progress = nextProgress;
			}
			setLoadingBar(progress);
			// Steps through 0 to 3, changing every 10 frames, to pick a sizeDot trim.
			setLoadingText((count/10)%4);
			if(progress>=1.0f){
				// endCount counts frames spent at full; the test first passes on the fourth such
				// frame.
				if(endCount++>2)super.run();
			}
		}
	}
	
	/**
	 * 刷新进度条图片
	 * */
	public void setLoadingBar(float progress){
		int w = (int) ((loadingBar.getWidth() / GameConfig.f_zoomx) * progress);
		int h = (int) ((loadingBar.getHeight() / GameConfig.f_zoomx));
		if (w < 1) {//若长度小于一，面板容易挂掉
			w = 1;
		}
		loadingBar.reSizeAtlasRegion(w, h);
	}
	/**
	 * 刷新提示文字
	 * */
	public void setLoadingText(int count){
		float[] sizeDot={50,35,15,0};
		// count must be 0 to 3. The trim is -50 plus sizeDot[3-count]: count 0 cuts 50 units, 1
		// cuts 35, 2 cuts 15, 3 shows the full width.
		int w = (int) ((loadingText.getWidth() / GameConfig.f_zoomx)-sizeDot[0]+sizeDot[3-count]);
		int h = (int) ((loadingText.getHeight() / GameConfig.f_zoomx));
		loadingText.reSizeAtlasRegion(w, h);
	}


}
