/*
 * Declares the create, read, update and delete contract for goods designated buyers. Records can
 * be saved singly or in batches, each returning a String. They can be updated from a domain
 * object, and their state can be changed by integer id or by tenant plus code. Reads and deletes
 * work by either key, alongside a paged Map query and a Map-driven delete by SKU code. Every
 * method except getGoodsBuy and queryGoodsBuyPage declares ApiException.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.model.RsGoodsBuy;

import java.util.List;
import java.util.Map;

/**
 * 商品商品指定买家
 */

@ApiService(id = "rsGoodsBuyService", name = "商品商品指定买家", description = "商品商品指定买家服务")
public interface RsGoodsBuyService extends BaseService {

    @ApiMethod(code = "rs.rsGoodsBuy.saveGoodsBuy", name = "商品商品指定买家新增", paramStr = "rsGoodsBuyDomain", description = "商品商品指定买家新增")
    String saveGoodsBuy(RsGoodsBuyDomain rsGoodsBuyDomain) throws ApiException;

    /**
     * The batch save returns one String for the whole list, the same return type as the single
     * saveGoodsBuy.
     */
    @ApiMethod(code = "rs.rsGoodsBuy.saveGoodsBuyBatch", name = "商品商品指定买家批量新增", paramStr = "rsGoodsBuyDomainList", description = "商品商品指定买家批量新增")
    String saveGoodsBuyBatch(List<RsGoodsBuyDomain> rsGoodsBuyDomainList) throws ApiException;

    /**
     * Takes the target dataState and an oldDataState alongside the id, plus a free-form Map;
     * paramStr lists them in that order, with "map" for the Map.
     */
    @ApiMethod(code = "rs.rsGoodsBuy.updateGoodsBuyState", name = "商品商品指定买家状态更新ID", paramStr = "goodsBuyId,dataState,oldDataState,map", description = "商品商品指定买家状态更新ID")
    void updateGoodsBuyState(Integer goodsBuyId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
	    throws ApiException;

    /**
     * The same state change, keyed by tenantCode and goodsBuyCode instead of the integer id.
     */
    @ApiMethod(code = "rs.rsGoodsBuy.updateGoodsBuyStateByCode", name = "商品商品指定买家状态更新CODE", paramStr = "tenantCode,goodsBuyCode,dataState,oldDataState,map", description = "商品商品指定买家状态更新CODE")
    void updateGoodsBuyStateByCode(String tenantCode, String goodsBuyCode, Integer dataState, Integer oldDataState,
	    Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "rs.rsGoodsBuy.updateGoodsBuy", name = "商品商品指定买家修改", paramStr = "rsGoodsBuyDomain", description = "商品商品指定买家修改")
    void updateGoodsBuy(RsGoodsBuyDomain rsGoodsBuyDomain) throws ApiException;

    @ApiMethod(code = "rs.rsGoodsBuy.getGoodsBuy", name = "根据ID获取商品商品指定买家", paramStr = "goodsBuyId", description = "根据ID获取商品商品指定买家")
    RsGoodsBuy getGoodsBuy(Integer goodsBuyId);

    @ApiMethod(code = "rs.rsGoodsBuy.deleteGoodsBuy", name = "根据ID删除商品商品指定买家", paramStr = "goodsBuyId", description = "根据ID删除商品商品指定买家")
    void deleteGoodsBuy(Integer goodsBuyId) throws ApiException;

    @ApiMethod(code = "rs.rsGoodsBuy.queryGoodsBuyPage", name = "商品商品指定买家分页查询", paramStr = "map", description = "商品商品指定买家分页查询")
    QueryResult<RsGoodsBuy> queryGoodsBuyPage(Map<String, Object> paramMap);

    @ApiMethod(code = "rs.rsGoodsBuy.getGoodsBuyByCode", name = "根据code获取商品商品指定买家", paramStr = "tenantCode,goodsBuyCode", description = "根据code获取商品商品指定买家")
    RsGoodsBuy getGoodsBuyByCode(String tenantCode, String goodsBuyCode) throws ApiException;

    @ApiMethod(code = "rs.rsGoodsBuy.deleteGoodsBuyByCode", name = "根据code删除商品商品指定买家", paramStr = "tenantCode,goodsBuyCode", description = "根据code删除商品商品指定买家")
    void deleteGoodsBuyByCode(String tenantCode, String goodsBuyCode) throws ApiException;
    
    /**
     * Takes only a Map, and its display name and description are those of deleteGoodsBuyByCode, so
     * only the code string tells the two apart.
     */
    @ApiMethod(code = "rs.rsGoodsBuy.deleteGoodsBuyBySkuCode", name = "根据code删除商品商品指定买家", paramStr = "map", description = "根据code删除商品商品指定买家")
    void deleteGoodsBuyBySkuCode(Map<String, Object> paramMap) throws ApiException;
}
