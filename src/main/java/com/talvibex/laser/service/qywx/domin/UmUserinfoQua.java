package com.talvibex.laser.service.qywx.domin;

/**
 * A user info quality record (local code to WeCom id) as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.user.model.UmUserinfoQua}, under the name the WeCom bridge imports.
 */
public class UmUserinfoQua extends com.talvibex.laser.service.user.model.UmUserinfoQua {

}
