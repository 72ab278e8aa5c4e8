/*
 * Declares the remote API for PgCclassgoods records: ten methods, each tagged with an @ApiMethod
 * code of the form pg.pgCclassgoods.<method name>. They cover single and batch save, state changes
 * and deletion by numeric id or by tenantCode plus code, full update, lookup and a map-filtered
 * page query. Writes take PgCclassgoodsDomain, while lookups return the PgCclassgoods model.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgCclassgoodsDomain;
import com.talvibex.laser.service.pg.model.PgCclassgoods;

import java.util.List;
import java.util.Map;

/**
 * 品类商品: the methods PgCclassgoodsServiceImpl implements, under api codes of the form the other pg services use.
 */
@ApiService(id = "pgCclassgoodsService", name = "品类商品", description = "品类商品服务")
public interface PgCclassgoodsService extends BaseService {

    /**
     * paramStr repeats the parameter names in signature order, for example
     * tenantCode,cclassgoodsCode for getCclassgoodsByCode, so a renamed or reordered parameter
     * should be mirrored there.
     */
    @ApiMethod(code = "pg.pgCclassgoods.saveCclassgoods", name = "品类商品新增", paramStr = "pgCclassgoodsDomain", description = "品类商品新增")
    String saveCclassgoods(PgCclassgoodsDomain pgCclassgoodsDomain) throws ApiException;

    @ApiMethod(code = "pg.pgCclassgoods.saveCclassgoodsBatch", name = "品类商品批量新增", paramStr = "pgCclassgoodsDomainList", description = "品类商品批量新增")
    String saveCclassgoodsBatch(List<PgCclassgoodsDomain> pgCclassgoodsDomainList) throws ApiException;

    /**
     * Addressed by numeric id; the next method makes the same change by tenantCode and code, and
     * both carry a new dataState, an oldDataState and a free-form map.
     */
    @ApiMethod(code = "pg.pgCclassgoods.updateCclassgoodsState", name = "品类商品状态更新ID", paramStr = "cclassgoodsId,dataState,oldDataState,map", description = "品类商品状态更新ID")
    void updateCclassgoodsState(Integer cclassgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "pg.pgCclassgoods.updateCclassgoodsStateByCode", name = "品类商品状态更新CODE", paramStr = "tenantCode,cclassgoodsCode,dataState,oldDataState,map", description = "品类商品状态更新CODE")
    void updateCclassgoodsStateByCode(String tenantCode, String cclassgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "pg.pgCclassgoods.updateCclassgoods", name = "品类商品修改", paramStr = "pgCclassgoodsDomain", description = "品类商品修改")
    void updateCclassgoods(PgCclassgoodsDomain pgCclassgoodsDomain) throws ApiException;

    /**
     * getCclassgoods and queryCclassgoodsPage declare no exception, yet ApiException is unchecked,
     * since PgSettingServiceImpl.querySettingPage throws it without a throws clause, so it can
     * still reach callers.
     */
    @ApiMethod(code = "pg.pgCclassgoods.getCclassgoods", name = "根据ID获取品类商品", paramStr = "cclassgoodsId", description = "根据ID获取品类商品")
    PgCclassgoods getCclassgoods(Integer cclassgoodsId);

    @ApiMethod(code = "pg.pgCclassgoods.deleteCclassgoods", name = "根据ID删除品类商品", paramStr = "cclassgoodsId", description = "根据ID删除品类商品")
    void deleteCclassgoods(Integer cclassgoodsId) throws ApiException;

    @ApiMethod(code = "pg.pgCclassgoods.queryCclassgoodsPage", name = "品类商品分页查询", paramStr = "map", description = "品类商品分页查询")
    QueryResult<PgCclassgoods> queryCclassgoodsPage(Map<String, Object> map);

    /**
     * The by-code lookup and delete take tenantCode first and the record code second, the same
     * order as the state-by-code method.
     */
    @ApiMethod(code = "pg.pgCclassgoods.getCclassgoodsByCode", name = "根据code获取品类商品", paramStr = "tenantCode,cclassgoodsCode", description = "根据code获取品类商品")
    PgCclassgoods getCclassgoodsByCode(String tenantCode, String cclassgoodsCode) throws ApiException;

    @ApiMethod(code = "pg.pgCclassgoods.deleteCclassgoodsByCode", name = "根据code删除品类商品", paramStr = "tenantCode,cclassgoodsCode", description = "根据code删除品类商品")
    void deleteCclassgoodsByCode(String tenantCode, String cclassgoodsCode) throws ApiException;
}
