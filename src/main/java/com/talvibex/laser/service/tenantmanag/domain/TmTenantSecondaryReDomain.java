package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmTenantSecondary;
import java.io.Serializable;

public class TmTenantSecondaryReDomain extends TmTenantSecondary implements Serializable {

	private static final long serialVersionUID = 247986865222407774L;

}
