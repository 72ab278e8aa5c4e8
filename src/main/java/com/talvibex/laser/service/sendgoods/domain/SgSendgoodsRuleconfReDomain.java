package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsRuleconfReDomain extends SgSendgoodsRuleconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
