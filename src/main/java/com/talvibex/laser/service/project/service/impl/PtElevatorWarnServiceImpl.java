/*
 * Implements the elevator warning service by turning PtElevatorWarnDomain objects into
 * PtElevatorWarn models and handing them to PtElevatorWarnMapper, which every method shares. Each
 * public operation validates its input, builds or merges a model, fills timestamps and a code,
 * then calls a private helper that wraps one mapper call. Read helpers log failures and return
 * null or zero. Write helpers wrap failures in ApiException, tagged with SYS_CODE plus the method
 * name. The mapper must be injected through the setter before any call, since every path reaches
 * it.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtElevatorWarnMapper;
import com.talvibex.laser.service.project.domain.PtElevatorWarnDomain;
import com.talvibex.laser.service.project.model.PtElevatorWarn;
import com.talvibex.laser.service.project.service.PtElevatorWarnService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电梯告警表(PtElevatorWarn)逻辑实现类
 */
public class PtElevatorWarnServiceImpl extends BaseServiceImpl implements PtElevatorWarnService {
    /**
     * Prefix for every log entry and ApiException code in this class, so a failure traces to its
     * method, e.g. pt.PROJECT.PtElevatorWarnServiceImpl.deleteElevatorWarnModel.num.
     */
    public static final String SYS_CODE = "pt.PROJECT.PtElevatorWarnServiceImpl";

    /**
     * Backs every read and write here; it stays null until setPtElevatorWarnMapper is called.
     */
    private PtElevatorWarnMapper ptElevatorWarnMapper;

    public void setPtElevatorWarnMapper(PtElevatorWarnMapper ptElevatorWarnMapper) {
        this.ptElevatorWarnMapper = ptElevatorWarnMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; on any
     * failure it logs and returns null, so callers may store a null timestamp.
     */
    private Date getSysDate() {
        try {
            return this.ptElevatorWarnMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Only a null domain object fails; any other input yields an empty message, which the callers'
     * isNotBlank test lets through.
     */
    private String checkElevatorWarn(PtElevatorWarnDomain ptElevatorWarnDomain) {
        String msg = "";
        if (null == ptElevatorWarnDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Insert-time defaults: data state 0 and a creation time only when they are absent, a
     * modification time always, and a code from the inherited createUUIDString when the code is
     * blank. Each timestamp is a separate getSysDate database read, so creation and modification
     * times may differ slightly.
     */
    private void setElevatorWarnDefault(PtElevatorWarn ptElevatorWarn) {
        if (null == ptElevatorWarn) {
            return;
        }
        if (null == ptElevatorWarn.getDataState()) {
            ptElevatorWarn.setDataState(0);
        }
        if (null == ptElevatorWarn.getGmtCreate()) {
            ptElevatorWarn.setGmtCreate(getSysDate());
        }
        ptElevatorWarn.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ptElevatorWarn.getElevatorWarnCode())){
            ptElevatorWarn.setElevatorWarnCode(createUUIDString());
            }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails.
     */
    private int getElevatorWarnMaxCode() {
        try {
            return this.ptElevatorWarnMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getElevatorWarnMaxCode", e);
            return 0;
        }
    }

    /**
     * The update path stamps only the modification time; creation time and data state keep
     * whatever the merged model holds.
     */
    private void setElevatorWarnUpdataDefault(PtElevatorWarn ptElevatorWarn) {
        if (null == ptElevatorWarn) {
            return;
        }
        ptElevatorWarn.setGmtModified(getSysDate());
    }

    /**
     * Insert failures become ApiException, so saveElevatorWarn stops before returning a code; a
     * null model is skipped without error.
     */
    private void saveElevatorWarnModel(PtElevatorWarn ptElevatorWarn) throws ApiException {
        if (null == ptElevatorWarn) {
            return;
        }
        try {
            ptElevatorWarnMapper.insert(ptElevatorWarn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveElevatorWarnModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both give null, which updateElevatorWarn turns into its "数据为空"
     * exception.
     */
    private PtElevatorWarn getElevatorWarnModelById(Integer elevatorWarnId) {
        if (null == elevatorWarnId) {
            return null;
        }
        try {
            return ptElevatorWarnMapper.selectByPrimaryKey(elevatorWarnId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getElevatorWarnModelById", e);
            return null;
        }
    }

    /**
     * The criteria map goes straight to the mapper; a null or empty map returns null without
     * querying.
     */
    public PtElevatorWarn getElevatorWarnModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ptElevatorWarnMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getElevatorWarnModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row: 0 or 2 rows both throw the .num error. ApiException is
     * thrown here with no throws clause, so it is an unchecked exception.
     */
    public void delElevatorWarnModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ptElevatorWarnMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delElevatorWarnModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delElevatorWarnModelByCode.num");
        }
    }

    /**
     * The same one-row rule as the delete by code, keyed by primary id; a null id returns without
     * deleting or throwing.
     */
    private void deleteElevatorWarnModel(Integer elevatorWarnId) throws ApiException {
        if (null == elevatorWarnId) {
            return;
        }
        int num = 0;
        try {
            num = ptElevatorWarnMapper.deleteByPrimaryKey(elevatorWarnId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteElevatorWarnModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteElevatorWarnModel.num");
        }
    }

    /**
     * Unlike the delete helpers, the affected-row count is not checked; only an exception from the
     * mapper fails the update.
     */
    private void updateElevatorWarnModel(PtElevatorWarn ptElevatorWarn) throws ApiException {
        if (null == ptElevatorWarn) {
            return;
        }
        try {
            ptElevatorWarnMapper.updateByPrimaryKeySelective(ptElevatorWarn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateElevatorWarnModel.ex", e);
        }
    }

    /**
     * Parameters go in under the keys elevatorWarnId, dataState and oldDataState. For id 5, state
     * 1 and old state 0 the map is {elevatorWarnId=5, dataState=1, oldDataState=0}. A null
     * oldDataState is still put in the map. A count of zero or less throws the .null error.
     */
    private void updateStateElevatorWarnModel(Integer elevatorWarnId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == elevatorWarnId || null == dataState) {
            return;
        }
        int num = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("elevatorWarnId", elevatorWarnId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        try {
            num = ptElevatorWarnMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateElevatorWarnModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateElevatorWarnModel.null");
        }
    }

    /**
     * Passes the model and the domain object to BeanUtils.copyAllPropertys and returns the model,
     * creating a new one when none is given; updateElevatorWarn passes the stored row here. A copy
     * failure is logged and yields null.
     */
    private PtElevatorWarn makeElevatorWarn(PtElevatorWarnDomain ptElevatorWarnDomain, PtElevatorWarn ptElevatorWarn) {
        if (null == ptElevatorWarnDomain) {
            return null;
        }
        if (null == ptElevatorWarn) {
            ptElevatorWarn = new PtElevatorWarn();
        }
        try {
            BeanUtils.copyAllPropertys(ptElevatorWarn, ptElevatorWarnDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeElevatorWarn", e);
            return null;
        }
        return ptElevatorWarn;
    }

    /**
     * Query failures are logged and give null, so the page result can carry a null list.
     */
    private List<PtElevatorWarn> queryElevatorWarnModelPage(Map<String, Object> parammap) {
        try {
            return ptElevatorWarnMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryElevatorWarnModel", e);
            return null;
        }
    }

    /**
     * Count failures are logged and leave the count at 0.
     */
    private int countElevatorWarn(Map<String, Object> map) {
        int count = 0;
        try {
            count = ptElevatorWarnMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countElevatorWarn", e);
        }
        return count;
    }

    /**
     * The steps run in order: validate, build a fresh model, apply defaults, insert, then return
     * the code. Defaults must come before the insert so the stored row carries them, and the
     * returned code may be the one setElevatorWarnDefault generated.
     */
    @Override
    public String saveElevatorWarn(PtElevatorWarnDomain ptElevatorWarnDomain) throws ApiException {
        String checkMsg = checkElevatorWarn(ptElevatorWarnDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveElevatorWarn.checkElevatorWarn", checkMsg);
        }
        PtElevatorWarn ptElevatorWarn = makeElevatorWarn(ptElevatorWarnDomain, null);
        setElevatorWarnDefault(ptElevatorWarn);
        saveElevatorWarnModel(ptElevatorWarn);
        return ptElevatorWarn.getElevatorWarnCode();
    }

    @Override
    public void updateElevatorWarnState(Integer elevatorWarnId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateElevatorWarnModel(elevatorWarnId, dataState, oldDataState);
    }

    /**
     * The null check has to run before getElevatorWarnId is read. The stored row is loaded first,
     * so the merge and update start from it.
     */
    @Override
    public void updateElevatorWarn(PtElevatorWarnDomain ptElevatorWarnDomain) throws ApiException {
        String checkMsg = checkElevatorWarn(ptElevatorWarnDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateElevatorWarn.checkElevatorWarn", checkMsg);
        }
        PtElevatorWarn oldPtElevatorWarn = getElevatorWarnModelById(ptElevatorWarnDomain.getElevatorWarnId());
        if (null == oldPtElevatorWarn) {
            throw new ApiException(SYS_CODE + ".updateElevatorWarn.null", "数据为空");
        }
        PtElevatorWarn ptElevatorWarn = makeElevatorWarn(ptElevatorWarnDomain, oldPtElevatorWarn);
        setElevatorWarnUpdataDefault(ptElevatorWarn);
        updateElevatorWarnModel(ptElevatorWarn);
    }

    @Override
    public PtElevatorWarn getElevatorWarn(Integer elevatorWarnId) {
        return getElevatorWarnModelById(elevatorWarnId);
    }

    @Override
    public void deleteElevatorWarn(Integer elevatorWarnId) throws ApiException {
        deleteElevatorWarnModel(elevatorWarnId);
    }

    /**
     * The list query and the count use the same map, so both apply the same filters; only the
     * record count is set on PageTools here.
     */
    @Override
    public QueryResult<PtElevatorWarn> queryElevatorWarnPage(Map<String, Object> map) {
        List<PtElevatorWarn> list = queryElevatorWarnModelPage(map);
        QueryResult<PtElevatorWarn> result = new QueryResult<PtElevatorWarn>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countElevatorWarn(map));
        result.setPageTools(pages);
        result.setList(list);
        return result;
    }

    /**
     * Returns null for empty criteria or a failed lookup.
     */
    @Override
    public PtElevatorWarn getElevatorWarnByCode(Map<String, Object> map) {
        return getElevatorWarnModelByCode(map);
    }

    /**
     * Propagates ApiException unless exactly one row is deleted.
     */
    @Override
    public void delElevatorWarnByCode(Map<String, Object> map) throws ApiException {
        delElevatorWarnModelByCode(map);
    }

}
