/*
 * Stores, updates, reads and deletes channel goods shop records by delegating to a mapper that
 * must be injected through the setter before any call. Writes first validate the incoming domain
 * bean, copy it onto a model bean and fill defaults such as state, timestamps and a generated code
 * before insert or update. Write failures become ApiException, and delete or update calls that
 * touch an unexpected number of rows also raise one. Read helpers log mapper errors and return
 * null or 0, so callers see an empty result rather than an exception.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsChannelgoodsShopMapper;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsShopReDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsShop;
import com.talvibex.laser.service.resources.service.RsChannelgoodsShopService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道商品店铺服务
 *
 */
public class RsChannelgoodsShopServiceImpl extends BaseServiceImpl implements RsChannelgoodsShopService {
    /**
     * Prefix for every log entry and ApiException code raised here, so each error can be traced to
     * the helper that produced it.
     */
    private static final String SYS_CODE = "rs.RsChannelgoodsShopServiceImpl";

	/**
	 * Assigned only through the setter; every helper dereferences it without a null check.
	 */
	private RsChannelgoodsShopMapper rsChannelgoodsShopMapper;

    public void setRsChannelgoodsShopMapper(RsChannelgoodsShopMapper rsChannelgoodsShopMapper) {
        this.rsChannelgoodsShopMapper = rsChannelgoodsShopMapper;
    }
    /**
     * Uses the database clock instead of the JVM clock for timestamps; returns null if the query
     * fails, and callers store that null as is.
     */
    private Date getSysDate() {
        try {
            return this.rsChannelgoodsShopMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the bean is valid, otherwise a semicolon-terminated list of
     * problems; for example a blank tenant code yields "TenantCode为空;". Callers treat any
     * non-blank result as a rejection.
     */
    private String checkChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) {
        if (null == rsChannelgoodsShopDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsChannelgoodsShopDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills only the missing values, so a caller-supplied state, creation time or code is kept;
     * the modified time is always overwritten with the database time.
     */
    private void setChannelgoodsShopDefault(RsChannelgoodsShop rsChannelgoodsShop) {
        if (null == rsChannelgoodsShop) {
            return;
        }
        if (null == rsChannelgoodsShop.getDataState()) {
            rsChannelgoodsShop.setDataState(0);
        }
        // One database time is read and reused, so on a new record the creation and modification
        // times are equal.
        Date date = getSysDate();
        if (null == rsChannelgoodsShop.getGmtCreate()) {
            rsChannelgoodsShop.setGmtCreate(date);
        }
        rsChannelgoodsShop.setGmtModified(date);

        // The generated code depends on the tenant code, which checkChannelgoodsShop has already
        // required to be non-blank on this path.
        if (StringUtils.isBlank(rsChannelgoodsShop.getChannelgoodsShopCode())) {
            rsChannelgoodsShop.setChannelgoodsShopCode(getNo(null, "RsChannelgoodsShop", "rsChannelgoodsShop", rsChannelgoodsShop.getTenantCode()));
        }
    }
    
    /**
     * Yields 0 when the mapper call fails, which cannot be told apart from a real maximum of 0.
     */
    private int getChannelgoodsShopMaxCode() {
        int code = 0;
        try {
            code = this.rsChannelgoodsShopMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelgoodsShopMaxCode", e);
        }
        return code;
    }

    private void setChannelgoodsShopUpdataDefault(RsChannelgoodsShop rsChannelgoodsShop) {
        if (null == rsChannelgoodsShop) {
            return;
        }
        rsChannelgoodsShop.setGmtModified(getSysDate());
    }

    /**
     * Unlike the read helpers, insert failures are not swallowed but wrapped in ApiException.
     */
    private void saveChannelgoodsShopModel(RsChannelgoodsShop rsChannelgoodsShop) throws ApiException {
        if (null == rsChannelgoodsShop) {
            return;
        }
        try {
            this.rsChannelgoodsShopMapper.insert(rsChannelgoodsShop);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsShopModel.ex", e);
        }
    }
    
    /**
     * A null or empty list is a no-op, so no empty batch insert reaches the mapper.
     */
    private void saveChannelgoodsShopBatchModel(List<RsChannelgoodsShop> rsChannelgoodsShopList) throws ApiException {
        if (null == rsChannelgoodsShopList || rsChannelgoodsShopList.isEmpty()) {
            return;
        }
        try {
            this.rsChannelgoodsShopMapper.insertBatch(rsChannelgoodsShopList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsShopBatchModel.ex", e);
        }
    }

    private RsChannelgoodsShop getChannelgoodsShopModelById(Integer channelgoodsShopId) {
        if (null == channelgoodsShopId) {
            return null;
        }
        try {
            return this.rsChannelgoodsShopMapper.selectByPrimaryKey(channelgoodsShopId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelgoodsShopModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the lookup keys; an empty map returns null without querying.
     */
    private RsChannelgoodsShop getChannelgoodsShopModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsChannelgoodsShopMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelgoodsShopModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed; zero matches or several matches for the same key both raise
     * the ".num" error.
     */
    private void delChannelgoodsShopModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsShopMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsShopModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelgoodsShopModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete: a missing id in the table raises ".num" rather
     * than passing silently.
     */
    private void deleteChannelgoodsShopModel(Integer channelgoodsShopId) throws ApiException {
        if (null == channelgoodsShopId) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsShopMapper.deleteByPrimaryKey(channelgoodsShopId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsShopModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelgoodsShopModel.num");
        }
    }

    /**
     * Requires exactly one updated row, so an id that no longer exists surfaces as an exception.
     */
    private void updateChannelgoodsShopModel(RsChannelgoodsShop rsChannelgoodsShop) throws ApiException {
        if (null == rsChannelgoodsShop) {
            return;
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsShopMapper.updateByPrimaryKey(rsChannelgoodsShop);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsShopModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsShopModel.num");
        }
    }

    /**
     * A null id or null target state skips the update silently; oldDataState may be null and is
     * passed on as such.
     */
    private void updateStateChannelgoodsShopModel(Integer channelgoodsShopId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelgoodsShopId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelgoodsShopId", channelgoodsShopId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra map is merged last, so a key such as "dataState" in expmap overrides the value
        // set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsShopMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsShopModel.ex", e);
        }
        // Unlike the delete and full update, any positive count is accepted, so the state change
        // may hit several rows; 0 rows, for example when the current state no longer equals
        // oldDataState, raises ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsShopModel.null");
        }
    }

    /**
     * Only the shop code and target state are checked here; the public wrapper also rejects a
     * blank tenant code before calling this.
     */
    private void updateStateChannelgoodsShopModelByCode(String tenantCode,String channelgoodsShopCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelgoodsShopCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsShopCode", channelgoodsShopCode);

        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.rsChannelgoodsShopMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsShopModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelgoodsShopModelByCode.null");
        }
    }

    /**
     * When an existing model is passed it is filled in place, which lets updates start from the
     * stored row; a copy failure is logged and yields null instead of a partial bean.
     */
    private RsChannelgoodsShop makeChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain, RsChannelgoodsShop rsChannelgoodsShop) {
        if (null == rsChannelgoodsShopDomain) {
            return null;
        }
        if (null == rsChannelgoodsShop) {
            rsChannelgoodsShop = new RsChannelgoodsShop();
        }
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsShop, rsChannelgoodsShopDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelgoodsShop", e);
            return null;
        }
        return rsChannelgoodsShop;
    }

    /**
     * Builds a fresh return bean from the model; null input or a copy failure gives null.
     */
    private RsChannelgoodsShopReDomain makeRsChannelgoodsShopReDomain(RsChannelgoodsShop rsChannelgoodsShop) {
        if (null == rsChannelgoodsShop) {
            return null;
        }
        RsChannelgoodsShopReDomain rsChannelgoodsShopReDomain = new RsChannelgoodsShopReDomain();
        try {
            BeanUtils.copyAllPropertys(rsChannelgoodsShopReDomain, rsChannelgoodsShop);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsChannelgoodsShopReDomain", e);
            return null;
        }
        return rsChannelgoodsShopReDomain;
    }

    /**
     * The same map carries the filter and paging parameters; a mapper error gives null, not an
     * empty list.
     */
    private List<RsChannelgoodsShop> queryChannelgoodsShopModelPage(Map<String, Object> map) {
        try {
            return rsChannelgoodsShopMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelgoodsShopModel", e);
            return null;
        }
    }

    /**
     * Counts with the same criteria as the page query so the total matches the filter; failures
     * log and report 0.
     */
    private int countChannelgoodsShop(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsChannelgoodsShopMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelgoodsShop", e);
        }
        return count;
    }



    /**
     * Shared by single and batch save: validation failures abort with the collected message before
     * any bean is built or any default is filled.
     */
    private RsChannelgoodsShop createRsChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) {
        String errMsg = this.checkChannelgoodsShop(rsChannelgoodsShopDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelgoodsShop.checkChannelgoodsShop", errMsg);
        }
        RsChannelgoodsShop rsChannelgoodsShop = makeChannelgoodsShop(rsChannelgoodsShopDomain, null);
        this.setChannelgoodsShopDefault(rsChannelgoodsShop);
        return rsChannelgoodsShop;
    }

    /**
     * Returns the shop code, either supplied by the caller or generated during defaulting.
     */
    @Override
    public String saveChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) throws ApiException {
        RsChannelgoodsShop rsChannelgoodsShop  = createRsChannelgoodsShop(rsChannelgoodsShopDomain);
        this.saveChannelgoodsShopModel(rsChannelgoodsShop);
        return rsChannelgoodsShop.getChannelgoodsShopCode();
    }
	/**
	 * Every element is validated and defaulted before the single batch insert, so one invalid
	 * element aborts the whole batch before anything is written.
	 */
	@Override
	public String saveChannelgoodsShopBatch(List<RsChannelgoodsShopDomain> rsChannelgoodsShopDomainList) throws ApiException {
		if (null == rsChannelgoodsShopDomainList || rsChannelgoodsShopDomainList.isEmpty()) {
             return null;
        }
		List<RsChannelgoodsShop> rsChannelgoodsShopList = new ArrayList<RsChannelgoodsShop>();
		String code="";
        for (RsChannelgoodsShopDomain rsChannelgoodsShopDomain : rsChannelgoodsShopDomainList) {
        	RsChannelgoodsShop rsChannelgoodsShop  = createRsChannelgoodsShop(rsChannelgoodsShopDomain);
        	// Overwritten on each pass, so the method returns only the code of the last element;
        	// for three elements it returns the third one's code.
        	code=rsChannelgoodsShop.getChannelgoodsShopCode();
        	rsChannelgoodsShopList.add(rsChannelgoodsShop);
        }
        this.saveChannelgoodsShopBatchModel(rsChannelgoodsShopList);
        return code;
	}

    /**
     * A null id returns early; a null target state is then ignored by the helper.
     */
    @Override
    public void updateChannelgoodsShopState(Integer channelgoodsShopId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelgoodsShopId) {
            return;
        }
        this.updateStateChannelgoodsShopModel(channelgoodsShopId, dataState, oldDataState, map);
    }

    /**
     * Both the tenant code and the shop code must be non-blank, otherwise nothing happens and no
     * error is raised.
     */
    @Override
    public void updateChannelgoodsShopStateByCode(String tenantCode,String channelgoodsShopCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelgoodsShopCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelgoodsShopModelByCode(tenantCode,channelgoodsShopCode, dataState, oldDataState, map);
    }

    /**
     * The stored row is loaded by id and the domain values are copied over it, so only the
     * modified time is refreshed by defaulting; creation time and code stay as copied.
     */
    @Override
    public void updateChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain) throws ApiException {
        String errMsg = this.checkChannelgoodsShop(rsChannelgoodsShopDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelgoodsShop.checkChannelgoodsShop", errMsg);
        }
        // A null id makes the helper return null, which is then reported as the same "数据为空" error
        // as a missing row.
        RsChannelgoodsShop oldRsChannelgoodsShop=this.getChannelgoodsShopModelById(rsChannelgoodsShopDomain.getChannelgoodsShopId());
        if(null==oldRsChannelgoodsShop){
            throw new ApiException(SYS_CODE + ".updateChannelgoodsShop.null", "数据为空");
        }


        RsChannelgoodsShop rsChannelgoodsShop = makeChannelgoodsShop(rsChannelgoodsShopDomain, oldRsChannelgoodsShop);
        this.setChannelgoodsShopUpdataDefault(rsChannelgoodsShop);
        this.updateChannelgoodsShopModel(rsChannelgoodsShop);
    }

    /**
     * Read errors are logged by the helper and come back as null, the same result as a missing
     * row.
     */
    @Override
    public RsChannelgoodsShop getChannelgoodsShop(Integer channelgoodsShopId) {
        if (null == channelgoodsShopId) {
            return null;
        }
        return this.getChannelgoodsShopModelById(channelgoodsShopId);
    }

    /**
     * A null id is a silent no-op; a non-null id that matches no row raises an exception.
     */
    @Override
    public void deleteChannelgoodsShop(Integer channelgoodsShopId) throws ApiException {
        if (null == channelgoodsShopId) {
            return;
        }
        this.deleteChannelgoodsShopModel(channelgoodsShopId);
    }

    /**
     * The list and the total come from two separate queries on the same map; only the record count
     * is set on the page tools.
     */
    @Override
    public QueryResult<RsChannelgoodsShop> queryChannelgoodsShopPage(Map<String, Object> map) {
        List<RsChannelgoodsShop> list = this.queryChannelgoodsShopModelPage(map);
        QueryResult<RsChannelgoodsShop> result = new QueryResult<RsChannelgoodsShop>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelgoodsShop(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Lookups are scoped by tenant: the same shop code under another tenant is not returned.
     */
    @Override
    public RsChannelgoodsShop getChannelgoodsShopByCode(String tenantCode,String channelgoodsShopCode) throws ApiException {
        if (StringUtils.isBlank(channelgoodsShopCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsShopCode", channelgoodsShopCode);
        return getChannelgoodsShopModelByCode(map);
    }

    /**
     * Blank keys return without deleting anything; otherwise exactly one row matching both tenant
     * and code must be removed.
     */
    @Override
    public void deleteChannelgoodsShopByCode(String tenantCode,String channelgoodsShopCode) throws ApiException {
        if (StringUtils.isBlank(channelgoodsShopCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelgoodsShopCode", channelgoodsShopCode);
        this.delChannelgoodsShopModelByCode(map);
    }
}
