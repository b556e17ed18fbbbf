/*
 * Holds the engine's global settings as public static fields that other classes read and overwrite
 * at startup, plus the ispad4 check built on them. Some fields are derived once, at class load:
 * SW, SH, RW and RH copy OSW and OSH, DW and clipDW start at 0, and FPS becomes 30 from speed 1.0.
 * Later writes to the source fields do not update these derived values.
 */
package com.fentera.GameEngine;

public class GameConfig 
{
    public final static int LOG_LEVEL_NONE = 0;
    public final static int LOG_LEVEL_DEBUG = 1;
    public final static int LOG_LEVEL_WARNING = 2;
    public final static int LOG_LEVEL_ERROR = 3;
    //original size
    public static  int OSW=533;
    public static  int OSH=854;
	//screen size
	public static  int SW=OSW;
	public static  int SH=OSH;
	//canvas resource size
	public static  int RW=OSW;;
	public static  int RH=OSH;;
	public static float f_zoom;
	public static float f_zoom2;
	public static float f_zoomx;
	public static float f_zoomy;
	/**
	 * Half of the horizontal difference between resource width and screen width, e.g. RW 600 and
	 * SW 533 give 33. SocoMain.fitScreen sets it, with the sizes, from the real screen.
	 */
	public static int DW=(RW-SW)/2;
	public static float clipDW=DW;

    public static boolean USE_BLACK_BOARD = false;
	
	public static float speed=1.0f;
	public static float lastTime=0;
	public static float nowTime=0;
	public static int FPS=(int)(30*speed);

    /**
     * Index i holds the text of digit i; for example, numbers[7] is "7".
     */
    public static String[] numbers = new String[]{"0","1","2","3","4","5","6","7","8","9"};


    public static boolean HAS_LOGO = true;
	public static boolean SHOW_COCOUI_BOUNDING = true;
	public static boolean SHOW_SPINE_BOUNDING = true;
	public static boolean SHOW_PARTICAL_BOUNDING = true;
	public static boolean SHOW_FPS = true;
    public static int logLevel = LOG_LEVEL_ERROR;

    public static String defalutButtonClickSound = null;
    public static String cocoUIJsonPack = "uijson";
    public static String[] spinePreLoadJson = {
    };

    public static String defalutLoadMusic = null;
    public static String defalutLoadUI = "uijson/win.json";
    public static String defalutFont = "font/v3.fnt";
    public static boolean usePadAjust = true;

    public static boolean ispad4(){
        // Example: SW 2048 and SH 2732 give a ratio near 0.75, which is above checkPadScale 0.7,
        // and SH is at least 2000, so this is true. A 1080 by 1920 screen gives 0.5625 and is
        // false. The result is always false while usePadAjust is off.
        return usePadAjust && (float)SW/SH > checkPadScale && ( SW >= 2000 || SH >= 2000);
    }

    public static float checkPadScale = 0.7f;
    public static float ajustScale = 0.6f;

    public static String gameVersion = "1.0.0.1.1.android";

    public static boolean danJi = false;

}
