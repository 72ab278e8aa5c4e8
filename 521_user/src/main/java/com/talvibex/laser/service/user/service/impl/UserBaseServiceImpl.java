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

public class UserBaseServiceImpl extends BaseServiceImpl implements UserBaseService {
    public static final String SYS_CODE = "um.USER.UserBaseServiceImpl";
    private UmUserMapper umUserMapper;
    private UmUserinfoMapper umUserinfoMapper;
    private UmTeamService umTeamService;
    private UmRelationService umRelationService;
    private UmUsersendBaseService umUsersendBaseService;
    private UmQualityService umQualityService;
    private UserService userService;
    private UmUserinfoblakService umUserinfoblakService;
    private UmUserinfoChannelService umUserinfoChannelService;
    private UmUserinfoapplyService umUserinfoapplyService ;
    UmGroupService umGroupService;
    private UmUconfigService umUconfigService;
    private UmUserinfoQuaService umUserinfoQuaService;
    public UmUconfigService getUmUconfigService() {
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
    	try{
    		return umUserMapper.selectSysDate();	
    	} catch (Exception e) {
    		logger.error(SYS_CODE+".getSysDate", e);
            return null;
    	}
    	
    }
    
    
    private String checkUser(UmUserDomainBean umUserDomainBean) {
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

	if (null == umUser.getDataState()) {
	    umUser.setDataState(0);
	}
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
	
	if(StringUtils.isBlank(umUser.getUserName())){
		umUser.setUserName(umUser.getUserCode());
	}

	// Only a blank quality is filled, copied from the userinfo found by UserPcode and tenant. A
	// null return from getUserinfoByCodeModel makes the next line throw a NullPointerException, so
	// the parent userinfo has to exist before the user is saved.
	if (StringUtils.isBlank(umUser.getUserinfoQuality())) {
		UmUserinfo umUserinfo=getUserinfoByCodeModel(umUser.getUserPcode(),umUser.getTenantCode());
		umUser.setUserinfoQuality(umUserinfo.getUserinfoQuality());
		    }
	
    }
    //获取几小时后
    private Date getGmtValid(int hour) {
    	Date date=new Date();
		Calendar dar=Calendar.getInstance();  
		dar.setTime(date);  
		dar.add(Calendar.HOUR_OF_DAY,hour);//增加小时    
		return dar.getTime();  
	}
    //获取几天后
    private Date getDayValid(int day) {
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
	    logger.error(SYS_CODE + ".updateUserModel.ex", e);
	    throw new ApiException(SYS_CODE + ".updateUserModel.ex");
	}
	return i;
    }
    private void updateUserModelByCode(UmUser umUser) throws ApiException {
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
    	try {
    	    return umUserMapper.query(parammap);
    	} catch (Exception e) {
    	    logger.error(SYS_CODE + ".queryUserModel", e);
    	    return null;
    	}
        }

    private String checkUserinfo(UmUserinfoDomainBean userinfoDomainBean) {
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
	System.out.println(StringUtils.fillLeft("26",'0',6));
    }

    private void setUserinfoDefault(UmUserinfo umUserinfo) {
	if (null == umUserinfo) {
	    return;
	}
	// One database timestamp is shared by create and modified, so both match on a new record. It
	// is null if the time query failed.
	Date dt=getSysDate();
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
	umUserinfo.setGmtModified(new Date());
	umUserinfo.setRoleCode(qualityRole);
	
	
    }
   
}
