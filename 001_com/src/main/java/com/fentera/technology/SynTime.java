/*
 * Keeps an offset between a remote server clock and the device clock, and applies it. refresh must
 * run first: it opens the SharedPreferences and asks SocoServerTime for the time. On a numeric
 * reply, refresh stores serverTime minus local time under "checkTime". getTime adds the stored
 * offset to the current local time. Until a sync succeeds in this process, getTime returns -1.
 */
package com.fentera.technology;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.fentera.sdk.servertime.ConnectListener;
import com.fentera.sdk.servertime.SocoServerTime;

public class SynTime {

    private static boolean DEBUG_MODE = false;
    private static long serverTime = 0l;
    private static boolean bConnect;

    private static SharedPreferences sp = null;

    public static long getTime() {
        // If the server replied 1000 ms ahead of the device, checkTime holds 1000, and each later
        // call returns local time plus 1000.
        return bConnect ? System.currentTimeMillis() + sp.getLong("checkTime", 0l) : -1l;
    }

    public static void refresh(final Activity context) {
        // Created once, on the first refresh. bConnect only becomes true inside the callback
        // below, after sp exists, so getTime never reads a null sp.
        if (sp == null) {
            sp = context.getSharedPreferences("synTime", Context.MODE_PRIVATE);
        }
        SocoServerTime.getTime(context, new ConnectListener() {

            @Override
            public void notify(boolean success, String msg) {
                if (success) {
                    try {
                        serverTime = Long.parseLong(msg);
                        bConnect = true;
                    } catch (Exception e) {
                        bConnect = false;
                        return;
                    }
                    Editor editor = sp.edit();
                    editor.putLong("checkTime", serverTime - System.currentTimeMillis());
                    editor.commit();
                } else {
                    bConnect = false;
                }
            }
        }, DEBUG_MODE);
    }
}
