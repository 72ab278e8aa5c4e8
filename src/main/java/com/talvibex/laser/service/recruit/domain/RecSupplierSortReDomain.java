package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecSupplierSortReDomain: the properties its callers get and set.
 */
public class RecSupplierSortReDomain extends RecSupplierSortDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
