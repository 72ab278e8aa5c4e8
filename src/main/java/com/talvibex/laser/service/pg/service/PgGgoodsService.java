/*
 * Declares the service contract for PgGgoods records, which the annotations label selection
 * group-set goods. Besides create, batch create, state updates, update, get, delete and a paged
 * query, it adds a batch delete by IDs and an operation labelled goods image cutout. Lookups and
 * deletes work either by numeric ID or by tenant code plus record code. Writes take PgGgoodsDomain
 * while reads return the PgGgoods model.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgGgoodsDomain;
import com.talvibex.laser.service.pg.model.PgGgoods;

import java.util.List;
import java.util.Map;

/**
 *
 * PgGgoodsService 服务
 *
 */
@ApiService(id="pgGgoodsService", name="选品组套商品", description="选品组套商品服务")
public interface PgGgoodsService extends BaseService {

    /**
     * 新增选品组套商品
     *
     * @param pgGgoodsDomain
     */
    @ApiMethod(code = "pg.pgGgoods.saveGgoods", name = "选品组套商品新增", paramStr = "pgGgoodsDomain", description = "选品组套商品新增")
    String saveGgoods(PgGgoodsDomain pgGgoodsDomain) throws ApiException;

    /**
     * Batch creation from a list of domain objects; a single String is returned for the whole
     * list.
     */
    @ApiMethod(code = "pg.pgGgoods.saveGgoodsBatch", name = "选品组套商品批量新增", paramStr = "pgGgoodsDomainList", description = "选品组套商品批量新增")
    String saveGgoodsBatch(List<PgGgoodsDomain> pgGgoodsDomainList) throws ApiException;

    /**
     * 选品组套商品修改状态
     *
     * @param ggoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "pg.pgGgoods.updateGgoodsState", name = "选品组套商品状态更新ID", paramStr = "ggoodsId,dataState,oldDataState,map", description = "选品组套商品状态更新ID")
    void updateGgoodsState(Integer ggoodsId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * State change located by tenantCode and ggoodsCode together rather than by ID, with the new
     * and old state passed separately.
     */
    @ApiMethod(code = "pg.pgGgoods.updateGgoodsStateByCode", name = "选品组套商品状态更新CODE", paramStr = "tenantCode,ggoodsCode,dataState,oldDataState,map", description = "选品组套商品状态更新CODE")
    void updateGgoodsStateByCode(String tenantCode, String ggoodsCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Full update from a domain object, unlike the state methods, which take only state values and
     * a map.
     */
    @ApiMethod(code = "pg.pgGgoods.updateGgoods", name = "选品组套商品修改", paramStr = "pgGgoodsDomain", description = "选品组套商品修改")
    void updateGgoods(PgGgoodsDomain pgGgoodsDomainUpdate) throws ApiException;

    /**
     * Returns the PgGgoods model; unlike getGgoodsByCode it declares no ApiException.
     */
    @ApiMethod(code = "pg.pgGgoods.getGgoods", name = "根据ID获取选品组套商品", paramStr = "ggoodsId", description = "根据ID获取选品组套商品")
    PgGgoods getGgoods(Integer ggoodsId);

    @ApiMethod(code = "pg.pgGgoods.deleteGgoods", name = "根据ID删除选品组套商品", paramStr = "ggoodsId", description = "根据ID删除选品组套商品")
    void deleteGgoods(Integer ggoodsId) throws ApiException;

    /**
     * Filters and paging all come through paramMap, and the result is a QueryResult of PgGgoods.
     */
    @ApiMethod(code = "pg.pgGgoods.queryGgoodsPage", name = "选品组套商品分页查询", paramStr = "map", description = "选品组套商品分页查询")
    QueryResult<PgGgoods> queryGgoodsPage(Map<String, Object> paramMap);


    /**
     * Code-keyed lookup requiring the tenant code alongside the goods code.
     */
    @ApiMethod(code = "pg.pgGgoods.getGgoodsByCode", name = "根据code获取选品组套商品", paramStr = "tenantCode,ggoodsCode", description = "根据code获取选品组套商品")
    PgGgoods getGgoodsByCode(String tenantCode, String ggoodsCode) throws ApiException;

    @ApiMethod(code = "pg.pgGgoods.deleteGgoodsByCode", name = "根据code删除选品组套商品", paramStr = "tenantCode,ggoodsCode", description = "根据code删除选品组套商品")
    void deleteGgoodsByCode(String tenantCode, String ggoodsCode) throws ApiException;

    /**
     * All IDs arrive packed into one String rather than a list, so callers must encode them in
     * whatever form the implementation splits.
     */
    @ApiMethod(code = "pg.pgGgoods.deleteGgoodsBatch", name = "根据ID批量删除选品组套商品", paramStr = "ggoodsIds", description = "根据ID批量删除选品组套商品")
    void deleteGgoodsBatch(String ggoodsIds) throws ApiException;;


	/**
	 * Labelled goods image cutout; every input comes through paramMap, the output is a single
	 * String, and it may throw ApiException.
	 */
	@ApiMethod(code = "pg.pgGgoods.cutoutGoods", name = "商品抠图", paramStr = "map", description = "商品抠图")
	String cutoutGoods(Map<String, Object> paramMap) throws ApiException;



}
