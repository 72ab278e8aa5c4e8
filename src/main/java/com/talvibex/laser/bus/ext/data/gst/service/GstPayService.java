package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.bus.ext.data.gst.domain.PtePtrade;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 支付对接
 */
@Service
@ApiService(id = "gstPayService", name = "支付对接", description = "")
public interface GstPayService {


    /**
     * 调起支付
     * @param ptePtrade
     * @return
     */
    @ApiMethod(code = "data.pay.savePay", name = "调起支付", paramStr = "ptePtrade", description = "调起支付")
    public String savePay(PtePtrade ptePtrade);

    /**
     * 支付回调
     * @param map
     */
    @ApiMethod(code = "data.pay.payCallback", name = "支付回调", paramStr = "map", description = "支付回调")
    public String payCallback(Map<String, Object> map);


    /**
     * 退款
     * @param ptePtrade
     * @return
     */
    @ApiMethod(code = "data.pay.saveRefund", name = "退款", paramStr = "ptePtrade", description = "退款")
    public String saveRefund(PtePtrade ptePtrade);

    /**
     * 退款回调
     * @param map
     */
    @ApiMethod(code = "data.pay.refundCallback", name = "退款回调", paramStr = "map", description = "退款回调")
    public String refundCallback(Map<String, Object> map);

    /**
     * 获取高速通token
     * @return
     */
    @ApiMethod(code = "data.pay.getToken", name = "获取高速通token", paramStr = "", description = "获取高速通token")
    public String getToken();
}
