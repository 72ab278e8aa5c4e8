package com.talvibex.laser.service.erp.domain;

import java.io.Serializable;

import com.talvibex.laser.service.contract.domain.OcPackageDomain;

/**
 * An order's package as oc.contract.queryPackagePage answers it.
 */
public class OcPackageReDomain extends OcPackageDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
