/*
 * Holds one frame of an InvokeId call trace: class name, parent and own message ids, origin and
 * current app keys, and start and end times in epoch milliseconds. initTime and currentAppId are
 * captured when the frame is constructed. endTime stays 0 until InvokeId.pop sets it.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.suppercore.point.ServletMain;

import java.io.Serializable;

public class InvokeSupport implements Serializable {

	private static final long serialVersionUID = 8700423402551830058L;
	private String msgClass;
	private String parentId;
	private String msgId;
	private long initTime = System.currentTimeMillis();
	private long endTime;
	/**
	 * msgRid and msgLevel have getters but no setters in this class, so toString shows whatever
	 * they hold, by default null and 0.
	 */
	private String msgRid;
	private int msgLevel;
	private String originAppId;
	/**
	 * Read from ServletMain.getAppKey() once per instance. InvokeId compares it with the frame
	 * below to decide originAppId.
	 */
	private String currentAppId = ServletMain.getAppKey();

	public String getCurrentAppId() {
		return currentAppId;
	}

	public void setCurrentAppId(String currentAppId) {
		this.currentAppId = currentAppId;
	}

	public String getOriginAppId() {
		return originAppId;
	}

	public void setOriginAppId(String originAppId) {
		this.originAppId = originAppId;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public long getInitTime() {
		return initTime;
	}

	public String getMsgRid() {
		return msgRid;
	}

	public int getMsgLevel() {
		return msgLevel;
	}

	public String getMsgClass() {
		return msgClass;
	}

	public void setMsgClass(String msgClass) {
		this.msgClass = msgClass;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("msgRid=[").append(this.getMsgRid()).append("]").append(",").append("parentId=[").append(this.getParentId()).append("]").append(",")
				.append("msgId=[").append(this.getMsgId()).append("]").append(",").append("msgClass=[").append(this.getMsgClass()).append("]")
				.append(",").append("initTime=[").append(this.getInitTime()).append("]").append(",").append("msgLevel=[").append(this.getMsgLevel())
				.append("]");

		return sb.toString();
	}

}
