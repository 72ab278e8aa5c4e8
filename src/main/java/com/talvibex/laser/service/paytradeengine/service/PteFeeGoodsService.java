package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteFeeGoodsDomain;
import com.talvibex.laser.service.paytradeengine.model.PteFeeGoods;

import java.util.List;
import java.util.Map;

/**
 * 分润商品
 *
 */
@ApiService(id = "pteFeeGoodsService", name = "分润商品", description = "分润商品服务")
public interface PteFeeGoodsService extends BaseService {
    /**
    * 新增
    * @param pteFeeGoodsDomain
    * @return String
    * @throws ApiException
     */
    @ApiMethod(code = "pte.feeGoods.saveFeeGoods", name = "分润商品新增", paramStr = "pteFeeGoodsDomain", description = "分润商品新增")
    public String saveFeeGoods(PteFeeGoodsDomain pteFeeGoodsDomain) throws ApiException;                


    /**
    * 批量新增
    * @param pteFeeGoodsDomainList
    * @return String
    * @throws ApiException
     */
    @ApiMethod(code = "pte.feeGoods.saveFeeGoodsBatch", name = "分润商品批量新增", paramStr = "pteFeeGoodsDomainList", description = "分润商品批量新增")
    public String saveFeeGoodsBatch(List<PteFeeGoodsDomain> pteFeeGoodsDomainList) throws ApiException;   

    /**
     * 状态更新ID
     * @param feeGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.feeGoods.updateFeeGoodsState", name = "分润商品状态更新ID", paramStr = "feeGoodsId,dataState,oldDataState,map", description = "分润商品状态更新ID")
    public void updateFeeGoodsState(Integer feeGoodsId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;              

    /**
     * 状态更新CODE
     * @param tenantCode
     * @param feeGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.feeGoods.updateFeeGoodsStateByCode", name = "分润商品状态更新CODE", paramStr = "tenantCode,feeGoodsCode,dataState,oldDataState,map", description = "分润商品状态更新CODE")
    public void updateFeeGoodsStateByCode(String tenantCode,String feeGoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;              

    /**
     * 修改
     * @param pteFeeGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pte.feeGoods.updateFeeGoods", name = "分润商品修改", paramStr = "pteFeeGoodsDomain", description = "分润商品修改")
    public void updateFeeGoods(PteFeeGoodsDomain pteFeeGoodsDomain) throws ApiException;                 

    /**
     * 根据ID获取
     * @param feeGoodsId
     * @return PteFeeGoods
     */
    @ApiMethod(code = "pte.feeGoods.getFeeGoods", name = "根据ID获取分润商品", paramStr = "feeGoodsId", description = "根据ID获取分润商品")
    public PteFeeGoods getFeeGoods(Integer feeGoodsId);                          
        
    /**
     * 根据ID删除
     * @param feeGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "pte.feeGoods.deleteFeeGoods", name = "根据ID删除分润商品", paramStr = "feeGoodsId", description = "根据ID删除分润商品")
    public void deleteFeeGoods(Integer feeGoodsId) throws ApiException;
    
    /**
     * 获取分页对象
     * @param map
     * @return QueryResult<PteFeeGoods>
     */
    @ApiMethod(code = "pte.feeGoods.queryFeeGoodsPage", name = "分润商品分页查询", paramStr = "map", description = "分润商品分页查询")
    public QueryResult<PteFeeGoods> queryFeeGoodsPage(Map<String, Object> map);

    /**
     * 根据code获取
     * @param tenantCode
     * @param feeGoodsCode
     * @return PteFeeGoods
     * @throws ApiException
     */
    @ApiMethod(code = "pte.feeGoods.getFeeGoodsByCode", name = "根据code获取分润商品", paramStr = "tenantCode,feeGoodsCode", description = "根据code获取分润商品")
    public PteFeeGoods getFeeGoodsByCode(String tenantCode,String feeGoodsCode)throws ApiException;


    /**
     * 根据code删除
     * @param tenantCode
     * @param feeGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code = "pte.feeGoods.deleteFeeGoodsByCode", name = "根据code删除分润商品", paramStr = "tenantCode,feeGoodsCode", description = "根据code删除分润商品")
    public void deleteFeeGoodsByCode(String tenantCode,String feeGoodsCode)throws ApiException;


}
