package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class UmUserDomainBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

}
