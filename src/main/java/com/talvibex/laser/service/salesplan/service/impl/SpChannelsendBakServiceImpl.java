/*
 * Manages rows of the SpChannelsendBak table through an injected mapper: it validates incoming
 * domain objects, copies them into model rows and fills defaults (data state, timestamps from the
 * database clock, a generated code), then inserts, updates, changes state, looks up, deletes or
 * pages through them. Public methods delegate to private helpers that each wrap one mapper call.
 * Write helpers turn mapper failures or unexpected affected-row counts into ApiException, while
 * read helpers log the error and return null or 0. The mapper setter must run before any method is
 * used, since every database step goes through that field.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpChannelsendBakMapper;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendBakDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendBakReDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendBak;
import com.talvibex.laser.service.salesplan.service.SpChannelsendBakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SpChannelsendBak表服务实现
 */
public class SpChannelsendBakServiceImpl extends BaseServiceImpl implements SpChannelsendBakService {

	/**
	 * Prefix for every log message and ApiException code raised here; the helper name and a suffix
	 * such as .ex (mapper threw), .num (wrong row count) or .null (nothing updated) are appended.
	 */
	private static final String SYS_CODE = "sp.SpChannelsendBakServiceImpl";
	
    /**
     * Set only through the setter below; nothing here checks it for null.
     */
    private SpChannelsendBakMapper spChannelsendBakMapper;
    public void setSpChannelsendBakMapper(SpChannelsendBakMapper spChannelsendBakMapper) {
        this.spChannelsendBakMapper = spChannelsendBakMapper;
    }
    
    /**
     * Takes the current time from the database rather than the JVM, so timestamps follow the
     * database clock; on failure it logs and returns null, which then becomes the
     * gmtCreate/gmtModified value.
     */
    private Date getSysDate(){
    	try{
    		return this.spChannelsendBakMapper.selectSysDate();
    	}catch(Exception ex){
    		logger.error(SYS_CODE+".getSysDate", ex);
    	}
		return null;
    }
    
    /**
     * Returns an empty string when valid, otherwise semicolon-terminated messages that accumulate;
     * callers treat any non-blank result as a rejection. A null domain short-circuits with a
     * single message.
     */
    private String checkChannelsendBak(SpChannelsendBakDomain spChannelsendBakDomain){
        String errorMsg = "";
        if(null == spChannelsendBakDomain){
            errorMsg = "参数为空";
            return errorMsg;
        }
        //具体的验证

		if (StringUtils.isBlank(spChannelsendBakDomain.getTenantCode())) {
			errorMsg += "TenantCode为空;";
		}
        return errorMsg;
    }
    
    /**
     * Fills only missing values: dataState becomes 0 and gmtCreate the database time when null,
     * while gmtModified is always overwritten. One sysDate feeds both, so a new row gets equal
     * create and modified times.
     */
    private void setChannelsendBakDefault(SpChannelsendBak spChannelsendBak){
        if(null == spChannelsendBak){
            return;
        }
       if(null == spChannelsendBak.getDataState()){
        	spChannelsendBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == spChannelsendBak.getGmtCreate()){
            spChannelsendBak.setGmtCreate(sysDate);
        }
        spChannelsendBak.setGmtModified(sysDate);
        // The code is generated with the row's tenant code, so the domain must already have been
        // copied in; a caller-supplied code is kept as is.
        if(StringUtils.isBlank(spChannelsendBak.getChannelsendBakCode())){
            spChannelsendBak.setChannelsendBakCode(getNo(null, "SpChannelsendBak", "spChannelsendBak", spChannelsendBak.getTenantCode()));
        }
    }
    
    /**
     * Yields 0 when the mapper call throws, so 0 cannot be told apart from a real maximum of 0.
     */
    private int getChannelsendBakMaxCode(){
        try {
            return this.spChannelsendBakMapper.getMaxCode();
        } catch(Exception e){
            logger.error(SYS_CODE+".getChannelsendBakMaxCode", e);
        }
        return 0;
    }
    
    /**
     * The update path refreshes only gmtModified; gmtCreate, dataState and the code keep whatever
     * the copied row holds.
     */
    private void setChannelsendBakUpdataDefault(SpChannelsendBak spChannelsendBak){
        if(null == spChannelsendBak){
            return;
        }
        spChannelsendBak.setGmtModified(this.getSysDate());
    }
    
    /**
     * Null is a silent no-op; any mapper failure is rethrown as ApiException with the cause
     * attached.
     */
    private void saveChannelsendBakModel(SpChannelsendBak spChannelsendBak) throws ApiException {
        if(null == spChannelsendBak){
            return;
        }
        try{
            spChannelsendBakMapper.insert(spChannelsendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendBakModel.ex", e);
        }
    }
    
    
    
    /**
     * Null or empty lists insert nothing; the whole list goes to the mapper in one insertBatch
     * call.
     */
    private void saveChannelsendBakBatchModel(List<SpChannelsendBak> spChannelsendBakList) throws ApiException{
        if(null == spChannelsendBakList || spChannelsendBakList.isEmpty()){
            return;
        }

        try{
            spChannelsendBakMapper.insertBatch(spChannelsendBakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendBakBatchModel.ex", e);
        }
    }
    /**
     * Returns null both for a missing row and for a mapper failure, so callers cannot distinguish
     * the two.
     */
    private SpChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        try {
            return spChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelsendBakModelById", e);
            return null;
        }
    }

    private SpChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return spChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getChannelsendBakModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row: 0 rows (no match) or more than one (duplicate codes
     * within the tenant) throws .num after the mapper call has run.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int delCount = 0;
        try {
            delCount = spChannelsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.num");
        }
        return;
    }
    
    /**
     * Like the code-based delete, exactly one row must be removed or .num is thrown.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int num=0;
        try{
            num=spChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.num");
        }
    }
    
    /**
     * updateByPrimaryKey must report exactly one changed row; 0 means the id no longer exists.
     */
    private void updateChannelsendBakModel(SpChannelsendBak spChannelsendBak) throws ApiException {
        if (null == spChannelsendBak) {
            return;
        }
        int num=0;
        try{
            num=spChannelsendBakMapper.updateByPrimaryKey(spChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendBakModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateChannelsendBakModel.num");
        }
    }
    
    /**
     * A null id or dataState makes this a silent no-op. oldDataState is passed even when null,
     * leaving the mapper to decide how a null old state is matched.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId ,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == channelsendBakId||null==dataState) {
            return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("channelsendBakId", channelsendBakId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
        // expmap entries are added last, so they can overwrite the three keys above; for example
        // an expmap holding dataState=2 replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
    		paramMap.putAll(expmap);
        }
        int num=0;
        try{
            num=this.spChannelsendBakMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted; only 0 rows (e.g. the row's
        // state no longer equals oldDataState) throws.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.null");
        }
        return;
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank one before calling.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode ,String channelsendBakCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
    	if(StringUtils.isBlank(channelsendBakCode)||null==dataState){
    		return ;
    	}
    	Map<String,Object> paramMap = new HashMap<String,Object>();
    	paramMap.put("tenantCode", tenantCode);
    	paramMap.put("channelsendBakCode", channelsendBakCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramMap.putAll(expmap);
		}
    	int num=0;
    	try{
    		num= this.spChannelsendBakMapper.updateStateByCode(paramMap);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.ex", e);
    	}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.null");
    	}
    	return ;
    }
    
    /**
     * Copies the domain's properties onto the given row, or onto a new one when null; on the
     * update path this overlays the request on the values loaded from the database. Returns null
     * if the copy throws.
     */
    private SpChannelsendBak makeChannelsendBak(SpChannelsendBakDomain spChannelsendBakDomain ,SpChannelsendBak spChannelsendBak){
        if(null == spChannelsendBakDomain){
            return null;
        }

        if(null == spChannelsendBak){
            spChannelsendBak = new SpChannelsendBak();
        }
        try{
            BeanUtils.copyAllPropertys(spChannelsendBak,spChannelsendBakDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeChannelsendBak", e);
            return null;
        }
        return spChannelsendBak;
    }
    
    /**
     * Builds the response domain by copying every property of the row; returns null for a null row
     * or a failed copy.
     */
    private SpChannelsendBakReDomain makeSpChannelsendBakReDomain(SpChannelsendBak spChannelsendBak){
        if(null == spChannelsendBak){
            return null;
        }
        SpChannelsendBakReDomain reDomain=new SpChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain,spChannelsendBak);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSpChannelsendBakReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Returns null rather than an empty list when the mapper throws.
     */
    private List<SpChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> map) {
        try {
            return spChannelsendBakMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
            return null;
        }
    }

    /**
     * Failures are logged and counted as 0.
     */
    private int countChannelsendBak(Map<String, Object> map) {
        int count=0;
        try {
            count = spChannelsendBakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countChannelsendBak", e);
        }
        return count;
    }
    
    /**
     * Order matters: validate first so a bad request throws before any work, copy next so the
     * tenant code exists, then apply defaults that depend on it.
     */
    private SpChannelsendBak createSpChannelsendBak(SpChannelsendBakDomain spChannelsendBakDomain){
        String errMsg = this.checkChannelsendBak(spChannelsendBakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendBak.checkChannelsendBak", errMsg);
        }
        SpChannelsendBak spChannelsendBak = this.makeChannelsendBak(spChannelsendBakDomain, null);
        this.setChannelsendBakDefault(spChannelsendBak);
        return spChannelsendBak;
    }
    
    @Override
    public String saveChannelsendBak(SpChannelsendBakDomain spChannelsendBakDomain) throws ApiException {
        SpChannelsendBak spChannelsendBak = this.createSpChannelsendBak(spChannelsendBakDomain);
        this.saveChannelsendBakModel(spChannelsendBak);
    	return spChannelsendBak.getChannelsendBakCode();
    }
    
    
    @Override
    public String saveChannelsendBakBatch(List<SpChannelsendBakDomain> spChannelsendBakDomainList) throws ApiException{
        // A null or empty list returns null and inserts nothing.
        if(null == spChannelsendBakDomainList || spChannelsendBakDomainList.isEmpty()){
            return null;
        }
        List<SpChannelsendBak> spChannelsendBakList = new ArrayList<SpChannelsendBak>();
        SpChannelsendBak spChannelsendBak = null;
        String code=""; 
        // Every domain is validated and built before anything is inserted, so one invalid item
        // throws and none of the batch is saved.
        for(SpChannelsendBakDomain spChannelsendBakDomain : spChannelsendBakDomainList){
            spChannelsendBak =  this.createSpChannelsendBak(spChannelsendBakDomain);
            code=spChannelsendBak.getChannelsendBakCode();
            spChannelsendBakList.add(spChannelsendBak);
            
        }
        this.saveChannelsendBakBatchModel(spChannelsendBakList);
        // Only the last item's code is returned; for three domains the caller gets the third row's
        // code.
        return code;
    }
    
    
	@Override
    public void updateChannelsendBakState(Integer channelsendBakId ,Integer dataState,Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		// A null dataState passes this check but is then ignored by the helper without error.
		if(null==channelsendBakId){
    		return ;
    	}
    	this.updateStateChannelsendBakModel(channelsendBakId, dataState,oldDataState, map);
	}

	@Override
	public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState,Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		 // Both codes are required; if either is blank the call returns without touching the
		 // database.
		 if(StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)){
	    		return ;
	    	}
		this.updateStateChannelsendBakModelByCode(tenantCode,channelsendBakCode, dataState,oldDataState, map);
	}

	@Override
	public void updateChannelsendBak(SpChannelsendBakDomain spChannelsendBakDomain) throws ApiException {
		// A null domain is rejected here, which protects the getChannelsendBakId call below.
		String errMsg = this.checkChannelsendBak(spChannelsendBakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.checkChannelsendBak", errMsg);
        }
        // A null id makes the lookup return null, so it surfaces as the "数据为空" exception rather
        // than a null-pointer failure.
        SpChannelsendBak  oldSpChannelsendBak = this.getChannelsendBakModelById(spChannelsendBakDomain.getChannelsendBakId());
        if(null == oldSpChannelsendBak){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.null", "数据为空");
        }
        SpChannelsendBak spChannelsendBak = this.makeChannelsendBak(spChannelsendBakDomain, oldSpChannelsendBak);
        this.setChannelsendBakUpdataDefault(spChannelsendBak);
        this.updateChannelsendBakModel(spChannelsendBak);
	}

	@Override
	public SpChannelsendBak getChannelsendBak(Integer channelsendBakId) {
		if(null == channelsendBakId){
            return null;
        }
        return this.getChannelsendBakModelById(channelsendBakId);
	}

	@Override
	public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
		if(null == channelsendBakId){
            return ;
        }
        this.deleteChannelsendBakModel(channelsendBakId);
	}

	/**
	 * The list and the count run as two separate mapper calls with the same map, so the total can
	 * differ from the page if rows change in between. Only the record count is set on PageTools.
	 */
	@Override
	public QueryResult<SpChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
		List<SpChannelsendBak> list=this.queryChannelsendBakModelPage(map);
		QueryResult<SpChannelsendBak> qr=new QueryResult<SpChannelsendBak>();
		PageTools pageTools=new PageTools();
		// A failed count yields 0 while the list may be null.
		pageTools.setRecordCount(this.countChannelsendBak(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}

	@Override
	public SpChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		// Blank inputs return null instead of throwing, the same as a missing row.
		if(StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	Map<String,Object> paramMap = new HashMap<String,Object>();
    	paramMap.put("tenantCode", tenantCode);
    	paramMap.put("channelsendBakCode", channelsendBakCode);
		return this.getChannelsendBakModelByCode(paramMap);
	}

	@Override
	public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		// Both codes are required; when either is blank the call returns quietly instead of
		// throwing.
		if(StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	Map<String,Object> paramMap = new HashMap<String,Object>();
    	paramMap.put("tenantCode", tenantCode);
    	paramMap.put("channelsendBakCode", channelsendBakCode);
		this.delChannelsendBakModelByCode(paramMap);
		return ;
	}

}
