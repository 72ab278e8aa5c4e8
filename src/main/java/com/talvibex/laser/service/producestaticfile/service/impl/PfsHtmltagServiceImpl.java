/*
 * Stores HTML tag records through an injected mapper: create, update, state change, delete, lookup
 * by id or by code, and paged query. Save and update copy a domain object onto a model and stamp
 * timestamps taken from the database clock before they insert or selectively update. Validation
 * fails only on a null domain. Delete and state-change calls check the affected-row count and
 * throw ApiException when it is wrong. The read helpers log mapper errors and return null or zero.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.dao.PfsHtmltagMapper;
import com.talvibex.laser.service.producestaticfile.domain.PfsHtmltagDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsHtmltag;
import com.talvibex.laser.service.producestaticfile.service.PfsHtmltagService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PfsHtmltagServiceImpl extends BaseServiceImpl implements PfsHtmltagService {
    private static final String SYS_CODE = "pfs.PfsHtmltagServiceImpl";

    /**
     * Handles all database access for this class, including the current-time query in getSysDate.
     */
    private PfsHtmltagMapper pfsHtmltagMapper;

    public void setPfsHtmltagMapper(PfsHtmltagMapper pfsHtmltagMapper) {
        this.pfsHtmltagMapper = pfsHtmltagMapper;
    }

    /**
     * Returns the database's current time. On any mapper error it logs the error and returns null.
     */
    private Date getSysDate() {
        try {
            return this.pfsHtmltagMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmltagServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Only a null domain fails, with a fixed message. Any non-null domain returns an empty string,
     * so no field is required.
     */
    private String checkHtmltag(PfsHtmltagDomain pfsHtmltagDomain) {
        String msg = "";
        if (null == pfsHtmltagDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Prepares a new tag for insert: sets state 0 when absent, sets the creation time when absent,
     * always refreshes the modification time, and generates a UUID code when the code is blank.
     */
    private void setHtmltagDefault(PfsHtmltag pfsHtmltag) {
        if (null == pfsHtmltag) {
            return;
        }
        if (null == pfsHtmltag.getDataState()) {
            pfsHtmltag.setDataState(0);
        }
        if (null == pfsHtmltag.getGmtCreate()) {
            pfsHtmltag.setGmtCreate(getSysDate());
        }
        pfsHtmltag.setGmtModified(getSysDate());
        if (StringUtils.isBlank(pfsHtmltag.getHtmltagCode())) {
            pfsHtmltag.setHtmltagCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the mapper throws.
     */
    private int getHtmltagMaxCode() {
        int code = 0;
        try {
            return this.pfsHtmltagMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmltagServiceImpl.getHtmltagMaxCode", e);
        }
        return code;
    }

    /**
     * For updates only the modification time is refreshed; the creation time and state stay as
     * they were loaded.
     */
    private void setHtmltagUpdataDefault(PfsHtmltag pfsHtmltag) {
        if (null == pfsHtmltag) {
            return;
        }
        pfsHtmltag.setGmtModified(getSysDate());
    }

    private void saveHtmltagModel(PfsHtmltag pfsHtmltag) throws ApiException {
        if (null == pfsHtmltag) {
            return;
        }
        try {
            this.pfsHtmltagMapper.insert(pfsHtmltag);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.saveHtmltagModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. A mapper error also returns null.
     */
    private PfsHtmltag getHtmltagModelById(Integer htmltagId) {
        if (null == htmltagId) {
            return null;
        }
        try {
            return this.pfsHtmltagMapper.selectByPrimaryKey(htmltagId);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmltagServiceImpl.getHtmltagModelById", e);

            return null;
        }
    }

    /**
     * A null or empty criteria map returns null, so the mapper is never called without criteria.
     */
    public PfsHtmltag getHtmltagModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.pfsHtmltagMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmltagServiceImpl.getHtmltagModelByCode", e);
            return null;
        }
    }

    public void delHtmltagModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return;
        int i = 0;
        try {
            i = this.pfsHtmltagMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.delHtmltagModelByCode.ex", e);
        }
        // Any affected-row count other than exactly 1 throws ".num", and that check runs after the
        // mapper call has finished.
        if (1 != i)
            throw new ApiException("pfs.PfsHtmltagServiceImpl.delHtmltagModelByCode.num");
    }

    private void deleteHtmltagModel(Integer htmltagId) throws ApiException {
        if (null == htmltagId) {
            return;
        }
        int i = 0;
        try {
            i = this.pfsHtmltagMapper.deleteByPrimaryKey(htmltagId);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.deleteHtmltagModel.ex", e);
        }
        // Deleting by primary key follows the same rule: zero rows or several rows both throw.
        if (1 != i) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.deleteHtmltagModel.num");
        }
    }

    /**
     * The affected-row count from the selective update is not checked here.
     */
    private void updateHtmltagModel(PfsHtmltag pfsHtmltag) throws ApiException {
        if (null == pfsHtmltag) {
            return;
        }
        try {
            this.pfsHtmltagMapper.updateByPrimaryKeySelective(pfsHtmltag);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.updateHtmltagModel.ex", e);
        }
    }

    /**
     * The parameter map carries the id, the new state and the expected old state. A null id or a
     * null new state returns without a query. An affected-row count of zero or less throws
     * ".null".
     */
    private void updateStateHtmltagModel(Integer htmltagId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == htmltagId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("htmltagId", htmltagId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pfsHtmltagMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.updateStateHtmltagModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.updateStateHtmltagModel.null");
        }
    }

    /**
     * Copies the domain onto the given tag, or onto a new one when the tag is null. A copy failure
     * is logged and returned as null.
     */
    private PfsHtmltag makeHtmltag(PfsHtmltagDomain pfsHtmltagDomain, PfsHtmltag pfsHtmltag) {
        if (null == pfsHtmltagDomain) {
            return null;
        }
        if (null == pfsHtmltag) {
            pfsHtmltag = new PfsHtmltag();
        }
        try {
            BeanUtils.copyAllPropertys(pfsHtmltag, pfsHtmltagDomain);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmltagServiceImpl.makeHtmltag", e);
            return null;
        }
        return pfsHtmltag;
    }

    /**
     * Returns null on a mapper error.
     */
    private List<PfsHtmltag> queryHtmltagModelPage(Map<String, Object> parammap) {
        try {
            return this.pfsHtmltagMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmltagServiceImpl.queryHtmltagModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int countHtmltag(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pfsHtmltagMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pfs.PfsHtmltagServiceImpl.countHtmltag", e);
        }
        return i;
    }

    /**
     * The steps run in this order: validate, copy, apply defaults, insert. The returned code is
     * the caller's code, or the generated UUID when the code was blank.
     */
    public String saveHtmltag(PfsHtmltagDomain pfsHtmltagDomain) throws ApiException {
        String msg = checkHtmltag(pfsHtmltagDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.saveHtmltag.checkHtmltag", msg);
        }
        PfsHtmltag pfsHtmltag = makeHtmltag(pfsHtmltagDomain, null);

        setHtmltagDefault(pfsHtmltag);

        saveHtmltagModel(pfsHtmltag);
        return pfsHtmltag.getHtmltagCode();
    }

    public void updateHtmltagState(Integer htmltagId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateHtmltagModel(htmltagId, dataState, oldDataState);
    }

    public void updateHtmltag(PfsHtmltagDomain pfsHtmltagDomain) throws ApiException{
        String msg = checkHtmltag(pfsHtmltagDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.updateHtmltag.checkHtmltag", msg);
        }
        // The existing row is loaded by the domain's id. A null id or a failed read ends in the
        // fixed "数据为空" exception.
        PfsHtmltag oldPfsHtmltag = getHtmltagModelById(pfsHtmltagDomain.getHtmltagId());
        if (null == oldPfsHtmltag) {
            throw new ApiException("pfs.PfsHtmltagServiceImpl.updateHtmltag.null", "数据为空");
        }

        // Domain values are copied over the loaded row before the selective update.
        PfsHtmltag pfsHtmltag = makeHtmltag(pfsHtmltagDomain, oldPfsHtmltag);
        setHtmltagUpdataDefault(pfsHtmltag);
        updateHtmltagModel(pfsHtmltag);
    }

    public PfsHtmltag getHtmltag(Integer htmltagId) {
        return getHtmltagModelById(htmltagId);
    }

    public void deleteHtmltag(Integer htmltagId) throws ApiException {
        deleteHtmltagModel(htmltagId);
    }

    /**
     * The list and the count are separate queries using the same map, and only the record count is
     * set on PageTools.
     */
    public QueryResult<PfsHtmltag> queryHtmltagPage(Map<String, Object> map) {
        List<PfsHtmltag> pfsHtmltagList = queryHtmltagModelPage(map);
        QueryResult<PfsHtmltag> queryResult = new QueryResult<PfsHtmltag>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countHtmltag(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pfsHtmltagList);
        return queryResult;
    }

    public PfsHtmltag getHtmltagByCode(Map<String, Object> map) {
        return getHtmltagModelByCode(map);
    }

    public void delHtmltagByCode(Map<String, Object> map) throws ApiException {
        delHtmltagModelByCode(map);
    }
}
