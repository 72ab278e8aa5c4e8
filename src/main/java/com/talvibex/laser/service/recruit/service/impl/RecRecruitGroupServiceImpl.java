/*
 * Manages recruit group records by turning service calls into calls on a single mapper that must
 * be injected through its setter before use. The public methods check their input, copy a domain
 * object into a row model, fill in default values and then hand off to private wrappers. The
 * wrappers that write rethrow mapper errors as ApiException, and the update and delete wrappers
 * also check how many rows changed. The wrappers that read log failures and return null or zero
 * instead of throwing. Each paged query runs a list query and a separate count query with the same
 * parameter map.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecRecruitGroupMapper;
import com.talvibex.laser.service.recruit.domain.RecRecruitGroupDomain;
import com.talvibex.laser.service.recruit.domain.RecRecruitGroupReDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitGroup;
import com.talvibex.laser.service.recruit.service.RecRecruitGroupService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 /**
 *描述:招聘集团表(RecRecruitGroup)接口
 */
public class RecRecruitGroupServiceImpl extends BaseServiceImpl implements RecRecruitGroupService{
    /**
     * Prefix for every log entry and ApiException code, so each failure can be traced to the
     * method that raised it.
     */
    private static final String SYS_CODE = "rec.RecRecruitGroupServiceImpl";

    /**
     * Every database call goes through this mapper, so any method called before the setter has run
     * will fail.
     */
    private RecRecruitGroupMapper recRecruitGroupMapper;

    public void setRecRecruitGroupMapper(RecRecruitGroupMapper recRecruitGroupMapper) {
        this.recRecruitGroupMapper = recRecruitGroupMapper;
    }
    /**
     * Takes the time from the database, not the JVM clock. On any failure it logs and returns
     * null, so timestamps set from it can be null.
     */
    private Date getSysDate(){
        try{
            return recRecruitGroupMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, and otherwise the messages joined
     * together, each ending in a semicolon. Callers treat any non-blank result as a failure. A
     * null domain returns a fixed message at once, so callers reject it before they read any
     * field.
     */
    private String checkRecruitGroup(RecRecruitGroupDomain recRecruitGroupDomain){
       String sError="";
        if(null == recRecruitGroupDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(recRecruitGroupDomain.getTenantCode())){
            sError+="TenantCode为空;";
        }
        return sError;
    }

    /**
     * Defaults for a new row: dataState becomes 0 when absent, the creation time is set only when
     * absent, the modified time is always overwritten and a UUID code is generated when the code
     * is blank. Both times come from one getSysDate call, so when both are set here they hold the
     * same value.
     */
    private void setRecruitGroupDefault(RecRecruitGroup recRecruitGroup){
        if(null == recRecruitGroup){
            return;
        }
        if(null == recRecruitGroup.getDataState()){
            recRecruitGroup.setDataState(0);
        }
        Date sysDate=this.getSysDate();
        if(null == recRecruitGroup.getGmtCreate()){
            recRecruitGroup.setGmtCreate(sysDate);
        }
        recRecruitGroup.setGmtModified(sysDate);
        if(StringUtils.isBlank(recRecruitGroup.getRecruitGroupCode())){
            recRecruitGroup.setRecruitGroupCode(createUUIDString());
        }
    }

    /**
     * Logs any mapper failure and returns 0 for it.
     */
    private int getRecruitGroupMaxCode(){
        int iMaxCode = 0;
        try {
            iMaxCode = recRecruitGroupMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRecruitGroupMaxCode", e);
        }
        return iMaxCode;
    }

    /**
     * Refreshes only the modified time. The creation time, state and code keep their stored
     * values.
     */
    private void setRecruitGroupUpdataDefault(RecRecruitGroup recRecruitGroup){
		    if(null == recRecruitGroup){
            return;
        }
            
        recRecruitGroup.setGmtModified(this.getSysDate());
    }

    /**
     * The insert count is only logged, not checked, while the update and delete wrappers require a
     * count.
     */
    private void saveRecruitGroupModel(RecRecruitGroup recRecruitGroup) throws ApiException {
        if (null == recRecruitGroup){
            return;
        }
        try{
        	Integer result =  recRecruitGroupMapper.insert(recRecruitGroup);
        	logger.info("result =    "+ result);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveRecruitGroupModel.ex", e);
        }
    }
    /**
     * A null or empty list does nothing, so insertBatch is never called with an empty list.
     */
    private void saveRecruitGroupBatchModel(List<RecRecruitGroup> recRecruitGroupList) throws ApiException{
        if(null == recRecruitGroupList || recRecruitGroupList.isEmpty()){
            return;
        }
        try{
            recRecruitGroupMapper.insertBatch(recRecruitGroupList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveRecruitGroupBatchModel.ex", e);
        }
    }

    /**
     * A null result can mean either that no row exists or that the lookup failed, because failures
     * are logged and return null.
     */
    private RecRecruitGroup getRecruitGroupModelById(Integer recruitGroupId) {
        if(null == recruitGroupId){
            return null;
        }
        try {
            return recRecruitGroupMapper.selectByPrimaryKey(recruitGroupId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRecruitGroupModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and recruitGroupCode entries, as built by getRecruitGroupByCode. An empty
     * map returns null without a query.
     */
    private RecRecruitGroup getRecruitGroupModelByCode(Map<String, Object>	map) {
        if(null == map || map.isEmpty()){
            return null;
        }
		try {
		    return recRecruitGroupMapper.getByCode(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".getRecruitGroupModelByCode", e);
		    return null;
		}
    }    
    
    /**
     * Exactly one row must be deleted. Zero rows (no match) and several rows both raise the .num
     * exception after the mapper has run.
     */
    private void delRecruitGroupModelByCode(Map<String, Object>	map) {
		int num = 0;
        if(null == map || map.isEmpty()){
            return ;
        }
		try {
		    num = recRecruitGroupMapper.delByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".delRecruitGroupModelByCode.ex", e);
		}
		if(1 != num){
		    throw new ApiException(SYS_CODE+".delRecruitGroupModelByCode.num");
		}
        return ;
    }
    /**
     * Same rule as the delete by code: any count other than 1 raises the .num exception, and a
     * mapper error raises the .ex exception.
     */
    private void deleteRecruitGroupModel(Integer recruitGroupId) throws ApiException{
        if(null == recruitGroupId){
            return;
        }

        int num=0;
        try{
            num=recRecruitGroupMapper.deleteByPrimaryKey(recruitGroupId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".deleteRecruitGroupModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteRecruitGroupModel.num");
        }
        return;
    }

    /**
     * Receives the stored row with the domain's non-null values copied over it, as built in
     * updateRecruitGroup. Any count other than 1 is an error.
     */
    private void updateRecruitGroupModel(RecRecruitGroup recRecruitGroup) throws ApiException{
        if(null == recRecruitGroup){
            return;
        }
        int num=0;
        try {
            num=recRecruitGroupMapper.updateByPrimaryKey(recRecruitGroup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateRecruitGroupModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateRecruitGroupModel.num");
        }
        return ;
    }

    /**
     * A null id or null dataState does nothing, but a null oldDataState is still put into the map.
     * The expmap entries are added last, so an entry with the same key replaces the id or state
     * set here. Any positive count passes, and zero rows raises the .null exception.
     */
    private void updateStateRecruitGroupModel(Integer recruitGroupId, Integer dataState, Integer oldDataState, Map<String, Object>	expmap) throws ApiException{
        if(null == recruitGroupId || null == dataState ){
            return;
        }
		Map<String, Object>	map=new HashMap<String, Object>();
		map.put("recruitGroupId", recruitGroupId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
        int num=0;
        try {
            num=recRecruitGroupMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRecruitGroupModel.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateRecruitGroupModel.null");
        }
        return ;
    }


	/**
	 * Does not check tenantCode itself; the public caller rejects a blank tenant code before it
	 * gets here.
	 */
	private void updateStateRecruitGroupModelByCode(String tenantCode,String recruitGroupCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if(StringUtils.isBlank(recruitGroupCode)  || null == dataState){
            return;
        }
		Map<String, Object>	map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("recruitGroupCode", recruitGroupCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
        int num=0;
        try {
            num=recRecruitGroupMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRecruitGroupModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateRecruitGroupModelByCode.null");
        }
        return ;
    }

	/**
	 * With a null row a fresh model is built (the create path). With a stored row the domain is
	 * laid over it (the update path).
	 */
	private RecRecruitGroup makeRecruitGroup(RecRecruitGroupDomain recRecruitGroupDomain, RecRecruitGroup recRecruitGroup) {
        if(null == recRecruitGroupDomain){
            return null;
        }
        if(null == recRecruitGroup){
            recRecruitGroup=new RecRecruitGroup();
        }
        // The copy skips null properties of the domain, so an existing row passed in keeps its
        // current values for them. Any copy failure is logged and raises an ApiException.
        try{
            BeanUtils.copyAllPropertysNotNull(recRecruitGroup, recRecruitGroupDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeRecruitGroup", e);
            throw new ApiException(SYS_CODE+".makeRecruitGroup.ex", e);
        }
        return recRecruitGroup;
    }

    /**
     * Unlike makeRecruitGroup, a copy failure here logs and returns null instead of throwing.
     */
    private RecRecruitGroupReDomain makeRecRecruitGroupReDomain(RecRecruitGroup recRecruitGroup) {
        if(null == recRecruitGroup){
            return null;
        }
        RecRecruitGroupReDomain recRecruitGroupReDomain = new RecRecruitGroupReDomain();
        try{
            BeanUtils.copyAllPropertys(recRecruitGroupReDomain, recRecruitGroup);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeRecRecruitGroupReDomain", e);
            return null;
        }
        return recRecruitGroupReDomain;
    }

    /**
     * Returns null on a mapper failure, and queryRecruitGroupPage passes that null list straight
     * into its result.
     */
    private List<RecRecruitGroup> queryRecruitGroupModelPage(Map<String, Object> map){
		try {
		    return recRecruitGroupMapper.query(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".queryRecruitGroupModel", e);
		    return null;
		}
    }

    /**
     * Calls the queryOr variant but logs under the same tag as queryRecruitGroupModelPage, so
     * failures in the two cannot be told apart in the log.
     */
    private List<RecRecruitGroup> findRecruitGroupModelPage(Map<String, Object> map){
		try {
		    return recRecruitGroupMapper.queryOr(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".queryRecruitGroupModel", e);
		    return null;
		}
    }
    
    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countRecruitGroup(Map<String, Object> map) {
    	int count = 0;
		try {
		    count = recRecruitGroupMapper.count(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".countRecruitGroup", e);
		}
		return count;
    }
    
    /**
     * Counts for findRecruitGroupPage, and shares its log tag with countRecruitGroup.
     */
    private int countRecruitGroupOr(Map<String, Object> map) {
    	int count = 0;
		try {
		    count = recRecruitGroupMapper.countOr(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".countRecruitGroup", e);
		}
		return count;
    }

	/**
	 * The order matters: validate, copy into a new model, then apply defaults. For example, a null
	 * domain gets the fixed message from the check and throws before makeRecruitGroup runs.
	 */
	private RecRecruitGroup createRecRecruitGroup(RecRecruitGroupDomain recRecruitGroupDomain) {
		String checkRecruitGroup=this.checkRecruitGroup(recRecruitGroupDomain);
		if(StringUtils.isNotBlank(checkRecruitGroup)){
			throw new ApiException(SYS_CODE+".saveRecruitGroup.checkRecruitGroup", checkRecruitGroup);
		}
        RecRecruitGroup recRecruitGroup=this.makeRecruitGroup(recRecruitGroupDomain, null);
    	this.setRecruitGroupDefault(recRecruitGroup);
		return recRecruitGroup;
	}

	@Override
    public String saveRecruitGroup(RecRecruitGroupDomain recRecruitGroupDomain) throws ApiException {
    	// If the domain fails to copy, createRecRecruitGroup throws an ApiException before
    	// anything is saved.
    	RecRecruitGroup recruitGroup =this.createRecRecruitGroup(recRecruitGroupDomain);
        // Returns the code held by the model after defaults, so a caller that left the code blank
        // gets the generated UUID back.
        this.saveRecruitGroupModel(recruitGroup);
		return recruitGroup.getRecruitGroupCode();
    }

    /**
     * Each domain is checked and given defaults before anything is inserted, so one invalid item
     * throws and nothing is saved. Only the last item's code is returned, and a null or empty list
     * returns null.
     */
    @Override
    public String saveRecruitGroupBatch(List<RecRecruitGroupDomain> recRecruitGroupDomainList)  throws ApiException{
        if(null == recRecruitGroupDomainList || recRecruitGroupDomainList.isEmpty()){
            return null;
        }
        List<RecRecruitGroup> recRecruitGroupList = new ArrayList<RecRecruitGroup>();
        String code = "";
        for (RecRecruitGroupDomain recRecruitGroupDomain : recRecruitGroupDomainList) {
            RecRecruitGroup recRecruitGroup = this.createRecRecruitGroup(recRecruitGroupDomain);
            code = recRecruitGroup.getRecruitGroupCode();
            recRecruitGroupList.add(recRecruitGroup);
        }
        this.saveRecruitGroupBatchModel(recRecruitGroupList);
        return code;
    }

    /**
     * A null id does nothing here. A null dataState does nothing inside the wrapper, with no error
     * raised.
     */
    @Override
    public void updateRecruitGroupState(Integer recruitGroupId, Integer dataState,Integer oldDateState, Map<String, Object> map)  throws ApiException{
        if(null == recruitGroupId){
            return;
        }
        this.updateStateRecruitGroupModel(recruitGroupId, dataState, oldDateState, map);
    }
    /**
     * A blank code or tenant does nothing and raises no error.
     */
    @Override
    public void updateRecruitGroupStateByCode(String tenantCode,String recruitGroupCode, Integer dataState,Integer oldDateState, Map<String, Object> map)  throws ApiException{
        if(StringUtils.isBlank(recruitGroupCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateRecruitGroupModelByCode(tenantCode, recruitGroupCode, dataState, oldDateState, map);
    }
    /**
     * Runs the check first, which rejects a null domain before getRecruitGroupId is read. A null
     * id makes the lookup return null, which raises the not-found exception.
     */
    @Override
    public void updateRecruitGroup(RecRecruitGroupDomain recRecruitGroupDomain)  throws ApiException{
        String checkRecruitGroup=this.checkRecruitGroup(recRecruitGroupDomain);
        if(StringUtils.isNotBlank(checkRecruitGroup)){
            throw new ApiException(SYS_CODE+".updateRecruitGroup.checkRecruitGroup", checkRecruitGroup);
        }
        // A failed lookup is also reported as not found, because the read wrapper turns errors
        // into null.
        RecRecruitGroup recRecruitGroupl=this.getRecruitGroupModelById(recRecruitGroupDomain.getRecruitGroupId());
        if(null == recRecruitGroupl){
            throw new ApiException(SYS_CODE+".updateRecruitGroup.null", "数据为空");
        }
        // Overlays the domain on the stored row, so fields the caller left null keep their stored
        // values in the full-row update.
        RecRecruitGroup recruitGroup = this.makeRecruitGroup(recRecruitGroupDomain, recRecruitGroupl);
        this.setRecruitGroupUpdataDefault(recruitGroup);
        this.updateRecruitGroupModel(recruitGroup);
    }

    @Override
    public RecRecruitGroup getRecruitGroup(Integer recruitGroupId) {
        if(null == recruitGroupId){
            return null;
        }
        return this.getRecruitGroupModelById(recruitGroupId);
    }

    @Override
    public void deleteRecruitGroup(Integer recruitGroupId) throws ApiException {
        if(null == recruitGroupId){
            return ;
        }
        this.deleteRecruitGroupModel(recruitGroupId);
    }

    /**
     * The list and the count are separate mapper calls with the same map. Only the record count is
     * put into PageTools.
     */
    @Override
    public QueryResult<RecRecruitGroup> queryRecruitGroupPage(Map<String, Object> map) {
        List<RecRecruitGroup> list=this.queryRecruitGroupModelPage(map);
        QueryResult<RecRecruitGroup> result=new QueryResult<RecRecruitGroup>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countRecruitGroup(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    @Override
   public QueryResult<RecRecruitGroup> findRecruitGroupPage(Map<String, Object> map) {
       List<RecRecruitGroup> list=this.findRecruitGroupModelPage(map);
       QueryResult<RecRecruitGroup> result=new QueryResult<RecRecruitGroup>();
       PageTools pageTools = new PageTools();
       pageTools.setRecordCount(this.countRecruitGroupOr(map));
       result.setPageTools(pageTools);
       result.setList(list);
       return result;
   }

    /**
     * Both codes are required, and a blank one returns null without a query.
     */
    @Override
    public RecRecruitGroup getRecruitGroupByCode(String tenantCode,String recruitGroupCode) throws ApiException {
        if(StringUtils.isBlank(recruitGroupCode)  || StringUtils.isBlank(tenantCode)){
            return null;
        }
		Map<String, Object>	map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("recruitGroupCode", recruitGroupCode);
        return this.getRecruitGroupModelByCode(map);
    }

    /**
     * A blank code or tenant does nothing. Otherwise exactly one matching row must be deleted, or
     * an ApiException is thrown.
     */
    @Override
    public void deleteRecruitGroupByCode(String tenantCode,String recruitGroupCode) throws ApiException {
        if(StringUtils.isBlank(recruitGroupCode)  || StringUtils.isBlank(tenantCode)){
            return;
        }
		Map<String, Object>	map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("recruitGroupCode", recruitGroupCode);
        this.delRecruitGroupModelByCode(map);
    }
    
}
