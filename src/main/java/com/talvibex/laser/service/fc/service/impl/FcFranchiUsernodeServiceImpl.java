/*
 * Manages franchise user-node records by validating domain objects, copying them into persistence
 * models, filling defaults and handing them to the injected mapper. Create and update calls go
 * through checkFranchiUsernode, makeFranchiUsernode and a defaults step before the mapper write.
 * Write helpers wrap mapper failures in ApiException. Read helpers log failures and return null or
 * 0 instead. The mapper must be supplied through its setter before any call, and lookups and
 * deletes by code are keyed by tenant code plus record code.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcFranchiUsernodeMapper;
import com.talvibex.laser.service.fc.domain.FcFranchiUsernodeDomain;
import com.talvibex.laser.service.fc.domain.FcFranchiUsernodeReDomain;
import com.talvibex.laser.service.fc.model.FcFranchiUsernode;
import com.talvibex.laser.service.fc.service.FcFranchiUsernodeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FcFranchiUsernodeServiceImpl extends BaseServiceImpl implements FcFranchiUsernodeService {

    /**
     * Prefix shared by every log message and ApiException code raised here, extended with the
     * method name and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "fc.franchi.FcFranchiUsernodeServiceImpl";

    /**
     * Every data access goes through this mapper; it is only assigned by the setter below.
     */
    private FcFranchiUsernodeMapper fcFranchiUsernodeMapper;

    public void setFcFranchiUsernodeMapper(FcFranchiUsernodeMapper fcFranchiUsernodeMapper) {
        this.fcFranchiUsernodeMapper = fcFranchiUsernodeMapper;
    }
    /**
     * Takes the timestamp from the database rather than the JVM clock; a failed query is logged
     * and yields null, so the timestamps it feeds can end up null without any exception.
     */
    private Date getSysDate() {
        try {
            return this.fcFranchiUsernodeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the collected messages, each
     * ending in ';'. A null domain short-circuits with its own message; tenant code is the only
     * field checked.
     */
    private String checkFranchiUsernode(FcFranchiUsernodeDomain fcFranchiUsernodeDomain) {
        String msg = "";
        if (null == fcFranchiUsernodeDomain) {
            return "参数为空";
        }

        if(StringUtils.isBlank(fcFranchiUsernodeDomain.getTenantCode())){
            msg +="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Caller-supplied dataState and gmtCreate are kept, but gmtModified is overwritten on every
     * call. The two timestamps come from separate database queries, so they may differ slightly.
     */
    private void setFranchiUsernodeDefault(FcFranchiUsernode fcFranchiUsernode) {
        if (null == fcFranchiUsernode) {
            return;
        }
        if (null == fcFranchiUsernode.getDataState()) {
            fcFranchiUsernode.setDataState(0);
        }
        if (null == fcFranchiUsernode.getGmtCreate()) {
            fcFranchiUsernode.setGmtCreate(getSysDate());
        }
        fcFranchiUsernode.setGmtModified(getSysDate());

        // A blank code gets a generated UUID string, so saved records always carry a code that
        // saveFranchiUsernode can return.
        if(StringUtils.isBlank(fcFranchiUsernode.getFranchiUsernodeCode())){
            fcFranchiUsernode.setFranchiUsernodeCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getFranchiUsernodeMaxCode() {
        int code = 0;
        try {
            return this.fcFranchiUsernodeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFranchiUsernodeMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modification time is refreshed; creation time and state are left as
     * copied.
     */
    private void setFranchiUsernodeUpdataDefault(FcFranchiUsernode fcFranchiUsernode) {
        if (null == fcFranchiUsernode) {
            return;
        }
        fcFranchiUsernode.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently; any mapper failure becomes an ApiException carrying the
     * cause.
     */
    private void saveFranchiUsernodeModel(FcFranchiUsernode fcFranchiUsernode) throws ApiException {
        if (null == fcFranchiUsernode) {
            return;
        }
        try {
            fcFranchiUsernodeMapper.insert(fcFranchiUsernode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFranchiUsernodeModel.ex", e);
        }
    }

    /**
     * The whole list is written in one mapper call; a null or empty list does nothing.
     */
    private void saveFranchiUsernodeBatchModel(List<FcFranchiUsernode> fcFranchiUsernodeList) throws ApiException {
        if (null == fcFranchiUsernodeList || fcFranchiUsernodeList.isEmpty()) {
            return;
        }
        try {
            fcFranchiUsernodeMapper.insertBatch(fcFranchiUsernodeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFranchiUsernodeBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying. Because errors are also logged and turned into
     * null, callers cannot tell a missing row from a failed query.
     */
    private FcFranchiUsernode getFranchiUsernodeModelById(Integer franchiUsernodeId) {
        if (null == franchiUsernodeId) {
            return null;
        }
        try {
            return fcFranchiUsernodeMapper.selectByPrimaryKey(franchiUsernodeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFranchiUsernodeModelById", e);
            return null;
        }
    }

    /**
     * The map built by getFranchiUsernodeByCode always has two entries, even when their values are
     * null, so this guard does not stop such a query.
     */
    private FcFranchiUsernode getFranchiUsernodeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return fcFranchiUsernodeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFranchiUsernodeModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required: 0 rows, or 2 when a tenant holds duplicate codes,
     * throws the ".num" error after the mapper call has already run.
     */
    private void delFranchiUsernodeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i += fcFranchiUsernodeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFranchiUsernodeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delFranchiUsernodeModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code; a null id is a silent no-op rather than an error.
     */
    private void deleteFranchiUsernodeModel(Integer franchiUsernodeId) throws ApiException {
        if (null == franchiUsernodeId) {
            return;
        }
        int i = 0;
        try {
            i += fcFranchiUsernodeMapper.deleteByPrimaryKey(franchiUsernodeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFranchiUsernodeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteFranchiUsernodeModel.num");
        }
    }

    /**
     * The update must touch exactly one row, otherwise ".num" is thrown.
     */
    private void updateFranchiUsernodeModel(FcFranchiUsernode fcFranchiUsernode) throws ApiException {
        if (null == fcFranchiUsernode) {
            return;
        }
        int i = 0;
        try {
            i += fcFranchiUsernodeMapper.updateByPrimaryKeySelective(fcFranchiUsernode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFranchiUsernodeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateFranchiUsernodeModel.num");
        }
    }

    /**
     * oldDataState goes into the map even when null. Unlike update and delete, any positive row
     * count is accepted here. When no row matches, for instance because the state was already
     * changed, the count is 0 and ".null" is thrown.
     */
    private void updateStateFranchiUsernodeModel(Integer franchiUsernodeId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == franchiUsernodeId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("franchiUsernodeId", franchiUsernodeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i += fcFranchiUsernodeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFranchiUsernodeModel.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateFranchiUsernodeModel.null");
        }
    }

    /**
     * Only a blank code or null state makes this a no-op; a blank tenant code is passed through to
     * the mapper unchanged.
     */
    private void updateStateFranchiUsernodeModelByCode(String tenantCode, String franchiUsernodeCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(franchiUsernodeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("franchiUsernodeCode", franchiUsernodeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i += fcFranchiUsernodeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFranchiUsernodeModelByCode.ex", e);
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateFranchiUsernodeModelByCode.null");
        }
    }

    /**
     * When a model is given, it is filled in place and returned. When none is given, a new one is
     * created. An ApiException is thrown if the property copy fails.
     */
    private FcFranchiUsernode makeFranchiUsernode(FcFranchiUsernodeDomain fcFranchiUsernodeDomain, FcFranchiUsernode fcFranchiUsernode) {
        if (null == fcFranchiUsernodeDomain) {
            return null;
        }
        if (null == fcFranchiUsernode) {
            fcFranchiUsernode = new FcFranchiUsernode();
        }
        try {
            // The first argument is the target: domain values are copied onto the model.
            BeanUtils.copyAllPropertys(fcFranchiUsernode, fcFranchiUsernodeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFranchiUsernode", e);
            throw new ApiException(SYS_CODE + ".makeFranchiUsernode.ex", e);
        }
        return fcFranchiUsernode;
    }

    /**
     * A failed copy is logged and yields null here, whereas makeFranchiUsernode throws.
     */
    private FcFranchiUsernodeReDomain makeFcFranchiUsernodeReDomain(FcFranchiUsernode fcFranchiUsernode) {
        if (null == fcFranchiUsernode) {
            return null;
        }
        FcFranchiUsernodeReDomain reDomain = new FcFranchiUsernodeReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, fcFranchiUsernode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFcFranchiUsernodeReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * On failure this returns null, which queryFranchiUsernodePage then places into the result
     * list as is.
     */
    private List<FcFranchiUsernode> queryFranchiUsernodeModelPage(Map<String, Object> parammap) {
        try {
            return fcFranchiUsernodeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFranchiUsernodeModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count looks like an empty result.
     */
    private int countFranchiUsernode(Map<String, Object> map) {
        int i = 0;
        try {
            i = fcFranchiUsernodeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFranchiUsernode", e);
        }
        return i;
    }

    /**
     * Validation runs before any copying. An invalid domain throws with the collected message as
     * the error text, so no partially built model escapes.
     */
    private FcFranchiUsernode createFcFranchiUsernode(FcFranchiUsernodeDomain fcFranchiUsernodeDomain) {
        String msg = checkFranchiUsernode(fcFranchiUsernodeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveFranchiUsernode.checkFranchiUsernode",msg);
        }
        FcFranchiUsernode fcFranchiUsernode = makeFranchiUsernode(fcFranchiUsernodeDomain, null);
        setFranchiUsernodeDefault(fcFranchiUsernode);
        return fcFranchiUsernode;
    }

    /**
     * Returns the stored code, which is the generated UUID when the caller left it blank.
     */
    public String saveFranchiUsernode(FcFranchiUsernodeDomain fcFranchiUsernodeDomain) throws ApiException {
        FcFranchiUsernode fcFranchiUsernode = createFcFranchiUsernode(fcFranchiUsernodeDomain);
        saveFranchiUsernodeModel(fcFranchiUsernode);
        return fcFranchiUsernode.getFranchiUsernodeCode();
    }

    /**
     * Every item is validated and built before the single batch insert, so one invalid item stops
     * the whole batch and nothing is written. The returned code is the last item's: for three
     * domains, it is the third one's code.
     */
    public String saveFranchiUsernodeBatch(List<FcFranchiUsernodeDomain> fcFranchiUsernodeDomainList) throws ApiException {
        if (null == fcFranchiUsernodeDomainList || fcFranchiUsernodeDomainList.isEmpty()) {
            return null;
        }
        List<FcFranchiUsernode> fcFranchiUsernodeList = new ArrayList<FcFranchiUsernode>();
        String code ="";
        for (FcFranchiUsernodeDomain fcFranchiUsernodeDomain : fcFranchiUsernodeDomainList) {
            FcFranchiUsernode fcFranchiUsernode = createFcFranchiUsernode(fcFranchiUsernodeDomain);
            code =fcFranchiUsernode.getFranchiUsernodeCode();
            fcFranchiUsernodeList.add(fcFranchiUsernode);
        }
        saveFranchiUsernodeBatchModel(fcFranchiUsernodeList);
        return code;
    }

    public void updateFranchiUsernodeState(Integer franchiUsernodeId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFranchiUsernodeModel(franchiUsernodeId, dataState, oldDataState);
    }

    public void updateFranchiUsernodeStateByCode(String tenantCode, String franchiUsernodeCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFranchiUsernodeModelByCode(tenantCode, franchiUsernodeCode, dataState, oldDataState);
    }

    /**
     * The existing row is loaded by id and the domain is copied over it, so only copied fields
     * change. A null or unknown id ends in the "数据为空" error.
     */
    public void updateFranchiUsernode(FcFranchiUsernodeDomain fcFranchiUsernodeDomain) throws ApiException {
        String msg = checkFranchiUsernode(fcFranchiUsernodeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateFranchiUsernode.checkFranchiUsernode",msg);
        }
        FcFranchiUsernode oldFcFranchiUsernode = getFranchiUsernodeModelById(fcFranchiUsernodeDomain.getFranchiUsernodeId());
        if (null == oldFcFranchiUsernode) {
            throw new ApiException(SYS_CODE + ".updateFranchiUsernode.null", "数据为空");
        }
        FcFranchiUsernode fcFranchiUsernode = makeFranchiUsernode(fcFranchiUsernodeDomain, oldFcFranchiUsernode);
        setFranchiUsernodeUpdataDefault(fcFranchiUsernode);
        updateFranchiUsernodeModel(fcFranchiUsernode);
    }

    public FcFranchiUsernode getFranchiUsernode(Integer franchiUsernodeId) {
        return getFranchiUsernodeModelById(franchiUsernodeId);
    }

    public void deleteFranchiUsernode(Integer franchiUsernodeId) throws ApiException {
        deleteFranchiUsernodeModel(franchiUsernodeId);
    }

    /**
     * The list and the count run as separate queries on the same map; if one fails, the result can
     * pair a null list with a nonzero count. Only the record count is set on the page tools.
     */
    public QueryResult<FcFranchiUsernode> queryFranchiUsernodePage(Map<String, Object> map) {
        List<FcFranchiUsernode> fcFranchiUsernodeList = queryFranchiUsernodeModelPage(map);
        QueryResult<FcFranchiUsernode> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countFranchiUsernode(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(fcFranchiUsernodeList);
        return queryResult;
    }

    /**
     * The key names must match what the mapper's getByCode expects.
     */
    public FcFranchiUsernode getFranchiUsernodeByCode(String tenantCode, String franchiUsernodeCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("franchiUsernodeCode", franchiUsernodeCode);
        return getFranchiUsernodeModelByCode(map);
    }

    /**
     * Deletes by tenant and code and fails unless exactly one row is removed.
     */
    public void deleteFranchiUsernodeByCode(String tenantCode, String franchiUsernodeCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("franchiUsernodeCode", franchiUsernodeCode);
        delFranchiUsernodeModelByCode(map);
    }

}
