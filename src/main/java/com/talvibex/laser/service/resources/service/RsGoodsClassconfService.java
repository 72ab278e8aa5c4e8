/*
 * Declares the contract for the condition records attached to virtual goods classes
 * (RsGoodsClassconf), each method exposed under an rs.goodsClassconf code. Records are reached in
 * two ways: by Integer id, or by tenantCode together with goodsClassconfCode. The owning
 * goodsClassCode is also used to delete or list every condition of one class at once. Single and
 * batch saves both return a String. Gets return the RsGoodsClassconf model, while
 * queryGoodsClassconfByClasscode returns a list of domains instead. Both state updates take an
 * extra Map argument besides the new and old state.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsClassconfDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClassconf;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id rsGoodsClassconfService. The paramStr of each method names its
 * parameters in order and includes the trailing "map" argument of both state updates, so signature
 * changes must be mirrored there. The code-based lookup declares ApiException, but the id-based
 * lookup does not.
 */
@ApiService(id = "rsGoodsClassconfService", name = "商品虚拟分类条件", description = "商品虚拟分类条件服务")
public interface RsGoodsClassconfService extends BaseService {

    /**
     * 商品虚拟分类条件新增
     *
     * @param rsGoodsClassconfDomain
     */
    @ApiMethod(code = "rs.goodsClassconf.saveGoodsClassconf", name = "商品虚拟分类条件新增", paramStr = "rsGoodsClassconfDomain", description = "商品虚拟分类条件新增")
    String saveGoodsClassconf(RsGoodsClassconfDomain rsGoodsClassconfDomain) throws ApiException;


    /**
     * 商品虚拟分类条件批量新增
     *
     * @param rsGoodsClassconfDomainList
     */
    @ApiMethod(code = "rs.goodsClassconf.saveGoodsClassconfBatch", name = "商品虚拟分类条件批量新增", paramStr = "rsGoodsClassconfDomainList", description = "商品虚拟分类条件批量新增")
    String saveGoodsClassconfBatch(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) throws ApiException;


    /**
     * 商品虚拟分类条件状态更新ID
     *
     * @param goodsClassconfId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "rs.goodsClassconf.updateGoodsClassconfState", name = "商品虚拟分类条件状态更新ID", paramStr = "goodsClassconfId,dataState,oldDataState,map", description = "商品虚拟分类条件状态更新ID")
    void updateGoodsClassconfState(Integer goodsClassconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 商品虚拟分类条件状态更新CODE
     *
     * @param tenantCode
     * @param goodsClassconfCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "rs.goodsClassconf.updateGoodsClassconfStateByCode", name = "商品虚拟分类条件状态更新CODE", paramStr = "tenantCode,goodsClassconfCode,dataState,oldDataState,map", description = "商品虚拟分类条件状态更新CODE")
    void updateGoodsClassconfStateByCode(String tenantCode, String goodsClassconfCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;


    /**
     * 商品虚拟分类条件修改
     *
     * @param rsGoodsClassconfDomain
     */
    @ApiMethod(code = "rs.goodsClassconf.updateGoodsClassconf", name = "商品虚拟分类条件修改", paramStr = "rsGoodsClassconfDomain", description = "商品虚拟分类条件修改")
    void updateGoodsClassconf(RsGoodsClassconfDomain rsGoodsClassconfDomain) throws ApiException;


    /**
     * 根据ID获取商品虚拟分类条件
     *
     * @param goodsClassconfId
     */
    @ApiMethod(code = "rs.goodsClassconf.getGoodsClassconf", name = "根据ID获取商品虚拟分类条件", paramStr = "goodsClassconfId", description = "根据ID获取商品虚拟分类条件")
    RsGoodsClassconf getGoodsClassconf(Integer goodsClassconfId);


    /**
     * 根据ID删除商品虚拟分类条件
     *
     * @param goodsClassconfId
     */
    @ApiMethod(code = "rs.goodsClassconf.deleteGoodsClassconf", name = "根据ID删除商品虚拟分类条件", paramStr = "goodsClassconfId", description = "根据ID删除商品虚拟分类条件")
    void deleteGoodsClassconf(Integer goodsClassconfId) throws ApiException;


    /**
     * 商品虚拟分类条件分页查询
     *
     * @param map
     */
    @ApiMethod(code = "rs.goodsClassconf.queryGoodsClassconfPage", name = "商品虚拟分类条件分页查询", paramStr = "map", description = "商品虚拟分类条件分页查询")
    QueryResult<RsGoodsClassconf> queryGoodsClassconfPage(Map<String, Object> map);


    /**
     * 根据code获取商品虚拟分类条件
     *
     * @param tenantCode
     * @param goodsClassconfCode
     */
    @ApiMethod(code = "rs.goodsClassconf.getGoodsClassconfByCode", name = "根据code获取商品虚拟分类条件", paramStr = "tenantCode,goodsClassconfCode", description = "根据code获取商品虚拟分类条件")
    RsGoodsClassconf getGoodsClassconfByCode(String tenantCode, String goodsClassconfCode) throws ApiException;


    /**
     * 根据code删除商品虚拟分类条件
     *
     * @param tenantCode
     * @param goodsClassconfCode
     */
    @ApiMethod(code = "rs.goodsClassconf.deleteGoodsClassconfByCode", name = "根据code删除商品虚拟分类条件", paramStr = "tenantCode,goodsClassconfCode", description = "根据code删除商品虚拟分类条件")
    void deleteGoodsClassconfByCode(String tenantCode, String goodsClassconfCode) throws ApiException;

    /**
     * 根据虚拟分类code删除商品虚拟分类条件
     *
     * @param goodsClassCode, tenantCode
     */
    @ApiMethod(code = "rs.goodsClassconf.deleteByGoodsClassCode", name = "根据虚拟分类code删除商品虚拟分类条件", paramStr = "tenantCode,goodsClassCode", description = "根据虚拟分类code删除商品虚拟分类条件")
    void deleteByGoodsClassCode(String tenantCode, String goodsClassCode) throws ApiException;

    /**
     * 根据code获取商品虚拟分类条件
     *
     * @param goodsClassCode, tenantCode
     */
    @ApiMethod(code = "rs.goodsClassconf.queryGoodsClassconfByClasscode", name = "根据code获取商品虚拟分类条件", paramStr = "tenantCode,goodsClassCode", description = "根据code获取商品虚拟分类条件")
    List<RsGoodsClassconfDomain> queryGoodsClassconfByClasscode(String tenantCode, String goodsClassCode) throws ApiException;


}
