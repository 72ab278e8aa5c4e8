/*
 * Manages user records (MuMuser) and user-info records (MuMuserinfo) through two injected mappers,
 * and checks logins. Each write runs the same way: check validates the domain bean, makeModel
 * copies its properties onto a model, a default-value step fills state, timestamps and codes, and
 * then the mapper is called. Validation failures and mapper errors on writes become ApiException,
 * while the query and count helpers log the error and return null or 0. Timestamps for both record
 * types come from the database clock through muMuserinfoMapper, so that mapper must be set even
 * for user-only writes. queryMuMuserCheck finds a user by phone or name, checks the password and
 * state, and then adds tenant details from a cache.
 */
package com.talvibex.laser.service.manager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.manager.dao.MuMuserMapper;
import com.talvibex.laser.service.manager.dao.MuMuserinfoMapper;
import com.talvibex.laser.service.manager.domain.MuMuserDomainBean;
import com.talvibex.laser.service.manager.domain.MuMuserinfoDomainBean;
import com.talvibex.laser.service.manager.domain.TmTenant;
import com.talvibex.laser.service.manager.domain.UmUserBean;
import com.talvibex.laser.service.manager.model.MuMuser;
import com.talvibex.laser.service.manager.model.MuMuserinfo;
import com.talvibex.laser.service.manager.service.MuserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.PhoneFormatCheckUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger and makeMaxCode8 used below are not declared here, so they come from the
 * BaseServiceImpl hierarchy.
 */
public class MuserServiceImpl extends BaseServiceImpl implements MuserService {
    /**
     * Prefix for every ApiException code and log key raised in this class.
     */
    public static final String SYS_CODE = "mu.MANAGER.MuserServiceImpl";

    /**
     * Both mappers are set through the setters below and stay null until then; any call made
     * before that fails.
     */
    private MuMuserMapper muMuserMapper;
    private MuMuserinfoMapper muMuserinfoMapper;



	public MuMuserinfoMapper getMuMuserinfoMapper() {
		return muMuserinfoMapper;
	}

	public void setMuMuserinfoMapper(MuMuserinfoMapper muMuserinfoMapper) {
		this.muMuserinfoMapper = muMuserinfoMapper;
	}

	public MuMuserMapper getMuMuserMapper() {
        return muMuserMapper;
    }

    public void setMuMuserMapper(MuMuserMapper muMuserMapper){
        this.muMuserMapper = muMuserMapper;
    }

    /**
     * Returns the insert row count. A null model and any mapper exception both raise the same
     * ".saveMuserModel.ex" code, and the original exception is not kept as the cause.
     */
    private int saveMuserModel(MuMuser muMuser) throws ApiException {
        if (null == muMuser) {
            throw new ApiException(SYS_CODE + ".saveMuserModel.ex");
        }
        try {
            return muMuserMapper.insert(muMuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMuserModel.ex");
        }
    }

    /**
     * Validation runs before any model is built, so a blank userName is rejected without touching
     * the database. An empty result from check means the bean is valid.
     */
    @Override
    public void saveMuser(MuMuserDomainBean muMuserDomainBean) throws ApiException {
        String msg = check(muMuserDomainBean);
        if (StringUtils.isNotBlank(msg) ) {
            throw new ApiException(SYS_CODE + ".saveMuser.check", msg);
        }

        MuMuser muMuser = new MuMuser();
        muMuser = makeModel(muMuser, muMuserDomainBean);
        setInsertDefaultValue(muMuser);
        saveMuserModel(muMuser);
    }
    /**
     * The private query helpers log failures and return null, so public callers such as
     * queryMuserList can return null rather than an empty list.
     */
    private List<MuMuser> queryMuser(Map<String, Object> parammap) {
        try {
            return muMuserMapper.query(parammap);
        } catch (Exception e) {
            logger.error("", e);
        }
        return null;
    }
    private MuMuser queryMuserByName(Map<String, Object> parammap) {
        try {
            return muMuserMapper.queryMuserByName(parammap);
        } catch (Exception e) {
            logger.error("", e);
        }
        return null;
    }
    
    private MuMuser queryMuserByPhone(Map<String, Object> parammap) {
        try {
            return muMuserMapper.queryMuserByPhone(parammap);
        } catch (Exception e) {
            logger.error("", e);
        }
        return null;
    }

    /**
     * Mapper exceptions are not caught here and reach the caller unwrapped.
     */
    @Override
    public MuMuser getMuser(Integer muserId) {
        return muMuserMapper.selectByPrimaryKey(muserId);
    }

	/**
	 * Loads the stored row first and throws ".muMuser.exsit" if it is absent. It then copies bean
	 * properties onto that row with copyAllPropertysNotNull and writes the whole row. check still
	 * requires userName on update.
	 */
	@Override
	public void updateMuser(MuMuserDomainBean muMuserDomainBean) throws ApiException {
		String msg = check(muMuserDomainBean);
        if (StringUtils.isNotBlank(msg) ) {
            throw new ApiException(SYS_CODE + ".updateMuser.check", msg);
        }
        MuMuser muMuser=getMuser(muMuserDomainBean.getUserId());               
        if(muMuser==null){
            throw new ApiException(SYS_CODE + ".muMuser.exsit", "数据不存在");
        }
        muMuser=makeModel(muMuser,muMuserDomainBean);
        setUpdateDefaultValue(muMuser);
		updateMqService(muMuser);
	}
    /**
     * Sets dataState to 0 only when it is missing, and always refreshes gmtModified; gmtCreate is
     * left as stored. If getSysDate fails, gmtModified becomes null.
     */
    private void setUpdateDefaultValue(MuMuser muMuser) {
        if (null == muMuser) {
            return;
        }
        if (null == muMuser.getDataState()) {
            muMuser.setDataState(0);
        }
        muMuser.setGmtModified(getSysDate());
    }
    
    private void setUpdateDefaultValue(MuMuserinfo muMuserinfo) {
        if (null == muMuserinfo) {
            return;
        }
        if (null == muMuserinfo.getDataState()) {
        	muMuserinfo.setDataState(0);
        }
        muMuserinfo.setGmtModified(getSysDate());
    }
    /**
     * Wraps any mapper failure and keeps it as the cause. The affected-row count is ignored, so
     * updating with an id that matches no row does not throw.
     */
    private void updateMqService(MuMuser muMuser) throws ApiException {
        try {
        	muMuserMapper.updateByPrimaryKey(muMuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMqService", "", e);
        }
    }
	/**
	 * The record count comes from a separate count call on the same map, not from the size of the
	 * list. If counting fails the count is 0, and if querying fails the list is null.
	 */
	@Override
	public QueryResult<MuMuser> queryMuMuser(Map<String, Object> map) {
		List<MuMuser> MuserList = queryMuser(map);
	       QueryResult<MuMuser> queryResult = new QueryResult<MuMuser>();
	       PageTools pageTools = new PageTools();
	       pageTools.setRecordCount(countMroleList(map));
	       queryResult.setPageTools(pageTools);
	       queryResult.setList(MuserList);
	       return queryResult;
	}
	@Override
	public List<MuMuser> queryMuserList(Map<String, Object> map) {
		 List<MuMuser> MuserList = queryMuser(map);
	       return MuserList;
	}
	
    /**
     * A mapper failure is logged and gives 0.
     */
    private int countMroleList(Map<String, Object> map) {
    	int i = 0;
        try {
            i = muMuserMapper.count(map);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".countMroleList", e);
        }
        return i;
    }
	@Override
	public MuMuser queryMuMuserByName(Map<String, Object> map) {
		return queryMuserByName(map);
	}
	@Override
	public void updateMuserState(Integer userId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMuser(userId,dataState,oldDataState);
	}
	/**
	 * A null userId or dataState makes this a silent no-op. oldDataState is passed even when it is
	 * null, and the mapper decides how it is used. A zero row count, for example when no row
	 * matches the map, raises ".updateStateMuser.null".
	 */
	private void updateStateMuser(Integer userId, Integer dataState, Integer oldDataState) throws ApiException {
		if(null==userId||null==dataState){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", userId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
        try {
            i = muMuserMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMuser.ex");
        }
        if (i > 0) {
            return;
        } else {
            throw new ApiException(SYS_CODE + ".updateStateMuser.null");

        }
	}
	
	@Override
	public void updateMuserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMuserinfo(userinfoId,dataState,oldDataState);
	}
	/**
	 * Works like updateStateMuser but uses muMuserinfoMapper and the key "userinfoId", and raises
	 * the same error codes.
	 */
	private void updateStateMuserinfo(Integer userinfoId, Integer dataState, Integer oldDataState) throws ApiException {
		if(null==userinfoId||null==dataState){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoId", userinfoId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
        try {
            i = muMuserinfoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMuser.ex");
        }
        if (i > 0) {
            return;
        } else {
            throw new ApiException(SYS_CODE + ".updateStateMuser.null");

        }
	}
	/**
	 * Unlike saveMuserModel, a null model returns silently here, and the insert count is
	 * discarded.
	 */
	private void saveMuserinfoModel(MuMuserinfo muMuserinfo) throws ApiException {
        if (null == muMuserinfo) {
            return;
        }
        try {
        	muMuserinfoMapper.insert(muMuserinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMuserinfoModel.ex");
        }
    }

	/**
	 * Both checks in check(MuMuserinfoDomainBean) are run and their messages are joined, so a bean
	 * missing both userinfoCompname and userCode gives one exception carrying both messages.
	 */
	@Override
	public void saveMuserinfo(MuMuserinfoDomainBean muMuserinfoDomainBean) throws ApiException {
		String msg = check(muMuserinfoDomainBean);
        if (StringUtils.isNotBlank(msg) ) {
            throw new ApiException(SYS_CODE + ".saveMuserinfo.check", msg);
        }

        MuMuserinfo muMuserinfo = new MuMuserinfo();
        muMuserinfo = makeModel(muMuserinfo, muMuserinfoDomainBean);
        setInsertDefaultValue(muMuserinfo);
        saveMuserinfoModel(muMuserinfo);
		
	}
	/**
	 * A null bean gives null. A null target gets a new instance. Copying uses copyAllPropertys,
	 * whereas the MuMuser variant uses copyAllPropertysNotNull. Copy exceptions are swallowed, so
	 * a partly filled model can be returned.
	 */
	private MuMuserinfo makeModel(MuMuserinfo muMuserinfo,MuMuserinfoDomainBean muMuserinfoDomainBean) {
    	if(muMuserinfoDomainBean==null){
    		return null;
    	}
    	if(muMuserinfo==null){
    		muMuserinfo=new MuMuserinfo();
    	}    	
    	try {
    		BeanUtils.copyAllPropertys(muMuserinfo,muMuserinfoDomainBean);
		} catch (Exception e) {
		}
    	return muMuserinfo;
    }
	/**
	 * updateMuserSelective passes a null model, which relies on the new-instance branch here.
	 */
	private MuMuser makeModel(MuMuser muMuser,MuMuserDomainBean muMuserDomainBean) {
    	if(muMuserDomainBean==null){
    		return null;
    	}
    	if(muMuser==null){
    		muMuser=new MuMuser();
    	}    	
    	try {
    		BeanUtils.copyAllPropertysNotNull(muMuser,muMuserDomainBean);
		} catch (Exception e) {
		}
    	return muMuser;
	}
	/**
	 * Returns "" when the bean is valid; callers test the result with isNotBlank.
	 */
	private String check(MuMuserinfoDomainBean muMuserinfo) {
		if (null == muMuserinfo) {
			return "数据为空";
		}
		String msg = "";
		if (StringUtils.isBlank(muMuserinfo.getUserinfoCompname()))
			msg += "UserinfoCompname为空;";
		if (StringUtils.isBlank(muMuserinfo.getUserCode()))
			msg += "UserCode为空;";

		return msg;
	}
	private String check(MuMuserDomainBean muMuser) {
		if (null == muMuser) {
			return "数据为空";
		}
		String msg = "";
		if (StringUtils.isBlank(muMuser.getUserName()))
			msg += "UserName为空;";

		return msg;
	}
	/**
	 * When userinfoCode is blank, a new code is built from the current maximum plus one: a stored
	 * maximum of 41 gives makeMaxCode8(42). If getMaxCode fails, the maximum is taken as 0, so 1
	 * is used.
	 */
	private void setInsertDefaultValue(MuMuserinfo muMuserinfo) {
        if (null == muMuserinfo) {
            return;
        }
        if (null == muMuserinfo.getDataState()) {
        	muMuserinfo.setDataState(0);
        }
        if (null == muMuserinfo.getGmtCreate()) {
        	muMuserinfo.setGmtCreate(getSysDate());
        }
    	if (StringUtils.isBlank(muMuserinfo.getUserinfoCode())) {
        	int srole=getMuserInfoMaxCode();
        	srole++;
        	muMuserinfo.setUserinfoCode(makeMaxCode8(srole));
        }
    }
	/**
	 * Same defaulting as the MuMuserinfo overload, but the userCode is generated from
	 * muMuserMapper's maximum code.
	 */
	private void setInsertDefaultValue(MuMuser muMuser) {
        if (null == muMuser) {
            return;
        }
        if (null == muMuser.getDataState()) {
        	muMuser.setDataState(0);
        }
        if (null == muMuser.getGmtCreate()) {
        	muMuser.setGmtCreate(getSysDate());
        }
    	if (StringUtils.isBlank(muMuser.getUserCode())) {
        	int srole=getMuserMaxCode();
        	srole++;
        	muMuser.setUserCode(makeMaxCode8(srole));
        }
    }
    /**
     * Any mapper failure is swallowed and gives 0, so code generation goes on from 1.
     */
    private int getMuserMaxCode() {
        int code = 0;
        try {
            code = muMuserMapper.getMaxCode();
        } catch (Exception e) {
        }
        return code;
    }
   
    private int getMuserInfoMaxCode() {
        int code = 0;
        try {
            code = muMuserinfoMapper.getMaxCode();
        } catch (Exception e) {
        }
        return code;
    }
    
    /**
     * Uses the database clock for both record types. A failure is logged and returns null, which
     * leaves gmtCreate or gmtModified null instead of stopping the write.
     */
    private Date getSysDate() {
        try {
            return muMuserinfoMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    private List<MuMuserinfo> queryMuserinfo(Map<String, Object> parammap) {
        try {
            return muMuserinfoMapper.query(parammap);
        } catch (Exception e) {
            logger.error("", e);
        }
        return null;
    }

	@Override
	public MuMuserinfo getMuserinfo(Integer muserinfoId) {
		 return muMuserinfoMapper.selectByPrimaryKey(muserinfoId);
	}
	/**
	 * Public overload that takes a model directly and skips check and the default-value steps.
	 * ".updateMqService" is reused as its error code.
	 */
	public void updateMuserinfo(MuMuserinfo muMuserinfo) throws ApiException {
        try {
        	muMuserinfoMapper.updateByPrimaryKey(muMuserinfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMqService", "", e);
        }
    }
	/**
	 * Same flow as updateMuser: validate, load by userinfoId, throw ".updateMuserinfo.exsit" if
	 * absent, copy the bean, refresh defaults, then write the full row.
	 */
	@Override
	public void updateMuserinfo(MuMuserinfoDomainBean  muMuserinfoDomainBean) throws ApiException {
		String msg = check(muMuserinfoDomainBean);
        if (StringUtils.isNotBlank(msg) ) {
            throw new ApiException(SYS_CODE + ".updateMuserinfo.check", msg);
        }
        MuMuserinfo muMuserinfo=getMuserinfo(muMuserinfoDomainBean.getUserinfoId());               
        if(muMuserinfo==null){
            throw new ApiException(SYS_CODE + ".updateMuserinfo.exsit", "数据不存在");
        }
        muMuserinfo=makeModel(muMuserinfo,muMuserinfoDomainBean);
        setUpdateDefaultValue(muMuserinfo);
        updateMuserinfo(muMuserinfo);
		
	}
	/**
	 * Builds the page result the same way as queryMuMuser: a list query plus a separate count on
	 * the same map.
	 */
	@Override
	public QueryResult<MuMuserinfo> queryMuMuserinfo(Map<String, Object> map) {
		List<MuMuserinfo> MuserinfoList = queryMuserinfo(map);
	       QueryResult<MuMuserinfo> queryResult = new QueryResult<MuMuserinfo>();
	       PageTools pageTools = new PageTools();
	       pageTools.setRecordCount(countMroleinfoList(map));
	       queryResult.setPageTools(pageTools);
	       queryResult.setList(MuserinfoList);
	       return queryResult;
	}
	

	@Override
	public List<MuMuserinfo> queryMuMuserinfoList(Map<String, Object> map) {
		List<MuMuserinfo> MuserinfoList = queryMuserinfo(map);
		return MuserinfoList;
	}
	/**
	 * A mapper failure is logged and gives 0.
	 */
	private int countMroleinfoList(Map<String, Object> map) {
		int i = 0;
	       try {
	           i = muMuserinfoMapper.count(map);
	       } catch (Exception e) {
	       	logger.error(SYS_CODE + ".countMroleinfoList", e);
	       }
	       return i;
	}
	
	/**
	 * The user is read before deletion so its userCode is still known afterwards, and the info
	 * rows with that code are then deleted. If no user exists, only the primary-key delete runs.
	 */
	@Override
	public void deleteMuser(Integer muserId) {
		MuMuser vm = getMuser(muserId);
		muMuserMapper.deleteByPrimaryKey(muserId);
		if (null != vm) {
			muMuserinfoMapper.deleteByUserCode(vm.getUserCode());
		}
	}
	
	/**
	 * Deletes one info row by id and leaves the owning user untouched.
	 */
	@Override
	public void deleteMuserinfo(Integer muserinfoId) {
		muMuserinfoMapper.deleteByPrimaryKey(muserinfoId);
		
	}
	/**
	 * A null bean or null userId makes this a no-op. The model is built fresh from the bean with
	 * no check, default values or gmtModified, and updateByPrimaryKeySelective then applies it.
	 */
	@Override
	public void updateMuserSelective(MuMuserDomainBean muMuserDomainBean) throws ApiException {
		if(muMuserDomainBean==null || muMuserDomainBean.getUserId()==null){
			return;
		}
		MuMuser muMuser=makeModel(null,muMuserDomainBean);
		muMuserMapper.updateByPrimaryKeySelective(muMuser);
		
	}

	/**
	 * isValid selects the lookup mode. When it is blank, it becomes "2" for a phone-shaped
	 * userName and "1" otherwise. Mode "2" tries the phone lookup and then the name lookup; every
	 * other mode tries the name first and then the phone.
	 */
	@Override
	public UmUserBean queryMuMuserCheck(String userName, String password, String appmanageIcode, String tenantCode,
			String isValid) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userName", userName);
		map.put("tenantCode", tenantCode);
		// without an explicit mode, a user name shaped like a phone number is looked up by phone first
		if (StringUtils.isBlank(isValid) && PhoneFormatCheckUtils.isPhoneLegal(userName)) {
			isValid = "2";
		}
		if (StringUtils.isBlank(isValid) && !PhoneFormatCheckUtils.isPhoneLegal(userName)) {
			isValid = "1";
		}
		MuMuser muser = null;
		if (isValid.equals("2")) {
			map.put("userPhone", userName);
			muser = queryMuserByPhone(map);
			if (null == muser) {
				muser = queryMuserByName(map);
			}
		} else {
			muser = queryMuserByName(map);
			if (null == muser) {
				map.put("userPhone", userName);
				muser = queryMuserByPhone(map);
			}

		}
		// The flag starts false, and every early return below leaves it false.
		UmUserBean umUserBean = new UmUserBean();
		umUserBean.setFlag(false);
		if (null == muser) {
			umUserBean.setFlag(false);
			umUserBean.setMsg("用户名或者密码不匹配！");
			logger.error(SYS_CODE + ".queryUmuserCheck", userName + " | " + tenantCode);
			return umUserBean;
		} else {
			// modes "0" and "3" skip the password check
			if(!"0".equals(isValid)&&!"3".equals(isValid)) {
		         // A supplied password with no stored password returns the message "empty", which
		         // is set apart from the mismatch message.
		         if(StringUtils.isNotBlank(password)&&StringUtils.isBlank(muser.getUserPwsswd())) {
		        	 umUserBean.setFlag(false);
		        	 umUserBean.setMsg("empty");
						logger.error(SYS_CODE + ".queryUmuserCheck2", userName + " | " + tenantCode);
						return umUserBean;
		         }
		     }
	        
			
					// Outside modes "0" and "3", a blank password, a blank stored value or a
					// failed saltMD5Verify all return the same mismatch message. For example, mode
					// "1" with password "x" against a stored hash that does not verify is rejected
					// here.
					if(!"0".equals(isValid)&&!"3".equals(isValid)&&(StringUtils.isBlank(password)||StringUtils.isBlank(muser.getUserPwsswd())||!MD5Util.saltMD5Verify(password, muser.getUserPwsswd()))){
						umUserBean.setFlag(false);
					     umUserBean.setMsg("用户名或者密码不匹配！");
					     if(!MD5Util.saltMD5Verify(password, muser.getUserPwsswd())){
					    	 umUserBean.setMsg("用户名或者密码不匹配！");
					     }
						logger.error(SYS_CODE + ".queryUmuserCheck1", userName + " | " + tenantCode);
						return umUserBean;
					}
				// A dataState other than 0 blocks login in every mode, including "0" and "3".
				if(muser.getDataState()!=0){
					umUserBean.setFlag(false);
					umUserBean.setMsg("用户登录被限制,请联系管理员!");
					return umUserBean;
				}
			// Copies the user's fields into the result. Copy failures are swallowed, so fields
			// that did not copy are left as they were.
			try {
				BeanUtils.copyAllPropertys(umUserBean, muser);
			} catch (Exception e) {
			}
		}
		// Reads the tenant as JSON from the "tmtenant-code" map, keyed by the user's tenantCode. A
		// tenant with dataState -1 blocks login and leaves the flag false. Otherwise the tenant's
		// code and company name replace the copied values. With no cache entry, login still
		// succeeds.
		String json =  DisUtil.getMap("tmtenant-code", muser.getTenantCode());
		if (StringUtils.isNotBlank(json)) {
			TmTenant tmTenant = (TmTenant) JsonUtil.buildNormalBinder().getJsonToObject(json, TmTenant.class);
			if (tmTenant != null) {
				if (tmTenant.getDataState() == -1 ) {
					umUserBean.setMsg("用户登录被限制,请联系管理员!");
					return umUserBean;
				}
				umUserBean.setTenantCode(tmTenant.getTenantCode());
				umUserBean.setMerberCompname(tmTenant.getTenantCompname());
				
			}
		}
		// On success the result always gets userinfoQuality "tech", flag true and dataState 0.
		umUserBean.setUserinfoQuality("tech");
		umUserBean.setFlag(true);
		umUserBean.setDataState(0);
		return umUserBean;
	}
	



}
