package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksProjectPriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksProjectPrice;

import java.util.List;
import java.util.Map;

/**
 * 产品价格接口
 *
 */
@ApiService(id = "sksProjectPriceService", name = "产品价格", description = "产品价格服务")
public interface SksProjectPriceService extends BaseService {

    /**
     * 产品价格新增
     *
     * @param sksProjectPriceDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.projectPrice.saveProjectPrice", name = "产品价格新增", paramStr = "sksProjectPriceDomain", description = "产品价格新增")
    String saveProjectPrice(SksProjectPriceDomain sksProjectPriceDomain) throws ApiException;

    /**
     * 产品价格批量新增
     *
     * @param sksProjectPriceDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.projectPrice.saveProjectPriceBatch", name = "产品价格批量新增", paramStr = "sksProjectPriceDomainList", description = "产品价格批量新增")
    String saveProjectPriceBatch(List<SksProjectPriceDomain> sksProjectPriceDomainList) throws ApiException;

    /**
     * 产品价格状态更新ID
     *
     * @param sksProjectPriceId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sks.projectPrice.updateProjectPriceState", name = "产品价格状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "产品价格状态更新ID")
    void updateProjectPriceState(Integer sksProjectPriceId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 产品价格状态更新CODE
     *
     * @param tenantCode
     * @param sksProjectPriceCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sks.projectPrice.updateProjectPriceStateByCode", name = "产品价格状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "产品价格状态更新CODE")
    void updateProjectPriceStateByCode(String tenantCode, String sksProjectPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 产品价格修改
     *
     * @param sksProjectPriceDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sks.projectPrice.updateProjectPrice", name = "产品价格修改", paramStr = "sksProjectPriceDomain", description = "产品价格修改")
    void updateProjectPrice(SksProjectPriceDomain sksProjectPriceDomain) throws ApiException;

    /**
     * 根据ID获取产品价格
     *
     * @param sksProjectPriceId
     * @return
     */
    @ApiMethod(code = "sks.projectPrice.getProjectPrice", name = "根据ID获取产品价格", paramStr = "id", description = "根据ID获取产品价格")
    SksProjectPrice getProjectPrice(String sksProjectPriceId);

    /**
     * 根据ID删除产品价格
     *
     * @param sksProjectPriceId
     * @throws ApiException
     */
    @ApiMethod(code = "sks.projectPrice.deleteProjectPrice", name = "根据ID删除产品价格", paramStr = "id", description = "根据ID删除产品价格")
    void deleteProjectPrice(String sksProjectPriceId) throws ApiException;

    /**
     * 产品价格分页查询
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "sks.projectPrice.queryProjectPricePage", name = "产品价格分页查询", paramStr = "map", description = "产品价格分页查询")
    QueryResult<SksProjectPrice> queryProjectPricePage(Map<String, Object> paramMap);

    /**
     * 根据code获取产品价格
     *
     * @param tenantCode
     * @param sksProjectPriceCode
     * @return
     */
    @ApiMethod(code = "sks.projectPrice.getProjectPriceByCode", name = "根据code获取产品价格", paramStr = "tenantCode,requestid", description = "根据code获取产品价格")
    SksProjectPrice getProjectPriceByCode(String tenantCode, String sksProjectPriceCode) throws ApiException;

    /**
     * 根据code删除产品价格
     *
     * @param tenantCode
     * @param sksProjectPriceCode
     * @throws ApiException
     */
    @ApiMethod(code = "sks.projectPrice.deleteProjectPriceByCode", name = "根据code删除产品价格", paramStr = "tenantCode,requestid", description = "根据code删除产品价格")
    void deleteProjectPriceByCode(String tenantCode, String sksProjectPriceCode) throws ApiException;

}
