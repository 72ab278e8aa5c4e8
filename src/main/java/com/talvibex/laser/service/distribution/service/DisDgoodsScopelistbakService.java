/*
 * Declares the remote operations for DgoodsScopelistbak records, described in the annotations as
 * channel scope log entries, each exposed under a code string through @ApiService and @ApiMethod.
 * Besides the usual save, batch save, state change, update, fetch, delete and page query, it
 * offers a save that builds an entry from a DisDgoodsScopelist model plus a type string, and a
 * send operation driven by a DisDgoods model. Writes take DisDgoodsScopelistbakDomain, while reads
 * return the DisDgoodsScopelistbak model.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistbakDomain;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistbak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 渠道范围流水Service接口
 * </p>
 * 
 */

@ApiService(id = "disDgoodsScopelistbakService", name = "渠道范围流水", description = "渠道范围流水服务")
public interface DisDgoodsScopelistbakService extends BaseService {
	
	    @ApiMethod(code = "dis.dgoodsScopelistbak.saveDgoodsScopelistbak", name = "渠道范围流水新增", paramStr = "disDgoodsScopelistbakDomain", description = "渠道范围流水新增")
	    String saveDgoodsScopelistbak(DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain) throws ApiException;
	    
	    /**
	     * Shares its annotation name with saveDgoodsScopelistbak but takes the scope list model
	     * itself together with a type string, instead of a prepared domain object, so the caller
	     * does not build the entry.
	     */
	    @ApiMethod(code = "dis.dgoodsScopelistbak.saveDgoodsScopelistbakByType", name = "渠道范围流水新增", paramStr = "disDgoodsScopelist,type", description = "渠道范围流水新增")
	    String saveDgoodsScopelistbakByType(DisDgoodsScopelist disDgoodsScopelist,String type) throws ApiException;

	    /**
	     * Takes the DisDgoods model rather than a log entry and returns nothing, so any outcome
	     * beyond an ApiException is not visible to the caller.
	     */
	    @ApiMethod(code = "dis.dgoodsScopelistbak.sendDgoodsScopelistbak", name = "渠道范围流水推送", paramStr = "disDgoods", description = "渠道范围流水推送")
	    void sendDgoodsScopelistbak(DisDgoods disDgoods) throws ApiException;
	    
	    /**
	     * Accepts a list of domains and returns a single String for the whole batch.
	     */
	    @ApiMethod(code = "dis.dgoodsScopelistbak.saveDgoodsScopelistbakBatch", name = "渠道范围流水批量新增", paramStr = "disDgoodsScopelistbakDomainList", description = "渠道范围流水批量新增")
	    String saveDgoodsScopelistbakBatch(List<DisDgoodsScopelistbakDomain> disDgoodsScopelistbakDomainList) throws ApiException;

	    /**
	     * Needs both the target dataState and the prior oldDataState, plus an extra map, to move
	     * one entry found by id.
	     */
	    @ApiMethod(code = "dis.dgoodsScopelistbak.updateDgoodsScopelistbakState", name = "渠道范围流水状态更新ID", paramStr = "disDgoodsScopelistbakId,dataState,oldDataState,map", description = "渠道范围流水状态更新ID")
	    void updateDgoodsScopelistbakState(Integer disDgoodsScopelistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	    /**
	     * Locates the entry by tenant code and entry code together, then applies the same state
	     * change as the id-based form.
	     */
	    @ApiMethod(code = "dis.dgoodsScopelistbak.updateDgoodsScopelistbakStateByCode", name = "渠道范围流水状态更新CODE", paramStr = "tenantCode,disDgoodsScopelistbakCode,dataState,oldDataState,map", description = "渠道范围流水状态更新CODE")
	    void updateDgoodsScopelistbakStateByCode(String tenantCode,String disDgoodsScopelistbakCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

	    @ApiMethod(code = "dis.dgoodsScopelistbak.updateDgoodsScopelistbak", name = "渠道范围流水修改", paramStr = "disDgoodsScopelistbakDomain", description = "渠道范围流水修改")
	    void updateDgoodsScopelistbak(DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain)  throws ApiException;

	    /**
	     * Declares no ApiException, unlike the code-based lookup further down.
	     */
	    @ApiMethod(code = "dis.dgoodsScopelistbak.getDgoodsScopelistbak", name = "根据ID获取渠道范围流水", paramStr = "disDgoodsScopelistbakId", description = "根据ID获取渠道范围流水")
	    DisDgoodsScopelistbak getDgoodsScopelistbak(Integer disDgoodsScopelistbakId);

	    @ApiMethod(code = "dis.dgoodsScopelistbak.deleteDgoodsScopelistbak", name = "根据ID删除渠道范围流水", paramStr = "disDgoodsScopelistbakId", description = "根据ID删除渠道范围流水")
	    void deleteDgoodsScopelistbak(Integer disDgoodsScopelistbakId)  throws ApiException;

	    /**
	     * All filtering and paging criteria come from the untyped map, and the result holds
	     * DisDgoodsScopelistbak models.
	     */
	    @ApiMethod(code = "dis.dgoodsScopelistbak.queryDgoodsScopelistbakPage", name = "渠道范围流水分页查询", paramStr = "map", description = "渠道范围流水分页查询")
	    QueryResult<DisDgoodsScopelistbak> queryDgoodsScopelistbakPage(Map<String, Object> paramMap);

	    @ApiMethod(code = "dis.dgoodsScopelistbak.getDgoodsScopelistbakByCode", name = "根据code获取渠道范围流水", paramStr = "tenantCode,disDgoodsScopelistbakCode", description = "根据code获取渠道范围流水")
	    DisDgoodsScopelistbak getDgoodsScopelistbakByCode(String tenantCode,String disDgoodsScopelistbakCode)  throws ApiException;

	    /**
	     * Deletes by tenant code and entry code, so the same entry code under another tenant is a
	     * different record.
	     */
	    @ApiMethod(code = "dis.dgoodsScopelistbak.deleteDgoodsScopelistbakByCode", name = "根据code删除渠道范围流水", paramStr = "tenantCode,disDgoodsScopelistbakCode", description = "根据code删除渠道范围流水")
	    void deleteDgoodsScopelistbakByCode(String tenantCode,String disDgoodsScopelistbakCode)  throws ApiException;

}
