package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsWhMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuNumMapper;
import com.talvibex.laser.service.resources.dao.RsChannelskuNumskuMapper;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumskuDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsWh;
import com.talvibex.laser.service.resources.model.RsChannelskuNum;
import com.talvibex.laser.service.resources.model.RsChannelskuNumsku;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {
    private RsChannelgoodsWhMapper rsChannelgoodsWhMapper;
    private RsChannelskuNumMapper rsChannelskuNumMapper;
    private RsChannelskuNumskuMapper rsChannelskuNumskuMapper;

    /**
     * Changes the state of one RsChannelgoodsWh row found by tenant and code, with oldDataState
     * passed as the expected current state. A blank code or a null dataState returns without
     * touching the database.
     */
    private void updateStateChannelgoodsWhModelByCode(String tenantCode, String channelgoodsWhCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelgoodsWhCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsWhCode", channelgoodsWhCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged last, so an expmap key such as "dataState" replaces the value
        // set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelgoodsWhMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsWhModelByCode.ex", e);
        }
        // The state update is conditional, so zero rows means no row had this code or none was in
        // oldDataState; either way it raises an error instead of returning quietly.
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelgoodsWhModelByCode.null");
        }
    }

    /**
     * Copies domain fields into the entity, reusing the given entity or making a new one. Returns
     * null on null input or when the copy fails, after logging it.
     */
    private RsChannelgoodsWh makeChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain, RsChannelgoodsWh rsChannelgoodsWh) {
        if (null == rsChannelgoodsWhDomain) {
            return null;
        }
        if (null == rsChannelgoodsWh) {
            rsChannelgoodsWh = new RsChannelgoodsWh();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsWh, rsChannelgoodsWhDomain);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.makeChannelgoodsWh", e);
            return null;
        }
        return rsChannelgoodsWh;
    }

    /**
     * Converts an entity to its response form; null in gives null out, and so does a failed copy.
     */
    private RsChannelgoodsWhReDomain makeRsChannelgoodsWhReDomain(RsChannelgoodsWh rsChannelgoodsWh) {
        if (null == rsChannelgoodsWh) {
            return null;
        }
        RsChannelgoodsWhReDomain rsChannelgoodsWhReDomain = new RsChannelgoodsWhReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsWhReDomain, rsChannelgoodsWh);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelgoodsWhReDomain", e);
            return null;
        }
        return rsChannelgoodsWhReDomain;
    }

    /**
     * Query errors are logged and give null instead of throwing.
     */
    private List<RsChannelgoodsWh> queryChannelgoodsWhModelPage(Map<String, Object> parammap) {
        try {
            return rsChannelgoodsWhMapper.query(parammap);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.queryChannelgoodsWhModel", e);
            return null;
        }
    }

    /**
     * Errors are logged and the count falls back to 0.
     */
    private int countChannelgoodsWh(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsChannelgoodsWhMapper.count(map);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.countChannelgoodsWh", e);
        }
        return count;
    }

    /**
     * Validation runs before the copy; a non-blank message aborts with an ApiException carrying
     * that message.
     */
    private RsChannelgoodsWh createRsChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain) {
        String errMsg = checkChannelgoodsWh(rsChannelgoodsWhDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelgoodsWh.checkChannelgoodsWh", errMsg);
        }
        RsChannelgoodsWh rsChannelgoodsWh = makeChannelgoodsWh(rsChannelgoodsWhDomain, null);
        setChannelgoodsWhDefault(rsChannelgoodsWh);
        return rsChannelgoodsWh;
    }

    /**
     * Returns an empty string when the input is valid, otherwise a list of problems joined by ';'.
     * Callers treat any non-blank result as a failure.
     */
    private String checkChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) {
        if (null == rsChannelskuNumDomain) {
            return "参数为空";
        }
        String errMsg = "";
        if (StringUtils.isBlank(rsChannelskuNumDomain.getTenantCode())) {
            errMsg+="TenantCode为空;";
        }
        return errMsg;
    }

    /**
     * Fills defaults on a new RsChannelskuNum before insert; null input is ignored.
     */
    private void setChannelskuNumDefault(RsChannelskuNum rsChannelskuNum) {
        if (null == rsChannelskuNum) {
            return;
        }
        // A missing state defaults to 0, while a caller-set state is kept.
        if (null == rsChannelskuNum.getDataState()) {
            rsChannelskuNum.setDataState(0);
        }
        // One timestamp is shared, so a new record gets the same value for create and modified
        // time.
        Date date = getSysDate();
        if (null == rsChannelskuNum.getGmtCreate()) {
            rsChannelskuNum.setGmtCreate(date);
        }
        rsChannelskuNum.setGmtModified(date);
        // A code is generated only when none was supplied, so codes given by the caller are kept
        // unchanged.
        if (StringUtils.isBlank(rsChannelskuNum.getChannelskuNumCode())) {
            rsChannelskuNum.setChannelskuNumCode(getNo(null, "RsChannelskuNum", "rsChannelskuNum", rsChannelskuNum.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's highest code, or 0 if the query fails, because the error is logged and
     * swallowed. A caller cannot tell a failure from an empty table.
     */
    private int getChannelskuNumMaxCode() {
        int code = 0;
        try {
            code = rsChannelskuNumMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modified time is refreshed; create time and state are left as they are.
     */
    private void setChannelskuNumUpdataDefault(RsChannelskuNum rsChannelskuNum) {
        if (null == rsChannelskuNum) {
            return;
        }
        rsChannelskuNum.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row; any mapper error is rethrown as ApiException so the caller sees it.
     */
    private void saveChannelskuNumModel(RsChannelskuNum rsChannelskuNum) throws ApiException {
        if (null == rsChannelskuNum) {
            return;
        }
        try {
            rsChannelskuNumMapper.insert(rsChannelskuNum);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumModel.ex", e);
        }
    }

    /**
     * An empty or null list is skipped so no empty batch insert reaches the mapper.
     */
    private void saveChannelskuNumBatchModel(List<RsChannelskuNum> rsChannelskuNumList) throws ApiException {
        if (null == rsChannelskuNumList || rsChannelskuNumList.isEmpty()) {
            return;
        }
        try {
            rsChannelskuNumMapper.insertBatch(rsChannelskuNumList);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumBatchModel.ex", e);
        }
    }

    private RsChannelskuNum getChannelskuNumModelById(Integer channelskuNumId) {
        if (null == channelskuNumId) {
            return null;
        }
        try {
            return rsChannelskuNumMapper.selectByPrimaryKey(channelskuNumId);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumModelById", e);
            return null;
        }
    }

    /**
     * Lookup by code; an empty map returns null without querying, and a query error also yields
     * null.
     */
    private RsChannelskuNum getChannelskuNumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsChannelskuNumMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one RsChannelskuNum row by the keys in map. A null or empty map does nothing, so no
     * delete ever runs without a condition.
     */
    private void delChannelskuNumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuNumModelByCode.ex", e);
        }
        // Deleting by code must hit exactly one row: zero means nothing matched, and more than one
        // means the code was not unique, so both cases raise an error.
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuNumModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and requires exactly one affected row; a null id is ignored.
     */
    private void deleteChannelskuNumModel(Integer channelskuNumId) throws ApiException {
        if (null == channelskuNumId) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.deleteByPrimaryKey(channelskuNumId);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuNumModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuNumModel.num");
        }
    }

    /**
     * Full update by primary key; it must affect exactly one row or it raises an error.
     */
    private void updateChannelskuNumModel(RsChannelskuNum rsChannelskuNum) throws ApiException {
        if (null == rsChannelskuNum) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.updateByPrimaryKey(rsChannelskuNum);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumModel.num");
        }
    }

    /**
     * State change by id, conditional on oldDataState. Unlike the delete and update methods, more
     * than one affected row is accepted, and only zero fails.
     */
    private void updateStateChannelskuNumModel(Integer channelskuNumId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelskuNumId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelskuNumId", channelskuNumId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed on tenant and code; the tenant is put in even
     * when null.
     */
    private void updateStateChannelskuNumModelByCode(String tenantCode, String channelskuNumCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelskuNumCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumCode", channelskuNumCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelskuNumMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumModelByCode.null");
        }
    }

    /**
     * Copies domain fields onto the target, creating a new target when none is given. Returns null
     * if the domain is null or the copy fails, after logging the failure.
     */
    private RsChannelskuNum makeChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain, RsChannelskuNum rsChannelskuNum) {
        if (null == rsChannelskuNumDomain) {
            return null;
        }
        if (null == rsChannelskuNum) {
            rsChannelskuNum = new RsChannelskuNum();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelskuNum, rsChannelskuNumDomain);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.makeChannelskuNum", e);
            return null;
        }
        return rsChannelskuNum;
    }

    /**
     * Builds the response object; a failed copy is logged and yields null rather than a partly
     * filled object.
     */
    private RsChannelskuNumReDomain makeRsChannelskuNumReDomain(RsChannelskuNum rsChannelskuNum) {
        if (null == rsChannelskuNum) {
            return null;
        }
        RsChannelskuNumReDomain rsChannelskuNumReDomain = new RsChannelskuNumReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannelskuNumReDomain, rsChannelskuNum);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.makeRsChannelskuNumReDomain", e);
            return null;
        }
        return rsChannelskuNumReDomain;
    }

    /**
     * Query errors are logged and give null, not an empty list, so callers must check for null.
     */
    private List<RsChannelskuNum> queryChannelskuNumModelPage(Map<String, Object> parammap) {
        try {
            return rsChannelskuNumMapper.query(parammap);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.queryChannelskuNumModel", e);
            return null;
        }
    }

    /**
     * Count errors are logged and give 0, the same as a real empty result.
     */
    private int countChannelskuNum(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsChannelskuNumMapper.count(map);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.countChannelskuNum", e);
        }
        return count;
    }

    /**
     * Validates first, so an invalid domain never reaches the copy or the default filling; a
     * failed check throws with the collected messages.
     */
    private RsChannelskuNum createRsChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) {
        String errMsg = checkChannelskuNum(rsChannelskuNumDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNum.checkChannelskuNum", errMsg);
        }
        RsChannelskuNum rsChannelskuNum = makeChannelskuNum(rsChannelskuNumDomain, null);
        setChannelskuNumDefault(rsChannelskuNum);
        return rsChannelskuNum;
    }

    /**
     * Same rule as the other checks: only a missing tenant code is reported, and an empty result
     * means valid.
     */
    private String checkChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) {
        if (null == rsChannelskuNumskuDomain) {
            return "参数为空";
        }
        String errMsg = "";
        if (StringUtils.isBlank(rsChannelskuNumskuDomain.getTenantCode())) {
            errMsg+="TenantCode为空;";
        }
        return errMsg;
    }

    /**
     * Defaults for a new RsChannelskuNumsku: state 0 if unset, one shared timestamp for create and
     * modified, and a generated code only when blank.
     */
    private void setChannelskuNumskuDefault(RsChannelskuNumsku rsChannelskuNumsku) {
        if (null == rsChannelskuNumsku) {
            return;
        }
        if (null == rsChannelskuNumsku.getDataState()) {
            rsChannelskuNumsku.setDataState(0);
        }
        Date date = getSysDate();
        if (null == rsChannelskuNumsku.getGmtCreate()) {
            rsChannelskuNumsku.setGmtCreate(date);
        }
        rsChannelskuNumsku.setGmtModified(date);
        if (StringUtils.isBlank(rsChannelskuNumsku.getChannelskuNumskuCode())) {
            rsChannelskuNumsku.setChannelskuNumskuCode(getNo(null, "RsChannelskuNumsku", "rsChannelskuNumsku", rsChannelskuNumsku.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the query fails, so the result does not show whether the lookup worked.
     */
    private int getChannelskuNumskuMaxCode() {
        int code = 0;
        try {
            code = rsChannelskuNumskuMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumskuMaxCode", e);
        }
        return code;
    }

    private void setChannelskuNumskuUpdataDefault(RsChannelskuNumsku rsChannelskuNumsku) {
        if (null == rsChannelskuNumsku) {
            return;
        }
        rsChannelskuNumsku.setGmtModified(getSysDate());
    }

    private void saveChannelskuNumskuModel(RsChannelskuNumsku rsChannelskuNumsku) throws ApiException {
        if (null == rsChannelskuNumsku) {
            return;
        }
        try {
            rsChannelskuNumskuMapper.insert(rsChannelskuNumsku);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumskuModel.ex", e);
        }
    }

    /**
     * Null or empty lists are skipped; mapper errors become ApiException.
     */
    private void saveChannelskuNumskuBatchModel(List<RsChannelskuNumsku> rsChannelskuNumskuList) throws ApiException {
        if (null == rsChannelskuNumskuList || rsChannelskuNumskuList.isEmpty()) {
            return;
        }
        try {
            rsChannelskuNumskuMapper.insertBatch(rsChannelskuNumskuList);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.saveChannelskuNumskuBatchModel.ex", e);
        }
    }

    private RsChannelskuNumsku getChannelskuNumskuModelById(Integer channelskuNumskuId) {
        if (null == channelskuNumskuId) {
            return null;
        }
        try {
            return rsChannelskuNumskuMapper.selectByPrimaryKey(channelskuNumskuId);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumskuModelById", e);
            return null;
        }
    }

    /**
     * Returns null for an empty map, for no match, or for a query error alike.
     */
    private RsChannelskuNumsku getChannelskuNumskuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsChannelskuNumskuMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.getChannelskuNumskuModelByCode", e);
            return null;
        }
    }

    private void delChannelskuNumskuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuNumskuModelByCode.ex", e);
        }
        // Exactly one row must be removed; any other count raises an error.
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.delChannelskuNumskuModelByCode.num");
        }
    }

    private void deleteChannelskuNumskuModel(Integer channelskuNumskuId) throws ApiException {
        if (null == channelskuNumskuId) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.deleteByPrimaryKey(channelskuNumskuId);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuNumskuModel.ex", e);
        }
        // A null id is ignored; otherwise the delete must affect exactly one row.
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.deleteChannelskuNumskuModel.num");
        }
    }

    private void updateChannelskuNumskuModel(RsChannelskuNumsku rsChannelskuNumsku) throws ApiException {
        if (null == rsChannelskuNumsku) {
            return;
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.updateByPrimaryKey(rsChannelskuNumsku);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumskuModel.ex", e);
        }
        // Requires exactly one updated row, so a missing id raises an error.
        if (1 != i) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumskuModel.num");
        }
    }

    private void updateStateChannelskuNumskuModel(Integer channelskuNumskuId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelskuNumskuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelskuNumskuId", channelskuNumskuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumskuModel.ex", e);
        }
        // Zero rows means the id was not found or its state was not oldDataState.
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumskuModel.null");
        }
    }

    private void updateStateChannelskuNumskuModelByCode(String tenantCode, String channelskuNumskuCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelskuNumskuCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumskuCode", channelskuNumskuCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Entries from expmap are added last and can replace the standard keys.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsChannelskuNumskuMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumskuModelByCode.ex", e);
        }
        // Fails when no row with this tenant, code and expected old state was updated.
        if (i <= 0) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateStateChannelskuNumskuModelByCode.null");
        }
    }

}
