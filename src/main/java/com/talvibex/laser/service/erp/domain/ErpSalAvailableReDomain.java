package com.talvibex.laser.service.erp.domain;

import java.io.Serializable;

/**
 * ErpSalAvailable as the services hand it back: the domain's fields, copied from the model.
 */
public class ErpSalAvailableReDomain extends ErpSalAvailableDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
