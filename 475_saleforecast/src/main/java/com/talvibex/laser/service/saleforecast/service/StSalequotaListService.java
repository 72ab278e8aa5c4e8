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
@ApiService(id="stSalequotaListService",name="商品限额使用明细",description="商品限额使用明细服务")
public interface StSalequotaListService extends BaseService {
    /**
     * @param stSalequotaListDomain 商品限额使用明细
     */
    @ApiMethod(code = "st.salequotaList.saveSalequotaList",name = "商品限额使用明细新增",paramStr = "stSalequotaListDomain",description = "商品限额使用明细新增")
    String saveSalequotaList(StSalequotaListDomain stSalequotaListDomain) throws ApiException;

    /**
     * @param stSalequotaListDomainList 商品限额使用明细列表
     */
    @ApiMethod(code = "st.salequotaList.saveSalequotaListBatch",name = "商品限额使用明细批量新增",paramStr = "stSalequotaListDomainList",description = "商品限额使用明细批量新增")
    String saveSalequotaListBatch(List<StSalequotaListDomain> stSalequotaListDomainList) throws ApiException;

    /**
     * 商品限额使用明细修改状态
     *
     * @param dataState 状态
     * @param salequotaListId  主鍵
     * @param oldDataState 旧状态
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotaListState",name = "商品限额使用明细状态更新ID",paramStr = "salequotaListId,dataState,oldDataState,map",description = "商品限额使用明细状态更新ID")
    void updateSalequotaListState(Integer salequotaListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品限额使用明细状态更新
     * @param salequotaListCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotaListStateByCode",name = "商品限额使用明细状态更新CODE",paramStr = "tenantCode,salequotaListCode,dataState,oldDataState,map",description = "商品限额使用明细状态更新CODE")
    void updateSalequotaListStateByCode(String tenantCode,String salequotaListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * @param stSalequotaListDomain
     */
    @ApiMethod(code = "st.salequotaList.updateSalequotaList",name = "商品限额使用明细修改",paramStr = "stSalequotaListDomain",description = "商品限额使用明细修改")
    void updateSalequotaList(StSalequotaListDomain stSalequotaListDomain) throws ApiException;

    /**
     * 根据主键获取对象
     * @param salequotaListId
     */
    @ApiMethod(code = "st.salequotaList.getSalequotaList",name = "根据ID获取商品限额使用明细",paramStr = "salequotaListId",description = "根据ID获取商品限额使用明细")
    StSalequotaList getSalequotaList(Integer salequotaListId);

    /**
     * 删除 根据主键id
     *
     * @param salequotaListId
     */
    @ApiMethod(code = "st.salequotaList.deleteSalequotaList",name = "根据ID删除商品限额使用明细",paramStr = "salequotaListId",description = "根据ID删除商品限额使用明细")
    void deleteSalequotaList(Integer salequotaListId) throws ApiException;


    /**
     * 根据参数分页查询
     *
     * @param param 参数
     * @return QueryResult<StSalequotaList>
     */
    @ApiMethod(code = "st.salequotaList.querySalequotaListPage",name = "商品限额使用明细分页查询",paramStr = "map",description = "商品限额使用明细分页查询")
    QueryResult<StSalequotaList> querySalequotaListPage(Map<String, Object> param);

    /**
     * 根据指定参数查询
     *
     * @param tenantCode 租户
     * @param salequotaListCode 参数
     * @return StSalequotaList
     */
    @ApiMethod(code = "st.salequotaList.getSalequotaListByCode",name = "根据code获取商品限额使用明细",paramStr = "tenantCode,salequotaListCode",description = "根据code获取商品限额使用明细")
    StSalequotaList getSalequotaListByCode(String tenantCode,String salequotaListCode) throws ApiException;

    /**
     * 根据code删除
     *
     * @param tenantCode 参数
     * @param salequotaListCode 参数
     */
    @ApiMethod(code = "st.salequotaList.deleteSalequotaListByCode",name = "根据code删除商品限额使用明细",paramStr = "tenantCode,salequotaListCode",description = "根据code删除商品限额使用明细")
    void deleteSalequotaListByCode(String tenantCode,String salequotaListCode) throws ApiException;

    /**
     * 根据salequotaCode删除
     *
     * @param tenantCode 参数
     * @param salequotaCode 参数
     */
    @ApiMethod(code = "st.salequotaList.deleteSalequotaListBysalequotaCode",name = "根据code删除商品限额使用明细",paramStr = "tenantCode,salequotaCode",description = "根据code删除商品限额使用明细")
    void deleteSalequotaListBysalequotaCode(String tenantCode,String salequotaCode) throws ApiException;
}
