/*
 * Persists and reads backup records of channel sends through a mapper, turning incoming domain
 * objects into models before each write. A save validates the domain (tenant code must not be
 * blank), copies it onto a fresh model, then fills defaults: data state 0, creation and
 * modification times from the mapper's clock, and a generated code when none is given. An update
 * loads the existing row by id, copies the domain over it and refreshes the modification time.
 * Reads and counts log mapper errors and return null or zero, while writes wrap them in
 * ApiException and check affected row counts.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiChannelSendBakMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendBakDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendBakReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendBak;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendBakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChannelSendBakServiceImpl extends BaseServiceImpl implements AiChannelSendBakService {
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "mini.AiChannelSendBakServiceImpl";

    /**
     * Injected through the setter below; all database access in this class goes through it, so it
     * must be set before the public methods are used.
     */
    private AiChannelSendBakMapper aiChannelSendBakMapper;
    public void setAiChannelSendBakMapper(AiChannelSendBakMapper aiChannelSendBakMapper) {
        this.aiChannelSendBakMapper = aiChannelSendBakMapper;
    }

    /**
     * Takes the timestamp from the mapper rather than new Date(); on any failure it logs and
     * returns null, and that null then flows into the gmt fields.
     */
    private Date getSysDate() {
        try{
            return aiChannelSendBakMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * 校验AiChannelSendBak入参
     *
     * @param aiChannelSendBakDomain
     * @return
     */
    private String checkAiChannelSendBak(AiChannelSendBakDomain aiChannelSendBakDomain) {
        if (null == aiChannelSendBakDomain) {
            return "参数为空";
        }
        // Each error is appended with a trailing semicolon, so an empty string means valid and
        // callers treat any non-blank result as failure; a null domain returns early with its own
        // message.
        String msg = "";
        if (StringUtils.isBlank(aiChannelSendBakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 设置AiChannelSendBak默认值
     *
     * @param aiChannelSendBak
     */
    private void setAiChannelSendBakDefault(AiChannelSendBak aiChannelSendBak) {
        if (null == aiChannelSendBak) {
            return;
        }
        // The state is filled only when the caller left it null, so an explicit state from the
        // domain is kept.
        if (null == aiChannelSendBak.getDataState()) {
            aiChannelSendBak.setDataState(0);
        }
        // One lookup serves both timestamps, so a new row gets identical create and modify times;
        // if the lookup failed, date is null and gmtModified is set to null.
        Date date = getSysDate();
        if (null == aiChannelSendBak.getGmtCreate()) {
            aiChannelSendBak.setGmtCreate(date);
        }
        aiChannelSendBak.setGmtModified(date);
        // A code is generated only when blank; it is the value saveAiChannelSendBak returns and,
        // with the tenant code, the key the by-code methods use.
        if (StringUtils.isBlank(aiChannelSendBak.getChannelsendBakCode())){
            aiChannelSendBak.setChannelsendBakCode(getNo(null, "AiChannelSendBak", "aiChannelSendBak", aiChannelSendBak.getTenantCode()));
        }
    }

    private int getAiChannelSendBakMaxCode() {
        int code = 0;
        try{
            return aiChannelSendBakMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getAiChannelSendBakMaxCode", e);
        }
        return code;
    }

    /**
     * 设置AiChannelSendBak修改内容
     *
     * @param aiChannelSendBak
     */
    private void setAiChannelSendBakUpdataDefault(AiChannelSendBak aiChannelSendBak) {
        if (null == aiChannelSendBak) {
            return;
        }
        aiChannelSendBak.setGmtModified(getSysDate());
    }

    /**
     * Null models are ignored without error; mapper failures become ApiException with the cause
     * attached.
     */
    private void saveAiChannelSendBakModel(AiChannelSendBak aiChannelSendBak) throws ApiException {
        if (null == aiChannelSendBak) {
            return;
        }
        try{
            aiChannelSendBakMapper.insert(aiChannelSendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveAiChannelSendBakModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is a no-op.
     */
    private void saveAiChannelSendBakBatchModel(List<AiChannelSendBak> aiChannelSendBakList) throws ApiException {
        if (null == aiChannelSendBakList || aiChannelSendBakList.isEmpty()) {
            return;
        }
        try{
            aiChannelSendBakMapper.insertBatch(aiChannelSendBakList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveAiChannelSendBakBatchModel.ex", e);
        }
    }

    /**
     * A null id or any mapper error yields null, so callers cannot tell a missing row from a
     * failed query.
     */
    private AiChannelSendBak getAiChannelSendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try{
            return aiChannelSendBakMapper.selectByPrimaryKey(channelsendBakId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getAiChannelSendBakModelById", e);
            return null;
        }
    }

    private AiChannelSendBak getAiChannelSendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return aiChannelSendBakMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getAiChannelSendBakModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the state updates, this requires exactly one deleted row: zero matches or more than
     * one both throw the .num error.
     */
    private void delAiChannelSendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try{
            num = aiChannelSendBakMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delAiChannelSendBakModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delAiChannelSendBakModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code, keyed by primary key instead.
     */
    private void deleteAiChannelSendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int num = 0;
        try{
            num = aiChannelSendBakMapper.deleteByPrimaryKey(channelsendBakId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteAiChannelSendBakModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteAiChannelSendBakModel.num");
        }
    }

    /**
     * Writes the full model by primary key and throws unless exactly one row changed, for example
     * when the id no longer exists.
     */
    private void updateAiChannelSendBakModel(AiChannelSendBak aiChannelSendBak) throws ApiException {
        if (null == aiChannelSendBak) {
            return;
        }
        int num = 0;
        try{
            num = aiChannelSendBakMapper.updateByPrimaryKey(aiChannelSendBak);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateAiChannelSendBakModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateAiChannelSendBakModel.num");
        }
    }

    /**
     * Builds the mapper parameter map from the id, the target state and the old state; a null id
     * or target state makes the call a no-op.
     */
    private void updateStateAiChannelSendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendBakId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key such as dataState
        // replaces the value put above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = aiChannelSendBakMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateAiChannelSendBakModel.ex", e);
        }
        // Any positive count passes here, unlike the exactly-one checks on delete and full update;
        // zero matched rows throws the .null error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateAiChannelSendBakModel.null");
        }
    }

    /**
     * Same as the id version but keyed by tenant and code; only the code is checked here, the
     * tenant check lives in the public wrapper.
     */
    private void updateStateAiChannelSendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = aiChannelSendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendBakModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAiChannelSendBakModelByCode.null");
        }
    }


    /**
     * 组装模型数据
     *
     * @param aiChannelSendBakDomain
     * @param aiChannelSendBak
     * @return
     */
    private AiChannelSendBak makeAiChannelSendBak(AiChannelSendBakDomain aiChannelSendBakDomain, AiChannelSendBak aiChannelSendBak) {
        // When an existing model is passed, the domain's properties are copied onto it in place,
        // which is how updates merge into the loaded row; with null a new model is created. A copy
        // failure is logged and yields null.
        if (null == aiChannelSendBakDomain) {
            return null;
        }
        if (null == aiChannelSendBak) {
            aiChannelSendBak = new AiChannelSendBak();
        }
        try {
            BeanUtils.copyAllPropertys(aiChannelSendBak, aiChannelSendBakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeAiChannelSendBak", e);
            return null;
        }
        return aiChannelSendBak;
    }

    /**
     * 模型数据转换domain数据
     * @param aiChannelSendBak
     * @return
     */
    private AiChannelSendBakReDomain makeAiChannelSendBakReDomain(AiChannelSendBak aiChannelSendBak) {
        // Opposite direction of makeAiChannelSendBak: builds a new return domain from a model, or
        // null when the model is null or the copy fails.
        if (null == aiChannelSendBak) {
            return null;
        }
        AiChannelSendBakReDomain aiChannelSendBakReDomain = new AiChannelSendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(aiChannelSendBakReDomain, aiChannelSendBak);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeAiChannelSendBakReDomain", e);
            return null;
        }
        return aiChannelSendBakReDomain;
    }

    /**
     * The caller's map goes straight to the mapper; an error gives a null list rather than an
     * empty one.
     */
    private List<AiChannelSendBak> queryAiChannelSendBakModelPage(Map<String, Object> parammap) {
        try {
            return aiChannelSendBakMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryAiChannelSendBakModel", e);
            return null;
        }
    }

    /**
     * 根据条件查询AiChannelSendBak数据总数
     *
     * @param map
     * @return
     */
    private int countAiChannelSendBak(Map<String, Object> map) {
        // A mapper failure leaves the count at 0.
        int count = 0;
        try {
            count = aiChannelSendBakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countAiChannelSendBak", e);
        }
        return count;
    }

    /***
     * 根据传入参数生成AiChannelSendBak实体
     * @param aiChannelSendBakDomain
     * @return
     */
    private AiChannelSendBak createAiChannelSendBak(AiChannelSendBakDomain aiChannelSendBakDomain) {
        // Shared by single and batch saves: validate, then copy, then defaults, so the code and
        // timestamps are set before any insert.
        String msg = checkAiChannelSendBak(aiChannelSendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveAiChannelSendBak.checkAiChannelSendBak", msg);
        }
        AiChannelSendBak aiChannelSendBak = makeAiChannelSendBak(aiChannelSendBakDomain, null);
        setAiChannelSendBakDefault(aiChannelSendBak);
        return aiChannelSendBak;
    }

    @Override
    public String saveAiChannelSendBak(AiChannelSendBakDomain aiChannelSendBakDomain) throws ApiException {
        AiChannelSendBak aiChannelSendBak = createAiChannelSendBak(aiChannelSendBakDomain);
        saveAiChannelSendBakModel(aiChannelSendBak);
        // The returned code is the one generated in setAiChannelSendBakDefault unless the caller
        // supplied one.
        return aiChannelSendBak.getChannelsendBakCode();
    }

    @Override
    public String saveAiChannelSendBakBatch(List<AiChannelSendBakDomain> aiChannelSendBakDomainList) throws ApiException {
        if (null == aiChannelSendBakDomainList || aiChannelSendBakDomainList.isEmpty()) {
            return null;
        }
        List<AiChannelSendBak> aiChannelSendBakList = new ArrayList<AiChannelSendBak>();
        String code = "";
        // Every domain is validated and converted before the insert, so one invalid entry throws
        // and nothing is written. code ends as the last item's code: for items with codes A, B and
        // C the method returns C.
        for (AiChannelSendBakDomain aiChannelSendBakDomain : aiChannelSendBakDomainList) {
            AiChannelSendBak aiChannelSendBak = createAiChannelSendBak(aiChannelSendBakDomain);
            code = aiChannelSendBak.getChannelsendBakCode();
            aiChannelSendBakList.add(aiChannelSendBak);
        }
        saveAiChannelSendBakBatchModel(aiChannelSendBakList);
        return code;
    }

    @Override
    public void updateAiChannelSendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is guarded here; a null dataState is dropped without error by the model
        // method.
        if (null == channelsendBakId) {
            return;
        }
        updateStateAiChannelSendBakModel(channelsendBakId, dataState, oldDataState, map);
    }

    @Override
    public void updateAiChannelSendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank, otherwise nothing happens and no error is
        // raised.
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAiChannelSendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, map);
    }

    @Override
    public void updateAiChannelSendBak(AiChannelSendBakDomain aiChannelSendBakDomain) throws ApiException {
        String msg = checkAiChannelSendBak(aiChannelSendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendBak.checkAiChannelSendBak", msg);
        }
        // The current row is loaded first so the copy below updates it in place; a null id, a
        // missing row or a failed lookup all throw the .null error.
        AiChannelSendBak oldAiChannelSendBak = getAiChannelSendBakModelById(aiChannelSendBakDomain.getChannelsendBakId());
        if (null == oldAiChannelSendBak) {
            throw new ApiException(SYS_CODE + ".updateAiChannelSendBak.null", "数据为空");
        }
        AiChannelSendBak aiChannelSendBak = makeAiChannelSendBak(aiChannelSendBakDomain, oldAiChannelSendBak);
        setAiChannelSendBakUpdataDefault(aiChannelSendBak);
        updateAiChannelSendBakModel(aiChannelSendBak);
    }

    @Override
    public AiChannelSendBak getAiChannelSendBak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return getAiChannelSendBakModelById(channelsendBakId);
    }

    @Override
    public void deleteAiChannelSendBak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        deleteAiChannelSendBakModel(channelsendBakId);
    }

    @Override
    public QueryResult<AiChannelSendBak> queryAiChannelSendBakPage(Map<String, Object> map) {
        // List and count run with the same map; the page tool carries only the record count, and a
        // failed query gives a null list while the count may still be positive.
        List<AiChannelSendBak> list = queryAiChannelSendBakModelPage(map);
        QueryResult<AiChannelSendBak> result = new QueryResult<AiChannelSendBak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countAiChannelSendBak(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public AiChannelSendBak getAiChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        // A blank tenant or code returns null without querying, the same result as a row that is
        // not found.
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return getAiChannelSendBakModelByCode(map);
    }

    @Override
    public void deleteAiChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The tenant and code pair identifies the row; the delete throws unless exactly one row is
        // removed.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delAiChannelSendBakModelByCode(map);
    }


}
