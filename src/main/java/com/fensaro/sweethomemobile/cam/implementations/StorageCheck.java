/*
 * Reports free and total byte counts for the device data directory and, when it is mounted, for
 * external storage, each as a StatFs block count times the block size. The external methods first
 * call externalMemoryAvailable and return 0 when it is false, so getAvailableMemorySize adds 0
 * when there is no mounted external storage. The two Format helpers convert bytes down by integer
 * division.
 */
package com.fensaro.sweethomemobile.cam.implementations;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageCheck {
    public static boolean externalMemoryAvailable() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // The product is a long, so 1,000,000 free blocks of 4096 bytes give 4,096,000,000, which
        // is past the int range.
        return availableBlocks*blockSize;
    }

    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks*blockSize;
    }

    public static long getAvailableExternalMemorySize() {
        if(externalMemoryAvailable()){
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks*blockSize;
        } else{
            // 0 for any state other than MEDIA_MOUNTED, including a read-only mount.
            return 0;
        }
    }

    public static long getTotalExternalMemorySize() {
        if(externalMemoryAvailable()){
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks*blockSize;
        } else{
            return 0;
        }
    }

    public static long getAvailableMemorySize()
    {
        long externalSize = getAvailableExternalMemorySize();
        long internalSize = getAvailableInternalMemorySize();
        return externalSize + internalSize;
    }

    public static long GetFormatSizeInKB(long size_in_bytes){
        // Truncates, so 1536 bytes gives 1 and 1023 bytes gives 0.
        return size_in_bytes / 1024;
    }

    public static long GetFormatSizeInMB(long size_in_bytes) {
        // 1024 * 1024 is 1,048,576, so 5,000,000 bytes gives 4.
        return size_in_bytes / (1024 * 1024);
    }
}
