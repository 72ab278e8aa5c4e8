package com.talvibex.laser.service.sendgoods.domain;

/** A send-goods line as sg.sendgoods.querySendgoodsGoodsPage answers it. */
public class SgSendgoodsGoodsReDomain extends SgSendgoodsGoodsDomain {

	private static final long serialVersionUID = 1L;
}
