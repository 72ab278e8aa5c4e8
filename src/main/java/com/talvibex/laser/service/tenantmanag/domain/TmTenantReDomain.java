package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmTenant;
import java.io.Serializable;

public class TmTenantReDomain extends TmTenant implements Serializable {

	private static final long serialVersionUID = 702676304513687792L;

}
