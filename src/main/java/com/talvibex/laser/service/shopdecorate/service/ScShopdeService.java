package com.talvibex.laser.service.shopdecorate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdeDomain;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdeauDomain;
import com.talvibex.laser.service.shopdecorate.model.ScShopde;
import com.talvibex.laser.service.shopdecorate.model.ScShopdeau;

import java.util.List;
import java.util.Map;

/**
 * 店铺服务接口
 *
 */
@ApiService(id="scShopdeService",name="店铺服务",description="店铺服务服务")
public interface ScShopdeService extends BaseService {
	/**
     * 店铺服务新增
     * @param  domain 对象
     */
	@ApiMethod(code = "sc.shopde.saveShopde", name = "店铺服务新增", paramStr = "scShopdeDomain", description = "店铺服务新增")
	public String saveShopde(ScShopdeDomain domain) throws ApiException ;
	
	/**
     * 店铺服务批量新增
     * @param  scShopdeDomainList 集合
     */
	@ApiMethod(code = "sc.shopde.saveShopdeBatch", name = "店铺服务批量新增", paramStr = "scShopdeDomainList", description = "店铺服务批量新增")
	public String saveShopdeBatch(List<ScShopdeDomain> scShopdeDomainList) throws ApiException ;
	
	
	/**
     * 店铺服务状态更新ID
     */
    @ApiMethod(code = "sc.shopde.updateShopdeState", name = "店铺服务状态更新ID", paramStr = "shopdeId,dataState,oldDataState", description = "店铺服务状态更新ID")
	public void updateShopdeState(Integer shopdeId , Integer dataState, Integer oldDataState) throws ApiException ;
	
	/**
     * 店铺服务状态更新CODE
     */
    @ApiMethod(code = "sc.shopde.updateShopdeStateByCode", name = "店铺服务状态更新CODE", paramStr = "tenantCode,shopdeCode,dataState,oldDataState", description = "店铺服务状态更新CODE")
	public void updateShopdeStateByCode(String tenantCode,String shopdeCode , Integer dataState, Integer oldDataState) throws ApiException ;
	
	/**
     * 店铺服务修改
     * @param  domain 对象
     */
    @ApiMethod(code = "sc.shopde.updateShopde", name = "店铺服务修改", paramStr = "scShopdeDomain", description = "店铺服务修改")
	public void updateShopde(ScShopdeDomain domain) throws ApiException ;
	
	
	/**
     * 店铺服务获取
     * @param  shopdeId ID
     * @return model
     */
    @ApiMethod(code = "sc.shopde.getShopde", name = "根据ID获取店铺服务", paramStr = "shopdeId", description = "根据ID获取店铺服务")
	public ScShopde getShopde(Integer shopdeId);

    
    /**
     * 店铺服务删除
     * @param  shopdeId ID
     */
    @ApiMethod(code = "sc.shopde.deleteShopde", name = "根据ID删除店铺服务", paramStr = "shopdeId", description = "根据ID删除店铺服务")
	public void deleteShopde(Integer shopdeId) throws ApiException ;
	
	/**
     * 店铺服务获取分页
     * @param  map 查询条件
     */
    @ApiMethod(code = "sc.shopde.queryShopdePage", name = "店铺服务分页查询", paramStr = "map", description = "店铺服务分页查询")
	public QueryResult<ScShopde> queryShopdePage(Map<String, Object> map);
	
	
	/**
     * 店铺服务获取
     * @param  shopdeCode CODE
     * @return model
     */
    @ApiMethod(code = "sc.shopde.getShopdeByCode", name = "根据code获取店铺服务", paramStr = "tenantCode,shopdeCode", description = "根据code获取店铺服务")
	public ScShopde getShopdeByCode(String tenantCode,String shopdeCode) throws ApiException;

    
    /**
     * 店铺服务删除
     * @param  shopdeCode CODE
     */
    @ApiMethod(code = "sc.shopde.deleteShopdeByCode", name = "根据code删除店铺服务", paramStr = "tenantCode,shopdeCode", description = "根据code删除店铺服务")
	public void deleteShopdeByCode(String tenantCode,String shopdeCode) throws ApiException;

	
	/**
     * 店铺申请新增
     * @param  domain 对象
     */
	@ApiMethod(code = "sc.shopde.saveShopdeau", name = "店铺申请新增", paramStr = "scShopdeauDomain", description = "店铺申请新增")
	public String saveShopdeau(ScShopdeauDomain domain) throws ApiException ;
	
	/**
     * 店铺申请批量新增
     * @param  scShopdeauDomainList 集合
     */
	@ApiMethod(code = "sc.shopde.saveShopdeauBatch", name = "店铺申请批量新增", paramStr = "scShopdeauDomainList", description = "店铺申请批量新增")
	public String saveShopdeauBatch(List<ScShopdeauDomain> scShopdeauDomainList) throws ApiException ;
	
	
	/**
     * 店铺申请状态更新ID
     */
    @ApiMethod(code = "sc.shopde.updateShopdeauState", name = "店铺申请状态更新ID", paramStr = "shopdeauId,dataState,oldDataState", description = "店铺申请状态更新ID")
	public void updateShopdeauState(Integer shopdeauId , Integer dataState, Integer oldDataState) throws ApiException ;
	
	/**
     * 店铺申请状态更新CODE
     */
    @ApiMethod(code = "sc.shopde.updateShopdeauStateByCode", name = "店铺申请状态更新CODE", paramStr = "tenantCode,shopdeauCode,dataState,oldDataState", description = "店铺申请状态更新CODE")
	public void updateShopdeauStateByCode(String tenantCode,String shopdeauCode , Integer dataState, Integer oldDataState) throws ApiException ;
	
	/**
     * 店铺申请修改
     * @param  domain 对象
     */
    @ApiMethod(code = "sc.shopde.updateShopdeau", name = "店铺申请修改", paramStr = "scShopdeauDomain", description = "店铺申请修改")
	public void updateShopdeau(ScShopdeauDomain domain) throws ApiException ;
	
	
	/**
     * 店铺申请获取
     * @param  shopdeauId ID
     * @return model
     */
    @ApiMethod(code = "sc.shopde.getShopdeau", name = "根据ID获取店铺申请", paramStr = "shopdeauId", description = "根据ID获取店铺申请")
	public ScShopdeau getShopdeau(Integer shopdeauId);

    
    /**
     * 店铺申请删除
     * @param  shopdeauId ID
     */
    @ApiMethod(code = "sc.shopde.deleteShopdeau", name = "根据ID删除店铺申请", paramStr = "shopdeauId", description = "根据ID删除店铺申请")
	public void deleteShopdeau(Integer shopdeauId) throws ApiException ;
	
	/**
     * 店铺申请获取分页
     * @param  map 查询条件
     */
    @ApiMethod(code = "sc.shopde.queryShopdeauPage", name = "店铺申请分页查询", paramStr = "map", description = "店铺申请分页查询")
	public QueryResult<ScShopdeau> queryShopdeauPage(Map<String, Object> map);
	
	
	/**
     * 店铺申请获取
     * @param  shopdeauCode CODE
     * @return model
     */
    @ApiMethod(code = "sc.shopde.getShopdeauByCode", name = "根据code获取店铺申请", paramStr = "tenantCode,shopdeauCode", description = "根据code获取店铺申请")
	public ScShopdeau getShopdeauByCode(String tenantCode,String shopdeauCode) throws ApiException;

    
    /**
     * 店铺申请删除
     * @param  shopdeauCode CODE
     */
    @ApiMethod(code = "sc.shopde.deleteShopdeauByCode", name = "根据code删除店铺申请", paramStr = "tenantCode,shopdeauCode", description = "根据code删除店铺申请")
	public void deleteShopdeauByCode(String tenantCode,String shopdeauCode) throws ApiException;

}
