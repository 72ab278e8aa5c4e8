package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * OcContractGoodsDomain: the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
