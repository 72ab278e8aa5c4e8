/*
 * Persists and reads two record kinds, channel-send API rows and their conf rows, through two
 * mapper objects, with one matching set of private helpers for each kind. Public methods check the
 * incoming domain object, copy it onto a model bean, fill defaults (data state, timestamps, a
 * generated code), then insert or update through the mapper. Write helpers turn mapper exceptions
 * and unexpected row counts into ApiException, while read helpers log failures and return null or
 * zero. The two kinds share the error-code prefix, the logger, the inherited getNo code generator
 * and the date source in getSysDate.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsChannelsendApiMapper;
import com.talvibex.laser.service.resources.dao.RsChannelsendApiconfMapper;
import com.talvibex.laser.service.resources.domain.RsChannelsendApiDomain;
import com.talvibex.laser.service.resources.domain.RsChannelsendApiReDomain;
import com.talvibex.laser.service.resources.domain.RsChannelsendApiconfDomain;
import com.talvibex.laser.service.resources.domain.RsChannelsendApiconfReDomain;
import com.talvibex.laser.service.resources.model.RsChannelsendApi;
import com.talvibex.laser.service.resources.model.RsChannelsendApiconf;
import com.talvibex.laser.service.resources.service.RsChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ApiException is thrown from methods with no throws clause, such as makeChannelsendApi and
 * delChannelsendApiModelByCode, so it is unchecked and callers are not forced to catch it.
 */
public class RsChannelsendApiServiceImpl extends BaseServiceImpl implements RsChannelsendApiService {
    /**
     * Prefix of every ApiException code raised here, followed by the method name and a suffix: .ex
     * wraps a mapper exception, .num means an exact one-row count was missed, .null means a state
     * update changed no row.
     */
    private static final String SYS_CODE = "rs.RsChannelsendApiServiceImpl";

    /**
     * Serves the api rows and also, through getSysDate, supplies the timestamps for conf rows, so
     * conf operations depend on it too.
     */
    private RsChannelsendApiMapper rsChannelsendApiMapper;
    
    /**
     * Used only by the conf helpers; the api helpers never touch it.
     */
    private RsChannelsendApiconfMapper rsChannelsendApiconfMapper;
    /**
     * Both mappers arrive through setters rather than a constructor, so both must be assigned
     * before any service method runs.
     */
    public void setRsChannelsendApiMapper(RsChannelsendApiMapper rsChannelsendApiMapper) {
        this.rsChannelsendApiMapper = rsChannelsendApiMapper;
    }
    public void setRsChannelsendApiconfMapper(RsChannelsendApiconfMapper rsChannelsendApiconfMapper) {
        this.rsChannelsendApiconfMapper = rsChannelsendApiconfMapper;
    }
    /**
     * Takes the date from the api mapper's selectSysDate, not from the JVM clock. A failure is
     * logged and null is returned, and the default setters then store that null as gmtModified,
     * and as gmtCreate on new rows.
     */
    private Date getSysDate() {
        try {
            return this.rsChannelsendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise. Each failed field
     * check appends its own text ending in a semicolon, so several failures would concatenate.
     * Only the tenant code is checked; a null domain returns a fixed message before any field is
     * read.
     */
    private String checkChannelsendApi(RsChannelsendApiDomain rsChannelsendApiDomain) {
    	if(null == rsChannelsendApiDomain){
    		return "参数为空";
    	}
    	String msg = "";
        if(StringUtils.isBlank(rsChannelsendApiDomain.getTenantCode())){
        	msg += "TenantCode为空;";
        }        
        return msg;
    }

    /**
     * Creation defaults: dataState becomes 0 only when unset, and both timestamps come from a
     * single getSysDate call, so gmtCreate equals gmtModified unless the caller supplied
     * gmtCreate. A caller-supplied code is kept; a blank one is replaced by the inherited getNo,
     * keyed by the row's tenant code.
     */
    private void setChannelsendApiDefault(RsChannelsendApi rsChannelsendApi) {
        if (null == rsChannelsendApi) {
            return;
        }
        if (null == rsChannelsendApi.getDataState()) {
            rsChannelsendApi.setDataState(0);
        }
		Date sysDate = this.getSysDate();
        if (null == rsChannelsendApi.getGmtCreate()) {
        	rsChannelsendApi.setGmtCreate(sysDate);
        }
        rsChannelsendApi.setGmtModified(sysDate);

        if (StringUtils.isBlank(rsChannelsendApi.getChannelsendApiCode())) {
            rsChannelsendApi.setChannelsendApiCode(getNo(null, "RsChannelsendApi", "rsChannelsendApi", rsChannelsendApi.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when it throws, because the failure is only
     * logged.
     */
    private int getChannelsendApiMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.rsChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.getChannelsendApiMaxCode", e);
        }
        return maxCode;
    }

	/**
	 * The update path refreshes gmtModified only; gmtCreate, dataState and the code keep whatever
	 * the merged model holds.
	 */
	private void setChannelsendApiUpdataDefault(RsChannelsendApi rsChannelsendApi) {
		if (null == rsChannelsendApi) {
            return;
        }
		rsChannelsendApi.setGmtModified(this.getSysDate());
	}

    /**
     * Unlike the update and delete helpers, the insert checks no row count. A null model is
     * ignored silently, and any mapper exception is wrapped with the .ex code.
     */
    private void saveChannelsendApiModel(RsChannelsendApi rsChannelsendApi) throws ApiException {
        if (null == rsChannelsendApi) {
            return;
        }
        try {
            this.rsChannelsendApiMapper.insert(rsChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiModel.ex", e);
        }
    }
    /**
     * All rows go to the mapper in one insertBatch call; a null or empty list returns without
     * touching the mapper.
     */
    private void saveChannelsendApiBatchModel(List<RsChannelsendApi> rsChannelsendApiList) throws ApiException {
        if (null == rsChannelsendApiList || rsChannelsendApiList.isEmpty()) {
            return;
        }
        try {
            this.rsChannelsendApiMapper.insertBatch(rsChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed read both yield null, as does a missing row, so callers cannot tell
     * the three apart; updateChannelsendApi reports all of them as its .null error.
     */
    private RsChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        RsChannelsendApi rsChannelsendApi = null;
        try {
        	rsChannelsendApi = this.rsChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.getChannelsendApiModelById", e);
        }
        return rsChannelsendApi;
    }

    /**
     * The guard rejects only a null or empty map. The public lookup always supplies both keys,
     * even when their values are null, so how null values match is left to the mapper.
     */
    private RsChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
    	RsChannelsendApi rsChannelsendApi = null;
        try {
        	rsChannelsendApi = this.rsChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.getChannelsendApiModelByCode", e);
        }
        return rsChannelsendApi;
    }

    /**
     * Exactly one row must be removed: zero rows (no match) and two or more rows both raise the
     * .num ApiException after the mapper call has returned.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num = this.rsChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.num");
        }
    }

    /**
     * A null id returns without error; otherwise a count other than 1 raises .num.
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and demands a count of exactly 1; zero rows means the
     * id no longer matched.
     */
    private void updateChannelsendApiModel(RsChannelsendApi rsChannelsendApi) throws ApiException {
        if (null == rsChannelsendApi) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelsendApiMapper.updateByPrimaryKey(rsChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change, putting oldDataState even when it is null.
     * expmap is merged last with putAll, so its keys replace the arguments: dataState 1 with
     * expmap {dataState: 2} sends 2. Any positive count passes here, unlike the one-row checks; 0
     * raises .null.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rsChannelsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and code. Only a blank code or a null dataState
     * short-circuit, and silently, so the public call becomes a no-op rather than an error; a null
     * tenantCode is still sent to the mapper.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
            num = this.rsChannelsendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.null");
        }
    }

    /**
     * Passing an existing model merges domain properties into it, as on the update path; passing
     * null builds a new model. A copy failure is logged and thrown as an ApiException.
     */
    private RsChannelsendApi makeChannelsendApi(RsChannelsendApiDomain rsChannelsendApiDomain, RsChannelsendApi rsChannelsendApi) {
        if (null == rsChannelsendApiDomain) {
            return null;
        }
        if(null == rsChannelsendApi){
        	rsChannelsendApi = new RsChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelsendApi, rsChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApi", e);
            throw new ApiException(SYS_CODE + ".makeChannelsendApi.ex", e);
        }
        return rsChannelsendApi;
    }

    /**
     * Unlike makeChannelsendApi, a copy failure here is logged and yields null instead of
     * throwing.
     */
    private RsChannelsendApiReDomain makeRsChannelsendApiReDomain(RsChannelsendApi rsChannelsendApi) {
        if (null == rsChannelsendApi) {
            return null;
        }
        RsChannelsendApiReDomain reDomain = new RsChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsChannelsendApiReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null rather than an empty list when the mapper throws, and queryChannelsendApiPage
     * puts that null into the result unchanged.
     */
    private List<RsChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        try {
            return rsChannelsendApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.queryChannelsendApiModel", e);
            return null;
        }
    }

    /**
     * A failing count is logged and reported as 0.
     */
    private int countChannelsendApi(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsChannelsendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.countChannelsendApi", e);
        }
        return count;
    }
    /**
     * The check runs before any model is built, so a null or tenant-less domain throws with the
     * check message and getNo is never called. The error code reads saveChannelsendApi even when
     * the batch save is the caller.
     */
    private RsChannelsendApi createRsChannelsendApi(RsChannelsendApiDomain rsChannelsendApiDomain) {
		String errMsg = this.checkChannelsendApi(rsChannelsendApiDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", errMsg);
		}
        RsChannelsendApi rsChannelsendApi = makeChannelsendApi(rsChannelsendApiDomain, null);
        this.setChannelsendApiDefault(rsChannelsendApi);
        return rsChannelsendApi;
    }
    
    /**
     * Same rule as checkChannelsendApi: an empty string means valid, and only the tenant code is
     * checked.
     */
    private String checkChannelsendApiconf(RsChannelsendApiconfDomain rsChannelsendApiconfDomain) {
    	if(null == rsChannelsendApiconfDomain){
    		return "参数为空";
    	}
    	String msg = "";
        if(StringUtils.isBlank(rsChannelsendApiconfDomain.getTenantCode())){
        	msg += "TenantCode为空;";
        }        
        return msg;
    }

    /**
     * Conf creation defaults follow the same rules as for api rows; note that the timestamp still
     * comes from the api mapper via getSysDate, and a blank conf code is generated by getNo with
     * the conf names.
     */
    private void setChannelsendApiconfDefault(RsChannelsendApiconf rsChannelsendApiconf) {
        if (null == rsChannelsendApiconf) {
            return;
        }
        if (null == rsChannelsendApiconf.getDataState()) {
            rsChannelsendApiconf.setDataState(0);
        }
		Date sysDate = this.getSysDate();
        if (null == rsChannelsendApiconf.getGmtCreate()) {
        	rsChannelsendApiconf.setGmtCreate(sysDate);
        }
        rsChannelsendApiconf.setGmtModified(sysDate);

        if (StringUtils.isBlank(rsChannelsendApiconf.getChannelsendApiconfCode())) {
            rsChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "RsChannelsendApiconf", "rsChannelsendApiconf", rsChannelsendApiconf.getTenantCode()));
        }
    }

    /**
     * As with the api variant, 0 is returned both for a real 0 and after a logged failure.
     */
    private int getChannelsendApiconfMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.rsChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.getChannelsendApiconfMaxCode", e);
        }
        return maxCode;
    }

	/**
	 * Refreshes only gmtModified, again using the api mapper's date.
	 */
	private void setChannelsendApiconfUpdataDefault(RsChannelsendApiconf rsChannelsendApiconf) {
		if (null == rsChannelsendApiconf) {
            return;
        }
		rsChannelsendApiconf.setGmtModified(this.getSysDate());
	}

    /**
     * Insert without a row-count check; a null model is a silent no-op.
     */
    private void saveChannelsendApiconfModel(RsChannelsendApiconf rsChannelsendApiconf) throws ApiException {
        if (null == rsChannelsendApiconf) {
            return;
        }
        try {
            this.rsChannelsendApiconfMapper.insert(rsChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }
    }
    /**
     * One insertBatch call for the whole list; nothing happens for a null or empty list.
     */
    private void saveChannelsendApiconfBatchModel(List<RsChannelsendApiconf> rsChannelsendApiconfList) throws ApiException {
        if (null == rsChannelsendApiconfList || rsChannelsendApiconfList.isEmpty()) {
            return;
        }
        try {
            this.rsChannelsendApiconfMapper.insertBatch(rsChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id, a missing row or a failed read, which updateChannelsendApiconf reports
     * alike as .null.
     */
    private RsChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        RsChannelsendApiconf rsChannelsendApiconf = null;
        try {
        	rsChannelsendApiconf = this.rsChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.getChannelsendApiconfModelById", e);
        }
        return rsChannelsendApiconf;
    }

    /**
     * Reached from getChannelsendApiconfByCode with a two-key map, so the empty-map guard does not
     * stop that call.
     */
    private RsChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
    	RsChannelsendApiconf rsChannelsendApiconf = null;
        try {
        	rsChannelsendApiconf = this.rsChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.getChannelsendApiconfModelByCode", e);
        }
        return rsChannelsendApiconf;
    }

    /**
     * Demands exactly one deleted conf row; zero or several rows raise .num.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num = this.rsChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
        }
    }

    /**
     * A null id is ignored; otherwise the delete must affect exactly one row.
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * Full-row update by primary key; any count but 1 raises .num.
     */
    private void updateChannelsendApiconfModel(RsChannelsendApiconf rsChannelsendApiconf) throws ApiException {
        if (null == rsChannelsendApiconf) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelsendApiconfMapper.updateByPrimaryKey(rsChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }

    /**
     * expmap is merged after the fixed keys, so it can override channelsendApiconfId, dataState or
     * oldDataState. A count of 0 raises .null, while any positive count is accepted.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
            num = this.rsChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
        }
    }

    /**
     * A blank conf code or null dataState returns silently; a null tenantCode is passed through to
     * the mapper.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
            num = this.rsChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
        }
    }

    /**
     * With an existing model the domain is copied onto it; with null a new model is made. A copy
     * failure is logged and rethrown, so callers never receive a half-built model.
     */
    private RsChannelsendApiconf makeChannelsendApiconf(RsChannelsendApiconfDomain rsChannelsendApiconfDomain, RsChannelsendApiconf rsChannelsendApiconf) {
        if (null == rsChannelsendApiconfDomain) {
            return null;
        }
        if(null == rsChannelsendApiconf){
        	rsChannelsendApiconf = new RsChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelsendApiconf, rsChannelsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
            throw new ApiException(SYS_CODE + ".makeChannelsendApiconf.ex", e);
        }
        return rsChannelsendApiconf;
    }

    /**
     * A copy failure is logged and null is returned rather than thrown.
     */
    private RsChannelsendApiconfReDomain makeRsChannelsendApiconfReDomain(RsChannelsendApiconf rsChannelsendApiconf) {
        if (null == rsChannelsendApiconf) {
            return null;
        }
        RsChannelsendApiconfReDomain reDomain = new RsChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsChannelsendApiconfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Yields null, not an empty list, when the mapper throws.
     */
    private List<RsChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
        try {
            return rsChannelsendApiconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.queryChannelsendApiconfModel", e);
            return null;
        }
    }

    /**
     * Failures are logged and counted as 0.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsChannelsendApiconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rs.RsChannelsendApiServiceImpl.countChannelsendApiconf", e);
        }
        return count;
    }
    /**
     * Validation precedes model creation, so an invalid conf domain throws before any code is
     * generated; the error code names saveChannelsendApiconf for batch callers as well.
     */
    private RsChannelsendApiconf createRsChannelsendApiconf(RsChannelsendApiconfDomain rsChannelsendApiconfDomain) {
		String errMsg = this.checkChannelsendApiconf(rsChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", errMsg);
		}
        RsChannelsendApiconf rsChannelsendApiconf = makeChannelsendApiconf(rsChannelsendApiconfDomain, null);
        this.setChannelsendApiconfDefault(rsChannelsendApiconf);
        return rsChannelsendApiconf;
    }

    public String saveChannelsendApi(RsChannelsendApiDomain rsChannelsendApiDomain) throws ApiException {
        // A null domain is rejected inside createRsChannelsendApi, and a failed bean copy throws
        // an ApiException there before anything is inserted.
        RsChannelsendApi rsChannelsendApi = createRsChannelsendApi(rsChannelsendApiDomain);
        this.saveChannelsendApiModel(rsChannelsendApi);
        return rsChannelsendApi.getChannelsendApiCode();
    }

    /**
     * Each domain is checked and defaulted before the single batch insert, so one invalid element
     * throws before any row is written. The returned code is the last element's: for three domains
     * coded A, B and C the method returns C. Null or empty input returns null, not the empty
     * string the loop starts from.
     */
    public String saveChannelsendApiBatch(List<RsChannelsendApiDomain> rsChannelsendApiDomainList) throws ApiException {
        if (null == rsChannelsendApiDomainList || rsChannelsendApiDomainList.isEmpty()) {
            return null;
        }
        List<RsChannelsendApi> rsChannelsendApiList = new ArrayList<RsChannelsendApi>();
        String channelsendApiCode = "";
        RsChannelsendApi rsChannelsendApi = null;
        for (RsChannelsendApiDomain rsChannelsendApiDomain : rsChannelsendApiDomainList) {
        	rsChannelsendApi = createRsChannelsendApi(rsChannelsendApiDomain);
        	channelsendApiCode = rsChannelsendApi.getChannelsendApiCode();
            rsChannelsendApiList.add(rsChannelsendApi);
        }
        this.saveChannelsendApiBatchModel(rsChannelsendApiList);
        return channelsendApiCode;
    }

    /**
     * Delegates unchanged; a null id or null dataState returns without error.
     */
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank code makes this a silent no-op; see the helper for how paramMap overrides keys.
     */
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, paramMap);
    }

    /**
     * The check runs before getChannelsendApiId is read, so a null domain fails with the check
     * message instead of a NullPointerException. A null id, a missing row and a failed read all
     * end in the .null exception with a fixed message.
     */
    public void updateChannelsendApi(RsChannelsendApiDomain rsChannelsendApiDomain) throws ApiException {
		String errMsg = this.checkChannelsendApi(rsChannelsendApiDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", errMsg);
		}
		RsChannelsendApi oldRsChannelsendApi = this.getChannelsendApiModelById(rsChannelsendApiDomain.getChannelsendApiId());
        if(null == oldRsChannelsendApi){
        	throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
        }
        // If the property copy fails this throws an ApiException, so no update is written.
        RsChannelsendApi rsChannelsendApi = makeChannelsendApi(rsChannelsendApiDomain, oldRsChannelsendApi);
        this.setChannelsendApiUpdataDefault(rsChannelsendApi);
        this.updateChannelsendApiModel(rsChannelsendApi);
    }

    /**
     * Returns the stored model rather than a ReDomain; null when the id is null, the row is
     * missing or the read failed.
     */
    public RsChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        return this.getChannelsendApiModelById(channelsendApiId);
    }
    

    /**
     * A null id is a silent no-op; otherwise exactly one row must be deleted.
     */
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        this.deleteChannelsendApiModel(channelsendApiId);
    }

    /**
     * The same map feeds both the list query and the count, and only the record count is set on
     * PageTools. Because each call handles its own failure, the list can be null while the count
     * is non-zero, or the count 0 beside a full list.
     */
    public QueryResult<RsChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
        List<RsChannelsendApi> list = this.queryChannelsendApiModelPage(map);
        QueryResult<RsChannelsendApi> result = new QueryResult<RsChannelsendApi>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countChannelsendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);        
        return result;
    }

    /**
     * Null arguments still give a two-entry map, so the lookup always reaches the mapper.
     */
    public RsChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        return this.getChannelsendApiModelByCode(map);
    }

    /**
     * The map always holds two keys, so the helper's empty guard never applies and the mapper must
     * delete exactly one row.
     */
    public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        this.delChannelsendApiModelByCode(map);
    }
    /**
     * Returns the conf code, whether it was supplied or produced by getNo during creation.
     */
    public String saveChannelsendApiconf(RsChannelsendApiconfDomain rsChannelsendApiconfDomain) throws ApiException {
        RsChannelsendApiconf rsChannelsendApiconf = createRsChannelsendApiconf(rsChannelsendApiconfDomain);
        this.saveChannelsendApiconfModel(rsChannelsendApiconf);
        return rsChannelsendApiconf.getChannelsendApiconfCode();
    }

    /**
     * All conf domains are checked before the single insert, and the code of the last element is
     * returned; null or empty input returns null.
     */
    public String saveChannelsendApiconfBatch(List<RsChannelsendApiconfDomain> rsChannelsendApiconfDomainList) throws ApiException {
        if (null == rsChannelsendApiconfDomainList || rsChannelsendApiconfDomainList.isEmpty()) {
            return null;
        }
        List<RsChannelsendApiconf> rsChannelsendApiconfList = new ArrayList<RsChannelsendApiconf>();
        String channelsendApiconfCode = "";
        RsChannelsendApiconf rsChannelsendApiconf = null;
        for (RsChannelsendApiconfDomain rsChannelsendApiconfDomain : rsChannelsendApiconfDomainList) {
        	rsChannelsendApiconf = createRsChannelsendApiconf(rsChannelsendApiconfDomain);
        	channelsendApiconfCode = rsChannelsendApiconf.getChannelsendApiconfCode();
            rsChannelsendApiconfList.add(rsChannelsendApiconf);
        }
        this.saveChannelsendApiconfBatchModel(rsChannelsendApiconfList);
        return channelsendApiconfCode;
    }

    /**
     * Thin delegate; a null id or dataState makes it a no-op.
     */
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank conf code returns silently instead of raising an error.
     */
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, paramMap);
    }

    /**
     * The tenant check runs before the id is read, and any lookup miss raises .null with a fixed
     * message. Because makeChannelsendApiconf throws on a copy failure, no update is attempted
     * with a partly merged model.
     */
    public void updateChannelsendApiconf(RsChannelsendApiconfDomain rsChannelsendApiconfDomain) throws ApiException {
		String errMsg = this.checkChannelsendApiconf(rsChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", errMsg);
		}
		RsChannelsendApiconf oldRsChannelsendApiconf = this.getChannelsendApiconfModelById(rsChannelsendApiconfDomain.getChannelsendApiconfId());
        if(null == oldRsChannelsendApiconf){
        	throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
        }
        RsChannelsendApiconf rsChannelsendApiconf = makeChannelsendApiconf(rsChannelsendApiconfDomain, oldRsChannelsendApiconf);
        this.setChannelsendApiconfUpdataDefault(rsChannelsendApiconf);
        this.updateChannelsendApiconfModel(rsChannelsendApiconf);
    }

    /**
     * Returns the raw conf model or null, with no conversion to a ReDomain.
     */
    public RsChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        return this.getChannelsendApiconfModelById(channelsendApiconfId);
    }
    

    /**
     * Silent for a null id; otherwise any count but 1 raises .num.
     */
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        this.deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    /**
     * Like queryChannelsendApiPage, the list and the count come from separate mapper calls on one
     * map, and each call's failure is handled on its own.
     */
    public QueryResult<RsChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        List<RsChannelsendApiconf> list = this.queryChannelsendApiconfModelPage(map);
        QueryResult<RsChannelsendApiconf> result = new QueryResult<RsChannelsendApiconf>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countChannelsendApiconf(map));
        result.setPageTools(pageTools);
        result.setList(list);        
        return result;
    }

    /**
     * Both keys are always present, so the mapper is always queried even with null arguments.
     */
    public RsChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return this.getChannelsendApiconfModelByCode(map);
    }

    /**
     * Exactly one conf row must match tenant and code, otherwise .num is raised.
     */
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        this.delChannelsendApiconfModelByCode(map);
    }
}
