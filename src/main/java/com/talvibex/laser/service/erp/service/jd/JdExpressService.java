/*
 * Declares JD logistics operations: a pre-check before creating an order, creating the order,
 * querying a tracking route, subscribing to route updates, receiving pushed route data and loading
 * logistics configuration. The pre-check and the create call both take an SgSendgoodsDomain, but
 * the interface does not require the check to run first. All operations return a String except
 * loadExpressConfig.
 */
package com.talvibex.laser.service.erp.service.jd;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 京东物流接口
 */
@ApiService(id="jdExpressService", name="京东物流", description="京东物流")
public interface JdExpressService {
    @ApiMethod(code = "axJd.jdExpress.commonCheckPreCreateOrder", name = "京东物流下单前置校验", paramStr = "sgSendgoodsDomain", description = "京东物流下单前置校验")
    String commonCheckPreCreateOrder(SgSendgoodsDomain sgSendgoodsDomain);

    @ApiMethod(code = "axJd.jdExpress.commonCreateOrder", name = "京东物流下单", paramStr = "sgSendgoodsDomain", description = "京东物流下单")
    String commonCreateOrder(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * The three paramStr names match the parameters in declared order.
     */
    @ApiMethod(code = "axJd.jdExpress.queryExpressLocus", name = "京东物流轨迹查询", paramStr = "contractNo,expressNo,tenantCode", description = "京东物流轨迹查询")
    String queryExpressLocus(String contractNo,String expressNo,String tenantCode);

    @ApiMethod(code = "axJd.jdExpress.subscribeExpressLocus", name = "京东物流轨迹订阅", paramStr = "sgSendgoodsDomain", description = "京东物流轨迹订阅")
    String subscribeExpressLocus(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * The pushed payload arrives as one String rather than as a typed domain object.
     */
    @ApiMethod(code = "axJd.jdExpress.expressLocusReceive", name = "物流轨迹推送接收", paramStr = "resStream", description = "物流轨迹推送接收")
    String expressLocusReceive(String resStream);

    /**
     * Returns void, so callers get no result string from loading the configuration for a tenant
     * and type.
     */
    @ApiMethod(code = "axJd.jdExpress.loadExpressConfig", name = "物流配置load", paramStr = "tenantCode,type", description = "物流配置load")
    void loadExpressConfig(String tenantCode,String type);
}
