/*
 * Declares the inventory service contract published through ApiService and ApiMethod. Each
 * method's API code has the form erp.inventory followed by the method name, and its paramStr lists
 * the parameter names in declaration order. A record is reached either by the Integer fInventoryId
 * or by the pair tenantCode and fMaterialCode. Writes take ErpInventoryDomain, while reads return
 * the ErpInventory model or a QueryResult page built from a Map of query values. State updates
 * take dataState, oldDataState and a Map<String, Object>. Only getErpInventory and
 * queryErpInventoryPage omit the throws ApiException clause, so callers of those two need not
 * catch it.
 */
package com.talvibex.laser.service.erp.service;

import com.talvibex.laser.service.erp.domain.ErpInventoryDomain;
import com.talvibex.laser.service.erp.model.ErpInventory;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The id, name and description describe the whole interface. In the method annotations, paramStr
 * repeats the parameter names as one comma-separated string. The compiler does not check that
 * string against the signature, so renaming, adding or reordering a parameter leaves paramStr
 * stale unless it is edited too. The same holds for each code string, which mirrors its method
 * name by hand. A new method keeps the pattern by using the erp.inventory prefix plus its own name
 * and listing its parameters in order.
 */
@ApiService(id="erpInventoryService",name="ERP即时库存",description="ERP即时库存服务")
public interface ErpInventoryService  extends BaseService{

	/**
	 * ERP即时库存新增
	 * @param erpInventoryDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.inventory.saveErpInventory", name = "ERP即时库存新增", paramStr = "erpInventoryDomain", description = "ERP即时库存新增")
	String saveErpInventory(ErpInventoryDomain erpInventoryDomain) throws ApiException;

	/**
	 * ERP即时库存批量新增
	 * @param erpInventoryDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.inventory.saveErpInventoryBatch", name = "ERP即时库存批量新增", paramStr = "erpInventoryDomainList", description = "ERP即时库存批量新增")
	String saveErpInventoryBatch(List<ErpInventoryDomain> erpInventoryDomainList) throws ApiException;

    /**
     * ERP即时库存状态更新ID
     * @param fInventoryId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "erp.inventory.updateErpInventoryState", name = "ERP即时库存状态更新ID", paramStr = "fInventoryId,dataState,oldDataState,map", description = "ERP即时库存状态更新ID")
    void updateErpInventoryState(Integer fInventoryId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * ERP即时库存状态更新CODE
     * @param tenantCode
     * @param fMaterialCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "erp.inventory.updateErpInventoryStateByCode", name = "ERP即时库存状态更新CODE", paramStr = "tenantCode,fMaterialCode,dataState,oldDataState,map", description = "ERP即时库存状态更新CODE")
    void updateErpInventoryStateByCode(String tenantCode, String fMaterialCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * ERP即时库存修改
	 * @param erpInventoryDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.inventory.updateErpInventory", name = "ERP即时库存修改", paramStr = "erpInventoryDomain", description = "ERP即时库存修改")
	void updateErpInventory(ErpInventoryDomain erpInventoryDomain) throws ApiException;

	/**
     * 根据ID获取ERP即时库存
	 * @param fInventoryId
	 * @return
	 */
	@ApiMethod(code = "erp.inventory.getErpInventory", name = "根据ID获取ERP即时库存", paramStr = "fInventoryId", description = "根据ID获取ERP即时库存")
	ErpInventory getErpInventory(Integer fInventoryId);

	/**
	 * 根据ID删除ERP即时库存
	 * @param fInventoryId
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.inventory.deleteErpInventory", name = "根据ID删除ERP即时库存", paramStr = "fInventoryId", description = "根据ID删除ERP即时库存")
	void deleteErpInventory(Integer fInventoryId) throws ApiException;

	/**
	 * ERP即时库存分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "erp.inventory.queryErpInventoryPage", name = "ERP即时库存分页查询", paramStr = "map", description = "ERP即时库存分页查询")
	QueryResult<ErpInventory> queryErpInventoryPage(Map<String, Object> map);

	/**
	 * 根据code获取ERP即时库存
	 * @param tenantCode
	 * @param fMaterialCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.inventory.getErpInventoryByCode", name = "根据code获取ERP即时库存", paramStr = "tenantCode,fMaterialCode", description = "根据code获取ERP即时库存")
	ErpInventory getErpInventoryByCode(String tenantCode, String fMaterialCode) throws ApiException;

	/**
	 * 根据code删除ERP即时库存
	 * @param tenantCode
	 * @param fMaterialCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.inventory.deleteErpInventoryByCode", name = "根据code删除ERP即时库存", paramStr = "tenantCode,fMaterialCode", description = "根据code删除ERP即时库存")
	void deleteErpInventoryByCode(String tenantCode, String fMaterialCode) throws ApiException;
}
