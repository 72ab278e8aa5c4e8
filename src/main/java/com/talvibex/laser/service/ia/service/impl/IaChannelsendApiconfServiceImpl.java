/*
 * Stores and reads channel-sender API configuration records through an injected mapper, addressing
 * each record either by integer id or by tenant code plus configuration code. Public methods check
 * their input, fill a model from the domain object with BeanUtils, stamp defaults and hand the
 * model to a private helper that calls the mapper. The mapper must be set through its setter
 * before any other call, because every helper uses it directly. Read helpers log a failure and
 * return null or 0. Write helpers turn a failure or an unexpected affected-row count into an
 * ApiException.
 */
package com.talvibex.laser.service.ia.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.dao.IaChannelsendApiconfMapper;
import com.talvibex.laser.service.ia.domain.IaChannelsendApiconfDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendApiconfReDomain;
import com.talvibex.laser.service.ia.model.IaChannelsendApiconf;
import com.talvibex.laser.service.ia.service.IaChannelsendApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发送方接口配置表 服务实现类
 * 
 */
public class IaChannelsendApiconfServiceImpl extends BaseServiceImpl implements IaChannelsendApiconfService {
    /**
     * Prefix for every log message and ApiException code raised here, so a failure can be traced
     * to the method that built it.
     */
    private static final String SYS_CODE = "ia.tk.IaChannelsendApiconfServiceImpl";

    /**
     * Only data-access dependency, shared by every helper below; it stays null until the setter is
     * called.
     */
    private IaChannelsendApiconfMapper iaChannelsendApiconfMapper;
    

    public void setIaChannelsendApiconfMapper(IaChannelsendApiconfMapper iaChannelsendApiconfMapper) {
        this.iaChannelsendApiconfMapper = iaChannelsendApiconfMapper;
    }

    /**
     * Takes the current time from the data source rather than the JVM clock. A failed call is
     * logged and gives null instead of throwing, so callers may then stamp null dates.
     */
    private Date getSysDate() {
        try {
            return this.iaChannelsendApiconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain object passes and otherwise a message listing the
     * problems. Each problem ends with ";" so several can be joined into one text. A null domain
     * returns at once with its own message. A blank tenant code gives "TenantCode为空;".
     */
    private String checkChannelsendApiconf(IaChannelsendApiconfDomain iaChannelsendApiconfDomain) {
        String errorMsg = "";
        if (null == iaChannelsendApiconfDomain) {
            return "参数为空";
        }

	    if (StringUtils.isBlank(iaChannelsendApiconfDomain.getTenantCode())) {
             errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Prepares a new model for insert. dataState becomes 0 only when unset, and gmtCreate is kept
     * if the caller supplied one. gmtModified is always overwritten. Both dates come from one
     * getSysDate call, so a fresh record gets equal create and modify times.
     */
    private void setChannelsendApiconfDefault(IaChannelsendApiconf iaChannelsendApiconf) {
        if (null == iaChannelsendApiconf) {
            return;
        }
        if (null == iaChannelsendApiconf.getDataState()) {
            iaChannelsendApiconf.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == iaChannelsendApiconf.getGmtCreate()) {
            iaChannelsendApiconf.setGmtCreate(sysDate);
        }
        iaChannelsendApiconf.setGmtModified(sysDate);

		// A configuration code is generated only when none was given, and the tenant code is
		// passed to getNo, so a caller-supplied code is stored unchanged.
		if(StringUtils.isBlank(iaChannelsendApiconf.getChannelsendApiconfCode())){
			iaChannelsendApiconf.setChannelsendApiconfCode(getNo(null,"IaChannelsendApiconf","iaChannelsendApiconf",iaChannelsendApiconf.getTenantCode()));
		}
    }

    private int getChannelsendApiconfMaxCode() {
        try {
            return this.iaChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfMaxCode", e);
        }
        return 0;
    }

    /**
     * On update only the modification time is refreshed; the create time and state loaded from the
     * stored row are left as they were.
     */
    private void setChannelsendApiconfUpdataDefault(IaChannelsendApiconf iaChannelsendApiconf) {
        if (null == iaChannelsendApiconf) {
            return;
        }
        iaChannelsendApiconf.setGmtModified(this.getSysDate());
    }

    /**
     * Insert failures are rethrown as ApiException, unlike the read helpers, so a failed save
     * always reaches the caller. A null model is skipped without error.
     */
    private void saveChannelsendApiconfModel(IaChannelsendApiconf iaChannelsendApiconf) throws ApiException {
        if (null == iaChannelsendApiconf) {
            return;
        }
        try {
            this.iaChannelsendApiconfMapper.insert(iaChannelsendApiconf);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in one batch call. A null or empty list does nothing, so
     * the mapper is never called with an empty batch.
     */
    private void saveChannelsendApiconfBatchModel(List<IaChannelsendApiconf> iaChannelsendApiconfList) throws ApiException {
        if (null == iaChannelsendApiconfList || iaChannelsendApiconfList.isEmpty()) {
            return;
        }
        try {
            this.iaChannelsendApiconfMapper.insertBatch(iaChannelsendApiconfList);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * A null id short-circuits to null without a query. A mapper error is logged and also gives
     * null, so callers cannot tell "not found" from "query failed".
     */
    private IaChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            return this.iaChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and channelsendApiconfCode. A null or empty map returns null
     * without querying.
     */
    private IaChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.iaChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must hit exactly one row. Zero rows (nothing matched) or more than one both throw
     * the ".num" ApiException after the delete has run.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.iaChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
        }
    }
    

    /**
     * Same exactly-one-row rule as the code-based delete. Deleting an id that no longer exists
     * throws rather than passing silently.
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int num = 0;
        try {
            num = this.iaChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one changed row, otherwise ".num" is thrown. The
     * model therefore needs a valid primary key, which updateChannelsendApiconf takes from the
     * stored row.
     */
    private void updateChannelsendApiconfModel(IaChannelsendApiconf iaChannelsendApiconf) throws ApiException {
        if (null == iaChannelsendApiconf) {
            return;
        }
        int num = 0;
        try {
            num = this.iaChannelsendApiconfMapper.updateByPrimaryKey(iaChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. Unlike update and delete, any positive row
     * count is accepted and only zero or fewer throws ".null". A null id or null dataState returns
     * without touching the data source.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra entries are added after the fixed keys, so putAll replaces a fixed value with
        // the same key. For example, an expmap holding dataState=2 overrides the dataState
        // argument.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.iaChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
        }
    }

    /**
     * Only the configuration code and dataState are checked here. A blank tenant code still goes
     * into the map, and the public caller is what rejects it.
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

        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.iaChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
        }
    }

    /**
     * Reuses the given model when one is passed, as on update, or starts a new one, as on create.
     * A copy failure is logged and gives null rather than a half-filled model.
     */
    private IaChannelsendApiconf makeChannelsendApiconf(IaChannelsendApiconfDomain iaChannelsendApiconfDomain, IaChannelsendApiconf iaChannelsendApiconf) {
        if (null == iaChannelsendApiconfDomain) {
            return null;
        }
        if (null == iaChannelsendApiconf) {
            iaChannelsendApiconf = new IaChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(iaChannelsendApiconf, iaChannelsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
            return null;
        }
        return iaChannelsendApiconf;
    }
    
    /**
     * Copies a stored model into the response domain type. A failed copy is logged and returns
     * null.
     */
    private IaChannelsendApiconfReDomain makeIaChannelsendApiconfReDomain(IaChannelsendApiconf iaChannelsendApiconf) {
        if (null == iaChannelsendApiconf) {
            return null;
        }
        IaChannelsendApiconfReDomain reDomain = new IaChannelsendApiconfReDomain();
        try {
	        BeanUtils.copyAllPropertys(reDomain, iaChannelsendApiconf);
         } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeIaChannelsendApiconfReDomain", e);
            return null;
 	     }
         return reDomain;
    }

    /**
     * Passes the caller's filter map to the mapper unchanged. On failure it logs and returns null,
     * so the page list can be null instead of empty.
     */
    private List<IaChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
		try {
			return iaChannelsendApiconfMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
			return null;
		}
    }

    /**
     * Returns 0 when the count query fails, which the page result cannot tell apart from a real
     * count of zero.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
		int count = 0;
		try {
			count = iaChannelsendApiconfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
		}
		return count;
	}
	
    /**
     * Shared by single and batch save: validate, copy into a new model, then apply defaults. A
     * validation failure throws before any model is built.
     */
    private IaChannelsendApiconf createIaChannelsendApiconf(IaChannelsendApiconfDomain iaChannelsendApiconfDomain) {
        String errMsg = this.checkChannelsendApiconf(iaChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconf.checkChannelsendApiconf", errMsg);
        }
        IaChannelsendApiconf iaChannelsendApiconf = this.makeChannelsendApiconf(iaChannelsendApiconfDomain, null);
        this.setChannelsendApiconfDefault(iaChannelsendApiconf);
        return iaChannelsendApiconf;
    }
    
    @Override
    public String saveChannelsendApiconf(IaChannelsendApiconfDomain iaChannelsendApiconfDomain) throws ApiException {
        // The returned code is the caller-supplied one or the one generated in
        // setChannelsendApiconfDefault.
        IaChannelsendApiconf iaChannelsendApiconf = this.createIaChannelsendApiconf(iaChannelsendApiconfDomain);
        this.saveChannelsendApiconfModel(iaChannelsendApiconf);
        return iaChannelsendApiconf.getChannelsendApiconfCode();
    }

    @Override
    public String saveChannelsendApiconfBatch(List<IaChannelsendApiconfDomain> iaChannelsendApiconfDomainList) throws ApiException {
        if (null == iaChannelsendApiconfDomainList || iaChannelsendApiconfDomainList.isEmpty()) {
            return null;
        }
        List<IaChannelsendApiconf> iaChannelsendApiconfList = new ArrayList<IaChannelsendApiconf>();
        String result = "";
        for (IaChannelsendApiconfDomain iaChannelsendApiconfDomain : iaChannelsendApiconfDomainList) {
            IaChannelsendApiconf tem = this.createIaChannelsendApiconf(iaChannelsendApiconfDomain);
            // result is overwritten on every pass, so only the last item's code is returned. For
            // three items with codes A, B and C the caller gets C.
            result = tem.getChannelsendApiconfCode();
            iaChannelsendApiconfList.add(tem);
        }
        this.saveChannelsendApiconfBatchModel(iaChannelsendApiconfList);
        return  result;
    }

    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        this.updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendApiconfModelByCode(tenantCode,channelsendApiconfCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendApiconf(IaChannelsendApiconfDomain iaChannelsendApiconfDomain) throws ApiException {
	    String errMsg = this.checkChannelsendApiconf(iaChannelsendApiconfDomain);
	    if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.checkChannelsendApiconf", errMsg);
        }
        IaChannelsendApiconf oldIaChannelsendApiconf = this.getChannelsendApiconfModelById(iaChannelsendApiconfDomain.getChannelsendApiconfId());
        if (null == oldIaChannelsendApiconf){
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.null", "数据为空");
        }
        IaChannelsendApiconf iaChannelsendApiconf = this.makeChannelsendApiconf(iaChannelsendApiconfDomain, oldIaChannelsendApiconf);
        this.setChannelsendApiconfUpdataDefault(iaChannelsendApiconf);
        this.updateChannelsendApiconfModel(iaChannelsendApiconf);
    }

    @Override
    public IaChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        return this.getChannelsendApiconfModelById(channelsendApiconfId);
    }

    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        this.deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    @Override
    public QueryResult<IaChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        List<IaChannelsendApiconf> list = this.queryChannelsendApiconfModelPage(map);
        QueryResult<IaChannelsendApiconf> result = new QueryResult<IaChannelsendApiconf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelsendApiconf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public IaChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return this.getChannelsendApiconfModelByCode(map);
    }

    @Override
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        this.delChannelsendApiconfModelByCode(map);
    }
}
