/*
 * Declares the service contract for coupon-grab activities as a set of ApiMethod-annotated
 * methods, each tagged with a dotted code under the pm.activityDrawCoupon prefix, a display name
 * and the parameter names it accepts. The methods create one activity or a list of them, read one
 * by numeric id or by tenant code plus activity code, page through records using a free-form
 * parameter map, update, delete, change state, stop an activity, and let a user grab a coupon. The
 * interface holds no state, and the implementing class supplies all behaviour.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserBean;
import com.talvibex.laser.service.pm.model.PmActivityDrawCoupon;

import java.util.List;
import java.util.Map;

/**
 * The ApiService id names the whole interface, and each ApiMethod code below repeats the
 * pm.activityDrawCoupon prefix, so any caller that addresses a method by these strings depends on
 * them staying unchanged. Only getActivityDrawCoupon, queryActivityDrawCouponPage and
 * savePromotionUser leave out throws ApiException; every other method declares it. The by-code
 * lookups and deletes take a tenantCode with the activity code, while getDetailByCode takes the
 * activity code alone.
 */
@ApiService(id = "pmActivityDrawCouponService", name = "抢卷活动主表", description = "抢卷活动主表服务")

public interface PmActivityDrawCouponService extends BaseService {
	
	/**
	 * 保存对象
	 * @param pmActivityDrawCouponDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityDrawCoupon.saveActivityDrawCoupon", name = "抢卷活动主表新增", paramStr = "pmActivityDrawCouponDomain", description = "抢卷活动主表新增")
	public String saveActivityDrawCoupon(PmActivityDrawCouponDomain pmActivityDrawCouponDomain) throws ApiException;

	/**
	 * 批量保存对象
	 * @param pmActivityDrawCouponDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityDrawCoupon.saveActivityDrawCouponBatch", name = "抢卷活动主表批量新增", paramStr = "pmActivityDrawCouponDomainList", description = "抢卷活动主表批量新增")
	String saveActivityDrawCouponBatch(List<PmActivityDrawCouponDomain> pmActivityDrawCouponDomainList) throws ApiException;

	/**
	 * 根据Id获取
	 * @param drawCouponId
	 * @return PmActivityDrawCoupon
	 */
	@ApiMethod(code = "pm.activityDrawCoupon.getActivityDrawCoupon", name = "根据ID获取抢卷活动主表", paramStr = "drawCouponId", description = "根据ID获取抢卷活动主表")
	PmActivityDrawCoupon getActivityDrawCoupon(Integer drawCouponId);

	/**
	 * 更新对象
	 * @param pmActivityDrawCouponDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityDrawCoupon.updateActivityDrawCoupon", name = "抢卷活动主表修改", paramStr = "pmActivityDrawCouponDomain", description = "抢卷活动主表修改")
	void updateActivityDrawCoupon(PmActivityDrawCouponDomain pmActivityDrawCouponDomain) throws ApiException;

	/**
	 * 根据Id删除对象
	 * @param drawCouponId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityDrawCoupon.deleteActivityDrawCoupon", name = "根据ID删除抢卷活动主表", paramStr = "drawCouponId", description = "根据ID删除抢卷活动主表")
	void deleteActivityDrawCoupon(Integer drawCouponId) throws ApiException;

	/**
	 * 根据条件分页查询
	 * @param param
	 * @return  QueryResult
	 */
	@ApiMethod(code = "pm.activityDrawCoupon.queryActivityDrawCouponPage", name = "抢卷活动主表分页查询", paramStr = "map", description = "抢卷活动主表分页查询")
	QueryResult<PmActivityDrawCoupon> queryActivityDrawCouponPage(Map<String, Object> param);
	
	/**
	 * 根据Code获取
	 * @param tenantCode
	 * @param drawCouponCode
	 * @return  PmActivityDrawCoupon
	 */
	@ApiMethod(code = "pm.activityDrawCoupon.getActivityDrawCouponByCode", name = "根据code获取抢卷活动主表", paramStr = "tenantCode,drawCouponCode", description = "根据code获取抢卷活动主表")
	PmActivityDrawCoupon getActivityDrawCouponByCode(String tenantCode,String drawCouponCode) throws ApiException;

	/**
	 * 根据Code删除对象
	 * @param tenantCode
	 * @param drawCouponCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityDrawCoupon.deleteActivityDrawCouponByCode", name = "根据code删除抢卷活动主表", paramStr = "tenantCode,drawCouponCode", description = "根据code删除抢卷活动主表")
	void deleteActivityDrawCouponByCode(String tenantCode,String drawCouponCode) throws ApiException;
    /**
     * 根据code获取活动详情
     */
    @ApiMethod(code = "pm.activityDrawCoupon.getDetailByCode",name = "根据code获取活动详情",paramStr = "drawCouponCode",description = "根据code获取活动详情")
    public PmActivityDrawCoupon getDetailByCode(String drawCouponCode) throws ApiException;

	/**
	 * 根据Id更新状态
	 * @param drawCouponId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityDrawCoupon.updateActivityDrawCouponState", name = "抢卷活动主表状态更新ID", paramStr = "drawCouponId,dataState,oldDataState,map", description = "抢卷活动主表状态更新ID")
	void updateActivityDrawCouponState(Integer drawCouponId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

 	/**
 	 * This does the same state change as updateActivityDrawCouponState, but it finds the record by
 	 * tenantCode plus drawCouponCode rather than by numeric id. Its paramStr lists the five
 	 * arguments in declaration order and names paramMap as map. Both state methods take the new
 	 * dataState along with a separate oldDataState value and a map of extra parameters.
 	 * updateActivityDrawCouponStop takes the same four arguments as the id-based state update, but
 	 * it is published under its own code.
 	 */
 	@ApiMethod(code = "pm.activityDrawCoupon.updateActivityDrawCouponStateByCode", name = "抢卷活动主表状态更新CODE", paramStr = "tenantCode,drawCouponCode,dataState,oldDataState,map", description = "抢卷活动主表状态更新CODE")
     void updateActivityDrawCouponStateByCode(String tenantCode, String drawCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     *停用抢券活动
     *
     * @param drawCouponId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "pm.activityDrawCoupon.updateActivityDrawCouponStop",name = "停用抢券活动",paramStr = "drawCouponId,dataState,oldDataState,map",description = "停用抢券活动")
    public void updateActivityDrawCouponStop(Integer drawCouponId, Integer dataState, Integer oldDataState ,Map<String, Object> paramMap) throws ApiException;
    

    /**
     * 用户抢优惠卷
     *
     * @param pmUserBeankey
     * @return String
     */
    @ApiMethod(code = "pm.activityDrawCoupon.savePromotionUser",name = "用户抢优惠卷",paramStr = "pmUserBean",description = "用户抢优惠卷")
    public String savePromotionUser(PmUserBean pmUserBeankey);

}
