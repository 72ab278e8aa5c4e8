/*
 * Stores, changes, looks up and deletes invoice-list goods rows by passing a persistence model to
 * an injected mapper, converting to it from incoming domain objects. The mapper has to be set
 * through the setter before any other call, since every path reaches it. A save checks the domain,
 * copies it onto a model, fills defaults, then inserts. An update loads the stored row, copies the
 * domain onto it, refreshes the modified time, then writes. Read helpers log failures and return
 * null or zero, while write helpers wrap failures in ApiException and usually also check how many
 * rows changed.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvInvlistGoodsMapper;
import com.talvibex.laser.service.invoice.domain.InvInvlistGoodsDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistGoodsReDomain;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.service.InvInvlistGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvInvlistGoodsServiceImpl extends BaseServiceImpl implements InvInvlistGoodsService {
    /**
     * Prefix for every log entry and ApiException code in this class, followed by the method name
     * and, for errors, a suffix such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "inv.InvInvlistGoodsServiceImpl";

    private InvInvlistGoodsMapper invInvlistGoodsMapper;

    public void setInvInvlistGoodsMapper(InvInvlistGoodsMapper invInvlistGoodsMapper) {
        this.invInvlistGoodsMapper = invInvlistGoodsMapper;
    }

    /**
     * Takes "now" from the database rather than the JVM clock. If the query fails it logs and
     * returns null, so a timestamp set from it can end up null instead of stopping the write.
     */
    private Date getSysDate() {
        try{
            return this.invInvlistGoodsMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate",e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise one or more messages each ending
     * in ';'. Callers treat any non-blank result as a failure, so further checks should append to
     * errorMsg in the same way.
     */
    private String checkInvlistGoods(InvInvlistGoodsDomain invInvlistGoodsDomain) {
        if(null == invInvlistGoodsDomain){
            return "参数为空";
        }
		String errorMsg = "";
        if(StringUtils.isBlank(invInvlistGoodsDomain.getTenantCode()))
            errorMsg += "TenantCode为空;";
        return errorMsg;
    }

    /**
     * Only fills fields the caller left empty, except gmtModified, which is always overwritten.
     * The two getSysDate calls are separate queries, so gmtCreate and gmtModified can differ
     * slightly. A blank code gets a fresh UUID, and saveInvlistGoods returns that code to the
     * caller.
     */
    private void setInvlistGoodsDefault(InvInvlistGoods invInvlistGoods) {
        if(null == invInvlistGoods){
            return;
        }
        if(null == invInvlistGoods.getDataState()){
            invInvlistGoods.setDataState(0);
        }
        if(null == invInvlistGoods.getGmtCreate()){
            invInvlistGoods.setGmtCreate(this.getSysDate());
        }
        invInvlistGoods.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(invInvlistGoods.getInvlistGoodsCode())){
            invInvlistGoods.setInvlistGoodsCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging if the query throws.
     */
    private int getInvlistGoodsMaxCode() {
        int code = 0;
        try{
            return this.invInvlistGoodsMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getInvlistGoodsMaxCode",e);
            return code;
        }
    }

    /**
     * Touches only gmtModified, so an update leaves gmtCreate, dataState and the code as the copy
     * left them.
     */
    private void setInvlistGoodsUpdataDefault(InvInvlistGoods invInvlistGoods) {
        if(null == invInvlistGoods){
            return;
        }
        invInvlistGoods.setGmtModified(this.getSysDate());
    }

    private void saveInvlistGoodsModel(InvInvlistGoods invInvlistGoods) throws ApiException {
        if (null == invInvlistGoods) {
            return;
        }
        try{
            this.invInvlistGoodsMapper.insert(invInvlistGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveInvlistGoodsModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in one call. An empty or null list is skipped without
     * touching the database.
     */
    private void saveInvlistGoodsBatchModel(List<InvInvlistGoods> invInvlistGoodsList) throws ApiException{
        if(null == invInvlistGoodsList || invInvlistGoodsList.isEmpty()){
            return;
        }
        try{
            this.invInvlistGoodsMapper.insertBatch(invInvlistGoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveInvlistGoodsBatchModel.ex", e);
        }
    }

    /**
     * A lookup error is logged and returned as null, so callers cannot tell a failed query from a
     * missing row.
     */
    private InvInvlistGoods getInvlistGoodsModelById(Integer invlistGoodsId) {
        if(null == invlistGoodsId){
            return null;
        }
        InvInvlistGoods reInvInvlistGoods = null;
        try{
            reInvInvlistGoods = this.invInvlistGoodsMapper.selectByPrimaryKey(invlistGoodsId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getInvlistGoodsModelById", e);
            return null;
        }
        return reInvInvlistGoods;
    }

    private InvInvlistGoods getInvlistGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.invInvlistGoodsMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getInvlistGoodsModelByCode", e);
            return null;
        }

    }

    /**
     * Needs exactly one deleted row. Zero rows, or more than one when the tenant and code match
     * several, raise the ".num" error after the mapper has already run.
     */
    private void delInvlistGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int rows = 0;
        try{
            rows = this.invInvlistGoodsMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delInvlistGoodsModelByCode.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".delInvlistGoodsModelByCode.num");
        }
    }

    /**
     * Same single-row rule as the code-based delete. A null id returns quietly instead of raising
     * an error.
     */
    private void deleteInvlistGoodsModel(Integer invlistGoodsId) throws ApiException {
        if(null == invlistGoodsId){
            return;
        }
        int rows = 0;
        try{
            rows = this.invInvlistGoodsMapper.deleteByPrimaryKey(invlistGoodsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteInvlistGoodsModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deleteInvlistGoodsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and raises ".num" unless exactly one row changed.
     */
    private void updateInvlistGoodsModel(InvInvlistGoods invInvlistGoods) throws ApiException {
        if (null == invInvlistGoods) {
            return;
        }
        int rows = 0;
        try{
            rows = this.invInvlistGoodsMapper.updateByPrimaryKey(invInvlistGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateInvlistGoodsModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".updateInvlistGoodsModel.num");
        }
    }

    /**
     * The map keys are the names the mapper statement reads. oldDataState is put in even when
     * null. Entries from expmap are added last, so any of its keys that match invlistGoodsId,
     * dataState or oldDataState replace the values set above. Unlike the other writes, any
     * positive row count is accepted, and only zero raises ".null".
     */
    private void updateStateInvlistGoodsModel(Integer invlistGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == invlistGoodsId || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("invlistGoodsId", invlistGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try{
            rows = this.invInvlistGoodsMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateInvlistGoodsModel.ex",e);
        }
        if(rows <=0){
            throw new ApiException(SYS_CODE+".updateStateInvlistGoodsModel.null");
        }
    }

    /**
     * Works like the id-based state change but keys on tenantCode plus invlistGoodsCode. Only the
     * code is checked for blank, so a null tenantCode still reaches the mapper.
     */
    private void updateStateInvlistGoodsModelByCode(String tenantCode, String invlistGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(invlistGoodsCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invlistGoodsCode", invlistGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try{
            rows = this.invInvlistGoodsMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateInvlistGoodsModelByCode.ex",e);
        }
        if(rows <=0){
            throw new ApiException(SYS_CODE+".updateStateInvlistGoodsModelByCode.null");
        }
    }

    /**
     * When a stored model is passed in, the copy lands on it, so it is changed in place and
     * returned. A null domain yields null, not an error.
     */
    private InvInvlistGoods makeInvlistGoods(InvInvlistGoodsDomain invInvlistGoodsDomain, InvInvlistGoods invInvlistGoods) {
        if(null == invInvlistGoodsDomain){
            return null;
        }
        if(null == invInvlistGoods){
            invInvlistGoods = new InvInvlistGoods();
        }
        try{
            // Copies properties from the domain onto the target object. On failure it logs and
            // throws rather than returning a half-filled object.
            BeanUtils.copyAllPropertys(invInvlistGoods, invInvlistGoodsDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeInvlistGoods", e);
            throw new ApiException(SYS_CODE+".makeInvlistGoods.ex", e);
        }
        return invInvlistGoods;
    }

    /**
     * Unlike makeInvlistGoods, a failed copy here is logged and returns null instead of throwing.
     */
    private InvInvlistGoodsReDomain makeInvInvlistGoodsReDomain(InvInvlistGoods invInvlistGoods) {
        if(null == invInvlistGoods){
            return null;
        }
        InvInvlistGoodsReDomain reInvInvlistGoodsDomain = new InvInvlistGoodsReDomain();
        try{
            BeanUtils.copyAllPropertys(reInvInvlistGoodsDomain, invInvlistGoods);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeInvInvlistGoodsReDomain", e);
            return null;
        }
        return reInvInvlistGoodsDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever the
     * mapper statement reads. A failure returns null, not an empty list.
     */
    private List<InvInvlistGoods> queryInvlistGoodsModelPage(Map<String, Object> map) {
        try{
            return this.invInvlistGoodsMapper.query(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryInvlistGoodsModel", e);
            return null;
        }
    }

    /**
     * Starts at 0 and keeps it if the count query throws, so a failed count reports zero records.
     */
    private int countInvlistGoods(Map<String, Object> map) {
        int countNum = 0;
        try{
            countNum = this.invInvlistGoodsMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countInvlistGoods", e);
        }
        return countNum;
    }

    /**
     * Validation runs first, so a domain without a tenant code never reaches the copy or the
     * database.
     */
    private InvInvlistGoods createInvInvlistGoods(InvInvlistGoodsDomain invInvlistGoodsDomain) {
        String errorMsg = this.checkInvlistGoods(invInvlistGoodsDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveInvlistGoods.checkInvlistGoods", errorMsg);
        }
        // Passing null makes the copy land on a fresh object. makeInvlistGoods throws if the
        // copy fails, so no null object reaches setInvlistGoodsDefault or
        // saveInvlistGoodsModel.
        InvInvlistGoods invInvlistGoods = this.makeInvlistGoods(invInvlistGoodsDomain, null);
        this.setInvlistGoodsDefault(invInvlistGoods);
        return invInvlistGoods;
    }

    @Override
    public String saveInvlistGoods(InvInvlistGoodsDomain invInvlistGoodsDomain) throws ApiException {
        InvInvlistGoods invInvlistGoods = this.createInvInvlistGoods(invInvlistGoodsDomain);
        // Inserts before returning, so the code returned belongs to a row the mapper has accepted.
        this.saveInvlistGoodsModel(invInvlistGoods);
        return invInvlistGoods.getInvlistGoodsCode();
    }

    /**
     * Every domain is turned into a model before any insert, so a failing check on, say, the third
     * item throws before the batch insert runs. Each domain gets its generated code written back,
     * and the method returns the code of the last item, or null for a null or empty list.
     */
    @Override
    public String saveInvlistGoodsBatch(List<InvInvlistGoodsDomain> invInvlistGoodsDomainList) throws ApiException {
        String result = null;
        if(null != invInvlistGoodsDomainList && !invInvlistGoodsDomainList.isEmpty()){
            List<InvInvlistGoods> invInvlistGoodsList = new ArrayList<>();
            String code = "";
            for (InvInvlistGoodsDomain invInvlistGoodsDomain: invInvlistGoodsDomainList){
                InvInvlistGoods invInvlistGoods = this.createInvInvlistGoods(invInvlistGoodsDomain);
                code = invInvlistGoods.getInvlistGoodsCode();
                invInvlistGoodsDomain.setInvlistGoodsCode(code);
                invInvlistGoodsList.add(invInvlistGoods);
            }
            this.saveInvlistGoodsBatchModel(invInvlistGoodsList);
            result = code;
        }
        return result;
    }

    /**
     * Passes straight through, keeping the positive-row-count rule of the helper.
     */
    @Override
    public void updateInvlistGoodsState(Integer invlistGoodsId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateInvlistGoodsModel(invlistGoodsId, dataState,oldDataState, map);
    }

    @Override
    public void updateInvlistGoodsStateByCode(String tenantCode, String invlistGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateInvlistGoodsModelByCode(tenantCode, invlistGoodsCode, dataState,oldDataState, map);
    }

    /**
     * The domain must carry invlistGoodsId, since the stored row is loaded by it and a missing row
     * fails with ".updateInvlistGoods.null". The copy goes onto the loaded row, and gmtModified is
     * refreshed after the copy, so a value sent in the domain does not survive.
     */
    @Override
    public void updateInvlistGoods(InvInvlistGoodsDomain invInvlistGoodsDomain) throws ApiException {
        String errorMsg = this.checkInvlistGoods(invInvlistGoodsDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateInvlistGoods.checkInvlistGoods",errorMsg);
        }
        InvInvlistGoods oldInvInvlistGoods = this.getInvlistGoodsModelById(invInvlistGoodsDomain.getInvlistGoodsId());
        if(null == oldInvInvlistGoods){
            throw new ApiException(SYS_CODE+".updateInvlistGoods.null","数据为空");
        }
        InvInvlistGoods invInvlistGoods = this.makeInvlistGoods(invInvlistGoodsDomain, oldInvInvlistGoods);
        this.setInvlistGoodsUpdataDefault(invInvlistGoods);
        this.updateInvlistGoodsModel(invInvlistGoods);
    }

    /**
     * Returns null both for an unknown id and for a failed query.
     */
    @Override
    public InvInvlistGoods getInvlistGoods(Integer invlistGoodsId) {
        return this.getInvlistGoodsModelById(invlistGoodsId);
    }

    @Override
    public void deleteInvlistGoods(Integer invlistGoodsId) throws ApiException {
        this.deleteInvlistGoodsModel(invlistGoodsId);
    }

    /**
     * The list and the count run as two separate queries on the same map. Only the record count is
     * set on PageTools, and if the list query fails the result holds a null list next to whatever
     * the count returned.
     */
    @Override
    public QueryResult<InvInvlistGoods> queryInvlistGoodsPage(Map<String, Object> map) {
        List<InvInvlistGoods> invInvlistGoodsList = this.queryInvlistGoodsModelPage(map);
        QueryResult<InvInvlistGoods> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInvlistGoods(map));
        result.setPageTools(pageTools);
        result.setList(invInvlistGoodsList);
        return result;
    }

    /**
     * The map always holds both keys, even with null values, so the empty-map guard in the helper
     * never stops this call. A failed lookup returns null instead of throwing.
     */
    @Override
    public InvInvlistGoods getInvlistGoodsByCode(String tenantCode, String invlistGoodsCode)  throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invlistGoodsCode", invlistGoodsCode);
        return this.getInvlistGoodsModelByCode(map);
    }

    /**
     * Builds the same two-key map as the lookup, and fails unless exactly one row for that tenant
     * and code is deleted.
     */
    @Override
    public void deleteInvlistGoodsByCode(String tenantCode, String invlistGoodsCode)   throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invlistGoodsCode", invlistGoodsCode);
        this.delInvlistGoodsModelByCode(map);
    }

}
