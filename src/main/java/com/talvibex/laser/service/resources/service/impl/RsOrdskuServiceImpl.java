/*
 * Implements create, read, update, delete and paging for order detail rows (RsOrdsku), and pushes
 * rows matching a set of goods numbers to an internal router. Callers pass RsOrdskuDomain objects,
 * and each is turned into an RsOrdsku model: checkOrdsku validates it, makeOrdsku copies its
 * properties, and setOrdskuDefault or setOrdskuUpdataDefault fills timestamps, state and code. The
 * private *Model helpers are the only code that calls rsOrdskuMapper apart from
 * getOrdskuBySkuNoAndMemCode, and they follow one pattern. Reads log the exception and return null
 * or 0. Writes wrap the exception in an ApiException coded with SYS_CODE and also check the
 * affected row count. The mapper must be injected through its setter before any method runs.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsOrdskuMapper;
import com.talvibex.laser.service.resources.domain.RsOrdskuDomain;
import com.talvibex.laser.service.resources.domain.RsOrdskuReDomain;
import com.talvibex.laser.service.resources.model.RsOrdsku;
import com.talvibex.laser.service.resources.service.RsOrdskuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 订单明细表 服务实现
 */
public class RsOrdskuServiceImpl extends BaseServiceImpl implements RsOrdskuService {
    /**
     * Prefix for every log tag and ApiException code here, so a failed insert is reported as
     * "rs.RsOrdskuServiceImpl.saveOrdskuModel.ex".
     */
    private static final String SYS_CODE = "rs.RsOrdskuServiceImpl";

    /**
     * Injected through the setter below; every database access in this class goes through it.
     */
    private RsOrdskuMapper rsOrdskuMapper;

    public void setRsOrdskuMapper(RsOrdskuMapper rsOrdskuMapper) {
        this.rsOrdskuMapper = rsOrdskuMapper;
    }

    /**
     * Takes the timestamp from the mapper rather than the JVM clock. A failure is logged and null
     * is returned, so the gmt fields set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return rsOrdskuMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid; otherwise the messages are concatenated
     * with ";" separators. Callers treat any non-blank result as a rejection. A null domain gets
     * its own message and skips the field checks.
     */
    private String checkOrdsku(RsOrdskuDomain rsOrdskuDomain) {
        if (null == rsOrdskuDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(rsOrdskuDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills only what is missing: dataState becomes 0 and gmtCreate is set only if null, so caller
     * values survive. gmtModified is always overwritten. Both dates share one getSysDate call, so
     * a new row gets identical create and modify times.
     */
    private void setOrdskuDefault(RsOrdsku rsOrdsku) {
        if (null == rsOrdsku) {
            return;
        }
        if (null == rsOrdsku.getDataState()) {
            rsOrdsku.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == rsOrdsku.getGmtCreate()) {
            rsOrdsku.setGmtCreate(sysDate);
        }
        rsOrdsku.setGmtModified(sysDate);

        // A code is generated by the inherited getNo, keyed by the "RsOrdsku"/"rsOrdsku" names and
        // the tenant, only when the caller left it blank.
        if (StringUtils.isBlank(rsOrdsku.getOrdskuCode())) {
            rsOrdsku.setOrdskuCode(getNo(null, "RsOrdsku", "rsOrdsku", rsOrdsku.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper throws, so a failure cannot be told apart from an empty
     * table.
     */
    private int getOrdskuMaxCode() {
        int maxCode = 0;
        try {
            maxCode = rsOrdskuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrdskuMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update path counterpart of setOrdskuDefault: only gmtModified is touched, and gmtCreate and
     * dataState keep their loaded values.
     */
    private void setOrdskuUpdataDefault(RsOrdsku rsOrdsku) {
        if (null == rsOrdsku) {
            return;
        }
        rsOrdsku.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped; mapper failures surface as ApiException with the ".ex"
     * suffix.
     */
    private void saveOrdskuModel(RsOrdsku rsOrdsku) throws ApiException {
        if (null == rsOrdsku) {
            return;
        }
        try {
            rsOrdskuMapper.insert(rsOrdsku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrdskuModel.ex", e);
        }
    }

    /**
     * Null or empty lists are skipped so the mapper never receives an empty batch.
     */
    private void saveOrdskuBatchModel(List<RsOrdsku> rsOrdskuList) throws ApiException {
        if (null == rsOrdskuList || rsOrdskuList.isEmpty()) {
            return;
        }
        try {
            rsOrdskuMapper.insertBatch(rsOrdskuList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrdskuBatchModel.ex", e);
        }
    }

    /**
     * Null id and mapper failures both yield null, which callers read as "not found".
     */
    private RsOrdsku getOrdskuModelById(Integer ORDSKU_ID) {
        if (null == ORDSKU_ID) {
            return null;
        }
        try {
            return rsOrdskuMapper.selectByPrimaryKey(ORDSKU_ID);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrdskuModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and ORDSKU_CODE as built by getOrdskuByCode.
     */
    private RsOrdsku getOrdskuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsOrdskuMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrdskuModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero rows (not found) or more than one both throw ".num",
     * which aborts the caller.
     */
    private void delOrdskuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int row = 0;
        try {
            row = rsOrdskuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrdskuModelByCode.ex", e);
        }
        if (1 != row) {
            throw new ApiException(SYS_CODE + ".delOrdskuModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, but the match criteria are whatever keys
     * the caller put in the map.
     */
    private void delOrdskuModelByNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int row = 0;
        try {
            row = rsOrdskuMapper.delByNo(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrdskuModelByNo.ex", e);
        }
        if (1 != row) {
            throw new ApiException(SYS_CODE + ".delOrdskuModelByNo.num");
        }
    }

    private void deleteOrdskuModel(Integer ORDSKU_ID) throws ApiException {
        if (null == ORDSKU_ID) {
            return;
        }
        int row = 0;
        try {
            row = rsOrdskuMapper.deleteByPrimaryKey(ORDSKU_ID);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOrdskuModel.ex", e);
        }
        if (1 != row) {
            throw new ApiException(SYS_CODE + ".deleteOrdskuModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and throws ".num" unless exactly one row changes.
     */
    private void updateOrdskuModel(RsOrdsku rsOrdsku) throws ApiException {
        if (null == rsOrdsku) {
            return;
        }
        int row = 0;
        try {
            row = rsOrdskuMapper.updateByPrimaryKey(rsOrdsku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrdskuModel.ex", e);
        }
        if (1 != row) {
            throw new ApiException(SYS_CODE + ".updateOrdskuModel.num");
        }
    }

    /**
     * Builds the mapper parameters; oldDataState may be null. expmap is merged last, so its
     * entries override the built ones, for example an expmap holding dataState 2 replaces the
     * dataState argument.
     */
    private void updateStateOrdskuModel(Integer ORDSKU_ID, Integer dataState,Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == ORDSKU_ID || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ORDSKU_ID", ORDSKU_ID);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);


        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int upNum = 0;
        try {
            upNum = rsOrdskuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrdskuModel.ex", e);
        }
        // Unlike the delete and full-update helpers, any positive count is accepted; only zero
        // rows throws, for example when the row's current state differs from oldDataState.
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrdskuModel.null");
        }
    }

    /**
     * Code-keyed variant of the state update; a blank code or null dataState is skipped without
     * error, while tenantCode is passed even if blank.
     */
    private void updateStateOrdskuModelByCode(String tenantCode, String ORDSKU_CODE, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(ORDSKU_CODE) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ORDSKU_CODE", ORDSKU_CODE);
        map.put("dataState", dataState);

        map.put("oldDataState", oldDataState);



        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int upNum = 0;
        try {
            upNum = rsOrdskuMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrdskuModelByCode.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrdskuModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or a new one when null. updateOrdsku
     * passes the loaded row so unset domain fields keep database values only if the copy skips
     * them. Copy failures are rethrown as ApiException.
     */
    private RsOrdsku makeOrdsku(RsOrdskuDomain rsOrdskuDomain, RsOrdsku rsOrdsku) {
        if (null == rsOrdskuDomain) {
            return null;
        }
        if (null == rsOrdsku) {
            rsOrdsku = new RsOrdsku();
        }
        try {
            BeanUtils.copyAllPropertys(rsOrdsku, rsOrdskuDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrdsku", e);
            throw new ApiException(SYS_CODE + ".makeOrdsku.ex", e);
        }
        return rsOrdsku;
    }

    /**
     * Unlike makeOrdsku, a copy failure here is logged and yields null instead of throwing.
     */
    private RsOrdskuReDomain makeRsOrdskuReDomain(RsOrdsku rsOrdsku) {
        if (null == rsOrdsku) {
            return null;
        }
        RsOrdskuReDomain reDomain = new RsOrdskuReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsOrdsku);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsOrdskuReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null on a mapper failure, which queryOrdskuPage then puts straight into its result.
     */
    private List<RsOrdsku> queryOrdskuModelPage(Map<String, Object> map) {
        List<RsOrdsku> list = null;
        try {
            list = rsOrdskuMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOrdskuModel", e);
            return null;
        }
        return list;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countOrdsku(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsOrdskuMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOrdsku", e);
        }
        return count;
    }

    /**
     * Order matters: validation first, then the copy, then defaults, so the generated code and
     * timestamps are applied on top of the copied values.
     */
    private RsOrdsku createRsOrdsku(RsOrdskuDomain rsOrdskuDomain) {
        String errMsg = checkOrdsku(rsOrdskuDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveOrdsku.checkOrdsku", errMsg);
        }
        RsOrdsku rsOrdsku = makeOrdsku(rsOrdskuDomain, null);
        setOrdskuDefault(rsOrdsku);
        return rsOrdsku;
    }

    /**
     * Returns the stored code, either supplied by the caller or generated during defaulting.
     */
    @Override
    public String saveOrdsku(RsOrdskuDomain rsOrdskuDomain) throws ApiException {
        RsOrdsku rsOrdsku = createRsOrdsku(rsOrdskuDomain);
        saveOrdskuModel(rsOrdsku);
        return rsOrdsku.getOrdskuCode();
    }

    /**
     * Every element is validated and built before the single batch insert, so one invalid domain
     * throws before anything is written. The return value is the last element's code: for three
     * domains it is the third one's.
     */
    @Override
    public String saveOrdskuBatch(List<RsOrdskuDomain> rsOrdskuDomainList) throws ApiException {
        if (null == rsOrdskuDomainList || rsOrdskuDomainList.isEmpty()) {
            return null;
        }
        List<RsOrdsku> ordskuList = new ArrayList<RsOrdsku>();
        RsOrdsku rsOrdsku = null;
        String ordskuCode = "";
        for (RsOrdskuDomain ordskuDomain : rsOrdskuDomainList) {
            rsOrdsku = createRsOrdsku(ordskuDomain);
            ordskuCode = rsOrdsku.getOrdskuCode();
            ordskuList.add(rsOrdsku);
        }

        saveOrdskuBatchModel(ordskuList);
        return ordskuCode;
    }

    @Override
    public void updateOrdskuState(Integer ORDSKU_ID, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ORDSKU_ID) {
            return;
        }
        updateStateOrdskuModel(ORDSKU_ID, dataState,oldDataState, map);
    }

    /**
     * A blank code or tenant returns silently rather than throwing.
     */
    @Override
    public void updateOrdskuStateByCode(String tenantCode, String ORDSKU_CODE, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ORDSKU_CODE)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateOrdskuModelByCode(tenantCode, ORDSKU_CODE, dataState,oldDataState, map);
    }

    /**
     * Validation runs before getOrdskuId is read, so a null domain throws instead of causing a
     * NullPointerException. A missing row throws "数据为空".
     */
    @Override
    public void updateOrdsku(RsOrdskuDomain rsOrdskuDomain) throws ApiException {
        String errMsg = checkOrdsku(rsOrdskuDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateOrdsku.checkOrdsku", errMsg);
        }
        RsOrdsku oldRsOrdsku = getOrdskuModelById(rsOrdskuDomain.getOrdskuId());
        if (null == oldRsOrdsku) {
            throw new ApiException(SYS_CODE + ".updateOrdsku.null", "数据为空");
        }
        RsOrdsku rsOrdsku = makeOrdsku(rsOrdskuDomain, oldRsOrdsku);
        setOrdskuUpdataDefault(rsOrdsku);
        updateOrdskuModel(rsOrdsku);
    }

    @Override
    public RsOrdsku getOrdsku(Integer ORDSKU_ID) {

        if (null == ORDSKU_ID) {
            return null;
        }
        return getOrdskuModelById(ORDSKU_ID);
    }

    @Override
    public void deleteOrdsku(Integer ORDSKU_ID) throws ApiException {
        if (null == ORDSKU_ID) {
            return;
        }
        deleteOrdskuModel(ORDSKU_ID);
    }

    /**
     * The same map feeds both the row query and the count. PageTools receives only the record
     * count, and on a query failure the list is null while the count may still be set.
     */
    @Override
    public QueryResult<RsOrdsku> queryOrdskuPage(Map<String, Object> map) {
        List<RsOrdsku> list = queryOrdskuModelPage(map);
        QueryResult<RsOrdsku> result = new QueryResult<RsOrdsku>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(countOrdsku(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both the code and the tenant are required; either one blank returns null without querying.
     */
    @Override
    public RsOrdsku getOrdskuByCode(String tenantCode, String ORDSKU_CODE) throws ApiException {
        if (StringUtils.isBlank(ORDSKU_CODE)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ORDSKU_CODE", ORDSKU_CODE);
        return getOrdskuModelByCode(map);
    }

    /**
     * Blank inputs return quietly, but a found-nothing delete throws through delOrdskuModelByCode.
     */
    @Override
    public void deleteOrdskuByCode(String tenantCode, String ORDSKU_CODE) throws ApiException {
        if (StringUtils.isBlank(ORDSKU_CODE)) {
            return;
        }
        if (StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ORDSKU_CODE", ORDSKU_CODE);
        delOrdskuModelByCode(map);
    }


    /**
     * Criteria are passed through unchanged; only an empty or null map is short-circuited here.
     */
    @Override
    public void deleteOrdskuByNo(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        delOrdskuModelByNo(map);
    }

    /**
     * No input check or error wrapping: the map goes straight to the mapper and any exception
     * propagates raw.
     */
    @Override
    public RsOrdsku getOrdskuBySkuNoAndMemCode(Map<String, Object> param) throws ApiException {
        return rsOrdskuMapper.getOrdskuBySkuNoAndMemCode(param);
    }

	/**
	 * Only the keys of map are read, each treated as a goods number; the values are ignored.
	 * Missing input throws instead of returning quietly as the other methods do.
	 */
	@Override
	public void sendOrdSkuByStock(Map<String, Object> map, String tenantCode) throws ApiException {
		if (MapUtil.isEmpty(map)) {
			throw new ApiException(SYS_CODE+".sendOrdSkuByStock","map == null");
		}
		
		if (StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE+".sendOrdSkuByStock","tenantCode == null");
		}
		// One parameter map is reused for every key; goodsNo is overwritten on each pass, while
		// tenantCode and dataState 0 stay fixed.
		HashMap<String, Object> param = new HashMap<String,Object>();
		param.put("tenantCode", tenantCode);
		param.put("dataState", 0);
		Set<String> skuCodeSet = map.keySet();
		Iterator<String> it = skuCodeSet.iterator();
		while(it.hasNext()) {
			String skuCode = it.next();
			param.put("goodsNo", skuCode);
			// A failed query returns null, and ListUtil.isNotEmpty then skips that goods number
			// without error.
			List<RsOrdsku> rsOrdskuList =  queryOrdskuModelPage(param);
			if (ListUtil.isNotEmpty(rsOrdskuList)) {
				for(RsOrdsku rsOrdsku : rsOrdskuList) {
					// Uses the JVM clock, not getSysDate, for the send date written back with the
					// row.
					rsOrdsku.setOrdskuDate(new Date());
					Map<String,Object> pmap = new HashMap<String,Object>();
					pmap.put("rsOrdsku", JsonUtil.buildNormalBinder().toJson(rsOrdsku));
					logger.error(SYS_CODE+".sendOrdSkuByStock.pmap == ",pmap);
					// Each row is serialised to JSON under the "rsOrdsku" key and sent through the
					// internal router before its state changes.
					BaseAuth.internalRouter.inInvoke("mns.ser.sendGoodsDomain","1.0", "0", pmap);
					// Marks the row as sent with state 1 and writes the full row back.
					// updateOrdskuModel throws unless exactly one row changes, which stops the
					// loop after this row's message was already sent.
					rsOrdsku.setDataState(1);
					updateOrdskuModel(rsOrdsku);
				}
			}
		}

	}

}
