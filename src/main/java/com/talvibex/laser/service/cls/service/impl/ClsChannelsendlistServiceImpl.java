/*
 * Stores and reads channel send-list records through a mapper, converting request domain objects
 * into stored entities and entities into return domains. Public methods guard their inputs and
 * then call private helpers, and the database helpers each wrap one mapper call. Create paths
 * check the tenant code, copy domain properties onto a new entity and fill defaults (state 0,
 * timestamps from the database clock, a generated code) before inserting. The mapper must be
 * injected through the setter before any database method runs. Lookups log failures and return
 * null or 0, while writes raise ApiException, including when the row count is not the expected
 * one.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsChannelsendlistMapper;
import com.talvibex.laser.service.cls.domain.ClsChannelsendlistDomain;
import com.talvibex.laser.service.cls.domain.ClsChannelsendlistReDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendlist;
import com.talvibex.laser.service.cls.service.ClsChannelsendlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClsChannelsendlistServiceImpl extends BaseServiceImpl  implements ClsChannelsendlistService {
	/**
	 * Prefix for every log message and ApiException code here, so a failure in getSysDate logs as
	 * "cls.ClsChannelsendlistServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "cls.ClsChannelsendlistServiceImpl";
		/**
		 * Setter injection: the mapper field stays null until this is called, and every database
		 * helper dereferences it.
		 */
		public void setClsChannelsendlistMapper(ClsChannelsendlistMapper clsChannelsendlistMapper) {
        this.clsChannelsendlistMapper = clsChannelsendlistMapper;
    }
    private ClsChannelsendlistMapper clsChannelsendlistMapper;
    			

	/**
	 * Takes the current time from the database so that timestamps follow the database clock; on a
	 * mapper error it logs and returns null, which then lands in gmtCreate and gmtModified
	 * unchanged.
	 */
	private Date getSysDate() {
		try {
			return clsChannelsendlistMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Returns an empty string when the domain passes and otherwise a message; only the tenant code
	 * is checked, and each failure appends a text ending in a semicolon, so callers treat any
	 * non-blank result as a rejection.
	 */
	private String checkchannelsendlist(ClsChannelsendlistDomain clsChannelsendlistDomain) {
		if (null == clsChannelsendlistDomain) {
			return "参数为空";
		}
		String str = "";
		if(StringUtils.isBlank(clsChannelsendlistDomain.getTenantCode())){
			str += "TenantCode为空;";
		}
		return str;
	}
    

	/**
	 * Fills only the values the caller left empty, except gmtModified, which is always
	 * overwritten; a blank code is replaced by one obtained from the inherited getNo for the
	 * record's tenant.
	 */
	private void setchannelsendlistDefault(ClsChannelsendlist clsChannelsendlist) {
		if (null == clsChannelsendlist) {
			return;
		}
		if(null == clsChannelsendlist.getDataState()){
			clsChannelsendlist.setDataState(0);
		}
		// One database time is read and reused, so a new record gets equal creation and
		// modification times.
		Date sysDate = this.getSysDate();
		if(null == clsChannelsendlist.getGmtCreate()){
			clsChannelsendlist.setGmtCreate(sysDate);
		}
		clsChannelsendlist.setGmtModified(sysDate);
		if(StringUtils.isBlank(clsChannelsendlist.getChannelsendlistCode())){
			clsChannelsendlist.setChannelsendlistCode(this.getNo(null, "ClsChannelsendlist", "clsChannelsendlist", clsChannelsendlist.getTenantCode()));
		}
	}

	/**
	 * Returns 0 both when the mapper reports 0 and when it throws, so a failure looks like an
	 * empty table.
	 */
	private int getchannelsendlistMaxCode() {
		int maxCode = 0;
		try {
			maxCode = clsChannelsendlistMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getchannelsendlistMaxCode", e);
		}
		return maxCode;
	}
    
	/**
	 * Update defaults touch only the modification time, leaving the stored creation time and code
	 * as loaded.
	 */
	private void setchannelsendlistUpdataDefault(ClsChannelsendlist clsChannelsendlist) {
		if (null == clsChannelsendlist) {
			return;
		}
		clsChannelsendlist.setGmtModified(this.getSysDate());
	}

	/**
	 * A null entity is a silent no-op; any mapper error becomes an ApiException with the cause
	 * attached.
	 */
	private void savechannelsendlistModel(ClsChannelsendlist clsChannelsendlist) throws ApiException {
		if (null == clsChannelsendlist) {
			return;
		}
		try {
			clsChannelsendlistMapper.insert(clsChannelsendlist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savechannelsendlistModel.ex",e);
		}
	}
	
	/**
	 * A null or empty list inserts nothing; otherwise all rows go to the mapper in a single batch
	 * call.
	 */
	private void savechannelsendlistBatchModel(List<ClsChannelsendlist> clsChannelsendlistList) throws ApiException {	    
		if (null == clsChannelsendlistList || clsChannelsendlistList.isEmpty()) {
			return ;
		}
	    try {
			clsChannelsendlistMapper.insertBatch(clsChannelsendlistList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savechannelsendlistBatchModel.ex",e); 
		}
	}
	
	/**
	 * Logs and returns null on a mapper error, so callers cannot tell a missing row from a failed
	 * read.
	 */
	private ClsChannelsendlist getchannelsendlistModelById(Integer channelsendlistId) {
		if (null == channelsendlistId) {
			return null;
		}
		ClsChannelsendlist clsChannelsendlist = null;
		try {
			clsChannelsendlist = clsChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getchannelsendlistModelById", e);
			return null;
		}
		return clsChannelsendlist;
	}

	private ClsChannelsendlist getchannelsendlistModelByCode(Map<String, Object> paraMap) {
		if (null == paraMap||paraMap.isEmpty()) {
			return null;
		}
		ClsChannelsendlist clsChannelsendlist = null;
		try {
			clsChannelsendlist = clsChannelsendlistMapper.getByCode(paraMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getchannelsendlistModelByCode", e);
			return null;
		}
		return clsChannelsendlist;
	}

	/**
	 * Exactly one row must be deleted: if the code matches nothing (count 0) or several rows
	 * (count 2), the ".num" exception is raised.
	 */
	private void delchannelsendlistModelByCode(Map<String, Object> paraMap) {
		if (null == paraMap||paraMap.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num = clsChannelsendlistMapper.delByCode(paraMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delchannelsendlistModelByCode.ex",e); 
		}
		if (1!=num) {
			throw new ApiException(SYS_CODE+".delchannelsendlistModelByCode.num"); 
		}
	}
	
	/**
	 * Same one-row rule as the delete by code: any count other than 1 raises ApiException.
	 */
	private void deletechannelsendlistModel(Integer channelsendlistId) throws ApiException {
		if (null == channelsendlistId) {
			return ;
		}
		int num = 0;
		try {
			num = clsChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deletechannelsendlistModel.ex",e); 
		}
		if (1!=num) {
			throw new ApiException(SYS_CODE+".deletechannelsendlistModel.num"); 
		}
	}
	
	/**
	 * The update goes by primary key, and any count other than 1 raises, which includes an entity
	 * whose key matches no row.
	 */
	private void updatechannelsendlistModel(ClsChannelsendlist clsChannelsendlist) throws ApiException {
		if (null == clsChannelsendlist) {
			return ;
		}
		int num = 0;
		try {
			num = clsChannelsendlistMapper.updateByPrimaryKey(clsChannelsendlist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatechannelsendlistModel.ex",e); 
		}
		if (1!=num) {
			throw new ApiException(SYS_CODE+".updatechannelsendlistModel.num"); 
		}
	}
		
	/**
	 * State change by id; a null id or null target state returns without touching the database.
	 */
	private void updateStatechannelsendlistModel(Integer channelsendlistId ,Integer dataState , Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendlistId||null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendlistId", channelsendlistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extra parameters are merged after the fixed keys, so a paramMap entry named dataState
		// replaces the target state passed in, e.g. dataState 1 with paramMap {dataState=2} sends
		// 2.
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = clsChannelsendlistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatechannelsendlistModel.ex",e); 
		}
		// Unlike the plain update, any positive count is accepted here, and only zero affected
		// rows raises the ".null" exception.
		if (num<=0) {
			throw new ApiException(SYS_CODE+".updateStatechannelsendlistModel.null"); 
		}
		return ;
	}	

	/**
	 * Only the code and target state are checked here; the public caller also requires a non-blank
	 * tenant code.
	 */
	private void updateStatechannelsendlistModelByCode(String tenantCode, String channelsendlistCode ,Integer dataState , Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode)||null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = clsChannelsendlistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatechannelsendlistModelByCode.ex",e); 
		}
		if (num<=0) {
			throw new ApiException(SYS_CODE+".updateStatechannelsendlistModelByCode.null"); 
		}
		return ;
	}	
	
	/**
	 * When an existing entity is passed, domain properties are copied onto it, so fields the
	 * domain carries overwrite stored values. A copy failure throws an ApiException.
	 */
	private ClsChannelsendlist makechannelsendlist(ClsChannelsendlistDomain clsChannelsendlistDomain ,ClsChannelsendlist clsChannelsendlist) {
		if (null == clsChannelsendlistDomain) {
			return null;
		}
		if(null == clsChannelsendlist){
			clsChannelsendlist = new ClsChannelsendlist();
		}
		try {
			BeanUtils.copyAllPropertys(clsChannelsendlist, clsChannelsendlistDomain);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".makechannelsendlist", e);
			throw new ApiException(SYS_CODE+".makechannelsendlist.ex",e);
		}
		return clsChannelsendlist;
	}
	
	/**
	 * A copy failure logs and returns null, whereas makechannelsendlist throws in the same case.
	 */
	private ClsChannelsendlistReDomain makeClsChannelsendlistReDomain(ClsChannelsendlist clsChannelsendlist) {
		if (null == clsChannelsendlist) {
			return null;
		}
		ClsChannelsendlistReDomain clsChannelsendlistReDomain = new ClsChannelsendlistReDomain();
		try {
			BeanUtils.copyAllPropertys(clsChannelsendlistReDomain, clsChannelsendlist);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".makeClsChannelsendlistReDomain", e); 
			return null;
		}
		return clsChannelsendlistReDomain;
	}
	
	/**
	 * Returns null on a mapper error, so the paged result can carry a null list.
	 */
	private List<ClsChannelsendlist> querychannelsendlistModelPage(Map<String, Object> paraMap) {
		try {
			return clsChannelsendlistMapper.query(paraMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querychannelsendlistModel", e); 
			return null;
		}
	}
    
    /**
     * A failed count logs and yields 0, which the paged query reports as its record count.
     */
    private int countchannelsendlist(Map<String, Object> paraMap) {
		int count = 0;
		try {
			count = clsChannelsendlistMapper.count(paraMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countchannelsendlist", e);
		}
		return count;
	}  
    
    /**
     * Validation runs before conversion, so a bad domain throws before any database call. A
     * failed property copy also throws.
     */
    private ClsChannelsendlist createClsChannelsendlist(ClsChannelsendlistDomain clsChannelsendlistDomain){
    	String checkStr = this.checkchannelsendlist(clsChannelsendlistDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".savechannelsendlist.checkchannelsendlist", checkStr);
		}
		ClsChannelsendlist clsChannelsendlist = this.makechannelsendlist(clsChannelsendlistDomain, null);
		// Defaults run after the copy, so a state, creation time or code supplied in the domain is
		// kept.
		this.setchannelsendlistDefault(clsChannelsendlist);
		return clsChannelsendlist;
    }
    
	@Override
	public String savechannelsendlist(ClsChannelsendlistDomain clsChannelsendlistDomain) throws ApiException {
		// Returns the stored code, which is the generated one when the domain had none.
		ClsChannelsendlist clsChannelsendlist = this.createClsChannelsendlist(clsChannelsendlistDomain);
		this.savechannelsendlistModel(clsChannelsendlist);
		return clsChannelsendlist.getChannelsendlistCode();
	}

	@Override
	public String savechannelsendlistBatch(List<ClsChannelsendlistDomain> clsChannelsendlistDomainList) throws ApiException {	    
		// An empty or null list returns null, not an empty string.
		if (null == clsChannelsendlistDomainList || clsChannelsendlistDomainList.isEmpty()) {
			return null;
		}
		List<ClsChannelsendlist> clsChannelsendlistList = new ArrayList<ClsChannelsendlist>();
		String retStr = "";
		// Every element is validated and converted before the batch insert, so one invalid domain
		// throws before any row is written.
		for(ClsChannelsendlistDomain clsChannelsendlistDomain:clsChannelsendlistDomainList){
			ClsChannelsendlist clsChannelsendlist = this.createClsChannelsendlist(clsChannelsendlistDomain);
			// Each pass overwrites retStr, so for three domains with codes A, B and C the method
			// returns C.
			retStr = clsChannelsendlist.getChannelsendlistCode();
			clsChannelsendlistList.add(clsChannelsendlist);
		}
		this.savechannelsendlistBatchModel(clsChannelsendlistList);
		return retStr;
	}

	@Override
	public void updatechannelsendlistState(Integer channelsendlistId, Integer dataState , Integer oldDateState, Map<String,Object> paramMap) throws ApiException {
		// oldDateState is passed on as the expected old state; a null dataState is dropped
		// silently by the helper.
		if (null == channelsendlistId) {
			return ;
		}
		this.updateStatechannelsendlistModel(channelsendlistId, dataState,oldDateState,paramMap);
		return ;
	}

	@Override
	public void updatechannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState , Integer oldDateState, Map<String,Object> paramMap) throws ApiException {
		// Both the tenant and the code must be non-blank, or the call does nothing.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		this.updateStatechannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState,oldDateState,paramMap);
		return ;
	}
	
	@Override
	public void updatechannelsendlist(ClsChannelsendlistDomain clsChannelsendlistDomain) throws ApiException {
		String checkStr = this.checkchannelsendlist(clsChannelsendlistDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updatechannelsendlist.checkchannelsendlist", checkStr);
		}
		// A null id makes the lookup return null, so it raises the same "empty data" ApiException
		// as an id with no row.
		ClsChannelsendlist oldClsChannelsendlist = this.getchannelsendlistModelById(clsChannelsendlistDomain.getChannelsendlistId());
		if(null == oldClsChannelsendlist){
			throw new ApiException(SYS_CODE+".updatechannelsendlist.null", "数据为空");
		}
		// The domain is copied onto the loaded entity, so fields it does not carry keep their
		// stored values.
		ClsChannelsendlist clsChannelsendlist = this.makechannelsendlist(clsChannelsendlistDomain, oldClsChannelsendlist);
		this.setchannelsendlistUpdataDefault(clsChannelsendlist);
		this.updatechannelsendlistModel(clsChannelsendlist);
	}

	@Override
	public ClsChannelsendlist getchannelsendlist(Integer channelsendlistId) {
		if (null == channelsendlistId) {
			return null;
		}
		// A mapper error here also yields null rather than an exception.
		return this.getchannelsendlistModelById(channelsendlistId);
	}

	@Override
	public void deletechannelsendlist(Integer channelsendlistId) throws ApiException {
		if (null == channelsendlistId) {
			return ;
		}
		this.deletechannelsendlistModel(channelsendlistId);
	}

	@Override
	public QueryResult<ClsChannelsendlist> querychannelsendlistPage(Map<String, Object> paraMap) {
		// The list and the count are two separate queries with the same map, so a concurrent write
		// can make them disagree; only the record count is set on PageTools.
		List<ClsChannelsendlist> list = this.querychannelsendlistModelPage(paraMap);
		QueryResult<ClsChannelsendlist> result = new QueryResult<ClsChannelsendlist>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countchannelsendlist(paraMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public ClsChannelsendlist getchannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		// A blank tenant or code returns null without querying.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("tenantCode", tenantCode);
		paraMap.put("channelsendlistCode", channelsendlistCode);
		return this.getchannelsendlistModelByCode(paraMap);
	}

	@Override
	public void deletechannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		// A blank tenant or code silently skips the delete; otherwise the helper requires exactly
		// one deleted row.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("tenantCode", tenantCode);
		paraMap.put("channelsendlistCode", channelsendlistCode);
	    this.delchannelsendlistModelByCode(paraMap);		
		return ;
	}

}
