package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksPriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksPrice;

import java.util.List;
import java.util.Map;

/**
 * 价格公式接口
 *
 */
@ApiService(id = "sksPriceService", name = "价格公式", description = "价格公式服务")
public interface SksPriceService extends BaseService {

    /**
     * 价格公式新增
     *
     * @param sksPriceDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.price.saveprice", name = "价格公式新增", paramStr = "sksPriceDomain", description = "价格公式新增")
    String saveprice(SksPriceDomain sksPriceDomain) throws ApiException;

    /**
     * 价格公式批量新增
     *
     * @param sksPriceDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sks.price.savepriceBatch", name = "价格公式批量新增", paramStr = "sksPriceDomainList", description = "价格公式批量新增")
    String savepriceBatch(List<SksPriceDomain> sksPriceDomainList) throws ApiException;

    /**
     * 价格公式状态更新ID
     *
     * @param sksPriceId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sks.price.updatepriceState", name = "价格公式状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "价格公式状态更新ID")
    void updatepriceState(Integer sksPriceId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 价格公式状态更新CODE
     *
     * @param tenantCode
     * @param sksPriceCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "sks.price.updatepriceStateByCode", name = "价格公式状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "价格公式状态更新CODE")
    void updatepriceStateByCode(String tenantCode, String sksPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 价格公式修改
     *
     * @param sksPriceDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sks.price.updateprice", name = "价格公式修改", paramStr = "sksPriceDomain", description = "价格公式修改")
    void updateprice(SksPriceDomain sksPriceDomain) throws ApiException;

    /**
     * 根据ID获取价格公式
     *
     * @param sksPriceId
     * @return
     */
    @ApiMethod(code = "sks.price.getprice", name = "根据ID获取价格公式", paramStr = "id", description = "根据ID获取价格公式")
    SksPrice getprice(String sksPriceId);

    /**
     * 根据ID删除价格公式
     *
     * @param sksPriceId
     * @throws ApiException
     */
    @ApiMethod(code = "sks.price.deleteprice", name = "根据ID删除价格公式", paramStr = "id", description = "根据ID删除价格公式")
    void deleteprice(Integer sksPriceId) throws ApiException;

    /**
     * 价格公式分页查询
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "sks.price.querypricePage", name = "价格公式分页查询", paramStr = "map", description = "价格公式分页查询")
    QueryResult<SksPrice> querypricePage(Map<String, Object> paramMap);

    /**
     * 根据code获取价格公式
     *
     * @param tenantCode
     * @param sksPriceCode
     * @return
     */
    @ApiMethod(code = "sks.price.getpriceByCode", name = "根据code获取价格公式", paramStr = "tenantCode,requestid", description = "根据code获取价格公式")
    SksPrice getpriceByCode(String tenantCode, String sksPriceCode) throws ApiException;

    /**
     * 根据code删除价格公式
     *
     * @param tenantCode
     * @param sksPriceCode
     * @throws ApiException
     */
    @ApiMethod(code = "sks.price.deletepriceByCode", name = "根据code删除价格公式", paramStr = "tenantCode,requestid", description = "根据code删除价格公式")
    void deletepriceByCode(String tenantCode, String sksPriceCode) throws ApiException;

}
