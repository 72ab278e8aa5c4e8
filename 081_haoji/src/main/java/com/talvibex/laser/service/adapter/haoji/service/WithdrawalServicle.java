/*
 * Declares a service interface whose three operations are each exposed under their own ApiMethod
 * code and each take a key-value parameter map; implementations are not in this file.
 */
package com.talvibex.laser.service.adapter.haoji.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/** 对账单拉取 */

@ApiService(id = "withdrawalServicle", name = "对账单拉取", description = "对账单拉取")
public interface WithdrawalServicle {

    /**
     * The paramStr value matches the Java parameter name paramMap; the result is returned as a
     * String.
     */
    @ApiMethod(code = "omns.withdrawal.getMtWithdrawal", name = "美团对账单拉取", paramStr = "paramMap", description = "美团对账单拉取")
    String getMtWithdrawal(Map<String, Object> paramMap) ;


    @ApiMethod(code = "omns.withdrawal.getElmWithdrawal", name = "饿了么对账单拉取", paramStr = "paramMap", description = "饿了么对账单拉取")
    String getElmWithdrawal(Map<String, Object> paramMap) ;


    /**
     * Here paramStr is "map", matching this method's parameter name, and the return type is Object
     * rather than String.
     */
    @ApiMethod(code = "omns.withdrawal.getJddjWithdrawal", name = "京东到家对账单拉取", paramStr = "map", description = "京东到家对账单拉取")
        Object getJddjWithdrawal(Map<String, Object> map) ;
}
