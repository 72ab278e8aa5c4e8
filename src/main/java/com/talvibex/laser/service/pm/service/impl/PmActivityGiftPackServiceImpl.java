/*
 * Persists and reads activity gift packs through PmActivityGiftPackMapper, turning
 * PmActivityGiftPackDomain input into PmActivityGiftPack rows. Saving runs validation, a bean copy
 * onto a new model, then default filling (state, database time, generated code, tenant code)
 * before the insert. Updating loads the stored row by id, copies the domain over it and refreshes
 * only the modified time. Rows are addressed either by primary key or by the tenantCode plus
 * giftPackCode pair. Write paths raise ApiException when the mapper fails or the affected row
 * count is wrong, while read paths log the error and return null or 0.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityGiftPackMapper;
import com.talvibex.laser.service.pm.domain.PmActivityGiftPackDomain;
import com.talvibex.laser.service.pm.domain.PmActivityGiftPackReDomain;
import com.talvibex.laser.service.pm.model.PmActivityGiftPack;
import com.talvibex.laser.service.pm.service.PmActivityGiftPackService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmActivityGiftPackServiceImpl extends BaseServiceImpl implements PmActivityGiftPackService {
    /**
     * Prefix for every log message and ApiException code raised here, each followed by the method
     * name and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityGiftPackServiceImpl";
    
    /**
     * Injected through the setter below; every method here goes through it, so it must be set
     * before any call.
     */
    private PmActivityGiftPackMapper pmActivityGiftPackMapper;
    public void setPmActivityGiftPackMapper(PmActivityGiftPackMapper pmActivityGiftPackMapper) {
        this.pmActivityGiftPackMapper = pmActivityGiftPackMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on failure it logs and
     * returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return pmActivityGiftPackMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes and a non-blank message when it fails; callers
     * treat any non-blank result as a rejection. A null domain is the only case rejected here.
     */
    private String checkActivityGiftPack(PmActivityGiftPackDomain pmActivityGiftPackDomain) {
        String str = "";
        if (null == pmActivityGiftPackDomain) {
            str = "参数为空";
            return str;
        }
        return str;
    }

	/**
	 * Fills only the fields the caller left empty, so supplied values win; gmtModified is the one
	 * field always overwritten.
	 */
	private void setActivityGiftPackDefault(PmActivityGiftPack pmActivityGiftPack) {
        if (null == pmActivityGiftPack) {
            return;
        }
        if (null == pmActivityGiftPack.getDataState()) {
        	pmActivityGiftPack.setDataState(1);
        }
        // One database time feeds both timestamps, so a new row gets equal gmtCreate and
        // gmtModified unless the caller set gmtCreate.
        Date date = getSysDate();
        if (null == pmActivityGiftPack.getGmtCreate()) {
        	pmActivityGiftPack.setGmtCreate(date);
        }
        pmActivityGiftPack.setGmtModified(date);
        // createUUIDString comes from BaseServiceImpl; this generated code is what the save
        // methods hand back to the caller.
        if (StringUtils.isBlank(pmActivityGiftPack.getGiftPackCode())) {
        	pmActivityGiftPack.setGiftPackCode(createUUIDString());
        }

    	// A blank tenant code is replaced by a fixed constant, so such rows all share that tenant.
    	if (StringUtils.isBlank(pmActivityGiftPack.getTenantCode())) {
    		pmActivityGiftPack.setTenantCode("2020021100000063");
        }
        
    }

    /**
     * Returns the mapper's value, or the initial 0 if the call throws, since the exception is only
     * logged.
     */
    private int getActivityGiftPackMaxCode() {
        int code = 0;
        try {
            return pmActivityGiftPackMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getActivityGiftPackMaxCode", e);
        }
        return code;
    }

    /**
     * Unlike the insert defaults, only the modified time is refreshed here; state, code and tenant
     * keep whatever the copy left.
     */
    private void setActivityGiftPackUpdataDefault(PmActivityGiftPack pmActivityGiftPack) {
        if (null == pmActivityGiftPack) {
            return;
        }
        pmActivityGiftPack.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is rethrown as ApiException with the
     * cause attached.
     */
    private void saveActivityGiftPackModel(PmActivityGiftPack pmActivityGiftPack) throws ApiException {
        if (null == pmActivityGiftPack) {
            return;
        }
        try {
            pmActivityGiftPackMapper.insert(pmActivityGiftPack);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveActivityGiftPackModel.ex", e);
        }
    }

    /**
     * Null or empty lists do nothing; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveActivityGiftPackBatchModel(List<PmActivityGiftPack> pmActivityGiftPackList) throws ApiException {
        if (null == pmActivityGiftPackList || pmActivityGiftPackList.isEmpty()) {
            return;
        }
        try {
            pmActivityGiftPackMapper.insertBatch(pmActivityGiftPackList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveActivityGiftPackBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper error alike, so callers cannot tell
     * these apart.
     */
    private PmActivityGiftPack getActivityGiftPackModelById(Integer giftPackId) {
        if (null == giftPackId) {
            return null;
        }
        try {
            return pmActivityGiftPackMapper.selectByPrimaryKey(giftPackId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getActivityGiftPackModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and giftPackCode keys, as the public getActivityGiftPackByCode builds
     * them; null or empty maps return null.
     */
    private PmActivityGiftPack getActivityGiftPackModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pmActivityGiftPackMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getActivityGiftPackModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: a count of 0 or of 2 and more raises the ".num" error, and
     * the check runs after the delete call.
     */
    private void delActivityGiftPackModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rect = 0;
        try {
            rect = pmActivityGiftPackMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delActivityGiftPackModelByCode.ex", e);
        }
        if (1 != rect)
            throw new ApiException(SYS_CODE + ".delActivityGiftPackModelByCode.num");
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deleteActivityGiftPackModel(Integer giftPackId) throws ApiException {
        if (null == giftPackId) {
            return;
        }
        int rect = 0;
        try {
            rect = pmActivityGiftPackMapper.deleteByPrimaryKey(giftPackId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteActivityGiftPackModel.ex", e);
        }
        if (1 != rect)
            throw new ApiException(SYS_CODE + ".deleteActivityGiftPackModel.num");
    }

    /**
     * updateByPrimaryKey must report exactly one row, otherwise ".num" is raised.
     */
    private void updateActivityGiftPackModel(PmActivityGiftPack pmActivityGiftPack) throws ApiException {
        if (null == pmActivityGiftPack) {
            return;
        }
        int rcount = 0;
        try {
            rcount = pmActivityGiftPackMapper.updateByPrimaryKey(pmActivityGiftPack);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateActivityGiftPackModel.ex", e);
        }
        if (1 != rcount) {
            throw new ApiException(SYS_CODE + ".updateActivityGiftPackModel.num");
        }
    }

    /**
     * Null id or null target state makes this a no-op. oldDataState is passed even when null; the
     * condition it forms is left to the mapper.
     */
    private void updateStateActivityGiftPackModel(Integer giftPackId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == giftPackId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("giftPackId", giftPackId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry named giftPackId, dataState or
        // oldDataState overrides the argument.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rcount = 0;
        try {
            rcount = pmActivityGiftPackMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateActivityGiftPackModel.ex", e);
        }
        // Any positive count is accepted here, unlike the exactly-one checks on update and delete.
        if (rcount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateActivityGiftPackModel.null");
        }
    }
    
    /**
     * tenantCode is not checked here; updateActivityGiftPackStateByCode rejects a blank tenant
     * before calling in.
     */
    private void updateStateActivityGiftPackModelByCode(String tenantCode ,String giftPackCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if (StringUtils.isBlank(giftPackCode) || null == dataState) {
    		return;
    	}
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("tenantCode", tenantCode);
    	paramMap.put("giftPackCode", giftPackCode);
    	paramMap.put("dataState", dataState);
    	paramMap.put("oldDataState", oldDataState);
    	if (null != expmap && !expmap.isEmpty()) {
    		paramMap.putAll(expmap);
    	}
    	int rcount = 0;
    	try {
    		rcount = pmActivityGiftPackMapper.updateStateByCode(paramMap);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".updateStateActivityGiftPackModelByCode.ex", e);
    	}
    	if (rcount <= 0) {
    		throw new ApiException(SYS_CODE + ".updateStateActivityGiftPackModelByCode.null");
    	}
    }

    /**
     * The model is the copy target and the domain the source; passing the loaded row lets update
     * merge the domain into stored values. A copy failure is logged and yields null.
     */
    private PmActivityGiftPack makeActivityGiftPack(PmActivityGiftPackDomain pmActivityGiftPackDomain, PmActivityGiftPack pmActivityGiftPack) {
        if (null == pmActivityGiftPackDomain) {
            return null;
        }
        if (null == pmActivityGiftPack) {
            pmActivityGiftPack = new PmActivityGiftPack();
        }
        try {
            BeanUtils.copyAllPropertys(pmActivityGiftPack, pmActivityGiftPackDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeActivityGiftPack", e);
            return null;
        }
        return pmActivityGiftPack;
    }

    /**
     * Maps a stored model to the response domain with the same bean copy, returning null on a null
     * input or a copy failure.
     */
    private PmActivityGiftPackReDomain makePmActivityGiftPackReDomain(PmActivityGiftPack pmActivityGiftPack) {
        if (null == pmActivityGiftPack) {
            return null;
        }
        PmActivityGiftPackReDomain pmActivityGiftPackReDomain = new PmActivityGiftPackReDomain();
        try {
            BeanUtils.copyAllPropertys(pmActivityGiftPackReDomain, pmActivityGiftPack);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmActivityGiftPackReDomain", e);
            return null;
        }
        return pmActivityGiftPackReDomain;
    }

    /**
     * Passes the caller's filter and paging map straight to the mapper; errors give a null list.
     */
    private List<PmActivityGiftPack> queryActivityGiftPackModelPage(Map<String, Object> parammap) {
        try {
            return pmActivityGiftPackMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryActivityGiftPackModel", e);
            return null;
        }
    }

    /**
     * Uses the same map as the page query; on error the count falls back to 0, so a failed page
     * reads as empty.
     */
    private int countActivityGiftPack(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmActivityGiftPackMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countActivityGiftPack", e);
        }
        return count;
    }

	/**
	 * Order matters: validation first, then the copy, then defaults, so generated values only fill
	 * gaps the domain left.
	 */
	private PmActivityGiftPack createPmActivityGiftPack(PmActivityGiftPackDomain pmActivityGiftPackDomain) {
		String errMsg = this.checkActivityGiftPack(pmActivityGiftPackDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveActivityGiftPack.checkActivityGiftPack", errMsg);
		}
		PmActivityGiftPack pmActivityGiftPack = makeActivityGiftPack(pmActivityGiftPackDomain, null);
		this.setActivityGiftPackDefault(pmActivityGiftPack);
		return pmActivityGiftPack;
	}

    @Override
    public String saveActivityGiftPack(PmActivityGiftPackDomain pmActivityGiftPackDomain) throws ApiException {
    	PmActivityGiftPack pmActivityGiftPack = createPmActivityGiftPack(pmActivityGiftPackDomain);
        saveActivityGiftPackModel(pmActivityGiftPack);
        return pmActivityGiftPack.getGiftPackCode();
    }
    
    @Override
	public String saveActivityGiftPackBatch(List<PmActivityGiftPackDomain> pmActivityGiftPackDomainList) throws ApiException {
    	if (null == pmActivityGiftPackDomainList || pmActivityGiftPackDomainList.isEmpty()) {
    		return null;
    	}
    	List<PmActivityGiftPack> pmActivityGiftPackList = new ArrayList<PmActivityGiftPack>();
    	String code = "";
    	for (PmActivityGiftPackDomain pmActivityGiftPackDomain : pmActivityGiftPackDomainList) {
    		PmActivityGiftPack pmActivityGiftPack = createPmActivityGiftPack(pmActivityGiftPackDomain);
    		code = pmActivityGiftPack.getGiftPackCode();
    		pmActivityGiftPackList.add(pmActivityGiftPack);
    	}
		saveActivityGiftPackBatchModel(pmActivityGiftPackList);
		return code;
	}

    @Override
    public void updateActivityGiftPackState(Integer giftPackId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == giftPackId) {
            return;
        }
        updateStateActivityGiftPackModel(giftPackId, dataState, oldDataState, map);
    }

    @Override
    public void updateActivityGiftPackStateByCode(String tenantCode ,String giftPackCode, Integer dataState, Integer oldDataState,
    		Map<String, Object> map) throws ApiException {
    	if (StringUtils.isBlank(giftPackCode) || StringUtils.isBlank(tenantCode)) {
    		return;
    	}
    	updateStateActivityGiftPackModelByCode(tenantCode, giftPackCode, dataState, oldDataState, map);
    }

    @Override
    public void updateActivityGiftPack(PmActivityGiftPackDomain pmActivityGiftPackDomain) throws ApiException {
        String errMsg = checkActivityGiftPack(pmActivityGiftPackDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateActivityGiftPack.checkActivityGiftPack", errMsg);
        }
        PmActivityGiftPack oldPmActivityGiftPack = getActivityGiftPackModelById(pmActivityGiftPackDomain.getGiftPackId());
        if (null == oldPmActivityGiftPack) {
            throw new ApiException(SYS_CODE + ".updateActivityGiftPack.null", "数据为空");
        }
        PmActivityGiftPack pmActivityGiftPack = makeActivityGiftPack(pmActivityGiftPackDomain, oldPmActivityGiftPack);
        setActivityGiftPackUpdataDefault(pmActivityGiftPack);
        updateActivityGiftPackModel(pmActivityGiftPack);
    }

    @Override
    public PmActivityGiftPack getActivityGiftPack(Integer giftPackId) {
        if (null == giftPackId) {
            return null;
        }
        return getActivityGiftPackModelById(giftPackId);
    }

    @Override
    public void deleteActivityGiftPack(Integer giftPackId) throws ApiException {
        if (null == giftPackId) {
            return;
        }
        deleteActivityGiftPackModel(giftPackId);
    }

    @Override
    public QueryResult<PmActivityGiftPack> queryActivityGiftPackPage(Map<String, Object> map) {
        List<PmActivityGiftPack> list = queryActivityGiftPackModelPage(map);
        QueryResult<PmActivityGiftPack> queryResult = new QueryResult<PmActivityGiftPack>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(countActivityGiftPack(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

	@Override
	public PmActivityGiftPack getActivityGiftPackByCode(String tenantCode, String giftPackCode) throws ApiException {
		if (StringUtils.isBlank(giftPackCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
    	Map<String, Object> paremt = new HashMap<String, Object>();
    	paremt.put("tenantCode",tenantCode);
    	paremt.put("giftPackCode",giftPackCode);
    	PmActivityGiftPack pmActivityGiftPack = this.getActivityGiftPackModelByCode(paremt);
		return pmActivityGiftPack;
	}

	@Override
	public void deleteActivityGiftPackByCode(String tenantCode, String giftPackCode) throws ApiException {
		if (StringUtils.isBlank(giftPackCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
    	Map<String, Object> paremt = new HashMap<String, Object>();
    	paremt.put("tenantCode",tenantCode);
    	paremt.put("giftPackCode",giftPackCode);
		this.delActivityGiftPackModelByCode(paremt);
	}


}
