/*
 * Declares the service contract for domain records: save, a state update taking the new and
 * previous state, full update, lookup and deletion by ID only, and a page query driven by a
 * free-form Map that returns a QueryResult.
 */
package com.talvibex.laser.service.pattem.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.domain.DpDataDomainDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataDomain;

import java.util.Map;

/**
 * Registered under the id dataDomainService, with dp.data.domain.* method codes whose paramStr
 * repeats the parameter names in order. Unlike the conversion rule service, saving returns nothing
 * and no method looks up or deletes by code. Only the save, update and delete methods declare
 * ApiException.
 */
@ApiService(id = "dataDomainService", name = "领域信息", description = "后台用户")
public interface DataDomainService extends BaseService {

	/**
	 * 领域信息新增
	 * @param dpDataDomainDomainBean
	 */
	@ApiMethod(code = "dp.data.domain.saveDataDomain", name = "领域信息新增", paramStr = "dpDataDomainDomainBean", description = "")
	public void saveDataDomain(DpDataDomainDomainBean dpDataDomainDomainBean) throws ApiException;



	/**
	 * 领域信息状态更新
	 *
	 * @param dataDomainId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "dp.data.domain.updateDataDomainState", name = "领域信息状态更新", paramStr = "dataDomainId,dataState,oldDataState", description = "")
	public void updateDataDomainState(Integer dataDomainId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 领域信息修改
	 * @param dpDataDomainDomainBean
	 */
	@ApiMethod(code = "dp.data.domain.updateDataDomain", name = "领域信息修改", paramStr = "dpDataDomainDomainBean", description = "")
	public void updateDataDomain(DpDataDomainDomainBean dpDataDomainDomainBean) throws ApiException;

	/**
	 * 根据ID获取领域信息
	 * @param dataDomainId
	 */
	@ApiMethod(code = "dp.data.domain.getDataDomain", name = "根据ID获取领域信息", paramStr = "dataDomainId", description = "")
	public DpDataDomain getDataDomain(Integer dataDomainId);

	/**
	 * 根据ID删除领域信息
	 * @param dataDomainId
	 */
	@ApiMethod(code = "dp.data.domain.deleteDataDomain", name = "根据ID删除领域信息", paramStr = "dataDomainId", description = "")
	public void deleteDataDomain(Integer dataDomainId) throws ApiException;
	
	/**
	 * 领域信息分页查询
	 * @param map
	 * @return QueryResult<DpDataDomain>
	 */
	@ApiMethod(code = "dp.data.domain.queryDataDomainPage", name = "领域信息分页查询", paramStr = "map", description = "领域信息分页查询")
	public QueryResult<DpDataDomain> queryDataDomainPage(Map<String, Object> map);

}
