package com.talvibex.laser.html.facade.ar.domain;

/**
 * A cache key setting as its page's form posts it: the appmanage model.
 */
public class AmCachekeyDomain extends com.talvibex.laser.service.esb.appmanage.model.AmCachekey {

	private static final long serialVersionUID = 34483767837844696L;
}
