/*
 * Declares the remote contract for brand sales statistics records of type DmGoodsSaleBrandStat,
 * exposed through the esb ApiService and ApiMethod annotations and carried out by an implementing
 * class. Each record can be reached by its integer goodssalebrandstatid or by tenantCode combined
 * with goodssalebrandstatcode, so the code-based methods always need both strings. State updates,
 * single lookups and deletes exist in both addressing forms, and a state update passes the new
 * dataState alongside the state held before the change. Paged listing accepts an open map of
 * criteria and returns a QueryResult of DmGoodsSaleBrandStat.
 */
package com.talvibex.laser.service.dm.service;

import com.talvibex.laser.service.dm.model.DmGoodsSaleBrandStat;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Registered under the id dmGoodsSaleBrandStatService; each of the seven methods is published with
 * an ApiMethod code built as dm.dmgoodssalebrandstat.<methodName>, and its paramStr lists the Java
 * parameter names in the same order as the signature, for example
 * tenantCode,goodssalebrandstatcode,dataState,oldDataState, so the string and the signature must
 * change together. getGoodsSaleBrandStat and queryGoodsSaleBrandStatPage declare no ApiException,
 * while the remaining five do.
 */
@ApiService(id="dmGoodsSaleBrandStatService", name="品牌销售统计", description="品牌销售统计服务")
public interface DmGoodsSaleBrandStatService extends BaseService {

    /**
     * 品牌销售统计状态更新ID
     * @param goodssalebrandstatid    品牌销售统计ID
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgoodssalebrandstat.updateGoodsSaleBrandStatState", name = "品牌销售统计状态更新ID", paramStr = "goodssalebrandstatid,dataState,oldDataState", description = "品牌销售统计状态更新ID")
    void updateGoodsSaleBrandStatState(Integer goodssalebrandstatid, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 品牌销售统计状态更新CODE
     * @param tenantCode    商户号
     * @param goodssalebrandstatcode    品牌销售统计唯一码
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgoodssalebrandstat.updateGoodsSaleBrandStatStateByCode", name = "品牌销售统计状态更新CODE", paramStr = "tenantCode,goodssalebrandstatcode,dataState,oldDataState", description = "品牌销售统计状态更新CODE")
    void updateGoodsSaleBrandStatStateByCode(String tenantCode, String goodssalebrandstatcode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据ID获取品牌销售统计
     * @param goodssalebrandstatid
     */
    @ApiMethod(code = "dm.dmgoodssalebrandstat.getGoodsSaleBrandStat", name = "根据ID获取品牌销售统计", paramStr = "goodssalebrandstatid", description = "根据ID获取品牌销售统计")
    DmGoodsSaleBrandStat getGoodsSaleBrandStat(Integer goodssalebrandstatid);

    /**
     * 根据ID删除品牌销售统计
     * @param goodssalebrandstatid
     */
    @ApiMethod(code = "dm.dmgoodssalebrandstat.deleteGoodsSaleBrandStat", name = "根据ID删除品牌销售统计", paramStr = "goodssalebrandstatid", description = "根据ID删除品牌销售统计")
    void deleteGoodsSaleBrandStat(Integer goodssalebrandstatid) throws ApiException;

    /**
     * 品牌销售统计分页查询
     * @param map
     */
    @ApiMethod(code = "dm.dmgoodssalebrandstat.queryGoodsSaleBrandStatPage", name = "品牌销售统计分页查询", paramStr = "map", description = "品牌销售统计分页查询")
    QueryResult<DmGoodsSaleBrandStat> queryGoodsSaleBrandStatPage(Map<String, Object> map);

    /**
     * 根据CODE获取品牌销售统计
     * @param tenantCode    商户号
     * @param goodssalebrandstatcode    品牌销售统计唯一码
     */
    @ApiMethod(code = "dm.dmgoodssalebrandstat.getGoodsSaleBrandStatByCode", name = "根据code获取品牌销售统计", paramStr = "tenantCode,goodssalebrandstatcode", description = "根据code获取品牌销售统计")
    DmGoodsSaleBrandStat getGoodsSaleBrandStatByCode(String tenantCode, String goodssalebrandstatcode) throws ApiException;

    /**
     * 根据CODE删除品牌销售统计
     * @param tenantCode    商户号
     * @param goodssalebrandstatcode    品牌销售统计唯一码
     */
    @ApiMethod(code = "dm.dmgoodssalebrandstat.deleteGoodsSaleBrandStatByCode", name = "根据code删除品牌销售统计", paramStr = "tenantCode,goodssalebrandstatcode", description = "根据code删除品牌销售统计")
    void deleteGoodsSaleBrandStatByCode(String tenantCode, String goodssalebrandstatcode) throws ApiException;

}
