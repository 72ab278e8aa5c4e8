/*
 * Declares the remote operations for factory-specified pricing records. These are single and batch
 * save, state change by numeric ID or by tenant plus code, full update, paged query by a parameter
 * map, and fetch or delete by tenant plus request ID. Each method is bound through @ApiMethod to a
 * service code, and its paramStr names the arguments in declaration order. Both state updates take
 * the new dataState and the previous one, plus an extra map. No fetch or delete by numeric ID is
 * declared.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksFactoryPriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksFactoryPrice;

import java.util.List;
import java.util.Map;

/**
 * The service id is sksFactoryPriceService, but every method code below starts with sks.order, so
 * callers must use those codes exactly as written. The by-code state update keys on
 * sourceFactoryPriceCode. The by-code fetch and delete key on requestid.
 */
@ApiService(id="sksFactoryPriceService", name="指定工厂定价", description="指定工厂定价服务")
public interface SksFactoryPriceService  extends BaseService{
    
    /**
     * 保存 指定工厂定价
     */
    @ApiMethod(code = "sks.order.savesourceFactoryPrice", name="指定工厂定价新增", paramStr="sksFactoryPriceDomain", description="指定工厂定价新增")
    public String savesourceFactoryPrice(SksFactoryPriceDomain sksFactoryPriceDomain) throws ApiException;
    
    /**
     * 批量保存 指定工厂定价
     */
    @ApiMethod(code = "sks.order.savesourceFactoryPriceBatch", name="指定工厂定价批量新增", paramStr="sksFactoryPriceDomainList", description="指定工厂定价批量新增")
    public String savesourceFactoryPriceBatch(List<SksFactoryPriceDomain> sksFactoryPriceDomainList) throws ApiException;
    
    
    
    /**
     * 通过ID 更新 指定工厂定价
     */
    @ApiMethod(code = "sks.order.updatesourceFactoryPriceState", name="指定工厂定价状态更新ID", paramStr="sourceFactoryPriceId,dataState,oldDataState,map", description="指定工厂定价状态更新ID")
    public void updatesourceFactoryPriceState(Integer sourceFactoryPriceId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
     * 通过CODE 更新 指定工厂定价
     */
    @ApiMethod(code = "sks.order.updatesourceFactoryPriceStateByCode", name="指定工厂定价状态更新CODE", paramStr="tenantCode,sourceFactoryPriceCode,dataState,oldDataState,map", description="指定工厂定价状态更新CODE")
    public void updatesourceFactoryPriceStateByCode(String tenantCode, String sourceFactoryPriceCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
    
    /**
     * 更新并保存 指定工厂定价
     */
    @ApiMethod(code = "sks.order.updatesourceFactoryPrice", name="指定工厂定价修改", paramStr="sksFactoryPriceDomain", description="指定工厂定价修改")
    public void updatesourceFactoryPrice(SksFactoryPriceDomain sksFactoryPriceDomain) throws ApiException;
    
    /**
     * 指定工厂定价 分页查询
     */
    @ApiMethod(code = "sks.order.querysourceFactoryPricePage", name="指定工厂定价分页查询", paramStr="map", description="指定工厂定价分页查询")
    public QueryResult<SksFactoryPrice> querysourceFactoryPricePage(Map<String, Object> map);
    
    
    /**
     * 通过Code 获取 指定工厂定价
     */
    @ApiMethod(code = "sks.order.getsourceFactoryPriceByCode", name="根据code获取指定工厂定价", paramStr="tenantCode,requestid", description="根据code获取指定工厂定价")
    public SksFactoryPrice getsourceFactoryPriceByCode(String tenantCode, String requestid) throws ApiException;
    
    /**
     * 通过Code 删除 指定工厂定价
     */
    @ApiMethod(code = "sks.order.deletesourceFactoryPriceByCode", name="根据code删除指定工厂定价", paramStr="tenantCode,requestid", description="根据code删除指定工厂定价")
    public void deletesourceFactoryPriceByCode(String tenantCode, String requestid) throws ApiException;
}
