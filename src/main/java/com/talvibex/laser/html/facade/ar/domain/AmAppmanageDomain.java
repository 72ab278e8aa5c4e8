package com.talvibex.laser.html.facade.ar.domain;

/**
 * An application as its page's form posts it (am.appmanage.saveAppmanage/updateAppmanage): the appmanage service's domain.
 */
public class AmAppmanageDomain extends com.talvibex.laser.service.esb.appmanage.domain.AmAppmanageDomain {

	private static final long serialVersionUID = 2147324700939604L;
}
