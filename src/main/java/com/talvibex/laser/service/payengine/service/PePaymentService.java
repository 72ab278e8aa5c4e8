/*
 * Declares the remotely callable contract of the payment engine, registered under the service id
 * pePaymentService, for four record kinds: payment information, payment instructions, payment
 * participants and callback execution instructions. Each kind repeats one pattern: save from a
 * domain object, change state by integer id while passing the prior state with the new one, update
 * from a domain object, get by id, delete by id, and a paged query driven by a map of criteria
 * that returns a QueryResult. Each annotated method is bound to a dotted api code, and its
 * paramStr names its arguments in declaration order, so a rename must change both places. Payment
 * records can also be reached by the pair paymentSeqno and tenantCode, which the code-keyed
 * lookup, state change and lock methods all share.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.CallbackResult;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentOrderDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentParticipantDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentReorderDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.payengine.model.PePaymentOrder;
import com.talvibex.laser.service.payengine.model.PePaymentParticipant;
import com.talvibex.laser.service.payengine.model.PePaymentReorder;

import java.util.List;
import java.util.Map;

/**
 * 支付信息服务接口
 *
 */

@ApiService(id = "pePaymentService", name = "支付信息", description = "支付信息服务")
public interface PePaymentService extends BaseService {

	//支付信息

    /**
     * 支付信息 新增
     *        
     * @param pePaymentDomain
     * 
     * 
     */
	@ApiMethod(code = "pe.payment.savePayment", name = "支付信息新增", paramStr = "pePaymentDomain", description = "异步回调通知信息")
	PePayment savePayment(PePaymentDomain pePaymentDomain) throws ApiException;

    /**
     * 支付信息 状态更新 
     *        
     * @param paymentId
     *            
     * @param dataState
     *            状态
     * @param oldDataState 原状态
     */
	@ApiMethod(code = "pe.payment.updatePaymentState", name = "支付信息状态更新", paramStr = "paymentId,dataState,oldDataState", description = "")
	void updatePaymentState(Integer paymentId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 支付信息 修改
     *        
     * @param pePaymentDomain
     *            
     */
	@ApiMethod(code = "pe.payment.updatePayment", name = "支付信息修改", paramStr = "pePaymentDomain", description = "")
	void updatePayment(PePaymentDomain pePaymentDomain) throws ApiException;

    /**
     * 支付信息 查询
     *        
     * @param paymentId
     *            
     */
	@ApiMethod(code = "pe.payment.getPayment", name = "根据ID获取支付信息", paramStr = "paymentId", description = "")
	PePayment getPayment(Integer paymentId);
	
	/**
	 * Annotated as a channel update. The payment is located by paymentSeqno within tenantCode
	 * rather than by integer id, and fchannelCode and orderBankseq are passed with it. Unlike the
	 * id-based state and update methods, it declares no checked ApiException.
	 */
	@ApiMethod(code = "pe.payment.updatePaymentFchannelByCode", name = "更新渠道", paramStr = "fchannelCode,orderBankseq,paymentSeqno,tenantCode", description = "")
    void updatePaymentFchannelByCode(String fchannelCode,String orderBankseq,String paymentSeqno,String tenantCode);
	
	/**
	 * Looks up by the same paymentSeqno and tenantCode pair as the other code-keyed methods, but
	 * returns a PePaymentDomain, whereas getPayment returns the PePayment model. Both arguments
	 * are needed, because the sequence number is scoped to a tenant.
	 */
	@ApiMethod(code = "pe.payment.getPaymentByCode", name = "根据Code获取支付信息", paramStr = "paymentSeqno,tenantCode", description = "")
    PePaymentDomain getPaymentByCode(String paymentSeqno,String tenantCode);

    PePaymentDomain getPaymentCacheByCode(String paymentSeqno, String tenantCode);

    PePayment getPaymentModeByCode(String paymentSeqno, String tenantCode);

    void updatePaymentStateByCode(String paymentSeqno, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * Annotated as updating the current process. It is keyed by paymentOrderSeqno and tenantCode,
	 * a payment instruction sequence number, even though it sits among the payment methods. The
	 * final modifiers on these abstract parameters do not bind implementations, since Java does
	 * not treat them as part of the method signature.
	 */
	@ApiMethod(code = "pe.payment.updateProcessByCode", name = "更新当前进程", paramStr = "cflowPprocessCode,cflowNodeCode,paymentOrderSeqno,tenantCode", description = "")
    void updateProcessByCode(final String cflowPprocessCode,final String cflowNodeCode,final String paymentOrderSeqno,final String tenantCode);
	
    /**
     * 支付信息 删除
     *        
     * @param paymentId
     *            
     */
	@ApiMethod(code = "pe.payment.deletePayment", name = "根据ID删除支付信息", paramStr = "paymentId", description = "")
	void deletePayment(Integer paymentId) throws ApiException;

    /**
     * 支付信息 查询
     *        
     * @param map
     *            
     * @return 支付信息分页
     */
	@ApiMethod(code = "pe.payment.queryPaymentPage", name = "支付信息分页查询", paramStr = "map", description = "支付信息分页查询")
	QueryResult<PePayment> queryPaymentPage(Map<String, Object> map);
	
	// 支付指令

    /**
     * 支付指令 新增
     *        
     * @param pePaymentOrderDomain
     *            
     */
	@ApiMethod(code = "pe.payment.savePaymentOrder", name = "支付指令新增", paramStr = "pePaymentOrderDomain", description = "")
	void savePaymentOrder(PePaymentOrderDomain pePaymentOrderDomain) throws ApiException;

    /**
     * 支付指令 状态更新 
     *        
     * @param paymentOrderId
     *            
     * @param dataState
     *            状态
     * @param oldDataState 原状态
     */
	@ApiMethod(code = "pe.payment.updatePaymentOrderState", name = "支付指令状态更新", paramStr = "paymentOrderId,dataState,oldDataState", description = "")
	void updatePaymentOrderState(Integer paymentOrderId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 支付指令 修改
     *        
     * @param pePaymentOrderDomain
     *            
     */
	@ApiMethod(code = "pe.payment.updatePaymentOrder", name = "支付指令修改", paramStr = "pePaymentOrderDomain", description = "")
	void updatePaymentOrder(PePaymentOrderDomain pePaymentOrderDomain) throws ApiException;

    /**
     * 支付指令 查询
     *        
     * @param paymentOrderId
     *            
     */
	@ApiMethod(code = "pe.payment.getPaymentOrder", name = "根据ID获取支付指令", paramStr = "paymentOrderId", description = "")
	PePaymentOrder getPaymentOrder(Integer paymentOrderId);
	
	@ApiMethod(code = "pe.payment.getPaymentOrderByCode", name = "根据Code获取支付指令", paramStr = "paymentOrderSeqno,tenantCode", description = "")
    PePaymentOrderDomain getPaymentOrderByCode(String paymentOrderSeqno,String tenantCode);
	
    /**
     * 支付指令 删除
     *        
     * @param paymentOrderId
     *            
     */
	@ApiMethod(code = "pe.payment.deletePaymentOrder", name = "根据ID删除支付指令", paramStr = "paymentOrderId", description = "")
	void deletePaymentOrder(Integer paymentOrderId) throws ApiException;

    /**
     * 支付指令 查询
     *        
     * @param map
     *            
     * @return 支付指令分页
     */
	@ApiMethod(code = "pe.payment.queryPaymentOrderPage", name = "支付指令分页查询", paramStr = "map", description = "支付指令分页查询")
	QueryResult<PePaymentOrder> queryPaymentOrderPage(Map<String, Object> map);
	
	// 支付参与方

    /**
     * 支付参与方 新增
     *        
     * @param pePaymentParticipantDomain
     *            
     */
	@ApiMethod(code = "pe.payment.savePaymentParticipant", name = "支付参与方新增", paramStr = "pePaymentParticipantDomain", description = "")
	void savePaymentParticipant(PePaymentParticipantDomain pePaymentParticipantDomain) throws ApiException;

    /**
     * 支付参与方 状态更新 
     *        
     * @param paymentParticipantId
     *            
     * @param dataState
     *            状态
     * @param oldDataState 原状态
     */
	@ApiMethod(code = "pe.payment.updatePaymentParticipantState", name = "支付参与方状态更新", paramStr = "paymentParticipantId,dataState,oldDataState", description = "")
	void updatePaymentParticipantState(Integer paymentParticipantId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 支付参与方 修改
     *        
     * @param pePaymentParticipantDomain
     *            
     */
	@ApiMethod(code = "pe.payment.updatePaymentParticipant", name = "支付参与方修改", paramStr = "pePaymentParticipantDomain", description = "")
	void updatePaymentParticipant(PePaymentParticipantDomain pePaymentParticipantDomain) throws ApiException;

    /**
     * 支付参与方 查询
     *        
     * @param paymentParticipantId
     *            
     */
	@ApiMethod(code = "pe.payment.getPaymentParticipant", name = "根据ID获取支付参与方", paramStr = "paymentParticipantId", description = "")
	PePaymentParticipant getPaymentParticipant(Integer paymentParticipantId);
	
    /**
     * 支付参与方 删除
     *        
     * @param paymentParticipantId
     *            
     */
	@ApiMethod(code = "pe.payment.deletePaymentParticipant", name = "根据ID删除支付参与方", paramStr = "paymentParticipantId", description = "")
	void deletePaymentParticipant(Integer paymentParticipantId) throws ApiException;

    /**
     * 支付参与方 查询
     *        
     * @param map
     *            
     * @return 支付参与方分页
     */
	@ApiMethod(code = "pe.payment.queryPaymentParticipantPage", name = "支付参与方分页查询", paramStr = "map", description = "支付参与方分页查询")
	QueryResult<PePaymentParticipant> queryPaymentParticipantPage(Map<String, Object> map);
	
	// 回调执行指令

    /**
     * 回调执行指令 批量新增
     *        
     * @param peReorderDomainList
     *            
     */
    @ApiMethod(code = "pe.payment.savePaymentReorderList", name = "回调执行指令批量新增", paramStr = "peReorderDomainList", description = "")
    void savePaymentReorderList(List<PeReorderDomain> peReorderDomainList) throws ApiException;
	
    /**
     * 回调执行指令 新增
     *        
     * @param pePaymentReorderDomain
     *            
     */
	@ApiMethod(code = "pe.payment.savePaymentReorder", name = "回调执行指令新增", paramStr = "pePaymentReorderDomain", description = "")
	CallbackResult savePaymentReorder(PePaymentReorderDomain pePaymentReorderDomain) throws ApiException;

    /**
     * 回调执行指令 状态更新 
     *        
     * @param paymentReorderId
     *            
     * @param dataState
     *            状态
     * @param oldDataState 原状态
     */
	@ApiMethod(code = "pe.payment.updatePaymentReorderState", name = "回调执行指令状态更新", paramStr = "paymentReorderId,dataState,oldDataState", description = "")
	void updatePaymentReorderState(Integer paymentReorderId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 回调执行指令 修改
     *        
     * @param pePaymentReorderDomain
     *            
     */
	@ApiMethod(code = "pe.payment.updatePaymentReorder", name = "回调执行指令修改", paramStr = "pePaymentReorderDomain", description = "")
	void updatePaymentReorder(PePaymentReorderDomain pePaymentReorderDomain) throws ApiException;

    /**
     * 回调执行指令 查询
     *        
     * @param paymentReorderId
     *            
     */
	@ApiMethod(code = "pe.payment.getPaymentReorder", name = "根据ID获取回调执行指令", paramStr = "paymentReorderId", description = "")
	PePaymentReorder getPaymentReorder(Integer paymentReorderId);
	
    /**
     * 回调执行指令 删除
     *        
     * @param paymentReorderId
     *            
     */
	@ApiMethod(code = "pe.payment.deletePaymentReorder", name = "根据ID删除回调执行指令", paramStr = "paymentReorderId", description = "")
	void deletePaymentReorder(Integer paymentReorderId) throws ApiException;

    /**
     * 回调执行指令 查询
     *        
     * @param map
     *            
     * @return 回调执行指令分页
     */
	@ApiMethod(code = "pe.payment.queryPaymentReorderPage", name = "回调执行指令分页查询", paramStr = "map", description = "回调执行指令分页查询")
	QueryResult<PePaymentReorder> queryPaymentReorderPage(Map<String, Object> map);

    
    /**
     * Annotated as a callback. It takes one PeReorderDomain and returns a PeReorderDomain, while
     * savePaymentReorder takes a PePaymentReorderDomain and returns a CallbackResult. It also
     * declares no ApiException, unlike the other callback instruction saves.
     */
    @ApiMethod(code = "pe.payment.savePaymentNext", name = "回调", paramStr = "peReorderDomain", description = "")
    PeReorderDomain savePaymentNext(PeReorderDomain peReorderDomain);
    
    /**
     * Annotated as a joint payment query. It takes the same kind of criteria map as
     * queryPaymentPage, but returns a plain List of PePayment with no QueryResult wrapper, so the
     * result type has no place for paging data.
     */
    @ApiMethod(code = "pe.payment.paymentUnionQuery", name = "支付联合查询", paramStr = "map", description = "")
    List<PePayment> paymentUnionQuery(Map<String, Object> map);
    
	//锁单
	@ApiMethod(code = "oc.payment.updatePaymentLockByCode", name = "锁单", paramStr = "paymentSeqno,tenantCode", description = "")
	void updatePaymentLockByCode(String paymentSeqno,String tenantCode) throws ApiException;
	
}
