package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvInvlistGoodsDomain;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;

import java.util.List;
import java.util.Map;

/**
 * 开票流水商品 服务类
 *
 */
@ApiService(id = "invInvlistGoodsService", name = "开票流水商品", description = "开票流水商品服务")
public interface InvInvlistGoodsService extends BaseService {

    /**
     * 开票流水商品新增
     *
     * @param invInvlistGoodsDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlistGoods.saveInvlistGoods", name = "开票流水商品新增", paramStr = "invInvlistGoodsDomain", description = "开票流水商品新增")
    String saveInvlistGoods(InvInvlistGoodsDomain invInvlistGoodsDomain) throws ApiException;

    /**
     * 开票流水商品批量新增
     *
     * @param invInvlistGoodsDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlistGoods.saveInvlistGoodsBatch", name = "开票流水商品批量新增", paramStr = "invInvlistGoodsDomainList", description = "开票流水商品批量新增")
    String saveInvlistGoodsBatch(List<InvInvlistGoodsDomain> invInvlistGoodsDomainList) throws ApiException;

    /**
     * 开票流水商品状态更新ID
     *
     * @param invlistGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap     扩展参数
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlistGoods.updateInvlistGoodsState", name = "开票流水商品状态更新ID", paramStr = "invlistGoodsId,dataState,oldDataState,map", description = "开票流水商品状态更新ID")
    void updateInvlistGoodsState(Integer invlistGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 开票流水商品状态更新CODE
     *
     * @param tenantCode
     * @param invlistGoodsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap         扩展参数
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlistGoods.updateInvlistGoodsStateByCode", name = "开票流水商品状态更新CODE", paramStr = "tenantCode,invlistGoodsCode,dataState,oldDataState,map", description = "开票流水商品状态更新CODE")
    void updateInvlistGoodsStateByCode(String tenantCode, String invlistGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 开票流水商品修改
     *
     * @param invInvlistGoodsDomain
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlistGoods.updateInvlistGoods", name = "开票流水商品修改", paramStr = "invInvlistGoodsDomain", description = "开票流水商品修改")
    void updateInvlistGoods(InvInvlistGoodsDomain invInvlistGoodsDomain) throws ApiException;


    /**
     * 根据ID获取开票流水商品
     *
     * @param invlistGoodsId
     * @return InvInvlistGoods
     */
    @ApiMethod(code = "inv.invlistGoods.getInvlistGoods", name = "根据ID获取开票流水商品", paramStr = "invlistGoodsId", description = "根据ID获取开票流水商品")
    InvInvlistGoods getInvlistGoods(Integer invlistGoodsId);

    /**
     * 根据ID删除开票流水商品
     *
     * @param invlistGoodsId
     * @return void
     */
    @ApiMethod(code = "inv.invlistGoods.deleteInvlistGoods", name = "根据ID删除开票流水商品", paramStr = "invlistGoodsId", description = "根据ID删除开票流水商品")
    void deleteInvlistGoods(Integer invlistGoodsId) throws ApiException;

    /**
     * 开票流水商品分页查询
     *
     * @param paramMap
     * @return QueryResult<InvInvlistGoods>
     */
    @ApiMethod(code = "inv.invlistGoods.queryInvlistGoodsPage", name = "开票流水商品分页查询", paramStr = "map", description = "开票流水商品分页查询")
    QueryResult<InvInvlistGoods> queryInvlistGoodsPage(Map<String, Object> paramMap);

    /**
     * 根据code获取开票流水商品
     *
     * @param tenantCode
     * @param invlistGoodsCode
     * @return InvInvlistGoods
     */
    @ApiMethod(code = "inv.invlistGoods.getInvlistGoodsByCode", name = "根据code获取开票流水商品", paramStr = "tenantCode,invlistGoodsCode", description = "根据code获取开票流水商品")
    InvInvlistGoods getInvlistGoodsByCode(String tenantCode, String invlistGoodsCode) throws ApiException;

    /**
     * 根据code删除开票流水商品
     *
     * @param tenantCode
     * @param invlistGoodsCode
     * @return void
     */
    @ApiMethod(code = "inv.invlistGoods.deleteInvlistGoodsByCode", name = "根据code删除开票流水商品", paramStr = "tenantCode,invlistGoodsCode", description = "根据code删除开票流水商品")
    void deleteInvlistGoodsByCode(String tenantCode, String invlistGoodsCode) throws ApiException;
}
