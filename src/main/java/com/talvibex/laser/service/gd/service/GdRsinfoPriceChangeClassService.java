package com.talvibex.laser.service.gd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceChangeClassDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoPriceChangeClass;

import java.util.List;
import java.util.Map;

/**
 * 商品变化分类维度统计接口<br/>
 * 商品变化分类维度统计接口
 * 
 *
 */
@ApiService(id="gdRsinfoPriceChangeClassService",name="商品变化分类维度统计",description="商品变化分类维度统计服务")
public interface GdRsinfoPriceChangeClassService extends BaseService {

	/**
	 * 商品变化分类维度统计新增<br/>
	 * 
	 * @param gdRsinfoPriceChangeClassDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.saveRsinfoPriceChangeClass", name = "商品变化分类维度统计新增", paramStr = "gdRsinfoPriceChangeClassDomain", description = "商品变化分类维度统计新增")
	String saversinfoPriceChangeClass(GdRsinfoPriceChangeClassDomain gdRsinfoPriceChangeClassDomain) throws ApiException;
	
    /**
     * 商品变化分类维度统计批量新增
     * 
     * @param gdRsinfoPriceChangeClassDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.saveRsinfoPriceChangeClassBatch", name = "商品变化分类维度统计批量新增", paramStr = "gdRsinfoPriceChangeClassDomainList", description = "商品变化分类维度统计批量新增")
	String saversinfoPriceChangeClassBatch(List<GdRsinfoPriceChangeClassDomain> gdRsinfoPriceChangeClassDomainList) throws ApiException;
	
	/**
	 * 商品变化分类维度统计状态更新ID<br/>
	 * 
	 * @param rsinfoClassId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.updateRsinfoPriceChangeClassState", name = "商品变化分类维度统计状态更新ID", paramStr = "rsinfoClassId,dataState,oldDataState,map", description = "商品变化分类维度统计状态更新ID")
	void updatersinfoPriceChangeClassState(Integer rsinfoClassId ,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;
	
	/**
	 * 商品变化分类维度统计状态更新CODE<br/>
	 * 
	 * @param tenantCode
	 * @param rsinfoClassCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.updateRsinfoPriceChangeClassStateByCode", name = "商品变化分类维度统计状态更新CODE", paramStr = "tenantCode,rsinfoClassCode,dataState,oldDataState,map", description = "商品变化分类维度统计状态更新CODE")
	void updatersinfoPriceChangeClassStateByCode(String tenantCode , String rsinfoClassCode,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException;
	
	/**
	 * 商品变化分类维度统计修改<br/>
	 * 
	 * @param gdRsinfoPriceChangeClassDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.updateRsinfoPriceChangeClass", name = "商品变化分类维度统计修改", paramStr = "gdRsinfoPriceChangeClassDomain", description = "商品变化分类维度统计修改")
	void updatersinfoPriceChangeClass(GdRsinfoPriceChangeClassDomain gdRsinfoPriceChangeClassDomain) throws ApiException;
	
	/**
	 * 根据ID获取商品变化分类维度统计<br/>
	 * 
	 * @param rsinfoClassId
	 * @return
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.getRsinfoPriceChangeClass", name = "根据ID获取商品变化分类维度统计", paramStr = "rsinfoClassId", description = "根据ID获取商品变化分类维度统计")
	GdRsinfoPriceChangeClass getrsinfoPriceChangeClass(Integer rsinfoClassId);
		
	/**
	 * 根据ID删除商品变化分类维度统计<br/>
	 * 
	 * @param rsinfoClassId
	 * @throws ApiException
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.deleteRsinfoPriceChangeClass", name = "根据ID删除商品变化分类维度统计", paramStr = "rsinfoClassId", description = "根据ID删除商品变化分类维度统计")
	void deletersinfoPriceChangeClass(Integer rsinfoClassId) throws ApiException;
	
    /**
     * 商品变化分类维度统计分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.queryRsinfoPriceChangeClassPage", name = "商品变化分类维度统计分页查询", paramStr = "map", description = "商品变化分类维度统计分页查询")
	QueryResult<GdRsinfoPriceChangeClass> queryrsinfoPriceChangeClassPage(Map<String, Object> map);
	
	/**
	 * 根据code获取商品变化分类维度统计
	 * 
	 * @param tenantCode
	 * @param rsinfoClassCode
	 * @return
	 * @throws ApiException 
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.getRsinfoPriceChangeClassByCode", name = "根据code获取商品变化分类维度统计", paramStr = "tenantCode,rsinfoClassCode", description = "根据code获取商品变化分类维度统计")
	GdRsinfoPriceChangeClass getrsinfoPriceChangeClassByCode(String tenantCode,String rsinfoClassCode) throws ApiException;
	
	/**
	 * 根据code删除商品变化分类维度统计
	 * 
	 * @param tenantCode
	 * @param rsinfoClassCode
	 * @throws ApiException 
	 */
    @ApiMethod(code = "gd.rsinfoPriceChangeClass.deleteRsinfoPriceChangeClassByCode", name = "根据code删除商品变化分类维度统计", paramStr = "tenantCode,rsinfoClassCode", description = "根据code删除商品变化分类维度统计")
	void deletersinfoPriceChangeClassByCode(String tenantCode,String rsinfoClassCode) throws ApiException;
	
}
