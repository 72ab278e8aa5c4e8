package com.talvibex.laser.service.shopdecorate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdepListDomain;
import com.talvibex.laser.service.shopdecorate.model.ScShopdepList;

import java.util.List;
import java.util.Map;

/**
 * 店铺保证金记录服务接口
 *
 */
@ApiService(id="scShopdepListService",name="店铺保证金记录",description="店铺保证金记录服务")
public interface ScShopdepListService extends BaseService {
	/**
     * 店铺保证金记录新增
     * @param  domain 对象
     */
	@ApiMethod(code = "sc.shopdepList.saveShopdepList", name = "店铺保证金记录新增", paramStr = "scShopdepListDomain", description = "店铺保证金记录新增")
	public String saveShopdepList(ScShopdepListDomain domain) throws ApiException ;
	
	/**
     * 店铺保证金记录批量新增
     * @param  scShopdepListDomainList 集合
     */
	@ApiMethod(code = "sc.shopdepList.saveShopdepListBatch", name = "店铺保证金记录批量新增", paramStr = "scShopdepListDomainList", description = "店铺保证金记录批量新增")
	public String saveShopdepListBatch(List<ScShopdepListDomain> scShopdepListDomainList) throws ApiException ;
	
	
	/**
     * 店铺保证金记录状态更新ID
     */
    @ApiMethod(code = "sc.shopdepList.updateShopdepListState", name = "店铺保证金记录状态更新ID", paramStr = "shopdepListId,dataState,oldDataState", description = "店铺保证金记录状态更新ID")
	public void updateShopdepListState(Integer shopdepListId , Integer dataState, Integer oldDataState) throws ApiException ;
	
	/**
     * 店铺保证金记录状态更新CODE
     */
    @ApiMethod(code = "sc.shopdepList.updateShopdepListStateByCode", name = "店铺保证金记录状态更新CODE", paramStr = "tenantCode,shopdepListCode,dataState,oldDataState", description = "店铺保证金记录状态更新CODE")
	public void updateShopdepListStateByCode(String tenantCode,String shopdepListCode , Integer dataState, Integer oldDataState) throws ApiException ;
	
	/**
     * 店铺保证金记录修改
     * @param  domain 对象
     */
    @ApiMethod(code = "sc.shopdepList.updateShopdepList", name = "店铺保证金记录修改", paramStr = "scShopdepListDomain", description = "店铺保证金记录修改")
	public void updateShopdepList(ScShopdepListDomain domain) throws ApiException ;
	
	
	/**
     * 店铺保证金记录获取
     * @param  shopdepListId ID
     * @return model
     */
    @ApiMethod(code = "sc.shopdepList.getShopdepList", name = "根据ID获取店铺保证金记录", paramStr = "shopdepListId", description = "根据ID获取店铺保证金记录")
	public ScShopdepList getShopdepList(Integer shopdepListId);

    
    /**
     * 店铺保证金记录删除
     * @param  shopdepListId ID
     */
    @ApiMethod(code = "sc.shopdepList.deleteShopdepList", name = "根据ID删除店铺保证金记录", paramStr = "shopdepListId", description = "根据ID删除店铺保证金记录")
	public void deleteShopdepList(Integer shopdepListId) throws ApiException ;
	
	/**
     * 店铺保证金记录获取分页
     * @param  map 查询条件
     */
    @ApiMethod(code = "sc.shopdepList.queryShopdepListPage", name = "店铺保证金记录分页查询", paramStr = "map", description = "店铺保证金记录分页查询")
	public QueryResult<ScShopdepList> queryShopdepListPage(Map<String, Object> map);
	
	
	/**
     * 店铺保证金记录获取
     * @param  shopdepListCode CODE
     * @return model
     */
    @ApiMethod(code = "sc.shopdepList.getShopdepListByCode", name = "根据code获取店铺保证金记录", paramStr = "tenantCode,shopdepListCode", description = "根据code获取店铺保证金记录")
	public ScShopdepList getShopdepListByCode(String tenantCode,String shopdepListCode) throws ApiException;

    
    /**
     * 店铺保证金记录删除
     * @param  shopdepListCode CODE
     */
    @ApiMethod(code = "sc.shopdepList.deleteShopdepListByCode", name = "根据code删除店铺保证金记录", paramStr = "tenantCode,shopdepListCode", description = "根据code删除店铺保证金记录")
	public void deleteShopdepListByCode(String tenantCode,String shopdepListCode) throws ApiException;

}
