/*
 * Declares the remote contract for coupon-holding records. It is registered under the service id
 * copCouponHoldService, and each method is bound through ApiMethod to an operation code in the
 * cop.coupon namespace and to the parameter names listed in paramStr. Callers can create holdings
 * one at a time (saveCouponHold returns a String), as a list of domains, or generated from a
 * CopCouponDomain through saveBatchCouponHold. They read or delete a holding by numeric id or by a
 * code carried in an untyped map, and page through results with map filters whose keys are fixed
 * only by the implementation. Both state-update methods take the new dataState together with the
 * oldDataState. Lookups by redemption code (getCouponHoldByExcode) and the usable-coupon query
 * (queryCouponHoldUsable) return holdings rather than changing them. As an interface it holds no
 * state of its own, and all behaviour lives in whatever implementation is registered.
 */
package com.talvibex.laser.service.coupon.service;

import com.talvibex.laser.service.coupon.domain.CopCouponDomain;
import com.talvibex.laser.service.coupon.domain.CopCouponHoldDomain;
import com.talvibex.laser.service.coupon.domain.CopCouponHoldReDomain;
import com.talvibex.laser.service.coupon.domain.QueryCouponUsableDomain;
import com.talvibex.laser.service.coupon.model.CopCouponHold;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 卡券持有服务
 */
@ApiService(id = "copCouponHoldService", name = "卡券持有", description = "卡券持有")
public interface CopCouponHoldService extends BaseService {
    /**
     * 卡券持有新增
     */
    @ApiMethod(code = "cop.coupon.saveCouponHold", name = "卡券持有新增", paramStr = "copCouponHoldDomain", description = "")
    String saveCouponHold(CopCouponHoldDomain copCouponHoldDomain) throws ApiException;

    /**
     * 卡券持有状态更新
     */
    @ApiMethod(code = "cop.coupon.updateCouponHoldState", name = "卡券持有状态更新", paramStr = "couponHoldId,dataState,oldDataState", description = "")
    void updateCouponHoldState(Integer couponHoldId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 卡券持有修改
     */
    @ApiMethod(code = "cop.coupon.updateCouponHold", name = "卡券持有修改", paramStr = "copCouponHoldDomain", description = "")
    void updateCouponHold(CopCouponHoldDomain copCouponHoldDomain) throws ApiException;

    /**
     * 卡券持有获取（单体）
     */
    @ApiMethod(code = "cop.coupon.getCouponHold", name = "根据ID获取卡券持有", paramStr = "couponHoldId", description = "")
    CopCouponHold getCouponHold(Integer couponHoldId);

    /**
     * 卡券持有删除
     */
    @ApiMethod(code = "cop.coupon.deleteCouponHold", name = "根据ID删除卡券持有", paramStr = "couponHoldId", description = "")
    void deleteCouponHold(Integer couponHoldId) throws ApiException;

    /**
     * 查询卡券持有记录
     */
    @ApiMethod(code = "cop.coupon.queryCouponHoldPage", name = "卡券持有分页查询", paramStr = "map", description = "卡券持有分页查询")
    QueryResult<CopCouponHold> queryCouponHoldPage(Map<String, Object> paraMap);

    /**
     * 根据编码获取卡券持有(单体)
     */
    @ApiMethod(code = "cop.coupon.getCouponHoldByCode", name = "根据code获取卡券持有", paramStr = "map", description = "根据code获取卡券持有")
    CopCouponHold getCouponHoldByCode(Map<String, Object> map);

    /**
     * 根据编码删除卡券持有(单体)
     */
    @ApiMethod(code = "cop.coupon.delCouponHoldByCode", name = "根据code删除卡券持有", paramStr = "map", description = "根据code删除卡券持有")
    void delCouponHoldByCode(Map<String, Object> map);

    /**
     * 查询卡券持有信息记录
     */
    @ApiMethod(code = "cop.coupon.queryCouponHoldInfo", name = "卡券持有信息分页查询", paramStr = "map", description = "卡券持有信息分页查询")
    QueryResult<CopCouponHoldReDomain> queryCouponHoldInfo(Map<String, Object> paraMap);

    /**
     * 查询可用卡券（获取可使用的卡券列表）
     */
    @ApiMethod(code = "cop.coupon.queryCouponHoldUsable", name = "卡券可用查询", paramStr = "queryCouponUsableDomain", description = "卡券可用查询")
    List<CopCouponHoldReDomain> queryCouponHoldUsable(QueryCouponUsableDomain queryCouponUsableDomain);

    /**
     * 卡券持有生成
     */
    @ApiMethod(code = "cop.coupon.saveBatchCouponHold", name = "卡券持有生成", paramStr = "copCouponDomain", description = "")
    void saveBatchCouponHold(CopCouponDomain copCouponDomain) throws ApiException;

    /**
     * 卡券持有新增
     */
    @ApiMethod(code = "cop.coupon.saveCouponHoldList", name = "卡券持有新增", paramStr = "copCouponHoldDomainList", description = "")
    void saveCouponHoldList(List<CopCouponHoldDomain> copCouponHoldDomainList) throws ApiException;

    /**
     * 根据租户编码以及兑换码来获取未兑换卡券
     */
    @ApiMethod(code = "cop.coupon.getCouponHoldByExcode", name = "根据code获取未兑换卡券", paramStr = "tenantCode,couponExcode", description = "根据code获取未兑换卡券")
    CopCouponHold getCouponHoldByExcode(String tenantCode,String couponExcode);

    /**
     * Updates the member recorded on a holding. The holding is located by tenantCode together with
     * couponHoldCode rather than by numeric id, and memberCode and dataState are passed alongside
     * it. Unlike updateCouponHoldState and updateCouponHoldValidState, it receives a single
     * dataState with no oldDataState to compare against. It also declares no ApiException, so any
     * failure in an implementation can reach callers only as an unchecked exception.
     */
    @ApiMethod(code = "cop.coupon.updateCouponHoldMemberCode", name = "更新卡券持有人", paramStr = "tenantCode,couponHoldCode,memberCode,dataState", description = "更新卡券持有人")
    void updateCouponHoldMemberCode(String tenantCode,String couponHoldCode,String memberCode,Integer dataState);

    /**
     * 卡券持有状态更新
     */
    @ApiMethod(code = "cop.coupon.updateCouponHoldValidState", name = "卡券持有状态更新", paramStr = "tenantCode,couponCode,dataState,oldDataState", description = "")
    void updateCouponHoldValidState(String tenantCode, String couponCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 卡券持有关联查询
     */
    @ApiMethod(code = "cop.coupon.queryCouponHoldDetailed", name = "卡卷持有信息关联分页查询", paramStr = "map", description = "卡卷持有信息关联分页查询")
    QueryResult<CopCouponHold> queryCouponHoldDetailed(Map<String, Object> paraMap);
}
