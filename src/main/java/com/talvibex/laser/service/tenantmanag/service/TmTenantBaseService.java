/*
 * Declares four send operations under the service id tmTenantBaseService, each with an ApiMethod
 * code prefixed tm.tenantbase. and each returning a String: one saves a tenant, two save tenant
 * scenes singly or as a list, and one takes user info and user beans together.
 */
package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneDomain;
import com.talvibex.laser.service.tenantmanag.domain.UmUserDomainBean;
import com.talvibex.laser.service.tenantmanag.domain.UmUserinfoDomainBean;
import java.util.List;

/**
 * 租户基础服务
 */
@ApiService(id = "tmTenantBaseService", name = "租户基础服务", description = "租户基础服务")
public interface TmTenantBaseService extends BaseService {

	@ApiMethod(code = "tm.tenantbase.sendSaveTenant", name = "sendSaveTenant", paramStr = "tmTenantDomain", description = "sendSaveTenant")
	String sendSaveTenant(TmTenantDomain tmTenantDomain) throws ApiException;

	@ApiMethod(code = "tm.tenantbase.sendSaveTmscene", name = "sendSaveTmscene", paramStr = "tmTmsceneDomain", description = "sendSaveTmscene")
	String sendSaveTmscene(TmTmsceneDomain tmTmsceneDomain) throws ApiException;

	/**
	 * The whole list goes in one call and produces one String, not one per element.
	 */
	@ApiMethod(code = "tm.tenantbase.sendSaveTmsceneBatch", name = "sendSaveTmsceneBatch", paramStr = "tmTmsceneDomainList", description = "sendSaveTmsceneBatch")
	String sendSaveTmsceneBatch(List<TmTmsceneDomain> tmTmsceneDomainList) throws ApiException;

	/**
	 * umUserinfo comes first and umUser second, matching the order in paramStr.
	 */
	@ApiMethod(code = "tm.tenantbase.sendUserSaveTenant", name = "sendUserSaveTenant", paramStr = "umUserinfo,umUser", description = "sendUserSaveTenant")
	String sendUserSaveTenant(UmUserinfoDomainBean umUserinfo, UmUserDomainBean umUser) throws ApiException;
}
