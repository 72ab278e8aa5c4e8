/*
 * Declares sixteen remote CRM operations, each registered under the busCrm service id with its own
 * ApiMethod code. Most take one request object and return a matching response type. The refund and
 * contract calls take order domain objects and return a String, and a few take bare strings. In
 * every method here, paramStr lists the Java parameter names in order, comma-separated when there
 * are several and empty when there are none. Every method declares throws Exception, so callers
 * must catch or propagate failures.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.app.domain.crm.CrmLoginReDomain;
import com.talvibex.laser.service.ext.bus.app.domain.crm.CrmUserInfoDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.ext.bus.app.facade.request.crm.AcquireAgentReq;
import com.talvibex.laser.service.ext.bus.app.facade.request.crm.AgentAccountReq;
import com.talvibex.laser.service.ext.bus.app.facade.request.crm.AreaInfoReq;
import com.talvibex.laser.service.ext.bus.app.facade.request.crm.DeviceBoundReq;
import com.talvibex.laser.service.ext.bus.app.facade.request.crm.FittingOrderReq;
import com.talvibex.laser.service.ext.bus.app.facade.request.crm.FittingStockReq;
import com.talvibex.laser.service.ext.bus.app.facade.request.crm.ListAgentReq;
import com.talvibex.laser.service.ext.bus.app.facade.request.crm.MaterialPriceReq;
import com.talvibex.laser.service.ext.bus.app.facade.request.crm.SalesOrganizationReq;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.AcquireAgentResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.AgentAccountResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.AreaInfoResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.CustomerInfoResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.DeviceBoundResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.FittingOrderResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.FittingStockResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.ListAgentResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.MaterialPriceResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.OperatorInfoResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.crm.SalesOrganizationResp;

@ApiService(id = "busCrm", name = "crm发送接口", description = "crm发送接口")
public interface BusCrmService {

    /**
     * Fetches the list of devices bound to a user, with the filter carried in the request object.
     */
    @ApiMethod(code = "sany.crm.deviceBoundList", name = "查询用户设备列表接口", paramStr = "deviceBoundListReq", description = "")
    DeviceBoundResp queryDeviceBoundList(DeviceBoundReq deviceBoundListReq) throws Exception;

    /**
     * Looks up spare-part stock for the parts given in the request.
     */
    @ApiMethod(code = "sany.crm.fittingStock", name = "crm配件库存接口", paramStr = "fittingStockReq", description = "")
    FittingStockResp fittingStock(FittingStockReq fittingStockReq) throws Exception;

    /**
     * Reads account information for an agent.
     */
    @ApiMethod(code = "sany.crm.agentAccount", name = "crm获取代理商账户信息", paramStr = "agentAccountReq", description = "")
    AgentAccountResp agentAccount(AgentAccountReq agentAccountReq) throws Exception;

    /**
     * Sends a refund order to the CRM side; the outcome comes back as a plain String, not as a
     * typed response object.
     */
    @ApiMethod(code = "sany.crm.ocRefundOrderForCrm", name = "crm退单", paramStr = "ocRefundDomain", description = "")
    String ocRefundOrderForCrm(OcRefundDomain ocRefundDomain) throws Exception;

    /**
     * Counterpart of the refund call for placing a contract order, and it also returns a plain
     * String.
     */
    @ApiMethod(code = "sany.crm.ocContractOrderForCrm", name = "crm下单", paramStr = "ocContractDomain", description = "")
    String ocContractOrderForCrm(OcContractDomain ocContractDomain) throws Exception;

    /**
     * Synchronizes order information with the CRM side and returns the result as FittingOrderResp.
     */
    @ApiMethod(code = "sany.crm.fittingOrder", name = "crm订单信息同步", paramStr = "fittingOrderReq", description = "")
    FittingOrderResp fittingOrder(FittingOrderReq fittingOrderReq) throws Exception;

    /**
     * Fetches material prices for the items described in the request.
     */
    @ApiMethod(code = "sany.crm.getMaterialPrice", name = "crm获取物料价格", paramStr = "materialPriceReq", description = "")
    MaterialPriceResp getMaterialPrice(MaterialPriceReq materialPriceReq) throws Exception;

    /**
     * Fetches an agent's bank card account details.
     */
    @ApiMethod(code = "sany.crm.acquireAgentBankInfo", name = "crm获取代理商银行卡账号", paramStr = "acquireAgentReq", description = "")
    AcquireAgentResp acquireAgentBankInfo(AcquireAgentReq acquireAgentReq) throws Exception;

    /**
     * Lists every agent; any filtering is left to the request object.
     */
    @ApiMethod(code = "sany.crm.listAllAgent", name = "crm获取全部代理商信息", paramStr = "listAgentReq", description = "")
    ListAgentResp listAllAgent(ListAgentReq listAgentReq) throws Exception;

    /**
     * Returns administrative region information for the whole country.
     */
    @ApiMethod(code = "sany.crm.listAllArea", name = "crm获取全国行政区域信息", paramStr = "areaInfoReq", description = "")
    AreaInfoResp listAllArea(AreaInfoReq areaInfoReq) throws Exception;

    /**
     * Returns the sales organizations that sit under a business division.
     */
    @ApiMethod(code = "sany.crm.getSalesOrganization", name = "crm获取事业部下的销售组织", paramStr = "salesOrganizationReq", description = "")
    SalesOrganizationResp getSalesOrganization(SalesOrganizationReq salesOrganizationReq)throws Exception;

    /**
     * Looks up a customer by phone number, passed as a bare String rather than a request object.
     */
    @ApiMethod(code = "sany.crm.getCustomerInfo", name = "crm获取客户信息", paramStr = "phone", description = "")
    CustomerInfoResp getCustomerInfo(String phone) throws Exception;

    /**
     * Logs in with a domain account. type is a boxed Integer, so a caller may pass null, and its
     * allowed values are not fixed by this declaration.
     */
    @ApiMethod(code = "sany.crm.crmUserLogin", name = "crm域账号登录", paramStr = "userName,passWord,type", description = "crm域账号登录")
    CrmLoginReDomain crmUserLogin(String userName, String passWord, Integer type) throws Exception;

    /**
     * Queries a domain account's user details by username.
     */
    @ApiMethod(code = "sany.crm.queryCrmUserInfo", name = "crm域账号查询", paramStr = "username", description = "crm域账号查询")
    CrmUserInfoDomain queryCrmUserInfo(String username) throws  Exception;

    /**
     * Takes no input and returns nothing, which fits its declared use as a timed refresh of
     * customer information; its effect is visible only through what it updates.
     */
    @ApiMethod(code = "sany.crm.updateUserCustomerInfo", name = "定时更新客户信息", paramStr = "", description = "定时更新客户信息")
    void updateUserCustomerInfo() throws Exception;

    /**
     * Queries operator information for the given division string.
     */
    @ApiMethod(code = "sany.crm.queryCrmOperatorInfo", name = "查询操作员信息", paramStr = "division", description = "")
    OperatorInfoResp queryCrmOperatorInfo(String division) throws Exception;

}
