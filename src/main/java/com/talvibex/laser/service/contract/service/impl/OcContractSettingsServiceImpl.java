/*
 * Stores and reads contract settings rows through the injected mapper. Saves copy a domain object
 * onto a new model, stamp a data state, database-clock timestamps and a generated code, then
 * insert it. Updates load the row by id, overlay the domain's properties, refresh the modified
 * time and write it back. Most read helpers log mapper failures and return null or 0, while write
 * helpers wrap them in ApiException. Deletes and full updates also throw unless exactly one row
 * changed, while state updates accept any positive count. The no-argument getContractSettings
 * returns the first row whose data state is 1.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractSettingsMapper;
import com.talvibex.laser.service.contract.domain.OcContractSettingsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettingsReDomain;
import com.talvibex.laser.service.contract.model.OcContractSettings;
import com.talvibex.laser.service.contract.service.OcContractSettingsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易设置表
 *
 */

public class OcContractSettingsServiceImpl extends BaseServiceImpl  implements OcContractSettingsService {

    /**
     * Prefix for every log key and ApiException code raised in this class, so errors can be traced
     * back to the method that produced them.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractSettingsServiceImpl";

    /**
     * Setter injection of the mapper; every read and write in this class goes through it, so it
     * must be set before any service method runs.
     */
    public void setOcContractSettingsMapper(OcContractSettingsMapper ocContractSettingsMapper) {
        this.ocContractSettingsMapper = ocContractSettingsMapper;
    }

    private OcContractSettingsMapper ocContractSettingsMapper;

    /**
     * Takes the current time from the database through the mapper rather than the JVM clock; any
     * failure is logged and null is returned, so callers then store null timestamps instead of
     * failing.
     */
    private Date getSysDate() {
        try {
            return this.ocContractSettingsMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain yields a message; any non-null domain gets the empty string, which
     * callers treat as passing because they test the result with isNotBlank.
     */
    private String checkContractSettings(OcContractSettingsDomain ocContractSettingsDomain) {
        if (null == ocContractSettingsDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills insert defaults in place: data state 0 when unset, gmtCreate only when unset,
     * gmtModified always, and a code from getNo keyed by the tenant code when the code is blank. A
     * null model is ignored.
     */
    private void setContractSettingsDefault(OcContractSettings ocContractSettings) {
        if (null == ocContractSettings) {
            return;
        }
        if (null == ocContractSettings.getDataState()) {
            ocContractSettings.setDataState( 0 );
        }
        // One database read serves both timestamps, so a new row gets identical create and
        // modified times.
        Date date = getSysDate();
        if (null == ocContractSettings.getGmtCreate()) {
            ocContractSettings.setGmtCreate(date);
        }
        ocContractSettings.setGmtModified(date);
        if (StringUtils.isBlank(ocContractSettings.getContractSettingsCode())) {
                ocContractSettings.setContractSettingsCode(getNo(null, "OcContractSettings", "ocContractSettings", ocContractSettings.getTenantCode()));
        
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the call throws, with the error only logged.
     */
    private int getContractSettingsMaxCode() {
        int code = 0;
        try {
            code = this.ocContractSettingsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractSettingsMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate keeps whatever the loaded row and the
     * copied domain left in it.
     */
    private void setContractSettingsUpdataDefault(OcContractSettings ocContractSettings) {
        if (null == ocContractSettings) {
            return;
        }
        ocContractSettings.setGmtModified(getSysDate());
    }

    /**
     * A null model returns without inserting; a mapper failure is rethrown as ApiException with
     * the cause attached.
     */
    private void saveContractSettingsModel(OcContractSettings ocContractSettings) throws ApiException {
        if (null == ocContractSettings) {
            return;
        }
        try {
            this.ocContractSettingsMapper.insert(ocContractSettings);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractSettingsModel.ex", e);
        }
    }

    /**
     * A null or empty list skips the mapper entirely, so insertBatch is never called with nothing
     * to insert.
     */
    private void saveContractSettingsBatchModel(List<OcContractSettings> ocContractSettingsList) throws ApiException {
        if (null == ocContractSettingsList || ocContractSettingsList.isEmpty()) {
            return ;
        }
        try {
            this.ocContractSettingsMapper.insertBatch( ocContractSettingsList );
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractSettingsBatchModel.ex", e);
        }
    }

    /**
     * Both a missing row and a mapper error come back as null, so callers cannot tell them apart;
     * updateContractSettings reports either one as missing data.
     */
    private OcContractSettings getContractSettingsModelById(Integer contractSettingsId) {
        if (null == contractSettingsId) {
            return null;
        }
        try {
            return this.ocContractSettingsMapper.selectByPrimaryKey(contractSettingsId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getContractSettingsModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and contractSettingsCode as built by getContractSettingsByCode;
     * an empty map returns null without a query.
     */
    private OcContractSettings getContractSettingsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocContractSettingsMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getContractSettingsModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: 0 rows (no match) or more than one both raise the ".num"
     * exception after the mapper call.
     */
    private void delContractSettingsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ocContractSettingsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContractSettingsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delContractSettingsModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and, like the code-based delete, requires a count of exactly 1.
     */
    private void deleteContractSettingsModel(Integer contractSettingsId) throws ApiException {
        if (null == contractSettingsId) {
            return;
        }
        int num = 0;
        try {
            num = this.ocContractSettingsMapper.deleteByPrimaryKey(contractSettingsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteContractSettingsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteContractSettingsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; a count other than 1, including 0 when the id no
     * longer exists, throws.
     */
    private void updateContractSettingsModel(OcContractSettings ocContractSettings) throws ApiException {
        if (null == ocContractSettings) {
            return;
        }
        int num = 0;
        try {
            num = this.ocContractSettingsMapper.updateByPrimaryKey(ocContractSettings);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractSettingsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateContractSettingsModel.num");
        }
    }

    /**
     * Builds the parameter map with id, new state and old state, then adds expmap afterwards, so
     * an expmap key such as "dataState" overwrites the value set here. A null id or new state
     * returns silently; unlike the deletes, any positive count is accepted.
     */
    private void updateStateContractSettingsModel(Integer contractSettingsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractSettingsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(  "contractSettingsId", contractSettingsId );
        map.put(  "dataState", dataState );
        map.put(  "oldDataState", oldDataState );
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocContractSettingsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractSettingsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractSettingsModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code; tenantCode is not checked
     * here, and the public caller rejects a blank one.
     */
    private void updateStateContractSettingsModelByCode(String tenantCode, String contractSettingsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractSettingsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put(  "contractSettingsCode", contractSettingsCode );
        map.put(  "dataState", dataState );
        map.put(  "oldDataState", oldDataState );
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocContractSettingsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractSettingsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractSettingsModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null. On update
     * this overlays the loaded row, so properties the copy leaves alone keep their stored values.
     * A copy failure is logged and null is returned.
     */
    private OcContractSettings makeContractSettings(OcContractSettingsDomain ocContractSettingsDomain, OcContractSettings ocContractSettings) {
        if (null == ocContractSettingsDomain) {
            return null;
        }
        if(null == ocContractSettings){
            ocContractSettings = new OcContractSettings();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractSettings, ocContractSettingsDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeContractSettings", e);
            return null;
        }
        return ocContractSettings;
    }

    /**
     * Copies model properties into a fresh return domain; the first argument of copyAllPropertys
     * is the target here too. A null model or a copy failure gives null.
     */
    private OcContractSettingsReDomain makeOcContractSettingsReDomain(OcContractSettings ocContractSettings) {
        if (null == ocContractSettings) {
            return null;
        }
        OcContractSettingsReDomain reDomain = new OcContractSettingsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ocContractSettings);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeOcContractSettingsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The filter map goes to the mapper unchanged; failures are logged and give null rather than
     * an empty list.
     */
    private List<OcContractSettings> queryContractSettingsModelPage(Map<String, Object> map) {
        try {
            return this.ocContractSettingsMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryContractSettingsModel", e);
            return null;
        }
    }

    /**
     * A failing count is logged and reported as 0, so a page can show a list with a zero record
     * count.
     */
    private int countContractSettings(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ocContractSettingsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countContractSettings", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy into a new model, then apply insert
     * defaults. A validation message is thrown as ApiException before anything is built.
     */
    private OcContractSettings createOcContractSettings(OcContractSettingsDomain ocContractSettingsDomain) {
        String checkMsg = this.checkContractSettings(ocContractSettingsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveContractSettings.checkContractSettings", checkMsg);
        }
        OcContractSettings ocContractSettings = this.makeContractSettings(ocContractSettingsDomain, null);
        this.setContractSettingsDefault(ocContractSettings);
        return ocContractSettings;
    }

    @Override
    public String saveContractSettings(OcContractSettingsDomain ocContractSettingsDomain) throws ApiException {
        OcContractSettings ocContractSettings = this.createOcContractSettings(ocContractSettingsDomain);
        this.saveContractSettingsModel(ocContractSettings);
        // Returns the code the row was stored with, either the caller's own or the one generated
        // in setContractSettingsDefault.
        return ocContractSettings.getContractSettingsCode();
    }

    @Override
    public String saveContractSettingsBatch(List<OcContractSettingsDomain> ocContractSettingsDomainList) throws ApiException {
        if (null == ocContractSettingsDomainList || ocContractSettingsDomainList.isEmpty()) {
            return null;
        }
        List<OcContractSettings> ocContractSettingsList = new ArrayList<OcContractSettings>();
        String code = "";
        for (OcContractSettingsDomain ocContractSettingsDomain: ocContractSettingsDomainList) {
            OcContractSettings ocContractSettings = this.createOcContractSettings(ocContractSettingsDomain);
            code = ocContractSettings.getContractSettingsCode();
            ocContractSettingsList.add(ocContractSettings);
        }
        this.saveContractSettingsBatchModel( ocContractSettingsList );
        return code;
    }
    
    /**
     * Rejects only a null id here; a null new state is dropped silently by the helper.
     */
    @Override
    public void updateContractSettingsState(Integer contractSettingsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == contractSettingsId) {
            return;
        }
        this.updateStateContractSettingsModel(contractSettingsId, dataState, oldDataState, map);
    }

    @Override
    public void updateContractSettingsStateByCode(String tenantCode, String contractSettingsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank, otherwise the call does nothing.
        if (StringUtils.isBlank(contractSettingsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateContractSettingsModelByCode(tenantCode, contractSettingsCode, dataState, oldDataState, map);
    }

    /**
     * The check runs first because it is what rejects a null domain before getContractSettingsId
     * is called on it. The domain's id must match a stored row, otherwise "数据为空" is thrown and
     * nothing is written.
     */
    @Override
    public void updateContractSettings(OcContractSettingsDomain ocContractSettingsDomain) throws ApiException {
        String checkMsg = this.checkContractSettings(ocContractSettingsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateContractSettings.checkContractSettings", checkMsg);
        }
        OcContractSettings oldContractSettings = this.getContractSettingsModelById(ocContractSettingsDomain.getContractSettingsId());
        if (null == oldContractSettings) {
            throw new ApiException(SYS_CODE + ".updateContractSettings.null", "数据为空");
        }
        OcContractSettings ocContractSettings = this.makeContractSettings(ocContractSettingsDomain, oldContractSettings);
        this.setContractSettingsUpdataDefault(ocContractSettings);
        this.updateContractSettingsModel(ocContractSettings);
    }

    @Override
    public OcContractSettings getContractSettings(Integer contractSettingsId) {
        // A null id returns null without touching the mapper.
        if (null == contractSettingsId) {
            return null;
        }
        return getContractSettingsModelById(contractSettingsId);
    }

    @Override
    public void deleteContractSettings(Integer contractSettingsId) throws ApiException {
        if (null == contractSettingsId) {
            return;
        }
        this.deleteContractSettingsModel(contractSettingsId);
    }

    /**
     * The list and the record count both use the same map, so the count matches the filter. Only
     * the record count is set on PageTools here.
     */
    @Override
    public QueryResult<OcContractSettings> queryContractSettingsPage(Map<String, Object> map) {
        List<OcContractSettings> list = this.queryContractSettingsModelPage(map);
        QueryResult<OcContractSettings> result = new QueryResult<OcContractSettings>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount( countContractSettings( map ));
        result.setPageTools( pageTools );
        result.setList(list);
        return result;
    }

    @Override
    public OcContractSettings getContractSettingsByCode(String tenantCode, String contractSettingsCode) throws ApiException {
        // Builds the tenant and code lookup map; a blank tenant or code returns null.
        if (StringUtils.isBlank(contractSettingsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode );
        map.put("contractSettingsCode", contractSettingsCode );
        return this.getContractSettingsModelByCode(map);
    }

    @Override
    public void deleteContractSettingsByCode(String tenantCode, String contractSettingsCode) throws ApiException {
        if (StringUtils.isBlank(contractSettingsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode );
        map.put("contractSettingsCode", contractSettingsCode );
        delContractSettingsModelByCode(map);
    }

    @Override
    public OcContractSettings getContractSettings() throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataState",1);
        List<OcContractSettings> list = this.queryContractSettingsModelPage(map);
        if(ListUtil.isNotEmpty(list)){
            return list.get(0);
        }
        return null;
    }
}
