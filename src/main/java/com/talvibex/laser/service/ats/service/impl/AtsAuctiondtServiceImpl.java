/*
 * Records and settles auction order rows (deposit, commission, penalty) for each auction, member
 * and tenant through a MyBatis-style mapper, and moves money between member accounts. New orders
 * are validated, filled with defaults and inserted; depending on their type, the payer's deposit
 * rows, enrollment state or bid-info state are adjusted first. Commission, commission refund and
 * deposit confiscation each change the order's state, then either submit a transfer to the
 * internal "ta" service (`internalInvoke`) or post a payment to the EPay HTTP endpoint and record
 * two ledger rows through the "vd" service. Deposit rows (type "1") for the same auction and payer
 * are the shared pool these flows draw from or refill.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsAuctionUserginfoMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctiondtMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctiondtDomain;
import com.talvibex.laser.service.ats.domain.AtAuctiondtReDomain;
import com.talvibex.laser.service.ats.domain.TaTransferaDomain;
import com.talvibex.laser.service.ats.domain.TaTransferaListDomain;
import com.talvibex.laser.service.ats.domain.UmUserinfo;
import com.talvibex.laser.service.ats.domain.VdFaccountInfo;
import com.talvibex.laser.service.ats.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionUserginfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctiondt;
import com.talvibex.laser.service.ats.service.AtsAuctionEnrollService;
import com.talvibex.laser.service.ats.service.AtsAuctionWinService;
import com.talvibex.laser.service.ats.service.AtsAuctiondtService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 拍卖场次订单记录服务实现
 */
public class AtsAuctiondtServiceImpl extends BaseServiceImpl implements AtsAuctiondtService {
    /**
     * Prefix for every log key and ApiException code raised here, so each failure names this class
     * plus the method, e.g. SYS_CODE + ".saveAuctiondtModel.ex".
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".AtAuctiondtServiceImpl";
	
    /**
     * Injected through its setter; every read, insert, update and delete of order rows below goes
     * through this mapper.
     */
    private AtsAuctiondtMapper atsAuctiondtMapper;
	public void setAtsAuctionWinService(AtsAuctionWinService atsAuctionWinService) {
		this.atsAuctionWinService = atsAuctionWinService;
	}

	/**
	 * Mapper for the bidder info rows that saveAuctiondt and saveAuctiondtBatch move to state 1.
	 */
	private AtsAuctionUserginfoMapper atsAuctionUserginfoMapper;

	public void setAtsAuctionUserginfoMapper(AtsAuctionUserginfoMapper atsAuctionUserginfoMapper) {
		this.atsAuctionUserginfoMapper = atsAuctionUserginfoMapper;
	}

	/**
	 * Used only to set the win record's state when a type "2" order is saved.
	 */
	private AtsAuctionWinService atsAuctionWinService;

    private AtsAuctionEnrollService atsAuctionEnrollService ;

    /**
     * Looks the enrollment service up by bean name on first use and caches it in the field; every
     * enrollment call in this class goes through this getter rather than the field.
     */
    public AtsAuctionEnrollService getAtAuctionEnrollService() {
        if(null == atsAuctionEnrollService) {
        	atsAuctionEnrollService = (AtsAuctionEnrollService) ApplicationContextUtil.getService("atsAuctionEnrollService");
        }
        return atsAuctionEnrollService;
    }

    public void setAtsAuctiondtMapper(AtsAuctiondtMapper atsAuctiondtMapper) {
        this.atsAuctiondtMapper = atsAuctiondtMapper;
    }
    /**
     * Takes the current time from the database rather than the JVM clock; on any error it logs and
     * returns null, so callers may store a null timestamp.
     */
    private Date getSysDate(){
        try{
            return this.atsAuctiondtMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns "" when the domain is valid, otherwise the concatenated reasons; callers treat any
     * non-blank result as a rejection. Only a null domain and a blank tenant code are checked.
     */
    private String checkAuctiondt(AtAuctiondtDomain atAuctiondtDomain) {
        if (null == atAuctiondtDomain) {
            return "参数为空";
        }
        String msg = "";
		if (StringUtils.isBlank(atAuctiondtDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
        return msg;
    }

    /**
     * Fills defaults before insert: data state 0 if unset, creation time only if unset,
     * modification time always, and a generated order code only when none was supplied, so a
     * caller-given code is kept.
     */
    private void setAuctiondtDefault(AtSingleAuctiondt atSingleAuctiondt) {
        if (null == atSingleAuctiondt) {
            return;
        }
		if (null == atSingleAuctiondt.getDataState()) {
			atSingleAuctiondt.setDataState(0);
		}
        // Fetched once so the creation and modification times are the same value on a new row.
        Date date = this.getSysDate();
		if (null == atSingleAuctiondt.getGmtCreate()) {
			atSingleAuctiondt.setGmtCreate(date);
		}
		atSingleAuctiondt.setGmtModified(date);
		// The generated number is scoped by the order's tenant code; the returned code is what
		// saveAuctiondt hands back to its caller.
		if (StringUtils.isBlank(atSingleAuctiondt.getAuctionDtCode())) {
			atSingleAuctiondt.setAuctionDtCode(
		    		this.getNo(null, "AtAuctiondt", "atAuctiondt", atSingleAuctiondt.getTenantCode()));
		}
    }
    /**
     * Falls back to 0 when the mapper call fails, so 0 is returned both for an empty result and
     * for an error.
     */
    private int getAuctiondtMaxCode(){
    	int code = 0;
        try{
            return this.atsAuctiondtMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAuctiondtMaxCode", e);
            return code;
        }
    }
    
    /**
     * Only the modification time is refreshed on update; creation time and code stay as loaded.
     */
    private void setAuctiondtUpdataDefault(AtSingleAuctiondt atSingleAuctiondt) {
        if (null == atSingleAuctiondt) {
            return;
        }
        atSingleAuctiondt.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; any mapper failure is wrapped in an ApiException carrying the
     * cause.
     */
    private void saveAuctiondtModel(AtSingleAuctiondt atSingleAuctiondt) throws ApiException {
        if (null == atSingleAuctiondt) {
            return;
        }
        try {
            this.atsAuctiondtMapper.insert(atSingleAuctiondt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctiondtModel.ex",e);
        }
    }

	/**
	 * Sets the win record to state 1 with an expected old state of 0; a null id is skipped
	 * silently.
	 */
	private void updateAtAuctionWinState(Integer atAuctionWinId) throws ApiException {
		if (null == atAuctionWinId) {
			return;
		}
		try {
			atsAuctionWinService.updateatAuctionWinState(atAuctionWinId,1,0, null);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateAtAuctionWinState.ex",e);
		}
	}

    /**
     * Inserts the whole list in one mapper call; null or empty lists are ignored.
     */
    private void saveAuctiondtBatchModel(List<AtSingleAuctiondt> atSingleAuctiondtList) throws ApiException {
        if (null == atSingleAuctiondtList || atSingleAuctiondtList.isEmpty()) {
            return;
        }
        try {
            this.atsAuctiondtMapper.insertBatch(atSingleAuctiondtList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctiondtBatchModel.ex",e);
        }
    }

    /**
     * Returns null both for a null id and for a lookup failure, which is logged.
     */
    private AtSingleAuctiondt getAuctiondtModelById(Integer auctionDtId) {
        if(null == auctionDtId){
            return null;
        }
        try {
            return this.atsAuctiondtMapper.selectByPrimaryKey(auctionDtId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAuctiondtModelById", e);
            return null;
        }
    }

    /**
     * The map holds tenantCode and auctionDtCode; an empty map returns null without touching the
     * mapper.
     */
    private AtSingleAuctiondt getAuctiondtModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.atsAuctiondtMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAuctiondtModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deletion by code must affect exactly one row; zero or several rows raise a ".num"
     * ApiException.
     */
    private void delAuctiondtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.atsAuctiondtMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAuctiondtModelByCode.ex",e);
        }
        if(1 != i) {
            throw new ApiException(SYS_CODE+".delAuctiondtModelByCode.num");
        }
    }

    /**
     * Like the delete by code: exactly one row must be removed or an ApiException is thrown.
     */
    private void deleteAuctiondtModel(Integer auctionDtId) throws ApiException {
        if(null == auctionDtId){
            return ;
        }
        int i = 0;
        try {
            i = this.atsAuctiondtMapper.deleteByPrimaryKey(auctionDtId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAuctiondtModel.ex",e);
        }
        if(1 != i) {
            throw new ApiException(SYS_CODE+".deleteAuctiondtModel.num");
        }
    }

    /**
     * Full update by primary key, which writes every column from the model; the count must be
     * exactly 1.
     */
    private void updateAuctiondtModel(AtSingleAuctiondt atSingleAuctiondt) throws ApiException {
        if (null == atSingleAuctiondt) {
            return;
        }
        int i = 0;
        try {
            i = this.atsAuctiondtMapper.updateByPrimaryKey(atSingleAuctiondt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctiondtModel.ex",e);
        }
        if (1!= i) {
            throw new ApiException(SYS_CODE+".updateAuctiondtModel.num");
        }
    }
    /**
     * Selective update: only non-null fields of the model are written, which lets callers build a
     * model holding just an id and an amount.
     */
    private void updateAuctiondtSelective(AtSingleAuctiondt atSingleAuctiondt) throws ApiException {
        if (null == atSingleAuctiondt) {
            return;
        }
        int i = 0;
        try {
            i = this.atsAuctiondtMapper.updateByPrimaryKeySelective(atSingleAuctiondt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctiondtSelective.ex",e);
        }
        if (1!= i) {
            throw new ApiException(SYS_CODE+".updateAuctiondtSelective.num");
        }
    }
    
	/**
	 * Builds the parameter map from id, new state and old state plus any extra keys, then requires
	 * at least one updated row.
	 */
	private void updateStateAuctiondtModel(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if(null == auctionDtId || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionDtId", auctionDtId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// The audit time is put into the caller's map when one is given, so that map carries an
		// "auctionAudit" key after the call.
		if (null == expmap) {
			expmap = new HashMap<String, Object>();
		}
		expmap.put("auctionAudit", getSysDate());
		// The extra keys are merged last, so any of them named auctionDtId, dataState or
		// oldDataState replace the values set above.
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
        } 
        int i = 0;
        try {
            i = this.atsAuctiondtMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModel.ex",e);
        }
        if (i < 1) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModel.ex","修改失败");
        }
    }
    
	/**
	 * Same map building as updateStateAuctiondtModel but through the mapper's ForCheck statement
	 * and without adding an audit time; a zero count raises an error whose message includes the
	 * parameter map.
	 */
	private void updateStateAuctiondtModelForCheck(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if(null == auctionDtId || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionDtId", auctionDtId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.atsAuctiondtMapper.updateStateByPrimaryKeyForCheck(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelForCheck.ex",e);
        }
        if (i < 1) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelForCheck.ex","修改失败"+map);
        }
    }

	/**
	 * Identifies the row by tenant and order code; a blank code or null state returns without an
	 * update.
	 */
	private void updateStateAuctiondtModelByCode(String tenantCode, String auctionDtCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if(StringUtils.isBlank(auctionDtCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("auctionDtCode", auctionDtCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
        }
        // The affected row count is captured here but no minimum is enforced, unlike the ForCheck
        // variant below.
        int i = 0;
        try {
            i = this.atsAuctiondtMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelByCode.ex",e);
        }
    }
    
	/**
	 * Code-keyed counterpart of updateStateAuctiondtModelForCheck: at least one row must change or
	 * an ApiException with the map is thrown.
	 */
	private void updateStateAuctiondtModelByCodeForCheck(String tenantCode, String auctionDtCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if(StringUtils.isBlank(auctionDtCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionDtCode", auctionDtCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.atsAuctiondtMapper.updateStateByCodeForCheck(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelByCodeForCheck.ex",e);
        }
        if (i < 1) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelByCodeForCheck.ex","修改失败"+map);
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * a copy failure is logged and yields null.
     */
    private AtSingleAuctiondt makeAuctiondt(AtAuctiondtDomain atAuctiondtDomain, AtSingleAuctiondt atSingleAuctiondt) {
        if (null == atAuctiondtDomain) {
            return null;
        }
        if(null == atSingleAuctiondt){
            atSingleAuctiondt = new AtSingleAuctiondt();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctiondt, atAuctiondtDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAuctiondt", e);
            return null;
        }
        return atSingleAuctiondt;
    }

	/**
	 * Converts a stored row into its response domain by property copy; returns null on null input
	 * or copy failure.
	 */
	private AtAuctiondtReDomain makeAtAuctiondtReDomain(AtSingleAuctiondt atSingleAuctiondt) {
		if (null == atSingleAuctiondt) {
			return null;
		}
		AtAuctiondtReDomain atAuctiondtReDomain = new AtAuctiondtReDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctiondtReDomain, atSingleAuctiondt);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAtAuctiondtReDomain", e);
			return null;
		}
		return atAuctiondtReDomain;
	}

    /**
     * Returns null when the query fails, so callers must handle null as well as an empty list.
     */
    private List<AtSingleAuctiondt> queryAuctiondtModelPage(Map<String,Object> parammap){
        List<AtSingleAuctiondt> atSingleAuctiondtList = null;
        try {
            atSingleAuctiondtList = this.atsAuctiondtMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE +".queryAuctiondtModel", parammap.toString(), e);
        }
        return atSingleAuctiondtList;
    }

    /**
     * Returns 0 when counting fails, which callers cannot tell apart from no matching rows.
     */
    private int countAuctiondt(Map<String,Object> map){
    	int i = 0;
        try {
            i =  this.atsAuctiondtMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countAuctiondt", e);
        }
        return i;
    }
    /**
	 * 构建竞拍订单信息
	 * 
	 * @param atAuctiondtDomain
	 * @return
	 */
	private AtSingleAuctiondt createAtAuctiondt(AtAuctiondtDomain atAuctiondtDomain) {
        // Validation runs before any mapping so a rejected domain never reaches the database.
        String msg = this.checkAuctiondt(atAuctiondtDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveAuctiondt.checkAuctiondt", msg);
        }
        //通过domain创建model
        AtSingleAuctiondt atSingleAuctiondt = this.makeAuctiondt(atAuctiondtDomain, null);
        //设置默认值
        this.setAuctiondtDefault(atSingleAuctiondt);
		// The returned model has defaults and a code but is not yet inserted; callers insert it
		// themselves.
		return atSingleAuctiondt;
	}
    @Override
    public String saveAuctiondt(AtAuctiondtDomain atAuctiondtDomain) throws ApiException {
        //校验数据保存数据
        AtSingleAuctiondt atSingleAuctiondt = createAtAuctiondt(atAuctiondtDomain);
		// Type "5" is stored as type "2" but skips the win-state and deposit updates that a type
		// "2" order triggers.
		if ("5".equals(atSingleAuctiondt.getAuctionDtType())) {
			atSingleAuctiondt.setAuctionDtType("2");
		} else if ("2".equals(atSingleAuctiondt.getAuctionDtType())) {
			// Type "2": mark the win record, then draw the order's AuctionDtSdpnum out of the
			// payer's deposit rows.
			this.updateAtAuctionWinState(atAuctiondtDomain.getAuctionWinId());
            // 更新保证金订单
            this.updateDepositDt(atSingleAuctiondt);
        } else if ("3".equals(atSingleAuctiondt.getAuctionDtType())) {
            // 更新佣金订单
            this.updatecommiss(atSingleAuctiondt, false);
        } else if ("4".equals(atSingleAuctiondt.getAuctionDtType())) {
            // 更新罚没定金订单
            this.updatePunishDt(atSingleAuctiondt);
        }else{
			// Any other type: the matching bidder info rows go to state 1 and the enrollment's
			// state goes to 0 before the order is inserted.
			String tenantCode = atSingleAuctiondt.getTenantCode();
			List<AtSingleAuctionUserginfo> atSingleAuctionUserginfos = queryatAuctionUserginfoModelPage(
					getQueryMapParam("auctionCode,tenantCode,memberBcode,auctionEnrollCode",
							new Object[] { atSingleAuctiondt.getAuctionCode(), atSingleAuctiondt.getTenantCode(),
									atSingleAuctiondt.getMemberBcode(), atSingleAuctiondt.getAuctionEnrollCode() }));

			// Each row passes its current state as the expected old state.
			for (AtSingleAuctionUserginfo atSingleAuctionUserginfo : atSingleAuctionUserginfos){
				updateStateatAuctionUserginfoModel(atSingleAuctionUserginfo.getAuctionUserginfoId(),1, atSingleAuctionUserginfo.getDataState(),null);
			}

			getAtAuctionEnrollService().updatOnlyAuctionEnrollDstate(atSingleAuctiondt.getAuctionEnrollCode(), 0, tenantCode, null);
		}
        // The insert comes after the type-specific side effects, so those updates run even if this
        // insert then fails.
        this.saveAuctiondtModel(atSingleAuctiondt);
        return atSingleAuctiondt.getAuctionDtCode();
    }

    /**
     *
     * @Title: 更新佣金
     * @param atSingleAuctiondt
     * @param flag
     */
    private void updatecommiss(AtSingleAuctiondt atSingleAuctiondt, boolean flag) {
        // Walks the payer's deposit rows (type "1", fuzzy match on auction and member). The only
        // call here passes flag false, in which case each row is written back unchanged except
        // that a null amount becomes 0. With flag true, the order's amount is taken from the first
        // row and clamped at 0.00; e.g. rows 100 and 80 with amount 150 leave the first row at
        // 0.00 and temp at -50.
        if (null == atSingleAuctiondt) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", atSingleAuctiondt.getAuctionCode());
        paramMap.put("memberBcode", atSingleAuctiondt.getMemberBcode());
        paramMap.put("auctionDtType", "1");
        paramMap.put("fuzzy", true);
        List<AtSingleAuctiondt> list = queryAuctiondtModelPage(paramMap);
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // Holds a negative shortfall from one row for the next row to absorb when flag is true.
        BigDecimal temp = new BigDecimal("0.00");
        boolean stop = false;
        for (AtSingleAuctiondt auctiondt : list) {
            if (stop){
                break;
            }
            // A null deposit amount is treated as zero so the subtraction below cannot fail.
            if (null == auctiondt.getAuctionDtDpnum()) {
                auctiondt.setAuctionDtDpnum(BigDecimal.ZERO);
            }
            if (flag) {
                if (temp.compareTo(new BigDecimal("0.00")) < 0) {
                    BigDecimal tempAmount = auctiondt.getAuctionDtDpnum().add(temp);
                    if (tempAmount.compareTo(new BigDecimal("0")) < 0) {
                        tempAmount = new BigDecimal("0.00");
                    }
                    auctiondt.setAuctionDtDpnum(tempAmount);
                } else {
                    BigDecimal subAuctionDtDpnum = auctiondt.getAuctionDtDpnum().subtract(atSingleAuctiondt.getAuctionDtDpnum());
                    if (subAuctionDtDpnum.compareTo(new BigDecimal("0")) < 0) {
                        temp = subAuctionDtDpnum;
                        subAuctionDtDpnum = new BigDecimal("0.00");
                    }
                    auctiondt.setAuctionDtDpnum(subAuctionDtDpnum);
                    //返还结束循环
                    if (subAuctionDtDpnum.compareTo(BigDecimal.ZERO) >= 0){
                        stop = true;
                    }
                }
            }
            // Every visited row is written with a full update, which must hit exactly one row.
            updateAuctiondtModel(auctiondt);
        }
    }

    /**
     * 更新保证金
     * 
     * @param atSingleAuctiondt
     */
    private void updateDepositDt(AtSingleAuctiondt atSingleAuctiondt) {
        // Deducts the order's AuctionDtSdpnum from the payer's deposit rows in query order,
        // carrying any shortfall to the next row. Example: amount 150, rows 100 and 80: first row
        // 100-150 = -50, set to 0, carry 50; second row 80-50 = 30, stop.
        if (null == atSingleAuctiondt) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", atSingleAuctiondt.getAuctionCode());
        paramMap.put("memberBcode", atSingleAuctiondt.getMemberBcode());
        paramMap.put("auctionDtType", "1");
        paramMap.put("fuzzy", true);
        List<AtSingleAuctiondt> auctions = queryAuctiondtModelPage(paramMap);
        if (ListUtil.isEmpty(auctions)) {
            return;
        }
        BigDecimal commissionAmount = atSingleAuctiondt.getAuctionDtSdpnum();//佣金
        boolean stop = false;
        for (AtSingleAuctiondt auction : auctions) {
            // Stops once the whole amount is covered or the amount was zero from the start.
            if (stop || commissionAmount.compareTo(BigDecimal.ZERO) == 0)
                break;
            BigDecimal sub = auction.getAuctionDtDpnum().subtract(commissionAmount);
            // The raw difference is set first and replaced with zero below when negative, so a row
            // never stores a negative deposit.
            auction.setAuctionDtDpnum(sub);
            if (sub.compareTo(BigDecimal.ZERO) < 0) {
                commissionAmount = sub.negate();
                auction.setAuctionDtDpnum(BigDecimal.ZERO);
            } else {
                stop = true;
            }
            updateAuctiondtModel(auction);
        }
    }

    /**
     * 更新罚没保证金
     * 
     * @param atSingleAuctiondt
     */
    private void updatePunishDt(AtSingleAuctiondt atSingleAuctiondt) {
        // Deducts the penalty (the order's AuctionDtDpnum) from the payer's positive deposit rows
        // in order. Example: penalty 150, rows 0, 100, 80: the empty row is skipped, 100 becomes 0
        // with 50 left, then 80 becomes 30 and the loop stops.
        if (null == atSingleAuctiondt) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", atSingleAuctiondt.getAuctionCode());
        paramMap.put("memberBcode", atSingleAuctiondt.getMemberBcode());
        paramMap.put("auctionDtType", "1");
        paramMap.put("fuzzy", true);
        List<AtSingleAuctiondt> auctions = queryAuctiondtModelPage(paramMap);
        if (ListUtil.isEmpty(auctions)) {
            return;
        }
        BigDecimal punishAmount = atSingleAuctiondt.getAuctionDtDpnum();// 罚没金额
        boolean stop = false;
        for (AtSingleAuctiondt auction : auctions) {
            // Rows with nothing left are skipped before the stop check, so they are never
            // rewritten.
            if (auction.getAuctionDtDpnum().compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            if (stop || punishAmount.compareTo(BigDecimal.ZERO) == 0){
                break;
            }
            BigDecimal sub = auction.getAuctionDtDpnum().subtract(punishAmount);
            if (sub.compareTo(BigDecimal.ZERO) < 0) {
                // The shortfall is the penalty minus what this row held, carried into the next
                // row.
                punishAmount = punishAmount.subtract(auction.getAuctionDtDpnum());
                auction.setAuctionDtDpnum(BigDecimal.ZERO);
            } else {
                auction.setAuctionDtDpnum(sub);
                stop = true;
            }
            updateAuctiondtModel(auction);
        }
    }

    /**
     * Lowers the AuctionDtSdpnum of the first matching type "2" order by this order's amount; e.g.
     * 200 collected and 50 returned leaves 150. Nothing happens if no type "2" order exists.
     */
    private void updateCollectCommiss(AtSingleAuctiondt atSingleAuctiondt) {
        if (null == atSingleAuctiondt) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", atSingleAuctiondt.getAuctionCode());
        paramMap.put("memberBcode", atSingleAuctiondt.getMemberBcode());
        paramMap.put("auctionDtType", "2");
        paramMap.put("fuzzy", true);
        List<AtSingleAuctiondt> list = queryAuctiondtModelPage(paramMap);
        if (ListUtil.isEmpty(list)) {
            return;
        }
        AtSingleAuctiondt collectCommissionDt = list.get(0);
        BigDecimal auctionDtDpnum = atSingleAuctiondt.getAuctionDtDpnum();
        collectCommissionDt.setAuctionDtSdpnum(collectCommissionDt.getAuctionDtSdpnum().subtract(auctionDtDpnum));
        updateAuctiondtModel(collectCommissionDt);
    }

    /**
     * Returns null when the query fails; the callers iterate the result directly.
     */
    private List<AtSingleAuctionUserginfo> queryatAuctionUserginfoModelPage(Map<String, Object> parammap) {

        try {
            return this.atsAuctionUserginfoMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE +".queryatAuctionUserginfoModel", e);
            return null;
        }
    }

	/**
	 * Sets a bidder info row's state with the given expected old state; the update count is not
	 * checked, so zero rows changed is not an error here.
	 */
	private void updateStateatAuctionUserginfoModel(Integer auctionUserginfoId, Integer newDataState,
													 Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == auctionUserginfoId || null == newDataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionUserginfoId", auctionUserginfoId);
		map.put("dataState", newDataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int i = 0;
		try {
			i = atsAuctionUserginfoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateatAuctionUserginfoModel.ex", e);
		}
	}
    // 批量竞拍保证金
	@Override
	public String saveAuctiondtBatch(List<AtAuctiondtDomain> atAuctiondtDomainList) throws ApiException {
		// Builds, saves and links several deposit orders at once; returns the code of the last
		// order built, or null for null or empty input.
		if (null == atAuctiondtDomainList || atAuctiondtDomainList.isEmpty()) {
			return null;
		}
		List<AtSingleAuctiondt> atSingleAuctiondtList = new ArrayList<>();
		String code = "";
		// 保存订单信息
		for (AtAuctiondtDomain atAuctiondtDomain : atAuctiondtDomainList) {
			// Each domain is validated and given defaults and its own code; any invalid domain
			// throws before anything is inserted.
			AtSingleAuctiondt atSingleAuctiondt = createAtAuctiondt(atAuctiondtDomain);
			code = atSingleAuctiondt.getAuctionDtCode();
			atSingleAuctiondtList.add(atSingleAuctiondt);

			// The enrollment state update is issued per domain, before the batch insert.
			getAtAuctionEnrollService().updatOnlyAuctionEnrollDstate(atAuctiondtDomain.getAuctionEnrollCode(), 0, atAuctiondtDomain.getTenantCode(), null);
		}
		//批量取一条订单信息,更新定金交纳情况
		if (!ListUtil.isNotEmpty(atSingleAuctiondtList)) {
			return code;
		}
		// Bidder info updates below are keyed on the first order's auction, tenant and payer, so
		// the batch is expected to share those values.
		AtSingleAuctiondt atSingleAuctiondt = atSingleAuctiondtList.get(0);
		saveAuctiondtBatchModel(atSingleAuctiondtList);
		List<AtSingleAuctionUserginfo> atSingleAuctionUserginfos = queryatAuctionUserginfoModelPage(
				getQueryMapParam("auctionCode,tenantCode,memberBcode",
						new Object[]{ atSingleAuctiondt.getAuctionCode(), atSingleAuctiondt.getTenantCode(),
								atSingleAuctiondt.getMemberBcode()}));
		for (AtSingleAuctionUserginfo atSingleAuctionUserginfo : atSingleAuctionUserginfos){
			updateStateatAuctionUserginfoModel(atSingleAuctionUserginfo.getAuctionUserginfoId(),1, atSingleAuctionUserginfo.getDataState(),null);
		}
		return code;
	}
	
	/**
	 * Delegates to the id-keyed state update, which also stamps the audit time.
	 */
	@Override
	public void updateAuctiondtState(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		updateStateAuctiondtModel(auctionDtId, dataState, oldDataState, map);
	}

	/**
	 * Delegates to the code-keyed state update, which does not check the row count.
	 */
	@Override
	public void updateAuctiondtStateByCode(String tenantCode, String auctionDtCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateAuctiondtModelByCode(tenantCode, auctionDtCode, dataState, oldDataState, map);
	}
	
	@Override
	public void updateAuctiondt(AtAuctiondtDomain atAuctiondtDomain) throws ApiException {
		// Uses the same validation as saving: a non-blank message rejects the update.
		String msg = checkAuctiondt(atAuctiondtDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateAuctiondt.checkAuctiondt", msg);
        }
		// The stored row is loaded first so fields the domain leaves unset keep their stored
		// values after the copy.
		AtSingleAuctiondt oldAtSingleAuctiondt = getAuctiondtModelById(atAuctiondtDomain.getAuctionDtId());
		if(null == oldAtSingleAuctiondt){
			throw new ApiException(SYS_CODE + ".updateAuctiondt.null", "数据为空");
        }
		AtSingleAuctiondt atSingleAuctiondt = makeAuctiondt(atAuctiondtDomain,oldAtSingleAuctiondt);
		// Blank user name or code are stored as null rather than as empty strings.
		if(StringUtils.isBlank(atAuctiondtDomain.getUserName())){
			atSingleAuctiondt.setUserName(null);
		}
		if(StringUtils.isBlank(atAuctiondtDomain.getUserCode())){
			atSingleAuctiondt.setUserCode(null);
		}
		setAuctiondtUpdataDefault(atSingleAuctiondt);
		// Full update by primary key; exactly one row must change.
		updateAuctiondtModel(atSingleAuctiondt);
	}

	@Override
	public AtSingleAuctiondt getAuctiondt(Integer auctionDtId) {
		return this.getAuctiondtModelById(auctionDtId);
	}

	@Override
	public void deleteAuctiondt(Integer auctionDtId) throws ApiException {
		this.deleteAuctiondtModel(auctionDtId);
	}

	/**
	 * Runs the list query and the count with the same map, so the count reflects the whole filter
	 * while the list may be one page; the list is null if the query fails.
	 */
	@Override
	public QueryResult<AtSingleAuctiondt> queryAuctiondtPage(Map<String, Object> map) {
		List<AtSingleAuctiondt> atSingleAuctiondtList = this.queryAuctiondtModelPage(map);
        QueryResult<AtSingleAuctiondt> queryResult = new QueryResult<AtSingleAuctiondt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAuctiondt(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctiondtList);
		return queryResult;
	}

	@Override
	public int countAuctiondtNum(Map<String, Object> map) {
		return countAuctiondt(map);
	}

	/**
	 * Looks up one order by tenant and code; returns null if not found or on error.
	 */
	@Override
	public AtSingleAuctiondt getAuctiondtByCode(String tenantCode, String auctionDtCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("auctionDtCode", auctionDtCode);
        return this.getAuctiondtModelByCode(map);
	}

	/**
	 * Deletes one order by tenant and code; throws unless exactly one row was removed.
	 */
	@Override
	public void deleteAuctiondtByCode(String tenantCode, String auctionDtCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("auctionDtCode", auctionDtCode);
        this.delAuctiondtModelByCode(map);
	}

	/**
	 * Id-keyed checked state change; throws if no row changes.
	 */
	@Override
	public void updateAuctiondtStateForCheck(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
	}

	/**
	 * Code-keyed checked state change; throws if no row changes.
	 */
	@Override
	public void updateAuctiondtStateByCodeForCheck(String tenantCode, String auctionDtCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateAuctiondtModelByCodeForCheck(tenantCode, auctionDtCode, dataState, oldDataState, map);
		
	}

	/**
	 * Collects a commission through the internal transfer service: changes the order's state, caps
	 * the amount at the payer's total deposit, then submits a T7 transfer from the payer
	 * (memberBcode) to the payee (memberCode).
	 */
	@Override
	public void updateAuctiondtCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// The order is loaded before its state changes, so the amounts used below are the stored
		// ones.
		AtSingleAuctiondt atSingleAuctiondt = this.getAuctiondt(auctionDtId);
		if (null == atSingleAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "数据为空");
		}
		// 佣金转账
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		// 查询保证金订单
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("auctionCode", atSingleAuctiondt.getAuctionCode());
		paramMap.put("memberBcode", atSingleAuctiondt.getMemberBcode());// 缴纳方
		paramMap.put("tenantCode", atSingleAuctiondt.getTenantCode());
		paramMap.put("auctionDtType", "1");
		// The payer's deposit orders for this auction and tenant are needed to cap the commission.
		List<AtSingleAuctiondt> atSingleAuctiondts = this.getAuctiondtByParamMap(paramMap);
		if (ListUtil.isEmpty(atSingleAuctiondts)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.taTransferaDomain", "转账失败，查询保证金信息异常");
		}

		BigDecimal depositAmount = new BigDecimal("0.00");
		// 保证金总金额
		for (AtSingleAuctiondt auctiondt : atSingleAuctiondts) {
			// The cap sums each deposit's rule amount, not its remaining balance; longValue drops
			// any fraction.
			depositAmount = depositAmount.add(new BigDecimal(auctiondt.getAuctionruleDpnum().longValue()));
		}
		BigDecimal commissionAmount = atSingleAuctiondt.getAuctionDtDpnum();//佣金金额
		//如果佣金金额大于保证金总金额,发起全额转账,即佣金等于保证金
		if (commissionAmount.compareTo(depositAmount) > 0) {
			atSingleAuctiondt.setAuctionDtDpnum(depositAmount);
		}
		// true selects the collection direction; a null result means an account lookup failed.
		TaTransferaDomain taTransferaDomain = creatCommissionTransferaDomain(true, atSingleAuctiondt, map);
		if (null == taTransferaDomain) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.taTransferaDomain", "转账失败，账户信息异常");
		}
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
		// The transfer is sent as JSON; an empty returned code counts as failure.
		String transferaCode = this.internalInvoke("ta.taTransfera.saveTransferaOne", queryMap);
		if (StringUtils.isEmpty(transferaCode)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "转账失败");
		}
	}

	/**
	 * EPay variant of the commission collection: same state change and cap, then pays through EPay
	 * using the members' EPay sub-account numbers and records one ledger row for each side.
	 */
	@Override
	public void updateAuctiondtCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken,
			Map<String, Object> map) throws ApiException {
		AtSingleAuctiondt atSingleAuctiondt = this.getAuctiondt(auctionDtId);
		if(null == atSingleAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "atAuctiondt为空");
		}
		// 佣金转账
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		// 查询保证金订单
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("auctionCode", atSingleAuctiondt.getAuctionCode());
		paramMap.put("memberBcode", atSingleAuctiondt.getMemberBcode());// 缴纳方
		paramMap.put("tenantCode", atSingleAuctiondt.getTenantCode());
		paramMap.put("auctionDtType", "1");
		List<AtSingleAuctiondt> atSingleAuctiondts = this.getAuctiondtByParamMap(paramMap);
		if (ListUtil.isEmpty(atSingleAuctiondts)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "查询保证金信息异常");
		}

		BigDecimal depositAmount = new BigDecimal("0.00");
		// 保证金总金额
		for (AtSingleAuctiondt auctiondt : atSingleAuctiondts) {
			depositAmount = depositAmount.add(new BigDecimal(auctiondt.getAuctionruleDpnum().longValue()));
		}
		BigDecimal commissionAmount = atSingleAuctiondt.getAuctionDtDpnum();// 佣金
		// 如果佣金金额大于保证金总金额,发起全额转账,即佣金等于保证金
		if (commissionAmount.compareTo(depositAmount) > 0) {
			atSingleAuctiondt.setAuctionDtDpnum(depositAmount);
			// The capped amount is kept both in the local variable sent to EPay and on the order,
			// whose amount the ledger rows record.
			commissionAmount = depositAmount;
		}
		String outSubAcctNo = "";
		String inSubAcctNo = "";
		// The payer's sub-account number is the UserinfoOcode of the memberBcode user.
		UmUserinfo outUserInfo = getUmUserInfo(atSingleAuctiondt.getMemberBcode(), atSingleAuctiondt.getTenantCode());
		if (null == outUserInfo || null == outUserInfo.getUserinfoOcode()) {
			throw new ApiException(SYS_CODE + ".ePayMembershipTranchePay.转出账户为空");
		}
		outSubAcctNo = outUserInfo.getUserinfoOcode();
		// The payee's sub-account number is the UserinfoOcode of the memberCode user.
		UmUserinfo inUserInfo = getUmUserInfo(atSingleAuctiondt.getMemberCode(), atSingleAuctiondt.getTenantCode());
		if (null == inUserInfo || null == inUserInfo.getUserinfoOcode()) {
			throw new ApiException(SYS_CODE + ".ePayMembershipTranchePay.转入账户为空");
		}
		inSubAcctNo = inUserInfo.getUserinfoOcode();
		// A null sequence number means the post failed, the reply lacked a result, or the result
		// was not a success.
		String tranchePay = ePayMembershipTranchePay(ePaysToken, commissionAmount, outSubAcctNo, inSubAcctNo, atSingleAuctiondt, "佣金收取");
		if(null == tranchePay){
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "ePay转账失败");
		}
		// Type T7 with fund type 02 for the payer's side and 01 for the payee's side, both keyed
		// by the EPay sequence number.
		saveFaccountOuterDtDomain(atSingleAuctiondt, outSubAcctNo, tranchePay, "T7-02");
		saveFaccountOuterDtDomain(atSingleAuctiondt, inSubAcctNo, tranchePay, "T7-01");
	}
	/**
	 * Builds one ledger entry for an EPay transfer and sends it to the "vd" service. The remark
	 * has the form type-fund, e.g. "T7-02" sets business type T7, fund type "02" and the
	 * fee-collection memo; the second part is read without a length check.
	 */
	private void saveFaccountOuterDtDomain(AtSingleAuctiondt atSingleAuctiondt,
			String subAcctNo, String tranchePay, String remark) {
		VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
		vdFaccountOuterDtDomain.setFaccountOuterDtSqeno(tranchePay);
		vdFaccountOuterDtDomain.setFaccountOuterNo(subAcctNo);
		// The accounting date is the JVM's current day formatted yyyyMMdd, not the database time
		// used elsewhere.
		vdFaccountOuterDtDomain.setFaccountingDate(DateUtil.getDateString(new Date(), "yyyyMMdd"));
		vdFaccountOuterDtDomain.setFaccountOuterName("EPay子账户");
		vdFaccountOuterDtDomain.setCurrencyCode("01"); // 币种
		// The ledger amount comes from the order itself, so callers must set any capped amount on
		// the order before calling.
		vdFaccountOuterDtDomain.setOrderAmount(atSingleAuctiondt.getAuctionDtDpnum());
		vdFaccountOuterDtDomain.setOrderPrice(BigDecimal.ONE);
		vdFaccountOuterDtDomain.setDicPaypdCode("PD05");
		vdFaccountOuterDtDomain.setPtradpdeCode("TRANSFER");
		vdFaccountOuterDtDomain.setBusinessOrderno(tranchePay);
		vdFaccountOuterDtDomain.setClearOrderSuitno("1");
		vdFaccountOuterDtDomain.setTenantCode(atSingleAuctiondt.getTenantCode());
		if (null != remark) {
			String[] remarks = remark.split("-");
			switch (remarks[0]) {
			case "T7":
				vdFaccountOuterDtDomain.setPaymentOrderMemo("【手续费收取】竞价场次名称：" + atSingleAuctiondt.getAuctionName());
				break;
			case "T8":
				vdFaccountOuterDtDomain.setPaymentOrderMemo("【手续费返还】竞价场次名称：" + atSingleAuctiondt.getAuctionName());
				break;
			case "T9":
				vdFaccountOuterDtDomain.setPaymentOrderMemo("【保证金罚没】竞价场次名称：" + atSingleAuctiondt.getAuctionName());
				break;
			// Any type other than T7, T8 or T9 gets the generic commission memo.
			default:
				vdFaccountOuterDtDomain.setPaymentOrderMemo("【佣金操作】竞价场次名称：" + atSingleAuctiondt.getAuctionName());
				break;
			}
			vdFaccountOuterDtDomain.setBusinessType(remarks[0]);// 明细类型
			vdFaccountOuterDtDomain.setFundType(remarks[1]);// 资金类型
		}
		
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("vdFaccountOuterDtDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtDomain));
		// The service's result is not checked, so a failed ledger write does not stop the caller.
		this.internalInvoke("vd.faccountOuter.saveFaccountOuterDt", queryMap);
	}

	/**
	 * Posts one transfer to EPay and returns its FrontSeqNo on success, else null. The URL is the
	 * "at.epay.tranche-pay-url" property from the Spring Environment, read on every call.
	 */
	private String ePayMembershipTranchePay(String ePaysToken, BigDecimal commissionAmount, String outSubAcctNo, String inSubAcctNo, AtSingleAuctiondt atSingleAuctiondt, String remark) {
		String tranchePayUrl = ((org.springframework.core.env.Environment) ApplicationContextUtil.getService("environment")).getProperty("at.epay.tranche-pay-url");
		HashMap<String, Object> requestMap = new HashMap<>();
		requestMap.put("outSubAcctNo", outSubAcctNo);
		HashMap<String, Object> parMap = new HashMap<>();
		parMap.put("auctionCode", atSingleAuctiondt.getAuctionCode());
		parMap.put("memberBcode", atSingleAuctiondt.getMemberBcode());
		parMap.put("tenantCode", atSingleAuctiondt.getTenantCode());
		// Enrollments in state 2 are excluded when looking for the order number.
		parMap.put("dataStateNot", "2");
		List<AtAuctionEnrollReDomain> list = getAtAuctionEnrollService().queryatAuctionEnrollPage(parMap).getList();
		// orderNo is "enrollCode-tenantCode" from the first matching enrollment; without one the
		// request is sent with no orderNo.
		if (ListUtil.isNotEmpty(list)){
			AtAuctionEnrollReDomain enrollReDomain = list.get(0);
			requestMap.put("orderNo", enrollReDomain.getAuctionEnrollCode() + "-" + enrollReDomain.getTenantCode());
		}
		requestMap.put("tranSeqNo", atSingleAuctiondt.getAuctionDtCode());
		requestMap.put("inSubAcctNo", inSubAcctNo);
		// The amount is sent as BigDecimal text, e.g. 200.00 stays "200.00".
		requestMap.put("tranAmt", commissionAmount.toString());
		requestMap.put("businessContent", remark);
		requestMap.put("businessFrom", "6");
		requestMap.put("clearingType", "循环物资");
		requestMap.put("goodsName", atSingleAuctiondt.getAuctionName());
		requestMap.put("businessType", "6");
		requestMap.put("createrUserId", atSingleAuctiondt.getMemberBcode());
		requestMap.put("relationId", atSingleAuctiondt.getMemberCode());
		// doPostToEPay returns an empty map on a non-200 status, so that case falls through both
		// checks and ends with null.
		Map<String, String> responseMap = doPostToEPay(tranchePayUrl, requestMap, ePaysToken);
		if(null == responseMap){
			this.logger.error(SYS_CODE + ".ePayMembershipTranchePay", "请求EPay支付异常");
		}else if(responseMap.containsKey("TxnReturnMsg")){
			String txnReturnMsg = responseMap.get("TxnReturnMsg");
			// Only the exact message 交易成功 counts as success; any other message is logged and
			// yields null.
			if("交易成功".equals(txnReturnMsg)){
				this.logger.error(SYS_CODE + ".ePayMembershipTranchePay", "EPay"+remark+"成功");
				return responseMap.get("FrontSeqNo");
			}else{
				this.logger.error(SYS_CODE + ".ePayMembershipTranchePay", "EPay"+remark+"失败");
			}
		}
		return null;
	}

	/**
	 * Fetches a user as JSON from the "um" service through the internal router and binds it to
	 * UmUserinfo; returns null if binding yields null.
	 */
	private UmUserinfo getUmUserInfo(String userInfoCode, String tenantCode) {
		Map<String, Object> userInfomap = new HashMap<String, Object>();
		userInfomap.put("userinfoCode", userInfoCode);
		userInfomap.put("tenantCode", tenantCode);
		String umUserInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", userInfomap);
		UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNonNullBinder().getJsonToObject(umUserInfoStr, UmUserinfo.class);
		if(null == umUserinfo){
			this.logger.error(SYS_CODE + ".getUmUserinfo", "用户不存在");
			return null;
		}
		return umUserinfo;
	}

	/**
	 * Same mapper query as queryAuctiondtModelPage but with a null guard; returns null on error.
	 */
	private List<AtSingleAuctiondt> getAuctiondtByParamMap(Map<String, Object> param) {
		if (null == param) {
			return null;
		}
		try {
			return this.atsAuctiondtMapper.query(param);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Refunds a commission through the internal transfer service: checked state change, lowers the
	 * collected amount on the type "2" order, then submits a T8 transfer back from memberCode to
	 * memberBcode.
	 */
	@Override
	public void updateAuctiondtReturnCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		AtSingleAuctiondt atSingleAuctiondt = this.getAuctiondt(auctionDtId);
		if (null == atSingleAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "数据为空");
		}
		// 佣金转账
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		// The collected total is lowered before the transfer is built, so a failed transfer below
		// still leaves that row changed unless the caller's transaction rolls it back.
		updateCollectCommiss(atSingleAuctiondt);
		Map<String, Object> queryMap = new HashMap<String, Object>();
		// false selects the refund direction with accounts 101/201 on both sides.
		TaTransferaDomain taTransferaDomain = creatCommissionTransferaDomain(false, atSingleAuctiondt, map);
		if (null == taTransferaDomain) {
			this.logger.error(SYS_CODE + ".updateAuctiondtReturnCommissState", atSingleAuctiondt);
			throw new ApiException(SYS_CODE + ".updateAuctiondtReturnCommissState.taTransferaDomain", "转账失败，账户信息异常");
		}
		queryMap.put("taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));

		String transferaCode = this.internalInvoke("ta.taTransfera.saveTransferaOne", queryMap);
		if (StringUtils.isEmpty(transferaCode)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "转账失败");
		}
	}
	
	/**
	 * EPay refund variant: it only performs the checked state change and lowers the collected
	 * commission; no EPay payment or ledger row is made here.
	 */
	@Override
	public void updateAuctiondtReturnCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState,
			String ePaysToken, Map<String, Object> map) throws ApiException {
		AtSingleAuctiondt atSingleAuctiondt = this.getAuctiondt(auctionDtId);
		if (null == atSingleAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "atAuctiondt为空");
		}
		// 佣金转账
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		updateCollectCommiss(atSingleAuctiondt);
	}

	/**
	 * Queries a member's outer accounts of one type from the "vd" service and indexes them by
	 * account type; if several share a type, the last one listed is kept, and an empty result
	 * gives an empty map.
	 */
	private Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode, String faccountType) {
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("merchantCode", memberCode);
		queryMap.put("faccountType", faccountType);
		queryMap.put("tenantCode", tenantCode);
		String result = this.internalInvoke("vd.faccountOuter.queryOuterFaccount", queryMap);
		List<VdFaccountInfo> vdList = (List<VdFaccountInfo>) JsonUtil.buildNormalBinder().getJsonToList(result, VdFaccountInfo.class);
		Map<String, VdFaccountInfo> account = new HashMap<String, VdFaccountInfo>();
		if(null != vdList && !vdList.isEmpty()){
			for (VdFaccountInfo v : vdList) {
				account.put(v.getFaccountType(), v);
			}
		}
		return account;
	}

	/**
	 * 佣金交易记录
	 */
	private TaTransferaDomain creatCommissionTransferaDomain(boolean basicTofrozen, AtSingleAuctiondt auctiondt, Map<String, Object> map) {
		if (null == auctiondt) {
			this.logger.error(SYS_CODE + ".creatCommissionTransferaDomain.auctiondt", auctiondt);
			return null;
		}
		String memberCode = auctiondt.getMemberCode();
		String tenantCode = auctiondt.getTenantCode();
		if(StringUtils.isEmpty(memberCode)){
			return null;
		}
		String userName = "";
		String userCode = "";
		if (null != map) {
			userName = (String) map.get("userName");
			userCode = (String) map.get("userCode");
		}
		String typein = "";
		String type = "";
		String outno = "";
		String inno = "";
		Map<String, VdFaccountInfo> vd = null;
		VdFaccountInfo vdFaccountInfoout;
		VdFaccountInfo vdFaccountInfoin;
		TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
		List<TaTransferaListDomain> taTransferaListDomains = new ArrayList<TaTransferaListDomain>();
		TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();
		// A null amount is stored as 0 so the transfer always carries a number.
		if (null == auctiondt.getAuctionDtDpnum()) {
			auctiondt.setAuctionDtDpnum(new BigDecimal("0"));
		}
		if (basicTofrozen) {
			// The first character of each member code picks its account type: "2" gives 201
			// (payee) or 202 (payer), any other gives 101 or 102. Example: memberCode "2A..." and
			// memberBcode "1B..." give in 201 and out 102.
			typein = memberCode.substring(0, 1);
			type = auctiondt.getMemberBcode().substring(0, 1);
			outno = "102";
			inno = "101";
			if ("2".equals(typein)) {
				inno = "201";
			}
			if ("2".equals(type)) {
				outno = "202";
			}
			// Each lookup asks for one account type and then picks that type out of the returned
			// map.
			vd = getVd(memberCode, tenantCode, inno);
			vdFaccountInfoin = vd.get(inno);
			vd = getVd(auctiondt.getMemberBcode(), tenantCode, outno);
			vdFaccountInfoout= vd.get(outno);
			taTransferaDomain.setTransferaName("【手续费收取】竞价场次名称：" + auctiondt.getAuctionName());
			taTransferaListDomain.setTransferaListRemark("【手续费收取】竞价场次名称：" + auctiondt.getAuctionName());
			taTransferaDomain.setTransferaType("T7");
			taTransferaDomain.setUserinfoCode(auctiondt.getMemberBcode());
			taTransferaDomain.setUserinfoName(auctiondt.getMemberBname());
			taTransferaDomain.setTransferaUcode(auctiondt.getMemberCode());
			taTransferaDomain.setTransferaUname(auctiondt.getMemberName());
			taTransferaListDomain.setUserinfoCode(auctiondt.getMemberBcode());
			taTransferaListDomain.setUserinfoName(auctiondt.getMemberBname());
		} else {
			// In the refund branch both sides use 101, or 201 when the member code starts with
			// "2".
			type = memberCode.substring(0, 1);
			typein = auctiondt.getMemberBcode().substring(0, 1);
			outno = "101";
			inno = "101";
			if ("2".equals(typein)) {
				inno = "201";
			}
			if ("2".equals(type)) {
				outno = "201";
			}
			vd = getVd(auctiondt.getMemberBcode(), tenantCode, inno);
			vdFaccountInfoin = vd.get(inno);
			vd = getVd(memberCode, tenantCode, outno);
			vdFaccountInfoout= vd.get(outno);
			taTransferaDomain.setTransferaName("【手续费退回】竞价场次名称：" + auctiondt.getAuctionName());
			taTransferaListDomain.setTransferaListRemark("【手续费退回】竞价场次名称：" + auctiondt.getAuctionName());
			taTransferaDomain.setTransferaType("T8");
			taTransferaDomain.setUserinfoCode(auctiondt.getMemberCode());
			taTransferaDomain.setUserinfoName(auctiondt.getMemberName());
			taTransferaDomain.setTransferaUcode(auctiondt.getMemberBcode());
			taTransferaDomain.setTransferaUname(auctiondt.getMemberBname());
			taTransferaListDomain.setUserinfoCode(auctiondt.getMemberCode());
			taTransferaListDomain.setUserinfoName(auctiondt.getMemberName());
		}

		// Both accounts must exist; otherwise both are logged and null is returned, which callers
		// turn into an ApiException.
		if (null == vdFaccountInfoin || null == vdFaccountInfoout) {
			this.logger.error(SYS_CODE + ".creatCommissionTransferaDomain.vdFaccountInfoin", vdFaccountInfoin);
			this.logger.error(SYS_CODE + ".creatCommissionTransferaDomain.vdFaccountInfoout", vdFaccountInfoout);
			return null;
		}
		// The header carries the paying account and the list line the receiving one; the list line
		// also repeats the payer's account and fund type.
		taTransferaDomain.setFaccountId(vdFaccountInfoout.getFaccountOuterNo());// 出账用户编号
		taTransferaDomain.setTransferaOpcode(auctiondt.getAuctionDtCode());
		taTransferaDomain.setFchannelPmodeCode("web");
		taTransferaDomain.setTransferaMoney(auctiondt.getAuctionDtDpnum());
		taTransferaDomain.setTenantCode(tenantCode);
		taTransferaDomain.setFundType(vdFaccountInfoout.getFundType());
		// The category fields hold the first character of each member code, the payer's on the
		// header and the payee's on the line.
		taTransferaDomain.setTransferaCategory(type);
		taTransferaDomain.setUserName(userName);
		taTransferaDomain.setUserCode(userCode);
		taTransferaDomain.setTransferaMode("1");
		taTransferaListDomain.setTransferaListUno(vdFaccountInfoin.getFaccountOuterNo());
		taTransferaListDomain.setTransferaListFtype(vdFaccountInfoin.getFundType());
		taTransferaListDomain.setTransferaListMoney(auctiondt.getAuctionDtDpnum());
		taTransferaListDomain.setTransferaListCategory(typein);
		taTransferaListDomain.setUserCode(userCode);
		taTransferaListDomain.setUserName(userName);
		taTransferaListDomain.setFaccountId(vdFaccountInfoout.getFaccountOuterNo());
		taTransferaListDomain.setFundType(vdFaccountInfoout.getFundType());
		taTransferaListDomain.setTransferaListUcode(vdFaccountInfoin.getMerchantCode());
		taTransferaListDomain.setTransferaListUname(vdFaccountInfoin.getFaccountOuterName());
		taTransferaListDomains.add(taTransferaListDomain);
		taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomains);

		return taTransferaDomain;
	}

	/**
	 * 保证金罚没记录
	 */
	private TaTransferaDomain creatConfiscateTransferDomain(AtSingleAuctiondt auctiondt, Map<String, Object> map) {
		if (null == auctiondt) {
			this.logger.error(SYS_CODE + ".creatConfiscateTransferDomain.auctiondt", auctiondt);
			return null;
		}
		String memberCode = auctiondt.getMemberCode();
		String tenantCode = auctiondt.getTenantCode();
		if(StringUtils.isEmpty(memberCode)){
			this.logger.error(SYS_CODE + ".creatConfiscateTransferDomain.memberCode", "memberCode为null");
			return null;
		}
		// The account type is chosen by the first character of each member code, as in the
		// commission transfer.
		String typein = memberCode.substring(0, 1);
		String type = auctiondt.getMemberBcode().substring(0, 1);
		String outno = "102";
		String inno = "101";
		if ("2".equals(typein)) {
			inno = "201";
		}
		if ("2".equals(type)) {
			outno = "202";
		}
		Map<String, VdFaccountInfo> vd = getVd(memberCode, tenantCode, inno);
		VdFaccountInfo vdFaccountInfoin = vd.get(inno);
		vd = getVd(auctiondt.getMemberBcode(), tenantCode, outno);
		VdFaccountInfo vdFaccountInfoout= vd.get(outno);

		String userName = "";
		String userCode = "";
		if (null != map) {
			userName = (String) map.get("userName");
			userCode = (String) map.get("userCode");
		}
		TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
		List<TaTransferaListDomain> taTransferaListDomains = new ArrayList<TaTransferaListDomain>();
		TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();
		if (null == auctiondt.getAuctionDtDpnum()) {
			auctiondt.setAuctionDtDpnum(new BigDecimal("0"));
		}
		taTransferaDomain.setTransferaName("【保证金罚没】竞价场次名称：" + auctiondt.getAuctionName());
		taTransferaListDomain.setTransferaListRemark("【保证金罚没】竞价场次名称：" + auctiondt.getAuctionName());
		taTransferaDomain.setTransferaType("T9");
		taTransferaDomain.setUserinfoCode(auctiondt.getMemberBcode());
		taTransferaDomain.setUserinfoName(auctiondt.getMemberBname());
		taTransferaDomain.setTransferaUcode(auctiondt.getMemberCode());
		taTransferaDomain.setTransferaUname(auctiondt.getMemberName());
		taTransferaListDomain.setUserinfoCode(auctiondt.getMemberBcode());
		taTransferaListDomain.setUserinfoName(auctiondt.getMemberBname());

		if (null == vdFaccountInfoin || null == vdFaccountInfoout) {
			this.logger.error(SYS_CODE + ".creatConfiscateTransferDomain.vdFaccountInfoin", "in:" + vdFaccountInfoin);
			this.logger.error(SYS_CODE + ".creatConfiscateTransferDomain.vdFaccountInfoout", "out:" + vdFaccountInfoout);
			return null;
		}
		taTransferaDomain.setFaccountId(vdFaccountInfoout.getFaccountOuterNo());// 出账用户编号
		taTransferaDomain.setTransferaOpcode(auctiondt.getAuctionDtCode());
		taTransferaDomain.setFchannelPmodeCode("web");
		taTransferaDomain.setTransferaMoney(auctiondt.getAuctionDtDpnum());
		taTransferaDomain.setTenantCode(tenantCode);
		taTransferaDomain.setFundType(vdFaccountInfoout.getFundType());
		taTransferaDomain.setTransferaCategory(type);
		taTransferaDomain.setUserName(userName);
		taTransferaDomain.setUserCode(userCode);
		taTransferaDomain.setTransferaMode("1");
		taTransferaListDomain.setTransferaListUno(vdFaccountInfoin.getFaccountOuterNo());
		taTransferaListDomain.setTransferaListFtype(vdFaccountInfoin.getFundType());
		taTransferaListDomain.setTransferaListMoney(auctiondt.getAuctionDtDpnum());
		taTransferaListDomain.setTransferaListCategory(typein);
		taTransferaListDomain.setUserCode(userCode);
		taTransferaListDomain.setUserName(userName);
		taTransferaListDomain.setFaccountId(vdFaccountInfoout.getFaccountOuterNo());
		taTransferaListDomain.setFundType(vdFaccountInfoout.getFundType());
		taTransferaListDomain.setTransferaListUcode(vdFaccountInfoin.getMerchantCode());
		taTransferaListDomain.setTransferaListUname(vdFaccountInfoin.getFaccountOuterName());
		taTransferaListDomains.add(taTransferaListDomain);
		taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomains);

		return taTransferaDomain;
	}

	/**
	 * Handles a deposit penalty by the requested state. State 2 refunds the order's amount back
	 * into the payer's deposit rows, each capped at its rule amount; state 1 submits a T9 transfer
	 * capped at the total deposit. Any other state only changes the order's state and returns the
	 * failure text.
	 */
	@Override
	public String updateAuctiondtConfiscateDeposit(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {

		AtSingleAuctiondt atSingleAuctiondt = this.getAuctiondt(auctionDtId);
		if (null == atSingleAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtConfiscateDeposit.atAuctiondt", "数据为空");
		}
		//保证金罚没
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("auctionCode", atSingleAuctiondt.getAuctionCode());
		paramMap.put("memberBcode", atSingleAuctiondt.getMemberBcode());// 缴纳方
		paramMap.put("tenantCode", atSingleAuctiondt.getTenantCode());
		paramMap.put("auctionDtType", "1");
		List<AtSingleAuctiondt> auctiondtByParamMap = this.getAuctiondtByParamMap(paramMap);
		if (ListUtil.isEmpty(auctiondtByParamMap)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.taTransferaDomain", "查询保证金信息异常");
		}
		BigDecimal commissionAmount = atSingleAuctiondt.getAuctionDtDpnum();// 罚没金额
		// Unboxing compares the values, so any Integer equal to 2 matches; a null dataState
		// returns early in the state change above.
		if (dataState == 2) {
			// 保证金退回
			for (AtSingleAuctiondt auctiondt : auctiondtByParamMap) {
				// Deposit rows already in state 2 are left untouched.
				if (auctiondt.getDataState() != 2) {
					if (commissionAmount.compareTo(BigDecimal.ZERO) > 0) {
						// Example: rule 100, row 60, amount 70: 130 exceeds 100, so the row
						// becomes 100 and 30 carries on; next row 50 becomes 80 and the loop
						// stops.
						BigDecimal auctionruleDpnum = new BigDecimal(auctiondt.getAuctionruleDpnum().longValue());
						BigDecimal add = auctiondt.getAuctionDtDpnum().add(commissionAmount);
						AtSingleAuctiondt atSingleAuctiondtNew = new AtSingleAuctiondt();
						atSingleAuctiondtNew.setAuctionDtId(auctiondt.getAuctionDtId());
						if (add.compareTo(auctionruleDpnum) > 0) {
							atSingleAuctiondtNew.setAuctionDtDpnum(auctionruleDpnum);
							commissionAmount = add.subtract(auctionruleDpnum);
							// Only the id and amount are set on the new model, so the selective
							// update writes just the amount.
							updateAuctiondtSelective(atSingleAuctiondtNew);
						} else {
							atSingleAuctiondtNew.setAuctionDtDpnum(add);
							updateAuctiondtSelective(atSingleAuctiondtNew);
							break;
						}
					} else {
						// Reached when the amount to return is not positive, including after the
						// carry has run out; rows updated earlier stay updated.
						return "转账失败，参数异常";
					}
				}
			}
			// Any amount still left after the last row is not stored anywhere.
			return atSingleAuctiondt.getAuctionDtCode();
		} else if (dataState == 1) {
			BigDecimal depositAmount = new BigDecimal("0.00");
			// 保证金总金额
			for (AtSingleAuctiondt auctiondt : auctiondtByParamMap) {
				// Only rows not in state 2 count toward the cap, unlike the commission cap which
				// sums every deposit row.
				if (auctiondt.getDataState() != 2) {
					depositAmount = depositAmount.add(new BigDecimal(auctiondt.getAuctionruleDpnum().longValue()));
				}
			}
			//如果罚没金额大于保证金总金额,按保证金总金额转账
			if (commissionAmount.compareTo(depositAmount) > 0) {
				// The capped amount on the order is what the T9 transfer carries.
				atSingleAuctiondt.setAuctionDtDpnum(depositAmount);
			}
			TaTransferaDomain taTransferaDomain = creatConfiscateTransferDomain(atSingleAuctiondt, map);
			if (null == taTransferaDomain) {
				throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.taTransferaDomain", "转账失败，账户信息异常");
			}
			Map<String, Object> queryMap = new HashMap<String, Object>();
			queryMap.put("taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
			String transferaCode = this.internalInvoke("ta.taTransfera.saveTransferaOne", queryMap);
			if (StringUtils.isEmpty(transferaCode)) {
				throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "转账失败");
			}
			// On success the transfer service's code is returned rather than the order code.
			return transferaCode;
		}
		return "转账失败，参数异常";
	}

	/**
	 * EPay variant of deposit confiscation: state 2 refills deposit rows exactly as the internal
	 * variant but returns silently; state 1 pays the capped amount through EPay and records T9
	 * ledger rows for both sides.
	 */
	@Override
	public void updateAuctiondtConfiscateDepositForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken,
			Map<String, Object> map) throws ApiException {

		AtSingleAuctiondt atSingleAuctiondt = this.getAuctiondt(auctionDtId);
		if(null == atSingleAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtConfiscateDepositForEPay", "atAuctiondt数据为空");
		}
		// 保证金罚没
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("auctionCode", atSingleAuctiondt.getAuctionCode());
		paramMap.put("memberBcode", atSingleAuctiondt.getMemberBcode());// 缴纳方
		paramMap.put("tenantCode", atSingleAuctiondt.getTenantCode());
		paramMap.put("auctionDtType", "1");
		List<AtSingleAuctiondt> auctiondtByParamMap = this.getAuctiondtByParamMap(paramMap);
		if (ListUtil.isEmpty(auctiondtByParamMap)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtConfiscateDepositForEPay", "查询保证金信息异常");
		}
		BigDecimal commissionAmount = atSingleAuctiondt.getAuctionDtDpnum();// 罚没金额
		if (dataState == 2) {
			// 保证金退回
			for (AtSingleAuctiondt auctiondt : auctiondtByParamMap) {
				if (auctiondt.getDataState() != 2) {
					if (commissionAmount.compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal auctionruleDpnum = new BigDecimal(auctiondt.getAuctionruleDpnum().longValue());
						BigDecimal add = auctiondt.getAuctionDtDpnum().add(commissionAmount);
						AtSingleAuctiondt atSingleAuctiondtNew = new AtSingleAuctiondt();
						atSingleAuctiondtNew.setAuctionDtId(auctiondt.getAuctionDtId());
						if (add.compareTo(auctionruleDpnum) > 0) {
							atSingleAuctiondtNew.setAuctionDtDpnum(auctionruleDpnum);
							commissionAmount = add.subtract(auctionruleDpnum);
							updateAuctiondtSelective(atSingleAuctiondtNew);
						} else {
							atSingleAuctiondtNew.setAuctionDtDpnum(add);
							updateAuctiondtSelective(atSingleAuctiondtNew);
							// A refund fully absorbed by one row ends the method, skipping later
							// rows.
							return;
						}
					} else {
						return;
					}
				}
			}
		} else if (dataState == 1) {
			BigDecimal depositAmount = new BigDecimal("0.00");
			// 保证金总金额
			for (AtSingleAuctiondt auctiondt : auctiondtByParamMap) {
				if (auctiondt.getDataState() != 2) {
					depositAmount = depositAmount.add(new BigDecimal(auctiondt.getAuctionruleDpnum().longValue()));
				}
			}
			//如果罚没金额大于保证金总金额,按保证金总金额转账
			if (commissionAmount.compareTo(depositAmount) > 0) {
				// The cap is applied both to the amount sent to EPay and to the order, whose
				// amount the ledger rows record.
				commissionAmount = depositAmount;
				atSingleAuctiondt.setAuctionDtDpnum(depositAmount);
			}

			String outSubAcctNo = "";
			String inSubAcctNo = "";
			UmUserinfo outUserInfo = getUmUserInfo(atSingleAuctiondt.getMemberBcode(), atSingleAuctiondt.getTenantCode());
			if (null == outUserInfo || null == outUserInfo.getUserinfoOcode()) {
				throw new ApiException(SYS_CODE + ".ePayMembershipTranchePay.转出账户为空");
			}
			outSubAcctNo = outUserInfo.getUserinfoOcode();
			UmUserinfo inUserInfo = getUmUserInfo(atSingleAuctiondt.getMemberCode(), atSingleAuctiondt.getTenantCode());
			if (null == inUserInfo || null == inUserInfo.getUserinfoOcode()) {
				throw new ApiException(SYS_CODE + ".ePayMembershipTranchePay.转入账户为空");
			}
			inSubAcctNo = inUserInfo.getUserinfoOcode();
			String tranchePay = ePayMembershipTranchePay(ePaysToken, commissionAmount, outSubAcctNo, inSubAcctNo, atSingleAuctiondt, "保证金罚没");
			if(null == tranchePay){
				throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "ePay转账失败");
			}
			// T9 with fund type 02 for the payer and 01 for the payee, both tied to the same EPay
			// sequence number.
			saveFaccountOuterDtDomain(atSingleAuctiondt, outSubAcctNo, tranchePay, "T9-02");
			saveFaccountOuterDtDomain(atSingleAuctiondt, inSubAcctNo, tranchePay, "T9-01");
		}
	}

	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ats.service.AtsAuctiondtService#updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public int updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode(String auctionCode, String newInfoCode,String oldInfoCode) throws ApiException {
		// Passes auctionCode, newInfoCode and oldInfoCode to the mapper and returns its row count
		// without wrapping mapper errors.
		Map<String,Object> map = new HashMap<>();
		map.put("auctionCode",auctionCode);
		map.put("newInfoCode",newInfoCode);
		map.put("oldInfoCode",oldInfoCode);
		return this.atsAuctiondtMapper.updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode(map);
	}

	/**
	 * Sends one JSON POST with the token header and flattens the reply. A non-200 status gives an
	 * empty map; an unparsable body gives null; otherwise the reply's "data" object's keys are
	 * copied in (or its text stored under "data"), and "msg" is stored under "result".
	 */
	private Map<String, String> doPostToEPay(String url, Map<String, Object> json, String ePaysToken) {
		// A new client is created per call and closed in the finally block.
		CloseableHttpClient httpClient = HttpClients.createDefault();
		HttpPost post = new HttpPost(url);
		post.setHeader("token", ePaysToken);
		Map<String, String> dataMap = new HashMap<String, String>();
		try {
			// The body uses the non-default binder, while the reply is read with the normal
			// binder.
			StringEntity requestEntity = new StringEntity(JsonUtil.buildNonDefaultBinder().toJson(json), ContentType.APPLICATION_JSON);
			post.setEntity(requestEntity);

			HttpResponse httpResponse = httpClient.execute(post);
			if ((httpResponse.getStatusLine().getStatusCode()) != 200) {
				return dataMap;
			}
			String result = EntityUtils.toString(httpResponse.getEntity());
			Map<String, String> map = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToObject(result, Map.class);
			if(null != map){
				String msg = map.get("msg");
				Object data = map.get("data");
				if (null != data) {
					String dataStr = JsonUtil.buildNormalBinder().toJson(data);
					// Re-serialising data shows whether it is a JSON object; only then are its
					// fields spread into the map, e.g. {"TxnReturnMsg":..,"FrontSeqNo":..}.
					if (dataStr.startsWith("{")) {
						dataMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToObject(dataStr, Map.class);
					} else {
						dataMap.put("data", data.toString());
					}
				}
				dataMap.put("result", msg);
			}else{
				return null;
			}
		} catch (Exception e) {
			// Errors are printed and whatever was collected so far is returned, so an exception
			// usually leads to an empty map rather than null.
			e.printStackTrace();
		} finally {
			try {
				httpClient.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return dataMap;
	}
}
