package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_channelsend_api; properties are its columns.
 */
public class RsChannelsendApi {

	private String dataParam;

	private String channelsendApiName;

	private String dataCom;

	private String channelsendApiType;

	private String dataCalltype;

	private String channelsendApiApicode;

	private String dataFlag;

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getChannelsendApiName() {
		return channelsendApiName;
	}

	public void setChannelsendApiName(String channelsendApiName) {
		this.channelsendApiName = channelsendApiName;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getChannelsendApiType() {
		return channelsendApiType;
	}

	public void setChannelsendApiType(String channelsendApiType) {
		this.channelsendApiType = channelsendApiType;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}
}
