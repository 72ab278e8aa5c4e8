/*
 * Declares the remote contract for UlaLgroup records, limited to the ten operations every service
 * in this package shares. Those are a one-row and a batch save, state updates by ID or by code, a
 * full update, lookup and delete by ID or by tenantCode plus lgroupCode, and a map-driven page
 * query. Writes take UlaLgroupDomain and reads return UlaLgroup. Each method is bound through
 * @ApiMethod to a code prefixed ula.ulaLgroup, and the interface as a whole is named
 * ulaLgroupService by @ApiService.
 */
package com.talvibex.laser.service.ula.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ula.domain.UlaLgroupDomain;
import com.talvibex.laser.service.ula.model.UlaLgroup;

import java.util.List;
import java.util.Map;

@ApiService(id="ulaLgroupService",name="分组标签",description="分组标签服务")
public interface UlaLgroupService extends BaseService{
	@ApiMethod(code = "ula.ulaLgroup.saveUlaLgroup", name = "分组标签新增", paramStr = "ulaLgroupDomain", description = "分组标签新增")
	public String saveUlaLgroup(UlaLgroupDomain ulaLgroupDomain) throws ApiException;

	/**
	 * The batch form takes a List and still returns only one String.
	 */
	@ApiMethod(code = "ula.ulaLgroup.saveUlaLgroupBatch", name = "分组标签批量新增", paramStr = "ulaLgroupDomainList", description = "分组标签批量新增")
	public String saveUlaLgroupBatch(List<UlaLgroupDomain> ulaLgroupDomainList) throws ApiException;
	
	/**
	 * The ID form names its row by lgroupId alone, while the CODE form below needs both tenantCode
	 * and lgroupCode. Both forms pass dataState, oldDataState and a map that paramStr calls map.
	 */
	@ApiMethod(code = "ula.ulaLgroup.updateUlaLgroupState", name = "分组标签状态更新ID", paramStr = "lgroupId,dataState,oldDataState,map", description = "分组标签状态更新ID")
	public void updateUlaLgroupState(Integer lgroupId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "ula.ulaLgroup.updateUlaLgroupStateByCode", name = "分组标签状态更新CODE", paramStr = "tenantCode,lgroupCode,dataState,oldDataState,map", description = "分组标签状态更新CODE")
	public void updateUlaLgroupStateByCode(String tenantCode, String lgroupCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code = "ula.ulaLgroup.updateUlaLgroup", name = "分组标签修改", paramStr = "ulaLgroupDomain", description = "分组标签修改")
	public void updateUlaLgroup(UlaLgroupDomain ulaLgroupDomain) throws ApiException;

	/**
	 * The ID lookup declares no checked ApiException, unlike the code lookup further down.
	 */
	@ApiMethod(code = "ula.ulaLgroup.getUlaLgroup", name = "根据ID获取分组标签", paramStr = "lgroupId", description = "根据ID获取分组标签")
    public UlaLgroup getUlaLgroup(Integer lgroupId);

	@ApiMethod(code = "ula.ulaLgroup.deleteUlaLgroup", name = "根据ID删除分组标签", paramStr = "lgroupId", description = "根据ID删除分组标签")
	public void deleteUlaLgroup(Integer lgroupId) throws ApiException;

	/**
	 * Paging filters travel in one untyped map, and the result comes back as a QueryResult of
	 * UlaLgroup.
	 */
	@ApiMethod(code = "ula.ulaLgroup.queryUlaLgroupPage", name = "分组标签分页查询", paramStr = "map", description = "分组标签分页查询")
	public QueryResult<UlaLgroup> queryUlaLgroupPage(Map<String, Object> paramMap);
    
    @ApiMethod(code = "ula.ulaLgroup.getUlaLgroupByCode", name = "根据code获取分组标签", paramStr = "tenantCode,lgroupCode", description = "根据code获取分组标签")
    public UlaLgroup getUlaLgroupByCode(String tenantCode, String lgroupCode) throws ApiException;
    
    /**
     * The code-based delete is keyed by the tenantCode and lgroupCode pair, mirroring
     * getUlaLgroupByCode.
     */
    @ApiMethod(code = "ula.ulaLgroup.deleteUlaLgroupByCode", name = "根据code删除分组标签", paramStr = "tenantCode,lgroupCode", description = "根据code删除分组标签")
	public void deleteUlaLgroupByCode(String tenantCode, String lgroupCode) throws ApiException;

}
