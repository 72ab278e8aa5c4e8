/*
 * Base class for clients of an outside API. It holds the connection settings (host, client id and
 * secret, sign type, token, URL and authorization), and these are filled by one of the
 * constructors, by init from a map, or by the setters. Subclasses implement execute to send a
 * SupperRequest and sign to build a signature. Log records are sent separately: sendLog turns a
 * LogRouterlogDomain into JSON, and inAsyncInvoke queues it on a static pool of 50 threads. Each
 * queued task calls internalInvoke, which passes it to the injected InternalRouter.
 */
package com.talvibex.laser.service.ext.skshu.common;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;

/**
 * Top api调用入口门面类
 */
public abstract class SupperFacade {

	private String host;
	private String clientid;
	private String clientsecret;
	private String signtype;
	/**
	 * Stays null when the object is built with the four-argument or the URL-only constructor.
	 */
	private String accessToken;

	private String outsideApiUrl;
	private String insideOrderNo;// 内部订单号
	private String outsideOrderNo;// 外部订单号
	private String authorization; //统一认证字段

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
		super();
	}
	
	/**
	 * An empty map returns at once and leaves every field null. Otherwise each key that is missing
	 * sets its field to null, and a value that is not a String throws ClassCastException.
	 */
	public SupperFacade(Map<String, Object> params){
		if(MapUtil.isEmpty(params)){
			return ;
		}

		this.host = (String)params.get("host");
		this.clientid = (String)params.get("clientid");
		this.clientsecret = (String)params.get("clientsecret");
		this.signtype = (String)params.get("signtype");
		this.accessToken = (String)params.get("accessToken");
		this.outsideApiUrl = (String)params.get("outsideApiUrl");
		this.authorization = (String)params.get("authorization");
	}

	/**
	 * Reads the same seven keys as the map constructor, so a subclass built with the no-arg
	 * constructor can load its settings later. An empty map leaves the current values unchanged,
	 * but a missing key overwrites its field with null.
	 */
	protected void init(Map<String, Object> params) {
		if (MapUtil.isEmpty(params)) {
			return;
		}

		this.host = (String) params.get("host");
		this.clientid = (String) params.get("clientid");
		this.clientsecret = (String) params.get("clientsecret");
		this.signtype = (String) params.get("signtype");
		this.accessToken = (String) params.get("accessToken");
		this.outsideApiUrl = (String) params.get("outsideApiUrl");
		this.authorization = (String) params.get("authorization");
	}

	/**
	 * 使用appkey secret signType 及accessToken 接入Top api
	 * 
	 * @param url
	 * @param appkey
	 * @param secret
	 * @param signType
	 * @param accessToken
	 */
	public SupperFacade(String url, String appkey, String secret,
			String signType, String accessToken) {
		super();
		this.host = url;
		this.clientid = appkey;
		this.clientsecret = secret;
		this.signtype = signType;
		this.accessToken = accessToken;
	}

	/**
	 * 自定义appkey secret signType 接入Top api的时候使用(不需要accessToken)
	 * 
	 * @param url
	 * @param appkey
	 * @param secret
	 * @param signType
	 */
	public SupperFacade(String url, String appkey, String secret,
			String signType) {
		super();
		this.host = url;
		this.clientid = appkey;
		this.clientsecret = secret;
		this.signtype = signType;
	}

	/**
	 * 仅指定地址接入Top api
	 * 
	 * @param url
	 */
	public SupperFacade(String url) {
		super();
		this.host = url;
	}

	/**
	 * 使用accessToken 接入Top api
	 * 
	 * @param url
	 * @param accessToken
	 */
	public SupperFacade(String url, String accessToken) {
		super();
		this.host = url;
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
	 * 执行一次远程调用
	 * 
	 * @param request
	 */
	public abstract <T extends SupperResponse> T execute(
			SupperRequest<T> request);

	/**
	 * 根据参数签名
	 * 
	 * @param apiParams 
	 * @return 签名结果
	 */
	public abstract String sign(Map<String,String> apiParams) ;

	
	
	
	// 内消息引擎
	@Autowired
    private InternalRouter internalRouter;
    
    /**
     * Package-private and not final, so code in this package can change which api code sendLog
     * targets.
     */
    String api_code = "log.logRouterlog.saveRouterlog";
    /**
     * Static, so every facade instance and subclass shares these 50 worker threads, and log sends
     * wait in its queue when all of them are busy.
     */
    private static final ExecutorService pool =  Executors.newFixedThreadPool(50);
    /**
     * 内消息引擎发送日志
     * @param logRouterlogDomain
     */
    public void sendLog(LogRouterlogDomain logRouterlogDomain) {
    	// A null record is dropped quietly, and nothing is queued.
    	if (null == logRouterlogDomain){
    		 return;
    	}
        Map<String, Object> paramMap = new HashMap<>();
        // The whole record goes as one JSON string under the key logRouterlogDomain, not as
        // separate map entries.
        paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
        inAsyncInvoke(api_code, paramMap);
        
    }

    
    /**
     * Returns as soon as the task is queued. Anything thrown later inside run happens on a pool
     * thread and never reaches the caller.
     */
    public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
    	
    	if(pool != null) {
			pool.execute(new Runnable() {
				@Override
				public void run() {
					// The String returned by internalInvoke is discarded here, so asynchronous
					// callers never see the router's reply.
					internalInvoke(apiCode, paramMap);
				}
			});
		}
    }
    /**
     * Needs internalRouter to have been injected, which happens only when Spring manages the
     * instance; otherwise this line throws NullPointerException.
     */
    public String internalInvoke(String apiCode, Map<String, Object> paramMap) {
    	 // Version "1.0" and the third argument "0" are fixed for every call made through this
    	 // method.
    	 Object reMap = internalRouter.inInvoke(apiCode, "1.0", "0", paramMap);
         if (reMap == null) {
             return null;
         }
         // A non-null reply that is not a String throws ClassCastException here.
         return (String) reMap;
       
    }
}
