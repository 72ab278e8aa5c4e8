/*
 * Persists contract push rows and their backup rows through two mappers, offering insert, batch
 * insert, overlay update, state change, delete and paged query for each table. A backup save
 * inserts the backup row and then deletes the data row it names by tenant and code.
 * synSendcontractData saves a row and puts it on an engine that is built once, held in static
 * fields shared by all instances, and started with five poll threads. loadUserSendProcess reads
 * every data row and hands the list to that engine on a put thread. sendApiOcSendcontractDatasend
 * finds the APIs for the row's type and tenant and loads the refund named by the row's opcode. It
 * keeps the APIs whose configured conditions hold for that refund, then saves one datalist row per
 * kept API in a single batch.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcSendcontractDataMapper;
import com.talvibex.laser.service.contract.dao.OcSendcontractDatabakMapper;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDataDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDataReDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatabakDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatabakReDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatalistDomain;
import com.talvibex.laser.service.contract.es.EsEnginePollThread;
import com.talvibex.laser.service.contract.es.EsEnginePutThread;
import com.talvibex.laser.service.contract.es.EsEngineService;
import com.talvibex.laser.service.contract.model.OcSendcontractApi;
import com.talvibex.laser.service.contract.model.OcSendcontractApiconf;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.model.OcSendcontractDatabak;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcSendDataBaseService;
import com.talvibex.laser.service.contract.service.OcSendcontractApiService;
import com.talvibex.laser.service.contract.service.OcSendcontractDataService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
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
 * 合同推送数据(OcSendcontractData)服务实现类
 *
 */
public class OcSendcontractDataServiceImpl extends BaseServiceImpl implements OcSendcontractDataService{
	
    /**
     * Prefix for log messages and ApiException codes raised in this class. Each site appends its
     * method name and often a suffix such as .ex, .num or .null, so the code shows where the
     * failure came from.
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcSendcontractDataServiceImpl";

    /**
     * This mapper and the three fields below it are set only through their setters, and nothing
     * here creates them, so each must be set before any method that uses it runs.
     */
    private OcSendcontractDataMapper ocSendcontractDataMapper;
    
    private OcSendcontractDatabakMapper ocSendcontractDatabakMapper;
    
    private OcSendcontractApiService ocSendcontractApiService;
    
    private OcRefundService ocRefundService;
    
    /**
     * Read through getOcSendDataBaseService, which fills it lazily. Reading the field directly can
     * still give null before the first getter call.
     */
    private OcSendDataBaseService ocSendDataBaseService;

	
	public void setOcRefundService(OcRefundService ocRefundService) {
		this.ocRefundService = ocRefundService;
	}

	public void setOcSendcontractApiService(OcSendcontractApiService ocSendcontractApiService) {
		this.ocSendcontractApiService = ocSendcontractApiService;
	}

	public void setOcSendcontractDataMapper(OcSendcontractDataMapper ocSendcontractDataMapper) {
        this.ocSendcontractDataMapper = ocSendcontractDataMapper;
    }
    
    public void setOcSendcontractDatabakMapper(OcSendcontractDatabakMapper ocSendcontractDatabakMapper) {
        this.ocSendcontractDatabakMapper = ocSendcontractDatabakMapper;
    }

    /**
     * Uses the database clock, not the JVM's. It returns null on failure, which leaves the
     * timestamps null.
     */
    private Date getSysDate() {
        try {
            return this.ocSendcontractDataMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    /**
     * An empty result means the domain is valid. Only a null domain and a blank tenant code are
     * rejected.
     */
    private String checkSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) {
        String errorMsg = "";
        if(null == ocSendcontractDataDomain){
            return "参数为空";
        }
        if (StringUtils.isBlank( ocSendcontractDataDomain.getTenantCode() ) ){
            errorMsg += "TenantCode为空;";
        }
         return errorMsg;
    }

    /**
     * Fills the insert defaults: state 0, a creation time only when absent, and a fresh modified
     * time. A UUID code is set only when the code is blank, so codes supplied by the caller are
     * kept.
     */
    private void setSendcontractDataDefault(OcSendcontractData ocSendcontractData) {
        if (null == ocSendcontractData) {
            return;
        }
        if(null == ocSendcontractData.getDataState()){
            ocSendcontractData.setDataState(0);
        }
        if(null == ocSendcontractData.getGmtCreate()){
            // gmtCreate and gmtModified come from two separate getSysDate calls, so on a fresh row
            // they can differ slightly.
            ocSendcontractData.setGmtCreate(this.getSysDate());
        }
        ocSendcontractData.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(ocSendcontractData.getSendcontractDataCode())){
            ocSendcontractData.setSendcontractDataCode(createUUIDString());
        }
        
    }
   
    /**
     * Returns 0 when the query fails, so the caller cannot tell a failure from an empty table.
     */
    private int getSendcontractDataMaxCode() {
        int maxCode=0;
        try {
            return this.ocSendcontractDataMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendcontractDataMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update counterpart of the insert defaults. Only gmtModified changes, so state, creation time
     * and code keep the values loaded from the table.
     */
    private void setSendcontractDataUpdataDefault(OcSendcontractData ocSendcontractData) {
        if (null == ocSendcontractData) {
            return;
        }
        ocSendcontractData.setGmtModified(this.getSysDate());

    }
    
    /**
     * A null model is skipped silently. Any mapper error is rethrown as ApiException with the
     * original exception as its cause.
     */
    private void saveSendcontractDataModel(OcSendcontractData ocSendcontractData) throws ApiException {
        if (null == ocSendcontractData) {
            return;
        }
        try{
            this.ocSendcontractDataMapper.insert(ocSendcontractData);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendcontractDataModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one call. A null or empty list returns early, so no
     * empty batch reaches the mapper.
     */
    private void saveSendcontractDataBatchModel(List<OcSendcontractData> ocSendcontractDataList) throws ApiException {
        if(null == ocSendcontractDataList || ocSendcontractDataList.isEmpty()){
            return;
        }
        try{
            this.ocSendcontractDataMapper.insertBatch(ocSendcontractDataList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendcontractDataBatchModel.ex", e);
        }

    }

    /**
     * A null id and a query error both give null, and callers read that null as "not found".
     */
    private OcSendcontractData getSendcontractDataModelById(Integer sendcontractDataId) {
        if(null == sendcontractDataId){
            return null;
        }
        try {
            return this.ocSendcontractDataMapper.selectByPrimaryKey(sendcontractDataId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendcontractDataModelById", e);
            return null;
        }
    }

    /**
     * The public lookup fills tenantCode and sendcontractDataCode. A null or empty map and a query
     * error both yield null.
     */
    private OcSendcontractData getSendcontractDataModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.ocSendcontractDataMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendcontractDataModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting by code must remove exactly one row. Zero rows or several rows both throw.
     */
    private void delSendcontractDataModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try{
            i = this.ocSendcontractDataMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendcontractDataModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delSendcontractDataModelByCode.num");
        }
    }

    /**
     * A null id is ignored. Otherwise exactly one row must be deleted, or the call throws.
     */
    private void deleteSendcontractDataModel(Integer sendcontractDataId) throws ApiException {
        if (null == sendcontractDataId) {
            return;
        }
        int i = 0;
        try{
            i = this.ocSendcontractDataMapper.deleteByPrimaryKey(sendcontractDataId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendcontractDataModel.ex", e);
        }
        if (1 !=  i) {
            throw new ApiException(SYS_CODE + ".deleteSendcontractDataModel.num");
        }
    }

    /**
     * Updates every column from the model by key, and the call throws unless exactly one row
     * changes.
     */
    private void updateSendcontractDataModel(OcSendcontractData ocSendcontractData) throws ApiException {
        if (null == ocSendcontractData) {
            return;
        }
        int i = 0;
        try{
            i = this.ocSendcontractDataMapper.updateByPrimaryKey(ocSendcontractData);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendcontractDataModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateSendcontractDataModel.num");
        }
    }

    /**
     * The new state is written by id, with oldDataState passed to the mapper as the expected
     * current state. expmap entries are merged last, so they can override these keys. Zero rows
     * updated throws.
     */
    private void updateStateSendcontractDataModel(Integer sendcontractDataId,Integer dataState,Integer oldDateState,Map<String, Object> expmap) throws ApiException {
        if (null == sendcontractDataId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendcontractDataId", sendcontractDataId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null != expmap && !expmap.isEmpty()){map.putAll(expmap);}
        int i = 0;
        try{
        i = this.ocSendcontractDataMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendcontractDataModel.ex", e);
        } if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendcontractDataModel.null");
        }
    }
    
    /**
     * Same as the id variant, but keyed by tenant and code. A blank code or null state returns
     * silently without updating anything.
     */
    private void updateStateSendcontractDataModelByCode(String tenantCode,String sendcontractDataCode, Integer dataState,Integer oldDateState,Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked, so a null tenant is passed to the mapper as it is. As in the
        // id variant, a count of 0 throws and any positive count passes.
        if (StringUtils.isBlank(sendcontractDataCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractDataCode", sendcontractDataCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null != expmap && !expmap.isEmpty()){map.putAll(expmap);}
        int i = 0;
        try{
            i = this.ocSendcontractDataMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendcontractDataModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendcontractDataModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one if none is given. It returns null
     * if the copy fails, and the save and update helpers then skip that null model without error.
     */
    private OcSendcontractData makeSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain, OcSendcontractData ocSendcontractData) {
        if (null == ocSendcontractDataDomain) {
            return null;
        }
        // Passing a loaded model overlays the domain onto it, and updateSendcontractData relies on
        // this. Passing null starts from an empty model, which is the insert path.
        if(null == ocSendcontractData){
            ocSendcontractData = new OcSendcontractData();
        }
        try {
            BeanUtils.copyAllPropertys(ocSendcontractData, ocSendcontractDataDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSendcontractData", e);
            return null;
        }
        return ocSendcontractData;
    }

    /**
     * Turns a stored model into its return-domain form. A null model or a failed copy gives null.
     */
    private OcSendcontractDataReDomain makeOcSendcontractDataReDomain(OcSendcontractData ocSendcontractData) {
        if(null == ocSendcontractData){
            return null;
        }
        OcSendcontractDataReDomain reDomain = new OcSendcontractDataReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, ocSendcontractData);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeOcSendcontractDataReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null on a query error rather than throwing, so callers must check for null as well
     * as empty.
     */
    private List<OcSendcontractData> querySendcontractDataModelPage(Map<String, Object> map) {
        try {
            return this.ocSendcontractDataMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendcontractDataModel", e);
            return null;
        }
    }

    /**
     * A count error yields 0, so a page can report 0 records while its list is null.
     */
    private int countSendcontractData(Map<String, Object> map) {
        int count = 0;
        try {
            count=this.ocSendcontractDataMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendcontractData", e);
        }
        return count;
    }

    /**
     * The single save, the sync save and the batch save share these steps: validate, copy, then
     * fill defaults. The check throws before any copy, so an invalid domain never reaches the
     * mapper.
     */
    private OcSendcontractData createOcSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) {
        String errorMsg = this.checkSendcontractData(ocSendcontractDataDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            // The collected message is passed as the exception's second argument, so the caller
            // learns which field was missing.
            throw new ApiException(SYS_CODE + ".saveSendcontractData.checkSendcontractData", errorMsg);
        }
        // This is null if the copy failed. setSendcontractDataDefault then returns without change,
        // and the null is handed back to the caller.
        OcSendcontractData ocSendcontractData = makeSendcontractData(ocSendcontractDataDomain, null);
        this.setSendcontractDataDefault(ocSendcontractData);
        return ocSendcontractData;
    }

    /**
     * Same rule as checkSendcontractData: only a null domain or a blank tenant code is rejected,
     * and an empty result means valid.
     */
    private String checksendcontractDatabak(OcSendcontractDatabakDomain ocSendcontractDatabakDomain) {
        String errorMsg = "";
        if(null == ocSendcontractDatabakDomain){
            return "参数为空";
        }
        if (StringUtils.isBlank( ocSendcontractDatabakDomain.getTenantCode() ) ){
            errorMsg += "TenantCode为空;";
        }
         return errorMsg;
    }

    /**
     * Insert defaults for the backup table, following the same rules as
     * setSendcontractDataDefault.
     */
    private void setsendcontractDatabakDefault(OcSendcontractDatabak ocSendcontractDatabak) {
        if (null == ocSendcontractDatabak) {
            return;
        }
        if(null == ocSendcontractDatabak.getDataState()){
            ocSendcontractDatabak.setDataState(0);
        }
        if(null == ocSendcontractDatabak.getGmtCreate()){
            ocSendcontractDatabak.setGmtCreate(this.getSysDate());
        }
        ocSendcontractDatabak.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(ocSendcontractDatabak.getSendcontractDatabakCode())){
            ocSendcontractDatabak.setSendcontractDatabakCode(createUUIDString());
        }
    }
   
    /**
     * Same behaviour as the data-table variant, for the backup table: a query error is logged and
     * 0 comes back.
     */
    private int getsendcontractDatabakMaxCode() {
        int maxCode=0;
        try {
            return this.ocSendcontractDatabakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendcontractDatabakMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Before a backup row update, only gmtModified is refreshed.
     */
    private void setsendcontractDatabakUpdataDefault(OcSendcontractDatabak ocSendcontractDatabak) {
        if (null == ocSendcontractDatabak) {
            return;
        }
        ocSendcontractDatabak.setGmtModified(this.getSysDate());

    }
    
    /**
     * Inserts one backup row. A null model is skipped, and a mapper error is rethrown as
     * ApiException.
     */
    private void savesendcontractDatabakModel(OcSendcontractDatabak ocSendcontractDatabak) throws ApiException {
        if (null == ocSendcontractDatabak) {
            return;
        }
        try{
            this.ocSendcontractDatabakMapper.insert(ocSendcontractDatabak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendcontractDatabakModel.ex", e);
        }
    }

    /**
     * Backup batch insert in one mapper call. A null or empty list is ignored.
     */
    private void savesendcontractDatabakBatchModel(List<OcSendcontractDatabak> ocSendcontractDatabakList) throws ApiException {
        if(null == ocSendcontractDatabakList || ocSendcontractDatabakList.isEmpty()){
            return;
        }
        try{
            this.ocSendcontractDatabakMapper.insertBatch(ocSendcontractDatabakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesendcontractDatabakBatchModel.ex", e);
        }

    }

    /**
     * Backup lookup by id. A null id or a query error gives null.
     */
    private OcSendcontractDatabak getsendcontractDatabakModelById(Integer sendcontractDatabakId) {
        if(null == sendcontractDatabakId){
            return null;
        }
        try {
            return this.ocSendcontractDatabakMapper.selectByPrimaryKey(sendcontractDatabakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendcontractDatabakModelById", e);
            return null;
        }
    }

    /**
     * Backup lookup by tenant and backup code. An empty map or a query error gives null.
     */
    private OcSendcontractDatabak getsendcontractDatabakModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.ocSendcontractDatabakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsendcontractDatabakModelByCode", e);
            return null;
        }
    }

    /**
     * Like the data-table delete by code: exactly one backup row must be removed, otherwise it
     * throws.
     */
    private void delsendcontractDatabakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try{
            i = this.ocSendcontractDatabakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsendcontractDatabakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delsendcontractDatabakModelByCode.num");
        }
    }

    /**
     * Backup delete by id. A null id is ignored, and any count other than one removed row throws.
     */
    private void deletesendcontractDatabakModel(Integer sendcontractDatabakId) throws ApiException {
        if (null == sendcontractDatabakId) {
            return;
        }
        int i = 0;
        try{
            i = this.ocSendcontractDatabakMapper.deleteByPrimaryKey(sendcontractDatabakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesendcontractDatabakModel.ex", e);
        }
        if (1 !=  i) {
            throw new ApiException(SYS_CODE + ".deletesendcontractDatabakModel.num");
        }
    }

    /**
     * Full-row backup update by key. Any count other than exactly one changed row throws.
     */
    private void updatesendcontractDatabakModel(OcSendcontractDatabak ocSendcontractDatabak) throws ApiException {
        if (null == ocSendcontractDatabak) {
            return;
        }
        int i = 0;
        try{
            i = this.ocSendcontractDatabakMapper.updateByPrimaryKey(ocSendcontractDatabak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesendcontractDatabakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatesendcontractDatabakModel.num");
        }
    }

    /**
     * Backup state change by id. oldDateState is passed as oldDataState, and expmap entries merged
     * last can override any key. Zero rows updated throws, while several rows pass.
     */
    private void updateStatesendcontractDatabakModel(Integer sendcontractDatabakId,Integer dataState,Integer oldDateState,Map<String, Object> expmap) throws ApiException {
        if (null == sendcontractDatabakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sendcontractDatabakId", sendcontractDatabakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null != expmap && !expmap.isEmpty()){map.putAll(expmap);}
        int i = 0;
        try{
        i = this.ocSendcontractDatabakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendcontractDatabakModel.ex", e);
        } if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendcontractDatabakModel.null");
        }
    }
    
    /**
     * Keyed by tenant and backup code. A blank code or a null state skips the update without
     * error, and a null tenant is passed through unchecked.
     */
    private void updateStatesendcontractDatabakModelByCode(String tenantCode,String sendcontractDatabakCode, Integer dataState,Integer oldDateState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(sendcontractDatabakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractDatabakCode", sendcontractDatabakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null != expmap && !expmap.isEmpty()){map.putAll(expmap);}
        int i = 0;
        try{
            i = this.ocSendcontractDatabakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesendcontractDatabakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesendcontractDatabakModelByCode.null");
        }
    }

    /**
     * Overlays the backup domain onto the given row, or onto a fresh one. A null domain or a
     * failed copy gives null.
     */
    private OcSendcontractDatabak makesendcontractDatabak(OcSendcontractDatabakDomain ocSendcontractDatabakDomain, OcSendcontractDatabak ocSendcontractDatabak) {
        if (null == ocSendcontractDatabakDomain) {
            return null;
        }
        if(null == ocSendcontractDatabak){
            ocSendcontractDatabak = new OcSendcontractDatabak();
        }
        try {
            BeanUtils.copyAllPropertys(ocSendcontractDatabak, ocSendcontractDatabakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesendcontractDatabak", e);
            return null;
        }
        return ocSendcontractDatabak;
    }

    /**
     * Converts a backup model to its return domain. A null model or a failed copy gives null.
     */
    private OcSendcontractDatabakReDomain makeOcSendcontractDatabakReDomain(OcSendcontractDatabak ocSendcontractDatabak) {
        if(null == ocSendcontractDatabak){
            return null;
        }
        OcSendcontractDatabakReDomain reDomain = new OcSendcontractDatabakReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, ocSendcontractDatabak);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makeOcSendcontractDatabakReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null on a query error, so list results must be checked for null as well as empty.
     */
    private List<OcSendcontractDatabak> querysendcontractDatabakModelPage(Map<String, Object> map) {
        try {
            return this.ocSendcontractDatabakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysendcontractDatabakModel", e);
            return null;
        }
    }

    /**
     * A count error is logged and yields 0.
     */
    private int countsendcontractDatabak(Map<String, Object> map) {
        int count = 0;
        try {
            count=this.ocSendcontractDatabakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsendcontractDatabak", e);
        }
        return count;
    }

    /**
     * Validates, copies and fills defaults for a backup row. An invalid domain throws before
     * anything is copied.
     */
    private OcSendcontractDatabak createOcSendcontractDatabak(OcSendcontractDatabakDomain ocSendcontractDatabakDomain) {
        String errorMsg = this.checksendcontractDatabak(ocSendcontractDatabakDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE + ".savesendcontractDatabak.checksendcontractDatabak", errorMsg);
        }
        OcSendcontractDatabak ocSendcontractDatabak = makesendcontractDatabak(ocSendcontractDatabakDomain, null);
        this.setsendcontractDatabakDefault(ocSendcontractDatabak);
        return ocSendcontractDatabak;
    }


    /**
     * Returns the inserted model itself, so the caller sees the code, state 0 and timestamps that
     * the defaults step filled.
     */
    @Override
    public OcSendcontractData saveSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException {
        OcSendcontractData ocSendcontractData = this.createOcSendcontractData(ocSendcontractDataDomain);
        this.saveSendcontractDataModel(ocSendcontractData);
        return ocSendcontractData;
    }
    
     
    @Override
    public String synSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException {
        OcSendcontractData ocSendcontractData = this.createOcSendcontractData(ocSendcontractDataDomain);
        // A failed insert throws here, before the queue call, so the engine never receives a row
        // whose insert failed. The first engine access in the process also builds the engine and
        // its poll threads.
        this.saveSendcontractDataModel(ocSendcontractData);
        // 放入队列
        getEsEngineService().putQueue(ocSendcontractData);
        // This is the code the defaults step generated, or the caller's own code when one was
        // supplied.
        return ocSendcontractData.getSendcontractDataCode();
    }


    @Override
    public String saveSendcontractDataBatch(List<OcSendcontractDataDomain> ocSendcontractDataDomainList) throws ApiException {
        // A null or empty list returns null rather than an empty code.
        if(null == ocSendcontractDataDomainList || ocSendcontractDataDomainList.isEmpty()){
            return null;
        }
        List<OcSendcontractData> ocSendcontractDataList = new ArrayList<OcSendcontractData>();
        String code= "";
        // Every domain is validated and converted before the single batch insert. One invalid
        // entry therefore throws before the insert call, and nothing from the list is written.
        for(OcSendcontractDataDomain ocSendcontractDataDomain : ocSendcontractDataDomainList){
            OcSendcontractData ocSendcontractData = this.createOcSendcontractData(ocSendcontractDataDomain);
            // Overwritten on every pass, so the result is the code of the last element. For three
            // domains it is the third one's code.
            code = ocSendcontractData.getSendcontractDataCode();
            ocSendcontractDataList.add(ocSendcontractData);
        }
        this.saveSendcontractDataBatchModel(ocSendcontractDataList);
        return code;
    }


    @Override
    public void updateSendcontractDataState(Integer sendcontractDataId, Integer dataState,Integer oldDateState,Map<String, Object> map) throws ApiException {
        this.updateStateSendcontractDataModel(sendcontractDataId, dataState,oldDateState, map);
    }

    @Override
    public void updateSendcontractDataStateByCode(String tenantCode,String sendcontractDataCode, Integer dataState,Integer oldDateState,Map<String, Object> map) throws ApiException {
        // Passed straight through, so the same silent skip on a blank code or null state applies.
        this.updateStateSendcontractDataModelByCode(tenantCode,sendcontractDataCode, dataState,oldDateState, map);
    }

    /**
     * Loads the stored row by id and copies the domain's properties onto it, so properties the
     * copy does not overwrite keep their stored values. Only gmtModified is refreshed, and a
     * missing row throws.
     */
    @Override
    public void updateSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException {
        String errorMsg = "";
        errorMsg = this.checkSendcontractData(ocSendcontractDataDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE + ".updateSendcontractData.checkSendcontractData", errorMsg);
        }
        // A domain with a null id yields null here, and the update then throws as if the row were
        // missing.
        OcSendcontractData oldOcSendcontractData = this.getSendcontractDataModelById(ocSendcontractDataDomain.getSendcontractDataId());
        if(null == oldOcSendcontractData){
            throw new ApiException(SYS_CODE + ".updateSendcontractData.null", "数据为空");
        }
        // The domain is copied onto the loaded row, not onto a new object, so that row keeps its
        // stored id for the key-based update.
        OcSendcontractData ocSendcontractData = makeSendcontractData(ocSendcontractDataDomain, oldOcSendcontractData);
        this.setSendcontractDataUpdataDefault(ocSendcontractData);
        this.updateSendcontractDataModel(ocSendcontractData);
    }

    @Override
    public OcSendcontractData getSendcontractData(Integer sendcontractDataId) {
        // Returns null both for a missing row and for a query error.
        OcSendcontractData data=this.getSendcontractDataModelById(sendcontractDataId);
        return data;
    }

    @Override
    public void deleteSendcontractData(Integer sendcontractDataId) throws ApiException {
        this.deleteSendcontractDataModel(sendcontractDataId);
    }

    /**
     * The list and the count run as two separate queries with the same map. Only the record count
     * is set on the page tools.
     */
    @Override
    public QueryResult<OcSendcontractData> querySendcontractDataPage(Map<String, Object> map) {
        // On a query error the list is null while the count query may still succeed, so callers
        // can get a record count with no list.
        List<OcSendcontractData> list=this.querySendcontractDataModelPage(map);
        QueryResult<OcSendcontractData> qr=new QueryResult<OcSendcontractData>();
        PageTools pt=new PageTools();
        pt.setRecordCount(this.countSendcontractData(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public OcSendcontractData getSendcontractDataByCode(String tenantCode,String sendcontractDataCode) throws ApiException {
        // Both keys are always put, even when null, so the map is never empty and the helper's
        // empty-map guard never triggers from here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractDataCode", sendcontractDataCode);
        return this.getSendcontractDataModelByCode(map);
    }

    @Override
    public void deleteSendcontractDataByCode(String tenantCode,String sendcontractDataCode) throws ApiException {
        // Same two keys as the lookup. The helper throws unless exactly one row is deleted.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractDataCode", sendcontractDataCode);
        this.delSendcontractDataModelByCode(map);
    }

    
    @Override
    public String savesendcontractDatabak(OcSendcontractDatabakDomain ocSendcontractDatabakDomain) throws ApiException {
        // The backup row is validated, defaulted and inserted before its source row is removed.
        OcSendcontractDatabak ocSendcontractDatabak = this.createOcSendcontractDatabak(ocSendcontractDatabakDomain);
        this.savesendcontractDatabakModel(ocSendcontractDatabak);
        
        // Deletes the data row whose code the backup carries. If no single row matches, this
        // throws after the backup insert has already been issued.
        this.deleteSendcontractDataByCode(ocSendcontractDatabak.getTenantCode(), ocSendcontractDatabak.getSendcontractDataCode());
        // Returns the backup's own code, not the data code it refers to.
        return ocSendcontractDatabak.getSendcontractDatabakCode();
    }

    @Override
    public String savesendcontractDatabakBatch(List<OcSendcontractDatabakDomain> ocSendcontractDatabakDomainList) throws ApiException {
        if(null == ocSendcontractDatabakDomainList || ocSendcontractDatabakDomainList.isEmpty()){
            return null;
        }
        List<OcSendcontractDatabak> ocSendcontractDatabakList = new ArrayList<OcSendcontractDatabak>();
        String code= "";
        // The batch only inserts backup rows, unlike the single backup save, and leaves the
        // matching data rows in the data table.
        for(OcSendcontractDatabakDomain ocSendcontractDatabakDomain : ocSendcontractDatabakDomainList){
            OcSendcontractDatabak ocSendcontractDatabak = this.createOcSendcontractDatabak(ocSendcontractDatabakDomain);
            // Overwritten each pass, so the last element's backup code is returned.
            code = ocSendcontractDatabak.getSendcontractDatabakCode();
            ocSendcontractDatabakList.add(ocSendcontractDatabak);
        }
        this.savesendcontractDatabakBatchModel(ocSendcontractDatabakList);
        return code;
    }


    @Override
    public void updatesendcontractDatabakState(Integer sendcontractDatabakId, Integer dataState,Integer oldDateState,Map<String, Object> map) throws ApiException {
        this.updateStatesendcontractDatabakModel(sendcontractDatabakId, dataState,oldDateState, map);
    }

    @Override
    public void updatesendcontractDatabakStateByCode(String tenantCode,String sendcontractDatabakCode, Integer dataState,Integer oldDateState,Map<String, Object> map) throws ApiException {
        this.updateStatesendcontractDatabakModelByCode(tenantCode,sendcontractDatabakCode, dataState,oldDateState, map);
    }

    /**
     * Same overlay-and-update steps as updateSendcontractData, but for the backup table.
     */
    @Override
    public void updatesendcontractDatabak(OcSendcontractDatabakDomain ocSendcontractDatabakDomain) throws ApiException {
        String errorMsg = "";
        errorMsg = this.checksendcontractDatabak(ocSendcontractDatabakDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE + ".updatesendcontractDatabak.checksendcontractDatabak", errorMsg);
        }
        // A null backup id gives null here, and the update throws "数据为空".
        OcSendcontractDatabak oldOcSendcontractDatabak = this.getsendcontractDatabakModelById(ocSendcontractDatabakDomain.getSendcontractDatabakId());
        if(null == oldOcSendcontractDatabak){
            throw new ApiException(SYS_CODE + ".updatesendcontractDatabak.null", "数据为空");
        }
        OcSendcontractDatabak ocSendcontractDatabak = makesendcontractDatabak(ocSendcontractDatabakDomain, oldOcSendcontractDatabak);
        this.setsendcontractDatabakUpdataDefault(ocSendcontractDatabak);
        this.updatesendcontractDatabakModel(ocSendcontractDatabak);
    }

    @Override
    public OcSendcontractDatabak getsendcontractDatabak(Integer sendcontractDatabakId) {
        OcSendcontractDatabak data=this.getsendcontractDatabakModelById(sendcontractDatabakId);
        return data;
    }

    @Override
    public void deletesendcontractDatabak(Integer sendcontractDatabakId) throws ApiException {
        this.deletesendcontractDatabakModel(sendcontractDatabakId);
    }

    @Override
    public QueryResult<OcSendcontractDatabak> querysendcontractDatabakPage(Map<String, Object> map) {
        List<OcSendcontractDatabak> list=this.querysendcontractDatabakModelPage(map);
        QueryResult<OcSendcontractDatabak> qr=new QueryResult<OcSendcontractDatabak>();
        PageTools pt=new PageTools();
        pt.setRecordCount(this.countsendcontractDatabak(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public OcSendcontractDatabak getsendcontractDatabakByCode(String tenantCode,String sendcontractDatabakCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractDatabakCode", sendcontractDatabakCode);
        // Both keys are put even when null, so the helper always queries.
        return this.getsendcontractDatabakModelByCode(map);
    }

    @Override
    public void deletesendcontractDatabakByCode(String tenantCode,String sendcontractDatabakCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendcontractDatabakCode", sendcontractDatabakCode);
        // The helper throws unless exactly one backup row is removed.
        this.delsendcontractDatabakModelByCode(map);
    }
    
    /**
     * Returns false only for incomplete input or a missing refund. It returns true when no API is
     * configured or none matches, so the caller can treat the row as done with nothing to send.
     */
    @Override
    public boolean sendApiOcSendcontractDatasend(OcSendcontractData ocSendcontractData) throws ApiException {
        // Member code and tenant code are both required. A missing value returns false before any
        // query runs.
        if(null == ocSendcontractData || StringUtils.isBlank(ocSendcontractData.getMemberBcode()) || StringUtils.isBlank(ocSendcontractData.getTenantCode())){
            logger.error(SYS_CODE + ".ocSendcontractData is null");
            return false;
        }
        Map<String, Object> apiMap = new HashMap<String, Object>();
        // APIs are matched where their type equals the data row's type, within the same tenant.
        apiMap.put("sendcontractApiType", ocSendcontractData.getSendcontractDataType());
        apiMap.put("tenantCode", ocSendcontractData.getTenantCode());
        QueryResult<OcSendcontractApi> userApi = ocSendcontractApiService.querySendcontractApiPage(apiMap);   // 通过推送类型查询推送接口
        if (null != userApi && userApi.getList().size() > 0) {   // 判断返回的接口列表是否为空
            List<OcSendcontractApi> userApiList = userApi.getList();
            Map<String,Object> map = new HashMap<String, Object>();
            // The data row's opcode is used as the refund code for the lookup.
            map.put("refundCode", ocSendcontractData.getSendcontractDataOpcode());
            map.put("tenantCode", ocSendcontractData.getTenantCode());
            OcRefundReDomain ocRefund = ocRefundService.getRefundByCode(map);  // 根据退单编号查询退单信息
            if(null == ocRefund){
                logger.error(SYS_CODE + ".ocRefund is null");
                return false;
            }
            // structureApi keeps only the APIs whose configured conditions hold for this refund.
            // Its null and its empty list are both handled below as nothing to send.
            List<OcSendcontractApi> uApiList = this.structureApi(userApiList,ocRefund);  // 构建接口
            if (null == uApiList || uApiList.isEmpty()) {
                logger.error(SYS_CODE + ".uApiList is null");
                return true;
            } 
            // loopCallApi returns true once its batch save returns, so reaching here yields true
            // unless that call throws.
            boolean b = this.loopCallApi(uApiList,ocSendcontractData); // 生成各接口的推送数据
            return b;
        } else {
            logger.error(SYS_CODE + ".userApi is null");
            return true;
        }
    }
    
    /**
     * Builds one datalist row per matched API, each a copy of the contract data tagged with that
     * API's code, then saves them all in one batch. A copy failure is only logged and the partly
     * filled row is still saved. The result is always true once the batch call returns.
     */
    private boolean loopCallApi(List<OcSendcontractApi> uApiList, OcSendcontractData ocSendcontractData) {
        // With nothing to build, the call counts as done and returns true.
        if(ListUtil.isEmpty(uApiList) || null == ocSendcontractData){
            return true;
        }
        List<OcSendcontractDatalistDomain> ocSendcontractDatalistDomainList = new ArrayList<OcSendcontractDatalistDomain>();
        for(OcSendcontractApi ocSendcontractApi : uApiList){
            OcSendcontractDatalistDomain ocSendcontractDatalistDomain = new OcSendcontractDatalistDomain();
            ocSendcontractDatalistDomainList.add(ocSendcontractDatalistDomain);
            try{
                BeanUtils.copyAllPropertys(ocSendcontractDatalistDomain, ocSendcontractData);
                // The API code is set after the copy, so a property copied from the data row
                // cannot overwrite it.
                ocSendcontractDatalistDomain.setSendcontractApiapicode(ocSendcontractApi.getSendcontractApiapicode());
            }catch(Exception e){
                logger.error(SYS_CODE + ".loopCallApi.ex",e);
            }
        }
        // One batch call for this data row, covering every matched API.
        getOcSendDataBaseService().sendSaveDatalistListBatch(ocSendcontractDatalistDomainList);
        return true;
    }
    
    /**
     * Looked up from Spring by bean name on first use, because there is no setter for it.
     */
    public OcSendDataBaseService getOcSendDataBaseService(){
        // The bean lookup runs only while the field is null. Later calls return the stored
        // reference.
        if(null == ocSendDataBaseService){
            ocSendDataBaseService = (OcSendDataBaseService)SpringApplicationContextUtil.getBean("ocSendDataBaseService");
        }
        return ocSendDataBaseService;
    }
    
    @Override
    public void loadUserSendProcess() {
        // Delegates to loadDb, which does the loading and queueing.
        this.loadDb();
    }
    
    /**
     * Queues every row in the data table, oldest creation time first, onto a single put thread. An
     * empty or failed query queues nothing, because the query helper returns null on error.
     */
    private void loadDb() {
        // 从数据库加载待推送数据
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // No tenant or state key is set, so the query is not narrowed by tenant or state.
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            List<OcSendcontractData> ocSendcontractDataList = this.querySendcontractDataModelPage(map);
            if (ListUtil.isNotEmpty(ocSendcontractDataList)) {
                // Both getEsEngineService calls return the same engine. The first call in the
                // process also creates it and its poll threads.
                getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(), ocSendcontractDataList));
            }
        } catch (Exception e) {
            // Any failure, engine creation included, is rethrown as ApiException with its cause.
            throw new ApiException(SYS_CODE + ".loadDb.e", e);
        }
    }
    
    /**
     * Guards creation of the shared engine. Both fields are static, so all instances of this class
     * share one engine.
     */
    private static Object lock = new Object();
    private static EsEngineService esEngineService;
    
    /**
     * 获得引擎
     */
    public static EsEngineService getEsEngineService() {
        // The whole body runs under the lock, so only one engine is built even when several
        // threads call at once. Each later call still takes the lock.
        synchronized (lock) {
            if (null == esEngineService) {
                // Being static, this method has no instance to pass, so it fetches the bean named
                // ocSendcontractDataService from Spring and gives it to the engine.
                esEngineService = new EsEngineService((OcSendcontractDataService) SpringApplicationContextUtil.getBean("ocSendcontractDataService"));
                // Five poll threads are registered once, at the moment the engine is first built.
                for (int i = 0; i < 5; i++) {
                    esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
                }
            }
            return esEngineService;
        }
    }
    
    /**
     * 构建对接接口
     */
    private List<OcSendcontractApi> structureApi(List<OcSendcontractApi> userApiList, OcRefundReDomain ocRefundReDomain) {
        // A missing API list or refund returns null. The caller treats that like an empty result
        // and returns true.
        if (ListUtil.isEmpty(userApiList) || null == ocRefundReDomain) {
            logger.error(SYS_CODE + ".userApiList is null  || ocRefundReDomain is null ");
            return null;
        }
        List<OcSendcontractApi> ocSendcontractApiList = new ArrayList<OcSendcontractApi>();
        for (OcSendcontractApi ocSendsendApi : userApiList) {
            Map<String, Object> apiconfMap = new HashMap<String, Object>();
            // Each API's conditions are its configuration rows, looked up by API code and tenant.
            apiconfMap.put("sendcontractApiCode", ocSendsendApi.getSendcontractApiCode());
            apiconfMap.put("tenantCode", ocSendsendApi.getTenantCode());
            QueryResult<OcSendcontractApiconf> apiconf = ocSendcontractApiService.querysendcontractApiconfPage(apiconfMap);
            // An API that has no configuration rows is accepted without any condition.
            if (null == apiconf || apiconf.getList().size() <= 0) {
                ocSendcontractApiList.add(ocSendsendApi);
            }
            List<OcSendcontractApiconf> apiconfList = apiconf.getList();
            // Rows are grouped by type and term. Each key becomes one condition, holding a list of
            // allowed values.
            Map<String, List<String>> map = makeScopelist(apiconfList);
            // An empty grouping skips the condition checks. An API already added above stays in
            // the list.
            if (null == map || map.isEmpty()) {
                continue;
            }
            // Starts true, so the API passes unless some key fails.
            boolean flag = true;
            String term ="";
            String key = "";
            for(String keys:map.keySet()){
                // A key such as "a|<" splits into the property "a" and the term "<". "a|" splits
                // into just "a", so the term stays empty and means equality. "|" splits into no
                // parts and is skipped.
                String[] keyStr = keys.split("\\|");
                if(null == keyStr || keyStr.length ==0){
                    continue;
                }
                key = keyStr[0];
                term = "";
                if(keyStr.length >1){
                    term = keyStr[1];
                }
                // The type names a refund property, and its value is read by that name.
                Object objValue = BeanUtils.newForceGetProperty(ocRefundReDomain, key);
                List<String> valueList = map.get(keys);
                // A comma-separated string property passes its key when any single element
                // matches, and rejects the API when no element matches. The
                // indexOf > 0 test means a value that starts with a comma is treated as a single
                // value.
                if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",")>0){
                    String[] otrs = objValue.toString().split("\\,");
                    boolean matched = false;
                    for(Object o2 :otrs){
                        if(cond(valueList,term,o2)){matched = true;break;}
                    }
                    if(!matched){
                        flag=false;
                        break;
                    }
                    continue ;
                }else{
                    // For a plain value, one failed condition rejects the whole API, and the
                    // remaining keys are not checked.
                    if(!cond(valueList,term,objValue) ){
                        flag=false;
                        break;
                    }
                }
                
                
            }
            // The contains check stops the same API from being added twice to the result.
            if (flag && !ocSendcontractApiList.contains(ocSendsendApi)) {
                ocSendcontractApiList.add(ocSendsendApi);
            }
           
        }
        return ocSendcontractApiList;
    }
    /**
     * Tests one refund property against the configured values for a term. The numeric terms use
     * only the first configured value and read both sides with Integer.valueOf, so a non-integer
     * on either side throws NumberFormatException. A blank value or a null property counts as 0.
     * Example for "<": configured "100", property 150 gives 100 >= 150 false, so the condition
     * holds; property 80 fails it.
     */
    private boolean cond(List<String> valueList,String term,Object objValue){
        // With no configured values the condition always fails, whatever the term.
        if(ListUtil.isEmpty(valueList)){
            return false;
        }
        // A blank term means equality, so it falls to the membership check in the last branch.
        if(StringUtils.isBlank(term)){term ="=";}
        boolean flag = true;
        // The numeric terms read only this first value. The "!=" and equality branches check
        // against the whole list.
        String value = valueList.get(0);
        if("<".equals(term)){
            if(StringUtils.isBlank(value))value="0";
            if(null == objValue)objValue="0";
            if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
                flag = false;
            }

        }else if(">".equals(term)){
            // For ">" the condition holds only when the configured value is greater than the
            // property. Configured 100 with property 80 holds, while property 100 or 150 fails.
            if(StringUtils.isBlank(value))value="0";
            if(null == objValue)objValue="0";
            if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if(">=".equals(term)){
            // For ">=" it holds when the configured value is at least the property. Configured 100
            // with property 100 or 80 holds, and 150 fails.
            if(StringUtils.isBlank(value))value="0";
            if(null == objValue)objValue="0";
            if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if("=<".equals(term)){
            // For "=<" it holds when the configured value is at most the property. Configured 100
            // with property 100 or 150 holds, and 80 fails.
            if(StringUtils.isBlank(value))value="0";
            if(null == objValue)objValue="0";
            if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if("!=".equals(term)){
           
            // Every configured value is compared as text. With values A and B, property B fails
            // and property C holds. A null property is compared as an empty string.
            if(null == objValue)objValue="";
            if(valueList.contains(objValue.toString())){
                flag = false;
            }
        }else{
            
            // Equality is the default for any other term text, including "null" from a missing
            // term. It holds when the property's text is among the configured values, so a null
            // property matches only an empty configured value.
            if(null == objValue)objValue="";
            if(!valueList.contains(objValue.toString())){
                flag = false;
            }
        }
        return flag;
    }
    
    /**
     * 按"类型|条件"分组接口配置的取值
     */
    private Map<String,List<String>>  makeScopelist(List<OcSendcontractApiconf> apiconfList) {
        // A null or empty list gives null, and structureApi then skips the condition checks for
        // that API.
        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String,List<String>> map = new HashMap<String, List<String>>();
        for (OcSendcontractApiconf ocSendcontractApiconf : apiconfList) {
                // The key joins type and term with "|". Two rows of type t and term "=" with ops A
                // and B give one entry t|= holding [A, B]. A null term becomes the text null.
                List<String> list = map.get(ocSendcontractApiconf.getSendcontractApiconfType()+"|"+ocSendcontractApiconf.getSendcontractApiconfTerm());
                if(null == list){
                    list =new ArrayList<String>();
                    map.put(ocSendcontractApiconf.getSendcontractApiconfType()+"|"+ocSendcontractApiconf.getSendcontractApiconfTerm(), list);
                }
                // A blank op is stored as an empty string, and the configuration object itself is
                // changed, so later readers of that object see "" instead of null or whitespace.
                if(StringUtils.isBlank(ocSendcontractApiconf.getSendcontractApiconfOp())){ocSendcontractApiconf.setSendcontractApiconfOp("");}
                list.add(ocSendcontractApiconf.getSendcontractApiconfOp());
        }
        return map;
    }
    
   
  

}
