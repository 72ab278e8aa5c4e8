/*
 * Forwards user, sign, settlement and app-management requests to other services by API code, for
 * subclasses to call. Each method packs its input into a parameter map and passes it on:
 * internalInvoke for updates, sendReSupObject for paged queries, readObj for a list, and
 * getForObject for one object. Most methods put the input under the key "map" as a JSON string
 * from JsonUtil.buildNormalBinder. Input checks differ by group: the bean and state senders throw
 * ApiException, the map senders log and return, the queries return null on a null map, and the
 * code lookups return null on any blank argument. getLoginMap chains queryAppmanageList into a
 * login validation call.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelist;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelistOp;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopGoods;
import com.talvibex.laser.service.esb.appmanage.model.AmAppmanage;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UserSessionBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UserinfoBaseService extends  BusBaseService {

	/**
	 * Prefix for log messages, extended with the method and argument, e.g.
	 * "busdata.UserinfoBaseService.sendOpenUserinfo.umUserDomainBean".
	 */
	public static final String SYS_CODE = "busdata.UserinfoBaseService";

	/**
	 * um发送消息更新会员
	 *
	 * @param umUserDomainBean
	 *            UmUserDomainBean
	 */
	protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
		// A missing bean is an error for the caller: it is logged and raised as ApiException, not
		// skipped like the map-based senders below.
		if (null == umUserDomainBean) {
			logger.error(SYS_CODE + ".sendOpenUserinfo.umUserDomainBean");
			throw new ApiException("umUserDomainBean参数为空");
		}
		String apiCode = "um.user.sendOpenUserinfo";
		Map<String, Object> paramMap = new HashMap();
		// The whole bean goes as one JSON string, and whatever internalInvoke returns is handed
		// back unchanged.
		paramMap.put("umUserDomainBean",
				JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * 同步购买更新
	 *
	 * @param map
	 */
	protected void userinfoSignBuyOcode(Map<String, Object> map) {

		// Null or empty input is logged and dropped with no call made, and the void return gives
		// callers no sign that nothing was sent.
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".userinfoSignBuyOcode.map", map);
			return;
		}

		// The response is discarded; the four map senders differ only in the API code they target.
		String apiCode = "um.umUserinfoSign.updateUserinfoSignByCode";
		// 内部调用
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * 刚商买印章更新
	 * @param map
	 */
	protected void updateUserinfoSignsealByCode(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".updateUserinfoSignsealByCode.map", map);
			return;
		}
		String apiCode = "um.umUserinfoSignseal.updateUserinfoSignsealByCode";
		// 内部调用
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * 同步购买用户
	 *
	 * @param map
	 */
	protected void sendOpenUser(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendOpenUser.map", map);
			return;
		}

		String apiCode = "um.userbase.updateUserBuyUserCode";
		// 内部调用
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		this.internalInvoke(apiCode, paramMap);
	}


	/**
	 * 发送openinfo
	 *
	 * @param map
	 */
	protected void sendOpenUserinfo(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendOpenUserinfo.map", map);
			return;
		}

		// Unlike the overload taking UmUserDomainBean, which calls um.user.sendOpenUserinfo and
		// returns its result, this one targets um.userbase.updateUserInformation and returns
		// nothing.
		String apiCode = "um.userbase.updateUserInformation";
		// 内部调用
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * um发送消息更新用户属性
	 *
	 * @param umUserinfoDomain
	 *            UmUserinfoDomain
	 */
	protected String sendUpdateUserinfo(UmUserinfoDomain umUserinfoDomain) {
		if (null == umUserinfoDomain) {
			logger.error(SYS_CODE + ".sendUpdateUserinfo.umUserinfoDomain");
			throw new ApiException("umUserinfoDomain参数为空");
		}
		String apiCode = "um.user.sendUpdateUserinfo";
		Map<String, Object> paramMap = new HashMap();
		// The JSON is sent under the key umUserinfoDomainBean, which differs from the type name
		// UmUserinfoDomain.
		paramMap.put("umUserinfoDomainBean",
				JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
		return this.internalInvoke(apiCode, paramMap);
	}


	/**
	 * um发送消息更新用户状态
	 *
	 * @param userinfoId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	protected String sendUpdateUserinfoState(Integer userinfoId, Integer dataState,Integer oldDataState,Map<String, Object> map) {
		// Only userinfoId and dataState are required, and the message names userinfoId even when
		// dataState is the missing one; oldDataState and map pass through unchecked.
		if (null==userinfoId || null==dataState) {
			logger.error(SYS_CODE + ".sendUpdateUserinfoState.null");
			throw new ApiException("userinfoId参数为空");
		}
		String apiCode = "um.user.sendUpdateUserinfoState";
		Map<String, Object> paramMap = new HashMap();
		// The ids go into the parameter map as Integer values, while map is the only entry
		// converted to a JSON string.
		paramMap.put("userinfoId",userinfoId );
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, paramMap);
	}


	protected QueryResult<UmUserReDomain> queryUserPage(Map<String,Object> map) {
		// Only null stops the call; an empty map is still serialized and sent.
		if (null == map) {
			return null;
		}
		String apiCode = "um.user.queryUserPage";
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// UmUserReDomain.class tells sendReSupObject the element type of the returned QueryResult.
		return sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
	}

	protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String,Object> map) {
		if (null == map) {
			return null;
		}
		String apiCode = "um.user.queryUserinfoList";
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// readObj is asked for the "list" entry with UmUserinfoDomain as the element class; the
		// cast to List is unchecked.
		return (List<UmUserinfoDomain>) this.readObj(apiCode, paramMap, "list", new Object[]{UmUserinfoDomain.class});
	}

	protected QueryResult<PteBalancelistOp> querypteBalancelistOpPage(Map<String,Object> map){
		// The three paged queries below share one shape: log and return null on a null map,
		// otherwise send the map as JSON to a pte or am API code.
		if (null == map) {
			logger.error(SYS_CODE + ".querypteBalancelistOpPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("pte.balancelistOp.querypteBalancelistOpPage", paramMap, PteBalancelistOp.class);
	}

	protected QueryResult<PteBalanceopGoods> queryBalanceopGoodsPage(Map<String,Object> map){
		if (null == map) {
			logger.error(SYS_CODE + ".queryBalanceopGoodsPage.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("pte.balanceopGoods.queryBalanceopGoodsPage", paramMap, PteBalanceopGoods.class);
	}

	/**
	 * Also used by getLoginMap to find the app record by its key.
	 */
	protected QueryResult<AmAppmanage> queryAppmanageList(Map<String,Object> map){
		if (null == map) {
			logger.error(SYS_CODE + ".queryAppmanageList.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject("am.appmanage.queryAppmanageList", paramMap, AmAppmanage.class);
	}

	/**
	 * 通过结算编码查询结算单
	 *
	 * @param balanceopCode
	 * @param tenantCode
	 * @return
	 */
	protected PteBalanceop getBalanceopByCode(String balanceopCode, String tenantCode) {
		// Both codes are required; a blank one returns null without a call, so callers cannot tell
		// a blank argument from a null result of the call.
		if (StringUtils.isBlank(balanceopCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "pte.balanceop.getBalanceopByCode";
		// Unlike the query methods, the lookups send plain string parameters rather than a
		// JSON-wrapped map.
		Map<String, Object> param = new HashMap<>();
		param.put("balanceopCode", balanceopCode);
		param.put("tenantCode", tenantCode);
		PteBalanceop result = (PteBalanceop) this.getForObject(apiCode, PteBalanceop.class, param);
		return result;
	}


	/**
	 * 通过结算编码获取结算清单
	 *
	 * @param balancelistCode
	 * @param tenantCode
	 * @return
	 */
	protected PteBalancelist getPteBalancelist(String balancelistCode, String tenantCode) {
		if (StringUtils.isBlank(balancelistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "pte.balancelist.getBalancelistByCode";
		Map<String, Object> param = new HashMap<>();
		param.put("balancelistCode", balancelistCode);
		param.put("tenantCode", tenantCode);
		PteBalancelist result = (PteBalancelist) this.getForObject(apiCode, PteBalancelist.class, param);
		return result;

	}

	/**
	 * 通过手机号码查询会员信息
	 *
	 * @param userPhone
	 * @param tenantCode
	 * @return
	 */
	protected UmUser getUserByUserPhone(String userPhone, String tenantCode) {
		if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "um.userbase.getUserByUserPhone";
		Map<String, Object> param = new HashMap<>();
		param.put("userPhone", userPhone);
		param.put("tenantCode", tenantCode);
		UmUser umUser = (UmUser) this.getForObject(apiCode, UmUser.class, param);
		return umUser;
	}

	/**
	 * 通过用户编码查询会员信息
	 *
	 * @param userCode
	 * @param tenantCode
	 * @return
	 */
	protected UmUser getUserByUserCode(String userCode, String tenantCode) {
		// Targets the um.user API code, while getUserByUserPhone targets um.userbase.
		if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "um.user.getUserByUserCode";
		Map<String, Object> param = new HashMap<>();
		param.put("userCode", userCode);
		param.put("tenantCode", tenantCode);
		UmUser umUser = (UmUser) this.getForObject(apiCode, UmUser.class, param);
		return umUser;
	}

	/**
	 * Two steps: find the app by app_id to get the proappCode and browType values, then request a
	 * UserSessionBean from validateLoginMap. Returns null when userName or tenantCode is blank;
	 * app_id itself is not checked.
	 */
	protected UserSessionBean getLoginMap(String userName,String tenantCode,String app_id){
		if (StringUtils.isBlank(userName) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// Empty strings, not null, are sent when no app record matches.
		String proappCode="";
		String browType="";
		Map<String,Object> map1=new HashMap<String,Object>();
		// The app lookup uses this fixed tenant code, not the caller's tenantCode, which is used
		// only for the login call.
		map1.put("tenantCode","00000000");
		map1.put("appmanageAppkey",app_id);
		QueryResult<AmAppmanage> amAppmanageQueryResult1 = queryAppmanageList(map1);
		if(ListUtil.isNotEmpty(amAppmanageQueryResult1.getList())){
			// Only the first matching record is used: its picurl field supplies proappCode and its
			// picpath field supplies browType.
			AmAppmanage amAppmanage = amAppmanageQueryResult1.getList().get(0);
			proappCode=amAppmanage.getAppmanagePicurl();
			browType=amAppmanage.getAppmanagePicpath();
		}
		String apiCode = "os.oauthserver.validateLoginMap";
		Map<String, Object> map = new HashMap();
		map.put("userName",userName);
		// Login is requested with only userName, tenantCode and the two app values filled in; the
		// remaining keys are put with null values.
		map.put("userPasswd",null);
		map.put("browType",browType);
		map.put("proappCode",proappCode);
		map.put("tginfoCode",null);
		map.put("tenantCode",tenantCode);
		map.put("orgUsercode",null);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The request map is wrapped as JSON under "map", the same shape the query methods use.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		logger.error(SYS_CODE+".getLoginMap",paramMap);

		UserSessionBean result = (UserSessionBean)this.getForObject(apiCode, UserSessionBean.class,
				paramMap);
		return  result;
	}


}
