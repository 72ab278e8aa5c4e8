/*
 * Declares the user-related operations exposed through the esb annotations: supplier, store, sales
 * representative, store type and department syncs, store paging queries, credit and balance
 * account queries, statement handling and contract messages. Each method carries an @ApiMethod
 * code, a display name and a paramStr listing its parameter names. Most return String, while
 * autoAdd and automaticConfirmation return void. Most inputs are plain strings such as tenantCode
 * and userinfoCode; sendSaveCrpRecharge alone takes a domain object. Some methods declare
 * ApiException, some declare Exception, and three declare no checked exception.
 */
package com.talvibex.laser.service.exdate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;

/**
 * Registered as userinfoService; the interface holds only declarations, so behaviour, call order
 * and shared state belong to its implementations.
 */
@ApiService(id="userinfoService",name="用户相关信息",description="用户、组织")
public interface UserinfoService {
	
	/**
	 * 供应商信息(新)
	 * @param tenantCode 租户应用账号ID
	 * @param dmsId Dms公司编号（用于区分公司编号）
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.userinfo.getSupplierInfo", name = "供应商信息", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synSupplierInfo(String userinfoCode,String tenantCode,String dmsId) throws ApiException;
	
	/**
	 * 商店信息(新)
	 * @param tenantCode 租户应用账号ID
	 * @param dmsId Dms公司编号（用于区分公司编号）
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.userinfo.getStoreInfo", name = "商店信息", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synStoreInfo(String userinfoCode,String tenantCode,String dmsId) throws ApiException;
	
	/**
	 * 销售代表信息(新)
	 * @param tenantCode 租户应用账号ID
	 * @param dmsId Dms公司编号（用于区分公司编号）
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.userinfo.getSalesRepresentativeInfo", name = "销售代表信息", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synSalesRepresentativeInfo(String userinfoCode,String tenantCode,String dmsId) throws ApiException;
	
	/**
	 * 获取商店类型
	 * @param tenantCode 租户应用账号ID
	 * @param dmsId Dms公司编号（用于区分公司编号）
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.userinfo.getStoreType", name = "商店类型", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synStoreType(String userinfoCode,String tenantCode,String dmsId) throws ApiException;
	
	/**
	 * 获取组织信息
	 * @param tenantCode 租户应用账号ID
	 * @param dmsId Dms公司编号（用于区分公司编号）
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.userinfo.getDepartInfo", name = "组织信息", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synDepartInfo(String userinfoCode,String tenantCode,String dmsId) throws ApiException;
	
	
	/**
	 * 商店对应经营部
	 * @param tenantCode 租户应用账号ID
	 * @param dmsId Dms公司编号（用于区分公司编号）
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.userinfo.getStoreToDepart", name = "商店对应经营部", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synStoreToDepart(String userinfoCode,String tenantCode,String dmsId) throws ApiException;

	/**
	 * 直营店分页查询
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.customerStore.queryStoreInfoDirect", name = "直营店分页查询", paramStr = "tenantCode,userinfoCode,page", description = "直营店分页查询")
	public String queryStoreInfoDirect(String tenantCode,String userinfoCode,String page) throws ApiException;

	/**
	 * 加盟门店查询
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.customerStore.querySytoreInfoCustomer", name = "加盟门店查询", paramStr = "tenantCode,userinfoCode,page", description = "加盟门店查询")
	public String querySytoreInfoCustomer(String tenantCode, String userinfoCode, String page) throws ApiException;



	/**
	 * The account data arrives as one serialized string, jsonStr, named JsonStr in paramStr,
	 * alongside the account type in faccountType.
	 */
	@ApiMethod(code = "exterp.user.updateUserAccount", name = "初始化信用账户", paramStr = "tenantCode,faccountType,JsonStr", description = "初始化信用账户")
	public String updateUserAccount(String tenantCode, String faccountType, String jsonStr) throws ApiException;


	/**
	 * Takes only the tenant and account type, without the string payload that updateUserAccount
	 * carries.
	 */
	@ApiMethod(code = "exterp.user.queryUserSupplier", name = "初始化供应商数据", paramStr = "tenantCode,faccountType", description = "")
	public String queryUserSupplier(String tenantCode, String faccountType) throws ApiException;

	/**
	 * Identifies the user and account by two outer codes, userinfoOcode and faccountOcode, rather
	 * than the userinfoCode used by the sync methods.
	 */
	@ApiMethod(code = "exterp.sendSaveFaccountOuterDt", name = "账户流水", paramStr = "tenantCode,userinfoOcode,faccountOcode", description = "")
	public String sendSaveFaccountOuterDt(String tenantCode, String userinfoOcode,String faccountOcode) throws ApiException;


	/**
	 * Although it carries an update prefix, its display name describes a query of credit repayment
	 * records, keyed by tenant and user code.
	 */
	@ApiMethod(code = "exterp.user.updateCrpRechargeAccount", name = "查询授信还款记录", paramStr = "tenantCode,userinfoCode", description = "查询授信还款记录")
	public String updateCrpRechargeAccount(String tenantCode, String userinfoCode) throws ApiException;

	/**
	 * The only method here whose argument is a domain object rather than strings; paramStr names
	 * that single CrpRechargeDomain argument.
	 */
	@ApiMethod(code = "exterp.sendSaveCrpRecharge", name = "授信申请", paramStr = "crpRechargeDomain", description = "")
	public String sendSaveCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException;

	/**
	 * Shares the tenantCode, faccountType, jsonStr shape with queryUserByCredit and the
	 * three-argument queryUserByCreditRepayment.
	 */
	@ApiMethod(code = "exterp.user.queryUserByBalance", name = "金蝶信用余额账户查询", paramStr = "tenantCode,faccountType,JsonStr", description = "金蝶信用余额账户查询")
	public String queryUserByBalance(String tenantCode, String faccountType, String jsonStr) throws ApiException;
	
	/**
	 * Paged by StartRow and Limit strings plus a name argument, and declares the broad Exception
	 * rather than ApiException.
	 */
	@ApiMethod(code = "exterp.goods.queryUserByDirectSaleStore", name = "接收金蝶直营门的店数据", paramStr = "tenantCode,StartRow,Limit,name", description = "接收加盟门店数据")
	public String queryUserByDirectSaleStore(String tenantCode,String StartRow,String Limit,String name) throws Exception;
	
	/**
	 * Same parameter shape as queryUserByDirectSaleStore; the two differ in the store category
	 * their names refer to.
	 */
	@ApiMethod(code = "exterp.goods.queryUserByFranchiseStore", name = "接收加盟门店数据", paramStr = "tenantCode,StartRow,Limit,name", description = "接收加盟门店数据")
	public String queryUserByFranchiseStore(String tenantCode, String StartRow,String Limit,String name) throws Exception;
	
	/**
	 * Three-string credit account query with the same argument order as queryUserByBalance.
	 */
	@ApiMethod(code = "exterp.user.queryUserByCredit", name = "金蝶授信账户查询", paramStr = "tenantCode,faccountType,JsonStr", description = "金蝶授信账户查询")
	public String queryUserByCredit(String tenantCode, String faccountType, String jsonStr) throws ApiException;

	
	/**
	 * Three-string form of queryUserByCreditRepayment; Java tells it apart from the seven-argument
	 * overload below by parameter count.
	 */
	@ApiMethod(code = "exterp.user.queryUserByCreditRepayment", name = "金蝶授信账户待还款还款明细查询", paramStr = "tenantCode,faccountType,JsonStr", description = "金蝶授信账户待还款还款明细查询")
	public String queryUserByCreditRepayment(String tenantCode, String faccountType, String jsonStr) throws ApiException;

	
	/**
	 * Extends the three-string form with two date strings, sSDate and sEDate, and StartRow and
	 * Limit paging values, all passed as strings.
	 */
	@ApiMethod(code = "exterp.user.queryUserByCreditRepayment", name = "金蝶保证金流水查询", paramStr = "tenantCode,faccountType,JsonStr,sSDate,sEDate,StartRow,Limit", description = "金蝶保证金流水查询")
	public String queryUserByCreditRepayment(String ferpCode, String faccountType, String jsonStr, String sSDate, String sEDate,
			String StartRow, String Limit) throws ApiException;
	

	/**
	 * Returns void, so any outcome is visible to the caller only through side effects or a thrown
	 * Exception.
	 */
	@ApiMethod(code = "exterp.user.autoAdd", name = "对账单查询自动新增", paramStr = "tenantCode", description = "")
	public void autoAdd(String string) throws Exception;
	
	/**
	 * Also void, and declares no checked exception, so callers need no try block or throws clause
	 * for it.
	 */
	@ApiMethod(code = "exterp.user.automaticConfirmation", name = "对帐单字段自动确认", paramStr = "", description = "")
	public void automaticConfirmation(String string);

	/**
	 * Statement detail lookup by tenant, user, transaction date, page and org code; like
	 * queryStatementConfirmation it declares no checked exception.
	 */
	@ApiMethod(code = "exterp.user.queryStatementDetailsPageList", name = "对账单明细", paramStr = "tenantCode,userinfoCode,transDate,page,orgcode", description = "")
	public String queryStatementDetailsPageList(String tenantCode, String userinfoCode, String transDate, String page, String orgcode);


	/**
	 * Takes the same tenant, user and transDate triple as queryStatementDetailsPageList, without
	 * the page and org code.
	 */
	@ApiMethod(code = "exterp.user.queryStatementConfirmation", name = "对账单确认", paramStr = "tenantCode,userinfoCode,transDate", description = "")
	public String queryStatementConfirmation(String tenantCode, String userinfoCode, String transDate);

	/**
	 * Keyed only by tenant code; its display name says messages are issued according to contract
	 * end dates.
	 */
	@ApiMethod(code="exterp.user.saveContractMessage", name="根据合同结束日期发放消息", paramStr="tenantCode", description = "根据合同结束日期发放消息")
	public String saveContractMessage(String tenantCode) throws Exception;

	/**
	 * 根据qualityQtypeName获取userinfo信息
	 * @throws Exception
	 */
	@ApiMethod(code="um.user.getUserinfoByQualityQtypeName", name="根据qualityQtypeName获取Userinfo信息", paramStr="tenantCode,qualityQtypeName", description ="根据qualityQtypeName获取Userinfo信息")
	public String getUserinfoByQualityQtypeName(String tenantCode, String qualityQtypeName) throws Exception;

}
