/*
 * Implements the service for points-user goods records: it turns incoming domain objects into
 * RebPointsuserGoods models, fills defaults, and persists, reads, updates or deletes them through
 * the injected RebPointsuserGoodsMapper. Saves run createRebPointsuserGoods (validate, copy,
 * default) before inserting; updates load the stored row by id and copy the domain over it. Write
 * helpers wrap mapper exceptions in ApiException and check affected-row counts, while read helpers
 * log failures and return null or zero. Records are addressed either by numeric id or by tenant
 * code plus pointsuserGoodsCode.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebPointsuserGoodsMapper;
import com.talvibex.laser.service.reb.domain.RebPointsuserGoodsDomain;
import com.talvibex.laser.service.reb.domain.RebPointsuserGoodsReDomain;
import com.talvibex.laser.service.reb.model.RebPointsuserGoods;
import com.talvibex.laser.service.reb.service.RebPointsuserGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebPointsuserGoodsServiceImpl extends BaseServiceImpl implements RebPointsuserGoodsService
{
    /**
     * Prefix for every logged error and ApiException code raised here, so a code such as
     * "reb.RebPointsuserGoodsServiceImpl.deletePointsuserGoodsModel.num" names the method and
     * failure.
     */
    private static final String SYS_CODE = "reb.RebPointsuserGoodsServiceImpl";

    /**
     * Set through the setter below; every database access in this class goes through it.
     */
    private RebPointsuserGoodsMapper rebPointsuserGoodsMapper;

    public void setRebPointsuserGoodsMapper(RebPointsuserGoodsMapper rebPointsuserGoodsMapper) {
        this.rebPointsuserGoodsMapper = rebPointsuserGoodsMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM; on any mapper failure it logs
     * and returns null, so callers may store null timestamps.
     */
    private Date getSysDate(){
        try{
            return this.rebPointsuserGoodsMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns null-free text: a message when the domain is null, otherwise accumulated errors each
     * ending in ";", and an empty string when valid, which callers detect with isNotBlank.
     */
    private String checkPointsuserGoods(RebPointsuserGoodsDomain rebPointsuserGoodsDomain){
    	if(null == rebPointsuserGoodsDomain){
            return "参数为空";
        }
    	String err = "";
    	if(StringUtils.isBlank(rebPointsuserGoodsDomain.getTenantCode())){
            err += "TenantCode为空;";
        }
    	return err;
    }

    /**
     * Applies insert defaults: dataState 0 when unset, gmtCreate only when absent, gmtModified
     * always overwritten, and a generated code only when none was supplied.
     */
    private void setPointsuserGoodsDefault(RebPointsuserGoods rebPointsuserGoods){
        if(null == rebPointsuserGoods){
            return;
        }
        if(null == rebPointsuserGoods.getDataState()){
            rebPointsuserGoods.setDataState(0);
        }
        // One database time is fetched and reused, so a new row gets identical gmtCreate and
        // gmtModified unless the caller preset gmtCreate.
        Date sysdate = getSysDate();
    	if(null == rebPointsuserGoods.getGmtCreate()){
    		rebPointsuserGoods.setGmtCreate(sysdate);
        }
        rebPointsuserGoods.setGmtModified(sysdate);
        // The code comes from the inherited getNo, keyed by the tenant code, so the tenant must
        // already be copied onto the model before this runs.
        if(StringUtils.isBlank(rebPointsuserGoods.getPointsuserGoodsCode())){
        	rebPointsuserGoods.setPointsuserGoodsCode(getNo(null, "RebPointsuserGoods", "rebPointsuserGoods", rebPointsuserGoods.getTenantCode()));
        }
    }

    /**
     * Returns 0 instead of failing when the mapper throws, so 0 is ambiguous between an empty
     * table and an error.
     */
    private int getPointsuserGoodsMaxCode(){
        try {
            return this.rebPointsuserGoodsMapper.getMaxCode();
        } catch(Exception e){
            logger.error(SYS_CODE+".getPointsuserGoodsMaxCode", e);
        }
        return 0;
    } 

    /**
     * Update path only refreshes gmtModified; dataState, gmtCreate and the code are left as
     * copied.
     */
    private void setPointsuserGoodsUpdataDefault(RebPointsuserGoods rebPointsuserGoods){
        if(null == rebPointsuserGoods){
            return;
        }
        rebPointsuserGoods.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently ignored; any mapper exception is rethrown as ApiException with the
     * cause attached.
     */
    private void savePointsuserGoodsModel(RebPointsuserGoods rebPointsuserGoods)
            throws ApiException {
        if (null == rebPointsuserGoods) {
            return ;
        }
        try{
            this.rebPointsuserGoodsMapper.insert(rebPointsuserGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePointsuserGoodsModel.ex", e);
        }
        return ;
    }

    /**
     * Inserts the whole list in one insertBatch call; a null or empty list does nothing.
     */
    private void savePointsuserGoodsBatchModel(List<RebPointsuserGoods> rebPointsuserGoodsList)
            throws ApiException {
        if (null == rebPointsuserGoodsList || rebPointsuserGoodsList.isEmpty()) {
            return ;
        }
        try{
            this.rebPointsuserGoodsMapper.insertBatch(rebPointsuserGoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePointsuserGoodsBatchModel.ex", e);
        }
        return ;
    }

    /**
     * Returns null for a null id, a missing row, or a mapper error alike, so callers cannot tell
     * these apart.
     */
    private RebPointsuserGoods getPointsuserGoodsModelById(Integer pointsuserGoodsId) {
        if(null == pointsuserGoodsId){
            return null;
        }
        try{
            return this.rebPointsuserGoodsMapper.selectByPrimaryKey(pointsuserGoodsId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getPointsuserGoodsModelById", e);
        }
        return null;
    }

    /**
     * Expects a map holding tenantCode and pointsuserGoodsCode; an empty map returns null without
     * querying.
     */
    private RebPointsuserGoods getPointsuserGoodsModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.rebPointsuserGoodsMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getPointsuserGoodsModelByCode", e);
        }
        return null;
    }

    /**
     * Requires exactly one deleted row: zero rows (record not found) or more than one both raise
     * the ".num" ApiException. ApiException is unchecked, since it is thrown here without a throws
     * clause.
     */
    private void delPointsuserGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.rebPointsuserGoodsMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delPointsuserGoodsModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delPointsuserGoodsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete; a missing id row raises ".num".
     */
    private void deletePointsuserGoodsModel(Integer pointsuserGoodsId)
            throws ApiException {
        if (null == pointsuserGoodsId) {
            return ;
        }
        int num = 0;
        try{
            num = this.rebPointsuserGoodsMapper.deleteByPrimaryKey(pointsuserGoodsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletePointsuserGoodsModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deletePointsuserGoodsModel.num");
        }
        return ;
    }

    /**
     * Writes the full model by primary key and fails with ".num" unless exactly one row changed.
     */
    private void updatePointsuserGoodsModel(RebPointsuserGoods rebPointsuserGoods)
            throws ApiException {
        if (null == rebPointsuserGoods) {
            return ;
        }
        int num = 0;
        try{
            num = this.rebPointsuserGoodsMapper.updateByPrimaryKey(rebPointsuserGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatePointsuserGoodsModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updatePointsuserGoodsModel.num");
        }
        return ;
    }

    /**
     * A null id or null dataState returns without any update or error, so callers get no signal
     * that nothing happened.
     */
    private void updateStatePointsuserGoodsModel(Integer pointsuserGoodsId, Integer dataState,Integer oldDataState, Map<String,Object> expmap)
            throws ApiException {
        if (null == pointsuserGoodsId || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("pointsuserGoodsId", pointsuserGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so an expmap entry named pointsuserGoodsId, dataState or
        // oldDataState replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.rebPointsuserGoodsMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatePointsuserGoodsModel.ex", e);
        }
        // Unlike the key-based update and delete, any positive count is accepted; only zero rows
        // is an error.
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStatePointsuserGoodsModel.null");
        }
        return ;
    }
    
    /**
     * Builds the same parameter map keyed by tenant and code; a blank code or null dataState
     * returns silently, and tenantCode itself is checked only by the public caller.
     */
    private void updateStatePointsuserGoodsModelByCode(String tenantCode, String pointsuserGoodsCode, Integer dataState,Integer oldDataState, Map<String,Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(pointsuserGoodsCode) || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsuserGoodsCode", pointsuserGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.rebPointsuserGoodsMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatePointsuserGoodsModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStatePointsuserGoodsModelByCode.null");
        }
        return ;
    }
    
    /**
     * Fills the given model, or a new one when null, with the domain's properties; a copy failure
     * is logged and yields null.
     */
    private RebPointsuserGoods makePointsuserGoods(RebPointsuserGoodsDomain rebPointsuserGoodsDomain, RebPointsuserGoods rebPointsuserGoods) {
        if (null == rebPointsuserGoodsDomain) {
            return null;
        }
        if(null == rebPointsuserGoods){
            rebPointsuserGoods = new RebPointsuserGoods();
        }
        try{
            BeanUtils.copyAllPropertys(rebPointsuserGoods, rebPointsuserGoodsDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makePointsuserGoods", e);
            return null;
        }
        return rebPointsuserGoods;
    }

    /**
     * Copies a stored model into the return-domain type; null input or a copy failure gives null.
     */
    private RebPointsuserGoodsReDomain makeRebPointsuserGoodsReDomain(RebPointsuserGoods rebPointsuserGoods) {
        if(null == rebPointsuserGoods){
            return null;
        }
        RebPointsuserGoodsReDomain reDomain = new RebPointsuserGoodsReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, rebPointsuserGoods);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeRebPointsuserGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; a query failure is logged and returns null
     * rather than an empty list.
     */
    private List<RebPointsuserGoods> queryPointsuserGoodsModelPage(Map<String, Object> map) {
        try {
            return rebPointsuserGoodsMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPointsuserGoodsModel", e);
            return null;
        }
    }

    /**
     * A null count from the mapper and a mapper failure both become 0.
     */
    private int countPointsuserGoods(Map<String, Object> map) {
        int count = 0;
        try {
            Integer counts = this.rebPointsuserGoodsMapper.count(map);
            count = counts == null ? 0 : counts.intValue();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPointsuserGoods", e);
        }
        return count;
    }

    /**
     * Returns the code stored on the inserted row, either the one supplied in the domain or the
     * one generated by the defaults.
     */
    @Override
    public String savePointsuserGoods(RebPointsuserGoodsDomain rebPointsuserGoodsDomain) throws ApiException {
    	RebPointsuserGoods rebPointsuserGoods = createRebPointsuserGoods(rebPointsuserGoodsDomain);
        this.savePointsuserGoodsModel(rebPointsuserGoods);
        return rebPointsuserGoods.getPointsuserGoodsCode();
    }

    /**
     * Returns null for a null or empty list; otherwise returns only the code of the last element,
     * e.g. domains yielding codes A, B, C return C.
     */
    @Override
    public String savePointsuserGoodsBatch(List<RebPointsuserGoodsDomain> rebPointsuserGoodsDomainList) throws ApiException {
        if(null == rebPointsuserGoodsDomainList || rebPointsuserGoodsDomainList.isEmpty()){
            return null;
        }
        List<RebPointsuserGoods> rebPointsuserGoodsList = new ArrayList<RebPointsuserGoods>();
        String batchNo = "";
        // Every domain is validated and defaulted before the single batch insert, so a tenant-code
        // error on the second of three domains throws before anything is written.
        for(RebPointsuserGoodsDomain rebPointsuserGoodsDomain : rebPointsuserGoodsDomainList){
            RebPointsuserGoods rebPointsuserGoods = createRebPointsuserGoods(rebPointsuserGoodsDomain);
            batchNo = rebPointsuserGoods.getPointsuserGoodsCode();
            rebPointsuserGoodsList.add(rebPointsuserGoods);
        }
        this.savePointsuserGoodsBatchModel(rebPointsuserGoodsList);
        return batchNo;
    }

    /**
     * The id is checked here and again in the helper; a null dataState still passes this guard and
     * is ignored there.
     */
    @Override
    public void updatePointsuserGoodsState(Integer pointsuserGoodsId, Integer dataState,Integer oldDataState, Map<String,Object> map)
            throws ApiException {
    	if(null == pointsuserGoodsId){
            return ;
        }
    	updateStatePointsuserGoodsModel(pointsuserGoodsId, dataState, oldDataState, map);
    }
    
    /**
     * Both tenant and code must be non-blank, otherwise the call returns without error or update.
     */
    @Override
    public void updatePointsuserGoodsStateByCode(String tenantCode, String pointsuserGoodsCode, Integer dataState,Integer oldDataState, Map<String,Object> map)
            throws ApiException {
        if(StringUtils.isBlank(pointsuserGoodsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStatePointsuserGoodsModelByCode(tenantCode, pointsuserGoodsCode, dataState, oldDataState, map);
    }

    /**
     * Validates only the tenant code; a null or unknown id surfaces as the
     * ".updatePointsuserGoods.null" ApiException after the lookup.
     */
    @Override
    public void updatePointsuserGoods(RebPointsuserGoodsDomain rebPointsuserGoodsDomain) throws ApiException {
    	String err = checkPointsuserGoods(rebPointsuserGoodsDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE + ".updatePointsuserGoods.checkPointsuserGoods", err);
        }
        RebPointsuserGoods oldRebPointsuserGoods = this.getPointsuserGoodsModelById(rebPointsuserGoodsDomain.getPointsuserGoodsId());
        if(null == oldRebPointsuserGoods){
            throw new ApiException(SYS_CODE+".updatePointsuserGoods.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the stored id and any fields the copy
        // leaves untouched are kept for the full-row update.
        RebPointsuserGoods rebPointsuserGoods = makePointsuserGoods(rebPointsuserGoodsDomain, oldRebPointsuserGoods);
        setPointsuserGoodsUpdataDefault(rebPointsuserGoods);
        updatePointsuserGoodsModel(rebPointsuserGoods);
    }

    /**
     * Returns the raw model, not a return-domain; null covers a null id, a missing row and a
     * lookup error.
     */
    @Override
    public RebPointsuserGoods getPointsuserGoods(Integer pointsuserGoodsId) {
        if(null == pointsuserGoodsId){
            return null;
        }
        return getPointsuserGoodsModelById(pointsuserGoodsId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deletePointsuserGoods(Integer pointsuserGoodsId) throws ApiException {
        if(null == pointsuserGoodsId){
            return ;
        }
        deletePointsuserGoodsModel(pointsuserGoodsId);
    }

    /**
     * Runs the list query and the count query separately, so the record count reflects all matches
     * while the list may be a single page or null after a query failure.
     */
    @Override
    public QueryResult<RebPointsuserGoods> queryPointsuserGoodsPage(Map<String, Object> map) {
        List<RebPointsuserGoods> list = queryPointsuserGoodsModelPage(map);
        QueryResult<RebPointsuserGoods> result = new QueryResult<RebPointsuserGoods>();
        PageTools pageTools = new PageTools();
        // The same map goes to count, so any paging entries in it are passed to the count query as
        // well.
        pageTools.setRecordCount(countPointsuserGoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without querying; the lookup is scoped to the tenant.
     */
    @Override
    public RebPointsuserGoods getPointsuserGoodsByCode(String tenantCode, String pointsuserGoodsCode) throws ApiException {
        if(StringUtils.isBlank(pointsuserGoodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsuserGoodsCode", pointsuserGoodsCode);
        return getPointsuserGoodsModelByCode(map);
    }

    /**
     * Blank tenant or code is ignored; otherwise the pair must match exactly one row or
     * ApiException is thrown.
     */
    @Override
    public void deletePointsuserGoodsByCode(String tenantCode, String pointsuserGoodsCode) throws ApiException {
        if(StringUtils.isBlank(pointsuserGoodsCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsuserGoodsCode", pointsuserGoodsCode);
        delPointsuserGoodsModelByCode(map);
        return ;
    }

	/**
	 * Shared by single and batch saves: validation failure throws with the save error code, then
	 * the domain is copied into a new model and insert defaults are applied.
	 */
	private RebPointsuserGoods createRebPointsuserGoods(RebPointsuserGoodsDomain rebPointsuserGoodsDomain) {
		String err = checkPointsuserGoods(rebPointsuserGoodsDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE + ".savePointsuserGoods.checkPointsuserGoods", err);
        }
        RebPointsuserGoods rebPointsuserGoods = makePointsuserGoods(rebPointsuserGoodsDomain,null);
        setPointsuserGoodsDefault(rebPointsuserGoods);
		return rebPointsuserGoods;
	}
}
