/*
 * Declares keys for text shown by the client, each of the form @Client@ followed by the constant's
 * own name. Interface fields are implicitly public static final, so each key is a constant that
 * classes can read or inherit by implementing the interface, and none can be reassigned.
 */
package com.fentera.resource;

/**
 * client txt def
 */
public interface LangDefineClient {
		//check_net
		String CHECK_NET = "@Client@CHECK_NET";
		//about ver
		String ABOUT_VER = "@Client@ABOUT_VER";
		//other
		String other = "@Client@other";
		//vip
		String vip01 = "@Client@vip01";
		String vip02 = "@Client@vip02";
		String vip03 = "@Client@vip03";
		String vip04 = "@Client@vip04";
		String vip05 = "@Client@vip05";
		String vip06 = "@Client@vip06";
		String vip07 = "@Client@vip07";
		//help
		String help01_1 = "@Client@help01_1";
		/**
		 * Help keys are named helpNN_M, a two-digit group and then an entry number within it, so
		 * help03_4 is the fourth entry of group 03. Groups hold different counts, from one entry
		 * in help04 to sixteen in help05.
		 */
		String help01_2 = "@Client@help01_2";
		String help02_1 = "@Client@help02_1";
		String help02_2 = "@Client@help02_2";
		String help03_1 = "@Client@help03_1";
		String help03_2 = "@Client@help03_2";
		String help03_3 = "@Client@help03_3";
		String help03_4 = "@Client@help03_4";
		String help04_1 = "@Client@help04_1";
		//help05
		String help05_1 = "@Client@help05_1";
		String help05_2 = "@Client@help05_2";
		String help05_3 = "@Client@help05_3";
		String help05_4 = "@Client@help05_4";
		String help05_5 = "@Client@help05_5";
		String help05_6 = "@Client@help05_6";
		String help05_7 = "@Client@help05_7";
		String help05_8 = "@Client@help05_8";
		String help05_9 = "@Client@help05_9";
		/**
		 * From help05_10 on, the entry number has two digits without padding, so sorting the keys
		 * as text puts help05_10 before help05_2.
		 */
		String help05_10 = "@Client@help05_10";
		String help05_11 = "@Client@help05_11";
		String help05_12 = "@Client@help05_12";
		String help05_13 = "@Client@help05_13";
		String help05_14 = "@Client@help05_14";
		String help05_15 = "@Client@help05_15";
		String help05_16 = "@Client@help05_16";
		
		String help06_1 = "@Client@help06_1";
		String help06_2 = "@Client@help06_2";
		String help06_3 = "@Client@help06_3";
		String help06_4 = "@Client@help06_4";
		String help06_5 = "@Client@help06_5";
		String help06_6 = "@Client@help06_6";
		String help07_1 = "@Client@help07_1";
		String help07_2 = "@Client@help07_2";
		String help07_3 = "@Client@help07_3";
		String help08_1 = "@Client@help08_1";
		String help08_2 = "@Client@help08_2";
		String help08_3 = "@Client@help08_3";
		String help08_4 = "@Client@help08_4";
		String help09_1 = "@Client@help09_1";
		String help09_2 = "@Client@help09_2";
		String help09_3 = "@Client@help09_3";
		String help09_4 = "@Client@help09_4";
		String help09_5 = "@Client@help09_5";
		String help09_6 = "@Client@help09_6";
		String help10_1 = "@Client@help10_1";
		String help10_2 = "@Client@help10_2";
		String help11_1 = "@Client@help11_1";
		String help11_2 = "@Client@help11_2";
		String help12_1 = "@Client@help12_1";
		String help12_2 = "@Client@help12_2";
		String help13_1 = "@Client@help13_1";
		String help13_2 = "@Client@help13_2";
		String help13_3 = "@Client@help13_3";
		String help14_1 = "@Client@help14_1";
		String help14_2 = "@Client@help14_2";
		String help14_3 = "@Client@help14_3";
		String help15_1 = "@Client@help15_1";
		String help15_2 = "@Client@help15_2";
		String help16_1 = "@Client@help16_1";
		String help16_2 = "@Client@help16_2";
		String help17_1 = "@Client@help17_1";
		String help17_2 = "@Client@help17_2";
		String help17_3 = "@Client@help17_3";
		String help17_4 = "@Client@help17_4";
		String help17_5 = "@Client@help17_5";
		String help17_6 = "@Client@help17_6";
		/**
		 * These values are compile-time constants that the Java compiler copies into the classes
		 * using them, so a changed key string only reaches those classes once they are recompiled.
		 */
		String help17_7 = "@Client@help17_7";
			
}
