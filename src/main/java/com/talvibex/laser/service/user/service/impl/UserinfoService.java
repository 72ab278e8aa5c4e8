/*
 * Adapts BaseProcessService to user info: each processed item is handed to
 * UserService.sendUserinfo, and items are keyed by code and tenant.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.service.UserService;

public class UserinfoService extends BaseProcessService<UmUserinfo> {

    private UserService userService;


    @Override
    protected void updateEnd() {

    }

    UserinfoService(UserService userService) {

        this.userService = userService;
    }

    public void doStart(UmUserinfo umUserinfo) {
        userService.sendUserinfo(umUserinfo);
    }

    /**
     * Key example: code U7 and tenant T1 give "U7-T1". A null item gives "", and a null field
     * appears as "null" in the key.
     */
    @Override
    protected String getKey(UmUserinfo t) {
        if (null == t) {
            return "";
        }
        return t.getUserinfoCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(UmUserinfo t) {
        return false;
    }

}
