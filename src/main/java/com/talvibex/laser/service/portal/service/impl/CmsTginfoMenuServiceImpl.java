/*
 * Manages two tables of menu rows, a working menu table and a second table (Rmenu) that receives
 * copies of menus, and keeps a distributed cache of Rmenu trees in step with that second table.
 * Writes follow one path: validation (check*), a bean copy into the model (make*), defaults
 * (set*Default), then a mapper call; mapper exceptions become ApiException codes prefixed by
 * SYS_CODE. Setting a menu's state to 2 copies that menu into the Rmenu table by deleting any row
 * with the same tenant and code and inserting a fresh one. Rmenu saves and updates, and menu
 * deletes, patch the cached JSON tree stored under cachekey. loadcache rebuilds that whole cache
 * from root rows (parent code "-1") and recursive child queries, and queryTginfoMenuTree builds
 * the same shape of tree from the working table. Menus that carry a menu code plus a details or
 * index code can also be sent for HTML publishing through an internal call.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsTginfoMapper;
import com.talvibex.laser.service.portal.dao.CmsTginfoMenuMapper;
import com.talvibex.laser.service.portal.dao.CmsTginfoRmenuMapper;
import com.talvibex.laser.service.portal.domain.CmsTginfoMenuDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoMenuReDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoRmenuDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoRmenuReDomain;
import com.talvibex.laser.service.portal.model.CmsTginfo;
import com.talvibex.laser.service.portal.model.CmsTginfoMenu;
import com.talvibex.laser.service.portal.model.CmsTginfoRmenu;
import com.talvibex.laser.service.portal.service.CmsTginfoMenuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsTginfoMenuServiceImpl extends BaseServiceImpl implements CmsTginfoMenuService {
	   /**
	    * Prefix for every log tag and ApiException code raised here, e.g. SYS_CODE +
	    * ".updateTginfoMenuModel.num" when an update touched a row count other than one.
	    */
	   private static final String SYS_CODE = "cms.CmsTginfoMenuServiceImpl";
	    /**
	     * The three mappers arrive through the setters below and are never null-checked, so each
	     * must be set before any public method is called.
	     */
	    private CmsTginfoMenuMapper cmsTginfoMenuMapper;
	    private CmsTginfoRmenuMapper cmsTginfoRmenuMapper;
	    private CmsTginfoMapper cmsTginfoMapper;
		public void setCmsTginfoMapper(CmsTginfoMapper cmsTginfoMapper) {
			this.cmsTginfoMapper = cmsTginfoMapper;
		}
		public void setCmsTginfoMenuMapper(CmsTginfoMenuMapper cmsTginfoMenuMapper) {
			this.cmsTginfoMenuMapper = cmsTginfoMenuMapper;
		}
		public void setCmsTginfoRmenuMapper(CmsTginfoRmenuMapper cmsTginfoRmenuMapper) {
			this.cmsTginfoRmenuMapper = cmsTginfoRmenuMapper;
		}
		/**
		 * Timestamps for gmtCreate and gmtModified come from the database through the menu mapper,
		 * not from the JVM clock; a failed query is logged and yields null, and that null is then
		 * written into those fields.
		 */
		private Date getSysDate() {
	        try {
	            return this.cmsTginfoMenuMapper.selectSysDate();
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".getSysDate", e);
	            return null;
	        }
	    }
		/**
		 * Returns "" when the input is valid, otherwise the collected messages, each ending in
		 * ";". Only tenantCode is checked for menus; a null domain returns its own message at
		 * once. Callers test the result with isNotBlank.
		 */
		private String checkTginfoMenu(CmsTginfoMenuDomain cmsTginfoMenuDomain) {
	        String errorMsg = "";
	        if (null == cmsTginfoMenuDomain) {
	            return "参数为空";
	        }
	        
	        if (StringUtils.isBlank(cmsTginfoMenuDomain.getTenantCode())) {
	            errorMsg += "TenantCode为空;";
	        }

	        return errorMsg;
	    }
		/**
		 * Fills only what the caller left empty: dataState becomes 0, gmtCreate becomes database
		 * time, and a blank code becomes a UUID. gmtModified is overwritten every time. A code
		 * supplied by the caller is kept, and that code is what saveTginfoMenu returns.
		 */
		private void setTginfoMenuDefault(CmsTginfoMenu cmsTginfoMenu) {
			 if (null == cmsTginfoMenu) {
		            return;
		        }
			 if (null == cmsTginfoMenu.getDataState()) {
		            cmsTginfoMenu.setDataState(0);
		        }
			 if (null == cmsTginfoMenu.getGmtCreate()) {
		            cmsTginfoMenu.setGmtCreate(getSysDate());
		        }
		        cmsTginfoMenu.setGmtModified(getSysDate());
		        if (StringUtils.isBlank(cmsTginfoMenu.getTginfoMenuCode())) {
		        	cmsTginfoMenu.setTginfoMenuCode(createUUIDString());
		        }

		}
	    /**
	     * Returns the mapper's max code, or 0 if the query throws.
	     */
	    private int getTginfoMenuMaxCode() {
	        int maxCode = 0;
	        try {
	            return this.cmsTginfoMenuMapper.getMaxCode();
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".getTginfoMenuMaxCode", e);
	            return maxCode;
	        }
	    }
	    /**
	     * The update path only refreshes gmtModified; state, creation time and code keep whatever
	     * the copied domain and the old row left.
	     */
	    private void setTginfoMenuUpdataDefault(CmsTginfoMenu cmsTginfoMenu) {
	        if (null == cmsTginfoMenu) {
	            return;
	        }
	        cmsTginfoMenu.setGmtModified(getSysDate());
		}
	    /**
	     * A null model is skipped silently; a mapper failure is logged and rethrown as
	     * ApiException with the cause attached.
	     */
	    private void saveTginfoMenuModel(CmsTginfoMenu cmsTginfoMenu) throws ApiException {
	        if (null == cmsTginfoMenu) {
	            return;
	        }
	        try {
	        	cmsTginfoMenuMapper.insert(cmsTginfoMenu);
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".saveTginfoMenuModel.ex", e);
	            throw new ApiException(SYS_CODE + ".saveTginfoMenuModel.ex", e);
	        }
	    }
		/**
		 * A null or empty list does nothing. Defaults are not applied here, so the rows reach
		 * insertBatch exactly as given.
		 */
		public void saveTginfoMenuBatchModel(List<CmsTginfoMenu> cmsTginfoMenuList) throws ApiException {
			 if (null == cmsTginfoMenuList || cmsTginfoMenuList.isEmpty()) {
		            return;
		        }
		        try {
		        	cmsTginfoMenuMapper.insertBatch(cmsTginfoMenuList);
		        } catch (Exception e) {
		            throw new ApiException(SYS_CODE + ".saveTginfoMenuBatchModel.ex", e);
		        }
		}
		  /**
		   * Returns null for a null id and also when the query throws, so callers see a query
		   * error the same way as a missing row.
		   */
		  private CmsTginfoMenu getTginfoMenuModelById(Integer tginfoMenuId) {
		        if (null == tginfoMenuId) {
		            return null;
		        }
		        try {
		        	return cmsTginfoMenuMapper.selectByPrimaryKey(tginfoMenuId);
		        } catch (Exception e) {
		            logger.error(SYS_CODE + ".getTginfoMenuModelById", e);
		            return null;
		        }
		    }
		    /**
		     * The map must carry the keys getByCode reads; getTginfoMenuByCode fills tenantCode
		     * and tginfoMenuCode. Null or empty maps return null without a query.
		     */
		    private CmsTginfoMenu getTginfoMenuModelByCode(Map<String, Object> map) {
		        if (null == map || map.isEmpty()) {
		            return null;
		        }
		        try {
		            return cmsTginfoMenuMapper.getByCode(map);
		        } catch (Exception e) {
		            logger.error(SYS_CODE + ".getTginfoMenuModelByCode", map.toString(), e);
		            return null;
		        }
		    }
		    /**
		     * The delete must affect exactly one row: zero matches or several matches both throw
		     * the ".num" code. The Rmenu counterpart below has no such check.
		     */
		    private void delTginfoMenuModelByCode(Map<String, Object> map) {
		        if (null == map || map.isEmpty()) {
		            return;
		        }
		        int num = 0;
		        try {
		            num = cmsTginfoMenuMapper.delByCode(map);
		        } catch (Exception e) {
		            throw new ApiException(SYS_CODE + ".delTginfoMenuModelByCode.ex", e);
		        }
		        if (1 != num) {
		            throw new ApiException(SYS_CODE + ".delTginfoMenuModelByCode.num");
		        }
		    }
		    /**
		     * Same exactly-one rule as the code-based delete, here by primary key; a null id
		     * returns without error.
		     */
		    private void deleteTginfoMenuModel(Integer tginfoMenuId) throws ApiException {
		        if (null == tginfoMenuId) {
		            return;
		        }
		        int num = 0;
		        try {
		            num = cmsTginfoMenuMapper.deleteByPrimaryKey(tginfoMenuId);
		        } catch (Exception e) {
		            throw new ApiException(SYS_CODE + ".deleteTginfoMenuModel.ex", e);
		        }
		        if (1 != num) {
		            throw new ApiException(SYS_CODE + ".deleteTginfoMenuModel.num");
		        }
		    }
		    /**
		     * Uses the selective update, so the model must carry its primary key; on the update
		     * path it comes from the loaded old row that makeTginfoMenu copied onto. Exactly one
		     * affected row is required.
		     */
		    private void updateTginfoMenuModel(CmsTginfoMenu cmsTginfoMenu) throws ApiException {
		        if (null == cmsTginfoMenu) {
		            return;
		        }
		        int num = 0;
		        try {
		            num = cmsTginfoMenuMapper.updateByPrimaryKeySelective(cmsTginfoMenu);
		        } catch (Exception e) {
		            throw new ApiException(SYS_CODE + ".updateTginfoMenuModel.ex", e);
		        }
		        if (1 != num) {
		            throw new ApiException(SYS_CODE + ".updateTginfoMenuModel.num");
		        }
		    }
		    /**
		     * Sends the new state and oldDataState together to updateStateByPrimaryKey. Any count
		     * of one or more is accepted and zero throws ".null". A null id or null dataState
		     * returns silently without touching the database.
		     */
		    private void updateStateTginfoMenuModel(Integer tginfoMenuId, Integer dataState, Integer oldDataState) throws ApiException {
		        if (null == tginfoMenuId || null == dataState) {
		            return;
		        }
		        Map<String, Object> paramMap = new HashMap<String, Object>();
		        paramMap.put("tginfoMenuId", tginfoMenuId);
		        paramMap.put("dataState", dataState);
		        paramMap.put("oldDataState", oldDataState);
		        int num = 0;
		        try {
		            num = cmsTginfoMenuMapper.updateStateByPrimaryKey(paramMap);
		        } catch (Exception e) {
		            throw new ApiException(SYS_CODE + ".updateStateTginfoMenuModel.ex", e);
		        }
		        if (num<=0) {
		            throw new ApiException(SYS_CODE + ".updateStateTginfoMenuModel.null");
		        }
		    }
		    /**
		     * Same as the id-based state change, keyed by tenant and code. Only the code and
		     * dataState are checked, so a null tenantCode still goes into the map.
		     */
		    private void updateStateTginfoMenuModelByCode(String tenantCode, String tginfoMenuCode, Integer dataState, Integer oldDataState) throws ApiException {
		        if (StringUtils.isBlank(tginfoMenuCode) || null == dataState) {
		            return;
		        }
		        Map<String, Object> paramMap = new HashMap<String, Object>();
		        paramMap.put("tenantCode", tenantCode);
		        paramMap.put("tginfoMenuCode", tginfoMenuCode);
		        paramMap.put("dataState", dataState);
		        paramMap.put("oldDataState", oldDataState);
		        int num = 0;
		        try {
		            num = cmsTginfoMenuMapper.updateStateByCode(paramMap);
		        } catch (Exception e) {
		            throw new ApiException(SYS_CODE + ".updateStateTginfoMenuModelByCode.ex", e);
		        }
		        if (num<=0) {
		            throw new ApiException(SYS_CODE + ".updateStateTginfoMenuModelByCode.null");
		        }
		    }
		    /**
		     * With an old row the domain values are copied onto that same instance (update path);
		     * without one a new model is filled (insert path). A copy failure is logged and
		     * returns null.
		     */
		    private CmsTginfoMenu makeTginfoMenu(CmsTginfoMenuDomain cmsTginfoMenuDomain, CmsTginfoMenu oldCmsTginfoMenu) {
		        if (null == cmsTginfoMenuDomain) {
		            return null;
		        }
		        CmsTginfoMenu cmsTginfoMenu = oldCmsTginfoMenu;
		        if (null == cmsTginfoMenu){
		        	cmsTginfoMenu = new CmsTginfoMenu();
		        }
		        try {
		            BeanUtils.copyAllPropertys(cmsTginfoMenu, cmsTginfoMenuDomain);
		        } catch (Exception e) {
		            logger.error(SYS_CODE + ".makeTginfoMenu", e);
		            return null;
		        }
		        return cmsTginfoMenu;
		    }
		    /**
		     * Converts a stored row into the return type by bean copy; null input or a copy
		     * failure yields null.
		     */
		    private CmsTginfoMenuReDomain makeCmsTginfoMenuReDomain(CmsTginfoMenu cmsTginfoMenu) {
		        if (null == cmsTginfoMenu) {
		            return null;
		        }
		        CmsTginfoMenuReDomain cmsTginfoMenuReDomain = new CmsTginfoMenuReDomain();
		        try {
		            BeanUtils.copyAllPropertys(cmsTginfoMenuReDomain, cmsTginfoMenu);
		        } catch (Exception e) {
		            logger.error(SYS_CODE + ".makeCmsTginfoMenuReDomain", e);
		            return null;
		        }
		        return cmsTginfoMenuReDomain;
		    }
		    /**
		     * The map goes to the mapper unchanged, so any paging or filter keys come from the
		     * caller. Returns null on failure, so callers must handle null as well as an empty
		     * list.
		     */
		    private List<CmsTginfoMenu> queryTginfoMenuModelPage(Map<String, Object> paramMap) {
		        try {
		            return cmsTginfoMenuMapper.query(paramMap);
		        } catch (Exception e) {
		            logger.error(SYS_CODE + ".queryTginfoMenuModel", e);
		            return null;
		        }
		    }
		    /**
		     * Returns 0 when the count query throws, so a failed count reads as an empty result.
		     */
		    private int countTginfoMenu(Map<String, Object> paramMap) {
		        int count = 0;
		        try {
		            count = cmsTginfoMenuMapper.count(paramMap);
		        } catch (Exception e) {
		            logger.error(SYS_CODE + ".countTginfoMenu", e);
		        }
		        return count;
		    }
		    /**
		     * Order matters: validation throws first with the joined messages as detail, then the
		     * copy, then defaults, so a generated code exists before the insert.
		     */
		    private CmsTginfoMenu createCmsTginfoMenu(CmsTginfoMenuDomain cmsTginfoMenuDomain) {
		        String errMsg = checkTginfoMenu(cmsTginfoMenuDomain);
		        if (StringUtils.isNotBlank(errMsg)) {
		            throw new ApiException(SYS_CODE + ".saveTginfoMenu.checkTginfoMenu", errMsg);
		        }
		        CmsTginfoMenu cmsTginfoMenu = makeTginfoMenu(cmsTginfoMenuDomain, null);
		        setTginfoMenuDefault(cmsTginfoMenu);
		        return cmsTginfoMenu;
		    }
		    /**
		     * Rmenu rows need both a name and a tenantCode; when both are blank the two messages
		     * are joined in that order into one string.
		     */
		    private String checkTginfoRmenu(CmsTginfoRmenuDomain cmsTginfoRmenuDomain) {
		        String errorMsg = "";
		        if (null == cmsTginfoRmenuDomain) {
		            return "参数为空";
		        }
		        
		        if (StringUtils.isBlank(cmsTginfoRmenuDomain.getTginfoRmenuName())) {
		            errorMsg += "TginfoRmenuName为空;";
		        }
		        
		        if (StringUtils.isBlank(cmsTginfoRmenuDomain.getTenantCode())) {
		            errorMsg += "TenantCode为空;";
		        }

		        return errorMsg;
		    }
			/**
			 * Same defaulting rules as setTginfoMenuDefault: state 0, creation time and a UUID
			 * code only when missing, modification time always.
			 */
			private void setTginfoRmenuDefault(CmsTginfoRmenu cmsTginfoRmenu) {
				 if (null == cmsTginfoRmenu) {
			            return;
			        }
				 if (null == cmsTginfoRmenu.getDataState()) {
			            cmsTginfoRmenu.setDataState(0);
			        }
				 if (null == cmsTginfoRmenu.getGmtCreate()) {
			            cmsTginfoRmenu.setGmtCreate(getSysDate());
			        }
			        cmsTginfoRmenu.setGmtModified(getSysDate());
			        if (StringUtils.isBlank(cmsTginfoRmenu.getTginfoRmenuCode())) {
			        	cmsTginfoRmenu.setTginfoRmenuCode(createUUIDString());
			        }

			}
		    /**
		     * Returns the Rmenu mapper's max code, or 0 when the query throws.
		     */
		    private int getTginfoRmenuMaxCode() {
		        int maxCode = 0;
		        try {
		            return this.cmsTginfoRmenuMapper.getMaxCode();
		        } catch (Exception e) {
		            logger.error(SYS_CODE+".getTginfoRmenuMaxCode", e);
		            return maxCode;
		        }
		    }
		    private void setTginfoRmenuUpdataDefault(CmsTginfoRmenu cmsTginfoRmenu) {
		        if (null == cmsTginfoRmenu) {
		            return;
		        }
		        cmsTginfoRmenu.setGmtModified(getSysDate());
			}
		    /**
		     * Unlike the menu insert, a failure here is not logged, only wrapped in ApiException.
		     */
		    private void saveTginfoRmenuModel(CmsTginfoRmenu cmsTginfoRmenu) throws ApiException {
		        if (null == cmsTginfoRmenu) {
		            return;
		        }
		        try {
		        	cmsTginfoRmenuMapper.insert(cmsTginfoRmenu);
		        } catch (Exception e) {
		            throw new ApiException(SYS_CODE + ".saveTginfoRmenuModel.ex", e);
		        }
		    }
		    /**
		     * Receives rows that saveTginfoRmenuBatch has already validated and defaulted; null or
		     * empty lists do nothing.
		     */
		    private void saveTginfoRmenuBatchModel(List<CmsTginfoRmenu> cmsTginfoRmenuList) throws ApiException {
				 if (null == cmsTginfoRmenuList || cmsTginfoRmenuList.isEmpty()) {
			            return;
			        }
			        try {
			        	cmsTginfoRmenuMapper.insertBatch(cmsTginfoRmenuList);
			        } catch (Exception e) {
			            throw new ApiException(SYS_CODE + ".saveTginfoRmenuBatchModel.ex", e);
			        }
			}
			  /**
			   * Null id or a query failure both return null.
			   */
			  private CmsTginfoRmenu getTginfoRmenuModelById(Integer tginfoRmenuId) {
			        if (null == tginfoRmenuId) {
			            return null;
			        }
			        try {
			        	return cmsTginfoRmenuMapper.selectByPrimaryKey(tginfoRmenuId);
			        } catch (Exception e) {
			            logger.error(SYS_CODE + ".getTginfoRmenuModelById", e);
			            return null;
			        }
			    }
			    /**
			     * Same lookup rules as the menu version; the failure log omits the map contents.
			     */
			    private CmsTginfoRmenu getTginfoRmenuModelByCode(Map<String, Object> map) {
			        if (null == map || map.isEmpty()) {
			            return null;
			        }
			        try {
			            return cmsTginfoRmenuMapper.getByCode(map);
			        } catch (Exception e) {
			            logger.error(SYS_CODE + ".getTginfoRmenuModelByCode", e);
			            return null;
			        }
			    }
			    /**
			     * The affected row count is ignored, so deleting a code with no row succeeds
			     * quietly. saveRmenu depends on this to clear any earlier copy before inserting,
			     * including the first time a menu is copied.
			     */
			    private void delTginfoRmenuModelByCode(Map<String, Object> map) {
			        if (null == map || map.isEmpty()) {
			            return;
			        }
			        try {
			            cmsTginfoRmenuMapper.delByCode(map);
			        } catch (Exception e) {
			            throw new ApiException(SYS_CODE + ".delTginfoRmenuModelByCode.ex", e);
			        }
			    }
			    /**
			     * Deleting by id must affect exactly one row, otherwise ".num" is thrown.
			     */
			    private void deleteTginfoRmenuModel(Integer tginfoRmenuId) throws ApiException {
			        if (null == tginfoRmenuId) {
			            return;
			        }
			        int num = 0;
			        try {
			            num = cmsTginfoRmenuMapper.deleteByPrimaryKey(tginfoRmenuId);
			        } catch (Exception e) {
			            throw new ApiException(SYS_CODE + ".deleteTginfoRmenuModel.ex", e);
			        }
			        if (1 != num) {
			            throw new ApiException(SYS_CODE + ".deleteTginfoRmenuModel.num");
			        }
			    }
			    /**
			     * Selective update by primary key; exactly one affected row is required.
			     */
			    private void updateTginfoRmenuModel(CmsTginfoRmenu cmsTginfoRmenu) throws ApiException {
			        if (null == cmsTginfoRmenu) {
			            return;
			        }
			        int num = 0;
			        try {
			            num = cmsTginfoRmenuMapper.updateByPrimaryKeySelective(cmsTginfoRmenu);
			        } catch (Exception e) {
			            throw new ApiException(SYS_CODE + ".updateTginfoRmenuModel.ex", e);
			        }
			        if (1 != num) {
			            throw new ApiException(SYS_CODE + ".updateTginfoRmenuModel.num");
			        }
			    }
			    /**
			     * Same state-change contract as the menu version: one or more rows accepted, zero
			     * throws, null id or state skips.
			     */
			    private void updateStateTginfoRmenuModel(Integer tginfoRmenuId, Integer dataState, Integer oldDataState) throws ApiException {
			        if (null == tginfoRmenuId || null == dataState) {
			            return;
			        }
			        Map<String, Object> paramMap = new HashMap<String, Object>();
			        paramMap.put("tginfoRmenuId", tginfoRmenuId);
			        paramMap.put("dataState", dataState);
			        paramMap.put("oldDataState", oldDataState);
			        int num = 0;
			        try {
			            num = cmsTginfoRmenuMapper.updateStateByPrimaryKey(paramMap);
			        } catch (Exception e) {
			            throw new ApiException(SYS_CODE + ".updateStateTginfoRmenuModel.ex", e);
			        }
			        if (num<=0) {
			            throw new ApiException(SYS_CODE + ".updateStateTginfoRmenuModel.null");
			        }
			    }
			    /**
			     * Keyed by tenant and code; tenantCode is not checked and may go into the map as
			     * null.
			     */
			    private void updateStateTginfoRmenuModelByCode(String tenantCode, String tginfoRmenuCode, Integer dataState, Integer oldDataState) throws ApiException {
			        if (StringUtils.isBlank(tginfoRmenuCode) || null == dataState) {
			            return;
			        }
			        Map<String, Object> paramMap = new HashMap<String, Object>();
			        paramMap.put("tenantCode", tenantCode);
			        paramMap.put("tginfoRmenuCode", tginfoRmenuCode);
			        paramMap.put("dataState", dataState);
			        paramMap.put("oldDataState", oldDataState);
			        int num = 0;
			        try {
			            num = cmsTginfoRmenuMapper.updateStateByCode(paramMap);
			        } catch (Exception e) {
			            throw new ApiException(SYS_CODE + ".updateStateTginfoRmenuModelByCode.ex", e);
			        }
			        if (num<=0) {
			            throw new ApiException(SYS_CODE + ".updateStateTginfoRmenuModelByCode.null");
			        }
			    }
			    /**
			     * Copies onto the old row for updates or onto a new model for inserts; copy
			     * failures are logged and yield null.
			     */
			    private CmsTginfoRmenu makeTginfoRmenu(CmsTginfoRmenuDomain cmsTginfoRmenuDomain, CmsTginfoRmenu oldCmsTginfoRmenu) {
			        if (null == cmsTginfoRmenuDomain) {
			            return null;
			        }
			        CmsTginfoRmenu cmsTginfoRmenu = oldCmsTginfoRmenu;
			        if (null == cmsTginfoRmenu){
			        	cmsTginfoRmenu = new CmsTginfoRmenu();
			        }
			        try {
			            BeanUtils.copyAllPropertys(cmsTginfoRmenu, cmsTginfoRmenuDomain);
			        } catch (Exception e) {
			            logger.error(SYS_CODE + ".makeTginfoRmenu", e);
			            return null;
			        }
			        return cmsTginfoRmenu;
			    }
			    /**
			     * Bean copy into the return type; null input or a copy failure yields null.
			     */
			    private CmsTginfoRmenuReDomain makeCmsTginfoRmenuReDomain(CmsTginfoRmenu cmsTginfoRmenu) {
			        if (null == cmsTginfoRmenu) {
			            return null;
			        }
			        CmsTginfoRmenuReDomain cmsTginfoRmenuReDomain = new CmsTginfoRmenuReDomain();
			        try {
			            BeanUtils.copyAllPropertys(cmsTginfoRmenuReDomain, cmsTginfoRmenu);
			        } catch (Exception e) {
			            logger.error(SYS_CODE + ".makeCmsTginfoRmenuReDomain", e);
			            return null;
			        }
			        return cmsTginfoRmenuReDomain;
			    }
			    /**
			     * Backs both paging and tree building: with only a parent code and a tenant it
			     * returns every child of that node. Returns null on failure.
			     */
			    private List<CmsTginfoRmenu> queryTginfoRmenuModelPage(Map<String, Object> paramMap) {
			        try {
			            return cmsTginfoRmenuMapper.query(paramMap);
			        } catch (Exception e) {
			            logger.error(SYS_CODE + ".queryTginfoRmenuModel", e);
			            return null;
			        }
			    }
			    /**
			     * Returns 0 if the count query throws.
			     */
			    private int countTginfoRmenu(Map<String, Object> paramMap) {
			        int count = 0;
			        try {
			            count = cmsTginfoRmenuMapper.count(paramMap);
			        } catch (Exception e) {
			            logger.error(SYS_CODE + ".countTginfoRmenu", e);
			        }
			        return count;
			    }
			    /**
			     * Validate, copy, then default; invalid input throws before any model is built.
			     */
			    private CmsTginfoRmenu createCmsTginfoRmenu(CmsTginfoRmenuDomain cmsTginfoRmenuDomain) {
			        String errMsg = checkTginfoRmenu(cmsTginfoRmenuDomain);
			        if (StringUtils.isNotBlank(errMsg)) {
			            throw new ApiException(SYS_CODE + ".saveTginfoRmenu.checkTginfoRmenu", errMsg);
			        }
			        CmsTginfoRmenu cmsTginfoRmenu = makeTginfoRmenu(cmsTginfoRmenuDomain, null);
			        setTginfoRmenuDefault(cmsTginfoRmenu);
			        return cmsTginfoRmenu;
			    }
			    
			    
			    
			    /**
			     * The parent is inserted before its children so each child can take the parent's
			     * code, possibly a freshly generated UUID, as its parent code. Children are saved
			     * recursively, so nested lists of any depth are stored top-down. Returns the code
			     * of the top row. An exception in a child propagates after earlier rows were
			     * already inserted.
			     */
			    public String saveTginfoMenu(CmsTginfoMenuDomain cmsTginfoMenuDomain) throws ApiException {
			    	CmsTginfoMenu cmsTginfoMenu = createCmsTginfoMenu(cmsTginfoMenuDomain);
			    	saveTginfoMenuModel(cmsTginfoMenu);
			    	saveTginfoMenuChildren(cmsTginfoMenu,cmsTginfoMenuDomain.getCmsTginfoMenuDomainList());
			        return cmsTginfoMenu.getTginfoMenuCode();
			    }
			    /**
			     * Stores a ready-made model: defaults then insert, with no validation and no
			     * children.
			     */
			    public String saveTginfoMenuMode(CmsTginfoMenu cmsTginfoMenu) throws ApiException {
			    	setTginfoMenuDefault(cmsTginfoMenu);
			    	saveTginfoMenuModel(cmsTginfoMenu);
			        return cmsTginfoMenu.getTginfoMenuCode();
			    }
			    /**
			     * Each child's tenantCode and parent code are overwritten from the saved parent,
			     * so children always inherit the parent's tenant even if they set their own. A
			     * null parent or an empty list stops here.
			     */
			    private void saveTginfoMenuChildren(CmsTginfoMenu cmsTginfoMenu,List<CmsTginfoMenuDomain> cmsTginfoMenuDomainList) {
			    	if(ListUtil.isEmpty(cmsTginfoMenuDomainList)||null==cmsTginfoMenu){
			    		return;
			    	}
			    	for(CmsTginfoMenuDomain cmsTginfoMenuDomain:cmsTginfoMenuDomainList){
			    		cmsTginfoMenuDomain.setTenantCode(cmsTginfoMenu.getTenantCode());
			    		cmsTginfoMenuDomain.setTginfoMenuPcode(cmsTginfoMenu.getTginfoMenuCode());
				    	saveTginfoMenu(cmsTginfoMenuDomain);
			    	}
			    }
			    /**
			     * Per item: insert the whole tree, move its top row from state 0 to 2 (which
			     * copies it into Rmenu and patches the cache), then publish HTML when a menu code
			     * plus a details or index code is present. Returns the code of the last item, or
			     * null for a null or empty list.
			     */
			    public String saveTginfoMenuBatch(List<CmsTginfoMenuDomain> cmsTginfoMenuDomainList) throws ApiException {
					if (null != cmsTginfoMenuDomainList && !cmsTginfoMenuDomainList.isEmpty()) {
						String code="";
						for (CmsTginfoMenuDomain cmsTginfoMenuDomain : cmsTginfoMenuDomainList) {
							code=saveTginfoMenu(cmsTginfoMenuDomain);
							// oldDataState 0 matches the state setTginfoMenuDefault gave the row
							// when the domain carried none; changing to 2 triggers saveRmenu.
							updateTginfoMenuStateByCode(cmsTginfoMenuDomain.getTenantCode(), code, 2, 0);
							// The model is rebuilt from the domain and given the saved code,
							// because a UUID generated during saving exists only on the saved
							// model, not on the domain.
							CmsTginfoMenu cmsTginfoMenu=makeTginfoMenu(cmsTginfoMenuDomain, null);
							cmsTginfoMenu.setTginfoMenuCode(code);
							if(StringUtils.isNotBlank(cmsTginfoMenu.getMenuCode())&&(StringUtils.isNotBlank(cmsTginfoMenu.getMenuDetailsCode()) || StringUtils.isNotBlank(cmsTginfoMenu.getMenuIndexCode()))){
								updateReleaseHtml(cmsTginfoMenu);
							}
							
						}
						return code;
					}
					   return null;
			    }
			    
			    /**
			     * The state change runs first; only when the new state is 2 is the row reloaded
			     * and copied into Rmenu. Other states leave Rmenu and the cache alone. If the
			     * reload finds nothing, saveRmenu does nothing.
			     */
			    public void updateTginfoMenuState(Integer tginfoMenuId, Integer dataState, Integer oldDataState) throws ApiException {
			    	updateStateTginfoMenuModel(tginfoMenuId, dataState,oldDataState);
			    	if(null!=dataState&&2==dataState){
			    		CmsTginfoMenu cmsTginfoMenu=getTginfoMenu(tginfoMenuId);
				    	saveRmenu(cmsTginfoMenu);
			    	}
			    }
			    /**
			     * Same as the id-based version: for state 2 the row is reloaded by tenant and code
			     * and copied into Rmenu.
			     */
			    public void updateTginfoMenuStateByCode(String tenantCode, String tginfoMenuCode, Integer dataState, Integer oldDataState) throws ApiException {
			    	 updateStateTginfoMenuModelByCode(tenantCode,tginfoMenuCode,dataState,oldDataState);
			    	 if(null!=dataState&&2==dataState){
			    		 CmsTginfoMenu cmsTginfoMenu=getTginfoMenuByCode(tenantCode, tginfoMenuCode);
				    	saveRmenu(cmsTginfoMenu);
			    	}
			    }
			    /**
			     * Builds an Rmenu domain from the menu: a bean copy for properties sharing names,
			     * then explicit copies of code, parent code, name, order and remark, whose names
			     * differ between the two types. The Rmenu code equals the menu code, so tenant
			     * plus code links both tables. For example, a menu with code "abc" and parent "-1"
			     * becomes an Rmenu root with code "abc".
			     */
			    private void saveRmenu(CmsTginfoMenu cmsTginfoMenu ) {
			    	if(null==cmsTginfoMenu){
			    		return ;
			    	}
			    	
			    	CmsTginfoRmenuDomain cmsTginfoRmenuDomain=new CmsTginfoRmenuDomain();
			    	try {
						BeanUtils.copyAllPropertys(cmsTginfoRmenuDomain, cmsTginfoMenu);
					} catch (Exception e) {
						throw new ApiException(SYS_CODE+".saveRmenu.ex",e);
					}
			    	cmsTginfoRmenuDomain.setTginfoRmenuCode(cmsTginfoMenu.getTginfoMenuCode());
			    	cmsTginfoRmenuDomain.setTginfoRmenuPcode(cmsTginfoMenu.getTginfoMenuPcode());
			    	cmsTginfoRmenuDomain.setTginfoRmenuName(cmsTginfoMenu.getTginfoMenuName());
			    	cmsTginfoRmenuDomain.setTginfoRmenuOrder(cmsTginfoMenu.getTginfoMenuOrder());
			    	cmsTginfoRmenuDomain.setTginfoRmenuRemark(cmsTginfoMenu.getTginfoMenuRemark());
			    	
			    	// The delete ignores row counts, so the first copy and later re-copies both
			    	// work; saveTginfoRmenu then validates name and tenant, inserts, and patches
			    	// the cache.
			    	deleteTginfoRmenuByCode(cmsTginfoRmenuDomain.getTenantCode(), cmsTginfoRmenuDomain.getTginfoRmenuCode());
			    	saveTginfoRmenu(cmsTginfoRmenuDomain);
			    }
			    /**
			     * Validate, load by id (a missing row throws ".null"), copy the domain onto the
			     * loaded row, stamp gmtModified, and require exactly one updated row. Rmenu and
			     * the cache are not touched here; they change only when the state becomes 2.
			     */
			    public void updateTginfoMenu(CmsTginfoMenuDomain cmsTginfoMenuDomain) throws ApiException {
			    	String errMsg = checkTginfoMenu(cmsTginfoMenuDomain);
			    	   if (StringUtils.isNotBlank(errMsg)) {
				    	    throw new ApiException(SYS_CODE + ".updateTginfoMenu.checkTginfoMenu", errMsg);
				    	   }
				    	   CmsTginfoMenu oldCmsTginfoMenu = getTginfoMenuModelById(cmsTginfoMenuDomain.getTginfoMenuId());
				    	   if (null == oldCmsTginfoMenu) {
				    	    throw new ApiException(SYS_CODE + ".updateTginfoMenu.null", "数据为空");
				    	   }
				    	   CmsTginfoMenu cmsTginfoMenu = makeTginfoMenu(cmsTginfoMenuDomain, oldCmsTginfoMenu);
				    	   setTginfoMenuUpdataDefault(cmsTginfoMenu);
				    	   updateTginfoMenuModel(cmsTginfoMenu);
			    }
			    public CmsTginfoMenu getTginfoMenu(Integer tginfoMenuId) {
			        return getTginfoMenuModelById(tginfoMenuId);
			    }
			    /**
			     * The row is read before deletion because the cache patch afterwards needs its
			     * tenant and code. A missing id throws before any delete runs.
			     */
			    public void deleteTginfoMenu(Integer tginfoMenuId) throws ApiException {
			    	CmsTginfoMenu cmsTginfoMenu=getTginfoMenu(tginfoMenuId);
						if (null == cmsTginfoMenu) {
							throw new ApiException(SYS_CODE + ".deleteTginfoMenu.cmsTginfoMenu", "数据为空");
						}
						deleteTginfoMenuModel(tginfoMenuId);
						
						updateDelCache(cmsTginfoMenu);
			    }
			    /**
			     * Runs the list query and the count query with the same map. Either failing yields
			     * a null list or a count of 0 rather than an exception; only the record count is
			     * set on PageTools.
			     */
			    public QueryResult<CmsTginfoMenu> queryTginfoMenuPage(Map<String, Object> map) {
			    	List<CmsTginfoMenu> cmsTginfoMenuList = queryTginfoMenuModelPage(map);
			        QueryResult<CmsTginfoMenu> queryResult = new QueryResult<CmsTginfoMenu>();
			        PageTools pageTools = new PageTools();
			        pageTools.setRecordCount(countTginfoMenu(map));
			        queryResult.setPageTools(pageTools);
			        queryResult.setList(cmsTginfoMenuList);
			        return queryResult;
			    }
			    /**
			     * Both keys are put even when null; getTginfoMenuModelByCode only rejects an empty
			     * map.
			     */
			    public CmsTginfoMenu getTginfoMenuByCode(String tenantCode, String tginfoMenuCode) throws ApiException {
			    	Map<String, Object> map = new HashMap<String, Object>();
					map.put("tenantCode", tenantCode);
					map.put("tginfoMenuCode", tginfoMenuCode);
			        return getTginfoMenuModelByCode(map);
			    }
			    /**
			     * The existence check gives a missing code its own error instead of the ".num"
			     * error from the delete, which still requires exactly one row.
			     */
			    public void deleteTginfoMenuByCode(String tenantCode, String tginfoMenuCode) throws ApiException {
			    	CmsTginfoMenu cmsTginfoMenu=getTginfoMenuByCode(tenantCode,tginfoMenuCode);
					if (null == cmsTginfoMenu) {
						throw new ApiException(SYS_CODE + ".deleteTginfoMenuByCode.cmsTginfoMenu", "数据为空");
					}
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("tenantCode", tenantCode);
					map.put("tginfoMenuCode", tginfoMenuCode);
					delTginfoMenuModelByCode(map);
					
					updateDelCache(cmsTginfoMenu);
			    }
			    /**
			     * Because an Rmenu copy shares the menu's tenant and code, the Rmenu row is looked
			     * up that way and its node is removed from the cached tree. If no copy exists,
			     * nothing happens.
			     */
			    private void updateDelCache(CmsTginfoMenu cmsTginfoMenu) {
			    	if(null==cmsTginfoMenu){
			    		return ;
			    	}
			    	CmsTginfoRmenu cmsTginfoRmenu=getTginfoRmenuByCode(cmsTginfoMenu.getTenantCode(), cmsTginfoMenu.getTginfoMenuCode());
			    	if(null==cmsTginfoRmenu){
			    		return ;
			    	}
			    	updateCache(cmsTginfoRmenu,true);
			    }
			    /**
			     * The cache field is tginfoCode + "-" + tenantCode, e.g. "T1" and "ten1" give
			     * "T1-ten1" inside the map named by cachekey. A blank entry means nothing happens:
			     * this method never creates entries, only loadcache does.
			     */
			    private void updateCache(CmsTginfoRmenu cmsTginfoRmenu,boolean del) {
			    	if(null==cmsTginfoRmenu){
			    		return;
			    	}
			    	String json=DisUtil.getMap(cachekey, cmsTginfoRmenu.getTginfoCode()+"-"+cmsTginfoRmenu.getTenantCode());
					if(StringUtils.isNotBlank(json)){
						List<CmsTginfoRmenuReDomain> cachermenuList=JsonUtil.buildNormalBinder().getJsonToList(json, CmsTginfoRmenuReDomain.class);
								if(null!=cachermenuList&&!cachermenuList.isEmpty()){
									// The parsed list is changed in place, and the whole list is
									// serialized back even when no node matched.
									updateCache(cmsTginfoRmenu,cachermenuList,del);
									DisUtil.setMap(cachekey, cmsTginfoRmenu.getTginfoCode()+"-"+cmsTginfoRmenu.getTenantCode(),JsonUtil.buildNormalBinder().toJson(cachermenuList));
								}
					}
			    }
			    /**
			     * Validate, default, insert, then patch the cache. Because updateCache only edits
			     * or removes existing nodes, a new row shows up in the cache only if a node with
			     * the same tenant and code is already cached, as when saveRmenu replaces an
			     * earlier copy, or after loadcache runs.
			     */
			    public String saveTginfoRmenu(CmsTginfoRmenuDomain cmsTginfoRmenuDomain) throws ApiException {
			        CmsTginfoRmenu cmsTginfoRmenu = createCmsTginfoRmenu(cmsTginfoRmenuDomain);
			        
			        saveTginfoRmenuModel(cmsTginfoRmenu);
			        updateCache(cmsTginfoRmenu,false);
			        return cmsTginfoRmenu.getTginfoRmenuCode();
			    }
			    
			    
			    
			    
			    
			    
			    /**
			     * Depth-first walk over the cached nodes. At the first node in a list matching
			     * both code and tenant, the node is either removed or overwritten with the row's
			     * properties (copy errors are ignored), then the method returns. Returning right
			     * after the removal ends the loop, so the list is not iterated again after being
			     * changed. A match inside a child's subtree only returns from that level, so the
			     * parent's loop goes on to later siblings. Null or empty children end the
			     * recursion.
			     */
			    private void updateCache(CmsTginfoRmenu cmsTginfoRmenu, List<CmsTginfoRmenuReDomain> cachermenuList,boolean del) {
			    	if(null==cmsTginfoRmenu||null==cachermenuList||cachermenuList.isEmpty()){
			    		return;
			    	}
			    for(CmsTginfoRmenuReDomain cmsTginfoRmenuReDomain:cachermenuList){
			    	if(cmsTginfoRmenuReDomain.getTginfoRmenuCode().equals(cmsTginfoRmenu.getTginfoRmenuCode())&&cmsTginfoRmenuReDomain.getTenantCode().equals(cmsTginfoRmenu.getTenantCode())){
			    		if(del){
			    			cachermenuList.remove(cmsTginfoRmenuReDomain);
			    		}else{
			    			try {
								BeanUtils.copyAllPropertys(cmsTginfoRmenuReDomain, cmsTginfoRmenu);
							} catch (Exception e) {
							}	
			    		}
			    		return ;
			    	}
			    	updateCache(cmsTginfoRmenu,cmsTginfoRmenuReDomain.getChildren(),del);
					}
			    }
			    /**
			     * Every row is validated and defaulted before the single insertBatch, so one
			     * invalid row throws before anything is inserted. Returns the last row's code, or
			     * null for a null or empty list. The cache is not patched here.
			     */
			    public String saveTginfoRmenuBatch(List<CmsTginfoRmenuDomain> cmsTginfoRmenuDomainList) throws ApiException {
			    	if (null != cmsTginfoRmenuDomainList && !cmsTginfoRmenuDomainList.isEmpty()) {
			    		List<CmsTginfoRmenu> cmsTginfoRmenuList=new ArrayList<>();
			    		String code="";
			    		for(CmsTginfoRmenuDomain cmsTginfoRmenuDomain:cmsTginfoRmenuDomainList){
			    			CmsTginfoRmenu cmsTginfoRmenu =createCmsTginfoRmenu(cmsTginfoRmenuDomain);
			    			code=cmsTginfoRmenu.getTginfoRmenuCode();
			    			cmsTginfoRmenuList.add(cmsTginfoRmenu);
			    		}
			    		saveTginfoRmenuBatchModel(cmsTginfoRmenuList);
					 return code;
			    	}
					return null;
			    }
			    /**
			     * Unlike the menu state change, only the stored state changes; no copy and no
			     * cache work follow.
			     */
			    public void updateTginfoRmenuState(Integer tginfoRmenuId, Integer dataState, Integer oldDataState) throws ApiException {
			        updateStateTginfoRmenuModel(tginfoRmenuId, dataState,oldDataState);
			    }
			    public void updateTginfoRmenuStateByCode(String tenantCode, String tginfoRmenuCode, Integer dataState, Integer oldDataState) throws ApiException {
			         updateStateTginfoRmenuModelByCode(tenantCode,tginfoRmenuCode,dataState,oldDataState);
			    }
			    /**
			     * Same steps as updateTginfoMenu for the Rmenu table, followed by a patch of the
			     * matching cached node.
			     */
			    public void updateTginfoRmenu(CmsTginfoRmenuDomain cmsTginfoRmenuDomain) throws ApiException {
			    	String errMsg = checkTginfoRmenu(cmsTginfoRmenuDomain);
			    	   if (StringUtils.isNotBlank(errMsg)) {
				    	    throw new ApiException(SYS_CODE + ".updateTginfoRmenu.checkTginfoRmenu", errMsg);
				    	   }
				    	   CmsTginfoRmenu oldCmsTginfoRmenu = getTginfoRmenuModelById(cmsTginfoRmenuDomain.getTginfoRmenuId());
				    	   if (null == oldCmsTginfoRmenu) {
				    	    throw new ApiException(SYS_CODE + ".updateTginfoRmenu.null", "数据为空");
				    	   }
				    	   CmsTginfoRmenu cmsTginfoRmenu = makeTginfoRmenu(cmsTginfoRmenuDomain, oldCmsTginfoRmenu);
				    	   setTginfoRmenuUpdataDefault(cmsTginfoRmenu);
				    	   updateTginfoRmenuModel(cmsTginfoRmenu);
				    	   updateCache(cmsTginfoRmenu,false);
			    }
			    public CmsTginfoRmenu getTginfoRmenu(Integer tginfoRmenuId) {
			        return getTginfoRmenuModelById(tginfoRmenuId);
			    }
			    /**
			     * Requires exactly one deleted row; the cache is not patched.
			     */
			    public void deleteTginfoRmenu(Integer tginfoRmenuId) throws ApiException {
			    	 deleteTginfoRmenuModel(tginfoRmenuId);
			    }
			    /**
			     * Same paging contract as queryTginfoMenuPage: a null list or a count of 0 on
			     * failure.
			     */
			    public QueryResult<CmsTginfoRmenu> queryTginfoRmenuPage(Map<String, Object> map) {
			    	List<CmsTginfoRmenu> cmsTginfoRmenuList = queryTginfoRmenuModelPage(map);
			        QueryResult<CmsTginfoRmenu> queryResult = new QueryResult<CmsTginfoRmenu>();
			        PageTools pageTools = new PageTools();
			        pageTools.setRecordCount(countTginfoRmenu(map));
			        queryResult.setPageTools(pageTools);
			        queryResult.setList(cmsTginfoRmenuList);
			        return queryResult;
			    }
			    public CmsTginfoRmenu getTginfoRmenuByCode(String tenantCode, String tginfoRmenuCode) throws ApiException {
			    	Map<String, Object> map = new HashMap<String, Object>();
					map.put("tenantCode", tenantCode);
					map.put("tginfoRmenuCode", tginfoRmenuCode);
			        return getTginfoRmenuModelByCode(map);
			    }
			    /**
			     * No existence check and no row-count check, so a code without a row passes
			     * silently; the cache is left as it is.
			     */
			    public void deleteTginfoRmenuByCode(String tenantCode, String tginfoRmenuCode) throws ApiException {
			    	Map<String, Object> map = new HashMap<String, Object>();
					map.put("tenantCode", tenantCode);
					map.put("tginfoRmenuCode", tginfoRmenuCode);
			        delTginfoRmenuModelByCode(map);
			    }
	    /**
	     * Root menus are rows with parent code "-1". Tenant and tginfoCode are both required, and
	     * a blank value or no roots returns null. Each root gets its children by recursive
	     * queries, one query per node. Children are matched by parent code and tenant only, not by
	     * tginfoCode.
	     */
	    public List<CmsTginfoMenuReDomain> queryTginfoMenuTree(String tenantCode, String tginfoCode) throws ApiException {
			 if(StringUtils.isBlank(tginfoCode)||StringUtils.isBlank(tenantCode)){
				 return null;
			 }
			 Map<String, Object> map = new HashMap<>();
			 map.put("tenantCode", tenantCode);
			 map.put("tginfoCode", tginfoCode);
			 map.put("tginfoMenuPcode", "-1");
			 List<CmsTginfoMenu> menulist=this.queryTginfoMenuModelPage(map);
			 if(ListUtil.isEmpty(menulist)){
				 return null;
			 }
			 List<CmsTginfoMenuReDomain> relist=new ArrayList<>();
		   for(CmsTginfoMenu cmsTginfoMenu:menulist){
			   CmsTginfoMenuReDomain cmsTginfoMenuReDomain=makeMenu(cmsTginfoMenu);
			   makeMenuChild(cmsTginfoMenuReDomain);
			   relist.add(cmsTginfoMenuReDomain);
		   }
	     return relist;
	    }
	    /**
	     * Three mapper calls in a fixed order: update the tginfo row, delete every menu with its
	     * tginfoCode, then insert the new list. Mapper exceptions propagate unwrapped, and the
	     * rows are inserted as given, without defaults.
	     */
	    public void repalaceNewMenu(List<CmsTginfoMenu> cmsTginfoMenuList,CmsTginfo cmsTginfo) throws ApiException {
			 cmsTginfoMapper.updateByPrimaryKeySelective(cmsTginfo);
			 cmsTginfoMenuMapper.delByTginfoCode(cmsTginfo.getTginfoCode());
			 
			 cmsTginfoMenuMapper.insertBatch(cmsTginfoMenuList);
	    }
	    
	    
			/**
			 * Name of the distributed map; each field is "tginfoCode-tenantCode" and holds a JSON
			 * list of root nodes with their nested children.
			 */
			private String cachekey="cms_tginfo_rmenu_cache";
		    /**
		     * Queries every root Rmenu row (parent "-1", across all tenants), groups them by field
		     * key, builds each tree, and writes all fields in one setMap call. For example, roots
		     * A and B under T1/ten1 and C under T2/ten1 give fields "T1-ten1" [A,B] and "T2-ten1"
		     * [C]. A failed query (null) is treated like no roots: DisUtil.delVer is called on
		     * cachekey and the method returns.
		     */
		    public void loadcache() {
		    	Map<String, Object> map = new HashMap<>();
				 map.put("tginfoRmenuPcode", "-1");
				 List<CmsTginfoRmenu> rmenulist=this.queryTginfoRmenuModelPage(map);
			if(rmenulist==null||rmenulist.isEmpty()){
				DisUtil.delVer(cachekey);	
				return;
			}
				Map<String,String> mmap=new HashMap<>();
				Map<String,List<CmsTginfoRmenuReDomain>> menumap=new HashMap<>();
				for(CmsTginfoRmenu cmsTginfoRmenu:rmenulist){
					String mkey=cmsTginfoRmenu.getTginfoCode()+"-"+cmsTginfoRmenu.getTenantCode();
					CmsTginfoRmenuReDomain cmsTginfoRmenuReDomain=make(cmsTginfoRmenu);
					makeChild(cmsTginfoRmenuReDomain);
					List<CmsTginfoRmenuReDomain> cachermenuList=menumap.get(mkey);
					if(null==cachermenuList){
						 cachermenuList=new ArrayList<>();
						 menumap.put(mkey, cachermenuList);
					}
					// A node whose bean copy failed is null and is left out, but its key still
					// gets a list, possibly an empty one.
					if(null!=cmsTginfoRmenuReDomain){
						cachermenuList.add(cmsTginfoRmenuReDomain);
					}
				}
				if(null!=menumap&&!menumap.isEmpty()){
					for(String key:menumap.keySet()){
						mmap.put(key, JsonUtil.buildNormalBinder().toJson(menumap.get(key)));
					}
					DisUtil.setMap(cachekey, mmap);
					return;
				}
				return ;
		    }
		    /**
		     * Children are found by parent code and tenant, and grandchildren by recursion through
		     * makeChildList. A node without children keeps children unset, and updateCache treats
		     * that as a leaf.
		     */
		    private void makeChild(CmsTginfoRmenuReDomain cmsTginfoRmenuReDomain) {
		    	if(null==cmsTginfoRmenuReDomain){
		    		return ;
		    	}
		    	Map<String, Object> map = new HashMap<>();
				 map.put("tginfoRmenuPcode", cmsTginfoRmenuReDomain.getTginfoRmenuCode());
				 map.put("tenantCode", cmsTginfoRmenuReDomain.getTenantCode());
				 List<CmsTginfoRmenu> rmenulist=this.queryTginfoRmenuModelPage(map);
				 if(rmenulist!=null&&!rmenulist.isEmpty()){
					 cmsTginfoRmenuReDomain.setChildren(makeChildList(rmenulist));
				 }
		    }
		    
		    /**
		     * Turns rows into nodes and recurses into each one; nodes whose copy failed are
		     * dropped. Null or empty input returns null.
		     */
		    private List<CmsTginfoMenuReDomain> makeMenuChildList(List<CmsTginfoMenu> rmenulist) {
		    	  if(rmenulist!=null&&!rmenulist.isEmpty()){
		    		  List<CmsTginfoMenuReDomain> cachermenuList=new ArrayList<>();
				for(CmsTginfoMenu cmsTginfoRmenu:rmenulist){
					CmsTginfoMenuReDomain cmsTginfoRmenuReDomain=makeMenu(cmsTginfoRmenu);
					makeMenuChild(cmsTginfoRmenuReDomain);
					if(null!=cmsTginfoRmenuReDomain){
						cachermenuList.add(cmsTginfoRmenuReDomain);
					}
				}
				return cachermenuList;
		    	  }
		    	  return null;
		}
		    	  /**
		    	   * Same child lookup as makeChild but against the working menu table, used by
		    	   * queryTginfoMenuTree.
		    	   */
		    	  private void makeMenuChild(CmsTginfoMenuReDomain cmsTginfoMenuReDomain) {
		    	    	if(null==cmsTginfoMenuReDomain){
		    	    		return ;
		    	    	}
		    	    	Map<String, Object> map = new HashMap<>();
		    			 map.put("tginfoMenuPcode", cmsTginfoMenuReDomain.getTginfoMenuCode());
		    			 map.put("tenantCode", cmsTginfoMenuReDomain.getTenantCode());
		    			 List<CmsTginfoMenu> rmenulist=this.queryTginfoMenuModelPage(map);
		    			 if(rmenulist!=null&&!rmenulist.isEmpty()){
		    				 cmsTginfoMenuReDomain.setChildren(makeMenuChildList(rmenulist));
		    			 }
		    	    }
		    /**
		     * Turns Rmenu rows into nodes, recursing into each; failed copies are dropped, and
		     * null or empty input returns null.
		     */
		    private List<CmsTginfoRmenuReDomain> makeChildList(List<CmsTginfoRmenu> rmenulist) {
		    	if(rmenulist!=null&&!rmenulist.isEmpty()){
		    		List<CmsTginfoRmenuReDomain> cachermenuList=new ArrayList<>();
				for(CmsTginfoRmenu cmsTginfoRmenu:rmenulist){
					CmsTginfoRmenuReDomain cmsTginfoRmenuReDomain=make(cmsTginfoRmenu);
					makeChild(cmsTginfoRmenuReDomain);
					if(null!=cmsTginfoRmenuReDomain){
						cachermenuList.add(cmsTginfoRmenuReDomain);
					}
				}
				return cachermenuList;
		    	}
		    	return null;
		    }
			/**
			 * A copy failure returns null without logging; the list builders skip such nulls.
			 */
			private CmsTginfoRmenuReDomain make(CmsTginfoRmenu cmsTginfoRmenu ) {
				if(null==cmsTginfoRmenu){
		    		return null;
		    	}
		    	CmsTginfoRmenuReDomain cmsTginfoRmenuReDomain=new CmsTginfoRmenuReDomain();
		    	try {
					BeanUtils.copyAllPropertys(cmsTginfoRmenuReDomain, cmsTginfoRmenu);
				} catch (Exception e) {
					return null;
				}
		    	return cmsTginfoRmenuReDomain; 
			}
			/**
			 * Same conversion for working menu rows; failures return null unlogged.
			 */
			private CmsTginfoMenuReDomain makeMenu(CmsTginfoMenu cmsTginfoMenu ) {
				if(null==cmsTginfoMenu){
		    		return null;
		    	}
				CmsTginfoMenuReDomain cmsTginfoMenuReDomain=new CmsTginfoMenuReDomain();
		    	try {
					BeanUtils.copyAllPropertys(cmsTginfoMenuReDomain, cmsTginfoMenu);
				} catch (Exception e) {
					return null;
				}
		    	return cmsTginfoMenuReDomain; 
			}
		    /**
		     * Loads the menu by id and publishes it; a missing row throws before anything is sent.
		     */
		    public void updateTginfoMenuRel(Integer tginfoMenuId) {
		    	CmsTginfoMenu cmsTginfoMenu=getTginfoMenuModelById( tginfoMenuId);
				if(null==cmsTginfoMenu){
					throw new ApiException(SYS_CODE + ".updateTginfoMenuRel.null", "数据为空");
				}
			updateReleaseHtml(cmsTginfoMenu);	
			}
			/**
			 * Builds the publish request: fixed type and code keys, the menu code and tenant, a
			 * filename from the last path segment of menuAction, and a filepath from the last
			 * segment of menuJspath. For example, menuAction "site/news/list.html" gives filename
			 * "list.html". The whole model is serialized as htmlcontOpparam, and the params JSON
			 * is wrapped under "htmlRelease" and passed to internalInvoke.
			 */
			private void updateReleaseHtml(CmsTginfoMenu cmsTginfoMenu) {
				Map<String, Object> map = new HashMap<>();
	    		Map<String, Object> params = new HashMap<>();
	    		params.put("htmldataMenutype", "TGM");
	    		params.put("htmldataMenu",cmsTginfoMenu.getTginfoMenuCode());
	    		params.put("htmldataCode","CmsTginfoMenu");
	    		params.put("tenantCode", cmsTginfoMenu.getTenantCode());
				String filename="";
				if(StringUtils.isNotBlank(cmsTginfoMenu.getMenuAction())){
					// String.split drops trailing empty parts, so "a/b/" yields ["a","b"] and the
					// filename "b".
					String[] atcionS=cmsTginfoMenu.getMenuAction().split("/");
					filename=atcionS[atcionS.length-1];
					 
					 // When the segment contains the htmldataFilename placeholder, every
					 // occurrence is replaced by menuCode; other segments are used as they are.
					 if(StringUtils.isNotBlank(filename)&&filename.indexOf("$\u007B" + "htmldataFilename" + "\u007D")>=0){
						 filename=filename.replace("$\u007B" + "htmldataFilename" + "\u007D", cmsTginfoMenu.getMenuCode());
					 }
					 
					
				}
				String filepath="";
				if(StringUtils.isNotBlank(cmsTginfoMenu.getMenuJspath())){
					String[] atcionS=cmsTginfoMenu.getMenuJspath().split("/");
					filepath=atcionS[atcionS.length-1];
					 
					 // Same placeholder rule for the filepath segment; a blank menuJspath leaves
					 // filepath as "", and it is still sent.
					 if(StringUtils.isNotBlank(filepath)&&filepath.indexOf("$\u007B" + "htmldataFilepath" + "\u007D")>=0){
						 filepath=filepath.replace("$\u007B" + "htmldataFilepath" + "\u007D", cmsTginfoMenu.getMenuCode());
					 }
					 
					
				}
				// A blank filename, such as from a missing menuAction, ends the method without any
				// publish call.
				if(StringUtils.isBlank(filename)){
					return ;
				}
				 params.put("htmldataFilename", filename);
				
	    		 params.put("htmlcontOpparam",JsonUtil.buildNormalBinder().toJson(cmsTginfoMenu));
	    		 params.put("htmldataFilepath", filepath);
	    		 
	    		 map.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(params));
	    		
	    		 this.internalInvoke("pfs.htmlcont.sendHtmlcontOpData", map);
		}
	    /**
	     * Filters Rmenu rows by menuOpcode and tenant; returns null when the query throws.
	     */
	    public List<CmsTginfoRmenu> queryTginfoRmenuByOpcode(String tenantCode, String menuOpcode) throws ApiException {
			 Map<String, Object> map = new HashMap<>();
			 map.put("menuOpcode", menuOpcode);
			 map.put("tenantCode", tenantCode);
			 List<CmsTginfoRmenu> rmenuList=queryTginfoRmenuModelPage(map);
			 return rmenuList;		    }
}
