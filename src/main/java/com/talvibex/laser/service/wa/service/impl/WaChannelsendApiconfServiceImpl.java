/*
 * Stores and reads channel request/response parameter configuration rows through an injected
 * mapper. Writes first validate the domain, which needs a tenant code. They then copy its
 * properties onto a model with BeanUtils, fill defaults (data state 0, timestamps from the
 * database clock, a code from getNo when blank) and call the mapper. Write failures become
 * ApiException. Deletes and full updates must touch exactly one row, and state changes at least
 * one. Read failures are logged and return null or 0. The mapper must be set through its setter
 * before any other method is called.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.dao.WaChannelsendApiconfMapper;
import com.talvibex.laser.service.wa.domain.WaChannelsendApiconfDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendApiconfReDomain;
import com.talvibex.laser.service.wa.model.WaChannelsendApiconf;
import com.talvibex.laser.service.wa.service.WaChannelsendApiconfService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道请求/返回参数配置表接口实现
 * <p>针对表【wa_channelsend_apiconf(渠道请求/返回参数配置表)】的数据库操作Service实现</p>
 * @see com.talvibex.laser.service.wa.model.WaChannelsendApiconf
 */
public class WaChannelsendApiconfServiceImpl extends BaseServiceImpl implements WaChannelsendApiconfService {
	
	/**
	 * Prefix for every log entry and ApiException code here; each code is SYS_CODE, a dot, the
	 * method name and an optional suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "wa.WaChannelsendApiconfServiceImpl";
	
	/**
	 * Every database access goes through this mapper, so a service method called before the setter
	 * runs fails on a null reference.
	 */
	private WaChannelsendApiconfMapper waChannelsendApiconfMapper;
   
	public void setWaChannelsendApiconfMapper(WaChannelsendApiconfMapper waChannelsendApiconfMapper) {
		this.waChannelsendApiconfMapper = waChannelsendApiconfMapper;
	}
	
	   /**
     * 获取系统当前日期
     * @return 系统当前日期，出错时为null
     */
    private Date getSysDate() {
        // The date comes from the database rather than the JVM, so timestamps follow the database
        // clock; a failure is logged and yields null, which is then written as the timestamp.
        try {
            return waChannelsendApiconfMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * 根据数据库要求的非空字段来校验
     * @param waChannelsendApiconfDomain
     * @return
     */
    private String checkChannelsendApiconf(WaChannelsendApiconfDomain waChannelsendApiconfDomain) {
        // Returns a message instead of throwing; callers treat any non-blank result as a
        // validation failure and put the text into their ApiException.
        if (null == waChannelsendApiconfDomain) {
            return "参数为空";
        }
        // Messages are appended, so further checks can add to one string; at present only a blank
        // tenant code adds "TenantCode为空;".
        String messageString = "";
        		if(StringUtils.isBlank(waChannelsendApiconfDomain.getTenantCode())){
			messageString+="TenantCode为空;";
		}
        return messageString;
    }

    /**
     * 设置默认值
     * @param waChannelsendApiconf
     */
    private void setChannelsendApiconfDefault(WaChannelsendApiconf waChannelsendApiconf) {
        if (null == waChannelsendApiconf) {
            return;
        }
        // Only an absent state is defaulted to 0, so a state supplied by the caller survives
        // creation.
        if (null == waChannelsendApiconf.getDataState()) {
        			waChannelsendApiconf.setDataState(0);
        		  	
        }
        // One database date feeds both timestamps, so a new row gets gmtCreate equal to
        // gmtModified unless the caller already set gmtCreate.
        Date sysDate = getSysDate();
        if (null == waChannelsendApiconf.getGmtCreate()) {
            waChannelsendApiconf.setGmtCreate(sysDate);
        }
        waChannelsendApiconf.setGmtModified(sysDate);
        		// A code is generated only when the caller left it blank; the row's tenant code
        		// goes to getNo from the base class with the fixed names shown.
        		if(StringUtils.isBlank(waChannelsendApiconf.getChannelsendApiconfCode())){
    			waChannelsendApiconf.setChannelsendApiconfCode(getNo(null,"WaChannelsendApiconf","waChannelsendApiconf",waChannelsendApiconf.getTenantCode()));
			}
    }

    /**
     * 获取最大编号
     * @return 最大编号，出错时为0
     */
    private int getChannelsendApiconfMaxCode() {
        // The mapper's value is returned directly; 0 comes back only when the call throws.
        int maxCode = 0;
        try {
            return waChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiconfMaxCode", e);
        }
        return maxCode;
    }
    
    private void setChannelsendApiconfUpdataDefault(
			WaChannelsendApiconf waChannelsendApiconf) {
		if (null == waChannelsendApiconf) {
			return;
		}
		// An update refreshes only gmtModified; gmtCreate keeps the value carried over from the
		// stored row.
		waChannelsendApiconf.setGmtModified(this.getSysDate());
		
	}
    
    /**
     * 保存模型
     * @param waChannelsendApiconf
     * @throws ApiException
     */
    private void saveChannelsendApiconfModel(WaChannelsendApiconf waChannelsendApiconf) throws ApiException {
        // A null model is skipped without error, so nothing is inserted.
        if (null == waChannelsendApiconf) {
            return;
        }
        try{
            // Any mapper failure becomes an ApiException with the ".ex" suffix and keeps the
            // cause.
            waChannelsendApiconfMapper.insert(waChannelsendApiconf);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * 批量保存模型
     * @param waChannelsendApiconfList
     * @throws ApiException
     */
    private void saveChannelsendApiconfBatchModel(List<WaChannelsendApiconf> waChannelsendApiconfList) throws ApiException {
        // A null or empty list returns before the mapper, so no empty batch insert is issued.
        if (null == waChannelsendApiconfList || waChannelsendApiconfList.isEmpty()) {
            return;
        }
        try{
            // All rows go to the database in one mapper call.
            waChannelsendApiconfMapper.insertBatch(waChannelsendApiconfList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex",e);
        }
    }
    
    /**
     * 根据id获取模型
     * @param channelsendApiconfId
     * @return
     */
    private WaChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId){
            return null;
        }
        try {
            // A read failure is logged and turned into null, so callers cannot tell a missing row
            // from a failed query.
            return waChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
        }
        return null;
    }

    /**
     * 根据code获取模型
     * @param paramMap
     * @return
     */
    private WaChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> paramMap) {
    		// Expects the tenantCode and channelsendApiconfCode keys that
    		// getChannelsendApiconfByCode builds.
    		if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
            return waChannelsendApiconfMapper.getByCode(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
        }
        return null;
    }

    /**
     * 根据code删除模型
     * @param paramMap
     * @throws ApiException
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
        int delNum = 0;
		try {
			delNum = waChannelsendApiconfMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex",e);
		}
        // Exactly one row must be deleted: 0 (no match) and 2 or more both raise the ".num" error.
        if(1 != delNum){
            throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
        }
    }
    
    /**
     * 删除模型
     * @param channelsendApiconfId
     * @throws ApiException
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int delNum = 0;
        try{
            delNum = waChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex",e);
        }
        // As with the code delete, any count other than 1 raises ".num", including when no row has
        // this id.
        if(1 != delNum){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * 修改模型
     * @param waChannelsendApiconf
     * @throws ApiException
     */
    private void updateChannelsendApiconfModel(WaChannelsendApiconf waChannelsendApiconf) throws ApiException {
        if (null == waChannelsendApiconf) {
            return;
        }
        int updateNum = 0;
		try {
			// The whole model is written, so every field must already hold the merged value built
			// by updateChannelsendApiconf.
			updateNum = waChannelsendApiconfMapper.updateByPrimaryKey(waChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex",e);
		}
		// A count other than 1 raises ".num", so a row that disappeared after it was loaded fails
		// the update.
		if(1 != updateNum){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
		}
    }

    /**
     * 修改状态
     * @param channelsendApiconfId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map)
                    throws ApiException {
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }
        // The caller's extra entries are added last, so a key such as dataState in map overrides
        // the argument of the same name.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendApiconfId", channelsendApiconfId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
        		paramMap.putAll(map);
        }
        int updateNum = 0;
        try{
        		updateNum = waChannelsendApiconfMapper.updateStateByPrimaryKey(paramMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex",e);
        }
        // Any positive count is accepted, unlike the single-row rule for updates by id; 0 raises
        // ".null".
        if(updateNum <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
        }
    }

    /**
     * 根据code修改状态
     * @param tenantCode
     * @param channelsendApiconfCode
     * @param dataState
     * @param oldDataState
     * @param map 
     * @throws ApiException
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
                    throws ApiException {
        // Only the code and the state are checked here; the public method has already rejected a
        // blank tenant code.
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
        		paramMap.putAll(map);
        }
        int updateNum = 0;
        try{
        		updateNum = waChannelsendApiconfMapper.updateStateByCode(paramMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex",e);
        }
        if(updateNum <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
        }
    }
    
    /**
     * With an existing model the domain's properties are copied onto it, which merges changes into
     * the stored row; with null a new model is built. A copy failure is logged and null returned.
     */
    private WaChannelsendApiconf makeChannelsendApiconf(WaChannelsendApiconfDomain waChannelsendApiconfDomain, WaChannelsendApiconf waChannelsendApiconf) {
        if (null == waChannelsendApiconfDomain) {
            return null;
        }
        if(null == waChannelsendApiconf){
        		waChannelsendApiconf = new WaChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(waChannelsendApiconf, waChannelsendApiconfDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
            return null;
        }
        return waChannelsendApiconf;
    }
    
    /**
     * Converts a model into the return domain; null input or a copy failure gives null.
     */
    private WaChannelsendApiconfReDomain makeWaChannelsendApiconfReDomain(WaChannelsendApiconf waChannelsendApiconf) {
        if (null == waChannelsendApiconf) {
            return null;
        }
        WaChannelsendApiconfReDomain reChannelsendApiconfDomain = new WaChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reChannelsendApiconfDomain, waChannelsendApiconf);
            return reChannelsendApiconfDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeWaChannelsendApiconfReDomain", e);
        }
        return null;
    }
    
	/**
	 * The caller's map goes to the mapper unchanged; a failure is logged and gives a null list.
	 */
	private List<WaChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> paramMap) {
		try {
			return waChannelsendApiconfMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
		}
		return null;
	}

	/**
	 * A failed count is logged and reported as 0 records.
	 */
	private int countChannelsendApiconf(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = waChannelsendApiconfMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countChannelsendApiconf", e);
		}
        return count;
	}
	
	/**
	 * Shared by single and batch saves: validate, copy onto a fresh model, then fill defaults. A
	 * failed check throws with the joined messages.
	 */
	private WaChannelsendApiconf createWaChannelsendApiconf(WaChannelsendApiconfDomain waChannelsendApiconfDomain) {
	
		String checkChannelsendApiconf = this.checkChannelsendApiconf(waChannelsendApiconfDomain);
        if(StringUtils.isNotBlank(checkChannelsendApiconf)){
            throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }
        WaChannelsendApiconf waChannelsendApiconf = this.makeChannelsendApiconf(waChannelsendApiconfDomain, null);
        this.setChannelsendApiconfDefault(waChannelsendApiconf);
        return waChannelsendApiconf;
	}
	
	@Override
	public String saveChannelsendApiconf(WaChannelsendApiconfDomain waChannelsendApiconfDomain) throws ApiException {
	
		// Returns the stored code, which setChannelsendApiconfDefault generated if the caller left
		// it blank.
		WaChannelsendApiconf waChannelsendApiconf = this.createWaChannelsendApiconf(waChannelsendApiconfDomain);
        this.saveChannelsendApiconfModel(waChannelsendApiconf);
        return waChannelsendApiconf.getChannelsendApiconfCode();
	}

    @Override
    public String saveChannelsendApiconfBatch(List<WaChannelsendApiconfDomain> waChannelsendApiconfDomainList) throws ApiException {
		// A null or empty list returns null and inserts nothing.
		if(null == waChannelsendApiconfDomainList || waChannelsendApiconfDomainList.isEmpty()){
            return null;
        }
        List<WaChannelsendApiconf> waChannelsendApiconfList = new ArrayList<WaChannelsendApiconf>();
        // Each pass overwrites this value, so the last element's code is returned; for three
        // domains it is the third one's code.
        String channelsendApiconfCode = "";
        for (WaChannelsendApiconfDomain waChannelsendApiconfDomain : waChannelsendApiconfDomainList) {
            // Every element is validated before the batch insert, so one invalid element throws
            // and none of the list is inserted.
            WaChannelsendApiconf waChannelsendApiconf = this.createWaChannelsendApiconf(waChannelsendApiconfDomain);
            channelsendApiconfCode = waChannelsendApiconf.getChannelsendApiconfCode();
            waChannelsendApiconfList.add(waChannelsendApiconf);
        }
        this.saveChannelsendApiconfBatchModel(waChannelsendApiconfList);
        return channelsendApiconfCode;
	}
    
    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null dataState is also skipped quietly in the private
        // method.
        if (null == channelsendApiconfId) {
            return;
        }
        updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, map);
    }
    
    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        // Both codes must be non-blank; otherwise the call does nothing and raises no error.
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, map);
    }
    
    @Override
    public void updateChannelsendApiconf(WaChannelsendApiconfDomain waChannelsendApiconfDomain) throws ApiException {
		// Validation comes first, so a null domain or a missing tenant code fails before any
		// database read.
		String checkChannelsendApiconf = this.checkChannelsendApiconf(waChannelsendApiconfDomain);
        if(StringUtils.isNotBlank(checkChannelsendApiconf)){
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }
        WaChannelsendApiconf oldWaChannelsendApiconf = this.getChannelsendApiconfModelById(waChannelsendApiconfDomain.getChannelsendApiconfId());
        // The id in the domain must match a stored row, or ".null" is thrown.
        if(null == oldWaChannelsendApiconf){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
        }
        // Properties from the domain are copied onto the loaded row, so the merged row is what
        // gets written back.
        WaChannelsendApiconf waChannelsendApiconf = this.makeChannelsendApiconf(waChannelsendApiconfDomain, oldWaChannelsendApiconf);        
        this.setChannelsendApiconfUpdataDefault(waChannelsendApiconf);
        this.updateChannelsendApiconfModel(waChannelsendApiconf);
	}
	
	@Override
	public WaChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId) {
        		return null;
    		}
        return getChannelsendApiconfModelById(channelsendApiconfId);
	}

    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if(null == channelsendApiconfId) {
            return;
        }
        deleteChannelsendApiconfModel(channelsendApiconfId);
    }

	@Override
	public QueryResult<WaChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {		
		// The list and the count use the same map, so both apply the same filters.
		List<WaChannelsendApiconf>  list = this.queryChannelsendApiconfModelPage(map);		
		QueryResult<WaChannelsendApiconf> result = new QueryResult<WaChannelsendApiconf>();
		PageTools pageTools = new PageTools();
		// Only the record count is set on the page tools; a failed count shows as 0 even if the
		// list has rows.
		pageTools.setRecordCount(this.countChannelsendApiconf(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
	
	@Override
	public WaChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		// A blank tenant code or config code returns null without querying.
		if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
        return getChannelsendApiconfModelByCode(paramMap);
	}

    @Override
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        // A blank tenant code or config code returns without deleting and without error.
        if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
        // Deletion by code must remove exactly one row, or ".num" is thrown.
        delChannelsendApiconfModelByCode(paramMap);
    }
  
}
