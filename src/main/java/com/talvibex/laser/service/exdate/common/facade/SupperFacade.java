/*
 * Abstract base for a client that sends typed requests to a remote service. Each instance holds
 * the connection settings (host, client id and secret, sign type, access token) plus two order
 * numbers, one for the order sent out and one for the order returned. The constructors fill
 * different subsets of these settings, and any setting left out stays null until its setter is
 * called. Subclasses supply execute, which turns a request into its matching response type, and
 * sign, which computes a signature from a parameter map using whatever scheme the subclass
 * chooses.
 */
package com.talvibex.laser.service.exdate.common.facade;

import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.common.response.SupperResponse;

import java.util.Map;

/**
 * supper帮助类
 * 
 */
public abstract class SupperFacade {
	private String host;
	private String clientid;
	private String clientsecret;
	private String signtype;
	private String accessToken;
	//下发订单的 单据号
	private String insideOrderNo;
	
	//返回订单的 单据号
	private String outsideOrderNo;
	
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

	/**
	 * Leaves every setting null, so all needed values must be set through the setters before
	 * execute is used.
	 */
	public SupperFacade() {
		super();
	}

	public SupperFacade(String host, String clientid, String clientsecret, String signtype, String accessToken) {
		super();
		this.host = host;
		this.clientid = clientid;
		this.clientsecret = clientsecret;
		this.signtype = signtype;
		this.accessToken = accessToken;
	}
	
	
	/**
	 * Sets the client credentials and sign type but leaves the access token null.
	 */
	public SupperFacade(String host, String clientid, String clientsecret, String signtype) {
		super();
		this.host = host;
		this.clientid = clientid;
		this.clientsecret = clientsecret;
		this.signtype = signtype;
	}

	/**
	 * Only the host is set; the credentials, sign type and token stay null.
	 */
	public SupperFacade(String host) {
		super();
		this.host = host;
	}

	/**
	 * Sets host and token but no client id, secret or sign type.
	 */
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
	 * The response type comes from the request's type parameter, so a SupperRequest<X> gives the
	 * caller an X with no cast.
	 */
	public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);
	
	/**
	 * Each subclass defines how the full parameter map is turned into one signature string.
	 */
	public abstract String sign(Map<String, String> allParams);
}
