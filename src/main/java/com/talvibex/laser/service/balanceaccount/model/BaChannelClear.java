package com.talvibex.laser.service.balanceaccount.model;

/**
 * One row of table ba_channel_clear; the properties its service reads and writes.
 */
public class BaChannelClear {

}
