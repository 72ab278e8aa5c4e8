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
 * PTE 待结算流水
 * 
 */
@ApiService(id = "pteBalanceopService", name = "待结算流水", description = "待结算流水服务")
public interface PteBalanceopService extends BaseService {

	/**
	 * 待结算流水新增
	 * 
	 * @param pteBalanceopDomain
	 * @return 回执信息
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.saveBalanceop", name = "待结算流水新增", paramStr = "pteBalanceopDomain", description = "待结算流水新增")
	String saveBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException;

	/**
	 * 待结算流水批量新增
	 * 
	 * @param pteBalanceopDomainList
	 * @return 回执信息
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.saveBalanceopBatch", name = "待结算流水批量新增", paramStr = "pteBalanceopDomainList", description = "待结算流水批量新增")
	String saveBalanceopBatch(List<PteBalanceopDomain> pteBalanceopDomainList) throws ApiException;

    
	/**
	 * 待结算流水到结算流水
	 * @param pteBalanceopDomain
	 * @param map
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.sendBalanceopToBalancelist", name = "待结算到结算", paramStr = "PteBalanceop,map", description = "待结算到结算")
	public List<PteChannelsend>  saveBalanceopToBalancelist(PteBalanceop pteBalanceopDomain,Map<String, Object> map)throws ApiException;
	
	/**
	 * 待结算流水到结算流水
	 * @param pteBalanceopDomain
	 * @param map
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.sendBalanceopToBalancelistRebate", name = "待结算到结算", paramStr = "PteBalanceop,map", description = "待结算到结算")
	List<PteChannelsend> sendBalanceopToBalancelistRebate(PteBalanceop pteBalanceopDomain, Map<String, Object> map) throws ApiException;
	/**
	 * 待结算流水状态更新ID
	 * 
	 * @param balanceopId
	 *            待结算流水ID
	 * @param dataState
	 *            数据状态
	 * @param oldDataState
	 *            旧数据状态
	 * @param map
	 *            new PteBalanceop();
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.updateBalanceopState", name = "待结算流水状态更新ID", paramStr = "balanceopId,dataState,oldDataState,map", description = "待结算流水状态更新ID")
	void updateBalanceopState(Integer balanceopId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 待结算流水状态更新CODE
	 * 
	 * @param tenantCode
	 *            租户码
	 * @param balanceopCode
	 *            待结算流水码
	 * @param dataState
	 *            数据状态
	 * @param oldDataState
	 *            旧数据状态
	 * @param map
	 *            new PteBalanceop();
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.updateBalanceopStateByCode", name = "待结算流水状态更新CODE", paramStr = "tenantCode,balanceopCode,dataState,oldDataState,map", description = "待结算流水状态更新CODE")
	void updateBalanceopStateByCode(String tenantCode, String balanceopCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

	/**
	 * 待结算流水修改
	 * 
	 * @param pteBalanceopDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.updateBalanceop", name = "待结算流水修改", paramStr = "pteBalanceopDomain", description = "待结算流水修改")
	void updateBalanceop(PteBalanceopDomain pteBalanceopDomain) throws ApiException;

	/**
	 * 根据ID获取待结算流水
	 * 
	 * @param balanceopId
	 * @return
	 */
	@ApiMethod(code = "pte.balanceop.getBalanceop", name = "根据ID获取待结算流水", paramStr = "balanceopId", description = "根据ID获取待结算流水")
	PteBalanceop getBalanceop(Integer balanceopId);

	/**
	 * 根据ID删除待结算流水
	 * 
	 * @param balanceopId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.deleteBalanceop", name = "根据ID删除待结算流水", paramStr = "balanceopId", description = "根据ID删除待结算流水")
	void deleteBalanceop(Integer balanceopId) throws ApiException;

	/**
	 * 待结算流水分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pte.balanceop.queryBalanceopPage", name = "待结算流水分页查询", paramStr = "map", description = "待结算流水分页查询")
	QueryResult<PteBalanceop> queryBalanceopPage(Map<String, Object> map);

	/**
	 * 根据code获取待结算流水
	 * 
	 * @param tenantCode
	 * @param balanceopCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.getBalanceopByCode", name = "根据code获取待结算流水", paramStr = "tenantCode,balanceopCode", description = "根据code获取待结算流水")
	PteBalanceop getBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException;

	/**
	 * 根据code删除待结算流水
	 * 
	 * @param tenantCode
	 * @param balanceopCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.deleteBalanceopByCode", name = "根据code删除待结算流水", paramStr = "tenantCode,balanceopCode", description = "根据code删除待结算流水")
	void deleteBalanceopByCode(String tenantCode, String balanceopCode) throws ApiException;

	/**
	 * 异步结算记录批量新增
	 * 
	 * @param pteBalanceopBeanList
	 * @return 回执信息
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.savePteBalanceoplistBatchRe", name = "异步结算记录批量新增", paramStr = "pteBalanceopBeanList", description = "异步结算记录批量新增")
	public List<PteBalanceop> savePteBalanceoplistBatchRe(List<PteBalanceopDomain> pteBalanceopBeanList) throws ApiException;

	/**
	 * 更新结算并待对账
	 * @param pteBalanceopDomain
	 */
	@ApiMethod(code = "pte.balanceop.updateBalanceopToBalance", name = "更新结算并待对账", paramStr = "pteBalanceopDomain", description = "更新结算并待对账")
	public String updateBalanceopToBalance(PteBalanceopDomain pteBalanceopDomain)throws ApiException;


	/**
	 * 统计分账数据
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pte.balanceop.queryStatisticsData", name = "统计分账数据", paramStr = "map", description = "统计分账数据")
	PteBalanceop queryStatisticsData(Map<String,Object> map)throws ApiException;


	/**
	 * 按待结算流水码批量将待结算流水转为结算流水
	 * 
	 * @param balanceopCodeList
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pte.balanceop.saveBalanceopToBalancelistBatch", name = "待结算到结算", paramStr = "balanceopCodeList,tenantCode,map", description = "待结算到结算")
	public List<PteChannelsend> saveBalanceopToBalancelistBatch(List<String> balanceopCodeList, String tenantCode, Map<String, Object> map)
			throws ApiException;

	/**
	 * 待结算流水状态更新CODE
	 * 
	 * @param balanceopCodeList
	 *            待结算流水码列表
	 * @param tenantCode
	 *            租户码
	 * @param dataState
	 *            数据状态
	 * @param oldDataState
	 *            旧数据状态
	 * @param map
	 *            new PteBalanceop();
	 * @throws ApiException
	 */
	@ApiMethod(code = "pte.balanceop.updateBalanceopStateByBachCode", name = "待结算流水状态更新CODE", paramStr = "balanceopCodeList,tenantCode,dataState,oldDataState,map", description = "待结算流水状态更新CODE")
	void updateBalanceopStateByBachCode(List<String> balanceopCodeList, String tenantCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 处理结算状态
	 */
	@ApiMethod(code = "pte.balanceop.sendBalanceop", name = "处理结算状态", paramStr = "tenantCode,dataState,gmtModifiedby,businessOrder", description = "处理结算状态")
	void sendBalanceop(String tenantCode, String dataState, String gmtModifiedby, String businessOrder) throws ApiException;
	
}
