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
 * 待结算流水接口
 *  
 *
 */
@ApiService(id="pteBalanceopService",name="待结算流水",description="待结算流水服务")
public interface PteBalanceopService extends BaseService {



    /**
     * 新增待结算流水
     * @param pteBalanceopDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceop.saveBalanceop", name = "待结算流水新增", paramStr = "pteBalanceopDomain", description = "待结算流水新增")
    String saveBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException;

    /**
     * 批量新增待结算流水
     * @param pteBalanceopDomainList
     * @return String
     */
    @ApiMethod(code = "pte.balanceop.saveBalanceopBatch", name = "待结算流水批量新增", paramStr = "pteBalanceopDomainList", description = "待结算流水批量新增")
    String saveBalanceopBatch(List<PteBalanceopDomain> pteBalanceopDomainList) throws ApiException;


    /**
     * 待结算到结算
     * @param pteBalanceop
     * @return List<PteChannelsend>
     */
    @ApiMethod(code = "pte.balanceop.saveBalanceopToBalancelist", name = "待结算到结算", paramStr = "PteBalanceop", description = "待结算到结算")
    List<PteChannelsend> saveBalanceopToBalancelist(PteBalanceop pteBalanceop) throws ApiException;

    /**
     * 待结算到结算(返佣)
     * @param pteBalanceop
     * @return List<PteChannelsend>
     */
    @ApiMethod(code = "pte.balanceop.sendBalanceopToBalancelistRebate", name = "待结算到结算", paramStr = "PteBalanceop", description = "待结算到结算")
    List<PteChannelsend> sendBalanceopToBalancelistRebate(PteBalanceop pteBalanceop) throws ApiException;


    /**
     * 待结算流水状态更新ID
     * @param balanceopId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceop.updateBalanceopState", name = "待结算流水状态更新ID", paramStr = "balanceopId,dataState,oldDataState,map", description = "待结算流水状态更新ID")
	void updateBalanceopState(Integer balanceopId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;
    
    /**
     * 待结算流水状态更新CODE
     * @param tenantCode
     * @param balanceopCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceop.updateBalanceopStateByCode", name = "待结算流水状态更新CODE", paramStr = "tenantCode,balanceopCode,dataState,oldDataState,map", description = "待结算流水状态更新CODE")
	void updateBalanceopStateByCode(String tenantCode, String balanceopCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 待结算流水状态更新CODE
     * @param tenantCode
     * @param balancelistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceop.updateBalanceopByCode", name = "待结算流水状态更新CODE", paramStr = "tenantCode,balancelistCode,dataState,oldDataState,map", description = "待结算流水状态更新CODE")
	void updateBalanceopByCode(String tenantCode, String balancelistCode,
									   Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 待结算流水修改
     * @param pteBalanceopDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceop.updateBalanceop", name = "待结算流水修改", paramStr = "pteBalanceopDomain", description = "待结算流水修改")
	void updateBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException;


     /**
      * 根据ID获取待结算流水
      * @param balanceopId
      * @return PteBalanceop
      */
    @ApiMethod(code = "pte.balanceop.getBalanceop", name = "根据ID获取待结算流水", paramStr = "balanceopId", description = "根据ID获取待结算流水")
    PteBalanceop getBalanceop(Integer balanceopId);

    /**
     * 根据ID删除待结算流水
     * @param balanceopId
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceop.deleteBalanceop", name = "根据ID删除待结算流水", paramStr = "balanceopId", description = "根据ID删除待结算流水")
    void deleteBalanceop(Integer balanceopId) throws ApiException;

    /**
     * 查询待结算流水列表
     * @param map
     * @return QueryResult<PteBalanceop>
     */
    @ApiMethod(code = "pte.balanceop.queryBalanceopPage", name = "待结算流水分页查询", paramStr = "map", description = "待结算流水分页查询")
    QueryResult<PteBalanceop> queryBalanceopPage(Map<String, Object> map);

    /**
     * 根据CODE获取待结算流水
     * @param tenantCode
     * @param balanceopCode
     * @return PteBalanceop
     */
    @ApiMethod(code = "pte.balanceop.getBalanceopByCode", name = "根据code获取待结算流水", paramStr = "tenantCode,balanceopCode", description = "根据code获取待结算流水")
	PteBalanceop getBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException;
    /**
     * 
     * 根据code删除待结算流水
     * @param tenantCode
     * @param balanceopCode
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceop.deleteBalanceopByCode", name = "根据code删除待结算流水", paramStr = "tenantCode,balanceopCode", description = "根据code删除待结算流水")
	void deleteBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException;

    /**
     * 异步结算记录批量新增
     * @param pteBalanceopBeanList
     * @return List<PteBalanceop>
     */
    @ApiMethod(code = "pte.balanceop.savePteBalanceoplistBatchRe", name = "异步结算记录批量新增", paramStr = "pteBalanceopBeanList", description = "异步结算记录批量新增")
    List<PteBalanceop> savePteBalanceoplistBatchRe(List<PteBalanceopDomain> pteBalanceopBeanList) throws ApiException;
}
