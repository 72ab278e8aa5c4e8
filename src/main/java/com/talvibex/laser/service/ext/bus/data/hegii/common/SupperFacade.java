/*
 * Holds the connection settings a facade needs (host, client id and secret, sign type, access
 * token, outside API URL, authorization) plus the inside and outside order numbers, and leaves
 * request execution and parameter signing to subclasses. Settings arrive through a constructor,
 * through init from a property map, or through setters. sendLog turns a log domain into JSON and
 * hands it to a thread pool shared by every instance and subclass, which passes it on to the
 * internal router under a fixed API code.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.common;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class SupperFacade {
	private String host;
	private String clientid;
	private String clientsecret;

	private String signtype;
	private String accessToken;
	
	private String outsideApiUrl;
	
	private String insideOrderNo;
	private String outsideOrderNo;
	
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

	
	
	public String getOutsideApiUrl() {
		return outsideApiUrl;
	}

	public void setOutsideApiUrl(String outsideApiUrl) {
		this.outsideApiUrl = outsideApiUrl;
	}

	public SupperFacade() {
		
	}

	/**
	 * A null or empty map leaves every field null. Otherwise each of the seven keys is read, so a
	 * missing key stores null, and a value that is not a String throws ClassCastException at the
	 * cast. The order numbers are never read from the map.
	 */
	public SupperFacade(Map<String, Object> props){
		if(MapUtil.isEmpty(props)){
			return;
		}
		this.host=(String) props.get("host");
		this.clientid=(String) props.get("clientid");
		this.clientsecret=(String) props.get("clientsecret");
		
		this.signtype=(String) props.get("signtype");
		this.accessToken=(String) props.get("accessToken");
		this.outsideApiUrl=(String) props.get("outsideApiUrl");
		this.authorization=(String) props.get("authorization");
	}
	
	/**
	 * Same reading as the map constructor, but on an existing instance: each of the seven fields
	 * is overwritten, so a key absent from a non-empty map clears a value set earlier. An empty
	 * map changes nothing.
	 */
	protected void init(Map<String, Object> props){
		if(MapUtil.isEmpty(props)){
			return;
		}
		this.host=(String) props.get("host");
		this.clientid=(String) props.get("clientid");
		this.clientsecret=(String) props.get("clientsecret");
		
		this.signtype=(String) props.get("signtype");
		this.accessToken=(String) props.get("accessToken");
		this.outsideApiUrl=(String) props.get("outsideApiUrl");
		this.authorization=(String) props.get("authorization");
	}
	public SupperFacade(String host, String clientid, String clientsecret, String signtype,
			String accessToken) {
		super();
		this.host = host;
		this.clientid = clientid;
		this.clientsecret = clientsecret;
		this.signtype = signtype;
		this.accessToken = accessToken;
	}

	/**
	 * Same as the five-argument constructor but without an access token, which stays null until
	 * setAccessToken or init sets it.
	 */
	public SupperFacade(String host, String clientid, String clientsecret, String signtype2) {
		super();
		this.host = host;
		this.clientid = clientid;
		this.clientsecret = clientsecret;
		this.signtype = signtype2;
	}

	public SupperFacade(String host) {
		super();
		this.host = host;
	}

	public SupperFacade(String host, String accessToken) {
		super();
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
	 * 执行API调用.
	 * @param request 请求参数
	 * @return 返回结果
	 */
	public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

	/**
	 * 对参数进行签名.
	 * @param params 参数
	 * @return 签名
	 */
	public abstract String sign(Map<String, String> params);
	
	/**
	 * API code that sendLog routes every log entry to. It is a per-instance field, so a subclass
	 * or caller could change it for one instance.
	 */
	String api_code = "log.logRouterlog.saveRouterlog";
	
	/**
	 * Static, so all facades of every subclass share these 50 threads. Log tasks queue here when
	 * all threads are busy.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(50);

	@Autowired
	private InternalRouter internalRouter;
	
	/**
	 * A null domain is dropped without any call. The domain goes out as a JSON string under the
	 * key "logRouterlogDomain". The method returns before the router call runs, so router errors
	 * never reach the caller.
	 */
	public void sendLog(LogRouterlogDomain logRouterlogDomain){
		if(null == logRouterlogDomain){
			return;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
		// 异步调用发送日志
		this.inAsyncInvoke(api_code, paramMap);
	}
	
	/**
	 * The task runs on a pool thread, so an exception from internalInvoke is raised there and not
	 * in this method.
	 */
	public void inAsyncInvoke(final String apiCode,final Map<String, Object> paramMap)
			throws SupperApiException {
		if (pool != null) {
			pool.execute(new Runnable() {
				public void run() {
					internalInvoke(apiCode, paramMap);
				}
			});
		}
	}

	
	/**
	 * Calls the router with version "1.0" and the string "0", then casts the result. A null result
	 * gives null, and a non-String result throws ClassCastException.
	 */
	public String internalInvoke(String apiCode , Map<String, Object> paramMap){
		
		Object object = internalRouter.inInvoke(apiCode,"1.0","0", paramMap);
		
		if (object == null) {
			return null;
		}
		return (String) object;
		
	}
	
	
}
