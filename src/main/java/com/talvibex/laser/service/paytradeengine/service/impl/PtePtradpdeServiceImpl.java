/*
 * Stores and manages trade product records through an injected mapper, keyed by a numeric id or by
 * a code map. Saving validates the code and tenant, copies the domain's properties onto a new
 * model, defaults its state and stamps both timestamps with the database's current time before
 * inserting. Updates, state changes and deletes go to the mapper by primary key, and deleting by
 * code uses a lookup map. Paged queries pass one parameter map to both the list query and the
 * count.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradpdeMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradpdeDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpde;
import com.talvibex.laser.service.paytradeengine.service.PtePtradpdeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易产品: the trade products (pte_ptradpde) a trade's ptradpdeCode names, kept per tenant by code.
 */
public class PtePtradpdeServiceImpl extends BaseServiceImpl implements PtePtradpdeService {
    /**
     * Prefix for every ApiException code and log entry raised here, such as
     * "pte.PtePtradpdeServiceImpl.getSysDate".
     */
    public static final String SYS_CODE = "pte.PtePtradpdeServiceImpl";

    /**
     * Set through the setter below, and used by every method, so it must be set before any call.
     */
    private PtePtradpdeMapper ptePtradpdeMapper;

    public void setPtePtradpdeMapper(PtePtradpdeMapper ptePtradpdeMapper) {
        this.ptePtradpdeMapper = ptePtradpdeMapper;
    }

    /**
     * Takes the time from the database rather than the JVM. On any failure it logs and returns
     * null, so a save or update still runs, but with null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.ptePtradpdeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    // 传入参数检查
    private String checkPtradpde(PtePtradpdeDomain ptePtradpdeDomain) {
        if (null == ptePtradpdeDomain) {
            return "参数为空";
        }
        // An empty result means the input is valid. Messages accumulate, so blank code and blank
        // tenant yield both texts joined, each ending in ";".
        String msg = "";
        if (StringUtils.isBlank(ptePtradpdeDomain.getPtradpdeCode())) {
            msg = msg + "交易产品代码为空;";
        }
        if (StringUtils.isBlank(ptePtradpdeDomain.getTenantCode())) {
            msg = msg + "租户代码为空;";
        }
        return msg;
    }

    /**
     * Callers here always pass null, so a fresh model is built each time.
     */
    private PtePtradpde makePtradpde(PtePtradpdeDomain ptePtradpdeDomain, PtePtradpde ptePtradpde) {
        if (null == ptePtradpde) {
            ptePtradpde = new PtePtradpde();
        }
        try {
            // Any copy failure is rethrown as an unchecked ApiException tagged with this method.
            BeanUtils.copyAllPropertys(ptePtradpde, ptePtradpdeDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makePtradpde", e);
        }
        return ptePtradpde;
    }

    @Override
    public void savePtradpde(PtePtradpdeDomain ptePtradpdeDomain) throws ApiException {
        String msg = checkPtradpde(ptePtradpdeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePtradpde.checkPtradpde", msg);
        }
        PtePtradpde ptePtradpde = makePtradpde(ptePtradpdeDomain, null);
        // A caller-supplied state is kept. Only a missing one defaults to 0.
        if (null == ptePtradpde.getDataState()) {
            ptePtradpde.setDataState(0);
        }
        ptePtradpde.setGmtCreate(getSysDate());
        // On insert the modified time equals the creation time.
        ptePtradpde.setGmtModified(ptePtradpde.getGmtCreate());
        try {
            this.ptePtradpdeMapper.insert(ptePtradpde);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtradpde.ex", e);
        }
    }

    @Override
    public void updatePtradpdeState(Integer ptradpdeId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or null target state returns silently without touching the database.
        if (null == ptradpdeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptradpdeId", ptradpdeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Zero matched rows throws. With oldDataState set, this also covers a row whose current
        // state differs.
        if (this.ptePtradpdeMapper.updateStateByPrimaryKey(map) <= 0) {
            throw new ApiException(SYS_CODE + ".updatePtradpdeState.null");
        }
    }

    @Override
    public void updatePtradpde(PtePtradpdeDomain ptePtradpdeDomain) throws ApiException {
        if (null == ptePtradpdeDomain || null == ptePtradpdeDomain.getPtradpdeId()) {
            throw new ApiException(SYS_CODE + ".updatePtradpde.null", "参数为空");
        }
        // The model is built from the domain alone, not loaded from the stored row. Unlike the
        // deletes, the count of changed rows is not checked.
        PtePtradpde ptePtradpde = makePtradpde(ptePtradpdeDomain, null);
        ptePtradpde.setGmtModified(getSysDate());
        this.ptePtradpdeMapper.updateByPrimaryKeySelective(ptePtradpde);
    }

    @Override
    public PtePtradpde getPtradpde(Integer ptradpdeId) {
        if (null == ptradpdeId) {
            return null;
        }
        return this.ptePtradpdeMapper.selectByPrimaryKey(ptradpdeId);
    }

    @Override
    public void deletePtradpde(Integer ptradpdeId) throws ApiException {
        if (null == ptradpdeId) {
            return;
        }
        // Exactly one row must go. Zero, or more than one, throws.
        if (1 != this.ptePtradpdeMapper.deleteByPrimaryKey(ptradpdeId)) {
            throw new ApiException(SYS_CODE + ".deletePtradpde.num");
        }
    }

    @Override
    public QueryResult<PtePtradpde> queryPtradpdePage(Map<String, Object> map) {
        // The same map filters the page and the count, so recordCount is the total number of
        // matches, not the list size.
        List<PtePtradpde> ptePtradpdeList = this.ptePtradpdeMapper.query(map);
        QueryResult<PtePtradpde> queryResult = new QueryResult<PtePtradpde>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.ptePtradpdeMapper.count(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptePtradpdeList);
        return queryResult;
    }

    @Override
    public PtePtradpde getPtradpdeByCode(Map<String, Object> map) {
        // A null or empty map returns null instead of querying without filters.
        if (null == map || map.isEmpty()) {
            return null;
        }
        return this.ptePtradpdeMapper.getByCode(map);
    }

    @Override
    public void delPtradpdeByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        // As with deletion by id, anything but exactly one removed row throws.
        if (1 != this.ptePtradpdeMapper.delByCode(map)) {
            throw new ApiException(SYS_CODE + ".delPtradpdeByCode.num");
        }
    }
}
