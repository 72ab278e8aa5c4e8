/*
 * Stores gift send apply records and, when an apply is created or changes state, carries the
 * result over to the linked gift send, gift send list and gift user records. Public methods check
 * the tenant code and copy the domain object onto a model with BeanUtils. They fill defaults (data
 * state, timestamps from the database clock, a generated code) and call the mapper, turning mapper
 * failures into ApiException codes prefixed with SYS_CODE. The apply type string decides which
 * linked records change. The state change by code writes the apply row first, then reads it back
 * to drive that cascade. The four collaborators arrive through setters and must be set before any
 * call.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftSendapplyMapper;
import com.talvibex.laser.service.gt.domain.GtGiftSendDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSendapplyDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSendapplyReDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSendlistDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserDomain;
import com.talvibex.laser.service.gt.model.GtGiftSend;
import com.talvibex.laser.service.gt.model.GtGiftSendapply;
import com.talvibex.laser.service.gt.model.GtGiftSendlist;
import com.talvibex.laser.service.gt.model.GtGiftUser;
import com.talvibex.laser.service.gt.service.GtGiftSendService;
import com.talvibex.laser.service.gt.service.GtGiftSendapplyService;
import com.talvibex.laser.service.gt.service.GtGiftSendlistService;
import com.talvibex.laser.service.gt.service.GtGiftUserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼品赠品赠送申请服务实现
 * 
 */
public class GtGiftSendapplyServiceImpl extends BaseServiceImpl implements GtGiftSendapplyService {
    /**
     * Prefix for every log tag and ApiException code raised here, so each failure names its
     * method, e.g. SYS_CODE + ".deleteGiftSendapplyModel.num".
     */
    private static final String SYS_CODE = "gt.GIFT.GtGiftSendapplyServiceImpl";

    /**
     * Every read and write of apply rows goes through this mapper; it also supplies the database
     * clock used for timestamps.
     */
    private GtGiftSendapplyMapper gtGiftSendapplyMapper;
    
    private GtGiftSendlistService gtGiftSendlistService;//礼品赠品赠送清单服务

	private GtGiftUserService gtGiftUserService;//礼品赠品账户服务
  
	/**
	 * Gift send service, used to load and update the gift send that apply types "0", "3" and "4"
	 * point at.
	 */
	private GtGiftSendService gtGiftSendService;
    /**
     * Plain accessors used for setter injection of the mapper and the three collaborating
     * services.
     */
    public void setGtGiftSendapplyMapper(GtGiftSendapplyMapper gtGiftSendapplyMapper) {
        this.gtGiftSendapplyMapper = gtGiftSendapplyMapper;
    }

    public  GtGiftUserService getGtGiftUserService(){
        return gtGiftUserService;
    }
    
    public void  setGtGiftUserService(GtGiftUserService gtGiftUserService){
        this.gtGiftUserService = gtGiftUserService;
    }

    public  GtGiftSendlistService getGtGiftSendlistService(){
        return gtGiftSendlistService;
    }
    
    public void  setGtGiftSendlistService(GtGiftSendlistService gtGiftSendlistService){
        this.gtGiftSendlistService = gtGiftSendlistService;
    }
    
    public GtGiftSendapplyMapper getGtGiftSendapplyMapper() {
        return gtGiftSendapplyMapper;
    }
    
    

 
    public GtGiftSendService getGtGiftSendService() {
		return gtGiftSendService;
	}

	public void setGtGiftSendService(GtGiftSendService gtGiftSendService) {
		this.gtGiftSendService = gtGiftSendService;
	}

	/**
	 * Takes the current time from the database rather than the JVM. On a mapper failure it logs
	 * and returns null, so callers then store null timestamps.
	 */
	private Date getSysDate() {
        try {
            return gtGiftSendapplyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects validation messages into one string; an empty result means valid, and callers test
     * it with isNotBlank. A null domain short-circuits with its own message, and a blank tenant
     * code appends "TenantCode为空;".
     */
    private String checkGiftSendapply(GtGiftSendapplyDomain gtGiftSendapplyDomain) {
        String err = "";
        if (null == gtGiftSendapplyDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(gtGiftSendapplyDomain.getTenantCode())){
        	err = err + "TenantCode为空;";
        }
        return err;
    }

    /**
     * Fills insert defaults only where the caller left gaps. Data state becomes 0 only when null,
     * and gmtCreate is kept if already set, but gmtModified is always overwritten. A blank apply
     * code is generated by the inherited getNo, keyed by the entity name and the tenant code.
     */
    private void setGiftSendapplyDefault(GtGiftSendapply gtGiftSendapply) {
        if (null == gtGiftSendapply) {
            return;
        }
        if (null == gtGiftSendapply.getDataState()) {
        	gtGiftSendapply.setDataState(0);
        }
        // One clock read serves both stamps, so a new record gets identical create and modified
        // times.
        Date sysDate = getSysDate();
        if (null == gtGiftSendapply.getGmtCreate()) {
        	gtGiftSendapply.setGmtCreate(sysDate);
        }
        gtGiftSendapply.setGmtModified(sysDate);
        if (StringUtils.isBlank(gtGiftSendapply.getGiftSendapplyCode())) {
        	gtGiftSendapply.setGiftSendapplyCode(getNo(null, "GtGiftSendapply", "gtGiftSendapply", gtGiftSendapply.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper throws, so 0 can mean either an empty table or a failure.
     */
    private int getGiftSendapplyMaxCode() {
        try {
            return gtGiftSendapplyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftSendapplyMaxCode", e);
        }
        return 0;
    }

    /**
     * On update only the modified time is refreshed; create time and data state keep whatever the
     * overlaid row holds.
     */
    private void setGiftSendapplyUpdataDefault(GtGiftSendapply gtGiftSendapply) {
        if (null == gtGiftSendapply) {
            return;
        }             
        gtGiftSendapply.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception becomes an ApiException with the
     * ".ex" suffix and the cause attached.
     */
    private void saveGiftSendapplyModel(GtGiftSendapply gtGiftSendapply) throws ApiException {
        if (null == gtGiftSendapply) {
            return;
        }
        try {
        	gtGiftSendapplyMapper.insert(gtGiftSendapply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftSendapplyModel.ex", e);
        }
    }

    /**
     * Returns before the mapper is called for a null or empty list, so insertBatch never receives
     * an empty list.
     */
    private void saveGiftSendapplyBatchModel(List<GtGiftSendapply> gtGiftSendapplyList) throws ApiException  {
        if (null == gtGiftSendapplyList || gtGiftSendapplyList.isEmpty()) {
            return;
        }
        try {
        	gtGiftSendapplyMapper.insertBatch(gtGiftSendapplyList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftSendapplyBatchModel.ex", e);
        }
    }

    /**
     * Both a null id and a mapper failure yield null, so callers cannot tell "not found" from
     * "query failed".
     */
    private GtGiftSendapply getGiftSendapplyModelById(Integer giftSendapplyId) {
        if (null == giftSendapplyId) {
            return null;
        }
        try {
            return gtGiftSendapplyMapper.selectByPrimaryKey(giftSendapplyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftSendapplyModelById", e);
            return null;
        }
    }
  
    /**
     * The map carries tenantCode and giftSendapplyCode; an empty map returns null without a query.
     */
    private GtGiftSendapply getGiftSendapplyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gtGiftSendapplyMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGiftSendapplyModelByCode", e);
            return null;
        }
    }
  
    /**
     * ApiException is thrown here without a throws clause, so it is unchecked. The delete must hit
     * exactly one row: a code matching nothing (0 rows) or several rows both raise the ".num"
     * error.
     */
    private void delGiftSendapplyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
        	rows = gtGiftSendapplyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGiftSendapplyModelByCode.ex", e);
        }
        if (1!=rows) {
            throw new ApiException(SYS_CODE + ".delGiftSendapplyModelByCode.num");
        }
    }
  
    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key; a null id does
     * nothing.
     */
    private void deleteGiftSendapplyModel(Integer giftSendapplyId) throws ApiException {
        if (null == giftSendapplyId) {
            return;
        }
        int rows = 0;
        try {
        	rows = gtGiftSendapplyMapper.deleteByPrimaryKey(giftSendapplyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGiftSendapplyModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteGiftSendapplyModel.num");
        }
    }

    /**
     * Writes the whole model by primary key, so every field the caller overlaid, including nulls
     * copied from the domain, reaches the row. Anything other than one affected row is an error.
     */
    private void updateGiftSendapplyModel(GtGiftSendapply gtGiftSendapply) throws ApiException {
        if (null == gtGiftSendapply) {
            return;
        }
        int rows = 0;
        try {
        	rows = gtGiftSendapplyMapper.updateByPrimaryKey(gtGiftSendapply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGiftSendapplyModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateGiftSendapplyModel.num");
        }
    }

    /**
     * Builds the mapper parameters from id, new state and old state; oldDataState is put even when
     * null. The extra map is applied last, so any of its keys with the same names overrides those
     * three. Unlike update and delete, any positive row count is accepted and only 0 rows fails.
     */
    private void updateStateGiftSendapplyModel(Integer giftSendapplyId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (null == giftSendapplyId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("giftSendapplyId", giftSendapplyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty() ){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = gtGiftSendapplyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendapplyModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendapplyModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and apply code; only a blank code or a
     * null state skips the call, so a blank tenant code still reaches the mapper from this helper.
     */
    private void updateStateGiftSendapplyModelByCode(String tenantCode, String giftSendapplyCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(giftSendapplyCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftSendapplyCode", giftSendapplyCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty() ){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = gtGiftSendapplyMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendapplyModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendapplyModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when null. On update this
     * overlays the loaded row with the caller's values. A copy failure is logged and yields null
     * instead of a partly filled model.
     */
    private GtGiftSendapply makeGiftSendapply(GtGiftSendapplyDomain gtGiftSendapplyDomain, GtGiftSendapply gtGiftSendapply) {
        if (null == gtGiftSendapplyDomain) {
            return null;
        }    
        if(null == gtGiftSendapply){
            gtGiftSendapply = new GtGiftSendapply();
        }
        try {
            BeanUtils.copyAllPropertys(gtGiftSendapply, gtGiftSendapplyDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGiftSendapply", e);
            return null;
        }
        return gtGiftSendapply;
    }
    
    /**
     * Builds a return-domain copy of a model; a null model or a copy failure yields null.
     */
    private GtGiftSendapplyReDomain makeGtGiftSendapplyReDomain(GtGiftSendapply gtGiftSendapply) {
        if (null == gtGiftSendapply) {
            return null;
        }    
        GtGiftSendapplyReDomain gtGiftSendapplyReDomain = new GtGiftSendapplyReDomain();
        try {
            BeanUtils.copyAllPropertys(gtGiftSendapplyReDomain, gtGiftSendapply);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGtGiftSendapplyReDomain", e);
            return null;
        }
        return gtGiftSendapplyReDomain;
    }

    /**
     * Returns null rather than an empty list when the query fails, and that null passes straight
     * into the QueryResult.
     */
    private List<GtGiftSendapply> queryGiftSendapplyModelPage(Map<String, Object> map) {       
		try {
			return  gtGiftSendapplyMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGiftSendapplyModel", e);
            return null;
        }
	}

    /**
     * Falls back to 0 on a mapper failure, so a failed count shows as zero records.
     */
    private int countGiftSendapply(Map<String, Object> map) {
        int count = 0;
        try {
            count = gtGiftSendapplyMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGiftSendapply", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, convert, then default. An invalid domain throws
     * with the collected messages as the error text.
     */
    private GtGiftSendapply createGtGiftSendapply(GtGiftSendapplyDomain gtGiftSendapplyDomain){
        String checkStr = checkGiftSendapply(gtGiftSendapplyDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveGiftSendapply.checkGiftSendapply", checkStr);
        }
        GtGiftSendapply gtGiftSendapply = makeGiftSendapply(gtGiftSendapplyDomain, null);
        setGiftSendapplyDefault(gtGiftSendapply);
        return gtGiftSendapply;
    }

	/**
	 * Inserts first, then updates linked records by apply type. Type "0" marks the gift send with
	 * verify state 1 through a full update. Types "1", "2" and "4" set the referenced send list
	 * entry to state 3. Any other type, e.g. "3", only inserts. Returns the stored or generated
	 * apply code.
	 */
	@Override
	public String saveGiftSendapply(GtGiftSendapplyDomain gtGiftSendapplyDomain) throws ApiException {
		GtGiftSendapply gtGiftSendapply = createGtGiftSendapply(gtGiftSendapplyDomain);
		saveGiftSendapplyModel(gtGiftSendapply);
		if ("0".equals(gtGiftSendapplyDomain.getGiftSendapplyType())) {
			GtGiftSendDomain gtGiftSendDomain = getGtGiftSendDomain(gtGiftSendapplyDomain.getTenantCode(), gtGiftSendapplyDomain.getGiftSendCode());
			gtGiftSendDomain.setVerifyState(1);
			gtGiftSendService.updateGiftSend(gtGiftSendDomain);
		}else if ("1".equals(gtGiftSendapplyDomain.getGiftSendapplyType())) {
			gtGiftSendlistService.updateGiftSendlistStateByCode(gtGiftSendapplyDomain.getTenantCode(), gtGiftSendapplyDomain.getGiftSendlistCode(), 3, null);
		}else if ("2".equals(gtGiftSendapplyDomain.getGiftSendapplyType())) {
			gtGiftSendlistService.updateGiftSendlistStateByCode(gtGiftSendapplyDomain.getTenantCode(), gtGiftSendapplyDomain.getGiftSendlistCode(), 3, null);
		}else if ("4".equals(gtGiftSendapplyDomain.getGiftSendapplyType())) {
			gtGiftSendlistService.updateGiftSendlistStateByCode(gtGiftSendapplyDomain.getTenantCode(), gtGiftSendapplyDomain.getGiftSendlistCode(), 3, null);
		}
		return gtGiftSendapply.getGiftSendapplyCode();
	}
	
	/**
	 * Validates and defaults every item before one batch insert, so the first invalid item throws
	 * before anything is written. No type-specific updates run here. Example: three domains given
	 * codes A, B, C produce one insertBatch call and the return value C, the last code.
	 */
	@Override 
	public String saveGiftSendapplyBatch(List<GtGiftSendapplyDomain> gtGiftSendapplyDomainList) throws ApiException {
		if (null == gtGiftSendapplyDomainList || gtGiftSendapplyDomainList.isEmpty()) {
            return null;
        }
		List<GtGiftSendapply> gtGiftSendapplyList = new ArrayList<GtGiftSendapply>();
		String backCode = "";
		for (GtGiftSendapplyDomain gtGiftSendapplyDomain : gtGiftSendapplyDomainList) {
			GtGiftSendapply gtGiftSendapply = createGtGiftSendapply(gtGiftSendapplyDomain);
			backCode = gtGiftSendapply.getGiftSendapplyCode();
			gtGiftSendapplyList.add(gtGiftSendapply);
		}
		saveGiftSendapplyBatchModel(gtGiftSendapplyList);
		return backCode;
	}

	/**
	 * A null id returns early here, and a null data state makes the helper return early, so
	 * neither reaches the mapper.
	 */
	@Override
	public void updateGiftSendapplyState(Integer giftSendapplyId, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException {
		if (null == giftSendapplyId) {
            return;
        }
		updateStateGiftSendapplyModel(giftSendapplyId, dataState, oldDataState, map);
	}

	/**
	 * Changes the apply state and then applies the decision to linked records according to the
	 * apply type. Blank tenant or code returns before anything is written.
	 */
	@Override
	public void updateGiftSendapplyStateByCode(String tenantCode, String giftSendapplyCode, Integer dataState, Integer oldDataState, Map<String,Object> map)
			throws ApiException {
		if (StringUtils.isBlank(giftSendapplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The state change runs before the read below, so the cascade sees the row after the
        // update, with any extra map values applied.
        updateStateGiftSendapplyModelByCode(tenantCode, giftSendapplyCode, dataState, oldDataState, map);
        // The reread row, not the caller's arguments, supplies the type, dates, employee and
        // auditor fields used below.
        GtGiftSendapply gtGiftSendapply = getGiftSendapplyByCode(tenantCode,giftSendapplyCode);
        if(null == gtGiftSendapply){
        	throw new ApiException(SYS_CODE + ".updateGiftSendapplyStateByCode.null", "数据为空！");
        }
        // Type "0" acts on the whole gift send. The verify state follows the new apply state: 1
        // gives 2, 2 gives 3, -1 gives -1, and any other state leaves verify state unset in the
        // map.
        if ("0".equals(gtGiftSendapply.getGiftSendapplyType())) {
        	GtGiftSendDomain gtGiftSendDomain = getGtGiftSendDomain(tenantCode, gtGiftSendapply.getGiftSendCode());
        	Map<String,Object> gtparam=new HashMap<String,Object>();
        	// For state 1 the apply date becomes the new end date everywhere. The gift send gets
        	// giftCardEnddate, every gift user of the send gets giftUserEnd with valid_state 0,
        	// and matching send list entries get giftCardEnddate.
        	if (1 == dataState.intValue()) {
        		gtparam.put("giftCardEnddate", gtGiftSendapply.getGiftSendapplyDate());
        		gtparam.put("verifyState", 2);
        		Map<String, Object> paramMap1 = new HashMap<String, Object>();
        		paramMap1.put("giftSendCode",gtGiftSendDomain.getGiftSendCode());
        		paramMap1.put("tenantCode", tenantCode);
        		paramMap1.put("giftUserEnd",gtGiftSendapply.getGiftSendapplyDate());
        		paramMap1.put("valid_state",0);
        		gtGiftUserService.updateGiftUserRule(paramMap1);
        		
        		Map<String, Object> param = new HashMap<String,Object>();
                param.put("giftSendCode",gtGiftSendDomain.getGiftSendCode());
                param.put("giftCardEnddate", gtGiftSendapply.getGiftSendapplyDate());
                // Only the tenant and the param map are passed, so the send list update is
                // selected by giftSendCode rather than by a single list code.
                gtGiftSendlistService.updateGiftSendlistStateByMap(tenantCode, null, null, null, param);
        	}else if (2 == dataState.intValue()) {
        		gtparam.put("verifyState", 3);
        	}
        	else if (-1 == dataState.intValue()) {
        		gtparam.put("verifyState", -1);
        	}
        	// For every state the send gets a start date from the JVM clock plus the auditor code
        	// and name, and a blank memo is normalised to an empty string.
        	gtparam.put("giftCardSdate", new Date());
        	gtparam.put("userAucode", gtGiftSendapply.getUserAucode());
        	gtparam.put("userAuname", gtGiftSendapply.getUserAuname());
        	if(StringUtils.isBlank(gtGiftSendapply.getMemo())){
            	gtparam.put("memo","");
            }
        	else{
        		gtparam.put("memo",gtGiftSendapply.getMemo());
        	}
    		gtGiftSendService.updateGiftSendStateByMap(gtGiftSendDomain.getTenantCode(),gtGiftSendDomain.getGiftSendCode(),null,null,gtparam);
		}else if ("1".equals(gtGiftSendapply.getGiftSendapplyType())) {
			// Type "1" moves one send list entry's validity end to the apply date. State 2 or -1
			// only copy that state onto the entry.
			GtGiftSendlistDomain gtGiftSendListDomain = getGtGiftSendListDomain(tenantCode,gtGiftSendapply.getGiftSendlistCode());
			if (1 == dataState.intValue()) {
				//将激活有效期统一修改
				Map<String, Object> gtUserMap = new HashMap<String,Object>();
        		gtUserMap.put("giftSendCode", gtGiftSendListDomain.getGiftSendCode());
        		gtUserMap.put("tenantCode",gtGiftSendListDomain.getTenantCode());
        		gtUserMap.put("giftSendlistCode", gtGiftSendListDomain.getGiftSendlistCode());
        		// Each gift user of the entry is copied to a domain and saved with the new end
        		// date. A failed copy is logged and the partly filled domain is still saved.
        		QueryResult<GtGiftUser> gtGiftUserQueryResult = gtGiftUserService.queryGiftUserPage(gtUserMap);
        		for(GtGiftUser gtGiftUser : gtGiftUserQueryResult.getList()) {
        			GtGiftUserDomain gtGiftUserDomain = new GtGiftUserDomain();
        			try {
						BeanUtils.copyAllPropertys(gtGiftUserDomain, gtGiftUser);
					} catch (Exception e) {
						this.logger.error(SYS_CODE + ".makeGiftSend", e);
					}
        			gtGiftUserDomain.setGiftUserEnd(gtGiftSendapply.getGiftSendapplyDate());
        			gtGiftUserService.updateGiftUser(gtGiftUserDomain);
        		}
        		// After the per-user saves, a rule update keyed by list code sets giftUserEnd and
        		// valid_state 0 for the same entry.
        		Map<String, Object> paramMap1 = new HashMap<String, Object>();
        		paramMap1.put("giftSendlistCode",gtGiftSendListDomain.getGiftSendlistCode());
        		paramMap1.put("tenantCode", tenantCode);
        		paramMap1.put("giftUserEnd",gtGiftSendapply.getGiftSendapplyDate());
        		paramMap1.put("valid_state",0);
        		gtGiftUserService.updateGiftUserRule(paramMap1);
        		//修改赠送单
        		gtGiftSendListDomain.setGiftCardEnddate(gtGiftSendapply.getGiftSendapplyDate());
        		// An existing start date is kept; only a missing one is set to now.
        		if(null==gtGiftSendListDomain.getGiftCardSdate()){
            		gtGiftSendListDomain.setGiftCardSdate(new Date());
            	}
        		gtGiftSendListDomain.setDataState(1);
				
			}else if (2 == dataState.intValue()) {
				gtGiftSendListDomain.setDataState(2);
			}
			else if (-1 == dataState.intValue()) {
				gtGiftSendListDomain.setDataState(-1);
			}
            // For all three outcomes the memo is normalised to an empty string when blank, then
            // the entry is written back with a full update.
            if(StringUtils.isBlank(gtGiftSendapply.getMemo())){
            	gtGiftSendListDomain.setMemo("");	
            }
            else{
            	gtGiftSendListDomain.setMemo(gtGiftSendapply.getMemo());	
            }
			gtGiftSendlistService.updateGiftSendlist(gtGiftSendListDomain);
		}else if ("2".equals(gtGiftSendapply.getGiftSendapplyType())) {
			// Type "2" hands the entry to the applicant's employee. On state 1 each gift user and
			// the entry take the apply's employee code, name and phone. State 2 or -1 only set the
			// entry state.
			GtGiftSendlistDomain gtGiftSendListDomain = getGtGiftSendListDomain(tenantCode,gtGiftSendapply.getGiftSendlistCode());
			if (1 == dataState.intValue()) {
				Map<String, Object> gtUserMap = new HashMap<String,Object>();
        		gtUserMap.put("giftSendCode", gtGiftSendListDomain.getGiftSendCode());
        		gtUserMap.put("tenantCode",gtGiftSendListDomain.getTenantCode());
        		gtUserMap.put("giftSendlistCode", gtGiftSendListDomain.getGiftSendlistCode());
        		QueryResult<GtGiftUser>  gtGiftUserQueryResult = gtGiftUserService.queryGiftUserPage(gtUserMap);
        		for(GtGiftUser gtGiftUser : gtGiftUserQueryResult.getList()) {
        			GtGiftUserDomain gtGiftUserDomain = new GtGiftUserDomain();
        			try {
						BeanUtils.copyAllPropertys(gtGiftUserDomain, gtGiftUser);
					} catch (Exception e) {
						this.logger.error(SYS_CODE + ".makeGiftSend", e);
					}
        			gtGiftUserDomain.setEmployeeCode(gtGiftSendapply.getEmployeeCode());
        			gtGiftUserDomain.setEmployeeName(gtGiftSendapply.getEmployeeName());
        			// The member B code and name are filled from the employee fields, so both
        			// pairs end up equal on each user.
        			gtGiftUserDomain.setMemberBcode(gtGiftSendapply.getEmployeeCode());
        			gtGiftUserDomain.setMemberBname(gtGiftSendapply.getEmployeeName());
        			gtGiftUserDomain.setGiftUserPhone(gtGiftSendapply.getGiftSendapplyPhone());
        			gtGiftUserService.updateGiftUser(gtGiftUserDomain);
        		}
        		gtGiftSendListDomain.setDataState(1);
        		gtGiftSendListDomain.setGiftSendlistPhone(gtGiftSendapply.getGiftSendapplyPhone());
        		if(null==gtGiftSendListDomain.getGiftCardSdate()){
        			gtGiftSendListDomain.setGiftCardSdate(new Date());
        		} 
        		gtGiftSendListDomain.setEmployeeCode(gtGiftSendapply.getEmployeeCode());
        		gtGiftSendListDomain.setEmployeeName(gtGiftSendapply.getEmployeeName());
			}else if (2 == dataState.intValue()) {
				gtGiftSendListDomain.setDataState(2);
			}
			else if (-1 == dataState.intValue()) {
				gtGiftSendListDomain.setDataState(-1);
			}
			
            if(StringUtils.isBlank(gtGiftSendapply.getMemo())){
            	gtGiftSendListDomain.setMemo("");	
            }
            else{
            	gtGiftSendListDomain.setMemo(gtGiftSendapply.getMemo());	
            }
			gtGiftSendlistService.updateGiftSendlist(gtGiftSendListDomain);
		}else if ("3".equals(gtGiftSendapply.getGiftSendapplyType())) {
			GtGiftSendDomain gtGiftSendDomain = getGtGiftSendDomain(tenantCode,gtGiftSendapply.getGiftSendCode());
			if (2 == dataState.intValue()) {
				gtGiftSendDomain.setDataState(2);
				gtGiftSendDomain.setVerifyState(3);
			}
			else if (1 == dataState.intValue()) {
				gtGiftSendDomain.setDataState(1);
				gtGiftSendDomain.setVerifyState(2);
			}
			else if (-1 == dataState.intValue()) {
				gtGiftSendDomain.setVerifyState(-1);
			}
			
			// Here the memo is copied as-is, so a null memo stays null, unlike the other branches
			// that replace blank with "".
			gtGiftSendDomain.setMemo(gtGiftSendapply.getMemo());
			if(null==gtGiftSendDomain.getGiftCardSdate()){
    			gtGiftSendDomain.setGiftCardSdate(new Date());
    		} 
			gtGiftSendDomain.setUserAucode(gtGiftSendapply.getUserAucode());
			gtGiftSendDomain.setUserAuname(gtGiftSendapply.getUserAuname());
			gtGiftSendService.updateGiftSend(gtGiftSendDomain);
		}else if ("4".equals(gtGiftSendapply.getGiftSendapplyType())) {
			if(1 == dataState.intValue()){
				gtGiftSendlistService.updateGiftSendlistStateByCode(tenantCode, gtGiftSendapply.getGiftSendlistCode(), 1, null);
				Map<String, Object> gtUserMap = new HashMap<String,Object>();
        		gtUserMap.put("giftSendCode", gtGiftSendapply.getGiftSendCode());
        		gtUserMap.put("memberBcode", gtGiftSendapply.getEmployeeCode());
        		gtUserMap.put("tenantCode", gtGiftSendapply.getTenantCode());
        		gtUserMap.put("giftSendlistCode", gtGiftSendapply.getGiftSendlistCode());
        		QueryResult<GtGiftUser> gtGiftUserQueryResult = gtGiftUserService.queryGiftUserPage(gtUserMap);
        		for(GtGiftUser gtGiftUser : gtGiftUserQueryResult.getList()) {
        			gtGiftUserService.updateGiftUserState(gtGiftUser.getGiftUserId(), 6, gtGiftUser.getDataState());
        		}
			}
			else if (2 == dataState.intValue() || -1 == dataState.intValue()) {
				GtGiftSendlistDomain gtGiftSendListDomain = getGtGiftSendListDomain(tenantCode,gtGiftSendapply.getGiftSendlistCode());
				
				gtGiftSendListDomain.setDataState(dataState);
				if(StringUtils.isBlank(gtGiftSendapply.getMemo())){
	                gtGiftSendListDomain.setMemo("");	
	            }
	            else{
	            	gtGiftSendListDomain.setMemo(gtGiftSendapply.getMemo());	
	            }
				gtGiftSendlistService.updateGiftSendlist(gtGiftSendListDomain);
			}
			// For every state of a type "4" apply, the gift send then receives a start date of
			// now, the auditor fields and the normalised memo through a map update.
			GtGiftSendDomain gtGiftSendDomain = getGtGiftSendDomain(tenantCode,gtGiftSendapply.getGiftSendCode());
			Map<String,Object> gtparam=new HashMap<String,Object>();
			gtparam.put("giftCardSdate", new Date());
        	gtparam.put("userAucode", gtGiftSendapply.getUserAucode());
        	gtparam.put("userAuname", gtGiftSendapply.getUserAuname());
        	if(StringUtils.isBlank(gtGiftSendapply.getMemo())){
        		gtGiftSendDomain.setMemo("");	
                gtparam.put("memo","");
            }
        	else{
        		gtparam.put("memo",gtGiftSendapply.getMemo());
        	}
    		gtGiftSendService.updateGiftSendStateByMap(gtGiftSendDomain.getTenantCode(),gtGiftSendDomain.getGiftSendCode(),null,null,gtparam);
		}
	}
	
	/**
	 * Loads a gift send by tenant and code and copies it into a new domain. A copy failure is only
	 * logged, leaving a domain whose fields may be unset.
	 */
	private GtGiftSendDomain getGtGiftSendDomain(String tenantCode, String giftSendCode) {
		GtGiftSend gtGiftSend = gtGiftSendService.getGiftSendByCode(tenantCode, giftSendCode);
		GtGiftSendDomain gtGiftSendDomain = new GtGiftSendDomain();
		try {
			BeanUtils.copyAllPropertys(gtGiftSendDomain, gtGiftSend);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeGiftSend", e);
		}
		return gtGiftSendDomain;
	}
	
	
	/**
	 * Same load-and-copy pattern for a send list entry, with the same log tag and the same
	 * logged-only copy failure.
	 */
	private GtGiftSendlistDomain getGtGiftSendListDomain(String tenantCode,String giftSendlistCode) {
		GtGiftSendlist gtGiftSendlist = gtGiftSendlistService.getGiftSendlistByCode(tenantCode, giftSendlistCode);
		GtGiftSendlistDomain gtGiftSendlistDomain = new GtGiftSendlistDomain();
		try {
			BeanUtils.copyAllPropertys(gtGiftSendlistDomain, gtGiftSendlist);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeGiftSend", e);
		}
		return gtGiftSendlistDomain;
	}

	/**
	 * Validates, loads the current row by id, overlays the caller's fields and refreshes the
	 * modified time. It then writes the full row, which must affect exactly one record. A missing
	 * row, or a lookup that failed, throws "数据为空".
	 */
	@Override
	public void updateGiftSendapply(GtGiftSendapplyDomain gtGiftSendapplyDomain) throws ApiException {
		  String checkStr = checkGiftSendapply(gtGiftSendapplyDomain);
	        if (StringUtils.isNotBlank(checkStr)) {
	            throw new ApiException(SYS_CODE + ".updateGiftSendapply.checkGiftSendapply", checkStr);
	        }
	        GtGiftSendapply oldGtGiftSendapply = getGiftSendapplyModelById(gtGiftSendapplyDomain.getGiftSendapplyId());
	        if (null == oldGtGiftSendapply) {
	            throw new ApiException(SYS_CODE + ".updateGiftSendapply.null", "数据为空");
	        }
	        GtGiftSendapply gtGiftSendapply = makeGiftSendapply(gtGiftSendapplyDomain, oldGtGiftSendapply);        
	        setGiftSendapplyUpdataDefault(gtGiftSendapply);
	        updateGiftSendapplyModel(gtGiftSendapply);
	}

	/**
	 * A null id returns null without a query; mapper failures also come back as null.
	 */
	@Override
	public GtGiftSendapply getGiftSendapply(Integer giftSendapplyId) {
		if (null == giftSendapplyId) {
            return null;
        }
		return getGiftSendapplyModelById(giftSendapplyId);
	}

	/**
	 * A null id does nothing; otherwise exactly one row must be deleted or an ApiException is
	 * thrown.
	 */
	@Override
	public void deleteGiftSendapply(Integer giftSendapplyId) throws ApiException {
		if (null == giftSendapplyId) {
            return;
        }
		deleteGiftSendapplyModel(giftSendapplyId);
	}

	/**
	 * The list and the total come from the same filter map in two separate mapper calls. Only the
	 * record count is set on PageTools, so other paging fields keep their defaults.
	 */
	@Override
	public QueryResult<GtGiftSendapply> queryGiftSendapplyPage(Map<String, Object> map) {
        List<GtGiftSendapply> list = queryGiftSendapplyModelPage(map);
        QueryResult<GtGiftSendapply> result = new QueryResult<GtGiftSendapply>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countGiftSendapply(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
	}

	/**
	 * Both tenant and code must be non-blank, otherwise null is returned without a query.
	 */
	@Override
	public GtGiftSendapply getGiftSendapplyByCode(String tenantCode, String giftSendapplyCode) throws ApiException {
        if (StringUtils.isBlank(giftSendapplyCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        
        map.put("tenantCode", tenantCode);
        map.put("giftSendapplyCode", giftSendapplyCode);
        return getGiftSendapplyModelByCode(map);
	}

	/**
	 * Blank tenant or code returns quietly; otherwise the delete must remove exactly one row, and
	 * 0 rows throws the ".num" error.
	 */
	@Override
	public void deleteGiftSendapplyByCode(String tenantCode, String giftSendapplyCode) throws ApiException {
        if (StringUtils.isBlank(giftSendapplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftSendapplyCode", giftSendapplyCode);
        delGiftSendapplyModelByCode(map);
	}

}
