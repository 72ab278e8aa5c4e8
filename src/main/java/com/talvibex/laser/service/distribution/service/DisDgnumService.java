/*
 * Declares the remote operations for the Dgnum records (described in the annotations as channel
 * inventory settings) and for their DgnumList entries (the settings' configurations), each exposed
 * under its own code string through @ApiService and @ApiMethod. Both record kinds follow the same
 * pattern: save one or a batch, change state by id or by tenant code plus record code, update,
 * fetch, delete and page-query by a parameter map. Dgnum records are written as DisDgnumDomain and
 * read back as DisDgnumReDomain, while list entries are written as DisDgnumListDomain and read
 * back as the DisDgnumList model. Two further operations take no arguments and work on a cache.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgnumDomain;
import com.talvibex.laser.service.distribution.domain.DisDgnumListDomain;
import com.talvibex.laser.service.distribution.domain.DisDgnumReDomain;
import com.talvibex.laser.service.distribution.model.DisDgnumList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 渠道库存设置Service接口
 * </p>
 * 
 */


@ApiService(id = "disDgnumService", name = "渠道库存设置", description = "渠道库存设置服务")
public interface DisDgnumService extends BaseService {
	
	    /**
	     * Returns a String result and may fail with ApiException; paramStr names the single
	     * parameter as it appears in the method.
	     */
	    @ApiMethod(code = "dis.dgnum.saveDgnum", name = "渠道库存设置新增", paramStr = "disDgnumDomain", description = "渠道库存设置新增")
	    String saveDgnum(DisDgnumDomain disDgnumDomain)  throws ApiException;

	    @ApiMethod(code = "dis.dgnum.saveDgnumBatch", name = "渠道库存设置批量新增", paramStr = "disDgnumDomainList", description = "渠道库存设置批量新增")
	    String saveDgnumBatch(List<DisDgnumDomain> disDgnumDomainList) throws ApiException;

	    /**
	     * Takes both the new dataState and the previous oldDataState, plus a free-form map, so a
	     * caller must know the record's current state as well as the target one.
	     */
	    @ApiMethod(code = "dis.dgnum.updateDgnumState", name = "渠道库存设置状态更新ID", paramStr = "dgnumId,dataState,oldDataState,map", description = "渠道库存设置状态更新ID")
	    void updateDgnumState(Integer dgnumId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	    /**
	     * Same state change as the id-based form, but the record is found by tenant code and Dgnum
	     * code together, so a code is only meaningful within its tenant.
	     */
	    @ApiMethod(code = "dis.dgnum.updateDgnumStateByCode", name = "渠道库存设置状态更新CODE", paramStr = "tenantCode,dgnumCode,dataState,oldDataState,map", description = "渠道库存设置状态更新CODE")
	    void updateDgnumStateByCode(String tenantCode,String dgnumCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

	    @ApiMethod(code = "dis.dgnum.updateDgnum", name = "渠道库存设置修改", paramStr = "disDgnumDomain", description = "渠道库存设置修改")
	    void updateDgnum(DisDgnumDomain disDgnumDomain)  throws ApiException;

	    /**
	     * Unlike most operations here, this lookup declares no ApiException, and it returns the
	     * read-side DisDgnumReDomain rather than the domain type used for writes.
	     */
	    @ApiMethod(code = "dis.dgnum.getDgnum", name = "根据ID获取渠道库存设置", paramStr = "dgnumId", description = "根据ID获取渠道库存设置")
	    DisDgnumReDomain getDgnum(Integer dgnumId);

	    @ApiMethod(code = "dis.dgnum.deleteDgnum", name = "根据ID删除渠道库存设置", paramStr = "dgnumId", description = "根据ID删除渠道库存设置")
	    void deleteDgnum(Integer dgnumId)  throws ApiException;

	    /**
	     * The filter and paging criteria travel only in the untyped map, so the keys a caller sets
	     * decide what is matched.
	     */
	    @ApiMethod(code = "dis.dgnum.queryDgnumPage", name = "渠道库存设置分页查询", paramStr = "map", description = "渠道库存设置分页查询")
	    QueryResult<DisDgnumReDomain> queryDgnumPage(Map<String, Object> map);

	    @ApiMethod(code = "dis.dgnum.getDgnumByCode", name = "根据code获取渠道库存设置", paramStr = "tenantCode,dgnumCode", description = "根据code获取渠道库存设置")
	    DisDgnumReDomain getDgnumByCode(String tenantCode,String dgnumCode)  throws ApiException;

	    @ApiMethod(code = "dis.dgnum.deleteDgnumByCode", name = "根据code删除渠道库存设置", paramStr = "tenantCode,dgnumCode", description = "根据code删除渠道库存设置")
	    void deleteDgnumByCode(String tenantCode,String dgnumCode)  throws ApiException;
	    
	    /**
	     * Saves one configuration entry of a Dgnum record; it mirrors saveDgnum but for the
	     * DisDgnumListDomain type.
	     */
	    @ApiMethod(code = "dis.dgnum.saveDgnumList", name = "渠道库存设置配置新增", paramStr = "disDgnumListDomain", description = "渠道库存设置配置新增")
	    String saveDgnumList(DisDgnumListDomain disDgnumListDomain) throws ApiException;

	    @ApiMethod(code = "dis.dgnum.saveDgnumListBatch", name = "渠道库存设置配置批量新增", paramStr = "disDgnumListDomainList", description = "渠道库存设置配置批量新增")
	    String saveDgnumListBatch(List<DisDgnumListDomain> disDgnumListDomainList) throws ApiException;

	    /**
	     * Takes the new and previous state plus a map, as updateDgnumState does for the parent
	     * records.
	     */
	    @ApiMethod(code = "dis.dgnum.updateDgnumListState", name = "渠道库存设置配置状态更新ID", paramStr = "dgnumListId,dataState,oldDataState,map", description = "渠道库存设置配置状态更新ID")
	    void updateDgnumListState(Integer dgnumListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

	    @ApiMethod(code = "dis.dgnum.updateDgnumListStateByCode", name = "渠道库存设置配置状态更新CODE", paramStr = "tenantCode,dgnumListCode,dataState,oldDataState,map", description = "渠道库存设置配置状态更新CODE")
	    void updateDgnumListStateByCode(String tenantCode,String dgnumListCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

	    @ApiMethod(code = "dis.dgnum.updateDgnumList", name = "渠道库存设置配置修改", paramStr = "disDgnumListDomain", description = "渠道库存设置配置修改")
	    void updateDgnumList(DisDgnumListDomain disDgnumListDomain)  throws ApiException;

	    /**
	     * Returns the DisDgnumList model directly, not a separate read domain as getDgnum does.
	     */
	    @ApiMethod(code = "dis.dgnum.getDgnumList", name = "根据ID获取渠道库存设置配置", paramStr = "dgnumListId", description = "根据ID获取渠道库存设置配置")
	    DisDgnumList getDgnumList(Integer dgnumListId);

	    @ApiMethod(code = "dis.dgnum.deleteDgnumList", name = "根据ID删除渠道库存设置配置", paramStr = "dgnumListId", description = "根据ID删除渠道库存设置配置")
	    void deleteDgnumList(Integer dgnumListId)  throws ApiException;

	    @ApiMethod(code = "dis.dgnum.queryDgnumListPage", name = "渠道库存设置配置分页查询", paramStr = "map", description = "渠道库存设置配置分页查询")
	    QueryResult<DisDgnumList> queryDgnumListPage(Map<String, Object> paramMap);

	    @ApiMethod(code = "dis.dgnum.getDgnumListByCode", name = "根据code获取渠道库存设置配置", paramStr = "tenantCode,dgnumListCode", description = "根据code获取渠道库存设置配置")
	    DisDgnumList getDgnumListByCode(String tenantCode,String dgnumListCode)  throws ApiException;

	    @ApiMethod(code = "dis.dgnum.deleteDgnumListByCode", name = "根据code删除渠道库存设置配置", paramStr = "tenantCode,dgnumListCode", description = "根据code删除渠道库存设置配置")
	    void deleteDgnumListByCode(String tenantCode,String dgnumListCode)  throws ApiException;
	    
	    /**
	     * Takes no parameters, so paramStr is empty; the annotation describes it only as a load.
	     */
	    @ApiMethod(code = "dis.dgnum.queryDgnumLoadCache", name = "加载", paramStr = "", description = "加载")
	    void queryDgnumLoadCache();
	    
	    /**
	     * Also parameterless; its annotation describes it as cancelling inventory settings that
	     * have expired.
	     */
	    @ApiMethod(code = "dis.dgnum.saveDgnumLoadCache", name = "取消已过期的库存设置", paramStr = "", description = "取消已过期的库存设置")
	    void saveDgnumLoadCache();
	    
	    /**
	     * Removes configuration entries by the parent's Dgnum code within a tenant, rather than by
	     * a list entry's own code.
	     */
	    @ApiMethod(code = "dis.dgnum.deleteDgnumListByNumCode", name = "根据dgnumCode删除渠道库存设置配置", paramStr = "tenantCode,dgnumCode", description = "根据dgnumCode删除渠道库存设置配置")
	    void deleteDgnumListByNumCode(String tenantCode,String dgnumCode)  throws ApiException;

	    /**
	     * Batch form of deleteDgnumListByCode: one tenant code applies to every code in the list,
	     * and the annotation reuses the single-delete description.
	     */
	    @ApiMethod(code = "dis.dgnum.deleteBatchDgnumListByCode", name = "根据code批量删除渠道库存设置配置", paramStr = "tenantCode,dgnumListCodeList", description = "根据code删除渠道库存设置配置")
	    void deleteBatchDgnumListByCode(String tenantCode,List<String> dgnumListCodeList)  throws ApiException;
}
