/*
 * Declares the point-recharge operation exposed under code omns.welfarepoint.intergraAddService,
 * which takes a withdrawal record and returns a string result.
 */
package com.talvibex.laser.service.adapter.flj.service;

import com.talvibex.laser.service.adapter.flj.pojo.CpWithdraw;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 *
 * @Description: 积分充值
 */
@ApiService(id = "intergraAddService", name = "积分充值",description = "积分充值服务" )
public interface IntergraAddService extends BaseService {
    /**
     * The single argument is bound by the name cpWithdraw given in paramStr.
     */
    @ApiMethod(code = "omns.welfarepoint.intergraAddService", name = "积分充值",paramStr = "cpWithdraw", description = "积分充值")
    String sendIntergraAdd(CpWithdraw cpWithdraw) throws  ApiException;
}
