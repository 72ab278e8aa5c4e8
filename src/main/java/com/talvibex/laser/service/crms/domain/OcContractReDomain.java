package com.talvibex.laser.service.crms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the CRM service; the properties its callers get and set.
 */
public class OcContractReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

}
