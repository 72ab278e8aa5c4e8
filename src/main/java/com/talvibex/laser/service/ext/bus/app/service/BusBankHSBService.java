/*
 * Declares, through ApiService and ApiMethod, one bank-facing call that builds a payment order
 * from an OrderHSBDomain and returns the outcome as a plain String, without declaring a checked
 * exception.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBDomain;

@ApiService(id = "busBankHSB", name = "建行惠市宝发送接口", description = "建行惠市宝发送接口")
public interface BusBankHSBService {

    @ApiMethod(code = "sany.bank.gatherPlaceorder", name = "生成支付订单接口", paramStr = "disChannelDomain", description = "")
    String gatherPlaceorder(OrderHSBDomain orderHSBDomain);

}
