package com.talvibex.laser.service.data.common;

/**
 * The transaction code of a payment channel in the cash sums (the order's faccountName); the code
 * gives no table of them, so the channel's own name is its code.
 */
public class FchannelTypeFactory {

    public static String getChannelType(String faccountName) {
        return faccountName;
    }
}
