/*
 * Declares the sales order operations: creating, updating, cancelling and querying orders, syncing
 * internal and service orders, and packaging order goods. Contract, goods and refund domains come
 * from the contract.domain package, not the same-named sendgoods.domain classes used by
 * SendgoodsService, so the two sets are different types and not interchangeable. Results are
 * either a String or the pms.model HtmlJsonReBean.
 */
package com.talvibex.laser.service.yankon.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.yankon.erp.domain.api.ErpOrderBranchDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;

import java.util.List;

/**
 * 订单接口
 *
 */
@ApiService(id = "yankonOcContractService", name = "订单", description = "订单")
public interface YankonOcContractService {

    /**
     * checkOcContractGoodsNum is the only method here that declares no checked exception, so
     * callers need no try block or throws clause for it.
     */
    @ApiMethod(code = "yankon.sap.checkOcContractGoodsNum", name = "库存交期判断", paramStr = "ocContractDomain", description = "库存交期判断")
    String checkOcContractGoodsNum(OcContractDomain ocContractDomain);

    @ApiMethod(code = "yankon.sap.orderSalesCreate", name = "销售订单创建", paramStr = "ocContractDomain", description = "销售订单创建")
    String orderSalesCreate(OcContractDomain ocContractDomain) throws Exception;

    @ApiMethod(code = "yankon.sap.orderSalesUpdate", name = "销售订单修改", paramStr = "ocContractDomain", description = "销售订单修改")
    HtmlJsonReBean orderSalesUpdate(OcContractDomain ocContractDomain) throws Exception;

    /**
     * orderSalesCancel and orderSalesCancelByOcRefund carry the same name label but distinct
     * codes. The first takes a contract domain and returns HtmlJsonReBean, while the second takes
     * a refund domain and returns String.
     */
    @ApiMethod(code = "yankon.sap.orderSalesCancel", name = "销售订单取消", paramStr = "ocContractDomain", description = "销售订单取消")
    HtmlJsonReBean orderSalesCancel(OcContractDomain ocContractDomain) throws Exception;

    /**
     * regoods and resInOrderInfo take a raw String named data rather than a domain object,
     * matching the style of YankonCrpService.
     */
    @ApiMethod(code = "yankon.sap.regoods", name = "退货退款回传", paramStr = "data", description = "退货退款回传")
    HtmlJsonReBean regoods(String data) throws Exception;

    @ApiMethod(code = "yankon.sap.orderInserviceSync", name = "服务型销售订单内部订单同步", paramStr = "ocContractDomain", description = "服务型销售订单内部订单同步")
    HtmlJsonReBean orderInserviceSync(OcContractDomain ocContractDomain) throws Exception;

    @ApiMethod(code = "yankon.sap.sendSaveEncapsulation", name = "封装订单商品数据", paramStr = "ocContractGoodsDomains", description = "封装订单商品数据")
    String sendSaveEncapsulation(List<OcContractGoodsDomain> ocContractGoodsDomains) throws Exception;

    @ApiMethod(code = "yankon.sap.resInOrderInfo", name = "内部订单明细同步", paramStr = "data", description = "内部订单明细同步")
    HtmlJsonReBean resInOrderInfo(String data) throws Exception;

    /**
     * orderErpSalesCreate is the only method typed on ErpOrderBranchDomain from the erp package.
     */
    @ApiMethod(code = "yankon.sap.orderErpSalesCreate", name = "erp销售订单创建", paramStr = "erpOrderBranch", description = "erp销售订单创建")
    HtmlJsonReBean orderErpSalesCreate(ErpOrderBranchDomain erpOrderBranch) throws Exception;

    @ApiMethod(code = "yankon.sap.orderSalesCancelByOcRefund", name = "销售订单取消", paramStr = "ocRefundDomain", description = "销售订单取消")
    String orderSalesCancelByOcRefund(OcRefundDomain ocRefundDomain) throws Exception;

    /**
     * Shares its name label with orderSalesUpdate but takes an OcRefundDomain and returns String
     * rather than HtmlJsonReBean.
     */
    @ApiMethod(code = "yankon.sap.orderSalesPartUpdateByOc", name = "销售订单修改", paramStr = "ocRefundDomain", description = "销售订单修改")
    String orderSalesPartUpdateByOc(OcRefundDomain ocRefundDomain) throws Exception;

    @ApiMethod(code = "yankon.sap.orderSalesQuery", name = "销售订单查询", paramStr = "contractBillcode", description = "销售订单查询")
    HtmlJsonReBean orderSalesQuery(String contractBillcode) throws Exception;

    @ApiMethod(code = "yankon.sap.orderSalesIsGoodsPriceUpdate", name = "销售订单商品价格修改", paramStr = "sgOccontractReDomain", description = "销售订单商品价格修改")
    HtmlJsonReBean orderSalesIsGoodsPriceUpdate(SgOccontractReDomain sgOccontractReDomain) throws Exception;

}
