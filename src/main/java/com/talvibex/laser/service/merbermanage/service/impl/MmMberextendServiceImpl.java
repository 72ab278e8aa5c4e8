/*
 * Manages member-extension records: it builds records from domain objects, fills in defaults and
 * persists them through the mapper set by the setter. Records can be looked up by id or by a map
 * of code criteria. Paged queries pair a list query with a separately run count. Batch saves skip
 * members that already exist. Each record holds a JSON list of resources, and expired entries are
 * dropped every time that list is read. Read helpers log failures and return null or 0, while
 * write helpers wrap failures in ApiException.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.dao.MmMberextendMapper;
import com.talvibex.laser.service.merbermanage.domain.MmMberextendDomain;
import com.talvibex.laser.service.merbermanage.domain.MmMberextendReDomain;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.service.merbermanage.model.MmMberextendResource;
import com.talvibex.laser.service.merbermanage.model.MmMerberAndExtend;
import com.talvibex.laser.service.merbermanage.service.MmMberextendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class MmMberextendServiceImpl extends BaseServiceImpl  implements MmMberextendService{
	
    /**
     * Prefix for every log message and ApiException code raised here, such as SYS_CODE +
     * ".saveMberextend.makeMberextend".
     */
    public static final String SYS_CODE = "mm.MmMberextendServiceImpl";

	private MmMberextendMapper mmMberextendMapper;
	public void setMmMberextendMapper(MmMberextendMapper mmMberextendMapper) {
		this.mmMberextendMapper = mmMberextendMapper;
	}
	/**
	 * Takes the current time from the database rather than the JVM. Any failure is logged and
	 * yields null, so the gmt fields set from it can end up null.
	 */
	private Date getSysDate() {
		try {
    		return mmMberextendMapper.selectSysDate();
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	/**
	 * Rejects only a null domain. Any non-null domain gets the empty string, which callers read as
	 * a pass because they test with isNotBlank.
	 */
	private String checkMberextend(MmMberextendDomain mmMberextendDomain) {
		if(null == mmMberextendDomain){
			return "参数为空";
		}
		String str ="";
		return str;
	}

	/**
	 * Only empty fields are filled: dataState becomes 0 and a blank code gets a generated UUID
	 * string. gmtModified is always overwritten. getSysDate is queried separately for create and
	 * modified times, so the two can differ slightly.
	 */
	private void setMberextendDefault(MmMberextend mmMberextend) {
		if(null == mmMberextend){
			return;
		}
		if(null == mmMberextend.getDataState()){
			mmMberextend.setDataState(0);
		}
		if(null == mmMberextend.getGmtCreate()){
		    mmMberextend.setGmtCreate(getSysDate());
		}
		mmMberextend.setGmtModified(getSysDate());
		if(StringUtils.isBlank(mmMberextend.getMbextendCode())){
			mmMberextend.setMbextendCode(createUUIDString());
		}
	}


	/**
	 * Yields 0 when the max-code query fails, so a failure looks the same as an empty table.
	 */
	private int getMberextendMaxCode() {
		int maxCode = 0;
		try {
			maxCode = mmMberextendMapper.getMaxCode();
		}catch (Exception e){
			this.logger.error(SYS_CODE+".getMberextendMaxCode", e);
		}
		return maxCode;
	}
	/**
	 * On update, only the modified time is refreshed; creation time, state and code stay as
	 * copied.
	 */
	private void setMberextendUpdataDefault(MmMberextend mmMberextend) {
		if(null == mmMberextend){
			return;
		}
	    mmMberextend.setGmtModified(getSysDate());
	}

	/**
	 * A null model is ignored silently. Insert failures become ApiException with the ".ex" suffix.
	 */
	private void saveMberextendModel(MmMberextend mmMberextend) throws ApiException {
		if (null == mmMberextend){
			return ;
		}
		try {
			mmMberextendMapper.insert(mmMberextend);
	    } catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveMberextendModel.ex", e);
		}
		return ;
	}

	private MmMberextend getMberextendModelById(Integer mbextendId) {
		if(null == mbextendId){
			return null;
		}
		MmMberextend mmMberextend = null ;
		try {
			mmMberextend = mmMberextendMapper.selectByPrimaryKey(mbextendId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMberextendModelById", e);
			return null;
		}
		return mmMberextend;
	}

	/**
	 * A null or empty map returns null without querying. A failed query also returns null, so
	 * callers cannot tell "not found" from "error".
	 */
	public MmMberextend getMberextendModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		MmMberextend mmMberextend = null ;
		try {
			mmMberextend = mmMberextendMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMberextendModelByCode", e);
			return null;
		}
		return mmMberextend;
	}

	/**
	 * Exactly one row must be deleted. Zero rows, or more than one when the criteria match several
	 * records, raise ".num" after the delete statement has run.
	 */
	public void delMberextendModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int rows = 0 ;
		try {
			rows = mmMberextendMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delMberextendModelByCode.ex", e);
		}
		if(1 != rows){
			throw new ApiException(SYS_CODE+".delMberextendModelByCode.num");
		}
		return ;
	}

	/**
	 * Same exactly-one-row rule as the delete by code, here keyed by primary key.
	 */
	private void deleteMberextendModel(Integer mbextendId) throws ApiException {
		if (null == mbextendId){
			return  ;
		}
		int rows = 0 ;
		try {
	      rows = mmMberextendMapper.deleteByPrimaryKey(mbextendId);
	    } catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteMberextendModel.ex", e);
		}
		if(1 != rows){
			throw new ApiException(SYS_CODE+".deleteMberextendModel.num");
		}
		return ;
	}

	/**
	 * Returns the affected row count unchecked; callers decide whether 0 is an error.
	 */
	private int updateMberextendModel(MmMberextend mmMberextend) throws ApiException {
		if (null == mmMberextend){
			return  0;
		}
		int rows = 0 ;
		try {
	      rows = mmMberextendMapper.updateByPrimaryKeySelective(mmMberextend);
	    } catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateMberextendModel.ex", e);
		}
	    return rows;
	}

	/**
	 * The mapper gets the new state and the expected old state together; oldDataState is passed
	 * even when null. If no row is updated, ".null" is raised.
	 */
	private void updateStateMberextendModel(Integer mbextendId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == mbextendId || null == dataState){
			return  ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mbextendId",mbextendId);
		map.put("dataState",dataState);
		map.put("oldDataState",oldDataState);
		int rows = 0 ;
		try {
	      rows = mmMberextendMapper.updateStateByPrimaryKey(map);
	    } catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateMberextendModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE+".updateStateMberextendModel.null");
		}
		return ;
	}

	/**
	 * Copies only non-null properties from the domain onto the given record, or onto a new one. On
	 * update, stored fields survive wherever the domain field is null. Returns null if the copy
	 * fails.
	 */
	private MmMberextend makeMberextend(MmMberextendDomain mmMberextendDomain, MmMberextend mmMberextend) {
		if (null == mmMberextendDomain){
			return null;
		}
		if(null == mmMberextend){
			mmMberextend = new MmMberextend();
		}
		try {
	    	BeanUtils.copyAllPropertysNotNull(mmMberextend, mmMberextendDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeMberextend", e);
			return null;
		}
		return mmMberextend;
	}

	/**
	 * Returns null on failure, not an empty list.
	 */
	private List<MmMberextend> queryMberextendModelPage(Map<String, Object> map) {
		try {
			return mmMberextendMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryMberextendModel", e);
			return null;
		}
	}	

	/**
	 * Returns 0 on failure, so a page can show a zero total next to a list.
	 */
	private int countMberextend(Map<String, Object> map) {
		int count = 0;
		try {
			count = mmMberextendMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countMberextend", e);
		}
		return count;
	}

	@Override
	public void saveMberextend(MmMberextendDomain mmMberextendDomain) throws ApiException {
		String checkStr = this.checkMberextend(mmMberextendDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".saveMberextend.checkMberextend", checkStr);
		}
		// The built record may be null if the copy fails. This is raised as an error before
		// defaults and insert are applied.
		MmMberextend mmMberextend = makeMberextend(mmMberextendDomain, null);
		if(null == mmMberextend){
			throw new ApiException(SYS_CODE+".saveMberextend.makeMberextend");
		}
		// Defaults run after the copy, so a caller-supplied code, state or creation time is kept.
		this.setMberextendDefault(mmMberextend);
		saveMberextendModel(mmMberextend);
	}
	@Override
	public void updateMberextendState(Integer mbextendId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMberextendModel(mbextendId, dataState, oldDataState);
	}
	@Override
	public Boolean updateMberextend(MmMberextendDomain mmMberextendDomain) throws ApiException {
		String checkStr = checkMberextend(mmMberextendDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updateMberextend.checkMberextend", checkStr);
		}
		MmMberextend oldMmMberextend = null;
		// The id takes precedence. Only without an id is the record looked up by mbextendCode
		// within tenantCode. With neither set, nothing is looked up and "数据为空" is raised.
		if(mmMberextendDomain.getMbextendId() != null){
			oldMmMberextend = getMberextendModelById(mmMberextendDomain.getMbextendId());
		}else if (StringUtils.isNotBlank(mmMberextendDomain.getMbextendCode())){
			Map<String,Object> map = new HashMap<>();
			map.put("mbextendCode",mmMberextendDomain.getMbextendCode());
			map.put("tenantCode",mmMberextendDomain.getTenantCode());
			oldMmMberextend = getMberextendModelByCode(map);
		}
		if(null == oldMmMberextend){
			throw new ApiException(SYS_CODE+".updateMberextend.null", "数据为空");
		}
		// If the copy fails this is null. setMberextendUpdataDefault and updateMberextendModel
		// both accept null, giving 0 rows, so the method returns false instead of throwing.
		MmMberextend mmMberextend = makeMberextend(mmMberextendDomain, oldMmMberextend);
		this.setMberextendUpdataDefault(mmMberextend);
		int num = updateMberextendModel(mmMberextend);
		if(num > 0){
			return true;
		}
		return false;
	}
	@Override
	public MmMberextend getMberextend(Integer mbextendId) {
		return getMberextendModelById(mbextendId);
	}
	@Override
	public void deleteMberextend(Integer mbextendId) throws ApiException { 
		deleteMberextendModel(mbextendId);
	}
	@Override
	public QueryResult<MmMberextend> queryMberextendPage(Map<String, Object> map) {
		List<MmMberextend> list = queryMberextendModelPage(map);
		QueryResult<MmMberextend> result = new QueryResult<MmMberextend>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countMberextend(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
	@Override
	public MmMberextend getMberextendByCode(Map<String, Object> map) {
		return getMberextendModelByCode(map);
	}

	@Override
	public void delMberextendByCode(Map<String, Object> map) throws ApiException { 
		delMberextendModelByCode(map);
	}

	@Override
	public QueryResult<MmMerberAndExtend> getMerberAndExtend(Map<String, Object> map) {
		// A null map returns a null result here, whereas queryMberextendPage passes the map on to
		// the mapper.
		if(map == null){
			return null;
		}
		List<MmMerberAndExtend> list = getMerberAndExtendPage(map);
		QueryResult<MmMerberAndExtend> result = new QueryResult<MmMerberAndExtend>();
		PageTools pageTools = new PageTools();
		int count = countMerberAndExtend(map);
		pageTools.setRecordCount(count);
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}


	private List<MmMerberAndExtend> getMerberAndExtendPage(Map<String, Object> map){
		try {
			return mmMberextendMapper.getMerberAndExtend(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryMberextendModel", e);
			return null;
		}
	}

	private int countMerberAndExtend(Map<String, Object> map) {
		int count = 0;
		try {
			count = mmMberextendMapper.countMerberAndExtend(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryMberextendModel", e);
		}
		return count;
	}

	@Override
	public List<Map<String, String>> saveBatchMberextend(List<MmMberextendReDomain> mmMberextendDomains) throws ApiException {
		List<MmMberextend> mberextends = new ArrayList<>();
		List<Map<String, String>> printVals = new ArrayList<>();
		for(MmMberextendReDomain mmMberextendDomain: mmMberextendDomains){
			List<MmMberextend> mms =  queryMberextendModelPage(this.getQueryParamMap("tenantCode,merberCode",new Object[]{mmMberextendDomain.getTenantCode(),mmMberextendDomain.getMerberCode()}));
			if(!ListUtil.isEmpty(mms) && mms.get(0) != null){
				Map<String,String> map = new HashMap<>();
				map.put(mms.get(0).getMerberCode(),mms.get(0).getMerberCode());
				printVals.add(map);
				continue;
			}
			MmMberextend mmMberextend = makeMberextend(mmMberextendDomain, null);
			this.setMberextendDefault(mmMberextend);
			mberextends.add(mmMberextend);
		}
		// All new records go in through one insertBatch call after the loop. If every input
		// already existed, no insert runs.
		if(mberextends != null && mberextends.size() >0){
			saveBatchMberextendModel(mberextends);
		}
		return printVals;
	}

	private void saveBatchMberextendModel(List<MmMberextend> mberextends) throws ApiException {
		if (null == mberextends){

			return ;
		}
		try {
			mmMberextendMapper.insertBatch(mberextends);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveBatchMberextendModel.ex", e);
		}
		return;
	}

	/**
	 * Unlike the other read helpers, this one turns query failures into ApiException instead of
	 * returning null.
	 */
	private MmMberextend selectByMerberCodeModel(String merberCode ) throws ApiException {
		try {
			return mmMberextendMapper.selectByMerberCode(merberCode);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".selectByMerberCodeModel.ex", e);
		}
	}

	@Override
	public List<MmMberextend> queryMberextendList(Map<String, Object> map) {
		List<MmMberextend> list = queryMberextendModelPage(map);
		return list;
	}

	@Override
	public List<MmMberextendResource> listMberextendResourceByCode(Map<String, Object> map) {
		MmMberextend mmMberextend = getMberextendNotNullByCode(map);
		return listMberextendResourceWithoutExpire(mmMberextend.getMbextendResource());
	}

	@Override
	public void saveMberextendResource(Map<String, Object> map) {
		// The resource JSON is removed from the map first, so the remaining entries act as the
		// lookup criteria for the record. Note that this mutates the caller's map.
		String mbextendResource = (String) map.remove("mbextendResource");
		if (StringUtils.isBlank(mbextendResource)){
			throw new ApiException(SYS_CODE+".saveMberextendResource","mbextendResource is bank");
		}
		MmMberextendResource mberextendResource = (MmMberextendResource) JsonUtil.buildNonNullBinder().getJsonToObject(mbextendResource, MmMberextendResource.class);
		MmMberextend mmMberextend = getMberextendNotNullByCode(map);
		List<MmMberextendResource> mberextendResources = listMberextendResourceWithoutExpire(mmMberextend.getMbextendResource());
		// A fresh list is needed because the read helper can return the immutable
		// Collections.emptyList, which would reject add.
		List<MmMberextendResource> resourceList = new ArrayList<>();
		if (!CollectionUtils.isEmpty(mberextendResources)){
			resourceList.addAll(mberextendResources);
		}
		resourceList.add(mberextendResource);
		// The stored JSON is rewritten from the filtered list plus the new entry, so expired
		// resources are dropped from storage on every save.
		mmMberextend.setMbextendResource(JsonUtil.buildNonNullBinder().toJson(resourceList));
		setMberextendUpdataDefault(mmMberextend);
		// The update's row count is not checked here.
		updateMberextendModel(mmMberextend);
	}

	/**
	 * Removal goes through the iterator so elements can be dropped while iterating. The list must
	 * be mutable; the parsed ArrayList is.
	 */
	private void removeExpireResource(List<MmMberextendResource> mberextendResources) {
		if (CollectionUtils.isEmpty(mberextendResources)){
			return;
		}
		Iterator<MmMberextendResource> iterator = mberextendResources.iterator();
		while (iterator.hasNext()){
			MmMberextendResource resource = iterator.next();
			if (resource.isExpire()){
				iterator.remove();
			}
		}
	}

	private MmMberextend getMberextendNotNullByCode(Map<String, Object> map) {
		MmMberextend mmMberextend = getMberextendModelByCode(map);
		if (mmMberextend == null){
			throw new ApiException(SYS_CODE+".listMberextendResourceByCode","mmMberextend is null");
		}
		return mmMberextend;
	}

	/**
	 * A blank string yields an immutable empty list. Otherwise the JSON is parsed into an
	 * ArrayList of resources, and expired ones are removed in place before returning.
	 */
	private List<MmMberextendResource> listMberextendResourceWithoutExpire(String mbextendResource) {
		if (StringUtils.isBlank(mbextendResource)){
			return Collections.emptyList();
		}
		List<MmMberextendResource> mberextendResources = JsonUtil.buildNonNullBinder().
				getList(mbextendResource, ArrayList.class, MmMberextendResource.class);
		removeExpireResource(mberextendResources);
		return mberextendResources;
	}
}
