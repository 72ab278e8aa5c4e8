/*
 * Describes one call to the "sendQueryCp" outside API, with AsdCpAddResponse as its reply type. It
 * carries an access token, a method, a business-content string, a query type, a start and end
 * time, and a VIP type id. Callers fill these fields through the setters. The overridden
 * SupperRequest hooks then supply the endpoint name, build a parameter map from this object with
 * BeanUtils, and name the reply class. check() adds no validation, so any field may be left null.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.um;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdCpAddResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class QueryAddCpRequest extends SupperRequest<AsdCpAddResponse> {
	
	/**
	 * Used only as a log prefix, which gives entries such as "QueryAddCpRequest.e" when copying
	 * fails.
	 */
	private static String SYS_CODE = "QueryAddCpRequest";
    
    private static final SupperLogUtil logger = new SupperLogUtil(QueryAddCpRequest.class);
    
    private String access_token;
	
	private String biz_Content;
	
	private String method;
	
	private Integer fQryType;
	
	private String fStartTime;
	
	private String fEndTime;
	
	private String fVipTypeID;
    
	@Override
	public void intOutsideApiUrl() {
		// QueryCpRequest sets the same endpoint name; only the fields and the reply class tell the
		// two apart.
		this.setOutsideApiUrl("sendQueryCp");
	}
	
	@Override
	public Map<String, Object> getTextParams() {
		// A fresh map is built on each call, so editing the returned map does not change this
		// request's fields.
		Map<String, Object> txtParams = new HashMap<String, Object>();
        try {
            BeanUtils.copyAllPropertys(txtParams, this);
        } catch (Exception e) {
            // A copy failure is logged at info level and not rethrown. The map comes back with
            // whatever was added before the error, possibly nothing.
            logger.info(SYS_CODE + ".e", e);
        }
		return txtParams;
	}
	
	@Override
    public Class<AsdCpAddResponse> getResponseClass() {
        return AsdCpAddResponse.class;
    }
	
	@Override
    public void check() throws ApiException {
		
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


	public String getfVipTypeID() {
		return fVipTypeID;
	}


	public void setfVipTypeID(String fVipTypeID) {
		this.fVipTypeID = fVipTypeID;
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
