/*
 * Stores, reads and changes auction order records through AtAuctiondtMapper, and links some order
 * operations to the balances on the payer's type "1" orders for the same auction. Saving
 * dispatches on the order type: some types draw down or rewrite those orders, and every other type
 * flags user-info and enrollment rows before the insert. The commission-collection and
 * confiscation calls first move the order's state with a checked update, then cap the amount at
 * the summed rule amounts of the payer's type "1" orders. They then submit a transfer through the
 * internal route "ta.taTransfera.saveTransferaOne", or post to the configured external payment URL
 * and record two ledger entries. Private helpers wrap each mapper call: reads log failures and
 * return null or zero, and writes wrap failures in ApiException.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionUserginfoMapper;
import com.talvibex.laser.service.at.dao.AtAuctiondtMapper;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.at.domain.AtAuctiondtDomain;
import com.talvibex.laser.service.at.domain.AtAuctiondtReDomain;
import com.talvibex.laser.service.ats.domain.TaTransferaDomain;
import com.talvibex.laser.service.ats.domain.TaTransferaListDomain;
import com.talvibex.laser.service.at.domain.UmUserinfo;
import com.talvibex.laser.service.ats.domain.VdFaccountInfo;
import com.talvibex.laser.service.ats.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.at.model.AtAuctionUserginfo;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.at.service.AtAuctionEnrollService;
import com.talvibex.laser.service.at.service.AtAuctionWinService;
import com.talvibex.laser.service.at.service.AtAuctiondtService;
import com.talvibex.laser.service.auction.cleaning.service.CtAuctiondtService;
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
import org.springframework.core.env.Environment;

/**
 * 拍卖场次订单记录服务实现
 */
public class AtAuctiondtServiceImpl extends BaseServiceImpl implements AtAuctiondtService, CtAuctiondtService {
    /**
     * Prefix for every log key and ApiException code raised here, so each message names this class
     * plus the method and failure kind, for example ".updateAuctiondtModel.num" when the row count
     * is wrong.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".AtAuctiondtServiceImpl";
	
    /**
     * Mapper behind every AtAuctiondt read and write, and the source of the database time used for
     * timestamps; it is set by injection and must be present before any public call.
     */
    private AtAuctiondtMapper atAuctiondtMapper;
	/**
	 * Injected by setter; the field it fills is declared further down and is used only when a type
	 * "2" order is saved.
	 */
	public void setAtAuctionWinService(AtAuctionWinService atAuctionWinService) {
		this.atAuctionWinService = atAuctionWinService;
	}

	/**
	 * Mapper for the user-info rows whose state is set to 1 when a single order of a type not
	 * listed in saveAuctiondt is saved, or when a batch is saved.
	 */
	private AtAuctionUserginfoMapper atAuctionUserginfoMapper;

	public void setAtAuctionUserginfoMapper(AtAuctionUserginfoMapper atAuctionUserginfoMapper) {
		this.atAuctionUserginfoMapper = atAuctionUserginfoMapper;
	}

	private AtAuctionWinService atAuctionWinService;

    /**
     * Cached enrollment service; it stays null until the getter below first resolves it.
     */
    private AtAuctionEnrollService atAuctionEnrollService ;

    /**
     * Resolves the enrollment service from the Spring context by the bean name
     * "atAuctionEnrollService" on first use and caches it, so internal callers go through this
     * getter rather than the field.
     */
    public AtAuctionEnrollService getAtAuctionEnrollService() {
        if(null == atAuctionEnrollService) {
        	atAuctionEnrollService = (AtAuctionEnrollService) ApplicationContextUtil.getService("atAuctionEnrollService");
        }
        return atAuctionEnrollService;
    }

    /**
     * Spring environment, read only for the property "at.epay.tranche-pay-url" when posting to the
     * external payment service.
     */
    private Environment environment;

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setAtAuctiondtMapper(AtAuctiondtMapper atAuctiondtMapper) {
        this.atAuctiondtMapper = atAuctiondtMapper;
    }
    /**
     * Takes the current time from the database rather than the JVM clock, so timestamps follow the
     * database; on any mapper failure it logs and returns null, and callers then store that null.
     */
    private Date getSysDate(){
        try{
            return this.atAuctiondtMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain passes and an accumulated message otherwise; callers
     * treat any non-blank result as failure. Only a blank tenant code is rejected, and a null
     * domain gets its own fixed message.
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
     * Fills defaults on a new model: data state 0 when unset, creation time kept if already set,
     * modification time always replaced, and an order code generated through getNo for the tenant
     * when none was supplied.
     */
    private void setAuctiondtDefault(AtAuctiondt atAuctiondt) {
        if (null == atAuctiondt) {
            return;
        }
		if (null == atAuctiondt.getDataState()) {
			atAuctiondt.setDataState(0);
		}
        // One database time is read and reused, so a new row's creation and modification times are
        // identical.
        Date date = this.getSysDate();
		if (null == atAuctiondt.getGmtCreate()) {
			atAuctiondt.setGmtCreate(date);
		}
		atAuctiondt.setGmtModified(date);
		if (StringUtils.isBlank(atAuctiondt.getAuctionDtCode())) {
			atAuctiondt.setAuctionDtCode(
		    		this.getNo(null, "AtAuctiondt", "atAuctiondt", atAuctiondt.getTenantCode()));
		}
    }
    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the preset local exists only
     * to supply that fallback.
     */
    private int getAuctiondtMaxCode(){
    	int code = 0;
        try{
            return this.atAuctiondtMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAuctiondtMaxCode", e);
            return code;
        }
    }
    
    /**
     * For updates only the modification time is refreshed; the creation time and code stay as
     * loaded.
     */
    private void setAuctiondtUpdataDefault(AtAuctiondt atAuctiondt) {
        if (null == atAuctiondt) {
            return;
        }
        atAuctiondt.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one model; a null model is skipped, mapper failures become ApiException, and the
     * insert count is not checked.
     */
    private void saveAuctiondtModel(AtAuctiondt atAuctiondt) throws ApiException {
        if (null == atAuctiondt) {
            return;
        }
        try {
            this.atAuctiondtMapper.insert(atAuctiondt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctiondtModel.ex",e);
        }
    }

	/**
	 * Forwards the win id to the win service with the literal arguments 1, 0 and null; a null id
	 * does nothing, so a type "2" save without a win id skips this step.
	 */
	private void updateAtAuctionWinState(Integer atAuctionWinId) throws ApiException {
		if (null == atAuctionWinId) {
			return;
		}
		try {
			atAuctionWinService.updateatAuctionWinState(atAuctionWinId,1,0, null);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateAtAuctionWinState.ex",e);
		}
	}

    /**
     * Inserts the whole list in one mapper call; a null or empty list is skipped.
     */
    private void saveAuctiondtBatchModel(List<AtAuctiondt> atAuctiondtList) throws ApiException {
        if (null == atAuctiondtList || atAuctiondtList.isEmpty()) {
            return;
        }
        try {
            this.atAuctiondtMapper.insertBatch(atAuctiondtList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveAuctiondtBatchModel.ex",e);
        }
    }

    /**
     * A null id and a mapper failure both give null, so callers cannot tell a missing row from a
     * query error.
     */
    private AtAuctiondt getAuctiondtModelById(Integer auctionDtId) {
        if(null == auctionDtId){
            return null;
        }
        try {
            return this.atAuctiondtMapper.selectByPrimaryKey(auctionDtId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAuctiondtModelById", e);
            return null;
        }
    }

    /**
     * Looks up by the tenant and code map; an empty map returns null without a query.
     */
    private AtAuctiondt getAuctiondtModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.atAuctiondtMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getAuctiondtModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deletes by tenant and code and insists on exactly one deleted row. Callers always put two
     * keys, so the map is never empty here even when both values are null.
     */
    private void delAuctiondtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.atAuctiondtMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delAuctiondtModelByCode.ex",e);
        }
        // Zero rows (no match) and more than one row both throw, so a code shared by several rows
        // cannot be removed this way.
        if(1 != i) {
            throw new ApiException(SYS_CODE+".delAuctiondtModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and throws unless exactly one row was removed; a null id is ignored
     * without error.
     */
    private void deleteAuctiondtModel(Integer auctionDtId) throws ApiException {
        if(null == auctionDtId){
            return ;
        }
        int i = 0;
        try {
            i = this.atAuctiondtMapper.deleteByPrimaryKey(auctionDtId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteAuctiondtModel.ex",e);
        }
        if(1 != i) {
            throw new ApiException(SYS_CODE+".deleteAuctiondtModel.num");
        }
    }

    /**
     * Writes the model back by primary key and throws unless exactly one row changed; it serves
     * both edits and the balance rewrites of type "1" orders.
     */
    private void updateAuctiondtModel(AtAuctiondt atAuctiondt) throws ApiException {
        if (null == atAuctiondt) {
            return;
        }
        int i = 0;
        try {
            i = this.atAuctiondtMapper.updateByPrimaryKey(atAuctiondt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctiondtModel.ex",e);
        }
        if (1!= i) {
            throw new ApiException(SYS_CODE+".updateAuctiondtModel.num");
        }
    }
    /**
     * Same one-row rule as the full update; the confiscation refill paths pass a fresh object
     * holding only the id and the amount.
     */
    private void updateAuctiondtSelective(AtAuctiondt atAuctiondt) throws ApiException {
        if (null == atAuctiondt) {
            return;
        }
        int i = 0;
        try {
            i = this.atAuctiondtMapper.updateByPrimaryKeySelective(atAuctiondt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateAuctiondtSelective.ex",e);
        }
        if (1!= i) {
            throw new ApiException(SYS_CODE+".updateAuctiondtSelective.num");
        }
    }
    
	/**
	 * Builds the mapper parameters from the id, new state and expected old state, then merges the
	 * caller's map over them, so a caller key such as "dataState" would override the argument. It
	 * throws when the update touches no row.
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
		// A null map is replaced so the audit time can always be added; as a result the non-empty
		// check below always passes.
		if (null == expmap) {
			expmap = new HashMap<String, Object>();
		}
		// When the caller supplies a map, the database time is written into that same map under
		// "auctionAudit", so the caller sees the extra key afterwards.
		expmap.put("auctionAudit", getSysDate());
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
        } 
        int i = 0;
        try {
            i = this.atAuctiondtMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModel.ex",e);
        }
        if (i < 1) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModel.ex","修改失败");
        }
    }
    
	/**
	 * Same parameter building as the plain state update but without the audit time, using the
	 * mapper's ForCheck statement; the failure message includes the full parameter map to show
	 * which id and states were tried.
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
            i = this.atAuctiondtMapper.updateStateByPrimaryKeyForCheck(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelForCheck.ex",e);
        }
        if (i < 1) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelForCheck.ex","修改失败"+map);
        }
    }

	/**
	 * Updates state by tenant and code; a blank code or a null state returns at once. The
	 * affected-row count is not examined, so a code that matches nothing returns normally.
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
        int i = 0;
        try {
            i = this.atAuctiondtMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelByCode.ex",e);
        }
    }
    
	/**
	 * Code-based variant that throws, with the parameter map in the message, when no row changed.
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
            i = this.atAuctiondtMapper.updateStateByCodeForCheck(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelByCodeForCheck.ex",e);
        }
        if (i < 1) {
            throw new ApiException(SYS_CODE+".updateStateAuctiondtModelByCodeForCheck.ex","修改失败"+map);
        }
    }

    /**
     * Copies all domain properties onto the given model, or onto a new one when none is given;
     * updates pass the loaded row, so fields copied from the domain replace stored values. A copy
     * failure is logged and yields null.
     */
    private AtAuctiondt makeAuctiondt(AtAuctiondtDomain atAuctiondtDomain, AtAuctiondt atAuctiondt) {
        if (null == atAuctiondtDomain) {
            return null;
        }
        if(null == atAuctiondt){
            atAuctiondt = new AtAuctiondt();
        }
        try {
            BeanUtils.copyAllPropertys(atAuctiondt, atAuctiondtDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeAuctiondt", e);
            return null;
        }
        return atAuctiondt;
    }

	/**
	 * Copies a model into its return-domain form, or returns null for a null model or a failed
	 * copy.
	 */
	private AtAuctiondtReDomain makeAtAuctiondtReDomain(AtAuctiondt atAuctiondt) {
		if (null == atAuctiondt) {
			return null;
		}
		AtAuctiondtReDomain atAuctiondtReDomain = new AtAuctiondtReDomain();
		try {
			BeanUtils.copyAllPropertys(atAuctiondtReDomain, atAuctiondt);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAtAuctiondtReDomain", e);
			return null;
		}
		return atAuctiondtReDomain;
	}

    /**
     * Runs the mapper query with the caller's filter map; a failure is logged with the map text
     * and yields null rather than an empty list.
     */
    private List<AtAuctiondt> queryAuctiondtModelPage(Map<String,Object> parammap){
        List<AtAuctiondt> atAuctiondtList = null;
        try {
            atAuctiondtList = this.atAuctiondtMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE +".queryAuctiondtModel", parammap.toString(), e);
        }
        return atAuctiondtList;
    }

    /**
     * Counts rows for the same filter keys as the query; a failure gives 0.
     */
    private int countAuctiondt(Map<String,Object> map){
    	int i = 0;
        try {
            i =  this.atAuctiondtMapper.count(map);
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
	private AtAuctiondt createAtAuctiondt(AtAuctiondtDomain atAuctiondtDomain) {
        // Validation runs before the model is built, so an invalid domain never consumes a code
        // from getNo.
        String msg = this.checkAuctiondt(atAuctiondtDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveAuctiondt.checkAuctiondt", msg);
        }
        //通过domain创建model
        AtAuctiondt atAuctiondt = this.makeAuctiondt(atAuctiondtDomain, null);
        //设置默认值
        this.setAuctiondtDefault(atAuctiondt);
		return atAuctiondt;
	}
    /**
     * Validates and defaults the order, runs the side effect for its type, then inserts it and
     * returns its code. Types are compared as strings, so a null type falls through to the final
     * branch.
     */
    @Override
    public String saveAuctiondt(AtAuctiondtDomain atAuctiondtDomain) throws ApiException {
        //校验数据保存数据
        AtAuctiondt atAuctiondt = createAtAuctiondt(atAuctiondtDomain);
		// Type "5" is stored as "2" but takes none of the steps of the type "2" branch: no win
		// update and no deposit draw-down.
		if ("5".equals(atAuctiondt.getAuctionDtType())) {
			atAuctiondt.setAuctionDtType("2");
		} else if ("2".equals(atAuctiondt.getAuctionDtType())) {
			// The win id comes from the incoming domain, not from the copied model.
			this.updateAtAuctionWinState(atAuctiondtDomain.getAuctionWinId());
            // 更新保证金订单
            this.updateDepositDt(atAuctiondt);
        } else if ("3".equals(atAuctiondt.getAuctionDtType())) {
            // 更新佣金订单
            this.updatecommiss(atAuctiondt, false);
        } else if ("4".equals(atAuctiondt.getAuctionDtType())) {
            // 更新罚没定金订单
            this.updatePunishDt(atAuctiondt);
        }else{
			// Every other type, including "1" and null, sets the payer's matching user-info rows
			// to state 1 and the enrollment state to 0 for this tenant, filtering by auction,
			// tenant, payer and enrollment code.
			String tenantCode = atAuctiondt.getTenantCode();
			List<AtAuctionUserginfo> atAuctionUserginfos = queryatAuctionUserginfoModelPage(
					getQueryMapParam("auctionCode,tenantCode,memberBcode,auctionEnrollCode",
							new Object[] { atAuctiondt.getAuctionCode(), atAuctiondt.getTenantCode(),
									atAuctiondt.getMemberBcode(), atAuctiondt.getAuctionEnrollCode() }));

			for (AtAuctionUserginfo atAuctionUserginfo : atAuctionUserginfos){
				updateStateatAuctionUserginfoModel(atAuctionUserginfo.getAuctionUserginfoId(),1, atAuctionUserginfo.getDataState(),null);
			}

			getAtAuctionEnrollService().updatOnlyAuctionEnrollDstate(atAuctiondt.getAuctionEnrollCode(), 0, tenantCode, null);
		}
        // The insert comes after the side effects, so if any of them throws the new row is not
        // inserted.
        this.saveAuctiondtModel(atAuctiondt);
        // Returns the caller's code, or the one getNo generated when the domain had none.
        return atAuctiondt.getAuctionDtCode();
    }

    /**
     *
     * @Title: 更新佣金
     * @param atAuctiondt
     * @param flag
     */
    private void updatecommiss(AtAuctiondt atAuctiondt, boolean flag) {
        // Loads the payer's type "1" orders for this auction with the "fuzzy" flag and writes each
        // one back. saveAuctiondt passes flag false, and then the loop only turns a null amount
        // into zero before each full update, and every one of those updates must still change
        // exactly one row.
        if (null == atAuctiondt) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", atAuctiondt.getAuctionCode());
        paramMap.put("memberBcode", atAuctiondt.getMemberBcode());
        paramMap.put("auctionDtType", "1");
        paramMap.put("fuzzy", true);
        List<AtAuctiondt> list = queryAuctiondtModelPage(paramMap);
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // temp holds a negative shortfall for a later order; it starts at zero, so with flag true
        // the first order takes the else branch.
        BigDecimal temp = new BigDecimal("0.00");
        boolean stop = false;
        for (AtAuctiondt auctiondt : list) {
            if (stop){
                break;
            }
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
                    // With flag true the incoming amount is deducted from this order, a negative
                    // result is clamped to zero, and the shortfall is kept in temp.
                    BigDecimal subAuctionDtDpnum = auctiondt.getAuctionDtDpnum().subtract(atAuctiondt.getAuctionDtDpnum());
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
            updateAuctiondtModel(auctiondt);
        }
    }

    /**
     * 更新保证金
     * 
     * @param atAuctiondt
     */
    private void updateDepositDt(AtAuctiondt atAuctiondt) {
        // Draws the incoming order's AuctionDtSdpnum down from the payer's type "1" orders in
        // query order, emptying each before moving on. Example: balances 30 and 50 with an amount
        // of 40: the first becomes 0 with 10 still owed, the second becomes 40, stop is set, and
        // the loop ends after writing both. A zero amount writes nothing.
        if (null == atAuctiondt) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", atAuctiondt.getAuctionCode());
        paramMap.put("memberBcode", atAuctiondt.getMemberBcode());
        paramMap.put("auctionDtType", "1");
        paramMap.put("fuzzy", true);
        List<AtAuctiondt> auctions = queryAuctiondtModelPage(paramMap);
        if (ListUtil.isEmpty(auctions)) {
            return;
        }
        BigDecimal commissionAmount = atAuctiondt.getAuctionDtSdpnum();//佣金
        boolean stop = false;
        for (AtAuctiondt auction : auctions) {
            if (stop || commissionAmount.compareTo(BigDecimal.ZERO) == 0)
                break;
            // The difference is stored first and replaced by zero if it is negative; in that case
            // its magnitude becomes the amount still owed.
            BigDecimal sub = auction.getAuctionDtDpnum().subtract(commissionAmount);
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
     * @param atAuctiondt
     */
    private void updatePunishDt(AtAuctiondt atAuctiondt) {
        // Takes a confiscated amount from the payer's type "1" orders, skipping those at or below
        // zero. Example: balances 0, 30 and 50 with an amount of 40: the first is skipped, the
        // second goes to 0 leaving 10, the third becomes 40 and stop ends the loop; only the
        // second and third are written.
        if (null == atAuctiondt) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", atAuctiondt.getAuctionCode());
        paramMap.put("memberBcode", atAuctiondt.getMemberBcode());
        paramMap.put("auctionDtType", "1");
        paramMap.put("fuzzy", true);
        List<AtAuctiondt> auctions = queryAuctiondtModelPage(paramMap);
        if (ListUtil.isEmpty(auctions)) {
            return;
        }
        BigDecimal punishAmount = atAuctiondt.getAuctionDtDpnum();// 罚没金额
        boolean stop = false;
        for (AtAuctiondt auction : auctions) {
            // The zero-balance skip comes before the stop test, so once stop is set, zero balances
            // are passed over until the next positive one triggers the break.
            if (auction.getAuctionDtDpnum().compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            if (stop || punishAmount.compareTo(BigDecimal.ZERO) == 0){
                break;
            }
            BigDecimal sub = auction.getAuctionDtDpnum().subtract(punishAmount);
            if (sub.compareTo(BigDecimal.ZERO) < 0) {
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
     * Reduces the AuctionDtSdpnum of the first type "2" order for this payer and auction by this
     * order's AuctionDtDpnum. Only that first row changes and no floor is applied, so 20 minus 30
     * stores -10.
     */
    private void updateCollectCommiss(AtAuctiondt atAuctiondt) {
        if (null == atAuctiondt) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", atAuctiondt.getAuctionCode());
        paramMap.put("memberBcode", atAuctiondt.getMemberBcode());
        paramMap.put("auctionDtType", "2");
        paramMap.put("fuzzy", true);
        List<AtAuctiondt> list = queryAuctiondtModelPage(paramMap);
        if (ListUtil.isEmpty(list)) {
            return;
        }
        AtAuctiondt collectCommissionDt = list.get(0);
        BigDecimal auctionDtDpnum = atAuctiondt.getAuctionDtDpnum();
        collectCommissionDt.setAuctionDtSdpnum(collectCommissionDt.getAuctionDtSdpnum().subtract(auctionDtDpnum));
        updateAuctiondtModel(collectCommissionDt);
    }

    /**
     * Lists user-info rows for the filter map; a mapper failure logs and returns null.
     */
    private List<AtAuctionUserginfo> queryatAuctionUserginfoModelPage(Map<String, Object> parammap) {

        try {
            return this.atAuctionUserginfoMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE +".queryatAuctionUserginfoModel", e);
            return null;
        }
    }

	/**
	 * Sets a user-info row's state with the expected old state and any extra keys merged in;
	 * mapper failures throw, but the updated-row count is not examined.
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
			i = atAuctionUserginfoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateatAuctionUserginfoModel.ex", e);
		}
	}
    // 批量竞拍保证金
	@Override
	public String saveAuctiondtBatch(List<AtAuctiondtDomain> atAuctiondtDomainList) throws ApiException {
		// A null or empty batch returns null without touching anything.
		if (null == atAuctiondtDomainList || atAuctiondtDomainList.isEmpty()) {
			return null;
		}
		// Each item is validated and defaulted, and its enrollment state set to 0, before anything
		// is inserted; if an item fails mid-batch, the enrollment changes for earlier items are
		// already made and nothing is inserted.
		List<AtAuctiondt> atAuctiondtList = new ArrayList<>();
		String code = "";
		// 保存订单信息
		for (AtAuctiondtDomain atAuctiondtDomain : atAuctiondtDomainList) {
			AtAuctiondt atAuctiondt = createAtAuctiondt(atAuctiondtDomain);
			// The returned code is overwritten on each pass, so the batch returns the last item's
			// code.
			code = atAuctiondt.getAuctionDtCode();
			atAuctiondtList.add(atAuctiondt);

			getAtAuctionEnrollService().updatOnlyAuctionEnrollDstate(atAuctiondtDomain.getAuctionEnrollCode(), 0, atAuctiondtDomain.getTenantCode(), null);
		}
		//批量取一条订单信息,更新定金交纳情况
		if (!ListUtil.isNotEmpty(atAuctiondtList)) {
			return code;
		}
		// The first order supplies the auction, tenant and payer for the user-info filter. The
		// filter has no enrollment code, so all of the payer's user-info rows for that auction are
		// set to state 1.
		AtAuctiondt atAuctiondt = atAuctiondtList.get(0);
		saveAuctiondtBatchModel(atAuctiondtList);
		List<AtAuctionUserginfo> atAuctionUserginfos = queryatAuctionUserginfoModelPage(
				getQueryMapParam("auctionCode,tenantCode,memberBcode",
						new Object[]{ atAuctiondt.getAuctionCode(), atAuctiondt.getTenantCode(),
								atAuctiondt.getMemberBcode()}));
		for (AtAuctionUserginfo atAuctionUserginfo : atAuctionUserginfos){
			updateStateatAuctionUserginfoModel(atAuctionUserginfo.getAuctionUserginfoId(),1, atAuctionUserginfo.getDataState(),null);
		}
		return code;
	}
	
	/**
	 * Plain state change by id; it also stamps the audit time into the caller's map.
	 */
	@Override
	public void updateAuctiondtState(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		updateStateAuctiondtModel(auctionDtId, dataState, oldDataState, map);
	}

	/**
	 * Code-based state change that does not fail when no row matches.
	 */
	@Override
	public void updateAuctiondtStateByCode(String tenantCode, String auctionDtCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateAuctiondtModelByCode(tenantCode, auctionDtCode, dataState, oldDataState, map);
	}
	
	/**
	 * A null domain is caught by the check, so the id lookup only runs on a validated domain.
	 */
	@Override
	public void updateAuctiondt(AtAuctiondtDomain atAuctiondtDomain) throws ApiException {
		String msg = checkAuctiondt(atAuctiondtDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateAuctiondt.checkAuctiondt", msg);
        }
		AtAuctiondt oldAtAuctiondt = getAuctiondtModelById(atAuctiondtDomain.getAuctionDtId());
		if(null == oldAtAuctiondt){
			throw new ApiException(SYS_CODE + ".updateAuctiondt.null", "数据为空");
        }
		// The loaded row is overwritten in place with the domain's properties, and then a blank
		// user name or code is forced to null.
		AtAuctiondt atAuctiondt = makeAuctiondt(atAuctiondtDomain,oldAtAuctiondt);
		if(StringUtils.isBlank(atAuctiondtDomain.getUserName())){
			atAuctiondt.setUserName(null);
		}
		if(StringUtils.isBlank(atAuctiondtDomain.getUserCode())){
			atAuctiondt.setUserCode(null);
		}
		// Only the modification time is refreshed before the full one-row update.
		setAuctiondtUpdataDefault(atAuctiondt);
		updateAuctiondtModel(atAuctiondt);
	}

	/**
	 * Returns null both for a missing row and for a query error.
	 */
	@Override
	public AtAuctiondt getAuctiondt(Integer auctionDtId) {
		return this.getAuctiondtModelById(auctionDtId);
	}

	@Override
	public void deleteAuctiondt(Integer auctionDtId) throws ApiException {
		this.deleteAuctiondtModel(auctionDtId);
	}

	/**
	 * Runs the list and the count as two separate queries with the same map; only the record count
	 * is set on the page tools.
	 */
	@Override
	public QueryResult<AtAuctiondt> queryAuctiondtPage(Map<String, Object> map) {
		List<AtAuctiondt> atAuctiondtList = this.queryAuctiondtModelPage(map);
        QueryResult<AtAuctiondt> queryResult = new QueryResult<AtAuctiondt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAuctiondt(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atAuctiondtList);
		return queryResult;
	}

	@Override
	public int countAuctiondtNum(Map<String, Object> map) {
		return countAuctiondt(map);
	}

	/**
	 * Both keys are put even when null, so the lookup always reaches the mapper.
	 */
	@Override
	public AtAuctiondt getAuctiondtByCode(String tenantCode, String auctionDtCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("auctionDtCode", auctionDtCode);
        return this.getAuctiondtModelByCode(map);
	}

	@Override
	public void deleteAuctiondtByCode(String tenantCode, String auctionDtCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
        map.put("auctionDtCode", auctionDtCode);
        this.delAuctiondtModelByCode(map);
	}

	@Override
	public void updateAuctiondtStateForCheck(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
	}

	@Override
	public void updateAuctiondtStateByCodeForCheck(String tenantCode, String auctionDtCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateAuctiondtModelByCodeForCheck(tenantCode, auctionDtCode, dataState, oldDataState, map);
		
	}

	/**
	 * Collects a commission. The checked state change runs first and throws when no row changes;
	 * then the payer's type "1" orders in this tenant are summed and the amount is capped before a
	 * transfer is submitted. Example: rule amounts 500 and 300 give 800, so a commission of 1000
	 * is sent as 800, while 600 stays 600. The cap changes only the in-memory order and is not
	 * saved.
	 */
	@Override
	public void updateAuctiondtCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		AtAuctiondt atAuctiondt = this.getAuctiondt(auctionDtId);
		if (null == atAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "数据为空");
		}
		// 佣金转账
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		// 查询保证金订单
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("auctionCode", atAuctiondt.getAuctionCode());
		paramMap.put("memberBcode", atAuctiondt.getMemberBcode());// 缴纳方
		paramMap.put("tenantCode", atAuctiondt.getTenantCode());
		paramMap.put("auctionDtType", "1");
		List<AtAuctiondt> atAuctiondts = this.getAuctiondtByParamMap(paramMap);
		if (ListUtil.isEmpty(atAuctiondts)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.taTransferaDomain", "转账失败，查询保证金信息异常");
		}

		BigDecimal depositAmount = new BigDecimal("0.00");
		// 保证金总金额
		for (AtAuctiondt auctiondt : atAuctiondts) {
			// longValue drops any fraction of each rule amount before summing; the sum uses rule
			// amounts rather than current balances and counts orders in any data state.
			depositAmount = depositAmount.add(new BigDecimal(auctiondt.getAuctionruleDpnum().longValue()));
		}
		BigDecimal commissionAmount = atAuctiondt.getAuctionDtDpnum();//佣金金额
		//如果佣金金额大于保证金总金额,发起全额转账,即佣金等于保证金
		if (commissionAmount.compareTo(depositAmount) > 0) {
			atAuctiondt.setAuctionDtDpnum(depositAmount);
		}
		// true selects the payer-as-source layout and the transfer type "T7".
		TaTransferaDomain taTransferaDomain = creatCommissionTransferaDomain(true, atAuctiondt, map);
		if (null == taTransferaDomain) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.taTransferaDomain", "转账失败，账户信息异常");
		}
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
		// The transfer is saved through the internal router; an empty returned code is treated as
		// failure.
		String transferaCode = this.internalInvoke("ta.taTransfera.saveTransferaOne", queryMap);
		if (StringUtils.isEmpty(transferaCode)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "转账失败");
		}
	}

	/**
	 * Applies the same state change and cap as the internal-transfer version, and passes the
	 * capped amount on to the external payment service. The money moves between sub-accounts read
	 * from each member's user info. Ledger entries are written only after the service reports
	 * success, one entry for each sub-account.
	 */
	@Override
	public void updateAuctiondtCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken,
			Map<String, Object> map) throws ApiException {
		AtAuctiondt atAuctiondt = this.getAuctiondt(auctionDtId);
		if(null == atAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "atAuctiondt为空");
		}
		// 佣金转账
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		// 查询保证金订单
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("auctionCode", atAuctiondt.getAuctionCode());
		paramMap.put("memberBcode", atAuctiondt.getMemberBcode());// 缴纳方
		paramMap.put("tenantCode", atAuctiondt.getTenantCode());
		paramMap.put("auctionDtType", "1");
		List<AtAuctiondt> atAuctiondts = this.getAuctiondtByParamMap(paramMap);
		if (ListUtil.isEmpty(atAuctiondts)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "查询保证金信息异常");
		}

		BigDecimal depositAmount = new BigDecimal("0.00");
		// 保证金总金额
		for (AtAuctiondt auctiondt : atAuctiondts) {
			depositAmount = depositAmount.add(new BigDecimal(auctiondt.getAuctionruleDpnum().longValue()));
		}
		BigDecimal commissionAmount = atAuctiondt.getAuctionDtDpnum();// 佣金
		// 如果佣金金额大于保证金总金额,发起全额转账,即佣金等于保证金
		if (commissionAmount.compareTo(depositAmount) > 0) {
			atAuctiondt.setAuctionDtDpnum(depositAmount);
			commissionAmount = depositAmount;
		}
		String outSubAcctNo = "";
		String inSubAcctNo = "";
		// The payer (memberBcode) is the outgoing side and the receiver (memberCode) the incoming
		// side; each needs a non-null userinfoOcode.
		UmUserinfo outUserInfo = getUmUserInfo(atAuctiondt.getMemberBcode(), atAuctiondt.getTenantCode());
		if (null == outUserInfo || null == outUserInfo.getUserinfoOcode()) {
			throw new ApiException(SYS_CODE + ".ePayMembershipTranchePay.转出账户为空");
		}
		outSubAcctNo = outUserInfo.getUserinfoOcode();
		UmUserinfo inUserInfo = getUmUserInfo(atAuctiondt.getMemberCode(), atAuctiondt.getTenantCode());
		if (null == inUserInfo || null == inUserInfo.getUserinfoOcode()) {
			throw new ApiException(SYS_CODE + ".ePayMembershipTranchePay.转入账户为空");
		}
		inSubAcctNo = inUserInfo.getUserinfoOcode();
		String tranchePay = ePayMembershipTranchePay(ePaysToken, commissionAmount, outSubAcctNo, inSubAcctNo, atAuctiondt, "佣金收取");
		if(null == tranchePay){
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "ePay转账失败");
		}
		// Both entries share the returned sequence number; the remark decides the memo and the
		// types.
		saveFaccountOuterDtDomain(atAuctiondt, outSubAcctNo, tranchePay, "T7-02");
		saveFaccountOuterDtDomain(atAuctiondt, inSubAcctNo, tranchePay, "T7-01");
	}
	/**
	 * Records one ledger line for a sub-account through "vd.faccountOuter.saveFaccountOuterDt".
	 * The amount comes from the order's AuctionDtDpnum, so the capped value the callers set on the
	 * order is what gets recorded. The accounting date uses the JVM clock in "yyyyMMdd" form, and
	 * the route's result is ignored.
	 */
	private void saveFaccountOuterDtDomain(AtAuctiondt atAuctiondt,
			String subAcctNo, String tranchePay, String remark) {
		VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
		vdFaccountOuterDtDomain.setFaccountOuterDtSqeno(tranchePay);
		vdFaccountOuterDtDomain.setFaccountOuterNo(subAcctNo);
		vdFaccountOuterDtDomain.setFaccountingDate(DateUtil.getDateString(new Date(), "yyyyMMdd"));
		vdFaccountOuterDtDomain.setFaccountOuterName("EPay子账户");
		vdFaccountOuterDtDomain.setCurrencyCode("01"); // 币种
		vdFaccountOuterDtDomain.setOrderAmount(atAuctiondt.getAuctionDtDpnum());
		vdFaccountOuterDtDomain.setOrderPrice(BigDecimal.ONE);
		vdFaccountOuterDtDomain.setDicPaypdCode("PD05");
		vdFaccountOuterDtDomain.setPtradpdeCode("TRANSFER");
		vdFaccountOuterDtDomain.setBusinessOrderno(tranchePay);
		vdFaccountOuterDtDomain.setClearOrderSuitno("1");
		vdFaccountOuterDtDomain.setTenantCode(atAuctiondt.getTenantCode());
		if (null != remark) {
			// The remark must contain "-": the part before it picks the memo prefix and becomes
			// the business type, and the part after it becomes the fund type. Example: "T9-01"
			// gives business type "T9" and fund type "01"; a remark without "-" fails on
			// remarks[1].
			String[] remarks = remark.split("-");
			switch (remarks[0]) {
			case "T7":
				vdFaccountOuterDtDomain.setPaymentOrderMemo("【手续费收取】竞价场次名称：" + atAuctiondt.getAuctionName());
				break;
			case "T8":
				vdFaccountOuterDtDomain.setPaymentOrderMemo("【手续费返还】竞价场次名称：" + atAuctiondt.getAuctionName());
				break;
			case "T9":
				vdFaccountOuterDtDomain.setPaymentOrderMemo("【保证金罚没】竞价场次名称：" + atAuctiondt.getAuctionName());
				break;
			// Any first part other than "T7", "T8" or "T9" gets the generic memo.
			default:
				vdFaccountOuterDtDomain.setPaymentOrderMemo("【佣金操作】竞价场次名称：" + atAuctiondt.getAuctionName());
				break;
			}
			vdFaccountOuterDtDomain.setBusinessType(remarks[0]);// 明细类型
			vdFaccountOuterDtDomain.setFundType(remarks[1]);// 资金类型
		}
		
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("vdFaccountOuterDtDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtDomain));
		this.internalInvoke("vd.faccountOuter.saveFaccountOuterDt", queryMap);
	}

	/**
	 * Posts a transfer of the given amount between two sub-accounts and returns the external
	 * sequence number "FrontSeqNo" on success. It returns null when the call fails, when the reply
	 * lacks "TxnReturnMsg", or when that message is not the success text.
	 */
	private String ePayMembershipTranchePay(String ePaysToken, BigDecimal commissionAmount, String outSubAcctNo, String inSubAcctNo, AtAuctiondt atAuctiondt, String remark) {
		String tranchePayUrl = environment.getProperty("at.epay.tranche-pay-url");
		HashMap<String, Object> requestMap = new HashMap<>();
		requestMap.put("outSubAcctNo", outSubAcctNo);
		HashMap<String, Object> parMap = new HashMap<>();
		parMap.put("auctionCode", atAuctiondt.getAuctionCode());
		parMap.put("memberBcode", atAuctiondt.getMemberBcode());
		parMap.put("tenantCode", atAuctiondt.getTenantCode());
		parMap.put("dataStateNot", "2");
		// The order number comes from the first enrollment returned for the query with
		// "dataStateNot" set to "2"; when there is no enrollment, the request has no "orderNo".
		List<AtAuctionEnrollReDomain> list = getAtAuctionEnrollService().queryatAuctionEnrollPage(parMap).getList();
		if (ListUtil.isNotEmpty(list)){
			AtAuctionEnrollReDomain enrollReDomain = list.get(0);
			requestMap.put("orderNo", enrollReDomain.getAuctionEnrollCode() + "-" + enrollReDomain.getTenantCode());
		}
		// The order code serves as the transaction sequence number sent to the payment service.
		requestMap.put("tranSeqNo", atAuctiondt.getAuctionDtCode());
		requestMap.put("inSubAcctNo", inSubAcctNo);
		// BigDecimal.toString is used for the amount, so the value's scale decides how many
		// decimals are sent.
		requestMap.put("tranAmt", commissionAmount.toString());
		requestMap.put("businessContent", remark);
		requestMap.put("businessFrom", "6");
		requestMap.put("clearingType", "循环物资");
		requestMap.put("goodsName", atAuctiondt.getAuctionName());
		requestMap.put("businessType", "6");
		requestMap.put("createrUserId", atAuctiondt.getMemberBcode());
		requestMap.put("relationId", atAuctiondt.getMemberCode());
		// doPostToEPay flattens a JSON object under "data" into the returned map, which is why
		// "TxnReturnMsg" and "FrontSeqNo" are read at the top level; a non-200 status gives an
		// empty map and therefore null here.
		Map<String, String> responseMap = doPostToEPay(tranchePayUrl, requestMap, ePaysToken);
		if(null == responseMap){
			this.logger.error(SYS_CODE + ".ePayMembershipTranchePay", "请求EPay支付异常");
		}else if(responseMap.containsKey("TxnReturnMsg")){
			String txnReturnMsg = responseMap.get("TxnReturnMsg");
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
	 * Fetches a user's info through the internal route "um.user.getUserinfoByUserCode" and parses
	 * the JSON; a null parse result is logged and returned as null.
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
	 * Same query as queryAuctiondtModelPage, except that a null map returns null at once instead
	 * of reaching the mapper.
	 */
	private List<AtAuctiondt> getAuctiondtByParamMap(Map<String, Object> param) {
		if (null == param) {
			return null;
		}
		try {
			return this.atAuctiondtMapper.query(param);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns a commission. The checked state change runs first, then the first type "2" order's
	 * collected amount is reduced, then a transfer of type "T8" is submitted with the receiver's
	 * account as source and the payer's as target. No cap is applied, and the reduction is already
	 * written if a missing account or an empty transfer code throws afterwards.
	 */
	@Override
	public void updateAuctiondtReturnCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		AtAuctiondt atAuctiondt = this.getAuctiondt(auctionDtId);
		if (null == atAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "数据为空");
		}
		// 佣金转账
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		updateCollectCommiss(atAuctiondt);
		Map<String, Object> queryMap = new HashMap<String, Object>();
		TaTransferaDomain taTransferaDomain = creatCommissionTransferaDomain(false, atAuctiondt, map);
		if (null == taTransferaDomain) {
			this.logger.error(SYS_CODE + ".updateAuctiondtReturnCommissState", atAuctiondt);
			throw new ApiException(SYS_CODE + ".updateAuctiondtReturnCommissState.taTransferaDomain", "转账失败，账户信息异常");
		}
		queryMap.put("taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));

		String transferaCode = this.internalInvoke("ta.taTransfera.saveTransferaOne", queryMap);
		if (StringUtils.isEmpty(transferaCode)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "转账失败");
		}
	}
	
	/**
	 * Performs only the checked state change and the collected-amount reduction; no payment
	 * request or ledger entry follows.
	 */
	@Override
	public void updateAuctiondtReturnCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState,
			String ePaysToken, Map<String, Object> map) throws ApiException {
		AtAuctiondt atAuctiondt = this.getAuctiondt(auctionDtId);
		if (null == atAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "atAuctiondt为空");
		}
		// 佣金转账
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		updateCollectCommiss(atAuctiondt);
	}

	/**
	 * Queries a member's outer accounts of one type and indexes them by account type. If several
	 * share a type, the last in the list wins; an empty result gives an empty map, so the caller's
	 * get returns null.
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
	private TaTransferaDomain creatCommissionTransferaDomain(boolean basicTofrozen, AtAuctiondt auctiondt, Map<String, Object> map) {
		// Builds a one-line transfer between the payer (memberBcode) and the receiver
		// (memberCode). With true, the outno account is the payer's "102" ("202" when its code
		// starts with "2") and the inno account the receiver's "101" or "201"; with false, outno
		// is the receiver's "101" or "201" and inno the payer's "101" or "201". Example: receiver
		// "2A", payer "1B" and true give "102" and "201". memberBcode must be non-empty, since its
		// first character is taken.
		if (null == auctiondt) {
			this.logger.error(SYS_CODE + ".creatCommissionTransferaDomain.auctiondt", auctiondt);
			return null;
		}
		String memberCode = auctiondt.getMemberCode();
		String tenantCode = auctiondt.getTenantCode();
		// An empty receiver code returns null, which callers report as an account error.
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
		// A null amount is set to zero on the order itself, so the transfer never carries null.
		if (null == auctiondt.getAuctionDtDpnum()) {
			auctiondt.setAuctionDtDpnum(new BigDecimal("0"));
		}
		if (basicTofrozen) {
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

		// Both accounts must exist; if either is missing, both are logged and null is returned.
		if (null == vdFaccountInfoin || null == vdFaccountInfoout) {
			this.logger.error(SYS_CODE + ".creatCommissionTransferaDomain.vdFaccountInfoin", vdFaccountInfoin);
			this.logger.error(SYS_CODE + ".creatCommissionTransferaDomain.vdFaccountInfoout", vdFaccountInfoout);
			return null;
		}
		// The outno account fills the header and the line's source fields, and the inno account
		// fills the line's target fields; the category fields take the first characters computed
		// above.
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
	 * 保证金罚没记录
	 */
	private TaTransferaDomain creatConfiscateTransferDomain(AtAuctiondt auctiondt, Map<String, Object> map) {
		// Builds the confiscation transfer like the true branch of the commission builder, but
		// with type "T9": the payer's "102" or "202" account is outno and the receiver's "101" or
		// "201" is inno, the choice depending on whether each code starts with "2".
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
		// memberBcode must be non-empty since its first character is taken; both account lookups
		// happen before the header fields are filled.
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
	 * After the checked state change, loads the payer's type "1" orders. dataState 2 puts the
	 * amount back into those orders and returns the order code. dataState 1 caps the amount and
	 * submits a "T9" transfer, returning its code. Any other state returns the failure text after
	 * the state change has already been written.
	 */
	@Override
	public String updateAuctiondtConfiscateDeposit(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {

		AtAuctiondt atAuctiondt = this.getAuctiondt(auctionDtId);
		if (null == atAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtConfiscateDeposit.atAuctiondt", "数据为空");
		}
		//保证金罚没
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("auctionCode", atAuctiondt.getAuctionCode());
		paramMap.put("memberBcode", atAuctiondt.getMemberBcode());// 缴纳方
		paramMap.put("tenantCode", atAuctiondt.getTenantCode());
		paramMap.put("auctionDtType", "1");
		List<AtAuctiondt> auctiondtByParamMap = this.getAuctiondtByParamMap(paramMap);
		if (ListUtil.isEmpty(auctiondtByParamMap)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.taTransferaDomain", "查询保证金信息异常");
		}
		BigDecimal commissionAmount = atAuctiondt.getAuctionDtDpnum();// 罚没金额
		// Both comparisons unbox Integer values, so a null dataState or a null state on a listed
		// order throws NullPointerException.
		if (dataState == 2) {
			// 保证金退回
			for (AtAuctiondt auctiondt : auctiondtByParamMap) {
				// Orders in state 2 are skipped; the refill runs in query order, topping each
				// order up to at most its rule amount and carrying the excess on. Example: rule
				// amounts of 500 each, balances 300 and 0, amount 400: the first reaches 500 with
				// 200 carried, the second becomes 200 and the loop stops. Any excess left after
				// the last order is not stored.
				if (auctiondt.getDataState() != 2) {
					if (commissionAmount.compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal auctionruleDpnum = new BigDecimal(auctiondt.getAuctionruleDpnum().longValue());
						BigDecimal add = auctiondt.getAuctionDtDpnum().add(commissionAmount);
						AtAuctiondt atAuctiondtNew = new AtAuctiondt();
						atAuctiondtNew.setAuctionDtId(auctiondt.getAuctionDtId());
						if (add.compareTo(auctionruleDpnum) > 0) {
							atAuctiondtNew.setAuctionDtDpnum(auctionruleDpnum);
							commissionAmount = add.subtract(auctionruleDpnum);
							updateAuctiondtSelective(atAuctiondtNew);
						} else {
							atAuctiondtNew.setAuctionDtDpnum(add);
							updateAuctiondtSelective(atAuctiondtNew);
							break;
						}
					} else {
						// A zero or negative amount returns the failure text instead of throwing,
						// after the state change is done.
						return "转账失败，参数异常";
					}
				}
			}
			return atAuctiondt.getAuctionDtCode();
		} else if (dataState == 1) {
			// Only orders not in state 2 count toward the cap here, unlike the commission paths.
			BigDecimal depositAmount = new BigDecimal("0.00");
			// 保证金总金额
			for (AtAuctiondt auctiondt : auctiondtByParamMap) {
				if (auctiondt.getDataState() != 2) {
					depositAmount = depositAmount.add(new BigDecimal(auctiondt.getAuctionruleDpnum().longValue()));
				}
			}
			//如果罚没金额大于保证金总金额,按保证金总金额转账
			if (commissionAmount.compareTo(depositAmount) > 0) {
				atAuctiondt.setAuctionDtDpnum(depositAmount);
			}
			TaTransferaDomain taTransferaDomain = creatConfiscateTransferDomain(atAuctiondt, map);
			if (null == taTransferaDomain) {
				throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.taTransferaDomain", "转账失败，账户信息异常");
			}
			Map<String, Object> queryMap = new HashMap<String, Object>();
			queryMap.put("taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
			String transferaCode = this.internalInvoke("ta.taTransfera.saveTransferaOne", queryMap);
			if (StringUtils.isEmpty(transferaCode)) {
				throw new ApiException(SYS_CODE + ".updateAuctiondtCommissState.atAuctiondt", "转账失败");
			}
			return transferaCode;
		}
		return "转账失败，参数异常";
	}

	/**
	 * Mirrors the internal version. State 2 refills the payer's orders and returns quietly, also
	 * on a non-positive amount. State 1 caps the amount, pays through the external service from
	 * payer to receiver with the remark "保证金罚没", and writes "T9-02" and "T9-01" ledger entries.
	 * Other states stop after the state change.
	 */
	@Override
	public void updateAuctiondtConfiscateDepositForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken,
			Map<String, Object> map) throws ApiException {

		AtAuctiondt atAuctiondt = this.getAuctiondt(auctionDtId);
		if(null == atAuctiondt) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtConfiscateDepositForEPay", "atAuctiondt数据为空");
		}
		// 保证金罚没
		this.updateStateAuctiondtModelForCheck(auctionDtId, dataState, oldDataState, map);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("auctionCode", atAuctiondt.getAuctionCode());
		paramMap.put("memberBcode", atAuctiondt.getMemberBcode());// 缴纳方
		paramMap.put("tenantCode", atAuctiondt.getTenantCode());
		paramMap.put("auctionDtType", "1");
		List<AtAuctiondt> auctiondtByParamMap = this.getAuctiondtByParamMap(paramMap);
		if (ListUtil.isEmpty(auctiondtByParamMap)) {
			throw new ApiException(SYS_CODE + ".updateAuctiondtConfiscateDepositForEPay", "查询保证金信息异常");
		}
		BigDecimal commissionAmount = atAuctiondt.getAuctionDtDpnum();// 罚没金额
		if (dataState == 2) {
			// 保证金退回
			for (AtAuctiondt auctiondt : auctiondtByParamMap) {
				if (auctiondt.getDataState() != 2) {
					if (commissionAmount.compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal auctionruleDpnum = new BigDecimal(auctiondt.getAuctionruleDpnum().longValue());
						BigDecimal add = auctiondt.getAuctionDtDpnum().add(commissionAmount);
						AtAuctiondt atAuctiondtNew = new AtAuctiondt();
						atAuctiondtNew.setAuctionDtId(auctiondt.getAuctionDtId());
						if (add.compareTo(auctionruleDpnum) > 0) {
							atAuctiondtNew.setAuctionDtDpnum(auctionruleDpnum);
							commissionAmount = add.subtract(auctionruleDpnum);
							updateAuctiondtSelective(atAuctiondtNew);
						} else {
							atAuctiondtNew.setAuctionDtDpnum(add);
							updateAuctiondtSelective(atAuctiondtNew);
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
			for (AtAuctiondt auctiondt : auctiondtByParamMap) {
				if (auctiondt.getDataState() != 2) {
					depositAmount = depositAmount.add(new BigDecimal(auctiondt.getAuctionruleDpnum().longValue()));
				}
			}
			//如果罚没金额大于保证金总金额,按保证金总金额转账
			if (commissionAmount.compareTo(depositAmount) > 0) {
				// Both the local amount and the order are capped: the local value goes into the
				// payment request and the order field into the ledger entries.
				commissionAmount = depositAmount;
				atAuctiondt.setAuctionDtDpnum(depositAmount);
			}

			String outSubAcctNo = "";
			String inSubAcctNo = "";
			UmUserinfo outUserInfo = getUmUserInfo(atAuctiondt.getMemberBcode(), atAuctiondt.getTenantCode());
			if (null == outUserInfo || null == outUserInfo.getUserinfoOcode()) {
				throw new ApiException(SYS_CODE + ".ePayMembershipTranchePay.转出账户为空");
			}
			outSubAcctNo = outUserInfo.getUserinfoOcode();
			UmUserinfo inUserInfo = getUmUserInfo(atAuctiondt.getMemberCode(), atAuctiondt.getTenantCode());
			if (null == inUserInfo || null == inUserInfo.getUserinfoOcode()) {
				throw new ApiException(SYS_CODE + ".ePayMembershipTranchePay.转入账户为空");
			}
			inSubAcctNo = inUserInfo.getUserinfoOcode();
			String tranchePay = ePayMembershipTranchePay(ePaysToken, commissionAmount, outSubAcctNo, inSubAcctNo, atAuctiondt, "保证金罚没");
			if(null == tranchePay){
				throw new ApiException(SYS_CODE + ".updateAuctiondtCommissStateForEPay", "ePay转账失败");
			}
			saveFaccountOuterDtDomain(atAuctiondt, outSubAcctNo, tranchePay, "T9-02");
			saveFaccountOuterDtDomain(atAuctiondt, inSubAcctNo, tranchePay, "T9-01");
		}
	}

	/**
	 * Opens a new HTTP client for each call and closes it in finally, sending the request map as
	 * JSON with the token in a "token" header. Example: the reply
	 * {"msg":"ok","data":{"FrontSeqNo":"9"}} becomes {FrontSeqNo=9, result=ok}, while data that is
	 * not an object is kept under "data". A reply that parses to null returns null; exceptions are
	 * printed and the map built so far is returned.
	 */
	private Map<String, String> doPostToEPay(String url, Map<String, Object> json, String ePaysToken) {
		CloseableHttpClient httpClient = HttpClients.createDefault();
		HttpPost post = new HttpPost(url);
		post.setHeader("token", ePaysToken);
		Map<String, String> dataMap = new HashMap<String, String>();
		try {
			StringEntity requestEntity = new StringEntity(JsonUtil.buildNonDefaultBinder().toJson(json), ContentType.APPLICATION_JSON);
			post.setEntity(requestEntity);

			HttpResponse httpResponse = httpClient.execute(post);
			// Any status other than 200 gives an empty map, which callers cannot tell apart from a
			// reply without data.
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
					if (dataStr.startsWith("{")) {
						dataMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToObject(dataStr, Map.class);
					} else {
						dataMap.put("data", data.toString());
					}
				}
				// msg is stored under "result" after the data entries, so it overwrites any
				// "result" key that came from data.
				dataMap.put("result", msg);
			}else{
				return null;
			}
		} catch (Exception e) {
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
