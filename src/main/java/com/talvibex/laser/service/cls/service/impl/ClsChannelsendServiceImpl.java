/*
 * Stores and reads channel-send records through an injected mapper, turning incoming domain
 * objects into stored models. Creation validates the domain, copies its fields onto a fresh model,
 * fills defaults (state 0, database timestamps, a generated code) and then inserts. Updates load
 * the stored row by id, lay the domain's fields over it and write the whole row back. Lookups,
 * deletes and state changes work either by numeric id or by the tenant code plus channel-send code
 * pair. The mapper must be set through its setter before any call, since every database operation
 * goes through it.
 */
package com.talvibex.laser.service.cls.service.impl;

import com.talvibex.laser.service.cls.dao.ClsChannelsendMapper;
import com.talvibex.laser.service.cls.domain.ClsChannelsendDomain;
import com.talvibex.laser.service.cls.domain.ClsChannelsendReDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsend;
import com.talvibex.laser.service.cls.service.ClsChannelsendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClsChannelsendServiceImpl extends BaseServiceImpl implements ClsChannelsendService {
    private static final String SYS_CODE = "cls.ClsChannelsendServiceImpl";

    /**
     * Set through the setter below; every read and write in this class reaches the database only
     * through this field.
     */
    private ClsChannelsendMapper clsChannelsendMapper;

    public void setClsChannelsendMapper(ClsChannelsendMapper clsChannelsendMapper) {
        this.clsChannelsendMapper = clsChannelsendMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. If the query throws, the
     * error is logged and null is returned, so the timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.clsChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise; callers
     * treat any non-blank result as failure. A null domain returns its own message at once, which
     * keeps updatechannelsend from dereferencing null. Only the tenant code is checked, and each
     * failing check appends its text ending in a semicolon.
     */
    private String checkchannelsend(ClsChannelsendDomain clsChannelsendDomain) {
        if (null == clsChannelsendDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(clsChannelsendDomain.getTenantCode()))
            str = str + "TenantCode为空;";
        return str;
    }

    private void setchannelsendDefault(ClsChannelsend clsChannelsend) {
        if (null == clsChannelsend) {
            return;
        }
        if (null == clsChannelsend.getDataState()) {
            clsChannelsend.setDataState(Integer.valueOf(0));
        }
        // One database time is fetched and used for both fields, so a new record gets equal create
        // and modified times unless the domain already supplied gmtCreate.
        Date date = getSysDate();
        if (null == clsChannelsend.getGmtCreate()) {
            clsChannelsend.setGmtCreate(date);
        }
        clsChannelsend.setGmtModified(date);

        // A caller-supplied code is kept as is. The tenant code passed to getNo must already be on
        // the model, which is why this runs after makechannelsend has copied the domain.
        if (StringUtils.isBlank(clsChannelsend.getChannelsendCode())) {
            clsChannelsend.setChannelsendCode(getNo(null, "ClsChannelsend", "clsChannelsend", clsChannelsend.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws, after logging the error.
     */
    private int getchannelsendMaxCode() {
        int i = 0;
        try {
            return this.clsChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendServiceImpl.getchannelsendMaxCode", e);
        }
        return i;
    }

    /**
     * Only the modified time is refreshed on update; create time, state and code stay as they were
     * copied from the stored row and the domain.
     */
    private void setchannelsendUpdataDefault(ClsChannelsend clsChannelsend) {
        if (null == clsChannelsend) {
            return;
        }

        clsChannelsend.setGmtModified(getSysDate());
    }

    /**
     * A null model is a no-op; any mapper failure is wrapped in an ApiException carrying the
     * cause.
     */
    private void savechannelsendModel(ClsChannelsend clsChannelsend) throws ApiException {
        if (null == clsChannelsend) {
            return;
        }
        try {
            this.clsChannelsendMapper.insert(clsChannelsend);
            return;
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendServiceImpl.savechannelsendModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void savechannelsendBatchModel(List<ClsChannelsend> clsChannelsendList) throws ApiException {
        if ((null == clsChannelsendList) || (clsChannelsendList.isEmpty())) {
            return;
        }
        try {
            this.clsChannelsendMapper.insertBatch(clsChannelsendList);
            return;
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendServiceImpl.savechannelsendBatchModel.ex", e);
        }
    }

    /**
     * Unlike the code lookup, a database error here is rethrown as an ApiException, so a failure
     * stays distinct from a missing row, which returns null.
     */
    private ClsChannelsend getchannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return this.clsChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendServiceImpl.getchannelsendModelById.ex", e);
        }
    }

    /**
     * Errors are logged and turned into null, so callers cannot tell a failed query from a record
     * that does not exist.
     */
    private ClsChannelsend getchannelsendModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.clsChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendServiceImpl.getchannelsendModelByCode", e);
        }
        return null;
    }

    private void delchannelsendModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.clsChannelsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendServiceImpl.delchannelsendModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success; zero matches or more than one match both
        // throw the num ApiException.
        if (1 != i)
            throw new ApiException("cls.ClsChannelsendServiceImpl.delchannelsendModelByCode.num");
    }

    /**
     * Same rule as the code delete: the primary-key delete must remove exactly one row or it
     * throws.
     */
    private void deletechannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int i = 0;
        try {
            i = this.clsChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendServiceImpl.deletechannelsendModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("cls.ClsChannelsendServiceImpl.deletechannelsendModel.num");
    }

    /**
     * Writes the whole model by primary key, and exactly one row must change or the num
     * ApiException is thrown.
     */
    private void updatechannelsendModel(ClsChannelsend clsChannelsend) throws ApiException {
        if (null == clsChannelsend) {
            return;
        }
        int i = 0;
        try {
            i = this.clsChannelsendMapper.updateByPrimaryKey(clsChannelsend);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendServiceImpl.updatechannelsendModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("cls.ClsChannelsendServiceImpl.updatechannelsendModel.num");
    }

    /**
     * A null id or null new state makes this a silent no-op. The old state is passed to the mapper
     * alongside the new one.
     */
    private void updateStatechannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == channelsendId) || (null == dataState))
            return;
        Map map = new HashMap();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key such as dataState
        // replaces the value set above.
        if ((null != expmap) && (!expmap.isEmpty()))
            map.putAll(expmap);
        int i = 0;
        try {
            i = this.clsChannelsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendServiceImpl.updateStatechannelsendModel.ex", e);
        }
        // Any positive row count is success; zero affected rows throws the null ApiException.
        if (i <= 0)
            throw new ApiException("cls.ClsChannelsendServiceImpl.updateStatechannelsendModel.null");
    }

    /**
     * Same as the id version but keyed by tenant and code; only the code and the new state are
     * checked here, while the tenant code is checked by the public caller.
     */
    private void updateStatechannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(channelsendCode)) || (null == dataState))
            return;
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty()))
            map.putAll(expmap);
        int i = 0;
        try {
            i = this.clsChannelsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendServiceImpl.updateStatechannelsendModelByCode.ex", e);
        }
        if (i <= 0)
            throw new ApiException("cls.ClsChannelsendServiceImpl.updateStatechannelsendModelByCode.null");
    }

    /**
     * When an existing row is passed in, the domain's properties are copied onto it, so fields the
     * domain carries overwrite the stored ones. If the copy fails this throws an ApiException.
     */
    private ClsChannelsend makechannelsend(ClsChannelsendDomain clsChannelsendDomain, ClsChannelsend clsChannelsendReturn) {
        // A null domain yields null.
        if (null == clsChannelsendDomain) {
            return null;
        }
        // A null target means the create path. Creates and updates share the same copy step, with
        // the stored row as the target on update.
        if (null == clsChannelsendReturn) {
            clsChannelsendReturn = new ClsChannelsend();
        }
        try {
            BeanUtils.copyAllPropertys(clsChannelsendReturn, clsChannelsendDomain);
            return clsChannelsendReturn;
        } catch (Exception e) {
            throw new ApiException("cls.ClsChannelsendServiceImpl.makechannelsend.ex", e);
        }
    }

    /**
     * Copies a stored model into a response domain; a copy failure is logged and yields null
     * rather than throwing.
     */
    private ClsChannelsendReDomain makeClsChannelsendReDomain(ClsChannelsend clsChannelsend) {
        if (null == clsChannelsend) {
            return null;
        }
        ClsChannelsendReDomain clsChannelsendReDomain = new ClsChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(clsChannelsendReDomain, clsChannelsend);
            return clsChannelsendReDomain;
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendServiceImpl.makeClsChannelsendReDomain", e);
        }
        return null;
    }

    /**
     * A query failure is logged and returns null, so the page result's list can be null.
     */
    private List<ClsChannelsend> querychannelsendModelPage(Map<String, Object> map) {
        try {
            return this.clsChannelsendMapper.query(map);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendServiceImpl.querychannelsendModel", e);
        }
        return null;
    }

    /**
     * A count failure is logged and returns 0.
     */
    private int countchannelsend(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.clsChannelsendMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cls.ClsChannelsendServiceImpl.countchannelsend", e);
        }
        return i;
    }

    private ClsChannelsend createClsChannelsend(ClsChannelsendDomain clsChannelsendDomain) {
        // Validation runs first, so null or invalid input throws with the message as detail before
        // any model is built.
        String checkStr = checkchannelsend(clsChannelsendDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(new StringBuilder().append("cls.ClsChannelsendServiceImpl.savechannelsend.checkchannelsend").toString(), checkStr);
        }

        ClsChannelsend clsChannelsend = makechannelsend(clsChannelsendDomain, null);
        // The order matters: defaults fill only what the domain left empty, except gmtModified,
        // which is always overwritten.
        setchannelsendDefault(clsChannelsend);
        return clsChannelsend;
    }

    @Override
    public String savechannelsend(ClsChannelsendDomain clsChannelsendDomain) throws ApiException {
        ClsChannelsend clsChannelsend = createClsChannelsend(clsChannelsendDomain);
        savechannelsendModel(clsChannelsend);
        // Returns the stored code, which is the generated one when the domain had none.
        return clsChannelsend.getChannelsendCode();
    }

    @Override
    public String savechannelsendBatch(List<ClsChannelsendDomain> clsChannelsendDomainList) throws ApiException {
        // Null or empty input returns null without touching the database.
        if ((null == clsChannelsendDomainList) || (clsChannelsendDomainList.isEmpty())) {
            return null;
        }
        List clsChannelsendList = new ArrayList();
        String returnCode = "";
        for (ClsChannelsendDomain clsChannelsendDomain : clsChannelsendDomainList) {
            // Every domain is validated and defaulted before the insert, so the first invalid
            // entry throws and nothing from the batch is inserted.
            ClsChannelsend clsChannelsend = createClsChannelsend(clsChannelsendDomain);
            // Overwritten on each pass, so only the last record's code is returned; three domains
            // give the third one's code.
            returnCode = clsChannelsend.getChannelsendCode();
            clsChannelsendList.add(clsChannelsend);
        }
        savechannelsendBatchModel(clsChannelsendList);
        return returnCode;
    }

    @Override
    public void updatechannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id is ignored silently, and the helper also ignores a null dataState.
        if (null == channelsendId) {
            return;
        }
        updateStatechannelsendModel(channelsendId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatechannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank tenant or code is a silent no-op rather than an error.
        if ((StringUtils.isBlank(channelsendCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }

        updateStatechannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatechannelsend(ClsChannelsendDomain clsChannelsendDomain) throws ApiException {
        String checkStr = checkchannelsend(clsChannelsendDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(new StringBuilder().append("cls.ClsChannelsendServiceImpl.updatechannelsend.checkchannelsend").toString(), checkStr);
        }

        // The lookup must find the stored row, and a missing row throws below. The domain is then
        // copied over that row, so fields the domain sets replace the stored values before the
        // full-row update.
        ClsChannelsend oldClsChannelsend = getchannelsendModelById(clsChannelsendDomain.getChannelsendId());
        if (null == oldClsChannelsend) {
            throw new ApiException(new StringBuilder().append("cls.ClsChannelsendServiceImpl.updatechannelsend.null").toString(), "数据为空");
        }
        ClsChannelsend clsChannelsend = makechannelsend(clsChannelsendDomain, oldClsChannelsend);
        setchannelsendUpdataDefault(clsChannelsend);
        updatechannelsendModel(clsChannelsend);
    }

    @Override
    public ClsChannelsend getchannelsend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        return getchannelsendModelById(channelsendId);
    }

    @Override
    public void deletechannelsend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        deletechannelsendModel(channelsendId);
    }

    @Override
    public QueryResult<ClsChannelsend> querychannelsendPage(Map<String, Object> paramMap) {
        // The list query and the count are two separate mapper calls with the same map. A failed
        // query gives a null list and a failed count gives 0, and neither throws.
        List list = querychannelsendModelPage(paramMap);
        QueryResult queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        // The page tools carry only the total record count taken from the count query.
        pageTools.setRecordCount(countchannelsend(paramMap));
        queryResult.setPageTools(pageTools);

        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public ClsChannelsend getchannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        // Both keys are required; a blank one returns null without querying.
        if ((StringUtils.isBlank(channelsendCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return getchannelsendModelByCode(map);
    }

    @Override
    public void deletechannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        // Blank keys silently do nothing; otherwise exactly one matching row must be deleted or
        // the helper throws.
        if ((StringUtils.isBlank(channelsendCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delchannelsendModelByCode(map);
    }
}
