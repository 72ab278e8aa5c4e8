package com.talvibex.laser.html.facade.ar.domain;

/**
 * A connection server as its page's form posts it: the appmanage service's domain.
 */
public class AmConnServerDomain extends com.talvibex.laser.service.esb.appmanage.domain.AmConnServerDomain {

	private static final long serialVersionUID = 88091978254400980L;
}
