package com.talvibex.laser.service.exdate.model;

import java.io.Serializable;

/** A line of the UnionPay bill (银联账单) the wallet service answers. */
public class UnionPayDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
