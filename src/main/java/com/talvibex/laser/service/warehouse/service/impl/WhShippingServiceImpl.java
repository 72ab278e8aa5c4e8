/*
 * Manages shipping records: it creates, updates, changes the state of, deletes, fetches and pages
 * them through WhShippingMapper, copying properties between the domain objects and the persisted
 * WhShipping model. Every save goes through createWhShipping. That method checks the tenant code,
 * copies the domain into a new model and fills defaults before any insert: data state 0,
 * timestamps from the database clock, and a generated shipping code. saveWhShipping also requires
 * a non-empty list of linked send-goods records. It inserts the shipping row first, then hands
 * each record, stamped with the new shipping code, to WhShippingSendgoodsService. Write failures
 * become ApiException, while most read failures are logged and give null or zero.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhShippingMapper;
import com.talvibex.laser.service.warehouse.domain.WhShippingDomain;
import com.talvibex.laser.service.warehouse.domain.WhShippingReDomain;
import com.talvibex.laser.service.warehouse.domain.WhShippingSendgoodsReDomain;
import com.talvibex.laser.service.warehouse.model.WhShipping;
import com.talvibex.laser.service.warehouse.service.WhShippingSendgoodsService;
import com.talvibex.laser.service.warehouse.service.WhShippingService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * describe: 出库单发货服务接口实现
 */
public class WhShippingServiceImpl extends BaseServiceImpl implements WhShippingService {
    /**
     * Prefix for every log entry and ApiException code raised here, so each error names this class
     * and the method that raised it.
     */
    private static final String SYS_CODE = "wh.WhShippingServiceImpl";

    /**
     * Setter-injected; must be set before any public method runs, because each of them reaches the
     * database through it.
     */
    private WhShippingMapper whShippingMapper;

    public void setWhShippingMapper(WhShippingMapper whShippingMapper) {
        this.whShippingMapper = whShippingMapper;
    }

    
    /**
     * Used only by saveWhShipping, to persist each linked send-goods record after the shipping row
     * exists.
     */
    private WhShippingSendgoodsService whShippingSendgoodsService;

    public void setWhShippingSendgoodsService(WhShippingSendgoodsService whShippingSendgoodsService) {
		this.whShippingSendgoodsService = whShippingSendgoodsService;
	}

	/**
	 * Timestamps come from the database through selectSysDate rather than the JVM clock. If the
	 * query throws, the error is logged and null is returned, so callers may store null dates.
	 */
	private Date getSysDate() {
        try {
            return this.whShippingMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid; otherwise returns the messages, each
     * ending in a semicolon. A null domain gives a non-blank message, so callers that treat
     * non-blank as failure reject it. Only the tenant code is checked.
     */
    private String checkWhShipping(WhShippingDomain whShippingDomain) {
        if (null == whShippingDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if(StringUtils.isBlank(whShippingDomain.getTenantCode())){
        	errorInfo += "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Fills insert defaults in place. A caller-supplied dataState or gmtCreate is kept, but
     * gmtModified is always overwritten.
     */
    private void setWhShippingDefault(WhShipping whShipping) {
        if (null == whShipping) {
            return;
        }
        if (null == whShipping.getDataState()) {
            whShipping.setDataState(0);
        }
        // A single database date is fetched, so a new record whose creation date was null gets
        // equal gmtCreate and gmtModified.
        Date sysDate = this.getSysDate();
        if (null == whShipping.getGmtCreate()) {
            whShipping.setGmtCreate(sysDate);
        }
        whShipping.setGmtModified(sysDate);

        // A code is generated only when blank, by the inherited getNo with the tenant code, so a
        // caller-supplied shipping code is kept as given.
        if (StringUtils.isBlank(whShipping.getShippingCode())) {
            whShipping.setShippingCode(getNo(null, "WhShipping", "whShipping", whShipping.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 after logging when the query throws.
     */
    private int getWhShippingMaxCode() {
        int maxCode = 0;
        try {
            return this.whShippingMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getWhShippingMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState come from the loaded row
     * and the copied domain.
     */
    private void setWhShippingUpdataDefault(WhShipping whShipping) {
        if (null == whShipping) {
            return;
        }
        whShipping.setGmtModified(this.getSysDate());
    }

    private void saveWhShippingModel(WhShipping whShipping) throws ApiException {
        if (null == whShipping) {
            return;
        }
        try {
            this.whShippingMapper.insert(whShipping);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveWhShippingModel.ex", e);
        }
    }

    /**
     * A null or empty list inserts nothing. The whole list goes to one insertBatch call, so any
     * mapper failure raises a single ApiException for the batch.
     */
    private void saveWhShippingBatchModel(List<WhShipping> whShippingList) throws ApiException {
        if (null == whShippingList || whShippingList.isEmpty()) {
            return;
        }
        try {
            this.whShippingMapper.insertBatch(whShippingList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveWhShippingBatchModel.ex", e);
        }
    }

    private WhShipping getWhShippingModelById(Integer shippingId) {
        if (null == shippingId) {
            return null;
        }
        try {
            return this.whShippingMapper.selectByPrimaryKey(shippingId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getWhShippingModelById", e);
            return null;
        }
    }

    private WhShipping getWhShippingModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.whShippingMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getWhShippingModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed; zero or several rows raise the ".num" ApiException, and
     * mapper errors raise ".ex".
     */
    private void delWhShippingModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.whShippingMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delWhShippingModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delWhShippingModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, here keyed by primary key.
     */
    private void deleteWhShippingModel(Integer shippingId) throws ApiException {
        if (null == shippingId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.whShippingMapper.deleteByPrimaryKey(shippingId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteWhShippingModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteWhShippingModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; any affected-row count other than 1 raises ".num".
     */
    private void updateWhShippingModel(WhShipping whShipping) throws ApiException {
        if (null == whShipping) {
            return;
        }
        int rows = 0;
        try {
            rows = this.whShippingMapper.updateByPrimaryKey(whShipping);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateWhShippingModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateWhShippingModel.num");
        }
    }

    /**
     * A null id or dataState returns without touching the database. Entries in paramMap are added
     * after the fixed keys, so a paramMap entry named whShippingId, dataState or oldDataState
     * replaces that value. Unlike the full update, any positive row count is accepted; zero raises
     * ".null".
     */
    private void updateStateWhShippingModel(Integer shippingId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == shippingId || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("whShippingId", shippingId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.whShippingMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateWhShippingModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateWhShippingModel.null");
        }
    }

    /**
     * Same as the by-id state change but keyed by tenantCode and whShippingCode. A blank code or
     * null dataState is a silent no-op; the tenant code is checked by the public caller.
     */
    private void updateStateWhShippingModelByCode(String tenantCode, String shippingCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(shippingCode) || null == dataState) {
            return;
        }
        Map<String, Object> updateMap = new HashMap<String, Object>();
        updateMap.put("tenantCode", tenantCode);
        updateMap.put("whShippingCode", shippingCode);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            updateMap.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.whShippingMapper.updateStateByCode(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateWhShippingModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateWhShippingModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a fresh one when null. In the
     * update path the loaded row is passed, so its database values are the base. A copy failure is
     * logged and gives null.
     */
    private WhShipping makeWhShipping(WhShippingDomain whShippingDomain, WhShipping whShipping) {
        if (null == whShippingDomain) {
            return null;
        }
        if (null == whShipping) {
            whShipping = new WhShipping();
        }
        try {
            BeanUtils.copyAllPropertys(whShipping, whShippingDomain);
            return whShipping;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWhShipping", e);
            return null;
        }
    }

    /**
     * Builds a return-domain copy of a model; null in or a copy failure gives null.
     */
    private WhShippingReDomain makeWhShippingReDomain(WhShipping whShipping) {
        if (null == whShipping) {
            return null;
        }
        WhShippingReDomain reDomain = new WhShippingReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, whShipping);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWhShippingReDomain", e);
            return null;
        }
    }

    /**
     * Query failures are logged and rethrown, so a failed query never yields a page result.
     */
    private List<WhShipping> queryWhShippingModelPage(Map<String, Object> map) {
        try {
            return this.whShippingMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryWhShippingModel", e);
            throw new ApiException(SYS_CODE + ".queryWhShippingModel.ex", e);
        }
    }

    /**
     * A count failure is logged and 0 is returned, so a page can carry a list with recordCount 0.
     */
    private int countWhShipping(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.whShippingMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countWhShipping", e);
        }
        return count;
    }

    /**
     * Checks, copies and fills defaults but does not insert. A non-blank check result aborts with
     * the accumulated messages before any copy.
     */
    private WhShipping createWhShipping(WhShippingDomain whShippingDomain) {
        String errMsg = this.checkWhShipping(whShippingDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveWhShipping.checkWhShipping", errMsg);
        }
        WhShipping whShipping = this.makeWhShipping(whShippingDomain, null);
        this.setWhShippingDefault(whShipping);
        return whShipping;
    }

    @Override
    public String saveWhShipping(WhShippingDomain whShippingDomain) throws ApiException {
    	// At least one send-goods record is required; this is checked before anything is inserted.
    	if (CollectionUtils.isEmpty(whShippingDomain.getWhShippingSendgoodsReDomainList())) {
			throw new ApiException(SYS_CODE + ".saveWhShipping.checkWhShipping", "请选择发货单据");
		}
        WhShipping whShipping = this.createWhShipping(whShippingDomain);
        // The shipping row is inserted before the child records, so the code they reference,
        // possibly just generated, is already stored.
        this.saveWhShippingModel(whShipping);
        for (WhShippingSendgoodsReDomain whShippingSendgoodsReDomain : whShippingDomain.getWhShippingSendgoodsReDomainList()) {
        	// Each child is tagged with the parent's final code, overwriting any code it carried.
        	whShippingSendgoodsReDomain.setShippingCode(whShipping.getShippingCode());
        	whShippingSendgoodsService.saveShippingSendgoods(whShippingSendgoodsReDomain);
		}
        return whShipping.getShippingCode();
    }

    /**
     * Every domain is checked and given defaults before the single batch insert, so one invalid
     * element aborts the call with nothing inserted. Only the last element's code is returned;
     * with three domains, the third's code comes back. Send-goods lists are not saved here.
     */
    @Override
    public String saveWhShippingBatch(List<WhShippingDomain> whShippingDomainList) throws ApiException {
        if (null == whShippingDomainList || whShippingDomainList.isEmpty()) {
            return null;
        }
        List<WhShipping> whShippingList = new ArrayList<WhShipping>();
        String whShippingCode = "";
        for (WhShippingDomain whShippingDomain : whShippingDomainList) {
            WhShipping whShipping = this.createWhShipping(whShippingDomain);
            whShippingCode = whShipping.getShippingCode();
            whShippingList.add(whShipping);
        }
        this.saveWhShippingBatchModel(whShippingList);
        return whShippingCode;
    }

    @Override
    public void updateWhShippingState(Integer shippingId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id is ignored; a null dataState is likewise ignored inside the helper.
        if (null == shippingId) {
            return;
        }
        this.updateStateWhShippingModel(shippingId, dataState, oldDataState, paramMap);
    }
    
    @Override
    public void updateWhShippingStateByCode(String tenantCode, String shippingCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Both tenant code and shipping code must be non-blank, or nothing happens.
        if (StringUtils.isBlank(shippingCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateWhShippingModelByCode(tenantCode, shippingCode, dataState, oldDataState, paramMap);
    }

    /**
     * The existing row is loaded by shippingId, and a missing row raises ".null". The domain is
     * then copied over it, gmtModified refreshed, and exactly one updated row required.
     */
    @Override
    public void updateWhShipping(WhShippingDomain whShippingDomain) throws ApiException {
        String errMsg = this.checkWhShipping(whShippingDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateWhShipping.checkWhShipping", errMsg);
        }
        WhShipping whShipping = this.getWhShippingModelById(whShippingDomain.getShippingId());
        if (null == whShipping) {
            throw new ApiException(SYS_CODE + ".updateWhShipping.null", "数据为空");
        }
        whShipping = this.makeWhShipping(whShippingDomain, whShipping);
        this.setWhShippingUpdataDefault(whShipping);
        this.updateWhShippingModel(whShipping);
    }

    /**
     * Returns null for a null id, a missing row, or a logged mapper error alike.
     */
    @Override
    public WhShipping getWhShipping(Integer shippingId) {
        if (null == shippingId) {
            return null;
        }
        return this.getWhShippingModelById(shippingId);
    }

    @Override
    public void deleteWhShipping(Integer shippingId) throws ApiException {
        if (null == shippingId) {
            return;
        }
        this.deleteWhShippingModel(shippingId);
    }

    /**
     * The list query runs first and its failure propagates; the count then runs with the same map,
     * and only recordCount is set on the PageTools.
     */
    @Override
    public QueryResult<WhShipping> queryWhShippingPage(Map<String, Object> map) {
        List<WhShipping> list = this.queryWhShippingModelPage(map);
        QueryResult<WhShipping> result = new QueryResult<WhShipping>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countWhShipping(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public WhShipping getWhShippingByCode(String tenantCode, String shippingCode) throws ApiException {
        // A blank tenant or shipping code returns null without querying.
        if (StringUtils.isBlank(shippingCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("whShippingCode", shippingCode);
        return this.getWhShippingModelByCode(map);
    }

    /**
     * Both codes are required; the delete must then remove exactly one row or it throws.
     */
    @Override
    public void deleteWhShippingByCode(String tenantCode, String shippingCode) throws ApiException {
        if (StringUtils.isBlank(shippingCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("whShippingCode", shippingCode);
        this.delWhShippingModelByCode(map);
    }

}
