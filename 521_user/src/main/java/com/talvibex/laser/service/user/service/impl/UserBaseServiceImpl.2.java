package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserMapper;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoQuaService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UserBaseService;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {

	private UmUserMapper umUserMapper;
	private UmUserinfoMapper umUserinfoMapper;
	private UmUsersendBaseService umUsersendBaseService;
	private UmUserinfoQuaService umUserinfoQuaService;

	private int saveUserinfoModel(UmUserinfo umUserinfo) throws ApiException {
		if (null == umUserinfo) {
			return 0;
		}
		int i = 0;
		try {
			i = umUserinfoMapper.insert(umUserinfo);
			// Insert counts are never negative, so this log only fires on an unusual mapper
			// result; zero rows returns 0 without any log.
			if(i<0){
				logger.error("um.USER.UserBaseServiceImpl.saveUserinfoModel=================","插入失败!");
			}
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.saveUserinfoModel.ex", e);
		}
		return i;
	}

	private int updateUserinfoDataStateByCode(String userinfoCode, String tenantCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoCode", userinfoCode);
		map.put("tenantCode", tenantCode);
		// The map always holds two entries at this point, even if both values are null, so this
		// check never returns 0.
		if (MapUtil.isEmpty(map)) {
			return 0;
		}
		try {
			return umUserinfoMapper.updateUserinfoDataStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoDataStateByCode.ex", e);
		}

	}

	private boolean updateUcodeModelByCode(String userinfoUcode, String userinfoCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode)) {
			return false;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoUcode", userinfoUcode);
		map.put("userinfoCode", userinfoCode);
		map.put("tenantCode", tenantCode);

		// Never true, because three entries were just put; blank code or tenant is already
		// rejected above.
		if (MapUtil.isEmpty(map)) {
			return false;
		}
		try {
			int i = umUserinfoMapper.updateUcodeByCode(map);
			if (i <= 0) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUcodeModelByCode.ex", map.toString(), e);
		}
	}

	private int updateUserinfoQualityCode(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			return 0;
		}
		try {
			return umUserinfoMapper.updateUserinfoQualityCode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoQualityCode.ex", e);
		}

	}

	private int updateUserQualityCode(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			return 0;
		}
		try {
			return umUserMapper.updateUserQualityCode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserQualityCode.ex", e);
		}

	}

	private UmUserinfo getUserinfoModelById(Integer userinfoId) {
		if (null == userinfoId) {
			return null;
		}
		try {
			// Lookup errors are logged and turned into null, so callers cannot tell "not found"
			// apart from "query failed".
			return umUserinfoMapper.selectByPrimaryKey(userinfoId);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getUserinfoModelById", e);
			return null;
		}
	}

	private UmUserinfo getUserinfoModelByCode(String userinfoCode, String tenantCode) {
		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoCode", userinfoCode);
		map.put("tenantCode", tenantCode);
		try {
			// Filtering by tenant as well as code keeps the same code in another tenant from
			// matching; with duplicates, the first row wins.
			List<UmUserinfo> list = umUserinfoMapper.query(map);//添加租户编码过滤
			if(null == list || list.isEmpty()){
				return null;
			}else{
				return list.get(0);
			}
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getUserinfoModelByCode", e);
			return null;
		}
	}

	private UmUser selectByName(String userName, String tenantCode) {
		// Only null is rejected; an empty name still runs the query, and a null tenant is passed
		// through unchecked.
		if (null == userName) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("userName", userName);
		map.put("tenantCode", tenantCode);
		try {
			return umUserMapper.selectByName(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.selectByName", e);
			return null;
		}
	}

	private UmUser selectByNameAndPhone(String userName, String phone, String tenantCode) {
		if (null == userName) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("userPhone", phone);
		map.put("userName", userName);
		map.put("tenantCode", tenantCode);
		try {
			return umUserMapper.selectByNameAndPhone(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.selectByNameAndPhone", e);
			return null;
		}
	}

	private UmUserinfo selectUserInfoByPhone(String userInfoPhone, String tenantCode) {
		if (null == userInfoPhone) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userInfoPhone", userInfoPhone);
		map.put("tenantCode", tenantCode);
		try {
			return umUserinfoMapper.selectUserInfoByPhone(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.selectByNameAndPhone", e);
			return null;
		}
	}

	private UmUser getByOcode(String userOcode, String tenantCode) {
		// A blank ocode returns null, while the other lookups here reject only null.
		if (StringUtils.isBlank(userOcode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userOcode", userOcode);
		map.put("tenantCode", tenantCode);
		try {
			return umUserMapper.getByOcode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getByOcode", e);
			return null;
		}
	}

	private UmUser selectByPhone(String userPhone, String tenantCode) {
		if (null == userPhone) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("userPhone", userPhone);
		map.put("tenantCode", tenantCode);
		try {
			return umUserMapper.selectByPhone(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.selectByPhone", e);
			return null;
		}
	}

	private UmUser selectByEmail(String userEmial, String tenantCode) {
		if (null == userEmial) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("userEmial", userEmial);
		map.put("tenantCode", tenantCode);
		try {
			// The email lookup goes through selectByPhone with the key "userEmial", so the result
			// depends on that statement reading this key.
			return umUserMapper.selectByPhone(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.selectByEmail", e);
			return null;
		}
	}

	@Override
	public UmUserinfo getUserinfoModelByUserCode(String userinfoCode,String tenantCode) {
		// Unlike getUserinfoModelByCode, a blank code or null tenant still runs the query.
		if (null == userinfoCode) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoCode", userinfoCode);
		map.put("tenantCode", tenantCode);
		try {
			return umUserinfoMapper.getByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getUserinfoModelByUserCode", e);
			return null;
		}

	}

	/**
	 * 根据租户查主账号信息
	 * @param tenantCode 租户编码
	 * @return 注册用户信息
	 * @throws ApiException
     */
	@Override
	public UmUserinfo getUserinfoByTenCode(String tenantCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode)) {
			logger.error("um.USER.UserBaseServiceImpl.getUserinfoByQualty", "参数为空");
			return null;
		}

		// The main account of a tenant is the userinfo with quality "plat"; if several match, the
		// first returned row is used.
		String quality = "plat";

		// Mapper exceptions are not caught here, unlike the other lookups, so they reach the
		// caller.
		List<UmUserinfo> userinfos = umUserinfoMapper.query(getQueryMapParam("tenantCode,userinfoQuality",
				new Object[]{tenantCode,quality}));

		return null==userinfos || userinfos.isEmpty()? null:userinfos.get(0);
	}

	private void deleteUserinfoModel(Integer userinfoId) throws ApiException {
		if (null == userinfoId) {
			return;
		}
		int i = 0;
		try {
			i = umUserinfoMapper.deleteByPrimaryKey(userinfoId);
		} catch (Exception e) {
			// The cause is not attached, so the underlying database error is lost from this
			// exception.
			throw new ApiException("um.USER.UserBaseServiceImpl.deleteUserinfoModel.ex");
		}

		// Exactly one row must be removed; zero or more than one throws, so a missing id fails
		// loudly.
		if (1 != i) {
			throw new ApiException("um.USER.UserBaseServiceImpl.deleteUserinfoModel.num");
		}
	}

	/**
	 * 更新用户信息
	 * @param umUserinfo 已更新的用户信息对象
	 * @throws ApiException
     */
	private void updateUserinfoModel(UmUserinfo umUserinfo) throws ApiException {
		if(null == umUserinfo){
			return;
		}

		try {
			umUserinfoMapper.updateByPrimaryKeySelective(umUserinfo);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.updateUserinfoModel.e", e);
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoModel.ex");
		}

	}

	private void updateUserOcodeModel(Map<String, Object> map) throws ApiException {
		if(MapUtil.isEmpty(map)){
			return;
		}
		try {
			umUserMapper.updateUserOcode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserOcodeModel.ex",map.toString());
		}	
	}
	
	private void updateUserinfoOrgModel(Map<String, Object> map) throws ApiException {
		if(MapUtil.isEmpty(map)){
			return;
		}
		try {
			umUserinfoMapper.updateUserinfoOrg(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoOrgModel.ex",map.toString());
		}
	}

	/**
	 * 更新用户状态
	 * @param userinfoId 主键
	 * @param dataState 新的用户状态
	 * @param expmap 如果不为空，则根据map中的字段进行过滤
	 * @throws ApiException
     */
	private void updateStateUserinfoModel(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if(null == userinfoId || null == dataState){
			return ;
		}


		Map<String, Object> map = new HashMap<String, Object>();
		// Entries from expmap go in first, so userinfoId, dataState and oldDataState below always
		// override the same keys in expmap.
		if(null != expmap && MapUtil.isNotEmpty(expmap)){
			map.putAll(expmap);
		}
		map.put("userinfoId", userinfoId);
		map.put("dataState", dataState);
		// oldDataState may be null; how the statement treats a null old state decides whether the
		// check on the current state applies.
		map.put("oldDataState", oldDataState);

		// Logged at error level on every call, including successful ones.
		logger.error("um.USER.UserBaseServiceImpl.updateStateUserinfoModel"+
				JsonUtil.buildNonDefaultBinder().toJson(map));

		int i = 0;
		try {
			i = umUserinfoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.ex");
		}
		// Zero rows means no record matched the id and the old state, so the state change is
		// treated as a failure.
		if (i <= 0) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.null");
		}


	}

	/**
	 * 修改企业编码
	 * @param userinfoCode userinfoCode
	 * @param tenantCode
	 * @param companyCode
	 * @throws ApiException
	 */
	@Override
	public UmUsersend updateCompanyCodeByCode(String userinfoCode, String tenantCode,String companyCode) throws ApiException {
		// Throws NullPointerException when userinfoCode or companyCode is null, because equals is
		// called on them; only an empty string, not a blank one, returns null here.
		if (userinfoCode.equals("") || companyCode.equals("")) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("userinfoCode",userinfoCode);
		map.put("tenantCode",tenantCode);
		map.put("companyCode",companyCode);
		//修改企业码
		updateCompanyCode(map);

		// The info is read again after the update; a null result makes the next line throw
		// NullPointerException.
		UmUserinfo umUserinfo = getUserinfoByCode(userinfoCode, tenantCode);
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
		umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
		umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
		//刷新用户信息缓存
		updateUserInfoCache(tenantCode,userinfoCode);
		return umUsersendBaseService.sendUsersend(umUsersendDomain);
	}


	private void updateCompanyCode(Map<String, Object> map) throws ApiException {
		if(null == map.get("userinfoCode") || null == map.get("companyCode")){
			return ;
		}

		int i = 0;
		try {
			// Company code is written through updateStateByPrimaryKey with a map keyed by
			// userinfoCode, tenantCode and companyCode, so the outcome depends on how that
			// statement treats a map without userinfoId or dataState; zero rows updated throws.
			i = umUserinfoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.ex");
		}
		if (i <= 0) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.null");
		}


	}

	/**
	 * 根据code更新用户状态
	 * @param userinfoCode 用户code
	 * @param dataState 新的用户状态
	 * @throws ApiException
     */
	private void updateStateUserinfoCodeModel(String userinfoCode,String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		if(StringUtils.isBlank(userinfoCode) || null == dataState){
			return ;
		}


		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoCode", userinfoCode);
		map.put("tenantCode", tenantCode);

		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int i = 0;
		try {
			i = umUserinfoMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoCodeModel.ex");
		}
		// Zero rows updated, for example because the current state differs from oldDataState,
		// throws rather than returning quietly.
		if (i <= 0) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoCodeModel.null");
		}

	}

	/**
	 * 更新用户状态及备注信息
	 * @param userinfoId 主键
	 * @param dataState 新的用户状态
	 * @throws ApiException
     */
	private void updateStateAndMemoUserinfoModel(Integer userinfoId, Integer dataState,
												 Integer oldDataState, String memo) throws ApiException {
		if(null == userinfoId || null == dataState){
			return ;
		}


		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoId", userinfoId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("memo", memo);

		int i = 0;
		try {
			i = umUserinfoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.ex");
		}
		if (i <= 0) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.null");
		}


	}

	/**
	 * 用户同步状态更新
	 *
	 * @param userCode 用户code
	 * @param userinfoTestsync 测试环境同步状态
	 * @param userinfoProdsync 生产环境同步状态
	 * @throws ApiException
     */
	private void updateSyncUserinfoModel(String userCode, Integer userinfoTestsync, Integer userinfoProdsync) throws ApiException {
		// Both sync values may be null and are passed as they are; zero rows updated throws.
		if(null == userCode){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		map.put("userinfoTestsync", userinfoTestsync);
		map.put("userinfoProdsync", userinfoProdsync);

		int i = 0;
		try {
			i = umUserinfoMapper.updateSyncByUserCode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.ex");
		}
		if (i <= 0) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.null");
		}


	}

	private void updateFeeUserinfoModel(String userCode, Integer userinfoFeestatus, String userinfoFeeEdate ,Integer dataState ) throws ApiException {
		if(null == userCode){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		map.put("userinfoFeestatus", userinfoFeestatus);
		// The pattern uses hh, a 12-hour field, so an afternoon time such as 15:30 is formatted as
		// 03:30 with no AM/PM marker.
		map.put("userinfoFeeEdate", DateUtil.getDateToString(userinfoFeeEdate, "yyyy-MM-dd hh:mm:ss"));
		map.put("dataState", dataState);
		
		logger.debug("um.USER.UserBaseServiceImpl.updateFeeUserinfoModel", JsonUtil.buildNormalBinder().toJson(map));
		
		int i = 0;
		try {
			i = umUserinfoMapper.updateFeeByUserCode(map);
			
		} catch (Exception e) {
			logger.debug("um.USER.UserBaseServiceImpl.updateFeeUserinfoModel", e.getMessage());
			throw new ApiException("um.USER.UserBaseServiceImpl.updateFeeUserinfoModel.ex");
		}
		if (i <= 0) {
			// The error code names the state update although this is the fee update; zero rows
			// still throws.
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.null");
		}
		
	}
	
	private void updateUserinfoRealnameModel(String userinfoCode, String userinfoEdate ,Integer dataState ) throws ApiException {
		if(null == userinfoCode){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoCode", userinfoCode);
		// Same 12-hour hh pattern as the fee update, so afternoon hours lose their PM information.
		map.put("userinfoEdate", DateUtil.getDateToString(userinfoEdate, "yyyy-MM-dd hh:mm:ss"));
		map.put("dataState", dataState);
		
		logger.debug("um.USER.UserBaseServiceImpl.updateUserinfoRealnameModel", JsonUtil.buildNormalBinder().toJson(map));
		
		int i = 0;
		try {
			i = umUserinfoMapper.updateUserinfoRealname(map);
			
		} catch (Exception e) {
			logger.debug("um.USER.UserBaseServiceImpl.updateUserinfoRealnameModel", e.getMessage());
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoRealnameModel.ex");
		}
		if (i <= 0) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoRealnameModel.null");
		}
		
	}

	/**
	 * The given model is filled in place when present, so existing fields not in the bean remain;
	 * a null bean returns null even when a model is given.
	 */
	private UmUserinfo makeUserinfo(UmUserinfoDomainBean umUserinfoDomainBean, UmUserinfo umUserinfo) {
		if (null == umUserinfoDomainBean) {
			return null;
		}
		if (null == umUserinfo) {
			umUserinfo = new UmUserinfo();
		}

		try {
			// A copy failure is only logged, so the returned object may be partly filled or left
			// as it was.
			BeanUtils.copyAllPropertys(umUserinfo, umUserinfoDomainBean);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.makeUserinfo", e);
		}
		return umUserinfo;
	}

	private UmUserinfoReDomainBean makeUserinfoReDomain(UmUserinfo umUserinfo, boolean falg) {
		if (null == umUserinfo) {
			return null;
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean = new UmUserinfoReDomainBean();
		try {
			BeanUtils.copyAllPropertys(umUserinfoReDomainBean, umUserinfo);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.makeUserinfoReDomain", e);
		} 

		// When falg is true, only the copied fields are returned; when false, qualifications and
		// users are loaded as well, which costs two extra queries.
		if (!falg) {
			// 用户资质查询
			umUserinfoReDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaService.queryUserinfoQuaRe(getQueryMapParam("userinfoCode,tenantCode", new Object[]{umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode()})));
			// 用户查询
			List<UmUser> umUserList = queryUserModelPage(getQueryMapParam("userPcode,tenantCode", new Object[]{umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode()}));
			if (ListUtil.isNotEmpty(umUserList))
				umUserinfoReDomainBean.setUmUserDomainList(makeUmUserDomain(umUserList));
		}
		return umUserinfoReDomainBean;
	}

	/**
	 * 用户多层关联查询
     */
	private UmUserinfoDomainBean makeUserinfoReDomainByQua(UmUserinfo umUserinfo) {
		if (null == umUserinfo) {
			return null;
		}

		// Qualifications are always loaded here, with no flag, and users are not loaded at all.
		UmUserinfoDomainBean umUserinfoReDomainBean = new UmUserinfoDomainBean();
		try {
			BeanUtils.copyAllPropertys(umUserinfoReDomainBean, umUserinfo);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.makeUserinfoReDomain", e);
		}

		// 用户资质查询
		umUserinfoReDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaService.queryUserinfoQuaRe(getQueryMapParam("userinfoCode,tenantCode", new Object[]{umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode()})));


		return umUserinfoReDomainBean;
	}
}
