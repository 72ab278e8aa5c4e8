/*
 * Gives subclasses shared helpers that read flag settings from a distributed cache and call remote
 * services by API code, using the request methods inherited from BaseServiceImpl. Each call packs
 * its arguments into a parameter map. The points-account calls first serialize an inner map to
 * JSON and send it under the single key "map". The lookup helpers return null when a required
 * argument is blank. The two send helpers log and throw ApiException when given null.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.supbase;

import com.talvibex.laser.bus.ext.data.baizhishan.domain.upm.UpmUpoints;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.upm.UpmUpointsClearDomain;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.upm.UpmUpointsList;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserDomainBean;
import com.talvibex.laser.bus.ext.data.baizhishan.domain.user.UmUserReDomain;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BusBaseService extends BaseServiceImpl{

	public static final String SYS_CODE = "busdata.BusBaseService";

	/**
	 * 获取基础设置
	 * @param tenantCode 租户
	 * @param flagSettingType 类型
	 * @param flagSettingCode 编号
	 * @return 标识值
	 */

	protected String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
		// tenantCode must be non-null, because it is dereferenced before the blank check. A quoted
		// value such as "\"t1\"" is cut to the text between the first and last quote, giving t1.
		if(tenantCode.lastIndexOf("\"") > 0){
			tenantCode = tenantCode.substring(tenantCode.indexOf("\"") + 1, tenantCode.lastIndexOf("\""));
		}
	  if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
		    return null;
	  // The cache key joins the three parts with hyphens, so tenant t1, type A and code B give
	  // "t1-A-B". That key is read from the "DdFalgSetting-key" map.
	  StringBuilder key = new StringBuilder()
			  .append(tenantCode).append("-")
			  .append(flagSettingType).append("-")
			  .append(flagSettingCode);
	  return SupDisUtil.getMap("DdFalgSetting-key", key.toString());
  }
	
	 /**
	  * 根据用户查询用户信息
	 * @param userName 用户代码
	 * @param tenantCode 租户
	 * @return 用户信息
	 */
	
	protected UmUserReDomain getUmUser(String userName, String tenantCode) {
			// A blank user name or tenant returns null without making a remote call.
			if (StringUtils.isBlank(userName) || StringUtils.isBlank(tenantCode))
				return null;
		    
		    String apiCode = "um.user.getUserByName";
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("userName", userName);
			paramMap.put("tenantCode", tenantCode);
			return getForObject(apiCode, UmUserReDomain.class, paramMap);
		  
		  
	  }

	/**
	 * 按用户会员类型查询用户积分账户
	 * @param memberCode
	 * @param upointsType
	 * @param tenantCode
	 * @return
	 */
	
	protected UpmUpoints getUpointsByUser(String memberCode, String upointsType, String tenantCode) {
	
		// upointsType, memberCode and tenantCode are all required; if any is blank, no request is
		// sent and null is returned.
		if (StringUtils.isBlank(upointsType) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode))
			return null;

			String apiCode = "upm.upoints.getUpointsByUser";

			Map<String, Object> paramMap = new HashMap<String, Object>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("memberCode", memberCode);
			map.put("upointsType", upointsType);
			map.put("tenantCode", tenantCode);
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			return getForObject(apiCode, UpmUpoints.class, paramMap);	
	}
	
	/**
	 * 查询用户积分明细
	 * @param memberCode
	 * @param upointsType
	 * @param upointsListDirection
	 * @param tenantCode
	 * @param rows
	 * @param page
	 * @return
	 */
	
	protected QueryResult<UpmUpointsList> queryUpointsListPage(String memberCode, String upointsType, String upointsListDirection, String tenantCode,
		Integer rows, Integer page) {
				
		if (StringUtils.isBlank(upointsType) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode))
			return null;
		// If either paging value is missing, both are reset to 10 rows and page 1, so a given page
		// is dropped when rows is null.
		if (null == rows || null == page) {
			rows = 10;
			page = 1;
		}
		String apiCode = "upm.upoints.queryUpointsListPage";
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberCode", memberCode);
		map.put("upointsType", upointsType);
		// The direction is not checked for blank and may be sent as null.
		map.put("upointsListDirection", upointsListDirection);

		map.put("tenantCode", tenantCode);
		map.put("order", true);
		// Records come back sorted by creation time, oldest first.
		map.put("orderStr", "GMT_CREATE asc");
		// The offset is rows × (page − 1); for example, 10 rows on page 3 give startRow 20, and
		// page 1 gives 0.
		map.put("startRow", Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)).intValue());
		map.put("rows", rows);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

		return getQueryResutl(apiCode, paramMap, UpmUpointsList.class);

	}



	/*
	 * 创建用户
	 * */

	protected String sendOpenUserinfo( UmUserDomainBean umUserDomainBean) {
		    // A null bean is logged and stops the call with ApiException, unlike the lookups,
		    // which return null.
		    if (null == umUserDomainBean) {
			  logger.error("busdata.BusBaseService.sendOpenUserinfo.umUserDomainBean");
			  throw new ApiException("umUserDomainBean参数为空");
		  }
		  String apiCode = "um.user.sendOpenUserinfoStop";
		  Map<String, Object> paramMap = new HashMap<String,Object>();
		  paramMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
		 // The bean is sent as JSON under "umUserDomainBean", and internalInvoke's string result
		 // is returned unchanged.
		 return internalInvoke(apiCode, paramMap);
	  }
	 
	/**
	 * 发送1笔积分(实际消耗积分)
	 * @param upmUpointsClearDomain
	 * @return
	 */
	
	protected String sendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) {
		// Null input is rejected with ApiException before any remote call is made.
		if (null == upmUpointsClearDomain) {
			logger.error("busdata.BusBaseService.sendOpenUserinfo.upmUpointsClearDomain");
			throw new ApiException("sendOpenUserinfo is null");
		}
		String apiCode = "upm.upointsClearBase.sendUpointsClearOne";
		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
		return internalInvoke(apiCode, paramMap);
	}

}
