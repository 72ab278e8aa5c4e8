/*
 * Declares the member-information API registered under service id vipCurrencyService: a member
 * query driven by a filter map, a summary sync that takes no arguments, and an update that takes
 * one member record.
 */
package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.da.domain.DaVipUserinfoDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "vipCurrencyService", name = "会员通用", description = "会员通用")
public interface VipCurrencyService {

    @ApiMethod(code = "lancy.vip.queryVipList", name = "获取会员用户信息列表", paramStr = "map", description = "获取会员用户信息列表")
    SupQueryResult<DaVipUserinfoDomain> queryVipList(Map<String, Object> map);

    /**
     * Takes no input and may throw any checked Exception, while the update below declares only
     * ApiException.
     */
    @ApiMethod(code = "lancy.vip.syncVipInfo", name = "同步会员用户信息汇总表", paramStr = "", description = "同步会员用户信息汇总表")
    void syncVipInfo() throws Exception;


    @ApiMethod(code = "lancy.vip.updateVipUserInfo", name = "修改会员用户信息汇总表", paramStr = "", description = "修改会员用户信息汇总表")
    void updateVipUserInfo(DaVipUserinfoDomain daVipUserinfoDomain) throws ApiException;

}
