package com.talvibex.laser.service.mid.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.domain.MidUpointsDomain;
import com.talvibex.laser.service.mid.domain.MidUpointsListDomain;
import com.talvibex.laser.service.mid.model.MidUpoints;
import com.talvibex.laser.service.mid.model.MidUpointsList;

import java.util.List;
import java.util.Map;

/**
 * 积分接口
 *
 */
@ApiService(id = "midUpointsService", name = "积分", description = "积分服务")
public interface MidUpointsService extends BaseService {
        	
  						
	/**
     * 积分新增
     * @param midUpointsDomain
     */
	@ApiMethod(code = "mid.midUpoints.saveUpoints", name = "积分新增", paramStr = "midUpointsDomain", description = "积分新增")
	public String saveUpoints(MidUpointsDomain midUpointsDomain) throws ApiException;
	
	/**
     * 积分批量新增
     * @param midUpointsDomainList
     */
	@ApiMethod(code = "mid.midUpoints.saveUpointsBatch", name = "积分批量新增", paramStr = "midUpointsDomainList", description = "积分批量新增")
	public String saveUpointsBatch(List<MidUpointsDomain> midUpointsDomainList) throws ApiException;
	
	/**
     * 积分状态更新ID
     * @param upointsId,dataState,oldDataState,map
     */
	@ApiMethod(code = "mid.midUpoints.updateUpointsState", name = "积分状态更新ID", paramStr = "upointsId,dataState,oldDataState,map", description = "积分状态更新ID")
	public void updateUpointsState(Integer upointsId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;	
	
	/**
     * 积分状态更新CODE
     * @param tenantCode,upointsCode,dataState,oldDataState,map
     */
	@ApiMethod(code = "mid.midUpoints.updateUpointsStateByCode", name = "积分状态更新CODE", paramStr = "tenantCode,upointsCode,dataState,oldDataState,map", description = "积分状态更新CODE")
	public void updateUpointsStateByCode(String tenantCode,String upointsCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;	

	/**
     * 积分修改
     * @param midUpointsDomain
     */
	@ApiMethod(code = "mid.midUpoints.updateUpoints", name = "积分修改", paramStr = "midUpointsDomain", description = "积分修改")
	public void updateUpoints(MidUpointsDomain midUpointsDomain) throws ApiException;
	
	/**
     * 根据ID获取积分
     * @param upointsId
     */
	@ApiMethod(code = "mid.midUpoints.getUpoints", name = "根据ID获取积分", paramStr = "upointsId", description = "根据ID获取积分")
	public MidUpoints getUpoints(Integer upointsId);
	
	/**
     * 根据ID删除积分
     * @param upointsId
     */
	@ApiMethod(code = "mid.midUpoints.deleteUpoints", name = "根据ID删除积分", paramStr = "upointsId", description = "根据ID删除积分")
	public void deleteUpoints(Integer upointsId) throws ApiException;
	
	   /**
     * 积分分页查询
     * @param paramMap
     */
    @ApiMethod(code = "mid.midUpoints.queryUpointsPage", name = "积分分页查询", paramStr = "map", description = "积分分页查询")
    public QueryResult<MidUpoints> queryUpointsPage(Map<String, Object> paramMap);


	/**
     * 根据code获取积分
     * @param tenantCode,upointsCode
     */
	@ApiMethod(code = "mid.midUpoints.getUpointsByCode", name = "根据code获取积分", paramStr = "tenantCode,upointsCode", description = "根据code获取积分")
	public MidUpoints getUpointsByCode(String tenantCode,String upointsCode) throws ApiException;
	
	/**
     * 根据code删除积分
     * @param tenantCode,upointsCode
     */
	@ApiMethod(code = "mid.midUpoints.deleteUpointsByCode", name = "根据code删除积分", paramStr = "tenantCode,upointsCode", description = "根据code删除积分")
	public void deleteUpointsByCode(String tenantCode,String upointsCode) throws ApiException;

	  						
	/**
     * 积分新增
     * @param midUpointsListDomain
     */
	@ApiMethod(code = "mid.midUpoints.saveUpointsList", name = "积分新增", paramStr = "midUpointsListDomain", description = "积分新增")
	public String saveUpointsList(MidUpointsListDomain midUpointsListDomain) throws ApiException;
	
	/**
     * 积分批量新增
     * @param midUpointsListDomainList
     */
	@ApiMethod(code = "mid.midUpoints.saveUpointsListBatch", name = "积分批量新增", paramStr = "midUpointsListDomainList", description = "积分批量新增")
	public String saveUpointsListBatch(List<MidUpointsListDomain> midUpointsListDomainList) throws ApiException;
	
	/**
     * 积分状态更新ID
     * @param upointsListId,dataState,oldDataState,map
     */
	@ApiMethod(code = "mid.midUpoints.updateUpointsListState", name = "积分状态更新ID", paramStr = "upointsListId,dataState,oldDataState,map", description = "积分状态更新ID")
	public void updateUpointsListState(Integer upointsListId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;	
	
	/**
     * 积分状态更新CODE
     * @param tenantCode,upointsListCode,dataState,oldDataState,map
     */
	@ApiMethod(code = "mid.midUpoints.updateUpointsListStateByCode", name = "积分状态更新CODE", paramStr = "tenantCode,upointsListCode,dataState,oldDataState,map", description = "积分状态更新CODE")
	public void updateUpointsListStateByCode(String tenantCode,String upointsListCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;	

	/**
     * 积分修改
     * @param midUpointsListDomain
     */
	@ApiMethod(code = "mid.midUpoints.updateUpointsList", name = "积分修改", paramStr = "midUpointsListDomain", description = "积分修改")
	public void updateUpointsList(MidUpointsListDomain midUpointsListDomain) throws ApiException;
	
	/**
     * 根据ID获取积分
     * @param upointsListId
     */
	@ApiMethod(code = "mid.midUpoints.getUpointsList", name = "根据ID获取积分", paramStr = "upointsListId", description = "根据ID获取积分")
	public MidUpointsList getUpointsList(Integer upointsListId);
	
	/**
     * 根据ID删除积分
     * @param upointsListId
     */
	@ApiMethod(code = "mid.midUpoints.deleteUpointsList", name = "根据ID删除积分", paramStr = "upointsListId", description = "根据ID删除积分")
	public void deleteUpointsList(Integer upointsListId) throws ApiException;
	
	   /**
     * 积分分页查询
     * @param paramMap
     */
    @ApiMethod(code = "mid.midUpoints.queryUpointsListPage", name = "积分分页查询", paramStr = "map", description = "积分分页查询")
    public QueryResult<MidUpointsList> queryUpointsListPage(Map<String, Object> paramMap);


	/**
     * 根据code获取积分
     * @param tenantCode,upointsListCode
     */
	@ApiMethod(code = "mid.midUpoints.getUpointsListByCode", name = "根据code获取积分", paramStr = "tenantCode,upointsListCode", description = "根据code获取积分")
	public MidUpointsList getUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException;
	
	/**
     * 根据code删除积分
     * @param tenantCode,upointsListCode
     */
	@ApiMethod(code = "mid.midUpoints.deleteUpointsListByCode", name = "根据code删除积分", paramStr = "tenantCode,upointsListCode", description = "根据code删除积分")
	public void deleteUpointsListByCode(String tenantCode,String upointsListCode) throws ApiException;


   	
}
