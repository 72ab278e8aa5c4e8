package com.talvibex.laser.service.adapter.taobao.enetity;

/**
 * Answer of a shop login or token request: whether it passed, its message and the token.
 */
public class UmUserBean {

	private boolean flag;
	private String msg;
	private String ticketTokenid;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTicketTokenid() {
		return ticketTokenid;
	}

	public void setTicketTokenid(String ticketTokenid) {
		this.ticketTokenid = ticketTokenid;
	}

}
