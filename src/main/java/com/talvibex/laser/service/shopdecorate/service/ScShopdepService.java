package com.talvibex.laser.service.shopdecorate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdepDomain;
import com.talvibex.laser.service.shopdecorate.model.ScShopdep;

import java.util.List;
import java.util.Map;

/**
 * 店铺保证金设置服务接口
 *
 */
@ApiService(id="scShopdepService",name="店铺保证金设置",description="店铺保证金设置服务")
public interface ScShopdepService extends BaseService {
	/**
     * 店铺保证金设置新增
     * @param  domain 对象
     */
	@ApiMethod(code = "sc.shopdep.saveShopdep", name = "店铺保证金设置新增", paramStr = "scShopdepDomain", description = "店铺保证金设置新增")
	public String saveShopdep(ScShopdepDomain domain) throws ApiException ;
	
	/**
     * 店铺保证金设置批量新增
     * @param  scShopdepDomainList 集合
     */
	@ApiMethod(code = "sc.shopdep.saveShopdepBatch", name = "店铺保证金设置批量新增", paramStr = "scShopdepDomainList", description = "店铺保证金设置批量新增")
	public String saveShopdepBatch(List<ScShopdepDomain> scShopdepDomainList) throws ApiException ;
	
	
	/**
     * 店铺保证金设置状态更新ID
     */
    @ApiMethod(code = "sc.shopdep.updateShopdepState", name = "店铺保证金设置状态更新ID", paramStr = "shopdepId,dataState,oldDataState", description = "店铺保证金设置状态更新ID")
	public void updateShopdepState(Integer shopdepId , Integer dataState, Integer oldDataState) throws ApiException ;
	
	/**
     * 店铺保证金设置状态更新CODE
     */
    @ApiMethod(code = "sc.shopdep.updateShopdepStateByCode", name = "店铺保证金设置状态更新CODE", paramStr = "tenantCode,shopdepCode,dataState,oldDataState", description = "店铺保证金设置状态更新CODE")
	public void updateShopdepStateByCode(String tenantCode,String shopdepCode , Integer dataState, Integer oldDataState) throws ApiException ;
	
	/**
     * 店铺保证金设置修改
     * @param  domain 对象
     */
    @ApiMethod(code = "sc.shopdep.updateShopdep", name = "店铺保证金设置修改", paramStr = "scShopdepDomain", description = "店铺保证金设置修改")
	public void updateShopdep(ScShopdepDomain domain) throws ApiException ;
	
	
	/**
     * 店铺保证金设置获取
     * @param  shopdepId ID
     * @return model
     */
    @ApiMethod(code = "sc.shopdep.getShopdep", name = "根据ID获取店铺保证金设置", paramStr = "shopdepId", description = "根据ID获取店铺保证金设置")
	public ScShopdep getShopdep(Integer shopdepId);

    
    /**
     * 店铺保证金设置删除
     * @param  shopdepId ID
     */
    @ApiMethod(code = "sc.shopdep.deleteShopdep", name = "根据ID删除店铺保证金设置", paramStr = "shopdepId", description = "根据ID删除店铺保证金设置")
	public void deleteShopdep(Integer shopdepId) throws ApiException ;
	
	/**
     * 店铺保证金设置获取分页
     * @param  map 查询条件
     */
    @ApiMethod(code = "sc.shopdep.queryShopdepPage", name = "店铺保证金设置分页查询", paramStr = "map", description = "店铺保证金设置分页查询")
	public QueryResult<ScShopdep> queryShopdepPage(Map<String, Object> map);
	
	
	/**
     * 店铺保证金设置获取
     * @param  shopdepCode CODE
     * @return model
     */
    @ApiMethod(code = "sc.shopdep.getShopdepByCode", name = "根据code获取店铺保证金设置", paramStr = "tenantCode,shopdepCode", description = "根据code获取店铺保证金设置")
	public ScShopdep getShopdepByCode(String tenantCode,String shopdepCode) throws ApiException;

    
    /**
     * 店铺保证金设置删除
     * @param  shopdepCode CODE
     */
    @ApiMethod(code = "sc.shopdep.deleteShopdepByCode", name = "根据code删除店铺保证金设置", paramStr = "tenantCode,shopdepCode", description = "根据code删除店铺保证金设置")
	public void deleteShopdepByCode(String tenantCode,String shopdepCode) throws ApiException;

}
