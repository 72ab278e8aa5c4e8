/*
 * Holds one parsed incoming message or one message ready to send, with fields and accessors only.
 * msgToken links a request to its response, and errCode records a parse failure. routerDire is
 * kept as a String, while ConnServerProperty stores it as an Integer, so code matching the two
 * must convert one of them.
 */
package com.talvibex.laser.service.esb.core.msgparser;

import java.io.Serializable;

/**
 * 报文解析结果 / 待发送报文<br>
 * sendType: REQ 请求、RES 响应、HBM 心跳；body 解包后一般为 Map，打包后为待写出的报文内容。
 */
public class TransMsg implements Serializable {

	private static final long serialVersionUID = -3411935226316478005L;

	/** 报文体 */
	private Object body;
	/** 报文类型 REQ/RES/HBM */
	private String sendType;
	/** 请求与响应的关联标识 */
	private String msgToken;
	/** 转发的 api 代码 */
	private String fwdApiCode;
	/** 路由方向 */
	private String routerDire;
	/** 解析错误码，空为正常 */
	private String errCode;
	/** 是否设备注册报文 */
	private boolean register;
	/** 设备标识 */
	private String uuid;

	/**
	 * 报文体，按调用处需要的类型返回（解包后一般为 Map&lt;String, Object&gt;，打包后为报文文本）
	 */
	@SuppressWarnings("unchecked")
	public <T> T getBody() {
		// The cast is unchecked because generics are erased, so a wrong target type is not caught
		// here: the ClassCastException is thrown at the caller's assignment.
		return (T) body;
	}

	public void setBody(Object body) {
		this.body = body;
	}

	public String getSendType() {
		return sendType;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public String getMsgToken() {
		return msgToken;
	}

	public void setMsgToken(String msgToken) {
		this.msgToken = msgToken;
	}

	public String getFwdApiCode() {
		return fwdApiCode;
	}

	public void setFwdApiCode(String fwdApiCode) {
		this.fwdApiCode = fwdApiCode;
	}

	public String getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(String routerDire) {
		this.routerDire = routerDire;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	/**
	 * register is a primitive boolean, so it reads false until it is set; it has no null state.
	 */
	public boolean isRegister() {
		return register;
	}

	public void setRegister(boolean register) {
		this.register = register;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		// The whole body goes through its own toString and a null field prints as "null", so a
		// large body makes a long log line.
		return "TransMsg[sendType=" + sendType + ",fwdApiCode=" + fwdApiCode + ",routerDire=" + routerDire
				+ ",msgToken=" + msgToken + ",errCode=" + errCode + ",register=" + register + ",uuid=" + uuid
				+ ",body=" + body + "]";
	}

}
