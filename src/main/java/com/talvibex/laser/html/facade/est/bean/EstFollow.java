package com.talvibex.laser.html.facade.est.bean;

/**
 * A follow-up record as the est pages send it (est.estate.saveFollow): the estate service's EstFollow model.
 */
public class EstFollow extends com.talvibex.laser.service.estate.model.EstFollow {

	private static final long serialVersionUID = 1L;

	/** whether a follow-up with a next date pushes its reminder (028's FollowBean: yes unless told) */
	private boolean ifSendMsg = true;

	public boolean isIfSendMsg() {
		return ifSendMsg;
	}

	public void setIfSendMsg(boolean ifSendMsg) {
		this.ifSendMsg = ifSendMsg;
	}
}
