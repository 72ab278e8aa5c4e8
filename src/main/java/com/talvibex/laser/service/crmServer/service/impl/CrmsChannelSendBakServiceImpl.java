/*
 * Maps input domain objects to backup records, fills in defaults, and passes them to the mapper
 * for insert, batch insert, update, state change, lookup, delete and paged query. Public methods
 * check their arguments first, then call private helpers that each wrap one mapper call. Creation
 * runs in a fixed order: validate, copy properties, then set defaults (data state 0, database time
 * for the created and modified times, and a code from getNo) before the insert. Write helpers wrap
 * mapper exceptions in ApiException and check the affected-row count, while read helpers log the
 * exception and return null or 0.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.dao.CrmsChannelSendBakMapper;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendBakDomain;
import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendBakReDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendBak;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendBakService;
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

/**
 * 操作日志备份表方法实现
 * 
 */
public class CrmsChannelSendBakServiceImpl extends BaseServiceImpl implements CrmsChannelSendBakService {
	
	// 日志前缀
	private static final String SYS_CODE = "service.crmServer.CrmsChannelSendBakServiceImpl";
    
	// 操作日志备份表 dao
	private CrmsChannelSendBakMapper crmsChannelSendBakMapper;
	/**
	 * Injected mapper that every private mapper helper here calls, so it must be set before any
	 * public method is used.
	 */
	public void setCrmsChannelSendBakMapper(CrmsChannelSendBakMapper crmsChannelSendBakMapper) {
		this.crmsChannelSendBakMapper = crmsChannelSendBakMapper;
	}
	
	/**
     * 得到系统时间
	 * @return 系统时间
     */
    private Date getSysDate() {
    	// Takes the time from the database rather than the JVM clock; on failure it logs and
    	// returns null, so callers may then store null timestamps.
    	try{
    		return this.crmsChannelSendBakMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
    }
	
	/**
	 * 检验对象
	 * @param channelSendBakDomain
	 * @return 错误信息
	 */
	private String checkChannelSendBak(CrmsChannelSendBakDomain channelSendBakDomain) {
		if (null == channelSendBakDomain) {
			return "参数为空";
		}
		// Errors are appended as semicolon-terminated messages, and an empty result means the
		// input passed; the only rule checked is a non-blank tenant code.
		String err = "";
	        if (StringUtils.isBlank(channelSendBakDomain.getTenantCode())) {
	            err += "TenantCode为空;";
	        }
		return err;
	}
	
	/**
	 * 设置参数缺省值
	 * @param channelSendBak
	 * @return
	 */
	private void setChannelSendBakDefault(CrmsChannelSendBak channelSendBak){
		if(null == channelSendBak){
			return;
		}
		// Only a null state is set to 0; a state sent by the caller is kept.
		if(null == channelSendBak.getDataState()){
			channelSendBak.setDataState(0);
		}
		// One database time is fetched and reused, so a new record gets equal created and modified
		// times.
		Date sysDate=getSysDate();
		// A created time sent by the caller is kept, but the modified time is always overwritten.
		if(null == channelSendBak.getGmtCreate()){
			channelSendBak.setGmtCreate(sysDate);
		}
		channelSendBak.setGmtModified(sysDate);
		// A code is generated only when blank, scoped by the record's own tenant code; a code sent
		// by the caller is kept unchanged and is not checked for duplicates here.
		if(StringUtils.isBlank(channelSendBak.getChannelsendBakCode())){
			channelSendBak.setChannelsendBakCode(getNo(null, "CrmsChannelSendBak", "crmsChannelSendBak", channelSendBak.getTenantCode()));
		}
	}

	/**
	 * 获取 操作日志备份表 最大CODE值，默认为0
	 * @return
	 */
	private int getChannelSendBakMaxCode(){
		// Starting at 0 means a mapper failure yields 0 instead of an exception.
		int maxCode = 0;
		try {
			maxCode = this.crmsChannelSendBakMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelSendBakMaxCode", e);
		}
		return maxCode;
	}
	
	/**
	 * 操作日志备份表修改设置新值
	 * @param channelSendBak
	 */
	private void setChannelSendBakUpdataDefault(CrmsChannelSendBak channelSendBak){
		if(null == channelSendBak){
			return;
		}
		// On update only the modified time is refreshed; the created time and state come from the
		// stored row and the copied domain.
		channelSendBak.setGmtModified(getSysDate());
	}
	
	/**
	 * 保存 操作日志备份表 信息
	 * @param channelSendBak
	 * @return
	 */
	private void saveChannelSendBakModel(CrmsChannelSendBak channelSendBak) throws ApiException {
		if (null == channelSendBak) {
			return;
		}
		try {
            // Any mapper error is rethrown as ApiException with its cause, so callers deal with a
            // single exception type.
            this.crmsChannelSendBakMapper.insert(channelSendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelSendBakModel.ex", e);
		}
	}

	/**
	 * 批量插入 操作日志备份表 信息
	 * @param channelSendBakList
	 * @return
	 */
	private void saveChannelSendBakBatchModel(List<CrmsChannelSendBak> channelSendBakList) throws ApiException {
		if (null == channelSendBakList || channelSendBakList.isEmpty()) {
			return;
		}
		try {
            // All records go to the mapper in one call; the guard above keeps a null or empty list
            // from reaching it.
            this.crmsChannelSendBakMapper.insertBatch(channelSendBakList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelSendBakBatchModel.ex", e);
		}
	}

	/**
	 * 根据 Id 查找 操作日志备份表信息
	 * @param channelSendBakId
	 * @return
	 */
	private CrmsChannelSendBak getChannelSendBakModelById(Integer channelSendBakId) {
		if (null == channelSendBakId) {
			return null;
		}
		try {
			return this.crmsChannelSendBakMapper.selectByPrimaryKey(channelSendBakId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelSendBakModelById", e);
			return null;
		}
	}

	/**
	 * 根据 Code 查找 操作日志备份表信息
	 * @param map
	 * @return
	 */
	private CrmsChannelSendBak getChannelSendBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
			return null;
		}
		try {
			// The map holds tenantCode and channelsendBakCode, as built by
			// getChannelSendBakByCode.
			return this.crmsChannelSendBakMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getChannelSendBakModelByCode", e);
			return null;
		}
	}
	
	/**
	 * 根据 Code 删除 操作日志备份表 信息
	 * 
	 * @param map
	 * @return
	 * @throws ApiException
	 */
	private void delChannelSendBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
            num = this.crmsChannelSendBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelSendBakModelByCode.ex", e);
		}
		// Exactly one row must be deleted; 0 rows (no match) or more than one both raise an error
		// with the .num suffix.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delChannelSendBakModelByCode.num");
		}
	}

	/**
	 * 根据 Id 删除 操作日志备份表信息
	 * @param channelSendBakId
	 * @return
	 */
	private void deleteChannelSendBakModel(Integer channelSendBakId) throws ApiException {
		if (null == channelSendBakId) {
			return;
		}
		int num = 0;
		try {
			num = this.crmsChannelSendBakMapper.deleteByPrimaryKey(channelSendBakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelSendBakModel.ex", e);
		}
		// As with delete by code, an id that matches no row gives a count of 0 and is raised as an
		// error rather than ignored.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteChannelSendBakModel.num");
		}
	}

	/**
	 * 修改 操作日志备份表信息
	 * @param channelSendBak
	 * @return
	 */
	private void updateChannelSendBakModel(CrmsChannelSendBak channelSendBak) throws ApiException {
		if (null == channelSendBak) {
			return;
		}
		int num = 0;
		try {
			num = this.crmsChannelSendBakMapper.updateByPrimaryKey(channelSendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelSendBakModel.ex", e);
		}
		// The update must touch exactly one row, otherwise an error with the .num suffix is
		// raised.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateChannelSendBakModel.num");
		}
	}
	
	/**
	 * 修改 操作日志备份表 状态
	 * 
	 * @param channelSendBakId
	 * @return
	 * @throws ApiException
	 */
	private void updateStateChannelSendBakModel(Integer channelSendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelSendBakId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The id and both states go to the mapper under these keys; oldDataState may be null.
		map.put("channelsendBakId", channelSendBakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			// putAll runs last, so entries in paramMap with the same key replace the id and states
			// set above.
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num =  this.crmsChannelSendBakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendBakModel.ex", e);
		}
		// Unlike the delete and update paths, any positive count is accepted here; only 0 rows
		// raises an error, with the .null suffix.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendBakModel.null");
		}
	}

	/**
	 * 修改 操作日志备份表 状态
	 * 
	 * @param tenantCode
	 * @param channelSendBakCode
	 * @return
	 * @throws ApiException
	 */
	private void updateStateChannelSendBakModelByCode(String tenantCode, String channelSendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// The tenant code is not checked here; the public caller checks it before calling.
		if (StringUtils.isBlank(channelSendBakCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelSendBakCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num =  this.crmsChannelSendBakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendBakModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendBakModelByCode.null");
		}
	}

	/**
	 * 从 输入对象向 数据对象 转化
	 * 
	 * @param channelSendBakDomain
	 * @param channelSendBak
	 */
	private CrmsChannelSendBak makeChannelSendBak(CrmsChannelSendBakDomain channelSendBakDomain, CrmsChannelSendBak channelSendBak) {
		if (null == channelSendBakDomain) {
			return null;
		}
		// On create a new record is made; on update the stored row is passed in and filled in
		// place.
		if (null == channelSendBak) {
			channelSendBak = new CrmsChannelSendBak();
		}
		try {
			// If the copy fails, the exception is logged and null is returned instead of thrown.
			BeanUtils.copyAllPropertys(channelSendBak, channelSendBakDomain);
			return channelSendBak;
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeChannelSendBak", e);
		}
		return null;
	}
	
	/**
	 * 从数据对象向 输入对象转化
	 * @param channelSendBak
	 * @return
	 */
	private CrmsChannelSendBakReDomain makeCrmsChannelSendBakReDomain(CrmsChannelSendBak channelSendBak) {
		if (null == channelSendBak) {
			return null;
		}
		CrmsChannelSendBakReDomain reDomain = new CrmsChannelSendBakReDomain();
		try {
			// The same copy helper as in makeChannelSendBak, here from the stored record into a
			// new return object; failure also gives null.
			BeanUtils.copyAllPropertys(reDomain, channelSendBak);
			return reDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeCrmsChannelSendBakReDomain", e);
		}
		return null;
	}
	
	/**
	 * 查找 操作日志备份表信息 信息列表
	 * @param map
	 * @return
	 */
	private List<CrmsChannelSendBak> queryChannelSendBakModelPage(Map<String, Object> map) {
		try {
			// The map goes through unchanged, so the paging and filter keys are whatever the
			// caller put in it.
			return this.crmsChannelSendBakMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryChannelSendBakModel", e);
			return null;
		}
	}

	/**
	 * 查找 操作日志备份表信息 最大记录行，没有则返回0
	 * @param map
	 * @return
	 */
	private int countChannelSendBak(Map<String, Object> map) {
		int count = 0;
		try {
			// Failures are logged and the count stays 0.
			count = this.crmsChannelSendBakMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countChannelSendBak", e);
		}
		return count;
	}

	/**
	 * 新增逻辑
	 * 
	 * @param channelSendBakDomain
	 * @return
	 * @throws ApiException
	 */
	private CrmsChannelSendBak createCrmsChannelSendBak(CrmsChannelSendBakDomain channelSendBakDomain) {
		// Validation runs first, so bad input throws before any property copy or code generation.
		String err = checkChannelSendBak(channelSendBakDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".saveChannelSendBak.checkChannelSendBak", err);
		}
		CrmsChannelSendBak channelSendBak = makeChannelSendBak(channelSendBakDomain, null);
		// 设置新增默认值
		setChannelSendBakDefault(channelSendBak);
		return channelSendBak;
	}
	/**
	 * 保存 操作日志备份表 信息
	 * 
	 * @param channelSendBakDomain
	 * @return String
	 * @throws ApiException
	 */
    @Override
	public String saveChannelSendBak(CrmsChannelSendBakDomain channelSendBakDomain) throws ApiException {
    	CrmsChannelSendBak channelSendBak = createCrmsChannelSendBak(channelSendBakDomain);
    	saveChannelSendBakModel(channelSendBak);
        // Returns the generated or supplied code, so the caller can find the record by code.
        return channelSendBak.getChannelsendBakCode();
	}
        /**
         * 批量插入
         * @param channelSendBakDomainList
         * @return
         * @throws ApiException
         */
        @Override
        public String saveChannelSendBakBatch(List<CrmsChannelSendBakDomain> channelSendBakDomainList) throws ApiException {
      
            // Each domain goes through the same check and defaults as a single save; if any item
            // fails, the loop throws before the batch insert, so this call writes nothing.
            if (null != channelSendBakDomainList && !channelSendBakDomainList.isEmpty()) {
                List<CrmsChannelSendBak> channelSendBakList = new ArrayList<CrmsChannelSendBak>();
                String code = "";
                CrmsChannelSendBak channelSendBak = null;
                for (CrmsChannelSendBakDomain channelSendBakDomain : channelSendBakDomainList) {
                    channelSendBak = createCrmsChannelSendBak(channelSendBakDomain);
                    code = channelSendBak.getChannelsendBakCode();
                    channelSendBakList.add(channelSendBak);
                }
                saveChannelSendBakBatchModel(channelSendBakList);
                // Only the last record's code is returned; for example, with three inputs the
                // caller gets the third record's code.
                return code;
            }
            // A null or empty list writes nothing and returns null.
            return null;
    	}

	/**
	 * 根据 Id 更新 操作日志备份表状态
	 * 
	 * @param channelSendBakId
	 * @throws ApiException
	 */
    @Override
	public void updateChannelSendBakState(Integer channelSendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelSendBakId) {
			return;
		}
		updateStateChannelSendBakModel(channelSendBakId, dataState, oldDataState, paramMap);
	}

	/**
	 * 根据 Code 更新 操作日志备份表状态
	 * 
	 * @param channelSendBakCode
	 * @throws ApiException
	 */
    @Override
	public void updateChannelSendBakStateByCode(String tenantCode, String channelSendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A blank tenant code or record code returns silently, without an error.
		if (StringUtils.isBlank(channelSendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelSendBakModelByCode(tenantCode, channelSendBakCode, dataState, oldDataState, paramMap);
	}

	/**
	 * 更新 操作日志备份表 信息
	 * 
	 * @param channelSendBakDomain
	 * @throws ApiException
	 */
    @Override
	public void updateChannelSendBak(CrmsChannelSendBakDomain channelSendBakDomain) throws ApiException {
		String err = checkChannelSendBak(channelSendBakDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE + ".updateChannelSendBak.checkChannelSendBak", err);
		}
		// The id comes from the domain; a lookup error also looks like "not found", because the
		// helper returns null on failure.
		CrmsChannelSendBak channelSendBak = getChannelSendBakModelById(channelSendBakDomain.getChannelsendBakId());
		if (null == channelSendBak) {
			throw new ApiException(SYS_CODE + ".updateChannelSendBak.null", "数据为空");
		}
		// The domain is copied onto the stored row, so fields the copy does not set keep their
		// stored values.
		channelSendBak = makeChannelSendBak(channelSendBakDomain, channelSendBak);
		// 设置修改默认值
		setChannelSendBakUpdataDefault(channelSendBak);
		// Defaults are set before this write, so the database time replaces any modified time
		// copied from the domain.
		updateChannelSendBakModel(channelSendBak);
	}

	/**
	 * 根据 Id 获取 操作日志备份表 信息
	 * 
	 * @param channelSendBakId
	 * @return CrmsChannelSendBak
	 * @throws ApiException
	 */
    @Override
	public CrmsChannelSendBak getChannelSendBak(Integer channelSendBakId) {
		if (null == channelSendBakId) {
			return null;
		}
		// Lookup errors are logged by the helper and show up here as null.
		return getChannelSendBakModelById(channelSendBakId);
	}

	/**
	 * 根据 Id 删除 操作日志备份表 信息
	 * 
	 * @param channelSendBakId
	 * @throws ApiException
	 */
    @Override
	public void deleteChannelSendBak(Integer channelSendBakId) throws ApiException {
		if (null == channelSendBakId) {
			return;
		}
		deleteChannelSendBakModel(channelSendBakId);
	}

	/**
	 * 根据条件分页查询 操作日志备份表 信息
	 * 
	 * @param map
	 * @return
	 * @throws ApiException
	 */
    @Override
	public QueryResult<CrmsChannelSendBak> queryChannelSendBakPage(Map<String, Object> map){
		// List and count are two separate mapper calls with the same map; a failed query gives a
		// null list while the count is still set, and a failed count gives 0.
		List<CrmsChannelSendBak> list = queryChannelSendBakModelPage(map);
		QueryResult<CrmsChannelSendBak> result = new QueryResult<CrmsChannelSendBak>();
		PageTools pt = new PageTools();
		// Only the total record count is set on the page object; other paging fields stay at their
		// defaults.
		pt.setRecordCount(countChannelSendBak(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * 根据 Code 获取 操作日志备份表 信息
	 * 
	 * @param tenantCode
	 * @param channelSendBakCode
	 * @return CrmsChannelSendBak
	 * @throws ApiException
	 */
    @Override
	public CrmsChannelSendBak getChannelSendBakByCode(String tenantCode, String channelSendBakCode) throws ApiException {
		// Both tenant code and record code are required because the pair identifies the record; if
		// either is blank, the method returns null without querying.
		if (StringUtils.isBlank(channelSendBakCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelSendBakCode);
		return getChannelSendBakModelByCode(map);
	}

	/**
	 * 根据 Code 删除 操作日志备份表 信息
	 * 
	 * @param tenantCode
	 * @param channelSendBakCode
	 * @return
	 * @throws ApiException
	 */
    @Override
	public void deleteChannelSendBakByCode(String tenantCode, String channelSendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelSendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelSendBakCode);
		// The helper throws unless exactly one row matching this tenant and code is deleted.
		delChannelSendBakModelByCode(map);
	}

}
