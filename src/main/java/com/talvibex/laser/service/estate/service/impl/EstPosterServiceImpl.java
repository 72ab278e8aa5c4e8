/*
 * Stores, reads, changes and deletes poster records through EstPosterMapper, turning
 * EstPosterDomain input into EstPoster rows. Each public method hands off to a private helper that
 * wraps one mapper call. Writes and deletes turn mapper exceptions into ApiException, while reads
 * log the error and return null, a null list or a zero count. Saving runs check, copy, defaults
 * and insert in that order; updating first loads the stored row by posterId and copies the input
 * over it. The mapper must be injected through its setter before any database call.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstPosterMapper;
import com.talvibex.laser.service.estate.domain.EstPosterDomain;
import com.talvibex.laser.service.estate.model.EstPoster;
import com.talvibex.laser.service.estate.service.EstPosterService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认服务实现类
 *
 */
public class EstPosterServiceImpl  extends BaseServiceImpl implements EstPosterService {
	
	/**
	 * Prefix for every log message and ApiException code raised here, e.g.
	 * "estate.EstPosterServiceImpl.savePoster.checkPoster".
	 */
	public static final String SYS_CODE = "estate.EstPosterServiceImpl";
	
    private EstPosterMapper estPosterMapper;

    public void setEstPosterMapper(EstPosterMapper estPosterMapper) {
        this.estPosterMapper = estPosterMapper;
    }

    /**
     * Asks the database for its current time so timestamps follow the server clock; returns null
     * when the query fails, so callers may store null dates.
     */
    private Date getSysDate(){
    	try{
    		return this.estPosterMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Returns an error text, or an empty string when the input passes; only a null domain fails
     * here, and callers treat any non-blank result as a rejection.
     */
    private String checkPoster(EstPosterDomain estPosterDomain){
		if (estPosterDomain == null) {
			return "参数为空";
		}
		String sReturnInfo ="";
		return sReturnInfo;
	}

    /**
     * Fills insert defaults in place: dataState 0 and a creation time only when unset, while a
     * caller-supplied gmtCreate or posterCode is kept.
     */
    private void setPosterDefault(EstPoster estPoster){
    	if (null == estPoster) {
    		return;
    	}
    	if(null == estPoster.getDataState()){
    		estPoster.setDataState(0);
    	}
    	if(null == estPoster.getGmtCreate()){
    		estPoster.setGmtCreate(getSysDate());
    	}
    	// The modified time is always overwritten; it comes from a second database call, so it can
    	// differ slightly from gmtCreate.
    	estPoster.setGmtModified(getSysDate());
    	// A blank code such as "" or "  " is replaced by the value from createUUIDString, so every
    	// saved poster has a non-blank code.
    	if (StringUtils.isBlank(estPoster.getPosterCode())){
    		estPoster.setPosterCode(createUUIDString());
    	}
    }
    // 获取最大顺序
    private int getPosterMaxCode() {
    	// Fallback of 0 is returned only when the mapper call throws.
    	int code = 0;
    	try {
    		return this.estPosterMapper.getMaxCode();
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getPosterMaxCode", e);
    	}
    	return code;
    }
    /**
     * Updates only need a fresh modified time; creation fields come from the stored row.
     */
    private void setPosterUpdataDefault(EstPoster estPoster){
    	if (null == estPoster) {
    		return;
    	}
    	estPoster.setGmtModified(getSysDate());
    }
    /**
     * A null poster is skipped silently; an insert failure becomes an ApiException with the
     * ".savePosterModel.ex" code.
     */
    private void savePosterModel(EstPoster estPoster)
            throws ApiException {
        if (null == estPoster) {
            return;
        }
        try {
            estPosterMapper.insert(estPoster);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePosterModel.ex", e);
        }
        return;
    }
    /**
     * Returns null both for a null id and for a failed query, so callers cannot tell a missing row
     * from a database error.
     */
    private EstPoster getPosterModelById(Integer posterId) {
        if(null == posterId){
            return null;
        }
        EstPoster model = null;
        try {
            model = estPosterMapper.selectByPrimaryKey(posterId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPosterModelById", e);
            return null;
        }
        return model;
    }
    /**
     * The map holds the lookup criteria passed straight to the mapper; a null or empty map returns
     * null without querying.
     */
    public EstPoster getPosterModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
            return null;
        }
        try{
        	return estPosterMapper.getByCode(map);
        }catch(Exception e){
        	this.logger.error(SYS_CODE+".getPosterModelByCode", e);
            return null;
        }
    }

    public void delPosterModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
    		return;
    	}
    	int num = 0;
    	try{
        	num = estPosterMapper.delByCode(map);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE + ".delPosterModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches, or more than one, raise ".num" after the
        // delete call has already run.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPosterModelByCode.num");
        }
    }
    private void deletePosterModel(Integer posterId) throws ApiException {
        int num=0;
        if(null == posterId){
            return;
        }
        try{
            num = estPosterMapper.deleteByPrimaryKey(posterId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deletePosterModel.ex", e);
        }
        // A missing id gives num 0 and so raises ".deletePosterModel.num".
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deletePosterModel.num");
        }
    }
    private void updatePosterModel(EstPoster estPoster)
            throws ApiException {
        if (null == estPoster) {
            return ;
        }
        try {
            // Selective update by primary key, so the copied object must carry the posterId of the
            // stored row.
            estPosterMapper.updateByPrimaryKeySelective(estPoster);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePosterModel.ex", e);
        }
    }
    /**
     * Builds a parameter map for a state change; a null posterId or dataState makes the call a
     * silent no-op.
     */
    private void updateStatePosterModel(Integer posterId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == posterId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("posterId", posterId);
        map.put("dataState", dataState);
        // oldDataState is put into the map even when null; e.g. posterId 5, dataState 1,
        // oldDataState 0 gives {posterId=5, dataState=1, oldDataState=0}.
        map.put("oldDataState", oldDataState);
        int num=0;
        try {
            num = estPosterMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePosterModel.ex", e);
        }
        // No updated row, for example an unknown id, raises ".updateStatePosterModel.null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePosterModel.null");
        }
    }
    /**
     * With a null target a new EstPoster is created; otherwise the given row is filled in and
     * returned as the same object.
     */
    private EstPoster makePoster(EstPosterDomain estPosterDomain, EstPoster estPoster) {
        if (null == estPosterDomain) {
            return null;
        }
        if(null == estPoster){
        	estPoster = new EstPoster();
        }
        try {
            BeanUtils.copyAllPropertys(estPoster, estPosterDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePoster", e);
            throw new ApiException(SYS_CODE + ".makePoster.ex", e);
        }
        return estPoster;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<EstPoster> queryPosterModelPage(Map<String, Object> map) {
        List<EstPoster> list=null;
        try{
        	list=estPosterMapper.query( map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryPosterModel", e);
        }
        return list;
    }
    /**
     * Yields 0 on failure, so a failed count looks like an empty result.
     */
    private int countPoster(Map<String, Object> map) {
        int count = 0;
        try {
            count = estPosterMapper.count( map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPoster", e);
        }
        return count;
    }
    @Override
    public void savePoster(EstPosterDomain estPosterDomain) throws ApiException {
    	String checkInfo = checkPoster( estPosterDomain);
    	if(StringUtils.isNotBlank(checkInfo)){
    		throw new ApiException(SYS_CODE + ".savePoster.checkPoster", checkInfo);
    	}
    	// makePoster throws an ApiException when the bean copy fails, so the save stops there
    	// without writing anything.
    	EstPoster estPoster = makePoster( estPosterDomain, null);
    	setPosterDefault(estPoster);
    	savePosterModel(estPoster);
    }
    @Override
    public void updatePosterState(Integer posterId, Integer dataState, Integer oldDataState) throws ApiException {
    	updateStatePosterModel(posterId,dataState,oldDataState);
    }
    
    @Override
    public void updatePoster(EstPosterDomain estPosterDomain) throws ApiException {
        // Must run before getPosterId below, since it rejects a null domain that would otherwise
        // throw NullPointerException.
        String checkInfo = checkPoster( estPosterDomain);
    	if(StringUtils.isNotBlank(checkInfo)){
    		throw new ApiException(SYS_CODE + ".updatePoster.checkPoster", checkInfo);
    	}
        EstPoster oldEstPoster = getPosterModelById(estPosterDomain.getPosterId());
        if(null == oldEstPoster){
            // An id with no stored row, or a failed lookup, stops the update here.
            throw new ApiException(SYS_CODE + ".updatePoster.null", "数据为空");
        }
        // Copies the domain's properties over the stored row, so fields the caller left null may
        // overwrite stored values, depending on how BeanUtils.copyAllPropertys treats nulls. If
        // the copy throws, an ApiException is raised and nothing is written.
        EstPoster estPoster = makePoster( estPosterDomain, oldEstPoster);
        setPosterUpdataDefault(estPoster);
     	updatePosterModel(estPoster);
    }
    
    @Override
    public EstPoster getPoster(Integer posterId) {
    	return getPosterModelById(posterId);
    }
    
    @Override
    public void deletePoster(Integer posterId) throws ApiException {
    	deletePosterModel(posterId);
    }
    
    @Override
    public QueryResult<EstPoster> queryPosterPage(Map<String, Object> map) {
        // The same map drives both the row query and the total count, so paging keys in it apply
        // to the list while the count uses the rest.
        List<EstPoster> list = queryPosterModelPage(map);
        QueryResult<EstPoster> result = new QueryResult<EstPoster>();
        PageTools pt = new PageTools();
        // Only the record count is set on PageTools; a null list from a failed query is passed
        // through as is.
        pt.setRecordCount(countPoster(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

	@Override
	public EstPoster getPosterByCode(Map<String, Object> map) {
		// Same null-on-empty-map and null-on-error rules as getPosterModelByCode.
		return getPosterModelByCode(map);
	}
	@Override
	public void delPosterByCode(Map<String, Object> map) throws ApiException {
		// Throws unless exactly one row matches the code map; an empty map returns without
		// deleting.
		delPosterModelByCode(map);
	}
}
