/*
 * Declares the order engine's remote operations as one BaseService interface, registered under the
 * ApiService id ocContractEngineService. It has no fields, so every call carries its data in
 * arguments: domain objects, bill codes with a tenant code, boxed state integers, JSON strings and
 * loosely typed maps. Each method is tagged with an ApiMethod that gives a code string, a display
 * name, a description and a comma-separated paramStr. In every method here, paramStr has exactly
 * as many entries as the method has parameters. Most methods return void or a String, while
 * sendsaveContract returns a Map of strings.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.PmUserCoupon;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

/**
 *  订单引擎
 */
@ApiService(id = "ocContractEngineService", name = "订单引擎", description = "订单引擎服务")
public interface OcContractEngineService extends BaseService {
	
	/**
	 * A single OcContractDomain is the whole input, and the void return gives the caller no result
	 * value.
	 */
	@ApiMethod(code = "oc.contractEngine.sendContractEngineStart", name = "订单启动", paramStr = "ocContractDomain", description = "订单启动")
    void sendContractEngineStart(OcContractDomain ocContractDomain);
    
    /**
     * The paramStr entries pair by position with the parameters: contractBillcode goes with
     * ocContractBillcode, tenantCode with tenantCode, and map with orderMap. So the annotation
     * names differ from two of the Java names.
     */
    @ApiMethod(code = "oc.contractEngine.sendContractNext", name = "订单下一步", paramStr = "contractBillcode,tenantCode,map", description = "订单下一步")
	void sendContractNext(String ocContractBillcode,String tenantCode,Map<String, Object> orderMap);

    /**
     * Takes the same three arguments in the same order as sendContractNext, so at the signature
     * level the two differ only by code and method name.
     */
    @ApiMethod(code = "oc.contractEngine.sendContractBack", name = "订单回退", paramStr = "contractBillcode,tenantCode,map", description = "订单回退")
	void sendContractBack(String ocContractBillcode,String tenantCode,Map<String, Object> orderMap);

    /**
     * Unlike the neighbouring order calls, it takes a single OcCflowPprocessDomain rather than a
     * bill code and tenant pair.
     */
    @ApiMethod(code = "oc.contractEngine.sendFlowNode", name = "订单节点", paramStr = "ocCflowPprocessDomain", description = "订单节点")
	void sendFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain) ;

    /**
     * The empty paramStr matches the absence of parameters; sendSaveActGoods and sendGiftOvertime
     * follow the same pattern.
     */
    @ApiMethod(code = "oc.contractEngine.queryPprocessLoadDb", name = "加载未执行进程", paramStr = "", description = "加载未执行进程")
    void queryPprocessLoadDb();
    
    /**
     * The code string saveContracPay identifies this operation in the annotation and is not
     * derived from the method name sendContracPay.
     */
    @ApiMethod(code = "oc.contractEngine.saveContracPay", name = "支付回调", paramStr = "contractBillcode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
    String sendContracPay(String ocContractBillcode,String tenantCode,String ptradeSeqno,Integer dataState);

    /**
     * Has the same four-argument shape as the single payment callback above, ending in a boxed
     * Integer dataState that may be null.
     */
    @ApiMethod(code = "oc.contractEngine.sendContracBatchPay", name = "批量支付回调", paramStr = "contractBbillcode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
    String sendContracBatchPay(String ocContractBillcode,String tenantCode,String ptradeSeqno,Integer dataState);
    /**
     * Identifies the payment by a businessOrder and businessOrderno pair instead of a contract
     * bill code. The tenant code, trade sequence number and dataState follow in the same order as
     * in the other payment callbacks.
     */
    @ApiMethod(code = "oc.contractEngine.sendContracSubPay", name = "分次支付回调", paramStr = "businessOrder,businessOrderno,tenantCode,ptradeSeqno,dataState", description = "分次支付回调")
    String sendContracSubPay(String businessOrder,String businessOrderno,String tenantCode,String ptradeSeqno,Integer dataState);

    /**
     * This is one of only six methods that declare ApiException; the others are
     * sendBatchSaveContract, sendSaveRefund, sendUpdateContract, sendActivitiData and
     * updateAuditCall. It alone returns a Map of strings rather than a single String or void.
     */
    @ApiMethod(code = "oc.contractEngine.sendsaveContract", name = "异步订单新增", paramStr = "ocContractDomain", description = "")
    Map<String, String> sendsaveContract(OcContractDomain ocContractDomain) throws ApiException;
    
    /**
     * The batch form takes a List of the same domain type and returns one String for the whole
     * list, not one result per element.
     */
    @ApiMethod(code = "oc.contractEngine.sendBatchSaveContract", name = "异步订单批量新增", paramStr = "ocContractDomainList", description = "")
    String sendBatchSaveContract(List<OcContractDomain> ocContractDomains) throws ApiException;
    
	/**
	 * newState and oldState arrive as a pair of boxed Integers after the channel and tenant codes.
	 * paramStr labels them dataState and oldDataState, and the order map comes last.
	 */
	@ApiMethod(code = "oc.contractEngine.sendUpdateContracState", name = "状态修改", paramStr = "contractNbillcode,channelCode,tenantCode,dataState,oldDataState,map", description = "渠道状态修改")
	String sendUpdateContracState(String contractNbillcode, String channelCode, String tenantCode, Integer newState, Integer oldState,Map<String, Object> orderMap);

	/**
	 * Takes one OcRefundDomain, returns a String, and declares ApiException like the order save
	 * calls.
	 */
	@ApiMethod(code = "oc.contractEngine.sendSaveRefund", name = "异步退款单新增", paramStr = "ocRefundDomain", description = "异步退款单新增")
    String sendSaveRefund(OcRefundDomain ocRefundDomain) throws ApiException;
	/**
	 * The three refund state updates that follow locate a refund in different ways: by refundNcode
	 * with channel and tenant code, by refund code with tenant code, or by integer id alone. Each
	 * then takes dataState, oldDataState and a map, in that order.
	 */
	@ApiMethod(code = "oc.contractEngine.sendUpdateRefundStateByNcode", name = "退款单状态修改", paramStr = "refundNcode,channelCode,tenantCode,dataState,oldDataState,map", description = "渠道退款单状态修改")

	String sendUpdateRefundStateByNcode(String refundNcode, String channelCode, String tenantCode, Integer dataState, Integer oldDataState,Map<String, Object> refMap);

	/**
	 * Compared with the Ncode variant, it drops channelCode and keeps only tenantCode beside the
	 * refund code.
	 */
	@ApiMethod(code = "oc.contractEngine.sendupdateRefundStateByCode", name = "退款单状态修改", paramStr = "refundCode,tenantCode,dataState,oldDataState,map", description = "渠道退款单状态修改")
	String sendupdateRefundStateByCode(String ocRefundCode, String tenantCode, Integer dataState,Integer oldDataState,Map<String, Object> refMap);

	/**
	 * Takes no tenant or channel code because the refund is picked by its integer id.
	 */
	@ApiMethod(code = "oc.contractEngine.sendupdateRefundStateById", name = "退款单状态修改", paramStr = "refundId,dataState,oldDataState,map", description = "渠道退款单状态修改")
	String sendupdateRefundStateById(Integer refundId, Integer dataState, Integer oldDataState, Map<String, Object> refMap);

	/**
	 * Four refund steps share one shape: a bill code, a tenant code, and a map named session in
	 * Java but map in paramStr. Each returns a String.
	 */
	@ApiMethod(code = "oc.contractEngine.sendRefundRes", name = "异步订单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
	String sendRefundRes(String billCode,String tenantCode,Map<String, Object> session);

	/**
	 * The ApiMethod code updateRefundPass lacks the send prefix of the Java method name. The codes
	 * of the next four methods follow the same pattern.
	 */
	@ApiMethod(code = "oc.contractEngine.updateRefundPass", name = "订单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
	String sendupdateRefundPass(String billCode,String tenantCode,Map<String, Object> session);

	@ApiMethod(code = "oc.contractEngine.updateRefundRes", name = "订单退款拒绝", paramStr = "refundCode,tenantCode,map", description = "")
	String sendupdateRefundRes(String billCode,String tenantCode,Map<String, Object> session);

	@ApiMethod(code = "oc.contractEngine.updateRefundRefuse", name = "运营端拒绝申请", paramStr = "refundCode,tenantCode,map", description = "")
	String sendupdateRefundRefuse(String billCode,String tenantCode,Map<String, Object> session);

	/**
	 * Although it sits among the refund calls, its parameters and paramStr mirror sendContracPay
	 * exactly: a contract bill code, tenant code, trade sequence number and Integer dataState.
	 */
	@ApiMethod(code = "oc.contractEngine.saveRefundPay", name = "支付回调", paramStr = "contractBillcode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
	String sendsaveRefundPay(String ocContractBillcode,String tenantCode,String ptradeSeqno, Integer dataState);

	/**
	 * Takes the OcRefund model rather than the OcRefundDomain used when saving a refund.
	 */
	@ApiMethod(code = "oc.contractEngine.updateRefundPay", name = "退款", paramStr = "ocRefund", description = "退款")
	String sendupdateRefundPay(OcRefund ocRefund);

	/**
	 * Both group-buy calls take a List of PmUserCoupon and return nothing. The signature does not
	 * exclude an empty or null list.
	 */
	@ApiMethod(code = "oc.contractEngine.sendContractAgglomeration", name = "团购已成团后执行操作", paramStr = "pmUserCouponList", description = "团购已成团后执行操作")
	void sendContractAgglomeration(List<PmUserCoupon> pmUserCouponList);

	@ApiMethod(code = "oc.contractEngine.sendAgglomerationEnd", name = "团购结束后执行操作", paramStr = "pmUserCouponList", description = "团购结束后执行操作")
	void sendAgglomerationEnd(List<PmUserCoupon> pmUserCouponList);

	/**
	 * dataState is typed Object, so any value compiles here. sendSaveReceivingGoods and
	 * sendComplete use the same Object parameter, while sendSavePayExpireBack takes an Integer.
	 */
	@ApiMethod(code = "oc.contractEngine.sendSavePayBack", name = "支付时间超时", paramStr = "dataState", description = "支付时间超时")
	void sendSavePayBack(Object dataState);

	/**
	 * Takes no arguments and returns nothing, so any selection of orders has to happen inside the
	 * implementation.
	 */
	@ApiMethod(code = "oc.contractEngine.sendSaveActGoods", name = "超时到货", paramStr = "", description = "超时到货")
	void sendSaveActGoods();
	/**
	 * 购物车下单
	 */
	@ApiMethod(code = "oc.contractEngine.sendContractByDel", name = "异步下单并删除购物车", paramStr = "ocContractDomain,shoppingGoodsIdList", description = "购物车下单")
	String sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList);

	/**
	 * shoppingGoodsIdList is one list shared by the whole batch rather than one list per order. It
	 * is the same parameter the single-order variant takes.
	 */
	@ApiMethod(code = "oc.contractEngine.sendBatchContractByDel", name = "异步批量下单并删除购物车", paramStr = "ocContractDomainList,shoppingGoodsIdList", description = "批量下单并删除购物车")
	String sendBatchContractByDel(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList);

	/**
	 * The single and batch arrival confirmations both return void, and the batch one takes a List
	 * of the same OcContractSettlDomain.
	 */
	@ApiMethod(code = "oc.contractEngine.sendSaveOffPayOk", name = "到款确认", paramStr = "ocContractSettlDomain", description = "到款确认")
	void sendSaveOffPayOk(OcContractSettlDomain ocContractSettlDomain);

	@ApiMethod(code = "oc.contractEngine.sendSaveOffPayOkBatch", name = "批量到款确认", paramStr = "ocContractSettlDomainList", description = "批量到款确认")
	void sendSaveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList);
	/**
	 * 结算
	 */
	@ApiMethod(code = "oc.contractEngine.sendUpdateContracbal", name = "订单结算支付", paramStr = "contractBillcode,fundType,feeName,tenantCode,map", description = "订单结算支付")
	String sendUpdateContracbal(String contractBillcode,String type,String feeName, String tenantCode,Map<String, Object> map);

	/**
	 * Takes a single JSON string rather than typed arguments, so the compiler does not check its
	 * structure.
	 */
	@ApiMethod(code = "oc.contractEngine.sendUpdateSgContract", name = "子订单结算支付", paramStr = "sgSendGoodsJsonStr", description = "子订单结算支付")
	String sendUpdateSgContract(String sgSendGoodsJsonStr);

	/**
	 * Shares the exact five-parameter shape and paramStr of the settlement payment call above,
	 * where paramStr labels the type parameter fundType.
	 */
	@ApiMethod(code = "oc.contractEngine.sendUpdateContracfee", name = "订单费用结算", paramStr = "contractBillcode,fundType,feeName,tenantCode,map", description = "订单费用结算")
	String sendUpdateContracfee(String contractBillcode,String type,String feeName, String tenantCode,Map<String, Object> map);

	/**
	 * Unlike the other operations, the two shipped-quantity callbacks use codes under
	 * oc.sendUpdateTopNum rather than oc.contractEngine. The second one accepts the list as a
	 * string instead of as GoodsSendNumBean objects.
	 */
	@ApiMethod(code = "oc.sendUpdateTopNum.updateTopNum", name = "实发数量回调", paramStr = "goodsSendNumBeanList", description = "实发数量）")
	String sendUpdateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList);

	@ApiMethod(code = "oc.sendUpdateTopNum.updateTopNumForString", name = "实发数量回调", paramStr = "goodsSendNumBeanListStr", description = "实发数量）")
	String sendUpdateTopNumForString(String goodsSendNumBeanListStr);
	/**
	 * Returns one String for the whole list of OcContractGoodsDomain.
	 */
	@ApiMethod(code = "oc.contractEngine.sendFina", name = "生成凭证", paramStr = "ocContractGoodsDomainList", description = "生成凭证")
	String sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList);
	@ApiMethod(code = "oc.contractEngine.sendSaveReceivingGoods", name = "自动收货", paramStr = "dataState", description = "自动收货")
	void sendSaveReceivingGoods(Object dataState);

	@ApiMethod(code = "oc.contractEngine.sendComplete", name = "签收后完成", paramStr = "dataState", description = "签收后完成")
	void sendComplete(Object dataState);

	/**
	 * nextflag is a primitive boolean, so callers always pass true or false; unlike the boxed
	 * Integer states elsewhere, it cannot be null.
	 */
	@ApiMethod(code = "oc.contractEngine.sendUpdateContract", name = "订单修改并执行下一步", paramStr = "ocContractDomain,nextflag", description = "")
	void sendUpdateContract(OcContractDomain ocContractDomain,boolean nextflag) throws ApiException;

	/**
	 * modifyMoney arrives as a String rather than a numeric type, and paramStr calls the id
	 * contractId.
	 */
	@ApiMethod(code = "oc.contractEngine.updateContractSubMoney", name = "订单改价", paramStr = "contractId,modifyMoney,remark", description = "")
	void updateContractSubMoney(Integer ocContractId, String modifyMoney,String remark);

	/**
	 * Takes an OcContractReDomain, a different domain type from the OcContractDomain used by the
	 * order calls.
	 */
	@ApiMethod(code = "oc.contractEngine.sendActivitiData", name = "推送审批流", paramStr = "ocContractDomain", description = "推送审批流")
	String sendActivitiData(OcContractReDomain ocContractReDomain) throws ApiException;

	/**
	 * The callback payload is an untyped map of String to Object, so its keys are fixed only by
	 * the caller and the implementation.
	 */
	@ApiMethod(code = "oc.send.updateAuditCall", name = "审批流回调", paramStr = "map", description = "审批流回调")
	void updateAuditCall(Map<String,Object> map) throws ApiException;

	/**
	 * Reports its outcome as a String, not as a boolean.
	 */
	@ApiMethod(code = "oc.sendEcidedMoney", name = "判断金额是否够用", paramStr = "ocContractDomain", description = "判断金额是否够用）")
	String sendEcidedMoney(OcContractDomain ocContractDomain) ;

	/**
	 * Takes a List of loosely typed maps, one map per entry.
	 */
	@ApiMethod(code = "oc.sendUpdateToTransferOrder", name = "转单数量回调", paramStr = "mapList", description = "转单数量回调）")
	String sendUpdateToTransferOrder(List<Map<String, Object>> mapList) ;

	/**
	 * 支付时间到期未付款
	 * @param tenantCode
	 * @param dataState
	 */
	@ApiMethod(code = "oc.contractEngine.sendSavePayExpireBack", name = "支付时间到期未付款", paramStr = "tenantCode,dataState", description = "支付时间到期未付款")
	void sendSavePayExpireBack(String tenantCode,Integer dataState);

	/**
	 * 礼品发货超时
	 */
	@ApiMethod(code = "oc.contractEngine.sendGiftOvertime", name = "礼品发货超时", paramStr = "", description = "礼品发货超时")
	void sendGiftOvertime();
}
