/*
 * Declares the search service registered as "searchengineService". Documents are stored singly or
 * in batches, searched, refreshed and looked up by code, and promotion records are added, updated
 * and removed. Each method carries an @ApiMethod code under "es.searchengine." and a paramStr that
 * lists its parameter names in declaration order.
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
import com.talvibex.laser.service.searchengine.domain.StoreDomain;

import java.util.List;
import java.util.Map;

/**
 * The search service as 482_searchengine's SearchengineServiceImpl implements it: 483's interface
 * (kept in the main build) less findPolymerization, insertGoodsSales, insertGoodsSalesBatch,
 * insertSkuSales and insertSkuSalesBatch, which 482's impl has not. 481's copy lacks newFind,
 * refresh, insertPm, updatePm, deletePm and updateStore, which it overrides.
 */
@ApiService(id = "searchengineService", name = "搜索引擎", description = "搜索引擎")
public interface SearchengineService extends BaseService{

    @ApiMethod(code = "es.searchengine.store", name = "数据存储", paramStr = "storeDomain", description = "")
    boolean store(StoreDomain storeDomain) throws ApiException;

    /**
     * find and newFind share the display name and the SearchDomain parameter, so only their codes
     * tell them apart.
     */
    @ApiMethod(code = "es.searchengine.find", name = "搜索接口", paramStr = "searchDomain", description = "")
    ReturnBean find(SearchDomain searchDomain) throws ApiException;

    /**
     * Takes the same SearchDomain as find but returns nothing.
     */
    @ApiMethod(code = "es.searchengine.refresh", name = "刷新索引", paramStr = "searchDomain", description = "")
    void refresh(SearchDomain searchDomain) throws ApiException;

    /**
     * paramStr keeps the same order as the Java parameters: opcode, then bizType, then tenantCode.
     */
    @ApiMethod(code = "es.searchengine.findByCode", name = "获取单条记录", paramStr = "opcode,bizType,tenantCode", description = "")
    Map<String, Object> findByCode(String opcode, String bizType, String tenantCode) throws ApiException;

    @ApiMethod(code = "es.searchengine.newFind", name = "搜索接口", paramStr = "searchDomain", description = "")
    ReturnBean newFind(SearchDomain searchDomain) throws ApiException;

    /**
     * The three promotion methods return String and, unlike the rest, declare no ApiException.
     * Their descriptions tie them to promotion start, order placement and promotion end.
     */
    @ApiMethod(code = "es.searchengine.insertPm", name = "新增营销信息", paramStr = "pmPromotionDomain", description = "营销开始触发")
    String insertPm(PmPromotionDomain pmPromotionDomain);

    @ApiMethod(code = "es.searchengine.updatePm", name = "更新营销信息", paramStr = "pmPromotionDomain", description = "营销下单触发")
    String updatePm(PmPromotionDomain pmPromotionDomain);

    @ApiMethod(code = "es.searchengine.deletePm", name = "删除营销信息", paramStr = "pmPromotionDomain", description = "营销结束触发")
    String deletePm(PmPromotionDomain pmPromotionDomain);

    /**
     * Takes an EsBean rather than a StoreDomain, and returns String rather than boolean.
     */
    @ApiMethod(code = "es.searchengine.updateStore", name = "数据更新", paramStr = "esBean", description = "")
    String updateStore(EsBean esBean) throws ApiException;

    /**
     * Shares the display name of store, so the code es.searchengine.storeBatch is what separates
     * the two.
     */
    @ApiMethod(code = "es.searchengine.storeBatch", name = "数据存储", paramStr = "storeDomainList", description = "")
    boolean storeBatch(List<StoreDomain> storeDomainList) throws ApiException;
}
