/*
 * Declares the remote operations for user coupon send records, registered under the service id
 * pmUserCouponsendService, with every API code under the lowercase prefix pm.pmUserCouponsend.
 * Single and batch saves take PmUserCouponsendDomain objects and return channel-send lists rather
 * than ids. Reads return the PmUserCouponsend model or a QueryResult page, and the two statistics
 * calls return a map or a list of maps built from a filter map. Both state updates carry an extra
 * Map after dataState and oldDataState, and their paramStr lists it as "map".
 */
package com.talvibex.laser.service.pm.service;

import java.math.BigDecimal;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmUserCouponsend;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;

import java.util.List;
import java.util.Map;

/**
 * 用户优惠券流水ApiService接口
 *  */
@ApiService(id = "pmUserCouponsendService", name = "用户优惠券流水", description = "用户优惠券流水服务")
public interface PmUserCouponsendService extends BaseService {

    /**
     * 用户优惠券流水新增
     * @param pmUserCouponsendDomain
     * @return
     */
    @ApiMethod(code = "pm.pmUserCouponsend.saveuserCouponsend", name = "用户优惠券流水新增", paramStr = "pmUserCouponsendDomain", description = "用户优惠券流水新增")
    List<PmChannelsend> saveuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException;

    /**
     * 用户优惠券流水批量新增
     * @param pmUserCouponsendDomainList
     * @return
     */
    @ApiMethod(code = "pm.pmUserCouponsend.saveuserCouponsendBatch", name = "用户优惠券流水批量新增", paramStr = "pmUserCouponsendDomainList", description = "用户优惠券流水批量新增")
    List<PmChannelsend>  saveuserCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList) throws ApiException;

    /**
     * 用户优惠券流水状态更新ID
     * @param userCouponsendId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.pmUserCouponsend.updateuserCouponsendState", name = "用户优惠券流水状态更新ID", paramStr = "userCouponsendId,dataState,oldDataState,map", description = "用户优惠券流水状态更新ID")
    void updateuserCouponsendState(Integer userCouponsendId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户优惠券流水状态更新CODE
     * @param tenantCode
     * @param userCouponsendCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.pmUserCouponsend.updateuserCouponsendStateByCode", name = "用户优惠券流水状态更新CODE", paramStr = "tenantCode,userCouponsendCode,dataState,oldDataState,map", description = "用户优惠券流水状态更新CODE")
    void updateuserCouponsendStateByCode(String tenantCode, String userCouponsendCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户优惠券流水修改
     * @param pmUserCouponsendDomain
     */
    @ApiMethod(code = "pm.pmUserCouponsend.updateuserCouponsend", name = "用户优惠券流水修改", paramStr = "pmUserCouponsendDomain", description = "用户优惠券流水修改")
    void updateuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException;

    /**
     * 根据ID获取用户优惠券流水
     * @param userCouponsendId
     * @return
     */
    @ApiMethod(code = "pm.pmUserCouponsend.getuserCouponsend", name = "根据ID获取用户优惠券流水", paramStr = "userCouponsendId", description = "根据ID获取用户优惠券流水")
    PmUserCouponsend getuserCouponsend(Integer userCouponsendId);

    /**
     * 根据ID删除用户优惠券流水
     * @param userCouponsendId
     */
    @ApiMethod(code = "pm.pmUserCouponsend.deleteuserCouponsend", name = "根据ID删除用户优惠券流水", paramStr = "userCouponsendId", description = "根据ID删除用户优惠券流水")
    void deleteuserCouponsend(Integer userCouponsendId) throws ApiException;

    /**
     * 用户优惠券流水分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.pmUserCouponsend.queryuserCouponsendPage", name = "用户优惠券流水分页查询", paramStr = "map", description = "用户优惠券流水分页查询")
    QueryResult<PmUserCouponsend> queryuserCouponsendPage(Map<String, Object> map);

    /**
     * 根据CODE获取用户优惠券流水
     * @param tenantCode
     * @param userCouponsendCode
     * @return
     */
    @ApiMethod(code = "pm.pmUserCouponsend.getuserCouponsendByCode", name = "根据code获取用户优惠券流水", paramStr = "tenantCode,userCouponsendCode", description = "根据code获取用户优惠券流水")
    PmUserCouponsend getuserCouponsendByCode(String tenantCode, String userCouponsendCode) throws ApiException;

    /**
     * 根据CODE删除用户优惠券流水
     * @param tenantCode
     * @param userCouponsendCode
     */
    @ApiMethod(code = "pm.pmUserCouponsend.deleteuserCouponsendByCode", name = "根据code删除用户优惠券流水", paramStr = "tenantCode,userCouponsendCode", description = "根据code删除用户优惠券流水")
    void deleteuserCouponsendByCode(String tenantCode, String userCouponsendCode) throws ApiException;
    /**
     * 用户优惠券流水统计
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.pmUserCouponsend.queryPmUserStatistics", name = "用户优惠券流水统计", paramStr = "map", description = "用户优惠券流水统计")
    Map<String, Object> queryPmUserStatistics(Map<String, Object> map);
    /**
     * 用户优惠券分组流水统计
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.pmUserCouponsend.queryPmGroupUsageStatistics", name = "用户优惠券分组流水统计", paramStr = "map", description = "用户优惠券分组流水统计")
    List<  Map<String,Object>> queryPmGroupUsageStatistics(Map<String, Object> map);

    // 412-420_pm: forms PmChannelsendBaseServiceImpl calls
    @ApiMethod(code = "pm.pmUserCouponsend.saveuserPmCouponsendBatch", name = "用户优惠券流水批量新增", paramStr = "pmUserCouponsendDomainList", description = "用户优惠券流水批量新增")
    List<PmChannelsendDomain> saveuserPmCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList) throws ApiException;

    /**
     * Takes a list of the PmUserCouponsend model under paramStr "pmUserCouponsendList", unlike
     * saveuserPmCouponsendBatch just above, which takes domain objects. Records fetched through
     * getuserCouponsend or getuserCouponsendByCode can therefore be passed in as they are. Like
     * that method, it returns List<PmChannelsendDomain>, whereas saveuserCouponsend and
     * saveuserCouponsendBatch return the PmChannelsend model. A caller switching between these
     * batch calls must change both the argument type and the handling of the result.
     */
    @ApiMethod(code = "pm.pmUserCouponsend.saveuserPmCouponBackBatch", name = "用户优惠券流水批量退回", paramStr = "pmUserCouponsendList", description = "用户优惠券流水批量退回")
    List<PmChannelsendDomain> saveuserPmCouponBackBatch(List<PmUserCouponsend> pmUserCouponsendList) throws ApiException;
}
