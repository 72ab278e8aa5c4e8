/*
 * Request for the "sendQueryTran" outside API, answered with AsdTranResponse. It carries business
 * content, a method, an access token, an HttpCacheCode and a page index. After the setters are
 * filled, the SupperRequest hooks give the endpoint name, a BeanUtils-built parameter map of this
 * object, and the reply class. check() rejects nothing.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.um;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.um.AsdTranResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class QueryTranRequest extends SupperRequest<AsdTranResponse> {
	
	/**
	 * Used only to key the failure log, as "QueryTranRequest.e".
	 */
	private static String SYS_CODE = "QueryTranRequest";
    
    private static final SupperLogUtil logger = new SupperLogUtil(QueryTranRequest.class);
	
	private String biz_Content;
	
	private String method;
	
	private String access_token;
	
	private String HttpCacheCode;
	
	private Integer PageIndex;
	
    
	@Override
	public void intOutsideApiUrl() {
		// QueryAddTranRequest shares this endpoint name but carries a query type and a time window
		// instead of paging.
		this.setOutsideApiUrl("sendQueryTran");
	}
	
	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> txtParams = new HashMap<String, Object>();
        try {
            BeanUtils.copyAllPropertys(txtParams, this);
        } catch (Exception e) {
            // The copy error is logged and not rethrown, so a partial or empty map is returned.
            logger.info(SYS_CODE + ".e", e);
        }
		return txtParams;
	}
	
	@Override
    public Class<AsdTranResponse> getResponseClass() {
        return AsdTranResponse.class;
    }
	
	@Override
    public void check() throws ApiException {
		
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

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getHttpCacheCode() {
		return HttpCacheCode;
	}

	public void setHttpCacheCode(String httpCacheCode) {
		HttpCacheCode = httpCacheCode;
	}

	public Integer getPageIndex() {
		return PageIndex;
	}

	/**
	 * Accepts null, which leaves the page index unset on this object.
	 */
	public void setPageIndex(Integer pageIndex) {
		PageIndex = pageIndex;
	}
	
}
