package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * The OcContractSettl fields the JBS POS requests carry.
 */
public class OcContractSettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
