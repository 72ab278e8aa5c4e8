/*
 * Service layer for intention records that wraps EstIntentionMapper with validation, defaulting
 * and error handling. Public methods hand off to private helpers that each make a single mapper
 * call. Read helpers log failures and return null or zero, while write helpers wrap failures in
 * ApiException, and deletes and state changes also check the row count. New records pass through
 * makeIntention and setIntentionDefault before insert, and updates load the stored row first and
 * copy the domain onto it. The mapper must be injected through the setter before any call, since
 * every helper uses it directly.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstIntentionMapper;
import com.talvibex.laser.service.estate.domain.EstIntentionDomain;
import com.talvibex.laser.service.estate.domain.EstIntentionReDomain;
import com.talvibex.laser.service.estate.model.EstIntention;
import com.talvibex.laser.service.estate.service.EstIntentionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EstIntentionServiceImpl extends BaseServiceImpl implements EstIntentionService {

    public static final String SYS_CODE = "estate.EstIntentionServiceImpl";

    /**
     * Injected through setEstIntentionMapper; every data access in this class goes through this
     * one mapper.
     */
    private EstIntentionMapper estIntentionMapper;

    public void setEstIntentionMapper(EstIntentionMapper estIntentionMapper) {
        this.estIntentionMapper = estIntentionMapper;
    }

    /**
     * Asks the database for its current time so timestamps follow the database clock; a failed
     * query returns null, which then leaves gmtCreate or gmtModified null.
     */
    private Date getSysDate() {
        try {
            return this.estIntentionMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("estate.EstIntentionServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid, and callers reject any non-blank result. Only a null domain is
     * rejected here.
     */
    private String checkIntention(EstIntentionDomain estIntentionDomain) {
        String sErrorMess = "";
        if (null == estIntentionDomain) {
            return "参数为空";
        }
        return sErrorMess;
    }

    /**
     * Defaults before insert: dataState 0 and gmtCreate are set only when absent, gmtModified
     * always, and a UUID intentionCode only when the code is blank. Each timestamp calls
     * getSysDate separately, so the two values come from two queries.
     */
    private void setIntentionDefault(EstIntention estIntention) {
        if (null == estIntention) {
            return;
        }
        if (null == estIntention.getDataState()) {
            estIntention.setDataState(0);
        }
        if (null == estIntention.getGmtCreate()) {
            estIntention.setGmtCreate(getSysDate());
        }
        estIntention.setGmtModified(getSysDate());
        if (StringUtils.isBlank(estIntention.getIntentionCode())) {
            estIntention.setIntentionCode(createUUIDString());
        }
    }

    private int getIntentionMaxCode() {
        int iReturn = 0;
        try {
            iReturn = estIntentionMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("estate.EstIntentionServiceImpl.getIntentionMaxCode", e);
        }
        return iReturn;
    }

    /**
     * On update only the modification time is refreshed; creation time and state stay as loaded.
     */
    private void setIntentionUpdataDefault(EstIntention estIntention) {
        if (null == estIntention) {
            return;
        }
        estIntention.setGmtModified(getSysDate());
    }

    private void saveIntentionModel(EstIntention estIntention) throws ApiException {
        if (null == estIntention) {
            return;
        }
        try {
            estIntentionMapper.insert(estIntention);
        } catch (Exception e) {
            throw new ApiException("estate.EstIntentionServiceImpl.saveIntentionModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both yield null, so callers cannot tell a missing row from a
     * database error.
     */
    private EstIntention getIntentionModelById(Integer intentionId) {
        if (null == intentionId) {
            return null;
        }
        EstIntention estIntention = null;
        try {
            estIntention = estIntentionMapper.selectByPrimaryKey(intentionId);
        } catch (Exception e) {
            this.logger.error("estate.EstIntentionServiceImpl.getIntentionModelById", e);
            return null;
        }
        return estIntention;
    }
    /**
     * Looks up one record by whatever codes the map holds; saveBatchIntention fills memberCode,
     * tenantCode and projectCode. A null or empty map returns null without querying.
     */
    public EstIntention getIntentionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        EstIntention estIntention = null;
        try {
            estIntention = estIntentionMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("estate.EstIntentionServiceImpl.getIntentionModelByCode", e);
            return null;
        }
        return estIntention;
    }
    /**
     * Requires exactly one deleted row. If 0 or 2 rows match, the delete has already been issued
     * and the ".num" ApiException is thrown.
     */
    public void delIntentionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
           num = estIntentionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("estate.EstIntentionServiceImpl.delIntentionModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException("estate.EstIntentionServiceImpl.delIntentionModelByCode.num");
        }
    }

    /**
     * Same one-row rule as delIntentionModelByCode, keyed by primary key; a null id does nothing
     * and raises nothing.
     */
    private void deleteIntentionModel(Integer intentionId) throws ApiException {
        if (null == intentionId) {
            return;
        }
        int num = 0;
        try {
            num = estIntentionMapper.deleteByPrimaryKey(intentionId);
        } catch (Exception e) {
            throw new ApiException("estate.EstIntentionServiceImpl.deleteIntentionModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("estate.EstIntentionServiceImpl.deleteIntentionModel.num");
        }
    }

    /**
     * Selective update whose row count is not checked, so an id with no row does not throw here.
     */
    private void updateIntentionModel(EstIntention estIntention) throws ApiException {
        if (null == estIntention) {
            return;
        }
        try {
            estIntentionMapper.updateByPrimaryKeySelective(estIntention);
        } catch (Exception e) {
            throw new ApiException("estate.EstIntentionServiceImpl.updateIntentionModel.ex", e);
        }
    }

    /**
     * A null intentionId or dataState skips the update silently, while oldDataState may be null
     * and is passed to the mapper as is. A result of 0 rows throws, for example when no row
     * matched.
     */
    private void updateStateIntentionModel(Integer intentionId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == intentionId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("intentionId", intentionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int iReturn = 0;
        try {
            iReturn = estIntentionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("estate.EstIntentionServiceImpl.updateStateIntentionModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("estate.EstIntentionServiceImpl.updateStateIntentionModel.null");
        }
    }

    /**
     * With a null estIntention a fresh model is created (insert path); with a loaded one, that
     * same object is filled and returned (update path). A copy failure is logged and null is
     * returned, and saveIntention and updateIntention then return without writing.
     */
    private EstIntention makeIntention(EstIntentionDomain estIntentionDomain, EstIntention estIntention) {
        if (null == estIntentionDomain) {
            return null;
        }
        if (null == estIntention) {
            estIntention = new EstIntention();
        }
        try {
            BeanUtils.copyAllPropertys(estIntention, estIntentionDomain);
        } catch (Exception e) {
            this.logger.error("estate.EstIntentionServiceImpl.makeIntention", e);
            return null;
        }
        return estIntention;
    }

    /**
     * Returns null on failure rather than an empty list, so the page's list can be null.
     */
    private List<EstIntention> queryIntentionModelPage(Map<String, Object> parammap) {
        try {
            return estIntentionMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("estate.EstIntentionServiceImpl.queryIntentionModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a failed count reads the same as an empty result.
     */
    private int countIntention(Map<String, Object> map) {
        int iReturn = 0;
        try {
            iReturn = estIntentionMapper.count(map);
        } catch (Exception e) {
            this.logger.error("estate.EstIntentionServiceImpl.countIntention", e);
        }
        return iReturn;
    }

    @Override
    public void saveIntention(EstIntentionDomain estIntentionDomain) throws ApiException {
        // The check runs before any mapping, so a null domain throws here with its message.
        String sMess = checkIntention(estIntentionDomain);
        if (StringUtils.isNotBlank(sMess)) {
            throw new ApiException("estate.EstIntentionServiceImpl.saveIntention.checkIntention", sMess);
        }
        EstIntention estIntention = makeIntention(estIntentionDomain, null);
        setIntentionDefault(estIntention);
        saveIntentionModel(estIntention);
    }

    @Override
    public void updateIntentionState(Integer intentionId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateIntentionModel(intentionId, dataState, oldDataState);
    }

    @Override
    public void updateIntention(EstIntentionDomain estIntentionDomain) throws ApiException {
        String sMess = checkIntention(estIntentionDomain);
        if (StringUtils.isNotBlank(sMess)) {
            throw new ApiException("estate.EstIntentionServiceImpl.updateIntention.checkIntention", sMess);
        }
        // Safe to dereference because checkIntention already rejected a null domain. The stored
        // row becomes the copy target, so the update starts from its current values.
        EstIntention oldEstIntention = getIntentionModelById(estIntentionDomain.getIntentionId());

        if (null == oldEstIntention) {
            throw new ApiException("estate.EstIntentionServiceImpl.updateIntention.null", "数据为空");
        }
        EstIntention estIntention = makeIntention(estIntentionDomain, oldEstIntention);

        setIntentionUpdataDefault(estIntention);
        updateIntentionModel(estIntention);
    }

    @Override
    public EstIntention getIntention(Integer intentionId) {
        return getIntentionModelById(intentionId);
    }

    @Override
    public void deleteIntention(Integer intentionId) throws ApiException {
        deleteIntentionModel(intentionId);
    }

    @Override
    public QueryResult<EstIntention> queryIntentionPage(Map<String, Object> map) {
        // The list and the count come from two separate queries with the same map, so the count
        // can differ from the list if rows change between them.
        List<EstIntention> estIntentionList = queryIntentionModelPage(map);
        QueryResult<EstIntention> queryResult = new QueryResult<EstIntention>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countIntention(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estIntentionList);
        return queryResult;
    }
    @Override
    public EstIntention getIntentionByCode(Map<String, Object> map) {
        return getIntentionModelByCode(map);
    }
    @Override
    public void delIntentionByCode(Map<String, Object> map) throws ApiException {
        delIntentionModelByCode(map);
    }

    @Override
    public List<Map<String, String>> saveBatchIntention(List<EstIntentionReDomain> list) throws ApiException {
        if (null == list) {
            return null;
        }
        List<Map<String, String>> retVals = new ArrayList<Map<String, String>>();

        // One map is reused across the loop; the three puts overwrite the same keys on each pass,
        // so every lookup uses only the current item's codes.
        Map<String, Object> map = new HashMap<String,Object>();
        List<EstIntention> estIntentions = new ArrayList<EstIntention>();
        String memberCode = "memberCode";
        String tenantCode = "tenantCode";
        String projectCode = "projectCode";
        for (EstIntentionReDomain estIntentionReDomain : list) {

            map.put(memberCode,estIntentionReDomain.getMemberCode());
            map.put(tenantCode,estIntentionReDomain.getTenantCode());
            map.put(projectCode,estIntentionReDomain.getProjectCode());
            EstIntention hasEstIntention = this.getIntentionByCode(map);

            // Items with no stored match are collected and inserted together after the loop, while
            // matched ones are updated at once, one by one.
            if(null == hasEstIntention){
                EstIntention estIntention = makeIntention(estIntentionReDomain, null);
                setIntentionDefault(estIntention);
                estIntentions.add(estIntention);
            }else{
                // keep the higher intention level of an existing record
                if(null != estIntentionReDomain.getIntentionContent() && (null == hasEstIntention.getIntentionContent() || Integer.valueOf(estIntentionReDomain.getIntentionContent()) > Integer.valueOf(hasEstIntention.getIntentionContent())) ){
                    // Worked case: stored "2" and incoming "3" gives 3 > 2, so the content becomes
                    // "3" and the row is updated; incoming "1" leaves it as is. A null stored
                    // content is replaced by any non-null incoming one. Both sides go through
                    // Integer.valueOf, so non-numeric text throws NumberFormatException.
                    hasEstIntention.setIntentionContent(estIntentionReDomain.getIntentionContent());
                    updateIntentionModel(hasEstIntention);
                }
            }

        }
        // The batch insert is skipped when every item matched an existing record.
        if(estIntentions.size() > 0){
            this.saveBatchIntentionModel(estIntentions);
        }
        return retVals;
    }

    /**
     * Inserts all collected models in one mapper call; a failure throws with the same message key
     * as saveIntentionModel.
     */
    private void saveBatchIntentionModel(List<EstIntention> estIntentions) throws ApiException {
        if (null == estIntentions) {
            return;
        }
        try {
            estIntentionMapper.insertBatch(estIntentions);
        } catch (Exception e) {
            throw new ApiException("estate.EstIntentionServiceImpl.saveIntentionModel.ex", e);
        }
    }
}
