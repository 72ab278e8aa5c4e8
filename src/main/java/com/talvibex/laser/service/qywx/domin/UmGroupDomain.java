package com.talvibex.laser.service.qywx.domin;

/**
 * A user group as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.user.domain.UmGroupDomain}, under the name the WeCom bridge imports.
 */
public class UmGroupDomain extends com.talvibex.laser.service.user.domain.UmGroupDomain {

}
