/*
 * Keeps one balance-amount record per member in the database and changes it through a mapper:
 * plain create, batch create, update, state change, delete, lookup by id or code, and paged
 * queries. Several entry points fold one balance operation into a member's record: they look the
 * record up by memberCode and tenantCode, then add to an existing row or build and insert a new
 * one. Private helpers wrap each mapper call. Writes turn failures into ApiException and require
 * exactly one affected row (at least one for state and amount updates), while some reads log the
 * failure and return null or 0 instead. Both the mapper and pteBalanceService must be injected
 * through their setters before any call, and creation and modification times come from the
 * database clock.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteBalanceamtMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceamtDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceamtReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistDomain;
import com.talvibex.laser.service.paytradeengine.domain.UmUser;
import com.talvibex.laser.service.paytradeengine.domain.UmUserinfo;
import com.talvibex.laser.service.paytradeengine.model.PteBalance;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceamt;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceamtService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits the logger and createUUIDString from BaseServiceImpl; both are used below for error
 * logging and for generating record codes.
 */
public class PteBalanceamtServiceImpl extends BaseServiceImpl implements PteBalanceamtService {
    
	/**
	 * Prefix for every log key and ApiException code raised here, for example
	 * "pte.pteBalanceamtServiceImpl.saveBalanceamtModel.ex" when an insert fails.
	 */
	private static final String SYS_CODE = "pte.pteBalanceamtServiceImpl";

    /**
     * All database access in this class goes through this mapper; it stays null until the setter
     * is called, so any call made before injection fails.
     */
    private PteBalanceamtMapper pteBalanceamtMapper;
    
    public void setPteBalanceamtMapper(PteBalanceamtMapper pteBalanceamtMapper) {
        this.pteBalanceamtMapper = pteBalanceamtMapper;
    }

    /**
     * Only saveBalanceamtByBalanceop uses this service, to read the tenant's balance settings (fee
     * rate and balance time) when a new record has to be created.
     */
    private PteBalanceService pteBalanceService;
    
    public PteBalanceService getPteBalanceService() {
		return pteBalanceService;
	}

	public void setPteBalanceService(PteBalanceService pteBalanceService) {
		this.pteBalanceService = pteBalanceService;
	}

    /**
     * Reads the current time from the database rather than the JVM, so timestamps match the
     * database server; on failure it logs and returns null, which then becomes the gmtCreate or
     * gmtModified value.
     */
    private Date getSysDate() {
    	try {
			return pteBalanceamtMapper.selectSysDate();
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
		}
    }


    /**
     * Returns an empty string when valid, otherwise the problems joined, each ending with ";" (for
     * example "TenantCode为空;"); a null domain yields "参数为空". Callers treat any non-blank result as
     * a rejection.
     */
    private String checkBalanceamt(PteBalanceamtDomain pteBalanceamtDomain) {
        if (null == pteBalanceamtDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(pteBalanceamtDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }


        return msg;
    }

    /**
     * Fills only the fields the caller left empty: dataState 0, gmtCreate from the database clock,
     * and a UUID code when balanceamtCode is blank. It runs after the properties are copied, so
     * values supplied by the caller are kept.
     */
    private void setBalanceamtDefault(PteBalanceamt pteBalanceamt) {
        if (null == pteBalanceamt) {
            return;
        }
        if (null == pteBalanceamt.getDataState()) {
            pteBalanceamt.setDataState(0);
        }
        Date date= getSysDate();

        if (null == pteBalanceamt.getGmtCreate()) {
            pteBalanceamt.setGmtCreate(date);
        }
        if(StringUtils.isBlank(pteBalanceamt.getBalanceamtCode())) {
        	pteBalanceamt.setBalanceamtCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the error is logged, not
     * rethrown.
     */
    private int getBalanceamtMaxCode() {
    	int i = 0;
    	try {
    		return pteBalanceamtMapper.getMaxCode();
		}
    	catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getBalanceamtMaxCode", e);
		}
    	return i;
    }

    /**
     * Overwrites gmtModified with the database time on every update, whatever the caller supplied.
     */
    private void setBalanceamtUpdataDefault(PteBalanceamt pteBalanceamt) {
        if (null == pteBalanceamt) {
            return;
        }
        pteBalanceamt.setGmtModified(getSysDate());
    }

    /**
     * A null record is skipped silently; any mapper failure is rethrown as ApiException with the
     * cause attached.
     */
    private void saveBalanceamtModel(PteBalanceamt pteBalanceamt) throws ApiException {
        if (null == pteBalanceamt) {
            return;
        }
        try {
            pteBalanceamtMapper.insert(pteBalanceamt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalanceamtModel.ex", e);
        }
    }
    
    /**
     * Inserts the whole list in one mapper call, so a failure reports the batch as a whole; a null
     * or empty list does nothing.
     */
    private void saveBalanceamtBatchModel(List<PteBalanceamt> pteBalanceamtList) throws ApiException {
        if (null == pteBalanceamtList || pteBalanceamtList.isEmpty()) {
            return;
        }
        try {
            pteBalanceamtMapper.insertBatch(pteBalanceamtList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalanceamtBatchModel.ex", e);
        }
    }


    /**
     * Read failures are logged and turned into null, so callers cannot tell "not found" from
     * "query failed".
     */
    private PteBalanceamt getBalanceamtModelById(Integer balanceamtId) {
        if (null == balanceamtId) {
            return null;
        }
        try {
            return pteBalanceamtMapper.selectByPrimaryKey(balanceamtId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalanceamtModelById", e);
            return null;
        }
    }

    /**
     * Unlike the lookup by id, a mapper failure here is logged and also rethrown as ApiException.
     */
    private PteBalanceamt getBalanceamtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pteBalanceamtMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalanceamtModelByCode", e);
            throw new ApiException(SYS_CODE + ".getBalanceamtModelByCode.ex", e);
        }
    }

    /**
     * The affected-row count must be exactly 1: no matching row, or more than one, raises the
     * ".num" error after the statement has run.
     */
    private void delBalanceamtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pteBalanceamtMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delBalanceamtModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delBalanceamtModelByCode.num");
        }
    }


    /**
     * Same exactly-one-row rule as delete by code; a missing id raises ".num" rather than being
     * ignored.
     */
    private void deleteBalanceamtModel(Integer balanceamtId) throws ApiException {
        if (null == balanceamtId) {
            return;
        }
        int i = 0;
        try {
            i = pteBalanceamtMapper.deleteByPrimaryKey(balanceamtId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteBalanceamtModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteBalanceamtModel.num");
        }
    }

    /**
     * Writes the whole record by primary key; the record must carry balanceamtId, and any count
     * other than 1 raises ".num".
     */
    private void updateBalanceamtModel(PteBalanceamt pteBalanceamt) throws ApiException {
        if (null == pteBalanceamt) {
            return;
        }
        int i = 0;
        try {
            i = pteBalanceamtMapper.updateByPrimaryKey(pteBalanceamt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBalanceamtModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateBalanceamtModel.num");
        }
    }
    
    
    /**
     * The change itself is done by the mapper's statement, using fields of the passed record as
     * parameters; this method only enforces that exactly one row was affected.
     */
    private void balanceAllamountRebateReduce(PteBalanceamt pteBalanceamt) throws ApiException {
        if (null == pteBalanceamt) {
            return;
        }
        int i = 0;
        try {
            i = pteBalanceamtMapper.balanceAllamountRebateReduce(pteBalanceamt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".balanceAllamountRebateReduce.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".balanceAllamountRebateReduce.num");
        }
    }
    
    
    /**
     * Counterpart of the reduce call, with the same rule: the mapper statement does the change,
     * and here exactly one affected row is required.
     */
    private void balanceAllamountRebateIncrease(PteBalanceamt pteBalanceamt) throws ApiException {
        if (null == pteBalanceamt) {
            return;
        }
        int i = 0;
        try {
            i = pteBalanceamtMapper.balanceAllamountRebateIncrease(pteBalanceamt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".balanceAllamountRebateIncrease.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".balanceAllamountRebateIncrease.num");
        }
    }
    

    /**
     * Parameters go to the mapper as a map. expmap is merged last, so an entry under "dataState",
     * "oldDataState" or "balanceamtId" replaces the value set above. Zero affected rows raises
     * ".null", and a null oldDataState is passed through unchanged.
     */
    private void updateStateBalanceamtModel(Integer balanceamtId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (null == balanceamtId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("balanceamtId", balanceamtId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pteBalanceamtMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModel.null");
        }
    }
    /**
     * Only null tenantCode or balanceamtCode is skipped; blank strings reach the mapper. The fee
     * travels under the key "balanceFee", and zero affected rows raises an error.
     */
    private void updateBalanceAmountModel(String tenantCode, String balanceamtCode,BigDecimal balanceAmount, BigDecimal fee) throws ApiException {
        if (null == tenantCode || null == balanceamtCode) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("balanceamtCode", balanceamtCode);
        map.put("tenantCode", tenantCode);
        map.put("balanceAmount", balanceAmount);
        map.put("balanceFee", fee);
        int i = 0;
        try {
            i = pteBalanceamtMapper.updateBalanceAmountModel(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModel.null");
        }
    }

    /**
     * tenantCode itself is not checked here; the public wrapper rejects a blank one before calling
     * this method.
     */
    private void updateStateBalanceamtModelByCode(String tenantCode, String balanceamtCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(balanceamtCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("balanceamtCode", balanceamtCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pteBalanceamtMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalanceamtModelByCode.null");
        }
    }
    



    /**
     * Copies the domain's properties onto the target (a new object when null is passed) and
     * returns the target. A copy failure is logged and yields null.
     */
    private PteBalanceamt makeBalanceamt(PteBalanceamtDomain pteBalanceamtDomain, PteBalanceamt pteBalanceamt) {
        if (null == pteBalanceamtDomain) {
            return null;
        }
        if (null == pteBalanceamt) {
            pteBalanceamt = new PteBalanceamt();
        }
        try {
            BeanUtils.copyAllPropertys(pteBalanceamt, pteBalanceamtDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeBalanceamt", e);
            return null;
        }
        return pteBalanceamt;
    }

    /**
     * Builds a fresh response domain from a stored record by copying its properties; it returns
     * null for a null record or when the copy fails.
     */
    private PteBalanceamtReDomain makePteBalanceamtReDomain(PteBalanceamt pteBalanceamt) {
        if (null == pteBalanceamt) {
            return null;
        }
        PteBalanceamtReDomain pteBalanceamtReDomain = new PteBalanceamtReDomain();
        try {
            BeanUtils.copyAllPropertys(pteBalanceamtReDomain, pteBalanceamt);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePteBalanceamtReDomain", e);
            return null;
        }
        return pteBalanceamtReDomain;
    }

    /**
     * The caller's map is handed to the mapper unchanged, so filters and any paging keys are
     * interpreted by the mapper's statement; failures are rethrown.
     */
    private List<PteBalanceamt> queryBalanceamtModelPage(Map<String, Object> parammap) {
        try {
            return pteBalanceamtMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryBalanceamtModel", e);
            throw new ApiException(SYS_CODE + ".queryBalanceamtModel.ex", e);
        }
    }

    /**
     * A failing count is logged and reported as 0, so a page can come back with rows but a record
     * count of 0.
     */
    private int countBalanceamt(Map<String, Object> map) {
    	int i = 0;
    	try {
    		i = pteBalanceamtMapper.count(map);
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".countBalanceamt", e);
    	}
        return i;
    }


	/**
	 * Validates and defaults through createPteBalanceamt, inserts, and returns the record code,
	 * which is a generated UUID when the domain had none.
	 */
	@Override
	public String saveBalanceamt(PteBalanceamtDomain pteBalanceamtDomain) throws ApiException {
		PteBalanceamt pteBalanceamt = createPteBalanceamt(pteBalanceamtDomain);
		this.saveBalanceamtModel(pteBalanceamt);
        return pteBalanceamt.getBalanceamtCode();
	}


	/**
	 * Throws ApiException carrying the validation text when the check fails, so a null domain ends
	 * here with "参数为空" before anything is copied.
	 */
	private PteBalanceamt createPteBalanceamt(PteBalanceamtDomain pteBalanceamtDomain) {
		String checkBalanceamt = checkBalanceamt(pteBalanceamtDomain);
		if(StringUtils.isNotBlank(checkBalanceamt)){
			throw new ApiException(SYS_CODE + ".saveBalanceamt.checkBalanceamt", checkBalanceamt);
		}
		PteBalanceamt pteBalanceamt = makeBalanceamt(pteBalanceamtDomain, null);
        this.setBalanceamtDefault(pteBalanceamt);
        return pteBalanceamt;
	}


	/**
	 * Every element is validated and defaulted before any insert, so one invalid element aborts
	 * the batch with nothing written. Only the code of the last element is returned, and a null or
	 * empty list returns null.
	 */
	@Override
	public String saveBalanceamtBatch(List<PteBalanceamtDomain> pteBalanceamtDomainList) throws ApiException {
		if(null==pteBalanceamtDomainList || pteBalanceamtDomainList.isEmpty()){
			return null;
		}
		List<PteBalanceamt> pteBalanceamtList=new ArrayList<PteBalanceamt>();
		String code="";
		for (PteBalanceamtDomain pteBalanceamtDomain : pteBalanceamtDomainList) {
			PteBalanceamt pteBalanceamt = createPteBalanceamt(pteBalanceamtDomain);
			code = pteBalanceamt.getBalanceamtCode();
			pteBalanceamtList.add(pteBalanceamt);
		}
		this.saveBalanceamtBatchModel(pteBalanceamtList);
		return code; 
	}


	/**
	 * Adds one balance-list operation to the member's record. If a row exists for memberCode and
	 * tenantCode, the first one returned is updated in place (for example, with balanceTime "0", a
	 * total of 100 plus an operation amount of 20 becomes 120) and rewritten by primary key.
	 * Otherwise a new record is built from the list entry and saved. The input is returned
	 * unchanged.
	 */
	@Override 
	public PteBalancelistDomain saveBalanceamtByBalancelist(PteBalancelistDomain pteBalancelistDomain)throws ApiException {
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("memberCode", pteBalancelistDomain.getMemberCode());
		map.put("tenantCode",pteBalancelistDomain.getTenantCode());
		PteBalanceamt pteBalanceamt = null;
		PteBalanceamtDomain pteBalanceamtDomain = null;
		// This also runs the count query; only the first element of the list is used, so with
		// several matches the mapper's row order decides which record changes.
		QueryResult<PteBalanceamt> pteBalanceamtQueryResult =queryBalanceamtPage(map);
		//如果查询到的信息不为空
		if(null!=pteBalanceamtQueryResult && !ListUtil.isEmpty(pteBalanceamtQueryResult.getList())){
			pteBalanceamt=makepteBalancelistDomain(pteBalanceamtQueryResult.getList().get(0),pteBalancelistDomain);
		}else{
			pteBalanceamtDomain =makeBalanceamt(pteBalancelistDomain, pteBalanceamtDomain);
		}
		// Exactly one of the two logged objects is null, depending on which branch was taken
		// above.
		logger.error("pte.pteBalanceamtServiceImplsaveBalanceamtByBalancelist.pteBalanceamtDomain", JsonUtil.buildNormalBinder().toJson(pteBalanceamtDomain));
		logger.error("pte.pteBalanceamtServiceImplsaveBalanceamtByBalancelist.pteBalanceamt", JsonUtil.buildNormalBinder().toJson(pteBalanceamt));
		// The branch follows whether a new domain was built; that happens only when the lookup
		// found nothing.
		if(null!=pteBalanceamtDomain){
			this.saveBalanceamt(pteBalanceamtDomain);
		}else{
			updateBalanceamtModel(pteBalanceamt);
		}
		return pteBalancelistDomain;
	}
	
	
	/**
	 * 功能描述:金额处理
	 */
	@Override
	public PteBalancelistDomain saveBalanceamtByBalancelistRebate(PteBalancelistDomain pteBalancelistDomain)throws ApiException {
		// For an existing row, the operation amount is placed in balanceAllamount and the record
		// is passed to the mapper's reduce ("05") or increase ("06") statement; the row is then
		// re-read, and its total is returned in the list's balanceAmount. With no row, a new
		// record is saved whose opening total is the operation amount, negated for "05". Any other
		// type on an existing row writes nothing and is only logged.
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("memberCode", pteBalancelistDomain.getMemberCode());
		map.put("tenantCode",pteBalancelistDomain.getTenantCode());
		PteBalanceamt pteBalanceamt = null;
		PteBalanceamtDomain pteBalanceamtDomain = null;
		QueryResult<PteBalanceamt> pteBalanceamtQueryResult =queryBalanceamtPage(map);
		//如果查询到的信息不为空
		if(null!=pteBalanceamtQueryResult && !ListUtil.isEmpty(pteBalanceamtQueryResult.getList())){
			pteBalanceamt=pteBalanceamtQueryResult.getList().get(0);
			// From here on, the in-memory record carries the operation amount, not the stored
			// total; this is the value that reaches the reduce or increase mapper call.
			pteBalanceamt.setBalanceAllamount(pteBalancelistDomain.getBalanceopAmount());
		}else{
			pteBalanceamtDomain =makeBalanceamt(pteBalancelistDomain, pteBalanceamtDomain);
			// Example: type "05", balanceTime "0", operation amount 30 gives an opening
			// balanceAllamount of -30. With any other balanceTime the total starts at 0, and
			// negating it leaves 0.
			if("05".equals(pteBalancelistDomain.getPtradeType()) && null != pteBalanceamtDomain.getBalanceAllamount()){
				pteBalanceamtDomain.setBalanceAllamount(pteBalanceamtDomain.getBalanceAllamount().negate());
			}
		}
		// After inserting a new record, the returned balanceAmount is the opening total just
		// computed, not a value read back from the database.
		if(null!=pteBalanceamtDomain){
			this.saveBalanceamt(pteBalanceamtDomain);
			pteBalancelistDomain.setBalanceAmount(pteBalanceamtDomain.getBalanceAllamount());
		}else if("05".equals(pteBalancelistDomain.getPtradeType())){
			this.balanceAllamountRebateReduce(pteBalanceamt);
			if(null!=pteBalanceamt){
				// The row is re-read by id because the in-memory record still holds the operation
				// amount; the stored total after the mapper's change exists only in the database.
				PteBalanceamt pteBalanceamtt = this.getBalanceamt(pteBalanceamt.getBalanceamtId());
				pteBalancelistDomain.setBalanceAmount(pteBalanceamtt.getBalanceAllamount());
			}
		}else if("06".equals(pteBalancelistDomain.getPtradeType())){
			this.balanceAllamountRebateIncrease(pteBalanceamt);
			if(null!=pteBalanceamt){
				// Same re-read as the "05" branch, so the caller receives the total as it stands
				// after the increase.
				PteBalanceamt pteBalanceamtt = this.getBalanceamt(pteBalanceamt.getBalanceamtId());
				pteBalancelistDomain.setBalanceAmount(pteBalanceamtt.getBalanceAllamount());
			}
		}else{
			logger.error("pte.pteBalanceamtServiceImplsaveBalanceamtByBalancelistRebate.pteBalanceamt", JsonUtil.buildNormalBinder().toJson(pteBalancelistDomain));
		}
		return pteBalancelistDomain;
	}


	/**
	 * 功能描述:全部处理
	 */
	@Override
	public PteBalancelistDomain updateBalanceamtToAll(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
		// Moves one operation's amount and fee from the settlement fields into the total fields of
		// the member's first matching row, then rewrites that row by primary key. It returns null
		// when no row exists, and no record is created.
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("memberCode", pteBalancelistDomain.getMemberCode());
		map.put("tenantCode",pteBalancelistDomain.getTenantCode());
		PteBalanceamt pteBalanceamt = null;
		QueryResult<PteBalanceamt> pteBalanceamtQueryResult =queryBalanceamtPage(map);
		//如果查询到的信息不为空
		if(null!=pteBalanceamtQueryResult && !ListUtil.isEmpty(pteBalanceamtQueryResult.getList())){
			pteBalanceamt=makeBalancelistToBalanceamt(pteBalanceamtQueryResult.getList().get(0),pteBalancelistDomain);
		}else{
			return null;
		}
		// The full row is written back, so every field of the queried record, including ones not
		// touched here, is saved as read.
		logger.error("pte.pteBalanceamtServiceImplsaveBalanceamtByBalancelist.pteBalanceamt", JsonUtil.buildNormalBinder().toJson(pteBalanceamt));
		updateBalanceamtModel(pteBalanceamt);
		return pteBalancelistDomain;
	}
	
	/**
	 * 功能描述:
	 * 结算时间为0时累加到全额，否则累加到结算金额
	 * @param pteBalanceamt
	 * @param pteBalancelistDomain
	 * @return
	 */
	private PteBalanceamt makepteBalancelistDomain(PteBalanceamt pteBalanceamt,PteBalancelistDomain pteBalancelistDomain){
		// Changes the queried record in place. A balanceTime of exactly "0" adds to the total
		// fields; any other value, null included, adds to the settlement fields. The fields used
		// and the operation's amount and fee must be non-null, because BigDecimal.add is called on
		// them.
		if("0".equals(pteBalancelistDomain.getBalanceTime())){
			pteBalanceamt.setBalanceAllfee(pteBalanceamt.getBalanceAllfee().add(pteBalancelistDomain.getBalanceopFee()));
			pteBalanceamt.setBalanceAllamount(pteBalanceamt.getBalanceAllamount().add(pteBalancelistDomain.getBalanceopAmount()));
		}else{
			pteBalanceamt.setBalanceFee(pteBalanceamt.getBalanceFee().add(pteBalancelistDomain.getBalanceopFee()));
			pteBalanceamt.setBalanceAmount(pteBalanceamt.getBalanceAmount().add(pteBalancelistDomain.getBalanceopAmount()));
		}
		return pteBalanceamt;
	}
	
	/**
	 * 功能描述:全部处理将结算的钱加到全额上
	 * @param pteBalanceamt
	 * @param pteBalancelistDomain
	 * @return
	 */
	private PteBalanceamt makeBalancelistToBalanceamt(PteBalanceamt pteBalanceamt,PteBalancelistDomain pteBalancelistDomain){
		// The sum of balanceAllamount and balanceAmount does not change: settlement 50, total 100
		// and an operation amount of 20 become settlement 30 and total 120. Fees move the same
		// way.
		pteBalanceamt.setBalanceAllfee(pteBalanceamt.getBalanceAllfee().add(pteBalancelistDomain.getBalanceopFee()));
		pteBalanceamt.setBalanceAllamount(pteBalanceamt.getBalanceAllamount().add(pteBalancelistDomain.getBalanceopAmount()));
		pteBalanceamt.setBalanceFee(pteBalanceamt.getBalanceFee().subtract(pteBalancelistDomain.getBalanceopFee()));
		pteBalanceamt.setBalanceAmount(pteBalanceamt.getBalanceAmount().subtract(pteBalancelistDomain.getBalanceopAmount()));
		return pteBalanceamt;
	}
	
	/**
	 * For a new record, the operation's amount and fee go to the total side when balanceTime is
	 * "0" and to the settlement side otherwise; the other side is set to zero.
	 */
	private void makeBalanceFeeAmount(PteBalancelistDomain pteBalancelistDomain,PteBalanceamtDomain pteBalanceamtDomain){
		if("0".equals(pteBalancelistDomain.getBalanceTime())){
			pteBalanceamtDomain.setBalanceAllfee(pteBalancelistDomain.getBalanceopFee());
			pteBalanceamtDomain.setBalanceAllamount(pteBalancelistDomain.getBalanceopAmount());
			pteBalanceamtDomain.setBalanceFee(new BigDecimal("0"));
			pteBalanceamtDomain.setBalanceAmount(new BigDecimal("0"));
		}else{
			pteBalanceamtDomain.setBalanceAllfee(new BigDecimal("0"));
			pteBalanceamtDomain.setBalanceAllamount(new BigDecimal("0"));
			pteBalanceamtDomain.setBalanceFee(pteBalancelistDomain.getBalanceopFee());
			pteBalanceamtDomain.setBalanceAmount(pteBalancelistDomain.getBalanceopAmount());
		}
	}
	/**
	 * Builds a new record domain from a balance-list entry: it copies tenant, partner and member
	 * identity, places the amounts through makeBalanceFeeAmount, and zeroes every numbered fee and
	 * amount field. No balanceamtCode is set, so saveBalanceamt generates one.
	 */
	private PteBalanceamtDomain makeBalanceamt(PteBalancelistDomain pteBalancelistDomain,PteBalanceamtDomain pteBalanceamtDomain){
		if(null==pteBalancelistDomain){
			return null;
		}
		if(null==pteBalanceamtDomain){
			pteBalanceamtDomain = new PteBalanceamtDomain();
		}
		pteBalanceamtDomain.setTenantCode(pteBalancelistDomain.getTenantCode());
		pteBalanceamtDomain.setPartnerCode(pteBalancelistDomain.getPartnerCode());
		pteBalanceamtDomain.setMemberCode(pteBalancelistDomain.getMemberCode());
		pteBalanceamtDomain.setMemberName(pteBalancelistDomain.getMemberName());
		// A single zero instance is shared by all twenty numbered fields; sharing is harmless
		// because BigDecimal is immutable.
		BigDecimal bigDecima = new BigDecimal(0);
		makeBalanceFeeAmount(pteBalancelistDomain,pteBalanceamtDomain);
		pteBalanceamtDomain.setBalanceAllfee1(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee2(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee3(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee4(bigDecima);
	    pteBalanceamtDomain.setBalanceAllfee5(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount1(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount2(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount3(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount4(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount5(bigDecima);
	    pteBalanceamtDomain.setBalanceFee1(bigDecima);
	    pteBalanceamtDomain.setBalanceFee2(bigDecima);
	    pteBalanceamtDomain.setBalanceFee3(bigDecima);
	    pteBalanceamtDomain.setBalanceFee4(bigDecima);
	    pteBalanceamtDomain.setBalanceFee5(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount1(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount2(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount3(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount4(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount5(bigDecima);
		return pteBalanceamtDomain;
	}


	@Override
	public void updateBalanceamtState(Integer balanceamtId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		// A null id returns without action. A null dataState is also ignored, silently, by the
		// helper.
		if (null == balanceamtId) {
            return;
        }
        updateStateBalanceamtModel(balanceamtId, dataState, oldDataState, expmap);
	}

	@Override
	public void updateBalanceamtStateByCode(String tenantCode, String balanceamtCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		// Both tenantCode and balanceamtCode must be non-blank, otherwise the call does nothing.
		if (StringUtils.isBlank(balanceamtCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateBalanceamtModelByCode(tenantCode, balanceamtCode, dataState, oldDataState, expmap);
	}

	@Override
	public void updateBalanceAmount(String tenantCode, String balanceamtCode,BigDecimal balanceAmount, BigDecimal fee) throws ApiException {
		// There is no check of its own; the helper skips only null codes, so blank codes reach the
		// mapper, match no row and raise an error.
		updateBalanceAmountModel(tenantCode, balanceamtCode, balanceAmount,fee);
	}

	@Override
	public void updateBalanceamt(PteBalanceamtDomain pteBalanceamtDomain) throws ApiException {
		// Validates, loads the stored row by id, copies the domain over it, stamps gmtModified and
		// rewrites the row by primary key. A null id or a failed read both surface as "数据为空".
		String checkBalanceamt = checkBalanceamt(pteBalanceamtDomain);
		if(StringUtils.isNotBlank(checkBalanceamt)){
			throw new ApiException(SYS_CODE + ".updateBalanceamt.checkBalanceamt", checkBalanceamt);
		}
		PteBalanceamt oldPteBalanceamt = getBalanceamtModelById(pteBalanceamtDomain.getBalanceamtId());
        if (null == oldPteBalanceamt) {
        	throw new ApiException(SYS_CODE + ".updateBalanceamt.null", "数据为空");
        }
        // Copying onto the loaded record, rather than a new object, keeps the stored values for
        // any property that the copy does not replace.
        PteBalanceamt pteBalanceamt = makeBalanceamt(pteBalanceamtDomain, oldPteBalanceamt);
		this.setBalanceamtUpdataDefault(pteBalanceamt);
        this.updateBalanceamtModel(pteBalanceamt);
	}

	@Override
	public PteBalanceamt getBalanceamt(Integer balanceamtId) {
		// Returns null both for a null id and when the read fails; the helper only logs failures.
		if (null == balanceamtId) {
            return null;
        }
        return getBalanceamtModelById(balanceamtId);
	}

	@Override
	public void deleteBalanceamt(Integer balanceamtId) throws ApiException {
		// A null id is ignored, while an id matching no row raises an error through the
		// exactly-one-row check.
		if (null == balanceamtId) {
            return;
        }
        deleteBalanceamtModel(balanceamtId);
	}

	@Override
	public QueryResult<PteBalanceamt> queryBalanceamtPage(Map<String, Object> map) {
		// Runs the list query and the count query with the same map. List failures propagate;
		// count failures become 0. Only the record count is set on PageTools.
		List<PteBalanceamt> pteBalanceamtList = queryBalanceamtModelPage(map);
        QueryResult<PteBalanceamt> queryResult = new QueryResult<PteBalanceamt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBalanceamt(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pteBalanceamtList);
        return queryResult;
	}

	@Override
	public PteBalanceamt getBalanceamtByCode(String tenantCode, String balanceamtCode) throws ApiException {
		// A blank tenant or code returns null without querying; mapper failures on the lookup are
		// rethrown, not swallowed.
		if (StringUtils.isBlank(balanceamtCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("balanceamtCode",balanceamtCode);
		return getBalanceamtModelByCode(map);
	}

	@Override
	public void deleteBalanceamtByCode(String tenantCode, String balanceamtCode) throws ApiException {
		// Both codes must be non-blank; once the delete runs, exactly one row must be removed.
		if (StringUtils.isBlank(balanceamtCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("balanceamtCode",balanceamtCode);
		delBalanceamtModelByCode(map);
	}


	@Override
	public String sendSaveBalanceamtUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype)throws ApiException {
		// Only optype "insert" creates a record; any other value, null included, returns "success"
		// without writing, and a null umUserinfo returns "error". The new record is keyed by
		// userinfoCode as memberCode, with every amount zero; failures while saving propagate as
		// exceptions.
		if(!"insert".equals(optype)){
			logger.error("pte.pteBalanceamtServiceImploptype=="+optype);
			return "success";
		}
		if(null==umUserinfo){
			logger.error("pte.pteBalanceamtServiceImplsendSaveBalanceamtUserinfo", "umUserinfo is null");
			return "error";
		}
        // All twenty-four amount and fee fields start at zero, so later additions (for example in
        // makepteBalancelistDomain) never call add on null.
        PteBalanceamtDomain pteBalanceamtDomain = new PteBalanceamtDomain();
        pteBalanceamtDomain.setTenantCode(umUserinfo.getTenantCode());
		pteBalanceamtDomain.setPartnerCode(umUserinfo.getPartnerCode());
		pteBalanceamtDomain.setMemberCode(umUserinfo.getUserinfoCode());
		pteBalanceamtDomain.setMemberName(umUserinfo.getUserinfoCompname());
        BigDecimal bigDecima = new BigDecimal(0);
		pteBalanceamtDomain.setBalanceAllfee(bigDecima);
		pteBalanceamtDomain.setBalanceAllamount(bigDecima);
		pteBalanceamtDomain.setBalanceFee(bigDecima);
		pteBalanceamtDomain.setBalanceAmount(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee1(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee2(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee3(bigDecima);
		pteBalanceamtDomain.setBalanceAllfee4(bigDecima);
	    pteBalanceamtDomain.setBalanceAllfee5(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount1(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount2(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount3(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount4(bigDecima);
	    pteBalanceamtDomain.setBalanceAllamount5(bigDecima);
	    pteBalanceamtDomain.setBalanceFee1(bigDecima);
	    pteBalanceamtDomain.setBalanceFee2(bigDecima);
	    pteBalanceamtDomain.setBalanceFee3(bigDecima);
	    pteBalanceamtDomain.setBalanceFee4(bigDecima);
	    pteBalanceamtDomain.setBalanceFee5(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount1(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount2(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount3(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount4(bigDecima);
	    pteBalanceamtDomain.setBalanceAmount5(bigDecima);
		saveBalanceamt(pteBalanceamtDomain);
		return "success";
	}


	@Override
	public PteBalanceamt saveBalanceamtByBalanceop(PteBalanceop pteBalanceop) throws ApiException {
		PteBalanceamt pteBalanceamt =getBalanceamtByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceamtCode());
		if(null==pteBalanceamt){
			pteBalanceamt=new PteBalanceamt();
			pteBalanceamt.setTenantCode(pteBalanceop.getTenantCode());
			pteBalanceamt.setBalanceamtCode(pteBalanceop.getBalanceamtCode());
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("tenantCode", pteBalanceop.getTenantCode());
			// Only tenantCode filters the settings query, and the first row is used; no settings
			// at all raises "参数错误".
			QueryResult<PteBalance> queryResult = pteBalanceService.queryBalancePage(map);
			if(null==queryResult || ListUtil.isEmpty(queryResult.getList())){
				throw new ApiException(SYS_CODE + ".saveBalanceamtByBalanceop", "参数错误");
			}
			PteBalance pteBalance = queryResult.getList().get(0);
			// The stored setting is divided by 1000 to get a per-unit rate: a setting of 6 gives
			// 0.006. Division by 1000 always terminates, so no MathContext is needed.
			BigDecimal balanceFee = pteBalance.getBalanceFee().divide(new BigDecimal(1000));
			// The rate, not a fee total, is stored in balanceFee; it is read back as the rate for
			// every later operation on this record.
			pteBalanceamt.setBalanceFee(balanceFee);
			pteBalanceamt.setBalanceTime(pteBalance.getBalanceTime());
			// Rounding mode 4 is BigDecimal's ROUND_HALF_UP. Example: 250.00 × 0.006 = 1.50000
			// becomes fee 1.50, and the net amount stored below is 248.50.
			BigDecimal fee = pteBalanceop.getBalanceopAmount().multiply(balanceFee).setScale(2, 4);
			BigDecimal subtract = pteBalanceop.getBalanceopAmount().subtract(fee);
			pteBalanceamt.setBalanceAmount(subtract);
			pteBalanceamt.setBalanceFee1(fee);
			//结算月份：当前月份往后推 balanceTime+1 个月
			int moon=0;
			// A blank balance time counts as 0; a non-numeric value makes Integer.valueOf throw
			// NumberFormatException.
			if(StringUtils.isNotBlank(pteBalance.getBalanceTime())){
				moon=Integer.valueOf(pteBalance.getBalanceTime());
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// Example: balance time "1" in the third month of a year moves two months ahead, and
			// the day is then reset to 1, giving the first day of the fifth month. gmtStart keeps
			// the current time of day.
			calendar.add(Calendar.MONTH, moon+1);
			calendar.set(Calendar.DATE, 1); 
			Date gmtStart = calendar.getTime();
			// The end is the last day of that same month at 23:59:59; milliseconds stay as they
			// were read from the current time.
			calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));  
			calendar.set(Calendar.HOUR_OF_DAY, 23);  
		    calendar.set(Calendar.MINUTE, 59);  
		    calendar.set(Calendar.SECOND, 59);  
		    Date gmtEnd = calendar.getTime();
		    // balanceDate is the start day in yyyyMMdd form, formatted in the JVM's default time
		    // zone.
		    SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		    pteBalanceamt.setBalanceDate(f.format(gmtStart));
		    pteBalanceamt.setGmtStart(gmtStart);
		    pteBalanceamt.setGmtEnd(gmtEnd);
	        // The operation's balanceamtCode is kept because it is non-blank; dataState 0 and
	        // gmtCreate are added before the insert.
	        setBalanceamtDefault(pteBalanceamt);
	        this.saveBalanceamtModel(pteBalanceamt);
		}else{
			// The existing record's balanceFee is treated as the rate. For example, 100.00 × 0.006
			// = 0.60 is the fee and 99.40 the net amount passed on.
			BigDecimal fee = pteBalanceop.getBalanceopAmount().multiply(pteBalanceamt.getBalanceFee()).setScale(2, 4);
			BigDecimal subtract = pteBalanceop.getBalanceopAmount().subtract(fee);
			// How these two values are applied to the stored row is decided by the mapper's
			// statement; zero affected rows raises an error.
			updateBalanceAmount(pteBalanceamt.getTenantCode(), pteBalanceamt.getBalanceamtCode(), subtract, fee);
		}
		// For a new record, this is the inserted object; for an existing one, it is the state read
		// before the amount update.
		return pteBalanceamt;
	}
}
