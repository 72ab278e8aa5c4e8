package com.talvibex.laser.html.facade.ar.domain;

/**
 * An application as the appmanage service answers it.
 */
public class AmAppmanageReDomain extends com.talvibex.laser.service.esb.appmanage.model.AmAppmanage {

	private static final long serialVersionUID = 63763674111410779L;
}
