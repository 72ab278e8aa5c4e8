/*
 * Manages fee configuration records and the channel rows bound to them, and republishes fees into
 * a shared cache map. Fee operations go through one mapper and channel operations through the
 * other, each via a private model helper. Saves and updates validate a domain object and copy it
 * onto a model. Saves then fill defaults: state 0, timestamps from the database clock, and a
 * generated code when none is given. Write helpers turn mapper exceptions or unexpected row counts
 * into ApiException, while read helpers log and return null or 0. queryMnsfeeCache reads every
 * fee, looks up each fee's channel rows, and writes one JSON entry per channel, fee type and
 * tenant key into the map named by the cache field.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsMnsfeeChannelMapper;
import com.talvibex.laser.service.mns.dao.MnsMnsfeeMapper;
import com.talvibex.laser.service.mns.domain.MnsMnsfeeChannelDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsfeeChannelReDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsfeeDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsfeeReDomain;
import com.talvibex.laser.service.mns.model.MnsMnsfee;
import com.talvibex.laser.service.mns.model.MnsMnsfeeChannel;
import com.talvibex.laser.service.mns.service.MnsMnsfeeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 计费配置
*/
public class MnsMnsfeeServiceImpl extends BaseServiceImpl implements MnsMnsfeeService {
    /**
     * Prefix for every ApiException code thrown here. For example,
     * "MnsMnsfeeServiceImpl.updateMnsfeeModel.num" names both the helper and the kind of failure.
     */
    private static final String SYS_CODE = "MnsMnsfeeServiceImpl";

    /**
     * Fee-row data access, set only through its setter. It is also the clock source in getSysDate,
     * so channel timestamps depend on it too.
     */
    private MnsMnsfeeMapper mnsMnsfeeMapper;
    /**
     * Data access for rows binding a fee code to channels. queryMnsfeeCache queries it once per
     * fee.
     */
    private MnsMnsfeeChannelMapper mnsMnsfeeChannelMapper;

    public void setMnsMnsfeeMapper(MnsMnsfeeMapper mnsMnsfeeMapper) {
        this.mnsMnsfeeMapper = mnsMnsfeeMapper;
    }

    public void setMnsMnsfeeChannelMapper(MnsMnsfeeChannelMapper mnsMnsfeeChannelMapper) {
        this.mnsMnsfeeChannelMapper = mnsMnsfeeChannelMapper;
    }

    /**
     * Reads the current time from the database through the fee mapper, not from the local clock.
     * On any failure it logs and returns null, so a row can be stored with a null create or
     * modified time.
     */
    private Date getSysDate() {
        try {
            return this.mnsMnsfeeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("MnsMnsfeeServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise the joined problem texts, each
     * ending in ';'. A null domain gets a fixed message instead. Callers treat any non-blank
     * result as a failure, and only tenantCode is checked.
     */
    private String checkMnsfee(MnsMnsfeeDomain mnsMnsfeeDomain) {
        if (null == mnsMnsfeeDomain) {
            return "参数为空";
        }
        // Messages accumulate so further checks can append to them. For example, a blank tenant
        // alone yields "TenantCode为空;".
        String msg = "";
        if (StringUtils.isBlank(mnsMnsfeeDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills insert defaults only where the copied domain left them unset: dataState 0, gmtCreate
     * from the database clock, and a code from getNo for the tenant. gmtModified is set
     * unconditionally.
     */
    private void setMnsfeeDefault(MnsMnsfee mnsMnsfee) {
        if (null == mnsMnsfee) {
            return;
        }
        if (null == mnsMnsfee.getDataState()) {
            mnsMnsfee.setDataState(0);
        }
        if (null == mnsMnsfee.getGmtCreate()) {
            mnsMnsfee.setGmtCreate(this.getSysDate());
        }
        // A second database-clock query, so gmtCreate and gmtModified come from separate calls and
        // need not be identical.
        mnsMnsfee.setGmtModified(this.getSysDate());
        // A code supplied by the caller is kept, and saveMnsfee returns whichever code ends up
        // here.
        if (StringUtils.isBlank(mnsMnsfee.getMnsfeeCode())) {
            mnsMnsfee.setMnsfeeCode(this.getNo(null, "MnsMnsfee", "mnsMnsfee", mnsMnsfee.getTenantCode()));
        }

    }

    /**
     * Returns the mapper's max code, or 0 after logging a failure.
     */
    private int getMnsfeeMaxCode() {
        int code = 0;
        try {
            return this.mnsMnsfeeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("MnsMnsfeeServiceImpl.getMnsfeeMaxCode", e);
        }
        return code;
    }

    /**
     * The update path touches only gmtModified; gmtCreate, dataState and code stay as loaded or as
     * copied from the domain.
     */
    private void setMnsfeeUpdataDefault(MnsMnsfee mnsMnsfee) {
        if (null == mnsMnsfee) {
            return;
        }
        mnsMnsfee.setGmtModified(this.getSysDate());
    }

    /**
     * Wraps any insert failure in ApiException with an ".ex" code. A null model is skipped
     * silently.
     */
    private void saveMnsfeeModel(MnsMnsfee mnsMnsfee) throws ApiException {
        if (null == mnsMnsfee) {
            return;
        }
        try {
            this.mnsMnsfeeMapper.insert(mnsMnsfee);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsfeeModel.ex", e);
        }
    }

    /**
     * Makes a single mapper call for the whole list, and none at all for a null or empty list.
     */
    private void saveMnsfeeBatchModel(List<MnsMnsfee> mnsMnsfeeList) throws ApiException {
        if (null == mnsMnsfeeList || mnsMnsfeeList.isEmpty()) {
            return;
        }
        try {
            this.mnsMnsfeeMapper.insertBatch(mnsMnsfeeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsfeeBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing id and for a logged mapper failure, so callers cannot tell
     * the two apart.
     */
    private MnsMnsfee getMnsfeeModelById(Integer mnsfeeId) {
        if (null == mnsfeeId) {
            return null;
        }
        try {
            return this.mnsMnsfeeMapper.selectByPrimaryKey(mnsfeeId);
        } catch (Exception e) {
            this.logger.error("MnsMnsfeeServiceImpl.getMnsfeeModelById", e);
        }
        return null;
    }

    /**
     * Expects tenantCode and mnsfeeCode keys, as built by getMnsfeeByCode. An empty map returns
     * null without querying.
     */
    private MnsMnsfee getMnsfeeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mnsMnsfeeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("MnsMnsfeeServiceImpl.getMnsfeeModelByCode", e);
        }
        return null;
    }

    /**
     * Requires exactly one deleted row. Zero rows (no match) or several rows raise ".num", and a
     * mapper error raises ".ex".
     */
    private void delMnsfeeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMnsfeeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delMnsfeeModelByCode.num");
        }
    }

    /**
     * The same exactly-one rule as delMnsfeeModelByCode, applied by primary key. A null id is
     * ignored without error.
     */
    private void deleteMnsfeeModel(Integer mnsfeeId) throws ApiException {
        if (null == mnsfeeId) {
            return;
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeMapper.deleteByPrimaryKey(mnsfeeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMnsfeeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteMnsfeeModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Any count other than 1 raises ".num".
     */
    private void updateMnsfeeModel(MnsMnsfee mnsMnsfee) throws ApiException {
        if (null == mnsMnsfee) {
            return;
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeMapper.updateByPrimaryKey(mnsMnsfee);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMnsfeeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateMnsfeeModel.num");
        }
    }

    /**
     * Builds the parameter map from the id, the new state and the expected old state. Unlike the
     * other writes, any count above 0 is accepted and only 0 raises ".null". A null id or null
     * state returns without touching the database.
     */
    private void updateStateMnsfeeModel(Integer mnsfeeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == mnsfeeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mnsfeeId", mnsfeeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added last, so an expmap key with a built-in name such as "dataState"
        // replaces that value.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsfeeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsfeeModel.null");
        }
    }

    /**
     * Variant keyed by code. A blank code or null state returns with no update and no error, while
     * a null tenantCode is still passed to the mapper.
     */
    private void updateStateMnsfeeModelByCode(String tenantCode, String mnsfeeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(mnsfeeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mnsfeeCode", mnsfeeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsfeeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsfeeModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the target. With an existing model (the update path) it
     * overlays the loaded row; with null it starts from a new model. A copy failure is logged and
     * yields null, which setMnsfeeDefault and the model write helpers skip.
     */
    private MnsMnsfee makeMnsfee(MnsMnsfeeDomain mnsMnsfeeDomain, MnsMnsfee mnsMnsfee) {
        if (null == mnsMnsfeeDomain) {
            return null;
        }
        if (null == mnsMnsfee) {
            mnsMnsfee = new MnsMnsfee();
        }
        try {
            BeanUtils.copyAllPropertys(mnsMnsfee, mnsMnsfeeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsfee", e);
            return null;
        }
        return mnsMnsfee;
    }

    /**
     * Builds a fresh return-domain copy of a model. A failed copy is logged and gives null.
     */
    private MnsMnsfeeReDomain makeMnsMnsfeeReDomain(MnsMnsfee mnsMnsfee) {
        if (null == mnsMnsfee) {
            return null;
        }
        MnsMnsfeeReDomain mnsMnsfeeReDomain = new MnsMnsfeeReDomain();
        try {
            BeanUtils.copyAllPropertys(mnsMnsfeeReDomain, mnsMnsfee);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsMnsfeeReDomain", e);
            return null;
        }
        return mnsMnsfeeReDomain;
    }

    /**
     * Passes the filter map to the mapper unchanged; queryMnsfeeCache passes null to read all
     * rows. A failure is logged and returns null, which differs from an empty list.
     */
    private List<MnsMnsfee> queryMnsfeeModelPage(Map<String, Object> parammap) {
        try {
            return this.mnsMnsfeeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMnsfeeModel", e);
        }
        return null;
    }

    /**
     * Counts with the same filter as the list query. A failure returns 0, so it looks like an
     * empty result.
     */
    private int countMnsfee(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.mnsMnsfeeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMnsfee", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save: validate, copy onto a new model, then fill defaults.
     * Validation fails before any model is built, so one bad element stops a batch before its
     * insert.
     */
    private MnsMnsfee createMnsMnsfee(MnsMnsfeeDomain mnsMnsfeeDomain) {
        String msg = checkMnsfee(mnsMnsfeeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMnsfee.checkMnsfee", msg);
        }
        MnsMnsfee mnsMnsfee = makeMnsfee(mnsMnsfeeDomain, null);
        setMnsfeeDefault(mnsMnsfee);
        return mnsMnsfee;
    }



    /**
     * Same rule as checkMnsfee, applied to channel domains: only tenantCode is required.
     */
    private String checkMnsfeeChannel(MnsMnsfeeChannelDomain mnsMnsfeeChannelDomain) {
        if (null == mnsMnsfeeChannelDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(mnsMnsfeeChannelDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Mirrors setMnsfeeDefault for channel rows, generating mnsfeeChannelCode through getNo when
     * it is blank.
     */
    private void setMnsfeeChannelDefault(MnsMnsfeeChannel mnsMnsfeeChannel) {
        if (null == mnsMnsfeeChannel) {
            return;
        }
        if (null == mnsMnsfeeChannel.getDataState()) {
            mnsMnsfeeChannel.setDataState(0);
        }
        if (null == mnsMnsfeeChannel.getGmtCreate()) {
            mnsMnsfeeChannel.setGmtCreate(this.getSysDate());
        }
        mnsMnsfeeChannel.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(mnsMnsfeeChannel.getMnsfeeChannelCode())) {
            mnsMnsfeeChannel.setMnsfeeChannelCode(this.getNo(null, "MnsMnsfeeChannel", "mnsMnsfeeChannel", mnsMnsfeeChannel.getTenantCode()));
        }
        
    }

    /**
     * Returns the channel mapper's max code, or 0 after logging a failure.
     */
    private int getMnsfeeChannelMaxCode() {
        int code = 0;
        try {
            return this.mnsMnsfeeChannelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("MnsMnsfeeServiceImpl.getMnsfeeChannelMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed when updating a channel.
     */
    private void setMnsfeeChannelUpdataDefault(MnsMnsfeeChannel mnsMnsfeeChannel) {
        if (null == mnsMnsfeeChannel) {
            return;
        }
        mnsMnsfeeChannel.setGmtModified(this.getSysDate());
    }

    /**
     * Wraps channel insert failures in ApiException. A null model is skipped.
     */
    private void saveMnsfeeChannelModel(MnsMnsfeeChannel mnsMnsfeeChannel) throws ApiException {
        if (null == mnsMnsfeeChannel) {
            return;
        }
        try {
            this.mnsMnsfeeChannelMapper.insert(mnsMnsfeeChannel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsfeeChannelModel.ex", e);
        }
    }

    /**
     * One batch insert for all channel models, or none for a null or empty list.
     */
    private void saveMnsfeeChannelBatchModel(List<MnsMnsfeeChannel> mnsMnsfeeChannelList) throws ApiException {
        if (null == mnsMnsfeeChannelList || mnsMnsfeeChannelList.isEmpty()) {
            return;
        }
        try {
            this.mnsMnsfeeChannelMapper.insertBatch(mnsMnsfeeChannelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsfeeChannelBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row, or a logged mapper failure.
     */
    private MnsMnsfeeChannel getMnsfeeChannelModelById(Integer mnsfeeChannelId) {
        if (null == mnsfeeChannelId) {
            return null;
        }
        try {
            return this.mnsMnsfeeChannelMapper.selectByPrimaryKey(mnsfeeChannelId);
        } catch (Exception e) {
            this.logger.error("MnsMnsfeeServiceImpl.getMnsfeeChannelModelById", e);
        }
        return null;
    }

    /**
     * Expects tenantCode and mnsfeeChannelCode keys, as built by getMnsfeeChannelByCode.
     */
    private MnsMnsfeeChannel getMnsfeeChannelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mnsMnsfeeChannelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("MnsMnsfeeServiceImpl.getMnsfeeChannelModelByCode", e);
        }
        return null;
    }

    /**
     * Raises ".num" unless exactly one channel row is deleted.
     */
    private void delMnsfeeChannelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeChannelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMnsfeeChannelModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delMnsfeeChannelModelByCode.num");
        }
    }

    /**
     * Delete by primary key, with the exactly-one-row rule.
     */
    private void deleteMnsfeeChannelModel(Integer mnsfeeChannelId) throws ApiException {
        if (null == mnsfeeChannelId) {
            return;
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeChannelMapper.deleteByPrimaryKey(mnsfeeChannelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMnsfeeChannelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteMnsfeeChannelModel.num");
        }
    }

    /**
     * Full-row update by primary key; any count other than 1 raises ".num".
     */
    private void updateMnsfeeChannelModel(MnsMnsfeeChannel mnsMnsfeeChannel) throws ApiException {
        if (null == mnsMnsfeeChannel) {
            return;
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeChannelMapper.updateByPrimaryKey(mnsMnsfeeChannel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMnsfeeChannelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateMnsfeeChannelModel.num");
        }
    }

    /**
     * Conditional channel state change. Any positive count passes and 0 raises ".null".
     */
    private void updateStateMnsfeeChannelModel(Integer mnsfeeChannelId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == mnsfeeChannelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mnsfeeChannelId", mnsfeeChannelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeChannelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsfeeChannelModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsfeeChannelModel.null");
        }
    }

    /**
     * A blank channel code or null state is ignored without an error.
     */
    private void updateStateMnsfeeChannelModelByCode(String tenantCode, String mnsfeeChannelCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(mnsfeeChannelCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mnsfeeChannelCode", mnsfeeChannelCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.mnsMnsfeeChannelMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsfeeChannelModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsfeeChannelModelByCode.null");
        }
    }

    /**
     * Overlays domain fields onto a loaded channel row, or onto a new one when none is given. A
     * copy failure is logged and returns null.
     */
    private MnsMnsfeeChannel makeMnsfeeChannel(MnsMnsfeeChannelDomain mnsMnsfeeChannelDomain, MnsMnsfeeChannel mnsMnsfeeChannel) {
        if (null == mnsMnsfeeChannelDomain) {
            return null;
        }
        if (null == mnsMnsfeeChannel) {
            mnsMnsfeeChannel = new MnsMnsfeeChannel();
        }
        try {
            BeanUtils.copyAllPropertys(mnsMnsfeeChannel, mnsMnsfeeChannelDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsfeeChannel", e);
            return null;
        }
        return mnsMnsfeeChannel;
    }

    /**
     * Copies a channel model into a new return domain; a failed copy is logged and gives null.
     */
    private MnsMnsfeeChannelReDomain makeMnsMnsfeeChannelReDomain(MnsMnsfeeChannel mnsMnsfeeChannel) {
        if (null == mnsMnsfeeChannel) {
            return null;
        }
        MnsMnsfeeChannelReDomain mnsMnsfeeChannelReDomain = new MnsMnsfeeChannelReDomain();
        try {
            BeanUtils.copyAllPropertys(mnsMnsfeeChannelReDomain, mnsMnsfeeChannel);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsMnsfeeChannelReDomain", e);
            return null;
        }
        return mnsMnsfeeChannelReDomain;
    }

    /**
     * Exceptions are logged and a null list is returned. queryMnsfeeCache then stops without
     * publishing.
     */
    private List<MnsMnsfeeChannel> queryMnsfeeChannelModelPage(Map<String, Object> parammap) {
        try {
            return this.mnsMnsfeeChannelMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMnsfeeChannelModel", e);
        }
        return null;
    }

    /**
     * Channel count with the list filter; 0 on failure.
     */
    private int countMnsfeeChannel(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.mnsMnsfeeChannelMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMnsfeeChannel", e);
        }
        return i;
    }

    /**
     * Validate, copy and default a new channel model. A validation failure throws before any
     * insert.
     */
    private MnsMnsfeeChannel createMnsMnsfeeChannel(MnsMnsfeeChannelDomain mnsMnsfeeChannelDomain) {
        String msg = checkMnsfeeChannel(mnsMnsfeeChannelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMnsfeeChannel.checkMnsfeeChannel", msg);
        }
        MnsMnsfeeChannel mnsMnsfeeChannel = makeMnsfeeChannel(mnsMnsfeeChannelDomain, null);
        setMnsfeeChannelDefault(mnsMnsfeeChannel);
        return mnsMnsfeeChannel;
    }



    /**
     * Returns the stored code, generated when the domain had none.
     */
    @Override
    public String saveMnsfee(MnsMnsfeeDomain mnsMnsfeeDomain) throws ApiException {
        MnsMnsfee mnsMnsfee = createMnsMnsfee(mnsMnsfeeDomain);
        saveMnsfeeModel(mnsMnsfee);
        return mnsMnsfee.getMnsfeeCode();
    }

    /**
     * Every element is validated and built before the single batch insert. Null or empty input
     * returns null without any mapper call.
     */
    @Override
    public String saveMnsfeeBatch(List<MnsMnsfeeDomain> mnsMnsfeeDomainList) throws ApiException {
        if (null == mnsMnsfeeDomainList || mnsMnsfeeDomainList.isEmpty()) {
            return null;
        }
        List<MnsMnsfee> mnsMnsfeeList = new ArrayList<MnsMnsfee>();
        String code = "";
        for (MnsMnsfeeDomain mnsMnsfeeDomain : mnsMnsfeeDomainList) {
            MnsMnsfee mnsMnsfee = createMnsMnsfee(mnsMnsfeeDomain);
            // Reassigned on each pass, so only the last code is returned; with three domains the
            // third one's code comes back.
            code = mnsMnsfee.getMnsfeeCode();
            mnsMnsfeeList.add(mnsMnsfee);
        }
        saveMnsfeeBatchModel(mnsMnsfeeList);
        return code;
    }

    @Override
    public void updateMnsfeeState(Integer mnsfeeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateMnsfeeModel(mnsfeeId, dataState, oldDataState, map);

    }

    /**
     * Delegates to the code-keyed helper, which silently ignores a blank code.
     */
    @Override
    public void updateMnsfeeStateByCode(String tenantCode, String mnsfeeCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateMnsfeeModelByCode(tenantCode, mnsfeeCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the current row by id, overlays the domain fields, stamps gmtModified and
     * writes the row back. A null id makes the load return null, so it raises ".null" just as an
     * unknown id does.
     */
    @Override
    public void updateMnsfee(MnsMnsfeeDomain mnsMnsfeeDomain) throws ApiException {
        String msg = checkMnsfee(mnsMnsfeeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMnsfee.checkMnsfee", msg);
        }
        MnsMnsfee oldMnsMnsfee = getMnsfeeModelById(mnsMnsfeeDomain.getMnsfeeId());
        if(null == oldMnsMnsfee){
            throw new ApiException(SYS_CODE + ".updateMnsfee.null", "数据为空");
        }
        MnsMnsfee mnsMnsfee = makeMnsfee(mnsMnsfeeDomain, oldMnsMnsfee);
        setMnsfeeUpdataDefault(mnsMnsfee);
        // Throws unless exactly one row is updated by primary key.
        updateMnsfeeModel(mnsMnsfee);
    }

    @Override
    public MnsMnsfee getMnsfee(Integer mnsfeeId) {
        return getMnsfeeModelById(mnsfeeId);
    }

    @Override
    public void deleteMnsfee(Integer mnsfeeId) throws ApiException {
        deleteMnsfeeModel(mnsfeeId);
    }

    /**
     * The list and the count are two separate mapper calls with the same map. A failed list leaves
     * a null list while recordCount may still be set, and recordCount is the only PageTools value
     * filled.
     */
    @Override
    public QueryResult<MnsMnsfee> queryMnsfeePage(Map<String, Object> map) {
        List<MnsMnsfee> mnsMnsfeeList = queryMnsfeeModelPage(map);
        QueryResult<MnsMnsfee> queryResult = new QueryResult<MnsMnsfee>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMnsfee(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mnsMnsfeeList);
        return queryResult;
    }

    /**
     * The lookup is scoped by tenant as well as code; a mapper failure returns null instead of
     * throwing.
     */
    @Override
    public MnsMnsfee getMnsfeeByCode(String tenantCode, String mnsfeeCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mnsfeeCode", mnsfeeCode);
        return getMnsfeeModelByCode(map);
    }

    /**
     * Throws unless exactly one row matches both the tenant and the code.
     */
    @Override
    public void deleteMnsfeeByCode(String tenantCode, String mnsfeeCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mnsfeeCode", mnsfeeCode);
        delMnsfeeModelByCode(map);
    }
    


    @Override
    public String saveMnsfeeChannel(MnsMnsfeeChannelDomain mnsMnsfeeChannelDomain) throws ApiException {
        MnsMnsfeeChannel mnsMnsfeeChannel = createMnsMnsfeeChannel(mnsMnsfeeChannelDomain);
        saveMnsfeeChannelModel(mnsMnsfeeChannel);
        // Returns the stored channel code, generated when the domain had none.
        return mnsMnsfeeChannel.getMnsfeeChannelCode();
    }

    /**
     * All channel domains are built first, then inserted with a single call; the last element's
     * code is returned.
     */
    @Override
    public String saveMnsfeeChannelBatch(List<MnsMnsfeeChannelDomain> mnsMnsfeeChannelDomainList) throws ApiException {
        if (null == mnsMnsfeeChannelDomainList || mnsMnsfeeChannelDomainList.isEmpty()) {
            return null;
        }
        List<MnsMnsfeeChannel> mnsMnsfeeChannelList = new ArrayList<MnsMnsfeeChannel>();
        String code = "";
        for (MnsMnsfeeChannelDomain mnsMnsfeeChannelDomain : mnsMnsfeeChannelDomainList) {
            MnsMnsfeeChannel mnsMnsfeeChannel = createMnsMnsfeeChannel(mnsMnsfeeChannelDomain);
            code = mnsMnsfeeChannel.getMnsfeeChannelCode();
            mnsMnsfeeChannelList.add(mnsMnsfeeChannel);
        }
        saveMnsfeeChannelBatchModel(mnsMnsfeeChannelList);
        return code;
    }

    @Override
    public void updateMnsfeeChannelState(Integer mnsfeeChannelId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateMnsfeeChannelModel(mnsfeeChannelId, dataState, oldDataState, map);

    }

    @Override
    public void updateMnsfeeChannelStateByCode(String tenantCode, String mnsfeeChannelCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateMnsfeeChannelModelByCode(tenantCode, mnsfeeChannelCode, dataState, oldDataState, map);
    }

    /**
     * Same flow as updateMnsfee: validate, load by id, overlay, stamp and write, raising ".null"
     * when no row is found.
     */
    @Override
    public void updateMnsfeeChannel(MnsMnsfeeChannelDomain mnsMnsfeeChannelDomain) throws ApiException {
        String msg = checkMnsfeeChannel(mnsMnsfeeChannelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMnsfeeChannel.checkMnsfeeChannel", msg);
        }
        MnsMnsfeeChannel oldMnsMnsfeeChannel = getMnsfeeChannelModelById(mnsMnsfeeChannelDomain.getMnsfeeChannelId());
        if(null == oldMnsMnsfeeChannel){
            throw new ApiException(SYS_CODE + ".updateMnsfeeChannel.null", "数据为空");
        }
        MnsMnsfeeChannel mnsMnsfeeChannel = makeMnsfeeChannel(mnsMnsfeeChannelDomain, oldMnsMnsfeeChannel);
        setMnsfeeChannelUpdataDefault(mnsMnsfeeChannel);
        updateMnsfeeChannelModel(mnsMnsfeeChannel);
    }

    @Override
    public MnsMnsfeeChannel getMnsfeeChannel(Integer mnsfeeChannelId) {
        return getMnsfeeChannelModelById(mnsfeeChannelId);
    }

    @Override
    public void deleteMnsfeeChannel(Integer mnsfeeChannelId) throws ApiException {
        deleteMnsfeeChannelModel(mnsfeeChannelId);
    }

    /**
     * Channel page: a separate list call and count call with the same map, with only recordCount
     * set.
     */
    @Override
    public QueryResult<MnsMnsfeeChannel> queryMnsfeeChannelPage(Map<String, Object> map) {
        List<MnsMnsfeeChannel> mnsMnsfeeChannelList = queryMnsfeeChannelModelPage(map);
        QueryResult<MnsMnsfeeChannel> queryResult = new QueryResult<MnsMnsfeeChannel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMnsfeeChannel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mnsMnsfeeChannelList);
        return queryResult;
    }

    @Override
    public MnsMnsfeeChannel getMnsfeeChannelByCode(String tenantCode, String mnsfeeChannelCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mnsfeeChannelCode", mnsfeeChannelCode);
        return getMnsfeeChannelModelByCode(map);
    }

    /**
     * Raises unless exactly one channel row matches the tenant and channel code.
     */
    @Override
    public void deleteMnsfeeChannelByCode(String tenantCode, String mnsfeeChannelCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mnsfeeChannelCode", mnsfeeChannelCode);
        delMnsfeeChannelModelByCode(map);
    }

    /**
     * Name of the cache map that queryMnsfeeCache rebuilds. It is package-private and not final.
     */
    String cache = "Mnsfee-mnschannelCode";

    /**
     * Has three outcomes. A failed fee query leaves the cache untouched. No fees removes it
     * through delVer. Otherwise a freshly built map is written with setMap.
     */
    @Override
    public void queryMnsfeeCache() {
        info(SYS_CODE + ".queryMnsfeeCache.start", "=======queryMnsfeeCache调度start=======");
        // A null map means no filter, so every fee row is read. A failed query returns null, and
        // the existing cache is then left as it is.
        List<MnsMnsfee> mnsMnsfeeList = queryMnsfeeModelPage(null);
        if (null == mnsMnsfeeList) {
            info(SYS_CODE + ".queryMnsfeeCache.queryNull", "=======queryMnsfeeCache调度end=======");
            return;
        }
        if (CollectionUtils.isEmpty(mnsMnsfeeList)) {
            DisUtil.delVer(cache);
            info(SYS_CODE + ".queryMnsfeeCache.null", "=======queryMnsfeeCache调度end=======");
            return;
        }
   
            // cache key: channel code (or "all" when no channel is bound) - fee type - tenant code
            Map<String, String> map = new HashMap<>();
            // A single parameter map is reused. Both keys are overwritten on every pass, so no
            // values carry over from one fee to the next.
            Map<String, Object> parammap = new HashMap<>();
            for (MnsMnsfee mnsMnsfee : mnsMnsfeeList) {
                parammap.put("tenantCode", mnsMnsfee.getTenantCode());
                parammap.put("mnsfeeCode", mnsMnsfee.getMnsfeeCode());
                // Filters channel rows by this fee's tenant and code. If the query fails for any
                // fee, the whole rebuild stops before setMap, so a partially built map is never
                // written.
                List<MnsMnsfeeChannel> mnsMnsfeeChannelList =  queryMnsfeeChannelModelPage( parammap);
                if (null == mnsMnsfeeChannelList) {
                    info(SYS_CODE + ".queryMnsfeeCache.channelNull", "=======queryMnsfeeCache调度end=======");
                    return;
                }
                if (ListUtil.isNotEmpty(mnsMnsfeeChannelList)) {
                    for (MnsMnsfeeChannel mnsMnsfeeChannel : mnsMnsfeeChannelList) {
                       
                        // For channel code "A", fee type 2 and tenant "T", the key is "A-2-T".
                        // Fees of the same type and tenant bound to the same channel share a key,
                        // so the later fee in the list overwrites the earlier one. The value is
                        // the fee as JSON; the channel row itself is not stored.
                        map.put(mnsMnsfeeChannel.getMnschannelCode()+"-"+mnsMnsfee.getMnsfeeType()+"-"+mnsMnsfee.getTenantCode(), JsonUtil.buildNormalBinder().toJson(mnsMnsfee));
                    }
                } else {
                    // A fee with no channel rows gets a key starting with "all", for example
                    // "all-2-T", and two such fees of the same type and tenant overwrite each
                    // other.
                    map.put("all-"+mnsMnsfee.getMnsfeeType()+"-"+mnsMnsfee.getTenantCode(), JsonUtil.buildNormalBinder().toJson(mnsMnsfee));
                }
                
            }
            // The map is written once, after every fee has been processed.
            DisUtil.setMap(cache, map);
       
        info(SYS_CODE + ".queryMnsfeeCache.end", "=======queryMnsfeeCache调度end=======");
    }

}
