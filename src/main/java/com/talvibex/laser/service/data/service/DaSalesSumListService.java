/*
 * Publishes create, update, state-change, lookup, delete and paged-query operations for
 * DaSalesSumList records through the @ApiService id daSalesSumListService, with codes under
 * da.daSalesSumList. Inbound data arrives as DaSalesSumListDomain, singly or in a List, and
 * outbound data leaves as the DaSalesSumList model or a QueryResult of it. Each record can be
 * reached by its Integer salesSumListId or by tenantCode plus salesSumListCode, and the two keys
 * are used in parallel for the state update, lookup and delete. The paged query takes a single Map
 * whose entries carry all filter and paging input.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaSalesSumListDomain;
import com.talvibex.laser.service.data.model.DaSalesSumList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**

 * 类名: DaSalesSumListService</br>

 * 描述: 汇总商品列表接口</br>

 */
@ApiService(id = "daSalesSumListService", name = "汇总商品列表", description = "汇总商品列表服务")
public interface DaSalesSumListService extends BaseService {


    /**
     * 保存 汇总商品列表信息
     * @param daSalesSumListDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSumList.savesalesSumList", name = "汇总商品列表新增", paramStr = "daSalesSumListDomain", description = "汇总商品列表新增")
    public String savesalesSumList(DaSalesSumListDomain daSalesSumListDomain) throws ApiException;

    /**
     * 保存 汇总商品列表信息(批量新增)
     * @param daSalesSumListDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSumList.savesalesSumListBatch", name = "汇总商品列表批量新增", paramStr = "daSalesSumListDomainList", description = "汇总商品列表批量新增")
    public String savesalesSumListBatch(List<DaSalesSumListDomain> daSalesSumListDomainList) throws ApiException;

    /**
     * 修改 汇总商品列表信息状态
     * @param salesSumListId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSumList.updatesalesSumListState", name = "汇总商品列表状态更新ID", paramStr = "salesSumListId,dataState,oldDataState,map", description = "汇总商品列表状态更新ID")
    public void updatesalesSumListState(Integer salesSumListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Counterpart of updatesalesSumListState that locates the record by tenantCode and
     * salesSumListCode rather than by id, passing dataState, oldDataState and paramMap unchanged
     * in meaning. The paramStr value tenantCode,salesSumListCode,dataState,oldDataState,map lines
     * up one-to-one with the five parameters, with map standing for paramMap. Like every by-code
     * method here it declares ApiException, so a caller of this operation has to handle that
     * checked exception.
     */
    @ApiMethod(code = "da.daSalesSumList.updatesalesSumListStateByCode", name = "汇总商品列表状态更新CODE", paramStr = "tenantCode,salesSumListCode,dataState,oldDataState,map", description = "汇总商品列表状态更新CODE")
    public void updatesalesSumListStateByCode(String tenantCode, String salesSumListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改 汇总商品列表信息
     * @param daSalesSumListDomain
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSumList.updatesalesSumList", name = "汇总商品列表修改", paramStr = "daSalesSumListDomain", description = "汇总商品列表修改")
    public void updatesalesSumList(DaSalesSumListDomain daSalesSumListDomain) throws ApiException;

    /**
     * 根据 ID查询获取 汇总商品列表信息
     * @param salesSumListId
     * @return DaSalesSumList
     *
     */
    @ApiMethod(code = "da.daSalesSumList.getsalesSumList", name = "根据ID获取汇总商品列表", paramStr = "salesSumListId", description = "根据ID获取汇总商品列表")
    public DaSalesSumList getsalesSumList(Integer salesSumListId);

    /**
     * 删除单条 汇总商品列表信息
     * @param salesSumListId
     * @throws ApiException
     */
    @ApiMethod(code = "da.daSalesSumList.deletesalesSumList", name = "根据ID删除汇总商品列表", paramStr = "salesSumListId", description = "根据ID删除汇总商品列表")
    public void deletesalesSumList(Integer salesSumListId) throws ApiException;
    /**
     *查询 汇总商品列表信息
     * @param paramMap
     * @return QueryResult<DaSalesSumList>
     */
    @ApiMethod(code = "da.daSalesSumList.querysalesSumListPage", name = "汇总商品列表分页查询", paramStr = "map", description = "汇总商品列表分页查询")
    public QueryResult<DaSalesSumList> querysalesSumListPage(Map<String, Object> paramMap);
    /**
     * 根据 code查询获取 汇总商品列表信息
     * @param tenantCode
     * @param salesSumListCode
     * @return DaSalesSumList
     *
     */
    @ApiMethod(code = "da.daSalesSumList.getsalesSumListByCode", name = "根据code获取汇总商品列表", paramStr = "tenantCode,salesSumListCode", description = "根据code获取汇总商品列表")
    public DaSalesSumList getsalesSumListByCode(String tenantCode, String salesSumListCode) throws ApiException;

    /**
     * 删除单条 汇总商品列表信息
     * @param tenantCode
     * @param salesSumListCode
     * @throws ApiException void
     *
     */
    @ApiMethod(code = "da.daSalesSumList.deletesalesSumListByCode", name = "根据code删除汇总商品列表", paramStr = "tenantCode,salesSumListCode", description = "根据code删除汇总商品列表")
    public void deletesalesSumListByCode(String tenantCode, String salesSumListCode) throws ApiException;

}
