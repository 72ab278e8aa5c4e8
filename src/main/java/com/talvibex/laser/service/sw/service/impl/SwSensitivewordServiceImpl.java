/*
 * Implements the sensitive-word API on top of SwSensitivewordMapper, which must be set through its
 * setter before any call. Saves validate the input, copy the domain to a model, fill defaults,
 * then insert. Updates load the current row by swId, overlay the domain, stamp the modified time
 * and write the row back. Private *Model helpers wrap each mapper call: they turn database
 * exceptions into ApiException for writes, but log them and return null or zero for reads. Deletes
 * and full updates demand exactly one affected row, while state changes accept any positive count.
 */
package com.talvibex.laser.service.sw.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sw.dao.SwSensitivewordMapper;
import com.talvibex.laser.service.sw.domain.SwSensitivewordDomain;
import com.talvibex.laser.service.sw.domain.SwSensitivewordReDomain;
import com.talvibex.laser.service.sw.model.SwSensitiveword;
import com.talvibex.laser.service.sw.service.SwSensitivewordService;
import com.talvibex.laser.service.sw.util.SensitiveWordUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 敏感词服务服务实现
 * 
 */
public class SwSensitivewordServiceImpl extends BaseServiceImpl implements SwSensitivewordService {

	/**
	 * This is the prefix for log entries and ApiException codes raised here, e.g.
	 * "sw.SwSensitivewordServiceImpl.deleteSensitivewordModel.num".
	 */
	private static final String SYS_CODE = "sw.SwSensitivewordServiceImpl";

	
    /**
     * Every helper below dereferences this field without a null check.
     */
    private SwSensitivewordMapper swSensitivewordMapper;
    public void setSwSensitivewordMapper(SwSensitivewordMapper swSensitivewordMapper) {
        this.swSensitivewordMapper = swSensitivewordMapper;
    }

    /**
     * Reads the current time through the mapper. A failed read is logged and yields null, which
     * callers store as the timestamp.
     */
    private Date getSysDate(){
		try {
			return this.swSensitivewordMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }
    
    /**
     * Returns an empty string for valid input, otherwise a semicolon-terminated list of problems,
     * and callers treat any non-blank result as a rejection. Only tenantCode is checked, so a
     * domain holding just tenantCode "t1" passes.
     */
    private String checkSensitiveword( SwSensitivewordDomain swSensitivewordDomain) {
		if (null == swSensitivewordDomain) {
			return "参数为空";
		}
		String msg ="";
		if(StringUtils.isBlank(swSensitivewordDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
		return msg;
	}
    /**
     * Fills only what the caller left unset: dataState defaults to 0 and gmtCreate to the database
     * time, while gmtModified is always overwritten. A blank swCode gets a generated code, which
     * saveSensitiveword returns. The two getSysDate calls are separate reads.
     */
    private void setSensitivewordDefault( SwSensitiveword swSensitiveword) {
		if (null == swSensitiveword) {
			return;
		}
		if(null==swSensitiveword.getDataState()){
			swSensitiveword.setDataState(0);
		}
		if(null==swSensitiveword.getGmtCreate()){
			swSensitiveword.setGmtCreate(this.getSysDate());
		}
		swSensitiveword.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(swSensitiveword.getSwCode())){
			swSensitiveword.setSwCode(this.createUUIDString());
		}
	}
    private int getSensitivewordMaxCode() {
		int code = 0;
		try {
			code = this.swSensitivewordMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSensitivewordMaxCode", e);
		}
		return code;
	}
    /**
     * Only gmtModified is refreshed here; the other fields keep whatever the copied-over row
     * holds.
     */
    private void setSensitivewordUpdataDefault(SwSensitiveword swSensitiveword) {
		if (null == swSensitiveword) {
			return;
		}
		swSensitiveword.setGmtModified(this.getSysDate());
	}
    /**
     * Null input is silently skipped, and any mapper exception becomes an ApiException ending in
     * .ex.
     */
    private void saveSensitivewordModel( SwSensitiveword swSensitiveword) throws ApiException {
		if (null == swSensitiveword) {
			return;
		}
        try {
        	this.swSensitivewordMapper.insert(swSensitiveword);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSensitivewordModel.ex", e);
		}
		return;
    }
    
    /**
     * Inserts the whole list in one mapper call, and a failure surfaces as a single ApiException
     * for the list. A null or empty list does nothing.
     */
    private void saveSensitivewordBatchModel( List<SwSensitiveword> swSensitivewordList) throws ApiException {
		if (null == swSensitivewordList || swSensitivewordList.isEmpty()) {
			return;
		}
        try {
        	this.swSensitivewordMapper.insertBatch(swSensitivewordList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSensitivewordBatchModel.ex", e);
		}
		return;
    }
    
    /**
     * The read helpers log and swallow errors, so a null result means either not found or a failed
     * lookup.
     */
    private SwSensitiveword getSensitivewordModelById(Integer swId) {
        if (null == swId) {
            return null;
        }
		try {
			return this.swSensitivewordMapper.selectByPrimaryKey(swId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getSensitivewordModelById", e);
			return null;
		}
    }
    
    private SwSensitiveword getSensitivewordModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
		try {
			return this.swSensitivewordMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getSensitivewordModelByCode", e);
			return null;
		}
    }
    
    /**
     * Zero rows deleted, e.g. for an unknown code, and more than one row deleted both raise the
     * .num exception, because exactly one match is required.
     */
    private void delSensitivewordModelByCode( Map<String,Object> map)  throws ApiException{
		if (null == map || map.isEmpty()) {
			return ;
		}
		int i=0;
		try {
			i = this.swSensitivewordMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSensitivewordModelByCode.ex", e);
		}
		if (1==i) {
			return ;
		}else {
			throw new ApiException(SYS_CODE + ".delSensitivewordModelByCode.num");
		}
	}
    
    /**
     * Keeps the same exactly-one-row rule as the delete by code, and a null swId is a silent
     * no-op.
     */
    private void deleteSensitivewordModel( Integer swId) throws ApiException {
        if (null == swId) {
            return;
        }
        int i =0;
		try {
        	i = this.swSensitivewordMapper.deleteByPrimaryKey(swId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSensitivewordModel.ex", e);
		}
        if (1==i) {
            return ;
        }else {
            throw new ApiException(SYS_CODE + ".deleteSensitivewordModel.num");
        }
    }
    
    /**
     * Like the deletes, this requires exactly one affected row, otherwise .num is raised.
     */
    private void updateSensitivewordModel( SwSensitiveword swSensitiveword) throws ApiException {
        if (null == swSensitiveword) {
            return;
        }
        int i =0;
		try {
        	i = this.swSensitivewordMapper.updateByPrimaryKeySelective(swSensitiveword);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSensitivewordModel.ex", e);
		}
        if (1==i) {
            return ;
        }else {
            throw new ApiException(SYS_CODE + ".updateSensitivewordModel.num");
        }
    }
    
    /**
     * A null swId or dataState returns without touching storage and without error. oldDataState
     * goes into the map even when null. If no row is updated, the .null exception is raised.
     */
    private void updateStateSensitivewordModel( Integer swId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == swId || null == dataState) {
            return;
        }
    	Map<String,Object> map = new HashMap<String, Object>();
    	map.put("swId", swId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
        int i =0;
		try {
        	i = this.swSensitivewordMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSensitivewordModel.ex", e);
		}
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateSensitivewordModel.null");
        }else {
            return ;
        }
    }
    /**
     * Follows the same rules as the id version but is keyed by tenantCode and swCode. Only a blank
     * swCode or a null dataState short-circuits, and tenantCode is put into the map even when
     * null.
     */
    private void updateStateSensitivewordModelByCode( String tenantCode, String swCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(swCode) || null == dataState) {
            return;
        }
    	Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
    	map.put("swCode", swCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
        int i =0;
		try {
        	i = this.swSensitivewordMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSensitivewordModelByCode.ex", e);
		}
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateSensitivewordModelByCode.null");
        }else {
            return ;
        }
    }
    /**
     * With a null target a fresh model is built, which is the save path. With an existing row its
     * properties are overwritten from the domain, which is the update path. A copy failure is
     * logged and gives null.
     */
    private SwSensitiveword makeSensitiveword( SwSensitivewordDomain swSensitivewordDomain ,SwSensitiveword swSensitiveword) {
        if (null == swSensitivewordDomain) {
            return null;
        }
        if(null == swSensitiveword){
        	swSensitiveword = new SwSensitiveword();
        }
        try {
        	BeanUtils.copyAllPropertys(swSensitiveword, swSensitivewordDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeSensitiveword", e);
			return null;
		}
        return swSensitiveword;
    }
    
    private SwSensitivewordReDomain makeSwSensitivewordReDomain(SwSensitiveword swSensitiveword) {
        if (null == swSensitiveword) {
            return null;
        }
        SwSensitivewordReDomain swSensitivewordReDomain = new SwSensitivewordReDomain();
        try {
        	BeanUtils.copyAllPropertys(swSensitivewordReDomain, swSensitiveword);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeSwSensitivewordReDomain", e);
			return null;
		}
        return swSensitivewordReDomain;
    }
    /**
     * Serves both paging and the word list for checkSensitiveword, and an error gives null rather
     * than an exception.
     */
    private List<SwSensitiveword> querySensitivewordModelPage(Map<String, Object> parammap) {
        try {
        	return this.swSensitivewordMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".querySensitivewordModel", e);
			return null;
		}
    }
    /**
     * A failed count is logged and reported as 0.
     */
    private int countSensitiveword(Map<String, Object> parammap) {
    	int count=0;
        try {
        	count = this.swSensitivewordMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countSensitiveword", e);
		}
        return count;
    }
    /**
     * Throws an ApiException carrying the validation message, e.g. "TenantCode为空;", before any
     * model is built.
     */
    private SwSensitiveword createSwSensitiveword(SwSensitivewordDomain swSensitivewordDomain){
    	String msg = checkSensitiveword(swSensitivewordDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveSensitiveword.checkSensitiveword",msg);
		}
		SwSensitiveword swSensitiveword = makeSensitiveword(swSensitivewordDomain, null);
		this.setSensitivewordDefault(swSensitiveword);
		return swSensitiveword;
    }
	@Override
	public String saveSensitiveword(SwSensitivewordDomain swSensitivewordDomain) throws ApiException {
		SwSensitiveword swSensitiveword = createSwSensitiveword(swSensitivewordDomain);
		this.saveSensitivewordModel(swSensitiveword);
        return swSensitiveword.getSwCode();
	}
	
	/**
	 * Every item is validated and built before the single batch insert, so one invalid item aborts
	 * the call with nothing written. Only the last item's swCode is returned, e.g. three items
	 * return the third item's code.
	 */
	@Override
	public String saveSensitivewordBatch(List<SwSensitivewordDomain> swSensitivewordDomainList) throws ApiException {
		if(null == swSensitivewordDomainList || swSensitivewordDomainList.isEmpty()){
			return null;
		}
		List<SwSensitiveword> swSensitivewordList = new ArrayList<SwSensitiveword>();
		String code = "";
		for(SwSensitivewordDomain swSensitivewordDomain:swSensitivewordDomainList){
			SwSensitiveword swSensitiveword = createSwSensitiveword(swSensitivewordDomain);
			code = swSensitiveword.getSwCode();
			swSensitivewordList.add(swSensitiveword);
		}
		this.saveSensitivewordBatchModel(swSensitivewordList);
        return code;
	}

	@Override
	public void updateSensitivewordState(Integer swId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateSensitivewordModel(swId, dataState, oldDataState);
	}

	@Override
	public void updateSensitivewordStateByCode(String tenantCode,String swCode, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateSensitivewordModelByCode(tenantCode, swCode, dataState, oldDataState);
	}

	/**
	 * Validation runs first. The domain's swId must then match a stored row, else "数据为空" is
	 * raised. The domain's properties are copied onto that loaded row before it is written back.
	 */
	@Override
	public void updateSensitiveword(SwSensitivewordDomain swSensitivewordDomain) throws ApiException {
		String msg = checkSensitiveword(swSensitivewordDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateSensitiveword.checkSensitiveword",msg);
		}
		SwSensitiveword oldSwSensitiveword = getSensitivewordModelById(swSensitivewordDomain.getSwId());
		if(null == oldSwSensitiveword){
			throw new ApiException( SYS_CODE+".updateSensitiveword.null", "数据为空");
		}
		SwSensitiveword swSensitiveword = makeSensitiveword(swSensitivewordDomain, oldSwSensitiveword);
		if(null == swSensitiveword){
			throw new ApiException( SYS_CODE+".updateSensitiveword.makeSensitiveword", "数据转换失败");
		}
        this.setSensitivewordUpdataDefault(swSensitiveword);
		this.updateSensitivewordModel(swSensitiveword);
	}

	@Override
	public SwSensitiveword getSensitiveword(Integer swId) {
		return this.getSensitivewordModelById(swId);
	}

	@Override
	public void deleteSensitiveword(Integer swId) throws ApiException {
		this.deleteSensitivewordModel(swId);
	}

	/**
	 * The list and the total come from the same map, so the filter applies to both. Only the
	 * record count is set on PageTools, and a failed query leaves the list null.
	 */
	@Override
	public QueryResult<SwSensitiveword> querySensitivewordPage(Map<String, Object> map) {
		List<SwSensitiveword> swSensitivewordList = querySensitivewordModelPage(map);
        QueryResult<SwSensitiveword> queryResult = new QueryResult<SwSensitiveword>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSensitiveword(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(swSensitivewordList);
        return queryResult;
	}

	/**
	 * Builds the same tenantCode/swCode key map as the delete-by-code path, and a failed lookup
	 * yields null.
	 */
	@Override
	public SwSensitiveword getSensitivewordByCode(String tenantCode, String swCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("swCode", swCode);
		return this.getSensitivewordModelByCode(map);
	}

	@Override
	public void deleteSensitivewordByCode(String tenantCode, String swCode) throws ApiException {
		Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
    	map.put("swCode", swCode);
		this.delSensitivewordModelByCode(map);
	}
	
	/**
	 * Loads stored words with the given map, asks SensitiveWordUtil which of them occur in
	 * checkWords, then replaces each match in list order. Example: matches ab and cd in "xabycd"
	 * with "*" give checkwords "x*y*" and sw "ab,cd". With no matches, checkwords is the input
	 * unchanged and sw is empty.
	 */
	@Override
	public Map<String, String> checkSensitiveword(Map<String, Object> map, String checkWords, String replaceWords)
			throws ApiException {
		List<SwSensitiveword> swSensitivewordList = querySensitivewordModelPage(map);
		List<String> swList = SensitiveWordUtil.checkSensitiveWord(swSensitivewordList, checkWords);
		Map<String, String> result = new HashMap<String, String>();
		String swStr = "";
		if (null != swList && swList.size() > 0) {
			for (String str : swList) {
				// String.replace is literal, so each match is swapped as plain text rather than as
				// a pattern, and every occurrence is replaced.
				checkWords = checkWords.replace(str, replaceWords);
				swStr = swStr + "," + str;
			}
		}
		result.put("checkwords", checkWords);
		// Each match was appended after a comma, e.g. ",ab,cd", so dropping the first character
		// leaves "ab,cd".
		if (swStr.length() > 0) {
			swStr = swStr.substring(1);
		}
		result.put("sw", swStr);
		return result;
	}

}
