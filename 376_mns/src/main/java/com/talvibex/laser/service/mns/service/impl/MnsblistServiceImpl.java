/*
 * Manages message blacklist records: public methods check a domain bean, copy it into a
 * MnsMnsblist model, fill defaults and pass it to private wrappers around the injected mapper.
 * Failures on writes, queries and counts become ApiException codes built from SYS_CODE, while
 * single-row reads and the system-date lookup log the error and return null. Updates load the
 * stored row first and copy the bean onto it. Paged queries run a list query and a count with the
 * same filter map.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsMnsblistMapper;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnsblist;
import com.talvibex.laser.service.mns.service.MnsblistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息黑名单服务
 *
 */
public class MnsblistServiceImpl  extends BaseServiceImpl  implements MnsblistService {
    /**
     * Prefix for every log key and error code raised here, such as
     * "mns.MNS.MnsblistServiceImpl.deleteMnsblistModel.num".
     */
    public static final String SYS_CODE = "mns.MNS.MnsblistServiceImpl";
    /**
     * Set through the setter below; every method here reads or writes through it, so it must be
     * injected before any call.
     */
    private MnsMnsblistMapper mnsMnsblistMapper;

    public void setMnsMnsblistMapper(MnsMnsblistMapper mnsMnsblistMapper) {
        this.mnsMnsblistMapper = mnsMnsblistMapper;
    }

    /**
     * Takes the creation time from the mapper rather than the local clock; on failure it logs and
     * returns null, so gmtCreate can stay null.
     */
    private Date getSysDate() {
        try {
            return mnsMnsblistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null bean is rejected; any other bean yields an empty string, which the callers treat
     * as valid because they throw only on non-blank text.
     */
    private String checkMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean) {
        if (null == mnsMnsblistDomainBean) {
            return "参数为空";
        }
        String errorinfo = "";
        return errorinfo;
    }

    /**
     * Fills gmtCreate only when the bean left it empty, so a caller-supplied creation time is
     * kept.
     */
    private void setMnsblistDefault(MnsMnsblist mnsMnsblist) {
        if (null == mnsMnsblist) {
            return;
        }
        if (null == mnsMnsblist.getGmtCreate()) {
            mnsMnsblist.setGmtCreate(getSysDate());
        }
    }

    private void setMnsblistUpdataDefault(MnsMnsblist mnsMnsblist) {
        if (null == mnsMnsblist) {
            return;
        }
    }

    /**
     * A mapper failure is rethrown as ".saveMnsblistModel.ex"; the cause is not attached or
     * logged.
     */
    private void saveMnsblistModel(MnsMnsblist mnsMnsblist) throws ApiException {
        if (null == mnsMnsblist) {
            return;
        }
        try {
            mnsMnsblistMapper.insert(mnsMnsblist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsblistModel.ex");
        }
    }

    /**
     * Null id or a mapper failure both give null, so callers cannot tell "not found" from a read
     * error.
     */
    private MnsMnsblist getMnsblistModelById(Integer mnsblistId) {
        if (null == mnsblistId) {
            return null;
        }
        try {
            return mnsMnsblistMapper.selectByPrimaryKey(mnsblistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsblistModelById", e);
            return null;
        }
    }

    /**
     * A null id is ignored without error.
     */
    private void deleteMnsblistModel(Integer mnsblistId) throws ApiException {
        if (null == mnsblistId) {
            return;
        }
        int iFlag = 0;
        try {
            iFlag = mnsMnsblistMapper.deleteByPrimaryKey(mnsblistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMnsblistModel.ex");
        }
        // Exactly one row must be removed; an id with no row gives 0 and raises ".num".
        if (1 != iFlag) {
            throw new ApiException(SYS_CODE + ".deleteMnsblistModel.num");
        }
    }

    private void updateMnsblistModel(MnsMnsblist mnsMnsblist) throws ApiException {
        if (null == mnsMnsblist) {
            return;
        }
        try {
            mnsMnsblistMapper.updateByPrimaryKeyWithBLOBs(mnsMnsblist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMnsblistModel.ex");
        }
    }

    /**
     * oldDataState may be null and is still put in the map; only a null id or target state skips
     * the call.
     */
    private void updateStateMnsblistModel(Integer mnsblistId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == mnsblistId
                || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mnsblistId", mnsblistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int iFlag = 0;
        try {
            iFlag = mnsMnsblistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsblistModel.ex");
        }
        // Zero affected rows, for example when no row matches the id and old state, raises
        // ".null".
        if (iFlag <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsblistModel.null");
        }
    }

    /**
     * With a null target a new model is created; otherwise the given one is filled in place and
     * returned. A copy failure is logged and yields null, which the callers reject.
     */
    private MnsMnsblist makeMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean, MnsMnsblist mnsMnsblist) {
        if (null == mnsMnsblistDomainBean) {
            return null;
        }
        if (null == mnsMnsblist) {
            mnsMnsblist = new MnsMnsblist();
        }
        try {
            // Properties are copied from the bean onto the model, which on update is the row just
            // loaded.
            BeanUtils.copyAllPropertys(mnsMnsblist, mnsMnsblistDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsblist", e);
            return null;
        }
        return mnsMnsblist;
    }

    /**
     * A query failure is logged and raised to the caller.
     */
    private List<MnsMnsblist> queryMnsblistModelPage(Map<String, Object> map) {
        try {
            return mnsMnsblistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMnsblistModel", e);
            throw new ApiException(SYS_CODE + ".queryMnsblistModel.ex", e);
        }
    }

    /**
     * A failing count is logged and raised to the caller.
     */
    private int countMnsblist(Map<String, Object> map) {
        int count = 0;
        try {
            count = mnsMnsblistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMnsblist", e);
            throw new ApiException(SYS_CODE + ".countMnsblist.ex", e);
        }
        return count;
    }

    @Override
    public void saveMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean) throws ApiException {
        // Validation runs first so a null bean fails with its message before any conversion.
        String errorinfo = checkMnsblist(mnsMnsblistDomainBean);
        if (StringUtils.isNotBlank(errorinfo)) {
            throw new ApiException(SYS_CODE + ".saveMnsblist.checkMnsblist", errorinfo);
        }
        MnsMnsblist mnsMnsblist = this.makeMnsblist(mnsMnsblistDomainBean, null);
        if (null == mnsMnsblist) {
            throw new ApiException(SYS_CODE + ".saveMnsblist.makeMnsblist");
        }
        // Defaults are applied after the copy so they fill only what the bean left empty.
        this.setMnsblistDefault(mnsMnsblist);
        this.saveMnsblistModel(mnsMnsblist);
    }

    @Override
    public void updateMnsblistState(Integer mnsblistId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateMnsblistModel(mnsblistId, dataState, oldDataState);
    }

    @Override
    public void updateMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean) throws ApiException {
        String errorinfo = checkMnsblist(mnsMnsblistDomainBean);
        if (StringUtils.isNotBlank(errorinfo)) {
            throw new ApiException(SYS_CODE + ".updateMnsblist.checkMnsblist", errorinfo);
        }
        // The stored row must exist; the bean's id selects it and a missing row raises ".null"
        // with "数据为空".
        MnsMnsblist oldMnsMnsblist = this.getMnsblistModelById(mnsMnsblistDomainBean.getMnsblistId());
        if (null == oldMnsMnsblist) {
            throw new ApiException(SYS_CODE + ".updateMnsblist.null", "数据为空");
        }
        // Passing the loaded row as target means fields the copy does not set keep their stored
        // values in the update.
        MnsMnsblist mnsMnsblist = this.makeMnsblist(mnsMnsblistDomainBean, oldMnsMnsblist);
        if (null == mnsMnsblist) {
            throw new ApiException(SYS_CODE + ".updateMnsblist.makeMnsblist");
        }
        this.setMnsblistUpdataDefault(mnsMnsblist);
        this.updateMnsblistModel(mnsMnsblist);
    }

    @Override
    public MnsMnsblist getMnsblist(Integer mnsblistId) {
        return this.getMnsblistModelById(mnsblistId);
    }

    @Override
    public void deleteMnsblist(Integer mnsblistId) throws ApiException {
        this.deleteMnsblistModel(mnsblistId);
    }

    @Override
    public QueryResult<MnsMnsblist> queryMnsblistPage(Map<String, Object> map) {
        // The list is fetched before the count; both use the same map, so the record count matches
        // the filter, not the page size.
        List<MnsMnsblist> list = this.queryMnsblistModelPage(map);
        QueryResult<MnsMnsblist> result = new QueryResult<MnsMnsblist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countMnsblist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
}
