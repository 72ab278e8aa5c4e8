/*
 * Manages resource-list records by turning request domain objects into persistence models, filling
 * in defaults and handing them to the mapper for insert, update, state change, delete, lookup and
 * paged query. A save goes through validation, then a property copy into a new model, then
 * defaulting, then the insert. Write paths wrap mapper failures in ApiException and check the
 * affected-row count. Read paths log failures and return null or 0 instead. Every data call goes
 * through the mapper field, so its setter must run before any public method is used.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsResourceListMapper;
import com.talvibex.laser.service.resources.domain.RsResourceListDomain;
import com.talvibex.laser.service.resources.domain.RsResourceListReDomain;
import com.talvibex.laser.service.resources.model.RsResourceList;
import com.talvibex.laser.service.resources.service.RsResourceListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceListServiceImpl extends BaseServiceImpl implements RsResourceListService{
	
	/**
	 * Prefix for log keys and error codes, e.g.
	 * "rs.RsResourceListServiceImpl.saveResourceListModel.ex".
	 */
	private static final String SYS_CODE = "rs.RsResourceListServiceImpl";
	
    private RsResourceListMapper rsResourceListMapper;
    
    public void setRsResourceListMapper(RsResourceListMapper rsResourceListMapper) {
		this.rsResourceListMapper = rsResourceListMapper;
	}

	/**
	 * Timestamps come from the database clock rather than the JVM clock; if the query throws, the
	 * error is logged and null is returned, so gmt fields can end up null.
	 */
	private Date getSysDate() {
		try {
			return rsResourceListMapper.selectSysDate();
		}catch (Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * An empty string means valid; otherwise messages are appended, each ending in ';', and
	 * callers treat any non-blank result as a rejection. A null domain gets a fixed message
	 * without further checks.
	 */
	private String checkResourceList(RsResourceListDomain rsResourceListDomain) {
		if (null == rsResourceListDomain){
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(rsResourceListDomain.getTenantCode())){
			msg +="TenantCode为空;";
		}
		return msg;
    }

	/**
	 * dataState defaults to 0 and a supplied gmtCreate is kept, but gmtModified is always
	 * overwritten. A blank code is replaced by createUUIDString(). The two getSysDate calls are
	 * separate queries, so the two timestamps may differ slightly.
	 */
	private void setResourceListDefault(RsResourceList rsResourceList) {
		if (null == rsResourceList){
			return;
		}
		if (null == rsResourceList.getDataState()){
			rsResourceList.setDataState(0);
		}
		if (null == rsResourceList.getGmtCreate()){
			rsResourceList.setGmtCreate(getSysDate());
		}
		rsResourceList.setGmtModified(getSysDate());
		if (StringUtils.isBlank(rsResourceList.getResourceListCode())){
			rsResourceList.setResourceListCode(createUUIDString());
		}
	}
    
    /**
     * Falls back to 0 when the mapper call throws; the failure is only logged.
     */
    private int getResourceListMaxCode() {
			int code = 0;
			try {
                   return rsResourceListMapper. getMaxCode();
			}catch (Exception e){
			    this.logger.error(SYS_CODE + ".getResourceListMaxCode", e);
			}
			return code;
	}

    /**
     * Only gmtModified is refreshed here; gmtCreate, dataState and the code keep whatever the
     * merged model already holds.
     */
    private void setResourceListUpdataDefault(RsResourceList rsResourceList) {
		if (null == rsResourceList){
			return;
		}
		rsResourceList.setGmtModified(getSysDate());
	}

	/**
	 * A null model is silently skipped; any mapper exception becomes an ApiException carrying the
	 * cause.
	 */
	private void saveResourceListModel(RsResourceList rsResourceList) throws ApiException {
		if (null == rsResourceList){
			return;
		}
		try{
			rsResourceListMapper.insert(rsResourceList);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".saveResourceListModel.ex", e);
		}
	}
	
	/**
	 * A null or empty list is a no-op; otherwise the whole list goes to the mapper in a single
	 * insertBatch call.
	 */
	private void saveResourceListBatchModel(List<RsResourceList> rsResourceListList) throws ApiException {
		if (null == rsResourceListList || rsResourceListList.isEmpty()){
			return;
		}
		try{
			rsResourceListMapper.insertBatch(rsResourceListList);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".saveResourceListBatchModel.ex", e);
		}
	}
	
	/**
	 * A null id and a mapper failure both yield null, so callers cannot tell a missing row from a
	 * failed query.
	 */
	private RsResourceList getResourceListModelById(Integer resourceListId) {
		if(null == resourceListId){
			return null;
		}
		try{
		    return rsResourceListMapper.selectByPrimaryKey(resourceListId);
		}catch (Exception e){
			this.logger.error(SYS_CODE+".getResourceListModelById", e);
			return null;
		}
	}
	
	/**
	 * Expects the tenantCode and resourceListCode keys that getResourceListByCode builds; a null
	 * or empty map returns null without querying.
	 */
	public RsResourceList getResourceListModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return rsResourceListMapper.getByCode(map);
		}catch (Exception e){
			this.logger.error(SYS_CODE+".getResourceListModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be deleted: zero matches or several matches both raise the ".num"
	 * ApiException.
	 */
	public void delResourceListModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int i = 0;
		try{
			i = rsResourceListMapper.delByCode(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".delResourceListModelByCode.ex",e);
		}
		if(1!= i){
			throw new ApiException(SYS_CODE+".delResourceListModelByCode.num");
		}
		return;
	}
	
	/**
	 * Same exactly-one rule as the code-based delete; a null id is a no-op rather than an error.
	 */
	private void deleteResourceListModel(Integer resourceListId) throws ApiException {
		if(null == resourceListId){
			return;
		}
		int i = 0;
		try{
		    i = rsResourceListMapper.deleteByPrimaryKey(resourceListId);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".deleteResourceListModel.ex",e);
		}
		if(1!= i){
			throw new ApiException(SYS_CODE+".deleteResourceListModel.num");
		}
	}
	
	/**
	 * A null model is skipped; otherwise exactly one row must be updated, or ".num" is thrown.
	 */
	private void updateResourceListModel(RsResourceList rsResourceList) throws ApiException {
		if (null == rsResourceList){
			return;
		}
		int i = 0;
		try {
	    	i = rsResourceListMapper.updateByPrimaryKeySelective(rsResourceList);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".updateResourceListModel.ex",e);
		}
		if(1!= i){
			throw new ApiException(SYS_CODE+".updateResourceListModel.num");
		}
	}
	
	/**
	 * Unlike update and delete, any positive row count is accepted here, and only zero raises
	 * ".null". oldDataState may be null and is passed to the mapper unchanged. A null id or
	 * dataState makes the call a no-op.
	 */
	private void updateStateResourceListModel(Integer resourceListId, Integer dataState, Integer oldDataState) throws ApiException {
		if(null == resourceListId || null == dataState){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("resourceListId", resourceListId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
	    	i = rsResourceListMapper.updateStateByPrimaryKey(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".updateStateResourceListModel.ex",e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateResourceListModel.null");
		}
	}
	/**
	 * Only resourceListCode and dataState are checked; tenantCode goes into the map even when
	 * blank or null.
	 */
	private void updateStateResourceListModelByCode(String tenantCode, String resourceListCode, Integer dataState, Integer oldDataState) throws ApiException {
		if(StringUtils.isBlank(resourceListCode) || null == dataState){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("resourceListCode", resourceListCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
	    	i = rsResourceListMapper.updateStateByCode(map);
		}catch (Exception e){
			throw new ApiException(SYS_CODE+".updateStateResourceListModelByCode.ex",e);
		}
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateResourceListModelByCode.null");
		}
	}

	/**
	 * When an existing model is passed in, the domain's properties are copied onto it; otherwise a
	 * new model is created. A copy failure is logged and thrown as ApiException.
	 */
	private RsResourceList makeResourceList(RsResourceListDomain rsResourceListDomain, RsResourceList rsResourceList) {
		if (null == rsResourceListDomain){
			return null;
		}
		if (null == rsResourceList){
			rsResourceList = new RsResourceList();
		}
		try{
			// The first argument is the target, so values flow from the domain into the model. On
			// update this merges the request into the row that was just loaded.
			BeanUtils.copyAllPropertys(rsResourceList,rsResourceListDomain);
		}catch (Exception e){
			this.logger.error(SYS_CODE+".makeResourceList", e);
			throw new ApiException(SYS_CODE+".makeResourceList.ex", e);
		}
		return rsResourceList;
	}
    
    /**
     * A copy failure is logged and null is returned rather than thrown.
     */
    private RsResourceListReDomain makeRsResourceListReDomain(RsResourceList rsResourceList) {
    	if (null == rsResourceList){
			return null;
		}
		RsResourceListReDomain rsResourceListReDomain = new RsResourceListReDomain();
		try {
			BeanUtils.copyAllPropertys(rsResourceListReDomain, rsResourceList);
		}catch (Exception e){
			this.logger.error(SYS_CODE+".makeRsResourceListReDomain", e);
			return null;
		}
		return rsResourceListReDomain;
	}

    /**
     * Returns null on failure, so the page built from it can carry a null list alongside a count.
     */
    private List<RsResourceList> queryResourceListModelPage(Map<String, Object> parammap) {
		try {
			return rsResourceListMapper.query(parammap);
		}catch (Exception e){
			this.logger.error(SYS_CODE+".queryResourceListModel", e);
			return null;
		}
	}

	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countResourceList(Map<String, Object> parammap) {
		int count = 0;
		try {
			count =  rsResourceListMapper.count(parammap);
		}catch (Exception e){
			this.logger.error(SYS_CODE+".countResourceList", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save. Validation runs before any model is built, so an invalid
	 * domain throws before anything is inserted.
	 */
	private RsResourceList createRsResourceList(RsResourceListDomain rsResourceListDomain) {
		String checkResourceList = checkResourceList(rsResourceListDomain);
		if(StringUtils.isNotBlank(checkResourceList)){
			throw new ApiException(SYS_CODE+".saveResourceList.checkResourceList",checkResourceList);
		}
		RsResourceList rsResourceList = makeResourceList(rsResourceListDomain, null);
		setResourceListDefault(rsResourceList);
		return rsResourceList;
	}

	@Override
    public String saveResourceList(RsResourceListDomain rsResourceListDomain) throws ApiException {
		RsResourceList rsResourceList = createRsResourceList(rsResourceListDomain);
		saveResourceListModel(rsResourceList);
	    // This is the generated UUID when the caller left the code blank.
	    return rsResourceList.getResourceListCode();
	}

	@Override
	public String saveResourceListBatch(List<RsResourceListDomain> RsResourceListDomainList) throws ApiException {
		if(null == RsResourceListDomainList || RsResourceListDomainList.isEmpty()) {
			return null;
		}
		List<RsResourceList> rsResourceListList = new ArrayList<RsResourceList>();
		String code ="";
		for(RsResourceListDomain rsResourceListDomain : RsResourceListDomainList) {
			RsResourceList rsResourceList = createRsResourceList(rsResourceListDomain);
			code = rsResourceList.getResourceListCode();
			rsResourceListList.add(rsResourceList);
		};
		// Insertion starts only after every element has passed validation and defaulting, so one
		// bad element aborts the whole batch.
		saveResourceListBatchModel(rsResourceListList);
		return code;
	}

	@Override
    public void updateResourceListState(Integer resourceListId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateResourceListModel(resourceListId, dataState, oldDataState);
	}

	@Override
	public void updateResourceListStateByCode(String tenantCode, String resourceListCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateResourceListModelByCode(tenantCode, resourceListCode, dataState, oldDataState);
	}

	@Override
    public void updateResourceList(RsResourceListDomain rsResourceListDomain) throws ApiException {
		// A null domain fails this check, so the getResourceListId call below never sees null.
		String checkResourceList = checkResourceList(rsResourceListDomain);
		if(StringUtils.isNotBlank(checkResourceList)){
			throw new ApiException(SYS_CODE+".updateResourceList.checkResourceList",checkResourceList);
		}
		// The record must already exist; its stored values form the base that the domain's values
		// are copied over.
		RsResourceList oldRsResourceList = getResourceListModelById(rsResourceListDomain.getResourceListId());
		if(null == oldRsResourceList){
			throw new ApiException(SYS_CODE+".updateResourceList.null","数据为空");
		}
		RsResourceList rsResourceList = makeResourceList(rsResourceListDomain, oldRsResourceList);
		setResourceListUpdataDefault(rsResourceList);
		updateResourceListModel(rsResourceList);
	}

	@Override
    public RsResourceList getResourceList(Integer resourceListId) {
		return getResourceListModelById(resourceListId);
	}

    @Override
    public void deleteResourceList(Integer resourceListId) throws ApiException {
		deleteResourceListModel(resourceListId);
	}

	@Override
	public QueryResult<RsResourceList> queryResourceListPage(Map<String, Object> map) {
		List<RsResourceList> list = queryResourceListModelPage(map);
        QueryResult<RsResourceList> result = new QueryResult<RsResourceList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countResourceList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public RsResourceList getResourceListByCode(String tenantCode, String resourceListCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("resourceListCode", resourceListCode);
		return getResourceListModelByCode(map);
	}

	@Override
	public void delResourceListByCode(String tenantCode, String resourceListCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("resourceListCode", resourceListCode);
		delResourceListModelByCode(map);
	}

}
