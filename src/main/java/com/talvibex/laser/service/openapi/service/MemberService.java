/*
 * Declares the member-facing operations for points, coupons, orders and browsing footprints, each
 * published under an openapi.member code and each taking the full request as one string named
 * resStream. Queries return typed value objects or lists, while the points change and the coupon
 * write-off return a plain String. No method declares a checked exception, so failures can only
 * surface as unchecked exceptions or inside the returned value.
 */
package com.talvibex.laser.service.openapi.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.openapi.domain.CdpGrantMemberCouponDomain;
import com.talvibex.laser.service.openapi.domain.member.CustomerFootPrints;
import com.talvibex.laser.service.openapi.vo.CdpQueryMemberOrdersVo;
import com.talvibex.laser.service.openapi.vo.CouponInfoVo;
import com.talvibex.laser.service.openapi.vo.MemberCouponsVo;
import com.talvibex.laser.service.openapi.vo.MemberPointsVo;
import com.talvibex.laser.service.openapi.vo.MembrOcContractVo;
import com.talvibex.laser.service.openapi.vo.PointsExchangeCouponVo;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;

/**
 * 会员接口定义
 */
@ApiService(id = "memberService", name = "会员", description = "会员")
public interface MemberService {

	@ApiMethod(code = "openapi.member.getMemberPoints", name = "会员积分余额查询", paramStr = "resStream", description = "会员积分余额查询")
	MemberPointsVo getMemberPoints(String resStream);

	/**
	 * Adding and subtracting points both go through this one method, so the direction of the
	 * change must be carried inside the request string, since the signature has no other
	 * parameter.
	 */
	@ApiMethod(code = "openapi.member.cdpModifyMemberPoints", name = "会员积分增减", paramStr = "resStream", description = "会员积分增减")
	String cdpModifyMemberPoints(String resStream);

	@ApiMethod(code = "openapi.member.cdpGetCouponInfo", name = "优惠券规则查询", paramStr = "resStream", description = "优惠券规则查询")
	CouponInfoVo cdpGetCouponInfo(String resStream);

	@ApiMethod(code = "openapi.member.cdpGetMemberCoupons", name = "会员优惠券查询", paramStr = "resStream", description = "会员优惠券查询")
	List<MemberCouponsVo> cdpGetMemberCoupons(String resStream);

	@ApiMethod(code = "openapi.member.cdpGrantMemberCoupon", name = "会员优惠券发放", paramStr = "resStream", description = "会员优惠券发放")
	CdpGrantMemberCouponDomain cdpGrantMemberCoupon(String resStream);

	@ApiMethod(code = "openapi.member.cdpConsumeMemberCoupon", name = "会员优惠券核销", paramStr = "resStream", description = "会员优惠券核销")
	String cdpConsumeMemberCoupon(String resStream);

	@ApiMethod(code = "openapi.member.cdpPointsExchangeCoupon", name = "会员积分兑换优惠券", paramStr = "resStream", description = "会员积分兑换优惠券")
	PointsExchangeCouponVo cdpPointsExchangeCoupon(String resStream);

	/**
	 * There are two order lookups: this one returns MembrOcContractVo items, while
	 * cdpQueryMemberOrders returns CdpQueryMemberOrdersVo items, so choose by the result shape
	 * needed.
	 */
	@ApiMethod(code = "openapi.member.cdpGetMemberOrders", name = "会员订单查询", paramStr = "resStream", description = "会员订单查询")
	List<MembrOcContractVo> cdpGetMemberOrders(String resStream);
	
	/**
	 * This is the only method here that returns a SupQueryResult wrapper instead of a bare list,
	 * so the footprints come back inside that result type.
	 */
	@ApiMethod(code = "openapi.member.cdpQueryCustomerFootPrints", name = "获取指定会员的微商城浏览商品信息", paramStr = "resStream", description = " 获取指定会员的微商城浏览商品信息")
	SupQueryResult<CustomerFootPrints> cdpQueryCustomerFootPrints(String resStream);

	@ApiMethod(code = "openapi.member.cdpQueryMemberOrders", name = "获取指定会员的订单列表信息", paramStr = "resStream", description = "获取指定会员的订单列表信息")
	List<CdpQueryMemberOrdersVo> cdpQueryMemberOrders(String resStream);
}
