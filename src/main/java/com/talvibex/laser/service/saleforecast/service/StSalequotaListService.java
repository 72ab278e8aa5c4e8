/*
 * Declares the API for sale-quota usage detail records; each method is published under an
 * st.salequotaList code, with paramStr naming its arguments. Details can be saved singly or in
 * batch, updated, fetched, paged and deleted by ID or by tenant code plus detail code. A state
 * change takes the new state, the expected old state and an extra map. One further delete,
 * deleteSalequotaListBysalequotaCode, takes the tenant code plus the quota code instead of the
 * detail's own code, although its javadoc and display name repeat those of
 * deleteSalequotaListByCode.
 */
package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaListDomain;
import com.talvibex.laser.service.saleforecast.model.StSalequotaList;

import java.util.List;
import java.util.Map;

/**
 * Codes in this interface use the camel-case salequotaList segment, unlike the all-lower-case
 * segment of the forecast detail service. A new method should copy the form used here.
 */
@ApiService(id = "stSalequotaListService", name = "商品限额使用明细", description = "商品限额使用明细服务")
public interface StSalequotaListService extends BaseService {

    /**
     * 商品限额使用明细新增
     *
     * @param stSalequotaListDomain
     * @throws ApiException
     */
    @ApiMethod(code = "st.salequotaList.saveSalequotaList", name = "商品限额使用明细新增", paramStr = "stSalequotaListDomain", description = "商品限额使用明细新增")
    public String saveSalequotaList(StSalequotaListDomain stSalequotaListDomain) throws ApiException;

    /**
     * 商品限额使用明细批量新增
     *
     * @param stSalequotaListDomainList 实体对象的集合
     * @throws ApiException
     */
    @ApiMethod(code = "st.salequotaList.saveSalequotaListBatch", name = "商品限额使用明细批量新增", paramStr = "stSalequotaListDomainList", description = "商品限额使用明细批量新增")
    public String saveSalequotaListBatch(List<StSalequotaListDomain> stSalequotaListDomainList) throws ApiException;

    /**
     * 商品限额使用明细状态更新ID
     *
     * @param salequotaListId 主键ID
     * @param dataState       状态
     * @param oldDataState    旧状态
     * @throws ApiException
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotaListState", name = "商品限额使用明细状态更新ID", paramStr = "salequotaListId,dataState,oldDataState,map", description = "商品限额使用明细状态更新ID")
    public void updateSalequotaListState(Integer salequotaListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品限额使用明细状态更新CODE
     *
     * @param tenantCode        租户码
     * @param salequotaListCode 限额使用明细码
     * @param dataState         状态
     * @param oldDataState      旧状态
     * @throws ApiException
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotaListStateByCode", name = "商品限额使用明细状态更新CODE", paramStr = "tenantCode,salequotaListCode,dataState,oldDataState,map", description = "商品限额使用明细状态更新CODE")
    public void updateSalequotaListStateByCode(String tenantCode, String salequotaListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品限额使用明细修改
     *
     * @param stSalequotaListDomain
     * @throws ApiException
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotaList", name = "商品限额使用明细修改", paramStr = "stSalequotaListDomain", description = "商品限额使用明细修改")
    public void updateSalequotaList(StSalequotaListDomain stSalequotaListDomain) throws ApiException;


    /**
     * Shares its parameter type, paramStr, display name and description with updateSalequotaList,
     * so only the code and the method name tell the two apart. It has no javadoc.
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotababyList", name = "商品限额使用明细修改", paramStr = "stSalequotaListDomain", description = "商品限额使用明细修改")
    public void updateSalequotababyList(StSalequotaListDomain stSalequotaListDomain) throws ApiException;

    /**
     * 根据ID获取商品限额使用明细
     *
     * @param salequotaListId 主键ID
     * @return 实体对象
     */
    @ApiMethod(code = "st.salequotaList.getSalequotaList", name = "根据ID获取商品限额使用明细", paramStr = "salequotaListId", description = "根据ID获取商品限额使用明细")
    public StSalequotaList getSalequotaList(Integer salequotaListId);

    /**
     * 根据ID删除商品限额使用明细
     *
     * @param salequotaListId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code = "st.salequotaList.deleteSalequotaList", name = "根据ID删除商品限额使用明细", paramStr = "salequotaListId", description = "根据ID删除商品限额使用明细")
    public void deleteSalequotaList(Integer salequotaListId) throws ApiException;

    /**
     * 商品限额使用明细分页查询
     *
     * @param map
     * @return QueryResult<StSalequotaList>
     */
    @ApiMethod(code = "st.salequotaList.querySalequotaListPage", name = "商品限额使用明细分页查询", paramStr = "map", description = "商品限额使用明细分页查询")
    public QueryResult<StSalequotaList> querySalequotaListPage(Map<String, Object> map);

    /**
     * 根据code获取商品限额使用明细
     *
     * @param tenantCode        租户码
     * @param salequotaListCode 限额使用明细码
     * @return 实体对象
     */
    @ApiMethod(code = "st.salequotaList.getSalequotaListByCode", name = "根据code获取商品限额使用明细", paramStr = "tenantCode,salequotaListCode", description = "根据code获取商品限额使用明细")
    public StSalequotaList getSalequotaListByCode(String tenantCode, String salequotaListCode) throws ApiException;

    /**
     * 根据code删除商品限额使用明细
     *
     * @param tenantCode        租户码
     * @param salequotaListCode 限额使用明细码
     * @throws ApiException
     */
    @ApiMethod(code = "st.salequotaList.deleteSalequotaListByCode", name = "根据code删除商品限额使用明细", paramStr = "tenantCode,salequotaListCode", description = "根据code删除商品限额使用明细")
    public void deleteSalequotaListByCode(String tenantCode, String salequotaListCode) throws ApiException;

    /**
     * 根据code删除商品限额使用明细
     *
     * @param tenantCode    租户码
     * @param salequotaCode 商品限额码
     * @throws ApiException
     */
    @ApiMethod(code = "st.salequotaList.deleteSalequotaListBysalequotaCode", name = "根据code删除商品限额使用明细", paramStr = "tenantCode,salequotaCode", description = "根据code删除商品限额使用明细")
    public void deleteSalequotaListBysalequotaCode(String tenantCode, String salequotaCode) throws ApiException;
}
