/*
 * Manages send-goods API records: it validates incoming domain objects, copies them onto
 * FvSendgoodsApi entities, fills defaults and persists them through the injected
 * FvSendgoodsApiMapper. Public methods hand off to private helpers. Creation runs check, copy,
 * default and insert. Updates load the stored row by id, copy the domain over it and refresh the
 * modified time. State changes and deletes build parameter maps for the mapper. Reads log mapper
 * failures and return null or zero, while writes wrap failures in ApiException and also throw when
 * the affected-row count is not what they require.
 */
package com.talvibex.laser.service.financialvoucher.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsApiMapper;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsApiDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsApiReDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsApi;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发货单接口(FvSendgoodsApi)表服务实现类
 */
public class FvSendgoodsApiServiceImpl extends BaseServiceImpl implements FvSendgoodsApiService {
    /**
     * Prefix for every logged error and ApiException code raised here; each use appends the method
     * name and sometimes a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "fv.FvSendgoodsApiServiceImpl";

    private FvSendgoodsApiMapper fvSendgoodsApiMapper;

    /**
     * Setter injection; every helper calls this mapper, so it must be set before any public method
     * is used.
     */
    public void setFvSendgoodsApiMapper(FvSendgoodsApiMapper fvSendgoodsApiMapper) {
        this.fvSendgoodsApiMapper = fvSendgoodsApiMapper;
    }

    /**
     * The current time comes from the database through the mapper, not from the JVM clock; on
     * failure it logs and returns null, so callers may then write null timestamps.
     */
    private Date getSysDate() {
        try {
            return fvSendgoodsApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise, which is
     * why callers test the result with isNotBlank. A null domain short-circuits with its own
     * message, and each failing field appends a message ending in a semicolon; only the tenant
     * code is checked.
     */
    private String checkSendgoodsApi(FvSendgoodsApiDomain fvSendgoodsApiDomain) {
        if (null == fvSendgoodsApiDomain){
            return "参数为空";
        }
        StringBuffer sb = new StringBuffer();
        if (StringUtils.isBlank(fvSendgoodsApiDomain.getTenantCode())){
            sb.append("TenantCode为空;") ;
        }
        return sb.toString();
    }

    /**
     * A single sysDate fetch serves both timestamps, so a new row gets matching create and
     * modified times.
     */
    private void setSendgoodsApiDefault(FvSendgoodsApi fvSendgoodsApi) {
        if (null == fvSendgoodsApi) {
            return;
        }
        // A dataState already set by the caller is kept; only null becomes 0.
        if (null == fvSendgoodsApi.getDataState()) {
            fvSendgoodsApi.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        // A caller-supplied create time survives, while the modified time is always overwritten
        // below.
        if (null == fvSendgoodsApi.getGmtCreate()) {
            fvSendgoodsApi.setGmtCreate(sysDate);
        }
        fvSendgoodsApi.setGmtModified(sysDate);
        // The code is generated through the inherited getNo only when blank, passing the entity's
        // tenant code; a code supplied by the caller is kept as is.
        if (StringUtils.isBlank(fvSendgoodsApi.getSendgoodsApiCode())){
            fvSendgoodsApi.setSendgoodsApiCode(getNo(null, "FvSendgoodsApi", "fvSendgoodsApi", fvSendgoodsApi.getTenantCode()));
        }
    }

    private int getSendgoodsApiMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.fvSendgoodsApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsApiMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; create time and state come from the stored row that
     * the domain was copied onto.
     */
    private void setSendgoodsApiUpdataDefault(FvSendgoodsApi fvSendgoodsApi) {
        if (null == fvSendgoodsApi) {
            return;
        }
        fvSendgoodsApi.setGmtModified(this.getSysDate());
    }

    /**
     * A null entity returns silently without any insert.
     */
    private void saveSendgoodsApiModel(FvSendgoodsApi fvSendgoodsApi) throws ApiException {
        if (null == fvSendgoodsApi) {
            return;
        }
        try {
            fvSendgoodsApiMapper.insert(fvSendgoodsApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsApiModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; otherwise a single insertBatch call is made, so any failure
     * surfaces as one ApiException for the whole list.
     */
    private void saveSendgoodsApiBatchModel(List<FvSendgoodsApi> fvSendgoodsApiList) throws ApiException {
        if (null == fvSendgoodsApiList || fvSendgoodsApiList.isEmpty()) {
            return;
        }
        try {
            fvSendgoodsApiMapper.insertBatch(fvSendgoodsApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsApiBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both yield null, so callers cannot tell a missing row from a
     * mapper error.
     */
    private FvSendgoodsApi getSendgoodsApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        try {
            return fvSendgoodsApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsApiModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without querying; the lookup is keyed on the map's contents.
     */
    private FvSendgoodsApi getSendgoodsApiModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return fvSendgoodsApiMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsApiModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row: zero rows (no match) and more than one both throw the
     * ".num" ApiException.
     */
    private void delSendgoodsApiModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = fvSendgoodsApiMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSendgoodsApiModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delSendgoodsApiModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, here keyed on the primary key.
     */
    private void deleteSendgoodsApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int num = 0;
        try {
            num = fvSendgoodsApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteSendgoodsApiModel.num");
        }
    }

    /**
     * Same exactly-one-row rule; the entity carries its own primary key for the update.
     */
    private void updateSendgoodsApiModel(FvSendgoodsApi fvSendgoodsApi) throws ApiException {
        if (null == fvSendgoodsApi) {
            return;
        }
        int num = 0;
        try {
            num = fvSendgoodsApiMapper.updateByPrimaryKey(fvSendgoodsApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsApiModel.num");
        }
    }

    /**
     * The caller's paramMap is merged after the fixed keys, so an entry with the same name, for
     * example "dataState", replaces the argument's value. A null oldDataState is passed on
     * unchanged. Unlike delete and update, any positive row count is accepted and only zero
     * throws.
     */
    private void updateStateSendgoodsApiModel(Integer channelsendApiId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = fvSendgoodsApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsApiModel.ex", e);
        }
        if (num <= 0) {
           throw new ApiException(SYS_CODE + ".updateStateSendgoodsApiModel.null");
        }
    }

    /**
     * Same map building and positive-count rule as the update by id. Only the code is checked for
     * blank here; the public caller also rejects a blank tenant code.
     */
    private void updateStateSendgoodsApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode); 
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = fvSendgoodsApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSendgoodsApiModelByCode.ex", e);
        }
        if (num <= 0) {
           throw new ApiException(SYS_CODE + ".updateStateSendgoodsApiModelByCode.null");
        }
    }
    
    /**
     * Copies all domain properties onto the given entity, or onto a fresh one when null; in an
     * update the copied values replace the stored ones. If the copy throws, it logs and returns
     * null.
     */
    private FvSendgoodsApi makeSendgoodsApi(FvSendgoodsApiDomain fvSendgoodsApiDomain, FvSendgoodsApi fvSendgoodsApi) {
        if (null == fvSendgoodsApiDomain) {
            return null;
        }
        if(null == fvSendgoodsApi){
            fvSendgoodsApi = new FvSendgoodsApi();
        }
        try {
            BeanUtils.copyAllPropertys(fvSendgoodsApi, fvSendgoodsApiDomain);
            return fvSendgoodsApi;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSendgoodsApi", e);
            return null;
        }
    }
    
    private FvSendgoodsApiReDomain makeFvSendgoodsApiReDomain(FvSendgoodsApi fvSendgoodsApi) {
        if (null == fvSendgoodsApi) {
            return null;
        }
        FvSendgoodsApiReDomain reDomain = new FvSendgoodsApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, fvSendgoodsApi);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFvSendgoodsApiReDomain", e);
            return null;
        } 
    }
    
    /**
     * paramMap is passed straight to the mapper; a failure returns null rather than an empty list.
     */
    private List<FvSendgoodsApi> querySendgoodsApiModelPage(Map<String, Object> paramMap) {
        try {
            List<FvSendgoodsApi> list = fvSendgoodsApiMapper.query(paramMap);
        	
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendgoodsApiModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countSendgoodsApi(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = fvSendgoodsApiMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSendgoodsApi", e);
        }
        return count;
    }
    /**
     * Validation runs before the copy, so an invalid domain throws ApiException carrying the check
     * message and no entity is built.
     */
    private FvSendgoodsApi createFvSendgoodsApi(FvSendgoodsApiDomain fvSendgoodsApiDomain) {
        String checkStr = this.checkSendgoodsApi(fvSendgoodsApiDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveSendgoodsApi.checkSendgoodsApi", checkStr);
        }
        FvSendgoodsApi fvSendgoodsApi = makeSendgoodsApi(fvSendgoodsApiDomain, null);
        this.setSendgoodsApiDefault(fvSendgoodsApi);
        return fvSendgoodsApi;
    }

    @Override
	public String saveSendgoodsApi(FvSendgoodsApiDomain fvSendgoodsApiDomain) throws ApiException {
		// Returns the code on the entity, which is either the caller's code or the one generated
		// in setSendgoodsApiDefault.
		FvSendgoodsApi fvSendgoodsApi = this.createFvSendgoodsApi(fvSendgoodsApiDomain);
        this.saveSendgoodsApiModel(fvSendgoodsApi);
        return fvSendgoodsApi.getSendgoodsApiCode();
	}
    
    @Override
	public String saveSendgoodsApiBatch(List<FvSendgoodsApiDomain> fvSendgoodsApiDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == fvSendgoodsApiDomainList || fvSendgoodsApiDomainList.isEmpty()) {
            return null;
        }
        List<FvSendgoodsApi> fvSendgoodsApiList = new ArrayList<FvSendgoodsApi>();
        String resStr = "";
        // Every item is validated and defaulted before the batch insert, so one invalid item (say
        // the third of three, with a blank tenant code) throws before any row is inserted.
        for (FvSendgoodsApiDomain fvSendgoodsApiDomain : fvSendgoodsApiDomainList) {
        	FvSendgoodsApi fvSendgoodsApi = this.createFvSendgoodsApi(fvSendgoodsApiDomain);
            // resStr is overwritten on each pass, so only the last item's code is returned: codes
            // A, B, C give C.
            resStr = fvSendgoodsApi.getSendgoodsApiCode();
            fvSendgoodsApiList.add(fvSendgoodsApi);
        }
        this.saveSendgoodsApiBatchModel(fvSendgoodsApiList);
        return resStr;
	}

    @Override
	public void updateSendgoodsApiState(Integer channelsendApiId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id returns here; a null dataState is ignored silently one level down.
        if (null == channelsendApiId) {
            return;
        }
        this.updateStateSendgoodsApiModel(channelsendApiId, dataState,oldDataState, paramMap);
	}
    
    @Override
	public void updateSendgoodsApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant code and code must be non-blank, otherwise the call is a silent no-op.
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateSendgoodsApiModelByCode(tenantCode,channelsendApiCode, dataState,oldDataState, paramMap);
	}
    
    
    @Override
	public void updateSendgoodsApi(FvSendgoodsApiDomain fvSendgoodsApiDomain) throws ApiException {
        // A null domain fails this check before the id is read. A null id, or an id with no stored
        // row, makes the lookup return null and ends in the ".null" ApiException below.
        String checkStr = this.checkSendgoodsApi(fvSendgoodsApiDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsApi.checkSendgoodsApi", checkStr);
        }
        FvSendgoodsApi oldFvSendgoodsApi = this.getSendgoodsApiModelById(fvSendgoodsApiDomain.getSendgoodsApiId());
        if (null == oldFvSendgoodsApi) {
            throw new ApiException(SYS_CODE + ".updateSendgoodsApi.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the entity sent to updateByPrimaryKey
        // starts from the stored values.
        FvSendgoodsApi fvSendgoodsApi = this.makeSendgoodsApi(fvSendgoodsApiDomain, oldFvSendgoodsApi);
        this.setSendgoodsApiUpdataDefault(fvSendgoodsApi);
        this.updateSendgoodsApiModel(fvSendgoodsApi);
	}

	@Override
	public FvSendgoodsApi getSendgoodsApi(Integer channelsendApiId) {
		// Returns null for a null id, a missing row or a failed query alike.
		if (null == channelsendApiId) {
            return null;
        }
        return this.getSendgoodsApiModelById(channelsendApiId);
	}

	@Override
	public void deleteSendgoodsApi(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId) {
            return;
        }
        this.deleteSendgoodsApiModel(channelsendApiId);
	}

	@Override
	public QueryResult<FvSendgoodsApi> querySendgoodsApiPage(Map<String, Object> paramMap) {
        // The list and the count use the same paramMap, so both see the same filters. The list can
        // be null after a failed query while recordCount falls back to 0; only recordCount is set
        // on PageTools here.
        List<FvSendgoodsApi> list = querySendgoodsApiModelPage(paramMap);
        QueryResult<FvSendgoodsApi> result = new QueryResult<FvSendgoodsApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSendgoodsApi(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public FvSendgoodsApi getSendgoodsApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		// A blank tenant code or code returns null without querying.
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiCode", channelsendApiCode);
        return this.getSendgoodsApiModelByCode(paramMap);
	}

	@Override
	public void deleteSendgoodsApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		// A blank tenant code or code is a silent no-op; otherwise the exactly-one-row rule of
		// delSendgoodsApiModelByCode applies.
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiCode", channelsendApiCode);
        delSendgoodsApiModelByCode(paramMap);
	}
}
