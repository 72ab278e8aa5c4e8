/*
 * Stores, reads, updates and deletes channel-send API configuration records through a mapper,
 * converting between the input domain object, the persisted model and a return domain. Public
 * methods check their arguments, then hand off to private helpers that each wrap one mapper call.
 * Write helpers turn mapper exceptions or unexpected row counts into ApiException, while read
 * helpers log failures and return null or zero. Creation copies domain properties into a new
 * model, fills defaults and inserts it; update loads the stored row by id and copies the domain
 * over it before writing. The mapper must be injected through its setter before any method runs.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.dao.InfChannelsendApiconfMapper;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendApiconfDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendApiconfReDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsendApiconf;
import com.talvibex.laser.service.infuencer.service.InfChannelsendApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发送接口信息表: 服务实现
 */
public class InfChannelsendApiconfServiceImpl extends BaseServiceImpl implements InfChannelsendApiconfService {
	
	/**
	 * Prefix for log entries and ApiException codes; each call site appends its method name and
	 * often a suffix such as .ex for a mapper exception, .num for a wrong row count or .null for
	 * no rows affected.
	 */
	private static final String SYS_CODE = "inf.InfChannelsendApiconfServiceImpl";
	
    private InfChannelsendApiconfMapper infChannelsendApiconfMapper;

	public void setInfChannelsendApiconfMapper(InfChannelsendApiconfMapper infChannelsendApiconfMapper) {
		this.infChannelsendApiconfMapper = infChannelsendApiconfMapper;
	}
	
	/**
	 * Takes the timestamp from the mapper rather than the local clock; if that call throws, the
	 * error is logged and null is returned, so the timestamps set from it stay null.
	 */
	private Date getSysDate() {
		try{
			return infChannelsendApiconfMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	
	/**
	 * Returns an empty string when the input passes and a message otherwise; callers treat any
	 * non-blank result as a validation failure. Only the tenant code is checked, and a null domain
	 * yields its own message instead of a NullPointerException.
	 */
	private String checkChannelsendApiconf(InfChannelsendApiconfDomain infChannelsendApiconfDomain){
		if(null == infChannelsendApiconfDomain){
			return "参数为空";
		}
		String info="";
		if(StringUtils.isBlank(infChannelsendApiconfDomain.getTenantCode())){
			info+="TenantCode为空;";
			return info;
		}
		
		return info;
	}

	/**
	 * Fills only what is missing before an insert: an existing data state, creation time or code
	 * is kept, while the modification time is always overwritten. One getSysDate call feeds both
	 * timestamps, so a new record gets equal create and modify times. A blank code is replaced by
	 * getNo from the base class, called with the model names and the record's tenant code.
	 */
	private void setChannelsendApiconfDefault(InfChannelsendApiconf infChannelsendApiconf){
		if(null == infChannelsendApiconf){
			return;
		}
		if(null == infChannelsendApiconf.getDataState()){
	        infChannelsendApiconf.setDataState(0);
		}
		Date sysDate=getSysDate();
		if(null == infChannelsendApiconf.getGmtCreate()){
			infChannelsendApiconf.setGmtCreate(sysDate);
		}
		infChannelsendApiconf.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(infChannelsendApiconf.getChannelsendApiconfCode())){
		    infChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "InfChannelsendApiconf", "infChannelsendApiconf", infChannelsendApiconf.getTenantCode()));
		}
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 when the mapper call throws.
	 */
	private int getChannelsendApiconfMaxCode(){
		int maxCode = 0;
		try {
			return infChannelsendApiconfMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Touches only the modification time, so the creation time, state and code copied from the
	 * loaded row are left as they were.
	 */
	private void setChannelsendApiconfUpdataDefault(InfChannelsendApiconf infChannelsendApiconf){
		if(null == infChannelsendApiconf){
			return;
		}
		infChannelsendApiconf.setGmtModified(getSysDate());
	}
	
	/**
	 * A null model is silently skipped; any mapper exception is rethrown as ApiException with the
	 * cause attached.
	 */
	private void saveChannelsendApiconfModel(InfChannelsendApiconf infChannelsendApiconf) throws ApiException {
		if(null == infChannelsendApiconf){
			return;
		}
		try {
			infChannelsendApiconfMapper.insert(infChannelsendApiconf);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex", e);
		}
	}
	
	/**
	 * A null or empty list is a no-op; all models go to a single insertBatch call, so a failure
	 * raises one ApiException for the whole list.
	 */
	private void saveChannelsendApiconfBatchModel(List<InfChannelsendApiconf> infChannelsendApiconfList) throws ApiException {
		if(null == infChannelsendApiconfList ||infChannelsendApiconfList.isEmpty()){
			return;
		}
		try {
			infChannelsendApiconfMapper.insertBatch(infChannelsendApiconfList);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex", e);
		}
	}

	/**
	 * Failures are logged and reported as null, so callers cannot tell a missing row from a failed
	 * query.
	 */
	private InfChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
		if(null == channelsendApiconfId){
			return null;
		}
		try {
			return infChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
			return null;
		}
	}
	
	private InfChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return infChannelsendApiconfMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Requires exactly one deleted row: zero rows, or more than one matching tenant and code,
	 * raises the .num ApiException.
	 */
	private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return;
		}
		int iFlag = 0;
		try {
			iFlag = infChannelsendApiconfMapper.delByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex", e);
		}
		if(1!=iFlag){
		    throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
		}
	}

	/**
	 * Exactly one row must be deleted by the id; any other count raises the .num ApiException.
	 */
	private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
		if(null == channelsendApiconfId){
			return;
		}
		int iFlag = 0;
		try {
			iFlag = infChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex", e);
		}
		if(1!=iFlag){
		    throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
		}
	}
	
	/**
	 * Writes the whole model by primary key and requires exactly one affected row.
	 */
	private void updateChannelsendApiconfModel(InfChannelsendApiconf infChannelsendApiconf) throws ApiException {
		if(null == infChannelsendApiconf){
			return;
		}
		int iFlag = 0;
		try {
			iFlag = infChannelsendApiconfMapper.updateByPrimaryKey(infChannelsendApiconf);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex", e);
		}
		if(1!=iFlag){
		    throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
		}
	}
	
	/**
	 * Builds the mapper parameter map from the id and both states. The caller's paramMap is added
	 * last, so its entries can overwrite those keys. Unlike the update and delete helpers, any
	 * positive row count is accepted and only zero raises the .null ApiException.
	 */
	private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(null == channelsendApiconfId || null == dataState){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendApiconfId", channelsendApiconfId);
		map.put("dataState", dataState);
		map.put("oldDataState",oldDataState);
		if(null!= paramMap && !paramMap.isEmpty()){
		    map.putAll(paramMap);
		}
		int iFlag=0;
		try {
			iFlag = infChannelsendApiconfMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex", e);
		}
		if(iFlag <= 0){
		    throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
		}
	}
	
	/**
	 * Same as the id-based state update but matched by tenant and code; the tenant code is not
	 * checked here, since the public caller already rejects a blank one.
	 */
	private void updateStateChannelsendApiconfModelByCode(String tenantCode,String channelsendApiconfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(channelsendApiconfCode) || null == dataState){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		map.put("dataState", dataState);
		map.put("oldDataState",oldDataState);
		if(null!= paramMap && !paramMap.isEmpty()){
		    map.putAll(paramMap);
		}
		int iFlag = 0;
		try {
			iFlag = infChannelsendApiconfMapper.updateStateByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex", e);
		}
		if(iFlag <= 0){
		    throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the target, creating a new model when none is passed. A
	 * copy failure is logged and yields null rather than a partly filled model.
	 */
	private InfChannelsendApiconf makeChannelsendApiconf(InfChannelsendApiconfDomain infChannelsendApiconfDomain, InfChannelsendApiconf infChannelsendApiconf) {
		if (null == infChannelsendApiconfDomain) {
			return null;
		}
		if(null == infChannelsendApiconf){
			infChannelsendApiconf = new InfChannelsendApiconf();
		}
		try {
			BeanUtils.copyAllPropertys(infChannelsendApiconf, infChannelsendApiconfDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeChannelsendApiconf", e);
			return null;
		}
		return infChannelsendApiconf;
	}

	/**
	 * Builds the return domain by copying the model's properties; returns null for a null model or
	 * a failed copy.
	 */
	private InfChannelsendApiconfReDomain makeInfChannelsendApiconfReDomain(InfChannelsendApiconf infChannelsendApiconf) {
		if (null == infChannelsendApiconf) {
			return null;
		}
		InfChannelsendApiconfReDomain infChannelsendApiconfReDomain = new InfChannelsendApiconfReDomain();
		try {
			BeanUtils.copyAllPropertys(infChannelsendApiconfReDomain, infChannelsendApiconf);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeInfChannelsendApiconfReDomain", e);
			return null;
		}
		return infChannelsendApiconfReDomain;
	}
	
	/**
	 * Passes the caller's parameter map to the mapper unchanged; returns null when the query
	 * throws.
	 */
	private List<InfChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> parammap) {
		try {
			return infChannelsendApiconfMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 when counting throws, so a failed count reads as an empty result.
	 */
	private int countChannelsendApiconf(Map<String, Object> parammap) {
		int count = 0;
		try {
			count = infChannelsendApiconfMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countChannelsendApiconf", e);
		}
		return count;
	}
	
	/**
	 * Validation runs before conversion, so a bad domain raises ApiException carrying the check
	 * message and nothing is built.
	 */
	private InfChannelsendApiconf createInfChannelsendApiconf(InfChannelsendApiconfDomain infChannelsendApiconfDomain){
		String checkStr = this.checkChannelsendApiconf(infChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", checkStr);
		}
		InfChannelsendApiconf infChannelsendApiconf = makeChannelsendApiconf(infChannelsendApiconfDomain, null);
		setChannelsendApiconfDefault(infChannelsendApiconf);
		return infChannelsendApiconf;
	}

    @Override
    public String saveChannelsendApiconf(InfChannelsendApiconfDomain infChannelsendApiconfDomain) throws ApiException {
        InfChannelsendApiconf infChannelsendApiconf=createInfChannelsendApiconf(infChannelsendApiconfDomain);
        saveChannelsendApiconfModel(infChannelsendApiconf);
        // Returns the code, which may be the one generated in setChannelsendApiconfDefault when
        // the domain had none.
        return infChannelsendApiconf.getChannelsendApiconfCode();
    }
    
    /**
     * Every domain is validated and converted before anything is inserted, so one invalid element
     * aborts the whole batch with nothing saved. Only the last element's code is returned: with
     * three domains, the third model's code comes back. A null or empty list returns null.
     */
    @Override
    public String saveChannelsendApiconfBatch(List<InfChannelsendApiconfDomain> infChannelsendApiconfDomainList) throws ApiException{
    	if(null == infChannelsendApiconfDomainList ||infChannelsendApiconfDomainList.isEmpty()){
			return null;
		}
    	List<InfChannelsendApiconf> infChannelsendApiconfList = new ArrayList<InfChannelsendApiconf>();
    	String maCode="";
    	for(int j=0;j<infChannelsendApiconfDomainList.size();j++){
    		InfChannelsendApiconfDomain infChannelsendApiconfdomain = infChannelsendApiconfDomainList.get(j);
    		InfChannelsendApiconf infChannelsendApiconf=createInfChannelsendApiconf(infChannelsendApiconfdomain);
    		maCode=infChannelsendApiconf.getChannelsendApiconfCode();
    		infChannelsendApiconfList.add(infChannelsendApiconf);
    	}
		
    	saveChannelsendApiconfBatchModel(infChannelsendApiconfList);
    	return maCode;
	}

    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if(null == channelsendApiconfId){
			return;
		}
		// A null dataState is also ignored, by the helper, without an error.
		updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState,paramMap);
    }
    
    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
    	// Both the tenant and the code are required; if either is blank the call returns without
    	// updating.
    	if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
    	updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState,paramMap);
    }

    @Override
    public void updateChannelsendApiconf(
            InfChannelsendApiconfDomain infChannelsendApiconfDomain)
            throws ApiException {
        // The check runs first, so a null domain raises the validation ApiException before its id
        // is read.
        String checkStr = this.checkChannelsendApiconf(infChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", checkStr);
		}
		// The stored row is the base of the update, so fields the copy does not replace keep their
		// stored values.
		InfChannelsendApiconf oldInfChannelsendApiconf=getChannelsendApiconfModelById(infChannelsendApiconfDomain.getChannelsendApiconfId());
		if(null == oldInfChannelsendApiconf){
		    throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
		}
		InfChannelsendApiconf infChannelsendApiconf = makeChannelsendApiconf(infChannelsendApiconfDomain,oldInfChannelsendApiconf);
		setChannelsendApiconfUpdataDefault(infChannelsendApiconf);
		updateChannelsendApiconfModel(infChannelsendApiconf);
    
    }

    @Override
    public InfChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId){
			return null;
		}
		return getChannelsendApiconfModelById(channelsendApiconfId);
    }


    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if(null == channelsendApiconfId){
			return;
		}
		deleteChannelsendApiconfModel(channelsendApiconfId);
    
    }

    /**
     * The list query and the count use the same parameter map; the count becomes the total record
     * count in PageTools. The list is null if the query fails, and the count is 0 if counting
     * fails.
     */
    @Override
    public QueryResult<InfChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> parammap) {
        List<InfChannelsendApiconf> list = queryChannelsendApiconfModelPage(parammap);
        QueryResult<InfChannelsendApiconf> result = new QueryResult<InfChannelsendApiconf>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelsendApiconf(parammap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public InfChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,
            String channelsendApiconfCode) throws ApiException {
        // Returns null without a lookup unless both the tenant and the code are non-blank.
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("channelsendApiconfCode", channelsendApiconfCode);
		return this.getChannelsendApiconfModelByCode(parammap);
    }

    @Override
    public void deleteChannelsendApiconfByCode(String tenantCode,
            String channelsendApiconfCode) throws ApiException {
        // Blank arguments return quietly; otherwise exactly one row must match tenant and code, or
        // ApiException is raised.
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("channelsendApiconfCode", channelsendApiconfCode);
		this.delChannelsendApiconfModelByCode(parammap);
    
    }
 
}
