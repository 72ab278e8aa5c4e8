/*
 * Abstract base for API clients that holds a base host, app key, secret and signature type.
 * Subclasses supply the signing of a parameter map and the running of a typed request built on
 * SupperRequest. Constructors set none, the first one, the first three or all four of these
 * values, and the rest stay null until their setters run.
 */
package com.talvibex.laser.service.adapter.oms.common.facade;

import com.talvibex.laser.service.adapter.oms.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.oms.common.respone.SupperResponse;

import java.util.Map;

public abstract class SupperFacade{

	private String host;//基础路径
	private String appkey;// 应用Key
	private String secret;// 应用密钥
	private String signtype;// 签名类型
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
	/**
	 * Assigns through the public setters, so a subclass override of a setter runs during
	 * construction.
	 */
	public SupperFacade(String host,String appkey,String secret,String signtype){
		this.setHost(host);
		this.setAppkey(appkey);
		this.setSecret(secret);
		this.setSigntype(signtype);
	}
	public SupperFacade(String host,String appkey,String secret){
		this.setHost(host);
		this.setAppkey(appkey);
		this.setSecret(secret);
	}
	public SupperFacade(String host){
		this.setHost(host);
	}
	/**
	 * Leaves all four values null.
	 */
	public SupperFacade(){
		
	}
	/**
	 * @param parameterMap 参数
	 * @return 签名
	 */
	public abstract String sign(Map<String, String> parameterMap);
	 /**
     * 调用API接口
     * 注意，需要在方法内部将api接口路径信息填充到request当中
     *
     * @param request API接口的请求实例，每一个接口都有一个对应的请求实例
     * @param <T> API接口的返回结果对应的类型，每一个接口都有一个对应的响应类型
     */
    public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);
	
}
