package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmCouponBatchGoodsDomain;
import com.talvibex.laser.service.pm.model.PmCouponBatchGoods;

import java.util.List;
import java.util.Map;

/**
 * 营销批次商品接口
 */
@ApiService(id = "pmCouponBatchGoodsService", name = "营销批次商品", description = "营销批次商品服务")
public interface PmCouponBatchGoodsService extends BaseService {
    /**
     * 保存营销批次商品
     *
     * @param pmCouponBatchGoodsDomain
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.saveCouponBatchGoods", name = "营销批次商品新增", paramStr = "pmCouponBatchGoodsDomain", description = "营销批次商品新增")
    String saveCouponBatchGoods(PmCouponBatchGoodsDomain pmCouponBatchGoodsDomain)
            throws ApiException;

    /**
     * 批量保存营销批次商品
     *
     * @param pmCouponBatchGoodsDomainList
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.saveCouponBatchGoodsBatch", name = "营销批次商品批量新增", paramStr = "pmCouponBatchGoodsDomainList", description = "营销批次商品批量新增")
    String saveCouponBatchGoodsBatch(List<PmCouponBatchGoodsDomain> pmCouponBatchGoodsDomainList)
            throws ApiException;

    /**
     * 根据id更新营销批次商品状态
     *
     * @param couponBatchGoodsId
     * @param dataState
     * @param oldDateState
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.updateCouponBatchGoodsState", name = "营销批次商品状态更新ID", paramStr = "couponBatchGoodsId,dataState,oldDataState,map", description = "营销批次商品状态更新ID")
    void updateCouponBatchGoodsState(Integer couponBatchGoodsId, Integer dataState, Integer oldDateState, Map<String, Object> paramsMap)
            throws ApiException;

    /**
     * 根据code更新营销批次商品状态
     *
     * @param couponBatchGoodsCode
     * @param dataState
     * @param oldDateState
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.updateCouponBatchGoodsStateByCode", name = "营销批次商品状态更新CODE", paramStr = "tenantCode,couponBatchGoodsCode,dataState,oldDataState,map", description = "营销批次商品状态更新CODE")
    void updateCouponBatchGoodsStateByCode(String tenantCode, String couponBatchGoodsCode, Integer dataState, Integer oldDateState, Map<String, Object> paramsMap)
            throws ApiException;

    /**
     * 修改营销批次商品
     *
     * @param pmCouponBatchGoodsDomain
     *
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.updateCouponBatchGoods", name = "营销批次商品修改", paramStr = "pmCouponBatchGoodsDomain", description = "营销批次商品修改")
    void updateCouponBatchGoods(PmCouponBatchGoodsDomain pmCouponBatchGoodsDomain)
            throws ApiException;


    /**
     *
     * 根据ID获取
     *
     * @param id
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.getCouponBatchGoods", name = "根据ID获取营销批次商品", paramStr = "couponBatchGoodsId", description = "根据ID获取营销批次商品")
    PmCouponBatchGoods getCouponBatchGoods(Integer id);

    /**
     * 根据ID删除营销批次商品
     *
     * @param id
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.deleteCouponBatchGoods", name = "根据ID删除营销批次商品", paramStr = "couponBatchGoodsId", description = "根据ID删除营销批次商品")
    void deleteCouponBatchGoods(Integer id)
            throws ApiException;

    /**
     * 分页查询
     * @return QueryResult<PmCouponBatchGoods>
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.queryCouponBatchGoodsPage", name = "营销批次商品分页查询", paramStr = "map", description = "营销批次商品分页查询")
    QueryResult<PmCouponBatchGoods> queryCouponBatchGoodsPage(Map<String, Object> paramMap);

    /**
     * 获取
     * @return PmCouponBatchGoods
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.getCouponBatchGoodsByCode", name = "根据code获取营销批次商品", paramStr = "tenantCode,couponBatchGoodsCode", description = "根据code获取营销批次商品")
    PmCouponBatchGoods getCouponBatchGoodsByCode(String tenantCode, String code)throws ApiException;

    /**
     * 删除
     */
    @ApiMethod(code = "pm.PmCouponBatchGoods.deleteCouponBatchGoodsByCode", name = "根据code删除营销批次商品", paramStr = "tenantCode,couponBatchGoodsCode", description = "根据code删除营销批次商品")
    void deleteCouponBatchGoodsByCode(String tenantCode, String code)throws ApiException;

}
