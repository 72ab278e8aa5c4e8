package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastListDomain;
import com.talvibex.laser.service.saleforecast.model.StSaleforecastList;

import java.util.List;
import java.util.Map;

/**
 * 销售预测明细表
 */
@ApiService(id="stSaleforecastListService",name="销售预测明细",description="销售预测明细服务")
public interface StSaleforecastListService extends BaseService {
    /**
     * @param stSaleforecastListDomain 销售预测明细
     */
    @ApiMethod(code = "st.saleforecastlist.saveSaleforecastList",name = "销售预测明细新增",paramStr = "stSaleforecastListDomain",description = "销售预测明细新增")
    String saveSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) throws ApiException;

    /**
     * @param stSaleforecastListDomainList 销售预测明细列表
     */
    @ApiMethod(code = "st.saleforecastlist.saveSaleforecastListBatch",name = "销售预测明细批量新增",paramStr = "stSaleforecastListDomainList",description = "销售预测明细批量新增")
    String saveSaleforecastListBatch(List<StSaleforecastListDomain> stSaleforecastListDomainList) throws ApiException;

    /**
     * 销售预测明细表修改状态
     *
     * @param dataState 状态
     * @param saleforecastListId  主鍵
     * @param oldDataState 旧状态
     */
    @ApiMethod(code = "st.saleforecastlist.updateSaleforecastListState",name = "销售预测明细状态更新ID",paramStr = "saleforecastListId,dataState,oldDataState,map",description = "销售预测明细状态更新ID")
    void updateSaleforecastListState(Integer saleforecastListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售预测明细状态更新
     * @param saleforecastListCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "st.saleforecastlist.updateSaleforecastListStateByCode",name = "销售预测明细状态更新CODE",paramStr = "tenantCode,saleforecastListCode,dataState,oldDataState,map",description = "销售预测明细状态更新CODE")
    void updateSaleforecastListStateByCode(String tenantCode,String saleforecastListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * @param stSaleforecastListDomain
     */
    @ApiMethod(code = "st.saleforecastlist.updateSaleforecastList",name = "销售预测明细修改",paramStr = "stSaleforecastListDomain",description = "销售预测明细修改")
    void updateSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) throws ApiException;

    /**
     * 根据主键获取对象
     * @param saleforecastListId
     */
    @ApiMethod(code = "st.saleforecastlist.getSaleforecastList",name = "根据ID获取销售预测明细",paramStr = "saleforecastListId",description = "根据ID获取销售预测明细")
    StSaleforecastList getSaleforecastList(Integer saleforecastListId);

    /**
     * 删除 根据主键id
     *
     * @param saleforecastListId
     */
    @ApiMethod(code = "st.saleforecastlist.deleteSaleforecastList",name = "根据ID删除销售预测明细",paramStr = "saleforecastListId",description = "根据ID删除销售预测明细")
    void deleteSaleforecastList(Integer saleforecastListId) throws ApiException;


    /**
     * 根据参数分页查询
     *
     * @param param 参数
     * @return QueryResult<StSaleforecastList>
     */
    @ApiMethod(code = "st.saleforecastlist.querySaleforecastListPage",name = "销售预测明细分页查询",paramStr = "map",description = "销售预测明细分页查询")
    QueryResult<StSaleforecastList> querySaleforecastListPage(Map<String, Object> param);

    /**
     * 根据指定参数查询
     *
     * @param tenantCode 租户
     * @param saleforecastListCode 参数
     * @return StSaleforecastList
     */
    @ApiMethod(code = "st.saleforecastlist.getSaleforecastListByCode",name = "根据code获取销售预测明细",paramStr = "tenantCode,saleforecastListCode",description = "根据code获取销售预测明细")
    StSaleforecastList getSaleforecastListByCode(String tenantCode,String saleforecastListCode) throws ApiException;

    /**
     * 根据code删除
     *
     * @param tenantCode 参数
     * @param saleforecastListCode 参数
     */
    @ApiMethod(code = "st.saleforecastlist.deleteSaleforecastListByCode",name = "根据code删除销售预测明细",paramStr = "tenantCode,saleforecastListCode",description = "根据code删除销售预测明细")
    void deleteSaleforecastListByCode(String tenantCode,String saleforecastListCode) throws ApiException;

    /**
     * 销售预测指标
     */
    @ApiMethod(code = "st.saleforecastlist.countStSaleforecastList",name = "销售预测指标",paramStr = "map",description = "销售预测指标")
    Map<String,Object> countStSaleforecastList(Map<String, Object> paramMap);

    /**
     * 根据saleforecastCode删除
     *
     * @param tenantCode 参数
     * @param saleforecastCode 参数
     */
    @ApiMethod(code = "st.saleforecastlist.deleteSaleforecastBySaleforecastCode",name = "根据saleforecastCode删除销售预测明细",paramStr = "tenantCode,saleforecastCode",description = "根据saleforecastCode删除销售预测明细")
    void deleteSaleforecastBySaleforecastCode(String tenantCode,String saleforecastCode);
}
