/*
 * Manages ClsChannelsendBak records in the database through ClsChannelsendBakMapper, which must be
 * set through the setter before any call. Save and update take a ClsChannelsendBakDomain, validate
 * it with checkchannelsendbak, copy its properties into the model and fill defaults such as data
 * state, timestamps and the record code before writing. The private write wrappers turn mapper
 * exceptions and unexpected row counts into ApiException. The read wrappers log failures and
 * return null or zero. A record is addressed either by its integer id or by the pair of tenant
 * code and record code.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsChannelsendBakMapper;
import com.talvibex.laser.service.cls.domain.ClsChannelsendBakDomain;
import com.talvibex.laser.service.cls.domain.ClsChannelsendBakReDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendBak;
import com.talvibex.laser.service.cls.service.ClsChannelsendBakService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * ClsChannelsendBakServiceImpl
 * 渠道发信备份
 *
 */
public class ClsChannelsendBakServiceImpl extends BaseServiceImpl implements ClsChannelsendBakService {
    /**
     * SYS_CODE prefixes every log message and ApiException code raised here, followed by the
     * method name and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "cls.ClsChannelsendBakServiceImpl";

    /**
     * Every database call in this class goes through this mapper. If it is null, the resulting
     * exception is caught inside each wrapper, so reads return null or 0 and writes throw
     * ApiException.
     */
    private ClsChannelsendBakMapper clsChannelsendBakMapper;

    public void setClsChannelsendBakMapper(ClsChannelsendBakMapper clsChannelsendBakMapper) {
        this.clsChannelsendBakMapper = clsChannelsendBakMapper;
    }

    /**
     * Reads the current time from the database, not the JVM clock. On any mapper failure it logs
     * and returns null, so a record can be stored with null timestamps.
     */
    private Date getSysDate(){
        try{
            return this.clsChannelsendBakMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }

    }

    /**
     * Returns an empty string when the domain passes and a message otherwise. A null domain stops
     * at once with "参数为空". Field problems are appended with a trailing semicolon, so further
     * checks can be chained. Only the tenant code is checked.
     */
    private String checkchannelsendbak(ClsChannelsendBakDomain clsChannelsendBakDomain) {
        String sReturnInfo = "";
        if (null == clsChannelsendBakDomain) {
            sReturnInfo="参数为空";
            return sReturnInfo;
        }
        if(StringUtils.isBlank(clsChannelsendBakDomain.getTenantCode())){
            sReturnInfo+="TenantCode为空;";
        }
        return sReturnInfo;
    }

    /**
     * Fills data state and gmtCreate only when the caller left them null, but always overwrites
     * gmtModified.
     */
    private void setchannelsendbakDefault(ClsChannelsendBak clsChannelsendBak) {
        if (null == clsChannelsendBak) {
            return;
        }
        if(null == clsChannelsendBak.getDataState()){
            clsChannelsendBak.setDataState(0);
        }
        // The database time is read once and used for both timestamps, so a new record gets equal
        // gmtCreate and gmtModified.
        Date sysDate=getSysDate();
        if (null == clsChannelsendBak.getGmtCreate()) {
            clsChannelsendBak.setGmtCreate(sysDate);
        }
        clsChannelsendBak.setGmtModified(sysDate);

        // A blank code is replaced by a value from getNo keyed with the tenant code. A code
        // supplied by the caller is kept as it is, and savechannelsendbak returns whichever code
        // ends up here.
        if (StringUtils.isBlank(clsChannelsendBak.getChannelsendBakCode())) {
            clsChannelsendBak.setChannelsendBakCode(getNo(null, "ClsChannelsendBak", "clsChannelsendBak", clsChannelsendBak.getTenantCode()));
        }
    }

    private int getchannelsendbakMaxCode() {
        int iReturn=0;
        try{
            return this.clsChannelsendBakMapper.getMaxCode();
        }catch (Exception e){
            logger.error(SYS_CODE+".getchannelsendbakMaxCode", e);
            return iReturn;
        }
    }

    /**
     * On update only gmtModified is refreshed. gmtCreate, state and code keep whatever the merged
     * model holds.
     */
    private void setchannelsendbakUpdataDefault(ClsChannelsendBak clsChannelsendBak) {
        if (null == clsChannelsendBak) {
            return;
        }
        clsChannelsendBak.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored without error. Any mapper failure becomes an ApiException, so the
     * calling operation stops.
     */
    private void savechannelsendbakModel(ClsChannelsendBak clsChannelsendBak) throws ApiException {
        if (null == clsChannelsendBak) {
            return;
        }
        try{
            clsChannelsendBakMapper.insert(clsChannelsendBak);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savechannelsendbakModel.ex", e);
        }
    }

    /**
     * Uses a single insertBatch call for the whole list. A null or empty list does nothing.
     */
    private void savechannelsendbakBatchModel(List<ClsChannelsendBak> clsChannelsendBakList) throws ApiException {
        if (null == clsChannelsendBakList || clsChannelsendBakList.isEmpty()) {
            return;
        }
        try{
            clsChannelsendBakMapper.insertBatch(clsChannelsendBakList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".savechannelsendbakBatchModel.ex", e);
        }
    }

    /**
     * A failed lookup is logged and reported as null, the same as a missing row, so callers cannot
     * tell the two apart.
     */
    private ClsChannelsendBak getchannelsendbakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try{
            return clsChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        }catch (Exception e){
            logger.error(SYS_CODE+".getchannelsendbakModelById", e);
            return null;
        }
    }

    private ClsChannelsendBak getchannelsendbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try{
            return clsChannelsendBakMapper.getByCode(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".getchannelsendbakModelByCode", e);
            return null;
        }
    }

    /**
     * The map must match exactly one row: zero or several deleted rows both raise the ".num"
     * ApiException. The compiler accepts this method without a throws clause, which it allows only
     * because ApiException is unchecked.
     */
    private void delchannelsendbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try{
            num=clsChannelsendBakMapper.delByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delchannelsendbakModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delchannelsendbakModelByCode.num");
        }
    }

    /**
     * Follows the same exactly-one-row rule as delete by code, so deleting a missing id throws
     * ".num" instead of returning quietly.
     */
    private void deletechannelsendbakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int num=0;
        try{
            num=clsChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deletechannelsendbakModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deletechannelsendbakModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one changed row; any other count throws ".num".
     */
    private void updatechannelsendbakModel(ClsChannelsendBak clsChannelsendBak) throws ApiException {
        if (null == clsChannelsendBak) {
            return;
        }
        int num=0;
        try{
            num=clsChannelsendBakMapper.updateByPrimaryKey(clsChannelsendBak);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updatechannelsendbakModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updatechannelsendbakModel.num");
        }
    }

    /**
     * A null id or a null state returns without touching the database.
     */
    private void updateStatechannelsendbakModel(Integer channelsendBakId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("channelsendBakId",channelsendBakId);
        paramMap.put("dataState",dataState);
        paramMap.put("oldDataState",oldDataState);
        // Caller entries are added after the fixed keys, so a map holding "dataState" or
        // "channelsendBakId" replaces the argument of the same name.
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num=0;
        try{
            num=clsChannelsendBakMapper.updateStateByPrimaryKey(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatechannelsendbakModel.ex",e);
        }
        // Unlike the update and delete wrappers, any positive count is accepted here; only a count
        // of zero or less raises ".null".
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStatechannelsendbakModel.null");
        }
    }

    /**
     * Works like the state change by id but is keyed on tenant and record code. Only the code and
     * the state are checked here, so a null tenantCode still goes into the map.
     */
    private void updateStatechannelsendbakModelByCode(String tenantCode,String channelsendBakCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("channelsendBakCode",channelsendBakCode);
        paramMap.put("dataState",dataState);
        paramMap.put("oldDataState",oldDataState);
        // As in the by-id version, caller map entries override tenantCode, channelsendBakCode and
        // both states.
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num=0;
        try{
            num=clsChannelsendBakMapper.updateStateByCode(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStatechannelsendbakModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStatechannelsendbakModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when the model is
     * null. On update this merges the input into the row loaded from the database. A copy failure
     * is logged and rethrown as ApiException.
     */
    private ClsChannelsendBak makechannelsendbak(ClsChannelsendBakDomain clsChannelsendBakDomain, ClsChannelsendBak clsChannelsendBak) {
        if (null == clsChannelsendBakDomain) {
            return null;
        }
        if(null == clsChannelsendBak){
            clsChannelsendBak=new ClsChannelsendBak();
        }
        try{
            BeanUtils.copyAllPropertys(clsChannelsendBak,clsChannelsendBakDomain);
            return clsChannelsendBak;
        }catch(Exception e){
            logger.error(SYS_CODE+".makechannelsendbak", e);
            throw new ApiException(SYS_CODE+".makechannelsendbak.ex", e);
        }
    }

    /**
     * Builds the response domain from a model. Unlike makechannelsendbak, a copy failure here only
     * logs and returns null.
     */
    private ClsChannelsendBakReDomain makeClsChannelsendBakReDomain(ClsChannelsendBak clsChannelsendBak) {
        if (null == clsChannelsendBak) {
            return null;
        }
        ClsChannelsendBakReDomain clsChannelsendBakReDomain = new ClsChannelsendBakReDomain();
        try{
            BeanUtils.copyAllPropertys(clsChannelsendBakReDomain, clsChannelsendBak);
            return clsChannelsendBakReDomain;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeClsChannelsendBakReDomain", e);
            return null;
        }
    }

    /**
     * Passes the map to query unchanged, with no null check. A failure yields null rather than an
     * empty list.
     */
    private List<ClsChannelsendBak> querychannelsendbakModelPage(Map<String, Object> map) {
        try{
            return clsChannelsendBakMapper.query(map);
        }catch (Exception e) {
            logger.error(SYS_CODE+".querychannelsendbakModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when count fails, so a failed count looks the same as an empty result.
     */
    private int countchannelsendbak(Map<String, Object> map) {
        int count=0;
        try{
            count=clsChannelsendBakMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".countchannelsendbak",e);
        }
        return count;
    }

    /**
     * The order matters. Validation runs before conversion, so an invalid domain never reaches
     * getNo. Defaults run after the copy, so they fill only the fields the copy left empty.
     */
    private ClsChannelsendBak createClsChannelsendBak(ClsChannelsendBakDomain clsChannelsendBakDomain){
        String errorMsg=checkchannelsendbak(clsChannelsendBakDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".savechannelsendbak.checkchannelsendbak", errorMsg);
        }
        // If the property copy fails, makechannelsendbak throws, so nothing is saved.
        ClsChannelsendBak clsChannelsendBak=makechannelsendbak(clsChannelsendBakDomain,null);
        setchannelsendbakDefault(clsChannelsendBak);
        return clsChannelsendBak;
    }

    @Override
    public String savechannelsendbak(ClsChannelsendBakDomain clsChannelsendBakDomain) throws ApiException {
        // The code is read after defaults are applied, so it is the generated one when the input
        // had none.
        ClsChannelsendBak clsChannelsendBak=createClsChannelsendBak(clsChannelsendBakDomain);
        savechannelsendbakModel(clsChannelsendBak);
        return clsChannelsendBak.getChannelsendBakCode();
    }

    @Override
    public String savechannelsendbakBatch(List<ClsChannelsendBakDomain> clsChannelsendBakDomainList) throws ApiException {
        if(null == clsChannelsendBakDomainList || clsChannelsendBakDomainList.isEmpty()){
            return null;
        }
        List<ClsChannelsendBak> clsChannelsendBakList=new ArrayList<ClsChannelsendBak>();
        String channelsendBakCode="";
        // Every domain is validated and converted before anything is inserted, so one invalid
        // element throws and nothing from the list is stored.
        for(ClsChannelsendBakDomain clsChannelsendBakDomain : clsChannelsendBakDomainList){
            ClsChannelsendBak clsChannelsendBak=createClsChannelsendBak(clsChannelsendBakDomain);
            channelsendBakCode=clsChannelsendBak.getChannelsendBakCode();
            clsChannelsendBakList.add(clsChannelsendBak);
        }
        savechannelsendbakBatchModel(clsChannelsendBakList);
        // Only the last element's code is returned. For three inputs that receive codes A, B and
        // C, the result is C.
        return channelsendBakCode;
    }

    /**
     * Only a null id is filtered here. A null dataState passes through and is dropped without
     * error by the private wrapper.
     */
    @Override
    public void updatechannelsendbakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        updateStatechannelsendbakModel(channelsendBakId,dataState,oldDataState,map);
    }

    /**
     * Both tenant and record code are required; blank values return without error.
     */
    @Override
    public void updatechannelsendbakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatechannelsendbakModelByCode(tenantCode,channelsendBakCode,dataState,oldDataState,map);
    }

    @Override
    public void updatechannelsendbak(ClsChannelsendBakDomain clsChannelsendBakDomain) throws ApiException {
        // Validation runs first, so a null domain fails with "参数为空" before getChannelsendBakId is
        // read.
        String errorMsg=checkchannelsendbak(clsChannelsendBakDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updatechannelsendbak.checkchannelsendbak", errorMsg);
        }
        ClsChannelsendBak oldClsChannelsendBak=getchannelsendbakModelById(clsChannelsendBakDomain.getChannelsendBakId());
        // A null id also reaches getchannelsendbakModelById and yields null, so it is reported as
        // missing data too.
        if(null == oldClsChannelsendBak){
            throw new ApiException(SYS_CODE+".updatechannelsendbak.null", "数据为空");
        }
        // The domain is merged onto the loaded row rather than a new object, so fields the copy
        // does not set keep their stored values.
        ClsChannelsendBak clsChannelsendBak=makechannelsendbak(clsChannelsendBakDomain,oldClsChannelsendBak);
        setchannelsendbakUpdataDefault(clsChannelsendBak);
        updatechannelsendbakModel(clsChannelsendBak);
    }

    @Override
    public ClsChannelsendBak getchannelsendbak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return  getchannelsendbakModelById(channelsendBakId);
    }

    @Override
    public void deletechannelsendbak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        deletechannelsendbakModel(channelsendBakId);
    }

    @Override
    public QueryResult<ClsChannelsendBak> querychannelsendbakPage(Map<String, Object> map) {
        // The list and the count come from two separate mapper calls with the same map. If the
        // query fails, the list is null while recordCount may still be positive. Only recordCount
        // is set on PageTools here.
        List<ClsChannelsendBak> list=querychannelsendbakModelPage(map);
        QueryResult<ClsChannelsendBak> result=new QueryResult<ClsChannelsendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countchannelsendbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public ClsChannelsendBak getchannelsendbakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        // A blank tenant or code returns null without a query, the same result as when nothing
        // matches.
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendBakCode",channelsendBakCode);
        return getchannelsendbakModelByCode(map);
    }

    @Override
    public void deletechannelsendbakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        // Blank inputs return without error. A call that deletes no row, or several, throws
        // through delchannelsendbakModelByCode.
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendBakCode",channelsendBakCode);
        delchannelsendbakModelByCode(map);
    }
}
