/*
 * Keeps source customer-type launch records through SksSourceCusttypelaunchMapper, which must be
 * set through its setter before any call. Public methods do guard checks, then hand off to private
 * helpers that map domain to model, stamp dates, and call one mapper method each. Writes turn
 * mapper exceptions and wrong row counts into ApiException; reads log through the inherited logger
 * and return null or 0. Saves run the check, property copy and default stamping before any insert,
 * and updates read the stored row by id first, then copy the domain over it.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceCusttypelaunchMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCusttypelaunchDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCusttypelaunch;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCusttypelaunchService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for source customer-type launch records. Each public operation validates or null-checks its input,
 * converts between domain and model objects, and delegates persistence to the mapper. Mapper
 * failures on writes become ApiException; failures on reads are logged and yield null or 0.
 */
public class SksSourceCusttypelaunchServiceImpl extends BaseServiceImpl implements SksSourceCusttypelaunchService {
    
    /**
     * Prefix of every error key and log tag raised here, such as SYS_CODE +
     * ".deletesourceCusttypelaunchModel.num".
     */
    private static final String SYS_CODE = "SKS.SksSourceCusttypelaunchServiceImpl";

    private SksSourceCusttypelaunchMapper sksSourceCusttypelaunchMapper;

    public void setSksSourceCusttypelaunchMapper(SksSourceCusttypelaunchMapper sksSourceCusttypelaunchMapper) {
        this.sksSourceCusttypelaunchMapper = sksSourceCusttypelaunchMapper;
    }
    
    /**
     * Takes the timestamp from the mapper rather than the JVM clock; on any failure it logs and
     * returns null, so callers may stamp null dates.
     */
    private Date getSysDate(){
        try{
            return sksSourceCusttypelaunchMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns a non-blank message for a null domain, otherwise concatenates one message per failed
     * rule, so an empty result means valid; a blank tenantCode is the only rule checked today.
     */
    private String checksourceCusttypelaunch(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain) {
        if (null == sksSourceCusttypelaunchDomain) {
            return "参数为空";
        }
        String msg = "";
        if( StringUtils.isBlank(sksSourceCusttypelaunchDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    private void setsourceCusttypelaunchDefault(SksSourceCusttypelaunch sksSourceCusttypelaunch) {
        if (null == sksSourceCusttypelaunch) {
            return;
        }
        // A new record with no state starts at 0; a state set by the caller is kept.
        if(null==sksSourceCusttypelaunch.getDataState()){
            sksSourceCusttypelaunch.setDataState(0);
        }
        // One date is fetched and used for both stamps, so a fresh record gets equal create and
        // modified times; if getSysDate fails both may be null.
        Date date = getSysDate();
        // gmtCreate is only filled when missing, while gmtModified below is always overwritten.
        if (null == sksSourceCusttypelaunch.getGmtCreate()) {
            sksSourceCusttypelaunch.setGmtCreate(date);
        }
        sksSourceCusttypelaunch.setGmtModified(date);

    }

    /**
     * Returns whatever the mapper gives, and 0 only when the call throws.
     */
    private int getsourceCusttypelaunchMaxCode() {
        int code = 0;
        try{
            return sksSourceCusttypelaunchMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getsourceCusttypelaunchMaxCode", e);
        }
        return code;
    }

    /**
     * Only refreshes gmtModified, leaving gmtCreate and dataState as copied from the stored row.
     */
    private void setsourceCusttypelaunchUpdataDefault(SksSourceCusttypelaunch sksSourceCusttypelaunch) {
        if (null == sksSourceCusttypelaunch) {
            return;
        }
        sksSourceCusttypelaunch.setGmtModified(getSysDate());
    }

    private void savesourceCusttypelaunchModel(SksSourceCusttypelaunch sksSourceCusttypelaunch) throws ApiException {
        if (null == sksSourceCusttypelaunch) {
            return;
        }
        try {
            sksSourceCusttypelaunchMapper.insert(sksSourceCusttypelaunch);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceCusttypelaunchModel.ex", e);
        }
    }
    /**
     * A null or empty list returns before the mapper is reached, so no empty batch insert is sent.
     */
    private void savesourceCusttypelaunchBatchModel(List<SksSourceCusttypelaunch> sksSourceCusttypelaunchList) throws ApiException {
        if (null == sksSourceCusttypelaunchList || sksSourceCusttypelaunchList.isEmpty()) {
            return;
        }
        try{
            sksSourceCusttypelaunchMapper.insertBatch(sksSourceCusttypelaunchList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savesourceCusttypelaunchBatchModel.ex",e);
        }
    }
    

    private SksSourceCusttypelaunch getsourceCusttypelaunchModelById(String sourceCusttypelaunchId) {
        if(null == sourceCusttypelaunchId){
            return null;
        }
        try{
            return sksSourceCusttypelaunchMapper.selectByPrimaryKey(sourceCusttypelaunchId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getsourceCusttypelaunchModelById", e);
            return null;
        }
    }

    /**
     * A null or empty filter map returns null rather than letting the mapper match without
     * conditions.
     */
    private SksSourceCusttypelaunch getsourceCusttypelaunchModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return sksSourceCusttypelaunchMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getsourceCusttypelaunchModelByCode", e);
            return null;
        }
    }

    private void delsourceCusttypelaunchModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count = sksSourceCusttypelaunchMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delsourceCusttypelaunchModelByCode.ex",e);
        }
        // Exactly one row must go: 0 (no match) or 2 or more (duplicate codes) both raise the
        // ".num" error.
        if(1 != count){
            throw new ApiException(SYS_CODE+".delsourceCusttypelaunchModelByCode.num");
        }
    }

    private void deletesourceCusttypelaunchModel(String sourceCusttypelaunchId) throws ApiException {
        if (null == sourceCusttypelaunchId) {
            return;
        }
        int count = 0;
        try{
            count = sksSourceCusttypelaunchMapper.deleteByPrimaryKey(sourceCusttypelaunchId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletesourceCusttypelaunchModel.ex",e);
        }
        // Same one-row rule as delete by code, so a missing id raises ApiException rather than
        // passing silently.
        if(1 != count){
            throw new ApiException(SYS_CODE+".deletesourceCusttypelaunchModel.num");
        }
    }

    private void updatesourceCusttypelaunchModel(SksSourceCusttypelaunch sksSourceCusttypelaunch) throws ApiException {
        if (null == sksSourceCusttypelaunch) {
            return;
        }
        int count = 0;
        try{
            count = sksSourceCusttypelaunchMapper.updateByPrimaryKey(sksSourceCusttypelaunch);
        } catch(Exception e){
            throw new ApiException(SYS_CODE+".updatesourceCusttypelaunchModel.ex",e);
        }
        // Unlike the state updates below, a field update must touch exactly one row.
        if(1 != count){
            throw new ApiException(SYS_CODE+".updatesourceCusttypelaunchModel.num");
        }
    }

    private void updateStatesourceCusttypelaunchModel(Integer sourceCusttypelaunchId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null dataState returns with no error and no database call.
        if (null == sourceCusttypelaunchId  || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("sourceCusttypelaunchId",sourceCusttypelaunchId);
        map.put("dataState",dataState);
        // oldDataState goes into the filter even when null, so the mapper receives the key either
        // way.
        map.put("oldDataState",oldDataState);
        // expmap is merged last, so its entries replace any of the three keys above that share a
        // name.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = sksSourceCusttypelaunchMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesourceCusttypelaunchModel.ex",e);
        }
        // Any positive count passes; 0 rows, for example when oldDataState no longer matches,
        // raises ".null".
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStatesourceCusttypelaunchModel.null");
        }
    }

    private void updateStatesourceCusttypelaunchModelByCode(String tenantCode, String sourceCusttypelaunchCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only code and dataState are checked here; the public caller has already rejected a blank
        // tenantCode.
        if (StringUtils.isBlank(sourceCusttypelaunchCode)  || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("sourceCusttypelaunchCode",sourceCusttypelaunchCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // As in the id variant, extra keys are added after the fixed ones and override them on a
        // name clash.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = sksSourceCusttypelaunchMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesourceCusttypelaunchModelByCode.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStatesourceCusttypelaunchModelByCode.null");
        }
    }
    

    /**
     * With a null target a new model is built (save path); with a stored model the domain's
     * properties are copied onto it (update path). A failed copy is logged and yields null, not an
     * exception.
     */
    private SksSourceCusttypelaunch makesourceCusttypelaunch(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain, SksSourceCusttypelaunch sksSourceCusttypelaunch) {
        if (null == sksSourceCusttypelaunchDomain) {
            return null;
        }
        if(null == sksSourceCusttypelaunch){
            sksSourceCusttypelaunch = new SksSourceCusttypelaunch();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceCusttypelaunch, sksSourceCusttypelaunchDomain);
            return sksSourceCusttypelaunch;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makesourceCusttypelaunch", e);
        }
        return null;
    }
    
    /**
     * On failure this logs and returns null, so the page result may hold a null list.
     */
    private List<SksSourceCusttypelaunch> querysourceCusttypelaunchModelPage(Map<String, Object> map) {
        try{
            return sksSourceCusttypelaunchMapper.query(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".querysourceCusttypelaunchModel",e);
            return null;
        }
    }
    /**
     * The count falls back to 0 on failure, independent of whether the list query worked.
     */
    private int countsourceCusttypelaunch(Map<String, Object> map) {
        int count = 0;
        try{
            count = sksSourceCusttypelaunchMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".countsourceCusttypelaunch",e);
        }
        return count;
    }
    
    /**
     * Validation throws before any property copy, so an invalid domain never reaches the mapper.
     */
    private SksSourceCusttypelaunch createSksSourceCusttypelaunch(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain){
        String checkResult = checksourceCusttypelaunch(sksSourceCusttypelaunchDomain);
        if(StringUtils.isNotBlank(checkResult)){
            throw new ApiException(SYS_CODE + ".savesourceCusttypelaunch.checksourceCusttypelaunch", checkResult);
        }
        // makesourceCusttypelaunch may return null when the property copy fails.
        // setsourceCusttypelaunchDefault then does nothing, and the callers go on with null.
        SksSourceCusttypelaunch sksSourceCusttypelaunch =  makesourceCusttypelaunch(sksSourceCusttypelaunchDomain,null);
        setsourceCusttypelaunchDefault(sksSourceCusttypelaunch);
        return sksSourceCusttypelaunch;
    }

    @Override
    public String savesourceCusttypelaunch(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain) throws ApiException {
        // Validation, copy and default stamping happen in createSksSourceCusttypelaunch before the
        // single insert; the returned id is read from the model after insert.
        SksSourceCusttypelaunch sksSourceCusttypelaunch = createSksSourceCusttypelaunch(sksSourceCusttypelaunchDomain);
        savesourceCusttypelaunchModel(sksSourceCusttypelaunch);
        return sksSourceCusttypelaunch.getId();
    }
    
    @Override
    public String savesourceCusttypelaunchBatch(List<SksSourceCusttypelaunchDomain> sksSourceCusttypelaunchDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if(null == sksSourceCusttypelaunchDomainList || sksSourceCusttypelaunchDomainList.isEmpty()){
            return null;
        }
        List<SksSourceCusttypelaunch>  sksSourceCusttypelaunchList = new ArrayList<SksSourceCusttypelaunch>();
        String code = "";
        // Each domain is checked and converted first; the first invalid one throws, so nothing of
        // the batch is inserted in that case.
        for(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain : sksSourceCusttypelaunchDomainList){
            SksSourceCusttypelaunch sksSourceCusttypelaunch = createSksSourceCusttypelaunch(sksSourceCusttypelaunchDomain);
            sksSourceCusttypelaunchList.add(sksSourceCusttypelaunch);
        }
        // The whole list goes to the mapper in one insertBatch call, so a mapper failure rejects
        // every row together.
        savesourceCusttypelaunchBatchModel(sksSourceCusttypelaunchList);
        // The loop never assigns code, so the value returned is the one set before it.
        return code;
    }


    @Override
    public void updatesourceCusttypelaunchState(Integer sourceCusttypelaunchId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == sourceCusttypelaunchId){
            return;
        }
        // dataState is not checked here; a null value makes the helper return silently.
        updateStatesourceCusttypelaunchModel(sourceCusttypelaunchId, dataState, oldDataState, map);
    }
    
    @Override
    public void updatesourceCusttypelaunchStateByCode(String tenantCode, String sourceCusttypelaunchCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenantCode and code must be non-blank, otherwise the call is a silent no-op.
        if(StringUtils.isBlank(sourceCusttypelaunchCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatesourceCusttypelaunchModelByCode(tenantCode, sourceCusttypelaunchCode, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceCusttypelaunch(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain) throws ApiException {
        // The check runs before getId, and it rejects a null domain, so the id read below never
        // happens on null input.
        String checkResult = checksourceCusttypelaunch(sksSourceCusttypelaunchDomain);
        if(StringUtils.isNotBlank(checkResult)){
           throw new ApiException(SYS_CODE+".updatesourceCusttypelaunch.checksourceCusttypelaunch", checkResult);
        }
        // The stored row is loaded so that properties not set on the domain can keep their stored
        // values after the copy.
        SksSourceCusttypelaunch oldSksSourceCusttypelaunch = getsourceCusttypelaunchModelById(sksSourceCusttypelaunchDomain.getId());
        if(null == oldSksSourceCusttypelaunch){
           throw new ApiException(SYS_CODE+".updatesourceCusttypelaunch.null", "数据为空");
        }
        // If the copy fails this is null; the default stamping and update helpers then return
        // without writing anything.
        SksSourceCusttypelaunch sksSourceCusttypelaunch = makesourceCusttypelaunch(sksSourceCusttypelaunchDomain, oldSksSourceCusttypelaunch);
        setsourceCusttypelaunchUpdataDefault(sksSourceCusttypelaunch);
        updatesourceCusttypelaunchModel(sksSourceCusttypelaunch);
    }

    @Override
    public SksSourceCusttypelaunch getsourceCusttypelaunch(String sourceCusttypelaunchId) {
        if(null == sourceCusttypelaunchId){
            return null;
        }
        // A missing row or a mapper error both come back as null, so callers can't tell them
        // apart.
        return getsourceCusttypelaunchModelById(sourceCusttypelaunchId);
    }

    @Override
    public void deletesourceCusttypelaunch(String sourceCusttypelaunchId) throws ApiException {
        if(null == sourceCusttypelaunchId){
            return;
        }
        // A null id is ignored, while an id matching no row throws from the helper.
        deletesourceCusttypelaunchModel(sourceCusttypelaunchId);
    }

    @Override
    public QueryResult<SksSourceCusttypelaunch> querysourceCusttypelaunchPage(Map<String, Object> map) {
        // The same map feeds both the list query and the count, so paging keys in it affect the
        // list while the count sees the same filters.
        List<SksSourceCusttypelaunch> list = querysourceCusttypelaunchModelPage(map);
        QueryResult<SksSourceCusttypelaunch> qr = new QueryResult<SksSourceCusttypelaunch>();
        PageTools pt = new PageTools();
        // Only the record count is set on PageTools; other paging fields keep whatever PageTools
        // starts with.
        pt.setRecordCount(countsourceCusttypelaunch(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public SksSourceCusttypelaunch getsourceCusttypelaunchByCode(String tenantCode, String sourceCusttypelaunchCode) throws ApiException {
        if(StringUtils.isBlank(sourceCusttypelaunchCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("sourceCusttypelaunchCode",sourceCusttypelaunchCode);
        // Blank inputs, no match and mapper errors all yield null.
        return getsourceCusttypelaunchModelByCode(map);
    }

    @Override
    public void deletesourceCusttypelaunchByCode(String tenantCode, String sourceCusttypelaunchCode) throws ApiException {
        if(StringUtils.isBlank(sourceCusttypelaunchCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("sourceCusttypelaunchCode",sourceCusttypelaunchCode);
        // Deletion needs exactly one matching row, so a missing code raises ApiException.
        delsourceCusttypelaunchModelByCode(map);
    }
    
    @Override
    public int custtypelaunchCount(Map<String, Object> map) throws ApiException {
        // Delegates to the logging count helper, so a query error returns 0 instead of throwing
        // despite the throws clause.
        return countsourceCusttypelaunch(map);
    }
    
    /**
     * 批量更新状态【根据多个code】
     */
    @Override
    public void updatesourceCusttypelaunchStateByIdList(String tenantCode, List<String> requestList, Integer dataState,
            Integer oldDataState) throws ApiException {
        // An empty list or blank tenantCode returns without error; dataState and oldDataState go
        // to the mapper even when null.
        if(ListUtil.isEmpty(requestList) || StringUtils.isBlank(tenantCode)){
            return;
        }
        int count = 0;
        try{
            // The list is bound as the "list" parameter alongside tenantCode, dataState and
            // oldDataState in one statement.
            count = sksSourceCusttypelaunchMapper.batchUpdateDataStateBySku(tenantCode, requestList, dataState, oldDataState);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatesourceCusttypelaunchStateByCode.ex",e);
        }
        // Any positive count passes: if 3 codes are sent and only 1 row matches oldDataState, the
        // call still succeeds; only 0 matched rows throws.
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updatesourceCusttypelaunchStateByCode.null");
        }
    }

}
