/*
 * Order-execution API under service id exOrder that links external systems with the middle
 * platform for orders, delivery notes, packages, logistics logs and after-sales refunds. Push
 * methods take a domain object and return a String. Pull methods page through a time window and
 * return a SupQueryResult. Status-sync methods carry a type and a free-form map, and a separate
 * group handles ESB confirmations and OA order creation, delivery and audit. Only queryExRefund
 * declares ApiException.
 */
package com.talvibex.laser.service.ext.maihe.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.domain.HtmlJsonReBean;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "exOrder", name = "订单执行", description = "")

public interface ExOrderService {
    @ApiMethod(code = "mh.exOrder.sendSaveExOrder", name = "用户订单新增", paramStr = "ocContractDomain", description = "")
    public String sendSaveExOrder(OcContractDomain ocContractDomain) ;
    /**
     * Pulls delivery notes page by page. dwStartTime and dwEndTime bound the window as strings,
     * and pageIndex and pageSize choose the page. orderStatus, contractBillcode and tenantCode
     * narrow the set, and childFlag is passed first.
     */
    @ApiMethod(code = "mh.exOrder.queryContractsChange", name = "拉取发货单", paramStr = "childFlag,brandChannelCode,dwStartTime,dwEndTime,pageIndex,pageSize,orderStatus,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取正常已付款的订单信息")
    SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag, String brandChannelCode, String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, Integer orderStatus, String contractBillcode, String tenantCode);
    @ApiMethod(code = "mh.exOrder.sendSaveExSgSendgoodsPackage", name = "发货信息新增", paramStr = "sendgoodsPackageDomain", description = "发货信息新增")
    public String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sendgoodsPackageDomain) ;


    /**
     * Pulls refunds the same way as queryContractsChange, but it filters by refundGoodsType
     * instead of a status and takes no channel code or child flag.
     */
    @ApiMethod(code = "mh.exOrder.queryExRefund", name = "拉取售后单", paramStr = "dwStartTime,dwEndTime,pageIndex,pageSize,refundGoodsType,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取售后单")
    SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize,String refundGoodsType,String contractBillcode,String tenantCode)throws  ApiException;
    /**
     * Identifies the delivery note by sendgoodsCode alone and takes no tenantCode, unlike the pull
     * methods.
     */
    @ApiMethod(code = "mh.exOrder.updateExSendgoods", name = "更新发货单", paramStr = "sendgoodsCode,expressName,expressCode,packageBillno,sendgoodsGetdate", description = "更新发货单")
    String updateExSendgoods(String sendgoodsCode,String expressName,String expressCode,String packageBillno,String sendgoodsGetdate);

    /**
     * The order is named by contractNbillcode together with channelCode and tenantCode; type and
     * map are passed as given, and no fixed map keys are declared here.
     */
    @ApiMethod(code = "mh.exOrder.sendContractState", name = "订单状态同步", paramStr = "contractNbillcode,channelCode,tenantCode,type,map", description = "订单状态同步")
    public String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type, Map<String, Object> map) ;

    @ApiMethod(code = "mh.exOrder.sendRefundState", name = "售后状态同步", paramStr = "refundNcode,channelCode,tenantCode,type,map", description = "售后状态同步")
    public String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type, Map<String, Object> map) ;

    @ApiMethod(code = "mh.exOrder.sendSaveExRefund", name = "用户售后新增", paramStr = "ocRefundDomain", description = "")
    public String sendSaveExRefund(OcRefundDomain ocRefundDomain) ;

    @ApiMethod(code = "mh.exOrder.sendSaveExSendgoods", name = "用户发货单新增", paramStr = "sgSendgoodsDomain", description = "")
    public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain) ;

    @ApiMethod(code = "mh.exOrder.sendSaveExSendgoodsLog", name = "用户发货物流（状态）信息", paramStr = "sgSendgoodsLogDomain", description = "")
    public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) ;




    /**
     * These four query methods take only a map of criteria and return a String rather than a typed
     * result.
     */
    @ApiMethod(code = "mh.exOrder.sendQueryExRefund", name = "用户售后查询", paramStr = "map", description = "")
    public String sendQueryExRefund(Map<String, Object> map) ;

    @ApiMethod(code = "mh.exOrder.sendQueryExOcContract", name = "用户订单查询", paramStr = "map", description = "")
    public String sendQueryExOcContract(Map<String, Object> map) ;

    @ApiMethod(code = "mh.exOrder.sendQueryExSgSendgoods", name = "用户发货单查询", paramStr = "map", description = "")
    public String sendQueryExSgSendgoods(Map<String, Object> map) ;

    @ApiMethod(code = "mh.exOrder.sendQueryExpress", name = "用户物流公司查询", paramStr = "map", description = "")
    public String sendQueryExpress(Map<String, Object> map) ;



    /**
     * Its API code is sendContractStateForEsb, which differs from the Java method name
     * sendSaveBusOrderToEsb.
     */
    @ApiMethod(code = "mh.exOrder.sendContractStateForEsb", name = "销售出库结果确认（发货）", paramStr = "resStream,tenantCode", description = "")
    public String sendSaveBusOrderToEsb(Map<String, Object> map,String tenantCode) ;

    @ApiMethod(code = "mh.exOrder.sendRefundStateForEsb", name = "销售退货入库确认（审核）", paramStr = "resStream,tenantCode", description = "")
    public String sendRefundStateForEsb(Map<String, Object> map,String tenantCode) ;



    /**
     * Has the same display name and parameter type as sendSaveExOrder, but callers reach it
     * through its own OA code.
     */
    @ApiMethod(code = "mh.exOrder.sendOASaveExOrder", name = "用户订单新增", paramStr = "ocContractDomain", description = "")
    public String sendOASaveExOrder(OcContractDomain ocContractDomain) ;

    /**
     * Takes the raw sendData string rather than a domain object and returns an HtmlJsonReBean, as
     * the OA audit method below also does.
     */
    @ApiMethod(code = "mh.exOrder.sendOASaveExSendgoods", name = "用户发货单新增", paramStr = "sendData", description = "")
    public HtmlJsonReBean sendOASaveExSendgoods(String sendData) ;

    @ApiMethod(code = "mh.exOrder.sendOAAuditExOrder", name = "oa订单审核", paramStr = "map", description = "")
    public HtmlJsonReBean sendOAAuditExOrder(Map<String, Object> map) ;
}
