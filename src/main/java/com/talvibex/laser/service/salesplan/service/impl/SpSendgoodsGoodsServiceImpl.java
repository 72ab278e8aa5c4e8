/*
 * Stores and retrieves send-goods line records through a mapper, turning incoming domain objects
 * into models and writing them to the database. A save validates the tenant code, copies the
 * domain onto a new model, and fills in the data state, timestamps and a generated code before
 * inserting. Updates load the stored row by id, copy the domain onto it and refresh only the
 * modified time. Reads log mapper failures and return null or zero. Writes wrap failures in
 * ApiException and also throw when the affected row count is not what the operation requires.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpSendgoodsGoodsMapper;
import com.talvibex.laser.service.salesplan.domain.SpSendgoodsGoodsDomain;
import com.talvibex.laser.service.salesplan.domain.SpSendgoodsGoodsReDomain;
import com.talvibex.laser.service.salesplan.model.SpSendgoodsGoods;
import com.talvibex.laser.service.salesplan.service.SpSendgoodsGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpSendgoodsGoodsServiceImpl extends BaseServiceImpl implements SpSendgoodsGoodsService {
    /**
     * Prefix for every log entry and ApiException code raised here; each use appends the method
     * name and a tag such as .ex, .num or .null, giving e.g.
     * sp.SpSendgoodsGoodsServiceImpl.deleteSendgoodsGoodsModel.num.
     */
    private static final String SYS_CODE = "sp.SpSendgoodsGoodsServiceImpl";

    /**
     * Set only through the setter below and never null-checked, so it must be injected before any
     * other method runs.
     */
    private SpSendgoodsGoodsMapper spSendgoodsGoodsMapper;

	public void setSpSendgoodsGoodsMapper(SpSendgoodsGoodsMapper spSendgoodsGoodsMapper) {
        this.spSendgoodsGoodsMapper = spSendgoodsGoodsMapper;
    }

    /**
     * Reads the current time from the database through the mapper. On failure it logs and returns
     * null, so callers may stamp null timestamps.
     */
    private Date getSysDate() {
        try{
            return spSendgoodsGoodsMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is usable, otherwise a fixed message; a blank tenant
     * code yields "TenantCode为空;". Callers throw whenever the result is not blank, so a null
     * domain also fails validation.
     */
    private String checkSendgoodsGoods(SpSendgoodsGoodsDomain spSendgoodsGoodsDomain) {
        if (null == spSendgoodsGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(spSendgoodsGoodsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults on a new model before insert: data state 0 when unset, creation time when
     * unset, modified time always, and a generated code when the code is blank. Values already set
     * by the caller are kept, except the modified time.
     */
    private void setSendgoodsGoodsDefault(SpSendgoodsGoods spSendgoodsGoods) {
        if (null == spSendgoodsGoods) {
            return;
        }
        if (null==spSendgoodsGoods.getDataState()) {
            spSendgoodsGoods.setDataState(0);
        }
        // A single clock read feeds both stamps, so a new row without a preset creation time gets
        // identical creation and modified times.
        Date sysDate = this.getSysDate();
        if(null == spSendgoodsGoods.getGmtCreate()){
            spSendgoodsGoods.setGmtCreate(sysDate);
        }
        spSendgoodsGoods.setGmtModified(sysDate);
        // The code comes from the inherited getNo, keyed by the type names and the row's tenant
        // code; a caller-supplied code is used as is.
        if(StringUtils.isBlank(spSendgoodsGoods.getSendgoodsGoodsCode())){
            spSendgoodsGoods.setSendgoodsGoodsCode(this.getNo(null, "SpSendgoodsGoods", "spSendgoodsGoods", spSendgoodsGoods.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 after logging if the mapper throws.
     */
    private int getSendgoodsGoodsMaxCode() {
        int maxCode = 0 ;
        try{
            return spSendgoodsGoodsMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSendgoodsGoodsMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Touches only the modified time; creation time, state and code keep the values loaded from
     * the stored row.
     */
    private void setSendgoodsGoodsUpdataDefault(SpSendgoodsGoods spSendgoodsGoods) {
        if (null == spSendgoodsGoods) {
            return;
        }
        spSendgoodsGoods.setGmtModified(getSysDate());
    }

    /**
     * Inserts one model; a null model is skipped silently, and any mapper exception becomes an
     * ApiException with the original as cause.
     */
    private void saveSendgoodsGoodsModel(SpSendgoodsGoods spSendgoodsGoods) throws ApiException {
        if (null == spSendgoodsGoods) {
            return;
        }
        try{
            spSendgoodsGoodsMapper.insert(spSendgoodsGoods);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSendgoodsGoodsModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in a single insertBatch call; a null or empty list
     * returns without touching the database.
     */
    private void saveSendgoodsGoodsBatchModel(List<SpSendgoodsGoods> spSendgoodsGoodsList) throws ApiException {
        if (null == spSendgoodsGoodsList || spSendgoodsGoodsList.isEmpty()) {
            return;
        }
        try{
            spSendgoodsGoodsMapper.insertBatch(spSendgoodsGoodsList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSendgoodsGoodsBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row matches and when the mapper throws, so callers cannot tell the
     * two apart.
     */
    private SpSendgoodsGoods getSendgoodsGoodsModelById(Integer sendgoodsGoodsId) {
        if(null == sendgoodsGoodsId){
            return null;
        }
        try{
            return spSendgoodsGoodsMapper.selectByPrimaryKey(sendgoodsGoodsId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getSendgoodsGoodsModelById", e);
            return null;
        }
    }

    /**
     * Expects a map with tenantCode and sendgoodsGoodsCode keys; an empty map returns null without
     * a query.
     */
    private SpSendgoodsGoods getSendgoodsGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return spSendgoodsGoodsMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getSendgoodsGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and code and requires exactly one affected row.
     */
    private void delSendgoodsGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int delCount = 0;
        try{
            delCount  = spSendgoodsGoodsMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".delSendgoodsGoodsModelByCode.ex", e);
        }
        // A count of 0, or of 2 when a code matches twice, both throw the .num error, so the
        // caller learns the delete was not a single-row delete.
        if(1 != delCount){
            throw new ApiException(SYS_CODE+".delSendgoodsGoodsModelByCode.num");
        }
    }

    /**
     * Deletes by primary key with the same exactly-one-row rule as the delete by code.
     */
    private void deleteSendgoodsGoodsModel(Integer sendgoodsGoodsId) throws ApiException {
        if (null == sendgoodsGoodsId) {
            return ;
        }
        int delCount = 0;
        try{
            delCount  = spSendgoodsGoodsMapper.deleteByPrimaryKey(sendgoodsGoodsId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteSendgoodsGoodsModel.ex", e);
        }
        if(1 != delCount){
            throw new ApiException(SYS_CODE+".deleteSendgoodsGoodsModel.num");
        }
    }

    /**
     * Writes the full model by primary key; an exception or any row count other than 1 throws.
     */
    private void updateSendgoodsGoodsModel(SpSendgoodsGoods spSendgoodsGoods) throws ApiException {
        if (null == spSendgoodsGoods) {
            return ;
        }
        int updateCount = 0;
        try{
            updateCount  = spSendgoodsGoodsMapper.updateByPrimaryKey(spSendgoodsGoods);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateSendgoodsGoodsModel.ex", e);
        }
        if(1 != updateCount){
            throw new ApiException(SYS_CODE+".updateSendgoodsGoodsModel.num");
        }
    }

    /**
     * Changes the data state of one row by id, passing oldDataState to the mapper alongside the
     * new state. A null id or null target state returns without any update.
     */
    private void updateStateSendgoodsGoodsModel(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == sendgoodsGoodsId || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String , Object>();
        paramMap.put("sendgoodsGoodsId", sendgoodsGoodsId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // The extra map is merged last, so its keys overwrite the built ones: id 5, state 1, old
        // state 0 plus {"dataState": 2} sends dataState 2.
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }
        int updateCount = 0;
        try{
            updateCount = spSendgoodsGoodsMapper.updateStateByPrimaryKey(paramMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsGoodsModel.ex", e);
        }
        // Unlike the delete and full update, any positive count is accepted here; only zero rows
        // throws .null.
        if(updateCount <= 0){
            throw new ApiException(SYS_CODE+".updateStateSendgoodsGoodsModel.null");
        }
    }

    /**
     * The same state change keyed by tenant and code. This method checks only the code and state;
     * the public wrapper also requires the tenant.
     */
    private void updateStateSendgoodsGoodsModelByCode(String tenantCode, String sendgoodsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(sendgoodsGoodsCode) || null == dataState) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String , Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            paramMap.putAll(map);
        }

        int updateCount = 0;
        try{
            updateCount = spSendgoodsGoodsMapper.updateStateByCode(paramMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsGoodsModelByCode.ex", e);
        }
        if(updateCount <= 0){
            throw new ApiException(SYS_CODE+".updateStateSendgoodsGoodsModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * This lets an update start from the stored row. A copy failure is logged and yields null.
     */
    private SpSendgoodsGoods makeSendgoodsGoods(SpSendgoodsGoodsDomain spSendgoodsGoodsDomain, SpSendgoodsGoods spSendgoodsGoods) {
        if (null == spSendgoodsGoodsDomain) {
            return null;
        }
        if(null == spSendgoodsGoods){
            spSendgoodsGoods = new SpSendgoodsGoods();
        }
        try {
            BeanUtils.copyAllPropertys(spSendgoodsGoods, spSendgoodsGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSendgoodsGoods", e);
            return null;
        }
        return spSendgoodsGoods;
    }

    /**
     * Builds a return domain from a model by property copy; a null model or a copy failure gives
     * null.
     */
    private SpSendgoodsGoodsReDomain makeSpSendgoodsGoodsReDomain(SpSendgoodsGoods spSendgoodsGoods) {
        if (null == spSendgoodsGoods) {
            return null;
        }
        SpSendgoodsGoodsReDomain reDomain = new SpSendgoodsGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, spSendgoodsGoods);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSpSendgoodsGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the filter map straight to the mapper; a mapper exception is logged and gives null
     * instead of an empty list.
     */
    private List<SpSendgoodsGoods> querySendgoodsGoodsModelPage(Map<String, Object> map) {
        try {
            return spSendgoodsGoodsMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".querySendgoodsGoodsModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter map; a mapper exception is logged and gives 0.
     */
    private int countSendgoodsGoods(Map<String, Object>map) {
        int count = 0;
        try {
            count = spSendgoodsGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countSendgoodsGoods", e);
        }
        return count;
    }

    /**
     * Validation runs before anything is copied, so an invalid domain throws before any clock read
     * or code generation.
     */
    private SpSendgoodsGoods createSpSendgoodsGoods(SpSendgoodsGoodsDomain spSendgoodsGoodsDomain) {
        String checkMsg = this.checkSendgoodsGoods(spSendgoodsGoodsDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveSendgoodsGoods.checkSendgoodsGoods", checkMsg);
        }
        SpSendgoodsGoods spSendgoodsGoods = this.makeSendgoodsGoods(spSendgoodsGoodsDomain, null);
        this.setSendgoodsGoodsDefault(spSendgoodsGoods);
        return spSendgoodsGoods;
    }

    @Override
    public String saveSendgoodsGoods(SpSendgoodsGoodsDomain spSendgoodsGoodsDomain) throws ApiException {
        SpSendgoodsGoods spSendgoodsGoods = this.createSpSendgoodsGoods(spSendgoodsGoodsDomain);
        this.saveSendgoodsGoodsModel(spSendgoodsGoods);
        return spSendgoodsGoods.getSendgoodsGoodsCode();
    }

    /**
     * Every domain is validated and prepared before the single batch insert, so one invalid item
     * throws before anything is written.
     */
    @Override
    public String saveSendgoodsGoodsBatch(List<SpSendgoodsGoodsDomain> spSendgoodsGoodsDomainList) throws ApiException {
        if (null == spSendgoodsGoodsDomainList || spSendgoodsGoodsDomainList.isEmpty()) {
            return null;
        }
        List<SpSendgoodsGoods> spSendgoodsGoodsList = new ArrayList<SpSendgoodsGoods>();
        String code = "";
        for(SpSendgoodsGoodsDomain spSendgoodsGoodsDomain: spSendgoodsGoodsDomainList){
            SpSendgoodsGoods spSendgoodsGoods = this.createSpSendgoodsGoods(spSendgoodsGoodsDomain);
            // Overwritten on each pass, so the return value is the code of the last item only; for
            // three items it is the third item's code.
            code = spSendgoodsGoods.getSendgoodsGoodsCode();
            spSendgoodsGoodsList.add(spSendgoodsGoods);
        }
        this.saveSendgoodsGoodsBatchModel(spSendgoodsGoodsList);
        return code;
    }

    @Override
    public void updateSendgoodsGoodsState(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == sendgoodsGoodsId) {
            return;
        }
        updateStateSendgoodsGoodsModel(sendgoodsGoodsId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code must be non-blank here, otherwise the call returns without updating.
     */
    @Override
    public void updateSendgoodsGoodsStateByCode(String tenantCode, String sendgoodsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(sendgoodsGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSendgoodsGoodsModelByCode(tenantCode, sendgoodsGoodsCode, dataState, oldDataState, map);
    }

    @Override
    public void updateSendgoodsGoods(SpSendgoodsGoodsDomain spSendgoodsGoodsDomain) throws ApiException {
        String checkMsg = this.checkSendgoodsGoods(spSendgoodsGoodsDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateSendgoodsGoods.checkSendgoodsGoods", checkMsg);
        }
        // The domain must carry the id of an existing row; a missing row throws .null instead of
        // being inserted.
        SpSendgoodsGoods oldSpSendgoodsGoods = this.getSendgoodsGoodsModelById(spSendgoodsGoodsDomain.getSendgoodsGoodsId());
        if(null == oldSpSendgoodsGoods){
            throw new ApiException(SYS_CODE+".updateSendgoodsGoods.null", "数据为空");
        }
        // Copying onto the loaded row rather than a fresh object keeps any stored column the copy
        // leaves unchanged.
        SpSendgoodsGoods spSendgoodsGoods = this.makeSendgoodsGoods(spSendgoodsGoodsDomain, oldSpSendgoodsGoods);
        this.setSendgoodsGoodsUpdataDefault(spSendgoodsGoods);
        this.updateSendgoodsGoodsModel(spSendgoodsGoods);
    }

    @Override
    public SpSendgoodsGoods getSendgoodsGoods(Integer sendgoodsGoodsId) {
        if(null == sendgoodsGoodsId){
            return null;
        }
        return this.getSendgoodsGoodsModelById(sendgoodsGoodsId);
    }

    @Override
    public void deleteSendgoodsGoods(Integer sendgoodsGoodsId) throws ApiException {
        if (null == sendgoodsGoodsId) {
            return;
        }
        this.deleteSendgoodsGoodsModel(sendgoodsGoodsId);
    }

    /**
     * Builds the page from two separate mapper calls on the same map: one for the rows, one for
     * the total in the page tools. Neither failure throws; a failed query leaves a null list and a
     * failed count leaves a record count of 0.
     */
    @Override
    public QueryResult<SpSendgoodsGoods> querySendgoodsGoodsPage(Map<String, Object> map) {
        List<SpSendgoodsGoods> list = querySendgoodsGoodsModelPage(map);
        QueryResult<SpSendgoodsGoods> result = new QueryResult<SpSendgoodsGoods> ();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSendgoodsGoods(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant or code returns null before any query, so lookups are always scoped to one
     * tenant.
     */
    @Override
    public SpSendgoodsGoods getSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) throws ApiException {
        if(StringUtils.isBlank(sendgoodsGoodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String , Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
        return this.getSendgoodsGoodsModelByCode(paramMap);
    }

    /**
     * Blank arguments return silently; otherwise the delete must remove exactly one row or an
     * ApiException is thrown.
     */
    @Override
    public void deleteSendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) throws ApiException {
        if(StringUtils.isBlank(sendgoodsGoodsCode) || StringUtils.isBlank(tenantCode) ){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object >();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
        this.delSendgoodsGoodsModelByCode(paramMap);
    }

}
