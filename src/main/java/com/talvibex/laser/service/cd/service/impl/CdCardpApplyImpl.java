/*
 * Stores and changes CdCardpApply records through CdCardpApplyMapper, and when a record is created
 * or its state changes, pushes matching state changes to the related card, its card list, and
 * sometimes to gift user records through an internal call. Public methods check the input, copy
 * the domain object's properties onto a model, fill defaults such as state, database-clock
 * timestamps and a generated code, then call private wrappers around the mapper. Read wrappers log
 * and return null or zero on failure, while write wrappers throw ApiException, and updates and
 * deletes by key expect exactly one row. The mapper and both card services are injected by setters
 * and must be set before saveCardpApply or updateCardpApplyStateByCode run.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.CdCardpConstants;
import com.talvibex.laser.service.cd.dao.CdCardpApplyMapper;
import com.talvibex.laser.service.cd.domain.CdCardpApplyDomain;
import com.talvibex.laser.service.cd.domain.CdCardpApplyReDomain;
import com.talvibex.laser.service.cd.domain.CdCardpDomain;
import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.cd.model.CdCardpApply;
import com.talvibex.laser.service.cd.service.CdCardpApplyService;
import com.talvibex.laser.service.cd.service.CdCardpCardService;
import com.talvibex.laser.service.cd.service.CdCardplistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提报主 服务实现
 */
public class CdCardpApplyImpl extends BaseServiceImpl implements CdCardpApplyService {
    
	 /**
	  * Prefix for every log entry and ApiException code here, giving codes such as
	  * "cd.CARDP.CdCardpApplyImpl.updateCardpApplyModel.num".
	  */
	 private static final String SYS_CODE = "cd.CARDP.CdCardpApplyImpl";
	
    /**
     * All persistence in this class goes through this mapper, including the database time read by
     * getSysDate.
     */
    private CdCardpApplyMapper cdCardpApplyMapper;

	/**
	 * Setter injection is the only way this field is set; no constructor assigns it.
	 */
	public void setCdCardpApplyMapper(CdCardpApplyMapper cdCardpApplyMapper) {
		this.cdCardpApplyMapper = cdCardpApplyMapper;
	}
	/**礼品卡*/
	 private CdCardpCardService cdCardpCardService; 
	/**礼品卡明细*/
	 private CdCardplistService cdCardplistService;
	public CdCardpApplyMapper getCdCardpApplyMapper() {
		return this.cdCardpApplyMapper;
	}
	public CdCardpCardService getCdCardpCardService() {
		return cdCardpCardService;
	}
	public void setCdCardpCardService(CdCardpCardService cdCardpCardService) {
		this.cdCardpCardService = cdCardpCardService;
	}
	public CdCardplistService getCdCardplistService() {
		return cdCardplistService;
	}
	public void setCdCardplistService(CdCardplistService cdCardplistService) {
		this.cdCardplistService = cdCardplistService;
	}
	/**
	 * Takes the current time from the database via selectSysDate rather than the JVM clock; on any
	 * failure it logs and returns null, so gmtCreate and gmtModified set from it can end up null.
	 */
	private Date getSysDate() {
    	try{
    		return cdCardpApplyMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
	}
    
    /**
     * 检查实体对象信息
     * 
     * @param cdCardpApplyDomain 实体对象
     */
	private String checkCardpApply(CdCardpApplyDomain cdCardpApplyDomain) {
		// Returns an empty string when the input is valid; problems are appended with a trailing
		// ";", and a null domain short-circuits with its own message, so callers treat any
		// non-blank result as a rejection.
		String info = "";
		if (null == cdCardpApplyDomain) {
		    return "参数为空";
		}
		if(StringUtils.isBlank(cdCardpApplyDomain.getTenantCode())){
			info += "TenantCode为空;";
		}
		return info;
	}

    /**
     * 设置实体对象添加默认信息
     * 
     * @param cdCardpApply 实体对象
     */
    private void setCardpApplyDefault(CdCardpApply cdCardpApply) {
        if (null == cdCardpApply) {
            return;
        }
        // dataState is defaulted to 0 only when the caller left it null, so an explicit incoming
        // state is kept.
        if (null == cdCardpApply.getDataState()) {
            cdCardpApply.setDataState(0);
        }
    	// One database time is read once and shared, so on a new record gmtCreate and gmtModified
    	// hold the same value.
    	Date date = getSysDate();
        if (null == cdCardpApply.getGmtCreate()) {
            cdCardpApply.setGmtCreate(date);
        }
        // gmtModified is always overwritten, unlike gmtCreate, which keeps any value copied from
        // the domain.
        cdCardpApply.setGmtModified(date);
        // A code is generated with the inherited getNo, scoped by tenant code, only when none was
        // supplied; this must run after makeCardpApply, or the property copy could replace it.
        if (StringUtils.isBlank(cdCardpApply.getCardpApplyCode())) {
            cdCardpApply.setCardpApplyCode(getNo(null, "CdCardpApply", "cdCardpApply", cdCardpApply.getTenantCode()));
        }
    }
    /**
     * 获取编码最大值
     * */
  	private int getCardpApplyMaxCode(){
  		// Returns the mapper's maximum code, or 0 when the query fails, because the exception is
  		// logged and then the preset 0 is returned.
  		int code = 0;
  		try{
  			return cdCardpApplyMapper.getMaxCode();
  		}catch(Exception e){
        	logger.error(SYS_CODE + ".getCardpApplyMaxCode", e);
  		}
  		return code;
  	}
    /**
     * 设置实体对象修改默认信息
     * 
     * @param cdCardpApply 实体对象
     */
    private void setCardpApplyUpdataDefault(CdCardpApply cdCardpApply) {
        if (null == cdCardpApply) {
            return;
        }
        // Only the modified time is refreshed on update; gmtCreate, dataState and the code keep
        // whatever the loaded record and the copied domain hold.
        cdCardpApply.setGmtModified(getSysDate());
    }

    /**
     * 保存提报主 
     * 
     * @param cdCardpApply
     */
    private void saveCardpApplyModel(CdCardpApply cdCardpApply) throws ApiException {
        // A null model is a silent no-op; any mapper exception is wrapped in ApiException with the
        // ".ex" suffix so the caller sees a coded error.
        if (null == cdCardpApply) {
            return;
        }
        try {
            cdCardpApplyMapper.insert(cdCardpApply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardpApplyModel.ex", e);
        }
    }

    /**
     * 批量保存提报主 
     * 
     * @param cdCardpApplyList
     */
    private void saveCardpApplyBatchModel(List<CdCardpApply> cdCardpApplyList) throws ApiException {
        // Null or empty lists return early, so insertBatch is never called with nothing to insert.
        if (null == cdCardpApplyList || cdCardpApplyList.isEmpty()) {
            return;
        }
        try {
            this.cdCardpApplyMapper.insertBatch(cdCardpApplyList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardpApplyBatchModel.ex", e);
        }
    }

    /**
     * 根据提报主 id获取对象
     * 
     * @param cardpApplyId
     */
    private CdCardpApply getCardpApplyModelById(Integer cardpApplyId) {
        // A null result means either no row or a failed query, since exceptions are logged and
        // swallowed here.
        if (null == cardpApplyId) {
            return null;
        }
        try {
            return cdCardpApplyMapper.selectByPrimaryKey(cardpApplyId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCardpApplyModelById", e);
        }
        return null;
    }
    
    /**
     * 根据 cardpApplyCode 获取对象
     * 
     * @param map
     */
    private CdCardpApply getCardpApplyModelByCode(Map<String, Object> map) {
    	// The map is expected to carry tenantCode and cardpApplyCode, as built by
    	// getCardpApplyByCode; a null or empty map returns null without a query.
    	if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cdCardpApplyMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCardpApplyModelByCode", e);
        }
        return null;
    }
    
    /**
     * 根据条件删除对象
     * 
     * @param map
     */
    private void delCardpApplyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = cdCardpApplyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCardpApplyModelByCode.ex", e);
        }
        // Exactly one deleted row is required: 0 rows (no match) and 2 or more rows both raise the
        // ".num" error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delCardpApplyModelByCode.num");
        }
    }

    /**
     * 根据主键删除数据提报主 
     * 
     * @param cardpApplyId
     */
    private void deleteCardpApplyModel(Integer cardpApplyId) throws ApiException {
        if (null == cardpApplyId) {
            return;
        }
        int num = 0;
        try {
        	num = cdCardpApplyMapper.deleteByPrimaryKey(cardpApplyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCardpApplyModel.ex", e);
        }
        // As with deletion by code, anything other than one affected row is an error, including a
        // missing id.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteCardpApplyModel.num");
        }
    }

    /**
     * 修改提报主 
     * 
     * @param cdCardpApply
     */
    private void updateCardpApplyModel(CdCardpApply cdCardpApply) throws ApiException {
        if (null == cdCardpApply) {
            return;
        }
        int num = 0;
        try {
            num = cdCardpApplyMapper.updateByPrimaryKey(cdCardpApply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCardpApplyModel.ex", e);
        }
        // The update by primary key must touch exactly one row, so a record deleted since it was
        // loaded makes this throw.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateCardpApplyModel.num");
        }
    }

    /**
     * 修改提报主  状态
     * cardpApplyId
     * dataState
     * oldDataState
     * @param expmap
     */
    private void updateStateCardpApplyModel(Integer cardpApplyId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
    	// A null id or target state makes the call a silent no-op; oldDataState may be null and is
    	// handed to the mapper unchanged.
    	if (null == cardpApplyId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardpApplyId", cardpApplyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged after the fixed keys, so an expmap holding "dataState" or
        // "cardpApplyId" replaces the values set just above.
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int num = 0;
        try {
            num = cdCardpApplyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardpApplyModel.ex", e);
        }

        // Unlike the updates by key, any positive row count is accepted here; only 0 rows raises
        // the ".null" error.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardpApplyModel.null");
        }
    	
	}

    /**
     * 修改提报主  状态
     * cardpApplyCode
     * dataState
     * oldDataState
     * @param expmap
     */
    private void updateStateCardpApplyModelByCode(String tenantCode, String cardpApplyCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
    	// tenantCode is not checked here; the public caller updateCardpApplyStateByCode rejects a
    	// blank tenant before reaching this method.
    	if (StringUtils.isBlank(cardpApplyCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardpApplyCode", cardpApplyCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The same merge order applies: extra keys override tenantCode, cardpApplyCode and the two
        // state values.
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        // Logs the full parameter map as JSON before the update, so the exact keys sent to
        // updateStateByCode appear in the log.
        logger.info(SYS_CODE + ".updateStateCardpApplyModelByCode", JsonUtil.buildNormalBinder().toJson(map));
        
        int num = 0;
        try {
            num = cdCardpApplyMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardpApplyModelByCode.ex", e);
        }

        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardpApplyModelByCode.null");
        }
    	
	}
	
    /**
     * 构建提报主 添加信息
     * 
     * @param cdCardpApplyDomain 传输对象
     * @param cdCardpApply     对象
     * @return
     */
    private CdCardpApply makeCardpApply(CdCardpApplyDomain cdCardpApplyDomain, CdCardpApply cdCardpApply) {
        // With a loaded record as target (the update path), domain properties are copied onto it;
        // with null, a fresh model is created; a copy failure is logged and null is returned.
        if (null == cdCardpApplyDomain) {
            return null;
        }
        if (null == cdCardpApply) {
        	cdCardpApply = new CdCardpApply();
        }
        try {
            BeanUtils.copyAllPropertys(cdCardpApply, cdCardpApplyDomain);
            return cdCardpApply;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCardpApply", e);
            return null;
        }
    }

    /**
     * 构建提报主  对象
     * 
     * @param cdCardpApply 对象
     * @return
     */
    private CdCardpApplyReDomain makeCdCardpApplyReDomain(CdCardpApply cdCardpApply) {
        // Copies the model's properties into a new return domain; a null model or a copy failure
        // both give null.
        if (null == cdCardpApply) {
            return null;
        }
        CdCardpApplyReDomain reDomain = new CdCardpApplyReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, cdCardpApply);
            return reDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCdCardpApplyReDomain", e);
            return null;
        }
    }

    /**
     * 查询提报主 数据列表
     * 
     * @param map 参数集合
     * @return
     */
    private List<CdCardpApply> queryCardpApplyModelPage(Map<String, Object> map) {
        // Returns null rather than an empty list when the query fails.
        try {
            return cdCardpApplyMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCardpApplyModel", e);
            return null;
        }
    }

    /**
     * 查询提报主 数据列表 总数
     * 
     * @param map 参数集合
     * @return
     */
	private int countCardpApply(Map<String, Object> map) {
	    // A failed count is logged and reported as 0.
	    int count = 0;
        try {
            count = cdCardpApplyMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCardpApply", e);
        }
        return count;
    }
	
    /**
     * 创建提报主
     */
    private CdCardpApply createCdCardpApply(CdCardpApplyDomain cdCardpApplyDomain) {
    	// Validation runs before any building, so a domain with a blank tenant code is rejected
    	// before a code is generated through getNo.
    	String info = checkCardpApply(cdCardpApplyDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException("cd.CARDP.CdCardpApplyImpl.saveCardpApply.checkCardpApply", info);
        }
        CdCardpApply cdCardpApply = makeCardpApply(cdCardpApplyDomain, null);
        setCardpApplyDefault(cdCardpApply);
        return cdCardpApply;
    }

    /**
     * Inserts the record first, then for apply types "0" to "3" loads the card by tenant and card
     * code and resets its state to 0 unless it is already 0, passing the current state as the old
     * state; for example a card at state 1 with type "2" gives updateCardpState(cardpId, 0, 1).
     * Other types only insert. The card must exist for the tenant and card code. Returns the
     * supplied or generated application code.
     */
    public String saveCardpApply(CdCardpApplyDomain cdCardpApplyDomain) throws ApiException {
    	CdCardpApply cdCardpApply = createCdCardpApply(cdCardpApplyDomain);
    	saveCardpApplyModel(cdCardpApply);
    	 //提交时
        if("0".equals(cdCardpApply.getCardpApplyType())){//限额修改
        	CdCardp cdCardp = cdCardpCardService.getCardpByCode(cdCardpApply.getTenantCode(), cdCardpApply.getCardpCode());
    		if(0!=cdCardp.getDataState()){
    			cdCardpCardService.updateCardpState(cdCardp.getCardpId(), 0, cdCardp.getDataState());
    		}
        }else if("1".equals(cdCardpApply.getCardpApplyType())){//修改状态、有效期
        	CdCardp cdCardp = cdCardpCardService.getCardpByCode(cdCardpApply.getTenantCode(), cdCardpApply.getCardpCode());
    		if(0!=cdCardp.getDataState()){
    			cdCardpCardService.updateCardpState(cdCardp.getCardpId(), 0, cdCardp.getDataState());
    		}
        }else if("2".equals(cdCardpApply.getCardpApplyType())){//卡注销
        	CdCardp cdCardp = cdCardpCardService.getCardpByCode(cdCardpApply.getTenantCode(), cdCardpApply.getCardpCode());
    		if(0!=cdCardp.getDataState()){
    			cdCardpCardService.updateCardpState(cdCardp.getCardpId(), 0, cdCardp.getDataState());
    		}
        }else if("3".equals(cdCardpApply.getCardpApplyType())){//卡激活
        	CdCardp cdCardp = cdCardpCardService.getCardpByCode(cdCardpApply.getTenantCode(), cdCardpApply.getCardpCode());
    		if(0!=cdCardp.getDataState()){
    			cdCardpCardService.updateCardpState(cdCardp.getCardpId(), 0, cdCardp.getDataState());
    		}
    		// Only type "3" also resets the card list state to 0, matched by tenant and card code
    		// with no extra map.
    		cdCardplistService.updateCardplistStateBycardpCodeMap(cdCardpApply.getTenantCode(), cdCardpApply.getCardpCode(), 0, null, null);
        }
    	 return cdCardpApply.getCardpApplyCode();
	}

	/**
	 * Every domain is validated and built before one batch insert, so a failing element throws
	 * before anything is written. No card or card list changes happen here. Returns the code of
	 * the last element; for domains coded A, B, C it returns C.
	 */
	public String saveCardpApplyBatch(List<CdCardpApplyDomain> cdCardpApplyDomainList) throws ApiException {
        if (null == cdCardpApplyDomainList || cdCardpApplyDomainList.isEmpty()) {
            return null;
        }
        List<CdCardpApply> cdCardpApplyList = new ArrayList<CdCardpApply>();
        String code = "";
        for (CdCardpApplyDomain cdCardpApplyDomain : cdCardpApplyDomainList) {
        	CdCardpApply cdCardpApply = createCdCardpApply(cdCardpApplyDomain);
            code = cdCardpApply.getCardpApplyCode();
            cdCardpApplyList.add(cdCardpApply);
        }
        saveCardpApplyBatchModel(cdCardpApplyList);
        return code;
    }

	/**
	 * A null id returns before the wrapper is called; a null dataState is then dropped by the
	 * wrapper itself.
	 */
	public void updateCardpApplyState(Integer cardpApplyId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == cardpApplyId) {
            return;
        }
		updateStateCardpApplyModel(cardpApplyId, dataState, oldDataState, map);
	}

	/**
	 * Updates the application's state first, then re-reads the record to get its apply type, card
	 * code and user fields; the state update already throws when no row matched, and a missing
	 * record after it throws the ".null" error. Blank tenant or application codes make the whole
	 * call a no-op.
	 */
	public void updateCardpApplyStateByCode(String tenantCode, String cardpApplyCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(cardpApplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateCardpApplyModelByCode(tenantCode, cardpApplyCode, dataState, oldDataState, map);
		CdCardpApply cdCardpApply = getCardpApplyByCode(tenantCode, cardpApplyCode);
		if(null==cdCardpApply){
			throw new ApiException("cd.CARDP.CdCardpApplyImpl.updateCardpApplyStateByCode.null",
					"数据为空！");
		}
		// A null map is replaced so the later map.get("memo") lookups in the rejection branches
		// work.
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		//审核时
        if("0".equals(cdCardpApply.getCardpApplyType())){
        	if(CdCardpConstants.dataState1==dataState){//限额修改、审核通过
        		Map<String, Object> cdmap = new HashMap<String, Object>();
        		// Audit fields come from the application record, not from the caller, and
        		// verifyDate uses the JVM clock rather than the database time used by getSysDate.
        		cdmap.put("userCode", cdCardpApply.getUserCode());
        		cdmap.put("userName", cdCardpApply.getUserName());
        		cdmap.put("verifyDate", new Date());
        		cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), 1, null,cdmap);
        		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), 1, null, cdmap);
        	}else if(CdCardpConstants.dataState2==dataState || CdCardpConstants.dataState_2==dataState){//卡退回
        		Map<String, Object> cdmap = new HashMap<String, Object>();
        		cdmap.put("userCode", cdCardpApply.getUserCode());
        		cdmap.put("userName", cdCardpApply.getUserName());
        		cdmap.put("verifyDate", new Date());
        		cdmap.put("cancelState", 2);
        		
        		// The card must exist; its loaded state is copied into the domain that updateCardp
        		// writes, and the state change to -2 follows that write.
        		CdCardp cdCardp = cdCardpCardService.getCardpByCode(tenantCode, cdCardpApply.getCardpCode());
        		cdCardp.setCardpRemark((String) map.get("memo"));
        		CdCardpDomain cardpDomain = new CdCardpDomain();
        		try {
					BeanUtils.copyAllPropertys(cardpDomain, cdCardp);
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
        		
        		cdCardpCardService.updateCardp(cardpDomain);
        		cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), -2, null,cdmap);
        		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), -2, null, cdmap);
        	}else if(CdCardpConstants.dataState_1==dataState){//卡撤单
        		CdCardp cdCardp = cdCardpCardService.getCardpByCode(cdCardpApply.getTenantCode(), cdCardpApply.getCardpCode());
        		// Runs only when the card is not already at -1; the card goes to -3 while the card
        		// list goes to -1, with cancelState 2 in both audit maps.
        		if(-1!=cdCardp.getDataState()){
        			Map<String, Object> cdmap = new HashMap<String, Object>();
            		cdmap.put("userCode", cdCardpApply.getUserCode());
            		cdmap.put("userName", cdCardpApply.getUserName());
            		cdmap.put("verifyDate", new Date());
            		cdmap.put("cancelState", 2);
            		cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), -3, null, cdmap);
            		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), -1, null, cdmap);
        		}
        	}
        }else if("1".equals(cdCardpApply.getCardpApplyType())){//修改状态、有效期
        	// Approval for type "1" sets the card to state 1 with validState 0 and the
        	// application's start and end dates; the card list gets null as its state together
        	// with the same map.
        	if(CdCardpConstants.dataState1==dataState){//卡状态有效期修改、审核通过
        		Map<String, Object> cdmap = new HashMap<String, Object>();
        		cdmap.put("userCode", cdCardpApply.getUserCode());
        		cdmap.put("userName", cdCardpApply.getUserName());
        		cdmap.put("verifyDate", new Date());
        		cdmap.put("validState", 0);
        		cdmap.put("cardpEnd", cdCardpApply.getCardpEnd());
        		cdmap.put("cardpStart", cdCardpApply.getCardpStart());
        		cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), 1, null,cdmap);
        		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), null, null, cdmap);
        		//修改券状态
        		Map<String,Object> paramMap1=new HashMap<String, Object>();
        		paramMap1.put("giftUserOcode1", cdCardpApply.getCardpCode());
        		paramMap1.put("tenantCode", cdCardpApply.getTenantCode());
        		paramMap1.put("giftUserEnd", cdCardpApply.getCardpEnd());
        		paramMap1.put("giftUserStart", cdCardpApply.getCardpStart());
        		paramMap1.put("valid_state", 0);
        		
        		Map<String,Object> paramMap=new HashMap<String, Object>();
        		// The parameters travel as one JSON string under the key "map" to the
        		// "gt.gtgiftuser.updateGiftUserRule" internal call, after card and card list are
        		// already updated.
        		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap1));
        		internalInvoke("gt.gtgiftuser.updateGiftUserRule", paramMap);
        		

        	}else if(CdCardpConstants.dataState2==dataState){//审核不通过
        		Map<String, Object> cdmap = new HashMap<String, Object>();
        		cdmap.put("userCode", cdCardpApply.getUserCode());
        		cdmap.put("userName", cdCardpApply.getUserName());
        		cdmap.put("verifyDate", new Date());
        		
        		CdCardp cdCardp = cdCardpCardService.getCardpByCode(tenantCode, cdCardpApply.getCardpCode());
        		cdCardp.setCardpRemark((String) map.get("memo"));
        		CdCardpDomain cardpDomain = new CdCardpDomain();
        		try {
					BeanUtils.copyAllPropertys(cardpDomain, cdCardp);
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
        		
        		cdCardpCardService.updateCardp(cardpDomain);
        		cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), 2, null,cdmap);
        		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), null, null, cdmap);
        	}else if(CdCardpConstants.dataState_1==dataState){//撤单
        		CdCardp cdCardp = cdCardpCardService.getCardpByCode(cdCardpApply.getTenantCode(), cdCardpApply.getCardpCode());
        		if(-1!=cdCardp.getDataState()){
        			cdCardpCardService.updateCardpState(cdCardp.getCardpId(), -1, cdCardp.getDataState());
        		}
        	}
        }else if("2".equals(cdCardpApply.getCardpApplyType())){//卡注销
        	// Approval for type "2" sets card and card list to 1 with cancelState 2, then sends
        	// gift user parameters with dataState 6 and dataStateStr "0,2" through the same
        	// internal call.
        	if(CdCardpConstants.dataState1==dataState){//注销、审核通过
        		Map<String, Object> cdmap = new HashMap<String, Object>();
        		cdmap.put("userCode", cdCardpApply.getUserCode());
        		cdmap.put("userName", cdCardpApply.getUserName());
        		cdmap.put("verifyDate", new Date());
        		cdmap.put("cancelState", 2);
        		cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), 1, null,cdmap);
        		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), 1, null, cdmap);
        		//注销券
        		Map<String,Object> paramMap1=new HashMap<String, Object>();
        		paramMap1.put("giftUserOcode1", cdCardpApply.getCardpCode());
        		paramMap1.put("tenantCode", cdCardpApply.getTenantCode());
        		paramMap1.put("dataState", 6);
        		paramMap1.put("dataStateStr", "0,2");
        		
        		Map<String,Object> paramMap=new HashMap<String, Object>();
        		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap1));
        		internalInvoke("gt.gtgiftuser.updateGiftUserRule", paramMap);
        	}else if(CdCardpConstants.dataState2==dataState){//审核不通过
        		Map<String, Object> cdmap = new HashMap<String, Object>();
        		cdmap.put("userCode", cdCardpApply.getUserCode());
        		cdmap.put("userName", cdCardpApply.getUserName());
        		cdmap.put("verifyDate", new Date());
        		
        		cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), 2, null,cdmap);
        		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), 1, null, cdmap);
        	}else if(CdCardpConstants.dataState_1==dataState){//撤单
        		CdCardp cdCardp = cdCardpCardService.getCardpByCode(cdCardpApply.getTenantCode(), cdCardpApply.getCardpCode());
        		if(-1!=cdCardp.getDataState()){
        			cdCardpCardService.updateCardpState(cdCardp.getCardpId(), -1, cdCardp.getDataState());
        		}
        	}
        }else if("3".equals(cdCardpApply.getCardpApplyType())){//卡激活
        	// Approval for type "3" sets card and card list to 1, adding activateState 1 to the
        	// audit map.
        	if(CdCardpConstants.dataState1==dataState){//激活、审核通过
        		Map<String, Object> cdmap = new HashMap<String, Object>();
        		cdmap.put("userCode", cdCardpApply.getUserCode());
        		cdmap.put("userName", cdCardpApply.getUserName());
        		cdmap.put("verifyDate", new Date());
        		cdmap.put("activateState", 1);
        		cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), 1, null,cdmap);
        		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), 1, null, cdmap);
        	}else if(CdCardpConstants.dataState2==dataState){//审核不通过
        		Map<String, Object> cdmap = new HashMap<String, Object>();
        		cdmap.put("userCode", cdCardpApply.getUserCode());
        		cdmap.put("userName", cdCardpApply.getUserName());
        		cdmap.put("verifyDate", new Date());
        		
        		CdCardp cdCardp = cdCardpCardService.getCardpByCode(tenantCode, cdCardpApply.getCardpCode());
        		cdCardp.setCardpRemark((String) map.get("memo"));
        		CdCardpDomain cardpDomain = new CdCardpDomain();
        		try {
					BeanUtils.copyAllPropertys(cardpDomain, cdCardp);
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
        		
        		cdCardpCardService.updateCardp(cardpDomain);
        		cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), 2, null,cdmap);
        		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), 2, null, cdmap);
        	}else if(CdCardpConstants.dataState_1==dataState){//撤单
        		CdCardp cdCardp = cdCardpCardService.getCardpByCode(cdCardpApply.getTenantCode(), cdCardpApply.getCardpCode());
        		if(-1!=cdCardp.getDataState()){
        			Map<String, Object> cdmap = new HashMap<String, Object>();
            		cdmap.put("userCode", cdCardpApply.getUserCode());
            		cdmap.put("userName", cdCardpApply.getUserName());
            		cdmap.put("verifyDate", new Date());
        			cdCardpCardService.updateCardpStateByCodeMap(tenantCode, cdCardpApply.getCardpCode(), -1, null,cdmap);
            		cdCardplistService.updateCardplistStateBycardpCodeMap(tenantCode, cdCardpApply.getCardpCode(), -1, null, cdmap);
        		}
        	}
        }
	}

	/**
	 * The domain must carry cardpApplyId, since the existing record is loaded by it; domain
	 * properties are copied onto that record, only gmtModified is refreshed, and the update must
	 * hit exactly one row. Unlike saving, no card or card list changes follow.
	 */
	public void updateCardpApply(CdCardpApplyDomain cdCardpApplyDomain) throws ApiException {
        String info = checkCardpApply(cdCardpApplyDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateCardpApply.checkCardpApply", info);
        }
        CdCardpApply oldCdCardpApply = getCardpApplyModelById(cdCardpApplyDomain.getCardpApplyId());
        if (null == oldCdCardpApply) {
            throw new ApiException(SYS_CODE + ".updateCardpApply.null", "数据为空");
        }
        CdCardpApply cdCardpApply = makeCardpApply(cdCardpApplyDomain, oldCdCardpApply);
        setCardpApplyUpdataDefault(cdCardpApply);
        updateCardpApplyModel(cdCardpApply);
    }
  
    /**
     * A null id returns null without a query; otherwise a lookup failure also yields null.
     */
    public CdCardpApply getCardpApply(Integer cardpApplyId) {
        if (null == cardpApplyId) {
            return null;
        }
        return getCardpApplyModelById(cardpApplyId);
    }

    /**
     * A null id is a no-op; otherwise deletion throws unless exactly one row is removed.
     */
    public void deleteCardpApply(Integer cardpApplyId) throws ApiException {
        if (null == cardpApplyId) {
            return;
        }
        deleteCardpApplyModel(cardpApplyId);
    }

	/**
	 * The same map drives both the list query and the count; the page info holds only the record
	 * count, and after a failed query the list is null while the count may still be non-zero.
	 */
	public QueryResult<CdCardpApply> queryCardpApplyPage(Map<String, Object> map) {
        List<CdCardpApply> list = queryCardpApplyModelPage(map);
        QueryResult<CdCardpApply> result = new QueryResult<CdCardpApply>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCardpApply(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Both codes are required; when either is blank, null is returned without a query, the same
	 * result as a missing record.
	 */
	public CdCardpApply getCardpApplyByCode(String tenantCode, String cardpApplyCode) throws ApiException {
		if (StringUtils.isBlank(cardpApplyCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardpApplyCode", cardpApplyCode);
		return getCardpApplyModelByCode(map);
	}

	/**
	 * Blank codes make this a no-op; otherwise exactly one row matching tenant and application
	 * code must be deleted or ApiException is thrown.
	 */
	public void deleteCardpApplyByCode(String tenantCode, String cardpApplyCode) throws ApiException {
		if (StringUtils.isBlank(cardpApplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardpApplyCode", cardpApplyCode);
		delCardpApplyModelByCode(map);
		
	}

}
