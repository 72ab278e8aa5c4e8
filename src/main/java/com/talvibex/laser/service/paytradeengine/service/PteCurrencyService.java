package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteCurrencyDomain;
import com.talvibex.laser.service.paytradeengine.model.PteCurrency;

import java.util.List;
import java.util.Map;

/**
 * 币种设置服务
 */
@ApiService(id = "pteCurrencyService", name = "币种设置", description = "币种设置服务")
public interface PteCurrencyService extends BaseService {
    /**
     * 币种设置新增
     *
     * @param pteCurrencyDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.currency.saveCurrency", name = "币种设置新增", paramStr = "pteCurrencyDomain", description = "币种设置新增")
    public String saveCurrency(PteCurrencyDomain pteCurrencyDomain) throws ApiException;
    /**
     * 币种设置批量新增
     *
     * @param pteCurrencyDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.currency.saveCurrencyBatch", name = "币种设置批量新增", paramStr = "pteCurrencyDomainList", description = "币种设置批量新增")
    public String saveCurrencyBatch(List<PteCurrencyDomain> pteCurrencyDomainList) throws ApiException;
    /**
     * 币种设置状态更新ID
     *
     * @param currencyId
     * @param oldDataState
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "pte.currency.updateCurrencyState", name = "币种设置状态更新ID", paramStr = "currencyId,dataState,oldDataState,map", description = "币种设置状态更新ID")
    public void updateCurrencyState(Integer currencyId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 币种设置状态更新CODE
     *
     * @param currencyCode
     * @param tenantCode
     * @param oldDataState
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "pte.currency.updateCurrencyStateByCode", name = "币种设置状态更新CODE", paramStr = "tenantCode,currencyCode,dataState,oldDataState,map", description = "币种设置状态更新CODE")
    public void updateCurrencyStateByCode(String tenantCode, String currencyCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 币种设置修改
     *
     * @param pteCurrencyDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pte.currency.updateCurrency", name = "币种设置修改", paramStr = "pteCurrencyDomain", description = "币种设置修改")
    public void updateCurrency(PteCurrencyDomain pteCurrencyDomain) throws ApiException;
    /**
     * 根据ID获取币种设置
     *
     * @param currencyId
     * @return
     */
     @ApiMethod(code = "pte.currency.getCurrency", name = "根据ID获取币种设置", paramStr = "currencyId", description = "根据ID获取币种设置")
    public PteCurrency getCurrency(Integer currencyId);
    /**
     * 根据ID删除币种设置
     *
     * @param currencyId
     */
    @ApiMethod(code = "pte.currency.deleteCurrency", name = "根据ID删除币种设置", paramStr = "currencyId", description = "根据ID删除币种设置")
    public void deleteCurrency(Integer currencyId) throws ApiException;
    /**
     * 币种设置分页查询
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pte.currency.queryCurrencyPage", name = "币种设置分页查询", paramStr = "map", description = "币种设置分页查询")
    public QueryResult<PteCurrency> queryCurrencyPage(Map<String, Object> paramMap);

    /**
     * 根据code获取币种设置
     *
     * @param tenantCode
     * @param currencyCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.currency.getCurrencyByCode", name = "根据code获取币种设置", paramStr = "tenantCode,currencyCode", description = "根据code获取币种设置")
    public PteCurrency getCurrencyByCode(String tenantCode, String currencyCode) throws ApiException;


    /**
     * 根据code删除币种设置
     *
     * @param tenantCode
     * @param currencyCode
     */
    @ApiMethod(code = "pte.currency.deleteCurrencyByCode", name = "根据code删除币种设置", paramStr = "tenantCode,currencyCode", description = "根据code删除币种设置")
    public void deleteCurrencyByCode(String tenantCode, String currencyCode) throws ApiException;

}
