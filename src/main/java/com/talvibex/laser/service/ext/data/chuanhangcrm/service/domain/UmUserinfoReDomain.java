package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * The platform's UmUserinfoReDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class UmUserinfoReDomain extends com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean {

}
