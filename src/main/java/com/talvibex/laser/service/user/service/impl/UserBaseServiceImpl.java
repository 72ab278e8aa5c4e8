/*
 * Manages login users and the member (user-info) records they belong to, through UmUserMapper and
 * UmUserinfoMapper. A user is tied to its member by userPcode, which holds the member's
 * userinfoCode: saveAll and saveAllReInfo set it, and the login check loads the member through it.
 * Write methods load the stored row, merge the caller's bean onto it with BeanUtils, fill
 * defaults, write through a small private helper and then record a send event through
 * umUsersendBaseService so that downstream consumers learn of the change. Caches are kept in step
 * through DisUtil: full JSON copies under "UmUserinfo-<code>-<tenant>" and version counters under
 * the os-UmUser and os-UmUserInfo keys. Some collaborators are injected and others are looked up
 * lazily from the Spring context, and two static background services for bulk loading are built on
 * first use and shared by every instance.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.UserConstants;
import com.talvibex.laser.service.user.dao.UmUserMapper;
import com.talvibex.laser.service.user.dao.UmUserinfoMapper;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.model.UmQuality;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.domain.PmRegisterUserBean;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.service.UmGroupService;
import com.talvibex.laser.service.user.service.UmQualityService;
import com.talvibex.laser.service.user.service.UmRelationService;
import com.talvibex.laser.service.user.service.UmTeamService;
import com.talvibex.laser.service.user.service.UmUconfigService;
import com.talvibex.laser.service.user.service.UmUserinfoChannelService;
import com.talvibex.laser.service.user.service.UmUserinfoQuaService;
import com.talvibex.laser.service.user.service.UmUserinfoapplyService;
import com.talvibex.laser.service.user.service.UmUserinfoblakService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UserBaseService;
import com.talvibex.laser.service.user.service.UserService;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.router.TmTenantReDomain;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.PhoneFormatCheckUtils;
import com.talvibex.laser.service.user.domain.DisChannelDomain;
import com.talvibex.laser.service.user.domain.MerberType;
import com.talvibex.laser.service.user.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.user.domain.MpMpriceMemReDomain;
import com.talvibex.laser.service.user.domain.UmGroupDomain;
import com.talvibex.laser.service.user.domain.UmRelationDomain;
import com.talvibex.laser.service.user.domain.UmTeamDomain;
import com.talvibex.laser.service.user.domain.UmUconfigDomain;
import com.talvibex.laser.service.user.domain.UmUserBean;
import com.talvibex.laser.service.user.domain.UmUserDomain;
import com.talvibex.laser.service.user.domain.UmUserInfoSaveBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoblakDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.domain.UserSendBean;
import com.talvibex.laser.service.user.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.es.PprocessPollThread;
import com.talvibex.laser.service.user.es.PprocessPutThread;
import com.talvibex.laser.service.user.es.PprocessService;
import com.talvibex.laser.service.user.model.UmRelation;
import com.talvibex.laser.service.user.model.UmTeam;
import com.talvibex.laser.service.user.model.UmUconfig;
import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import com.talvibex.laser.service.user.model.UmUserinfoDataModel;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import com.talvibex.laser.service.user.model.UmUserinfoapplyQua;
import com.talvibex.laser.service.user.model.UmUserinfoblak;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoapplyQuaService;
import com.talvibex.laser.service.user.utils.Aes;
import java.awt.geom.Point2D;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.apache.commons.collections.CollectionUtils;

/**
 * Service for user status flows: re-apply after rejection, blacklist join and removal, store user
 * registration, big-data statistics queries and level or parent updates.
 */
public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {
    /**
     * Prefix for error codes and log keys in the user helpers such as getSysDate and
     * saveUserModel. Many other messages in the class spell the same prefix out in full.
     */
    public static final String SYS_CODE = "um.USER.UserBaseServiceImpl";
    /**
     * Both mappers are set by setter and used without null checks, so they must be injected before
     * any method runs. Several services below are instead looked up lazily when still unset.
     */
    private UmUserMapper umUserMapper;
    private UmUserinfoMapper umUserinfoMapper;
    private UmTeamService umTeamService;
    private UmRelationService umRelationService;
    private UmUsersendBaseService umUsersendBaseService;
    private UmQualityService umQualityService;
    private UserService userService;
    private UmUserinfoblakService umUserinfoblakService;
    private UmUserinfoChannelService umUserinfoChannelService;
    /**
     * Has no setter. It is filled only by getUmUserinfoapplyService, which resolves it from the
     * application context on first use, so code must reach it through that getter.
     */
    private UmUserinfoapplyService umUserinfoapplyService ;
    /**
     * Package-visible and filled only by its setter. The login check and the group methods call it
     * directly, so it must be injected before those run.
     */
    UmGroupService umGroupService;
    /**
     * saveUser and updateUserinfo use this field directly instead of the lazy getter. When config
     * lists are present, those paths therefore need the field injected.
     */
    private UmUconfigService umUconfigService;
    /**
     * Its getter does no lazy lookup, and makeUserinfoReDomain, saveOrUpdate and updateLevelQua
     * use the field directly, so it must come from the setter.
     */
    private UmUserinfoQuaService umUserinfoQuaService;
    public UmUconfigService getUmUconfigService() {
        // On the first call the bean named "umUconfigService" is resolved and cached in the field,
        // and later calls reuse it. There is no locking, so two concurrent first calls may each
        // perform the lookup.
        if(null==umUconfigService){
            umUconfigService=(UmUconfigService) ApplicationContextUtil.getService("umUconfigService"); 
        }
        return umUconfigService;
    }

    

    public void setUmUconfigService(UmUconfigService umUconfigService) {
        this.umUconfigService = umUconfigService;
    }



    public void setUmGroupService(UmGroupService umGroupService) {
        this.umGroupService = umGroupService;
    }

    

    public UmUserinfoChannelService getUmUserinfoChannelService() {
        // Same lazy pattern: the bean is resolved by name on first use and then cached. No setter
        // exists for this field, so this lookup is the only way it gets filled.
        if(null==umUserinfoChannelService){
            umUserinfoChannelService=(UmUserinfoChannelService) ApplicationContextUtil.getService("umUserinfoChannelService"); 
        }
        return umUserinfoChannelService;
    }
    public UmUserinfoapplyService getUmUserinfoapplyService() {
        if(null==umUserinfoapplyService){
            umUserinfoapplyService=(UmUserinfoapplyService) ApplicationContextUtil.getService("umUserinfoapplyService"); 
        }
        return umUserinfoapplyService;
    }

    public UmUserinfoblakService getUmUserinfoblakService() {
        if(null==umUserinfoblakService){
            umUserinfoblakService=(UmUserinfoblakService) ApplicationContextUtil.getService("umUserinfoblakService"); 
        }
        return umUserinfoblakService;
    }

    public UserService getUserService() {
        if(null==userService){
            userService=(UserService) ApplicationContextUtil.getService("userService"); 
        }
        return userService;
    }

    /**
     * Despite its name, this lazily returns the quality service from the application context.
     */
    public UmQualityService getRsGoodsClassService() {
        if(null==umQualityService){
            umQualityService=(UmQualityService) ApplicationContextUtil.getService("umQualityService"); 
        }
        return umQualityService;
    }

    public void setUmTeamService(UmTeamService umTeamService) {
        this.umTeamService = umTeamService;
    }

    public void setUmRelationService(UmRelationService umRelationService) {
        this.umRelationService = umRelationService;
    }

    public void setUmUsersendBaseService(UmUsersendBaseService umUsersendBaseService) {
        this.umUsersendBaseService = umUsersendBaseService;
    }

    public void setUmUserMapper(UmUserMapper umUserMapper) {
        this.umUserMapper = umUserMapper;
    }
    public void setUmUserinfoMapper(UmUserinfoMapper umUserinfoMapper) {
        this.umUserinfoMapper = umUserinfoMapper;
    }
    /**
     * 
     * 获取数据库时间函数
     */
    private Date getSysDate(){
    	// Asks the database for its current time, so timestamps set through this method follow the
    	// database clock instead of the app server's. A failed query is logged and returns null,
    	// and callers store that null as it is.
    	try{
    		return umUserMapper.selectSysDate();	
    	} catch (Exception e) {
    		logger.error(SYS_CODE+".getSysDate", e);
            return null;
    	}
    	
    }
    
    
    private String checkUser(UmUserDomainBean umUserDomainBean) {
	// Returns "" when the bean is valid. Otherwise it returns the missing field names, each
	// followed by a semicolon: a bean lacking both gives "TenantCode;UserPcode;". Callers treat
	// any non-blank result as a validation failure and pass it as the exception message.
	if (null == umUserDomainBean) {
	    return "参数为空";
	}
	String str = "";
	if (!StringUtils.isNotBlank(umUserDomainBean.getTenantCode())) {
	    str += "TenantCode;";
	}
	if (!StringUtils.isNotBlank(umUserDomainBean.getUserPcode())) {
	    str += "UserPcode;";
	}
	return str;
    }

    private void setUserDefault(UmUser umUser) {
	if (null == umUser) {
	    return;
	}

	// dataState becomes 0 only when the caller left it null, so an explicit state such as -1 from
	// an import is kept.
	if (null == umUser.getDataState()) {
	    umUser.setDataState(0);
	}
	// The creation time comes from the database clock. If the time query fails, getSysDate gives
	// null and the field stays null.
	if (null == umUser.getGmtCreate()) {
	    umUser.setGmtCreate(getSysDate());
	}
	// A validity deadline is only set when an email is present, counted from the app server clock
	// and not the database time.
	if(StringUtils.isNotBlank(umUser.getUserEmial())){
		// The verify window in hours is read from the tenant flag cache. A cached value that is
		// not an integer makes Integer.parseInt throw, and a missing value gives a window of 2
		// hours.
		String verifyTime = DisUtil.getMap("DdFalgSetting-key", umUser.getTenantCode()+"-OPEN_VERIFY_TIME-OPEN_VERIFY_TIME");
	    if (null != verifyTime) {
	    	umUser.setGmtValid(getGmtValid(Integer.parseInt(verifyTime)));//验证邮箱有效期
			  
		  } else {
			  umUser.setGmtValid(getGmtValid(2));//验证邮箱有效期
		  }
	}
	
	// The user code comes from the number generator scoped to the tenant. UserPcode and UserName
	// fall back to it further down, so this step must stay ahead of them.
	if(StringUtils.isBlank(umUser.getUserCode())){
		umUser.setUserCode(getNo(null, "UmUser", "UserCode", umUser.getTenantCode()));
	}
	// String.valueOf turns a null user type into "null", so only a type of 0 makes the user its
	// own parent. The user code must be assigned before this point, or UserPcode would be copied
	// as blank.
	if ("0".equals(String.valueOf(umUser.getUserType()))) {
	    if (StringUtils.isBlank(umUser.getUserPcode())) {
		umUser.setUserPcode(umUser.getUserCode());
	    }
	}
	
	// A blank user name falls back to the user code generated just above, so a user saved without
	// a name can still log in by its code.
	if(StringUtils.isBlank(umUser.getUserName())){
		umUser.setUserName(umUser.getUserCode());
	}

	// Only a blank quality is filled, copied from the userinfo found by UserPcode and tenant. A
	// null return from getUserinfoByCodeModel leaves the quality blank for the caller to check.
	if (StringUtils.isBlank(umUser.getUserinfoQuality())) {
		UmUserinfo umUserinfo=getUserinfoByCodeModel(umUser.getUserPcode(),umUser.getTenantCode());
		if (null != umUserinfo) {
			umUser.setUserinfoQuality(umUserinfo.getUserinfoQuality());
		}
		    }
	
    }
    //获取几小时后
    private Date getGmtValid(int hour) {
    	// Adds the given hours to the app server's current time using Calendar, so a window of 2
    	// requested at 10:00 ends at 12:00 on the same day. Calendar rolls the date forward past
    	// midnight as needed.
    	Date date=new Date();
		Calendar dar=Calendar.getInstance();  
		dar.setTime(date);  
		dar.add(Calendar.HOUR_OF_DAY,hour);//增加小时    
		return dar.getTime();  
	}
    //获取几天后
    private Date getDayValid(int day) {
    	// Works like getGmtValid but counts whole days. Requesting 7 on the 28th of a 30-day month
    	// gives the 5th of the next month, with Calendar handling the month change.
    	Date date=new Date();
		Calendar dar=Calendar.getInstance();
		dar.setTime(date);  
		dar.add(Calendar.DATE,day);//增加天    
		return dar.getTime();  
	}

    private void setUserUpdataDefault(UmUser umUser) {
	if (null == umUser) {
	    return;
	}

    }

    private int saveUserModel(UmUser umUser) throws ApiException {
	// A null user is an error here, not a no-op. The mapper's insert count is returned, and
	// saveUser treats anything other than exactly 1 as "not saved" and returns null.
	if (null == umUser) {
	    throw new ApiException(SYS_CODE + ".saveUserModel.ex");
	}
	try {
		long pt=System.currentTimeMillis();
		// The start and elapsed times are logged at error level.
		logger.error(SYS_CODE+".saveUser.time.start",pt);
	    int i = umUserMapper.insert(umUser);
	    logger.error(SYS_CODE+".saveUser.time.end",System.currentTimeMillis()-pt);
	    return i;
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".saveUserModel.ex", e);
	}
    }

    /**
     * Updates only the memo by user code and tenant. Zero matched rows is treated as an error.
     */
    private void updateUserModelByCode(String memo,String userCode,String tenantCode) {
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("memo", memo);
    	map.put("userCode", userCode);
    	map.put("tenantCode", tenantCode);
		int i=0;
		try {
		    // Mapper failures are wrapped with their cause attached. A successful call that
		    // matches no row is caught by the count check below.
		    i= umUserMapper.updateUserByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateUserModelByCode.ex", e);
		}
		if (i<=0) {
	
		throw new ApiException(SYS_CODE + ".updateUserModelByCode.i");
		}
	
    }
    
    private void updateUserinfoParentModel(Map<String, Object> map) throws ApiException {
	if (MapUtil.isEmpty(map)) {
	    return;
	}
	int i = 0;
	try {
	    i = umUserinfoMapper.updateParentByCode(map);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateUserinfoParentModel.ex", e);
	}
	// Exactly one row must change. Zero or several matches throw with the map in the message, and
	// an empty map is skipped silently.
	if (1 != i) {
	    throw new ApiException(SYS_CODE + ".updateUserinfoParentModel.num", map.toString());
	}
    }
    private void updateUserinfoLevel(Map<String, Object> map) throws ApiException {
	// Same contract as the parent update: an empty map is skipped, exactly one changed row is
	// required, and the map's text is added to the error.
	if (MapUtil.isEmpty(map)) {
	    return;
	}
	int i = 0;
	try {
	    i = umUserinfoMapper.updateLevelByCode(map);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateUserinfoLevel.ex", e);
	}
	if (1 != i) {
	    throw new ApiException(SYS_CODE + ".updateUserinfoLevel.num", map.toString());
	}
    }
    private void updateUserinfoDiscodeByCode(Map<String, Object> map) throws ApiException {
	// Same one-row contract for the distribution code update: an empty map is skipped and any
	// count other than 1 throws with the map in the message.
	if (MapUtil.isEmpty(map)) {
	    return;
	}
	int i = 0;
	try {
	    i = umUserinfoMapper.updateUserinfoDiscodeByCode(map);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateUserinfoDiscode.ex", e);
	}
	if (1 != i) {
	    throw new ApiException(SYS_CODE + ".updateUserinfoDiscode.num", map.toString());
	}
    }
    private UmUser getUserModelById(Integer userId) {
	// A null id and a failed lookup both give null. The failure is logged, so callers see an
	// absent user either way.
	if (null == userId) {
	    return null;
	}

	try {
	    return umUserMapper.selectByPrimaryKey(userId);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".getUserModelById", e);
	    return null;
	}
    }

    /**
     * The phone lookup is scoped to the tenant. A null phone or a mapper failure both give null,
     * so callers cannot tell a failure from a miss.
     */
    private UmUser getUserModelByPhone(String userPhone, String tenantCode) {
	if (null == userPhone) {
	    return null;
	}

	try {
		HashMap<String, String> hashmap = new HashMap<String, String>();
		hashmap.put("userPhone", userPhone);
		hashmap.put("tenantCode", tenantCode);
	    return umUserMapper.selectByPhone(hashmap);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".getUserModelById", e);
	    return null;
	}
    }

    private UmUser getUserModelByCode(String userCode,String tenantCode) {
	// Only a null code short-circuits. A blank code or a null tenant still goes to getByCode as it
	// is.
	if (null == userCode) {
	    return null;
	}
	Map<String, Object> map=new HashMap<String, Object>();
	map.put("userCode", userCode);
	map.put("tenantCode", tenantCode);

	try {
	    return umUserMapper.getByCode(map);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".getUserModelByCode", e);
	    return null;
	}
    }
    /**
     * The caller's map is used as the filter unchanged. A null or empty map returns null rather
     * than running an unfiltered query.
     */
    private UmUser getUserModelByCode(Map<String, Object> map) {
	if (null == map || map.isEmpty()) {
	    return null;
	}
	

	try {
	    return umUserMapper.getByCode(map);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".getUserModelByCode", e);
	    return null;
	}
    }
    
    
    @Override
    public UmUser getUserByUserCode(String userCode, String tenantCode){
    	// Public form of the code lookup. Its null handling matches getUserModelByCode: a null
    	// code gives null, and a query failure is logged and gives null.
    	if (null == userCode) {
    	    return null;
    	}
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("userCode", userCode);
    	map.put("tenantCode", tenantCode);

    	try {
    	    return umUserMapper.getByCode(map);
    	} catch (Exception e) {
    	    logger.error(SYS_CODE + ".getUserModelById", e);
    	    return null;
    	}
    }

    private void deleteUserModel(Integer userId) throws ApiException {
	// A null id is a silent no-op. Otherwise exactly one deleted row is required, and the wrapped
	// exception carries only the code, not the cause.
	if (null == userId) {
	    return;
	}

	int i = 0;
	try {
	    i = umUserMapper.deleteByPrimaryKey(userId);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".deleteUserModel.ex");
	}
	if (1 != i) {
	    throw new ApiException(SYS_CODE + ".deleteUserModel.num");
	}
    }
    /**
     * Returns the raw row count without checking it, so zero matches is left for the caller to
     * handle.
     */
    private int updateUserCacodeModel(String userPhone,String userCacode,String tenantCode) throws ApiException {
	Map<String, Object> map=new HashMap<String, Object>();
	map.put("userPhone", userPhone);
	map.put("userCacode", userCacode);
	map.put("tenantCode", tenantCode);

	try {
	    return umUserMapper.updateUserCacodeModel(map);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateUserCacodeModel.ex");
	}
	
    }
    /**
     * Only non-null fields are written, keyed by primary key. Zero rows is returned, not thrown.
     */
    private int updateUserModel(UmUser umUser) throws ApiException {
	if (null == umUser) {
	    return 0;
	}
	int i = 0;
	try {
	    i = umUserMapper.updateByPrimaryKeySelective(umUser);
	} catch (Exception e) {
	    // The failure is logged with its cause, then rethrown as an ApiException carrying only the
	    // code.
	    logger.error(SYS_CODE + ".updateUserModel.ex", e);
	    throw new ApiException(SYS_CODE + ".updateUserModel.ex");
	}
	return i;
    }
    private void updateUserModelByCode(UmUser umUser) throws ApiException {
	// Writes through updateByCode, which locates the row by the user's code, so the id does not
	// pick the row. The row count is not read, so a code that matches nothing passes silently.
	if (null == umUser) {
	    return ;
	}
	try {
	    umUserMapper.updateByCode(umUser);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".updateUserModel.ex", e);
	    throw new ApiException(SYS_CODE + ".updateUserModel.ex");
	}
    }

    /**
     * The state changes only where the stored state equals oldDataState, which guards against
     * concurrent transitions. No row changing throws. Extra keys in extmap can overwrite userId,
     * dataState or oldDataState, since they are added last.
     */
    private void updateStateUserModel(Integer userId, Integer dataState, Integer oldDataState,
	    Map<String, Object> extmap) throws ApiException {
	if (null == userId || null == dataState) {
	    return;
	}

	Map<String, Object> map = new HashMap<String, Object>();
	map.put("userId", userId);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	if (MapUtil.isNotEmpty(extmap)) {
	    map.putAll(extmap);
	}

	int i = 0;
	try {
	    i = umUserMapper.updateStateByPrimaryKey(map);
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".updateStateUserModel.ex");
	}
	if (i <= 0) {
	    throw new ApiException(SYS_CODE + ".updateStateUserModel.null");
	}
    }

    /**
     * Copies every domain property onto a new or given user. A copy failure is only logged, so a
     * partly filled user can be returned.
     */
    private UmUser makeUser(UmUserDomainBean umUserDomainBean, UmUser umUser) {
	if (null == umUserDomainBean) {
	    return null;
	}
	if (null == umUser) {
	    umUser = new UmUser();
	}
	try {
	    BeanUtils.copyAllPropertys(umUser, umUserDomainBean);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".makeUser", e);
	}

	return umUser;
    }
    private List<UmUser> queryUserModelPage(Map<String, Object> parammap) {
    	// Returns the mapper's list as it is. A query failure is logged and gives null, so callers
    	// must check for null as well as for an empty list.
    	try {
    	    return umUserMapper.query(parammap);
    	} catch (Exception e) {
    	    logger.error(SYS_CODE + ".queryUserModel", e);
    	    return null;
    	}
        }

    private String checkUserinfo(UmUserinfoDomainBean userinfoDomainBean) {
	// Only a null bean fails. Every non-null bean passes with an empty message, whatever its
	// fields hold.
	if (null == userinfoDomainBean) {
	    return "参数为空";
	}

	return "";
    }
    
    /**
     * A mapper failure is logged and counts as 0.
     */
    private int countUser(Map<String, Object> map) {
	
	int i = 0;
	try {
	    i = umUserMapper.count(map);
	} catch (Exception e) {
	    logger.error(SYS_CODE + ".countUser", e);
	}

	return i;
    }

    public static void main(String[] args) {
	// Standalone entry point that prints the result of left-padding "26" with '0' to width 6. It
	// plays no part in the service methods.
	System.out.println(StringUtils.fillLeft("26",'0',6));
    }

    private void setUserinfoDefault(UmUserinfo umUserinfo) {
	if (null == umUserinfo) {
	    return;
	}
	// One database timestamp is shared by create and modified, so both match on a new record. It
	// is null if the time query failed.
	Date dt=getSysDate();
	// Defaults apply only to fields left null. The exceptions are the type, where 0 is also
	// replaced, and the quality and memo rules below, which override an explicit state.
	if (null == umUserinfo.getDataState()) {
	    umUserinfo.setDataState(0);
	}
	// A type of 0 is treated as unset and becomes 1.
	if (null == umUserinfo.getUserinfoType()||0==umUserinfo.getUserinfoType()) {
	    umUserinfo.setUserinfoType(1);
	}
	if (null == umUserinfo.getUserinfoState()) {
	    umUserinfo.setUserinfoState(0);
	}
	
	if (null == umUserinfo.getGmtCreate()) {
	    umUserinfo.setGmtCreate(dt);
	}
	
	// A blank area code defaults to "000021". Because getUserinfoCode builds the member code from
	// the area code, this default also shapes the generated code.
	if (StringUtils.isBlank(umUserinfo.getAreaCode())) {
	    umUserinfo.setAreaCode("000021");
	}
	// A quality of "dealer" forces state 1 and a memo of "agCode" forces state 2, overriding any
	// state the caller passed. Memo is only used as a flag here and is cleared at the end, so it
	// is never stored.
	if("dealer".equals(umUserinfo.getUserinfoQuality())){
		umUserinfo.setDataState(1);
	}
	if("agCode".equals(umUserinfo.getMemo())){
		umUserinfo.setDataState(2);  //代理商数据
	}
	umUserinfo.setGmtModified(dt);
	// The type and area defaults above must already be set, because getUserinfoCode builds the
	// code from them.
	if(StringUtils.isBlank(umUserinfo.getUserinfoCode()))
		{
	String  userinfoCode=this.getUserinfoCode(umUserinfo);
	umUserinfo.setUserinfoCode(userinfoCode);
		}
	// A blank partner code is drawn from the number generator for table "umUserinfo", column
	// "partnerCode", scoped to the member's tenant. It is set after the member code so that both
	// numbers come from one defaults pass.
	if(StringUtils.isBlank(umUserinfo.getPartnerCode())){
		umUserinfo.setPartnerCode(getNo(null, "umUserinfo", "partnerCode", umUserinfo.getTenantCode()));
	}
	umUserinfo.setMemo(null);
    }
    /**
     * The code is the userinfo type, then the area code, then the next bill number from the
     * internal "nm.no.createMaxBillNumber" call, then one random character. With type 1 and the
     * default area, it starts "1000021". The call must return a value, or ApiException is thrown.
     */
    private String getUserinfoCode(UmUserinfo umUserinfo){
    String userinfoCode="";
    	userinfoCode=userinfoCode+umUserinfo.getUserinfoType();
    	userinfoCode=userinfoCode+umUserinfo.getAreaCode();
		// PARAMS_NO must supply at least three entries, in the order type, table name and column
		// name, which become the keys of the number request.
		String[] params=UserConstants.PARAMS_NO;
		

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("type", params[0]);
		paramMap.put("tableName", params[1]);
		paramMap.put("columnName", params[2]);
		paramMap.put("tenantCode", umUserinfo.getTenantCode());
		Object obj = this.getInternalRouter().inInvoke("nm.no.createMaxBillNumber", "1.0", "0", paramMap);
		if (obj != null) {
			userinfoCode=userinfoCode+obj.toString();
			userinfoCode=userinfoCode+RandomUtils.generateRandom(1, Integer.valueOf(0));
			return userinfoCode;
		}

	   throw new ApiException(SYS_CODE + ".getUserinfoCode.userinfoCode");
}
    /**
     * A failure returns 0, which looks the same as an empty table.
     */
    public int getMaxUserinfoCode(){
    	int code=0;
    	try {
			return umUserinfoMapper.getMaxCode();
		} catch (Exception e) {
			 logger.error(SYS_CODE + ".getMaxCode", e);
			return code;
		}

    }
    private void setUserinfoUpdataDefault(UmUserinfo umUserinfo) {
	if (null == umUserinfo) {
	    return;
	}
    	
    	// Roles can only be resolved when both quality and tenant are known. If either is blank,
    	// the method returns before roleCode and gmtModified are touched, so the stored
    	// modification time also stays as merged.
    	String qualityCode=umUserinfo.getUserinfoQuality();
    	String tenantCode=umUserinfo.getTenantCode();
    	if(StringUtils.isBlank(qualityCode)||StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	// String.split never returns null, so the null check below never returns early.
    	String [] qualityCodeStr=qualityCode.split("\\,");
    	if(null==qualityCodeStr){
    		return;
    	}
	// Existing roles are kept, and new quality roles are appended to them with a comma.
	String qualityRole=umUserinfo.getRoleCode();
	if(null==qualityRole){
		qualityRole="";
	}
	// Each comma-separated quality is looked up under the tenant first, then under the shared
	// tenant code "00000000". Its role is appended only if the role string does not already
	// contain it. Since this is a substring test, a role that is part of an existing one is
	// skipped: with "AB" present, "A" is not added.
	for (String string : qualityCodeStr) {
		UmQuality umQuality = getRsGoodsClassService().getQualityByCode(tenantCode, string);
		if(umQuality==null||StringUtils.isBlank(umQuality.getQualityCode())){
			 umQuality = getRsGoodsClassService().getQualityByCode("00000000", string);
		}
		 if(null!=umQuality&&StringUtils.isNotBlank(umQuality.getQualityRole())&&qualityRole.indexOf(umQuality.getQualityRole())<0) {
			 if(StringUtils.isNotBlank(qualityRole)) {
			 qualityRole+=",";
			 }
			 qualityRole+=umQuality.getQualityRole();
		    }
	}
	// The modified time here comes from the app server clock, while setUserinfoDefault uses the
	// database time for new records, so the two can differ slightly.
	umUserinfo.setGmtModified(new Date());
	umUserinfo.setRoleCode(qualityRole);
	
	
    }

	private int saveUserinfoModel(UmUserinfo umUserinfo) throws ApiException {
		// A null member gives 0 instead of throwing. saveUserinfoReModel does not read the
		// returned count, so only a mapper exception stops a save.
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
			// Returns the raw row count. updateStateToApprove ignores it and reads the row again
			// instead, failing only if the member is gone.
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
			// The row count becomes a boolean. updateUserUcode ignores it and returns the ucode it
			// passed in, even when no row changed.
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
		// The caller's map goes to the mapper as it is. updateStateToApprove fills the merged
		// quality, role and dataState "0" into it beforehand.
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
		// Same pass-through for the user table. Zero rows is returned rather than thrown, so a
		// missing user does not fail the approval.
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
		// Only the name is checked. Phone and tenant go to the query as given, null included.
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
			// Reads the member record, not the login user, using the key "userInfoPhone" and the
			// tenant.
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
		// The phone goes in under "userPhone". The same mapper statement also serves the email
		// lookup, which passes a different key.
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

		// Only the non-null fields of the merged member are written, keyed by its id. The row
		// count is not checked, so an id that matches nothing passes silently.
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
			// The row count is ignored. Only a mapper exception fails, and it is reported with the
			// map's text but no cause.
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
			// Same pattern for the member organisation fields: empty map skipped, count ignored,
			// and failure reported with the map text.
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
		// The send record carries only the code, type and tenant of the re-read member. No
		// usersendType is set here, unlike the other send paths in this class.
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
		umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
		umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
		//刷新用户信息缓存
		updateUserInfoCache(tenantCode,userinfoCode);
		// Returns the saved send record, or null when the send service's batch save produced
		// nothing. The cache bump above happens first in either case.
		return umUsersendBaseService.sendUsersend(umUsersendDomain);
	}


	private void updateCompanyCode(Map<String, Object> map) throws ApiException {
		// The map built by the caller always holds both keys, so this returns only when one of the
		// values is null.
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
		// A blank code or a null target state is a silent no-op rather than an error. The tenant
		// is not checked and may go to the statement as null.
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


		// Same guarded update by id as updateStateUserinfoModel, with a memo key added and no
		// extra map. It also reuses that method's error codes.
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
		// Only a null user code is skipped. Fee status, end date and state may each be null and go
		// to the mapper unchanged.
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
		
		// The map is logged at debug level before the update, so the values that were sent can be
		// seen even when the statement fails.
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
		// Only a null member code is skipped. The converted end date and the state go to
		// updateUserinfoRealname, and zero rows throws.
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
			// Users are attached only when the query found some. With none, the domain list is
			// left at whatever the bean holds by default.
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
    private List<UmUserinfoDomainBean> makeListUserinfoReDomainByQua(List<UmUserinfo> umUserinfoList){
        // Null or empty input gives null rather than an empty list. Each element costs one
        // qualification query through makeUserinfoReDomainByQua.
        if(ListUtil.isEmpty(umUserinfoList)){
            return null;
        }
        List<UmUserinfoDomainBean> beanList = new ArrayList<>();
        for(UmUserinfo umUserinfo: umUserinfoList){
            beanList.add(makeUserinfoReDomainByQua(umUserinfo));
        }
        return beanList;
    }
    private List<UmUserDomain> makeUmUserDomain(List<UmUser> umUserList){
        if(ListUtil.isEmpty(umUserList)){
            return null;
        }
        List<UmUserDomain> umUserDomainList = new ArrayList<>();
        for(UmUser umUser: umUserList){
            UmUserDomain umUserDomain = new UmUserDomain();
            // Copy failures are swallowed, so a domain with unset fields is still added. The
            // output list therefore has exactly one entry per input user, in order.
            try {
                BeanUtils.copyAllPropertys(umUserDomain, umUser);
            } catch (Exception e) {
            }
            umUserDomainList.add(umUserDomain);
        }
        return umUserDomainList;
    }

    private List<UmUserinfoReDomainBean> makeListUserinfoReDomain(List<UmUserinfo> umUserinfoList, boolean falg) {
        if (ListUtil.isEmpty(umUserinfoList)) {
            return null;
        }
        List<UmUserinfoReDomainBean> beanList = new ArrayList<>();
        for (UmUserinfo umUserinfo : umUserinfoList) {
            beanList.add(makeUserinfoReDomain(umUserinfo, falg));
        }
        return beanList;
    }
    private List<UmUserinfo> queryUserinfoModelPage(Map<String, Object> parammap) {
        try {
            return umUserinfoMapper.query(parammap);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.queryUserinfoModel", e);
            return null;
        }
    }

    private List<UmUserinfo> queryUserinfoModelList(Map<String, Object> parammap) {
        try {
            // Uses the mapper's separate list statement rather than the paged query. A failure
            // gives null.
            return umUserinfoMapper.queryUserinfoList(parammap);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.queryUserinfoModel", e);
            return null;
        }
    }

    private int countUserinfo(Map<String, Object> map) {
        int i = 0;
        try {
            i = umUserinfoMapper.count(map);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.countUserinfo", e);

        }
        return i;
    }

    private int countPage(Map<String, Object> map) {
        int i = 0;
        try {
            // Counts rows for queryBFQuality through its own countPage statement. A failure counts
            // as 0.
            i = umUserinfoMapper.countPage(map);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.countUserinfo", e);

        }
        return i;
    }

    @Override
    public UmUser saveUser(UmUserDomainBean umUserDomainBean) throws ApiException {
        UmUser umUser;
        int result;
        // Tenant and parent code are required. The message names whichever are missing and becomes
        // the exception text.
        String msg = checkUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveUser.checkUser", msg);
        }
        umUser = makeUser(umUserDomainBean, null);
        // Defaults run on the model, not on the bean: state, creation time, validity deadline,
        // user code, parent code for type 0, name and quality may all be filled here.
        setUserDefault(umUser);
        // setUserDefault has already tried to copy the quality from the parent member. This repeat
        // lookup throws only when no parent member is found at all. A parent whose own quality is
        // blank leaves the user's quality blank without error.
        if(StringUtils.isBlank(umUser.getUserinfoQuality())){
            UmUserinfo umUserinfo=getUserinfoByCodeModel(umUser.getUserPcode(), umUser.getTenantCode());
            if(null==umUserinfo){
                throw new ApiException("um.USER.UserBaseServiceImpl.saveUser.umUserinfo");
            }
            umUser.setUserinfoQuality(umUserinfo.getUserinfoQuality());
        }
        // 密码处理：未给密码时生成六位随机数字密码，"-1" 表示不设密码
        String old = umUser.getUserPwsswd();
        // SecureRandom.nextInt(900000) yields 0 to 899999, so adding 100000 gives 100000 to
        // 999999, always six digits. A draw of 42, for example, becomes "100042".
        if (null == old) {
            int i = 100000 + new SecureRandom().nextInt(900000);
            old = i + "";
        }
        // "-1" means that no password is stored. Any other value is stored as a salted MD5, while
        // its plain text is kept in old for the return value.
        if ("-1".equals(old)) {
            old = null;
            umUser.setUserPwsswd(null);
        } else {
            umUser.setUserPwsswd(getMd5(old));
        }
        // A blank pay password becomes null through getMd5, so the column is left empty instead of
        // holding a hash of nothing.
        umUser.setUserPaywd(getMd5(umUser.getUserPaywd()));
        // The insert runs before the configs are saved, and the configs are saved whatever count
        // it returns. Only a thrown exception prevents them.
        result = saveUserModel(umUser);

        // 保存关联关系
        if (ListUtil.isNotEmpty(umUserDomainBean.getUmUconfigDomainList())) {
            for (UmUconfigDomain uconfigDomain: umUserDomainBean.getUmUconfigDomainList()) {
                // Each config is tied to the user's parent code, quality and tenant, so configs
                // follow the member rather than the login user.
                uconfigDomain.setUserinfoCode(umUser.getUserPcode() == null ? null : umUser.getUserPcode());
                uconfigDomain.setUserinfoQuality(umUser.getUserinfoQuality() == null ? null : umUser.getUserinfoQuality());
                uconfigDomain.setTenantCode(umUser.getTenantCode());
            }
            // Uses the field directly, so umUconfigService must have been injected when a bean
            // arrives with configs.
            umUconfigService.saveUmUconfigBatch(umUserDomainBean.getUmUconfigDomainList());
        }

        // On success the returned user carries the plain password, such as the six generated
        // digits, so callers can pass it on. It is null for "-1". Any count other than one
        // inserted row returns null.
        if (result == 1) {
            umUser.setUserPwsswd(old);
            return umUser;
        }
        return null;
    }


    @Override
    public UserSendBean saveSendUser(UmUserDomainBean umUserDomainBean) throws ApiException {
        UmUser umUser = saveUser(umUserDomainBean);
        // A null from saveUser means the insert did not report one row. In that case no send
        // record is created and the caller gets null.
        if (null == umUser) {
            return null;
        }

        UserSendBean userSendBean = new UserSendBean();
        UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
        // Send type "u-insert" is used, and the user's code fills the member-code slot of the send
        // record, since no member is loaded here.
        umUsersendDomain.setUsersendType("u-insert");
        umUsersendDomain.setUserinfoCode(umUser.getUserCode());
        umUsersendDomain.setUserinfoType(umUser.getUserType());
        umUsersendDomain.setTenantCode(umUser.getTenantCode());
        UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);

        userSendBean.setUmUser(umUser);
        userSendBean.setUmUsersend(umUsersend);
        return userSendBean;
    }

    @Override
    public void updateUserState(Integer userId, Integer dataState, Integer oldDataState) throws ApiException {
        // Delegates to the guarded state change by id with no extra keys, so the old state must
        // match and a non-matching row throws.
        updateStateUserModel(userId, dataState, oldDataState,null);

	}
    @Override
    public void updateUserStateByMap(Integer userId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
        updateStateUserModel(userId, dataState, oldDataState,map);

    }

    @Override
    public void updateUser(UmUserDomainBean umUserDomainBean) throws ApiException {
        logger.info("umUserDomainBean.toString", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        String msg = checkUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.checkUser", msg);
        }
        UmUser umUser;
        // The user is loaded by id, so the bean's userId is required. A missing row is an error,
        // not a silent skip.
        UmUser oldUmUser = getUserModelById(umUserDomainBean.getUserId());
        if (null == oldUmUser) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.null", "数据为空");
        }
        // A null type on the bean is taken from the stored user before the merge, so the merged
        // user ends up with a type. updateSendUser also relies on the bean carrying that type
        // afterwards.
        if(null==umUserDomainBean.getUserType()) {
        	umUserDomainBean.setUserType(oldUmUser.getUserType());
        }
        // The parent code is captured before the merge and restored after it, so the bean cannot
        // move the user to another member.
        String userPcode = oldUmUser.getUserPcode();
        umUser = makeUser(umUserDomainBean, oldUmUser);
        umUser.setUserPcode(userPcode);
        setUserUpdataDefault(umUser);
        // The row count is not checked, so a row deleted in the meantime results in a silent
        // no-op.
        updateUserModel(umUser);
    }

    @Override
    public void updateUserByCode(UmUserDomainBean umUserDomainBean) throws ApiException {
        String msg = checkUser(umUserDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.checkUser", msg);
        }
        // A non-blank new password is hashed on the bean before the merge, so the stored row never
        // receives the plain text. A blank one is left as it is.
        if(StringUtils.isNotBlank(umUserDomainBean.getUserPwsswd())) {
            umUserDomainBean.setUserPwsswd(getMd5(umUserDomainBean.getUserPwsswd()));
        }
        // The row is found by code and tenant and then written back through updateByCode, so the
        // bean's id plays no part in either step.
        UmUser oldUmUser = getUserModelByCode(umUserDomainBean.getUserCode(), umUserDomainBean.getTenantCode());
        if (null == oldUmUser) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.null", "数据为空");
        }
        UmUser umUser = makeUser(umUserDomainBean, oldUmUser);
        setUserUpdataDefault(umUser);
        updateUserModelByCode(umUser);
    }

     // 更新用户质量等级
     @Override
     public void updateUserQualityByUserPcode(Map<String ,Object> map) throws ApiException {
         // Both values are cast to String, so they must be strings when present. A missing or
         // blank tenant or parent code returns silently without updating.
         if (null == map.get("tenantCode") || StringUtils.isBlank((String) map.get("tenantCode"))) {
             return;
         }
         if (null == map.get("userPcode") || StringUtils.isBlank((String) map.get("userPcode"))) {
             return;
         }

         int i = 0;
         try {
             i = umUserMapper.updateUserQualityByUserPcode(map);
         } catch (Exception e) {
             throw new ApiException("um.USER.UserBaseServiceImpl.checkUserRegister.ex");
         }
         // Zero updated rows throws, so at least one user must sit under the given parent code.
         if (i <= 0) {
             throw new ApiException("um.USER.UserBaseServiceImpl.checkUserRegister.null");
         }
     }


    @Override
    public void updateUserRegister(Integer userId, Integer dataState, String memo) throws ApiException {
        if (null == userId || null == dataState) {
            return;
        }
        // State and memo are written through updateUserCheck. At least one row must change, or the
        // call fails.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("dataState", dataState);
        map.put("memo", memo);
        int i = 0;
        try {
            i = umUserMapper.updateUserCheck(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UserBaseServiceImpl.checkUserRegister.ex");
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UserBaseServiceImpl.checkUserRegister.null");
        }
    }

    @Override
    public UmUser getUser(Integer userId) {
        return getUserModelById(userId);
    }

    @Override
    public UmUser getUserByCode(String userCode, String tenantCode) {
        // Unlike getUserByUserCode, a blank code or a blank tenant returns null here without
        // querying.
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        return getUserModelByCode(map);
    }

    @Override
    public UmUser getUserByUnique(UmUser umUserSearch) {
        try {
            // requireNonNull throws inside the try, so a null search object is logged and gives
            // null, just like a mapper failure.
            Objects.requireNonNull(umUserSearch);
            return umUserMapper.getUserByUnqiue(umUserSearch);
        } catch (Exception e) {
            logger.error("getUserByUnique.ERROR", e);
        }
        return null;
    }
    @Override
    public void deleteUser(Integer userId) throws ApiException {
    	deleteUserModel(userId);

    }
    @Override
    public QueryResult<UmUser> queryUserPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same map. A failed list query
        // still yields a result holding the count and a null list.
        List<UmUser> umUserList = queryUserModelPage(map);
        QueryResult<UmUser> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUser(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserList);
        return queryResult;
    }

    @Override
    public List<UmUser> queryUserList(Map<String, Object> map) {
        return queryUserModelPage(map);
    }

    //用户信息保存
    @Override
    public String saveUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        // Only the new member code is returned. The qualification save, the send record and the
        // cache write all happen inside saveUserinfoReModel.
        return saveUserinfoCode(umUserinfoDomainBean);
    }


    private String saveUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        UmUserInfoSaveBean umUserInfoSaveBean = saveUserinfoReModel(umUserinfoDomainBean);
        if (null != umUserInfoSaveBean && null != umUserInfoSaveBean.getUmUserinfo()) {
            return umUserInfoSaveBean.getUmUserinfo().getUserinfoCode();
        }
        return null;
    }

    private UmUserInfoSaveBean saveUserinfoReModel(UmUserinfoDomainBean umUserinfoDomainBean) {
        UmUserinfo umUserinfo;
        // Only a null bean fails validation here, so required fields such as the tenant are not
        // enforced.
        String msg = checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveUserinfo.checkUserinfo", msg);
        }
        umUserinfo = makeUserinfo(umUserinfoDomainBean, null);
        // The defaults must run before the insert, because they generate the member code and
        // partner code the row is stored with.
        setUserinfoDefault(umUserinfo);
        logger.error("um.USER.UserBaseServiceImpl.saveUserinfoModel", JsonUtil.buildNonDefaultBinder().toJson(umUserinfo));
        // The insert count is not checked. Only a mapper exception stops the save before the
        // qualifications and the send record.
        saveUserinfoModel(umUserinfo);
        // The generated code is written back onto the caller's bean so that the cache entry and
        // callers such as saveOrupdateUserinfoBatch can find the new row.
        umUserinfoDomainBean.setUserinfoCode(umUserinfo.getUserinfoCode());
        //属性数据
        if (ListUtil.isNotEmpty(umUserinfoDomainBean.getUmUserinfoQuaDomainList())) {
            // saveOrUpdate deletes the member's existing qualifications for the first entry's
            // quality code, then saves the given list tied to this member.
            saveOrUpdate(umUserinfo, umUserinfoDomainBean.getUmUserinfoQuaDomainList());
        }

        UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
        umUsersendDomain.setUsersendType("insert");
        umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
        umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
        umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
        // Send type "insert" is recorded for the new member. When the send service returns a
        // record, it is wrapped in a one-element list on the result.
        UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);

        UmUserInfoSaveBean umUserInfoSaveBean = new UmUserInfoSaveBean();
        if (null != umUsersend) { List<UmUsersend> umUsersendList = new ArrayList<>();umUsersendList.add(umUsersend);umUserInfoSaveBean.setUmUsersendList(umUsersendList); }
        umUserInfoSaveBean.setUmUserinfo(umUserinfo);

        // The cache receives the caller's bean as JSON, not the stored model, so defaults set only
        // on the model, such as partnerCode or the default area, are missing from that entry.
        updateCache(umUserinfoDomainBean);

        return umUserInfoSaveBean;
    }

    private void updateCache(UmUserinfoDomainBean umUserinfoDomainBean) {
        if(null==umUserinfoDomainBean){
            return;
        }
        // Key format is "UmUserinfo-<code>-<tenant>", for example "UmUserinfo-A1-T1". The value is
        // the whole object as JSON and replaces any earlier entry.
        DisUtil.set("UmUserinfo-" + umUserinfoDomainBean.getUserinfoCode() + "-" + umUserinfoDomainBean.getTenantCode(), JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
    }
    private void updateCache(UmUserinfo umUserinfo) {
        if(null==umUserinfo){
            return;
        }
        DisUtil.set("UmUserinfo-" + umUserinfo.getUserinfoCode() + "-" + umUserinfo.getTenantCode(), JsonUtil.buildNormalBinder().toJson(umUserinfo));
    }

    public UmUserinfoQuaService getUmUserinfoQuaService() {
        return umUserinfoQuaService;
    }


    public void setUmUserinfoQuaService(UmUserinfoQuaService umUserinfoQuaService) {
        this.umUserinfoQuaService = umUserinfoQuaService;
    }


    private void saveOrUpdate(UmUserinfo umUserinfo, List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
        if (null == umUserinfo) {
            return;
        }
        if (ListUtil.isEmpty(umUserinfoQuaDomainList)) {
            return;
        }

        // The delete uses only the first entry's quality code, so the list is expected to share
        // one quality.
        umUserinfoQuaService.deleteUserinfoQuaByUserinfoCode(umUserinfo.getTenantCode(), umUserinfoQuaDomainList.get(0).getQualityCode(),umUserinfo.getUserinfoCode());
        for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoQuaDomainList) {
            try {
                // Copies the member's non-null fields, such as its code and tenant, onto each
                // qualification domain so they are saved under this member. Copy failures are
                // ignored.
                BeanUtils.copyAllPropertysNotNull(umUserinfoQuaDomain, umUserinfo);
            } catch (Exception e) {
            }
        }
        umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
    }

    private void saveOrUpdateDel(UmUserinfo umUserinfo, List<UmUserinfoQua> umUserinfoQuaList) {
        if (null == umUserinfo) {
            return;
        }
        if (ListUtil.isEmpty(umUserinfoQuaList)) {
            return;
        }
        umUserinfoQuaService.deleteUserinfoQuaByUserinfoCode(umUserinfo.getTenantCode(), umUserinfoQuaList.get(0).getQualityCode(),umUserinfo.getUserinfoCode());
        ArrayList<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();
        for (UmUserinfoQua umUserinfoQua : umUserinfoQuaList) {
            UmUserinfoQuaDomain userinfoQuaDomain = new UmUserinfoQuaDomain();
            try {
                // The member's fields go onto the model first, and then the model is copied into a
                // new domain. An entry whose copy throws is left out of the saved batch, because
                // it is added only after both copies succeed.
                BeanUtils.copyAllPropertysNotNull(umUserinfoQua, umUserinfo);
                BeanUtils.copyAllPropertysNotNull(userinfoQuaDomain, umUserinfoQua);
                umUserinfoQuaDomainList.add(userinfoQuaDomain);
            } catch (Exception e) {
            }

        }

        umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
    }

    @Override
    public UmUsersend updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        logger.error("um.USER.UserBaseServiceImplupdateUserinfoState.map"+JsonUtil.buildNonDefaultBinder().toJson(expmap));
        // The guarded update throws when no row changes, so the send record below is made only
        // after a real transition.
        updateStateUserinfoModel(userinfoId, dataState, oldDataState, expmap);

        // The member is re-read by id to fill the send record. State 0 maps to send type "start",
        // and any other value maps to "down".
        UmUserinfo umUserinfo = getUserinfo(userinfoId);
        UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
        String newDataState = String.valueOf(dataState).equals("0") ? "start" : "down";
        umUsersendDomain.setUsersendType(newDataState);
        umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
        umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
        umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
        // The member cache version is bumped so that readers reload the changed state before the
        // send record is saved.
        updateUserInfoCache(umUserinfo.getTenantCode(),umUserinfo.getUserinfoCode());
        return umUsersendBaseService.sendUsersend(umUsersendDomain);
    }

    /**
     * 根据用户CODE修改用户状态
     * @throws ApiException
     */
    @Override
    public UmUsersend updateUserinfoStateByCode(String userinfoCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {

        // Same flow as updateUserinfoState, but keyed by code and tenant. The member is re-read
        // with its qualifications to fill the send record.
        updateStateUserinfoCodeModel(userinfoCode, tenantCode, dataState, oldDataState);

        UmUserinfo umUserinfo = getUserinfoByCode(userinfoCode, tenantCode);
        UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
        String newDataState = String.valueOf(dataState).equals("0") ? "start" : "down";
        umUsersendDomain.setUsersendType(newDataState);
        umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
        umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
        umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
        updateUserInfoCache(tenantCode,userinfoCode);
        return umUsersendBaseService.sendUsersend(umUsersendDomain);
    }


    @Override
    public void updateUserinfoSync(String userCode, Integer userinfoTestsync, Integer userinfoProdsync) throws ApiException {
        updateSyncUserinfoModel(userCode, userinfoTestsync, userinfoProdsync);
    }
    @Override
    public void updateUserinfoFeeStatus(String userCode, Integer userinfoFeeStatus, String userinfoFeeEdate,
            Integer dataState) throws ApiException {
        updateFeeUserinfoModel(userCode, userinfoFeeStatus, userinfoFeeEdate, dataState);
    }

    @Override
    public void updateUserinfoRealname(String userinfoCode, String userinfoEdate, Integer dataState)
            throws ApiException {
        updateUserinfoRealnameModel(userinfoCode, userinfoEdate, dataState);
    }

    @Override
    public void updateUserinfoByGroupToUser(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        String msg = checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.checkUserinfo", msg);
        }
        UmUserinfo oldUmUserinfo = getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(), umUserinfoDomainBean.getTenantCode());
        if (null == oldUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByGroupToUser.null", "数据为空");
        }
        // The parent must exist in the same tenant. Only its company name is copied onto the
        // child, as userinfoParentName.
        UmUserinfo parentUmUserinfo = getUserinfoByCode(umUserinfoDomainBean.getUserinfoParentCode(), umUserinfoDomainBean.getTenantCode());
        if (null == parentUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByGroupToUser.parentUmUserinfo", "数据为空");
        }
        UmUserinfo umUserinfo = makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
        umUserinfo.setUserinfoParentName(parentUmUserinfo.getUserinfoCompname());
        // Roles are recomputed from the merged quality and appended to the merged role string, and
        // the row is then written by id.
        setUserinfoUpdataDefault(umUserinfo);
        updateUserinfoModel(umUserinfo);
    }

    @Override
    public UmUsersend updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException{
        String msg=checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.checkUserinfo",msg);
        }
        // The member is looked up by id first, with a fallback to code and tenant. flag records
        // whether the bean's quality or role differ from the stored ones, which later decides the
        // cache bump.
        UmUserinfo oldUmUserinfo=getUserinfoModelById(umUserinfoDomainBean.getUserinfoId());
        UmUserinfo umUserinfo=new UmUserinfo();
        String userinfoCode=umUserinfoDomainBean.getUserinfoCode();
        String tenantCode=umUserinfoDomainBean.getTenantCode();
        boolean flag = false;
        String newqua = umUserinfoDomainBean.getUserinfoQuality();
        if (null == newqua) {
            newqua = "";
        }
        String newrole = umUserinfoDomainBean.getRoleCode();
        if (null == newrole) {
            newrole = "";
        }
        // Fallback path: stored values are copied first, then the bean's non-null ones, and
        // quality and role are put back from the stored row. flag stays false on this path.
        if(null == oldUmUserinfo){
            oldUmUserinfo=getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(),umUserinfoDomainBean.getTenantCode());
            if(null == oldUmUserinfo){
                logger.error("um.USER.UserBaseServiceImpl.updateUserinfo.userinfoCode",JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                throw new ApiException("um.USER.UserBaseServiceImpl.oldUmUserinfo.null","数据为空");
            }
            try {
                BeanUtils.copyAllPropertysNotNull(umUserinfo,oldUmUserinfo);
                BeanUtils.copyAllPropertysNotNull(umUserinfo,umUserinfoDomainBean);
                umUserinfo.setUserinfoQuality(oldUmUserinfo.getUserinfoQuality());
                umUserinfo.setRoleCode(oldUmUserinfo.getRoleCode());
            }catch (Exception e){

            }
        }else {
            String oldqua = oldUmUserinfo.getUserinfoQuality();
            if (null == oldqua) {
                oldqua = "";
            }
            String oldrole = oldUmUserinfo.getRoleCode();
            if (null == oldrole) {
                oldrole = "";
            }

            // Null quality and role on either side were turned into "" above, so null and "" count
            // as equal and do not set the flag.
            if (!oldqua.equals(newqua)) {
                flag = true;
            }

            if (!newrole.equals(oldrole)) {
                flag = true;
            }

            // Merge path: quality, role and type are put back from the stored row after the merge,
            // so this update cannot change any of them. flag still reflects what the bean asked
            // for.
            umUserinfo=makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
            Integer userinfoType = oldUmUserinfo.getUserinfoType();
            umUserinfo.setUserinfoQuality(oldUmUserinfo.getUserinfoQuality());
            umUserinfo.setRoleCode(oldUmUserinfo.getRoleCode());
            umUserinfo.setUserinfoType(userinfoType);
        }
        // Roles are recomputed from the kept quality and appended to the kept role string,
        // skipping roles already contained in it.
        setUserinfoUpdataDefault(umUserinfo);
        if(ListUtil.isNotEmpty(umUserinfoDomainBean.getUmUconfigDomainList())){
            // Each config is re-keyed to the stored code, tenant and quality before it is updated,
            // and umUconfigService must be injected for this loop.
            for (UmUconfigDomain uconfigDomain : umUserinfoDomainBean.getUmUconfigDomainList()){
                uconfigDomain.setUserinfoCode(oldUmUserinfo.getUserinfoCode());
                uconfigDomain.setTenantCode(oldUmUserinfo.getTenantCode());
                uconfigDomain.setUserinfoQuality(oldUmUserinfo.getUserinfoQuality() == null ? null :oldUmUserinfo.getUserinfoQuality());
                umUconfigService.updateUmUconfig(uconfigDomain);
            }
        }
        // Qualifications are replaced only when the bean has some, because saveOrUpdate returns
        // early on a null or empty list.
        updateUserinfoModel(umUserinfo);
        saveOrUpdate(umUserinfo,umUserinfoDomainBean.getUmUserinfoQuaDomainList());
        UmUser umUser=null;
        // Without a new user name or real name, the member's main user (type 0) is updated if one
        // exists. With either name, the member's first user must exist, or the call fails.
        if(!StringUtils.isNotBlank(umUserinfoDomainBean.getUserName()) && !StringUtils.isNotBlank(umUserinfoDomainBean.getUserRelName())){
            QueryResult<UmUser> umUserQueryResult= queryUserPage(getQueryParamMap("tenantCode,userPcode,userType",new Object[]{tenantCode,userinfoCode,0}));
            if(null!=umUserQueryResult && ListUtil.isNotEmpty(umUserQueryResult.getList())){
                umUser=umUserQueryResult.getList().get(0);
            }
        }else{
            QueryResult<UmUser> umUserQueryResult= queryUserPage(getQueryParamMap("tenantCode,userPcode",new Object[]{tenantCode,userinfoCode}));
            if(null!=umUserQueryResult && ListUtil.isEmpty(umUserQueryResult.getList())){
                throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.updateUser", "umUser为空");
            }
            umUser=umUserQueryResult.getList().get(0);
            // Both name fields are taken from the bean, so a name left out of the bean is set to
            // null on the user.
            umUser.setUserName(umUserinfoDomainBean.getUserName());
            umUser.setUserRelname(umUserinfoDomainBean.getUserRelName());

        }

        if(null!=umUser){
            // The user mirrors the member's phone, quality and role. A blank password on the bean
            // gives null through getMd5, and updateUserModel writes only non-null fields, so the
            // stored password is kept.
            umUser.setUserPhone(umUserinfo.getUserinfoPhone());
            umUser.setUserinfoQuality(umUserinfo.getUserinfoQuality());
            umUser.setRoleCode(umUserinfo.getRoleCode());
            umUser.setUserPwsswd(this.getMd5(umUserinfoDomainBean.getUserPwsswd())); //密码md5加密
            updateUserModel(umUser);
        }
        // The send record uses the bean's code and tenant with the merged type and send type
        // "update".
        UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
        umUsersendDomain.setUsersendType("update");
        umUsersendDomain.setUserinfoCode(userinfoCode);
        umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
        umUsersendDomain.setTenantCode(tenantCode);
        // The version counter is bumped only when quality or role differed. The JSON cache is
        // refreshed from the bean on every call, after the send record is saved.
        if(flag){
            updateUserInfoCache(tenantCode,userinfoCode);
        }
        UmUsersend umUsersend=umUsersendBaseService.sendUsersend(umUsersendDomain);
        updateCache(umUserinfoDomainBean);
        return umUsersend;
    }

    @Override
    public void updatePlatform(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        String msg = checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updatePlatform.checkUserinfo", msg);
        }
        // Unlike updateUserinfo, there is no fallback to the code: the id must match a stored row.
        UmUserinfo oldUmUserinfo = getUserinfoModelById(umUserinfoDomainBean.getUserinfoId());
        if(null == oldUmUserinfo){
            throw new ApiException("um.USER.UserBaseServiceImpl.updatePlatform.null","数据为空");
        }
        UmUserinfo umUserinfo = makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
        setUserinfoUpdataDefault(umUserinfo);
        updateUserinfoModel(umUserinfo);
    }

    @Override
    public void updateUserinfoByUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
        String msg = checkUserinfo(umUserinfoDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByUserinfoCode.checkUserinfo", msg);
        }
        // The row is found through the tenant-filtered query, and the merged model is then written
        // by the loaded row's id.
        UmUserinfo oldUmUserinfo = getUserinfoModelByCode(umUserinfoDomainBean.getUserinfoCode(), umUserinfoDomainBean.getTenantCode());
        if (null == oldUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByUserinfoCode.null", "数据为空");
        }
        UmUserinfo umUserinfo = makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
        setUserinfoUpdataDefault(umUserinfo);
        updateUserinfoModel(umUserinfo);
    }
    @Override
    public String updateUserinfoAndQua(UmUserinfo umUserinfo) throws ApiException{
        if(null == umUserinfo){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByUserinfoCode.checkUserinfo","null");
        }
        UmUserinfo oldUmUserinfo=getUserinfoModelByCode(umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode());
        if (null == oldUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoByUserinfoCode.null", "数据为空");
        }
        // The incoming model is merged onto the stored one through the model-to-model overload of
        // makeUserinfo.
        umUserinfo=makeUserinfo(umUserinfo, oldUmUserinfo);
        setUserinfoUpdataDefault(umUserinfo);
        // Qualifications are replaced before the member row is written. The list is read from the
        // merged model.
        saveOrUpdateDel(umUserinfo,umUserinfo.getUmUserinfoQuaDomainList());
        updateUserinfoModel(umUserinfo);
        return umUserinfo.getUserinfoCode();
    }

    @Override
    public UmUserinfo getUserinfo(Integer userinfoId) {
        return getUserinfoModelById(userinfoId);
    }

    @Override
    public UmUserinfo getUserinfoByUserCode(String userinfoCode, String tenantCode) {
        return getUserinfoModelByUserCode(userinfoCode, tenantCode);
    }

    @Override
    public void deleteUserinfo(Integer userinfoId) throws ApiException {
        deleteUserinfoModel(userinfoId);
    }

    @Override
    public QueryResult<UmUserinfo> queryUserinfoByPage(Map<String, Object> map) {
        // Sets "fuzzy" to false in the caller's map before querying, so the map is changed for the
        // caller too.
        map.put("fuzzy", false);
        return queryUserinfoReModelPage(map);
    }

    @Override
    public QueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
        // childFlag is true whenever the key is present, whatever its value. A true flag makes
        // makeUserinfoReDomain skip the qualification and user queries.
        boolean childFlag = (null == map || null == map.get("childFlag") ? false : true);
        List<UmUserinfo> umUserinfoList = queryUserinfoModelPage(map);
        List<UmUserinfoReDomainBean> beanList = makeListUserinfoReDomain(umUserinfoList, childFlag);
        // map.get runs here without the null check used for childFlag, so map must not be null.
        if(!EmptyUtil.isEmpty(map.get("priceGropFlag"))){
            assPriceGroup(beanList);
        }
        QueryResult<UmUserinfoReDomainBean> queryResult = new QueryResult<UmUserinfoReDomainBean>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserinfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(beanList);
        return queryResult;
    }
    private void assPriceGroup(List<UmUserinfoReDomainBean> beanList){
        if(ListUtil.isNotEmpty(beanList)){
            // The tenant of the first bean is used for every lookup, so the list is expected to
            // share one tenant.
            String tenantCode = beanList.get(0).getTenantCode();
            Map<String,List<MpMpriceMemReDomain>> userPriceGroupMap = new HashMap<>();
            for(UmUserinfoReDomainBean umUserinfoReDomainBean : beanList){
                // Each member costs three remote price queries: by area code, by company code (the
                // member's userinfoOpcode) and by userinfoOcode. The same map is reused, with only
                // the type and value replaced each time.
                Map<String,Object> map = new HashMap<String,Object>(){{
                    put("mpriceMemType", "areaCode");
                    put("mpriceMemValue", umUserinfoReDomainBean.getAreaCode());
                    put("tenantCode",tenantCode);
                    put("order",true);
                    put("orderStr","GMT_MODIFIED DESC");
                }};
                QueryResult<MpMpriceMemReDomain> queryResutlAreaCode = queryPriceGroup(map);
                if(null != queryResutlAreaCode && ListUtil.isNotEmpty(queryResutlAreaCode.getList())){
                    // For area and company, only the newest entry counts, and only if its value
                    // equals the member's own. For ocode, every returned entry is kept.
                    MpMpriceMemReDomain mpMpriceMemReDomain = queryResutlAreaCode.getList().get(0);
                    if(mpMpriceMemReDomain.getMpriceMemValue().equals(umUserinfoReDomainBean.getAreaCode())){
                        List<MpMpriceMemReDomain> mpMpriceMemReDomains = userPriceGroupMap.get(umUserinfoReDomainBean.getUserinfoCode());
                        if(ListUtil.isEmpty(mpMpriceMemReDomains)){
                            mpMpriceMemReDomains = new ArrayList<>();
                        }
                        mpMpriceMemReDomains.add(mpMpriceMemReDomain);
                        userPriceGroupMap.put(umUserinfoReDomainBean.getUserinfoCode(),mpMpriceMemReDomains);
                    }
                }
                map.put("mpriceMemType", "companyCode");
                map.put("mpriceMemValue", umUserinfoReDomainBean.getUserinfoOpcode());
                QueryResult<MpMpriceMemReDomain> queryResutlUserinfoScope = queryPriceGroup(map);
                if(null != queryResutlUserinfoScope && ListUtil.isNotEmpty(queryResutlUserinfoScope.getList())){
                    MpMpriceMemReDomain mpMpriceMemReDomain = queryResutlUserinfoScope.getList().get(0);
                    if(mpMpriceMemReDomain.getMpriceMemValue().equals(umUserinfoReDomainBean.getUserinfoOpcode())){
                        List<MpMpriceMemReDomain> mpMpriceMemReDomains = userPriceGroupMap.get(umUserinfoReDomainBean.getUserinfoCode());
                        if(ListUtil.isEmpty(mpMpriceMemReDomains)){
                            mpMpriceMemReDomains = new ArrayList<>();
                        }
                        mpMpriceMemReDomains.add(mpMpriceMemReDomain);
                        userPriceGroupMap.put(umUserinfoReDomainBean.getUserinfoCode(),mpMpriceMemReDomains);
                    }
                }
                map.put("mpriceMemType", "userinfoOcode");
                map.put("mpriceMemValue", umUserinfoReDomainBean.getUserinfoOcode());
                QueryResult<MpMpriceMemReDomain> queryResutlUserCode = queryPriceGroup(map);
                if(null != queryResutlUserCode && ListUtil.isNotEmpty(queryResutlUserCode.getList())){
                    List<MpMpriceMemReDomain> mpMpriceMemReDomains = userPriceGroupMap.get(umUserinfoReDomainBean.getUserinfoCode());
                    if(ListUtil.isEmpty(mpMpriceMemReDomains)){
                        mpMpriceMemReDomains = new ArrayList<>();
                    }
                    mpMpriceMemReDomains.addAll(queryResutlUserCode.getList());
                    userPriceGroupMap.put(umUserinfoReDomainBean.getUserinfoCode(),mpMpriceMemReDomains);
                }
                if(userPriceGroupMap.containsKey(umUserinfoReDomainBean.getUserinfoCode())){
                    List<MpMpriceMemReDomain> mpMpriceMemReDomains = userPriceGroupMap.get(umUserinfoReDomainBean.getUserinfoCode());
                    // The group string joins distinct mpriceMemValue1 values with commas, for
                    // example "G1,G2". The duplicate test is a substring test, so "G1" is skipped
                    // once "G10" is present.
                    String groupStr = "";
                    for(MpMpriceMemReDomain mpMpriceMemReDomain : mpMpriceMemReDomains){
                        if(!StringUtils.isBlank(mpMpriceMemReDomain.getMpriceMemValue1())&&!groupStr.contains(mpMpriceMemReDomain.getMpriceMemValue1())){
                            if(StringUtils.isNotBlank(groupStr)){
                                groupStr += ",";
                            }
                            groupStr += mpMpriceMemReDomain.getMpriceMemValue1();
                        }
                    }
                    umUserinfoReDomainBean.setPriceGroup(groupStr);
                }
            }
        }
    }
    private QueryResult<MpMpriceMemReDomain> queryPriceGroup(Map<String,Object> map){
        if(MapUtil.isEmpty(map)){
            return null;
        }
        // The whole filter map goes as one JSON string under the key "map" to the
        // "mpr.mpMprice.queryMpMpriceMemPage" api. An empty result gives null rather than an empty
        // page.
        Map<String,Object> sendMap = new HashMap<String,Object>(){{
            put("map", JsonUtil.buildNormalBinder().toJson(map));
        }};
        QueryResult<MpMpriceMemReDomain> queryResutl = getQueryResutl("mpr.mpMprice.queryMpMpriceMemPage", sendMap, MpMpriceMemReDomain.class);
        if(null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())){
            return queryResutl;
        }
        return null;
    }
    @Override
    public QueryResult<UmUserinfoReDomainBean> queryBFQuality(Map<String, Object> map){
        boolean childFlag = (null == map || null == map.get("childFlag") ? false : true);
        // Mapper errors are not caught here, unlike the paged query. The count comes from
        // countPage rather than count.
        List<UmUserinfo> umUserinfoList=umUserinfoMapper.queryBFQuality(map);
        List<UmUserinfoReDomainBean> beanList = makeListUserinfoReDomain(umUserinfoList, childFlag);
        QueryResult<UmUserinfoReDomainBean> queryResult = new QueryResult<UmUserinfoReDomainBean>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countPage(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(beanList);
        return queryResult;
    }

    public QueryResult<UmUserinfo> queryUserinfoReModelPage(Map<String, Object> map) {
        // Public paging helper, also used by the bulk loaders. The list and the count are separate
        // queries on the same map.
        List<UmUserinfo> umUserinfoList = queryUserinfoModelPage(map);
        QueryResult<UmUserinfo> queryResult = new QueryResult<UmUserinfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserinfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserinfoList);
        return queryResult;
    }

    @Override
    public List<UmUserinfo> queryUserinfoList(Map<String, Object> map) {
        List<UmUserinfo> umUserinfoList = queryUserinfoModelList(map);
        return umUserinfoList;
    }
    
    @Override
	public void updateUserPwsswd(int userId ,String userPwsswd) throws ApiException {
		
		if( StringUtils.isBlank(userPwsswd)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserPwsswd.", "密码为空");
		}

        // 修改信息
        UmUser oldUmUser = getUserModelById(userId);
        if(null == oldUmUser) {
        	throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.null", "数据为空");
		}
        // The salted hash is stored, and the user's cache version is bumped afterwards so that
        // cached copies are reloaded.
        oldUmUser.setUserPwsswd(getMd5(userPwsswd));
        updateUserModel(oldUmUser);
        
        updateUserCache(oldUmUser.getTenantCode(),oldUmUser.getUserCode());
	}
    
    @Override
	public void updateUserPwsswdByPhone(String userPhone , String userPwsswd , String tenantCode) throws ApiException {
		
		if( StringUtils.isBlank(userPwsswd)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserPwsswd.", "密码为空");
		}

        // 修改信息
        UmUser oldUmUser = getUserModelByPhone(userPhone,tenantCode);
        if(null == oldUmUser) {
        	throw new ApiException("um.USER.UserBaseServiceImpl.updateUser.null", "数据为空");
		}
        oldUmUser.setUserPwsswd(getMd5(userPwsswd));
        updateUserModel(oldUmUser);
        
        updateUserCache(oldUmUser.getTenantCode(),oldUmUser.getUserCode());
	}
    
    
    @Override
    public void updateUserinfoConPhone(int userinfoId ,String userinfoConPhone) throws ApiException {

    	if(StringUtils.isBlank(userinfoConPhone)) {
    		throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoConPhone.", "手机号为空");
    	}
    	UmUserinfo oldUmUserinfo = getUserinfoModelById(userinfoId);
    	if(null == oldUmUserinfo) {
    		throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoConPhone.null", "数据为空");
    	}
    	oldUmUserinfo.setUserinfoConPhone(userinfoConPhone);
    	updateUserinfoModel(oldUmUserinfo);
    	// Only an existing cache entry is patched with the new phone. When there is none, the
    	// cache is left without an entry.
    	String   json = DisUtil.get("UmUserinfo"+"-"+oldUmUserinfo.getUserinfoCode()+"-"+oldUmUserinfo.getTenantCode());
    	if(StringUtils.isNotBlank(json)) {
    		UmUserinfoDomainBean umUserinfoDomainBean = (UmUserinfoDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(json, UmUserinfoDomainBean.class);
    		if(null != umUserinfoDomainBean) {
    			umUserinfoDomainBean.setUserinfoConPhone(userinfoConPhone);
    			updateCache(umUserinfoDomainBean);
    		}
    		
    	}

    }

	@Override
	public UmUser getUserByName(String userName,String tenantCode) {
		return selectByName(userName, tenantCode);
	}

	public void InvalidateUserinfModel() {
		// Each row returned by queryInvalidUserinfoList is moved from state "1" to "2", one at a
		// time, and the row count of each update is ignored. Any exception stops the loop after
		// being logged, leaving earlier rows changed.
		try {
			List<UmUserinfo> userInfoList = umUserinfoMapper.queryInvalidUserinfoList();
			if(CollectionUtils.isNotEmpty(userInfoList)) {
				for(UmUserinfo umUserinfo:userInfoList) {
					Map<String,Object> mapUserinfo = new HashMap<String,Object>();
					mapUserinfo.put("userinfoId", umUserinfo.getUserinfoId());
					mapUserinfo.put("dataState", "2");
					mapUserinfo.put("oldDataState", "1");
					umUserinfoMapper.updateStateByPrimaryKey(mapUserinfo);
				}
			}
		}catch(Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.InvalidateUserinfModel", e);
		}
	}

	
	private List<UmUserinfo> getUserinfoList(Map<String,Object> map)  {
		// Exceptions are not caught here. queryInvalidateUserinfoList catches them for the whole
		// reminder run.
		List<UmUserinfo> invalidList  = umUserinfoMapper.queryInvalidUserinfoListWeek(map);
		return invalidList;
	}

	
	private void queryInvalidateUserinfoList(Map<String,Object> map) {
		try {
	    	List<UmUser> userList = new ArrayList<UmUser>();
	    	List<UmUserinfo> userinfoList = getUserinfoList(map);
	    	if(CollectionUtils.isNotEmpty(userinfoList)) {
	    		for(UmUserinfo umUserinfo:userinfoList) {
	    			String userCode = umUserinfo.getUserCode();
		    		if(StringUtils.isNotBlank(userCode)) {
		    			userList.add(getUserModelByCode(userCode, umUserinfo.getTenantCode() ));
		    		}
	    		}
	    	}
			if(CollectionUtils.isNotEmpty(userList)) {
				// Business type "00013" and the reminder theme label the message. The built
				// payload is stored through the "um.mns.saveMnslist" api under the key
				// umMnslistDomainBean, as one message for all users found.
				String mnsExp = getMnsExp(userList,"00013","用户实名有效期到期提醒");
				if(null != mnsExp) {
			        Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
			        Map<String, Object> paramsMap = new ConcurrentHashMap<String, Object>();
			        paramsMap.put("mnslistBusType", "00013");
			        paramsMap.put("mnslistBusName", "用户实名有效期到期提醒");
			        paramsMap.put("mnslistSubject", "用户实名有效期到期提醒");
			        paramsMap.put("mnslistExp", mnsExp);
			        paramsMap.put("mnslistSource", "0");
			        sendMap.put("umMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(paramsMap));
			        getInternalRouter().inInvoke("um.mns.saveMnslist", "1.0","0",sendMap);
				}

	    	}
    	}catch(Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryInvalidateUserinfoList",e);
		}
	}
    
    
    private String getMnsExp(List<UmUser> userList, String businessType,String theme) {
    	if(CollectionUtils.isEmpty(userList)) {
    		return null;
    	}
		// Builds one JSON string with sender, receiverList, theme, businessType and paramMap.
		// Sender, receivers and paramMap are JSON strings nested inside it. Each user gives one
		// receiver carrying code, name, email and phone.
		Map<String, String> map = new HashMap<String, String>();
        Map<String,String> mapSender = new HashMap<String,String>();
        mapSender.put("code",  "sys");
        mapSender.put("name",  "sys");
        map.put("sender",JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        
        List<Map<String,String>> listReceiver = new ArrayList<Map<String,String>>();
        for(UmUser umUser:userList) {
        	Map<String,String> mapReceiver = new HashMap<String,String>();
            mapReceiver.put("code", umUser.getUserCode());
            mapReceiver.put("name", umUser.getUserName());
            mapReceiver.put("email", umUser.getUserEmial());
            mapReceiver.put("telphone", umUser.getUserPhone());
            listReceiver.add(mapReceiver);
        }
        
        map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
        map.put("theme", theme);
        map.put("businessType",  businessType);
        Map<String,String> paramMap1 = new HashMap<String,String>();
        paramMap1.put("proName", "示例SaaS");
        map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap1));
    	return JsonUtil.buildNonDefaultBinder().toJson(map);
    }

	@Override
	public void updateInvalidateUserinfo() throws ApiException {
		InvalidateUserinfModel();
	}


	@Override
	public void sendMnsInvalidateUserinfo() throws ApiException {
		// The window in days comes from OPEN_REMIND_TIME, or else from the constant default. With
		// 7, now plus 7 days is passed as userinfoEdate, and a non-numeric setting throws
		// NumberFormatException.
		String openRemindTime = this.getSysParam("OPEN_REMIND_TIME","00", "00");
		Map<String,Object> map = new HashMap<String,Object>();
		if (null != openRemindTime) {
			map.put("userinfoEdate", getDayValid(Integer.parseInt(openRemindTime)));
		}else {
			map.put("userinfoEdate", getDayValid(UserConstants.SAAS_REMIND_TIME_DEFAULT));
		}
		queryInvalidateUserinfoList(map);
	}


	@Override
	public void executeOverdueRemind() {
		
		// Collects the users whose member fee end date falls within the SAAS_REMIND_TIME window
		// and sends them one batched reminder.
		List<UmUser>    userList = getOverdueUserList();
        logger.debug("um.USER.UserBaseServiceImpl_executeOverdueRemind" , "list size is-->" + userList.size());
        if(CollectionUtils.isNotEmpty(userList)){
            sendOverdueMns(userList);
        }		
	}


	@Override
	public void executeOverdueUpdate() {
		updateFeeOverdueStatus();
	}


	private void updateFeeOverdueStatus() {
		Map<String,Object> map = new HashMap<String,Object>();
		// Passes state "0" and fee status "0" to updateFeeStatus, and that statement decides which
		// rows change. Failures are only logged.
		map.put("dataState", "0");
		map.put("userinfoFeestatus", "0");

		try {
			umUserinfoMapper.updateFeeStatus(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.updateFeeOverdueStatus", e);
		}
	}
	
    
	private List<UmUser> getOverdueUserList() {

		// Same window logic as the real-name reminder, but reading SAAS_REMIND_TIME and filling
		// the fee end date key.
		String openRemindTime = this.getSysParam("SAAS_REMIND_TIME","00", "00");
		Map<String,Object> map = new HashMap<String,Object>();
		if (null != openRemindTime) {
			map.put("userinfoFeeEdate", getDayValid(Integer.parseInt(openRemindTime)));
		}else {
			map.put("userinfoFeeEdate", getDayValid(UserConstants.SAAS_REMIND_TIME_DEFAULT));
		}
		List<UmUser> userList = new ArrayList<UmUser>();
		List<UmUserinfo>        list        = getOverdueUserinfoList(map);
		logger.debug("um.USER.UserBaseServiceImpl_getOverdueUserList" , "list size is-->" + list.size());
        if(CollectionUtils.isNotEmpty(list)){
            for (UmUserinfo umUserinfo : list) {
                String userCode = umUserinfo.getUserCode();
                logger.debug("um.USER.UserBaseServiceImpl_getOverdueUserList" , "userCode is-->" + userCode);
                if (StringUtils.isNotBlank(userCode)) {
                    userList.add(getUserModelByCode(userCode, umUserinfo.getTenantCode()));
                }
            }
        }
        return userList;
    }


	private List<UmUserinfo> getOverdueUserinfoList(Map<String, Object> map) {
		List<UmUserinfo> list = null;
		try {
			list = umUserinfoMapper.queryOverdueUserinfoList(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getOverdueUserinfoList", e);
		}
		return list;
	}
	
    private void sendOverdueMns(List<UmUser> userList) {
        try {
            if(CollectionUtils.isNotEmpty(userList)) {
                // Business type "10016" with the fee-expiry theme. The payload shape and the api
                // are the same as for the real-name reminder.
                String mnsExp = getMnsExp(userList,"10016","产品缴费到期提醒");
                if(null != mnsExp) {
                    Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
                    Map<String, Object> paramsMap = new ConcurrentHashMap<String, Object>();
                    paramsMap.put("mnslistBusType", "10016");
                    paramsMap.put("mnslistBusName", "产品缴费到期提醒");
                    paramsMap.put("mnslistSubject", "产品缴费到期提醒");
                    paramsMap.put("mnslistExp", mnsExp);
                    paramsMap.put("mnslistSource", "0");
                    sendMap.put("umMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(paramsMap));
                    getInternalRouter().inInvoke("um.mns.saveMnslist", "1.0","0",sendMap);
                }
            }
        } catch(Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.sendOverdueMns",e);
        }
    }


	@Override
	public UmUserBean queryUmuserCheck(String userName, String password, String appmanageIcode, String tenantCode, String isValid) {
		logger.info("um.USER.UserBaseServiceImpl.queryUmuserCheck.userName",userName);
		logger.info("um.USER.UserBaseServiceImpl.queryUmuserCheck.appmanageIcode",appmanageIcode);
		logger.info("um.USER.UserBaseServiceImpl.queryUmuserCheck.tenantCode",tenantCode);
		logger.info("um.USER.UserBaseServiceImpl.queryUmuserCheck.isValid",isValid);
		UmUserBean umUserBean = new UmUserBean() ;
		String phone = "0";
		UmUser muser=null;
		if(userName.indexOf("@")>0) {
			phone = "2";
		}else if(!PhoneFormatCheckUtils.isPhoneLegal(userName)){
			phone="1";
		}
		// A blank isValid is treated as "1", which means the password is checked.
		if (StringUtils.isBlank(isValid)){
			isValid = "1";
		}
		// For email input the lookups run in the order email, name, ocode, stopping at the first
		// hit.
		if(phone.equals("2")) {
			muser=selectByEmail(userName, tenantCode);
			if (muser==null){
				muser=selectByName(userName,tenantCode);
			}
			if (muser==null){
				muser=getByOcode(userName,tenantCode);
			}	
		}
		// The else-if chain below hangs off this phone test, so for email input the later branch
		// also runs. Its null checks make it do nothing once a user has been found.
		if(phone.equals("0")){
			muser=selectByPhone(userName, tenantCode);
			if (muser==null){
				muser=selectByName(userName,tenantCode);
			}
			if (muser==null){
				muser=getByOcode(userName,tenantCode);
			}
		}else if("3".equals(isValid)) {
			if (muser==null){
				muser=getByOcode(userName,tenantCode);
			}
			if (muser==null){
				muser=selectByName(userName,tenantCode);
			}
			if (muser==null){
				muser=selectByPhone(userName, tenantCode);
			}
		}else{
			if (muser==null){
				muser=selectByName(userName,tenantCode);
			}
			if (muser==null){
				muser=selectByPhone(userName, tenantCode);
			}
			if (muser==null){
				muser=getByOcode(userName,tenantCode);
			}	
		}
		// As a last resort, the login name is tried as a user code.
		if (muser==null){
			muser=getUserByUserCode(userName, tenantCode);
		}
		if(muser==null){
			umUserBean.setFlag(false);
			umUserBean.setMsg("用户名或者密码不匹配！");
			logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck", userName + " | " +  tenantCode);
			return umUserBean;
		}
		
		// Modes "0" and "3" skip the password check entirely. Otherwise, a password given for a
		// user with no stored password returns msg "empty", so the caller can tell that case
		// apart.
		if(!"0".equals(isValid) && !"3".equals(isValid) && StringUtils.isNotBlank(password) && StringUtils.isBlank(muser.getUserPwsswd())){
			umUserBean.setFlag(false);
			umUserBean.setMsg("empty");
			logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck2", userName + " | " + tenantCode);
			return umUserBean;
		}
		// A blank input, a blank stored hash and a failed salted-MD5 check all give the same
		// message, so the reply does not reveal which one failed.
		if(!"0".equals(isValid) && !"3".equals(isValid) && (StringUtils.isBlank(password) || StringUtils.isBlank(muser.getUserPwsswd()) || !MD5Util.saltMD5Verify(password, muser.getUserPwsswd()))) {
			umUserBean.setFlag(false);
			umUserBean.setMsg("用户名或者密码不匹配！");
			if (!MD5Util.saltMD5Verify(password, muser.getUserPwsswd())){
				umUserBean.setMsg("用户名或者密码不匹配！");
			}
			logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck1", userName + " | " + tenantCode);
			return umUserBean;
		}else {
			// Any user state other than 0 blocks the login and returns that state to the caller.
			if(muser.getDataState()!=0) {
				logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck2", muser.getUserId()+"___"+JsonUtil.buildNormalBinder().toJson(muser));
				umUserBean.setFlag(false);
				umUserBean.setDataState(muser.getDataState());
				umUserBean.setMsg("用户登录被限制,请联系管理员!");
				return umUserBean;
			}
			// The member is found through the user's parent code. It is written to the JSON cache
			// on every check that gets this far.
			UmUserinfo umUserinfo=getUserinfoModelByCode(muser.getUserPcode(),muser.getTenantCode());
			if(null==umUserinfo) {
				logger.error("um.USER.UserBaseServiceImpl.umUserinfo.muser", JsonUtil.buildNormalBinder().toJson(muser));
				umUserBean.setFlag(false);
				umUserBean.setMsg("用户信息不存在!");
				return umUserBean;
			}
			updateCache(umUserinfo);
			// Member states listed in USER_DATA_STATE block the login with the message mapped to
			// that state.
			if(UserConstants.USER_DATA_STATE.keySet().contains(umUserinfo.getDataState())){
	        	umUserBean.setFlag(false);
				umUserBean.setMsg(UserConstants.USER_DATA_STATE.get(umUserinfo.getDataState()));
				return umUserBean;
			}
			// For a member whose parent is B under root A, the tree becomes {B=A, A=A}: each
			// ancestor maps to its parent, and the root maps to itself.
			Map<String,String> userinfoParentMap = new HashMap<String,String>();
			if (StringUtils.isNotBlank(umUserinfo.getUserinfoParentCode())) {
				makeUserinfoTree(userinfoParentMap , umUserinfo.getUserinfoParentCode() , tenantCode );
			}
			//校验用户所属租户状态
			TmTenantReDomain tmTenant = (TmTenantReDomain) DisUtil.getMapJson("tmtenant-code", muser.getTenantCode(),
					TmTenantReDomain.class);
			// A cached tenant in state -1 blocks every login for that tenant. Otherwise the user's
			// tenant code is replaced with the cached tenant's code.
			if(tmTenant!=null){
				if(tmTenant.getDataState()== -1){
					umUserBean.setFlag(false);
					umUserBean.setMsg( "平台登录被限制，请联系管理员！");
					return umUserBean;	
				}
				muser.setTenantCode(tmTenant.getTenantCode());
			}
						
			// The member is copied first and the user second, so wherever field names are shared,
			// the user's values win. Copy failures are ignored.
			try {
				BeanUtils.copyAllPropertys(umUserBean, umUserinfo);
				BeanUtils.copyAllPropertys(umUserBean, muser);
			} catch (Exception e) {
			}
			// Returned state: member states 2 and 3 show as 1, state 4 stays 4, and a non-zero
			// blacklist state overrides both with 2.
			if(umUserinfo.getDataState() == 3 || umUserinfo.getDataState() == 2) {
				umUserBean.setDataState(1);
			}
			if(umUserinfo.getDataState() == 4) {
				umUserBean.setDataState(4);
			}
			//如果会员审核被冻结,则前台userBean设置dataState
			if(null != umUserinfo.getUserinfoBtate() && umUserinfo.getUserinfoBtate() != 0) {
				umUserBean.setDataState(2);
			}
			// With several groups the loop leaves groupCode and groupName at the last key in map
			// order. The full map is returned as well.
			Map<String,Object> groupMap = umGroupService.getUserinfoMap(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode());
			if(MapUtil.isNotEmpty(groupMap)){
				for(String key : groupMap.keySet()){
					umUserBean.setGroupCode(key);
					umUserBean.setGroupName(groupMap.get(key).toString());
				}
			}
			umUserBean.setGroupMap(groupMap);
			umUserBean.setUserinfoQuality(umUserinfo.getUserinfoQuality());
			// The display name is the member's company name, or the user name when that is blank.
			umUserBean.setMerberCompname(StringUtils.isBlank(umUserinfo.getUserinfoCompname()) ? muser.getUserName() : umUserinfo.getUserinfoCompname());
			umUserBean.setOpenId(muser.getUserOpenid());
			umUserBean.setUserinfoParentCode(umUserinfo.getUserinfoParentCode());
			umUserBean.setUserinfoParentName(umUserinfo.getUserinfoParentName());
			umUserBean.setUserinfoParentMap(userinfoParentMap);
			umUserBean.setUserOcode(muser.getUserOcode());
			umUserBean.setUserinfoOcode(umUserinfo.getUserinfoOcode());
			umUserBean.setFlag(true);
			umUserBean.setUserinfoType(umUserinfo.getUserinfoType());
			umUserBean.setCompanyType(umUserinfo.getCompanyType());
			umUserBean.setCompanyShortname(umUserinfo.getCompanyShortname());
			return umUserBean;
		}		
	}
    // Maps each user-info code to its parent code, walking up to the root, which maps to itself
    private void makeUserinfoTree(Map<String,String> map,String userinfoCode,String tenantCode){
        // The containsKey check stops the recursion on a cycle such as A to B to A, and each
        // member visited is re-cached.
        if(StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode) || null==map || map.containsKey(userinfoCode)) return ;
        UmUserinfo umUserinfo = getUserinfoModelByCode(userinfoCode, tenantCode);
        if(null == umUserinfo) return;
        updateCache(umUserinfo);
        if(StringUtils.isNotBlank(umUserinfo.getUserinfoParentCode())){
            map.put(userinfoCode,umUserinfo.getUserinfoParentCode());
            makeUserinfoTree(map,umUserinfo.getUserinfoParentCode(),tenantCode);
        }else{
            map.put(userinfoCode,userinfoCode);
        }
    }

    @Override
    public UmUser saveUmuserAll(UmUserDomainBean umUserDomainBean) {
        UmUser user=saveAll(umUserDomainBean);
        return user;
    }

    /**
     * This saves a bare user-info row with fee status 0 first, then saves the user with that
     * info's code as its parent code. It returns null if the info save produced nothing, and then
     * no user is created.
     */
    private UmUser saveAll(UmUserDomainBean umUserDomainBean) {
        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        umUserinfoDomainBean.setUserinfoFeestatus(0);
        umUserinfoDomainBean.setTenantCode(umUserDomainBean.getTenantCode());
        // Only tenant and fee status are set, so every other member field comes from
        // setUserinfoDefault, including the generated code.
        UmUserInfoSaveBean umUserInfoSaveBean=saveUserinfoReModel(umUserinfoDomainBean);
        if (null == umUserInfoSaveBean || null == umUserInfoSaveBean.getUmUserinfo()){
            return null;
        }
        String infoCode= umUserInfoSaveBean.getUmUserinfo().getUserinfoCode();
        umUserDomainBean.setUserPcode(infoCode);
        UmUser user=saveUser(umUserDomainBean);
        return user;
    }

    @Override
    public UmUserinfo saveAllReInfoStop(UmUserDomainBean umUserDomainBean) {
            // State -1 is set on the input bean before saving, so the new user-info is stored in
            // that state.
            umUserDomainBean.setUserinfoDataState(-1);
            UmUserInfoSaveBean umUserInfoSaveBean=saveAllReInfo(umUserDomainBean);
            if (null==umUserInfoSaveBean || null==umUserInfoSaveBean.getUmUserinfo()){
                return null;
            }
            return umUserInfoSaveBean.getUmUserinfo();

    }

    @Override
    public String saveOpenUserinfoStop(UmUserDomainBean umUserDomainBean) throws ApiException {

        // Same as saveAllReInfoStop, but returns only the new member code.
        umUserDomainBean.setUserinfoDataState(-1);
        UmUserInfoSaveBean umUserInfoSaveBean=saveAllReInfo(umUserDomainBean);
        if (null==umUserInfoSaveBean || null==umUserInfoSaveBean.getUmUserinfo()){
            return null;
        }
        return umUserInfoSaveBean.getUmUserinfo().getUserinfoCode();
    }

    @Override
    public String updateUserStateBack(String userinfoCode, String tenantCode, Integer dataState, Integer olddataState) {
            logger.error("um.USER.UserBaseServiceImplupdateUserStateBack", "userinfoCode"+ userinfoCode+"tenantCode"+ tenantCode+"dataState"+dataState+"olddataState"+olddataState);
        UmUserinfo userinfo = getUserinfoByCode(userinfoCode, tenantCode);
        if (null == userinfo) {
                throw new ApiException("um.USER.UserBaseServiceImpl.updateUserStateBack.userinfo", userinfoCode + " = " + tenantCode);
        }
        Integer userinfoId = userinfo.getUserinfoId();
        // The member moves to USERINFO_DATESTATE_4 from olddataState. updateUserinfoState records
        // the send and bumps the cache, and then a notice goes to the member's phone. The notice's
        // result string is what this method returns.
        updateUserinfoState(userinfoId, UserConstants.USERINFO_DATESTATE_4,olddataState, null);
        String userinfoPhone = userinfo.getUserinfoPhone();
        String name = userinfo.getUserinfoCompname();
        return sendMnsToUser(userinfoCode, tenantCode, userinfoPhone, name);
    }
    /**
     * Api code called by sendMnsToUser to deliver the message list.
     */
    String sendMnsApi="mns.mns.sendMnslist";
    /**
     * Static, so one UserinfoService serves every instance. It is created under lock by
     * getUserinfoService.
     */
    private static UserinfoService userinfoService;
    /**
     * Builds a "umOn" message list for one receiver and sends it through the internal
     * "mns.mns.sendMnslist" call. It returns "success" or an error text and never throws. So a
     * failed notice never rolls back any state change the caller has already made.
     */
    private String sendMnsToUser(String userinfoCode, String tenantCode,String userinfoPhone,String name) {
        // The tenant for the message is read from the "tmtenant-mem-code" cache map, keyed by the
        // user-info code. With no cache entry the message is not sent and an error string is
        // returned.
        String dataTenant = DisUtil.getMap("tmtenant-mem-code", userinfoCode);
        if(dataTenant==null){
                    return "um.USER.UserBaseServiceImplsendMnsToUserdataTenant is null";
        }

        MnsMnslistDomainBean mnsMnslistDomainBean=new MnsMnslistDomainBean();
        // Channel type 0 and business type "umOn" are set together with the member code and the
        // cached tenant.
        mnsMnslistDomainBean.setMnschannelType(0);
        mnsMnslistDomainBean.setMnslistBustype("umOn");
        mnsMnslistDomainBean.setMnslistBusname("用户开通通知");
        mnsMnslistDomainBean.setMemberCode(userinfoCode);
        mnsMnslistDomainBean.setDataTenant(dataTenant);
        List<Map<String,String>> receiverList=new ArrayList<>();
        Map<String,String> mape=new HashMap<>();
        mape.put("telphone",userinfoPhone);
        mape.put("name",name);
        receiverList.add(mape);
        Map<String,Object> contentMap = new HashMap<>();
        contentMap.put("phone",userinfoPhone);
        contentMap.put("userinfoCompname",name);
        Map<String,Object> expMap = new HashMap<>();
        // paramMap and receiverList are each serialized to JSON on their own, then nested as
        // strings inside expMap. The message payload is therefore JSON that holds JSON strings,
        // not nested objects.
        expMap.put("paramMap",JsonUtil.buildNonDefaultBinder().toJson(contentMap));
        expMap.put("receiverList",JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        String params = JsonUtil.buildNonDefaultBinder().toJson(expMap);
        mnsMnslistDomainBean.setMnslistExp(params);
        mnsMnslistDomainBean.setTenantCode(tenantCode);
        Map<String,Object> mnsMap = new HashMap<>();
        // The domain bean goes out under the key "mnsMnslistDomainBean" as a JSON string, written
        // with the normal binder. The extension payload above uses the non-default binder.
        mnsMap.put("mnsMnslistDomainBean",JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
        String json=null;
        try {
           // Any exception from the remote call is logged and turned into the same error text as a
           // blank reply. Callers cannot tell the two failures apart.
           json = internalInvoke(sendMnsApi, mnsMap);
        }catch (Exception e){
            logger.error("um.USER.UserBaseServiceImpl.sendMnsToUser.json","mnsMap"+JsonUtil.buildNormalBinder().toJson(mnsMap),e);
            return "um.USER.UserBaseServiceImplsendMnsToUsersendMns is blank!";
        }
        if(StringUtils.isBlank(json)){
            logger.error("um.USER.UserBaseServiceImpl.sendMnsToUser","sendMns is blank!");
            return "um.USER.UserBaseServiceImplsendMnsToUsersendMns is blank!";
        }else {
            return "success";
        }
    }

    /**
     * This method fills in the channel and parent organisation from the quality value. "retailer"
     * and "company" resolve the channel by company code, and "-1" means the tenant's "plat" record
     * becomes both parent and channel. "depart" resolves by depart code, or by company code when
     * none is given. Any quality containing "dealer" takes its depart's info, but only when the
     * channel is blank. In every branch the first match wins, and no match leaves the bean
     * unchanged.
     */
    private void makeOrg(UmUserDomainBean umUserDomainBean) {
        if(null==umUserDomainBean || StringUtils.isBlank(umUserDomainBean.getUserinfoQuality())) return;
            if("retailer".equals(umUserDomainBean.getUserinfoQuality())||"company".equals(umUserDomainBean.getUserinfoQuality())){
                // A concrete channel code here is read as a company code, and it is replaced by
                // the matching member's own code and company name.
                if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoDischannelcode()) && !"-1".equals(umUserDomainBean.getUserinfoDischannelcode())){
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("companyCode,tenantCode", new Object[]{umUserDomainBean.getUserinfoDischannelcode(), umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                            umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                            umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());
                    }
                }else if("-1".equals(umUserDomainBean.getUserinfoDischannelcode())){
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("userinfoQuality,tenantCode", new Object[]{"plat", umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                        umUserDomainBean.setUserinfoParentCode(ulist.get(0).getUserinfoCode());
                        umUserDomainBean.setUserinfoParentName(ulist.get(0).getUserinfoCompname());
                        umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                        umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());

                    }
                }
            }else if("depart".equals(umUserDomainBean.getUserinfoQuality())){
                if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoDischannelcode()) && !"-1".equals(umUserDomainBean.getUserinfoDischannelcode())){
                    // For "depart", the channel code is read as a depart code and resolved among
                    // depart members.
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("userinfoQuality,departCode,tenantCode", new Object[]{"depart", umUserDomainBean.getUserinfoDischannelcode(), umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                        umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                        umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());
                    }
                }else if(StringUtils.isNotBlank(umUserDomainBean.getCompanyCode())){
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("userinfoQuality,companyCode,tenantCode", new Object[]{"company", umUserDomainBean.getCompanyCode(), umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                            umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                            umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());
                    }

                }
            }else if(umUserDomainBean.getUserinfoQuality().indexOf("dealer")>=0){
                if(StringUtils.isBlank(umUserDomainBean.getUserinfoDischannelcode())){
                    // For dealers, the bean's own departCode is used, not the channel code.
                    List<UmUserinfo> ulist = queryUserinfoModelList(getQueryMapParam("userinfoQuality,departCode,tenantCode", new Object[]{"depart", umUserDomainBean.getDepartCode(), umUserDomainBean.getTenantCode()}));
                    if(ListUtil.isNotEmpty(ulist)){
                        umUserDomainBean.setUserinfoDischannelcode(ulist.get(0).getUserinfoCode());
                        umUserDomainBean.setUserinfoDischannelname(ulist.get(0).getUserinfoCompname());
                    }

                }
            }

    }

    @Override
    public UmUserInfoSaveBean saveAllReInfo(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean){
            throw new ApiException("um.USER.UserBaseServiceImpl.saveAllReInfo.null", "参数为空");
        }
        String qualityRole=null;
        String infoCode=null;
        // Phone and email are mirrored between the user fields and the member fields, so supplying
        // either one fills both.
        if(StringUtils.isBlank(umUserDomainBean.getUserPhone())){
            umUserDomainBean.setUserPhone(umUserDomainBean.getUserinfoPhone());
        }
        if(StringUtils.isBlank(umUserDomainBean.getUserinfoPhone())){
            umUserDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        }
        if(StringUtils.isBlank(umUserDomainBean.getUserName())){
            // When no user name is given, it is taken from the decoded phone. Aes.decode suggests
            // the phone field arrives encoded.
            umUserDomainBean.setUserName(Aes.decode(umUserDomainBean.getUserPhone()));
        }

        if(StringUtils.isBlank(umUserDomainBean.getUserEmial())){
            umUserDomainBean.setUserEmial(umUserDomainBean.getUserinfoEmail());
        }
        if(StringUtils.isBlank(umUserDomainBean.getUserinfoEmail())){
            umUserDomainBean.setUserinfoEmail(umUserDomainBean.getUserEmial());
        }
        // A whitespace-only email left after the mutual fill-in above becomes null on both fields,
        // so it is never stored.
        if(umUserDomainBean.getUserEmial() != null && "".equals(umUserDomainBean.getUserEmial().trim())) umUserDomainBean.setUserEmial(null);
        if(umUserDomainBean.getUserinfoEmail() != null && "".equals(umUserDomainBean.getUserinfoEmail().trim())) umUserDomainBean.setUserinfoEmail(null);

        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        // makeOrg must run before the property copy below. It rewrites the channel and parent
        // code/name fields on the input bean, and only the rewritten values reach the user-info
        // bean.
        makeOrg(umUserDomainBean);
        try {
            // A copy failure here aborts the save, unlike the copies elsewhere in the class that
            // swallow errors.
            BeanUtils.copyAllPropertys(umUserinfoDomainBean, umUserDomainBean);
        } catch (Exception e) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveAllReInfo.e",e);
        }
        // The blocks from here through the fixed setters below can overwrite each other. Whatever
        // the branches chose, the saved phone always ends up as getUserPhone(), because it is set
        // again unconditionally further down.
        if(StringUtils.isBlank(umUserinfoDomainBean.getUserinfoPhone())){
            umUserinfoDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        }
        if(StringUtils.isBlank(umUserinfoDomainBean.getUserinfoCompname())){
            if(StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoPhone())){
                // The company-name fallback reads from the input bean, not the copied one. It uses
                // the phone first, then the parent name that makeOrg may have filled.
                umUserinfoDomainBean.setUserinfoCompname(umUserDomainBean.getUserinfoPhone());
            }else if(StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoParentName())){
                umUserinfoDomainBean.setUserinfoCompname(umUserDomainBean.getUserinfoParentName());
            }
            umUserinfoDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        }
        // A user CA code, when given, is carried over as the member's CA code.
        if(StringUtils.isNotBlank(umUserDomainBean.getUserCacode())){
            umUserinfoDomainBean.setUserinfoCacode(umUserDomainBean.getUserCacode());
        }

        umUserinfoDomainBean.setUserinfoFeestatus(0);
        umUserinfoDomainBean.setTenantCode(umUserDomainBean.getTenantCode());
        umUserinfoDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        umUserinfoDomainBean.setUserinfoInvite(umUserDomainBean.getUserinfoInvite());
        umUserinfoDomainBean.setUserinfoDiscode(umUserDomainBean.getUserinfoDiscode());
        // A role is derived from the quality only when the caller gave none. It is written back
        // onto the user bean later, so the user and the user-info share the role.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoQuality()) && StringUtils.isEmpty(umUserDomainBean.getRoleCode())){
            qualityRole=getQualityCode(umUserDomainBean.getTenantCode(),umUserDomainBean.getUserinfoQuality());
            umUserinfoDomainBean.setRoleCode(qualityRole);
        }
        umUserinfoDomainBean.setUmUserinfoQuaDomainList(umUserDomainBean.getUmUserinfoQuaDomainList());
            logger.error("um.USER.UserBaseServiceImpl.saveUserinfoReModel", JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
        // saveUserinfoReModel inserts the member, saves its qualifications, records the "insert"
        // send and writes the bean to the cache.
        UmUserInfoSaveBean umUserInfoSaveBean =saveUserinfoReModel(umUserinfoDomainBean);
        if(null==umUserInfoSaveBean || null==umUserInfoSaveBean.getUmUserinfo()){
           return null;
        }

        UmUserinfo umUserinfo=umUserInfoSaveBean.getUmUserinfo();
        // The code is checked before the null check, but the null case has already returned above.
        // A saved info with a blank code fails the whole call.
        if(StringUtils.isBlank(umUserinfo.getUserinfoCode()) || null==umUserinfo){
            throw new ApiException("um.USER.UserBaseServiceImpl.umUserinfo.umUserinfo");
        }else{
            infoCode=umUserinfo.getUserinfoCode();
        }
        // The user is tied to the new member through both userinfoCode and userPcode, which
        // saveUser requires.
        umUserDomainBean.setUserinfoCode(infoCode);
        umUserDomainBean.setUserPcode(infoCode);
        if(StringUtils.isBlank(umUserDomainBean.getUserName())){
            umUserDomainBean.setUserName(Aes.decode(umUserDomainBean.getUserPhone()));
        }
        if(StringUtils.isNotBlank(qualityRole)){
            umUserDomainBean.setRoleCode(qualityRole);
        }
        // The memo is cleared on the bean so that it does not reach the user row.
        umUserDomainBean.setMemo(null);
        umUserDomainBean.setUserinfoCode(infoCode);
        // A login user and apply records are created only when isUserAdd() is set. On that path
        // the returned info carries the new user code, and its memo field holds the user's
        // password value from the saved user.
        if(umUserDomainBean.isUserAdd()){

            // saveUser needs the tenant and the parent code set just above. It stores the hashed
            // password and returns the plain one on the user.
            UmUser user =  saveUser(umUserDomainBean);
            umUserinfo.setUserCode(user.getUserCode());
            umUserinfo.setMemo(user.getUserPwsswd());
            saveApply(umUserDomainBean,user);
        }
        return umUserInfoSaveBean;
    }

    @Override
    public String saveUserinfoApply(UmUserDomainBean umUserDomainBean) throws ApiException {
        logger.error("um.USER.UserBaseServiceImpl.saveUserinfoApply", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        UmUserinfo umUserinfo = getUserinfoByCode(umUserDomainBean.getUserinfoCode(), umUserDomainBean.getTenantCode());
        if (null == umUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveUserinfoApply.null", "参数为空");
        }
        // The info moves to state 4 from its current state before the apply records are written. A
        // user is looked up only when the info already has a user code, so saveApply may get null.
        updateStateUserinfoCodeModel(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode(),4,umUserinfo.getDataState());
        UmUser user = null;
        if(null!=umUserinfo.getUserCode()){
           user=getUserByCode(umUserinfo.getUserCode(), umUserinfo.getTenantCode());
        }
        saveApply(umUserDomainBean,user);
        return umUserinfo.getUserinfoCode();
    }

    /**
     * Each apply record takes every property from the input bean, and copy errors are ignored. The
     * record then gets the user code when a user exists, plus its qualifications and remark. All
     * records are saved in one batch, and an empty or absent list saves nothing.
     */
    private void saveApply(UmUserDomainBean umUserDomainBean,UmUser user) {
        if(null==umUserDomainBean) return;
        if(ListUtil.isEmpty(umUserDomainBean.getUmUserinfoapplyDomainList())) return;
        for(UmUserinfoapplyDomain umUserinfoapplyDomain:umUserDomainBean.getUmUserinfoapplyDomainList()){
            try {
                BeanUtils.copyAllPropertys(umUserinfoapplyDomain, umUserDomainBean);
            } catch (Exception e) {
            }
            if(null!=user) umUserinfoapplyDomain.setUserCode(user.getUserCode());
            umUserinfoapplyDomain.setUmUserinfoapplyQuaList(makeQua(umUserDomainBean, user));
            umUserinfoapplyDomain.setUserinfoapplyRemark(umUserDomainBean.getUserinfoRemark());
        }
        getUmUserinfoapplyService().saveUserinfoapplyBatch(umUserDomainBean.getUmUserinfoapplyDomainList());
    }

    @Override
    public String saveUserinfoApplyBase(UmUserDomainBean domainBean) throws ApiException {
        UmUserinfo umUserinfo = getUserinfoByCode(domainBean.getUserinfoCode(), domainBean.getTenantCode());
        if (null == umUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveUserinfoApply.null", "参数为空");
        }
        // Same move to state 4 as saveUserinfoApply, but the records are saved through
        // saveBatchUserinfoapply.
        updateStateUserinfoCodeModel(umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode(),4,umUserinfo.getDataState());
        UmUser user = null;
        if(null!=umUserinfo.getUserCode()){
            user=getUserByCode(umUserinfo.getUserCode(), umUserinfo.getTenantCode());
        }
        saveApplyBase(domainBean,user);
        return umUserinfo.getUserinfoCode();
    }


    private void saveApplyBase(UmUserDomainBean umUserDomainBean,UmUser user){
        if(null == umUserDomainBean || ListUtil.isEmpty(umUserDomainBean.getUmUserinfoapplyDomainList()))
            return;
        // Each record is filled the same way as in saveApply: bean properties, user code,
        // qualifications and remark.
        for(UmUserinfoapplyDomain umUserinfoapplyDomain: umUserDomainBean.getUmUserinfoapplyDomainList()){
            try {
                BeanUtils.copyAllPropertys(umUserinfoapplyDomain, umUserDomainBean);
            } catch (Exception e) {

            }
            if(null != user)
                umUserinfoapplyDomain.setUserCode(user.getUserCode());
            umUserinfoapplyDomain.setUmUserinfoapplyQuaList(makeQua(umUserDomainBean, user));
            umUserinfoapplyDomain.setUserinfoapplyRemark(umUserDomainBean.getUserinfoRemark());
        }
        getUmUserinfoapplyService().saveBatchUserinfoapply(umUserDomainBean.getUmUserinfoapplyDomainList());
    }
    private List<UmUserinfoapplyQuaDomain> makeQua(UmUserDomainBean umUserDomainBean,UmUser user){
        if(null == umUserDomainBean)
            return null;
        // Each qualification becomes an apply qualification: its properties are copied, and then
        // the key, five URLs and three values are mapped onto the apply field names.
        List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = umUserDomainBean.getUmUserinfoQuaDomainList();
        List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList = new ArrayList<>();
            if(ListUtil.isNotEmpty(umUserinfoQuaDomainList))
                for(UmUserinfoQuaDomain umUserinfoQuaDomain:umUserinfoQuaDomainList) {
                    UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
                    try{
                        BeanUtils.copyAllPropertys(umUserinfoapplyQuaDomain,umUserinfoQuaDomain);
                    }catch (Exception e ){
                    }

                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey(umUserinfoQuaDomain.getUserinfoQuaKey());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl(umUserinfoQuaDomain.getUserinfoQuaUrl());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl1(umUserinfoQuaDomain.getUserinfoQuaUrl1());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl3(umUserinfoQuaDomain.getUserinfoQuaUrl3());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl2(umUserinfoQuaDomain.getUserinfoQuaUrl2());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaUrl4(umUserinfoQuaDomain.getUserinfoQuaUrl4());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserinfoQuaDomain.getUserinfoQuaVaule());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule1(umUserinfoQuaDomain.getUserinfoQuaVaule1());
                    umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule2(umUserinfoQuaDomain.getUserinfoQuaVaule2());
                    umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
                }
        // Extra entries follow for the real name and for each non-blank certificate or company
        // field, keyed "<table>_<field>" such as "userinfo_userinfoCorp".
        // updateUserinfoapplyQuaCom later splits the "userinfo_" keys back into member fields.
        if (null != user&& StringUtils.isNotBlank(user.getUserRelname())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("user_userRelname");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(user.getUserRelname());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCorp())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCorp");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCorp());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCoid())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCoid");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCoid());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCertNo())) {


            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCertNo");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCertNo());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCert1No())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert1No");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert1No());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCertUrl())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCertUrl");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCertUrl());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCert1Url())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert1Url");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert1Url());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCert2No())) {


            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert2No");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert2No());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCert2Url())) {
            UmUserinfoapplyQuaDomain umUserinfoapplyQuaDomain = new UmUserinfoapplyQuaDomain();
            umUserinfoapplyQuaDomain.setTenantCode(umUserDomainBean.getTenantCode());
            umUserinfoapplyQuaDomain.setUserinfoCode(umUserDomainBean.getUserinfoCode());
            umUserinfoapplyQuaDomain.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaKey("userinfo_userinfoCert2Url");
            umUserinfoapplyQuaDomain.setUserinfoapplyQuaVaule(umUserDomainBean.getUserinfoCert2Url());
            umUserinfoapplyQuaList.add(umUserinfoapplyQuaDomain);
        }

        return umUserinfoapplyQuaList;
    }

    private String getQualityCode(String tenantCode , String qualityCode){
        if(StringUtils.isBlank(qualityCode) || StringUtils.isBlank(tenantCode))
            return null;
        // Works like the role loop in setUserinfoUpdataDefault, but starts from "" and has no
        // duplicate check, so two qualities sharing role R give "R,R".
        String[] qualityCodeStr =  qualityCode.split("\\,");
        if(null == qualityCodeStr)
            return null;
        String qualityRole = "";
           for(String string:qualityCodeStr) {
            UmQuality umQuality = getRsGoodsClassService().getQualityByCode(tenantCode, string);
               if( umQuality == null || StringUtils.isBlank(umQuality.getQualityCode())){
                   umQuality = getRsGoodsClassService().getQualityByCode("00000000", string);
                }
            if(null != umQuality &&  StringUtils.isNotBlank(umQuality.getQualityRole())){
                if(StringUtils.isNotBlank(qualityRole))
                    qualityRole = qualityRole + ",";
                qualityRole = qualityRole + umQuality.getQualityRole();
            }
           }
        return qualityRole;

    }

    @Override
    public UmUser saveUmuserAndInfo(UmUserDomainBean umUserDomainBean, UmUserinfoDomainBean umUserinfoDomainBean){
        umUserinfoDomainBean.setUserinfoFeestatus(0);
        // The member is saved first, and its new code becomes the user's parent code. A null code
        // makes checkUser reject the user.
        String infoCode = this.saveUserinfoCode(umUserinfoDomainBean);
        umUserDomainBean.setUserPcode(infoCode);
        return this.saveUser(umUserDomainBean);

    }



    /**
     * Returns null for a blank value, otherwise the salted MD5 from MD5Util, which saltMD5Verify
     * checks at login.
     */
    private String getMd5(String password){
        if(StringUtils.isNotBlank(password))
            return MD5Util.saltMD5(password);
        return null;
    }



    @Override
    public UmUser getUserByNameOrPhone(Map<String,Object> map) {
        return this.selectByNameOrPhone(map);
    }

    private UmUser selectByNameOrPhone(Map<String,Object> map){
        // A null map gives null. An empty map goes to the query unchanged.
        if(null==map){
            return null;
        }
        try {
            return umUserMapper.selectByNameOrPhone(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UserBaseServiceImpl.selectByNameOrPhone", e);
            return null;
        }
    }

    @Override
    public Map<String, Object> saveInitUser(Map<String, Object> map) throws ApiException {
        Map<String, Object> succs = new HashMap<String, Object>();
        String relationType = "1";
        // Without a tenant nothing is imported, and succSize is 0.
        if(map == null || map.get("tenantCode") == null){
            succs.put("succSize",0);
            return succs;
        }
        String tenantCode = (String) map.get("tenantCode");
        String companyCode = (String) map.get("companyCode");
        if (map.get("relationType") != null) {
            relationType = (String) map.get("relationType");
        }

        // impUserInfo must be a list of maps, one entry per person to import, read in order.
        List<Map<String, Object>> infos = (List<Map<String, Object>>) map.get("impUserInfo");
        Map<String, Object> managerByTeamCode = new HashMap<String,Object>();
        // teamCode and createTeamUserCode carry over between rows, so rows that follow a team
        // leader join the last team created.
        String teamCode = "";
        String createTeamUserCode = "";//创建团队的人
        int succSize = 0;

        for(Map<String,Object> info:infos){
            //职务转换为“角色编码|管理标识”
            String roleInfo = convertRoleCode((String) info.get("userOffice"));
            if("".equals(roleInfo)){
                try {
                    throw new Exception("没有匹配角色:"+info.get("userRelname"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }
            // The role string splits on "|" into code and manager flag, so "R01|teamLeader" gives
            // R01 and teamLeader.
            String roleCode = roleInfo.split("\\|")[0];
            String manager = roleInfo.split("\\|")[1];
            //保存用户
            UmUser umUser = buildUser(info, tenantCode, roleCode);
            //设置用户默认值
            this.setUserDefault(umUser);
            int result = this.saveUserModel(umUser);

            String groupCode = null;
            if(relationType.equals("2") && map.get("groupCode") != null){
                groupCode = (String) map.get("groupCode");
            }
            // Only rows whose insert succeeds count towards succSize. A failed insert prints a
            // stack trace and the loop continues.
            if(result > 0){
                succSize++;
                // A team leader creates a new team, which becomes current for later rows and is
                // recorded under the leader's real name.
                if("teamLeader".equals(manager)){
                    UmTeamDomain umTeamDomain = buildTeam(umUser, companyCode);
                    UmTeam umTeam = umTeamService.saveInitTeam(umTeamDomain);
                    teamCode = umTeam.getTeamCode();
                    createTeamUserCode = umTeam.getUserCode();
                    managerByTeamCode.put(umUser.getUserRelname(), teamCode);
                }
                // Anyone but the current team's creator is linked to the current team. The creator
                // is linked to their manager's team when managerName matches a leader from an
                // earlier row.
                if(!createTeamUserCode.equals(umUser.getUserCode())){
                    UmRelationDomain umRelationDomain = buildRelation(umUser, teamCode, relationType);
                    // Group codes apply only with relationType "2". checkGroupHasExists returns
                    // true for every code.
                    if(!StringUtils.isEmpty(groupCode)){
                        boolean groupExists = this.checkGroupHasExists(groupCode, tenantCode);
                        if(groupExists){
                            umRelationDomain.setRelationBillno2(groupCode);
                        }
                    }
                    umRelationService.saveInitRelation(umRelationDomain);
                }else {
                    if(managerByTeamCode.get(info.get("managerName"))!=null){
                        UmRelationDomain umRelationDomain = buildRelation(umUser, (String) managerByTeamCode.get(info.get("managerName")), relationType);
                        if(!StringUtils.isEmpty(groupCode)){
                            boolean groupExists = this.checkGroupHasExists(groupCode, tenantCode);
                            if(groupExists){
                                umRelationDomain.setRelationBillno2(groupCode);
                            }
                        }
                        umRelationService.saveInitRelation(umRelationDomain);
                    }

                }
            }else {
                try {
                    throw new Exception("数据未录入成功,终止录入:"+umUser.getUserRelname());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        succs.put("succSize", succSize);

        return succs;
    }

    public UmUser buildUser(Map<String,Object> info,String tenantCode,String roleCode){
        UmUser umUser = new UmUser();
        umUser.setTenantCode(tenantCode);
        // The phone doubles as the login name and the real name as the nickname. The type is fixed
        // at 1 and the state at 0, and the password is hashed, with a blank one giving null.
        umUser.setUserName((String) info.get("userPhone"));
        umUser.setUserRelname((String) info.get("userRelname"));
        umUser.setUserNickname((String) info.get("userRelname"));
        umUser.setUserPhone((String) info.get("userPhone"));
        umUser.setUserPcode((String) info.get("userPcode"));
        umUser.setUserType(1);
        umUser.setUserPwsswd(this.getMd5((String) info.get("userPwsswd")));
        umUser.setRoleCode(roleCode);
        umUser.setUserSex(convertUserSex((String) info.get("userSex")));
        umUser.setDataState(0);
        return umUser;
    }
    public UmTeamDomain buildTeam(UmUser umUser,String companyCode){
        UmTeamDomain umTeamDomain = new UmTeamDomain();
        umTeamDomain.setAppmanageIcode(ServletMain.getAppName());
        umTeamDomain.setCompanyCode(companyCode);
        umTeamDomain.setRoleCode(umUser.getRoleCode());
        // The team name is the leader's real name followed by a fixed suffix.
        umTeamDomain.setTeamName(umUser.getUserRelname() + "团队");
        umTeamDomain.setUserCode(umUser.getUserCode());
        umTeamDomain.setUserName(umUser.getUserName());
        umTeamDomain.setTenantCode(umUser.getTenantCode());
        umTeamDomain.setAppmanageIcode(ServletMain.getAppName());
        return umTeamDomain;
    }
    public UmRelationDomain buildRelation(UmUser umUser,String teamCode,String relationType){
        UmRelationDomain umRelationDomain = new UmRelationDomain();
        umRelationDomain.setAppmanageIcode(ServletMain.getAppName());
        // The relation bill number holds the team code.
        umRelationDomain.setRelationBillno(teamCode);
        umRelationDomain.setRoleCode(umUser.getRoleCode());
        umRelationDomain.setRelationType(relationType);
        umRelationDomain.setUserCode(umUser.getUserCode());
        umRelationDomain.setUserName(umUser.getUserName());
        umRelationDomain.setTenantCode(umUser.getTenantCode());
        return umRelationDomain;
    }
    @Override
    public Map<String, Object> saveUserOrTeam(Map<String, Object> map) throws ApiException {
    	String newTeamCode = "";
    	String newTeamName = "";
    	boolean failure = false;
    	String userCode = "";
		// hasDel 0 inserts a user and 1 updates one by userId. A missing or other value does
		// nothing and still reports success.
		if (map != null) {
			String tenantCode = (String) map.get("tenantCode");
			String roleCode = (String) map.get("roleCode");
			String companyCode = (String) map.get("companyCode");
			String oldTeamCode = (String) map.get("teamCode");
			String addType = (String) map.get("addType");
			
			String relationType = "1";//关系类型	1:直属，2：分组
			if (map.get("relationType") != null) {
				relationType = (String) map.get("relationType");
			}
			
			//保存登记
			if (map.get("hasDel") != null && 0 == (Integer)map.get("hasDel")) {
				//基础用户组装
				UmUser umUser = buildUser(map, tenantCode, roleCode);
				// buildUser reads the same keys as an import row, such as userPhone and
				// userRelname, straight from this map.
				setUserDefault(umUser);
				int result = saveUserModel(umUser);
				userCode = umUser.getUserCode();
				// A new team is made only for addType "addTeam". The relation still links the user
				// to the given teamCode, not to the new team.
				if (result > 0) {
					//判断是否需要初始化团队
					if (addType != null &&!"".equals(addType) && "addTeam".equals(addType)) {
						//组装团队信息
						UmTeamDomain umTeamDomain = buildTeam(umUser, companyCode);
						//初始化团队领导
						UmTeam umTeam = umTeamService.saveInitTeam(umTeamDomain);
						newTeamCode = umTeam.getTeamCode();
						newTeamName = umTeam.getTeamName();
					}
					//关系表
					UmRelationDomain umRelationDomain = buildRelation(umUser, oldTeamCode, relationType);
					if(relationType.equals("2") && map.get("groupCode") != null){
						String groupCode = (String)map.get("groupCode");
						if(!StringUtils.isEmpty(groupCode) && checkGroupHasExists(groupCode, tenantCode) ){
							umRelationDomain.setRelationBillno2(groupCode);
						}
					}
					umRelationService.saveInitRelation(umRelationDomain);
				} 
				
			} else if (map.get("hasDel") != null && 1 == (Integer)map.get("hasDel")) {//修改
				//基础用户组装
				UmUser umUser = buildUser(map, tenantCode, roleCode);
				// userId must be an Integer when present, and it selects the row for the selective
				// update.
				if (map.get("userId") != null && !"".equals(map.get("userId"))) {
					umUser.setUserId((Integer)map.get("userId"));
				}
				int i = updateUserModel(umUser);
				// The user is reloaded, so team and relation use stored values such as the user
				// code.
				umUser =  getUser(umUser.getUserId());
				if (i > 0) {
					//判断是否需要初始化团队
					if (addType != null &&!"".equals(addType) && "addTeam".equals(addType)) {
						//组装团队信息
						UmTeamDomain umTeamDomain = buildTeam(umUser, companyCode);
						//初始化团队领导
						UmTeam umTeam = umTeamService.saveInitTeam(umTeamDomain);
						newTeamCode = umTeam.getTeamCode();
						newTeamName = umTeam.getTeamName();
					}
					//关系表
					Map<String, Object> relationMap = new HashMap<>();
					relationMap.put("userCode", umUser.getUserCode());
					relationMap.put("tenantCode", umUser.getTenantCode());
					// Only the first existing relation is re-enabled and moved to the given team.
					// With none, the call reports failure although the user was already updated.
					QueryResult<UmRelation> relationResult = umRelationService.queryRelationPage(relationMap);
					List<UmRelation> relations = relationResult.getList();
					if (ListUtil.isNotEmpty(relations)) {
						UmRelation ur = relations.get(0);
						ur.setDataState(0);//启用
						ur.setRelationBillno(oldTeamCode);
						ur.setUserName(umUser.getUserName());
						ur.setRoleCode(umUser.getRoleCode());
						umRelationService.updateRelation(ur);
					} else {
						failure = true;
					}
				} else {
					failure = true;
				}
			}
		} else {
			failure = true;
		}
		Map<String, Object> team = new HashMap<>();
		//如果返回成功
		if (failure) {
			team.put("succ", false);
		} else {
			team.put("succ", true);
		}
		team.put("userCode", userCode);
		team.put("teamCode", newTeamCode);
		team.put("teamName", newTeamName);
		return team;
	}

	@Override
	public List<UmUser> getUsersByRelnames(List<UmUserDomainBean> list) {
		List<UmUser> users = new ArrayList<>();
		for (UmUserDomainBean user : list) {
			UmUser uu = getUsersByRelnamesModel(user.getUserRelname(), user.getTenantCode());
			// A missing user is returned as a stub holding only the real name and tenant, so the
			// output has one entry per input, in order.
			if (uu == null) {
				uu = new UmUser();
				uu.setUserRelname(user.getUserRelname());
				uu.setTenantCode(user.getTenantCode());
			}
			users.add(uu);
		}
		return users;
	}
	
	private UmUser getUsersByRelnamesModel(String userRelname, String tenantCode) {
		try {
			return umUserMapper.getUsersByRelnames(userRelname, tenantCode);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getUsersByRelnamesModel",e);
			return null;
		}
	}

	@Override
	public boolean updateUserValid(Map<String, Object> map) throws ApiException {
		// A mapper failure counts as 0 rows and raises the same error as no match. Relations are
		// updated only after the user.
		int i = updateUserValidModel(map);
		if (i > 0) {
			umRelationService.updateRelationValid(map);
		} else {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserValid", "修改用户在职状态失败");
		}
		return true;
	}
	private int updateUserValidModel(Map<String, Object> map) {
		try {
			return umUserMapper.updateUserValid(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.updateUserValidModel",e);
			return 0;
		}
	}
	
	@Override
	public List<UmUser> getManagerByCode(Map<String, Object> map) throws ApiException {
		if (map.get("roleCode") == null) {
			return null;
		}
		return loopManager(map);
	}
	
	private List<UmUser> loopManager(Map<String, Object> map) {
		// Walks up one manager at a time, replacing userCode in the caller's map at each step,
		// until a manager's role equals roleCode or none is found. For A to B (role X) to C (role
		// Y) with roleCode Y, it returns [C].
		List<UmUser> manages = getManagerByCodeModel(map);
		//没有上级管理者则返回
		if (ListUtil.isEmpty(manages)) {
			return manages;
		}
		//当管理者的角色和需要查询的角色一致时则返回
		if (manages != null && manages.size() > 0 && map.get("roleCode").equals(manages.get(0).getRoleCode())) {
			return manages;
		}
		//否则获取当前管理员的用户编码递归
		String userCode = manages.get(0).getUserCode();
		map.put("userCode", userCode);
		return loopManager(map);
	}

	private List<UmUser> getManagerByCodeModel(Map<String, Object> map) {
		try {
			return umUserMapper.getManagerByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getManagerByCodeModel",e);
			throw new ApiException( "um.USER.UserBaseServiceImpl.getManagerByCodeModel.ex", e);
		}
	}

	@Override
	public Map<String, Object> getDirectManagerByCode(Map<String, Object> map) throws ApiException {
		if (map == null) {
			return null;
		}
		Map<String, Object> directManager = getDirectManagerByCodeModel(map);
		// defaultQuery must be a Boolean. When it is true and no direct manager exists, the user's
		// own record is returned instead.
		Boolean defaultQuery = false;
		if (map.get("defaultQuery") != null) {
			defaultQuery = (Boolean)map.get("defaultQuery");
		}
		if ((MapUtil.isEmpty(directManager)) && defaultQuery) {
			directManager = getMyselftByCodeModel(map);
		}
		return directManager;
	}
	
	private Map<String, Object> getDirectManagerByCodeModel(Map<String, Object> map) {
		try {
			return umUserMapper.getDirectManagerByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getDirectManagerByCodeModel",e);
			throw new ApiException( "um.USER.UserBaseServiceImpl.getDirectManagerByCodeModel.ex", e);
		}
	}
	
	private Map<String, Object> getMyselftByCodeModel(Map<String, Object> map) {
		try {
			return umUserMapper.getMyselftByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getMyselftByCodeModel",e);
			throw new ApiException( "um.USER.UserBaseServiceImpl.getMyselftByCodeModel.ex", e);
		}
	}

	private UmUser validate(String userPhone, String tenantCode) {
		// Returns the user with this phone in the tenant, or null. The phone-change flow uses it
		// to check that a phone is free.
		Map<String, Object> validateMap = new HashMap<String, Object>();
		//校验telphone是否已存在
		validateMap.put("userPhone", userPhone);
		validateMap.put("tenantCode", tenantCode);
		UmUser user = getUserByNameOrPhone(validateMap);
		return user;
	}

	@Override
	public Map<String, Object> updateUserPhoneByUserPhone(Map<String, Object> map) throws ApiException {
		if (map == null) {
			return null;
		}
		// successFlag starts false and the caller's map is returned carrying it. A new phone
		// already in use, for example, returns at once with false.
		map.put("successFlag", false);
		UmUser user = validate((String) map.get("newUserPhone"), (String) map.get("tenantCode"));
		if (user != null) {
			return map;
		}
		user = validate((String)map.get("oldUserPhone"), (String) map.get("tenantCode"));
		if (user == null) {
			return map;
		}
		// If the login name was the old phone, it follows the phone change.
		if (user.getUserName().equals(map.get("oldUserPhone"))) {
			map.put("userName", map.get("newUserPhone"));
		}
		map.put("userCode", user.getUserCode());
		// The user's phone is updated first, and then the member's phone through the user's parent
		// code. The member update count is not checked.
		int index = updateUserPhoneByUserPhoneModel(map);
		if (index > 0) {
			Map<String, Object> userinfomap = new HashMap<>();
			userinfomap.put("newUserinfoPhone", map.get("newUserPhone"));
			userinfomap.put("userinfoCode", user.getUserPcode());
			userinfomap.put("tenantCode", map.get("tenantCode"));
			updateUserinfoPhoneByCodeModel(userinfomap);
			map.put("successFlag", true);
		}else {
			logger.error("手机号修改失败，原手机号为" + map.get("oldUserPhone"));
		}
		return map;
	}
	
	private int updateUserPhoneByUserPhoneModel(Map<String, Object> map) {
		try {
			return umUserMapper.updateUserPhoneByUserPhone(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.updateUserPhoneByUserPhoneModel","手机号修改失败" + e + "入参" + map);
			throw new ApiException( "um.USER.UserBaseServiceImpl.updateUserPhoneByUserPhoneModel.ex", "手机号修改失败");
		}
	}
	
	private int updateUserinfoPhoneByCodeModel(Map<String, Object> map) {
		try {
			return umUserinfoMapper.updateUserinfoPhoneByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.updateUserinfoPhoneByCodeModel","手机号修改失败");
			throw new ApiException( "um.USER.UserBaseServiceImpl.updateUserinfoPhoneByCodeModel.ex", "手机号修改失败");
		}
	}
	private boolean checkGroupHasExists(String groupCode,String tenantCode ){
		return true;
	}

	@Override
	public UmUserinfo getUserinfoByCode(String userinfoCode,String tenantCode) {
		// Looks the member up by code and tenant through getByCode, then attaches its
		// qualifications from a paged query.
		UmUserinfo userinfoByCodeModel = getUserinfoByCodeModel(userinfoCode, tenantCode);
		if (null == userinfoByCodeModel) {
			return null;
		}
		QueryResult<UmUserinfoQua> umUserinfoQuaQueryResult = getUmUserinfoQuaService()
				.queryUserinfoQuaPage(getQueryParamMap("userinfoCode,tenantCode", new Object[]{userinfoByCodeModel.getUserinfoCode(),userinfoByCodeModel.getTenantCode()}));
		// The list is set from the page as returned, null or empty included.
		userinfoByCodeModel.setUmUserinfoQuaDomainList(umUserinfoQuaQueryResult.getList());
		return userinfoByCodeModel;
	}

	private UmUserinfo getUserinfoByCodeModel(String userinfoCode,String tenantCode ){
		// No blank checks are made, so a null code or tenant still runs the query.
		Map<String, Object> map=new HashMap<>();
		map.put("userinfoCode",userinfoCode);
		map.put("tenantCode",tenantCode);
		try {
			return umUserinfoMapper.getByCode(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.getUserinfoByCodeModel",e);
			return null;
		}

	}

	@Override
	public List<String> getAllManagerByCode(String userCode, String tenantCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("userCode", userCode);
		map.put("tenantCode", tenantCode);
		// Collects every manager code above the user, nearest first, so A to B to C gives [B, C].
		// An empty chain gives null.
		List<String> lists = new ArrayList<>();
		loopManager(map, lists);
		if (ListUtil.isNotEmpty(lists))
			return lists;
		return null;
	}
	
	private List<UmUser> loopManager(Map<String, Object> map, List<String> lists) {
		List<UmUser> manages = getManagerByCodeModel(map);
		if (ListUtil.isEmpty(manages)) {
			return manages;
		}
		//否则获取当前管理员的用户编码递归
		String userCode = manages.get(0).getUserCode();
		map.put("userCode", userCode);
		lists.add(userCode);
		return loopManager(map, lists);
	}

	@Override
	public String getUserByNickName(String userNickname, String tenantCode) {
		Map<String,Object> parammap=new HashMap<>();
		parammap.put("userNickname",userNickname);
		parammap.put("tenantCode",tenantCode);
		List<UmUser> list = queryUserModelPage(parammap);
		// No match returns "" rather than null. With several matches, the first user's code is
		// returned.
		if (null == list ||list.isEmpty()) {
			return "";
		}
		return list.get(0).getUserCode();
	}

	@Override
	public void updateUserLoginByCode(String userCode, String memo, String tenantCode) {
		// Writes only the memo for this user code and tenant, and throws when no row matches.
		updateUserModelByCode( memo,userCode,tenantCode);
	}

	@Override
	public int updateOpenUserinfoModelByCode(String userinfoCode, String tenantCode, Integer userinfoState,
			Integer oldUserinfoState) throws ApiException {
		// Returns -1 for bad input, otherwise the number of rows moved from oldUserinfoState to
		// userinfoState.
		if(StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode) ||null== userinfoState){
			return -1;
		}
		Map<String,Object> map=new HashMap<>();
		map.put("userinfoCode",userinfoCode);
		map.put("tenantCode",tenantCode);
		map.put("userinfoState",userinfoState);
		map.put("oldUserinfoState",oldUserinfoState);
		///乐观锁
		int i=0;
		try {
			i= umUserinfoMapper.updateOpenByCode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateOpenUserinfoModelByCode.ex", e);
		}
		return i;
	}

	@Override
	public void sendUserinfo(UmUserinfo umUserinfo) throws ApiException {

		if(null == umUserinfo){
			throw new ApiException("um.USER.UserBaseServiceImpl.sendUserinfo.null","数据为空");
		}
		// Moves userinfoState from 0 to 1 first. Zero rows means the member was not in state 0,
		// and then nothing is sent, so the account request goes out at most once per transition.
		int i=updateOpenUserinfoModelByCode(umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode(),1,0);
		if(i<0){
			throw new ApiException("um.USER.UserBaseServiceImpl.sendUserinfo.datastate");
		}
		if(i==0){
			return;
		}
		String apiCode="vd.faccount.saveOpenFaccoun";
		Map<String,Object> paramMap=new HashMap<>();
		VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain= new VdFaccountOuterCtrlDomain();
		String batchcode="0201";
		// The batch code is "0101" when the type matches MerberType.PRE, and "0201" otherwise.
		if(MerberType.PRE.getCode().equals(String.valueOf(umUserinfo.getUserinfoType()))){
			batchcode="0101";
		}
		vdFaccountOuterCtrlDomain.setFaccountDefBatchcode(batchcode);
		vdFaccountOuterCtrlDomain.setMerchantCode(umUserinfo.getUserinfoCode());
		// The merchant name falls back to the phone when the company name is null.
		vdFaccountOuterCtrlDomain.setMerchantName(null==umUserinfo.getUserinfoCompname()?umUserinfo.getUserinfoPhone():umUserinfo.getUserinfoCompname());
		vdFaccountOuterCtrlDomain.setTenantCode(umUserinfo.getTenantCode());
		vdFaccountOuterCtrlDomain.setFaccountOuterCtrlExno(umUserinfo.getUserinfoCode());
		// The callback api "um.user.udateCallFaccount" is handled by udateCallFaccount, which
		// moves the state on from 1 to 2.
		vdFaccountOuterCtrlDomain.setFaccountOuterCtrlCallurl("um.user.udateCallFaccount");
		vdFaccountOuterCtrlDomain.setChannelCode(umUserinfo.getUserinfoChannelcode());
		vdFaccountOuterCtrlDomain.setChannelName(umUserinfo.getUserinfoChannelname());
		vdFaccountOuterCtrlDomain.setGoodsClass(getChannelClass(vdFaccountOuterCtrlDomain.getChannelCode(),umUserinfo.getTenantCode()));
		// The member's parent becomes the account's main member, or the member itself when it has
		// no parent.
		vdFaccountOuterCtrlDomain.setMemberMcode(StringUtils.isBlank(umUserinfo.getUserinfoParentCode())?umUserinfo.getUserinfoCode():umUserinfo.getUserinfoParentCode());
		vdFaccountOuterCtrlDomain.setMemberMname(StringUtils.isBlank(umUserinfo.getUserinfoParentCode())?umUserinfo.getUserinfoCompname():umUserinfo.getUserinfoParentName());
		paramMap.put("vdFaccountOuterCtrlDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterCtrlDomain));
		getInternalRouter().inInvoke(apiCode, paramMap);
	}

	public String convertRoleCode(String officeName) {
		// Matches the office name against ten RoleEnum names and returns "roleCode|manager". A
		// null or unmatched name gives "", which saveInitUser skips.
		if(officeName!=null){
			if(UserConstants.RoleEnum.FZJL.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.FZJL.getRoleCode()+"|"+UserConstants.RoleEnum.FZJL.getManager();
			}
			if(UserConstants.RoleEnum.XSZJ.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XSZJ.getRoleCode()+"|"+UserConstants.RoleEnum.XSZJ.getManager();
			}
			if(UserConstants.RoleEnum.JD.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.JD.getRoleCode()+"|"+UserConstants.RoleEnum.JD.getManager();
			}
			if(UserConstants.RoleEnum.XSJL.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XSJL.getRoleCode()+"|"+UserConstants.RoleEnum.XSJL.getManager();
			}
			if(UserConstants.RoleEnum.ZYGW.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.ZYGW.getRoleCode()+"|"+UserConstants.RoleEnum.ZYGW.getManager();
			}
			if(UserConstants.RoleEnum.XXZJ.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XXZJ.getRoleCode()+"|"+UserConstants.RoleEnum.XXZJ.getManager();
			}
			if(UserConstants.RoleEnum.XXJL.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XXJL.getRoleCode()+"|"+UserConstants.RoleEnum.XXJL.getManager();
			}
			if(UserConstants.RoleEnum.XXZG.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XXZG.getRoleCode()+"|"+UserConstants.RoleEnum.XXZG.getManager();
			}
			if(UserConstants.RoleEnum.XXZY.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.XXZY.getRoleCode()+"|"+UserConstants.RoleEnum.XXZY.getManager();
			}
			if(UserConstants.RoleEnum.TZZG.getRoleName().equals(officeName)){
				return UserConstants.RoleEnum.TZZG.getRoleCode()+"|"+UserConstants.RoleEnum.TZZG.getManager();
			}
		}
		return "";
	}

	public String convertUserSex(String userSex) {
		// Returns "2" for "女" and "1" for anything else, null included.
		String sex = "1";
		if("女".equals(userSex)){
			sex = "2";
		}
		return sex;
	}



    private String getChannelClass(String channelCode,String tenantCode){
        if (StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Reads the channel from the cache map "DisChannel-channelCode" keyed
        // "<channelCode>-<tenantCode>". A cache miss gives a null goods class.
        DisChannelDomain disChannel =(DisChannelDomain) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-"+tenantCode, DisChannelDomain.class);
        if (null == disChannel){
            return null;
        }
        return disChannel.getGoodsClass();
    }

    @Override
    public void loadUserinfoProcess() {
        loadSendDb();
    }

    // Pages through pending user info and hands each page to the put pool, pausing between pages
    private void loadSendDb(){
        try {
            // Selects userinfoState 0 rows, oldest first. Unlike loadDb it sleeps 5 s after every
            // page, the last one included, and queues the raw rows without qualifications.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userinfoState", 0);
            map.put("order", true);
            map.put("orderStr","GMT_CREATE asc");
            QueryResult<UmUserinfo> result = null;
            boolean flag = true;
            int startRow = 0;
            do {
                startRow = getUserinfoService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getUserinfoService().getPage());
                result = queryUserinfoReModelPage(map);
                if (null == result || null == result.getPageTools() || null==result.getRows() || result.getRows().isEmpty()){
                    flag = false;
                } else {
                    startRow=result.getPageTools().getRecordCountNo();
                    getUserinfoService().addPutPool(new UserinfoPutThread(getUserinfoService(),result.getRows()));
                    if (result.getRows().size()!=getUserinfoService().getPage()){
                        flag = false;
                    }
                }
                Thread.sleep(5000);
            } while (flag);
            // The start row is reset only after a normal finish. An exception leaves it where
            // paging stopped.
            getUserinfoService().initStartRow();
        }catch (Exception e){
            throw new ApiException("um.USER.UserBaseServiceImpl.loadSendDb.e",  e);
        }
    }
    @Override
    public String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException{
        UmUserInfoSaveBean umUserInfoSaveBean=saveAllReInfo(umUserDomainBean);
        if (null != umUserInfoSaveBean && null !=umUserInfoSaveBean.getUmUserinfo()){
            UmUserinfo umUserinfo=umUserInfoSaveBean.getUmUserinfo();
            List<UmUserinfo> umUserinfoList = new ArrayList<UmUserinfo>();
            umUserinfoList.add(umUserinfo);
            // The saved member is queued on the same shared put pool that the bulk load uses.
            getUserinfoService().addPutPool(new UserinfoPutThread(getUserinfoService(),umUserinfoList));
            return umUserinfo.getUserinfoCode();
        }
        return null;
    }

    @Override
    public void udateCallFaccount(String faccountExno,String faccountCall,String tenantCode) {
        UmUserinfo umUserinfo=getUserinfoModelByCode(faccountExno, tenantCode);
        // A member already in state 2 is skipped. Otherwise the 1-to-2 move runs, and a result of
        // 0 rows is accepted silently.
        if(null!=umUserinfo&&2!=umUserinfo.getUserinfoState()){
            int i=updateOpenUserinfoModelByCode(faccountExno,tenantCode,2, 1);
            if (i < 0) {
                throw new ApiException("um.USER.UserBaseServiceImpl.udateCallFaccount.datastate");
            }
        }

    }

    @Override
    public void sendBigDataForUser(Map<String, Object> map) {

    }

    /**
     * Guards creation of the static userinfoService.
     */
    private static Object lock = new Object();
    // Lazily creates the shared user info service with its executor and poll threads
    private UserinfoService getUserinfoService(){
        UserinfoService ExcuteService = null ;
        synchronized(lock) {
            if (null == userinfoService){
                userinfoService=new UserinfoService((UserService) SpringApplicationContextUtil.getBean("userService"));

                // Sets the put executor once, with a SynchronousQueue and DiscardPolicy, which
                // drops a rejected task without an error. Then 100 poll threads are added.
                userinfoService.putExecutor(50, 2000, 30, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());
                for (int i = 0; i < 100; i++) {
                    userinfoService.addPollPool(new UserinfoPollThread(userinfoService));
                }
            }
            ExcuteService = userinfoService;
        }

        return ExcuteService;
    }


    @Override
    public void updateUserPaywd(String userCode, String tenantCode, String userPaywd, String oldUserPaywd) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        UmUser umUser=getUserModelByCode(map);
        if (null==umUser){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserPaywd.null");
        }
        // The old pay password is checked only when given, so a blank one lets the pay password be
        // set without it.
        if (StringUtils.isNotBlank(oldUserPaywd) && !MD5Util.saltMD5Verify(oldUserPaywd,umUser.getUserPaywd())) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserPaywd.no");
        }
        // The new pay password is hashed without a blank check.
        umUser.setUserPaywd(MD5Util.saltMD5(userPaywd));
        updateUserModel(umUser);
    }
    @Override
    public Map<String, Object> queryCheckPaywd(String userCode, String tenantCode,  String userPaywd,String proappCode) throws ApiException {
        Map<String, Object> result = new HashMap<String, Object>();
        // Result keys are flag, type ("1" when no pay password is set, "0" otherwise), message
        // and, for a blocked user, dataState.
        result.put("type", "0");
        result.put("flag", true);
        if (StringUtils.isBlank(userCode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userPaywd)) {
            result.put("flag", false);
            result.put("message", "参数为空！");
            logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck.null");
            return result;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userCode", userCode);
        UmUser umUser = getUserModelByCode(map);
        if (umUser == null) {
            result.put("flag", false);
            result.put("message", "密码不匹配！");
            logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck", userCode + " | " + tenantCode);
            return result;
        }
        if (StringUtils.isBlank(umUser.getUserPaywd())) {
            result.put("flag", false);
            result.put("type", "1");
            result.put("message", "支付密码未设置");
            logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck.paywd", userCode + " | " + tenantCode);
            return result;
        }
        if (!MD5Util.saltMD5Verify(userPaywd,umUser.getUserPaywd())) {
            result.put("flag", false);
            result.put("message", "密码不匹配！");
            logger.error("um.USER.UserBaseServiceImpl.queryUmuserCheck1", userCode + " | " + tenantCode);
            return result;
        }
        if(umUser.getDataState()!=0){
            result.put("flag", false);
            result.put("dataState", umUser.getDataState());
            result.put("message", "用户登录被限制,请联系管理员!");
            return result;
        }
        return result;
    }

    @Override
    public void updateUserByUserPcode(String userinfoCode, String tenantCode) {
        int res =0;
        try {
            // Updates the users first and then the member for this code. Zero rows on either is
            // only logged, while an exception from either fails the call.
            res = umUserMapper.updateUserByUserPcode(userinfoCode, tenantCode);
            if(res == 0){
                logger.error("um.USER.UserBaseServiceImplupdateUserByUserPcodeModel.umUserMapper", userinfoCode + " "+ tenantCode);
            }
            res = umUserinfoMapper.updateUserByUserPcode(userinfoCode, tenantCode);
            if(res == 0){
                logger.error("um.USER.UserBaseServiceImplupdateUserByUserPcodeModel.umUserinfoMapper", userinfoCode + " "+ tenantCode);
            }
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImplupdateUserByUserPcodeModel", userinfoCode +" "+ e);
            throw new ApiException("um.USER.UserBaseServiceImplupdateUserByUserPcode.ex");
        }
    }

    @Override
    public UmUser getUserByUserOcode(Map<String, Object> map) throws ApiException{
        // The caller's map goes unchecked to the mapper, and failures are not caught.
        return umUserMapper.getByOcode(map);
    }

    @Override
    public UmUser getUserByNameAndPhone(String userName, String phone, String tenantCode) {
        return selectByNameAndPhone(userName, phone, tenantCode);
    }

    @Override
    public UmUser getUserByUserPhone(String userPhone, String tenantCode) {
        return selectByPhone(userPhone, tenantCode);
    }

    @Override
    public void updateOcodeByUserName(String userOcode, String userName, String tenantCode) throws ApiException{
        if(StringUtils.isBlank(userOcode)||StringUtils.isBlank(userName)||StringUtils.isBlank(tenantCode)){
        	return;
        }
        updateOcodeModleByUserName(userOcode, userName, tenantCode);
    }

    @Override
	public String signCA(String userCode, String userPcode, String tenantCode) throws ApiException {
		UmUserinfo userinfoByCode = getUserinfoByCode(userPcode, tenantCode);
        UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
        umUsersendDomain.setUsersendType("update");
        umUsersendDomain.setUserinfoCode(userinfoByCode.getUserinfoCode());
        umUsersendDomain.setUserinfoType(userinfoByCode.getUserinfoType());
        umUsersendDomain.setTenantCode(userinfoByCode.getTenantCode());
        umUsersendBaseService.sendUsersend(umUsersendDomain);
		return "";
	}

    @Override
    public UmUserinfo getUserInfoByPhone(String userInfoPhone, String tenantCode) {
        return selectUserInfoByPhone(userInfoPhone, tenantCode);
    }

    @Override
    public void updateUserCacode(String userPhone, String userCacode, String tenantCode) {
        // The row count is dropped, so a phone that matches no user passes silently.
        updateUserCacodeModel(userPhone, userCacode, tenantCode);
    }
    private void updateStoreStateByUserInfoId(Integer userinfoId,Integer dataState,Integer oldDataState) throws ApiException{
        if(null==userinfoId||null==dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoId",userinfoId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        int i=0;
        try {
        	// Guarded state change by id through the store-state statement. Zero rows throws with
        	// the shared state-update codes.
        	i= umUserinfoMapper.updateStoreStateByUserInfoId(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.ex");
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateUserinfoModel.null");
        }
    }

    @Override
	public void updateStoreState(Integer userinfoId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStoreStateByUserInfoId(userinfoId, dataState, oldDataState);
	}

    private void updateOcodeModleByUserName(String userOcode, String userName, String tenantCode){
        int i=0;
        try {
            // Sets the ocode on the user with this name. If a row changed, the ocode is copied to
            // the member found through the user's parent code. No changed user row throws after
            // the try.
            i = umUserMapper.updateOcodeByUserName(
            		getQueryParamMap("userOcode,userName,tenantCode",
            		new Object[]{userOcode, userName, tenantCode}));
            if(i>0){
                Map<String, String> map = new HashMap<String, String>();
                map.put("userName", userName);
                map.put("tenantCode", tenantCode);
                UmUser umUser = umUserMapper.selectByName(map);
            	if(null!=umUser){
            		umUserinfoMapper.updateOcodeByCode(
            				getQueryParamMap("userinfoCode,userinfoOcode,tenantCode",
            				new Object[]{umUser.getUserPcode(), userOcode, tenantCode}));
            	}
            }
        } catch (Exception e) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateOcodeModleByUserName.ex",e);
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateOcodeModleByUserName.i");
        }
    }

    @Override
    public String saveOpenUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException {
        UmUserInfoSaveBean umUserInfoSaveBean=saveAllReInfo(umUserDomainBean);
        if (null != umUserInfoSaveBean && null !=umUserInfoSaveBean.getUmUserinfo()){
            return umUserInfoSaveBean.getUmUserinfo().getUserinfoCode();
        }
        return null;
    }

    @Override
    public QueryResult<UmUsersend> queryUsersendPage(Map<String, Object> map) {
        return umUsersendBaseService.queryUsersendPage(map);
    }

    @Override
    public UmUser saveOperatorByMns(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            throw new ApiException("um.USER.UserBaseServiceImpl.saveAllReInfo.null", "参数为空");
        }

        // Saves only the login user, without a member, so the bean must already carry the tenant
        // and parent code.
        UmUser user=saveUser(umUserDomainBean);
        return user;
    }
    /**
     * Version counters are kept at "os-UmUser_<tenant>-<userCode>" and
     * "os-UmUserInfo_<tenant>-<userinfoCode>".
     */
    String cacheUserkey = "os-UmUser";
    String cacheInfokey = "os-UmUserInfo";

    /**
     * Filled lazily by getUmUserinfoapplyQuaService.
     */
    private UmUserinfoapplyQuaService umUserinfoapplyQuaService;

    @Override
    public void updateStateToApprove(Map<String, Object> map) throws ApiException{

        if(MapUtil.isEmpty(map)){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApprove.map", "map为空");
        }
        String userinfoCode = (String) map.get("userinfoCode");
        String tenantCode = (String) map.get("tenantCode");
        String userCode = (String) map.get("userCode");
        if (StringUtils.isBlank(userinfoCode)||StringUtils.isBlank(tenantCode)) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApprove.null", "userinfoCode为空");
        }
        // The data state is reset by code first, and the row is then read again for its current
        // quality and role.
        updateUserinfoDataStateByCode(userinfoCode, tenantCode);
        UmUserinfo userinfo = getUserinfoByCodeModel(userinfoCode, tenantCode);
        if (null == userinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApprove.userinfo", "userinfo为空");
        }
        String qualityStr = userinfo.getUserinfoQuality();
        String roleCodeStr = userinfo.getRoleCode();
        String userinfoQualityNew = (String)map.get("userinfoQuality");
        String roleCodeNew = (String)map.get("roleCode");
        // A new quality or role is appended with a comma unless already contained, so "buy" plus
        // "dealer" gives "buy,dealer". A blank stored value stays blank, since both sides must be
        // non-blank.
        if (StringUtils.isNotBlank(qualityStr) && StringUtils.isNotBlank(userinfoQualityNew) && !qualityStr.contains(userinfoQualityNew)) {
            qualityStr += ",";
            qualityStr += userinfoQualityNew;
        }
        if (StringUtils.isNotBlank(roleCodeStr) && StringUtils.isNotBlank(roleCodeNew) && !roleCodeStr.contains(roleCodeNew)) {
            roleCodeStr += ",";
            roleCodeStr += roleCodeNew;
        }
        // The caller's map now carries the merged values and dataState "0" into the quality
        // update. The member cache version is bumped after that.
        map.put("userinfoQuality", qualityStr);
        map.put("roleCode", roleCodeStr);
        map.put("dataState", "0");
        updateUserinfoQualityCode(map);
        updateUserInfoCache(tenantCode,userinfoCode);
        if(StringUtils.isNotBlank(userCode)){
            UmUser umUser = getUserByUserCode(userCode, tenantCode);
            if (null == umUser) {
                throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApprove.umUser", "umUser为空");
            }
            // A new map is used for the user, so the member-only keys in the caller's map do not
            // reach the user update.
            map = new HashMap<String, Object>();
            map.put("userinfoQuality", qualityStr);
            map.put("roleCode", roleCodeStr);
            map.put("userCode", userCode);
            map.put("dataState", "0");
            map.put("tenantCode", tenantCode);
            updateUserQualityCode(map);
            updateUserCache(tenantCode,userCode);
        }
    }

    // Bumps the remote version counter of the cached user info
    private  void updateUserInfoCache(String tenantCode,String userinfoCode){
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userinfoCode)){
            return;
        }
        String upkey=tenantCode+"-"+userinfoCode;
        String xustr=DisUtil.getRemot(cacheInfokey+"_"+upkey);
        if(StringUtils.isBlank(xustr)){
            xustr="0";
        }
        // A counter of "4" becomes "5", and a missing key starts from 0, so it becomes "1".
        int xu=Integer.valueOf(xustr)+1;
        DisUtil.set(cacheInfokey+"_"+upkey,String.valueOf(xu));
    }
    // Bumps the remote version counter of the cached user
    private  void updateUserCache(String tenantCode,String userCode){
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userCode)){
            return;
        }
        String upkey=tenantCode+"-"+userCode;
        String xustr=DisUtil.getRemot(cacheUserkey+"_"+upkey);
        if(StringUtils.isBlank(xustr)){
            xustr="0";
        }
        int xu=Integer.valueOf(xustr)+1;
        DisUtil.set(cacheUserkey+"_"+upkey,String.valueOf(xu));
    }

	/**
	 * 状态修改为重新申请
	 */
	@Override
	public void updateStateToReApprove(UmUserDomainBean umUserDomainBean) throws ApiException {
		if (null==umUserDomainBean){
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToReApprove","umUserDomainBean为空");
		};
		//修改userInfo
		UmUserinfoDomainBean umUserinfoDomainBean=new UmUserinfoDomainBean();
		UmUserinfo userinfo=getUserinfoByCode(umUserDomainBean.getUserinfoCode(),umUserDomainBean.getTenantCode());
		if (null==userinfo){
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToReApprove.userinfo","umUserDomainBean为空");
		};
		try {
			// Order matters: stored values are copied first, then the caller's bean overwrites
			// them, so caller-supplied fields win for everything except the three restored below.
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(umUserinfoDomainBean,userinfo);
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(umUserinfoDomainBean,umUserDomainBean);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToReApprove.e", e);
		}
		//这三个属性在上面报错状态下应该保持不变
		umUserinfoDomainBean.setRoleCode(userinfo.getRoleCode());
		umUserinfoDomainBean.setUserinfoQuality(userinfo.getUserinfoQuality());
		umUserinfoDomainBean.setUserinfoType(userinfo.getUserinfoType());
		// Any non-zero prior data state, including null handling aside, becomes 3 (re-apply); a
		// userinfo still in state 0 stays 0, so an unreviewed record is not pushed back into the
		// re-apply flow.
		if (0!=userinfo.getDataState()){
			umUserinfoDomainBean.setDataState(3);
		}else{
			umUserinfoDomainBean.setDataState(0);
		}
		// updateUserinfo merges this bean onto the stored row by id, records an "update" send and
		// refreshes the cache.
		updateUserinfo(umUserinfoDomainBean);

		//修改user
		QueryResult<UmUser> umUserQueryResult=queryUserPage(getQueryParamMap("tenantCode,userPcode",new Object[]{userinfo.getTenantCode(),userinfo.getUserinfoCode()}));
		if (ListUtil.isEmpty(umUserQueryResult.getList())){
			throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToReApprove.userinfo","umUser为空");
		};
		UmUser umUser=umUserQueryResult.getList().get(0);
		try {
			// Copy failures are swallowed here, so the user row may be saved with only part of the
			// caller's values applied.
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(umUser,umUserDomainBean);
		} catch (Exception e) {
		}
		updateUserModel(umUser);

		//查询审核记录，没有则新增，有则重置状态
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("userinfoCode", umUserinfoDomainBean.getUserinfoCode());
		map.put("tenantCode", umUserinfoDomainBean.getTenantCode());
		// Only apply records of type "0" are considered; with none, a new one is created in state
		// 0, otherwise the first found is moved from state 2 back to 0 with its memo cleared.
		map.put("userinfoapplyType","0");
		QueryResult<UmUserinfoapply> umUserinfoapplyQueryResult=getUmUserinfoapplyService().queryUserinfoapplyPage(map);
		if (ListUtil.isEmpty(umUserinfoapplyQueryResult.getList())){

			UmUserinfoapplyDomain umUserinfoapplyDomain=new UmUserinfoapplyDomain();
			try {
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(umUserinfoapplyDomain,userinfo);
			} catch (Exception e) {
				logger.error("um.USER.UserBaseServiceImpl",".updateStateToReApprove"+e);
			}
			umUserinfoapplyDomain.setQualityCode(umUserDomainBean.getUserinfoQuality());
			umUserinfoapplyDomain.setDataState(0);
			umUserinfoapplyDomain.setUserinfoapplyType(0);
			umUserinfoapplyDomain.setUserCode(umUserDomainBean.getUserCode());
			getUmUserinfoapplyService().saveUserinfoapply(umUserinfoapplyDomain);
		}else{
			map=new HashMap<>();
			map.put("memo","");
			getUmUserinfoapplyService().updateUserinfoapplyState(umUserinfoapplyQueryResult.getList().get(0).getUserinfoapplyId(),0,2,map);
		}
	}

	@Override
	public void updateToJoinBlackCommon(List<UmUserinfoblakDomain> umUserinfoblakDomainList) throws ApiException {
		if (ListUtil.isEmpty(umUserinfoblakDomainList)) return;
		// Each member gets blacklist state 1 first. A missing member throws before any blacklist
		// record is saved, while earlier members in the list are already marked.
		for (UmUserinfoblakDomain umUserinfoblakDomain : umUserinfoblakDomainList) {
			updateUserinfoBtateModel(1, umUserinfoblakDomain.getUserinfoCode(), umUserinfoblakDomain.getTenantCode());
		}
		getUmUserinfoblakService().saveUserinfoblakBatch(umUserinfoblakDomainList);
	}


	@Override
	public void updateToRemoveBlacklist(String userinfoblakIdList) throws ApiException {
		if (StringUtils.isBlank(userinfoblakIdList)) throw new ApiException("um.USER.UserBaseServiceImpl.updateToRemoveBlacklist", "userinfoblakIdList 为空");
		// Strips double quotes so a JSON-style list such as "\"3\",\"7\"" splits into 3 and 7; a
		// non-numeric id makes Integer.valueOf throw and aborts the remaining ids.
		userinfoblakIdList = userinfoblakIdList.replaceAll("\"", "");
		String[] split = userinfoblakIdList.split("\\,");
		if (null == split) return;
		for (String userinfoblakId : split) {
			UmUserinfoblak userinfoblak = getUmUserinfoblakService().getUserinfoblak(Integer.valueOf(userinfoblakId));
			if (null == userinfoblak) continue;
			try {
				userinfoblak.setUserinfoblakEdate(new Date());
				updateToRemoveBlackModel(userinfoblak);
			} catch (ApiException e) {
				logger.error("um.USER.UserBaseServiceImplupdateToRemoveBlacklist:" + "黑名单批量移除单条记录失败,userinfoblakCode=" + userinfoblak.getUserinfoblakCode());
			}
		}
	}


	@Override
	public void updateToRemoveBlack(String userinfoblakId) throws ApiException {
		if (StringUtils.isBlank(userinfoblakId)) throw new ApiException("um.USER.UserBaseServiceImpl.updateToRemoveBlack", "userinfoblakId 为空");
		// A non-numeric id throws NumberFormatException, and an unknown id returns quietly.
		UmUserinfoblak userinfoblak = getUmUserinfoblakService().getUserinfoblak(Integer.valueOf(userinfoblakId));
		if (null == userinfoblak) return;
		updateToRemoveBlackModel(userinfoblak);
	}


	@Override
	public void updateSendToRemoveBlack(UmUserinfoblak userinfoblak) throws ApiException {
		if (null == userinfoblak) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateSendToRemoveBlack", "userinfoblak 为空");
		}
		updateToRemoveBlackModel(userinfoblak);
	}

	/**
	 * 移除黑名单内容
	 *
	 * @param userinfoblak
	 */
	private void updateToRemoveBlackModel(UmUserinfoblak userinfoblak) throws ApiException {
		if (null == userinfoblak) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateToRemoveBlack", "userinfoblakId 为空");
		}
		String userInfoCode = userinfoblak.getUserinfoCode();
		String tenantCode = userinfoblak.getTenantCode();
		UmUserinfo userinfo = getUserinfoByCode(userInfoCode, tenantCode);
		if (null == userinfo) return;
		Integer oldUserinfoBtate = userinfo.getUserinfoBtate();
		if (null == oldUserinfoBtate) oldUserinfoBtate = 0;
		// This writes the state the user already has; it throws if no row matches, so a missing
		// userinfo row aborts before the blacklist record is changed.
		updateUserinfoBtateModel(oldUserinfoBtate, userInfoCode, tenantCode);
		// Moves this blacklist record from state 0 to -1.
		getUmUserinfoblakService().updateUserinfoblakState(userinfoblak.getUserinfoblakId(), -1, 0, null);
		//查看这个人还有没有别的黑名单未移除，没有则但当前状态回复原来的状态
		Map<String, Object> map = new HashMap<>();
		map.put("userinfoCode", userInfoCode);
		map.put("tenantCode", userinfoblak.getTenantCode());
		map.put("dataState", "0");
		QueryResult<UmUserinfoblak> umUserinfoblakQueryResult = getUmUserinfoblakService().queryUserinfoblakPage(map);
		if (null != umUserinfoblakQueryResult && ListUtil.isNotEmpty(umUserinfoblakQueryResult.getList())) {
			//有未移除的黑名单

		} else {
			//  没有未移除的黑名单
			oldUserinfoBtate = 0;
			updateUserinfoBtateModel(oldUserinfoBtate, userInfoCode, tenantCode);

		}
	}

	/**
	 * Updates the blacklist state by userinfo code and tenant; zero affected rows is treated as an
	 * error, so the target row must exist.
	 */
	private void updateUserinfoBtateModel(Integer userinfoBtate, String userinfoCode, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("userinfoBtate", userinfoBtate);
		map.put("userinfoCode", userinfoCode);
		map.put("tenantCode", tenantCode);
		int i = 0;
		try {
			i = umUserinfoMapper.updateUserinfoBtateByCode(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoBtateModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoBtateModel.i");
		}
	}



	@Override
	public String sendStoreUserinfo(UmUserDomainBean umUserDomainBean) throws ApiException {
		UmUserInfoSaveBean umUserInfoSaveBean = saveAllReInfo(umUserDomainBean);
		if (null != umUserInfoSaveBean && null != umUserInfoSaveBean.getUmUserinfo()) {
			UmUserinfo umUserinfo = umUserInfoSaveBean.getUmUserinfo();
			String userinfoCode = umUserinfo.getUserinfoCode();
			// The SMS is sent under the fixed tenant "00000000" regardless of the bean's tenant.
			String tenantCode = "00000000";
            String userinfoPhone = umUserinfo.getUserinfoPhone();

            // A notification SMS goes out only when no password was supplied and a phone number
            // exists; a non-"success" result is logged and registration continues.
            if(StringUtils.isBlank(umUserDomainBean.getUserPwsswd()) && StringUtils.isNotBlank(userinfoPhone)) {
                String s = sendMnsToUser(userinfoCode, tenantCode, userinfoPhone, umUserinfo.getUserinfoCompname());
                if(!"success".equals(s)) {
                    logger.error("um.USER.UserBaseServiceImplsendStoreUserinfo=" + "userinfoCode=" + userinfoCode);
                }
            }
			//登录密码不能回显到messge
			umUserinfo.setMemo(null);
			// Without qualification entries the method returns null even though the userinfo was
			// already saved, and no search-index push happens.
			if (ListUtil.isEmpty(umUserDomainBean.getUmUserinfoQuaDomainList())) {
				logger.error("um.USER.UserBaseServiceImplsendStoreUserinfo.UmUserinfoQuaDomainList is null");
				return null;
			}

			List<UmUserinfo> umUserinfoList = new ArrayList<>();
			umUserinfoList.add(umUserinfo);
			// Indexing runs asynchronously on a pool thread, so the returned code may be visible
			// before the index is updated.
			getUserinfoService().addPutPool(new UserinfoPutThread(getUserinfoService(),umUserinfoList));

			if (ListUtil.isNotEmpty(umUserInfoSaveBean.getUmUsersendList())) {
				// The send records from the member save are queued on the shared engine held by
				// UmUsersendServiceImpl.
				UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(), umUserInfoSaveBean.getUmUsersendList()));

			}
			return umUserinfo.getUserinfoCode();
		} else {
			return null;
		}
	}


	@Override
	public List<UmUserinfoDataModel> queryUserinfoSaveNewBigData(Map<String, Object> param) throws ApiException {

		return queryUserinfoSaveNewBigDataModel(param);
	}

	@Override
	public List<UmUserinfoDataModel> queryUserinfoProvinceBigData(Map<String, Object> param) throws ApiException {

		return queryUserinfoProvinceBigDataModel(param);
	}

	@Override
	public List<UmUserinfoDataModel> queryUserinfoLevelBigData(Map<String, Object> param) throws ApiException {

		return queryUserinfoLevelBigDataModel(param);
	}

	/**
	 * Mapper failures are logged and null is returned instead of an empty list, so callers must
	 * handle null.
	 */
	private List<UmUserinfoDataModel> queryUserinfoSaveNewBigDataModel(Map<String, Object> map) throws ApiException {
		try {
			return umUserinfoMapper.queryUserinfoSaveNewBigData(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryUserinfoLevelBigDataModel", e);
		}
		return null;
	}

	private List<UmUserinfoDataModel> queryUserinfoProvinceBigDataModel(Map<String, Object> map) throws ApiException {
		try {
			return umUserinfoMapper.queryUserinfoProvinceBigData(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryUserinfoLevelBigDataModel", e);
		}
		return null;
	}

	private List<UmUserinfoDataModel> queryUserinfoLevelBigDataModel(Map<String, Object> map) throws ApiException {
		try {
			return umUserinfoMapper.queryUserinfoLevelBigData(map);
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryUserinfoLevelBigDataModel", e);
		}
		return null;
	}

	@Override
	public String updateUserUcode(String userinfoUcode, String userinfoCode, String tenantCode) throws ApiException {
		if (StringUtils.isBlank(userinfoCode)) return null;
		if (StringUtils.isBlank(tenantCode)) return null;
		// A blank new code is replaced by a generated UUID string, which is returned so the caller
		// learns the value actually stored.
		if (StringUtils.isBlank(userinfoUcode)) userinfoUcode = createUUIDString();
		updateUcodeModelByCode(userinfoUcode, userinfoCode, tenantCode);
		return userinfoUcode;
	}

	@Override
	public UmUserinfo getUserInfoByQualityAndStore(Map<String, Object> map) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			logger.error("um.USER.UserBaseServiceImpl.getUserInfoByQualityAndStore", "map is null");
			return null;
		}
		// Mapper failures are not caught here and reach the caller.
		UmUserinfo umUserinfo = umUserinfoMapper.getUserInfoByQualityAndStore(map);
		return umUserinfo;
	}

	@Override
	public void updateParent(Map<String, Object> map) throws ApiException {
		// Delegates to the parent update, which needs exactly one changed row.
		updateUserinfoParentModel(map);
	}

	@Override
	public void updateLevel(Map<String, Object> map) throws ApiException {
		updateUserinfoLevel(map);
	}

	@Override
	public UmUsersend updateLevelQua(Map<String, Object> map) throws ApiException {
		// Requires userinfoCode, tenantCode and userinfoQuaKey; missing keys or an unknown user
		// return null instead of throwing.
		if (MapUtil.isEmpty(map) || null == map.get("userinfoCode") || null == map.get("tenantCode") || null == map.get("userinfoQuaKey")) {
			logger.error("um.USER.UserBaseServiceImpl.updateLevelQua.map", String.valueOf(map));
			return null;
		}
		UmUserinfo userinfoByCodeModel = getUserinfoByCodeModel((String) map.get("userinfoCode"), (String) map.get("tenantCode"));
		if (null == userinfoByCodeModel) {
			logger.error("um.USER.UserBaseServiceImpl.updateLevelQua.userinfoByCodeModel", map.toString());
			return null;
		}
		// The level change is followed by an "update" send record so downstream consumers are
		// notified of the user.
		umUserinfoQuaService.updateLevel(map);
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		umUsersendDomain.setUsersendType("update");
		umUsersendDomain.setUserinfoCode(userinfoByCodeModel.getUserinfoCode());
		umUsersendDomain.setUserinfoType(userinfoByCodeModel.getUserinfoType());
		umUsersendDomain.setTenantCode(userinfoByCodeModel.getTenantCode());
		return umUsersendBaseService.sendUsersend(umUsersendDomain);
	}

	@Override
	public void updateUserinfoDiscode(Map<String, Object> map) throws ApiException {
		updateUserinfoDiscodeByCode(map);

	}

	/**
	 * Resolved lazily from the Spring context on first use, because the field may not be injected.
	 */
	public UmUserinfoapplyQuaService getUmUserinfoapplyQuaService(){
        if(null == umUserinfoapplyQuaService){
            umUserinfoapplyQuaService = (UmUserinfoapplyQuaService) ApplicationContextUtil.getService("umUserinfoapplyQuaService");
        }
        return umUserinfoapplyQuaService;
    }

    // fields that come from the application record itself or identify the user, and are not taken from qualification keys
    static final Set<String> APPLY_RECORD_FIELDS = new HashSet<>(Arrays.asList(
            "userinfoId", "userinfoCode", "tenantCode", "userCode", "userinfoQuality",
            "roleCode", "userinfoType", "userinfoParentCode", "dataState", "userId", "userPcode"));

    private UmUsersend updateUserinfoapplyQuaCom(UmUserinfoapply userinfoapply){
        // Rebuilds a member update from the apply's key/value rows and runs it through
        // updateUserinfo. It returns null, without any update, when the apply has no rows.
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoapplyCode",userinfoapply.getUserinfoapplyCode());
        map.put("tenantCode",userinfoapply.getTenantCode());
        QueryResult<UmUserinfoapplyQua> umUserinfoapplyQuaQueryResult = this.getUmUserinfoapplyQuaService().queryUserinfoapplyQuaPage(map);
        if (ListUtil.isEmpty(umUserinfoapplyQuaQueryResult.getList())) {
            return null;
        }
        String quaKey = null,quaValue = null,quaValue1 = null,quaValue2 = null;
        String userinfoCode = userinfoapply.getUserinfoCode();
        String tenantCode = userinfoapply.getTenantCode();
        UmUserinfoDomainBean umUserinfoDomain = new UmUserinfoDomainBean();
        umUserinfoDomain.setUserinfoCode(userinfoCode);
        umUserinfoDomain.setTenantCode(tenantCode);
        // updateUserinfo restores the stored quality, so this value only feeds its change check.
        umUserinfoDomain.setUserinfoQuality(userinfoapply.getQualityCode());
        List<UmUserinfoQuaDomain> umUserinfoQuaList = new ArrayList<>();
        String userName = null;
        String userRelName = null;
        for (UmUserinfoapplyQua umUserinfoapplyQua : umUserinfoapplyQuaQueryResult.getList()) {
            quaKey = umUserinfoapplyQua.getUserinfoapplyQuaKey();
            quaValue = umUserinfoapplyQua.getUserinfoapplyQuaVaule();
            quaValue1 = umUserinfoapplyQua.getUserinfoapplyQuaVaule1();
            quaValue2 = umUserinfoapplyQua.getUserinfoapplyQuaVaule2();
            // keys have the form "userinfo_<field>" or "userinfoQua_<key>"
            if(StringUtils.isBlank(quaKey)||quaKey.indexOf("_")<=0){
                continue;
            }
            // Exactly one underscore is required. "userinfo_userinfoCorp" splits into two parts,
            // while "userinfo_a_b" is skipped.
            String[] colS = quaKey.split("\\_");
            if(null==colS||colS.length!=2){
                continue;
            }
            if(colS[0].equals("userinfo")){
                // Known fields get explicit setters. userinfoCompname also becomes the real name,
                // and userName is kept aside for the user row.
                switch (colS[1]){
                    case "userinfoCompname":umUserinfoDomain.setUserinfoCompname(quaValue);
                        userRelName= quaValue;
                        break;
                    case "userinfoCertUrl": umUserinfoDomain.setUserinfoCertUrl(quaValue); break;
                    case "userinfoCert1Url": umUserinfoDomain.setUserinfoCert1Url(quaValue); break;
                    case "userinfoCert2Url": umUserinfoDomain.setUserinfoCert2Url(quaValue); break;
                    case "userinfoTaun": umUserinfoDomain.setUserinfoTaun(quaValue); break;
                    case "companyAddress": umUserinfoDomain.setCompanyAddress(quaValue); break;
                    case "userinfoConPhone": umUserinfoDomain.setUserinfoConPhone(quaValue); break;
                    case "userinfoCertNo": umUserinfoDomain.setUserinfoCertNo(quaValue); break;
                    case "userinfoCert1No": umUserinfoDomain.setUserinfoCert1No(quaValue); break;
                    case "userinfoCert2No" :umUserinfoDomain.setUserinfoCert2No(quaValue); break;
                    case "userinfoCorp" :umUserinfoDomain.setUserinfoCorp(quaValue); break;
                    case "userName" : userName = quaValue;break;
                    case "provinceName" : umUserinfoDomain.setProvinceName(quaValue); break;
                    case "provinceCode" : umUserinfoDomain.setProvinceCode(quaValue); break;
                    case "areaName" : umUserinfoDomain.setAreaName(quaValue); break;
                    case "areaCode" : umUserinfoDomain.setAreaCode(quaValue); break;
                    case "cityName" : umUserinfoDomain.setCityName(quaValue); break;
                    case "cityCode" : umUserinfoDomain.setCityCode(quaValue); break;
                    case "companyShortname" : umUserinfoDomain.setCompanyShortname(quaValue); break;
                    default:
                        // Other field names are set by reflection, except those in
                        // APPLY_RECORD_FIELDS, so apply rows cannot change the code, tenant,
                        // quality, role or state.
                        if (!APPLY_RECORD_FIELDS.contains(colS[1])) {
                            BeanUtils.forceSetProperty(umUserinfoDomain, colS[1], quaValue);
                        }
                }
            }
            if(colS[0].equals("userinfoQua")){
                // Each "userinfoQua_" row becomes one qualification under the apply's quality,
                // keyed by the part after the underscore.
                UmUserinfoQuaDomain umUserinfoQua = new UmUserinfoQuaDomain();
                umUserinfoQua.setQualityCode(userinfoapply.getQualityCode());
                switch (colS[1]) {
                    case "CompanyLineCode":
                        umUserinfoQua.setUserinfoQuaKey("CompanyLineCode");
                        umUserinfoQua.setUserinfoQuaVaule(quaValue);
                        break;
                    case "regCapital":
                        umUserinfoQua.setUserinfoQuaKey("regCapital");
                        umUserinfoQua.setUserinfoQuaVaule(quaValue);
                        break;
                    case "CompanyProfile":
                        umUserinfoQua.setUserinfoQuaKey("CompanyProfile");
                        umUserinfoQua.setUserinfoQuaVaule(quaValue);
                        break;
                    default:
                        umUserinfoQua.setUserinfoQuaKey(colS[1]);
                        umUserinfoQua.setUserinfoQuaVaule(quaValue);
                        break;
                }
                umUserinfoQua.setUserinfoQuaVaule1(quaValue1);
                umUserinfoQua.setUserinfoQuaVaule2(quaValue2);
                umUserinfoQuaList.add(umUserinfoQua);
            }
        }
        // Null user name and real name send updateUserinfo down its main-user path, which leaves
        // the user names unchanged.
        umUserinfoDomain.setUserName(userName);
        umUserinfoDomain.setUserRelName(userRelName);
        umUserinfoDomain.setUmUserinfoQuaDomainList(umUserinfoQuaList);
        return updateUserinfo(umUserinfoDomain);
    }
    @Override
    public UmUsersend updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // The apply's state changes first. The apply is then reloaded to drive what follows.
        this.getUmUserinfoapplyService().updateUserinfoapplyState(userinfoapplyId,dataState,oldDataState,map);
        UmUserinfoapply userinfoapply = this.getUmUserinfoapplyService().getUserinfoapply(userinfoapplyId);
        if(null==userinfoapply){
            throw new ApiException("um.USER.UserBaseServiceImpl.updateStateToApproveToCheck.userinfoapply","userinfoapply为空");
        }
        UmUsersend umUsersend =null;
        // Approval (1) copies the apply's member fields into the map, approves the member and
        // applies the qualification rows. When there are none, a plain "update" send with the
        // apply as JSON is recorded instead.
        if (1==dataState){
            if(MapUtil.isEmpty(map)){
                map = new HashMap<>();
            }
            map.put("userinfoCode",userinfoapply.getUserinfoCode());
            map.put("tenantCode",userinfoapply.getTenantCode());
            map.put("userCode", userinfoapply.getUserCode());
            map.put("userinfoQuality",userinfoapply.getQualityCode());
            map.put("roleCode",userinfoapply.getRoleCode());
            map.put("userinfoType",userinfoapply.getUserinfoType());
            map.put("userinfoParentCode",userinfoapply.getUserinfoParentCode());
            map.put("userinfoParentName",userinfoapply.getUserinfoParentName());
            map.put("userinfoCompname",userinfoapply.getUserinfoCompname());
            // The apply's discode is passed as userinfoOpcode.
            map.put("userinfoOpcode",userinfoapply.getUserinfoDiscode());
            if(StringUtils.isNotBlank(userinfoapply.getUserinfoChannelcode())) {
                map.put("userinfoChannelcode",userinfoapply.getUserinfoChannelcode());
                map.put("userinfoChannelname",userinfoapply.getUserinfoChannelname());
            }
            map.put("provinceCode",userinfoapply.getProvinceCode());
            map.put("provinceName",userinfoapply.getProvinceName());
            map.put("cityCode",userinfoapply.getCityCode());
            map.put("cityName",userinfoapply.getCityName());
            map.put("areaCode",userinfoapply.getAreaCode());
            map.put("areaName",userinfoapply.getAreaName());
            map.put("userinfoCon",userinfoapply.getUserNickname());
            map.put("userinfoSort",userinfoapply.getUserinfoSort());
            map.put("companyAddress",userinfoapply.getAddressDetail());
            this.updateStateToApprove(map);
            umUsersend = updateUserinfoapplyQuaCom(userinfoapply);
            if(null==umUsersend) {
                UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
                umUsersendDomain.setUsersendType("update");
                umUsersendDomain.setUserinfoCode(userinfoapply.getUserinfoCode());
                umUsersendDomain.setUserinfoType(userinfoapply.getUserinfoType());
                umUsersendDomain.setTenantCode(userinfoapply.getTenantCode());
                umUsersendDomain.setUsersendData(JsonUtil.buildNormalBinder().toJson(userinfoapply));
                return this.umUsersendBaseService.sendUsersend(umUsersendDomain);
            }
        }else if(2==dataState){
            UmUserinfo userinfoByCode = getUserinfoByCodeModel(userinfoapply.getUserinfoCode(), userinfoapply.getTenantCode());
            if(null==userinfoByCode) {
                return null;
            }
            if(1!=userinfoapply.getUserinfoapplyType()) {
                Integer state=4;
                if ("2020050600004084".equals(userinfoapply.getTenantCode())){
                    state=dataState;
                }
                // The member's current state is used as the guard, so the change applies whatever
                // that state is.
                umUsersend = updateUserinfoState(userinfoByCode.getUserinfoId(), state, userinfoByCode.getDataState(),null);
            }

        }
       return umUsersend;
    }
    @Override
    public UmUserDomain getUserByPcode(String userPcode, String tenantCode) {
        if(StringUtils.isBlank(userPcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userPcode", userPcode);
        map.put("tenantCode",tenantCode);
        // Mapper failures are not caught. With no user, null is returned, and a copy failure is
        // printed while the partly filled domain is still returned.
        UmUser umUser = umUserMapper.getByPcode(map);

        UmUserDomain umUserDomain = null;
        if(null!=umUser) {
            umUserDomain = new UmUserDomain();
            try {
                BeanUtils.copyAllPropertys(umUserDomain, umUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return umUserDomain;
    }

    @Override
    public UmUsersend updateUserDatetime(Map<String, Object> map) throws ApiException {
        // userCode must be present and is cast to String. An unknown user returns null without
        // error.
        if(StringUtils.isBlank((String)map.get("userCode"))) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserDatetime.", "userCode不能为空");
        }
        String tenantCode = (String)map.get("tenantCode");
        UmUser umUser = this.getUserByUserCode((String)map.get("userCode"), tenantCode);
        if(null==umUser) {
            return null;
        }

        // One database timestamp is written as the last login on both rows, and as the first login
        // wherever that is still empty.
        Date sysDate = this.getSysDate();
        if(null==umUser.getUserinfoLoginf()) {
            umUser.setUserinfoLoginf(sysDate);
        }
        String openid = (String)map.get("openid");
        String unionid = (String)map.get("unionid");
        if(StringUtils.isNotBlank(openid)) {
            umUser.setUserOpenid(openid);
        }
        if(StringUtils.isNotBlank(unionid)) {
            umUser.setUserUnionid(unionid);
        }
        umUser.setUserinfoLoginl(sysDate);
        this.updateUserModel(umUser);

        UmUserinfo userinfo = this.getUserinfoByCode(umUser.getUserPcode(), tenantCode);
        if(null==userinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUserDatetime.userinfo.null","数据为空");
        }else {

            if(null==userinfo.getUserinfoLoginf()) {
                userinfo.setUserinfoLoginf(sysDate);
            }
            userinfo.setUserinfoLoginl(sysDate);
            this.updateUserinfoModel(userinfo);

            UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
            // Records a "login" send for the member after both rows are written.
            umUsersendDomain.setUsersendType("login");
            umUsersendDomain.setUserinfoCode(userinfo.getUserinfoCode());
            umUsersendDomain.setUserinfoType(userinfo.getUserinfoType());
            umUsersendDomain.setTenantCode(userinfo.getTenantCode());
            return this.umUsersendBaseService.sendUsersend(umUsersendDomain);
        }
    }

    @Override
    public String updateUserinfoOrder(String userinfoCode,String tenantCode,String num) throws ApiException {
        logger.error("um.USER.UserBaseServiceImpl.updateUserinfoOrder",userinfoCode+"-"+tenantCode+"-"+num);
        if(StringUtils.isBlank(userinfoCode)) {
            return "error";
        }
        UmUserinfo userinfo = this.getUserinfoByCode(userinfoCode,tenantCode);
        if(null==userinfo) {
            return "error";
        }
        // num is a signed delta added to the stored order and clamped at 0. Stored 3 with "-5"
        // gives 0, and stored 3 with "2" gives 5. A non-numeric num throws NumberFormatException.
        Integer integer = Integer.valueOf(num);
        if(null!=userinfo.getUserinfoOrder()){
            integer +=userinfo.getUserinfoOrder();
        }
        userinfo.setUserinfoOrder(integer>0?integer:0);
        this.updateUserinfoModel(userinfo);
        return "success";
    }

    @Override
    public void saveUserBirthday(String tenantCode) throws ApiException {
        // Saves one "birthday" send per user whose birthday matches today, then queues the saved
        // records for the engine.
        List<UmUsersend> umUsersends = saveUmUsersend(tenantCode);
        if(ListUtil.isNotEmpty(umUsersends)){
            UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(), umUsersends));
        }
    }

    @Override
    public UmUserinfo getUserInfoByOcode(String userInfoOcode, String tenantCode) {
        return this.umUserinfoMapper.selectUserInfoByOcode(getQueryParamMap("userinfoOcode,tenantCode",new Object[]{userInfoOcode,tenantCode}));
    }

    @Override
    public void updateUserinfoParentCode(String userinfoCode,String userinfoParentCode,String tenantCode) {
        try {
            // Any failure is swallowed, so callers cannot learn whether the parent changed.
            this.umUserinfoMapper.updateUserinfoParentCode(getQueryParamMap("userinfoCode,userinfoParentCode,tenantCode", new Object[]{userinfoCode,userinfoParentCode,tenantCode}));
        } catch (Exception e) {
        }
    }

    @Override
    public void updateUmUserinfo(UmUserinfo umUserinfo) {//此方法根据UmUserinfo的userinfoCode和tenantCode去修改数据
        if(null == umUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUmUserinfo.umUserinfo","数据为空");
        }
        // Loads the member by code and tenant, merges through the model overload, recomputes roles
        // and writes by id.
        UmUserinfo oldUmUserinfo =  this.getUserinfoModelByCode(umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode());
        if(null == oldUmUserinfo) {
            throw new ApiException("um.USER.UserBaseServiceImpl.updateUmUserinfo.null","数据为空");
        }
        UmUserinfo userinfo = makeUserinfo(umUserinfo, oldUmUserinfo);
        this.setUserinfoUpdataDefault(userinfo);
        this.updateUserinfoModel(userinfo);
    }

    @Override
    public Map<String, Object> saveOrupdateUserinfoBatch(List<UmUserinfoDomainBean> umUserinfoDomainBeanList) throws ApiException {
        Map<String, Object> userinfoCodeMap = new HashMap<>();
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            // Each bean is validated and then either saved as new, when it has no id, or merged
            // onto its stored row.
            String msg = this.checkUserinfo(umUserinfoDomainBean);
            if(StringUtils.isNotBlank(msg)) {
                throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.checkUserinfo",msg);
            }

            Integer userinfoId = umUserinfoDomainBean.getUserinfoId();

            // A new bean is saved and mapped from real name to new code. It then goes on to the
            // update below, found by the code saveUserinfo wrote back onto the bean.
            if(userinfoId == null) {
                String userinfoCode = this.saveUserinfo(umUserinfoDomainBean);
                userinfoCodeMap.put(umUserinfoDomainBean.getUserRelName(),userinfoCode);
            }
            //会员数据
            UmUserinfo oldUmUserinfo =  this.getUserinfoModelById(umUserinfoDomainBean.getUserinfoId());
            //记录变更会员原始数据
            UmUserinfo umUserinfo =	new UmUserinfo();
            String newqua=umUserinfoDomainBean.getUserinfoQuality();
            if(null==newqua){newqua="";}
            String newrole=umUserinfoDomainBean.getRoleCode();
            if(null==newrole){newrole="";}
            if(null==oldUmUserinfo){
                oldUmUserinfo = this.getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(), umUserinfoDomainBean.getTenantCode());
                if(null==oldUmUserinfo) {
                    throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfo.null","数据为空");
                }
                // The fallback path copies the stored values and then the bean's non-null ones. In
                // both paths the bean may change quality and role, and only the merge path keeps
                // the stored type.
                try{
                    BeanUtils.copyAllPropertysNotNull(umUserinfo, oldUmUserinfo);
                    BeanUtils.copyAllPropertysNotNull(umUserinfo, umUserinfoDomainBean);
                }catch (Exception e){
                }
            }else{
                String oldqua=oldUmUserinfo.getUserinfoQuality();
                if(null==oldqua){oldqua="";}
                String oldrole=oldUmUserinfo.getRoleCode();
                if(null==oldrole){oldrole="";}

                umUserinfo = makeUserinfo(umUserinfoDomainBean, oldUmUserinfo);
                Integer userinfoType = oldUmUserinfo.getUserinfoType();
                umUserinfo.setUserinfoType(userinfoType);
            }
            this.setUserinfoUpdataDefault(umUserinfo);
            // No send record or cache refresh is made for these updates.
            this.updateUserinfoModel(umUserinfo);
        }
        return userinfoCodeMap;
    }

    @Override
    public int getCountUserinfo(Map<String, Object> map) throws ApiException {
        return countUserinfo(map);
    }

    /**
     *
     * @param newUserinfo 新数据
     * @param epuserinfo 原始数据 为空时new 一个对象
     * @return  返回epuserinfo 对象
     */
    private UmUserinfo makeUserinfo(UmUserinfo newUserinfo, UmUserinfo epuserinfo){

        if(null == newUserinfo) {
            return null;
        }

        if(null == epuserinfo) {
            epuserinfo = new UmUserinfo();
        }

        try {
            BeanUtils.copyAllPropertys(epuserinfo, newUserinfo);
        } catch (Exception e) {
            logger.error("um.USER.UserBaseServiceImpl.makeUserinfo",e);
        }
        return epuserinfo;
    }


    /**
     * 生日发信息
     * @param tenantCode 租户代码，为空时不按租户过滤
     */
    private List<UmUsersend> saveUmUsersend(String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        // Today's database date is formatted as "MM-dd", for example "03-15", with fuzzy matching
        // on.
        map.put("userBirthday", DateUtil.getDateString(this.getSysDate(),"MM-dd"));
        map.put("fuzzy", true);
        if(StringUtils.isNotBlank(tenantCode)){
            map.put("tenantCode",tenantCode);
        }
        List<UmUser> umUsers = this.queryUserList(map);

        List<UmUsersend> umUsersendList = new ArrayList<>();
        for (UmUser umUser : umUsers) {
            UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
            umUsersendDomain.setUsersendType("birthday");
            // The record carries the user's parent code as the member code and no type.
            umUsersendDomain.setUserinfoCode(umUser.getUserPcode());
            umUsersendDomain.setTenantCode(umUser.getTenantCode());
            UmUsersend umUsersend = this.umUsersendBaseService.sendUsersend(umUsersendDomain);
            if(null != umUsersend) {
                umUsersendList.add(umUsersend);
            }
        }

        return umUsersendList;
    }

    
    @Override
    public UmUsersend updateUserinfoOrg(String userinfoCode,String tenantCode, Map<String, Object> map) throws ApiException{
    	if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	UmUserinfo umUserinfo=getUserinfoByCodeModel(userinfoCode, tenantCode);
    	if(null==umUserinfo){
    		return null;
    	}
    	// The update uses only the map, so the map needs its own keys for the row. userinfoCode
    	// and tenantCode serve only to check that the entry exists and to fill in the
    	// notification.
    	updateUserinfoOrgModel(map);
    	UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
    	umUsersendDomain.setUsersendType("custupdate");
    	umUsersendDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
    	umUsersendDomain.setUserinfoType(umUserinfo.getUserinfoType());
    	umUsersendDomain.setTenantCode(umUserinfo.getTenantCode());
    	UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);
		return umUsersend;
    }

    @Override
	public UmUsersend updateUserOcode(String userCode,String tenantCode,Map<String, Object> map) throws ApiException{
    	if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	// The caller's map is changed: userCode and tenantCode are written into it before the
    	// update.
    	map.put("userCode", userCode);
    	map.put("tenantCode", tenantCode);
		updateUserOcodeModel(map);
    	UmUsersendDomain umUsersendDomain=new UmUsersendDomain();
    	umUsersendDomain.setUsersendType("u-ouser");
    	umUsersendDomain.setUserinfoCode(userCode);
    	// Type 0 is sent because this notification is keyed by userCode and no user info is
    	// loaded.
    	umUsersendDomain.setUserinfoType(0);
    	umUsersendDomain.setTenantCode(tenantCode);
    	UmUsersend umUsersend = umUsersendBaseService.sendUsersend(umUsersendDomain);
		return umUsersend;
	}
    
    @Override
	public UmUsersend saveGroup(UmGroupDomain umGroupDomain) {
    	if( null == umGroupDomain ) {
    		logger.error("um.USER.UserBaseServiceImpl.sendSaveGroup.umGroupDomain.null");
    		return null;
        }
    	// Delegates to the group service, which returns its own send record.
    	return umGroupService.saveGroupRe(umGroupDomain);
			
	}

	@Override
	public UmUsersend deleteGroupByCodeRe(String tenantCode,String groupCode) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(groupCode)){
			logger.error("um.USER.UserBaseServiceImpl.deleteGroupByCodeRe.groupCode.null");
    		return null;
    	}
		UmUsersend umUsersend = umGroupService.deleteGroupByCodeRe(tenantCode,groupCode);
        return umUsersend;
	}
	
	@Override
	public UmUsersend deleteGroupRe(Integer groupId) throws ApiException {
		if (null == groupId){
			logger.error("um.USER.UserBaseServiceImpl.deleteGroupRe.umGroupDomain.null");
    		return null;
    	}
		UmUsersend umUsersend = umGroupService.deleteGroupRe(groupId);
        return umUsersend;
	}

	@Override
	public UmUsersend updateGroupRe(UmGroupDomain umGroupDomain) throws ApiException {
		if (null == umGroupDomain){
			logger.error("um.USER.UserBaseServiceImpl.updateGroupRe.umGroupDomain.null");
    		return null;
    	}
		UmUsersend umUsersend = umGroupService.updateGroupRe(umGroupDomain);
        return umUsersend;
	}
	@Override
	public UserSendBean updateSendUser(UmUserDomainBean umUserDomainBean) throws ApiException{
		updateUser(umUserDomainBean);
	    UserSendBean  userSendBean  = new UserSendBean();
		UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
		umUsersendDomain.setUsersendType("u-updateuser");
		// updateUser has already filled a missing type on the bean from the stored user, so the
		// send carries the stored type or the given one.
		umUsersendDomain.setUserinfoCode(umUserDomainBean.getUserCode());
		umUsersendDomain.setUserinfoType(umUserDomainBean.getUserType());
		umUsersendDomain.setTenantCode(umUserDomainBean.getTenantCode());
		UmUsersend umUsersend =umUsersendBaseService.sendUsersend(umUsersendDomain);
		userSendBean.setUmUsersend(umUsersend);
		return userSendBean;
	}
	
	@Override
	public List<UmUserinfo> queryNearStore(Map<String, Object> map) throws ApiException{
		//校验必填字段
		String zft=null==map.get("tenantCode")?"":map.get("tenantCode")+"";
		if (StringUtils.isEmpty(zft)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.queryNearStore.tenantCode", "租户号不能为空！");
		}
		String lat=null==map.get("lat")?"":map.get("lat")+"";
		String lng=null==map.get("lng")?"":map.get("lng")+"";
		if (StringUtils.isEmpty(lat)||StringUtils.isEmpty(lng)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.queryNearStore.lat、lng", "经纬度不能为空！");
		}
		String userinfoQuality=null==map.get("userinfoQuality")?"":map.get("userinfoQuality")+"";
		if (StringUtils.isEmpty(userinfoQuality)) {
			throw new ApiException("um.USER.UserBaseServiceImpl.queryNearStore.userinfoQuality", "资质不能为空！");
		}
		List<UmUconfig> umUconfigs =null;
		//获取配置中的UserinfoCode
		String userinfoCode="";
		try {
			
			 String slat=String.valueOf(map.get("lat"));
			 String slng=String.valueOf(map.get("lng"));
			 // Parses the coordinates and collects the tenant's range configs that contain the
			 // point. A bad number throws into the catch below, which returns null.
			 umUconfigs=this.checkRangeStore(Double.parseDouble(slat),Double.parseDouble(slng),String.valueOf(map.get("tenantCode")));
			if (ListUtil.isEmpty(umUconfigs)) {
				return null;
			}
			for (UmUconfig umUconfig : umUconfigs) {
				if(StringUtils.isNotBlank(umUconfig.getUserinfoCode()))
				userinfoCode+=umUconfig.getUserinfoCode()+",";
			}
			// This throws if no config had a userinfoCode, because the string is still empty. The
			// catch then returns null.
			userinfoCode=userinfoCode.substring(0, userinfoCode.length() - 1);
			
			map.put("userinfoCode", userinfoCode);
			// The query receives a comma-joined list of codes, for example "A,B", with fuzzy
			// matching turned on.
			map.put("fuzzy", true);
			List<UmUserinfo> queryUserinfoList  = umUserinfoMapper.query(map);
			if(ListUtil.isNotEmpty(queryUserinfoList)) {
				List<UmUserinfoChannel> uChannelList =null;
				for (UmUserinfo umUserinfo : queryUserinfoList) {
					// One channel query runs per member found.
					uChannelList = getUmUserinfoChannelService().getUserinfoChannelListByInfoCode(umUserinfo.getTenantCode(),umUserinfo.getUserinfoCode());
					if (ListUtil.isEmpty(uChannelList)) {
						continue;
					}
					List<UmUserinfoChannel> umUserinfoChannelList = new ArrayList<UmUserinfoChannel>();
					for (UmUserinfoChannel channel : uChannelList) {
						// Only channels with this one channelCode are kept. An info entry whose
						// channel lookup comes back empty keeps whatever channel list it already
						// had.
						if(!EmptyUtil.isEmpty(channel.getChannelCode())&&channel.getChannelCode().equals("2021082500000006")) {
							umUserinfoChannelList.add(channel);
						}
					}
					umUserinfo.setUmUserinfoChannelList(umUserinfoChannelList);
				}
			}
			
			
			return queryUserinfoList;
		} catch (Exception e) {
			logger.error("um.USER.UserBaseServiceImpl.queryNearStore", "参数转换异常");
			return null;
		}
		
	}
    
	public List<UmUconfig> checkRangeStore(double lat ,double lng ,String tenantCode){
		if(DoubleUtil.isBlank(lat) || DoubleUtil.isBlank(lng) || StringUtils.isBlank(tenantCode)){
			logger.error("um.USER.UserBaseServiceImpl.checkRange", "param-is-null");
			return null;
		}
		// All range configs for the tenant come from one remote map entry stored as a JSON list.
		// If that entry is missing, checkRangeStore returns null.
		String json=DisUtil.getRemotMap("Um_uconfig_0", tenantCode);
		if(StringUtils.isBlank(json)){
			logger.error("um.USER.UserBaseServiceImpl.checkRange", "disResult-is-null");
			return null;
		}
		return getRangeUconfig(lat,lng,json);
	}
	private List<UmUconfig> getRangeUconfig(double lat ,double lng ,String json){

		// Each config is tested on its own, so a point can match several, and all matches are
		// returned.
		List<UmUconfig> mlist=JsonUtil.buildNormalBinder().getJsonToList(json, UmUconfig.class);
		List<UmUconfig> resList = new ArrayList<>();
		boolean flg = false;
		for(UmUconfig uconfigDomain:mlist){
			// Entries with no type are skipped. Any type other than "rd" is treated as a polygon
			// fence.
			if( StringUtils.isBlank(uconfigDomain.getUconfigType()) ) {
				continue;
			}
			// rd 按半径判断，其他类型按多边形围栏判断
			if( "rd".equals(uconfigDomain.getUconfigType()) ){
				flg = checkRadiusRange( lat , lng ,uconfigDomain);
			}else {
				flg = checkFenceRange( lat , lng ,uconfigDomain);
			}
			if(flg){
				resList.add(uconfigDomain);
			}
		}
		return resList;
	}

	private boolean checkFenceRange(double lat , double lng , UmUconfig uconfigDomain) {

		String uconfigLvalue = uconfigDomain.getUconfigLvalue();
		if( StringUtils.isBlank(uconfigLvalue) ){
			return false;
		}
		try{
			Point2D.Double point = new Point2D.Double();
			// x holds latitude and y holds longitude, so the fence vertices in uconfigLvalue must
			// use the same order.
			point.x = lat;
			point.y = lng;
			// A parse failure or an empty vertex list makes this throw, and the catch below treats
			// that as outside the fence.
			List<Point2D.Double> list = JsonUtil.buildNormalBinder().getJsonToList(uconfigLvalue, Point2D.Double.class);
			return isInPolygon(point, list);
		}catch(Exception e){
			return false;
		}

	}

	//半径
	private boolean checkRadiusRange(double lat , double lng , UmUconfig uconfigDomain) {
		logger.error("checkRadiusRange-------", JsonUtil.buildNonDefaultBinder().toJson(uconfigDomain));

		// The radius entry keeps longitude in UconfigValue, latitude in UconfigValue1 and the
		// radius in km in UconfigValue2. A non-numeric value falls into the catch and counts as
		// out of range.
		String lng1 = uconfigDomain.getUconfigValue();
		String lat1 = uconfigDomain.getUconfigValue1();
		String radius = uconfigDomain.getUconfigValue2();

		if(StringUtils.isBlank(lat1) || StringUtils.isBlank(lng1) || StringUtils.isBlank(radius)){
			return false;
		}


		try{
			return isInCircle(Double.valueOf(radius), lat, lng, Double.valueOf(lat1), Double.valueOf(lng1));
		}catch(Exception e){
			return false;
		}

	}

	/**
	 * 地球半径
	 */
	private static double EARTH_RADIUS = 6378.137;

	private static double rad(double d){
		// Converts degrees to radians: 180 gives π, and 90 gives π/2.
		return d * Math.PI / 180.0;
	}

	/**
	 * 两点距离是否在半径范围内
	 * @param r 半径，与地球半径单位相同（公里）
	 */
	public static boolean isInCircle(double r, double sLatitude, double sLongitude, double eLatitude, double eLongitude){
		double radLat1 = rad(sLatitude);
		double radLat2 = rad(eLatitude);
		// Haversine great-circle distance: a is the latitude difference and b the longitude
		// difference, both in radians. s is the central angle in radians, and multiplying by
		// EARTH_RADIUS turns it into kilometres. For example, 0.01 degrees of latitude at the same
		// longitude gives about 1.113 km.
		double a = radLat1 - radLat2;
		double b = rad(sLongitude) - rad(eLongitude);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2), 2) +
				Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b/2), 2)));
		s = s * EARTH_RADIUS;

		// A point exactly on the circle (s equal to r) counts as inside. Only distances strictly
		// greater than r are rejected.
		if(s > r){
			return false;
		}
		return true;
	}

	/**
	 *
	 * @param point 检测点
	 * @param pts 多边形的顶点
	 * @return 点在多边形内返回true,否则返回false
	 */
	public static boolean isInPolygon(Point2D.Double point,List<Point2D.Double> pts){
		// Ray-casting test that counts how often the boundary crosses a ray from the point toward
		// larger y, then checks whether that count is odd. It expects pts to hold at least one
		// vertex, because pts.get(0) throws on an empty list. The closing edge comes from i % N
		// wrapping back to vertex 0.
		int N = pts.size();
		boolean boundOrVertex = true; //如果点位于多边形的顶点或边上，也算做点在多边形内，直接返回true
		int intersectCount = 0;//cross points count of x
		double precision = 2e-10; //浮点类型计算时候与0比较时候的容差
		Point2D.Double p1, p2;//neighbour bound vertices
		Point2D.Double p = point; //测试点

		p1 = pts.get(0);    //left vertex
		// The loop runs from 1 to N inclusive so that the last edge, from the last vertex back to
		// the first, is also checked.
		for (int i = 1; i <= N; ++i) {    //check all rays
			if (p.equals(p1)) {
				return boundOrVertex;    //p is an vertex
			}

			p2 = pts.get(i % N);    //right vertex

			// Edges whose x range does not contain p.x cannot cross the ray, which runs along y.
			if (p.x < Math.min(p1.x, p2.x) || p.x > Math.max(p1.x, p2.x)) {    //ray is outside of our interests
				p1 = p2;
				continue;    //next ray left point
			}

			// The point's x lies strictly between the edge's end x values, so the edge can cross
			// the ray without passing through a vertex.
			if (p.x > Math.min(p1.x, p2.x) && p.x < Math.max(p1.x, p2.x)) { //ray is crossing over by the algorithm (common part of)
				if(p.y <= Math.max(p1.y, p2.y)){    //x is before of ray
					// When p1.x equals p2.x, this inner branch is never taken, because p.x would
					// have to lie strictly between two equal x values.
					if(p1.x == p2.x && p.y >= Math.min(p1.y, p2.y)){    //overlies on a horizontal ray
						return boundOrVertex;
					}

					if(p1.y == p2.y){    //ray is vertical
						if(p1.y == p.y){    //overlies on a vertical ray
							return boundOrVertex;
						}else{//before ray
							++intersectCount;
						}
					}else{    //cross point on the left side
						// The edge's y at p.x is found by linear interpolation, so the edge (0,0)
						// to (2,4) at x=1 gives 2.
						double xinters = (p.x - p1.x) * (p2.y - p1.y) / (p2.x - p1.x) + p1.y;//cross point of y
						if(Math.abs(p.y - xinters) < precision){    //overlies on a ray
							return boundOrVertex;
						}

						if(p.y < xinters){    //before ray
							++intersectCount;
						}
					}
				}
			}else{    //special case when ray is crossing through the vertex
				// The ray passes exactly through vertex p2. If p1 and the next vertex p3 lie on
				// opposite sides in x, that counts as one crossing. If they lie on the same side,
				// the ray only touches the vertex, which counts as two, so the parity does not
				// change.
				if(p.x == p2.x && p.y <= p2.y){    //p crossing over p2
					Point2D.Double p3 = pts.get((i+1)%N); //next vertex
					if(p.x >= Math.min(p1.x, p3.x) && p.x <= Math.max(p1.x, p3.x)){    //p.x lies between p1.x & p3.x

						++intersectCount;
					}else{
						intersectCount += 2;
					}
				}
			}
			p1 = p2;    //next ray left point
		}

		// An even count means the point is outside and an odd count means it is inside. Points
		// found on an edge or vertex have already returned true above.
		if(intersectCount % 2 == 0) {//偶数在多边形外
			return false;
		} else { //奇数在多边形内
			return true;
		}

	}

	@Override
	public Map<String,Object> updateUserinfoHash(String userinfoCode, String tenantCode,int expires, Map<String, Object> map) throws ApiException {
		Map<String,Object> remap=new HashMap<String,Object>();

		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)){
			remap.put("errorCode", "um.USER.UserBaseServiceImpl.updateUserinfoHash.null");
			remap.put("errorMsg", "参数为空");
    		return remap;
    	}
    	
    	// The member must exist. Errors are reported in the returned map rather than thrown.
    	UmUserinfo umUserinfo=getUserinfoByCodeModel(userinfoCode, tenantCode);
    	if(null == umUserinfo){
    		remap.put("errorCode", "um.USER.UserBaseServiceImpl.updateUserinfoHash.umUserinfo");
			remap.put("errorMsg", "参数异常");
			return remap;
    	}
		// The token has the form "um-<random number>-<tenantCode>". Two cache entries are kept for it:
		// cacheKey-token holds the tenant, and the cacheKey map holds the userinfoCode under
		// token.
		String userinfoCodeToken=new BigInteger(128, new SecureRandom()).toString();
		String token="um-"+userinfoCodeToken+"-"+tenantCode;
		if(expires>0){
			// expires is given in minutes and stored in seconds, so 30 becomes 1800. Zero or a
			// negative value stores the entry with no expiry. The returned userinfoExpire is the
			// value in seconds.
			expires=expires*60;
			DisUtil.set(cacheKey+"-"+token, tenantCode,expires);
		}else{
			DisUtil.set(cacheKey+"-"+token, tenantCode);
		}
		// The map entry has no expiry of its own. getUserinfoByToken removes it once the tenant
		// entry has expired.
		DisUtil.setMap(cacheKey, token, userinfoCode);
		remap.put("userinfoToken", token);
		remap.put("userinfoExpire", expires);
		return remap;
	}
	/**
	 * Base key for both token cache entries.
	 */
	String cacheKey="userinfoCodeToken";

	@Override
	public UmUserinfoReDomainBean getUserinfoByToken(String token) {
		if(StringUtils.isBlank(token)){
    		return null;
    	}
    	// Tokens are single use: a valid token deletes both entries before the member is returned
    	// with qualifications and users.
    	String tenantCode=DisUtil.getRemot(cacheKey+"-"+token);
    	if(StringUtils.isBlank(tenantCode)){
    		// A missing tenant entry means the token has expired, so the leftover map entry is
    		// removed.
    		DisUtil.delMap(cacheKey,new String[]{token});
    		return null;
    	}else{
    		String userinfoCode=DisUtil.getMap(cacheKey,token);
    		if(StringUtils.isBlank(userinfoCode)){
    			DisUtil.del(cacheKey+"-"+token);
    			return null;
    		}else{
    			DisUtil.delMap(cacheKey,new String[]{token});
    			DisUtil.del(cacheKey+"-"+token);
    			return makeUserinfoReDomain(getUserinfoByCode(userinfoCode, tenantCode), false);
    		}
    	
    	}
	}
    
    /**
     * Static and shared by all instances. It is created under ulock by getPprocessService.
     */
    private static PprocessService pprocessService;
    private static Object ulock = new Object();

	public PprocessService getPprocessService() {
    	// A single static service is shared by all instances. It is built lazily under the lock,
    	// with 100 poll threads, so two concurrent first calls cannot create it twice.
    	synchronized (ulock) {
	    	if(null==pprocessService){//首次调用时初始化
	    		pprocessService=new PprocessService((UserBaseService) SpringApplicationContextUtil.getBean("userBaseService"));
	    		for (int i = 0; i < 100; i++) {
	    			pprocessService.addPollPool(new PprocessPollThread(pprocessService));
				}
	    	}
    	}
		return pprocessService;
	}
    
    @Override
    public void queryLoadUserinfo(String tenantCode) throws ApiException {
	    
	    loadDb(tenantCode);
    }
    private void loadDb(String tenantCode) throws ApiException {
    	try {
    		Map<String, Object> map = new HashMap<String, Object>();
    	    map.put("tenantCode", tenantCode);
    	    QueryResult<UmUserinfo> result  =null;
    	    boolean flag=true;
    	    int startRow=0;
    		// Pages through user info, handing each page to a put thread. Paging stops when a page
    		// is empty, when the result is incomplete, or when a page holds fewer rows than the
    		// page size. The start row is reset once the load ends.
    		do {
    			startRow=getPprocessService().getStartRow();
    			map.put("startRow", startRow);
    			map.put("rows", getPprocessService().getPage());
    			result =queryUserinfoReModelPage(map);
    			if(null!=result&&null!=result.getPageTools()&&null!=result.getRows()&&!result.getRows().isEmpty()){
    				// This assignment has no effect, because startRow is read again from the
    				// service at the top of each loop.
    				startRow=result.getPageTools().getRecordCountNo();
    				// Each page is converted with qualifications attached, one query per member,
    				// before it is queued.
    				getPprocessService().addPutPool(new PprocessPutThread(getPprocessService(),makeListUserinfoReDomainByQua(result.getRows())));
    				// A full last page leads to one more query, which comes back empty and ends
    				// the loop.
    				if(result.getRows().size()!=getPprocessService().getPage()){
    					flag=false;
    				}
    			}else{
    				flag=false;
    			}
    		} while (flag);
    		getPprocessService().initStartRow();
    	} catch (Exception e) {
    		throw new ApiException("um.USER.UserBaseServiceImpl.loadDb.an.e", e);
    	}
    }
    

	@Override
	public void updateCacheUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws ApiException {
		updateCache(umUserinfoDomainBean);
		
	}

	@Override
	public void updateUserinfoPaybalance(Map<String, Object> map) throws ApiException {
    	if (null == map) {
			return;
		}
    	int i = 0 ;
    	try {
    		// The row count is ignored. Only an exception fails, and no cause is attached.
    		i = umUserinfoMapper.updateUserinfoPaybalance(map);
		} catch (Exception e) {
			throw new ApiException("um.USER.UserBaseServiceImpl.updateUserinfoPaybalance.ex");
		}
		
	}

	@Override
	public boolean chekRegister(String loginName, String tenantCode) {
		Map<String, Object> parameter = new HashMap<>();
		// Registration counts as existing when any user matches this login name and tenant with
		// quality "buy".
		parameter.put("userName", loginName);
		parameter.put("tenantCode", tenantCode);
		parameter.put("userinfoQuality", "buy");
		List<UmUser> query = umUserMapper.query(parameter);
		
		if (CollectionUtils.isEmpty(query)) {
			return false;
		}
		return true;
	}

    @Override
	public QueryResult<Map> queryXiangYuUserinfo(Map<String,Object> map) {
    	QueryResult<Map> queryResult = new QueryResult<>();
    	int i = umUserinfoMapper.countXiangYuUserinfo(map);
    	queryResult.setTotal(i);
    	// The list query runs only when the count is positive. Otherwise the result carries a
    	// total of 0 and no list.
    	if(i > 0) {
            List<Map> list = umUserinfoMapper.queryXiangYuUserinfo(map);
            queryResult.setList(list);
    	}
		return queryResult;
	}

    /**
     * Sends the user's registration to the promotion service (pm.channelsendBase.sendUserRegister),
     * which grants the register gifts such as coupons.
     */
    @Override
    public void saveInvokePmActivity(PmRegisterUserBean pmRegisterUserBean) {
        if (null == pmRegisterUserBean) {
            return;
        }
        UmUser umUser = getUserByCode(pmRegisterUserBean.getUserCode(), pmRegisterUserBean.getTenantCode());
        if (null == umUser) {
            logger.error(SYS_CODE + ".saveInvokePmActivity.umUser", pmRegisterUserBean.getUserCode() + "-" + pmRegisterUserBean.getTenantCode());
            return;
        }
        // The member and the user go to the promotion api as JSON strings, together with optype
        // "register".
        UmUserinfo umUserinfo = getUserinfoByCode(umUser.getUserPcode(), umUser.getTenantCode());
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfo));
        paramMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
        paramMap.put("optype", "register");
        getInternalRouter().inInvoke("pm.channelsendBase.sendUserRegister", paramMap);
    }
}
