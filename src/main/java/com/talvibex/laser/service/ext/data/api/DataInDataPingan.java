/*
 * Declares a service contract of eight operations, labelled as points payment, points refund,
 * employee detail lookup by ticket, payment-status query, welfare-balance query, settlement push
 * and two scheduled-task jobs. Six return String, while benefitbatchrefundresult and paymentReport
 * return void, so callers of those two get no result value and see failure only as an exception.
 * Inputs vary: a List of OcContractDomain for payment, one OcRefundDomain for refund, and a string
 * plus tenantCode for the lookup and the status query. The balance query and refund-status polling
 * take a raw Map, and the settlement push and report job take one OcContractDomain.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;

import java.util.List;
import java.util.Map;

/**
 * Codes follow data.dataInDataPingan.<method>, and the last segment matches the Java method name
 * exactly, including the capitalised WSIntegralOrderFacade and the all-lowercase
 * benefitbatchrefundresult. queryBenefitBalance and benefitbatchrefundresult accept Map<String,
 * Object>, so this signature fixes none of their key names, and their paramStr lists only the
 * single name map.
 */
@ApiService(id = "dataInDataPingan", name = "人才对接平安银行", description = "人才对接平安银行")
public interface DataInDataPingan {

    /**
     * 入口编号：data.dataInDataPingan.payPingAnContract
     * 平安积分支付
     */
    @ApiMethod(code = "data.dataInDataPingan.payPingAnContract", name = "平安积分支付", paramStr = "contractDomainList", description = "平安积分支付")
    String payPingAnContract(List<OcContractDomain> contractDomainList);

    /**
     * 入口编号：data.dataInDataPingan.payOutDataContract
     * 平安积分退款
     */
    @ApiMethod(code = "data.dataInDataPingan.payOutDataContract", name = "平安积分退款", paramStr = "ocRefundDomain", description = "平安积分退款")
    String payOutDataContract(OcRefundDomain ocRefundDomain);

    /**
     * 入口编号：data.dataInDataPingan.getBySessioninfo
     * 获取平安员工详情信息
     */
    @ApiMethod(code = "data.dataInDataPingan.getBySessioninfo", name = "获取平安员工详情信息", paramStr = "ticket,tenantCode", description = "获取平安员工详情信息")
    String getBySessioninfo(String ticket,String tenantCode);

    /**
     * 入口编号：data.dataInDataPingan.queryPaymentStatus
     * 查询订单支付状态
     */
    @ApiMethod(code = "data.dataInDataPingan.queryPaymentStatus", name = "查询订单支付状态", paramStr = "contractBillcode,tenantCode", description = "查询订单支付状态")
    String queryPaymentStatus(String contractBillcode,String tenantCode);

    /**
     * 入口编号：data.dataInDataPingan.queryBenefitBalance
     * 员工平安银行福利金余额查询接口
     */
    @ApiMethod(code = "data.dataInDataPingan.queryBenefitBalance", name = "员工平安银行福利金余额查询接口", paramStr = "map", description = "员工平安银行福利金余额查询接口")
    String queryBenefitBalance(Map<String, Object> map);
    /**
     * 入口编号：data.dataInDataPingan.WSIntegralOrderFacade
     * 推送财智云订单结算信息
     */
    @ApiMethod(code = "data.dataInDataPingan.WSIntegralOrderFacade", name = "推送财智云订单结算信息", paramStr = "ocContractDomain", description = "推送财智云订单结算信息")
    String WSIntegralOrderFacade(OcContractDomain ocContractDomain);

    /**
     * 入口编号：data.dataInDataPingan.benefitbatchrefundresult
     * 定时任务查询异步退款的平安银行退款状态
     */
    @ApiMethod(code = "data.dataInDataPingan.benefitbatchrefundresult", name = "定时任务查询异步退款的平安银行退款状态", paramStr = "map", description = "定时任务查询异步退款的平安银行退款状态")
    void benefitbatchrefundresult(Map<String, Object> map);

    /**
     * 入口编号：data.dataInDataPingan.paymentReport
     * 定时任务更新支付对账报表对账状态
     */
    @ApiMethod(code = "data.dataInDataPingan.paymentReport", name = "定时任务更新支付对账报表对账状态", paramStr = "ocContractDomain", description = "定时任务更新支付对账报表对账状态")
    void paymentReport(OcContractDomain ocContractDomain);

}
