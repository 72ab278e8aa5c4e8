package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelist;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * PTE 结算流水
 * 
 */
@ApiService(id = "pteBalancelistService", name = "结算流水", description = "结算流水服务")
public interface PteBalancelistService extends BaseService {


    /**
     * 结算流水新增
     * 
     * @param pteBalancelistDomain
     * @return 回执信息
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.saveBalancelist", name = "结算流水新增", paramStr = "pteBalancelistDomain", description = "结算流水新增")
    String saveBalancelist(PteBalancelistDomain pteBalancelistDomain) throws ApiException;








    /**
     * 结算流水批量新增
     * 
     * @param pteBalancelistDomainList
     * @return 回执信息
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.saveBalancelistBatch", name = "结算流水批量新增", paramStr = "pteBalancelistDomainList", description = "结算流水批量新增")
    String saveBalancelistBatch(List<PteBalancelistDomain> pteBalancelistDomainList) throws ApiException;

    /**
     * 
     * @param pteBalancelistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceamt.savePteBalanceamtByPteBalancelist", name = "结算汇总新增通过流水", paramStr = "pteBalancelistDomain", description = "结算汇总新增通过流水")
    public List<PteChannelsend> savePteBalanceamtByPteBalancelist(PteBalancelistDomain pteBalancelistDomain) throws ApiException;

    /**
     * 结算汇总新增通过流水（Rebate）
     * @param pteBalancelistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceamt.savePteBalanceamtByPteBalancelistRebate", name = "结算汇总新增通过流水", paramStr = "pteBalancelistDomain", description = "结算汇总新增通过流水")
    List<PteChannelsend> savePteBalanceamtByPteBalancelistRebate(PteBalancelistDomain pteBalancelistDomain)
            throws ApiException;

    /**
     * 结算流水状态更新ID
     * 
     * @param balancelistId
     *            结算流水ID
     * @param dataState
     *            数据状态
     * @param oldDataState
     *            旧数据状态
     * @param map
     *            new PteBalancelist();
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.updateBalancelistState", name = "结算流水状态更新ID", paramStr = "balancelistId,dataState,oldDataState,map", description = "结算流水状态更新ID")
    void updateBalancelistState(Integer balancelistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 结算流水状态更新CODE
     * 
     * @param tenantCode
     *            租户码
     * @param balancelistCode
     *            结算流水码
     * @param dataState
     *            数据状态
     * @param oldDataState
     *            旧数据状态
     * @param map
     *            new PteBalancelist();
     * @throws ApiException
     */
    @ApiMethod(code = "", name = "结算流水状态更新CODE", paramStr = "tenantCode,balancelistCode,dataState,oldDataState,map", description = "结算流水状态更新CODE")
    void updateBalancelistStateByCode(String tenantCode, String balancelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 结算流水修改
     * 
     * @param pteBalancelistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.updateBalancelist", name = "结算流水修改", paramStr = "pteBalancelistDomain", description = "结算流水修改")
    void updateBalancelist(PteBalancelistDomain pteBalancelistDomain) throws ApiException;

    /**
     * 根据ID获取结算流水
     * 
     * @param balancelistId
     * @return
     */
    @ApiMethod(code = "pte.balancelist.getBalancelist", name = "根据ID获取结算流水", paramStr = "balancelistId", description = "根据ID获取结算流水")
    PteBalancelist getBalancelist(Integer balancelistId);

    /**
     * 根据ID删除结算流水
     * 
     * @param balancelistId
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.deleteBalancelist", name = "根据ID删除结算流水", paramStr = "balancelistId", description = "根据ID删除结算流水")
    void deleteBalancelist(Integer balancelistId) throws ApiException;

    /**
     * 结算流水分页查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "pte.balancelist.queryBalancelistPage", name = "结算流水分页查询", paramStr = "map", description = "结算流水分页查询")
    QueryResult<PteBalancelist> queryBalancelistPage(Map<String, Object> map);

    /**
     * 根据code获取结算流水
     * 
     * @param tenantCode
     * @param balancelistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.getBalancelistByCode", name = "根据code获取结算流水", paramStr = "tenantCode,balancelistCode", description = "根据code获取结算流水")
    PteBalancelist getBalancelistByCode(String tenantCode, String balancelistCode) throws ApiException;

    /**
     * 根据code删除结算流水
     * 
     * @param tenantCode
     * @param balancelistCode
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.deleteBalancelistByCode", name = "根据code删除结算流水", paramStr = "tenantCode,balancelistCode", description = "根据code删除结算流水")
    void deleteBalancelistByCode(String tenantCode, String balancelistCode) throws ApiException;

    /**
     * 异步分佣推送
     * @param pteBalancelist
     * @return
     */
    @ApiMethod(code = "pte.balancelist.saveTransferList", name = "异步分佣推送", paramStr = "pteBalancelist", description = "异步分佣推送")
    String saveTransferList(PteBalancelist pteBalancelist);
    /**
     * 订单推送待结算流水
     * 
     * @param pteBalancelistDomain
     * @return 回执信息
     * @throws ApiException
     */
    @ApiMethod(code = "pte.BalanceBase.saveBalancelistByOc", name = "订单推送待结算流水", paramStr = "pteBalancelistDomain", description = "订单推送待结算流水")
    String saveBalancelistByOc(PteBalancelistDomain pteBalancelistDomain) throws ApiException;

    /**
     * 回写流水已支付金额
     * @param entityCode
     * @param tenantCode
     * @param amt
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.updateBalanceamtPay", name = "回写流水已支付金额", paramStr = "balancelistCode,tenantCode,amt", description = "回写流水已支付金额")
    void updateBalanceamtPay(String entityCode, String tenantCode,BigDecimal amt) throws ApiException;
    
    /**
     * 回写流水待支付金额
     * @param entityCode
     * @param tenantCode
     * @param amt
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.updateBalanceamtOrder", name = "回写流水待支付金额", paramStr = "balancelistCode,tenantCode,amt", description = "已生产订单，未支付")
    void updateBalanceamtOrder(String entityCode, String tenantCode,BigDecimal amt) throws ApiException;

    /**
     *业务描述更新
     * @param tenantCode
     * @param balancelistCode
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balancelist.updateBalancelistDescription", name = "业务描述更新", paramStr = "tenantCode,balancelistCode,map", description = "业务描述更新")
    void updateBalancelistDescription(String tenantCode,String balancelistCode, Map<String, Object> map) throws ApiException;
}
