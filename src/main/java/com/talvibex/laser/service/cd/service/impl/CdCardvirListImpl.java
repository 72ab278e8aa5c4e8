/*
 * Stores and maintains virtual card records for each tenant. Records are created singly or in
 * batches with generated codes and an encrypted password, and read, updated or deleted by id, by
 * tenant plus code, or by a criteria map; all persistence goes through the injected mapper.
 * Map-based updates, the expiry job and card distribution each write a process log entry through
 * createCardProcess and the injected process service. Changes to valid card counts trigger a stock
 * resync that recomputes supply numbers per SKU row and pushes them through internalInvoke to
 * "rs.resource.sendUpdateSkuEdit". Distribution picks a random available card for a SKU, claims it
 * with a version-carrying selective update that is retried up to REPEAT_COUNTS times, and then
 * updates the order contract. Both setters must run before any other call, since every data path
 * uses the mapper and every log entry uses the process service.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.AESUtil;
import com.talvibex.laser.service.cd.CdCardpConstants;
import com.talvibex.laser.service.cd.CdCardpConstants.CardProcessType;
import com.talvibex.laser.service.cd.dao.CdCardvirListMapper;
import com.talvibex.laser.service.cd.domain.CdCardListDistributeDomain;
import com.talvibex.laser.service.cd.domain.CdCardvirListDomain;
import com.talvibex.laser.service.cd.domain.CdCardvirListReDomain;
import com.talvibex.laser.service.cd.domain.CdCardvirProcessDomain;
import com.talvibex.laser.service.cd.domain.EditSkuDomain;
import com.talvibex.laser.service.cd.domain.OcContractDomain;
import com.talvibex.laser.service.cd.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.cd.domain.OcContractReDomain;
import com.talvibex.laser.service.cd.model.CdCardvirList;
import com.talvibex.laser.service.cd.service.CdCardvirListService;
import com.talvibex.laser.service.cd.service.CdCardvirProcessService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Service implementation over the card mapper; it inherits getNo, internalInvoke and logger from
 * BaseServiceImpl.
 */
public class CdCardvirListImpl extends BaseServiceImpl implements CdCardvirListService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced to
     * the method that built the code.
     */
    private static final String SYS_CODE = "cd.CARDP.CdCardvirListImpl";

    /**
     * One static generator shared by all instances; getKey draws the digits of each password key
     * from it.
     */
    private static final SecureRandom KEY_RANDOM = new SecureRandom();

    /**
     * Injected through its setter. Every read, write, count and stock query here goes through it,
     * so it must be set before use.
     */
    private CdCardvirListMapper cdCardvirListMapper;

    /**
     * Injected through its setter and used only by createCardProcess to persist log entries.
     */
    private CdCardvirProcessService cdCardvirProcessService;

    public void setCdCardvirListMapper(CdCardvirListMapper cdCardvirListMapper) {
        this.cdCardvirListMapper = cdCardvirListMapper;
    }

    public void setCdCardvirProcessService(CdCardvirProcessService cdCardvirProcessService) {
        this.cdCardvirProcessService = cdCardvirProcessService;
    }
    /**
     * Takes the current time from the database, not the JVM, so timestamps follow the database
     * clock. On any failure it logs and returns null, and callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.cdCardvirListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain passes, otherwise messages each ending in ';'. A
     * null domain returns a fixed message at once. Callers treat any non-blank result as a
     * rejection.
     */
    private String checkCardvirList(CdCardvirListDomain cdCardvirListDomain) {
        String info = "";
        if (null == cdCardvirListDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(cdCardvirListDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }
    /**
     * Fills the insert-time defaults on a freshly copied model: data state 0 when unset, creation
     * and modification times, a generated list code, and an encrypted password when a plain one
     * was supplied.
     */
    private void setCardvirListDefault(CdCardvirList cdCardvirList) {
        if (null == cdCardvirList) {
            return;
        }
        if (null == cdCardvirList.getDataState()) {
            cdCardvirList.setDataState(0);
        }
        // One database time is fetched and used for both fields, so a new record has equal
        // gmtCreate and gmtModified unless gmtCreate was supplied.
        Date sysDate = this.getSysDate();
        if (null == cdCardvirList.getGmtCreate()) {
            cdCardvirList.setGmtCreate(sysDate);
        }
        cdCardvirList.setGmtModified(sysDate);
        // A code supplied by the caller is kept; otherwise getNo generates one scoped by the
        // record's tenant code.
        if (StringUtils.isBlank(cdCardvirList.getCardpvirListCode())) {
            cdCardvirList.setCardpvirListCode(getNo(null, "CdCardvirList", "cdCardvirList", cdCardvirList.getTenantCode()));
        }

        // With no plain password the method stops here, so cardpRtype and cardpPass keep whatever
        // the copy from the domain gave them.
        String cardpPass = cdCardvirList.getCardpRak();
        if(StringUtils.isBlank(cardpPass)){
        	return;
        }
        
        // Two calls to getKey give two 8-digit strings, joined into a 16-digit key, for example
        // "12345678" followed by "87654321".
        String key = getKey();
        key = key + getKey();
        String pass = aesencryption(cardpPass,key);

        // The key is stored on the same row as the ciphertext, in cardpRtype, so decrypting
        // cardpPass needs only that row. cardpRak itself is left unchanged.
        cdCardvirList.setCardpRtype(key);
        cdCardvirList.setCardpPass(pass);
    }

    /**
     * @return 随机8位数
     */
    public static String getKey() {
        // nextDouble() is in [0, 1), so (x * 9 + 1) is in [1, 10) and multiplying by 10,000,000
        // gives an int in [10,000,000, 99,999,999], always 8 digits. For example x = 0.5 gives
        // 55,000,000.
        String res = "";
        // Each pass overwrites res, so only the last of the 100 draws is returned.
        for (int j = 0; j < 100; j++) {
            int keyDigit = (int) ((KEY_RANDOM.nextDouble() * 9 + 1) * 10000000);
            res = String.valueOf(keyDigit);
        }
        return res;
    }
    /**
     * AES加密
     */
    public String aesencryption(String passWord, String key) {
        // Encrypts with AESUtil using the given key string; setCardvirListDefault passes the
        // 16-digit key built from two getKey calls.
        String encrypt = AESUtil.encrypt(passWord, key);
        String context = new String(encrypt);
        return context;
    }
    
    /**
     * Returns the mapper's maximum code, or 0 after logging when the mapper call throws.
     */
    private int getCardvirListMaxCode() {
        int code=0;
        try {
            return this.cdCardvirListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardvirListMaxCode", e);
            return code;
        }
    }
    
    /**
     * Update-time default: only gmtModified is refreshed; creation time and code are not touched.
     */
    private void setCardvirListUpdataDefault(CdCardvirList cdCardvirList) {
        if (null == cdCardvirList) {
            return;
        }
        cdCardvirList.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored. Any mapper failure is wrapped in an ApiException coded
     * ".saveCardvirListModel.ex" so it reaches the caller.
     */
    private void saveCardvirListModel(CdCardvirList cdCardvirList) throws ApiException {
        if (null == cdCardvirList) {
            return;
        }
        try {
            this.cdCardvirListMapper.insert(cdCardvirList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardvirListModel.ex", e);
        }
    }
    /**
     * Writes the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveCardvirListBatchModel(List<CdCardvirList> cdCardvirListList) throws ApiException {
        if (null == cdCardvirListList || cdCardvirListList.isEmpty()) {
            return;
        }
        try {
            this.cdCardvirListMapper.insertBatch(cdCardvirListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardvirListBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and after a logged mapper failure, so callers cannot tell
     * "not found" from "query failed".
     */
    private CdCardvirList getCardvirListModelById(Integer cardpvirListId) {
        if (null == cardpvirListId) {
            return null;
        }
        try {
            return this.cdCardvirListMapper.selectByPrimaryKey(cardpvirListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardvirListModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and cardpvirListCode. A null or empty map returns null without a
     * query, and so does a logged mapper failure.
     */
    private CdCardvirList getCardvirListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cdCardvirListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardvirListModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero, or more than one, raises the ".num" ApiException;
     * mapper exceptions raise the ".ex" one.
     */
    private void delCardvirListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i =0;
        try {
            i= this.cdCardvirListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCardvirListModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".delCardvirListModelByCode.num");
        }
    }

    /**
     * Same rule as the code-based delete: the mapper must report exactly one deleted row,
     * otherwise an ApiException is thrown.
     */
    private void deleteCardvirListModel(Integer cardpvirListId) throws ApiException {
        if (null == cardpvirListId) {
            return;
        }
        int i =0;
        try {
            i= this.cdCardvirListMapper.deleteByPrimaryKey(cardpvirListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCardvirListModel.ex", e);
        }
         if(1!=i){
            throw new ApiException(SYS_CODE + ".deleteCardvirListModel.num");
        }
    }

    /**
     * Full-row update by primary key. Anything other than exactly one affected row is an error.
     */
    private void updateCardvirListModel(CdCardvirList cdCardvirList) throws ApiException {
        if (null == cdCardvirList) {
            return;
        }
        int i =0;
        try {
            i= this.cdCardvirListMapper.updateByPrimaryKey(cdCardvirList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCardvirListModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".updateCardvirListModel.num");
        }
    }

    /**
     * A null id or null target state returns silently. The extra map is merged last, so its
     * entries can replace any of the four keys set here.
     */
    private void updateStateCardvirListModel(Integer cardpvirListId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == cardpvirListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardpvirListId", cardpvirListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i =0;
        try {
            i= this.cdCardvirListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardvirListModel.ex", e);
        }
        // Only zero or negative counts fail here, unlike the full update, which demands exactly
        // one row.
        if(i<=0){
            throw new ApiException(SYS_CODE + ".updateStateCardvirListModel.null");
        }
    }

    /**
     * Same as the id-based state change, keyed by tenant and list code. Only a blank code or null
     * state is skipped here; a null tenantCode is put into the map as it is.
     */
    private void updateStateCardvirListModelByCode(String tenantCode, String cardpvirListCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cardpvirListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardpvirListCode", cardpvirListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i =0;
        try {
            i= this.cdCardvirListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardvirListModelByCode.ex", e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE + ".updateStateCardvirListModelByCode.null");
        }
    }
    

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * The update path passes the loaded row so that it is modified in place. A copy failure is
     * logged and gives null.
     */
    private CdCardvirList makeCardvirList(CdCardvirListDomain cdCardvirListDomain, CdCardvirList cdCardvirList) {
        if (null == cdCardvirListDomain) {
            return null;
        }
        if (null == cdCardvirList) {
            cdCardvirList = new CdCardvirList();
        }
        try {
            // copyAllPropertys takes the target first and the source second;
            // makeCdCardvirListReDomain uses the same order.
            BeanUtils.copyAllPropertys(cdCardvirList, cdCardvirListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCardvirList", e);
            return null;
        }
        return cdCardvirList;
    }

    
    /**
     * Converts a stored model into the return domain; a null model or a failed copy gives null.
     */
    private CdCardvirListReDomain makeCdCardvirListReDomain(CdCardvirList cdCardvirList){
    	if(null == cdCardvirList){
    		return null;
    	}
    	CdCardvirListReDomain cdCardvirListReDomain = new CdCardvirListReDomain();
    	try {
			BeanUtils.copyAllPropertys(cdCardvirListReDomain, cdCardvirList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCdCardvirListReDomain", e);
			return null;
		}
    	return cdCardvirListReDomain; 
    }

    /**
     * Passes the whole criteria map to the mapper; a failure is logged and gives a null list, not
     * an empty one.
     */
    private List<CdCardvirList> queryCardvirListModelPage(Map<String, Object> map) {
        try {
            return this.cdCardvirListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCardvirListModel", e);
            return null;
        }
    }

    /**
     * Record count for the same criteria as the page query; 0 when the mapper throws.
     */
    private int countCardvirList(Map<String, Object> map) {
    	int i=0;
        try {
            i= this.cdCardvirListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCardvirList", e);
        }
        return i;
    }
    
    /**
     * Shared by the single and batch saves: validate, copy into a new model, then apply insert
     * defaults, so each record gets its own code, timestamps and password key. Validation failure
     * throws before anything is written.
     */
    private CdCardvirList createCdCardvirList(CdCardvirListDomain cdCardvirListDomain) {
        String info = this.checkCardvirList(cdCardvirListDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveCardvirList.checkCardvirList", info);
        }
        CdCardvirList cdCardvirList = this.makeCardvirList(cdCardvirListDomain, null);
        
        this.setCardvirListDefault(cdCardvirList);
        return cdCardvirList;
    }

    @Override
    public String saveCardvirList(CdCardvirListDomain cdCardvirListDomain) throws ApiException {
    	// Returns the generated code, or the one the caller supplied, once the insert succeeds.
    	CdCardvirList cdCardvirList = this.createCdCardvirList(cdCardvirListDomain);
        this.saveCardvirListModel(cdCardvirList);
        return cdCardvirList.getCardpvirListCode();
    }

    @Override
    public String saveCardvirListBatch(List<CdCardvirListDomain> cdCardvirListDomainList) throws ApiException {
        if (null == cdCardvirListDomainList || cdCardvirListDomainList.isEmpty()) {
            return null;
        }
        List<CdCardvirList> cdCardvirListList=new ArrayList<CdCardvirList>();
        String code="";
        // One batch number per call, taken with the first element's tenant code. Every element
        // without its own batch gets it, even if the elements carry different tenants.
        String cardpBatchNo = getNo("0", "CdCardvir", "cardpBatchNo", cdCardvirListDomainList.get(0).getTenantCode());//获取卡券批次号
        for(CdCardvirListDomain cdCardvirListDomain : cdCardvirListDomainList){ 
        	if(StringUtils.isBlank(cdCardvirListDomain.getCardpBatch())){
        		cdCardvirListDomain.setCardpBatch(cardpBatchNo);
        	}
        	CdCardvirList cdCardvirList=this.createCdCardvirList(cdCardvirListDomain);
        	code=cdCardvirList.getCardpvirListCode();
        	cdCardvirListList.add(cdCardvirList);
        }
        this.saveCardvirListBatchModel(cdCardvirListList);
        // Runs after the insert so the stock counts include the new cards.
        this.updateValidGoodsNumQ();
        return code;
    }

    @Override
    public void updateCardvirListState(Integer cardpvirListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns here; a null dataState is skipped inside the model method.
        if (null == cardpvirListId) {
            return;
        }
        this.updateStateCardvirListModel(cardpvirListId, dataState, oldDataState, map);
    }
    @Override
    public void updateCardvirListStateByCode(String tenantCode, String cardpvirListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank; otherwise the call is a silent no-op.
        if (StringUtils.isBlank(cardpvirListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateCardvirListModelByCode(tenantCode, cardpvirListCode, dataState, oldDataState, map);
    }
    @Override
    public void updateCardvirList(CdCardvirListDomain cdCardvirListDomain) throws ApiException {
        // Loads the stored row by the domain's id, copies the domain over it, refreshes
        // gmtModified and writes the full row. A null id or a missing row raises the
        // ".updateCardvirList.null" error.
        String info = this.checkCardvirList(cdCardvirListDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateCardvirList.checkCardvirList", info);
        }
        CdCardvirList oldCdCardvirList = this.getCardvirListModelById(cdCardvirListDomain.getCardpvirListId());
        if (null == oldCdCardvirList) {
            throw new ApiException(SYS_CODE + ".updateCardvirList.null", "数据为空");
        }
        CdCardvirList cdCardvirList = this.makeCardvirList(cdCardvirListDomain, oldCdCardvirList);
        this.setCardvirListUpdataDefault(cdCardvirList);
        this.updateCardvirListModel(cdCardvirList);
    }
    @Override
    public CdCardvirList getCardvirList(Integer cardpvirListId) {
        // Null id gives null, and so does a failed lookup.
        if (null == cardpvirListId) {
            return null;
        }
        return this.getCardvirListModelById(cardpvirListId);
    }

    @Override
    public void deleteCardvirList(Integer cardpvirListId) throws ApiException {
        // Null id is ignored; otherwise exactly one row must be deleted or an ApiException
        // follows.
        if (null == cardpvirListId) {
            return;
        }
       this.deleteCardvirListModel(cardpvirListId);
    }

    @Override
    public QueryResult<CdCardvirList> queryCardvirListPage(Map<String, Object> map) {
        // The same map drives the list query and the count. PageTools carries only the total, and
        // the list is null if the query failed while the count may still be non-zero.
        List<CdCardvirList> list = this.queryCardvirListModelPage(map);
        QueryResult<CdCardvirList> result = new QueryResult<CdCardvirList>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countCardvirList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public CdCardvirList getCardvirListByCode(String tenantCode,String cardpvirListCode) throws ApiException {
		// Either key blank gives null without a query.
		if (StringUtils.isBlank(cardpvirListCode) || StringUtils.isBlank(tenantCode) ) {
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardpvirListCode", cardpvirListCode);
		return this.getCardvirListModelByCode(map);
	}

	@Override
	public void deleteCardvirListByCode(String tenantCode,String cardpvirListCode) throws ApiException {
		// Either key blank is a silent no-op; otherwise exactly one row must be deleted.
		if (StringUtils.isBlank(cardpvirListCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardpvirListCode", cardpvirListCode);
	    this.delCardvirListModelByCode(map);
	}
	
	/** 删除卡卷 */
    @Override
    public void deleteCardvirListByMap(Map<String, Object> map) throws ApiException{
    	// Logs the criteria and delegates. Unlike the code-based delete, no row count is enforced.
    	logger.error(SYS_CODE+".deleteCardvirListByMap {map}", map);
        this.delCardvirListModelByMap(map);
    }
    
    /** 删除卡卷 */
    private void delCardvirListModelByMap(Map<String, Object> map) {
        // The affected count is written back into the caller's map as "handelSize". Zero rows is
        // only logged; mapper exceptions become an ApiException.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i =0;
        try {
            i= this.cdCardvirListMapper.delByMap(map);
            map.put("handelSize", i);
            logger.error(SYS_CODE+".delCardvirListModelByMap {map}", map);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".delCardvirListModelByMap", e);
            throw new ApiException(SYS_CODE + ".delCardvirListModelByMap.ex", e);
        }
        if(i<=0){
        	logger.error(SYS_CODE+".delCardvirListModelByMap handel is null", map);
        }
    }
    
    /** 修改卡卷 */
    @Override
    public void updateCardvirListByMap(Map<String, Object> map) throws ApiException{
    	// A missing tenantCode is only logged; it does not stop the update.
    	if (map == null || map.isEmpty() || map.get("tenantCode") == null 
    			 ) {
    		logger.error(SYS_CODE + ".updateCardvirListByMap map is null", map);

    	}
    	// At least one of the four selector keys must be present; otherwise the method logs and
    	// returns without calling the mapper.
    	if (map.get("cardvirListCode") == null && map.get("cardvirListCodeStr") == null && map.get("cardpBatch") == null && map.get("cardpBatchStr") == null) {
    		logger.error(SYS_CODE + ".updateCardvirListByMap need params is null", map);
    		return;
    	} 
        this.updateCardvirListModelByMap(map);
    }
    
    /**
     * 创建卡券流水
     */
    private void createCardProcess(Map<String, Object> map) {
		try {
			CdCardvirProcessDomain cdCardvirProcessDomain = new CdCardvirProcessDomain();
			Integer businessType = CdCardpConstants.BUSINESS_TYPE_0;
			String memo = null;
			Integer dataState = CdCardpConstants.CARD_PROCESS_STATE_f1;
				if(map.get("tenantCode") != null){
					cdCardvirProcessDomain.setTenantCode(map.get("tenantCode").toString());
				}else{
					// Without a tenant in the map, the entry gets a fixed fallback tenant code.
					cdCardvirProcessDomain.setTenantCode("00000000");
				}
				if(map.get("cardvirListCode") != null){
					cdCardvirProcessDomain.setCardpvirListCode(map.get("cardvirListCode").toString());
				}
				if(map.get("cardpBatch") != null){
					cdCardvirProcessDomain.setCardpBatch(map.get("cardpBatch").toString());
				}
				if(map.get("userName") != null){
					cdCardvirProcessDomain.setUserName(map.get("userName").toString());
				}
				if(map.get("userCode") != null){
					cdCardvirProcessDomain.setUserCode(map.get("userCode").toString());
				}
				if(map.get("memo") != null){
					cdCardvirProcessDomain.setMemo(map.get("memo").toString());
				}
				// The entire map, including handelSize and any keys the caller added, is stored as
				// JSON in the entry's content.
				cdCardvirProcessDomain.setBusniessContent(JsonUtil.buildNormalBinder().toJson(map));
				// A positive handelSize means rows were affected, and the entry gets state
				// CARD_PROCESS_STATE_0. Zero or missing keeps f1, so an entry shows whether the
				// operation changed anything.
				if(map.get("handelSize") != null && Integer.valueOf(map.get("handelSize").toString()) > 0){
					dataState = CdCardpConstants.CARD_PROCESS_STATE_0;
				}
			 
				// These checks run in order and later matches override earlier ones. For example,
				// a map holding businessType and cardStartState equal to START_STATE_0 ends with
				// BUSINESS_TYPE_3.
				if(map.get("businessType") != null){
					businessType = Integer.valueOf(map.get("businessType").toString());
	 
				}
				if(map.get("contractBillcode") != null){
					businessType = CdCardpConstants.BUSINESS_TYPE_7;
				}
				if(map.get("cardProvideState") != null){
					businessType = CdCardpConstants.BUSINESS_TYPE_7;
				}
				if(map.get("cardSendState") != null){
					businessType = CdCardpConstants.BUSINESS_TYPE_8;
				}
				if(map.get("cardStartState") != null){
					// cardStartState equal to START_STATE_0 gives BUSINESS_TYPE_3, any other value
					// BUSINESS_TYPE_1; the batch flag below maps to 4 or 2 the same way.
					if(CdCardpConstants.START_STATE_0 == Integer.valueOf(map.get("cardStartState").toString())){
						businessType = CdCardpConstants.BUSINESS_TYPE_3;
					}else{
						businessType = CdCardpConstants.BUSINESS_TYPE_1;
					}
				}
				if(map.get("cardStartStateBatch") != null){
					if(CdCardpConstants.START_STATE_BATCH_0 == Integer.valueOf(map.get("cardStartStateBatch").toString())){
						businessType = CdCardpConstants.BUSINESS_TYPE_4;
					}else{
						businessType = CdCardpConstants.BUSINESS_TYPE_2;
					}
				}
				// cardpEnd is checked last, so it wins over every key above: type 5, or type 6
				// when a batch key is also present.
				if(map.get("cardpEnd") != null){
					businessType = CdCardpConstants.BUSINESS_TYPE_5;
					if(map.get("cardpBatch") != null || map.get("cardpBatchStr") != null){
						businessType = CdCardpConstants.BUSINESS_TYPE_6;
					}
				}
				cdCardvirProcessDomain.setBusniessType(businessType);
				
				// A memo from the map is kept. Otherwise the description of the CardProcessType
				// whose businessType matches is used; with several matches the last one wins, and
				// with none the memo stays null.
				if(StringUtils.isBlank(cdCardvirProcessDomain.getMemo())){ 
					for(CardProcessType cardProcessType : CardProcessType.values()){
						if(cardProcessType.getBusinessType() == businessType){
							memo = cardProcessType.getBusinessDesc();
						}
					} 
					cdCardvirProcessDomain.setMemo(memo);
				}
				cdCardvirProcessDomain.setDataState(dataState);
				cdCardvirProcessService.saveCardvirProcess(cdCardvirProcessDomain);
			 
		} catch (Exception e) {
			logger.error(SYS_CODE + ".createCardProcess ex", e);
		}
		
	}
    
    /** 修改卡卷 */
    private void updateCardvirListModelByMap(Map<String, Object> map) {
        // Runs the map update and stores the count as "handelSize". When rows changed it resyncs
        // stock. The finally block writes a log entry in every case, including failures.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i =0;
        try {
            i= this.cdCardvirListMapper.updateByMap(map);
            map.put("handelSize", i);
        	// Stock is recomputed only when the update changed at least one card.
        	if(i > 0){
        		updateValidGoodsNumQ();
        	}
		} catch (Exception e) {
			// If the mapper throws, handelSize is never set and the entry is logged with state f1.
			// If the stock resync throws, handelSize is already set, so the entry records success
			// before the ApiException propagates.
			logger.error(SYS_CODE+".updateCardvirListByMap", e);
            throw new ApiException(SYS_CODE + ".updateCardvirListModelByMap.ex", e);
		}finally{
			createCardProcess(map);
		}
        // Zero affected rows is logged but not treated as an error.
        if(i<=0){
            logger.error(SYS_CODE+".updateCardvirListByMap handel is null", map);
        }
    }


	
	@Override
	public void updateValidExpire() throws ApiException {
		// Scheduled-style expiry pass: the mapper marks expired cards, and a positive count
		// triggers a stock resync plus one CARD_VALID_UN log entry carrying the count. Exceptions
		// are logged, not thrown.
		int i = 0;
		try {
			i = cdCardvirListMapper.updateValidExpire();
			if(i > 0){
				updateValidGoodsNumQ();
			}
		
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateValidExpire ex", e);
		}finally{
			// Runs in finally, so the log entry is written whenever rows were marked, even when
			// the stock resync that followed threw.
			if(i > 0){
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("businessType", CardProcessType.CARD_VALID_UN.getBusinessType());
				map.put("handelSize", i);
				createCardProcess(map);
				logger.error(SYS_CODE + ".updateValidExpire ===== 更新过期卡卷 job =====","size:" + i);
			}
		}
		
	}
	
	@Override
	public void updateValidGoodsNum() throws ApiException {
		long start= System.currentTimeMillis();
		List<Map<String, Object>> resultList =  querySkuNumByCardList(null);
		if(resultList == null || ListUtil.isEmpty(resultList)){
			return;
		}
		logger.error(SYS_CODE + ".updateValidGoodsNum querySkuNumByCardList","time:"+(System.currentTimeMillis()-start));
		 
		for(Map<String, Object> map : resultList){
			if(map.get("skuCode") != null && map.get("skuNo") != null 
					&& map.get("goodsCode") != null 
					 && map.get("goodsNum") != null && map.get("saleNum") != null && map.get("goodsSupplynum") != null
					 && map.get("tenantCode") != null && map.get("cardListNum") != null
					 ){
				
				//商品真实库存
				BigDecimal goodsSupplyNumFinal  = BigDecimal.ZERO;
				//商品仓库库存
				BigDecimal goodsSupplyNum =new BigDecimal(map.get("goodsSupplynum").toString());
				//合同已售数量
				BigDecimal saleNum =new BigDecimal(map.get("saleNum").toString());
				//商品出仓实际库存
				BigDecimal goodsNum =new BigDecimal(map.get("goodsNum").toString());
				//商品入库实际库存
				BigDecimal goodsNumValid =new BigDecimal(map.get("cardListNum").toString());
				//商品出仓变动数量
				BigDecimal goodsNumUpdate = goodsNumValid.subtract(goodsNum);
			
				/**
				 * 出仓实际库存 > 已经分配的卡卷 = 真实库存  
				 * 实际库存 为已售库存+ 虚拟卡卷库存
				 * 合同(已售库存不在合同中)+未分配卡卷
				 */
				if(saleNum.compareTo(goodsNum.subtract(goodsSupplyNum)) != 0){
					//数量有问题 另外赋值
					goodsSupplyNumFinal = goodsNumValid.subtract(saleNum);
					// This branch does not check for a zero change, so an inconsistent row is
					// pushed even when the card count equals goodsNum.
					map.put("businessType", CardProcessType.CARD_SKU_NUM_EX.getBusinessType());
				}else{
					/**
					 * 变动数量为0过滤
					 */
					if (goodsNumUpdate.compareTo(BigDecimal.ZERO) == 0) {
	                    continue;
	                }
					// Example: goodsNum 100, supply 70, saleNum 30 (consistent), cardListNum 110:
					// change 10, so supply becomes 80.
					goodsSupplyNumFinal = goodsSupplyNum.add(goodsNumUpdate);//真实库存 = 原库存 + 变动数量
					map.put("businessType", CardProcessType.CARD_SKU_NUM.getBusinessType());
				}
				EditSkuDomain editSkuDomain = new EditSkuDomain();
				editSkuDomain.setSkuCode(map.get("skuCode").toString());
				editSkuDomain.setSkuNo(map.get("skuNo").toString());
				editSkuDomain.setGoodsCode(map.get("goodsCode").toString());
				editSkuDomain.setTenantCode(map.get("tenantCode").toString());
				// The push carries the recomputed supply, and goodsNum set to the current card
				// count so that the next pass starts from it.
				editSkuDomain.setGoodsSupplynum(goodsSupplyNumFinal);
				
				//更新库存统一用出仓实际库存 和入库实际库存 
				editSkuDomain.setGoodsNum(goodsNumValid);
				
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
				try {
					// A failed remote update is only logged; the loop continues and still writes a
					// log entry for the row.
					internalInvoke("rs.resource.sendUpdateSkuEdit", paramMap);
				} catch (Exception e) {
					logger.error(SYS_CODE+".updateValidGoodsNum ex",e);
				}
				logger.error(SYS_CODE + ".updateValidGoodsNum " ,JsonUtil.buildNormalBinder().toJson(map));
				
				// handelSize 1 makes the entry's state CARD_PROCESS_STATE_0, even if the remote
				// call above failed.
				map.put("handelSize", 1);
				createCardProcess(map);//创建日志
			}else{
				logger.error(SYS_CODE + ".updateValidGoodsNum params is null",JsonUtil.buildNormalBinder().toJson(map));
			}
		}
		logger.error(SYS_CODE+".updateValidGoodsNum end","time:"+(System.currentTimeMillis()-start));
	}
	
	
	@Override
	public void updateValidGoodsNumQ() throws ApiException {
		long start= System.currentTimeMillis();
		List<Map<String, Object>> resultList =  querySkuNumByCardListQ(null);
		if(resultList == null || ListUtil.isEmpty(resultList)){
			return;
		}
		logger.error(SYS_CODE + ".updateValidGoodsNumQ querySkuNumByCardListQ","time:"+(System.currentTimeMillis()-start));
		
		for(Map<String, Object> map : resultList){
			if(map.get("skuCode") != null && map.get("skuNo") != null 
					&& map.get("goodsCode") != null && map.get("goodsNum") != null && map.get("goodsSupplynum") != null
					&& map.get("tenantCode") != null && map.get("cardListNum") != null){
				
				//商品真实库存
				BigDecimal goodsSupplyNumFinal  = BigDecimal.ZERO;
				//商品仓库库存
				BigDecimal goodsSupplyNum =new BigDecimal(map.get("goodsSupplynum").toString());
				//商品出仓实际库存
				BigDecimal goodsNum =new BigDecimal(map.get("goodsNum").toString());
				//商品入库实际库存
				BigDecimal goodsNumValid =new BigDecimal(map.get("cardListNum").toString());
				//商品出仓变动数量
				BigDecimal goodsNumUpdate = goodsNumValid.subtract(goodsNum);
				/**
				 * 出仓实际库存 > 已经分配的卡卷 = 真实库存  
				 * 实际库存 为已售库存+ 虚拟卡卷库存
				 * 合同(已售库存不在合同中)+未分配卡卷
				 */
				
				/**
				 * 变动数量为0过滤
				 */
				if (goodsNumUpdate.compareTo(BigDecimal.ZERO) == 0) {
					// Rows whose card count already equals goodsNum are skipped without a push or
					// log entry.
					continue;
				}
				// Example: supply 70, goodsNum 100, cardListNum 95: change −5, so supply 65 and
				// goodsNum 95 are sent.
				goodsSupplyNumFinal = goodsSupplyNum.add(goodsNumUpdate);//真实库存 = 原库存 + 变动数量
				
				
				EditSkuDomain editSkuDomain = new EditSkuDomain();
				editSkuDomain.setSkuCode(map.get("skuCode").toString());
				editSkuDomain.setSkuNo(map.get("skuNo").toString());
				editSkuDomain.setGoodsCode(map.get("goodsCode").toString());
				editSkuDomain.setTenantCode(map.get("tenantCode").toString());
				editSkuDomain.setGoodsSupplynum(goodsSupplyNumFinal);
				
				//更新库存统一用出仓实际库存 和入库实际库存 
				editSkuDomain.setGoodsNum(goodsNumValid);
				
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("editSkuDomain", JsonUtil.buildNormalBinder().toJson(editSkuDomain));
				try {
					internalInvoke("rs.resource.sendUpdateSkuEdit", paramMap);
				} catch (Exception e) {
					logger.error(SYS_CODE+".updateValidGoodsNumQ ex",e);
				}
				logger.error(SYS_CODE + ".updateValidGoodsNumQ " ,JsonUtil.buildNormalBinder().toJson(map));

				// Every pushed row is logged as CARD_SKU_NUM; this pass has no inconsistent case.
				map.put("businessType", CardProcessType.CARD_SKU_NUM.getBusinessType());
				map.put("handelSize", 1);
				createCardProcess(map);//创建日志 
			}else{
				logger.error(SYS_CODE + ".updateValidGoodsNumQ params is null",JsonUtil.buildNormalBinder().toJson(map));
			}
		}
		logger.error(SYS_CODE+".updateValidGoodsNumQ end","time:"+(System.currentTimeMillis()-start));
	}
	
	
	/**
	 * Checks one row against contract sales held in a skuCode-to-sale map. map must contain
	 * skuCode. With no sales entry for the SKU, supply is returned unchanged.
	 */
	private BigDecimal countGoodsSupplyNum(Map<String, Object> map,Map<String, Object> saleNumMap,BigDecimal goodsNum,BigDecimal goodsSupplyNum){
		
		String skuCode =  map.get("skuCode").toString();
		if(MapUtil.isEmpty(saleNumMap) || saleNumMap.get(skuCode) == null){
			return goodsSupplyNum;
		}
		
		BigDecimal goodsSaleNumValid = BigDecimal.ZERO;
		BigDecimal goodsSaleNum = BigDecimal.ZERO;
		
		goodsSaleNumValid = new BigDecimal(saleNumMap.get(skuCode).toString());
		
		goodsSaleNum = goodsNum.subtract(goodsSupplyNum);
		// If goodsNum − supply differs from the recorded sales, supply becomes goodsNum − sales.
		// Example: goodsNum 100, supply 70, sales 25: 30 ≠ 25, so 75 is returned and the sale
		// figure is added to the row map.
		if(goodsSaleNum.compareTo(goodsSaleNumValid) != 0){
			goodsSupplyNum = goodsNum.subtract(goodsSaleNumValid);
			map.put("goodsSaleNumValid", goodsSaleNumValid);
			logger.error(SYS_CODE + ".updateValidGoodsNum goodsSupplyNum ex",JsonUtil.buildNormalBinder().toJson(map));
		}
		
		return goodsSupplyNum;
	}
	
	@Override
	public List<Map<String, Object>> queryCardListValid(Map<String, Object> map) {
		logger.error(SYS_CODE + ".queryCardListValid ===== 有效卡卷数量和商品库存 ===== {map}",JsonUtil.buildNormalBinder().toJson(map));
	    List<Map<String, Object>> resultList = this.cdCardvirListMapper.queryCardListValid(map);
	    if(ListUtil.isNotEmpty(resultList)){
	    	logger.error(SYS_CODE + ".queryCardListValid {varList}",JsonUtil.buildNormalBinder().toJson(resultList));
	    }
	    return resultList;
	}
	

	/**
	 * Source rows for updateValidGoodsNum; mapper exceptions propagate to the caller.
	 */
	public List<Map<String, Object>> querySkuNumByCardList(Map<String, Object> map) {
		List<Map<String, Object>> resultList = this.cdCardvirListMapper.querySkuNumByCardList(map); 
	    return resultList;
	}
	
	/**
	 * Source rows for updateValidGoodsNumQ; mapper exceptions propagate to the caller.
	 */
	public List<Map<String, Object>> querySkuNumByCardListQ(Map<String, Object> map) {
		List<Map<String, Object>> resultList = this.cdCardvirListMapper.querySkuNumByCardListQ(map); 
	    return resultList;
	}
	
	/**
	 * Builds skuCode → saleNum from the mapper rows; a later row with the same skuCode overwrites
	 * an earlier one. A failure is logged and leaves the map empty or partly filled.
	 */
	public Map<String, Object> querySkuContractSaleNum(Map<String, Object> map) {
		Map<String, Object> result = new HashMap<String, Object>();
		try{
			List<Map<String, Object>> resultList = this.cdCardvirListMapper.querySkuContractSaleNum(map); 
			if(ListUtil.isNotEmpty(resultList)){
				for(Map<String, Object> m:resultList){
					result.put(m.get("skuCode").toString(), m.get("saleNum"));
				}
			}
		} catch (Exception e) {
			logger.error(SYS_CODE+".querySkuContractSaleNum ex",e);
		}
	    return result;
	}
	@Override
	public String distributeCardList(List<CdCardListDistributeDomain> cardListDistributeDomainList) throws ApiException {
		logger.error(SYS_CODE + ".distributeCardList",JsonUtil.buildNormalBinder().toJson(cardListDistributeDomainList));
		if(cardListDistributeDomainList == null || ListUtil.isEmpty(cardListDistributeDomainList)){
			logger.error(SYS_CODE + ".distributeCardList params is null");
			return "error";
		}
		for(CdCardListDistributeDomain cdCardListDistributeDomain : cardListDistributeDomainList){
			if(StringUtils.isBlank(cdCardListDistributeDomain.getContractBillcode()) 
					|| StringUtils.isBlank(cdCardListDistributeDomain.getSkuCode())
					|| StringUtils.isBlank(cdCardListDistributeDomain.getContractGoodsCode())
					|| StringUtils.isBlank(cdCardListDistributeDomain.getMemberBcode())
					){
				 logger.error(SYS_CODE + ".distributeCardList cdCardvirListDomain params is null",JsonUtil.buildNormalBinder().toJson(cdCardListDistributeDomain));
				return "error";
			}
		}
		for(CdCardListDistributeDomain cdCardListDistributeDomain : cardListDistributeDomainList){
			String result = provideCardListByVersion(cdCardListDistributeDomain);
			if("error".equals(result)){
				logger.error(SYS_CODE + ".distributeCardList provideCardListByVersion ex", JsonUtil.buildNormalBinder().toJson(cdCardListDistributeDomain));
				throw new ApiException("provideCardListByVersion ex");
			}
		}
	    return "success";
	}
	
	@Override
	public String distributeCardListDomain(OcContractReDomain ocContractDomain) throws ApiException { 
		logger.error(SYS_CODE + ".distributeCardListDomain start");
		if(ocContractDomain == null){
			logger.error(SYS_CODE + ".distributeCardListDomain ocContractReDomain is null");
			return "error";
		} 
		if(ListUtil.isEmpty(ocContractDomain.getGoodsList())){
			logger.error(SYS_CODE + ".distributeCardListDomain getGoodsList is null",JsonUtil.buildNormalBinder().toJson(ocContractDomain.getGoodsList()));
			return "error";
		}
		for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
			Map<String, Object> map = new HashMap<String, Object>();
 			map.put("contractBillcode", ocContractDomain.getContractBillcode());
			map.put("skuCode", ocContractGoodsDomain.getSkuCode());
			map.put("cardProperty", ocContractGoodsDomain.getContractGoodsCode());
			map.put("tenantCode", ocContractDomain.getTenantCode());
			QueryResult<CdCardvirList> queryResult = queryCardvirListPage(map);
			if(queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
				logger.error(SYS_CODE + ".distributeCardListDomain 订单已发放卡卷",JsonUtil.buildNormalBinder().toJson(map));
				continue;
			}
			String result = provideCardListByVersion(ocContractGoodsDomain,ocContractDomain);
			if("error".equals(result)){
				logger.error(SYS_CODE + ".distributeCardListDomain provideCardListByVersion ex", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
				throw new ApiException("provideCardListByVersion ex");
			}
		}
	    return "success";
	}
	/**
	 * Claims one card for a contract line. count++ >= REPEAT_COUNTS gives at most REPEAT_COUNTS
	 * attempts: with 3, attempts run with count 0, 1 and 2, and the fourth check returns "error".
	 */
	private String provideCardListByVersion(OcContractGoodsDomain contractGoodsDomain, OcContractDomain ocContractReDomain){
		int count = 0;
		while(true){
			if(count++ >= CdCardpConstants.REPEAT_COUNTS){
				logger.error(SYS_CODE + ".distributeCardListDomain provideCardListByVersion repeat count ex","counts:"+count);
				return "error";
			}
            // Candidates: this SKU, started and batch-started, not yet provided, with the current
            // time passed as cardpEndQstart. The query is not filtered by tenant.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuCode", contractGoodsDomain.getSkuCode());
            params.put("cardStartState", CdCardpConstants.START_STATE_0);
            params.put("cardStartStateBatch", CdCardpConstants.START_STATE_BATCH_0);
            params.put("cardProvideState", CdCardpConstants.PROVIDE_STATE_0);
            params.put("cardpEndQstart", new Date());
            List<CdCardvirList> queryResult = cdCardvirListMapper.query(params);
            if(queryResult == null || ListUtil.isEmpty(queryResult)){
            	logger.error(SYS_CODE + ".distributeCardListDomain cdCardvirList query is null",JsonUtil.buildNormalBinder().toJson(params));
			    return "error";
            }
            // A random pick means concurrent callers are less likely to pick the same row; "error"
            // is returned only when no candidate is left.
            CdCardvirList cdCardvirList = queryResult.get(new Random().nextInt(queryResult.size()));
            CdCardvirList cdCardvirListUp = new CdCardvirList();
            cdCardvirListUp.setCardpvirListId(cdCardvirList.getCardpvirListId());
            // The selective update carries only the id, the version read with the row and the
            // provide fields. A result of 0 is treated as a lost race and retried with a new
            // query.
            cdCardvirListUp.setVersion(cdCardvirList.getVersion());
            cdCardvirListUp.setContractBillcode(contractGoodsDomain.getContractBillcode());
            cdCardvirListUp.setUserinfoCode(contractGoodsDomain.getMemberBcode());
            cdCardvirListUp.setUserinfoName(contractGoodsDomain.getMemberBname());
            cdCardvirListUp.setCardProperty(contractGoodsDomain.getContractGoodsCode());
            cdCardvirListUp.setCardProvideState(CdCardpConstants.PROVIDE_STATE_1);
            cdCardvirListUp.setCardProvideCreate(new Date());
            int i = cdCardvirListMapper.updateByPrimaryKeySelective(cdCardvirListUp);
            logger.error(SYS_CODE + ".distributeCardListDomain updateByPrimaryKeySelective.i", "i:"+i+",count:"+count);
            if(i != 0){ 
            	Map<String, Object> map = new HashMap<String, Object>();
            	int oi = 0;
            	try{
            		Map<String, Object>mapOc = new HashMap<String, Object>();
            		// Writes the card number, card code and card tenant into the caller's contract
            		// object before sending it. A failed call throws after the card row is already
            		// marked as provided.
            		ocContractReDomain.setContractBlance(cdCardvirList.getCardpNumber());
            		ocContractReDomain.setGoodsSupplierCode(cdCardvirList.getCardpvirListCode());
    				ocContractReDomain.setTenantCode(cdCardvirList.getTenantCode());
    				mapOc.put("ocContractDomain",  JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
					internalInvoke("oc.contract.updateContractNative", mapOc);
					oi = 1;
            	}catch (Exception e) {
            		logger.error(SYS_CODE+".distributeCardListDomain synUpdateContract.ex", e);
            		throw new ApiException("exception synUpdateContract");
				}
            	map.put("businessType", CardProcessType.CARD_DISTRIBUTE.getBusinessType());
    			map.put("handelSize", i);
    			map.put("handelSizeOi", oi);
    			map.put("cardvirListCode", cdCardvirList.getCardpvirListCode());
    			map.put("cdCardListDistributeDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
    			createCardProcess(map);
            	return "success"; 
            }else if(i == 0){
            	logger.error(SYS_CODE + ".distributeCardListDomain updateByPrimaryKeySelective.0.ex", JsonUtil.buildNormalBinder().toJson(cdCardvirListUp));
			    //发生数据冲突，更新失败，重试。
            	continue;
            }
		}
	}
	
	
	
	/**
	 * Claims one card for a distribute request. It uses the same retry bound and candidate query
	 * as the contract overload, then finds the order through the order service, or falls back to
	 * the mapper, before logging.
	 */
	private String provideCardListByVersion(CdCardListDistributeDomain cdCardListDistributeDomain){
		int count = 0;
		while(true){
			if(count++ >= CdCardpConstants.REPEAT_COUNTS){
				logger.error(SYS_CODE + ".distributeCardList provideCardListByVersion repeat count ex","counts:"+count);
				return "error";
			}
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("skuCode", cdCardListDistributeDomain.getSkuCode());
            params.put("cardStartState", CdCardpConstants.START_STATE_0);
            params.put("cardStartStateBatch", CdCardpConstants.START_STATE_BATCH_0);
            params.put("cardProvideState", CdCardpConstants.PROVIDE_STATE_0);
            params.put("cardpEndQstart", new Date());
            List<CdCardvirList> queryResult = cdCardvirListMapper.query(params);
            if(queryResult == null || ListUtil.isEmpty(queryResult)){
            	logger.error(SYS_CODE + ".distributeCardList cdCardvirList query is null",JsonUtil.buildNormalBinder().toJson(params));
			    return "error";
            }
            CdCardvirList cdCardvirList = queryResult.get(new Random().nextInt(queryResult.size()));
            CdCardvirList cdCardvirListUp = new CdCardvirList();
            cdCardvirListUp.setCardpvirListId(cdCardvirList.getCardpvirListId());
            cdCardvirListUp.setVersion(cdCardvirList.getVersion());
            // For certain memo values on the picked card this either pauses 15 seconds before the
            // claim or throws. Such exceptions leave the loop unwrapped and before any update.
            test(cdCardvirList);//测试代码
            cdCardvirListUp.setContractBillcode(cdCardListDistributeDomain.getContractBillcode());
            cdCardvirListUp.setUserinfoCode(cdCardListDistributeDomain.getMemberBcode());
            cdCardvirListUp.setUserinfoName(cdCardListDistributeDomain.getMemberBname());
            cdCardvirListUp.setCardProperty(cdCardListDistributeDomain.getContractGoodsCode());
            cdCardvirListUp.setCardProvideState(CdCardpConstants.PROVIDE_STATE_1);
            cdCardvirListUp.setCardProvideCreate(new Date());
            int i = cdCardvirListMapper.updateByPrimaryKeySelective(cdCardvirListUp);
            logger.error(SYS_CODE + ".distributeCardList updateByPrimaryKeySelective.i", "i:"+i+",count:"+count);
            // Only exactly one updated row counts as a claim; 0, or any other count, goes to the
            // retry branches below.
            if(i == 1){	
            	Map<String, Object> mapSend = new HashMap<String, Object>();
            	Map<String, Object> map = new HashMap<String, Object>();
            	int oi = 0;
            	try {
            		//查询订单
            		map.put("contractBillcode", cdCardListDistributeDomain.getContractBillcode());
 				    map.put("tenantCode", cdCardvirList.getTenantCode());
					mapSend.put("map",  JsonUtil.buildNormalBinder().toJson(map));
					// Looks up the order by bill code and the card's tenant. The result string
					// decides between a native contract update and a direct mapper update.
					String queryReslutStr = internalInvoke("oc.contract.queryContractPage", mapSend);
					//如果订单不存在的情况
					if(StringUtils.isBlank(queryReslutStr)){
						map.put("contractBlance", cdCardvirList.getCardpNumber());
						oi = cdCardvirListMapper.synUpdateContract(map);
						logger.error(SYS_CODE + ".distributeCardList queryContractPage is null",JsonUtil.buildNormalBinder().toJson(map));
					}else{
						OcContractReDomain contractReDomain = new OcContractReDomain();
						SupQueryResult supQueryResult= JsonUtil.buildNormalBinder().getJsonToObject(queryReslutStr, SupQueryResult.class);
						List<OcContractReDomain> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), OcContractReDomain.class);
						if(ListUtil.isNotEmpty(list)){
							contractReDomain = list.get(0);
						}
						// An empty result list leaves the default empty domain, whose null
						// contractId leads to the same mapper fallback.
						if(contractReDomain.getContractId() == null){
							map.put("contractBlance", cdCardvirList.getCardpNumber());
							oi = cdCardvirListMapper.synUpdateContract(map);
							logger.error(SYS_CODE + ".distributeCardList queryReslutStr.ex", queryReslutStr);
						}else{
							Map<String, Object>mapOc = new HashMap<String, Object>();
							contractReDomain.setContractBlance(cdCardvirList.getCardpNumber());
							contractReDomain.setGoodsSupplierCode(cdCardvirList.getCardpvirListCode());
		    				contractReDomain.setTenantCode(cdCardvirList.getTenantCode());
		    				mapOc.put("ocContractDomain",  JsonUtil.buildNormalBinder().toJson(contractReDomain));
							// A contract was found: its balance, supplier code and tenant are set
							// from the card, and the full domain is sent for a native update.
							internalInvoke("oc.contract.updateContractNative", mapOc);
							oi = 1;
						}
					}
            	} catch (Exception e) {
            		logger.error(SYS_CODE+".distributeCardList synUpdateContract.ex", e);
            		throw new ApiException("exception synUpdateContract");
				}
            	// Log entry with the affected count, the contract-step result and the card code;
            	// handelSize 1 gives state CARD_PROCESS_STATE_0.
            	map.put("businessType", CardProcessType.CARD_DISTRIBUTE.getBusinessType());
    			map.put("handelSize", i);
    			map.put("handelSizeOi", oi);
    			map.put("cardvirListCode", cdCardvirList.getCardpvirListCode());
    			map.put("cdCardListDistributeDomain", JsonUtil.buildNormalBinder().toJson(cdCardListDistributeDomain));
    			createCardProcess(map);
            	return "success"; 
            }else if(i == 0){
            	logger.error(SYS_CODE + ".distributeCardList updateByPrimaryKeySelective.0.ex", JsonUtil.buildNormalBinder().toJson(cdCardvirListUp));
            	//发生数据冲突，更新失败，重试。
            	continue;
            }else{
            	logger.error(SYS_CODE + ".distributeCardList updateByPrimaryKeySelective.i.ex", JsonUtil.buildNormalBinder().toJson(cdCardvirListUp));
            	continue;
            }
		}
	}

	/**
	 * Checks the card memo against three fixed values: one sleeps 15 seconds, one divides by zero
	 * and raises ArithmeticException, one throws ApiException. Any other memo returns at once.
	 */
	private void test(CdCardvirList cdCardvirList) {
		long start =  System.currentTimeMillis();
		if("versionTest".equals(cdCardvirList.getMemo())){
			logger.error(SYS_CODE + ".distributeCardList thread sleep start","time:"+(System.currentTimeMillis()-start));
        	try {
				Thread.sleep(15000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	logger.error(SYS_CODE + ".distributeCardList thread sleep end","time:"+(System.currentTimeMillis()-start));	
		}
		if("exceptionSystemTest".equals(cdCardvirList.getMemo())){
			int i = 1/0;
		}
		if("exceptionThrowTest".equals(cdCardvirList.getMemo())){
			throw new ApiException("exception");
		}
	}
	
	@Override
	public String sendCardList(List<CdCardListDistributeDomain> cardListDistributeDomainList) throws ApiException {
		logger.error(SYS_CODE + ".sendCardList",JsonUtil.buildNormalBinder().toJson(cardListDistributeDomainList));
		if(cardListDistributeDomainList == null || ListUtil.isEmpty(cardListDistributeDomainList)){
			logger.error(SYS_CODE + ".sendCardList params is null");
			return "error";
		}
		for(CdCardListDistributeDomain cdCardListDistributeDomain : cardListDistributeDomainList){
			if(StringUtils.isBlank(cdCardListDistributeDomain.getContractBillcode()) 
					|| StringUtils.isBlank(cdCardListDistributeDomain.getSkuCode())
					|| StringUtils.isBlank(cdCardListDistributeDomain.getContractGoodsCode())
					|| StringUtils.isBlank(cdCardListDistributeDomain.getMemberBcode())
					){
				 logger.error(SYS_CODE + ".sendCardList cdCardvirListDomain params is null",JsonUtil.buildNormalBinder().toJson(cdCardListDistributeDomain));
				return "error";
			}
		}
		for(CdCardListDistributeDomain cdCardListDistributeDomain : cardListDistributeDomainList){
			Map<String, Object> map = new HashMap<String, Object>();
 			map.put("contractBillcode", cdCardListDistributeDomain.getContractBillcode());
			QueryResult<CdCardvirList> queryResult = queryCardvirListPage(map);
			if(queryResult != null && !ListUtil.isEmpty(queryResult.getList())){
				CdCardvirList cdCardvirList = queryResult.getList().get(0);
				logger.error(SYS_CODE + ".sendCardList sendCardList to wx",JsonUtil.buildNormalBinder().toJson(cdCardvirList));
			}else{
				logger.error(SYS_CODE + ".sendCardList queryCardvirListPage is null",JsonUtil.buildNormalBinder().toJson(map));
			    return "error";
			}
		}
	    return "success";
	}
	
	
	
}
