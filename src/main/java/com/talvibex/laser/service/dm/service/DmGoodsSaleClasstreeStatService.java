/*
 * Declares the remote contract for category sales statistics records of type
 * DmGoodsSaleClasstreeStat, exposed through the esb ApiService and ApiMethod annotations and
 * fulfilled by an implementing class. A record is identified either by its integer
 * goodssaleclasstreestatid or by tenantCode together with goodssaleclasstreestatcode, and the
 * state update, single fetch and delete operations are each offered for both keys. A state update
 * hands over the new dataState and the state the record had before the change as separate
 * arguments. Paged listing takes an untyped map of criteria and yields a QueryResult of
 * DmGoodsSaleClasstreeStat, so valid filter keys are set by the implementation.
 */
package com.talvibex.laser.service.dm.service;

import com.talvibex.laser.service.dm.model.DmGoodsSaleClasstreeStat;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * The id dmGoodsSaleClasstreeStatService names this service on the bus, and each method is
 * published under an ApiMethod code of the shape dm.dmgoodssaleclasstreestat.<methodName>. Every
 * paramStr spells out the Java parameter names in declaration order, so a renamed, added or
 * reordered parameter calls for the matching edit in that string. getGoodsSaleClasstreeStat and
 * queryGoodsSaleClasstreeStatPage are the only two methods without throws ApiException; the
 * update, delete and by-code lookup methods declare it.
 */
@ApiService(id="dmGoodsSaleClasstreeStatService", name="类目销售统计", description="类目销售统计服务")
public interface DmGoodsSaleClasstreeStatService extends BaseService {

    /**
     * 类目销售统计状态更新ID
     * @param goodssaleclasstreestatid    类目销售统计ID
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgoodssaleclasstreestat.updateGoodsSaleClasstreeStatState", name = "类目销售统计状态更新ID", paramStr = "goodssaleclasstreestatid,dataState,oldDataState", description = "类目销售统计状态更新ID")
    void updateGoodsSaleClasstreeStatState(Integer goodssaleclasstreestatid, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 类目销售统计状态更新CODE
     * @param tenantCode    商户号
     * @param goodssaleclasstreestatcode    类目销售统计唯一码
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgoodssaleclasstreestat.updateGoodsSaleClasstreeStatStateByCode", name = "类目销售统计状态更新CODE", paramStr = "tenantCode,goodssaleclasstreestatcode,dataState,oldDataState", description = "类目销售统计状态更新CODE")
    void updateGoodsSaleClasstreeStatStateByCode(String tenantCode, String goodssaleclasstreestatcode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据ID获取类目销售统计
     * @param goodssaleclasstreestatid
     */
    @ApiMethod(code = "dm.dmgoodssaleclasstreestat.getGoodsSaleClasstreeStat", name = "根据ID获取类目销售统计", paramStr = "goodssaleclasstreestatid", description = "根据ID获取类目销售统计")
    DmGoodsSaleClasstreeStat getGoodsSaleClasstreeStat(Integer goodssaleclasstreestatid);

    /**
     * 根据ID删除类目销售统计
     * @param goodssaleclasstreestatid
     */
    @ApiMethod(code = "dm.dmgoodssaleclasstreestat.deleteGoodsSaleClasstreeStat", name = "根据ID删除类目销售统计", paramStr = "goodssaleclasstreestatid", description = "根据ID删除类目销售统计")
    void deleteGoodsSaleClasstreeStat(Integer goodssaleclasstreestatid) throws ApiException;

    /**
     * 类目销售统计分页查询
     * @param map
     */
    @ApiMethod(code = "dm.dmgoodssaleclasstreestat.queryGoodsSaleClasstreeStatPage", name = "类目销售统计分页查询", paramStr = "map", description = "类目销售统计分页查询")
    QueryResult<DmGoodsSaleClasstreeStat> queryGoodsSaleClasstreeStatPage(Map<String, Object> map);

    /**
     * 根据CODE获取类目销售统计
     * @param tenantCode    商户号
     * @param goodssaleclasstreestatcode    类目销售统计唯一码
     */
    @ApiMethod(code = "dm.dmgoodssaleclasstreestat.getGoodsSaleClasstreeStatByCode", name = "根据code获取类目销售统计", paramStr = "tenantCode,goodssaleclasstreestatcode", description = "根据code获取类目销售统计")
    DmGoodsSaleClasstreeStat getGoodsSaleClasstreeStatByCode(String tenantCode, String goodssaleclasstreestatcode) throws ApiException;

    /**
     * 根据CODE删除类目销售统计
     * @param tenantCode    商户号
     * @param goodssaleclasstreestatcode    类目销售统计唯一码
     */
    @ApiMethod(code = "dm.dmgoodssaleclasstreestat.deleteGoodsSaleClasstreeStatByCode", name = "根据code删除类目销售统计", paramStr = "tenantCode,goodssaleclasstreestatcode", description = "根据code删除类目销售统计")
    void deleteGoodsSaleClasstreeStatByCode(String tenantCode, String goodssaleclasstreestatcode) throws ApiException;

}
