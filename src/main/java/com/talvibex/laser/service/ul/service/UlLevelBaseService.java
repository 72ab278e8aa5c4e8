/*
 * Declares two remote-callable operations, registered through the ApiService and ApiMethod
 * annotations, that each return a String and may throw ApiException. One takes a parameter map;
 * the other takes a user-info domain, a user domain and an operation type.
 */
package com.talvibex.laser.service.ul.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.ul.domain.UmUserDomain;
import com.talvibex.laser.service.ul.domain.UmUserinfoDomain;

import java.util.Map;

/**
 * 等级初始化：按模板租户（00000000）的等级、等级明细与规则为一个租户生成自己的一套；为新用户生成初始等级。
 */
@ApiService(id = "ulLevelBaseService", name = "等级初始化", description = "等级初始化服务")
public interface UlLevelBaseService extends BaseService {

	@ApiMethod(code = "ul.levelBase.saveUlLevelInitialization", name = "等级初始化", paramStr = "map", description = "按模板为租户初始化等级")
	String saveUlLevelInitialization(Map<String, Object> map) throws ApiException;

	/**
	 * Takes UmUserinfoDomain and UmUserDomain, unlike the UmUserinfo and UmUser models accepted by
	 * UlLevelClearBaseService.
	 */
	@ApiMethod(code = "ul.levelBase.saveInitializationByUser", name = "用户等级初始化", paramStr = "umUserinfo,umUser,optype", description = "通过用户信息和账户信息初始化级别")
	String saveInitializationByUser(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype) throws ApiException;
}
