/*
 * Exposes, under the service id pdmEmailUtilService, one ESB API method declared as the X code
 * generation error email reminder; it takes no arguments and returns nothing.
 */
package com.talvibex.laser.service.ext.channel.unv.pdm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id="pdmEmailUtilService",name="PDM邮箱模板",description="PDM邮箱模板")
public interface PdmEmailUtilService {


	/**
	 * X编码生成异常邮件提醒
	 */
	@ApiMethod(code = "unvpdm.pdmEmail.emailToXBomError", name = "X编码生成异常邮件提醒", paramStr = "ocContractReDomain", description = "X编码生成异常邮件提醒")
	void emailToXBomError();
	
}
