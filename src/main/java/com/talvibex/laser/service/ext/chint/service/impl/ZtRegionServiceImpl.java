/*
 * Manages tenant-scoped region records through ZtRegionMapper. Public methods validate the
 * incoming ZtRegionDomain, copy its properties onto a ZtRegion model, fill in defaults (state,
 * timestamps, a generated code) and pass the model to private wrappers, one per mapper call. Write
 * wrappers turn mapper exceptions and unexpected affected-row counts into ApiException. Read
 * wrappers log and return null or zero, so a failed read looks like a missing record. The mapper
 * must be injected through setZtRegionMapper before any method runs.
 */
package com.talvibex.laser.service.ext.chint.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.dao.ZtRegionMapper;
import com.talvibex.laser.service.ext.chint.domain.chint.ZtRegionDomain;
import com.talvibex.laser.service.ext.chint.domain.chint.ZtRegionReDomain;
import com.talvibex.laser.service.ext.chint.model.ZtRegion;
import com.talvibex.laser.service.ext.chint.service.ZtRegionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地域表: 服务实现
 *
 *
 */
public class ZtRegionServiceImpl extends BaseServiceImpl implements ZtRegionService {

    /**
     * Prefix for every log key and ApiException code, followed by the method name and a suffix
     * such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "chint.ZtRegionServiceImpl";

    /**
     * Every helper uses this without a null check, so it must be set first.
     */
    private ZtRegionMapper ztRegionMapper;

    public void setZtRegionMapper(ZtRegionMapper ztRegionMapper) {
        this.ztRegionMapper = ztRegionMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock. On failure it logs and returns
     * null, and setRegionDefault then writes that null into the timestamps.
     */
    private Date getSysDate(){
        try{
            return this.ztRegionMapper.selectSysDate();
        }catch ( Exception e){
            this.logger.error(SYS_CODE+".getSysDate",e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid and a message otherwise; callers treat any non-blank
     * result as a failure. Messages end with ';' so further checks can be appended; only the
     * tenant code is checked now.
     */
    private String checkRegion(ZtRegionDomain ztRegionDomain){
        if(null == ztRegionDomain){
            return "参数为空";
        }
        String errorInfo = "";

        if(StringUtils.isBlank(ztRegionDomain.getTenantCode())){
            errorInfo=errorInfo+"TenantCode为空;";
        }
        return errorInfo;

    }

    /**
     * One sysDate read feeds both stamps, so a new record gets identical create and modified
     * times. gmtCreate is filled only when absent, so a caller-supplied creation time is kept,
     * while gmtModified is always overwritten.
     */
    private void setRegionDefault(ZtRegion ztRegion){
        if(null == ztRegion){
            return;
        }
        if(null == ztRegion.getDataState()){
            ztRegion.setDataState(0);
        }
        Date sysDate= getSysDate();
        if(null == ztRegion.getGmtCreate()){
            ztRegion.setGmtCreate(sysDate);
        }
        ztRegion.setGmtModified(sysDate);

        // A code is generated only when none was given, through the inherited getNo with the
        // record's tenant code; a caller-supplied code is kept unchanged.
        if(StringUtils.isBlank(ztRegion.getRegionCode())){
            ztRegion.setRegionCode(getNo(null,"ZtRegion","ztRegion", ztRegion.getTenantCode()));
        }
    }

	private int getRegionMaxCode(){
        try{
            return this.ztRegionMapper.getMaxCode();
        }catch ( Exception e){
            this.logger.error(SYS_CODE+".getRegionMaxCode",e);
            return 0;
        }
    }

    /**
     * Only the modification time changes; gmtCreate keeps the value loaded from the stored record.
     */
    private void setRegionUpdataDefault(ZtRegion ztRegion){
        if(null == ztRegion){
            return;
        }
        ztRegion.setGmtModified(getSysDate());
    }

    private void saveRegionModel(ZtRegion ztRegion) throws ApiException {
        if(null == ztRegion){
            return;
        }
        try{
            ztRegionMapper.insert(ztRegion);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveRegionModel.ex",e);
        }
    }
    /**
     * The whole list goes to the mapper in one call, so any failure surfaces as a single
     * ApiException for the batch.
     */
    private void saveRegionBatchModel(List<ZtRegion> ztRegionList) throws ApiException {
        if(null == ztRegionList || ztRegionList.isEmpty()){
            return;
        }
        try{
            ztRegionMapper.insertBatch(ztRegionList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveRegionBatchModel.ex",e);
        }
    }
    /**
     * A read error is logged and returns null, the same result as a missing id.
     */
    private ZtRegion getRegionModelById(Integer regionId) {
        if(null == regionId){
            return null;
        }
        try{
            return ztRegionMapper.selectByPrimaryKey(regionId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getRegionModelById",e);
            return null;
        }
    }

    private ZtRegion getRegionModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return ztRegionMapper.getByCode( map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getRegionModelByCode",e);
            return null;
        }
    }

    /**
     * The map is expected to hold tenantCode and regionCode. Exactly one deleted row is required;
     * zero or several rows raise the .num exception after the mapper call has run.
     */
    private void delRegionModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }

        int rows = 0;
        try{
            rows = ztRegionMapper.delByCode( map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delRegionModelByCode.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".delRegionModelByCode.num");
        }
    }

    /**
     * As with delete by code, exactly one affected row is required, otherwise .num is thrown.
     */
    private void deleteRegionModel(Integer regionId) throws ApiException {
        if(null == regionId ){
            return;
        }
        int rows = 0;
        try{
            rows = ztRegionMapper.deleteByPrimaryKey(regionId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteRegionModel.ex",e);
        }

        if(1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteRegionModel.num");
        }

    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updateRegionModel(ZtRegion ztRegion) throws ApiException {
        if(null == ztRegion){
            return;
        }
        int rows = 0;
        try{
            rows = ztRegionMapper.updateByPrimaryKey(ztRegion);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateRegionModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".updateRegionModel.num");
        }
    }

    /**
     * oldDataState may be null and is still put in the map. Entries in expmap go in last, so a key
     * such as dataState in expmap replaces the argument. Unlike the other updates, any positive
     * row count is accepted; zero rows raise .null.
     */
    private void updateStateRegionModel(
            Integer regionId
            ,Integer dataState
            ,Integer oldDataState
            , Map<String, Object> expmap
    ) throws ApiException {
        if(null == regionId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("regionId", regionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int rows = 0;
        try{
            rows = ztRegionMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateRegionModel.ex",e);
        }
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateRegionModel.null");
        }
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank one before delegating.
     */
    private void updateStateRegionModelByCode(
    		String tenantCode
            ,String regionCode
            ,Integer dataState
            ,Integer oldDataState
            , Map<String, Object> expmap
    ) throws ApiException {
        if(StringUtils.isBlank(regionCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("regionCode", regionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int rows = 0;
        try{
            rows = ztRegionMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateRegionModelByCode.ex",e);
        }
        if(rows <= 0){
            throw new ApiException(SYS_CODE+".updateStateRegionModelByCode.null");
        }
    }

    /**
     * When a model is passed in, domain values are copied onto it; updateRegion relies on this to
     * overlay changes on the stored record. The target comes first and the source second in
     * copyAllPropertys. A failed copy returns null.
     */
    private ZtRegion makeRegion(ZtRegionDomain ztRegionDomain, ZtRegion ztRegion) {
        if(null == ztRegionDomain){
            return null;
        }
        if(null == ztRegion){
            ztRegion = new ZtRegion();
        }
        try {
            BeanUtils.copyAllPropertys(ztRegion,ztRegionDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeRegion",e);
            return null;
        }
        return ztRegion;
    }
    
    /**
     * Builds a fresh return object from a stored model, or null if the model is null or copying
     * fails.
     */
    private ZtRegionReDomain makeZtRegionReDomain(ZtRegion ztRegion) {
        if(null == ztRegion){
            return null;
        }
        ZtRegionReDomain reDomain = new ZtRegionReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain,ztRegion);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeZtRegionReDomain",e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null rather than an empty list on failure, so a page result may carry a null list.
     */
    private List<ZtRegion> queryRegionModelPage(Map<String, Object> map) {
        try {
            return ztRegionMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryRegionModel",e);
            return null;
        }
    }

    /**
     * Yields 0 when counting fails, so an error reads as an empty result.
     */
    private int countRegion(Map<String,Object> map) {
        int count = 0;
        try {
            count = ztRegionMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countRegion",e);
        }
        return count;
    }

    /**
     * Validation runs before any mapper access, so invalid input throws without touching the
     * database. Defaults are applied only after copying, so they see the caller's values.
     */
    private ZtRegion createZtRegion(ZtRegionDomain ztRegionDomain){
        String checkStr = this.checkRegion(ztRegionDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveRegion.checkRegion",checkStr);
        }
        ZtRegion ztRegion = makeRegion(ztRegionDomain,null);
        this.setRegionDefault(ztRegion);
        return ztRegion;
    }
    /**
     * 保存地域表
     *
     */
    @Override
    public String saveRegion(ZtRegionDomain ztRegionDomain) throws ApiException {
        ZtRegion ztRegion = createZtRegion(ztRegionDomain);
        this.saveRegionModel(ztRegion);
        // This is either the caller's code or the one generated by setRegionDefault.
        return ztRegion.getRegionCode();
    }

    /**
     * 查询地域表
     */
    @Override
    public ZtRegion queryRegion(ZtRegionDomain ztRegionDomain) throws ApiException {
        String checkStr = this.checkRegion(ztRegionDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".queryRegion.checkRegion",checkStr);
        }
        // createZtRegion checks the input again and applies all defaults, including a database
        // time read and possibly code generation, although only the province name is then used for
        // the lookup. A lookup error is logged and returns null.
        ZtRegion ztRegion = createZtRegion(ztRegionDomain);
        try {
            return ztRegionMapper.selectByProvincName(ztRegion.getProvincName());
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryRegion",e);
            return null;
        }
    }
    
    /**
     * 保存地域表-批量
     *
     */
    @Override
    public String saveRegionBatch(List<ZtRegionDomain> ztRegionDomainList) throws ApiException {
        // A null or empty list returns null without any database access.
        if(null == ztRegionDomainList || ztRegionDomainList.isEmpty()){
            return null;
        }

        List<ZtRegion> ztRegionList = new ArrayList<ZtRegion>();
        String regionCode="";
        // Each element is validated and prepared before anything is inserted, so one invalid
        // element throws and no rows are written.
        for(ZtRegionDomain ztRegionDomain:ztRegionDomainList){

            ZtRegion ztRegion = createZtRegion(ztRegionDomain);

            regionCode = ztRegion.getRegionCode();

            ztRegionList.add(ztRegion);

        }

        this.saveRegionBatchModel(ztRegionList);
        // Only the last element's code is returned; for three domains it is the code of the third.
        return regionCode;
    }

    /**
     * 更新地域表状态
     *
     */
    @Override
    public void updateRegionState(Integer regionId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is passed on, and the private helper then returns without updating.
        if(null == regionId){
            return;
        }
        updateStateRegionModel(regionId,dataState,oldDataState, map);
    }

    /**
     * 更新地域表状态
     *
     */
    @Override
    public void updateRegionStateByCode(String tenantCode,String regionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank; otherwise the call silently does nothing.
        if(StringUtils.isBlank(regionCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateRegionModelByCode(tenantCode,regionCode,dataState,oldDataState, map);
    }

    /**
	 * 修改地区表
	 *
	 */
    @Override
    public void updateRegion(ZtRegionDomain ztRegionDomain) throws ApiException {
        String checkStr = this.checkRegion(ztRegionDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateRegion.checkRegion",checkStr);
        }
        // A null or unknown regionId makes the lookup return null, which raises the .null
        // exception here.
        ZtRegion temp = this.getRegionModelById(ztRegionDomain.getRegionId());
        if(null == temp){
            throw new ApiException(SYS_CODE+".updateRegion.null","数据为空");
        }
        ZtRegion ztRegion = makeRegion(ztRegionDomain,temp);
        // The timestamp is set after copying, so a modification time sent in the domain is always
        // replaced.
        this.setRegionUpdataDefault(ztRegion);
        this.updateRegionModel(ztRegion);
    }

    /**
     * 获取地域表
     *
     */
    @Override
    public ZtRegion getRegion(Integer regionId) {
        if(null == regionId){
            return null;
        }
        ZtRegion temp = this.getRegionModelById(regionId);

        return temp;
    }

    @Override
    public void deleteRegion(Integer regionId) throws ApiException {
        if(null == regionId){
            return;
        }
        this.deleteRegionModel(regionId);
    }

    /**
     * 分页查询地域表
     */
    @Override
    public QueryResult<ZtRegion> queryRegionPage(Map<String, Object> map) {
        // List and count are two separate mapper queries with the same map; PageTools receives
        // only the record count.
        List<ZtRegion> list = queryRegionModelPage(map);
        QueryResult<ZtRegion> result = new QueryResult<ZtRegion>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRegion(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    /**
     * 获取地域表
     */
	@Override
	public ZtRegion getRegionByCode(String tenantCode, String regionCode) throws ApiException {
		if (StringUtils.isBlank(regionCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("regionCode", regionCode);
		// Returns null both when no record matches and when the lookup fails.
		ZtRegion atl=   this.getRegionModelByCode(map);
        return atl;
	}
	
	/**
     * 删除地域表
     */
	@Override
	public void deleteRegionByCode(String tenantCode, String regionCode) throws ApiException {
		if (StringUtils.isBlank(regionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("regionCode", regionCode);
		// Throws if the key matches no row or more than one row.
		this.delRegionModelByCode(map);
	}

    public static void main(String[] args) {
        
    }

}
