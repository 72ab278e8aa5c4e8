/*
 * Declares the service operations exposed through the ESB annotations; each method carries an
 * ApiMethod code by which it is called. All of them return HtmlJsonReBean and may throw any
 * Exception. Five of them take one string argument named by paramStr as "data". The two
 * asynchronous recharge operations take none.
 */
package com.talvibex.laser.service.yankon.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;

/**
 * The id here is the service's registered name; renaming it changes how callers look it up.
 */
@ApiService(id = "yankonCrpService", name = "授信", description = "授信")
public interface YankonCrpService {

    /**
     * The raw data string is passed as is; parsing it is left to the implementation.
     */
    @ApiMethod(code = "yankon.sap.rechargeAccount", name = "充值账户", paramStr = "data", description = "充值账户")
    HtmlJsonReBean rechargeAccount(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.invInvsetList", name = "开票流水返回", paramStr = "data", description = "开票流水返回")
    HtmlJsonReBean invInvsetList(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.deliveryUpdate", name = "交货过账日期回传", paramStr = "data", description = "交货过账日期回传")
    HtmlJsonReBean deliveryUpdate(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.exDeliveryDate", name = "预计交期请求", paramStr = "data", description = "预计交期请求")
    HtmlJsonReBean exDeliveryDate(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.appFaccountDt", name = "财务凭证同步", paramStr = "data", description = "财务凭证同步")
    HtmlJsonReBean appFaccountDt(String data) throws Exception;

    /**
     * paramStr is empty to match the method having no parameters.
     */
    @ApiMethod(code = "yankon.sap.rechargeAsynchronize", name = "sap发起充值后dms再异步处理", paramStr = "", description = "sap发起充值后dms再异步处理")
    HtmlJsonReBean rechargeAsynchronize() throws Exception;

    @ApiMethod(code = "yankon.sap.rechargeAsynchronizeUpdate", name = "更新dms异步处理中的充值数据状态", paramStr = "", description = "更新dms异步处理中的充值数据状态")
    HtmlJsonReBean rechargeAsynchronizeUpdate() throws Exception;
}
