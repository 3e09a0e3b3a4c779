package com.galriza.androidseedproject.helpers;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Static helpers for the empty UUID and for the dated files written under external storage.
 */
public class GenUtils {
    public static UUID emptyUUID() {
        // Gives the all-zero UUID, built from the dashed text of getEmptyGUID().
        return UUID.fromString(getEmptyGUID());
    }

    public static String getEmptyGUID() {
        String s = "00000000000000000000000000000000";
        return toString(s);
    }

    /**
     * Puts the dashes into a 32-character hex string in 8-4-4-4-12 groups. Shorter input throws
     * StringIndexOutOfBoundsException.
     */
    private static String toString(String s) {
        s = s.toUpperCase();
        StringBuffer sb = new StringBuffer();
        sb.append(s.substring(0, 8));
        sb.append("-");
        sb.append(s.substring(8, 12));
        sb.append("-");
        sb.append(s.substring(12, 16));
        sb.append("-");
        sb.append(s.substring(16, 20));
        sb.append("-");
        sb.append(s.substring(20));

        return sb.toString();
    }

    /**
     * Appends a log line and the json to that day's files in FormData/yyyy-MM-dd on external
     * storage. A later call on the same day adds to the same files.
     */
    public static void saveToSDCard(String type, String json) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(),
                "FormData");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        float gOff = getFreeSpace();

        // When the ratio from getFreeSpace() is below 40, one entry in FormData is removed before
        // writing.
        if (gOff < 40) {
            toFileDelete(folder);
        }

        folder = new File(folder, ToDay(new Date()));
        if (!folder.exists()) {
            folder.mkdir();
        }

        // type appears twice in the line, and no line separator is added, so entries run on.
        String logTxt = type + type + " : " + "free Space : " + gOff + "%";

        File logFile = new File(folder, "Log_" + ToDay(new Date())
                + ".txt");

        if (!logFile.exists()) {
            logFile.createNewFile();
        }

        FileWriter logWriter = new FileWriter(logFile, true);
        logWriter.append(logTxt);
        logWriter.flush();
        logWriter.close();

        File commandJson = new File(folder, "type_" + ToDay(new Date())
                + ".txt");

        if (!commandJson.exists()) {
            commandJson.createNewFile();
        }

        FileWriter commmandWr = new FileWriter(commandJson, true);
        commmandWr.append(json);
        commmandWr.flush();
        commmandWr.close();
    }

    /**
     * Gives total MB divided by available MB, times 100, using integer division. Example: 1000 MB
     * total and 500 MB free gives 1000/500*100 = 200.
     */
    private static float getFreeSpace() {
        long blockSize;
        long blockCount;
        float gOff;
        try {
            StatFs sdCardStats = new StatFs(Environment
                    .getExternalStorageDirectory().getPath());
            // Only this product is done in int before the division to MB; the total below is cast
            // to long first.
            blockSize = sdCardStats.getAvailableBlocks()
                    * sdCardStats.getBlockSize() / 1048576;
            blockCount = sdCardStats.getBlockCount()
                    * (long) sdCardStats.getBlockSize() / 1048576;
        } catch(Exception e) {
            blockSize = 100;
            blockCount = 100;
            e.printStackTrace();
        }
        // Under 1 MB, or when StatFs fails, both values become 100, so the result is 100.
        if (blockSize < 1 || blockCount < 1) {
            blockSize = 100;
            blockCount = 100;
        }
        gOff = blockCount / blockSize * 100;
        return gOff;
    }

    /**
     * Formats a date as yyyy-MM-dd with zero padding, in the default time zone. Example: 5 March
     * 2024 gives "2024-03-05".
     */
    private static String ToDay(Date d) {

        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int y = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added.
        int mnth = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        String t = y + "-" + (mnth < 10 ? "0" : "") + mnth + "-"
                + (day < 10 ? "0" : "") + day;

        return t;
    }

    /**
     * Picks the child with the greatest lastModified, that is the most recently changed one, and
     * deletes it.
     */
    private static void toFileDelete(File folder) {
        if (folder.isDirectory()) {
            File[] children = folder.listFiles();
            File oldest = null;
            for (File file : children) {
                if (oldest == null)
                    oldest = file;
                else {
                    if (file.lastModified() > oldest.lastModified())
                        oldest = file;
                }
            }

            deleteFolder(oldest);
        }
    }

    /**
     * Runs "rm -r" as a separate process and does not wait for it to finish. A failure to start
     * the process is only logged.
     */
    private static void deleteFolder(File todel) {

        // Creating Delete command
        if (todel.exists()) {

            String deleteCmd = "rm -r " + todel.getPath();

            Runtime runtime = Runtime.getRuntime();

            try {

                runtime.exec(deleteCmd);

            } catch (IOException e) {

                Log.d("deleteFolder", e.getMessage());

            }
        }
    }
}
