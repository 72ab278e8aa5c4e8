/*
 * Serializable response bean holding a success flag and a list of strings.
 */
package com.talvibex.laser.service.ula.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 大数据标签接口的返回：success 为 true 时 data 是带该标签的用户编码（userinfoCode）列表。
 */
public class QueryBigDataLabelResDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Because success is a primitive boolean, it reads false until set, while data stays null
	 * until set.
	 */
	private boolean success;
	private List<String> data;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
