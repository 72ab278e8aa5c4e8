/*
 * Implements the floor service on the same pattern as the other service implementations:
 * PtFloorDomain input is validated, merged into a PtFloor model, given defaults and passed to
 * PtFloorMapper, which every method shares and which must be injected first. Read helpers log
 * failures and return null or zero. Write helpers wrap failures in ApiException codes built from
 * SYS_CODE. Saving comes in two forms: one returns nothing, and the other returns the stored
 * model. A separate path updates a floor's house number straight from a parameter map.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtFloorMapper;
import com.talvibex.laser.service.project.domain.PtFloorDomain;
import com.talvibex.laser.service.project.model.PtFloor;
import com.talvibex.laser.service.project.service.PtFloorService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 楼层表(PtFloor)逻辑实现类
 */
public class PtFloorServiceImpl extends BaseServiceImpl implements PtFloorService {
    /**
     * Prefix for log entries and ApiException codes, e.g.
     * pt.PROJECT.PtFloorServiceImpl.updateFloorHouseNumModel.ex.
     */
    public static final String SYS_CODE = "pt.PROJECT.PtFloorServiceImpl";

    /**
     * Shared by every operation and set only through setPtFloorMapper.
     */
    private PtFloorMapper ptFloorMapper;

    public void setPtFloorMapper(PtFloorMapper ptFloorMapper) {
        this.ptFloorMapper = ptFloorMapper;
    }

    /**
     * Database time, not JVM time; on failure it logs and returns null, and that null can then be
     * stored as a timestamp.
     */
    private Date getSysDate() {
        try {
            return this.ptFloorMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Fails only on a null domain object; every other input returns the empty message that the
     * callers accept.
     */
    private String checkFloor(PtFloorDomain ptFloorDomain) {
        String msg = "";
        if (null == ptFloorDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Sets data state 0 and the creation time only when missing, always refreshes the modification
     * time, and fills a blank floor code from the inherited createUUIDString. The two getSysDate
     * calls are separate database reads.
     */
    private void setFloorDefault(PtFloor ptFloor) {
        if (null == ptFloor) {
            return;
        }
        if (null == ptFloor.getDataState()) {
            ptFloor.setDataState(0);
        }
        if (null == ptFloor.getGmtCreate()) {
            ptFloor.setGmtCreate(getSysDate());
        }
        ptFloor.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ptFloor.getFloorCode())){
            ptFloor.setFloorCode(createUUIDString());
            }
    }

    /**
     * Yields the mapper's maximum code, falling back to 0 on error.
     */
    private int getFloorMaxCode() {
        try {
            return this.ptFloorMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getFloorMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only the modification time is refreshed.
     */
    private void setFloorUpdataDefault(PtFloor ptFloor) {
        if (null == ptFloor) {
            return;
        }
        ptFloor.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored; a mapper exception becomes ApiException and stops the calling save.
     */
    private void saveFloorModel(PtFloor ptFloor) throws ApiException {
        if (null == ptFloor) {
            return;
        }
        try {
            ptFloorMapper.insert(ptFloor);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFloorModel.ex", e);
        }
    }

    /**
     * Gives null for a null id or a failed query; updateFloor treats that null as missing data.
     */
    private PtFloor getFloorModelById(Integer floorId) {
        if (null == floorId) {
            return null;
        }
        try {
            return ptFloorMapper.selectByPrimaryKey(floorId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getFloorModelById", e);
            return null;
        }
    }

    /**
     * Criteria pass unchanged to the mapper; a null or empty map skips the query and returns null.
     */
    public PtFloor getFloorModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ptFloorMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getFloorModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted, otherwise the .num error is thrown; ApiException needs no
     * throws clause here because it is unchecked.
     */
    public void delFloorModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ptFloorMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFloorModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delFloorModelByCode.num");
        }
    }

    /**
     * A null id returns quietly; otherwise the single-row rule of the delete by code applies.
     */
    private void deleteFloorModel(Integer floorId) throws ApiException {
        if (null == floorId) {
            return;
        }
        int num = 0;
        try {
            num = ptFloorMapper.deleteByPrimaryKey(floorId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFloorModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteFloorModel.num");
        }
    }

    /**
     * Only a mapper exception fails this update; the affected-row count is not checked.
     */
    private void updateFloorModel(PtFloor ptFloor) throws ApiException {
        if (null == ptFloor) {
            return;
        }
        try {
            ptFloorMapper.updateByPrimaryKeySelective(ptFloor);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFloorModel.ex", e);
        }
    }

    /**
     * Keys floorId, dataState and oldDataState go to the mapper. For floor 7, state 2 and old
     * state 1 the map is {floorId=7, dataState=2, oldDataState=1}. A null oldDataState is still
     * included, and a result of 0 rows throws the .null error.
     */
    private void updateStateFloorModel(Integer floorId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == floorId || null == dataState) {
            return;
        }
        int num = 0;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("floorId", floorId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        try {
            num = ptFloorMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFloorModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFloorModel.null");
        }
    }

    /**
     * Creates a PtFloor when none is supplied, then hands it and the domain object to
     * BeanUtils.copyAllPropertys. A copy failure is logged and returns null rather than throwing.
     */
    private PtFloor makeFloor(PtFloorDomain ptFloorDomain, PtFloor ptFloor) {
        if (null == ptFloorDomain) {
            return null;
        }
        if (null == ptFloor) {
            ptFloor = new PtFloor();
        }
        try {
            BeanUtils.copyAllPropertys(ptFloor, ptFloorDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeFloor", e);
            return null;
        }
        return ptFloor;
    }

    /**
     * A failed query is logged and yields null as the list.
     */
    private List<PtFloor> queryFloorModelPage(Map<String, Object> parammap) {
        try {
            return ptFloorMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryFloorModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails.
     */
    private int countFloor(Map<String, Object> map) {
        int count = 0;
        try {
            count = ptFloorMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countFloor", e);
        }
        return count;
    }

    /**
     * Defaults are set before the insert so the stored row has state, times and code; nothing is
     * returned to the caller.
     */
    @Override
    public void saveFloor(PtFloorDomain ptFloorDomain) throws ApiException {
        String checkMsg = checkFloor(ptFloorDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveFloor.checkFloor", checkMsg);
        }
        PtFloor ptFloor = makeFloor(ptFloorDomain, null);
        setFloorDefault(ptFloor);
        saveFloorModel(ptFloor);
    }

    @Override
    public void updateFloorState(Integer floorId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateFloorModel(floorId, dataState, oldDataState);
    }

    /**
     * Validation runs before getFloorId is read, and the stored row is loaded so the merge starts
     * from it.
     */
    @Override
    public void updateFloor(PtFloorDomain ptFloorDomain) throws ApiException {
        String checkMsg = checkFloor(ptFloorDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateFloor.checkFloor", checkMsg);
        }
        PtFloor oldPtFloor = getFloorModelById(ptFloorDomain.getFloorId());
        if (null == oldPtFloor) {
            throw new ApiException(SYS_CODE + ".updateFloor.null", "数据为空");
        }
        PtFloor ptFloor = makeFloor(ptFloorDomain, oldPtFloor);
        setFloorUpdataDefault(ptFloor);
        updateFloorModel(ptFloor);
    }

    @Override
    public PtFloor getFloor(Integer floorId) {
        return getFloorModelById(floorId);
    }

    @Override
    public void deleteFloor(Integer floorId) throws ApiException {
        deleteFloorModel(floorId);
    }

    /**
     * The same map feeds both the query and the count; PageTools receives only the record count.
     */
    @Override
    public QueryResult<PtFloor> queryFloorPage(Map<String, Object> map) {
        List<PtFloor> list = queryFloorModelPage(map);
        QueryResult<PtFloor> result = new QueryResult<PtFloor>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countFloor(map));
        result.setPageTools(pages);
        result.setList(list);
        return result;

    }

    /**
     * Null for empty criteria or lookup errors.
     */
    @Override
    public PtFloor getFloorByCode(Map<String, Object> map) {
        return getFloorModelByCode(map);
    }

    /**
     * Throws ApiException unless exactly one row is deleted.
     */
    @Override
    public void delFloorByCode(Map<String, Object> map) throws ApiException {
        delFloorModelByCode(map);
    }

    /**
     * Same steps as saveFloor, but returns the model as inserted, including any generated floor
     * code and default timestamps.
     */
    @Override
    public PtFloor saveFloorRet(PtFloorDomain ptFloorDomain) throws ApiException {
        String checkMsg = checkFloor(ptFloorDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveFloorRet.checkFloor", checkMsg);
        }
        PtFloor ptFloor = makeFloor(ptFloorDomain, null);
        setFloorDefault(ptFloor);
        saveFloorModel(ptFloor);
        return ptFloor;
    }
    /**
     * Runs the house-number update through the mapper and returns null; the affected-row count
     * from the helper is discarded.
     */
    @Override
    public PtFloor updateFloorHouseNum(Map<String, Object> map) throws ApiException {
        updateFloorHouseNumModel(map);
        return null;
    }

    /**
     * Unlike the other helpers, there is no null or empty check on the map; any mapper exception
     * becomes ApiException, and the mapper's count is returned.
     */
    private int updateFloorHouseNumModel(Map<String, Object> map) throws ApiException {
        try {
            return ptFloorMapper.updateFloorHouseNum(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFloorHouseNumModel.ex", e);
        }
    }
}
