package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastDomain;
import com.talvibex.laser.service.saleforecast.model.StChannelsend;
import com.talvibex.laser.service.saleforecast.model.StSaleforecast;

import java.util.List;
import java.util.Map;

/**
 * 销售预测
 */
@ApiService(id = "stSaleforecastService", name = "销售预测", description = "销售预测服务")
public interface StSaleforecastService extends BaseService {

    /**
     * 销售预测新增
     * @param stSaleforecastDomain 销售预测参数
     * @return 渠道下发记录列表
     */
    @ApiMethod(code = "st.saleforecast.saveSaleforecast", name = "销售预测新增", paramStr = "stSaleforecastDomain", description = "销售预测新增")
    public List<StChannelsend> saveSaleforecast(StSaleforecastDomain stSaleforecastDomain) throws ApiException;

    /**
     * 销售预测批量新增
     * @param stSaleforecastDomainList 销售预测参数列表
     * @return 渠道下发记录列表
     */
    @ApiMethod(code = "st.saleforecast.saveSaleforecastBatch", name = "销售预测批量新增", paramStr = "stSaleforecastDomainList", description = "销售预测批量新增")
    public List<StChannelsend> saveSaleforecastBatch(List<StSaleforecastDomain> stSaleforecastDomainList) throws ApiException;

    /**
     * 销售预测状态更新ID
     * @param saleforecastId 销售预测ID
     * @param dataState 状态
     * @param oldDataState 旧状态(可以为空)
     * @return 渠道下发记录列表
     */
    @ApiMethod(code = "st.saleforecast.updateSaleforecastState", name = "销售预测状态更新ID", paramStr = "saleforecastId,dataState,oldDataState,map", description = "销售预测状态更新ID")
    public List<StChannelsend> updateSaleforecastState(Integer saleforecastId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售预测状态更新CODE
     * @param tenantCode 租户
     * @param saleforecastCode 销售预测code
     * @param dataState 状态
     * @param oldDataState 旧状态(可以为空)
     * @return 渠道下发记录列表
     */
    @ApiMethod(code = "st.saleforecast.updateSaleforecastStateByCode", name = "销售预测状态更新CODE", paramStr = "tenantCode,saleforecastCode,dataState,oldDataState,map", description = "销售预测状态更新CODE")
    public List<StChannelsend> updateSaleforecastStateByCode(String tenantCode, String saleforecastCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 销售预测修改
     * @param stSaleforecastDomain 销售预测
     * @return 渠道下发记录列表
     */
    @ApiMethod(code = "st.saleforecast.updateSaleforecast", name = "销售预测修改", paramStr = "stSaleforecastDomain", description = "销售预测修改")
    public List<StChannelsend> updateSaleforecast(StSaleforecastDomain stSaleforecastDomain) throws ApiException;

    /**
     * 根据ID获取销售预测
     * @param saleforecastId 销售预测表ID
     * @return StSaleforecast
     */
    @ApiMethod(code = "st.saleforecast.getSaleforecast", name = "根据ID获取销售预测", paramStr = "saleforecastId", description = "根据ID获取销售预测")
    public StSaleforecast getSaleforecast(Integer saleforecastId);

    /**
     * 根据ID删除销售预测
     * @param saleforecastId 销售预测表ID
     * @return 渠道下发记录列表
     */
    @ApiMethod(code = "st.saleforecast.deleteSaleforecast", name = "根据ID删除销售预测", paramStr = "saleforecastId", description = "根据ID删除销售预测")
    public List<StChannelsend> deleteSaleforecast(Integer saleforecastId) throws ApiException;

    /**
     * 销售预测分页查询
     * @param map 参数
     * @return 销售预测列表
     */
    @ApiMethod(code = "st.saleforecast.querySaleforecastPage", name = "销售预测分页查询", paramStr = "map", description = "销售预测分页查询")
    public QueryResult<StSaleforecast> querySaleforecastPage(Map<String, Object> map);

    /**
     * 根据code获取销售预测
     * @param tenantCode 租户
     * @param saleforecastCode 销售预测code
     * @return StSaleforecast
     */
    @ApiMethod(code = "st.saleforecast.getSaleforecastByCode", name = "根据code获取销售预测", paramStr = "tenantCode,saleforecastCode", description = "根据code获取销售预测")
    public StSaleforecast getSaleforecastByCode(String tenantCode, String saleforecastCode) throws ApiException;

    /**
     * 根据code删除销售预测
     * @param tenantCode 租户
     * @param saleforecastCode 销售预测code
     * @return 渠道下发记录列表
     */
    @ApiMethod(code = "st.saleforecast.deleteSaleforecastByCode", name = "根据code删除销售预测", paramStr = "tenantCode,saleforecastCode", description = "根据code删除销售预测")
    public List<StChannelsend> deleteSaleforecastByCode(String tenantCode, String saleforecastCode) throws ApiException;
}
