package com.talvibex.laser.service.contractorder.service;

import com.talvibex.laser.service.contractorder.domain.CoCorderGoodsDomain;
import com.talvibex.laser.service.contractorder.model.CoCorderGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * CoCorderGoodsService
 * 订单商品
 * 
 *
 */
@ApiService(id = "coCorderGoodsService", name = "订单商品", description = "订单商品服务")
public interface CoCorderGoodsService extends BaseService {
    /**
     * 保存订单商品
     * 
     * @param coCorderGoodsDomain
     * @return
     */
    @ApiMethod(code = "co.corderGoods.saveCorderGoods", name = "订单商品新增", paramStr = "coCorderGoodsDomain", description = "订单商品新增")
    public String saveCorderGoods(CoCorderGoodsDomain coCorderGoodsDomain) throws ApiException;

    /**
     * 批量保存订单商品
     * 
     * @param coCorderGoodsDomainList
     * @return
     */
    @ApiMethod(code = "co.corderGoods.saveCorderGoodsBatch", name = "订单商品批量新增", paramStr = "coCorderGoodsDomainList", description = "订单商品批量新增")
    public String saveCorderGoodsBatch(List<CoCorderGoodsDomain> coCorderGoodsDomainList) throws ApiException;

    /**
     * 订单商品状态更新
     * 
     * @param corderGoodsId 订单商品Id
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 需要检查的其他参数
     */
    @ApiMethod(code = "co.corderGoods.updateCorderGoodsState", name = "订单商品状态更新ID", paramStr = "corderGoodsId,dataState,oldDataState,map", description = "订单商品状态更新ID")
    public void updateCorderGoodsState(Integer corderGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单商品状态更新
     * 
     * @param corderGoodsCode 订单商品Code
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 需要检查的其他参数
     */
    @ApiMethod(code = "co.corderGoods.updateCorderGoodsStateByCode", name = "订单商品状态更新CODE", paramStr = "tenantCode,corderGoodsCode,dataState,oldDataState,map", description = "订单商品状态更新CODE")
    public void updateCorderGoodsStateByCode(String tenantCode, String corderGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新订单商品
     * 
     * @param coCorderGoodsDomain
     */
    @ApiMethod(code = "co.corderGoods.updateCorderGoods", name = "订单商品修改", paramStr = "coCorderGoodsDomain", description = "订单商品修改")
    public void updateCorderGoods(CoCorderGoodsDomain coCorderGoodsDomain) throws ApiException;

    /**
     * 根据id获取订单商品
     * 
     * @param corderGoodsId
     */
    @ApiMethod(code = "co.corderGoods.getCorderGoods", name = "根据ID获取订单商品", paramStr = "corderGoodsId", description = "根据ID获取订单商品")
    public CoCorderGoods getCorderGoods(Integer corderGoodsId);

    /**
     * 根据id删除订单商品
     * 
     * @param corderGoodsId
     */
    @ApiMethod(code = "co.corderGoods.deleteCorderGoods", name = "根据ID删除订单商品", paramStr = "corderGoodsId", description = "根据ID删除订单商品")
    public void deleteCorderGoods(Integer corderGoodsId) throws ApiException;

    /**
     * 订单商品分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "co.corderGoods.queryCorderGoodsPage", name = "订单商品分页查询", paramStr = "map", description = "订单商品分页查询")
    public QueryResult<CoCorderGoods> queryCorderGoodsPage(Map<String, Object> map);

    /**
     * 根据code获取订单商品
     * 
     * @param corderGoodsCode
     */
    @ApiMethod(code = "co.corderGoods.getCorderGoodsByCode", name = "根据code获取订单商品", paramStr = "tenantCode,corderGoodsCode", description = "根据code获取订单商品")
    public CoCorderGoods getCorderGoodsByCode(String tenantCode,String corderGoodsCode) throws ApiException;

    /**
     * 根据code删除订单商品
     * 
     * @param corderGoodsCode
     */
    @ApiMethod(code = "co.corderGoods.deleteCorderGoodsByCode", name = "根据code删除订单商品", paramStr = "tenantCode,corderGoodsCode", description = "根据code删除订单商品")
    public void deleteCorderGoodsByCode(String tenantCode,String corderGoodsCode) throws ApiException;

}
