package com.talvibex.laser.service.gd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceChangeCityDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoPriceChangeCity;

import java.util.List;
import java.util.Map;

/**
 * 商品变化分类维度统计接口<br/>
 * 商品变化分类维度统计接口
 * 
 *
 */
@ApiService(id="gdRsinfoPriceChangeCityService",name="商品变化分类维度统计",description="商品变化分类维度统计服务")
public interface GdRsinfoPriceChangeCityService extends BaseService {

	/**
	 * 商品变化分类维度统计新增<br/>
	 * 
	 * @param gdRsinfoPriceChangeCityDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.saveRsinfoPriceChangeCity", name = "商品变化分类维度统计新增", paramStr = "gdRsinfoPriceChangeCityDomain", description = "商品变化分类维度统计新增")
	String saversinfoPriceChangeCity(GdRsinfoPriceChangeCityDomain gdRsinfoPriceChangeCityDomain) throws ApiException;
	
    /**
     * 商品变化分类维度统计批量新增
     * 
     * @param gdRsinfoPriceChangeCityDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.saveRsinfoPriceChangeCityBatch", name = "商品变化分类维度统计批量新增", paramStr = "gdRsinfoPriceChangeCityDomainList", description = "商品变化分类维度统计批量新增")
	String saversinfoPriceChangeCityBatch(List<GdRsinfoPriceChangeCityDomain> gdRsinfoPriceChangeCityDomainList) throws ApiException;
	
	/**
	 * 商品变化分类维度统计状态更新ID<br/>
	 * 
	 * @param rsinfoCityId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.updateRsinfoPriceChangeCityState", name = "商品变化分类维度统计状态更新ID", paramStr = "rsinfoCityId,dataState,oldDataState,map", description = "商品变化分类维度统计状态更新ID")
	void updatersinfoPriceChangeCityState(Integer rsinfoCityId ,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;
	
	/**
	 * 商品变化分类维度统计状态更新CODE<br/>
	 * 
	 * @param tenantCode
	 * @param rsinfoCityCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.updateRsinfoPriceChangeCityStateByCode", name = "商品变化分类维度统计状态更新CODE", paramStr = "tenantCode,rsinfoCityCode,dataState,oldDataState,map", description = "商品变化分类维度统计状态更新CODE")
	void updatersinfoPriceChangeCityStateByCode(String tenantCode , String rsinfoCityCode,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;
	
	/**
	 * 商品变化分类维度统计修改<br/>
	 * 
	 * @param gdRsinfoPriceChangeCityDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.updateRsinfoPriceChangeCity", name = "商品变化分类维度统计修改", paramStr = "gdRsinfoPriceChangeCityDomain", description = "商品变化分类维度统计修改")
	void updatersinfoPriceChangeCity(GdRsinfoPriceChangeCityDomain gdRsinfoPriceChangeCityDomain) throws ApiException;
	
	/**
	 * 根据ID获取商品变化分类维度统计<br/>
	 * 
	 * @param rsinfoCityId
	 * @return
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.getRsinfoPriceChangeCity", name = "根据ID获取商品变化分类维度统计", paramStr = "rsinfoCityId", description = "根据ID获取商品变化分类维度统计")
	GdRsinfoPriceChangeCity getrsinfoPriceChangeCity(Integer rsinfoCityId);
		
	/**
	 * 根据ID删除商品变化分类维度统计<br/>
	 * 
	 * @param rsinfoCityId
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.deleteRsinfoPriceChangeCity", name = "根据ID删除商品变化分类维度统计", paramStr = "rsinfoCityId", description = "根据ID删除商品变化分类维度统计")
	void deletersinfoPriceChangeCity(Integer rsinfoCityId) throws ApiException;
	
    /**
     * 商品变化分类维度统计分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.queryRsinfoPriceChangeCityPage", name = "商品变化分类维度统计分页查询", paramStr = "map", description = "商品变化分类维度统计分页查询")
	QueryResult<GdRsinfoPriceChangeCity> queryrsinfoPriceChangeCityPage(Map<String, Object> map);
	
	/**
	 * 根据code获取商品变化分类维度统计
	 * 
	 * @param tenantCode
	 * @param rsinfoCityCode
	 * @return
	 * @throws ApiException 
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.getRsinfoPriceChangeCityByCode", name = "根据code获取商品变化分类维度统计", paramStr = "tenantCode,rsinfoCityCode", description = "根据code获取商品变化分类维度统计")
	GdRsinfoPriceChangeCity getrsinfoPriceChangeCityByCode(String tenantCode,String rsinfoCityCode) throws ApiException;
	
	/**
	 * 根据code删除商品变化分类维度统计
	 * 
	 * @param tenantCode
	 * @param rsinfoCityCode
	 * @throws ApiException 
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeCity.deleteRsinfoPriceChangeCityByCode", name = "根据code删除商品变化分类维度统计", paramStr = "tenantCode,rsinfoCityCode", description = "根据code删除商品变化分类维度统计")
	void deletersinfoPriceChangeCityByCode(String tenantCode,String rsinfoCityCode) throws ApiException;
	
}
