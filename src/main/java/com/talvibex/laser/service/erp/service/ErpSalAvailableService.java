/*
 * Declares the remote contract for sales (inventory) available-to-ship quantity records,
 * registered through the ApiService and ApiMethod annotations under the service id on the
 * interface. Records can be created one at a time or as a list, each call returning a String. They
 * can be changed in full, or have only their state moved from an old value to a new one, addressed
 * either by numeric id or by tenant code plus material code. Reads and deletes use the same two
 * keys, and a paged query takes a free-form filter map and returns a QueryResult. The two state
 * updates also accept an extra map that is passed along with the call.
 */
package com.talvibex.laser.service.erp.service;

import com.talvibex.laser.service.erp.domain.ErpSalAvailableDomain;
import com.talvibex.laser.service.erp.model.ErpSalAvailable;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Each ApiMethod code is erp.ErpSalAvailable. followed by the method name. Each paramStr lists the
 * method's parameter names, comma separated, in declaration order, including the trailing map on
 * the two state updates. When renaming or reordering a parameter, keep the code, paramStr and
 * signature in step. getErpSalAvailable and queryErpSalAvailablePage are the only methods that
 * declare no ApiException. The code-keyed methods take tenantCode first, then fMaterialCode.
 */
@ApiService(id = "erpSalAvailableService", name = "销售（库存）可发量", description = "销售（库存）可发量服务")
public interface ErpSalAvailableService extends BaseService {
    
     /**
     * 销售（库存）可发量新增
     * @param erpSalAvailableDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "erp.ErpSalAvailable.saveErpSalAvailable", name = "销售（库存）可发量新增", paramStr = "erpSalAvailableDomain", description = "销售（库存）可发量新增")
    public String saveErpSalAvailable(ErpSalAvailableDomain erpSalAvailableDomain) throws ApiException;

    /**
     * 销售（库存）可发量批量新增
     * @param erpSalAvailableDomainList 销售（库存）可发量对象列表
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "erp.ErpSalAvailable.saveErpSalAvailableBatch", name = "销售（库存）可发量批量新增", paramStr = "erpSalAvailableDomainList", description = "销售（库存）可发量批量新增")
    public String saveErpSalAvailableBatch(List<ErpSalAvailableDomain> erpSalAvailableDomainList) throws ApiException;
    /**
     * 销售（库存）可发量状态更新ID
     * @param fSalavailId 
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "erp.ErpSalAvailable.updateErpSalAvailableState", name = "销售（库存）可发量状态更新ID", paramStr = "fSalavailId,dataState,oldDataState,map", description = "销售（库存）可发量状态更新ID")
    public void updateErpSalAvailableState(Integer fSalavailId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 销售（库存）可发量状态更新CODE
     * @param tenantCode 租户
     * @param fMaterialCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "erp.ErpSalAvailable.updateErpSalAvailableStateByCode", name = "销售（库存）可发量状态更新CODE", paramStr = "tenantCode,fMaterialCode,dataState,oldDataState,map", description = "销售（库存）可发量状态更新CODE")
    public void updateErpSalAvailableStateByCode(String tenantCode, String fMaterialCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 销售（库存）可发量修改
     * @param erpSalAvailableDomain
     * @throws ApiException
     */
    @ApiMethod(code = "erp.ErpSalAvailable.updateErpSalAvailable", name = "销售（库存）可发量修改", paramStr = "erpSalAvailableDomain", description = "销售（库存）可发量修改")
    public void updateErpSalAvailable(ErpSalAvailableDomain erpSalAvailableDomain) throws ApiException;

    /**
     * 根据ID获取销售（库存）可发量
     * @param fSalavailId
     * @return
     */
    @ApiMethod(code = "erp.ErpSalAvailable.getErpSalAvailable", name = "根据ID获取销售（库存）可发量", paramStr = "fSalavailId", description = "根据ID获取销售（库存）可发量")
    public ErpSalAvailable getErpSalAvailable(Integer fSalavailId);

   /**
     * 根据ID删除销售（库存）可发量
     * @param fSalavailId
     * @throws ApiException 
     */
    @ApiMethod(code = "erp.ErpSalAvailable.deleteErpSalAvailable", name = "根据ID删除销售（库存）可发量", paramStr = "fSalavailId", description = "根据ID删除销售（库存）可发量")
    public void deleteErpSalAvailable(Integer fSalavailId) throws ApiException;
    
    /**
     *销售（库存）可发量分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "erp.ErpSalAvailable.queryErpSalAvailablePage", name = "销售（库存）可发量分页查询", paramStr = "map", description = "销售（库存）可发量分页查询")
    public QueryResult<ErpSalAvailable> queryErpSalAvailablePage(Map<String, Object> map);

    /**
     * 根据code获取销售（库存）可发量
     * @param tenantCode 租户
     * @param fMaterialCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "erp.ErpSalAvailable.getErpSalAvailableByCode", name = "根据code获取销售（库存）可发量", paramStr = "tenantCode,fMaterialCode", description = "根据code获取销售（库存）可发量")
    public ErpSalAvailable getErpSalAvailableByCode(String tenantCode, String fMaterialCode) throws ApiException;

    /**
     * 根据code删除销售（库存）可发量
     * @param tenantCode 租户
     * @param fMaterialCode
     * @throws ApiException
     */
    @ApiMethod(code = "erp.ErpSalAvailable.deleteErpSalAvailableByCode", name = "根据code删除销售（库存）可发量", paramStr = "tenantCode,fMaterialCode", description = "根据code删除销售（库存）可发量")
    public void deleteErpSalAvailableByCode(String tenantCode, String fMaterialCode) throws ApiException;
}
