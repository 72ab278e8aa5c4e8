package com.talvibex.laser.service.data.thread;

/**
 * Small checks of the statistics threads.
 */
public class Tool {

    /** True where the text is a whole number (an optional sign, then digits). */
    public static boolean isInteger(String str) {
        return null != str && str.matches("[-+]?\\d+");
    }
}
