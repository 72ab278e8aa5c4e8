/*
 * Creates, reads, updates, changes the state of and deletes fc_franchi_user records by turning
 * domain objects into FcFranchiUser entities and passing them to the injected FcFranchiUserMapper.
 * Public methods delegate to private helpers: saving runs validation, property copying and default
 * filling before the insert, while updating loads the stored row by id, copies the domain onto it
 * and refreshes the modification time. Read helpers log mapper failures and return null or zero.
 * Write helpers wrap failures in ApiException and also throw when the affected row count is not
 * the expected one. The mapper is the only shared state and must be set before any call.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcFranchiUserMapper;
import com.talvibex.laser.service.fc.domain.FcFranchiUserDomain;
import com.talvibex.laser.service.fc.domain.FcFranchiUserReDomain;
import com.talvibex.laser.service.fc.model.FcFranchiUser;
import com.talvibex.laser.service.fc.service.FcFranchiUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FcFranchiUserService的实现类
 * 主要对表：fc_franchi_user的CRUD操作
 * 表  名：fc_franchi_user
 *
 */
public class FcFranchiUserServiceImpl extends BaseServiceImpl implements FcFranchiUserService {
    
	/**
	 * Prefix for log entries and ApiException codes; helpers append the method name plus a suffix:
	 * ".ex" when the mapper call threw, ".num" when the row count was not exactly one, ".null"
	 * when a state update touched no row.
	 */
	private static final String SYS_CODE = "fc.franchi.FcFranchiUserServiceImpl";
	
    /**
     * FcFranchiUser表的Mapper接口对象，用于CRUD操作
     */
    private FcFranchiUserMapper fcFranchiUserMapper;
    
    /**
     * Every database access goes through this mapper, so it must be injected before any other
     * method runs.
     */
    public void setFcFranchiUserMapper(FcFranchiUserMapper fcFranchiUserMapper) {
        this.fcFranchiUserMapper = fcFranchiUserMapper;
    }

    /**
     * 方法说明：取系统时间
     * @return 当前系统时间
     */
    private Date getSysDate(){
        // On failure the error is logged and null is returned, so callers may store a null
        // timestamp rather than fail.
        try{
            return fcFranchiUserMapper.selectSysDate();
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getSysDate",e);
            return null;
        }
    }    
        
	/**
	 * FcFranchiUser表单模型数据校验
	 * @param fcFranchiUserDomain
	 * @return 字符串，如果为空，则校验成功
	 */
    private String checkFranchiUser(FcFranchiUserDomain fcFranchiUserDomain){
    	// A null domain yields a non-blank message, which makes callers reject it the same way as
    	// a failed field check.
    	if( null == fcFranchiUserDomain){
    		return "参数为空";
		}
		// Messages are appended, so an empty result means valid; for example, a non-null domain
		// with a blank tenantCode returns "TenantCode为空;".
		String msg = "";
		if (StringUtils.isBlank(fcFranchiUserDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}
	
	/**
	 * 方法说明：FcFranchiUser表单模型数据默认属性
	 * @param fcFranchiUser
	 */
    private void setFranchiUserDefault(FcFranchiUser fcFranchiUser){
    	if( null == fcFranchiUser){
            return;
        }
		// Only empty fields are filled, so a dataState, gmtCreate or code copied from the domain
		// is kept.
		if (null == fcFranchiUser.getDataState()) {
			fcFranchiUser.setDataState(0);
		}
		if (null == fcFranchiUser.getGmtCreate()) {
			fcFranchiUser.setGmtCreate(this.getSysDate());
		}
		// The modification time is always overwritten, and it is fetched by a separate query from
		// the one that supplies gmtCreate.
		fcFranchiUser.setGmtModified(this.getSysDate());
		// A blank code is replaced by the value from createUUIDString, so each saved record has a
		// code that saveFranchiUser can return.
		if(StringUtils.isBlank(fcFranchiUser.getFranchiUserCode())){
			fcFranchiUser.setFranchiUserCode(createUUIDString());
		}
    }	

    /**
     * 方法说明：获得FcFranchiUser表最大编码
     * @return 当前最大
     */
    private int getFranchiUserMaxCode(){
    	// Returned when the mapper throws, so 0 stands for both "no rows" and "query failed".
    	int code = 0;
        try{
            return fcFranchiUserMapper.getMaxCode();
        }
        catch(Exception e){
        	logger.error(SYS_CODE+".getFranchiUserMaxCode",e);
            return code;
        }
    }

	/**
	 * 方法说明：更新FcFranchiUser数据默认属性
	 * @param fcFranchiUser
	 */
    private void setFranchiUserUpdataDefault(FcFranchiUser fcFranchiUser){
    	if( null == fcFranchiUser){
            return;
        }
		fcFranchiUser.setGmtModified(this.getSysDate());
    }

    /**
     * 方法说明：保存FcFranchiUser表单数据
     * @param fcFranchiUser
     * @throws ApiException
     */
	private void saveFranchiUserModel(FcFranchiUser fcFranchiUser) throws ApiException{
    	// A null entity is skipped without error or insert.
    	if( null == fcFranchiUser){
            return;
        }
        try{
            fcFranchiUserMapper.insert(fcFranchiUser);
        }
        catch(Exception e){
			throw new ApiException(SYS_CODE+".saveFranchiUserModel.ex", e);
        }
    }
    
	/**
	 * 方法说明：批量保存FcFranchiUser表单数据
	 * @param fcFranchiUserList
	 * @throws ApiException
	 */
	private void saveFranchiUserBatchModel(List<FcFranchiUser> fcFranchiUserList) throws ApiException{
    	// A null or empty list is skipped, so insertBatch is never called with nothing to insert.
    	if(null == fcFranchiUserList || fcFranchiUserList.isEmpty()){
            return;
        }
        try{
            fcFranchiUserMapper.insertBatch(fcFranchiUserList);
        }
        catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveFranchiUserBatchModel.ex",e);
        }
    } 
    
    /**
     * 方法说明：根据对象主键获得FcFranchiUser表单数据
     * @param franchiUserId
     * @return 返回FcFranchiUser表单实体模型数据
     */
	private FcFranchiUser getFranchiUserModelById(Integer franchiUserId) {
		// A null key returns null without querying, the same result as a missing row or a failed
		// query.
		if(null == franchiUserId){
			return null;
		}
		FcFranchiUser reFcFranchiUser = null;
		try {
			reFcFranchiUser = fcFranchiUserMapper.selectByPrimaryKey(franchiUserId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getFranchiUserModelById", e);
			return null;
		}
		return reFcFranchiUser;
	}
	
	/**
     * 方法说明：根据编码获得FcFranchiUser表单数据
     * @param map 租户编码：tenantCode 必填，表单编码：franchiUserCode 必填
     * @return 返回FcFranchiUser表单实体模型数据
     */
	
	private FcFranchiUser getFranchiUserModelByCode(Map<String, Object> map) {
		// Null or empty criteria return null without querying; the map's contents are passed to
		// getByCode unchanged.
		if (null == map || map.isEmpty()) {
			return null;
		}
		FcFranchiUser reFcFranchiUser = null;
		try {
			reFcFranchiUser = fcFranchiUserMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getFranchiUserModelByCode", e);
			return null;
		}
		return reFcFranchiUser;
	}

	/**
	 * 方法说明：根据编码删除FcFranchiUser表单数据
	 * @param map 租户编码：tenantCode 必填，表单编码：franchiUserCode 必填
	 * @throws ApiException
	 */
	private void delFranchiUserModelByCode(Map<String, Object> map)
			throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = fcFranchiUserMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delFranchiUserModelByCode.ex", e);
		}
		// Exactly one row must be removed; 0 rows (nothing matched) and 2 or more both raise the
		// ".num" error.
		if (1 != i) {
			throw new ApiException(SYS_CODE+".delFranchiUserModelByCode.num");
		}
	}

    /**
     * 方法说明：根据表单对象主键删除FcFranchiUser表单数据
     * @param franchiUserId
     * @throws ApiException
     */
	private void deleteFranchiUserModel(Integer franchiUserId)
			throws ApiException {
		if (null == franchiUserId) {
			return;
		}
		int i = 0;
		try {
			i = fcFranchiUserMapper.deleteByPrimaryKey(franchiUserId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteFranchiUserModel.ex", e);
		}
		// Same exactly-one rule as the delete by code: a missing id gives 0 rows and an exception.
		if (1 != i) {
			throw new ApiException(SYS_CODE+".deleteFranchiUserModel.num");
		}
	}

    /**
     * 方法说明：根据模型对象更新FcFranchiUser表单数据
     * @param fcFranchiUser
     * @throws ApiException
     */
	private void updateFranchiUserModel(FcFranchiUser fcFranchiUser)
			throws ApiException {
		if (null == fcFranchiUser) {
			return;
		}
		int i = 0;
		try {
			// The entity must carry its primary key, because the update is matched by it and
			// exactly one row must change.
			i = fcFranchiUserMapper.updateByPrimaryKeySelective(fcFranchiUser);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateFranchiUserModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE+".updateFranchiUserModel.num");
		}
	}
	    
	/**
	 * 方法说明：根据对象主键更新FcFranchiUser表单状态
	 * @param franchiUserId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateFranchiUserModel(Integer franchiUserId,Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or target state returns silently without updating anything; oldDataState is
		// passed on even when null.
		if (null == franchiUserId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("franchiUserId", franchiUserId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = fcFranchiUserMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateFranchiUserModel.ex", e);
		}
		// Unlike the delete and update helpers, any positive count is accepted here; only zero
		// affected rows is an error.
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".updateStateFranchiUserModel.null");
		}
	}
	   
    /**
     * 方法说明：根据编码更新FcFranchiUser表单状态
     * @param tenantCode
     * @param franchiUserCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	private void updateStateFranchiUserModelByCode(String tenantCode,String franchiUserCode, Integer dataState,Integer oldDataState)
			throws ApiException {
		// Only the code and the target state are checked; tenantCode goes into the criteria as
		// given, even if blank or null.
		if (StringUtils.isBlank(franchiUserCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("franchiUserCode", franchiUserCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = fcFranchiUserMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateFranchiUserModelByCode.ex",e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".updateStateFranchiUserModelByCode.null");
		}
	}

    /**
     * 方法说明：创建实例对象FcFranchiUser表单数据
     * @param fcFranchiUserDomain
     * @param fcFranchiUser
     * @return 返回FcFranchiUser表单实例对象
     */
	private FcFranchiUser makeFranchiUser(FcFranchiUserDomain fcFranchiUserDomain,FcFranchiUser fcFranchiUser) {
		// Returns null for a null domain; the create and update paths both validate first, so they
		// never get null back from here.
		if(null == fcFranchiUserDomain){
			return null;
		}
		// A null target means a new entity (create path); the update path passes the row loaded
		// from the database, so the copy lands on that row.
		if(null == fcFranchiUser){
    		fcFranchiUser = new FcFranchiUser();
    	}
		try{
			// Copying runs from the domain into the target, the target being the first argument;
			// on any exception the error is logged and an ApiException is thrown.
			BeanUtils.copyAllPropertys(fcFranchiUser, fcFranchiUserDomain);
			return fcFranchiUser;
		} catch(Exception e){
			logger.error(SYS_CODE+".makeFranchiUser", e);
			throw new ApiException(SYS_CODE+".makeFranchiUser.ex", e);
		}
	}
	
    /**
     * 方法说明：创建实例对象FcFranchiUserReDomain表单数据
     * @param fcFranchiUser
     * @return 返回FcFranchiUserReDomain表单实例对象
     */
	private FcFranchiUserReDomain makeFcFranchiUserReDomain(FcFranchiUser fcFranchiUser){
		// Unlike makeFranchiUser, a copy failure here is only logged and null is returned instead
		// of an exception being thrown.
		if(null == fcFranchiUser){
			return null;
		}
		FcFranchiUserReDomain fcFranchiUserReDomain = new FcFranchiUserReDomain();
		try{
			BeanUtils.copyAllPropertys(fcFranchiUserReDomain, fcFranchiUser);
			return fcFranchiUserReDomain;
		} catch(Exception e){
			logger.error(SYS_CODE+".makeFcFranchiUserReDomain", e);
			return null;
		}
	}

    /**
     * FcFranchiUser分页查询
     * @param parammap
     * @return List<FcFranchiUser>
     */
	private List<FcFranchiUser> queryFranchiUserModelPage(Map<String, Object> parammap) {
		try {
			// The parameter map goes to the mapper unchanged, so paging and filter keys must
			// already be in it; null is returned on failure.
			List<FcFranchiUser> list=fcFranchiUserMapper.query(parammap);;
			return list;
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryFranchiUserModel", e);
			return null;
		}
	}

    /**
     * FcFranchiUser查询总数
     * @param map
     * @return int
     */
	private int countFranchiUser(Map<String, Object> map) {
		int count = 0;
		try {
			// On failure the count stays 0 and only a log entry remains.
			count = fcFranchiUserMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countFranchiUser", e);
		}
		return count;
	}
	
	/**
     * 校验并创建FcFranchiUser
     * @param fcFranchiUserDomain
     * @return FcFranchiUser
     * @throws ApiException
     */
	private FcFranchiUser createFcFranchiUser(FcFranchiUserDomain fcFranchiUserDomain) {
		// Validation runs before copying, so an invalid domain throws without touching the
		// database.
		String checkFranchiUser = checkFranchiUser(fcFranchiUserDomain);
		if (StringUtils.isNotBlank(checkFranchiUser)) {
			throw new ApiException(SYS_CODE+".saveFranchiUser.checkFranchiUser", checkFranchiUser);
		}
		// makeFranchiUser throws an ApiException if copying fails.
		FcFranchiUser fcFranchiUser = makeFranchiUser(fcFranchiUserDomain, null);
		// Defaults are filled after the copy so that they fill only what the domain left empty.
		setFranchiUserDefault(fcFranchiUser);
		return fcFranchiUser;
	}

    /**
     * 保存FcFranchiUser信息
     * @param fcFranchiUserDomain
     * @return String
     * @throws ApiException
     */
	public String saveFranchiUser(FcFranchiUserDomain fcFranchiUserDomain) throws ApiException {
		// The returned code is the generated one when the domain had none, read after defaults
		// were applied.
		FcFranchiUser fcFranchiUser = createFcFranchiUser(fcFranchiUserDomain);
		saveFranchiUserModel(fcFranchiUser);
		return fcFranchiUser.getFranchiUserCode();
	}

    /**
     * 批量保存FcFranchiUser信息
     * @param fcFranchiUserDomainList
     * @return String 返回最后一条记录的code
     * @throws ApiException
     */
	public String saveFranchiUserBatch(List<FcFranchiUserDomain> fcFranchiUserDomainList) throws ApiException {
		if (null == fcFranchiUserDomainList || fcFranchiUserDomainList.isEmpty()) {
			return null;
		}
		// Every item is validated and built before the single batch insert, so one invalid item
		// throws before any row is written.
		List<FcFranchiUser> fcFranchiUserList = new ArrayList<>();
		String franchiUserCode = "";
		for (FcFranchiUserDomain fcFranchiUserDomain : fcFranchiUserDomainList) {
			FcFranchiUser fcFranchiUser = createFcFranchiUser(fcFranchiUserDomain);
			// Overwritten on each pass, so the method returns the code of the last list element;
			// with three items, the third item's code.
			franchiUserCode = fcFranchiUser.getFranchiUserCode();
			fcFranchiUserList.add(fcFranchiUser);
		}
		saveFranchiUserBatchModel(fcFranchiUserList);
		return franchiUserCode;
	}

    /**
     * 修改FcFranchiUser状态
     * @param franchiUserId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	public void updateFranchiUserState(Integer franchiUserId, Integer dataState,Integer oldDataState) throws ApiException {
		// State transitions are not checked here; the mapper call decides which rows match.
		updateStateFranchiUserModel(franchiUserId, dataState, oldDataState);
	}

    /**
     * 修改FcFranchiUser状态
     * @param tenantCode
     * @param franchiUserCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	public void updateFranchiUserStateByCode(String tenantCode,String franchiUserCode, Integer dataState,Integer oldDataState) throws ApiException {
		updateStateFranchiUserModelByCode(tenantCode,franchiUserCode, dataState, oldDataState);
	}
	
    /**
     * 根据主键修改FcFranchiUser
     * @param fcFranchiUserDomain
     * @throws ApiException
     */
	public void updateFranchiUser(FcFranchiUserDomain fcFranchiUserDomain) throws ApiException {
		// A null domain fails this check, so the getFranchiUserId call below never runs on null.
		String checkFranchiUser = checkFranchiUser(fcFranchiUserDomain);
		if (StringUtils.isNotBlank(checkFranchiUser)) {
			throw new ApiException(SYS_CODE+".updateFranchiUser.checkFranchiUser", checkFranchiUser);
		}
		// A missing id, a missing row and a failed lookup all end in the same "数据为空" exception.
		FcFranchiUser oldFcFranchiUser = getFranchiUserModelById(fcFranchiUserDomain.getFranchiUserId());
		if (null == oldFcFranchiUser) {
			throw new ApiException(SYS_CODE+".updateFranchiUser.null", "数据为空");
		}
		// The domain is copied onto the stored row, and the modification time is set afterwards so
		// that it overrides any value copied from the domain.
		FcFranchiUser fcFranchiUser = makeFranchiUser(fcFranchiUserDomain, oldFcFranchiUser);
		setFranchiUserUpdataDefault(fcFranchiUser);
		updateFranchiUserModel(fcFranchiUser);
	}

    /**
     * 根据主键查询FcFranchiUser
     * @param franchiUserId
     * @return FcFranchiUser
     */
	public FcFranchiUser getFranchiUser(Integer franchiUserId) {
		return getFranchiUserModelById(franchiUserId);
	}
	
    /**
     * 根据主键删除FcFranchiUser
     * @param franchiUserId
     * @throws ApiException
     */
	public void deleteFranchiUser(Integer franchiUserId) throws ApiException {
		deleteFranchiUserModel(franchiUserId);
	}
	
	/**
	 * 查询FcFranchiUser分页
	 * @param map
	 * @return QueryResult<FcFranchiUser>
	 *
	 */
	public QueryResult<FcFranchiUser> queryFranchiUserPage(Map<String, Object> map) {
		// The same map drives both the page query and the count, so the filters stay consistent; a
		// failed query gives a null list with a count of 0.
		List<FcFranchiUser> list = queryFranchiUserModelPage(map);
		QueryResult<FcFranchiUser> result = new QueryResult<FcFranchiUser>();
		PageTools pt = new PageTools();
		// Only the total record count is set on the page tools; no other paging values are filled
		// here.
		pt.setRecordCount(countFranchiUser(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

    /**
     * 根据Code查询FcFranchiUser
     * @param tenantCode
     * @param franchiUserCode
     * @return FcFranchiUser
     * @throws ApiException
     */
	public FcFranchiUser getFranchiUserByCode(String tenantCode,String franchiUserCode) throws ApiException {
		// Both keys are always put, even with null values, so the map is never empty and the
		// empty-map guard in the lookup helper does not apply.
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("franchiUserCode", franchiUserCode);
		return getFranchiUserModelByCode(map);
	}

	/**
     * 根据Code删除FcFranchiUser
     * @param tenantCode
     * @param franchiUserCode
     * @throws ApiException
     */
	public void deleteFranchiUserByCode(String tenantCode,String franchiUserCode) throws ApiException {
		// The exactly-one-row rule of delFranchiUserModelByCode applies, so a code matching no
		// record throws.
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("franchiUserCode", franchiUserCode);
		delFranchiUserModelByCode(map);
	}
}
