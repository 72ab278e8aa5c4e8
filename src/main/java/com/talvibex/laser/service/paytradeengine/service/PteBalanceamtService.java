package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceamtDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistDomain;
import com.talvibex.laser.service.paytradeengine.domain.UmUser;
import com.talvibex.laser.service.paytradeengine.domain.UmUserinfo;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceamt;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 结算汇总服务接口
 */
@ApiService(id="pteBalanceamtService",name="结算汇总",description="结算汇总服务")
public interface PteBalanceamtService extends BaseService {

	/**
	 * 结算汇总新增
	 * @param pteBalanceamtDomain 结算汇总domain
	 * @return String 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceamt.saveBalanceamt", name ="结算汇总新增", paramStr="pteBalanceamtDomain",description ="结算汇总新增")
	public String saveBalanceamt(PteBalanceamtDomain pteBalanceamtDomain) throws ApiException ;
	
	
	/**
	 * 结算汇总批量新增
	 * @param pteBalanceamtDomainList 结算汇总domainList
	 * @return String 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceamt.saveBalanceamtBatch", name ="结算汇总批量新增", paramStr="pteBalanceamtDomainList",description ="结算汇总批量新增")
	public String saveBalanceamtBatch(List<PteBalanceamtDomain> pteBalanceamtDomainList) throws ApiException ;

	/**
	 * 结算汇总通过流水
	 * @param pteBalanceamtDomain 结算流水domain
	 * @return PteBalancelistDomain 正确返回信息
	 */  
	@ApiMethod(code ="pte.balanceamt.saveBalanceamtByBalancelist", name ="设置结算汇总", paramStr="pteBalancelistDomain",description ="设置结算汇总")
	public PteBalancelistDomain saveBalanceamtByBalancelist(PteBalancelistDomain pteBalanceamtDomain)  throws ApiException ;
	
	
	/**
	 * 结算汇总通过流水 设置返利信息
	 * @param pteBalanceamtDomain 结算流水domain
	 * @return PteBalancelistDomain 正确返回信息
	 */  
	@ApiMethod(code ="pte.balanceamt.saveBalanceamtByBalancelistRebate", name ="设置返利结算汇总", paramStr="pteBalancelistDomain",description ="设置返利结算汇总")
	public PteBalancelistDomain saveBalanceamtByBalancelistRebate(PteBalancelistDomain pteBalanceamtDomain)  throws ApiException ;
	/**
	 * 结算汇总状态更新ID
	 * @param balanceamtId 结算汇总ID
	 * @param dataState 状态
	 * @param oldDataState 原状态
	 * @param map 其他参数(modifyTime修改时间)
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceamt.updateBalanceamtState", name ="结算汇总状态更新ID", paramStr="balanceamtId,dataState,oldDataState,map",description ="结算汇总状态更新ID")
	public void updateBalanceamtState(Integer balanceamtId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException ;

	/**
	 * 结算汇总状态更新CODE
	 * @param tenantCode 租户code
	 * @param balanceamtCode 结算汇总CODE
	 * @param dataState 状态
	 * @param oldDataState 原状态
	 * @param map 其他参数(modifyTime修改时间)
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceamt.updateBalanceamtStateByCode", name ="结算汇总状态更新CODE", paramStr="tenantCode,balanceamtCode,dataState,oldDataState,map",description ="结算汇总状态更新CODE")
	public void updateBalanceamtStateByCode(String tenantCode,String balanceamtCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	/**
	 * 结算汇总修改
	 * @param pteBalanceamtDomain 结算汇总domain
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceamt.updateBalanceamt", name ="结算汇总修改", paramStr="pteBalanceamtDomain",description ="结算汇总修改")
	public void updateBalanceamt(PteBalanceamtDomain pteBalanceamtDomain) throws ApiException ;

	/**
	 * 根据ID获取结算汇总
	 * @param balanceamtId 结算汇总ID
	 * @return PteBalanceamt 返回结果
	 */
	@ApiMethod(code ="pte.balanceamt.getBalanceamt", name ="根据ID获取结算汇总", paramStr="balanceamtId",description ="根据ID获取结算汇总")
	public PteBalanceamt getBalanceamt(Integer balanceamtId);

	/**
	 * 根据ID删除结算汇总
	 * @param balanceamtId 结算汇总ID
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceamt.deleteBalanceamt", name ="根据ID删除结算汇总", paramStr="balanceamtId",description ="根据ID删除结算汇总")
	public void deleteBalanceamt(Integer balanceamtId) throws ApiException;
	
	/**
	 * 结算汇总分页查询
	 * @param map 查询条件
	 * @return QueryResult 分页结果
	 */
	@ApiMethod(code ="pte.balanceamt.queryBalanceamtPage", name ="结算汇总分页查询", paramStr="map",description ="结算汇总分页查询")
	public QueryResult<PteBalanceamt> queryBalanceamtPage(Map<String, Object> map);
	
	/**
	 * 根据code获取结算汇总
	 * @param tenantCode 租户code
	 * @param balanceamtCode 结算汇总Code
	 * @return PteBalanceamt 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceamt.getBalanceamtByCode", name ="根据code获取结算汇总", paramStr="tenantCode,balanceamtCode",description ="根据code获取结算汇总")
	public PteBalanceamt getBalanceamtByCode(String tenantCode,String balanceamtCode) throws ApiException ;

	/**
	 * 根据code删除结算汇总
	 * @param tenantCode 租户code
	 * @param balanceamtCode 结算汇总CODE
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceamt.deleteBalanceamtByCode", name ="根据code删除结算汇总", paramStr="tenantCode,balanceamtCode",description ="根据code删除结算汇总")
	public void deleteBalanceamtByCode(String tenantCode,String balanceamtCode) throws ApiException;
	

	
	 /**
     * 从待结算到全部
     **/
	@ApiMethod(code = "pte.balanceamt.updateBalanceamtToAll"
			, name = "从待结算到全部"
			, paramStr = "pteBalancelistDomain"
			, description = "从待结算到全部"
	)
	public PteBalancelistDomain updateBalanceamtToAll(PteBalancelistDomain pteBalancelistDomain) throws ApiException;

	/**
	 * 用户返利账户: takes the user info, the user and an operation type, and returns a String result. It
	 * is published to the ESB under the code "pte.balanceamt.sendSaveBalanceamtUserinfo". The
	 * paramStr "umUserinfo,umUser,optype" lists the parameters in the same order as the Java
	 * signature. If a parameter is renamed, reordered, added or removed, update paramStr to match.
	 * Otherwise callers that pass arguments by these names will no longer line up with the method.
	 * Nothing shown here defines which optype values are accepted.
	 */
	@ApiMethod(code = "pte.balanceamt.sendSaveBalanceamtUserinfo"
			, name = "用户返利账户"
			, paramStr = "umUserinfo,umUser,optype"
			, description = "用户返利账户"
	)
	public String sendSaveBalanceamtUserinfo(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException;
	
	
	 /**
     * 回写流水已支付金额
     **/
	@ApiMethod(code = "pte.balancelist.updateBalanceamtPay"
			, name = "回写流水已支付金额"
			, paramStr = "balanceamtCode,tenantCode,amt"
			, description = "回写流水已支付金额"
	)
	public void updateBalanceamtPay(String balanceamtCode,String tenantCode,BigDecimal amt) throws ApiException;
	
	  /**
     * 待付款回写
     **/
	@ApiMethod(code = "pte.balancelist.updateBalanceamtOrder"
			, name = "回写流水待支付金额"
			, paramStr = "balanceamtCode,tenantCode,amt"
			, description = "已生产订单，未支付"
	)
	public void updateBalanceamtOrder(String balanceamtCode,String tenantCode,BigDecimal amt) throws ApiException;
}
