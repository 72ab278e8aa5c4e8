/*
 * Serves as the base for outbound channel clients: it stores connection settings and leaves
 * sending requests and signing to subclasses through execute and sign. Settings come from a
 * constructor, from init for instances built without a map, or from setters. Separately, sendLog
 * hands routing-log records to a shared thread pool, which saves them through the injected
 * internal router without blocking the caller.
 */
package com.talvibex.laser.service.ext.channel.asd.common;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 外部渠道调用的基类，保存连接参数并异步发送路由日志
 * 
 */
public abstract class SupperFacade {

  private String host;

  private String clientid;

  private String clientsecret;

  private String signtype;

  private String accessToken;
  
  private String outsideApiUrl;
  
  /**
   * Neither order number is read from the settings map; they change only through their setters.
   */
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
   * An empty map leaves every setting null. Otherwise each of the seven keys is read and cast to
   * String, so a missing key gives null and a value that is not a String throws
   * ClassCastException.
   */
  public SupperFacade(Map<String, Object> parameterMap) {
    if(MapUtil.isEmpty(parameterMap)){
      return;
    }
    this.host = (String) parameterMap.get("host");
    this.clientid = (String) parameterMap.get("clientid");
    this.clientsecret = (String) parameterMap.get("clientsecret");
    this.signtype = (String) parameterMap.get("signtype");
    this.accessToken = (String) parameterMap.get("accessToken");
    this.outsideApiUrl = (String) parameterMap.get("outsideApiUrl");
    this.authorization = (String) parameterMap.get("authorization");
  }

  /**
   * Every call overwrites all seven settings, so a key missing from a later map resets an earlier
   * value to null. The order numbers stay untouched.
   */
  protected void init(Map<String, Object> parameterMap) {
    if(MapUtil.isEmpty(parameterMap)){
      return;
    }
    this.host = (String) parameterMap.get("host");
    this.clientid = (String) parameterMap.get("clientid");
    this.clientsecret = (String) parameterMap.get("clientsecret");
    this.signtype = (String) parameterMap.get("signtype");
    this.accessToken = (String) parameterMap.get("accessToken");
    this.outsideApiUrl = (String) parameterMap.get("outsideApiUrl");
    this.authorization = (String) parameterMap.get("authorization");
  }

  public SupperFacade(String host, String clientid, String clientsecret, String signtype,
                     String accessToken) {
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
  
  public SupperFacade( String host) {
    this.host = host;
  }
  
  public SupperFacade( String host, String accessToken) {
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
   * The response type is fixed by the request's type parameter T.
   */
  public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);
  
  public abstract String sign(Map<String, String> params);


  /**
   * Field injection sets this only when Spring creates the instance. The background call started
   * by sendLog depends on it.
   */
  @Autowired
  private InternalRouter internalRouter;
  String api_code = "log.logRouterlog.saveRouterlog";
  /**
   * The pool is static, so every instance of every subclass shares these 50 threads. When all of
   * them are busy, new tasks wait in the pool's unbounded queue.
   */
  private final static ExecutorService pool = Executors.newFixedThreadPool(50);
  /**
   * A null record is ignored. Otherwise the record is sent as JSON under the key
   * logRouterlogDomain, and this method returns before the log is saved.
   */
  public void sendLog(LogRouterlogDomain logRouterlogDomain) {
	  if(null==logRouterlogDomain){
		  return;
	  }
	  Map<String, Object> paramMap = new HashMap<String, Object>();
	  paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
	  inAsyncInvoke(api_code, paramMap);
  }
	/**
	 * Returns at once. The router's result is discarded, and any exception from internalInvoke is
	 * raised on the pool thread, not to the caller.
	 */
	public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap)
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
   * Calls the router synchronously with the fixed arguments "1.0" and "0". A null result returns
   * null, and a result that is not a String throws ClassCastException at the cast.
   */
  public String internalInvoke(String apiCode, Map<String, Object> paramMap) {
	  
	  Object object = internalRouter.inInvoke(apiCode, "1.0", "0", paramMap);
	  if(object==null){
		  return null;
	  }
	  return (String)object;
	 
  }

}
