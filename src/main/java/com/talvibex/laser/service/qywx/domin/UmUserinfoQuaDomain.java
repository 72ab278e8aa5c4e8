package com.talvibex.laser.service.qywx.domin;

/**
 * A user info quality record to save as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain}, under the name the WeCom bridge imports.
 */
public class UmUserinfoQuaDomain extends com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain {

}
