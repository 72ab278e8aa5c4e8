/*
 * Manages channel-send backup records: public methods check a domain object, copy it onto a
 * RecChannelSendBak model, fill in default fields, then pass it to the mapper through private
 * helpers. Insert, update, delete and state helpers turn mapper exceptions into ApiException codes
 * built from SYS_CODE, and update and delete also reject unexpected affected-row counts. Lookup,
 * query and count helpers instead log failures and return null or zero. The injected mapper is the
 * only shared state, and timestamps come from the database clock through selectSysDate rather than
 * the JVM.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecChannelSendBakMapper;
import com.talvibex.laser.service.recruit.domain.RecChannelSendBakDomain;
import com.talvibex.laser.service.recruit.domain.RecChannelSendBakReDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendBak;
import com.talvibex.laser.service.recruit.service.RecChannelSendBakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecChannelSendBakServiceImpl extends BaseServiceImpl implements RecChannelSendBakService {

    /**
     * Prefix for every log key and ApiException code in this class, e.g.
     * "rec.RecChannelSendBakServiceImpl.getSysDate.ex".
     */
    private static final String SYS_CODE = "rec.RecChannelSendBakServiceImpl";

    /**
     * Set through the setter below and used by every helper, so it must be injected before any
     * other method runs.
     */
    private RecChannelSendBakMapper recChannelSendBakMapper;
    public void setRecChannelSendBakMapper(RecChannelSendBakMapper recChannelSendBakMapper) {
        this.recChannelSendBakMapper = recChannelSendBakMapper;
    }

    /**
     * The time is read from the database, so gmtCreate and gmtModified follow the database clock.
     * A failure is logged and rethrown as ApiException rather than returning null.
     */
    private Date getSysDate(){
        try{
            return recChannelSendBakMapper.selectSysDate();
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            throw new ApiException(SYS_CODE+".getSysDate.ex", e);
        }
    }

    /**
     * Returns an empty string when the domain is valid; otherwise each message ends in ';' and
     * messages accumulate. Callers treat any non-blank result as fatal, so a null domain or a
     * blank tenant code stops the save or update.
     */
    private String checkChannelSendBak(RecChannelSendBakDomain recChannelSendBakDomain){
        if(null == recChannelSendBakDomain){
            return"参数为空";
        }
        String str = "";

        if (StringUtils.isBlank(recChannelSendBakDomain.getTenantCode())){
            str+="TenantCode为空;";
        }
        return str;
    }

    /**
     * Only gaps are filled: dataState becomes 0 when null and gmtCreate is kept if already set,
     * while gmtModified is always overwritten. Both take the same sysDate, so a new row gets equal
     * create and modify times. A code is generated through the inherited getNo, scoped by tenant
     * code, only when none was supplied.
     */
    private void setChannelSendBakDefault(RecChannelSendBak recChannelSendBak){
        if(null == recChannelSendBak){
            return;
        }
        if(null == recChannelSendBak.getDataState()){
            recChannelSendBak.setDataState(0);
        }
        // A failed time lookup raises an ApiException before any timestamp is set.
        Date sysDate = getSysDate();
        if(null == recChannelSendBak.getGmtCreate()){
            recChannelSendBak.setGmtCreate(sysDate);
        }
        recChannelSendBak.setGmtModified(sysDate);

        if(StringUtils.isBlank(recChannelSendBak.getChannelsendBakCode())){
            recChannelSendBak.setChannelsendBakCode(getNo(null,"RecChannelSendBak","recChannelSendBak",recChannelSendBak.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the lookup throws.
     */
    private int getChannelSendBakMaxCode(){
        int maxCode =0;
        try{
            return recChannelSendBakMapper.getMaxCode();
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getChannelSendBakMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only gmtModified is refreshed; created time and state keep whatever the model
     * already holds.
     */
    private void setChannelSendBakUpdataDefault(RecChannelSendBak recChannelSendBak){
        if(null == recChannelSendBak){
            return;
        }
        recChannelSendBak.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row without checking the affected count; a null model is skipped silently.
     */
    private void saveChannelSendBakModel(RecChannelSendBak recChannelSendBak)
            throws ApiException {
        if(null == recChannelSendBak){
            return;
        }
        try{
            recChannelSendBakMapper.insert(recChannelSendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelSendBakModel.ex",e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list writes
     * nothing.
     */
    private void saveChannelSendBakBatchModel(List<RecChannelSendBak> recChannelSendBakList)
            throws ApiException {
        if(null == recChannelSendBakList || recChannelSendBakList.isEmpty()){
            return;
        }
        try{
            recChannelSendBakMapper.insertBatch(recChannelSendBakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveChannelSendBakBatchModel.ex",e);
        }
    }

    /**
     * Errors are logged and give null, so callers cannot tell a missing row from a failed lookup.
     */
    private RecChannelSendBak getChannelSendBakModelById(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        try{
            return recChannelSendBakMapper.selectByPrimaryKey(channelsendBakId);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getChannelSendBakModelById", e);
            return null;
        }
    }

    private RecChannelSendBak getChannelSendBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return recChannelSendBakMapper.getByCode(map);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getChannelSendBakModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: zero matches or several raise the ".num" code. That check
     * sits outside the try, so its exception is not rewrapped as ".ex".
     */
    private void delChannelSendBakModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count =0;
        try{
            count = recChannelSendBakMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delChannelSendBakModelByCode.ex",e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".delChannelSendBakModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, here keyed by primary id.
     */
    private void deleteChannelSendBakModel(Integer channelsendBakId)
            throws ApiException {
        if(null == channelsendBakId){
            return;
        }
        int count =0;
        try{
            count = recChannelSendBakMapper.deleteByPrimaryKey(channelsendBakId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelSendBakModel.ex",e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".deleteChannelSendBakModel.num");
        }
    }

    /**
     * Updates by primary key, and the affected count must be exactly 1, otherwise ".num" is
     * thrown.
     */
    private void updateChannelSendBakModel(RecChannelSendBak recChannelSendBak)
            throws ApiException {
        if(null == recChannelSendBak){
            return;
        }
        int count =0;
        try{
            count = recChannelSendBakMapper.updateByPrimaryKey(recChannelSendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateChannelSendBakModel.ex",e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".updateChannelSendBakModel.num");
        }
    }

    /**
     * paramMap is merged after the fixed keys, so an entry named channelsendBakId, dataState or
     * oldDataState in it overrides the argument. oldDataState may be null and is still put in the
     * map. Unlike update and delete, any positive count is accepted, and only zero rows raises
     * ".null".
     */
    private void updateStateChannelSendBakModel(Integer channelsendBakId, Integer dataState,Integer oldDataState,Map<String,Object> paramMap)
            throws ApiException {
        if(null == channelsendBakId || null == dataState){
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int count =0;
        try{
            count = recChannelSendBakMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelSendBakModel.ex",e);
        }
        if(count <= 0 ){
            throw new ApiException(SYS_CODE+".updateStateChannelSendBakModel.null");
        }
    }

    /**
     * Tenant code is not checked here; the public caller rejects a blank one first. A null
     * dataState or blank code returns without touching the database.
     */
    private void updateStateChannelSendBakModelByCode(String tenantCode,String channelsendBakCode,Integer dataState,Integer oldDataState,Map<String,Object> paramMap)
            throws ApiException {
        if(StringUtils.isBlank(channelsendBakCode) || null == dataState){
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int count =0;
        try{
            count = recChannelSendBakMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelSendBakModelByCode.ex",e);
        }
        if(count <= 0 ){
            throw new ApiException(SYS_CODE+".updateStateChannelSendBakModelByCode.null");
        }
    }

    /**
     * When an existing row is passed, it is filled in place and returned. Null comes back for a
     * null domain; a copy failure is logged and raises an ApiException.
     */
    private RecChannelSendBak makeChannelSendBak(RecChannelSendBakDomain recChannelSendBakDomain, RecChannelSendBak recChannelSendBak) {
        if(null == recChannelSendBakDomain){
            return null;
        }
        if(null == recChannelSendBak){
            recChannelSendBak = new RecChannelSendBak();
        }
        try{
            BeanUtils.copyAllPropertys(recChannelSendBak, recChannelSendBakDomain);
            return recChannelSendBak;
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makeChannelSendBak", e);
            throw new ApiException(SYS_CODE+".makeChannelSendBak.ex", e);
        }
    }

    /**
     * Unlike makeChannelSendBak, a copy failure here is logged and yields null instead of
     * throwing.
     */
    private RecChannelSendBakReDomain makeRecChannelSendBakReDomain(RecChannelSendBak recChannelSendBak) {
        if(null == recChannelSendBak){
            return null;
        }
        RecChannelSendBakReDomain reDomain = new RecChannelSendBakReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, recChannelSendBak);
            return reDomain;
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makeRecChannelSendBakReDomain", e);
            return null;
        }
    }
    /**
     * The map is handed to the mapper unchanged, paging keys included; a failure yields a null
     * list rather than an empty one.
     */
    private List<RecChannelSendBak> queryChannelSendBakModelPage(Map<String, Object> map) {
        try{
            return recChannelSendBakMapper.query(map);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".queryChannelSendBakModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and reported as 0.
     */
    private int countChannelSendBak(Map<String, Object> map) {
        int count =0;
        try{
            count = recChannelSendBakMapper.count(map);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".countChannelSendBak", e);
        }
        return count;
    }
    /**
     * Validation comes first, then copying, then defaults. Because defaults only fill gaps, copied
     * dataState, gmtCreate and code values survive. The error code names saveChannelSendBak even
     * when reached from the batch save.
     */
    private RecChannelSendBak createRecChannelSendBak(RecChannelSendBakDomain recChannelSendBakDomain) {
        String errMsg = checkChannelSendBak(recChannelSendBakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelSendBak.checkChannelSendBak", errMsg);
        }
        // makeChannelSendBak raises an ApiException on a copy error, so no record is built.
        RecChannelSendBak recChannelSendBak = makeChannelSendBak(recChannelSendBakDomain, null);
        setChannelSendBakDefault(recChannelSendBak);
        return recChannelSendBak;
    }
    @Override
    public String saveChannelSendBak(RecChannelSendBakDomain recChannelSendBakDomain) throws ApiException {
        // Returns the stored code, which is the generated one when the domain gave none.
        RecChannelSendBak recChannelSendBak = createRecChannelSendBak(recChannelSendBakDomain);
        saveChannelSendBakModel(recChannelSendBak);
        return recChannelSendBak.getChannelsendBakCode();
    }

    @Override
    public String saveChannelSendBakBatch(List<RecChannelSendBakDomain> recChannelSendBakDomainList) throws ApiException {
        if(null == recChannelSendBakDomainList || recChannelSendBakDomainList.isEmpty()){
            return null;
        }
        List<RecChannelSendBak> recChannelSendBakList = new ArrayList<RecChannelSendBak>();
        String maxCode ="";
        for (RecChannelSendBakDomain levelDomain : recChannelSendBakDomainList) {
            RecChannelSendBak recChannelSendBak = createRecChannelSendBak(levelDomain);
            // Ends up holding the last element's code, not the largest; e.g. elements with codes
            // A, C, B make the method return B.
            maxCode = recChannelSendBak.getChannelsendBakCode();
            recChannelSendBakList.add(recChannelSendBak);
        }
        saveChannelSendBakBatchModel(recChannelSendBakList);
        return maxCode;
    }

    @Override
    public void updateChannelSendBakState(Integer channelsendBakId, Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        // A null id returns silently, and the helper also ignores a null dataState.
        if(null == channelsendBakId){
            return;
        }
        updateStateChannelSendBakModel(channelsendBakId, dataState,oldDataState,paramMap);
    }

    @Override
    public void updateChannelSendBakStateByCode(String tenantCode,String channelsendBakCode, Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
        // Both tenant and code are required here, so a blank tenant leaves the row untouched with
        // no error.
        if(StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateChannelSendBakModelByCode(tenantCode,channelsendBakCode, dataState,oldDataState,paramMap);
    }

    @Override
    public void updateChannelSendBak(RecChannelSendBakDomain recChannelSendBakDomain) throws ApiException {
        // A null domain produces a check message and throws here, before getChannelsendBakId would
        // dereference it.
        String errMsg = checkChannelSendBak(recChannelSendBakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelSendBak.checkChannelSendBak", errMsg);
        }
        RecChannelSendBak oldRecChannelSendBak = getChannelSendBakModelById(recChannelSendBakDomain.getChannelsendBakId());
        if(null == oldRecChannelSendBak){
            // Thrown when no row has the id, or when the lookup itself failed and was logged.
            throw new ApiException(SYS_CODE+".updateChannelSendBak.null", "数据为空");
        }
        // The loaded row is passed as the target, so its current values are the starting point and
        // the copied domain values land on top of it before the full-row update.
        RecChannelSendBak recChannelSendBak = makeChannelSendBak(recChannelSendBakDomain, oldRecChannelSendBak);
        setChannelSendBakUpdataDefault(recChannelSendBak);
        updateChannelSendBakModel(recChannelSendBak);
    }

    @Override
    public RecChannelSendBak getChannelSendBak(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        return   getChannelSendBakModelById(channelsendBakId);
    }

    @Override
    public void deleteChannelSendBak(Integer channelsendBakId) throws ApiException {
        if(null == channelsendBakId){
            return;
        }
        deleteChannelSendBakModel(channelsendBakId);
    }

    @Override
    public QueryResult<RecChannelSendBak> queryChannelSendBakPage(Map<String, Object> map) {
        List<RecChannelSendBak> list=queryChannelSendBakModelPage(map);
        QueryResult<RecChannelSendBak> result = new QueryResult<RecChannelSendBak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelSendBak(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public RecChannelSendBak getChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        // A blank tenant or code gives null, the same as a row that does not exist.
        if(StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return  getChannelSendBakModelByCode(map);
    }

    @Override
    public void deleteChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        // Blank arguments return silently, while a real delete must remove exactly one row or it
        // throws.
        if(StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelSendBakModelByCode(map);
    }
}
