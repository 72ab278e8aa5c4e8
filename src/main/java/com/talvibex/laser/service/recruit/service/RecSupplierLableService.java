/*
 * Declares the supplier-label contract published through the ESB annotations, with call codes
 * under the rec.supplierLable. prefix and each paramStr naming parameters in declaration order.
 * Writes take RecSupplierLableDomain objects, and reads return RecSupplierLable models or a paged
 * QueryResult. Each label is addressed either by supplierlableId or by tenantCode paired with
 * supplierlableCode. Its shape matches the team and service-area contracts: save, batch save, two
 * state updates, update, get, delete, page query, and the code-based get and delete.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecSupplierLableDomain;
import com.talvibex.laser.service.recruit.model.RecSupplierLable;

import java.util.List;
import java.util.Map;

@ApiService(id = "recSupplierLableService", name = "入库供应商标签", description = "入库供应商标签服务")
public interface RecSupplierLableService extends BaseService {

    /**
     * Returns a String, not the stored model; the batch form takes a list under the paramStr name
     * recSupplierLableDomainList.
     */
    @ApiMethod(code = "rec.supplierLable.saveSupplierLable", name = "入库供应商标签新增", paramStr = "recSupplierLableDomain", description = "入库供应商标签新增")
    public String saveSupplierLable(RecSupplierLableDomain recSupplierLableDomain)
            throws ApiException;

    @ApiMethod(code = "rec.supplierLable.saveSupplierLableBatch", name = "入库供应商标签批量新增", paramStr = "recSupplierLableDomainList", description = "入库供应商标签批量新增")
    public String saveSupplierLableBatch(
            List<RecSupplierLableDomain> recSupplierLableDomainList)
            throws ApiException;

    /**
     * Passes the new dataState together with oldDataState and an extra map, in the order paramStr
     * lists them.
     */
    @ApiMethod(code = "rec.supplierLable.updateSupplierLableState", name = "入库供应商标签状态更新ID", paramStr = "supplierlableId,dataState,oldDataState,map", description = "入库供应商标签状态更新ID")
    public void updateSupplierLableState(Integer supplierlableId,
            Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * Code-based form of the state update, where the label is identified by tenantCode plus
     * supplierlableCode instead of its numeric ID.
     */
    @ApiMethod(code = "rec.supplierLable.updateSupplierLableStateByCode", name = "入库供应商标签状态更新CODE", paramStr = "tenantCode,supplierlableCode,dataState,oldDataState,map", description = "入库供应商标签状态更新CODE")
    public void updateSupplierLableStateByCode(String tenantCode,
            String supplierlableCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "rec.supplierLable.updateSupplierLable", name = "入库供应商标签修改", paramStr = "recSupplierLableDomain", description = "入库供应商标签修改")
    public void updateSupplierLable(RecSupplierLableDomain recSupplierLableDomain)
            throws ApiException;

    /**
     * Only this ID getter and the page query declare no ApiException in this interface.
     */
    @ApiMethod(code = "rec.supplierLable.getSupplierLable", name = "根据ID获取入库供应商标签", paramStr = "supplierlableId", description = "根据ID获取入库供应商标签")
    public RecSupplierLable getSupplierLable(Integer supplierlableId);

    @ApiMethod(code = "rec.supplierLable.deleteSupplierLable", name = "根据ID删除入库供应商标签", paramStr = "supplierlableId", description = "根据ID删除入库供应商标签")
    public void deleteSupplierLable(Integer supplierlableId) throws ApiException;

    /**
     * Filters and paging values travel in one untyped map, so the accepted keys are not fixed by
     * this signature.
     */
    @ApiMethod(code = "rec.supplierLable.querySupplierLablePage", name = "入库供应商标签分页查询", paramStr = "map", description = "入库供应商标签分页查询")
    public QueryResult<RecSupplierLable> querySupplierLablePage(
            Map<String, Object> paramMap);

    /**
     * Lookup by code needs the tenantCode as well, given first as in paramStr.
     */
    @ApiMethod(code = "rec.supplierLable.getSupplierLableByCode", name = "根据code获取入库供应商标签", paramStr = "tenantCode,supplierlableCode", description = "根据code获取入库供应商标签")
    public RecSupplierLable getSupplierLableByCode(String tenantCode,
            String supplierlableCode) throws ApiException;

    /**
     * Deletion by code takes the same tenantCode and supplierlableCode pair as the code-based
     * getter.
     */
    @ApiMethod(code = "rec.supplierLable.deleteSupplierLableByCode", name = "根据code删除入库供应商标签", paramStr = "tenantCode,supplierlableCode", description = "根据code删除入库供应商标签")
    public void deleteSupplierLableByCode(String tenantCode,
            String supplierlableCode) throws ApiException;

}
