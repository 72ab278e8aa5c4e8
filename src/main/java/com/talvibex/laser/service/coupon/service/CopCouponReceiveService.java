/*
 * Declares the remote contract for coupon receive records. It offers creation one at a time or as
 * a list, a state update, a full update, fetch and delete by id or by code, a paged query and a
 * joined query. Each method is tied through ApiMethod to a cop.coupon operation code.
 * CopCouponReceiveDomain goes in, and CopCouponReceive or a QueryResult of it comes back out.
 */
package com.talvibex.laser.service.coupon.service;

import com.talvibex.laser.service.coupon.domain.CopCouponReceiveDomain;
import com.talvibex.laser.service.coupon.model.CopCouponReceive;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registered as copCouponReceiveService and extending BaseService. The code-based get and delete
 * methods and both query methods take an untyped Map, so the keys they accept are defined only by
 * the implementation. saveCouponReceiveList returns nothing, whereas saveCouponReceive returns a
 * String, and it declares no ApiException. updateCouponReceiveState takes the record id plus both
 * the new and the previous dataState.
 */
@ApiService(id = "copCouponReceiveService", name = "卡券领取记录", description = "卡券领取记录")
public interface CopCouponReceiveService extends BaseService {
    /**
     * 卡券领取记录新增
     */
    @ApiMethod(code = "cop.coupon.saveCouponReceive", name = "卡券领取记录新增", paramStr = "copCouponReceiveDomain", description = "")
    String saveCouponReceive(CopCouponReceiveDomain copCouponReceiveDomain) throws ApiException;

    /**
     * 卡券领取记录状态更新
     */
    @ApiMethod(code = "cop.coupon.updateCouponReceiveState", name = "卡券领取记录状态更新", paramStr = "couponReceiveId,dataState,oldDataState", description = "")
    void updateCouponReceiveState(Integer couponReceiveId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 卡券领取记录修改
     */
    @ApiMethod(code = "cop.coupon.updateCouponReceive", name = "卡券领取记录修改", paramStr = "copCouponReceiveDomain", description = "")
    void updateCouponReceive(CopCouponReceiveDomain copCouponReceiveDomain) throws ApiException;

    /**
     * 卡券领取记录获取（单体）
     */
    @ApiMethod(code = "cop.coupon.getCouponReceive", name = "根据ID获取卡券领取记录", paramStr = "couponReceiveId", description = "")
    CopCouponReceive getCouponReceive(Integer couponReceiveId);

    /**
     * 卡券领取记录删除
     */
    @ApiMethod(code = "cop.coupon.deleteCouponReceive", name = "根据ID删除卡券领取记录", paramStr = "couponReceiveId", description = "")
    void deleteCouponReceive(Integer couponReceiveId) throws ApiException;

    /**
     * 查询卡券领取记录
     */
    @ApiMethod(code = "cop.coupon.queryCouponReceivePage", name = "卡券领取记录分页查询", paramStr = "map", description = "卡券领取记录分页查询")
    QueryResult<CopCouponReceive> queryCouponReceivePage(Map<String, Object> paraMap);

    /**
     * 根据编码获取卡券领取记录(单体)
     */
    @ApiMethod(code = "cop.coupon.getCouponReceiveByCode", name = "根据code获取卡券领取记录", paramStr = "map", description = "根据code获取卡券领取记录")
    CopCouponReceive getCouponReceiveByCode(Map<String, Object> map);

    /**
     * 根据编码删除卡券领取记录(单体)
     */
    @ApiMethod(code = "cop.coupon.delCouponReceiveByCode", name = "根据code删除卡券领取记录", paramStr = "map", description = "根据code删除卡券领取记录")
    void delCouponReceiveByCode(Map<String, Object> map);

    /**
     * 卡券领取记录关联查询
     */
    @ApiMethod(code = "cop.coupon.queryCouponReceiveDetailed", name = "卡卷领取记录关联查询", paramStr = "map", description = "卡卷领取记录关联查询")
    QueryResult<CopCouponReceive> queryCouponReceiveDetailed(Map<String, Object> paraMap);

    /**
     * 卡券领取记录批量新增
     */
    @ApiMethod(code = "cop.coupon.saveCouponReceiveList", name = "卡券领取记录批量新增", paramStr = "couponReceiveList", description = "")
    void saveCouponReceiveList(List<CopCouponReceiveDomain> couponReceiveList);
}
