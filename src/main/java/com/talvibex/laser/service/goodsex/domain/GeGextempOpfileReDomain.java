package com.talvibex.laser.service.goodsex.domain;

import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class GeGextempOpfileReDomain extends GeGextempOpfileDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
