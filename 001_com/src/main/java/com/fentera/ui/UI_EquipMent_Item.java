/*
 * Runs the item-equipping screen, which has two equip slots and a horizontally dragged row of
 * items. initialize builds one Prop per usable row of GameData.GameItemNum and gives their widths
 * to a Tuodong. It then reads the label positions and shows the slots already set in
 * GameData.item. paint lays the props out from tuodong.x, and run advances the Tuodong and updates
 * the info image and arrows from its page. Touching a base button selects slot 0 or 1 and empties
 * it. The equip button puts the prop on the current page into the selected slot and saves
 * GameData.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class UI_EquipMent_Item extends com.fentera.GameEngine.Module{
	private Component ui;
	/**
	 * Local copy of GameData.item[0] and [1]; -1 marks an empty slot. isEquipped and the equip
	 * handler read it, and both slot buttons write it together with GameData.item.
	 */
	int[] Equipped={-1,-1};
	private TextureAtlas.AtlasRegion isEquippedAtlasRegion;
	private CCImageView imgNumBackground01;
	private CCImageView imgNumBackground02;
	private CCLabelAtlas num01LabelAtlas;
	private CCLabelAtlas num02LabelAtlas;
	private CCImageView textOfPropCcImageView;
	/**
	 * Four info images indexed by page. run also uses the array's length to find the last page.
	 */
	private TextureAtlas.AtlasRegion[] textProps=new TextureAtlas.AtlasRegion[4];
	private ArrayList<Prop> allProps=new ArrayList<Prop>();
	private CCImageView imgL;
	private CCImageView imgR;
	private CCImageView arrowLeft;
	private CCImageView arrowRight;
	/**
	 * Selected slot, 0 or 1. It stays 0 until a base button is pressed, so equipping first fills
	 * the left slot.
	 */
	private int position;
	/**
	 * Static flag; when set, the next run rebuilds allProps from GameData.GameItemNum and clears
	 * it.
	 */
	public static boolean updateProp = false;

	private ParticleEffect pe;
	/**
	 * Needs ui.init() to have run, since every field is looked up from the layout.
	 */
	public void loadImgs(){

		imgL = (CCImageView) ui.getComponent(UIStr.json_select02_name_icon_prop01);
		imgR = (CCImageView) ui.getComponent(UIStr.json_select02_name_icon_prop02);
		imgNumBackground01 = (CCImageView)ui.getComponent(UIStr.json_select02_name_itemgrid_01);
		imgNumBackground02 = (CCImageView)ui.getComponent(UIStr.json_select02_name_itemgrid_02);
		num01LabelAtlas=(CCLabelAtlas)ui.getComponent(UIStr.json_select02_name_num_01);//装备数量
		num02LabelAtlas=(CCLabelAtlas)ui.getComponent(UIStr.json_select02_name_num_02);
		
		textOfPropCcImageView=(CCImageView)ui.getComponent(UIStr.json_select02_name_propinfo00);
		textProps[0]=ResourceManager.getAtlasRegion(CocoUIDef.text_propinfo01_png);
		textProps[1]=ResourceManager.getAtlasRegion(CocoUIDef.text_propinfo02_png);
		textProps[2]=ResourceManager.getAtlasRegion(CocoUIDef.text_propinfo03_png);
		textProps[3]=ResourceManager.getAtlasRegion(CocoUIDef.text_propinfo04_png);
		arrowLeft=(CCImageView)ui.getComponent("s2arrow_left");
		arrowRight=(CCImageView)ui.getComponent("s2arrow_right");
	}
	@Override
	public void loadAssetManager() {
	    ResourceManager.addSound(AudioDef.Sound_return_ogg);
	    ResourceManager.addSound(AudioDef.Sound_equicp_ogg);	    
	    ResourceManager.addSound(AudioDef.Sound_click_ogg);	    
        ui = Component.load(ResourceManager.getFile("uijson/select02.json"));
        ui.loadAllTextureAtlas(false);
        ResourceManager.addParticle(ParticleDef.particle_SL_CombatChoice_00_p);
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
	    ResourceManager.unload(AudioDef.Sound_return_ogg);
	    ResourceManager.unload(AudioDef.Sound_equicp_ogg);
	    ResourceManager.unload(AudioDef.Sound_click_ogg);
	}
    /**
     * prop1X and prop2X are the count labels' layout positions. prop3X and prop4X sit 7*f_zoom
     * further right and are used for single-digit counts. For example, prop1X 100 with f_zoom 1
     * gives 107.
     */
    float prop1X,prop2X,prop3X,prop4X,propY;
	@Override
	public boolean initialize() {
        ui.init();
        ui.addUITouchListener(this);
        isEquippedAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.character_character_select_png);
        
        loadImgs();
        
        // Rebuilds the prop list from GameData.GameItemNum.
        allProps=getAllProps(GameData.GameItemNum);

        // The width of each prop is passed to the Tuodong, with a gap of 20*f_zoom.
        int[] W=new int[allProps.size()];
        for(int i=0;i<allProps.size();i++){
        	Prop prop=allProps.get(i);
        	W[i]=(int)(prop.getWidth());
        }
        propY=260*GameConfig.f_zoomy;
        tuodong = new Tuodong();
        tuodong.init((int)(20*GameConfig.f_zoom), W);
        // With more than one jiedian entry, the row starts on page 1 with x set to that entry.
        if(tuodong.jiedian.length>1){
            tuodong.page = 1;
            tuodong.x = tuodong.jiedian[tuodong.page];
        }
         // Read before initEquip, which uses these positions to place the count labels.
         prop1X=(num01LabelAtlas.getX());
        System.out.println("prop1x="+prop1X);
         prop2X=(num02LabelAtlas.getX());
         prop3X=(prop1X+7*GameConfig.f_zoom);
         System.out.println("prop3x=="+prop3X);

         prop4X=(prop2X+7*GameConfig.f_zoom);

		initEquip();
		// Starts the particle over the left slot's horizontal centre, matching the default
		// position 0.
		pe = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_CombatChoice_00_p);
		pe.setPosition(imgL.getX()+imgL.getWidth()/2, imgL.getY());

		return false;
	}
	/**
	 * Creates props.length-4 props with ids 0 upward. For example, 8 rows give ids 0..3. With
	 * fewer than five rows the list is empty.
	 */
	public ArrayList<Prop> getAllProps(String[][] props){
		ArrayList<Prop> list=new ArrayList<Prop>();
		for(int i=0;i<props.length-4;i++){
			Prop prop=new Prop();
			prop.initialize(this,i);
			list.add(prop);
		}
		return list;
	}
	/**
	 * For each filled slot, sets the icon from that item's GameItemNum row and the label text from
	 * column 1. A count under 10 moves the label to prop3X or prop4X. An empty slot hides the
	 * icon, count and background.
	 */
	public void initEquip(){
		Equipped[0]=GameData.item[0];
		Equipped[1]=GameData.item[1];
		if(GameData.item[0]>-1){
			imgL.setAtlasRegion(Prop.getPropAtlasRegion(GameData.GameItemNum[GameData.item[0]]),0.65f);
			System.out.println(num01LabelAtlas.getNumber()+"ff");
			if(Integer.valueOf(GameData.getItemNum(GameData.item[0])).intValue()<10){
				num01LabelAtlas.setX((prop3X));
			}else{
				num01LabelAtlas.setX(prop1X);
			}
			num01LabelAtlas.setNumber(GameData.GameItemNum[GameData.item[0]][1]);
			 
			 num01LabelAtlas.setVisible(true);
			 imgNumBackground01.setVisible(true);
			 imgL.setVisible(true);
	        
		}else{
			num01LabelAtlas.setVisible(false);
			imgNumBackground01.setVisible(false);
			imgL.setVisible(false);
		}
		
		if(GameData.item[1]>-1){
			imgR.setAtlasRegion(Prop.getPropAtlasRegion(GameData.GameItemNum[GameData.item[1]]),0.65f);
			 
		        if(Integer.valueOf(GameData.getItemNum(GameData.item[1])).intValue()<10){
			        num02LabelAtlas.setX((prop4X));
				}else{
					num02LabelAtlas.setX(prop2X);
				}
		        num02LabelAtlas.setNumber(GameData.GameItemNum[GameData.item[1]][1]);
		        num02LabelAtlas.setVisible(true);
		        imgNumBackground02.setVisible(true);
		        imgR.setVisible(true);
		}else{
			num02LabelAtlas.setVisible(false);
			imgNumBackground02.setVisible(false);
			imgR.setVisible(false);
		}


		
	}
	
	@Override
	public void paint() {

		
		ui.paint();
		
		// tempw adds up the widths of the props already drawn. Example: with SW 800, x -50, jiange
		// 20 and widths of 100, prop 2 draws at 400-50+40+200=590. The loop indexes allProps up to
		// jiedian.length.
		int tempw=0;
        for(int i=0;i<tuodong.jiedian.length;i++){
            int tempx=GameConfig.SW/2+tuodong.x+tuodong.jiange*i+tempw;
            Prop prop=allProps.get(i);
            prop.paint(tempx,propY);
            //装备提示
            if(isEquipped(i)){
    			DrawUtil.draw(isEquippedAtlasRegion,tempx, propY, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, false, false);
            }
         tempw+=prop.getWidth();	
        }


		ParticleUtil.draw(pe);
	}
	/**
	 * Prop ids start at 0, so an empty slot holding -1 never matches.
	 */
	public boolean isEquipped(int index){
		return index==Equipped[0]||index==Equipped[1]?true:false;
	}
	Tuodong tuodong;
	@Override
	public void run() {
		tuodong.run();


		ParticleUtil.update(pe);
		
		updateTextOfProp();
		
        if(updateProp){
        	allProps=getAllProps(GameData.GameItemNum);
        	updateProp=false;
        }
        
        // Page 0 hides the left arrow and page textProps.length-1 (page 3) hides the right one.
        // Any other page shows both.
        if(tuodong.getpage()==0){
        	arrowLeft.setVisible(false);
        	arrowRight.setVisible(true);
        }else if(tuodong.getpage()==textProps.length-1){
        	arrowLeft.setVisible(true);
        	arrowRight.setVisible(false);
        }else{
        	arrowLeft.setVisible(true);
        	arrowRight.setVisible(true);
        }
	
        
	}
	/**
	 * A page outside 0..3 leaves the info image unchanged.
	 */
	public void updateTextOfProp(){
		
		int temp=tuodong.getpage();
		switch (temp) {
		case 0:
			textOfPropCcImageView.setAtlasRegion(textProps[0], 1);
			break;
		case 1:
			textOfPropCcImageView.setAtlasRegion(textProps[1], 1);
			break;
		case 2:
			textOfPropCcImageView.setAtlasRegion(textProps[2], 1);
			break;
		case 3:
			textOfPropCcImageView.setAtlasRegion(textProps[3], 1);
			break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		if(keyCode==Input.Keys.BACK&&!Jiaoxue.instance().isjiaoxue()){
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		// Down, up and move go to tuodong only when getPointerCount() is 0. The x coordinate is
		// truncated to int.
		if(event.getPointerCount()==0){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				tuodong.onDown((int) event.getX());
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				tuodong.onUP((int) event.getX());
			}else if(event.getAction()==MotionEvent.ACTION_MOVE){
				tuodong.onMove((int) event.getX());
			}
		}
	}
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if(event.isUiACTION_UP(ui,UIStr.json_select02_name_button_back05)){
			System.out.println("返回");
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			GameManager.ChangeModule(null);
		}else if(event.isUiACTION_UP(ui,UIStr.json_select02_name_Button_equipprop)){
			AudioUtil.PlaySound(AudioDef.Sound_equicp_ogg);
			System.out.println("装备1");
			// With no props there is nothing on the current page to equip. The equip sound has
			// already played.
			if(allProps.size()==0){
				return;
			}
			int index=allProps.get(tuodong.getpage()).getId();
			// An item already in either slot is not equipped again, so one id cannot fill both
			// slots.
			if(index==Equipped[0]||index==Equipped[1]){
   				return;
   			}
			// With a count of 0, UI_noProp is opened and both slots stay unchanged.
			if(GameData.getItemNum(index)==0){
				GameManager.forbidModule(new UI_noProp());
				return;
			}
			
			// Writes the selected slot in both GameData and the local copy before updating that
			// slot's icon and label.
			GameData.item[position]=index;
			Equipped[position]=index;
			Prop prop=allProps.get(tuodong.getpage());
		        TextureAtlas.AtlasRegion atlas=Prop.getPropAtlasRegion(prop.getProps());
			switch (position) {
			 case 0:
				 imgL.setAtlasRegion(atlas, 0.65f);
			     imgL.setVisible(true);
			        imgNumBackground01.setVisible(true);
			        if(GameData.getItemNum(index)<10){
				        num01LabelAtlas.setX((prop3X));
					}else{
						num01LabelAtlas.setX(prop1X);
					}
			        num01LabelAtlas.setNumber(String.valueOf(GameData.getItemNum(index)));

			        num01LabelAtlas.setVisible(true);

				break;
			case 1:
				 imgR.setAtlasRegion(atlas, 0.65f);
			     imgR.setVisible(true);
			        imgNumBackground02.setVisible(true);
			        if(GameData.getItemNum(index)<10){
				        num02LabelAtlas.setX((prop4X));
					}else{
						num02LabelAtlas.setX(prop2X);
					}
	
			        num02LabelAtlas.setNumber(String.valueOf(GameData.getItemNum(index)));

			        num02LabelAtlas.setVisible(true);
				break;
				default:
					break;
			}

		        
			 // Saves GameData after a successful equip.
			 GameData.getInstance().save();
		}else if(event.isUiACTION_UP(ui,UIStr.json_select02_base01_button)){
			pe.setPosition(imgL.getX()+imgL.getWidth()/2, imgL.getY());
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			
			// Tapping the left base selects slot 0. If that slot is filled, it is emptied in both
			// arrays and its widgets are hidden, so the next equip refills it.
			position=0;
			if(Equipped[position]>-1){
				Equipped[position]=-1;
				GameData.item[position]=-1;
				imgL.setVisible(false);
				imgNumBackground01.setVisible(false);
				num01LabelAtlas.setVisible(false);
			}
		}else if(event.isUiACTION_UP(ui,UIStr.json_select02_base02_button)){
			pe.setPosition(imgR.getX()+imgR.getWidth()/2, imgL.getY());
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Right-slot counterpart: selects slot 1 and empties it if filled.
			position=1;
			if(Equipped[position]>-1){
				Equipped[position]=-1;
				GameData.item[position]=-1;
				imgR.setVisible(false);
				imgNumBackground02.setVisible(false);
				num02LabelAtlas.setVisible(false);
			}
		}
	}
}
