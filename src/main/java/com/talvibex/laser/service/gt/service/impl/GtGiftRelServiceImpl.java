/*
 * Stores and reads tenant gift-relation records through an injected mapper, converting between
 * request domains, the stored model and a response domain by property copying. Public methods
 * delegate to private helpers. Creates validate the domain, copy it into a new model, fill
 * defaults (state, timestamps from the database clock, generated code) and insert. Updates load
 * the row by id, copy the domain onto it and stamp a modification time. Write helpers wrap mapper
 * failures in ApiException and reject unexpected affected-row counts, while most read helpers log
 * and return null or zero; the mapper must be set through its setter before any call.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftRelMapper;
import com.talvibex.laser.service.gt.domain.GtGiftRelDomain;
import com.talvibex.laser.service.gt.domain.GtGiftRelReDomain;
import com.talvibex.laser.service.gt.model.GtGiftRel;
import com.talvibex.laser.service.gt.service.GtGiftRelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GtGiftRelServiceImpl extends BaseServiceImpl implements GtGiftRelService {
    /**
     * Prefix for every log entry and ApiException code raised here, joined with the helper name
     * and a suffix: ".ex" wraps a mapper exception, ".num" or ".null" marks a wrong row count.
     */
    private static final String SYS_CODE = "gt.GIFT.GtGiftRelServiceImpl";
    
    private GtGiftRelMapper gtGiftRelMapper;

    public void setGtGiftRelMapper(GtGiftRelMapper gtGiftRelMapper) {
        this.gtGiftRelMapper = gtGiftRelMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; on
     * failure it logs and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try{
                return this.gtGiftRelMapper.selectSysDate();
            }catch(Exception e){
                this.logger.error(SYS_CODE+".getSysDate", e);
                return null;
            }
    }

    /**
     * Returns an empty string when valid, otherwise semicolon-terminated messages joined together;
     * a null domain short-circuits with a single message. Only the tenant code is checked, and
     * callers test the result with isNotBlank.
     */
    private String checkGiftRel(GtGiftRelDomain gtGiftRelDomain) {
        if(null == gtGiftRelDomain){
            return "参数为空";
        }
        String errorInfo = "";
        if(StringUtils.isBlank(gtGiftRelDomain.getTenantCode())){
            errorInfo +=  "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Fills only fields the caller left empty, except gmtModified, which is always overwritten.
     * Example: a domain with dataState 2 and no code keeps state 2 and gets a generated code.
     */
    private void setGiftRelDefault(GtGiftRel gtGiftRel) {
        if(null == gtGiftRel){
            return;
        }
        if(null == gtGiftRel.getDataState()){
            gtGiftRel.setDataState(0);
        }
        if(null == gtGiftRel.getGmtCreate()){
            gtGiftRel.setGmtCreate(getSysDate());
        }
        gtGiftRel.setGmtModified(getSysDate());
        if(StringUtils.isBlank(gtGiftRel.getGiftRelCode())){
            gtGiftRel.setGiftRelCode(createUUIDString());
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the query throws, so the two cases look
     * the same to a caller.
     */
    private int getGiftRelMaxCode() {
        int maxCode = 0;
        try{
            maxCode = this.gtGiftRelMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getGiftRelMaxCode", e);
            return maxCode;
        }
        return maxCode;
    }

    private void setGiftRelUpdataDefault(GtGiftRel gtGiftRel) {
        if(null == gtGiftRel){
            return;
        }
        gtGiftRel.setGmtModified(getSysDate());
    }

    private void saveGiftRelModel(GtGiftRel gtGiftRel) throws ApiException {
        if (null == gtGiftRel) {
            return;
        }
        try {
            this.gtGiftRelMapper.insert(gtGiftRel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGiftRelModel.ex", e);
        }
        return;
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list issues no insert at all.
     */
    private void saveGiftRelBatchModel(List<GtGiftRel> gtGiftRelList) throws ApiException {
        if(null == gtGiftRelList || gtGiftRelList.isEmpty()){
            return;
        }
        try {
            this.gtGiftRelMapper.insertBatch(gtGiftRelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGiftRelBatchModel.ex", e);
        }
    }

    private GtGiftRel getGiftRelModelById(Integer giftRelId) {
        if(null == giftRelId){
            return null;
        }
        try {
            return this.gtGiftRelMapper.selectByPrimaryKey(giftRelId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftRelModelById", e);
            return null;
        }
    }

    private GtGiftRel getGiftRelModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.gtGiftRelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGiftRelModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero matches or more than one both raise the ".num" error.
     */
    private void delGiftRelModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = this.gtGiftRelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGiftRelModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delGiftRelModelByCode.num");
        }
    }

    /**
     * Unlike delete by relation code, any affected-row count is accepted here, including zero.
     */
    private void delGiftRelModelByGiftCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        try {
            this.gtGiftRelMapper.delByGiftCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGiftRelModelByGiftCode.ex", e);
        }
        return;
    }

    /**
     * A null id returns silently; otherwise the delete must affect exactly one row.
     */
    private void deleteGiftRelModel(Integer giftRelId) throws ApiException {
        if (null == giftRelId) {
            return;
        }
        int num = 0;
        try {
            num = this.gtGiftRelMapper.deleteByPrimaryKey(giftRelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteGiftRelModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteGiftRelModel.num");
        }
    }

    /**
     * Selective update keyed by the model's primary key; anything other than one updated row is an
     * error.
     */
    private void updateGiftRelModel(GtGiftRel gtGiftRel) throws ApiException {
        if (null == gtGiftRel) {
            return;
        }
        int num = 0;
        try {
            num = this.gtGiftRelMapper.updateByPrimaryKeySelective(gtGiftRel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateGiftRelModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateGiftRelModel.num");
        }
        return;
    }

    /**
     * Map keys must match the mapper's parameter names; oldDataState may be null and is passed on
     * as is. Any count of one or more is accepted, and zero raises the ".null" error.
     */
    private void updateStateGiftRelModel(Integer giftRelId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == giftRelId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("giftRelId", giftRelId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int upNum = 0;
        try {
            upNum = this.gtGiftRelMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGiftRelModel.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGiftRelModel.null");
        }
        return;
    }

    /**
     * Only the code and new state are required; tenantCode is not checked and may be null in the
     * map.
     */
    private void updateStateGiftRelModelByCode(String tenantCode,String giftRelCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(giftRelCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("giftRelCode",giftRelCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int upNum = 0;
        try {
            upNum = this.gtGiftRelMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGiftRelModelByCode.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE+".updateStateGiftRelModelByCode.null");
        }
        return;
    }

    /**
     * On the update path the domain is copied onto the row loaded from the database; on the create
     * path a fresh model is made. A failed copy is logged and turned into null, dropping any
     * partly copied object.
     */
    private GtGiftRel makeGiftRel(GtGiftRelDomain gtGiftRelDomain, GtGiftRel gtGiftRel) {
        if (null == gtGiftRelDomain) {
            return null;
        }
        if(null == gtGiftRel){
            gtGiftRel = new GtGiftRel();
        }
        try {
            BeanUtils.copyAllPropertys(gtGiftRel, gtGiftRelDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGiftRel", e);
            return null;
        }
        return gtGiftRel;
    }

    /**
     * Builds a response domain by copying every property from the model; a copy failure is logged
     * and yields null.
     */
    private GtGiftRelReDomain makeGtGiftRelReDomain(GtGiftRel gtGiftRel) {
        if(null == gtGiftRel){
            return null;
        }
        GtGiftRelReDomain reDomain = new GtGiftRelReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gtGiftRel);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeGtGiftRelReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map goes straight to the mapper, so filter and paging keys are whatever its query reads;
     * failures are logged and yield null.
     */
    private List<GtGiftRel> queryGiftRelModelPage(Map<String, Object> map) {
        try {
            List<GtGiftRel> list = this.gtGiftRelMapper.query(map);
            return list;
            
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGiftRelModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so it looks like an empty result.
     */
    private int countGiftRel(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.gtGiftRelMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countGiftRel", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, so an invalid domain never reaches the mapper; the error
     * code names saveGiftRel even when reached from the batch path.
     */
    private GtGiftRel createGtGiftRel(GtGiftRelDomain gtGiftRelDomain) {
        String errorInfo = checkGiftRel(gtGiftRelDomain);
        if(StringUtils.isNotBlank(errorInfo)){
            throw new ApiException(SYS_CODE+".saveGiftRel.checkGiftRel",errorInfo);
        }
        GtGiftRel gtGiftRel = makeGiftRel(gtGiftRelDomain, null);
        setGiftRelDefault(gtGiftRel);
        return gtGiftRel;
    }

    @Override
    public String saveGiftRel(GtGiftRelDomain gtGiftRelDomain) throws ApiException {
        // The returned code is the one left after defaults, generated when the domain gave a blank
        // code.
        GtGiftRel gtGiftRel = createGtGiftRel(gtGiftRelDomain);
        saveGiftRelModel(gtGiftRel);
        return gtGiftRel.getGiftRelCode();
    }

    @Override
    public String saveGiftRelBatch(List<GtGiftRelDomain> gtGiftRelDomainList) throws ApiException{
        // A null or empty list returns null without touching the database.
        if(null == gtGiftRelDomainList || gtGiftRelDomainList.isEmpty()){
            return null;
        }
        List<GtGiftRel> gtGiftRelList = new ArrayList<GtGiftRel>();
        String giftRelCode = "";
        // Every domain is validated and converted before the single batch insert, so one invalid
        // element throws and nothing in the list is saved.
        for(GtGiftRelDomain domain:gtGiftRelDomainList){
            GtGiftRel gtGiftRel = createGtGiftRel(domain);
            giftRelCode = gtGiftRel.getGiftRelCode();
            gtGiftRelList.add(gtGiftRel);
        }
        saveGiftRelBatchModel(gtGiftRelList);
        // Only the last element's code is returned; with three domains the caller gets the third
        // code.
        return giftRelCode;
    }

    @Override
    public void updateGiftRelState(Integer giftRelId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateGiftRelModel(giftRelId, dataState,oldDataState);
    }

    @Override
    public void updateGiftRelStateByCode(String tenantCode,String giftRelCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGiftRelModelByCode(tenantCode,giftRelCode, dataState, oldDataState);
        
    }

    @Override
    public void updateGiftRel(GtGiftRelDomain gtGiftRelDomain) throws ApiException {
        // Validation comes first; a null relation id then makes the lookup return null and ends in
        // the ".updateGiftRel.null" error.
        String checkGiftRel = checkGiftRel(gtGiftRelDomain);
        if (StringUtils.isNotBlank(checkGiftRel)){
            throw new ApiException(SYS_CODE+".updateGiftRel.checkGiftRel",checkGiftRel);
        }
        GtGiftRel oldGtGiftRel = this.getGiftRelModelById(gtGiftRelDomain.getGiftRelId());
        if (null == oldGtGiftRel){
            throw new ApiException(SYS_CODE+".updateGiftRel.null","数据为空");
        }
        GtGiftRel gtGiftRel = makeGiftRel(gtGiftRelDomain, oldGtGiftRel);
        if (null == gtGiftRel){
            throw new ApiException(SYS_CODE+".updateGiftRel.makeGiftRel","数据转换失败");
        }
        // Only the modification time is refreshed; create-time defaults are not reapplied to the
        // loaded row.
        setGiftRelUpdataDefault(gtGiftRel);
        updateGiftRelModel(gtGiftRel);
    }

    @Override
    public GtGiftRel getGiftRel(Integer giftRelId) {
        return getGiftRelModelById(giftRelId);
    }

    @Override
    public void deleteGiftRel(Integer giftRelId) throws ApiException {
        deleteGiftRelModel(giftRelId);
    }

    @Override
    public QueryResult<GtGiftRel> queryGiftRelPage(Map<String, Object> map) {
        // List and count are two separate mapper calls with the same map; on failure the list may
        // be null while the count reads 0. Only the record count is set on the page tools.
        List<GtGiftRel> list = queryGiftRelModelPage(map);
        QueryResult<GtGiftRel> result = new QueryResult<GtGiftRel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGiftRel(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public GtGiftRel getGiftRelByCode(String tenantCode,String giftRelCode) throws ApiException {
        // Both keys are always put, even with null values, so the map is never empty and the
        // mapper lookup always runs.
        Map<String, Object> paraMap = new HashMap<String,Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("giftRelCode",giftRelCode);
        return getGiftRelModelByCode(paraMap);
    }

    @Override
    public void deleteGiftRelByCode(String tenantCode,String giftRelCode) throws ApiException {
        Map<String, Object> paraMap = new HashMap<String,Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("giftRelCode", giftRelCode);
       // Deleting through this path succeeds only when exactly one row matches the tenant and
       // relation code.
       delGiftRelModelByCode(paraMap);
    }

    @Override
    public void deleteGiftRelByGiftCode(String tenantCode, String giftCode) throws ApiException {
        // Key names and values are given in the same order, giftCode then tenantCode; the delete
        // accepts any number of matching rows.
        Map<String, Object> paraMap = getQueryParamMap("giftCode,tenantCode", new Object[]{giftCode,tenantCode});
        delGiftRelModelByGiftCode(paraMap);
    }

}
