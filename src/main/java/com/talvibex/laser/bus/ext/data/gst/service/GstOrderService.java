package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.bus.ext.data.gst.domain.OcContractReDomain;
import com.talvibex.laser.bus.ext.data.gst.domain.OcRefundReDomain;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult3;
import com.talvibex.laser.bus.ext.data.gst.response.UseCard;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 对接高速通订单模块
 */
@ApiService(id = "gstOrderService", name = "对接高速通订单模块", description = "")
public interface GstOrderService {

    /**
     * 锁定卡券
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "data.gstOrderService.cardLock", name = "卡券锁定", paramStr = "ocContractDomain", description = "卡券锁定")
    public String cardLock(OcContractReDomain ocContractDomain);

    /**
     * 生成虚拟商品订单
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "data.gstOrderService.createOrder", name = "虚拟商品下单", paramStr = "ocContractDomain", description = "虚拟商品下单")
    public String createOrder(OcContractReDomain ocContractDomain);

    /**
     * 取消卡券锁定
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "data.gstOrderService.cancelCardLock", name = "取消卡券锁定", paramStr = "ocContractDomain", description = "取消卡券锁定")
    public String cancelCardLock(OcContractReDomain ocContractDomain);

    /**
     * 查询订单卡券列表
     * @param param
     * @return
     */
    @ApiMethod(code = "data.gstOrderService.queryOrderCardList", name = "查询订单卡券列表", paramStr = "param", description = "查询订单卡券列表")
    public GstQueryResult3<UseCard> queryOrderCardList(Map<String,Object> param);


    /**
     * 卡券作废
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "data.gstOrderService.cancelCard", name = "卡券作废", paramStr = "ocRefundDomain", description = "卡券作废")
    public String cancelCard(OcRefundReDomain ocRefundDomain);

    /**
     * 查询虚拟订单发券
     * @param tenantCode
     */
    @ApiMethod(code = "data.gstOrderService.queryIssueCard", name = "查询虚拟订单发券", paramStr = "tenantCode", description = "查询虚拟订单发券")
    public void queryIssueCard(String tenantCode);
}
