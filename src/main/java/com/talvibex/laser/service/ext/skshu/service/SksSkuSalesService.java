/*
 * Exposes SKU sales records as remote API methods under codes prefixed sks.skuSales. Here the
 * numeric key is an Integer skuSalesId, and the code-based key is tenantCode with skuSalesCode
 * rather than a requestid. Writes take SksSkuSalesDomain, while reads return the SksSkuSales model
 * or a QueryResult of it.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSkuSalesDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSkuSales;

import java.util.List;
import java.util.Map;

/**
 * SksSkuSalesService (written from SksSkuSalesServiceImpl, its only form in the parts; id and codes follow the other sks services)
 */
@ApiService(id = "sksSkuSalesService", name = "SKU销量", description = "SKU销量服务")
public interface SksSkuSalesService extends BaseService {

    @ApiMethod(code = "sks.skuSales.saveSkuSales", name = "SKU销量", paramStr = "skuSalesDomain", description = "SKU销量")
    public String saveSkuSales(SksSkuSalesDomain skuSalesDomain) throws ApiException;

    /**
     * Batch save takes a List of domain objects and answers with one String for the whole list.
     */
    @ApiMethod(code = "sks.skuSales.saveSkuSalesBatch", name = "SKU销量", paramStr = "skuSalesDomainList", description = "SKU销量")
    public String saveSkuSalesBatch(List<SksSkuSalesDomain> skuSalesDomainList) throws ApiException;

    /**
     * The paramStr calls the fourth argument map, while the Java parameter is named exmap. Keep
     * the two in step when either one is renamed.
     */
    @ApiMethod(code = "sks.skuSales.updateSkuSalesState", name = "SKU销量", paramStr = "skuSalesId,dataState,oldDataState,map", description = "SKU销量")
    public void updateSkuSalesState(Integer skuSalesId, Integer dataState, Integer oldDataState, Map<String,Object> exmap) throws ApiException;

    /**
     * Keys the state change on tenantCode and skuSalesCode. The paramStr again lists map for the
     * parameter named exmap.
     */
    @ApiMethod(code = "sks.skuSales.updateSkuSalesStateByCode", name = "SKU销量", paramStr = "tenantCode,skuSalesCode,dataState,oldDataState,map", description = "SKU销量")
    public void updateSkuSalesStateByCode(String tenantCode, String skuSalesCode, Integer dataState, Integer oldDataState, Map<String,Object> exmap) throws ApiException;

    @ApiMethod(code = "sks.skuSales.updateSkuSales", name = "SKU销量", paramStr = "skuSalesDomain", description = "SKU销量")
    public void updateSkuSales(SksSkuSalesDomain skuSalesDomain) throws ApiException;

    /**
     * Reads by Integer id with no checked ApiException, unlike getSkuSalesByCode below.
     */
    @ApiMethod(code = "sks.skuSales.getSkuSales", name = "SKU销量", paramStr = "skuSalesId", description = "SKU销量")
    public SksSkuSales getSkuSales(Integer skuSalesId);

    @ApiMethod(code = "sks.skuSales.deleteSkuSales", name = "SKU销量", paramStr = "skuSalesId", description = "SKU销量")
    public void deleteSkuSales(Integer skuSalesId) throws ApiException;

    /**
     * The untyped map is the only query input, and the results come back as a QueryResult of
     * SksSkuSales.
     */
    @ApiMethod(code = "sks.skuSales.querySkuSalesPage", name = "SKU销量", paramStr = "map", description = "SKU销量")
    public QueryResult<SksSkuSales> querySkuSalesPage(Map<String,Object> map);

    @ApiMethod(code = "sks.skuSales.getSkuSalesByCode", name = "SKU销量", paramStr = "tenantCode,skuSalesCode", description = "SKU销量")
    public SksSkuSales getSkuSalesByCode(String tenantCode, String skuSalesCode) throws ApiException;

    /**
     * Deleting by the tenantCode and skuSalesCode pair matches getSkuSalesByCode, which uses the
     * same two keys in the same order.
     */
    @ApiMethod(code = "sks.skuSales.deleteSkuSalesByCode", name = "SKU销量", paramStr = "tenantCode,skuSalesCode", description = "SKU销量")
    public void deleteSkuSalesByCode(String tenantCode, String skuSalesCode) throws ApiException;
}
