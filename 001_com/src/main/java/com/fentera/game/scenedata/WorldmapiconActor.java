/*
 * Draws one stage icon on the world map: a button whose image depends on open and hard state, a
 * two-digit stage number or challenge label, up to three stars, an optional head button with its
 * own particle, and a looping particle for some stage kinds. init reads the stage id after the
 * base data. loadAssetManager queues the atlases and particles that initialize and paint later
 * fetch, and release unloads the same set. initialize must run after setStars and setHeadRegion,
 * because it builds the star views and the head particle from their state. paint then places
 * everything each frame relative to the scene scroll and the map zoom.
 */
package com.fentera.game.scenedata;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.OtherImageDef;
import com.fentera.resource.ParticleDef;
import com.fentera.ui.GameData;
import com.fentera.ui.WorldMap;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;

import java.io.DataInputStream;
import java.io.IOException;

public class WorldmapiconActor extends Actor {
	CCButton button;
	CCButton headButton;
	TextureAtlas.AtlasRegion ar = null;
	TextureAtlas.AtlasRegion numAtlasRegion;
	CCImageView stageName;
	CCLabelAtlas stageNum;
	TextureAtlas.AtlasRegion starMidRegion;
	CCImageView starMid;
	TextureAtlas.AtlasRegion starLeftRegion;
	CCImageView starLeft;
	TextureAtlas.AtlasRegion starRightRegion;
	CCImageView starRight;
	private int stageId;
	boolean open;
	private int stars;
	/**
	 * Copied from WorldMap.zoom once, when the actor is constructed; later changes to the map's
	 * zoom are not seen here.
	 */
	float zoom = WorldMap.zoom;
	boolean isHard = GameData.isHardModel;
	private ParticleEffect SL_effect;
	private ParticleEffect SL_selfeffect;
	boolean visible = true;
	TextureAtlas.AtlasRegion headRegion;

	@Override
	public void init(DataInputStream dis) throws IOException {
		super.init(dis);
		// The stage id follows the base actor data in the stream, so it has to be read after
		// super.init.
		stageId = dis.readInt();
	}

	/**
	 * Chooses the close image while locked, otherwise the hard image in hard mode or the open
	 * image; the region is also kept in ar.
	 */
	public TextureAtlas.AtlasRegion getAr() {
		if (isOpen()) {
			if (isHard) {
				ar = ResourceManager.getAtlasRegion(""
						+ SceneData.assetDir + getActorData().getHardPng());
			} else {
				ar = ResourceManager
						.getAtlasRegion(""
								+ SceneData.assetDir + getActorData().getOpenPng());
			}
		} else {
			ar = ResourceManager
					.getAtlasRegion(""
							+ SceneData.assetDir + getActorData().getClosePng());
		}
		return ar;
	}

	@Override
	public int getType() {
		return 6;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addTextureAtlas("" + SceneData.assetDir
				+ CocoUIDef.cocoUI_numberTexture_atlas);
		ResourceManager.addTextureAtlas(""
				+ SceneData.assetDir + getActorData().getAtals());
		// At most one of the stage-type or portal particles is queued, in the same branch order
		// that initialize and release use, so what is fetched and unloaded matches what was
		// loaded; the property particle is queued every time.
		if (getActorData().getStageType() == 6) {
			ResourceManager
					.addParticle(ParticleDef.particle_SL_Challenge_00_p);
		} else if (getActorData().getStageType() == 4) {
			ResourceManager
					.addParticle(ParticleDef.particle_SL_BossPoints_00_p);
		} else if (stageId == 3001) {
			ResourceManager.addParticle(ParticleDef.particle_SL_Portal_00_p);
		} else if (stageId == 3002) {
			ResourceManager.addParticle(ParticleDef.particle_SL_Portal_00_p);
		} else if (stageId == 3003) {
			ResourceManager.addParticle(ParticleDef.particle_SL_Portal_00_p);
		} else if (stageId == 3004) {
			ResourceManager.addParticle(ParticleDef.particle_SL_Portal_00_p);
		}
		ResourceManager.addParticle(ParticleDef.particle_SL_Property_00_p);
	}

	/**
	 * Pads single-digit ids with a leading zero, e.g. 7 becomes "07" while 12 stays "12"; stageNum
	 * must already exist, so call this only after initialize.
	 */
	public void resetNum(int stageId) {
		if(stageId<10){
			stageNum.setNumber("0"+ String.valueOf(stageId));
		}else{
			stageNum.setNumber(String.valueOf(stageId));
		}
		
	}

	// 初始化界面元素,用于获取事件
	public void initialize(Module module, int friendsIndex) {
		// 世界地图的图标
		button = new CCButton("WorldmapiconActor"+friendsIndex,getAr());
		button.addUITouchListener(module);
		button.setZoom(zoom);
		numAtlasRegion = ResourceManager.getAtlasRegion(""
				+ SceneData.assetDir + CocoUIDef.number_num_03_png);
		String AtlasesName = new StringBuilder(String.valueOf(stageId))
				.toString();
		if(stageId<10){
			AtlasesName = "0"+stageId;
		}
		stageNum = new CCLabelAtlas("WorldmapiconActor_stageNum"+friendsIndex, AtlasesName, numAtlasRegion, 1,
				10);
		// One star uses only the middle image, two use the left and right images, and three use
		// all of them; any other count, including 0, creates no star views, so paint draws none.
		if (stars ==1) {
			starMidRegion = ResourceManager
					.getAtlasRegion(""
							+ SceneData.assetDir
							+ OtherImageDef.worldmapicon_stagestar01_png);
			starMid = new CCImageView("WorldmapiconActor_Star"+friendsIndex,starMidRegion);
		}else if(stars ==2){
			starLeftRegion = ResourceManager
					.getAtlasRegion(""
							+ SceneData.assetDir
							+ OtherImageDef.worldmapicon_stagestar03_png);
			starLeft = new CCImageView("WorldmapiconActor_Star"+friendsIndex,starLeftRegion);
			starRightRegion = ResourceManager
					.getAtlasRegion(""
							+ SceneData.assetDir
							+ OtherImageDef.worldmapicon_stagestar02_png);
			starRight = new CCImageView("WorldmapiconActor_Star"+friendsIndex,starRightRegion);
		}else if(stars ==3){
			starMidRegion = ResourceManager
					.getAtlasRegion(""
							+ SceneData.assetDir
							+ OtherImageDef.worldmapicon_stagestar01_png);
			starMid = new CCImageView("WorldmapiconActor_Star"+friendsIndex,starMidRegion);
			starLeftRegion = ResourceManager
					.getAtlasRegion(""
							+ SceneData.assetDir
							+ OtherImageDef.worldmapicon_stagestar03_png);
			starLeft = new CCImageView("WorldmapiconActor_Star"+friendsIndex,starLeftRegion);
			starRightRegion = ResourceManager
					.getAtlasRegion(""
							+ SceneData.assetDir
							+ OtherImageDef.worldmapicon_stagestar02_png);
			starRight = new CCImageView("WorldmapiconActor_Star"+friendsIndex,starRightRegion);
		}
		// headButton exists only if setHeadRegion ran before this call; the head particle started
		// here is moved to its real position by paint each frame.
		if (headButton != null) {
			headButton.addUITouchListener(module);
			headButton.setZoom(zoom);
			SL_selfeffect = ParticleUtil
					.getParticleFromPool(ParticleDef.particle_SL_Property_00_p);
			SL_selfeffect.setPosition(button.getX(), button.getY());
			SL_selfeffect.start();
		}
		// Ids from 1001 to 1999 get the challenge label image, but paint draws it only for stage
		// type 6.
		if (stageId>1000&&stageId<2000) {
			stageName = new CCImageView("WorldmapiconActor_challenge",ResourceManager
					.getAtlasRegion(""
							+ SceneData.assetDir
							+ OtherImageDef.worldmapicon_cmode_png));
		}
		button.setX(getX()*zoom);
		button.setY(getY()*zoom);
		// Same branch order as loadAssetManager, so the pooled particle taken here is one that was
		// queued there.
		if (getActorData().getStageType() == 6) {
			SL_effect = ParticleUtil
					.getParticleFromPool(ParticleDef.particle_SL_Challenge_00_p);
			SL_effect.setPosition(button.getX(), button.getY());
			SL_effect.start();
		} else if (getActorData().getStageType() == 4) {
			SL_effect = ParticleUtil
					.getParticleFromPool(ParticleDef.particle_SL_BossPoints_00_p);
			SL_effect.setPosition(button.getX(), button.getY());
			SL_effect.start();
		} else if (stageId == 3001) {
			SL_effect = ParticleUtil
					.getParticleFromPool(ParticleDef.particle_SL_Portal_00_p);
			SL_effect.setPosition(button.getX(), button.getY());
			SL_effect.start();
		} else if (stageId == 3002) {
			SL_effect = ParticleUtil
					.getParticleFromPool(ParticleDef.particle_SL_Portal_00_p);
			SL_effect.setPosition(button.getX(), button.getY());
			SL_effect.start();
		} else if (stageId == 3003) {
			SL_effect = ParticleUtil
					.getParticleFromPool(ParticleDef.particle_SL_Portal_00_p);
			SL_effect.setPosition(button.getX(), button.getY());
			SL_effect.start();
		} else if (stageId == 3004) {
			SL_effect = ParticleUtil
					.getParticleFromPool(ParticleDef.particle_SL_Portal_00_p);
			SL_effect.setPosition(button.getX(), button.getY());
			SL_effect.start();
		}
	}

	/**
	 * Bounding-box drawing is switched off while the widgets paint, and the saved flag is put back
	 * at the end, so the global setting is unchanged after the call.
	 */
	public void paint(float sceneX, float sceneY) {
		//保存原来的状态
		boolean showRect = GameConfig.SHOW_COCOUI_BOUNDING;
		//设置新的状态
		GameConfig.SHOW_COCOUI_BOUNDING = false;
		// Screen position is the map position scaled by zoom minus the scroll offset.
		float x = super.getX() * zoom - sceneX;
		float y = super.getY() * zoom - sceneY;
		TextureAtlas.AtlasRegion ar = getAr();
		// Draws only when visible and the icon overlaps the screen horizontally, e.g. with zoom 2
		// and a 50-pixel region, x = -90 is drawn since -90 + 100 > 0, while x = -100 is skipped.
		if (visible && x + ar.getRegionWidth() * zoom > 0
				&& x < GameConfig.SW) {
			button.setVisible(true);
			// The region is fetched again each frame, so a change to open or hard state shows
			// without rebuilding the button.
			button.replaceAtlasRegion(ar);
			button.setX(x);
			button.setY(y);
			button.paint();
			// This condition covers exactly the cases in which initialize assigns SL_effect.
			if (getActorData().getStageType() == 4
					|| getActorData().getStageType() == 6 || stageId == 3001
					|| stageId == 3002 || stageId == 3003 || stageId == 3004) {
				SL_effect.setPosition(button.getX() + button.getWidth() / 2f,
						button.getY() + button.getHeight() / 2f);
				ParticleUtil.update(SL_effect);
				ParticleUtil.draw(SL_effect);
			}
			// Portal ids and stage type 5 get no label; type 6 shows the challenge image when one
			// was created, and every other type shows the padded number.
			if (getActorData().getStageType() != 5 && stageId != 3001
					&& stageId != 3002 && stageId != 3003 && stageId != 3004) {
				if (getActorData().getStageType() == 6) {//判读是否是挑战关卡，绘制不同的名称
					if (stageName != null) {
						stageName.setX((button.getWidth()-stageName.getWidth())/2f+x);
						stageName.setY(y-(button.getHeight()-stageName.getHeight()+stageName.getAtlasRegion().getRegionHeight())/4f);
						stageName.paint();
					}
				}else {//关卡名称
					stageNum.setX((button.getWidth()-stageNum.getWidth())/2f+x);
					stageNum.setY(y-(button.getHeight()-stageNum.getHeight()+numAtlasRegion.getRegionHeight())/2f);
					stageNum.paint();
				}

			}
			// 与关卡相关的星星
			float offSet = 2;
			float temp = 2;
			// halfSpacing ends as the button height plus the height of the last star drawn, which
			// sets how far from y the head particle and head button are placed.
			float halfSpacing = button.getHeight();
			// A middle star sets offSet to 1, moving the side stars a full width out from centre
			// less 5 scaled pixels; with two stars offSet stays 2, so they sit half a width out
			// with no extra term.
			if (starMid != null) {
				starMid.setX((button.getWidth()-starMid.getWidth()) / 2f + x);
				starMid.setY(button.getHeight() + y-temp * zoom);
				starMid.paint();
				offSet = 1;
				halfSpacing = button.getHeight()+starMid.getHeight();
			}
			if (starLeft != null) {
				starLeft.setX((button.getWidth()-starLeft.getWidth()) / 2f + x-starLeft.getWidth()/offSet - 5*(offSet-2)*zoom);
				starLeft.setY(button.getHeight() + y- (10+temp)*zoom);
				starLeft.paint();
				halfSpacing = button.getHeight()+starLeft.getHeight();
			}
			if (starRight != null) {
				starRight.setX((button.getWidth()-starRight.getWidth()) / 2f + x+starRight.getWidth()/offSet+ 5*(offSet-2)*zoom);
				starRight.setY(button.getHeight() + y- (10+temp)*zoom);
				starRight.paint();
				halfSpacing = button.getHeight()+starRight.getHeight();
			}
			
			// The head particle and head button are centred horizontally on the icon.
			if (headButton!=null) {
				SL_selfeffect.setPosition(button.getX() + button.getWidth() / 2f,
						y +halfSpacing+ button.getHeight() / 2f);
				ParticleUtil.update(SL_selfeffect);
				ParticleUtil.draw(SL_selfeffect);
				headButton.setVisible(true);
				headButton.setX((button.getWidth() - headButton.getWidth())/2f + x);
				headButton.setY(y + halfSpacing- 10*zoom);
				headButton.paint();
			}
		} else {
			button.setVisible(false);
			if (headButton!=null) {
				headButton.setVisible(false);
			}
		}
		//恢复原来的状态
		GameConfig.SHOW_COCOUI_BOUNDING = showRect;
	}

	@Override
	public void release() {
		// Mirrors loadAssetManager so that each loaded atlas and particle gets its matching
		// unload.
		ResourceManager.unload(""
				+ SceneData.assetDir + getActorData().getAtals());
		ResourceManager.unload(SceneData.assetDir +CocoUIDef.cocoUI_numberTexture_atlas);
		if (getActorData().getStageType() == 6) {
			ResourceManager
					.unload(ParticleDef.particle_SL_Challenge_00_p);
		} else if (getActorData().getStageType() == 4) {
			ResourceManager
					.unload(ParticleDef.particle_SL_BossPoints_00_p);
		} else if (stageId == 3001) {
			ResourceManager.unload(ParticleDef.particle_SL_Portal_00_p);
		} else if (stageId == 3002) {
			ResourceManager.unload(ParticleDef.particle_SL_Portal_00_p);
		} else if (stageId == 3003) {
			ResourceManager.unload(ParticleDef.particle_SL_Portal_00_p);
		} else if (stageId == 3004) {
			ResourceManager.unload(ParticleDef.particle_SL_Portal_00_p);
		}
		ResourceManager.unload(ParticleDef.particle_SL_Property_00_p);
	}

	@Override
	public WorldmapiconData getActorData() {
		// The cast holds only when the base data for this actor was created as WorldmapiconData.
		return (WorldmapiconData) super.getActorData();
	}

	/**
	 * Only the main button receives touches through this method; headButton gets no events here.
	 */
	public void onTouchEvent(MotionEvent event) {
		button.onTouchEvent(event);
	}

	public int getStageId() {
		return stageId;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public int getStars() {
		return stars;
	}

	/**
	 * The star count is stored only while the icon is open, so call setOpen(true) first; a locked
	 * icon keeps its earlier count, which is 0 by default.
	 */
	public void setStars(int stars) {
		if (open) {
			this.stars = stars;
		}
	}

	public boolean isHard() {
		return isHard;
	}

	public void setHard(boolean isHard) {
		this.isHard = isHard;
	}


	public TextureAtlas.AtlasRegion getHeadRegion() {
		return headRegion;
	}

	/**
	 * Creating the head button here is what makes initialize attach the listener and start the
	 * head particle, and what makes paint draw them, so it must be called before initialize.
	 */
	public void setHeadRegion(String name,TextureAtlas.AtlasRegion headRegion) {
		this.headRegion = headRegion;
		headButton = new CCButton(name,headRegion);
	}

	public CCButton getButton() {
		if (button!=null) {
			return button;
		}else {
			System.out.println("button is null");
		}
		return null;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	
}
