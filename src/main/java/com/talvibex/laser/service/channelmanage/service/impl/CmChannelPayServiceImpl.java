/*
 * Stores channel payment rows through a single mapper, checking the domain object, copying it onto
 * a model, filling defaults and then inserting, updating, state-changing, deleting or paging. A
 * save is dropped, logged and not raised, when a row with the same clearing sequence number and
 * tenant already exists. Reads log mapper errors and return null or 0, while writes raise
 * ApiException on mapper errors or wrong row counts. The mapper is injected through its setter and
 * must be set before use.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmChannelPayMapper;
import com.talvibex.laser.service.channelmanage.domain.CmChannelPayDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelPay;
import com.talvibex.laser.service.channelmanage.service.CmChannelPayService;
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

public class CmChannelPayServiceImpl extends BaseServiceImpl implements CmChannelPayService {

    /**
     * Prefix for log entries and ApiException codes, followed by the method name and a suffix such
     * as ".ex" or ".num".
     */
    public static final String SYS_CODE = "cm.CmChannelPayServiceImpl";

    /**
     * Only data access used here; it also serves the database clock for timestamps.
     */
    private CmChannelPayMapper cmChannelPayMapper;


    public void setCmChannelPayMapper(CmChannelPayMapper cmChannelPayMapper) {
        this.cmChannelPayMapper = cmChannelPayMapper;
    }

	/**
	 * Reads the time from the database so timestamps follow the server; on failure it logs and
	 * returns null, and the field stays null.
	 */
	private Date getSysDate() {
        try {
            return this.cmChannelPayMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }


    /**
     * Only a null domain is rejected; an empty string means the input passed, and callers treat
     * any non-blank text as the error message.
     */
    private String checkChannelPay(CmChannelPayDomain cmChannelPayDomain) {
        if (null == cmChannelPayDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        return errorMsg;
    }

    /**
     * Before insert, sets data state 0 and creation time only when missing, modified time always,
     * and a UUID sequence number when it is blank. The two timestamps come from separate database
     * calls.
     */
    private void setChannelPayDefault(CmChannelPay cmChannelPay) {
        if (null == cmChannelPay) {
            return;
        }
        if (null == cmChannelPay.getDataState()) {
        	cmChannelPay.setDataState(0);
        }
        if (null == cmChannelPay.getGmtCreate()) {
        	cmChannelPay.setGmtCreate(this.getSysDate());
        }
        cmChannelPay.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(cmChannelPay.getChannelPaySeqno())) {
        	cmChannelPay.setChannelPaySeqno(this.createUUIDString());
        }
    }

    /**
     * Gives the mapper's highest code, or 0 after logging when the query fails.
     */
    private int getChannelPayMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.cmChannelPayMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelPayMaxCode", e);
        }
        return maxCode;
    }


    /**
     * Updates only refresh the modified time and keep the other fields of the loaded row.
     */
    private void setChannelPayUpdataDefault(CmChannelPay cmChannelPay) {
        if (null == cmChannelPay) {
            return;
        }
        cmChannelPay.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; mapper errors become ApiException with the ".ex" code.
     */
    private void saveChannelPayModel(CmChannelPay cmChannelPay) throws ApiException {
        if (null == cmChannelPay) {
            return;
        }
        try {
            this.cmChannelPayMapper.insert(cmChannelPay);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelPayModel.ex", e);
        }
    }

    /**
     * Null comes back for a null id, a missing row or a failed query alike.
     */
    private CmChannelPay getChannelPayModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.cmChannelPayMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelPayModelById", e);
            return null;
        }
    }

    /**
     * Null or empty criteria return null without any query.
     */
    public CmChannelPay getChannelPayModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmChannelPayMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelPayModelByCode", e);
            return null;
        }
    }

    /**
     * A null or empty map is a no-op; any row count other than one raises ".num" after the mapper
     * has run.
     */
    public void delChannelPayModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.cmChannelPayMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelPayModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delChannelPayModelByCode.num");
        }
    }

    /**
     * Exactly one row must be deleted by id; a null id does nothing.
     */
    private void deleteChannelPayModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int rows = 0;
        try {
            rows = this.cmChannelPayMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelPayModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteChannelPayModel.num");
        }
    }

    /**
     * The updated row count is not checked, so an update matching nothing returns normally.
     */
    private void updateChannelPayModel(CmChannelPay cmChannelPay) throws ApiException {
        if (null == cmChannelPay) {
            return;
        }
        try {
        	cmChannelPayMapper.updateByPrimaryKeySelective(cmChannelPay);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelPayModel.ex", e);
        }
    }

    /**
     * A null id or a null new state skips the update. Zero affected rows raises ".null", while
     * several rows are accepted.
     */
    private void updateStateChannelPayModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> updateStateMap = new HashMap<String, Object>();
        updateStateMap.put("channelPayId", id);
        updateStateMap.put("dataState", dataState);
        updateStateMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.cmChannelPayMapper.updateStateByPrimaryKey(updateStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelPayModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelPayModel.null");
        }
    }

    /**
     * With an old row, the domain's properties are copied onto that instance, so it becomes the
     * update target. Throws if the copy fails.
     */
    private CmChannelPay makeChannelPay(CmChannelPayDomain cmChannelPayDomain, CmChannelPay oldCmChannelPay) {
        // A null domain gives a null model, which the later save or update helpers skip.
        if (null == cmChannelPayDomain) {
            return null;
        }
        CmChannelPay cmChannelPay = null;
        if (null == oldCmChannelPay) {
        	cmChannelPay = new CmChannelPay();
        } else {
        	cmChannelPay = oldCmChannelPay;
        }
        // A failed copy is logged and rethrown, so no partly filled model reaches the mapper.
        try {
            BeanUtils.copyAllPropertys(cmChannelPay, cmChannelPayDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelPay", e);
            throw new ApiException(SYS_CODE + ".makeChannelPay.ex", e);
        }
        return cmChannelPay;
    }

    /**
     * Returns null instead of an empty list when the query fails.
     */
    private List<CmChannelPay> queryChannelPayModelPage(Map<String, Object> map) {
        try {
            return this.cmChannelPayMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelPayModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countChannelPay(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.cmChannelPayMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelPay", e);
        }
        return count;
    }



    /**
     * Checks the input, skips the save when a matching row exists, then builds a new model, fills
     * defaults and inserts.
     */
    @Override
    public void saveChannelPay(CmChannelPayDomain cmChannelPayDomain) throws ApiException {
        String checkMsg = this.checkChannelPay(cmChannelPayDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelPay.checkChannelPay", checkMsg);
        }
        // The duplicate check looks for rows with the same clearing sequence number and tenant. If
        // that query fails it returns null, which counts as no match, and the insert goes ahead.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelClearSeqno", cmChannelPayDomain.getChannelClearSeqno());
        map.put("tenantCode", cmChannelPayDomain.getTenantCode());
        List<CmChannelPay> outList = this.queryChannelPayModelPage(map);
        // When a match exists the call only logs and returns, so the caller is not told the row
        // was not written.
        if(null != outList && !outList.isEmpty()){
        	logger.error(SYS_CODE + ".saveChannelPay.list", map.toString());
            return;
        }
        CmChannelPay cmChannelPay = this.makeChannelPay(cmChannelPayDomain, null);
        this.setChannelPayDefault(cmChannelPay);
        this.saveChannelPayModel(cmChannelPay);
    }


    /**
     * Changes only this row's state, with no cascade to other rows.
     */
    @Override
    public void updateChannelPayState(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
         updateStateChannelPayModel(id,dataState, oldDataState);
    }

    /**
     * The existing row is loaded by channelPayId and must exist. The domain is copied over it, so
     * unset fields keep their stored values, and then the modified time is refreshed.
     */
    @Override
    public void updateChannelPay(CmChannelPayDomain cmChannelPayDomain) throws ApiException {
        String checkMsg = this.checkChannelPay(cmChannelPayDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelPay.checkChannelPay", checkMsg);
        }
        CmChannelPay oldCmChannelPay = this.getChannelPayModelById(cmChannelPayDomain.getChannelPayId());
        if(null == oldCmChannelPay){
            throw new ApiException(SYS_CODE + ".updateChannelPay.null", "数据为空");
        }
        CmChannelPay cmChannelPay = this.makeChannelPay(cmChannelPayDomain, oldCmChannelPay);
        this.setChannelPayUpdataDefault(cmChannelPay);
        this.updateChannelPayModel(cmChannelPay);
    }

    /**
     * Null for a null id, a missing row or a failed query.
     */
    @Override
    public CmChannelPay getChannelPay(Integer id) {
        return this.getChannelPayModelById(id);
    }

    /**
     * Exactly one row must be removed, otherwise ApiException is raised.
     */
    @Override
    public void deleteChannelPay(Integer id) throws ApiException {
         this.deleteChannelPayModel(id);
    }

    /**
     * The list and the record count come from two separate queries on the same map. Only the count
     * is set on PageTools, and a failed list query leaves the list null.
     */
    @Override
    public QueryResult<CmChannelPay> queryChannelPayPage(Map<String, Object> map) {
        List<CmChannelPay> list = this.queryChannelPayModelPage(map);
        QueryResult<CmChannelPay> result = new QueryResult<CmChannelPay>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelPay(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Null or empty criteria return null without a query.
     */
    @Override
    public CmChannelPay getChannelPayByCode(Map<String, Object> map) {
        return this.getChannelPayModelByCode(map);
    }

    /**
     * A null or empty map does nothing; otherwise exactly one row must be deleted.
     */
    @Override
    public void delChannelPayByCode(Map<String, Object> map) throws ApiException {
         this.delChannelPayModelByCode(map);
    }

}
