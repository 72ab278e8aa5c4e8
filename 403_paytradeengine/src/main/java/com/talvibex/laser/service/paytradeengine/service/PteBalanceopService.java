/*
 * Declares the ESB-facing contract for pending-settlement records (PteBalanceop), registered as
 * service id pteBalanceopService; implementations supply the behaviour. Every method carries an
 * @ApiMethod whose code string is what remote callers invoke and whose paramStr lists the
 * parameter names in declaration order. Records are written from PteBalanceopDomain inputs and
 * read back as PteBalanceop models, and each can be addressed either by numeric balanceopId or by
 * the pair tenantCode and balanceopCode. State changes take the target dataState alongside
 * oldDataState and an extra map, and page queries and statistics take a free-form filter map. Two
 * methods move a record toward settlement and return a list of PteChannelsend.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;

import java.util.List;
import java.util.Map;

/**
 *
 * PteBalanceopService
 * 待结算流水服务
 *
 */
@ApiService(id = "pteBalanceopService", name = "待结算流水", description = "待结算流水服务")
public interface PteBalanceopService extends BaseService {


    /**
     * 待结算流水新增
     *
     * @param pteBalanceopDomain
     * @return String
     */
    @ApiMethod(code = "pte.balanceop.saveBalanceop", name = "待结算流水新增", paramStr = "pteBalanceopDomain", description = "待结算流水新增")
    public String saveBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException;

    /**
     * 待结算流水批量新增
     *
     * @param pteBalanceopDomainList
     * @return String
     */
    @ApiMethod(code = "pte.balanceop.saveBalanceopBatch", name = "待结算流水批量新增", paramStr = "pteBalanceopDomainList", description = "待结算流水批量新增")
    public String saveBalanceopBatch(List<PteBalanceopDomain> pteBalanceopDomainList) throws ApiException;

    /**
     * Callers invoke this through the code pte.balanceop.sendBalanceopToBalancelist, which differs
     * from the Java name saveBalanceopToBalancelist, so a search by one name will not find the
     * other. It takes an already loaded PteBalanceop model rather than a domain object, plus an
     * options map, and returns a list of PteChannelsend. Its annotation name and description are
     * the same as the next method's, so within the annotations only the code tells the two apart.
     */
    @ApiMethod(code = "pte.balanceop.sendBalanceopToBalancelist", name = "待结算到结算", paramStr = "PteBalanceop,map", description = "待结算到结算")
    public List<PteChannelsend> saveBalanceopToBalancelist(PteBalanceop pteBalanceop,Map<String, Object> map) throws ApiException;

    /**
     * Registered as pte.balanceop.sendBalanceopToBalancelistRebate, this method takes the same
     * PteBalanceop and map arguments and has the same List<PteChannelsend> return type as the
     * method above. Apart from the Java name, the Rebate suffix in its code is the only thing in
     * the declaration that separates the two, so callers must choose the code deliberately.
     */
    @ApiMethod(code = "pte.balanceop.sendBalanceopToBalancelistRebate", name = "待结算到结算", paramStr = "PteBalanceop,map", description = "待结算到结算")
    public List<PteChannelsend> sendBalanceopToBalancelistRebate(PteBalanceop pteBalanceop,Map<String, Object> map) throws ApiException;


    /**
     * 待结算流水状态更新ID
     *
     * @param balanceopId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "pte.balanceop.updateBalanceopState", name = "待结算流水状态更新ID", paramStr = "balanceopId,dataState,oldDataState,map", description = "待结算流水状态更新ID")
    public void updateBalanceopState(Integer balanceopId
            , Integer dataState
            , Integer oldDataState
            , Map<String, Object> map) throws ApiException;

    /**
     * 待结算流水状态更新CODE
     *
     * @param tenantCode
     * @param balanceopCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "pte.balanceop.updateBalanceopStateByCode", name = "待结算流水状态更新CODE", paramStr = "tenantCode,balanceopCode,dataState,oldDataState,map", description = "待结算流水状态更新CODE")
    public void updateBalanceopStateByCode(String tenantCode
            , String balanceopCode
            , Integer dataState
            , Integer oldDataState
            , Map<String, Object> map) throws ApiException;

    /**
     * 待结算流水修改
     *
     * @param pteBalanceopDomain
     */
    @ApiMethod(code = "pte.balanceop.updateBalanceop", name = "待结算流水修改", paramStr = "pteBalanceopDomain", description = "待结算流水修改")
    public void updateBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException;


    /**
     * 根据ID获取待结算流水
     *
     * @param balanceopId
     * @return PteBalanceop
     */
    @ApiMethod(code = "pte.balanceop.getBalanceop", name = "根据ID获取待结算流水", paramStr = "balanceopId", description = "根据ID获取待结算流水")
    public PteBalanceop getBalanceop(Integer balanceopId);

    /**
     * 根据ID删除待结算流水
     *
     * @param balanceopId
     */
    @ApiMethod(code = "pte.balanceop.deleteBalanceop", name = "根据ID删除待结算流水", paramStr = "balanceopId", description = "根据ID删除待结算流水")
    public void deleteBalanceop(Integer balanceopId) throws ApiException;

    /**
     * 待结算流水分页查询
     *
     * @param map
     * @return QueryResult<PteBalanceop>
     */
    @ApiMethod(code = "pte.balanceop.queryBalanceopPage", name = "待结算流水分页查询", paramStr = "map", description = "待结算流水分页查询")
    public QueryResult<PteBalanceop> queryBalanceopPage(Map<String, Object> map);

    /**
     * 根据CODE获取待结算流水
     *
     * @param tenantCode
     * @param balanceopCode
     * @return PteBalanceop
     */
    @ApiMethod(code = "pte.balanceop.getBalanceopByCode", name = "根据code获取待结算流水", paramStr = "tenantCode,balanceopCode", description = "根据code获取待结算流水")
    public PteBalanceop getBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException;

    /**
     * 根据CODE删除待结算流水
     *
     * @param tenantCode
     * @param balanceopCode
     */
    @ApiMethod(code = "pte.balanceop.deleteBalanceopByCode", name = "根据code删除待结算流水", paramStr = "tenantCode,balanceopCode", description = "根据code删除待结算流水")
    public void deleteBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException;


    /**
     * 异步结算记录批量新增
     * @param pteBalanceopBeanList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceop.savePteBalanceoplistBatchRe", name = "异步结算记录批量新增", paramStr = "pteBalanceopBeanList", description = "异步结算记录批量新增")
    List<PteBalanceop> savePteBalanceoplistBatchRe(List<PteBalanceopDomain> pteBalanceopBeanList) throws ApiException;

    /**
     * 更新结算并待对账
     * @param pteBalanceopDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceop.updateBalanceopToBalance", name = "更新结算并待对账", paramStr = "pteBalanceopDomain", description = "更新结算并待对账")
    String updateBalanceopToBalance(PteBalanceopDomain pteBalanceopDomain) throws ApiException;


    /**
     * Unlike queryBalanceopPage, this returns a single PteBalanceop rather than a QueryResult, so
     * the filter map yields one record that carries the statistics (named 统计分账数据 in the
     * annotation). It is declared to throw ApiException, while the page query is not.
     */
    @ApiMethod(code = "pte.balanceop.queryStatisticsData", name = "统计分账数据", paramStr = "map", description = "统计分账数据")
    PteBalanceop queryStatisticsData(Map<String, Object> map) throws ApiException;

}
