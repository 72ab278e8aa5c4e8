package com.talvibex.laser.html.facade.ar.domain;

/**
 * A channel (asile) as its page's form posts it: the appmanage service's domain.
 */
public class AmAsileDomain extends com.talvibex.laser.service.esb.appmanage.domain.AmAsileDomain {

	private static final long serialVersionUID = 27935229771798826L;
}
