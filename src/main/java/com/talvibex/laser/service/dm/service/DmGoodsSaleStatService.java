/*
 * Declares the remote contract for goods sales statistics records of type DmGoodsSaleStat, exposed
 * through the esb ApiService and ApiMethod annotations and carried out by an implementing class.
 * Records are addressed by integer goodssalestatid or by tenantCode plus goodssalestatcode, and
 * updating state, fetching one record and deleting each have a variant for both keys. A state
 * update takes the new dataState and the state held before the change. Paged listing accepts a
 * free-form criteria map and returns a QueryResult of DmGoodsSaleStat.
 */
package com.talvibex.laser.service.dm.service;

import com.talvibex.laser.service.dm.model.DmGoodsSaleStat;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Registered as dmGoodsSaleStatService; the seven methods carry ApiMethod codes of the form
 * dm.dmgoodssalestat.<methodName>, and each paramStr lists the Java parameter names in signature
 * order, so the two must be edited together. getGoodsSaleStat and queryGoodsSaleStatPage declare
 * no ApiException, whereas the other five methods do.
 */
@ApiService(id="dmGoodsSaleStatService", name="商品销售统计", description="商品销售统计服务")
public interface DmGoodsSaleStatService extends BaseService {

    /**
     * 商品销售统计状态更新ID
     * @param goodssalestatid    商品销售统计ID
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgoodssalestat.updateGoodsSaleStatState", name = "商品销售统计状态更新ID", paramStr = "goodssalestatid,dataState,oldDataState", description = "商品销售统计状态更新ID")
    void updateGoodsSaleStatState(Integer goodssalestatid, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 商品销售统计状态更新CODE
     * @param tenantCode    商户号
     * @param goodssalestatcode    商品销售统计唯一码
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgoodssalestat.updateGoodsSaleStatStateByCode", name = "商品销售统计状态更新CODE", paramStr = "tenantCode,goodssalestatcode,dataState,oldDataState", description = "商品销售统计状态更新CODE")
    void updateGoodsSaleStatStateByCode(String tenantCode, String goodssalestatcode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据ID获取商品销售统计
     * @param goodssalestatid
     */
    @ApiMethod(code = "dm.dmgoodssalestat.getGoodsSaleStat", name = "根据ID获取商品销售统计", paramStr = "goodssalestatid", description = "根据ID获取商品销售统计")
    DmGoodsSaleStat getGoodsSaleStat(Integer goodssalestatid);

    /**
     * 根据ID删除商品销售统计
     * @param goodssalestatid
     */
    @ApiMethod(code = "dm.dmgoodssalestat.deleteGoodsSaleStat", name = "根据ID删除商品销售统计", paramStr = "goodssalestatid", description = "根据ID删除商品销售统计")
    void deleteGoodsSaleStat(Integer goodssalestatid) throws ApiException;

    /**
     * 商品销售统计分页查询
     * @param map
     */
    @ApiMethod(code = "dm.dmgoodssalestat.queryGoodsSaleStatPage", name = "商品销售统计分页查询", paramStr = "map", description = "商品销售统计分页查询")
    QueryResult<DmGoodsSaleStat> queryGoodsSaleStatPage(Map<String, Object> map);

    /**
     * 根据CODE获取商品销售统计
     * @param tenantCode    商户号
     * @param goodssalestatcode    商品销售统计唯一码
     */
    @ApiMethod(code = "dm.dmgoodssalestat.getGoodsSaleStatByCode", name = "根据code获取商品销售统计", paramStr = "tenantCode,goodssalestatcode", description = "根据code获取商品销售统计")
    DmGoodsSaleStat getGoodsSaleStatByCode(String tenantCode, String goodssalestatcode) throws ApiException;

    /**
     * 根据CODE删除商品销售统计
     * @param tenantCode    商户号
     * @param goodssalestatcode    商品销售统计唯一码
     */
    @ApiMethod(code = "dm.dmgoodssalestat.deleteGoodsSaleStatByCode", name = "根据code删除商品销售统计", paramStr = "tenantCode,goodssalestatcode", description = "根据code删除商品销售统计")
    void deleteGoodsSaleStatByCode(String tenantCode, String goodssalestatcode) throws ApiException;

}
