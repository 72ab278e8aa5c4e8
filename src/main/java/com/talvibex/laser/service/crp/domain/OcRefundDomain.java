package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * OcRefundDomain: the properties its callers get and set.
 */
public class OcRefundDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
