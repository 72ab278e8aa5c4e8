package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksGoodsSalesDomain;
import com.talvibex.laser.service.ext.skshu.model.SksGoodsSales;

import java.util.List;
import java.util.Map;

/**
 * 商品销量
 * @description: 商品销量接口
 */
@ApiService(id="sksGoodsSalesService", name="商品销量", description="商品销量服务")
public interface SksGoodsSalesService  extends BaseService{
    
    
    
    /**
     * 保存 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.saveGoodsSales", name="商品销量新增", paramStr="sksGoodsSalesDomain", description="商品销量新增")
    public String saveGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain) throws ApiException;
    
    /**
     * 批量保存 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.saveGoodsSalesBatch", name="商品销量批量新增", paramStr="sksGoodsSalesDomainList", description="商品销量批量新增")
    public String saveGoodsSalesBatch(List<SksGoodsSalesDomain> sksGoodsSalesDomainList) throws ApiException;
    
    
    
    /**
     * 通过ID 更新 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.updateGoodsSalesState", name="商品销量状态更新ID", paramStr="salesId,dataState,oldDataState,map", description="商品销量状态更新ID")
    public void updateGoodsSalesState(Integer salesId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
     * 通过CODE 更新 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.updateGoodsSalesStateByCode", name="商品销量状态更新CODE", paramStr="tenantCode,salesCode,dataState,oldDataState,map", description="商品销量状态更新CODE")
    public void updateGoodsSalesStateByCode(String tenantCode, String salesCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
     * 更新并保存 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.updateGoodsSales", name="商品销量修改", paramStr="sksGoodsSalesDomain", description="商品销量修改")
    public void updateGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain) throws ApiException;
    
    /**
     * 通过ID 获取 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.getGoodsSales", name="根据ID获取商品销量", paramStr="salesId", description="根据ID获取商品销量")
    public SksGoodsSales getGoodsSales(Integer salesId);
    
    /**
     * 通过ID 删除 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.deleteGoodsSales", name="根据ID删除商品销量", paramStr="salesId", description="根据ID删除商品销量")
    public void deleteGoodsSales(Integer salesId) throws ApiException;
    
    /**
     * 商品销量 分页查询
     */
    @ApiMethod(code = "sks.goodsSales.queryGoodsSalesPage", name="商品销量分页查询", paramStr="map", description="商品销量分页查询")
    public QueryResult<SksGoodsSales> queryGoodsSalesPage(Map<String, Object> map);
    
    
    /**
     * 通过Code 获取 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.getGoodsSalesByCode", name="根据code获取商品销量", paramStr="tenantCode,salesCode", description="根据code获取商品销量")
    public SksGoodsSales getGoodsSalesByCode(String tenantCode, String salesCode) throws ApiException;
    
    /**
     * 通过Code 删除 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.deleteGoodsSalesByCode", name="根据code删除商品销量", paramStr="tenantCode,salesCode", description="根据code删除商品销量")
    public void deleteGoodsSalesByCode(String tenantCode, String salesCode) throws ApiException;
    
    /**
     * 根据订单 增加 商品销量
     */
    @ApiMethod(code = "sks.goodsSales.sendSaveOrderSales", name="增加订单销量接口", paramStr="ocContractDomain", description="")
    public String sendSaveOrderSales(OcContractReDomain ocContractDomain);
}
