package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * UmAddressDomain: the properties its callers get and set.
 */
public class UmAddressDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
