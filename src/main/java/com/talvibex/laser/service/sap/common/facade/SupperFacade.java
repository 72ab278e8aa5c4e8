/*
 * Keeps the settings a concrete SAP client works from and leaves the call and its signing to
 * subclasses through execute and sign. Apart from host, which also has a setter, these settings
 * come in only through the constructors. clientid, clientsecret and signtype therefore stay null
 * unless the four-argument constructor is used. The two order-number fields hold whatever was last
 * set, so an instance shared between calls shares them too.
 */
package com.talvibex.laser.service.sap.common.facade;

import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.common.response.SupperResponse;

import java.util.Map;

/**
 * Client of the SAP link: host, signing arguments, the inside order number of the bill sent.
 */
public abstract class SupperFacade {

	private String host;
	private String clientid;
	private String clientsecret;
	private String signtype;
	/** 下发单据的单据号 */
	private String insideOrderNo;
	/** 返回单据的单据号 */
	private String outsideOrderNo;

	public SupperFacade() {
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

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getClientid() {
		return clientid;
	}

	public String getClientsecret() {
		return clientsecret;
	}

	public String getSigntype() {
		return signtype;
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

	/**
	 * The type parameter ties the result to the SupperRequest it is given, so callers get the
	 * request's own response class back without a cast.
	 */
	public abstract <T extends SupperResponse> T execute(SupperRequest<T> request);

	/**
	 * Abstract: the subclass builds the signature string from the given parameters, reading
	 * clientid, clientsecret and signtype through the getters above.
	 */
	public abstract String sign(Map<String, String> param);
}
