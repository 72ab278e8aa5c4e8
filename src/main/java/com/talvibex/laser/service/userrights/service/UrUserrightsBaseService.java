package com.talvibex.laser.service.userrights.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.userrights.domain.UmUserinfoDomain;

/**
 * User rights for a member: the user service's send list calls "ur.userrightsBase.sendUserrightsOplist"
 * with the member as "umUserinfoDomain" and takes "success" as done.
 */
@ApiService(id = "urUserrightsBaseService", name = "用户权益", description = "用户权益服务")
public interface UrUserrightsBaseService extends BaseService {

	@ApiMethod(code = "ur.userrightsBase.sendUserrightsOplist", name = "用户权益触发流水", paramStr = "umUserinfoDomain", description = "用户权益触发流水")
	String sendUserrightsOplist(UmUserinfoDomain umUserinfoDomain) throws ApiException;
}
