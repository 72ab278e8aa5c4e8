/*
 * Provides create, read, update, state-change, delete and paged-query operations for two record
 * types, a channel send list and its backup, each stored through its own mapper. Public methods
 * check their arguments and build parameter maps, then call private helpers that run the mapper
 * and turn exceptions or unexpected affected-row counts into ApiException codes prefixed with
 * SYS_CODE. A save first passes through a create step that validates the domain object, copies it
 * into a new model and fills defaults before the insert. An update loads the stored row by id and
 * copies the domain onto it. The backup half also takes its timestamps from the main mapper's
 * database date.
 */
package com.talvibex.laser.service.ia.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.dao.IaChannelsendlistMapper;
import com.talvibex.laser.service.ia.dao.IaChannelsendlistbakMapper;
import com.talvibex.laser.service.ia.domain.IaChannelsendlistDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendlistReDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendlistbakDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendlistbakReDomain;
import com.talvibex.laser.service.ia.model.IaChannelsendlist;
import com.talvibex.laser.service.ia.model.IaChannelsendlistbak;
import com.talvibex.laser.service.ia.service.IaChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IaChannelsendlistServiceImpl extends BaseServiceImpl implements IaChannelsendlistService{
	/**
	 * Prefix for every log entry and ApiException code in this class; each call site appends its
	 * method name and a suffix such as ".ex" (mapper threw), ".num" (affected-row count was not
	 * exactly one) or ".null" (no row changed).
	 */
	private static final String SYS_CODE = "ia.tk.IaChannelsendlistServiceImpl";

    /**
     * Mapper for the main send-list table, set through its setter. getSysDate also uses it, so the
     * backup half reaches it for its timestamps too.
     */
    private IaChannelsendlistMapper iaChannelsendlistMapper;
    
    /**
     * Mapper for the backup table; it receives every backup-record insert, read, update, delete
     * and query below.
     */
    private IaChannelsendlistbakMapper iaChannelsendlistbakMapper;
    
    

	/**
	 * Setter injection: until this is called the field is null, and every main-table helper would
	 * fail inside its try block.
	 */
	public void setIaChannelsendlistMapper(IaChannelsendlistMapper iaChannelsendlistMapper) {
		this.iaChannelsendlistMapper = iaChannelsendlistMapper;
	}


	/**
	 * Setter injection for the backup mapper; the backup helpers need it set before any of them
	 * runs.
	 */
	public void setIaChannelsendlistbakMapper(IaChannelsendlistbakMapper iaChannelsendlistbakMapper) {
		this.iaChannelsendlistbakMapper = iaChannelsendlistbakMapper;
	}


	/**
	 * Reads the current date from the database rather than the JVM clock, so stored timestamps
	 * follow the database server's time. If the query throws, the error is logged and null is
	 * returned, and callers then write that null into gmtCreate or gmtModified.
	 */
	private Date getSysDate() {
        try{
            return this.iaChannelsendlistMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }

    }

	/**
	 * Returns an empty string when the domain passes. A null domain returns its message at once,
	 * because the later getters would otherwise throw. Each further failed check appends a message
	 * ending in ";", so several failures read as one string. Callers treat any non-blank result as
	 * a rejection.
	 */
	private String checkChannelsendlist(IaChannelsendlistDomain iaChannelsendlistDomain) {
		String info="";
		if (null == iaChannelsendlistDomain) {
            return "参数为空";
        }
		
		if (StringUtils.isBlank(iaChannelsendlistDomain.getTenantCode()))
            info=info+ "TenantCode为空;";
		
        return info;
	}

    /**
     * Fills only what is missing on a new model. dataState becomes 0 when null and gmtCreate is
     * set only when null, so values supplied by the caller survive. gmtModified is always
     * overwritten. The code is generated through getNo, keyed by the tenant code, only when the
     * caller left it blank.
     */
    private void setChannelsendlistDefault(IaChannelsendlist iaChannelsendlist) {
        if (null == iaChannelsendlist) {
            return;
        }
        if (null == iaChannelsendlist.getDataState()) {
            iaChannelsendlist.setDataState(0);
        }
        // One date lookup serves both timestamps, so a new row gets identical create and modified
        // times and the database is asked only once.
        Date sysDate=this.getSysDate();
        if (null == iaChannelsendlist.getGmtCreate()) {
            iaChannelsendlist.setGmtCreate(sysDate);
        }
        iaChannelsendlist.setGmtModified(sysDate);
        if(StringUtils.isBlank(iaChannelsendlist.getChannelsendlistCode())){
            iaChannelsendlist.setChannelsendlistCode(this.getNo(null, "IaChannelsendlist", "iaChannelsendlist", iaChannelsendlist.getTenantCode()));
        }
    }


    /**
     * Returns 0 both when the mapper reports 0 and when it throws (the error is only logged), so a
     * caller cannot tell the two apart from the value.
     */
    private int getChannelsendlistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.iaChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistMaxCode", e);
        }
        return maxCode;
    }


    /**
     * Refreshes only gmtModified; dataState, gmtCreate and the code keep whatever the copy from
     * the domain left on the model.
     */
    private void setChannelsendlistUpdataDefault(IaChannelsendlist iaChannelsendlist) {
        if (null == iaChannelsendlist) {
            return;
        }
        iaChannelsendlist.setGmtModified(this.getSysDate());
    }


    /**
     * A null model is a silent no-op. Any mapper exception is rethrown as an ApiException ending
     * in ".ex", with the cause kept.
     */
    private void saveChannelsendlistModel(IaChannelsendlist iaChannelsendlist)	throws ApiException {
        if (null == iaChannelsendlist) {
            return;
        }
        try {
            iaChannelsendlistMapper.insert(iaChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistModel.ex", e);
        }
    }


    /**
     * Inserts the whole list in one mapper call; a null or empty list returns without touching the
     * database.
     */
    private void saveChannelsendlistBatchModel(List<IaChannelsendlist> iaChannelsendlistList) throws ApiException {
        if (null == iaChannelsendlistList || iaChannelsendlistList.isEmpty()) {
            return;
        }
        try {
            iaChannelsendlistMapper.insertBatch(iaChannelsendlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistBatchModel.ex", e);
        }
    }


    /**
     * Returns null in three cases: a null id, no matching row, and a mapper exception (which is
     * logged). Callers cannot tell these apart.
     */
    private IaChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        IaChannelsendlist iaChannelsendlist = null;
        try {
            iaChannelsendlist = iaChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelById", e);
            return null;
        }
        return iaChannelsendlist;
    }

    /**
     * Expects a non-empty map; the public callers fill it with tenantCode and channelsendlistCode.
     * Returns null on a null or empty map, no match or a logged mapper error.
     */
    private IaChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        IaChannelsendlist iaChannelsendlist = null;
        try {
            iaChannelsendlist = iaChannelsendlistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistModelByCode", e);
            return null;
        }
        return iaChannelsendlist;
    }

    /**
     * Requires exactly one deleted row: a count of 0 (nothing matched) or of 2 or more raises an
     * ApiException ending in ".num". The count is checked after the delete has already run.
     */
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = iaChannelsendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.num");
        }
    }


    /**
     * Same exactly-one-row rule as the delete by code, here keyed by primary key; a null id
     * returns without doing anything.
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId)	throws ApiException {
        if (null == channelsendlistId) {
            return;
        }

        int count = 0;
        try {
            count = iaChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.num");
        }
    }


    /**
     * Writes the full model by primary key and requires that exactly one row changed; any other
     * count raises ".num".
     */
    private void updateChannelsendlistModel(IaChannelsendlist iaChannelsendlist) throws ApiException {
        if (null == iaChannelsendlist) {
            return;
        }
        int count = 0;
        try {
            count = iaChannelsendlistMapper.updateByPrimaryKey(iaChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.num");
        }
    }


    /**
     * Builds the parameter map for a conditional state change. oldDataState is put in even when
     * null, and the mapper interprets it. Returns silently if either the id or the new state is
     * null.
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)	throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra entries are added after the standard keys, so an expmap key such as
        // "dataState" replaces the value set just above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = iaChannelsendlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.ex", e);
        }
        // Unlike the delete and full-update helpers, any positive count passes, so several matched
        // rows are accepted; only 0 is an error.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.null");
        }
    }


    /**
     * Only the code and new state are checked here; a blank tenantCode is screened by the public
     * caller, not by this helper.
     */
    private void updateStateChannelsendlistModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)	throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = iaChannelsendlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.null");
        }
    }


    /**
     * Copies the domain's properties onto the given target, or onto a new model when the target is
     * null. During an update the target is the stored row, so fields copied from the domain
     * overwrite the loaded values. Throws an ApiException if the copy fails.
     */
    private IaChannelsendlist makeChannelsendlist(IaChannelsendlistDomain iaChannelsendlistDomain, IaChannelsendlist iaChannelsendlist) {
        if (null == iaChannelsendlistDomain) {
            return null;
        }
        if(null == iaChannelsendlist){
            iaChannelsendlist = new IaChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(iaChannelsendlist, iaChannelsendlistDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeChannelsendlist", e);
            throw new ApiException(SYS_CODE + ".makeChannelsendlist.ex", e);
        }
        return iaChannelsendlist;
    }


    /**
     * Copies the stored model into a fresh return-domain object. Unlike makeChannelsendlist, a
     * copy failure is logged and returns null instead of throwing.
     */
    private IaChannelsendlistReDomain makeIaChannelsendlistReDomain(IaChannelsendlist iaChannelsendlist) {
        if (null == iaChannelsendlist) {
            return null;
        }
        IaChannelsendlistReDomain reDomain = new IaChannelsendlistReDomain();
       try {
			BeanUtils.copyAllPropertys(reDomain, iaChannelsendlist);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeIaChannelsendlistReDomain", e);
            return null;
		}
        return reDomain;
    }


    /**
     * Passes the caller's map straight to the mapper, so any paging or filter keys are read by the
     * mapper's query. Returns null if the mapper throws.
     */
    private List<IaChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
        List<IaChannelsendlist> iaChannelsendlistList = null;
        try {
            iaChannelsendlistList = iaChannelsendlistMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendlistModel", e);
            return null;
        }
        return iaChannelsendlistList;
    }


	 /**
	  * Returns 0 when the mapper throws, after logging it.
	  */
	 private int countChannelsendlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = iaChannelsendlistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelsendlist", e);
        }
        return count;
    }


    /**
     * Runs validation, the copy into a new model and the defaults in that order; nothing reaches
     * the database here. A failed check throws with the check's message as detail. The defaults
     * come after the copy so they only fill gaps the domain left.
     */
    private IaChannelsendlist createIaChannelsendlist(IaChannelsendlistDomain iaChannelsendlistDomain) {
        String info=checkChannelsendlist(iaChannelsendlistDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE+".saveChannelsendlist.checkChannelsendlist", info);
        }
        IaChannelsendlist iaChannelsendlist = makeChannelsendlist(iaChannelsendlistDomain, null);
        setChannelsendlistDefault(iaChannelsendlist);
        return iaChannelsendlist;
    }



	/**
	 * Returns the stored code, which is either the caller's own code or the one generated by the
	 * defaults step.
	 */
	@Override
	public String saveChannelsendlist(IaChannelsendlistDomain iaChannelsendlistDomain) throws ApiException {
		IaChannelsendlist iaChannelsendlist=createIaChannelsendlist(iaChannelsendlistDomain);
        this.saveChannelsendlistModel(iaChannelsendlist);
        return iaChannelsendlist.getChannelsendlistCode();
	}

	/**
	 * Returns the code of the last element, or null for a null or empty list. For example, domains
	 * with codes A, B and C insert all three and return "C".
	 */
	@Override
    public String saveChannelsendlistBatch(List<IaChannelsendlistDomain> iaChannelsendlistDomainList) throws ApiException {
		if (null!=iaChannelsendlistDomainList&&!iaChannelsendlistDomainList.isEmpty()) {
			 List<IaChannelsendlist> list=new ArrayList<IaChannelsendlist>();
			 String no="";
				// Every element is validated and defaulted before the single insert, so one
				// failing element throws before any row from this call is written.
				for(IaChannelsendlistDomain iaChannelsendlistDomain:iaChannelsendlistDomainList) {
					IaChannelsendlist iaChannelsendlist = createIaChannelsendlist(iaChannelsendlistDomain);
					no=iaChannelsendlist.getChannelsendlistCode();
					list.add(iaChannelsendlist);
				}
		        this.saveChannelsendlistBatchModel(list);
		        return no;
		}
		return null;
    }

	
	/**
	 * A null id returns without effect; a null dataState is likewise ignored one level down, in
	 * the helper.
	 */
	@Override
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        this.updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState, map);
    }

	/**
	 * Both the code and the tenant code must be non-blank; otherwise the call returns quietly
	 * instead of throwing.
	 */
	@Override
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

	/**
	 * Validates the domain first, so it is known to be non-null before its id is read. A null id,
	 * a missing row or a read error all lead to the same "not found" ApiException.
	 */
	@Override
    public void updateChannelsendlist(IaChannelsendlistDomain iaChannelsendlistDomain) throws ApiException {

        String info=this.checkChannelsendlist(iaChannelsendlistDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE+".updateChannelsendlist.checkChannelsendlist", info);
        }
        IaChannelsendlist oldIaChannelsendlist=this.getChannelsendlistModelById(iaChannelsendlistDomain.getChannelsendlistId());
        if(null==oldIaChannelsendlist){
            throw new ApiException(SYS_CODE+".updateChannelsendlist.null", "数据为空");
        }
        // The loaded row is the copy target, so the write-back keeps its primary key and any
        // columns the copy leaves as they were.
        IaChannelsendlist iaChannelsendlist = makeChannelsendlist(iaChannelsendlistDomain,oldIaChannelsendlist);
        setChannelsendlistUpdataDefault(iaChannelsendlist);
        // The full-row update must change exactly one row, or an ApiException ending in ".num" is
        // raised.
        this.updateChannelsendlistModel(iaChannelsendlist);
    }

	/**
	 * Returns null for a null id, a missing row or a logged read error.
	 */
	@Override
    public IaChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendlistModelById(channelsendlistId);
    }
	/**
	 * A null id is a no-op; otherwise exactly one row must be deleted, or an ApiException is
	 * raised.
	 */
	@Override
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteChannelsendlistModel(channelsendlistId);
    }

	/**
	 * The list and the count are two separate mapper calls with the same map. If the query throws,
	 * the list is null while the count may still be positive. Only the record count is set on
	 * PageTools here.
	 */
	@Override
    public QueryResult<IaChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
    	List<IaChannelsendlist> list = queryChannelsendlistModelPage(map);
        QueryResult<IaChannelsendlist> result = new QueryResult<IaChannelsendlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Returns null unless both the tenant and the code are non-blank; the two keys form the lookup
	 * map.
	 */
	@Override
    public IaChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistModelByCode(map);
    }

	/**
	 * Blank arguments return quietly; otherwise the delete must remove exactly one row or it
	 * throws.
	 */
	@Override
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistModelByCode(map);
    }
    

    /**
     * Same validation as the main record: a null domain gives its message at once, and a blank
     * tenant code appends one; an empty result means the domain passed.
     */
    private String checkChannelsendlistbak(IaChannelsendlistbakDomain iaChannelsendlistbakDomain) {
		String info="";
		if (null == iaChannelsendlistbakDomain) {
            return "参数为空";
        }
		
		if (StringUtils.isBlank(iaChannelsendlistbakDomain.getTenantCode()))
            info=info+ "TenantCode为空;";
		
        return info;
	}

    /**
     * Same defaults as the main record, and the timestamps still come from the main mapper's
     * database date. The generated code uses backup-specific name arguments to getNo but is stored
     * in the same channelsendlistCode property.
     */
    private void setChannelsendlistbakDefault(IaChannelsendlistbak iaChannelsendlistbak) {
        if (null == iaChannelsendlistbak) {
            return;
        }
        if (null == iaChannelsendlistbak.getDataState()) {
            iaChannelsendlistbak.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if (null == iaChannelsendlistbak.getGmtCreate()) {
            iaChannelsendlistbak.setGmtCreate(sysDate);
        }
        iaChannelsendlistbak.setGmtModified(sysDate);
        if(StringUtils.isBlank(iaChannelsendlistbak.getChannelsendlistCode())){
            iaChannelsendlistbak.setChannelsendlistCode(this.getNo(null, "IaChannelsendlistbak", "iaChannelsendlistbak", iaChannelsendlistbak.getTenantCode()));
        }
    }


    /**
     * Returns 0 both on a real 0 and when the backup mapper throws, so the value alone cannot tell
     * the two apart.
     */
    private int getChannelsendlistbakMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.iaChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakMaxCode", e);
        }
        return maxCode;
    }


    /**
     * Only gmtModified is refreshed on update; other fields keep what the copy from the domain
     * left.
     */
    private void setChannelsendlistbakUpdataDefault(IaChannelsendlistbak iaChannelsendlistbak) {
        if (null == iaChannelsendlistbak) {
            return;
        }
        iaChannelsendlistbak.setGmtModified(this.getSysDate());
    }


    /**
     * A null model is skipped; insert failures become ApiExceptions ending in ".ex", with the
     * cause kept.
     */
    private void saveChannelsendlistbakModel(IaChannelsendlistbak iaChannelsendlistbak)	throws ApiException {
        if (null == iaChannelsendlistbak) {
            return;
        }
        try {
            iaChannelsendlistbakMapper.insert(iaChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakModel.ex", e);
        }
    }


    /**
     * A single batch insert call; a null or empty list does nothing.
     */
    private void saveChannelsendlistbakBatchModel(List<IaChannelsendlistbak> iaChannelsendlistbakList) throws ApiException {
        if (null == iaChannelsendlistbakList || iaChannelsendlistbakList.isEmpty()) {
            return;
        }
        try {
            iaChannelsendlistbakMapper.insertBatch(iaChannelsendlistbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakBatchModel.ex", e);
        }
    }


    /**
     * Returns null for a null id, a missing row or a logged mapper error.
     */
    private IaChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        IaChannelsendlistbak iaChannelsendlistbak = null;
        try {
            iaChannelsendlistbak = iaChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelById", e);
            return null;
        }
        return iaChannelsendlistbak;
    }

    /**
     * Returns null for a null or empty map, a missing row or a logged mapper error.
     */
    private IaChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        IaChannelsendlistbak iaChannelsendlistbak = null;
        try {
            iaChannelsendlistbak = iaChannelsendlistbakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendlistbakModelByCode", e);
            return null;
        }
        return iaChannelsendlistbak;
    }

    /**
     * Requires exactly one deleted row; 0 or several raise ".num" after the delete has run.
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = iaChannelsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.num");
        }
    }


    /**
     * Exactly one row must be deleted by primary key; a null id returns without effect.
     */
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId)	throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }

        int count = 0;
        try {
            count = iaChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.num");
        }
    }


    /**
     * The full update must change exactly one row, or ".num" is raised.
     */
    private void updateChannelsendlistbakModel(IaChannelsendlistbak iaChannelsendlistbak) throws ApiException {
        if (null == iaChannelsendlistbak) {
            return;
        }
        int count = 0;
        try {
            count = iaChannelsendlistbakMapper.updateByPrimaryKey(iaChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.num");
        }
    }


    /**
     * Uses the key "channelsendlistbakId" rather than the main table's id key. Extra map entries
     * override the standard ones, and any positive count passes.
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)	throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = iaChannelsendlistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.null");
        }
    }


    /**
     * The backup table is matched on the same channelsendlistCode key together with tenantCode.
     * Only 0 affected rows is treated as an error.
     */
    private void updateStateChannelsendlistbakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)	throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = iaChannelsendlistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.null");
        }
    }


    /**
     * Copies the domain onto the given backup row, or onto a new one when none is passed; a copy
     * failure is logged and rethrown as an ApiException.
     */
    private IaChannelsendlistbak makeChannelsendlistbak(IaChannelsendlistbakDomain iaChannelsendlistbakDomain, IaChannelsendlistbak iaChannelsendlistbak) {
        if (null == iaChannelsendlistbakDomain) {
            return null;
        }
        if(null == iaChannelsendlistbak){
            iaChannelsendlistbak = new IaChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(iaChannelsendlistbak, iaChannelsendlistbakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeChannelsendlistbak", e);
            throw new ApiException(SYS_CODE + ".makeChannelsendlistbak.ex", e);
        }
        return iaChannelsendlistbak;
    }


    /**
     * Returns null, after logging, when the copy into the return-domain object fails.
     */
    private IaChannelsendlistbakReDomain makeIaChannelsendlistbakReDomain(IaChannelsendlistbak iaChannelsendlistbak) {
        if (null == iaChannelsendlistbak) {
            return null;
        }
        IaChannelsendlistbakReDomain reDomain = new IaChannelsendlistbakReDomain();
       try {
			BeanUtils.copyAllPropertys(reDomain, iaChannelsendlistbak);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeIaChannelsendlistbakReDomain", e);
            return null;
		}
        return reDomain;
    }


    /**
     * The map goes to the mapper unchanged; a mapper exception yields null.
     */
    private List<IaChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
        List<IaChannelsendlistbak> iaChannelsendlistbakList = null;
        try {
            iaChannelsendlistbakList = iaChannelsendlistbakMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendlistbakModel", e);
            return null;
        }
        return iaChannelsendlistbakList;
    }


	 /**
	  * A mapper exception is logged and yields a count of 0.
	  */
	 private int countChannelsendlistbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = iaChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countChannelsendlistbak", e);
        }
        return count;
    }


    /**
     * Validates, copies into a new backup model and applies the defaults in that order; it only
     * builds the object and does not write it.
     */
    private IaChannelsendlistbak createIaChannelsendlistbak(IaChannelsendlistbakDomain iaChannelsendlistbakDomain) {
        String info=checkChannelsendlistbak(iaChannelsendlistbakDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE+".saveChannelsendlistbak.checkChannelsendlistbak", info);
        }
        IaChannelsendlistbak iaChannelsendlistbak = makeChannelsendlistbak(iaChannelsendlistbakDomain, null);
        setChannelsendlistbakDefault(iaChannelsendlistbak);
        return iaChannelsendlistbak;
    }



	/**
	 * Returns the caller's code or the generated one, read from the model after the insert.
	 */
	@Override
	public String saveChannelsendlistbak(IaChannelsendlistbakDomain iaChannelsendlistbakDomain) throws ApiException {
		IaChannelsendlistbak iaChannelsendlistbak=createIaChannelsendlistbak(iaChannelsendlistbakDomain);
        this.saveChannelsendlistbakModel(iaChannelsendlistbak);
        return iaChannelsendlistbak.getChannelsendlistCode();
	}

	/**
	 * All elements are built before the single insert, so any failing element throws before this
	 * call writes anything. Returns the last element's code, or null for null or empty input.
	 */
	@Override
    public String saveChannelsendlistbakBatch(List<IaChannelsendlistbakDomain> iaChannelsendlistbakDomainList) throws ApiException {
		if (null!=iaChannelsendlistbakDomainList&&!iaChannelsendlistbakDomainList.isEmpty()) {
			 List<IaChannelsendlistbak> list=new ArrayList<IaChannelsendlistbak>();
			 String no="";
				for(IaChannelsendlistbakDomain iaChannelsendlistbakDomain:iaChannelsendlistbakDomainList) {
					IaChannelsendlistbak iaChannelsendlistbak = createIaChannelsendlistbak(iaChannelsendlistbakDomain);
					no=iaChannelsendlistbak.getChannelsendlistCode();
					list.add(iaChannelsendlistbak);
				}
		        this.saveChannelsendlistbakBatchModel(list);
		        return no;
		}
		return null;
    }

	
	/**
	 * A null id returns quietly; a null state is ignored in the helper.
	 */
	@Override
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        this.updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, map);
    }

	/**
	 * Both tenant and code must be non-blank, otherwise the call does nothing.
	 */
	@Override
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

	/**
	 * Validation runs before the domain's id is read. A missing row or a failed read throws the
	 * same "not found" ApiException, and the loaded row is reused as the copy target.
	 */
	@Override
    public void updateChannelsendlistbak(IaChannelsendlistbakDomain iaChannelsendlistbakDomain) throws ApiException {

        String info=this.checkChannelsendlistbak(iaChannelsendlistbakDomain);
        if(StringUtils.isNotBlank(info)){
            throw new ApiException(SYS_CODE+".updateChannelsendlistbak.checkChannelsendlistbak", info);
        }
        IaChannelsendlistbak oldIaChannelsendlistbak=this.getChannelsendlistbakModelById(iaChannelsendlistbakDomain.getChannelsendlistbakId());
        if(null==oldIaChannelsendlistbak){
            throw new ApiException(SYS_CODE+".updateChannelsendlistbak.null", "数据为空");
        }
        IaChannelsendlistbak iaChannelsendlistbak = makeChannelsendlistbak(iaChannelsendlistbakDomain,oldIaChannelsendlistbak);
        setChannelsendlistbakUpdataDefault(iaChannelsendlistbak);
        this.updateChannelsendlistbakModel(iaChannelsendlistbak);
    }

	/**
	 * Returns null for a null id, a missing row or a logged read error.
	 */
	@Override
    public IaChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendlistbakModelById(channelsendlistbakId);
    }
	/**
	 * A null id is a no-op; otherwise exactly one row must be deleted, or an ApiException is
	 * raised.
	 */
	@Override
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        deleteChannelsendlistbakModel(channelsendlistbakId);
    }

	/**
	 * Separate list and count calls with the same map; a failed query gives a null list alongside
	 * whatever the count returned.
	 */
	@Override
    public QueryResult<IaChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
    	List<IaChannelsendlistbak> list = queryChannelsendlistbakModelPage(map);
        QueryResult<IaChannelsendlistbak> result = new QueryResult<IaChannelsendlistbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlistbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Both arguments must be non-blank, or the result is null without a query.
	 */
	@Override
    public IaChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistbakModelByCode(map);
    }

	/**
	 * Blank arguments return quietly; otherwise exactly one backup row must be deleted.
	 */
	@Override
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistbakModelByCode(map);
    }

}
