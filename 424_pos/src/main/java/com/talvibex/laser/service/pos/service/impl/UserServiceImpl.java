/*
 * Takes JSON strings from the POS side, checks them, and forwards user operations to internal APIs
 * through getInternalRouter().inInvoke. Every result goes back as a JSON string built by JbsUtils,
 * and no error is thrown. sendUserInfoFrom turns the nested umUserDomainBean map into a
 * UmUserDomainBean and stamps a fixed tenant code and the channel "POS". It then dispatches on
 * optype: insert and update send the serialized bean, while start and down send only the user
 * code, the tenant code and the target and old states. queryUserInfoPageFrom reads userinfoPhone
 * as a phone number for a paged query, or otherwise as a token, and returns UmUserinfoReDomainBean
 * entries.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.domain.UmUserDomainBean;
import com.talvibex.laser.service.pos.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.pos.service.UserService;
import com.talvibex.laser.service.pos.utils.JbsUtils;
import com.talvibex.laser.service.pos.utils.ParamsUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.PhoneFormatCheckUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 用户服务
 * </p>
 *
 */
public class UserServiceImpl extends BaseServiceImpl implements UserService {
	/**
	 * API codes for inInvoke: saveOpen is used by insert, updateOpen…ByCode by both start and
	 * down, sendUpdate by update, and queryUserinfoPage by the phone-number lookup.
	 */
	String saveOpenUserinfoApiCode = "um.user.sendOpenUserinfo";
	String updateOpenUserinfoModelByCodeApiCode = "um.userbase.updateOpenUserinfoModelByCode";
	String sendUpdateUserinfoApiCode = "um.user.sendUpdateUserinfo";
	String queryUserinfoPageApiCode = "um.user.queryUserinfoPage";
	/**
	 * Used as the first argument or the prefix of each error log in this class.
	 */
	private String SYS_CODE = "jbsPos.SendGoodsServiceImpl";


	/**
	 * 用户同步
	 */
	@Override
	public String sendUserInfoFrom(String data) {
		if (StringUtils.isEmpty(data)) {
			logger.error(SYS_CODE, "param is null");
			return JbsUtils.getErrorMap("param is null", "data");
		}
		//参数列表
		Map<String, Object> paramsMap = new HashMap<>();
		// Values are parsed as Object, so the nested umUserDomainBean arrives as a Map that the
		// cast below can use.
		Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE, "转化后为空" + map);
			return JbsUtils.getErrorMap("map is null", "--" + map);
		}
		//POS的用户
		Map<String, Object> umUserDomainMap = (Map<String, Object>) map.get("umUserDomainBean");
		String optypeStr = ParamsUtils.getString(map.get("optype"));
		// Both the nested user map and optype must be present; if either is missing, the error
		// response echoes the whole parsed map.
		if (MapUtil.isEmpty(umUserDomainMap) || StringUtils.isBlank(optypeStr)) {
			logger.error(SYS_CODE, "转换后参数 umUserDomainMap + optypeStr 为空" + map);
			return JbsUtils.getErrorMap("umUserDomainMap AND optypeStr is null", "--" + map);
		}
		//POS用户转换UmUserDomainBean
		UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
		// Any exception from the bulk copy is ignored, so the explicit setters below still set
		// their fields from the same map.
		try {
			BeanUtils.copyAllPropertys(umUserDomainBean, umUserDomainMap);
		} catch (Exception e) {
		}
		// The same tenant code is written again into the start and down parameters, so all three
		// places must change together.
		umUserDomainBean.setTenantCode("2019071800001392");//新增 修改 启用 停用,四个接口 多传一个租户编码
		umUserDomainBean.setUserinfoPhone(ParamsUtils.getString(umUserDomainMap.get("userinfoPhone")));
		umUserDomainBean.setUserinfoQuality(ParamsUtils.getString(umUserDomainMap.get("userinfoQuality")));
		// userinfoType and userType go through getInteget because the bean holds them as integers,
		// not strings.
		umUserDomainBean.setUserinfoType(ParamsUtils.getInteget(umUserDomainMap.get("userinfoType")));
		umUserDomainBean.setUserinfoCorp(ParamsUtils.getString(umUserDomainMap.get("userinfoCorp")));
		umUserDomainBean.setUserName(ParamsUtils.getString(umUserDomainMap.get("userName")));
		umUserDomainBean.setCompanyAddress(ParamsUtils.getString(umUserDomainMap.get("companyAddress")));
		umUserDomainBean.setUserType(ParamsUtils.getInteget(umUserDomainMap.get("userType")));
		umUserDomainBean.setUserSex(ParamsUtils.getString(umUserDomainMap.get("userSex")));
		// The channel is always set to "POS", which overrides any value copied from the incoming
		// map.
		umUserDomainBean.setUserinfoChannelcode("POS");
		umUserDomainBean.setUserinfoCon(ParamsUtils.getString(umUserDomainMap.get("userinfoCon")));
		logger.info("umUserDomainBean---", JsonUtil.buildNonDefaultBinder().toJson(umUserDomainBean));
		// This serialized bean is the payload for insert and update; start and down clear
		// paramsMap and build their own.
		paramsMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
		if (StringUtils.isNotBlank(optypeStr)) {
			switch (optypeStr) {
				case "insert":
					/**
					 * 新增用户
					 */
					//用户Code 保存
					String userInfoCode = (String) getInternalRouter().inInvoke(saveOpenUserinfoApiCode, paramsMap);
					// Insert returns here in the POS success format, e.g. a router result of "U1"
					// gives "userInfoCode--U1", and it skips the generic success at the end.
					return JbsUtils.getPosSuccessMap("userInfoCode--" + userInfoCode);
				case "update":
					/**
					 * 修改用户
					 */
					getInternalRouter().inInvoke(sendUpdateUserinfoApiCode, paramsMap);
					break;
				case "start":
					/**
					 * 启用用户
					 */
					paramsMap.clear();
					//用户编码 租户编码 状态
					paramsMap.put("userinfoCode", umUserDomainBean.getUserinfoCode());
					paramsMap.put("tenantCode", "2019071800001392");
					paramsMap.put("userinfoState", "0");// -1停用到0启用
					// The bean's dataState is set only by copyAllPropertys, so the old state is
					// whatever dataState the POS map carried.
					paramsMap.put("oldUserinfoState", umUserDomainBean.getDataState());
					// Start and down call the same API and differ only in the target state: "0"
					// for start, "-1" for down.
					getInternalRouter().inInvoke(updateOpenUserinfoModelByCodeApiCode, paramsMap);
					break;
				case "down":
					/**
					 * 禁用用户
					 */
					//用户编码 租户编码 状态
					paramsMap.clear();
					paramsMap.put("userinfoCode", umUserDomainBean.getUserinfoCode());
					paramsMap.put("tenantCode", "2019071800001392");

					paramsMap.put("userinfoState", "-1");// 0启用到-1停用
					paramsMap.put("oldUserinfoState", umUserDomainBean.getDataState());
					getInternalRouter().inInvoke(updateOpenUserinfoModelByCodeApiCode, paramsMap);
					break;
				default:
					// An unknown optype such as "delete" returns an error without calling the
					// router.
					return JbsUtils.getErrorMap("optype:", "类型不符");
			}
		}
		// Update, start and down all end here with a success that does not depend on what the
		// router returned.
		return JbsUtils.getSuccessMap(null);
	}

	/**
	 * POS用户查询
	 *
	 * @param data
	 * @return
	 * @throws IOException
	 */
	@Override
	public String queryUserInfoPageFrom(String data) throws IOException {
		if (StringUtils.isEmpty(data)) {
			logger.error(SYS_CODE + ".queryUserInfoPageFrom", "param is null");
			return JbsUtils.getErrorMap("param is null", "data");
		}
		// 请求数据可能带有token，不写入日志
		logger.error(SYS_CODE + "queryUserInfoPageFrom数据>>>>>>> length=" + data.length());
		// Values are typed as String, so the cast of userinfoPhone below reads the field as text.
		Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, String.class);
		if (null == map || MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".queryUserInfoPageFrom.map", "map is null");
			return JbsUtils.getErrorMap("map is null", "data");
		}
		// The field holds either a phone number or a token; the phone-format check below decides
		// which lookup runs.
		String userinfoPhone = (String) map.get("userinfoPhone");
		if (StringUtils.isBlank(userinfoPhone)) {
			logger.error(SYS_CODE + ".queryUserInfoPageFrom.userinfoPhone", "userinfoPhone is null");
			return JbsUtils.getErrorMap("userinfoPhone is null", "data");
		}
		String userStr = "";
		Map<String, Object> paramsMap = new HashMap<>();
		List<UmUserinfoReDomainBean> userList = null;
		//手机号 判断，不是手机号则按token查询
		if (!PhoneFormatCheckUtils.isPhoneLegal(userinfoPhone)) {
			//token
			paramsMap.put("token", userinfoPhone);
			// The token lookup returns a single user as JSON, which is parsed and wrapped in a
			// one-element list.
			userStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByToken", paramsMap);//根据token查询用户信息
			if (StringUtils.isBlank(userStr)) {
				return JbsUtils.getErrorMap("um.user.getUserinfoByToken userStr is null", userStr);
			}
			UmUserinfoReDomainBean umUserinfoReDomainBean = (UmUserinfoReDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(userStr, UmUserinfoReDomainBean.class);
			userList = new ArrayList<UmUserinfoReDomainBean>();
			userList.add(umUserinfoReDomainBean);
		} else {
			//根据手机号码查询
			paramsMap.put("map", data);
			// The raw request string, not the parsed map, is forwarded under the key "map", so
			// every field of the request reaches the paged query.
			userStr = (String) getInternalRouter().inInvoke(queryUserinfoPageApiCode, paramsMap);
			if (StringUtils.isBlank(userStr)) {
				return JbsUtils.getErrorMap("queryUserinfoPageApiCode userStr is null", userStr);
			}
			QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(userStr, QueryResult.class);
			// An empty page returns an error that carries the raw response.
			if (ListUtil.isEmpty(queryResult.getList())) {
				return JbsUtils.getErrorMap("queryResult is null", userStr);
			}
			// The untyped page entries are written back to JSON and parsed again to get typed
			// UmUserinfoReDomainBean objects.
			userList = (List) JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()), UmUserinfoReDomainBean.class);
		}
		if (ListUtil.isNotEmpty(userList)) {
			return JbsUtils.getPosSuccessMap(userList);
		}
		// Reached only when the converted list comes back empty.
		return JbsUtils.getPosErrorMap("查询为空", "", "");
	}

}
