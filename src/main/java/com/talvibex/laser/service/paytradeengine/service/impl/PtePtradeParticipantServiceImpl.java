/*
 * Stores and reads trade-participant rows through a mapper injected by setter, turning incoming
 * domain objects into model rows by a property copy. Writes follow one path: check the domain,
 * copy it into a new or stored model, stamp defaults, then call the mapper; mapper failures on
 * writes become ApiException, while the private read helpers log and return null or zero. The
 * paged query pairs the mapper's row list with a separate count over the same map. The batch save
 * builds every row first, then reads and deletes the existing rows for one tenant and trade code,
 * and only then inserts the new rows in one call.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradeParticipantMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipant;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipantChannel;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeParticipantService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 交易及参与方关系信息
 *
 */
public class PtePtradeParticipantServiceImpl extends BaseServiceImpl implements PtePtradeParticipantService {

    /**
     * Prefix for the log keys and ApiException codes built below, each formed as prefix plus
     * method name plus a suffix such as .ex, .num or .null.
     */
    public static final String SYS_CODE = "pte.PtePtradeParticipantServiceImpl";

    /**
     * Mapper injected through the setter below; every database read and write in this class goes
     * through it.
     */
    private PtePtradeParticipantMapper ptePtradeParticipantMapper;

    public void setPtePtradeParticipantMapper(PtePtradeParticipantMapper ptePtradeParticipantMapper) {
        this.ptePtradeParticipantMapper = ptePtradeParticipantMapper;
    }

    /**
     * Returns the current time for the gmt fields; the catch branch logs and yields null, which
     * would then be stored as the timestamp.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is usable and a message otherwise; callers treat any
     * non-blank result as a rejection. Only a null domain is rejected, giving the 参数为空 text.
     */
    private String checkPtradeParticipant(PtePtradeParticipantDomain ptePtradeParticipantDomain) {
        String msg = "";
        if (null == ptePtradeParticipantDomain) {
            msg += "参数为空";
            return msg;
        }
        return msg;
    }

    /**
     * Fills defaults before an insert: data state 0 and creation time only when unset,
     * modification time always refreshed, and a UUID code only when the code is blank, so a code
     * supplied by the caller is kept.
     */
    private void setPtradeParticipantDefault(PtePtradeParticipant ptePtradeParticipant) {
        if (null == ptePtradeParticipant) {
            return;
        }
        if (null == ptePtradeParticipant.getDataState()) {
            ptePtradeParticipant.setDataState(new Integer(0));
        }
        if (null == ptePtradeParticipant.getGmtCreate()) {
            ptePtradeParticipant.setGmtCreate(this.getSysDate());
        }
        ptePtradeParticipant.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(ptePtradeParticipant.getPtePtradeCode())) {
            ptePtradeParticipant.setPtePtradeCode(this.createUUIDString());
        }
    }

    /**
     * Reads the mapper's max code; any failure is logged and returns 0, so a result of 0 can mean
     * either no code or a failed read.
     */
    private int getPtradeParticipantMaxCode() {
        int code = 0;
        try {
            code = this.ptePtradeParticipantMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtradeParticipantMaxCode", e);
        }
        return code;
    }

    /**
     * The update path only refreshes the modification time; creation time, state and code stay as
     * they came from the stored row and the copy.
     */
    private void setPtradeParticipantUpdataDefault(PtePtradeParticipant ptePtradeParticipant) {
        if (null == ptePtradeParticipant) {
            return;
        }
        ptePtradeParticipant.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure is rethrown as ApiException with the
     * .ex code so the caller sees the save fail.
     */
    private void savePtradeParticipantModel(PtePtradeParticipant ptePtradeParticipant) throws ApiException {
        if (null == ptePtradeParticipant) {
            return;
        }
        try {
            ptePtradeParticipantMapper.insert(ptePtradeParticipant);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtradeParticipantModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; otherwise all rows go to the mapper in one insertBatch
     * call, whose failure is rethrown as ApiException.
     */
    private void savePtradeParticipantModelList(List<PtePtradeParticipant> ptePtradeParticipantList) throws ApiException {
        if (null == ptePtradeParticipantList || ptePtradeParticipantList.isEmpty()) {
            return;
        }
        try {
            ptePtradeParticipantMapper.insertBatch(ptePtradeParticipantList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtradeParticipantModelList.ex", e);
        }
    }


    /**
     * A null id gives null without a query; a mapper failure is logged and also gives null, so
     * callers cannot tell a missing row from a failed read.
     */
    private PtePtradeParticipant getPtradeParticipantModelById(Integer ptePtradeId) {
        if (null == ptePtradeId) {
            return null;
        }
        try {
            return ptePtradeParticipantMapper.selectByPrimaryKey(ptePtradeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtradeParticipantModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null before any query, and a mapper failure is logged and
     * returns null as well.
     */
    public PtePtradeParticipant getPtradeParticipantModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ptePtradeParticipantMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtradeParticipantModelByCode", e);
            return null;
        }
    }

    /**
     * A null or empty map returns without deleting, so an empty filter never reaches the mapper. A
     * count of zero is accepted here, unlike the code and id deletes, which demand exactly one
     * row.
     */
    public void delPtradeParticipantModelByMap(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return;
        int num = 0;
        try {
            num = ptePtradeParticipantMapper.delByMap(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtradeParticipantModelByMap.ex", e);
        }
        if (num < 0) {
            throw new ApiException(SYS_CODE + ".delPtradeParticipantModelByMap.num");
        }
    }

    /**
     * Expects exactly one deleted row: a count of 0 (no match) or 2 (two rows matching the map)
     * throws ApiException with the .num code.
     */
    public void delPtradeParticipantModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return;
        int num = 0;
        try {
            num = ptePtradeParticipantMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtradeParticipantModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPtradeParticipantModelByCode.num");
        }
    }


    /**
     * Same exactly-one rule as the code delete: an id whose row is already gone throws .num, and
     * the batch save below stops on that exception.
     */
    private void deletePtradeParticipantModel(Integer ptePtradeId) throws ApiException {
        if (null == ptePtradeId) {
            return;
        }
        int num = 0;
        try {
            num = ptePtradeParticipantMapper.deleteByPrimaryKey(ptePtradeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtradeParticipantModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePtradeParticipantModel.num");
        }
    }

    /**
     * The affected-row count is not read here, so an update that matches no row does not throw;
     * only a mapper exception does.
     */
    private void updatePtradeParticipantModel(PtePtradeParticipant ptePtradeParticipant) throws ApiException {
        if (null == ptePtradeParticipant) {
            return;
        }
        try {
            ptePtradeParticipantMapper.updateByPrimaryKeySelective(ptePtradeParticipant);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtradeParticipantModel.ex", e);
        }

    }

    /**
     * Sends the keys ptePtradeId, dataState and oldDataState to the mapper, passing oldDataState
     * even when it is null. A null id or new state returns without updating, and zero affected
     * rows throws the .null code.
     */
    private void updateStatePtradeParticipantModel(Integer ptePtradeId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ptePtradeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptePtradeId", ptePtradeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = ptePtradeParticipantMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtradeParticipantModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtradeParticipantModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed,
     * and returns that same model; a null domain returns null. A copy failure is logged and
     * rethrown as ApiException.
     */
    private PtePtradeParticipant makePtradeParticipant(PtePtradeParticipantDomain ptePtradeParticipantDomain, PtePtradeParticipant ptePtradeParticipant) {
        if (null == ptePtradeParticipantDomain) {
            return null;
        }
        if (null == ptePtradeParticipant) {
            ptePtradeParticipant = new PtePtradeParticipant();
        }
        try {
            BeanUtils.copyAllPropertys(ptePtradeParticipant, ptePtradeParticipantDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtradeParticipant", e);
            throw new ApiException(SYS_CODE + ".makePtradeParticipant.ex", e);
        }
        return ptePtradeParticipant;
    }

    /**
     * Passes the map straight to the mapper, so paging and filter keys are whatever the caller put
     * in it; a failure is logged and returns null rather than an empty list.
     */
    private List<PtePtradeParticipant> queryPtradeParticipantModelPage(Map<String, Object> parammap) {
        try {
            return ptePtradeParticipantMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtradeParticipantModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the given filter map; a failure is logged and yields 0.
     */
    private int countPtradeParticipant(Map<String, Object> map) {
        int count = 0;
        try {
            count = ptePtradeParticipantMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtradeParticipant", e);
        }
        return count;
    }

    @Override
    public void savePtradeParticipant(PtePtradeParticipantDomain ptePtradeParticipantDomain) throws ApiException {
        // A null domain is rejected first, and the checker's message becomes the exception text.
        String msg = checkPtradeParticipant(ptePtradeParticipantDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePtradeParticipant.checkPtradeParticipant", msg);
        }
        // If the copy fails an ApiException is thrown and nothing is saved.
        PtePtradeParticipant ptePtradeParticipant = makePtradeParticipant(ptePtradeParticipantDomain, null);
        // Defaults run after the copy, so they only fill what the domain left empty; for example,
        // a domain with a blank code is saved with a new UUID code.
        setPtradeParticipantDefault(ptePtradeParticipant);
        savePtradeParticipantModel(ptePtradeParticipant);
    }


    @Override
    public void updatePtradeParticipantState(Integer ptePtradeId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePtradeParticipantModel(ptePtradeId, dataState, oldDataState);
    }

    @Override
    public void updatePtradeParticipant(PtePtradeParticipantDomain ptePtradeParticipantDomain) throws ApiException {
        String msg = checkPtradeParticipant(ptePtradeParticipantDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePtradeParticipant.checkPtradeParticipant", msg);
        }
        // Loads the stored row by the domain's id; a null id, a missing row and a failed read all
        // end in the 数据为空 exception below.
        PtePtradeParticipant oldPtePtradeParticipant = getPtradeParticipantModelById(ptePtradeParticipantDomain.getPtePtradeId());
        if (null == oldPtePtradeParticipant) {
            throw new ApiException(SYS_CODE + ".updatePtradeParticipant.null", "数据为空");
        }
        // The domain is copied onto the stored row, so only properties the copy carries change
        // while the rest keep their stored values; a failed copy throws an ApiException.
        PtePtradeParticipant ptePtradeParticipant = makePtradeParticipant(ptePtradeParticipantDomain, oldPtePtradeParticipant);
        setPtradeParticipantUpdataDefault(ptePtradeParticipant);
        updatePtradeParticipantModel(ptePtradeParticipant);
    }

    @Override
    public PtePtradeParticipant getPtradeParticipant(Integer ptePtradeId) {
        return getPtradeParticipantModelById(ptePtradeId);
    }

    @Override
    public void deletePtradeParticipant(Integer ptePtradeId) throws ApiException {
        deletePtradeParticipantModel(ptePtradeId);
    }

    @Override
    public QueryResult<PtePtradeParticipant> queryPtradeParticipantPage(Map<String, Object> map) {
        List<PtePtradeParticipant> ptePtradeParticipantList = queryPtradeParticipantModelPage(map);
        QueryResult<PtePtradeParticipant> queryResult = new QueryResult<PtePtradeParticipant>();
        PageTools pageTools = new PageTools();
        // The count uses the same map as the list query, so it gives the filtered total rather
        // than the page size; a failed count shows 0, while a failed list query leaves the list
        // null.
        pageTools.setRecordCount(countPtradeParticipant(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptePtradeParticipantList);
        return queryResult;
    }

    @Override
    public PtePtradeParticipant getPtradeParticipantByCode(Map<String, Object> map) {
        return getPtradeParticipantModelByCode(map);
    }

    @Override
    public void delPtradeParticipantByCode(Map<String, Object> map) throws ApiException {
        delPtradeParticipantModelByCode(map);
    }

    @Override
    public QueryResult<PtePtradeParticipantChannel> queryByPtradeTypeAndDicActorType(Map<String, Object> map) {
        // Unlike the other lookups, an empty map throws instead of returning null, and mapper
        // failures in this method are not caught.
        if (CollectionUtils.isEmpty(map)) {
            logger.error("IllegalArgument", "query map can`t be null");
            throw new ApiException(new IllegalArgumentException());
        }

        List<PtePtradeParticipantChannel> records = ptePtradeParticipantMapper.queryByPtradeTypeAndDicActorType(map);

        QueryResult<PtePtradeParticipantChannel> queryResult = new QueryResult<PtePtradeParticipantChannel>();
        queryResult.setList(records);
        return queryResult;
    }

    /**
     * 批量保存交易参与方
     */
    @Override
    public void savePtradeParticipantList(List<PtePtradeParticipantDomain> ptradeParticipantList) throws ApiException {
        // A null or empty list returns before any delete, so stored rows are only replaced when at
        // least one new row is given.
        if(ptradeParticipantList == null || ptradeParticipantList.isEmpty()){
            return;
        }

        List<PtePtradeParticipant> ptePtradeParticipantList = new ArrayList<PtePtradeParticipant>();

        String tenantCode = "";
        String ptradeInfoCode = "";
        // Every element is checked and built before any database change, so a null element throws
        // without touching stored data.
        for (PtePtradeParticipantDomain ptePtradeParticipantDomain : ptradeParticipantList) {
            String msg = checkPtradeParticipant(ptePtradeParticipantDomain);
            if (StringUtils.isNotBlank(msg)) {
                throw new ApiException(SYS_CODE + ".savePtradeParticipant.checkPtradeParticipant", msg);
            }
            PtePtradeParticipant ptePtradeParticipant = makePtradeParticipant(ptePtradeParticipantDomain, null);
            setPtradeParticipantDefault(ptePtradeParticipant);
            ptePtradeParticipantList.add(ptePtradeParticipant);

            // Overwritten on each pass, so the delete below uses the tenant and trade code of the
            // last element; for elements A, B and C, only C's codes choose the rows to remove.
            tenantCode = ptePtradeParticipantDomain.getTenantCode();
            ptradeInfoCode = ptePtradeParticipantDomain.getPtradeInfoCode();
        }
        //删除旧数据
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptradeInfoCode", ptradeInfoCode);
        // With no paging keys in the map, this reads all rows for the tenant and trade code. If
        // the query fails it returns null and the batch stops before anything is inserted.
        List<PtePtradeParticipant> list = queryPtradeParticipantModelPage(map);
        if (null == list) {
            throw new ApiException(SYS_CODE + ".savePtradeParticipantList.query");
        }

        // Existing rows are removed one by one by id; each delete must hit exactly one row, or the
        // batch throws before the insert.
        if(ListUtil.isNotEmpty(list)){
            for (PtePtradeParticipant ptePtradeParticipant : list) {
                deletePtradeParticipantModel(ptePtradeParticipant.getPtePtradeId());
            }
        }

        //保存数据
        savePtradeParticipantModelList(ptePtradeParticipantList);
    }

}
