package com.talvibex.laser.service.da.domain;

/**
 * A picture or video attached to a video channel after-sale; nothing here reads its content.
 */
public class MediaDomian {
}
