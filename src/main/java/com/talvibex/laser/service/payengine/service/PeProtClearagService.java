/*
 * Declares the remotely callable contract for clearing and settlement agreements, registered under
 * the service id peProtClearagService. It covers four record kinds: the agreement, its account,
 * its settlement cycle and the clearing information. Each kind follows the same pattern of save,
 * state change by integer id with the prior state passed alongside, update, get and delete by id,
 * and a paged map query returning a QueryResult. Clearing information adds a save that returns the
 * stored model, a batch save that returns a list, and a state change keyed by the string
 * protEtcSeqno instead of an id. A batch callback method and a no-argument cache load complete the
 * contract, and every paramStr lists its arguments in declaration order.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PeProtClearagCycleDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagFaDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearinfoDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.model.PeProtClearag;
import com.talvibex.laser.service.payengine.model.PeProtClearagCycle;
import com.talvibex.laser.service.payengine.model.PeProtClearagFa;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;

import java.util.List;
import java.util.Map;

/**
 * 清结算协议服务接口
 *
 */

@ApiService(id = "peProtClearagService", name = "清结算协议", description = "清结算协议服务")
public interface PeProtClearagService extends BaseService {

	//清结算协议

    /**
     * 清结算协议 新增
     *        
     * @param peProtClearagDomain
     *            
     */
	@ApiMethod(code = "pe.protClearag.saveProtClearag", name = "清结算协议新增", paramStr = "peProtClearagDomain", description = "")
	void saveProtClearag(PeProtClearagDomain peProtClearagDomain) throws ApiException;

    /**
     * 清结算协议 状态更新 
     *        
     * @param protClearagId
     *            
     * @param dataState
     *            状态
     * @param oldDataState 原状态
     */
	@ApiMethod(code = "pe.protClearag.updateProtClearagState", name = "清结算协议状态更新", paramStr = "protClearagId,dataState,oldDataState", description = "")
	void updateProtClearagState(Integer protClearagId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 清结算协议 修改
     *        
     * @param peProtClearagDomain
     *            
     */
	@ApiMethod(code = "pe.protClearag.updateProtClearag", name = "清结算协议修改", paramStr = "peProtClearagDomain", description = "")
	void updateProtClearag(PeProtClearagDomain peProtClearagDomain) throws ApiException;

    /**
     * 清结算协议 查询
     *        
     * @param protClearagId
     *            
     */
	@ApiMethod(code = "pe.protClearag.getProtClearag", name = "根据ID获取清结算协议", paramStr = "protClearagId", description = "")
	PeProtClearag getProtClearag(Integer protClearagId);
	
    /**
     * 清结算协议 删除
     *        
     * @param protClearagId
     *            
     */
	@ApiMethod(code = "pe.protClearag.deleteProtClearag", name = "根据ID删除清结算协议", paramStr = "protClearagId", description = "")
	void deleteProtClearag(Integer protClearagId) throws ApiException;

    /**
     * 清结算协议 查询
     *        
     * @param map
     *            
     * @return 清结算协议分页
     */
	@ApiMethod(code = "pe.protClearag.queryProtClearagPage", name = "清结算协议分页查询", paramStr = "map", description = "清结算协议分页查询")
	QueryResult<PeProtClearag> queryProtClearagPage(Map<String, Object> map);
	
	// 清结算协议账号

    /**
     * 清结算协议账号 新增
     *        
     * @param peProtClearagFaDomain
     *            
     */
	@ApiMethod(code = "pe.protClearag.saveProtClearagFa", name = "清结算协议账号新增", paramStr = "peProtClearagFaDomain", description = "")
	void saveProtClearagFa(PeProtClearagFaDomain peProtClearagFaDomain) throws ApiException;

    /**
     * 清结算协议账号 状态更新 
     *        
     * @param protClearagFaId
     *            
     * @param dataState
     *            状态
     * @param oldDataState 原状态
     */
	@ApiMethod(code = "pe.protClearag.updateProtClearagFaState", name = "清结算协议账号状态更新", paramStr = "protClearagFaId,dataState,oldDataState", description = "")
	void updateProtClearagFaState(Integer protClearagFaId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 清结算协议账号 修改
     *        
     * @param peProtClearagFaDomain
     *            
     */
	@ApiMethod(code = "pe.protClearag.updateProtClearagFa", name = "清结算协议账号修改", paramStr = "peProtClearagFaDomain", description = "")
	void updateProtClearagFa(PeProtClearagFaDomain peProtClearagFaDomain) throws ApiException;

    /**
     * 清结算协议账号 查询
     *        
     * @param protClearagFaId
     *            
     */
	@ApiMethod(code = "pe.protClearag.getProtClearagFa", name = "根据ID获取清结算协议账号", paramStr = "protClearagFaId", description = "")
	PeProtClearagFa getProtClearagFa(Integer protClearagFaId);
	
    /**
     * 清结算协议账号 删除
     *        
     * @param protClearagFaId
     *            
     */
	@ApiMethod(code = "pe.protClearag.deleteProtClearagFa", name = "根据ID删除清结算协议账号", paramStr = "protClearagFaId", description = "")
	void deleteProtClearagFa(Integer protClearagFaId) throws ApiException;

    /**
     * 清结算协议账号 查询
     *        
     * @param map
     *            
     * @return 清结算协议账号分页
     */
	@ApiMethod(code = "pe.protClearag.queryProtClearagFaPage", name = "清结算协议账号分页查询", paramStr = "map", description = "清结算协议账号分页查询")
	QueryResult<PeProtClearagFa> queryProtClearagFaPage(Map<String, Object> map);
	
	// 清结算协议结算周期

    /**
     * 清结算协议结算周期 新增
     *        
     * @param peProtClearagCycleDomain
     *            
     */
	@ApiMethod(code = "pe.protClearag.saveProtClearagCycle", name = "清结算协议结算周期新增", paramStr = "peProtClearagCycleDomain", description = "")
	void saveProtClearagCycle(PeProtClearagCycleDomain peProtClearagCycleDomain) throws ApiException;

    /**
     * 清结算协议结算周期 状态更新 
     *        
     * @param protClearagCycleId
     *            
     * @param dataState
     *            状态
     * @param oldDataState 原状态
     */
	@ApiMethod(code = "pe.protClearag.updateProtClearagCycleState", name = "清结算协议结算周期状态更新", paramStr = "protClearagCycleId,dataState,oldDataState", description = "")
	void updateProtClearagCycleState(Integer protClearagCycleId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 清结算协议结算周期 修改
     *        
     * @param peProtClearagCycleDomain
     *            
     */
	@ApiMethod(code = "pe.protClearag.updateProtClearagCycle", name = "清结算协议结算周期修改", paramStr = "peProtClearagCycleDomain", description = "")
	void updateProtClearagCycle(PeProtClearagCycleDomain peProtClearagCycleDomain) throws ApiException;

    /**
     * 清结算协议结算周期 查询
     *        
     * @param protClearagCycleId
     *            
     */
	@ApiMethod(code = "pe.protClearag.getProtClearagCycle", name = "根据ID获取清结算协议结算周期", paramStr = "protClearagCycleId", description = "")
	PeProtClearagCycle getProtClearagCycle(Integer protClearagCycleId);
	
    /**
     * 清结算协议结算周期 删除
     *        
     * @param protClearagCycleId
     *            
     */
	@ApiMethod(code = "pe.protClearag.deleteProtClearagCycle", name = "根据ID删除清结算协议结算周期", paramStr = "protClearagCycleId", description = "")
	void deleteProtClearagCycle(Integer protClearagCycleId) throws ApiException;

    /**
     * 清结算协议结算周期 查询
     *        
     * @param map
     *            
     * @return 清结算协议结算周期分页
     */
	@ApiMethod(code = "pe.protClearag.queryProtClearagCyclePage", name = "清结算协议结算周期分页查询", paramStr = "map", description = "清结算协议结算周期分页查询")
	QueryResult<PeProtClearagCycle> queryProtClearagCyclePage(Map<String, Object> map);
	
	// 清结算信息

    /**
     * 清结算信息 新增
     *        
     * @param peProtClearinfoDomain
     *            
     */
	@ApiMethod(code = "pe.protClearag.saveProtClearinfo", name = "清结算信息新增", paramStr = "peProtClearinfoDomain", description = "")
	PeProtClearinfo saveProtClearinfo(PeProtClearinfoDomain peProtClearinfoDomain) throws ApiException;

    /**
     * 清结算信息 批量新增
     *        
     * @param peProtClearinfoDomainList
     *            
     */
	@ApiMethod(code = "pe.protClearag.saveProtClearinfoBatch", name = "批量清结算信息新增", paramStr = "peProtClearinfoDomainList", description = "")
	List<PeProtClearinfo> saveProtClearinfoBatch(List<PeProtClearinfoDomain> peProtClearinfoDomainList) throws ApiException;

    /**
     * 清结算信息 状态更新 
     *        
     * @param protClearinfoId
     *            
     * @param dataState
     *            状态
     * @param oldDataState 原状态
     */
	@ApiMethod(code = "pe.protClearag.updateProtClearinfoState", name = "清结算信息状态更新", paramStr = "protClearinfoId,dataState,oldDataState", description = "")
	void updateProtClearinfoState(Integer protClearinfoId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 根据场次ID更新清结算信息状态更新
	 *
	 * @param protEtcSeqno
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pe.protClearag.updateProtClearinfoStateByEtc", name = "根据场次ID更新清结算信息状态更新", paramStr = "protEtcSeqno,dataState,oldDataState", description = "")
	void updateProtClearinfoStateByEtc(String protEtcSeqno, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 清结算信息 修改
     *        
     * @param peProtClearinfoDomain
     *            
     */
	@ApiMethod(code = "pe.protClearag.updateProtClearinfo", name = "清结算信息修改", paramStr = "peProtClearinfoDomain", description = "")
	void updateProtClearinfo(PeProtClearinfoDomain peProtClearinfoDomain) throws ApiException;

    /**
     * 清结算信息 查询
     *        
     * @param protClearinfoId
     *            
     */
	@ApiMethod(code = "pe.protClearag.getProtClearinfo", name = "根据ID获取清结算信息", paramStr = "protClearinfoId", description = "")
	PeProtClearinfo getProtClearinfo(Integer protClearinfoId);
	
    /**
     * 清结算信息 删除
     *        
     * @param protClearinfoId
     *            
     */
	@ApiMethod(code = "pe.protClearag.deleteProtClearinfo", name = "根据ID删除清结算信息", paramStr = "protClearinfoId", description = "")
	void deleteProtClearinfo(Integer protClearinfoId) throws ApiException;

    /**
     * 清结算信息 查询
     *        
     * @param map
     *            
     * @return 清结算信息分页
     */
	@ApiMethod(code = "pe.protClearag.queryProtClearinfoPage", name = "清结算信息分页查询", paramStr = "map", description = "清结算信息分页查询")
	QueryResult<PeProtClearinfo> queryProtClearinfoPage(Map<String, Object> map);

	/**
	 * Annotated as a callback. It takes a whole list of PeReorderDomain and returns nothing, so a
	 * caller gets no per-item result, unlike the single savePaymentNext in the payment service.
	 * Its api code uses the pe.payment prefix, so callers address it by that code even though it
	 * is declared on peProtClearagService. It declares no ApiException.
	 */
	@ApiMethod(code = "pe.payment.saveProtClearinfoNext", name = "回调", paramStr = "peReorderDomainList", description = "")
	void saveProtClearinfoNext(List<PeReorderDomain> peReorderDomainList);

    /**
     * Described as loading the agreements into a cache. It takes no arguments, which is why
     * paramStr is the empty string, and it returns nothing, so whatever it loads is not handed
     * back to the caller. Despite the query in its name it has no criteria map and no QueryResult,
     * unlike the paged query methods.
     */
    @ApiMethod(code = "pe.payment.queryProtClearagCache", name = "加载CACHE", paramStr = "", description = "协议加载缓存")
    void queryProtClearagCache();

}
