/*
 * Stores send records, moves them into a backup table, and sends them on to API definitions whose
 * stored conditions they meet. saveSendChannelsend is the send path. It looks up API definitions
 * by the record's type and direction and tests each one's conditions against the record's JSON
 * body. It then archives the record, which deletes its row, and passes one list entry per matching
 * API to the base service in a single batch. loadDb reads records oldest first, one page at a
 * time, into a static SendService shared by all instances. The other public methods are create,
 * read, update and delete wrappers that check the tenant code, fill defaults and turn mapper
 * failures or wrong row counts into ApiException.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtPotentialSendBakMapper;
import com.talvibex.laser.service.potential.dao.PtPotentialSendMapper;
import com.talvibex.laser.service.potential.domain.PtPotentialSendBakDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendReDomain;
import com.talvibex.laser.service.potential.es.SendPollThread;
import com.talvibex.laser.service.potential.es.SendPutThread;
import com.talvibex.laser.service.potential.es.SendService;
import com.talvibex.laser.service.potential.model.PtPotentialSend;
import com.talvibex.laser.service.potential.model.PtPotentialSendApi;
import com.talvibex.laser.service.potential.model.PtPotentialSendApiconf;
import com.talvibex.laser.service.potential.model.PtPotentialSendBak;
import com.talvibex.laser.service.potential.model.PtPotentialSendList;
import com.talvibex.laser.service.potential.service.PtPotentialSendApiService;
import com.talvibex.laser.service.potential.service.PtPotentialSendService;
import com.talvibex.laser.service.potential.service.PtPotentialsendBaseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtPotentialSendServiceImpl extends BaseServiceImpl implements PtPotentialSendService {
	/**
	 * Prefix for every ApiException code and log key raised here, so a failure shows both the
	 * class and the step, as in ".updatePtPotentialSendModel.num".
	 */
	private static final String SYS_CODE = "pt.POTENTIAL.PtPotentialSendServiceImpl";
    private PtPotentialSendMapper ptPotentialSendMapper;
    
    private PtPotentialSendBakMapper ptPotentialSendBakMapper;

  
	public void setPtPotentialSendMapper(PtPotentialSendMapper ptPotentialSendMapper) {
        this.ptPotentialSendMapper = ptPotentialSendMapper;
    }
    
	public void setPtPotentialSendBakMapper(PtPotentialSendBakMapper ptPotentialSendBakMapper) {
		this.ptPotentialSendBakMapper = ptPotentialSendBakMapper;
	}

	/**
	 * Reads the API definitions and their condition rows used by saveSendChannelsend and
	 * structureApi; it must be set before either runs.
	 */
	PtPotentialSendApiService ptPotentialSendApiService;
	
	public PtPotentialSendApiService getPtPotentialSendApiService() {
		return ptPotentialSendApiService;
	}
	
	public void setPtPotentialSendApiService(
			PtPotentialSendApiService ptPotentialSendApiService) {
		this.ptPotentialSendApiService = ptPotentialSendApiService;
	}
	
	public PtPotentialsendBaseService getPtPotentialsendBaseService() {
		return ptPotentialsendBaseService;
	}
	public void setPtPotentialsendBaseService(PtPotentialsendBaseService ptPotentialsendBaseService) {
		this.ptPotentialsendBaseService = ptPotentialsendBaseService;
	}

	/**
	 * Static monitor that guards the creation of the single SendService below.
	 */
	private static Object lock = new Object();
	/**
	 * Shared by all instances of this class and created on first use in getSendService; after that
	 * every caller gets the same object and its thread pools.
	 */
	private static SendService sendService = null;	

	
	/**
	 * May be injected; if it is still null, getDisChannelsendBaseService looks it up from the
	 * Spring context on first use.
	 */
	PtPotentialsendBaseService ptPotentialsendBaseService;
	/**
	 * Groups condition rows under the key "type|term" and gives each key the list of its op
	 * values. Blank terms become "=" and blank ops become "", and these defaults are written back
	 * onto the passed rows. Example: (city, blank, A), (city, "=", B), (age, ">", 18) gives
	 * {"city|=": [A, B], "age|>": [18]}. An empty input gives null.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<PtPotentialSendApiconf> potentialsendApiconfList) {
		if (ListUtil.isEmpty(potentialsendApiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (PtPotentialSendApiconf disChannelsendApiconf : potentialsendApiconfList) {
			if (StringUtils.isBlank(disChannelsendApiconf.getPotentialsendApiconfTerm())) {
				disChannelsendApiconf.setPotentialsendApiconfTerm("=");
			}
			List<String> list = map.get(disChannelsendApiconf.getPotentialsendApiconfType() + "|"
					+ disChannelsendApiconf.getPotentialsendApiconfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(disChannelsendApiconf.getPotentialsendApiconfType() + "|"
						+ disChannelsendApiconf.getPotentialsendApiconfTerm(), list);
			}
			if (StringUtils.isBlank(disChannelsendApiconf.getPotentialsendApiconfOp())) {
				disChannelsendApiconf.setPotentialsendApiconfOp("");
			}
			list.add(disChannelsendApiconf.getPotentialsendApiconfOp());
		}
		return map;
	}
	
	/**
	 * Tests one field value against one condition and reads as "configured value term field
	 * value". The comparisons "<", ">", ">=" and "=<" use only the first configured value, parse
	 * both sides as int, and treat blank or null as 0. A non-numeric value throws
	 * NumberFormatException. "!=" passes when no configured value equals the field's text. Any
	 * other term, including "=", passes when some configured value equals it. An empty list always
	 * fails.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		// Passes only when the configured value is below the field value. For example, config 10
		// with field 15 passes, and config 15 with field 15 fails.
		if ("<".equals(term)) {
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			// A null field is compared as the empty string, so the check fails when "" is one of
			// the configured values.
			if(null == objValue){
				objValue = "";
			}
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else {
			// This covers "=" and any term not listed above. The field's text must equal one of
			// the configured values exactly.
			if(null == objValue){
				objValue = "";
			}
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}
		return flag;
	}
	
	/**
	 * Keeps each API whose condition keys all pass against the parsed message map, treating the
	 * keys as a logical AND. An API with no condition rows is kept without any test. A null list
	 * or null map is logged and returns null. The contains check stops an API that appears twice
	 * in the input from being added twice.
	 */
	private List<PtPotentialSendApi> structureApi(List<PtPotentialSendApi> ptPotentialSendApiList,
			Map<String, Object> obj) {
		if(ListUtil.isEmpty(ptPotentialSendApiList) || null == obj){
			logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}
		List<PtPotentialSendApi> usersendApiList = new ArrayList<PtPotentialSendApi>();
		for (PtPotentialSendApi disChannelsendApi : ptPotentialSendApiList) {
			Map<String, Object> apiconfMap = new HashMap<String, Object>();
			apiconfMap.put("potentialsendApiCode", disChannelsendApi.getPotentialsendApiCode());
			apiconfMap.put("tenantCode", disChannelsendApi.getTenantCode());
			// Condition rows are found by the API's own code and tenant code, so each API in the
			// input costs one query.
			QueryResult<PtPotentialSendApiconf> apiconf = ptPotentialSendApiService
					.queryPotentialsendApiconfPage(apiconfMap);
			if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
				usersendApiList.add(disChannelsendApi);
				continue;
			}
			List<PtPotentialSendApiconf> apiconfList = apiconf.getList();
			Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			// makeScopeApiconflist returns at least one key for a non-empty list, so this skip
			// only guards the null or empty result.
			if (null == map || map.isEmpty()) {
				continue;
			}
			boolean flag = true;
			String term = "";
			String key = "";
			// term is declared outside the loop. If a key splits into a single part, the term from
			// the previous key is reused.
			for (String keys : map.keySet()) {
				String[] keyStr = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1];
				}
				// The type part of the key names the entry that is read from the message map for
				// comparison.
				Object objValue = BeanUtils.newForceGetProperty(obj, key);			
				List<String> valueList = map.get(keys);
				// A string with a comma after its first character is split; the condition passes
				// when any part matches, and flag is cleared when none does. A
				// string starting with a comma is tested whole.
				if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",")>0){
					String[] otrs = objValue.toString().split("\\,");
					boolean matched = false;
					for(String o2 : otrs){
						if (cond(valueList, term, o2)) {
							matched = true;
							break;
						}
					}
					if (!matched) {
						flag = false;
						break;
					}
					continue;
				}				
				if (!cond(valueList, term, objValue)) {
					flag = false;
					break;
				}
			}
			// flag is false as soon as one key fails, because the loop breaks on the first
			// failure.
			if(flag && !usersendApiList.contains(disChannelsendApi)){
				usersendApiList.add(disChannelsendApi);
			}
		}
		return usersendApiList;
	}
	
	/**
	 * Inserts the backup row. A null row returns without any insert, and a mapper failure is
	 * rethrown as ApiException.
	 */
	private void saveChannelsendBakModel(PtPotentialSendBak ptPotentialSendBak) throws ApiException {
		if (null == ptPotentialSendBak) {
			return;
		}
		try {
			ptPotentialSendBakMapper.insert(ptPotentialSendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
		}
	}
		
	/**
	 * Creates the shared SendService under the static lock on the first call. It takes the base
	 * service bean from the Spring context and registers 50 SendPollThread workers. Later calls
	 * return the same instance without adding more workers.
	 */
	public static SendService getSendService(){
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService(
						(PtPotentialsendBaseService) SpringApplicationContextUtil.getBean("ptPotentialsendBaseService"));
				for (int i = 0; i < 50; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
		}
		return sendService;
	}
	
    /**
     * Returns "" when the input is valid. Otherwise it returns a message: one for a null domain,
     * or a semicolon-terminated message for a blank tenant code. Callers treat any non-blank
     * result as a validation failure.
     */
    private String checkChannelsendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) {
        String rest = "";
        if(null == ptPotentialSendBakDomain){
            rest = "参数为空";
            return rest;
        }
        
		if (StringUtils.isBlank(ptPotentialSendBakDomain.getTenantCode())) {
			rest += "TenantCode为空;";
		}
     
        return rest;
    }
    
    /**
     * Copies the domain's properties onto the given model, or onto a new one when the model is
     * null. A copy failure is logged and gives null, and then no defaults are set and no insert
     * happens.
     */
    private PtPotentialSendBak makeChannelsendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain,
            PtPotentialSendBak ptPotentialSendBak) {
        if (null == ptPotentialSendBakDomain) {
            return null;
        }
        if (null == ptPotentialSendBak) {
        	ptPotentialSendBak = new PtPotentialSendBak();
        }
        try {
            BeanUtils.copyAllPropertys(ptPotentialSendBak, ptPotentialSendBakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeChannelsendBak", e);
            return null;
        }
        return ptPotentialSendBak;
    }
    
    /**
     * Fills only missing values: data state 0, the create time, and a generated backup code for
     * the tenant. The modified time is always reset to the database time, which is null if that
     * query failed.
     */
    private void setChannelsendBakDefault(PtPotentialSendBak ptPotentialSendBak) {
        if (null == ptPotentialSendBak) {
            return;
        }
        if (null == ptPotentialSendBak.getDataState()) {
        	ptPotentialSendBak.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ptPotentialSendBak.getGmtCreate()) {
        	ptPotentialSendBak.setGmtCreate(date);
        }
        ptPotentialSendBak.setGmtModified(date);
        if (StringUtils.isBlank(ptPotentialSendBak.getPotentialsendBakCode())) {
        	ptPotentialSendBak.setPotentialsendBakCode(getNo(null, "PtPotentialsendBak", "ptPotentialsendBak", ptPotentialSendBak.getTenantCode()));
        }
    }
	
    /**
     * Validation runs first and throws with the joined messages. The build and default steps then
     * run in that order.
     */
    private PtPotentialSendBak createDisChannelsendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) {
        String checkChannelsendBak = checkChannelsendBak(ptPotentialSendBakDomain);
        if (StringUtils.isNotBlank(checkChannelsendBak)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", checkChannelsendBak);
        }
    	PtPotentialSendBak ptPotentialSendBak = makeChannelsendBak(ptPotentialSendBakDomain, null);
        setChannelsendBakDefault(ptPotentialSendBak);
        return ptPotentialSendBak;
    }
	

	
	/**
	 * Returns null for a null record. Otherwise it returns whatever the base service gives for a
	 * batch built here as an empty list.
	 */
	private List<PtPotentialSendList> loopCallComApi(PtPotentialSend ptPotentialSend){
		if(null == ptPotentialSend){
			return null;
		}
		List<PtPotentialSendListDomain> ptPotentialSendListDomainList = new ArrayList<PtPotentialSendListDomain>();
		return getDisChannelsendBaseService().sendChannelsendlistBatch(ptPotentialSendListDomainList);
	}
	

	
	/**
	 * Uses the injected base service, or fetches the "ptPotentialsendBaseService" bean once and
	 * keeps it in the field.
	 */
	public PtPotentialsendBaseService getDisChannelsendBaseService() {
		if(null == ptPotentialsendBaseService){
			ptPotentialsendBaseService = (PtPotentialsendBaseService)SpringApplicationContextUtil.getBean("ptPotentialsendBaseService");
		}
		return ptPotentialsendBaseService;
	}
	
    /**
     * Takes timestamps from the database clock rather than the JVM clock. A failure is logged and
     * gives null, so the date fields set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return ptPotentialSendMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
	
    /**
     * Same rules as the backup check: "" means the input is valid, and anything else is the error
     * text passed into ApiException.
     */
    private String checkPtPotentialSend(PtPotentialSendDomain ptPotentialSendDomain) {
        String rest = "";
        if(null == ptPotentialSendDomain){
            rest = "参数为空";
            return rest;
        }
        
		if (StringUtils.isBlank(ptPotentialSendDomain.getTenantCode())) {
			rest += "TenantCode为空;";
		}
     
        return rest;
    }
    
    /**
     * Fills only the missing values: data state 0, create time, and a record code generated for
     * the tenant when the code is blank. The modified time is always overwritten.
     */
    private void setPtPotentialSendDefault(PtPotentialSend ptPotentialSend) {
        if (null == ptPotentialSend) {
            return;
        }
        if (null == ptPotentialSend.getDataState()) {
        	ptPotentialSend.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ptPotentialSend.getGmtCreate()) {
        	ptPotentialSend.setGmtCreate(date);
        }
        ptPotentialSend.setGmtModified(date);
        if (StringUtils.isBlank(ptPotentialSend.getPotentialsendCode())) {
        	ptPotentialSend.setPotentialsendCode(getNo(null, "PtPotentialSend", "ptPotentialSend", ptPotentialSend.getTenantCode()));
        }
    }

    /**
     * Gives 0 when the mapper throws, so 0 can mean either a real maximum or a failed query.
     */
    private int getPtPotentialSendMaxCode() {
        int code = 0;
        try {
            return ptPotentialSendMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtPotentialSendMaxCode", e);
            return code;
        }
    }
    
    private void setPtPotentialSendUpdataDefault(PtPotentialSend ptPotentialSend) {
        if (null == ptPotentialSend) {
            return;
        }
        ptPotentialSend.setGmtModified(getSysDate());
    }

    /**
     * A null record is skipped silently. This is the case when makePtPotentialSend failed to copy.
     */
    private void savePtPotentialSendModel(PtPotentialSend ptPotentialSend) throws ApiException {
        if (null == ptPotentialSend) {
            return;
        }
        try {
        	ptPotentialSendMapper.insert(ptPotentialSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSendModel.ex", e);
        }
    }
    
    /**
     * One mapper call inserts the whole list. A null or empty list does nothing.
     */
    private void savePtPotentialSendBatchModel(List<PtPotentialSend> ptPotentialSendList) throws ApiException {
        if (null == ptPotentialSendList || ptPotentialSendList.isEmpty()) {
            return;
        }
        try {
        	ptPotentialSendMapper.insertBatch(ptPotentialSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSendBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure is logged and gives null, the same as a missing row, so callers cannot tell
     * the two apart.
     */
    private PtPotentialSend getPtPotentialSendModelById(Integer potentialsendId) {
        if (null == potentialsendId) {
            return null;
        }
        PtPotentialSend reModel = null;
        try {
            reModel = ptPotentialSendMapper.selectByPrimaryKey(potentialsendId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtPotentialSendModelById", e);
            return null;
        }
        return reModel;
    }

    /**
     * The map must carry both tenantCode and potentialsendCode; getPtPotentialSendByCode ensures
     * this.
     */
    private PtPotentialSend getPtPotentialSendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        PtPotentialSend reModel = null;
        try {
            reModel = ptPotentialSendMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtPotentialSendModelByCode", e);
            return null;
        }
        return reModel;
    }

    /**
     * Requires exactly one deleted row. Both zero matches and more than one match throw
     * ApiException with the ".num" code.
     */
    private void delPtPotentialSendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = ptPotentialSendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtPotentialSendModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delPtPotentialSendModelByCode.num");
        }
    }
    
    /**
     * As with the delete by code, any row count other than 1 throws.
     */
    private void deletePtPotentialSendModel(Integer potentialsendId) throws ApiException {
        if (null == potentialsendId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = ptPotentialSendMapper.deleteByPrimaryKey(potentialsendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendModel.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendModel.num");
        }
    }

    /**
     * The full record is written by primary key, and the update must affect exactly one row.
     */
    private void updatePtPotentialSendModel(PtPotentialSend ptPotentialSend) throws ApiException {
        if (null == ptPotentialSend) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = ptPotentialSendMapper.updateByPrimaryKey(ptPotentialSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendModel.ex", e);
        }
        if (1 != updateNum) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendModel.num");
        }
    }

    /**
     * The id, the new state and the expected old state go into the map passed to the mapper.
     * paramMap is merged last, so any key it shares with these, such as "dataState", replaces the
     * value set here. Zero updated rows throws, while more than one is accepted.
     */
    private void updateStatePtPotentialSendModel(Integer potentialsendId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == potentialsendId || null == dataState) {
            return;
        }
        Map<String, Object> upDisChannelSendMap = new HashMap<String, Object>();
        upDisChannelSendMap.put("potentialsendId", potentialsendId);
        upDisChannelSendMap.put("dataState", dataState);
        upDisChannelSendMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
        	upDisChannelSendMap.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = ptPotentialSendMapper.updateStateByPrimaryKey(upDisChannelSendMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendModel.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and code. Only the code and the new state are
     * checked here; the public caller also checks the tenant code.
     */
    private void updateStatePtPotentialSendModelByCode(String tenantCode, String potentialsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(potentialsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> upDisChannelSendMap = new HashMap<String, Object>();
        upDisChannelSendMap.put("tenantCode", tenantCode);
        upDisChannelSendMap.put("potentialsendCode", potentialsendCode);
        upDisChannelSendMap.put("dataState", dataState);
        upDisChannelSendMap.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
        	upDisChannelSendMap.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = ptPotentialSendMapper.updateStateByCode(upDisChannelSendMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendModelByCode.null");
        }
    }

    /**
     * When the existing model is passed, the domain's properties are copied onto that loaded row,
     * as updatePtPotentialSend does.
     */
    private PtPotentialSend makePtPotentialSend(PtPotentialSendDomain ptPotentialSendDomain,
            PtPotentialSend ptPotentialSend) {
        if (null == ptPotentialSendDomain) {
            return null;
        }
        if (null == ptPotentialSend) {
        	ptPotentialSend = new PtPotentialSend();
        }
        try {
            BeanUtils.copyAllPropertys(ptPotentialSend, ptPotentialSendDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePtPotentialSend", e);
            return null;
        }
        return ptPotentialSend;
    }
    
    
	/**
	 * Builds the return view of a stored record. A copy failure is logged and gives null.
	 */
	private PtPotentialSendReDomain makePtPotentialSendReDomain(
			PtPotentialSend ptPotentialSend) {
		if (null == ptPotentialSend) {
			return null;
		}
		PtPotentialSendReDomain ptPotentialSendReDomain = new PtPotentialSendReDomain();
		try {
			BeanUtils.copyAllPropertys(ptPotentialSendReDomain, ptPotentialSend);
		} catch (Exception e) {
			this.logger.error("pt.POTENTIAL.PtPotentialSendServiceImpl.makePtPotentialSendReDomain", e);
			return null;
		}
		return ptPotentialSendReDomain;
	}

    /**
     * The caller's map is passed straight to the mapper for filtering and paging. A failure is
     * logged and gives null instead of an empty list.
     */
    private List<PtPotentialSend> queryPtPotentialSendModelPage(Map<String, Object> map) {
        try {
            return ptPotentialSendMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPtPotentialSendModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and counted as 0.
     */
    private int countPtPotentialSend(Map<String, Object> map) {
        int count = 0;
        try {
            count =ptPotentialSendMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPtPotentialSend", e);
        }
        return count;
    }
    
    private PtPotentialSend createPtPotentialSend(PtPotentialSendDomain ptPotentialSendDomain) {
        String checkPtPotentialSend = checkPtPotentialSend(ptPotentialSendDomain);
        if (StringUtils.isNotBlank(checkPtPotentialSend)) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSend.checkPtPotentialSend", checkPtPotentialSend);
        }
    	PtPotentialSend ptPotentialSend = makePtPotentialSend(ptPotentialSendDomain, null);
        setPtPotentialSendDefault(ptPotentialSend);
        return ptPotentialSend;
    }
    
	@Override
	public String savePtPotentialSend(PtPotentialSendDomain ptPotentialSendDomain) throws ApiException {
		PtPotentialSend ptPotentialSend = createPtPotentialSend(ptPotentialSendDomain);
		savePtPotentialSendModel(ptPotentialSend);
		return ptPotentialSend.getPotentialsendCode();
	}
    
	@Override
	public List<PtPotentialSend> savePtPotentialSendBatch(List<PtPotentialSendDomain> ptPotentialSendDomainList) throws ApiException {
		if (null == ptPotentialSendDomainList || ptPotentialSendDomainList.isEmpty()) {
			return null;
		}
		List<PtPotentialSend> ptPotentialSendList = new ArrayList<PtPotentialSend>();
		String code = "";
		for (PtPotentialSendDomain ptPotentialSendDomain : ptPotentialSendDomainList) {
			PtPotentialSend ptPotentialSend = createPtPotentialSend(ptPotentialSendDomain);
			code = ptPotentialSend.getPotentialsendCode();
			ptPotentialSendList.add(ptPotentialSend);
		}
		savePtPotentialSendBatchModel(ptPotentialSendList);
		return ptPotentialSendList;
	}



    @Override
    public void updatePtPotentialSendState(Integer potentialsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == potentialsendId) {
            return;
        }
        updateStatePtPotentialSendModel(potentialsendId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePtPotentialSendStateByCode(String tenantCode, String potentialsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(potentialsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtPotentialSendModelByCode(tenantCode, potentialsendCode, dataState, oldDataState, paramMap);
    }
   

    
    @Override
    public void updatePtPotentialSend(PtPotentialSendDomain ptPotentialSendDomain) throws ApiException {
        String checkPtPotentialSend = checkPtPotentialSend(ptPotentialSendDomain);
        if (StringUtils.isNotBlank(checkPtPotentialSend)) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSend.checkPtPotentialSend", checkPtPotentialSend);
        }
        PtPotentialSend oldPtPotentialSend = getPtPotentialSendModelById(ptPotentialSendDomain.getPotentialsendId());
        if (null == oldPtPotentialSend) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSend.null", "数据为空");
        }
        PtPotentialSend ptPotentialSend = makePtPotentialSend(ptPotentialSendDomain, oldPtPotentialSend);
        setPtPotentialSendUpdataDefault(ptPotentialSend);
        updatePtPotentialSendModel(ptPotentialSend);
    }

    @Override
    public PtPotentialSend getPtPotentialSend(Integer potentialsendId) {
        if (null == potentialsendId) {
            return null;
        }
        return getPtPotentialSendModelById(potentialsendId);
    }

    @Override
    public void deletePtPotentialSend(Integer potentialsendId) throws ApiException {
        if (null == potentialsendId) {
            return;
        }
        deletePtPotentialSendModel(potentialsendId);
    }

	@Override
	public QueryResult<PtPotentialSend> queryPtPotentialSendPage(Map<String, Object> map) {
		List<PtPotentialSend> list = queryPtPotentialSendModelPage(map);
        QueryResult<PtPotentialSend> result = new QueryResult<PtPotentialSend>();
        PageTools pageTools =new PageTools() ;
        pageTools.setRecordCount(countPtPotentialSend(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}
	@Override
	public PtPotentialSend getPtPotentialSendByCode(String tenantCode, String potentialsendCode) throws ApiException {
        if (StringUtils.isBlank(potentialsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("potentialsendCode", potentialsendCode);
		return getPtPotentialSendModelByCode(map);
	}
	
	@Override
	public void deletePtPotentialSendByCode(String tenantCode, String potentialsendCode) throws ApiException {
        if (StringUtils.isBlank(potentialsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("potentialsendCode", potentialsendCode);
		delPtPotentialSendModelByCode(map);
	}
	

	@Override
	public String saveChannelsendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) throws ApiException {
		PtPotentialSendBak ptPotentialSendBak = createDisChannelsendBak(ptPotentialSendBakDomain);
        saveChannelsendBakModel(ptPotentialSendBak);
        deletePtPotentialSendByCode(ptPotentialSendBak.getTenantCode(), ptPotentialSendBak.getPotentialsendCode());
        return ptPotentialSendBak.getPotentialsendBakCode();
	}	
	

	/**
	 * Builds one list entry per matched API. Each entry is a copy of the send record plus that
	 * API's api code, and all entries go to the base service in one batch. An entry is added to
	 * the list before its copy, so a failed copy is logged and the entry still goes in the batch.
	 */
	private List<PtPotentialSendList> loopCallApi(List<PtPotentialSendApi> uApiList,
			PtPotentialSend ptPotentialSend) {
		if(ListUtil.isEmpty(uApiList) ){
			return null;
		}
		List<PtPotentialSendListDomain> ptPotentialSendListDomainList = new ArrayList<PtPotentialSendListDomain>();
		for(PtPotentialSendApi disChannelsendApi : uApiList){		
			PtPotentialSendListDomain ptPotentialSendListDomain = new PtPotentialSendListDomain();
			ptPotentialSendListDomainList.add(ptPotentialSendListDomain);
			try {
				BeanUtils.copyAllPropertys(ptPotentialSendListDomain, ptPotentialSend);
				ptPotentialSendListDomain.setPotentialsendApiApicode(disChannelsendApi.getPotentialsendApiApicode());
			} catch (Exception e) {
				this.logger.error("pt.POTENTIAL.PtPotentialSendServiceImpl.loopCallApi.ex", e);
			}
		}
		
		return getDisChannelsendBaseService().sendChannelsendlistBatch(ptPotentialSendListDomainList);
	}
	
	@Override
	public List<PtPotentialSendList> saveSendChannelsend(PtPotentialSend ptPotentialSend) {
		if(null == ptPotentialSend){
			logger.error( "pt.POTENTIAL.PtPotentialSendServiceImpl.saveSendChannelsend.ptPotentialSend");
			return null;
		}
		PtPotentialSendBakDomain ptPotentialSendBakDomain = new PtPotentialSendBakDomain();
		try {
			BeanUtils.copyAllPropertys(ptPotentialSendBakDomain, ptPotentialSend);
		} catch (Exception e) {
			// a failed copy is ignored
		}
		List<PtPotentialSendList> disChannelsendlistList = loopCallComApi(ptPotentialSend);
		if(null == disChannelsendlistList){
			disChannelsendlistList = new ArrayList<PtPotentialSendList>();
		}
		Map<String, Object> apiMap = new HashMap<String, Object>();
		// API definitions are keyed by type and direction joined with a dash. For example, type A
		// and direction 1 look up "A-1".
		apiMap.put("potentialsendApiType",ptPotentialSend.getPotentialsendType()+ "-" + ptPotentialSend.getPotentialsendDir());
		apiMap.put("tenantCode", ptPotentialSend.getTenantCode());
		QueryResult<PtPotentialSendApi> qDisChannelApi = ptPotentialSendApiService
				.queryPtPotentialSendApiPage(apiMap);
		// If the record's own tenant has no definitions, the query is repeated under a fixed
		// tenant code.
		if(null == qDisChannelApi || ListUtil.isEmpty(qDisChannelApi.getList())){
			apiMap.put("tenantCode", "00000000");
			qDisChannelApi = ptPotentialSendApiService.queryPtPotentialSendApiPage(apiMap);
		}
		if(null == qDisChannelApi || ListUtil.isEmpty(qDisChannelApi.getList())){
			logger.error( "pt.POTENTIAL.PtPotentialSendServiceImpl.apiMap", apiMap.toString() + "=" + ptPotentialSendBakDomain.getPotentialsendCode());
			saveChannelsendBak(ptPotentialSendBakDomain);
			return disChannelsendlistList;
		}
		List<PtPotentialSendApi> ptPotentialsendApiList = qDisChannelApi.getList();
		List<PtPotentialSendApi> uApiList = structureApi(ptPotentialsendApiList,
				JsonUtil.buildNormalBinder().getJsonToMap(ptPotentialSend.getPotentialsendTxt(), String.class, Object.class));
		if(null == uApiList || uApiList.isEmpty()){
			logger.error( "pt.POTENTIAL.PtPotentialSendServiceImpl.uApiList");
			saveChannelsendBak(ptPotentialSendBakDomain);
			return disChannelsendlistList;
		}	
		saveChannelsendBak(ptPotentialSendBakDomain);
		List<PtPotentialSendList> cdisPotentialsendlistList = loopCallApi(uApiList,
				ptPotentialSend);
		if (ListUtil.isNotEmpty(cdisPotentialsendlistList)) {
			disChannelsendlistList.addAll(cdisPotentialsendlistList);
		}
		return disChannelsendlistList;
	}
	
	/**
	 * Reads send records in pages ordered by create time, oldest first. The start row and page
	 * size come from the shared SendService, and each non-empty page goes to a new SendPutThread
	 * in its put pool. Reading stops after an empty page or a page shorter than the page size, and
	 * the start row is then reset. Any exception, including an interrupted sleep, is rethrown as
	 * ApiException and skips the reset.
	 */
	private void loadDb() {
		try{
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			boolean continueFind = true;
			int startRow = 0 ;
			QueryResult<PtPotentialSend> result = null;
			do{
				// The start row is read again from SendService on each pass, so the local value
				// set from the page tools is replaced before the next query.
				startRow =  getSendService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getSendService().getPage());
				result = queryPtPotentialSendPage(map);
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow = result.getPageTools().getRecordCountNo() ;
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
					if(result.getRows().size() != getSendService().getPage()){
						continueFind =false;
					}
				} else {
					continueFind = false;
				}
				// Waits 5 seconds after every page, the last one included, before deciding whether
				// to continue.
				Thread.sleep(5000);
			}while (continueFind);
			
			getSendService().initStartRow();
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
		
	}

	
	@Override
	public void autoSend() {
		loadDb();
	}

}
