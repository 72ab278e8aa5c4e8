/*
 * Declares the "exUser" service with one method that sends a UmUserDomainBean to add a merchant
 * and returns a String result.
 */
package com.talvibex.laser.service.ext.bus.app.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;

@ApiService(id = "exUser", name = "商户", description = "")
public interface ExUserService {

	@ApiMethod(code = "app.exUser.sendSaveExUserUserinfo", name = "商户同步新增", paramStr = "umUserDomainBean", description = "")
	String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean);


}
