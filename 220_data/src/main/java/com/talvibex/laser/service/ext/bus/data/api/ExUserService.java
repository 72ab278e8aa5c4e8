/*
 * Declares the exUser group of user endpoints. They push user create, update, delete, enable and
 * disable, receive a raw user sync stream, list suppliers, write back sync results and issue
 * tokens. Create takes a UmUserDomainBean, update takes a UmUserinfoDomain, and the remaining
 * writes take Object-valued maps and return a String.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "exUser", name = "用户", description = "")
public interface ExUserService {
	
	@ApiMethod(code = "busdata.exUser.sendSaveExUserUserinfo", name =  "用户同步新增", paramStr = "umUserDomainBean", description = "")
	String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean);

	@ApiMethod(code = "busdata.exUser.sendUpdateExUserUserinfo", name =  "用户同步更新", paramStr = "umUserinfoDomain", description = "")
	String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain);

	@ApiMethod(code = "busdata.exUser.sendDelExUserUserinfo", name =  "用户同步删除", paramStr = "map", description = "")
	String sendDelExUserUserinfo(Map<String, Object> map);

	@ApiMethod(code = "busdata.exUser.sendStarExUserUserinfo", name =  "启用用户", paramStr = "map", description = "1029")
	String sendStarExUserUserinfo(Map<String, Object> map);

	@ApiMethod(code = "busdata.exUser.sendStopExUserUserinfo", name =  "停用用户", paramStr = "map", description = "1029")
	String sendStopExUserUserinfo(Map<String, Object> map);

	/**
	 * Receives users as a raw resStream map with tenantCode, the same shape as the ESB
	 * confirmation endpoints in the order service.
	 */
	@ApiMethod(code = "busdata.exUser.sendSaveUserinfo", name =  "同步用户", paramStr = "resStream,tenantCode", description = "")
	String sendSaveUserinfo(Map<String, Object> resStream,String tenantCode);

    /**
     * Returns a paged SupQueryResult of UmUserinfoDomain; its name and description call these
     * records suppliers.
     */
    @ApiMethod(code = "busdata.exUser.queryExUserUserinfo", name =  "查询供应商", paramStr = "map", description = "查询供应商")
    SupQueryResult<UmUserinfoDomain> queryExUserUserinfo(Map<String, Object> map) throws ApiException ;

    @ApiMethod(code = "busdata.exUser.sendUpdateUserUserinfoBack", name =  "回写用户同步信息", paramStr = "map", description = "")
	String sendUpdateUserUserinfoBack(Map<String, Object> map);

	/**
	 * Issues a temporary token for the user identified by userPhone within tenantCode.
	 */
	@ApiMethod(code = "busdata.exUser.getToken", name =  "获取用户临时Token", paramStr = "userPhone,tenantCode", description = "获取用户临时Token")
	String getToken(String userPhone,String tenantCode) throws ApiException;

    /**
     * paramStr lists the first argument as code, while the Java parameter in that position is
     * named userPhone, so the two names differ for the same value.
     */
    @ApiMethod(code = "busdata.exUser.getAccessToken", name =  "获取用户accessToken", paramStr = "code,tenantCode,app_id", description = "获取用户accessToken")
    String getAccessToken(String userPhone,String tenantCode,String app_id) throws ApiException;

}
