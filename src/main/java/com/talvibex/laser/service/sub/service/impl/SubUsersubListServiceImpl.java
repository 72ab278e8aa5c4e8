/*
 * Stores and updates user subscription list records and drives two delivery workflows on them.
 * Domain objects are validated, copied into SubUsersubList models, given defaults and handed to
 * SubUsersubListMapper; mapper exceptions become ApiException codes prefixed with SYS_CODE.
 * Lookups log failures and return null or 0, while writes throw and, except state changes, demand
 * exactly one affected row. updateSendUsersubList renders a title template with data fetched
 * through the internal router and stores the text while changing state; updateUserSubListByEmail
 * sends a message request for the stored addresses and then advances the state. The mapper and the
 * two services come in through setters and must be set before any call.
 */
package com.talvibex.laser.service.sub.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.freemarker.FreemarkerUtil;
import com.talvibex.laser.service.sub.SubConstants;
import com.talvibex.laser.service.sub.dao.SubUsersubListMapper;
import com.talvibex.laser.service.sub.domain.SubUsersubListDomain;
import com.talvibex.laser.service.sub.domain.SubUsersubListReDomain;
import com.talvibex.laser.service.sub.model.MnsMnsconfig;
import com.talvibex.laser.service.sub.model.SubStitle;
import com.talvibex.laser.service.sub.model.SubStool;
import com.talvibex.laser.service.sub.model.SubUsersubList;
import com.talvibex.laser.service.sub.service.SubStitleService;
import com.talvibex.laser.service.sub.service.SubStoolService;
import com.talvibex.laser.service.sub.service.SubUsersubListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubUsersubListServiceImpl  extends BaseServiceImpl implements SubUsersubListService {
	/**
	 * Prefix for every log key and ApiException code raised here; a failed insert, for example,
	 * reports SYS_CODE + ".saveUsersubListModel.ex".
	 */
	private static final String SYS_CODE = "sub.SubUsersubListServiceImpl";
	
    private SubUsersubListMapper subUsersubListMapper;
    
    private SubStitleService subStitleService;
    
    public void setSubStitleService(SubStitleService subStitleService) {
		this.subStitleService = subStitleService;
	}
    
	public void setSubUsersubListMapper(SubUsersubListMapper subUsersubListMapper) {
        this.subUsersubListMapper = subUsersubListMapper;
    }
	
	/**
	 * Takes the time from the database clock rather than the JVM clock; on any mapper error it
	 * logs and returns null, so timestamps set from it can be null.
	 */
	private Date getSysDate(){
    	try{
    		return this.subUsersubListMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
	
	/**
	 * An empty return means valid; any non-blank text is an error message that callers turn into
	 * an ApiException. A null domain returns its message at once, so later checks never
	 * dereference it; otherwise each failed check appends a message ending in ";".
	 */
	private String checkUsersubList(SubUsersubListDomain subUsersubListDomain) {
        String rMsg="";
		if (null == subUsersubListDomain) {
            rMsg="参数为空";
            return rMsg;
        }
		String ckMsg="";
		if(StringUtils.isBlank(subUsersubListDomain.getTenantCode())){
			ckMsg+="TenantCode为空;";
		}
       return ckMsg;
	}
	
	/**
	 * Prepares a new model for insert: dataState becomes 0 only when unset, a caller-supplied
	 * gmtCreate is kept, and gmtModified is always overwritten. Both timestamps come from one
	 * getSysDate call, so a new record gets matching created and modified times.
	 */
	private void setUsersubListDefault(SubUsersubList subUsersubList) {
        if (null == subUsersubList) {
            return;
        }
        if (null == subUsersubList.getDataState()) {
        	subUsersubList.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if (null == subUsersubList.getGmtCreate()) {
        	subUsersubList.setGmtCreate(sysDate);
        }
        subUsersubList.setGmtModified(sysDate);
        if(StringUtils.isBlank(subUsersubList.getUsersubListCode())){
        	// A blank code is replaced by one from getNo in the base class, keyed by the record's
        	// tenant code; a code the caller supplied is kept as is.
        	subUsersubList.setUsersubListCode(this.getNo(null, "SubUsersubList", "subUsersubList", subUsersubList.getTenantCode()));
		}

    }
	/**
	 * Returns the mapper's max code, or 0 when the query throws, so 0 cannot be told apart from a
	 * failure.
	 */
	private int getUsersubListMaxCode() {
        try {
            return subUsersubListMapper.getMaxCode();
        } catch (Exception es) {
            this.logger.error(SYS_CODE+".getUsersubListMaxCode", es);
            return 0;
        }
    }
	
	/**
	 * Updates refresh only gmtModified; gmtCreate, dataState and the code stay as they are on the
	 * merged model.
	 */
	private void setUsersubListUpdataDefault(SubUsersubList subUsersubList) {
        if (null == subUsersubList) {
            return;
        }
        subUsersubList.setGmtModified(this.getSysDate());
    }
	
	/**
	 * A null model is skipped without error; any mapper exception is wrapped so callers see a
	 * single ApiException code.
	 */
	private void saveUsersubListModel(SubUsersubList subUsersubList) throws ApiException {
        if (null == subUsersubList) {
            return;
        }
        try{
        	subUsersubListMapper.insert(subUsersubList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveUsersubListModel.ex",e);
        }
        return ;
    }
	/**
	 * Null or empty input is a no-op; otherwise the whole list goes to the mapper in one
	 * insertBatch call.
	 */
	private void saveUsersubListBatchModel(List<SubUsersubList> subUsersubListList) throws ApiException {
        if (null == subUsersubListList||subUsersubListList.isEmpty()) {
            return;
        }
        try{
        	subUsersubListMapper.insertBatch(subUsersubListList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveUsersubListBatchModel.ex",e);
        }
        return ;
    }
	/**
	 * Returns null both for a null id and for a mapper error, so a caller cannot tell a missing
	 * row from a failed query.
	 */
	private SubUsersubList getUsersubListModelById(Integer usersubListId) {
        if(null == usersubListId){
            return null;
        }
        try{
            return subUsersubListMapper.selectByPrimaryKey(usersubListId);        	
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getUsersubListModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and usersubListCode keys built by getUsersubListByCode; an empty map
     * returns null without a query.
     */
    private SubUsersubList getUsersubListModelByCode(Map<String, Object>paramMap) {
    	if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try{
        	return subUsersubListMapper.getByCode(paramMap);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getUsersubListModelByCode", e);
            return null;
        }
    }
    /**
     * Exactly one row must be removed: 0 or more than one raises the ".num" code. ApiException is
     * thrown here without a throws clause, so it is an unchecked exception.
     */
    private void delUsersubListModelByCode(Map<String, Object>paramMap) {
    	if(null == paramMap || paramMap.isEmpty()){
            return ;
        }
        int count = 0;
        try {
            count = this.subUsersubListMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUsersubListModelByCode.ex", e);
        }
        if (1!=count) {
            throw new ApiException(SYS_CODE + ".delUsersubListModelByCode.num");
        }
        return ;
    }
    /**
     * Deletes by primary key with the same rule: the call fails unless exactly one row was
     * affected.
     */
    private void deleteUsersubListModel(Integer usersubListId)  throws ApiException {
        if(null == usersubListId){
            return ;
        }
        int count = 0;
        try {
            count = subUsersubListMapper.deleteByPrimaryKey(usersubListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUsersubListModel.ex",e);
        }
        if (1 != count ) {
            throw new ApiException(SYS_CODE+".deleteUsersubListModel.num");
        }
        return ;
    }
	
	/**
	 * Full-row update; a count other than 1 means the id matched no row (or several) and raises
	 * ".num".
	 */
	private void updateUsersubListModel(SubUsersubList subUsersubList) throws ApiException {
        if (null == subUsersubList) {
            return ;
        }
        int count = 0;
        try {
            count = subUsersubListMapper.updateByPrimaryKey(subUsersubList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUsersubListModel.ex",e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".updateUsersubListModel.num");
        }
        return ;
    }
    /**
     * Same one-row rule as the full update, but through the mapper's selective update statement.
     */
    private void updateByPrimaryKeySelectiveModel(SubUsersubList subUsersubList) throws ApiException {
        if (null == subUsersubList) {
            return ;
        }
        int count = 0;
        try {
            count = subUsersubListMapper.updateByPrimaryKeySelective(subUsersubList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateByPrimaryKeySelectiveModel.ex",e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE+".updateByPrimaryKeySelectiveModel.num");
        }
        return ;
    }
	
	/**
	 * Builds the mapper parameters; entries from paramMap are merged last, so a key in it such as
	 * "dataState" overrides the argument of the same name. Unlike the other writes, any positive
	 * count is accepted and only 0 raises ".null". A null id or null dataState returns without
	 * touching the database.
	 */
	private void updateStateUsersubListModel(Integer usersubListId,Integer dataState,Integer oldDataState,Map<String, Object>paramMap) throws ApiException {
        if (null == usersubListId || null == dataState ) {
            return ;
        }
        Map<String, Object>paramIntMap=new HashMap<String, Object>();
        paramIntMap.put("usersubListId", usersubListId);
        paramIntMap.put("dataState", dataState);
        paramIntMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
        	paramIntMap.putAll(paramMap);
        }
        int count = 0;
        try {
            count =subUsersubListMapper.updateStateByPrimaryKey(paramIntMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUsersubListModel.ex",e);
        }
        if (count <=0) {
            throw new ApiException(SYS_CODE+".updateStateUsersubListModel.null");
        }
        return ;
    }
    /**
     * Same as the id-based state change but keyed by tenant and code; tenantCode is not checked
     * here because the public caller rejects a blank one first.
     */
    private void updateStateUsersubListModelByCode(String tenantCode,String usersubListCode,Integer dataState,Integer oldDataState,Map<String, Object>paramMap) throws ApiException {
        if ( StringUtils.isBlank(usersubListCode) || null == dataState ) {
            return ;
        }
        Map<String, Object>paramIntMap=new HashMap<String, Object>();
        paramIntMap.put("tenantCode", tenantCode);
        paramIntMap.put("usersubListCode", usersubListCode);
        paramIntMap.put("dataState", dataState);
        paramIntMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
        	paramIntMap.putAll(paramMap);
        }
        int count = 0;
        try {
            count = subUsersubListMapper.updateStateByCode(paramIntMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUsersubListModelByCode.ex",e);
        }
        if (count <=0) {
            throw new ApiException(SYS_CODE+".updateStateUsersubListModelByCode.null");
        }
        return ;
    }
	/**
	 * Copies the domain's properties onto the target: a fresh model on create, or the stored row
	 * on update so the domain overlays it. A copy failure is logged and yields null.
	 */
	private SubUsersubList makeUsersubList(SubUsersubListDomain subUsersubListDomain, SubUsersubList subUsersubList) {
        if (null == subUsersubListDomain) {
            return null;
        }
        if(null == subUsersubList){
        	subUsersubList = new SubUsersubList();
        }
        try{
        	BeanUtils.copyAllPropertys(subUsersubList, subUsersubListDomain);
        	return subUsersubList;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeUsersubList", e);
            return null;
        }
    }
    
    /**
     * Maps a stored model to the return domain by a property copy; null in or a copy failure gives
     * null.
     */
    private SubUsersubListReDomain makeSubUsersubListReDomain(SubUsersubList subUsersubList) {
        if (null == subUsersubList) {
            return null;
        }
        SubUsersubListReDomain subUsersubListReDomain = new SubUsersubListReDomain();
        try{
            BeanUtils.copyAllPropertys(subUsersubListReDomain, subUsersubList);
            return subUsersubListReDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeSubUsersubListReDomain", e);
            return null;
        }
    }
	/**
	 * Passes the query map, paging keys included, straight to the mapper; a failing query gives
	 * null rather than an empty list.
	 */
	private List<SubUsersubList> queryUsersubListModelPage(Map<String, Object> map) {
        try {
        	return subUsersubListMapper.query(map);
        } catch (Exception er) {
            this.logger.error(SYS_CODE+".queryUsersubListModel", er);
            return null;
        }
    }
	
	/**
	 * A mapper error leaves count at 0, so a failed count looks like an empty result.
	 */
	private int countUsersubList(Map<String, Object> map) {
    	int count = 0;
        try {
            count = subUsersubListMapper.count(map);
        } catch (Exception er) {
            this.logger.error(SYS_CODE+".countUsersubList", er);
        }
        return count;
    }
	
	 /**
	  * Shared by single and batch save: validate, copy into a new model, then apply insert
	  * defaults. Validation failure throws before anything is built.
	  */
	 private SubUsersubList createSubUsersubList(SubUsersubListDomain subUsersubListDomain){
		String checkUsersubList = this.checkUsersubList(subUsersubListDomain);
        if (StringUtils.isNotBlank(checkUsersubList)){
            throw new ApiException(SYS_CODE + ".saveUsersubList.checkUsersubList",checkUsersubList);
        }
        
        SubUsersubList subUsersubList = this.makeUsersubList(subUsersubListDomain, null);
        this.setUsersubListDefault(subUsersubList);
        return subUsersubList;
	 }
	
	@Override
	public String saveUsersubList(SubUsersubListDomain subUsersubListDomain) throws ApiException {
		SubUsersubList subUsersubList = this.createSubUsersubList(subUsersubListDomain);
		saveUsersubListModel(subUsersubList);
	      // Returns the code actually stored, either the caller's or the one generated in
	      // setUsersubListDefault.
	      return subUsersubList.getUsersubListCode();
	}
	
	/**
	 * Every entry is validated and defaulted before the single batch insert, so one invalid entry
	 * means nothing is inserted. Only the code of the last entry is returned; a null or empty list
	 * returns null.
	 */
	@Override
	public String saveUsersubListBatch(List<SubUsersubListDomain> subUsersubListDomainList)
			throws ApiException {
		if(null == subUsersubListDomainList || subUsersubListDomainList.isEmpty()){
			return null;
		}
		List<SubUsersubList> subUsersubListList=new ArrayList<SubUsersubList>();
		SubUsersubList subUsersubList;
		String usersubListCode="";
		for(SubUsersubListDomain subUsersubListDomain:subUsersubListDomainList){
			subUsersubList = this.createSubUsersubList(subUsersubListDomain);
			usersubListCode=subUsersubList.getUsersubListCode();
			subUsersubListList.add(subUsersubList);
		}
		this.saveUsersubListBatchModel(subUsersubListList);
	    return usersubListCode;
	}
	
	/**
	 * A null id returns here; a null dataState is dropped silently by the helper.
	 */
	@Override
	public void updateUsersubListState(Integer usersubListId,
			Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if(null == usersubListId){
    		return;
    	}
    	updateStateUsersubListModel(usersubListId,dataState,oldDataState,paramMap);
	}
	
	/**
	 * A blank tenant or code leaves the record unchanged without an error.
	 */
	@Override
	public void updateUsersubListStateByCode(String tenantCode,String usersubListCode,
			Integer dataState,Integer oldDataState,Map<String, Object>paramMap) throws ApiException {
		if(StringUtils.isBlank(usersubListCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
		updateStateUsersubListModelByCode(tenantCode,usersubListCode,dataState,oldDataState,paramMap);
	}
	 
	/**
	 * Loads the stored row by id, overlays the domain onto it, refreshes gmtModified and writes
	 * the full row. A null domain fails validation before its id is read, and a missing row raises
	 * ".updateUsersubList.null".
	 */
	@Override
	public void updateUsersubList(SubUsersubListDomain subUsersubListDomain)
			throws ApiException {
		String checkUsersubList = this.checkUsersubList(subUsersubListDomain);
        if (StringUtils.isNotBlank(checkUsersubList)){
            throw new ApiException(SYS_CODE+".updateUsersubList.checkUsersubList", checkUsersubList);
        }
        
        SubUsersubList oldSubUsersubList = this.getUsersubListModelById(subUsersubListDomain.getUsersubListId());
        if(null == oldSubUsersubList){
            throw new ApiException(SYS_CODE+".updateUsersubList.null", "数据为空");
        }
        SubUsersubList subUsersubList = this.makeUsersubList(subUsersubListDomain, oldSubUsersubList);
        this.setUsersubListUpdataDefault(subUsersubList);
        this.updateUsersubListModel(subUsersubList);
	}
	
	/**
	 * Same flow as updateUsersubList but ends in the selective update; its error codes reuse the
	 * ".updateUsersubList" prefix.
	 */
	@Override
	public void updateByPrimaryKeySelectiveModel(
			SubUsersubListDomain subUsersubListDomain) throws ApiException {
		String checkUsersubList = this.checkUsersubList(subUsersubListDomain);
        if (StringUtils.isNotBlank(checkUsersubList)){
            throw new ApiException(SYS_CODE+".updateUsersubList.checkUsersubList", checkUsersubList);
        }
        
        SubUsersubList oldSubUsersubList = this.getUsersubListModelById(subUsersubListDomain.getUsersubListId());
        if(null == oldSubUsersubList){
            throw new ApiException(SYS_CODE+".updateUsersubList.null", "数据为空");
        }
        SubUsersubList subUsersubList = this.makeUsersubList(subUsersubListDomain, oldSubUsersubList);
        this.setUsersubListUpdataDefault(subUsersubList);
        this.updateByPrimaryKeySelectiveModel(subUsersubList);
	}
	
	@Override
	public SubUsersubList getUsersubList(Integer usersubListId) {
		if(null == usersubListId){
    		return null;
    	}
    	return getUsersubListModelById(usersubListId);
	}
	
	@Override
	public void deleteUsersubList(Integer usersubListId) throws ApiException {
		if(null == usersubListId){
    		return;
    	}
    	deleteUsersubListModel(usersubListId);
	}
	
	@Override
    public QueryResult<SubUsersubList> queryUsersubListPage(Map<String, Object> map) {
        // The list and the count receive the same map, and PageTools is given only the record
        // count; the list is null if the query failed.
        List<SubUsersubList> list = queryUsersubListModelPage(map);
        QueryResult<SubUsersubList> result = new QueryResult<SubUsersubList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUsersubList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
	

	/**
	 * Returns null when either key is blank or when no row matches.
	 */
	@Override
	public SubUsersubList getUsersubListByCode(String tenantCode,String usersubListCode) throws ApiException {
		if(StringUtils.isBlank(usersubListCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
		Map<String, Object>paramMap=new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("usersubListCode", usersubListCode);
    	return getUsersubListModelByCode(paramMap);
	}
	/**
	 * Requires exactly one matching row; otherwise delUsersubListModelByCode throws.
	 */
	@Override
	public void deleteUsersubListByCode(String tenantCode,String usersubListCode) throws ApiException {
		if(StringUtils.isBlank(usersubListCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
		Map<String, Object>paramMap=new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("usersubListCode", usersubListCode);
		delUsersubListModelByCode(paramMap);
    	return;
	}
	
	/**
	 * The argument only supplies keys; the stored record is reloaded by tenant and code, while the
	 * title is looked up with the argument's stitleCode. Each lookup failure logs and returns null
	 * before anything is written.
	 */
	@Override
	public SubUsersubList updateSendUsersubList(SubUsersubList subUsersub) throws ApiException {
		SubUsersubList subUsersubList=null;
		subUsersubList=this.getUsersubListByCode(subUsersub.getTenantCode(), subUsersub.getUsersubListCode());
		if(null==subUsersubList){
			logger.error(SYS_CODE+"updateSendUsersubList", "subStitle is null");
			return null;
		}
		SubStitle subStitle=subStitleService.getStitleByCode(subUsersub.getTenantCode(), subUsersub.getStitleCode());
		if(null==subStitle){
			logger.error(SYS_CODE+"updateSendUsersubList.subStitle", "subStitle is null");
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",subUsersub.getTenantCode());
        // Calls the title's dataCallurl route through the internal router with only tenantCode; a
        // null result aborts before the template is rendered.
        Object data=this.getInternalRouter().inInvoke(subStitle.getDataCallurl(), map);
        if(null==data){
			logger.error(SYS_CODE+"updateSendUsersubList.data", "data is null");
			return null;
		}
    
        String stitleContext=subStitle.getStitleContext();
        Date da=new Date();
        // A new SimpleDateFormat per call, because that class is not thread-safe; the "yyyy.MM.dd"
        // text reaches the template as sys.date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String dateStr = sdf.format(da);
        // Template model: op is the routed data, sys holds the date, and the stored record and
        // title are passed whole, so the template can reference fields of any of them.
        Map<String,Object> fmap=new HashMap<String, Object>();
        fmap.put("op", data);
        Map<String,Object> sys=new HashMap<String, Object>();
        fmap.put("sys", sys);
        sys.put("date", dateStr);	
        fmap.put("subUsersubList", subUsersubList);
        fmap.put("subStitle", subStitle);
        String freeMarkDate=FreemarkerUtil.returnTranslateByString(fmap, stitleContext);
		// The rendered text travels in paramMap and is merged into the state update parameters, so
		// the content and the new state are written in one mapper call.
		Map<String, Object>paramMap=new HashMap<String, Object>();
		paramMap.put("usersubListContext", freeMarkDate);
		// oldDataState is null here, so the caller imposes no expected prior state.
		updateUsersubListState(subUsersubList.getUsersubListId(), SubConstants.SUB_DATESTATES, null, paramMap);
		// Re-reads the record to confirm the state change took effect; if dataState differs from
		// SUB_DATESTATES the method logs and returns null.
		subUsersubList=this.getUsersubListByCode(subUsersubList.getTenantCode(), subUsersubList.getUsersubListCode());
		if( SubConstants.SUB_DATESTATES != subUsersubList.getDataState()){
			logger.error(SYS_CODE+"updateSendUsersubList.data", "dataState is not 1:"+subUsersubList.getDataState());
			return null;
		}
		return subUsersubList;
	}
	/**
	 * Package-private field set through the setter below; updateUserSubListByEmail dereferences it
	 * without a null check.
	 */
	SubStoolService subStoolService;
	public void setSubStoolService(SubStoolService subStoolService) {
		this.subStoolService = subStoolService;
	}
	/**
	 * Every return in this method is null, so callers learn the outcome only from the state change
	 * and the logs. A missing record or tool is logged and ends the call before anything is sent.
	 */
	@Override
	public String updateUserSubListByEmail(SubUsersubList subUsersubList)throws ApiException {
		if(null==subUsersubList){
			logger.error(SYS_CODE+"updateUserSubListByEmail", "subUsersubList is null");
			return null;
		}
		SubStool subStool=subStoolService.getStoolByCode(subUsersubList.getTenantCode(), subUsersubList.getStoolCode());
		if(null==subStool){
			logger.error(SYS_CODE+"updateUserSubListByEmail.subStool", subUsersubList.getTenantCode()+"="+subUsersubList.getStoolCode());
			return null;
		}
		
		Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
		// Looks up the member's tenant through DisUtil, then the message config under the key
		// stoolType-dataTenant-tenantCode; a stool type 3, data tenant "T1" and tenant "00" would
		// give "3-T1-00".
		String dataTenant = DisUtil.getMap("tmtenant-mem-code", subUsersubList.getMemberCode());
		MnsMnsconfig mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", subStool.getStoolType()+"-"+dataTenant+"-"+subUsersubList.getTenantCode(),MnsMnsconfig.class);

		// Subject is the config's template description with today's date appended in ddMMyyyy
		// form; it stays empty when the config or its description is missing, and then no date is
		// added.
		String des = "";
		if (null != mnsMnsconfig) {
			des = null == mnsMnsconfig.getMnstemplateDes() ? "" : mnsMnsconfig.getMnstemplateDes();
			if(StringUtils.isNotBlank(des)){
				des = des + new SimpleDateFormat("ddMMyyyy").format(new Date());
			}
			
		}

		mnsMap.put("mnslistSubject", des);
		mnsMap.put("mnslistSource", "0");
		mnsMap.put("mnslistBustype", subStool.getStoolType());
		mnsMap.put("mnslistBusname", subStool.getStoolDesc());

		// 设置格式
		Date da=new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		String dateStr = sdf.format(da);
		// Sends one message for the comma-separated entries of usersubListUrl. The mnslistExp
		// built inside the loop carries every address as a receiver.
		if (StringUtils.isBlank(subUsersubList.getUsersubListUrl())) {
			return null;
		}
		// Addresses are split on commas without trimming, so spaces around an entry stay part of
		// that address.
		String[] emailstr = subUsersubList.getUsersubListUrl().split(",");
		if (null == emailstr) {
			return null;
		}
		for (int i = 0; i < emailstr.length; i++) {
			mnsMap.put("mnslistExp", getMnslistExp(subUsersubList,subStool.getStoolType().toString(), dateStr, null));
			mnsMap.put("tenantCode", subUsersubList.getTenantCode());
			Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
			sendMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
			// Sends to the "mns.ser.sendMnslist" route with version "1.0"; the response is not
			// inspected, so the state update below runs even if nothing was sent.
			Object res = this.getInternalRouter().inInvoke("mns.ser.sendMnslist", "1.0", "0", sendMap);
			if (null == res) {
				res = "";
			}
			break;
		}
		// Moves the record from SUB_DATESTATES to SUB_DATESTATESTE; if no row is updated, the
		// helper throws ".null".
		this.updateUsersubListState(subUsersubList.getUsersubListId(), SubConstants.SUB_DATESTATESTE,SubConstants.SUB_DATESTATES,null);
		return null;
	}
	
	/**
	 * Builds the message descriptor as JSON, with sender, receiverList and paramMap each
	 * serialized to a JSON string first and then nested as string values in the outer map. A url
	 * holding two comma-separated addresses yields two receiver entries with empty code and name.
	 * A null record or blank url returns null.
	 */
	private String  getMnslistExp(SubUsersubList subUsersubList, String businessType, String time,String appName) {
		if(null!=subUsersubList && !StringUtils.isBlank(subUsersubList.getUsersubListUrl())){
			Map<String, String> map = new HashMap<>();
			Map<String, String> mapSender = new HashMap<>();
			// 发送人信息
			mapSender.put("code", "sys");
			mapSender.put("name", "sys");
			map.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
			// 接收人信息
			List<Map<String, String>> listReceiver = new ArrayList<Map<String, String>>();
			String[] emailstr = subUsersubList.getUsersubListUrl().split(",");
			if (null == emailstr) {
				return null;
			}
			for (int i = 0; i < emailstr.length; i++) {
				Map<String, String> mapReceiver = new HashMap<>();
				mapReceiver.put("code", "");
				mapReceiver.put("name", "");
				mapReceiver.put("email", emailstr[i]);
				listReceiver.add(mapReceiver);
			}

			map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
			map.put("theme", subUsersubList.getUsersubListTitle());
			map.put("businessType", businessType);

			Map<String, String> paramMap = new HashMap<>();
			// The record's stored content, written earlier by updateSendUsersubList, goes out
			// under the key "random", beside the title under "theme" and the formatted time.
			paramMap.put("random", subUsersubList.getUsersubListContext());
			paramMap.put("theme", subUsersubList.getUsersubListTitle());
			paramMap.put("time", time);
			if (StringUtils.isNotBlank(appName)) {
				paramMap.put("appName", appName);
			}
			map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			return JsonUtil.buildNonDefaultBinder().toJson(map);

		}
		return null;

	}
}
