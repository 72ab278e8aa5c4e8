package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmProappConfig;
import java.io.Serializable;

public class TmProappConfigReDomain extends TmProappConfig implements Serializable {

	private static final long serialVersionUID = 137194398839475520L;

}
