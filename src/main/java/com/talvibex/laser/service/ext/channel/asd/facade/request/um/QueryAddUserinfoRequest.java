/*
 * Parameter holder for a "sendQueryUserinfo" call, answered by AsdUserinfoAddResponse. It carries
 * an access token, a method, business content, a query type and a start/end time. Unlike the other
 * two "Add" requests, it has no VIP type id. The setters fill it, and the SupperRequest hooks then
 * name the endpoint, build the parameter map with BeanUtils and name the reply class.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.um;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdUserinfoAddResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class QueryAddUserinfoRequest extends SupperRequest<AsdUserinfoAddResponse> {
	
	/**
	 * Log prefix only; a failed copy is logged as "QueryAddUserinfoRequest.e".
	 */
	private static String SYS_CODE = "QueryAddUserinfoRequest";
    
    private static final SupperLogUtil logger = new SupperLogUtil(QueryAddUserinfoRequest.class);
	
	private String access_token;
	
	private String biz_Content;
	
	private String method;

	private Integer fQryType;
	
	private String fStartTime;
	
	private String fEndTime;
    
	@Override
	public void intOutsideApiUrl() {
		// QueryUserinfoRequest shares this endpoint name and differs by its paging fields and
		// reply class.
		this.setOutsideApiUrl("sendQueryUserinfo");
	}
	
	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> txtParams = new HashMap<String, Object>();
        try {
            // Whatever this call puts into txtParams is exactly what the method returns.
            BeanUtils.copyAllPropertys(txtParams, this);
        } catch (Exception e) {
            // The failure is logged at info level and swallowed, which leaves the map partial or
            // empty.
            logger.info(SYS_CODE + ".e", e);
        }
		return txtParams;
	}
	
	@Override
    public Class<AsdUserinfoAddResponse> getResponseClass() {
        return AsdUserinfoAddResponse.class;
    }
	
	/**
	 * Empty: no combination of field values is rejected here, and no ApiException is thrown.
	 */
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
