/*
 * Creates, reads, updates, changes the state of and deletes MmMerdept rows through the injected
 * MmMerdeptMapper, which must be set with setMmMerdeptMapper before any call. Save and update turn
 * an MmMerdeptDomain into an MmMerdept by property copy, stamp it with times read from the
 * database, and hand it to the mapper. Write paths raise ApiException with a code built from
 * SYS_CODE plus a method suffix, while most read paths log the error and return null or 0. Deletes
 * by id or by code require exactly one affected row.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.dao.MmMerdeptMapper;
import com.talvibex.laser.service.merbermanage.domain.MmMerdeptDomain;
import com.talvibex.laser.service.merbermanage.model.MmMerdept;
import com.talvibex.laser.service.merbermanage.service.MmMerdeptService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *
 * 描述:商家部门 服务实现类
 *
 */
public class MmMerdeptServiceImpl extends BaseServiceImpl implements MmMerdeptService {

    /**
     * Prefix of every logger key and ApiException code in this class, for example
     * "mm.MmMerdeptServiceImpl.deleteMerdeptModel.num".
     */
    public static final String SYS_CODE = "mm.MmMerdeptServiceImpl";

    /**
     * Every data access goes through this field; a call made before it is set fails inside the try
     * blocks and is logged or wrapped like any other mapper error.
     */
    private MmMerdeptMapper mmMerdeptMapper;

    public void setMmMerdeptMapper(MmMerdeptMapper mmMerdeptMapper) {
        this.mmMerdeptMapper = mmMerdeptMapper;
    }
    /**
     * Reads the current time from the mapper, not the JVM clock; a failed query is logged and
     * yields null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.mmMerdeptMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Rejects only a null domain; any non-null domain passes with an empty string, and callers
     * throw only when the result is not blank.
     */
    private String checkMerdept(MmMerdeptDomain mmMerdeptDomain) {
        String sb = "";
        if (null == mmMerdeptDomain) {
            return "参数为空";
        }
        return sb;
    }

    /**
     * Fills insert defaults in place: dataState 0 and gmtCreate only when unset, gmtModified
     * always, and a code from createUUIDString when the code is blank, so saveMerdept can return a
     * code even if the caller gave none.
     */
    private void setMerdeptDefault(MmMerdept mmMerdept) {
        if (null == mmMerdept) {
            return;
        }
        if (null == mmMerdept.getDataState()) {
            mmMerdept.setDataState(0);
        }
        if (null == mmMerdept.getGmtCreate()) {
            // gmtCreate and gmtModified come from two separate getSysDate queries, so the two
            // values need not be equal.
            mmMerdept.setGmtCreate(getSysDate());
        }
        mmMerdept.setGmtModified(getSysDate());
        if(StringUtils.isBlank(mmMerdept.getMerdeptCode())){
            mmMerdept.setMerdeptCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getMerdeptMaxCode() {
        int code = 0;
        try {
            return this.mmMerdeptMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMerdeptMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update; dataState, gmtCreate and the code keep what the
     * loaded row and the copied domain give.
     */
    private void setMerdeptUpdataDefault(MmMerdept mmMerdept) {
        if (null == mmMerdept) {
            return;
        }
        mmMerdept.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without inserting; mapper errors become ApiException with suffix
     * .saveMerdeptModel.ex.
     */
    private void saveMerdeptModel(MmMerdept mmMerdept) throws ApiException {
        if (null == mmMerdept) {
            return;
        }
        try {
            this.mmMerdeptMapper.insert(mmMerdept);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMerdeptModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying, and a failed query also returns null, so callers
     * cannot tell a missing row from an error.
     */
    private MmMerdept getMerdeptModelById(Integer merdeptId) {
        if (null == merdeptId) {
            return null;
        }
        try {
            return this.mmMerdeptMapper.selectByPrimaryKey(merdeptId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMerdeptModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying, so an empty filter never reaches the
     * mapper.
     */
    public MmMerdept getMerdeptModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mmMerdeptMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMerdeptModelByCode", e);
            return null;
        }
    }

    /**
     * The row count is checked after the mapper call: 0 rows (no match) or 2 rows both throw with
     * suffix .num, and a null or empty map returns without deleting.
     */
    public void delMerdeptModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.mmMerdeptMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMerdeptModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delMerdeptModelByCode.num");
        }
    }

    /**
     * A null id returns silently; otherwise exactly one row must be removed, else ApiException
     * .num is thrown.
     */
    private void deleteMerdeptModel(Integer merdeptId) throws ApiException {
        if (null == merdeptId) {
            return;
        }
        int count = 0;
        try {
            count = this.mmMerdeptMapper.deleteByPrimaryKey(merdeptId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMerdeptModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteMerdeptModel.num");
        }
    }

    private void updateMerdeptModel(MmMerdept mmMerdept) throws ApiException {
        if (null == mmMerdept) {
            return;
        }
        try {
            this.mmMerdeptMapper.updateByPrimaryKeySelective(mmMerdept);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMerdeptModel.ex", e);
        }
    }

    /**
     * Packs merdeptId, dataState and oldDataState into one map for updateStateByPrimaryKey;
     * oldDataState may be null and is passed as is. A null id or new state returns without any
     * update, while zero updated rows throws .null.
     */
    private void updateStateMerdeptModel(Integer merdeptId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == merdeptId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("merdeptId", merdeptId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.mmMerdeptMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMerdeptModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMerdeptModel.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or into a new one when none is given,
     * and returns that same instance; a failed copy is logged and yields null.
     */
    private MmMerdept makeMerdept(MmMerdeptDomain mmMerdeptDomain, MmMerdept mmMerdept) {
        if (null == mmMerdeptDomain) {
            return null;
        }
        if (null == mmMerdept) {
            mmMerdept = new MmMerdept();
        }
        try {
            BeanUtils.copyAllPropertys(mmMerdept, mmMerdeptDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMerdept", e);
            return null;
        }
        return mmMerdept;
    }

    /**
     * Passes the caller's map straight to the mapper with no null or empty check, so the filter
     * and paging keys are whatever the caller put in it.
     */
    private List<MmMerdept> queryMerdeptModelPage(Map<String, Object> parammap) {
        try {
            List<MmMerdept> list = this.mmMerdeptMapper.query(parammap);
            return list;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryMerdeptModel.ex", e);
        }
    }

    private int countMerdept(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.mmMerdeptMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMerdept", e);
        }
        return count;
    }

    /**
     * The steps run in order: check, copy into a fresh model, apply defaults, then insert; the
     * returned code is the caller's own or the generated one.
     */
    public String saveMerdept(MmMerdeptDomain mmMerdeptDomain) throws ApiException {
        String checkMerdept = checkMerdept(mmMerdeptDomain);
        if (StringUtils.isNotBlank(checkMerdept)) {
            throw new ApiException(SYS_CODE + ".saveMerdept.checkMerdept", checkMerdept);
        }
        MmMerdept mmMerdept = makeMerdept(mmMerdeptDomain, null);
        setMerdeptDefault(mmMerdept);
        saveMerdeptModel(mmMerdept);
        return mmMerdept.getMerdeptCode();
    }

    public void updateMerdeptState(Integer merdeptId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMerdeptModel(merdeptId, dataState, oldDataState);
    }

    /**
     * Loads the stored row by the domain's merdeptId and copies the domain over it, so the update
     * is built on the existing row; a missing row throws .null before any write.
     */
    public void updateMerdept(MmMerdeptDomain mmMerdeptDomain) throws ApiException {
        String checkMerdept = checkMerdept(mmMerdeptDomain);
        if (StringUtils.isNotBlank(checkMerdept)) {
            throw new ApiException(SYS_CODE + ".updateMerdept.checkMerdept", checkMerdept);
        }
        MmMerdept oldMmMerdept = getMerdeptModelById(mmMerdeptDomain.getMerdeptId());
        if (null == oldMmMerdept) {
            throw new ApiException(SYS_CODE + ".updateMerdept.null", "数据为空");
        }
        MmMerdept mmMerdept = makeMerdept(mmMerdeptDomain, oldMmMerdept);
        setMerdeptUpdataDefault(mmMerdept);
        updateMerdeptModel(mmMerdept);
    }

    public MmMerdept getMerdept(Integer merdeptId) {
        return getMerdeptModelById(merdeptId);
    }

    public void deleteMerdept(Integer merdeptId) throws ApiException {
        deleteMerdeptModel(merdeptId);
    }

    /**
     * The list and the count run as two separate queries on the same map. A failed list query
     * throws ApiException; a failed count gives a count of 0.
     */
    public QueryResult<MmMerdept> queryMerdeptPage(Map<String, Object> paramMap) {
        List<MmMerdept> list = queryMerdeptModelPage(paramMap);
        // Only recordCount is filled on PageTools here.
        QueryResult<MmMerdept> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMerdept(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public MmMerdept getMerdeptByCode(Map<String, Object> map) {
        return getMerdeptModelByCode(map);
    }

    public void delMerdeptByCode(Map<String, Object> map) throws ApiException {
        delMerdeptModelByCode(map);
    }

    /**
     * 批量保存商家部门
     *
     * @param merdeptList
     */
    @Override
    public void saveMerDeptList(List<MmMerdeptDomain> merdeptList) {

        // A null list is a no-op. Elements are saved one by one in list order, so a null element
        // or a failing insert throws and stops the loop, leaving the earlier elements already
        // inserted.
        if(merdeptList == null){
            return;
        }
        for (MmMerdeptDomain merdeptDomain : merdeptList) {
            saveMerdept(merdeptDomain);
        }


    }

    /**
     * 根据商家获取部门
     *
     * @param paramMap
     */
    @Override
    public List<MmMerdept> getMerdeptByMerber(Map<String, Object> paramMap) {
        // A failed query is logged and returns null, not an empty list.
        try {
            return this.mmMerdeptMapper.queryByMerber(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMerdeptByMerber", e);
            return null;
        }
    }

    /**
     * 根据商家删除部门
     *
     * @param params
     */
    @Override
    public void deleteMerdeptByMerber(Map<String, Object> params) {
        // Failures are raised as ApiException; the number of rows removed is not checked.
        try {
            this.mmMerdeptMapper.delByMerber(params);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMerdeptByMerber.ex", e);
        }
    }
}
