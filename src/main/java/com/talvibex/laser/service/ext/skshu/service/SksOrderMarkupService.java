package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksOrderMarkupDomain;
import com.talvibex.laser.service.ext.skshu.model.SksOrderMarkup;

import java.util.List;
import java.util.Map;

/**
 * 小定单加价接口
 * 
 *
 */
@ApiService(id = "sksOrderMarkupService", name = "小定单加价", description = "小定单加价服务")
public interface SksOrderMarkupService extends BaseService{
    
    /**
     * 小定单加价新增
     * @param sksOrderMarkupDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.order.saveOrderMarkup", name = "小定单加价新增", paramStr = "sksOrderMarkupDomain", description = "小定单加价新增")
    String saveOrderMarkup(SksOrderMarkupDomain sksOrderMarkupDomain) throws ApiException;
    
    /**
     * 小定单加价批量新增
     * @param sksOrderMarkupDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.order.saveOrderMarkupBatch", name = "小定单加价批量新增", paramStr = "sksOrderMarkupDomainList", description = "小定单加价批量新增")
    String saveOrderMarkupBatch(List<SksOrderMarkupDomain> sksOrderMarkupDomainList) throws ApiException ;
    
    /**
     * 小定单加价状态更新ID
     * @param orderMarkupId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sks.order.updateOrderMarkupState", name = "小定单加价状态更新ID", paramStr = "orderMarkupId,dataState,oldDataState,map", description = "小定单加价状态更新ID")
    void updateOrderMarkupState(Integer orderMarkupId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 小定单加价状态更新CODE
     * @param tenantCode
     * @param orderMarkupCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sks.order.updateOrderMarkupStateByCode", name = "小定单加价状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "小定单加价状态更新CODE")
    void updateOrderMarkupStateByCode(String tenantCode, String orderMarkupCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 小定单加价修改
     * @param sksOrderMarkupDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sks.order.updateOrderMarkup", name = "小定单加价修改", paramStr = "sksOrderMarkupDomain", description = "小定单加价修改")
    void updateOrderMarkup(SksOrderMarkupDomain sksOrderMarkupDomain) throws ApiException;
    
    /**
     * 根据ID获取小定单加价
     * @param orderMarkupId
     * @return
     */
    @ApiMethod(code = "sks.order.getOrderMarkup", name = "根据ID获取小定单加价", paramStr = "orderMarkupId", description = "根据ID获取小定单加价")
    SksOrderMarkup getOrderMarkup(Integer orderMarkupId);
    
    /**
     * 根据ID删除小定单加价
     * @param orderMarkupId
     * @throws ApiException
     */
    @ApiMethod(code = "sks.order.deleteOrderMarkup", name = "根据ID删除小定单加价", paramStr = "orderMarkupId", description = "根据ID删除小定单加价")
    void deleteOrderMarkup(Integer orderMarkupId) throws ApiException;
    
    /**
     * 小定单加价分页查询
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "sks.order.queryOrderMarkupPage", name = "小定单加价分页查询", paramStr = "map", description = "小定单加价分页查询")
    QueryResult<SksOrderMarkup> queryOrderMarkupPage(Map<String, Object> paramMap);
    
    /**
     * 根据code获取小定单加价
     * @param tenantCode
     * @param orderMarkupCode
     * @return
     */
    @ApiMethod(code = "sks.order.getOrderMarkupByCode", name = "根据code获取小定单加价", paramStr = "tenantCode,requestid", description = "根据code获取小定单加价")
    SksOrderMarkup getOrderMarkupByCode(String tenantCode, String orderMarkupCode) throws ApiException;
    
    /**
     * 根据code删除小定单加价
     * @param tenantCode
     * @param orderMarkupCode
     * @throws ApiException
     */
    @ApiMethod(code = "sks.order.deleteOrderMarkupByCode", name = "根据code删除小定单加价", paramStr = "tenantCode,requestid", description = "根据code删除小定单加价")
    void deleteOrderMarkupByCode(String tenantCode, String orderMarkupCode) throws ApiException;

}
