package com.talvibex.laser.service.qywx.domin;

/**
 * A user to open as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.user.domain.UmUserDomainBean}, under the name the WeCom bridge imports.
 */
public class UmUserDomainBean extends com.talvibex.laser.service.user.domain.UmUserDomainBean {

}
