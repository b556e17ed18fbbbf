/*
 * Shows the vegetables the player owns and the three equipment slots. The player can filter the
 * list by quality, scroll through it, equip the focused vegetable into the selected slot or fill
 * all slots automatically, and then start a stage or open the farm. allVegs is loaded from the 30
 * rows of GameData.player_beibao. curVegs is the filtered, scrollable subset, and paint, run and
 * the handlers all index into it through tuodong's page. Equipped mirrors GameData.player[0..2],
 * and slot changes are written back there. The module expects loadAssetManager before initialize,
 * then run and paint every frame and release at the end; run also polls the static flags shuaxin
 * and isLevelUp to rebuild the lists.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.game.GameBegin;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineData;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;

public class UI_EquipMent_Player extends com.fentera.GameEngine.Module
{

	/**
	 * Quality filter codes. They are negative so they never clash with CHENGSHU (0), which means
	 * no quality filter. A quality is told apart by how many of the three skill ids in a
	 * vegetable's props are set: none for NORMAL, one for GREEN, two for BLUE and three for
	 * PURPLE.
	 */
	private static final int BLUE  = -3;
	private static final int GREEN = -2;

	private static final int NORMAL	    = -1;
	private static final int PURPLE		= -4;
	/**
	 * Passed as type to hide the play and farm buttons and to skip the tutorial step on leaving;
	 * the WorldMap constructor leaves type at 0, so that path never matches FARM.
	 */
	public static int FARM = -1;
	/**
	 * CHENGSHU is a quality code meaning show everything, while VEGETABLE and the SKILL constants
	 * are indexes into a vegetable's props array; each skill id at SKILL1, SKILL2 or SKILL3 has
	 * its level in the entry right after it.
	 */
	private static final int CHENGSHU	= 0;
	private static final int VEGETABLE	= 1;
	private static final int SKILL1		= 5;
	private static final int SKILL2		= 7;
	private static final int SKILL3		= 9;
	/**
	 * Exactly one of these five flags is true at a time, because setQuality is their only writer
	 * and sets all five together; isAll starts true, so the first list is unfiltered.
	 */
	private boolean isAll     = true;
	private boolean isBlue;
	private boolean isGreen;
	private boolean isNormal;
	private boolean isPurple;

	/**
	 * Static flags polled by run: isLevelUp makes it reload allVegs from the backpack and
	 * refilter, and isDelete additionally rebuilds the scroller, which is sized from curVegs.
	 */
	public static boolean isLevelUp = false;
	public static boolean isDelete  = false;
	/**
	 * Index of the selected slot, 0 to 2 from left to right; slot 0 accepts only type 1000
	 * vegetables.
	 */
	private int position = 0;
	/**
	 * Land id held in each slot, -1 for empty; kept equal to GameData.player[0..2].
	 */
	private int[] Equipped     = { -1, -1, -1 };
	/**
	 * Quality code the current list was built with.
	 */
	private int curQuality;
	/**
	 * allVegs holds every owned vegetable; curVegs is the filtered view, which for slot 0 ends
	 * with a blank entry of id -1.
	 */
	private ArrayList<Vegetable>allVegs     = new ArrayList<Vegetable>();
	private ArrayList<Vegetable>curVegs     = new ArrayList<Vegetable>();
	/**
	 * Image of the blank entry appended to slot 0's list; it must be loaded before any list is
	 * built.
	 */
	private TextureAtlas.AtlasRegion emptyVeg;

	/**
	 * Marker drawn over list entries that already sit in some slot.
	 */
	private TextureAtlas.AtlasRegion isEquippedAtlasRegion;

	private Component	ui;
	private CCImageView imgLveg;
	private CCImageView imgMveg;
	private CCImageView imgRveg;
	private CCButton btnAll;
	private CCButton btnNormal;
	private CCButton btnGreen;
	private CCButton btnBlue;
	private CCButton btnPurple;
	private CCButton btnEquipButton;
	private CCImageView imgLevel;
	private CCLabelAtlas imgLevelNum;
	private CCImageView imgAtk;
	private CCLabelAtlas atkNum;
	private CCImageView arrowLeft;
	private CCImageView arrowRight;

	private CCLabelAtlas imgSkill01Level;
	private CCLabelAtlas imgSkill02Level;
	private CCLabelAtlas imgSkill03Level;
	private CCLabelAtlas imgSkill04Level;
	private CCLabelAtlas imgSkill05Level;

	private CCImageView imgSkill1;
	private CCImageView imgSkill2;
	private CCImageView imgSkill3;
	private CCImageView imgSkill4;
	private CCImageView imgSkill5;
	private CCImageView imgHaveNoVeg;
	private CCImageView imgAllback;
	private CCImageView imgNormalback;
	private CCImageView imgGreenback;
	private CCImageView imgBlueback;
	private CCImageView imgPurpleback;
	private CCButton btnFarm;
	private CCButton btnLevelUp;

	/**
	 * Appends to curVegs, without clearing it, every vegetable in allVegs that fits the slot and
	 * the quality, so callers clear curVegs first and call initTuodong afterwards. Quality is
	 * judged only from the skill ids at props 5, 7 and 9; for example, skill ids 3, -1, -1 count
	 * as GREEN and are left out under BLUE. A position outside 0 to 2 adds nothing.
	 */
	public void setCurVegs(int quality, int position)
	{
		for (int i = 0; i < allVegs.size(); i++)
		{
			Vegetable vegetable = allVegs.get(i);
			int temp[] = vegetable.getProps();
			int veg = temp[VEGETABLE];
			int skill1 = temp[SKILL1];
			int skill2 = temp[SKILL2];
			int skill3 = temp[SKILL3];
			// slot 0 only takes tomatoes (type 1000), slots 1 and 2 take the other vegetables
			switch (position)
			{
				case 0:
					if (veg == 1000)
					{
						switch (quality)
						{
							case NORMAL:
								if (skill1 == -1 && skill2 == -1 && skill3 == -1)
								{
									curVegs.add(vegetable);
								}
								break;
							case GREEN:
								if (skill1 > -1 && skill2 == -1 && skill3 == -1)
								{
									curVegs.add(vegetable);
								}
								break;
							case BLUE:
								if (skill1 > -1 && skill2 > -1 && skill3 == -1)
								{
									curVegs.add(vegetable);
								}
								break;
							case PURPLE:
								if (skill1 > -1 && skill2 > -1 && skill3 > -1)
								{
									curVegs.add(vegetable);
								}
								break;
							// CHENGSHU takes every vegetable of the right type regardless of
							// skills.
							case CHENGSHU:
								curVegs.add(vegetable);
								break;
						}
					}
					break;
				case 1:
				case 2:
					if (veg != 1000)
					{
						switch (quality)
						{
							case NORMAL:
								if (skill1 == -1 && skill2 == -1 && skill3 == -1)
								{
									curVegs.add(vegetable);
								}
								break;
							case GREEN:
								if (skill1 > -1 && skill2 == -1 && skill3 == -1)
								{
									curVegs.add(vegetable);
								}
								break;
							case BLUE:
								if (skill1 > -1 && skill2 > -1 && skill3 == -1)
								{
									curVegs.add(vegetable);
								}
								break;
							case PURPLE:
								if (skill1 > -1 && skill2 > -1 && skill3 > -1)
								{
									curVegs.add(vegetable);
								}
								break;
							case CHENGSHU:
								curVegs.add(vegetable);
								break;
						}
					}
					break;
			}
		}
		// For slot 0, a blank entry with id -1 is added after the matches when at least one
		// matched; canEquip rejects id -1, so focusing it hides the equip button.
		if (position == 0)
		{
			if (curVegs.size() > 0)
			{
				Vegetable blankVeg = new Vegetable();
				blankVeg.setAtlasRegion(emptyVeg);
				blankVeg.initialize(this, -1);
				curVegs.add(blankVeg);
			}
		}
	}

	/**
	 * Scroll state of the horizontal list: page is the index into curVegs of the focused entry,
	 * and x is the offset paint adds to every entry.
	 */
	Tuodong tuodong;
	float vegY;
	private float bottomY;
	private float topY;
	CCButton btnplay;
	/**
	 * Set once a stage has been paid for; it blocks UI touches and makes run move the heart
	 * animation until the animation completes.
	 */
	boolean playHeartSpine;
	CCImageView heart;
	SpineUtil heartSpine;
	/**
	 * When set, the next run resets the filter to All and rebuilds the list for the current slot;
	 * initEquipList clears it.
	 */
	static boolean shuaxin=false;
	private CCLabelAtlas tempCom_coin;
	private CCLabelAtlas tempCom_diamond;
	/**
	 * Rebuilds tuodong from curVegs, passing each entry's width in list order, so it must follow
	 * any change to the contents or count of curVegs. With more than one node the list opens on
	 * page 1 and x snaps to that node's offset; otherwise it is left as init set it.
	 */
	public void initTuodong()
	{
		int W[] = new int[curVegs.size()];
		for (int i = 0; i < curVegs.size(); i++)
		{
			Vegetable vegetable = curVegs.get(i);
			W[i] = (int) vegetable.getWidth();
		}
		tuodong = new Tuodong();
		tuodong.init((int) (-20F * GameConfig.f_zoom), W);
		if (tuodong.jiedian.length > 1)
		{
			tuodong.page = 1;
			tuodong.x = tuodong.jiedian[tuodong.page];
		}
	}
	private int type;
	/**
	 * Queues the four sounds, both spine files and the particle used by this screen, and loads the
	 * UI layout with its atlases; release unloads the same set.
	 */
	@Override
	public void loadAssetManager()
	{

		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_equicp_ogg);
		ResourceManager.addSound(AudioDef.Sound_consume_ogg);
		SpineData.load(SpineDef.spine_heart_json);
		SpineData.load(SpineDef.spine_LVUP_json);
		ResourceManager.addParticle(ParticleDef.particle_SL_CombatChoice_00_p);
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_select01_json));
		ui.loadAllTextureAtlas(false);
	}
	WorldMap map;
	/**
	 * Used with FARM; map then stays null, and map is read only when type is not FARM.
	 */
	public UI_EquipMent_Player(int type)
	{
		this.type=type;
	}
	/**
	 * type stays 0 here, so leaving this screen calls the Jiaoxue step that points at map.btnPlay.
	 */
	public UI_EquipMent_Player(WorldMap map)
	{
		this.map=map;
	}
	/**
	 * The order of steps matters. levelupSpine must exist before getBtn attaches it, getBtn and
	 * getImg must run before any widget is touched, and emptyVeg must be loaded before getAllvegs
	 * builds the slot 0 blank entry. initEquipped must run before the slot images are set and
	 * before initEquipList(0), which switches the filter to the left slot's vegetable and scrolls
	 * to it.
	 */
	@Override
	public boolean initialize()
	{
		ui.init();
		ui.addUITouchListener(this);
		emptyVeg=ResourceManager.getAtlasRegion(CocoUIDef.character_tomato_06_png);
		isEquippedAtlasRegion=ResourceManager.getAtlasRegion(CocoUIDef.character_character_select_png);
		
		tempCom_coin = (CCLabelAtlas) ui.getComponent(UIStr.json_public_name_coinnum);
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
	    tempCom_diamond = (CCLabelAtlas) ui.getComponent(UIStr.json_public_name_diamondnum);
		tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
		
		btnplay=(CCButton) ui.getComponent("Button_play");
		CCLabelAtlas tili=(CCLabelAtlas) ui.getComponent("LabelAtlas_31210");
		// The stamina label shows the cost the play button will charge.
		tili.setNumber(String.valueOf(WorldMap.tilixiaohao));
		
		heartSpine=new SpineUtil();
		heartSpine.init(SpineDef.spine_heart_json,SpineDef.heart_animation);
		
		levelupSpine=new SpineUtil();
		levelupSpine.init(SpineDef.spine_LVUP_json,SpineDef.LVUP_std);
		getBtn();
		getImg();
		setBtnVisable();
		imgHaveNoVeg.setVisible(false);
		// Only backpack rows whose column 0 is 0 become vegetables, and the row index becomes the
		// vegetable's id.
		for (int i = 0; i < 30; i++)
		{
			Vegetable vegetable = new Vegetable();
			if (GameData.player_beibao[i][0] == 0)
			{
				vegetable.initialize(this, i);
				allVegs.add(vegetable);
			}
		}
		vegY = 260F * GameConfig.f_zoomy;
		getAllvegs();
		initTuodong();
		initEquipped();
		for (int i = 0; i < Equipped.length; i++)
		{
			if (Equipped[i] > -1)
			{
				if (i == 0)
				{
					imgLveg.setAtlasRegion(Vegetable.getVeg(Equipped[i]), 0.65F);
				}
				else if (i == 1)
				{
					imgMveg.setAtlasRegion(Vegetable.getVeg(Equipped[i]), 0.65F);
				}
				else
				{
					imgRveg.setAtlasRegion(Vegetable.getVeg(Equipped[i]), 0.65F);
				}
			}
		}
		initEquipList(position);
		// The highlight particle starts under the left slot to match position 0.
		particleEffect = ParticleUtil.getParticleFromPool(ParticleDef.particle_SL_CombatChoice_00_p);
		particleEffect.setPosition(imgLveg.getX() + imgLveg.getWidth() / 2, imgLveg.getY());
		// Tutorial step pointing at the component named base02_button.
		Jiaoxue.instance().next(5, 1, (CCButton) ui.getComponent("base02_button"));

		int[] open = GameData.getInstance().getOpenGuanKa(false);

		// Example: open = {0, 1} fails the first test, but 1 + 1 >= 2 passes, so the farm button
		// shows once Jiaoxue.isbegin(2) is true.
		if (Jiaoxue.instance().isbegin(2) && (open[0] >= 1 || (open[1] + 1) >= 2))
		{
			btnFarm.setVisible(true);
		}
		else
		{
			btnFarm.setVisible(false);
		}
		// The FARM type overrides the visibility chosen above.
		if(type==FARM)
		{
			btnplay.setVisible(false);
			btnFarm.setVisible(false);
		}
		return false;
	}

	/**
	 * Copies the saved slot ids into Equipped, where -1 marks an empty slot.
	 */
	public void initEquipped()
	{
		Equipped[0] = GameData.player[0];
		Equipped[1] = GameData.player[1];
		Equipped[2] = GameData.player[2];
	}

	/**
	 * Draws entries left to right from the screen centre; each x is SW/2 + tuodong.x + jiange*i
	 * plus the widths of all earlier entries. For example, with SW 800, x 0, jiange 10 and every
	 * width 120, entry 2 lands at 400 + 0 + 20 + 240 = 660. It reads curVegs at each index of
	 * tuodong.jiedian, so the scroller has to be rebuilt whenever curVegs changes size.
	 */
	@Override
	public void paint()
	{
		ui.paint();
		int tempw = 0;
		for (int i = 0; i < tuodong.jiedian.length; i++)
		{
			Vegetable veg = curVegs.get(i);
			int tempx=GameConfig.SW / 2 + tuodong.x + tuodong.jiange * i + tempw;
			veg.paint(tempx, vegY);
			if (isEquipped(i))
			{
				// The blank entry has id -1, which matches an empty slot in isEquipped, so this
				// check keeps the marker off it.
				if (veg.getId() >= 0)
				{
					DrawUtil.draw(isEquippedAtlasRegion, tempx, vegY, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, false, false);
				}
			}
			tempw +=  veg.getWidth();
		}

		ParticleUtil.draw(particleEffect);
		if (heartSpine != null)
		{
			heartSpine.draw();
		}
	}

	/**
	 * True when the entry's id equals any slot's id, including -1 against an empty slot.
	 */
	public boolean isEquipped(int index)
	{
		int temp = curVegs.get(index).getId();
		boolean result;
		for (int i = 0; i < Equipped.length; i++)
		{
			if (temp == Equipped[i])
			{
				result = true;
				return result;
			}
		}
		result = false;
		return result;
	}
	/**
	 * Per-frame update. While the list is non-empty, the equip button's visibility set by the
	 * click handlers is overwritten here each frame, so the button shows only when canEquip
	 * accepts the focused entry.
	 */
	@Override
	public void run()
	{
		if(shuaxin)
		{
			setQuality(CHENGSHU);
			curVegs.clear();
			setBtnVisable();
			getAllvegs();
			initTuodong();
			if (curVegs.size() == 0)
			{
				imgHaveNoVeg.setVisible(true);
				btnEquipButton.setVisible(false);
			}
			else
			{
				imgHaveNoVeg.setVisible(false);
				btnEquipButton.setVisible(true);
			}
			for (int i = 0; i < Equipped.length; i++)
			{
				if (Equipped[i] > -1)
				{
					if (i == 0)
					{
						imgLveg.setAtlasRegion(Vegetable.getVeg(Equipped[i]), 0.65F);
					}
					else if (i == 1)
					{
						imgMveg.setAtlasRegion(Vegetable.getVeg(Equipped[i]), 0.65F);
					}
					else
					{
						imgRveg.setAtlasRegion(Vegetable.getVeg(Equipped[i]), 0.65F);
					}
				}
			}
			initEquipList(position);
			shuaxin=false;
		}
		ui.update();
		tuodong.run();
		if (playHeartSpine)
		{
			// The heart animation follows the play button's horizontal centre and the heart
			// image's vertical centre.
			heartSpine.update(btnplay.getX() + btnplay.getWidth() / 2, heart.getY() + heart.getHeight() / 2, 1, 1, 0, false, false,
					new Color(1, 1, 1, 1));
		}
		// Completion of the heart animation is what starts the stage; the stamina was already paid
		// in the play handler.
		if (heartSpine != null && heartSpine.isComplete())
		{
			playHeartSpine = false;
			GameBegin.istianti = false;
			GameManager.ResetToRunModule(new GameBegin());
		}
		// The arrows show which way more entries remain: none for 0 or 1 entries, only the right
		// one on page 0 and only the left one on the last page. With 3 entries on page 2, only the
		// left arrow shows.
		if (curVegs.size() == 1 || curVegs.size() == 0)
		{
			arrowLeft.setVisible(false);
			arrowRight.setVisible(false);
		}else 
		{
			if(tuodong.getpage()==0)
			{
				arrowLeft.setVisible(false);
				arrowRight.setVisible(true);
			}else if(tuodong.getpage()==curVegs.size()-1)
			{
				arrowLeft.setVisible(true);
				arrowRight.setVisible(false);
			}else
			{
				arrowLeft.setVisible(true);
				arrowRight.setVisible(true);
			}
		}
		// Reloads allVegs because backpack rows may have changed, then refilters with the current
		// slot and quality.
		if (isLevelUp)
		{
			allVegs.clear();
			for (int i = 0; i < 30; i++)
			{
				Vegetable vegetable = new Vegetable();
				if (GameData.player_beibao[i][0] == 0)
				{
					vegetable.initialize(this, i);
					allVegs.add(vegetable);
				}
			}
			curVegs.clear();
			setCurVegs(curQuality, position);
			if (isDelete)
			{
				initTuodong();
				isDelete = false;
			}
			updateMoney();
			isLevelUp = false;
		}
		// The currency labels refresh every frame, not only after a level-up.
		updateMoney();
		displayVegProperty();
		ParticleUtil.update(particleEffect);
		if (curVegs.size() > 0)
		{
			Vegetable veg = curVegs.get(tuodong.getpage());
			if (canEquip(veg.getId()))
			{
				btnEquipButton.setVisible(true);
			}
			else
			{
				btnEquipButton.setVisible(false);
			}
		}
	}

	/**
	 * Copies the coin and gem counts from GameData into their labels.
	 */
	public void updateMoney()
	{
		tempCom_coin.setNumber(String.valueOf(GameData.getmoney()));
		 tempCom_diamond.setNumber(String.valueOf(GameData.getgem()));
	}
	/**
	 * Fills the level, attack and skill widgets for the focused entry. On the blank entry it hides
	 * them; on an empty list it also hides the equip button and shows the no-vegetable image.
	 */
	public void displayVegProperty()
	{
		int num;
		if (curVegs.size() > 0)
		{
			Vegetable veg = curVegs.get(tuodong.page);
			if (veg.getId() >= 0)
			{
				int[] temp = veg.getProps();
				imgLevelNum.setNumber(String.valueOf(temp[2]));
				imgLevelNum.setVisible(true);
				imgLevel.setVisible(true);
				imgAtk.setVisible(true);
				atkNum.setNumber(String.valueOf(GameData.getPlayerAP(veg.getId())));
				// skills are stored as (id, level) pairs starting at SKILL1
				num=0;
				// Counts set skill ids at index 5, 7, 9 and on while below the last index; for
				// example, with ids 2, 6, -1 at 5, 7 and 9, num is 2.
				for(int i=SKILL1;i<(temp.length-1);i=i+2)
				{
					if(temp[i]>-1)
					{
						num++;
					}
				}
				// Layout by count: one skill uses icon 1, two use icons 4 and 5, and three put the
				// first skill in icon 2, the second in icon 1 and the third in icon 3. Any other
				// count leaves the icons as they were.
				switch(num)
				{
					case 0:
						imgSkill2.setVisible(false);
						imgSkill1.setVisible(false);
						imgSkill3.setVisible(false);
						imgSkill4.setVisible(false);
						imgSkill5.setVisible(false);
					break;
					case 1:
						imgSkill1.setAtlasRegion(getVegProAtlasRegion(temp[SKILL1]));
						imgSkill01Level.setNumber(String.valueOf(temp[SKILL1+1]));
						imgSkill2.setVisible(false);
						imgSkill1.setVisible(true);
						imgSkill3.setVisible(false);
						imgSkill4.setVisible(false);
						imgSkill5.setVisible(false);
					break;
					case 2:
						imgSkill4.setAtlasRegion(getVegProAtlasRegion(temp[SKILL1]));
						imgSkill04Level.setNumber(String.valueOf(temp[SKILL1+1]));
						imgSkill5.setAtlasRegion(getVegProAtlasRegion(temp[SKILL2]));
						imgSkill05Level.setNumber(String.valueOf(temp[SKILL2+1]));
						
						imgSkill4.setVisible(true);
						imgSkill5.setVisible(true);
						imgSkill1.setVisible(false);
						imgSkill2.setVisible(false);
						imgSkill3.setVisible(false);
					break;
					case 3:
						imgSkill2.setAtlasRegion(getVegProAtlasRegion(temp[SKILL1]));
						imgSkill02Level.setNumber(String.valueOf(temp[SKILL1+1]));
						imgSkill1.setAtlasRegion(getVegProAtlasRegion(temp[SKILL1+2]));
						imgSkill01Level.setNumber(String.valueOf(temp[SKILL1+3]));
						imgSkill3.setAtlasRegion(getVegProAtlasRegion(temp[SKILL1+4]));
						imgSkill03Level.setNumber(String.valueOf(temp[SKILL1+5]));
						
						imgSkill1.setVisible(true);
						imgSkill2.setVisible(true);
						imgSkill3.setVisible(true);
						imgSkill4.setVisible(false);
						imgSkill5.setVisible(false);
					break;
				}
				
				// The level-up button shows only below level 40.
				if (temp[2] < 40)
				{
					btnLevelUp.setVisible(true);
				}
				else
				{
					btnLevelUp.setVisible(false);
				}
			}
			else
			{
				imgLevel.setVisible(false);
				imgLevelNum.setVisible(false);
				imgSkill1.setVisible(false);
				imgSkill2.setVisible(false);
				imgSkill3.setVisible(false);
				imgSkill4.setVisible(false);
				imgSkill5.setVisible(false);
				imgAtk.setVisible(false);
				btnLevelUp.setVisible(false);
			}
		}
		else
		{
			imgLevel.setVisible(false);
			imgLevelNum.setVisible(false);
			imgSkill1.setVisible(false);
			imgSkill2.setVisible(false);
			imgSkill3.setVisible(false);
			imgSkill4.setVisible(false);
			imgSkill5.setVisible(false);
			imgAtk.setVisible(false);
			btnLevelUp.setVisible(false);
			btnEquipButton.setVisible(false);
			imgHaveNoVeg.setVisible(true);
		}
	}
	/**
	 * Maps skill ids 0 to 18 to icons 01 to 19; any other id returns null.
	 */
	public TextureAtlas.AtlasRegion getVegProAtlasRegion(int index)
	{
		TextureAtlas.AtlasRegion atlasRegion = null;
		switch (index)
		{
			case 0:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon01_png);
				break;
			case 1:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon02_png);
				break;
			case 2:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon03_png);
				break;
			case 3:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon04_png);
				break;
			case 4:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon05_png);
				break;
			case 5:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon06_png);
				break;
			case 6:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon07_png);
				break;
			case 7:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon08_png);
				break;
			case 8:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon09_png);
				break;
			case 9:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon10_png);
				break;
			case 10:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon11_png);
				break;
			case 11:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon12_png);
				break;
			case 12:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon13_png);
				break;
			case 13:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon14_png);
				break;
			case 14:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon15_png);
				break;
			case 15:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon16_png);
				break;
			case 16:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon17_png);
				break;
			case 17:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon18_png);
				break;
			case 18:
				atlasRegion = ResourceManager.getAtlasRegion(CocoUIDef.farm_skillicon19_png);
				break;
		}
		return atlasRegion;
	}

	/**
	 * Unloads everything loadAssetManager queued.
	 */
	@Override
	public void release()
	{
		ui.unLoadAllTextureAtlas();
		 ResourceManager.unload(AudioDef.Sound_click_ogg);
		 ResourceManager.unload(AudioDef.Sound_return_ogg);
		 ResourceManager.unload(AudioDef.Sound_equicp_ogg);
		 ResourceManager.unload(AudioDef.Sound_consume_ogg);
		 ResourceManager.unload(ParticleDef.particle_SL_CombatChoice_00_p);
		 SpineData.unload(SpineDef.spine_heart_json);
		 SpineData.unload(SpineDef.spine_LVUP_json);
	}

	private ParticleEffect particleEffect;

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg)
	{
		// 4 is the back key
		if (keyCode == Input.Keys.BACK)
		{
			if (!Jiaoxue.instance().isjiaoxue())
			{
				AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
				GameManager.ChangeModule(null);
			}

		}
		return false;
	}
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		// Touches reach the UI only while the heart animation is not playing, but drags still
		// reach the scroller.
		if(!playHeartSpine)
		{
			ui.onTouchEvent(event);
		}
		// Drag events go to tuodong only when getPointerCount() reports 0.
		if (event.getPointerCount() == 0)
		{
			// 0 = down, 1 = up, 2 = move
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				tuodong.onDown((int) event.getX());
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				tuodong.onUP((int) event.getX());
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				tuodong.onMove((int) event.getX());
			}
		}
	}

	/**
	 * Appends every vegetable of the type the slot accepts, ignoring quality, so callers clear
	 * curVegs first. When allVegs is empty nothing is added, not even the blank entry.
	 */
	public void getAllvegs()
	{
		int size = allVegs.size();
		if (size > 0)
		{
			for (int i = 0; i < size; i++)
			{
				int temp[] = allVegs.get(i).getProps();
				if (position == 0)
				{
					if (temp[VEGETABLE] == 1000)
					{
						curVegs.add(allVegs.get(i));
					}
				}
				else
				{
					if (temp[VEGETABLE] != 1000)
					{
						curVegs.add(allVegs.get(i));
					}
				}
			}
			if (position == 0)
			{
				if (curVegs.size() > 0)
				{
					Vegetable blankVeg = new Vegetable();
					blankVeg.setAtlasRegion(emptyVeg);
					blankVeg.initialize(this, -1);
					curVegs.add(blankVeg);
				}
			}
		}
	}

	/**
	 * Decides whether the focused entry may go into the selected slot. The type check runs only
	 * under the All filter and reads the focused entry's props rather than landId's. For the two
	 * side slots, backpack column 1 of landId must also differ from that of the other side slot.
	 */
	public boolean canEquip(int landId)
	{
		if (landId != -1)
		{
			int[] isfanqie = curVegs.get(tuodong.getpage()).getProps();
			if (position == 0)
			{
				if (isAll)
				{
					if (isfanqie[VEGETABLE] != 1000)
					{
						return false;
					}
				}
			}
			else
			{
				if (isAll)
				{
					if (isfanqie[VEGETABLE] == 1000)
					{
						return false;
					}
				}
			}
			// An id already in any slot, this one included, is refused, so equipping the same
			// vegetable again does nothing.
			for (int i = 0; i < Equipped.length; i++)
			{
				if (Equipped[i] == landId)
					return false;
			}
			// the two side slots may not hold the same vegetable type
			if (position == 1)
			{
				if (Equipped[2] > -1)
				{
					int[] temp = GameData.player_beibao[Equipped[2]];
					if (GameData.player_beibao[landId][1] == temp[1])
					{
						return false;
					}
				}
			}
			else if (position == 2)
			{
				if (Equipped[1] > -1)
				{
					int[] temp = GameData.player_beibao[Equipped[1]];
					if (GameData.player_beibao[landId][1] == temp[1])
					{
						return false;
					}
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Dispatches button releases by component name. Filter buttons rebuild curVegs and the
	 * scroller for the current slot, slot buttons move position and reload the list, and the equip
	 * button writes the focused entry into the slot and saves.
	 */
	@Override
	public void onUITouchEvent(Component ui, MotionEvent event)
	{

		if (event.isUiACTION_UP(ui, UIStr.json_select01_button_back04))
		{
			System.out.println("返回");
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);
			if (type!=FARM)
			{
				// Only taken when the screen was opened with a map; the FARM entry skips this
				// Jiaoxue step.
				Jiaoxue.instance().next(5, 5, map.btnPlay);
			}
			GameManager.ChangeModule(null);
		}
		else if (event.isUiACTION_UP(ui, "button_farm03"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			GameManager.ResetToRunModule(new UI_Farm(2));
		}
		else if (event.isUiACTION_UP(ui, "base01"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			System.out.println("base01");
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_select01_name_select01_button_all01))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			setQuality(CHENGSHU);
			curVegs.clear();
			setBtnVisable();
			getAllvegs();
			initTuodong();
			if (curVegs.size() == 0)
			{
				imgHaveNoVeg.setVisible(true);
				btnEquipButton.setVisible(false);
			}
			else
			{
				imgHaveNoVeg.setVisible(false);
				btnEquipButton.setVisible(true);
			}
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_select01_name_button_normal01))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			setQuality(NORMAL);
			curVegs.clear();
			setCurVegs(curQuality, position);
			initTuodong();
			setBtnVisable();
			if (curVegs.size() == 0)
			{
				imgHaveNoVeg.setVisible(true);
				btnEquipButton.setVisible(false);
			}
			else
			{
				imgHaveNoVeg.setVisible(false);
				btnEquipButton.setVisible(true);
			}
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_select01_name_button_green01))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			setQuality(GREEN);
			curVegs.clear();
			setCurVegs(curQuality, position);
			initTuodong();
			setBtnVisable();
			if (curVegs.size() == 0)
			{
				imgHaveNoVeg.setVisible(true);
				btnEquipButton.setVisible(false);
			}
			else
			{
				imgHaveNoVeg.setVisible(false);
				btnEquipButton.setVisible(true);
			}
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_select01_name_button_blue01))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			setQuality(BLUE);
			curVegs.clear();
			setCurVegs(curQuality, position);
			initTuodong();
			setBtnVisable();
			if (curVegs.size() == 0)
			{
				imgHaveNoVeg.setVisible(true);
				btnEquipButton.setVisible(false);
			}
			else
			{
				imgHaveNoVeg.setVisible(false);
				btnEquipButton.setVisible(true);
				// The blue filter has a Jiaoxue step that points at the equip button.
				Jiaoxue.instance().next(5, 3, (CCButton) this.ui.getComponent("Button_equip"));
			}
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_select01_name_button_purple01))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			setQuality(PURPLE);
			curVegs.clear();
			setCurVegs(curQuality, position);
			initTuodong();
			setBtnVisable();
			if (curVegs.size() == 0)
			{
				imgHaveNoVeg.setVisible(true);
				btnEquipButton.setVisible(false);
			}
			else
			{
				imgHaveNoVeg.setVisible(false);
				btnEquipButton.setVisible(true);
			}
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_select01_name_Button_equip))
		{
			AudioUtil.PlaySound(AudioDef.Sound_equicp_ogg);
			int index = curVegs.get(tuodong.page).getId();
			if (canEquip(index))
			{
				if(index!=-1)
				{
					if (!(curVegs.size() <= 0))
					{
						if (Equipped[0] != index && Equipped[1] != index && Equipped[2] != index)
						{
							int[] veg;
							TextureAtlas.AtlasRegion atlasRegion;
							// GameData.player is written first, then Equipped, so both hold the id
							// before the save.
							GameData.player[position] = index;
							veg = new int[2];
							int temp[] = curVegs.get(tuodong.page).getProps();
							veg[0] = temp[VEGETABLE];
							// The image is chosen from {type, quality}: under All the quality
							// comes from the vegetable's own props, otherwise it is the active
							// filter's code.
							if (isAll)
							{
								veg[1] = Vegetable.getQuality(temp);
							}
							else
							{
								veg[1] = curQuality;
							}
							
							atlasRegion = curVegs.get(tuodong.page).getVeg(veg);
							Equipped[position] = index;
							switch (position)
							{
								case 0:
									imgLveg.setAtlasRegion(atlasRegion, 0.65F);
									imgLveg.setVisible(true);
									break;
								case 1:
									imgMveg.setAtlasRegion(atlasRegion, 0.65F);
									imgMveg.setVisible(true);
									break;
								case 2:
									imgRveg.setAtlasRegion(atlasRegion, 0.65F);
									imgRveg.setVisible(true);
									break;
							}
							GameData.getInstance().save();
							Jiaoxue.instance().next(5, 4, (CCButton) this.ui.getComponent("button_back04"));
						}
					}
				}
			}
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_select01_name_base01_button))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Moves the highlight under the tapped slot. The left slot keeps the current filter,
			// and initEquipList then switches to the equipped vegetable's quality if the slot is
			// filled.
			particleEffect.setPosition(imgLveg.getX() + imgLveg.getWidth() / 2, imgLveg.getY());
			position = 0;
			curVegs.clear();
			getVegs();
			initEquipList(position);
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_select01_name_base02_button))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			particleEffect.setPosition(imgMveg.getX() + imgMveg.getWidth() / 2, imgMveg.getY());
			// A filled middle slot keeps the filter, and initEquipList snaps to its vegetable,
			// unless it was just emptied, in which case initEquipList does nothing. An empty slot
			// resets the filter to All before the list is rebuilt.
			if (Equipped[1] > -1)
			{
				// tapping the already selected slot unequips it
				if (position == 1)
				{
					imgMveg.setAtlasRegion(null);
					Equipped[1] = -1;
					GameData.player[1] = -1;
				}
				position = 1;
				curVegs.clear();
				getVegs();
				if (curVegs.size() == 0)
				{
					imgHaveNoVeg.setVisible(true);
					btnEquipButton.setVisible(false);
				}
				else
				{
					imgHaveNoVeg.setVisible(false);
					btnEquipButton.setVisible(true);
				}
				initEquipList(position);
			}
			else
			{
				position = 1;
				curVegs.clear();
				setQuality(CHENGSHU);
				setBtnVisable();
				getVegs();
				if (curVegs.size() == 0)
				{
					imgHaveNoVeg.setVisible(true);
					btnEquipButton.setVisible(false);
				}
				else
				{
					imgHaveNoVeg.setVisible(false);
					btnEquipButton.setVisible(true);
				}
			}
			// This Jiaoxue step points at the blue filter button.
			Jiaoxue.instance().next(5, 2, (CCButton) this.ui.getComponent(UIStr.json_select01_name_button_blue01));
		}
		else if (event.isUiACTION_UP(ui, UIStr.json_select01_name_base03_button))
		{

			// Same flow as the middle slot, without a tutorial step.
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			particleEffect.setPosition(imgRveg.getX() + imgRveg.getWidth() / 2, imgRveg.getY());
			if (Equipped[2] > -1)
			{
				if (position == 2)
				{
					imgRveg.setAtlasRegion(null);
					Equipped[2] = -1;
					GameData.player[2] = -1;
				}
				position = 2;
				curVegs.clear();
				getVegs();
				if (curVegs.size() == 0)
				{
					imgHaveNoVeg.setVisible(true);
					btnEquipButton.setVisible(false);
				}
				else
				{
					imgHaveNoVeg.setVisible(false);
					btnEquipButton.setVisible(true);
				}
				initEquipList(position);
			}
			else
			{
				position = 2;
				setQuality(CHENGSHU);
				setBtnVisable();
				curVegs.clear();
				getVegs();
				if (curVegs.size() == 0)
				{
					imgHaveNoVeg.setVisible(true);
					btnEquipButton.setVisible(false);
				}
				else
				{
					imgHaveNoVeg.setVisible(false);
					btnEquipButton.setVisible(true);
				}
			}
		}
		else if (event.isUiACTION_UP(ui, "button_farm03_0"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Auto-fill, then refocus the list on the selected slot's new vegetable.
			autoEquip();
			initEquipList(position);
		}
		else if (event.isUiACTION_UP(ui, "button_farm03_0_1"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_click_ogg);
			// Opens the detail screen for the focused vegetable; the blank entry with id -1 is
			// ignored.
			if (curVegs.size() > 0)
			{
				int id = curVegs.get(tuodong.getpage()).getId();
				if (id >= 0)
				{
					GameManager.ChangeModule(new UI_Farm_chakan(null, id));
				}
			}
		} 
		else if (event.isUiACTION_UP(ui, "Button_play"))
		{
			// Needs at least WorldMap.tilixiaohao stamina; otherwise UI_buytili is opened through
			// forbidModule.
			if(Integer.valueOf(GameData.tili)>=WorldMap.tilixiaohao)
			{ 
				AudioUtil.PlaySound(AudioDef.Sound_consume_ogg);
				// start the regeneration timer when leaving full stamina
				if(Integer.valueOf(GameData.tili)==GameData.tili_max)
				{
					GameData.tili_time = Calendar.getInstance().getTimeInMillis();
				}
				GameData.addtili(-WorldMap.tilixiaohao);
				// The module switch happens later in run, when the heart animation completes.
				playHeartSpine = true;
			}
			else
			{
				GameManager.forbidModule(new UI_buytili());
			}
		}
	}

	/**
	 * Rebuilds curVegs for the current slot using whichever filter flag is set, then resets the
	 * scroller; callers clear curVegs first.
	 */
	public void getVegs()
	{
		if (isNormal)
		{
			curQuality = NORMAL;
			setCurVegs(curQuality, position);
			initTuodong();
		}
		else if (isGreen)
		{
			curQuality = GREEN;
			setCurVegs(curQuality, position);
			initTuodong();
		}
		else if (isBlue)
		{
			curQuality = BLUE;
			setCurVegs(curQuality, position);
			initTuodong();
		}
		else if (isPurple)
		{
			curQuality = PURPLE;
			setCurVegs(curQuality, position);
			initTuodong();
		}
		else if (isAll)
		{
			curQuality=CHENGSHU;
			getAllvegs();
			initTuodong();
		}
		if (curVegs.size() == 0)
		{
			imgHaveNoVeg.setVisible(true);
			btnEquipButton.setVisible(false);
		}
		else
		{
			imgHaveNoVeg.setVisible(false);
			btnEquipButton.setVisible(true);
		}
	}

	/**
	 * Looks up the buttons by layout name; btnLevelUp receives levelupSpine, so levelupSpine must
	 * be created before this call.
	 */
	public void getBtn()
	{
		btnAll = (CCButton) ui.getComponent(UIStr.json_select01_name_select01_button_all01);
		btnNormal = (CCButton) ui.getComponent(UIStr.json_select01_name_button_normal01);
		btnGreen = (CCButton) ui.getComponent(UIStr.json_select01_name_button_green01);
		btnBlue = (CCButton) ui.getComponent(UIStr.json_select01_name_button_blue01);
		btnPurple = (CCButton) ui.getComponent(UIStr.json_select01_name_button_purple01);
		btnEquipButton = (CCButton) ui.getComponent(UIStr.json_select01_name_Button_equip);
		btnFarm = (CCButton) ui.getComponent("button_farm03");
		btnLevelUp = (CCButton) ui.getComponent("button_farm03_0_1");
		btnLevelUp.setSpine(levelupSpine);
	}

	SpineUtil levelupSpine;
	/**
	 * Looks up images and labels; the three avatar images are the slot pictures for slots 0 to 2,
	 * left to right.
	 */
	public void getImg()
	{

		heart = (CCImageView) ui.getComponent("text_start_Copy0");
		imgAllback = (CCImageView) ui.getComponent(UIStr.json_select01_name_select01_button_all02);
		imgNormalback = (CCImageView) ui.getComponent(UIStr.json_select01_name_button_normal02);
		imgGreenback = (CCImageView) ui.getComponent(UIStr.json_select01_name_button_green02);
		imgBlueback = (CCImageView) ui.getComponent(UIStr.json_select01_name_button_blue02);
		imgPurpleback = (CCImageView) ui.getComponent(UIStr.json_select01_name_button_purple02);
		imgLveg = (CCImageView) ui.getComponent(UIStr.json_select01_name_avatar01);
		imgMveg = (CCImageView) ui.getComponent(UIStr.json_select01_name_avatar02);
		imgRveg = (CCImageView) ui.getComponent(UIStr.json_select01_name_avatar03);
		imgAtk = (CCImageView) ui.getComponent("powertext");
		atkNum = (CCLabelAtlas) ui.getComponent("powernum01");
		imgSkill01Level = (CCLabelAtlas) ui.getComponent(UIStr.json_select01_name_sl01num);
		imgSkill02Level = (CCLabelAtlas) ui.getComponent(UIStr.json_select01_name_sl02num);
		imgSkill03Level = (CCLabelAtlas) ui.getComponent(UIStr.json_select01_name_sl03num);
		imgSkill04Level = (CCLabelAtlas) ui.getComponent(UIStr.json_select01_name_sl04num);
		imgSkill05Level = (CCLabelAtlas) ui.getComponent(UIStr.json_select01_name_sl05num);
		imgLevel = (CCImageView) ui.getComponent(UIStr.json_select01_name_leveltext);
		imgLevelNum = (CCLabelAtlas) ui.getComponent(UIStr.json_select01_name_levelnum);
		imgSkill1 = (CCImageView) ui.getComponent(UIStr.json_select01_name_skillicon01);
		imgSkill2 = (CCImageView) ui.getComponent(UIStr.json_select01_name_skillicon02);
		imgSkill3 = (CCImageView) ui.getComponent(UIStr.json_select01_name_skillicon03);
		imgSkill4 = (CCImageView) ui.getComponent(UIStr.json_select01_name_skillicon04);
		imgSkill5 = (CCImageView) ui.getComponent(UIStr.json_select01_name_skillicon05);
		imgHaveNoVeg = (CCImageView) ui.getComponent(UIStr.json_select01_name_ImageView_22259);
		arrowLeft = (CCImageView) ui.getComponent("s2arrow_left");
		arrowRight = (CCImageView) ui.getComponent("s2arrow_right");
	}

	/**
	 * The active filter shows its back image in place of its button, and the other four show their
	 * buttons.
	 */
	public void setBtnVisable()
	{
		if (isAll)
		{
			btnAll.setVisible(false);
			imgAllback.setVisible(true);

			btnNormal.setVisible(true);
			imgNormalback.setVisible(false);

			btnGreen.setVisible(true);
			imgGreenback.setVisible(false);

			btnBlue.setVisible(true);
			imgBlueback.setVisible(false);

			btnPurple.setVisible(true);
			imgPurpleback.setVisible(false);
		}
		else if (isNormal)
		{
			btnAll.setVisible(true);
			imgAllback.setVisible(false);

			btnNormal.setVisible(false);
			imgNormalback.setVisible(true);

			btnGreen.setVisible(true);
			imgGreenback.setVisible(false);

			btnBlue.setVisible(true);
			imgBlueback.setVisible(false);

			btnPurple.setVisible(true);
			imgPurpleback.setVisible(false);
		}
		else if (isGreen)
		{
			btnAll.setVisible(true);
			imgAllback.setVisible(false);

			btnNormal.setVisible(true);
			imgNormalback.setVisible(false);

			btnGreen.setVisible(false);
			imgGreenback.setVisible(true);

			btnBlue.setVisible(true);
			imgBlueback.setVisible(false);

			btnPurple.setVisible(true);
			imgPurpleback.setVisible(false);
		}
		else if (isBlue)
		{
			btnAll.setVisible(true);
			imgAllback.setVisible(false);

			btnNormal.setVisible(true);
			imgNormalback.setVisible(false);

			btnGreen.setVisible(true);
			imgGreenback.setVisible(false);

			btnBlue.setVisible(false);
			imgBlueback.setVisible(true);

			btnPurple.setVisible(true);
			imgPurpleback.setVisible(false);
		}
		else if (isPurple)
		{
			btnAll.setVisible(true);
			imgAllback.setVisible(false);

			btnNormal.setVisible(true);
			imgNormalback.setVisible(false);

			btnGreen.setVisible(true);
			imgGreenback.setVisible(false);

			btnBlue.setVisible(true);
			imgBlueback.setVisible(false);

			btnPurple.setVisible(false);
			imgPurpleback.setVisible(true);
		}
	}

	/**
	 * Linear search of curVegs for landId; returns -1 when it is absent.
	 */
	public int getIndexOfCurVegs(int landId)
	{
		int i;
		for (i = 0; i < curVegs.size(); i++)
		{
			Vegetable veg = curVegs.get(i);
			if (veg.getId() == landId)
			{
				return i;
			}
		}
		i = -1;
		return i;
	}

	/**
	 * For a filled slot, switches the filter to that vegetable's quality, rebuilds curVegs and the
	 * scroller, and scrolls to the equipped entry. For an empty slot it only clears shuaxin.
	 */
	public void initEquipList(int position)
	{
		shuaxin=false;
		if (Equipped[position] > -1)
		{
			Vegetable veg = new Vegetable();
			veg.initialize(this, Equipped[position]);
			int quality = Vegetable.getQuality(veg.getProps());
			setQuality(quality);
			setBtnVisable();
			curVegs.clear();
			setCurVegs(quality, position);
			initTuodong();
			if (curVegs.size() == 0)
			{
				imgHaveNoVeg.setVisible(true);
				btnEquipButton.setVisible(false);
			}
			else
			{
				imgHaveNoVeg.setVisible(false);
				btnEquipButton.setVisible(true);
			}
			if(curVegs.size() > 0)
			{
				if(GameData.player[position]>-1)
				{
					// page becomes the entry's index in curVegs, and x snaps to that page's node
					// offset.
					tuodong.page = getIndexOfCurVegs(GameData.player[position]);
					tuodong.x = tuodong.jiedian[tuodong.page];
				}
			}
		}
	}

	/**
	 * Sets the five filter flags and curQuality together; any code other than the four qualities,
	 * CHENGSHU included, selects All.
	 */
	public void setQuality(int quality)
	{
		switch (quality)
		{
			case NORMAL:
				isAll = false;
				isNormal = true;
				isGreen = false;
				isBlue = false;
				isPurple = false;
				curQuality = NORMAL;
				break;
			case GREEN:
				isAll = false;
				isNormal = false;
				isGreen = true;
				isBlue = false;
				isPurple = false;
				curQuality = GREEN;
				break;
			case BLUE:

				isAll = false;
				isNormal = false;
				isGreen = false;
				isBlue = true;
				isPurple = false;
				curQuality = BLUE;
				break;
			case PURPLE:
				isAll = false;
				isNormal = false;
				isGreen = false;
				isBlue = false;
				isPurple = true;
				curQuality = PURPLE;
				break;
			default:
				isAll = true;
				isNormal = false;
				isGreen = false;
				isBlue = false;
				isPurple = false;
				curQuality = CHENGSHU;
				break;
		}
	}

	/**
	 * Rebuilds all three slots from scratch, with each list sorted by attack ascending so the last
	 * id is the strongest. Slot 2 takes the strongest remaining vegetable whose props type differs
	 * from slot 1's, and stays -1 if none does. For example, attacks 50, 80 and 70 sort as 50, 70,
	 * 80: slot 1 gets the 80 one, and slot 2 gets the 70 one if its type differs. The result is
	 * copied into GameData.player and saved.
	 */
	public void autoEquip()
	{
		int i;
		for (i = 0; i < Equipped.length; i++)
		{
			Equipped[i] = -1;
		}
		// strongest tomato goes to slot 0
		int[] landIds = sort(getArray(getFQList()));
		TextureAtlas.AtlasRegion atlasRegion;
		// getArray returns null for an empty list and sort passes null through, so with no type
		// 1000 vegetables slot 0 stays -1.
		if (landIds != null && landIds.length > 0)
		{
			Equipped[0] = landIds[landIds.length - 1];

			atlasRegion = Vegetable.getVeg(Equipped[0]);
			imgLveg.setAtlasRegion(atlasRegion, 0.65F);
			imgLveg.setVisible(true);
		}

		// the two strongest other vegetables of different types go to slots 1 and 2
		landIds = sort(getArray(getOtherVegList()));
		Vegetable veg;
		if (landIds != null && landIds.length > 0)
		{
			Equipped[1] = landIds[landIds.length - 1];
			veg = new Vegetable();
			veg.initialize(this, Equipped[1]);
			int temp[] = veg.getProps();
			atlasRegion = Vegetable.getVeg(Equipped[1]);
			imgMveg.setAtlasRegion(atlasRegion, 0.65F);
			imgMveg.setVisible(true);
			// Walks down from the second strongest.
			for (i = landIds.length - 2; i >= 0; i--)
			{
				if (i < 0)
				{
					break;
				}
				Vegetable vegetable = new Vegetable();
				vegetable.initialize(this, landIds[i]);
				int temp1[] = vegetable.getProps();
				if (temp[VEGETABLE] != temp1[VEGETABLE])
				{
					Equipped[2] = landIds[i];
					atlasRegion = Vegetable.getVeg(Equipped[2]);
					imgRveg.setAtlasRegion(atlasRegion, 0.65F);
					imgRveg.setVisible(true);
					break;
				}
			}
		}
		for (i = 0; i < Equipped.length; i++)
		{
			GameData.player[i] = Equipped[i];
		}
		GameData.getInstance().save();
	}

	// sorts (landId, attack) pairs by attack ascending and returns the land ids in that order
	private int[] sort(int[][] array)
	{
		// Exchange sort over two parallel arrays with n squared comparisons. Example: the pairs
		// (3, 50) and (8, 20) give attacks 50, 20, one swap, and ids 8, 3. Equal attacks are never
		// swapped.
		if (array != null)
		{
			int[] temp = new int[array.length];
			int[] landIds = new int[array.length];
			int i;
			for (i = 0; i < temp.length; i++)
			{
				temp[i] = array[i][1];
				landIds[i] = array[i][0];
			}
			for (i = 0; i < temp.length; i++)
			{
				for (int j = i + 1; j < temp.length; j++)
				{
					if (temp[i] > temp[j])
					{
						int swapTemp = temp[i];
						int swapId = landIds[i];
						temp[i] = temp[j];
						landIds[i] = landIds[j];
						temp[j] = swapTemp;
						landIds[j] = swapId;
					}
				}
			}
			return landIds;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Builds an n by 2 table of (id, attack from GameData.getPlayerAP). Array.newInstance with the
	 * int type and sizes {n, 2} gives the same shape as new int[n][2]. Returns null for an empty
	 * list.
	 */
	private int[][] getArray(ArrayList<Vegetable> vegList)
	{
		int[][] vegTemp = null;
		if (vegList.size() > 0)
		{
			int[] sizes = { vegList.size(), 2 };
			vegTemp = (int[][]) Array.newInstance(Integer.TYPE, sizes);
			for (int i = 0; i < vegList.size(); i++)
			{
				Vegetable veg = vegList.get(i);
				vegTemp[i][0] = veg.getId();
				vegTemp[i][1] = GameData.getPlayerAP(veg.getId());
			}
			return vegTemp;
		}
		else
		{
			return vegTemp;
		}
	}

	/**
	 * Type 1000 vegetables only, in allVegs order.
	 */
	private ArrayList<Vegetable> getFQList()
	{
		ArrayList<Vegetable> list = new ArrayList<Vegetable>();
		for (int i = 0; i < allVegs.size(); i++)
		{
			Vegetable veg = allVegs.get(i);
			if (veg.getProps()[VEGETABLE] == 1000)
			{
				list.add(veg);
			}
		}
		return list;
	}

	/**
	 * Every vegetable not of type 1000, in allVegs order.
	 */
	private ArrayList<Vegetable> getOtherVegList()
	{
		ArrayList<Vegetable> list = new ArrayList<Vegetable>();
		for (int i = 0; i < allVegs.size(); i++)
		{
			Vegetable veg = allVegs.get(i);
			if (veg.getProps()[VEGETABLE] != 1000)
			{
				list.add(veg);
			}
		}
		return list;
	}
}
