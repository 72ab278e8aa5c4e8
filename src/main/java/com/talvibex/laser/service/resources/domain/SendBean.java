/*
 * Carries a batch of flow-data records and a batch of send-data records together. The list types
 * match those taken by EsEnginePutThread and SendPutThread.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;

public class SendBean {
	

	private List<RsFlowdata> rsFlowDataList;
	
	private List<RsSenddata> rsSenddataList;

	public List<RsFlowdata> getRsFlowDataList() {
		return rsFlowDataList;
	}

	/**
	 * Stores the given list itself, so later changes made by the caller show through.
	 */
	public void setRsFlowDataList(List<RsFlowdata> rsFlowDataList) {
		this.rsFlowDataList = rsFlowDataList;
	}

	public List<RsSenddata> getRsSenddataList() {
		return rsSenddataList;
	}

	public void setRsSenddataList(List<RsSenddata> rsSenddataList) {
		this.rsSenddataList = rsSenddataList;
	}



	
}
