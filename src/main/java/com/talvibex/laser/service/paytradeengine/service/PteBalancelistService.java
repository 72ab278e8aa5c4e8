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
 * 结算流水服务接口
 */
@ApiService(id="pteBalancelistService",name="结算流水",description="结算流水服务")
public interface PteBalancelistService extends BaseService {

	/**
	 * 结算流水新增
	 * @param pteBalancelistDomain 结算流水domain
	 * @return String 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balancelist.saveBalancelist", name ="结算流水新增", paramStr="pteBalancelistDomain",description ="结算流水新增")
	public String saveBalancelist(PteBalancelistDomain pteBalancelistDomain) throws ApiException ;
	
	
	/**
	 * 结算流水批量新增
	 * @param pteBalancelistDomainList 结算流水domainList
	 * @return String 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balancelist.saveBalancelistBatch", name ="结算流水批量新增", paramStr="pteBalancelistDomainList",description ="结算流水批量新增")
	public String saveBalancelistBatch(List<PteBalancelistDomain> pteBalancelistDomainList) throws ApiException;
	
	
	/**
	 * 结算汇总新增通过流水
	 * @param pteBalancelistDomain 结算流水domain
	 * @return List<PteChannelsend> 通知渠道列表
	 */  
	@ApiMethod(code ="pte.balanceamt.savePteBalanceamtByPteBalancelist", name ="结算汇总新增通过流水", paramStr="pteBalancelistDomain",description ="结算汇总新增通过流水")
	public List<PteChannelsend> savePteBalanceamtByPteBalancelist(PteBalancelistDomain pteBalancelistDomain)  throws ApiException ;
	
	/**
	 * 结算汇总新增返利通过流水
	 * @param pteBalancelistDomain 结算流水domain
	 * @return List<PteChannelsend> 通知渠道列表
	 */  
	@ApiMethod(code ="pte.balanceamt.savePteBalanceamtByPteBalancelistRebate", name ="结算汇总新增通过流水", paramStr="pteBalancelistDomain",description ="结算汇总新增通过流水")
	public List<PteChannelsend> savePteBalanceamtByPteBalancelistRebate(PteBalancelistDomain pteBalancelistDomain)  throws ApiException  ;
	/**
	 * 结算流水状态更新ID
	 * @param balancelistId 结算流水ID
	 * @param dataState 状态
	 * @param oldDataState 原状态
	 * @param map 其他参数(modifyTime修改时间)
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balancelist.updateBalancelistState", name ="结算流水状态更新ID", paramStr="balancelistId,dataState,oldDataState,map",description ="结算流水状态更新ID")
	public void updateBalancelistState(Integer balancelistId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException ;

	/**
	 * 结算流水状态更新CODE
	 * @param tenantCode 租户code
	 * @param balancelistCode 结算流水CODE
	 * @param dataState 状态
	 * @param oldDataState 原状态
	 * @param map 其他参数(modifyTime修改时间)
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balancelist.updateBalancelistStateByCode", name ="结算流水状态更新CODE", paramStr="tenantCode,balancelistCode,dataState,oldDataState,map",description ="结算流水状态更新CODE")
	public void updateBalancelistStateByCode(String tenantCode,String balancelistCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	/**
	 * 结算流水修改
	 * @param pteBalancelistDomain 结算流水domain
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balancelist.updateBalancelist", name ="结算流水修改", paramStr="pteBalancelistDomain",description ="结算流水修改")
	public void updateBalancelist(PteBalancelistDomain pteBalancelistDomain) throws ApiException ;

	/**
	 * 根据ID获取结算流水
	 * @param balancelistId 结算流水ID
	 * @return PteBalancelist 返回结果
	 */
	@ApiMethod(code ="pte.balancelist.getBalancelist", name ="根据ID获取结算流水", paramStr="balancelistId",description ="根据ID获取结算流水")
	public PteBalancelist getBalancelist(Integer balancelistId);

	/**
	 * 根据ID删除结算流水
	 * @param balancelistId 结算流水ID
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balancelist.deleteBalancelist", name ="根据ID删除结算流水", paramStr="balancelistId",description ="根据ID删除结算流水")
	public void deleteBalancelist(Integer balancelistId) throws ApiException;
	
	/**
	 * 结算流水分页查询
	 * @param map 查询条件
	 * @return QueryResult 分页结果
	 */
	@ApiMethod(code ="pte.balancelist.queryBalancelistPage", name ="结算流水分页查询", paramStr="map",description ="结算流水分页查询")
	public QueryResult<PteBalancelist> queryBalancelistPage(Map<String, Object> map);
	
	/**
	 * 根据code获取结算流水
	 * @param tenantCode 租户code
	 * @param balancelistCode 结算流水Code
	 * @return PteBalancelist 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balancelist.getBalancelistByCode", name ="根据code获取结算流水", paramStr="tenantCode,balancelistCode",description ="根据code获取结算流水")
	public PteBalancelist getBalancelistByCode(String tenantCode,String balancelistCode) throws ApiException ;

	/**
	 * 根据code删除结算流水
	 * @param tenantCode 租户code
	 * @param balancelistCode 结算流水CODE
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balancelist.deleteBalancelistByCode", name ="根据code删除结算流水", paramStr="tenantCode,balancelistCode",description ="根据code删除结算流水")
	public void deleteBalancelistByCode(String tenantCode,String balancelistCode) throws ApiException;

    /**
     * 异步分佣推送
     **/
	@ApiMethod(code = "pte.balancelist.saveTransferList"
			, name = "异步分佣推送"
			, paramStr = "pteBalancelist"
			, description = "异步分佣推送"
	)
	public String saveTransferList(PteBalancelist pteBalancelist);
	
	/**
	 * 订单推送待结算流水
	 * @param pteBalancelistDomain 结算流水domain
	 * @return String 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.BalanceBase.saveBalancelistByOc", name ="订单推送待结算流水", paramStr="pteBalancelistDomain",description ="订单推送待结算流水")
	public String saveBalancelistByOc(PteBalancelistDomain pteBalancelistDomain) throws ApiException ;
	
    /**
     * 回写流水已支付金额
     **/
	@ApiMethod(code = "pte.balancelist.updateBalanceamtPay"
			, name = "回写流水已支付金额"
			, paramStr = "balancelistCode,tenantCode,amt"
			, description = "回写流水已支付金额"
	)
	public void updateBalanceamtPay(String balancelistCode,String tenantCode,BigDecimal amt) throws ApiException;
	
	  /**
     * 待付款回写
     **/
	@ApiMethod(code = "pte.balancelist.updateBalanceamtOrder"
			, name = "回写流水待支付金额"
			, paramStr = "balancelistCode,tenantCode,amt"
			, description = "已生产订单，未支付"
	)
	public void updateBalanceamtOrder(String balancelistCode,String tenantCode,BigDecimal amt) throws ApiException;
}
