package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.api.ExUserService;
import com.talvibex.laser.service.ext.bus.data.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisChannelReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsBrandDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmAddressReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserDomainBean;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfoDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UserinfoThemeDomain;
import com.talvibex.laser.service.ext.bus.data.facade.response.sap.SapAdressResponse;
import com.talvibex.laser.service.ext.bus.data.supbase.UserinfoBaseService;
import com.talvibex.laser.service.ext.bus.data.util.CompanyEnum;
import com.talvibex.laser.service.ext.bus.data.util.CustomerChannelEnum;
import com.talvibex.laser.service.ext.bus.data.util.OKHttpClientUtil;
import com.talvibex.laser.service.ext.bus.data.util.SettleEnum;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Behaviour not defined here, such as queryUserinfoPage, sendOpenUserinfo, sendUpdateUserinfo,
 * sendUpdateUserinfoState, sendReSupObject and makeErrorReturn, comes from UserinfoBaseService.
 */
public  class ExUserServiceImpl extends UserinfoBaseService implements ExUserService {

/**
 * Prefix for every log key and error code in this class, so a message can be traced to its method
 * and step, for example ".sendSaveExUserUserinfo.msg".
 */
private String SYS_CODE ="busdataweibo.ExUserServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExUserServiceImpl.class);
	
	/**
	* 新增用户信息
	*/
	@Override
	public String sendSaveExUserUserinfo(UmUserDomainBean umUserDomainBean) {

		// A null bean stops the call before validation, because checkUmUser and the later setters
		// would dereference it.
		if (null == umUserDomainBean) {
			logger.error(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean");
			return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.umUserDomainBean", "参数为空");
		}
		
		//校验参数
		String msg = checkUmUser(umUserDomainBean);
		// checkUmUser returns an empty string when all checks pass, so any non-blank text means at
		// least one check failed. The text lists every failure, not just the first one.
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendSaveExUserUserinfo.msg");
			return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.msg", msg);
		}

		// The member code is looked up from the bean's own tenant and stored on the bean before
		// the create call, so the new record carries it.
		String tenantCode = umUserDomainBean.getTenantCode();
		umUserDomainBean.setMemberMcode(getTeananMemberCode(tenantCode));

		try {
			//新增userinfo
			String userinfoCode = sendOpenUserinfo(umUserDomainBean);
			// A blank code from the create call counts as a failed save even though no exception
			// was raised.
			if (StringUtils.isBlank(userinfoCode)) {
				logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
				return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
			}

			return makeSuccessReturn(userinfoCode);
			
		} catch (ApiException e) {
			// An ApiException supplies its own message through getErrMsg; any other exception
			// falls to the generic handler, which uses getMessage instead.
			logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
		}
	}

	/**
	 * 供应商信息修改
	 * @param resStream
	 * @return
	 */
	@Override
	public String sendUpdateExUserUserinfo(Map<String, Object> resStream) {

		// Both a null map and an empty map end here without any lookup.
		if (MapUtil.isEmpty(resStream)) {
			return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.resStream", "数据为空");
		}


		// Binds the raw map by serializing it to JSON and parsing that JSON back as
		// UmUserinfoDomain, so the keys must match the domain's property names.
		UmUserinfoDomain umUserinfoDomain = (UmUserinfoDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmUserinfoDomain.class);
		// If the binder returns null, the method reports empty parameters instead of failing later
		// on a null domain.
		if (null == umUserinfoDomain) {
			logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomain");
			return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.umUserDomainBean", "参数为空");
		}

		//校验参数
		String msg = checkUmUserinfo(umUserinfoDomain);
		// checkUmUserinfo only requires routerlogCode, so every other field may still be blank
		// here.
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.msg");
			return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", msg);
		}

		/** 校验是否存在 **/
		Map<String, Object> UserinfoMap = new HashMap<>();
		String tenantCode = "796758877233610836";
		UserinfoMap.put("tenantCode",tenantCode);
		UserinfoMap.put("userinfoPhone",umUserinfoDomain.getUserinfoPhone());
		// The stored record is found only by phone within that tenant. An empty result means there
		// is nothing to update.
		List<UmUserinfoDomain> umUserinfoDomains = queryExUserUserinfoByMap(UserinfoMap);
		if (CollectionUtils.isEmpty(umUserinfoDomains)){
			logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.umUserinfoDomains.isnull");
			return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.msg", "DMS未找到用户信息");
		}

		// The incoming payload is linked to the stored record by copying the first match's code.
		// If several records share the phone, list order decides which one is updated.
		umUserinfoDomain.setUserinfoCode(umUserinfoDomains.get(0).getUserinfoCode());

		umUserinfoDomain.setTenantCode(tenantCode);
		try {
		// 查询品牌code
		umUserinfoDomain.setMschannelCode(queryBrandByName(umUserinfoDomain.getMschannelName(),tenantCode));
		// queryBrandByName and queryDisChannelCode both throw an ApiException when the name has no
		// match. The catch below turns that into an error string before anything is saved.
		umUserinfoDomain.setUserinfoDischannelcode(queryDisChannelCode(umUserinfoDomain.getUserinfoDischannelname(),tenantCode));
		// The qualification list is rebuilt entirely from the flat fields of the incoming payload,
		// replacing whatever list it arrived with.
		umUserinfoDomain.setUmUserinfoQuaList(createUmUserinfoQuaList(umUserinfoDomain));

		umUserinfoDomain.setMemberMcode(getTeananMemberCode(tenantCode));

			//更新保存
			String userinfoCode = umUserinfoDomain.getUserinfoCode();
			// The steps from here run in order: record, state, addresses, then the record-level
			// remote sync. If a later step throws, nothing in this method reverts the earlier
			// ones.
			sendUpdateUserinfo(umUserinfoDomain);
			// An empty map is passed to the state update. The enable, stop and delete paths pass
			// the caller's map here instead.
			Map<String, Object> objectObjectHashMap = new HashMap<>();
			//更新用户状态
			sendUpdateUserinfoState(umUserinfoDomains.get(0).getUserinfoId(),umUserinfoDomain.getDataState(),1,objectObjectHashMap);
			//更新用户收货地址
			saveOrUpdateAdrees(umUserinfoDomain);
			//更新用户基础信息
			saveOrUpdateUserinfo(umUserinfoDomain);

			// userinfoCode was captured from the stored record before the updates, so this only
			// fails if that stored code was blank.
			if (StringUtils.isBlank(userinfoCode)) {
				logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.userinfoCode");
				return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.userinfoCode", "保存异常");
			}
			return makeSuccessReturn(userinfoCode);

		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendUpdateExUserUserinfo.e", e);
			return makeErrorReturn(SYS_CODE + ".sendUpdateExUserUserinfo.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
		}
	}

	/**
	 * Pushes the record to the endpoint configured under sapuserinfoUrl, but only when the
	 * payload's data state is 0. Any other state makes this method do nothing.
	 */
	private void saveOrUpdateUserinfo(UmUserinfoDomain umUserinfoDomain) {
		if ( 0  == umUserinfoDomain.getDataState()) {
			/** 同步sap用户基础信息 **/
			//先组装同步sap的参数
			Map<String, Object> SapMap = new HashMap<>();
			// These four envelope entries sit at the top level of the request. The record itself
			// goes in a one-element "goodlist" array.
			SapMap.put("method", "MAIHE.DMS.KUNNR");
			SapMap.put("app_key", "MHDMS");
			SapMap.put("version","1.0");
			// The timestamp is taken when the request is built, formatted by
			// DateUtils.parseDateTime.
			SapMap.put("timestamp", DateUtils.parseDateTime(new Date()));
			List<Map<String, Object>> addressSapList = new ArrayList<>();
			// map1 is the only record in the request. Its invoice fields are read from
			// getInvUserinv(), so the payload must carry that object.
			Map<String, Object> map1 = new HashMap<>();
			// 经销商帐号
			map1.put("CUSTOMER", umUserinfoDomain.getUserinfoCode());
			// 售达方号
			map1.put("KUNNR", umUserinfoDomain.getUserinfoOcode());
			// 售达方名称
			map1.put("NAME1", umUserinfoDomain.getUserinfoCompname());
			// 售达方地址
			map1.put("STRAS", umUserinfoDomain.getInvUserinv().getUserinvAdd());
			// 合同联系人
			map1.put("NAME2", umUserinfoDomain.getUserinfoCon());
			// 合同联系电话
			map1.put("TELF2", umUserinfoDomain.getUserinfoPhone());
			//纳税人识别号
			map1.put("STCD5", umUserinfoDomain.getInvUserinv().getUserinvNo());
			// 开户银行
			map1.put("BANKA", umUserinfoDomain.getInvUserinv().getUserinvBankname());
			// 开户账号
			map1.put("BANKN", umUserinfoDomain.getInvUserinv().getUserinvBankno());
			// 开户户名
			map1.put("ACCNAME", umUserinfoDomain.getInvUserinv().getUserinvMember());
			// 数据状态
			map1.put("SPERR", "");
			// 按手机号查询用户
			QueryResult<UmUserReDomain> qulist = queryUserPage(getQueryMapParam("userPhone,tenantCode", new Object[]{umUserinfoDomain.getUserinfoPhone(),umUserinfoDomain.getTenantCode()}));
			// A user with this phone and tenant must exist, because the request's creator name and
			// creation date come from that user. A null result and an empty list are both
			// rejected.
			if (qulist == null||CollectionUtils.isEmpty(qulist.getList())){
				//如果未查询到用户信息，则报异常
				logger.error(SYS_CODE + ".saveOrUpdateUserinfo.queryUserPage.isnull",umUserinfoDomain.getUserinfoPhone());
				throw new ApiException("DMS暂未查到用户信息");
			}
			// 创建人
			map1.put("ERNAM", qulist.getList().get(0).getUserRelname());
			// 创建日期
			map1.put("ERDAT", qulist.getList().get(0).getGmtModified());

			// Each theme entry becomes one item whose three codes are looked up by display name
			// through the enums CompanyEnum, SettleEnum and CustomerChannelEnum.
			List<Map<String, Object>> themeList = new ArrayList<>();

			// The loop reads getUserinfoThemeList() directly, so the payload must supply that
			// list.
			for (UserinfoThemeDomain userinfoThemeDomain : umUserinfoDomain.getUserinfoThemeList()) {
				Map<String, Object> themeMap = new HashMap<>();

				// 公司代码
				themeMap.put("BUKRS", CompanyEnum.getCodeByName(userinfoThemeDomain.getCompanyTheme()));
				// 付款条件
				themeMap.put("ZTERM", SettleEnum.getCodeByName(userinfoThemeDomain.getSettleMethodName()));
				// 销售渠道
				themeMap.put("VTWEG", CustomerChannelEnum.getCodeByName(userinfoThemeDomain.getCustomerChannelName()));
				themeList.add(themeMap);
			}

			// The theme items are nested inside the record under "items", not placed at the top
			// level.
			map1.put("items", themeList);

			addressSapList.add(map1);
			SapMap.put("goodlist", addressSapList);

			// The request text is kept so it can be logged and stored as the route-log message.
			String req = JsonUtil.buildNormalBinder().toJson(SapMap);
			// 记录请求响应日志
			LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
			// This route-log record is filled in as the call progresses. It is only sent when the
			// reply cannot be parsed or carries status "E".
			logRouterlogDomain.setAppapiCode("/sap/zdms_query?api=dms_kunnr");
			logRouterlogDomain.setAppapiVersion("1.0");
			logRouterlogDomain.setRouteDire("51");
			logRouterlogDomain.setRouterlogName("");
			logRouterlogDomain.setRouterlogMessage(req);
			logRouterlogDomain.setTenantCode(umUserinfoDomain.getTenantCode());

			// Builds the cache key "tenant-sapuserinfoUrl-sapuserinfoUrl" from the record's tenant
			// code.
			String url = getUrl(umUserinfoDomain.getTenantCode(), "sapuserinfoUrl", "sapuserinfoUrl");

			logger.info(SYS_CODE +".saveOrUpdateUserinfo.sap.req",req);
			// The request body is posted through OKHttpClientUtil.sendPost, and the raw reply text
			// is kept for the log.
			String adressRes = OKHttpClientUtil.sendPost(url, req);
			logger.info(SYS_CODE +".saveOrUpdateUserinfo.sap.res",adressRes);
			logRouterlogDomain.setRouterlogReturn(adressRes);
			// The reply is parsed with the non-null binder. A null result is treated as a
			// malformed reply: the route is logged and the method throws.
			SapAdressResponse sapAdressResponse = (SapAdressResponse) JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, SapAdressResponse.class);
			if (null == sapAdressResponse){
				sendLog(logRouterlogDomain);
				throw new ApiException("同步sap用户信息返回格式异常");
			}
			// Status and message are copied onto the route log before the status check, so a
			// logged failure includes them.
			logRouterlogDomain.setRouterlogReturnstate(sapAdressResponse.getStatus());
			logRouterlogDomain.setRouterlogReturnstates(sapAdressResponse.getMessage());
			// Only status "E" counts as a failure. The route log is sent only in that case and the
			// method throws, so callers report the failure.
			if ("E".equals(sapAdressResponse.getStatus())){
				logger.error(SYS_CODE +".saveOrUpdateUserinfo.zdms_query.同步sap用户信息出现异常");
				//记录日志
				sendLog(logRouterlogDomain);
				throw new ApiException("同步sap用户信息出现异常");
			}
		}
	}

	/**
	 * Processes each incoming address in turn. It finds the matching stored address, updates that
	 * address's state, and for state 1 also pushes the address to the endpoint configured under
	 * sapaddressUrl.
	 */
	private void saveOrUpdateAdrees(UmUserinfoDomain umUserinfoDomain) {

		// The list is read without a null check, so the payload must carry it, even if empty.
		List<UmAddressReDomain> umAddressList = umUserinfoDomain.getUmAddressList();

		// Addresses are handled one at a time. A throw partway through leaves the earlier
		// addresses already updated.
		for (UmAddressReDomain umAddressDomain : umAddressList) {
			Map<String, Object> map = new HashMap<>();
			map.put("provinceCode",umAddressDomain.getProvinceCode());
			map.put("cityCode",umAddressDomain.getCityCode());
			map.put("addressDetail",umAddressDomain.getAddressDetail());
			map.put("addressMember",umAddressDomain.getAddressMember());
			map.put("addressPhone",umAddressDomain.getAddressPhone());
			// A stored address is matched on five fields: province, city, detail, contact name and
			// contact phone. The first match is used.
			QueryResult<UmAddressReDomain> umAddressReDomainQueryResult = queryAddressPage(map);
			//如果未查询到地址，则不能更新DMS
			if (umAddressReDomainQueryResult == null||CollectionUtils.isEmpty(umAddressReDomainQueryResult.getList())){
				// One unmatched address aborts the whole update, including the record-level sync
				// that would follow.
				throw new ApiException("收货信息DMS暂未查到");
			}
			// Most outgoing fields come from the stored address. Only the phone, contact, creator
			// and date come from the incoming one.
			UmAddressReDomain umAddressReDomain = umAddressReDomainQueryResult.getList().get(0);
			//更新收货地址状态
			updateAddressState(umAddressReDomain.getAddressId(),umAddressDomain.getDataState(),0);
			// Only state 1 triggers the remote push. Any other state only updates the stored
			// address's state.
			if (umAddressDomain.getDataState() == 1){
				/** 同步sap收货客户 **/
				//先组装同步sap的参数
				Map<String, Object> SapMap = new HashMap<>();
				// The envelope uses the same four top-level entries as the record sync, with a
				// different method value.
				SapMap.put("method", "MAIHE.DMS.KUNSE");
				SapMap.put("app_key", "MHDMS");
				SapMap.put("version","1.0");
				SapMap.put("timestamp", DateUtils.parseDateTime(new Date()));
				List<Map<String, Object>> addressSapList = new ArrayList<>();
				Map<String, Object> map1 = new HashMap<>();
				// 道路代码
				map1.put("KUNSE", umAddressReDomain.getRoadCode());
				// 售达方号
				map1.put("KUNNR", umUserinfoDomain.getUserinfoOcode());
				// 客户号
				map1.put("CUSTOMER_SE", umAddressReDomain.getAddressCode());
				// 收货人姓名
				map1.put("NAME1_SE", umAddressReDomain.getRoadName());
				// 查询关键字
				map1.put("SORTL_SE", umAddressReDomain.getAddressMap());
				// 省份
				map1.put("REGIO_SE", umAddressReDomain.getProvinceCode());
				// 城市
				map1.put("ORT01_SE", umAddressReDomain.getCityName());
				// 地址
				map1.put("STRAS_SE", umAddressReDomain.getAddressDetail());
				// 联系人电话
				map1.put("TELF2_SE", umAddressDomain.getAddressPhone());
				// 联系人
				map1.put("NAME2_SE", umAddressDomain.getAddressMember());
				// 数据状态
				map1.put("SPERR_SE", "");
				// 创建人
				map1.put("ERNAM_SE", umAddressDomain.getUserName());
				// 创建日期
				map1.put("ERDAT_SE", umAddressDomain.getGmtModified());
				// Each request holds one address. An update with several addresses in state 1
				// sends one request per address.
				addressSapList.add(map1);

				SapMap.put("goodlist", addressSapList);

				String req = JsonUtil.buildNormalBinder().toJson(SapMap);
				// 记录请求响应日志
				LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
				// The route-log app code names the dms_kunse API, so address and record calls can
				// be told apart in the logs.
				logRouterlogDomain.setAppapiCode("/sap/zdms_query?api=dms_kunse");
				logRouterlogDomain.setAppapiVersion("1.0");
				logRouterlogDomain.setRouteDire("51");
				logRouterlogDomain.setRouterlogName("");
				logRouterlogDomain.setRouterlogMessage(req);
				logRouterlogDomain.setTenantCode(umUserinfoDomain.getTenantCode());

				// Builds the cache key "tenant-sapaddressUrl-sapaddressUrl", read through getUrl.
				String url = getUrl(umUserinfoDomain.getTenantCode(), "sapaddressUrl", "sapaddressUrl");
				logger.info(SYS_CODE +".saveOrUpdateAdrees.sap.req",req);
				// The reply is parsed into the same response type as the record sync.
				String adressRes = OKHttpClientUtil.sendPost(url, req);
				logger.info(SYS_CODE +".saveOrUpdateAdrees.sap.res",adressRes);
				logRouterlogDomain.setRouterlogReturn(adressRes);
				// A reply that parses to null is logged and rejected before its status is read.
				SapAdressResponse sapAdressResponse = (SapAdressResponse) JsonUtil.buildNonNullBinder().getJsonToObject(adressRes, SapAdressResponse.class);
				if (null == sapAdressResponse){
					sendLog(logRouterlogDomain);
					throw new ApiException("同步sap地址信息返回格式异常");
				}
				logRouterlogDomain.setRouterlogReturnstate(sapAdressResponse.getStatus());
				logRouterlogDomain.setRouterlogReturnstates(sapAdressResponse.getMessage());

				// Only status "E" is a failure. Any other status counts as success, so the stored
				// address is then updated.
				if ("E".equals(sapAdressResponse.getStatus())){
					logger.error(SYS_CODE +".saveOrUpdateAdrees.zdms_query.同步sap地址信息出现异常");
					//记录日志
					sendLog(logRouterlogDomain);
					// An "E" reply logs the route and throws, so the whole update reports
					// the failure.
					throw new ApiException("同步sap地址信息出现异常");
				}
				//更新地址表
				umAddressReDomain.setRoadCode(sapAdressResponse.getNumber());
				// The number from the reply is written into the stored address's road code. The
				// next push for this address sends that value as KUNSE.
				updateAddress(umAddressReDomain);
			}
		}

	}

	/**
	 * Returns null, without reading the cache, when any of the three arguments is blank.
	 */
	private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			logger.error(SYS_CODE + ".getUrl.param");
			return null;
		}
		// Joins the parts with hyphens. For example, tenant "T1" with sapaddressUrl for both type
		// and code gives "T1-sapaddressUrl-sapaddressUrl".
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		logger.info(SYS_CODE + ".getUrl.field", field);
		// The URL is read from the cached map named "DdFalgSetting-key", using the joined string
		// as the entry key.
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}

	/**
	 * A null log is ignored. Otherwise the log is serialized to JSON and passed to inAsyncInvoke
	 * under the route-log save API code.
	 */
	public void sendLog(LogRouterlogDomain logRouterlogDomain) {
		final String api_code = "log.logRouterlog.saveRouterlog";
		if (null == logRouterlogDomain) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The receiving API takes the whole log as one JSON string under the "logRouterlogDomain"
		// key, not as separate fields.
		paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
		inAsyncInvoke(api_code, paramMap);
	}

	/**
	 * Turns eight flat payload fields into key/value qualification entries, each stamped with the
	 * payload's tenant code. Values are copied as they are, so a missing field gives an entry with
	 * a null value rather than no entry.
	 */
	private List<UmUserinfoQuaDomain> createUmUserinfoQuaList(UmUserinfoDomain umUserinfoDomain){
		List<UmUserinfoQuaDomain> list = new ArrayList<>();

		// 注册金额
		UmUserinfoQuaDomain umUserinfoQuaDomain1 = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain1.setTenantCode(umUserinfoDomain.getTenantCode());
		umUserinfoQuaDomain1.setUserinfoQuaKey("registerCapital");
		umUserinfoQuaDomain1.setUserinfoQuaVaule(umUserinfoDomain.getRegisterCapital());
		list.add(umUserinfoQuaDomain1);

		//是否下设经销商
		UmUserinfoQuaDomain umUserinfoQuaDomain2 = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain2.setTenantCode(umUserinfoDomain.getTenantCode());
		umUserinfoQuaDomain2.setUserinfoQuaKey("followWhether");
		umUserinfoQuaDomain2.setUserinfoQuaVaule(umUserinfoDomain.getFollowWhether());
		list.add(umUserinfoQuaDomain2);

		//团队人数
		UmUserinfoQuaDomain umUserinfoQuaDomain3 = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain3.setTenantCode(umUserinfoDomain.getTenantCode());
		umUserinfoQuaDomain3.setUserinfoQuaKey("teamNum");
		umUserinfoQuaDomain3.setUserinfoQuaVaule(umUserinfoDomain.getTeamNum());
		list.add(umUserinfoQuaDomain3);

		//年销售额
		UmUserinfoQuaDomain umUserinfoQuaDomain4 = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain4.setTenantCode(umUserinfoDomain.getTenantCode());
		umUserinfoQuaDomain4.setUserinfoQuaKey("salesVolume");
		umUserinfoQuaDomain4.setUserinfoQuaVaule(umUserinfoDomain.getSalesVolume());
		list.add(umUserinfoQuaDomain4);

		//网点数量
		UmUserinfoQuaDomain umUserinfoQuaDomain5 = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain5.setTenantCode(umUserinfoDomain.getTenantCode());
		umUserinfoQuaDomain5.setUserinfoQuaKey("networkNum");
		umUserinfoQuaDomain5.setUserinfoQuaVaule(umUserinfoDomain.getNetworkNum());
		list.add(umUserinfoQuaDomain5);

		//上线展示数量
		UmUserinfoQuaDomain umUserinfoQuaDomain6 = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain6.setTenantCode(umUserinfoDomain.getTenantCode());
		umUserinfoQuaDomain6.setUserinfoQuaKey("onlineNum");
		umUserinfoQuaDomain6.setUserinfoQuaVaule(umUserinfoDomain.getOnlineNum());
		list.add(umUserinfoQuaDomain6);

		//线下数量
		UmUserinfoQuaDomain umUserinfoQuaDomain7 = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain7.setTenantCode(umUserinfoDomain.getTenantCode());
		umUserinfoQuaDomain7.setUserinfoQuaKey("offlineNum");
		umUserinfoQuaDomain7.setUserinfoQuaVaule(umUserinfoDomain.getOfflineNum());
		list.add(umUserinfoQuaDomain7);

		// 所属公司信息
		UmUserinfoQuaDomain umUserinfoQuaDomain12 = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain12.setTenantCode(umUserinfoDomain.getTenantCode());
		umUserinfoQuaDomain12.setUserinfoQuaKey("theme");
		// The theme list is stored as a single JSON string entry under "theme", serialized with
		// the non-null binder rather than the normal binder used elsewhere in this class.
		umUserinfoQuaDomain12.setUserinfoQuaVaule(JsonUtil.buildNonNullBinder().toJson(umUserinfoDomain.getUserinfoThemeList()));
		list.add(umUserinfoQuaDomain12);
		
		// The list always has the same eight entries in the same order, whatever the payload
		// holds.
		return list;
	}

	/**
	 * 按渠道名称查询渠道code
	 * @param userinfoDischannelname
	 * @param tenantCode
	 */
	private String queryDisChannelCode(String userinfoDischannelname,String tenantCode){
		// The remote page query takes its filter as a JSON string under the "map" key, built below
		// from the channel name and tenant.
		String apiCode = "dis.channel.queryChannelPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<>();
		map.put("channelName",userinfoDischannelname);
		map.put("tenantCode",tenantCode);
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		// sendReSupObject binds each returned item to DisChannelReDomain.
		QueryResult<DisChannelReDomain> qlist = sendReSupObject(apiCode,paramMap,DisChannelReDomain.class);
		// No match throws an ApiException. The caller's catch reports this message to the client.
		if (null == qlist ||ListUtil.isEmpty(qlist.getList())){
			throw new ApiException("渠道名称在DMS尚未维护");
		}
		// The first match's code is used. Duplicate channel names are not detected.
		return qlist.getList().get(0).getChannelCode();
	}

	/**
	 * 按品牌名称查询品牌code
	 * @param mschannelName
	 * @param tenantCode
	 */
	private String queryBrandByName(String mschannelName, String tenantCode) {
		// Same pattern as the channel lookup: the filter map is serialized and sent under "map".
		Map<String, Object> map = new HashMap<>();
		map.put("brandName",mschannelName);
		map.put("tenantCode",tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		// The result is bound to RsBrandDomain, and only its brand code is used.
		QueryResult<RsBrandDomain> queryResult = sendReSupObject("rs.brand.queryBrandPage",paramMap, RsBrandDomain.class);
		// A missing brand throws. In the update path this happens before any record is changed.
		if (queryResult == null||ListUtil.isEmpty(queryResult.getList())){
			throw new ApiException("品牌名称在DMS尚未维护");
		}
		// If more than one brand matches the name, the first one is used.
		return queryResult.getList().get(0).getBrandCode();
	}

	/**
	 * 删除用户，将用户状态置为-1
	 */
	@Override
	public String sendDelExUserUserinfo(Map<String, Object> map) {
		// An empty map returns an error before checkMap, which would return its own "empty"
		// message.
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendDelExUserUserinfo.map");
			return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.map", "参数为空");
		}
		//校验参数
		String msg = checkMap(map);
		// On success, checkMap has added userinfoId and userinfoCode to the map. The lines below
		// depend on that.
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendDelExUserUserinfo.msg");
			return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.msg", msg);
		}

		try {
			// The id is cast straight to Integer. If the stored value has another type, the cast
			// throws and the generic catch turns it into an error string.
			Integer userinfoId = (Integer) map.get("userinfoId");
			// Deletion sets state -1 through the same call as enabling and stopping. Only the
			// state value differs.
			Integer dataState  = -1;
			String userinfoCode = (String) map.get("userinfoCode");
			//更新用户状态
			sendUpdateUserinfoState(userinfoId,dataState,null,map);
			// The code comes from the record found by checkMap, so a blank value here means that
			// stored record had no code.
			if (StringUtils.isBlank(userinfoCode)) {
				logger.error(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode");
				return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.userinfoCode", "保存异常");
			}
			return makeSuccessReturn(userinfoCode);

		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendDelExUserUserinfo.e", e);
			return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendDelExUserUserinfo.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendDelExUserUserinfo.e1", e.getMessage());
		}
	}

	/**
	 * 启用用户，将用户状态置为0
	 */
	@Override
	public String sendStarExUserUserinfo(Map<String, Object> map) {
		// The same empty check as in delete comes first, so checkMap only sees a non-empty map.
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendStarExUserUserinfo.map");
			return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.map", "参数为空");
		}
		//校验参数
		String msg = checkMap(map);
		// A failed check means the ocode or tenant is missing, or no record has that ocode in the
		// tenant.
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendStarExUserUserinfo.msg");
			return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.msg", msg);
		}

		try {
			Integer userinfoId = (Integer) map.get("userinfoId");
			// Enabling writes state 0. This is the state for which the update path runs its
			// record-level remote sync.
			Integer dataState  = 0;
			String userinfoCode = (String) map.get("userinfoCode");
			//更新用户状态
			sendUpdateUserinfoState(userinfoId,dataState,null,map);
			if (StringUtils.isBlank(userinfoCode)) {
				logger.error(SYS_CODE + ".sendStarExUserUserinfo.userinfoCode");
				return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.userinfoCode", "保存异常");
			}
			return makeSuccessReturn(userinfoCode);

		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendStarExUserUserinfo.e", e);
			return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendStarExUserUserinfo.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendStarExUserUserinfo.e1", e.getMessage());
		}
	}

	/**
	 * 停用用户时调用
	 */
	@Override
	public String sendStopExUserUserinfo(Map<String, Object> map) {
		// Stop follows the same validate-then-update sequence as delete and enable.
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendStopExUserUserinfo.map");
			return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.map", "参数为空");
		}
		//校验参数
		String msg = checkMap(map);
		// As in the other state methods, a passing check leaves userinfoId and userinfoCode in the
		// map.
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendStopExUserUserinfo.msg");
			return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.msg", msg);
		}

		try {
			Integer userinfoId = (Integer) map.get("userinfoId");
			// Stopping writes -1, the same value the delete method writes, so the two calls leave
			// a record in the same state.
			Integer dataState  = -1;
			String userinfoCode = (String) map.get("userinfoCode");
			//更新用户状态
			sendUpdateUserinfoState(userinfoId,dataState,null,map);
			if (StringUtils.isBlank(userinfoCode)) {
				logger.error(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode");
				return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.userinfoCode", "保存异常");
			}
			return makeSuccessReturn(userinfoCode);

		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendStopExUserUserinfo.e", e);
			return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendStopExUserUserinfo.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendStopExUserUserinfo.e1", e.getMessage());
		}
	}

	/**
	 *代理商/供应商新增
	 * @param resStream
	 * @return
	 */
	@Override
	public String sendSaveUserinfo(Map<String, Object> resStream, String tenantCode) {

		// The raw payload is logged before any checks, so empty and rejected requests are still
		// recorded.
		logger.error(SYS_CODE + ".sendSaveUserinfo.map",JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream)||StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.resStream", "数据为空");
		}
		UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), UmUserDomainBean.class);

		// The caller's userinfoCode is required because it becomes the record's ocode. It is then
		// cleared, so the create call receives no code of its own.
		if (StringUtils.isBlank(umUserDomainBean.getUserinfoCode())) {
			return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "数据为空");
		}
		umUserDomainBean.setUserinfoOcode(umUserDomainBean.getUserinfoCode());
		umUserDomainBean.setUserinfoCode(null);
		// Every record created through this path is marked with quality "supplier".
		umUserDomainBean.setUserinfoQuality("supplier");

		umUserDomainBean.setTenantCode(tenantCode);

		// This overload of checkMap only checks that the two values are present. It does no lookup
		// and writes nothing back.
		String msg = checkMap(umUserDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendSaveUserinfo.msg");
			return makeErrorReturn(SYS_CODE + ".sendSaveUserinfo.msg", msg);
		}

		//先判空
		if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())){
			//已存在时按需更新，直接返回code
			QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{umUserDomainBean.getUserinfoOcode(),umUserDomainBean.getTenantCode()}));
			// The lookup and partial update happen outside the try block, so an exception here
			// leaves the method instead of becoming an error string. When a record with this ocode
			// already exists, it is reused and never created again.
			if (null != qlist && !ListUtil.isEmpty(qlist.getList())){
				UmUserinfoReDomain umUserinfoReDomain = qlist.getList().get(0);
				logger.error(SYS_CODE + ".sendSaveUserinfo.umUserinfoReDomain",JsonUtil.buildNormalBinder().toJson(umUserinfoReDomain));
				// The update runs only if some non-blank incoming field differs from the stored
				// one. Once it runs, only the non-blank incoming fields are copied, so blank
				// incoming values keep the stored ones.
				if ((StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname()) && !umUserDomainBean.getUserinfoCompname().equals(umUserinfoReDomain.getUserinfoCompname()))||
						(StringUtils.isNotBlank(umUserDomainBean.getMschannelName()) && !umUserDomainBean.getMschannelName().equals(umUserinfoReDomain.getMschannelName())) ||
						(StringUtils.isNotBlank(umUserDomainBean.getProvinceCode()) && !umUserDomainBean.getProvinceCode().equals(umUserinfoReDomain.getProvinceCode())) ||
						(StringUtils.isNotBlank(umUserDomainBean.getCityCode()) && !umUserDomainBean.getCityCode().equals(umUserinfoReDomain.getCityCode())) ||
						(StringUtils.isNotBlank(umUserDomainBean.getUserinfoOpcode2()) && !umUserDomainBean.getUserinfoOpcode2().equals(umUserinfoReDomain.getUserinfoOpcode2())) ||
						(StringUtils.isNotBlank(umUserDomainBean.getMschannelCode()) && !umUserDomainBean.getMschannelCode().equals(umUserinfoReDomain.getMschannelCode()))
				){
					if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) umUserinfoReDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
					if (StringUtils.isNotBlank(umUserDomainBean.getProvinceCode())) umUserinfoReDomain.setProvinceCode(umUserDomainBean.getProvinceCode());
					if (StringUtils.isNotBlank(umUserDomainBean.getCityCode())) umUserinfoReDomain.setCityCode(umUserDomainBean.getCityCode());
					if (StringUtils.isNotBlank(umUserDomainBean.getMschannelCode())) umUserinfoReDomain.setMschannelCode(umUserDomainBean.getMschannelCode());
					if (StringUtils.isNotBlank(umUserDomainBean.getMschannelName())) umUserinfoReDomain.setMschannelName(umUserDomainBean.getMschannelName());
					// When the update runs, the parent code is re-read from the
					// "tmtenant-user-code" cache for the tenant, and the parent name is set to a
					// fixed value.
					umUserinfoReDomain.setUserinfoParentCode(DisUtil.getMap("tmtenant-user-code",tenantCode));
					umUserinfoReDomain.setUserinfoParentName("示例企业");
					if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOpcode2())) umUserinfoReDomain.setUserinfoOpcode2(umUserDomainBean.getUserinfoOpcode2());
					sendUpdateUserinfo(umUserinfoReDomain);
				}
				// The existing code is returned whether or not an update ran, so calling again
				// with the same ocode returns the same code.
				return makeSuccessReturn(umUserinfoReDomain.getUserinfoCode());
			}
		}

		try {
			// New records created by this method start in data state 4.
			umUserDomainBean.setUserinfoDataState(4);
			//新增userinfo
			String userinfoCode = sendOpenUserinfo(umUserDomainBean);
			if (StringUtils.isBlank(userinfoCode)) {
				logger.error(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode");
				return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.userinfoCode", "保存异常");
			}
			return makeSuccessReturn(userinfoCode);

		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExUserUserinfo.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExUserUserinfo.e1", e.getMessage());
		}
	}

	/**
	 * 查询用户信息
	 * @param map(userinfoOcode)
	 * @return
	 */
	@Override
	public QueryResult<UmUserinfoDomain> queryExUserUserinfo(Map<String, Object> map) throws ApiException {
		// This method throws on bad input instead of returning an error string like the other
		// public methods.
		if (MapUtil.isEmpty(map)) {
			logger.error(SYS_CODE + ".queryExUserUserinfo.map");
			throw new ApiException(SYS_CODE + ".queryExUserUserinfo.map参数为空");
		}
		String userinfoOcode = (String) map.get("userinfoOcode");
		// isEmpty, not isBlank, is used here, so an ocode of only spaces passes and goes on to the
		// query.
		if (StringUtils.isEmpty(userinfoOcode)) {
			logger.error(SYS_CODE + ".queryExUserUserinfo.map");
			throw new ApiException(SYS_CODE + ".queryExUserUserinfo.map参数userinfoOcode 为空");
		}
		//查询
		List<UmUserinfoDomain> umUserinfoDomains = queryExUserUserinfoByMap(map);

		QueryResult<UmUserinfoDomain> queryResult = new QueryResult();
		PageTools pageTools = new PageTools();
		// The page info holds only a record count equal to the list size, with no paging. For
		// example, three matches give recordCount 3 and all three records.
		pageTools.setRecordCount(umUserinfoDomains.size());
		queryResult.setPageTools(pageTools);
		queryResult.setList(umUserinfoDomains);
		return queryResult;
	}

	//校验参数
	private String checkMap(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) {
			return "参数为空";
		}

		// Messages accumulate. With both values missing, the result is "userinfoOcode为空!
		// tenantCode为空! ".
		String msg = "";
		//必填项
		if (StringUtils.isBlank((String) map.get("userinfoOcode"))) {
			msg += "userinfoOcode为空! ";
		}
		if (StringUtils.isBlank((String) map.get("tenantCode"))) {
			msg += "tenantCode为空! ";
		}
		//判断业务合法性
		if (StringUtils.isNotBlank((String) map.get("userinfoOcode"))) {
			// The lookup runs whenever the ocode is present, even if tenantCode is blank. In that
			// case the message already carries the tenant error.
			QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{(String) map.get("userinfoOcode"),(String) map.get("tenantCode")}));
			if (null == qlist || ListUtil.isEmpty(qlist.getList())){
				msg += "userinfoOcode["+(String) map.get("userinfoOcode")+"]不存在! ";
			}else{
				// These writes change the caller's map. The state-change methods read both keys
				// back after this check.
				map.put("userinfoId",qlist.getList().get(0).getUserinfoId());
				map.put("userinfoCode",qlist.getList().get(0).getUserinfoCode());
			}
		}
		return msg;
	}


	/**
	 * Unlike the Map overload, this only checks that the ocode and tenant are present. It neither
	 * looks up nor changes anything.
	 */
	private String checkMap(UmUserDomainBean umUserDomainBean) {
		if (null == umUserDomainBean) {
			return "参数为空";
		}
		String msg = "";
		//必填项
		if (StringUtils.isBlank(umUserDomainBean.getUserinfoOcode())) {
			msg += "userinfoOcode为空! ";
		}
		if (StringUtils.isBlank(umUserDomainBean.getTenantCode())) {
			msg += "tenantCode为空! ";
		}
		return msg;
	}


	/**
	 * routerlogCode is the only field required for an update. Every other field is checked later
	 * by the lookups that use it.
	 */
	private String checkUmUserinfo(UmUserinfoDomain umUserinfoDomain) {
		if (null == umUserinfoDomain) {
			return "参数为空";
		}

		String msg = "";
		//必填项
		if (StringUtils.isBlank(umUserinfoDomain.getRouterlogCode())) {
			msg += "routerlogCode为空! ";
		}
		return msg;
	}

	//校验UmUser参数
	private String checkUmUser(UmUserDomainBean umUserDomainBean) {
		// Collects every problem in one pass, so one reply lists all of them, not just the first.
		if (null == umUserDomainBean) {
			return "参数为空";
		}
		String msg = "";
		//必填项
		if (StringUtils.isBlank(umUserDomainBean.getUserinfoOcode())) {
			msg += "userinfoOcode为空! ";
		}
		if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
			msg += "userinfoCompname为空! ";
		}

		//userinfoType只能是1或2
		if ((null == umUserDomainBean.getUserinfoType())) {
			// A missing type and an out-of-range type give different messages. Only 1 and 2 are
			// accepted.
			msg += "userinfoType为空! ";
		} else if (1 != umUserDomainBean.getUserinfoType().intValue() && 2 != umUserDomainBean.getUserinfoType().intValue()) {
			// For example, a type of 3 adds "userinfoType[3]异常! ".
			msg += "userinfoType[" + umUserDomainBean.getUserinfoType() + "]异常! ";
		}
		if (StringUtils.isBlank(umUserDomainBean.getTenantCode())) {
			msg += "tenantCode为空! ";
		}

		//判断业务合法性
		if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoOcode())) {
			// Here an existing record with the same ocode in the tenant is an error, the opposite
			// of checkMap, which requires the record to exist.
			QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(getQueryMapParam("userinfoOcode,tenantCode", new Object[]{umUserDomainBean.getUserinfoOcode(),umUserDomainBean.getTenantCode()}));
			logger.error("qlist",JsonUtil.buildNormalBinder().toJson(qlist));
			// A null result or an empty list counts as no duplicate.
			if (null != qlist &&  ListUtil.isNotEmpty(qlist.getList())){
				msg += "userinfoOcode[" +umUserDomainBean.getUserinfoOcode() + "]重复! ";
			}
		}

		// userPhone takes priority. userinfoPhone is checked only when userPhone is blank, so if
		// userPhone is "p1" and userinfoPhone is "p2", only "p1" is checked.
		String userPhone = umUserDomainBean.getUserPhone();
		if (StringUtils.isBlank(umUserDomainBean.getUserPhone()) && StringUtils.isNotBlank(umUserDomainBean.getUserinfoPhone())){
			userPhone = umUserDomainBean.getUserinfoPhone();
		}

		if (StringUtils.isNotBlank(userPhone)) {
			// A phone already used by any user in the tenant is rejected, so two records cannot
			// share a login phone.
			QueryResult<UmUserReDomain> qulist = queryUserPage(getQueryMapParam("userPhone,tenantCode", new Object[]{userPhone,umUserDomainBean.getTenantCode()}));
			if (null != qulist &&  ListUtil.isNotEmpty(qulist.getList())){
				msg += "userPhone/userinfoPhone[" +userPhone + "]重复! ";
			}
		}

		// Quality is checked last. sendSaveUserinfo does not run this method, so the quality it
		// sets is not checked here.
		if (StringUtils.isBlank(umUserDomainBean.getUserinfoQuality())) {
			msg += "userinfoQuality为空! ";
		}
		// An empty string means every check passed. The caller treats any non-blank text as
		// failure.
		return msg;
	}

	@Override
	public String sendUpdateUserUserinfoBack(Map<String, Object> map) {
		return null;
	}

	@Override
	public String sendUserinfoToOa(UmUserinfoDomain umUserinfoDomain) {
		return null;
	}
}
