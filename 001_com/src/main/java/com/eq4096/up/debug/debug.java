/*
 * Sends SDK log messages to Logcat, standard output and, optionally, an appended file, using flags
 * read from the shared service's config. If the service instance or its config is missing, the
 * message goes to Logcat only.
 */
package com.eq4096.up.debug;

import android.util.Log;

import com.eq4096.up.core.service;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class debug {
    public static final String Tag = "sdk";
    public static void out(String msg){

        try {
            if(service.pthis == null || service.pthis.config == null) {
                Log.d("sdk", msg);
                return;
            }
            // The "debug" flag defaults to true, so console logging stays on unless the config
            // sets it to false.
            boolean debugLogs=service.pthis.config.optBoolean("debug",true);
            if(debugLogs) {
                Log.d(Tag,msg);
                System.out.println(msg);
            }
            boolean debugLogsToFile=service.pthis.config.optBoolean("debug_to_file",false);
            if(debugLogsToFile) {
                // The file is reopened in append mode on every call. If the eq4096 folder does not
                // exist, FileWriter throws and the catch below absorbs the error.
                File logFile = new File(service.pthis.getFilesDir() + "/eq4096/debug.log");
                PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(logFile.getAbsolutePath(), true)));
                writer.println(msg);
                writer.close();
            }
        } catch (Exception e) {
            // Any failure, whether in the config lookup or in file I/O, is printed and dropped, so
            // logging never throws to the caller.
            e.printStackTrace();
        }
    }
}
