package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * An order of a bill of the platform.
 */
public class XfsBillOderDomian {
}
