/*
 * Declares the service contract for transfers (转账) and their detail lines (转账明细), exposed through
 * the ESB annotations rather than called only as plain Java. The two entity kinds get parallel
 * operation sets: single and batch create, state change by numeric ID or by tenant code plus
 * business code, update, get, delete and paged query. The state changes take both a new dataState
 * and an old dataState. Paged queries take a free-form criteria map and return a QueryResult.
 * Several composite entry points follow: a one-step save, bean-based saves returning an
 * OcReorderDomain, a callback taking a map, and a message send keyed by codes.
 */
package com.talvibex.laser.service.transferaccounts.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.transferaccounts.domain.OcReorderDomain;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaBean;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaBeanOne;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaDomain;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaListDomain;
import com.talvibex.laser.service.transferaccounts.domain.TaTransferaReDomain;
import com.talvibex.laser.service.transferaccounts.model.TaTransfera;
import com.talvibex.laser.service.transferaccounts.model.TaTransferaList;

import java.util.List;
import java.util.Map;

/**
 * The service id "taTransferaService" and every method's "ta.taTransfera.*" code are the names
 * external callers use to reach these operations, so renaming a code breaks those callers even if
 * the Java method name is unchanged. Each paramStr lists the argument names in the same order as
 * the Java parameters. All methods are abstract and share BaseService as the supertype. Most
 * ID-based getters and the two paged queries declare no ApiException, while create, update, delete
 * and code-based lookups do, so callers handle failures differently depending on which lookup path
 * they take.
 */
@ApiService(id="taTransferaService",name="转账",description="转账服务")
public interface TaTransferaService extends BaseService{

    /**
	 * 转账新增
	 * @param taTransferaDomain
	 * @return String
	 */
    @ApiMethod(code = "ta.taTransfera.saveTransfera", name = "转账新增", paramStr = "taTransferaDomain", description = "转账新增")
	String saveTransfera(TaTransferaDomain taTransferaDomain) throws ApiException;
    
    /**
	 * 转账批量新增
	 * @param taTransferaDomainList
	 * @return String
	 */
    @ApiMethod(code = "ta.taTransfera.saveTransferaBatch", name = "转账批量新增", paramStr = "taTransferaDomainList", description = "转账批量新增")
	String saveTransferaBatch(List<TaTransferaDomain> taTransferaDomainList) throws ApiException;

	/**
	 * 转账状态更新ID
	 * @param transferaId
	 * @param dataState
	 * @param oldDataState
	 */
    @ApiMethod(code = "ta.taTransfera.updateTransferaState", name = "转账状态更新ID", paramStr = "transferaId,dataState,oldDataState,map", description = "转账状态更新ID")
	void updateTransferaState(Integer transferaId, Integer dataState, Integer oldDataState,Map<String, Object> transferaMap) throws ApiException;

	/**
	 * 转账状态更新CODE
	 * @param tenantCode
	 * @param transferaCode
	 * @param dataState
	 * @param oldDataState
	 */
    @ApiMethod(code = "ta.taTransfera.updateTransferaStateByCode", name = "转账状态更新CODE", paramStr = "tenantCode,transferaCode,dataState,oldDataState,map", description = "转账状态更新CODE")
	void updateTransferaStateByCode(String tenantCode, String transferaCode, Integer dataState, Integer oldDataState,Map<String, Object> transferaMap)  throws ApiException;

	/**
	 * 转账修改
	 * @param taTransferaDomain
	 */
    @ApiMethod(code = "ta.taTransfera.updateTransfera", name = "转账修改", paramStr = "taTransferaDomain", description = "转账修改")
	void updateTransfera(TaTransferaDomain taTransferaDomain) throws ApiException;
	
    /**
	 * 根据ID获取转账
	 * @param transferaId
	 * @return TaTransfera
	 */
    @ApiMethod(code = "ta.taTransfera.getTransfera", name = "根据ID获取转账", paramStr = "transferaId", description = "根据ID获取转账")
	TaTransfera getTransfera(Integer transferaId);

    /**
	 * 根据ID获取转账和明细
	 * @param transferaId
	 * @return TaTransferaReDomain
	 */
    @ApiMethod(code = "ta.taTransfera.getTransferaReDomain", name = "根据ID获取转账和明细", paramStr = "transferaId", description = "根据ID获取转账和明细")
	TaTransferaReDomain getTransferaReDomain(Integer transferaId);
    
    /**
     * Code-based counterpart of getTransferaReDomain: the transfer is located by the pair of
     * tenantCode and transferaCode rather than by transferaId, so the same code may exist under
     * different tenants and both values are needed. Like getTransferaReDomain, it returns a
     * TaTransferaReDomain, which per the method names carries the transfer together with its
     * detail lines. Unlike the ID version, it declares ApiException, so a lookup failure can
     * surface to the caller as an exception.
     */
    @ApiMethod(code = "ta.taTransfera.getTransferaReDomainByCode", name = "根据code获取转账和明细", paramStr = "tenantCode,transferaCode", description = "根据code获取转账和明细")
   	TaTransferaReDomain getTransferaReDomainByCode(String tenantCode, String transferaCode) throws ApiException;
    
    /**
	 * 根据ID删除转账
	 * @param transferaId
	 */
    @ApiMethod(code = "ta.taTransfera.deleteTransfera", name = "根据ID删除转账", paramStr = "transferaId", description = "根据ID删除转账")
	void deleteTransfera(Integer transferaId) throws ApiException;
    
    /**
	 * 转账分页查询
	 * @param map
	 * @return QueryResult<TaTransfera>
	 */
    @ApiMethod(code = "ta.taTransfera.queryTransferaPage", name = "转账分页查询", paramStr = "map", description = "转账分页查询")
	QueryResult<TaTransfera> queryTransferaPage(Map<String,Object> map);

	/**
	 * 根据code获取转账
	 * @param tenantCode
	 * @param transferaCode
	 * @return TaTransfera
	 */
    @ApiMethod(code = "ta.taTransfera.getTransferaByCode", name = "根据code获取转账", paramStr = "tenantCode,transferaCode", description = "根据code获取转账")
	TaTransfera getTransferaByCode(String tenantCode, String transferaCode)  throws ApiException;

	/**
	 * 根据code删除转账
	 * @param tenantCode
	 * @param transferaCode
 	 */
    @ApiMethod(code = "ta.taTransfera.deleteTransferaByCode", name = "根据code删除转账", paramStr = "tenantCode,transferaCode", description = "根据code删除转账")
	void deleteTransferaByCode(String tenantCode, String transferaCode)  throws ApiException;
	/**
	 * 转账明细新增
	 * @param taTransferaListDomain
	 * @return String
	 */
    @ApiMethod(code = "ta.taTransfera.saveTransferaList", name = "转账明细新增", paramStr = "taTransferaListDomain", description = "转账明细新增")
	String saveTransferaList(TaTransferaListDomain taTransferaListDomain) throws ApiException;
    
    /**
	 * 转账明细批量新增
	 * @param taTransferaListDomainList
	 * @return String
	 */
    @ApiMethod(code = "ta.taTransfera.saveTransferaListBatch", name = "转账明细批量新增", paramStr = "taTransferaListDomainList", description = "转账明细批量新增")
	String saveTransferaListBatch(List<TaTransferaListDomain> taTransferaListDomainList) throws ApiException;

	/**
	 * 转账明细状态更新ID
	 * @param transferaListId
	 * @param dataState
	 * @param oldDataState
	 */
    @ApiMethod(code = "ta.taTransfera.updateTransferaListState", name = "转账明细状态更新ID", paramStr = "transferaListId,dataState,oldDataState", description = "转账明细状态更新ID")
	void updateTransferaListState(Integer transferaListId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 转账明细状态更新CODE
	 * @param tenantCode
	 * @param transferaListCode
	 * @param dataState
	 * @param oldDataState
	 */
    @ApiMethod(code = "ta.taTransfera.updateTransferaListStateByCode", name = "转账明细状态更新CODE", paramStr = "tenantCode,transferaListCode,dataState,oldDataState", description = "转账明细状态更新CODE")
	void updateTransferaListStateByCode(String tenantCode, String transferaListCode, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 转账明细修改
	 * @param taTransferaListDomain
	 */
    @ApiMethod(code = "ta.taTransfera.updateTransferaList", name = "转账明细修改", paramStr = "taTransferaListDomain", description = "转账明细修改")
	void updateTransferaList(TaTransferaListDomain taTransferaListDomain) throws ApiException;
	
    /**
	 * 根据ID获取转账明细
	 * @param transferaListId
	 * @return TaTransferaList
	 */
    @ApiMethod(code = "ta.taTransfera.getTransferaList", name = "根据ID获取转账明细", paramStr = "transferaListId", description = "根据ID获取转账明细")
	TaTransferaList getTransferaList(Integer transferaListId);

    
    /**
	 * 根据ID删除转账明细
	 * @param transferaListId
	 */
    @ApiMethod(code = "ta.taTransfera.deleteTransferaList", name = "根据ID删除转账明细", paramStr = "transferaListId", description = "根据ID删除转账明细")
	void deleteTransferaList(Integer transferaListId) throws ApiException;
    
    /**
	 * 转账明细分页查询
	 * @param map
	 * @return QueryResult<TaTransferaList>
	 */
    @ApiMethod(code = "ta.taTransfera.queryTransferaListPage", name = "转账明细分页查询", paramStr = "map", description = "转账明细分页查询")
	QueryResult<TaTransferaList> queryTransferaListPage(Map<String,Object> map);

	/**
	 * 根据code获取转账明细
	 * @param tenantCode
	 * @param transferaListCode
	 * @return TaTransferaList
	 */
    @ApiMethod(code = "ta.taTransfera.getTransferaListByCode", name = "根据code获取转账明细", paramStr = "tenantCode,transferaListCode", description = "根据code获取转账明细")
	TaTransferaList getTransferaListByCode(String tenantCode, String transferaListCode)  throws ApiException;

	/**
	 * 根据code删除转账明细
	 * @param tenantCode
	 * @param transferaListCode
 	 */
    @ApiMethod(code = "ta.taTransfera.deleteTransferaListByCode", name = "根据code删除转账明细", paramStr = "tenantCode,transferaListCode", description = "根据code删除转账明细")
	void deleteTransferaListByCode(String tenantCode, String transferaListCode)  throws ApiException;
	
    /**
     * Registered under the name 业务回调 (business callback) and takes only an untyped map, so the
     * keys the caller must supply are fixed by the implementation, not by this signature. It is
     * the only method here that returns a boolean, letting the caller learn the outcome of the
     * callback without a separate query. It declares ApiException, so a rejected callback may be
     * reported either by the return value or by a thrown exception.
     */
    @ApiMethod(code = "ta.taTransfera.updateTransferaToPteBack", name = "业务回调", paramStr = "map", description = "业务回调")
    boolean updateTransferaToPteBack(Map<String, Object> map) throws ApiException;
    
    
    /**
	 * 转账一步完成
	 * @param taTransferaDomain
	 * @return String
	 */
    @ApiMethod(code = "ta.taTransfera.saveTransferaOne", name = "转账", paramStr = "taTransferaDomain", description = "一步完成")
	String saveTransferaOne(TaTransferaDomain taTransferaDomain) throws ApiException;
    
    /**
	 * 转账新增
	 * @param taTransferaBean
	 * @return OcReorderDomain
	 */
    @ApiMethod(code = "ta.taTransfera.saveTransferaBeanOne", name = "转账新增", paramStr = "taTransferaBean", description = "接口使用")
	OcReorderDomain saveTransferaBeanOne(TaTransferaBean taTransferaBean) throws ApiException;
    
    /**
	 * 1对1转账新增
	 * @param taTransferaBeanOne
	 * @return OcReorderDomain
	 */
    @ApiMethod(code = "ta.taTransfera.saveTransferaOneToOne", name = "1对1转账新增", paramStr = "taTransferaBeanOne", description = "对1转账新增")
	OcReorderDomain saveTransferaOneToOne(TaTransferaBeanOne taTransferaBeanOne) throws ApiException;
    
    /**
     * Takes transferaCode before tenantCode, the reverse of every other code-based method in this
     * interface, and its paramStr follows that same order. A caller that passes arguments in the
     * usual tenant-first order will swap the two values without any compile error, since both are
     * Strings. No ApiException is declared and nothing is returned, so the caller receives no
     * status for the send.
     */
    @ApiMethod(code = "ta.taTransfera.sendTransferaMsg", name = "转账消息", paramStr = "transferaCode,tenantCode", description = "转账消息")
    void sendTransferaMsg(String transferaCode,String tenantCode);
}
