/*
 * Declares the after-sale calls toward the VipVop channel: cancelling an unpacked order, checking
 * whether an order is cancelled or shipped and received, creating a return, filling in the return
 * waybill number, pulling return status changes, reporting the refund result and cancelling an
 * after-sale request. Every method except the status pull takes one OcRefundReDomain and returns a
 * String. That domain is named ocRefundDomain in both the signature and paramStr. The pull instead
 * takes channelCode and tenantCode and returns nothing.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;

/***
接口类上添加@ApiService
id 对应spring 的bean
name api中文名称
 *
 */
@ApiService(
        id = "dataVipVopRefundApiService",
        name = "对接唯品会退单接口",
        description = ""
)
public interface DataVipVopRefundApiService {

    /**
     * By its name, this cancel applies only while the order is not yet packed.
     */
    @ApiMethod(code = "data.dataVipVopRefundApiService.createCancelOrder" ,
            name = "未打包取消订单" ,
            paramStr = "ocRefundDomain",
            description = "未打包取消订单")
    String createCancelOrder(OcRefundReDomain ocRefundDomain);
    @ApiMethod(code = "data.dataVipVopRefundApiService.checkOrderCancel" ,
            name = "校验订单是否取消" ,
            paramStr = "ocRefundDomain",
            description = "校验订单是否取消")
    String checkOrderCancel(OcRefundReDomain ocRefundDomain);
    /**
     * Paired with checkOrderCancel: both take the refund domain and report the order's state as a
     * String.
     */
    @ApiMethod(code = "data.dataVipVopRefundApiService.checkOrderNext" ,
            name = "校验订单是否发收货" ,
            paramStr = "ocRefundDomain",
            description = "校验订单是否发收货")
    String checkOrderNext(OcRefundReDomain ocRefundDomain);
    @ApiMethod(code = "data.dataVipVopRefundApiService.createReturnApply" ,
            name = "创建客退单" ,
            paramStr = "ocRefundDomain",
            description = "创建客退单")
    String createReturnApply(OcRefundReDomain ocRefundDomain);
    /**
     * By its name, this adds the return waybill number to an existing return, so it concerns a
     * return already made through createReturnApply.
     */
    @ApiMethod(code = "data.dataVipVopRefundApiService.createReturnApplyUpdateInfo" ,
            name = "填写回寄运单号" ,
            paramStr = "ocRefundDomain",
            description = "填写回寄运单号")
    String createReturnApplyUpdateInfo(OcRefundReDomain ocRefundDomain);
    /**
     * A batch pull that returns void, so its results show only through the implementation's own
     * effects.
     */
    @ApiMethod(code = "data.dataVipVopRefundApiService.pullOutReturnUpdate" ,
            name = "批量拉取客退单状态变更" ,
            paramStr = "channelCode,tenantCode",
            description = "批量拉取客退单状态变更")
    void pullOutReturnUpdate(String channelCode,String tenantCode);
    /**
     * Reports a refund result for a return, with the same domain-in, String-out shape as the
     * others.
     */
    @ApiMethod(code = "data.dataVipVopRefundApiService.notifyReturnRefundResult" ,
            name = "通知客退单退款结果" ,
            paramStr = "ocRefundDomain",
            description = "通知客退单退款结果")
    String notifyReturnRefundResult(OcRefundReDomain ocRefundDomain);
    /**
     * Cancels an after-sale request through the same refund domain.
     */
    @ApiMethod(code = "data.dataVipVopRefundApiService.cancelAfterSaleApply" ,
            name = "取消售后单" ,
            paramStr = "ocRefundDomain",
            description = "取消售后单")
    String cancelAfterSaleApply(OcRefundReDomain ocRefundDomain);
}
