package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * An answer of the platform's api (the base of its answers whose list is under result).
 */
public class XfsResDomian {
}
