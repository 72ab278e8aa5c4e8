package com.talvibex.laser.html.facade.bm.domian;

/**
 * A bug (feedback) as its page's form posts it: the bug service's domain.
 */
public class QaBugDomainBean extends com.talvibex.laser.service.bug.domain.QaBugDomainBean {

	private static final long serialVersionUID = 38415908183267731L;
}
