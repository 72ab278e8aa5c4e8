/*
 * Stores and reads user-info label rows through a mapper injected by setter, which must be set
 * before any method is called. Public methods check input, copy a domain object into a
 * UlaUserinfolabel row via makeUlaUserinfolabel, fill defaults or timestamps, then hand the row to
 * a private Model helper wrapping one mapper call. Read helpers log failures and return null or 0.
 * Write helpers wrap mapper failures in ApiException. Delete and full update need exactly one
 * affected row, state updates at least one.
 */
package com.talvibex.laser.service.ula.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ula.dao.UlaUserinfolabelMapper;
import com.talvibex.laser.service.ula.domain.UlaUserinfolabelDomain;
import com.talvibex.laser.service.ula.domain.UlaUserinfolabelReDomain;
import com.talvibex.laser.service.ula.model.UlaUserinfolabel;
import com.talvibex.laser.service.ula.service.UlaUserinfolabelService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UlaUserinfolabelServiceImpl extends BaseServiceImpl implements UlaUserinfolabelService {
    /**
     * Prefix for every log entry and ApiException code, so a failure in getSysDate is logged under
     * "ula.UlaUserinfolabelServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "ula.UlaUserinfolabelServiceImpl";

    /**
     * Set only through setUlaUserinfolabelMapper; there is no default, and every helper goes
     * through it.
     */
    private UlaUserinfolabelMapper ulaUserinfolabelMapper;

    public void setUlaUserinfolabelMapper(UlaUserinfolabelMapper ulaUserinfolabelMapper) {
        this.ulaUserinfolabelMapper = ulaUserinfolabelMapper;
    }

    /**
     * Takes the time from the database rather than the local clock. On failure it logs and returns
     * null, so callers then write null timestamps instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.ulaUserinfolabelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input passes, otherwise error text ending in ";". A null
     * domain returns its fixed message at once, and tenant code is the only field checked. A
     * domain with a blank tenant code yields "TenantCode为空;", which callers treat as a failure
     * because it is not blank.
     */
    private String checkUlaUserinfolabel(UlaUserinfolabelDomain ulaUserinfolabelDomain) {
        String tips = "";
        if (null == ulaUserinfolabelDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ulaUserinfolabelDomain.getTenantCode())) {
            tips = tips + "TenantCode为空;";
        }
        return tips;
    }

    /**
     * Fills insert defaults in place: data state 0 when null, and a gmtCreate the caller supplied
     * is kept. gmtModified is always overwritten. Both timestamps come from one getSysDate call,
     * so a new row gets equal create and modify times. A blank code is replaced by getNo, keyed
     * with the row's tenant code, which is why tenant code is checked first.
     */
    private void setUlaUserinfolabelDefault(UlaUserinfolabel ulaUserinfolabel) {
        if (null == ulaUserinfolabel) {
            return;
        }
        if (null == ulaUserinfolabel.getDataState()) {
            ulaUserinfolabel.setDataState(Integer.valueOf(0));
        }
        Date sysDate = getSysDate();
        if (null == ulaUserinfolabel.getGmtCreate()) {
            ulaUserinfolabel.setGmtCreate(sysDate);
        }
        ulaUserinfolabel.setGmtModified(sysDate);

        if (StringUtils.isBlank(ulaUserinfolabel.getUserinfolableCode())) {
            ulaUserinfolabel.setUserinfolableCode(
                    getNo(null, "UlaUserinfolabel", "ulaUserinfolabel", ulaUserinfolabel.getTenantCode()));
        }
    }

    /**
     * The try returns the mapper value directly, so maxCode is returned only after a logged
     * failure, giving 0.
     */
    private int getUlaUserinfolabelMaxCode() {
        int maxCode = 0;
        try {
            return this.ulaUserinfolabelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlaUserinfolabelMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and data state keep whatever the copied
     * row holds.
     */
    private void setUlaUserinfolabelUpdataDefault(UlaUserinfolabel ulaUserinfolabel) {
        if (null == ulaUserinfolabel) {
            return;
        }
        Date sysDate = getSysDate();
        ulaUserinfolabel.setGmtModified(sysDate);
    }

    /**
     * A null row is skipped silently; any mapper exception is rethrown as ApiException with the
     * cause attached.
     */
    private void saveUlaUserinfolabelModel(UlaUserinfolabel ulaUserinfolabel) throws ApiException {
        if (null == ulaUserinfolabel) {
            return;
        }
        try {
            this.ulaUserinfolabelMapper.insert(ulaUserinfolabel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlaUserinfolabelModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in a single insertBatch call; a null or empty list writes
     * nothing and raises nothing.
     */
    private void saveUlaUserinfolabelBatchModel(List<UlaUserinfolabel> ulaUserinfolabelList) throws ApiException {
        if (null == ulaUserinfolabelList || ulaUserinfolabelList.isEmpty()) {
            return;
        }
        try {
            this.ulaUserinfolabelMapper.insertBatch(ulaUserinfolabelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlaUserinfolabelBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both give null, so a caller cannot tell a missing row from an
     * error.
     */
    private UlaUserinfolabel getUlaUserinfolabelModelById(Integer userinfolableId) {
        if (null == userinfolableId) {
            return null;
        }
        try {
            return this.ulaUserinfolabelMapper.selectByPrimaryKey(userinfolableId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlaUserinfolabelModelById", e);
        }
        return null;
    }

    /**
     * The map carries tenantCode and userinfolableCode from getUlaUserinfolabelByCode; null, empty
     * and failure all return null.
     */
    private UlaUserinfolabel getUlaUserinfolabelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ulaUserinfolabelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlaUserinfolabelModelByCode", e);
        }
        return null;
    }

    /**
     * Demands exactly one deleted row. Zero rows, or two rows sharing a tenant and code, throw the
     * ".num" ApiException after the mapper has run.
     */
    private void delUlaUserinfolabelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int check = 0;
        try {
            check = this.ulaUserinfolabelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUlaUserinfolabelModelByCode.ex", e);
        }
        if (1 != check) {
            throw new ApiException(SYS_CODE + ".delUlaUserinfolabelModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as delete by code: a missing id deletes nothing and throws ".num".
     */
    private void deleteUlaUserinfolabelModel(Integer userinfolableId) throws ApiException {
        if (null == userinfolableId) {
            return;
        }
        int check = 0;
        try {
            check = this.ulaUserinfolabelMapper.deleteByPrimaryKey(userinfolableId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUlaUserinfolabelModel.ex", e);
        }
        if (1 != check) {
            throw new ApiException(SYS_CODE + ".deleteUlaUserinfolabelModel.num");
        }
    }

    /**
     * Writes the whole row by primary key; an affected count other than 1 throws, so updating a
     * row deleted meanwhile fails.
     */
    private void updateUlaUserinfolabelModel(UlaUserinfolabel ulaUserinfolabel) throws ApiException {
        if (null == ulaUserinfolabel) {
            return;
        }
        int check = 0;
        try {
            check = this.ulaUserinfolabelMapper.updateByPrimaryKey(ulaUserinfolabel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUlaUserinfolabelModel.ex", e);
        }
        if (1 != check) {
            throw new ApiException(SYS_CODE + ".updateUlaUserinfolabelModel.num");
        }
    }

    /**
     * Null id or null new state returns without writing.
     */
    private void updateStateUlaUserinfolabelModel(Integer userinfolableId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == userinfolableId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userinfolableId", userinfolableId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so expmap entries named userinfolableId, dataState or
        // oldDataState replace the values set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int check = 0;
        try {
            check = this.ulaUserinfolabelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlaUserinfolabelModel.ex", e);
        }
        // Unlike delete and full update, more than one affected row is accepted; only zero throws
        // ".null".
        if (check <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlaUserinfolabelModel.null");
        }
    }

    /**
     * Tenant code is not checked here; updateUlaUserinfolabelStateByCode rejects a blank one
     * before calling.
     */
    private void updateStateUlaUserinfolabelModelByCode(String tenantCode, String userinfolableCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(userinfolableCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfolableCode", userinfolableCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int check = 0;
        try {
            check = this.ulaUserinfolabelMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlaUserinfolabelModelByCode.ex", e);
        }
        if (check <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlaUserinfolabelModelByCode.null");
        }
    }

    /**
     * When a target row is given, it is filled in place and returned. Otherwise a new row is
     * built. A copy failure throws an ApiException.
     */
    private UlaUserinfolabel makeUlaUserinfolabel(UlaUserinfolabelDomain ulaUserinfolabelDomain,
            UlaUserinfolabel ulaUserinfolabel) {
        // In the shown callers this branch is not reached, because checkUlaUserinfolabel rejects a
        // null domain first.
        if (null == ulaUserinfolabelDomain) {
            return null;
        }
        if (null == ulaUserinfolabel) {
            ulaUserinfolabel = new UlaUserinfolabel();
        }
        try {
            // In updateUlaUserinfolabel the target is the row just read by id, so the copy starts
            // from the stored row rather than a blank one.
            BeanUtils.copyAllPropertys(ulaUserinfolabel, ulaUserinfolabelDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlaUserinfolabel", e);
            throw new ApiException(SYS_CODE + ".makeUlaUserinfolabel.ex", e);
        }
        return ulaUserinfolabel;
    }

    /**
     * Unlike makeUlaUserinfolabel, a copy failure here is logged and gives null instead of
     * throwing.
     */
    private UlaUserinfolabelReDomain makeUlaUserinfolabelReDomain(UlaUserinfolabel ulaUserinfolabel) {
        if (null == ulaUserinfolabel) {
            return null;
        }
        UlaUserinfolabelReDomain reDomain = new UlaUserinfolabelReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulaUserinfolabel);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlaUserinfolabelReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A failed query gives a null list, not an empty one, and the page result passes that null on.
     */
    private List<UlaUserinfolabel> queryUlaUserinfolabelModelPage(Map<String, Object> map) {
        try {
            return this.ulaUserinfolabelMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUlaUserinfolabelModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0, the same as an empty match.
     */
    private int countUlaUserinfolabel(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ulaUserinfolabelMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUlaUserinfolabel", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, build a new row, fill defaults. Invalid input
     * throws with the joined error text as the message.
     */
    private UlaUserinfolabel createUlaUserinfolabel(UlaUserinfolabelDomain ulaUserinfolabelDomain) {
        String errMsg = checkUlaUserinfolabel(ulaUserinfolabelDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUlaUserinfolabel.checkUlaUserinfolabel", errMsg);
        }
        // makeUlaUserinfolabel throws an ApiException if copying fails.
        UlaUserinfolabel ulaUserinfolabel = makeUlaUserinfolabel(ulaUserinfolabelDomain, null);

        setUlaUserinfolabelDefault(ulaUserinfolabel);
        return ulaUserinfolabel;
    }

    /**
     * Returns the row's code after insert: the caller's code, or the one getNo produced when it
     * was blank.
     */
    @Override
    public String saveUlaUserinfolabel(UlaUserinfolabelDomain ulaUserinfolabelDomain) throws ApiException {
        UlaUserinfolabel ulaUserinfolabel = createUlaUserinfolabel(ulaUserinfolabelDomain);
        saveUlaUserinfolabelModel(ulaUserinfolabel);
        return ulaUserinfolabel.getUserinfolableCode();
    }

    /**
     * Every element is validated and built before the single batch insert, so one invalid element
     * throws before anything is written. Only the last element's code is returned: codes A, B, C
     * give "C". A null or empty list returns null.
     */
    @Override
    public String saveUlaUserinfolabelBatch(List<UlaUserinfolabelDomain> ulaUserinfolabelDomainList)
            throws ApiException {
        if (null == ulaUserinfolabelDomainList || ulaUserinfolabelDomainList.isEmpty()) {
            return null;
        }
        List<UlaUserinfolabel> ulaUserinfolabelList = new ArrayList<>();

        String userinfolableCode = "";
        for (UlaUserinfolabelDomain ulaUserinfolabelDomain : ulaUserinfolabelDomainList) {
            UlaUserinfolabel ulaUserinfolabel = createUlaUserinfolabel(ulaUserinfolabelDomain);
            userinfolableCode = ulaUserinfolabel.getUserinfolableCode();
            ulaUserinfolabelList.add(ulaUserinfolabel);
        }
        saveUlaUserinfolabelBatchModel(ulaUserinfolabelList);
        return userinfolableCode;
    }

    /**
     * A null id returns silently here; a null dataState returns silently in the helper, so neither
     * raises an error.
     */
    @Override
    public void updateUlaUserinfolabelState(Integer userinfolableId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == userinfolableId) {
            return;
        }
        updateStateUlaUserinfolabelModel(userinfolableId, dataState, oldDataState, map);
    }

    /**
     * A blank tenant code or code ends the call with no write and no error.
     */
    @Override
    public void updateUlaUserinfolabelStateByCode(String tenantCode, String userinfolableCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(userinfolableCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUlaUserinfolabelModelByCode(tenantCode, userinfolableCode, dataState, oldDataState, map);
    }

    /**
     * A domain without an id reads nothing and ends in the ".updateUlaUserinfolabel.null"
     * ApiException. The same happens when the read itself fails, since the read helper turns
     * errors into null.
     */
    @Override
    public void updateUlaUserinfolabel(UlaUserinfolabelDomain ulaUserinfolabelDomain) throws ApiException {
        String errMsg = checkUlaUserinfolabel(ulaUserinfolabelDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUlaUserinfolabel.checkUlaUserinfolabel", errMsg);
        }
        UlaUserinfolabel oldUlaUserinfolabel = getUlaUserinfolabelModelById(
                ulaUserinfolabelDomain.getUserinfolableId());
        if (null == oldUlaUserinfolabel) {
            throw new ApiException(SYS_CODE + ".updateUlaUserinfolabel.null", "数据为空");
        }
        // The loaded row is filled in place and then written back, which requires exactly one
        // affected row.
        UlaUserinfolabel ulaUserinfolabel = makeUlaUserinfolabel(ulaUserinfolabelDomain, oldUlaUserinfolabel);
        setUlaUserinfolabelUpdataDefault(ulaUserinfolabel);
        updateUlaUserinfolabelModel(ulaUserinfolabel);
    }

    /**
     * Null for a null id, a missing row or a logged mapper failure alike.
     */
    @Override
    public UlaUserinfolabel getUlaUserinfolabel(Integer userinfolableId) {
        if (null == userinfolableId) {
            return null;
        }
        return getUlaUserinfolabelModelById(userinfolableId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
     */
    @Override
    public void deleteUlaUserinfolabel(Integer userinfolableId) throws ApiException {
        if (null == userinfolableId) {
            return;
        }
        deleteUlaUserinfolabelModel(userinfolableId);
    }

    /**
     * The list and the count are two separate mapper calls with the same map, so rows written
     * between them can make the count disagree with the list.
     */
    @Override
    public QueryResult<UlaUserinfolabel> queryUlaUserinfolabelPage(Map<String, Object> map) {
        List<UlaUserinfolabel> list = queryUlaUserinfolabelModelPage(map);
        QueryResult<UlaUserinfolabel> result = new QueryResult<>();
        PageTools pt = new PageTools();
        // Only the record count is set on PageTools; every other page field keeps its default.
        pt.setRecordCount(countUlaUserinfolabel(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both keys must be non-blank, otherwise null is returned without a query.
     */
    @Override
    public UlaUserinfolabel getUlaUserinfolabelByCode(String tenantCode, String userinfolableCode) throws ApiException {
        if (StringUtils.isBlank(userinfolableCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfolableCode", userinfolableCode);

        return getUlaUserinfolabelModelByCode(map);
    }

    /**
     * Blank keys return silently; otherwise the delete must affect exactly one row or ApiException
     * is thrown.
     */
    @Override
    public void deleteUlaUserinfolabelByCode(String tenantCode, String userinfolableCode) throws ApiException {
        if (StringUtils.isBlank(userinfolableCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfolableCode", userinfolableCode);
        delUlaUserinfolabelModelByCode(map);
    }
}
