package com.talvibex.laser.service.wdp.domain;

import java.io.Serializable;

/** A OcRefund with what a query answers besides. */
public class OcRefundReDomain extends OcRefundDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
