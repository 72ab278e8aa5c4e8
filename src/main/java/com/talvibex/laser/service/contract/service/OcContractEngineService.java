/*
 * Declares the order engine's service contract as one Java interface, marked with @ApiService.
 * Most of its methods carry an @ApiMethod annotation giving a dotted API code, a display name, a
 * description and a paramStr that lists parameter names. The methods span an order's whole life:
 * creation (single, batch, from a cart), moving a flow forward or back, payment callbacks,
 * refunds, settlement, shipped-quantity callbacks, timed sweeps keyed by dataState and tenant,
 * cache sync and approval callbacks. Most methods find an order by contractBillcode plus
 * tenantCode and take a loose Map<String, Object> of extra values. Several Java names are
 * overloaded, and some API codes appear on more than one declaration.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.ContractDivDomain;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.PmUserCoupon;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id ocContractEngineService. Every method here is
 * implicitly public and abstract. A final modifier on an interface parameter does not bind
 * implementations, so an implementing class may reassign those parameters.
 */
@ApiService(id = "ocContractEngineService", name = "订单引擎", description = "订单引擎服务")
public interface OcContractEngineService extends BaseService{
    /**
     * 订单启动
     */
    @ApiMethod(code = "oc.contractEngine.sendContractEngineStart", name = "订单启动" ,paramStr = "ocContractDomain" ,description = "订单启动")
    public void sendContractEngineStart(OcContractDomain ocContractDomain);
     
    /**
     * Moves the order named by contractBillcode within tenantCode one step forward. The map
     * carries any extra values for that step. The method is void, so callers get no status back
     * and see failures only as thrown exceptions.
     */
    @ApiMethod(code = "oc.contractEngine.sendContractNext", name = "订单下一步", paramStr = "contractBillcode,tenantCode,map", description = "订单下一步")
    public void sendContractNext(String contractBillcode,String tenantCode,Map<String, Object> map );
    
    /**
     * Mirrors sendContractNext with the same three parameters, but is registered under the code
     * for going back a step. Keep the two signatures aligned so callers can switch direction
     * without reshaping arguments.
     */
    @ApiMethod(code = "oc.contractEngine.sendContractBack", name = "订单回退", paramStr = "contractBillcode,tenantCode,map", description = "订单回退")
    public void sendContractBack(String contractBillcode,String tenantCode,Map<String, Object> map );
    /**
     * 订单节点
     */
    @ApiMethod(code = "oc.contractEngine.sendFlowNode", name = "订单节点" ,paramStr = "ocCflowPprocessDomain" ,description = "订单节点")
    public void sendFlowNode(final OcCflowPprocessDomain ocCflowPprocessDomain) ;
    
    /**
     * Takes no arguments, which matches its empty paramStr. Any scoping by tenant or node is left
     * to the implementation; queryAppointPprocessExceptionLoadDb below is the variant that accepts
     * a node code, a tenant and a row limit.
     */
    @ApiMethod(code = "oc.contractEngine.queryPprocessLoadDb", name = "加载未执行进程" ,paramStr = ""
	, description = "加载未执行进程")
    public void queryPprocessLoadDb() ;
    
    /**
     * Has no parameters and returns nothing. It is the exception-process counterpart of
     * queryPprocessLoadDb, under its own API code.
     */
    @ApiMethod(code = "oc.contractEngine.queryPprocessExceptionLoadDb", name = "加载执行异常进程" ,paramStr = ""
	, description = "加载未执行进程")
    public void queryPprocessExceptionLoadDb() ;
    
    /**
     * Payment callback carrying the traded amount as BigDecimal. Its code
     * oc.contractEngine.saveContracPay is also used by the four-argument sendContracPay near the
     * end of the interface, which has no amount. Check both declarations when changing this code
     * or its parameters.
     */
    @ApiMethod(code = "oc.contractEngine.saveContracPay", name = "支付回调", paramStr = "contractBillcode,tenantCode,ptradeSeqno,dataState,trade_amount", description = "支付回调")
    public String sendContracPay(String contractBillcode,String tenantCode,String ptradeSeqno,final Integer dataState,final BigDecimal trade_amount);
    
    
    /**
     * 合并发送支付回调
     */
    @ApiMethod(code = "oc.contractEngine.sendContracBatchPay", name = "批量支付回调", paramStr = "contractBbillcode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
    public String sendContracBatchPay(String contractBbillcode,String tenantCode,String ptradeSeqno,final Integer dataState);
    
    /**
     * 分次支付回调
     */
    @ApiMethod(code = "oc.contractEngine.sendContracSubPay", name = "分次支付回调", paramStr = "businessOrder,businessOrderno,tenantCode,ptradeSeqno,dataState", description = "分次支付回调")
    public String sendContracSubPay(String businessOrder,String businessOrderno,String tenantCode,String ptradeSeqno,final Integer dataState);
    
    /**
     * Creates one order. It returns a Map<String, String>, unlike sendsaveContractRe, which
     * returns Map<String, Object> for the same input type. It declares ApiException, so callers
     * must handle or propagate it.
     */
    @ApiMethod(code = "oc.contractEngine.sendsaveContract", name = "异步订单新增" ,paramStr="ocContractDomain", description = "")
    public Map<String, String> sendsaveContract(OcContractDomain ocContractDomain) throws ApiException;
    
    /**
     * Batch form of order creation that returns a single String rather than one result per order.
     * Callers that need per-order results should use sendBatchSaveContractRe.
     */
    @ApiMethod(code = "oc.contractEngine.sendBatchSaveContract", name = "异步订单批量新增" ,paramStr="ocContractDomainList", description = "")
    public String sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) throws ApiException;
    
    /**
     * Finds the order by contractNbillcode plus channelCode and tenantCode rather than by
     * contractBillcode. It takes both a target dataState and an oldDataState, so callers must pass
     * the state they expect the order to be in as well as the new one.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContracState", name = "状态修改", paramStr = "contractNbillcode,channelCode,tenantCode,dataState,oldDataState,map", description = "渠道状态修改")
    public String sendUpdateContracState(String contractNbillcode,String channelCode,String tenantCode,final Integer dataState,final Integer oldDataState,Map<String, Object>  map);
    
    /**
     * Creates a refund from an OcRefundDomain and declares ApiException, matching sendsaveContract
     * on the order side.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveRefund", name = "异步退款单新增" ,paramStr = "ocRefundDomain" ,description = "异步退款单新增")
    public String sendSaveRefund(OcRefundDomain ocRefundDomain) throws ApiException;
    
    /**
     * This is the first of three refund state updates that differ only in how the refund is found.
     * This one finds it by refundNcode plus channelCode and tenantCode, and each variant also
     * takes dataState, oldDataState and a map.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateRefundStateByNcode", name = "退款单状态修改", paramStr = "refundNcode,channelCode,tenantCode,dataState,oldDataState,map", description = "渠道退款单状态修改")
    public String sendUpdateRefundStateByNcode(String refundNcode,String channelCode,String tenantCode,final Integer dataState,final Integer oldDataState,Map<String, Object>  map);
   
    /**
     * Finds the refund by refundCode and tenantCode, with no channel code.
     */
    @ApiMethod(code = "oc.contractEngine.sendupdateRefundStateByCode", name = "退款单状态修改", paramStr = "refundCode,tenantCode,dataState,oldDataState,map", description = "渠道退款单状态修改")
    public String sendupdateRefundStateByCode(String refundCode,String tenantCode,final Integer dataState,final Integer oldDataState,Map<String, Object>  map);
   
    /**
     * Finds the refund by its Integer refundId alone, with no tenant code, so the id must be
     * unique across tenants for this lookup to be unambiguous.
     */
    @ApiMethod(code = "oc.contractEngine.sendupdateRefundStateById", name = "退款单状态修改", paramStr = "refundId,dataState,oldDataState,map", description = "渠道退款单状态修改")
    public String sendupdateRefundStateById(Integer refundId,final Integer dataState,final Integer oldDataState,Map<String, Object>  map);
   
    /**
     * Advances a refund found by refundCode and tenantCode. It returns a String, unlike the void
     * sendContractNext on the order side.
     */
    @ApiMethod(code = "oc.contractEngine.sendRefundRes", name = "异步订单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
    public String sendRefundRes(String refundCode,String tenantCode,Map<String, Object> map );
    
    /**
     * Registered under code updateRefundPass, without the send prefix that the Java name carries.
     * Search for the code string, not the method name, when tracing callers.
     */
    @ApiMethod(code = "oc.contractEngine.updateRefundPass", name = "订单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
    public String sendupdateRefundPass(String refundCode,String tenantCode,Map<String, Object> map );
    
    /**
     * Same shape as sendupdateRefundPass, under code updateRefundRes. The two differ only in the
     * registered code and name.
     */
    @ApiMethod(code = "oc.contractEngine.updateRefundRes", name = "订单退款拒绝", paramStr = "refundCode,tenantCode,map", description = "")
    public String sendupdateRefundRes(String refundCode,String tenantCode,Map<String, Object> map );
    
    /**
     * Same three parameters as the other refund-step methods, under code updateRefundRefuse.
     */
    @ApiMethod(code = "oc.contractEngine.updateRefundRefuse", name = "运营端拒绝申请", paramStr = "refundCode,tenantCode,map", description = "")
    public String sendupdateRefundRefuse(String refundCode,String tenantCode,Map<String, Object> map );
    
    /**
     * Registered as saveRefundPay, yet it takes a contractBillcode rather than a refund code.
     * Callers therefore locate the refund through its order bill code and a payment trade sequence
     * number.
     */
    @ApiMethod(code = "oc.contractEngine.saveRefundPay", name = "支付回调", paramStr = "contractBillcode,tenantCode,ptradeSeqno,dataState",  description = "支付回调")
    public String sendsaveRefundPay(String contractBillcode,String tenantCode,String ptradeSeqno,final  Integer dataState);
    
    /**
     * Takes the OcRefund model rather than an OcRefundDomain, unlike sendSaveRefund. Callers must
     * build the model type.
     */
    @ApiMethod(code = "oc.contractEngine.updateRefundPay", name = "退款", paramStr = "ocRefund", description = "退款")
    public String sendupdateRefundPay(OcRefund ocRefund);
    
    /**
     * <p>sendContractAgglomeration:(团购已成团后执行操作)</p>
     * @param pmUserCouponList 成团的拼团优惠券
     */
    @ApiMethod(code = "oc.contractEngine.sendContractAgglomeration", name = "团购已成团后执行操作" ,paramStr = "pmUserCouponList" ,description = "团购已成团后执行操作")
    public void sendContractAgglomeration(final List<PmUserCoupon> pmUserCouponList);
    
    /**
     * <p>sendAgglomerationEnd:(团购结束后执行操作)</p>
     * @param pmUserCouponList 团购结束后执行操作
     */
    @ApiMethod(code = "oc.contractEngine.sendAgglomerationEnd", name = "团购结束后执行操作" ,paramStr = "pmUserCouponList" ,description = "团购结束后执行操作")
    public void sendAgglomerationEnd(final List<PmUserCoupon>pmUserCouponList);
    
    /**
     * <p>sendSavePayBack:(支付时间超时)</p>
     */
    @ApiMethod(code = "oc.contractEngine.sendSavePayBack", name = "支付时间超时" ,paramStr = "dataState,tenantCode" ,description = "支付时间超时")
    public void sendSavePayBack(Object dataState,String tenantCode);
    
    
    /**
     * <p>sendSaveActGoods:(超时到货)</p>
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveActGoods", name = "超时到货" ,paramStr = "" ,description = "超时到货")
    public void sendSaveActGoods();
    
    /**
     * <p>sendContractByDel:(购物车下单)</p>
     * @param ocContractDomain 订单信息
     * @param shoppingGoodsIdList 购物车ID
     */
    @ApiMethod(code = "oc.contractEngine.sendContractByDel", name = "异步下单并删除购物车" ,paramStr = "ocContractDomain,shoppingGoodsIdList" ,description = "购物车下单")
    public String sendContractByDel(OcContractDomain ocContractDomain,List<Integer> shoppingGoodsIdList);
    
    /**
     * <p>sendBatchContractByDelCode:(批量下单并删除购物车)</p>
     * @param ocContractDomainList 下单购物车内容
     * @param shoppingGoodsCodeList 购物车删除
     */
    @ApiMethod(code = "oc.contractEngine.sendBatchContractByDelCode", name = "异步批量下单并删除购物车" ,paramStr = "ocContractDomainList,shoppingGoodsCodeList" ,description = "批量下单并删除购物车")
    public Map<String, Object> sendBatchContractByDelCode(List<OcContractDomain> ocContractDomainList,List<String> shoppingGoodsCodeList);
   
    /**
     * <p>sendBatchContractByDel:(批量下单并删除购物车)</p>
     * @param ocContractDomainList 下单购物车内容
     * @param shoppingGoodsIdList 购物车删除
     */
    @ApiMethod(code = "oc.contractEngine.sendBatchContractByDel", name = "异步批量下单并删除购物车" ,paramStr = "ocContractDomainList,shoppingGoodsIdList" ,description = "批量下单并删除购物车")
    public String sendBatchContractByDel(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList);
    
    /**
     * Confirms receipt of payment for one OcContractSettlDomain. It is void, so results are
     * reported only through exceptions.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveOffPayOk", name = "到款确认" ,paramStr = "ocContractSettlDomain" ,description = "到款确认")
    public void sendSaveOffPayOk(OcContractSettlDomain ocContractSettlDomain);
    
    
    /**
     * List form of sendSaveOffPayOk under its own code. Both are void.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveOffPayOkBatch", name = "批量到款确认" ,paramStr = "ocContractSettlDomainList" ,description = "批量到款确认")
    public void sendSaveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList);
    
    /**
     * Takes contractBillcode, fundType, feeName, tenantCode and a map. sendUpdateContracfee uses
     * the same parameter list under a different code.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContracbal", name = "订单结算支付", paramStr = "contractBillcode,fundType,feeName,tenantCode,map", description = "订单结算支付")
    public String sendUpdateContracbal(String contractBillcode,String fundType,String feeName,String tenantCode,Map<String, Object> map);
    
    /**
     * Takes its input as one JSON string, sgSendGoodsJsonStr, instead of a typed object. The
     * caller must serialize the send-goods data before calling.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateSgContract", name = "子订单结算支付", paramStr = "sgSendGoodsJsonStr", description = "子订单结算支付")
    public String sendUpdateSgContract(String sgSendGoodsJsonStr);
    
    /**
     * Shares sendUpdateContracbal's parameter list, so the registered code alone tells the two
     * operations apart.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContracfee", name = "订单费用结算", paramStr = "contractBillcode,fundType,feeName,tenantCode,map", description = "订单费用结算")
    public String  sendUpdateContracfee(String contractBillcode,String fundType,String feeName,String tenantCode,Map<String, Object> map);
    
    /**
     * Takes a typed list of GoodsSendNumBean. Its code uses the prefix oc.sendUpdateTopNum, not
     * oc.contractEngine like most methods here.
     */
    @ApiMethod(code = "oc.sendUpdateTopNum.updateTopNum", name = "实发数量回调", paramStr = "goodsSendNumBeanList", description = "实发数量）")
    public String sendUpdateTopNum(final List<GoodsSendNumBean> goodsSendNumBeanList);
    
    /**
     * String form of sendUpdateTopNum for callers that hold the bean list as serialized text,
     * under a sibling code with the same prefix.
     */
    @ApiMethod(code = "oc.sendUpdateTopNum.updateTopNumForString", name = "实发数量回调", paramStr = "goodsSendNumBeanListStr", description = "实发数量）")
    public String sendUpdateTopNumForString(final String goodsSendNumBeanListStr);
    
    /**
     * Takes a list of order goods lines rather than an order bill code. One call can therefore
     * cover goods from several orders.
     */
    @ApiMethod(code = "oc.contractEngine.sendFina", name = "生成凭证", paramStr = "ocContractGoodsDomainList", description = "生成凭证")
    public String sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList);
    
    /**
     * Timed-sweep style signature: dataState is typed Object and is paired with tenantCode. A
     * one-argument overload without the tenant shares this code further down.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveReceivingGoods", name = "自动收货", paramStr = "dataState,tenantCode", description = "自动收货")
    public String sendSaveReceivingGoods(Object dataState,String tenantCode);
    
    /**
     * Same parameters as sendSaveReceivingGoods under a separate code whose registered name marks
     * it for customer A.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveReceivingGoodsHX", name = "自动收货(客户A)", paramStr = "dataState,tenantCode", description = "自动收货(客户A)")
    public String sendSaveReceivingGoodsHX(Object dataState,String tenantCode);
    
    /**
     * Same inputs as sendSaveReceivingGoods but void, so callers receive no String result from
     * this form.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveReceivingGoodsAuto", name = "自动收货", paramStr = "dataState,tenantCode", description = "自动收货")
    public void sendSaveReceivingGoodsAuto(Object dataState,String tenantCode);
    
    /**
     * Customer-B variant of the automatic receiving sweep, with the same Object dataState and
     * tenantCode parameters.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveReceivingGoodsMH", name = "自动收货(客户B)", paramStr = "dataState,tenantCode", description = "自动收货(客户B)")
    public String sendSaveReceivingGoodsMH(Object dataState,String tenantCode);
    
    /**
     * Adds an isNot String between dataState and tenantCode. sendSendGoods and sendCompleteAuto
     * use the same three-parameter shape.
     */
    @ApiMethod(code = "oc.contractEngine.sendComplete", name = "签收后完成", paramStr = "dataState,isNot,tenantCode", description = "签收后完成")
    public String sendComplete(Object dataState,String isNot,String tenantCode);
    
    /**
     * Same dataState, isNot and tenantCode shape as sendComplete, but registered as the automatic
     * send-goods operation.
     */
    @ApiMethod(code = "oc.contractEngine.sendSendGoods", name = "自动发货", paramStr = "dataState,isNot,tenantCode", description = "自动发货")
    public String sendSendGoods(Object dataState,String isNot,String tenantCode);
    
    /**
     * Void twin of sendComplete with identical parameters and a distinct code.
     */
    @ApiMethod(code = "oc.contractEngine.sendCompleteAuto", name = "签收后完成", paramStr = "dataState,isNot,tenantCode", description = "签收后完成")
    public void sendCompleteAuto(Object dataState,String isNot,String tenantCode);
    
    /**
     * Updates an order and uses nextflag to request the following step as well. Its code is shared
     * with the one-argument sendUpdateContract below, which returns a Map and takes no flag.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContract", name = "订单修改并执行下一步", paramStr = "ocContractDomain,nextflag", description = "")
    public void sendUpdateContract(OcContractDomain ocContractDomain,boolean nextflag) throws ApiException;
    
    /**
     * Finds the order by Integer contractId and receives the new amount as a String, not
     * BigDecimal. Any numeric parsing and validation of modifyMoney happens on the implementing
     * side.
     */
    @ApiMethod(code = "oc.contractEngine.updateContractSubMoney", name = "订单改价", paramStr = "contractId,modifyMoney,remark", description = "")
    public void updateContractSubMoney(Integer contractId,String modifyMoney,String remark);
    
    /**
     * The parameter is typed OcContractReDomain although it is named ocContractDomain. Pass the Re
     * domain type, as with the other sync methods that take the same type.
     */
    @ApiMethod(code = "oc.contractEngine.sendActivitiData", name = "推送审批流", paramStr = "ocContractDomain", description = "推送审批流")
    public String sendActivitiData(OcContractReDomain ocContractDomain) throws ApiException ;
    
    /**
     * Approval callback that takes a bare map. It is registered under oc.send.updateAuditCall,
     * outside the oc.contractEngine prefix.
     */
    @ApiMethod(code = "oc.send.updateAuditCall", name = "审批流回调", paramStr = "map", description = "审批流回调")
    public void updateAuditCall(Map<String, Object> map) throws ApiException;
    
    /**
     * Takes a full OcContractDomain and reports through a String return value. The interface does
     * not define the String's format.
     */
    @ApiMethod(code = "oc.sendEcidedMoney", name = "判断金额是否够用", paramStr = "ocContractDomain", description = "判断金额是否够用）")
    public String sendEcidedMoney(final OcContractDomain ocContractDomain);
    
    /**
     * Takes a list of loose maps rather than typed beans, so field names inside each map form part
     * of the contract with callers.
     */
    @ApiMethod(code = "oc.sendUpdateToTransferOrder", name = "转单数量回调", paramStr = "mapList", description = "转单数量回调）")
    public String sendUpdateToTransferOrder(final List<Map<String, Object>> mapList);
    
    /**
     * Parameter order is tenantCode then an Integer dataState, the reverse of sendSavePayBack,
     * which takes an Object dataState first. Mind the order when switching between them.
     */
    @ApiMethod(code = "oc.contractEngine.sendSavePayExpireBack", name = "支付时间到期未付款", paramStr = "tenantCode,dataState", description = "支付时间到期未付款")
    public void sendSavePayExpireBack(String tenantCode,Integer dataState);
    
    
    /**
     * Parameterless sweep, like sendSaveActGoods.
     */
    @ApiMethod(code = "oc.contractEngine.sendGiftOvertime", name = "礼品发货超时" ,paramStr = "" ,description = "礼品发货超时")
    public void sendGiftOvertime();

    /**
     * Follows the settlement shape of bill code, fundType, a pay-type string, tenantCode and map,
     * returning a String.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractPrestoreMoney", name = "扣减预存款金额", paramStr = "contractBillcode,fundType,name,tenantCode,map", description = "扣减预存款金额）")
    public String sendUpdateContractPrestoreMoney(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object>  map) ;
   
    /**
     * Puts tenantCode first and takes the order's contractState as an Integer, unlike the
     * bill-code-first order of most methods here.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateNewContractRefund", name = "SKU退货(订单状态不一致可退)", paramStr = "tenantCode,contractBillcode,contractState", description = "")
    public void sendUpdateNewContractRefund(String tenantCode,String contractBillcode,Integer contractState);

    /**
     * <p>sendContractJob:(订单调度)</p>
     */
    @ApiMethod(code = "oc.contractEngine.sendContractJob", name = "订单调度执行", paramStr = "ocContract,notContractType", description = "订单调度执行")
    public void sendContractJob(final OcContract ocContract,String notContractType);
    
    /**
     * One-argument overload that shares its code with sendUpdateContract(OcContractDomain,
     * boolean) above. This one returns Map<String, String> and has no next-step flag.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContract", name = "异步订单修改" ,paramStr="ocContractDomain", description = "")
    public Map<String, String> sendUpdateContract(OcContractDomain ocContractDomain) throws ApiException;
    
    /**
     * Same list input as sendUpdateTopNum; its registered name says the amount is not processed.
     * Choose between the two by whether money should change.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateTopNumNoRefund", name = "回调实发数量，不处理金额", paramStr = "goodsSendNumBeanList", description = "实发数量，不处理金额）")
    public String sendUpdateTopNumNoRefund(final List<GoodsSendNumBean> goodsSendNumBeanList);
    
    /**
     * Takes tenantCode before contractBillcode and marks both parameters final, which does not
     * bind implementations.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateRefund", name = "处理实发数量退款", paramStr = "tenantCode,contractBillcode", description = "处理实发数量退款")
    public String sendUpdateRefund(final String tenantCode,final String contractBillcode);
    
    /**
     * Returns Map<String, Object> where sendsaveContract returns Map<String, String>. Use this
     * form when results with non-string values are needed.
     */
    @ApiMethod(code = "oc.contractEngine.sendsaveContractRe", name = "异步订单新增，并返回结果" ,paramStr="ocContractDomain", description = "")
    public Map<String, Object> sendsaveContractRe(OcContractDomain ocContractDomain) throws ApiException;
    
    /**
     * Batch form of sendsaveContractRe that returns one Map<String, Object> for the whole list.
     */
    @ApiMethod(code = "oc.contractEngine.sendBatchSaveContractRe", name = "异步订单新增，并返回结果" ,paramStr="ocContractDomain", description = "")
    public Map<String, Object> sendBatchSaveContractRe(List<OcContractDomain> ocContractDomainList) throws ApiException;
    
    /**
     * Takes tenantCode first, then contractBillcode, and returns the payment check as a
     * Map<String, Object>. It declares ApiException.
     */
    @ApiMethod(code = "oc.contractEngine.sendCheckPay", name = "获取支付结果", paramStr = "tenantCode,contractBillcode", description = "")
    public Map<String, Object> sendCheckPay(String tenantCode,String contractBillcode) throws ApiException;
    
    /**
     * <p>updateDelCode:(更新订单自提码)</p>
     */
    @ApiMethod(code = "oc.contractEngine.updateDelCode", name = "更新订单自提码", paramStr = "ocContractDomain", description = "更新订单自提码")
    public String updateDelCode(final OcContractDomain ocContractDomain);
    
    /**
     * Saves a batch of order edit records in one call and declares ApiException.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveContractEditBatch", name = "订单修改记录批量新增" ,paramStr = "ocContractEditDomainList" ,description = "订单修改记录批量新增")
    public String sendSaveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList)throws ApiException;
    
    /**
     * Same three-parameter shape as sendContractNext, registered as the order edit step.
     */
    @ApiMethod(code = "oc.contractEngine.sendContractEdit", name = "订单修改", paramStr = "contractBillcode,tenantCode,map", description = "订单修改")
    public void sendContractEdit(String contractBillcode,String tenantCode,Map<String, Object> map );
    
    /**
     * Splits an order given as an OcContractDomain. sendSaveSplitContractU9 has the identical
     * signature and display name under a different code.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveSplitContract", name = "拆单", paramStr = "ocContractDomain", description = "拆单")
    public String sendSaveSplitContract(OcContractDomain ocContractDomain) throws ApiException ;
    
    /**
     * This is the first of several settlement methods that share contractBillcode, fundType,
     * payType, tenantCode and map. Only the registered code distinguishes them, so callers must
     * pick the right code.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractSettle", name = "订单结算", paramStr = "contractBillcode,fundType,payType,tenantCode,map", description = "订单结算:信用 vd,后续修改成配置")
    public String sendUpdateContractSettle(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object>  map);
    
    /**
     * Shares the five-parameter settlement shape with sendUpdateContractSettle and returns a
     * String.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractPay", name = "订单结算支付", paramStr = "contractBillcode,fundType,payType,tenantCode,map", description = "订单结算支付")
    public String sendUpdateContractPay(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object>  map) ;
    
    /**
     * Takes an OcContractReDomain and declares ApiException, like sendcgxNext and
     * sendUpdateContractNbillcode.
     */
    @ApiMethod(code = "oc.contractEngine.sendfxNext", name = "采购发货同步分销", paramStr = "ocContractDomain", description = "采购发货同步分销")
    public String sendfxNext(OcContractReDomain ocContractDomain) throws ApiException;
    
    /**
     * Same input type as sendfxNext, registered for writing back a purchase order number.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractNbillcode", name = "零售单转采购采购单号回写", paramStr = "ocContractDomain", description = "零售单转采购采购单号回写") 
    public String sendUpdateContractNbillcode(OcContractReDomain ocContractDomain) throws ApiException; 
    
    /**
     * Counterpart of sendfxNext that takes the same OcContractReDomain type.
     */
    @ApiMethod(code = "oc.contractEngine.sendcgxNext", name = "分销收货同步采购", paramStr = "ocContractDomain", description = "分销收货同步采购")
    public String sendcgxNext(OcContractReDomain ocContractDomain) throws ApiException;
    
    /**
     * Takes two maps, querymap and map. It is void, so no result is returned to the caller.
     */
    @ApiMethod(code = "oc.contractEngine.sendContractPayNext", name = "结算订单下一步", paramStr = "querymap,map", description = "结算订单下一步")
    public void sendContractPayNext(Map<String, Object> querymap,Map<String, Object> map );
    
    /**
     * Adds an int dir to the settlement shape. Per the javadoc on sendUpdateContractAgainReb, -1
     * means decrease and 1 means increase; the interface itself does not restrict other values.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractCrp", name = "订单结算信用", paramStr = "contractBillcode,fundType,payType,tenantCode,dir,map", description = "发货单结算支付")
    public String sendUpdateContractCrp(String contractBillcode,String fundType,String payType,String tenantCode,int dir,Map<String, Object>  map) ;
    
    /**
     * Same five parameters and description as sendUpdateContractSettle, under its own code.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractSettleVd", name = "订单结算", paramStr = "contractBillcode,fundType,payType,tenantCode,map", description = "订单结算:信用 vd,后续修改成配置")
    public String sendUpdateContractSettleVd(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object>  map); 
    
    /**
     * Settlement method that also takes the int dir direction, like sendUpdateContractCrp.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractReb", name = "订单结算返利", paramStr = "contractBillcode,fundType,payType,tenantCode,dir,map", description = "订单结算返利")
    public String sendUpdateContractReb(String contractBillcode,String fundType,String payType,String tenantCode,int dir,Map<String, Object>  map) ; 

    /**
     * Another five-parameter settlement method, registered as the purchase-side variant.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractSettlePurVd", name = "订单采购结算", paramStr = "contractBillcode,fundType,payType,tenantCode,map", description = "订单结算:信用 vd,后续修改成配置")
    public String sendUpdateContractSettlePurVd(String contractBillcode, String fundType, String payType, String tenantCode, Map<String, Object> map);
    
    /**
     * @param contractBillcode 订单明细号
     * @param fundType         费用类型
     * @param payType          债务
     * @param dir		       增减符号-1 为减， 1 为增
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractAgainReb", name = "重新修改订单结算返利", paramStr = "contractBillcode,fundType,payType,tenantCode,dir,map", description = "重新修改订单结算返利")
    public String sendUpdateContractAgainReb(String contractBillcode,String fundType,String payType,String tenantCode,int dir,Map<String, Object>  map); 
    
    /**
     * Purchase-side counterpart of sendUpdateContractPay, with the same parameters.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractPurPay", name = "订单采购结算支付", paramStr = "contractBillcode,fundType,payType,tenantCode,map", description = "订单结算支付")
	public String sendUpdateContractPurPay(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object>  map);
    
    /**
     * Void method taking contractBillcode, tenantCode and a map, registered as the order message
     * operation.
     */
    @ApiMethod(code = "oc.contractEngine.sendContractMsg", name = "订单消息", paramStr = "contractBillcode,tenantCode,map", description = "订单消息")
    public void sendContractMsg(String contractBillcode,String tenantCode,Map<String, Object>  map);
    /**
     * Takes dataStateStr as a String rather than an Integer, plus contractTypepro, contractType,
     * tenantCode and an int minute. It declares ApiException.
     */
    @ApiMethod(code = "oc.contractEngine.loadContractMsg", name = "加载状态提醒", paramStr = "dataStateStr,contractTypepro,contractType,tenantCode,minute", description = "未支付 、未发货、未收货等")
    public void loadContractMsg(String dataStateStr,String contractTypepro,String contractType,String tenantCode,int minute) throws ApiException;
    
    /**
     * Takes a ContractDivDomain and returns a String.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveContractDiv", name = "回写计算分佣", paramStr = "contractDivDomain", description = "回写计算分佣")
    public String sendSaveContractDiv(ContractDivDomain contractDivDomain);
    
    /**
     * Takes an OcContractReDomain and declares ApiException. sendBackCache shares its display name
     * and description under a different code.
     */
    @ApiMethod(code = "oc.contractEngine.sendCache", name = "订单下单同步缓存", paramStr = "ocContractDomain", description = "订单下单同步缓存")
    public String sendCache(OcContractReDomain ocContractDomain) throws ApiException ;
    
    /**
     * Same input, display name and description as sendCache; only the code differs.
     */
    @ApiMethod(code = "oc.contractEngine.sendBackCache", name = "订单下单同步缓存", paramStr = "ocContractDomain", description = "订单下单同步缓存")
    public String sendBackCache(OcContractReDomain ocContractDomain)throws ApiException ;
    
    /**
     * Refund-side cache sync, taking an OcRefundDomain instead of the Re domain.
     */
    @ApiMethod(code = "oc.contractEngine.sendRefundCache", name = "售后同步缓存", paramStr = "ocRefundDomain", description = "售后同步缓存")
    public String sendRefundCache(OcRefundDomain ocRefundDomain) throws ApiException ;
    
    /**
     * Another five-parameter settlement method, under its own code.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractSettleReb", name = "订单结算信息", paramStr = "contractBillcode,fundType,payType,tenantCode,map", description = "订单结算:信用 vd,后续修改成配置")
    public String sendUpdateContractSettleReb(String contractBillcode,String fundType,String payType,String tenantCode,Map<String, Object>  map);

    
    /**
     * Adds int dir like sendUpdateContractCrp and shares that method's description.
     * sendUpdateContractCrpBlanceZY repeats this signature.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractCrpBlance", name = "订单结算信用金额", paramStr = "contractBillcode,fundType,payType,tenantCode,dir,map", description = "发货单结算支付")
    public String sendUpdateContractCrpBlance(String contractBillcode,String fundType,String payType,String tenantCode,int dir,Map<String, Object>  map) ;
    
    /**
     * Takes an OcContractReDomain and returns a String. sendContractPayVd shares its description
     * under a different code.
     */
    @ApiMethod(code = "oc.contractEngine.sendRefundContractPay", name = "订单结算回退(vd)", paramStr = "ocContractDomain", description = "订单结算回退(vd)")
    public String  sendRefundContractPay(OcContractReDomain ocContractDomain);
    
     
    /**
     * Same input type and description as sendRefundContractPay, under the code for the forward
     * direction.
     */
    @ApiMethod(code = "oc.contractEngine.sendContractPayVd", name = "订单结算(vd)", paramStr = "ocContractDomain", description = "订单结算回退(vd)")
    public String  sendContractPayVd(OcContractReDomain ocContractDomain);
    
    /**
     * Identical signature and display name to sendUpdateContractCrpBlance, under a separate code
     * ending in ZY.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractCrpBlanceZY", name = "订单结算信用金额", paramStr = "contractBillcode,fundType,payType,tenantCode,dir,map", description = "发货单结算支付")
    public String sendUpdateContractCrpBlanceZY(String contractBillcode,String fundType,String payType,String tenantCode,int dir,Map<String, Object>  map) ;
    
    /**
     * Void, with both String parameters marked final. The map is passed along unchanged in type.
     */
    @ApiMethod(code = "oc.contractEngine.sendContractOk", name = "订单签收（支持多发货单）", paramStr = "contractBillcode,tenantCode,map", description = "根据签收量控制是否订单签收")
    public void sendContractOk(final String contractBillcode,final String tenantCode,Map<String, Object> map );
    
    
    /**
     * Takes an edit record plus a map, both marked final, and declares ApiException.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateContractEdit", name = "订单修改记录修改并审核", paramStr = "ocContractEditDomain,map", description = "订单修改记录修改并审核")
    public void sendUpdateContractEdit(final OcContractEditDomain ocContractEditDomain,final Map<String, Object> map) throws ApiException;
    
    /**
     * Takes a whole OcContractDomain and returns a String. It declares ApiException like the other
     * split methods.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveSplitEdit", name = "生成修改单", paramStr = "ocContractDomain", description = "生成修改单,通过修改单处理子流程")
    public String sendSaveSplitEdit(OcContractDomain ocContractDomain) throws ApiException ;
    
    /**
     * Splits by goods lines: it takes a list of OcContractGoodsDomain rather than a whole order.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveSplitContractGoods", name = "按商品拆单", paramStr = "ocContractGoodsDomainList", description = "按商品拆单")
    public String sendSaveSplitContractGoods(List<OcContractGoodsDomain> ocContractGoodsDomainList) throws ApiException ;
    
    /**
     * Takes an SgSendgoodsDomain and returns a String. The two methods that follow take the same
     * type.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateSendGoodsNum", name = "实际发货单回调", paramStr = "sgSendgoodsDomain", description = "实际发货单回调")
    public String sendUpdateSendGoodsNum(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * Same SgSendgoodsDomain input as sendUpdateSendGoodsNum, registered as the order
     * delivery-state update.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateSendContratGoodsNum", name = "修改订单发货状态", paramStr = "sgSendgoodsDomain", description = "修改订单发货状态")
    public String sendUpdateSendContratGoodsNum(SgSendgoodsDomain sgSendgoodsDomain);
    
    /**
     * Same input type as the two methods above, registered for moving the order state back.
     */
    @ApiMethod(code = "oc.contractEngine.sendUpdateSendContratBackGoodsNum", name = "订单回退状态", paramStr = "sgSendgoodsDomain", description = "修改订单状态")
    public String sendUpdateSendContratBackGoodsNum(SgSendgoodsDomain sgSendgoodsDomain);
    
    
    /**
     * Same signature as sendSaveSplitContract and the same display name, under a code ending in
     * U9.
     */
    @ApiMethod(code = "oc.contractEngine.sendSaveSplitContractU9", name = "拆单", paramStr = "ocContractDomain", description = "拆单")
    public String sendSaveSplitContractU9(OcContractDomain ocContractDomain) throws ApiException;

    
    /**
     * Declared without the public modifier but still public, because it is an interface member. It
     * shares code saveContracPay with the five-argument overload that also takes trade_amount.
     */
    @ApiMethod(code = "oc.contractEngine.saveContracPay", name = "支付回调", paramStr = "contractBillcode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
    String sendContracPay(String ocContractBillcode,String tenantCode,String ptradeSeqno,Integer dataState);


	/**
	 * One-argument overload of sendSavePayBack without tenantCode. It shares that method's code,
	 * and its paramStr lists only dataState.
	 */
	@ApiMethod(code = "oc.contractEngine.sendSavePayBack", name = "支付时间超时", paramStr = "dataState", description = "支付时间超时")
	void sendSavePayBack(Object dataState);
	/**
	 * Tenant-less overload of sendSaveReceivingGoods that shares its code.
	 */
	@ApiMethod(code = "oc.contractEngine.sendSaveReceivingGoods", name = "自动收货", paramStr = "dataState", description = "自动收货")
	void sendSaveReceivingGoods(Object dataState);

	/**
	 * One-argument overload of sendComplete without isNot or tenantCode, under the same code.
	 */
	@ApiMethod(code = "oc.contractEngine.sendComplete", name = "签收后完成", paramStr = "dataState", description = "签收后完成")
	void sendComplete(Object dataState);

	void queryAppointPprocessExceptionLoadDb(String cflowNodeCode,String tenantCode,String rows);
	void sendAgglomerationEndDG(List<PmUserCoupon> pmUserCouponList);
}
