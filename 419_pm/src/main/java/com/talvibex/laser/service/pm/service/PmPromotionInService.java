/*
 * Declares the service, published as pmPromotionInService, that stores, reads, deletes and updates
 * in-effect promotion records (生效营销列表). Records come in as PmPromotionInDomain and go out as
 * PmPromotionIn. They are addressed in three ways: by the Integer promotionInId, by tenantCode
 * with promotionInCode, and by tenantCode with promotionCode, which is the key every counter
 * method at the end takes. The state-update methods take a new and an old data state plus a Map of
 * extra parameters, and the paged query takes a Map and returns a QueryResult. getPromotionIn and
 * queryPromotionInPage are the only members that declare no ApiException.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.model.PmPromotionIn;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 生效营销列表服务接口
 *
 */
@ApiService(id = "pmPromotionInService", name = "生效营销列表", description = "生效营销列表服务")
public interface PmPromotionInService extends BaseService {

	/**
	 * 生效营销列表新增
	 * 
	 * @param pmPromotionInDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.savePromotionIn", name = "生效营销列表新增", paramStr = "pmPromotionInDomain", description = "生效营销列表新增")
	public String savePromotionIn(PmPromotionInDomain pmPromotionInDomain) throws ApiException;

	/**
	 * 生效营销列表批量新增
	 *
	 * @param pmPromotionInDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.savePromotionInBatch", name = "生效营销列表批量新增", paramStr = "pmPromotionInDomainList", description = "生效营销列表批量新增")
	public String savePromotionInBatch(List<PmPromotionInDomain> pmPromotionInDomainList) throws ApiException;

	/**
	 * 生效营销列表状态更新ID
	 *
	 * @param promotionInId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updatePromotionInState", name = "生效营销列表状态更新ID", paramStr = "promotionInId,dataState,oldDataState,map", description = "生效营销列表状态更新ID")
	public void updatePromotionInState(Integer promotionInId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

	/**
	 * 生效营销列表状态更新CODE
	 *
	 * @param tenantCode
	 * @param promotionInCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updatePromotionInStateByCode", name = "生效营销列表状态更新CODE", paramStr = "tenantCode,promotionInCode,dataState,oldDataState,map", description = "生效营销列表状态更新CODE")
	public void updatePromotionInStateByCode(String tenantCode, String promotionInCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


	/**
	 * 生效营销列表修改
	 * 
	 * @param pmPromotionInDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updatePromotionIn", name = "生效营销列表修改", paramStr = "pmPromotionInDomain", description = "生效营销列表修改")
	public void updatePromotionIn(PmPromotionInDomain pmPromotionInDomain) throws ApiException;

	/**
	 * 根据ID获取生效营销列表
	 * 
	 * @param promotionInId
	 */
	@ApiMethod(code = "pm.PmPromotionIn.getPromotionIn", name = "根据ID获取生效营销列表", paramStr = "promotionInId", description = "根据ID获取生效营销列表")
	public PmPromotionIn getPromotionIn(Integer promotionInId);

	/**
	 * 根据ID删除生效营销列表
	 * 
	 * @param promotionInId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.deletePromotionIn", name = "根据ID删除生效营销列表", paramStr = "promotionInId", description = "根据ID删除生效营销列表")
	public void deletePromotionIn(Integer promotionInId) throws ApiException;

	/**
	 * 生效营销列表分页查询
	 * 
	 * @param paramMap
	 */
	@ApiMethod(code = "pm.PmPromotionIn.queryPromotionInPage", name = "生效营销列表分页查询", paramStr = "map", description = "生效营销列表分页查询")
	public QueryResult<PmPromotionIn> queryPromotionInPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取生效营销列表
	 * 
	 * @param tenantCode
	 * @param promotionInCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.getPromotionInByCode", name = "根据code获取生效营销列表", paramStr = "tenantCode,promotionInCode", description = "根据code获取生效营销列表")
	public PmPromotionIn getPromotionInByCode(String tenantCode, String promotionInCode) throws ApiException;
	
	/**
	 * 根据promotionCode获取生效营销列表
	 * 
	 * @param tenantCode
	 * @param promotionCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.getPromotionInByPromotionCode", name = "根据promotionCode获取生效营销列表", paramStr = "tenantCode,promotionCode", description = "根据promotionCode获取生效营销列表")
	public PmPromotionIn getPromotionInByPromotionCode(String tenantCode, String promotionCode) throws ApiException;

	/**
	 * 根据code删除生效营销列表
	 * 
	 * @param tenantCode
	 * @param promotionInCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.deletePromotionInByCode", name = "根据code删除生效营销列表", paramStr = "tenantCode,promotionInCode", description = "根据code删除生效营销列表")
	void deletePromotionInByCode(String tenantCode, String promotionInCode) throws ApiException;
	
	/**
	 * 根据code删除生效营销列表
	 * 
	 * @param tenantCode
	 * @param promotionCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.deletePromotionInByCode", name = "根据code删除生效营销列表", paramStr = "tenantCode,promotionCode", description = "根据code删除生效营销列表")
	void deletePromotionInByPromotionCode(String tenantCode, String promotionCode) throws ApiException;

	/**
	 * Records num coupons as issued (发放优惠卷) for the promotion identified by tenantCode and
	 * promotionCode. Because num is a primitive int, it can never arrive as null.
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updateSendNum", name = "发放优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
	public void updateSendNum(String tenantCode,String promotionCode,int num) throws ApiException;
	/**
	 * Overload of updateSendNum that also takes promotionPuamt as a BigDecimal and is labelled
	 * 发放优惠卷(核销成本). It reuses the same code string as the three-argument form; the two annotations
	 * differ only in name, description and paramStr.
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updateSendNum", name = "发放优惠卷(核销成本)", paramStr = "tenantCode,promotionCode,num,promotionPuamt", description = "发放优惠卷(核销成本)")
	public void updateSendNum(String tenantCode,String promotionCode,int num,BigDecimal promotionPuamt) throws ApiException;
	/**
	 * Counterpart to updateSendNum for reclaiming coupons, as its annotation name 回收优惠卷 says. It
	 * takes the same tenantCode, promotionCode and int num arguments, and its description reuses
	 * the text 发放优惠卷.
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updateRecoverySendNum", name = "回收优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
	public void updateRecoverySendNum(String tenantCode,String promotionCode,int num) throws ApiException;
	/**
	 * Takes the same three arguments as the three-argument updateSendNum and carries the same
	 * 发放优惠卷 name and description. It is published under its own code,
	 * pm.PmPromotionIn.updateSendNump, so callers pick between the two by code.
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updateSendNump", name = "发放优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
	public void updateSendNump(String tenantCode,String promotionCode,int num) throws ApiException;
	/**
	 * Changes the promotion state for tenantCode and promotionCode, taking the new state and the
	 * previous state as a pair of Integers. This follows the same shape as the dataState and
	 * oldDataState pairs of updatePromotionInState and updatePromotionInStateByCode, but unlike
	 * those it takes no parameter Map.
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updateState", name = "更新状态", paramStr = "tenantCode,promotionCode,promotionState,", description = "发放优惠卷")
	public void updateState(String tenantCode,String promotionCode,Integer promotionState,Integer oldPromotionState) throws ApiException;
	/**
	 * Updates the usage count (使用量 in its annotation name) for the promotion identified by
	 * tenantCode and promotionCode, with num as a primitive int. By contrast, updateSendNumAndAmt
	 * below pairs an issue count with a BigDecimal usercouponAmt in a single call.
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updateNumsop", name = "使用量", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
	public void updateNumsop(String tenantCode,String promotionCode,int num) throws ApiException;
	/**
	 * 发放优惠卷
	 * @param tenantCode
	 * @param promotionCode
	 * @param num
	 * @param usercouponAmt
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotionIn.updateSendNumAndAmt", name = "发放优惠卷", paramStr = "tenantCode,promotionCode,num,usercouponAmt", description = "发放优惠卷")
	public void updateSendNumAndAmt(String tenantCode,String promotionCode,int num,BigDecimal usercouponAmt) throws ApiException;

}
