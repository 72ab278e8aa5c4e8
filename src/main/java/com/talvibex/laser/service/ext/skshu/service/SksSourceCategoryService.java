/*
 * Publishes category placement records as remote API methods under the SKS.order prefix, with get,
 * save, state change, update, delete and paged query methods keyed either by id or by tenantCode
 * with requestid. Beyond those, it offers a count over an untyped condition map and a state change
 * applied to a list of request codes at once. Id types are mixed: state changes take an Integer
 * id, while get and delete by id take a String.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCategoryDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCategory;

import java.util.List;
import java.util.Map;

/**
 *
 * SksSourceCategoryService (written from SksSourceCategoryServiceImpl; ids and codes follow the other sks services)
 *
 */
@ApiService(id = "sksSourceCategoryService", name = "品类投放中间表", description = "品类投放中间表服务")
public interface SksSourceCategoryService extends BaseService {

    @ApiMethod(code = "SKS.order.savesourceCategory", name = "品类投放新增", paramStr = "sksSourceCategoryDomain", description = "品类投放新增")
    public String savesourceCategory(SksSourceCategoryDomain sksSourceCategoryDomain) throws ApiException;

    /**
     * Batch save returns one String for the whole List of SksSourceCategoryDomain objects.
     */
    @ApiMethod(code = "SKS.order.savesourceCategoryBatch", name = "品类投放批量新增", paramStr = "sksSourceCategoryDomainList", description = "品类投放批量新增")
    public String savesourceCategoryBatch(List<SksSourceCategoryDomain> sksSourceCategoryDomainList) throws ApiException;

    /**
     * The Java parameter is paramMap, while the paramStr names it map. The Integer id here differs
     * from the String id used by getsourceCategory and deletesourceCategory.
     */
    @ApiMethod(code = "SKS.order.updatesourceCategoryState", name = "品类投放状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "品类投放状态更新ID")
    public void updatesourceCategoryState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * The code-keyed state change. Its paramStr again lists map for paramMap.
     */
    @ApiMethod(code = "SKS.order.updatesourceCategoryStateByCode", name = "品类投放状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "品类投放状态更新CODE")
    public void updatesourceCategoryStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * No key argument is taken, so the record to change must be identified inside the domain
     * object.
     */
    @ApiMethod(code = "SKS.order.updatesourceCategory", name = "品类投放修改", paramStr = "sksSourceCategoryDomain", description = "品类投放修改")
    public void updatesourceCategory(SksSourceCategoryDomain sksSourceCategoryDomain) throws ApiException;

    /**
     * Reads by String id and, unlike getsourceCategoryByCode, declares no ApiException.
     */
    @ApiMethod(code = "SKS.order.getsourceCategory", name = "根据ID获取品类投放", paramStr = "id", description = "根据ID获取品类投放")
    public SksSourceCategory getsourceCategory(String id);

    @ApiMethod(code = "SKS.order.deletesourceCategory", name = "根据ID删除品类投放", paramStr = "id", description = "根据ID删除品类投放")
    public void deletesourceCategory(String id) throws ApiException;

    /**
     * The untyped map carries the query conditions, and rows come back in a QueryResult of
     * SksSourceCategory.
     */
    @ApiMethod(code = "SKS.order.querysourceCategoryPage", name = "品类投放分页查询", paramStr = "map", description = "品类投放分页查询")
    public QueryResult<SksSourceCategory> querysourceCategoryPage(Map<String, Object> map);

    @ApiMethod(code = "SKS.order.getsourceCategoryByCode", name = "根据code获取品类投放", paramStr = "tenantCode,requestid", description = "根据code获取品类投放")
    public SksSourceCategory getsourceCategoryByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * Deletes by the tenantCode and requestid pair, mirroring getsourceCategoryByCode.
     */
    @ApiMethod(code = "SKS.order.deletesourceCategoryByCode", name = "根据code删除品类投放", paramStr = "tenantCode,requestid", description = "根据code删除品类投放")
    public void deletesourceCategoryByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * Returns a plain int count for the conditions in the map, which lets a caller size a result
     * without fetching rows. The state change declared after it takes a List of request codes and
     * no extra map.
     */
    @ApiMethod(code = "SKS.order.sourceCategoryCount", name = "获取总数", paramStr = "map", description = "获取总数")
    public int sourceCategoryCount(Map<String, Object> map) throws ApiException;

    /** the method name is the citylevel service's; its code is this service's own (SKS.order.updatesourceCitylevelStateByIdList is sksSourceCitylevelService's) */
    @ApiMethod(code = "SKS.order.updatesourceCategoryStateByIdList", name = "批量更新品类投放状态", paramStr = "tenantCode,requestList,dataState,oldDataState", description = "批量更新品类投放状态")
    public void updatesourceCitylevelStateByIdList(String tenantCode, List<String> requestList, Integer dataState, Integer oldDataState) throws ApiException;
}
