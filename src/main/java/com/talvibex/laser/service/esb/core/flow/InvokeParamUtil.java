package com.talvibex.laser.service.esb.core.flow;

/**
 * One call of a business service that a caller (a workflow callback, an interface executor) makes
 * through UddiUtil: its call type (SoaProyUtil FLOW_DATASENDTYPE_*), address, parameter JSON,
 * and the success flag and charset that UddiUtil.checkSucess reads its answer with.
 */
public class InvokeParamUtil {

	private String dataType;
	private String dataUrl;
	private String dataParam;
	private String dataSueccs;
	private String dataCharset;

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getDataUrl() {
		return dataUrl;
	}

	public void setDataUrl(String dataUrl) {
		this.dataUrl = dataUrl;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataSueccs() {
		return dataSueccs;
	}

	public void setDataSueccs(String dataSueccs) {
		this.dataSueccs = dataSueccs;
	}

	public String getDataCharset() {
		return dataCharset;
	}

	public void setDataCharset(String dataCharset) {
		this.dataCharset = dataCharset;
	}
}
