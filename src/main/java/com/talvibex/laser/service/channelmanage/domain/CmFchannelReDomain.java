/*
 * Extends CmFchannelDomain with two lists, one of CmFchannelClassifyReDomain and one of
 * CmFchannelInfoReDomain, so one object carries a channel together with its classify and info
 * entries. Both lists start as null and are stored and returned as the same objects.
 */
package com.talvibex.laser.service.channelmanage.domain;

import java.io.Serializable;
import java.util.List;

/**
 * CmFchannelReDomain: the properties its callers get and set.
 */
public class CmFchannelReDomain extends CmFchannelDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CmFchannelClassifyReDomain> classifyReDomainList;
	private List<CmFchannelInfoReDomain> infoReDomainList;

	public List<CmFchannelClassifyReDomain> getClassifyReDomainList() {
		return classifyReDomainList;
	}

	public void setClassifyReDomainList(List<CmFchannelClassifyReDomain> classifyReDomainList) {
		this.classifyReDomainList = classifyReDomainList;
	}

	public List<CmFchannelInfoReDomain> getInfoReDomainList() {
		return infoReDomainList;
	}

	public void setInfoReDomainList(List<CmFchannelInfoReDomain> infoReDomainList) {
		this.infoReDomainList = infoReDomainList;
	}
}
