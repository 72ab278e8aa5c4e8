/*
 * Gives API clients a shared base that holds the connection settings and credentials subclasses
 * use in their own execute and sign, plus fire-and-forget logging. Settings come from a
 * constructor, from init, or from setters. sendLog serializes a LogRouterlogDomain to JSON,
 * inAsyncInvoke queues the call on a pool shared by all instances, and internalInvoke routes it on
 * a worker thread through the injected InternalRouter.
 */
package com.talvibex.laser.service.ext.chint.common;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class SupperFacade {

	/**
	 * 主机
	 */
	private String host;

	/**
	 *客户ID
	 */
	private String clientid;

	/**
	 *客户密码
	 */
	private String clientsecret;

	/**
	 * 签名方式
	 */
	private String signtype;

	/**
	 * 卖家授权Token
	 */
	private String accessToken;

	private String outsideApiUrl;


	/**
	 * Neither order number is set by any constructor or by init; only the setters fill them.
	 */
	private String insideOrderNo;

	private String outsideOrderNo;

	//zt外部服务接口  zt自定义Token 中台分配
    private String authorization;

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

	public SupperFacade() {

	}

	public String getOutsideApiUrl() {
		return outsideApiUrl;
	}

	public void setOutsideApiUrl(String outsideApiUrl) {
		this.outsideApiUrl = outsideApiUrl;
	}


	/**
	 * Reads the keys host, clientid, clientsecret, signtype, accessToken, outsideApiUrl and
	 * authorization; a missing key sets its field to null, and a value that is not a String throws
	 * ClassCastException. An empty map leaves every field untouched.
	 */
	public SupperFacade(Map<String, Object> param) {
		if (MapUtil.isEmpty(param)) {
			return;
		}
		this.host = (String) param.get("host");
		this.clientid = (String) param.get("clientid");
		this.clientsecret = (String) param.get("clientsecret");
		this.signtype = (String) param.get("signtype");
		this.accessToken = (String) param.get("accessToken");
		this.outsideApiUrl = (String) param.get("outsideApiUrl");
		this.authorization = (String) param.get("authorization");
	}

	/**
	 * Uses the same key mapping as the map constructor but can be called after construction; it
	 * overwrites all seven fields, so keys absent from a non-empty map clear values set earlier.
	 */
	protected void init(Map<String, Object> param) {
		if (MapUtil.isEmpty(param)) {
			return;
		}
		this.host = (String) param.get("host");
		this.clientid = (String) param.get("clientid");
		this.clientsecret = (String) param.get("clientsecret");
		this.signtype = (String) param.get("signtype");
		this.accessToken = (String) param.get("accessToken");
		this.outsideApiUrl = (String) param.get("outsideApiUrl");
		this.authorization = (String) param.get("authorization");

	}

	/**
	 * The positional constructors set only the fields they name; outsideApiUrl and authorization
	 * stay null.
	 */
	public SupperFacade(String host, String clientid, String clientsecret, String signtype, String accessToken) {
		this.host = host;
		this.clientid = clientid;
		this.clientsecret = clientsecret;
		this.signtype = signtype;
		this.accessToken = accessToken;
	}

	public SupperFacade(String host, String clientid, String clientsecret, String signtype) {
		this.host = host;
		this.clientid = clientid;
		this.clientsecret = clientsecret;
		this.signtype = signtype;
	}

	public SupperFacade(String host) {
		this.host = host;
	}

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
	 * 执行API请求
	 * 
	 * @param request
	 *            请求内容
	 */
	public abstract <T extends SupperResponse> T execute(
			SupperRequest<T> request);

	/**
	 * 计算请求的签名
	 * 
	 * @param params
	 *            请求参数
	 * @return 签名
	 */
	public abstract String sign(Map<String, String> params);


	/**
	 * The routed API code that sendLog targets; as a non-final instance field it can differ per
	 * instance.
	 */
	String api_code = "log.logRouterlog.saveRouterlog";

	/**
	 * Static, so every instance of every subclass shares these 50 threads; once all of them are
	 * busy, further log tasks wait in the executor's queue.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(50);

	/**
	 * Must be injected before any log is sent, because internalInvoke calls it on the worker
	 * thread.
	 */
	@Autowired
	private InternalRouter internalRouter;
	/**
	 * 发日志
	 *
	 * @param logRouterlogDomain
	 */
	public void sendLog(LogRouterlogDomain logRouterlogDomain) {
		if (null == logRouterlogDomain)
			return;

		Map<String, Object> paramMap = new HashMap<String, Object>();

		// The routed API receives the whole record as one JSON string under the key
		// logRouterlogDomain.
		paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));

		// Returns before the log is written; the routed result is discarded, and a failure on the
		// worker thread is not reported back to the caller.
		inAsyncInvoke(api_code, paramMap);
	}


	/**
	 * 异步调用
	 *
	 * @param apiCode
	 * @param paramMap
	 */
	public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
		if (pool != null) {
			// The map is read later on a pool thread, so callers must not change it after passing
			// it in.
			pool.execute(new Runnable() {
				@Override
				public void run() {
					internalInvoke(apiCode, paramMap);
				}
			});
		}
	}

	/**
	 * 内部调用
	 *
	 * @param apiCode
	 * @param paramMap
	 */
	public String internalInvoke(String apiCode, Map<String, Object> paramMap) {

		Object res = internalRouter.inInvoke(apiCode, "1.0", "0", paramMap);
		if (res == null)
			return null;
		// A non-null result that is not a String throws ClassCastException here.
		return (String) res;
	}
}
