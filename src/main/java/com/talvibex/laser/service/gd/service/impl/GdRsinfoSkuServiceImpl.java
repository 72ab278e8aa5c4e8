/*
 * Service implementation that creates, reads, updates, deletes and pages SKU records for one
 * tenant, working through GdRsinfoSkuMapper. Public methods check their arguments and then call
 * private helpers that wrap each mapper call. Create and update paths first convert the incoming
 * domain object to a GdRsinfoSku model, then stamp timestamps and defaults, then persist. Reads
 * log mapper failures and return null or zero, while writes wrap failures in ApiException.
 * Single-row deletes and full updates also throw when the affected row count is not exactly one.
 */
package com.talvibex.laser.service.gd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.dao.GdRsinfoSkuMapper;
import com.talvibex.laser.service.gd.domain.GdRsinfoSkuDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoSkuReDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoSku;
import com.talvibex.laser.service.gd.service.GdRsinfoSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdRsinfoSkuServiceImpl extends BaseServiceImpl implements GdRsinfoSkuService{

    private static final String SYS_CODE = "gd.GdRsinfoSkuServiceImpl";

    /**
     * Set through the setter below; every data access in this class goes through it.
     */
    private GdRsinfoSkuMapper gdRsinfoSkuMapper;

    public void setGdRsinfoSkuMapper(GdRsinfoSkuMapper gdRsinfoSkuMapper) {
        this.gdRsinfoSkuMapper = gdRsinfoSkuMapper;
    }

    /**
     * Uses the database clock rather than the JVM clock; if the mapper call fails, it logs and
     * returns null, so the timestamps set from it become null.
     */
    private Date getSysDate(){
        try{
            return this.gdRsinfoSkuMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid; otherwise it returns the accumulated
     * messages. A null domain yields a fixed message, and a blank tenant code appends a fixed
     * message ending in a semicolon. Callers treat any non-blank result as a validation failure.
     */
    private String checkrsinfoSku(GdRsinfoSkuDomain gdRsinfoSkuDomain){
        String info="";
        if(null== gdRsinfoSkuDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(gdRsinfoSkuDomain.getTenantCode())){
             info +="TenantCode为空;";
        }
        return info;
    }
    /**
     * Fills insert defaults in place: dataState becomes 0 if absent, and gmtCreate is kept if
     * already set. gmtModified is always overwritten with the same sysDate, so a new row has
     * matching create and modify times.
     */
    private void setrsinfoSkuDefault(GdRsinfoSku gdRsinfoSku){
        if(null== gdRsinfoSku){
            return;
        }
        if(null== gdRsinfoSku.getDataState()){
            gdRsinfoSku.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null== gdRsinfoSku.getGmtCreate()){
            gdRsinfoSku.setGmtCreate(sysDate);
        }
        gdRsinfoSku.setGmtModified(sysDate);
        // Generates a code only when none was supplied, using the inherited getNo with the
        // record's tenant code, so caller-given codes are preserved.
        if(StringUtils.isBlank(gdRsinfoSku.getRsinfoSkuCode())){
            gdRsinfoSku.setRsinfoSkuCode(getNo(null, "GdRsinfoSku", "gdRsinfoSku", gdRsinfoSku.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call fails.
     */
    private int getrsinfoSkuMaxCode(){
        try{
            return this.gdRsinfoSkuMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getrsinfoSkuMaxCode", e);
            return 0;
        }
    }

    /**
     * Only refreshes gmtModified; create time and data state are left as loaded.
     */
    private void setrsinfoSkuUpdataDefault(GdRsinfoSku gdRsinfoSku){
        if(null== gdRsinfoSku){
            return;
        }
        gdRsinfoSku.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped, so no row is inserted.
     */
    private void saversinfoSkuModel(GdRsinfoSku gdRsinfoSku) throws ApiException{
        if(null== gdRsinfoSku){
            return;
        }
        try {
            gdRsinfoSkuMapper.insert(gdRsinfoSku);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saversinfoSkuModel.ex", e);
        }
    }
    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saversinfoSkuBatchModel(List<GdRsinfoSku> gdRsinfoSkuList) throws ApiException{
        if(null== gdRsinfoSkuList ||gdRsinfoSkuList.isEmpty()){
            return;
        }
        try {
            gdRsinfoSkuMapper.insertBatch(gdRsinfoSkuList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saversinfoSkuBatchModel.ex", e);
        }
    }
    /**
     * Lookup failures are logged and reported as null, the same result as a missing row.
     */
    private GdRsinfoSku getrsinfoSkuModelById(Integer rsinfoSkuId) {
        if(null == rsinfoSkuId){
            return null;
        }
        try {
            return gdRsinfoSkuMapper.selectByPrimaryKey(rsinfoSkuId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getrsinfoSkuModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and rsinfoSkuCode; a null or empty map returns null without
     * querying.
     */
    private GdRsinfoSku getrsinfoSkuModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return gdRsinfoSkuMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getrsinfoSkuModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: a mapper error throws the ".ex" code, and zero or several
     * rows throw the ".num" code.
     */
    private void delrsinfoSkuModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = gdRsinfoSkuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delrsinfoSkuModelByCode.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".delrsinfoSkuModelByCode.num");
        }
    }


    /**
     * Same exactly-one-row rule as the delete by code.
     */
    private void deletersinfoSkuModel(Integer rsinfoSkuId) throws ApiException {
        if(null == rsinfoSkuId){
            return;
        }
        int rows = 0;
        try {
            rows = gdRsinfoSkuMapper.deleteByPrimaryKey(rsinfoSkuId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletersinfoSkuModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deletersinfoSkuModel.num");
        }
    }

    /**
     * Throws the ".num" code unless exactly one row is updated.
     */
    private void updatersinfoSkuModel(GdRsinfoSku gdRsinfoSku) throws ApiException {
        if(null== gdRsinfoSku){
            return;
        }
        int rows = 0;
        try {
            rows = gdRsinfoSkuMapper.updateByPrimaryKey(gdRsinfoSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatersinfoSkuModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".updatersinfoSkuModel.num");
        }
    }

    /**
     * Builds the parameter map for a conditional state change; oldDataState is passed through even
     * when null. Unlike the other writes, any positive row count is accepted and only zero rows
     * throws.
     */
    private void updateStatersinfoSkuModel(Integer rsinfoSkuId,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null== rsinfoSkuId ||null== dataState){
            return;
        }
        int rows = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rsinfoSkuId", rsinfoSkuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry such as "dataState" in expmap
        // replaces the argument value.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            rows = gdRsinfoSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatersinfoSkuModel.ex",e);
        }
        if(rows<=0){
            throw new ApiException(SYS_CODE+".updateStatersinfoSkuModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code; tenantCode itself is not
     * checked here.
     */
    private void updateStatersinfoSkuModelByCode(String tenantCode,String rsinfoSkuCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(rsinfoSkuCode) ||null== dataState){
            return;
        }
        int rows = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoSkuCode", rsinfoSkuCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        try {
            rows = gdRsinfoSkuMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatersinfoSkuModelByCode.ex",e);
        }
        if(rows<=0){
            throw new ApiException(SYS_CODE+".updateStatersinfoSkuModelByCode.null");
        }
    }

    /**
     * Reuses the given model when present, so an update overlays domain values onto the loaded
     * row. Otherwise it starts from a new model. A copy failure is logged and yields null.
     */
    private GdRsinfoSku makersinfoSku(GdRsinfoSkuDomain gdRsinfoSkuDomain, GdRsinfoSku gdRsinfoSku) {
        if(null == gdRsinfoSkuDomain){
            return null;
        }
        if(null == gdRsinfoSku){
            gdRsinfoSku = new GdRsinfoSku();
        }
        try {
            BeanUtils.copyAllPropertys(gdRsinfoSku, gdRsinfoSkuDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makersinfoSku", e);
            return null;
        }
        return gdRsinfoSku;
    }

    
    /**
     * Converts a model to the response domain object; copy failures return null. No method in this
     * class calls it.
     */
    private GdRsinfoSkuReDomain makeGdRsinfoSkuReDomain(GdRsinfoSku gdRsinfoSku) {
        if(null == gdRsinfoSku){
            return null;
        }
        GdRsinfoSkuReDomain reDomain = new GdRsinfoSkuReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gdRsinfoSku);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGdRsinfoSkuReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Mapper errors return null instead of an empty list.
     */
    private List<GdRsinfoSku> queryrsinfoSkuModelPage(Map<String, Object> map) {
        try {
            return gdRsinfoSkuMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryrsinfoSkuModel", e);
            return null;
        }
    }

    /**
     * Mapper errors leave the count at 0.
     */
    private int countrsinfoSku(Map<String, Object> map) {
        int count = 0;
        try {
            count = gdRsinfoSkuMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countrsinfoSku", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, convert, then apply insert defaults. Validation
     * failure throws before anything is built.
     */
    private GdRsinfoSku createGdRsinfoSku(GdRsinfoSkuDomain gdRsinfoSkuDomain) {
        String errorMsg = this.checkrsinfoSku(gdRsinfoSkuDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saversinfoSku.checkrsinfoSku", errorMsg);
        }
        GdRsinfoSku gdRsinfoSku = this.makersinfoSku(gdRsinfoSkuDomain, null);
        this.setrsinfoSkuDefault(gdRsinfoSku);
        return gdRsinfoSku;
    }


    /**
     * Returns the stored code, whether supplied by the caller or generated in setrsinfoSkuDefault.
     */
    @Override
    public String saversinfoSku(GdRsinfoSkuDomain gdRsinfoSkuDomain) throws ApiException {
        GdRsinfoSku gdRsinfoSku = this.createGdRsinfoSku(gdRsinfoSkuDomain);
        this.saversinfoSkuModel(gdRsinfoSku);
        return gdRsinfoSku.getRsinfoSkuCode() ;
    }

    /**
     * Builds every model first, so one invalid domain throws before any row is inserted. For
     * example, with three domains the returned code is the third one's.
     */
    @Override
    public String saversinfoSkuBatch(List<GdRsinfoSkuDomain> gdRsinfoSkuDomainList) throws ApiException {
        if(null== gdRsinfoSkuDomainList ||gdRsinfoSkuDomainList.isEmpty()){
            return null;
        }
        List<GdRsinfoSku> gdRsinfoSkuList = new ArrayList<>();
        String code="";
        for (GdRsinfoSkuDomain gdRsinfoSkuDomain: gdRsinfoSkuDomainList) {
            GdRsinfoSku gdRsinfoSku = this.createGdRsinfoSku(gdRsinfoSkuDomain);
            code=gdRsinfoSku.getRsinfoSkuCode();
            gdRsinfoSkuList.add(gdRsinfoSku);
        }
        this.saversinfoSkuBatchModel(gdRsinfoSkuList);
        return code;
    }

    /**
     * A null dataState also ends silently, inside the helper.
     */
    @Override
    public void updatersinfoSkuState(Integer rsinfoSkuId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null== rsinfoSkuId){
            return;
        }
        this.updateStatersinfoSkuModel(rsinfoSkuId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code are required here, which is stricter than the helper.
     */
    @Override
    public void updatersinfoSkuStateByCode(String tenantCode,String rsinfoSkuCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(rsinfoSkuCode) ||StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStatersinfoSkuModelByCode(tenantCode,rsinfoSkuCode, dataState, oldDataState, map);
    }

    /**
     * Validation runs before the lookup, so a null domain throws the check error rather than
     * dereferencing.
     */
    @Override
    public void updatersinfoSku(GdRsinfoSkuDomain gdRsinfoSkuDomain) throws ApiException {
        String errorMsg = this.checkrsinfoSku(gdRsinfoSkuDomain);
        if(StringUtils.isNotBlank(errorMsg)){
             throw new ApiException(SYS_CODE+".updatersinfoSku.checkrsinfoSku", errorMsg);
        }
        // The id from the domain selects the row to update; a missing row or a failed lookup both
        // throw the ".null" code.
        GdRsinfoSku oldGdRsinfoSku = this.getrsinfoSkuModelById(gdRsinfoSkuDomain.getRsinfoSkuId());
        if(null == oldGdRsinfoSku){
            throw new ApiException(SYS_CODE+".updatersinfoSku.null","数据为空");
        }
        GdRsinfoSku gdRsinfoSku = this.makersinfoSku(gdRsinfoSkuDomain, oldGdRsinfoSku);
        this.setrsinfoSkuUpdataDefault(gdRsinfoSku);
        this.updatersinfoSkuModel(gdRsinfoSku);
    }

    @Override
    public GdRsinfoSku getrsinfoSku(Integer rsinfoSkuId){
        if(null == rsinfoSkuId){
            return null;
        }
        return this.getrsinfoSkuModelById(rsinfoSkuId);
    }

    @Override
    public void deletersinfoSku(Integer rsinfoSkuId) throws ApiException {
        if(null == rsinfoSkuId){
            return;
        }
        this.deletersinfoSkuModel(rsinfoSkuId);
    }

    /**
     * The same map drives both the page query and the total count. Only the record count is set on
     * PageTools, so other paging fields are left at their defaults. If the query fails, the list
     * is null while the count may still be filled.
     */
    @Override
    public QueryResult<GdRsinfoSku> queryrsinfoSkuPage(Map<String, Object> map) {
        List<GdRsinfoSku> list = this.queryrsinfoSkuModelPage(map);
        QueryResult<GdRsinfoSku> result = new QueryResult<GdRsinfoSku>();
		PageTools pageTool = new PageTools();
		pageTool.setRecordCount(this.countrsinfoSku(map));
		result.setPageTools(pageTool);
		result.setList(list);
		return result;
    }

    /**
     * Blank tenant or code returns null without a database call.
     */
    @Override
    public GdRsinfoSku getrsinfoSkuByCode(String tenantCode, String rsinfoSkuCode) throws ApiException {
        if(StringUtils.isBlank(rsinfoSkuCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoSkuCode", rsinfoSkuCode);
        return this.getrsinfoSkuModelByCode(map);
    }

    /**
     * Blank tenant or code returns silently; otherwise exactly one matching row must be removed.
     */
    @Override
    public void deletersinfoSkuByCode(String tenantCode, String rsinfoSkuCode) throws ApiException {
        if(StringUtils.isBlank(rsinfoSkuCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoSkuCode", rsinfoSkuCode);
        this.delrsinfoSkuModelByCode(map);
    }
}
