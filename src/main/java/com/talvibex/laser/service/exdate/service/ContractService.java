package com.talvibex.laser.service.exdate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;

import java.util.Map;

/**
 * 订单对接接口-接口类
 */
@ApiService(id = "contractService", name = "订单", description = "订单数据")
public interface ContractService {

        /**
         * wms发货推送EC接口
         * param sgSendgoodsDomain
         * return String
         * */
        @ApiMethod(code = "exterp.order.sendSgSendgoods", name = "推送EC订单发货单数据", paramStr = "sgSendgoodsDomain", description = "推送EC订单发货单数据")
        String sendSgSendgoods(final SgSendgoodsDomain sgSendgoodsDomain);

        /**
         * 取消发货推送EC
         * 
         * @param ocRefundDomain
         * @return
         */
        @ApiMethod(code = "exterp.order.sendCancelShipment", name = "推送EC订单取消发货单数据", paramStr = "ocRefundDomain", description = "推送EC订单取消发货单数据")
        String sendCancelShipment(final OcRefundDomain ocRefundDomain);

        /**
         * 退货
         * 
         * @param ocRefundDomain
         * @return
         */
        @ApiMethod(code = "exterp.order.sendChargeback", name = "推送EC退货数据", paramStr = "ocRefundDomain", description = "推送EC退货数据")
        String sendChargeback(final OcRefundDomain ocRefundDomain);

        /**
         * EC发货处理
         * 
         * @param dataStr
         * @return
         */
        @ApiMethod(code = "exterp.order.receiveOrderShip", name = "接收EC订单发货数据", paramStr = "dataStr", description = "接收EC订单发货数据")
        String receiveOrderShip(final String dataStr);

        /**
         * EC退单收货处理
         * 
         * @param dataStr
         * @return
         * @throws Exception
         */
        @ApiMethod(code = "exterp.order.receiveChargebackReceiving", name = "接收EC退单收货数据", paramStr = "dataStr", description = "接收EC退单收货数据")
        String receiveChargebackReceiving(final String dataStr) throws Exception;

        /**
         * 接收一键发货
         **/
        @ApiMethod(code = "exterp.order.receiveOneClickDelivery", name = "接收一键发货", paramStr = "dataStr", description = "接收一键发货")
        String receiveOneClickDelivery(final String dataStr);


        /**
         * 更新发货单
         * 
         * @param sgSendgoodsReDomain
         * @return
         */
        @ApiMethod(code = "exterp.SendUpdateGoods", name = "接收WMS订单发货数据", paramStr = "sgSendgoodsReDomain", description = "接收WMS订单发货数据")
        String SendUpdateGoods(final String sgSendgoodsReDomain);

        /**
         * 销售/发运订单下发
         *
         * @param sgSendgoodsDomain
         * @return
         */
        @ApiMethod(code = "exterp.putSalesOrder", name = " 销售/发运订单下发", paramStr = "sgSendgoodsDomain", description = "")
        String putSalesOrder(SgSendgoodsDomain sgSendgoodsDomain);

        /**
         * 退款取消回传
         * 
         * @param ocRefundDomain
         * @return
         */
        @ApiMethod(code = "exterp.refund.saveSendrefund", name = "退款取消回传", paramStr = "ocRefundDomain", description = "退款取消回传")
        String sendReturnSgSendgoods(final OcRefundDomain ocRefundDomain);

        /**
         * 根据发货单提货日生成订单
         */
        @ApiMethod(code = "exterp.sendSgSendgoodsFreightNote", name = "根据发货单提货日生成订单", paramStr = "dataState,isNot,tenantCode", description = "根据发货单提货日生成订单")
        void sendSgSendgoodsFreightNote(Object obj, String isNot, String tenantCode);

        /**
         * 退货退款订单下发（原ASN订单下发）
         *
         * @param ocRefundDomain
         * @return
         */
        @ApiMethod(code = "exterp.putASN", name = " 退货退款订单下发", paramStr = "ocRefundDomain", description = "")
        String putASN(OcRefundDomain ocRefundDomain);

        /**
         * WMS确认收货回写
         *
         * @param dataJson
         * @return
         */
        @ApiMethod(code = "exterp.refund.confirmOcRefund", name = "WMS确认收货回写", paramStr = "dataJson", description = "")
        String confirmOcRefund(String dataJson);

        /**
         * WMS提货单推送处理
         * 
         * @param SgsendGoodsStr
         * @return
         */
        @ApiMethod(code = "exterp.sgSendgoods.SgsendGoodsStr", name = "WMS提货单", paramStr = "SgsendGoodsStr", description = "")
        String SgsendGoodsStr(String SgsendGoodsStr);

        /**
         * 推送Ax收款单
         *
         * @param cpRechargeDomain
         * @return
         */
        @ApiMethod(code = "exterp.sgSendgoods.savecpRechargeDomain", name = "推送Ax收款单", paramStr = "cpRechargeDomain", description = "")
        String savecpRechargeDomain(CpRechargeDomain cpRechargeDomain);

        /**
         * 推送Ax收款单
         *
         * @param ocContractDomain
         * @return
         */
        @ApiMethod(code = "exterp.sgSendgoods.savecpRechargeContractDomain", name = "推送Ax收款单", paramStr = "ocContractDomain", description = "")
        String savecpRechargeContractDomain(OcContractDomain ocContractDomain);
        
        /**
         * 推送预售Ax收款单
         *
         * @param ocContractDomain
         * @return
         */
        @ApiMethod(code = "exterp.sgSendgoods.savecpPreSaleContractDomain", name = "推送预售Ax收款单", paramStr = "ocContractDomain", description = "")
        String savecpPreSaleContractDomain(OcContractDomain ocContractDomain);

        /**
         * 推送Ax收款单
         *
         * @param ocRefundDomain
         * @return
         */
        @ApiMethod(code = "exterp.sgSendgoods.savecpRechargeRefundDomain", name = "推送Ax收款单", paramStr = "ocRefundDomain", description = "")
        String savecpRechargeRefundDomain(OcRefundDomain ocRefundDomain);

        /**
         * 推送AX退单
         *
         * @param ocRefundDomain
         * @return
         */
        @ApiMethod(code = "exterp.sgSendgoods.saveRefundDomain", name = "推送AX退单数据", paramStr = "ocRefundDomain", description = "推送AX退单数据")
        String saveRefundDomain(OcRefundDomain ocRefundDomain);

        /**
         * 推送AX还款
         * 
         * @param cpRechargeDomain
         * @return
         */
        @ApiMethod(code = "exterp.sgSendgoods.savecrpRechargeRepayment", name = "推送ax授信还款", paramStr = "cpRechargeDomain", description = "")
        String savecrpRechargeRepayment(CpRechargeDomain cpRechargeDomain);

        /**
         * 预售订单支付定金
         */
        @ApiMethod(code = "exterp.contract.sendSaveContract", name = "预售订单支付定金", paramStr = "ocContractDomain", description = "预售订单支付定金")
        String sendSaveContract(final OcContractDomain ocContractDomain) throws ApiException;
        /**
         * 预售订单支付扣减
         */
        @ApiMethod(code = "exterp.contract.sendSaveContractDeduction", name = "预售订单支付扣减", paramStr = "ocContractDomain", description = "预售订单支付定金")
        String sendSaveContractDeduction(final OcContractDomain ocContractDomain) throws ApiException;

        /**
         * 预售转正式回退数量
         */
        @ApiMethod(code = "exterp.contract.sendSaveContractBack", name = "预售转正式回退数量", paramStr = "ocContractDomain", description = "预售转正式回退数量")
        String sendSaveContractBack(final OcContractDomain ocContractDomain) throws ApiException;

        /**
         * 预售订单支付未支付取消回退定金
         */
        @ApiMethod(code = "exterp.contract.sendSaveContractBackDeduction", name = "预售订单转普遍订单未支付取消回退定金", paramStr = "ocContractDomain", description = "预售订单支付定金")
        String sendSaveContractBackDeduction(final OcContractDomain ocContractDomain) throws ApiException;
        /**
         * 预售订单转普遍订单未支付取消回退余额
         */
        @ApiMethod(code = "exterp.contract.sendSaveContractBackDeductionBalance", name = "预售订单转普遍订单未支付取消回退余额", paramStr = "ocContractDomain", description = "预售订单转普遍订单未支付取消回退余额")
        String sendSaveContractBackDeductionBalance(final OcContractDomain ocContractDomain) throws ApiException;
        /**
         * 回传B2B锁定库存
         */
        @ApiMethod(code = "exterp.contract.sendWriteBackStock", name = "回传B2B锁定库存", paramStr = "ocContractDomain", description = "")
        String sendWriteBackStock(final OcContractDomain ocContractDomain) throws ApiException;

        /**
         * 锁定库存失败回退余额
         * @param ocContractDomain
         * @return
         * @throws ApiException
         */
        @ApiMethod(code = "exterp.contract.lockFailedWarhouseBackMoney", name = "锁定库存失败回退余额", paramStr = "ocContractDomain", description = "")
        String lockFailedWarhouseBackMoney(final OcContractDomain ocContractDomain) throws ApiException;
        /**
         * 回传B2B取消锁定库存
         */
        @ApiMethod(code = "exterp.contract.sendWriteBackunlockStock", name = "回传B2B取消锁定库存", paramStr = "ocContractDomain", description = "")
        String sendWriteBackunlockStock(final OcContractDomain ocContractDomain) throws ApiException;
        /**
         * 退款完成回退金额到余额
         */
        @ApiMethod(code = "exterp.contract.sendbackOfContractDeduction", name = "退款完成回退金额到余额", paramStr = "ocRefundDomain", description = "退款完成回退金额到余额")
        String sendSaveRefundDeduction(final OcRefundDomain ocRefundDomain) throws ApiException;

        /**
         * 判断退单以外已退商品是否全部退还
         *
         * @return
         * @throws ApiException
         */
        @ApiMethod(code = "exterp.contract.sendbackOfCheckContractDeduction", name = "判断退单商品是否全部退还", paramStr = "ocRefundDomain", description = "判断退单商品是否全部退还")
        String sendbackOfCheckContractDeduction(final OcRefundDomain ocRefundDomain) throws ApiException;

        /**
         * 判断子退单商品是否全部退还
         *
         * @return
         * @throws ApiException
         */
        @ApiMethod(code = "exterp.contract.sendCheckOcrefundDeduction", name = "判断子退单商品是否全部退还", paramStr = "ocRefundDomain", description = "判断子退单商品是否全部退还")
        String sendCheckOcrefundDeduction(final OcRefundDomain ocRefundDomain) throws ApiException;

        /**
         * 预售订单转普遍订单未支付取消
         */
        @ApiMethod(code = "exterp.contract.sendSaveContractCancel", name = "预售订单转普遍订单未支付取消", paramStr = "ocContractDomain", description = "预售订单支付定金")
        String sendSaveContractCancel(final OcContractDomain ocContractDomain) throws ApiException;

        /**
         * 预售订单转普遍订单未支付取消定金退回余额
         */
        @ApiMethod(code = "exterp.contract.sendSaveContractCancelByAX", name = "预售订单转普遍订单未支付取消定金退回余额", paramStr = "ocContractDomain", description = "预售订单支付定金")
        String sendSaveContractCancelByAX(final OcContractDomain ocContractDomain) throws ApiException;

        /**
         * 预售订单未转普通订单取消退回余额
         */
        @ApiMethod(code = "exterp.contract.sendSaveContractCancelByBalance", name = "预售订单未转普通订单取消退回余额", paramStr = "ocContractDomain", description = "预售订单支付定金")
        String sendSaveContractCancelByBalance(final OcContractDomain ocContractDomain) throws ApiException;

        /**
         * 预售订单未转普通订单取消扣定金
         */
        @ApiMethod(code = "exterp.contract.sendSaveContractCancelByDeposit", name = "预售订单未转普通订单取消扣定金", paramStr = "ocContractDomain", description = "预售订单支付定金")
        String sendSaveContractCancelByDeposit(final OcContractDomain ocContractDomain) throws ApiException;


        /**
         * 预售转正式单子
         */
        @ApiMethod(code = "exterp.contract.saveContractPreSale", name = "预售订单转正式订单", paramStr = "ocContractDomain,map", description = "预售订单转正式订单")
        String saveContractPreSale(final OcContractDomain ocContractDomain, final Map<String, Object> map) throws ApiException;

        /**
         * 直营门店补货订单
         */
        @ApiMethod(code = "exterp.contract.saveContractDirectSales", name = "直营门店补货订单", paramStr = "ocContractDomain,map", description = "直营门店补货订单")
        String saveContractDirectSales(final OcContractDomain ocContractDomain, final Map<String, Object> map) throws ApiException;




        /**
         * 服务费和运费订单推送消息公告
         */
        @ApiMethod(code = "exterp.contract.savePushMessageAnnouncement", name = "服务费和运费订单推送消息公告", paramStr = "ocContractDomain", description = "直营门店补货订单")
        String savePushMessageAnnouncement(final OcContractDomain ocContractDomain) throws ApiException;


        /**
         * @description: 自动关闭预售自动生成订单
         */
        @ApiMethod(code = "exterp.contract.closeAutoTransfer", name = "下个月自动关闭预售自动生成生成订单", paramStr = "dataState,isNot,tenantCode", description = "根据发货单提货日生成订单")
        void saveContractCloseAutoTransfer(Object obj, String isNot, String tenantCode);

        /**
         * description: 推送金蝶订单发货单数据
         */
        @ApiMethod(code = "exterp.contract.saveSendSgSendgoods", name = "推送金蝶订单发货单数据", paramStr = "sgSendgoodsDomain", description = "推送金蝶订单发货单数据")
        String saveSendSgSendgoods(final SgSendgoodsDomain sgSendgoodsDomain);

        /**
         * description: 推送金蝶运费订单
         */
        @ApiMethod(code = "exterp.contract.saveFreightContract", name = "推送金蝶运费订单数据", paramStr = "ocContractDomain", description = "推送金蝶运费订单数据")
        String saveFreightContract(final OcContractDomain ocContractDomain);

        /**
         * description: 推送AX订运费订单数据
         */
        @ApiMethod(code = "exterp.contract.saveAxFreightContract", name = "推送AX订运费订单数据", paramStr = "ocContractDomain", description = "推送AX订运费订单数据")

        String saveAxFreightContract(final OcContractDomain ocContractDomain);

        /**
         * description: 推送AX自动收货订单数据
         */
        @ApiMethod(code = "exterp.contract.saveConfirmAxFreightContract", name = "推送AX订运费订单自动收货", paramStr = "ocContractDomain", description = "推送AX订运费订单自动收货")
        String saveConfirmAxFreightContract(final OcContractDomain ocContractDomain);

        /**
         * description: 推送金蝶收款单
         */
        @ApiMethod(code = "exterp.contract.saveSendReceipt", name = "推送金蝶收款单", paramStr = "ocContractDomain", description = "推送金蝶收款单")
        String saveSendReceipt(final OcContractDomain ocContractDomain);

        /**
         * description: 推送金蝶退单数据
         */
        @ApiMethod(code = "exterp.contract.sendSavefund", name = "推送金蝶退单数据", paramStr = "ocRefundDomain", description = "推送金蝶退单数据")
        String sendSavefund(final OcRefundDomain ocRefundDomain);

        /**
         * description: 推送保证金收款单
         */
        @ApiMethod(code = "exterp.contract.saveSendBondReceipt", name = "推送金蝶保证金收款单", paramStr = "ocContractDomain", description = "推送金蝶保证金收款单")
        String saveSendBondReceipt(final OcContractDomain ocContractDomain);

        /**
         * description: 推送金蝶余额收款单
         */
        @ApiMethod(code = "exterp.contract.sendSaveCpRecharge", name = "推送金蝶余额收款单", paramStr = "cpRechargeDomain", description = "")
        String sendSaveCpRecharge(final CpRechargeDomain cpRechargeDomain);

        /**
         * description: 推送金蝶保证金收款单
         */
        @ApiMethod(code = "exterp.contract.sendSaveCpRechargeByBond", name = "推送金蝶保证金收款单", paramStr = "cpRechargeDomain", description = "")
        String sendSaveCpRechargeByBond(final CpRechargeDomain cpRechargeDomain);

        /**
         * description: 推送金蝶订金收款单
         */
        @ApiMethod(code = "exterp.contract.saveBondReceipt", name = "推送金蝶订金收款单", paramStr = "ocContractDomain", description = "推送金蝶订金收款单")
        String saveBondReceipt(final OcContractDomain ocContractDomain);

        /**
         * description: 推送信用支出收款单
         */
        @ApiMethod(code = "exterp.contract.saveCreditExpenditure", name = "推送信用支出收款单", paramStr = "ocContractDomain", description = "推送信用支出收款单")
        String saveCreditExpenditure(final OcContractDomain ocContractDomain);

        /**
         * description: 推送金蝶余额转定金
         */
        @ApiMethod(code = "exterp.contract.saveBalanceContract", name = "推送金蝶余额转定金数据", paramStr = "ocContractDomain", description = "推送金蝶余额转定金数据")
        String saveBalanceContract(final OcContractDomain ocContractDomain);

        /**
         * description: 余额转保证金（保证金审零）
         */
        @ApiMethod(code = "exterp.contract.saveBalanceTurnContract", name = "推送金蝶余额转保证金（保证金审零）", paramStr = "sgSendgoodsDomain", description = "推送金蝶余额转保证金（保证金审零）")
        String saveBalanceTurnContract(SgSendgoodsDomain sgSendgoodsDomain);

        /**
         * description: 保证金充值（保证金审零）
         */
        @ApiMethod(code = "exterp.contract.saveBalanceTurnRechargeContract", name = "推送金蝶保证金充值（保证金审零）", paramStr = "sgSendgoodsDomain", description = "推送金蝶保证金充值（保证金审零）")
        String saveBalanceTurnRechargeContract(SgSendgoodsDomain sgSendgoodsDomain);

        /**
         * description: 推送信用还款
         */
        @ApiMethod(code = "exterp.contract.sendSaveCpCreditRepayment", name = "保存信用还款信息", paramStr = "cpRechargeDomain", description = "保存信用还款信息")
        String sendSaveCpCreditRepayment(CpRechargeDomain cpRechargeDomain);

        /**
         * 客户授信额度重算接口
         *
         * @param tenantCode
         */
        @ApiMethod(code = "exterp.contract.saveCpQuotaRecalculation", name = "客户授信额度重算接口", paramStr = "tenantCode", description = "客户授信额度重算接口")
        String saveCpQuotaRecalculation(String tenantCode);

        /**
         * 余额转授信接口
         *
         * @param sgSendgoodsDomain
         */
        @ApiMethod(code = "exterp.contract.saveBalanceToCredit", name = "余额转授信接口", paramStr = "sgSendgoodsDomain", description = "余额转授信接口")
        String saveBalanceToCredit(SgSendgoodsDomain sgSendgoodsDomain);

        /**
         * 客户待还款明细信息查询接口
         *
         * @param tenantCode, userCode
         */
        @ApiMethod(code = "exterp.contract.queryRepayment", name = "客户待还款明细信息查询接口", paramStr = "tenantCode,userCode", description = "客户待还款明细信息查询接口")
        String queryRepayment(String tenantCode, String userCode);

        /**
         * 推送加盟客户授信单接口
         */
        @ApiMethod(code = "exterp.contract.saveCrpCreditCustomers", name = "推送加盟客户授信单接口", paramStr = "crpRechargeDomain", description = "推送加盟客户授信单接口")
        String saveCrpCreditCustomers(CrpRechargeDomain crpRechargeDomain);

        /**
         * description: 推送信用支出收款单
         */
        @ApiMethod(code = "exterp.contract.saveCreditSpending", name = "推送信用支出收款单", paramStr = "ocContractDomain", description = "推送信用支出收款单")
        String saveCreditSpending(final OcContractDomain ocContractDomain);

        /**
         * 客户对账单查询接口
         *
         * @param paramMap
         */
        @ApiMethod(code = "exterp.contract.queryStatement", name = "客户对账单查询接口", paramStr = "paramMap", description = "客户对账单查询接口")
        String queryStatement(Map<String, Object> paramMap);

        /**
         * desc: 组合扣减库存
         */
        @ApiMethod(code = "exterp.contract.saveLockInventory", name = "组合扣减库存", paramStr = "ocContractDomain", description = "组合扣减库存")
        String saveLockInventory(OcContractDomain ocContractDomain);

        /**
         * desc: 组合回退库存
         */
        @ApiMethod(code = "exterp.contract.saveUnlockInventory", name = "组合回退库存", paramStr = "ocContractDomain", description = "组合回退库存")
        String saveUnlockInventory(OcContractDomain ocContractDomain);

        /**
         * desc: 更新订单支付时间
         */
        @ApiMethod(code = "exterp.contract.updateContractEffectiveDate", name = "更新订单支付时间", paramStr = "ocContractDomain", description = "更新订单支付时间")
        String updateContractEffectiveDate(final OcContractDomain ocContractDomain) throws ApiException;

        /**
         * desc: 服装库存扣减失败回退余额
         */
        @ApiMethod(code = "exterp.contract.sendContractInventoryRollback", name = "服装库存扣减失败回退余额", paramStr = "ocContractDomain", description = "服装库存扣减失败回退余额")
        String sendContractInventoryRollback(final OcContractDomain ocContractDomain) throws ApiException;

        /**
         * desc: 网商付款库存扣减失败推送收款单
         */
        @ApiMethod(code = "exterp.sgSendgoods.savecpTailersRechargeContractDomain", name = "网商付款库存扣减失败推送收款单", paramStr = "ocContractDomain", description = "")
        String savecpTailersRechargeContractDomain(final OcContractDomain ocContractDomain);
}
