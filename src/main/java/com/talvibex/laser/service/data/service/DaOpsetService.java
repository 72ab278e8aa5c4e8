package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaOpsetDomain;
import com.talvibex.laser.service.data.model.DaOpset;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 汇总类型设置
 * 
 */
@ApiService(id = "daOpsetService", name = "汇总类型设置", description = "汇总类型设置服务")
public interface DaOpsetService extends BaseService {

	/**
	 * 汇总类型设置新增
	 * 
	 * @param daOpsetDomain
	 * @return
	 */
	@ApiMethod(code = "da.daopset.saveOpset", name = "汇总类型设置新增", paramStr = "daOpsetDomain", description = "汇总类型设置新增")
	public String saveOpset(DaOpsetDomain daOpsetDomain) throws ApiException;
	
	/**
	 * 汇总类型设置批量新增
	 * 
	 * @param daOpsetDomainList
	 * @return
	 */
	@ApiMethod(code = "da.daopset.saveOpsetBatch", name = "汇总类型设置批量新增", paramStr = "daOpsetDomainList", description = "汇总类型设置批量新增")
	public String saveOpsetBatch(List<DaOpsetDomain> daOpsetDomainList) throws ApiException;

	/**
	 * 汇总类型设置状态更新ID
	 * 
	 * @param opsetId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "da.daopset.updateOpsetState", name = "汇总类型设置状态更新ID", paramStr = "opsetId,dataState,oldDataState,map", description = "汇总类型设置状态更新ID")
	public void updateOpsetState(Integer opsetId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 汇总类型设置状态更新CODE
	 * 
	 * @param tenantCode
	 * @param opsetCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "da.daopset.updateOpsetStateByCode", name = "汇总类型设置状态更新CODE", paramStr = "tenantCode,opsetCode,dataState,oldDataState,map", description = "汇总类型设置状态更新CODE")
	public void updateOpsetStateByCode(String tenantCode, String opsetCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 汇总类型设置修改
	 * 
	 * @param daOpsetDomain
	 */
	@ApiMethod(code = "da.daopset.updateOpset", name = "汇总类型设置修改", paramStr = "daOpsetDomain", description = "汇总类型设置修改")
	public void updateOpset(DaOpsetDomain daOpsetDomain) throws ApiException;

    /**
     * 根据ID获取汇总类型设置
     * 
     * @param opsetId
     * @return
     */
	@ApiMethod(code = "da.daopset.getOpset", name = "根据ID获取汇总类型设置", paramStr = "opsetId", description = "根据ID获取汇总类型设置")
	public DaOpset getOpset(Integer opsetId);

    /**
     * 根据ID删除汇总类型设置
     * 
     * @param opsetId
     */
	@ApiMethod(code = "da.daopset.deleteOpset", name = "根据ID删除汇总类型设置", paramStr = "opsetId", description = "根据ID删除汇总类型设置")
	public void deleteOpset(Integer opsetId) throws ApiException;

    /**
     * 汇总类型设置分页查询
     * 
     * @param map
     * @return
     */
	@ApiMethod(code = "da.daopset.queryOpsetPage", name = "汇总类型设置分页查询", paramStr = "map", description = "汇总类型设置分页查询")
	public QueryResult<DaOpset> queryOpsetPage(Map<String, Object> map);
	
    /**
     * 根据code获取汇总类型设置
     * 
     * @param tenantCode
     * @param opsetCode
     * @return
     */
	@ApiMethod(code = "da.daopset.getOpsetByCode", name = "根据code获取汇总类型设置", paramStr = "tenantCode,opsetCode", description = "根据code获取汇总类型设置")
	public DaOpset getOpsetByCode(String tenantCode, String opsetCode) throws ApiException;

	/**
	 * 根据code删除汇总类型设置
	 * 
	 * @param tenantCode
	 * @param opsetCode
	 */
	@ApiMethod(code = "da.daopset.deleteOpsetByCode", name = "根据code删除汇总类型设置", paramStr = "tenantCode,opsetCode", description = "根据code删除汇总类型设置")
	public void deleteOpsetByCode(String tenantCode, String opsetCode) throws ApiException;
}
