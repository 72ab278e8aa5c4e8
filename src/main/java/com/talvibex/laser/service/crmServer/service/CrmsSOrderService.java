package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsSOrderDomain;
import com.talvibex.laser.service.crmServer.model.CrmsSOrder;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 服务单接口
 * 
 */
@ApiService(id = "crmsSOrderService", name = "服务单", description = "服务单服务")
public interface CrmsSOrderService extends BaseService{
    
    /**
     * 服务单新增
     * @param crmsSOrderDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorder.saveSOrder", name = "服务单新增", paramStr = "crmsSOrderDomain", description = "服务单新增")
    public String saveSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException;


    /**
     * 服务单批量新增
     * @param crmsSOrderDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorder.saveSOrderBatch", name = "服务单批量新增", paramStr = "crmsSOrderDomainList", description = "服务单批量新增")
    public String saveSOrderBatch(List<CrmsSOrderDomain> crmsSOrderDomainList) throws ApiException;

    
    /**
     * 服务单状态更新ID
     * @param sorderId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorder.updateSOrderState", name = "服务单状态更新ID", paramStr = "sorderId,dataState,oldDataState,map", description = "服务单状态更新ID")
    public void updateSOrderState(Integer sorderId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 服务单状态更新CODE
     * @param tenantCode
     * @param sorderCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorder.updateSOrderStateByCode", name = "服务单状态更新CODE", paramStr = "tenantCode,sorderCode,dataState,oldDataState,map", description = "服务单状态更新CODE")
    public void updateSOrderStateByCode(String tenantCode,String sorderCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    
    /**
     * 服务单修改
     * @param crmsSOrderDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorder.updateSOrder", name = "服务单修改", paramStr = "crmsSOrderDomain", description = "服务单修改")
    public void updateSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException;

    
    /**
     * 根据ID获取服务单
     * @param sorderId
     * @return
     */
    @ApiMethod(code = "crms.sorder.getSOrder", name = "根据ID获取服务单", paramStr = "sorderId", description = "根据ID获取服务单")
    public CrmsSOrder getSOrder(Integer sorderId);

    
    /**
     * 根据ID删除服务单
     * @param sorderId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorder.deleteSOrder", name = "根据ID删除服务单", paramStr = "sorderId", description = "根据ID删除服务单")
    public void deleteSOrder(Integer sorderId) throws ApiException;


    /**
     * 服务单分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "crms.sorder.querySOrderPage", name = "服务单分页查询", paramStr = "map", description = "服务单分页查询")
    public QueryResult<CrmsSOrder> querySOrderPage(Map<String, Object> map);


    /**
     * 根据code获取服务单
     * @param tenantCode
     * @param sorderCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorder.getSOrderByCode", name = "根据code获取服务单", paramStr = "tenantCode,sorderCode", description = "根据code获取服务单")
    public CrmsSOrder getSOrderByCode(String tenantCode, String sorderCode) throws ApiException;


    /**
     * 根据code删除服务单
     * @param tenantCode
     * @param sorderCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorder.deleteSOrderByCode", name = "根据code删除服务单", paramStr = "tenantCode,sorderCode", description = "根据code删除服务单")
    public void deleteSOrderByCode(String tenantCode, String sorderCode) throws ApiException;

}
