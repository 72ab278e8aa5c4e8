package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * A message of the platform: its id and content.
 */
public class XfsMessageResDomain {

	private String id;

	private XfsMessageDetailResDomian result;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public XfsMessageDetailResDomian getResult() {
		return result;
	}

	public void setResult(XfsMessageDetailResDomian result) {
		this.result = result;
	}
}
