/*
 * Declares the search engine operations, published through the ApiService and ApiMethod
 * annotations. They cover writing records, searching (plain, newer and aggregated queries),
 * fetching one record, refreshing an index, and keeping promotion and sales data current. Each
 * method carries an ApiMethod code under which it is published, and a paramStr that lists its
 * parameter names in declaration order. The promotion calls follow a lifecycle stated in their
 * descriptions: insert when a promotion starts, update when an order is placed, and delete when it
 * ends.
 */
package com.talvibex.laser.service.searchengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.searchengine.domain.EsBean;
import com.talvibex.laser.service.searchengine.domain.PmPromotionDomain;
import com.talvibex.laser.service.searchengine.domain.ReturnBean;
import com.talvibex.laser.service.searchengine.domain.SearchDomain;
import com.talvibex.laser.service.searchengine.domain.SksGoodsSalesDomain;
import com.talvibex.laser.service.searchengine.domain.SksSkuSalesDomain;
import com.talvibex.laser.service.searchengine.domain.StoreDomain;

import java.util.List;
import java.util.Map;

/**
 * The id is the name under which this interface is registered; its name and description both read
 * "search engine".
 */
@ApiService(id = "searchengineService", name = "搜索引擎", description = "搜索引擎")
public interface SearchengineService extends BaseService{

    /**
     * Returns a boolean success flag; storeBatch below takes a list of the same domain type and
     * has the same display name.
     */
    @ApiMethod(code = "es.searchengine.store", name = "数据存储", paramStr = "storeDomain", description = "")
    boolean store(StoreDomain storeDomain) throws ApiException;

    /**
     * find and newFind share the display name "search interface", the parameter type and the
     * return type, so only their codes tell them apart.
     */
    @ApiMethod(code = "es.searchengine.find", name = "搜索接口", paramStr = "searchDomain", description = "")
    ReturnBean find(SearchDomain searchDomain) throws ApiException;

    /**
     * Takes the same SearchDomain as find but returns nothing, so a caller learns of a failure
     * only through ApiException.
     */
    @ApiMethod(code = "es.searchengine.refresh", name = "刷新索引", paramStr = "searchDomain", description = "")
    void refresh(SearchDomain searchDomain) throws ApiException;

    /**
     * Returns a single record as a map from field name to value, selected by the three codes in
     * the order paramStr lists them.
     */
    @ApiMethod(code = "es.searchengine.findByCode", name = "获取单条记录", paramStr = "opcode,bizType,tenantCode", description = "")
    Map<String, Object> findByCode(String opcode, String bizType, String tenantCode) throws ApiException;

    @ApiMethod(code = "es.searchengine.newFind", name = "搜索接口", paramStr = "searchDomain", description = "")
    ReturnBean newFind(SearchDomain searchDomain) throws ApiException;

    /**
     * Unlike the store and search methods, the promotion and sales methods declare no throws
     * clause and report their outcome as a String.
     */
    @ApiMethod(code = "es.searchengine.insertPm", name = "新增营销信息", paramStr = "pmPromotionDomain", description = "营销开始触发")
    String insertPm(PmPromotionDomain pmPromotionDomain);

    @ApiMethod(code = "es.searchengine.updatePm", name = "更新营销信息", paramStr = "pmPromotionDomain", description = "营销下单触发")
    String updatePm(PmPromotionDomain pmPromotionDomain);

    @ApiMethod(code = "es.searchengine.deletePm", name = "删除营销信息", paramStr = "pmPromotionDomain", description = "营销结束触发")
    String deletePm(PmPromotionDomain pmPromotionDomain);

    /**
     * 数据更新
     */
    @ApiMethod(code = "es.searchengine.updateStore", name = "数据更新", paramStr = "esBean", description = "")
    String updateStore(EsBean esBean) throws ApiException;

    @ApiMethod(code = "es.searchengine.storeBatch", name = "数据存储", paramStr = "storeDomainList", description = "")
    boolean storeBatch(List<StoreDomain> storeDomainList) throws ApiException;

    /**
     * 聚合搜索接口
     */
    @ApiMethod(code = "es.searchengine.findPolymerization", name = "聚合搜索接口", paramStr = "searchDomain", description = "")
    ReturnBean findPolymerization(SearchDomain searchDomain) throws ApiException;

    /**
     * Handles goods-level sales; the Sku methods below take SKU-level sales domains, and each
     * level has a single-item and a list variant.
     */
    @ApiMethod(code = "es.searchengine.insertGoodsSales", name = "新增商品销量信息", paramStr = "sksGoodsSalesDomain", description = "新增商品销量信息")
    String insertGoodsSales(SksGoodsSalesDomain sksGoodsSalesDomain);

    @ApiMethod(code = "es.searchengine.insertGoodsSalesBatch", name = "新增销量信息", paramStr = "sksGoodsSalesDomainList", description = "新增销量信息")
    String insertGoodsSalesBatch(List<SksGoodsSalesDomain> sksGoodsSalesDomainList);

    @ApiMethod(code = "es.searchengine.insertSkuSales", name = "新增商品销量批量信息", paramStr = "sksSkuSalesDomain", description = "新增商品销量批量信息")
    String insertSkuSales(SksSkuSalesDomain sksSkuSalesDomain);

    @ApiMethod(code = "es.searchengine.insertSkuSalesBatch", name = "新增销量信息", paramStr = "sksSkuSalesDomainList", description = "新增销量信息")
    String insertSkuSalesBatch(List<SksSkuSalesDomain> sksSkuSalesDomainList);

}
