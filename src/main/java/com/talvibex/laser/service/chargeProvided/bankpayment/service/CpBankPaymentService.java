package com.talvibex.laser.service.chargeProvided.bankpayment.service;

import com.talvibex.laser.service.chargeProvided.bankpayment.domain.CpBankPaymentDomain;
import com.talvibex.laser.service.chargeProvided.bankpayment.model.CpBankPayment;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="cpBankPaymentService",name="银行来款",description="银行来款服务")
public interface CpBankPaymentService extends BaseService{
	/**
	 * 银行来款新增
	 * @param cpBankPaymentDomain 银行来款
	 * @return String
	 */
	@ApiMethod(code = "cp.bankpayment.savebankPayment", name = "银行来款新增", paramStr = "cpBankPaymentDomain", description = "银行来款新增")
	String savebankPayment(CpBankPaymentDomain cpBankPaymentDomain) throws ApiException;
	/**
	 * 银行来款批量新增
	 * @param cpBankPaymentDomainList 银行来款列表
	 * @return String
	 */
	@ApiMethod(code = "cp.bankpayment.savebankPaymentBatch", name = "银行来款批量新增", paramStr = "cpBankPaymentDomainList", description = "银行来款批量新增")
	String savebankPaymentBatch(List<CpBankPaymentDomain> cpBankPaymentDomainList) throws ApiException;
	
	/**
	 * 银行来款状态更新ID
	 * @param bankpaymentId 银行来款
	 * @param dataState 数据状态
	 * @param oldDataState 原数据状态
	 * @param map 其他参数
	 */
	@ApiMethod(code = "cp.bankpayment.updatebankPaymentState", name = "银行来款状态更新ID", paramStr = "bankpaymentId,dataState,oldDataState,map", description = "银行来款状态更新ID")
	void updatebankPaymentState(Integer bankpaymentId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	
	
	/**
	 * 银行来款状态更新CODE
	 * @param tenantCode 租户
	 * @param bankpaymentCode 银行来款编号
	 * @param dataState 数据状态
	 * @param oldDataState 原数据状态
	 * @param map 其他参数
	 */
	@ApiMethod(code = "cp.bankpayment.updatebankPaymentStateByCode", name = "银行来款状态更新CODE", paramStr = "tenantCode,bankpaymentCode,dataState,oldDataState,map", description = "银行来款状态更新CODE")
	void updatebankPaymentStateByCode(String tenantCode,String bankpaymentCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	/**
	 * 银行来款修改
	 * @param cpBankPaymentDomain 银行来款
	 * 
	 */	
	@ApiMethod(code = "cp.bankpayment.updatebankPayment", name = "银行来款修改", paramStr = "cpBankPaymentDomain", description = "银行来款修改")
	void updatebankPayment(CpBankPaymentDomain cpBankPaymentDomain) throws ApiException;
	/**
	 * 根据ID获取银行来款
	 * @param bankpaymentId 银行来款
	 * @return CpBankPayment 银行来款
	 */
	@ApiMethod(code = "cp.bankpayment.getbankPayment", name = "根据ID获取银行来款", paramStr = "bankpaymentId", description = "根据ID获取银行来款")
	CpBankPayment getbankPayment(Integer bankpaymentId);
	
	
	/**
	 * 根据ID删除银行来款
	 * @param bankpaymentId 银行来款
	 * 
	 */
	@ApiMethod(code = "cp.bankpayment.deletebankPayment", name = "根据ID删除银行来款", paramStr = "bankpaymentId", description = "根据ID删除银行来款")
	void deletebankPayment(Integer bankpaymentId) throws ApiException;
	/**
	 * 分页查询银行来款
	 * @param map
	 * @return QueryResult 银行来款
	 */	
	@ApiMethod(code = "cp.bankpayment.querybankPaymentPage", name = "银行来款分页查询", paramStr = "map", description = "银行来款分页查询")
	QueryResult<CpBankPayment> querybankPaymentPage(Map<String, Object> map);
	
	/**
	 * 根据code获取银行来款
	 * @param tenantCode 租户
	 * @param bankpaymentCode 银行来款编号
	 * @return CpBankPayment 银行来款
	 */
	@ApiMethod(code = "cp.bankpayment.getbankPaymentByCode", name = "根据code获取银行来款", paramStr = "tenantCode,bankpaymentCode", description = "根据code获取银行来款")
	CpBankPayment getbankPaymentByCode(String tenantCode,String bankpaymentCode) throws ApiException;
	
	/**
	 *  根据银行来款编号删除银行来款
	 * @param tenantCode 租户
	 * @param bankpaymentCode 银行来款编号
	 */
	@ApiMethod(code = "cp.bankpayment.deletebankPaymentByCode", name = "根据code删除银行来款", paramStr = "tenantCode,bankpaymentCode", description = "根据code删除银行来款")
	void deletebankPaymentByCode(String tenantCode,String bankpaymentCode) throws ApiException;
	/**
	 *  修改银行来款信息
	 * @param tenantCode 租户
	 * @param bankpaymentCode 编号
	 * @param map 其他信息
	 */
	@ApiMethod(code = "cp.bankpayment.updatebankPaymentByBankpaymentCode", name = "修改银行来款信息", paramStr = "tenantCode,bankpaymentCode,map", description = "修改银行来款信息")
	void updatebankPaymentByBankpaymentCode(String tenantCode,String bankpaymentCode,Map<String, Object> map) throws ApiException;
	
	
	
	
}
