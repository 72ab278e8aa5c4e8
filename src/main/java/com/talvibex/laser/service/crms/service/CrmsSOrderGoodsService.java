package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.domain.CrmsSOrderGoodsDomain;
import com.talvibex.laser.service.crms.model.CrmsSOrderGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 服务单商品处理接口类
 *
 */
@ApiService(id = "crmsSOrderGoodsService", name = "服务单商品", description = "服务单商品服务")
public interface CrmsSOrderGoodsService extends BaseService {

    /**
     * 保存服务单商品信息
     *
     * @param crmsSOrderGoodsDomain
     * @return
     */
    @ApiMethod(code = "crms.sorderGoods.saveSOrderGoods", name = "服务单商品新增", paramStr = "crmsSOrderGoodsDomain", description = "服务单商品新增")
    String saveSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) throws ApiException;

    /**
     * 批量保存服务单商品信息
     *
     * @param crmsSOrderGoodsDomainList
     * @return
     */
    @ApiMethod(code = "crms.sorderGoods.saveSOrderGoodsBatch", name = "服务单商品批量新增", paramStr = "crmsSOrderGoodsDomainList", description = "服务单商品批量新增")
    String saveSOrderGoodsBatch(List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList) throws ApiException;

    /**
     * 根据服务单商品id修改服务单商品状态信息
     *
     * @param sorderGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "crms.sorderGoods.updateSOrderGoodsState", name = "服务单商品状态更新ID", paramStr = "sorderGoodsId,dataState,oldDataState,map", description = "服务单商品状态更新ID")
    void updateSOrderGoodsState(Integer sorderGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据服务单商品code修改服务单商品状态信息
     *
     * @param tenantCode
     * @param sorderGoodsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "crms.sorderGoods.updateSOrderGoodsStateByCode", name = "服务单商品状态更新CODE", paramStr = "tenantCode,sorderGoodsCode,dataState,oldDataState,map", description = "服务单商品状态更新CODE")
    void updateSOrderGoodsStateByCode(String tenantCode, String sorderGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改服务单商品信息
     *
     * @param crmsSOrderGoodsDomain
     */
    @ApiMethod(code = "crms.sorderGoods.updateSOrderGoods", name = "服务单商品修改", paramStr = "crmsSOrderGoodsDomain", description = "服务单商品修改")
    void updateSOrderGoods(CrmsSOrderGoodsDomain crmsSOrderGoodsDomain) throws ApiException;

    /**
     * 通过id获取服务单商品信息
     *
     * @param sorderGoodsId
     * @return
     */
    @ApiMethod(code = "crms.sorderGoods.getSOrderGoods", name = "根据ID获取服务单商品", paramStr = "sorderGoodsId", description = "根据ID获取服务单商品")
    CrmsSOrderGoods getSOrderGoods(Integer sorderGoodsId);

    /**
     * 根据id删除服务单商品信息
     *
     * @param sorderGoodsId
     */
    @ApiMethod(code = "crms.sorderGoods.deleteSOrderGoods", name = "根据ID删除服务单商品", paramStr = "sorderGoodsId", description = "根据ID删除服务单商品")
    void deleteSOrderGoods(Integer sorderGoodsId) throws ApiException;

    /**
     * crms
     * 查询服务单商品列表信息
     *
     * @param paraMap
     * @return
     */
    @ApiMethod(code = "crms.sorderGoods.querySOrderGoodsPage", name = "服务单商品分页查询", paramStr = "map", description = "服务单商品分页查询")
    QueryResult<CrmsSOrderGoods> querySOrderGoodsPage(Map<String, Object> paraMap);

    /**
     * crms
     * 根据code获取服务单商品信息
     *
     * @param tenantCode
     * @param sorderGoodsCode
     * @return
     */
    @ApiMethod(code = "crms.sorderGoods.getSOrderGoodsByCode", name = "根据code获取服务单商品", paramStr = "tenantCode,sorderGoodsCode", description = "根据code获取服务单商品")
    CrmsSOrderGoods getSOrderGoodsByCode(String tenantCode, String sorderGoodsCode) throws ApiException;

    /**
     * crms
     * 根據code删除服务单商品
     *
     * @param tenantCode
     * @param sorderGoodsCode
     */
    @ApiMethod(code = "crms.sorderGoods.deleteSOrderGoodsByCode", name = "根据code删除服务单商品", paramStr = "tenantCode,sorderGoodsCode", description = "根据code删除服务单商品")
    void deleteSOrderGoodsByCode(String tenantCode, String sorderGoodsCode) throws ApiException;


}
