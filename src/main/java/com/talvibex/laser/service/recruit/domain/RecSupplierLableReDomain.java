package com.talvibex.laser.service.recruit.domain;

import java.io.Serializable;

/**
 * RecSupplierLableReDomain: the properties its callers get and set.
 */
public class RecSupplierLableReDomain extends RecSupplierLableDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
