// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): SimpleEventMessageInfo, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class SimpleEventMessageInfo {

	private Long messageId;

	private EventType eventType;

	private BizIdType bizIdType;

	private String bizId;

	public Long getMessageId() {
		return messageId;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

	public EventType getEventType() {
		return eventType;
	}

	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	public BizIdType getBizIdType() {
		return bizIdType;
	}

	public void setBizIdType(BizIdType bizIdType) {
		this.bizIdType = bizIdType;
	}

	public String getBizId() {
		return bizId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}
}
