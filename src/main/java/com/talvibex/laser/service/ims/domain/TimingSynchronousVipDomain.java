package com.talvibex.laser.service.ims.domain;

/**
 * 描述 POS订单的会员卡 (vip of a POS store order, as the POS api answers it)
 */
public class TimingSynchronousVipDomain {

	private Integer cardno;

	public Integer getCardno() {
		return cardno;
	}

	public void setCardno(Integer cardno) {
		this.cardno = cardno;
	}

}
