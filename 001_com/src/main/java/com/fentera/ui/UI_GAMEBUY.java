/*
 * Shows a purchase dialog for one of four items, picked by the constructor's type. It shows the
 * player's coin and gem balances and only that item's price panel. Confirming spends coins or
 * gems, or for item 2 starts a platform payment. A successful purchase adds the items, saves
 * GameData and closes the module. A short coin or gem balance plays the fail sound and opens the
 * matching shortage dialog instead.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.GameBegin;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_GAMEBUY extends com.fentera.GameEngine.Module {

	private Component ui;
	
	/**
	 * One row per item type: column 0 is the price shown in the rmbnum label, column 1 is the
	 * currency ("1" means coins and "2" means gems in onUITouchEvent), and column 2 is the
	 * quantity granted. For example, row 0 is 1 item for 5000 coins.
	 */
	public final String[][] costprice =
	{
		{"5000","1","1"},
		{"20","2","1"},
		{"2","3","5"},
		{"3000","1","1"},
	};
	
	public final String[][] costprice_ios =
	{
		{"5000","1","1"},
		{"20","2","1"},
		{"6","3","6"},
		{"3000","1","1"},
	};
	
	
	
	GameBegin father ;
	
	private CCImageView[] showImg;
	
	
	
	private TextureAtlas.AtlasRegion aRegion;
	
	/**
	 * Row index into costprice and index of the visible textbuyneed panel. It must be 0 to 3,
	 * because onUITouchEvent reads costprice[type] with no bounds check.
	 */
	int type;
	
	public UI_GAMEBUY(GameBegin father,int c)
	{
		this.type = c; 
		this.father = father;
	}
	
	@Override
	public void loadAssetManager()
	{
		ResourceManager.addSound(AudioDef.Sound_buyfail_ogg);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_propbuy01_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addTextureAtlas(CocoUIDef.cocoUI_gameTexture_atlas);
	}
	
	@Override
	public boolean initialize()
	{
		aRegion = ResourceManager.getAtlasRegion(CocoUIDef.game_black_bg01_png);
		ui.init();
		ui.addUITouchListener(this);
		
		getComponent();
		
		// Balances are read once here and are not refreshed while the dialog is open.
		CCLabelAtlas tempCom_coin = (CCLabelAtlas) ui.getComponent("coin_num01");
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
		CCLabelAtlas tempCom_diamond = (CCLabelAtlas) ui.getComponent("diamond_num01");
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
		
		return false;
	}
	
	private void getComponent()
	{
		// Component names are 1-based, so type 0 uses textbuyneed01, LabelAtlas01 and rmbnum1.
		// Every other panel is hidden, and only the chosen panel's labels are filled, with
		// quantity and price.
		showImg = new CCImageView[4];
		for(int i = 0;i < showImg.length;i++)
		{
			showImg[i] = (CCImageView)ui.getComponent("textbuyneed0"+(i+1));
			if(type == i)
			{
				showImg[i].setVisible(true);
				
				((CCLabelAtlas)showImg[i].getComponent("LabelAtlas0"+(i+1))).setNumber(costprice[type][2]);
				
				((CCLabelAtlas)showImg[i].getComponent("rmbnum"+(i+1))).setNumber(costprice[type][0]);

			}else{
				showImg[i].setVisible(false);
			}
		}
	}

	@Override
	public void paint()
	{
		// Draws the dim background from 30 zoomed pixels above and left of the origin, scaled one
		// step past full screen so it covers every edge. For example, with SW 800 and a region
		// width of 100 the scale is 9, so it spans -30 to 870.
		DrawUtil.draw(aRegion, -30 * GameConfig.f_zoom , -30 * GameConfig.f_zoom, 0, 0, (float)GameConfig.SW/aRegion.getRegionWidth() + 1,  (float)GameConfig.SH/aRegion.getRegionHeight() + 1, 0, false, false);
		ui.paint();
	}
	@Override
	public void run()
	{
	}
	@Override
	public void release()
	{
		ResourceManager.unload(CocoUIDef.cocoUI_gameTexture_atlas);
		ResourceManager.unload(AudioDef.Sound_buyfail_ogg);
		ui.unLoadAllTextureAtlas();
	}
	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg)
	{
		if(keyCode == Input.Keys.BACK && !Jiaoxue.instance().isjiaoxue())
		{
			GameManager.ChangeModule(null);
		}
		return false;
	}
	
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		ui.onTouchEvent(event);
	}
	@Override
	public void onUITouchEvent(Component c, MotionEvent event)
	{
		if(event.isUiACTION_UP(c,"button_gclose"))
		{
			GameManager.ChangeModule(null);
		}else if(event.isUiACTION_UP(c,"button_buy01"))
		{
			// Item 2 is always bought through the platform payment. Its column 1 value "3" matches
			// neither currency branch below.
			if(type == 2)
			{
				int payId ;
				
				payId = 18;
				
				Platform.platform.pay(payId, PayID.getOrderID(), new PaymentListener()
				{
					@Override
					public void payNotify(boolean isSuccess, String orderID)
					{
						// Nothing happens on a failed payment, so the dialog stays open. On
						// success, costprice[2][2] gives 5 items and the VIP score rises by 20
						// before the save.
						if(isSuccess)
						{			
							NetData.getInstance().setChargeTime();
							GameData.addvipScore(20);
							GameData.addItem(type, Integer.valueOf(costprice[type][2]), false, false);
							
							String[] param = new String[1];
							param[0] = "IAP=购买恐龙道具";
							Platform.platform.collectUserData("GouMaiJiFei", param);
							GameData.mandi(5, "GuanQiaShangDian");
							GameData.getInstance().save();
							GameManager.ChangeModule(null);
						}
					}
				});
				
			}else if(costprice[type][1].equals("1"))
			{
				// Example: for type 0 with 4000 coins, 4000 < 5000, so nothing is spent and the
				// shortage dialog opens on top of this module.
				if(GameData.getmoney() >= Integer.valueOf(costprice[type][0]))
				{
					GameData.addmoney(-Integer.valueOf(costprice[type][0]));
					
					GameData.addItem(type, Integer.valueOf(costprice[type][2]));
					GameData.getInstance().save();
					GameManager.ChangeModule(null);
				}else{
					
					AudioUtil.PlaySound2(AudioDef.Sound_buyfail_ogg);
					
					GameManager.forbidModule(new UI_noEnoughCion());
				}
			}else if(costprice[type][1].equals("2"))
			{
				// Same flow as the coin branch, but checked against and taken from the gem
				// balance.
				if(GameData.getgem() >= Integer.valueOf(costprice[type][0]))
				{
					GameData.addgem(-Integer.valueOf(costprice[type][0]));
					GameData.addItem(type, Integer.valueOf(costprice[type][2]));
					GameData.getInstance().save();
					GameManager.ChangeModule(null);
				}else{
					
					AudioUtil.PlaySound2(AudioDef.Sound_buyfail_ogg);
					GameManager.forbidModule(new UI_noEnoughDiamond());
				}
			}
		}
	}
}
