package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.logistics.domain.WlTraceReDomain;
import com.talvibex.laser.service.logistics.model.WlTrace;

/**
 * 物流服务类
 *
 */
@ApiService(id = "wlThirdService", name = "物流信息发送", description = "物流信息发送")
public interface WlThirdService extends BaseService {

    /**
     * @param tenantCode
     * @param expressCode 快递公司编号
     * @param traceBillno 运单编号
     * @return String
     * @说明: 向第三方获取物流信息的内容
     */
    @ApiMethod(code = "wl.trace.getThirdTraceByCode", name = "获取物流信息", paramStr = "tenantCode,expressCode,traceBillno", description = "发送物流信息")
    String getThirdTraceByCode(String tenantCode, String expressCode, String traceBillno);

    /**
     * @param wlTrace
     * @说明: 向第三方发送物流信息,物流信息的内容
     */
    @ApiMethod(code = "wl.trace.sendTraceToThird", name = "发送物流信息", paramStr = "wlTrace", description = "发送物流信息")
    void sendTraceToThird(WlTrace wlTrace);

    /**
     * @param traceId
     * @param expressCode
     * @param traceBillno
     * @param tenantCode
     * @说明: 订阅物流信息
     */
    @ApiMethod(code = "wl.trace.orderTraces", name = "订阅物流信息", paramStr = "traceId,expressCode,traceBillno,tenantCode", description = "订阅物流信息")
    void orderTraces(Integer traceId, String expressCode, String traceBillno, String tenantCode);

    /**
     * @说明: 电子面单定时补单
     */
    @ApiMethod(code = "wl.trace.loadSendTraces", name = "电子面单定时补单", paramStr = "", description = "电子面单定时补单")
    void loadSendTraces();

    /**
     * 定时订阅物流信息
     */
    @ApiMethod(code = "wl.trace.loadOrderTraces", name = "订阅物流信息定时任务", paramStr = "", description = "订阅物流信息定时任务")
    void loadOrderTraces();

    /**
     * @param expressCode
     * @param traceBillno
     * @param tenantCode
     * @说明:订阅快递鸟的物流信息
     */
    @ApiMethod(code = "wl.trace.orderKdniao", name = "订阅快递鸟物流信息", paramStr = "expressCode,traceBillno,tenantCode", description = "订阅物流信息")
    WlTraceReDomain orderKdniao(String expressCode, String traceBillno, String tenantCode);

    /**
     * 接收 快递鸟 推送的数据
     */
    @ApiMethod(code = "wl.trace.pushTraces", name = "接收快递鸟推送", paramStr = "RequestData", description = "接收快递鸟推送")
    String pushTraces(String requestData);


}
