package com.talvibex.laser.service.exdate.service.impl;

import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.exdate.common.enums.ApiCodeEnums;
import com.talvibex.laser.service.exdate.common.enums.ResultEnums;
import com.talvibex.laser.service.exdate.common.enums.UrlEnums;
import com.talvibex.laser.service.exdate.facade.http.Httpfacade;
import com.talvibex.laser.service.exdate.facade.request.AydUserinfoRequest;
import com.talvibex.laser.service.exdate.facade.response.AydStoreInfoResponse;
import com.talvibex.laser.service.exdate.service.AydUserService;
import com.talvibex.laser.service.exdate.service.UserinfoService;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户相关信息: suppliers, stores and departments of the outside store/goods system (the tenant setting
 * "aydSynUrl", company dmsId) mirrored into the user service by their outside code (userinfoOcode):
 * saved when new, updated else; records the outside system gives no parent hang under the platform
 * user userinfoCode. The direct and franchise store sync is the one of aydUserService. The finance
 * (Kingdee) account, credit and statement calls, store types and sales representatives name no
 * outside service or rule the project holds: they answer "error".
 */
public class UserinfoServiceImpl extends BaseServiceImpl implements UserinfoService {

	private static final String SYS_CODE = "exdate.UserinfoServiceImpl";

	/** page size of the outside system's user lists */
	private static final int ROWS = 50;

	private AydUserService aydUserService;

	public void setAydUserService(AydUserService aydUserService) {
		this.aydUserService = aydUserService;
	}

	/** the tenant's user whose outside code is userinfoOcode, null when none */
	private UmUserinfoDomainBean getUserinfoByOcode(String tenantCode, String userinfoOcode) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userinfoOcode", userinfoOcode);
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		SupQueryResult<UmUserinfoDomainBean> quresult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), invokeMap,
				UmUserinfoDomainBean.class);
		if (null == quresult || ListUtil.isEmpty(quresult.getList())) {
			return null;
		}
		return quresult.getList().get(0);
	}

	/**
	 * Pages of the outside system's list urlEnums (company dmsId) until an empty or refused page;
	 * each row is given to the saver. Returns error when the tenant has no address or the first page
	 * is refused.
	 */
	private String synUserinfo(String userinfoCode, String tenantCode, String dmsId, UrlEnums urlEnums, String userinfoQuality) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(dmsId)) {
			logger.error(SYS_CODE + ".synUserinfo.null", tenantCode + "=" + dmsId);
			return ResultEnums.error.getCode();
		}
		String url = FlagSettingUtils.getUrl(tenantCode, "aydSynUrl", "url");
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".synUserinfo.url", tenantCode);
			return ResultEnums.error.getCode();
		}
		Httpfacade httpfacade = new Httpfacade(url);
		int page = 1;
		while (true) {
			AydUserinfoRequest request = new AydUserinfoRequest();
			request.setTopHttpMethod(urlEnums.getUrlMethed());
			request.setPage(String.valueOf(page));
			request.setSize(String.valueOf(ROWS));
			request.setDmsId(dmsId);
			AydStoreInfoResponse execute = httpfacade.execute(request);
			if (null == execute || ListUtil.isEmpty(execute.getUmUserinfoDomainBeanList())) {
				if (page == 1 && (null == execute || Boolean.FALSE.equals(execute.getSuccess()))) {
					logger.error(SYS_CODE + ".synUserinfo.execute", urlEnums.getUrlMethed() + "=" + (null == execute ? null : execute.getMsg()));
					return ResultEnums.error.getCode();
				}
				return ResultEnums.success.getCode();
			}
			for (UmUserinfoDomainBean umUserinfo : execute.getUmUserinfoDomainBeanList()) {
				if (null == userinfoQuality) {
					saveStoreDepart(tenantCode, umUserinfo);
				} else {
					saveUserinfo(userinfoCode, tenantCode, userinfoQuality, umUserinfo);
				}
			}
			page++;
		}
	}

	/** the outside record as a user of the tenant: saved when its outside code is new, updated else */
	private void saveUserinfo(String userinfoCode, String tenantCode, String userinfoQuality, UmUserinfoDomainBean umUserinfo) {
		umUserinfo.setTenantCode(tenantCode);
		umUserinfo.setUserinfoQuality(userinfoQuality);
		if (StringUtils.isBlank(umUserinfo.getUserinfoParentCode())) {
			umUserinfo.setUserinfoParentCode(userinfoCode);
		}
		UmUserinfoDomainBean old = getUserinfoByOcode(tenantCode, umUserinfo.getUserinfoOcode());
		Map<String, Object> userinfoMap = new HashMap<String, Object>();
		if (null == old) {
			userinfoMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfo));
			internalInvoke(ApiCodeEnums.saveUserinfo.getApiCode(), userinfoMap);
		} else {
			umUserinfo.setUserinfoId(old.getUserinfoId());
			umUserinfo.setUserinfoCode(old.getUserinfoCode());
			userinfoMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfo));
			internalInvoke(ApiCodeEnums.updateUserinfo.getApiCode(), userinfoMap);
		}
	}

	/** the store (outside code) hung under its department; a store not mirrored yet is skipped */
	private void saveStoreDepart(String tenantCode, UmUserinfoDomainBean storeDepart) {
		UmUserinfoDomainBean store = getUserinfoByOcode(tenantCode, storeDepart.getUserinfoOcode());
		if (null == store) {
			logger.error(SYS_CODE + ".saveStoreDepart.store", storeDepart.getUserinfoOcode());
			return;
		}
		UmUserinfoDomainBean depart = getUserinfoByOcode(tenantCode, storeDepart.getUserinfoParentCode());
		store.setUserinfoParentCode(null == depart ? storeDepart.getUserinfoParentCode() : depart.getUserinfoCode());
		store.setUserinfoParentName(null == depart ? storeDepart.getUserinfoParentName() : depart.getUserinfoCompname());
		Map<String, Object> userinfoMap = new HashMap<String, Object>();
		userinfoMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(store));
		internalInvoke(ApiCodeEnums.updateUserinfo.getApiCode(), userinfoMap);
	}

	/** the answer of a call whose outside service or rule the project does not hold */
	private String unknown(String method, Object param) {
		logger.error(SYS_CODE + "." + method + ".unknown", param);
		return ResultEnums.error.getCode();
	}

	@Override
	public String synSupplierInfo(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return synUserinfo(userinfoCode, tenantCode, dmsId, UrlEnums.supplierInfo, "supplier");
	}

	@Override
	public String synStoreInfo(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return synUserinfo(userinfoCode, tenantCode, dmsId, UrlEnums.storeInfo, "store");
	}

	@Override
	public String synSalesRepresentativeInfo(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return unknown("synSalesRepresentativeInfo", tenantCode + "=" + dmsId);
	}

	@Override
	public String synStoreType(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return unknown("synStoreType", tenantCode + "=" + dmsId);
	}

	@Override
	public String synDepartInfo(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return synUserinfo(userinfoCode, tenantCode, dmsId, UrlEnums.departInfo, "depart");
	}

	@Override
	public String synStoreToDepart(String userinfoCode, String tenantCode, String dmsId) throws ApiException {
		return synUserinfo(userinfoCode, tenantCode, dmsId, UrlEnums.storeToDepart, null);
	}

	@Override
	public String queryStoreInfoDirect(String tenantCode, String userinfoCode, String page) throws ApiException {
		return aydUserService.queryStoreInfoDirect(tenantCode);
	}

	@Override
	public String querySytoreInfoCustomer(String tenantCode, String userinfoCode, String page) throws ApiException {
		return aydUserService.querySytoreInfoCustomer(tenantCode);
	}

	@Override
	public String updateUserAccount(String tenantCode, String faccountType, String jsonStr) throws ApiException {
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

	@Override
	public String queryUserByCreditRepayment(String ferpCode, String faccountType, String jsonStr, String sSDate, String sEDate,
			String StartRow, String Limit) throws ApiException {
		return unknown("queryUserByCreditRepayment", ferpCode + "=" + faccountType);
	}

	@Override
	public void autoAdd(String string) throws Exception {
		unknown("autoAdd", string);
	}

	@Override
	public void automaticConfirmation(String string) {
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
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(qualityQtypeName)) {
			throw new ApiException(SYS_CODE + ".getUserinfoByQualityQtypeName.null", tenantCode + "=" + qualityQtypeName);
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("qualityQtypeName", qualityQtypeName);
		Map<String, Object> invokeMap = new HashMap<String, Object>();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		SupQueryResult<UmUserinfoDomainBean> quresult = getQueryResutl(ApiCodeEnums.queryUserinfoPage.getApiCode(), invokeMap,
				UmUserinfoDomainBean.class);
		List<UmUserinfoDomainBean> list = null == quresult ? null : quresult.getList();
		return JsonUtil.buildNonNullBinder().toJson(null == list ? new java.util.ArrayList<UmUserinfoDomainBean>() : list);
	}
}
