/*
 * Implements the user bank account API on top of CpUserbankMapper. Public methods validate input,
 * convert the domain to the CpUserbank model, apply defaults and hand off to private wrappers,
 * each around a single mapper call. Write wrappers turn mapper exceptions and unexpected row
 * counts into ApiException, while read wrappers log and return null or 0. Timestamps come from the
 * database through selectSysDate. The mapper is set through its setter and has to be present
 * before any method runs.
 */
package com.talvibex.laser.service.chargeProvided.userbank.service.impl;

import com.talvibex.laser.service.chargeProvided.userbank.dao.CpUserbankMapper;
import com.talvibex.laser.service.chargeProvided.userbank.domain.CpUserbankDomain;
import com.talvibex.laser.service.chargeProvided.userbank.model.CpUserbank;
import com.talvibex.laser.service.chargeProvided.userbank.service.CpUserbankService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpUserbankServiceImpl extends BaseServiceImpl implements CpUserbankService {
    /**
     * Prefix for every error code and log key, followed by the method name and a suffix such as
     * .ex, .num or .null.
     */
    public static final String SYS_CODE = "cp.CpUserbankServiceImpl";

    private CpUserbankMapper cpUserbankMapper;

    public void setCpUserbankMapper(CpUserbankMapper cpUserbankMapper) {
        this.cpUserbankMapper = cpUserbankMapper;
    }

    /**
     * Takes the time from the database rather than the local clock; on any exception it logs and
     * returns null, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.cpUserbankMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cp.CpUserbankServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * 检查实体信息
     */
    private String checkUserbank(CpUserbankDomain cpUserbankDomain) {
        // Only a null domain is rejected; any non-null domain passes with an empty message, which
        // callers test with isNotBlank.
        String ere = "";
        if (null == cpUserbankDomain) {
            return "参数为空";
        }
        return ere;
    }

    /**
     * 设置默认值
     */
    private void setUserbankDefault(CpUserbank cpUserbank) {
        if (null == cpUserbank) {
            return;
        }

        // A new record starts in dataState 0 unless the domain copy already set a state.
        if (null == cpUserbank.getDataState()) {
            cpUserbank.setDataState(0);
        }
        // A creation time that is already present is kept; only gmtModified is overwritten on
        // every save.
        if (null == cpUserbank.getGmtCreate()) {
            cpUserbank.setGmtCreate(getSysDate());
        }
        cpUserbank.setGmtModified(getSysDate());
        // A blank code is replaced by createUUIDString(); saveUserbank returns this code, so
        // callers learn the generated value.
        if (StringUtils.isBlank(cpUserbank.getUserbankCode())) {
            cpUserbank.setUserbankCode(createUUIDString());
        }
    }

    private int getUserbankMaxCode() {
        int i = 0;
        try {

            // Falls back to 0 when the query throws, so 0 can mean either no rows or a failed
            // query.
            return this.cpUserbankMapper.getMaxCode();

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserbankMaxCode", e);

        }
        return i;
    }

    private void setUserbankUpdataDefault(CpUserbank cpUserbank) {
        if (null == cpUserbank) {
            return;
        }
        // Updates refresh only gmtModified; gmtCreate and dataState keep what the stored row and
        // the domain copy gave them.
        cpUserbank.setGmtModified(getSysDate());
    }

    private void saveUserbankModel(CpUserbank cpUserbank) throws ApiException {
        if (null == cpUserbank) {
            return;
        }
        try {
            // The insert count is not inspected; only an exception becomes an ApiException.
            cpUserbankMapper.insert(cpUserbank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserbankModel.ex", e);
        }
    }

    private CpUserbank getUserbankModelById(Integer userbankId) {
        // A null id returns null without a query. A query exception is logged and also yields
        // null, so updateUserbank reports both cases as 数据为空.
        if (null == userbankId) {
            return null;
        }
        CpUserbank cpUserbank = null;
        try {
            cpUserbank = cpUserbankMapper.selectByPrimaryKey(userbankId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserbankModelById", e);
        }
        return cpUserbank;
    }

    public CpUserbank getUserbankModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying; the map goes to getByCode as is, so
        // its keys must match what the mapped statement reads.
        if (null == map || map.isEmpty()) {
            return null;
        }
        CpUserbank cpUserbank = null;
        try {
            cpUserbank = cpUserbankMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserbankModelByCode", e);
        }
        return cpUserbank;
    }

    public void delUserbankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = cpUserbankMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserbankModelByCode.ex", e);
        }
        // Exactly one row must be deleted: no match or several matches both raise the .num error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delUserbankModelByCode.num");
        }
    }

    private void deleteUserbankModel(Integer userbankId) throws ApiException {
        if (null == userbankId) {
            return;
        }
        int i = 0;
        try {
            i = cpUserbankMapper.deleteByPrimaryKey(userbankId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserbankModel.ex", e);
        }
        // Same one-row rule as the code-based delete; for example, a second delete of the same id
        // returns 0 and throws.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteUserbankModel.num");
        }
    }

    private void updateUserbankModel(CpUserbank cpUserbank) throws ApiException {
        if (null == cpUserbank) {
            return;
        }
        try {
            cpUserbankMapper.updateByPrimaryKeySelective(cpUserbank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserbankModel.ex", e);
        }
    }

    private void updateStateUserbankModel(Integer userbankId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // A null id or a null new state makes the call a silent no-op, with no exception.
        if (null == userbankId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userbankId", userbankId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = cpUserbankMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserbankModel.ex", e);
        }
        // Zero rows updated, for example an unknown id, raises the .null error.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserbankModel.null");
        }
    }

    private CpUserbank makeUserbank(CpUserbankDomain cpUserbankDomain, CpUserbank cpUserbank) {
        if (null == cpUserbankDomain) {
            return null;
        }
        if (null == cpUserbank) {
            // A null target means a save and builds a fresh model; on update the stored row is the
            // target, so copied properties overwrite its loaded values.
            cpUserbank = new CpUserbank();
        }
        try {
            BeanUtils.copyAllPropertys(cpUserbank, cpUserbankDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserbank", e);
            // A copy failure is raised to the callers as ApiException.
            throw new ApiException(SYS_CODE + ".makeUserbank.ex", e);
        }
        return cpUserbank;
    }

    private List<CpUserbank> queryUserbankModelPage(Map<String, Object> parammap) {
        try {
            return cpUserbankMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserbankModel", e);
            // A null list from a failed query is placed into the QueryResult unchanged.
            return null;
        }
    }

    private int countUserbank(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = cpUserbankMapper.count(parammap);
        } catch (Exception e) {
            // Returns 0 when the count query throws, which the page result then reports as the
            // record count.
            this.logger.error(SYS_CODE + ".countUserbank", e);
        }
        return count;
    }

    @Override
    public String saveUserbank(CpUserbankDomain cpUserbankDomain) throws ApiException {
        String ere = checkUserbank(cpUserbankDomain);
        if (StringUtils.isNotBlank(ere)) {
            throw new ApiException(SYS_CODE + ".saveUserbank.checkUserbank", ere);
        }
        // makeUserbank throws ApiException if the property copy fails, so no insert is attempted.
        CpUserbank cpUserbank = makeUserbank(cpUserbankDomain, null);
        setUserbankDefault(cpUserbank);
        saveUserbankModel(cpUserbank);
        return cpUserbank.getUserbankCode();
    }

    @Override
    public void updateUserbankState(Integer userbankId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateUserbankModel(userbankId, dataState, oldDataState);

    }

    @Override
    public void updateUserbank(CpUserbankDomain cpUserbankDomain) throws ApiException {
        String ere = checkUserbank(cpUserbankDomain);
        if (StringUtils.isNotBlank(ere)) {
            throw new ApiException(SYS_CODE + ".updateUserbank.checkUserbank", ere);
        }
        // Safe to dereference because checkUserbank has already rejected a null domain.
        CpUserbank oldCpUserbank = getUserbankModelById(cpUserbankDomain.getUserbankId());
        if (null == oldCpUserbank) {
            throw new ApiException(SYS_CODE + ".updateUserbank.null", "数据为空");
        }
        // Merging onto the loaded row lets updateByPrimaryKeySelective write a complete record
        // keyed by the same id.
        CpUserbank cpUserbank = makeUserbank(cpUserbankDomain, oldCpUserbank);
        setUserbankUpdataDefault(cpUserbank);
        updateUserbankModel(cpUserbank);
    }

    @Override
    public CpUserbank getUserbank(Integer userbankId) {
        return getUserbankModelById(userbankId);
    }

    @Override
    public void deleteUserbank(Integer userbankId) throws ApiException {
        deleteUserbankModel(userbankId);
    }

    @Override
    public QueryResult<CpUserbank> queryUserbankPage(Map<String, Object> map) {
        List<CpUserbank> list = queryUserbankModelPage(map);
        QueryResult<CpUserbank> result = new QueryResult<CpUserbank>();
        // PageTools is filled only with the record count; any paging keys the query uses must
        // already be in the caller's map.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserbank(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CpUserbank getUserbankByCode(Map<String, Object> map) {
        return getUserbankModelByCode(map);
    }

    @Override
    public void delUserbankByCode(Map<String, Object> map) throws ApiException {
        delUserbankModelByCode(map);
    }

}
