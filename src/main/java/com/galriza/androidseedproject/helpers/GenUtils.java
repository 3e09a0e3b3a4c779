/*
 * Static helpers for an empty UUID and for logging JSON to external storage. saveToSDCard writes
 * into FormData/<date>/ on external storage. Before writing, it reads the free-space percentage
 * from getFreeSpace, and below 40% it asks toFileDelete to remove the oldest child of FormData
 * through a shell rm -r. It then appends one status line to the day's Log_ file and the JSON to a
 * per-type file for the same day. Folder and file names come from today, so each calendar day gets
 * its own folder.
 */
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

public class GenUtils {
    /**
     * UUID.fromString needs the hyphenated layout that toString produces from the 32-character
     * string.
     */
    public static UUID emptyUUID() {
        return UUID.fromString(getEmptyGUID());
    }

    public static String getEmptyGUID() {
        String s = "00000000000000000000000000000000";
        return toString(s);
    }

    /**
     * Upper-cases s and inserts hyphens after characters 8, 12, 16 and 20, giving the 8-4-4-4-12
     * UUID layout. s must be at least 20 characters long, or substring throws.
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
     * Any IOException from creating or writing the files propagates to the caller. Cleanup and
     * free-space failures are handled internally instead.
     */
    public static void saveToSDCard(String type, String json) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(),
                "FormData");
        if (!folder.exists()) {
            // mkdirs also creates missing parent directories, and its boolean result is ignored.
            folder.mkdirs();
        }

        float freeSpace = getFreeSpace();

        // When under 40% of the storage is free, the oldest entry in FormData is removed before
        // writing.
        if (freeSpace < 40) {
            toFileDelete(folder);
        }

        // The per-day subfolder sits inside FormData, so the cleanup above deletes whole days,
        // oldest first.
        folder = new File(folder, today(new Date()));
        if (!folder.exists()) {
            folder.mkdir();
        }

        // One line per entry: the type and the free space.
        String logTxt = type + " : " + "free Space : " + freeSpace + "%" + System.getProperty("line.separator");

        File logFile = new File(folder, "Log_" + today(new Date())
                + ".txt");

        if (!logFile.exists()) {
            logFile.createNewFile();
        }

        // Opening with append set to true keeps earlier entries from the same day. The finally
        // block closes the writer even if append throws.
        FileWriter logWriter = new FileWriter(logFile, true);
        try {
            logWriter.append(logTxt);
            logWriter.flush();
        } finally {
            logWriter.close();
        }

        // The type string becomes part of the file name, so each type gets its own file per day
        // and repeated calls append JSON after earlier content.
        File commandJson = new File(folder, type + "_" + today(new Date())
                + ".txt");

        if (!commandJson.exists()) {
            commandJson.createNewFile();
        }

        FileWriter commandWriter = new FileWriter(commandJson, true);
        try {
            commandWriter.append(json);
            commandWriter.flush();
        } finally {
            commandWriter.close();
        }
    }

    /**
     * Gives available MB as a percentage of total MB. Example: 500 MB free of 1000 MB total gives
     * 50.
     */
    private static float getFreeSpace() {
        // Both sizes are in whole MB, so anything under 1 MB truncates to 0.
        long availableMb;
        long totalMb;
        try {
            StatFs sdCardStats = new StatFs(Environment
                    .getExternalStorageDirectory().getPath());
            // Both products are done in long before the division to MB.
            availableMb = sdCardStats.getAvailableBlocks()
                    * (long) sdCardStats.getBlockSize() / 1048576;
            totalMb = sdCardStats.getBlockCount()
                    * (long) sdCardStats.getBlockSize() / 1048576;
        } catch(Exception e) {
            // If StatFs cannot be read, both values are set to 100, so the method reports 100%
            // free and the cleanup is skipped.
            availableMb = 100;
            totalMb = 100;
            e.printStackTrace();
        }
        // This guards the division below: a total under 1 MB would be 0. In that case the result
        // becomes 100 / 100, which reports 100% free.
        if (availableMb < 1 || totalMb < 1) {
            availableMb = 100;
            totalMb = 100;
        }
        // Multiplying by 100f before dividing keeps the fraction. For example, 300 MB free of 800
        // MB gives 30000 / 800 = 37.5, which is below 40 and triggers cleanup.
        return availableMb * 100f / totalMb;
    }

    private static String today(Date d) {

        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int y = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Month and day are zero-padded to two digits, so month 3 and day 5 give y-03-05, and the
        // names sort in date order.
        return y + "-" + (month < 10 ? "0" : "") + month + "-"
                + (day < 10 ? "0" : "") + day;
    }

    /**
     * Picks the child with the smallest lastModified, that is the oldest one, and deletes it.
     */
    private static void toFileDelete(File folder) {
        if (folder.isDirectory()) {
            File[] children = folder.listFiles();
            File oldest = null;
            // listFiles returns null on an I/O error, and in that case nothing is deleted.
            if (children == null) return;
            for (File file : children) {
                // The first child seeds the search. The strict less-than keeps the earlier-listed
                // file when timestamps tie, so exactly one entry is removed.
                if (oldest == null)
                    oldest = file;
                else {
                    if (file.lastModified() < oldest.lastModified())
                        oldest = file;
                }
            }

            if (oldest != null) deleteFolder(oldest);
        }
    }

    private static void deleteFolder(File toDelete) {

        // Creating Delete command
        if (toDelete.exists()) {

            // The path is added to the command string without quoting.
            String deleteCmd = "rm -r " + toDelete.getPath();

            Runtime runtime = Runtime.getRuntime();

            try {

                // exec starts the command and returns without waiting for it to finish. Only an
                // IOException from starting the process is caught and logged.
                runtime.exec(deleteCmd);

            } catch (IOException e) {

                Log.d("deleteFolder", e.getMessage());

            }
        }
    }
}
