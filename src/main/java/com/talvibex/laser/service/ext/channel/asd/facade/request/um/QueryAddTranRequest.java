/*
 * Holds the parameters of a "sendQueryTran" call and declares AsdTranAddResponse as its reply
 * type. The parameters are a VIP type id, an access token, a method, business content, a query
 * type and a start/end time pair. Once the setters are filled, the SupperRequest hooks give the
 * endpoint name, a parameter map built by BeanUtils from this object, and the reply class. check()
 * lets every value through, null included.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.um;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdTranAddResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class QueryAddTranRequest extends SupperRequest<AsdTranAddResponse> {
	
	/**
	 * Appears only in the failure log key, for example "QueryAddTranRequest.e".
	 */
	private static String SYS_CODE = "QueryAddTranRequest";
    
    private static final SupperLogUtil logger = new SupperLogUtil(QueryAddTranRequest.class);
	
	private String fVipTypeID;
	
	private String access_token;
	
	private String biz_Content;
	
	private String method;
	
	/**
	 * An Integer rather than an int, so an unset query type stays null instead of becoming 0.
	 */
	private Integer fQryType;
	
	private String fStartTime;
	
	private String fEndTime;
    
	@Override
	public void intOutsideApiUrl() {
		// QueryTranRequest uses this same endpoint name, but with paging fields and a different
		// reply class.
		this.setOutsideApiUrl("sendQueryTran");
	}
	
	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> txtParams = new HashMap<String, Object>();
        try {
            BeanUtils.copyAllPropertys(txtParams, this);
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the caller gets a map that may be partial or
            // empty instead of an error.
            logger.info(SYS_CODE + ".e", e);
        }
		return txtParams;
	}
	
	@Override
    public Class<AsdTranAddResponse> getResponseClass() {
        return AsdTranAddResponse.class;
    }
	
	@Override
    public void check() throws ApiException {
		
    }

	public String getfVipTypeID() {
		return fVipTypeID;
	}

	public void setfVipTypeID(String fVipTypeID) {
		this.fVipTypeID = fVipTypeID;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getBiz_Content() {
		return biz_Content;
	}

	public void setBiz_Content(String biz_Content) {
		this.biz_Content = biz_Content;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public Integer getfQryType() {
		return fQryType;
	}

	public void setfQryType(Integer fQryType) {
		this.fQryType = fQryType;
	}

	public String getfStartTime() {
		return fStartTime;
	}

	public void setfStartTime(String fStartTime) {
		this.fStartTime = fStartTime;
	}

	public String getfEndTime() {
		return fEndTime;
	}

	public void setfEndTime(String fEndTime) {
		this.fEndTime = fEndTime;
	}

}
