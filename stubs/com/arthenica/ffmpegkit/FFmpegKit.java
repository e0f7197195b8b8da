package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for FFmpegKit (not served): hands the same arguments to the machine's ffmpeg (Debian's
 * package ffmpeg) and reports its return code, output and progress as the callers read them.
 */
public final class FFmpegKit {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static final List<FFmpegSession> SESSIONS = new ArrayList<>();

    private FFmpegKit() {
    }

    /** Runs ffmpeg with the command's arguments and waits for it to end. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession();
        synchronized (SESSIONS) {
            SESSIONS.add(session);
        }
        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        args.add("-hide_banner");
        args.add("-nostdin");
        args.addAll(parseArguments(command));
        StringBuilder output = new StringBuilder();
        try {
            ProcessBuilder builder = new ProcessBuilder(args).redirectErrorStream(true);
            File fontsConf = FFmpegKitConfig.fontsConf();
            if (fontsConf != null) {
                builder.environment().put("FONTCONFIG_FILE", fontsConf.getPath());
            }
            Process process = builder.start();
            session.process = process;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    FFmpegKitConfig.log(line);
                    Matcher matcher = TIME.matcher(line);
                    if (matcher.find()) {
                        // FFmpegKit takes this time from ffmpeg's own statistics; here it is read
                        // from the time= text of an output line, e.g. time=00:01:02.50 gives
                        // ((0*60+1)*60+2)*1000 + 50*10 = 62500 ms.
                        int ms = ((Integer.parseInt(matcher.group(1)) * 60 + Integer.parseInt(matcher.group(2))) * 60
                                + Integer.parseInt(matcher.group(3))) * 1000 + Integer.parseInt(matcher.group(4)) * 10;
                        FFmpegKitConfig.statistics(new Statistics(ms));
                    }
                }
            }
            int code = process.waitFor();
            session.finish(session.cancelled ? ReturnCode.CANCEL : code, output.toString());
        } catch (IOException | InterruptedException e) {
            session.finish(session.cancelled ? ReturnCode.CANCEL : 1, output + String.valueOf(e));
        }
        return session;
    }

    /** The sessions still running. */
    public static List<FFmpegSession> listSessions() {
        // Finished sessions are dropped here, whereas FFmpegKit's listSessions returns its session
        // history, finished sessions included.
        synchronized (SESSIONS) {
            SESSIONS.removeIf(session -> session.getReturnCode() != null);
            return new ArrayList<>(SESSIONS);
        }
    }

    /** Stops every running session; each ends with the cancel return code. */
    public static void cancel() {
        for (FFmpegSession session : listSessions()) {
            session.cancel();
        }
    }

    /** Splits on spaces outside quotes; a double-quoted part loses its quotes, single quotes stay for ffmpeg's filter parser. */
    static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inDouble = false;
        boolean inSingle = false;
        boolean started = false;
        for (char c : command.toCharArray()) {
            if (c == '"' && !inSingle) {
                inDouble = !inDouble;
                started = true;
            } else if (c == '\'' && !inDouble) {
                inSingle = !inSingle;
                current.append(c);
            } else if (c == ' ' && !inDouble && !inSingle) {
                if (started || current.length() > 0) {
                    args.add(current.toString());
                }
                current.setLength(0);
                started = false;
            } else {
                current.append(c);
            }
        }
        if (started || current.length() > 0) {
            args.add(current.toString());
        }
        return args;
    }
}
