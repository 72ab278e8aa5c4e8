/*
 * Declares one real-time parcel tracking query that takes a wrapped SanyKD100Req and returns the
 * result as a String, without declaring a checked exception.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.app.domain.wl.SanyKD100Req;

@ApiService(id = "busSanyKd100", name = "三一封装快递100物流接口", description = "三一封装快递100物流接口")
public interface BusSanyKd100Service {

    @ApiMethod(code = "sany.kd100.queryPoll", name = "实时快递查询接口", paramStr = "sanyKD100Request", description = "实时快递查询接口")
    String queryPoll(SanyKD100Req sanyKD100Request);

}
