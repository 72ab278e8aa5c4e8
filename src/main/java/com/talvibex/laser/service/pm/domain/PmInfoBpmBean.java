package com.talvibex.laser.service.pm.domain;

import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmInfoBpmBean {
	private String flag;
	private String msg;
	private List<PmBpmBean> pmBpmBeanList;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<PmBpmBean> getPmBpmBeanList() {
		return pmBpmBeanList;
	}

	public void setPmBpmBeanList(List<PmBpmBean> pmBpmBeanList) {
		this.pmBpmBeanList = pmBpmBeanList;
	}
}
