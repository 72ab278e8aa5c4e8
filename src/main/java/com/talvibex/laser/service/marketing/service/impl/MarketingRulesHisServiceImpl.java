/*
 * Stores and reads marketing rule history records through the mapper, with the same layered shape:
 * public methods check input and call private helpers that each wrap one mapper call. Saving fills
 * only the data state and the timestamps; no generated code is assigned. Unlike the plain read
 * helpers, a failure while loading by id or while copying bean properties is logged and rethrown
 * as a RuntimeException. Records can be saved from a domain bean, which is checked and copied
 * first, or straight from an existing model, which goes only through defaults and insert.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.dao.MkMarketingRulesHisMapper;
import com.talvibex.laser.service.marketing.domain.MkMarketingRulesHisDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingRulesHis;
import com.talvibex.laser.service.marketing.service.MarketingRulesHisService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingRulesHisServiceImpl extends BaseServiceImpl implements MarketingRulesHisService {
    /**
     * Prefix for the error codes and log tags built in this class.
     */
    public static final String SYS_CODE = "mk.MARKETING.MarketingRulesHisServiceImpl";

    private MkMarketingRulesHisMapper mkMarketingRulesHisMapper;

    public void setMkMarketingRulesHisMapper(MkMarketingRulesHisMapper mkMarketingRulesHisMapper) {
        this.mkMarketingRulesHisMapper = mkMarketingRulesHisMapper;
    }

    /**
     * Time comes from the database through the mapper. On failure it logs and returns null, which
     * then ends up in the record's timestamps.
     */
    private Date getSysDate() {
        try {
            return this.mkMarketingRulesHisMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingRulesHisServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Rejects only a null bean. Any other bean returns an empty string, which the isNotBlank
     * checks in callers treat as valid.
     */
    private String checkMarketingRulesHis(MkMarketingRulesHisDomainBean mkMarketingRulesHisDomainBean) {
        if (null == mkMarketingRulesHisDomainBean) {
            return "参数为空";
        }
        String  errorReturn = "";
        return errorReturn;
    }

     

    /**
     * Data state defaults to 0 and the creation time is set only when missing. gmtModified is
     * always overwritten with the database time, and a null record is ignored.
     */
    private void setMarketingRulesHisDefault(MkMarketingRulesHis mkMarketingRulesHis) {
        if (null == mkMarketingRulesHis) {
            return;
        }
        if(null ==  mkMarketingRulesHis.getDataState()){
            mkMarketingRulesHis.setDataState(0);
        }
        if(null == mkMarketingRulesHis.getGmtCreate()){
            mkMarketingRulesHis.setGmtCreate(getSysDate());
        }

        mkMarketingRulesHis.setGmtModified(getSysDate());
    }

    /**
     * Returns the mapper's maximum code, or 0 when the mapper throws.
     */
    private int getMaxCode(){
        int code = 0;
        try {
            return 	this.mkMarketingRulesHisMapper.getMaxCode()	;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modified time is refreshed. The creation time and state stay as they were
     * loaded or copied.
     */
    private void setMarketingRulesHisUpdataDefault(MkMarketingRulesHis mkMarketingRulesHis) {
        if (null == mkMarketingRulesHis) {
            return;
        }

         

        mkMarketingRulesHis.setGmtModified(getSysDate());
    }

    /**
     * A null record is skipped without error. Any insert failure becomes the .ex ApiException with
     * its cause.
     */
    private void saveMarketingRulesHisModel(MkMarketingRulesHis mkMarketingRulesHis)
            throws ApiException {
        if (null == mkMarketingRulesHis) {
            return;
        }
        try {
            mkMarketingRulesHisMapper.insert(mkMarketingRulesHis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMarketingRulesHisModel.ex", e);
        }
    }

    /**
     * A null id returns null, but a mapper failure is logged and rethrown as a RuntimeException
     * rather than reported as a missing row. Callers therefore see null only for a null id or an
     * absent row.
     */
    private MkMarketingRulesHis getMarketingRulesHisModelById(Integer ruleHisId) {
        if (null == ruleHisId) {
            return null;
        }
        try {
            return mkMarketingRulesHisMapper.selectByPrimaryKey(ruleHisId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMarketingRulesHisModelById", e);
            throw new RuntimeException(SYS_CODE + ".getMarketingRulesHisModelById", e);
        }
    }

    /**
     * Exactly one row must be deleted. A missing row gives the .num ApiException, and a null id
     * returns without calling the mapper.
     */
    private void deleteMarketingRulesHisModel(Integer ruleHisId)
            throws ApiException {
        if (null == ruleHisId) {
            return;
        }
        int rows = 0;
        try {
            rows = mkMarketingRulesHisMapper.deleteByPrimaryKey(ruleHisId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMarketingRulesHisModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteMarketingRulesHisModel.num");
        }
    }

    /**
     * The affected row count is not checked, so an update that matches no row completes without
     * error.
     */
    private void updateMarketingRulesHisModel(MkMarketingRulesHis mkMarketingRulesHis)
            throws ApiException {
        if (null == mkMarketingRulesHis) {
            return;
        }
        try {
            mkMarketingRulesHisMapper.updateByPrimaryKeySelective(mkMarketingRulesHis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMarketingRulesHisModel.ex", e);
        }
    }

    /**
     * A null id or null target state returns quietly. oldDataState goes into the map as given,
     * even when null, and zero affected rows raise the .null ApiException.
     */
    private void updateStateMarketingRulesHisModel(Integer ruleHisId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == ruleHisId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("ruleHisId", ruleHisId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = mkMarketingRulesHisMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMarketingRulesHisModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMarketingRulesHisModel.null");
        }
    }

    /**
     * Copies the bean onto the given record or a new one. A copy error is logged and rethrown, so no
     * partial record is returned.
     */
    private MkMarketingRulesHis makeMarketingRulesHis(MkMarketingRulesHisDomainBean mkMarketingRulesHisDomainBean,
                                                      MkMarketingRulesHis mkMarketingRulesHis) {
        if (null == mkMarketingRulesHisDomainBean) {
            return null;
        }
        if (null == mkMarketingRulesHis) {
            mkMarketingRulesHis = new MkMarketingRulesHis();
        }
        try {
            BeanUtils.copyAllPropertys(mkMarketingRulesHis, mkMarketingRulesHisDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMarketingRulesHis", e);
            throw new RuntimeException(SYS_CODE + ".makeMarketingRulesHis", e);
        }
        return mkMarketingRulesHis;
    }


    /**
     * Returns null on a mapper failure, so the paged result's list can be null.
     */
    private List<MkMarketingRulesHis> queryMarketingRulesHisModelPage(Map<String, Object> paramMap) {
        try {
            return mkMarketingRulesHisMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMarketingRulesHisModel", e);
        }
        return null;
    }

    /**
     * Returns 0 on a mapper failure.
     */
    private int countMarketingRulesHis(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mkMarketingRulesHisMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMarketingRulesHis", e);
        }
        return count;
    }

    /**
     * Validate, copy into a new record, fill defaults, then insert. Because a copy failure throws,
     * an incompletely copied record is never inserted.
     */
    @Override
    public void saveMarketingRulesHis(MkMarketingRulesHisDomainBean mkMarketingRulesHisDomainBean)
            throws ApiException {
        String errorMsg = checkMarketingRulesHis(mkMarketingRulesHisDomainBean);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveMarketingRulesHis.checkMarketingRulesHis",errorMsg);
        }
        MkMarketingRulesHis mkMarketingRulesHis = makeMarketingRulesHis(mkMarketingRulesHisDomainBean, null);
        setMarketingRulesHisDefault(mkMarketingRulesHis);
        this.saveMarketingRulesHisModel(mkMarketingRulesHis);
    }

    /**
     * No memo exists on this path. The helper's map carries only the id and the two states.
     */
    @Override
    public void updateMarketingRulesHisState(Integer ruleHisId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateMarketingRulesHisModel(ruleHisId, dataState, oldDataState);
    }

    @Override
    public void updateMarketingRulesHis(MkMarketingRulesHisDomainBean mkMarketingRulesHisDomainBean)
            throws ApiException {
        // The null check comes before getRuleHisId below, so a null bean fails with an
        // ApiException instead of a NullPointerException.
        String errorMsg = checkMarketingRulesHis(mkMarketingRulesHisDomainBean);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateMarketingRulesHis.checkMarketingRulesHis",errorMsg);
        }
        // A lookup failure surfaces here as a RuntimeException, not an ApiException. A missing row
        // falls through to the .null check below.
        MkMarketingRulesHis oldMkMarketingRulesHis = getMarketingRulesHisModelById(mkMarketingRulesHisDomainBean.getRuleHisId());
        if (null == oldMkMarketingRulesHis) {
            throw new ApiException(SYS_CODE + ".updateMarketingRulesHis.null","数据为空");
        }
        // The loaded record is the copy target, so properties from the bean are written over
        // stored values before the selective update.
        MkMarketingRulesHis mkMarketingRulesHis = makeMarketingRulesHis(mkMarketingRulesHisDomainBean, oldMkMarketingRulesHis);
        setMarketingRulesHisUpdataDefault(mkMarketingRulesHis);
        updateMarketingRulesHisModel(mkMarketingRulesHis);
    }

    @Override
    public MkMarketingRulesHis getMarketingRulesHis(Integer ruleHisId) {
        return getMarketingRulesHisModelById(ruleHisId);
    }

    @Override
    public void deleteMarketingRulesHis(Integer ruleHisId)
            throws ApiException {
        deleteMarketingRulesHisModel(ruleHisId);
    }

    /**
     * The list query and the count query run separately with the same paramMap. Only the record
     * count is set on PageTools.
     */
    @Override
    public QueryResult<MkMarketingRulesHis> queryMarketingRulesHisPage(Map<String, Object> paramMap) {
        List<MkMarketingRulesHis> list = queryMarketingRulesHisModelPage(paramMap);
        QueryResult<MkMarketingRulesHis> qr = new QueryResult();
        PageTools pt = new PageTools();
        pt.setRecordCount(countMarketingRulesHis(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    /**
     * Bypasses the bean check and the copy step. A null record passes through both helpers
     * unchanged, so nothing is inserted and no error is raised.
     */
    @Override
    public void saveMarketingRulesHis(MkMarketingRulesHis mkMarketingRulesHis) throws ApiException {
        setMarketingRulesHisDefault(mkMarketingRulesHis);
        this.saveMarketingRulesHisModel(mkMarketingRulesHis);
    }
}
