package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * A user info as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean}, under the name the WeCom bridge imports.
 */
public class UmUserinfoReDomain extends com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean {

}
