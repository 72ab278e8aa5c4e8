package com.talvibex.laser.service.ext.channel.dms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;

import java.util.Map;

/**
 * 会员模块
 */
@ApiService(id = "memberService", name = "基础信息", description = "基础信息")
public interface MemberService {

    /**
     * 注册会员
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsMember.saveMemberInfo", name = "注册会员", paramStr = "umUserinfo,umUser,optype", description = "")
    Map<String, Object> saveMemberInfo(UmUserinfoDomain umUserinfo, UmUserDomain umUser,String optype) throws ApiException;

    /**
     * 根据分销商ID批量查询门店信息
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsMember.queryIntegralInfoByStores", name = "根据分销商ID批量查询门店信息", paramStr = "umUserinfoDomain", description = "")
    String queryIntegralInfoByStores(UmUserinfoDomain umUserinfoDomain) throws ApiException;

    /**
     * 查询门店积分账号
     *
     */
    @ApiMethod(code = "cmc.dmsMember.queryIntegralInfo", name = "查询门店积分账号", paramStr = "map", description = "")
    void queryIntegralInfo(Map<String, Object> map) throws ApiException;

    /**
     * 查询门店积分账号交易明细
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsMember.queryStoreTransaction", name = "查询门店积分账号交易明细", paramStr = "tenantCode", description = "")
    String queryStoreTransaction(String tenantCode) throws ApiException;

    /**
     * 获得的积分-订单
     *
     */
    @ApiMethod(code = "cmc.dmsMember.getIntegraForOrder", name = "获得的积分-订单", paramStr = "ocContractDomain", description = "")
    void getIntegraForOrder(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 获得的积分-互动
     *
     */
    @ApiMethod(code = "cmc.dmsMember.getIntegraForInteraction", name = "获得的积分-互动", paramStr = "map", description = "")
    void getIntegraForInteraction(Map<String, Object> map) throws ApiException;

    /**
     * 获得的积分-积分
     *
     */
    @ApiMethod(code = "cmc.dmsMember.getIntegraForRedemptions", name = "获得的积分-积分", paramStr = "map", description = "")
    void getIntegraForRedemptions(Map<String, Object> map) throws ApiException;

    /**
     * 使用积分
     *
     */
    @ApiMethod(code = "cmc.dmsMember.useIntegra", name = "使用积分", paramStr = "ocContractDomain", description = "")
    void useIntegra(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 获得的积分
     *
     */
    @ApiMethod(code = "cmc.dmsMember.withdrawalExchange", name = "获得的积分", paramStr = "map", description = "")
    void withdrawalExchange(Map<String, Object> map) throws ApiException;

    /**
     * 查询订单交易记录
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsMember.queryOrderRecord", name = "查找订单交易记录", paramStr = "map", description = "")
    String queryOrderRecord(Map<String, Object> map) throws ApiException;

    /**
     * 查询兑换交易历史记录
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsMember.queryExchangeRecord", name = "查找兑换交易历史记录", paramStr = "map", description = "")
    String queryExchangeRecord(Map<String, Object> map) throws ApiException;

    /**
     * 获得的积分-订单POH
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsMember.getIntegraForOrderByPOH", name = "查找兑换交易历史记录", paramStr = "map", description = "")
    String getIntegraForOrderByPOH(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 注册会员-poh
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsMember.saveMemberInfoPoh", name = "注册会员-poh", paramStr = "umUserinfo,umUser,optype", description = "")
 String saveMemberInfoPoh(UmUserinfoDomain umUserinfo, UmUserDomain umUser,String optype) throws ApiException;

    /**
     * 获得的积分-积分
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsMember.getIntegraForRedemptionsPoh", name = "获得的积分-积分", paramStr = "map", description = "")
    String getIntegraForRedemptionsPoh(OcContractDomain ocContractDomain) throws ApiException;
}
