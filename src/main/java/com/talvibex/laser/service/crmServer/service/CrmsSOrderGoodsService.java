package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsSOrderGoodsDomain;
import com.talvibex.laser.service.crmServer.model.CrmsSOrderGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 服务单商品接口
 *
 */
@ApiService(id = "crmsSOrderGoodsService", name = "服务单商品", description = "服务单商品服务")
public interface CrmsSOrderGoodsService extends BaseService {

    /**
     * 服务单商品新增
     *
     * @param crmsSOrderGoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorderGoods.saveSOrderGoods", name = "服务单商品新增", paramStr = "crmsSOrderGoodsDomain", description = "服务单商品新增")
    String saveSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) throws ApiException;

    /**
     * 服务单商品批量新增
     *
     * @param crmsSOrderGoodsDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorderGoods.saveSOrderGoodsBatch", name = "服务单商品批量新增", paramStr = "crmsSOrderGoodsDomainList", description = "服务单商品批量新增")
    String saveSOrderGoodsBatch(List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList) throws ApiException;

    /**
     * 服务单商品状态更新ID
     *
     * @param sorderGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorderGoods.updateSOrderGoodsState", name = "服务单商品状态更新ID", paramStr = "sorderGoodsId,dataState,oldDataState,map", description = "服务单商品状态更新ID")
    void updateSOrderGoodsState(Integer sorderGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 服务单商品状态更新CODE
     *
     * @param tenantCode
     * @param sorderGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorderGoods.updateSOrderGoodsStateByCode", name = "服务单商品状态更新CODE", paramStr = "tenantCode,sorderGoodsCode,dataState,oldDataState,map", description = "服务单商品状态更新CODE")
    void updateSOrderGoodsStateByCode(String tenantCode, String sorderGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 服务单商品修改
     *
     * @param crmsSOrderGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorderGoods.updateSOrderGoods", name = "服务单商品修改", paramStr = "crmsSOrderGoodsDomain", description = "服务单商品修改")
    void updateSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) throws ApiException;

    /**
     * 根据ID获取服务单商品
     *
     * @param sorderGoodsId
     * @return
     */
    @ApiMethod(code = "crms.sorderGoods.getSOrderGoods", name = "根据ID获取服务单商品", paramStr = "sorderGoodsId", description = "根据ID获取服务单商品")
    CrmsSOrderGoods getSOrderGoods(Integer sorderGoodsId);

    /**
     * 根据ID删除服务单商品
     *
     * @param sorderGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorderGoods.deleteSOrderGoods", name = "根据ID删除服务单商品", paramStr = "sorderGoodsId", description = "根据ID删除服务单商品")
    void deleteSOrderGoods(Integer sorderGoodsId) throws ApiException;

    /**
     * 服务单商品分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "crms.sorderGoods.querySOrderGoodsPage", name = "服务单商品分页查询", paramStr = "map", description = "服务单商品分页查询")
    QueryResult<CrmsSOrderGoods> querySOrderGoodsPage(Map<String, Object> map);

    /**
     * 根据code获取服务单商品
     *
     * @param tenantCode
     * @param sorderGoodsCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorderGoods.getSOrderGoodsByCode", name = "根据code获取服务单商品", paramStr = "tenantCode,sorderGoodsCode", description = "根据code获取服务单商品")
    CrmsSOrderGoods getSOrderGoodsByCode(String tenantCode, String sorderGoodsCode) throws ApiException;

    /**
     * 根据code删除服务单商品
     *
     * @param tenantCode
     * @param sorderGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.sorderGoods.deleteSOrderGoodsByCode", name = "根据code删除服务单商品", paramStr = "tenantCode,sorderGoodsCode", description = "根据code删除服务单商品")
    void deleteSOrderGoodsByCode(String tenantCode, String sorderGoodsCode) throws ApiException;

}
