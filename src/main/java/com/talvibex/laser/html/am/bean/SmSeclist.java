package com.talvibex.laser.html.am.bean;

/**
 * An application's key set as its page posts it: the security service's seclist.
 */
public class SmSeclist extends com.talvibex.laser.service.security.model.SmSeclist {
}
