/*
 * Stores and updates startup-fee rule flow records through a mapper, and reacts to contract
 * settlement lines. Public create and update methods check a domain object, copy it onto the model
 * and fill defaults from the database clock and a generated request id. They then hand the model
 * to private wrappers, which turn mapper failures into ApiException or log them and return null or
 * 0. The contract handlers walk the settlement lines of an OcContractReDomain and act on each
 * line's balance tag: they change usage on matching rows, insert new flow rows, or post a JSON
 * usage change to an endpoint looked up per tenant in a cached settings map.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksStartupFeeRulesFlowMapper;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractSettlDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksStartupFeeRulesFlowDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksStartupFeeRulesFlowReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksStartupFeeRulesFlow;
import com.talvibex.laser.service.ext.skshu.service.SksStartupFeeRulesFlowService;
import com.talvibex.laser.service.ext.chint.util.OKHttpClientUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SksStartupFeeRulesFlowServiceImpl extends BaseServiceImpl implements SksStartupFeeRulesFlowService {

    /**
     * Prefix for every log key and ApiException code raised here, so a code such as SYS_CODE +
     * ".deletestartupfeeruleflowModel.num" points back to the method that failed.
     */
    private static final String SYS_CODE = "SKS.SksStartupFeeRulesFlowServiceImpl";

    /**
     * Injected through the setter below; every data method goes through it, so it must be set
     * before any service call.
     */
    private SksStartupFeeRulesFlowMapper sksStartupFeeRulesFlowMapper;
    public void setSksStartupFeeRulesFlowMapper(SksStartupFeeRulesFlowMapper sksStartupFeeRulesFlowMapper) {
        this.sksStartupFeeRulesFlowMapper = sksStartupFeeRulesFlowMapper;
    }
    /**
     * Takes the time from the database, not the JVM, so created and modified stamps follow the
     * database clock. On failure it logs and returns null, and callers then write a null date.
     */
    private Date getSysDate() {
        try {
            return this.sksStartupFeeRulesFlowMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and otherwise a list of messages, each ending
     * in ";". A null domain stops early with its own message. Only the tenant code is checked, so
     * callers treat any non-blank result as a rejection.
     */
    private String checkstartupfeeruleflow(SksStartupFeeRulesFlowDomain sksStartupFeeRulesFlowDomain) {
        if (null == sksStartupFeeRulesFlowDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksStartupFeeRulesFlowDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }



        return msg;
    }

    /**
     * Fills insert defaults in place. It is called after the domain has been copied, so values the
     * caller supplied win over these defaults.
     */
    private void setstartupfeeruleflowDefault(SksStartupFeeRulesFlow sksStartupFeeRulesFlow) {
        if (null == sksStartupFeeRulesFlow) {
            return;
        }
              // A null data state becomes 0; a state the caller set is kept.
              if (null == sksStartupFeeRulesFlow.getDataState()) {
            sksStartupFeeRulesFlow.setDataState(0);
        }
        // One database date is read once and used for both stamps, so a new row has equal
        // gmtCreate and gmtModified unless the caller preset gmtCreate.
        Date date = getSysDate();
        if (null == sksStartupFeeRulesFlow.getGmtCreate()) {
            sksStartupFeeRulesFlow.setGmtCreate(date);
        }
        sksStartupFeeRulesFlow.setGmtModified(date);

        // A request id is generated only when blank, through the inherited getNo with the tenant
        // code; a caller-supplied id, such as the UUID set in sendUpdatefeeruleflow, is kept as
        // is.
        if (StringUtils.isBlank(sksStartupFeeRulesFlow.getRequestid())) {
            sksStartupFeeRulesFlow.setRequestid(getNo(null, "SksStartupFeeRulesFlow", "sksStartupFeeRulesFlow", sksStartupFeeRulesFlow.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call fails, so a failure reads the same as an empty table.
     */
    private int getstartupfeeruleflowMaxCode() {
        int code = 0;
        try {
            code = this.sksStartupFeeRulesFlowMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getstartupfeeruleflowMaxCode", e);
        }
        return code;
    }

    /**
     * Update path: only the modified stamp is refreshed, and gmtCreate and data state keep
     * whatever the copied model holds.
     */
    private void setstartupfeeruleflowUpdataDefault(SksStartupFeeRulesFlow sksStartupFeeRulesFlow){
        if(null == sksStartupFeeRulesFlow){
            return;
        }

        sksStartupFeeRulesFlow.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op; mapper errors are rethrown as ApiException with the cause
     * attached.
     */
    private void savestartupfeeruleflowModel(SksStartupFeeRulesFlow sksStartupFeeRulesFlow) throws ApiException {
        if (null == sksStartupFeeRulesFlow) {
            return;
        }
        try {
            sksStartupFeeRulesFlowMapper.insert(sksStartupFeeRulesFlow);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savestartupfeeruleflowModel.ex", e);
        }
    }

    /**
     * A null or empty list is a silent no-op, so no batch insert is issued; otherwise all rows go
     * to the mapper in a single insertBatch call.
     */
    private void savestartupfeeruleflowBatchModel(List<SksStartupFeeRulesFlow> sksStartupFeeRulesFlowList) throws ApiException {
        if (null == sksStartupFeeRulesFlowList || sksStartupFeeRulesFlowList.isEmpty()) {
            return;
        }
        try {
            sksStartupFeeRulesFlowMapper.insertBatch(sksStartupFeeRulesFlowList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savestartupfeeruleflowBatchModel.ex", e);
        }
    }

    /**
     * A missing row and a failed query both yield null, so callers cannot tell them apart;
     * updatestartupfeeruleflow reports both as "数据为空".
     */
    private SksStartupFeeRulesFlow getstartupfeeruleflowModelById(Integer id) {
        if (null == id) {
            return null;
        }
        SksStartupFeeRulesFlow sksStartupFeeRulesFlow;
        try {
            sksStartupFeeRulesFlow = this.sksStartupFeeRulesFlowMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getstartupfeeruleflowModelById", e);
            return null;
        }
        return sksStartupFeeRulesFlow;
    }

    private SksStartupFeeRulesFlow getstartupfeeruleflowModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.sksStartupFeeRulesFlowMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getstartupfeeruleflowModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant code and request id and needs exactly one affected row: zero or several
     * rows raise the ".num" error.
     */
    private void delstartupfeeruleflowModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i;
        try {
            i = this.sksStartupFeeRulesFlowMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delstartupfeeruleflowModelByCode.ex", e);
        }
        // The exactly-one rule guards against a key that matched nothing or matched duplicates.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delstartupfeeruleflowModelByCode.num");
        }
    }

    private void deletestartupfeeruleflowModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
        int i;
        try {
            i = sksStartupFeeRulesFlowMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletestartupfeeruleflowModel.ex", e);
        }
        // Same exactly-one rule as the delete by code: a missing id gives 0 rows and raises
        // ".num".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletestartupfeeruleflowModel.num");
        }
    }

    private void updatestartupfeeruleflowModel(SksStartupFeeRulesFlow sksStartupFeeRulesFlow) throws ApiException {
        if (null == sksStartupFeeRulesFlow) {
            return;
        }
        int i;
        try {
            i = sksStartupFeeRulesFlowMapper.updateByPrimaryKey(sksStartupFeeRulesFlow);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatestartupfeeruleflowModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatestartupfeeruleflowModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change; oldDataState is put even when null, and how a
     * null is matched is left to the mapper statement.
     */
    private void updateStatestartupfeeruleflowModel(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys named id, dataState or oldDataState replace
        // the values set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i;
        try {
            i = sksStartupFeeRulesFlowMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeeruleflowModel.ex", e);
        }
        // Unlike update and delete, any positive count passes here; only zero rows, such as when
        // the row is not in oldDataState, raises ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeeruleflowModel.null");
        }
    }

    /**
     * Tenant code is not checked here; the public caller rejects a blank tenant code before it
     * reaches this point.
     */
    private void updateStatestartupfeeruleflowModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i;
        try {
            i = this.sksStartupFeeRulesFlowMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeeruleflowModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatestartupfeeruleflowModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is built (insert path); with a loaded row the domain's
     * properties are copied over it (update path). A copy failure is logged and gives null.
     */
    private SksStartupFeeRulesFlow makestartupfeeruleflow(SksStartupFeeRulesFlowDomain sksStartupFeeRulesFlowDomain, SksStartupFeeRulesFlow sksStartupFeeRulesFlow) {
        if (null == sksStartupFeeRulesFlowDomain) {
            return null;
        }
        if (null == sksStartupFeeRulesFlow) {
            sksStartupFeeRulesFlow = new SksStartupFeeRulesFlow();
        }
        try {
            BeanUtils.copyAllPropertys(sksStartupFeeRulesFlow, sksStartupFeeRulesFlowDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makestartupfeeruleflow", e);
            return null;
        }
        return sksStartupFeeRulesFlow;
    }

    /**
     * Copies a model into a fresh ReDomain; a null model or a failed copy gives null.
     */
    private SksStartupFeeRulesFlowReDomain makeSksStartupFeeRulesFlowReDomain(SksStartupFeeRulesFlow sksStartupFeeRulesFlow) {
        if (null == sksStartupFeeRulesFlow) {
            return null;
        }
        SksStartupFeeRulesFlowReDomain sksStartupFeeRulesFlowReDomain = new SksStartupFeeRulesFlowReDomain();
        try {
            BeanUtils.copyAllPropertys(sksStartupFeeRulesFlowReDomain, sksStartupFeeRulesFlow);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksStartupFeeRulesFlowReDomain", e);
            return null;
        }
        return sksStartupFeeRulesFlowReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; a failed query is logged and gives null, not
     * an empty list.
     */
    private List<SksStartupFeeRulesFlow> querystartupfeeruleflowModelPage(Map<String, Object> parammap) {
        try {
            return sksStartupFeeRulesFlowMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querystartupfeeruleflowModel", e);
            return null;
        }
    }

    private int countstartupfeeruleflow(Map<String, Object> map) {
        int count=0;
        try {
            count= this.sksStartupFeeRulesFlowMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countstartupfeeruleflow", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: it checks the domain, copies it onto a new model and fills
     * defaults, in that order, so defaults never replace copied values.
     */
    private SksStartupFeeRulesFlow createSksStartupFeeRulesFlow(SksStartupFeeRulesFlowDomain sksStartupFeeRulesFlowDomain){
        String checkstartupfeeruleflow = checkstartupfeeruleflow(sksStartupFeeRulesFlowDomain);
        if (StringUtils.isNotBlank(checkstartupfeeruleflow)) {
            // The error code names savestartupfeeruleflow even when reached from the batch save,
            // and the joined check messages go in as the message.
            throw new ApiException(SYS_CODE + ".savestartupfeeruleflow.checkstartupfeeruleflow", checkstartupfeeruleflow);
        }
        SksStartupFeeRulesFlow sksStartupFeeRulesFlow = makestartupfeeruleflow(sksStartupFeeRulesFlowDomain, null);

        setstartupfeeruleflowDefault(sksStartupFeeRulesFlow);
        return sksStartupFeeRulesFlow;
    }

    /**
     * Returns the stored request id, either the one the caller supplied or the one generated in
     * setstartupfeeruleflowDefault.
     */
    @Override
    public String savestartupfeeruleflow(SksStartupFeeRulesFlowDomain sksStartupFeeRulesFlowDomain) throws ApiException {
        SksStartupFeeRulesFlow sksStartupFeeRulesFlow = createSksStartupFeeRulesFlow(sksStartupFeeRulesFlowDomain);
        savestartupfeeruleflowModel(sksStartupFeeRulesFlow);
        return sksStartupFeeRulesFlow.getRequestid();
    }

    /**
     * Every domain is checked and built before the single insert, so one bad item throws before
     * any row is written by this call. Returns only the request id of the last item; for three
     * items it returns the third item's id. Gives null for a null or empty list.
     */
    @Override
    public String savestartupfeeruleflowBatch(List<SksStartupFeeRulesFlowDomain> sksStartupFeeRulesFlowDomainList) throws ApiException {
        if (null == sksStartupFeeRulesFlowDomainList || sksStartupFeeRulesFlowDomainList.isEmpty()) {
            return null;
        }
        List<SksStartupFeeRulesFlow> sksStartupFeeRulesFlowList = new ArrayList<SksStartupFeeRulesFlow>();
        SksStartupFeeRulesFlow sksStartupFeeRulesFlow = null;
        String code="";
        for (SksStartupFeeRulesFlowDomain sksStartupFeeRulesFlowDomain : sksStartupFeeRulesFlowDomainList) {
            sksStartupFeeRulesFlow=createSksStartupFeeRulesFlow(sksStartupFeeRulesFlowDomain);
            code=sksStartupFeeRulesFlow.getRequestid();
            sksStartupFeeRulesFlowList.add(sksStartupFeeRulesFlow);
        }
        savestartupfeeruleflowBatchModel(sksStartupFeeRulesFlowList);

        return code;
    }

    /**
     * A null id returns quietly, and so does a null dataState inside the helper; no error is
     * raised for either.
     */
    @Override
    public void updatestartupfeeruleflowState(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        updateStatestartupfeeruleflowModel(id, dataState, oldDataState, map);
    }

    /**
     * Both tenant code and request id must be non-blank, or the call does nothing.
     */
    @Override
    public void updatestartupfeeruleflowStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatestartupfeeruleflowModelByCode(tenantCode, requestid, dataState, oldDataState,map);
    }

    /**
     * Loads the stored row by the domain's id and copies the domain onto it, so the whole row,
     * including unchanged columns, is written back. A null id gives a null lookup and the "数据为空"
     * error.
     */
    @Override
    public void updatestartupfeeruleflow(SksStartupFeeRulesFlowDomain sksStartupFeeRulesFlowDomain) throws ApiException {
        String checkstartupfeeruleflow = checkstartupfeeruleflow(sksStartupFeeRulesFlowDomain);
        if (StringUtils.isNotBlank(checkstartupfeeruleflow)) {
            throw new ApiException(SYS_CODE + ".updatestartupfeeruleflow.checkstartupfeeruleflow", checkstartupfeeruleflow);
        }
        SksStartupFeeRulesFlow oldSksStartupFeeRulesFlow = getstartupfeeruleflowModelById(sksStartupFeeRulesFlowDomain.getId());
        if(null == oldSksStartupFeeRulesFlow){
            throw new ApiException(SYS_CODE + ".updatestartupfeeruleflow.null", "数据为空");
        }
        SksStartupFeeRulesFlow sksStartupFeeRulesFlow = makestartupfeeruleflow(sksStartupFeeRulesFlowDomain, oldSksStartupFeeRulesFlow);
        // Only gmtModified is refreshed after the copy; the update must then affect exactly one
        // row.
        setstartupfeeruleflowUpdataDefault(sksStartupFeeRulesFlow);
        updatestartupfeeruleflowModel(sksStartupFeeRulesFlow);
    }

    @Override
    public SksStartupFeeRulesFlow getstartupfeeruleflow(Integer id) {
       if(null == id){
    	   return null;
    	   }
        return getstartupfeeruleflowModelById(id);
    }

	@Override
	public void deletestartupfeeruleflow(Integer id) throws ApiException {
	      if(null == id){
	    	  return;
	      }
	      deletestartupfeeruleflowModel(id);
	}

	/**
	 * The list and the count run on the same map, so the record count matches the filter. Only the
	 * record count is set on PageTools; a failed query leaves a null list, and a failed count
	 * gives 0.
	 */
	@Override
	public QueryResult<SksStartupFeeRulesFlow> querystartupfeeruleflowPage(Map<String, Object> map) {
        List<SksStartupFeeRulesFlow> list=querystartupfeeruleflowModelPage(map);
        QueryResult<SksStartupFeeRulesFlow> result = new QueryResult<SksStartupFeeRulesFlow>();;
        PageTools pt = new PageTools();
        pt.setRecordCount(countstartupfeeruleflow(map));
        result.setPageTools(pt);
        result.setList(list);
		return result;
	}

	/**
	 * Both keys must be non-blank, or null is returned without a query.
	 */
	@Override
	public SksStartupFeeRulesFlow getstartupfeeruleflowByCode(String tenantCode, String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)){
			return null;
        }
		Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
		return getstartupfeeruleflowModelByCode(map);
	}

	/**
	 * Blank keys return quietly; otherwise exactly one row must be deleted, or ApiException is
	 * thrown.
	 */
	@Override
	public void deletestartupfeeruleflowByCode(String tenantCode, String requestid) throws ApiException {
		if(StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)){
			return ;
        }
		Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delstartupfeeruleflowModelByCode(map);
	}

	/**
	 * Forward handler for a contract. A null contract returns "error", and a null line list is
	 * logged and still returns "success". An ApiException from a line stops the loop, so later
	 * lines are not handled.
	 */
	@Override
	public String sendUpdatefeeruleflow(OcContractReDomain ocContractDomain) throws ApiException {
		logger.info(SYS_CODE + ".================sendUpdateIncreaseColorUsage============",
				JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendUpdateIncreaseColorUsage.ocContractReDomain为空");
			return "error";
		}
		List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();

		if (null == ocContractSettlList) {
			logger.error(SYS_CODE + ".sendUpdateIncreaseColorUsage.ocContractReDomain.ocContractSettlList");
			return "success";
		}
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
			// "KJF" lines change the matching rows in place, with the line's Opno1 as project code
			// and Opno as colorno. If no row matches, updateDegreeByColorno throws.
			if ("KJF".equals(ocContractSettlDomain.getContractSettlBlance())) {
				updateDegreeByColorno(ocContractSettlDomain.getContractSettlOpno1(),
						ocContractSettlDomain.getContractSettlOpno(), null);
			}


			// "KJFYADD" and "KJFYADDS" lines each insert a new flow row. Used count and residue
			// are both 1.
			if ("KJFYADD".equals(ocContractSettlDomain.getContractSettlBlance())
					|| ("KJFYADDS".equals(ocContractSettlDomain.getContractSettlBlance()))) {
				SksStartupFeeRulesFlowDomain sksStartupFeeRulesFlowDomain = new SksStartupFeeRulesFlowDomain();
				sksStartupFeeRulesFlowDomain.setColorno(ocContractSettlDomain.getContractSettlOpno());
				sksStartupFeeRulesFlowDomain.setProjectCode(ocContractSettlDomain.getContractSettlOpno1());
				sksStartupFeeRulesFlowDomain.setTenantCode(ocContractSettlDomain.getTenantCode());
				sksStartupFeeRulesFlowDomain.setUsedNum(1);
				sksStartupFeeRulesFlowDomain.setResidueDegree(1);
				// A random UUID with dashes removed gives a 32-character request id, so getNo is
				// skipped for these rows.
				sksStartupFeeRulesFlowDomain.setRequestid(UUID.randomUUID().toString().replace("-", ""));
				this.savestartupfeeruleflow(sksStartupFeeRulesFlowDomain);

			}

		}
		return "success";
	}

	 /**
	  * Blank colorno returns with no update. A null projectCode is replaced by the flag
	  * "projectCodeStr"="true", while an empty string is still sent as projectCode. How the mapper
	  * uses either is not shown here.
	  */
	 private void updateReduceColorUsage(String projectCode, String colorno,Map<String, Object> expmap) throws ApiException {
	        if (StringUtils.isBlank(colorno)) {
	            return;
	        }
	        Map<String, Object> map=new HashMap<String, Object>();
	        if (null != projectCode) {
	        	  map.put("projectCode", projectCode);
	        }else {
	        	 map.put("projectCodeStr", "true");
			}
	         map.put("colorno", colorno);
	        if (null != expmap && !expmap.isEmpty()) {
	            map.putAll(expmap);
	        }
	        int i;
	        try {
	            i = sksStartupFeeRulesFlowMapper.updateupdateReduceColor(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStatestartupfeerulesModel.ex"+map, e);
	        }
	        // Zero matched rows raise ApiException with the parameter map added to the code, which
	        // names the failing project and colorno.
	        if (i <= 0) {
	            throw new ApiException(SYS_CODE + ".updateStatestartupfeerulesModel.null"+map);
	        }
	    }
	 /**
	  * Same map building and error rules as updateReduceColorUsage, but it runs the mapper's
	  * updateDegreeByColorno statement.
	  */
	 private void updateDegreeByColorno(String projectCode, String colorno,Map<String, Object> expmap) throws ApiException {
	        if (StringUtils.isBlank(colorno)) {
	            return;
	        }
	        Map<String, Object> map=new HashMap<String, Object>();
	        if (null != projectCode) {
	        	  map.put("projectCode", projectCode);
	        }else {
	        	 map.put("projectCodeStr", "true");
			}
	         map.put("colorno", colorno);
	        if (null != expmap && !expmap.isEmpty()) {
	            map.putAll(expmap);
	        }
	        int i;
	        try {
	            i = sksStartupFeeRulesFlowMapper.updateDegreeByColorno(map);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateDegreeByColorno.ex"+map, e);
	        }
	        if (i <= 0) {
	            throw new ApiException(SYS_CODE + ".updateDegreeByColorno.null"+map);
	        }
	    }


	/**
	 * Reverse handler. Unlike the forward one it inserts nothing: "KJF" lines and
	 * "KJFYADD"/"KJFYADDS" lines all go through updateReduceColorUsage with the same Opno1 and
	 * Opno arguments.
	 */
	@Override
	public String sendUpdatefeeruleflowBack(OcContractReDomain ocContractDomain) {
		logger.info(SYS_CODE + ".================sendUpdateReduceColorUsage============",
				JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendUpdateReduceColorUsage.ocContractReDomain为空");
			return "error";
		}
		List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();

		// A null line list is logged at error level but still reported as "success".
		if (null == ocContractSettlList) {
			logger.error(SYS_CODE + ".sendUpdateReduceColorUsage.ocContractSettlList为空"
					+ ocContractDomain.getContractBbillcode());
			return "success";
		}
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
			if ("KJF".equals(ocContractSettlDomain.getContractSettlBlance())) {
				updateReduceColorUsage(ocContractSettlDomain.getContractSettlOpno1(),
						ocContractSettlDomain.getContractSettlOpno(), null);
			}

			if ("KJFYADD".equals(ocContractSettlDomain.getContractSettlBlance())
					|| ("KJFYADDS".equals(ocContractSettlDomain.getContractSettlBlance()))) {
				updateReduceColorUsage(ocContractSettlDomain.getContractSettlOpno1(),
						ocContractSettlDomain.getContractSettlOpno(), null);
			}
		}
		return "success";
	}

	/**
	 * Posts a usage change of +1 to the tenant's FreeKjf endpoint. Returns "error" for a null
	 * contract, a missing URL, a failed send, an empty reply or a non-200 code, and "success" when
	 * there is nothing to send or the reply code is "200".
	 */
	@Override
	public String sendUpdateSyncYtbFreeKjf(OcContractReDomain ocContractDomain) {

		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendUpdateSyncYtbFreeKjf.map", "isnull");
			return "error";
		}
		
		// For tenant "T1" this looks up the cached key "T1-FreeKjf-FreeKjf"; a blank tenant code
		// makes getUrl return null and ends here with "error".
		String url =getUrl(ocContractDomain.getTenantCode(), "FreeKjf", "FreeKjf");
        if(StringUtils.isBlank(url)) {
        	  logger.error(SYS_CODE + ".sendUpdateSyncYtbFreeKjf，curk", "地址为空");
        	  return "error";
        }
        //获取明细
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        if (ListUtil.isEmpty(ocContractSettlList)) {
			logger.error(SYS_CODE + ".sendUpdateSyncYtbFreeKjf，ocContractSettlList", "ocContractSettlList为空" + ocContractDomain.getContractBillcode());
			return "success";
		}
        // LinkedHashMap keeps keys in insertion order, so the JSON body reads usedNum,
        // projectCode, colorNos.
        Map<String, Object> map3 = new LinkedHashMap<String, Object>();
        map3.put("usedNum", 1);
        List<String>  list =new ArrayList<String>();
			for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
					if ("KJF".equals(ocContractSettlDomain.getContractSettlBlance())
							|| "KJFYADD".equals(ocContractSettlDomain.getContractSettlBlance())
							|| "KJFYADDS".equals(ocContractSettlDomain.getContractSettlBlance())) {
						// projectCode is replaced on every matching line, so only the last one is
						// sent. With lines (P1, C1) and (P2, C2) the body carries projectCode P2
						// and colorNos [C1, C2].
						map3.put("projectCode", ocContractSettlDomain.getContractSettlOpno1());
						list.add(ocContractSettlDomain.getContractSettlOpno());
					}
			}	
				// No line with a listed tag means no request is sent, and the method still reports
				// "success".
				if(ListUtil.isEmpty(list)) {
					logger.error(SYS_CODE + ".sendUpdateSyncYtbFreeKjf，list", "list" + ocContractDomain.getContractBillcode());
					return "success";
				}
				map3.put("colorNos", list);
				
				Long startTime = System.currentTimeMillis();
				String data = null;
				try {
					// Send failures are logged with the URL and body and mapped to "error"; no
					// retry is made.
					data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map3));
				} catch (Exception e) {
					logger.error(SYS_CODE + ".sendUpdateSyncYtbFreeKjf.isnull" + url,
							JsonUtil.buildNormalBinder().toJson(map3), e);
					return "error";
				}
				// The reply, URL, body and elapsed milliseconds since the send began are logged on
				// every completed call, at error level.
				logger.error(SYS_CODE + ".sendUpdateSyncYtbFreeKjf.data" + data + "url" + url,
						JsonUtil.buildNormalBinder().toJson(map3) + "startTime"
								+ (System.currentTimeMillis() - startTime));
				// An empty or unparsable reply gives an empty map, which returns "error".
				Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
				if (MapUtil.isEmpty(returnResultsMap)) {
					logger.error(SYS_CODE + ".sendUpdateSyncYtbFreeKjf.returnResultsMap" + url + "map" + map3, data);
					return "error";
				}

		        	// Only a code equal to the String "200" counts as success; a value parsed as a
		        	// number does not equal that string and falls through to "error".
		        	Object code = returnResultsMap.get("code");
		        	if(null != code && code.equals("200")) {
		        		return "success";
		        	}
		        	logger.error(SYS_CODE + ".sendUpdateSyncYtbFreeKjf.code" + url + "map" + map3, returnResultsMap.toString());
		return "error";

	}
	
	

	/**
	 * Mirror of sendUpdateSyncYtbFreeKjf with usedNum -1, so the same lines undo a +1 sent
	 * earlier; its URL lookup, line filter, projectCode rule and reply check are the same.
	 */
	@Override
	public String sendUpdateBackSyncYtbFreeKjf(OcContractReDomain ocContractDomain) {

		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendUpdateBackSyncYtbFreeKjf.map", "insull");
			return "error";
		}
		
		//获取URL
		String url =getUrl(ocContractDomain.getTenantCode(), "FreeKjf", "FreeKjf");
        if(StringUtils.isBlank(url)) {
        	  logger.error(SYS_CODE + ".sendUpdateBackSyncYtbFreeKjf，curk", "地址为空");
        	  return "error";
        }
        //获取明细
        List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
        if (ListUtil.isEmpty(ocContractSettlList)) {
			logger.error(SYS_CODE + ".sendUpdateBackSyncYtbFreeKjf，ocContractSettlList", "ocContractSettlList为空" + ocContractDomain.getContractBillcode());
			return "success";
		}
        Map<String, Object> map3 = new LinkedHashMap<String, Object>();
        // The only payload difference from the forward call: the same colorNos list is sent with a
        // negative count.
        map3.put("usedNum", -1);
        List<String>  list =new ArrayList<String>();
			for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
					if ("KJF".equals(ocContractSettlDomain.getContractSettlBlance())
							|| "KJFYADD".equals(ocContractSettlDomain.getContractSettlBlance())
							|| "KJFYADDS".equals(ocContractSettlDomain.getContractSettlBlance())) {
						map3.put("projectCode", ocContractSettlDomain.getContractSettlOpno1());
						list.add(ocContractSettlDomain.getContractSettlOpno());
					}
			}	
				if(ListUtil.isEmpty(list)) {
					logger.error(SYS_CODE + ".sendUpdateBackSyncYtbFreeKjf，list", "list" + ocContractDomain.getContractBillcode());
					return "success";
				}
				map3.put("colorNos", list);
				
				Long startTime = System.currentTimeMillis();
				String data = null;
				try {
					data = OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map3));
				} catch (Exception e) {
					logger.error(SYS_CODE + ".sendUpdateBackSyncYtbFreeKjf.isnull" + url,
							JsonUtil.buildNormalBinder().toJson(map3), e);
					return "error";
				}
				// The log key here reuses the forward method's name, so search for both keys when
				// tracing reverse calls.
				logger.error(SYS_CODE + ".sendUpdateSyncYtbFreeKjf.data" + data + "url" + url,
						JsonUtil.buildNormalBinder().toJson(map3) + "startTime"
								+ (System.currentTimeMillis() - startTime));
				Map<String, Object> returnResultsMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(data, String.class, Object.class);
				if (MapUtil.isEmpty(returnResultsMap)) {
					logger.error(SYS_CODE + ".sendUpdateBackSyncYtbFreeKjf.returnResultsMap" + url + "map" + map3, data);
					return "error";
				}

		        	Object code = returnResultsMap.get("code");
		        	if(null != code && code.equals("200")) {
		        		return "success";
		        	}
		        	logger.error(SYS_CODE + ".sendUpdateBackSyncYtbFreeKjf.code" + url + "map" + map3, returnResultsMap.toString());
		return "error";
	}

	/**
	 * Any blank part gives null, which both sync methods treat as a missing URL.
	 */
	protected String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // KEY 规则(tenantCode-flagSettingType-flagSettingCode)
        String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        // Reads the tenant's setting from the shared "DdFalgSetting-key" cache map; a missing
        // entry comes back blank and callers return "error".
        String url = SupDisUtil.getMap("DdFalgSetting-key", key);
        return url;
	
	}

	/**
	 * Manual check: builds a fixed sample body with usedNum -1, prints its JSON, posts it to a
	 * fixed endpoint and prints the reply. A send failure is swallowed, so null is printed.
	 */
	public static void main(String[] args) {
		String url="https://api.example/test/goodsdeclaration-center/basicInfo/syncYtbFreeKjf?apikey=<API_KEY>";
		String data=null;
		Map<String, Object> map3 = new LinkedHashMap<String, Object>();
        map3.put("usedNum", -1);
        map3.put("projectCode", "GCBB-1305-172");
        List<String>  list=new ArrayList<>();
        list.add("S3A0262");
        map3.put("colorNos", list);
        System.out.println(JsonUtil.buildNormalBinder().toJson(map3));
        try {
			data=OKHttpClientUtil.sendPost(url, JsonUtil.buildNormalBinder().toJson(map3));
		} catch (Exception e) {
		}
        System.out.println(data);
	}
}
