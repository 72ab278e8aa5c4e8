/*
 * Stores, changes, reads and deletes user attribute rows through one mapper, turning domain
 * objects into model rows. Public methods hand off to private helpers: a save copies the domain
 * into a new model, fills defaults and inserts it, while an update loads the stored row, copies
 * the domain onto it, refreshes the modified time and writes it back selectively. Reads and counts
 * log mapper failures and return null or zero. Writes turn mapper failures into ApiException codes
 * made from SYS_CODE plus the helper name. The mapper must be set through its setter before any
 * call.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.dao.MmUserattrMapper;
import com.talvibex.laser.service.merbermanage.domain.MmUserattrDomain;
import com.talvibex.laser.service.merbermanage.model.MmUserattr;
import com.talvibex.laser.service.merbermanage.service.MmUserattrService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MmUserattrServiceImpl extends BaseServiceImpl implements MmUserattrService {

    /**
     * Prefix for every log entry and ApiException code raised here, so an error can be traced to
     * the helper that raised it.
     */
    private static final String SYS_CODE = "mm.MmUserattrServiceImpl";

    private MmUserattrMapper mmUserattrMapper;

    /**
     * Injection point for the mapper; every database access in this class goes through this field.
     */
    public void setMmUserattrMapper(MmUserattrMapper mmUserattrMapper) {
        this.mmUserattrMapper = mmUserattrMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock, so stored times follow the
     * database. On any mapper failure it logs and yields null.
     */
    private Date getSysDate() {
        try {
            return this.mmUserattrMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is accepted and a message otherwise. Callers treat
     * any non-blank result as a rejection and use it as the ApiException message. Only a null
     * domain is rejected here.
     */
    private String checkUserattr(MmUserattrDomain mmUserattrDomain) {
        String rs = "";

        if (null == mmUserattrDomain) {
            return "参数为空";
        }

        return rs;
    }

    /**
     * Fills only missing values before an insert: dataState becomes 0, gmtCreate becomes the
     * database time, and a blank userattrCode gets a value from createUUIDString. gmtModified is
     * set on every non-null model. A null model is left alone.
     */
    private void setUserattrDefault(MmUserattr mmUserattr) {
        if (null == mmUserattr) {
            return;
        }
        if (null == mmUserattr.getDataState()) {
            mmUserattr.setDataState(0);
        }
        if (null == mmUserattr.getGmtCreate()) {
            mmUserattr.setGmtCreate(this.getSysDate());
        }
        mmUserattr.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(mmUserattr.getUserattrCode())) {
            mmUserattr.setUserattrCode(createUUIDString());
        }
    }

    /**
     * Falls back to 0 when the mapper throws.
     */
    private int getUserattrMaxCode() {
        int code = 0;
        try {
            return this.mmUserattrMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserattrMaxCode", e);
        }
        return code;
    }

    /**
     * Update counterpart of the defaults: only gmtModified changes, so the creation time and code
     * already on the row are not reset here.
     */
    private void setUserattrUpdataDefault(MmUserattr mmUserattr) {
        if (null == mmUserattr) {
            return;
        }
        mmUserattr.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error. The insert's row count is not checked; only
     * exceptions are converted.
     */
    private void saveUserattrModel(MmUserattr mmUserattr) throws ApiException {
        if (null == mmUserattr) {
            return;
        }
        try {
            this.mmUserattrMapper.insert(mmUserattr);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserattrModel.ex", e);
        }
    }

    private MmUserattr getUserattrModelById(Integer userattrId) {
        if (null == userattrId) {
            return null;
        }
        try {
            return this.mmUserattrMapper.selectByPrimaryKey(userattrId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserattrModelById", e);
            return null;
        }
    }

    /**
     * Null or empty criteria return null without querying.
     */
    public MmUserattr getUserattrModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mmUserattrMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserattrModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero rows (no match) or, for example, 2 rows both raise
     * the ".num" code, which is separate from the ".ex" code used for mapper exceptions.
     */
    public void delUserattrModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int resultInt = 0;
        try {
            resultInt = this.mmUserattrMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserattrModelByCode.ex", e);
        }
        if (1 != resultInt) {
            throw new ApiException(SYS_CODE + ".delUserattrModelByCode.num");
        }
    }

    /**
     * Same rule by primary key: a null id returns without error, and any count other than 1 raises
     * ".num".
     */
    private void deleteUserattrModel(Integer userattrId) throws ApiException {
        if (null == userattrId) {
            return;
        }
        int resultInt = 0;
        try {
            resultInt = this.mmUserattrMapper.deleteByPrimaryKey(userattrId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserattrModel.ex", e);
        }
        if (1 != resultInt) {
            throw new ApiException(SYS_CODE + ".deleteUserattrModel.num");
        }
    }

    /**
     * The selective update writes the fields the model carries. Its row count is not checked,
     * unlike deletes and state changes.
     */
    private void updateUserattrModel(MmUserattr mmUserattr) throws ApiException {
        if (null == mmUserattr) {
            return;
        }
        try {
            this.mmUserattrMapper.updateByPrimaryKeySelective(mmUserattr);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserattrModel.ex", e);
        }
    }

    /**
     * A null id or new state returns without calling the mapper. A null oldDataState is still put
     * into the map.
     */
    private void updateStateUserattrModel(Integer userattrId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == userattrId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userattrId", userattrId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rsint = 0;
        try {
            rsint = this.mmUserattrMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserattrModel.ex", e);
        }
        // Zero affected rows, for whatever reason the mapper's statement gives, is reported as
        // ".null" rather than passing silently.
        if (rsint <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserattrModel.null");
        }
    }

    /**
     * With a null target a new model is created. When the stored row is passed in, properties are
     * copied onto that same instance. If the copy fails, it logs and returns null.
     */
    private MmUserattr makeUserattr(MmUserattrDomain mmUserattrDomain, MmUserattr mmUserattr) {
        if (null == mmUserattrDomain) {
            return null;
        }
        if (null == mmUserattr) {
            mmUserattr = new MmUserattr();
        }
        try {
            BeanUtils.copyAllPropertys(mmUserattr, mmUserattrDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserattr", e);
            return null;
        }
        return mmUserattr;
    }

    /**
     * Passes the map to the mapper unchanged, so paging and filter keys are whatever the mapper
     * reads. A failure yields null, not an empty list.
     */
    private List<MmUserattr> queryUserattrModelPage(Map<String, Object> parammap) {
        try {
            List<MmUserattr> list = this.mmUserattrMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserattrModel", e);
            return null;
        }
    }

    /**
     * A failed count yields 0.
     */
    private int countUserattr(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.mmUserattrMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserattr", e);
        }
        return count;
    }

    /**
     * Validates first, then builds the model, fills defaults and inserts.
     */
    @Override
    public String saveUserattr(MmUserattrDomain mmUserattrDomain) throws ApiException {
        String codeString = this.checkUserattr(mmUserattrDomain);
        if (StringUtils.isNotBlank(codeString)) {
            throw new ApiException(SYS_CODE + ".saveUserattr.checkUserattr", codeString);
        }
        MmUserattr mmUserattr = this.makeUserattr(mmUserattrDomain, null);
        // Defaults must be applied before the insert so that the code returned below is set.
        this.setUserattrDefault(mmUserattr);
        this.saveUserattrModel(mmUserattr);
        // Returns the caller's code, or the one generated in setUserattrDefault.
        return mmUserattr.getUserattrCode();
    }

    @Override
    public void updateUserattrState(Integer userattrId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateUserattrModel(userattrId, dataState, oldDataState);
    }

    @Override
    public void updateUserattr(MmUserattrDomain mmUserattrDomain) throws ApiException {
        String codeString = this.checkUserattr(mmUserattrDomain);
        if (StringUtils.isNotBlank(codeString)) {
            throw new ApiException(SYS_CODE + ".updateUserattr.checkUserattr", codeString);
        }
        // Loading the row first makes an unknown id fail with ".updateUserattr.null" instead of
        // updating nothing.
        MmUserattr dbMmUserattr = this.getUserattrModelById(mmUserattrDomain.getUserattrId());
        if (null == dbMmUserattr) {
            throw new ApiException(SYS_CODE + ".updateUserattr.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the object written back is that row.
        MmUserattr mmUserattr = this.makeUserattr(mmUserattrDomain, dbMmUserattr);
        this.setUserattrUpdataDefault(mmUserattr);
        this.updateUserattrModel(mmUserattr);
    }

    @Override
    public MmUserattr getUserattr(Integer userattrId) {
        return this.getUserattrModelById(userattrId);
    }

    @Override
    public void deleteUserattr(Integer userattrId) throws ApiException {
        this.deleteUserattrModel(userattrId);
    }

    /**
     * List and count are separate mapper calls with the same params. Only the record count is set
     * on PageTools. If the query fails, the list is null while the count may still be non-zero.
     */
    @Override
    public QueryResult<MmUserattr> queryUserattrPage(Map<String, Object> params) {
        List<MmUserattr> list = this.queryUserattrModelPage(params);
        QueryResult<MmUserattr> result = new QueryResult<MmUserattr>();
        PageTools pTools = new PageTools();
        pTools.setRecordCount(this.countUserattr(params));
        result.setPageTools(pTools);
        result.setList(list);
        return result;
    }

    @Override
    public MmUserattr getUserattrByCode(Map<String, Object> map) {
        return this.getUserattrModelByCode(map);
    }

    @Override
    public void delUserattrByCode(Map<String, Object> map) throws ApiException {
        this.delUserattrModelByCode(map);

    }

    /**
     * An empty map returns null instead of an empty result. The list comes from queryNewestType,
     * but the record count comes from the general count statement with the same map.
     */
    @Override
    public QueryResult<MmUserattr> queryNewestType(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<MmUserattr> list = this.queryNewestTypeModel(map);
        QueryResult<MmUserattr> result = new QueryResult<MmUserattr>();
        PageTools pTools = new PageTools();
        pTools.setRecordCount(this.countUserattr(map));
        result.setPageTools(pTools);
        result.setList(list);
        return result;
    }

    /**
     * Uses the same error handling as queryUserattrModelPage: it logs and returns null.
     */
    private List<MmUserattr> queryNewestTypeModel(Map<String, Object> map) {
        try {
            List<MmUserattr> list = this.mmUserattrMapper.queryNewestType(map);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryNewestTypeModel", e);
            return null;
        }
    }


}
