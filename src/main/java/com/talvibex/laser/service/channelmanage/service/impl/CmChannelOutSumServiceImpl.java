/*
 * Keeps receivable summary rows in the database and, when a summary is saved or its state changes,
 * pushes the change down to the matching detail rows through CmChannelOutService. Each public
 * write checks the domain object, copies it onto a model, fills defaults and hands the model to
 * the mapper. Reads log mapper errors and return null or 0, while writes turn mapper errors and
 * wrong row counts into ApiException. The mapper and the detail service are supplied by setters
 * and must both be set before any public method is called.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmChannelOutSumMapper;
import com.talvibex.laser.service.channelmanage.domain.CmChannelOutSumDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelOutSum;
import com.talvibex.laser.service.channelmanage.service.CmChannelOutService;
import com.talvibex.laser.service.channelmanage.service.CmChannelOutSumService;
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

/**
 * 应收对账，平台应收汇总ServiceImpl
 *
 */
public class CmChannelOutSumServiceImpl extends BaseServiceImpl implements CmChannelOutSumService {

    /**
     * Prefix for log entries and ApiException codes; callers append the method name and a suffix
     * such as ".ex" when the mapper threw or ".num" when the affected row count was not one.
     */
    public static final String SYS_CODE = "cm.CmChannelOutSumServiceImpl";

    /**
     * Data access for summary rows; every database read and write in this class goes through it,
     * including the database clock.
     */
    private CmChannelOutSumMapper cmChannelOutSumMapper;
    
    /**
     * Detail-row service that save and state change call after the summary row itself has been
     * written.
     */
    private CmChannelOutService cmChannelOutService;

    public void setCmChannelOutSumMapper(CmChannelOutSumMapper cmChannelOutSumMapper) {
        this.cmChannelOutSumMapper = cmChannelOutSumMapper;
    }

    public void setCmChannelOutService(CmChannelOutService cmChannelOutService) {
		this.cmChannelOutService = cmChannelOutService;
	}

	/**
	 * Timestamps come from the database rather than the JVM clock, so create and modified times
	 * follow the database server; on failure this logs and returns null, leaving the timestamp
	 * null instead of aborting the write.
	 */
	private Date getSysDate() {
        try {
            return this.cmChannelOutSumMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }


    /**
     * An empty string means the input passed; callers treat any non-blank result as the rejection
     * message, and here only a null domain is rejected.
     */
    private String checkChannelOutSum(CmChannelOutSumDomain cmChannelOutSumDomain) {
        if (null == cmChannelOutSumDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        return errorMsg;
    }

    /**
     * Fills a new row before insert: data state 0 and creation time only when absent, modified
     * time always, and a fresh UUID as sequence number when it is null or blank. Each timestamp is
     * a separate database call, so gmtCreate and gmtModified may differ slightly.
     */
    private void setChannelOutSumDefault(CmChannelOutSum cmChannelOutSum) {
        if (null == cmChannelOutSum) {
            return;
        }
        if (null == cmChannelOutSum.getDataState()) {
            cmChannelOutSum.setDataState(0);
        }
        if (null == cmChannelOutSum.getGmtCreate()) {
            cmChannelOutSum.setGmtCreate(this.getSysDate());
        }
        cmChannelOutSum.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(cmChannelOutSum.getChannelOutSumSeqno())) {
        	cmChannelOutSum.setChannelOutSumSeqno(this.createUUIDString());
        }
    }

    /**
     * Returns the mapper's highest code, or 0 after logging if the query fails.
     */
    private int getChannelOutSumMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.cmChannelOutSumMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelOutSumMaxCode", e);
        }
        return maxCode;
    }


    /**
     * The update path only refreshes the modified time; creation time, state and sequence number
     * keep the values loaded from the existing row.
     */
    private void setChannelOutSumUpdataDefault(CmChannelOutSum cmChannelOutSum) {
        if (null == cmChannelOutSum) {
            return;
        }
        cmChannelOutSum.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception is rethrown as ApiException with
     * the ".ex" code.
     */
    private void saveChannelOutSumModel(CmChannelOutSum cmChannelOutSum) throws ApiException {
        if (null == cmChannelOutSum) {
            return;
        }
        try {
            this.cmChannelOutSumMapper.insert(cmChannelOutSum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelOutSumModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both give null, so callers cannot tell a missing row from an
     * error except through the log.
     */
    private CmChannelOutSum getChannelOutSumModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return this.cmChannelOutSumMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelOutSumModelById", e);
            return null;
        }
    }

    /**
     * A null or empty criteria map returns null without touching the database, so no lookup runs
     * without criteria.
     */
    public CmChannelOutSum getChannelOutSumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmChannelOutSumMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelOutSumModelByCode", e);
            return null;
        }
    }

    /**
     * A null or empty map does nothing; otherwise exactly one row must be removed, and zero or
     * several rows raise the ".num" ApiException after the mapper call has already run.
     */
    public void delChannelOutSumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.cmChannelOutSumMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelOutSumModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delChannelOutSumModelByCode.num");
        }
    }

    /**
     * Same rule as the code-based delete: a null id is a no-op, and anything other than exactly
     * one deleted row raises ApiException.
     */
    private void deleteChannelOutSumModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int rows = 0;
        try {
            rows = this.cmChannelOutSumMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelOutSumModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteChannelOutSumModel.num");
        }
    }

    /**
     * Unlike the deletes, the affected row count is not checked here, so an update that matches no
     * row returns normally.
     */
    private void updateChannelOutSumModel(CmChannelOutSum cmChannelOutSum) throws ApiException {
        if (null == cmChannelOutSum) {
            return;
        }
        try {
            this.cmChannelOutSumMapper.updateByPrimaryKeySelective(cmChannelOutSum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelOutSumModel.ex", e);
        }
    }

    /**
     * A null id or a null new state makes this a no-op; oldDataState may be null and is passed
     * through in the map. The check is rows <= 0, so several updated rows are accepted and only
     * zero rows raises ".null".
     */
    private void updateStateChannelOutSumModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> updateStateMap = new HashMap<String, Object>();
        updateStateMap.put("channelOutSumId", id);
        updateStateMap.put("dataState", dataState);
        updateStateMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.cmChannelOutSumMapper.updateStateByPrimaryKey(updateStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelOutSumModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelOutSumModel.null");
        }
    }

    /**
     * With an old row, the domain's properties are copied onto that same instance, so the loaded
     * row becomes the update target. Throws ApiException if the copy fails.
     */
    private CmChannelOutSum makeChannelOutSum(CmChannelOutSumDomain cmChannelOutSumDomain, CmChannelOutSum oldCmChannelOutSum) {
        // A null domain yields a null model, which the save and update helpers then skip.
        if (null == cmChannelOutSumDomain) {
            return null;
        }
        CmChannelOutSum cmChannelOutSum = null;
        if (null == oldCmChannelOutSum) {
        	cmChannelOutSum = new CmChannelOutSum();
        } else {
        	cmChannelOutSum = oldCmChannelOutSum;
        }
        // A failed property copy is both logged and rethrown, so callers never receive a
        // half-filled model.
        try {
            BeanUtils.copyAllPropertys(cmChannelOutSum, cmChannelOutSumDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelOutSum", e);
            throw new ApiException(SYS_CODE + ".makeChannelOutSum.ex", e);
        }
        return cmChannelOutSum;
    }

    /**
     * On a query failure this returns null rather than an empty list, and callers pass that null
     * on.
     */
    private List<CmChannelOutSum> queryChannelOutSumModelPage(Map<String, Object> map) {
        try {
            return this.cmChannelOutSumMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelOutSumModel", e);
            return null;
        }
    }

    /**
     * A failed count logs and reports 0, so a paged result can show zero records even when rows
     * exist.
     */
    private int countChannelOutSum(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.cmChannelOutSumMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelOutSum", e);
        }
        return count;
    }



    /**
     * Steps run in order: check, build a new model, fill defaults, insert, then update the detail
     * rows. The detail update runs only if the insert did not throw.
     */
    @Override
    public void saveChannelOutSum(CmChannelOutSumDomain cmChannelOutSumDomain) throws ApiException {
        String checkMsg = this.checkChannelOutSum(cmChannelOutSumDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelOutSum.checkChannelOutSum", checkMsg);
        }
        CmChannelOutSum cmChannelOutSum = this.makeChannelOutSum(cmChannelOutSumDomain, null);
        this.setChannelOutSumDefault(cmChannelOutSum);
        this.saveChannelOutSumModel(cmChannelOutSum);
        
        //更新 应收流水子集
        Map<String, Object> updateMap = new HashMap<>();
        // The detail rows are matched on tenant, summary date, channel and batch; the domain's
        // fchannelCode is sent under the key fchannelClassifyCode.
        updateMap.put("tenantCode", cmChannelOutSumDomain.getTenantCode());
        updateMap.put("date", cmChannelOutSumDomain.getChannelOutSumDate());
        updateMap.put("fchannelClassifyCode", cmChannelOutSumDomain.getFchannelCode());
        updateMap.put("batchNumber", cmChannelOutSumDomain.getBatchNumber());
        this.cmChannelOutService.updateChannelOutBitch(updateMap);
    }


    /**
     * Changes the summary's state first, then applies the same new and old state to detail rows
     * that share its batch number.
     */
    @Override
    public void updateChannelOutSumState(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
         updateStateChannelOutSumModel(id,dataState, oldDataState);
         
         // Only the id is passed in, so the stored row is read back to get the batch number that
         // selects the detail rows.
         CmChannelOutSum cmChannelOutSum = this.getChannelOutSum(id);
         
         //更新子集流水状态
         Map<String, Object> updateMap = new HashMap<>();
         updateMap.put("dataState", dataState);
         updateMap.put("oldDataState", oldDataState);
         updateMap.put("batchNumber", cmChannelOutSum.getBatchNumber());
         cmChannelOutService.updateChannelOutByBitch(updateMap);
    }

    /**
     * Loads the stored row by channelOutSumId and rejects the call if it is absent. The domain is
     * then copied over that row, so fields the copy does not set keep their stored values.
     */
    @Override
    public void updateChannelOutSum(CmChannelOutSumDomain cmChannelOutSumDomain) throws ApiException {
        String checkMsg = this.checkChannelOutSum(cmChannelOutSumDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelOutSum.checkChannelOutSum", checkMsg);
        }
        CmChannelOutSum oldCmChannelOutSum = this.getChannelOutSumModelById(cmChannelOutSumDomain.getChannelOutSumId());
        if(null == oldCmChannelOutSum){
            throw new ApiException(SYS_CODE + ".updateChannelOutSum.null", "数据为空");
        }
        CmChannelOutSum cmChannelOutSum = this.makeChannelOutSum(cmChannelOutSumDomain, oldCmChannelOutSum);
        this.setChannelOutSumUpdataDefault(cmChannelOutSum);
        this.updateChannelOutSumModel(cmChannelOutSum);
    }

    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    @Override
    public CmChannelOutSum getChannelOutSum(Integer id) {
        return this.getChannelOutSumModelById(id);
    }

    /**
     * Exactly one row must be deleted, otherwise ApiException is raised.
     */
    @Override
    public void deleteChannelOutSum(Integer id) throws ApiException {
         this.deleteChannelOutSumModel(id);
    }

    /**
     * The list and the total are fetched in two separate queries with the same map. Only the
     * record count is set on PageTools, and a failed list query leaves the list null.
     */
    @Override
    public QueryResult<CmChannelOutSum> queryChannelOutSumPage(Map<String, Object> map) {
        List<CmChannelOutSum> list = this.queryChannelOutSumModelPage(map);
        QueryResult<CmChannelOutSum> result = new QueryResult<CmChannelOutSum>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelOutSum(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Null or empty criteria give null without a query.
     */
    @Override
    public CmChannelOutSum getChannelOutSumByCode(Map<String, Object> map) {
        return this.getChannelOutSumModelByCode(map);
    }

    /**
     * A null or empty map is a no-op; otherwise exactly one row must be deleted.
     */
    @Override
    public void delChannelOutSumByCode(Map<String, Object> map) throws ApiException {
         this.delChannelOutSumModelByCode(map);
    }

}
