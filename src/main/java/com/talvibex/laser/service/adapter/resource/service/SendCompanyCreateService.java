/*
 * Declares one ESB-exposed operation that takes a UmUserDomainBean and returns a map of string
 * values, throwing ApiException on failure. Like the points contract it extends BaseService.
 */
package com.talvibex.laser.service.adapter.resource.service;

import com.talvibex.laser.service.adapter.resource.pojo.UmUserDomainBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

/**
 * The id here and the code on the method identify this contract, so changing either must go
 * together with its callers.
 */
@ApiService(id="SendCompanyCreateService",name="公司创建",description="公司创建服务")
public interface SendCompanyCreateService extends BaseService{

	/**
	 * 公司创建
	 * @param bean
	 * @return
	 */
	@ApiMethod(code = "efuli.welfarepoint.corp.create", name = "公司创建", paramStr = "umUserDomainBean", description = "公司创建")
	public Map<String,String> sendCompanyCreate(UmUserDomainBean bean) throws ApiException;
}
