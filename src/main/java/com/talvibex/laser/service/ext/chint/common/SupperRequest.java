/*
 * Base class for outbound requests of one integration channel: it holds connection and credential
 * settings, an endpoint URL, order numbers, and two string maps for extra headers and extra
 * parameters. A caller normally fills it from a settings map with init, then adds entries with
 * putHeaderParam and putOtherTextParam. Both maps start as null and are created the first time
 * they are used. Many ExRequest accessors here return null or ignore their argument, so only
 * fields with real storage carry data. Each concrete subclass supplies intOutsideApiUrl.
 */
package com.talvibex.laser.service.ext.chint.common;

import com.talvibex.laser.service.ext.channel.discom.request.ExRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class SupperRequest<T extends SupperResponse> implements ExRequest<T> {
	
    /**
     * Stays null until getHeaderMap or setHeaderMap runs. putHeaderParam goes through
     * getHeaderMap, so adding a header never finds a null map.
     */
    protected Map<String, String> headerMap;
    
    /**
     * Created on demand by putOtherTextParam or getUdfParams. Adding the same key twice keeps only
     * the later value, as HashMap does.
     */
    protected Map<String,String> udfParams;//用户自定义添加参数

    protected Long timestamp;

    protected String targetAppKey;

    protected String topMixParams;

    protected String session;

    /**
     * Backs both getOrder/setOrder and getBatchApiOrder/setBatchApiOrder, so a write through
     * either pair is seen by both. It defaults to 0.
     */
    protected int order;
    
    protected String topHttpMethod;
    
    //接口相关
    protected String outsideApiUrl;//接口地址
    
    private String host;
	private String clientid;
	private String clientsecret;
	private String signtype;
	private String accessToken;
	private String tenantCode;//企业码
	private String insideOrderNo;//内部订单号
	private String outsideOrderNo;//三方订单号
	private String authorization;//认证信息
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public String getClientid() {
		return clientid;
	}
	public void setClientid(String clientid) {
		this.clientid = clientid;
	}
	public String getClientsecret() {
		return clientsecret;
	}
	public void setClientsecret(String clientsecret) {
		this.clientsecret = clientsecret;
	}
	public String getSigntype() {
		return signtype;
	}
	public void setSigntype(String signtype) {
		this.signtype = signtype;
	}
	public String getInsideOrderNo() {
		return insideOrderNo;
	}
	public void setInsideOrderNo(String insideOrderNo) {
		this.insideOrderNo = insideOrderNo;
	}
	public String getOutsideOrderNo() {
		return outsideOrderNo;
	}
	public void setOutsideOrderNo(String outsideOrderNo) {
		this.outsideOrderNo = outsideOrderNo;
	}
	public String getAuthorization() {
		return authorization;
	}
	public void setAuthorization(String authorization) {
		this.authorization = authorization;
	}
	public String getOutsideApiUrl() {
		return outsideApiUrl;
	}
	public void setOutsideApiUrl(String outsideApiUrl) {
		this.outsideApiUrl = outsideApiUrl;
	}
	/**
	 * Each concrete subclass must implement this. It takes and returns nothing, so any effect it
	 * has must come through the object's fields.
	 */
	protected abstract void intOutsideApiUrl();
    
    /**
     * Creates udfParams on the first call. It then adds the pair, replacing any earlier value
     * under the same key.
     */
    public void putOtherTextParam(String key, String value) {
        if (this.udfParams == null) {
        	this.udfParams = new HashMap<String, String>();
        }
        this.udfParams.put(key, value);
    }

    /**
     * Returns the stored map itself, not a copy, so changes made by the caller stay in this
     * request.
     */
    public Map<String, String> getHeaderMap() {
        if (this.headerMap == null) {
            this.headerMap = new HashMap<String, String>();
        }
        return headerMap;
    }
    
    public Map<String, String> getUdfParams() {
        if (this.udfParams == null) {
            this.udfParams = new HashMap<String, String>();
        }
        return udfParams;
    }

    /**
     * Replaces the whole map. Passing null makes the next getHeaderMap call start a new empty map,
     * which drops every header added before.
     */
    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void putHeaderParam(String key, String value) {
        getHeaderMap().put(key, value);
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    public String getTopMixParams() {
        return topMixParams;
    }

    public void setTopMixParams(String topMixParams) {
        this.topMixParams = topMixParams;
    }

    public String getBatchApiSession() {
        return this.session;
    }

    public void setBatchApiSession(String session) {
        this.session = session;
    }

    public int getBatchApiOrder() {
        return this.order;
    }

    public void setBatchApiOrder(int order) {
        this.order = order;
    }

	/**
	 * These ExRequest members up to getTopApiCallType return null, and their setters throw the
	 * argument away, so any value passed to them is lost.
	 */
	public String getApiMethodName() {
		return null;
	}
	public String getTopContentType() {
		return null;
	}
	public void setTopContentType(String topContentType) {
	}
	public String getTopResponseType() {
		return null;
	}
	public void setTopResponseType(String topResponseType) {
	}
	public String getTopApiVersion() {
		return null;
	}
	public void setTopApiVersion(String topApiVersion) {
	}
	public String getTopApiFormat() {
		return null;
	}
	public void setTopApiFormat(String topApiFormat) {
	}
	public String getTopApiCallType() {
		return null;
	}
	public void setTopApiCallType(String topApiCallType) {
	}
	/**
	 * Unlike the null-returning accessors above, this pair is backed by a field.
	 */
	public String getTopHttpMethod() {
		return topHttpMethod;
	}
	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;
	}
	
	//初始化请求参数
	public void init(Map<String, Object> param){
		// If MapUtil reports the map empty, the method returns before any field is touched.
		if (MapUtil.isEmpty(param)) {
			return;
		}
		// Each key is read and cast to String. A missing key writes null over the current value,
		// so init({"host":"h"}) leaves clientid, accessToken and the other fields null. A value of
		// another type throws ClassCastException. tenantCode and the two order numbers are not
		// read here and must be set through their setters.
		this.host = (String) param.get("host");
		this.clientid = (String) param.get("clientid");
		this.clientsecret = (String) param.get("clientsecret");
		this.signtype = (String) param.get("signtype");
		this.accessToken = (String) param.get("accessToken");
		this.outsideApiUrl = (String) param.get("outsideApiUrl");
		this.authorization = (String) param.get("authorization");
	}
}
