/*
 * Abstract base for a client that holds connection settings (host, appkey, secret and signing
 * method) and leaves sending a request and signing its parameters to subclasses. The settings are
 * plain mutable fields filled by a constructor or the setters.
 */
package com.talvibex.laser.bus.ext.data.wangdian.common.facade;

import com.talvibex.laser.bus.ext.data.wangdian.common.request.SupperRequest;
import com.talvibex.laser.bus.ext.data.wangdian.common.respone.SupperResponse;

import java.util.Map;

/**
 * 链接对象
 */
public abstract class SupperFacade {
	
	/**
	 * 接受url链接地址
	 */
	private String host;
	
	/**
	 * appkey(公钥、授权标识)
	 */
	private String appkey;
	
	/**
	 * secret 私钥
	 */
	private String secret;
	
	/**
	 * 签名方式
	 */
	private String signtype;
    
	
	public SupperFacade(){
		
	}
	
	/**
	 * Leaves signtype null until setSigntype is called.
	 */
	public SupperFacade(String host,String appkey,String secret){
		this.setHost(host);
		this.setAppkey(appkey);
		this.setSecret(secret);
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getSigntype() {
		return signtype;
	}

	public void setSigntype(String signtype) {
		this.signtype = signtype;
	}

	public SupperFacade(String host,String appkey,String secret,String signtype){
		this.setHost(host);
		this.setAppkey(appkey);
		this.setSecret(secret);
		this.setSigntype(signtype);
	}
	
	/**
	 * Sets only host, so appkey, secret and signtype stay null until their setters are called.
	 */
	public SupperFacade(String host){
		this.setHost(host);
	}

	/**
	 * The request's type parameter fixes the return type, so callers get the concrete response
	 * class without a cast.
	 */
	public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);
	
	public abstract String sign(Map<String, String> apiParams);
}
