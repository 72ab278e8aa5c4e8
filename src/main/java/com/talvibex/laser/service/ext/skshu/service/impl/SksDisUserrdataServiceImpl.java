/*
 * Stores, reads, updates, deletes and pages SksDisUserdata rows by turning SksDisUserdataDomain
 * input into entities and passing them to an injected SksDisUserdataMapper. Public methods
 * validate input with checkDisUserdata, build entities with makeDisUserdata, fill in state,
 * timestamps and code, then call private model methods that each wrap one mapper call. On write
 * paths, mapper exceptions become ApiException, and an unexpected affected-row count also raises
 * ApiException. On read paths, failures are logged and yield null or zero. The mapper must be set
 * through its setter before any data method is called, since each one goes through it.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksDisUserdataMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisUserdataDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisUserdataReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisUserdata;
import com.talvibex.laser.service.ext.skshu.service.SksDisUserdataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksDisUserrdataServiceImpl extends BaseServiceImpl implements SksDisUserdataService {
    /**
     * Prefix of every logged error and ApiException code. The method name and a suffix follow it:
     * .ex when the mapper threw, .num or .null when the affected-row count was rejected.
     */
    private static final String SYS_CODE = "SKS.SksDisUserrdataServiceImpl";

    /**
     * Null until setSksDisUserdataMapper is called. Every data method dereferences it.
     */
    private  com.talvibex.laser.service.ext.skshu.dao.SksDisUserdataMapper sksDisUserdataMapper;
    public void setSksDisUserdataMapper(com.talvibex.laser.service.ext.skshu.dao.SksDisUserdataMapper sksDisUserdataMapper) {
        this.sksDisUserdataMapper = sksDisUserdataMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. Any failure is logged
     * and gives null, so timestamps filled from it may be null.
     */
    private Date getSysDate() {
        try{
            return sksDisUserdataMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid. Otherwise the messages are appended one after another, each
     * ending in ';'. A null domain returns a fixed message at once. Callers treat any non-blank
     * result as a failure.
     */
    private String checkDisUserdata(SksDisUserdataDomain sksDisUserdataDomain) {
        String messageInfo = "";
        if (null == sksDisUserdataDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(sksDisUserdataDomain.getTenantCode())){
            messageInfo += "TenantCode为空;";
        }
        return messageInfo;
    }

    /**
     * Fills defaults before an insert. dataState and gmtCreate are set only when absent, while
     * gmtModified is always overwritten.
     */
    private void setDisUserdataDefault(SksDisUserdata sksDisUserdata) {
        if (null == sksDisUserdata) {
            return;
        }
        if (null == sksDisUserdata.getDataState()) {
            sksDisUserdata.setDataState("0");
        }
        // Fetched once, so a new row gets the same value for gmtCreate and gmtModified.
        Date sysDate = this.getSysDate();
        if (null == sksDisUserdata.getGmtCreate()) {
            sksDisUserdata.setGmtCreate(sysDate);
        }
        sksDisUserdata.setGmtModified(sysDate);
        // A caller-supplied code is kept. Only a blank one is generated, keyed by the entity names
        // and the row's tenantCode, so the save methods always have a code to return.
        if(StringUtils.isBlank(sksDisUserdata.getDataCode())){
            sksDisUserdata.setDataCode(this.getNo(null, "SksDisUserdata", "sksDisUserdata",sksDisUserdata.getTenantCode()));

        }
    }


    private int getDisUserdataMaxCode() {
        int maxCode = 0;
        try{
            maxCode = sksDisUserdataMapper.getMaxCode();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getDisUserdataMaxCode", e);
            return maxCode;
        }
        return maxCode;
    }

    /**
     * Updates refresh only gmtModified. dataState and gmtCreate keep whatever the stored row or
     * the copied domain holds.
     */
    private void setDisUserdataUpdataDefault(SksDisUserdata sksDisUserdata) {
        if (null == sksDisUserdata) {
            return;
        }
        sksDisUserdata.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity is skipped without error. Any mapper failure is rethrown as ApiException, so
     * the caller's save stops there.
     */
    private void saveDisUserdataModel(SksDisUserdata sksDisUserdata) throws ApiException {
        if (null == sksDisUserdata) {
            return;
        }
            try{
                sksDisUserdataMapper.insert(sksDisUserdata);
                return ;
            }catch (Exception e){
                throw new ApiException(SYS_CODE + ".saveDisUserdataModel.ex", e);
            }
    }

    /**
     * Inserts the whole list in a single mapper call. A null or empty list does nothing.
     */
    private void saveDisUserdataBatchModel(List<SksDisUserdata> sksDisUserdataList) throws ApiException {
        if (null == sksDisUserdataList || sksDisUserdataList.isEmpty()) {
            return ;
        }
        try{
            sksDisUserdataMapper.insertBatch(sksDisUserdataList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveDisUserdataBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row matches and when the mapper throws, so callers cannot tell the
     * two apart.
     */
    private SksDisUserdata getDisUserdataModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try{
            return sksDisUserdataMapper.selectByPrimaryKey(id);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getDisUserdataModelById", e);
            return null;
        }
    }

    private SksDisUserdata getDisUserdataModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return sksDisUserdataMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getDisUserdataModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) or more than one raise the .num
     * ApiException.
     */
    private void delDisUserdataModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try{
            num = sksDisUserdataMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".delDisUserdataModelByCode.ex", e);
        }
        // The count check runs after the try block, so a mapper exception and a wrong count give
        // distinct codes.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delDisUserdataModelByCode.num");
        }
    }

    /**
     * Same contract as the by-code delete: a null id is ignored, and otherwise exactly one row
     * must go.
     */
    private void deleteDisUserdataModel(Integer id) throws ApiException {
        if (null == id) {
            return ;
        }
        int num = 0;
        try{
            num = sksDisUserdataMapper.deleteByPrimaryKey(id);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".deleteDisUserdataModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteDisUserdataModel.num");
        }
    }


    /**
     * Writes the full entity by primary key and requires exactly one affected row.
     */
    private void updateDisUserdataModel(SksDisUserdata sksDisUserdata) throws ApiException {
        if (null == sksDisUserdata) {
            return;
        }
        int num = 0;
        try{
            num = sksDisUserdataMapper.updateByPrimaryKey(sksDisUserdata);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateDisUserdataModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updateDisUserdataModel.num");
        }
    }

    /**
     * A null id or null dataState returns silently without touching the database.
     */
    private void updateStateDisUserdataModel(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap entries go in after the fixed keys. A key such as "dataState" in expmap therefore
        // replaces the fixed value, e.g. dataState 1 with expmap {dataState=2} sends 2.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = sksDisUserdataMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDisUserdataModel.ex", e);
        }
        // Any positive count is accepted, unlike deletes and full updates, which require exactly
        // one.
        if (num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateDisUserdataModel.null");
        }
    }
    /**
     * tenantCode is not checked here. A null one is put into the map as is, so the public caller
     * is what rejects blank tenant codes.
     */
    private void updateStateDisUserdataModelByCode(String tenantCode, String dataCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dataCode) || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataCode", dataCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = sksDisUserdataMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDisUserdataModelByCode.ex", e);
        }
        if (num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateDisUserdataModelByCode.null");
        }
    }


    /**
     * Copies domain fields onto target, or onto a new entity when target is null. For updates,
     * target is the stored row, so fields copied from the domain replace stored values. Throws
     * ApiException if copying fails.
     */
    private SksDisUserdata makeDisUserdata(SksDisUserdataDomain sksDisUserdataDomain, SksDisUserdata sksDisUserdata) {
        if (null == sksDisUserdataDomain) {
            return null;
        }
        // Saves pass null and get a fresh entity. Updates pass the stored row.
        if(null == sksDisUserdata){
            sksDisUserdata = new SksDisUserdata();
        }
        try{
            BeanUtils.copyAllPropertys(sksDisUserdata,sksDisUserdataDomain);
            return sksDisUserdata;
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeDisUserdata", e);
            // A copy failure aborts the save or update instead of continuing with a partly filled
            // entity.
            throw new ApiException(SYS_CODE+".makeDisUserdata.ex", e);
        }
    }


    private SksDisUserdataReDomain makeSksDisUserdataReDomain(SksDisUserdata sksDisUserdata) {
        if (null == sksDisUserdata) {
            return null;
        }
        SksDisUserdataReDomain sksDisUserdataReDomain = new SksDisUserdataReDomain();
        try{
            BeanUtils.copyAllPropertys(sksDisUserdataReDomain,sksDisUserdata);
            return sksDisUserdataReDomain;
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeSksDisUserdataReDomain", e);
            return null;
        }
    }

    /**
     * The caller's map goes to the mapper unchanged, and null is allowed. A mapper failure yields
     * a null list rather than an empty one.
     */
    private List<SksDisUserdata> queryDisUserdataModelPage(Map<String, Object> map) {
        try{
            return sksDisUserdataMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".queryDisUserdataModel", e);
            return null;
        }
    }

    /**
     * A mapper failure is logged and counted as 0.
     */
    private int countDisUserdata(Map<String, Object> map) {
        int count = 0;
        try{
            count = sksDisUserdataMapper.count(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".countDisUserdata", e);
        }
        return count;
    }
    /**
     * Shared by the single and batch saves: validate, copy onto a new entity, then fill defaults.
     * An invalid domain throws before anything is inserted.
     */
    private SksDisUserdata createSksDisUserdata(SksDisUserdataDomain sksDisUserdataDomain) {
        String checkStr = this.checkDisUserdata(sksDisUserdataDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveDisUserdata.checkDisUserdata", checkStr);
        }
        SksDisUserdata sksDisUserdata = makeDisUserdata(sksDisUserdataDomain,null);
        this.setDisUserdataDefault(sksDisUserdata);
        return sksDisUserdata;
    }
    /**
     * Returns the stored row's dataCode, which setDisUserdataDefault generated if the domain left
     * it blank.
     */
    public String saveDisUserdata(SksDisUserdataDomain sksDisUserdataDomain) throws ApiException {
        SksDisUserdata sksDisUserdata = createSksDisUserdata(sksDisUserdataDomain);
        this.saveDisUserdataModel(sksDisUserdata);
        return sksDisUserdata.getDataCode();
    }

    /**
     * Returns null for a null or empty list.
     */
    public String saveDisUserdataBatch(List<SksDisUserdataDomain> sksDisUserdataDomainList) throws ApiException {
        if(null == sksDisUserdataDomainList || sksDisUserdataDomainList.isEmpty()){
            return null;
        }
        List<SksDisUserdata> sksDisUserdataList = new ArrayList<SksDisUserdata>();
        SksDisUserdata sksDisUserdata;
        String code = "";
        // Every item is validated and built before the single batch insert, so one bad item means
        // none are saved.
        for(SksDisUserdataDomain sksDisUserdataDomain : sksDisUserdataDomainList){
            sksDisUserdata = createSksDisUserdata(sksDisUserdataDomain);
            // Overwritten on each pass, so only the last item's code is returned, e.g. three
            // domains coded A, B and C return C.
            code = sksDisUserdata.getDataCode();
            sksDisUserdataList.add(sksDisUserdata);
        }
        this.saveDisUserdataBatchModel(sksDisUserdataList);
        return code;
    }

    /**
     * A null id is ignored here. A null dataState is ignored one level down.
     */
    public void updateDisUserdataState(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == id) {
            return ;
        }
        this.updateStateDisUserdataModel(id, dataState, oldDataState,map);
    }
    /**
     * Both codes must be non-blank, or the call does nothing.
     */
    public void updateDisUserdataStateByCode(String tenantCode, String dataCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dataCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateDisUserdataModelByCode(tenantCode, dataCode, dataState, oldDataState,map);
    }
    public void updateDisUserdata(SksDisUserdataDomain sksDisUserdataDomain) throws ApiException {
        // Validation runs first, so a null domain fails here rather than at getId.
        String checkStr = this.checkDisUserdata(sksDisUserdataDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateDisUserdata.checkDisUserdata", checkStr);
        }
        // The stored row is the base for the write. A null or unknown id makes the lookup return
        // null, which raises the ".updateDisUserdata.null" error.
        SksDisUserdata oldSksDisUserdata = this.getDisUserdataModelById(sksDisUserdataDomain.getId());
        if(null == oldSksDisUserdata){
            throw new ApiException(SYS_CODE+".updateDisUserdata.null", "数据为空");
        }
        // Domain fields are copied over the stored values, and then only gmtModified is refreshed
        // before the full-row update.
        SksDisUserdata sksDisUserdata = this.makeDisUserdata(sksDisUserdataDomain, oldSksDisUserdata);
        this.setDisUserdataUpdataDefault(sksDisUserdata);
        this.updateDisUserdataModel(sksDisUserdata);
    }

    /**
     * A null id returns null without calling the mapper.
     */
    public SksDisUserdata getDisUserdata(Integer id) {
        if(null == id){
            return null;
        }
        return this.getDisUserdataModelById(id);
    }

    public void deleteDisUserdata(Integer id) throws ApiException {
        if( null == id){
            return ;
        }
        this.deleteDisUserdataModel(id);
    }

    /**
     * The list and the count come from the same map but from separate calls, so one can fail while
     * the other succeeds. Only the record count is set on PageTools here.
     */
    public QueryResult<SksDisUserdata> queryDisUserdataPage(Map<String, Object> map) {
        List<SksDisUserdata> list = queryDisUserdataModelPage(map);
        QueryResult<SksDisUserdata> result = new QueryResult<SksDisUserdata>();
        PageTools pt = new PageTools();
        // The count is taken with the same filters as the page, so it gives the total matching
        // rows, not the page size.
        pt.setRecordCount(this.countDisUserdata(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Blank codes return null without calling the mapper. Otherwise the tenant and code pair
     * selects the row.
     */
    public SksDisUserdata getDisUserdataByCode(String tenantCode, String dataCode) throws ApiException {
        if(StringUtils.isBlank(dataCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataCode", dataCode);
        return this.getDisUserdataModelByCode(map);
    }

    /**
     * Blank codes are ignored. Otherwise exactly one row must match the tenant and code pair, or
     * ApiException is raised.
     */
    public void deleteDisUserdataByCode(String tenantCode, String dataCode) throws ApiException {
        if(StringUtils.isBlank(dataCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataCode", dataCode);
        this.delDisUserdataModelByCode(map);
    }

}
