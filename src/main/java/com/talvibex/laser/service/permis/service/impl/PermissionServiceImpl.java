/*
 * Manages permission records and the list entries that hang off them, working through two mappers
 * that are set by their setters before use. Each save or update follows the same path: makeModel
 * copies the domain bean onto a model, check collects the required-field messages, setDefault or
 * setUpDefault fills in values, and the mapper writes the row. After that, setMpermissionFlag
 * writes a version value under a shared DisUtil key. queryLocalCache reads every row back and
 * publishes three string maps through DisUtil: permissions, list entries, and the app code for
 * each action.
 */
package com.talvibex.laser.service.permis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.dao.UpPermissionListMapper;
import com.talvibex.laser.service.permis.dao.UpPermissionMapper;
import com.talvibex.laser.service.permis.domain.UpPermissionDomainBean;
import com.talvibex.laser.service.permis.domain.UpPermissionListDomainBean;
import com.talvibex.laser.service.permis.model.UpPermission;
import com.talvibex.laser.service.permis.model.UpPermissionList;
import com.talvibex.laser.service.permis.service.PermissionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionServiceImpl extends BaseServiceImpl implements PermissionService{

	/**
	 * DisUtil version key that the write methods set through setMpermissionFlag after they change
	 * data.
	 */
	private static final String CACHE_KEY = "permission-flag";
	/**
	 * Prefix for the ApiException codes and the log tags built in this class.
	 */
	public static final String SYS_CODE = "up.PERMIS.PermissionServiceImpl";
	//主对象
    private UpPermissionMapper upPermissionMapper;
    //关联的对象
    private UpPermissionListMapper upPermissionListMapper;
    
    public UpPermissionMapper getUpPermissionMapper() {
		return upPermissionMapper;
	}

	public void setUpPermissionMapper(UpPermissionMapper upPermissionMapper) {
		this.upPermissionMapper = upPermissionMapper;
	}

	public UpPermissionListMapper getUpPermissionListMapper() {
		return upPermissionListMapper;
	}

	public void setUpPermissionListMapper(UpPermissionListMapper upPermissionListMapper) {
		this.upPermissionListMapper = upPermissionListMapper;
	}
	
	/**
	 * 保存UpPermission对象，保存关联的对象
	 * 
	 */
    @Override
    public UpPermission savePermission(UpPermissionDomainBean upPermissionDomainBean) throws ApiException {
    	// With a null model argument, makeModel always creates a new UpPermission, so the result
    	// is null only when the bean is null; check then returns "参数为空" and the save is rejected.
    	UpPermission upPermission = makeModel(null,upPermissionDomainBean);
    	// An empty string means valid; otherwise the text holds every failed rule, each ending in
    	// a semicolon.
    	String msg = check(upPermission);
    	if(StringUtils.isNotBlank(msg)) {
    		throw new ApiException(SYS_CODE+".savePermission.null", msg);
		}
    	// Defaults are applied before the insert, so a blank permission code has already been
    	// generated when the children copy it below.
    	setDefault(upPermission);
    	savePermissionModel(upPermission);
        List<UpPermissionListDomainBean> permisslist = upPermissionDomainBean.getPermisslist();
        // With no children the method returns here, so the setMpermissionFlag call at the end is
        // not reached on this path.
        if (null == permisslist || permisslist.isEmpty()) {
            return upPermission;
        }
        for (UpPermissionListDomainBean upPermissionListDomainBean:permisslist) {
            // 向关联对象数据中填入应用代码及权限代码
            upPermissionListDomainBean.setAppmanageIcode(upPermission.getAppmanageIcode());
            upPermissionListDomainBean.setPermissionCode(upPermission.getPermissionCode());
            // Type and sort are inherited from the parent only when the child leaves them null, so
            // values given on a child are kept.
            if (null==upPermissionListDomainBean.getPermissionListType()) {
            	upPermissionListDomainBean.setPermissionListType(upPermission.getPermissionType());
	            }	
            if (null==upPermissionListDomainBean.getPermissionListSort()) {
            	upPermissionListDomainBean.setPermissionListSort(upPermission.getPermissionSort());
	            }	
            // Each child goes through the public save path, which checks, defaults, inserts and
            // sets the version for that child. A failing child throws out of the loop after the
            // parent and any earlier children were written, and the children after it are not
            // processed.
            savePermissionList(upPermissionListDomainBean);
        }
        // Runs only when at least one child was saved.
        setMpermissionFlag();
        return upPermission;
    }
    /**
     * Stores "1" as the version under CACHE_KEY on every call; it does not increment the value.
     */
    private void setMpermissionFlag() {
    	// 设置分布式版本号
		DisUtil.setVer(CACHE_KEY, "1");
	}
	/**
     * 保存UpPermission表数据
     * @param upPermission
     * @throws ApiException
     */
    private void savePermissionModel(UpPermission upPermission) throws ApiException {
        // A null model is skipped without an error.
        if (null == upPermission) {
            return;
        }
        try {
        	upPermissionMapper.insert(upPermission);
		} catch (Exception e) {
			// The cause is not attached here, unlike savePermissionListModel, which passes e into
			// the ApiException.
			throw new ApiException(SYS_CODE+".savePermissionMode.ex");
		}
    }

    /**
     * For a permission, only the name is required; the code is not checked because setDefault can
     * generate it.
     */
    private String check(UpPermission upPermission) {
    	if (null == upPermission) {
			return "参数为空";
		}
    	String msg = "";
    	if (StringUtils.isBlank(upPermission.getPermissionName())) {
			msg += "权限名称为空;";
		}

    	return msg;
     }
    /**
     * Both the code and the list name are required, and the messages add up: with both blank the
     * result is "权限代码为空;权限名称为空;".
     */
    private String check(UpPermissionList upPermissionList) {
    	if (null == upPermissionList) {
			return "参数为空";
		}
    	String msg = "";
        if (StringUtils.isBlank(upPermissionList.getPermissionCode())) {
			msg += "权限代码为空;";
		}
        if (StringUtils.isBlank(upPermissionList.getPermissionListName())) {
			msg += "权限名称为空;";
		}
    	return msg;
     }
    
    /**
     * Fills only the fields that are null or blank, so caller values survive. When the code is
     * blank it is taken from the current maximum plus one; for example, a maximum of 41 passes 42
     * to makeMaxCode8.
     */
    private void setDefault(UpPermission upPermission) {
        if(null == upPermission){
            return;
        }
        // New rows default to data state 0.
        if(null == upPermission.getDataState()){
        	upPermission.setDataState(0);
        }
        if(null == upPermission.getGmtCreate()){
        	// The time comes from the database, and it is null if that lookup fails, in which case
        	// the creation time stays null.
        	upPermission.setGmtCreate(this.getSysDate());
        }
        if(StringUtils.isBlank(upPermission.getPermissionCode())) {
        	int code = getMaxcode();
        	code++;
        	upPermission.setPermissionCode(makeMaxCode8(code));
        }
    	
    }
    /**
     * Any exception yields 0, so the generated code then starts from 1.
     */
    private int getMaxcode() {
    	int code = 0;
    	try {
    		code = upPermissionMapper.getMaxCode();
		} catch (Exception e) {
		}
    	return code;
    }
    /**
     * An update sets only the modification time; creation time, state and code are left as merged
     * from the bean.
     */
    private void setUpDefault(UpPermission upPermission) {
        if(null == upPermission){
            return;
        }
        upPermission.setGmtModified(this.getSysDate());
    }
    
    private void setUpDefault(UpPermissionList upPermissionList) {
        if(null == upPermissionList){
            return;
        }
        upPermissionList.setGmtModified(this.getSysDate());
    }

    /**
     * Same default rules as for a permission, but the code comes from the list table's own
     * maximum.
     */
    private void setDefault(UpPermissionList upPermissionList) {
        if(null == upPermissionList){
            return;
        }
        if(null == upPermissionList.getDataState()){
        	upPermissionList.setDataState(0);
        }
        if(null == upPermissionList.getGmtCreate()){
        	upPermissionList.setGmtCreate(this.getSysDate());
        }
        if(StringUtils.isBlank(upPermissionList.getPermissionListCode())) {
        	int code = getMaxCodeList();
        	code++;
        	upPermissionList.setPermissionListCode(makeMaxCode8(code));
        }
    }
    private int getMaxCodeList() {
    	int code = 0;
    	try {
    		code = upPermissionListMapper.getMaxCode();
		} catch (Exception e) {
		}
    	return code;
    }
     /** 取系统时间  */
    private Date getSysDate(){
        try{
            return upPermissionMapper.selectSysDate();
        } catch (Exception e) {
        	logger.error(SYS_CODE+".getSysDate",e);
            return null;
        }
    }
     /** 查询数据  */
    private List<UpPermission> queryPermission(Map<String,Object> parammap){
			List<UpPermission> list = null;
		try {

			list = upPermissionMapper.query(parammap);
			return list;
		} catch (Exception e) {
			logger.error("" ,e);
		}
		return null;
    }
    
    /**
     * 根据主键加载对象
     * 
     */
    @Override
    public UpPermission getPermission(Integer permissionId){
    	// No existence check here; a missing key gives whatever the mapper returns, and
    	// updatePermission treats null as not found.
    	UpPermission upPermission = upPermissionMapper.selectByPrimaryKey(permissionId);
        return upPermission;
    }
    
    /**
     * 根据主键修改对象
     * @param  upPermissionDomainBean   传入的UpPermissionDomainBean对象
     * 
     */
    @Override
    public void updatePermission(UpPermissionDomainBean upPermissionDomainBean) throws ApiException {
    	// The existing row is loaded first so that makeModel merges the bean onto stored values
    	// instead of building a new object.
    	UpPermission upPermission = getPermission(upPermissionDomainBean.getPermissionId());
    	if (upPermission == null) {
			// A missing row is reported before any validation runs.
			throw new ApiException(SYS_CODE+".updatePermission.exsit","记录不存在");
		}
    	upPermission= makeModel(upPermission,upPermissionDomainBean);
    	String msg = check(upPermission);
    	if(StringUtils.isNotBlank(msg)) {
    		throw new ApiException(SYS_CODE+".updatePermission.null", msg);
		}
    	setUpDefault(upPermission);
    	updatePermissionModel(upPermission);
		// Like the save path, this sets the version only after the row update has succeeded.
		setMpermissionFlag();
    }
    
     /**
     * 基于UpPermission对象修改UP_PERMISSION表数据
     * @param upPermission
     * @throws ApiException
     */
    private void updatePermissionModel(UpPermission upPermission) throws ApiException {
        if (null == upPermission) {
            return;
        }
        try {
        	// Any mapper failure becomes an ApiException without its cause.
        	upPermissionMapper.updateByPrimaryKey(upPermission);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePermissionModel.ex");
		}
    }
    private void updatePermissionListModel(UpPermissionList upPermissionList) throws ApiException {
        if (null == upPermissionList) {
            return;
        }
        try {
        	// Same wrapping as for the permission row, also without the cause.
        	upPermissionListMapper.updateByPrimaryKey(upPermissionList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePermissionListModel.ex");
		}
    }
     /**
     * 将传入的对象与查询到的对象合并。将对象所有属性取出并给数据库对象赋值
     * @param upPermission   查询到的回来的对象
     * @param upPermissionDomainBean   传入的对象
     * 
     */
    private UpPermission makeModel(UpPermission upPermission, UpPermissionDomainBean upPermissionDomainBean){
        // A null bean gives null, which the callers' check turns into a "参数为空" error.
        if (upPermissionDomainBean == null){
            return null;
        }
        if (upPermission == null){
        	upPermission = new UpPermission();
        }
        // Copy errors are swallowed, so a partly filled model can reach check, which then
        // validates whatever was copied.
        try{
			BeanUtils.copyAllPropertys(upPermission, upPermissionDomainBean);
        }catch(Exception e){
        }
        return upPermission;
    }
    private UpPermissionList makeModel(UpPermissionList upPermissionList, UpPermissionListDomainBean upPermissionListDomainBean){
        if (upPermissionListDomainBean == null){
            return null;
        }
        if (upPermissionList == null){
        	upPermissionList = new UpPermissionList();
        }
        try{
			BeanUtils.copyAllPropertys(upPermissionList, upPermissionListDomainBean);
        }catch(Exception e){
        }
        return upPermissionList;
    }
    
	/**
	 * 根据条件查询多条数据并转换为可返回的对象
	 * 
	 */
    @Override
    public List<UpPermission> queryUpPermission(Map<String, Object> map){
        // Can be null when the query failed, not only an empty list.
        List<UpPermission> list = queryPermission(map);

		return list;
    }
    
	/**
	 * 删除UP_PERMISSION表数据
	 * @param permissionId
	 * 
	 */
    @Override
    public void deletePermission(Integer permissionId){
    	// Deletes only the permission row; list rows that carry its code are not removed by this
    	// method.
    	upPermissionMapper.deleteByPrimaryKey(permissionId);
    	setMpermissionFlag();
    }
    
	/**
	 * 保存PermissionListDomainBean对象
	 * 
	 */
    @Override
    public void savePermissionList(UpPermissionListDomainBean upPermissionListDomainBean) throws ApiException{
    	// Callable on its own as well as from savePermission; called directly, the caller must
    	// supply the permission code, which check requires.
    	UpPermissionList upPermissionList = makeModel(null,upPermissionListDomainBean);
    	String msg = check(upPermissionList);
    	if(StringUtils.isNotBlank(msg)) {
    		throw new ApiException(SYS_CODE+".savePermissionList.null", msg);
		}
    	setDefault(upPermissionList);
    	savePermissionListModel(upPermissionList);
		setMpermissionFlag();
    }
    
     /**
     * 保存UP_PERMISSION_LIST表数据
     * @param upPermissionList
     * @throws ApiException
     */
    private void savePermissionListModel(UpPermissionList upPermissionList)throws ApiException{
        if (null == upPermissionList) {
            return;
        }
        try {
			upPermissionListMapper.insert(upPermissionList);
		} catch (Exception e) {
			// The cause is attached here, so the mapper error is kept.
			throw new ApiException(SYS_CODE+".savePermissionListModel.ex" , e);
		}
    }

     /** 查询数据  */
    private List<UpPermissionList> queryPermissionList(Map<String,Object> parammap){
		// Same null-on-failure rule as queryPermission.
		List<UpPermissionList> list = null;
		try {
			list = upPermissionListMapper.query(parammap);
	        return list;
		} catch (Exception e) {
			logger.error("" ,e);
		}
		return null;
    }
    
    /**
     * 根据主键加载对象
     * 
     */
    @Override
    public UpPermissionList getPermissionList(Integer permissionListId){
    	UpPermissionList upPermissionList = upPermissionListMapper.selectByPrimaryKey(permissionListId);
        return upPermissionList;
    }
    
    /**
     * 根据主键修改对象
     * 
     */
    @Override
    public void updatePermissionList(UpPermissionListDomainBean upPermissionListDomainBean) throws ApiException{
    	UpPermissionList upPermissionList = getPermissionList(upPermissionListDomainBean.getPermissionListId());
    	if (upPermissionList == null ) {
    		// A missing row is reported before any validation runs.
    		throw new ApiException(SYS_CODE+".updatePermissionList.exsit","记录不存在");
    		
		}
    	// Merges onto the stored row, then checks code and name on the merged result.
    	upPermissionList =makeModel(upPermissionList,upPermissionListDomainBean);
    	String msg = check(upPermissionList);
    	if(StringUtils.isNotBlank(msg)) {
    		throw new ApiException(SYS_CODE+".updatePermissionList.null", msg);
		}
    	setUpDefault(upPermissionList);
    	updatePermissionListModel(upPermissionList);
    	setMpermissionFlag();
    }

    /**
	 * 根据条件查询多条数据并转换为可返回的对象
	 * 
	 */
    @Override
    public List<UpPermissionList> queryUpPermissionList(Map<String, Object> map){
        // May be null when the query failed.
        List<UpPermissionList> list = queryPermissionList(map);

		return list;
    	
    }

	/**
	 * 删除UP_PERMISSION_LIST表
	 * 
	 */
    @Override
    public void deletePermissionList(Integer permissionListId){
    	// Deletes one list row and sets the version; the parent permission is unchanged.
    	upPermissionListMapper.deleteByPrimaryKey(permissionListId);
    	setMpermissionFlag();
    }

	/**
	 * 根据条件查询多条数据并转换为可返回的对象，返回分页对象
	 * 
	 */
    @Override
    public QueryResult<UpPermission> queryUpPermissionPage(Map<String, Object> map){
        // The list and the count use the same map; the count falls back to 0 on failure, so a page
        // can hold rows while its record count is 0.
        List<UpPermission> list = queryPermission(map);
        QueryResult<UpPermission> queryResult = new QueryResult<UpPermission>();
        // Only the record count is set on PageTools here.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPermission(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }
    /**
     * Logs the error and returns 0 instead of throwing.
     */
    private int countPermission(Map<String, Object> map) {
		int i = 0;
		try {
			i = upPermissionMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countPermission", e);
		}
    	
    	return i;
    }
    
	/**
	 * 根据条件查询多条数据并转换为可返回的对象，返回分页对象
	 * 
	 */
    @Override
    public QueryResult<UpPermissionList> queryUpPermissionListPage(Map<String, Object> map){
        List<UpPermissionList> list = queryPermissionList(map);
        QueryResult<UpPermissionList> queryResult = new QueryResult<UpPermissionList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPermissionList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }
    private int countPermissionList(Map<String, Object> map) {
		int i = 0;
		try {
			i = upPermissionListMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countPermissionList", e);
		}
    	return i;
    }

	@Override
	public void queryLocalCache(){
		// Three DisUtil keys: whole permissions, whole list entries, and action-to-app-code.
		String cachekey = "UpPermission-permission";
		String cachekeylist = "UpPermissionList-permissionList";
		String appkey = "UpPermissionList-appcode";
		logger.info("PermissionService.queryLocalCache", "===========start==========");
		List<UpPermission> list = this.queryPermission(null);
		// Built from the parents and read when the children are processed, so it must be filled
		// before the list loop.
		Map<String,String> perAppMap = new ConcurrentHashMap<>();
		// A failed query returns null, and the caches are then kept as they are.
		if(null == list){
			return ;
		}
		// An empty parent table deletes the permission and app caches, but leaves the list cache
		// as it is.
		if(null == list || list.isEmpty()){
			DisUtil.delVer(cachekey);
			DisUtil.delVer(appkey);
			logger.info("PermissionService.queryLocalCache", "===========del-end==========");
			return ;
		}
		Map<String,String> perMap = new ConcurrentHashMap<>();
		for(UpPermission upPermission:list){
			// Keyed by code and tenant, for example "P1-T1" mapping to the row as JSON; when two
			// rows share a key, the later one wins.
			perMap.put(upPermission.getPermissionCode()+"-"+upPermission.getTenantCode(),JsonUtil.buildNormalBinder().toJson(upPermission));
			// Only parents with an app code are entered, so children of the other parents get no
			// app mapping.
			if(StringUtils.isNotBlank(upPermission.getAppmanageIcode())){
				perAppMap.put(upPermission.getPermissionCode()+"-"+upPermission.getTenantCode(),upPermission.getAppmanageIcode());
			}
		}
		// The permission map is published before the children are read, so it is updated even if
		// the list step below deletes its caches.
		DisUtil.setMapVer(cachekey,perMap);
		List<UpPermissionList> llist = this.queryPermissionList(null);
		// Unlike the parent query, a failed child query (null) is handled like an empty table: the
		// list and app caches are deleted.
		if(null == llist || llist.isEmpty()){
			DisUtil.delVer(cachekeylist);
			DisUtil.delVer(appkey);
			logger.info("PermissionService.queryLocalCache", "===========dellist-end==========");
			logger.info("PermissionService.queryLocalCache", "===========add-end==========");
			return ;
		}
		Map<String,String> perMap1 = new ConcurrentHashMap<>();
		Map<String,String> perListAppMap = new ConcurrentHashMap<>();

		String appCode = null;
		for(UpPermissionList upPermissionList:llist){
			// Keyed by action, method and tenant, for example "/x-GET-T1", with the entry as JSON.
			perMap1.put(upPermissionList.getPermissionListAction()+"-"+upPermissionList.getPermissionListMethod()+"-"+upPermissionList.getTenantCode(),JsonUtil.buildNormalBinder().toJson(upPermissionList));
			// Finds the parent's app code through the permission code and tenant that
			// savePermission copied onto the child.
			appCode = perAppMap.get(upPermissionList.getPermissionCode()+"-"+upPermissionList.getTenantCode());
			if(StringUtils.isNotBlank(appCode)){
				// The method is left out of this key, so two entries with the same action and
				// tenant but different methods share one key, and the last one wins.
				perListAppMap.put(upPermissionList.getPermissionListAction()+"-"+upPermissionList.getTenantCode(),appCode);
			}
		}
		// Both child maps are published only after the whole loop, so a failure inside the loop
		// leaves them unpublished.
		DisUtil.setMapVer(cachekeylist,perMap1);
		DisUtil.setMapVer(appkey,perListAppMap);

		logger.info("PermissionService.queryLocalCache", "===========add-end==========");
	}
}
