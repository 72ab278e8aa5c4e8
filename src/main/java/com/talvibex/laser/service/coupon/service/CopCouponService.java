package com.talvibex.laser.service.coupon.service;

import com.talvibex.laser.service.coupon.domain.CopCouponDomain;
import com.talvibex.laser.service.coupon.enums.UpdateCouponNeum;
import com.talvibex.laser.service.coupon.model.CopCoupon;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Date;
import java.util.Map;

/**
 * 卡券发放
 */
@ApiService(id = "copCouponService", name = "卡券发放", description = "卡券发放")
public interface CopCouponService extends BaseService {
    /**
     * 卡券发放新增
     */
    @ApiMethod(code = "cop.coupon.saveCoupon", name = "卡券发放新增", paramStr = "copCouponDomain", description = "")
    String saveCoupon(CopCouponDomain copCouponDomain) throws ApiException;

    /**
     * 卡券发放状态更新
     */
    @ApiMethod(code = "cop.coupon.updateCouponState", name = "卡券发放状态更新", paramStr = "couponId,dataState,oldDataState", description = "")
    void updateCouponState(Integer couponId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 卡券发放修改
     */
    @ApiMethod(code = "cop.coupon.updateCoupon", name = "卡券发放修改", paramStr = "copCouponDomain", description = "")
    void updateCoupon(CopCouponDomain copCouponDomain) throws ApiException;

    /**
     * 卡券发放获取（单体）
     */
    @ApiMethod(code = "cop.coupon.getCoupon", name = "根据ID获取卡券发放", paramStr = "couponId", description = "")
    CopCoupon getCoupon(Integer couponId);

    /**
     * 卡券发放删除
     */
    @ApiMethod(code = "cop.coupon.deleteCoupon", name = "根据ID删除卡券发放", paramStr = "couponId", description = "")
    void deleteCoupon(Integer couponId) throws ApiException;

    /**
     * 查询卡券发放记录
     */
    @ApiMethod(code = "cop.coupon.queryCouponPage", name = "卡券发放分页查询", paramStr = "map", description = "卡券发放分页查询")
    QueryResult<CopCoupon> queryCouponPage(Map<String, Object> paraMap);

    /**
     * 根据编码获取卡券发放(单体)
     */
    @ApiMethod(code = "cop.coupon.getCouponByCode", name = "根据code获取卡券发放", paramStr = "map", description = "根据code获取卡券发放")
    CopCoupon getCouponByCode(Map<String, Object> map);

    /**
     * 根据编码删除卡券发放(单体)
     */
    @ApiMethod(code = "cop.coupon.delCouponByCode", name = "根据code删除卡券发放", paramStr = "map", description = "根据code删除卡券发放")
    void delCouponByCode(Map<String, Object> map);

    /**
     * 更新卡券领取量
     */
    @ApiMethod(code = "cop.coupon.updateCouponNum", name = "更新卡券领取量", paramStr = "tenantCode,couponCode,updateCouponNeum", description = "")
    void updateCouponNum(String tenantCode, String couponCode, UpdateCouponNeum updateCouponNeum);

    /**
     * 更新卡券过期
     */
    @ApiMethod(code = "cop.coupon.updateCouponExpire", name = "更新卡券过期", paramStr = "couponId", description = "")
    void updateCouponExpire(Integer couponId);

    /**
     * 获取时间
     */
    @ApiMethod(code = "cop.coupon.getSysdate", name = "获取时间", paramStr = "", description = "")
    Date getSysdate();
}
