package com.talvibex.laser.service.qywx.domin;

/**
 * A user as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.organize.domain.UmUserReDomainBean}, under the name the WeCom bridge imports.
 */
public class UmUserReDomain extends com.talvibex.laser.service.organize.domain.UmUserReDomainBean {

}
