package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.io.Serializable;

/**
 * A trade of the Wangdian ERP's trade_query.php answer: its original bill code and status.
 */
public class WdTrade implements Serializable {

	private static final long serialVersionUID = 1L;

	private String src_tid;
	private Integer trade_status;

	public String getSrc_tid() {
		return src_tid;
	}

	public void setSrc_tid(String src_tid) {
		this.src_tid = src_tid;
	}

	public Integer getTrade_status() {
		return trade_status;
	}

	public void setTrade_status(Integer trade_status) {
		this.trade_status = trade_status;
	}

}
