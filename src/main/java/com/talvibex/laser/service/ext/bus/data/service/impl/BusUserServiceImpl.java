/*
 * Pushes a user's info to a remote site through a REST facade, and records a recharge for a user
 * through the internal router. sendSaveBusUserinfo rewrites the user's site URL, builds a request
 * from a dictionary map and copies the user onto it. saveRechargeForm parses JSON, finds the user
 * and its outer fund account, then posts a recharge. Both report failures as result strings rather
 * than exceptions, and both lookups keep only the first row returned.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.crp.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CpRechargeReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.ext.channel.yz.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.channel.asd.facade.request.um.UmUserinfoRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusUserService;
import com.talvibex.laser.service.ext.bus.data.supbase.UserinfoBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class BusUserServiceImpl extends UserinfoBaseService implements BusUserService {
    /**
     * Prefix for every log key and error-return code written by this class.
     */
    private String SYS_CODE = "busdata.BusUserServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusUserServiceImpl.class);
    /**
     * Dictionary key passed to getDdMap to set up the outgoing user request.
     */
    private String ddcode = "user";
	@Autowired
	RestTempfacade restTempfacade;
	@Override
	public String sendSaveBusUserinfo(UmUserinfoReDomain umUserinfo, UmUserReDomain umUser, String optype) {
		// A null user returns the plain string "error", not a makeErrorReturn body.
		if (null == umUserinfo){
			logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfo");
			return "error";
		}
		// Captured before the tenant may be replaced below, so the URL always carries the caller's
		// original tenant.
		String tenantCode = umUserinfo.getTenantCode();
		
    	String url = umUserinfo.getWebSiteUrl();
    	if (StringUtils.isNotBlank(url)){
    		if(url.indexOf("http") != 0){
    			url = "http://" +url;
    		}
    		url = url +"/laserEr/http/post/{apiCode}/1.0/"+tenantCode+"/utf-8/shangshu";
			// The rewritten URL is stored back on the caller's object, which is then copied onto
			// the request.
			umUserinfo.setWebSiteUrl(url);
    	}
		
		UmUserinfoRequest umUserinfoRequest = new UmUserinfoRequest();
		umUserinfoRequest.init(getDdMap(tenantCode,ddcode,"busdata"));
		umUserinfoRequest.setOrgTenantCode(umUserinfo.getTenantCode());
        // A tenant resolved from the request host takes precedence and is written onto the user
        // before the copy.
        String t = getTenantCodeBuUrl(umUserinfoRequest.getHost());
        if(StringUtils.isNotBlank(t)){
        	umUserinfo.setTenantCode(t);
        }
		try {
			BeanUtils.copyAllPropertys(umUserinfoRequest,umUserinfo);
	        // Without a host-derived tenant, the request's tenant falls back to its target tenant,
	        // after the copy would otherwise have set it from the user.
	        if(StringUtils.isBlank(t)){
	        	umUserinfoRequest.setTenantCode(umUserinfoRequest.getToTenantCode());
	        }
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveBusUserinfo.e",e);
			return "error";
		}
		UmUserinfoResponse umUserinfoResponse = restTempfacade.execute(umUserinfoRequest);
		if (null == umUserinfoResponse){
			logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse");
			return "error";	
		}
		// A failed response returns the remote message itself, so callers cannot rely on a fixed
		// error string.
		if (!umUserinfoResponse.getSuccess()){
			logger.error(SYS_CODE + ".sendSaveBusUserinfo.umUserinfoResponse",umUserinfoResponse.getMsg());
			return umUserinfoResponse.getMsg();	
		}
		return "success";
	}
	@Override
	public String saveRechargeForm(String dataStr) throws ApiException{
		logger.error(SYS_CODE + ".saveRechargeForm.dataStr", dataStr);
		if (StringUtils.isEmpty(dataStr)) {
			return makeErrorReturn(SYS_CODE + ".saveRechargeForm", "参数为空");
		}
		// The non-default binder skips default-valued fields when binding; a body that parses to
		// null gets the same "empty" error as a blank one.
		CpRechargeReDomain cpRechargeReDomain = (CpRechargeReDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr, CpRechargeReDomain.class);
		if (null == cpRechargeReDomain) {
			logger.error(SYS_CODE + ".saveRechargeForm", dataStr);
			return makeErrorReturn(SYS_CODE + ".saveRechargeForm", "参数为空");
		}
		if(StringUtils.isBlank(cpRechargeReDomain.getTenantCode())){
			return makeErrorReturn(SYS_CODE + ".saveRechargeForm", "tenantCode为空");
		}
		if(StringUtils.isBlank(cpRechargeReDomain.getUserinfoCode())){
			return makeErrorReturn(SYS_CODE + ".saveRechargeForm", "userinfoCode为空");
		}
		if(null == cpRechargeReDomain.getRechargeMoney()){
			return makeErrorReturn(SYS_CODE + ".saveRechargeForm", "rechargeMoney为空");
		}
		
		UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoDomainBean(cpRechargeReDomain.getTenantCode(), cpRechargeReDomain.getUserinfoCode());
		if (null == umUserinfoDomainBean) {
			logger.error(SYS_CODE + ".saveRechargeForm", dataStr);
			return makeErrorReturn(SYS_CODE + ".saveRechargeForm", "用户不存在");
		}
		
		// The account type is the first character of the stored user code followed by fundType, so
		// a code starting with "A" looks up type "A01".
		String merchantCode = umUserinfoDomainBean.getUserinfoCode();
		String type = merchantCode.substring(0, 1);
		String fundType = "01";
		String faccountType = type + fundType;
		VdFaccountInfo vdFaccountInfo = getOuterFaccount(merchantCode, faccountType, cpRechargeReDomain.getTenantCode());
		// A missing outer account also returns the "empty parameter" message, with the codes that
		// were searched written only to the log.
		if (null == vdFaccountInfo) {
			logger.error(SYS_CODE + ".saveRechargeForm.1", "tenantCode" + cpRechargeReDomain.getTenantCode() + "merchantCode" + merchantCode + "faccountType" + faccountType);
			return makeErrorReturn(SYS_CODE + ".saveRechargeForm", "参数为空！");
		}
		Map<String, Object> reMap = new HashMap<>();
		try {
			CpRechargeDomain rechargeDomain = new CpRechargeDomain();
			rechargeDomain.setFundType(fundType);
			rechargeDomain.setUserinfoCode(umUserinfoDomainBean.getUserinfoCode());
			// Both the account id and the bank number take the outer account number.
			rechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
			rechargeDomain.setRechargeOpcode(cpRechargeReDomain.getRechargeOpcode());
			rechargeDomain.setRechargeRemark(cpRechargeReDomain.getRechargeRemark());
			rechargeDomain.setAppmanageIcode(cpRechargeReDomain.getAppmanageIcode());
			rechargeDomain.setFchannelCode("ctest"); 
			rechargeDomain.setTenantCode(cpRechargeReDomain.getTenantCode());
			rechargeDomain.setFchannelPmodeCode("web");
			if (StringUtils.isBlank(rechargeDomain.getRechargeType())) {
				rechargeDomain.setRechargeType("01");

			}
			// This replaces the default set just above, so the saved rechargeType is always
			// fundType.
			rechargeDomain.setRechargeType(fundType);
			if (StringUtils.isBlank(rechargeDomain.getRechargeMode())) {
				rechargeDomain.setRechargeMode("1");
			}
			rechargeDomain.setRechargeMoney(cpRechargeReDomain.getRechargeMoney());

			// The recharge is sent as a JSON string under the "cpRechargeDomain" key.
			reMap.put("cpRechargeDomain", JsonUtil.buildNormalBinder().toJson(rechargeDomain));

			// The router's result is only logged; success is returned whenever the call does not
			// throw.
			String result = (String) getInternalRouter().inInvoke("cp.recharge.saveRechargeOneNew", reMap);
			logger.error(SYS_CODE + "saveRechargeForm", "调用结束,结果为:" + result + "reMap" + reMap);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".saveRechargeForm.e", e);
			return makeErrorReturn(SYS_CODE + ".saveRechargeForm.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveRechargeForm.e1", e);
			return makeErrorReturn(SYS_CODE + ".saveRechargeForm.e1", e.getMessage());
		}

		// The success body carries the request's user code, not an id for the recharge.
		return makeSuccessReturn(cpRechargeReDomain.getUserinfoCode());
	}
	private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("merchantCode", merchantCode);
		pmap.put("faccountType", faccountType);
		pmap.put("tenantCode", tenantCode);
		// readObj binds the "list" part of the response to VdFaccountInfo rows.
		List<VdFaccountInfo> list = (List) readObj("vd.faccount.queryOuterFaccount", pmap, "list", new Object[] { VdFaccountInfo.class });
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		// Only the first matching account is used.
		return list.get(0);
	}
	public UmUserinfoDomainBean getUmUserinfoDomainBean(String tenantCode, String userinfoCode) {
		Map paramMap = new HashMap();
		paramMap.put("tenantCode",tenantCode);
		paramMap.put("userinfoCode",userinfoCode);
		Map invokeMap = new HashMap();
		// The non-null binder leaves null criteria out of the JSON sent under "map".
		invokeMap.put("map", (String) JsonUtil.buildNonNullBinder().toJson(paramMap));

		QueryResult<UmUserinfoDomainBean> quresult = getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);

		// Several matches yield the first; a null result or no rows is logged and gives null.
		if (null != quresult && !ListUtil.isEmpty(quresult.getList()))
			return (UmUserinfoDomainBean) quresult.getList().get(0);
		logger.error(SYS_CODE + ".getUmUserinfoDomainBean",invokeMap.toString());
		return null;
	}

	/**
	 * The context a call to the U9 ERP runs in (218_data's BusInvoiceServiceImpl puts it under "context"
	 * of its invoice request): the organisation's code and the enterprise's code.
	 */
	public static Map<String, String> getAdminContextMap(String orgCode, String entCode) {
		// Each call returns a new map keyed "OrgCode" and "EntCode".
		Map<String, String> context = new HashMap<String, String>();
		context.put("OrgCode", orgCode);
		context.put("EntCode", entCode);
		return context;
	}
}
