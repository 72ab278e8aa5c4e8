package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * A platform user as the toll-road bridge takes it.
 */
public class UmUserReDomainBean extends com.talvibex.laser.service.organize.domain.UmUserReDomainBean {

	private static final long serialVersionUID = 1L;

}
