package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * A city, area or road of the platform's address tree as read back.
 */
public class BsAreaReDomain {
}
