package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightTemDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.model.WlFreightTem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 物流费用模板
 *
 */
@ApiService(id = "wlFreightTemService", name = "物流费用模板", description = "物流费用模板服务")
public interface WlFreightTemService extends BaseService {
    /**
     * 物流费用模板  新增
     *
     * @param wlFreightTemDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.saveFreightTem", name = "物流费用模板新增", paramStr = "wlFreightTemDomain", description = "物流费用模板新增")
    public String saveFreightTem(WlFreightTemDomain wlFreightTemDomain) throws ApiException;

    /**
     * 物流费用模板  状态更新
     *
     * @param freightTemId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.updateFreightTemState", name = "物流费用模板状态更新", paramStr = "freightTemId,dataState,oldDataState", description = "物流费用模板状态更新")
    public void updateFreightTemState(Integer freightTemId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 物流费用模板  修改
     *
     * @param wlFreightTemDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.updateFreightTem", name = "物流费用模板修改", paramStr = "wlFreightTemDomain", description = "物流费用模板修改")
    public void updateFreightTem(WlFreightTemDomain wlFreightTemDomain) throws ApiException;

    /**
     * 物流费用模板  查询
     *
     * @param freightTemId
     * @return WlFreightTem
     */
    @ApiMethod(code = "wl.FreightTem.getFreightTem", name = "根据ID获取物流费用模板", paramStr = "freightTemId", description = "根据ID获取物流费用模板")
    public WlFreightTem getFreightTem(Integer freightTemId);

    /**
     * 物流费用模板  删除
     *
     * @param freightTemId
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.deleteFreightTem", name = "根据ID删除物流费用模板", paramStr = "freightTemId", description = "根据ID删除物流费用模板")
    public void deleteFreightTem(Integer freightTemId) throws ApiException;

    /**
     * 物流费用模板  查询 map
     *
     * @param cataMap
     * @return QueryResult<WlFreightTem>
     */
    @ApiMethod(code = "wl.FreightTem.queryFreightTemPage", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
    public QueryResult<WlFreightTem> queryFreightTemPage(Map<String, Object> cataMap);

    /**
     * 物流费用模板  获取 map
     *
     * @param cataMap
     * @return WlFreightTem
     */
    @ApiMethod(code = "wl.FreightTem.getFreightTemByCode", name = "根据code获取物流费用模板", paramStr = "map", description = "根据code获取物流费用模板")
    public WlFreightTem getFreightTemByCode(Map<String, Object> cataMap);

    /**
     * 物流费用模板  删除 map
     *
     * @param cataMap
     */
    @ApiMethod(code = "wl.FreightTem.delFreightTemByCode", name = "根据code删除物流费用模板", paramStr = "map", description = "根据code删除物流费用模板")
    public void delFreightTemByCode(Map<String, Object> cataMap);

    /**
     * 物流费用模板  新增
     *
     * @param wlFreightExpDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.saveFreightExp", name = "物流费用模板新增", paramStr = "wlFreightExpDomain", description = "物流费用模板新增")
    public String saveFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException;

    /**
     * 物流费用模板  状态更新
     *
     * @param freightExpId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.updateFreightExpState", name = "物流费用模板状态更新", paramStr = "freightExpId,dataState,oldDataState", description = "物流费用模板状态更新")
    public void updateFreightExpState(Integer freightExpId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 物流费用模板  修改
     *
     * @param wlFreightExpDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.updateFreightExp", name = "物流费用模板修改", paramStr = "wlFreightExpDomain", description = "物流费用模板修改")
    public void updateFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException;

    /**
     * 物流费用模板  查询
     *
     * @param freightExpId
     * @return WlFreightExp
     */
    @ApiMethod(code = "wl.FreightTem.getFreightExp", name = "根据ID获取物流费用模板", paramStr = "freightExpId", description = "根据ID获取物流费用模板")
    public WlFreightExp getFreightExp(Integer freightExpId);

    /**
     * 物流费用模板  删除
     *
     * @param freightExpId
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.deleteFreightExp", name = "根据ID删除物流费用模板", paramStr = "freightExpId", description = "根据ID删除物流费用模板")
    public void deleteFreightExp(Integer freightExpId) throws ApiException;

    /**
     * 物流费用模板  查询 map
     *
     * @param cataMap
     * @return QueryResult<WlFreightExpReDomain>
     */
    @ApiMethod(code = "wl.FreightTem.queryFreightExpPage", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
    public QueryResult<WlFreightExpReDomain> queryFreightExpPage(Map<String, Object> cataMap);

    /**
     * 物流费用模板  获取 map
     *
     * @param cataMap
     * @return WlFreightExpReDomain
     */
    @ApiMethod(code = "wl.FreightTem.getFreightExpByCode", name = "根据code获取物流费用模板", paramStr = "map", description = "根据code获取物流费用模板")
    public WlFreightExpReDomain getFreightExpByCode(Map<String, Object> cataMap);

    /**
     * 物流费用模板  删除 map
     *
     * @param cataMap
     */
    @ApiMethod(code = "wl.FreightTem.delFreightExpByCode", name = "根据code删除物流费用模板", paramStr = "map", description = "根据code删除物流费用模板")
    public void delFreightExpByCode(Map<String, Object> cataMap);

    /**
     * 物流费用模板 根据商家获取物流模板及明细
     *
     * @param memberCode
     * @param tenantCode
     * @return List<WlFreightExpReDomain>
     */
    @ApiMethod(code = "wl.FreightTem.getFreightExpByMemberCode", name = "根据商家获取物流模板及明细", paramStr = "memberCode,tenantCode", description = "根据商家获取物流模板及明细")
    public List<WlFreightExpReDomain> getFreightExpByMemberCode(String memberCode, String tenantCode);

    /**
     * 物流费用模板  新增
     *
     * @param wlFreightExpallDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.saveFreightExpall", name = "物流费用模板新增", paramStr = "wlFreightExpallDomain", description = "物流费用模板新增")
    public String saveFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) throws ApiException;

    /**
     * 物流费用模板  状态更新
     *
     * @param freightExpallId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.updateFreightExpallState", name = "物流费用模板状态更新", paramStr = "freightExpallId,dataState,oldDataState", description = "物流费用模板状态更新")
    public void updateFreightExpallState(Integer freightExpallId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 物流费用模板  修改
     *
     * @param wlFreightExpallDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.updateFreightExpall", name = "物流费用模板修改", paramStr = "wlFreightExpallDomain", description = "物流费用模板修改")
    public void updateFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) throws ApiException;

    /**
     * 物流费用模板  查询
     *
     * @param freightExpallId
     * @return WlFreightExpall
     */
    @ApiMethod(code = "wl.FreightTem.getFreightExpall", name = "根据ID获取物流费用模板", paramStr = "freightExpallId", description = "根据ID获取物流费用模板")
    public WlFreightExpall getFreightExpall(Integer freightExpallId);

    /**
     * 物流费用模板  删除
     *
     * @param freightExpallId
     * @throws ApiException
     */
    @ApiMethod(code = "wl.FreightTem.deleteFreightExpall", name = "根据ID删除物流费用模板", paramStr = "freightExpallId", description = "根据ID删除物流费用模板")
    public void deleteFreightExpall(Integer freightExpallId) throws ApiException;

    /**
     * 物流费用模板  查询 map
     *
     * @param cataMap
     * @return QueryResult<WlFreightExpall>
     */
    @ApiMethod(code = "wl.FreightTem.queryFreightExpallPage", name = "物流费用模板分页查询", paramStr = "map", description = "物流费用模板分页查询")
    public QueryResult<WlFreightExpall> queryFreightExpallPage(Map<String, Object> cataMap);

    /**
     * 物流费用模板  获取 map
     *
     * @param cataMap
     * @return WlFreightExpall
     */
    @ApiMethod(code = "wl.FreightTem.getFreightExpallByCode", name = "根据code获取物流费用模板", paramStr = "map", description = "根据code获取物流费用模板")
    public WlFreightExpall getFreightExpallByCode(Map<String, Object> cataMap);

    /**
     * 物流费用模板  删除 map
     *
     * @param cataMap
     */
    @ApiMethod(code = "wl.FreightTem.delFreightExpallByCode", name = "根据code删除物流费用模板", paramStr = "map", description = "根据code删除物流费用模板")
    public void delFreightExpallByCode(Map<String, Object> cataMap);

    /**
     * 获取应收运费
     *
     * @param map
     * @return BigDecimal
     */
    @ApiMethod(code = "wl.FreightTem.getFreightFare", name = "获取应收运费", paramStr = "map", description = "获取应收运费")
    public BigDecimal getFreightFare(Map<String, Object> map);

}
