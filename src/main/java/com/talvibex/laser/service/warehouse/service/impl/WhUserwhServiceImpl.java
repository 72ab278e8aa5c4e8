/*
 * Manages warehouse-user ("userwh") header rows through WhUserwhMapper, their child conf and mem
 * rows through the two child services, and the copies of both kept in the DisUtil distributed
 * cache. saveUserwh and updateUserwh validate the domain, copy it onto a model, apply defaults and
 * write it. They then save the child lists, skipping items that match a stored row. Last, they
 * refresh the cache for a started record or remove it from its group. Two reload methods rebuild
 * the cache from every started record. Read helpers log errors and return null or 0, while write
 * helpers throw ApiException.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.WhStoreConstants;
import com.talvibex.laser.service.warehouse.dao.WhUserwhMapper;
import com.talvibex.laser.service.warehouse.domain.WhUserwhConfDomain;
import com.talvibex.laser.service.warehouse.domain.WhUserwhDomain;
import com.talvibex.laser.service.warehouse.domain.WhUserwhMemDomain;
import com.talvibex.laser.service.warehouse.domain.WhUserwhReDomain;
import com.talvibex.laser.service.warehouse.model.WhUserwh;
import com.talvibex.laser.service.warehouse.model.WhUserwhConf;
import com.talvibex.laser.service.warehouse.model.WhUserwhMem;
import com.talvibex.laser.service.warehouse.service.WhUserwhConfService;
import com.talvibex.laser.service.warehouse.service.WhUserwhMemService;
import com.talvibex.laser.service.warehouse.service.WhUserwhService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WhUserwhServiceImpl extends BaseServiceImpl implements WhUserwhService {

	/**
	 * Prefix of every ApiException code raised here; for example, a failed insert becomes
	 * "wh.WhUserwhServiceImpl.saveUserwhModel.ex".
	 */
	private static final String SYS_CODE = "wh.WhUserwhServiceImpl";

	/**
	 * The mapper and the two child services are set only through the setters below, and methods
	 * use them without a null check, so all three must be set before any call.
	 */
	private WhUserwhMapper whUserwhMapper;
	
	
	private WhUserwhConfService whUserwhConfService;
	
	private WhUserwhMemService whUserwhMemService;

	public void setWhUserwhMapper(WhUserwhMapper whUserwhMapper) {
		this.whUserwhMapper = whUserwhMapper;
	}


	public void setWhUserwhConfService(WhUserwhConfService whUserwhConfService) {
		this.whUserwhConfService = whUserwhConfService;
	}

	
	
	public void setWhUserwhMemService(WhUserwhMemService whUserwhMemService) {
		this.whUserwhMemService = whUserwhMemService;
	}


	/**
	 * Reads the time from the database through the mapper instead of the local clock; a failed
	 * query is logged and returns null, and the default setters then write that null into
	 * gmtCreate and gmtModified.
	 */
	private Date getSysDate() {
		try {
			return this.whUserwhMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("wh.WhUserwhServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a non-blank tenant code is required; an empty string means valid, a null domain gives
	 * its own message, and callers treat any non-blank result as failure.
	 */
	private String checkUserwh(WhUserwhDomain whUserwhDomain) {
		if(null == whUserwhDomain){
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(whUserwhDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills insert defaults in place: dataState becomes 0 when absent, a caller-supplied gmtCreate
	 * is kept, gmtModified is always set to the database time, and a blank userwhCode is replaced
	 * by a number from the inherited getNo for the record's tenant. A null model, as produced by a
	 * failed copy in makeUserwh, is left alone.
	 */
	private void setUserwhDefault(WhUserwh whUserwh) {
		if(null == whUserwh){
			return;
		}
		if (null == whUserwh.getDataState()) {
			whUserwh.setDataState(0);
		}
		Date date = this.getSysDate();
		if (null == whUserwh.getGmtCreate()) {
			whUserwh.setGmtCreate(date);
		}
		whUserwh.setGmtModified(date);
		if (StringUtils.isBlank(whUserwh.getUserwhCode())) {
			whUserwh.setUserwhCode(getNo(null, "WhUserwh", "whUserwh", whUserwh.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's maximum code and falls back to 0 when the query throws, so a failure
	 * looks the same as an empty table.
	 */
	private int getUserwhMaxCode() {
		int code = 0;
		try {
			return this.whUserwhMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("wh.WhUserwhServiceImpl.getUserwhMaxCode", e);
		}
		return code;
	}

	/**
	 * Update defaults touch only gmtModified; dataState and gmtCreate keep whatever the copied
	 * domain carried.
	 */
	private void setUserwhUpdataDefault(WhUserwh whUserwh) {
		if(null == whUserwh){
			return;
		}
		whUserwh.setGmtModified(this.getSysDate());
	}

	/**
	 * The write helpers share one pattern: a null argument is a silent no-op, and any mapper
	 * exception is rethrown as an ApiException tagged with SYS_CODE and the method name.
	 */
	private void saveUserwhModel(WhUserwh whUserwh) throws ApiException {
		if(null == whUserwh){
			return;
		}
		try {
			whUserwhMapper.insert(whUserwh);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserwhModel.ex", e);
		}
		return ;
	}

	private void saveUserwhBatchModel(List<WhUserwh> whUserwhList) throws ApiException {
		if (null == whUserwhList || whUserwhList.isEmpty()) {
			return;
		}
		try {
			whUserwhMapper.insertBatch(whUserwhList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUserwhBatchModel.ex", e);
		}
		return;
	}

	/**
	 * Unlike the write helpers, the read helpers swallow mapper errors: they log and return null,
	 * so a caller cannot tell "not found" from "query failed".
	 */
	private WhUserwh getUserwhModelById(Integer userwhId) {
		if(null == userwhId){
			return null;
		}
		try {
			return whUserwhMapper.selectByPrimaryKey(userwhId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserwhModelById", e);
			return null;
		}
	}

	/**
	 * The map is expected to hold tenantCode and userwhCode, as built by getUserwhByCode; an empty
	 * map returns null without a query.
	 */
	private WhUserwh getUserwhModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return whUserwhMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserwhModelByCode", e);
			return null;
		}
	}

	/**
	 * Unlike the other write helpers it declares no ApiException, but it still throws one, since
	 * ApiException is thrown here without being declared.
	 */
	private void delUserwhModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int i = 0;
		try {
			i = whUserwhMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUserwhModelByCode.ex", e);
		}
		// Exactly one row must be deleted; zero rows (no match) or more than one both raise the
		// ".num" error, so deleting a missing code fails instead of passing quietly.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delUserwhModelByCode.num");
		}
		return;
	}

	private void deleteUserwhModel(Integer userwhId) throws ApiException {
		if(null == userwhId){
			return;
		}
		int i = 0;
		try {
			i = whUserwhMapper.deleteByPrimaryKey(userwhId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUserwhModel.ex", e);
		}
		// The same one-row rule as delUserwhModelByCode; the id is attached to the error to
		// identify the record.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteUserwhModel.num", userwhId.toString());
		}
	}

	/**
	 * Selective update by primary key, so the model must carry userwhId; exactly one affected row
	 * is required.
	 */
	private void updateUserwhModel(WhUserwh whUserwh) throws ApiException {
		if(null == whUserwh){
			return;
		}
		int i = 0;
		try {
			i = whUserwhMapper.updateByPrimaryKeySelective(whUserwh);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserwhModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateUserwhModel.num");
		}
	}

	/**
	 * Counterpart of updateUserwhModel through updateByPrimaryKey instead of the selective form,
	 * with the same one-row check.
	 */
	private void updateUserwhModelModelWithNull(WhUserwh whUserwh) throws ApiException {
		if(null == whUserwh){
			return;
		}
		int i = 0;
		try {
			i = whUserwhMapper.updateByPrimaryKey(whUserwh);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserwhModelModelWithNull.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateUserwhModelModelWithNull.num");
		}
	}

	/**
	 * Builds the state-change parameters; expmap is merged last, so an entry such as "dataState"
	 * in it overrides the argument of the same name. oldDataState is passed even when null.
	 */
	private void updateStateUserwhModel(Integer userwhId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == userwhId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userwhId", userwhId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.whUserwhMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserwhModel.ex", e);
		}
		// Unlike the one-row checks above, any positive count is accepted here; only zero matched
		// rows raises the ".null" error.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserwhModel.null");
		}
		return;
	}

	/**
	 * Code-based twin of updateStateUserwhModel: the row is addressed by tenantCode plus
	 * userwhCode, and a blank code or a null dataState makes it a no-op.
	 */
	private void updateStateUserwhModelByCode(String tenantCode,String userwhCode,  Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(userwhCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userwhCode", userwhCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.whUserwhMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserwhModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUserwhModelByCode.null");
		}
		return;
	}

	/**
	 * Copies the domain's properties onto the target model, which is the first argument, and
	 * creates a new model when none is passed; updateUserwh passes the loaded row so the domain is
	 * laid over the stored values. A copy failure is logged and yields null.
	 */
	private WhUserwh makeUserwh(WhUserwhDomain whUserwhDomain, WhUserwh whUserwh) {
		if (null == whUserwhDomain) {
			return null;
		}
		if(null == whUserwh){
			whUserwh = new WhUserwh();
		}
		try {
			BeanUtils.copyAllPropertys(whUserwh, whUserwhDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUserwh", e);
			return null;
		}
		return whUserwh;
	}

	/**
	 * Reverse copy from model to domain; unlike makeUserwh, a failure here returns null without
	 * any log.
	 */
	private WhUserwhDomain makeWhUserwhDomain(WhUserwhDomain whUserwhDomain, WhUserwh whUserwh) {
		if (null == whUserwh) {
			return null;
		}
		if(null == whUserwhDomain){
			whUserwhDomain = new WhUserwhDomain();
		}
		try {
			BeanUtils.copyAllPropertys(whUserwhDomain, whUserwh);
		} catch (Exception e) {
			return null;
		}
		return whUserwhDomain;
	}

	/**
	 * Builds a new WhUserwhReDomain from the model; a copy failure is logged and gives null.
	 */
	private WhUserwhReDomain makeWhUserwhReDomain(WhUserwh whUserwh) {
		if (null == whUserwh) {
			return null;
		}
		WhUserwhReDomain whUserwhReDomain = new WhUserwhReDomain();
		try {
			BeanUtils.copyAllPropertys(whUserwhReDomain, whUserwh);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeWhUserwhReDomain", e);
			return null;
		}
		return whUserwhReDomain;
	}


	/**
	 * Throws ApiException on failure, so callers never receive a failed query as an empty list.
	 */
	private List<WhUserwh> queryUserwhModelPage(Map<String, Object> parammap) {
		try {
			return whUserwhMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUserwhModel", e);
			throw new ApiException(SYS_CODE + ".queryUserwhModel.ex", e);
		}
	}

	/**
	 * A failed count is logged and reported as 0, while the list query used beside it in
	 * queryUserwhPage throws, so a page can carry rows with a record count of 0.
	 */
	private int countUserwh(Map<String,Object> map){
		int countUserwh = 0;
		try {
			countUserwh = whUserwhMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUserwh", e);
		}
		return countUserwh;
	}

	/**
	 * Insert path for one record: validation errors throw, then the domain is copied into a new
	 * model and defaults are applied. If the copy fails the result is null; saveUserwhModel
	 * ignores a null model, and saveUserwh then rejects it as an empty object.
	 */
	private WhUserwh createWhUserwh(WhUserwhDomain whUserwhDomain) {
		String msg = this.checkUserwh(whUserwhDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveUserwh.checkUserwh", msg);
		}
		WhUserwh whUserwh = this.makeUserwh(whUserwhDomain, null);
		this.setUserwhDefault(whUserwh);
		return whUserwh;
	}

	/**
	 * Inserts a new header only when the domain's userwhCode is null. With a code, the stored row
	 * is looked up by tenant and code and left unmodified, so that path only adds child rows. An
	 * empty-string code is not null, so it takes the lookup branch and fails, because
	 * getUserwhByCode returns null for blank codes. Either way the conf and mem lists are then
	 * saved with matching items skipped, and a started record refreshes the cache.
	 */
	@Override
	public String saveUserwh(WhUserwhDomain whUserwhDomain) throws ApiException {
		WhUserwh whUserwh = null;
		if(null==whUserwhDomain.getUserwhCode()){
			whUserwh = createWhUserwh(whUserwhDomain);
			saveUserwhModel(whUserwh);
		}else{
			whUserwh = getUserwhByCode(whUserwhDomain.getTenantCode(),whUserwhDomain.getUserwhCode());
		}
		// Reached with null when the copy failed on insert or the code lookup found no row.
		if(null ==whUserwh){
			throw new ApiException(SYS_CODE + ".saveUserwh", "对象为空");
		}
		if(null !=whUserwh&&ListUtil.isNotEmpty(whUserwhDomain.getWhUserwhConfDomainList())){
			saveMpriceConfListDomain(whUserwhDomain.getWhUserwhConfDomainList(),whUserwh);			
		}
		
		if(null !=whUserwh&&ListUtil.isNotEmpty(whUserwhDomain.getWhUserwhMemDomainList())){
			saveMpriceMemListDomain(whUserwhDomain.getWhUserwhMemDomainList(),whUserwh);			
		}
		//更新库存参数缓存数据
		if(null != whUserwh){
			// Only a record whose dataState equals dataState_start is pushed to the cache; other
			// states leave the cache as it is. New rows always have a dataState here, because
			// setUserwhDefault fills it.
			if(WhStoreConstants.dataState_start.intValue()==whUserwh.getDataState().intValue()){
				updateWhUserwhCache(whUserwh);
			}
		}
		
		return whUserwh.getUserwhCode();
	}
	
	
	/**
	 * Copies the header's properties onto each conf item and keeps only items whose tenantCode,
	 * userwhCode, userwhConfType and userwhConfValue match no stored conf row; the kept items are
	 * saved in one batch. The checks run against the database before anything is written, so two
	 * identical items in the same list both pass. A failing property copy is ignored and the item
	 * is still checked.
	 */
	private void saveMpriceConfListDomain(List<WhUserwhConfDomain> whUserwhConfDomainList,WhUserwh whUserwh){
		if(ListUtil.isEmpty(whUserwhConfDomainList)){
			return ;
		}
		List<WhUserwhConfDomain> whUserwhConfDomainListList = new ArrayList<WhUserwhConfDomain>();
		Map<String, Object> parammap = new HashMap<String, Object>();
		for(WhUserwhConfDomain whUserwhConfDomain:whUserwhConfDomainList){
			try {
				BeanUtils.copyAllPropertys(whUserwhConfDomain, whUserwh);
			} catch (Exception e) {
			}
			// The parameter map is reused across iterations; all four keys are overwritten each
			// time, so no value carries over from the previous item.
			parammap.put("userwhCode", whUserwhConfDomain.getUserwhCode());
			parammap.put("tenantCode", whUserwhConfDomain.getTenantCode());
			parammap.put("userwhConfType", whUserwhConfDomain.getUserwhConfType());
			parammap.put("userwhConfValue", whUserwhConfDomain.getUserwhConfValue());
			QueryResult<WhUserwhConf> whUserwhConfQueryResult = whUserwhConfService.queryUserwhConfPage(parammap);
			if(ListUtil.isEmpty(whUserwhConfQueryResult.getList())){
				whUserwhConfDomainListList.add(whUserwhConfDomain);
			}
		}
		// The filtered list is passed to the batch save even when every item was skipped.
		this.logger.error("wh.WhUserwhServiceImplsaveMpriceConfListDomain", JsonUtil.buildNonDefaultBinder().toJson(whUserwhConfDomainListList));
		this.whUserwhConfService.saveUserwhConfBatch(whUserwhConfDomainListList);
		
	}
	
	/**
	 * The same filtering as saveMpriceConfListDomain, applied to mem items on userwhMemType and
	 * userwhMemValue.
	 */
	private void saveMpriceMemListDomain( List<WhUserwhMemDomain> whUserwhMemDomainList,WhUserwh whUserwh){
		if(ListUtil.isEmpty(whUserwhMemDomainList)){
			return ;
		}
		List<WhUserwhMemDomain> userwhMemDomainList = new ArrayList<WhUserwhMemDomain>();
		Map<String, Object> parammap = new HashMap<String, Object>();
		for(WhUserwhMemDomain whUserwhMemDomain:whUserwhMemDomainList){
			try {
				BeanUtils.copyAllPropertys(whUserwhMemDomain, whUserwh);
			} catch (Exception e) {
			}
			parammap.put("userwhCode", whUserwhMemDomain.getUserwhCode());
			parammap.put("tenantCode", whUserwhMemDomain.getTenantCode());
			parammap.put("userwhMemType", whUserwhMemDomain.getUserwhMemType());
			parammap.put("userwhMemValue", whUserwhMemDomain.getUserwhMemValue());
			QueryResult<WhUserwhMem> whUserwhMemQueryResult = whUserwhMemService.queryUserwhMemPage(parammap);
			if(ListUtil.isEmpty(whUserwhMemQueryResult.getList())){
				userwhMemDomainList.add(whUserwhMemDomain);
			}
		}
		this.logger.error("wh.WhUserwhServiceImplsaveMpriceConfListDomain", JsonUtil.buildNonDefaultBinder().toJson(userwhMemDomainList));
		this.whUserwhMemService.saveUserwhMemBatch(userwhMemDomainList);
		
	}
	
	/**
	 * A conversion failure is logged and returns null, and makeConfDomain then drops that item
	 * from its result.
	 */
	private WhUserwhConfDomain makeWhUserwhConfDomain(WhUserwhConf whUserwhConf) {
		if (null == whUserwhConf) {
			return null;
		}
		WhUserwhConfDomain whUserwhConfDomain = new WhUserwhConfDomain();
		try {
			BeanUtils.copyAllPropertys(whUserwhConfDomain, whUserwhConf);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeWhUserwhConfReDomain", e);
			return null;
		}
		return whUserwhConfDomain;
	}
	
	
	
	private WhUserwhMemDomain makeWhUserwhMemDomain(WhUserwhMem whUserwhMem) {
		if (null == whUserwhMem) {
			return null;
		}
		WhUserwhMemDomain whUserwhMemDomain = new WhUserwhMemDomain();
		try {
			BeanUtils.copyAllPropertys(whUserwhMemDomain, whUserwhMem);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeWhUserwhConfReDomain", e);
			return null;
		}
		return whUserwhMemDomain;
	}
	
	
	/**
	 * Returns null, not an empty list, for no input; items that fail conversion are skipped, so
	 * the output can be shorter than the input.
	 */
	private List<WhUserwhConfDomain> makeConfDomain(List<WhUserwhConf> whUserwhConfList){
		if(ListUtil.isEmpty(whUserwhConfList)){
			return null;
		}
		List<WhUserwhConfDomain> whUserwhConfDomainList = new ArrayList<WhUserwhConfDomain>();
		for(WhUserwhConf whUserwhConf:whUserwhConfList){
			WhUserwhConfDomain whUserwhConfDomain = makeWhUserwhConfDomain(whUserwhConf);
			if(null != whUserwhConfDomain){
				whUserwhConfDomainList.add(whUserwhConfDomain);
			}
		}
		return whUserwhConfDomainList;
	}
	
	/**
	 * Mem counterpart of makeConfDomain, with the same rules for null input and skipped items.
	 */
	private List<WhUserwhMemDomain> makeUserwhMemDomain(List<WhUserwhMem> whUserwhMemList){
		if(ListUtil.isEmpty(whUserwhMemList)){
			return null;
		}
		List<WhUserwhMemDomain> whUserwhConfDomainList = new ArrayList<WhUserwhMemDomain>();
		for(WhUserwhMem whUserwhMemDomain:whUserwhMemList){
			WhUserwhMemDomain whUserwhConfDomain = makeWhUserwhMemDomain(whUserwhMemDomain);
			if(null != whUserwhConfDomain){
				whUserwhConfDomainList.add(whUserwhConfDomain);
			}
		}
		return whUserwhConfDomainList;
	}
	
	
	/**
	 * Cache map name used by deletewhUserwhCache and queryMpriceLoadCache; its fields are keyed
	 * "tenantCode-warehouseCode", the reverse order of the userwhCodeCachekey map.
	 */
	private String cachekey = "userwhCode-TenantCode";
	
	/**
	 * Sorts the list in place by ascending userwhWeight and returns the same list; null or empty
	 * input gives null. Collections.sort is stable, so records of equal weight keep their
	 * insertion order, and a null weight fails on unboxing.
	 */
	private List<WhUserwhDomain> whDomainsort(List<WhUserwhDomain> mlist){
		if(ListUtil.isEmpty(mlist)){
			return null;
		}
		Collections.sort(mlist, new Comparator<WhUserwhDomain>() {
        	public int compare(WhUserwhDomain arg0, WhUserwhDomain arg1) {
        		
        		
        		if(arg0.getUserwhWeight()>arg1.getUserwhWeight()){
        			return 1;
        		}
        		if(arg0.getUserwhWeight()<arg1.getUserwhWeight()){
        			return -1;
        		}
        		return arg0.getUserwhWeight().compareTo(arg0.getUserwhWeight());
        	}
		      
		 });
		return mlist;
	}
	
	
	/**
	 * Refreshes the cache for one started record in two layers. First it updates the group map
	 * under userwhCodeCachekey, in the field "warehouseCode-tenantCode" ("all" when the warehouse
	 * is blank), which holds a weight-sorted JSON list. There the record replaces the entry with
	 * the same userwhCode or is appended, and the whole map is written back. Then the record's own
	 * conf and mem maps are deleted and rebuilt from the database.
	 */
	private void updateWhUserwhCache(WhUserwh whUserwh){
		this.logger.error("wh.WhUserwhServiceImpl", "-----------------updateWhUserwhCache---------------------更新库存设置开始了");
		if(null ==whUserwh){
			return;
		}
		String va = "all";
		// A blank scope is set to "0" on the model itself before conversion, so both the cached
		// domain and the caller's object carry that value.
		if (StringUtils.isBlank(whUserwh.getUserwhScope())) {
			whUserwh.setUserwhScope("0");
		}
		WhUserwhDomain whUserwhDomain = makeWhUserwhDomain(null, whUserwh);
		Map<String, String>  ddMap =DisUtil.getMapAll(userwhCodeCachekey);
		this.logger.error("wh.WhUserwhServiceImpl.-----------------updateWhUserwhCache---------------------", JsonUtil.buildNormalBinder().toJson(ddMap));
		Map<String, String> saveMap = new ConcurrentHashMap<String,String>();
		// For example, a blank warehouse with tenant "T1" gives the field "all-T1", and warehouse
		// "W9" gives "W9-T1".
		String ddmapkey = (StringUtils.isBlank(whUserwh.getWarehouseCode()) ? va : whUserwh.getWarehouseCode())+"-"+whUserwh.getTenantCode();
		Map<String, Object> confparammap = new HashMap<String, Object>();
		Map<String,List<WhUserwhDomain>> ddListMap = new ConcurrentHashMap<String,List<WhUserwhDomain>>();
		// When no group map is cached yet, the new map holds only this record's group; other
		// groups are not rebuilt here and appear only after a full reload.
		if(MapUtil.isEmpty(ddMap)){
			List<WhUserwhDomain> dlist = new ArrayList<WhUserwhDomain>();
			dlist.add(whUserwhDomain);
			ddListMap.put(ddmapkey, dlist);
			// The loop runs once, over the single group just added.
			for(String key:ddListMap.keySet()){
				saveMap.put(key,JsonUtil.buildNormalBinder().toJson(whDomainsort(ddListMap.get(key))));
			}
			this.logger.error("wh.WhUserwhServiceImpl.-----------------updateWhUserwhCache---------------------", JsonUtil.buildNormalBinder().toJson(saveMap));
			DisUtil.setMapVer(userwhCodeCachekey, saveMap);
		}else{
			boolean flag = false;
			// Every existing field is copied into saveMap unchanged except the record's own group,
			// which is decoded, patched and re-sorted, so the map written back contains every
			// group, not just this one.
			for(String s:ddMap.keySet()){
				if(s.equals(ddmapkey)){
					flag =true;
					List<WhUserwhDomain> whUserwhDomainList = JsonUtil.buildNormalBinder().getJsonToList(ddMap.get(s), WhUserwhDomain.class);
					List<WhUserwhDomain> whlist = new ArrayList<WhUserwhDomain>();
					boolean flag2 = false;
					for(WhUserwhDomain userwhDomain:whUserwhDomainList){
						// Entries are matched by userwhCode; the fresh domain takes the old
						// entry's place, and the sort then decides its position again.
						if(userwhDomain.getUserwhCode().equals(whUserwh.getUserwhCode())){
							flag2=true;
							whlist.add(whUserwhDomain);
						}else{
							whlist.add(userwhDomain);
						}
					}
					if(!flag2){
						whlist.add(whUserwhDomain);
					}
					saveMap.put(ddmapkey,JsonUtil.buildNormalBinder().toJson(whDomainsort(whlist)));
				}else{
					saveMap.put(s,ddMap.get(s));
				}
			}
			// When the group is not in the cache, it is added with this record as its only entry.
			if(!flag){
				saveMap.put(ddmapkey,JsonUtil.buildNormalBinder().toJson(whDomainsort(Arrays.asList(whUserwhDomain))));
			}
			this.logger.error("wh.WhUserwhServiceImpl.-----------------updateWhUserwhCache---------------------", JsonUtil.buildNormalBinder().toJson(saveMap));
			DisUtil.setMapVer(userwhCodeCachekey, saveMap);
		}
		//更新具体库存设置
		String orthKey = whUserwh.getUserwhCode()+"-"+whUserwh.getTenantCode();
		//先清除配置库存参数服务缓存
		DisUtil.del(userwhCodeCachekey_key+"-"+orthKey);
		DisUtil.del(userwhCodeCachekey_value+"-"+orthKey);
		DisUtil.del(userwhCodeMemCachekey_key+"-"+orthKey);
		DisUtil.del(userwhCodeMemCachekey_value+"-"+orthKey);
		confparammap.put("userwhCode", whUserwh.getUserwhCode());
		confparammap.put("tenantCode", whUserwh.getTenantCode());
		// Per-record maps are keyed by a prefix plus "userwhCode-tenantCode"; because they are
		// deleted first, a record whose conf or mem rows are now gone ends up with no map instead
		// of an old one.
		List<WhUserwhConf> upcachelist = queryWhUserwhConfModelPage(confparammap);
		List<WhUserwhMem> mpMpriceMemList = queryWhUserwhMemModelPage(confparammap);
		if(ListUtil.isNotEmpty(upcachelist)){
			Map<String,String> keymap = new HashMap<String,String>();
			Map<String,String> valuemap = new HashMap<String,String>();
			for(WhUserwhConf whUserwhConf:upcachelist){
				// A blank term is set to "=" on the row itself before it is serialised, so the
				// cached JSON shows "=" as well.
				if(StringUtils.isBlank(whUserwhConf.getUserwhConfTerm())){
					whUserwhConf.setUserwhConfTerm("=");
				}
				// keymap records each distinct "type-term" pair once. For "=" and "!=", the value
				// becomes part of the valuemap field, so several values per pair can coexist; for
				// any other term only one entry per pair is kept, and a later row overwrites an
				// earlier one. Example: type "A", blank term, value "5" gives the key field "A-="
				// and the value field "A-=-5"; type "A", term ">=", value "5" gives the value
				// field "A->=".
				keymap.put(whUserwhConf.getUserwhConfType()+"-"+whUserwhConf.getUserwhConfTerm(), whUserwhConf.getUserwhConfType()+"-"+whUserwhConf.getUserwhConfTerm());
				if(whUserwhConf.getUserwhConfTerm().equals("=")||whUserwhConf.getUserwhConfTerm().equals("!=")){
					valuemap.put(whUserwhConf.getUserwhConfType()+"-"+whUserwhConf.getUserwhConfTerm()+"-"+whUserwhConf.getUserwhConfValue(), JsonUtil.buildNormalBinder().toJson(whUserwhConf));
				}else{
					valuemap.put(whUserwhConf.getUserwhConfType()+"-"+whUserwhConf.getUserwhConfTerm(), JsonUtil.buildNormalBinder().toJson(whUserwhConf));
				}
			}
			DisUtil.setMapVer(userwhCodeCachekey_key+"-"+orthKey, keymap);
			DisUtil.setMapVer(userwhCodeCachekey_value+"-"+orthKey, valuemap);
		}
		
		// Mem rows are indexed into the two mem maps in the same way.
		if(ListUtil.isNotEmpty(mpMpriceMemList)){
			Map<String,String> keymapMem = new HashMap<String,String>();
			Map<String,String> valuemapMem = new HashMap<String,String>();
			for(WhUserwhMem whUserwhMem:mpMpriceMemList){
				if(StringUtils.isBlank(whUserwhMem.getUserwhMemTerm())){
					whUserwhMem.setUserwhMemTerm("=");
				}
				keymapMem.put(whUserwhMem.getUserwhMemType()+"-"+whUserwhMem.getUserwhMemTerm(), whUserwhMem.getUserwhMemType()+"-"+whUserwhMem.getUserwhMemTerm());
				if(whUserwhMem.getUserwhMemTerm().equals("=")||whUserwhMem.getUserwhMemTerm().equals("!=")){
					valuemapMem.put(whUserwhMem.getUserwhMemType()+"-"+whUserwhMem.getUserwhMemTerm()+"-"+whUserwhMem.getUserwhMemValue(), JsonUtil.buildNormalBinder().toJson(whUserwhMem));
				}else{
					valuemapMem.put(whUserwhMem.getUserwhMemType()+"-"+whUserwhMem.getUserwhMemTerm(), JsonUtil.buildNormalBinder().toJson(whUserwhMem));
				}
			}
			DisUtil.setMapVer(userwhCodeMemCachekey_key+"-"+orthKey, keymapMem);
			DisUtil.setMapVer(userwhCodeMemCachekey_value+"-"+orthKey, valuemapMem);
		}
		
		
	}
	
	/**
	 * Wraps the conf service query and returns null for a null result or an empty list, so a null
	 * return covers both cases.
	 */
	private List<WhUserwhConf> queryWhUserwhConfModelPage(Map<String, Object> parammap){
		QueryResult<WhUserwhConf> whUserwhConfQueryResult = whUserwhConfService.queryUserwhConfPage(parammap);
		if(null==whUserwhConfQueryResult||ListUtil.isEmpty(whUserwhConfQueryResult.getList())){
			return null;
		}
		return whUserwhConfQueryResult.getList();
	}
	
	private List<WhUserwhMem> queryWhUserwhMemModelPage(Map<String, Object> parammap){
		QueryResult<WhUserwhMem> whUserwhMemQueryResult = whUserwhMemService.queryUserwhMemPage(parammap);
		if(null==whUserwhMemQueryResult||ListUtil.isEmpty(whUserwhMemQueryResult.getList())){
			return null;
		}
		return whUserwhMemQueryResult.getList();
	}
	
	
	

	/**
	 * Inserts all records in one batch without touching child lists or the cache; each record is
	 * validated and given defaults first, so an invalid record throws before anything is written.
	 * Returns the code of the last record, or null for an empty list.
	 */
	@Override
	public String saveUserwhBatch(List<WhUserwhDomain> whUserwhDomainList) throws ApiException {
		if (null == whUserwhDomainList || whUserwhDomainList.isEmpty()) {
			return null;
		}
		List<WhUserwh> whUserwhList = new ArrayList<WhUserwh>();
		String code = "";
		for (WhUserwhDomain whUserwhDomain : whUserwhDomainList) {
			WhUserwh whUserwh = createWhUserwh(whUserwhDomain);
			code= whUserwh.getUserwhCode();
			whUserwhList.add(whUserwh);
		}
		saveUserwhBatchModel(whUserwhList);
		return code;
	}

	/**
	 * State change by id; a null id or a null dataState is a silent no-op, and the cache is not
	 * refreshed here.
	 */
	@Override
	public void updateUserwhState(Integer userwhId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == userwhId) {
			return;
		}
		updateStateUserwhModel(userwhId, dataState, oldDataState, map);
		return;
	}

	/**
	 * Code-based state change; both tenantCode and userwhCode must be non-blank or nothing
	 * happens. As with the id form, the cache is left unchanged.
	 */
	@Override
	public void updateUserwhStateByCode(String tenantCode,String userwhCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if ((StringUtils.isBlank(userwhCode))||(StringUtils.isBlank(tenantCode))) {
			return;
		}
		updateStateUserwhModelByCode(tenantCode,userwhCode, dataState, oldDataState, map);
		return;
	}
	
	
	
	/**
	 * Removes one record from its group in the cachekey map and writes the filtered, re-sorted
	 * list back. When nothing remains, whDomainsort returns null, and that null is serialised as
	 * the field's value.
	 */
	private void deletewhUserwhCache(WhUserwh whUserwh){
		if(null ==whUserwh){
			return;
		}
		String va = "all";
		if (StringUtils.isNotBlank(whUserwh.getWarehouseCode())) {
			va = whUserwh.getWarehouseCode();
		}
		String key = whUserwh.getTenantCode() + "-" + va;
		// The entry is looked up under "tenantCode-warehouseCode" in cachekey, with "all" when the
		// warehouse is blank. If the entry is missing, nothing is changed.
		String json = DisUtil.getRemotMap(cachekey, key);
		if (StringUtils.isBlank(json)) {
			return;
		}
		List<WhUserwhDomain> mlist = JsonUtil.buildNormalBinder().getJsonToList(json, WhUserwhDomain.class);
		List<WhUserwhDomain> mlist2 = new ArrayList<WhUserwhDomain>();
		if(ListUtil.isNotEmpty(mlist)){
			for(WhUserwhDomain mpMpriceDomain2:mlist){
				if(mpMpriceDomain2.getUserwhCode().equals(whUserwh.getUserwhCode())){
					continue;
				}
				mlist2.add(mpMpriceDomain2);
			}
		}

		DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(whDomainsort(mlist2)));
	}
	

	/**
	 * Validates the domain, loads the stored row by userwhId (a missing row throws), lays the
	 * domain over it, stamps gmtModified and updates exactly one row. A non-empty conf or mem list
	 * replaces all stored child rows of that kind, while a null or empty list leaves them
	 * untouched. Last, a started record is refreshed in the cache, and a record in any other state
	 * is removed from its cachekey group.
	 */
	@Override
	public void updateUserwh(WhUserwhDomain whUserwhDomain)
			throws ApiException {
		String msg = this.checkUserwh(whUserwhDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateUserwh.checkUserwh", msg);
		}
		this.logger.error("wh.WhUserwhServiceImplupdateUserwh", JsonUtil.buildNonNullBinder().toJson(whUserwhDomain));
		WhUserwh oldWhUserwh = getUserwhModelById(whUserwhDomain.getUserwhId());
		if(null == oldWhUserwh){
			throw new ApiException(SYS_CODE + ".updateUserwh.null", "数据为空");
		}
		WhUserwh whUserwh = makeUserwh(whUserwhDomain, oldWhUserwh);
		this.setUserwhUpdataDefault(whUserwh);
		this.updateUserwhModel(whUserwh);
		// Because the stored rows are deleted before saving, the matching check in
		// saveMpriceConfListDomain finds no stored rows, so every item in the input list is
		// written.
		if(ListUtil.isNotEmpty(whUserwhDomain.getWhUserwhConfDomainList())){
			//删除
			whUserwhConfService.deleteUserwhConfByUserwhCode(whUserwh.getTenantCode(),whUserwh.getUserwhCode());
			//保存
			saveMpriceConfListDomain(whUserwhDomain.getWhUserwhConfDomainList(),whUserwh);
			
		}
		
		if(ListUtil.isNotEmpty(whUserwhDomain.getWhUserwhMemDomainList())){
			//删除
			whUserwhMemService.deleteUserwhMemByUserwhCode(whUserwh.getTenantCode(),whUserwh.getUserwhCode());
			//保存
			saveMpriceMemListDomain(whUserwhDomain.getWhUserwhMemDomainList(),whUserwh);
			
		}
		// Both branches test the same value, so for a non-null dataState exactly one of the two
		// cache paths always runs.
		if(WhStoreConstants.dataState_start.intValue()!=whUserwh.getDataState().intValue()){
			deletewhUserwhCache(whUserwh);
		}else if(WhStoreConstants.dataState_start.intValue()==whUserwh.getDataState().intValue()){
			updateWhUserwhCache(whUserwh);
		}
	}

	@Override
	public WhUserwh getUserwh(Integer userwhId) {
		if (null == userwhId) {
			return null;
		}
		return this.getUserwhModelById(userwhId);
	}

	/**
	 * Deletes the children before the header. Conf and mem rows with the record's tenant and code
	 * are removed only when a query finds some. Then exactly one header row must be deleted, and
	 * finally the record leaves its cachekey group. An id with no stored row returns without
	 * error.
	 */
	@Override
	public void deleteUserwh(Integer userwhId) throws ApiException {
		if(null == userwhId){
			return;
		}
		WhUserwh whUserwh = getUserwh(userwhId);
		if(null == whUserwh){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", whUserwh.getTenantCode());
		map.put("userwhCode", whUserwh.getUserwhCode());
		QueryResult<WhUserwhConf> whUserwhConfQueryResult = whUserwhConfService.queryUserwhConfPage(map);
		if(null!=whUserwhConfQueryResult&&ListUtil.isNotEmpty(whUserwhConfQueryResult.getList())){
			whUserwhConfService.deleteUserwhConfByUserwhCode(whUserwh.getTenantCode(), whUserwh.getUserwhCode());
		}
		QueryResult<WhUserwhMem> whUserwhMemQueryResult = whUserwhMemService.queryUserwhMemPage(map);
		if(null!=whUserwhMemQueryResult&&ListUtil.isNotEmpty(whUserwhMemQueryResult.getList())){
			whUserwhMemService.deleteUserwhMemByUserwhCode(whUserwh.getTenantCode(), whUserwh.getUserwhCode());
		}
		this.deleteUserwhModel(userwhId);
		deletewhUserwhCache(whUserwh);
		
	}

	/**
	 * Rows come from the mapper query, which throws on failure; the record count comes from a
	 * separate count with the same map, which falls back to 0. Only recordCount is set on
	 * PageTools.
	 */
	@Override
	public QueryResult<WhUserwh> queryUserwhPage(Map<String, Object> map) {
		List<WhUserwh> whUserwhList = queryUserwhModelPage(map);
		QueryResult<WhUserwh> queryResult = new QueryResult<WhUserwh>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUserwh(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(whUserwhList);
		return queryResult;
	}

	/**
	 * Both codes must be non-blank; otherwise the result is null, the same as for a missing row or
	 * a failed query.
	 */
	@Override
	public WhUserwh getUserwhByCode(String tenantCode,String userwhCode) throws ApiException {
		if ((StringUtils.isBlank(userwhCode)) || (StringUtils.isBlank(tenantCode))) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userwhCode", userwhCode);
		return this.getUserwhModelByCode(map);
	}

	/**
	 * Deletes only the header row by code and requires exactly one affected row; unlike
	 * deleteUserwh, it leaves child conf and mem rows and cache entries as they are.
	 */
	@Override
	public void deleteUserwhByCode(String tenantCode,String userwhCode) throws ApiException {
		if ((StringUtils.isBlank(userwhCode))||(StringUtils.isBlank(tenantCode))) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userwhCode", userwhCode);
		this.delUserwhModelByCode(map);
		return;
	}

	/**
	 * Rebuilds the whole cachekey map from every started record. Each record becomes a domain that
	 * carries its conf and mem lists and is grouped under "tenantCode-warehouseCode" ("all" when
	 * the warehouse is blank). Each group is stored as a weight-sorted JSON list. With no started
	 * records, the map is deleted instead.
	 */
	@Override
	public void queryMpriceLoadCache() {
		this.logger.info("wh.WhUserwhServiceImpl.queryMpriceLoadCache", "===========start==========");
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", WhStoreConstants.dataState_start);
		QueryResult<WhUserwh> whUserwhQueryResult = this.queryUserwhPage(parammap);
		if (null == whUserwhQueryResult || ListUtil.isEmpty(whUserwhQueryResult.getList())) {
			DisUtil.delVer(cachekey);
			this.logger.info("MpMpriceService.queryMpriceLoadCache", "===========del-end==========");
			return;
		}
		Map<String, String> ddMap = new ConcurrentHashMap<String,String> ();
		Map<String, Object> confparammap = new HashMap<String, Object>();
		Map<String,List<WhUserwhDomain>> ddListMap = new ConcurrentHashMap<String,List<WhUserwhDomain>>();
		for (WhUserwh whUserwh : whUserwhQueryResult.getList()) {
			String va = "all";
			if (StringUtils.isNotBlank(whUserwh.getWarehouseCode())) {
				va = whUserwh.getWarehouseCode();
			}
			WhUserwhDomain whUserwhDomain = makeWhUserwhDomain(null, whUserwh);
			// The parameter map is reused, and both keys are replaced for every record.
			confparammap.put("userwhCode", whUserwh.getUserwhCode());
			confparammap.put("tenantCode", whUserwh.getTenantCode());
			List<WhUserwhConf> upcachelist = queryWhUserwhConfModelPage(confparammap);
			// makeConfDomain gives null when the record has no conf rows, so such domains carry
			// null lists rather than empty ones.
			whUserwhDomain.setWhUserwhConfDomainList(makeConfDomain(upcachelist));
			List<WhUserwhMem> mpMpriceMemList = queryWhUserwhMemModelPage(confparammap);
			whUserwhDomain.setWhUserwhMemDomainList(makeUserwhMemDomain(mpMpriceMemList));
			String key = whUserwh.getTenantCode() + "-" + va;
			List<WhUserwhDomain> mlist = ddListMap.get(key);
			if (null == mlist) {
				mlist = new ArrayList<WhUserwhDomain>();
				ddListMap.put(key, mlist);
			}
			mlist.add(whUserwhDomain); 
		}
		
		// Sorting happens per group after all records are gathered, so the stored lists are
		// ordered by weight, not by query order.
		for (String key : ddListMap.keySet()) {
			ddMap.put(key, JsonUtil.buildNormalBinder().toJson(whDomainsort(ddListMap.get(key))));
		}
		
		DisUtil.setMapVer(cachekey, ddMap);
		logger.debug("wh.WhUserwhServiceImpl.queryMpriceLoadCache", "===========add-end==========" + JsonUtil.buildNormalBinder().toJson(ddMap));
	}

	/**
	 * Dispatches each item on userwhId: null means saveUserwh, and any other value means
	 * updateUserwh. Items run in list order, and an exception stops the loop at that item.
	 */
	@Override
	public void saveOrUpdateUserwhBatch(List<WhUserwhDomain> whUserwhDomainList) throws ApiException {
		if (ListUtil.isEmpty(whUserwhDomainList)) {
			this.logger.error("wh.WhUserwhServiceImpl.saveOrUpdateUserwhBatch", "whUserwhDomainList is null");
			return;
		}
		for (WhUserwhDomain whUserwhDomain : whUserwhDomainList) {
			if (whUserwhDomain.getUserwhId() == null) {
				this.saveUserwh(whUserwhDomain);
			} else {
				this.updateUserwh(whUserwhDomain);
			}
		}
	}
	
	/**
	 * Group-map name for updateWhUserwhCache and queryWhUserwhLoadCache, with fields
	 * "warehouseCode-tenantCode".
	 */
	private String userwhCodeCachekey = "whuserwhconf-userwhCode";
	/**
	 * Prefixes for the per-record conf maps, completed by "-userwhCode-tenantCode": the key map
	 * lists "type-term" pairs, and the value map holds JSON rows.
	 */
	private String userwhCodeCachekey_key = "whuserwhconf-userwhCode-key";
	private String userwhCodeCachekey_value = "whuserwhconf-userwhCode-value";
	
	/**
	 * The same two prefixes for the per-record mem maps.
	 */
	private String userwhCodeMemCachekey_key = "whuserwhmem-userwhCode-key";
	private String userwhCodeMemCachekey_value = "whuserwhmem-userwhCode-value";
	
	

	/**
	 * Rebuilds the userwhCodeCachekey group map and the per-record conf and mem maps for every
	 * started record. A record with no conf or mem rows gets its maps of that kind deleted, so old
	 * entries are not left behind. Groups are keyed "warehouseCode-tenantCode".
	 */
	@Override
	public void queryWhUserwhLoadCache() {
		this.logger.info("whUserwhService.queryWhUserwhLoadCache", "===========start==========");
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("dataState", WhStoreConstants.dataState_start);
		QueryResult<WhUserwh> whUserwhQueryResult = this.queryUserwhPage(parammap);
		// With no started records, every per-record conf and mem map is deleted, using the
		// "userwhCode-tenantCode" of each record listed in the old group map, and the group map
		// itself is dropped.
		if (null == whUserwhQueryResult || ListUtil.isEmpty(whUserwhQueryResult.getList())) {
			// Reading the map before deleting it matters: its entries supply the codes for the
			// per-record deletions below.
			Map<String, String> ddMap = DisUtil.getMapAll(userwhCodeCachekey);
			DisUtil.delVer(userwhCodeCachekey);
			if(MapUtil.isNotEmpty(ddMap)){
				for (String key : ddMap.keySet()) {
					List<WhUserwhDomain> oldList = JsonUtil.buildNormalBinder().getJsonToList(ddMap.get(key), WhUserwhDomain.class);
					if (ListUtil.isEmpty(oldList)) {
						continue;
					}
					for (WhUserwhDomain oldDomain : oldList) {
						String orthKey = oldDomain.getUserwhCode() + "-" + oldDomain.getTenantCode();
						DisUtil.del(userwhCodeCachekey_key + "-" + orthKey);
						DisUtil.del(userwhCodeCachekey_value + "-" + orthKey);
						DisUtil.del(userwhCodeMemCachekey_key + "-" + orthKey);
						DisUtil.del(userwhCodeMemCachekey_value + "-" + orthKey);
					}
				}
			}
			this.logger.info("MpMpriceService.queryWhUserwhLoadCache", "===========del-end==========");
			return;
		}
		Map<String, String> ddMap = new ConcurrentHashMap<String,String> ();
		Map<String, Object> confparammap = new HashMap<String, Object>();
		Map<String,List<WhUserwhDomain>> ddListMap = new ConcurrentHashMap<String,List<WhUserwhDomain>>();
		for (WhUserwh whUserwh : whUserwhQueryResult.getList()) {
			// A blank warehouse becomes "all" on the row itself before conversion, so the cached
			// domain shows "all" and the group field uses the same value.
			if (StringUtils.isBlank(whUserwh.getWarehouseCode())) {
				whUserwh.setWarehouseCode("all");
			}
			WhUserwhDomain whUserwhDomain = makeWhUserwhDomain(null, whUserwh);
			confparammap.put("userwhCode", whUserwh.getUserwhCode());
			confparammap.put("tenantCode", whUserwh.getTenantCode());
			List<WhUserwhConf> upcachelist = queryWhUserwhConfModelPage(confparammap);
			List<WhUserwhMem> mpMpriceMemList = queryWhUserwhMemModelPage(confparammap);
			if(ListUtil.isNotEmpty(upcachelist)){
				Map<String,String> keymap = new HashMap<String,String>();
				Map<String,String> valuemap = new HashMap<String,String>();
				for(WhUserwhConf whUserwhConf:upcachelist){
					if(StringUtils.isBlank(whUserwhConf.getUserwhConfTerm())){
						whUserwhConf.setUserwhConfTerm("=");
					}
					keymap.put(whUserwhConf.getUserwhConfType()+"-"+whUserwhConf.getUserwhConfTerm(), whUserwhConf.getUserwhConfType()+"-"+whUserwhConf.getUserwhConfTerm());
					if(whUserwhConf.getUserwhConfTerm().equals("=")||whUserwhConf.getUserwhConfTerm().equals("!=")){
						valuemap.put(whUserwhConf.getUserwhConfType()+"-"+whUserwhConf.getUserwhConfTerm()+"-"+whUserwhConf.getUserwhConfValue(), JsonUtil.buildNormalBinder().toJson(whUserwhConf));
					}else{
						valuemap.put(whUserwhConf.getUserwhConfType()+"-"+whUserwhConf.getUserwhConfTerm(), JsonUtil.buildNormalBinder().toJson(whUserwhConf));
					}
				}
				// The keys are built exactly as in updateWhUserwhCache, so each method overwrites
				// the maps the other one wrote.
				DisUtil.setMapVer(userwhCodeCachekey_key+"-"+whUserwh.getUserwhCode()+"-"+whUserwh.getTenantCode(), keymap);
				DisUtil.setMapVer(userwhCodeCachekey_value+"-"+whUserwh.getUserwhCode()+"-"+whUserwh.getTenantCode(), valuemap);
				
			}else{
				DisUtil.del(userwhCodeCachekey_key+"-"+whUserwh.getUserwhCode()+"-"+whUserwh.getTenantCode());
				DisUtil.del(userwhCodeCachekey_value+"-"+whUserwh.getUserwhCode()+"-"+whUserwh.getTenantCode());
			}
			
			if(ListUtil.isNotEmpty(mpMpriceMemList)){
				Map<String,String> keymapMem = new HashMap<String,String>();
				Map<String,String> valuemapMem = new HashMap<String,String>();
				for(WhUserwhMem whUserwhMem:mpMpriceMemList){
					if(StringUtils.isBlank(whUserwhMem.getUserwhMemTerm())){
						whUserwhMem.setUserwhMemTerm("=");
					}
					keymapMem.put(whUserwhMem.getUserwhMemType()+"-"+whUserwhMem.getUserwhMemTerm(), whUserwhMem.getUserwhMemType()+"-"+whUserwhMem.getUserwhMemTerm());
					if(whUserwhMem.getUserwhMemTerm().equals("=")||whUserwhMem.getUserwhMemTerm().equals("!=")){
						valuemapMem.put(whUserwhMem.getUserwhMemType()+"-"+whUserwhMem.getUserwhMemTerm()+"-"+whUserwhMem.getUserwhMemValue(), JsonUtil.buildNormalBinder().toJson(whUserwhMem));
					}else{
						valuemapMem.put(whUserwhMem.getUserwhMemType()+"-"+whUserwhMem.getUserwhMemTerm(), JsonUtil.buildNormalBinder().toJson(whUserwhMem));
					}
				}
				DisUtil.setMapVer(userwhCodeMemCachekey_key+"-"+whUserwh.getUserwhCode()+"-"+whUserwh.getTenantCode(), keymapMem);
				DisUtil.setMapVer(userwhCodeMemCachekey_value+"-"+whUserwh.getUserwhCode()+"-"+whUserwh.getTenantCode(), valuemapMem);
				
			}else{
				DisUtil.del(userwhCodeMemCachekey_key+"-"+whUserwh.getUserwhCode()+"-"+whUserwh.getTenantCode());
				DisUtil.del(userwhCodeMemCachekey_value+"-"+whUserwh.getUserwhCode()+"-"+whUserwh.getTenantCode());
			}
			// For example, warehouse "W9" with tenant "T1" is grouped under "W9-T1"; the parts are
			// in the opposite order to the cachekey map built by queryMpriceLoadCache.
			List<WhUserwhDomain> dlist = ddListMap.get(whUserwh.getWarehouseCode()+"-"+whUserwh.getTenantCode());
			if (null == dlist) {
				dlist = new ArrayList<WhUserwhDomain>();
				ddListMap.put(whUserwh.getWarehouseCode()+"-"+whUserwh.getTenantCode(), dlist);
			}
			dlist.add(whUserwhDomain); 
		}
		
		for (String key : ddListMap.keySet()) {
			ddMap.put(key, JsonUtil.buildNormalBinder().toJson(whDomainsort(ddListMap.get(key))));
		}
		
		DisUtil.setMapVer(userwhCodeCachekey, ddMap);
		logger.info("whUserwhService.queryWhUserwhLoadCache", "===========add-end==========");
		
	}

	

	

}
