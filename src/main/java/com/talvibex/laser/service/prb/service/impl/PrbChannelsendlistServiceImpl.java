/*
 * Manages two kinds of record, pending channel send records and their backup copies, through two
 * mappers. Each kind has a matching set of private helpers for validation, defaulting, conversion
 * and single-row reads and writes, and the public service methods combine them. Creation checks
 * the tenant code, copies the domain object into a model, stamps state and timestamps, and fills
 * in a generated code before the insert. Updates load the existing row by id and copy the input
 * onto it. saveApiSendChannelsendlist pushes a record's text to an internal API, judges the reply,
 * and on success writes a backup copy and then deletes the pending row; getEsSendEngineService
 * hands out one lazily built send engine that is shared across the class.
 */
package com.talvibex.laser.service.prb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.dao.PrbChannelsendlistMapper;
import com.talvibex.laser.service.prb.dao.PrbChannelsendlistbakMapper;
import com.talvibex.laser.service.prb.domain.PrbChannelsendlistDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendlistReDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendlistbakDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendlistbakReDomain;
import com.talvibex.laser.service.prb.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.prb.engine.EsSendEngineService;
import com.talvibex.laser.service.prb.model.PrbChannelsendlist;
import com.talvibex.laser.service.prb.model.PrbChannelsendlistbak;
import com.talvibex.laser.service.prb.service.PrbhannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发送通道记录服务
 */
public class PrbChannelsendlistServiceImpl extends BaseServiceImpl implements PrbhannelsendlistService {
	/**
	 * Prefix for the ApiException codes and log keys built in this class, so a failure can be
	 * traced to its method through suffixes such as ".updateChannelsendlistModel.num".
	 */
	private static final String SYS_CODE = "at.PrbChannelsendlistServiceImpl";

	
	/**
	 * Both mappers are injected through the setters below and must be set before any method runs,
	 * because the helpers call them without null checks.
	 */
	private PrbChannelsendlistMapper prbChannelsendlistMapper;
	private PrbChannelsendlistbakMapper prbChannelsendlistbakMapper;

	

	public void setPrbChannelsendlistMapper(PrbChannelsendlistMapper prbChannelsendlistMapper) {
		this.prbChannelsendlistMapper = prbChannelsendlistMapper;
	}

	
	public void setPrbChannelsendlistbakMapper(PrbChannelsendlistbakMapper prbChannelsendlistbakMapper) {
		this.prbChannelsendlistbakMapper = prbChannelsendlistbakMapper;
	}
	
	
	 
	
	 
	   /**
	    * Asks the mapper for the system date, so timestamps follow the date that query returns. On
	    * failure it logs and returns null, and that null is then written into gmtCreate and
	    * gmtModified by the default setters.
	    */
	   private java.util.Date getSysDate() {
	    	try {
				return prbChannelsendlistMapper.selectSysDate();
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getSysDate", e);
			}
			return null;
	    }
	   /**
	    * Returns an empty string when the input passes, or else one or more messages each ending
	    * in ";". Callers treat any non-blank result as a failure. Only the tenant code is
	    * required, so a domain with a blank tenant code yields "TenantCode为空;" and a null domain
	    * yields "参数为空".
	    */
	   private String checkChannelsendlist(PrbChannelsendlistDomain prbChannelsendlistDomain) {
			if (null == prbChannelsendlistDomain) {
				return "参数为空";
			}
			String stringBuffer="";
			if (StringUtils.isBlank(prbChannelsendlistDomain.getTenantCode())) {
				stringBuffer=stringBuffer+"TenantCode为空;";
			}
			return stringBuffer;
		}
		/**
		 * Applies creation defaults. dataState becomes 0 only when unset and gmtCreate is set only
		 * when absent, but gmtModified is always overwritten. A code comes from the inherited
		 * getNo only when the code is blank, so a caller-supplied code is kept. Both dates come
		 * from a single getSysDate call, so on a new row they are equal.
		 */
		private void setChannelsendlistDefault(PrbChannelsendlist prbChannelsendlist) {
			if (null == prbChannelsendlist) {
				return;
			}
			if (null == prbChannelsendlist.getDataState()) {
				prbChannelsendlist.setDataState(0);
			}
			Date sysDate= getSysDate();
			if (null == prbChannelsendlist.getGmtCreate()) {
				prbChannelsendlist.setGmtCreate(sysDate);
			}
			prbChannelsendlist.setGmtModified(sysDate);
			if (StringUtils.isBlank(prbChannelsendlist.getChannelsendlistCode())) {
				prbChannelsendlist.setChannelsendlistCode(getNo(null, "PrbChannelsendlist", "prbChannelsendlist", prbChannelsendlist.getTenantCode()));
			}
		}
	  /**
	   * Returns the mapper's max code, or 0 when the query throws.
	   */
	  private int getChannelsendlistMaxCode(){
			try {
				return prbChannelsendlistMapper.getMaxCode();
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getChannelsendlistMaxCode", e);
			}
			return 0;
		}
		/**
		 * On update only gmtModified is refreshed; gmtCreate, state and code keep whatever the
		 * copied input left on the loaded row.
		 */
		private void setChannelsendlistUpdataDefault(PrbChannelsendlist prbChannelsendlist) {
			if (null == prbChannelsendlist) {
				return;
			}
			prbChannelsendlist.setGmtModified(this.getSysDate());
		}
		/**
		 * A null model is skipped silently, and insert failures are wrapped in an ApiException
		 * with the ".ex" suffix.
		 */
		private void saveChannelsendlistModel(PrbChannelsendlist prbChannelsendlist) throws ApiException {
			if (null == prbChannelsendlist) {
				return;
			}
			try{
				prbChannelsendlistMapper.insert(prbChannelsendlist);
			}catch(Exception e){
				throw new ApiException(SYS_CODE + ".saveChannelsendlistModel.ex", e);
			}
		}
		/**
		 * Writes the whole list in one mapper call; a null or empty list does nothing.
		 */
		private void saveChannelsendlistBatchModel(List<PrbChannelsendlist> prbChannelsendlistList) throws ApiException {
			if(null == prbChannelsendlistList || prbChannelsendlistList.isEmpty()){
				return;
			}
			try{
				prbChannelsendlistMapper.insertBatch(prbChannelsendlistList);
			}catch(Exception e){
				throw new ApiException(SYS_CODE + ".saveChannelsendlistBatchModel.ex", e);
			}
		}
		/**
		 * The read helpers never throw. A null key and a mapper exception both yield null, so
		 * callers cannot tell "not found" from "query failed".
		 */
		private PrbChannelsendlist getChannelsendlistModelById(Integer  channelsendlistId) {
			if(null == channelsendlistId){
				return null;
			}
			try {
				return prbChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getChannelsendlistModelById", e);
				return null;
			}
		}
		/**
		 * An empty or null map returns null without a query; the map is passed to the mapper as
		 * is.
		 */
		private PrbChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return null;
			}
			try {
				return prbChannelsendlistMapper.getByCode(map);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getChannelsendlistModelByCode", e);
				return null;
			}
		}
		/**
		 * Deletes by the keys in the map and requires exactly one affected row. Zero rows or more
		 * than one both raise ".delChannelsendlistModelByCode.num", while a mapper exception
		 * raises ".ex".
		 */
		private void delChannelsendlistModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return;
			}
			int num=0;
			try {
				num=prbChannelsendlistMapper.delByCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.ex", e);
			}
			if(1!=num){
				throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.num");
			}
		}
		/**
		 * A null id is a silent no-op. Otherwise the delete must remove exactly one row or an
		 * ApiException is thrown.
		 */
		private void deleteChannelsendlistModel(Integer  channelsendlistId) throws ApiException {
			if (null == channelsendlistId) {
				return;
			}
			int num=0;
			try {
				num=prbChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.ex", e);
			}
			if(1!=num){
				throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.num");
			}
		}
		/**
		 * Updates by primary key and, as with the deletes, anything other than exactly one changed
		 * row throws ".num".
		 */
		private void updateChannelsendlistModel(PrbChannelsendlist prbChannelsendlist) throws ApiException {
			if (null == prbChannelsendlist) {
				return;
			}
			int num=0;
			try {
				num=prbChannelsendlistMapper.updateByPrimaryKey(prbChannelsendlist);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.ex", e);
			}
			if(1!=num){
				throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.num");
			}
		}
		/**
		 * Builds the parameter map for a state change from the id, the new state and the expected
		 * old state. expmap entries are added last, so a key such as "dataState" in expmap
		 * replaces the value set here. A null id or null dataState returns without doing anything.
		 * Unlike the single-row checks, any positive count passes, and only zero rows raises
		 * ".null".
		 */
		private void updateStateChannelsendlistModel(Integer  channelsendlistId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
			if (null == channelsendlistId || null == dataState) {
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("channelsendlistId", channelsendlistId);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			if (null != expmap && !expmap.isEmpty()) {
				map.putAll(expmap);
			}
			int num=0;
			try {
				num=prbChannelsendlistMapper.updateStateByPrimaryKey(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.ex", e);
			}
			if(num<=0){
				throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.null");
			}
		}
		/**
		 * Same state change, keyed by tenant and code. This helper checks only the code and the
		 * state, so tenantCode may be null here and is put into the map as null.
		 */
		private void updateStateChannelsendlistModelByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
			if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("channelsendlistCode", channelsendlistCode);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			if (null != expmap && !expmap.isEmpty()) {
				map.putAll(expmap);
			}
			int num=0;
			try {
				num=prbChannelsendlistMapper.updateStateByCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.ex", e);
			}
			if(num<=0){
				throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.null");
			}
		}
		/**
		 * Copies the domain's properties onto the given model, or onto a new one when none is
		 * passed. Passing the row loaded by id is how updates apply their input. If the copy
		 * throws, the method logs and returns null instead of a partly copied model.
		 */
		private PrbChannelsendlist makeChannelsendlist(PrbChannelsendlistDomain prbChannelsendlistDomain, PrbChannelsendlist prbChannelsendlist) {
			if (null == prbChannelsendlistDomain) {
				return null;
			}
			if(null == prbChannelsendlist){
				prbChannelsendlist = new PrbChannelsendlist();
			}
			try {
				BeanUtils.copyAllPropertys(prbChannelsendlist, prbChannelsendlistDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".makeChannelsendlist", e);
				return null;
			}
			return prbChannelsendlist;
		}
		/**
		 * Converts a stored model into its return domain by property copy, and returns null on a
		 * null input or a copy failure.
		 */
		private PrbChannelsendlistReDomain makePrbChannelsendlistReDomain(PrbChannelsendlist prbChannelsendlist) {
			if (null == prbChannelsendlist) {
				return null;
			}
			PrbChannelsendlistReDomain rs = new PrbChannelsendlistReDomain();
			try {
				BeanUtils.copyAllPropertys(rs, prbChannelsendlist);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".makePrbChannelsendlistReDomain", e);
				return null;
			}
			return rs;
		}
		/**
		 * Returns null when the mapper throws, and queryChannelsendlistPage puts that null
		 * straight into its result.
		 */
		private List<PrbChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> parammap) {
			try {
				return prbChannelsendlistMapper.query(parammap);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".queryChannelsendlistModel", e);
				return null;
			}
		}
		/**
		 * Falls back to 0 when the count query throws, so a failed count looks like an empty
		 * result.
		 */
		private int countChannelsendlist(Map<String, Object> map) {
			int count=0;
			try {
				count=prbChannelsendlistMapper.count(map);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".countChannelsendlist", e);
			}
			return count;
		}
		/**
		 * Validation runs first, so bad input throws before any database call. The returned model
		 * has its defaults and a code but is not yet inserted.
		 */
		private PrbChannelsendlist createPrbChannelsendlist(PrbChannelsendlistDomain prbChannelsendlistDomain) {
			String errMsg = this.checkChannelsendlist(prbChannelsendlistDomain);
			if (StringUtils.isNotBlank(errMsg)) {
				throw new ApiException(SYS_CODE + ".saveChannelsendlist.checkChannelsendlist", errMsg);
			}
			PrbChannelsendlist prbChannelsendlist = this.makeChannelsendlist(prbChannelsendlistDomain, null);
			this.setChannelsendlistDefault(prbChannelsendlist);
			return prbChannelsendlist;
		}
	
	 
	   /**
	    * The backup helpers below follow the pending-record helpers step for step, but use the
	    * backup mapper and "bak" in their codes and log keys.
	    */
	   private String checkChannelsendlistbak(PrbChannelsendlistbakDomain prbChannelsendlistbakDomain) {
			if (null == prbChannelsendlistbakDomain) {
				return "参数为空";
			}
			String stringBuffer="";
			if (StringUtils.isBlank(prbChannelsendlistbakDomain.getTenantCode())) {
				stringBuffer=stringBuffer+"TenantCode为空;";
			}
			return stringBuffer;
		}
		private void setChannelsendlistbakDefault(PrbChannelsendlistbak prbChannelsendlistbak) {
			if (null == prbChannelsendlistbak) {
				return;
			}
			if (null == prbChannelsendlistbak.getDataState()) {
				prbChannelsendlistbak.setDataState(0);
			}
			Date sysDate= getSysDate();
			if (null == prbChannelsendlistbak.getGmtCreate()) {
				prbChannelsendlistbak.setGmtCreate(sysDate);
			}
			prbChannelsendlistbak.setGmtModified(sysDate);
			// Backup rows reuse the channelsendlistCode field. A backup built from a pending
			// record keeps that record's code when the copy carried it; getNo is called, with the
			// backup's own name pair, only when the code is blank.
			if (StringUtils.isBlank(prbChannelsendlistbak.getChannelsendlistCode())) {
				prbChannelsendlistbak.setChannelsendlistCode(getNo(null, "PrbChannelsendlistbak", "prbChannelsendlistbak", prbChannelsendlistbak.getTenantCode()));
			}
		}
	  private int getChannelsendlistbakMaxCode(){
			try {
				return prbChannelsendlistbakMapper.getMaxCode();
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getChannelsendlistbakMaxCode", e);
			}
			return 0;
		}
		private void setChannelsendlistbakUpdataDefault(PrbChannelsendlistbak prbChannelsendlistbak) {
			if (null == prbChannelsendlistbak) {
				return;
			}
			prbChannelsendlistbak.setGmtModified(this.getSysDate());
		}
		private void saveChannelsendlistbakModel(PrbChannelsendlistbak prbChannelsendlistbak) throws ApiException {
			if (null == prbChannelsendlistbak) {
				return;
			}
			try{
				prbChannelsendlistbakMapper.insert(prbChannelsendlistbak);
			}catch(Exception e){
				throw new ApiException(SYS_CODE + ".saveChannelsendlistbakModel.ex", e);
			}
		}
		private void saveChannelsendlistbakBatchModel(List<PrbChannelsendlistbak> prbChannelsendlistbakList) throws ApiException {
			if(null == prbChannelsendlistbakList || prbChannelsendlistbakList.isEmpty()){
				return;
			}
			try{
				prbChannelsendlistbakMapper.insertBatch(prbChannelsendlistbakList);
			}catch(Exception e){
				throw new ApiException(SYS_CODE + ".saveChannelsendlistbakBatchModel.ex", e);
			}
		}
		private PrbChannelsendlistbak getChannelsendlistbakModelById(Integer  channelsendlistbakId) {
			if(null == channelsendlistbakId){
				return null;
			}
			try {
				return prbChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getChannelsendlistbakModelById", e);
				return null;
			}
		}
		private PrbChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return null;
			}
			try {
				return prbChannelsendlistbakMapper.getByCode(map);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getChannelsendlistbakModelByCode", e);
				return null;
			}
		}
		private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return;
			}
			int num=0;
			try {
				num=prbChannelsendlistbakMapper.delByCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.ex", e);
			}
			if(1!=num){
				throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.num");
			}
		}
		private void deleteChannelsendlistbakModel(Integer  channelsendlistbakId) throws ApiException {
			if (null == channelsendlistbakId) {
				return;
			}
			int num=0;
			try {
				num=prbChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.ex", e);
			}
			if(1!=num){
				throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.num");
			}
		}
		private void updateChannelsendlistbakModel(PrbChannelsendlistbak prbChannelsendlistbak) throws ApiException {
			if (null == prbChannelsendlistbak) {
				return;
			}
			int num=0;
			try {
				num=prbChannelsendlistbakMapper.updateByPrimaryKey(prbChannelsendlistbak);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.ex", e);
			}
			if(1!=num){
				throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.num");
			}
		}
		/**
		 * The state map uses the key "channelsendlistbakId" for the backup's primary key.
		 */
		private void updateStateChannelsendlistbakModel(Integer  channelsendlistbakId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
			if (null == channelsendlistbakId || null == dataState) {
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("channelsendlistbakId", channelsendlistbakId);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			if (null != expmap && !expmap.isEmpty()) {
				map.putAll(expmap);
			}
			int num=0;
			try {
				num=prbChannelsendlistbakMapper.updateStateByPrimaryKey(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.ex", e);
			}
			if(num<=0){
				throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.null");
			}
		}
		/**
		 * Backup rows are looked up by tenantCode and channelsendlistCode, the same key names used
		 * for pending records.
		 */
		private void updateStateChannelsendlistbakModelByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
			if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
				return;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("channelsendlistCode", channelsendlistCode);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			if (null != expmap && !expmap.isEmpty()) {
				map.putAll(expmap);
			}
			int num=0;
			try {
				num=prbChannelsendlistbakMapper.updateStateByCode(map);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.ex", e);
			}
			if(num<=0){
				throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.null");
			}
		}
		private PrbChannelsendlistbak makeChannelsendlistbak(PrbChannelsendlistbakDomain prbChannelsendlistbakDomain, PrbChannelsendlistbak prbChannelsendlistbak) {
			if (null == prbChannelsendlistbakDomain) {
				return null;
			}
			if(null == prbChannelsendlistbak){
				prbChannelsendlistbak = new PrbChannelsendlistbak();
			}
			try {
				BeanUtils.copyAllPropertys(prbChannelsendlistbak, prbChannelsendlistbakDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".makeChannelsendlistbak", e);
				return null;
			}
			return prbChannelsendlistbak;
		}
		private PrbChannelsendlistbakReDomain makePrbChannelsendlistbakReDomain(PrbChannelsendlistbak prbChannelsendlistbak) {
			if (null == prbChannelsendlistbak) {
				return null;
			}
			PrbChannelsendlistbakReDomain rs = new PrbChannelsendlistbakReDomain();
			try {
				BeanUtils.copyAllPropertys(rs, prbChannelsendlistbak);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".makePrbChannelsendlistbakReDomain", e);
				return null;
			}
			return rs;
		}
		private List<PrbChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> parammap) {
			try {
				return prbChannelsendlistbakMapper.query(parammap);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".queryChannelsendlistbakModel", e);
				return null;
			}
		}
		private int countChannelsendlistbak(Map<String, Object> map) {
			int count=0;
			try {
				count=prbChannelsendlistbakMapper.count(map);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".countChannelsendlistbak", e);
			}
			return count;
		}
		private PrbChannelsendlistbak createPrbChannelsendlistbak(PrbChannelsendlistbakDomain prbChannelsendlistbakDomain) {
			String errMsg = this.checkChannelsendlistbak(prbChannelsendlistbakDomain);
			if (StringUtils.isNotBlank(errMsg)) {
				throw new ApiException(SYS_CODE + ".saveChannelsendlistbak.checkChannelsendlistbak", errMsg);
			}
			PrbChannelsendlistbak prbChannelsendlistbak = this.makeChannelsendlistbak(prbChannelsendlistbakDomain, null);
			this.setChannelsendlistbakDefault(prbChannelsendlistbak);
			return prbChannelsendlistbak;
		}
	
	/**
	 * Returns the code of the saved record, which is generated when the input had none.
	 */
	@Override
	public String saveChannelsendlist(PrbChannelsendlistDomain prbChannelsendlistDomain)
			throws ApiException {
		PrbChannelsendlist prbChannelsendlist = this.createPrbChannelsendlist(prbChannelsendlistDomain);
		this.saveChannelsendlistModel(prbChannelsendlist);
		return prbChannelsendlist.getChannelsendlistCode();
}

	/**
	 * Every domain is validated and converted before the single batch insert, so one invalid item
	 * throws and this method inserts nothing. The result is the built model list, or null for a
	 * null or empty input.
	 */
	@Override
	public List<PrbChannelsendlist> saveChannelsendlistBatch(
			List<PrbChannelsendlistDomain> prbChannelsendlistDomainList)
			throws ApiException {
		if(null != prbChannelsendlistDomainList && !prbChannelsendlistDomainList.isEmpty()){
			List<PrbChannelsendlist> prbChannelsendlistList = new ArrayList<PrbChannelsendlist>();
			String returnStr = "";
			
			for(PrbChannelsendlistDomain prbChannelsendlistDomain:prbChannelsendlistDomainList){
				PrbChannelsendlist prbChannelsendlist = this.createPrbChannelsendlist(prbChannelsendlistDomain);
				returnStr = prbChannelsendlist.getChannelsendlistCode();
				prbChannelsendlistList.add(prbChannelsendlist);
			}
			
			this.saveChannelsendlistBatchModel(prbChannelsendlistList);
			return prbChannelsendlistList;
			
		}
		return null;

}

	/**
	 * A null id returns at once. A null dataState is also a silent no-op inside the helper.
	 */
	@Override
	public void updateChannelsendlistState(Integer channelsendlistId,
			Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if(null == channelsendlistId){
			return;
		}
		this.updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState,map);
}

	/**
	 * Both tenant and code are required here, and a blank in either makes the call a silent no-op
	 * rather than an error.
	 */
	@Override
	public void updateChannelsendlistStateByCode(String tenantCode,String channelsendlistCode,
			Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateChannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState,map);
		
}

	/**
	 * Validation also rejects a null domain, so the id read below is never taken from null. The
	 * row must exist by channelsendlistId or "数据为空" is thrown. The input is then copied onto that
	 * row, gmtModified is refreshed, and the update must touch exactly one row.
	 */
	@Override
	public void updateChannelsendlist(PrbChannelsendlistDomain prbChannelsendlistDomain)
			throws ApiException {
		String errMsg = this.checkChannelsendlist(prbChannelsendlistDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendlist.checkChannelsendlist", errMsg);
		}
		PrbChannelsendlist oldPrbChannelsendlist = this.getChannelsendlistModelById(prbChannelsendlistDomain.getChannelsendlistId());
		if (null == oldPrbChannelsendlist) {
			throw new ApiException(SYS_CODE + ".updateChannelsendlist.null", "数据为空");
		}
		PrbChannelsendlist prbChannelsendlist = this.makeChannelsendlist(prbChannelsendlistDomain, oldPrbChannelsendlist);
		this.setChannelsendlistUpdataDefault(prbChannelsendlist);
		this.updateChannelsendlistModel(prbChannelsendlist);
}

	/**
	 * A null id returns null without a query, and lookup failures also come back as null.
	 */
	@Override
	public PrbChannelsendlist getChannelsendlist(Integer channelsendlistId) {
		if(null == channelsendlistId){
			return null;
		}
		return this.getChannelsendlistModelById(channelsendlistId);
}

	/**
	 * A null id is ignored. Otherwise the delete must remove exactly one row or an ApiException is
	 * thrown.
	 */
	@Override
	public void deleteChannelsendlist(Integer channelsendlistId)
			throws ApiException {
		if(null == channelsendlistId){
			return;
		}
		this.deleteChannelsendlistModel(channelsendlistId);
}

	/**
	 * Runs the list query and the count with the same map, so both see the same filters. Only the
	 * record count is set on PageTools. A failed query shows up as a null list and a failed count
	 * as 0.
	 */
	@Override
	public QueryResult<PrbChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
		List<PrbChannelsendlist> list=this.queryChannelsendlistModelPage(map);
		QueryResult<PrbChannelsendlist> result=new QueryResult<PrbChannelsendlist>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countChannelsendlist(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
}

	/**
	 * A blank tenant or code returns null without querying.
	 */
	@Override
	public PrbChannelsendlist getChannelsendlistByCode(String tenantCode,String channelsendlistCode)
			throws ApiException {
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return this.getChannelsendlistModelByCode(map);
}

	/**
	 * A blank tenant or code is a silent no-op. Otherwise the delete throws unless exactly one row
	 * is removed.
	 */
	@Override
	public void deleteChannelsendlistByCode(String tenantCode,String channelsendlistCode)
			throws ApiException {
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		this.delChannelsendlistModelByCode(map);
}

	/**
	 * Returns the backup's code, taken from the input or else generated.
	 */
	@Override
	public String saveChannelsendlistbak(PrbChannelsendlistbakDomain prbChannelsendlistbakDomain)
			throws ApiException {
		PrbChannelsendlistbak prbChannelsendlistbak = this.createPrbChannelsendlistbak(prbChannelsendlistbakDomain);
		this.saveChannelsendlistbakModel(prbChannelsendlistbak);
		return prbChannelsendlistbak.getChannelsendlistCode();
}

	/**
	 * Unlike the pending-record batch, this returns only the last item's code. For example, three
	 * domains with codes A, B and C return "C". A null or empty list returns null.
	 */
	@Override
	public String saveChannelsendlistbakBatch(
			List<PrbChannelsendlistbakDomain> prbChannelsendlistbakDomainList)
			throws ApiException {
		if(null != prbChannelsendlistbakDomainList && !prbChannelsendlistbakDomainList.isEmpty()){
			List<PrbChannelsendlistbak> prbChannelsendlistbakList = new ArrayList<PrbChannelsendlistbak>();
			String returnStr = "";
			for(PrbChannelsendlistbakDomain prbChannelsendlistbakDomain:prbChannelsendlistbakDomainList){
				PrbChannelsendlistbak prbChannelsendlistbak = this.createPrbChannelsendlistbak(prbChannelsendlistbakDomain);
				returnStr = prbChannelsendlistbak.getChannelsendlistCode();
				prbChannelsendlistbakList.add(prbChannelsendlistbak);
			}
			this.saveChannelsendlistbakBatchModel(prbChannelsendlistbakList);
			return returnStr;
		}
		return null;
}

	/**
	 * A null id returns at once, and a null dataState is a no-op inside the helper.
	 */
	@Override
	public void updateChannelsendlistbakState(Integer channelsendlistbakId,
			Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if(null == channelsendlistbakId){
			return;
		}
		this.updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState,map);
}

	/**
	 * Requires both tenant and code; a blank in either returns silently.
	 */
	@Override
	public void updateChannelsendlistbakStateByCode(String tenantCode,String channelsendlistCode,
			Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState,map);
}

	/**
	 * Same flow as updateChannelsendlist, against the backup table keyed by channelsendlistbakId.
	 */
	@Override
	public void updateChannelsendlistbak(PrbChannelsendlistbakDomain prbChannelsendlistbakDomain)
			throws ApiException {
		String errMsg = this.checkChannelsendlistbak(prbChannelsendlistbakDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.checkChannelsendlistbak", errMsg);
		}
		PrbChannelsendlistbak oldPrbChannelsendlistbak = this.getChannelsendlistbakModelById(prbChannelsendlistbakDomain.getChannelsendlistbakId());
		if (null == oldPrbChannelsendlistbak) {
			throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.null", "数据为空");
		}
		PrbChannelsendlistbak prbChannelsendlistbak = this.makeChannelsendlistbak(prbChannelsendlistbakDomain, oldPrbChannelsendlistbak);
		this.setChannelsendlistbakUpdataDefault(prbChannelsendlistbak);
		this.updateChannelsendlistbakModel(prbChannelsendlistbak);
}

	@Override
	public PrbChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
		if(null == channelsendlistbakId){
			return null;
		}
		return this.getChannelsendlistbakModelById(channelsendlistbakId);
}

	@Override
	public void deleteChannelsendlistbak(Integer channelsendlistbakId)
			throws ApiException {
		if(null == channelsendlistbakId){
			return;
		}
		this.deleteChannelsendlistbakModel(channelsendlistbakId);
}

	/**
	 * List and count share the map. Failures yield a null list and a record count of 0.
	 */
	@Override
	public QueryResult<PrbChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
		List<PrbChannelsendlistbak> list=this.queryChannelsendlistbakModelPage(map);
		QueryResult<PrbChannelsendlistbak> result=new QueryResult<PrbChannelsendlistbak>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countChannelsendlistbak(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
}

	/**
	 * A blank tenant or code returns null without querying.
	 */
	@Override
	public PrbChannelsendlistbak getChannelsendlistbakByCode(String tenantCode,String channelsendlistCode)
			throws ApiException {
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return this.getChannelsendlistbakModelByCode(map);
}

	/**
	 * Throws unless exactly one backup row with this tenant and code is removed.
	 */
	@Override
	public void deleteChannelsendlistbakByCode(String tenantCode,String channelsendlistCode)
			throws ApiException {
		if(StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		this.delChannelsendlistbakModelByCode(map);
}
	
	
	/**
	 * Delivers one pending record and then moves it to the backup table. It returns "" on success
	 * and otherwise a message. The message is "param is null" when the record, code or tenant is
	 * missing. It is the API's reply, truncated, when that reply reports failure, and "调用异常:" plus
	 * the exception message when the call throws. It is "bak异常" when the backup got no code.
	 * Exceptions from the backup save or the delete propagate rather than becoming a message.
	 */
	@Override
	public String saveApiSendChannelsendlist(PrbChannelsendlist prbChannelsendlist) throws ApiException {
		logger.error(SYS_CODE+"saveApiSendChannelsendlist", "准备发送的参数为:"+prbChannelsendlist);
		if(null==prbChannelsendlist || StringUtils.isBlank(prbChannelsendlist.getChannelsendlistCode()) || StringUtils.isBlank(prbChannelsendlist.getTenantCode())){
			return "param is null";
		}
		// The payload is a single entry whose key is the record's channelsendType and whose value
		// is its channelsendTxt. For example, type "t" with text "x" sends {t=x}.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put(prbChannelsendlist.getChannelsendType(), prbChannelsendlist.getChannelsendTxt());
		logger.error(SYS_CODE+"saveApiSendChannelsendlist", "准备推送的数据为"+paramMap);
		try {
			// Calls the internal router with the record's API code and the fixed arguments "1.0"
			// and "0", and expects a String back. A non-String reply fails the cast, is caught
			// below and is reported as a call exception.
			String m = (String) this.getInternalRouter().inInvoke(prbChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
			// A null or blank reply skips every check and counts as a successful delivery.
			if(StringUtils.isNotBlank(m)){
				m=m.trim();
				// A reply starting with "{" is parsed as JSON and passes only when its "state" is
				// exactly "success", a case-sensitive match. Other replies are compared
				// case-insensitively after the trim, so " SUCCESS " passes.
				if(m.indexOf("{")==0){
					Map<String, String> map=JsonUtil.buildNormalBinder().getJsonToMap(m, String.class, String.class);
					if(MapUtil.isEmpty(map)||StringUtils.isBlank(map.get("state"))||!"success".equals(map.get("state"))){
						logger.error(SYS_CODE+".saveApiSendChannelsendlist.m", m);
						// Failure replies are cut to their first 200 characters. For example, a
						// 350-character error body returns characters 0 to 199.
						if(m.length()>200){
							m=m.substring(0, 200);
						}
						return m;
					} 
				}else if (!"success".equals(m.toLowerCase())) {
					logger.error(SYS_CODE+".saveApiSendChannelsendlist.m1", m);
					if(m.length()>200){
						m=m.substring(0, 200);
					}
					return m;
				}  
			}
		}  catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.ex", e);
			return "调用异常:"+e.getMessage();
		}
		// Copies the sent record into a backup domain. A copy failure is only logged, so the save
		// below still runs, and its validation throws if the tenant code did not carry over.
		PrbChannelsendlistbakReDomain pmChannelsendlistbakDomain=new PrbChannelsendlistbakReDomain();
		try {
			BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, prbChannelsendlist);
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.make", e);
		}
		// The backup is written before the pending row is deleted, so if this method fails between
		// the two steps, the record stays in both tables instead of being in neither.
		String usersendBakCode = this.saveChannelsendlistbak(pmChannelsendlistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.bak", "添加失败");
			return "bak异常";
		}
		// Removes the delivered pending record by tenant and code. This throws ApiException unless
		// exactly one row is deleted, even though the backup is already saved.
		this.deleteChannelsendlistByCode(prbChannelsendlist.getTenantCode(), prbChannelsendlist.getChannelsendlistCode());
		return "";
	}
	
	/**
	 * lock guards the lazy creation of the engine. Both fields are static, so all instances of
	 * this class share one engine.
	 */
	private static Object lock = new Object();  
	private static EsSendEngineService esSendEngineService;
	/**
	 * The first caller builds the engine from the Spring beans "prbChannelsendlistServiceImpl" and
	 * "internalRouter" and registers 80 poll threads on it; later callers get the same instance.
	 * The null check and the creation both sit inside the synchronized block, so concurrent first
	 * calls still create only one engine. The Spring context must already be available when this
	 * is first called.
	 */
	public static EsSendEngineService  getEsSendEngineService() {
		synchronized (lock) {  
			if(null==esSendEngineService){
				esSendEngineService=new EsSendEngineService((PrbChannelsendlistServiceImpl) SpringApplicationContextUtil.getBean("prbChannelsendlistServiceImpl"),(InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
				for (int i = 0; i < 80; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	} 

}
