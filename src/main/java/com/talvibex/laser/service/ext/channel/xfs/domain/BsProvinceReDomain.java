package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * A province of the platform's address tree as read back.
 */
public class BsProvinceReDomain {
}
