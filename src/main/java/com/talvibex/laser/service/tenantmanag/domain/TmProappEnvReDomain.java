package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import java.io.Serializable;

public class TmProappEnvReDomain extends TmProappEnv implements Serializable {

	private static final long serialVersionUID = 488972291326002294L;

}
