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
 * 商品限额使用明细
 */
@ApiService(id = "stSalequotaListService", name = "商品限额使用明细", description = "商品限额使用明细服务")
public interface StSalequotaListService extends BaseService {

    /**
     * 商品限额使用明细新增
     * @param stSalequotaListDomain 商品限额使用明细参数
     */
    @ApiMethod(code = "st.salequotaList.saveSalequotaList", name = "商品限额使用明细新增", paramStr = "stSalequotaListDomain", description = "商品限额使用明细新增")
    public String saveSalequotaList(StSalequotaListDomain stSalequotaListDomain) throws ApiException;

    /**
     * 商品限额使用明细批量新增
     * @param stSalequotaListDomainList 商品限额使用明细参数列表
     */
    @ApiMethod(code = "st.salequotaList.saveSalequotaListBatch", name = "商品限额使用明细批量新增", paramStr = "stSalequotaListDomainList", description = "商品限额使用明细批量新增")
    public String saveSalequotaListBatch(List<StSalequotaListDomain> stSalequotaListDomainList) throws ApiException;

    /**
     * 商品限额使用明细状态更新ID
     * @param salequotaListId 商品限额使用明细ID
     * @param dataState 状态
     * @param oldDataState 旧状态(可以为空)
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotaListState", name = "商品限额使用明细状态更新ID", paramStr = "salequotaListId,dataState,oldDataState,map", description = "商品限额使用明细状态更新ID")
    public void updateSalequotaListState(Integer salequotaListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品限额使用明细状态更新CODE
     * @param tenantCode 租户
     * @param salequotaListCode 商品限额使用明细code
     * @param dataState 状态
     * @param oldDataState 旧状态(可以为空)
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotaListStateByCode", name = "商品限额使用明细状态更新CODE", paramStr = "tenantCode,salequotaListCode,dataState,oldDataState,map", description = "商品限额使用明细状态更新CODE")
    public void updateSalequotaListStateByCode(String tenantCode, String salequotaListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品限额使用明细修改
     * @param stSalequotaListDomain 商品限额使用明细
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotaList", name = "商品限额使用明细修改", paramStr = "stSalequotaListDomain", description = "商品限额使用明细修改")
    public void updateSalequotaList(StSalequotaListDomain stSalequotaListDomain) throws ApiException;

    /**
     * 根据ID获取商品限额使用明细
     * @param salequotaListId 商品限额使用明细表ID
     * @return StSalequotaList
     */
    @ApiMethod(code = "st.salequotaList.getSalequotaList", name = "根据ID获取商品限额使用明细", paramStr = "salequotaListId", description = "根据ID获取商品限额使用明细")
    public StSalequotaList getSalequotaList(Integer salequotaListId);

    /**
     * 根据ID删除商品限额使用明细
     * @param salequotaListId 商品限额使用明细表ID
     */
    @ApiMethod(code = "st.salequotaList.deleteSalequotaList", name = "根据ID删除商品限额使用明细", paramStr = "salequotaListId", description = "根据ID删除商品限额使用明细")
    public void deleteSalequotaList(Integer salequotaListId) throws ApiException;

    /**
     * 商品限额使用明细分页查询
     * @param map 参数
     * @return 商品限额使用明细列表
     */
    @ApiMethod(code = "st.salequotaList.querySalequotaListPage", name = "商品限额使用明细分页查询", paramStr = "map", description = "商品限额使用明细分页查询")
    public QueryResult<StSalequotaList> querySalequotaListPage(Map<String, Object> map);

    /**
     * 根据code获取商品限额使用明细
     * @param tenantCode 租户
     * @param salequotaListCode 商品限额使用明细code
     * @return StSalequotaList
     */
    @ApiMethod(code = "st.salequotaList.getSalequotaListByCode", name = "根据code获取商品限额使用明细", paramStr = "tenantCode,salequotaListCode", description = "根据code获取商品限额使用明细")
    public StSalequotaList getSalequotaListByCode(String tenantCode, String salequotaListCode) throws ApiException;

    /**
     * 根据code删除商品限额使用明细
     * @param tenantCode 租户
     * @param salequotaListCode 商品限额使用明细code
     */
    @ApiMethod(code = "st.salequotaList.deleteSalequotaListByCode", name = "根据code删除商品限额使用明细", paramStr = "tenantCode,salequotaListCode", description = "根据code删除商品限额使用明细")
    public void deleteSalequotaListByCode(String tenantCode, String salequotaListCode) throws ApiException;
}
