package com.talvibex.laser.service.mid.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.domain.MidShopdeDomain;
import com.talvibex.laser.service.mid.model.MidShopde;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 店铺接口
 * </p>
 */
@ApiService(id="midShopdeService", name="店铺", description="店铺服务")
public interface MidShopdeService extends BaseService {
	
	/**
	* 店铺新增
	* 
	* @param midShopdeDomain 
	* @return String 
	*/
    @ApiMethod(code = "mid.shopde.saveshopde", name = "店铺新增", paramStr = "midShopdeDomain", description = "店铺新增")
	String saveshopde(MidShopdeDomain midShopdeDomain) throws ApiException;
    
    /**
	* 店铺批量新增
	* 
	* @param midShopdeDomainList 
	* @return String 
	*/
    @ApiMethod(code = "mid.shopde.saveshopdeBatch", name = "店铺批量新增", paramStr = "midShopdeDomainList", description = "店铺批量新增")
	String saveshopdeBatch(List<MidShopdeDomain> midShopdeDomainList) throws ApiException;
    
    /**
	* 店铺状态更新ID
	* 
	* @param shopdeId
	* @param dataState
	* @param oldDataState
	* @param paramMap 
	*/
    @ApiMethod(code = "mid.shopde.updateshopdeState", name = "店铺状态更新ID", paramStr = "shopdeId,dataState,oldDataState,map", description = "店铺状态更新ID")
	void updateshopdeState(Integer shopdeId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
	* 店铺状态更新CODE
	* 
	* @param tenantCode
	* @param shopdeCode
	* @param dataState
	* @param oldDataState
	* @param paramMap
	*/
    @ApiMethod(code = "mid.shopde.updateshopdeStateByCode", name = "店铺状态更新CODE", paramStr = "tenantCode,shopdeCode,dataState,oldDataState,map", description = "店铺状态更新CODE")
	void updateshopdeStateByCode(String tenantCode,String shopdeCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	* 店铺修改
	* 
	* @param midShopdeDomain 
	*/
    @ApiMethod(code = "mid.shopde.updateshopde", name = "店铺修改", paramStr = "midShopdeDomain", description = "店铺修改")
	void updateshopde(MidShopdeDomain midShopdeDomain) throws ApiException;
    
	/**
	 * 根据ID获取店铺
	 * 
	 * @param shopdeId 
	 * @return MidShopde 
	 */
    @ApiMethod(code = "mid.shopde.getshopde", name = "根据ID获取店铺", paramStr = "shopdeId", description = "根据ID获取店铺")
    MidShopde getshopde(Integer shopdeId);

	/**
	 * 根据ID删除店铺
	 * 
	 * @param shopdeId 
	 */
    @ApiMethod(code = "mid.shopde.deleteshopde", name = "根据ID删除店铺", paramStr = "shopdeId", description = "根据ID删除店铺")
    void deleteshopde(Integer shopdeId) throws ApiException;

	/**
	 * 店铺分页查询
	 * 
	 * @param paramMap 
	 * @return QueryResult<MidShopde> 
	 */
    @ApiMethod(code = "mid.shopde.queryshopdePage", name = "店铺分页查询", paramStr = "map", description = "店铺分页查询")
    QueryResult<MidShopde> queryshopdePage(Map<String, Object> paramMap);

	/**
	 * 根据code获取店铺
	 * 
	 * @param tenantCode
	 * @param shopdeCode
	 * @return MidShopde 
	 */
    @ApiMethod(code = "mid.shopde.getshopdeByCode", name = "根据code获取店铺", paramStr = "tenantCode,shopdeCode", description = "根据code获取店铺")
    MidShopde getshopdeByCode(String tenantCode, String shopdeCode) throws ApiException;

    /**
	 * 根据code删除店铺
	 * 
	 * @param tenantCode
	 * @param shopdeCode
	 */
    @ApiMethod(code = "mid.shopde.deleteshopdeByCode", name = "根据code删除店铺", paramStr = "tenantCode,shopdeCode", description = "根据code删除店铺")
    void deleteshopdeByCode(String tenantCode, String shopdeCode) throws ApiException;

}
