/*
 * Manages two kinds of stored records, channel-send API rows and their conf rows, each through its
 * own mapper. Every public method hands off to a private helper. On writes, the helper validates
 * the incoming domain object (a tenant code is required), copies its properties onto a model,
 * fills defaults and then calls the mapper. Failed writes and unexpected row counts raise
 * ApiException. Failed reads are logged and come back as null or 0. Timestamps for both record
 * kinds are read from the database through pmChannelsendApiMapper, so that mapper must be set even
 * when only conf records are handled.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmChannelsendApiMapper;
import com.talvibex.laser.service.pm.dao.PmChannelsendApiconfMapper;
import com.talvibex.laser.service.pm.domain.PmChannelsendApiDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendApiReDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendApiconfDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendApiconfReDomain;
import com.talvibex.laser.service.pm.model.PmChannelsendApi;
import com.talvibex.laser.service.pm.model.PmChannelsendApiconf;
import com.talvibex.laser.service.pm.service.PmChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmChannelsendApiServiceImpl extends BaseServiceImpl implements PmChannelsendApiService {
	/**
	 * Prefix for every log entry and exception code in this class, followed by the method name and
	 * a suffix. ".ex" wraps a mapper exception, ".num" means the affected row count was not
	 * exactly one, and ".null" means no row was affected or found.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.DisChannelsendApiServiceImpl";

    /**
     * Supplied through the setter. Every API-record call uses it without a null check, and so do
     * the timestamp lookups for both record kinds, so it must be set before any method runs.
     */
    private PmChannelsendApiMapper pmChannelsendApiMapper;

    /**
     * Supplied through its setter and used only by the conf-record helpers. It is used without a
     * null check, so conf methods fail if it was never set.
     */
    private PmChannelsendApiconfMapper pmChannelsendApiconfMapper;

    public void setPmChannelsendApiMapper(PmChannelsendApiMapper pmChannelsendApiMapper) {
        this.pmChannelsendApiMapper = pmChannelsendApiMapper;
    }
	
	public void setPmChannelsendApiconfMapper(PmChannelsendApiconfMapper pmChannelsendApiconfMapper) {
        this.pmChannelsendApiconfMapper = pmChannelsendApiconfMapper;
    }
	
    /**
     * Reads the current time from the database rather than the JVM, so stamps follow the database
     * clock. If the query throws, the error is logged and null is returned, and callers then store
     * a null timestamp.
     */
    private Date getSysDate() {
        try {
            return this.pmChannelsendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Builds a message listing every validation failure, so an empty string means the domain
     * passed. A null domain returns a non-blank message at once. Callers therefore reject null
     * input before dereferencing it.
     */
    @SuppressWarnings({ "unchecked" })
	private String checkChannelsendApi(PmChannelsendApiDomain pmChannelsendApiDomain) {
        // Messages are appended rather than returned, so further checks added below would report
        // together, separated by semicolons.
        String str = "";
        if (null == pmChannelsendApiDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(pmChannelsendApiDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Prepares a freshly built model for insert. Only null state and create time are defaulted, so
     * values supplied by the caller survive. The modified time is always overwritten.
     */
    private void setChannelsendApiDefault(PmChannelsendApi pmChannelsendApi) {
        if (null == pmChannelsendApi) {
            return;
        }
        if (null == pmChannelsendApi.getDataState()) {
            // A new row with no state given starts at state 0.
            pmChannelsendApi.setDataState(Integer.valueOf(0));
        }
        if (null == pmChannelsendApi.getGmtCreate()) {
            // This and the next line each run their own database time query, so create and
            // modified times can differ slightly.
            pmChannelsendApi.setGmtCreate(getSysDate());
        }
        pmChannelsendApi.setGmtModified(getSysDate());
        if (StringUtils.isBlank(pmChannelsendApi.getChannelsendApiCode())) {
            // A code is generated only when the caller left it blank, scoped by the row's tenant
            // code. save methods return this code, so it must be set before the insert.
            pmChannelsendApi.setChannelsendApiCode(getNo(null, "PmChannelsendApi", "pmChannelsendApi", pmChannelsendApi.getTenantCode()));
		}
    }

    /**
     * Returns the mapper's maximum code. When the query throws, the error is logged and 0 is
     * returned instead.
     */
    private int getChannelsendApiMaxCode() {
        int i = 0;
        try {
            return this.pmChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiMaxCode", e);
        }
        return i;
    }

    /**
     * Used on the update path: only the modified time is refreshed, and the create time and state
     * loaded from the database are kept.
     */
    private void setChannelsendApiUpdataDefault(PmChannelsendApi pmChannelsendApi) {
        if (null == pmChannelsendApi) {
            return;
        }
        pmChannelsendApi.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper exception becomes an ApiException, so the
     * caller's flow stops at a failed insert.
     */
    private void saveChannelsendApiModel(PmChannelsendApi pmChannelsendApi) throws ApiException {
        if (null == pmChannelsendApi) {
            return;
        }
        try {
            this.pmChannelsendApiMapper.insert(pmChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database. Otherwise all rows go to the
     * mapper in one insertBatch call.
     */
    private void saveChannelsendApiBatchModel(List<PmChannelsendApi> disChannelsendApiList) throws ApiException {
        if ((null == disChannelsendApiList) || (disChannelsendApiList.isEmpty())) {
            return;
        }
        try {
            this.pmChannelsendApiMapper.insertBatch(disChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiBatchModel.ex", e);
        }
    }

    /**
     * A null id or a failed lookup both yield null, and the failure is only logged. Callers cannot
     * tell "not found" from "query failed".
     */
    private PmChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        try {
            return this.pmChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiModelById", e);
            return null;
        }
	}
	
	/**
	 * The public callers always put both tenantCode and the code into the map, even as null
	 * values. The map is then never empty, so this guard does not short-circuit them.
	 */
	private PmChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.pmChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiModelByCode", e);
            return null;
        }
    }

    /**
     * No throws clause is declared, yet ApiException is thrown, which Java allows only because
     * ApiException is unchecked. It reaches callers undeclared.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.ex", e);
        }
        // Exactly one row must be removed. Zero matches, or a code matching two rows, both raise
        // the ".num" error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.num");
        }
    }

    /**
     * A null id is a silent no-op. Otherwise the delete must hit exactly one row, or ".num" is
     * raised.
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row. A missing id or
     * a deleted row raises ".num".
     */
    private void updateChannelsendApiModel(PmChannelsendApi pmChannelsendApi)
            throws ApiException {
        if (null == pmChannelsendApi) {
            return;
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.updateByPrimaryKey(pmChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.ex", e);
        }
        if (1 != i)
            throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.num");
    }

    /**
     * Null id or null new state makes this return without updating and without an error.
     * oldDataState is put into the map even when null.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if ((null == channelsendApiId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry with the same key replaces them.
        // For example, expmap {"dataState": 2} with dataState 1 sends 2 to the mapper.
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.ex", e);
        }
        // Unlike the primary-key update, more than one affected row is accepted here. Only zero
        // rows, such as when the stored state does not match, raise ".null".
        if (i <= 0)
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.null");
    }
    
    /**
     * Same as the id-based state change but keyed by tenant and code. A blank code or null state
     * returns silently. tenantCode is not checked and is passed on even when null or blank.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if(StringUtils.isBlank(channelsendApiCode) || (null == dataState)) {
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	// As in the id variant, expmap entries override the fixed keys on a key clash.
    	if((null != expmap) && (!expmap.isEmpty())) {
    		map.putAll(expmap);
    	}
    	int i = 0;
    	try {
    		i = this.pmChannelsendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex",e);
		}
    	// Zero affected rows raises ".null". Several matching rows are all updated without error.
    	if(i <= 0) {
    		throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
    	}
    }
    
    /**
     * When an existing row is passed in, it is filled in place and returned. A failed copy raises
     * an ApiException.
     */
    private PmChannelsendApi makeChannelsendApi(PmChannelsendApiDomain pmChannelsendApiDomain,PmChannelsendApi pmChannelsendApi) {
        if (null == pmChannelsendApiDomain) {
            return null;
        }
        if (null == pmChannelsendApi) {
            pmChannelsendApi = new PmChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(pmChannelsendApi, pmChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApi", e);
            throw new ApiException(SYS_CODE + ".makeChannelsendApi.ex", e);
        }
        return pmChannelsendApi;
    }

    /**
     * Copies a stored model into a return domain. Unlike makeChannelsendApi, a failed copy is
     * logged and yields null instead of throwing.
     */
    private PmChannelsendApiReDomain makeDisChannelsendApiReDomain(PmChannelsendApi pmChannelsendApi) {
        if (null == pmChannelsendApi) {
            return null;
        }
        PmChannelsendApiReDomain pmChannelsendApiReDomain = new PmChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(pmChannelsendApiReDomain, pmChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisChannelsendApiReDomain", e);
            return null;
        }
        return pmChannelsendApiReDomain;
    }

    /**
     * A mapper exception is logged and null is returned, so the page result built from it may
     * carry a null list.
     */
    private List<PmChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> parammap) {
        try {
            return this.pmChannelsendApiMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0 rows.
     */
    private int countChannelsendApi(Map<String, Object> parammap) {
        int i = 0;
        try {
            i = this.pmChannelsendApiMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendApi", e);
        }
        return i;
    }

    /**
     * Runs validate, copy and default in that order. A domain that fails the check throws before
     * any model exists, so no code is generated for it.
     */
    @SuppressWarnings("unchecked")
	private PmChannelsendApi createDisChannelsendApi(PmChannelsendApiDomain PmChannelsendApiDomain)
    {
        // A null domain also fails here, which is why makeChannelsendApi's null return is not
        // reached from this path.
        String str = checkChannelsendApi(PmChannelsendApiDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApi.checkChannelsendApi", str);
        }
        // makeChannelsendApi raises an ApiException when the copy fails, so no row is defaulted
        // or returned.
        PmChannelsendApi PmChannelsendApi = makeChannelsendApi(PmChannelsendApiDomain, null);
        setChannelsendApiDefault(PmChannelsendApi);
        return PmChannelsendApi;
    }
    
    /**
     * Same check as for API records: a null domain or a blank tenant code yields a non-blank
     * message.
     */
    @SuppressWarnings({ "unchecked" })
	private String checkChannelsendApiconf(PmChannelsendApiconfDomain pmChannelsendApiconfDomain) {
        String str = "";
        if (null == pmChannelsendApiconfDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(pmChannelsendApiconfDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Mirrors the API-record defaults: state 0 and create time only when missing, modified time
     * always, and a tenant-scoped code only when blank.
     */
    private void setChannelsendApiconfDefault(PmChannelsendApiconf pmChannelsendApiconf) {
        if (null == pmChannelsendApiconf) {
            return;
        }
        if (null == pmChannelsendApiconf.getDataState()) {
            pmChannelsendApiconf.setDataState(Integer.valueOf(0));
        }
        if (null == pmChannelsendApiconf.getGmtCreate()) {
            // The time still comes from pmChannelsendApiMapper through getSysDate, not from the
            // conf mapper.
            pmChannelsendApiconf.setGmtCreate(getSysDate());
        }
        pmChannelsendApiconf.setGmtModified(getSysDate());
        if (StringUtils.isBlank(pmChannelsendApiconf.getChannelsendApiconfCode())) {
            pmChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "PmChannelsendApiconf", "pmChannelsendApiconf", pmChannelsendApiconf.getTenantCode()));
		}
    }

    /**
     * Returns the conf mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getChannelsendApiconfMaxCode() {
        int i = 0;
        try {
            return this.pmChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfMaxCode", e);
        }
        return i;
    }

    /**
     * Update path for conf rows: only the modified time is refreshed.
     */
    private void setChannelsendApiconfUpdataDefault(PmChannelsendApiconf pmChannelsendApiconf) {
        if (null == pmChannelsendApiconf) {
            return;
        }
        pmChannelsendApiconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped, and a mapper exception becomes an ApiException with the ".ex"
     * suffix.
     */
    private void saveChannelsendApiconfModel(PmChannelsendApiconf pmChannelsendApiconf) throws ApiException {
        if (null == pmChannelsendApiconf) {
            return;
        }
        try {
            this.pmChannelsendApiconfMapper.insert(pmChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * A null or empty list is ignored. Otherwise one insertBatch call writes every prepared conf
     * row.
     */
    private void saveChannelsendApiconfBatchModel(List<PmChannelsendApiconf> disChannelsendApiconfList) throws ApiException {
        if ((null == disChannelsendApiconfList) || (disChannelsendApiconfList.isEmpty())) {
            return;
        }
        try {
            this.pmChannelsendApiconfMapper.insertBatch(disChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a failed lookup, which is only logged.
     */
    private PmChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            return this.pmChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
            return null;
        }
	}
	
	/**
	 * As with API records, the public code lookup always supplies two keys, so only a direct
	 * caller with an empty map hits this guard.
	 */
	private PmChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.pmChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * Throws undeclared ApiException. The delete must remove exactly one conf row, or ".num" is
     * raised.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
        }
    }

    /**
     * A null id does nothing. Otherwise exactly one row must be deleted.
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * Full-row update by primary key, requiring exactly one affected row.
     */
    private void updateChannelsendApiconfModel(PmChannelsendApiconf pmChannelsendApiconf)
            throws ApiException {
        if (null == pmChannelsendApiconf) {
            return;
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiconfMapper.updateByPrimaryKey(pmChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != i)
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
    }

    /**
     * Silent no-op on null id or null state. Fixed keys can be overridden by expmap entries
     * because putAll runs last.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if ((null == channelsendApiconfId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.pmChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        // Zero updated rows raises ".null", and more than one is accepted.
        if (i <= 0)
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
    }
    
    /**
     * Code-keyed conf state change. A blank code or null state returns quietly, and tenantCode
     * goes into the map unchecked.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	if(StringUtils.isBlank(channelsendApiconfCode) || (null == dataState)) {
    		return ;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelsendApiconfCode", channelsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	if((null != expmap) && (!expmap.isEmpty())) {
    		map.putAll(expmap);
    	}
    	int i = 0;
    	try {
    		i = this.pmChannelsendApiconfMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex",e);
		}
    	if(i <= 0) {
    		throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
    	}
    }
    
    /**
     * Returns null only for a null domain. When an existing conf row is passed in, it is filled in
     * place and returned. A failed copy is logged and rethrown as ApiException.
     */
    private PmChannelsendApiconf makeChannelsendApiconf(PmChannelsendApiconfDomain PmChannelsendApiconfReDomain,PmChannelsendApiconf pmChannelsendApiconf) {
        if (null == PmChannelsendApiconfReDomain) {
            return null;
        }
        if (null == pmChannelsendApiconf) {
            pmChannelsendApiconf = new PmChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(pmChannelsendApiconf, PmChannelsendApiconfReDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
            throw new ApiException(SYS_CODE + ".makeChannelsendApiconf.ex", e);
        }
        return pmChannelsendApiconf;
    }

    /**
     * Conversion to a return domain. A copy failure is logged and gives null rather than an
     * exception.
     */
    private PmChannelsendApiconfReDomain makeDisChannelsendApiconfReDomain(PmChannelsendApiconf pmChannelsendApiconf) {
        if (null == pmChannelsendApiconf) {
            return null;
        }
        PmChannelsendApiconfReDomain pmChannelsendApiconfReDomain = new PmChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(pmChannelsendApiconfReDomain, pmChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisChannelsendApiconfReDomain", e);
            return null;
        }
        return pmChannelsendApiconfReDomain;
    }

    /**
     * Query failures are logged and surface as a null list.
     */
    private List<PmChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> parammap) {
        try {
            return this.pmChannelsendApiconfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
        }
        return null;
    }

    /**
     * Count failures are logged and surface as 0.
     */
    private int countChannelsendApiconf(Map<String, Object> parammap) {
        int i = 0;
        try {
            i = this.pmChannelsendApiconfMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
        }
        return i;
    }

    /**
     * Validate, copy, then default. An invalid domain throws before a conf code is generated.
     */
    @SuppressWarnings("unchecked")
	private PmChannelsendApiconf createDisChannelsendApiconf(PmChannelsendApiconfDomain PmChannelsendApiconfReDomain)
    {
        String str = checkChannelsendApiconf(PmChannelsendApiconfReDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconf.checkChannelsendApiconf", str);
        }
        PmChannelsendApiconf PmChannelsendApiconf = makeChannelsendApiconf(PmChannelsendApiconfReDomain, null);
        setChannelsendApiconfDefault(PmChannelsendApiconf);
        return PmChannelsendApiconf;
    }
	

	/**
	 * 新增渠道API
	 */
	@Override
	public String saveChannelsendApi(PmChannelsendApiDomain pmChannelsendApiDomain) throws ApiException {
		// Throws from validation before any insert, so a rejected domain writes nothing.
		PmChannelsendApi pmChannelsendApi = createDisChannelsendApi(pmChannelsendApiDomain);
		 saveChannelsendApiModel(pmChannelsendApi);
		 // The code was filled in by the defaults step before the insert, either the caller's own
		 // code or a generated one.
		 return pmChannelsendApi.getChannelsendApiCode();
	}

	/**
	 * 批量新增渠道API
	 */
	@Override
	public String saveChannelsendApiBatch(List<PmChannelsendApiDomain> disChannelsendApiDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if (disChannelsendApiDomainList == null || disChannelsendApiDomainList.isEmpty()) {
            return null;
        }
        List<PmChannelsendApi> disChannelsendApiList = new ArrayList<PmChannelsendApi>();
        String code = "";
        // Every element is validated and defaulted before the single insert. If, say, the third of
        // five domains has a blank tenant code, the exception fires inside this loop and no row of
        // the batch is written.
        for (PmChannelsendApiDomain pmChannelsendApiDomain : disChannelsendApiDomainList) {
        	PmChannelsendApi pmChannelsendApi = createDisChannelsendApi(pmChannelsendApiDomain);
        	code = pmChannelsendApi.getChannelsendApiCode();
			disChannelsendApiList.add(pmChannelsendApi);
		}
        saveChannelsendApiBatchModel(disChannelsendApiList);
		// Only the last element's code is returned. For domains yielding codes A, B and C, the
		// caller receives C.
		return code;
	}

	
	/**
	 * 修改渠道API状态
	 */
	@Override
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// Returns quietly without changing anything when the id or new state is null.
		updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, map);
	}

	/**
	 * 根据 tenantCode channelsendApiCode 修改渠道API状态
	 */
	@Override
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Returns quietly when the code is blank or the state is null.
		updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
	}

	/**
	 * 修改 渠道API
	 */
	@Override
	public void updateChannelsendApi(PmChannelsendApiDomain pmChannelsendApiDomain) throws ApiException{
		@SuppressWarnings("unchecked")
		String str = checkChannelsendApi(pmChannelsendApiDomain);
		// The check runs first and throws for a null domain, so the id lookup below never
		// dereferences null.
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApi.checkChannelsendApi", str);
		}
		// A null id makes the lookup return null, which then raises the ".null" error just like a
		// missing row.
		PmChannelsendApi oldDisChannelsendApi = getChannelsendApiModelById(pmChannelsendApiDomain.getChannelsendApiId());
		if (oldDisChannelsendApi == null) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApi.null", "数据为空");
        }
		// Domain properties are copied onto the row just loaded, so the whole row is written back
		// by primary key. Fields the domain carries as values overwrite the stored ones; if the
		// copy fails, an ApiException is raised and nothing is written.
		PmChannelsendApi pmChannelsendApi = makeChannelsendApi(pmChannelsendApiDomain, oldDisChannelsendApi);
		// Keeps the stored create time and state that were loaded with the row, and refreshes only
		// the modified time.
		setChannelsendApiUpdataDefault(pmChannelsendApi);
		// Must affect exactly one row. A row deleted since the lookup raises ".num".
		updateChannelsendApiModel(pmChannelsendApi);
	}

	/**
	 * 根据ID获取渠道API
	 */
	@Override
	public PmChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        // Returns null for a null id, a missing row or a logged lookup failure.
        return getChannelsendApiModelById(channelsendApiId);
	}

	/**
	 * 根据ID删除渠道API
	 */
	@Override
	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
		// A null id is ignored. Otherwise exactly one row must be deleted.
		deleteChannelsendApiModel(channelsendApiId);
	}

	/**
	 * 获取渠道API分页列表
	 */
	@Override
	public QueryResult<PmChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
		// The list and the count are two separate queries on the same map. Both must read the
		// filters the same way, and rows changed between them can make the count disagree with the
		// list.
		List<PmChannelsendApi> disChannelsendApiList = queryChannelsendApiModelPage(map);
		QueryResult<PmChannelsendApi> queryResult = new QueryResult<PmChannelsendApi>();
	    PageTools pageTools = new PageTools();
		// A failed count shows up as a record count of 0 while the list may still hold rows.
		pageTools.setRecordCount(countChannelsendApi(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disChannelsendApiList);
		return queryResult;
	}

	/**
	 * 根据 tenantCode channelsendApiCode 获取渠道API
	 */
	@Override
	public PmChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		// Despite the throws clause, a lookup failure is logged and returned as null rather than
		// thrown.
		return getChannelsendApiModelByCode(map);
	}

	/**
	 * 根据 tenantCode channelsendApiCode 删除渠道API
	 */
	@Override
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		// Exactly one row must match the tenant and code, or an ApiException is raised.
		delChannelsendApiModelByCode(map);
	}
	
	
	
	
	/**
	 * 保存渠道API配置
	 */
	@Override
	public String saveChannelsendApiconf(PmChannelsendApiconfDomain pmChannelsendApiconfDomain) throws ApiException {
		// Validation runs before the insert, and the returned code is the one set by the defaults
		// step.
		PmChannelsendApiconf pmChannelsendApiconf = createDisChannelsendApiconf(pmChannelsendApiconfDomain);
		 saveChannelsendApiconfModel(pmChannelsendApiconf);
		 return pmChannelsendApiconf.getChannelsendApiconfCode();
	}

	/**
	 * 批量新增渠道API配置
	 */
	@Override
	public String saveChannelsendApiconfBatch(List<PmChannelsendApiconfDomain> PmChannelsendApipmChannelsendApiconfDomainList) throws ApiException {
		// Null or empty input returns null, and nothing is written.
		if (PmChannelsendApipmChannelsendApiconfDomainList == null || PmChannelsendApipmChannelsendApiconfDomainList.isEmpty()) {
            return null;
        }
        List<PmChannelsendApiconf> disChannelsendApiconfList = new ArrayList<PmChannelsendApiconf>();
        String code = "";
        for (PmChannelsendApiconfDomain pmChannelsendApiconfReDomain : PmChannelsendApipmChannelsendApiconfDomainList) {
        	// Each conf domain is checked and defaulted here. The first invalid one throws before
        	// the batch insert, so none are saved.
        	PmChannelsendApiconf pmChannelsendApiconf = createDisChannelsendApiconf(pmChannelsendApiconfReDomain);
        	code = pmChannelsendApiconf.getChannelsendApiconfCode();
			disChannelsendApiconfList.add(pmChannelsendApiconf);
		}
        saveChannelsendApiconfBatchModel(disChannelsendApiconfList);
		// Returns the code of the last element only.
		return code;
	}

	
	/**
	 * 修改渠道API配置状态
	 */
	@Override
	public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// Null id or null state returns without an update.
		updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, map);
	}

	/**
	 * 根据 tenantCode channelsendApiconfCode 修改渠道API配置状态
	 */
	@Override
	public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Blank code or null state returns without an update.
		updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, map);
	}

	/**
	 * 修改 渠道API配置
	 */
	@Override
	public void updateChannelsendApiconf(PmChannelsendApiconfDomain PmChannelsendApiconfDomain1) throws ApiException{
		@SuppressWarnings("unchecked")
		String str = checkChannelsendApiconf(PmChannelsendApiconfDomain1);
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.checkChannelsendApiconf", str);
		}
		// A null id or a missing row both lead to the ".null" error below.
		PmChannelsendApiconf oldDisChannelsendApiconf = getChannelsendApiconfModelById(PmChannelsendApiconfDomain1.getChannelsendApiconfId());
		if (oldDisChannelsendApiconf == null) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.null", "数据为空");
        }
		// Domain properties are copied onto the stored row before the full-row update. A failed
		// copy raises an ApiException and nothing is written.
		PmChannelsendApiconf pmChannelsendApiconf = makeChannelsendApiconf(PmChannelsendApiconfDomain1, oldDisChannelsendApiconf);
		// Only the modified time changes. The loaded create time stays.
		setChannelsendApiconfUpdataDefault(pmChannelsendApiconf);
		// Requires exactly one updated row.
		updateChannelsendApiconfModel(pmChannelsendApiconf);
	}

	/**
	 * 根据ID获取渠道API配置
	 */
	@Override
	public PmChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        // Null for a null id, a missing row or a logged failure.
        return getChannelsendApiconfModelById(channelsendApiconfId);
	}

	/**
	 * 根据ID删除渠道API配置
	 */
	@Override
	public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
		// Null id is a no-op. Otherwise exactly one row must be deleted.
		deleteChannelsendApiconfModel(channelsendApiconfId);
	}

	/**
	 * 获取渠道API配置分页列表
	 */
	@Override
	public QueryResult<PmChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
		// List and count come from separate queries on the same map, so a failed list gives null
		// while the count can still be non-zero.
		List<PmChannelsendApiconf> disChannelsendApiconfList = queryChannelsendApiconfModelPage(map);
		QueryResult<PmChannelsendApiconf> queryResult = new QueryResult<PmChannelsendApiconf>();
	    PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendApiconf(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(disChannelsendApiconfList);
		return queryResult;
	}

	/**
	 * 根据 tenantCode channelsendApiconfCode 获取渠道API配置
	 */
	@Override
	public PmChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		// A failed lookup is logged and returned as null, not thrown.
		return getChannelsendApiconfModelByCode(map);
	}

	/**
	 * 根据 tenantCode channelsendApiconfCode 删除渠道API配置
	 */
	@Override
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		// Raises ApiException unless exactly one conf row matches the tenant and code.
		delChannelsendApiconfModelByCode(map);
	}
}
