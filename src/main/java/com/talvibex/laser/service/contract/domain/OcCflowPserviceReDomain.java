package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcCflowPserviceReDomain extends OcCflowPserviceDomain {
	private String cflowPserviceItemCn;
	private String dataCalltype;
	private String dataCallurl;
	private String dataCom;
	private String dataFlag;
	private String dataParam;

	public String getCflowPserviceItemCn() {
		return cflowPserviceItemCn;
	}

	public void setCflowPserviceItemCn(String cflowPserviceItemCn) {
		this.cflowPserviceItemCn = cflowPserviceItemCn;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}
}
