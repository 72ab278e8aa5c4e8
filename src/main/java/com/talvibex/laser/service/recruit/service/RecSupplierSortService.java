/*
 * Declares the remote contract for supplier categories (入库供应商分类), following the same shape as
 * RecSupplierService. Every method is published under a code beginning with rec.supplierSort., and
 * each paramStr lists argument names in declaration order, with map standing for paramMap. A
 * category is addressed either by an Integer suppliersortId or by tenantCode plus
 * suppliersortCode, and both forms are offered for state updates, single reads and deletes. New
 * categories are saved one at a time or as a list, each call returning a String, and
 * updateSupplierSort takes a whole RecSupplierSortDomain. querySupplierSortPage turns a free-form
 * map into a QueryResult of RecSupplierSort, and unlike the supplier service there are no label,
 * category or black-list setters.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecSupplierSortDomain;
import com.talvibex.laser.service.recruit.model.RecSupplierSort;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id recSupplierSortService. Its updateSupplierSortState takes a
 * category id with dataState and oldDataState, not a supplier id with a category code as the
 * like-named method in RecSupplierService does. A caller choosing by method name must therefore
 * check which service, and which rec.supplierSort. or rec.supplier. code, it targets. The ByCode
 * variant repeats the same new and old state pair after tenantCode and suppliersortCode.
 */
@ApiService(id = "recSupplierSortService", name = "入库供应商分类", description = "入库供应商分类服务")
public interface RecSupplierSortService extends BaseService {
	
    /**
     * 入库供应商分类新增
     * @param recSupplierSortDomain 入参 recSupplierSortDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplierSort.saveSupplierSort", name = "入库供应商分类新增", paramStr = "recSupplierSortDomain", description = "入库供应商分类新增")
    public String saveSupplierSort(RecSupplierSortDomain recSupplierSortDomain) throws ApiException;

    /**
     * 入库供应商分类批量新增
     * @param recSupplierSortDomainList 入参 recSupplierSortDomain
     * @return String 
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplierSort.saveSupplierSortBatch", name = "入库供应商分类批量新增", paramStr = "recSupplierSortDomainList", description = "入库供应商分类批量新增")
    public String saveSupplierSortBatch(
            List<RecSupplierSortDomain> recSupplierSortDomainList)
            throws ApiException;
    /**
     * 入库供应商分类状态更新ID
     * @param suppliersortId 
     * @param dataState 
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplierSort.updateSupplierSortState", name = "入库供应商分类状态更新ID", paramStr = "suppliersortId,dataState,oldDataState,map", description = "入库供应商分类状态更新ID")
    public void updateSupplierSortState(Integer suppliersortId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 入库供应商分类状态更新CODE
     * @param tenantCode 商户号
     * @param suppliersortCode 
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplierSort.updateSupplierSortStateByCode", name = "入库供应商分类状态更新CODE", paramStr = "tenantCode,suppliersortCode,dataState,oldDataState,map", description = "入库供应商分类状态更新CODE")
    public void updateSupplierSortStateByCode(String tenantCode,String suppliersortCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    
    /****************************************3.基础方法***************************************************/
    
    /**
     * 入库供应商分类修改
     * @param recSupplierSortDomain 入参 recSupplierSortDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplierSort.updateSupplierSort", name = "入库供应商分类修改", paramStr = "recSupplierSortDomain", description = "入库供应商分类修改")
    public void updateSupplierSort(RecSupplierSortDomain recSupplierSortDomain)
            throws ApiException;

    /**
     * 根据ID获取入库供应商分类
     * @param suppliersortId  主键ID
     * @return RecSupplierSort 
     */
    @ApiMethod(code = "rec.supplierSort.getSupplierSort", name = "根据ID获取入库供应商分类", paramStr = "suppliersortId", description = "根据ID获取入库供应商分类")
    public RecSupplierSort getSupplierSort(Integer suppliersortId);

    /**
     * 根据ID删除入库供应商分类
     * @param suppliersortId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplierSort.deleteSupplierSort", name = "根据ID删除入库供应商分类", paramStr = "suppliersortId", description = "根据ID删除入库供应商分类")
    public void deleteSupplierSort(Integer suppliersortId) throws ApiException;
    
    /**
     * 入库供应商分类分页查询
     * @param  paramMap 
     * @return QueryResult<RecSupplierSort>
     */
    @ApiMethod(code = "rec.supplierSort.querySupplierSortPage", name = "入库供应商分类分页查询", paramStr = "map", description = "入库供应商分类分页查询")
    public QueryResult<RecSupplierSort> querySupplierSortPage(Map<String, Object> paramMap);

    /**
     * 根据code获取入库供应商分类
     * @param tenantCode 商户号
     * @param suppliersortCode 供应商分类编码
     * @return RecSupplierSort
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplierSort.getSupplierSortByCode", name = "根据code获取入库供应商分类", paramStr = "tenantCode,suppliersortCode", description = "根据code获取入库供应商分类")
    public RecSupplierSort getSupplierSortByCode(String tenantCode, String suppliersortCode) throws ApiException;

    /**
     * 根据code删除入库供应商分类
     * @param tenantCode 商户号
     * @param suppliersortCode 供应商分类编码
     * @throws ApiException
     */
    @ApiMethod(code = "rec.supplierSort.deleteSupplierSortByCode", name = "根据code删除入库供应商分类", paramStr = "tenantCode,suppliersortCode", description = "根据code删除入库供应商分类")
    public void deleteSupplierSortByCode(String tenantCode, String suppliersortCode) throws ApiException;
}
