/*
 * Serializable BaseDomain subtype with two camel-case String fields, aftersalesBn and crmStatus.
 * It declares no constructor, so the implicit no-argument one leaves both null, and neither value
 * is checked.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrderAfterSalesNotifyDomain extends  BaseDomain implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private String aftersalesBn;
	
	private String crmStatus;

	public String getAftersalesBn() {
		return aftersalesBn;
	}

	public void setAftersalesBn(String aftersalesBn) {
		this.aftersalesBn = aftersalesBn;
	}

	public String getCrmStatus() {
		return crmStatus;
	}

	public void setCrmStatus(String crmStatus) {
		this.crmStatus = crmStatus;
	}
	
		
	
}
