/*
 * Holds relative paths to the files in the font folder, one public static String each, named after
 * the file's base name and extension.
 */
package com.fentera.resource;

public class FontDef
{
    public static String ARLRDBD_TTF = "font/ARLRDBD.TTF";

    public static String font_fnt = "font/font.fnt";

    public static String font_png = "font/font.png";

    public static String Thumbs_db = "font/Thumbs.db";

    public static String v3_fnt = "font/v3.fnt";

    public static String v3_hiero = "font/v3.hiero";

    public static String v31_png = "font/v31.png";

    public static String v32_png = "font/v32.png";

}
