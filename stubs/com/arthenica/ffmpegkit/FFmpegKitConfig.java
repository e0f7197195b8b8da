package com.arthenica.ffmpegkit;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for FFmpegKit's configuration (not served): the callbacks that FFmpegKit's ffmpeg runs
 * report to, and the font folder that the ass filter reads (through a fontconfig file).
 */
public final class FFmpegKitConfig {
    private static volatile StatisticsCallback statisticsCallback;
    private static volatile LogCallback logCallback;
    private static volatile File fontsConf;

    private FFmpegKitConfig() {
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /** Writes a fontconfig file that adds the folder to the system's fonts; the mapping is unused. */
    public static void setFontDirectory(Context context, String fontDirectoryPath, Map<String, String> fontNameMapping) {
        File conf = new File(context.getCacheDir(), "fonts.conf");
        try (FileWriter writer = new FileWriter(conf)) {
            writer.write("<?xml version=\"1.0\"?>\n<fontconfig>\n  <dir>" + fontDirectoryPath + "</dir>\n"
                    + "  <include ignore_missing=\"yes\">/etc/fonts/fonts.conf</include>\n</fontconfig>\n");
            fontsConf = conf;
        } catch (IOException e) {
            fontsConf = null;
        }
    }

    static File fontsConf() {
        return fontsConf;
    }

    static void statistics(Statistics statistics) {
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) {
            callback.apply(statistics);
        }
    }

    static void log(String line) {
        LogCallback callback = logCallback;
        if (callback != null) {
            callback.apply(new Log(line));
        }
    }
}
