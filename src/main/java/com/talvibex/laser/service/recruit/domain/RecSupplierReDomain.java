package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecSupplierReDomain: the properties its callers get and set.
 */
public class RecSupplierReDomain extends RecSupplierDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
