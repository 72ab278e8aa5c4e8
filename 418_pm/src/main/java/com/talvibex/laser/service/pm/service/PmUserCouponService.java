/*
 * Declares the user-coupon operations of the promotion module as API methods for remote callers.
 * ApiService registers the interface under the id pmUserCouponService, and each ApiMethod
 * annotation binds one method to a dotted code, with paramStr naming its parameters in declaration
 * order. The methods cover single and batch saves, and state changes keyed either by numeric id or
 * by tenant code plus coupon code. They also cover map-driven queries, order payment and refund
 * callbacks, scheduled state jobs and cache loading. Implementations are provided elsewhere
 * through BaseService-based services.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 营销用户优惠券服务接口
 * 
 */
@ApiService(id="pmUserCouponService",name="营销用户优惠券",description = "营销用户优惠券服务")
public  interface PmUserCouponService  extends BaseService {

	
    /**
     * Returns a String rather than the saved entity. The batch variant below takes a list of the
     * same domain objects and also returns a String.
     */
    @ApiMethod(code = "pm.PmUserCoupon.saveUserCoupon", name = "营销用户优惠券新增", paramStr = "pmUserCouponDomain", description = "营销用户优惠券新增")
	public String saveUserCoupon(PmUserCouponDomain pmUserCouponDomain) throws ApiException;
	
    @ApiMethod(code = "pm.PmUserCoupon.saveUserCouponBatch", name = "营销用户优惠券批量新增", paramStr = "pmUserCouponDomainList", description = "营销用户优惠券批量新增")
	public String saveUserCouponBatch(List<PmUserCouponDomain> pmUserCouponDomainList) throws ApiException;

    /**
     * Takes both a target state and an old state alongside the numeric id. The ByCode variant
     * below takes the same pair of states but locates the coupon by tenant code and coupon code.
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponState", name = "营销用户优惠券状态更新ID", paramStr = "usercouponId,dataState,oldDataState", description = "营销用户优惠券状态更新ID")
	public void updateUserCouponState(Integer usercouponId , Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponStateByCode", name = "营销用户优惠券状态更新CODE", paramStr = "tenantCode,usercouponCode,dataState,oldDataState", description = "营销用户优惠券状态更新CODE")
	public void updateUserCouponStateByCode(String tenantCode, String usercouponCode , Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "pm.PmUserCoupon.updateUserCoupon", name = "营销用户优惠券修改", paramStr = "pmUserCouponDomain", description = "营销用户优惠券修改")
	public void updateUserCoupon(PmUserCouponDomain pmUserCouponDomain) throws ApiException;

    /**
     * Unlike the code-based lookup further down, this id lookup declares no ApiException, so an
     * implementation cannot throw that checked exception from it.
     */
    @ApiMethod(code = "pm.PmUserCoupon.getUserCoupon", name = "根据ID获取营销用户优惠券", paramStr = "usercouponId", description = "根据ID获取营销用户优惠券")
	public PmUserCoupon getUserCoupon(Integer usercouponId);

    @ApiMethod(code = "pm.PmUserCoupon.deleteUserCoupon", name = "根据ID删除营销用户优惠券", paramStr = "usercouponId", description = "根据ID删除营销用户优惠券")
	public void deleteUserCoupon(Integer usercouponId) throws ApiException;

    /**
     * The paged and list queries both take the same Map<String, Object> parameter. The paged form
     * wraps its rows in QueryResult, and the list form returns a plain List.
     */
    @ApiMethod(code = "pm.PmUserCoupon.queryUserCouponPage", name = "营销用户优惠券分页查询", paramStr = "map", description = "营销用户优惠券分页查询")
	public QueryResult<PmUserCoupon> queryUserCouponPage(Map<String, Object> map);

    @ApiMethod(code = "pm.PmUserCoupon.queryUserCouponList", name = "营销用户优惠券集合查询", paramStr = "map", description = "营销用户优惠券集合查询")
	public List<PmUserCoupon> queryUserCouponList(Map<String, Object> map);

    @ApiMethod(code = "pm.PmUserCoupon.getUserCouponByCode", name = "根据code获取营销用户优惠券", paramStr = "tenantCode,usercouponCode", description = "根据code获取营销用户优惠券")
	public PmUserCoupon getUserCouponByCode(String tenantCode,String usercouponCode) throws ApiException;

    @ApiMethod(code = "pm.PmUserCoupon.deleteUserCouponByCode", name = "根据code删除营销用户优惠券", paramStr = "tenantCode,usercouponCode", description = "根据code删除营销用户优惠券")
	public void deleteUserCouponByCode(String tenantCode,String usercouponCode) throws ApiException;

	//检验优惠券使用
    @ApiMethod(code = "pm.PmUserCoupon.checkUseCoupon", name = "校验优惠券使用", paramStr = "tenantCode,couponNo,memberBcode", description = "校验优惠券使用")
	public BigDecimal checkUseCoupon(String tenantCode,String couponNo,  String memberBcode) throws ApiException;

    /**
     * Takes a list, so one call can cover several callback beans. The save and refund callbacks
     * further down share this list parameter and String result.
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponByOrderCallBack", name = "订单生成支付回调通知优惠券使用完成", paramStr = "orderCallBackBeanList", description = "订单生成回调通知优惠券使用完成")
	public String updateUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList);
	
	//更新用户优惠券
    @ApiMethod(code = "pm.PmPromotion.updateUsercouponDataStateJob", name = "更新用户优惠券状态", paramStr = "", description = "更新用户优惠券状态")
	public void updateUsercouponDataStateJob();
	
	//更新用户优惠券  终止,取消
    @ApiMethod(code = "pm.PmPromotion.updateUsercouponDataStateJobByPm", name = "更新用户优惠券状态-终止/取消", paramStr = "tenantCode", description = "更新用户优惠券状态-终止/取消")
	public void updateUsercouponDataStateJobByPm(String tenantCode);
	
	//查询用户"已领"  优惠券数量
    @ApiMethod(code = "pm.PmUserCoupon.getCount", name = "查询用户已领优惠券数量", paramStr = "map", description = "查询用户已领优惠券数量")
	public int getCount(Map<String, Object> map);
	
    /**
     * Keyed by tenant code and promotion code, so it addresses coupons through their promotion
     * rather than through a single user coupon code.
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponStateByPromotin", name = "营销用户优惠券过期状态更新CODE", paramStr = "tenantCode,promotionCode", description = "营销用户优惠券过期状态更新CODE")
	public void updateUserCouponStateByPromotin(String tenantCode, String promotionCode) throws ApiException;

    /**
     * The count is a primitive int, so it cannot be null, unlike the Integer state arguments of
     * the id-based state update.
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponNump", name = "修改拼团信息的支付状态", paramStr = "tenantCode,usercouponCode,num", description = "修改拼团信息的支付状态")
	public void updateUserCouponNump(String tenantCode, String usercouponCode , int num) throws ApiException;
	/**
	 * 用户优惠券转发
	 * @param pmUserCouponDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "pm.PmUserCoupon.saveForwardUserCoupon", name = "营销用户优惠券转发", paramStr = "pmUserCouponDomain", description = "营销用户优惠券转发")
	public void saveForwardUserCoupon(PmUserCouponDomain pmUserCouponDomain) throws ApiException;
	
	//订单生成支付记录使用营销活动流水
    @ApiMethod(code = "pm.PmUserCoupon.saveUserCouponByOrderCallBack", name = "订单生成支付记录使用营销活动流水", paramStr = "orderCallBackBeanList", description = "订单生成支付记录使用营销活动流水")
	public String saveUserCouponByOrderCallBack(List<OrderCallBackBean> orderCallBackBeanList);
	
	//取消订单回调优惠卷为未使用
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponByOrderRefundBack", name = "取消订单回调优惠卷为未使用", paramStr = "orderCallBackBeanList", description = "取消订单回调优惠卷为未使用")
	public String updateUserCouponByOrderRefundBack(List<OrderCallBackBean> orderCallBackBeanList);
	
    /**
     * Takes only the tenant code and coupon code, with no state arguments, unlike
     * updateUserCouponStateByCode above.
     */
    @ApiMethod(code = "pm.PmUserCoupon.updateUserCouponEndStateByCode", name = "营销用户优惠券相对时间过期状态更新CODE", paramStr = "tenantCode,usercouponCode", description = "营销用户优惠券相对时间过期状态更新CODE")
	public void updateUserCouponEndStateByCode(String tenantCode, String usercouponCode) throws ApiException;
	
	//优惠卷即将过期查询
    @ApiMethod(code = "pm.PmUserCoupon.queryCouponSoonBeOverdue", name = "优惠卷即将过期查询", paramStr = "tenantCode", description = "优惠卷即将过期查询")
	public void queryCouponSoonBeOverdue(String tenantCode)throws ApiException;
	
	//过期作废
    @ApiMethod(code = "pm.PmUserCoupon.saveUserCouponTime", name = "过期作废", paramStr = "pmUserCoupon", description = "过期作废")
	public void saveUserCouponTime(PmUserCoupon pmUserCoupon)throws ApiException;

	//过期作废
	@ApiMethod(code = "pm.PmUserCoupon.updateUserCouponTimeBatch", name = "过期作废（批次）", paramStr = "pmUserCouponList", description = "过期作废(批次)")
	public void updateUserCouponTimeBatch(List<PmUserCoupon> pmUserCouponList)throws ApiException;
	
	//加载cache
    @ApiMethod(code = "pm.PmPromotion.queryUsercouponCache", name = "用户优惠券加载cache", paramStr = "", description = "用户优惠券加载cache")
	public void queryUsercouponCache();
	
    /**
     * Lists promotionCode before tenantCode in both paramStr and the signature. That is the
     * reverse of the tenant-first order used elsewhere in this interface, so arguments must follow
     * this order.
     */
    @ApiMethod(code = "pm.PmPromotion.sendUpdateUserCouponStateByEndTime", name = "活动结束更新券状态", paramStr = "promotionCode,tenantCode", description = "活动结束更新券状态")
	public void sendUpdateUserCouponStateByEndTime(String promotionCode,String tenantCode);
	
    /**
     * Declared without the public modifier, which changes nothing because interface methods are
     * implicitly public. It extends the tenant-only overdue query with a primitive int minute
     * count.
     */
    @ApiMethod(code = "pm.PmUserCoupon.queryCouponSoonBeOverdueByMinute", name = "优惠卷即将过期查询", paramStr = "tenantCode,minute", description = "优惠卷即将过期查询")
	void queryCouponSoonBeOverdueByMinute(String tenantCode, int minute) throws ApiException;
}
