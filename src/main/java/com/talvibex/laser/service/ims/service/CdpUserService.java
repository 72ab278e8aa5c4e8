/*
 * Declares one ESB method that pushes user records from a date window to CDP.
 */
package com.talvibex.laser.service.ims.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * Registered under the "cdpUserService" id.
 */
@ApiService(id="cdpUserService" , name="数据同步", description="数据同步")
public interface CdpUserService {

    /**
     * 定时推送用户
     */
    @ApiMethod(code = "lancy.ims.timingPushUser", name = "定时推送用户", paramStr = "startDate,endDate", description = "定时推送用户")
    void timingPushUser(String startDate, String endDate);

}
