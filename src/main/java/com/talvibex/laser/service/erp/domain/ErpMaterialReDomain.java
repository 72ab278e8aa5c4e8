package com.talvibex.laser.service.erp.domain;

import java.io.Serializable;

/**
 * ErpMaterial as the services hand it back: the domain's fields, copied from the model.
 */
public class ErpMaterialReDomain extends ErpMaterialDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
