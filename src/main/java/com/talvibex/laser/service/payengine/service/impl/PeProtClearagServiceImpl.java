/*
 * Persists and reads four record kinds of a clearing agreement: the agreement (PeProtClearag), its
 * Fa rows, its cycle rows and its clearinfo rows. Each kind has its own injected mapper and one
 * stack of private helpers. Writes run check, then copy the domain onto a model, then set
 * defaults, then make the mapper call. Read helpers log failures and return null or 0, while write
 * helpers wrap failures in ApiException. Agreements in state 1 are also kept as JSON in a DisUtil
 * map under CACHE_KEY_CLEARAG: queryProtClearagCache rebuilds that map, and agreement state
 * changes to or from 1 patch single entries.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.dao.PeProtClearagCycleMapper;
import com.talvibex.laser.service.payengine.dao.PeProtClearagFaMapper;
import com.talvibex.laser.service.payengine.dao.PeProtClearagMapper;
import com.talvibex.laser.service.payengine.dao.PeProtClearinfoMapper;
import com.talvibex.laser.service.payengine.domain.PeProtClearagCycleDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagCycleReDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagFaDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagFaReDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagReDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearinfoDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.model.PeProtClearag;
import com.talvibex.laser.service.payengine.model.PeProtClearagCycle;
import com.talvibex.laser.service.payengine.model.PeProtClearagFa;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.payengine.service.PeProtClearagService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 分账协议
 */
public class PeProtClearagServiceImpl extends BaseServiceImpl implements PeProtClearagService {
    public static final String SYS_CODE = "pe.PeProtClearagServiceImpl";

    /**
     * Mappers are filled only through the setters below. Every helper dereferences its mapper, so
     * each one must be injected before the matching operations are called.
     */
    private PeProtClearagMapper peProtClearagMapper;
    private PeProtClearagFaMapper peProtClearagFaMapper;
    private PeProtClearagCycleMapper peProtClearagCycleMapper;

    /**
     * Setter injection point for the agreement mapper, which serves the CRUD helpers and the cache
     * rebuild.
     */
    public void setPeProtClearagMapper(PeProtClearagMapper peProtClearagMapper) {
        this.peProtClearagMapper = peProtClearagMapper;
    }

    public void setPeProtClearagFaMapper(PeProtClearagFaMapper peProtClearagFaMapper) {
        this.peProtClearagFaMapper = peProtClearagFaMapper;
    }

    public void setPeProtClearagCycleMapper(PeProtClearagCycleMapper peProtClearagCycleMapper) {
	this.peProtClearagCycleMapper = peProtClearagCycleMapper;
    }

    public void setPeProtClearinfoMapper(PeProtClearinfoMapper peProtClearinfoMapper) {
	this.peProtClearinfoMapper = peProtClearinfoMapper;
    }

    /**
     * Mapper for clearinfo rows. Besides the usual CRUD it serves batch insert and the state
     * updates keyed by seqno and by protEtcSeqno.
     */
    private PeProtClearinfoMapper peProtClearinfoMapper;

    /**
     * Supplies the timestamp for gmtCreate and gmtModified. On an exception it logs and returns
     * null, so callers would then store a null date.
     */
    private Date getSysDate() {
	try {
	    return new Date();
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.getSysDate", e);
	    return null;
	}
    }

    /**
     * The only rejected input is a null domain, which returns the message "参数为空". Any other domain
     * yields an empty string, and callers throw only when the message is non-blank.
     */
    private String checkProtClearag(PeProtClearagDomain peProtClearagDomain) {
	if (null == peProtClearagDomain) {
	    return "参数为空";
	}
	String msg = "";
	return msg;
    }

    /**
     * Fills gaps before an insert. dataState becomes 0 and gmtCreate becomes now only when they
     * are null, so caller-supplied values survive. gmtModified is overwritten every time.
     */
    private void setProtClearagDefault(PeProtClearag peProtClearag) {
	if (null == peProtClearag) {
	    return;
	}
	if (null == peProtClearag.getDataState()) {
	    peProtClearag.setDataState(0);
	}
	if (null == peProtClearag.getGmtCreate()) {
	    peProtClearag.setGmtCreate(getSysDate());
	}
	peProtClearag.setGmtModified(getSysDate());
    }

    /**
     * Returns the mapper's max code. If the mapper throws, it logs and falls back to 0.
     */
    private int getProtClearagMaxCode() {
	int code = 0;
	try {
	    return this.peProtClearagMapper.getMaxCode();
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearagMaxCode", e);
	    return code;
	}
    }

    /**
     * On update only gmtModified is refreshed. gmtCreate and dataState keep whatever the loaded
     * record and the copied domain left in them.
     */
    private void setProtClearagUpdataDefault(PeProtClearag peProtClearag) {
	if (null == peProtClearag) {
	    return;
	}
	peProtClearag.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. Any mapper exception becomes ApiException with the
     * ".ex" code, so the failure reaches the public caller.
     */
    private void saveProtClearagModel(PeProtClearag peProtClearag) throws ApiException {
	if (null == peProtClearag) {
	    return;
	}
	try {
	    this.peProtClearagMapper.insert(peProtClearag);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.saveProtClearagModel.ex", e);
	}
    }

    /**
     * A null id, or a failing select, yields null. Update callers turn that null into a "数据为空"
     * exception.
     */
    private PeProtClearag getProtClearagModelById(Integer protClearagId) {
	if (null == protClearagId) {
	    return null;
	}
	try {
	    return this.peProtClearagMapper.selectByPrimaryKey(protClearagId);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearagModelById", e);
	    return null;
	}
    }
    
    /**
     * A null or empty map returns null without querying. The map's keys go to the mapper's
     * getByCode unchanged, so the caller picks the lookup fields.
     */
    public PeProtClearag getProtClearagModelByCode(Map<String, Object> map) {
 	if (null == map || map.isEmpty())  return null;
 	
 	try {
 	    return this.peProtClearagMapper.getByCode(map);
 	} catch (Exception e) {
 	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearagModelByCode", e);
 	    return null;
 	}
     }

    /**
     * Deletes by the caller's map and insists on exactly one affected row. For example, 0 rows
     * (nothing matched) or 2 rows (the keys were not unique) both raise the ".num" ApiException. A
     * null or empty map is a silent no-op.
     */
    public void delProtClearagModelByCode(Map<String, Object> map) {
 	if (null == map || map.isEmpty()) return;
 	int i = 0;
 	try {
 	    i = this.peProtClearagMapper.delByCode(map);
 	} catch (Exception e) {
 	    throw new ApiException("pe.PeProtClearagServiceImpl.delProtClearagModelByCode.ex", e);
 	}
 	if (1 != i) {
 	    throw new ApiException("pe.PeProtClearagServiceImpl.delProtClearagModelByCode.num");
 	}
 	return;
     }

    /**
     * Deletes by primary key. A null id is ignored, and any row count other than 1 raises the
     * ".num" ApiException.
     */
    private void deleteProtClearagModel(Integer protClearagId) throws ApiException {
	if (null == protClearagId) {
	    return;
	}
	int i = 0;
	try {
	    i = this.peProtClearagMapper.deleteByPrimaryKey(protClearagId);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.deleteProtClearagModel.ex", e);
	}
	if (1 != i) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.deleteProtClearagModel.num");
	}
    }
    
    /**
     * Writes the merged model built by updateProtClearag back through updateByPrimaryKeySelective.
     * The affected-row count is not checked here.
     */
    private void updateProtClearagModel(PeProtClearag peProtClearag) throws ApiException {
	if (null == peProtClearag) {
	    return;
	}
	try {
	    this.peProtClearagMapper.updateByPrimaryKeySelective(peProtClearag);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearagModel.ex", e);
	}
    }

    /**
     * The map carries the target state and oldDataState for the mapper. A null id or a null
     * dataState skips the whole method, so neither the cache nor the database is touched.
     */
    private void updateStateProtClearagModel(Integer protClearagId, Integer dataState, Integer oldDataState) throws ApiException {
	if ((null == protClearagId) || (null == dataState)) {
	    return;
	}
	Map<String,Object> map = new HashMap<String, Object>();
	map.put("protClearagId", protClearagId);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	
	// Only transitions involving state 1 (statDate) touch the cache. 0→1 and 1→1 call updateCache.
	// 1→0 calls delCache. 0→2 touches nothing. A null oldDataState never matches. The record must
	// exist or the method throws before any database change.
	if(statDate.equals(dataState) || statDate.equals(oldDataState)){
	    PeProtClearag peProtClearag=getProtClearagModelById(protClearagId);
	    if (null == peProtClearag) {
	    	throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearagModel.peProtClearag","null");
	    }
	    // The entry is rebuilt from the row as read before the state change, so its dataState
	    // field still holds the old value.
	    if(statDate.equals(dataState))
	    	updateCache(peProtClearag);
	    else
	    	delCache(peProtClearag);
	}
	// The cache has already been changed by this point. If the update below throws or affects no
	// rows, the cache and the table can disagree.
	int i = 0;
	try {
	    i = this.peProtClearagMapper.updateStateByPrimaryKey(map);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearagModel.ex", e);
	}
	// A count of 0 or less raises the ".null" ApiException.
	if (i <= 0) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearagModel.null");
	}
	return;
    }

    /**
     * When the second argument is null, a new model is created. Otherwise the loaded record is
     * reused, so fields not carried over from the domain keep their stored values. The object
     * returned is the first argument of BeanUtils.copyAllPropertys. If the copy throws, it logs
     * and returns null, and the default and save steps then silently skip the null.
     */
    private PeProtClearag makeProtClearag(PeProtClearagDomain peProtClearagDomain, PeProtClearag peProtClearag) {
	if (null == peProtClearagDomain) {
	    return null;
	}
	if (null == peProtClearag) {
	    peProtClearag = new PeProtClearag();
	}
	try {
	    BeanUtils.copyAllPropertys(peProtClearag, peProtClearagDomain);
	    return peProtClearag;
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.makeProtClearag", e);
	}
	return null;
    }

    /**
     * Returns the mapper's query result, or null if it throws. The same method feeds paging and
     * the cache rebuild, so the map decides both the filter and the paging.
     */
    private List<PeProtClearag> queryProtClearagModelPage(Map<String, Object> parammap) {
	try {
	    return this.peProtClearagMapper.query(parammap);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.queryProtClearagModel", e);
	    return null;
	}
    }

  /**
   * Counts with the same map as the query. A failure is logged and reported as 0.
   */
  private int countProtClearag(Map<String, Object> map) {
	int i = 0;
	try {
	    i = this.peProtClearagMapper.count(map);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.countProtClearag", e);
	}
	return i;
    }

    /**
     * Same rule as checkProtClearag: only a null Fa domain is rejected.
     */
    private String checkProtClearagFa(PeProtClearagFaDomain peProtClearagFaDomain) {
	if (null == peProtClearagFaDomain) {
	    return "参数为空";
	}
	String msg = "";
	return msg;
    }

    /**
     * Same defaulting as setProtClearagDefault: dataState is 0 if absent, gmtCreate is set only
     * when missing, gmtModified is always set.
     */
    private void setProtClearagFaDefault(PeProtClearagFa peProtClearagFa) {
	if (null == peProtClearagFa) {
	    return;
	}
	if (null == peProtClearagFa.getDataState()) {
	    peProtClearagFa.setDataState(0);
	}
	if (null == peProtClearagFa.getGmtCreate()) {
	    peProtClearagFa.setGmtCreate(getSysDate());
	}
	peProtClearagFa.setGmtModified(getSysDate());
    }

    private int getProtClearagFaMaxCode() {
	int code = 0;
	try {
	    return this.peProtClearagFaMapper.getMaxCode();
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearagFaMaxCode", e);
	    return code;
	}
    }

    private void setProtClearagFaUpdataDefault(PeProtClearagFa peProtClearagFa) {
	if (null == peProtClearagFa) {
	    return;
	}
	peProtClearagFa.setGmtModified(getSysDate());
    }

    private void saveProtClearagFaModel(PeProtClearagFa peProtClearagFa) throws ApiException {
	if (null == peProtClearagFa) {
	    return;
	}
	try {
	    this.peProtClearagFaMapper.insert(peProtClearagFa);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.saveProtClearagFaModel.ex", e);
	}
    }

    private PeProtClearagFa getProtClearagFaModelById(Integer protClearagFaId) {
	if (null == protClearagFaId) {
	    return null;
	}
	try {
	    return this.peProtClearagFaMapper.selectByPrimaryKey(protClearagFaId);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearagFaModelById", e);
	    return null;
	}
    }
    
    /**
     * Returns null for a null or empty map or when getByCode throws.
     */
    public PeProtClearagFa getProtClearagFaModelByCode(Map<String, Object> map) {
 	if (null == map || map.isEmpty())  return null;
 	
 	try {
 	    return this.peProtClearagFaMapper.getByCode(map);
 	} catch (Exception e) {
 	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearagFaModelByCode", e);
 	    return null;
 	}
     }

    /**
     * Requires exactly one deleted row, like delProtClearagModelByCode.
     */
    public void delProtClearagFaModelByCode(Map<String, Object> map) {
 	if (null == map || map.isEmpty()) return;
 	int i = 0;
 	try {
 	    i = this.peProtClearagFaMapper.delByCode(map);
 	} catch (Exception e) {
 	    throw new ApiException("pe.PeProtClearagServiceImpl.delProtClearagFaModelByCode.ex", e);
 	}
 	if (1 != i) {
 	    throw new ApiException("pe.PeProtClearagServiceImpl.delProtClearagFaModelByCode.num");
 	}
 	return;
     }

    private void deleteProtClearagFaModel(Integer protClearagFaId) throws ApiException {
	if (null == protClearagFaId) {
	    return;
	}
	int i = 0;
	try {
	    i = this.peProtClearagFaMapper.deleteByPrimaryKey(protClearagFaId);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.deleteProtClearagFaModel.ex", e);
	}
	if (1 != i) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.deleteProtClearagFaModel.num");
	}
    }
    
    private void updateProtClearagFaModel(PeProtClearagFa peProtClearagFa) throws ApiException {
	if (null == peProtClearagFa) {
	    return;
	}
	try {
	    this.peProtClearagFaMapper.updateByPrimaryKeySelective(peProtClearagFa);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearagFaModel.ex", e);
	}
    }

    /**
     * Same check as the agreement state update, but with no cache handling: a Fa state change
     * never touches CACHE_KEY_CLEARAG, although the cached agreement embeds Fa rows.
     */
    private void updateStateProtClearagFaModel(Integer protClearagFaId, Integer dataState, Integer oldDataState) throws ApiException {
	if ((null == protClearagFaId) || (null == dataState)) {
	    return;
	}
	Map<String,Object> map = new HashMap<String, Object>();
	map.put("protClearagFaId", protClearagFaId);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	int i = 0;
	try {
	    i = this.peProtClearagFaMapper.updateStateByPrimaryKey(map);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearagFaModel.ex", e);
	}
	if (i <= 0) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearagFaModel.null");
	}
	return;
    }

    /**
     * Reuses the passed Fa model or creates one, then copies the domain onto it. A failed copy
     * logs and returns null.
     */
    private PeProtClearagFa makeProtClearagFa(PeProtClearagFaDomain peProtClearagFaDomain, PeProtClearagFa peProtClearagFa) {
	if (null == peProtClearagFaDomain) {
	    return null;
	}
	if (null == peProtClearagFa) {
	    peProtClearagFa = new PeProtClearagFa();
	}
	try {
	    BeanUtils.copyAllPropertys(peProtClearagFa, peProtClearagFaDomain);
	    return peProtClearagFa;
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.makeProtClearagFa", e);
	}
	return null;
    }

    /**
     * Also called by makeClearagReDomain with protClearagCode and tenantCode, to collect the Fa
     * rows embedded in a cached agreement.
     */
    private List<PeProtClearagFa> queryProtClearagFaModelPage(Map<String, Object> parammap) {
	try {
	    return this.peProtClearagFaMapper.query(parammap);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.queryProtClearagFaModel", e);
	    return null;
	}
    }

  private int countProtClearagFa(Map<String, Object> map) {
	int i = 0;
	try {
	    i = this.peProtClearagFaMapper.count(map);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.countProtClearagFa", e);
	}
	return i;
    }

    /**
     * Only a null cycle domain is rejected.
     */
    private String checkProtClearagCycle(PeProtClearagCycleDomain peProtClearagCycleDomain) {
	if (null == peProtClearagCycleDomain) {
	    return "参数为空";
	}
	String msg = "";
	return msg;
    }

    private void setProtClearagCycleDefault(PeProtClearagCycle peProtClearagCycle) {
	if (null == peProtClearagCycle) {
	    return;
	}
	if (null == peProtClearagCycle.getDataState()) {
	    peProtClearagCycle.setDataState(0);
	}
	if (null == peProtClearagCycle.getGmtCreate()) {
	    peProtClearagCycle.setGmtCreate(getSysDate());
	}
	peProtClearagCycle.setGmtModified(getSysDate());
    }

    private int getProtClearagCycleMaxCode() {
	int code = 0;
	try {
	    return this.peProtClearagCycleMapper.getMaxCode();
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearagCycleMaxCode", e);
	    return code;
	}
    }

    private void setProtClearagCycleUpdataDefault(PeProtClearagCycle peProtClearagCycle) {
	if (null == peProtClearagCycle) {
	    return;
	}
	peProtClearagCycle.setGmtModified(getSysDate());
    }

    private void saveProtClearagCycleModel(PeProtClearagCycle peProtClearagCycle) throws ApiException {
	if (null == peProtClearagCycle) {
	    return;
	}
	try {
	    this.peProtClearagCycleMapper.insert(peProtClearagCycle);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.saveProtClearagCycleModel.ex", e);
	}
    }

    /**
     * A null id or a failing select gives null, which updateProtClearagCycle reports as "数据为空".
     */
    private PeProtClearagCycle getProtClearagCycleModelById(Integer protClearagCycleId) {
	if (null == protClearagCycleId) {
	    return null;
	}
	try {
	    return this.peProtClearagCycleMapper.selectByPrimaryKey(protClearagCycleId);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearagCycleModelById", e);
	    return null;
	}
    }
    
    public PeProtClearagCycle getProtClearagCycleModelByCode(Map<String, Object> map) {
 	if (null == map || map.isEmpty())  return null;
 	
 	try {
 	    return this.peProtClearagCycleMapper.getByCode(map);
 	} catch (Exception e) {
 	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearagCycleModelByCode", e);
 	    return null;
 	}
     }

    public void delProtClearagCycleModelByCode(Map<String, Object> map) {
 	if (null == map || map.isEmpty()) return;
 	int i = 0;
 	try {
 	    i = this.peProtClearagCycleMapper.delByCode(map);
 	} catch (Exception e) {
 	    throw new ApiException("pe.PeProtClearagServiceImpl.delProtClearagCycleModelByCode.ex", e);
 	}
 	if (1 != i) {
 	    throw new ApiException("pe.PeProtClearagServiceImpl.delProtClearagCycleModelByCode.num");
 	}
 	return;
     }

    private void deleteProtClearagCycleModel(Integer protClearagCycleId) throws ApiException {
	if (null == protClearagCycleId) {
	    return;
	}
	int i = 0;
	try {
	    i = this.peProtClearagCycleMapper.deleteByPrimaryKey(protClearagCycleId);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.deleteProtClearagCycleModel.ex", e);
	}
	if (1 != i) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.deleteProtClearagCycleModel.num");
	}
    }
    
    private void updateProtClearagCycleModel(PeProtClearagCycle peProtClearagCycle) throws ApiException {
	if (null == peProtClearagCycle) {
	    return;
	}
	try {
	    this.peProtClearagCycleMapper.updateByPrimaryKeySelective(peProtClearagCycle);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearagCycleModel.ex", e);
	}
    }

    /**
     * Same rule as the Fa state update: rows must be affected, and the agreement cache is not
     * refreshed.
     */
    private void updateStateProtClearagCycleModel(Integer protClearagCycleId, Integer dataState, Integer oldDataState) throws ApiException {
	if ((null == protClearagCycleId) || (null == dataState)) {
	    return;
	}
	Map<String,Object> map = new HashMap<String, Object>();
	map.put("protClearagCycleId", protClearagCycleId);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	int i = 0;
	try {
	    i = this.peProtClearagCycleMapper.updateStateByPrimaryKey(map);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearagCycleModel.ex", e);
	}
	if (i <= 0) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearagCycleModel.null");
	}
	return;
    }

    private PeProtClearagCycle makeProtClearagCycle(PeProtClearagCycleDomain peProtClearagCycleDomain, PeProtClearagCycle peProtClearagCycle) {
	if (null == peProtClearagCycleDomain) {
	    return null;
	}
	if (null == peProtClearagCycle) {
	    peProtClearagCycle = new PeProtClearagCycle();
	}
	try {
	    BeanUtils.copyAllPropertys(peProtClearagCycle, peProtClearagCycleDomain);
	    return peProtClearagCycle;
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.makeProtClearagCycle", e);
	}
	return null;
    }

    /**
     * Used both for paging and by makeClearagReDomain to gather the cycle rows stored with a
     * cached agreement.
     */
    private List<PeProtClearagCycle> queryProtClearagCycleModelPage(Map<String, Object> parammap) {
	try {
	    return this.peProtClearagCycleMapper.query(parammap);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.queryProtClearagCycleModel", e);
	    return null;
	}
    }

  private int countProtClearagCycle(Map<String, Object> map) {
	int i = 0;
	try {
	    i = this.peProtClearagCycleMapper.count(map);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.countProtClearagCycle", e);
	}
	return i;
    }

    /**
     * Only a null clearinfo domain is rejected. Through createClearinfo this check also guards
     * every element of a batch.
     */
    private String checkProtClearinfo(PeProtClearinfoDomain peProtClearinfoDomain) {
	if (null == peProtClearinfoDomain) {
	    return "参数为空";
	}
	String msg = "";
	return msg;
    }

    /**
     * Besides the usual dataState, gmtCreate and gmtModified defaults, a blank protClearinfoSeqno
     * gets a UUID string from the base class's createUUIDString. saveProtClearinfoNext later finds
     * rows by this seqno.
     */
    private void setProtClearinfoDefault(PeProtClearinfo peProtClearinfo) {
	if (null == peProtClearinfo) {
	    return;
	}
	if (null == peProtClearinfo.getDataState()) {
	    peProtClearinfo.setDataState(0);
	}
	if (null == peProtClearinfo.getGmtCreate()) {
	    peProtClearinfo.setGmtCreate(getSysDate());
	}
	peProtClearinfo.setGmtModified(getSysDate());
	// isBlank covers null, empty and whitespace-only seqnos, so each of these is replaced.
	if(StringUtils.isBlank(peProtClearinfo.getProtClearinfoSeqno())){
	    peProtClearinfo.setProtClearinfoSeqno(createUUIDString());
	}
    }

    private int getProtClearinfoMaxCode() {
	int code = 0;
	try {
	    return this.peProtClearinfoMapper.getMaxCode();
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearinfoMaxCode", e);
	    return code;
	}
    }

    private void setProtClearinfoUpdataDefault(PeProtClearinfo peProtClearinfo) {
	if (null == peProtClearinfo) {
	    return;
	}
	peProtClearinfo.setGmtModified(getSysDate());
    }

    private void saveProtClearinfoModel(PeProtClearinfo peProtClearinfo) throws ApiException {
	if (null == peProtClearinfo) {
	    return;
	}
	try {
	    this.peProtClearinfoMapper.insert(peProtClearinfo);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.saveProtClearinfoModel.ex", e);
	}
    }
    
    /**
     * Inserts the whole list in one insertBatch call. Null or empty lists are skipped. On failure
     * the error code is the same ".ex" code used by saveProtClearinfoModel.
     */
    private void saveBatchProtClearinfoModel(List<PeProtClearinfo> peProtClearinfoList) throws ApiException {
	if (null == peProtClearinfoList || peProtClearinfoList.isEmpty()) {
	    return;
	}
	try {
	    this.peProtClearinfoMapper.insertBatch(peProtClearinfoList);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.saveProtClearinfoModel.ex", e);
	}
    }

    private PeProtClearinfo getProtClearinfoModelById(Integer protClearinfoId) {
	if (null == protClearinfoId) {
	    return null;
	}
	try {
	    return this.peProtClearinfoMapper.selectByPrimaryKey(protClearinfoId);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearinfoModelById", e);
	    return null;
	}
    }
    
    public PeProtClearinfo getProtClearinfoModelByCode(Map<String, Object> map) {
 	if (null == map || map.isEmpty())  return null;
 	
 	try {
 	    return this.peProtClearinfoMapper.getByCode(map);
 	} catch (Exception e) {
 	    this.logger.error("pe.PeProtClearagServiceImpl.getProtClearinfoModelByCode", e);
 	    return null;
 	}
     }

    /**
     * Requires exactly one deleted clearinfo row for the given map. A null or empty map does
     * nothing.
     */
    public void delProtClearinfoModelByCode(Map<String, Object> map) {
 	if (null == map || map.isEmpty()) return;
 	int i = 0;
 	try {
 	    i = this.peProtClearinfoMapper.delByCode(map);
 	} catch (Exception e) {
 	    throw new ApiException("pe.PeProtClearagServiceImpl.delProtClearinfoModelByCode.ex", e);
 	}
 	if (1 != i) {
 	    throw new ApiException("pe.PeProtClearagServiceImpl.delProtClearinfoModelByCode.num");
 	}
 	return;
     }

    private void deleteProtClearinfoModel(Integer protClearinfoId) throws ApiException {
	if (null == protClearinfoId) {
	    return;
	}
	int i = 0;
	try {
	    i = this.peProtClearinfoMapper.deleteByPrimaryKey(protClearinfoId);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.deleteProtClearinfoModel.ex", e);
	}
	if (1 != i) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.deleteProtClearinfoModel.num");
	}
    }
    
    private void updateProtClearinfoModel(PeProtClearinfo peProtClearinfo) throws ApiException {
	if (null == peProtClearinfo) {
	    return;
	}
	try {
	    this.peProtClearinfoMapper.updateByPrimaryKeySelective(peProtClearinfo);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearinfoModel.ex", e);
	}
    }

    /**
     * Updates clearinfo state by primary key. A count of 0 or less throws.
     */
    private void updateStateProtClearinfoModel(Integer protClearinfoId, Integer dataState, Integer oldDataState) throws ApiException {
	if ((null == protClearinfoId) || (null == dataState)) {
	    return;
	}
	Map<String,Object> map = new HashMap<String, Object>();
	map.put("protClearinfoId", protClearinfoId);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	int i = 0;
	try {
	    i = this.peProtClearinfoMapper.updateStateByPrimaryKey(map);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearinfoModel.ex", e);
	}
	if (i <= 0) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearinfoModel.null");
	}
	return;
    }
    
    /**
     * Targets rows by seqno and tenantCode instead of id. A blank seqno or a null dataState
     * returns silently. A null tenantCode is still put into the map.
     */
    private void updateStateProtClearinfoModelByCode(String protClearinfoSeqno,String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
	if (StringUtils.isBlank(protClearinfoSeqno) || (null == dataState)) {
	    return;
	}
	Map<String,Object> map = new HashMap<String, Object>();
	map.put("protClearinfoSeqno", protClearinfoSeqno);
	map.put("tenantCode", tenantCode);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	int i = 0;
	try {
	    i = this.peProtClearinfoMapper.updateStateCode(map);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearinfoModelByCode.ex", e);
	}
	// When no row is updated, the exception carries map.toString(), so the seqno, tenant and both
	// states show up in the error.
	if (i <= 0) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearinfoModelByCode.null",map.toString());
	}
	return;
    }

    /**
     * Updates every clearinfo row linked to one protEtcSeqno. Only null is checked here, not
     * blank.
     */
    private void updateStateProtClearinfoModelByEtc(String protEtcSeqno, Integer dataState, Integer oldDataState) throws ApiException {
	if ((null == protEtcSeqno) || (null == dataState)) {
	    return;
	}
	Map<String,Object> map = new HashMap<String, Object>();
	map.put("protEtcSeqno", protEtcSeqno);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	int i = 0;
	try {
	    i = this.peProtClearinfoMapper.updateStateByEtc(map);
	} catch (Exception e) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearinfoModelByEtc.ex", e);
	}
	// Unlike the other state updates, only a negative count fails, so updating zero rows is
	// accepted.
	if (i < 0) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateStateProtClearinfoModelByEtc.null");
	}
	return;
    }

    /**
     * Reuses or creates the clearinfo model and copies the domain onto it. clearAsync is then set
     * explicitly from isClearAsync(), so the model always ends up with the domain's value.
     */
    private PeProtClearinfo makeProtClearinfo(PeProtClearinfoDomain peProtClearinfoDomain, PeProtClearinfo peProtClearinfo) {
	if (null == peProtClearinfoDomain) {
	    return null;
	}
	if (null == peProtClearinfo) {
	    peProtClearinfo = new PeProtClearinfo();
	}
	try {
	    BeanUtils.copyAllPropertys(peProtClearinfo, peProtClearinfoDomain);
	    peProtClearinfo.setClearAsync(peProtClearinfoDomain.isClearAsync());
	    return peProtClearinfo;
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.makeProtClearinfo", e);
	}
	return null;
    }

    /**
     * Returns null on failure. queryProtClearinfoPage then puts that null list into the result.
     */
    private List<PeProtClearinfo> queryProtClearinfoModelPage(Map<String, Object> parammap) {
	try {
	    return this.peProtClearinfoMapper.query(parammap);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.queryProtClearinfoModel", e);
	    return null;
	}
    }

  private int countProtClearinfo(Map<String, Object> map) {
	int i = 0;
	try {
	    i = this.peProtClearinfoMapper.count(map);
	} catch (Exception e) {
	    this.logger.error("pe.PeProtClearagServiceImpl.countProtClearinfo", e);
	}
	return i;
    }

	/**
	 * Flow: reject a null domain, build a new model, apply insert defaults, insert. If
	 * makeProtClearag returns null, the later steps skip it and nothing is inserted or raised.
	 */
	@Override
    public void saveProtClearag(PeProtClearagDomain peProtClearagDomain) throws ApiException {
	String msg = checkProtClearag(peProtClearagDomain);
	if (StringUtils.isNotBlank(msg)) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.saveProtClearag.checkProtClearag", msg);
	}
	PeProtClearag peProtClearag = makeProtClearag(peProtClearagDomain, null);
	setProtClearagDefault(peProtClearag);
	saveProtClearagModel(peProtClearag);
    }

    /**
     * State value shared by the cache logic: only agreements in state 1 are cached, and
     * transitions to or from 1 patch the cache. queryProtClearagCache uses the same value as 1L.
     */
    private Integer statDate=1;
    /**
     * Name of the DisUtil map that holds one JSON entry per active agreement, keyed as
     * tenantCode-type-tid.
     */
    public static final String CACHE_KEY_CLEARAG="PeProtClearag";
    @Override
    public void updateProtClearagState(Integer protClearagId, Integer dataState, Integer oldDataState) throws ApiException {
	updateStateProtClearagModel(protClearagId, dataState, oldDataState);
    }
    
    @Override
    public void updateProtClearag(PeProtClearagDomain peProtClearagDomain) throws ApiException {
	String msg = checkProtClearag(peProtClearagDomain);
	if (StringUtils.isNotBlank(msg)) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearag.checkProtClearag", msg);
	}
	PeProtClearag oldPeProtClearag = getProtClearagModelById(peProtClearagDomain.getProtClearagId());
	if (null == oldPeProtClearag) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearag.null", "数据为空");
	}
	PeProtClearag peProtClearag = makeProtClearag(peProtClearagDomain, oldPeProtClearag);
	setProtClearagUpdataDefault(peProtClearag);
	updateProtClearagModel(peProtClearag);
    }

	@Override
    public PeProtClearag getProtClearag(Integer protClearagId) {
	return getProtClearagModelById(protClearagId);
    }

	@Override
    public void deleteProtClearag(Integer protClearagId) throws ApiException {
	deleteProtClearagModel(protClearagId);
    }

    /**
     * The list and the count come from the same map. Only recordCount is set on PageTools. A
     * failed query leaves a null list and a failed count gives 0.
     */
    @Override
    public QueryResult<PeProtClearag> queryProtClearagPage(Map<String, Object> map) {
	List<PeProtClearag> peProtClearagList = queryProtClearagModelPage(map);
	QueryResult<PeProtClearag> queryResult = new QueryResult<PeProtClearag>();
	PageTools pageTools = new PageTools();
	pageTools.setRecordCount(countProtClearag(map));
	queryResult.setPageTools(pageTools);
	queryResult.setList(peProtClearagList);
	return queryResult;
    }

	@Override
    public void saveProtClearagFa(PeProtClearagFaDomain peProtClearagFaDomain) throws ApiException {
	String msg = checkProtClearagFa(peProtClearagFaDomain);
	if (StringUtils.isNotBlank(msg)) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.saveProtClearagFa.checkProtClearagFa", msg);
	}
	PeProtClearagFa peProtClearagFa = makeProtClearagFa(peProtClearagFaDomain, null);
	setProtClearagFaDefault(peProtClearagFa);
	saveProtClearagFaModel(peProtClearagFa);
    }

	@Override
    public void updateProtClearagFaState(Integer protClearagFaId, Integer dataState, Integer oldDataState) throws ApiException {
	updateStateProtClearagFaModel(protClearagFaId, dataState, oldDataState);
    }
    
    @Override
    public void updateProtClearagFa(PeProtClearagFaDomain peProtClearagFaDomain) throws ApiException {
	String msg = checkProtClearagFa(peProtClearagFaDomain);
	if (StringUtils.isNotBlank(msg)) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearagFa.checkProtClearagFa", msg);
	}
	PeProtClearagFa oldPeProtClearagFa = getProtClearagFaModelById(peProtClearagFaDomain.getProtClearagFaId());
	if (null == oldPeProtClearagFa) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearagFa.null", "数据为空");
	}
	PeProtClearagFa peProtClearagFa = makeProtClearagFa(peProtClearagFaDomain, oldPeProtClearagFa);
	setProtClearagFaUpdataDefault(peProtClearagFa);
	updateProtClearagFaModel(peProtClearagFa);
    }

	@Override
    public PeProtClearagFa getProtClearagFa(Integer protClearagFaId) {
	return getProtClearagFaModelById(protClearagFaId);
    }

	@Override
    public void deleteProtClearagFa(Integer protClearagFaId) throws ApiException {
	deleteProtClearagFaModel(protClearagFaId);
    }

    @Override
    public QueryResult<PeProtClearagFa> queryProtClearagFaPage(Map<String, Object> map) {
	List<PeProtClearagFa> peProtClearagFaList = queryProtClearagFaModelPage(map);
	QueryResult<PeProtClearagFa> queryResult = new QueryResult<PeProtClearagFa>();
	PageTools pageTools = new PageTools();
	pageTools.setRecordCount(countProtClearagFa(map));
	queryResult.setPageTools(pageTools);
	queryResult.setList(peProtClearagFaList);
	return queryResult;
    }

	@Override
    public void saveProtClearagCycle(PeProtClearagCycleDomain peProtClearagCycleDomain) throws ApiException {
	String msg = checkProtClearagCycle(peProtClearagCycleDomain);
	if (StringUtils.isNotBlank(msg)) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.saveProtClearagCycle.checkProtClearagCycle", msg);
	}
	PeProtClearagCycle peProtClearagCycle = makeProtClearagCycle(peProtClearagCycleDomain, null);
	setProtClearagCycleDefault(peProtClearagCycle);
	saveProtClearagCycleModel(peProtClearagCycle);
    }

	@Override
    public void updateProtClearagCycleState(Integer protClearagCycleId, Integer dataState, Integer oldDataState) throws ApiException {
	updateStateProtClearagCycleModel(protClearagCycleId, dataState, oldDataState);
    }
    
    @Override
    public void updateProtClearagCycle(PeProtClearagCycleDomain peProtClearagCycleDomain) throws ApiException {
	String msg = checkProtClearagCycle(peProtClearagCycleDomain);
	if (StringUtils.isNotBlank(msg)) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearagCycle.checkProtClearagCycle", msg);
	}
	PeProtClearagCycle oldPeProtClearagCycle = getProtClearagCycleModelById(peProtClearagCycleDomain.getProtClearagCycleId());
	if (null == oldPeProtClearagCycle) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearagCycle.null", "数据为空");
	}
	PeProtClearagCycle peProtClearagCycle = makeProtClearagCycle(peProtClearagCycleDomain, oldPeProtClearagCycle);
	setProtClearagCycleUpdataDefault(peProtClearagCycle);
	updateProtClearagCycleModel(peProtClearagCycle);
    }

	@Override
    public PeProtClearagCycle getProtClearagCycle(Integer protClearagCycleId) {
	return getProtClearagCycleModelById(protClearagCycleId);
    }

	@Override
    public void deleteProtClearagCycle(Integer protClearagCycleId) throws ApiException {
	deleteProtClearagCycleModel(protClearagCycleId);
    }

    @Override
    public QueryResult<PeProtClearagCycle> queryProtClearagCyclePage(Map<String, Object> map) {
	List<PeProtClearagCycle> peProtClearagCycleList = queryProtClearagCycleModelPage(map);
	QueryResult<PeProtClearagCycle> queryResult = new QueryResult<PeProtClearagCycle>();
	PageTools pageTools = new PageTools();
	pageTools.setRecordCount(countProtClearagCycle(map));
	queryResult.setPageTools(pageTools);
	queryResult.setList(peProtClearagCycleList);
	return queryResult;
    }

	/**
	 * Returns the model after defaults, so the caller receives the generated protClearinfoSeqno
	 * and timestamps.
	 */
	@Override
    public PeProtClearinfo saveProtClearinfo(PeProtClearinfoDomain peProtClearinfoDomain) throws ApiException {
	PeProtClearinfo peProtClearinfo = createClearinfo(peProtClearinfoDomain);
	saveProtClearinfoModel(peProtClearinfo);
	return peProtClearinfo;
    }
	
	/**
	 * Shared by single and batch saves: check, copy into a new model, apply defaults including the
	 * seqno. Nothing is inserted here.
	 */
	private PeProtClearinfo createClearinfo(PeProtClearinfoDomain peProtClearinfoDomain){
		String msg = checkProtClearinfo(peProtClearinfoDomain);
		if (StringUtils.isNotBlank(msg)) {
		    throw new ApiException("pe.PeProtClearagServiceImpl.createClearinfo.checkProtClearinfo", msg);
		}
		PeProtClearinfo peProtClearinfo = makeProtClearinfo(peProtClearinfoDomain, null);
		setProtClearinfoDefault(peProtClearinfo);
		return peProtClearinfo;
    }

	@Override
	public List<PeProtClearinfo> saveProtClearinfoBatch(List<PeProtClearinfoDomain> peProtClearinfoDomainList) throws ApiException {
		// Every element is built before any insert. A null element throws during building, so a
		// bad element stops the batch before the database is reached.
		if(null != peProtClearinfoDomainList && !peProtClearinfoDomainList.isEmpty()){
			List<PeProtClearinfo> peProtClearinfoList = new ArrayList<PeProtClearinfo>();
			for (PeProtClearinfoDomain peProtClearinfoDomain : peProtClearinfoDomainList) {
				peProtClearinfoList.add(createClearinfo(peProtClearinfoDomain));
			}
			saveBatchProtClearinfoModel(peProtClearinfoList);
			return peProtClearinfoList;
		}
		// A null or empty list is an error here, not a no-op.
		throw new ApiException("pe.PeProtClearagServiceImpl.saveProtClearinfoBatch.null", "null");
	}

	@Override
    public void updateProtClearinfoState(Integer protClearinfoId, Integer dataState, Integer oldDataState) throws ApiException {
	updateStateProtClearinfoModel(protClearinfoId, dataState, oldDataState);
    }

	@Override
	public void updateProtClearinfoStateByEtc(String protEtcSeqno, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateProtClearinfoModelByEtc(protEtcSeqno,dataState, oldDataState);
	}
    
    @Override
    public void updateProtClearinfo(PeProtClearinfoDomain peProtClearinfoDomain) throws ApiException {
	String msg = checkProtClearinfo(peProtClearinfoDomain);
	if (StringUtils.isNotBlank(msg)) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearinfo.checkProtClearinfo", msg);
	}
	PeProtClearinfo oldPeProtClearinfo = getProtClearinfoModelById(peProtClearinfoDomain.getProtClearinfoId());
	if (null == oldPeProtClearinfo) {
	    throw new ApiException("pe.PeProtClearagServiceImpl.updateProtClearinfo.null", "数据为空");
	}
	PeProtClearinfo peProtClearinfo = makeProtClearinfo(peProtClearinfoDomain, oldPeProtClearinfo);
	setProtClearinfoUpdataDefault(peProtClearinfo);
	updateProtClearinfoModel(peProtClearinfo);
    }

	@Override
    public PeProtClearinfo getProtClearinfo(Integer protClearinfoId) {
	return getProtClearinfoModelById(protClearinfoId);
    }

	@Override
    public void deleteProtClearinfo(Integer protClearinfoId) throws ApiException {
	deleteProtClearinfoModel(protClearinfoId);
    }

    @Override
    public QueryResult<PeProtClearinfo> queryProtClearinfoPage(Map<String, Object> map) {
	List<PeProtClearinfo> peProtClearinfoList = queryProtClearinfoModelPage(map);
	QueryResult<PeProtClearinfo> queryResult = new QueryResult<PeProtClearinfo>();
	PageTools pageTools = new PageTools();
	pageTools.setRecordCount(countProtClearinfo(map));
	queryResult.setPageTools(pageTools);
	queryResult.setList(peProtClearinfoList);
	return queryResult;
    }

	@Override
	public void saveProtClearinfoNext(List<PeReorderDomain> peReorderDomainList) {
		if(null != peReorderDomainList && !peReorderDomainList.isEmpty()){
			Integer dataState=1;
			Integer oldDataState=0;
			for (PeReorderDomain peReorderDomain : peReorderDomainList) {
				updateStateProtClearinfoModelByCode(peReorderDomain.getOrderCode(),peReorderDomain.getTenantCode(), dataState, oldDataState);
			}
		}
	}
	
	
	@Override
	public void queryProtClearagCache() {
		info("pe.PeProtClearagServiceImpl.queryProtClearagCache.start","=======调度start=======");
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("dataState", 1L);
		List<PeProtClearag> clearagList = queryProtClearagModelPage(params);
		 if (CollectionUtils.isEmpty(clearagList)) {
	  	    DisUtil.delVer(CACHE_KEY_CLEARAG);
	  	    info("pe.PeProtClearagServiceImpl.queryProtClearagCache.null","=======调度end=======");
				return;
		}
		Map<String,String> mmap=new HashMap<String,String>();
		String key="";
		// Each agreement becomes one entry. For example, tenantCode "T1" with a blank type and tid
		// "A" gives the key "T1-*-A". Two rows that yield the same key leave only the later one in
		// the map.
		for(PeProtClearag peProtClearag:clearagList){
			// The value object is built before the "*" substitution, so the cached JSON keeps the
			// original blank type and tid, while only the key uses "*".
			PeProtClearagReDomain peProtClearagReDomain=makeClearagReDomain(peProtClearag);
			if(StringUtils.isBlank(peProtClearag.getProtClearagType()))
				peProtClearag.setProtClearagType("*");
			if(StringUtils.isBlank(peProtClearag.getProtClearagTid()))
				peProtClearag.setProtClearagTid("*");
			// key is reset on each pass, because it is built by appending.
			key="";
			key+=peProtClearag.getTenantCode();
			key+="-"+peProtClearag.getProtClearagType()+"-"+peProtClearag.getProtClearagTid();
			mmap.put(key, JsonUtil.buildNormalBinder().toJson(peProtClearagReDomain));
		}
		// Writes the full map in one DisUtil.setMap call, after all entries are built.
		DisUtil.setMap(CACHE_KEY_CLEARAG, mmap); 
		info("pe.PeProtClearagServiceImpl.queryProtClearagCache.end","=======调度end=======");
		return ;
	}

	/**
	 * Reads the whole cached map, puts or overwrites this agreement's entry and writes the map
	 * back. Blank type or tid are not replaced with "*" here, so the key is built from the raw
	 * values.
	 */
	private void updateCache(PeProtClearag peProtClearag){
		if(null==peProtClearag)
			return;
		String key="";
		key+=peProtClearag.getTenantCode();
		key+="-"+peProtClearag.getProtClearagType()+"-"+peProtClearag.getProtClearagTid();
		Map<String,String> mmap=DisUtil.getMapAll(CACHE_KEY_CLEARAG);
		mmap.put(key, JsonUtil.buildNormalBinder().toJson(makeClearagReDomain(peProtClearag)));
		DisUtil.setMap(CACHE_KEY_CLEARAG, mmap); 
		return ;
	}
	
	/**
	 * Reads the whole map, removes this agreement's key and writes the map back. The key is built
	 * the same raw way as in updateCache.
	 */
	private void delCache(PeProtClearag peProtClearag){
		if(null==peProtClearag)
			return;
		String key="";
		key+=peProtClearag.getTenantCode();
		key+="-"+peProtClearag.getProtClearagType()+"-"+peProtClearag.getProtClearagTid();
		Map<String,String> mmap=DisUtil.getMapAll(CACHE_KEY_CLEARAG);
		mmap.remove(key);
		DisUtil.setMap(CACHE_KEY_CLEARAG, mmap); 
		return ;
	}
	/**
	 * Builds the cached form of an agreement: its own properties plus every cycle and Fa row that
	 * shares its protClearagCode and tenantCode. If the property copy fails, the result is null,
	 * and the cache then stores the JSON for null.
	 */
	private PeProtClearagReDomain makeClearagReDomain(PeProtClearag peProtClearag){
		if(null==peProtClearag)
			return null;
		PeProtClearagReDomain peProtClearagReDomain=new PeProtClearagReDomain();
		try {
			BeanUtils.copyAllPropertys(peProtClearagReDomain, peProtClearag);
		}catch (Exception e) {
			this.logger.error("pe.PeProtClearagServiceImpl.makeClearagReDomain.e", e);
			return null;
		}
		// 找全部再户分帐明细
		Map<String,Object> params=new HashMap<String, Object>();
		// The same params map serves both the cycle query and the Fa query, so both lists are
		// filtered by the same code and tenant.
		params.put("protClearagCode", peProtClearag.getProtClearagCode());
		params.put("tenantCode", peProtClearag.getTenantCode());
		List<PeProtClearagCycle> cycleList= queryProtClearagCycleModelPage(params);
		peProtClearagReDomain.setCycleReDomainList(makeCycleReDomainList(cycleList));
		
		// 找全部再户分帐收方
		List<PeProtClearagFa> faList= queryProtClearagFaModelPage(params);
		peProtClearagReDomain.setFaReDomainList(makeFaReDomainList(faList));
		return peProtClearagReDomain;
	}
	/**
	 * A null or empty list gives null, not an empty list. Elements whose copy fails are added as
	 * null.
	 */
	private List<PeProtClearagCycleReDomain> makeCycleReDomainList(List<PeProtClearagCycle> cycleList){
		if(null == cycleList || cycleList.isEmpty())
			return null;
		List<PeProtClearagCycleReDomain > cycleReDomainList=new ArrayList<PeProtClearagCycleReDomain>();
		for(PeProtClearagCycle peProtClearagCycle:cycleList){
			cycleReDomainList.add(makeCycleReDomain(peProtClearagCycle));
		}
		return cycleReDomainList;
	}
	
	private PeProtClearagCycleReDomain makeCycleReDomain(PeProtClearagCycle peProtClearagCycle){
		if(null==peProtClearagCycle)
			return null;
		PeProtClearagCycleReDomain peProtClearagCycleReDomain=new PeProtClearagCycleReDomain();
		try {
			BeanUtils.copyAllPropertys(peProtClearagCycleReDomain, peProtClearagCycle);
		}catch (Exception e) {
			this.logger.error("pe.PeProtClearagServiceImpl.makeCycleReDomain.e", e);
			return null;
		}
		return peProtClearagCycleReDomain;
	}
	
	/**
	 * A null or empty list gives null. An element whose copy fails is added as null rather than
	 * dropped.
	 */
	private List<PeProtClearagFaReDomain> makeFaReDomainList(List<PeProtClearagFa> faList){
		if(null == faList || faList.isEmpty())
			return null;
		List<PeProtClearagFaReDomain> faReDomainList=new ArrayList<PeProtClearagFaReDomain>();
		for(PeProtClearagFa peProtClearagFa:faList){
			faReDomainList.add(makeFaReDomain(peProtClearagFa));
		}
		return faReDomainList;
	}
	
	private PeProtClearagFaReDomain makeFaReDomain(PeProtClearagFa peProtClearagFa){
		if(null==peProtClearagFa)
			return null;
		PeProtClearagFaReDomain peProtClearagFaReDomain=new PeProtClearagFaReDomain();
		try {
			BeanUtils.copyAllPropertys(peProtClearagFaReDomain, peProtClearagFa);
		}catch (Exception e) {
			this.logger.error("pe.PeProtClearagServiceImpl.makeFaReDomain.e", e);
			return null;
		}
		return peProtClearagFaReDomain;
	}
	
}
