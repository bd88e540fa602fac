package com.peldevo.paint.utils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.MetaDataUtils;

public class CommonUtils {
    /**
     * A byte count as text in the largest fitting unit, e.g. 1536 as "1.500KB".
     */
    public static String convertFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size);
    }

    public static String getDevice_id() {
        return DeviceUtils.getAndroidID();
    }

    /**
     * The distribution channel, from the manifest's CHANNEL meta-data.
     */
    public static String getChannel() {
        return MetaDataUtils.getMetaDataInApp("CHANNEL");
    }
}
