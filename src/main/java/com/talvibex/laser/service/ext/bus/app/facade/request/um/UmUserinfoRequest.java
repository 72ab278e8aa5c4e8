/*
 * Builds one user-info request whose properties become the text parameters of a call, with the
 * outside API code set by intOutsideApiUrl and UmUserinfoResponse as the type its reply is read
 * into. RestTempfacade.execute reads the outside API code to build the URL and getTextParams both
 * for the router log and as the form body, then creates the response through getResponseClass and
 * lets it parse the reply. The fields carry no defaults and check accepts any values, so what the
 * caller sets is what getTextParams copies.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.um;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.facade.response.um.UmUserinfoResponse;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One user info pushed to the other platform (BusUserServiceImpl.sendSaveBusUserinfo copies the
 * user info onto it); its fields are the text params, the api code comes from the tenant's
 * setting (init), else the other platform's user save.
 */
public class UmUserinfoRequest extends SupperRequest<UmUserinfoResponse> {

	/**
	 * Prefix for this class's log keys, such as UmUserinfoRequest.e.
	 */
	private static String SYS_CODE = "UmUserinfoRequest";

	private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoRequest.class);
	/**
	 * These properties are what getTextParams copies into the parameter map.
	 */
	private String userCode;
	private String userinfoCode;
	private String userinfoOcode;
	private String userinfoCompname;
	private Integer userinfoType;
	private String userinfoPhone;
	private String userinfoTel;
	private String userinfoCorp;
	private String userinfoEmail;
	private String userinfoQuality;
	private String companyCode;
	private String companyAddress;
	private String areaCode;
	private String webSiteUrl;
	private Integer dataState;
	private String tenantCode;

	@Override
	public void intOutsideApiUrl() {
		// Always the same code, whatever the tenant; the facade either substitutes it for
		// {apiCode} in the host or appends it as the method parameter.
		this.setOutsideApiUrl("app.exUser.sendSaveExUserUserinfo");
	}

	@Override
	public Map<String, Object> getTextParams() {
		// A new map on each call, so the two reads in RestTempfacade.execute each copy the current
		// properties afresh.
		Map<String, Object> txtParams = new HashMap<String, Object>();
		try {
			BeanUtils.copyAllPropertys(txtParams, this);
		} catch (Exception e) {
			// A copy failure is logged at info level and the map returned as filled so far,
			// possibly empty, so the call still goes out.
			logger.info(SYS_CODE + ".e", e);
		}
		return txtParams;
	}

	@Override
	public Class<UmUserinfoResponse> getResponseClass() {
		// The facade instantiates this class reflectively, so UmUserinfoResponse must keep a
		// no-argument constructor.
		return UmUserinfoResponse.class;
	}

	/**
	 * Validates nothing and never throws.
	 */
	@Override
	public void check() throws ApiException {
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoTel() {
		return userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
