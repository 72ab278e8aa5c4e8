/*
 * Manages permission headers and their permission-list rows in the database, and mirrors both into
 * shared DisUtil cache hashes. Each write runs the same chain: makeModel copies the bean onto a
 * model, check collects validation messages, setDefault or setUpDefault fills state, timestamps
 * and generated codes, the mapper writes, then setMpermissionFlag and one cache field are updated.
 * Saving a list row also saves its params, routers, errors and JSON entries through the API
 * services, keyed by the row's action at version "1.0"; getPermissionListAll reads them back the
 * same way. queryByUrlLocalCache reloads the cache for one permission code, and queryLocalCache
 * reloads everything in pages of 1000. All paths share the hash names declared near
 * queryLocalCache and the same dash-joined field keys.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiErrorMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiParamMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmAppapiRouterMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmPermissionListMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmPermissionListproappMapper;
import com.talvibex.laser.service.esb.appmanage.dao.AmPermissionMapper;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiErrorDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiErrorReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiJsonDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiJsonReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiParamDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiParamReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiRouterDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiRouterReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmDataparamListReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPermissionDomainBean;
import com.talvibex.laser.service.esb.appmanage.domain.AmPermissionListDomainBean;
import com.talvibex.laser.service.esb.appmanage.domain.AmPermissionListReDomainBean;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiError;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiJson;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiParam;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiRouter;
import com.talvibex.laser.service.esb.appmanage.model.AmPermission;
import com.talvibex.laser.service.esb.appmanage.model.AmPermissionList;
import com.talvibex.laser.service.esb.appmanage.model.AmPermissionListproapp;
import com.talvibex.laser.service.esb.appmanage.service.AmAppapiJsonService;
import com.talvibex.laser.service.esb.appmanage.service.AmPermissionService;
import com.talvibex.laser.service.esb.appmanage.service.AppapiService;
import com.talvibex.laser.service.esb.appmanage.service.DataparamService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * 权限服务实现
 */
public class AmPermissionServiceImpl extends BaseServiceImpl implements AmPermissionService {
	
	/**
	 * Name of the version flag that setMpermissionFlag writes. It is separate from the four hash
	 * names declared further down.
	 */
	private static final String CACHE_KEY = "permission-flag";
	
	/**
	 * Prefix for every ApiException code and most log tags in this class, e.g.
	 * SYS_CODE+".savePermission.null".
	 */
	public static final String SYS_CODE = "am.ESB.APPMANAGE.AmPermissionServiceImpl";
    /**
     * 权限DAO。
     */
	private AmPermissionMapper amPermissionMapper;
	/**
     * 权限规则DAO。
     */
	private AmPermissionListMapper amPermissionListMapper;
	
	/**
	 * Package-private and filled by setAppapiService. saveParam, saveRouter and saveError call it
	 * without a null check, so it must be set before savePermissionList receives any of those
	 * lists.
	 */
	AppapiService appapiService;
	
	/**
	 * Read only through queryPermissionListproapp, which both cache loaders call.
	 */
	private AmPermissionListproappMapper amPermissionListproappMapper;
	
	/**
	 * Serves two paths: saveJson stores JSON entries through it, and
	 * makeAmPermissionListDomainBean reads them back through its page query.
	 */
	AmAppapiJsonService amAppapiJsonService;
	
	public void setAppapiService(AppapiService appapiService) {
		this.appapiService = appapiService;
	}
	
	public void setAmAppapiJsonService(AmAppapiJsonService amAppapiJsonService) {
		this.amAppapiJsonService = amAppapiJsonService;
	}

	public AmPermissionMapper getAmPermissionMapper() {
		return amPermissionMapper;
	}

	public void setAmPermissionMapper(AmPermissionMapper amPermissionMapper) {
		this.amPermissionMapper = amPermissionMapper;
	}
	
	public AmPermissionListMapper getAmPermissionListMapper() {
		return amPermissionListMapper;
	}

	public void setAmPermissionListMapper(AmPermissionListMapper amPermissionListMapper) {
		this.amPermissionListMapper = amPermissionListMapper;
	}
	
	public AmPermissionListproappMapper getAmPermissionListproappMapper() {
		return amPermissionListproappMapper;
	}

	public void setAmPermissionListproappMapper(AmPermissionListproappMapper amPermissionListproappMapper) {
		this.amPermissionListproappMapper = amPermissionListproappMapper;
	}

	/**
	 * Saves a permission, then each child list row with the parent's codes copied in. The header
	 * is inserted before the children, so a failing child leaves the header and any earlier
	 * children in the database. The cache flag and header cache are refreshed only after every
	 * child succeeds.
	 */
	public AmPermission savePermission(AmPermissionDomainBean upPermissionDomainBean) throws ApiException {
		// Passing null as the model makes makeModel build a new AmPermission. A null bean yields
		// null, which check reports as an empty-parameter message, so the method throws before
		// anything is inserted.
		AmPermission upPermission=makeModel(null, upPermissionDomainBean);
		// check returns an empty string when the model is valid. Any non-blank text means at least
		// one rule failed.
		String msg=check(upPermission);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".savePermission.null", msg);
        }
        // Defaults must be filled before the insert so that a generated permissionCode exists. The
        // loop below copies that code into every child.
        setDefault(upPermission);
        // Any insert failure becomes an ApiException carrying only its code.
        savePermissionModel(upPermission);
        List<AmPermissionListDomainBean> permisslist=upPermissionDomainBean.getPermisslist();
        // With no child rows the version flag is set here, as on the path with children.
        if(null==permisslist || permisslist.isEmpty()){
        	setMpermissionFlag();
        	updateCache(upPermission);
        	return upPermission;
        }
        for(AmPermissionListDomainBean upPermissionListDomainBean:permisslist){
        	// The parent's appmanageIcode and permissionCode overwrite whatever the child bean
        	// carried, so every saved child is tied to this header.
        	upPermissionListDomainBean.setAppmanageIcode(upPermission.getAppmanageIcode());
        	upPermissionListDomainBean.setPermissionCode(upPermission.getPermissionCode());
        	// Children without their own type or sort inherit the parent's values.
        	if(null==upPermissionListDomainBean.getPermissionListType()){
        		upPermissionListDomainBean.setPermissionListType(upPermission.getPermissionType());
        	}
        	if(null==upPermissionListDomainBean.getPermissionListSort()){
        		upPermissionListDomainBean.setPermissionListSort(upPermission.getPermissionSort());
        	}
        	// Each child goes through the public savePermissionList, which runs its own
        	// validation, defaults, API child saves, flag write and list-cache write. The flag is
        	// therefore set once per child and again after the loop.
        	savePermissionList(upPermissionListDomainBean);
        }
        setMpermissionFlag();
        updateCache(upPermission);
        return upPermission;
	}
	
	/**
	 * Stores the whole model as JSON in the cachekey hash. A null model is ignored.
	 */
	private void updateCache(AmPermission upPermission){
		if(null==upPermission){
			return;
		}
		// Cache field key is permissionCode-tenantCode, the same key built in queryByUrlLocalCache
		// and queryLocalCache; all of them must stay in step.
		DisUtil.setMap(cachekey, upPermission.getPermissionCode()+"-"+upPermission.getTenantCode(), JsonUtil.buildNormalBinder().toJson(upPermission));
	}
	/**
	 * Removes only this permission's field; other fields in the cachekey hash stay. A null model,
	 * as from a delete of a missing row, is ignored.
	 */
	private void delCache(AmPermission upPermission){
		if(null==upPermission){
			return;
		}
		DisUtil.delMap(cachekey, new String[]{upPermission.getPermissionCode()+"-"+upPermission.getTenantCode()} ); 
	}
	
	/**
	 * Stores the list row as JSON in the cachekeylist hash through setMapVer, where updateCache
	 * uses setMap.
	 */
	private void updateListCache(AmPermissionList upPermissionList){
		if(null==upPermissionList){
			return;
		}
		// Field key is action-method-tenant. delListCache and both bulk loaders must build the
		// identical string.
		DisUtil.setMapVer(cachekeylist, upPermissionList.getPermissionListAction()+"-"+upPermissionList.getPermissionListMethod()+"-"+upPermissionList.getTenantCode(), JsonUtil.buildNormalBinder().toJson(upPermissionList));
	}
	/**
	 * Removes one field from cachekeylist. It must be given the row as it was before deletion,
	 * since the key is built from its action, method and tenant.
	 */
	private void delListCache(AmPermissionList upPermissionList){
		if(null==upPermissionList){
			return;
		}
		DisUtil.delMap(cachekeylist, new String[]{upPermissionList.getPermissionListAction()+"-"+upPermissionList.getPermissionListMethod()+"-"+upPermissionList.getTenantCode()} );
	}
	
	
	/**
	 * Sets a shared version flag after every write so other nodes can see that permission data
	 * changed.
	 */
	private void setMpermissionFlag(){
		// The value written is always "1".
		DisUtil.setVer(CACHE_KEY, "1");
	}
	
	
	/**
	 * A null model returns without inserting. From savePermission this cannot happen, because
	 * check has already thrown for null.
	 */
	private void savePermissionModel(AmPermission upPermission) throws ApiException{
		if(null==upPermission){
			return;
		}
		
		try {
			amPermissionMapper.insert(upPermission);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePermissionMode.ex");
		}
		
	}
	
	/**
	 * Only permissionName is required on a header. Each failed rule appends a message ending in
	 * ";".
	 */
	private String check(AmPermission upPermission) {
		if(null==upPermission){
			return "参数为空";
		}
		String msg="";
		if (StringUtils.isBlank(upPermission.getPermissionName())) {
			msg+="权限名称为空;";
		}
		return msg;
	} 
	
	/**
	 * Both code and name are required, and the messages accumulate. With both blank the result is
	 * "权限代码为空;权限名称为空;". When called from savePermission the code is already copied from the
	 * parent, but direct callers must supply it.
	 */
	private String check(AmPermissionList upPermissionList) {
		if(null==upPermissionList){
			return "参数为空";
		}
		String msg="";
		if (StringUtils.isBlank(upPermissionList.getPermissionCode())) {
			msg+="权限代码为空;";
		}
		if (StringUtils.isBlank(upPermissionList.getPermissionListName())) {
			msg+="权限名称为空;";
		}
		return msg;
	} 
	
	/**
	 * Fills defaults only where the caller left them empty. A blank code becomes the current
	 * maximum code plus one, formatted by makeMaxCode8; e.g. a max of 41 gives code 42. Two saves
	 * running at once can read the same maximum.
	 */
	private void setDefault(AmPermission upPermission){
		if(null==upPermission){
			return;
		}
		// New headers start with dataState 0 unless the caller set one.
		if(null==upPermission.getDataState()){
    		upPermission.setDataState(0);
    	}
    	if(null==upPermission.getGmtCreate()){
    		// getSysDate can return null, and gmtCreate then stays null.
    		upPermission.setGmtCreate(this.getSysDate());
    	}
    	if(StringUtils.isBlank(upPermission.getPermissionCode())){
    		// getMaxcode reads the highest stored permission code. Its result is incremented and
    		// formatted only when the caller gave no code.
    		int code=getMaxcode();
    		code++;
    		upPermission.setPermissionCode(makeMaxCode8(code));
    	}
	}
	
	/**
	 * Returns 0 when the query fails, so the next code becomes 1.
	 */
	private int getMaxcode(){
		int code=0;
		try {
			// The empty catch also covers any mapper failure, and nothing is logged.
			code = amPermissionMapper.getMaxCode();
		} catch (Exception e) {
			
		}
    	return code ;
	}
	
	/**
	 * On update only gmtModified is stamped. dataState and the codes keep whatever the copy left
	 * in the model.
	 */
	private void setUpDefault(AmPermission upPermission){
		if(null==upPermission){
			return;
		}
		upPermission.setGmtModified(this.getSysDate());
	}
	
	
	private void setUpDefault(AmPermissionList upPermissionList){
		if(null==upPermissionList){
			return;
		}
		upPermissionList.setGmtModified(this.getSysDate());
	}
	/**
	 * Mirrors setDefault for headers, but codes come from the list table's own maximum. A list
	 * maximum of 7 gives list code 8, whatever the highest permission code is.
	 */
	private void setDefault(AmPermissionList upPermissionList){
		if(null==upPermissionList){
			return;
		}
		if(null==upPermissionList.getDataState()){
			upPermissionList.setDataState(0);
    	}
    	if(null==upPermissionList.getGmtCreate()){
    		upPermissionList.setGmtCreate(this.getSysDate());
    	}
    	if(StringUtils.isBlank(upPermissionList.getPermissionListCode())){
    		int code=getMaxCodeList();
    		code++;
    		upPermissionList.setPermissionListCode(makeMaxCode8(code));
    	}
	}
	
	/**
	 * Gives 0 on failure, so the generated list code becomes 1.
	 */
	private int getMaxCodeList(){
		int code=0;
		try {
			code = amPermissionListMapper.getMaxCode();
		} catch (Exception e) {
			
		}
    	return code ;
	}
	
	/**
	 * Returns null when the database time query fails, so gmtCreate or gmtModified can be left
	 * null.
	 */
	private Date getSysDate() {
		try {
			return this.amPermissionMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
        return null;
    }
	
	/**
	 * Returns null when the query fails, after logging with an empty tag. Callers must accept
	 * null; queryUpPermission and the page method pass it on unchanged.
	 */
	private List<AmPermission> queryPermission(Map<String, Object> parammap){
    	try {
    		return  amPermissionMapper.query(parammap);
		} catch (Exception e) {
			logger.error("", e);
			return null;
		}
    }

	
	/**
	 * No try/catch here, so mapper exceptions reach the caller.
	 */
	public AmPermission getPermission(Integer permissionId) {
		return amPermissionMapper.selectByPrimaryKey(permissionId);
	}
	

	/**
	 * Loads the stored row and copies the bean's properties over it, so the row must exist first.
	 * Properties the copy leaves alone keep their stored values.
	 */
	public void updatePermission(AmPermissionDomainBean upPermissionDomainBean) throws ApiException {
		// Looks up by permissionId from the bean. A missing row stops the update before any copy
		// or write.
		AmPermission upPermission=getPermission(upPermissionDomainBean.getPermissionId());
		if(upPermission==null){
            throw new ApiException(SYS_CODE+".updatePermission.exsit","记录不存在");
        }
		upPermission=makeModel(upPermission, upPermissionDomainBean);
		String msg=check(upPermission);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updatePermission.null", msg);
        }
        // setDefault is not called on this path, so a blank permissionCode is not regenerated on
        // update.
        setUpDefault(upPermission);
        updatePermissionModel(upPermission);
        setMpermissionFlag();
        updateCache(upPermission);
	}
	
	/**
	 * Writes by primary key, using the permissionId kept in the model loaded at the start of
	 * updatePermission.
	 */
	private void updatePermissionModel(AmPermission upPermission) throws ApiException{
		if(null==upPermission){
			return;
		}
		
		try {
			amPermissionMapper.updateByPrimaryKey(upPermission);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePermissionModel.ex");
		}
		
	}
	/**
	 * Same pattern as updatePermissionModel, for list rows.
	 */
	private void updatePermissionListModel(AmPermissionList upPermissionList) throws ApiException{
		if(null==upPermissionList){
			return;
		}
		
		try {
			amPermissionListMapper.updateByPrimaryKey(upPermissionList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePermissionListModel.ex");
		}
		
	}
    
	/**
	 * Passing an existing model overlays the bean on it, which is the update path. Passing null
	 * starts from a new model, which is the save path.
	 */
	private AmPermission makeModel(AmPermission upPermission, AmPermissionDomainBean upPermissionDomainBean) {
		if (upPermissionDomainBean == null) {
			return null;
		}
		if (upPermission == null) {
			upPermission = new AmPermission();
		}
		// A copy failure is swallowed. The model then holds whatever was copied before the
		// failure, and validation runs on that.
		try {
			BeanUtils.copyAllPropertys(upPermission, upPermissionDomainBean);
		} catch (Exception e) {
		}
		return upPermission;
	}
	/**
	 * Same contract as the permission overload. A copy failure is also swallowed here.
	 */
	private AmPermissionList makeModel(AmPermissionList upPermissionList, AmPermissionListDomainBean upPermissionListDomainBean) {
		if (upPermissionListDomainBean == null) {
			return null;
		}
		if (upPermissionList == null) {
			upPermissionList = new AmPermissionList();
		}
		try {
			BeanUtils.copyAllPropertys(upPermissionList, upPermissionListDomainBean);
		} catch (Exception e) {
		}
		return upPermissionList;
	}
	
	
	/**
	 * Public wrapper that returns null when the query fails.
	 */
	public List<AmPermission> queryUpPermission(Map<String, Object> map) {
		return queryPermission(map);
	}

	/**
	 * The row is read before deletion so its codes are still available to build the cache key. If
	 * no row exists, delCache does nothing.
	 */
	@Override
	public void deletePermission(Integer permissionId) {
		AmPermission amPermission=amPermissionMapper.selectByPrimaryKey(permissionId);
		// Only the header row is deleted here. Child list rows and their cache fields are left as
		// they are.
		amPermissionMapper.deleteByPrimaryKey(permissionId);
		setMpermissionFlag();
		delCache(amPermission);
	}

	@Override
	public void savePermissionList(AmPermissionListDomainBean upPermissionListDomainBean) throws ApiException {
		// A null bean produces a null model, and check then throws before any insert.
		AmPermissionList upPermissionList=makeModel(null, upPermissionListDomainBean);
		String msg=check(upPermissionList);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".savePermissionList.null", msg);
        }
        // When permissionListCode is blank, a code is generated from the list table's maximum.
        setDefault(upPermissionList);
        // The list row is stored before its API child records. The flag and the list cache are
        // written only after all four savers return.
        savePermissionListModel(upPermissionList);
        // All four savers key their records by permissionListAction, not by the list row's id or
        // code.
        saveParam(upPermissionList, upPermissionListDomainBean);
        saveRouter(upPermissionList, upPermissionListDomainBean);
        saveError(upPermissionList, upPermissionListDomainBean);
        saveJson(upPermissionList, upPermissionListDomainBean);
        setMpermissionFlag();
        updateListCache(upPermissionList);
	}

	/**
	 * Each param bean from the caller is changed in place: its appapiCode becomes the row's action
	 * and its version "1.0", which is the pair getPermissionListAll later queries with.
	 */
	private void saveParam(AmPermissionList upPermissionList,AmPermissionListDomainBean upPermissionListDomainBean) {
		if(null==upPermissionList || null==upPermissionListDomainBean 
				||ListUtil.isEmpty(upPermissionListDomainBean.getParamDomainList())){
			return;
		}
		for(AmAppapiParamDomain amAppapiParamDomain:upPermissionListDomainBean.getParamDomainList()){
			amAppapiParamDomain.setAppapiCode(upPermissionList.getPermissionListAction());
			amAppapiParamDomain.setAppapiVersion("1.0");
			appapiService.saveAppapiParam(amAppapiParamDomain);
		}
	}
	
	/**
	 * Same pattern as saveParam, for router records.
	 */
	private void saveRouter(AmPermissionList upPermissionList,AmPermissionListDomainBean upPermissionListDomainBean) {
		if(null==upPermissionList || null==upPermissionListDomainBean 
				||ListUtil.isEmpty(upPermissionListDomainBean.getRouterDomainList())){
			return;
		}
		for(AmAppapiRouterDomain amAppapiRouterDomain:upPermissionListDomainBean.getRouterDomainList()){
			amAppapiRouterDomain.setAppapiCode(upPermissionList.getPermissionListAction());
			amAppapiRouterDomain.setAppapiVersion("1.0");
			appapiService.saveAppapiRouter(amAppapiRouterDomain);
		}
	}
	
	
	/**
	 * Same pattern as saveParam, for error records.
	 */
	private void saveError(AmPermissionList upPermissionList,AmPermissionListDomainBean upPermissionListDomainBean) {
		if(null==upPermissionList || null==upPermissionListDomainBean 
				||ListUtil.isEmpty(upPermissionListDomainBean.getErrorDomainList())){
			return;
		}
		for(AmAppapiErrorDomain amAppapiErrorDomain:upPermissionListDomainBean.getErrorDomainList()){
			amAppapiErrorDomain.setAppapiCode(upPermissionList.getPermissionListAction());
			amAppapiErrorDomain.setAppapiVersion("1.0");
			appapiService.saveAppapiError(amAppapiErrorDomain);
		}
	}
	
	
	/**
	 * Same pattern as saveParam, but JSON entries go through amAppapiJsonService instead of
	 * appapiService.
	 */
	private void saveJson(AmPermissionList upPermissionList,AmPermissionListDomainBean upPermissionListDomainBean) {
		if(null==upPermissionList || null==upPermissionListDomainBean 
				||ListUtil.isEmpty(upPermissionListDomainBean.getAppapiJsonDomainList())){
			return;
		}
		for(AmAppapiJsonDomain amAppapiJsonDomain:upPermissionListDomainBean.getAppapiJsonDomainList()){
			amAppapiJsonDomain.setAppapiCode(upPermissionList.getPermissionListAction());
			amAppapiJsonDomain.setAppapiVersion("1.0");
			amAppapiJsonService.saveAppapiJson(amAppapiJsonDomain);
		}
	}
	
	
	
	
	/**
	 * Unlike savePermissionModel, this attaches the original exception as the cause of the
	 * ApiException.
	 */
	private void savePermissionListModel(AmPermissionList upPermissionList) throws ApiException {
		if(null==upPermissionList){
			return;
		}
		try {
			amPermissionListMapper.insert(upPermissionList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePermissionListModel.ex",e);
		}
	}
	
	/**
	 * Returns null on failure. Both cache loaders and the page query call it; queryLocalCache adds
	 * startRow and rows keys to the map.
	 */
	private List<AmPermissionList> queryPermissionList(Map<String, Object> parammap){
    	try {
    		return  amPermissionListMapper.query(parammap);
		} catch (Exception e) {
			logger.error("", e);
			return null;
		}
    }

	
	public AmPermissionList getPermissionList(Integer permissionListId) {
		return amPermissionListMapper.selectByPrimaryKey(permissionListId);
	}
	

	/**
	 * Mirrors updatePermission for list rows. The param, router, error and JSON lists in the bean
	 * are not saved on this path; only the row itself is updated.
	 */
	public void updatePermissionList(AmPermissionListDomainBean upPermissionListDomainBean) throws ApiException {
		AmPermissionList upPermissionList=getPermissionList(upPermissionListDomainBean.getPermissionListId());
		if(upPermissionList==null){
            throw new ApiException(SYS_CODE+".updatePermissionList.exsit","记录不存在");
        }
		upPermissionList=makeModel(upPermissionList, upPermissionListDomainBean);
		String msg=check(upPermissionList);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updatePermissionList.null", msg);
        }
        setUpDefault(upPermissionList);
        updatePermissionListModel(upPermissionList);
        setMpermissionFlag();
        updateListCache(upPermissionList);
	}

	public List<AmPermissionList> queryUpPermissionList(Map<String, Object> map) {
		return queryPermissionList(map);
	}

	@Override
	public void deletePermissionList(Integer permissionListId) {
		AmPermissionList amPermissionList=amPermissionListMapper.selectByPrimaryKey(permissionListId);
		amPermissionListMapper.deleteByPrimaryKey(permissionListId);
		setMpermissionFlag();
		delListCache(amPermissionList);
	}
	
	/**
	 * The list and the count run separately against the same map. A failed query gives a null
	 * list, and a failed count gives 0.
	 */
	public QueryResult<AmPermission> queryUpPermissionPage(Map<String, Object> map) {
		List<AmPermission> upPermissionList=queryPermission(map);
		QueryResult<AmPermission> queryResult=new QueryResult<AmPermission>();
        PageTools pageTools=new PageTools();
        // The count runs with the same map, so it sees the same filter keys as the list query.
        pageTools.setRecordCount(this.countPermission(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(upPermissionList);
		return queryResult;
	}
	
	/**
	 * Gives 0 on failure, and the error is logged.
	 */
	private int countPermission(Map<String, Object> map){
        int i=0;
        try {
            i=amPermissionMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countPermission", e);
        }
        return i;
    }
	
	/**
	 * Same two-query pattern as queryUpPermissionPage, for list rows.
	 */
	public QueryResult<AmPermissionList> queryUpPermissionListPage(Map<String, Object> map) {
		List<AmPermissionList> upPermissionListList=queryPermissionList(map);
		QueryResult<AmPermissionList> queryResult=new QueryResult<AmPermissionList>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countPermissionList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(upPermissionListList);
		return queryResult;
	}
	
	private int countPermissionList(Map<String, Object> map){
        int i=0;
        try {
            i=amPermissionListMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countPermissionList", e);
        } 
        return i;
    }
	
	/**
	 * Reloads the cache for one permission code from the database: permission rows, then list
	 * rows, then proapp rows, all filtered by the same "permissionCode" key. It returns "error"
	 * only when the code is blank or no permission row matches. Empty list or proapp results are
	 * logged and still end in "success".
	 */
	public String queryByUrlLocalCache(String permissionCodeStr) {
		if (StringUtils.isBlank(permissionCodeStr)) {
			logger.error(SYS_CODE+".queryByUrlLocalCache.param","===========参数为空==========");
			return "error";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// This single-key map filters all three tables below. It carries no startRow or rows keys,
		// unlike the map in queryLocalCache.
		map.put("permissionCode", permissionCodeStr);
		List<AmPermission> list = queryPermission(map);
		if (ListUtil.isEmpty(list) ) {
			logger.error(SYS_CODE+".queryByUrlLocalCache.list","AmPermission查询数据为空="+map.toString());
			return "error";
		}
		// Collecting rows first means that duplicate keys collapse. Two rows with the same code
		// and tenant leave one entry holding the later row's JSON.
		Map<String, String> perMap=new ConcurrentHashMap<String, String>();
		for (AmPermission upPermission : list) {
			 perMap.put(upPermission.getPermissionCode()+"-"+upPermission.getTenantCode(), JsonUtil.buildNormalBinder().toJson(upPermission));
		}
		 // Entries are added or overwritten key by key. Cached keys for rows no longer in the
		 // database are not removed here.
		 for(String key:perMap.keySet()){
			DisUtil.setMapVer(cachekey , key, perMap.get(key));
		 }
		List<AmPermissionList> llist = queryPermissionList(map);
		if(ListUtil.isEmpty(llist)){
			logger.error(SYS_CODE+".queryByUrlLocalCache.llist","AmPermissionList参数为空="+map.toString());
		}else{
			 Map<String, String> perlistMap=new ConcurrentHashMap<String, String>();
			 Map<String, String> perListAppMap=new ConcurrentHashMap<String, String>();
			 for (AmPermissionList upPermissionList : llist) {
				 // Same action-method-tenant key as updateListCache, so this reload overwrites the
				 // fields that single writes create.
				 perlistMap.put(upPermissionList.getPermissionListAction()+"-"+upPermissionList.getPermissionListMethod()+"-"+upPermissionList.getTenantCode(), JsonUtil.buildNormalBinder().toJson(upPermissionList));
				 if(StringUtils.isNotBlank(upPermissionList.getAppmanageIcode())){
					 // Key is action-tenant, without the method. When two methods share an action
					 // and tenant, the later row's code wins.
					 perListAppMap.put(upPermissionList.getPermissionListAction()+"-"+upPermissionList.getTenantCode(), upPermissionList.getAppmanageIcode());
				 }
			 }
			 // List JSON goes into cachekeylist first, then app codes into appkey, one field per
			 // call.
			 for(String key:perlistMap.keySet()){
				DisUtil.setMapVer(cachekeylist , key, perlistMap.get(key));
			 }
			 for(String key:perListAppMap.keySet()){
				 DisUtil.setMapVer(appkey , key, perListAppMap.get(key));
			 }
		}
		// The proapp query runs whether or not list rows were found.
		List<AmPermissionListproapp> lapplist = queryPermissionListproapp(map);
		if(ListUtil.isEmpty(lapplist)){
			logger.error(SYS_CODE+".queryByUrlLocalCache.lapplist","AmPermissionListproapp参数为空="+map.toString());
		}else{
			 Map<String, String> perlistMap=new ConcurrentHashMap<String, String>();
			 Map<String, String> perListAppMap=new ConcurrentHashMap<String, String>();
			 for (AmPermissionListproapp amPermissionListproapp : lapplist) {
				 // Proapp keys extend the list key with the proapp code, e.g.
				 // action-method-tenant-proapp. The app-code map built beside it is never written
				 // to the cache.
				 perlistMap.put(amPermissionListproapp.getPermissionListAction()+"-"+amPermissionListproapp.getPermissionListMethod()+"-"+amPermissionListproapp.getTenantCode()+"-" +amPermissionListproapp.getProappCode(), JsonUtil.buildNormalBinder().toJson(amPermissionListproapp));
				 if(StringUtils.isNotBlank(amPermissionListproapp.getAppmanageIcode())){
					 perListAppMap.put(amPermissionListproapp.getPermissionListAction()+"-"+amPermissionListproapp.getTenantCode(), amPermissionListproapp.getAppmanageIcode());
				 }
			 }
			 for(String key:perlistMap.keySet()){
				DisUtil.setMapVer(cacheAppkeylist , key, perlistMap.get(key));
			 }
		}
		return "success";
	}
	
	
	/**
	 * Hash names shared by every cache path. cachekey holds permission JSON under code-tenant,
	 * cachekeylist holds list JSON under action-method-tenant, appkey holds appmanageIcode under
	 * action-tenant, and cacheAppkeylist holds proapp JSON under action-method-tenant-proapp.
	 */
	String cachekey="UpPermission-permission";
	String cachekeylist="UpPermissionList-permissionList";
	String appkey="UpPermissionList-appcode";
	String cacheAppkeylist="UpPermissionList-APP-permissionList";
	
	/**
	 * This mapper and the two below are used only on the read-back path of getPermissionListAll.
	 */
	private AmAppapiParamMapper amAppapiParamMapper;
    
    private AmAppapiErrorMapper amAppapiErrorMapper;
    
    private AmAppapiRouterMapper amAppapiRouterMapper;
    
    /**
     * Used only by makeParamData. It must be set before getPermissionListAll reads a param whose
     * ptype is 1.
     */
    private DataparamService dataparamService;
    
    /**
     * Full cache reload. Unlike queryByUrlLocalCache, it applies no filter and pages through list
     * and proapp rows by putting startRow and rows into one shared map.
     */
    public void queryLocalCache() {
    	logger.info("PermissionService.queryLocalCache","===========start==========");
    	// The map is reused by both loops, and the proapp loop overwrites the startRow and rows
    	// values that the list loop left there.
    	Map<String, Object> map = new HashMap<String, Object>();
    	Map<String, String> perMap=new ConcurrentHashMap<String, String>();
    	// A null map queries every permission row with no paging. An empty result, or a failed
    	// query (which returns null), stops the whole refresh before any list or proapp data is
    	// touched.
    	List<AmPermission> list = queryPermission(null);
		if (ListUtil.isEmpty(list) ) {
			return;
		}
		for (AmPermission upPermission : list) {
			 perMap.put(upPermission.getPermissionCode()+"-"+upPermission.getTenantCode(), JsonUtil.buildNormalBinder().toJson(upPermission));
		}
		// Permission entries are written in one call for the full set. List and proapp entries
		// below are written page by page.
		DisUtil.setMapVer(cachekey , perMap);
		// Clears the references to the full permission set before paging starts.
		perMap=null;
		list=null;
		logger.info("PermissionService.queryLocalCache.queryPermission","===========add-end==========");
		int startRow=0;
		// Page size for list rows. The proapp loop uses its own size, also 1000.
		int lrows=1000;
		// Pages through permission list rows 1000 at a time (page i starts at (i-1)*1000, so page
		// 3 starts at row 2000). Each page is merged into the cache hashes read back from the
		// cache rather than replacing them, so earlier pages are kept. The loop only ends from
		// inside the nested proapp loop, so list rows must be exhausted before proapp rows are
		// loaded.
		for(int i=1;;i++){
			startRow=(i-1)*lrows;
    		startRow=startRow<0?0:startRow;
    		map.put("startRow", startRow); 
    		map.put("rows", lrows);
    		logger.info("PermissionService.queryLocalCache.queryPermissionList1","===========start=========="+map.toString());
    		List<AmPermissionList> llist = queryPermissionList(map);
    		// A failed list query returns null and counts as empty here, so it also ends list
    		// paging and moves on to the proapp rows.
    		if(ListUtil.isEmpty(llist)){
    			logger.info("PermissionService.queryLocalCache.queryPermissionList2","===========empty-add-end=========="+startRow);
    			int startAppRow=0;
    	    	int lApprows=1000;
    			// Runs only after the list pages run dry. It pages the proapp rows the same way
    			// and returns from the whole method on the first empty page. The proapp cache hash
    			// is deleted once before the first page, so stale entries are dropped and every
    			// page is merged into a fresh hash.
    			DisUtil.del(cacheAppkeylist);
    			for(int appi=1;;appi++){
   	    			startAppRow=(appi-1)*lApprows;
   		    		startAppRow=startAppRow<0?0:startAppRow;
   		    		map.put("startRow", startAppRow); 
   		    		map.put("rows", lApprows);
   		    		logger.info("PermissionService.queryLocalCache.queryPermissionListproapp1","===========start=========="+map.toString());
   		    		List<AmPermissionListproapp> llist1 = queryPermissionListproapp(map);
   		    		if(ListUtil.isEmpty(llist1)){
   		    			logger.info("PermissionService.queryLocalCache.queryPermissionListproapp2","===========empty-add-end=========="+startAppRow);
   		    			logger.info("PermissionService.queryLocalCache","===========add-end==========");
   		    			return;
   		    		}
   		    		logger.info("PermissionService.queryLocalCache.queryPermissionListproapp3","===========start1=========="+llist1.size());
   	    			Map<String, String> perlistMap=new ConcurrentHashMap<String, String>();
   	   			 	Map<String, String> perListAppMap=new ConcurrentHashMap<String, String>();
   	   			 	for (AmPermissionListproapp amPermissionListproapp : llist1) {
   	   			 		perlistMap.put(amPermissionListproapp.getPermissionListAction()+"-"+amPermissionListproapp.getPermissionListMethod()+"-"+amPermissionListproapp.getTenantCode()+"-" +amPermissionListproapp.getProappCode(), JsonUtil.buildNormalBinder().toJson(amPermissionListproapp));
   	   			 		if(StringUtils.isNotBlank(amPermissionListproapp.getAppmanageIcode())){
   	   			 			perListAppMap.put(amPermissionListproapp.getPermissionListAction()+"-"+amPermissionListproapp.getTenantCode(), amPermissionListproapp.getAppmanageIcode());
   	   			 		}
   	   			 	}
   	   			 	// Merges the new page into the cache's current contents. Without the
   	   			 	// read-back, each page would overwrite the previous one and only the last 1000
   	   			 	// rows would stay cached.
   	   			 	Map<String, String> perlistMapremot=DisUtil.getRemotMapAll(cacheAppkeylist);//老Map
		   			// A null read-back is treated as an empty hash, so the first page is written
		   			// on its own.
		   			if(null==perlistMapremot){
		   				perlistMapremot=new ConcurrentHashMap<String, String>();
		   			}
		   			perlistMapremot.putAll(perlistMap);
		   			DisUtil.setMapVer(cacheAppkeylist, perlistMapremot);
   		    		
   		    		logger.info("PermissionService.queryLocalCache.queryPermissionListproapp","===========next=========="+i);
   	    		}
    		}
    		logger.info("PermissionService.queryLocalCache.queryPermissionList3","===========start1=========="+llist.size());
    		Map<String, String> perlistMap=new ConcurrentHashMap<String, String>();
   			 Map<String, String> perListAppMap=new ConcurrentHashMap<String, String>();
   			 for (AmPermissionList upPermissionList : llist) {
   				 perlistMap.put(upPermissionList.getPermissionListAction()+"-"+upPermissionList.getPermissionListMethod()+"-"+upPermissionList.getTenantCode(), JsonUtil.buildNormalBinder().toJson(upPermissionList));
   				 if(StringUtils.isNotBlank(upPermissionList.getAppmanageIcode())){
   					 perListAppMap.put(upPermissionList.getPermissionListAction()+"-"+upPermissionList.getTenantCode(), upPermissionList.getAppmanageIcode());
   				 }
   			 }
   			 // Read-back, merge and write for the list hash. Unlike cacheAppkeylist, this hash is
   			 // not deleted first, so fields for rows no longer in the database stay.
   			 Map<String, String> perlistMapremot=DisUtil.getRemotMapAll(cachekeylist);//老Map
   			if(null==perlistMapremot){
   				perlistMapremot=new ConcurrentHashMap<String, String>();
   			}
   			perlistMapremot.putAll(perlistMap);
   			DisUtil.setMapVer(cachekeylist, perlistMapremot);
   			
   			
   			// The same merge is applied to the app-code hash, which is not deleted first either.
   			Map<String, String> perListAppMapremot=DisUtil.getRemotMapAll(appkey);//老Map
   			if(null==perListAppMapremot){
   				perListAppMapremot=new ConcurrentHashMap<String, String>();
   			}
   			perListAppMapremot.putAll(perListAppMap);
	   		DisUtil.setMapVer(appkey, perListAppMapremot);
   			
    		
    		logger.info("PermissionService.queryLocalCache.queryPermissionList","===========next=========="+(i+1));
    	}

    }
    
    /**
     * Returns null on failure. Both cache loaders treat null the same as an empty result.
     */
    private List<AmPermissionListproapp> queryPermissionListproapp(Map<String, Object> map){
    	try {
    		return  amPermissionListproappMapper.query(map);
		} catch (Exception e) {
			logger.error("", e);
			return null;
		}
    }
    
    
    /**
     * Returns the list row with its params, errors, routers and JSON entries, looked up by its
     * action at version "1.0", the version every save here uses.
     */
    public AmPermissionListReDomainBean getPermissionListAll(Integer permissionListId){
    	AmPermissionList amPermissionList=getPermissionList(permissionListId);
    	// makeReDomain returns null only when no row exists. If the copy fails, a partly filled
    	// bean is still returned.
    	AmPermissionListReDomainBean amPermissionListReDomainBean=makeReDomain(amPermissionList);
    	if(amPermissionListReDomainBean==null){
    		return null;
    	}
    	// Children are looked up by the action copied into the bean, matching the appapiCode that
    	// the save path stamped on them.
    	makeAmPermissionListDomainBean(amPermissionListReDomainBean.getPermissionListAction(),"1.0",amPermissionListReDomainBean);
		return amPermissionListReDomainBean;
    }
    
    private AmPermissionListReDomainBean makeReDomain(AmPermissionList amPermissionList) {
    	if (amPermissionList == null) {
			return null;
		}
    	AmPermissionListReDomainBean amPermissionListDomainBean =new AmPermissionListReDomainBean();
    	try {
    		
    		BeanUtils.copyAllPropertys(amPermissionListDomainBean, amPermissionList);
    		
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeReDomain", e);
		}
        
		return amPermissionListDomainBean;
	}
    
    /**
     * All four lookups share one map holding appapiCode and appapiVersion. Param, error and router
     * failures become null lists through their query wrappers.
     */
    private void makeAmPermissionListDomainBean(String appapiCode,String appapiVersion,AmPermissionListReDomainBean amPermissionListReDomainBean) {
		if (null == amPermissionListReDomainBean) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appapiCode", appapiCode);
		map.put("appapiVersion", appapiVersion);
		// Params also get their data-parameter definitions attached through makeParamData.
		amPermissionListReDomainBean.setParamList(makeReApiDomain(queryParamPage(map)));
		//错误
		amPermissionListReDomainBean.setErrorList(makeReErrorDomain(queryApierrorPage(map)));
		//路由
		amPermissionListReDomainBean.setRouterList(makeReRouterDomain(queryRouterPage(map)));
		// The JSON lookup goes through the JSON service's page query, and only its list is kept.
		amPermissionListReDomainBean.setJsonList(makeReJsonDomain(amAppapiJsonService.queryAppapiJsonPage(map).getList()));
	}
    
    /**
     * Returns null, not an empty list, when there is no input. Items whose copy fails are dropped
     * and logged.
     */
    private List<AmAppapiJsonReDomain> makeReJsonDomain(List<AmAppapiJson> list){
    	if(null==list || list.isEmpty()){
    		return null;
    	}
    	List<AmAppapiJsonReDomain> reList=new ArrayList<AmAppapiJsonReDomain>();
    	AmAppapiJsonReDomain amAppapiJsonReDomain = null;
    	for(AmAppapiJson amAppapiJson:list){
    		amAppapiJsonReDomain = new AmAppapiJsonReDomain();
    		try {
    			 BeanUtils.copyAllPropertys(amAppapiJsonReDomain, amAppapiJson);
    			 reList.add(amAppapiJsonReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE+".makeReJsonDomain", e);
			}
    	}
    	return reList;
    }
    
    /**
     * The copy and makeParamData share one try, so a param whose data lookup throws is dropped
     * from the result and logged.
     */
    private List<AmAppapiParamReDomain> makeReApiDomain(List<AmAppapiParam> list) {
		if (null == list || list.isEmpty()) {
			return null;
		}
		List<AmAppapiParamReDomain> reList = new ArrayList<AmAppapiParamReDomain>();
		AmAppapiParamReDomain amAppapiParamReDomain = null;
		for(AmAppapiParam amAppapiParam:list){
			amAppapiParamReDomain =new AmAppapiParamReDomain();
			try {
				BeanUtils.copyAllPropertys(amAppapiParamReDomain, amAppapiParam);
				makeParamData(amAppapiParamReDomain);
				reList.add(amAppapiParamReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE+".makeReApiDomain", e);
			}
		}
		return reList;
	}
    
    public AmAppapiParamMapper getAmAppapiParamMapper() {
		return amAppapiParamMapper;
	}

	public void setAmAppapiParamMapper(AmAppapiParamMapper amAppapiParamMapper) {
		this.amAppapiParamMapper = amAppapiParamMapper;
	}

	public AmAppapiErrorMapper getAmAppapiErrorMapper() {
		return amAppapiErrorMapper;
	}

	public void setAmAppapiErrorMapper(AmAppapiErrorMapper amAppapiErrorMapper) {
		this.amAppapiErrorMapper = amAppapiErrorMapper;
	}

	public AmAppapiRouterMapper getAmAppapiRouterMapper() {
		return amAppapiRouterMapper;
	}

	public void setAmAppapiRouterMapper(AmAppapiRouterMapper amAppapiRouterMapper) {
		this.amAppapiRouterMapper = amAppapiRouterMapper;
	}

	public void setDataparamService(DataparamService dataparamService) {
		this.dataparamService = dataparamService;
	}

	/**
	 * Returns null on failure, which makeReApiDomain turns into a null param list.
	 */
	private List<AmAppapiParam> queryParamPage(Map<String, Object> parammap){
    	try {
    		return  amAppapiParamMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryParamPage", e);
			return null;
		}
    }
    
    /**
     * Returns null on failure, which makeReErrorDomain turns into a null error list.
     */
    private List<AmAppapiError> queryApierrorPage(Map<String, Object> parammap){
    	try {
    		return  amAppapiErrorMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryApierror", e);
			return null;
		}
    }
    
    /**
     * Same copy pattern as makeReJsonDomain, for error records: null for no input, failed items
     * dropped.
     */
    private List<AmAppapiErrorReDomain> makeReErrorDomain(List<AmAppapiError> list) {
		if (null == list || list.isEmpty()) {
			return null;
		}
		List<AmAppapiErrorReDomain> reList = new ArrayList<AmAppapiErrorReDomain>();
		AmAppapiErrorReDomain amAppapiErrorReDomain = null;
		for(AmAppapiError amAppapiError:list){
			amAppapiErrorReDomain =new AmAppapiErrorReDomain();
			try {
				BeanUtils.copyAllPropertys(amAppapiErrorReDomain, amAppapiError);
				reList.add(amAppapiErrorReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE+".makeReDomain", e);
			}
		}
		return reList;
	}
    
    /**
     * Returns null on failure, which makeReRouterDomain turns into a null router list.
     */
    private List<AmAppapiRouter> queryRouterPage(Map<String, Object> parammap){
    	try {
    		return  amAppapiRouterMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryRouterPage", e);
			return null;
		}
    }
    
    /**
     * Same copy pattern, for router records.
     */
    private List<AmAppapiRouterReDomain> makeReRouterDomain(List<AmAppapiRouter> list) {
		if (null == list || list.isEmpty()) {
			return null;
		}
		List<AmAppapiRouterReDomain> reList = new ArrayList<AmAppapiRouterReDomain>();
		AmAppapiRouterReDomain amAppapiRouterReDomain = null;
		for(AmAppapiRouter amAppapiRouter:list){
			amAppapiRouterReDomain =new AmAppapiRouterReDomain();
			try {
				BeanUtils.copyAllPropertys(amAppapiRouterReDomain, amAppapiRouter);
				reList.add(amAppapiRouterReDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE+".makeReDomain", e);
			}
		}
		return reList;
	}
 
    /**
     * Attaches data-parameter definitions only to params whose ptype is 1. The code comes from the
     * list type for List, Map or any param with a list type, and from the class name otherwise.
     */
    private void makeParamData(AmAppapiParamReDomain amAppapiParamReDomain){
    	if(null==amAppapiParamReDomain){
    		return;
    	}
    	if(1!=amAppapiParamReDomain.getParamPtype()){
    		return;
    	}
    	// Examples: type "List" with list type "Item" gives code "Item"; type "String" with a
    	// blank list type and class name "Foo" gives "Foo".
    	String dataparamCode="";
    	if("List".equals(amAppapiParamReDomain.getParamType())){
    		dataparamCode=amAppapiParamReDomain.getParamListtype();
    	}else if("Map".equals(amAppapiParamReDomain.getParamType())){
    		dataparamCode=amAppapiParamReDomain.getParamListtype();
    	}else if(StringUtils.isNotBlank(amAppapiParamReDomain.getParamListtype())){
    		dataparamCode=amAppapiParamReDomain.getParamListtype();
    	}else{
    		dataparamCode=amAppapiParamReDomain.getParamClassname();
    	}
    	// Definitions are looked up by the chosen code together with the param's own tenant.
    	List<AmDataparamListReDomain> dataparamList=dataparamService.queryDataparamListByCode(dataparamCode , amAppapiParamReDomain.getTenantCode());
    	// For SupQueryResult, every List-typed child in the outer definition gets the nested
    	// list-type definitions attached.
    	if("SupQueryResult".equals(amAppapiParamReDomain.getParamType())){
    		List<AmDataparamListReDomain> dataparamsupList=dataparamService.queryDataparamListByCode(amAppapiParamReDomain.getParamListtype() , amAppapiParamReDomain.getTenantCode());
    		// Only outer children whose type is "List" receive the nested definitions. All others
    		// keep whatever the lookup returned.
    		for(AmDataparamListReDomain amDataparamListReDomain:dataparamList){
    			if("List".equals(amDataparamListReDomain.getParamType())){
    				amDataparamListReDomain.setDataparamList(dataparamsupList);
    			}
    		}
    	}
    	// The outer definitions, with any nested lists attached above, are stored on the param.
    	amAppapiParamReDomain.setDataparamList(dataparamList);
    }
    
}
