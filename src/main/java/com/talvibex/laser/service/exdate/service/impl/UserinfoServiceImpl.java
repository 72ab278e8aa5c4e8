/*
 * Routes user master-data requests to other services and answers every other call with an error
 * code. The six DMS sync methods share synDms, which packs the user code, tenant code and dmsId
 * into one JSON string and hands it to internalInvoke under a DMS adapter api code. The two store
 * queries delegate to aydUserService, which must be injected through its setter first. The
 * finance, credit, statement and contract calls go through unknown, which only logs and returns
 * the error code. getUserinfoByQualityQtypeName is the only method here that checks its input and
 * reads user data itself.
 */
package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.common.enums.ResultEnums;
import com.talvibex.laser.service.exdate.service.AydUserService;
import com.talvibex.laser.service.exdate.service.UserinfoService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户相关信息: the DMS master data syncs (suppliers, stores, sales representatives, store types,
 * departments, stores to departments) are the jobs of the DMS channel adapter (cmc.dmsBasic.*), called
 * through the router with the company dmsId; the direct and franchise store sync is the one of
 * aydUserService. The finance (Kingdee) account, credit and statement calls name no outside service
 * or rule the project holds: they answer "error".
 */
public class UserinfoServiceImpl extends BaseServiceImpl implements UserinfoService {

	/**
	 * Prefix of every log key and of the exception code, e.g.
	 * "exdate.UserinfoServiceImpl.autoAdd.unknown" in unknown.
	 */
	private static final String SYS_CODE = "exdate.UserinfoServiceImpl";

	/**
	 * Stays null until setAydUserService is called; queryStoreInfoDirect and
	 * querySytoreInfoCustomer dereference it, so both throw NullPointerException before injection.
	 */
	private AydUserService aydUserService;

	public void setAydUserService(AydUserService aydUserService) {
		this.aydUserService = aydUserService;
	}

	/**
	 * The DMS master data sync apiCode of the channel adapter (253_dms BasicInfoService, the same
	 * jobs) for the company dmsId of the tenant, through the router.
	 */
	private String synDms(String apiCode, String userinfoCode, String tenantCode, String dmsId) {
		// Parameter map for the DMS adapter; all six sync methods send the same three keys and
		// differ only in the api code.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userinfoCode", userinfoCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("dmsId", dmsId);
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		// The target service gets its parameters as a single JSON string under the key "map", not
		// as separate entries.
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		// The adapter's answer is returned unchanged, and nothing thrown by internalInvoke is
		// caught here.
		return internalInvoke(apiCode, invokeMap);
	}

	/** the answer of a call whose outside service or rule the project does not hold */
	private String unknown(String method, Object param) {
		// The log key ends in ".unknown" after the calling method's name, so the entry names which
		// call reached this path.
		logger.error(SYS_CODE + "." + method + ".unknown", param);
		// Callers get the same error code that other failures produce, so they cannot tell this
		// path from a failed call.
		return ResultEnums.error.getCode();
	}

	@Override
	public String synSupplierInfo(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		// Arguments pass through in the interface's order: userinfoCode, tenantCode, dmsId.
		return synDms("cmc.dmsBasic.getSupplierInfo", userinfoCode, tenantCode, dmsId);
	}

	@Override
	public String synStoreInfo(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return synDms("cmc.dmsBasic.getStoreInfo", userinfoCode, tenantCode, dmsId);
	}

	@Override
	public String synSalesRepresentativeInfo(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return synDms("cmc.dmsBasic.getSalesRepresentativeInfo", userinfoCode, tenantCode, dmsId);
	}

	@Override
	public String synStoreType(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return synDms("cmc.dmsBasic.getStoreType", userinfoCode, tenantCode, dmsId);
	}

	@Override
	public String synDepartInfo(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return synDms("cmc.dmsBasic.getDepartInfo", userinfoCode, tenantCode, dmsId);
	}

	@Override
	public String synStoreToDepart(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return synDms("cmc.dmsBasic.getStoreToDepart", userinfoCode, tenantCode, dmsId);
	}

	@Override
	public String queryStoreInfoDirect(String tenantCode, String userinfoCode, String page) throws ApiException {
		// Only tenantCode is forwarded, and here it comes first in the parameter list, unlike the
		// DMS sync methods.
		return aydUserService.queryStoreInfoDirect(tenantCode);
	}

	@Override
	public String querySytoreInfoCustomer(String tenantCode, String userinfoCode, String page) throws ApiException {
		return aydUserService.querySytoreInfoCustomer(tenantCode);
	}

	@Override
	public String updateUserAccount(String tenantCode, String faccountType, String jsonStr) throws ApiException {
		// The log value joins tenant and account type with "=", e.g. tenant "T1" and type "A" give
		// "T1=A".
		return unknown("updateUserAccount", tenantCode + "=" + faccountType);
	}

	@Override
	public String queryUserSupplier(String tenantCode, String faccountType) throws ApiException {
		return unknown("queryUserSupplier", tenantCode + "=" + faccountType);
	}

	@Override
	public String sendSaveFaccountOuterDt(String tenantCode, String userinfoOcode, String faccountOcode) throws ApiException {
		return unknown("sendSaveFaccountOuterDt", tenantCode + "=" + userinfoOcode);
	}

	@Override
	public String updateCrpRechargeAccount(String tenantCode, String userinfoCode) throws ApiException {
		return unknown("updateCrpRechargeAccount", tenantCode + "=" + userinfoCode);
	}

	@Override
	public String sendSaveCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException {
		return unknown("sendSaveCrpRecharge", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
	}

	@Override
	public String queryUserByBalance(String tenantCode, String faccountType, String jsonStr) throws ApiException {
		return unknown("queryUserByBalance", tenantCode + "=" + faccountType);
	}

	@Override
	public String queryUserByDirectSaleStore(String tenantCode, String StartRow, String Limit, String name) throws Exception {
		return unknown("queryUserByDirectSaleStore", tenantCode + "=" + name);
	}

	@Override
	public String queryUserByFranchiseStore(String tenantCode, String StartRow, String Limit, String name) throws Exception {
		return unknown("queryUserByFranchiseStore", tenantCode + "=" + name);
	}

	@Override
	public String queryUserByCredit(String tenantCode, String faccountType, String jsonStr) throws ApiException {
		return unknown("queryUserByCredit", tenantCode + "=" + faccountType);
	}

	@Override
	public String queryUserByCreditRepayment(String tenantCode, String faccountType, String jsonStr) throws ApiException {
		return unknown("queryUserByCreditRepayment", tenantCode + "=" + faccountType);
	}

	/**
	 * Seven-argument overload; it logs under the same method name as the three-argument one, with
	 * ferpCode where the other puts tenantCode.
	 */
	@Override
	public String queryUserByCreditRepayment(String ferpCode, String faccountType, String jsonStr, String sSDate, String sEDate,
			String StartRow, String Limit) throws ApiException {
		return unknown("queryUserByCreditRepayment", ferpCode + "=" + faccountType);
	}

	@Override
	public void autoAdd(String string) throws Exception {
		// A void method drops the error code, so the caller gets no result and only the log entry
		// is left.
		unknown("autoAdd", string);
	}

	@Override
	public void automaticConfirmation(String string) {
		// Same as autoAdd: the error code is discarded and nothing is thrown.
		unknown("automaticConfirmation", string);
	}

	@Override
	public String queryStatementDetailsPageList(String tenantCode, String userinfoCode, String transDate, String page, String orgcode) {
		return unknown("queryStatementDetailsPageList", tenantCode + "=" + userinfoCode);
	}

	@Override
	public String queryStatementConfirmation(String tenantCode, String userinfoCode, String transDate) {
		return unknown("queryStatementConfirmation", tenantCode + "=" + userinfoCode);
	}

	@Override
	public String saveContractMessage(String tenantCode) throws Exception {
		return unknown("saveContractMessage", tenantCode);
	}

	/** the tenant's users of the quality type qualityQtypeName, as a JSON list */
	@Override
	public String getUserinfoByQualityQtypeName(String tenantCode, String qualityQtypeName) throws Exception {
		// A blank value in either argument throws ApiException with a code ending
		// ".getUserinfoByQualityQtypeName.null" and both values joined by "=".
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(qualityQtypeName)) {
			throw new ApiException(SYS_CODE + ".getUserinfoByQualityQtypeName.null", tenantCode + "=" + qualityQtypeName);
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("qualityQtypeName", qualityQtypeName);
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		// The user query also takes its filters as one JSON string under "map", built with the
		// non-null binder.
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		SupQueryResult<UmUserinfoDomainBean> quresult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), invokeMap,
				UmUserinfoDomainBean.class);
		// A null result and a null list are both reduced to a null list here.
		List<UmUserinfoDomainBean> list = null == quresult ? null : quresult.getList();
		// Never returns null: with no result or no list the answer is "[]", so callers can always
		// parse a JSON array.
		return JsonUtil.buildNonNullBinder().toJson(null == list ? new java.util.ArrayList<UmUserinfoDomainBean>() : list);
	}
}
