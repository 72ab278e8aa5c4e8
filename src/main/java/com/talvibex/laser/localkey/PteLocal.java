/*
 * Holds two channel key constants that share the same suffix.
 */
package com.talvibex.laser.localkey;

public class PteLocal {

    //ptf 渠道
    public final static String PTE_PTFCHANNEL = "PtePtfchannel_dr_key";
    //ptf 会员渠道
    public final static String PTE_PTFMEMCHANNEL = "PtePtfmemchannel_dr_key";

}
