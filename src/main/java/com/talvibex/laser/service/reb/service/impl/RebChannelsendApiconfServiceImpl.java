/*
 * Stores and reads channel business configuration rows through the injected mapper, which must be
 * set through its setter before any call. Saving runs checkChannelsendApiconf, copies the domain
 * object onto a new model, fills defaults (data state, timestamps from the database clock, a
 * generated code) and then inserts. Updating loads the existing row by id, copies the domain over
 * it and writes it back. Update, state and delete helpers wrap mapper failures in ApiException and
 * check the affected-row count, and inserts only wrap failures. Most read helpers log the error
 * and return null or zero instead of throwing.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebChannelsendApiconfMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendApiconfDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendApiconfReDomain;
import com.talvibex.laser.service.reb.model.RebChannelsendApiconf;
import com.talvibex.laser.service.reb.service.RebChannelsendApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道业务配置表接口实现类
 *
 */
public class RebChannelsendApiconfServiceImpl extends BaseServiceImpl implements RebChannelsendApiconfService {
    /**
     * Prefix for log messages and ApiException codes, so each error names the method that failed.
     */
    private static final String SYS_CODE = "reb.RebChannelsendApiconfServiceImpl";

    private RebChannelsendApiconfMapper rebChannelsendApiconfMapper;

    public void setRebChannelsendApiconfMapper(RebChannelsendApiconfMapper rebChannelsendApiconfMapper) {
        this.rebChannelsendApiconfMapper = rebChannelsendApiconfMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock; on failure it logs and returns null, which leaves gmtCreate and
     * gmtModified null.
     */
    private Date getSysDate() {
    	try{
    		return rebChannelsendApiconfMapper.selectSysDate();
    	} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the input is valid, otherwise messages that each end in a
     * semicolon, e.g. a blank tenant code gives "TenantCode为空;". A null domain returns "参数为空" at
     * once. Callers reject on any non-blank result.
     */
    private String checkChannelsendApiconf(RebChannelsendApiconfDomain rebChannelsendApiconfDomain) {
        String wa = "";
        if (null == rebChannelsendApiconfDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(rebChannelsendApiconfDomain.getTenantCode())) {
            wa += "TenantCode为空;";
        }
        return wa;
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when unset, while gmtModified is
     * always overwritten. The date is fetched once, so a new row gets equal create and modify
     * times. A blank code is replaced by one from the inherited getNo, keyed by the row's tenant
     * code.
     */
    private void setChannelsendApiconfDefault(RebChannelsendApiconf rebChannelsendApiconf) {
        if (null == rebChannelsendApiconf) {
            return;
        }
        if (null == rebChannelsendApiconf.getDataState()) {
            rebChannelsendApiconf.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == rebChannelsendApiconf.getGmtCreate()) {
            rebChannelsendApiconf.setGmtCreate(sysDate);
        }
        rebChannelsendApiconf.setGmtModified(sysDate);
        if (StringUtils.isBlank(rebChannelsendApiconf.getChannelsendApiconfCode())) {
            rebChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "RebChannelsendApiconf", "rebChannelsendApiconf", rebChannelsendApiconf.getTenantCode()));
        }
    }

    /**
     * Reads the highest code from the mapper; yields 0 after logging if the query fails.
     */
    private int getChannelsendApiconfMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.rebChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Refreshes only the modification time; creation time and state are left as loaded.
     */
    private void setChannelsendApiconfUpdataDefault(RebChannelsendApiconf rebChannelsendApiconf) {
        if (null == rebChannelsendApiconf) {
            return;
        }
        rebChannelsendApiconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; insert failures become ApiException.
     */
    private void saveChannelsendApiconfModel(RebChannelsendApiconf rebChannelsendApiconf) throws ApiException {
        if (null == rebChannelsendApiconf) {
            return;
        }
        try {
            rebChannelsendApiconfMapper.insert(rebChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call; a null or empty list writes nothing.
     */
    private void saveChannelsendApiconfBatchModel(final List<RebChannelsendApiconf> rebChannelsendApiconfList) throws ApiException {
        if (null == rebChannelsendApiconfList || rebChannelsendApiconfList.isEmpty()) {
            return;
        }
        try {
            rebChannelsendApiconfMapper.insertBatch(rebChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * Unlike the code lookup, a mapper failure here is thrown as ApiException rather than logged.
     */
    private RebChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            return rebChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getChannelsendApiconfModelById.ex", e);
        }
    }

    /**
     * The map carries tenantCode and channelsendApiconfCode. A failure is logged and returns null,
     * so callers cannot tell a missing row from an error.
     */
    private RebChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: zero (no match) or more than one raises the ".num"
     * ApiException.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = rebChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
        }
    }
    
    /**
     * Same rule as the code-based delete: the primary-key delete must affect exactly one row.
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int num = 0;
        try {
            num = rebChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * Writes every column of the merged model by primary key and requires exactly one affected
     * row.
     */
    private void updateChannelsendApiconfModel(RebChannelsendApiconf rebChannelsendApiconf) throws ApiException {
        if (null == rebChannelsendApiconf) {
            return;
        }
        int num = 0;
        try {
        	num = rebChannelsendApiconfMapper.updateByPrimaryKey(rebChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }
    
    /**
     * A null id or target state returns without touching the database. expmap is merged last, so a
     * key it shares with the fixed entries (e.g. dataState) replaces the argument. Any count of
     * one or more is accepted, and zero raises ".null".
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }	
        int num = 0;
        try {
        	num = rebChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
        }
    }
    
    /**
     * Same as the id-based state change but matched on tenant and code; a null tenantCode is
     * passed through here because only the public caller checks it.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode,String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }	
        int num = 0;
        try {
        	num = rebChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
        }
    }
    
    /**
     * Copies the domain's properties onto the target (first argument). When an existing model is
     * passed, it is changed in place and returned. Any copy failure is logged and yields null.
     */
    private RebChannelsendApiconf makeChannelsendApiconf(RebChannelsendApiconfDomain rebChannelsendApiconfDomain, RebChannelsendApiconf rebChannelsendApiconf) {
        if (null == rebChannelsendApiconfDomain) {
            return null;
        }
        if (null == rebChannelsendApiconf) {
            rebChannelsendApiconf = new RebChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(rebChannelsendApiconf, rebChannelsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
            return null;
        }
        return rebChannelsendApiconf;
    }

    /**
     * Builds a fresh return-domain object from a stored model; copy failure is logged and yields
     * null.
     */
    private RebChannelsendApiconfReDomain makeRebChannelsendApiconfReDomain(RebChannelsendApiconf rebChannelsendApiconf) {
        if (null == rebChannelsendApiconf) {
            return null;
        }
        RebChannelsendApiconfReDomain reDomain = new RebChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRebChannelsendApiconfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged, so filter and paging keys must already be in
     * it; null on failure.
     */
    private List<RebChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
    	try{
    		return rebChannelsendApiconfMapper.query(map);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
    		return null;
    	}
    }
    
    /**
     * Uses the same filter map as the list query; a failure is logged and counts as 0.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
    	int count = 0;
    	try {
    		count = rebChannelsendApiconfMapper.count(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
    	}
    	return count;
    }

    /**
     * Order matters: validate first, then copy, then fill defaults. Validation messages travel as
     * the ApiException detail.
     */
    private RebChannelsendApiconf createRebChannelsendApiconf(RebChannelsendApiconfDomain rebChannelsendApiconfDomain) {
        String checkChannelsendApiconf = checkChannelsendApiconf(rebChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkChannelsendApiconf)) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }
        RebChannelsendApiconf rebChannelsendApiconf = makeChannelsendApiconf(rebChannelsendApiconfDomain, null);
        setChannelsendApiconfDefault(rebChannelsendApiconf);
        return rebChannelsendApiconf;
    }

    @Override
    public String saveChannelsendApiconf(RebChannelsendApiconfDomain rebChannelsendApiconfDomain) throws ApiException {
        // The returned code is either the one the caller supplied or the one generated in
        // setChannelsendApiconfDefault.
        RebChannelsendApiconf rebChannelsendApiconf = createRebChannelsendApiconf(rebChannelsendApiconfDomain);
        saveChannelsendApiconfModel(rebChannelsendApiconf);
        return rebChannelsendApiconf.getChannelsendApiconfCode();
    }

    @Override
    public String saveChannelsendApiconfBatch(List<RebChannelsendApiconfDomain> rebChannelsendApiconfDomainList) throws ApiException {
        if (null == rebChannelsendApiconfDomainList || rebChannelsendApiconfDomainList.isEmpty()) {
            return null;
        }
        List<RebChannelsendApiconf> rebChannelsendApiconfList = new ArrayList<RebChannelsendApiconf>();
        String chnnelsendApiconfCode = "";
        for (RebChannelsendApiconfDomain rebChannelsendApiconfDomain : rebChannelsendApiconfDomainList) {
            RebChannelsendApiconf rebChannelsendApiconf = createRebChannelsendApiconf(rebChannelsendApiconfDomain);
            chnnelsendApiconfCode = rebChannelsendApiconf.getChannelsendApiconfCode(); 
            rebChannelsendApiconfList.add(rebChannelsendApiconf);
        }
        saveChannelsendApiconfBatchModel(rebChannelsendApiconfList);
        return chnnelsendApiconfCode;
    }

    /**
     * A null id is a no-op here, and a null dataState is a no-op in the helper.
     */
    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, map);
    }
    
    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code are required; if either is blank, nothing happens.
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendApiconfModelByCode(tenantCode,channelsendApiconfCode, dataState, oldDataState, map);
    }

    /**
     * Fails with "数据为空" when the id matches no row. The domain's values are copied over the loaded
     * row, the modification time is refreshed, and the full row is written back, expecting one
     * affected row.
     */
    @Override
    public void updateChannelsendApiconf(RebChannelsendApiconfDomain rebChannelsendApiconfDomain) throws ApiException {
        String checkChannelsendApiconf = checkChannelsendApiconf(rebChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkChannelsendApiconf)) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }
        RebChannelsendApiconf oldRebChannelsendApiconf = getChannelsendApiconfModelById(rebChannelsendApiconfDomain.getChannelsendApiconfId());
        if (null == oldRebChannelsendApiconf) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
        }
        RebChannelsendApiconf rebChannelsendApiconf = makeChannelsendApiconf(rebChannelsendApiconfDomain, oldRebChannelsendApiconf);
        setChannelsendApiconfUpdataDefault(rebChannelsendApiconf);
        updateChannelsendApiconfModel(rebChannelsendApiconf);
    }

    @Override
    public RebChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        return getChannelsendApiconfModelById(channelsendApiconfId);
    }

    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    @Override
    public QueryResult<RebChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        List<RebChannelsendApiconf> list = queryChannelsendApiconfModelPage(map);
        QueryResult<RebChannelsendApiconf> result = new QueryResult<RebChannelsendApiconf>();
        PageTools pt=new PageTools();
        pt.setRecordCount(countChannelsendApiconf(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public RebChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return getChannelsendApiconfModelByCode(map);
    }

    @Override
    public void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        delChannelsendApiconfModelByCode(map);
    }
}
