/*
 * Declares the material service contract published through ApiService and ApiMethod. Each method's
 * API code is erp.materialSe followed by the method name, and its paramStr lists the parameters in
 * declaration order. A record is reached either by the Integer matertialId or by the pair
 * tenantCode and materialCode. Saves and updates take ErpMaterialDomain, while lookups return
 * ErpMaterial and the page query returns QueryResult<ErpMaterial>. Single and batch saves both
 * return a String. The get-by-id and page-query methods declare no ApiException; every other
 * method does.
 */
package com.talvibex.laser.service.erp.service;

import com.talvibex.laser.service.erp.domain.ErpMaterialDomain;
import com.talvibex.laser.service.erp.model.ErpMaterial;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The annotation strings are plain text that the compiler never compares with the code. Each
 * paramStr spells the id parameter matertialId, exactly as the signatures do, so the two only stay
 * in step if both are edited together. The same holds for each code string, which mirrors its
 * method name by hand. A new method keeps the pattern by using the erp.materialSe prefix plus its
 * own name and listing its parameters in order.
 */
@ApiService(id="erpMaterialService",name="ERP物料管理",description="ERP物料管理服务")
public interface ErpMaterialService  extends BaseService{

	/**
	 * ERP物料管理新增
	 * @param erpMaterialDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.materialSe.saveErpMaterial", name = "ERP物料管理新增", paramStr = "erpMaterialDomain", description = "ERP物料管理新增")
	String saveErpMaterial(ErpMaterialDomain erpMaterialDomain) throws ApiException;

	/**
	 * ERP物料管理批量新增
	 * @param erpMaterialDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.materialSe.saveErpMaterialBatch", name = "ERP物料管理批量新增", paramStr = "erpMaterialDomainList", description = "ERP物料管理批量新增")
	String saveErpMaterialBatch(List<ErpMaterialDomain> erpMaterialDomainList) throws ApiException;

    /**
     * ERP物料管理状态更新ID
     * @param matertialId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "erp.materialSe.updateErpMaterialState", name = "ERP物料管理状态更新ID", paramStr = "matertialId,dataState,oldDataState,map", description = "ERP物料管理状态更新ID")
    void updateErpMaterialState(Integer matertialId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * ERP物料管理状态更新CODE
     * @param tenantCode
     * @param materialCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "erp.materialSe.updateErpMaterialStateByCode", name = "ERP物料管理状态更新CODE", paramStr = "tenantCode,materialCode,dataState,oldDataState,map", description = "ERP物料管理状态更新CODE")
    void updateErpMaterialStateByCode(String tenantCode, String materialCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * ERP物料管理修改
	 * @param erpMaterialDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.materialSe.updateErpMaterial", name = "ERP物料管理修改", paramStr = "erpMaterialDomain", description = "ERP物料管理修改")
	void updateErpMaterial(ErpMaterialDomain erpMaterialDomain) throws ApiException;

	/**
     * 根据ID获取ERP物料管理
	 * @param matertialId
	 * @return
	 */
	@ApiMethod(code = "erp.materialSe.getErpMaterial", name = "根据ID获取ERP物料管理", paramStr = "matertialId", description = "根据ID获取ERP物料管理")
	ErpMaterial getErpMaterial(Integer matertialId);

	/**
	 * 根据ID删除ERP物料管理
	 * @param matertialId
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.materialSe.deleteErpMaterial", name = "根据ID删除ERP物料管理", paramStr = "matertialId", description = "根据ID删除ERP物料管理")
	void deleteErpMaterial(Integer matertialId) throws ApiException;

	/**
	 * ERP物料管理分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "erp.materialSe.queryErpMaterialPage", name = "ERP物料管理分页查询", paramStr = "map", description = "ERP物料管理分页查询")
	QueryResult<ErpMaterial> queryErpMaterialPage(Map<String, Object> map);

	/**
	 * 根据code获取ERP物料管理
	 * @param tenantCode
	 * @param materialCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.materialSe.getErpMaterialByCode", name = "根据code获取ERP物料管理", paramStr = "tenantCode,materialCode", description = "根据code获取ERP物料管理")
	ErpMaterial getErpMaterialByCode(String tenantCode, String materialCode) throws ApiException;

	/**
	 * 根据code删除ERP物料管理
	 * @param tenantCode
	 * @param materialCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "erp.materialSe.deleteErpMaterialByCode", name = "根据code删除ERP物料管理", paramStr = "tenantCode,materialCode", description = "根据code删除ERP物料管理")
	void deleteErpMaterialByCode(String tenantCode, String materialCode) throws ApiException;
}
