package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * The platform's UmUserReDomainBean as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class UmUserReDomainBean extends com.talvibex.laser.service.organize.domain.UmUserReDomainBean {

	private static final long serialVersionUID = 1L;

}
