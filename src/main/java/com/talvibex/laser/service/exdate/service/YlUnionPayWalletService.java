package com.talvibex.laser.service.exdate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.VdFaccountInfo;
import com.talvibex.laser.service.exdate.domain.WalletDillDomain;
import com.talvibex.laser.service.exdate.model.UnionPayDomain;

import java.util.List;
import java.util.Map;

/**
 * 银联钱包
 *
 * */
@ApiService(id = "walletService", name = "银联钱包", description = "银联钱包")
public interface YlUnionPayWalletService {

    /**
     * 钱包注册
     *
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.union.saveWalletRegistration", name = "钱包注册", paramStr = "map", description = "钱包注册")
    String saveWalletRegistration(Map<String, Object> map) throws ApiException;

    /**
     * 钱包提现
     *
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.union.saveWalletWithdrawal", name = "钱包提现", paramStr = "map", description = "钱包提现")
    String saveWalletWithdrawal(Map<String, Object> map) throws ApiException;

    /**
     * 余额查询
     *
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.union.queryWalletPay", name = "查询钱包余额", paramStr = "map", description = "查询钱包余额")
    List<VdFaccountInfo> queryWalletPay(Map<String, Object> map) throws ApiException;

    /**
     * 钱包充值
     *
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.union.saveWalletRecharge", name = "钱包充值", paramStr = "map", description = "钱包充值")
    String saveWalletRecharge(Map<String, Object> map) throws ApiException;

    /**
     * 钱包账单查询
     *
     * @param extUserId
     * @param tenantCode 租户编号
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.union.queryWalletBillInfo", name = "钱包账单查询", paramStr = "extUserId,tenantCode,map", description = "钱包账单查询")
    QueryResult<WalletDillDomain> queryWalletBillInfo(String extUserId, String tenantCode, Map<String,String> map) throws ApiException;

    /**
     * 银联账单查询
     *
     * @param tenantCode 租户编号
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.union.queryUnionPayBillInfo", name = "银联账单查询", paramStr = "tenantCode,map", description = "银联账单查询")
    QueryResult<UnionPayDomain> queryUnionPayBillInfo(String tenantCode, Map<String,Object> map) throws ApiException;

    /**
     * 金蝶保证金流水查询
     *
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.union.queryCashFlow", name = "金蝶保证金流水", paramStr = "map", description = "金蝶保证金流水")
    String queryCashFlow(Map<String, Object> map) throws ApiException;

    /**
     * 自动拉取银联账单查询
     *
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.union.autoPullUnionBillInfo", name = "自动拉取银联账单查询", paramStr = "", description = "自动拉取银联账单查询")
    String autoPullUnionBillInfo() throws ApiException;

    /**
     * 自定义拉取银联账单查询
     *
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cmc.union.userPullUnionBillInfo", name = "自定义拉取银联账单查询", paramStr = "map", description = "自定义拉取银联账单查询")
    String userPullUnionBillInfo(Map<String, Object> map) throws ApiException;
}
