package com.talvibex.laser.service.userrights.model;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * A user as um.user.getUserinfoByCode answers it (the fields the rights code reads; a right's condition type may name any of them).
 */
@Data
public class UmUserinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String userinfoParentCode;
	private String userinfoCompname;
	private Integer userinfoLevel;
	private String userinfoQuality;
	private String tenantCode;
	private List<UmUserinfoQua> umUserinfoQuaDomainList;
}
