/*
 * Stores, reads, updates, deletes and pages source freight records, passing every database call
 * through the mapper injected by the setter, which must be set before any other call. Save and
 * update run the domain through checksourcefreight, copy it onto a model with BeanUtils, fill
 * timestamps and defaults, then hand it to a private wrapper around one mapper call. Write
 * wrappers turn mapper failures or unexpected row counts into ApiException, while read wrappers
 * log and return null or 0. A record is found either by its integer id or by the pair tenantCode
 * and requestId.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceFreightMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceFreightDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceFreightReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceFreight;
import com.talvibex.laser.service.ext.skshu.service.SksSourceFreightService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSourceFreightServiceImpl extends BaseServiceImpl implements SksSourceFreightService {
	/**
	 * Prefix for every logger key and ApiException code raised here, for example SYS_CODE +
	 * ".savesourcefreightModel.ex".
	 */
	private static final String SYS_CODE = "SKS.SksSourceFreightServiceImpl";

    private SksSourceFreightMapper sksSourceFreightMapper;
    public void setSksSourceFreightMapper(SksSourceFreightMapper sksSourceFreightMapper) {
        this.sksSourceFreightMapper = sksSourceFreightMapper;
    }
    /**
     * Returns the time reported by the mapper, or null if that call fails, so callers may store
     * null timestamps.
     */
    private Date getSysDate() {
        try{
            return sksSourceFreightMapper.selectSysDate();
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain passes and otherwise the joined error text; callers
     * test it with isNotBlank. A null domain returns its own message at once, so callers can
     * safely read the domain after this check passes.
     */
    private String checksourcefreight(SksSourceFreightDomain sksSourceFreightDomain) {
        if (null == sksSourceFreightDomain) {
            return "参数为空";
        }
    	String saveString = "";
    	StringBuilder sb = new StringBuilder(saveString);
    	// Each failed rule appends a message ending in ';', so several failures end up in one
    	// string.
    	if (StringUtils.isBlank(sksSourceFreightDomain.getTenantCode())) {
            sb.append("TenantCode为空;");
        }
		return sb.toString();
    }
    /**
     * Fills only what the caller left empty, apart from gmtModified, which is always reset.
     */
    private void setsourcefreightDefault(SksSourceFreight sksSourceFreight) {
        if (null == sksSourceFreight) {
            return;
        }
        if(null == sksSourceFreight.getDataState()){
            // A null data state becomes 0; a state the caller supplied is kept.
            sksSourceFreight.setDataState(0);
        }
        // Read once so gmtCreate and gmtModified get the same instant on a new row; if the read
        // fails both may be null.
        Date sysDate = getSysDate();
        if(null == sksSourceFreight.getGmtCreate()){
            sksSourceFreight.setGmtCreate(sysDate);
        }
        sksSourceFreight.setGmtModified(sysDate);
        if(StringUtils.isBlank(sksSourceFreight.getRequestId())){
            // A requestId the caller supplied is kept; otherwise one comes from the inherited
            // getNo, keyed by the record's tenantCode.
            sksSourceFreight.setRequestId(getNo(null, "SksSourceFreight", "SksSourceFreight", sksSourceFreight.getTenantCode()));
        }
    }


    /**
     * Returns 0 instead of throwing when the mapper call fails, so 0 means either no value or an
     * error.
     */
    private int getsourcefreightMaxCode() {
        try{
            return sksSourceFreightMapper.getMaxCode();
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getsourcefreightMaxCode", e);
            return 0;
        }

    }

    /**
     * Only gmtModified is touched on update, so gmtCreate and dataState keep the values loaded
     * from the row.
     */
    private void setsourcefreightUpdataDefault(SksSourceFreight sksSourceFreight) {
        if (null == sksSourceFreight) {
            return;
        }
        sksSourceFreight.setGmtModified(getSysDate());
    }

    private void savesourcefreightModel(SksSourceFreight sksSourceFreight)  throws ApiException{
        if (null == sksSourceFreight) {
            return;
        }
        try{
            sksSourceFreightMapper.insert(sksSourceFreight);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savesourcefreightModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database, so no empty batch insert is
     * sent.
     */
    private void savesourcefreightBatchModel(List<SksSourceFreight> sksSourceFreightList) throws ApiException {
        if (null == sksSourceFreightList || sksSourceFreightList.isEmpty()) {
            return;
        }
        try{
            sksSourceFreightMapper.insertBatch(sksSourceFreightList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savesourcefreightBatchModel.ex", e);
        }
    }

    /**
     * Null id or a mapper failure both give null, so a caller cannot tell a missing row from an
     * error.
     */
    private SksSourceFreight getsourcefreightModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try{
            return sksSourceFreightMapper.selectByPrimaryKey(id);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getsourcefreightModelById", e);
            return null;
        }
    }

    /**
     * The map must hold tenantCode and requestId; an empty map returns null instead of querying.
     */
    private SksSourceFreight getsourcefreightModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return sksSourceFreightMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getsourcefreightModelByCode", e);
            return null;
        }
    }

    private void delsourcefreightModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum=0;
        try{
            delNum=sksSourceFreightMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsourcefreightModelByCode.ex", e);
        }
        // Anything other than exactly one deleted row is an error: 0 when no row matches, more
        // than 1 when the key matches several.
        if (1!=delNum) {
                throw new ApiException(SYS_CODE + ".delsourcefreightModelByCode.num");
        }
    }

    /**
     * The count is checked after the try block, so a failure inside the mapper and a wrong count
     * raise different codes, ".ex" and ".num".
     */
    private void deletesourcefreightModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int delNum=0;
        try{
            delNum=sksSourceFreightMapper.deleteByPrimaryKey(id);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesourcefreightModel.ex", e);
        }
        if (1!=delNum) {
                throw new ApiException(SYS_CODE + ".deletesourcefreightModel.num");
        }
    }

    private void updatesourcefreightModel(SksSourceFreight sksSourceFreight) throws ApiException {
        if (null == sksSourceFreight) {
            return;
        }
        int updateNum=0;
        try{
            updateNum=sksSourceFreightMapper.updateByPrimaryKey(sksSourceFreight);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourcefreightModel.ex", e);
        }
        // The update must hit exactly one row; a missing id gives 0 and raises ".num".
        if (1!=updateNum) {
                throw new ApiException(SYS_CODE + ".updatesourcefreightModel.num");
        }
    }

    /**
     * Unlike the whole-row update, this accepts any positive row count and raises ".null" only
     * when nothing changed.
     */
    private void updateStatesourcefreightModel(Integer id,Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }

        Map<String,Object> updateMap=new HashMap<String, Object>();
        updateMap.put("id", id);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState",oldDataState);
        // Added after the fixed keys, so a paramMap entry with the same name wins; for example
        // paramMap {"dataState": 2} replaces a dataState argument of 1.
        if(null!=paramMap && !paramMap.isEmpty()){
            updateMap.putAll(paramMap);
        }
        int updateNum=0;
        try{
            updateNum=sksSourceFreightMapper.updateStateByPrimaryKey(updateMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourcefreightModel.ex", e);
        }
        if (updateNum<=0) {
                throw new ApiException(SYS_CODE + ".updateStatesourcefreightModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank tenantCode before reaching
     * this.
     */
    private void updateStatesourcefreightModelByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(requestid)  || null == dataState) {
            return;
        }

        Map<String,Object> updateMap=new HashMap<String, Object>();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("requestId", requestid);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState",oldDataState);
        // As in the id-based version, extra entries can replace tenantCode, requestId or the
        // states already put in the map.
        if(null!=paramMap && !paramMap.isEmpty()){
            updateMap.putAll(paramMap);
        }
        int updateNum=0;
        try{
            updateNum=sksSourceFreightMapper.updateStateByCode(updateMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourcefreightModelByCode.ex", e);
        }
        if (updateNum<=0) {
                throw new ApiException(SYS_CODE + ".updateStatesourcefreightModelByCode.null");
        }
    }

    /**
     * The model is created only when none is passed, so update reuses the loaded row while save
     * starts from a new object. A copy failure is logged and raised as an ApiException.
     */
    private SksSourceFreight makesourcefreight(SksSourceFreightDomain sksSourceFreightDomain, SksSourceFreight sksSourceFreight) {
        if (null == sksSourceFreightDomain) {
            return null;
        }
        if(null == sksSourceFreight){
            sksSourceFreight = new SksSourceFreight();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceFreight,sksSourceFreightDomain);
            return sksSourceFreight;
        }catch (Exception e){
            logger.error(SYS_CODE + ".makesourcefreight", e);
            throw new ApiException(SYS_CODE + ".makesourcefreight.ex", e);
        }
    }

    /**
     * A copy failure is logged and gives null instead of an exception, unlike makesourcefreight.
     */
    private SksSourceFreightReDomain makeSksSourceFreightReDomain(SksSourceFreight sksSourceFreight) {
        if (null == sksSourceFreight) {
            return null;
        }
        SksSourceFreightReDomain sksSourceFreightReDomain = new SksSourceFreightReDomain();
        try {
            BeanUtils.copyAllPropertys(sksSourceFreightReDomain,sksSourceFreight);
            return sksSourceFreightReDomain;
        }catch (Exception e){
            logger.error(SYS_CODE + ".makeSksSourceFreightReDomain", e);
            return null;
        }
    }

    /**
     * The map is passed as is to the mapper, and a failure yields null rather than an empty list.
     */
    private List<SksSourceFreight> querysourcefreightModelPage(Map<String,Object> map) {
        try{
            return sksSourceFreightMapper.query(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".querysourcefreightModel", e);
            return null;
        }
    }
    /**
     * A mapper failure leaves the count at 0, so the page total then reads as zero.
     */
    private int countsourcefreight(Map<String,Object> map) {
        int countNum=0;
        try{
            countNum=sksSourceFreightMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".countsourcefreight", e);
        }
        return countNum;
    }

    /**
     * Validation runs before conversion, so a null or tenant-less domain throws ApiException with
     * the check text as its message before any model is built.
     */
    private SksSourceFreight createSksSourceFreight(SksSourceFreightDomain sksSourceFreightDomain) {
        String checkStr = checksourcefreight(sksSourceFreightDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".savesourcefreight.checksourcefreight", checkStr);
        }
        SksSourceFreight sksSourceFreight = makesourcefreight(sksSourceFreightDomain, null);
        setsourcefreightDefault(sksSourceFreight);
        return sksSourceFreight;
    }
	@Override
	public String savesourcefreight(SksSourceFreightDomain sksSourceFreightDomain) throws ApiException {
		// The requestId is read from the model after insert; it was set by
		// setsourcefreightDefault, either kept from the domain or generated.
		SksSourceFreight sksSourceFreight = createSksSourceFreight(sksSourceFreightDomain);
		savesourcefreightModel(sksSourceFreight);
        return sksSourceFreight.getRequestId();
	}

	/**
	 * Every domain is validated and converted before any insert, so one invalid entry throws
	 * before the batch reaches the database.
	 */
	@Override
	public String savesourcefreightBatch(List<SksSourceFreightDomain> sksSourceFreightDomainList) throws ApiException {
        if(null == sksSourceFreightDomainList || sksSourceFreightDomainList.isEmpty()){
            return null;
        }
        List<SksSourceFreight> sksSourceFreightList=new ArrayList<SksSourceFreight>();
        String requestId="";
        for (SksSourceFreightDomain sksSourceFreightDomain : sksSourceFreightDomainList) {
            SksSourceFreight sksSourceFreight = createSksSourceFreight(sksSourceFreightDomain);
            // Overwritten on each pass, so only the requestId of the last element is returned; for
            // three domains the third one's id comes back.
            requestId=sksSourceFreight.getRequestId();
            sksSourceFreightList.add(sksSourceFreight);
        }
        savesourcefreightBatchModel(sksSourceFreightList);
        return requestId;
	}
	
	/**
	 * A null id returns here, and a null dataState returns silently inside the wrapper, so neither
	 * case reaches the database.
	 */
	@Override
	public void updatesourcefreightState(Integer id,Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
		if(null == id ){
        	return ;
        }
		updateStatesourcefreightModel(id,dataState, oldDataState, paramMap);
	}
	
	/**
	 * Both keys must be non-blank; otherwise the call does nothing and raises no error.
	 */
	@Override
	public void updatesourcefreightStateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
        	return ;
        }
		updateStatesourcefreightModelByCode(tenantCode,requestid,dataState, oldDataState, paramMap);
	}
	
	/**
	 * The check runs first, so a null domain raises ApiException here before getFreightId is
	 * called.
	 */
	@Override
	public void updatesourcefreight(SksSourceFreightDomain sksSourceFreightDomain) throws ApiException {
		String checkStr=checksourcefreight(sksSourceFreightDomain);
        if(StringUtils.isNotBlank(checkStr)){
        	throw new ApiException(SYS_CODE+".updatesourcefreight.checksourcefreight", checkStr);
        }
        // The freight id selects the row; if it is null or the row is missing,
        // ".updatesourcefreight.null" is raised.
        SksSourceFreight oldSksSourceFreight=getsourcefreightModelById(sksSourceFreightDomain.getFreightId());
        if(null==oldSksSourceFreight){
        	throw new ApiException(SYS_CODE + ".updatesourcefreight.null","数据为空");
        }
		// The domain is copied onto the loaded row, so the whole row, including fields the domain
		// left untouched, is written back by updateByPrimaryKey.
		SksSourceFreight sksSourceFreight =makesourcefreight(sksSourceFreightDomain,oldSksSourceFreight);
		setsourcefreightUpdataDefault(sksSourceFreight);
		updatesourcefreightModel(sksSourceFreight);
	}

	/**
	 * Returns null both for a null id and for a row that is missing or failed to load.
	 */
	@Override
	public SksSourceFreight getsourcefreight(Integer id) {
		if(null == id ){
        	return null;
        }
		return getsourcefreightModelById(id);
	}

	/**
	 * A null id is ignored, while a missing row raises ApiException from the wrapper's count
	 * check.
	 */
	@Override
	public void deletesourcefreight(Integer id) throws ApiException {
		if(null == id ){
        	return ;
        }
		deletesourcefreightModel(id);
	}

	/**
	 * The same map drives both the list query and the count, so paging and filter keys must suit
	 * both mapper statements.
	 */
	@Override
	public QueryResult<SksSourceFreight>  querysourcefreightPage(Map<String, Object> map) {
		List<SksSourceFreight> list=querysourcefreightModelPage(map);
        QueryResult<SksSourceFreight> result = new QueryResult<>();
        PageTools pt=new PageTools();
        // Only the record count is set on PageTools; the list may be null if the query failed
        // while the count still succeeded.
        pt.setRecordCount(countsourcefreight(map));
        result.setPageTools(pt);
        result.setList(list);
		return result;
	}

	/**
	 * Returns null for blank keys, no match or a mapper failure alike.
	 */
	@Override
	public SksSourceFreight getsourcefreightByCode(String tenantCode,String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)){
        	return null;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestId", requestid);
		return getsourcefreightModelByCode(map);
	}

	/**
	 * Blank keys are ignored, but a key pair that matches no row or several rows raises
	 * ApiException in the wrapper.
	 */
	@Override
	public void deletesourcefreightByCode(String tenantCode,String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
        	return ;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestId", requestid);
		delsourcefreightModelByCode(map);
	}

}
