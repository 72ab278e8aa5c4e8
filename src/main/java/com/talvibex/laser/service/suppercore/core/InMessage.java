/*
 * Extends the proxy message with four app code strings, an Invoke and two AppProperty targets, all
 * held as plain fields with getters and setters. The static make method builds an instance from an
 * existing ProxyMessage by property copy, and it is the only member here with logic of its own.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.BeanUtils;

public class InMessage extends ProxyMessage {

	private static final long serialVersionUID = 4942417911962980000L;
	private String sendAppmanageIcode;
	private String nowAppmanageIcode;
	private String toAppmanageIcode;
	private String toRAppmanageIcode;
	private Invoke invoke;
	private AppProperty toRApp;
	private AppProperty toApp;

	public AppProperty getToRApp() {
		return toRApp;
	}

	public void setToRApp(AppProperty toRApp) {
		this.toRApp = toRApp;
	}

	public AppProperty getToApp() {
		return toApp;
	}

	public void setToApp(AppProperty toApp) {
		this.toApp = toApp;
	}
	/**
	 * The bulk copy and the explicit localTest copy share one try block. If copyAllPropertys
	 * throws, the exception is dropped and localTest keeps its default of false. The instance is
	 * then returned with whatever had been set before the failure.
	 */
	public static InMessage make(ProxyMessage proxyMessage) {
		InMessage r = new InMessage();
		try {
			BeanUtils.copyAllPropertys(r, proxyMessage);
			r.setLocalTest(proxyMessage.isLocalTest());
		} catch (Exception ex) {
		}
		return r;
	}

	public Invoke getInvoke() {
		return invoke;
	}

	public void setInvoke(Invoke invoke) {
		this.invoke = invoke;
	}

	public String getSendAppmanageIcode() {
		return sendAppmanageIcode;
	}

	public void setSendAppmanageIcode(String sendAppmanageIcode) {
		this.sendAppmanageIcode = sendAppmanageIcode;
	}

	public String getNowAppmanageIcode() {
		return nowAppmanageIcode;
	}

	public void setNowAppmanageIcode(String nowAppmanageIcode) {
		this.nowAppmanageIcode = nowAppmanageIcode;
	}

	public String getToRAppmanageIcode() {
		return toRAppmanageIcode;
	}

	public void setToRAppmanageIcode(String toRAppmanageIcode) {
		this.toRAppmanageIcode = toRAppmanageIcode;
	}

	public String getToAppmanageIcode() {
		return toAppmanageIcode;
	}

	public void setToAppmanageIcode(String toAppmanageIcode) {
		this.toAppmanageIcode = toAppmanageIcode;
	}

}
