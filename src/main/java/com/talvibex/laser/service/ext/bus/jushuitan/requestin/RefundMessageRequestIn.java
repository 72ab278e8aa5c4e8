/*
 * Holds a pushed after-sale receipt message with the outer and internal after-sale ids and an
 * action name, all as strings.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.requestin;

import java.io.Serializable;

/**
 * 聚水潭推送的售后收货：线上售后单号与动作（确认收货 / 取消收货）
 */
public class RefundMessageRequestIn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String outer_as_id;
	private String as_id;
	/**
	 * The action is free text, not an enum, so any check against an expected action must compare
	 * strings.
	 */
	private String action_name;

	public String getOuter_as_id() {
		return outer_as_id;
	}

	public void setOuter_as_id(String outer_as_id) {
		this.outer_as_id = outer_as_id;
	}

	public String getAs_id() {
		return as_id;
	}

	public void setAs_id(String as_id) {
		this.as_id = as_id;
	}

	public String getAction_name() {
		return action_name;
	}

	public void setAction_name(String action_name) {
		this.action_name = action_name;
	}
}
