package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmWxCouponDomain;
import com.talvibex.laser.service.pm.domain.PmWxCouponReceiveLogDomain;
import com.talvibex.laser.service.pm.model.PmWxCoupon;
import com.talvibex.laser.service.pm.model.PmWxCouponReceiveLog;

import java.util.List;
import java.util.Map;

/**
 * 微信优惠券 服务层
 */
@ApiService(id="pmWxCouponService", name="微信优惠券", description="微信优惠券服务")
public interface PmWxCouponService extends BaseService {
	
	/**
     * 新增微信优惠券
     * @param pmWxCouponDomain 微信优惠券
     */
	@ApiMethod(code="pm.pmWxCoupon.savewxCoupon", name="微信优惠券新增", paramStr="pmWxCouponDomain", description="微信优惠券新增")
	String savewxCoupon(PmWxCouponDomain pmWxCouponDomain) throws ApiException;

	/**
     * 批量新增微信优惠券
     * @param wxCouponDomainList 微信优惠券列表
     */
	@ApiMethod(code="pm.pmWxCoupon.savewxCouponBatch", name="微信优惠券批量新增", paramStr="pmWxCouponDomainList", description="微信优惠券批量新增")
	String savewxCouponBatch(List<PmWxCouponDomain> wxCouponDomainList) throws ApiException;

	/**
     * 微信优惠券修改状态
     * 
     * @param wxCouponId  微信优惠券ID
     * @param dataState 数据状态
     * @param oldDataState 原来数据状态
     * @param paramMap 其它数据
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.updatewxCouponState", name="微信优惠券状态更新ID", paramStr="wxCouponId,dataState,oldDataState,map", description="微信优惠券状态更新ID")
	void updatewxCouponState(Integer wxCouponId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
     * 微信优惠券修改状态
     * 
     * @param wxCouponCode 微信优惠券编号
     * @param dataState 数据状态
     * @param oldDataState 原来数据状态
     * @param paramMap 其它数据
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.updatewxCouponStateByCode", name="微信优惠券状态更新CODE", paramStr="tenantCode,wxCouponCode,dataState,oldDataState,map", description="微信优惠券状态更新CODE")
	void updatewxCouponStateByCode(String tenantCode,String wxCouponCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
     * 修改微信优惠券
     * 
     * @param pmWxCouponDomain 微信优惠券
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.updatewxCoupon", name="微信优惠券修改", paramStr="pmWxCouponDomain", description="微信优惠券修改")
	void updatewxCoupon(PmWxCouponDomain pmWxCouponDomain) throws ApiException;

	/**
     * 获取微信优惠券
     * 
     * @param wxCouponId 微信优惠券ID
     * @return PmWxCoupon
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.getwxCoupon", name="根据ID获取微信优惠券", paramStr="wxCouponId", description="根据ID获取微信优惠券")
	PmWxCoupon getwxCoupon(Integer wxCouponId);

	/**
     * 删除微信优惠券
     * 
     * @param wxCouponId 微信优惠券ID
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.deletewxCoupon", name="根据ID删除微信优惠券", paramStr="wxCouponId", description="根据ID删除微信优惠券")
	void deletewxCoupon(Integer wxCouponId) throws ApiException;

	/**
     * 微信优惠券分页查询
     * 
     * @param paramMap 微信优惠券参数
     * @return 微信优惠券分页列表
     */
    @ApiMethod(code = "pm.pmWxCoupon.querywxCouponPage", name = "微信优惠券分页查询", paramStr = "map", description = "微信优惠券分页查询")
    QueryResult<PmWxCoupon> querywxCouponPage(Map<String, Object> paramMap);

	/**
     * 获取微信优惠券-单条数据
     * 
     * @param wxCouponCode 微信优惠券编号
     * @return PmWxCoupon
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.getwxCouponByCode", name="根据code获取微信优惠券", paramStr="tenantCode,wxCouponCode", description="根据code获取微信优惠券")
	PmWxCoupon getwxCouponByCode(String tenantCode,String wxCouponCode) throws ApiException;

	/**
     * 根据条件删除微信优惠券
     * 
     * @param wxCouponCode 微信优惠券编号
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.deletewxCouponByCode", name="根据code删除微信优惠券", paramStr="tenantCode,wxCouponCode", description="根据code删除微信优惠券")
	void deletewxCouponByCode(String tenantCode,String wxCouponCode)  throws ApiException;
	
	/**
     * 新增微信优惠券
     * @param pmWxCouponReceiveLogDomain 微信优惠券
     */
	@ApiMethod(code="pm.pmWxCoupon.savewxCouponReceiveLog", name="微信优惠券新增", paramStr="pmWxCouponReceiveLogDomain", description="微信优惠券新增")
	String savewxCouponReceiveLog(PmWxCouponReceiveLogDomain pmWxCouponReceiveLogDomain) throws ApiException;

	/**
     * 批量新增微信优惠券
     * @param wxCouponReceiveLogDomainList 微信优惠券列表
     */
	@ApiMethod(code="pm.pmWxCoupon.savewxCouponReceiveLogBatch", name="微信优惠券批量新增", paramStr="pmWxCouponReceiveLogDomainList", description="微信优惠券批量新增")
	String savewxCouponReceiveLogBatch(List<PmWxCouponReceiveLogDomain> wxCouponReceiveLogDomainList) throws ApiException;

	/**
     * 微信优惠券修改状态
     * 
     * @param wxCouponReceiveLogId  微信优惠券ID
     * @param dataState 数据状态
     * @param oldDataState 原来数据状态
     * @param paramMap 其它数据
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.updatewxCouponReceiveLogState", name="微信优惠券状态更新ID", paramStr="wxCouponReceiveLogId,dataState,oldDataState,map", description="微信优惠券状态更新ID")
	void updatewxCouponReceiveLogState(Integer wxCouponReceiveLogId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
     * 微信优惠券修改状态
     * 
     * @param wxCouponReceiveLogCode 微信优惠券编号
     * @param dataState 数据状态
     * @param oldDataState 原来数据状态
     * @param paramMap 其它数据
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.updatewxCouponReceiveLogStateByCode", name="微信优惠券状态更新CODE", paramStr="tenantCode,wxCouponReceiveLogCode,dataState,oldDataState,map", description="微信优惠券状态更新CODE")
	void updatewxCouponReceiveLogStateByCode(String tenantCode,String wxCouponReceiveLogCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
     * 修改微信优惠券
     * 
     * @param pmWxCouponReceiveLogDomain 微信优惠券
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.updatewxCouponReceiveLog", name="微信优惠券修改", paramStr="pmWxCouponReceiveLogDomain", description="微信优惠券修改")
	void updatewxCouponReceiveLog(PmWxCouponReceiveLogDomain pmWxCouponReceiveLogDomain) throws ApiException;

	/**
     * 获取微信优惠券
     * 
     * @param wxCouponReceiveLogId 微信优惠券ID
     * @return PmWxCouponReceiveLog
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.getwxCouponReceiveLog", name="根据ID获取微信优惠券", paramStr="wxCouponReceiveLogId", description="根据ID获取微信优惠券")
	PmWxCouponReceiveLog getwxCouponReceiveLog(Integer wxCouponReceiveLogId);

	/**
     * 删除微信优惠券
     * 
     * @param wxCouponReceiveLogId 微信优惠券ID
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.deletewxCouponReceiveLog", name="根据ID删除微信优惠券", paramStr="wxCouponReceiveLogId", description="根据ID删除微信优惠券")
	void deletewxCouponReceiveLog(Integer wxCouponReceiveLogId) throws ApiException;

	/**
     * 微信优惠券分页查询
     * 
     * @param paramMap 微信优惠券参数
     * @return 微信优惠券分页列表
     */
    @ApiMethod(code = "pm.pmWxCoupon.querywxCouponReceiveLogPage", name = "微信优惠券分页查询", paramStr = "map", description = "微信优惠券分页查询")
    QueryResult<PmWxCouponReceiveLog> querywxCouponReceiveLogPage(Map<String, Object> paramMap);

	/**
     * 获取微信优惠券-单条数据
     * 
     * @param wxCouponReceiveLogCode 微信优惠券编号
     * @return PmWxCouponReceiveLog
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.getwxCouponReceiveLogByCode", name="根据code获取微信优惠券", paramStr="tenantCode,wxCouponReceiveLogCode", description="根据code获取微信优惠券")
	PmWxCouponReceiveLog getwxCouponReceiveLogByCode(String tenantCode,String wxCouponReceiveLogCode) throws ApiException;

	/**
     * 根据条件删除微信优惠券
     * 
     * @param wxCouponReceiveLogCode 微信优惠券编号
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.deletewxCouponReceiveLogByCode", name="根据code删除微信优惠券", paramStr="tenantCode,wxCouponReceiveLogCode", description="根据code删除微信优惠券")
	void deletewxCouponReceiveLogByCode(String tenantCode,String wxCouponReceiveLogCode)  throws ApiException;

	/**
     * 根据条件查询微信优惠券
     * 
     * @param tenantCode 租户编号
     * @param usePlatform 使用平台
     * @return 微信优惠券列表
     * @throws ApiException ApiException
     *
     */
	@ApiMethod(code="pm.pmWxCoupon.queryWxCouponsFromTenantCode", name="根据租户查询微信优惠卷", paramStr="tenantCode,usePlatform", description="根据租户查询微信优惠卷")
	QueryResult<PmWxCoupon> queryWxCouponsFromTenantCode(String tenantCode, String usePlatform) throws ApiException;

	/**
     * 根据优惠券条件查询消费者领取过微信的优惠券
     * 
     * @param tenantCode 租户编号
     * @param userOpenId 消费者微信Id
     * @param userInfoCode 消费者userInfoCode
     * @return 微信优惠券列表
     * @throws ApiException ApiException
     */
	@ApiMethod(code="pm.pmWxCoupon.queryUserReceiveLog", name="查询消费者领取过微信的优惠券", paramStr="tenantCode,userOpenId,userInfoCode", description="查询消费者领取过微信的优惠券")
	QueryResult<PmWxCouponReceiveLog> queryUserReceiveLog(String tenantCode, String userOpenId, String userInfoCode) throws ApiException;

	/**
     * 保存消费者领取微信优惠券记录
     * 
     * @param tenantCode 租户编号
     * @param userOpenId 消费者微信Id
     * @param userInfoCode 消费者userInfoCode
     * @param couponCode 优惠券Code
     * @throws ApiException ApiException
     */
	@ApiMethod(code="pm.pmWxCoupon.saveUserReceiveWxCouponLog", name="保存消费者领取微信优惠券记录", paramStr="tenantCode,userOpenId,userInfoCode,couponCode", description="保存消费者领取微信优惠券记录")
	String saveUserReceiveWxCouponLog(String tenantCode, String userOpenId, String userInfoCode, String couponCode) throws ApiException;

}
