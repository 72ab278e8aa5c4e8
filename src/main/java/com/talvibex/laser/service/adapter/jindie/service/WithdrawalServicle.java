/*
 * Declares statement-pull operations for three delivery channels, each tagged with its own ESB API
 * code. The first two take a map named paramMap and return a String. The third takes a map named
 * map and returns an Object, and each paramStr value matches its method's parameter name.
 */
package com.talvibex.laser.service.adapter.jindie.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id = "withdrawalServicle", name = "对账单拉取", description = "对账单拉取")
public interface WithdrawalServicle {

    @ApiMethod(code = "omns.withdrawal.getMtWithdrawal", name = "美团对账单拉取", paramStr = "paramMap", description = "美团对账单拉取")
    String getMtWithdrawal(Map<String, Object> paramMap);

    @ApiMethod(code = "omns.withdrawal.getElmWithdrawal", name = "饿了么对账单拉取", paramStr = "paramMap", description = "饿了么对账单拉取")
    String getElmWithdrawal(Map<String, Object> paramMap);

    @ApiMethod(code = "omns.withdrawal.getJddjWithdrawal", name = "京东到家对账单拉取", paramStr = "map", description = "京东到家对账单拉取")
    Object getJddjWithdrawal(Map<String, Object> map);
}
