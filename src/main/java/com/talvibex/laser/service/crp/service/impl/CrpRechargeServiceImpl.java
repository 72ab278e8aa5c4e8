/*
 * Manages recharge records for users. It creates and changes them through CrpRechargeMapper, moves
 * their data and recharge states, and turns state changes into balance changes by calling the
 * per-user account service (crpUrechargeService), the account-movement list service
 * (crpUrechargelistService) and internal router routes for contracts, send-goods orders, virtual
 * accounts and payment records. Most write paths end by serializing the changed records into
 * channel-send messages through crpChannelsendService and returning them. Deduction paths find the
 * user's currently effective recharge, work out how much it covers (30% of the amount for contract
 * remarks, half for rechargeName5 "1"), write the used amount back by code and charge the rest to
 * the virtual account. Many methods report their outcome as "success", "error" or an amount string
 * instead of throwing, and callers branch on those strings.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.CrpConstants;
import com.talvibex.laser.service.crp.dao.CrpRechargeMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.crp.utils.FlagSettingUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import java.math.BigDecimal;
import java.util.stream.Collectors;
import com.talvibex.laser.service.crp.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.crp.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.crp.model.OcContract;
import com.talvibex.laser.service.crp.model.OcContractSettl;
import com.talvibex.laser.service.crp.model.VdFaccountOuter;
import com.talvibex.laser.service.crp.model.VdFaccountOuterDt;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.crp.domain.OcContractDomain;
import com.talvibex.laser.service.crp.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.crp.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.crp.domain.VdFaccountOuterSubsetDomain;
import com.talvibex.laser.service.crp.model.SgSendgoodsGoods;
import com.talvibex.laser.service.crp.model.VdFaccountOuterSubset;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.crp.model.VdFaccountInfo;
import com.talvibex.laser.service.crp.domain.PtePtfchannelReDomain;
import com.talvibex.laser.service.recharge.model.CpRecharge;
import com.talvibex.laser.service.crp.domain.OcContractReDomain;
import com.talvibex.laser.service.crp.model.SgSendgoods;
import java.util.TreeMap;
import com.talvibex.laser.service.crp.engine.SendPutThread;

/**
 * Every collaborator is injected through setters. The mapper, the channel-send service and both
 * account services must be set before any public method is called, because no method here checks
 * them for null.
 */
public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {
    /**
     * Prefix for the exception code thrown when the lock statement fails in lockRechargesData; the
     * other error codes in this class are written out in full.
     */
    private static final String SYS_CODE = "service.crp.CrpRechargeServiceImpl";
    /**
     * Persists the outbound channel-send messages; both message builders hand their whole batch to
     * it in one call and return what it gives back.
     */
    private CrpChannelsendService crpChannelsendService;
    /**
     * Single data-access object for the recharge table; every read and write of recharge rows goes
     * through it.
     */
    private CrpRechargeMapper crpRechargeMapper;
    /**
     * Per-user account service: it finds a user's accounts and applies balance changes after a
     * movement has been recorded.
     */
    private CrpUrechargeService crpUrechargeService;
    /**
     * Movement service: it saves the individual account movements, including the paired records
     * saved by the "ToMake" paths.
     */
    private CrpUrechargelistService crpUrechargelistService;
    
  
    
    /**
     * Plain accessors for container wiring; they hold no logic and are not called by the methods
     * in this class.
     */
    public CrpUrechargelistService getCrpUrechargelistService() {
		return crpUrechargelistService;
	}

	public void setCrpUrechargelistService(CrpUrechargelistService crpUrechargelistService) {
		this.crpUrechargelistService = crpUrechargelistService;
	}

	public CrpUrechargeService getCrpUrechargeService() {
		return crpUrechargeService;
	}

	public void setCrpUrechargeService(CrpUrechargeService crpUrechargeService) {
		this.crpUrechargeService = crpUrechargeService;
	}

	public CrpChannelsendService getCrpChannelsendService() {
		return crpChannelsendService;
	}

	public void setCrpChannelsendService(CrpChannelsendService crpChannelsendService) {
		this.crpChannelsendService = crpChannelsendService;
	}

	public void setCrpRechargeMapper(CrpRechargeMapper crpRechargeMapper) {
        this.crpRechargeMapper = crpRechargeMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, so record timestamps
     * follow the database server. A failed query is logged and yields null, which setCrpDefault
     * and setCrpUpdataDefault then write into the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return this.crpRechargeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is usable and a message otherwise; callers treat any
     * non-blank result as a validation failure and throw. A null domain also returns a message, so
     * it is rejected too. Only the tenant code is checked here.
     */
    private String checkCrp(CrpRechargeDomain crpRechargeDomain) {
        if (null == crpRechargeDomain) {
            return "参数为空";
        }
    	String msg = "";
    	if(StringUtils.isBlank(crpRechargeDomain.getTenantCode())){
    		msg+="TenantCode为空;";
    	}
    	return msg;
    }

    /**
     * Fills insert defaults: dataState 1 when missing, gmtCreate kept if the caller already set
     * it, gmtModified overwritten on each call, and a generated rechargeCode when blank. A null
     * record is ignored.
     */
    private void setCrpDefault(CrpRecharge crpRecharge) {
        if (null == crpRecharge) {
            return;
        }
        if (null == crpRecharge.getDataState()) {
            crpRecharge.setDataState(Integer.valueOf(1));
        }
        // One database time is read and used for both timestamps, so a new record gets equal
        // create and modify times.
        Date date = getSysDate();
        if (null == crpRecharge.getGmtCreate()) {
            crpRecharge.setGmtCreate(date);
        }
        crpRecharge.setGmtModified(date);
        // The code comes from getNo in the base class, keyed on the CrpRecharge entity and the
        // tenant; createCrpRecharge copies it back to the caller's domain so later lookups by code
        // can find the row.
        if (StringUtils.isBlank(crpRecharge.getRechargeCode())) {
            crpRecharge.setRechargeCode(getNo((String) null, "CrpRecharge", "crpRecharge", crpRecharge.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails; the error is logged, not
     * thrown.
     */
    private int getCrpMaxCode() {
        int code = 0;
        try {
            code = this.crpRechargeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.getCrpMaxCode", e);
        }
        return code;
    }

    /**
     * Update-time counterpart of setCrpDefault: it stamps gmtModified and leaves dataState, codes
     * and gmtCreate as they are.
     */
    private void setCrpUpdataDefault(CrpRecharge crpRecharge) {
        if (null == crpRecharge) {
            return;
        }
        crpRecharge.setGmtModified(getSysDate());
    }

    /**
     * Entry point for creating one recharge. Missing rechargeType and rechargeState are filled on
     * the caller's own domain ("0" and the open state), so the caller sees those defaults
     * afterwards; the record is then saved and its insert message returned. A null domain returns
     * null without saving.
     */
    @Override
    public List<CrpChannelsend> saveCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        if (null == crpRechargeDomain) {
            return null;
        }
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeType())){
        	crpRechargeDomain.setRechargeType("0");
        }
        if(EmptyUtil.isEmpty(crpRechargeDomain.getRechargeState())){
        	crpRechargeDomain.setRechargeState(CrpConstants.RECHARGE_STATE_OPEN);//默认开启
        }
        
        return saveCrpRechargeRe(crpRechargeDomain);
    }
    /**
     * Saves without the type and state defaults; updateCrpUrechargeByOut calls it directly, so its
     * domain keeps whatever state it carries.
     */
    private List<CrpChannelsend> saveCrpRechargeRe(CrpRechargeDomain crpRechargeDomain) throws ApiException {

    	CrpRecharge ctCustrel = createCrpRecharge(crpRechargeDomain);
        // The row is inserted before the message is built, so the JSON carries the generated code
        // and timestamps.
        saveCrpModel(ctCustrel);
        List<CrpRecharge> list = new ArrayList<CrpRecharge>(); 
        list.add(ctCustrel);
        
        return buidPmChannelsend( list, "insert");

    }
    
//      生成充值数据的发送记录
    private List<CrpChannelsend> buidPmChannelsend(List<CrpRecharge> pmPromotionList, String dri) {
    	  // Builds one channel-send domain per record, keyed by the record's rechargeCode, with
    	  // type "crpRecharge", the given direction and the record serialized as JSON, and saves
    	  // them in one batch call. A null or empty list returns null rather than an empty list.
    	  if (ListUtil.isEmpty(pmPromotionList)) {
              return null;
          }
          List<CrpChannelsend> pmChannelsendList = new ArrayList<>();
          List<CrpChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
         
          for (CrpRecharge promotion : pmPromotionList) {
              CrpChannelsendDomain pmChannelsendDomain = new CrpChannelsendDomain();
              pmChannelsendDomain.setChannelsendOpcode(promotion.getRechargeCode());
              pmChannelsendDomain.setChannelsendType("crpRecharge");
              pmChannelsendDomain.setChannelsendDir(dri);
              pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
              pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
              disChannelsendDomainList.add(pmChannelsendDomain);
          }
          // The returned list is whatever the channel-send service hands back; nothing is added
          // here.
          pmChannelsendList = crpChannelsendService.saveCrpBatch(disChannelsendDomainList);
          return pmChannelsendList;
		
	}

    /**
     * Insert wrapper: mapper failures become an ApiException with a saveCrpModel code, and a null
     * record is a silent no-op.
     */
    private void saveCrpModel(CrpRecharge crpRecharge) throws ApiException {
        if (null == crpRecharge) {
            return;
        }
        try {
            this.crpRechargeMapper.insert(crpRecharge);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.saveCrpModel.ex", e);
        }
    }

    /**
     * Batch insert wrapper; a null or empty list does nothing and a mapper failure becomes an
     * ApiException.
     */
    private void saveCrpBatchModel(List<CrpRecharge> crpRechargeList) throws ApiException {
        if (null != crpRechargeList && !crpRechargeList.isEmpty()) {
            try {
                this.crpRechargeMapper.insertBatch(crpRechargeList);
            } catch (Exception e) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.saveCrpBatchModel.ex", e);
            }
        }
    }

    /**
     * Lookup by primary key; a null id and a failing query both yield null, and the error is only
     * logged.
     */
    private CrpRecharge getCrpModelById(Integer rechargeId) {
        if (null == rechargeId) {
            return null;
        }
        try {
            return this.crpRechargeMapper.selectByPrimaryKey(rechargeId);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.getCrpModelById", e);
            return null;
        }
    }

    /**
     * Looks up one record with the key map built in getCrpByCode (tenantCode and rechargeCode). A
     * null or empty map returns null without querying.
     */
    private CrpRecharge getCrpModelByCode(Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            try {
                return this.crpRechargeMapper.getByCode(map);
            } catch (Exception e) {
                this.logger.error("service.crp.CrpRechargeServiceImpl.getCrpModelByCode", e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Deletes by code and requires exactly one affected row: zero or several rows raise the .num
     * ApiException, a mapper error raises the .ex one. An empty map deletes nothing.
     */
    private void delCrpModelByCode(Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            int i = 0;
            try {
                i = this.crpRechargeMapper.delByCode(map);
            } catch (Exception e) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.delCrpModelByCode.ex", e);
            }
            if (1 != i) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.delCrpModelByCode.num");
            }
        }
    }

    /**
     * Deletes by id with the same one-row rule; a null id returns quietly, but an id with no row
     * throws.
     */
    private void deleteCrpModel(Integer rechargeId) throws ApiException {
        if (null == rechargeId) {
            return;
        }
        int i = 0;
        try {
            i = this.crpRechargeMapper.deleteByPrimaryKey(rechargeId);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.deleteCrpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.deleteCrpModel.num");
        }
    }

    /**
     * Full-row update by primary key; the row count must be exactly 1, so an id that no longer
     * exists throws.
     */
    private void updateCrpModel(CrpRecharge crpRecharge) throws ApiException {
        if (null == crpRecharge) {
            return;
        }
        int i = 0;
        try {
            i = this.crpRechargeMapper.updateByPrimaryKey(crpRecharge);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpModel.num");
        }
    }

    /**
     * Selective update by primary key with the same one-row rule. Callers such as
     * updateCrpRechargeArrears and updateCrpUrechargeByCpOld pass records that hold only an id, a
     * code and a few changed fields, and use this variant for those partial writes.
     */
    private void updateByPrimaryKeyModel(CrpRecharge crpRecharge) throws ApiException {
        if (null == crpRecharge) {
            return;
        }
        int i = 0;
        try {
            i = this.crpRechargeMapper.updateByPrimaryKeySelective(crpRecharge);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateByPrimaryKeyModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateByPrimaryKeyModel.num");
        }
    }

    /**
     * Builds the state-change parameter map (id, new dataState, expected oldDataState) and merges
     * extra keys from expmap, such as rechargeState, rechargeStart and rechargeEnd, so one mapper
     * call changes the state and those fields together. Any positive row count passes; zero throws
     * the .null code. A null id or dataState skips the update entirely.
     */
    private void updateStateCrpModel(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null != rechargeId && null != dataState) {
            Map<String, Object> map = new HashMap<>();
            map.put("rechargeId", rechargeId);
            map.put("dataState", dataState);
            map.put("oldDataState", oldDataState);
            // Extra keys are added after the fixed ones, so an expmap containing dataState or
            // rechargeId would replace them.
            if (null != expmap && !expmap.isEmpty()) {
                map.putAll(expmap);
            }
            int i = 0;
            try {
                i = this.crpRechargeMapper.updateStateByPrimaryKey(map);
            } catch (Exception e) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModel.ex", e);
            }
            if (i <= 0) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModel.null");
            }
        }
    }
    /**锁定充值数据**/
    private boolean lockRechargesData(Map<String, Object> map) {
		// Runs the mapper lock statement for the tenantCode and rechargeId in the map and reports
		// whether any row matched; an empty map returns false without querying. The callers in
		// this class do not branch on the returned boolean.
		if (map.isEmpty()) {
			return false;
		}
		int i = 0;
		try {
			// A mapper failure is rethrown with the map's text attached, which aborts the caller's
			// flow at the lock.
			i = this.crpRechargeMapper.lockDataByCode(map);
			return i > 0 ? true : false;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".lockGoodsData", map.toString(), e);
		}

	}

    /**
     * Code-keyed twin of updateStateCrpModel: tenantCode and rechargeCode select the row, extra
     * keys ride along, and zero affected rows throws with the parameter map as JSON. A blank code
     * or null dataState skips the update.
     */
    private void updateStateCrpModelByCode(String tenantCode, String rechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (!StringUtils.isBlank(rechargeCode) && null != dataState) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("rechargeCode", rechargeCode);
            map.put("dataState", dataState);
            map.put("oldDataState", oldDataState);
            if (null != expmap && !expmap.isEmpty()) {
                map.putAll(expmap);
            }
            int i = 0;
            try {
                i = this.crpRechargeMapper.updateStateByCode(map);
            } catch (Exception e) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModelByCode.ex", e);
            }
            if (i <= 0) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModelByCode.null", JsonUtil.buildNonNullBinder().toJson(map));
            }
        }
    }

    /**
     * Copies every non-null property of the domain onto the given record, or onto a new one when
     * it is null. Because nulls are skipped, fields the caller left empty keep the stored values,
     * which is how updateCrpRecharge merges a partial edit into the loaded row. A copy failure is
     * logged and returns null.
     */
    private CrpRecharge makeCrp(CrpRechargeDomain crpRechargeDomain, CrpRecharge crpRecharge) {
        if (null == crpRechargeDomain) {
            return null;
        }
        if (null == crpRecharge) {
            crpRecharge = new CrpRecharge();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(crpRecharge, crpRechargeDomain);
            return crpRecharge;
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.makeCrp", e);
            return null;
        }
    }

    /**
     * Copies all properties of the record into a fresh result domain; a null record or a copy
     * failure returns null.
     */
    private CrpRechargeReDomain makeCrpRechargeReDomain(CrpRecharge crpRecharge) {
        if (null == crpRecharge) {
            return null;
        }
        CrpRechargeReDomain crpRechargeReDomain = new CrpRechargeReDomain();
        try {
            BeanUtils.copyAllPropertys(crpRechargeReDomain, crpRecharge);
            return crpRechargeReDomain;
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.makeCrpRechargeReDomain", e);
            return null;
        }
    }

    /**
     * Mapper list query; a failure is logged and returns null, and queryCrpPage passes that null
     * through as the page list.
     */
    private List<CrpRecharge> queryCrpModelPage(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryCrpModel", e);
            return null;
        }
    }
    
    /**
     * Query used by backMoney to pick the records a repayment is spread over; null on failure.
     */
    private List<CrpRecharge> queryBmoneyModel(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.queryBmoney(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryBmoneyModel", e);
            return null;
        }
    }
    /**
     * Query behind queryBmoneyCrp, used by the automatic repayment paths; null on failure.
     */
    private List<CrpRecharge> queryBmoneyToAutomatic(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.queryBmoneyToAutomatic(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryBmoneyToAutomatic", e);
            return null;
        }
    }

    /**
     * Grouped query used by updateCrpRechargeArrears and updateCrpUrechargeByCpOld; null on
     * failure.
     */
    private List<CrpRecharge> queryRechargeGroup(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.queryRechargeGroup(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryCrpModel", e);
            return null;
        }
    }

    /**
     * Result-domain list query for queryCrpRechargePageList; null on failure.
     */
    private List<CrpRechargeReDomain> queryCrpModelPageList(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.queryCrpRechargePageList(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryCrpModel", e);
            return null;
        }
    }
    
    /**
     * Count for paging; a failure is logged and counts as 0.
     */
    private int countCrp(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.crpRechargeMapper.count(map);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.countCrp", e);
        }
        return i;
    }

	/**
	 * Count that matches queryCrpModelPageList; 0 on failure.
	 */
	private int countCrpRechargeRe(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.crpRechargeMapper.countCrpRechargeRe(map);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.countCrp", e);
        }
        return i;
	}

    

    /**
     * Validates, builds and defaults a new record without saving it. Writing the generated
     * rechargeCode back into the caller's domain is what lets updateCrpUrechargeByCp switch the
     * same record on by code right after saving it.
     */
    private CrpRecharge createCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        String msg = checkCrp(crpRechargeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.saveCrp.checkCrp",  msg);
        }
        CrpRecharge crpRecharge = makeCrp(crpRechargeDomain, (CrpRecharge) null);
        setCrpDefault(crpRecharge);
        crpRechargeDomain.setRechargeCode(crpRecharge.getRechargeCode());
        return crpRecharge;
    }

	/**
	 * Saves each domain in turn through saveCrpRecharge, so each gets the same defaults, and
	 * gathers their messages. A null or empty input returns null; otherwise the result is a list,
	 * possibly empty when the channel service returned nothing.
	 */
	@Override
	public List<CrpChannelsend> saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList)
			throws ApiException {
		if (null != crpRechargeDomainList && !crpRechargeDomainList.isEmpty()) {
			List<CrpChannelsend> relist = new ArrayList<CrpChannelsend>();
			for (CrpRechargeDomain crpRechargeDomain : crpRechargeDomainList) {
				List<CrpChannelsend> list=saveCrpRecharge(crpRechargeDomain);
				if(ListUtil.isNotEmpty(list)){
					relist.addAll(list);
				}
			}
			return relist;
		}
		return null;
	}



	/**
	 * Loads the record first and throws when the id is null or has no row, so
	 * updateCrpRechargeStateAll always receives a stored record.
	 */
	@Override
	public List<CrpChannelsend> updateCrpRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState,Map<String,Object> map)
			throws ApiException {
        if (null == rechargeId) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeState.null");
        }
        CrpRecharge crpRecharge = getCrpRecharge(rechargeId);
        if(null==crpRecharge){
        	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeState.crpRecharge",rechargeId+"");
        }
        return updateCrpRechargeStateAll(crpRecharge,dataState,oldDataState,map);
	}



	/**
	 * Changes dataState and, when the record is switched on, derives its recharge state from its
	 * start and end times. For a target dataState of 2 it then applies the balance effect and
	 * returns the update message plus any balance messages; for any other target state it returns
	 * null after the state write.
	 */
	public List<CrpChannelsend> updateCrpRechargeStateAll(CrpRecharge crpRecharge, Integer dataState,Integer oldDataState, Map<String, Object> map)
			throws ApiException {
        if (null == crpRecharge) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeStateAll.null");
        }
		// A null map is replaced so the state keys below can be added; a caller's map is modified
		// in place and ends up holding the derived keys.
		if(null==map){
			map=new HashMap<String, Object>();
		}
		// The time checks run only for records whose rechargeState equals the open constant; other
		// records keep their recharge state unchanged.
		if( CrpConstants.RECHARGE_STATE_OPEN.compareTo(crpRecharge.getRechargeState())==0 ){//启动，计算处于生效中状态和失效
			// When both rechargeName3 and rechargeName4 are passed they are taken as new start and
			// end times in yyyy-MM-dd HH:mm:ss form and written with the state change; otherwise
			// the start and end already stored on the record are used.
			if(map.containsKey("rechargeName3")&&map.containsKey("rechargeName4")){
				logger.info("service.crp.CrpRechargeServiceImpl.updateCrpRechargeStateAll.date", map.get("rechargeName3")+"  "+map.get("rechargeName4"));
            	Date dateStart=null,dateEnd=null;
            	try {
                	// If parsing throws, the call fails with the date error before any write.
                	dateStart=DateUtil.getDateToString(String.valueOf(map.get("rechargeName3")), "yyyy-MM-dd HH:mm:ss");
                	dateEnd=DateUtil.getDateToString(String.valueOf(map.get("rechargeName4")), "yyyy-MM-dd HH:mm:ss");
							} catch (Exception e) {
								throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeStateAll.date is error");
							}            	if(dataState.intValue()==2&&(null==dateStart||dateStart.getTime()<=new Date().getTime())){
            		map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);//生效中
            	}
            	if(dataState.intValue()==2&&null!=dateEnd&&dateEnd.getTime()<=new Date().getTime()){
            		map.put("rechargeState",CrpConstants.RECHARGE_STATE_END);//已失效
            	}
            	// The parsed times, null or not, are added so the state update also stores them.
            	map.put("rechargeStart", dateStart);
            	map.put("rechargeEnd", dateEnd);
			}else{
            	// Same rule as above, using the start and end already stored on the record.
            	if(dataState.intValue()==2&&(null==crpRecharge.getRechargeStart()||crpRecharge.getRechargeStart().getTime()<=new Date().getTime())){
            		map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);//生效中
            	}
            	if(dataState.intValue()==2&&null!=crpRecharge.getRechargeEnd()&&crpRecharge.getRechargeEnd().getTime()<=new Date().getTime()){
            		map.put("rechargeState",CrpConstants.RECHARGE_STATE_END);//已失效
            	}
			}


		}
        // Zero affected rows throws here, so nothing after this line runs unless the row was
        // actually updated.
        updateStateCrpModel(crpRecharge.getRechargeId(), dataState, oldDataState, map);
        if(dataState!=2){ //要启动
        	return null;
        }
        // Reloaded so the balance handler and the message see the state just written rather than
        // the object passed in.
        crpRecharge = getCrpRecharge(crpRecharge.getRechargeId());
        List<CrpChannelsend> relist = null;
        // A tenant-level flag for the CrpBalance setting decides whether the balance step depends
        // on the derived recharge state.
        String getddflag = FlagSettingUtils.getUrl(crpRecharge.getTenantCode(),"CrpBalance","CrpBalance");
        // When no recharge state was derived above, 1 is used, which keeps the flagged path from
        // running.
        Integer rechargeState = null==map.get("rechargeState")?1:Integer.valueOf(map.get("rechargeState").toString());
        // With the flag set, the balance is applied only when the derived state is 0; without the
        // flag it is applied on every switch to dataState 2. Example: flag set and a start time
        // still in the future leaves rechargeState unset, so only the update message is returned.
        if(StringUtils.isNotBlank(getddflag)&&rechargeState==0){
        	relist= handlerCrpRecharge(crpRecharge);
        }else if(StringUtils.isBlank(getddflag)){
        	relist= handlerCrpRecharge(crpRecharge);
        }
        List<CrpRecharge> list = new ArrayList<CrpRecharge>(); 
        list.add(crpRecharge);
        // The update message comes first in the returned list, followed by any messages from the
        // balance handler.
        List<CrpChannelsend> relistm=buidPmChannelsendStr(list,"update");
        if(null==relistm ){
        	relistm= new ArrayList<CrpChannelsend>(); 
        }
        if(null!=relist){
        	relistm.addAll(relist);			
        }
		return relistm;
	}



	/**
	 * Same as updateCrpRechargeState but locates the record by tenant and code; a missing record
	 * throws with the code attached.
	 */
	@Override
	public List<CrpChannelsend> updateCrpRechargeStateByCode(String tenantCode, String rechargeCode, Integer dataState, Integer oldDataState,Map<String,Object> map)
			throws ApiException {
        CrpRecharge crpRecharge = getCrpByCode(tenantCode,rechargeCode);
        if(null==crpRecharge){
        	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeStateByCode.crpRecharge",rechargeCode+"");
        }
        return updateCrpRechargeStateAll(crpRecharge,dataState,oldDataState,map);
      
	}



    /**
     * Builds update messages the same way buidPmChannelsend builds insert ones: one per record,
     * keyed by rechargeCode, type "crpRecharge", the record as JSON, saved in one batch call; an
     * empty or null list gives null. The delete paths also use it with direction "update".
     */
    private List<CrpChannelsend> buidPmChannelsendStr(List<CrpRecharge> disChannelsendDomainList, String dri) {
        if (ListUtil.isEmpty(disChannelsendDomainList)) {
            return null;
        }
        List<CrpChannelsendDomain> fenxiao = new ArrayList<CrpChannelsendDomain>();
        for (CrpRecharge pmChannelsend : disChannelsendDomainList) {
            CrpChannelsendDomain crpChannelsendDomain = new CrpChannelsendDomain();
            crpChannelsendDomain.setChannelsendOpcode(pmChannelsend.getRechargeCode());
            crpChannelsendDomain.setChannelsendType("crpRecharge");
            crpChannelsendDomain.setChannelsendDir(dri);
            crpChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(pmChannelsend));
            crpChannelsendDomain.setTenantCode(pmChannelsend.getTenantCode());
            fenxiao.add(crpChannelsendDomain);
        }
        List<CrpChannelsend> pmChannelsendList = crpChannelsendService.saveCrpBatch(fenxiao);

        return pmChannelsendList;

    }

    /**
     * Applies an edit to an existing record and, when the record was live (dataState 2), converts
     * the change of rechargeState and rechargeName10 into a balance adjustment on the user's
     * account. The old dataState, rechargeName10 and rechargeState are captured before the merge
     * because the comparisons below need the values from before the edit.
     */
    @Override
    public List<CrpChannelsend> updateCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        String msg = this.checkCrp(crpRechargeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.checkCrp", msg);
        }
        // The edit must carry a rechargeId that exists; otherwise it throws with the empty-data
        // code.
        CrpRecharge crpRecharge = this.getCrpModelById(crpRechargeDomain.getRechargeId());
        if (null == crpRecharge) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.null", "数据为空");
        }

        Integer dataState = crpRecharge.getDataState();
        String name10=crpRecharge.getRechargeName10();
        BigDecimal allRechargeMoney=crpRecharge.getRechargeMoney();
        if(EmptyUtil.isEmpty(crpRecharge.getRechargeMoney())){
            allRechargeMoney=BigDecimal.ZERO;
        }
        // A missing used amount is set to zero on the loaded record so the merged row and the
        // subtraction further down have a value.
        if(EmptyUtil.isEmpty(crpRecharge.getRechargeUmoney())){
            crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
        }
        Integer state = crpRecharge.getRechargeState();
        List<CrpRecharge> list = new ArrayList<CrpRecharge>();
        // Non-null fields of the edit replace the stored ones; fields the edit leaves null keep
        // their stored values.
        crpRecharge = this.makeCrp(crpRechargeDomain, crpRecharge);
        this.setCrpUpdataDefault(crpRecharge);
        //生效时，如果当前日期晚于结束时间，状态改为结束
        if(CrpConstants.RECHARGE_STATE_OPEN.intValue()==crpRecharge.getRechargeState().intValue()){
            // Today's date is rebuilt from a yyyy-MM-dd string, so it is midnight. The state moves
            // to ended only when the end time is before today's midnight, so a record ending later
            // today stays open.
            Date vf = new Date();
            String nowStr = DateUtil.getDateString(vf,"yyyy-MM-dd");
            Date da = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
            if(da.compareTo(crpRecharge.getRechargeEnd()) > 0){
                crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_END);
            }
        }

        // The merged row is written first; the adjustment below is computed from the captured old
        // values and from the edit itself.
        this.updateCrpModel(crpRecharge);
        //按状态变化计算用户账户金额的调整
        BigDecimal sMoneys = BigDecimal.ZERO;
        // The edit's used amount defaults to zero because several subtractions below read it from
        // the edit, not from the stored row.
        if(EmptyUtil.isEmpty(crpRechargeDomain.getRechargeUmoney())){
            crpRechargeDomain.setRechargeUmoney(BigDecimal.ZERO);
        }
        // allFlag marks that allFlagMoney, a signed full recharge amount, must be sent; sMoneys
        // carries a signed remaining amount (money minus used). Either one being set triggers the
        // account update below.
        boolean allFlag = false;
        BigDecimal allFlagMoney = BigDecimal.ZERO;
        // Branch for a live record whose rechargeState changes. Moving from 1 to 0 sends positive
        // amounts, moving away from 0 sends negative ones, and which amounts apply depends on the
        // new and old rechargeName10 values "-1", "0" and "3".
        if(2 ==dataState && !crpRechargeDomain.getRechargeState().equals(state)){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRecharge",JsonUtil.buildNormalBinder().toJson(crpRechargeDomain)+"state:"+state+"name10:"+name10);
            // From state 1 to 0: rechargeName10 "-1" sends the full money only; "0" sends the full
            // money plus the remaining amount; "3" sends nothing. Example: money 1000 and used 300
            // with "0" give allFlagMoney 1000 and sMoneys 700.
            if(state==1 && 0==crpRechargeDomain.getRechargeState()){
                if("-1".equals(crpRechargeDomain.getRechargeName10())){
                    allFlag = true;
                    allFlagMoney = crpRecharge.getRechargeMoney();
                }else if("0".equals(crpRechargeDomain.getRechargeName10())){
                    allFlag = true;
                    allFlagMoney = crpRecharge.getRechargeMoney();
                    sMoneys = crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney());
                }else if("3".equals(crpRechargeDomain.getRechargeName10())){
                }
            }else if(state==0 && 1==crpRechargeDomain.getRechargeState()){
                // From state 0 to 1 amounts are taken back. When rechargeName10 changed from "0"
                // to "-1", both the remaining amount and the full money are reversed; from "-1" to
                // "0" only the full money. Example: edit money 1000 and used 300, "0" to "-1":
                // sMoneys -700 and allFlagMoney -1000.
                if(!crpRechargeDomain.getRechargeName10().equals(name10)){
                    if("-1".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("0".equals(crpRechargeDomain.getRechargeName10())&& "-1".equals(name10)){
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }
                }else{
                    // rechargeName10 unchanged: "-1" reverses the full money; "0" reverses both
                    // the full money and the remaining amount.
                    if("-1".equals(crpRechargeDomain.getRechargeName10())){
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("0".equals(crpRechargeDomain.getRechargeName10())){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }
                }
            }else if(state==0 && 3==crpRechargeDomain.getRechargeState()){
                // From state 0 to 3 with rechargeName10 changed, "3" coming from "0" is treated
                // like "-1" from "0" (both reversed), and "3" from "-1" like "0" from "-1" (full
                // money only); "-1" from "3" sends nothing.
                if(!crpRechargeDomain.getRechargeName10().equals(name10)){
                    if("-1".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("-1".equals(crpRechargeDomain.getRechargeName10())&& "3".equals(name10)){
                    }else if("0".equals(crpRechargeDomain.getRechargeName10())&& "-1".equals(name10)){
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("3".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }else if("3".equals(crpRechargeDomain.getRechargeName10())&& "-1".equals(name10)){
                        allFlag = true;
                        allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    }
                }else{
                    // rechargeName10 unchanged: the full money is reversed, and the remaining
                    // amount as well when rechargeName10 is "0".
                    allFlag = true;
                    allFlagMoney = new BigDecimal("-1").multiply(crpRecharge.getRechargeMoney());
                    if(!"-1".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(crpRechargeDomain.getRechargeName10())){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                    }
                }
            }
        } else if(2 ==dataState && crpRechargeDomain.getRechargeState().equals(state)){
            // Live record whose rechargeState is unchanged: only a rechargeName10 switch while the
            // state is 0 moves money, and only the remaining amount, with no full-money flag.
            // Example: money 1000 and used 300, "-1" from "0" gives -700; "0" from "-1" gives
            // +700.
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRecharge-one",JsonUtil.buildNormalBinder().toJson(crpRechargeDomain)+"state:"+state+"name10:"+name10);
            // The two tests together amount to a rechargeState of 0.
            if(1 != crpRechargeDomain.getRechargeState() && 0==crpRechargeDomain.getRechargeState()){
                if(!crpRechargeDomain.getRechargeName10().equals(name10)){
                    if("-1".equals(crpRechargeDomain.getRechargeName10())&& "0".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                        sMoneys = new BigDecimal("-1").multiply(sMoneys);
                    }else if("0".equals(crpRechargeDomain.getRechargeName10())&& "-1".equals(name10)){
                        sMoneys = crpRechargeDomain.getRechargeMoney().subtract(crpRechargeDomain.getRechargeUmoney());
                    }
                }
            }
        }

        // A zero remainder with no flag means no account change; a non-zero amount or a set flag
        // sends one update.
        if(sMoneys.compareTo(BigDecimal.ZERO)!=0 || allFlag){
            Map<String,Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("tenantCode",crpRecharge.getTenantCode());
            stringObjectMap.put("userinfoCode",crpRecharge.getUserinfoCode());
            stringObjectMap.put("rechargeMode",crpRecharge.getRechargeMode());
            // The user's account is matched by tenant, user and recharge mode, and the first match
            // is adjusted. No match skips the adjustment silently while the record edit and its
            // message still go through.
            QueryResult<CrpUrecharge> queryResult = crpUrechargeService.queryCrpUrechargePage(stringObjectMap);
            if(null!=queryResult && ListUtil.isNotEmpty(queryResult.getList())){
                CrpUrecharge crpUrecharge = queryResult.getList().get(0);
                //查询该用户当前有效的垫款策略，取最晚的结束时间
                Map<String,Object> crpMap = new HashMap<>();
                crpMap.put("tenantCode",crpUrecharge.getTenantCode());
                crpMap.put("rechargeMode",crpUrecharge.getRechargeMode());
                crpMap.put("userinfoCode",crpUrecharge.getUserinfoCode());
                crpMap.put("rechargeType","0");
                crpMap.put("rechargeName10","0");
                crpMap.put("dataState",2);
                Date vf = new Date();
                String nowStr = DateUtil.getDateString(vf,"yyyy-MM-dd");
                Date da = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
                crpMap.put("rechargeStartQend",da);
                crpMap.put("rechargeEndQstart",da);
                crpMap.put("order", true);
                crpMap.put("orderStr","RECHARGE_END desc");
                Map<String,Object> sendMap = new HashMap<>();
                // Finds the live, currently effective ordinary recharge (type "0", rechargeName10
                // "0") with the latest end date; its end date is sent along with the amounts. When
                // none is found, no end date is sent.
                QueryResult<CrpRecharge> queryResu = this.queryCrpPage(crpMap);
                if(null != queryResu && ListUtil.isNotEmpty(queryResu.getList())){
                    CrpRecharge crpRechar = queryResu.getList().get(0);
                    sendMap.put("rechargeEnd",crpRechar.getRechargeEnd());
                }
                CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
                crpUrechargeDomain.setUrechargeId(crpUrecharge.getUrechargeId());
                crpUrechargeDomain.setTenantCode(crpRechargeDomain.getTenantCode());

                sendMap.put("tenantCode", crpRechargeDomain.getTenantCode());
                sendMap.put("urechargeCode",crpUrecharge.getUrechargeCode());
                sendMap.put("rechargeSmoney",sMoneys);
                sendMap.put("allRechargeMoney",allFlagMoney);
                // Both signed amounts and the operation type "57" go to the account service in one
                // call; how each amount is applied is decided there.
                sendMap.put("type","57");
                logger.error("sendMap====-",JsonUtil.buildNormalBinder().toJson(sendMap));
                crpUrechargeService.updateUrechargeBlanceByCode(sendMap);
            }
        }
        // The message carries the merged row, including any switch to the ended state made above.
        list.add(crpRecharge);
        return buidPmChannelsendStr(list, "update");
    }

    /**
     * Applies an audit decision taken from a raw parameter map. rechargeId and dataState must both
     * be present and numeric; otherwise parsing fails before anything is written.
     */
    @Override
    public List<CrpChannelsend> auditCrpRecharge(Map<String, Object> map) throws ApiException {
        Integer rechargeId =  Integer.parseInt( map.get("rechargeId").toString());
        Integer dataState = Integer.parseInt( map.get("dataState").toString());
        CrpRecharge crpRecharge = this.getCrpModelById(rechargeId);
        if (null == crpRecharge) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.null", "数据为空");
        }
        crpRecharge.setDataState(dataState);
        // rechargeMode and rechargeUrl1 are overwritten even when absent from the map, which sets
        // them to null; the fields further down change only when supplied.
        crpRecharge.setRechargeMode(map.get("rechargeMode")!= null?map.get("rechargeMode").toString():null);
        crpRecharge.setRechargeUrl1(map.get("rechargeUrl1")!= null?map.get("rechargeUrl1").toString():null);
        // rechargeName1 is taken from the map only for mode "0".
        if("0".equals(crpRecharge.getRechargeMode())){
            crpRecharge.setRechargeName1(map.get("rechargeName1")!= null?map.get("rechargeName1").toString():null);;
        }

        if(!EmptyUtil.isEmpty(map.get("rechargeName3"))){
            crpRecharge.setRechargeName3(map.get("rechargeName3").toString());;
        }

        if(!EmptyUtil.isEmpty(map.get("rechargeName3"))){
            crpRecharge.setRechargeName3(map.get("rechargeName3").toString());;
        }

        if(!EmptyUtil.isEmpty(map.get("rechargeName4"))){
            crpRecharge.setRechargeName4(map.get("rechargeName4").toString());;
        }

        // rechargeSort is taken only on approval (dataState 2).
        if(dataState ==2 && !EmptyUtil.isEmpty(map.get("rechargeSort"))){
            crpRecharge.setRechargeSort(map.get("rechargeSort").toString());
        }
        // For dataState 6 a memo must be present in the map; a missing memo fails before the
        // write.
        if(dataState ==6){
            crpRecharge.setMemo(map.get("memo").toString());
        }


        this.setCrpUpdataDefault(crpRecharge);
        // Selective update by id; zero or several affected rows throw.
        this.updateByPrimaryKeyModel(crpRecharge);
        //dataState为2时，处理用户账户金额
        if(dataState==2){
            // The balance handler's own messages are not added here; the returned list holds only
            // this record's update message.
            this.handlerCrpRecharge(crpRecharge);
        }
        List<CrpRecharge> list = new ArrayList<CrpRecharge>();
        list.add(crpRecharge);

        return buidPmChannelsendStr(list, "update");
    }


    /**
     * Null-safe lookup by id; a null id or a failed query gives null.
     */
    @Override
    public CrpRecharge getCrpRecharge(Integer rechargeId) {
        if (null == rechargeId) {
            return null;
        }
        return getCrpModelById(rechargeId);
    }

    @Override
    public List<CrpChannelsend> deleteCrpRecharge(Integer rechargeId) throws ApiException {
        // The record is read before it is deleted, so the channel message can carry its content.
        // A missing record leaves the list empty.
        CrpRecharge orgDepartemp = this.getCrpRecharge(rechargeId);
        List<CrpRecharge> list = new ArrayList<CrpRecharge>();
        if (null != orgDepartemp) {
            list.add(orgDepartemp);
        }
        // A null id makes the delete a no-op and the method returns null; an id with no row makes
        // the delete throw, so a message is built only after a successful one-row delete.
        this.deleteCrpModel(rechargeId);

        return buidPmChannelsendStr(list, "update");
    }


    /**
     * Runs the list query and the count query on the same map. A failed list gives a null list and
     * a failed count gives 0, so callers test the list for null as well as for emptiness.
     */
    @Override
    public QueryResult<CrpRecharge> queryCrpPage(Map<String, Object> map) {

        List<CrpRecharge> crpRechargeList = this.queryCrpModelPage(map);
        QueryResult<CrpRecharge> queryResult = new QueryResult<CrpRecharge>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCrp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crpRechargeList);
        return queryResult;
    }

    @Override
    public List<CrpRecharge> queryBmoneyCrp(Map<String, Object> map) {
        // An empty or null map returns null without querying; otherwise the automatic-repayment
        // query runs on the map as given.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<CrpRecharge> crpRechargeList = this.queryBmoneyToAutomatic(map);
        return crpRechargeList;
    }

    /**
     * Repays outstanding amounts for the records matched by the map. The method is synchronized,
     * so it and updateCrpRechargeOuntByOrder never run at the same time on the same service
     * instance.
     */
    @Override
    public synchronized String updateBmoneyCrpTobeReturn(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error("service.crp.CrpRechargeServiceImpl.queryBmoneyCrpTobeReturn.map");
            return null;
        }
        logger.info("service.crp.CrpRechargeServiceImpl.updateBmoneyCrpTobeReturn.map",
                JsonUtil.buildNonNullBinder().toJson(map));
        //只处理结束时间不早于该日期的记录
        Date rechargeEndQstart = DateUtil.getDateToString("2023-03-01", "yyyy-MM-dd");
        // The cutoff is put into the caller's map, so the caller's map is changed as well.
        map.put("rechargeEndQstart", rechargeEndQstart);
        List<CrpRecharge> crpList = this.queryBmoneyCrp(map);
        if (ListUtil.isNotEmpty(crpList)) {
            // Records are grouped by userinfoCode; groupingBy throws on a null key, so every
            // matched record needs a user code.
            Map<String, List<CrpRecharge>> crpMap = crpList.stream()
                    .collect(Collectors.groupingBy(recharge -> recharge.getUserinfoCode()));
            // For "automatic" and "vdAutomatic", each user's records are repaid from that user's
            // virtual account, one call per user; the per-user results are not checked and the
            // method still returns "success".
            if (MapUtil.isNotEmpty(crpMap)
                    && ("automatic".equals(map.get("refundType")) || "vdAutomatic".equals(map.get("refundType")))) {
                //按用户分组逐个处理
                for (String key : crpMap.keySet()) {
                    List<CrpRecharge> crpRechar = crpMap.get(key);
                    updateCrpUrechargeByAutomaticVd(crpRechar, map);
                }
            } else if (MapUtil.isNotEmpty(crpMap)
                    && ("dms".equals(map.get("refundType")) || "sapDms".equals(map.get("refundType")))) {
                // For "dms" and "sapDms" the whole list goes in one call and its result is
                // returned. Only "dms" reads VdCrpMoney there, so with "sapDms" the amount stays
                // zero and that call returns null.
                return updateCrpUrechargeByAutomaticVdDms(crpList, map);
            }
        }
        // Also returned when nothing matched or when the refund type is none of the four handled
        // values.
        return "success";
    }


    /**
     * Applies a newly effective recharge to the user's balance by recording an incoming movement
     * for the recharge money and updating the account. Records whose rechargeType is not "0" go
     * through updateCrpRechargeList instead.
     */
    private List<CrpChannelsend> handlerCrpRecharge(CrpRecharge crpRecharge){
        if (null == crpRecharge) {
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge.crpRecharge",  "crpRecharge is null");
            return null;
        }
        // Both conditions must hold for a record to be rejected: a record with dataState 2 passes
        // whatever its recharge state, and so does one in RECHARGE_STATE_0.
        if(crpRecharge.getDataState() != 2 &&  crpRecharge.getRechargeState().intValue() != CrpConstants.RECHARGE_STATE_0.intValue()){
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge.crpRecharge.dataState",  JsonUtil.buildNormalBinder().toJson(crpRecharge));
            return null;
        }

        CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
        crpUrechargelistDomain.setRechargeOpcode(crpRecharge.getRechargeOpcode());
        // A copy failure is logged and the movement is still saved with whatever was filled in
        // before the failure.
        try {
            BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
            // The movement carries the full recharge money both as total and as amount, with
            // direction "0".
            crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());
            crpUrechargelistDomain.setRechargeSmoney(crpRecharge.getRechargeMoney());
            crpUrechargelistDomain.setUrechargelistDir("0");
        } catch (Exception e) {
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
        }

        //rechargeType不为0时直接更新充值单
        if( !"0".equals(crpRecharge.getRechargeType())){
            // Returns directly with that method's messages; the tenant-setting step below applies
            // only to type "0".
            return updateCrpRechargeList(crpUrechargelistDomain);
        }
        // A tenant-specific value from the DdFalgSetting-key cache decides whether extra fields
        // are filled; when it is blank the movement is saved as built above.
        String field = crpUrechargelistDomain.getTenantCode().concat("-").concat("1-creat_type_one");
        String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
        String name10 = crpUrechargelistDomain.getRechargeName10();
        // With the setting present, bankcodeName takes its value, rechargeUrl4 the money as text
        // and rechargeUrl3 a fresh 16-character random code, while rechargeName10 and
        // rechargeName9 are cleared for the saved movement.
        if ("0".equals(crpUrechargelistDomain.getRechargeType()) &&  StringUtils.isNotBlank(cds)) {
            crpUrechargelistDomain.setBankcodeName(cds);
            if(!EmptyUtil.isEmpty(crpRecharge.getRechargeMoney())){
                crpUrechargelistDomain.setRechargeUrl4(crpRecharge.getRechargeMoney().toString());
            }
            //随机单号写入rechargeUrl3
            String randomCode = RandomUtils.generateRandom(16,0);
            crpUrechargelistDomain.setRechargeUrl3(randomCode);
            crpUrechargelistDomain.setRechargeName10(null);
            crpUrechargelistDomain.setRechargeName9(null);
        }

        // Saved with rechargeName10 cleared; the original rechargeName10 is then put back so the
        // account update below still sees it. rechargeName9 is not restored.
        List<CrpChannelsend> channelsends = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
        if(StringUtils.isNotBlank(name10)){
            crpUrechargelistDomain.setRechargeName10(name10);
        }
        crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
        return channelsends;
    }


    /**
     * Starts an automatic repayment for the user named in a payment record. It waits two seconds,
     * then asks updateBmoneyCrpTobeReturn to repay the records matched by type "0", rechargeName10
     * "3", rechargeState 3 and rechargeSort "3", earliest end first, along the vdAutomatic path.
     * The repayment result is ignored and "success" is returned.
     */
    @Override
    public String updateBmoneyToRepayment(CpRechargeDomain cpRechargeDomain) {
        logger.error("cpRechargeDomain====",JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        if (null == cpRechargeDomain) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateBmoneyToRepayment.cpRecharge");
            return null;
        }
        try {
            // The pause happens before the instance lock of updateBmoneyCrpTobeReturn is taken. An
            // interrupt only prints a stack trace and the call continues.
            Thread.sleep(2000L);
        } catch (InterruptedException e1) {
            //打印错误异常
            e1.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode",cpRechargeDomain.getUserinfoCode());
        map.put("tenantCode", cpRechargeDomain.getTenantCode());
        map.put("rechargeType","0");
        map.put("rechargeName10","3");
        map.put("rechargeState",3);
        map.put("rechargeSort","3");
        map.put("order",true);
        map.put("orderStr","RECHARGE_END  asc, RECHARGE_ID asc");
        map.put("refundType","vdAutomatic");
        updateBmoneyCrpTobeReturn(map);
        return "success";
    }

    /**
     * Same paging pattern as queryCrpPage, using the result-domain query and its own count.
     */
    @Override
    public QueryResult<CrpRechargeReDomain> queryCrpRechargePageList(Map<String, Object> map) {
        List<CrpRechargeReDomain> crpRechargeList = queryCrpModelPageList(map);
        QueryResult<CrpRechargeReDomain> queryResult = new QueryResult<CrpRechargeReDomain>();

        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCrpRechargeRe(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crpRechargeList);
        return queryResult;
    }


    /**
     * Both codes must be non-blank; otherwise null is returned without a query.
     */
    @Override
    public CrpRecharge getCrpByCode(String tenantCode, String rechargeCode) throws ApiException {
        if (StringUtils.isBlank(rechargeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("rechargeCode", rechargeCode);
        return getCrpModelByCode(map);
    }

    /**
     * If no row matches, the list holds a null, but the delete then finds zero rows and throws, so
     * no message is built from it.
     */
    @Override
    public List<CrpChannelsend> deleteCrpByCode(String tenantCode, String rechargeCode) throws ApiException {
        CrpRecharge orgDepartemp = getCrpByCode(tenantCode, rechargeCode);
        List<CrpRecharge> list = new ArrayList<>();
        list.add(orgDepartemp);
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("rechargeCode", rechargeCode);
        delCrpModelByCode(map);
        return buidPmChannelsendStr(list,"update");
    }

    /**
     * Processes an amount (rechargeName10) against the user's live ordinary recharge, falling back
     * to a type "1" recharge and, when neither exists, to the virtual account through updateCrpVd.
     * The usable credit comes from the recharge; any part it cannot cover is taken from the user's
     * deposit account, and the result goes to the account service together with the send-goods
     * detail.
     */
    @Override
    public List<CrpChannelsend> updateCrpRechargeDeail(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        //查询充值表中状态为正常的数据

        Map<String, Object> map = new HashMap<>();
        // The query takes the user's records in RECHARGE_STATE_0 with rechargeName7 "1"; the
        // rechargeName3Str flag is passed to the mapper as is.
        map.put("tenantCode", crpRechargeDomain.getTenantCode());
        map.put("rechargeType", "0");
        map.put("userinfoCode", crpRechargeDomain.getUserinfoCode());
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeName7", "1");
        map.put("rechargeName3Str", "date");
        Integer m = 0;
        Boolean isThree = true;
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal upMoney = BigDecimal.ZERO;
        SgSendgoodsReDomain sendgoodsReDomain = null;
        List<SgSendgoodsGoodsDomain> sendgoodsGoodsDomainList = null;
        QueryResult<CrpRecharge> queryResult = null;
        queryResult = queryCrpPage(map);
        if (null ==queryResult||ListUtil.isEmpty(queryResult.getList())) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.queryResult1", map);
            // Only rechargeType changes for the second attempt; the other filters stay.
            map.put("rechargeType", "1");
            queryResult = queryCrpPage(map);
        }
        if (null == queryResult||ListUtil.isEmpty(queryResult.getList())) {
            // With no recharge at all, the virtual-account path handles the order and this method
            // returns null, dropping that path's string result.
            updateCrpVd(crpRechargeDomain);
            return null;
        }
        // 拆分金额 进行判断充值是供货金额还是 保证金额
        BigDecimal availableCredit = BigDecimal.ZERO;
        // Execution reaches here only when one of the queries returned a recharge.
        CrpRecharge crpRecharge = queryResult.getList().get(0);
        // rechargeName5 "0" makes the full money usable, "1" half of it, and any other value
        // nothing. Example: money 1000 with "1" gives 500.
        if ("0".equals(crpRecharge.getRechargeName5())) {
            availableCredit = crpRecharge.getRechargeMoney();
        } else if ("1".equals(crpRecharge.getRechargeName5())) {
            availableCredit = crpRecharge.getRechargeMoney().divide(new BigDecimal(2));
        }
        // rechargeName10 carries the amount and must be present; it is parsed as a decimal below,
        // so a non-numeric value fails there.
        if (null == crpRechargeDomain.getRechargeName10() || "".equals(crpRechargeDomain.getRechargeName10())) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.rechargeName10", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
        }
        //供货金额
        money = new BigDecimal(crpRechargeDomain.getRechargeName10());
        //合同上传的扣款比例
        if ("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
            // Contract remarks use 30% of the amount, rounded half up to two decimals. new
            // BigDecimal(0.3) holds the double value, slightly below 0.3, so the rounding restores
            // the expected cents: 1000 becomes 300.00.
            money = money.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        //按合同号查询合同
        Map<String, Object> map1 = new HashMap<>();
        map1.put("tenantCode", crpRechargeDomain.getTenantCode());
        map1.put("contractBillcode", crpRechargeDomain.getRechargeOpcode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map1));
        // The contract is fetched by tenant and bill code through the internal router; a null
        // result throws.
        String json = (String) getInternalRouter().inInvoke("oc.contract.getContractModelByCodes", sendMap);
        OcContract ocContract = JsonUtil.buildNonDefaultBinder().getJsonToObject(json, OcContract.class);
        if (null == ocContract) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.contrac", "订单数据错误", JsonUtil.buildNonNullBinder().toJson(sendMap));
        }
        sendgoodsReDomain = new SgSendgoodsReDomain();
        sendgoodsGoodsDomainList = new ArrayList<SgSendgoodsGoodsDomain>();
        //发货单退款：按发货单占合同金额的比例计算退款金额
        if ("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark()) &&
                ("9".equals(crpRechargeDomain.getRechargeType()) || "8".equals(crpRechargeDomain.getRechargeType()))) {
            // Send-goods remarks of type "8" or "9" replace the amount with the send-goods order's
            // share of what is still refundable on the contract.
            isThree = false;
            // A missing paid amount counts as zero.
            if (null == ocContract.getContractPaymoney() || "".equals(ocContract.getContractPaymoney())) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.contractPaymoney", ocContract.getContractBillcode());
                ocContract.setContractPaymoney(BigDecimal.ZERO);
            }
            //可退余额
            BigDecimal remainAmount = ocContract.getDataBmoney().subtract(ocContract.getContractPaymoney());
            //查询合同结算冲销单返利 合同结算表冲销单类型为返利
            map1.put("contractSettlBlance", "REB");
            // The same map1 is reused with the REB filter to fetch rebate settlements; the filter
            // is removed again before the send-goods lookup.
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map1));
            String jsonList = (String) getInternalRouter().inInvoke("oc.contract.queryContractSettlPage", sendMap);
            SupQueryResult<OcContractSettl> querynulListQuery = JsonUtil.buildNormalBinder().getJsonToObject(jsonList, SupQueryResult.class);
            if (null != querynulListQuery && ListUtil.isNotEmpty(querynulListQuery.getList())) {
                // Only the first settlement is used; it goes through JSON because the generic page
                // result holds untyped entries. Its amount must be present and must leave a
                // positive remainder, otherwise the call throws.
                OcContractSettl ocContractSettl = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(((List<?>) querynulListQuery.getList()).get(0)), OcContractSettl.class);
                if (null == ocContractSettl.getContractSettlGmoney() || "".equals(ocContractSettl.getContractSettlGmoney())) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", JsonUtil.buildNonDefaultBinder().toJson(ocContractSettl));
                    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", "返利结算数据错误");
                }
                remainAmount = remainAmount.subtract(ocContractSettl.getContractSettlGmoney());
                //可退余额
                if (remainAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", remainAmount);
                    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", "金额错误");
                }
            }
            //票扣金额除以该发货单的金额 得到准确比例的金额
            map1.remove("contractSettlBlance");
            // The send-goods order is fetched by code with colValue9 -1 and must have goods lines,
            // otherwise the call throws.
            map1.put("sendgoodsCode", crpRechargeDomain.getRechargeName8());
            map1.put("colValue9", -1);
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map1));
            String sendGoodsJson = (String) getInternalRouter().inInvoke("sg.sendgoods.getSgSendGoods", sendMap);
            SgSendgoodsReDomain sgSendgoodsReDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(sendGoodsJson, SgSendgoodsReDomain.class);
            if (null == sgSendgoodsReDomain || ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList())) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.sgSendgoodsReDomain", remainAmount);
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.remainAmount", "发货单数据错误");
            }
            BigDecimal sendGoodsBmoney = sgSendgoodsReDomain.getDataBmoney();
            // The share is computed to eight decimals and the amount to two. Example: contract
            // 10000 with 2000 paid and no rebate leaves 8000; a send-goods order of 2500 gives
            // share 0.25 and amount 2000.00.
            BigDecimal proportiMoney = sendGoodsBmoney.divide(ocContract.getDataBmoney(), 8, BigDecimal.ROUND_HALF_UP);
            logger.info("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.sendGoodsBmoney", proportiMoney);
            //合同结算金额/合同比例得出的金额=退票金额
            BigDecimal sendAmount = (proportiMoney.multiply(remainAmount)).setScale(2, BigDecimal.ROUND_HALF_UP);
            money = sendAmount;
            try {
                // The header is copied without its lines; the lines are rebuilt below with their
                // split amounts.
                BeanUtils.copyAllPropertys(sendgoodsReDomain, sgSendgoodsReDomain);
                sendgoodsReDomain.setSgSendgoodsGoodsDomainList(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //未回款且没有返利结算时 发货单货品金额按原金额计算
            if (ocContract.getContractPaymoney().compareTo(BigDecimal.ZERO) == 0 &&
                    (null == querynulListQuery || ListUtil.isEmpty(querynulListQuery.getList()))) {
                // With nothing paid and no rebate, each line keeps its own goods money; otherwise
                // the computed amount is split across the lines.
                makeSendGoodsMoney(null, sendgoodsGoodsDomainList, sgSendgoodsReDomain);
            } else {
                sendgoodsReDomain.setContractPaymoney(sendAmount);
                makeSendGoodsMoney(sendAmount, sendgoodsGoodsDomainList, sgSendgoodsReDomain);
            }
            sendgoodsReDomain.setSgSendgoodsGoodsDomainList(sendgoodsGoodsDomainList);
        }
        // Usable credit is capped by the recharge's rechargeAmoney. Example: half of 1000 is 500,
        // but a rechargeAmoney of 400 caps it at 400.
        if (availableCredit.compareTo(crpRecharge.getRechargeAmoney()) >= 0) {
            availableCredit = crpRecharge.getRechargeAmoney();
        }
        Map<String, Object> crpMap = new HashMap<>();
        //退款金额与可用余额相当 对充值表进行更新
        if (availableCredit.compareTo(money) >= 0) {
            //退款后可用余额
            upMoney = availableCredit.subtract(money);

            // When the credit covers the amount, rechargeAmoney becomes what is left. Example:
            // credit 500 and amount 200 leave 300.
            crpRecharge.setRechargeAmoney(upMoney);
        } else {//列表可用余额与实际退款金额不想等 从保证金 进行退款
            //保证金余额
            upMoney = availableCredit;
            // Otherwise the recharge keeps its rechargeAmoney, upMoney is the whole credit, and
            // the shortfall is taken from the deposit account. Example: credit 500 and amount 800
            // take 300 from the deposit.
            BigDecimal availableCr = money.subtract(availableCredit);
            sendMap.clear();
            // The recharge query map is parked in queryMap because map is reused for the remote
            // calls below and restored at the end of this branch.
            Map<String, Object> queryMap = map;
            map = new HashMap<>();
            //获取保证金信息并进行更新
            sendMap.put("merchantCode", crpRechargeDomain.getUserinfoCode());
            sendMap.put("faccountType", "101");
            sendMap.put("tenantCode", crpRechargeDomain.getTenantCode());
            map.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
            // The user's account of type "101" must exist and hold at least the shortfall; either
            // failure throws before any deposit change.
            QueryResult<VdFaccountOuter> queryResutl = getQueryResutl("vd.faccountOuter.queryFaccountOuterPageNew", map, VdFaccountOuter.class);
            if (EmptyUtil.isEmpty(queryResutl) || ListUtil.isEmpty(queryResutl.getList())) {
                throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpRechargeDeail.null", map.toString());
            }
            // The first account returned is the one reduced.
            VdFaccountOuter vdFaccountOuter = queryResutl.getList().get(0);



            BigDecimal faccountAmount = vdFaccountOuter.getFaccountAmount();
            if (faccountAmount.compareTo(availableCr) < 0) {
                throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpRechargeDeail.null", faccountAmount + "," + availableCr);
            }
            //退款后的保证金
            vdFaccountOuter.setFaccountAmount(faccountAmount.subtract(availableCr));
            map = new HashMap<>();
            map.put("vdFaccountOuterDomain", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuter));
            // The reduced balance is written remotely first, then a detail record with the
            // shortfall as order amount and the new balance is saved.
            getInternalRouter().inInvoke("vd.faccountOuter.updateFaccountOuter", map);
            VdFaccountOuterDt vdFaccountOuterDt = new VdFaccountOuterDt();
            try {
                // A copy failure only prints the stack trace; the detail is still saved with the
                // fields set so far.
                BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountOuter);
                vdFaccountOuterDt.setOrderAmount(availableCr);
                vdFaccountOuterDt.setFaccountAfamount(vdFaccountOuter.getFaccountAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            map = new HashMap<>();
            map.put("vdFaccountOuterDtDomain", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterDt));
            getInternalRouter().inInvoke("vd.faccountOuter.saveFaccountOuterDt", map);
            map = queryMap;
        }
        //更新数据
        if (StringUtils.isBlank(crpRecharge.getRechargeUrl4())) {
            // rechargeUrl4Str is "1" when rechargeUrl4 is blank, otherwise rechargeUrl4 read as an
            // integer; a non-integer value throws NumberFormatException.
            crpMap.put("rechargeUrl4Str", "1");
        } else {

            Integer integer = Integer.valueOf(crpRecharge.getRechargeUrl4());
            crpMap.put("rechargeUrl4Str", integer.toString());
        }
        // The by-code update gets the code, the new rechargeAmoney and the gmtModified read with
        // the record; zero affected rows throws.
        crpMap.put("tenantCode", crpRecharge.getTenantCode());
        crpMap.put("rechargeUrl4", crpRecharge.getRechargeUrl4());
        crpMap.put("rechargeAmoney", crpRecharge.getRechargeAmoney());
        crpMap.put("rechargeCode", crpRecharge.getRechargeCode());
        crpMap.put("gmtModified", crpRecharge.getGmtModified());
        updateStateByCodeAndModified(crpMap);
        // These filters are removed before the map is reused for the per-user refund, while the
        // tenant and user codes stay. The deposit branch puts the query map back before this
        // point, so the removals apply there too.
        map.remove("rechargeType");
        map.remove("rechargeState");
        map.remove("rechargeName7");
        map.remove("rechargeName3Str");
        //冲销单 发货单 退款金额 订单类型
        map.put("rechargeOpcode", crpRechargeDomain.getRechargeOpcode());
        // The per-user call gets the order code, the final amount, the remark and the send-goods
        // header object (empty unless the send-goods branch filled it), plus upMoney: the credit
        // left after the amount, or the whole credit when the deposit was used.
        map.put("money", money);
        map.put("rechargeRemark", crpRechargeDomain.getRechargeRemark());
        //非票扣和物权代销转实销不进行拆分货品 只有金额
        map.put("sendGoods", sendgoodsReDomain);
        return crpUrechargeService.updateCrpUrecharges(map, upMoney);
    }

    /**
     * Splits sendGoodsBmoney across the send-goods lines in proportion to each line's contract
     * goods money and stores each share as text in goodsSpec. Lines before the last get their
     * ratio to eight decimals times the amount; the last gets the remainder, so the shares add up
     * exactly. Example: 90 over lines of 30, 30 and 40 gives 27, 27 and 36. A null amount stores
     * each line's own goods money. Lines change in place and are added to goodsDomainList when it
     * is given.
     */
    public void makeSendGoodsMoney(BigDecimal sendGoodsBmoney, List<SgSendgoodsGoodsDomain> goodsDomainList, SgSendgoodsReDomain sgSendgoodsReDomain) {
        // 1-based position, compared with the list size to spot the last line.
        int i =0;
        BigDecimal goodspecMoney = BigDecimal.ZERO;
        BigDecimal allMoney = BigDecimal.ZERO;
        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList()) {
            i++;
            if(null!=sendGoodsBmoney&&!"".equals(sendGoodsBmoney)) {
                if (i != sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList().size()) {
                    //发货单货品金额/发货单金额=当前货品金额比例
                    goodspecMoney = sendgoodsGoodsDomain.getContractGoodsMoney().divide(sgSendgoodsReDomain.getDataBmoney(), 8, BigDecimal.ROUND_HALF_UP).multiply(sendGoodsBmoney);
                    //发货单货品回款比例金额
                    sendgoodsGoodsDomain.setGoodsSpec(goodspecMoney.toString());
                    //计算所有发货单类型的区分货款金额
                    allMoney = allMoney.add(goodspecMoney);
                } else {
                    //最后一个发货单货品取剩下的金额
                    allMoney = sendGoodsBmoney.subtract(allMoney);
                    // allMoney holds the running total until here and becomes the remainder on the
                    // last line.
                    sendgoodsGoodsDomain.setGoodsSpec(allMoney.toString());
                }
            }else {
                sendgoodsGoodsDomain.setGoodsSpec(sendgoodsGoodsDomain.getContractGoodsMoney().toString());
            }
            if (null != goodsDomainList) {
                goodsDomainList.add(sendgoodsGoodsDomain);
            }
        }
    }

    /**
     * Applies amounts by recharge code through the mapper, with the type value, when given, passed
     * through for the mapper to interpret. An empty map is logged and skipped without error; zero
     * affected rows throws with the map as JSON.
     */
    private void updateStateByCodeAndModified(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateStateByCodeAndModified.map", map);
            return;
        }
        int i = 0;
        try {
            i = crpRechargeMapper.updateStateByCodeAndModified(map);
        } catch (Exception e) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModelByCode.null", JsonUtil.buildNonNullBinder().toJson(map));
        }
    }

	
	/**
	 * Charges an amount to the user's virtual account when no recharge can cover it, then writes
	 * the payment back to the contract for each line of the send-goods order. The remote balance
	 * and detail updates happen before the rechargeName7 and rechargeName6 check, so that check
	 * can throw after money has moved.
	 */
	@Override
	public String updateCrpVd(CrpRechargeDomain crpRechargeDomain) throws ApiException {
		Map<String, Object> sendMap = new HashMap<String, Object>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	sendMap.put("merchantCode", crpRechargeDomain.getUserinfoCode());
		sendMap.put("faccountType","101");
		sendMap.put("tenantCode", crpRechargeDomain.getTenantCode());
    	map.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));	
        // The user's account of type "101" must exist or the call throws; only after that is a
        // blank rechargeName10 checked.
        QueryResult<VdFaccountOuter> queryResutl = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterPageNew",map,VdFaccountOuter.class);
        if (EmptyUtil.isEmpty(queryResutl)||ListUtil.isEmpty(queryResutl.getList())){
        	throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpVd.updateCrpRechargeDeail.null",map.toString());
        }
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName10())) {
        	logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVd.rechargeName10",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
            return "error";
        }
        VdFaccountOuter vdFaccountOuter = queryResutl.getList().get(0);
        //查询账户类型
    	sendMap.clear();
    	map.clear();
    	sendMap.put("faccountOuterNo", vdFaccountOuter.getFaccountOuterNo());
    	sendMap.put("tenantCode", vdFaccountOuter.getTenantCode());
    	sendMap.put("fundType","01");
    	map.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
    	// The first subset of fund type "01" under that account holds the balance used below.
    	QueryResult<VdFaccountOuterSubset> sendgoodsGoodsQuery = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterSubsetPage",map,VdFaccountOuterSubset.class);
    	VdFaccountOuterSubset vdFaccountOuterSubset = sendgoodsGoodsQuery.getList().get(0);
    	//余额
    	BigDecimal faccountAmount = vdFaccountOuterSubset.getFaccountAmount();
    	if(null == faccountAmount || "".equals(faccountAmount)){
    		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVd.faccountAmount",JsonUtil.buildNonNullBinder().toJson(vdFaccountOuter));
            return "error";
    	}
    	sendMap.clear();
    	map.clear();
    	map = new HashMap<String, Object>();
    	map.put("sendgoodsCode", crpRechargeDomain.getRechargeName8());
		map.put("tenantCode", crpRechargeDomain.getTenantCode());
		sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The send-goods lines are looked up by rechargeName8 and must exist; this happens before
        // any balance change.
        QueryResult<SgSendgoodsGoods> sendgoodsGoodsQueryResult = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage",sendMap,SgSendgoodsGoods.class);
        if(null == sendgoodsGoodsQueryResult ||ListUtil.isEmpty(sendgoodsGoodsQueryResult.getList())){
        	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVd.sendgoodsGoodsQueryResult.null",JsonUtil.buildNonNullBinder().toJson(sendgoodsGoodsQuery));
        }
        logger.error("service.crp.CrpRechargeServiceImplsendgoodsGoodsQueryResult--1",JsonUtil.buildNonNullBinder().toJson(sendgoodsGoodsQueryResult));
        BigDecimal consMoney = new BigDecimal(crpRechargeDomain.getRechargeName10());
        // A negative amount, or one above the balance, returns "error" without changes. Example:
        // balance 500 and amount 120 leave 380.
        if(consMoney.compareTo(BigDecimal.ZERO)<0){
        	logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVd.consMoney","consMoney:" + consMoney);
            return "error";
        }
        if(faccountAmount.compareTo(consMoney)<0){
        	logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVd.faccountAmount","consMoney:" + consMoney + ",faccountAmount:" + faccountAmount);
            return "error";
        }
    	//计算余额
    	BigDecimal remaMoney = faccountAmount.subtract(consMoney);
    	
    	VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain = new VdFaccountOuterSubsetDomain();
        try {
			BeanUtils.copyAllPropertys(vdFaccountOuterSubsetDomain, vdFaccountOuterSubset);
        	vdFaccountOuterSubsetDomain.setFaccountAmount(remaMoney);
		} catch (Exception e) {
			e.printStackTrace();
		}
        map.clear();
        sendMap.clear();
        map.put("vdFaccountOuterSubsetDomain", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterSubsetDomain));
        logger.error("map------", JsonUtil.buildNonNullBinder().toJson(map));
        // The subset is updated with the new balance, then a detail record is saved from the
        // account and subset fields with the order amount, the balance after, and cleared
        // timestamps.
        getInternalRouter().inInvoke("vd.faccountOuter.updateFaccountOuterSubset", map);
        
        VdFaccountOuterDt vdFaccountOuterDt = new VdFaccountOuterDt();
        try {
        	BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountOuter);
        	BeanUtils.copyAllPropertysNotNull(vdFaccountOuterDt, vdFaccountOuterSubsetDomain);
        	vdFaccountOuterDt.setOrderAmount(consMoney);
        	vdFaccountOuterDt.setFaccountAfamount(remaMoney);
        	vdFaccountOuterDt.setGmtCreate(null);
        	vdFaccountOuterDt.setGmtModified(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
        map.clear();
        map.put("vdFaccountOuterDtDomain",JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterDt));
        getInternalRouter().inInvoke("vd.faccountOuter.saveFaccountOuterDt", map);
        
        // Send number (rechargeName7) and weight (rechargeName6) are required for the write-back
        // and are parsed as decimals.
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName7())||StringUtils.isBlank(crpRechargeDomain.getRechargeName6())) {
        	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVd.rechargeName7",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
        }
        List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<SgGoodsNumDomain>();
        // One write-back entry per send-goods line, each carrying the whole amount as the paid
        // money, the line's weight as already sent, and the request's send number and weight.
        for(SgSendgoodsGoods goods:sendgoodsGoodsQueryResult.getList()) {
        	SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        	sgGoodsNumDomain.setContractBillcode(crpRechargeDomain.getRechargeOpcode());
        	sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
        	sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
        	if(null == goods.getGoodsCweight()) {
        		goods.setGoodsOneweight(BigDecimal.ZERO);
        	}
        	//商品订单的 支付金额
        	sgGoodsNumDomain.setContractSgSenPaygmoney(consMoney);
        	//商品订单的已发货重量
        	sgGoodsNumDomain.setContractGoodsSgSendweight(goods.getGoodsWeight());
        	//商品订单的本次发货数量
        	sgGoodsNumDomain.setContractSgSendnum(new BigDecimal(crpRechargeDomain.getRechargeName7()));
        	//货款合同的本次发货重量
        	sgGoodsNumDomain.setContractSgSendweight(new BigDecimal(crpRechargeDomain.getRechargeName6()));
        	sgGoodsNumDomains.add(sgGoodsNumDomain);
        }
        map.clear();
        map.put("sgGoodsNumDomainList",JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomains));
        logger.error("map---3",JsonUtil.buildNonNullBinder().toJson(map));
        // All entries go to the contract service in one call.
        this.getInternalRouter().inInvoke("oc.contract.updateContractPayAndSgContract", map);
		return "success";
	}

	/**
	 * Variant used by the order deduction paths. It returns "error" for missing data, the
	 * shortfall amount as text when the balance is too low, and "success" after the write-back. A
	 * zero or negative amount skips the balance change but still writes the payment back. When
	 * hashMap carries "money", that value replaces the per-line paid amount.
	 */
	public String updateCrpVdable(CrpRechargeDomain crpRechargeDomain,Map<String, Object> hashMap) throws ApiException {
		Map<String, Object> sendMap = new HashMap<String, Object>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	sendMap.put("merchantCode", crpRechargeDomain.getUserinfoCode());
		sendMap.put("faccountType","101");
		sendMap.put("tenantCode", crpRechargeDomain.getTenantCode());
    	map.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));	
        QueryResult<VdFaccountOuter> queryResutl = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterPageNew",map,VdFaccountOuter.class);
        if (EmptyUtil.isEmpty(queryResutl)||ListUtil.isEmpty(queryResutl.getList())){
        	throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpVdable.updateCrpRechargeDeail.null",map.toString());
        }
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName10())) {
        	logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdable.rechargeName10",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
            return "error";
        }
        VdFaccountOuter vdFaccountOuter = queryResutl.getList().get(0);
        //查询账户类型
    	sendMap.clear();
    	map.clear();
    	sendMap.put("faccountOuterNo", vdFaccountOuter.getFaccountOuterNo());
    	sendMap.put("tenantCode", vdFaccountOuter.getTenantCode());
    	sendMap.put("fundType","01");
    	map.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
    	QueryResult<VdFaccountOuterSubset> sendgoodsGoodsQuery = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterSubsetPage",map,VdFaccountOuterSubset.class);
    	VdFaccountOuterSubset vdFaccountOuterSubset = sendgoodsGoodsQuery.getList().get(0);
    	//余额
    	BigDecimal faccountAmount = vdFaccountOuterSubset.getFaccountAmount();
    	if(null == faccountAmount || "".equals(faccountAmount)){
    		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdable.faccountAmount",JsonUtil.buildNonNullBinder().toJson(vdFaccountOuter));
            return "error";
    	}
        // A positive amount above the balance returns the difference without any change. Example:
        // balance 200 and amount 350 return "150"; for contract and send-goods remarks
        // makeCrpMoney treats such a value as a shortfall and rolls the order back.
        BigDecimal consMoney = new BigDecimal(crpRechargeDomain.getRechargeName10());
        if(consMoney.compareTo(BigDecimal.ZERO)>0) {
        	if(faccountAmount.compareTo(consMoney)<0){
        		BigDecimal dataMoney = consMoney.subtract(faccountAmount);
        		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdable.faccountAmount","consMoney:" + consMoney + ",faccountAmount:" + faccountAmount);
        		return dataMoney.toString();
            }
        	//计算余额
        	BigDecimal remaMoney = faccountAmount.subtract(consMoney);
        	VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain = new VdFaccountOuterSubsetDomain();
            try {
    			BeanUtils.copyAllPropertys(vdFaccountOuterSubsetDomain, vdFaccountOuterSubset);
            	vdFaccountOuterSubsetDomain.setFaccountAmount(remaMoney);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
            map.clear();
            sendMap.clear();
            map.put("vdFaccountOuterSubsetDomain", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterSubsetDomain));
            logger.error("map------", JsonUtil.buildNonNullBinder().toJson(map));
            getInternalRouter().inInvoke("vd.faccountOuter.updateFaccountOuterSubset", map);
            VdFaccountOuterDt vdFaccountOuterDt = new VdFaccountOuterDt();
            try {
            	BeanUtils.copyAllPropertys(vdFaccountOuterDt, vdFaccountOuter);
            	BeanUtils.copyAllPropertysNotNull(vdFaccountOuterDt, vdFaccountOuterSubsetDomain);
            	vdFaccountOuterDt.setOrderAmount(consMoney);
            	vdFaccountOuterDt.setFaccountAfamount(remaMoney);
            	// The detail gets orderDc "1" and, for contract and send-goods remarks, the
            	// business order number and a memo taken from tenant settings.
            	vdFaccountOuterDt.setOrderDc("1");
            	if("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
            		vdFaccountOuterDt.setBusinessOrderno(crpRechargeDomain.getRechargeOpcode());
        			String field = crpRechargeDomain.getTenantCode().concat("-").concat("1").concat("-").concat("transaction_type_one");
    				String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
    				vdFaccountOuterDt.setPaymentOrderMemo(cds);
        		}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
        			vdFaccountOuterDt.setBusinessOrderno(crpRechargeDomain.getRechargeName8());
        			String field = crpRechargeDomain.getTenantCode().concat("-").concat("3").concat("-").concat("transaction_type_thre");
    				String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
    				vdFaccountOuterDt.setPaymentOrderMemo(cds);
        		}
            	vdFaccountOuterDt.setGmtCreate(null);
            	vdFaccountOuterDt.setGmtModified(null);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
            map.clear();
            map.put("vdFaccountOuterDtDomain",JsonUtil.buildNonNullBinder().toJson(vdFaccountOuterDt));
            getInternalRouter().inInvoke("vd.faccountOuter.saveFaccountOuterDt", map);
        }
        List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<SgGoodsNumDomain>();
        //货款合同内发货
        if("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
        	// Contract remark: one entry per contract goods line, flagged with sendNumFlag true
        	// and carrying quantities, money and price taken from the contract.
        	sendMap.clear();
        	map.clear();
        	map.put("contractBillcode", crpRechargeDomain.getRechargeOpcode());
            map.put("tenantCode", crpRechargeDomain.getTenantCode());
        	sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        	String obj = (String) this.getInternalRouter().inInvoke("oc.contract.getContractByCode", sendMap);
        	OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(obj, OcContractDomain.class);
        	if(null == ocContractDomain ||ListUtil.isEmpty(ocContractDomain.getGoodsList())){
        		throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVdable.ocContractGoodsList.null",JsonUtil.buildNonNullBinder().toJson(sendMap));
        	}
        	for(OcContractGoodsDomain goods:ocContractDomain.getGoodsList()) {
        		SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
            	sgGoodsNumDomain.setSendNumFlag(true);
            	sgGoodsNumDomain.setContractBillcode(goods.getContractBillcode());
            	sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
            	sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
            	//回写支付金额
            	sgGoodsNumDomain.setContractSgSenPaygmoney(consMoney);
            	//设置商品的件数
            	sgGoodsNumDomain.setGoodsCamount(goods.getGoodsCamount());
            	sgGoodsNumDomain.setContractGoodsMoney(goods.getContractGoodsMoney());
                sgGoodsNumDomain.setContractGoodsInmoney(goods.getContractGoodsInmoney());
                sgGoodsNumDomain.setContractInmoney(ocContractDomain.getContractInmoney());
                sgGoodsNumDomain.setPricesetNprice(goods.getPricesetNprice());
                if(null != hashMap && null != hashMap.get("money") && !"".equals(hashMap.get("money"))){
                	Object money = (Object)(hashMap.get("money"));
                	sgGoodsNumDomain.setContractSgSenPaygmoney(new BigDecimal(money.toString()));
                }
            	sgGoodsNumDomains.add(sgGoodsNumDomain);
        	}
        }else   if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())) {
        	// Send-goods remark: one entry per send-goods line with sendNumFlag false; the send
        	// number and weight come from rechargeName7 and rechargeName6, which must be numeric.
        	sendMap.clear();
        	map.clear();
        	map = new HashMap<String, Object>();
        	map.put("sendgoodsCode", crpRechargeDomain.getRechargeName8());
    		map.put("tenantCode", crpRechargeDomain.getTenantCode());
    		sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<SgSendgoodsGoods> sendgoodsGoodsQueryResult = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage",sendMap,SgSendgoodsGoods.class);
            if(null == sendgoodsGoodsQueryResult ||ListUtil.isEmpty(sendgoodsGoodsQueryResult.getList())){
            	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVd.sendgoodsGoodsQueryResult.null",JsonUtil.buildNonNullBinder().toJson(sendgoodsGoodsQuery));
            }
            for(SgSendgoodsGoods goods:sendgoodsGoodsQueryResult.getList()) {
            	SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
            	sgGoodsNumDomain.setContractBillcode(goods.getContractBillcode());
            	sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
            	sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
            	//回写支付金额
            	sgGoodsNumDomain.setContractSgSenPaygmoney(consMoney);
            	sgGoodsNumDomain.setSendNumFlag(false);
            	if(null != hashMap && null != hashMap.get("money") && !"".equals(hashMap.get("money"))){
                	Object money = (Object)(hashMap.get("money"));
                	sgGoodsNumDomain.setContractSgSenPaygmoney(new BigDecimal(money.toString()));
                }
            	if(null == goods.getGoodsCweight()) {
            		goods.setGoodsOneweight(BigDecimal.ZERO);
            	}
            	sgGoodsNumDomain.setContractGoodsSgSendweight(goods.getGoodsWeight());
            	sgGoodsNumDomain.setContractSgSendnum(new BigDecimal(crpRechargeDomain.getRechargeName7()));
            	sgGoodsNumDomain.setContractSgSendweight(new BigDecimal(crpRechargeDomain.getRechargeName6()));
            	//rechargeName2 为 10 时发货数量和重量置0
            	if("10".equals(crpRechargeDomain.getRechargeName2())) {
            		sgGoodsNumDomain.setContractGoodsSgSendnum(BigDecimal.ZERO);
            		sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
            		sgGoodsNumDomain.setContractSgSendweight(BigDecimal.ZERO);
            		sgGoodsNumDomain.setContractGoodsSgSendweight(BigDecimal.ZERO);
            	}
            	sgGoodsNumDomains.add(sgGoodsNumDomain);
            }
        }
        
        // Any other remark sends an empty list to the contract service.
        map.clear();
        map.put("sgGoodsNumDomainList",JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomains));
        this.getInternalRouter().inInvoke("oc.contract.updateContractPayAndSgContract", map);
		return "success";
	}

    /**
     * 功能描述：按当前有效充值记录计算订单可抵扣金额
     * 排序按照起始时间正序，起始时间相同按照充值ID正序
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    public BigDecimal getCrpRechargeNowStarMoneyAll(String userinfoCode, String rechargeMode,
                                                    String partnerCode, BigDecimal orderMoney, String tenantCode) {

        // Computes how much of orderMoney the user's currently effective recharges can cover,
        // walking them in the query's order. Nothing is written; the recharge objects only get
        // zero defaults for missing amounts.
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Mode defaults to "0"; mode "1" needs a partner code, and any other mode drops it.
        if (StringUtils.isBlank(rechargeMode)) {
            rechargeMode = "0";
        }
        if ("1".equals(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                return null;
            }
        } else {
            partnerCode = null;
        }

        List<CrpRecharge> proRelist = new ArrayList<CrpRecharge>();
        List<CrpRecharge> ordinaCrpList = null;
        List<CrpRecharge> relist = new ArrayList<CrpRecharge>();

        proRelist = this.getCrpRechargeNowStar(userinfoCode, rechargeMode, partnerCode, tenantCode, null);

        if (ListUtil.isNotEmpty(proRelist))
            relist.addAll(proRelist);
        // With a partner code, the partner's records come first and the ordinary mode "0" records
        // follow.
        if (StringUtils.isNotBlank(partnerCode)) {
            ordinaCrpList = this.getCrpRechargeNowStar(userinfoCode, "0", null, tenantCode, null);
            if (ListUtil.isNotEmpty(ordinaCrpList))
                relist.addAll(ordinaCrpList);
        }


        if (ListUtil.isEmpty(relist)) {
            logger.error("service.crp.CrpRechargeServiceImpl.getCrpRechargeNowStarByOrder.relist", userinfoCode + "=" + rechargeMode + "=" + tenantCode);
            return null;


        }
        logger.error("service.crp.CrpRechargeServiceImplgetCrpRechargeNowStarByOrder.relists", JsonUtil.buildNormalBinder().toJson(relist));


        // tMoney is the amount still to cover and decimalMoney the running total counted.
        BigDecimal tMoney = orderMoney;
        BigDecimal crpAllMoney = BigDecimal.ZERO;
        BigDecimal userMoney = BigDecimal.ZERO;
        BigDecimal decimalMoney = BigDecimal.ZERO;
        int i = 0;

        for (CrpRecharge recharge : relist) {
            userMoney = BigDecimal.ZERO;

            if (EmptyUtil.isEmpty(recharge.getRechargeMoney())) {
                recharge.setRechargeMoney(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(recharge.getRechargeUmoney())) {
                recharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            // A record with nothing left (money minus used) is skipped; this runs before the stop
            // test, so skipped records do not end the walk.
            if (recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney()).compareTo(BigDecimal.ZERO) <= 0) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.crpRecharges", "recharge:" + JsonUtil.buildNonNullBinder().toJson(recharge) +
                        "userinfoCode:" + userinfoCode + "=" + rechargeMode + "=" + tenantCode);
                continue;

            }
            // The walk stops at the first usable record reached once the amount to cover is
            // exactly zero.
            if (tMoney.compareTo(BigDecimal.ZERO) == 0) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.tMoney", "recharge:" + JsonUtil.buildNonNullBinder().toJson(recharge) +
                        "tMoney:" + tMoney);
                break;
            }
            i++;
            crpAllMoney = recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney());

            // For rechargeName5 "0" or mode "1" the record covers up to its remaining amount.
            if ("0".equals(recharge.getRechargeName5()) || "1".equals(recharge.getRechargeMode())) {
                if (crpAllMoney.compareTo(tMoney) >= 0) {
                    userMoney = tMoney;
                    decimalMoney = decimalMoney.add(tMoney);
                    tMoney = tMoney.subtract(tMoney);
                } else {
                    userMoney = crpAllMoney;
                    decimalMoney = decimalMoney.add(crpAllMoney);
                    tMoney = tMoney.subtract(crpAllMoney);
                }

            } else {
                // 其余账户只按一半金额抵扣
                tMoney = tMoney.multiply(new BigDecimal("0.5"));
                // In the halved branch the amount to cover is halved first. When the record covers
                // the half, the half is counted and the amount stays at that half; when it does
                // not, its remaining amount is counted and the amount becomes the original minus
                // what was counted. Example: 1000 to cover and 300 left count 300 and leave 700;
                // 1000 and 800 left count 500 and leave 500.
                if (crpAllMoney.compareTo(tMoney) >= 0) {
                    userMoney = tMoney;
                    decimalMoney = decimalMoney.add(tMoney);
                } else {
                    userMoney = crpAllMoney;
                    decimalMoney = decimalMoney.add(crpAllMoney);
                    tMoney = tMoney.add(tMoney.subtract(crpAllMoney));
                }

            }
            logger.error("service.crp.CrpRechargeServiceImpl.getCrpRechargeNowStarMoneyAll.", "userMoney:" + userMoney + "tMoney:" + tMoney + "decimalMoney:" + decimalMoney);

        }
        // The sum counted across the records; it can be less than orderMoney.
        return decimalMoney;
    }


    /**
     * 功能描述：按普通充值记录计算订单可抵扣金额
     **/
    @Override
    public BigDecimal getCrpRechargeNowStarByOrder(String userinfoCode, String rechargeMode, BigDecimal orderMoney, String tenantCode) {
        // Both user and tenant codes are required.
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The rechargeMode argument is not used; ordinary mode "0" with no partner is always
        // passed.
        return getCrpRechargeNowStarMoneyAll(userinfoCode, "0", null, orderMoney, tenantCode);
    }

    /**
     * 功能描述：按当前有效充值记录计算订单可抵扣金额，必须传入partnerCode
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    @Override
    public BigDecimal getCrpRechargeNowStarByOrderAll(String userinfoCode, String rechargeMode,
                                                      String partnerCode, BigDecimal orderMoney, String tenantCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(partnerCode)) {
            return null;
        }

        // Unlike getCrpRechargeNowStarByOrder, a partner code is required here and the given mode
        // is passed on.
        return getCrpRechargeNowStarMoneyAll(userinfoCode, rechargeMode, partnerCode, orderMoney, tenantCode);
    }

    /**
     * 功能描述：获取当前有效充值记录
     * 排序按照起始时间正序，起始时间相同按照充值ID正序；传入refundFlag时按失效时间倒序
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    public List<CrpRecharge> getCrpRechargeNowStar(String userinfoCode, String rechargeMode, String partnerCode, String tenantCode, String refundFlag) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (StringUtils.isBlank(rechargeMode)) {
            rechargeMode = "0";
        }
        if ("1".equals(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                return null;
            }
        }
        // Effective means RECHARGE_STATE_0, type "0", rechargeName10 "0", dataState 2, a start on
        // or before today and an end on or after today, both compared with today's midnight.
        // partnerCode goes in even for mode "0" when the caller passes one.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rechargeMode", rechargeMode);
        map.put("userinfoCode", userinfoCode);
        map.put("partnerCode", partnerCode);
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeType", "0");
        map.put("rechargeName10", "0");
        map.put("dataState", 2);

        Date vf = new Date();
        String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
        Date da = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
        map.put("rechargeStartQend", da);//生效时间小于等于现在
        map.put("rechargeEndQstart", da);//失效时间大于等于现在
        map.put("order", true);
        map.put("orderStr", "RECHARGE_START asc ,RECHARGE_ID asc");

        if (StringUtils.isNotBlank(refundFlag)) {
            // A refund flag reverses the order to latest end first, then highest id;
            // updateCrpRechargeListToMakeRefund takes the first record of that order.
            map.put("orderStr", "RECHARGE_END desc ,RECHARGE_ID desc");

        }
        // Returns null rather than an empty list when nothing matches.
        QueryResult<CrpRecharge> queryResult = this.queryCrpPage(map);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            return null;
        }
        return queryResult.getList();

    }

    /**
     * 功能描述：获取第一条仍有余额的普通充值记录
     **/
    @Override
    public CrpRecharge getCrpRechargeNowStar(String userinfoCode, String rechargeMode, String tenantCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }

        // The rechargeMode argument is ignored; ordinary mode with no partner is used.
        return getCrpRechargeNowStarAll(userinfoCode, "0", null, tenantCode);
    }

    /**
     * 功能描述：获取第一条仍有余额的当前有效充值记录
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    @Override
    public CrpRecharge getCrpRechargeNowStarAll(String userinfoCode, String rechargeMode, String partnerCode, String tenantCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // A blank mode is inferred from the partner code: none means "0", one means "1".
        if (StringUtils.isBlank(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                rechargeMode = "0";
            } else {
                rechargeMode = "1";
            }
        }
        if ("1".equals(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                return null;
            }
        } else {
            partnerCode = null;
        }

        List<CrpRecharge> relist = this.getCrpRechargeNowStar(userinfoCode, rechargeMode, partnerCode, tenantCode, null);
        if (ListUtil.isEmpty(relist)) {
            return null;
        }
        // Null amounts are set to zero on the returned objects; the first record with money above
        // used is returned, or null when none has anything left.
        for (CrpRecharge crpRecharge : relist) {
            if (null == crpRecharge.getRechargeMoney()) {
                crpRecharge.setRechargeMoney(BigDecimal.ZERO);
            }
            if (null == crpRecharge.getRechargeUmoney()) {
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            if (crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney()).compareTo(BigDecimal.ZERO) > 0) {
                return crpRecharge;
            }
        }
        return null;
    }

    /**
     * 功能描述：获取当前有效充值记录列表
     *
     * @param rechargeMode 0OuserPerson充值 1ivmUserPerson充值
     **/
    @Override
    public List<CrpRecharge> getCrpRechargeNowStarAllNew(String userinfoCode, String rechargeMode, String partnerCode, String tenantCode, String refundFlag) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Same mode inference as getCrpRechargeNowStarAll, but the whole list is returned
        // unfiltered, in refund order when refundFlag is set.
        if (StringUtils.isBlank(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                rechargeMode = "0";
            } else {
                rechargeMode = "1";
            }
        }
        if ("1".equals(rechargeMode)) {
            if (StringUtils.isBlank(partnerCode)) {
                return null;
            }
        } else {
            partnerCode = null;
        }

        List<CrpRecharge> relist = this.getCrpRechargeNowStar(userinfoCode, rechargeMode, partnerCode, tenantCode, refundFlag);

        return relist;
    }

    /**
     * 功能描述：按订单更新充值账户额度
     **/
    @Override
    synchronized public String updateCrpRechargeOuntByOrder(CrpRechargeDomain crpRechargeDomain) throws ApiException {

        // Deducts an order amount (rechargeName10) from the user's live recharge, charging any
        // part it cannot cover to the virtual account and rolling back the contract or send-goods
        // order when the virtual account is short. It returns "success" after writing the used
        // amount and the account movement, or "error", including after a rollback. It shares the
        // instance lock with updateBmoneyCrpTobeReturn.
        if (null == crpRechargeDomain) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.crpRechargeDomain");
            return "error";
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", crpRechargeDomain.getTenantCode());
        map.put("rechargeType", "0");
        map.put("userinfoCode", crpRechargeDomain.getUserinfoCode());
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeName7", "1");
        map.put("dataState", 2);
        map.put("rechargeName3Str", "date");

        Integer money = 0;
        Boolean wait = true;
        BigDecimal availableCredit = BigDecimal.ZERO;
        BigDecimal upMoney = BigDecimal.ZERO;
        CrpRecharge crpRecharge = null;
        CrpUrecharge crpUrecharge = null;
        CrpUrechargelist crpUrechargelistCopy = new CrpUrechargelist();
        // The caller's amount text is kept because makeCrpMoney overwrites rechargeName10 on the
        // domain; it is put back on the movement copy at the end.
        String name10 = crpRechargeDomain.getRechargeName10();
        QueryResult<CrpRecharge> queryResult = this.queryCrpPage(map);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.queryResult1", map);
            map.put("rechargeType", "1");
            queryResult = this.queryCrpPage(map);
        }

        // A blank amount returns "error"; otherwise it is parsed as a decimal right after.
        if (StringUtils.isBlank(crpRechargeDomain.getRechargeName10())) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.remainAmount", JsonUtil.buildNonDefaultBinder().toJson(crpRechargeDomain));
            return "error";
        }
        Map<String, Object> crpMap = new HashMap<String, Object>();
        BigDecimal money_decimal = new BigDecimal(crpRechargeDomain.getRechargeName10());

        Map<String, Object> lockMap = null;
        //1.更新账户
        if (null != queryResult && !ListUtil.isEmpty(queryResult.getList())) {

            // Only the first matching recharge is used.
            crpRecharge = queryResult.getList().get(0);
            logger.info("crpRecharge=======", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
            // The lock targets that recharge by tenant and id.
            lockMap = new HashMap<String, Object>();
            lockMap.put("tenantCode", crpRecharge.getTenantCode());
            lockMap.put("rechargeId", crpRecharge.getRechargeId());


            //2.查询扣减明细
            Map<String, Object> crp = new HashMap<String, Object>();
            crp.put("tenantCode", crpRecharge.getTenantCode());
            crp.put("rechargeType", crpRecharge.getRechargeType());
            crp.put("userinfoCode", crpRecharge.getUserinfoCode());

            // The user's account for this recharge type must exist; a missing one throws before
            // the lock.
            QueryResult<CrpUrecharge> urechargePage = crpUrechargeService.queryCrpUrechargePage(crp);
            if (null == urechargePage || ListUtil.isEmpty(urechargePage.getList())) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.urechargePage", JsonUtil.buildNonNullBinder().toJson(crpMap));
            }

            // After the lock both the account and the recharge are read again, so the amounts used
            // below come from those reads.
            lockRechargesData(lockMap);

            crp.clear();
            crpUrecharge = urechargePage.getList().get(0);
            crp.put("tenantCode", crpUrecharge.getTenantCode());
            crp.put("urechargeId", crpUrecharge.getUrechargeId());

            crpUrecharge = crpUrechargeService.getCrpUrecharge(crpUrecharge.getUrechargeId());
            crpRecharge = this.getCrpRecharge(crpRecharge.getRechargeId());
            // A recharge that vanished between the query and the reread returns "error".
            if (null == crpRecharge) {
                logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.lockMap", lockMap);
                return "error";
            }

            /** 合同更新时按30%计算 */
            if ("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
                // Contract remarks use 30% of the amount; setScale(2, 4) rounds half up, since 4
                // is the value of ROUND_HALF_UP.
                money_decimal = money_decimal.multiply(new BigDecimal(0.3)).setScale(2, 4);
            }
            logger.error("money------", money_decimal);
            // Only type "0" deducts: makeCrpMoney returns "success" or "error" to end the call
            // here, or "data" to go on and persist the used amount. Type "1" goes on to the writes
            // below without a deduction; other types return "error".
            if ("0".equals(crpRecharge.getRechargeType())) {
                String tran = makeCrpMoney(crpUrechargelistCopy, crpRecharge, crpRechargeDomain, money_decimal, availableCredit, upMoney);
                //判断是否成功
                if ("success".equals(tran) || "error".equals(tran)) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.tran", tran);
                    return tran;
                }
            } else if ("1".equals(crpRecharge.getRechargeType())) {
                // rechargeType 1 在此不扣减
            } else {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.rechargeType", JsonUtil.buildNonDefaultBinder().toJson(crpRecharge));
                return "error";
            }
        } else {

            /** 合同更新时按30%计算 */
            if ("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
                // No recharge: the whole scaled amount is charged to the virtual account.
                money_decimal = money_decimal.multiply(new BigDecimal(0.3)).setScale(2, 4);
            }
            crpRechargeDomain.setRechargeName10(money_decimal.toString());
            String dataMoney = this.updateCrpVdable(crpRechargeDomain, null);
            //判断是否成功
            if ("error".equals(dataMoney) || "success".equals(dataMoney)) {
                logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.dataMoney", dataMoney);
                return dataMoney;
            }
            // Any other result is the shortfall text; contract and send-goods orders are rolled
            // back with it and the call returns "error".
            if ("ocContract".equals(crpRechargeDomain.getRechargeRemark())) {
                logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.ocContract.dataMoney", dataMoney);
                updateOccontractAndSg(crpRechargeDomain, dataMoney);
                return "error";
            } else if ("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())) {
                updateOccontractAndSg(crpRechargeDomain, dataMoney);
                return "error";
            }
        }
        // For type "0", rechargeAmoney now holds the amount makeCrpMoney marked as used, and it is
        // written by code with type "1" and the gmtModified read earlier.
        crpMap.put("tenantCode", crpRecharge.getTenantCode());
        crpMap.put("rechargeUrl4", crpRecharge.getRechargeUrl4());
        crpMap.put("rechargeAmoney", crpRecharge.getRechargeAmoney());
        crpMap.put("rechargeCode", crpRecharge.getRechargeCode());
        crpMap.put("gmtModified", crpRecharge.getGmtModified());
        crpMap.put("type", "1");

        logger.error("crpMap=====", JsonUtil.buildNonNullBinder().toJson(crpMap));


        this.updateStateByCodeAndModified(crpMap);

        // The map is reused to hand the movement copy, the request, the recharge and the account
        // to the account service in one call.
        map.clear();
        map.put("crpUrechargelistCopy", crpUrechargelistCopy);
        // Restores the caller's original amount text on the copy.
        crpUrechargelistCopy.setRechargeName10(name10);
        map.put("crpRechargeDomain", crpRechargeDomain);
        map.put("crpUrechargelist", crpRecharge);
        map.put("crpUrecharge", crpUrecharge);
        crpUrechargeService.updateCrpUrechargesToOrder(map);
        return "success";
    }

	/**
	 * 处理充值明细 和充值列表
	 */
	public String makeCrpMoney(CrpUrechargelist crpUrechargelistCopy ,CrpRecharge recharge ,CrpRechargeDomain crpRechargeDomain,BigDecimal money,BigDecimal availableCredit,BigDecimal upMoney){
		// Splits an order amount between rechargeAmoney and the virtual account and prepares the
		// movement copy. It returns "data" when rechargeAmoney was positive and the copy is ready,
		// "success" when rechargeAmoney was zero and the virtual account took the whole amount,
		// and "error" on a virtual-account failure or rolled-back shortfall. A missing or negative
		// rechargeAmoney throws first. availableCredit and upMoney are reassigned locally only.
		if (EmptyUtil.isEmpty(recharge.getRechargeAmoney()) || recharge.getRechargeAmoney().compareTo(BigDecimal.ZERO) < 0) {
			throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.rechargeSmoney", JsonUtil.buildNonNullBinder().toJson(recharge));
		}
			logger.error("CrpRecharge----", JsonUtil.buildNonNullBinder().toJson(recharge));
			logger.error("crpRechargeDomain----", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
			logger.error("money----", JsonUtil.buildNonNullBinder().toJson(money));
			//自己信用额度
			if (recharge.getRechargeAmoney().compareTo(BigDecimal.ZERO) > 0) {
				logger.error("service.crp.CrpRechargeServiceImpl.makeCrpMoney", recharge.getRechargeAmoney());
				availableCredit = recharge.getRechargeAmoney();

				BigDecimal supMoney=BigDecimal.ZERO;
				BigDecimal sMoney=BigDecimal.ZERO;
				//判断逻辑是否可多户
				if ("0".equals(recharge.getRechargeName5())) {
					logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5", recharge.getRechargeName5());
					// rechargeName5 "0": if rechargeAmoney covers the amount it is all used, and
					// the virtual account is called with amount "0", which only writes the payment
					// back using the full money from the map. Example: rechargeAmoney 500 and
					// amount 200 mark 200 used and leave 300.
					if(availableCredit.compareTo(money) >= 0){
						logger.error("service.crp.CrpRechargeServiceImpl.availableCredit.money",  availableCredit+","+money);
						upMoney = availableCredit.subtract(money);
						 supMoney = money;// 本次使用
						 sMoney = recharge.getRechargeAmoney();
						// From here rechargeAmoney holds the used amount, which the caller writes
						// back by code.
						recharge.setRechargeAmoney(money);

						Map<String, Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						//冻结信用额度
						crpRechargeDomain.setRechargeName10("0");
						String data = updateCrpVdable(crpRechargeDomain, stringObjectMap);
						if ("error".equals(data)) {
							logger.info("service.crp.CrpRechargeServiceImpl.availableCredit.money.data", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) + "," + stringObjectMap);
							return "error";
						}
					}else{//如果自己可用额度小于money(金额)
						logger.error("service.crp.CrpRechargeServiceImpl.availableCredit.money1",  availableCredit+","+money);
						// Otherwise all of rechargeAmoney is used and the rest goes to the virtual
						// account. Example: rechargeAmoney 300 and amount 500 charge 200 there; if
						// it holds only 50, updateCrpVdable returns "150" and contract or
						// send-goods orders are rolled back. upMoney keeps the value passed in on
						// this path.
						BigDecimal available= money.subtract(availableCredit);
						sMoney = recharge.getRechargeAmoney();
						recharge.setRechargeAmoney(availableCredit);
						supMoney=availableCredit;
						Map<String, Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						crpRechargeDomain.setRechargeName10(available.toString());

						//说明合同没走完，走下一步信用额度
						String data= updateCrpVdable(crpRechargeDomain,stringObjectMap);
						if ("error".equals(data)) {
							logger.error("service.crp.CrpRechargeServiceImpl.availableCredit.money1.data", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) + "," + stringObjectMap);
							return "error";
						}
						//走完回滚合同或者出货单
						if ("error".equals(data) || "success".equals(data)) {
							//black合同没走完，走下一步信用额度
						}else{
							if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.ocContract.dataMoney5", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder.sgSendgoods.dataMoney3", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}
						}
					}
				} else if ("1".equals(recharge.getRechargeName5())) {//逻辑可多户  并且自己信用充值两个并行  冻结一半
					logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5.1", recharge.getRechargeName5());
					BigDecimal amountMoney = BigDecimal.ZERO;//累加已用额度
					BigDecimal crpMoney = BigDecimal.ZERO;//单份额
					// rechargeName5 "1": the recharge covers at most half the amount. Division by
					// 2 always terminates, so no scale is needed.
					crpMoney= money.divide(new BigDecimal(2));
					//判断信用额度是否大于money
					if (availableCredit.compareTo(crpMoney) >= 0) {//自己信用额度 》=合同金额/2   可以正常走
						logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5.1.availableCredit",  availableCredit+","+crpMoney);
						// When rechargeAmoney covers the half, the half is marked used and the
						// other half is charged to the virtual account. Example: amount 800 and
						// rechargeAmoney 500 mark 400 used, leave 100 and charge 400.
						upMoney = availableCredit.subtract(crpMoney);
						supMoney = crpMoney;// 本次使用
						sMoney = recharge.getRechargeAmoney();
						recharge.setRechargeAmoney(crpMoney);
						Map<String, Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						crpRechargeDomain.setRechargeName10(crpMoney.toString());
						//说明合同没走完，走下一步信用额度
						String data = updateCrpVdable(crpRechargeDomain, stringObjectMap);
						if ("error".equals(data)) {
							logger.info("service.crp.CrpRechargeServiceImpl.rechargeName5.1.availableCredit.data", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) + "," + stringObjectMap);
							return "error";
						}
						//走完回滚合同或者出货单
						if ("error".equals(data) || "success".equals(data)) {
							//black合同没走完，走下一步信用额度

						}else{
							if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder..rechargeName5.1.dataMoney5", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl..updateCrpRechargeOuntByOrder..rechargeName5.1.dataMoney3", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}
						}
					} else {//自己信用可用额度》单份额  if    当前可以使用的额度 《 money/2 else 才看这里
						logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5.1.available",  availableCredit+","+crpMoney);
						// Otherwise all of rechargeAmoney is used and the virtual account takes
						// the half plus the uncovered part of the other half, which equals the
						// amount minus rechargeAmoney. Example: amount 800 and rechargeAmoney 300
						// charge 500. upMoney keeps the value passed in here as well.
						amountMoney = crpMoney.add(crpMoney.subtract(availableCredit));
						supMoney = availableCredit;// 本次使用
						sMoney = recharge.getRechargeAmoney();
						recharge.setRechargeAmoney(availableCredit);
						Map<String, Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						crpRechargeDomain.setRechargeName10(amountMoney.toString());
						logger.error("crpRechargeDomain===1", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
						logger.error("stringObjectMap===1", JsonUtil.buildNonNullBinder().toJson(stringObjectMap));
						//冻结信用额度
						String data = updateCrpVdable(crpRechargeDomain, stringObjectMap);
						if ("error".equals(data)) {
							logger.error("service.crp.CrpRechargeServiceImpl.rechargeName5.1.available.data", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) + "," + stringObjectMap);
							return "error";
						}
						//走完回滚合同或者出货单
						if ("error".equals(data) || "success".equals(data)) {
							//black合同没走完，走下一步信用额度

						}else{
							if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.available1.dataMoney5", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
								logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.rechargeName5.dataMoney8", data);
								updateOccontractAndSg(crpRechargeDomain, data);
								return "error";
							}
						}
					}
				}
				// The movement copy starts from the recharge's non-null fields and then records
				// the recharge id, the used amount, the remaining amount, direction "1", the
				// remark, rechargeAmoney before the deduction and the total money.
				try{
					BeanUtils.copyAllPropertysNotNull(crpUrechargelistCopy,recharge);
					crpUrechargelistCopy.setRechargeName8(recharge.getRechargeId().toString());
					crpUrechargelistCopy.setRechargeUrl4(supMoney.toString());
					crpUrechargelistCopy.setRechargeSmoney(upMoney);//充值后余额
					crpUrechargelistCopy.setUrechargelistDir("1");
					crpUrechargelistCopy.setRechargeUrl1(crpRechargeDomain.getRechargeRemark());
					crpUrechargelistCopy.setRechargeUrl2(sMoney.toString());
					crpUrechargelistCopy.setRechargeAllmoney(recharge.getRechargeMoney());//充值总额度
					crpUrechargelistCopy.setRechargeUrl3(crpRechargeDomain.getRechargeOpcode());//合同code
					// The order's rechargeName8 goes into rechargeName9, except for contract
					// remarks, which clear it and take a contract bank code name from tenant
					// settings instead.
					if(StringUtils.isNotBlank(crpRechargeDomain.getRechargeName8())){
						crpUrechargelistCopy.setRechargeName9(crpRechargeDomain.getRechargeName8());
					}
					if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
						String field = crpRechargeDomain.getTenantCode().concat("-").concat("2-creat_type_two");
						String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
						crpUrechargelistCopy.setBankcodeName(cds);
						crpUrechargelistCopy.setRechargeName9(null);
					}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
						String field = crpRechargeDomain.getTenantCode().concat("-").concat("4-creat_type_fou");
						String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
						crpUrechargelistCopy.setBankcodeName(cds);
					}
					// Ids, code and timestamps are cleared and the type set to "8", so the copy
					// carries no identity or times of its own.
					crpUrechargelistCopy.setUrechargelistId(null);
					crpUrechargelistCopy.setUrechargelistCode(null);
					crpUrechargelistCopy.setGmtCreate(null);
					crpUrechargelistCopy.setGmtModified(null);
					crpUrechargelistCopy.setRechargeType("8");
					logger.error("crpUrechargelistCopy=====", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistCopy));
				}catch(Exception e){
					// A copy failure is only printed; the caller still receives "data".
					e.printStackTrace();
				}
			}else{
				// rechargeAmoney of zero: the whole amount goes to the virtual account, and
				// "success" tells the caller there is no used amount to write.
				crpRechargeDomain.setRechargeName10(money.toString());
				String data = updateCrpVdable(crpRechargeDomain, null);
				if ("error".equals(data)) {
					logger.info("service.crp.CrpRechargeServiceImpl.rechargeName5.1.available.data5", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
					return "error";
				}
				//走完回滚合同或者出货单
				if ("error".equals(data) || "success".equals(data)) {
					//black合同没走完，走下一步信用额度

				}else{
					if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
						logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.available1.dataMoney5", data);
						updateOccontractAndSg(crpRechargeDomain, data);
						return "error";
					}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
						logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.rechargeName5.dataMoney8", data);
						updateOccontractAndSg(crpRechargeDomain, data);
						return "error";
					}
				}
				return "success";
			}
			// Reached after a partial or full use of rechargeAmoney, and also when rechargeName5
			// is neither "0" nor "1", in which case nothing was charged and the used amount is
			// zero.
			return "data";
	}

    /**
     * Rebuilds a record from the request alone, locks it by tenant and id, and sends its
     * rechargeAmoney negated as rechargeMoney with type "1" to the by-code update.
     * CrpRechargeReDomain is passed where a CrpRechargeDomain is expected, so it is a subtype of
     * it.
     */
    @Override
    public void updateCrpRechargeAndList(CrpRechargeReDomain crpRechargeReDomain) throws ApiException {
        //修改充值记录,更新充值客户；
        String msg = checkCrp(crpRechargeReDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.checkCrp", msg);
        }
        // 重新获取参数
        CrpRecharge crpRecharges = makeCrp(crpRechargeReDomain,null);
        Map<String, Object> crp = new HashMap<>();
        crp.put("tenantCode", crpRecharges.getTenantCode());
        crp.put("rechargeId", crpRecharges.getRechargeId());
        //判断充值记录是否可以修改
        lockRechargesData(crp);
        crpRecharges.getRechargeAmoney();

        //修改信用额度列表
        BigDecimal uMoney = crpRecharges.getRechargeAmoney().multiply(new BigDecimal("-1"));
        Map<String, Object> crpMap = new HashMap<>();
        crpMap.put("tenantCode", crpRecharges.getTenantCode());
        crpMap.put("rechargeMoney", uMoney);
        crpMap.put("rechargeCode", crpRecharges.getRechargeCode());
        crpMap.put("type", "1");
        updateStateByCodeAndModified(crpMap);
    }

    /**
	 * 合同或者出货单  失败回滚
	 * @param crpRechargeDomain
	 * @throws ApiException
	 */
	public String updateOccontractAndSg(CrpRechargeDomain crpRechargeDomain,String objMoney) throws ApiException{
		// Rolls back a contract or send-goods order that the virtual account could not pay,
		// tagging it with the shortfall text in mschannelCode. It returns "error" on every path
		// that does not throw, which callers pass on.
		Map<String, Object> sendMap = new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		List<SgGoodsNumDomain> sgGoodsNumDomains=new ArrayList<>();
		if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
			//获取合同信息
			map.put("contractBillcode",crpRechargeDomain.getRechargeOpcode());
			map.put("tenantCode",crpRechargeDomain.getTenantCode());
			sendMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
			String obj = (String)getInternalRouter().inInvoke("oc.contract.getContractByCode", sendMap);
			OcContractDomain ocContractDomain= (OcContractDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(obj, OcContractDomain.class);
			if(null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
				throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpVdable.ocContractGoodsList.null", JsonUtil.buildNonNullBinder().toJson(sendMap));
			}
			// Contract remark: a single contract-level entry with contractFlag set; no goods lines
			// are listed.
			SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
			sgGoodsNumDomain.setContractBillcode(ocContractDomain.getContractBillcode());
			sgGoodsNumDomain.setTenantCode(ocContractDomain.getTenantCode());
			//更新合同标志
			sgGoodsNumDomain.setContractFlag(true);
			sgGoodsNumDomain.setMschannelCode(objMoney);
			sgGoodsNumDomains.add(sgGoodsNumDomain);
		}else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
			// 查询商品信息
			map  = new HashMap<>();
			map.put("sendgoodsCode", crpRechargeDomain.getRechargeName8());
			//需关联合同
			map.put("tenantCode", crpRechargeDomain.getTenantCode());
			sendMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
			QueryResult<SgSendgoodsGoods> sendgoodsGoodsQueryResult=getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage",sendMap,SgSendgoodsGoods.class);
			if(null == sendgoodsGoodsQueryResult || ListUtil.isEmpty(sendgoodsGoodsQueryResult.getList())){
				throw new ApiException("service.crp.CrpRechargeServiceImpl.updateOccontractAndSg.sendgoodsGoodsQueryResult.null", JsonUtil.buildNonNullBinder().toJson(sendMap));
			}
			// Send-goods remark: one entry per line with the paid amount reset to zero;
			// rechargeName2 "10" also zeroes the send counts and weights.
			for(SgSendgoodsGoods goods :sendgoodsGoodsQueryResult.getList()){
				SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
				sgGoodsNumDomain.setContractBillcode(goods.getContractBillcode());
				sgGoodsNumDomain.setContractGoodsCode(goods.getContractGoodsCode());
				sgGoodsNumDomain.setTenantCode(goods.getTenantCode());
				sgGoodsNumDomain.setContractSgSenPaygmoney(BigDecimal.ZERO);
				if(null == goods.getGoodsCweight()){
					goods.setGoodsOneweight(BigDecimal.ZERO);
				}
				// A blank rechargeName6 sets the send weight to zero, otherwise it is left unset;
				// rechargeName7 is parsed as the send number and must be numeric.
				if(StringUtils.isBlank(crpRechargeDomain.getRechargeName6())){
					sgGoodsNumDomain.setContractSgSendweight(BigDecimal.ZERO);
				}
				sgGoodsNumDomain.setContractGoodsSgSendweight(goods.getGoodsWeight());
				sgGoodsNumDomain.setContractSgSendnum(new BigDecimal(crpRechargeDomain.getRechargeName7()));
				if("10".equals(crpRechargeDomain.getRechargeName2())){
					sgGoodsNumDomain.setContractGoodsSgSendnum(BigDecimal.ZERO);
					sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
					sgGoodsNumDomain.setContractSgSendweight(BigDecimal.ZERO);
					sgGoodsNumDomain.setContractGoodsSgSendweight(BigDecimal.ZERO);
				}
				sgGoodsNumDomains.add(sgGoodsNumDomain);
			}
			// The send-goods header is tagged using the first line's codes, then updated remotely
			// before the contract write-back.
			SgSendgoodsDomain sgSendgoodsDomain =new SgSendgoodsDomain();
			sgSendgoodsDomain.setSendgoodsCode(sendgoodsGoodsQueryResult.getList().get(0).getSendgoodsCode());
			sgSendgoodsDomain.setTenantCode(sendgoodsGoodsQueryResult.getList().get(0).getTenantCode());
			sgSendgoodsDomain.setContractBillcode(sendgoodsGoodsQueryResult.getList().get(0).getContractBillcode());
			sgSendgoodsDomain.setMschannelCode(objMoney);
			sendMap.clear();
			sendMap.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
			logger.error("sgSendgoodsDomain=====",sendMap);
			//更新出货单
			getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", sendMap);
		}
		//调用合同更新服务
		map.clear();
		// For any other remark the list is empty but the contract service is still called.
		map.put("sgGoodsNumDomainList",JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomains));
		logger.info("service.crp.CrpRechargeServiceImpl.updateOccontractAndSg.map---3",JsonUtil.buildNonNullBinder().toJson(map));
		getInternalRouter().inInvoke("oc.contract.updateContractPayAndSgContract", map);
		return "error";
	}

	/**
	 * 更新所有用户欠款
	 * @param tenantCode
	 * @throws ApiException
	 */
    @Override
	public void updateCrpRechargeArrears(String tenantCode) throws ApiException {
		//结余表
        Map<String, Object> map1 = new HashMap<>();
        // Recomputes arrears for live records in states "-1" and "0" under the rechargeName4Str
        // flag, then adds each group's arrears to the matching account's rechargeUrl3.
        map1.put("tenantCode", tenantCode);
        map1.put("dataState", 2);
        map1.put("rechargeStateStr", "-1,0");
        map1.put("rechargeName4Str", "date");

        logger.info("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.map",map1);
        // The grouped query runs before the per-record updates below, so the group rows reflect
        // the records as they were before this run.
        List<CrpRecharge> gropRechargeList = this.queryRechargeGroup(map1);//已到期的账号

        //一直过欠的账号
        List<CrpRecharge> crpRechargeList = this.queryCrpModelPage(map1);

		//计算欠款
		if(ListUtil.isNotEmpty(crpRechargeList)){
			// For each record, arrears are money minus rechargeAmoney (nulls as zero), stored as
			// text in rechargeName8 together with rechargeState 3 and rechargeUrl4 "1". Example:
			// money 1000 and rechargeAmoney 250 store "750".
			for (CrpRecharge crp : crpRechargeList) {
				if(EmptyUtil.isEmpty(crp.getRechargeAmoney())){
					crp.setRechargeAmoney(BigDecimal.ZERO);
				}
				if(EmptyUtil.isEmpty(crp.getRechargeMoney())){
					crp.setRechargeMoney(BigDecimal.ZERO);
				}
				CrpRecharge crpRecharge = new CrpRecharge();
				crpRecharge.setRechargeCode(crp.getRechargeCode());
				crpRecharge.setTenantCode(crp.getTenantCode());
				//欠款= 授信总额度 - 当前可用额度
				BigDecimal sMoney = crp.getRechargeMoney().subtract(crp.getRechargeAmoney());
				logger.info("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.sMoney===",sMoney);
				crpRecharge.setRechargeName8(sMoney.toString());

				crpRecharge.setRechargeState(3);
                crpRecharge.setRechargeUrl4("1");
				crpRecharge.setRechargeId(crp.getRechargeId());
				// setCrpUpdataDefault stamps gmtModified, then the sparse record goes to the
				// selective update, which requires exactly one affected row.
				this.setCrpUpdataDefault(crpRecharge);
				this.updateByPrimaryKeyModel(crpRecharge);
           }
		}
		//更新到期的欠款
		if(ListUtil.isNotEmpty(gropRechargeList)){
			for (CrpRecharge recharge : gropRechargeList) {
			    // Groups with a blank rechargeName8, negative arrears or no account are skipped
			    // with a log entry.
			    if(StringUtils.isBlank(recharge.getRechargeName8())){
			        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.recharge",JsonUtil.buildNonNullBinder().toJson(recharge));
			        continue;
                }
			    BigDecimal money = new BigDecimal(recharge.getRechargeName8());
			    if(money.compareTo(BigDecimal.ZERO) < 0){
			        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.money",JsonUtil.buildNonNullBinder().toJson(recharge));
			        continue;
                }
			    Map<String,Object> uMap = new HashMap<>();
			    uMap.put("userinfoCode",recharge.getUserinfoCode());
			    uMap.put("tenantCode",recharge.getTenantCode());
			    uMap.put("rechargeType",recharge.getRechargeType());
				QueryResult<CrpUrecharge> queryResult =  crpUrechargeService.queryCrpUrechargePage(uMap);
				if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
				    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeArrears.queryResult",JsonUtil.buildNonNullBinder().toJson(recharge));
				    continue;
                }
				//重新授信模型
                uMap.clear();
				// The first account for the group's user, tenant and type is updated by code.
				CrpUrecharge crpUrecharge = queryResult.getList().get(0);
                uMap.put("tenantCode",crpUrecharge.getTenantCode());
                uMap.put("urechargeCode",crpUrecharge.getUrechargeCode());
                // rechargeUrl3 accumulates arrears: a blank value takes the group's amount,
                // otherwise the sum truncated to three decimals. Example: "120.5" plus "30.25"
                // gives "150.750".
                if(StringUtils.isBlank(crpUrecharge.getRechargeUrl3())){
                    uMap.put("rechargeUrl3",recharge.getRechargeName8());
                }else {
					BigDecimal uMoney = new BigDecimal(crpUrecharge.getRechargeUrl3());
                    BigDecimal nMoney = new BigDecimal(recharge.getRechargeName8());
                    BigDecimal ulMoney = uMoney.add(nMoney).setScale(3,BigDecimal.ROUND_DOWN);
                    uMap.put("rechargeUrl3",ulMoney.toString());
                }
				crpUrechargeService.updateUlmoneyByCode(uMap);
			}
		}
	}


    /**
     * 按订单扣减授信额度，授信不存在或不足时使用虚拟账户
     *
     * @param crpRechargeDomain 订单
     * @return 扣款金额map
     * @throws ApiException
     */
    @Override
    public Map<String,Object> updateCrpRechargeByOrder(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        // Checks how an order amount would be paid without changing any record: the returned map
        // holds "crpMoney" for the part the recharge covers and the virtual-account result,
        // "consMoney" or the shortfall "smoney". It returns null when the amount is missing or the
        // found recharge is not mode "0".
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",crpRechargeDomain.getTenantCode());
        map.put("rechargeMode", "0");
        map.put("userinfoCode",crpRechargeDomain.getUserinfoCode());
        map.put("rechargeState",CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeType","0");
        map.put("dataState", 2);

        //周期授信条款
        Date vf = new Date();
        String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
        Date da = DateUtil.getDateToString(nowStr,"yyyy-MM-dd");
        //授信周期(开始时间、结束时间)
        map.put("rechargeStartQend", da);//rechargeStartQend lte(lessThanOrEqualTo) 小于或等于
        map.put("rechargeEndQstart",da);//rechargeEndQstart gte(greatThanOrEqualTo) 大于或等于
        map.put("rechargeName10", "0");//授信条款类型

        BigDecimal money = BigDecimal.ZERO;
        BigDecimal upMoney = BigDecimal.ZERO;
        CrpRecharge crpRecharge = null;
        logger.error("crpRechargeDomain-----1",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));

		// Mode "0" is tried first; when nothing matches, the same filters are retried with mode
		// "1".
		QueryResult<CrpRecharge> queryResult = this.queryCrpPage(map);
		if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
		    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.queryResult1",map);
		    //查询时间授信，加上模式
            map.put("rechargeMode", "1");
            queryResult =  this.queryCrpPage(map);
        }
        logger.error("queryResult=======",JsonUtil.buildNonNullBinder().toJson(queryResult));
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName10())) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.remainAmount", JsonUtil.buildNonDefaultBinder().toJson(crpRechargeDomain));
            return null;
        }
        money = new BigDecimal(crpRechargeDomain.getRechargeName10());

        Map<String,Object> moneyMap = new HashMap<>();
		if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
		    BigDecimal availableCredit = BigDecimal.ZERO;
			crpRecharge  = queryResult.getList().get(0);
			// Contract remarks use 30% of the amount, rounded half up to two decimals.
			if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){//服务费 - 计算%30
				money = money.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
			}
            logger.error("money------",money);
			// Only a mode "0" record is evaluated; any other found record falls through to a null
			// result.
			if("0".equals(crpRecharge.getRechargeMode())){
			    //crpRecharge 查询的模型，crpRechargeDomain 订单，money 扣款金额，availableCredit 可用额度
                this.makeCrpMoneyStr(crpRecharge,crpRechargeDomain,money,availableCredit,upMoney,moneyMap);
			    return moneyMap;
			}else if("1".equals(crpRecharge.getRechargeType())){//时间授信扣款
				//目前暂不对时间授信的模型扣减
			}else {
				logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeOuntByOrder.rechargeType",JsonUtil.buildNonDefaultBinder().toJson(crpRecharge));
			}
		}else {
            if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){//服务费 - 计算%30
                money = money.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
			//所有授信都不存在，则用虚拟账户代替授信
            crpRechargeDomain.setRechargeName10(money.toString());
            // No effective recharge: the whole amount is checked against the virtual account and
            // the map returned, holding "consMoney" or "smoney".
            this.updateCrpVdableStr(crpRechargeDomain,moneyMap);
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeByOrder.moneyMap7",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain)+","+moneyMap);
            return moneyMap;
		}
		return null;
	}

    /**
     *
     * @param crpRechargeDomain 扣款订单
     * @param hashMap 返回map
     * @return
     */
    public String updateCrpVdableStr(CrpRechargeDomain crpRechargeDomain,Map<String,Object> hashMap) throws ApiException{
        // Balance check against the user's virtual account: a positive amount above the balance
        // puts the shortfall under "smoney" and returns "error"; otherwise the amount goes under
        // "consMoney" with "success". Nothing is written, and a zero or negative amount adds no
        // key. hashMap must be non-null when the amount is positive.
        Map<String,Object> sendMap = new HashMap<>();
        Map<String,Object> map = new HashMap<>();

        //用虚拟账户代替授信
        sendMap.put("merchantCode", crpRechargeDomain.getUserinfoCode());
        sendMap.put("faccountType","101");
        sendMap.put("tenantCode",crpRechargeDomain.getTenantCode());
        map.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
        QueryResult<VdFaccountOuter> queryResutl = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterPageNew", map, VdFaccountOuter.class);
        if (EmptyUtil.isEmpty(queryResutl) || ListUtil.isEmpty(queryResutl.getList())) {
            throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpVdableStr.updateCrpRechargeDeail.null", map.toString());
        }
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeName10())){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdableStr.rechargeName10",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
            return "error";
        }
		VdFaccountOuter vdFaccountOuter = queryResutl.getList().get(0);

		sendMap.clear();map.clear();
        sendMap.put("faccountOuterNo", vdFaccountOuter.getFaccountOuterNo());
        sendMap.put("tenantCode", vdFaccountOuter.getTenantCode());
        sendMap.put("fundType", "01");
        map.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<VdFaccountOuterSubset> sendgoodsGoodsQuery = this.getQueryResutl("vd.faccountOuter.queryFaccountOuterSubsetPage", map, VdFaccountOuterSubset.class);
		VdFaccountOuterSubset vdFaccountOuterSubset = sendgoodsGoodsQuery.getList().get(0);
		BigDecimal faccountAmount = vdFaccountOuterSubset.getFaccountAmount();//可用余额
		if(null == faccountAmount || "".equals(faccountAmount)){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdableStr.faccountAmount", JsonUtil.buildNonNullBinder().toJson(vdFaccountOuter));
            return "error";
        }
		BigDecimal consMoney = new BigDecimal(crpRechargeDomain.getRechargeName10());
        if(consMoney.compareTo(BigDecimal.ZERO) > 0){
            // Example: balance 100 and amount 250 put smoney 150.
            if (faccountAmount.compareTo(consMoney) < 0) {
                BigDecimal smoney = consMoney.subtract(faccountAmount);
                // The shortfall key is the one makeOcAndSgMoney looks for to stop.
                hashMap.put("smoney", smoney);
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpVdableStr.smoney", "consMoney:"+consMoney+",faccountAmount:"+faccountAmount);
                return "error";//余额不足
            }
            hashMap.put("consMoney", consMoney);
        }
        return "success";
    }

    /**
     *
     * @param recharge
     * @param crpRechargeDomain  订单
     * @param money  扣款金额
     * @param availableCredit  可用额度
     * @param upMoney
     * @return
     */
    public String makeCrpMoneyStr(CrpRecharge recharge,CrpRechargeDomain crpRechargeDomain, BigDecimal money, BigDecimal availableCredit,BigDecimal upMoney,Map<String,Object> moneyMap){
		//计算可用额度=授信总额度-欠款金额
        if(!EmptyUtil.isEmpty(recharge.getRechargeAmoney()) && recharge.getRechargeAmoney().compareTo(BigDecimal.ZERO) >= 0){
			// Dry-run counterpart of makeCrpMoney: available credit is rechargeAmoney minus
			// rechargeUmoney, and a missing or negative rechargeAmoney throws. rechargeAmoney
			// changes only on the in-memory object. Each branch records the credit part under
			// "crpMoney" and checks the rest against the virtual account.
			logger.error("makeCrpMoneyStr.CrpRecharge----",JsonUtil.buildNonNullBinder().toJson(recharge));
			logger.error("makeCrpMoneyStr.crpRechargeDomain----",JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
			logger.error("makeCrpMoneyStr.money----",JsonUtil.buildNonNullBinder().toJson(money));
			if(EmptyUtil.isEmpty(recharge.getRechargeUmoney())){
				recharge.setRechargeUmoney(BigDecimal.ZERO);//欠款金额
			}
			if (EmptyUtil.isEmpty(recharge.getRechargeBmoney())) {
				recharge.setRechargeBmoney(BigDecimal.ZERO);
			}
			//可用额度=授信总额度-欠款,大于0
			BigDecimal buMoney = recharge.getRechargeAmoney().subtract(recharge.getRechargeUmoney());
			// Example: rechargeAmoney 1000 and used 400 give 600 available.
			if (buMoney.compareTo(BigDecimal.ZERO) > 0) {
                logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.makeCrpMoney",recharge.getRechargeAmoney());
                availableCredit = buMoney;
				BigDecimal supMoney = BigDecimal.ZERO;
				BigDecimal sMoney = BigDecimal.ZERO;
				if("0".equals(recharge.getRechargeName5())){//不固定额度
                    logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.rechargeName5",recharge.getRechargeName5());
					//可用额度-订单金额 >= 0
					if(availableCredit.compareTo(money) >= 0){
						// rechargeName5 "0": a covered amount needs no virtual-account check;
						// otherwise the credit is recorded and the difference is checked.
						moneyMap.put("crpMoney", money);
						logger.error("makeCrpMoneyStr.moneyMap====0","crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
						return "success";
					}else{//尝试使用虚拟账户支付	订单金额-可用额度
						logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.availableCredit.money1",availableCredit+","+money);
						BigDecimal available = money.subtract(availableCredit);
                        moneyMap.put("crpMoney", availableCredit);
                        recharge.setRechargeAmoney(availableCredit);
                        crpRechargeDomain.setRechargeName10(available.toString());
                        this.updateCrpVdableStr(crpRechargeDomain, moneyMap);
                        logger.error("makeCrpMoneyStr.moneyMap====1", "crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
                        return "success";
					}
				}else if("1".equals(recharge.getRechargeName5())){//固定额度
                    logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.rechargeName5.1",recharge.getRechargeName5());
					BigDecimal amountMoney = BigDecimal.ZERO;
					BigDecimal crpMoney = BigDecimal.ZERO;
					//订单金额的一半
					crpMoney = money.divide(new BigDecimal(2));
					//可用额度 >= 订单金额的50%
					if(availableCredit.compareTo(crpMoney) >= 0){
						// rechargeName5 "1": with the half covered, the half is recorded and the
						// other half is checked against the virtual account. Example: amount 1000
						// and 600 available record 500 and check 500.
						logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.rechargeName5.1.availableCredit",availableCredit+","+crpMoney);
						upMoney = availableCredit.subtract(crpMoney);
						moneyMap.put("crpMoney", crpMoney);
						recharge.setRechargeAmoney(crpMoney);
						crpRechargeDomain.setRechargeName10(crpMoney.toString());
						this.updateCrpVdableStr(crpRechargeDomain, moneyMap);
						logger.error("makeCrpMoneyStr.moneyMap====2", "crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
						return "success";
					}else{//订单金额- 可用额度
						logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.rechargeName5.1.available",availableCredit+","+crpMoney);
						// Half not covered: the credit is recorded and the amount minus the credit
						// is checked. Example: amount 1000 and 300 available record 300 and check
						// 700.
						moneyMap.put("crpMoney", availableCredit);
						//虚拟账户扣款=固定额度+（固定额度-可用额度）
						amountMoney = crpMoney.add(crpMoney.subtract(availableCredit));
						Map<String,Object> stringObjectMap = new HashMap<>();
						stringObjectMap.put("money", money);
						crpRechargeDomain.setRechargeName10(amountMoney.toString());
						this.updateCrpVdableStr(crpRechargeDomain,moneyMap);
						logger.error("makeCrpMoneyStr.moneyMap====4", "crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
						return "success";
					}
				}
				// Reached when rechargeName5 is neither "0" nor "1": the map stays empty, which
				// makeOcAndSgMoney treats as a failure.
				return "success";//获取授信信息成功
			}else{//可用额度 <= 0
				// No available credit: the whole amount is checked against the virtual account.
				crpRechargeDomain.setRechargeName10(money.toString());
				this.updateCrpVdableStr(crpRechargeDomain,moneyMap);
                logger.error("makeCrpMoneyStr.moneyMap====4", "crpRechargeDomain:"+JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain) +"moneyMap:"+ JsonUtil.buildNonNullBinder().toJson(moneyMap));
                return "success";
			}
		}else{
			throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeDeail.rechargeSmoney", JsonUtil.buildNonNullBinder().toJson(recharge));
		}
    }
    
    /**
     * Deducts rechargeName10 from one recharge given by rechargeCode, if it is live, in
     * RECHARGE_STATE_0 and flagged rechargeName7 "1", then records the movement and updates the
     * account. A missing amount, no matching record, or an amount above rechargeAmoney returns
     * null with nothing written.
     */
    @Override
    public List<CrpChannelsend> updateCrpRechargeDeailStr(CrpRechargeDomain crpRechargeDomain) throws ApiException {
	if(null==crpRechargeDomain||StringUtils.isBlank(crpRechargeDomain.getRechargeName10())){
	    logger.error("makeCrpMoneyStr.updateCrpRechargeDeailStr", "crpRechargeDomain:" + JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
	    return null;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	//查询条件
	map.put("tenantCode", crpRechargeDomain.getTenantCode());
	map.put("userinfoCode", crpRechargeDomain.getUserinfoCode());
	map.put("rechargeCode", crpRechargeDomain.getRechargeCode());
	//是新创建的语句
	map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
	// 标示为是总资金使用
	map.put("rechargeName7", "1");
	//排除作废
	map.put("dataState", 2);
	map.put("rechargeName3Str", "date");
	QueryResult<CrpRecharge> queryResult = this.queryCrpPage(map);
	if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
	    logger.error("makeCrpMoneyStr.updateCrpRechargeDeailStr.queryResult", JsonUtil.buildNonNullBinder().toJson(map));
	    return null;
	}
	BigDecimal aMoney = new BigDecimal(crpRechargeDomain.getRechargeName10());
	CrpRecharge crpRecharge = queryResult.getList().get(0);
	// 现在有的 金额=已进金额-该使用的了
	BigDecimal smoney = crpRecharge.getRechargeAmoney().subtract(aMoney);
	// Example: rechargeAmoney 500 and amount 120 leave 380; amount 600 returns null.
	if(smoney.compareTo(BigDecimal.ZERO) < 0){
	    logger.error("service.crp.CrpRechargeServiceImplmakeCrpMoneyStr.updateCrpRechargeDeailStr.queryResult", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
	    return null;
	}
	// 更新这个表的状态、
	map.clear();
	map.put("tenantCode", crpRecharge.getTenantCode());
	// The deduction is sent as rechargeAmoney with type "1"; unlike the order path, no gmtModified
	// is passed.
	map.put("rechargeAmoney", aMoney);
	map.put("rechargeCode", crpRecharge.getRechargeCode());
	// 1表示减
	map.put("type", "1");
	logger.error("crpMap=====", JsonUtil.buildNonNullBinder().toJson(map));
	this.updateStateByCodeAndModified(map);
	// 创建进出的细节
	CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
	// The movement records the recharge id, the amount, the remaining rechargeAmoney, direction
	// "1", the request's remark and code, rechargeAmoney before deduction and the total money,
	// with type "8".
	try{
	    BeanUtils.copyAllPropertysNotNull(crpUrechargelistDomain, crpRecharge);
	    crpUrechargelistDomain.setRechargeName8(crpRecharge.getRechargeId().toString());
	    crpUrechargelistDomain.setRechargeUrl4(aMoney.toString());
	    crpUrechargelistDomain.setRechargeSmoney(smoney);
	    crpUrechargelistDomain.setUrechargelistDir("1");
	    //备注
	    crpUrechargelistDomain.setRechargeUrl1(crpRechargeDomain.getRechargeRemark());
	    crpUrechargelistDomain.setRechargeUrl2(crpRecharge.getRechargeAmoney().toString());
	    //总的金额
	    crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());
	    //业务编码
	    crpUrechargelistDomain.setRechargeUrl3(crpRechargeDomain.getRechargeOpcode());
	    if(StringUtils.isNotBlank(crpRechargeDomain.getRechargeName8())){
		crpUrechargelistDomain.setRechargeName9(crpRechargeDomain.getRechargeName8());
	    }
	    if("ocContract".equals(crpRechargeDomain.getRechargeRemark())){
		//合同
		String field = crpRechargeDomain.getTenantCode().concat("-").concat("2-creat_type_two");
		String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
		crpUrechargelistDomain.setBankcodeName(cds);
		crpUrechargelistDomain.setRechargeName9(null);
	    }else if("sgSendgoods".equals(crpRechargeDomain.getRechargeRemark())){
		//发货
		String field = crpRechargeDomain.getTenantCode().concat("-").concat("4-creat_type_fou");
		String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
		crpUrechargelistDomain.setBankcodeName(cds);
	    }
	    // 类型是使用
	    crpUrechargelistDomain.setRechargeType("8");
	}catch(Exception e){
	    e.printStackTrace();
	}
	//记录原充值类型
	crpUrechargelistDomain.setRechargeOpno2(crpRecharge.getRechargeType());
	// rechargeOpno2 is set outside the try, so the original type survives a copy failure; the
	// movement is saved before the account update.
	List<CrpChannelsend> channelsends=crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
	crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
	return channelsends;
    }

    /**
     * Creates a type "1" recharge and switches it on at once; any other type throws.
     */
    @Override
    public List<CrpChannelsend> updateCrpUrechargeByCp(CrpRechargeDomain crpRechargeDomain) throws ApiException {
	if(null==crpRechargeDomain){
	    return null;
	}
	if(!"1".equals(crpRechargeDomain.getRechargeType())){
	    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.","类型错误");
	}
	List<CrpChannelsend> relist=saveCrpRecharge(crpRechargeDomain);
	// This works because createCrpRecharge wrote the generated rechargeCode back into the request.
	// The switch-on goes to dataState 2 with no expected old state and no extra map, so the time
	// rules in updateCrpRechargeStateAll apply.
	List<CrpChannelsend> relist1=updateCrpRechargeStateByCode(crpRechargeDomain.getTenantCode(), crpRechargeDomain.getRechargeCode(), 2, null, null);
	if(null==relist){
	    relist=new ArrayList<CrpChannelsend>();
	}
	// The insert message comes first, followed by the switch-on messages.
	if(ListUtil.isNotEmpty(relist1)){
	    relist.addAll(relist1);
	}
	return relist;
	
    }

    @Override
    public List<CrpChannelsend> updateCrpUrechargeByOut(CrpRechargeDomain crpRechargeDomain) throws ApiException   {
	if(null==crpRechargeDomain){
	    return null;
	}
	// Type "2" records are only inserted; they skip the state defaults and are not switched on.
	if(!"2".equals(crpRechargeDomain.getRechargeType())){
	    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.","类型错误");
	}
	List<CrpChannelsend> relist=saveCrpRechargeRe(crpRechargeDomain);
	return relist;
    }

    /**
     * Repays rechargeMoney into a type "1" recharge and records an incoming movement against the
     * user's total arrears. The caller sets rechargeMoney to the repaid amount before calling.
     */
    @Override
    public List<CrpChannelsend> updateCrpUrechargeByAutomatic(CrpRecharge crpRecharge, Map<String, Object> map) throws ApiException   {
	if(null==crpRecharge){
	    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.crpRecharge");
	    return null;
	}
	if(!"1".equals(crpRecharge.getRechargeType())){
	    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.","类型错误");
	}
	Map<String, Object>  objectMap= new HashMap<String, Object> ();
	// Type "2" in the by-code update applies rechargeMoney to the record; zero affected rows
	// throws.
	objectMap.put("tenantCode", crpRecharge.getTenantCode());
	objectMap.put("rechargeMoney", crpRecharge.getRechargeMoney());
	objectMap.put("rechargeCode", crpRecharge.getRechargeCode());
	objectMap.put("type", "2");
	this.updateStateByCodeAndModified(objectMap);
	// Reread after the update; the movement itself is copied from the record passed in.
	CrpRecharge recharge = getCrpRecharge(crpRecharge.getRechargeId());
	if(null==recharge){
	    throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.recharge", "recharge:" + JsonUtil.getNotDefJsonUtil().toJson(crpRecharge));
	}
	CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
	try{
	    // The movement clears start, end and rechargeName9, sets rechargeName10 "0" and a bank
	    // code name from the tenant's fund setting, and carries the repaid amount.
	    BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
	    crpUrechargelistDomain.setRechargeType("1");
	    crpUrechargelistDomain.setUrechargelistDir("0");
	    crpUrechargelistDomain.setRechargeEnd(null);
	    crpUrechargelistDomain.setRechargeStart(null);
	    crpUrechargelistDomain.setRechargeName9(null);
	    crpUrechargelistDomain.setRechargeName10("0");
	    String field = crpRecharge.getTenantCode().concat("-").concat("1-fund_type_one");
	    String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
	    crpUrechargelistDomain.setBankcodeName(cds);
	    crpUrechargelistDomain.setRechargeSmoney(crpRecharge.getRechargeMoney());
	    //总的金额
		if(EmptyUtil.isEmpty(recharge.getRechargeUmoney())){
		    recharge.setRechargeUmoney(BigDecimal.ZERO);
		}
		if(EmptyUtil.isEmpty(recharge.getRechargeBmoney())){
		    recharge.setRechargeBmoney(BigDecimal.ZERO);
		}
		// This total is provisional; it is replaced by the user's remaining arrears below.
		crpUrechargelistDomain.setRechargeAllmoney(recharge.getRechargeUmoney().subtract(recharge.getRechargeBmoney()));
	    //标记用于使用
	    crpUrechargelistDomain.setRechargeName8(crpRecharge.getRechargeId().toString());
	    // A movement code is generated here so rechargeUrl3 can refer to it.
	    if(StringUtils.isBlank(crpUrechargelistDomain.getUrechargelistCode())){
		crpUrechargelistDomain.setUrechargelistCode(this.getNo(null, "CrpUrechargelist", "crpUrechargelist", crpUrechargelistDomain.getTenantCode()));
	    }
	    Map<String, Object>  map1= new HashMap<String, Object> ();
	    map1.put("tenantCode", crpRecharge.getTenantCode());
	    map1.put("userinfoCode", crpRecharge.getUserinfoCode());
	    QueryResult<CrpUrecharge> queryResult = crpUrechargeService.queryCrpUrechargePage(map1);
	    if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeEndToTime.queryResult", JsonUtil.buildNonNullBinder().toJson(map1));
		throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.queryResult", "数据错误");
	    }
	    BigDecimal amountArrears=BigDecimal.ZERO;
	    // Arrears are summed over the user's accounts returned by the query as used minus repaid,
	    // and the repayment may not exceed them. Example: accounts owing 300 and 200 with a
	    // repayment of 150 leave a total of 350.
	    for(CrpUrecharge crp:queryResult.getList()){
		if(EmptyUtil.isEmpty(crp.getRechargeUmoney())){
		    crp.setRechargeUmoney(BigDecimal.ZERO);
		}
		if(EmptyUtil.isEmpty(crp.getRechargeBmoney())){
		    crp.setRechargeBmoney(BigDecimal.ZERO);
		}
		amountArrears=amountArrears.add(crp.getRechargeUmoney().subtract(crp.getRechargeBmoney()));
	    }
	    if(amountArrears.compareTo(crpUrechargelistDomain.getRechargeSmoney())<0){
		throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.amountArrears", "amountArrears:" + amountArrears + "rechargeSmoney:" + crpUrechargelistDomain.getRechargeSmoney());
	    }
	    crpUrechargelistDomain.setRechargeAllmoney(amountArrears.subtract(crpUrechargelistDomain.getRechargeSmoney()));
	    crpUrechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getUrechargelistCode());
	    // The map can supply the order code (rechargeOpcodeStr) and a refund code that replaces
	    // rechargeUrl3.
	    if (MapUtil.isNotEmpty(map)&&!EmptyUtil.isEmpty(map.get("rechargeOpcodeStr"))) {
		crpUrechargelistDomain.setRechargeOpcode(map.get("rechargeOpcodeStr").toString());
	    }
	    // 订单退货出现这个情况
	    if (MapUtil.isNotEmpty(map)&&!EmptyUtil.isEmpty(map.get("refundCode"))) {
		 crpUrechargelistDomain.setRechargeUrl3(map.get("refundCode").toString());
	    }
	}catch(Exception e){
	    // ApiExceptions, such as the arrears check, are rethrown; other failures are printed and
	    // the movement is still saved.
	    e.printStackTrace();
	    if (e instanceof ApiException) {
		throw (ApiException) e;
	    }
	}
	List<CrpChannelsend> channelsends=crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
	crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
	return channelsends;
    }



    /**
     * Repays one user's records from that user's virtual account balance, in list order. A null or
     * empty list or map returns null.
     */
    @Override
    public String updateCrpUrechargeByAutomaticVd(List<CrpRecharge> crpRechargeList, Map<String, Object> map) throws ApiException {
	if(ListUtil.isEmpty(crpRechargeList)||MapUtil.isEmpty(map)){
	    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatics.crpRechargeList");
	    return null;
	}
	CrpRecharge crpRecha = crpRechargeList.get(0);
	// 这个是需要转进去的金额、、、
	BigDecimal rmoney = BigDecimal.ZERO;
	BigDecimal allMoney = BigDecimal.ZERO;
	// 获取这个用户的账户余额、
	VdFaccountInfo vdFaccountInfo = getVd("01", crpRecha.getUserinfoCode(), crpRecha.getTenantCode());
	if(null != vdFaccountInfo && !EmptyUtil.isEmpty(vdFaccountInfo.getFaccountAmount())){
	    logger.error("vdFaccountInfo===", JsonUtil.buildNormalBinder().toJson(vdFaccountInfo));
	    BigDecimal vdMoney = vdFaccountInfo.getFaccountAmount();
	    if(vdMoney.compareTo(BigDecimal.ZERO) == 0){
		logger.error("service.crp.CrpRechargeServiceImpl.loadSendUrechargeBaseToTime.vdMoney", "userinfoCode:" + crpRecha.getUserinfoCode());
		return null;
	    }
	    String memberName = "";
	    // 这个是累加钱包的钱、
	    BigDecimal vdCumulaMoney = vdMoney;
	    // Each record owes used minus repaid; records owing nothing are skipped, the rest get the
	    // smaller of their debt and what is left of the balance, and the loop stops once the
	    // balance is used up. Example: balance 500 and debts 300 and 400 repay 300 and 200.
	    for(CrpRecharge crpRecharge : crpRechargeList){
		BigDecimal stilMoney = BigDecimal.ZERO;
		// 空金额按零处理
		if(null == crpRecharge.getRechargeUmoney()){
		    crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
		}
		if(null == crpRecharge.getRechargeBmoney()){
		    crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
		}
		// 应该要补的金额
		rmoney = crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());
		if(rmoney.compareTo(BigDecimal.ZERO) <= 0){
		    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVd.rmoney", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
		    continue;
		}
		if(vdCumulaMoney.compareTo(rmoney) >= 0){
		    // 钱够补的
		    vdCumulaMoney = vdCumulaMoney.subtract(rmoney);
		    stilMoney = rmoney;
		}else{
		    // 钱不够补的
		    stilMoney = vdCumulaMoney;
		    vdCumulaMoney = BigDecimal.ZERO;
		}
		// 总共的使用了多少钱
		allMoney = allMoney.add(stilMoney);
		// The record object becomes a type "1" repayment of the allocated amount before the
		// per-record call, which requires both.
		crpRecharge.setRechargeMoney(stilMoney);
		crpRecharge.setRechargeType("1");
		// 调用相加的方法
		updateCrpUrechargeByAutomatic(crpRecharge, null);
		// The last processed record's rechargeName2 becomes the payer name on the payment record.
		memberName = crpRecharge.getRechargeName2();
		if(vdCumulaMoney.compareTo(BigDecimal.ZERO) == 0){
		    logger.error("service.crp.CrpRechargeServiceImpl.loadSendUrechargeBaseToTime.crpRecharge", "userinfoCode:" + crpRecharge.getUserinfoCode() + "vdMoney:" + vdCumulaMoney + "allMoney:" + allMoney);
		    break;
		}
	    }
	    if(allMoney.compareTo(BigDecimal.ZERO) <= 0){
		logger.error("service.crp.CrpRechargeServiceImpl.loadSendUrechargeBaseToTime.allMoney", "userinfoCode:" + crpRecha.getUserinfoCode() + "vdMoney:" + vdCumulaMoney + "allMoney:" + allMoney);
		return null;
	    }
	    // 组建钱包的对账单据
	    String facoun = makeVdFamount(allMoney, vdFaccountInfo, memberName, map);
	    if(!"success".equals(facoun)){
		logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.facoun");
		throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.channelMap", "账户信息异常");
	    }
	    return "success";
	}else{
	    logger.error("service.crp.CrpRechargeServiceImpl.loadSendUrechargeBaseToTime.vdFaccountInfo", "userinfoCode:" + crpRecha.getUserinfoCode() + "vdFaccountInfo:" + JsonUtil.buildNonDefaultBinder().toJson(vdFaccountInfo));
	    return null;
	}
    }


    /**
     * DMS variant: the amount to spread comes from the map instead of a virtual account, and the
     * unallocated rest is returned as text. Only refundType "dms" reads VdCrpMoney, so any other
     * type gives zero and returns null. Example: VdCrpMoney 1000 and debts 300 and 400 return
     * "300".
     */
    @Override
    public String updateCrpUrechargeByAutomaticVdDms(List<CrpRecharge> crpRechargeList, Map<String,Object> map) throws ApiException {
     if(ListUtil.isEmpty(crpRechargeList)||MapUtil.isEmpty(map)){
          logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.crpRechargeList", "crpRechargeList:"+ JsonUtil.buildNonDefaultBinder().toJson(crpRechargeList) + "map:"+JsonUtil.buildNonNullBinder().toJson(map));
          return null;
      }

         BigDecimal allVdCrpMoney=BigDecimal.ZERO;


        if("dms".equals(map.get("refundType"))){
            Object vdCrpMoney = map.get("VdCrpMoney");
            if(EmptyUtil.isEmpty(vdCrpMoney)){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.vdCrpMoney", "crpRechargeList:"+ JsonUtil.buildNonDefaultBinder().toJson(crpRechargeList) + "map:"+JsonUtil.buildNonNullBinder().toJson(map));
                return null;
            }
            allVdCrpMoney=new BigDecimal(vdCrpMoney.toString());
        }
            if(allVdCrpMoney.compareTo(BigDecimal.ZERO)<=0){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.crpRechargeList", "crpRechargeList:"+ JsonUtil.buildNonDefaultBinder().toJson(crpRechargeList) + "map:"+JsonUtil.buildNonNullBinder().toJson(map));
                return  null;
            }

        CrpRecharge crpRecha= crpRechargeList.get(0);
        BigDecimal rmoney=BigDecimal.ZERO;
        BigDecimal allMoney=BigDecimal.ZERO;
        BigDecimal vdMoney=allVdCrpMoney;
        if(vdMoney.compareTo(BigDecimal.ZERO)==0){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.vdMoney", "userinfoCode:"+ crpRecha.getUserinfoCode() );
            return  null;
        }
        BigDecimal vdCumulaMoney=vdMoney;
        for (CrpRecharge crpRecharge : crpRechargeList) {
            BigDecimal stilMoney=BigDecimal.ZERO;
            if(null==crpRecharge.getRechargeUmoney()){

                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            if(null==crpRecharge.getRechargeBmoney()){
                crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
            }
            rmoney=crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());
            if(rmoney.compareTo(BigDecimal.ZERO)<=0){

                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.rmoney",  JsonUtil.buildNonNullBinder().toJson(crpRecharge));
                continue;
            }
            if(vdCumulaMoney.compareTo(rmoney) >= 0){
                vdCumulaMoney=vdCumulaMoney.subtract(rmoney);
                stilMoney=rmoney;}
            else{
                stilMoney=vdCumulaMoney;
                vdCumulaMoney=BigDecimal.ZERO;
            }
            allMoney=allMoney.add(stilMoney);
            crpRecharge.setRechargeMoney(stilMoney);
            crpRecharge.setRechargeType("1");
           // The map is passed on, so refundCode and rechargeOpcodeStr reach each movement; an
           // empty result throws.
           List<CrpChannelsend>  crpChannelsends=updateCrpUrechargeByAutomatic(crpRecharge,map);
            if(ListUtil.isEmpty(crpChannelsends)){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.facoun",  JsonUtil.buildNonNullBinder().toJson(crpRecharge));

                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.channelMap","返回信息异常");

            }

            if(vdCumulaMoney.compareTo(BigDecimal.ZERO)==0){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.crpRecharge", "userinfoCode:"+ crpRecharge.getUserinfoCode() + "vdMoney:"+ vdCumulaMoney + "allMoney:"+allMoney);
                break;
            }

        }
        if(allMoney.compareTo(BigDecimal.ZERO)<=0){

            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomaticVdDms.allMoney", "userinfoCode:"+ crpRecha.getUserinfoCode() + "vdMoney:"+ vdCumulaMoney + "allMoney:"+allMoney);
            return null;
        }
        return vdCumulaMoney.toString();
    }




 /*
 还虚拟账户的钱
  */
private String makeVdFamount(BigDecimal allMoney,VdFaccountInfo vdFaccountInfo,String memberName,Map<String, Object> map){

    // Records the repaid total as a payment in the payment service and then sets its state; the
    // total is negated before being stored as the payment amount.
    BigDecimal bigDecimal=allMoney;
    bigDecimal=bigDecimal.negate();
    CpRechargeDomain cpRechargeDomain=new CpRechargeDomain();
    cpRechargeDomain.setTenantCode(vdFaccountInfo.getTenantCode());
    cpRechargeDomain.setUserinfoCode(vdFaccountInfo.getMerchantCode());
    cpRechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
    cpRechargeDomain.setUserbankNo(vdFaccountInfo.getFaccountOuterNo());
    cpRechargeDomain.setUserinfoName(memberName);
    cpRechargeDomain.setBankcodeName("自动还款");
    cpRechargeDomain.setRechargeType("02");

    cpRechargeDomain.setUserCode(vdFaccountInfo.getMerchantCode());
    cpRechargeDomain.setUserName(memberName);
    cpRechargeDomain.setRechargeMoney(bigDecimal);
    // refundType must be in the map; it becomes the payment channel code.
    cpRechargeDomain.setFchannelCode(map.get("refundType").toString());

    cpRechargeDomain.setDataState(2);
    // The category is the first character of the user code, so the code must be non-empty.
    cpRechargeDomain.setRechargeCategory(cpRechargeDomain.getUserinfoCode().substring(0,1));
    cpRechargeDomain.setRechargeMode("1");
    cpRechargeDomain.setFchannelPmodeCode("web");
    CpRechargeDomain cpRechargeDomainNew=new CpRechargeDomain();
    // The web inbound channels are fetched for the tenant and the one keyed "ctest" is required; a
    // missing map or entry throws.
    Map<String, PtePtfchannelReDomain> channelMap=queryChannel("web",vdFaccountInfo.getTenantCode(),"IN");
    if(null==channelMap||channelMap.isEmpty()){
        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.makeVdFamount.channelMap");

        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.channelMap","账户信息异常");

    }
    PtePtfchannelReDomain ptePtfchannelReDomain =channelMap.get("ctest");
    if(null==ptePtfchannelReDomain){
        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.ptePtfchannelReDomain.channelMap",  JsonUtil.buildNormalBinder().toJson(channelMap));

        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.ptePtfchannelReDomain","账户信息异常");

    }

    try {
        // Channel fields are copied first and the payment fields second, so where both copies
        // write a field the payment's value stays.
        BeanUtils.copyAllPropertys(cpRechargeDomainNew,ptePtfchannelReDomain);
        BeanUtils.copyAllPropertys(cpRechargeDomainNew,cpRechargeDomain);
        //渠道
        cpRechargeDomainNew.setFchannelClassifyCode( ptePtfchannelReDomain.getFchannelType());
    } catch (Exception e) {
        logger.error("service.crp.CrpRechargeServiceImpl.rechargeAccount==9", ptePtfchannelReDomain.toString());
        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.ptePtfchannelReDomain", e);
    }
    cpRechargeDomainNew.setGmtCreate(cpRechargeDomain.getGmtCreate());
    cpRechargeDomainNew.setDataState(cpRechargeDomain.getDataState());
    if(StringUtils.isBlank(cpRechargeDomainNew.getUserbankName())){cpRechargeDomainNew.setUserbankName("基本户");}
   Map<String, Object> sendMap = new HashMap<String, Object>();
    sendMap.put("cpRechargeDomain", JsonUtil.buildNormalBinder().toJson(cpRechargeDomainNew));
    // The save returns the new payment's code; a blank result throws. The payment is then read
    // back by code and its state set to 2 in a second call.
    String result = internalInvoke("cp.recharge.saveRecharge", sendMap);
    logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic==result", result);
    if(StringUtils.isBlank(result)){
        logger.error("service.crp.CrpRechargeServiceImplupdateCrpUrechargeByAutomatic.result", ptePtfchannelReDomain.toString());

        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.result","还款失败");

    }
    sendMap = new HashMap<String, Object>();
    Map<String, Object> paramMap = new HashMap<String, Object>();
    paramMap.put("rechargeCode", result);

    paramMap.put("tenantCode", vdFaccountInfo.getTenantCode());
    sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));

    QueryResult<CpRecharge> getResult = getQueryResutl("cp.recharge.queryRechargePage", sendMap,CpRecharge.class);
    if (EmptyUtil.isEmpty(getResult) || ListUtil.isEmpty(getResult.getList())) {

        logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.getResult", ptePtfchannelReDomain.toString());
        throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByAutomatic.getResult","还款失败");

    }

    CpRecharge  cpRecharge = getResult.getList().get(0);
    //更新充值状态
    paramMap = new HashMap<String, Object>();
    sendMap = new HashMap<String, Object>();
    paramMap.put("wap_type", "web");
    sendMap.put("rechargeId", cpRecharge.getRechargeId());
    sendMap.put("dataState", 2);
    sendMap.put("oldDataState", 2);
    sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
    internalInvoke("cp.recharge.updateRechargeState", sendMap);

    return "success";
}

    /**
     * Fetches payment channels by mode, tenant and direction and indexes them by fchannelCode. A
     * blank response or empty list gives null.
     */
    public Map<String,PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode,String tenantCode,String fchannelDr){
    Map<String,Object> map=new HashMap<String, Object>();
    map.put("fchannelPmodeCode",fchannelPmodeCode);
    map.put("tenantCode",tenantCode);
    map.put("fchannelDr",fchannelDr);
    Map<String,Object> paramsMap=new HashMap<String, Object>();
    paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String s = (String) getInternalRouter().inInvoke("pte.ptfchannel.queryPtfchannelReList", paramsMap);
        if (StringUtils.isBlank(s)){
            logger.error("service.crp.CrpRechargeServiceImpl.queryChannel==1", map.toString());
            return null;
        }
        List<PtePtfchannelReDomain> ptePtfchannelReDomains=JsonUtil.buildNormalBinder().getJsonToList(s,PtePtfchannelReDomain.class);
        if (ListUtil.isEmpty(ptePtfchannelReDomains)){
            logger.error("service.crp.CrpRechargeServiceImpl.queryChannel==2", s);
            return null;
        }
        if(null==ptePtfchannelReDomains||ptePtfchannelReDomains.isEmpty()){
            return  null;
        }else{

            // A later channel with the same code replaces an earlier one in the map.
            Map<String,PtePtfchannelReDomain> channelmap=new HashMap<String, PtePtfchannelReDomain>();
            for (PtePtfchannelReDomain ptePtfchannelReDomain : ptePtfchannelReDomains) {
                channelmap.put(ptePtfchannelReDomain.getFchannelCode(),ptePtfchannelReDomain);
            }
            return channelmap;
        }

}

    /**
     * Finds a member's virtual account: the account type is the first character of memberBcode
     * followed by fundType. Example: a code starting with "A" and fund type "01" gives "A01". Any
     * blank argument returns null.
     */
    private VdFaccountInfo getVd(String fundType, String memberBcode, String tenantCode){
        if(StringUtils.isBlank(memberBcode)){
            return  null;
        }
        if(StringUtils.isBlank(fundType)){
            return  null;
        }
        if(StringUtils.isBlank(tenantCode)){
            return  null;
        }else {
            String type= memberBcode.substring(0,1);
            VdFaccountInfo vdFaccountInfo=getOuterFaccount(memberBcode,type+fundType,tenantCode);
            return  vdFaccountInfo;
        }

    }


    /**
     * Reads the outer account list through readObj under the "list" key and returns the first
     * entry, or null.
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode,String faccountType,String tenantCode){
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);
        List<VdFaccountInfo> list = (List<VdFaccountInfo>) readObj("vd.faccount.queryOuterFaccount", pmap,"list",new Object[]{ VdFaccountInfo.class});
        if (ListUtil.isEmpty(list)){
            return null;
        }else {
            return list.get(0);
        }
    }


    /**
     * Applies an incoming payment to a user's arrears and recharges any rest. Arrears come from
     * grouped records in rechargeState 3 with rechargeUrl4 "1"; the payment is spread over the
     * records in ascending rechargeName4 date order, summed into ordinaryMoney (mode "0") and
     * temporaryMoney (mode "1"), and each account's rechargeUrl3 is set to its total. It returns
     * null.
     */
    public List<CrpChannelsend> updateCrpUrechargeByCpOld(CpRechargeDomain cpRechargeDomain )throws ApiException {

        if (null == cpRechargeDomain) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.", "参数为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoCode", cpRechargeDomain.getUserinfoCode());//用户中心编码
        map.put("tenantCode", cpRechargeDomain.getTenantCode());
        map.put("dataState",2);//正常
        map.put("rechargeState",3);//余额支付
        map.put("rechargeUrl4","1");//资格
        logger.info("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.map",map);
        // The grouped query runs before the ordering keys are added; both queries share the same
        // filters.
        List<CrpRecharge> gropRechargeList =  queryRechargeGroup(map);


        map.put("order",true);
        map.put("orderStr","STR_TO_DATE(RECHARGE_NAME4,'%Y-%m-%d')  asc");
        List<CrpRecharge> crpRechargeList = queryCrpModelPage(map);
        map.clear();

        // allMoney is the payment; surpMoney is what is left of it as arrears are cleared.
        BigDecimal allMoney = cpRechargeDomain.getRechargeMoney();
        //剩余金额
        BigDecimal surpMoney = allMoney;
        //欠款
        BigDecimal arrearMoney =BigDecimal.ZERO;
        List<CrpUrecharge> crpUrechargeList = new ArrayList<>();
        // The arrears block runs only when groups exist and the ordered record query returned no
        // rows.
        if(ListUtil.isNotEmpty(gropRechargeList)  &&  ListUtil.isEmpty(crpRechargeList)) {
            for (CrpRecharge recharge : gropRechargeList) {
                Map<String, Object> uMap = new HashMap<String, Object>();
                uMap.put("userinfoCode", recharge.getUserinfoCode());
                uMap.put("tenantCode", recharge.getTenantCode());
                uMap.put("rechargeType", recharge.getRechargeType());
                QueryResult<CrpUrecharge> queryResult = crpUrechargeService.queryCrpUrechargePage(uMap);
                if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                    logger.error(".updateCrpUrechargeByCp.queryResult", uMap);
                    throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpUrechargeByCp.queryResult", "参数为空1");
                }
                // A group whose rechargeName8 and account rechargeUrl4 are both blank is skipped;
                // one of them blank throws, and rechargeName8 must equal the group's rechargeUrl4
                // as a number or the call throws.
                CrpUrecharge crpUrecharge = queryResult.getList().get(0);
                //都为空
                if(StringUtils.isBlank(recharge.getRechargeName8()) &&  StringUtils.isBlank(crpUrecharge.getRechargeUrl4())   ){
                    logger.error(".updateCrpUrechargeByCp.queryResult.crpUrecharge", JsonUtil.buildNonNullBinder().toJson(crpUrecharge));
                    continue;
                }
                //存在一个不为空
                if(StringUtils.isBlank(recharge.getRechargeName8()) ||  StringUtils.isBlank(crpUrecharge.getRechargeUrl4())   ){
                    logger.error(".updateCrpUrechargeByCp.queryResult", "rechargeName8:" + recharge.getRechargeName8()+"rechargeUrl4:" + crpUrecharge.getRechargeUrl4());
                    throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpUrechargeByCp.rechargeName8", "参数为空2");
                }
                BigDecimal  money = new BigDecimal(recharge.getRechargeName8());
                BigDecimal   urlmoney = new BigDecimal(recharge.getRechargeUrl4());
                if(money.compareTo(urlmoney) != 0){
                    logger.error(".updateCrpUrechargeByCp.money","money:" + money +"urlmoney:"+urlmoney);
                    throw new ApiException("service.crp.CrpRechargeServiceImplupdateCrpUrechargeByCp.money", "数据错误");
                }
                crpUrechargeList.add(crpUrecharge);
                arrearMoney =arrearMoney.add(money);
            }


            BigDecimal ordinaryMoney = BigDecimal.ZERO;
            BigDecimal temporaryMoney = BigDecimal.ZERO;

            // Per record, the remaining payment clears its rechargeName8 arrears: fully covered
            // sets rechargeName8 "0" and rechargeUrl4 "2", partly covered leaves the rest in
            // rechargeName8. Example: 300 left against 500 owed stores "200" and uses the 300.
            for (CrpRecharge recharge : crpRechargeList) {
                if(StringUtils.isBlank(recharge.getRechargeName8())){
                    logger.error(".updateCrpUrechargeByCp.recharge", JsonUtil.buildNonNullBinder().toJson(recharge));
                    continue;
                }
                if(surpMoney.compareTo(BigDecimal.ZERO) <=0){
                    logger.error(".updateCrpUrechargeByCp.recharge", JsonUtil.buildNonNullBinder().toJson(recharge));
                    break;
                }
                BigDecimal cMoney = new BigDecimal(recharge.getRechargeName8());
                CrpRecharge crpRecharge = new CrpRecharge();
                crpRecharge.setRechargeId(recharge.getRechargeId());
                crpRecharge.setRechargeCode(recharge.getRechargeCode());

                if("0".equals(recharge.getRechargeMode())){
                    if (surpMoney.compareTo(cMoney) >=0) {
                        surpMoney = surpMoney.subtract(cMoney);
                        ordinaryMoney = ordinaryMoney.add(cMoney);
                        crpRecharge.setRechargeName8("0");
                        crpRecharge.setRechargeUrl4("2");
                    }else{
                        BigDecimal nameMoney = cMoney.subtract(surpMoney);
                        ordinaryMoney = ordinaryMoney.add(surpMoney);
                        surpMoney = BigDecimal.ZERO;
                        crpRecharge.setRechargeName8(nameMoney.toString());
                    }

                }else if ("1".equals(recharge.getRechargeMode())){
                    if (surpMoney.compareTo(cMoney) >=0) {
                        surpMoney = surpMoney.subtract(cMoney);
                        temporaryMoney = temporaryMoney.add(cMoney);
                        crpRecharge.setRechargeName8("0");
                        crpRecharge.setRechargeUrl4("2");
                    }else{
                        BigDecimal nameMoney =  cMoney.subtract(surpMoney);
                        temporaryMoney = temporaryMoney.add(surpMoney);
                        surpMoney = BigDecimal.ZERO;
                        crpRecharge.setRechargeName8(nameMoney.toString());
                    }
                }
                // setCrpDefault also fills dataState 1 and both timestamps on this sparse record,
                // since they are null, before the selective update.
                setCrpDefault(crpRecharge);
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.crpRecharge===", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
              updateByPrimaryKeyModel(crpRecharge);
            }

            BigDecimal useMoney  = ordinaryMoney.add(temporaryMoney);
            CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
            crpUrechargelistDomain.setRechargeType("9");//线上充值
            crpUrechargelistDomain.setTenantCode(cpRechargeDomain.getTenantCode());
            //应还款大于实际使用，说明用户有多余资质没有使用，
            if(allMoney.compareTo(useMoney)>0){
                // The type "9" movement records the amount used and nothing left when the payment
                // exceeded the use, otherwise the payment and arrears minus payment. Example:
                // arrears 500 and payment 300 record 300 and 200.
                crpUrechargelistDomain.setRechargeAllmoney(useMoney);
                crpUrechargelistDomain.setRechargeSmoney(new BigDecimal(0));
            }else{
                crpUrechargelistDomain.setRechargeAllmoney(allMoney);
                crpUrechargelistDomain.setRechargeSmoney( arrearMoney.subtract(allMoney));
            }

            String field = cpRechargeDomain.getTenantCode().concat("-").concat("4-creat_type_fou");
            String cds=SupDisUtil.getMap("DdFalgSetting-key",field);
            crpUrechargelistDomain.setBankcodeName(cds);
            crpUrechargelistDomain.setUrechargelistDir("0");
            crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
            crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);

            // Each account gets the total for its own type in rechargeUrl3.
            for(CrpUrecharge  urecharge:crpUrechargeList){
                if("0".equals(urecharge.getRechargeType())){
                    urecharge.setRechargeUrl3(ordinaryMoney.toString());
                }else  if("1".equals(urecharge.getRechargeType())) {
                    urecharge.setRechargeUrl3(temporaryMoney.toString());
                }
               crpUrechargeService.updateCrpUrechargemonery(urecharge);
            }
        }

        //多余金额进行充值
        if(surpMoney.compareTo(BigDecimal.ZERO) >0){
            // What is left of the payment becomes a new payment record whose state is then set to
            // 2; a blank save result or a failed read-back throws.
            cpRechargeDomain.setRechargeMoney(surpMoney);
            Map<String, Object> sendMap = new HashMap<String, Object>();
            sendMap.put("cpRechargeDomain",JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
            String result =  internalInvoke("cp.recharge.saveRecharge", sendMap);
            logger.error("service.crp.CrpRechargeServiceImpl.rechargeAccount==result", result);
            if(StringUtils.isBlank(result)){
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.result==10", JsonUtil.buildNonNullBinder().toJson(sendMap));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.result", "充值失败");
            }


            sendMap = new HashMap<String, Object>();
            map = new HashMap<String, Object>();
            map.put("rechargeCode",result);
            map.put("tenantCode",cpRechargeDomain.getTenantCode());
            sendMap.put("map",JsonUtil.buildNonNullBinder().toJson(map));
            QueryResult<CpRecharge> getResult = getQueryResutl("cp.recharge.queryRechargePage", sendMap, CpRecharge.class);
            if (EmptyUtil.isEmpty(getResult) || ListUtil.isEmpty(getResult.getList())) {
                logger.error("service.crp.CrpRechargeServiceImpl.getResult==10", JsonUtil.buildNonNullBinder().toJson(sendMap));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpUrechargeByCp.getResult", "充值失败");
            }
            CpRecharge cpRecharge =  getResult.getList().get(0);
            map = new HashMap<String, Object>();
            sendMap = new HashMap<String, Object>();
            map.put("wap_type","web");
            sendMap.put("rechargeId",cpRecharge.getRechargeId());
            sendMap.put("dataState",2);//需要传进去
            sendMap.put("oldDataState", 2);
            sendMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
            internalInvoke("cp.recharge.updateRechargeState",sendMap);

        }
        return null;

    }



    /**
     * Same message shape as buidPmChannelsend, but keyed by the order code (rechargeOpcode) with
     * type "sgSendgoods".
     */
    private List<CrpChannelsend> buildCrpByOc(List<CrpRecharge> pmPromotionList, String dri) {
                if (ListUtil.isEmpty(pmPromotionList)) {
                    return null;
                }

                List<CrpChannelsend> pmChannelsendList = new ArrayList<CrpChannelsend>();
                List<CrpChannelsendDomain> disChannelsendDomainList = new ArrayList<CrpChannelsendDomain>();
                for (CrpRecharge promotion : pmPromotionList) {
                    CrpChannelsendDomain pmChannelsendDomain = new CrpChannelsendDomain();

                    pmChannelsendDomain.setChannelsendOpcode(promotion.getRechargeOpcode());
                    pmChannelsendDomain.setChannelsendType("sgSendgoods");
                    pmChannelsendDomain.setChannelsendDir(dri);
                    pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
                    pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
                    disChannelsendDomainList.add(pmChannelsendDomain);
                }
                pmChannelsendList = crpChannelsendService.saveCrpBatch(disChannelsendDomainList);

                return pmChannelsendList;

    }

    /**
     * Sums the user's send-goods orders in data state 10 and contracts in data state 17 and checks
     * through updateCrpRechargeByOrder whether they can be paid. It returns the codes that passed
     * under "ocContract" and "sgSendgoods", or null when a check reports a shortfall; an empty
     * check result throws.
     */
    public Map<String, List<String>> makeOcAndSgMoney(String userinfoCode, String tenantCode) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberBcode", userinfoCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", 10);  //已审核
        map.put("order",true);
        map.put("orderStr","GMT_CREATE asc");
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        //查询发货单 用于核算成本
        QueryResult<SgSendgoods> sendgoodsQuery = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoods.class);

        // Orders are taken oldest first; their data amounts are summed and their codes kept.
        BigDecimal sgMoney =BigDecimal.ZERO;
        Map<String, List<String>> sgOcMap = new HashMap<>();

        List<String>  sgList = new ArrayList<>();
        if(null != sendgoodsQuery && ListUtil.isNotEmpty(sendgoodsQuery.getList())){
            for(SgSendgoods sgSendgoods:sendgoodsQuery.getList()){
                sgMoney =sgMoney.add(sgSendgoods.getDataBmoney());
                sgList.add(sgSendgoods.getSendgoodsCode());
            }
            //成本进行核算
            CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
            crpRechargeDomain.setTenantCode(tenantCode);
            crpRechargeDomain.setRechargeName10(sgMoney.toString());
            crpRechargeDomain.setUserinfoCode(userinfoCode);
            crpRechargeDomain.setRechargeRemark("sgSendgoods");
             // Checked as a send-goods payment; a null or empty result map throws.
             Map<String, Object> map1 = updateCrpRechargeByOrder(crpRechargeDomain);
            if (MapUtil.isEmpty(map1)) {
                logger.error("service.crp.CrpRechargeServiceImpl.map1==10", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.makeOcAndSgMoney.crpRechargeDomain", "check 失败");
            }

            // A missing "smoney" key leaves smoney null, so only a reported shortfall takes the
            // early return.
            String smoney = null == map1.get("smoney") ? null : String.valueOf(map1.get("smoney"));
            if(StringUtils.isNotBlank(smoney)){
                logger.error("service.crp.CrpRechargeServiceImpl.smoney==10", JsonUtil.buildNonNullBinder().toJson(map1));
                return null;
            }

        } 


         // The same filters with data state 17 select contracts.
         map.put("dataState", 17);
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info("service.crp.CrpRechargeServiceImpl.sendMapDataState", sendMap);
        //查询合同  算出总金额 计算资质 默认30%
        QueryResult<OcContractReDomain> domainQueryResult = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);


        BigDecimal ocMoney =BigDecimal.ZERO;
        List<String>  ocList = new ArrayList<>();

        if(null != domainQueryResult && ListUtil.isNotEmpty(domainQueryResult.getList())){
            for(OcContractReDomain ocContractReDomain:domainQueryResult.getList()){
                ocMoney =ocMoney.add(ocContractReDomain.getDataBmoney());
                ocList.add(ocContractReDomain.getContractBillcode());
            }
        }

        //成本进行核算   只处理合同
        if(ListUtil.isEmpty(sgList) && ListUtil.isNotEmpty(ocList)){
            // Contracts alone are checked with the contract remark, so updateCrpRechargeByOrder
            // applies the 30% itself.
            logger.error("service.crp.CrpRechargeServiceImpl.ocList", JsonUtil.buildNonNullBinder().toJson(ocList));
            CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
            crpRechargeDomain.setTenantCode(tenantCode);
            crpRechargeDomain.setRechargeName10(ocMoney.toString());
            crpRechargeDomain.setUserinfoCode(userinfoCode);
            crpRechargeDomain.setRechargeRemark("ocContract");

            Map<String, Object> map1 = updateCrpRechargeByOrder(crpRechargeDomain);
            if (MapUtil.isEmpty(map1)) {
                logger.error("service.crp.CrpRechargeServiceImpl.map1==10", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.makeOcAndSgMoney.crpRechargeDomain", "check 失败");
            }

            String smoney = String.valueOf(map1.get("smoney"));

            if(StringUtils.isNotBlank(smoney)){
                ocList.clear();
                logger.error("service.crp.CrpRechargeServiceImpl.smoney==10", JsonUtil.buildNonNullBinder().toJson(map1));
                return null;
            }


        }else if(ListUtil.isNotEmpty(sgList) && ListUtil.isNotEmpty(ocList)) { //合同占总金额30%  需要合同和商品一起还款
            // With both kinds, 30% of the contract total is added to the send-goods total here and
            // checked under the remark "sgOc", which is not scaled again. Example: contracts 1000
            // and send-goods 500 check 800.00. A shortfall drops the contract codes but keeps the
            // send-goods codes.
            ocMoney = ocMoney.multiply(new BigDecimal(0.3)).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal allMoney = ocMoney.add(sgMoney);
            logger.error("service.crp.CrpRechargeServiceImpl.ocList", JsonUtil.buildNonNullBinder().toJson(allMoney));
            CrpRechargeDomain crpRechargeDomain = new CrpRechargeDomain();
            crpRechargeDomain.setTenantCode(tenantCode);
            crpRechargeDomain.setRechargeName10(allMoney.toString());
            crpRechargeDomain.setUserinfoCode(userinfoCode);
            crpRechargeDomain.setRechargeRemark("sgOc"); //商品+合同

            Map<String, Object> map1 = updateCrpRechargeByOrder(crpRechargeDomain);
            if (MapUtil.isEmpty(map1)) {
                logger.error("service.crp.CrpRechargeServiceImpl.map1==10", JsonUtil.buildNonNullBinder().toJson(crpRechargeDomain));
                throw new ApiException("service.crp.CrpRechargeServiceImpl.makeOcAndSgMoney.crpRechargeDomain", "check 失败");
            }

            String smoney = String.valueOf(map1.get("smoney"));

            if (StringUtils.isNotBlank(smoney)) {
                ocList.clear();
                logger.error("service.crp.CrpRechargeServiceImpl.smoney==10", JsonUtil.buildNonNullBinder().toJson(map1));
            }

        }

        // Lists that ended up empty are left out of the result map.
        if(ListUtil.isNotEmpty(ocList)){
            sgOcMap.put("ocContract",ocList);

        }

        if(ListUtil.isNotEmpty(sgList)){
            sgOcMap.put("sgSendgoods",sgList);
        }


       return  sgOcMap;
    }

    

    /**
     *   控消金额退库
     * @param crpUrechargelistDomain
     */
    private void  backMoney(CrpUrechargelistDomain crpUrechargelistDomain ){

        // Spreads a repayment (rechargeSmoney) over the user's ordinary records found by the
        // repayment query, in end-date then id order. A missing or non-positive amount does
        // nothing.
        if(null == crpUrechargelistDomain ||  null ==crpUrechargelistDomain.getRechargeSmoney()||crpUrechargelistDomain.getRechargeSmoney().compareTo(BigDecimal.ZERO) <=0){
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());//用户中心编码
        map.put("tenantCode", crpUrechargelistDomain.getTenantCode());
        map.put("rechargeType","0");//普通
        map.put("money", "1");
        map.put("order",true);
        map.put("orderStr","RECHARGE_END  asc, RECHARGE_ID asc");
        List<CrpRecharge> crpRechargeList = queryBmoneyModel(map);

        Map<String ,Object>  crpMap  = new HashMap<>();
        // money holds what is still to be repaid as the loop goes on.
        BigDecimal money = crpUrechargelistDomain.getRechargeSmoney();
        for(CrpRecharge crpRecharge:crpRechargeList){

            if(null == crpRecharge.getRechargeUmoney()){
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }

            if(null == crpRecharge.getRechargeBmoney()){
                crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
            }

            // Each record owes used minus repaid. It receives its full debt while enough remains,
            // or the last remainder when its debt exceeds it; the loop then stops. Example: 500
            // against debts 300 and 400 sends 300, then 200.
            BigDecimal rmoney = crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());

            BigDecimal brmoney = money;
            money = money.subtract(rmoney);

            // The same map is reused and all four keys are overwritten per record, with type "2".
            crpMap.put("tenantCode",crpUrechargelistDomain.getTenantCode());
            crpMap.put("rechargeMoney",money.compareTo(BigDecimal.ZERO) >=0?rmoney:brmoney);
            crpMap.put("rechargeCode",crpRecharge.getRechargeCode());
            crpMap.put("type","2");
            updateStateByCodeAndModified(crpMap);
            if(money.compareTo(BigDecimal.ZERO) <=0){
                break;
            }

        }



    }

    /**
     * Applies a movement to the matching recharge, then saves it and updates the account. Types
     * "1" and "2" are spread as repayments; otherwise an outgoing movement (direction "1") is
     * charged to the first current record with funds left, and no such record returns null before
     * anything is saved.
     */
    @Override
    public List<CrpChannelsend> updateCrpRechargeList(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        if (null == crpUrechargelistDomain){
            this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.crpUrechargelistDomain", "crpUrechargelistDomain is null");
            return null;
        }
        if ("1".equals(crpUrechargelistDomain.getRechargeType()) || "2".equals(crpUrechargelistDomain.getRechargeType())) {
            //返款操作
            backMoney(crpUrechargelistDomain);
        }else if("1".equals(crpUrechargelistDomain.getUrechargelistDir())){
            //充值操作
            CrpRecharge crpRecharge = getCrpRechargeNowStarAll(crpUrechargelistDomain.getUserinfoCode(), null, crpUrechargelistDomain.getPartnerCode(), crpUrechargelistDomain.getTenantCode());
            if (null == crpRecharge){
                this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.crpRecharge", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
                return null;
            }
            // The movement's rechargeSmoney and rechargeUrl4 go to the by-code update with type
            // "1".
            Map<String, Object> crpMap = new HashMap<>();
            crpMap.put("tenantCode", crpRecharge.getTenantCode());
            crpMap.put("rechargeUrl4", crpUrechargelistDomain.getRechargeUrl4());
            crpMap.put("rechargeMoney", crpUrechargelistDomain.getRechargeSmoney());
            crpMap.put("rechargeCode", crpRecharge.getRechargeCode());
            crpMap.put("type", "1");
            updateStateByCodeAndModified(crpMap);
        }
        // Other directions skip straight to saving the movement and updating the account.
        List<CrpChannelsend> channelsends = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
        crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
        return channelsends;
    }

    /**
     * Charges an outgoing movement to one recharge and saves it with a paired type "8" copy. By
     * default the first current record with funds left is charged under type "1"; for types "6"
     * and "9" the recharge named by an earlier type "8" movement of the same contract or
     * send-goods order is charged under type "52" instead.
     */
    @Override
    public List<CrpChannelsend> updateCrpRechargeListToMake(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        if (null == crpUrechargelistDomain){
            return null;
        }
        CrpUrechargelistDomain copyRechargelistDomain = new CrpUrechargelistDomain();
            this.logger.error("service.crp.CrpRechargeServiceImplupdateCrpRechargeListToMake.crpUrechargelistDomain===", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
        //先扣可扣款列表的钱，更新可扣款列表
            CrpRecharge crpRecharge = getCrpRechargeNowStarAll(crpUrechargelistDomain.getUserinfoCode(), null, crpUrechargelistDomain.getPartnerCode(), crpUrechargelistDomain.getTenantCode());

            Map<String, Object> crpMap = new HashMap<>();
            crpMap.put("type", "1");
        //类型6、9：按已有的扣款明细(rechargeType=8)中记录的可扣款id取可扣款
         if ("6".equals(crpUrechargelistDomain.getRechargeType()) || "9".equals(crpUrechargelistDomain.getRechargeType())){
            // Type "6" finds that movement by contract code (rechargeUrl3) and type "9" by
            // send-goods code (rechargeName9), both from rechargeOpno1; none, or one without a
            // recharge id in rechargeName8, returns null.
            Map<String, Object> crptoMap = new HashMap<>();
            crptoMap.put("tenantCode",crpUrechargelistDomain.getTenantCode());
            if ("6".equals(crpUrechargelistDomain.getRechargeType())) {
                crptoMap.put("rechargeUrl3", crpUrechargelistDomain.getRechargeOpno1());
                crptoMap.put("rechargeUrl1", "ocContract");
            }else if ("9".equals(crpUrechargelistDomain.getRechargeType())){
                crptoMap.put("rechargeUrl1","sgSendgoods");
                crptoMap.put("rechargeName9", crpUrechargelistDomain.getRechargeOpno1());
            }
            crptoMap.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
            crptoMap.put("rechargeType", "8");
             QueryResult<CrpUrechargelist> urechargelistQuery = crpUrechargelistService.queryCrpUrechargelistPage(crptoMap);
             if (null == urechargelistQuery || ListUtil.isEmpty(urechargelistQuery.getList())){
                 this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListToMake.urechargelistQuery", JsonUtil.buildNonNullBinder().toJson(crptoMap));
                 return null;
             }
             CrpUrechargelist crpUrechargelist=urechargelistQuery.getList().get(0);
             if(StringUtils.isBlank(crpUrechargelist.getRechargeName8())){
                 this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListToMake.rechargeName8", JsonUtil.buildNonNullBinder().toJson(crpUrechargelist));
                 return null;
             }
             crptoMap.clear();
             crpMap.put("type", "52");
              crpRecharge = getCrpRecharge(Integer.valueOf(crpUrechargelist.getRechargeName8()));
        }
        // No recharge to charge returns null with nothing written.
        if (null == crpRecharge){
            this.logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.crpRecharge", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
            return null;
        }
        crpMap.put("tenantCode", crpRecharge.getTenantCode());
        crpMap.put("rechargeMoney", crpUrechargelistDomain.getRechargeSmoney());
        crpMap.put("rechargeCode", crpRecharge.getRechargeCode());
            this.logger.error("crpMap===", JsonUtil.buildNormalBinder().toJson(crpMap));
        // The charge is written before the copy is built, so the reread below sees it.
        updateStateByCodeAndModified(crpMap);

         try { BeanUtils.copyAllPropertys(copyRechargelistDomain, crpUrechargelistDomain); } catch (Exception e) { e.printStackTrace(); };
        copyRechargelistDomain.setRechargeType("8");
        // Per source type the copy gets a bank code name from tenant settings and the contract or
        // send-goods references; types "3" and "6" clear the original's order code, and types "6"
        // and "9" keep their own type on the copy.
        if ("7".equals(crpUrechargelistDomain.getRechargeType())) {
            //字典(DdFalgSetting-key) 内容，key= tenantCode-3-transaction_type_thre
            String field = crpRecharge.getTenantCode().concat("-").concat("3-transaction_type_thre");
            String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("sgSendgoods");
            copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpcode());
        }else if ("3".equals(crpUrechargelistDomain.getRechargeType())) {
            String field = crpRecharge.getTenantCode().concat("-").concat("1-transaction_type_one");
            String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("ocContract");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpcode());
            crpUrechargelistDomain.setRechargeOpcode(null);
        }else if ("6".equals(crpUrechargelistDomain.getRechargeType())) {
            String field = crpRecharge.getTenantCode().concat("-").concat("2-transaction_type_two");
            //字典(DdFalgSetting-key) 内容，key= tenantCode-2-transaction_type_two
            String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("ocContract");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpno1());
            copyRechargelistDomain.setRechargeType(crpUrechargelistDomain.getRechargeType());
            crpUrechargelistDomain.setRechargeOpcode(null);
        } else if ("9".equals(crpUrechargelistDomain.getRechargeType())){
            String field = crpRecharge.getTenantCode().concat("-").concat("4-transaction_type_four");
            //字典（DdFalgSetting-key） 内容,key=tenantCode-4-transaction_type_four
            String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("sgSendgoods");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpno2());
            copyRechargelistDomain.setRechargeType(crpUrechargelistDomain.getRechargeType());
        }
        // Reread after the charge so the copy's remaining amount includes it; rechargeUrl2 is
        // computed from the object read before the charge.
        CrpRecharge recharge = getCrpRecharge(crpRecharge.getRechargeId());
        copyRechargelistDomain.setRechargeName8(recharge.getRechargeId().toString());
        copyRechargelistDomain.setRechargeUrl4(crpUrechargelistDomain.getRechargeSmoney().toString());
        copyRechargelistDomain.setRechargeSmoney(recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney()));
        if (EmptyUtil.isEmpty(crpRecharge.getRechargeUmoney())) {
            crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
        }
        copyRechargelistDomain.setRechargeUrl2(crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney()).toString());
        copyRechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeAmoney());
        // For types "3" and "6" the order code was cleared above, so this leaves rechargeName9
        // empty; type "9" replaces it next.
        copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpcode());
        if ("9".equals(crpUrechargelistDomain.getRechargeType())){
            copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpno1());
        }
        copyRechargelistDomain.setRechargeMode(crpRecharge.getRechargeMode());
        copyRechargelistDomain.setRechargeEnd(crpRecharge.getRechargeEnd());
        copyRechargelistDomain.setRechargeStart(crpRecharge.getRechargeStart());
        copyRechargelistDomain.setRechargeName2(crpRecharge.getRechargeName2());
        copyRechargelistDomain.setRechargeName5(crpRecharge.getRechargeName5());
        copyRechargelistDomain.setRechargeName10(copyRechargelistDomain.getRechargeName10());
        // Only the copy keeps rechargeName10; the original is saved without it.
        crpUrechargelistDomain.setRechargeName10(null);
        List<CrpChannelsend> crpChannelsends = null;
        // Both movements are saved in one call, then the account is updated from the original.
        crpChannelsends = crpUrechargelistService.saveCrpUrechargelistToMake(crpUrechargelistDomain,copyRechargelistDomain);
        //计算可扣款
        crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
        return crpChannelsends;
    }

    /**
     * Spreads a movement of type "7" or "3" over several current recharges. The amount to cover
     * comes from rechargeName3, and the plan must add up exactly to rechargeSmoney before anything
     * is written; other types return an empty list.
     */
    @Override
    public List<CrpChannelsend> updateAllCrpRechargeList(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        if (null == crpUrechargelistDomain){
            return null;
        }
            this.logger.error("service.crp.CrpRechargeServiceImplupdateAllCrpRechargeList.crpUrechargelistDomain===", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
        //先扣可扣款列表的钱，更新可扣款列表
        List<CrpRecharge> crpRecharges = new ArrayList<>();
        // The partner's records come first; with a partner code, records without a partner follow.
        List<CrpRecharge> crpRechar = getCrpRechargeNowStarAllNew(crpUrechargelistDomain.getUserinfoCode(), null, crpUrechargelistDomain.getPartnerCode(), crpUrechargelistDomain.getTenantCode(),null);
        if (ListUtil.isNotEmpty(crpRechar)){
            crpRecharges.addAll(crpRechar);
        }
        Map<String, Object> crpMap = new HashMap<>();
        crpMap.put("type", "1");
        if (StringUtils.isNotBlank(crpUrechargelistDomain.getPartnerCode())){
            //同时取不限合作方的可扣款
            List<CrpRecharge> orCrpRechar = getCrpRechargeNowStarAllNew(crpUrechargelistDomain.getUserinfoCode(), null, null, crpUrechargelistDomain.getTenantCode(),null);
            if (ListUtil.isNotEmpty(orCrpRechar)){
                crpRecharges.addAll(orCrpRechar);
            }
        }
        if (ListUtil.isEmpty(crpRecharges)){
            this.logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.crpRecharges", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
            return null;
        }
        // rechargeName3 is parsed as a decimal and must be numeric.
        BigDecimal nameMoney = BigDecimal.ZERO;
        List<CrpChannelsend> crpChannelsends = new ArrayList<>();
        if ("7".equals(crpUrechargelistDomain.getRechargeType()) || "3".equals(crpUrechargelistDomain.getRechargeType())) {
            if (StringUtils.isBlank(crpUrechargelistDomain.getRechargeName3())){
                this.logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.rechargeName3", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
                return null;
            }
            nameMoney = new BigDecimal(crpUrechargelistDomain.getRechargeName3());
            BigDecimal rMoney = nameMoney;
            BigDecimal tMoney = nameMoney;
            BigDecimal smoney = crpUrechargelistDomain.getRechargeSmoney();
            BigDecimal decimalMoney = BigDecimal.ZERO;
            new ArrayList<>();
            Map<BigDecimal,CrpRecharge> sendMap = null;
            Map<Integer,Map<BigDecimal,CrpRecharge>> treeMap = new TreeMap<>();
            //顺序
            int i = 0;
            // Allocation follows the same rules as getCrpRechargeNowStarMoneyAll. Each step stores
            // one entry, amount to record, under its position, and the TreeMap keeps the positions
            // in ascending order for the writes below.
            for (CrpRecharge recharge : crpRecharges){
                BigDecimal userMoney = BigDecimal.ZERO;
                if (EmptyUtil.isEmpty(recharge.getRechargeMoney())){
                    recharge.setRechargeMoney(BigDecimal.ZERO);
                }
                if (EmptyUtil.isEmpty(recharge.getRechargeUmoney())) {
                    recharge.setRechargeUmoney(BigDecimal.ZERO);
                }
                if ((recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney())).compareTo(BigDecimal.ZERO) <= 0) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.crpRecharges", "recharge:" + JsonUtil.buildNonNullBinder().toJson(recharge)
                            + "crpUrechargelistDomain:" + JsonUtil.buildNonDefaultBinder().toJson(crpUrechargelistDomain));
                    continue;
                }
                if (tMoney.compareTo(BigDecimal.ZERO) == 0) {
                    logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.tMoney", "recharge:" + JsonUtil.buildNonNullBinder().toJson(recharge) + "tMoney:" + tMoney);
                    break;
                }
                sendMap = new HashMap<>();
                //顺序
                i++;
                BigDecimal  crpAllMoney = (recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney()));
                if ("0".equals(recharge.getRechargeName5()) || "1".equals(recharge.getRechargeMode())) {
                    if (crpAllMoney.compareTo(tMoney) >= 0) {
                        userMoney = tMoney;
                        decimalMoney = decimalMoney.add(tMoney);
                        tMoney = tMoney.subtract(tMoney);
                    } else {
                        userMoney = crpAllMoney;
                        decimalMoney = decimalMoney.add(crpAllMoney);
                        tMoney = tMoney.subtract(crpAllMoney);
                    }
                }else {
                    tMoney = tMoney.multiply(new BigDecimal("0.5"));
                    if (crpAllMoney.compareTo(tMoney) >= 0) {
                        userMoney = tMoney;
                        decimalMoney = decimalMoney.add(tMoney);
                    } else {
                        userMoney = crpAllMoney;
                        decimalMoney = decimalMoney.add(crpAllMoney);
                        tMoney = tMoney.add(tMoney.subtract(crpAllMoney));
                    }
                }
                sendMap.put(userMoney,recharge);
                treeMap.put(i,sendMap);
            }
            // A planned total different in value from rechargeSmoney, or an empty plan, returns
            // null without any write. Example: rechargeName3 "1000" and rechargeSmoney 1000 over
            // rechargeName5 "0" records with 600 and 800 left plan 600 and 400 and pass.
            if (decimalMoney.compareTo(smoney) != 0 || MapUtil.isEmpty(treeMap)){
                logger.error("service.crp.CrpRechargeServiceImpl.updateAllCrpRechargeList.treeMap", "decimalMoney:" + decimalMoney + "nameMoney:"
                        + nameMoney + "treeMap:" + JsonUtil.buildNonDefaultBinder().toJson(treeMap));
                return null;
            }
            // Order code and rechargeName10 are kept here because the loop clears them on the
            // shared request after the first write.
            String opCode = crpUrechargelistDomain.getRechargeOpcode();
            String name10 = crpUrechargelistDomain.getRechargeName10();
            //treeMap,Integer:顺序,<BigDecimal:此可扣款处理的金额/CrpRecharge:可扣款对象>
            treeMap.forEach((k, v) -> v.forEach((key, rec) -> {
                crpMap.put("tenantCode", rec.getTenantCode());
                crpMap.put("rechargeMoney", key);
                crpMap.put("rechargeCode", rec.getRechargeCode());
                    logger.error("crpMap===", JsonUtil.buildNormalBinder().toJson(crpMap));
                updateStateByCodeAndModified(crpMap);

                CrpUrechargelistDomain copyRechargelistDomain = new CrpUrechargelistDomain();
                crpUrechargelistDomain.setRechargeMode(rec.getRechargeMode());
                try { BeanUtils.copyAllPropertys(copyRechargelistDomain, crpUrechargelistDomain); copyRechargelistDomain.setRechargeRemark(rec.getRechargeRemark());} catch (Exception e) { e.printStackTrace(); }
                copyRechargelistDomain.setRechargeType("8");
                if ("7".equals(crpUrechargelistDomain.getRechargeType())) {
                    String field = rec.getTenantCode().concat("-").concat("3-transaction_type_thre");
                    String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
                    copyRechargelistDomain.setBankcodeName(cds);
                    copyRechargelistDomain.setRechargeUrl1("sgSendgoods");
                    copyRechargelistDomain.setRechargeName9(opCode);
                } else if ("3".equals(crpUrechargelistDomain.getRechargeType())) {
                    String field = rec.getTenantCode().concat("-").concat("1-transaction_type_one");
                    String cds = SupDisUtil.getMap("DdFalgSetting-key",field);
                    copyRechargelistDomain.setBankcodeName(cds);
                    copyRechargelistDomain.setRechargeUrl1("ocContract");
                    copyRechargelistDomain.setRechargeUrl3(opCode);
                    crpUrechargelistDomain.setRechargeOpcode(null);
                }
                // Reread after the charge so the copy's remaining amount includes it.
                CrpRecharge rechargeStr = getCrpRecharge(rec.getRechargeId());
                copyRechargelistDomain.setRechargeName8(rechargeStr.getRechargeId().toString());
                copyRechargelistDomain.setRechargeUrl4(key.toString());
                copyRechargelistDomain.setRechargeSmoney(rechargeStr.getRechargeMoney().subtract(rechargeStr.getRechargeUmoney()));
                if (EmptyUtil.isEmpty(rec.getRechargeUmoney())) {
                    rec.setRechargeUmoney(BigDecimal.ZERO);
                }
                copyRechargelistDomain.setRechargeUrl2(rec.getRechargeMoney().subtract(rec.getRechargeUmoney()).toString());
                copyRechargelistDomain.setRechargeAllmoney(rec.getRechargeAmoney());
                copyRechargelistDomain.setRechargeName9(opCode);
                copyRechargelistDomain.setRechargeMode(rec.getRechargeMode());
                copyRechargelistDomain.setRechargeEnd(rec.getRechargeEnd());
                copyRechargelistDomain.setRechargeStart(rec.getRechargeStart());
                copyRechargelistDomain.setRechargeName2(rec.getRechargeName2());
                copyRechargelistDomain.setRechargeName5(rec.getRechargeName5());
                copyRechargelistDomain.setRechargeName10(name10);
                crpUrechargelistDomain.setRechargeName10(null);
                crpUrechargelistDomain.setRechargeSmoney(key);
                //存钱数据插入
                List<CrpChannelsend> list = crpUrechargelistService.saveCrpUrechargelistToMake(crpUrechargelistDomain,copyRechargelistDomain);
                //计算可扣款
                crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
                crpChannelsends.addAll(list);
            }));
        }
        return crpChannelsends;
    }

    /**
     * Refund variant of updateCrpRechargeListToMake: it charges the movement to the latest-ending
     * current recharge and sends the saved messages at once through the send pool. It returns
     * "addVd" when the user has no current recharge, the first message's code after a send, or
     * null.
     */
    @Override
    public String updateCrpRechargeListToMakeRefund(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
        if (null == crpUrechargelistDomain) {
            return null;
        }
        //获取可以退款的余额批次
        CrpUrechargelistDomain copyRechargelistDomain=new CrpUrechargelistDomain();

        logger.error("service.crp.CrpRechargeServiceImplupdateCrpRechargeListToMake.crpUrechargelistDomain==="
                ,JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));

        List<CrpRecharge> crpRechargeList=getCrpRechargeNowStarAllNew(crpUrechargelistDomain.getUserinfoCode(),null,
                crpUrechargelistDomain.getPartnerCode(),crpUrechargelistDomain.getTenantCode(),"refund");
        if (ListUtil.isEmpty(crpRechargeList)){
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListToMake.urechargelistQuery", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
            return "addVd";
        }
        // The latest-ending record comes first because of the refund order.
        CrpRecharge recha = crpRechargeList.get(0);
        Map<String, Object> crpMap=new HashMap<>();
        crpMap.put("type", "1");
        // Types "6" and "9" still require an earlier type "8" movement for the order, but the
        // recharge charged is not replaced by it.
        if ("6".equals(crpUrechargelistDomain.getRechargeType())||"9".equals(crpUrechargelistDomain.getRechargeType())){
            Map<String, Object> crptoMap=new HashMap<>();
            crptoMap.put("tenantCode", crpUrechargelistDomain.getTenantCode());
            if ("6".equals(crpUrechargelistDomain.getRechargeType())) {
                crptoMap.put("rechargeUrl3", crpUrechargelistDomain.getRechargeOpno1());
                crptoMap.put("rechargeUrl1", "ocContract");
            }else if ("9".equals(crpUrechargelistDomain.getRechargeType())){
                crptoMap.put("rechargeUrl1", "sgSendgoods");
                crptoMap.put("rechargeName9", crpUrechargelistDomain.getRechargeOpno1());
            }
            crptoMap.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
            crptoMap.put("rechargeType", "8");
            QueryResult<CrpUrechargelist> urechargelistQuery = crpUrechargelistService.queryCrpUrechargelistPage(crptoMap);
            if (null == urechargelistQuery || ListUtil.isEmpty(urechargelistQuery.getList())) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListToMake.urechargelistQuery", JsonUtil.buildNonNullBinder().toJson(crptoMap));
                return null;
            }
        }
        if (null == recha) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.crpRecharge", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
            return null;
        }
        crpMap.put("tenantCode", recha.getTenantCode());
        crpMap.put("rechargeMoney", crpUrechargelistDomain.getRechargeSmoney());
        crpMap.put("rechargeCode", recha.getRechargeCode());//退款code
        logger.error("crpMap===",JsonUtil.buildNormalBinder().toJson(crpMap));
        // The charge uses type "1" with the movement's rechargeSmoney.
        updateStateByCodeAndModified(crpMap);
        try {
            BeanUtils.copyAllPropertys(copyRechargelistDomain,crpUrechargelistDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        copyRechargelistDomain.setRechargeType("8");
        if ("6".equals(crpUrechargelistDomain.getRechargeType())) {
            //获得多租户配置的值
            String field = recha.getTenantCode().concat("-").concat("2") + "-transaction_type_two";
            String cds= SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("ocContract");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpno1());
            copyRechargelistDomain.setRechargeType(crpUrechargelistDomain.getRechargeType());
            crpUrechargelistDomain.setRechargeOpcode(null);
        }else if("9".equals(crpUrechargelistDomain.getRechargeType())){
            //获得多租户配置的值
            String field = recha.getTenantCode().concat("-").concat("4") + "-transaction_type_four";
            String cds= SupDisUtil.getMap("DdFalgSetting-key",field);
            copyRechargelistDomain.setBankcodeName(cds);
            copyRechargelistDomain.setRechargeUrl1("sgSendgoods");
            copyRechargelistDomain.setRechargeUrl3(crpUrechargelistDomain.getRechargeOpno2());
            copyRechargelistDomain.setRechargeType(crpUrechargelistDomain.getRechargeType());
        }
        // Reread after the charge so the copy's remaining amount includes it.
        CrpRecharge recharge = getCrpRecharge(recha.getRechargeId());
        copyRechargelistDomain.setRechargeName8(recharge.getRechargeId().toString());
        copyRechargelistDomain.setRechargeUrl4(crpUrechargelistDomain.getRechargeSmoney().toString());
        copyRechargelistDomain.setRechargeSmoney(recharge.getRechargeMoney().subtract(recharge.getRechargeUmoney()));

        if (EmptyUtil.isEmpty(recha.getRechargeUmoney())){
            recha.setRechargeUmoney(BigDecimal.ZERO);
        }
        copyRechargelistDomain.setRechargeUrl2(recha.getRechargeMoney().subtract(recha.getRechargeUmoney()).toString());  //充值余额

        copyRechargelistDomain.setRechargeAllmoney(recha.getRechargeAmoney());
        copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpcode());
        if ("9".equals(crpUrechargelistDomain.getRechargeType())){
            copyRechargelistDomain.setRechargeName9(crpUrechargelistDomain.getRechargeOpno1());
        }
        copyRechargelistDomain.setRechargeMode(recha.getRechargeMode());
        copyRechargelistDomain.setRechargeEnd(recha.getRechargeEnd());
        copyRechargelistDomain.setRechargeStart(recha.getRechargeStart());
        copyRechargelistDomain.setRechargeName2(recha.getRechargeName2());
        copyRechargelistDomain.setRechargeName5(recha.getRechargeName5());
        copyRechargelistDomain.setRechargeName10(copyRechargelistDomain.getRechargeName10());
        crpUrechargelistDomain.setRechargeName10(null);
        List<CrpChannelsend> crpChannelsends=crpUrechargelistService.saveCrpUrechargelistToMake(crpUrechargelistDomain,copyRechargelistDomain);
        crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
        if (ListUtil.isNotEmpty(crpChannelsends)){
            // The messages are handed to a SendPutThread on the shared send service instead of
            // being returned; the first message's opcode is returned.
            CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(), crpChannelsends));
            return crpChannelsends.get(0).getChannelsendOpcode();
        }
        return null;
    }

    /**
     * Marks the record RECHARGE_STATE_0 in memory and in the table, keeping its dataState, then
     * applies the balance through handlerCrpRecharge.
     */
    @Override
    public List<CrpChannelsend> updateCrpRechargeStar(CrpRecharge crpRecharge) {
        if (null == crpRecharge) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_0);
        updateStateCrpModel(crpRecharge.getRechargeId(), crpRecharge.getDataState(), null, map);
        return handlerCrpRecharge(crpRecharge);
    }

    /**
     * Ends the record, then books an outgoing type "10" movement for what it still carries.
     */
    @Override
    public List<CrpChannelsend> updateCrpRechargeEnd(CrpRecharge crpRecharge) {//充值批次结束
        if (null == crpRecharge) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_END);
        crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_END);
        updateStateCrpModel(crpRecharge.getRechargeId(), crpRecharge.getDataState(), null, map);

        BigDecimal money = BigDecimal.ZERO;
        //多租户配置判断是否按授信充值-授信失效
        String getddflag= FlagSettingUtils.getUrl(crpRecharge.getTenantCode(), "CrpBalance", "CrpBalance");
        // With the tenant's CrpBalance flag set, the full money is moved out and rechargeName10
        // gets a fixed label; otherwise used minus repaid. Example: used 500 and repaid 200 move
        // 300. Zero or less books nothing and returns an empty list.
        if (StringUtils.isNotBlank(getddflag)){
            money=crpRecharge.getRechargeMoney();
        }else {

            if (null == crpRecharge.getRechargeUmoney()) {
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            if (null == crpRecharge.getRechargeBmoney()) {
                crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
            }
            money = crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());
        }

        List<CrpChannelsend> relist = new ArrayList<>();
        if (money.compareTo(BigDecimal.ZERO) > 0) {
            CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
            try {
                BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
                crpUrechargelistDomain.setRechargeAllmoney(money);
                crpUrechargelistDomain.setRechargeSmoney(money);
                if (StringUtils.isNotBlank(getddflag)){
                    crpUrechargelistDomain.setRechargeName10("授信失效");
                }

                crpUrechargelistDomain.setRechargeOpcode(crpRecharge.getRechargeOpcode());
                crpUrechargelistDomain.setRechargeType("10");
                crpUrechargelistDomain.setUrechargelistDir("1");

            } catch (Exception e) {
                logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
            }
            List<CrpChannelsend> relist1 = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
            crpUrechargeService.saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
            if (null != relist1)
                relist.addAll(relist1);
        }
        return relist;
    }

    /**
     * Starts a time-based batch: state 0 with rechargeSort "3", then an incoming type "24"
     * movement for money minus used, saved through the time-specific list and account calls.
     */
    @Override
    public List<CrpChannelsend> updateCrpRechargeStarToTime(CrpRecharge crpRecharge) {//按时间-充值批次开始
        if (null == crpRecharge) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);
        map.put("rechargeSort", "3");
        crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_0);
        updateStateCrpModel(crpRecharge.getRechargeId(), crpRecharge.getDataState(), null, map);
        if (null == crpRecharge.getRechargeUmoney()) {
            crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
        }
        if (null == crpRecharge.getRechargeBmoney()) {
            crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
        }
        BigDecimal money = crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney());
        List<CrpChannelsend> relist = new ArrayList<>();
        CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
        try {
            BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
            crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());
            crpUrechargelistDomain.setRechargeSmoney(money);
            crpUrechargelistDomain.setRechargeName8(crpRecharge.getRechargeId().toString());
            crpUrechargelistDomain.setRechargeType("24");
            crpUrechargelistDomain.setUrechargelistDir("0");

        } catch (Exception e) {
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
        }
        List<CrpChannelsend> relist1 = crpUrechargelistService.saveCrpUrechargelistToTime(crpUrechargelistDomain);
        crpUrechargeService.saveOrUpdateCrpUrechargeToTime(crpUrechargelistDomain);
        if (null != relist1)
            relist.addAll(relist1);
        return relist;
    }

    /**
     * Ends a time-based batch: state END and rechargeName10 "3" are written for any record.
     */
    @Override
    public List<CrpChannelsend> updateCrpRechargeEndToTime(CrpRecharge crpRecharge) {//按时间-充值批次结束
        if (null == crpRecharge) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeState", CrpConstants.RECHARGE_STATE_END);
        map.put("rechargeName10", "3");
        crpRecharge.setRechargeState(CrpConstants.RECHARGE_STATE_END);
        updateStateCrpModel(crpRecharge.getRechargeId(), crpRecharge.getDataState(), null, map);
        // Only rechargeSort "3" records go on to the movements; others return null after the state
        // change.
        if (!"3".equals(crpRecharge.getRechargeSort())) {
            //sort = 3 按时间
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeEndToTime.rechargeSort", JsonUtil.buildNonNullBinder().toJson(crpRecharge));
            return null;
        }
        if (null == crpRecharge.getRechargeUmoney()) {
            crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
        }
        if (null == crpRecharge.getRechargeBmoney()) {
            crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
        }
        //本次批次剩余多少
        BigDecimal money = crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney());
        //本次批次欠款/-本次批次若用了但是没还
        BigDecimal amountOwed = crpRecharge.getRechargeUmoney().subtract(crpRecharge.getRechargeBmoney());//结束批次用了多少-已还款多少
        // Example: money 1000, used 600 and repaid 200 leave 400 and owe 400.
        List<CrpChannelsend> relist = new ArrayList<>();
        CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
        // Two movements are built: the saved type "23" record (amount 0, remaining in rechargeUrl,
        // debt in rechargeName7, total arrears as total money) and a second one with the remaining
        // amount and direction "1" that goes only to the account update.
        CrpUrechargelistDomain crpUrechargelistDo = new CrpUrechargelistDomain();
        try {
            if (EmptyUtil.isEmpty(crpRecharge.getRechargeBmoney())) {
                crpRecharge.setRechargeBmoney(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(crpRecharge.getRechargeUmoney())) {
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
            BeanUtils.copyAllPropertys(crpUrechargelistDo, crpRecharge);
            crpUrechargelistDo.setRechargeSmoney(money);//本批次的剩余
            crpUrechargelistDo.setUrechargelistDir("1");
            crpUrechargelistDo.setRechargeAllmoney(crpRecharge.getRechargeMoney());//批次总额
            crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());
            crpUrechargelistDomain.setRechargeSmoney(BigDecimal.ZERO);
            crpUrechargelistDomain.setRechargeUrl(money.toString());//本次批次剩余
            crpUrechargelistDomain.setRechargeName7(amountOwed.toString());//结束批次用了多少-已还款多少
            crpUrechargelistDomain.setRechargeName8(crpRecharge.getRechargeId().toString());
            crpUrechargelistDomain.setRechargeType("23");
            crpUrechargelistDomain.setUrechargelistDir("1");

            Map<String, Object> map1 = new HashMap<>();
            map1.put("tenantCode", crpRecharge.getTenantCode());
            map1.put("userinfoCode", crpRecharge.getUserinfoCode());
            QueryResult<CrpUrecharge> queryResult = crpUrechargeService.queryCrpUrechargePage(map1);
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeEndToTime.queryResult", JsonUtil.buildNonNullBinder().toJson(map1));
                return null;
            }
            //该买家所有批次已用金额-已还款金额之和
            BigDecimal amountArrears=BigDecimal.ZERO;
            // Total arrears are summed over the user's accounts returned by the query; no account
            // returns null after the state change.
            for (CrpUrecharge crp : queryResult.getList()) {
                if (EmptyUtil.isEmpty(crp.getRechargeUmoney())) {
                    crp.setRechargeUmoney(BigDecimal.ZERO);
                }
                if (EmptyUtil.isEmpty(crp.getRechargeBmoney())) {
                    crp.setRechargeBmoney(BigDecimal.ZERO);
                }
                amountArrears=amountArrears.add(crp.getRechargeUmoney().subtract(crp.getRechargeBmoney()));
            }
            //该买家所有批次欠款总和
            crpUrechargelistDomain.setRechargeAllmoney(amountArrears);
        } catch (Exception e) {
            logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
        }
        List<CrpChannelsend> relist1 = crpUrechargelistService.saveCrpUrechargelistToTime(crpUrechargelistDomain);
        crpUrechargeService.saveOrUpdateCrpUrechargeToTime(crpUrechargelistDo);
        if (null != relist1)
            relist.addAll(relist1);
        return relist;
    }

    /**
     * Books a refund against a recharge given by code: it applies the absolute refund to the
     * record with a type chosen from rechargeType, then saves a balance movement. A null request
     * or unknown code returns null.
     */
    @Override
    public List<CrpChannelsend> updateCrpRechargeBlance(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        if (null == crpRechargeDomain) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeBlance.crpRechargeDomain");
            return null;
        }
        //新退款失效批次
        CrpUrechargelistDomain copyRechargelistDomain=new CrpUrechargelistDomain();
        BigDecimal reMoney = crpRechargeDomain.getRechargeMoney();
        copyRechargelistDomain.setUrechargelistDir("0");
        // The record is read before the update so rechargeUrl2 can show what was left before the
        // refund.
        CrpRecharge oldCrpRecharge = getCrpByCode(crpRechargeDomain.getTenantCode(), crpRechargeDomain.getRechargeCode());
        if (EmptyUtil.isEmpty(oldCrpRecharge)) {
            logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeBlance.oldCrpRecharge", JsonUtil.buildNormalBinder().toJson(crpRechargeDomain));
            return null;
        }
        //原批次退款更新余额
        Map<String, Object> crpMap=new HashMap<>();
        crpMap.put("tenantCode", crpRechargeDomain.getTenantCode());
        crpMap.put("rechargeMoney", reMoney.abs());//退款增加余额、退款时还款
        crpMap.put("rechargeCode", crpRechargeDomain.getRechargeCode());//退款code
        // Type "5" by default, "51" for rechargeType "25" (which also makes the movement direction
        // "1"), and "52" for "26".
        crpMap.put("type", "5");//退款增加余额、退款时还款
        if ("25".equals(crpRechargeDomain.getRechargeType())){//退款增加余额(落地)
            copyRechargelistDomain.setUrechargelistDir("1");
            crpMap.put("type", "51");//退款增加余额(落地)
        }else if ("26".equals(crpRechargeDomain.getRechargeType())){//退款时,时间批次余额 回拨
            crpMap.put("type", "52");//退款时,时间批次余额 回拨
        }
        updateStateByCodeAndModified(crpMap);
        // Read again so the movement shows the amounts after the refund.
        CrpRecharge crpRecharge = getCrpByCode(crpRechargeDomain.getTenantCode(), crpRechargeDomain.getRechargeCode());//退款对象
        //增加余额明细
        try {
            // The reread record is copied first and the request's non-null fields over it;
            // rechargeName10 and rechargeMode are then taken back from the record.
            BeanUtils.copyAllPropertys(copyRechargelistDomain, crpRecharge);
            BeanUtils.copyAllPropertysNotNull(copyRechargelistDomain,crpRechargeDomain);
            if (EmptyUtil.isEmpty(crpRecharge.getRechargeUmoney())) {
                crpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            String randomCode = RandomUtils.generateRandom(16, 0);
            copyRechargelistDomain.setRechargeName10(crpRecharge.getRechargeName10());
            copyRechargelistDomain.setRechargeMode(crpRecharge.getRechargeMode());
            copyRechargelistDomain.setRechargeUrl3(randomCode);//随机码
            copyRechargelistDomain.setRechargeName9(null);
            copyRechargelistDomain.setRechargeSmoney(crpRecharge.getRechargeMoney().subtract(crpRecharge.getRechargeUmoney()));//批次剩余金额
            copyRechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney());//批次总额
            if (EmptyUtil.isEmpty(oldCrpRecharge.getRechargeMoney())) {
                oldCrpRecharge.setRechargeMoney(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(oldCrpRecharge.getRechargeUmoney())) {
                oldCrpRecharge.setRechargeUmoney(BigDecimal.ZERO);
            }
            // Example: before the refund, money 1000 and used 700 give rechargeUrl2 300; a refund
            // of -200 gives rechargeUrl4 200.
            copyRechargelistDomain.setRechargeUrl2(oldCrpRecharge.getRechargeMoney().subtract(oldCrpRecharge.getRechargeUmoney()).toString());//原批次剩余金额
            copyRechargelistDomain.setRechargeUrl4(crpRechargeDomain.getRechargeMoney().abs().toString());
            copyRechargelistDomain.setRechargeName8(oldCrpRecharge.getRechargeId().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<CrpChannelsend> channelsends = null;

        //新 退款失效批次
        channelsends=crpUrechargelistService.saveCrpUrechargelistToBlance(copyRechargelistDomain);
        crpUrechargeService.saveUrechargeBlance(copyRechargelistDomain);
        return channelsends;
    }
	// OPEN入账
	@Override
	public String updateCrpRechargeListByContract(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException{
		// Records a contract entry against the account matched by member (rechargeOpno), user and
		// tenant, updates the account and marks the movement state 2. It returns "error" for a
		// missing request, a non-positive amount, a duplicate, no account or a balance below the
		// amount.
		if(null == crpUrechargelistDomain){
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContract.crpUrechargelistDomain", "crpUrechargelistDomain is null");
			return "error";
		}
		// compareTo(...) != 1 rejects zero and negatives; BigDecimal.compareTo returns -1, 0 or 1.
		if(EmptyUtil.isEmpty(crpUrechargelistDomain.getRechargeSmoney()) || crpUrechargelistDomain.getRechargeSmoney().compareTo(BigDecimal.ZERO) != 1){
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.queryResult", crpUrechargelistDomain.getRechargeOpcode());
			return "error";
		};
		//查询入账信息，判断是否方法重复入账信息
		Map<String, Object> map = new HashMap<String, Object>() {{
			put("rechargeOpno", crpUrechargelistDomain.getRechargeOpno()); // 商户账号
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
			put("urechargelistDir", crpUrechargelistDomain.getUrechargelistDir());
			put("rechargeOpcode", crpUrechargelistDomain.getRechargeOpcode());
			put("dataState", 2);
		}};
		// Any live movement with the same member, user, tenant, direction and order code counts as
		// a duplicate.
		QueryResult<CrpUrechargelist> queryResult = crpUrechargelistService.queryCrpUrechargelistPage(map);
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.queryResult", map);
			return "error";
		}
		Map<String, Object> crpUmap = new HashMap<String, Object>() {{
			put("memberCode", crpUrechargelistDomain.getRechargeOpno());
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
		}};
		QueryResult<CrpUrecharge> crpUrechargeQuery = crpUrechargeService.queryCrpUrechargePage(crpUmap);
		// Takes the first account matching member, user and tenant; a missing account returns
		// "error".
		if (null == crpUrechargeQuery || ListUtil.isEmpty(crpUrechargeQuery.getList())) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContract.crpUrechargeQuery", crpUmap);
			return "error";
		}
		// The first matching account is used.
		CrpUrecharge urecharge = crpUrechargeQuery.getList().get(0);
		BigDecimal sMoney = crpUrechargelistDomain.getRechargeSmoney();
		if (EmptyUtil.isEmpty(urecharge.getRechargeSmoney())) {
			urecharge.setRechargeSmoney(BigDecimal.ZERO);
		}
		// The balance must cover the amount whatever the direction.
		if (urecharge.getRechargeSmoney().compareTo(sMoney) == -1 ) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeList.sMoney", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode() + "sMoney:" + sMoney + "rechargeSmoney:" + urecharge.getRechargeSmoney());
			return "error";
		} 
		// The movement keeps the balance before the change as total money; rechargeOpno is
		// replaced by the order code after the lookups that used it.
		crpUrechargelistDomain.setRechargeAllmoney(urecharge.getRechargeSmoney());
		crpUrechargelistDomain.setUrechargeCode(urecharge.getUrechargeCode());
		crpUrechargelistDomain.setRechargeOpno4(urecharge.getRechargeName1());
		crpUrechargelistDomain.setRechargeOpno3(urecharge.getMemberName());
		crpUrechargelistDomain.setRechargeOpno(crpUrechargelistDomain.getRechargeOpcode());
		crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain); //添加记录
		// 修改冻结
		crpUrechargelistDomain.setRechargeSmoney(sMoney);
		crpUrechargeService.updateCrpUrechargeByContract(crpUrechargelistDomain);
		//修改记录信息
		crpUrechargelistService.updateCrpUrechargelistStateByCode(crpUrechargelistDomain.getTenantCode(),
				crpUrechargelistDomain.getUrechargelistCode(), 2, 0, null);
		return "success";
	}
	// 冻结入账
	@Override
	public String updateGroupCrpRechargeListByContract(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException{
		// Same duplicate and account checks as updateCrpRechargeListByContract, but the saved
		// movement carries the balance after the change: outgoing (direction "1") subtracts and
		// must be covered, incoming ("0") adds. With rechargeUrl3 "uCode" the account of the user
		// in rechargeUrl4 is used instead.
		if(null == crpUrechargelistDomain){
			logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.crpUrechargelistDomain", "crpUrechargelistDomain is null");
			return "error";
		}
		if(EmptyUtil.isEmpty(crpUrechargelistDomain.getRechargeSmoney()) || crpUrechargelistDomain.getRechargeSmoney().compareTo(BigDecimal.ZERO) != 1){
			logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.queryResult", crpUrechargelistDomain.getRechargeOpcode());
			return "error";
		};
		//查询入账信息，判断是否方法重复入账信息
		Map<String, Object> map = new HashMap<String, Object>() {{
			put("rechargeOpno", crpUrechargelistDomain.getRechargeOpno()); // 商户账号
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
			put("urechargelistDir", crpUrechargelistDomain.getUrechargelistDir());
			put("rechargeOpcode", crpUrechargelistDomain.getRechargeOpcode());
			put("dataState", 2);
		}};
		QueryResult<CrpUrechargelist> queryResult = crpUrechargelistService.queryCrpUrechargelistPage(map);
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.queryResult", map);
			return "error";
		}
		Map<String, Object> crpUmap = new HashMap<String, Object>() {{
			put("memberCode", crpUrechargelistDomain.getRechargeOpno());
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
		}};
		QueryResult<CrpUrecharge> crpUrechargeQuery = crpUrechargeService.queryCrpUrechargePage(crpUmap);
		CrpUrecharge urecharge = crpUrechargeQuery.getList().get(0);
		BigDecimal sMoney = crpUrechargelistDomain.getRechargeSmoney();
		// The "uCode" path requires rechargeUrl4; a blank one returns "error".
		if ("uCode".equals(crpUrechargelistDomain.getRechargeUrl3())) {
			if (StringUtils.isBlank(crpUrechargelistDomain.getRechargeUrl4())) {
				logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.rechargeUrl4", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode());
				return "error";
			}
			//需要冻结账户userCode
			Map<String, Object> groupCrpUmap = new HashMap<String, Object>() {{
				put("memberCode", crpUrechargelistDomain.getRechargeOpno());
				put("userinfoCode", crpUrechargelistDomain.getRechargeUrl4());
				put("tenantCode", crpUrechargelistDomain.getTenantCode());
			}};
			QueryResult<CrpUrecharge> groupCrpUrechargeQuery = crpUrechargeService.queryCrpUrechargePage(groupCrpUmap);
			// The first account of the user named in rechargeUrl4 is used; rechargeOpno4 still
			// comes from the first account.
			CrpUrecharge groupUrecharge = groupCrpUrechargeQuery.getList().get(0);
			if (EmptyUtil.isEmpty(groupUrecharge.getRechargeSmoney())) {
				groupUrecharge.setRechargeSmoney(BigDecimal.ZERO);
			}
			if ("1".equals(crpUrechargelistDomain.getUrechargelistDir())) {
				//支出记录
				if (groupUrecharge.getRechargeSmoney().compareTo(sMoney) == -1) {
					logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.sMoney", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode() + "sMoney:" + sMoney + "rechargeSmoney:" + urecharge.getRechargeSmoney());
					return "error";
				} else {
					// Example: balance 1000 and outgoing 200 store 800 on the movement.
					crpUrechargelistDomain.setRechargeSmoney(groupUrecharge.getRechargeSmoney().subtract(sMoney));
				}
			} else if ("0".equals(crpUrechargelistDomain.getUrechargelistDir())) {
				//收入记录
				crpUrechargelistDomain.setRechargeSmoney(groupUrecharge.getRechargeSmoney().add(sMoney));
			}
			crpUrechargelistDomain.setRechargeAllmoney(groupUrecharge.getRechargeSmoney());
			crpUrechargelistDomain.setUrechargeCode(groupUrecharge.getUrechargeCode());
			crpUrechargelistDomain.setRechargeOpno4(urecharge.getRechargeName1());
			crpUrechargelistDomain.setRechargeOpno3(groupUrecharge.getMemberName());
		} else {
			if (EmptyUtil.isEmpty(urecharge.getRechargeSmoney())) {
				urecharge.setRechargeSmoney(BigDecimal.ZERO);
			}
			if ("1".equals(crpUrechargelistDomain.getUrechargelistDir())) {
				//支出记录
				if (urecharge.getRechargeSmoney().compareTo(sMoney) == -1) {
					logger.error("service.crp.CrpRechargeServiceImpl.updateGroupCrpRechargeListByContract.sMoney", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode() + "sMoney:" + sMoney + "rechargeSmoney:" + urecharge.getRechargeSmoney());
					return "error";
				} else {
					crpUrechargelistDomain.setRechargeSmoney(urecharge.getRechargeSmoney().subtract(sMoney));
				}
			} else if ("0".equals(crpUrechargelistDomain.getUrechargelistDir())) {
				//收入记录
				crpUrechargelistDomain.setRechargeSmoney(urecharge.getRechargeSmoney().add(sMoney));
			}
			crpUrechargelistDomain.setRechargeAllmoney(urecharge.getRechargeSmoney());
			crpUrechargelistDomain.setUrechargeCode(urecharge.getUrechargeCode());
			crpUrechargelistDomain.setRechargeOpno4(urecharge.getRechargeName1());
			crpUrechargelistDomain.setRechargeOpno3(urecharge.getMemberName());
		}
		crpUrechargelistDomain.setRechargeOpno(crpUrechargelistDomain.getRechargeOpcode());
		crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain); //添加记录
		// 修改冻结
		crpUrechargelistDomain.setRechargeSmoney(sMoney);
		crpUrechargeService.updateCrpUrechargeByContract(crpUrechargelistDomain);
		//修改记录信息
		crpUrechargelistService.updateCrpUrechargelistStateByCode(crpUrechargelistDomain.getTenantCode(),
				crpUrechargelistDomain.getUrechargelistCode(), 2, 0, null);
		return "success";
	}
	// 审核B2B充值记录
	@Override
	public List<CrpChannelsend> auditCrpRechargeB2B(Map<String, Object> map) throws ApiException {
		
		// B2B audit: rechargeId and dataState must be present and numeric. The new dataState is
		// stored by selective update and, for 2, the B2B account is credited before the update
		// message is returned.
		Integer rechargeId = Integer.parseInt(map.get("rechargeId").toString());
		Integer dataState = Integer.parseInt(map.get("dataState").toString());
		
		CrpRecharge crpRecharge = getCrpModelById(rechargeId);
		if (null == crpRecharge) {
			throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrp.null","数据为空");
		}
		crpRecharge.setDataState(dataState);
		setCrpUpdataDefault(crpRecharge);
		updateByPrimaryKeyModel(crpRecharge);
		if (dataState == 2) {
			handlerCrpRechargeB2B(crpRecharge);
		}
		// 提交信息到频道
		List<CrpRecharge> list=new ArrayList<>();
		list.add(crpRecharge);
		
		return buidPmChannelsendStr(list, "update");
	}
	/**
	 * <p>操作余额</p>
	 * <p>添加充值记录</p>
	 * @param crpRecharge
	 */
	private List<CrpChannelsend> handlerCrpRechargeB2B(CrpRecharge crpRecharge) {
		// Credits a B2B recharge: the movement shows the balance after the credit, and the account
		// update gets the credited amount.
		if (null == crpRecharge) {
			logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge.crpRecharge", "crpRecharge is null");
			return null;
		}
		// As in handlerCrpRecharge, a record is rejected only when its dataState is not 2 and its
		// recharge state is not RECHARGE_STATE_0.
		if (crpRecharge.getDataState().intValue() != 2 
				&& crpRecharge.getRechargeState().intValue() != CrpConstants.RECHARGE_STATE_0.intValue()) {
			logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge.crpRecharge.dataState", JsonUtil.buildNormalBinder().toJson(crpRecharge));
			return null;
		}
		CrpUrechargelistDomain	crpUrechargelistDomain = new CrpUrechargelistDomain();
		crpUrechargelistDomain.setRechargeOpcode(crpRecharge.getRechargeOpcode());
		BigDecimal rechargeMoney = BigDecimal.ZERO;
		try {
			BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpRecharge);
			
			BigDecimal money = BigDecimal.ZERO;
			Map<String, Object> objectMap =new HashMap<>();
			objectMap.put("tenantCode", crpRecharge.getTenantCode());
			objectMap.put("userinfoCode", crpRecharge.getUserinfoCode());
			// The current balance comes from the user's first account; none, or a missing balance,
			// counts as zero.
			QueryResult<CrpUrecharge> urechargeQuery = crpUrechargeService.queryCrpUrechargePage(objectMap);
			if (null != urechargeQuery && ListUtil.isNotEmpty(urechargeQuery.getList())
					&& !EmptyUtil.isEmpty(urechargeQuery.getList().get(0).getRechargeSmoney())) {
				money = urechargeQuery.getList().get(0).getRechargeSmoney();
			}
			
			// Example: balance 300 and recharge 200 show 500 on the movement.
			crpUrechargelistDomain.setRechargeAllmoney(crpRecharge.getRechargeMoney().add(money));
			crpUrechargelistDomain.setRechargeSmoney(crpRecharge.getRechargeMoney().add(money));
			rechargeMoney = crpRecharge.getRechargeMoney();
			//加钱
			crpUrechargelistDomain.setRechargeUrl4(crpRecharge.getRechargeMoney().toString());
			crpUrechargelistDomain.setUrechargelistDir("0");
		} catch (Exception e) {
			logger.error("service.crp.CrpRechargeServiceImpl.handlerCrpRecharge", e);
		}
		List<CrpChannelsend> channelsends = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
		// After the save the amount is reset to the recharge money, so the account update receives
		// 200 in that example, not 500.
		crpUrechargelistDomain.setRechargeSmoney(rechargeMoney);
		crpUrechargeService.saveOrUpdateCrpUrechargeB2B(crpUrechargelistDomain);
		return channelsends;
	}
	// 修改B2B账户余额
	@Override
	public String updateCrpRechargeListByContractB2B(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException{
		// B2B version of the contract entry: the account is matched by user and tenant only, the
		// duplicate check omits the member, and the movement also takes the account's channel code
		// and name. Outgoing entries must be covered by the balance.
		if(null == crpUrechargelistDomain){
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.crpUrechargelistDomain", "crpUrechargelistDomain is null");
			return "error";
		}
		if(EmptyUtil.isEmpty(crpUrechargelistDomain.getRechargeSmoney()) || crpUrechargelistDomain.getRechargeSmoney().compareTo(BigDecimal.ZERO) != 1){
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.queryResult", crpUrechargelistDomain.getRechargeOpcode());
			return "error";
		};
		//查询入账信息，判断是否方法重复入账信息
		Map<String, Object> map = new HashMap<String, Object>() {{
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
			put("urechargelistDir", crpUrechargelistDomain.getUrechargelistDir());
			put("rechargeOpcode", crpUrechargelistDomain.getRechargeOpcode());
			put("dataState", 2);
		}};
		QueryResult<CrpUrechargelist> queryResult = crpUrechargelistService.queryCrpUrechargelistPage(map);
		if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.queryResult", map);
			return "error";
		}
		Map<String, Object> crpUmap = new HashMap<String, Object>() {{
			put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
			put("tenantCode", crpUrechargelistDomain.getTenantCode());
		}};
		QueryResult<CrpUrecharge> crpUrechargeQuery = crpUrechargeService.queryCrpUrechargePage(crpUmap);
		if (null == crpUrechargeQuery || ListUtil.isEmpty(crpUrechargeQuery.getList())) {
			logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.crpUrechargeQuery", crpUmap);
			return "error";
		}
		// The first matching account is used.
		CrpUrecharge urecharge = crpUrechargeQuery.getList().get(0);
		BigDecimal sMoney = crpUrechargelistDomain.getRechargeSmoney();
		if (EmptyUtil.isEmpty(urecharge.getRechargeSmoney())) {
			 urecharge.setRechargeSmoney(BigDecimal.ZERO);
		}
		if ("1".equals(crpUrechargelistDomain.getUrechargelistDir())) {
		//支出记录
			if (urecharge.getRechargeSmoney().compareTo(sMoney) == -1) {
				logger.error("service.crp.CrpRechargeServiceImpl.updateCrpRechargeListByContractB2B.sMoney", "rechargeOpcode:" + crpUrechargelistDomain.getRechargeOpcode() + "sMoney:" + sMoney + "rechargeSmoney:" + urecharge.getRechargeSmoney());
				return "error";
			} else {
				crpUrechargelistDomain.setRechargeSmoney(urecharge.getRechargeSmoney().subtract(sMoney));
			}
		} else if ("0".equals(crpUrechargelistDomain.getUrechargelistDir())) {
		//收入记录
			crpUrechargelistDomain.setRechargeSmoney(urecharge.getRechargeSmoney().add(sMoney));
		}
		// Example: balance 1000 and incoming 250 store 1250, with rechargeAllmoney the balance
		// before.
		crpUrechargelistDomain.setChannelCode(urecharge.getChannelCode());
		crpUrechargelistDomain.setChannelName(urecharge.getChannelName());
		crpUrechargelistDomain.setRechargeAllmoney(urecharge.getRechargeSmoney());
		crpUrechargelistDomain.setUrechargeCode(urecharge.getUrechargeCode());
		crpUrechargelistDomain.setRechargeUrl4(sMoney.toString());
		crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain); //添加记录
		// The movement keeps the resulting balance, while the account update receives the change.
		crpUrechargelistDomain.setRechargeSmoney(sMoney);
		crpUrechargeService.saveOrUpdateCrpUrechargeB2B(crpUrechargelistDomain);
		//修改记录信息
		crpUrechargelistService.updateCrpUrechargelistStateByCode(crpUrechargelistDomain.getTenantCode(),
				crpUrechargelistDomain.getUrechargelistCode(), 2, 0, null);
		return "success";
	}

	/**
	 * Count with the same filters as queryCrpPage; a failed count gives 0.
	 */
	@Override
	public Integer queryCrpRechargeCount(Map<String, Object> map) {
		return countCrp(map);
	}
}
