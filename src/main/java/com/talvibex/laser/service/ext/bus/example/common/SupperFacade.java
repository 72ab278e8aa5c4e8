/*
 * Abstract base for a client that takes SupperRequest objects and returns SupperResponse results
 * through execute, signing request parameters with sign; subclasses supply both methods. It
 * carries the settings a subclass needs: gateway host, client id and secret, signature type,
 * access token, external API URL and an authorization value, plus inside and outside order
 * numbers. Settings come from a constructor, either a map or positional strings, and can be
 * changed later through setters, so a caller should finish setting them before calling execute.
 */
package com.talvibex.laser.service.ext.bus.example.common;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.Map;

public abstract class SupperFacade {

    private String host; // API网关地址
    private String clientid; // 应用ID
    private String clientsecret; // 安全码
    private String signtype; // 签名类型
    private String accessToken; // 会话码
    private String outsideApiUrl;    //调用外部api地址
    /**
     * Not filled by any constructor; it is set only through setInsideOrderNo, as is
     * outsideOrderNo.
     */
    private String insideOrderNo;	// 内部单号
    private String outsideOrderNo;	// 外部单号
    private String authorization;//权限

    public String getAuthorization() {
		return authorization;
	}

	public void setAuthorization(String authorization) {
		this.authorization = authorization;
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

    public String getOutsideApiUrl() {
        return outsideApiUrl;
    }

    public void setOutsideApiUrl(String outsideApiUrl) {
        this.outsideApiUrl = outsideApiUrl;
    }

    public SupperFacade() {
    }

    /**
     * Copies each setting from the map key of the same field name; a missing key leaves the field
     * null, and a value that is not a String throws ClassCastException at its cast.
     */
    public SupperFacade(Map<String, Object> map) {
        // An empty map leaves every field null, like the no-argument constructor.
        if (MapUtil.isEmpty(map)) {
            return;
        }
        this.host = (String) map.get("host");
        this.clientid = (String) map.get("clientid");
        this.clientsecret = (String) map.get("clientsecret");
        this.signtype = (String) map.get("signtype");
        this.accessToken = (String) map.get("accessToken");
        this.outsideApiUrl = (String) map.get("outsideApiUrl");
        this.authorization = (String) map.get("authorization");
    }

    public SupperFacade(String host, String clientid, String clientsecret, String signtype, String accessToken) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
        this.accessToken = accessToken;
    }

    /**
     * Same as the five-argument form without a token, so accessToken stays null until
     * setAccessToken is called.
     */
    public SupperFacade(String host, String clientid, String clientsecret, String signtype) {
        this.host = host;
        this.clientid = clientid;
        this.clientsecret = clientsecret;
        this.signtype = signtype;
    }

    public SupperFacade(String host) {
        this.host = host;
    }

    /**
     * Sets only host and token; client id, secret and signature type stay null.
     */
    public SupperFacade(String host, String accessToken) {
        this.host = host;
        this.accessToken = accessToken;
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

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 执行
     * 
     * @param request
     * @return
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

    /**
     * 通用签名算法
     * 
     * @param params 请求参数
     * @return 签名
     */
    public abstract String sign(Map<String, String> params);
}
