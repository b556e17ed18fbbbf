/*
 * Runs a 28-day sign-in reward screen. It loads a layout and binds per-day buttons, done icons,
 * latest-day markers and detail panels by zero-padded names, then compares today with the first
 * and last sign-in dates kept in GameData. When today has no sign-in yet, init either keeps the
 * current cycle or wipes it, then signs in at once through qiandaoPrize; otherwise it restores the
 * marks and offers a make-up sign-in when fewer days are signed than have elapsed. Make-ups are
 * paid through the platform at a price tier set by GameData.buqianCount, or with 10 gems, and both
 * sign-in paths grant the day's reward list and open a reward module. Component lookups must run
 * before init, and curCalendar must be set before it.
 */
package com.fentera.ui;

import com.badlogic.gdx.Input;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.NetData;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.CCPanel;
import com.fentera.util.ui.Component;

import java.util.Calendar;

public class UI_MRjiangli extends com.fentera.GameEngine.Module
{
	/**
	 * Origin values for selectIndx: the back key and close button leave with forbidModule(new
	 * UI_xuanguan_da()) for TITLE and ChangeModule(null) for DAXUANGUAN, and any other value
	 * leaves the screen open.
	 */
	public static final int TITLE = 0;
	public static final int DAXUANGUAN = 1;

	/**
	 * Length of one sign-in cycle in days and the slot count of every per-day array; day offsets
	 * below are taken modulo this value.
	 */
	private static final int COUNTE = 28;

	private int selectIndx;

	private Component ui;

	/**
	 * Price label parts inside the make-up button; getImg, setbuqianvisable and setRMbPrice rebind
	 * them, and rmb1 points at the diamond count label when the gem button is in use.
	 */
	private CCLabelAtlas rmb1;
	private CCLabelAtlas rmb2;
	private CCImageView rmbdot01;
	private CCButton btnBuqian;

	/**
	 * Per-day views; index i stands for day i + 1 of the cycle, matching GameData.isStartGame and
	 * GameData.dayReward.
	 */
	private CCButton[] buttons = new CCButton[COUNTE];
	private CCImageView[] imgViews = new CCImageView[COUNTE];
	private CCImageView[] imgViews2 = new CCImageView[COUNTE];
	private CCPanel[] panelViews = new CCPanel[COUNTE];

	/**
	 * Index of the detail panel opened by the touch being dispatched, or -1 when that touch opened
	 * none.
	 */
	private int isShowPanel = -1;

	private CCButton buqianBtn;
	private CCButton getBtn;

	// 当前的时间
	private long curCalendar;

	/**
	 * Slot of the most recently signed day (daymun - 1) whose goal marker is shown; it is -1 when
	 * no day is signed, so no slot matches.
	 */
	private int lastestMark;

	/**
	 * 是否与上次签到处于同一周期
	 */
	boolean isSameMonth;

	public UI_MRjiangli(int indx) {
		selectIndx = indx;
	}

	/**
	 * Returns false only while fewer than COUNTE days have passed since GameData.firstCalendar and
	 * fewer than COUNTE days are signed; e.g. 27 days in with 20 signed gives false, while 28 days
	 * in gives true whatever was signed.
	 */
	public static boolean isEnd()
	{
		boolean flage = true;
		long time = getServerTime();
		if (time != -1)
		{
			int intervaldays = getIntervalDays(GameData.firstCalendar, time);
			if (intervaldays < COUNTE && GameData.daymun < COUNTE)
			{
				flage = false;
			}
		}
		return flage;
	}

	/**
	 * The time comes from the local device clock through Calendar.
	 */
	public static long getServerTime()
	{
		return Calendar.getInstance().getTimeInMillis();
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addSound(AudioDef.Sound_return_ogg);
		ResourceManager.addSound(AudioDef.Sound_click_ogg);
		ResourceManager.addSound(AudioDef.Sound_get_ogg);
		// The layout is loaded here, before initialize, because initialize and every lookup below
		// work on this component tree.
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_dailyprize_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize()
	{
		ui.init();
		ui.addUITouchListener(this);
		// Lookups run before init() and curCalendar is set before it, because init reads these
		// arrays and measures every interval against curCalendar.
		getBtn();
		getImg();
		getPanel();
		CCLabelAtlas daynumlabel = (CCLabelAtlas) ui.getComponent("daynum");
		curCalendar = getServerTime();
		int daynum = COUNTE;

		init();

		{
			// Days left for the label: in the same cycle it is COUNTE minus the offset, e.g. 30
			// days since the first date gives 30 % 28 = 2 and 26 left. isSameMonth is only set in
			// init's not-yet-signed branch, so a screen opened after today's sign-in also takes
			// the first branch here.
			int intervaldays = getIntervalDays(GameData.firstCalendar, curCalendar);

			if (!isSameMonth)
			{
				// 领取完所有
				if (Math.abs((COUNTE - intervaldays)) == 0)
				{
					daynum = COUNTE;
				} else
				{
					// 未领取完
					daynum = Math.abs(COUNTE - (intervaldays % COUNTE));
				}
			} else
			{
				daynum = COUNTE - (intervaldays % COUNTE);
			}

		}
		daynumlabel.setNumber(String.valueOf(daynum));

		// The next make-up price follows GameData.buqianCount: 0.1 for the first, 1 for the
		// second, 2 from the third on.
		float rmbNum = 0.1f;
		if (GameData.buqianCount == 0)
		{
			rmbNum = 0.1f;
		} else if (GameData.buqianCount == 1)
		{
			rmbNum = 1f;
		} else
		{
			rmbNum = 2f;
		}
		setRMbPrice(rmbNum);

		// This save also persists the automatic sign-in and any cycle reset that init() made.
		GameData.getInstance().save();
		return false;
	}

	/**
	 * Counts unsigned slots among the first jl days, e.g. jl 5 with days 2 and 4 signed gives 3; a
	 * jl of -1 comes back as -1. jl must not exceed the length of GameData.isStartGame.
	 */
	public int getMissed(int jl)
	{
		int missed = -1;
		if (jl != -1)
		{
			int k = 0;
			for (int i = 0; i < jl; i++)
			{
				if (!GameData.isStartGame[i])
				{
					k++;
				}
			}
			missed = k;
		}
		return missed;
	}

	public void getBtn()
	{
		for (int i = 0; i < buttons.length; i++)
		{
			// Names are zero-padded to two digits: i = 0 looks up Button_prize01 and i = 9 looks
			// up Button_prize10; the same scheme holds for icons and panels.
			if (i < 9)
			{
				buttons[i] = (CCButton) ui.getComponent("Button_prize0" + (i + 1));
			} else
			{
				buttons[i] = (CCButton) ui.getComponent("Button_prize" + (i + 1));
			}
		}
		getBtn = (CCButton) ui.getComponent(UIStr.json_dailyprize_button_get);

		buqianBtn = (CCButton) ui.getComponent(UIStr.json_dailyprize_button_buqian);

	}

	public void getImg()
	{
		for (int j = 0; j < imgViews.length; j++)
		{
			if (j < 9)
			{
				imgViews[j] = (CCImageView) ui.getComponent("icon_prize0" + (j + 1));
			} else
			{
				imgViews[j] = (CCImageView) ui.getComponent("icon_prize" + (j + 1));
			}
		}

		for (int j = 0; j < imgViews2.length; j++)
		{
			if (j < 9)
			{
				imgViews2[j] = (CCImageView) ui.getComponent("icon_goal0" + (j + 1));
			} else
			{
				imgViews2[j] = (CCImageView) ui.getComponent("icon_goal" + (j + 1));
			}
		}

		String itemS = "2";
		if (GameData.buqianCount == 0)
		{
			itemS = "0.1";
		} else if (GameData.buqianCount == 1)
		{
			itemS = "1";
		} else
		{
			itemS = "2";
		}

		// The platform is asked whether the current price tier can be charged; if so the cash
		// button and its price labels are used, otherwise the gem button, and the other button is
		// hidden.
		if (Platform.platform.isPriceEnable(itemS))
		{
			btnBuqian = (CCButton) ui.getComponent("button_buqianrmb");
			rmb1 = (CCLabelAtlas) btnBuqian.getComponent("rmb01");
			rmbdot01 = (CCImageView) btnBuqian.getComponent("rmbdot01");
			rmb2 = (CCLabelAtlas) btnBuqian.getComponent("rmb02");
			btnBuqian.setVisible(true);
			CCButton btnH = (CCButton) ui.getComponent("button_buqian");
			btnH.setVisible(false);
		} else
		{
			btnBuqian = (CCButton) ui.getComponent("button_buqian");
			CCButton btnH = (CCButton) ui.getComponent("button_buqianrmb");
			btnH.setVisible(false);
			btnBuqian.setVisible(true);
			// Only rmb1 is bound in this layout, and the gem branch of setRMbPrice touches nothing
			// else.
			rmb1 = (CCLabelAtlas) btnBuqian.getComponent("diamondnum");
		}

	}

	public void getPanel()
	{
		for (int i = 0; i < panelViews.length; i++)
		{
			if (i < 9)
			{
				panelViews[i] = (CCPanel) ui.getComponent("dpinfo0" + (i + 1));
			} else
			{
				panelViews[i] = (CCPanel) ui.getComponent("dpinfo" + (i + 1));
			}
		}
	}

	public void cleanPanel()
	{
		for (int i = 0; i < panelViews.length; i++)
		{
			panelViews[i].setVisible(false);
		}
	}

	public void init()
	{
		// Today is already signed: done icons and the latest marker are restored from the saved
		// flags and no data changes.
		if (getIntervalDays(GameData.startGameDate, curCalendar) == 0)
		{
			lastestMark = GameData.daymun - 1;
			for (int i = 0; i < GameData.isStartGame.length; i++)
			{
				if (GameData.isStartGame[i])
				{
					imgViews[i].setVisible(true);

					buttons[i].setVisible(false);

				} else
				{
					imgViews[i].setVisible(false);
					buttons[i].setVisible(true);
				}
				if (i == lastestMark)
				{
					imgViews2[i].setVisible(true);
				}
			}

			System.out.println("init");
			System.out.println("getIntervalDays(GameData.firstCalendar, curCalendar)%COUNTE==" + getIntervalDays(GameData.firstCalendar, curCalendar) % COUNTE);
			System.out.println("GameData.daymun" + GameData.daymun);
			// A make-up is offered when the days elapsed in the cycle, counting today, exceed the
			// days signed: e.g. 5 days since the first date gives 5 % 28 + 1 = 6 against daymun 4,
			// so 2 > 0 shows it. The sign-in button stays hidden either way.
			if (getIntervalDays(GameData.firstCalendar, curCalendar) % COUNTE + 1 - GameData.daymun > 0)
			{
				setbuqianvisable(true);
				setqiandaovisable(false);
			} else
			{
				setbuqianvisable(false);
				setqiandaovisable(false);
			}

		} else
		{
			int intervaldays = getIntervalDays(GameData.firstCalendar, curCalendar);
			// With no sign-in recorded (startGameDate 0) this is -1, so the same-cycle test below
			// holds for any non-negative offset.
			int intervaldays_presnt = GameData.startGameDate == 0 ? -1 : getIntervalDays(GameData.startGameDate, curCalendar);

			// The last sign-in counts as this cycle when it falls no earlier than the cycle's
			// start: e.g. 30 days since the first date puts the cycle 2 days in, so a sign-in 1
			// day ago keeps the cycle and one 3 days ago starts a new one.
			if ((intervaldays % COUNTE) >= (intervaldays_presnt))
			{
				System.out.println("tong yue");
				isSameMonth = true;
				lastestMark = GameData.daymun - 1;
				for (int i = 0; i < GameData.isStartGame.length; i++)
				{
					if (GameData.isStartGame[i])
					{
						imgViews[i].setVisible(true);

						buttons[i].setVisible(false);

					} else
					{
						imgViews[i].setVisible(false);
						buttons[i].setVisible(true);
					}
					if (i == lastestMark)
					{
						imgViews2[i].setVisible(true);
					}
				}

			} else
			{
				// A new cycle clears the make-up count, the signed-day count and every signed flag,
				// so the later sign-in indexes start again from the first slot.
				isSameMonth = false;
				GameData.buqianCount = 0;
				GameData.daymun = 0;
				for (int i = 0; i < GameData.isStartGame.length; i++)
				{
					GameData.isStartGame[i] = false;// 设置成确定值
				}
			}

			{
				// Today is unsigned in both branches, so setqiandaovisable(true) signs in at once
				// through qiandaoPrize, after any reset above.
				setbuqianvisable(false);
				setqiandaovisable(true);
			}

		}

		cleanPanel();
		// 设置none显示
		isShowPanel = -1;

	}

	/**
	 * Shows one of the two make-up buttons by the same price-tier check as getImg when the flag is
	 * true, or hides both; the price digits are left to setRMbPrice.
	 */
	public void setbuqianvisable(boolean hasLianxu)
	{
		String itemS = "2";
		if (GameData.buqianCount == 0)
		{
			itemS = "0.1";
		} else if (GameData.buqianCount == 1)
		{
			itemS = "1";
		}
		if (hasLianxu)
		{
			if (Platform.platform.isPriceEnable(itemS))
			{
				btnBuqian = (CCButton) ui.getComponent("button_buqianrmb");
				btnBuqian.setVisible(true);
				CCButton btnH = (CCButton) ui.getComponent("button_buqian");
				btnH.setVisible(false);
			} else
			{
				btnBuqian = (CCButton) ui.getComponent("button_buqian");
				CCButton btnH = (CCButton) ui.getComponent("button_buqianrmb");
				btnH.setVisible(false);
				btnBuqian.setVisible(true);
				rmb1 = (CCLabelAtlas) btnBuqian.getComponent("diamondnum");
			}
		} else
		{

			CCButton btnLH = (CCButton) ui.getComponent("button_buqian");
			btnLH.setVisible(false);
			CCButton btnLHrmb = (CCButton) ui.getComponent("button_buqianrmb");
			btnLHrmb.setVisible(false);

		}
	}

	/**
	 * Always hides the sign-in button; a true flag then signs in right away instead of waiting for
	 * a tap.
	 */
	public void setqiandaovisable(boolean hasLianxu)
	{
		getBtn.setVisible(false);
		if (hasLianxu)
		{
			qiandaoPrize();
		}
	}

	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void run() {

	}

	@Override
	public void release()
	{
		ResourceManager.unload(AudioDef.Sound_return_ogg);
		ResourceManager.unload(AudioDef.Sound_click_ogg);
		ResourceManager.unload(AudioDef.Sound_get_ogg);

		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent event)
	{
		// 返回键
		if (keyCode == Input.Keys.BACK)
		{
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);

			if (selectIndx == TITLE)
			{
				GameManager.forbidModule(new UI_xuanguan_da());
			} else if (selectIndx == DAXUANGUAN)
			{
				GameManager.ChangeModule(null);
			}
		}

		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent motionEvent)
	{
		// Cleared before dispatch so that, when the component tree calls the registered listener,
		// only a panel opened by this very touch is remembered.
		isShowPanel = -1;
		ui.onTouchEvent(motionEvent);
		// 抬起时隐藏除刚打开之外的所有面板
		if (motionEvent.getAction() == MotionEvent.ACTION_UP)
		{
			// Tapping a day whose panel is already open opens nothing and leaves isShowPanel at
			// -1, so that panel is hidden too: the prize buttons toggle their panels, and opening
			// one closes every other.
			for (int i = 0; i < panelViews.length; i++)
			{
				if (i != isShowPanel)
				{
					panelViews[i].setVisible(false);
				}
			}
		}
	}

	@Override
	public void onUITouchEvent(Component component, MotionEvent motionEvent)
	{

		if (motionEvent.isUiACTION_UP(component, UIStr.json_dailyprize_dp_button_closse))
		{
			AudioUtil.PlaySound(AudioDef.Sound_return_ogg);

			if (selectIndx == TITLE)
			{
				GameManager.forbidModule(new UI_xuanguan_da());
			} else if (selectIndx == DAXUANGUAN)
			{
				GameManager.ChangeModule(null);
			}
		}
		// 签到的按钮
		else if (motionEvent.isUiACTION_UP(component, UIStr.json_dailyprize_button_get))
		{
			AudioUtil.PlaySound(AudioDef.Sound_get_ogg);

			qiandaoPrize();

		}

		// 补签
		else if (motionEvent.isUiACTION_UP(component, "button_buqianrmb") || motionEvent.isUiACTION_UP(component, "button_buqian"))
		{
			AudioUtil.PlaySound(AudioDef.Sound_get_ogg);

			// Price tier and pay id follow buqianCount: 0 maps to 0.1 and id 11, 1 to 1 and id 12,
			// any higher count to 2 and id 13.
			String itemS = "2";
			if (GameData.buqianCount == 0)
			{
				itemS = "0.1";
			} else if (GameData.buqianCount == 1)
			{
				itemS = "1";
			} else
			{
				itemS = "2";
			}
			if (Platform.platform.isPriceEnable(itemS))
			{
				int id = 11;
				if (GameData.buqianCount == 0)
				{
					id = 11;
				} else if (GameData.buqianCount == 1)
				{
					id = 12;
				} else
				{
					id = 13;
				}
				// The make-up is only granted inside this callback after a successful payment; a
				// failed payment changes no data.
				Platform.platform.pay(id, PayID.getOrderID(), new PaymentListener() {
					
					@Override
					public void payNotify(boolean isSuccess, String orderID) {
						if (isSuccess)
						{
							NetData.getInstance().setChargeTime();// 支付成功进行统计
							
							// buqianCount is read before buqian() raises it, so the VIP score (1,
							// 10 or 20) and the reported id match the tier that was charged.
							int itemNumType = GameData.buqianCount;
							int vipScore = 1;
							if (itemNumType == 0)	
							{
								vipScore = 1;
							} else if (itemNumType == 1)
							{
								vipScore = 10;
							} else
							{
								vipScore = 20;
							}
							GameData.addvipScore(vipScore);
							// 平台计费上报
							GameData.getInstance().platformIAP(
									itemNumType == 0 ? 11
											: itemNumType == 1 ? 12
													: 13);
							
							buqian();
						}
						
					}
				});
			} else
			{
				// Gem path: a make-up costs a flat 10 gems; with fewer, the shortage module opens
				// and nothing is spent.
				int needNum = 10;
				if (GameData.getgem() < needNum)
				{
					GameManager.forbidModule(new UI_noEnoughDiamond());
				} else
				{
					GameData.addgem(-needNum);
					buqian();
				}
			}

		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize01))
		{
			// Each prize button opens the panel one below its number, and only when that panel is
			// not already showing.
			if (!panelViews[0].isVisible())
			{
				panelViews[0].setVisible(true);
				isShowPanel = 0;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize02))
		{
			if (!panelViews[1].isVisible())
			{
				panelViews[1].setVisible(true);
				isShowPanel = 1;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize03))
		{
			if (!panelViews[2].isVisible())
			{
				panelViews[2].setVisible(true);
				isShowPanel = 2;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize04))
		{
			if (!panelViews[3].isVisible())
			{
				panelViews[3].setVisible(true);
				isShowPanel = 3;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize05))
		{
			if (!panelViews[4].isVisible())
			{
				panelViews[4].setVisible(true);
				isShowPanel = 4;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize06))
		{
			if (!panelViews[5].isVisible())
			{
				panelViews[5].setVisible(true);
				isShowPanel = 5;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize07))
		{
			if (!panelViews[6].isVisible())
			{
				panelViews[6].setVisible(true);
				isShowPanel = 6;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize08))
		{
			if (!panelViews[7].isVisible())
			{
				panelViews[7].setVisible(true);
				isShowPanel = 7;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize09))
		{
			if (!panelViews[8].isVisible())
			{
				panelViews[8].setVisible(true);
				isShowPanel = 8;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize10))
		{
			if (!panelViews[9].isVisible())
			{
				panelViews[9].setVisible(true);
				isShowPanel = 9;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize11))
		{
			if (!panelViews[10].isVisible())
			{
				panelViews[10].setVisible(true);
				isShowPanel = 10;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize12))
		{
			if (!panelViews[11].isVisible())
			{
				panelViews[11].setVisible(true);
				isShowPanel = 11;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize13))
		{
			if (!panelViews[12].isVisible())
			{
				panelViews[12].setVisible(true);
				isShowPanel = 12;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize14))
		{
			if (!panelViews[13].isVisible())
			{
				panelViews[13].setVisible(true);
				isShowPanel = 13;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize15))
		{
			if (!panelViews[14].isVisible())
			{
				panelViews[14].setVisible(true);
				isShowPanel = 14;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize16))
		{
			if (!panelViews[15].isVisible())
			{
				panelViews[15].setVisible(true);
				isShowPanel = 15;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize17))
		{
			if (!panelViews[16].isVisible())
			{
				panelViews[16].setVisible(true);
				isShowPanel = 16;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize18))
		{
			if (!panelViews[17].isVisible())
			{
				panelViews[17].setVisible(true);
				isShowPanel = 17;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize19))
		{
			if (!panelViews[18].isVisible())
			{
				panelViews[18].setVisible(true);
				isShowPanel = 18;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize20))
		{
			if (!panelViews[19].isVisible())
			{
				panelViews[19].setVisible(true);
				isShowPanel = 19;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize21))
		{
			if (!panelViews[20].isVisible())
			{
				panelViews[20].setVisible(true);
				isShowPanel = 20;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize22))
		{
			if (!panelViews[21].isVisible())
			{
				panelViews[21].setVisible(true);
				isShowPanel = 21;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize23))
		{
			if (!panelViews[22].isVisible())
			{
				panelViews[22].setVisible(true);
				isShowPanel = 22;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize24))
		{
			if (!panelViews[23].isVisible())
			{
				panelViews[23].setVisible(true);
				isShowPanel = 23;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize25))
		{
			if (!panelViews[24].isVisible())
			{
				panelViews[24].setVisible(true);
				isShowPanel = 24;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize26))
		{
			if (!panelViews[25].isVisible())
			{
				panelViews[25].setVisible(true);
				isShowPanel = 25;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize27))
		{
			if (!panelViews[26].isVisible())
			{
				panelViews[26].setVisible(true);
				isShowPanel = 26;
			}
		} else if (motionEvent.isUiACTION_UP(component, UIStr.jsong_dailyprize_button_prize28))
		{
			if (!panelViews[27].isVisible())
			{
				panelViews[27].setVisible(true);
				isShowPanel = 27;
			}
		}

	}

	/**
	 * Signs the next day in order: the incremented GameData.daymun is the count of signed days and
	 * daymun - 1 the slot, so daymun must be below COUNTE beforehand or the slot falls outside the
	 * 28-entry arrays.
	 */
	private void qiandaoPrize()
	{
		int daynum = -1;
		if (isSameMonth)
		{
			GameData.daymun++;
			GameData.isStartGame[GameData.daymun - 1] = true;

			setqiandaovisable(false);
			imgViews[GameData.daymun - 1].setVisible(true);
			imgViews2[GameData.daymun - 1].setVisible(true);
			buttons[GameData.daymun - 1].setVisible(false);

			// Moves the latest marker off the previous day; at daymun 1 there is no previous slot.
			if (GameData.daymun - 2 >= 0)
			{
				imgViews2[GameData.daymun - 2].setVisible(false);
			}

		} else
		{
			GameData.daymun++;
			setqiandaovisable(false);
			GameData.isStartGame[GameData.daymun - 1] = true;
			imgViews[GameData.daymun - 1].setVisible(true);
			imgViews2[GameData.daymun - 1].setVisible(true);
			buttons[GameData.daymun - 1].setVisible(false);
		}

		daynum = GameData.daymun - 1;
		System.out.println("get");
		System.out.println("getIntervalDays(GameData.firstCalendar, curCalendar)%COUNTE==" + getIntervalDays(GameData.firstCalendar, curCalendar) % COUNTE);
		System.out.println(" GameData.daymun =" + GameData.daymun);
		// Same elapsed-versus-signed test as in init, now with the new count, to offer a make-up
		// for earlier missed days.
		if (getIntervalDays(GameData.firstCalendar, curCalendar)%COUNTE + 1 - GameData.daymun > 0)
		{
			System.out.println("fffffffffffffffffffffffff");
			setbuqianvisable(true);
		}

		// Storing today as the last sign-in is what sends a later init down the already-signed
		// branch.
		GameData.startGameDate = curCalendar;

		// The slot's reward is granted before the reward module opens with the same list.
		getReward(daynum);
		GameManager.forbidModule(new UI_showReward(GameData.dayReward[daynum]));
	}

	/**
	 * Fills the next slot by count, not the missed calendar day; buqianCount is raised first so
	 * the price label and the next charge move to the next tier.
	 */
	private void buqian()
	{
		GameData.buqianCount++;
		GameData.daymun++;
		GameData.isStartGame[GameData.daymun - 1] = true;

		imgViews[GameData.daymun - 1].setVisible(true);
		imgViews2[GameData.daymun - 1].setVisible(true);
		buttons[GameData.daymun - 1].setVisible(false);
		if (GameData.daymun - 2 >= 0)
		{
			imgViews2[GameData.daymun - 2].setVisible(false);
		}
		int daynum = GameData.daymun - 1;

		// Once a make-up fills all COUNTE slots, today is stored as the last sign-in, so a later
		// init treats today as signed.
		if (GameData.daymun == COUNTE)
		{
			GameData.startGameDate = curCalendar;
		}
		getReward(daynum);
		// 采集用户行为
		{
			String[] value = new String[1];
			// Reports the count after the increment, e.g. time=1 after the first make-up.
			value[0] = "time=" + GameData.buqianCount;
			Platform.platform.collectUserData("remark", value);
		}
		// With the new count, e.g. 0 becoming 1, the label switches from 0.1 to 1.
		setRMbPrice(GameData.buqianCount == 0 ? 0.1f : GameData.buqianCount == 1 ? 1 : 2);

		// The make-up buttons hide once signed days catch up with elapsed days.
		if (getIntervalDays(GameData.firstCalendar, curCalendar)%COUNTE + 1 - GameData.daymun > 0)
		{
			setbuqianvisable(true);
		}
		else 
		{
			setbuqianvisable(false);
		}
		// 改变了信息肯定保存一下
		GameData.getInstance().save();

		GameManager.forbidModule(new UI_showReward(GameData.dayReward[daynum]));

	}

	/**
	 * Sets the hours, minutes and seconds of startday to zero, then divides the gap to endday by
	 * one day in milliseconds, truncating: e.g. a start at 15:00 and an end at 09:00 two days
	 * later gives 2 days 9 hours, hence 2. A gap under one day in either direction gives 0.
	 */
	public static int getIntervalDays(long startday, long endday)
	{
		Calendar curGetCalend = (Calendar) Calendar.getInstance().clone();
		curGetCalend.setTimeInMillis(startday);
		// 设置年月日，时分秒清零
		curGetCalend.set(curGetCalend.get(Calendar.YEAR), curGetCalend.get(Calendar.MONTH), curGetCalend.get(Calendar.DATE), 0, 0, 0);

		return (int) ((endday - curGetCalend.getTimeInMillis()) / (24 * 60 * 60 * 1000));
	}

	// 领取奖励
	public void getReward(int daynum)
	{
		// Each entry is a [type, count] pair: type 0 adds money, 1 adds gems, 2 to 4 add item ids
		// 4 to 6 (type + 2), and any other type is skipped.
		int[][] dayReward = GameData.dayReward[daynum];
		int l = dayReward.length;
		for (int i = 0; i < l; i++)
		{
			int itemType = dayReward[i][0];
			int itemNum = dayReward[i][1];
			switch (itemType)
			{
			case 0:
				GameData.addmoney(itemNum);
				break;

			case 1:
				GameData.addgem(itemNum);
				break;

			case 2:
			case 3:
			case 4:
				GameData.addItem(itemType + 2, itemNum);
				break;
			}
		}

	}

	/**
	 * 显示补签价格
	 */
	public void setRMbPrice(float rmbNum)
	{
		String itemS = "2";
		if (GameData.buqianCount == 0)
		{
			itemS = "0.1";
		} else if (GameData.buqianCount == 1)
		{
			itemS = "1";
		} else
		{
			itemS = "2";
		}
		// The tier checked with the platform comes from buqianCount while the digits come from
		// rmbNum, so callers pass the amount matching the current count.
		if (Platform.platform.isPriceEnable(itemS))
		{

			btnBuqian = (CCButton) ui.getComponent("button_buqianrmb");
			rmb1 = (CCLabelAtlas) btnBuqian.getComponent("rmb01");
			rmbdot01 = (CCImageView) btnBuqian.getComponent("rmbdot01");
			rmb2 = (CCLabelAtlas) btnBuqian.getComponent("rmb02");
			// Amounts under 1 show all three parts with the last digit set to 1, as for 0.1; whole
			// amounts hide the integer part and dot and write the value into rmb2, e.g. 2.0
			// becomes 2.
			if (rmbNum < 1)
			{
				rmb1.setVisible(true);
				rmbdot01.setVisible(true);
				rmb2.setVisible(true);
				rmb2.setNumber("1" + "");
			} else
			{
				rmb1.setVisible(false);
				rmbdot01.setVisible(false);
				rmb2.setVisible(true);
				rmb2.setNumber(String.valueOf((int) rmbNum) + "");
			}
			CCButton btnH = (CCButton) ui.getComponent("button_buqian");
			btnH.setVisible(false);
		} else
		{
			// Without a platform price the label shows the flat 10 gems a make-up costs.
			rmb1.setNumber(10 + "");
			CCButton btnH = (CCButton) ui.getComponent("button_buqianrmb");
			btnH.setVisible(false);
		}
	}

}
