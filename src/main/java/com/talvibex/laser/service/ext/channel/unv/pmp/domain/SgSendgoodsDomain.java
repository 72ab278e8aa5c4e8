package com.talvibex.laser.service.ext.channel.unv.pmp.domain;

import java.util.Date;

/**
 * com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain as the PMP delivery job (284_unv)
 * updates it, with the arrival date it sets besides.
 */
public class SgSendgoodsDomain extends com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain {

	private static final long serialVersionUID = 1L;

	/** 到港时间 */
	private Date sendgoodsOkdate;

	public Date getSendgoodsOkdate() {
		return sendgoodsOkdate;
	}

	public void setSendgoodsOkdate(Date sendgoodsOkdate) {
		this.sendgoodsOkdate = sendgoodsOkdate;
	}
}
