/*
 * Manages send-goods list records: it turns incoming domain objects into SgSendgoodsGlist models,
 * fills default fields, and reads, inserts, updates, changes the state of, deletes and pages them
 * through the injected mapper. Records are reached either by numeric id or by tenant code plus
 * record code. Read helpers log failures and return null or 0. Write helpers wrap failures in
 * ApiException, and update and delete also require that exactly one row changed. The mapper must
 * be set through the setter before any public method is called.
 */
package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.dao.SgSendgoodsGlistMapper;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGlistDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGlistReDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGlist;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SgSendgoodsGlistServiceImpl extends BaseServiceImpl  implements SgSendgoodsGlistService {
    /**
     * Prefix for log messages and ApiException codes, so each failure names the method that raised
     * it.
     */
    private static final String SYS_CODE = "sg.SgSendgoodsGlistServiceImpl";

    private SgSendgoodsGlistMapper sgSendgoodsGlistMapper;

    public void setSgSendgoodsGlistMapper(SgSendgoodsGlistMapper sgSendgoodsGlistMapper) {
        this.sgSendgoodsGlistMapper = sgSendgoodsGlistMapper;
    }

    /**
     * Takes the timestamp from the database, not the JVM clock. A failure is logged and yields
     * null, so a save goes on with null audit dates instead of aborting.
     */
    private Date getSysDate() {
        try{
            return this.sgSendgoodsGlistMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise one or more messages, each ending
     * in a semicolon. Callers treat any non-blank result as a failure and pass it as the
     * ApiException message.
     */
    private String checkSendgoodsGlist(SgSendgoodsGlistDomain sgSendgoodsGlistDomain) {
        if (null == sgSendgoodsGlistDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sgSendgoodsGlistDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what the caller left empty: a null dataState becomes 0, a null gmtCreate gets the
     * database time and a blank code gets createUUIDString(). gmtModified is always overwritten.
     */
    private void setSendgoodsGlistDefault(SgSendgoodsGlist sgSendgoodsGlist) {
        if (null == sgSendgoodsGlist) {
            return;
        }
        if (null == sgSendgoodsGlist.getDataState()) {
            sgSendgoodsGlist.setDataState(0);
        }
        if (null == sgSendgoodsGlist.getGmtCreate()) {
            sgSendgoodsGlist.setGmtCreate(getSysDate());
        }
        // Runs a second database time query, so gmtCreate and gmtModified come from two separate
        // reads and can differ slightly.
        sgSendgoodsGlist.setGmtModified(getSysDate());

        // Because a blank code is replaced here, saveSendgoodsGlist always has a code to return to
        // its caller.
        if (StringUtils.isBlank(sgSendgoodsGlist.getSendgoodsGlistCode())) {
            sgSendgoodsGlist.setSendgoodsGlistCode(createUUIDString());
        }
    }

	/**
	 * 查询当前最大的code
	 * @return 最大code，出错时为0
	 */
    private int getSendgoodsGlistMaxCode() {
        try {
            return this.sgSendgoodsGlistMapper.getMaxCode();
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsGlistMaxCode", e);
            int code=0;
            return code;
        }
    }

    /**
     * On update only gmtModified is refreshed. dataState, gmtCreate and the code keep whatever the
     * loaded row and the copied domain gave them.
     */
    private void setSendgoodsGlistUpdataDefault(SgSendgoodsGlist sgSendgoodsGlist) {
        if (null == sgSendgoodsGlist) {
            return;
        }

        sgSendgoodsGlist.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. Any mapper failure is rethrown as an ApiException
     * with this method's code.
     */
    private void saveSendgoodsGlistModel(SgSendgoodsGlist sgSendgoodsGlist) throws ApiException {
        if (null == sgSendgoodsGlist) {
            return;
        }
        try{
            this.sgSendgoodsGlistMapper.insert(sgSendgoodsGlist);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsGlistModel.ex", e);
        }
    }

    /**
     * A null or empty list never reaches the database. The whole list goes in a single insertBatch
     * call, so a failure is reported for the batch, not for one element.
     */
    private void saveSendgoodsGlistBatchModel(List<SgSendgoodsGlist> sgSendgoodsGlistList) throws ApiException {
        if (null == sgSendgoodsGlistList || sgSendgoodsGlistList.isEmpty()) {
            return;
        }
        try{
            this.sgSendgoodsGlistMapper.insertBatch(sgSendgoodsGlistList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsGlistBatchModel.ex", e);
        }
    }

    /**
     * A null result can mean a null id, no matching row or a logged query error; callers cannot
     * tell these apart.
     */
    private SgSendgoodsGlist getSendgoodsGlistModelById(Integer sendgoodsGlistId) {
        if (null == sendgoodsGlistId) {
            return null;
        }
        try {
            return this.sgSendgoodsGlistMapper.selectByPrimaryKey(sendgoodsGlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsGlistModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and sendgoodsGlistCode; a null or empty map returns null without
     * a query.
     */
    private SgSendgoodsGlist getSendgoodsGlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.sgSendgoodsGlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsGlistModelByCode", e);
            return null;
        }
    }

    private void delSendgoodsGlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.sgSendgoodsGlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsGlistModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero (no match) and two or more (the code repeats
        // within the tenant) both raise the ".num" exception.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delSendgoodsGlistModelByCode.num");
        }
    }

    private void deleteSendgoodsGlistModel(Integer sendgoodsGlistId) throws ApiException {
        if (null == sendgoodsGlistId) {
            return;
        }
        int count = 0;
        try {
            count = this.sgSendgoodsGlistMapper.deleteByPrimaryKey(sendgoodsGlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsGlistModel.ex", e);
        }
        // Deleting by primary key must likewise remove exactly one row, or the ".num" exception is
        // raised.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsGlistModel.num");
        }
    }

    private void updateSendgoodsGlistModel(SgSendgoodsGlist sgSendgoodsGlist) throws ApiException {
        if (null == sgSendgoodsGlist) {
            return;
        }
        int count = 0;
        try {
            count = this.sgSendgoodsGlistMapper.updateByPrimaryKey(sgSendgoodsGlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsGlistModel.ex", e);
        }
        // updateByPrimaryKey must report exactly one changed row. Zero, for example when the row
        // was deleted after it was loaded, raises ".num".
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsGlistModel.num");
        }
    }

    /**
     * Does nothing when the id or the new dataState is null. The row counts are checked more
     * loosely than in update and delete: any positive count passes, and only zero or less raises
     * ".null".
     */
    private void updateStateSendgoodsGlistModel(Integer sendgoodsGlistId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null != sendgoodsGlistId && null != dataState ) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("sendgoodsGlistId", sendgoodsGlistId);
            map.put("dataState", dataState);
            map.put("oldDataState", oldDataState);
            // The extra map is merged after the fixed keys, so an expmap entry named "dataState"
            // with value 2 replaces a dataState argument of 1.
            if(null != expmap && !expmap.isEmpty()){
                map.putAll(expmap);
            }
            int count = 0;
            try {
                count = this.sgSendgoodsGlistMapper.updateStateByPrimaryKey(map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateStateSendgoodsGlistModel.ex", e);
            }
            if (count <= 0) {
                throw new ApiException(SYS_CODE + ".updateStateSendgoodsGlistModel.null");
            }
        }
    }

    /**
     * Returns early when the code is blank or dataState is null. tenantCode is not checked and
     * goes into the map even when null.
     */
    private void updateStateSendgoodsGlistModelByCode(String tenantCode, String sendgoodsGlistCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(sendgoodsGlistCode) || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsGlistCode", sendgoodsGlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id variant, entries in expmap override the tenant, code and state keys set
        // above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.sgSendgoodsGlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsGlistModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsGlistModelByCode.null");
        }
    }

    /**
     * With no existing model a fresh one is created. With one, the domain's properties are copied
     * onto the loaded row, which is how updateSendgoodsGlist merges changes into stored data.
     */
    private SgSendgoodsGlist makeSendgoodsGlist(SgSendgoodsGlistDomain sgSendgoodsGlistDomain, SgSendgoodsGlist sgSendgoodsGlist) {
        if (null == sgSendgoodsGlistDomain) {
            return null;
        }
        if(null == sgSendgoodsGlist){
            sgSendgoodsGlist = new SgSendgoodsGlist();
        }
        try {
            // A copy failure is logged and raised as an ApiException.
            BeanUtils.copyAllPropertys(sgSendgoodsGlist, sgSendgoodsGlistDomain);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSendgoodsGlist", e);
            throw new ApiException(SYS_CODE + ".makeSendgoodsGlist.ex", e);
        }
        return sgSendgoodsGlist;
    }

    /**
     * Unlike makeSendgoodsGlist, a copy failure here is logged and returns null instead of
     * throwing.
     */
    private SgSendgoodsGlistReDomain makeSgSendgoodsGlistReDomain(SgSendgoodsGlist sgSendgoodsGlist) {
        if(null == sgSendgoodsGlist){
            return null;
        }
        SgSendgoodsGlistReDomain sgSendgoodsGlistReDomain = new SgSendgoodsGlistReDomain();
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsGlistReDomain, sgSendgoodsGlist);
            return sgSendgoodsGlistReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSgSendgoodsGlistReDomain", e);
            return null;
        }
    }
    
    /**
     * Returns null on failure, so the page result can carry a null list next to a non-zero count.
     */
    private List<SgSendgoodsGlist> querySendgoodsGlistModelPage(Map<String, Object> parammap) {
        try {
            return sgSendgoodsGlistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendgoodsGlistModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countSendgoodsGlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = sgSendgoodsGlistMapper.count(map);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendgoodsGlist", e);
        }
        return count;
    }
    
    /**
     * Validation runs first, then the copy into a new model, then the defaults. Defaults come last
     * so values supplied by the domain are kept and only missing ones are filled.
     */
    private SgSendgoodsGlist createSgSendgoodsGlist(SgSendgoodsGlistDomain sgSendgoodsGlistDomain) {
        String checkMsg = this.checkSendgoodsGlist(sgSendgoodsGlistDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            // The exception code names saveSendgoodsGlist even when the call comes from the batch
            // save.
            throw new ApiException(SYS_CODE + ".saveSendgoodsGlist.checkSendgoodsGlist", checkMsg);
        }
        SgSendgoodsGlist sgSendgoodsGlist = this.makeSendgoodsGlist(sgSendgoodsGlistDomain, null);
        this.setSendgoodsGlistDefault(sgSendgoodsGlist);
    	return sgSendgoodsGlist;
    }

    @Override
    public String saveSendgoodsGlist(SgSendgoodsGlistDomain sgSendgoodsGlistDomain) throws ApiException {
        
    	SgSendgoodsGlist sgSendgoodsGlist = this.createSgSendgoodsGlist(sgSendgoodsGlistDomain);
        this.saveSendgoodsGlistModel(sgSendgoodsGlist);
        // Returns the code the domain supplied, or the generated one if it was blank.
        return sgSendgoodsGlist.getSendgoodsGlistCode();
    }

    @Override
    public String saveSendgoodsGlistBatch(List<SgSendgoodsGlistDomain> sgSendgoodsGlistDomainList) throws ApiException {
    	// Null or empty input returns null without touching the database.
    	if(null == sgSendgoodsGlistDomainList || sgSendgoodsGlistDomainList.isEmpty()){
            return null;
        }
    	List<SgSendgoodsGlist> sgSendgoodsGlistList = new ArrayList<SgSendgoodsGlist>();
    	String sendgoodsGlistCode = "";
        // Every element is validated and built before the single insert, so one invalid element
        // aborts the whole batch and nothing is written.
        for(SgSendgoodsGlistDomain sgSendgoodsGlistDomain:sgSendgoodsGlistDomainList) {
        	SgSendgoodsGlist sgSendgoodsGlist = this.createSgSendgoodsGlist(sgSendgoodsGlistDomain);
        	sendgoodsGlistCode = sgSendgoodsGlist.getSendgoodsGlistCode();
            sgSendgoodsGlistList.add(sgSendgoodsGlist);
        }
        this.saveSendgoodsGlistBatchModel(sgSendgoodsGlistList);
        // Only the last element's code is returned. For three domains with codes A, B and C the
        // result is "C".
        return sendgoodsGlistCode;
    }

    @Override
    public void updateSendgoodsGlistState(Integer sendgoodsGlistId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Thin delegate; a null id or null state makes it a no-op instead of an error.
        this.updateStateSendgoodsGlistModel(sendgoodsGlistId, dataState,oldDataState,map);
    }

    @Override
    public void updateSendgoodsGlistStateByCode(String tenantCode, String sendgoodsGlistCode, Integer dataState,Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        // Thin delegate to the code-based state change, keeping its early return on a blank code.
        this.updateStateSendgoodsGlistModelByCode(tenantCode, sendgoodsGlistCode, dataState,oldDataState,map);
    }

    @Override
    public void updateSendgoodsGlist(SgSendgoodsGlistDomain sgSendgoodsGlistDomain) throws ApiException {
        // The same tenant check as on save is applied before the existing row is loaded.
        String checkMsg = this.checkSendgoodsGlist(sgSendgoodsGlistDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsGlist.checkSendgoodsGlist", checkMsg);
        }
        // A null id in the domain, a missing row and a query error all end in the ".null"
        // exception below.
        SgSendgoodsGlist oldSgSendgoodsGlist = this.getSendgoodsGlistModelById(sgSendgoodsGlistDomain.getSendgoodsGlistId());
        if (null == oldSgSendgoodsGlist) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsGlist.null", "数据为空");
        }
        // Merges the domain onto the loaded row, refreshes gmtModified, then requires exactly one
        // updated row.
        SgSendgoodsGlist sgSendgoodsGlist = this.makeSendgoodsGlist(sgSendgoodsGlistDomain, oldSgSendgoodsGlist);
        this.setSendgoodsGlistUpdataDefault(sgSendgoodsGlist);
        this.updateSendgoodsGlistModel(sgSendgoodsGlist);
    }

    @Override
    public SgSendgoodsGlist getSendgoodsGlist(Integer sendgoodsGlistId) {
        return this.getSendgoodsGlistModelById(sendgoodsGlistId);
    }

    @Override
    public void deleteSendgoodsGlist(Integer sendgoodsGlistId) throws ApiException {
        this.deleteSendgoodsGlistModel(sendgoodsGlistId);
    }

    @Override
    public QueryResult<SgSendgoodsGlist> querySendgoodsGlistPage(Map<String, Object> map) {
        // The list and the count are two separate queries built from the same map. Only the record
        // count is set on PageTools here.
        List<SgSendgoodsGlist> list = querySendgoodsGlistModelPage(map);
        QueryResult<SgSendgoodsGlist> result = new QueryResult<SgSendgoodsGlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSendgoodsGlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public SgSendgoodsGlist getSendgoodsGlistByCode(String tenantCode, String sendgoodsGlistCode) throws ApiException {
        // No blank check is made; both keys are always present, so the helper's empty-map guard
        // never triggers and null values reach the mapper.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsGlistCode", sendgoodsGlistCode);
        return getSendgoodsGlistModelByCode(map);
    }

    @Override
    public void deleteSendgoodsGlistByCode(String tenantCode, String sendgoodsGlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsGlistCode", sendgoodsGlistCode);
        // Fails with ".num" unless exactly one row matches the tenant and code.
        delSendgoodsGlistModelByCode(map);
    }
}
