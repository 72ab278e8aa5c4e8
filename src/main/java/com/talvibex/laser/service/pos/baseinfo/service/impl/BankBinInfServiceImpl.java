/*
 * Keeps bank card BIN rows in the database and mirrors the enabled ones, those with dataState 1,
 * into a distributed cache entry stored as a JSON list of maps. Save, update, delete and lookup go
 * through the mapper, and a mapper failure becomes either an ApiException or a logged null, zero
 * or silent skip. Only the state change and the full rebuild write the cache:
 * updateBankBinInfState patches one entry after the database row changes, and queryBankBinInfCache
 * replaces the whole list from a query of enabled rows.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosBankBinInfMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosBankBinInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosBankBinInf;
import com.talvibex.laser.service.pos.baseinfo.service.BankBinInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 银行卡BIN信息服务实现
 */
public class BankBinInfServiceImpl extends BaseServiceImpl implements BankBinInfService {

	/**
	 * Prefix for the error codes and log tags of this service; each failure path appends its
	 * method name and a reason suffix.
	 */
	public static final String SYS_CODE = "pb.POS.BASEINFO.BankBinInfServiceImpl";
		
    private PosBankBinInfMapper posBankBinInfMapper;

    public void setPosBankBinInfMapper(PosBankBinInfMapper posBankBinInfMapper) {
        this.posBankBinInfMapper = posBankBinInfMapper;
    }
    
    /**缓存名称*/
    private static final String CACHE_KEY = "PbBankBinInf-pro";

	/**
	 * Returns the mapper's database date, or null after logging a failure, so the timestamps set
	 * from it can be null.
	 */
	private Date getSysDate() {
		try {
			return posBankBinInfMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

    /**
     * An empty string means the input passed; callers test it with isNotBlank, and the only
     * rejection is a null domain.
     */
    private String checkBankBinInf(PosBankBinInfDomain posBankBinInfDomain) {
        String msg = "";
        if (posBankBinInfDomain == null) {
            return "参数为空";
        }
        return msg;
    }
    
    /**
     * A new row starts with dataState 0 unless one was given, and keeps any supplied create time;
     * the modified time is always replaced.
     */
    private void setBankBinInfDefault(PosBankBinInf posBankBinInf){
        if (posBankBinInf == null){
            return;
        }
        if (posBankBinInf.getDataState() == null){
            posBankBinInf.setDataState(0);
        }
        if (posBankBinInf.getGmtCreate() == null){
            posBankBinInf.setGmtCreate(getSysDate());
        }
        posBankBinInf.setGmtModified(getSysDate());
    }
    
	/**
	 * Falls back to 0 when the mapper throws, after logging.
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			return posBankBinInfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("pb.POS.BASEINFO.BankBinInfServiceImpl.getMaxCode", e);
		}
		return code;
	}
	
    private void setBankBinInfUpdataDefault(PosBankBinInf posBankBinInf){
        if (posBankBinInf == null){
            return;
        }
        posBankBinInf.setGmtModified(getSysDate());
    }
    
    /**
     * Any mapper exception becomes an ApiException without its cause attached, so the save fails
     * as a whole.
     */
    private void saveBankBinInfModel(PosBankBinInf posBankBinInf) throws ApiException {
        if (posBankBinInf == null){
            return;
        }
        try { 
            posBankBinInfMapper.insert(posBankBinInf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    private PosBankBinInf getBankBinInfModelById(Integer bankBinInfId) {
        if (bankBinInfId == null) {
            return null;
        }
        try {
            return posBankBinInfMapper.selectByPrimaryKey(bankBinInfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getBankBinInfModelById",e);
            return null;
        }
    }
    
    /**
     * Exactly one row must be deleted; zero rows, for example an unknown id, gives the ".num"
     * error, while a null id returns without doing anything.
     */
    private void deleteBankBinInfModel(Integer bankBinInfId) throws ApiException {
        if (bankBinInfId == null) {
            return;
        }
        int i = 0;
        try {
            i = posBankBinInfMapper.deleteByPrimaryKey(bankBinInfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteBankBinInfModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteBankBinInfModel.num");
        }
    }

    private void updateBankBinInfModel(PosBankBinInf posBankBinInf) throws ApiException {
        if (posBankBinInf == null) {
            return;
        }
        try {
            posBankBinInfMapper.updateByPrimaryKeySelective(posBankBinInf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBankBinInfModel.ex");
        }
    }

    /**
     * The id, the new state and the expected old state go to the mapper in one map; if it reports
     * no row changed, the call fails with the ".null" error.
     */
    private void updateStateBankBinInfModel(Integer bankBinInfId , Integer dataState,Integer oldDataState) throws ApiException {
        if (bankBinInfId == null || dataState == null) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("bankBinInfId", bankBinInfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = posBankBinInfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBankBinInfModel.ex");
        }
        if (i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateBankBinInfModel.null");
        }
    }

    /**
     * With a null target a fresh entity is filled, which is the save case; for an update the
     * target is the row just loaded, so the domain's properties are copied onto it.
     */
    private PosBankBinInf makeBankBinInf(PosBankBinInfDomain posBankBinInfDomain, PosBankBinInf posBankBinInf) {
        if (posBankBinInfDomain == null) {
            return null;
        }
        if (posBankBinInf == null) {
            posBankBinInf = new PosBankBinInf();
        }
        // A copy failure is logged and null is returned, so no partly filled object is used.
        try {
            BeanUtils.copyAllPropertys(posBankBinInf, posBankBinInfDomain);
        } catch (Exception e) {
           this.logger.error(SYS_CODE+".makeBankBinInf",e);
           return null;
        }
        return posBankBinInf;
    }


    /**
     * A mapper failure yields null rather than an empty list, and callers use that to tell a
     * failed query from one with no rows.
     */
    private List<PosBankBinInf> queryBankBinInfModelPage(Map<String, Object> parammap) {
       try {
           return posBankBinInfMapper.query(parammap);
       }  catch (Exception e) {
            this.logger.error(SYS_CODE+".queryBankBinInfModel",e);
            return null;
       }
    }


    /**
     * A count failure is logged and reported as 0 records.
     */
    private int countBankBinInf(Map<String, Object> map) {
    	int i=0;
        try {
        	i = posBankBinInfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countBankBinInf",e);
		}
        return i;
    }
    

	public void saveBankBinInf(PosBankBinInfDomain posBankBinInfDomain) throws ApiException {
        String msg = checkBankBinInf(posBankBinInfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveBankBinInf.checkBankBinInf",msg);
        }
        PosBankBinInf posBankBinInf = makeBankBinInf(posBankBinInfDomain, null);
        if (posBankBinInf == null) {
            throw new ApiException(SYS_CODE + ".saveBankBinInf.makeBankBinInf");
        }
        setBankBinInfDefault(posBankBinInf);
        saveBankBinInfModel(posBankBinInf);
	}

	/**
	 * The state is written to the database first; the row is then read back and the cache is
	 * patched, and any failure in that second step is rethrown as an ApiException.
	 */
	@Override
	public void updateBankBinInfState(Integer bankBinInfId, Integer dataState,Integer oldDataState) throws ApiException{
		this.updateStateBankBinInfModel(bankBinInfId, dataState, oldDataState);
		try {
			PosBankBinInf	bankBinInf = getBankBinInf(bankBinInfId);
			refreshBankBinInfCache(bankBinInf, dataState);
			
		} catch (Exception e) {
			logger.error("刷新缓存时出现异常，异常信息为：", e);
			throw new ApiException(e);
		}
	}
	
	/**
	 * 修改缓存
	 * @param posBankBinInf
	 * @param dataState
	 */
	private synchronized void refreshBankBinInfCache(PosBankBinInf posBankBinInf,Integer dataState) {
		logger.info("pb.POS.BASEINFO.BankBinInfServiceImpl.refreshBankBinInfCache", "刷新银行信息缓存["+CACHE_KEY+"]开始。");
		// The cache holds the enabled rows as a JSON list of maps under CACHE_KEY; it is read,
		// patched in memory and written back whole, so refreshes in this service run one at a
		// time.
		List<Map<String, Object>> list = (List<Map<String, Object>>) DisUtil.getListJson(CACHE_KEY, LinkedHashMap.class);
		// A missing or empty cache entry starts a new list, so the first enabled row creates the
		// entry.
		if (CollectionUtils.isEmpty(list)) {
			list = new ArrayList<Map<String,Object>>();
		}
		// Only state 1 keeps a row in the cache; any other value removes its entry.
		boolean addflag = (dataState == 1) ? true : false;
		if (addflag) {
			saveBankBinCache(posBankBinInf, list);
		} else {
			deleteBankBinCache(posBankBinInf, list);
		}
		DisUtil.setVer(CACHE_KEY,JsonUtil.buildNormalBinder().toJson(list));
		logger.info("pb.POS.BASEINFO.BankBinInfServiceImpl.refreshBankBinInfCache", "刷新银行信息缓存["+CACHE_KEY+"]完成。");
	}
	
	/**
	 * Both branches return the same value: null when the query failed, an empty list when no row
	 * is enabled.
	 */
	private List<PosBankBinInf> getBin() {
		Map<String, Object>paramMap = new HashMap<String, Object>();
		paramMap.put("dataState",1);
		List<PosBankBinInf> binInfList = queryBankBinInfModelPage(paramMap);
		if(CollectionUtils.isEmpty(binInfList)){
			logger.warn("pb.POS.BASEINFO.BankBinInfServiceImpl.getBin", "没有启用状态的银行信息，不需要设置缓存。");
			return binInfList;
		}
		return binInfList;
	}

	/**
	 * Finds the entry whose bankBinInfId string equals the entity's id after trimming, and
	 * replaces it in place or appends. For example, with cached ids [3, 8] and entity id 8, index
	 * 1 is overwritten and the list keeps two entries.
	 */
	private void saveBankBinCache(PosBankBinInf posBankBinInf,List<Map<String, Object>> cardBinList) {
		Integer index = null;
		for (int i = 0; i < cardBinList.size(); i++) {
			if (StringUtils.equals(posBankBinInf.getBankBinInfId().toString().trim(),
					cardBinList.get(i).get("bankBinInfId").toString().trim())) {
				index = Integer.valueOf(i);
				break;
			}
		}
		// The entity goes through JSON and back into a map, so the new entry has the same shape as
		// the entries read back from the cache.
		String binInfoString = JsonUtil.buildNormalBinder().toJson(posBankBinInf);
		Map<String, Object> binMap = (Map<String,Object>)JsonUtil.buildNormalBinder().getJsonToMap(binInfoString, String.class, Object.class);
		if (index == null) {
			cardBinList.add(binMap);
		} else {
			cardBinList.set(index.intValue(), binMap);
		}
	}

	/**
	 * Matches entries on the trimmed string form of bankBinInfId, as saveBankBinCache does.
	 */
	private void deleteBankBinCache(PosBankBinInf posBankBinInf,List<Map<String, Object>> cardBinList) {
		for (int i = 0; i < cardBinList.size(); i++) {
			if (StringUtils.equals(posBankBinInf.getBankBinInfId().toString().trim(), cardBinList.get(i).get("bankBinInfId").toString().trim())) {
				cardBinList.remove(i);
			}
		}
	}

	
	/**
	 * Updates the database only; the cache is not changed here.
	 */
	public void updateBankBinInf(PosBankBinInfDomain posBankBinInfDomain) throws ApiException {
        String msg = checkBankBinInf(posBankBinInfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateBankBinInf.checkBankBinInf",msg);
        }
        // The row must already exist, and its stored values are the base the domain's properties
        // are copied onto.
        PosBankBinInf oldPosBankBinInf = getBankBinInfModelById(posBankBinInfDomain.getBankBinInfId());
        if (oldPosBankBinInf == null) {
            throw new ApiException(SYS_CODE + ".updateBankBinInf.null","数据为空");
        }
        PosBankBinInf posBankBinInf = makeBankBinInf(posBankBinInfDomain, oldPosBankBinInf);
        if (posBankBinInf == null) {
            throw new ApiException(SYS_CODE + ".updateBankBinInf.makeBankBinInf");
        }
        setBankBinInfUpdataDefault(posBankBinInf);
        updateBankBinInfModel(posBankBinInf);
	}

	public PosBankBinInf  getBankBinInf(Integer bankBinInfId) {
        return getBankBinInfModelById(bankBinInfId);
	}

    /**
     * Removes the database row only; a cached entry for that id stays until a state change or a
     * rebuild.
     */
    public void deleteBankBinInf(Integer bankBinInfId)  throws ApiException {
    	deleteBankBinInfModel(bankBinInfId);
    }

	/**
	 * The page list and the total count are read with the same parameter map, so both see the same
	 * filter; a failed list query leaves the list null while the count can still be set.
	 */
	public QueryResult<PosBankBinInf> queryBankBinInfPage(Map<String, Object> map) {
        List<PosBankBinInf> posBankBinInfList = queryBankBinInfModelPage(map);
        QueryResult<PosBankBinInf> queryResult = new QueryResult<PosBankBinInf>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countBankBinInf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(posBankBinInfList);
        return queryResult;
	}


	/**
	 * Rebuilds the cache from the database instead of patching it.
	 */
	public void queryBankBinInfCache() {
		logger.info("pb.POS.BASEINFO.BankBinInfServiceImpl.queryBankBinInfCache","=======刷新银行信息缓存["+CACHE_KEY+"]开始=======");
		/*
		 * 加载所有有效卡信息
		 */
		List<PosBankBinInf> list = getBin();
		// A failed query leaves the cache as it was, so a database error does not clear it.
		if (list == null) {
			logger.warn("pb.POS.BASEINFO.BankBinInfServiceImpl.queryBankBinInfCache", "查询银行信息失败，缓存保持不变。");
			return;
		}
		// With no enabled rows, the key is deleted rather than set to an empty list.
		if(CollectionUtils.isEmpty(list)){
			DisUtil.delVer(CACHE_KEY);
			logger.info("pb.POS.BASEINFO.BankBinInfServiceImpl.queryBankBinInfCache","=======刷新银行信息缓存["+CACHE_KEY+"]调度end-del=======");
			return;
		}

		List<Map<String, Object>> cardBinList = new ArrayList<Map<String,Object>>();

		// Going through saveBankBinCache means a repeated id replaces its earlier entry, so each
		// id appears once. For example, rows with ids 5 and 7 give a list of two maps.
		for (PosBankBinInf posBankBinInf : list) {
			saveBankBinCache(posBankBinInf, cardBinList);
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(cardBinList));
		logger.info("pb.POS.BASEINFO.BankBinInfServiceImpl.queryBankBinInfCache","=======刷新银行信息缓存["+CACHE_KEY+"]调度end=======");
	}
   

}
