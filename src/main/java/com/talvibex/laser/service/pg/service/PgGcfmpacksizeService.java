/*
 * Declares the service contract for PgGcfmpacksize records, which the annotations label selection
 * group-set box-spec confirmation. It covers single and batch creation, state changes, a full
 * update, lookup and deletion, and a map-driven paged query. Records can be reached either by
 * numeric ID or by the pair of tenant code and record code. Writes take PgGcfmpacksizeDomain while
 * reads return the PgGcfmpacksize model. Every method carries an ApiMethod annotation giving a
 * dotted pg.pgGcfmpacksize code and a paramStr naming its arguments in order.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgGcfmpacksizeDomain;
import com.talvibex.laser.service.pg.model.PgGcfmpacksize;

import java.util.List;
import java.util.Map;

/**
 *
 * PgGcfmpacksizeService 服务
 *
 */
@ApiService(id="pgGcfmpacksizeService", name="选品组套箱规确认", description="选品组套箱规确认服务")
public interface PgGcfmpacksizeService extends BaseService {

    /**
     * 新增选品组套箱规确认
     *
     * @param pgGcfmpacksizeDomain
     */
    @ApiMethod(code = "pg.pgGcfmpacksize.saveGcfmpacksize", name = "选品组套箱规确认新增", paramStr = "pgGcfmpacksizeDomain", description = "选品组套箱规确认新增")
    String saveGcfmpacksize(PgGcfmpacksizeDomain pgGcfmpacksizeDomain) throws ApiException;

    /**
     * Takes a list of domain objects instead of one and returns a single String for the whole
     * batch rather than one per element.
     */
    @ApiMethod(code = "pg.pgGcfmpacksize.saveGcfmpacksizeBatch", name = "选品组套箱规确认批量新增", paramStr = "pgGcfmpacksizeDomainList", description = "选品组套箱规确认批量新增")
    String saveGcfmpacksizeBatch(List<PgGcfmpacksizeDomain> pgGcfmpacksizeDomainList) throws ApiException;

    /**
     * 选品组套箱规确认修改状态
     *
     * @param gcfmpacksizeId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "pg.pgGcfmpacksize.updateGcfmpacksizeState", name = "选品组套箱规确认状态更新ID", paramStr = "gcfmpacksizeId,dataState,oldDataState,map", description = "选品组套箱规确认状态更新ID")
    void updateGcfmpacksizeState(Integer gcfmpacksizeId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * Same state change as the ID-based method, but the record is located by tenantCode and
     * gcfmpacksizeCode together, so a code alone is not enough; paramStr lists the five names in
     * parameter order, with map standing for paramMap.
     */
    @ApiMethod(code = "pg.pgGcfmpacksize.updateGcfmpacksizeStateByCode", name = "选品组套箱规确认状态更新CODE", paramStr = "tenantCode,gcfmpacksizeCode,dataState,oldDataState,map", description = "选品组套箱规确认状态更新CODE")
    void updateGcfmpacksizeStateByCode(String tenantCode, String gcfmpacksizeCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Replaces record fields from a domain object, unlike the two state methods, which take only
     * the new and previous dataState values plus a map.
     */
    @ApiMethod(code = "pg.pgGcfmpacksize.updateGcfmpacksize", name = "选品组套箱规确认修改", paramStr = "pgGcfmpacksizeDomain", description = "选品组套箱规确认修改")
    void updateGcfmpacksize(PgGcfmpacksizeDomain pgGcfmpacksizeDomainUpdate) throws ApiException;

    /**
     * Returns the model type rather than the domain type used for writes, and unlike
     * getGcfmpacksizeByCode it declares no ApiException.
     */
    @ApiMethod(code = "pg.pgGcfmpacksize.getGcfmpacksize", name = "根据ID获取选品组套箱规确认", paramStr = "gcfmpacksizeId", description = "根据ID获取选品组套箱规确认")
    PgGcfmpacksize getGcfmpacksize(Integer gcfmpacksizeId);

    @ApiMethod(code = "pg.pgGcfmpacksize.deleteGcfmpacksize", name = "根据ID删除选品组套箱规确认", paramStr = "gcfmpacksizeId", description = "根据ID删除选品组套箱规确认")
    void deleteGcfmpacksize(Integer gcfmpacksizeId) throws ApiException;

    /**
     * Filters and paging both arrive through the one paramMap, whose keys this signature does not
     * fix; results come wrapped in a QueryResult of the model type.
     */
    @ApiMethod(code = "pg.pgGcfmpacksize.queryGcfmpacksizePage", name = "选品组套箱规确认分页查询", paramStr = "map", description = "选品组套箱规确认分页查询")
    QueryResult<PgGcfmpacksize> queryGcfmpacksizePage(Map<String, Object> paramMap);


    /**
     * Code-keyed lookup that needs the tenant code as well as the record code, and may throw
     * ApiException.
     */
    @ApiMethod(code = "pg.pgGcfmpacksize.getGcfmpacksizeByCode", name = "根据code获取选品组套箱规确认", paramStr = "tenantCode,gcfmpacksizeCode", description = "根据code获取选品组套箱规确认")
    PgGcfmpacksize getGcfmpacksizeByCode(String tenantCode, String gcfmpacksizeCode) throws ApiException;

    @ApiMethod(code = "pg.pgGcfmpacksize.deleteGcfmpacksizeByCode", name = "根据code删除选品组套箱规确认", paramStr = "tenantCode,gcfmpacksizeCode", description = "根据code删除选品组套箱规确认")
    void deleteGcfmpacksizeByCode(String tenantCode, String gcfmpacksizeCode) throws ApiException;

}
