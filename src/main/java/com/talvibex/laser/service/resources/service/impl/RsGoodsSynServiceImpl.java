/*
 * Stores, updates, deletes and queries goods sync records through an injected mapper. Public
 * methods validate the incoming domain object, copy its properties onto an RsGoodsSyn model, fill
 * default state, timestamps and sync code, and then pass it to private wrappers around single
 * mapper calls. Most wrappers turn mapper exceptions into ApiException codes prefixed with
 * SYS_CODE, while the lookup-by-code, date and max-code helpers log the error and return null or
 * 0. Lookups by code build a map keyed by tenantCode and goodsSynCode, and the mapper must be set
 * before any method runs.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsSynMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsSynDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsSynReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsSyn;
import com.talvibex.laser.service.resources.service.RsGoodsSynService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsGoodsSynServiceImpl extends BaseServiceImpl implements RsGoodsSynService {
    /**
     * Prefix for every log key and ApiException code in this class, followed by the method name
     * and a suffix such as .ex (the mapper threw) or .num/.null (an unexpected row count).
     */
    private static final String SYS_CODE = "rs.RsGoodsSynServiceImpl";

    /**
     * All database access goes through this mapper, and it is assigned only through the setter
     * below.
     */
    private RsGoodsSynMapper rsGoodsSynMapper;

    public void setRsGoodsSynMapper(RsGoodsSynMapper rsGoodsSynMapper) {
        this.rsGoodsSynMapper = rsGoodsSynMapper;
    }
    /**
     * Takes the time from the database, so create and modify timestamps follow the database clock
     * and not the JVM's. On failure the error is logged and null is returned, so callers then set
     * a null timestamp.
     */
    private Date getSysDate() {
        try{
            return this.rsGoodsSynMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid; otherwise messages are appended, each
     * ending in ";". A null domain returns early with a fixed message. Callers treat any non-blank
     * result as a failure and pass it as the exception detail.
     */
    private String checkgoodsSyn(RsGoodsSynDomain rsGoodsSynDomain) {
        String errorMsg = "";
        if(null == rsGoodsSynDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(rsGoodsSynDomain.getTenantCode())){
            errorMsg +="TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Prepares a new record before insert. dataState becomes 0 only when null, and gmtCreate is
     * set only when absent. gmtModified is always overwritten, and both come from one getSysDate
     * call, so a fresh record gets equal values. synCode is generated with the inherited getNo and
     * the record's tenant code only when blank, so a code supplied by the caller is kept.
     */
    private void setgoodsSynDefault(RsGoodsSyn rsGoodsSyn) {
        if(null == rsGoodsSyn){
            return;
        }
        if(null == rsGoodsSyn.getDataState()){
            rsGoodsSyn.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == rsGoodsSyn.getGmtCreate()){
            rsGoodsSyn.setGmtCreate(sysDate);
        }
        rsGoodsSyn.setGmtModified(sysDate);
        if(StringUtils.isBlank(rsGoodsSyn.getSynCode())){
            rsGoodsSyn.setSynCode(getNo(null, "RsGoodsSyn", "rsGoodsSyn", rsGoodsSyn.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's max code, or 0 after logging when the call fails.
     */
    private int getgoodsSynMaxCode() {
        try{
            return this.rsGoodsSynMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getgoodsSynMaxCode", e);
            return 0;
        }
    }

    /**
     * For updates only gmtModified is refreshed; gmtCreate and the other fields stay as copied
     * from the domain onto the loaded row.
     */
    private void setgoodsSynUpdataDefault(RsGoodsSyn rsGoodsSyn) {
        if(null == rsGoodsSyn){
            return;
        }
        rsGoodsSyn.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is wrapped with the .ex code.
     */
    private void savegoodsSynModel(RsGoodsSyn rsGoodsSyn) throws ApiException {
        if(null == rsGoodsSyn){
            return;
        }
        try{
            this.rsGoodsSynMapper.insert(rsGoodsSyn);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".savegoodsSynModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without calling the mapper, and the whole list goes to a single
     * insertBatch call.
     */
    private void savegoodsSynBatchModel(List<RsGoodsSyn> rsGoodsSynList) throws ApiException {
        if(null == rsGoodsSynList || rsGoodsSynList.isEmpty()){
            return;
        }
        try{
            this.rsGoodsSynMapper.insertBatch(rsGoodsSynList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".savegoodsSynBatchModel.ex", e);
        }
    }

    /**
     * Unlike the code lookup, a mapper failure here throws, so a null result means only a null id
     * or no matching row.
     */
    private RsGoodsSyn getgoodsSynModelById(Integer goodsSynId) {
        if(null == goodsSynId){
            return null;
        }
        try{
            return this.rsGoodsSynMapper.selectByPrimaryKey(goodsSynId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".getgoodsSynModelById.ex", e);
        }
    }

    /**
     * Failures are logged and turned into null, so callers cannot tell a failed query from a
     * missing row.
     */
    private RsGoodsSyn getgoodsSynModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.rsGoodsSynMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getgoodsSynModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero (no match) or more than one throws with the .num code,
     * which is kept apart from the .ex code for mapper exceptions.
     */
    private void delgoodsSynModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.rsGoodsSynMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delgoodsSynModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delgoodsSynModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: the primary-key delete must affect exactly one row.
     */
    private void deletegoodsSynModel(Integer goodsSynId) throws ApiException {
        if(null == goodsSynId){
            return;
        }
        int num = 0;
        try{
            num = this.rsGoodsSynMapper.deleteByPrimaryKey(goodsSynId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deletegoodsSynModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deletegoodsSynModel.num");
        }
    }

    /**
     * Selective update by primary key; the row count must be exactly 1 or the .num code is thrown.
     */
    private void updategoodsSynModel(RsGoodsSyn rsGoodsSyn) throws ApiException {
        if(null == rsGoodsSyn){
            return;
        }
        int num = 0;
        try{
            num = this.rsGoodsSynMapper.updateByPrimaryKeySelective(rsGoodsSyn);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updategoodsSynModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updategoodsSynModel.num");
        }
    }

    /**
     * Builds the parameter map from id, new state and expected old state, then copies exp in last,
     * so an exp key with the same name overrides those entries. oldDataState is put in even when
     * null. Unlike delete and update, any positive count passes and only 0 throws .null. A null id
     * or null dataState returns without touching the database.
     */
    private void updateStategoodsSynModel(Integer goodsSynId, Integer dataState, Integer oldDataState, Map<String, Object> exp) throws ApiException {
        if(null == goodsSynId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsSynId", goodsSynId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != exp && !exp.isEmpty()){
            map.putAll(exp);
        }
        int num = 0;
        try{
            num = this.rsGoodsSynMapper.updateStateByPrimaryKey(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStategoodsSynModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStategoodsSynModel.null");
        }
    }

    /**
     * Code-keyed version of the state update. Here only goodsSynCode and dataState are checked;
     * the public caller checks tenantCode.
     */
    private void updateStategoodsSynModelByCode(String tenantCode, String goodsSynCode, Integer dataState, Integer oldDataState, Map<String, Object> exp) throws ApiException {
        if(StringUtils.isBlank(goodsSynCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsSynCode", goodsSynCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != exp && !exp.isEmpty()){
            map.putAll(exp);
        }
        int num = 0;
        try{
            num = this.rsGoodsSynMapper.updateStateByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStategoodsSynModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStategoodsSynModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when null. When an existing
     * row is passed it is changed in place and returned. A copy failure is logged and null is
     * returned, which updategoodsSyn checks for.
     */
    private RsGoodsSyn makegoodsSyn(RsGoodsSynDomain rsGoodsSynDomain, RsGoodsSyn rsGoodsSyn) {
        if(null == rsGoodsSynDomain){
            return null;
        }
        if(null == rsGoodsSyn){
            rsGoodsSyn = new RsGoodsSyn();
        }
        try{
            BeanUtils.copyAllPropertys(rsGoodsSyn, rsGoodsSynDomain);
            return rsGoodsSyn;
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makegoodsSyn", e);
            return null;
        }
    }

    /**
     * Copies a model into a fresh RsGoodsSynReDomain; returns null for null input or after logging
     * a copy failure.
     */
    private RsGoodsSynReDomain makeRsGoodsSynReDomain(RsGoodsSyn rsGoodsSyn) {
        if(null == rsGoodsSyn){
            return null;
        }
        RsGoodsSynReDomain reRsGoodsSynDomain = new RsGoodsSynReDomain();
        try{
            BeanUtils.copyAllPropertys(reRsGoodsSynDomain, rsGoodsSyn);
            return reRsGoodsSynDomain;
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeRsGoodsSynReDomain", e);
            return null;
        }
    }

    /**
     * The map goes straight to the mapper, including a null map, and failures throw with the .ex
     * code.
     */
    private List<RsGoodsSyn> querygoodsSynModelPage(Map<String, Object> map) {
        try{
            return rsGoodsSynMapper.query(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".querygoodsSynModel.ex", e);
        }
    }

    private int countgoodsSyn(Map<String, Object> map) {
        int count = 0;
        try{
            count = rsGoodsSynMapper.count(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".countgoodsSyn.ex", e);
        }
        return count;
    }
    /**
     * Shared by the single and batch saves: validate, then copy into a new model, then fill
     * defaults. A validation failure throws with the collected messages as detail.
     */
    private RsGoodsSyn createRsGoodsSyn(RsGoodsSynDomain rsGoodsSynDomain) {
        String errMsg = this.checkgoodsSyn(rsGoodsSynDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".savegoodsSyn.checkgoodsSyn", errMsg);
        }
        RsGoodsSyn rsGoodsSyn = this.makegoodsSyn(rsGoodsSynDomain, null);
        this.setgoodsSynDefault(rsGoodsSyn);
        return rsGoodsSyn;
    }

    @Override
    public String savegoodsSyn(RsGoodsSynDomain rsGoodsSynDomain) throws ApiException {
        // The returned synCode is the caller's own or the one generated in setgoodsSynDefault.
        RsGoodsSyn rsGoodsSyn = this.createRsGoodsSyn(rsGoodsSynDomain);
        this.savegoodsSynModel(rsGoodsSyn);
        return rsGoodsSyn.getSynCode();
    }

    @Override
    public String savegoodsSynBatch(List<RsGoodsSynDomain> rsGoodsSynDomainList) throws ApiException {
        if(null == rsGoodsSynDomainList || rsGoodsSynDomainList.isEmpty()){
            return null;
        }
        List<RsGoodsSyn> rsGoodsSynList = new ArrayList<RsGoodsSyn>();
        RsGoodsSyn rsGoodsSyn = null;
        String tenantCode = "";
        for(RsGoodsSynDomain rsGoodsSynDomain : rsGoodsSynDomainList){
            rsGoodsSyn = this.createRsGoodsSyn(rsGoodsSynDomain);
            tenantCode = rsGoodsSyn.getSynCode();
            rsGoodsSynList.add(rsGoodsSyn);
        }
        this.savegoodsSynBatchModel(rsGoodsSynList);
        return tenantCode;
    }

    @Override
    public void updategoodsSynState(Integer goodsSynId, Integer dataState, Integer oldDataState, Map<String, Object> exp) throws ApiException {
        if(null == goodsSynId){
            return;
        }
        this.updateStategoodsSynModel(goodsSynId, dataState, oldDataState, exp);
    }

    @Override
    public void updategoodsSynStateByCode(String tenantCode, String goodsSynCode, Integer dataState, Integer oldDataState, Map<String, Object> exp) throws ApiException {
        if(StringUtils.isBlank(goodsSynCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStategoodsSynModelByCode(tenantCode, goodsSynCode, dataState, oldDataState, exp);
    }

    @Override
    public void updategoodsSyn(RsGoodsSynDomain rsGoodsSynDomain) throws ApiException {
        String errMsg = this.checkgoodsSyn(rsGoodsSynDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updategoodsSyn.checkgoodsSyn", errMsg);
        }
        // A null synId also yields null here and so ends in the .null exception below.
        RsGoodsSyn rsGoodsSynUp = this.getgoodsSynModelById(rsGoodsSynDomain.getSynId());
        // Only a missing row reaches here; a failed lookup throws in getgoodsSynModelById.
        if(null == rsGoodsSynUp){
            throw new ApiException(SYS_CODE+".updategoodsSyn.null", "数据为空");
        }
        RsGoodsSyn rsGoodsSyn = this.makegoodsSyn(rsGoodsSynDomain, rsGoodsSynUp);
        if(null == rsGoodsSyn){
            throw new ApiException(SYS_CODE+".updategoodsSyn.makegoodsSyn");
        }
        this.setgoodsSynUpdataDefault(rsGoodsSyn);
        this.updategoodsSynModel(rsGoodsSyn);
    }

    @Override
    public RsGoodsSyn getgoodsSyn(Integer goodsSynId) {
        if(null == goodsSynId){
            return null;
        }
        return this.getgoodsSynModelById(goodsSynId);
    }

    @Override
    public void deletegoodsSyn(Integer goodsSynId) throws ApiException {
        if(null == goodsSynId){
            return;
        }
        this.deletegoodsSynModel(goodsSynId);
    }

    @Override
    public QueryResult<RsGoodsSyn> querygoodsSynPage(Map<String, Object> map) {
        // The same map drives both the row query and the count; a failure in either throws.
        List<RsGoodsSyn> list = this.querygoodsSynModelPage(map);
        QueryResult<RsGoodsSyn> result = new QueryResult<RsGoodsSyn>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools here; the list holds whatever rows the query
        // returned for the same map.
        pageTools.setRecordCount(this.countgoodsSyn(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public RsGoodsSyn getgoodsSynByCode(String tenantCode, String goodsSynCode) throws ApiException {
        if(StringUtils.isBlank(goodsSynCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsSynCode", goodsSynCode);
        return this.getgoodsSynModelByCode(map);
    }

    @Override
    public void deletegoodsSynByCode(String tenantCode, String goodsSynCode) throws ApiException {
        if(StringUtils.isBlank(goodsSynCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsSynCode", goodsSynCode);
        this.delgoodsSynModelByCode(map);
    }

}
