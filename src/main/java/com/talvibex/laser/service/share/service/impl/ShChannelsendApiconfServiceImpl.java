/*
 * Stores, reads, changes the state of, deletes and pages through channel-send API configuration
 * records, passing all storage work to an injected mapper. Creates and updates share one path: the
 * domain object is checked for a tenant code, its properties are copied onto a model, and then
 * timestamps, data state and a generated code are filled in before the insert or update. Lookups
 * and queries log mapper errors and return null or zero. Writes wrap mapper errors in
 * ApiException: the primary-key update and both deletes require exactly one affected row, and
 * state changes require at least one.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShChannelsendApiconfMapper;
import com.talvibex.laser.service.share.domain.ShChannelsendApiconfDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendApiconfReDomain;
import com.talvibex.laser.service.share.model.ShChannelsendApiconf;
import com.talvibex.laser.service.share.service.ShChannelsendApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShChannelsendApiconfServiceImpl extends BaseServiceImpl implements ShChannelsendApiconfService {
	
    private static final String SYS_CODE = "sh.ShChannelsendApiconfServiceImpl";
    
    /**
     * Set only through the setter below and used by every data method, so it must be injected
     * before any call.
     */
    private ShChannelsendApiconfMapper shChannelsendApiconfMapper;
    public void setShChannelsendApiconfMapper(ShChannelsendApiconfMapper shChannelsendApiconfMapper) {
        this.shChannelsendApiconfMapper = shChannelsendApiconfMapper;
    }
    /**
     * Takes the time from the database through the mapper, so timestamps follow the database
     * clock. If the mapper fails, the error is logged and null is returned, so gmtCreate and
     * gmtModified can be stored as null.
     */
    private Date getSysDate() {
        try {
            return this.shChannelsendApiconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    
    @Override
    public String saveChannelsendApiconf(ShChannelsendApiconfDomain shChannelsendApiconfDomain) throws ApiException {
        // Validation happens inside createShChannelsendApiconf and throws before anything is
        // inserted; the returned code is the one kept from the caller or generated during
        // defaulting.
        ShChannelsendApiconf shChannelsendApiconf = this.createShChannelsendApiconf(shChannelsendApiconfDomain);
        this.saveChannelsendApiconfModel(shChannelsendApiconf);
        return shChannelsendApiconf.getChannelsendApiconfCode();
    }
    
    @Override
    public String saveChannelsendApiconfBatch(List<ShChannelsendApiconfDomain> shChannelsendApiconfDomainList) throws ApiException {
        if (null != shChannelsendApiconfDomainList && !shChannelsendApiconfDomainList.isEmpty()) {
            List<ShChannelsendApiconf> shChannelsendApiconfList = new ArrayList<ShChannelsendApiconf>();
            String code = "";
            for (ShChannelsendApiconfDomain shChannelsendApiconfDomain : shChannelsendApiconfDomainList) {
                ShChannelsendApiconf shChannelsendApiconf = this.createShChannelsendApiconf(shChannelsendApiconfDomain);
                code = shChannelsendApiconf.getChannelsendApiconfCode();
                shChannelsendApiconfList.add(shChannelsendApiconf);
            }
            this.saveChannelsendApiconfBatchModel(shChannelsendApiconfList);
            return code;
        }
        return null;
    }
    
    /**
     * Returns an empty string when the domain is valid. Otherwise it returns a message: a null
     * domain returns a fixed message at once, and each failed field check appends its own text
     * ending in a semicolon.
     */
    private String checkChannelsendApiconf(ShChannelsendApiconfDomain shChannelsendApiconfDomain) {
        String errorMsg = "";
        if (null == shChannelsendApiconfDomain) {
            return "参数为空";
        }
        
        if (StringUtils.isBlank(shChannelsendApiconfDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }
    
    private void setChannelsendApiconfDefault(ShChannelsendApiconf shChannelsendApiconf) {
        if (null == shChannelsendApiconf) {
            return;
        }
        // Data state defaults to 0 only when the caller left it null.
        if (null == shChannelsendApiconf.getDataState()) {
            shChannelsendApiconf.setDataState(0);
        }
        // One database time is used for both fields, so a new record gets equal created and
        // modified times unless the caller supplied gmtCreate, which is kept.
        Date sysDate = this.getSysDate();
        if (null == shChannelsendApiconf.getGmtCreate()) {
            shChannelsendApiconf.setGmtCreate(sysDate);
        }
        shChannelsendApiconf.setGmtModified(sysDate);
        
        // A caller-supplied code is kept. Only a blank one is replaced with a number from the
        // inherited getNo, passing the record's tenant code.
        if (StringUtils.isBlank(shChannelsendApiconf.getChannelsendApiconfCode())) {
            shChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "ShChannelsendApiconf", "shChannelsendApiconf", shChannelsendApiconf.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the mapper throws, so a failure looks the same as a real 0 from the mapper.
     */
    private int getChannelsendApiconfMaxCode() {
		int code = 0;
        try {
            return this.shChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfMaxCode", e);
            return code;
        }
	}
    
    private void setChannelsendApiconfUpdataDefault(ShChannelsendApiconf shChannelsendApiconf) {
        if (null == shChannelsendApiconf) {
            return;
        }
        // Only the modified time is refreshed on update; the created time, code and data state
        // keep whatever the copied model holds.
        shChannelsendApiconf.setGmtModified(this.getSysDate());
    }
    
    private void saveChannelsendApiconfModel(ShChannelsendApiconf shChannelsendApiconf) throws ApiException {
        if (null == shChannelsendApiconf) {
            return;
        }
        try {
            this.shChannelsendApiconfMapper.insert(shChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }
    }
    
    private void saveChannelsendApiconfBatchModel(List<ShChannelsendApiconf> shChannelsendApiconfList) throws ApiException {
        if (null == shChannelsendApiconfList || shChannelsendApiconfList.isEmpty()) {
            return;
        }
        try {
            this.shChannelsendApiconfMapper.insertBatch(shChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }
    }
    
    /**
     * A null id and a mapper error both yield null, so callers cannot tell a missing row from a
     * failed lookup.
     */
    private ShChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            return this.shChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
            return null;
        }
    }

    private ShChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.shChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }
    
    /**
     * ApiException is thrown here without a throws clause, so it is an unchecked exception.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.shChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        // Zero rows, meaning no match for tenant and code, and more than one row both count as
        // failures.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
        }
    }
    
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int num = 0;
        try {
            num = this.shChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }
    
    private void updateChannelsendApiconfModel(ShChannelsendApiconf shChannelsendApiconf) throws ApiException {
        if (null == shChannelsendApiconf) {
            return;
        }
        int num = 0;
        try {
            num = this.shChannelsendApiconfMapper.updateByPrimaryKey(shChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }
        
    /**
     * The fixed keys go in first and expmap is merged last. HashMap.putAll replaces equal keys, so
     * an expmap holding "dataState" overrides the dataState argument. oldDataState is put even
     * when null.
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
            num = this.shChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        // Unlike delete, any positive count is accepted. A null id or state skips the update
        // silently instead of throwing.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
        }
    }
    
    /**
     * Only the code is checked for blank here; the public caller also rejects a blank tenant code
     * before reaching this method.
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
            num = this.shChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
        }
    }
    
    /**
     * Copies the domain onto the given target, or onto a new model when the target is null. On
     * update the target is the stored row, so the domain's values are written over it. A copy
     * failure is logged and gives null.
     */
    private ShChannelsendApiconf makeChannelsendApiconf(ShChannelsendApiconfDomain shChannelsendApiconfDomain, ShChannelsendApiconf shChannelsendApiconf) {
        if (null == shChannelsendApiconfDomain) {
            return null;
        }
        if (null == shChannelsendApiconf) {
            shChannelsendApiconf = new ShChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(shChannelsendApiconf, shChannelsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
            return null;
        }
        return shChannelsendApiconf;
    }
    
    /**
     * Builds the return-domain view by copying the model's properties. Null input or a copy
     * failure gives null.
     */
    private ShChannelsendApiconfReDomain makeShChannelsendApiconfReDomain(ShChannelsendApiconf shChannelsendApiconf) {
        if (null == shChannelsendApiconf) {
            return null;
        }
        ShChannelsendApiconfReDomain shChannelsendApiconfReDomain = new ShChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(shChannelsendApiconfReDomain, shChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeShChannelsendApiconfReDomain", e);
            return null;
        }
        return shChannelsendApiconfReDomain;
    }
    
    /**
     * The map is passed through unchanged as query and paging parameters; a mapper error gives a
     * null list.
     */
    private List<ShChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
        try {
            return shChannelsendApiconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
            return null;
        }
    }
    
    /**
     * A mapper error is logged and leaves the count at 0.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = shChannelsendApiconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
        }
        return count;
    }
    
    /**
     * Order matters: validate first so invalid input throws before copying, then copy, then apply
     * defaults so they only fill gaps the domain left.
     */
    private ShChannelsendApiconf createShChannelsendApiconf(ShChannelsendApiconfDomain shChannelsendApiconfDomain) {
        String errMsg = this.checkChannelsendApiconf(shChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconf.checkChannelsendApiconf", errMsg);
        }
        ShChannelsendApiconf shChannelsendApiconf = this.makeChannelsendApiconf(shChannelsendApiconfDomain, null);
        this.setChannelsendApiconfDefault(shChannelsendApiconf);
        return shChannelsendApiconf;
    }
    
    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        this.updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code are required; if either is blank the call returns without doing
        // anything.
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendApiconf(ShChannelsendApiconfDomain shChannelsendApiconfDomain) throws ApiException {
        String errMsg = this.checkChannelsendApiconf(shChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.checkChannelsendApiconf", errMsg);
        }
        ShChannelsendApiconf oldShChannelsendApiconf = this.getChannelsendApiconfModelById(shChannelsendApiconfDomain.getChannelsendApiconfId());
        if (null == oldShChannelsendApiconf) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.null", "数据为空");
        }
        ShChannelsendApiconf shChannelsendApiconf = this.makeChannelsendApiconf(shChannelsendApiconfDomain, oldShChannelsendApiconf);
        this.setChannelsendApiconfUpdataDefault(shChannelsendApiconf);
        this.updateChannelsendApiconfModel(shChannelsendApiconf);
    }
    
    @Override
    public ShChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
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
        this.deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    @Override
    public QueryResult<ShChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        // The list and the record count come from two separate mapper calls with the same map.
        // Only the record count is set on PageTools, and a failed query still returns a result
        // with a null list.
        List<ShChannelsendApiconf> list = queryChannelsendApiconfModelPage(map);
        QueryResult<ShChannelsendApiconf> result = new QueryResult<ShChannelsendApiconf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendApiconf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public ShChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return getChannelsendApiconfModelByCode(map);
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
