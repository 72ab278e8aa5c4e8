package com.talvibex.laser.service.userrights.domain;

import com.talvibex.laser.service.userrights.model.UmUserinfoQua;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * A member as the user service's send list passes it to ur.userrightsBase.sendUserrightsOplist.
 */
@Data
public class UmUserinfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String userinfoCompname;
	private Integer userinfoLevel;
	private String tenantCode;
	private List<UmUserinfoQua> umUserinfoQuaList;
}
