/*
 * Stores and retrieves channel-send API records by converting domain objects to persistence models
 * and calling the mapper. Public methods validate input and copy domain properties onto a model.
 * On create they fill defaults using the database clock, then hand off to private wrappers that
 * call the mapper and turn its exceptions into ApiException codes prefixed by SYS_CODE. Single-row
 * updates and deletes by id or code need exactly one affected row, while state changes need at
 * least one. The mapper, the only shared state, must be injected through its setter before any
 * call.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.dao.InfChannelsendApiMapper;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendApiDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendApiReDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsendApi;
import com.talvibex.laser.service.infuencer.service.InfChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发送信息，渠道外部信息
 */
public class InfChannelsendApiServiceImpl extends BaseServiceImpl implements InfChannelsendApiService {
    /**
     * Prefix for every ApiException code raised here, so a code such as SYS_CODE +
     * ".deleteChannelsendApiModel.num" names both the class and the failing step.
     */
    private static final String SYS_CODE = "inf.InfChannelsendApiServiceImpl";
     
    private InfChannelsendApiMapper infChannelsendApiMapper;

    /**
     * Setter injection point for the mapper; every persistence method dereferences the field, so
     * calling any of them before this is set fails.
     */
    public void setInfChannelsendApiMapper(InfChannelsendApiMapper infChannelsendApiMapper) {
        this.infChannelsendApiMapper = infChannelsendApiMapper;
    }
    /**
     * Reads the current time from the database rather than the JVM clock. A failure is logged and
     * yields null, so callers may stamp null timestamps instead of stopping.
     */
    private Date getSysDate() {
        try {
            return this.infChannelsendApiMapper.selectSysDate();
        } catch(Exception e) {
            this.logger.error("inf.InfChannelsendApiServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * An empty string means the domain passed; callers treat any non-blank result as a validation
     * error. A null domain returns a fixed message at once, while other failures are appended as
     * "message;" fragments, so more checks can be added by further appends.
     */
    private String checkChannelsendApi(InfChannelsendApiDomain infChannelsendApiDomain) {
        String s = null;
        if (null == infChannelsendApiDomain) {
            return "参数为空";
        }
        s = "";
        if(StringUtils.isBlank(infChannelsendApiDomain.getTenantCode())){
            s += "TenantCode为空;";
        }

        return s;
    }

    /**
     * Fills create-time defaults: dataState 0 when unset, gmtCreate only when the caller gave
     * none, and gmtModified always. Both timestamps come from one getSysDate call, so a new row
     * has equal create and modify times. A blank code is replaced by one from the inherited getNo,
     * keyed by the tenant code.
     */
    private void setChannelsendApiDefault(InfChannelsendApi infChannelsendApi) {
        if (null == infChannelsendApi) {
            return;
        }
        if (null == infChannelsendApi.getDataState()) {
            infChannelsendApi.setDataState(0);
        }
        Date date = getSysDate();
        if (null == infChannelsendApi.getGmtCreate()) {
            infChannelsendApi.setGmtCreate(date);
        }
        infChannelsendApi.setGmtModified(date);
        if (StringUtils.isBlank(infChannelsendApi.getChannelsendApiCode())) {
            infChannelsendApi.setChannelsendApiCode(getNo(null, "InfChannelsendApi", "infChannelsendApi", infChannelsendApi.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails, because the failure is only
     * logged.
     */
    private int getChannelsendApiMaxCode() {
        int dataOriginId = 0;
        try {
            return this.infChannelsendApiMapper.getMaxCode();
        } catch(Exception e) {
            this.logger.error("inf.InfChannelsendApiServiceImpl.getChannelsendApiMaxCode", e);
        }

        return dataOriginId;
    }

    /**
     * On update only the modification time is refreshed; gmtCreate and dataState keep whatever the
     * copied row holds.
     */
    private void setChannelsendApiUpdataDefault(InfChannelsendApi infChannelsendApi) {
        if (null == infChannelsendApi) {
            return;
        }
        infChannelsendApi.setGmtModified(getSysDate());
    }

    private void saveChannelsendApiModel(InfChannelsendApi infChannelsendApi) throws ApiException {
        if (null == infChannelsendApi) {
            return;
        }
        try {
            infChannelsendApiMapper.insert(infChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped without touching the mapper, so no empty batch insert is
     * issued.
     */
    private void saveChannelsendApiBatchModel(List<InfChannelsendApi> infChannelsendApiList) throws ApiException {
        if (null == infChannelsendApiList || infChannelsendApiList.isEmpty()) {
            return;
        }
        try {
            infChannelsendApiMapper.insertBatch(infChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiBatchModel.ex", e);
        }
    }

    /**
     * Lookup errors are raised as ApiException; null means no row was found.
     */
    private InfChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if(null == channelsendApiId) {
            return null;
        }
        try {
            return infChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".getChannelsendApiModelById.ex", e);
        }
    }

    /**
     * Unlike the by-id lookup, mapper failures here are logged and turned into null, so a caller
     * cannot tell a failed query from a missing row.
     */
    private InfChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return infChannelsendApiMapper.getByCode(map);
        } catch(Exception e) {
            this.logger.error("inf.InfChannelsendApiServiceImpl.getChannelsendApiModelByCode", e);
            return null;
        }
    }

    /**
     * Needs the delete to remove exactly one row: 0 rows (no match) or 2 rows (duplicate codes)
     * both raise an ApiException ending in ".num".
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return  ;
        }
        int num=0;
        try {
            num = infChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.num");
        }
    }

    /**
     * A null id is ignored without error; otherwise the primary-key delete must report exactly one
     * row or an ApiException is raised.
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int num=0;
        try {
            num = infChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and needs exactly one updated row; a row deleted since
     * it was loaded gives 0 and raises ".num".
     */
    private void updateChannelsendApiModel(InfChannelsendApi infChannelsendApi) throws ApiException {
        if (null == infChannelsendApi) {
            return;
        }
        int num=0;
        try {
            num = infChannelsendApiMapper.updateByPrimaryKey(infChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.num");
        }
    }

    /**
     * A null id or dataState makes this a silent no-op. oldDataState goes into the map even when
     * null, so the mapper receives it either way.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry named channelsendApiId or dataState
        // in it overrides the values set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = infChannelsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.ex", e);
        }
        // Zero rows means no record matched the id (and any old-state condition the mapper
        // applies), and this is reported as an error, not ignored.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.null");
        }
    }

    /**
     * Same as the by-id state change but keyed by tenant and code. Only the code and dataState are
     * checked here; the public wrapper also rejects a blank tenantCode.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = infChannelsendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.null");
        }
    }

    /**
     * When an existing row is passed in it is modified in place and returned; otherwise a fresh
     * object is filled. Throws ApiException on a copy failure.
     */
    private InfChannelsendApi makeChannelsendApi(InfChannelsendApiDomain infChannelsendApiDomain, InfChannelsendApi infChannelsendApi) {
        if (null == infChannelsendApiDomain) {
            return null;
        }
        if (null == infChannelsendApi) {
            infChannelsendApi = new InfChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(infChannelsendApi, infChannelsendApiDomain);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".makeChannelsendApi.ex", e);
        }
        return infChannelsendApi;
    }

    /**
     * Copy failures here are logged and give null, unlike makeChannelsendApi, which throws.
     */
    private InfChannelsendApiReDomain makeInfChannelsendApiReDomain(InfChannelsendApi infChannelsendApi) {
        if (null == infChannelsendApi) {
            return null;
        }
        InfChannelsendApiReDomain reInfChannelsendApiDomain = new InfChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reInfChannelsendApiDomain, infChannelsendApi);
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".makeInfChannelsendApiReDomain", e);
            return null;
        }
        return reInfChannelsendApiDomain;
    }
    
	/**
	 * Returns null when the query fails, since the exception is only logged, so the page built
	 * from it may carry a null list.
	 */
	private List<InfChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        try {
            return infChannelsendApiMapper.query(map);
        } catch(Exception e) {
            this.logger.error("inf.InfChannelsendApiServiceImpl.queryChannelsendApiModel", e);
            return null;
        }
    }

    /**
     * A failed count raises an ApiException.
     */
    private int countChannelsendApi(Map<String, Object> map) {
        int count = 0;
        try {
            count = infChannelsendApiMapper.count(map);
        } catch(Exception e) {
            throw new ApiException(SYS_CODE + ".countChannelsendApi.ex", e);
        }
        return count;
    }
    
	/**
	 * Common create path for single and batch saves: validate, copy into a new model, apply
	 * defaults. Validation errors always use the ".saveChannelsendApi" code, even when reached
	 * from the batch method.
	 */
	private InfChannelsendApi createInfChannelsendApi(InfChannelsendApiDomain infChannelsendApiDomain) {
		String errMsg = checkChannelsendApi(infChannelsendApiDomain);
        if(StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApi.checkChannelsendApi" , errMsg);
        }
        InfChannelsendApi infChannelsendApi = makeChannelsendApi(infChannelsendApiDomain, null);
        setChannelsendApiDefault(infChannelsendApi);
		return infChannelsendApi;
	}

    @Override
	public String saveChannelsendApi(InfChannelsendApiDomain infChannelsendApiDomain) throws ApiException {
    	InfChannelsendApi infChannelsendApi = createInfChannelsendApi(infChannelsendApiDomain);
        saveChannelsendApiModel(infChannelsendApi);
        return infChannelsendApi.getChannelsendApiCode();
    }

    @Override
	public String saveChannelsendApiBatch(List<InfChannelsendApiDomain> infChannelsendApiDomainList) throws ApiException {
    	String result = null;
        if (null == infChannelsendApiDomainList || infChannelsendApiDomainList.isEmpty()) {
            return result;
        }
        List<InfChannelsendApi> infChannelsendApiList = new ArrayList<InfChannelsendApi>();
        for (InfChannelsendApiDomain infChannelsendApiDomain : infChannelsendApiDomainList) {
        	InfChannelsendApi infChannelsendApi = createInfChannelsendApi(infChannelsendApiDomain);
        	result = infChannelsendApi.getChannelsendApiCode();
        	infChannelsendApiList.add(infChannelsendApi);
        }
        saveChannelsendApiBatchModel(infChannelsendApiList);
        return result;
    }

    @Override
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, map);
    }

    @Override
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
    }

    @Override
	public void updateChannelsendApi(InfChannelsendApiDomain infChannelsendApiDomain) throws ApiException {
    	String errMsg = checkChannelsendApi(infChannelsendApiDomain);
        if(StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApi.checkChannelsendApi", errMsg);
        }
        InfChannelsendApi oldInfChannelsendApi = getChannelsendApiModelById(infChannelsendApiDomain.getChannelsendApiId());
        if(null == oldInfChannelsendApi) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApi.null", "数据为空");
        }
        // Domain properties are copied onto the loaded row, so fields the caller did not set keep
        // their stored values only if the copy skips nulls; a failed copy raises an ApiException.
        InfChannelsendApi infChannelsendApi = makeChannelsendApi(infChannelsendApiDomain, oldInfChannelsendApi);
        // Refreshes gmtModified after the copy, so a gmtModified value sent by the caller is
        // overwritten.
        setChannelsendApiUpdataDefault(infChannelsendApi);
        updateChannelsendApiModel(infChannelsendApi);
    }

    @Override
	public InfChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if(null == channelsendApiId) {
            return null;
        }
        return getChannelsendApiModelById(channelsendApiId);
    }

    @Override
	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        deleteChannelsendApiModel(channelsendApiId);
    }

	@Override
	public QueryResult<InfChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
		List<InfChannelsendApi> list = queryChannelsendApiModelPage(map);
        QueryResult<InfChannelsendApi> result = new QueryResult<InfChannelsendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public InfChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode)
			throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", channelsendApiCode);
        return getChannelsendApiModelByCode(params);
	}

	@Override
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode)
			throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)) {
            return  ;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantCode", tenantCode);
        params.put("channelsendApiCode", channelsendApiCode);
        delChannelsendApiModelByCode(params);
	}

}
