/*
 * Persists card-list records through the injected mapper and wraps each mapper call with null
 * guards, logging or ApiException codes, and row-count checks. On save, records get defaults and a
 * generated code, and any card password is encrypted with a random digit key that is stored in
 * cardpRtype beside the ciphertext. Queries that filter by password re-encrypt the plain value
 * with that stored key before matching. updateCdTime moves a card to state 4, 2 or 1 by comparing
 * its start and end dates with now, through a lazily looked-up CdCardpCardService. loadCdTime
 * reads cards in pages of 100 and hands each page to one static BatchLoadService shared by all
 * instances, which is created once under a lock.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.AESUtil;
import com.talvibex.laser.service.cd.dao.CdCardplistMapper;
import com.talvibex.laser.service.cd.domain.CdCardplistDomain;
import com.talvibex.laser.service.cd.domain.CdCardplistReDomain;
import com.talvibex.laser.service.cd.es.BatchLoadPollThread;
import com.talvibex.laser.service.cd.es.BatchLoadPutThread;
import com.talvibex.laser.service.cd.es.BatchLoadService;
import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.cd.model.CdCardplist;
import com.talvibex.laser.service.cd.service.CdCardpCardService;
import com.talvibex.laser.service.cd.service.CdCardplistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CdCardplistImpl extends BaseServiceImpl implements CdCardplistService{
	/**
	 * Prefix for every log entry and ApiException code raised here, giving codes such as
	 * cd.CARDP.CdCardplistImpl.saveCardplistModel.ex.
	 */
	private static final String SYS_CODE = "cd.CARDP.CdCardplistImpl";
	/**
	 * Shared by all instances; getKey draws its digits from it.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();
	
    /**
     * Injected through the setter below; every read and write in this class goes through it, so it
     * must be set before any public method runs.
     */
    private CdCardplistMapper cdCardplistMapper;
    public void setCdCardplistMapper(CdCardplistMapper cdCardplistMapper) {
        this.cdCardplistMapper = cdCardplistMapper;
    }
	/**
	 * Takes the current time from the database rather than the JVM clock; on failure it logs and
	 * returns null, so gmtCreate or gmtModified can end up null instead of the save failing.
	 */
	private Date getSysDate(){
    	try{
    		return cdCardplistMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
     * 检查参数
     * 
     * @param cdCardplistDomain
     * @return
     */
    private String checkCardplist(CdCardplistDomain cdCardplistDomain) {
        if (null == cdCardplistDomain) {
            return "参数为空";
        }
		// An empty string means valid; callers treat any non-blank result as failure and use it as
		// the ApiException message. Only tenantCode is checked here.
		String msg = "";
		if (StringUtils.isBlank(cdCardplistDomain.getTenantCode())){
			msg += "TenantCode为空" + ";";
		}
        return msg;
    }
    /**
     * 存储列表默认值设置
     * 
     * @param cdCardplist
     */
    private void setCardplistDefault(CdCardplist cdCardplist) {
        // A null model is ignored; createCdCardplist passes null when makeCardplist could not copy
        // properties.
        if (null == cdCardplist) {
            return;
        }
        // Only missing fields get defaults, so a caller-supplied dataState or gmtCreate is kept,
        // while gmtModified is overwritten on every call.
        if(null == cdCardplist.getDataState()){
            cdCardplist.setDataState(0);
        }
        if(null == cdCardplist.getGmtCreate()){
            cdCardplist.setGmtCreate(getSysDate());
        }
        cdCardplist.setGmtModified(getSysDate());
        // A blank code is replaced with a generated UUID string, and saveCardplist returns that
        // code to its caller.
        if (StringUtils.isBlank(cdCardplist.getCardplistCode())){
        	cdCardplist.setCardplistCode(createUUIDString());
		}
    //s-----加密
    	String cardpPass=cdCardplist.getCardpPass();
    	// Without a password the method stops here, so no key is generated and cardpRtype keeps
    	// whatever was copied from the domain.
    	if(StringUtils.isBlank(cardpPass)){
    		return;
    	}
    	// The key is two getKey results joined, e.g. 12345678 and 87654321 give the 16-digit
    	// string 1234567887654321. It is stored in cardpRtype so Checkpassword can later encrypt a
    	// typed password with the same key.
    	String key = getKey();
    	key=key+getKey();
    	String pass = aesencryption(cardpPass,key);
    	cdCardplist.setCardpRtype(key);
    	cdCardplist.setCardpPass(pass);
    //e-----加密
    }
	/**
	 * 随机密钥
	 * @return
	 */
	public static String getKey() {
    	String res = "";
		// Each pass computes (nextDouble*9+1)*10000000, an integer from 10000000 to 99999999.
		// Because res is reassigned on every pass, the result is the eight-digit string from the
		// last of the 100 draws.
		for (int j = 0; j < 100; j++) {
			int asd = (int) ((RANDOM.nextDouble() * 9 + 1) * 10000000);
			res = String.valueOf(asd);
		}
		return res;
	}
	/**
	 * 密钥加密密码
	 * @param passWord
	 * @param key
	 * @return
	 */
	public String aesencryption(String passWord,String key){

		// Delegates to AESUtil with the digit string as key. Both the stored cardpPass and the
		// value built in Checkpassword come from this method, so the two can only match when
		// called with the same key.
		String encrypt = AESUtil.encrypt( passWord, key); 
		String context = new String(encrypt);

		return context;
	}
	
	private int getCardplistMaxCode() {
	    
		int code = 0;
	     // Falls back to 0 when the mapper throws, after logging the exception.
	     try {
	        return cdCardplistMapper.getMaxCode();
	     } catch (Exception e) {
	        this.logger.error("cd.CARDP.CdCardplistImpl.getCardplistMaxCode", e);
	     }
	     return code;
	}
	
	
	
	
    /**
     * 存储列表修改时间设置
     * 
     * @param cdCardplist
     */
    private void setCardplistUpdataDefault(CdCardplist cdCardplist) {
        if (null == cdCardplist) {
            return;
        }
        // Updates touch only gmtModified; gmtCreate and dataState stay as loaded.
        cdCardplist.setGmtModified(getSysDate());
    }	
	private void saveCardplistModel(CdCardplist cdCardplist)
			throws ApiException {
		// A null model is silently skipped; an insert failure is wrapped in ApiException so it
		// reaches the caller.
		if (null == cdCardplist) {
			return;
		}
		try {
			cdCardplistMapper.insert(cdCardplist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCardplistModel.ex", e);
		}
	}

	private void saveCardplistBatchModel(List<CdCardplist> cdCardplistList)
			throws ApiException {
		// A null or empty list is a no-op. The whole list goes to one insertBatch call, so any
		// mapper exception for the batch becomes a single ApiException.
		if (null == cdCardplistList || cdCardplistList.isEmpty()) {
			return;
		}
		try {
			cdCardplistMapper.insertBatch(cdCardplistList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCardplistBatchModel.ex", e);
		}
	}

	private CdCardplist getCardplistModelById(Integer cardplistId) {
		if (null == cardplistId) {
			return null;
		}
		// Errors are logged and turned into null, so callers such as updateCardplist cannot tell a
		// missing row from a failed query.
		try {
			return cdCardplistMapper.selectByPrimaryKey(cardplistId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCardplistModelById", e);
			return null;
		}
	}

	private CdCardplist getCardplistModelByCode(Map<String, Object> map) {
		// Expects the tenantCode and cardplistCode keys that getCardplistByCode builds.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return cdCardplistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getCardplistModelByCode", e);
			return null;
		}
	}

	private void delCardplistModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = cdCardplistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delCardplistModelByCode.ex", e);
		}
		// Exactly one row must be deleted; zero rows (no such code) and more than one row both
		// raise the .num error.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delCardplistModelByCode.num");
		}
	}

	private void delCardplistModelByCardpCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		// Unlike delete by cardplistCode, the affected count is not checked, so this may remove
		// zero or many list rows without error.
		try {
			 cdCardplistMapper.delByCardpCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delCardplistModelByCardpCode.ex", e);
		}
	}
	private void deleteCardplistModel(Integer cardplistId) throws ApiException {
		if (null == cardplistId) {
			return;
		}
		int i = 0;
		try {
			i = cdCardplistMapper.deleteByPrimaryKey(cardplistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteCardplistModel.ex", e);
		}
		// Exactly one row must be removed by the primary key, otherwise .num is raised.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteCardplistModel.num");
		}
	}

	private void updateCardplistModel(CdCardplist cdCardplist)
			throws ApiException {
		if (null == cdCardplist) {
			return;
		}
		int i = 0;
		try {
			i = cdCardplistMapper.updateByPrimaryKeySelective(cdCardplist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCardplistModel.ex", e);
		}
		// Exactly one row must change, otherwise .num is raised.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateCardplistModel.num");
		}
	}

	/**
	 * 按id修改列表状态
	 * 
	 * @param cardplistId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateCardplistModel(Integer cardplistId,
			Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or null target state makes this a no-op. oldDataState goes into the parameter
		// map next to the new state and may be null. If no row is updated, .null is raised.
		if (null == cardplistId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cardplistId", cardplistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = cdCardplistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCardplistModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCardplistModel.null");
		}
	}
	/**
	 * 按id修改列表状态类型
	 * 
	 * @param cardplistId
	 * @param stateType
	 * @param oldStateType
	 * @throws ApiException
	 */
	private void updateStateTypeCardplistModel(Integer cardplistId,
			Integer stateType, Integer oldStateType) throws ApiException {
		// Same pattern as the dataState update, keyed by the cardplistId, stateType and
		// oldStateType entries; zero updated rows raise an exception.
		if (null == cardplistId || null == stateType) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cardplistId", cardplistId);
		map.put("stateType", stateType);
		map.put("oldStateType", oldStateType);
		int i = 0;
		try {
			i = cdCardplistMapper.updateStateTypeByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCardplistModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCardplistModel.null");
		}
	}
	
	/**
	 * 按Code修改列表状态
	 * 
	 * @param tenantCode
	 * @param cardplistCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateCardplistModelByCode(String tenantCode,String cardplistCode,
			Integer dataState, Integer oldDataState) throws ApiException {
		// A blank code or null state makes this a no-op. tenantCode is passed through unchecked,
		// even when null.
		if (StringUtils.isBlank(cardplistCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardplistCode", cardplistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = cdCardplistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCardplistModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCardplistModelByCode.null");
		}
	}
	
	private void updateStateCardplistModelByCardpCode(String tenantCode,String cardpCode,
			Integer dataState, Integer oldDataState) throws ApiException {
		// Updates list rows by their parent card code. Any positive count is accepted, so several
		// rows may change; only zero updated rows is an error.
		if (StringUtils.isBlank(cardpCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardpCode", cardpCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = cdCardplistMapper.updateStateByCardpCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCardplistModelByCardpCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCardplistModelByCardpCode.null");
		}
	}

	private CdCardplist makeCardplist(CdCardplistDomain cdCardplistDomain, CdCardplist cdCardplist) {
		if (null == cdCardplistDomain) {
			return null;
		}
		if(null == cdCardplist){
			cdCardplist = new CdCardplist();
		}
		try{
			// Copies domain fields onto the given model, or onto a new one when null.
			// updateCardplist passes the loaded row here. A copy failure is logged and yields null
			// instead of an exception.
			BeanUtils.copyAllPropertys(cdCardplist, cdCardplistDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeCardplist", e);
			return null;
		}
		return cdCardplist;
	}

	private CdCardplistReDomain makeCdCardplistReDomain(CdCardplist cdCardplist) {
		if (null == cdCardplist) {
			return null;
		}
		CdCardplistReDomain cdCardplistReDomain = new CdCardplistReDomain();
		try{
			// A copy failure is logged and yields null, like makeCardplist.
			BeanUtils.copyAllPropertys(cdCardplistReDomain, cdCardplist);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeCdCardplistReDomain", e);
			return null;
		}
		return cdCardplistReDomain;
	}

    private List<CdCardplist> queryCardplistModelPage(Map<String, Object> parammap) {
        try {
            // Returns null on failure, not an empty list; queryCardplistPage puts that null into
            // its result.
            return cdCardplistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryCardplistModel", e);
            return null;
        }
    }

	private int countCardplist(Map<String, Object> map) {
		int i = 0;
		try {
			// If counting fails, the exception is logged and 0 is returned.
			i = cdCardplistMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countCardplist", e);
		}
		return i;
	}
	
	private CdCardplist createCdCardplist(CdCardplistDomain cdCardplistDomain) {
		    // Validation runs before mapping, so a null domain fails here with 参数为空 and never
		    // reaches makeCardplist.
		    String checkCardplist = this.checkCardplist(cdCardplistDomain);
	        if (StringUtils.isNotBlank(checkCardplist)) {
	            throw new ApiException(SYS_CODE+".saveCardplist.checkCardplist", checkCardplist);
	        }
	        CdCardplist cdCardplist = makeCardplist(cdCardplistDomain, null);
	        // Fills defaults, generates the code when blank and encrypts the password, all before
	        // anything is written.
	        this.setCardplistDefault(cdCardplist);
	        return cdCardplist;
	}

	@Override
	public String saveCardplist(CdCardplistDomain cdCardplistDomain)
			throws ApiException {
        CdCardplist cdCardplist = createCdCardplist(cdCardplistDomain);
        saveCardplistModel(cdCardplist);
		// The returned code is the stored cardplistCode, which setCardplistDefault generated if
		// the domain left it blank.
		return cdCardplist.getCardplistCode();
	}





	@Override
	public String saveCardplistBatch(List<CdCardplistDomain> cdCardplistDomainList) throws ApiException {
		if(null == cdCardplistDomainList || cdCardplistDomainList.isEmpty()){
			return null;
		}
		List<CdCardplist> cdCardplistList = new ArrayList<CdCardplist>();
		String code = "";
		// Every element is validated, mapped and encrypted before the single insert. A validation
		// failure on any element therefore stops the batch with nothing written. The returned code
		// belongs only to the last element.
		for (CdCardplistDomain cdCardplistDomain : cdCardplistDomainList) {
			CdCardplist cdCardplist = createCdCardplist(cdCardplistDomain);
			code = cdCardplist.getCardplistCode();
			cdCardplistList.add(cdCardplist);
		}
		saveCardplistBatchModel(cdCardplistList);
		return code;
	}

	@Override
	public void updateCardplistState(Integer cardplistId, Integer dataState,
			Integer oldDataState) throws ApiException {
		this.updateStateCardplistModel(cardplistId, dataState, oldDataState);
	}

	@Override
	public void updateCardplistStateType(Integer cardplistId, Integer stateType,
			Integer oldStateType) throws ApiException {
		this.updateStateTypeCardplistModel(cardplistId, stateType, oldStateType);
	}
	@Override
	public void updateCardplistStateByCode(String tenantCode, String cardplistCode,
			Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateCardplistModelByCode(tenantCode, cardplistCode, dataState, oldDataState);
	}
	@Override
	public void updateCardplistStateBycardpCode(String tenantCode, String cardpCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		this.updateStateCardplistModelByCardpCode(tenantCode, cardpCode,dataState, oldDataState);
	}
	@Override
	public void updateCardplist(CdCardplistDomain cdCardplistDomain)
			throws ApiException {
		// Uses the same tenant check as save. The row is then loaded by cardplistId, so an id is
		// required even though only tenantCode is validated.
		String checkCardplist = this.checkCardplist(cdCardplistDomain);
        if (StringUtils.isNotBlank(checkCardplist)) {
            throw new ApiException(SYS_CODE+".updateCardplist.checkCardplist", checkCardplist);
        }
        CdCardplist oldCdCardplist = this.getCardplistModelById(cdCardplistDomain.getCardplistId());
        if(null == oldCdCardplist){
        	throw new ApiException(SYS_CODE+".updateCardplist.null", "数据为空");
        }    	
        // The stored ciphertext is captured before makeCardplist overwrites the loaded model with
        // domain values.
        String oldPass = oldCdCardplist.getCardpPass();
        CdCardplist cdCardplist = makeCardplist(cdCardplistDomain, oldCdCardplist);
        String cardpPass = cdCardplistDomain.getCardpPass();
        // A new key and ciphertext are made only when a non-blank password differs from the stored
        // ciphertext. Sending back the stored cipher unchanged, e.g. from a fetched record, leaves
        // it as it is instead of encrypting it a second time.
        if (null != cdCardplist && StringUtils.isNotBlank(cardpPass) && !cardpPass.equals(oldPass)) {
        	String key = getKey();
        	key = key + getKey();
        	cdCardplist.setCardpRtype(key);
        	cdCardplist.setCardpPass(aesencryption(cardpPass, key));
        }
        this.setCardplistUpdataDefault(cdCardplist);
        this.updateCardplistModel(cdCardplist);
	}

	@Override
	public CdCardplist getCardplist(Integer cardplistId) {
		return this.getCardplistModelById(cardplistId);
	}

	@Override
	public void deleteCardplist(Integer cardplistId) throws ApiException {
		this.deleteCardplistModel(cardplistId);
	}

	@Override
	public QueryResult<CdCardplist> queryCardplistPage(Map<String, Object> map) {
		QueryResult<CdCardplist> queryResult = new QueryResult<CdCardplist>();		
    	// The map must be non-null. A plain cardpPass in the filter is replaced by its ciphertext
    	// so the mapper compares stored values. When no cardpNumber is given or no card matches
    	// it, an empty result with no page info is returned.
    	if(null!=map.get("cardpPass")) {    		
    		String pass = Checkpassword(map);    		
    		if(null==pass) {
        		return queryResult;
    		}
    		map.put("cardpPass",pass);
    	}
    	
        // The list and the count use the same map, so the count reflects the rewritten password
        // filter.
        List<CdCardplist> cdCardplistList = this.queryCardplistModelPage(map);
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countCardplist(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cdCardplistList);
		return queryResult;
	}
	
	public String Checkpassword(Map<String, Object> map) {
		// cardpNumber is needed to find the record whose cardpRtype key was used. Only the first
		// match counts, so number and tenant are expected to identify one record.
		if (null == map.get("cardpNumber")) {
			return null;
		}
		Map<String, Object> map1 = new HashMap<>();
		map1.put("cardpNumber", map.get("cardpNumber"));
		map1.put("tenantCode", map.get("tenantCode"));
		CdCardplist cdCardplist = new CdCardplist();
		 List<CdCardplist> cdCardplistList= queryCardplistModelPage(map1);
		 if(ListUtil.isEmpty(cdCardplistList)) {
			 return null;
		 }
		 cdCardplist=cdCardplistList.get(0);
		 // Encrypts the supplied plain password with that record's key. The value equals the
		 // stored cardpPass only if AESUtil.encrypt gives the same output for the same key and
		 // input.
		 String aesen = aesencryption(map.get("cardpPass").toString(), cdCardplist.getCardpRtype());
		  logger.error("领取时加密的密码是===============");
		return aesen;
	}

	@Override
	public CdCardplist getCardplistByCode(String tenantCode, String cardplistCode) throws ApiException {
		// The map always holds two entries, even when both values are null, so the empty-map guard
		// in getCardplistModelByCode never applies here and null codes reach the mapper.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardplistCode", cardplistCode);
		return this.getCardplistModelByCode(map);
	}

	@Override
	public void deleteCardplistByCode(String tenantCode, String cardplistCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardplistCode", cardplistCode);
		// As in the lookup, the map is never empty; the exactly-one-row rule of
		// delCardplistModelByCode applies.
		this.delCardplistModelByCode(map);
	}


	@Override
	public void deleteCardplistByCardpCode(String tenantCode, String cardpCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cardpCode", cardpCode);
		this.delCardplistModelByCardpCode(map);
	}


	/**
	 * Looked up by bean name from the application context on first use, without synchronization.
	 */
	private CdCardpCardService cdCardpCardService;
	public CdCardpCardService getCdCardpCardService() {
		if(null == cdCardpCardService){
			cdCardpCardService  = (CdCardpCardService) ApplicationContextUtil.getService("cdCardpCardService");
		}
		return cdCardpCardService;
	}
	
	private static String dao_startRow = "startRow";
	private static String dao_endRow = "endRow";
	/**
	 * One service shared by all instances of this class, created by getBatchLoadService.
	 */
	private static BatchLoadService batchLoadService;

	@Override
	public QueryResult<CdCardplist> queryCardplistPhone(Map<String, Object> map) {
		QueryResult<CdCardplist> queryResult = new QueryResult<CdCardplist>();
		// Mapper exceptions propagate here, unlike in queryCardplistPage. The count comes from the
		// generic count statement with the same map.
		List<CdCardplist> cdCardplistList = this.cdCardplistMapper.queryCardplistPhone(map);
		
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countCardplist(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cdCardplistList);
		return queryResult;
	}

	@Override
	public void updateCdTime(CdCardp cdCardp) throws ApiException {
		if(null == cdCardp){
			return;
		}
		// A null card is a no-op, but its dataState must be non-null because it is compared with
		// int literals.
		Date cardpStart = cdCardp.getCardpStart();
		Date cardpEnd = cdCardp.getCardpEnd();

		// 按起止时间同步卡的状态,状态未变则不更新
		if(DateUtils.compareDate(new Date(), cardpStart) == 1 ){
			// The branches are tried in order and only the first match acts; if none matches, the
			// card is left unchanged. In each branch the card's current state is passed as the old
			// state.
			if(4 == cdCardp.getDataState())
				return;  
			getCdCardpCardService().updateCardpState(cdCardp.getCardpId(),4,cdCardp.getDataState());
			return;
		}else if(DateUtils.compareDate(cardpEnd, new Date()) == 1){ 
			if(2 == cdCardp.getDataState())
				return;
			getCdCardpCardService().updateCardpState(cdCardp.getCardpId(),2,cdCardp.getDataState());
			return;
		}else if(DateUtils.compareDate(new Date(), cardpEnd) == 1 && DateUtils.compareDate(cardpStart, new Date()) == 1){
			if(1 == cdCardp.getDataState())
				return;
			getCdCardpCardService().updateCardpState(cdCardp.getCardpId(),1,cdCardp.getDataState());
			return;
		}
	}
	
    private static Object Loadlock = new Object();
    public BatchLoadService getBatchLoadService(){
    	// A static lock makes sure only one service and one set of ten poll threads are created
    	// per class loader. The service wraps the Spring bean cdCardplistService rather than this
    	// instance.
    	synchronized(Loadlock){
    		if(null == batchLoadService){
    			batchLoadService = new BatchLoadService((CdCardplistService)SpringApplicationContextUtil.getBean("cdCardplistService"));
    			for (int i = 0; i < 10; i++) {
    				batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
    			}
    		}
    		return batchLoadService;
    	}
    }

	@Override
	public void loadCdTime(String tenantCode,Object dataState) throws ApiException{
    	this.logger.error(SYS_CODE +".loadCdTime.start", tenantCode+ "dataState" + dataState );
        try {
        	// Cards are read in GMT_CREATE ascending order, 100 per page, through queryCardpPage,
        	// and each non-empty page goes to a new BatchLoadPutThread. For example, 250 cards
        	// give pages of 100, 100 and 50, and the short third page ends the loop.
        	Map<String, Object> map = new HashMap<String, Object>();
			map.put("order",true);
			map.put("orderStr", "GMT_CREATE asc");
			map.put("tenantCode", tenantCode);
			map.put("dataState", dataState);
			int startRow = 0;
			boolean loop = true;
			QueryResult<CdCardp> result = null;
			getBatchLoadService().setPage(100);
			do {
				// The start row is read from the shared service on each pass; the local startRow
				// assigned from getRecordCountNo below does not feed the next query.
				startRow = getBatchLoadService().getStartRow();
				map.put(dao_startRow, startRow);
				map.put("rows", getBatchLoadService().getPage());
				
				result = getCdCardpCardService().queryCardpPage(map);
				// A null result, missing page info or an empty page ends the loop without queuing
				// work.
				if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
					loop=false;
				}else{
					startRow = result.getPageTools().getRecordCountNo();
					getBatchLoadService().addPutPool(new BatchLoadPutThread(getBatchLoadService(), result.getRows()));
					if (result.getRows().size() != getBatchLoadService().getPage()){
						loop=false;
					}
				}
				// Pauses two seconds after every page, including the last one.
				Thread.sleep(2000);
			} while (loop);
			// Runs only when the loop finishes normally; any exception skips it and is rethrown as
			// .loadDb.an.e.
			getBatchLoadService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
	}

	@Override
	public String distrbutionCard(CdCardplistDomain cdCardplistDomain) throws ApiException {

		// Missing input is only logged and reported by returning the string error, not by
		// throwing.
		if(null == cdCardplistDomain){
			this.logger.error(SYS_CODE+".distrbutionCard.cdCardplistDomain");
			return "error";
		}
		if(StringUtils.isEmpty(cdCardplistDomain.getMemberCode())){
			this.logger.error(SYS_CODE+".distrbutionCard.cdCardplistDomain.getMemberCode()");
			return "error";
		}
		
		// memberName, tenantCode and cardpCode are put even when null; appmanageIcode and
		// cardpOpcode are added only when non-blank.
		Map updateMap = new HashMap();
		updateMap.put("memberCode", cdCardplistDomain.getMemberCode());
		updateMap.put("memberName", cdCardplistDomain.getMemberName());
		updateMap.put("tenantCode", cdCardplistDomain.getTenantCode());
		updateMap.put("cardpCode", cdCardplistDomain.getCardpCode());
		
		if(StringUtils.isNotBlank(cdCardplistDomain.getAppmanageIcode())){
			updateMap.put("appmanageIcode", cdCardplistDomain.getAppmanageIcode());
		}
		
		if(StringUtils.isNotBlank(cdCardplistDomain.getCardpOpcode())){
			updateMap.put("cardpOpcode", cdCardplistDomain.getCardpOpcode());
		}
		logger.info(SYS_CODE+".distrbutionCard.info:" , updateMap);
		// A mapper failure or zero updated rows raises ApiException, so success means at least one
		// row changed.
		updateCardMemberModel(updateMap);
		
		return "success";
	}

	private void updateCardMemberModel(Map<String, Object> updateMap) throws ApiException {
		// The guard cannot trip from distrbutionCard, because memberCode is always put into the
		// map before the call.
		if(MapUtil.isEmpty(updateMap)){
			logger.error(SYS_CODE + ".updateCardMemberModel.param");
			return;
		}
		int i = 0;
		try {
			i = cdCardplistMapper.updateCardMember(updateMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCardMemberModel.ex", e);
		}
		if (i <= 0) {
			// The .null code has the map's toString appended, so the request parameters appear in
			// the error.
			throw new ApiException(SYS_CODE + ".updateCardMemberModel.null"+updateMap);
		}
	}

}
