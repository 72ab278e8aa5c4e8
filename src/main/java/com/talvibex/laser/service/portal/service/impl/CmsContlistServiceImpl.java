/*
 * Implements create, update, state change, delete, lookup and paged query for content-list
 * records, with every database access going through the injected mapper. Writes run in a fixed
 * order: check the required fields, copy the domain object onto an entity with BeanUtils, fill
 * timestamps and a code, then call the mapper. Write failures raise ApiException, and update and
 * delete also raise it unless the expected row count comes back. Read failures are only logged and
 * give null or 0 instead. The mapper field is shared by all methods and must be set through the
 * setter before any call.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsContlistMapper;
import com.talvibex.laser.service.portal.domain.CmsContlistDomain;
import com.talvibex.laser.service.portal.domain.CmsContlistReDomain;
import com.talvibex.laser.service.portal.model.CmsContlist;
import com.talvibex.laser.service.portal.service.CmsContlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 介绍:内容管理CmsContlist 服务实现
 **/
public class CmsContlistServiceImpl extends BaseServiceImpl implements CmsContlistService {
	
	/**
	 * Prefix for every log message and ApiException code raised here, followed by the method name
	 * and a suffix such as ".ex" or ".num".
	 */
	private static final String SYS_CODE = "cms.CmsContlistServiceImpl";

    /**
     * Only route to the database; left null until setCmsContlistMapper is called, so any earlier
     * call fails on first use.
     */
    private CmsContlistMapper cmsContlistMapper;

    public void setCmsContlistMapper(CmsContlistMapper cmsContlistMapper) {
        this.cmsContlistMapper = cmsContlistMapper;
    }

    /**
     * Timestamps come from the database clock rather than the JVM clock; on any mapper error this
     * logs and returns null, so callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.cmsContlistMapper.selectSysDate();
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
    * 判断必输项；
    */
	private String checkContlist(CmsContlistDomain cmsContlistDomain) {
		// Returns an empty string when valid and otherwise a concatenation of messages; for
		// example, a blank tenant code yields "TenantCode为空;". Callers treat any non-blank result
		// as a rejection.
		if (null == cmsContlistDomain) {
            return "参数为空";
        }
        String sb = "";

        if (StringUtils.isBlank(cmsContlistDomain.getTenantCode())) {
            sb=sb + ("TenantCode为空;");
        }
        
        return sb;
	}
	
	/**
    * 设置默认参数；
    */
	private void setContlistDefault(CmsContlist cmsContlist) {
		if (null == cmsContlist) {
            return;
        }
		// A missing state defaults to 0, while a state already set by the caller is kept.
		if(null == cmsContlist.getDataState()){
			cmsContlist.setDataState(0);
		}

        // One database time is read per entity and used for both fields, so on a new record
        // gmtCreate and gmtModified are equal unless the caller supplied gmtCreate.
        Date sysDate= getSysDate();
        if(null == cmsContlist.getGmtCreate()){
        	cmsContlist.setGmtCreate(sysDate);
        }
        cmsContlist.setGmtModified(sysDate);
        
        // Only a blank code is replaced, using getNo with the entity's tenant code, so a
        // caller-supplied code is stored as given.
        if (StringUtils.isBlank(cmsContlist.getContlistCode())) {
        	cmsContlist.setContlistCode(getNo(null,"CmsContlist","cmsContlist", cmsContlist.getTenantCode()));
        }
	}

    /**
     * 取内容管理CmsContlist最大code
     *
     * @return 最大code，出错时为0
     */
    private int getContlistMaxCode() {
    	// Starts at 0 so that a mapper failure, which is only logged, returns 0.
    	int contmaxcode = 0;
        try {
        	contmaxcode = this.cmsContlistMapper.getMaxCode();
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContlistMaxCode", e);
        }
        return contmaxcode;
    }
    
    /**
    * 设置修改的默认参数；
    */
	private void setContlistUpdataDefault(CmsContlist cmsContlist) {
		if (null == cmsContlist) {
            return;
        }

        // Only gmtModified is refreshed on update; gmtCreate and the data state keep whatever the
        // copied entity holds.
        Date sysDate= getSysDate();
        cmsContlist.setGmtModified(sysDate);
	}

    /**
     * 保存内容管理CmsContlist信息(单条)
     *
     * @throws ApiException
     */
    private void saveContlistModel(CmsContlist cmsContlist) throws ApiException {
        if (null == cmsContlist) {
            return;
        }
        try {
        	// Single-row insert; any mapper exception is wrapped so callers see only ApiException.
        	this.cmsContlistMapper.insert(cmsContlist);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContlistModel.ex", e);
        }
        return;
    }

    /**
     * 保存内容管理CmsContlist信息(多条)
     *
     * @throws ApiException
     */
    private void saveContlistBatchModel(List<CmsContlist> cmsContlistList) throws ApiException {
        // An empty or null list is a silent no-op, so no batch insert is sent for it.
        if (null == cmsContlistList || cmsContlistList.isEmpty()) {
            return;
        }
        try {
        	this.cmsContlistMapper.insertBatch(cmsContlistList);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContlistBatchModel.ex", e);
        }
        return;
    }

    /**
     * 根据Id获取内容管理CmsContlist 信息
     *
     * @param id
     *            内容管理Id
     * @return
     */
    private CmsContlist getContlistModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
        	// Errors and missing rows both come back as null, so callers cannot tell them apart.
        	return this.cmsContlistMapper.selectByPrimaryKey(id);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContlistModelById", e);
            return null;
        }
    }

    /**
     * 根据Code获取内容管理CmsContlist 信息
     */
    private CmsContlist getContlistModelByCode(Map<String, Object> map) {
        // An empty condition map returns null without querying, so a lookup with no criteria never
        // reaches the mapper.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
        	return this.cmsContlistMapper.getByCode(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContlistModelByCode", e);
            return null;
        }
    }

    /**
     * 根据Code删除内容管理CmsContlist 信息
     */
    private void delContlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
        	num=this.cmsContlistMapper.delByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContlistModelByCode.ex",e);
        }
        // Exactly one deleted row counts as success; zero rows (no match) and more than one row
        // both raise the ".num" exception.
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".delContlistModelByCode.num");
        }
        return;
        
    }

    /**
     * 根据Id删除内容管理CmsContlist 信息
     *
     * @param id
     *            内容管理Id
     * @throws ApiException 
     */
    private void deleteContlistModel(Integer id) throws ApiException {
    	if (null == id) {
            return;
        }
    	int num=0;
    	try {
        	num=this.cmsContlistMapper.deleteByPrimaryKey(id);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteContlistModel.ex",e);
        }
        // As with delete by code, any count other than 1 raises an exception, so deleting an id
        // that no longer exists fails rather than passing silently.
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".deleteContlistModel.num");
        }
        return;
    }

    /**
     * 根据modle修改
     * 
     * @param cmsContlist
     */
    private void updateContlistModel(CmsContlist cmsContlist) throws ApiException {
    	if (null == cmsContlist) {
            return;
        }
        int num=0;
        try{
        	// The whole entity is written by primary key, so it must carry contlistId, which
        	// updateContlist guarantees by loading the stored row first.
        	num=this.cmsContlistMapper.updateByPrimaryKey(cmsContlist);
        	}catch(Exception e){
        	throw new ApiException(SYS_CODE + ".updateContlistModel.ex",e);
        }
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".updateContlistModel.num");
        }
        return;
    }
    
    /**
     * 根据Id更新状态
     *
     * @param contlistId
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
    private void updateStateContlistModel(Integer contlistId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if (null == contlistId||null==dataState) {
            return;
        }
    	// The argument keys are put first and expmap is merged afterwards, so an expmap entry
    	// named "dataState", for example, replaces the argument value.
    	Map<String, Object> map = new HashMap<String, Object>();
    	 map.put("contlistId", contlistId);
         map.put("dataState", dataState);
         map.put("oldDataState", oldDataState);
         if (null != expmap) {
             map.putAll(expmap);
         }
         int num = 0;
     	try {
        	num=this.cmsContlistMapper.updateStateByPrimaryKey(map);
        	}catch(Exception e){
        	throw new ApiException(SYS_CODE + ".updateStateContlistModel.ex",e);
        }
        // At least one row must change. When the mapper's condition on oldDataState matches
        // nothing, the count is 0 and this throws.
        if(num<=0){
        	throw new ApiException(SYS_CODE + ".updateStateContlistModel.null");
        }
        return;
    }
    
    
    /**
     * 根据CODE更新状态
     *
     * @param tenantCode
     * @param contlistCode
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
    private void updateStateContlistModelByCode(String tenantCode,String contlistCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	// Unlike the public caller, this does not check tenantCode itself; a null dataState makes
    	// the call a silent no-op.
    	if (StringUtils.isBlank(contlistCode)||null==dataState) {
            return;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("contlistCode", contlistCode);
         map.put("dataState", dataState);
         map.put("oldDataState", oldDataState);
         if (null != expmap) {
             map.putAll(expmap);
         }
     	 int num = 0;
     	try {
        	num=this.cmsContlistMapper.updateStateByCode(map);
        	}catch(Exception e){
        	throw new ApiException(SYS_CODE + ".updateStateContlistModelByCode.ex",e);
        }
        // Zero updated rows raise ".null", so a code that does not exist, or is not in the
        // expected old state, is reported as an error.
        if(num<=0){
        	throw new ApiException(SYS_CODE + ".updateStateContlistModelByCode.null");
        }
        return;
    }

    /**
     * 模型信息转换成实体信息 (修改时，用老数据填充空)
     *
     * @param cmsContlistDomain
     *            model信息
     * @param oldCmsContlist
     *            老对象
     * @return
     */
    
	private CmsContlist makeContlist(CmsContlistDomain cmsContlistDomain, CmsContlist oldCmsContlist) {
		if (null == cmsContlistDomain) {
            return null;
        }
		// When a stored entity is given, the copy writes onto that same object rather than a fresh
		// one, so whatever the copy does not overwrite keeps its stored value.
		CmsContlist cmsContlist = oldCmsContlist;
		if (null == oldCmsContlist) {
        	cmsContlist  = new CmsContlist();
        }
		try {
        	// A copy failure aborts the whole save or update with ApiException instead of
        	// persisting a half-filled entity.
        	BeanUtils.copyAllPropertys(cmsContlist,cmsContlistDomain);
        }
        catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeContlist.ex", e);
        }
		return cmsContlist;
	}

    /**
     * 模型信息转换成返回信息
     *
     * @param cmsContlist
     *            实体信息
     * @return
     */
    private CmsContlistReDomain makeCmsContlistReDomain(CmsContlist cmsContlist) {
        if (null == cmsContlist) {
            return null;
        }
        // Unlike makeContlist, a copy failure here is only logged and yields null.
        CmsContlistReDomain reCmsContlist = new CmsContlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reCmsContlist, cmsContlist);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCmsContlistReDomain", e);
            return null;
        }
        return reCmsContlist;
    }

    /**
     * 查询model
     *
     * @param map
     * @return
     */
    private List<CmsContlist> queryContlistModelPage(Map<String, Object> map) {
        // On a mapper error this logs and returns null, so a paged result may hold a null list.
        try {
            return this.cmsContlistMapper.query(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryContlistModel", e);
            return null;
        }
    }

    /**
     * 查询count
     */
    private int countContlist(Map<String, Object> map) {
    	// Stays 0 when the count query fails, giving a page with no records.
    	int counts=0;
        try {
            counts= this.cmsContlistMapper.count(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".countContlist", e);
        }
        return counts;
    }
    
    /**
     * Shared by single and batch save: it validates, converts and fills defaults, so every entity
     * reaching an insert already has a code and timestamps.
     */
    private CmsContlist createCmsContlist(CmsContlistDomain cmsContlistDomain) {
    	String checkStr = this.checkContlist(cmsContlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveContlist.checkContlist", checkStr);
        }
        // makeContlist throws an ApiException if the property copy fails.
        CmsContlist cmsContlist = this.makeContlist(cmsContlistDomain, null);
        this.setContlistDefault(cmsContlist);
        return cmsContlist;
    }

   /**
    * 保存内容管理信息
    *
    * @param cmsContlistDomain
    *            内容管理
    * @return 返回code
    * @throws ApiException
    */
    @Override
    public String saveContlist(CmsContlistDomain cmsContlistDomain) throws ApiException {
    	CmsContlist cmsContlist = this.createCmsContlist(cmsContlistDomain);
        // A failed copy has already thrown an ApiException before this point.
        this.saveContlistModel(cmsContlist);
        // The code returned is the one from setContlistDefault when the caller gave none, or the
        // caller's own code otherwise.
        return cmsContlist.getContlistCode();
    }

    /**
     * 保存内容管理信息
     *
     * @param cmsContlistDomainList
     *            内容管理
     * @return 返回最后一条的code
     * @throws ApiException
     */
    @Override
    public String saveContlistBatch(List<CmsContlistDomain> cmsContlistDomainList) throws ApiException {
    	// A null or empty list returns null, which callers can tell apart from a saved batch.
    	if (null == cmsContlistDomainList || cmsContlistDomainList.isEmpty()) {
            return null;
        }
    	List<CmsContlist> cmsContlistList = new ArrayList<>();
    	String contlistCode = "";
    	// Every item is validated and defaulted before anything is inserted, so one invalid item
    	// throws before any row is written.
    	for (CmsContlistDomain cmsContlistDomain : cmsContlistDomainList) {
    		CmsContlist cmsContlist = this.createCmsContlist(cmsContlistDomain);
    		contlistCode=cmsContlist.getContlistCode();
    		cmsContlistList.add(cmsContlist);
    	}
    	// All entities go to the mapper in one insertBatch call. Only the last item's code is
    	// returned, so for items coded A, B, C the result is C.
    	this.saveContlistBatchModel(cmsContlistList);
    	return contlistCode;
    }

    /**
     * 根据id更新状态
     *
     * @throws ApiException
     */
    @Override
    public void updateContlistState(Integer contlistId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
    	// Only the id is checked here; a null dataState is passed on, and the private method then
    	// returns without updating.
    	if (null == contlistId) {
            return;
        }
    	this.updateStateContlistModel(contlistId, dataState, oldDataState,map);
        return;
    }
    
    /**
     * 根据code更新状态
     *
     * @throws ApiException
     */
    @Override
    public void updateContlistStateByCode(String tenantCode, String contlistCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
    	// Both tenant code and content code must be non-blank; otherwise nothing is updated and no
    	// error is raised.
    	if (StringUtils.isBlank(contlistCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
    	this.updateStateContlistModelByCode(tenantCode, contlistCode, dataState, oldDataState,map);
        return;
    }

    /**
     * 更新内容管理信息
     *
     * @param cmsContlistDomain
     *            内容管理可修改内容
     * @throws ApiException
     */
    @Override
    public void updateContlist(CmsContlistDomain cmsContlistDomain) throws ApiException {
    	// The same tenant-code check as for save applies. The id itself is not checked here; a
    	// null id makes the lookup below return null, which then throws "数据为空".
    	String checkStr = this.checkContlist(cmsContlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateContlist.checkContlist", checkStr);
        }
        CmsContlist oldCmsContlist = this.getContlistModelById(cmsContlistDomain.getContlistId());
        if (null == oldCmsContlist) {
        	throw new ApiException(SYS_CODE + ".updateContlist.null", "数据为空");
        }
        // The stored row is the copy target, so the update writes the merged entity back in full.
        CmsContlist cmsContlist = this.makeContlist(cmsContlistDomain, oldCmsContlist);
        this.setContlistUpdataDefault(cmsContlist);
        // This throws unless exactly one row was updated.
        this.updateContlistModel(cmsContlist);
        return;
    }

    /**
     * 获取内容管理信息
     *
     * @param contlistId
     *            内容管理ID
     * @return 返回对象信息
     */
    @Override
    public CmsContlist getContlist(Integer contlistId) {
        // Returns null for a null id, a missing row or a mapper error alike.
        if (null == contlistId) {
            return null;
        }
        return this.getContlistModelById(contlistId);
    }

    /**
     * 删除内容管理信息
     *
     * @param contlistId
     *            内容管理ID
     * @throws ApiException 
     */
    @Override
    public void deleteContlist(Integer contlistId) throws ApiException {
        if (null == contlistId) {
            return;
        }
        // This throws when no row with this id exists, because deleteContlistModel demands exactly
        // one deleted row.
        this.deleteContlistModel(contlistId);
        return;
    }

    /**
     * 查询内容管理信息
     *
     * @param map
     *            查询条件
     * @return 内容管理分页
     */
    @Override
    public QueryResult<CmsContlist> queryContlistPage(Map<String, Object> map) {
    	// The list and the count run as two separate queries with the same map, so a failure in
    	// either one affects only its own part of the result.
    	List<CmsContlist> list = this.queryContlistModelPage(map);
        QueryResult<CmsContlist> result = new QueryResult<CmsContlist>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; any paging values must come in through the
        // map itself.
        pageTools.setRecordCount(this.countContlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * 根据Code获取内容管理数据
     *
     * @param tenantCode
     * @param contlistCode
     *            内容管理code
     * @return
     * @throws ApiException
     */
    @Override
    public CmsContlist getContlistByCode(String tenantCode, String contlistCode) throws ApiException {
    	// Both codes must be non-blank, because a code lookup is scoped to its tenant; otherwise
    	// null is returned without a query.
    	if (StringUtils.isBlank(contlistCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contlistCode", contlistCode);
        return this.getContlistModelByCode(map);
    }

    /**
     * 根据Code删除内容管理数据
     *
     * @param tenantCode
     * @param contlistCode
     *            内容管理code
     * @throws ApiException
     */
    @Override
    public void deleteContlistByCode(String tenantCode, String contlistCode) throws ApiException {
    	// Blank codes are a silent no-op, while a valid pair that matches no row throws.
    	if (StringUtils.isBlank(contlistCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contlistCode", contlistCode);
        this.delContlistModelByCode(map);
        return ;
    }

}
