/*
 * Implements the GeneralStat service by turning incoming domain objects into GeneralStat models
 * and passing them to a GeneralStatMapper for insert, batch insert, update, state change, delete
 * and paged query. Each public method is a thin wrapper over a private helper that builds a model
 * or parameter map, calls the mapper and translates failures. Write helpers wrap mapper exceptions
 * in ApiException and check affected row counts, while most read helpers log and return null or
 * zero instead. The mapper must be injected through setGeneralStatMapper before any other call.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GeneralStatMapper;
import com.talvibex.laser.service.suyang.domain.GeneralStatDomain;
import com.talvibex.laser.service.suyang.domain.GeneralStatReDomain;
import com.talvibex.laser.service.suyang.model.GeneralStat;
import com.talvibex.laser.service.suyang.service.GeneralStatService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GeneralStat服务接口实现
 */
public class GeneralStatServiceImpl extends BaseServiceImpl implements GeneralStatService {
    /**
     * Prefix for every logged message and ApiException code here, followed by the helper name and
     * a suffix such as ".ex" for a mapper exception, ".num" for an unexpected row count or ".null"
     * for no affected rows.
     */
    private static final String SYS_CODE = "suyang.GeneralStatServiceImpl";

    /**
     * Stays null until setGeneralStatMapper runs; every helper reads it directly.
     */
    private GeneralStatMapper generalStatMapper;

    public void setGeneralStatMapper(GeneralStatMapper generalStatMapper) {
        this.generalStatMapper = generalStatMapper;
    }
    /**
     * Reads the current date from the database through the mapper; any failure is logged and
     * yields null.
     */
    private Date getSysDate(){
        try{
            return this.generalStatMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * An empty string means the domain passed; callers treat any non-blank result as a rejection,
     * and only a null domain produces one.
     */
    private String checkGeneralStat(GeneralStatDomain generalStatDomain) {
        String rstr ="";
		if (null == generalStatDomain) {
            return "参数为空";
        }
        return rstr;
    }

    private void setGeneralStatDefault(GeneralStat generalStat) {
        if (null == generalStat) {
            return;
        }
    }

    /**
     * A mapper failure is logged and returns 0, the same value rsint starts with.
     */
    private int getGeneralStatMaxCode() {
        int rsint = 0;
        try {
            return this.generalStatMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGeneralStatMaxCode", e);
        }
        return rsint;
    }

    private void setGeneralStatUpdataDefault(GeneralStat generalStat) {
        if (null == generalStat) {
            return;
        }
    }

    /**
     * A null model is skipped silently rather than rejected.
     */
    private void saveGeneralStatModel(GeneralStat generalStat) throws ApiException {
        if (null == generalStat) {
            return;
        }
        try {
            this.generalStatMapper.insert(generalStat);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGeneralStatModel.ex", e);
        }
    }
    /**
     * The whole list goes to the mapper in one insertBatch call, so any mapper error surfaces as
     * one ApiException for the batch.
     */
    private void saveGeneralStatBatchModel(List<GeneralStat> generalStatList) throws ApiException {
        if (null == generalStatList || generalStatList.isEmpty()) {
            return;
        }
        try {
            this.generalStatMapper.insertBatch(generalStatList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGeneralStatBatchModel.ex", e);
        }
    }
    /**
     * A null id returns null without querying, and a mapper error is logged and also returns null,
     * so callers see a missing row and a failed read the same way.
     */
    private GeneralStat getGeneralStatModelById(Integer GeneralStatId) {
        if (null == GeneralStatId) {
            return null;
        }
        try {
            return this.generalStatMapper.selectByPrimaryKey(GeneralStatId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGeneralStatModelById", e);
            return null;
        }
    }

    /**
     * Needs at least one entry; getGeneralStatByCode always puts two keys, even with null values,
     * so its calls always reach the mapper.
     */
    private GeneralStat getGeneralStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.generalStatMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGeneralStatModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: no match and more than one match both raise the ".num"
     * code. This method throws ApiException without declaring it, so ApiException must be
     * unchecked.
     */
    private void delGeneralStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.generalStatMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGeneralStatModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delGeneralStatModelByCode.num");
        }
    }

    /**
     * As with the code-based delete, anything other than one deleted row raises ".num".
     */
    private void deleteGeneralStatModel(Integer GeneralStatId) throws ApiException {
        if (null == GeneralStatId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.generalStatMapper.deleteByPrimaryKey(GeneralStatId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGeneralStatModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteGeneralStatModel.num");
        }
    }

    /**
     * The update goes by primary key and must touch exactly one row.
     */
    private void updateGeneralStatModel(GeneralStat generalStat) throws ApiException {
        if (null == generalStat) {
            return;
        }
        int rows = 0;
        try {
            rows = this.generalStatMapper.updateByPrimaryKey(generalStat);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGeneralStatModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateGeneralStatModel.num");
        }

    }

    /**
     * expmap is merged after the fixed keys, so an expmap entry with the same name replaces them;
     * for example dataState 1 with expmap {dataState: 2} sends 2. A null oldDataState is still put
     * into the map.
     */
    private void updateStateGeneralStatModel(Integer GeneralStatId, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GeneralStatId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GeneralStatId", GeneralStatId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.generalStatMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGeneralStatModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive row count is accepted here; only zero
        // or fewer raises ".null".
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGeneralStatModel.null");
        }

    }

    /**
     * Only a blank code or null dataState skips the call; tenantCode is put into the map as given,
     * null included.
     */
    private void updateStateGeneralStatModelByCode(String tenantCode, String GeneralStatCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(GeneralStatCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GeneralStatCode", GeneralStatCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.generalStatMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGeneralStatModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGeneralStatModelByCode.null");
        }

    }
    /**
     * With an existing model the domain's properties are copied onto it, which is how
     * updateGeneralStat merges changes into the loaded row; with null a fresh model is built.
     */
    private GeneralStat makeGeneralStat(GeneralStatDomain generalStatDomain, GeneralStat generalStat) {
        if (null == generalStatDomain) {
            return null;
        }
        if (null == generalStat) {
            generalStat = new GeneralStat();
        }
        try {
            // A failed copy is logged and raised as an ApiException, so callers never get a null
            // model.
            BeanUtils.copyAllPropertys(generalStat, generalStatDomain);
            return generalStat;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGeneralStat", e);
            throw new ApiException(SYS_CODE + ".makeGeneralStat.ex", e);
        }
    }

    /**
     * Unlike makeGeneralStat, a copy failure here is only logged and returns null.
     */
    private GeneralStatReDomain makeGeneralStatReDomain(GeneralStat generalStat) {
        if (null == generalStat) {
            return null;
        }
        GeneralStatReDomain generalStatReDomain = new GeneralStatReDomain();
        try {
            BeanUtils.copyAllPropertys(generalStatReDomain, generalStat);
            return generalStatReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGeneralStatReDomain", e);
            return null;
        }
    }

    /**
     * The parameter map goes to the mapper unchanged; queryGeneralStatPage passes the same map to
     * countGeneralStat.
     */
    private List<GeneralStat> queryGeneralStatModelPage(Map<String, Object> parammap) {
        try {
            // Query errors are logged and raised as an ApiException.
            List<GeneralStat> list = this.generalStatMapper.query(parammap);
            return list;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGeneralStatModel", e);
            throw new ApiException(SYS_CODE + ".queryGeneralStatModel.ex", e);
        }
    }

    /**
     * A count failure is logged and leaves 0, so a page can carry rows while reporting a record
     * count of 0.
     */
    private int countGeneralStat(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.generalStatMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGeneralStat", e);
        }
        return count;
    }

    /**
     * Runs validation, builds a new model from the domain, then applies defaults; single and batch
     * saves both use the ".saveGeneralStat" error code from here.
     */
    private GeneralStat createGeneralStat(GeneralStatDomain generalStatDomain) {
        String errMsg = this.checkGeneralStat(generalStatDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveGeneralStat.checkGeneralStat", errMsg);
        }
        GeneralStat generalStat = this.makeGeneralStat(generalStatDomain, null);
        this.setGeneralStatDefault(generalStat);
        return generalStat;
    }    
    
   
    @Override
    public String saveGeneralStat(GeneralStatDomain generalStatDomain) throws ApiException {
    	GeneralStat generalStat = this.createGeneralStat(generalStatDomain);
        this.saveGeneralStatModel(generalStat);
        // Returns the dimcode held on the model after the insert.
        return generalStat.getDimcode();
    }

    @Override
    public String saveGeneralStatBatch(List<GeneralStatDomain> generalStatDomainList) throws ApiException {
    	// Returns null for a null or empty list and the empty string rs after a successful batch.
    	if (null == generalStatDomainList || generalStatDomainList.isEmpty()) {
    		return null;
    	}
    	List<GeneralStat> generalStatList=new ArrayList<GeneralStat>();
    	String rs="";
    	// Every domain is validated and converted before any insert, so a rejected element stops
    	// the batch before the database is written.
    	for(GeneralStatDomain generalStatDomain:generalStatDomainList){
    		GeneralStat generalStat = this.createGeneralStat(generalStatDomain);
    		generalStatList.add(generalStat);
    	}
        this.saveGeneralStatBatchModel(generalStatList);
    	return rs;
    }

    @Override
    public void updateGeneralStatState(Integer GeneralStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateGeneralStatModel(GeneralStatId, dataState, oldDataState, map);
    }

    @Override
    public void updateGeneralStatStateByCode(String tenantCode, String GeneralStatCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateGeneralStatModelByCode(tenantCode, GeneralStatCode, dataState, oldDataState, map);
    }

    @Override
    public void updateGeneralStat(GeneralStatDomain generalStatDomain) throws ApiException {
        String errMsg = this.checkGeneralStat(generalStatDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateGeneralStat.checkGeneralStat", errMsg);
        }
        // checkGeneralStat guarantees a non-null domain here; a null or unknown id makes the
        // lookup return null and raises ".null".
        GeneralStat generalStat = this.getGeneralStatModelById(generalStatDomain.getGeneralstatid());
        if (null == generalStat) {
            throw new ApiException(SYS_CODE + ".updateGeneralStat.null", "数据为空");
        }
        // Copies the domain onto the loaded record, so the primary-key update writes the merged
        // row.
        GeneralStat generalStatUp = this.makeGeneralStat(generalStatDomain, generalStat);
        this.setGeneralStatUpdataDefault(generalStatUp);
        this.updateGeneralStatModel(generalStatUp);
    }

    @Override
    public GeneralStat getGeneralStat(Integer GeneralStatId) {
        return this.getGeneralStatModelById(GeneralStatId);
    }

    @Override
    public void deleteGeneralStat(Integer GeneralStatId) throws ApiException {
        this.deleteGeneralStatModel(GeneralStatId);
    }

    @Override
    public QueryResult<GeneralStat> queryGeneralStatPage(Map<String, Object> map) {
        // A query error is raised before any result is built.
        List<GeneralStat> list = this.queryGeneralStatModelPage(map);
        QueryResult<GeneralStat> result = new QueryResult<GeneralStat>();
        PageTools pt=new PageTools();
        // The count uses the same filter map as the list query, giving the total matching records
        // rather than the page size.
        pt.setRecordCount(this.countGeneralStat(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public GeneralStat getGeneralStatByCode(String tenantCode, String GeneralStatCode) throws ApiException {
        // The key names match those that updateStateGeneralStatModelByCode uses for the same
        // lookup.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GeneralStatCode", GeneralStatCode);
        return this.getGeneralStatModelByCode(map);
    }

    @Override
    public void deleteGeneralStatByCode(String tenantCode, String GeneralStatCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GeneralStatCode", GeneralStatCode);
        // Raises an ApiException unless exactly one row matches the tenant and code.
        this.delGeneralStatModelByCode(map);
    }
    
}
