/*
 * Five plain strings (id, name, url, channelCode and createTime) with no logic. The url is stored
 * as given, with no check that it is well formed.
 */
package com.talvibex.laser.service.da.domain.lt;

/**
 * A picture of the lottery picture library.
 */
public class ltFunPicturesDomain {

	private String id;
	private String name;
	/**
	 * ltFunPrizesDomain refers to pictures by pictureId, and nothing here checks that such a
	 * reference matches any id.
	 */
	private String url;
	private String channelCode;
	private String createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
