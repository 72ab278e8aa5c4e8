package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.jd.open.api.sdk.JdClient;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;

import java.io.Serializable;
import java.util.Map;

/**
 * One JD message as the queue services handle it: the message's id, type and content (JSON), with
 * the channel it came for, the key map of the channel's api (serverUrl, appKey, appSecret) and the
 * client that reads it.
 */
public class JdResponseMessageContentDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Integer type;

	private String content;

	private String tenantCode;

	private DisChannel disChannel;

	private Map<String, Object> keyMap;

	private transient JdClient client;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public DisChannel getDisChannel() {
		return disChannel;
	}

	public void setDisChannel(DisChannel disChannel) {
		this.disChannel = disChannel;
	}

	public Map<String, Object> getKeyMap() {
		return keyMap;
	}

	public void setKeyMap(Map<String, Object> keyMap) {
		this.keyMap = keyMap;
	}

	public JdClient getClient() {
		return client;
	}

	public void setClient(JdClient client) {
		this.client = client;
	}
}
