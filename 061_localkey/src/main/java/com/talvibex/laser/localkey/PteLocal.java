/*
 * Holds one shared string constant and no other state.
 */
package com.talvibex.laser.localkey;

public class PteLocal {

    public final static String PTE_PTFCHANNEL = "PtePtfchannel_dr_key";
}
