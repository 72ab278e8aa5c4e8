/*
 * Creates, reads, updates, deletes and changes the state of role records through an MpMroleMapper,
 * which must be set with setMpMroleMapper before any call. Save and update share one pipeline:
 * copy the domain bean's properties onto a model, check that RoleName is not blank, fill default
 * fields, then write through the mapper. Timestamps come from the mapper's selectSysDate, and an
 * insert without a role code gets the mapper's maximum code plus one. The query and count helpers
 * log mapper failures and return null or zero, while the insert and update helpers wrap failures
 * in ApiException.
 */
package com.talvibex.laser.service.mpermis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mpermis.dao.MpMroleMapper;
import com.talvibex.laser.service.mpermis.domain.MpMroleDomainBean;
import com.talvibex.laser.service.mpermis.model.MpMrole;
import com.talvibex.laser.service.mpermis.service.MroleService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 角色表ServiceImpl
 */

public class  MroleServiceImpl extends BaseServiceImpl implements MroleService {
    
	/**
	 * Prefix of every ApiException code raised here and of most log keys.
	 */
	public static final String SYS_CODE = "mp.MPERMIS.MroleServiceImpl";
    private MpMroleMapper mpMroleMapper;

    public MpMroleMapper getMpMroleMapper() {
        return mpMroleMapper;
    }

    public void setMpMroleMapper(MpMroleMapper mpMroleMapper) {
        this.mpMroleMapper = mpMroleMapper;
    }
    
    /**
     * 保存角色
     */
    @Override
	public void saveMrole(MpMroleDomainBean mpMroleDomainBean) throws ApiException {
		MpMrole mpMrole=new MpMrole();
		// A failed property copy yields null, which check reports as 参数为空, so the save stops
		// before any insert.
		mpMrole=makeModel(mpMrole, mpMroleDomainBean);
		
		String msg=check(mpMrole);
		if(StringUtils.isNotBlank(msg))throw new ApiException(SYS_CODE+".saveMrole.check",msg);
		
		// Defaults run after validation and before the insert, because the role code and creation
		// time are only filled here.
		setInsertDefaultValue(mpMrole);
		
		insertMrole(mpMrole);
		
		
	}
    
	
	
	/**
	 * Copies the bean's properties onto the given model, creating one if it is null; returns null
	 * when the bean is null or the copy throws, logging the latter.
	 */
	private MpMrole makeModel(MpMrole mpMroleModel, MpMroleDomainBean mpMroleDomainBean){
		if (mpMroleDomainBean == null){
            return null;
        }
        if (mpMroleModel == null){
        	mpMroleModel = new MpMrole();
        }
        try {
			BeanUtils.copyAllPropertys(mpMroleModel ,mpMroleDomainBean);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeModel", e);
			return null;
		}
        return mpMroleModel;
	}
	
	/**
	 * Returns an empty string when valid, otherwise semicolon-terminated messages, so callers test
	 * the result with isNotBlank.
	 */
	private String check(MpMrole mpMrole) {
		if (null == mpMrole) {
			return "参数为空";
		}
		String msg = "";
        if (StringUtils.isBlank(mpMrole.getRoleName())) {
        	msg+="RoleName为空;";
        }
		return msg;
	}

	private void setInsertDefaultValue(MpMrole mpMrole) {
		if (null == mpMrole) {
			return;
		}
		if (null == mpMrole.getDataState()) {
			mpMrole.setDataState(0);
		}
		if (null == mpMrole.getGmtCreate()) {
			mpMrole.setGmtCreate(getSysDate());
		}
		// Only a blank role code is generated: a stored maximum of 41 becomes 42, which
		// makeMaxCode8 turns into the stored code.
		if (StringUtils.isBlank(mpMrole.getRoleCode())) {
			int code=getMaxCode();
			code++;
			mpMrole.setRoleCode(makeMaxCode8(code));
		}
	}
	
	/**
	 * Falls back to 0 when the mapper throws, so the next generated code is 1.
	 */
	private int getMaxCode(){
		int code=0;
		try {
			return mpMroleMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}


	/**
	 * Takes the time from the database rather than the JVM clock; on failure it returns null,
	 * which leaves gmtCreate or gmtModified unset.
	 */
	private Date getSysDate(){
        try {
            return mpMroleMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
	/**
	 * 插入Domain数据对象
	 * @param mserver
	 * @throws ApiException
	 */
	private void insertMrole(MpMrole mserver) throws ApiException{
		try {
			getMpMroleMapper().insert(mserver);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".insertMrole", "", e);
		}
	} 

	/**
	 * Returns null rather than an empty list when the mapper throws, so the list a caller receives
	 * may be null.
	 */
	private List<MpMrole> queryMrole(Map<String, Object> parammap) {
    	 try {
    		 return mpMroleMapper.query(parammap);
         } catch (Exception e) {
        	 logger.error("",e);
             return null;
         }
    }
	
	/**
	 * 更新角色表
	 * @param mpMModel
	 * @throws ApiException
	 */
	private void updateMqService(MpMrole mpMModel) throws ApiException{
		try {
			getMpMroleMapper().updateByPrimaryKey(mpMModel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateMqService", "", e);
		}
		
	}
	
	/**
	 * Yields 0 when the mapper throws.
	 */
	private int countMroleList(Map<String,Object> map){
		int i=0;
		try {
			i=getMpMroleMapper().count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countMroleList", e);
		}
		return i;
	}

    @Override
	public MpMrole getMrole(Integer mroleId){
        return mpMroleMapper.selectByPrimaryKey(mroleId);
    }
    
    @Override
	public QueryResult<MpMrole> queryMpMroleList(Map<String, Object> map){
    	
    	List<MpMrole> MpMroleList =queryMrole(map);
        
        QueryResult<MpMrole> queryResult = new QueryResult<MpMrole>();
        PageTools pageTools=new PageTools();
        // The total comes from a separate count over the same filter map, not from the size of the
        // returned list.
        pageTools.setRecordCount(countMroleList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(MpMroleList);
        return queryResult;
    }
    
    @Override
	public List<MpMrole> queryMpMroleInfo(Map<String, Object> map){
    	
    	List<MpMrole> MpMroleList =queryMrole(map);
        
        return MpMroleList;
    }

    @Override
	public void deleteMrole(Integer mroleId){
        mpMroleMapper.deleteByPrimaryKey(mroleId);
    }
    
    @Override
    public void updateMrole(MpMroleDomainBean mpMroleDomainBean) throws ApiException{
    	// The record must exist; its loaded fields are the base that the bean's properties
    	// overwrite.
    	MpMrole mpMrole=getMrole(mpMroleDomainBean.getRoleId());
    	if (mpMrole == null) {
			throw new ApiException(SYS_CODE+".mpMrole.exsit","记录不存在");
		}
    	mpMrole=makeModel(mpMrole, mpMroleDomainBean);
    	 String msg=check(mpMrole);
		if(StringUtils.isNotBlank(msg))throw new ApiException(SYS_CODE+".updateMrole.check",msg);
		// Only gmtModified and a null dataState are filled; the role code stays as loaded or
		// supplied.
		setUpdateDefaultValue(mpMrole);
		updateMqService(mpMrole);
    }

	private void setUpdateDefaultValue(MpMrole mpMrole) {
		if (null == mpMrole) {
			return;
		}
		if (null == mpMrole.getDataState()) {
			mpMrole.setDataState(0);
		}
		if (null == mpMrole.getGmtModified()) {
			mpMrole.setGmtModified(getSysDate());
		}
	}
	
	 @Override
	 public void updateMroleState(Integer roleId,Integer dataState,Integer oldDataState)throws ApiException{
		 updateStateMrole(roleId, dataState, oldDataState);
	 }
	 
	 /**
	  * A null roleId or dataState returns without calling the mapper or raising. Otherwise the
	  * mapper gets roleId, dataState and oldDataState in one map; zero rows affected raises a code
	  * ending in .null, and a mapper failure raises one ending in .ex.
	  */
	 private void updateStateMrole(Integer roleId,Integer dataState,Integer oldDataState)throws ApiException{
		 if(null==roleId||null==dataState) return;
		 Map<String,Object> map = new HashMap<String, Object>();
		 map.put("roleId", roleId);
		 map.put("dataState", dataState);
		 map.put("oldDataState", oldDataState);
		int i=0;
		 try {
			i=mpMroleMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMqserver.ex");
		}
		 if(i<=0){
			 throw new ApiException(SYS_CODE+".updateStateMqserver.null");
		 }
	 }


}
