package com.talvibex.laser.service.mid.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.domain.MidSkuDomain;
import com.talvibex.laser.service.mid.model.MidSku;

import java.util.List;
import java.util.Map;

/**
 * 商品接口
 *
 */
@ApiService(id = "midSkuService", name = "商品", description = "商品服务")
public interface MidSkuService extends BaseService {
        	
  						
	/**
     * 商品新增
     * @param midSkuDomain
     */
	@ApiMethod(code = "mid.sku.savesku", name = "商品新增", paramStr = "midSkuDomain", description = "商品新增")
	public String savesku(MidSkuDomain midSkuDomain) throws ApiException;
	
	/**
     * 商品批量新增
     * @param midSkuDomainList
     */
	@ApiMethod(code = "mid.sku.saveskuBatch", name = "商品批量新增", paramStr = "midSkuDomainList", description = "商品批量新增")
	public String saveskuBatch(List<MidSkuDomain> midSkuDomainList) throws ApiException;
	
	/**
     * 商品状态更新ID
     * @param skuId,dataState,oldDataState,map
     */
	@ApiMethod(code = "mid.sku.updateskuState", name = "商品状态更新ID", paramStr = "skuId,dataState,oldDataState,map", description = "商品状态更新ID")
	public void updateskuState(Integer skuId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;	
	
	/**
     * 商品状态更新CODE
     * @param tenantCode,skuCode,dataState,oldDataState,map
     */
	@ApiMethod(code = "mid.sku.updateskuStateByCode", name = "商品状态更新CODE", paramStr = "tenantCode,skuCode,dataState,oldDataState,map", description = "商品状态更新CODE")
	public void updateskuStateByCode(String tenantCode,String skuCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;	

	/**
     * 商品修改
     * @param midSkuDomain
     */
	@ApiMethod(code = "mid.sku.updatesku", name = "商品修改", paramStr = "midSkuDomain", description = "商品修改")
	public void updatesku(MidSkuDomain midSkuDomain) throws ApiException;
	
	/**
     * 根据ID获取商品
     * @param skuId
     */
	@ApiMethod(code = "mid.sku.getsku", name = "根据ID获取商品", paramStr = "skuId", description = "根据ID获取商品")
	public MidSku getsku(Integer skuId);
	
	/**
     * 根据ID删除商品
     * @param skuId
     */
	@ApiMethod(code = "mid.sku.deletesku", name = "根据ID删除商品", paramStr = "skuId", description = "根据ID删除商品")
	public void deletesku(Integer skuId) throws ApiException;
	
	   /**
     * 商品分页查询
     * @param paramMap
     */
    @ApiMethod(code = "mid.sku.queryskuPage", name = "商品分页查询", paramStr = "map", description = "商品分页查询")
    public QueryResult<MidSku> queryskuPage(Map<String, Object> paramMap);


	/**
     * 根据code获取商品
     * @param tenantCode,skuCode
     */
	@ApiMethod(code = "mid.sku.getskuByCode", name = "根据code获取商品", paramStr = "tenantCode,skuCode", description = "根据code获取商品")
	public MidSku getskuByCode(String tenantCode,String skuCode) throws ApiException;
	
	/**
     * 根据code删除商品
     * @param tenantCode,skuCode
     */
	@ApiMethod(code = "mid.sku.deleteskuByCode", name = "根据code删除商品", paramStr = "tenantCode,skuCode", description = "根据code删除商品")
	public void deleteskuByCode(String tenantCode,String skuCode) throws ApiException;

	
}
