/*
 * Validates, fills defaults for, stores, updates, changes the state of, looks up and deletes
 * freight-express relation records, all through one injected mapper. Public methods check their
 * arguments and pass work to private helpers. A save runs validation, a property copy into a new
 * model, defaults, then an insert. An update loads the row by id, copies the domain onto it,
 * refreshes the modified time and writes it back. Read helpers log mapper failures and return null
 * or 0. Write helpers wrap failures in ApiException.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlFreightExpdisMapper;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisReDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExpdis;
import com.talvibex.laser.service.logistics.service.WlFreightExpdisService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  物流运费快递公司关系表 
 */
public class WlFreightExpdisServiceImpl extends BaseServiceImpl implements WlFreightExpdisService {
	/**
	 * Prefix for every log entry and ApiException code raised here; the method name and a suffix
	 * follow it, such as ".ex" for a mapper failure, ".num" for a wrong row count and ".null" for
	 * zero affected rows.
	 */
	private static final String SYS_CODE = "wl.LOGISTICS.WlFreightExpdisServiceImpl";
	
    /**
     * Set through the setter below; it must be set before any other method is called, because
     * every helper reads it.
     */
    private WlFreightExpdisMapper wlFreightExpdisMapper;
    public void setWlFreightExpdisMapper(WlFreightExpdisMapper wlFreightExpdisMapper) {
        this.wlFreightExpdisMapper = wlFreightExpdisMapper;
    }

    /**
     * Asks the mapper for the current date rather than reading the local clock. A failure is
     * logged and returns null, so a record can then be saved or updated with null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.wlFreightExpdisMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

	/**
	 * An empty string means valid; any non-blank result is treated by callers as failure. A null
	 * domain returns at once with its own message, while field problems are appended as
	 * semicolon-terminated messages, for example "TenantCode为空;".
	 */
	private String checkFreightExpdis(WlFreightExpdisDomain wlFreightExpdisDomain) {
        String err = "";
        if (null == wlFreightExpdisDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(wlFreightExpdisDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }
    
    /**
     * Used only on the save path. dataState becomes 0 only when absent, and a supplied gmtCreate
     * is kept. gmtModified is always overwritten with the same date fetched once for gmtCreate. A
     * code is generated through the inherited getNo, keyed by tenant, only when the domain left it
     * blank.
     */
    private void setFreightExpdisDefault(WlFreightExpdis wlFreightExpdis) {
        if (null == wlFreightExpdis) {
            return;
        }
        if (null == wlFreightExpdis.getDataState()) {
            wlFreightExpdis.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == wlFreightExpdis.getGmtCreate()) {
            wlFreightExpdis.setGmtCreate(sysDate);
        }
        wlFreightExpdis.setGmtModified(sysDate); 
        
        if (StringUtils.isBlank(wlFreightExpdis.getFreightExpdisCode())) {
            wlFreightExpdis.setFreightExpdisCode(this.getNo(null, "WlFreightExpdis", "wlFreightExpdis", wlFreightExpdis.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging a failure, so a 0 result does not tell
     * an empty table from an error.
     */
    private int getFreightExpdisMaxCode() {
        int maxCode = 0;
        try {
            return  this.wlFreightExpdisMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightExpdisMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * Used on the update path; only gmtModified is refreshed, so gmtCreate, dataState and the code
     * keep the values copied from the loaded row and domain.
     */
    private void setFreightExpdisUpdataDefault(WlFreightExpdis wlFreightExpdis) {
        if (null == wlFreightExpdis) {
            return;
        }
        wlFreightExpdis.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is skipped without error; any mapper failure becomes an ApiException carrying
     * the cause.
     */
    private void saveFreightExpdisModel(WlFreightExpdis wlFreightExpdis) throws ApiException {
        if (null == wlFreightExpdis) {
            return;
        }
        try {
            wlFreightExpdisMapper.insert(wlFreightExpdis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveFreightExpdisModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the mapper; otherwise the whole list goes to
     * one insertBatch call, and a failure raises one exception for the batch.
     */
    private void saveFreightExpdisBatchModel(List<WlFreightExpdis> wlFreightExpdisList) throws ApiException {
        if (null == wlFreightExpdisList || wlFreightExpdisList.isEmpty()) {
            return;
        }
        try {
            wlFreightExpdisMapper.insertBatch(wlFreightExpdisList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveFreightExpdisBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for whatever the mapper yields on no match, and after logging a
     * mapper failure, so callers cannot tell these cases apart.
     */
    private WlFreightExpdis getFreightExpdisModelById(Integer freightExpdisId) {
        if (null == freightExpdisId) {
            return null;
        }
        WlFreightExpdis wlFreightExpdis = null;
        try {
            wlFreightExpdis =  this.wlFreightExpdisMapper.selectByPrimaryKey(freightExpdisId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightExpdisModelById", e);
            return null;
        }
        return wlFreightExpdis;
    }

    /**
     * Like the id lookup, returns null for a null or empty map, for no match, or after a logged
     * failure.
     */
    private WlFreightExpdis getFreightExpdisModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        WlFreightExpdis wlFreightExpdis = null;
        try {
            wlFreightExpdis =  this.wlFreightExpdisMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFreightExpdisModelByCode", e);
            return null;
        }
        return wlFreightExpdis;
    }

    /**
     * Unlike the read helpers, a mapper failure throws here. The affected row count is not
     * checked, so a code that matches nothing ends quietly.
     */
    private void delFreightExpdisModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int row = 0;
        try {
            row = this.wlFreightExpdisMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delFreightExpdisModelByCode.ex", e);
        }
    }
    
    /**
     * Exactly one row must be deleted. An id with no row gives 0 and throws the ".num" exception.
     */
    private void deleteFreightExpdisModel(Integer freightExpdisId) throws ApiException {
        if (null == freightExpdisId) {
            return;
        }
        int row = 0;
        try {
            row = this.wlFreightExpdisMapper.deleteByPrimaryKey(freightExpdisId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteFreightExpdisModel.ex", e);
        }
        if (1 != row) {
            throw new ApiException(SYS_CODE+".deleteFreightExpdisModel.num");
        }
    }

    /**
     * Exactly one row must be updated, so an id that no longer exists throws ".num".
     */
    private void updateFreightExpdisModel(WlFreightExpdis wlFreightExpdis) throws ApiException {
        if (null == wlFreightExpdis) {
            return;
        }
        int row = 0;
        try {
            row = this.wlFreightExpdisMapper.updateByPrimaryKey(wlFreightExpdis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateFreightExpdisModel.ex", e);
        }
        if (1 != row) {
            throw new ApiException(SYS_CODE+".updateFreightExpdisModel.num");
        }
        return;
    }
    
    /**
     * Does nothing when the id or target state is null, but a null oldDataState is still passed to
     * the mapper. expmap is merged after the fixed keys, so an expmap entry named "dataState"
     * replaces the argument. Zero affected rows throw ".null".
     */
    private void updateStateFreightExpdisModel(Integer freightExpdisId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == freightExpdisId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("freightExpdisId", freightExpdisId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        int row = 0;
        try {
            row = this.wlFreightExpdisMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateFreightExpdisModel.ex", e);
        }
        if (row <= 0) {
            throw new ApiException(SYS_CODE+".updateStateFreightExpdisModel.null");
        }
        return;
    }

    /**
     * Same contract as the id-based state change, keyed by tenant and code. A null tenantCode is
     * not rejected here; the public caller checks it.
     */
    private void updateStateFreightExpdisModelByCode(String tenantCode, String freightExpdisCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(freightExpdisCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("freightExpdisCode", freightExpdisCode);
		paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	paramMap.putAll(expmap);
        }
        int row = 0;
        try {
            row = this.wlFreightExpdisMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateFreightExpdisModelByCode.ex", e);
        }
        if (row <= 0) {
            throw new ApiException(SYS_CODE+".updateStateFreightExpdisModelByCode.null");
        }
        return;
    }

    /**
     * With a null target it builds a new model, as on the save path. With a loaded model it copies
     * the domain's properties over that row, as on the update path. A copy failure is logged and
     * then thrown, not swallowed.
     */
    private WlFreightExpdis makeFreightExpdis(WlFreightExpdisDomain wlFreightExpdisDomain, WlFreightExpdis wlFreightExpdis) {
        if (null == wlFreightExpdisDomain) {
            return null;
        }
        if(null == wlFreightExpdis){
            wlFreightExpdis = new WlFreightExpdis();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightExpdis, wlFreightExpdisDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeFreightExpdis", e);
            throw new ApiException(SYS_CODE+".makeFreightExpdis.ex", e);
        }
        return wlFreightExpdis;
    }
    
    /**
     * Unlike makeFreightExpdis, a copy failure here is only logged and gives null.
     */
    private WlFreightExpdisReDomain makeWlFreightExpdisReDomain(WlFreightExpdis wlFreightExpdis) {
        if (null == wlFreightExpdis) {
            return null;
        }
        WlFreightExpdisReDomain reDomain = new WlFreightExpdisReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, wlFreightExpdis);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeWlFreightExpdisReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null after logging a failure, which queryFreightExpdisPage then places in its result
     * unchanged.
     */
    private List<WlFreightExpdis> queryFreightExpdisModelPage(Map<String, Object> map) {
        try {
            return wlFreightExpdisMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryFreightExpdisModel", e);
            return null;
        }
    }

    /**
     * A failure is logged and counts as 0 records.
     */
    private int countFreightExpdis(Map<String, Object> map) {
        int count = 0;
        try {
            count = wlFreightExpdisMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFreightExpdis", e);
        }
        return count;
    }
    

    /**
     * Shared by the single and batch saves, so both run the same validation and defaults. The
     * error text from checkFreightExpdis travels as the exception's second argument.
     */
    private WlFreightExpdis createWlFreightExpdis(WlFreightExpdisDomain wlFreightExpdisDomain){
    	 String err = this.checkFreightExpdis(wlFreightExpdisDomain);
         if(StringUtils.isNotBlank(err)){
             throw new ApiException(SYS_CODE+".saveFreightExpdis.checkFreightExpdis", err);
         }

         // makeFreightExpdis throws an ApiException when property copying fails, so in that case
         // neither setFreightExpdisDefault nor the caller receives a result.
         WlFreightExpdis wlFreightExpdis = this.makeFreightExpdis(wlFreightExpdisDomain, null);
         this.setFreightExpdisDefault(wlFreightExpdis);
         return wlFreightExpdis;
    }
    
    @Override
    public String saveFreightExpdis(WlFreightExpdisDomain wlFreightExpdisDomain) throws ApiException {
        // The returned code is either the one the caller supplied or the one
        // setFreightExpdisDefault generated.
        WlFreightExpdis wlFreightExpdis = createWlFreightExpdis(wlFreightExpdisDomain);
        this.saveFreightExpdisModel(wlFreightExpdis);
        return  wlFreightExpdis.getFreightExpdisCode();
    }

    @Override
    public String saveFreightExpdisBatch(List<WlFreightExpdisDomain> wlFreightExpdisDomainList) throws ApiException {
        if (null == wlFreightExpdisDomainList || wlFreightExpdisDomainList.isEmpty()) {
            return null;
        }
        List<WlFreightExpdis> wlFreightExpdisList = new ArrayList<WlFreightExpdis>();        
        String code = "";
        for (WlFreightExpdisDomain domain : wlFreightExpdisDomainList) {
            WlFreightExpdis wlFreightExpdis = createWlFreightExpdis(domain);
            // Overwritten on each pass, so only the last element's code is returned; for domains
            // with codes A, B and C the result is C.
            code = wlFreightExpdis.getFreightExpdisCode();
            wlFreightExpdisList.add(wlFreightExpdis);
        }
        this.saveFreightExpdisBatchModel(wlFreightExpdisList);
        return code;
    }

    @Override
    public void updateFreightExpdisState(Integer freightExpdisId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == freightExpdisId ){
            return;
        }
        this.updateStateFreightExpdisModel(freightExpdisId,dataState,oldDataState, map);
    }

    @Override
    public void updateFreightExpdisStateByCode(String tenantCode, String freightExpdisCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(freightExpdisCode) || StringUtils.isBlank(tenantCode) ){
            return;
        }
        this.updateStateFreightExpdisModelByCode(tenantCode, freightExpdisCode,dataState,oldDataState, map);
        return;
    }

    @Override
    public void updateFreightExpdis(WlFreightExpdisDomain wlFreightExpdisDomain) throws ApiException {
        String err = this.checkFreightExpdis(wlFreightExpdisDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateFreightExpdis.checkFreightExpdis", err);
        }
        WlFreightExpdis oldWlFreightExpdis = this.getFreightExpdisModelById(wlFreightExpdisDomain.getFreightExpdisId());
        if(null == oldWlFreightExpdis){
            throw new ApiException(SYS_CODE+".updateFreightExpdis.null", "数据为空");
        }
        WlFreightExpdis wlFreightExpdis = this.makeFreightExpdis(wlFreightExpdisDomain, oldWlFreightExpdis);
        this.setFreightExpdisUpdataDefault(wlFreightExpdis);
        this.updateFreightExpdisModel(wlFreightExpdis);
    }

    @Override
    public WlFreightExpdis getFreightExpdis(Integer freightExpdisId) {
        if(null == freightExpdisId){
            return null;
        }
        return getFreightExpdisModelById(freightExpdisId);
    }

    @Override
    public void deleteFreightExpdis(Integer freightExpdisId) throws ApiException {
        if(null == freightExpdisId){
            return ;
        }
        this.deleteFreightExpdisModel(freightExpdisId);
    }

    @Override
    public QueryResult<WlFreightExpdis> queryFreightExpdisPage(Map<String, Object> map) {
        List<WlFreightExpdis> list = queryFreightExpdisModelPage(map );
        QueryResult<WlFreightExpdis> result = new QueryResult<WlFreightExpdis>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFreightExpdis( map ));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public WlFreightExpdis getFreightExpdisByCode(String tenantCode, String freightExpdisCode) throws ApiException {
        if(StringUtils.isBlank(freightExpdisCode) || StringUtils.isBlank(tenantCode) ){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("freightExpdisCode", freightExpdisCode);
        return getFreightExpdisModelByCode(paramMap);
    }

    @Override
    public void deleteFreightExpdisByCode(String tenantCode, String freightExpdisCode) throws ApiException {
        if(StringUtils.isBlank(freightExpdisCode) || StringUtils.isBlank(tenantCode) ){
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("freightExpdisCode", freightExpdisCode);
        delFreightExpdisModelByCode(paramMap);
        return ;
    }

	@Override
	public void deleteFreightExpByCode(String tenantCode, String freightExpCode) throws ApiException {
		if(StringUtils.isBlank(freightExpCode) || StringUtils.isBlank(tenantCode) ){
            return ;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("freightExpCode", freightExpCode);
		// Loads every row of this tenant that carries the given freight express code, then deletes
		// each one by id. An empty result ends the call with nothing deleted; a failed query throws.
		List<WlFreightExpdis> wlFreightExpdis;
		try {
			wlFreightExpdis = wlFreightExpdisMapper.query(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteFreightExpByCode.ex", e);
		}
		if(ListUtil.isEmpty(wlFreightExpdis)){
			return ;
		}
		// Each row is removed through deleteFreightExpdis, which requires exactly one deleted row
		// per id. A row removed in the meantime throws and stops the loop, leaving the later rows
		// in place.
		for(WlFreightExpdis wExpdis : wlFreightExpdis){
			deleteFreightExpdis(wExpdis.getFreightExpdisId());
		}
		return ;
	}
	
}
