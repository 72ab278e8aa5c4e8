/*
 * Stores and reads DaStatistics records through the injected DaStatisticsMapper and exposes them
 * as a service working on domain objects and key maps. Writes follow one path: a
 * DaStatisticsDomain is checked, copied onto a DaStatistics model, stamped with defaults from the
 * database clock and then inserted or updated. Lookups return null on blank keys or on query
 * errors, while writes wrap mapper errors in ApiException codes built from SYS_CODE. Deletes and
 * full updates require exactly one affected row, whereas state updates accept any positive count.
 * Several count queries add an isPGGoods entry to the caller's parameter map before calling the
 * mapper.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaStatisticsMapper;
import com.talvibex.laser.service.data.domain.DaStatisticsDomain;
import com.talvibex.laser.service.data.domain.DaStatisticsReDomain;
import com.talvibex.laser.service.data.model.DaStatistics;
import com.talvibex.laser.service.data.service.DaStatisticsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaStatisticsServiceImpl extends BaseServiceImpl implements DaStatisticsService {
	/**
	 * Prefix for every ApiException code and for most log keys raised by this class, so a code
	 * reads like "da.DaStatisticsServiceImpl.saveStatisticsModel.ex".
	 */
	private static final String SYS_CODE = "da.DaStatisticsServiceImpl";

	/**
	 * Set through the setter below before any method is called; every database access in this
	 * class goes through it.
	 */
	private DaStatisticsMapper daStatisticsMapper;

	public void setDaStatisticsMapper(DaStatisticsMapper daStatisticsMapper) {
		this.daStatisticsMapper = daStatisticsMapper;
	}

	/**
	 * Reads the current time from the database rather than the JVM, so all timestamps come from
	 * one clock; on failure it logs and returns null, which callers then store as a null date.
	 */
	private Date getSysDate() {
		try {
			return this.daStatisticsMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("da.DaStatisticsServiceImpl.getSysDate", e);
		}
		return null;
	}
    
    /**
     * An empty result means valid and callers treat any non-blank result as failure; a null domain
     * returns its message at once, otherwise each failed check appends its own message ending in a
     * semicolon.
     */
    private String checkStatistics(DaStatisticsDomain daStatisticsDomain) {
        String errorMsg = "";
        if (null == daStatisticsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(daStatisticsDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }


    /**
     * Fills the fields a new record needs before insert and keeps any values the caller already
     * set, except gmtModified, which is always overwritten.
     */
    private void setStatisticsDefault(DaStatistics daStatistics){
        if (null == daStatistics) {
            return;
        }
        if(null == daStatistics.getDataState()){
            daStatistics.setDataState(0);
        }
        // The clock is read once so that a new record gets the same value for gmtCreate and
        // gmtModified.
        Date sysDate = this.getSysDate();
        if(null == daStatistics.getGmtCreate()){
            daStatistics.setGmtCreate(sysDate);
        }
        daStatistics.setGmtModified(sysDate);

       // A code is generated only when the caller left it blank, using getNo with the entity names
       // and the record's tenant code; a caller-supplied code is kept unchanged.
       if(StringUtils.isBlank(daStatistics.getStatisticsCode())){
    	   daStatistics.setStatisticsCode(this.getNo(null, "DaStatistics", "daStatistics", daStatistics.getTenantCode()));
       }
    }


    /**
     * Returns 0 both when the mapper reports 0 and when the query fails, since the error is only
     * logged.
     */
    private int getStatisticsMaxCode(){
        int maxStatisticsCode = 0;
        try {
            maxStatisticsCode = this.daStatisticsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("da.DaStatisticsServiceImpl.getStatisticsMaxCode", e);
        }
        return maxStatisticsCode;
    }

    /**
     * Update path only stamps gmtModified, so gmtCreate and dataState keep the values loaded from
     * the database.
     */
    private void setStatisticsUpdataDefault(DaStatistics daStatistics){
        if (null == daStatistics) {
            return;
        }
        daStatistics.setGmtModified(this.getSysDate());
    }

    
    /**
     * A null model is a silent no-op; any mapper error becomes an ApiException carrying the cause.
     */
    private void saveStatisticsModel(DaStatistics daStatistics)  throws  ApiException {
        if (null == daStatistics) {
            return;
        }
        try{
            daStatisticsMapper.insert(daStatistics);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStatisticsModel.ex", e);
        }
    }
    
    /**
     * A null or empty list returns without touching the database, so insertBatch is never called
     * with no rows.
     */
    private void saveStatisticsBatchModel(List<DaStatistics> daStatisticsList)  throws  ApiException {
        if (null == daStatisticsList || daStatisticsList.isEmpty()) {
            return;
        }
        try{
            daStatisticsMapper.insertBatch(daStatisticsList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStatisticsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a failed query, so callers cannot tell the two
     * apart.
     */
    private DaStatistics getStatisticsModelById(Integer statisticsId) {
        if (null == statisticsId) {
            return null;
        }
       DaStatistics daStatistics = null;
       try {
    	   daStatistics = this.daStatisticsMapper.selectByPrimaryKey(statisticsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStatisticsModelById", e);
            return null;
        } 
        return daStatistics;
    }
    
    /**
     * A null or empty key map returns null without querying.
     */
    private DaStatistics getStatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.daStatisticsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStatisticsModelByCode", e);
            return null;
        }
    }
    
    /**
     * Same guard as the single-code lookup: nothing is queried for a null or empty map.
     */
    private DaStatistics getStatisticsModelByCodes(Map<String, Object> map){
    	 if (null == map || map.isEmpty()) {
             return null;
         }
         try {
             return this.daStatisticsMapper.getByCodes(map);
         } catch (Exception e) {
             this.logger.error(SYS_CODE + ".getStatisticsModelByCode", e);
             return null;
         }
    }
    
    /**
     * Exactly one row must be removed; zero rows (no match) or several rows both raise the ".num"
     * error after the delete ran.
     */
    private void delStatisticsModelByCode(Map<String, Object> map)  throws  ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.daStatisticsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStatisticsModelByCode.ex", e);
        }
        if (1 != delNum){
            throw new ApiException(SYS_CODE + ".delStatisticsModelByCode.num");
        }
    }
    
    /**
     * Same one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteStatisticsModel(Integer statisticsId)  throws  ApiException {
        if (null == statisticsId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.daStatisticsMapper.deleteByPrimaryKey(statisticsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStatisticsModel.ex", e);
        }
        if (1 != delNum){
            throw new ApiException(SYS_CODE + ".deleteStatisticsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and throws unless exactly one row changed.
     */
    private void updateStatisticsModel(DaStatistics daStatistics) throws ApiException {
        if (null == daStatistics) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = this.daStatisticsMapper.updateByPrimaryKey(daStatistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatisticsModel.ex", e);
        }
        if (1 != updateNum){
            throw new ApiException(SYS_CODE + ".updateStatisticsModel.num");
        }
    }


    /**
     * A null id or null target state is a silent no-op; the mapper receives the keys statisticsId,
     * dataState and oldDataState in one map.
     */
    private void updateStateStatisticsModel(Integer statisticsId, Integer dataState, Integer oldDataState, Map<String, Object> exComd) throws  ApiException {
        if (null == statisticsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("statisticsId", statisticsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra conditions are merged last, so they can replace the fixed keys: an exComd of
        // {"dataState": 3} overrides the dataState argument.
        if (null != exComd && !exComd.isEmpty()) {
            map.putAll(exComd);
        }
        int updateNum = 0;
        try {
            updateNum = this.daStatisticsMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatisticsModel.ex", e);
        }
        // Unlike deletes, any positive count is accepted here; only zero or fewer rows raise an
        // error.
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStatisticsModel.null");
        }
    }
    

    /**
     * Only statisticsCode and dataState are checked here; the public wrapper also requires a
     * non-blank tenantCode.
     */
    private void updateStateStatisticsModelByCode(String tenantCode, String statisticsCode, Integer dataState, Integer oldDataState, Map<String, Object> exComd) throws  ApiException {
        if (StringUtils.isBlank(statisticsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statisticsCode", statisticsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != exComd && !exComd.isEmpty()) {
            map.putAll(exComd);
        }
        int updateNum = 0;
        try {
            updateNum = this.daStatisticsMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStatisticsModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStatisticsModelByCode.null");
        }
    }


    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given;
     * on the update path the loaded record is changed in place, and a failed copy is logged and
     * thrown.
     */
    private DaStatistics makeStatistics(DaStatisticsDomain daStatisticsDomain, DaStatistics daStatistics) {
        if (null == daStatisticsDomain) {
            return null;
        }
        if (null == daStatistics) {
            daStatistics = new DaStatistics();
        }
        try {
            BeanUtils.copyAllPropertys(daStatistics, daStatisticsDomain);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStatistics", e);
            throw new ApiException(SYS_CODE + ".makeStatistics.ex", e);
        }
        return daStatistics;
    }
    
    /**
     * Unlike makeStatistics, a failed copy here is logged and yields null instead of throwing.
     */
    private DaStatisticsReDomain makeDaStatisticsReDomain(DaStatistics daStatistics) {
        if (null == daStatistics) {
            return null;
        }
        DaStatisticsReDomain daStatisticsReDomain = new DaStatisticsReDomain();
        try {
            BeanUtils.copyAllPropertys(daStatisticsReDomain, daStatistics);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaStatisticsReDomain", e);
            return  null;
        }
        return daStatisticsReDomain;
    }



    /**
     * A failed list query is logged and rethrown as an ApiException, so the page caller sees the
     * error.
     */
    private List<DaStatistics> queryStatisticsModelPage(Map<String, Object> map) {
        try {
            return  this.daStatisticsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStatisticsModel", e);
            throw new ApiException(SYS_CODE + ".queryStatisticsModel.ex", e);
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countStatistics(Map<String, Object> map) {
        int countNum = 0;
        try {
            countNum = this.daStatisticsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStatistics", e);
        }
        return countNum;
    }

    /**
     * Shared by single and batch save so every new record passes the same check, copy and default
     * steps in that order.
     */
    private DaStatistics createDaStatistics(DaStatisticsDomain daStatisticsDomain) {
        String checkStr = checkStatistics(daStatisticsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveStatistics.checkStatistics", checkStr);
        }
        // makeStatistics throws an ApiException when the property copy fails, so no record is
        // returned without its defaults.
        DaStatistics daStatistics = makeStatistics(daStatisticsDomain, null);
        setStatisticsDefault(daStatistics);
        return daStatistics;
    }


    public String saveStatistics(DaStatisticsDomain daStatisticsDomain) throws ApiException {
        DaStatistics daStatistics = createDaStatistics(daStatisticsDomain);
        this.saveStatisticsModel(daStatistics);
        // daStatistics is not null here, since createDaStatistics throws when it cannot be built.
        return daStatistics.getStatisticsCode();
    }
    /**
     * Every element is checked and built before the single insertBatch, so one invalid element
     * throws before anything is inserted; the returned code is the last element's, e.g. codes A,
     * B, C return C.
     */
    public String saveStatisticsBatch(List<DaStatisticsDomain> daStatisticsDomainList) throws ApiException{
        if (null == daStatisticsDomainList|| daStatisticsDomainList.isEmpty()) {
            return null;
        }
        List<DaStatistics> daStatisticsList = new ArrayList<DaStatistics>();
        String statisticsCode = "";
        for(DaStatisticsDomain daStatisticsDomain:daStatisticsDomainList) {
            DaStatistics daStatistics = createDaStatistics(daStatisticsDomain);
            statisticsCode = daStatistics.getStatisticsCode();
            daStatisticsList.add(daStatistics);
        }
        this.saveStatisticsBatchModel(daStatisticsList);
        return statisticsCode;
    }

   

    /**
     * Only the id is checked here; a null dataState makes the private method return without
     * updating.
     */
    public void updateStatisticsState(Integer statisticsId, Integer dataState,Integer oldDataState, Map<String, Object> exComd) throws ApiException {
        if (null == statisticsId) {
            return;
        }
        this.updateStateStatisticsModel(statisticsId, dataState,oldDataState, exComd);
    }

    /**
     * Both codes must be non-blank, otherwise the call returns without updating or throwing.
     */
    public void updateStatisticsStateByCode(String tenantCode, String statisticsCode, Integer dataState,Integer oldDataState, Map<String, Object> exComd) throws ApiException {
        if (StringUtils.isBlank(statisticsCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateStatisticsModelByCode(tenantCode, statisticsCode, dataState,oldDataState, exComd);
    }

    /**
     * Loads the stored record, copies the domain over it, stamps gmtModified and writes it back,
     * requiring exactly one updated row.
     */
    public void updateStatistics(DaStatisticsDomain daStatisticsDomain) throws ApiException {
        String checkStr= checkStatistics(daStatisticsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateStatistics.checkStatistics",checkStr);
        }
        // A null statisticsId also returns null here, so it ends in the same not-found exception.
        DaStatistics oldDaStatistics = this.getStatisticsModelById(daStatisticsDomain.getStatisticsId());
        if(null == oldDaStatistics){
            throw new ApiException(SYS_CODE + ".updateStatistics.null", "数据为空");
        }
        DaStatistics daStatistics = makeStatistics(daStatisticsDomain, oldDaStatistics);
        setStatisticsUpdataDefault(daStatistics);
        this.updateStatisticsModel(daStatistics);
    }


    public DaStatistics getStatistics(Integer statisticsId) {
        if (null == statisticsId) {
            return null;
        }
        return getStatisticsModelById(statisticsId);
    }

    public void deleteStatistics(Integer statisticsId) throws ApiException {
        if (null == statisticsId) {
            return;
        }
        deleteStatisticsModel(statisticsId);
    }

    public QueryResult<DaStatistics> queryStatisticsPage(Map<String, Object> map) {
        // The list query runs first; if it throws, no count is taken.
        List<DaStatistics> list = queryStatisticsModelPage(map);
        QueryResult<DaStatistics> result = new QueryResult<DaStatistics>();
        PageTools pageTools = new PageTools();
        // The count uses the same filter map as the list query. A failed count shows as zero
        // records, while a failed list query throws.
        pageTools.setRecordCount(this.countStatistics(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    /**
     * Lookup by tenant and statistics code; a blank key returns null without querying.
     */
    public DaStatistics getStatisticsByCode(String tenantCode, String statisticsCode) throws ApiException {
        if(StringUtils.isBlank(statisticsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statisticsCode", statisticsCode);
        return getStatisticsModelByCode(map);
    }
    
    /**
     * All three keys must be non-blank; the tenant, memberMcode and memberCode are passed together
     * to getByCodes.
     */
    public DaStatistics getStatisticsByCodes(String tenantCode, String memberMcode ,String memberCode) throws ApiException {
    	if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberMcode)||StringUtils.isBlank(memberCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memberMcode", memberMcode);
        map.put("memberCode",memberCode);
        return getStatisticsModelByCodes(map);
    }

    /**
     * Blank keys return silently; otherwise exactly one matching row must be deleted.
     */
    public void deleteStatisticsByCode(String tenantCode,String statisticsCode) throws ApiException{
        if(StringUtils.isBlank(statisticsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("statisticsCode", statisticsCode);
        delStatisticsModelByCode(map);
    }

	@Override
	public DaStatistics queryMasterStatistics(Map<String,Object> param,Integer isPGGoods) {
		// The flag is written into the caller's map, so the map must be non-null and is changed
		// for the caller too.
		param.put("isPGGoods", isPGGoods);
		return daStatisticsMapper.queryMasterStatistics(param);
	}

	@Override
	public void updateStatisticsAmount(Map<String, Object> map) {
		// Requires memberMcode, tenantCode and memberCode to be present before the amount update
		// runs.
		String checkStr= checkStatisticsMap(map);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateStatisticsAmount.checkStatisticsMap",checkStr);
        }
		updateStatisticsData(map);
	}

	/**
	 * A key mapped to null counts as missing, because only the result of get is checked; all three
	 * present yields an empty string.
	 */
	private String checkStatisticsMap(Map<String, Object> map) {
		String errorMsg = "";
        if (null == map.get("memberMcode")) {
            errorMsg = "memberMcode（skuCode）为空";
        }
        if (null == map.get("tenantCode")) {
            errorMsg = "tenantCode为空";
        }
        if(null == map.get("memberCode")) {
        	errorMsg = "memberCode供应商代码为空";
        }
        return errorMsg;
	}
	
	/**
	 * An empty map is a no-op; mapper errors are wrapped in an ApiException with the cause.
	 */
	private void updateStatisticsData(Map<String, Object> map)  throws  ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.daStatisticsMapper.updateStatisticsAmount(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatisticsModel.ex", e);
        }
    }

	@Override
	public Map<String, Object> queryStatisticsGroupByMemberBCode(
			String tenantCode, String category, String brand,
			String memberCcode, String dsr, String startTime, String endTime,
			String memberCode) {
		 Map<String, Object> map = new HashMap<String, Object> ();
		 map.put("tenantCode", tenantCode);
		 map.put("category", category);
		 map.put("brand", brand);
		 map.put("memberCcode", memberCcode);
		 map.put("dsr", dsr);
		 map.put("startTime",startTime);
		 map.put("endTime", endTime);
		 map.put("memberCode", memberCode);
		return null;
	}

    @Override
    public int queryStoreCount(Map<String, Object> param,Integer isPGGoods) {
        // Adds the flag to the caller's map; the result is the number of rows returned, with a
        // null list counted as 0.
        param.put("isPGGoods", isPGGoods);
        List<DaStatistics> result = this.daStatisticsMapper.countStore(param);
        return result == null ? 0 : result.size();
    }
    
    @Override
    public int queryBackStoreCount(Map<String, Object> param,Integer isPGGoods) {
        param.put("isPGGoods", isPGGoods);
        List<Integer> result = this.daStatisticsMapper.countBackStore(param);
        // For a result of [1, 2, null, 3] the count is 2.
        int count = 0;
        if( result != null ){
            // only entries with a value above one are counted
            for (Integer i : result) {
                if( i != null && i > 1 ){
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int queryOrderCount(Map<String, Object> param,Integer isPGGoods) {
        // Same pattern as the store count: the flag is added to param and the number of returned
        // rows is the result.
        param.put("isPGGoods", isPGGoods);
        List<DaStatistics> result = this.daStatisticsMapper.countOrder(param);
        return result == null ? 0 : result.size();
    }


}
