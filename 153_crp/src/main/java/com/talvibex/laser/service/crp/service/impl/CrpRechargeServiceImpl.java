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

public class CrpRechargeServiceImpl extends BaseServiceImpl implements CrpRechargeService {
    private static final String SYS_CODE = "service.crp.CrpRechargeServiceImpl";
    private CrpChannelsendService crpChannelsendService;
    private CrpRechargeMapper crpRechargeMapper;
    private CrpUrechargeService crpUrechargeService;
    private CrpUrechargelistService crpUrechargelistService;
    
  
    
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

    private Date getSysDate() {
        try {
            return this.crpRechargeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid; any non-empty text names the failed checks
     * and makes createCrpRecharge throw.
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

    private void setCrpDefault(CrpRecharge crpRecharge) {
        if (null == crpRecharge) {
            return;
        }
        // New rows default to dataState 1 unless the caller set a state.
        if (null == crpRecharge.getDataState()) {
            crpRecharge.setDataState(Integer.valueOf(1));
        }
        // Create and modified times come from the database clock, not the JVM clock; if that read
        // fails both stay null on a new row.
        Date date = getSysDate();
        if (null == crpRecharge.getGmtCreate()) {
            crpRecharge.setGmtCreate(date);
        }
        crpRecharge.setGmtModified(date);
        // A code is generated only when none was supplied, so a caller-provided rechargeCode is
        // kept as given.
        if (StringUtils.isBlank(crpRecharge.getRechargeCode())) {
            crpRecharge.setRechargeCode(getNo((String) null, "CrpRecharge", "crpRecharge", crpRecharge.getTenantCode()));
        }
    }

    private int getCrpMaxCode() {
        int code = 0;
        try {
            code = this.crpRechargeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.getCrpMaxCode", e);
        }
        return code;
    }

    private void setCrpUpdataDefault(CrpRecharge crpRecharge) {
        if (null == crpRecharge) {
            return;
        }
        crpRecharge.setGmtModified(getSysDate());
    }

    @Override
    public List<CrpChannelsend> saveCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException {
        if (null == crpRechargeDomain) {
            return null;
        }
        // A blank rechargeType defaults to "0" and an empty rechargeState to open before the
        // domain is copied, so stored rows always carry both values.
        if(StringUtils.isBlank(crpRechargeDomain.getRechargeType())){
        	crpRechargeDomain.setRechargeType("0");
        }
        if(EmptyUtil.isEmpty(crpRechargeDomain.getRechargeState())){
        	crpRechargeDomain.setRechargeState(CrpConstants.RECHARGE_STATE_OPEN);//默认开启
        }
        
        return saveCrpRechargeRe(crpRechargeDomain);
    }
    private List<CrpChannelsend> saveCrpRechargeRe(CrpRechargeDomain crpRechargeDomain) throws ApiException {

    	// Validation, defaulting and code generation all happen before the insert, so the
    	// generated rechargeCode is already on the row that is serialised for the send record.
    	CrpRecharge ctCustrel = createCrpRecharge(crpRechargeDomain);
        saveCrpModel(ctCustrel);
        List<CrpRecharge> list = new ArrayList<CrpRecharge>(); 
        list.add(ctCustrel);
        
        // One send record of direction "insert" is produced per saved recharge; the caller
        // receives what saveCrpBatch returns.
        return buidPmChannelsend( list, "insert");

    }
    
//      生成充值数据的发送记录
    private List<CrpChannelsend> buidPmChannelsend(List<CrpRecharge> pmPromotionList, String dri) {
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
          pmChannelsendList = crpChannelsendService.saveCrpBatch(disChannelsendDomainList);
          return pmChannelsendList;
		
	}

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

    private void saveCrpBatchModel(List<CrpRecharge> crpRechargeList) throws ApiException {
        if (null != crpRechargeList && !crpRechargeList.isEmpty()) {
            try {
                this.crpRechargeMapper.insertBatch(crpRechargeList);
            } catch (Exception e) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.saveCrpBatchModel.ex", e);
            }
        }
    }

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

    private void delCrpModelByCode(Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            int i = 0;
            try {
                i = this.crpRechargeMapper.delByCode(map);
            } catch (Exception e) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.delCrpModelByCode.ex", e);
            }
            // Exactly one row must be affected; zero or several deleted rows raise an exception so
            // the surrounding transaction can fail.
            if (1 != i) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.delCrpModelByCode.num");
            }
        }
    }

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

    private void updateStateCrpModel(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null != rechargeId && null != dataState) {
            Map<String, Object> map = new HashMap<>();
            map.put("rechargeId", rechargeId);
            map.put("dataState", dataState);
            map.put("oldDataState", oldDataState);
            if (null != expmap && !expmap.isEmpty()) {
                map.putAll(expmap);
            }
            int i = 0;
            try {
                i = this.crpRechargeMapper.updateStateByPrimaryKey(map);
            } catch (Exception e) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModel.ex", e);
            }
            // State updates accept any positive count, unlike the single-row checks above. A zero
            // count means the row was missing or no longer in oldDataState.
            if (i <= 0) {
                throw new ApiException("service.crp.CrpRechargeServiceImpl.updateStateCrpModel.null");
            }
        }
    }
    /**锁定充值数据**/
    private boolean lockRechargesData(Map<String, Object> map) {
		if (map.isEmpty()) {
			return false;
		}
		int i = 0;
		try {
			i = this.crpRechargeMapper.lockDataByCode(map);
			return i > 0 ? true : false;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".lockGoodsData", map.toString(), e);
		}

	}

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

    private CrpRecharge makeCrp(CrpRechargeDomain crpRechargeDomain, CrpRecharge crpRecharge) {
        if (null == crpRechargeDomain) {
            return null;
        }
        if (null == crpRecharge) {
            crpRecharge = new CrpRecharge();
        }
        try {
            // Only non-null domain properties are copied, so existing values on a passed-in model
            // are not overwritten with nulls.
            BeanUtils.copyAllPropertysNotNull(crpRecharge, crpRechargeDomain);
            return crpRecharge;
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.makeCrp", e);
            return null;
        }
    }

    private CrpRechargeReDomain makeCrpRechargeReDomain(CrpRecharge crpRecharge) {
        if (null == crpRecharge) {
            return null;
        }
        CrpRechargeReDomain crpRechargeReDomain = new CrpRechargeReDomain();
        try {
            // All properties are copied, nulls included, onto a fresh result object.
            BeanUtils.copyAllPropertys(crpRechargeReDomain, crpRecharge);
            return crpRechargeReDomain;
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.makeCrpRechargeReDomain", e);
            return null;
        }
    }

    private List<CrpRecharge> queryCrpModelPage(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryCrpModel", e);
            return null;
        }
    }
    
    private List<CrpRecharge> queryBmoneyModel(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.queryBmoney(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryBmoneyModel", e);
            return null;
        }
    }
    private List<CrpRecharge> queryBmoneyToAutomatic(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.queryBmoneyToAutomatic(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryBmoneyToAutomatic", e);
            return null;
        }
    }

    private List<CrpRecharge> queryRechargeGroup(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.queryRechargeGroup(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryCrpModel", e);
            return null;
        }
    }

    private List<CrpRechargeReDomain> queryCrpModelPageList(Map<String, Object> parammap) {
        try {
            return this.crpRechargeMapper.queryCrpRechargePageList(parammap);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.queryCrpModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 both when nothing matches and when the count query fails, so callers cannot tell
     * the two apart.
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

	private int countCrpRechargeRe(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.crpRechargeMapper.countCrpRechargeRe(map);
        } catch (Exception e) {
            this.logger.error("service.crp.CrpRechargeServiceImpl.countCrp", e);
        }
        return i;
	}

    

    private CrpRecharge createCrpRecharge(CrpRechargeDomain crpRechargeDomain) {
        String msg = checkCrp(crpRechargeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.saveCrp.checkCrp",  msg);
        }
        // makeCrp returns null if property copying fails; setCrpDefault then does nothing and the
        // next line throws a NullPointerException.
        CrpRecharge crpRecharge = makeCrp(crpRechargeDomain, (CrpRecharge) null);
        setCrpDefault(crpRecharge);
        // The generated code is copied back onto the caller's domain object so the caller can see
        // the code the row was saved under.
        crpRechargeDomain.setRechargeCode(crpRecharge.getRechargeCode());
        return crpRecharge;
    }

	@Override
	public List<CrpChannelsend> saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList)
			throws ApiException {
		// Each entry is saved on its own through saveCrpRecharge, so an exception part-way leaves
		// earlier entries already inserted. Null entries add nothing. An empty or null list
		// returns null, not an empty list.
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



	@Override
	public List<CrpChannelsend> updateCrpRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState,Map<String,Object> map)
			throws ApiException {
        // The id is required and must match an existing row; either failure throws instead of
        // returning null.
        if (null == rechargeId) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeState.null");
        }
        CrpRecharge crpRecharge = getCrpRecharge(rechargeId);
        if(null==crpRecharge){
        	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeState.crpRecharge",rechargeId+"");
        }
        return updateCrpRechargeStateAll(crpRecharge,dataState,oldDataState,map);
	}



	public List<CrpChannelsend> updateCrpRechargeStateAll(CrpRecharge crpRecharge, Integer dataState,Integer oldDataState, Map<String, Object> map)
			throws ApiException {
        if (null == crpRecharge) {
            throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeStateAll.null");
        }
		if(null==map){
			map=new HashMap<String, Object>();
		}
		// Status is only recomputed for recharges whose rechargeState equals RECHARGE_STATE_OPEN;
		// for any other state the map passes through unchanged to the state update. A null
		// rechargeState on the loaded row makes compareTo throw.
		if( CrpConstants.RECHARGE_STATE_OPEN.compareTo(crpRecharge.getRechargeState())==0 ){//启动，计算处于生效中状态和失效
			// When both rechargeName3 and rechargeName4 are supplied they are parsed as the new
			// start and end times and override the stored rechargeStart/rechargeEnd; otherwise the
			// stored dates decide the state.
			if(map.containsKey("rechargeName3")&&map.containsKey("rechargeName4")){
				logger.info("service.crp.CrpRechargeServiceImpl.updateCrpRechargeStateAll.date", map.get("rechargeName3")+"  "+map.get("rechargeName4"));
            	Date dateStart=null,dateEnd=null;
            	try {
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
            	// Parsed dates are written back through the update map even when they are null, so
            	// the update statement receives both keys whenever both names were sent.
            	map.put("rechargeStart", dateStart);
            	map.put("rechargeEnd", dateEnd);
			}else{
            	if(dataState.intValue()==2&&(null==crpRecharge.getRechargeStart()||crpRecharge.getRechargeStart().getTime()<=new Date().getTime())){
            		map.put("rechargeState", CrpConstants.RECHARGE_STATE_0);//生效中
            	}
            	if(dataState.intValue()==2&&null!=crpRecharge.getRechargeEnd()&&crpRecharge.getRechargeEnd().getTime()<=new Date().getTime()){
            		map.put("rechargeState",CrpConstants.RECHARGE_STATE_END);//已失效
            	}
			}


		}
        // The state change goes through first and throws if no row matched rechargeId and
        // oldDataState, so the follow-up work below only runs after a successful transition.
        updateStateCrpModel(crpRecharge.getRechargeId(), dataState, oldDataState, map);
        // Only a move to dataState 2 produces follow-up records; every other transition returns
        // null after the update. The comparison unboxes dataState, so a null value throws here.
        if(dataState!=2){ //要启动
        	return null;
        }
        // The row is read again so that handlerCrpRecharge and the outgoing JSON reflect the state
        // and dates just written, not the copy loaded before the update.
        crpRecharge = getCrpRecharge(crpRecharge.getRechargeId());
        List<CrpChannelsend> relist = null;
        String getddflag = FlagSettingUtils.getUrl(crpRecharge.getTenantCode(),"CrpBalance","CrpBalance");
        // An absent rechargeState in the map is treated as 1, which never triggers handling when
        // the CrpBalance flag is set. Example: map without rechargeState and a non-blank flag
        // gives 1, so handlerCrpRecharge is skipped.
        Integer rechargeState = null==map.get("rechargeState")?1:Integer.valueOf(map.get("rechargeState").toString());
        // With a CrpBalance flag configured for the tenant, handling runs only when the recharge
        // has just become active (state 0). With no flag it runs on every move to dataState 2.
        if(StringUtils.isNotBlank(getddflag)&&rechargeState==0){
        	relist= handlerCrpRecharge(crpRecharge);
        }else if(StringUtils.isBlank(getddflag)){
        	relist= handlerCrpRecharge(crpRecharge);
        }
        List<CrpRecharge> list = new ArrayList<CrpRecharge>(); 
        list.add(crpRecharge);
        // The update send record is always built; handler results are appended after it, so the
        // returned list starts with the update record when one is produced.
        List<CrpChannelsend> relistm=buidPmChannelsendStr(list,"update");
        if(null==relistm ){
        	relistm= new ArrayList<CrpChannelsend>(); 
        }
        if(null!=relist){
        	relistm.addAll(relist);			
        }
		return relistm;
	}



	@Override
	public List<CrpChannelsend> updateCrpRechargeStateByCode(String tenantCode, String rechargeCode, Integer dataState, Integer oldDataState,Map<String,Object> map)
			throws ApiException {
        // A missing recharge for the tenant and code throws, carrying the code, before any state
        // change.
        CrpRecharge crpRecharge = getCrpByCode(tenantCode,rechargeCode);
        if(null==crpRecharge){
        	throw new ApiException("service.crp.CrpRechargeServiceImpl.updateCrpRechargeStateByCode.crpRecharge",rechargeCode+"");
        }
        return updateCrpRechargeStateAll(crpRecharge,dataState,oldDataState,map);
      
	}

	
	
	
}
