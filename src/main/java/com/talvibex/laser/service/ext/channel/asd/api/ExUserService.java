package com.talvibex.laser.service.ext.channel.asd.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

/**
 * 用户同步服务接口
 * 
 */
@ApiService(id = "exUser", name = "用户", description = "")
public interface ExUserService {

	/***
	 * 用户同步
	 * 
	 * @param umUserDomainBean
	 * @return
	 */

	@ApiMethod(code = "asd.exUser.sendSaveExUserUserinfo", name = "用户同步新增", paramStr = "umUserDomainBean", description = "")
	public String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean);

	/***
	 * 用户更新
	 * 
	 * @param umUserinfoDomain
	 * @return
	 */

	@ApiMethod(code = "asd.exUser.sendUpdateExUserUserinfo", name = "用户同步更新", paramStr = "umUserinfoDomain", description = "")
	public String sendUpdateExUserUserinfo(UmUserinfoDomain umUserinfoDomain);
	
	/***
	 * 用户删除
	 * 
	 * @param map
	 * @return
	 */

	@ApiMethod(code = "asd.exUser.sendDelExUserUserinfo", name = "用户同步删除", paramStr = "map", description = "")
	public String sendDelExUserUserinfo(Map<String, Object> map);
	
	/***
	 * 用户启用
	 * 
	 * @param map
	 * @return
	 */

	@ApiMethod(code = "asd.exUser.sendStarExUserUserinfo", name = "启用用户", paramStr = "map", description = "1029")
	public String sendStarExUserUserinfo(Map<String, Object> map);
	
	/***
	 * 用户停用
	 * 
	 * @param map
	 * @return
	 */

	@ApiMethod(code = "asd.exUser.sendStopExUserUserinfo", name = "停用用户", paramStr = "map", description = "1029")
	public String sendStopExUserUserinfo(Map<String, Object> map);
	
	
	/***
	 * 用户同步
	 * 
	 * @param resStream
	 * @param tenantCode
	 * @return
	 */

	@ApiMethod(code = "asd.exUser.sendSaveUserinfo", name = "同步用户", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode);
	
	/**
	 * 外部用户信息查询
	 * @param map
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "asd.exUser.queryExUserUserinfo", name = "查询供应商", paramStr = "map", description = "查询供应商")
	public SupQueryResult<UmUserinfoDomain> queryExUserUserinfo(Map<String, Object> map) throws ApiException;

	/***
	 * 回写用户同步信息
	 * 
	 * @param map
	 * @return
	 */

	@ApiMethod(code = "asd.exUser.sendUpdateUserUserinfoBack", name = "回写用户同步信息", paramStr = "map", description = "")
	public String sendUpdateUserUserinfoBack(Map<String, Object> map);
	
	/***
	 * 用户同步更新
	 * 
	 * @param map
	 * @return
	 */

	@ApiMethod(code = "asd.exUser.sendUpdateExUserUserinfoByMap", name = "用户同步更新", paramStr = "map", description = "")
	public String sendUpdateExUserUserinfoByMap(Map<String, Object> map);
	
}
