/*
 * Keeps bank interface mapping rows (CmFchannelBank) in step with their child bank config and
 * channel config records, and rebuilds a distributed cache of active banks. Writes go through
 * private helpers that wrap mapper calls: insert, update and delete failures become ApiException,
 * while read failures are logged and yield null or zero. Save and update stamp each child with the
 * bank's tenant code and bank code, so the bank row must be built and defaulted first. Several
 * writes then call queryFchannelBankCache, which reloads every bank with dataState 1 and
 * republishes three JSON maps through DisUtil.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmFchannelBankMapper;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelBankDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelBankconfigDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelConfigDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBank;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBankconfig;
import com.talvibex.laser.service.channelmanage.service.CmFchannelBankService;
import com.talvibex.laser.service.channelmanage.service.CmFchannelBankconfigService;
import com.talvibex.laser.service.channelmanage.service.CmFchannelConfigService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 银行接口映射表(CmFchannelBank)服务实现类
 */
public class CmFchannelBankServiceImpl extends BaseServiceImpl implements CmFchannelBankService {
	public static final String SYS_CODE = "cm.CmFchannelBankServiceImpl";

	/**
	 * Injected through its setter; every database access in this class goes through this mapper.
	 */
	private CmFchannelBankMapper cmFchannelBankMapper;
	/**
	 * Owns the child bank config rows, which are saved in batch, deleted by bank code and queried
	 * per bank while the cache is built.
	 */
	private CmFchannelBankconfigService cmFchannelBankconfigService;
	private CmFchannelConfigService cmFchannelConfigService;

	public void setCmFchannelBankMapper(CmFchannelBankMapper cmFchannelBankMapper) {
		this.cmFchannelBankMapper = cmFchannelBankMapper;
	}
	


	public CmFchannelBankconfigService getCmFchannelBankconfigService() {
		return cmFchannelBankconfigService;
	}

	public void setCmFchannelBankconfigService(CmFchannelBankconfigService cmFchannelBankconfigService) {
		this.cmFchannelBankconfigService = cmFchannelBankconfigService;
	}

	public CmFchannelConfigService getCmFchannelConfigService() {
		return cmFchannelConfigService;
	}
	public void setCmFchannelConfigService(CmFchannelConfigService cmFchannelConfigService) {
		this.cmFchannelConfigService = cmFchannelConfigService;
	}
	/**
	 * Database time, not JVM time, is used for gmtCreate and gmtModified; on failure this logs and
	 * returns null, so those timestamps can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.cmFchannelBankMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelBankServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Callers treat any non-blank return as a validation failure; only a null domain produces a
	 * message, so every non-null domain passes.
	 */
	private String checkFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) {
		String sb = "";
		if (null == cmFchannelBankDomain) {
			return "参数为空";
		}
		return sb;
	}

	/**
	 * New rows default dataState to 0, which keeps them out of the active cache unless a state is
	 * given. gmtCreate is kept if supplied, gmtModified is always overwritten, and a blank bank
	 * code is replaced by a UUID that the child records later copy.
	 */
	private void setFchannelBankDefault(CmFchannelBank cmFchannelBank) {
		if (null == cmFchannelBank) {
			return;
		}
		if (null == cmFchannelBank.getDataState()) {
			cmFchannelBank.setDataState(Integer.valueOf(0));
		}
		if (null == cmFchannelBank.getGmtCreate()) {
			cmFchannelBank.setGmtCreate(getSysDate());
		}
		cmFchannelBank.setGmtModified(getSysDate());
		if (StringUtils.isBlank(cmFchannelBank.getFchannelBankCode())) {
			cmFchannelBank.setFchannelBankCode(createUUIDString());
		}
	}

	@SuppressWarnings("unused")
	private int getFchannelBankMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.cmFchannelBankMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelBankServiceImpl.getFchannelBankMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * The update path only refreshes gmtModified; creation time, code and state come from the
	 * copied values.
	 */
	private void setFchannelBankUpdataDefault(CmFchannelBank cmFchannelBank) {
		if (null == cmFchannelBank) {
			return;
		}
		cmFchannelBank.setGmtModified(getSysDate());
	}
	

	private void saveFchannelBankModel(CmFchannelBank cmFchannelBank) throws ApiException {
		if (null == cmFchannelBank) {
			return;
		}
		try {
			this.cmFchannelBankMapper.insert(cmFchannelBank);
		} catch (Exception e) {
			throw new ApiException("cm.CmFchannelBankServiceImpl.saveFchannelBankModel.ex", e);
		}
	}

	private CmFchannelBank getFchannelBankModelById(Integer fchannelBankId) {
		if (null == fchannelBankId) {
			return null;
		}
		try {
			return this.cmFchannelBankMapper.selectByPrimaryKey(fchannelBankId);
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelBankServiceImpl.getFchannelBankModelById", e);
		}
		return null;
	}
	
	/**
	 * A null or empty map and a mapper failure all return null, so callers see the same result as
	 * no match.
	 */
	public CmFchannelBank getFchannelBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmFchannelBankMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cm.CmFchannelBankServiceImpl.getFchannelBankModelByCode", e);
            return null;
        }
    }
	
	/**
	 * Deletes by the code fields in the map and requires exactly one affected row: zero rows, more
	 * than one row, or a mapper failure all raise ApiException. A null or empty map does nothing.
	 */
	public void delFchannelBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
        	num=this.cmFchannelBankMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cm.CmFchannelBankServiceImpl.delFchannelBankModelByCode.ex", e);
        }
        if(1!=num){
        	throw new ApiException("cm.CmFchannelBankServiceImpl.delFchannelBankModelByCode.num");
        }
    }

	/**
	 * Same exactly-one-row rule as the code delete; a null id returns without deleting, while an
	 * id with no row throws the num ApiException.
	 */
	private void deleteFchannelBankModel(Integer fchannelBankId) throws ApiException {
		if (null == fchannelBankId) {
			return;
		}
		int num = 0;
		try {
			num = this.cmFchannelBankMapper.deleteByPrimaryKey(fchannelBankId);
		} catch (Exception e) {
			throw new ApiException("cm.CmFchannelBankServiceImpl.deleteFchannelBankModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("cm.CmFchannelBankServiceImpl.deleteFchannelBankModel.num");
		}
	}

	private void updateFchannelBankModel(CmFchannelBank cmFchannelBank) throws ApiException {
		if (null == cmFchannelBank) {
			return;
		}
		try {
			this.cmFchannelBankMapper.updateByPrimaryKeySelective(cmFchannelBank);
		} catch (Exception e) {
			throw new ApiException("cm.CmFchannelBankServiceImpl.updateFchannelBankModel.ex", e);
		} 
	}

	/**
	 * Passes the expected old state along with the new one to the mapper. An update touching no
	 * rows raises ApiException, while a null id or null new state returns without error or change.
	 */
	private void updateStateFchannelBankModel(Integer fchannelBankId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((null == fchannelBankId) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("fchannelBankId", fchannelBankId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.cmFchannelBankMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException("cm.CmFchannelBankServiceImpl.updateStateFchannelBankModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("cm.CmFchannelBankServiceImpl.updateStateFchannelBankModel.null");
		}
	}

	/**
	 * Copies domain properties onto the given row, or onto a fresh one when none is passed; update
	 * passes the stored row so it is the copy target. A copy failure is logged and yields null.
	 */
	private CmFchannelBank makeFchannelBank(CmFchannelBankDomain cmFchannelBankDomain, CmFchannelBank cmFchannelBank) {
		if (null == cmFchannelBankDomain) {
			return null;
		}
		if (null == cmFchannelBank) {
			cmFchannelBank = new CmFchannelBank();
		}
		try {
			BeanUtils.copyAllPropertys(cmFchannelBank,cmFchannelBankDomain);
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelBankServiceImpl.makeFchannelBank", e);
			return null;
		}
		return cmFchannelBank;
	}

	private List<CmFchannelBank> queryFchannelBankModelPage(Map<String, Object> paramMap) {
		try {
			return this.cmFchannelBankMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelBankServiceImpl.queryFchannelBankModel", e);
		}
		// Null, not an empty list, on query failure; queryFchannelBankCache keeps the previous
		// cache on null.
		return null;
	}

	/**
	 * Returns 0 on failure, which callers cannot tell apart from an empty result.
	 */
	private int countFchannelBank(Map<String, Object> paramMap) {
		int countNum = 0;
		try {
			countNum = this.cmFchannelBankMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error("cm.CmFchannelBankServiceImpl.countFchannelBank", e);
		}
		return countNum;
	}

	
	public void saveFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) throws ApiException {
		String checkStr = checkFchannelBank(cmFchannelBankDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("cm.CmFchannelBankServiceImpl.saveFchannelBank.checkFchannelBank", checkStr);
		}
		CmFchannelBank cmFchannelBank = makeFchannelBank(cmFchannelBankDomain, null);
		// Defaults must run before the insert and before the child loops, since the generated bank
		// code is what the children receive.
		setFchannelBankDefault(cmFchannelBank);
		
		saveFchannelBankModel(cmFchannelBank);
		// Child bank configs are written only after the bank row is inserted; each is stamped with
		// the bank's tenant and code, overwriting whatever it carried.
		if (ListUtil.isNotEmpty(cmFchannelBankDomain.getCmFchannelBankconfigList())) {
			for (CmFchannelBankconfigDomain cmFchannelBankconfig : cmFchannelBankDomain
					.getCmFchannelBankconfigList()) {
				cmFchannelBankconfig.setTenantCode(cmFchannelBank.getTenantCode());
				cmFchannelBankconfig.setFchannelBankCode(cmFchannelBank.getFchannelBankCode());
			}
			cmFchannelBankconfigService.saveCmFchannelBankconfigBatch(cmFchannelBankDomain.getCmFchannelBankconfigList());
		}
		
		if (ListUtil.isNotEmpty(cmFchannelBankDomain.getCmFchannelConfigDomainList())) {
			for (CmFchannelConfigDomain cmFchannelConfigDomain : cmFchannelBankDomain
					.getCmFchannelConfigDomainList()) {
				cmFchannelConfigDomain.setTenantCode(cmFchannelBank.getTenantCode());
				// For channel configs the bank code goes into fchannelConfigScope, which ties the
				// config to this bank.
				cmFchannelConfigDomain.setFchannelConfigScope(cmFchannelBank.getFchannelBankCode());
			}
			cmFchannelConfigService.saveFchannelConfigBatch(cmFchannelBankDomain.getCmFchannelConfigDomainList());
		}
		
		// Only a domain explicitly marked active (1) refreshes the cache; a bank saved with a null
		// or 0 state is not part of the cached set.
		if ((null != cmFchannelBankDomain.getDataState()) && (cmFchannelBankDomain.getDataState() == 1)) {
			queryFchannelBankCache();
		}
	}

	/**
	 * Any state change rebuilds both the bank cache and the channel config cache; a null state
	 * leaves the caches untouched.
	 */
	public void updateFchannelBankState(Integer fchannelBankId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateFchannelBankModel(fchannelBankId, dataState, oldDataState);
		if (null != dataState) {
			queryFchannelBankCache();
			cmFchannelConfigService.queryFchannelConfigCache();
		}
	}

	
	public void updateFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) throws ApiException {
		String checkStr = checkFchannelBank(cmFchannelBankDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("cm.CmFchannelBankServiceImpl.updateFchannelBank.checkFchannelBank", checkStr);
		}
		// The stored row becomes the copy target, so values the domain copy does not replace
		// remain on the model; a missing row raises ApiException before anything is written.
		CmFchannelBank oldFchannelBank = getFchannelBankModelById(cmFchannelBankDomain.getFchannelBankId());
		if (null == oldFchannelBank) {
			throw new ApiException("cm.CmFchannelBankServiceImpl.updateFchannelBank.null", "数据为空");
		}
		CmFchannelBank cmFchannelBank = makeFchannelBank(cmFchannelBankDomain, oldFchannelBank);
		setFchannelBankUpdataDefault(cmFchannelBank);
		if (null != cmFchannelBankDomain.getDataState()) {
			cmFchannelBank.setDataState(cmFchannelBankDomain.getDataState());
		}
		
		logger.error("cm.CmFchannelBankServiceImpl.updateFchannelBank"+ JsonUtil.buildNonDefaultBinder().toJson(cmFchannelBankDomain.getCmFchannelBankconfigList()));
		updateFchannelBankModel(cmFchannelBank);
		
		// A non-empty config list replaces the bank's configs: all existing ones for the tenant
		// and bank code are deleted, then the list is stamped and inserted. An empty or null list
		// leaves the stored configs untouched.
		if (ListUtil.isNotEmpty(cmFchannelBankDomain.getCmFchannelBankconfigList())) {
			cmFchannelBankconfigService.delCmFchannelBankconfigModelByBankCode(cmFchannelBank.getTenantCode(), cmFchannelBank.getFchannelBankCode());
			for (CmFchannelBankconfigDomain cmFchannelBankconfig : cmFchannelBankDomain
					.getCmFchannelBankconfigList()) {
				cmFchannelBankconfig.setTenantCode(cmFchannelBank.getTenantCode());
				cmFchannelBankconfig.setFchannelBankCode(cmFchannelBank.getFchannelBankCode());
			}
			cmFchannelBankconfigService.saveCmFchannelBankconfigBatch(cmFchannelBankDomain.getCmFchannelBankconfigList());
		}
		
		if (ListUtil.isNotEmpty(cmFchannelBankDomain.getCmFchannelConfigDomainList())) {
			for (CmFchannelConfigDomain cmFchannelConfigDomain : cmFchannelBankDomain
					.getCmFchannelConfigDomainList()) {
				// Channel configs are upserted one at a time: an id means update and no id means
				// insert. They are passed on as supplied, without the tenant and scope stamping
				// that save applies.
				if (null != cmFchannelConfigDomain.getFchannelConfigId())
					cmFchannelConfigService.updateFchannelConfig(cmFchannelConfigDomain);
				else {
					cmFchannelConfigService.saveFchannelConfig(cmFchannelConfigDomain);
				}
			}
		}

		if ((null != cmFchannelBankDomain.getDataState()) && (cmFchannelBankDomain.getDataState() == 1)) {
			queryFchannelBankCache();
		}
	}

	
	public CmFchannelBank getFchannelBank(Integer fchannelBankId) {
		return getFchannelBankModelById(fchannelBankId);
	}

	
	public void deleteFchannelBank(Integer fchannelBankId) throws ApiException {
		// The row is read before deletion so its tenant and bank code can clear the child configs
		// first, and its old state decides whether the cache is rebuilt.
		CmFchannelBank cmFchannelBank = getFchannelBank(fchannelBankId);
		if(null!=cmFchannelBank){
			cmFchannelBankconfigService.delCmFchannelBankconfigModelByBankCode(cmFchannelBank.getTenantCode(), cmFchannelBank.getFchannelBankCode());  
		}
		deleteFchannelBankModel(fchannelBankId);
		// Only a bank that was active (1) before deletion triggers a rebuild. A non-null id with
		// no row never reaches this line, because the delete above throws; a null id finds no bank
		// and skips it.
		if (null != cmFchannelBank && Integer.valueOf(1).equals(cmFchannelBank.getDataState())) {
			queryFchannelBankCache();
		}
	}

	
	/**
	 * List and count run as separate queries with the same map; on failure the list is null and
	 * the count 0, and a result is still returned.
	 */
	public QueryResult<CmFchannelBank> queryFchannelBankPage(Map<String, Object> paramMap) {
		List<CmFchannelBank> list = queryFchannelBankModelPage(paramMap);
		QueryResult<CmFchannelBank> result = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countFchannelBank(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	
	public CmFchannelBank getFchannelBankByCode(Map<String, Object> paramMap) {
		return getFchannelBankModelByCode(paramMap);
	}

	
	public void delFchannelBankByCode(Map<String, Object> paramMap) throws ApiException {
		delFchannelBankModelByCode(paramMap);
	}

	/**
	 * Rebuilds three cache maps from every bank with dataState 1. A failed query keeps the
	 * existing caches, and an empty result removes all three. Otherwise each bank gets its config
	 * list attached and is grouped under three keys of increasing detail.
	 */
	public void queryFchannelBankCache() {
		logger.info("cm.CmFchannelBankServiceImpl.queryFchannelBackCache", "===========start==========");
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("dataState", Long.valueOf(1L));
		List<CmFchannelBank> cmFchannelBankList = queryFchannelBankModelPage(paramMap);
		if (null == cmFchannelBankList) {
			return;
		}
		if (ListUtil.isEmpty(cmFchannelBankList)) {
			DisUtil.delVer("Fchannel_bank");
			DisUtil.delVer("Fchannel_small_bank");
			DisUtil.delVer("Fchannel_small_proapp_bank");
			info("cm.CmFchannelBankServiceImpl.queryFchannelBackCache.null", "=======调度end=======");
			return;
		}
		Map<String, String> ddMap = new ConcurrentHashMap<>();
		Map<String, String> smallddMap = new ConcurrentHashMap<>();
		Map<String, String> smallddProAppMap = new ConcurrentHashMap<>();
		QueryResult<CmFchannelBankconfig> cmFchannelBankconfigQueryResult = null;
		// One parameter map is reused for every bank; both of its keys are overwritten each pass,
		// so no value carries over from the previous bank.
		Map<String,Object> confparammap=new HashMap<>();
		Map<String, List<CmFchannelBank>> ddListMap = new ConcurrentHashMap<>();
		Map<String, List<CmFchannelBank>> smallddListMap = new ConcurrentHashMap<>();
		Map<String, List<CmFchannelBank>> smallddProAppListMap = new ConcurrentHashMap<>();
		for (CmFchannelBank cmFchannelBank : cmFchannelBankList) {
			confparammap.put("fchannelBankCode", cmFchannelBank.getFchannelBankCode());
			confparammap.put("tenantCode", cmFchannelBank.getTenantCode());
			cmFchannelBankconfigQueryResult=cmFchannelBankconfigService.queryCmFchannelBankconfigPage(confparammap);
			cmFchannelBank.setCmFchannelBankconfigList(cmFchannelBankconfigQueryResult.getList());
			// For example, a bank with fchannelCode F1, tenantCode T1, channelCode C1 and
			// proappCode P1 is added under F1-T1, F1-T1-C1 and F1-T1-C1-P1, so each bank appears
			// once in all three maps.
			String key = cmFchannelBank.getFchannelCode() + "-" + cmFchannelBank.getTenantCode();
			List<CmFchannelBank> mlist = ddListMap.get(key);
			if (null == mlist) {
				mlist = new ArrayList<>();
				ddListMap.put(key, mlist);
			}
			mlist.add(cmFchannelBank);

			String smallKey = cmFchannelBank.getFchannelCode() + "-" + cmFchannelBank.getTenantCode() + "-"
					+ cmFchannelBank.getChannelCode();
			List<CmFchannelBank> smallList = smallddListMap.get(smallKey);
			if (null == smallList) {
				smallList = new ArrayList<>();
				smallddListMap.put(smallKey, smallList);
			}
			smallList.add(cmFchannelBank);

			String smallProAppKey = cmFchannelBank.getFchannelCode() + "-" + cmFchannelBank.getTenantCode() + "-"
					+ cmFchannelBank.getChannelCode() + "-" + cmFchannelBank.getProappCode();
			List<CmFchannelBank> smallddProAppList = smallddProAppListMap.get(smallProAppKey);
			if (null == smallddProAppList) {
				smallddProAppList = new ArrayList<>();
				smallddProAppListMap.put(smallProAppKey, smallddProAppList);
			}
			smallddProAppList.add(cmFchannelBank);
		}
		
		// Each group is sorted by weight and stored as a JSON array string under its key.
		for (String key : ddListMap.keySet())
			ddMap.put(key, JsonUtil.buildNormalBinder().toJson(CmFchannelBanksort(ddListMap.get(key))));
		for (String key : smallddListMap.keySet())
			smallddMap.put(key, JsonUtil.buildNormalBinder().toJson(CmFchannelBanksort(smallddListMap.get(key))));

		for (String key : smallddProAppListMap.keySet()) {
			smallddProAppMap.put(key, JsonUtil.buildNormalBinder().toJson(CmFchannelBanksort(smallddProAppListMap.get(key))));
		}
		// The maps are published only after every group is built, with one map per cache name.
		DisUtil.setMapVer("Fchannel_bank", ddMap);
		DisUtil.setMapVer("Fchannel_small_bank", smallddMap);
		DisUtil.setMapVer("Fchannel_small_proapp_bank", smallddProAppMap);
		logger.info("cm.CmFchannelBankServiceImpl.queryFchannelBackCache", "===========add-end==========");
	}

	/**
	 * Sorts in place by ascending bankWeight and returns the same list, so weights 5, 1, 3 come
	 * out as 1, 3, 5. Equal weights keep their query order because the sort is stable. Weights are
	 * unboxed, so every bank needs a non-null weight, and an empty list returns null.
	 */
	private List<CmFchannelBank> CmFchannelBanksort(List<CmFchannelBank> mlist) {
		if (ListUtil.isEmpty(mlist))
			return null;
		Collections.sort(mlist ,new Comparator<CmFchannelBank>(){
	        public int compare(CmFchannelBank arg0, CmFchannelBank arg1) {
	            if(arg0.getBankWeight() > arg1.getBankWeight()){
	            	return 1;
	            }else if(arg0.getBankWeight() < arg1.getBankWeight()){
	            	return -1;
	            }else
	            	return arg0.getBankWeight().compareTo(arg0.getBankWeight());
	            
	        }
	    }); 
		return mlist;
	}
}
