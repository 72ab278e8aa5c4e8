/*
 * Declares the remote contract for registered suppliers (入库供应商). The @ApiService and @ApiMethod
 * annotations publish each method under a code beginning with rec.supplier., and each paramStr
 * names the arguments in the same order as the Java parameters, writing map where the parameter is
 * paramMap. A supplier is reached either by an Integer supplierId or by a tenantCode and
 * supplierCode pair, and both forms are offered for state updates, lookups and deletes. Creation
 * is single or batch and returns a String, and the paged read takes a free-form parameter map and
 * returns a QueryResult of RecSupplier. Separate setters change the black-list flag, the label
 * code and the category code of one supplier by id.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecSupplierDomain;
import com.talvibex.laser.service.recruit.model.RecSupplier;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id recSupplierService, extending BaseService. The two
 * state updates and updateSupplierBlackState each pass a new value together with an old one,
 * dataState with oldDataState and supplierBlack with oldSupplierBlack, so callers supply both
 * values on every such call.
 */
@ApiService(id = "recSupplierService", name = "入库供应商", description = "入库供应商服务")
public interface RecSupplierService extends BaseService {
	
    /**
     * 入库供应商新增
     * @param recSupplierDomain 入参 recSupplierDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplier.saveSupplier", name = "入库供应商新增", paramStr = "recSupplierDomain", description = "入库供应商新增")
    public String saveSupplier(RecSupplierDomain recSupplierDomain) throws ApiException;

    /**
     * 入库供应商批量新增
     * @param recSupplierDomainList 入参 recSupplierDomain
     * @return String 
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplier.saveSupplierBatch", name = "入库供应商批量新增", paramStr = "recSupplierDomainList", description = "入库供应商批量新增")
    public String saveSupplierBatch(
            List<RecSupplierDomain> recSupplierDomainList)
            throws ApiException;
    /**
     * 入库供应商状态更新ID
     * @param supplierId 
     * @param dataState 
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplier.updateSupplierState", name = "入库供应商状态更新ID", paramStr = "supplierId,dataState,oldDataState,map", description = "入库供应商状态更新ID")
    public void updateSupplierState(Integer supplierId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 入库供应商状态更新CODE
     * @param tenantCode 商户号
     * @param supplierCode 
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplier.updateSupplierStateByCode", name = "入库供应商状态更新CODE", paramStr = "tenantCode,supplierCode,dataState,oldDataState,map", description = "入库供应商状态更新CODE")
    public void updateSupplierStateByCode(String tenantCode,String supplierCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    
    /****************************************3.基础方法***************************************************/
    
    /**
     * 入库供应商修改
     * @param recSupplierDomain 入参 recSupplierDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplier.updateSupplier", name = "入库供应商修改", paramStr = "recSupplierDomain", description = "入库供应商修改")
    public void updateSupplier(RecSupplierDomain recSupplierDomain)
            throws ApiException;

    /**
     * 根据ID获取入库供应商
     * @param supplierId  主键ID
     * @return RecSupplier 
     */
    @ApiMethod(code = "rec.supplier.getSupplier", name = "根据ID获取入库供应商", paramStr = "supplierId", description = "根据ID获取入库供应商")
    public RecSupplier getSupplier(Integer supplierId);

    /**
     * 根据ID删除入库供应商
     * @param supplierId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplier.deleteSupplier", name = "根据ID删除入库供应商", paramStr = "supplierId", description = "根据ID删除入库供应商")
    public void deleteSupplier(Integer supplierId) throws ApiException;
    
    /**
     * 入库供应商分页查询
     * @param  paramMap 
     * @return QueryResult<RecSupplier>
     */
    @ApiMethod(code = "rec.supplier.querySupplierPage", name = "入库供应商分页查询", paramStr = "map", description = "入库供应商分页查询")
    public QueryResult<RecSupplier> querySupplierPage(Map<String, Object> paramMap);

    /**
     * 根据code获取入库供应商
     * @param tenantCode 商户号
     * @param supplierCode 供应商编码
     * @return RecSupplier
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplier.getSupplierByCode", name = "根据code获取入库供应商", paramStr = "tenantCode,supplierCode", description = "根据code获取入库供应商")
    public RecSupplier getSupplierByCode(String tenantCode, String supplierCode) throws ApiException;

    /**
     * 根据code删除入库供应商
     * @param tenantCode 商户号
     * @param supplierCode 供应商编码
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplier.deleteSupplierByCode", name = "根据code删除入库供应商", paramStr = "tenantCode,supplierCode", description = "根据code删除入库供应商")
    public void deleteSupplierByCode(String tenantCode, String supplierCode) throws ApiException;
    
    
    /**
     * 加入黑名单
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplier.updateSupplierBlackState", name = "加入黑名单", paramStr = "supplierId,supplierBlack,oldSupplierBlack,map", description = "加入黑名单")
    public void updateSupplierBlackState(Integer supplierId, Integer supplierBlack, Integer oldSupplierBlack, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * Sets a label on one supplier. Unlike updateSupplierBlackState it passes no previous value,
     * only the Integer supplier id, the String label code supplierlableCode and the extra map. Its
     * paramStr lists those three names in that order, and the code string
     * rec.supplier.updateSupplierLable is spelled the same way as the Java method name.
     */
    @ApiMethod(code = "rec.supplier.updateSupplierLable", name = "入库供应商设置标签", paramStr = "supplierId,supplierlableCode,map", description = "入库供应商设置标签")
    public void updateSupplierLable(Integer supplierId,  String supplierlableCode,Map<String, Object> paramMap) throws ApiException;
    /**
     * Sets the category of one supplier by a String suppliersortCode, named like the code that
     * RecSupplierSortService takes for its lookups. This method shares its Java name with
     * RecSupplierSortService.updateSupplierSortState, which changes a category's own dataState
     * instead. Over the API only the prefixes rec.supplier. and rec.supplierSort. in their codes
     * tell the two apart.
     */
    @ApiMethod(code = "rec.supplier.updateSupplierSortState", name = "入库供应商设置分类", paramStr = "supplierId,suppliersortCode,map", description = "入库供应商设置分类")
    public void updateSupplierSortState(Integer supplierId,  String suppliersortCode,Map<String, Object> paramMap) throws ApiException;
    
}
