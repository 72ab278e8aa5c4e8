package com.talvibex.laser.service.userrights.domain;

import java.io.Serializable;
import lombok.Data;

/**
 * A user as um.user.getUserinfoByCode answers it: its quality ("supplier" ...).
 */
@Data
public class UmUserinfoDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoQuality;
	private String tenantCode;
}
