/*
 * Stores, updates, deletes and pages push-message history records through
 * ImsgPushmsgHistoryMapper, which must be set through its setter before any call. Public methods
 * check input, turn domain beans into models, fill defaults and timestamps from the database
 * clock, and then hand off to private helpers that each wrap one mapper call. Reads log a mapper
 * error and return null or zero. Writes wrap it in an ApiException whose code is SYS_CODE plus the
 * method name and a suffix.
 */
package com.talvibex.laser.service.imsg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.dao.ImsgPushmsgHistoryMapper;
import com.talvibex.laser.service.imsg.domain.ImsgPushmsgHistoryDomain;
import com.talvibex.laser.service.imsg.model.ImsgPushmsgHistory;
import com.talvibex.laser.service.imsg.service.ImsgPushmsgHistoryService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImsgPushmsgHistoryServiceImpl extends BaseServiceImpl implements ImsgPushmsgHistoryService {
    /**
     * Prefix for every log entry and ApiException code raised here, e.g.
     * "imsg.IMSG.ImsgPushmsgHistoryServiceImpl.deletePushmsgHistoryModel.num".
     */
    public static final String SYS_CODE = "imsg.IMSG.ImsgPushmsgHistoryServiceImpl";

    private ImsgPushmsgHistoryMapper imsgPushmsgHistoryMapper;

    public void setImsgPushmsgHistoryMapper(ImsgPushmsgHistoryMapper imsgPushmsgHistoryMapper) {
        this.imsgPushmsgHistoryMapper = imsgPushmsgHistoryMapper;
    }

    /**
     * Reads the current time from the database through the mapper; on any failure it logs and
     * returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.imsgPushmsgHistoryMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain bean is rejected; an empty result means valid, and callers treat any
     * non-blank text as the error message.
     */
    private String checkPushmsgHistory(ImsgPushmsgHistoryDomain imsgPushmsgHistoryDomain) {
        String msg = "";
        if (null == imsgPushmsgHistoryDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Fills only missing fields on insert: dataState 0 and gmtCreate when null, and pushmsgCode a
     * UUID from the base class when blank. gmtModified is always reset, so each call queries the
     * database clock up to twice.
     */
    private void setPushmsgHistoryDefault(ImsgPushmsgHistory imsgPushmsgHistory) {
        if (null == imsgPushmsgHistory) {
            return;
        }
        if (null == imsgPushmsgHistory.getDataState()) {
            imsgPushmsgHistory.setDataState(0);
        }
        if (null == imsgPushmsgHistory.getGmtCreate()) {
            imsgPushmsgHistory.setGmtCreate(this.getSysDate());
        }
        imsgPushmsgHistory.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(imsgPushmsgHistory.getPushmsgCode())) {
            imsgPushmsgHistory.setPushmsgCode(this.createUUIDString());
        }
    }

    /**
     * Yields 0 both when the mapper reports 0 and when it throws, so callers cannot tell the two
     * apart.
     */
    private int getPushmsgHistoryMaxCode() {
        int code = 0;
        try {
            code = imsgPushmsgHistoryMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPushmsgHistoryMaxCode", e);
            return code;
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and the code keep the values loaded from
     * the stored row.
     */
    private void setPushmsgHistoryUpdataDefault(ImsgPushmsgHistory imsgPushmsgHistory) {
        if (null == imsgPushmsgHistory) {
            return;
        }
        imsgPushmsgHistory.setGmtModified(this.getSysDate());
    }

    /**
     * Returns the mapper's insert count, or 0 without error for a null model;
     * savePushmsgHistoryList relies on that 0 to detect a failed insert.
     */
    private int savePushmsgHistoryModel(ImsgPushmsgHistory imsgPushmsgHistory) throws ApiException {
        int num=0;
        if (null == imsgPushmsgHistory) {
            return num;
        }
        try {
            num=imsgPushmsgHistoryMapper.insert(imsgPushmsgHistory);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePushmsgHistoryModel.ex", e);
        }
        return num;
    }

    private ImsgPushmsgHistory getPushmsgHistoryModelById(Integer pushmsgId) {
        if (null == pushmsgId) {
            return null;
        }
        ImsgPushmsgHistory imsgPushmsgHistory = null;
        try {
            imsgPushmsgHistory = imsgPushmsgHistoryMapper.selectByPrimaryKey(pushmsgId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPushmsgHistoryModelById", e);
            return null;
        }
        return imsgPushmsgHistory;
    }

    /**
     * The map is passed to the mapper unchanged; a null or empty map skips the query and returns
     * null, as does a mapper error.
     */
    public ImsgPushmsgHistory getPushmsgHistoryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return imsgPushmsgHistoryMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPushmsgHistoryModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: a mapper error throws ".ex", and a count of 0 or 2 throws
     * ".num". A null or empty map returns without deleting.
     */
    public void delPushmsgHistoryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int flag = 0;
        try {
            flag = imsgPushmsgHistoryMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPushmsgHistoryModelByCode.ex", e);
        }
        if (1 != flag) {
            throw new ApiException(SYS_CODE + ".delPushmsgHistoryModelByCode.num");
        }
    }

    /**
     * Same one-row rule as deleting by code: a missing id deletes nothing and returns quietly, but
     * an id that matches no row throws ".num".
     */
    private void deletePushmsgHistoryModel(Integer pushmsgId) throws ApiException {
        if (null == pushmsgId) {
            return;
        }
        int flag = 0;
        try {
            flag = imsgPushmsgHistoryMapper.deleteByPrimaryKey(pushmsgId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePushmsgHistoryModel.ex", e);
        }
        if (1 != flag) {
            throw new ApiException(SYS_CODE + ".deletePushmsgHistoryModel.num");
        }
    }

    private void updatePushmsgHistoryModel(ImsgPushmsgHistory imsgPushmsgHistory) throws ApiException {
        if (null == imsgPushmsgHistory) {
            return;
        }
        try {
            imsgPushmsgHistoryMapper.updateByPrimaryKeySelective(imsgPushmsgHistory);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePushmsgHistoryModel.ex", e);
        }
    }

    /**
     * The three values go into a parameter map under the keys pushmsgId, dataState and
     * oldDataState. oldDataState may be null and is passed as is. A count of zero or less throws
     * ".null"; a null id or dataState skips the update.
     */
    private void updateStatePushmsgHistoryModel(Integer pushmsgId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == pushmsgId || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("pushmsgId", pushmsgId);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);

        int flag = 0;
        try {
            flag = imsgPushmsgHistoryMapper.updateStateByPrimaryKey(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePushmsgHistoryModel.ex", e);
        }
        if (flag <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePushmsgHistoryModel.null");
        }
    }

    /**
     * With a null target a new model is created, so the same helper serves insert (null) and
     * update (loaded row). It passes the model and then the domain bean to
     * BeanUtils.copyAllPropertys and returns the model; a copy failure is logged and yields null.
     */
    private ImsgPushmsgHistory makePushmsgHistory(ImsgPushmsgHistoryDomain imsgPushmsgHistoryDomain, ImsgPushmsgHistory imsgPushmsgHistory) {
        if (null == imsgPushmsgHistoryDomain) {
            return null;
        }
        if (null == imsgPushmsgHistory) {
            imsgPushmsgHistory = new ImsgPushmsgHistory();
        }
        try {
            BeanUtils.copyAllPropertys(imsgPushmsgHistory, imsgPushmsgHistoryDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePushmsgHistory", e);
            return null;
        }
        return imsgPushmsgHistory;
    }

    /**
     * The same map drives both this list query and countPushmsgHistory, so paging keys and filters
     * must suit both mapper statements.
     */
    private List<ImsgPushmsgHistory> queryPushmsgHistoryModelPage(Map<String, Object> map) {
        try {
            return imsgPushmsgHistoryMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPushmsgHistoryModel", e);
            return null;
        }
    }

    private int countPushmsgHistory(Map<String, Object> map) {
        int count = 0;
        try {
            count =imsgPushmsgHistoryMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPushmsgHistory", e);
            return count;
        }
        return count;
    }

    @Override
    public void savePushmsgHistory(ImsgPushmsgHistoryDomain imsgPushmsgHistoryDomain) throws ApiException {
        // The check runs before anything else, so a null bean fails here with "参数为空" and not with
        // a NullPointerException later.
        String msg = this.checkPushmsgHistory(imsgPushmsgHistoryDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePushmsgHistory.checkPushmsgHistory", msg);
        }
        // If the copy fails, the null model passes through the default and save helpers as no-ops,
        // and nothing is inserted and nothing is thrown.
        ImsgPushmsgHistory imsgPushmsgHistory = this.makePushmsgHistory(imsgPushmsgHistoryDomain, null);
        this.setPushmsgHistoryDefault(imsgPushmsgHistory);
        this.savePushmsgHistoryModel(imsgPushmsgHistory);
    }

    @Override
    public void updatePushmsgHistoryState(Integer pushmsgId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePushmsgHistoryModel(pushmsgId, dataState, oldDataState);
    }

    @Override
    public void updatePushmsgHistory(ImsgPushmsgHistoryDomain imsgPushmsgHistoryDomain) throws ApiException {
        String msg = this.checkPushmsgHistory(imsgPushmsgHistoryDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePushmsgHistory.checkPushmsgHistory", msg);
        }
        // The stored row is loaded first, so fields absent from the domain bean keep their stored
        // values before the selective update. An unknown id, or a lookup error, throws ".null"
        // with "数据为空".
        ImsgPushmsgHistory oldImsgPushmsgHistory = this.getPushmsgHistoryModelById(imsgPushmsgHistoryDomain.getPushmsgId());
        if (null == oldImsgPushmsgHistory) {
            throw new ApiException(SYS_CODE + ".updatePushmsgHistory.null", "数据为空");
        }
        ImsgPushmsgHistory imsgPushmsgHistory = this.makePushmsgHistory(imsgPushmsgHistoryDomain, oldImsgPushmsgHistory);
        this.setPushmsgHistoryUpdataDefault(imsgPushmsgHistory);
        this.updatePushmsgHistoryModel(imsgPushmsgHistory);
    }

    @Override
    public ImsgPushmsgHistory getPushmsgHistory(Integer pushmsgId) {
        return this.getPushmsgHistoryModelById(pushmsgId);
    }

    @Override
    public void deletePushmsgHistory(Integer pushmsgId) throws ApiException {
        this.deletePushmsgHistoryModel(pushmsgId);
    }

    @Override
    public QueryResult<ImsgPushmsgHistory> queryPushmsgHistoryPage(Map<String, Object> map) {
        List<ImsgPushmsgHistory> list = this.queryPushmsgHistoryModelPage(map);
        QueryResult<ImsgPushmsgHistory> qr = new QueryResult<ImsgPushmsgHistory>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countPushmsgHistory(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public ImsgPushmsgHistory getPushmsgHistoryByCode(Map<String, Object> map) {
        return this.getPushmsgHistoryModelByCode(map);
    }

    @Override
    public void delPushmsgHistoryByCode(Map<String, Object> map) throws ApiException {
        this.delPushmsgHistoryModelByCode(map);
    }

    @Override
    public boolean savePushmsgHistoryList(List<ImsgPushmsgHistory> imsgPushmsgHistories) {
        boolean flag=false;
        for (ImsgPushmsgHistory imsgPushmsgHistory : imsgPushmsgHistories) {
            int num=this.savePushmsgHistoryModel(imsgPushmsgHistory);
            if(num==0){
                flag=true;
                throw new ApiException("数据录入异常");
            }
        }
        return flag;
    }

}
