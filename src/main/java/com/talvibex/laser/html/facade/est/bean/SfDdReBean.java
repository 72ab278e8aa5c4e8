package com.talvibex.laser.html.facade.est.bean;

import com.talvibex.laser.html.est.bean.SfDdBean;

import java.util.List;

/** A dictionary entry that can nest (the entries under it in list), with the index the broker pages mark it with. */
public class SfDdReBean extends SfDdBean {

	private static final long serialVersionUID = 1L;

	private Integer ddCodeInx;
	private List<SfDdReBean> list;

	public Integer getDdCodeInx() {
		return ddCodeInx;
	}

	public void setDdCodeInx(Integer ddCodeInx) {
		this.ddCodeInx = ddCodeInx;
	}

	public List<SfDdReBean> getList() {
		return list;
	}

	public void setList(List<SfDdReBean> list) {
		this.list = list;
	}
}
