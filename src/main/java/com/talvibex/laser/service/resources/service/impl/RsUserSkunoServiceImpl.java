/*
 * Manages RsUserSkuno records for a tenant: public methods take RsUserSkunoDomain input, validate
 * it, copy it onto RsUserSkuno models, fill in defaults and persist through RsUserSkunoMapper, and
 * also read, page, change state and delete by id or by tenant code plus record code. Each public
 * method delegates to a private helper that wraps one mapper call. Read helpers log a failure and
 * return null or 0. Write helpers wrap failures in ApiException and check affected row counts. The
 * mapper must be injected through its setter before any method is called.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsUserSkunoMapper;
import com.talvibex.laser.service.resources.domain.RsUserSkunoDomain;
import com.talvibex.laser.service.resources.domain.RsUserSkunoReDomain;
import com.talvibex.laser.service.resources.model.RsUserSkuno;
import com.talvibex.laser.service.resources.service.RsUserSkunoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsUserSkunoServiceImpl extends BaseServiceImpl  implements RsUserSkunoService{
	/**
	 * Prefix for every log message and ApiException code raised here, e.g.
	 * "rs.RsUserSkunoServiceImpl.deleteUserSkunoModel.num".
	 */
	private static final String SYS_CODE = "rs.RsUserSkunoServiceImpl";
    /**
     * Shared by every helper and set only through the setter below.
     */
    private RsUserSkunoMapper rsUserSkunoMapper;
    public void setRsUserSkunoMapper(RsUserSkunoMapper rsUserSkunoMapper) {
        this.rsUserSkunoMapper = rsUserSkunoMapper;
    }
    
    /**
     * Reads the current time from the database, so created and modified stamps come from one
     * clock; on failure it logs and returns null, and callers then store that null as the
     * timestamp.
     */
    private Date getSysDate(){
    	try{
    		return rsUserSkunoMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    
	/**
	 * 校验
	 * 
	 * @param rsUserSkunoDomain
	 * @return
	 */
	private String checkUserSkuno( RsUserSkunoDomain rsUserSkunoDomain) {
		// Returns an error message, or an empty string when the input is valid; problems are
		// appended with a trailing semicolon each, though tenant code is the only field checked so
		// far.
		if (null == rsUserSkunoDomain) {
            return "参数为空";
        }
        String sb="";
        if (StringUtils.isBlank(rsUserSkunoDomain.getTenantCode())) {
            sb+="TenantCode为空;";
        }
        return sb;
	}
    
    
    /**
	 * 默认值设置
	 * 
	 * @param rsUserSkuno
	 */
	private void setUserSkunoDefault( RsUserSkuno rsUserSkuno) {
		if (null == rsUserSkuno) {
			return;
		}
		// A missing data state becomes 0 for new records.
		if(null == rsUserSkuno.getDataState()){
			rsUserSkuno.setDataState(0);
		}
		// A single database time is used for both stamps, so a new record gets equal create and
		// modified times unless the caller supplied a create time.
		Date sysDate=getSysDate();
		if(null == rsUserSkuno.getGmtCreate()){
			rsUserSkuno.setGmtCreate(sysDate);
		}
        rsUserSkuno.setGmtModified(sysDate);
        // A code is generated through the inherited getNo only when the caller left it blank, so a
        // supplied code is kept as given.
        if(StringUtils.isBlank(rsUserSkuno.getUserSkunoCode())){
        	rsUserSkuno.setUserSkunoCode(getNo(null,"RsUserSkuno", "rsUserSkuno", rsUserSkuno.getTenantCode()));
        }
	}
	
	/**
	 * 获取对应类型的最大编码
	 * 
	 * @return
	 */
	private int getUserSkunoMaxCode() {
		// A lookup failure is logged and reported as 0, which callers cannot tell apart from a
		// real maximum of 0.
		try {
			return rsUserSkunoMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserSkunoMaxCode", e);
		}
		return 0;
	}
    
    
    /**
	 * 默认值设置 - 修改
	 * 
	 * @param rsUserSkuno
	 */
	private void setUserSkunoUpdataDefault( RsUserSkuno rsUserSkuno) {
		if (null == rsUserSkuno) {
			return;
		}
        // Only the modified time changes on update; the create time stays as it was loaded from
        // the existing row.
        rsUserSkuno.setGmtModified(getSysDate());
	}
    /**
	 * 保存实体
	 * 
	 * @param rsUserSkuno
	 * @throws ApiException
	 */
	private void saveUserSkunoModel( RsUserSkuno rsUserSkuno) throws ApiException {
		if (null == rsUserSkuno) {
			return;
		}
		try {
			rsUserSkunoMapper.insert(rsUserSkuno);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserSkunoModel.ex", e);
		}
		return;
	}
	
	/**
	 * 批量插入数据
	 * 
	 * @param rsUserSkunoList
	 * @throws ApiException
	 */
	private void saveUserSkunoBatchModel( List<RsUserSkuno> rsUserSkunoList) throws ApiException {
		// Null or empty lists return before the mapper is called, so no empty batch insert is
		// issued.
		if (null == rsUserSkunoList || rsUserSkunoList.isEmpty()) {
			return;
		}
		try {
			rsUserSkunoMapper.insertBatch(rsUserSkunoList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserSkunoBatchModel.ex", e);
		}
		return;
	}
    /**
	 * 通过ID，查询实体
	 * 
	 * @param userSkunoId
	 * @return
	 */
	private  RsUserSkuno getUserSkunoModelById(Integer userSkunoId) {
		if (null == userSkunoId) {
			return null;
		}
		try {
			return rsUserSkunoMapper.selectByPrimaryKey(userSkunoId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getUserSkunoModelById", e);
			return null;
		}
	}
	
	private RsUserSkuno getUserSkunoModelByCode(Map<String, Object> paramMap) {
		// Expects the tenantCode and userSkunoCode keys built by getUserSkunoByCode; a null or
		// empty map returns null without a query.
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return rsUserSkunoMapper.getByCode(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getUserSkunoModelByCode", e);
			return null;
		}
	}

	private void delUserSkunoModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return;
		}
		int num = 0;
		try {			
			num = rsUserSkunoMapper.delByCode(paramMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".delUserSkunoModelByCode.ex", e);
		}
		// Exactly one row must be removed: zero rows (no match) or several rows both raise the
		// ".num" error.
		if(1!=num){
		    throw new ApiException(SYS_CODE + ".delUserSkunoModelByCode.num");			
		}
		return;
	}
	
	/**
	 * 删除实体
	 * 
	 * @param userSkunoId
	 * @throws ApiException
	 */
	private void deleteUserSkunoModel(Integer userSkunoId) throws ApiException {
		if (null == userSkunoId) {
			return;
		}
		int i = 0;
		try {
			i = rsUserSkunoMapper.deleteByPrimaryKey(userSkunoId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUserSkunoModel.ex", e);
		}
		// The delete must hit exactly one row, otherwise ".num" is raised.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteUserSkunoModel.num");
		}
	}
	
	/**
	 * 更新实体
	 * 
	 * @param rsUserSkuno
	 * @throws ApiException
	 */
	private void updateUserSkunoModel(RsUserSkuno rsUserSkuno) throws ApiException {
		if (null == rsUserSkuno) {
			return;
		}
		int i = 0;
		try {
			i = rsUserSkunoMapper.updateByPrimaryKey(rsUserSkuno);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserSkunoModel.ex", e);
		}
		// The update must change exactly one row; a missing id gives 0 and raises ".num".
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateUserSkunoModel.num");
		}
	}
	
	/**
	 * 更新状态
	 * 
	 * @param userSkunoId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateUserSkunoModel(Integer userSkunoId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == userSkunoId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userSkunoId", userSkunoId);
		paramMap.put("dataState", dataState);
		// oldDataState may be null and is passed on unchanged, leaving its use to the mapper's
		// statement.
		paramMap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			// Extra entries are added after the fixed keys, so a same-named key wins: an expmap
			// holding dataState=2 replaces the dataState argument.
			paramMap.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsUserSkunoMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserSkunoModel.ex", e);
		}
		// Unlike delete and update, any positive row count is accepted here; only 0 raises
		// ".null".
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserSkunoModel.null");
		}
	}
	
	/**
	 * 更新状态
	 * 
	 * @param tenantCode
	 * @param userSkunoCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateUserSkunoModelByCode(String tenantCode, String userSkunoCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// Tenant code is not checked here because the public caller rejects a blank one first.
		if (StringUtils.isBlank(userSkunoCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Same override rule as the id variant: expmap entries replace these keys when names
		// match.
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userSkunoCode", userSkunoCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			paramMap.putAll(expmap);
		}
		int i = 0;
		try {
			i = rsUserSkunoMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserSkunoModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserSkunoModelByCode.null");
		}
	}

	/**
	 * 数据复制
	 * 
	 * @param rsUserSkunoDomain
	 * @return
	 */
	private RsUserSkuno makeUserSkuno(RsUserSkunoDomain rsUserSkunoDomain,RsUserSkuno rsUserSkuno) {
		// Copies onto the given model, which is the loaded row on update, or onto a new model on
		// create; a copy failure is logged and null is returned.
		if (null == rsUserSkunoDomain) {
			return null;
		}
		if(null == rsUserSkuno){
			rsUserSkuno  =new RsUserSkuno();
		}
		try {
			// Target comes first and source second, the same order as in makeRsUserSkunoReDomain.
			BeanUtils.copyAllPropertys(rsUserSkuno, rsUserSkunoDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeUserSkuno", e);
			return null;
		}
		return rsUserSkuno;
	}
	
	/**
	 * Copies a stored model into the response domain type, returning null when the input is null
	 * or the copy fails.
	 */
	private RsUserSkunoReDomain makeRsUserSkunoReDomain(RsUserSkuno rsUserSkuno) {
		if (null == rsUserSkuno) {
			return null;
		}
		RsUserSkunoReDomain rsUserSkunoReDomain = new RsUserSkunoReDomain();
		try {
			BeanUtils.copyAllPropertys(rsUserSkunoReDomain, rsUserSkuno);
			
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeRsUserSkunoReDomain", e);
			return null;
		}
		return rsUserSkunoReDomain;
	}
    
    /**
	 * 查询一页的数据
	 * 
	 * @param paramMap
	 * @return
	 */
	private List<RsUserSkuno> queryUserSkunoModelPage(Map<String, Object> paramMap) {
		try {
			// A query failure yields a null list rather than an exception.
			return rsUserSkunoMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryUserSkunoModel", e);
			return null;
		}
	}
	/**
	 * 根据条件查询数据条数
	 * 
	 * @param paramMap
	 * @return int
	 */
	private int countUserSkuno( Map<String, Object> paramMap) {
		
		try {
			// A count failure is logged and treated as 0 records.
			return rsUserSkunoMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countUserSkuno", e);
		}
		return 0;
	}
	
	/**
	 * Validates, copies and fills defaults, raising ApiException with the validation message
	 * before anything reaches the database.
	 */
	private RsUserSkuno createRsUserSkuno( RsUserSkunoDomain rsUserSkunoDomain) {
		String auS = checkUserSkuno(rsUserSkunoDomain);
		if (StringUtils.isNotBlank(auS)) {
			throw new ApiException(SYS_CODE + ".saveUserSkuno.checkUserSkuno", auS);
		}
		RsUserSkuno rsUserSkuno = makeUserSkuno(rsUserSkunoDomain,null);
		setUserSkunoDefault(rsUserSkuno);
		return rsUserSkuno;
	}
    
    
	@Override
	public String saveUserSkuno(RsUserSkunoDomain rsUserSkunoDomain) throws ApiException {
		RsUserSkuno rsUserSkuno = createRsUserSkuno(rsUserSkunoDomain);
		 saveUserSkunoModel(rsUserSkuno);
		 // Returns the code the record was stored with, either supplied or generated.
		 return rsUserSkuno.getUserSkunoCode();
	}
    
	@Override
	public String saveUserSkunoBatch(List<RsUserSkunoDomain> rsUserSkunoDomainList) throws ApiException {
		if(null == rsUserSkunoDomainList || rsUserSkunoDomainList.isEmpty()){
			return null;
		}
		List<RsUserSkuno> rsUserSkunoList=new ArrayList<RsUserSkuno>();
		String userSkunoCode="";
		// Every element is validated and converted before the single batch insert, so one invalid
		// element aborts the whole batch with nothing written.
		for(RsUserSkunoDomain rsUserSkunoDomain:rsUserSkunoDomainList){
			RsUserSkuno rsUserSkuno = createRsUserSkuno(rsUserSkunoDomain);
			userSkunoCode=rsUserSkuno.getUserSkunoCode();
			rsUserSkunoList.add(rsUserSkuno);
		}
		saveUserSkunoBatchModel(rsUserSkunoList);
		// Only the last element's code is returned: for inputs with codes A, B and C the result is
		// C.
		return userSkunoCode;
	}
	
	@Override
	public void updateUserSkunoState(Integer userSkunoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id is ignored silently, and a null dataState is ignored in the helper, so neither
		// raises an error.
		if (null == userSkunoId) {
			return;
		}
		updateStateUserSkunoModel( userSkunoId, dataState, oldDataState, map);
	}
	
	@Override
	public void updateUserSkunoStateByCode(String tenantCode, String userSkunoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes must be present, otherwise the call does nothing.
		if (StringUtils.isBlank(userSkunoCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateUserSkunoModelByCode( tenantCode, userSkunoCode, dataState, oldDataState, map);
		return;
	}
    
	@Override
	 public void updateUserSkuno( RsUserSkunoDomain rsUserSkunoDomain) throws ApiException {
		// Validation runs first, so a null domain raises an error here before getUserSkunoId is
		// called on it.
		String auS = checkUserSkuno(rsUserSkunoDomain);
		if (StringUtils.isNotBlank(auS)) {
			throw new ApiException(SYS_CODE + ".updateUserSkuno.checkUserSkuno", auS);
		}
		// The existing row is loaded first so fields absent from the input keep their stored
		// values where the copy does not overwrite them.
		RsUserSkuno rsUserSkunoM = getUserSkunoModelById(rsUserSkunoDomain.getUserSkunoId());
        if(null == rsUserSkunoM){
            throw new ApiException(SYS_CODE + ".updateUserSkuno.null", "数据为空");
        }
		RsUserSkuno rsUserSkuno = makeUserSkuno(rsUserSkunoDomain,rsUserSkunoM);
		setUserSkunoUpdataDefault(rsUserSkuno);
		updateUserSkunoModel(rsUserSkuno);
	}


	@Override
	public RsUserSkuno getUserSkuno(Integer userSkunoId) {
		if (null == userSkunoId) {
            return null;
        }
        // A missing row or a failed lookup both return null.
        return getUserSkunoModelById(userSkunoId);
	}

	@Override
	public void deleteUserSkuno(Integer userSkunoId) throws ApiException {
		if (null == userSkunoId) {
            return ;
        }
        deleteUserSkunoModel(userSkunoId);
        return ;
	}

    @Override
    public QueryResult<RsUserSkuno> queryUserSkunoPage(Map<String, Object> map) {
        // The list and the count run as two separate queries with the same map; the page tools
        // receive only the record count.
        List<RsUserSkuno> list = queryUserSkunoModelPage(map);
        QueryResult<RsUserSkuno> result = new QueryResult<RsUserSkuno>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countUserSkuno( map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public RsUserSkuno getUserSkunoByCode(String tenantCode, String userSkunoCode) throws ApiException {
		// A blank tenant or record code returns null without querying.
		if (StringUtils.isBlank(userSkunoCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userSkunoCode", userSkunoCode);
		return getUserSkunoModelByCode(paramMap);
	}
	
	@Override
	public void deleteUserSkunoByCode(String tenantCode, String userSkunoCode) throws ApiException {
		// A blank code of either kind is ignored; a delete that matches no row raises the ".num"
		// error from the helper.
		if (StringUtils.isBlank(userSkunoCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("userSkunoCode", userSkunoCode);
		delUserSkunoModelByCode(paramMap);
		return ;
	}

}
