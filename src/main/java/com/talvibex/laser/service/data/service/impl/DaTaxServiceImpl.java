/*
 * Stores tax records (DaTax) through a mapper, and builds those records from order contracts and
 * refunds using data fetched from remote services. Saving validates the domain object, copies it
 * into a model, fills defaults including a generated tax code, and inserts it. Updates load the
 * stored record, copy the new values onto it, refresh the modified time, and require exactly one
 * affected row. The contract and refund paths fetch shipped goods lines and process node times.
 * They then count items, compute amounts and call saveTax, or they rewrite the state and date
 * fields of existing records that share the order number. The mapper is the only state, and it
 * must be injected through the setter before any call.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaTaxMapper;
import com.talvibex.laser.service.data.domain.DaTaxDomain;
import com.talvibex.laser.service.data.domain.DaTaxReDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistReDomain;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcRefundDomain;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.data.model.DaTax;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.data.service.DaTaxService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 发票
 *
 */
public class DaTaxServiceImpl extends BaseServiceImpl implements DaTaxService {
    /**
     * Prefix for every error code and log tag in this class, formed from the base class's SYS_CODE
     * plus the class name.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaTaxServiceImpl";

    /**
     * Sole persistence path for DaTax rows; it is null until setDaTaxMapper is called.
     */
    private DaTaxMapper daTaxMapper;

    public void setDaTaxMapper(DaTaxMapper daTaxMapper) {
        this.daTaxMapper = daTaxMapper;
    }

    /**
     * Takes the current time from the database, not the JVM clock. On failure it logs and returns
     * null, so callers may stamp null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.daTaxMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 保存检查
     *
     * @param daTaxDomain
     * @return
     */
    private String checkTax(DaTaxDomain daTaxDomain) {
        // An empty result means the domain is valid; callers test it with isNotBlank. The only
        // required field is tenantCode, and each problem adds a message ending in a semicolon.
        if (null == daTaxDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(daTaxDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 默认值设定
     *
     * @param daTax
     */
    private void setTaxDefault(DaTax daTax) {
        if (null == daTax) {
            return;
        }
        // A new record with no state is stored as state 0.
        if (null == daTax.getDataState()) {
            daTax.setDataState(0);
        }
        // One database time is used for both timestamps, so a new record gets equal create and
        // modified times unless the caller already supplied gmtCreate.
        Date date = getSysDate();
        if (null == daTax.getGmtCreate()) {
            daTax.setGmtCreate(date);
        }
        daTax.setGmtModified(date);
        // A code is generated from the tenant code only when none was supplied. saveTax returns
        // whichever code the record ends up with.
        if (StringUtils.isBlank(daTax.getTaxCode())) {
        	daTax.setTaxCode(this.getNo(null, "DaTax", "daTax", daTax.getTenantCode()));

        }
    }

    /**
     * 获取最大code标识
     *
     * @return
     */
    private int getTaxMaxCode() {
        // Returns the mapper's maximum code, or 0 if the query fails.
        int code = 0;
        try {
            return this.daTaxMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTaxMaxCode", e);
            return code;
        }
    }

    /**
     * 更新时间
     *
     * @param daTax
     */
    private void setTaxUpdataDefault(DaTax daTax) {
        if (null == daTax) {
            return;
        }
        // Only the modified time is refreshed on update; the creation time and state come from the
        // merged record.
        daTax.setGmtModified(getSysDate());
    }

    /**
     * 保存
     *
     * @param daTax
     * @throws ApiException
     */
    private void saveTaxModel(DaTax daTax) throws ApiException {
        if (null == daTax) {
            return;
        }
        try {
            // Any mapper failure becomes an ApiException ending in ".saveTaxModel.ex".
            this.daTaxMapper.insert(daTax);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTaxModel.ex", e);
        }
    }

    /**
     * 批量保存
     *
     * @param daTaxList
     * @throws ApiException
     */
    private void saveTaxBatchModel(List<DaTax> daTaxList) throws ApiException {
        // A null or empty list returns without touching the database.
        if (null == daTaxList || daTaxList.isEmpty()) {
            return;
        }
        try {
            // The whole list is written in a single mapper call, so the batch succeeds or fails as
            // one unit from this method's view.
            this.daTaxMapper.insertBatch(daTaxList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTaxBatchModel.ex", e);
        }

    }

    /**
     * 根据id获取
     *
     * @param taxId
     * @return
     */
    private DaTax getTaxModelById(Integer taxId) {
        // A null id and a failed lookup both yield null, so callers cannot tell a missing row from
        // a database error.
        if (null == taxId) {
            return null;
        }
        try {
            return this.daTaxMapper.selectByPrimaryKey(taxId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTaxModelById", e);
            return null;
        }
    }

    /**
     * 按编码获取
     *
     * @param map
     * @return
     */
    private DaTax getTaxModelByCode(Map<String, Object> map) {
        // An empty map yields null instead of querying without filters.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.daTaxMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTaxModelByCode", e);
            return null;
        }
    }

    /**
     * 按编码删除
     *
     * @param map
     * @throws ApiException
     */
    private void delTaxModelByCode(Map<String, Object> map) {
        // Exactly one row must be deleted. Zero or several rows throw ".delTaxModelByCode.num",
        // and mapper failures throw ".ex".
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.daTaxMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTaxModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delTaxModelByCode.num");
        }
    }

    /**
     * 根据id删除
     *
     * @param taxId
     * @throws ApiException
     */
    private void deleteTaxModel(Integer taxId) throws ApiException {
        // Same contract as the code-based delete: a null id does nothing, and any count other than
        // 1 throws.
        if (null == taxId) {
            return;
        }
        int i = 0;
        try {
            i = this.daTaxMapper.deleteByPrimaryKey(taxId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTaxModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteTaxModel.num");
        }
    }

    /**
     * 更新
     *
     * @param daTax
     * @throws ApiException
     */
    private void updateTaxModel(DaTax daTax) throws ApiException {
        if (null == daTax) {
            return;
        }
        int i = 0;
        try {
            // The update must change exactly one row, otherwise ".updateTaxModel.num" is thrown.
            // The contract and refund update loops rely on this to abort.
            i = this.daTaxMapper.updateByPrimaryKey(daTax);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTaxModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateTaxModel.num");
        }
    }

    /**
     * 更新状态
     *
     * @param taxId
     * @param dataState
     * @param oldDataState
     * @param expmap
     * @throws ApiException
     */
    private void updateStateTaxModel(Integer taxId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or null target state is a silent no-op, not an error.
        if (null == taxId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("taxId", taxId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs last, so entries in expmap with the keys taxId, dataState or oldDataState
        // override the values just put.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.daTaxMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTaxModel.ex", e);
        }
        // Unlike delete and full update, any positive row count is accepted. Only zero matched
        // rows throws ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTaxModel.null");
        }
    }

    /**
     * 按编码更新状态
     *
     * @param tenantCode
     * @param taxCode
     * @param dataState
     * @param oldDataState
     * @param expmap
     * @throws ApiException
     */
    private void updateStateTaxModelByCode(String tenantCode, String taxCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here; the public wrapper rejects a blank tenant before
        // calling.
        if (StringUtils.isBlank(taxCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("taxCode", taxCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.daTaxMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTaxModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTaxModelByCode.null");
        }
    }

    /**
     * domain到model转换
     *
     * @param daTaxDomain
     * @param daTax
     * @return
     */
    private DaTax makeTax(DaTaxDomain daTaxDomain, DaTax daTax) {
        if (null == daTaxDomain) {
            return null;
        }
        // When an existing model is passed, the domain's properties are copied onto it, so
        // updateTax merges new values onto the stored record. The first argument of
        // copyAllPropertys is the target.
        if (null == daTax) {
            daTax = new DaTax();
        }
        try {
            BeanUtils.copyAllPropertys(daTax, daTaxDomain);
        } catch (Exception e) {
            // A copy failure is logged and turned into null instead of an exception.
            this.logger.error(SYS_CODE + ".makeTax", e);
            return null;
        }
        return daTax;
    }

    /**
     * model到domain转换
     *
     * @param daTax
     * @return
     */
    private DaTaxReDomain makeDaTaxReDomain(DaTax daTax) {
        if (null == daTax) {
            return null;
        }
        // Copies model properties into a fresh return domain; returns null if the copy fails.
        DaTaxReDomain daTaxReDomain = new DaTaxReDomain();
        try {
            BeanUtils.copyAllPropertys(daTaxReDomain, daTax);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaTaxReDomain", e);
            return null;
        }
        return daTaxReDomain;
    }

    /**
     * 获取集合
     *
     * @param parammap
     * @return
     */
    private List<DaTax> queryTaxModelPage(Map<String, Object> parammap) {
        try {
            // The parameter map goes to the mapper unchanged; a query failure yields a null list.
            List<DaTax> list = this.daTaxMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTaxModel", e);
            return null;
        }
    }

    private int countTax(Map<String, Object> map) {
        int i = 0;
        try {
            // A count failure is logged and reported as 0 records.
            i = this.daTaxMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTax", e);
        }
        return i;
    }

    /**
     * 构建保存模型
     *
     * @param daTaxDomain
     * @return
     */
    private DaTax createDaTax(DaTaxDomain daTaxDomain) {
        // Shared by single and batch save. A validation failure throws with the code
        // ".saveTax.checkTax" and the collected message.
        String msg = checkTax(daTaxDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveTax.checkTax", msg);
        }
        DaTax daTax = makeTax(daTaxDomain, null);
        setTaxDefault(daTax);
        return daTax;
    }

    /**
     * Returns the tax code of the inserted record, either generated or supplied by the caller.
     */
    @Override
    public String saveTax(DaTaxDomain daTaxDomain) throws ApiException {
        DaTax daTax = createDaTax(daTaxDomain);
        saveTaxModel(daTax);
        return daTax.getTaxCode();
    }

    /**
     * Each item is validated and defaulted before any insert, so one invalid item throws before
     * anything is written. Only the code of the last item is returned, and each item gets its own
     * getNo call and database time.
     */
    @Override
    public String saveTaxBatch(List<DaTaxDomain> daTaxDomainList) throws ApiException {
        if (null == daTaxDomainList || daTaxDomainList.isEmpty()) {
            return null;
        }
        List<DaTax> daTaxList = new ArrayList<DaTax>();
        String code = "";
        for (DaTaxDomain daTaxDomain : daTaxDomainList) {
            DaTax daTax = createDaTax(daTaxDomain);
            code = daTax.getTaxCode();
            daTaxList.add(daTax);
        }
        saveTaxBatchModel(daTaxList);
        return code;
    }

    /**
     * A null dataState passes this check and then becomes a silent no-op in updateStateTaxModel.
     */
    @Override
    public void updateTaxState(Integer taxId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == taxId) {
            return;
        }

        updateStateTaxModel(taxId, dataState, oldDataState,map);
    }

    /**
     * Both tenant and tax code are required; if either is blank, the method returns without any
     * error.
     */
    @Override
    public void updateTaxStateByCode(String tenantCode, String taxCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(taxCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        updateStateTaxModelByCode(tenantCode, taxCode, dataState, oldDataState,map);
    }

    @Override
    public void updateTax(DaTaxDomain daTaxDomain) throws ApiException {
    	logger.info("updateTaxByOcContractDomain --> updateData:{}", JsonUtil.getAllJsonUtil().toJson(daTaxDomain));
        // A null domain fails checkTax with "参数为空", so the taxId read below is only reached for a
        // non-null domain.
        String msg = checkTax(daTaxDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateTax.checkTax", msg);
        }
        // A null taxId makes the lookup return null, which surfaces here as ".updateTax.null".
        DaTax oldDaTax = getTaxModelById(daTaxDomain.getTaxId());
        if (null == oldDaTax) {
            throw new ApiException(SYS_CODE + ".updateTax.null", "数据为空");
        }
        DaTax daTax = makeTax(daTaxDomain, oldDaTax);
        logger.info("updateTaxByOcContractDomain --> updateData:{}", JsonUtil.getAllJsonUtil().toJson(daTax));
        setTaxUpdataDefault(daTax);
        updateTaxModel(daTax);
    }

    @Override
    public DaTax getTax(Integer taxId) {
        if (null == taxId) {
            return null;
        }
        return getTaxModelById(taxId);
    }

    @Override
    public void deleteTax(Integer taxId) throws ApiException {
        if (null == taxId) {
            return;
        }
        deleteTaxModel(taxId);
    }

    /**
     * The same map drives both the list and the total count, and only the record count is set on
     * PageTools. A failed query gives a null list and a count of 0.
     */
    @Override
    public QueryResult<DaTax> queryTaxPage(Map<String, Object> map) {
        List<DaTax> list = queryTaxModelPage(map);
        QueryResult<DaTax> queryResult = new QueryResult<DaTax>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countTax(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Returns null when either code is blank, nothing matches, or the lookup fails.
     */
    @Override
    public DaTax getTaxByCode(String tenantCode, String taxCode) throws ApiException {
        if (StringUtils.isBlank(taxCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("taxCode", taxCode);
        return getTaxModelByCode(map);
    }

    /**
     * Silently ignores blank codes; otherwise exactly one row must be deleted or an ApiException
     * is thrown.
     */
    @Override
    public void deleteTaxByCode(String tenantCode, String taxCode) throws ApiException {
        if (StringUtils.isBlank(taxCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("taxCode", taxCode);
        delTaxModelByCode(map);
    }

	/**
	 * Any exception during building or saving is caught, only its message is logged, and "error"
	 * is returned. "success" is also returned when nothing was saved because the contract was null
	 * or had no shipped goods.
	 */
	@Override
	public String saveTaxByOcContractDomain(OcContractDomain ocContractDomain) {
		try {
            buildOcContractDomainToDaTaxDomain(ocContractDomain);
		}catch (Exception ex) {
			this.logger.error("saveTaxByOcContractDomain ERROR: {}",ex.getMessage());
			return "error";
		}
		return "success";
	}

	/**
	 * Same result convention as the contract variant: exceptions give "error", and a skipped build
	 * still gives "success".
	 */
	@Override
	public String saveTaxByRefundDomain(OcRefundDomain ocRefundDomain) {
		try {
			buildRefundDomainToDaTaxDomain(ocRefundDomain);
		}catch (Exception ex) {
			this.logger.error("saveTaxByOcContractDomain ERROR: {}",ex.getMessage());
			return "error";
		}
		return "success";
	}

	@Override
	public String updateTaxByOcContractDomain(OcContractDomain ocContractDomain) {
		try {
			Map<String,Object> queryMap = new HashMap<>();
			// Records created from a contract carry the contract bill code as orderNo, so this
			// finds them.
			queryMap.put("orderNo",ocContractDomain.getContractBillcode());
			List<DaTax> query = daTaxMapper.query(queryMap);
			if(!CollectionUtils.isEmpty(queryMap)){
				for (DaTax daTax:
					 query) {
					// Every matched record takes the contract's state as both ocState and
					// dataState. A null contract state throws on the equals calls below, and the
					// catch turns that into "error".
					daTax.setOcState(ocContractDomain.getDataState());
					daTax.setDataState(ocContractDomain.getDataState());
					// The state picks which date slot gets the contract's modified time: 3 goes to
					// dateValue2, 4 to dateValue3 and 5 to dateValue5. State -1 and any other
					// value set no date.
					if(!ocContractDomain.getDataState().equals(-1)){
						if(ocContractDomain.getDataState().equals(3)){
							daTax.setDateValue2(ocContractDomain.getGmtModified());
						}else if(ocContractDomain.getDataState().equals(4)){
							daTax.setDateValue3(ocContractDomain.getGmtModified());
						}else if(ocContractDomain.getDataState().equals(5)){
							daTax.setDateValue5(ocContractDomain.getGmtModified());
						}
					}
					logger.info("updateTaxByOcContractDomain --> updateData:{}", JsonUtil.getAllJsonUtil().toJson(daTax));
					// Timestamps are copied from the contract, not from database time. A failed
					// updateTaxModel on any record stops the loop, and the method returns "error".
					daTax.setGmtModified(ocContractDomain.getGmtModified());
					daTax.setGmtCreate(ocContractDomain.getGmtCreate());
					updateTaxModel(daTax);
				}
			}
		}catch(Exception ex){
			this.logger.error("updateTaxByOcContractDomain error:{}",ex.getMessage());
			return "error";
		}
		return "success";
	}

	@Override
	public String updateTaxByRefundDomain(OcRefundDomain ocRefundDomain) {
		try{
			// The refund is reloaded remotely by tenant and refund code, and the loaded copy
			// replaces the argument. If the refund is not found, the method returns "success" with
			// no changes.
			Map<String, Object> map = new HashMap();
			map.put("tenantCode", ocRefundDomain.getTenantCode());
			map.put("refundCode", ocRefundDomain.getRefundCode());
			Map<String,Object> invokeMap=new HashMap<>();
			invokeMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
			ocRefundDomain = getForObject("oc.refund.getRefundByCode",OcRefundDomain.class,invokeMap);
			if(null == ocRefundDomain){
				return "success";
			}
			logger.info("buildReContractDomainToDaTaxDomain --> In ocContractDomain data: {}",JsonUtil.getAllJsonUtil().toJson(ocRefundDomain));
			Map<String,Object> queryMap = new HashMap<>();
			// Refund-based records store the refund code as orderNo, as set in
			// buildRefundDomainToDaTaxDomain.
			queryMap.put("orderNo",ocRefundDomain.getRefundCode());
			List<DaTax> query = daTaxMapper.query(queryMap);
			if(!CollectionUtils.isEmpty(queryMap)){
				for (DaTax daTax:
						query) {
					daTax.setOcState(ocRefundDomain.getDataState());
					daTax.setDataState(ocRefundDomain.getDataState());
					// The state picks the date slot: 2 goes to dateValue2, 8 to dateValue5, and 3
					// to dateValue3 only when the record's taxValue4 (the refund type stored at
					// creation) is not "B01". State 3 with "B01" sets no date.
					if(ocRefundDomain.getDataState().equals(2)){
						daTax.setDateValue2(ocRefundDomain.getGmtModified());
					}else if(ocRefundDomain.getDataState().equals(3) && !"B01".equals(daTax.getTaxValue4())){
						daTax.setDateValue3(ocRefundDomain.getGmtModified());
					}else if(ocRefundDomain.getDataState().equals(8)){
						daTax.setDateValue5(ocRefundDomain.getGmtModified());
					}
					logger.info("updateTaxByOcContractDomain --> updateData:{}", JsonUtil.getAllJsonUtil().toJson(daTax));
					daTax.setGmtModified(ocRefundDomain.getGmtModified());
					daTax.setGmtCreate(ocRefundDomain.getGmtCreate());
					updateTaxModel(daTax);
				}
			}
		}catch (Exception ex){
			this.logger.error("updateTaxByOcContractDomain error:{}",ex.getMessage());
			return "error";
		}
		return "success";
	}

	/**
	 * A null refund, a contract not found remotely, or a contract with no shipped goods each
	 * return silently without saving.
	 */
	private void buildRefundDomainToDaTaxDomain(OcRefundDomain ocRefundDomain) {
		if(null == ocRefundDomain){
			return;
		}
		logger.info("buildReContractDomainToDaTaxDomain --> In ocContractDomain data: {}",JsonUtil.getAllJsonUtil().toJson(ocRefundDomain));
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", ocRefundDomain.getTenantCode());
		// Looks up the original contract by tenant and the refund's contract bill code; its
		// shipped goods lines supply the item counts.
		map.put("contractBillcode",ocRefundDomain.getContractBillcode());
		Map<String,Object> invokeMap=new HashMap<>();
		invokeMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
		OcContractDomain contract = getForObject("oc.contract.getContractByCode",OcContractDomain.class,invokeMap);
		if(contract == null){
			return;
		}
		logger.info("buildReContractDomainToDaTaxDomain --> In contract data: {} ",JsonUtil.getAllJsonUtil().toJson(contract));
		List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList = getSendGoodsGoods(contract);
		if(CollectionUtils.isEmpty(sendgoodsGoodsDomainList)) {
			return;
		}
		logger.info("buildReContractDomainToDaTaxDomain --> In sendgoodsGoodsDomainList data: {} ",JsonUtil.getAllJsonUtil().toJson(sendgoodsGoodsDomainList));
		DaTaxDomain daTaxDomain = new DaTaxDomain();
		daTaxDomain.setGmtModified(ocRefundDomain.getGmtModified());
		daTaxDomain.setGmtCreate(ocRefundDomain.getGmtCreate());
		// The record is keyed by the refund code, keeps the original contract code in taxOldOrder,
		// and stores the refund type in taxValue4 for later state updates.
		daTaxDomain.setOrderNo(ocRefundDomain.getRefundCode());
		daTaxDomain.setOcState(ocRefundDomain.getDataState());
		daTaxDomain.setDataState(ocRefundDomain.getDataState());
		daTaxDomain.setTenantCode(ocRefundDomain.getTenantCode());
		daTaxDomain.setPayNo(ocRefundDomain.getPtradeSeqno());
		daTaxDomain.setTaxOldOrder(ocRefundDomain.getContractBillcode());
		daTaxDomain.setTaxValue4(ocRefundDomain.getRefundType());
		// The tenant and contract map is reused with a node code added to filter process records.
		// The first returned record's time becomes dateValue1; if none is found, dateValue1 stays
		// unset.
		map.put("cflowNodeCode", "01530");
		Map<String,Object> invokeProessMap=new HashMap<>();
		invokeProessMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
		QueryResult<OcCflowPprocess> result = getQueryResutl("oc.cflowPprocess.queryCflowPprocessPage", invokeProessMap, OcCflowPprocess.class);
		if (ListUtil.isNotEmpty(result.getList())) {
			daTaxDomain.setDateValue1(result.getList().get(0).getCflowPprocessTime());
		}
		// Lines with a zero contract price add their quantity to the gift count. Other lines add
		// their quantity to the product count, and their pricesetNprice, taken once rather than
		// times quantity, is added to taxValue3. Example: lines (price 0, qty 2) and (price 50,
		// qty 3, nprice 45) give gifts 2, products 3 and taxValue3 45.00.
		BigDecimal taxValue3 = new BigDecimal("0.00");
		daTaxDomain.setGiftNumber(0);
		daTaxDomain.setProductNumber(0);
		for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sendgoodsGoodsDomainList){
			logger.info("buildOcContractDomainToDaTaxDomain --> sendgoodsGoodsDomainList  --> sgSendgoodsGoodsDomain data: {}",
					JsonUtil.getAllJsonUtil().toJson(sgSendgoodsGoodsDomain));
			// 单价为零的按赠品计数
			if (sgSendgoodsGoodsDomain.getContractGoodsPrice().compareTo(BigDecimal.ZERO) == 0) {
				// intValue drops any fraction, so a quantity of 1.5 counts as 1.
				daTaxDomain.setGiftNumber(daTaxDomain.getGiftNumber() + sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount().intValue());
			} else {
				daTaxDomain.setProductNumber(daTaxDomain.getProductNumber() + sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount().intValue());
				taxValue3 = taxValue3.add(sgSendgoodsGoodsDomain.getPricesetNprice());
			}
		}
		daTaxDomain.setTaxValue1(ocRefundDomain.getRefundMoney());
		// taxValue2 is the refund money divided by 1.13, rounded half-up to 2 places, and taxMoney
		// is the remainder. Example: 100.00 gives 88.50 (100 / 1.13 = 88.4955…) and 11.50.
		daTaxDomain.setTaxValue2(ocRefundDomain.getRefundMoney().divide(new BigDecimal("1.13"), 2, BigDecimal.ROUND_HALF_UP));
		daTaxDomain.setTaxMoney(ocRefundDomain.getRefundMoney().subtract(daTaxDomain.getTaxValue2()));
		daTaxDomain.setTaxValue3(taxValue3);
		daTaxDomain.setOrderTime(ocRefundDomain.getGmtCreate());
		logger.info("buildOcContractDomainToDaTaxDomain --> saveTax data: {}",JsonUtil.getAllJsonUtil().toJson(daTaxDomain));
		// saveTax validates tenantCode, fills defaults and inserts. Its exceptions propagate to
		// saveTaxByRefundDomain, which returns "error".
		this.saveTax(daTaxDomain);
	}

	/**
	 * Unlike the refund path, the passed contract is used as given, with no remote reload.
	 */
	private void buildOcContractDomainToDaTaxDomain(OcContractDomain ocContractDomain){
		if(null == ocContractDomain){
			return;
		}
		logger.info("buildOcContractDomainToDaTaxDomain --> In ocContractDomain data: {}",JsonUtil.getAllJsonUtil().toJson(ocContractDomain));
		List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList = getSendGoodsGoods(ocContractDomain);
		if(CollectionUtils.isEmpty(sendgoodsGoodsDomainList)) {
			return;
		}
		logger.info("buildOcContractDomainToDaTaxDomain --> In sendgoodsGoodsDomainList data: {}",JsonUtil.getAllJsonUtil().toJson(sendgoodsGoodsDomainList));
		DaTaxDomain daTaxDomain = new DaTaxDomain();
		daTaxDomain.setOrderNo(ocContractDomain.getContractBillcode());
		daTaxDomain.setOcState(ocContractDomain.getDataState());
		daTaxDomain.setGmtModified(ocContractDomain.getGmtModified());
		daTaxDomain.setGmtCreate(ocContractDomain.getGmtCreate());
		daTaxDomain.setDataState(ocContractDomain.getDataState());
		daTaxDomain.setTenantCode(ocContractDomain.getTenantCode());
		daTaxDomain.setPayNo(ocContractDomain.getPtradeSeqno());
		// dateValue1 starts as the pay date and is overwritten below only if a process record for
		// the node is found. dateValue2 is the contract's modified time.
		daTaxDomain.setDateValue1(ocContractDomain.getContractPaydate());
		daTaxDomain.setDateValue2(ocContractDomain.getGmtModified());
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", ocContractDomain.getTenantCode());
		map.put("contractBillcode", ocContractDomain.getContractBillcode());
		map.put("cflowNodeCode", "01530");
		Map<String,Object> invokeProessMap=new HashMap<>();
		invokeProessMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
		QueryResult<OcCflowPprocess> result = getQueryResutl("oc.cflowPprocess.queryCflowPprocessPage", invokeProessMap, OcCflowPprocess.class);
		if (ListUtil.isNotEmpty(result.getList())) {
			daTaxDomain.setDateValue1(result.getList().get(0).getCflowPprocessTime());
		}
		BigDecimal taxValue3 = new BigDecimal("0.00");
		daTaxDomain.setGiftNumber(0);
		daTaxDomain.setProductNumber(0);
		for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sendgoodsGoodsDomainList){
			logger.info("buildOcContractDomainToDaTaxDomain --> sendgoodsGoodsDomainList  --> sgSendgoodsGoodsDomain data: {}",
					JsonUtil.getAllJsonUtil().toJson(sgSendgoodsGoodsDomain));
			// 单价为零的按赠品计数
			if (sgSendgoodsGoodsDomain.getContractGoodsPrice().compareTo(BigDecimal.ZERO) == 0) {
				daTaxDomain.setGiftNumber(daTaxDomain.getGiftNumber() + sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount().intValue());
			} else {
				daTaxDomain.setProductNumber(daTaxDomain.getProductNumber() + sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount().intValue());
				taxValue3 = taxValue3.add(sgSendgoodsGoodsDomain.getPricesetNprice());
			}
		}
		// Same split as for refunds, applied to the contract's dataBmoney. Example: 226.00 gives
		// taxValue2 200.00 and taxMoney 26.00.
		daTaxDomain.setTaxValue1(ocContractDomain.getDataBmoney());
		daTaxDomain.setTaxValue2(ocContractDomain.getDataBmoney().divide(new BigDecimal("1.13"), 2, BigDecimal.ROUND_HALF_UP));
		daTaxDomain.setTaxMoney(daTaxDomain.getTaxValue1().subtract(daTaxDomain.getTaxValue2()));
		daTaxDomain.setTaxValue3(taxValue3);
		daTaxDomain.setOrderTime(ocContractDomain.getGmtCreate());
		logger.info("buildOcContractDomainToDaTaxDomain --> saveTax data: {}",JsonUtil.getAllJsonUtil().toJson(daTaxDomain));
		this.saveTax(daTaxDomain);
	}

	/**
	 * 获取InvList
	 * @param ocContractDomain
	 * @return
	 */
	private InvInvlistReDomain getInvInvlist(OcContractDomain ocContractDomain){
		try{
			Map<String,Object> map = new HashMap<>();
			// Looks up invoice list entries whose invlistOpcode equals the contract bill code.
			map.put("invlistOpcode",ocContractDomain.getContractBillcode());
			Map<String,Object> invokeMap=new HashMap<>();
			invokeMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
			// Returns the first entry of the result, or null when the result is empty or the call
			// throws.
			QueryResult<InvInvlistReDomain> queryResutl = getQueryResutl("inv.invlist.queryInvlistPage", invokeMap, InvInvlistReDomain.class);
			if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
				logger.error("getOcRefundDataError: {}", invokeMap.toString());
				return null;
			}
			logger.error("getInvListData: {}", JsonUtil.buildNonNullBinder().toJson(queryResutl));
			return queryResutl.getList().get(0);
		}catch(Exception ex){
			logger.error("GET InvListData Error:{}", ex.getMessage());
		}
		return null;
	}

	/**
	 * 获取OcRefund
	 * @param ocContractDomain
	 * @return
	 */
	private OcRefundDomain getOcRefund(OcContractDomain ocContractDomain){
		try{
			// Uses the tenant and contract filter and returns the first refund found, or null on
			// an empty result or any exception.
			Map<String,Object> invokeMap = getSelectSendGoodsAndSendGoodsSelectMap(ocContractDomain);
			QueryResult<OcRefundDomain> queryResutl = getQueryResutl("oc.refund.queryRefundPage", invokeMap, OcRefundDomain.class);
			if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
				logger.error("getOcRefundDataError: {}", invokeMap.toString());
				return null;
			}
			logger.error("getOcRefundData: {}", JsonUtil.buildNonNullBinder().toJson(queryResutl));
			return queryResutl.getList().get(0);
		}catch (Exception ex){
			logger.error("GET SendGoods Error:{}", ex.getMessage());
		}
		return null;
	}

	/**
	 * 构建按租户与合同单号查询的参数
	 * @param ocContractDomain
	 * @return
	 */
	private Map<String, Object> getSelectSendGoodsAndSendGoodsSelectMap(OcContractDomain ocContractDomain) {
		// The remote query services here take their filter as a JSON string under the single key
		// "map", so the tenant and contract code are serialized into that form.
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", ocContractDomain.getTenantCode());
		map.put("contractBillcode", ocContractDomain.getContractBillcode());
		Map<String,Object> invokeMap=new HashMap<>();
		invokeMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
		return invokeMap;
	}

	/**
	 * 获取SendGoodsGoods
	 * @param ocContractDomain
	 * @return
	 */
	private List<SgSendgoodsGoodsDomain> getSendGoodsGoods(OcContractDomain ocContractDomain){
		try{
            // An empty result is returned as null, not as an empty list. Callers check with
            // CollectionUtils.isEmpty, which treats both the same.
            Map<String,Object> invokeMap = getSelectSendGoodsAndSendGoodsSelectMap(ocContractDomain);
            QueryResult<SgSendgoodsGoodsDomain> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", invokeMap, SgSendgoodsGoodsDomain.class);
            if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                logger.error("getSgGoodsGoods.queryResutl: {}", invokeMap.toString());
                return null;
            }
            logger.info("get SendGoodsGoodsData:{}",queryResutl.getList());
            return queryResutl.getList();
        }catch (Exception ex){
            // Exceptions are reduced to a logged message and a null result, so callers just skip
            // building a record.
            logger.error("GET SendGoods Error:{}", ex.getMessage());
        }
        return null;
	}
}
