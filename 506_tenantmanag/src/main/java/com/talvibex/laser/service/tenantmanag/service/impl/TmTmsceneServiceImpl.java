/*
 * Persists tenant scene rows (TmTmscene) with their proapp and API child rows, and runs those API
 * rows one external call at a time. Saving a scene validates the request, merges it with its
 * template scene from TmSceneService and inserts it. It then derives proapp rows from the
 * scene-role template and API rows from the template scene or, when that has none, from its direct
 * child scenes. saveTmsceneApiEx executes one API row: it marks the scene as state 1, builds a
 * context map from the scene, the tenant JSON held by DisUtil and the proapp environment beans,
 * calls callService, stores state 2 on a CE outcome and 1 otherwise, and after a non-CE outcome
 * creates and returns the API rows of the next level of scenes. loadDb pages API rows in states 0
 * and 2 into a lazily built EsEngineService held in a static field under a static lock, and
 * sendTmsceneApi queues rows produced by saveTmsceneApiEx to that same service.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tenantmanag.dao.TmTmsceneApiMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmTmsceneMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmTmsceneProappMapper;
import com.talvibex.laser.service.tenantmanag.domain.FlowStartCon;
import com.talvibex.laser.service.tenantmanag.domain.OcReorderDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvBean;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenuBean;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenupriBean;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneApiDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneApiReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneProappDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneProappReDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTmsceneReDomain;
import com.talvibex.laser.service.tenantmanag.es.EsEnginePollThread;
import com.talvibex.laser.service.tenantmanag.es.EsEnginePutThread;
import com.talvibex.laser.service.tenantmanag.es.EsEngineService;
import com.talvibex.laser.service.tenantmanag.model.TmProapp;
import com.talvibex.laser.service.tenantmanag.model.TmProappEnv;
import com.talvibex.laser.service.tenantmanag.model.TmScene;
import com.talvibex.laser.service.tenantmanag.model.TmSceneApi;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenu;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenupri;
import com.talvibex.laser.service.tenantmanag.model.TmSceneProapp;
import com.talvibex.laser.service.tenantmanag.model.TmTenant;
import com.talvibex.laser.service.tenantmanag.model.TmTmscene;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneProapp;
import com.talvibex.laser.service.tenantmanag.service.TmProappService;
import com.talvibex.laser.service.tenantmanag.service.TmSceneMenupriService;
import com.talvibex.laser.service.tenantmanag.service.TmSceneService;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneBaseService;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseServiceImpl, which supplies the logger and the getNo code generator used throughout;
 * every mapper and service below arrives through a setter and must be set before any method that
 * uses it runs.
 */
public class TmTmsceneServiceImpl extends BaseServiceImpl implements TmTmsceneService {
    /**
     * Prefix for every log key and ApiException code raised here, extended with the method name
     * and a suffix: .ex when the mapper threw, .num when a row count other than one came back,
     * .null when no row was updated.
     */
    private static final String SYS_CODE = "tm.TmTmsceneServiceImpl";

    /**
     * Injected through its setter and never null-checked; a missing mapper surfaces inside the
     * helpers' try blocks, where reads log and return null or 0 and writes rethrow as
     * ApiException.
     */
    private TmTmsceneMapper tmTmsceneMapper;

	private TmTmsceneProappMapper tmTmsceneProappMapper;

	private TmTmsceneApiMapper tmTmsceneApiMapper;
    
    /**
     * Source of the template data: template scenes, scene APIs, scene proapps and scene menus are
     * all read through this service.
     */
    private TmSceneService tmSceneService;
    
    /**
     * Used only by makeMenuList to read the TmSceneMenupri rows under each scene menu.
     */
    private TmSceneMenupriService tmSceneMenupriService;
   
    /**
     * Used only by makeProapp, for the proapp lookup and its environment rows.
     */
    private TmProappService tmProappService;

    /**
     * Static, so one engine instance and its poll threads are shared by every instance of this
     * class; only getEsEngineService assigns it, inside the lock declared further down.
     */
    private static EsEngineService esEngineService;
    
	public void setTmSceneService(TmSceneService tmSceneService) {
		this.tmSceneService = tmSceneService;
	}
	public void setTmProappService(TmProappService tmProappService) {
		this.tmProappService = tmProappService;
	}
	public void setTmSceneMenupriService(TmSceneMenupriService tmSceneMenupriService) {
		this.tmSceneMenupriService = tmSceneMenupriService;
	}

	public void setTmTmsceneMapper(TmTmsceneMapper tmTmsceneMapper) {
        this.tmTmsceneMapper = tmTmsceneMapper;
    }

	public void setTmTmsceneProappMapper(TmTmsceneProappMapper tmTmsceneProappMapper) {
		this.tmTmsceneProappMapper = tmTmsceneProappMapper;
	}
	public void setTmTmsceneApiMapper(TmTmsceneApiMapper tmTmsceneApiMapper) {
		this.tmTmsceneApiMapper = tmTmsceneApiMapper;
	}

	/**
	 * Reads the current time from the database through the mapper so create and modified stamps
	 * follow the database clock; on any failure it logs and returns null, which then lands in the
	 * timestamp fields unchanged.
	 */
	private Date getSysDate() {
        try {
            return tmTmsceneMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the request is valid, otherwise the concatenated message of
     * each blank required field, so a request missing both codes yields both messages in one
     * string; a null request yields a single message, and callers throw ApiException carrying it.
     */
    private String checkTmscene(TmTmsceneDomain tmTmsceneDomain) {
		if (null == tmTmsceneDomain) {
		    return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(tmTmsceneDomain.getSceneCode())) {
		    msg += "SceneCode为空;";
		}
		if (StringUtils.isBlank(tmTmsceneDomain.getTenantCode())) {
		    msg += "TenantCode为空;";
		}
		return msg;
    }

    /**
     * Fills insert-time defaults in place: dataState 0 and gmtCreate only when absent, gmtModified
     * always, and a tmsceneCode from the inherited getNo, keyed by this row's tenant, only when
     * the code is blank, so a code supplied by the caller is kept. gmtCreate and gmtModified come
     * from two separate getSysDate queries.
     */
    private void setTmsceneDefault(TmTmscene tmTmscene) {
		if (null == tmTmscene) {
		    return;
		}
		if (null == tmTmscene.getDataState()) {
		    tmTmscene.setDataState(0);
		}
		if (null == tmTmscene.getGmtCreate()) {
		    tmTmscene.setGmtCreate(getSysDate());
		}
		tmTmscene.setGmtModified(getSysDate());
		if (StringUtils.isBlank(tmTmscene.getTmsceneCode())) {
		        tmTmscene.setTmsceneCode(getNo(null, "TmTmscene", "tmTmscene", tmTmscene.getTenantCode()));
		}
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getTmsceneMaxCode() {
        int code = 0;
        try {
            return tmTmsceneMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTmsceneMaxCode", e);
        }
        return code;
    }

    /**
     * Update-time counterpart of setTmsceneDefault: only gmtModified is refreshed, so state,
     * creation time and code stay as loaded or as copied from the request.
     */
    private void setTmsceneUpdataDefault(TmTmscene tmTmscene) {
		if (null == tmTmscene) {
		    return;
		}
		tmTmscene.setGmtModified(getSysDate());
    }

    /**
     * Null is a silent no-op; any mapper failure becomes an ApiException with the .ex suffix and
     * the cause attached.
     */
    private void saveTmsceneModel(TmTmscene tmTmscene) throws ApiException {
		if (null == tmTmscene) {
		    return;
		}
        try {
            tmTmsceneMapper.insert(tmTmscene);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTmsceneModel.ex", e);
        }
    }

    private void saveTmsceneBatchModel(List<TmTmscene> tmTmsceneList) throws ApiException {
		if (null == tmTmsceneList || tmTmsceneList.isEmpty()) {
		    return;
		}
        try {
            tmTmsceneMapper.insertBatch(tmTmsceneList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTmsceneBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both give null, so callers such as updateTmscene report a
     * database error the same way as a missing row.
     */
    private TmTmscene getTmsceneModelById(Integer tmsceneId) {
        if (null == tmsceneId) {
            return null;
        }
        try {
            return tmTmsceneMapper.selectByPrimaryKey(tmsceneId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTmsceneModelById", e);
            return null;
        }
    }

    /**
     * Expects the map built by getTmsceneByCode, holding tenantCode and tmsceneCode; a null or
     * empty map returns null without querying.
     */
    private TmTmscene getTmsceneModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
		    return null;
		}
        try {
            return tmTmsceneMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTmsceneModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must hit exactly one row: zero rows (unknown code) and several rows both raise
     * the .num exception. ApiException is thrown here without a throws clause, so it is unchecked
     * and passes through every caller in this class uncaught.
     */
    private void delTmsceneModelByCode(Map<String, Object> map) {
	if (null == map || map.isEmpty()) {
	    return;
	}
        int i = 0;
        try {
            i = tmTmsceneMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTmsceneModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delTmsceneModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule, keyed by primary key; a null id returns without deleting.
     */
    private void deleteTmsceneModel(Integer tmsceneId) throws ApiException {
		if (null == tmsceneId) {
		    return;
		}
        int i = 0;
        try {
            i = tmTmsceneMapper.deleteByPrimaryKey(tmsceneId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTmsceneModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteTmsceneModel.num");
        }
    }

    /**
     * Writes the whole entity by primary key and demands exactly one affected row; a null entity,
     * which makeTmscene returns when its copy fails, is skipped silently.
     */
    private void updateTmsceneModel(TmTmscene tmTmscene) throws ApiException {
		if (null == tmTmscene) {
		    return;
		}
        int i = 0;
        try {
            i = tmTmsceneMapper.updateByPrimaryKey(tmTmscene);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTmsceneModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateTmsceneModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id, the new state and the expected old state (which
     * may be null), then merges expmap last, so an expmap key such as dataState replaces the
     * argument of the same name. Any positive row count passes and only zero raises the .null
     * exception; a null id or state returns without touching the database.
     */
    private void updateStateTmsceneModel(Integer tmsceneId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == tmsceneId || null == dataState) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tmsceneId", tmsceneId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
		    map.putAll(expmap);
		}
		int i = 0;
        try {
            i = tmTmsceneMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneModel.null");
        }
    }

    /**
     * Code-based twin of the method above: a blank code or null state is a silent no-op, the
     * tenant code goes into the map even when null, and zero affected rows raise the .null
     * exception.
     */
    private void updateStateTmsceneModelByCode(String tenantCode, String tmsceneCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(tmsceneCode) || null == dataState) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneCode", tmsceneCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
		    map.putAll(expmap);
		}
		int i = 0;
        try {
            i = tmTmsceneMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneModelByCode.null");
        }
    }

    /**
     * Builds the entity from the request, then overlays the template scene found by tenant and
     * scene code; the scene copy runs second, so its values are applied after the request's. A
     * missing template throws, while a failed copy only logs and returns null, which the save and
     * update helpers treat as nothing to do.
     */
    private TmTmscene makeTmscene(TmTmsceneDomain tmTmsceneDomain, TmTmscene tmTmscene) {
		if (null == tmTmsceneDomain) {
		    return null;
		}
		if (null == tmTmscene) {
		    tmTmscene = new TmTmscene();
		}
		TmScene tmScene = tmSceneService.getSceneByCode(tmTmsceneDomain.getTenantCode(), tmTmsceneDomain.getSceneCode());
		if (null == tmScene) {
		    throw new ApiException("tm.TmTmsceneServiceImpl.setTmsceneDefault.tmScene", tmTmsceneDomain.getTenantCode()+"-"+tmTmsceneDomain.getSceneCode());
		}
		try {
		    BeanUtils.copyAllPropertys(tmTmscene,tmTmsceneDomain);
		    BeanUtils.copyAllPropertys(tmTmscene,tmScene);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".makeTmscene", e);
		    return null;
		}
		return tmTmscene;
    }

    /**
     * Copies an entity into its response type; logs and returns null when the copy fails.
     */
    private TmTmsceneReDomain makeTmTmsceneReDomain(TmTmscene tmTmscene) {
        if (null == tmTmscene) {
            return null;
        }
        TmTmsceneReDomain tmTmsceneReDomain = new TmTmsceneReDomain();
        try {
            BeanUtils.copyAllPropertys(tmTmsceneReDomain, tmTmscene);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTmTmsceneReDomain", e);
            return null;
        }
        return tmTmsceneReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; a failure logs and gives null, not an empty
     * list.
     */
    private List<TmTmscene> queryTmsceneModelPage(Map<String, Object> parammap) {
        try {
            return tmTmsceneMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryTmsceneModel", e);
            return null;
        }
    }

    /**
     * Returns 0 both for no matches and for a failed count.
     */
    private int countTmscene(Map<String, Object> map) {
	int i = 0;
        try {
            i =  tmTmsceneMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countTmscene", e);
        }
	return i;
    }

    /**
     * Validates, merges with the template scene and applies insert defaults, returning an entity
     * that already has its generated code but is not yet stored.
     */
    private TmTmscene createTmTmscene(TmTmsceneDomain tmTmsceneDomain) {
		String msg = checkTmscene(tmTmsceneDomain);
		if (StringUtils.isNotBlank(msg)) {
		    throw new ApiException(SYS_CODE+".saveTmscene.checkTmscene", msg);
		}
		TmTmscene tmTmscene = makeTmscene(tmTmsceneDomain, null);
		setTmsceneDefault(tmTmscene);
		return tmTmscene;
    }

    /**
     * Same pattern as checkTmscene, requiring ProappCode and TenantCode.
     */
    private String checkTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain) {
		if (null == tmTmsceneProappDomain) {
		    return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(tmTmsceneProappDomain.getProappCode())) {
		    msg += "ProappCode为空;";
		}
		if (StringUtils.isBlank(tmTmsceneProappDomain.getTenantCode())) {
		    msg += "TenantCode为空;";
		}
		return msg;
    }

    /**
     * Insert defaults for a proapp row, mirroring setTmsceneDefault: state 0, creation time when
     * absent, a fresh modified time, and a generated tmsceneProappCode when blank.
     */
    private void setTmsceneProappDefault(TmTmsceneProapp tmTmsceneProapp) {
		if (null == tmTmsceneProapp) {
		    return;
		}
		if (null == tmTmsceneProapp.getDataState()) {
		    tmTmsceneProapp.setDataState(0);
		}
		if (null == tmTmsceneProapp.getGmtCreate()) {
		    tmTmsceneProapp.setGmtCreate(getSysDate());
		}
		tmTmsceneProapp.setGmtModified(getSysDate());
		if (StringUtils.isBlank(tmTmsceneProapp.getTmsceneProappCode())) {
		        tmTmsceneProapp.setTmsceneProappCode(getNo(null, "TmTmsceneProapp", "tmTmsceneProapp", tmTmsceneProapp.getTenantCode()));
		}
    }

    private int getTmsceneProappMaxCode() {
        int code = 0;
        try {
            return tmTmsceneProappMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTmsceneProappMaxCode", e);
        }
        return code;
    }

    private void setTmsceneProappUpdataDefault(TmTmsceneProapp tmTmsceneProapp) {
		if (null == tmTmsceneProapp) {
		    return;
		}
		tmTmsceneProapp.setGmtModified(getSysDate());
    }

    private void saveTmsceneProappModel(TmTmsceneProapp tmTmsceneProapp) throws ApiException {
		if (null == tmTmsceneProapp) {
		    return;
		}
        try {
            tmTmsceneProappMapper.insert(tmTmsceneProapp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTmsceneProappModel.ex", e);
        }
    }

    private void saveTmsceneProappBatchModel(List<TmTmsceneProapp> tmTmsceneProappList) throws ApiException {
		if (null == tmTmsceneProappList || tmTmsceneProappList.isEmpty()) {
		    return;
		}
        try {
            tmTmsceneProappMapper.insertBatch(tmTmsceneProappList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTmsceneProappBatchModel.ex", e);
        }
    }

    private TmTmsceneProapp getTmsceneProappModelById(Integer tmsceneProappId) {
        if (null == tmsceneProappId) {
            return null;
        }
        try {
            return tmTmsceneProappMapper.selectByPrimaryKey(tmsceneProappId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTmsceneProappModelById", e);
            return null;
        }
    }

    private TmTmsceneProapp getTmsceneProappModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
		    return null;
		}
        try {
            return tmTmsceneProappMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTmsceneProappModelByCode", e);
            return null;
        }
    }

    private void delTmsceneProappModelByCode(Map<String, Object> map) {
	if (null == map || map.isEmpty()) {
	    return;
	}
        int i = 0;
        try {
            i = tmTmsceneProappMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTmsceneProappModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delTmsceneProappModelByCode.num");
        }
    }

    private void deleteTmsceneProappModel(Integer tmsceneProappId) throws ApiException {
		if (null == tmsceneProappId) {
		    return;
		}
        int i = 0;
        try {
            i = tmTmsceneProappMapper.deleteByPrimaryKey(tmsceneProappId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTmsceneProappModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteTmsceneProappModel.num");
        }
    }

    private void updateTmsceneProappModel(TmTmsceneProapp tmTmsceneProapp) throws ApiException {
		if (null == tmTmsceneProapp) {
		    return;
		}
        int i = 0;
        try {
            i = tmTmsceneProappMapper.updateByPrimaryKey(tmTmsceneProapp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTmsceneProappModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateTmsceneProappModel.num");
        }
    }

    /**
     * Same map-building and expmap-override rules as updateStateTmsceneModel, keyed by
     * tmsceneProappId.
     */
    private void updateStateTmsceneProappModel(Integer tmsceneProappId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == tmsceneProappId || null == dataState) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tmsceneProappId", tmsceneProappId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
		    map.putAll(expmap);
		}
		int i = 0;
        try {
            i = tmTmsceneProappMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneProappModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneProappModel.null");
        }
    }

    private void updateStateTmsceneProappModelByCode(String tenantCode, String tmsceneProappCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(tmsceneProappCode) || null == dataState) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneProappCode", tmsceneProappCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
		    map.putAll(expmap);
		}
		int i = 0;
        try {
            i = tmTmsceneProappMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneProappModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneProappModelByCode.null");
        }
    }

    /**
     * Copies only the request onto the entity; unlike makeTmscene no template is consulted, and a
     * copy failure gives null.
     */
    private TmTmsceneProapp makeTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain, TmTmsceneProapp tmTmsceneProapp) {
		if (null == tmTmsceneProappDomain) {
		    return null;
		}
		if (null == tmTmsceneProapp) {
		    tmTmsceneProapp = new TmTmsceneProapp();
		}
		try {
		    BeanUtils.copyAllPropertys(tmTmsceneProapp,tmTmsceneProappDomain);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".makeTmsceneProapp", e);
		    return null;
		}
		return tmTmsceneProapp;
    }

	/**
	 * Overlays a template TmSceneProapp onto a request domain in place and also returns it; in
	 * saveProappList the copy runs after the caller's setters, so any property the template also
	 * carries is applied last. A null template returns null and leaves the domain untouched.
	 */
	private TmTmsceneProappDomain makeTmsceneProappDomain(TmTmsceneProappDomain tmTmsceneProappDomain, TmSceneProapp tmSceneProapp) {
		if (null == tmSceneProapp) {
			return null;
		}
		if (null == tmTmsceneProappDomain) {
			tmTmsceneProappDomain = new TmTmsceneProappDomain();
		}
		try {
			BeanUtils.copyAllPropertys(tmTmsceneProappDomain,tmSceneProapp);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeTmsceneProappDomain", e);
			return null;
		}
		return tmTmsceneProappDomain;
	}

	private TmTmsceneProappReDomain makeTmTmsceneProappReDomain(TmTmsceneProapp tmTmsceneProapp) {
        if (null == tmTmsceneProapp) {
            return null;
        }
        TmTmsceneProappReDomain tmTmsceneProappReDomain = new TmTmsceneProappReDomain();
        try {
            BeanUtils.copyAllPropertys(tmTmsceneProappReDomain, tmTmsceneProapp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTmTmsceneProappReDomain", e);
            return null;
        }
        return tmTmsceneProappReDomain;
    }

    private List<TmTmsceneProapp> queryTmsceneProappModelPage(Map<String, Object> parammap) {
        try {
            return tmTmsceneProappMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryTmsceneProappModel", e);
            return null;
        }
    }

    private int countTmsceneProapp(Map<String, Object> map) {
	int i = 0;
        try {
            i =  tmTmsceneProappMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countTmsceneProapp", e);
        }
	return i;
    }

    /**
     * Validation plus defaults for one proapp row; throws with the joined messages when ProappCode
     * or TenantCode is blank.
     */
    private TmTmsceneProapp createTmTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain) {
		String msg = checkTmsceneProapp(tmTmsceneProappDomain);
		if (StringUtils.isNotBlank(msg)) {
		    throw new ApiException(SYS_CODE+".saveTmsceneProapp.checkTmsceneProapp", msg);
		}
		TmTmsceneProapp tmTmsceneProapp = makeTmsceneProapp(tmTmsceneProappDomain, null);
		setTmsceneProappDefault(tmTmsceneProapp);
		return tmTmsceneProapp;
    }

    /**
     * Requires SceneApiCode and TenantCode; tmsceneApiCode is not required because
     * setTmsceneApiDefault generates it.
     */
    private String checkTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain) {
		if (null == tmTmsceneApiDomain) {
		    return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(tmTmsceneApiDomain.getSceneApiCode())) {
		    msg += "SceneApiCode为空;";
		}
		if (StringUtils.isBlank(tmTmsceneApiDomain.getTenantCode())) {
		    msg += "TenantCode为空;";
		}
		return msg;
    }

    /**
     * Insert defaults for API rows; a row left without a state starts at 0, one of the two states
     * that loadDb loads and that the completion check in saveTmsceneApiEx looks for.
     */
    private void setTmsceneApiDefault(TmTmsceneApi tmTmsceneApi) {
		if (null == tmTmsceneApi) {
		    return;
		}
		if (null == tmTmsceneApi.getDataState()) {
		    tmTmsceneApi.setDataState(0);
		}
		if (null == tmTmsceneApi.getGmtCreate()) {
		    tmTmsceneApi.setGmtCreate(getSysDate());
		}
		tmTmsceneApi.setGmtModified(getSysDate());
		if (StringUtils.isBlank(tmTmsceneApi.getTmsceneApiCode())) {
		        tmTmsceneApi.setTmsceneApiCode(getNo(null, "TmTmsceneApi", "tmTmsceneApi", tmTmsceneApi.getTenantCode()));
		}
    }

    private int getTmsceneApiMaxCode() {
        int code = 0;
        try {
            return tmTmsceneApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTmsceneApiMaxCode", e);
        }
        return code;
    }

    private void setTmsceneApiUpdataDefault(TmTmsceneApi tmTmsceneApi) {
		if (null == tmTmsceneApi) {
		    return;
		}
		tmTmsceneApi.setGmtModified(getSysDate());
    }

    private void saveTmsceneApiModel(TmTmsceneApi tmTmsceneApi) throws ApiException {
		if (null == tmTmsceneApi) {
		    return;
		}
        try {
            tmTmsceneApiMapper.insert(tmTmsceneApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTmsceneApiModel.ex", e);
        }
    }

    private void saveTmsceneApiBatchModel(List<TmTmsceneApi> tmTmsceneApiList) throws ApiException {
		if (null == tmTmsceneApiList || tmTmsceneApiList.isEmpty()) {
		    return;
		}
        try {
            tmTmsceneApiMapper.insertBatch(tmTmsceneApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTmsceneApiBatchModel.ex", e);
        }
    }

    private TmTmsceneApi getTmsceneApiModelById(Integer tmsceneApiId) {
        if (null == tmsceneApiId) {
            return null;
        }
        try {
            return tmTmsceneApiMapper.selectByPrimaryKey(tmsceneApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTmsceneApiModelById", e);
            return null;
        }
    }

    private TmTmsceneApi getTmsceneApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
		    return null;
		}
        try {
            return tmTmsceneApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getTmsceneApiModelByCode", e);
            return null;
        }
    }

    private void delTmsceneApiModelByCode(Map<String, Object> map) {
	if (null == map || map.isEmpty()) {
	    return;
	}
        int i = 0;
        try {
            i = tmTmsceneApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTmsceneApiModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delTmsceneApiModelByCode.num");
        }
    }

    private void deleteTmsceneApiModel(Integer tmsceneApiId) throws ApiException {
		if (null == tmsceneApiId) {
		    return;
		}
        int i = 0;
        try {
            i = tmTmsceneApiMapper.deleteByPrimaryKey(tmsceneApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTmsceneApiModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteTmsceneApiModel.num");
        }
    }

    private void updateTmsceneApiModel(TmTmsceneApi tmTmsceneApi) throws ApiException {
		if (null == tmTmsceneApi) {
		    return;
		}
        int i = 0;
        try {
            i = tmTmsceneApiMapper.updateByPrimaryKey(tmTmsceneApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTmsceneApiModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateTmsceneApiModel.num");
        }
    }

    private void updateStateTmsceneApiModel(Integer tmsceneApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == tmsceneApiId || null == dataState) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tmsceneApiId", tmsceneApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
		    map.putAll(expmap);
		}
		int i = 0;
        try {
            i = tmTmsceneApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneApiModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneApiModel.null");
        }
    }

    private void updateStateTmsceneApiModelByCode(String tenantCode, String tmsceneApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(tmsceneApiCode) || null == dataState) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneApiCode", tmsceneApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
		    map.putAll(expmap);
		}
		int i = 0;
        try {
            i = tmTmsceneApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneApiModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTmsceneApiModelByCode.null");
        }
    }

    /**
     * Same parameters and checks as the state update above, but sent to the mapper's
     * updateResultByCode statement; saveTmsceneApiEx records each call outcome through it, passing
     * the row's state before the call as oldDataState.
     */
    private void updateResultTmsceneApiModelByCode(String tenantCode, String tmsceneApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(tmsceneApiCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneApiCode", tmsceneApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = tmTmsceneApiMapper.updateResultByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateResultTmsceneApiModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateResultTmsceneApiModelByCode.null");
		}
	}
    /**
     * Request-only copy, as for proapps; no template overlay.
     */
    private TmTmsceneApi makeTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain, TmTmsceneApi tmTmsceneApi) {
		if (null == tmTmsceneApiDomain) {
		    return null;
		}
		if (null == tmTmsceneApi) {
		    tmTmsceneApi = new TmTmsceneApi();
		}
		try {
		    BeanUtils.copyAllPropertys(tmTmsceneApi,tmTmsceneApiDomain);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".makeTmsceneApi", e);
		    return null;
		}
		return tmTmsceneApi;
    }

    private TmTmsceneApiReDomain makeTmTmsceneApiReDomain(TmTmsceneApi tmTmsceneApi) {
        if (null == tmTmsceneApi) {
            return null;
        }
        TmTmsceneApiReDomain tmTmsceneApiReDomain = new TmTmsceneApiReDomain();
        try {
            BeanUtils.copyAllPropertys(tmTmsceneApiReDomain, tmTmsceneApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTmTmsceneApiReDomain", e);
            return null;
        }
        return tmTmsceneApiReDomain;
    }

    private List<TmTmsceneApi> queryTmsceneApiModelPage(Map<String, Object> parammap) {
        try {
            return tmTmsceneApiMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryTmsceneApiModel", e);
            return null;
        }
    }

    private int countTmsceneApi(Map<String, Object> map) {
	int i = 0;
        try {
            i =  tmTmsceneApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countTmsceneApi", e);
        }
	return i;
    }

    /**
     * Validation plus defaults for one API row; throws when SceneApiCode or TenantCode is blank.
     */
    private TmTmsceneApi createTmTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain) {
		String msg = checkTmsceneApi(tmTmsceneApiDomain);
		if (StringUtils.isNotBlank(msg)) {
		    throw new ApiException(SYS_CODE+".saveTmsceneApi.checkTmsceneApi", msg);
		}
		TmTmsceneApi tmTmsceneApi = makeTmsceneApi(tmTmsceneApiDomain, null);
		setTmsceneApiDefault(tmTmsceneApi);
		return tmTmsceneApi;
    }
    /**
     * 保存场景数据
     */
    @Override
	public List<TmTmsceneApi> saveTmscene(TmTmsceneDomain tmTmsceneDomain) throws ApiException {
		// Order matters: createTmTmscene generates the tmsceneCode before the insert, and both
		// child steps stamp that code onto the proapp and API rows, so the scene must be built
		// first. An exception from any step stops the rest, while the steps already done stay
		// written.
		TmTmscene tmTmscene = createTmTmscene(tmTmsceneDomain);
		saveTmsceneModel(tmTmscene);
		// 保存proapp
		saveProappList(tmTmscene, tmTmsceneDomain.getTmTmsceneProappDomainList());
		// 生成场景api数据
		List<TmTmsceneApi> tmTmsceneApiList = saveApiList(tmTmscene);
		// Returns the API rows just created, or null when neither the template scene nor any of
		// its direct children has APIs.
		return tmTmsceneApiList;
	}

	/**
	 * Does nothing when the scene has no sceneroleCode. Template proapps for the role and tenant
	 * are loaded into a map keyed proappCode-sceneroleCode. With no request list one domain is
	 * built per template entry; with a request list each entry is enriched from the template whose
	 * key matches its own proappCode and the scene's role.
	 */
	private void saveProappList(TmTmscene tmTmscene, List<TmTmsceneProappDomain> tmTmsceneProappDomainList) {
		if(null==tmTmscene||StringUtils.isBlank(tmTmscene.getSceneroleCode())){
			return;
		}
		// proapp转化
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sceneroleCode", tmTmscene.getSceneroleCode());
		map.put("tenantCode", tmTmscene.getTenantCode());
		Map<String, TmSceneProapp> sceneProappMap = querySceneProappToMap(map);
		if(null==sceneProappMap){
			sceneProappMap=new HashMap<String, TmSceneProapp>();
		}
		// Example: role R1 with template keys P1-R1 and P2-R1 and an empty request list gives two
		// domains, each with the scene code, role code and role name set before the template copy.
		if(ListUtil.isEmpty(tmTmsceneProappDomainList)){
			tmTmsceneProappDomainList=new ArrayList<TmTmsceneProappDomain>();
			for (String key : sceneProappMap.keySet()) {
				TmTmsceneProappDomain tmTmsceneProappDomain=new TmTmsceneProappDomain();
				tmTmsceneProappDomain.setTmsceneCode(tmTmscene.getTmsceneCode());
				tmTmsceneProappDomain.setSceneroleCode(tmTmscene.getSceneroleCode());
				tmTmsceneProappDomain.setProappName(tmTmscene.getSceneroleName());
				TmSceneProapp tmSceneProapp = sceneProappMap.get(key);
				if(null==tmSceneProapp){
					continue;
				}
				makeTmsceneProappDomain(tmTmsceneProappDomain,tmSceneProapp);
				tmTmsceneProappDomainList.add(tmTmsceneProappDomain);
			}
		}else{
			for(TmTmsceneProappDomain tmTmsceneProappDomain:tmTmsceneProappDomainList){
				tmTmsceneProappDomain.setTmsceneCode(tmTmscene.getTmsceneCode());
				tmTmsceneProappDomain.setSceneroleCode(tmTmscene.getSceneroleCode());
				tmTmsceneProappDomain.setProappName(tmTmscene.getSceneroleName());
				// Example: an entry with proappCode P1 under role R1 looks up P1-R1. An entry
				// without a match skips only the copy; it stays in the list and is still saved.
				TmSceneProapp tmSceneProapp = sceneProappMap.get(tmTmsceneProappDomain.getProappCode()+"-"+tmTmscene.getSceneroleCode());
				if(null==tmSceneProapp){
					continue;
				}
				makeTmsceneProappDomain(tmTmsceneProappDomain,tmSceneProapp);
			}
		}
		
		// Saved through the public batch method, which validates every entry before inserting any,
		// so a single entry with a blank ProappCode or TenantCode aborts the whole proapp batch
		// with an exception.
		saveTmsceneProappBatch(tmTmsceneProappDomainList);
	}

	/**
	 * Public so it can also run on an already stored scene: reloads the template scene by tenant
	 * and scene code, builds API domains from it or its children, and saves them as one batch.
	 * Returns null when the scene, the template or the API list is missing.
	 */
	public List<TmTmsceneApi> saveApiList(TmTmscene tmTmscene) {
		if (null == tmTmscene) {
			return null;
		}

		TmScene tmScene = tmSceneService.getSceneByCode(tmTmscene.getTenantCode(), tmTmscene.getSceneCode());
		if (null == tmScene) {
			return null;
		}
		List<TmTmsceneApiDomain> tmTmsceneApiDomainList = makeApiList(tmTmscene, tmScene);
 		if (ListUtil.isEmpty(tmTmsceneApiDomainList)) {
 			return null;
 		}
 		List<TmTmsceneApi> tmTmsceneApiList = saveTmsceneApiReList(tmTmsceneApiDomainList);

		return tmTmsceneApiList;
	}

	/**
	 * For each template API of the given scene, copies the scene and then the API onto a fresh
	 * domain, then forces tmsceneCode and tenantCode from the tenant scene so template values
	 * cannot end up in them. A copy failure logs and drops only that API; returns null when the
	 * template scene has no APIs.
	 */
	private List<TmTmsceneApiDomain> getApi(TmTmscene tmTmscene, TmScene tmScene) {
		if (null == tmTmscene || null == tmScene) {
			return null;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sceneCode", tmScene.getSceneCode());
		map.put("tenantCode", tmTmscene.getTenantCode());

		List<TmSceneApi> tmSceneApiList = querySceneApiModelPage(map);
		if (ListUtil.isEmpty(tmSceneApiList)) {
			return null;
		}

		List<TmTmsceneApiDomain> tmTmsceneApiDomainList = new ArrayList<TmTmsceneApiDomain>();
		for (TmSceneApi tmSceneApi1 : tmSceneApiList) {
			TmTmsceneApiDomain tmTmsceneApiDomain = new TmTmsceneApiDomain();
			try {
				BeanUtils.copyAllPropertys(tmTmsceneApiDomain, tmScene);
				BeanUtils.copyAllPropertys(tmTmsceneApiDomain, tmSceneApi1);
				tmTmsceneApiDomain.setTmsceneCode(tmTmscene.getTmsceneCode());
				tmTmsceneApiDomain.setTenantCode(tmTmscene.getTenantCode());
				tmTmsceneApiDomainList.add(tmTmsceneApiDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".makeList<TmTmsceneApi>", e);
			}
		}

		return tmTmsceneApiDomainList;
	}

	/**
	 * Falls back to child scenes only when the scene itself has no APIs; if it has any, its
	 * children are not read here.
	 */
	private List<TmTmsceneApiDomain> makeApiList(TmTmscene tmTmscene, TmScene tmScene) {
		if (null == tmTmscene || null == tmScene) {
			return null;
		}
		List<TmTmsceneApiDomain> tmTmsceneApiDomainList = getApi(tmTmscene, tmScene);
		// 如果没有api则查找下级场景
		if(ListUtil.isEmpty(tmTmsceneApiDomainList)){
			tmTmsceneApiDomainList = getNext(tmTmscene, tmScene);
		}
		return tmTmsceneApiDomainList;
	}

	/**
	 * Collects the APIs of the direct children of a scene, found by tenant, parent scene code and
	 * scene type, in the order the service returns them. Only one level is read and grandchildren
	 * are not visited. Example: child A with two APIs and child B with none give a list of two;
	 * children with no APIs at all give an empty list rather than null.
	 */
	private List<TmTmsceneApiDomain> getNext(TmTmscene tmTmscene, TmScene tmScene) {
		if (null == tmTmscene || null == tmScene) {
			return null;
		}

		List<TmScene> tmScenePList = tmSceneService.querySceneByPcode(tmTmscene.getTenantCode(), tmScene.getSceneCode(), tmScene.getSceneType());
		if (ListUtil.isEmpty(tmScenePList)) {
			return null;
		}

		List<TmTmsceneApiDomain> tmTmsceneApiDomainList = new ArrayList<TmTmsceneApiDomain>();
		List<TmTmsceneApiDomain> tmTmsceneApiDomainPList = null;
		for (TmScene tmScene1 : tmScenePList) {
			tmTmsceneApiDomainPList = getApi(tmTmscene, tmScene1);
			if(ListUtil.isNotEmpty(tmTmsceneApiDomainPList)){
				tmTmsceneApiDomainList.addAll(tmTmsceneApiDomainPList);
			}
		}
		return tmTmsceneApiDomainList;
	}

	/**
	 * Saves each element through saveTmscene in order; an exception stops the loop with the
	 * earlier elements already written. The return value is the empty string for any non-empty
	 * list and null for an empty one.
	 */
	@Override
	public String saveTmsceneBatch(List<TmTmsceneDomain> tmTmsceneDomainList) throws ApiException {
		if (null == tmTmsceneDomainList || tmTmsceneDomainList.isEmpty()) {
			return null;
		}
		String code = "";
		for (TmTmsceneDomain tmTmsceneDomain : tmTmsceneDomainList) {
			saveTmscene(tmTmsceneDomain);
		}
		return code;
	}

	@Override
	public void updateTmsceneState(Integer tmsceneId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateTmsceneModel(tmsceneId, dataState, oldDataState, map);
	}

	@Override
	public void updateTmsceneStateByCode(String tenantCode, String tmsceneCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateTmsceneModelByCode(tenantCode, tmsceneCode, dataState, oldDataState, map);
	}

	/**
	 * Validates like create, loads the stored row by tmsceneId (throwing when absent), overlays
	 * the request and the template scene on it, refreshes gmtModified and rewrites the full row,
	 * which must match exactly one record.
	 */
	@Override
	public void updateTmscene(TmTmsceneDomain tmTmsceneDomain) throws ApiException {
		String msg = checkTmscene(tmTmsceneDomain);
		if (StringUtils.isNotBlank(msg)) {
		    throw new ApiException(SYS_CODE+".updateTmscene.checkTmscene", msg);
		}
		TmTmscene oldTmTmscene = getTmsceneModelById(tmTmsceneDomain.getTmsceneId());
		if(null == oldTmTmscene){
		    throw new ApiException(SYS_CODE+".updateTmscene.null", "数据为空");
		}
		TmTmscene tmTmscene = makeTmscene(tmTmsceneDomain, oldTmTmscene);
		setTmsceneUpdataDefault(tmTmscene);
		updateTmsceneModel(tmTmscene);
	}

	@Override
	public TmTmscene getTmscene(Integer tmsceneId) {
		return getTmsceneModelById(tmsceneId);
	}

	@Override
	public void deleteTmscene(Integer tmsceneId) throws ApiException {
		deleteTmsceneModel(tmsceneId);
	}

	/**
	 * List and count are two separate queries with the same map; a failed list gives a null list
	 * and a failed count gives 0, and neither raises an exception.
	 */
	@Override
	public QueryResult<TmTmscene> queryTmscenePage(Map<String, Object> map) {
		List<TmTmscene> tmTmsceneList = queryTmsceneModelPage(map);
		QueryResult<TmTmscene> queryResult = new QueryResult<TmTmscene>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countTmscene(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(tmTmsceneList);
		return queryResult;
	}

	@Override
	public TmTmscene getTmsceneByCode(String tenantCode, String tmsceneCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneCode", tmsceneCode);
		return getTmsceneModelByCode(map);
	}

	/**
	 * Raises the .num exception unless exactly one row matches both tenant and code.
	 */
	@Override
	public void deleteTmsceneByCode(String tenantCode, String tmsceneCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneCode", tmsceneCode);
		delTmsceneModelByCode(map);
	}

	/**
	 * 保存租户应用数据
	 */
	@Override
	public String saveTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain) throws ApiException {
		// Returns the generated tmsceneProappCode, or the one supplied in the request.
		TmTmsceneProapp tmTmsceneProapp = createTmTmsceneProapp(tmTmsceneProappDomain);
		saveTmsceneProappModel(tmTmsceneProapp);
		return tmTmsceneProapp.getTmsceneProappCode();
	}

	@Override
	public String saveTmsceneProappBatch(List<TmTmsceneProappDomain> tmTmsceneProappDomainList) throws ApiException {
		if (null == tmTmsceneProappDomainList || tmTmsceneProappDomainList.isEmpty()) {
			return null;
		}
		List<TmTmsceneProapp> tmTmsceneProappList = new ArrayList<TmTmsceneProapp>();
		String code = "";
		for (TmTmsceneProappDomain tmTmsceneProappDomain : tmTmsceneProappDomainList) {
			TmTmsceneProapp tmTmsceneProapp = createTmTmsceneProapp(tmTmsceneProappDomain);
			code = tmTmsceneProapp.getTmsceneProappCode();
			tmTmsceneProappList.add(tmTmsceneProapp);
		}
		saveTmsceneProappBatchModel(tmTmsceneProappList);
		return code;
	}

	@Override
	public void updateTmsceneProappState(Integer tmsceneProappId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateTmsceneProappModel(tmsceneProappId, dataState, oldDataState, map);
	}

	@Override
	public void updateTmsceneProappStateByCode(String tenantCode, String tmsceneProappCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateStateTmsceneProappModelByCode(tenantCode, tmsceneProappCode, dataState, oldDataState, map);
	}

	/**
	 * Same load, merge and full-row update sequence as updateTmscene, without a template overlay.
	 */
	@Override
	public void updateTmsceneProapp(TmTmsceneProappDomain tmTmsceneProappDomain) throws ApiException {
		String msg = checkTmsceneProapp(tmTmsceneProappDomain);
		if (StringUtils.isNotBlank(msg)) {
		    throw new ApiException(SYS_CODE+".updateTmsceneProapp.checkTmsceneProapp", msg);
		}
		TmTmsceneProapp oldTmTmsceneProapp = getTmsceneProappModelById(tmTmsceneProappDomain.getTmsceneProappId());
		if(null == oldTmTmsceneProapp){
		    throw new ApiException(SYS_CODE+".updateTmsceneProapp.null", "数据为空");
		}
		TmTmsceneProapp tmTmsceneProapp = makeTmsceneProapp(tmTmsceneProappDomain, oldTmTmsceneProapp);
		setTmsceneProappUpdataDefault(tmTmsceneProapp);
		updateTmsceneProappModel(tmTmsceneProapp);
	}

	@Override
	public TmTmsceneProapp getTmsceneProapp(Integer tmsceneProappId) {
		return getTmsceneProappModelById(tmsceneProappId);
	}

	@Override
	public void deleteTmsceneProapp(Integer tmsceneProappId) throws ApiException {
		deleteTmsceneProappModel(tmsceneProappId);
	}

	@Override
	public QueryResult<TmTmsceneProapp> queryTmsceneProappPage(Map<String, Object> map) {
		List<TmTmsceneProapp> tmTmsceneProappList = queryTmsceneProappModelPage(map);
		QueryResult<TmTmsceneProapp> queryResult = new QueryResult<TmTmsceneProapp>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countTmsceneProapp(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(tmTmsceneProappList);
		return queryResult;
	}

	@Override
	public TmTmsceneProapp getTmsceneProappByCode(String tenantCode, String tmsceneProappCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneProappCode", tmsceneProappCode);
		return getTmsceneProappModelByCode(map);
	}

	@Override
	public void deleteTmsceneProappByCode(String tenantCode, String tmsceneProappCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneProappCode", tmsceneProappCode);
		delTmsceneProappModelByCode(map);
	}

	@Override
	public String saveTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain) throws ApiException {
		TmTmsceneApi tmTmsceneApi = createTmTmsceneApi(tmTmsceneApiDomain);
		saveTmsceneApiModel(tmTmsceneApi);
		return tmTmsceneApi.getTmsceneApiCode();
	}

	/**
	 * Returns the sceneApiCode of the first saved row, not its generated tmsceneApiCode, or null
	 * when nothing was saved.
	 */
	@Override
	public String saveTmsceneApiBatch(List<TmTmsceneApiDomain> tmTmsceneApiDomainList) throws ApiException {
		List<TmTmsceneApi> tmTmsceneApiList = saveTmsceneApiReList(tmTmsceneApiDomainList);
		if(ListUtil.isEmpty(tmTmsceneApiList)){
			return null;
		}
		return tmTmsceneApiList.get(0).getSceneApiCode();
	}

	/**
	 * Builds and validates every API row first, then inserts them in one batch and returns the
	 * built entities with their generated codes; null or empty input returns null.
	 */
	private List<TmTmsceneApi> saveTmsceneApiReList(List<TmTmsceneApiDomain> tmTmsceneApiDomainList) {
		if (null == tmTmsceneApiDomainList || tmTmsceneApiDomainList.isEmpty()) {
			return null;
		}
		List<TmTmsceneApi> tmTmsceneApiList = new ArrayList<TmTmsceneApi>();
		for (TmTmsceneApiDomain tmTmsceneApiDomain : tmTmsceneApiDomainList) {
			TmTmsceneApi tmTmsceneApi = createTmTmsceneApi(tmTmsceneApiDomain);
			tmTmsceneApiList.add(tmTmsceneApi);
		}
		saveTmsceneApiBatchModel(tmTmsceneApiList);
		return tmTmsceneApiList;
	}

	@Override
	public void updateTmsceneApiState(Integer tmsceneApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateTmsceneApiModel(tmsceneApiId, dataState, oldDataState, map);
	}

	@Override
	public void updateTmsceneApiStateByCode(String tenantCode, String tmsceneApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		updateStateTmsceneApiModelByCode(tenantCode, tmsceneApiCode, dataState, oldDataState, map);
	}

	@Override
	public void updateTmsceneApi(TmTmsceneApiDomain tmTmsceneApiDomain) throws ApiException {
		String msg = checkTmsceneApi(tmTmsceneApiDomain);
		if (StringUtils.isNotBlank(msg)) {
		    throw new ApiException(SYS_CODE+".updateTmsceneApi.checkTmsceneApi", msg);
		}
		TmTmsceneApi oldTmTmsceneApi = getTmsceneApiModelById(tmTmsceneApiDomain.getTmsceneApiId());
		if(null == oldTmTmsceneApi){
		    throw new ApiException(SYS_CODE+".updateTmsceneApi.null", "数据为空");
		}
		TmTmsceneApi tmTmsceneApi = makeTmsceneApi(tmTmsceneApiDomain, oldTmTmsceneApi);
		setTmsceneApiUpdataDefault(tmTmsceneApi);
		updateTmsceneApiModel(tmTmsceneApi);
	}

	@Override
	public TmTmsceneApi getTmsceneApi(Integer tmsceneApiId) {
		return getTmsceneApiModelById(tmsceneApiId);
	}

	@Override
	public void deleteTmsceneApi(Integer tmsceneApiId) throws ApiException {
		deleteTmsceneApiModel(tmsceneApiId);
	}

	@Override
	public QueryResult<TmTmsceneApi> queryTmsceneApiPage(Map<String, Object> map) {
		List<TmTmsceneApi> tmTmsceneApiList = queryTmsceneApiModelPage(map);
		QueryResult<TmTmsceneApi> queryResult = new QueryResult<TmTmsceneApi>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countTmsceneApi(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(tmTmsceneApiList);
		return queryResult;
	}

	@Override
	public TmTmsceneApi getTmsceneApiByCode(String tenantCode, String tmsceneApiCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneApiCode", tmsceneApiCode);
		return getTmsceneApiModelByCode(map);
	}

	@Override
	public void deleteTmsceneApiByCode(String tenantCode, String tmsceneApiCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("tmsceneApiCode", tmsceneApiCode);
		delTmsceneApiModelByCode(map);
	}

	/**
	 * Variant of saveTmscene: proapp rows are built from the request alone, without template
	 * enrichment or checkTmsceneProapp validation, and inserted one by one; API rows are copied
	 * straight from the template APIs found by scene code. Returns the tmsceneCode.
	 */
	@Override
	public String saveTmsceneForPlat(TmTmsceneDomain tmTmsceneDomain)
			throws ApiException {
		TmTmscene tmTmscene = createTmTmscene(tmTmsceneDomain);
		saveTmsceneModel(tmTmscene);
		
		// This list is not null-checked; each entry gets its own instance carrying the scene code
		// and defaults.
		List<TmTmsceneProappDomain> tmsceneProappList = tmTmsceneDomain.getTmTmsceneProappDomainList();
		// The scene code is assigned to each domain in place, so the caller's list objects carry
		// the new code afterwards.
		for (TmTmsceneProappDomain domain : tmsceneProappList) {
			domain.setTmsceneCode(tmTmscene.getTmsceneCode());
			TmTmsceneProapp proapp = makeTmsceneProapp(domain,null);
			setTmsceneProappDefault(proapp);
			saveTmsceneProappModel(proapp);
		}
		
		String sceneCode = tmTmscene.getSceneCode();
		//通过场景编码获取场景api
		Map<String, Object> map = new HashMap<String,Object>();
		// Only sceneCode is set, so the template API query is not narrowed by tenant as it is in
		// getApi.
		map.put("sceneCode", sceneCode);
		List<TmSceneApi> tmSceneApis = querySceneApiModelPage(map);
		List<TmTmsceneApi> tmTmsceneApis = new ArrayList<TmTmsceneApi>();
		// A copy failure ends the loop: APIs built before it are still saved by the batch insert
		// below, and the rest are skipped after one log entry.
		try {
			if (null != tmSceneApis) {
				for (TmSceneApi tmSceneApi : tmSceneApis) {
					TmTmsceneApi tmTmsceneApi = new TmTmsceneApi();
					BeanUtils.copyAllPropertys(tmTmsceneApi, tmSceneApi);
					tmTmsceneApi.setTmsceneCode(tmTmscene.getTmsceneCode());
					tmTmsceneApi.setTenantCode(tmTmscene.getTenantCode());
					setTmsceneApiDefault(tmTmsceneApi);
					tmTmsceneApis.add(tmTmsceneApi);
				}
			}
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeList<TmTmsceneApi>", e);
		}
		// When the template has no APIs the list is empty and the batch insert is a no-op.
		saveTmsceneApiBatchModel(tmTmsceneApis);
		
		return tmTmscene.getTmsceneCode();
	}

	/**
	 * Unwraps the page result; null covers both a null result and an empty row list.
	 */
	private List<TmSceneApi> querySceneApiModelPage(Map<String, Object> parammap) {
		QueryResult<TmSceneApi> qapi = tmSceneService.querySceneApiPage(parammap);
		if(null!=qapi&&!ListUtil.isEmpty(qapi.getRows())){
			return qapi.getRows();
		}
		return null;
	}
	/**
	 * Key format is proappCode, a dash, then sceneroleCode, matching the lookups in
	 * saveProappList; a later row with the same key replaces the earlier one.
	 */
	private Map<String, TmSceneProapp> querySceneProappToMap(Map<String, Object> parammap) {
		QueryResult<TmSceneProapp> qproapp = tmSceneService.querySceneProappPage(parammap);
		if(null!=qproapp&&!ListUtil.isEmpty(qproapp.getRows())){
			Map<String, TmSceneProapp> map=new HashMap<String, TmSceneProapp>();
			for(TmSceneProapp tmSceneProapp:qproapp.getRows()){
				map.put(tmSceneProapp.getProappCode()+"-"+tmSceneProapp.getSceneroleCode(), tmSceneProapp);
			}
			return map;
		}
		return null;
	}


	/**
	 * Creates tenant scenes from every template scene of the given type held under the fixed
	 * tenant code shown below, one saveTmscene call per template; a blank type defaults to init.
	 */
	@Override
	public void saveTmsceneInit(String sceneType, String tenantCode) throws ApiException {
		if(StringUtils.isBlank(sceneType)){
			sceneType="init";
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("sceneType", sceneType);
		map.put("tenantCode", "00000000");
		QueryResult<TmScene> qscene = tmSceneService.queryScenePage(map);
		if(null!=qscene&&!ListUtil.isEmpty(qscene.getRows())){
			for(TmScene tmScene:qscene.getRows()){
				TmTmsceneDomain tmTmsceneDomain=new TmTmsceneDomain();
				try {
					BeanUtils.copyAllPropertys(tmTmsceneDomain, tmScene);
					// tmsceneTenant receives the target tenant while tenantCode is whatever the
					// template copy supplies; saveTmsceneApiEx later reads tenant JSON keyed by
					// tmsceneTenant. A copy failure skips that template without logging.
					tmTmsceneDomain.setTmsceneTenant(tenantCode);
				} catch (Exception e) {
				   continue;
				}
				 // Each template goes through saveTmscene, so its proapps and APIs are created
				 // too; an exception stops the remaining templates.
				 saveTmscene(tmTmsceneDomain);
			}
		}
		
	}
	
	/**
	 * Static to match the static engine field, so every instance serialises the engine's lazy
	 * creation on one monitor.
	 */
	private static Object lock = new Object();

	/**
	 * Lazily creates the shared engine on first use with the tmTmsceneBaseService bean from the
	 * Spring context and registers five poll threads on it; every call enters the lock, not only
	 * the first.
	 */
	public EsEngineService getEsEngineService() {

		synchronized (lock) {
			if (null == esEngineService) {
				esEngineService = new EsEngineService(
						(TmTmsceneBaseService) SpringApplicationContextUtil
								.getBean("tmTmsceneBaseService"));
				for (int i = 0; i < 5; i++) {
					esEngineService.addPollPool(new EsEnginePollThread(
							esEngineService));
				}
			}

			return esEngineService;

		}

	}

	/**
	 * Loads API rows in state 0 first and then in state 2, each as its own complete paging run.
	 */
	@Override
	public void loadDb() {
		loadDb(0);
		loadDb(2);
	}

	/**
	 * Pages through API rows of one state ordered by SCENE_API_ORDER and hands each non-empty page
	 * to a new put thread. The loop never advances the offset itself: each pass reads it from the
	 * engine's getStartRow, and initStartRow is called when the run ends. Paging stops on a
	 * missing or empty page or on a page shorter than the engine's page size; with a page size of
	 * 100, a page of 100 rows continues and a page of 40 is queued and ends the run.
	 */
	public void loadDb(Integer dataState) {
		try {
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("order", true);
				map.put("dataState", dataState);
				map.put("orderStr", "SCENE_API_ORDER asc");

				int startRow = 0;
				boolean flag = true;
				QueryResult<TmTmsceneApi> result = null;

				do {
					startRow = getEsEngineService().getStartRow();
					map.put("startRow", startRow);
					map.put("rows", getEsEngineService().getPage());
					result = queryTmsceneApiPage(map);
					if (null == result || null == result.getPageTools()
							|| null == result.getRows()
							|| result.getRows().isEmpty()) {
						flag = false;
					} else {
						startRow = result.getPageTools().getRecordCountNo();
						getEsEngineService().addPutPool(new EsEnginePutThread(
								getEsEngineService(), result.getRows()));
						if (result.getRows().size() != getEsEngineService()
								.getPage()) {
							flag = false;
						}
					}
					// Waits five seconds after every query, including the final empty or short
					// one, so a run of three queries blocks for at least fifteen seconds.
					Thread.sleep(5000);
				} while (flag);
				getEsEngineService().initStartRow();
			} catch (Exception e) {
				// Any failure, including an interrupt during the sleep, is rethrown as
				// ApiException, and the initStartRow reset is then skipped.
				throw new ApiException("tm.TmTmsceneServiceImpl.loadDb.an.e", e);
			}
		} catch (Throwable e) {

			throw e;
		}
	}

	/**
	 * Executes one API row and queues any next-level rows it returns on the engine's put pool;
	 * nothing is queued when the row was already in state 1, the outcome was CE, or no child scene
	 * supplied rows.
	 */
	@Override
	public void sendTmsceneApi(TmTmsceneApi tmTmsceneApi) {
		if(null==tmTmsceneApi){
			return ;
		}
		List<TmTmsceneApi> tmTmsceneApiList = saveTmsceneApiEx(tmTmsceneApi);
		if(ListUtil.isNotEmpty(tmTmsceneApiList)){
			getEsEngineService().addPutPool(
					new EsEnginePutThread(getEsEngineService(), tmTmsceneApiList));
		}
	}
	/**
	 * Executes one API row of a tenant scene. The row and its scene must exist, otherwise
	 * ApiException is raised; a row already in state 1 is left alone. Returns the newly created
	 * API rows of the child scenes after a non-CE outcome, or null in every other case.
	 */
	@Override
	public List<TmTmsceneApi> saveTmsceneApiEx(TmTmsceneApi tmTmsceneApi) {
		if(null==tmTmsceneApi){
			return null;
		}
		TmTmsceneApi oldTmTmsceneApi = getTmsceneApiByCode(tmTmsceneApi.getTenantCode(), tmTmsceneApi.getTmsceneApiCode());
		if(null == oldTmTmsceneApi){
		    throw new ApiException("tm.TmTmsceneServiceImpl.sendTmsceneApi.oldTmTmsceneApi", tmTmsceneApi.getTenantCode()+"-"+tmTmsceneApi.getTmsceneApiCode());
		}
		// A row in state 1 returns null without calling any service, so resubmitting a row that
		// already ran is a no-op.
		if(1==oldTmTmsceneApi.getDataState()){
			//同步的不再同步
			return null;
		}
		//获取场景
		TmTmscene tmTmscene = getTmsceneByCode(tmTmsceneApi.getTenantCode(), tmTmsceneApi.getTmsceneCode());
		// Once the scene is found it is set to state 1 with no expected previous state, before the
		// tenant and context are prepared, so an exception further down leaves the scene in state
		// 1 and the API row unchanged.
		if (null == tmTmscene) {
			throw new ApiException("tm.TmTmsceneServiceImpl.sendTmsceneApi.tmTmscene", tmTmsceneApi.getTenantCode()+"-"+tmTmsceneApi.getTmsceneCode());
		}
		//更新场景为同步
		updateStateTmsceneModelByCode(tmTmscene.getTenantCode(), tmTmsceneApi.getTmsceneCode(), 1, null, null);
		
	   //初始化上下文
		Map<String, Object> dataMap=new HashMap<String, Object>();
		// dataMap is the context passed to the condition scripts and parameter builders; it gains
		// tmTmscene, tmTenant, tmsceneConf, the proapp bean lists and possibly proappType and
		// result.
		dataMap.put("tmTmscene", tmTmscene);
		//1、获取租户
		String json = DisUtil.getRemotMap("tmtenant-code", tmTmscene.getTmsceneTenant());
		// Tenant data is read as JSON from the DisUtil remote map keyed by the scene's
		// tmsceneTenant, not by the API row's tenantCode; a blank value or a null parse result
		// throws.
		if(StringUtils.isBlank(json)){
			throw new ApiException("tm.TmTmsceneServiceImpl.sendTmsceneApi.json", tmTmsceneApi.getTenantCode()+"-"+tmTmscene.getTmsceneTenant());
		}
		TmTenant tmTenant = (TmTenant) JsonUtil.buildNormalBinder().getJsonToObject(json,TmTenant.class);
		if(null==tmTenant){
			throw new ApiException("tm.TmTmsceneServiceImpl.sendTmsceneApi.tmTmscene", tmTmsceneApi.getTenantCode()+"-"+tmTmsceneApi.getTmsceneCode());
		}
		dataMap.put("tmTenant", tmTenant);
		//2、获取proapp
		TmSceneApi  tmSceneApi = tmSceneService.getSceneApiByCode(tmTmscene.getTenantCode(), tmTmsceneApi.getSceneApiCode());
		
		// The template API was just fetched from tmSceneService by sceneApiCode; if it is missing,
		// callService returns null, which is not the CE code, so the row is still recorded as
		// state 1.
		makeProapp(dataMap,tmTmsceneApi,tmTmscene);
		//API集成执行
		String cflowNodeStart = callService(tmSceneApi,dataMap);

		// A CE outcome stores state 2, with the row's pre-call state as the expected old state,
		// and returns without creating next-level rows or checking completion.
		if(FlowStartCon.CE.getCode().equals(cflowNodeStart)){
			Integer dataState = 2;
			updateResultTmsceneApiModelByCode(tmTmscene.getTenantCode(), tmTmsceneApi.getTmsceneApiCode(), dataState, oldTmTmsceneApi.getDataState(),null);
			return null;
		}
		
		//更新数据状态
		Integer dataState = 1;
		// Any other outcome, a null code included, stores state 1.
		updateResultTmsceneApiModelByCode(tmTmscene.getTenantCode(), tmTmsceneApi.getTmsceneApiCode(), dataState, oldTmTmsceneApi.getDataState(),null);
		//如果当前成功，获取场景下一个场景、api
		//获取场景
		TmScene tmScene = tmSceneService.getSceneByCode(tmTmsceneApi.getTenantCode(), tmTmsceneApi.getSceneCode());
		// Next-level rows are built from the direct children of this row's template scene, saved
		// here and returned for sendTmsceneApi to queue. Example: an API of scene S whose children
		// C1 and C2 have one API each yields two new rows.
		List<TmTmsceneApiDomain> tmTmsceneApiDomainList = getNext(tmTmscene, tmScene);
		if(ListUtil.isNotEmpty(tmTmsceneApiDomainList)){
			List<TmTmsceneApi> tmTmsceneApiList = saveTmsceneApiReList(tmTmsceneApiDomainList);
			return tmTmsceneApiList;
		}
		// Reached only when no child scene supplied rows. The scene counts as finished when none
		// of its API rows remain in state 0 or 2: with rows in states 1, 1 and 0 it returns early,
		// with 1, 1 and 1 the scene moves from state 1 to state 2.
		if(1==dataState){
			//判断是否是最后一个
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("tmsceneCode", tmTmsceneApi.getTmsceneCode());
			map.put("dataState", 0);
			map.put("tenantCode", tmTmsceneApi.getTenantCode());
			List<TmTmsceneApi> result = queryTmsceneApiModelPage(map);
			if(!ListUtil.isEmpty(result)){
				//有初始化的
				return null;
			}
			//判断是否有错误的
			map.put("dataState", 2);
			result = queryTmsceneApiModelPage(map);
			if(ListUtil.isNotEmpty(result)){
				//有错误的
				return null;
			}
			// Passes 1 as the expected previous scene state, the value set at the start of this
			// method.
			updateStateTmsceneModelByCode(tmTmscene.getTenantCode(), tmTmsceneApi.getTmsceneCode(), 2, 1, null);
		}
		return null;
	}
	
	/**
	 * Secondary call using the template's *2 fields, mirroring callService with three differences:
	 * it never chains to another call, it does not log on a blank String response, and an
	 * OutMessage flagged as error throws ApiException instead of returning CE. A false condition
	 * or the mock URL returns CS without calling anything.
	 */
	private String callService2(TmSceneApi  tmSceneApi,Map<String, Object> map) {
		if(null==tmSceneApi){
			return null;
		}
		 //匹配条件表达式
		if(!excetuConJs(map,tmSceneApi.getDataCallcon2())){
			return FlowStartCon.CS.getCode();
		}
		//模拟地址直接返回成功
		if("mock".equals(tmSceneApi.getDataCallurl2())){
			return FlowStartCon.CS.getCode();
		}
		String paramStr = null;
		// The literal tmProappEnvBeanList as parameter spec sends a JSON object holding only that
		// context entry; any other spec is expanded by SoaUtil.makeParam with the data component
		// and the whole context map.
		if(!"tmProappEnvBeanList".equals(tmSceneApi.getDataParam2())){
			//获取参数
			 paramStr = SoaUtil.makeParam(tmSceneApi.getDataParam2(), tmSceneApi.getDataCom2(), map);
		}else{
			Map<String, Object> callmap=new HashMap<String, Object>();
			callmap.put("tmProappEnvBeanList", map.get("tmProappEnvBeanList"));
			paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
		}
		
		
		 //调用接口
		Object obj = null;
		try {
			 // A transport exception is logged and mapped to CE.
			 obj = UddiUtil.invokeUrl(tmSceneApi.getDataCalltype2(), tmSceneApi.getDataCallurl2(), paramStr,null);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".callService.error.e", tmSceneApi.getDataCallurl2()+"="+paramStr,e);
			return FlowStartCon.CE.getCode();
		}
		// The response becomes a string: an OutMessage contributes its reObj text or null,
		// anything else is cast to String. The data flag then decides: null gives CS whatever the
		// response, String gives CE for a blank response and CS otherwise, an exact match gives
		// CS, and a response containing a brace is parsed as OcReorderDomain and gives CE on error
		// or CS on success; every other case gives CE.
		String res = null;
		OutMessage outMessage=null;
		if(obj instanceof OutMessage){
			outMessage=(OutMessage) obj;
			if(outMessage.isError()){
				this.logger.error(SYS_CODE+".callService.error.obj", outMessage.getReObj()+"======"+outMessage.isError()+"======"+tmSceneApi.getDataCallurl2()+"="+paramStr);
				throw new ApiException(SYS_CODE+".callService.error", tmSceneApi.getDataCallurl2()+"=="+paramStr);
			}
			if(null==outMessage.getReObj()){
				res=null;
			}else{
				res=outMessage.getReObj().toString();
			}
		}else{
			res = (String) obj;
		}
		//判断返回结果
		if("null".equals(tmSceneApi.getDataFlag2())){
			return FlowStartCon.CS.getCode();
		}else if("String".equals(tmSceneApi.getDataFlag2())){
			if(StringUtils.isBlank(res)){
				return FlowStartCon.CE.getCode();
			}else{
				return FlowStartCon.CS.getCode();
			}
		}else if(res.equals(tmSceneApi.getDataFlag2())){
			return FlowStartCon.CS.getCode();
		}else{
			if(res.indexOf("{")>=0){
				OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(
						res, OcReorderDomain.class);
				if(ocReorderDomain.isError()){
					return FlowStartCon.CE.getCode();
				}else if(ocReorderDomain.isSuccess()){
					return FlowStartCon.CS.getCode();
				}
			}
		}
		return FlowStartCon.CE.getCode();
	}
	/**
	 * Runs the condition through ScriptUtil.evel with the context map. A blank condition passes;
	 * otherwise only the exact result ok passes, and any other result, null included, is logged at
	 * debug level and rejected.
	 */
	private boolean excetuConJs( Map<String, Object> conMap,String conStr) {
		 //获取不到条件表达式
	    if(StringUtils.isBlank(conStr)){
	        return true;
        }
        //执行条件表达式
        String res = (String) ScriptUtil.evel(conStr, conMap);
        if("ok".equals(res)){
            return true;
        }else{
        	logger.debug(SYS_CODE+".excetuCon.js", "condition:"+conStr);
    		return false;
	    }
	}
	/**
	 * Primary call for one template API, returning a FlowStartCon code, or null when the template
	 * is missing. Each branch that would return CS first checks for a secondary URL and, when one
	 * is configured, returns the secondary call's code instead; a false condition, a failed
	 * invocation or a CE outcome never reaches the secondary.
	 */
	private String callService(TmSceneApi  tmSceneApi,Map<String, Object> map) {
		if(null==tmSceneApi){
			return null;
		}
		 //匹配条件表达式
		if(!excetuConJs(map,tmSceneApi.getDataCallcon())){
			// A failed condition skips the whole API, primary and secondary, and counts as CS.
			return FlowStartCon.CS.getCode();
		}
		//模拟地址：配置了备用接口则提交备用接口
		if("mock".equals(tmSceneApi.getDataCallurl())){
			// With a mock primary URL, the secondary URL, if any, is the only one called.
			if(StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
				return callService2(tmSceneApi,map);
			}
			return FlowStartCon.CS.getCode();
		}
		String paramStr = null;
		if(!"tmProappEnvBeanList".equals(tmSceneApi.getDataParam())){
			//获取参数
			 paramStr = SoaUtil.makeParam(tmSceneApi.getDataParam(), tmSceneApi.getDataCom(), map);
		}else{
			Map<String, Object> callmap=new HashMap<String, Object>();
			callmap.put("tmProappEnvBeanList", map.get("tmProappEnvBeanList"));
			paramStr = JsonUtil.buildNormalBinder().toJson(callmap);
		}
		
		 //调用接口
		Object obj = null;
		try {
			 obj = UddiUtil.invokeUrl(tmSceneApi.getDataCalltype(), tmSceneApi.getDataCallurl(), paramStr,null);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".callService.error.e", tmSceneApi.getDataCallurl()+"="+paramStr,e);
			return FlowStartCon.CE.getCode();
		}
		
		// The result rules match callService2. Before delegating on the String, match and brace
		// paths, the primary response is stored under result in the context map so the secondary
		// parameter builder can read it; the null-flag path delegates without setting it. Example:
		// flag true and response true with a secondary URL set stores result=true and returns the
		// secondary's code.
		OutMessage outMessage=null;
		String res = null;
		if(obj instanceof OutMessage){
			outMessage=(OutMessage) obj;
			if(outMessage.isError()){
				this.logger.error(SYS_CODE+".callService.error.obj", outMessage.getReObj()+"======"+outMessage.isError()+"======"+tmSceneApi.getDataCallurl()+"="+paramStr);
				return FlowStartCon.CE.getCode();
			}
			if(null==outMessage.getReObj()){
				res=null;
			}else{
				res=outMessage.getReObj().toString();
			}
		}else{
			res = (String) obj;
		}
		 //判断返回结果
		if("null".equals(tmSceneApi.getDataFlag())){
			//配置了备用接口则提交备用接口
			if(StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
				return callService2(tmSceneApi,map);
			}
			return FlowStartCon.CS.getCode();
		}else if("String".equals(tmSceneApi.getDataFlag())){
			if(StringUtils.isBlank(res)){
				this.logger.error(SYS_CODE+".callService.String.res",res+"======"+tmSceneApi.getDataCallurl()+"="+paramStr);
				return FlowStartCon.CE.getCode();
			}else{
				//配置了备用接口则提交备用接口
				if(StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
					this.logger.error(SYS_CODE+".callService.error.getDataCallurl2", (null==outMessage?null:outMessage.getReObj())+"======"+(null!=outMessage&&outMessage.isError())+"======"+tmSceneApi.getDataCallurl()+"="+paramStr);
					map.put("result", res);
					return callService2(tmSceneApi,map);
				}
				return FlowStartCon.CS.getCode();
			}
		}else if(null!=res&&res.equals(tmSceneApi.getDataFlag())){
			//配置了备用接口则提交备用接口
			if(StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
				map.put("result", res);
				return callService2(tmSceneApi,map);
			}
			return FlowStartCon.CS.getCode();
		}else{
			if(null!=res&&res.indexOf("{")>=0){
				OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(
						res, OcReorderDomain.class);
				if(ocReorderDomain.isError()){
					return FlowStartCon.CE.getCode();
				}else if(ocReorderDomain.isSuccess()){
					//配置了备用接口则提交备用接口
					if(StringUtils.isNotBlank(tmSceneApi.getDataCallurl2())){
						map.put("result", res);
						return callService2(tmSceneApi,map);
					}
					return FlowStartCon.CS.getCode();
				}
			}
		}
		// Reached when the response neither matched the flag nor parsed as error or success, a
		// null response included; it is logged with the primary URL and parameters.
		this.logger.error(SYS_CODE+".callService.all.res", (null==outMessage?null:outMessage.getReObj())+"======"+(null!=outMessage&&outMessage.isError())+"======"+tmSceneApi.getDataCallurl()+"="+paramStr);
		return FlowStartCon.CE.getCode();
	}

	/**
	 * Fills the context map with the scene configuration and one TmProappEnvBean per proapp row of
	 * this tenant scene, each merged with its environment data, plus a second list of those whose
	 * environment has proappSort 2. With no proapp rows it returns after storing only tmsceneConf,
	 * so both bean lists are absent and a tmProappEnvBeanList parameter would carry null.
	 */
	private void makeProapp(Map<String, Object> dataMap,
			TmTmsceneApi tmTmsceneApi, TmTmscene tmTmscene) {
		if(null==tmTmsceneApi||null==dataMap||null==tmTmscene){
			return;
		}
		// The tenant stamped on every bean is the scene's tmsceneTenant, while the proapp query
		// below uses the API row's tenantCode and tmsceneCode.
		String tenantCode = tmTmscene.getTmsceneTenant();
		String conf = tmTmscene.getTmsceneConf();
		Map<String, Object> tmsceneConfMap=null;
		// tmsceneConf is a JSON object parsed into a map; its mallName and domain entries feed the
		// beans below.
		if(StringUtils.isNotBlank(conf)){
			//  conf ={mallName:"",domain:"",}
			tmsceneConfMap = JsonUtil.buildNormalBinder().getJsonToMap(conf, String.class, Object.class);
			dataMap.put("tmsceneConf", tmsceneConfMap);
		}
		Map<String, Object> parammap=new HashMap<String, Object>();
		parammap.put("tenantCode", tmTmsceneApi.getTenantCode());
		parammap.put("tmsceneCode", tmTmsceneApi.getTmsceneCode());
		List<TmTmsceneProapp> tmTmsceneProappList = queryTmsceneProappModelPage(parammap);
		if(ListUtil.isEmpty(tmTmsceneProappList)){
			//没有用户程序
			return;
		}
		//获取env
		List<TmProappEnvBean> tmProappEnvBeanList = new ArrayList<TmProappEnvBean>();
		// One map is reused for every proapp; its three keys are overwritten each pass, and it
		// serves both the proapp lookup and the environment query.
		Map<String, Object> map = new HashMap<String, Object>();
		List<TmProappEnvBean> buyTmProappEnvBeanList = new ArrayList<TmProappEnvBean>();
		// mallName falls back to an empty string, but domain stays null when the configuration
		// lacks it; the blank checks below treat both alike.
		String mallName="";
		if(null!=tmsceneConfMap){
			mallName = (String) tmsceneConfMap.get("mallName");
		}
		if(null==mallName){
			mallName="";
		}
		String domain="";
		if(null!=tmsceneConfMap){
			domain = (String) tmsceneConfMap.get("domain");
		}
		for(TmTmsceneProapp tmTmsceneProapp:tmTmsceneProappList){
			 TmProappEnvBean tmProappEnvBean = makeTmProappEnvBean(tmTmsceneProapp);
			 if(null==tmProappEnvBean){
				 continue;
			 }
			 tmProappEnvBean.setMallName(mallName);
			 tmProappEnvBean.setTenantCode(tenantCode);
			 // Both lookups use the fixed tenant code and rel flag shown here, not the scene's
			 // tenant.
			 map.put("tenantCode", "00000000");
			 map.put("proappCode", tmTmsceneProapp.getProappCode());
			 map.put("rel", "rel");
			 //获取proapp
			 TmProapp tmProapp = tmProappService.getProappByCode(map);
			 // Without a matching proapp the bean gets no oauthEnvCode, and proappType cannot be
			 // set from this proapp.
			 if(null!=tmProapp){
				 tmProappEnvBean.setOauthEnvCode(tmProapp.getOauthEnvCode());
				 
			 }
			 tmProappEnvBean.setTmProappMenuBeanList(makeMenuList(tmTmsceneProapp,tenantCode));
			
			 // Only the first environment row is used.
			 QueryResult<TmProappEnv> qt = tmProappService.queryProappEnvPage(map);
			 if(null!=qt&&ListUtil.isNotEmpty(qt.getRows())){
				 // The environment name is prefixed with the mall name only when one is
				 // configured; example: mall Shop and environment name Web give ShopWeb, and
				 // otherwise the name already on the bean is kept.
				 if(StringUtils.isNotBlank(tmProappEnvBean.getMallName())){
					 tmProappEnvBean.setProappEnvName(tmProappEnvBean.getMallName()+qt.getRows().get(0).getProappEnvName());
				 }
				 tmProappEnvBean.setChannelCode(qt.getRows().get(0).getChannelCode());
				 // Domains already present from the proapp configuration win; the environment row
				 // only fills blank ones.
				 if(StringUtils.isBlank(tmProappEnvBean.getProappEnvDomain())){
					 tmProappEnvBean.setProappEnvDomain(qt.getRows().get(0).getProappEnvDomain());
				 }
				 if(StringUtils.isBlank(tmProappEnvBean.getProappEnvDomain1())){
					 tmProappEnvBean.setProappEnvDomain1(qt.getRows().get(0).getProappEnvDomain1());
				 }
				 if(StringUtils.isBlank(tmProappEnvBean.getProappEnvDomain2())){
					 tmProappEnvBean.setProappEnvDomain2(qt.getRows().get(0).getProappEnvDomain2());
				 }
				 // Each placeholder is replaced with the local domain variable, which is shared by
				 // all three placeholders and by later proapps: it is fetched from DisUtil only
				 // while still blank, under a key of the tenant plus a suffix matching the
				 // placeholder. Example: with no configured domain, once the {domain} lookup
				 // returns a value, {domain0} and {domain1} reuse that same value without their
				 // own lookups.
				 if(StringUtils.isNotBlank(tmProappEnvBean.getProappEnvDomain())&&tmProappEnvBean.getProappEnvDomain().indexOf("{domain}")>=0){
					 if(StringUtils.isBlank(domain)){
						 domain = DisUtil.getRemotMap("tmtenant-code_dmain", tmProappEnvBean.getTenantCode()+"-domain");
					 }
					 if(StringUtils.isNotBlank(domain)){
						 tmProappEnvBean.setProappEnvDomain(tmProappEnvBean.getProappEnvDomain().replace("{domain}", domain));
					 }
				 }
				 if(StringUtils.isNotBlank(tmProappEnvBean.getProappEnvDomain1())&&tmProappEnvBean.getProappEnvDomain1().indexOf("{domain0}")>=0){
					 if(StringUtils.isBlank(domain)){
						 domain = DisUtil.getRemotMap("tmtenant-code_dmain", tmProappEnvBean.getTenantCode()+"-domain0");
					 }
					 if(StringUtils.isNotBlank(domain)){
						 tmProappEnvBean.setProappEnvDomain1(tmProappEnvBean.getProappEnvDomain1().replace("{domain0}", domain));
					 }
				 }
				 if(StringUtils.isNotBlank(tmProappEnvBean.getProappEnvDomain2())&&tmProappEnvBean.getProappEnvDomain2().indexOf("{domain1}")>=0){
					 if(StringUtils.isBlank(domain)){
						 domain = DisUtil.getRemotMap("tmtenant-code_dmain", tmProappEnvBean.getTenantCode()+"-domain1");
					 }
					 if(StringUtils.isNotBlank(domain)){
						 tmProappEnvBean.setProappEnvDomain2(tmProappEnvBean.getProappEnvDomain2().replace("{domain1}", domain));
					 }
				 }
				 // proappSort 2 also adds the bean to the second list; proappSort 0 with a known
				 // proapp records its proappType, and the last such proapp wins.
				 if("2".equals(qt.getRows().get(0).getProappSort())){
					 buyTmProappEnvBeanList.add(tmProappEnvBean);
				 }
				 if("0".equals(qt.getRows().get(0).getProappSort())&&null!=tmProapp){
					 dataMap.put("proappType", tmProapp.getProappType());
				 }
			 }
			 // Every bean built is added, whether or not an environment row was found.
			 tmProappEnvBeanList.add(tmProappEnvBean);
		}
		dataMap.put("tmProappEnvBeanList", tmProappEnvBeanList);
		dataMap.put("buyTmProappEnvBeanList", buyTmProappEnvBeanList);
	}
	
	
	/**
	 * Builds menu beans for a proapp row from its scene menus, each carrying its menupri beans;
	 * returns null when there are no menus.
	 */
	private List<TmProappMenuBean> makeMenuList(TmTmsceneProapp tmTmsceneProapp, String tenantCode) {
		if(null==tmTmsceneProapp){
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
	   	map.put("tenantCode", tmTmsceneProapp.getTenantCode());
	   	map.put("sceneProappCode", tmTmsceneProapp.getSceneProappCode());
	   	QueryResult<TmSceneMenu> qmenu = tmSceneService.querySceneMenuPage(map);
	   	if(null!=qmenu&&!ListUtil.isEmpty(qmenu.getRows())){
	   		List<TmProappMenuBean> tmProappMenuBeanList = new ArrayList<TmProappMenuBean>();
	   		for(TmSceneMenu tmSceneMenu:qmenu.getRows()){
	   			TmProappMenuBean tmProappMenuBean=new TmProappMenuBean();
	   			 try {
					BeanUtils.copyAllPropertys(tmProappMenuBean, tmSceneMenu);
					tmProappMenuBean.setTenantCode(tenantCode);
				} catch (Exception e) {
				}
	   			 
	   			 // The shared map's sceneProappCode entry is replaced by the menu code for the
	   			 // menupri query, so after the first menu it no longer holds the proapp code; the
	   			 // menu query has already run by then.
	   			 map.put("sceneProappCode", tmSceneMenu.getSceneMenuCode());
	   			 QueryResult<TmSceneMenupri> qMenupri = tmSceneMenupriService.querySceneMenupriPage(map);
	   			 tmProappMenuBean.setTmProappMenupriBeanList(makePriBean(qMenupri.getList(),tenantCode));
	   			
	   			// A copy failure above is ignored and the partly filled menu bean is still added.
	   			tmProappMenuBeanList.add(tmProappMenuBean);
	   		}
	   		return tmProappMenuBeanList;
	   	}
		return null;
	}
	/**
	 * Unlike menus, a menupri whose copy fails is dropped from the list; empty input gives null.
	 */
	private List<TmProappMenupriBean> makePriBean(
			List<TmSceneMenupri> tmSceneMenupriList, String tenantCode) {
		if(ListUtil.isEmpty(tmSceneMenupriList)){
			return null;
		}
		List<TmProappMenupriBean> beanList = new ArrayList<TmProappMenupriBean>();
		for(TmSceneMenupri tmSceneMenupri:tmSceneMenupriList){
			TmProappMenupriBean tmProappMenupriBean=new TmProappMenupriBean();
			 try {
				BeanUtils.copyAllPropertys(tmProappMenupriBean, tmSceneMenupri);
				tmProappMenupriBean.setTenantCode(tenantCode);
				beanList.add(tmProappMenupriBean);
			} catch (Exception e) {
			}
		}
		return beanList;
	}
	/**
	 * Starts from the row's tmsceneProappConf JSON when present, then copies the row's own
	 * properties over it, so row values are applied after the configuration. Never returns null
	 * for a non-null row, and copy failures are ignored.
	 */
	private TmProappEnvBean makeTmProappEnvBean(TmTmsceneProapp tmTmsceneProapp) {
		if(null==tmTmsceneProapp){
			return null;
		}
		TmProappEnvBean tmProappEnvBean = null;
		//1 获取conf
		String json = tmTmsceneProapp.getTmsceneProappConf();
		if(StringUtils.isNotBlank(json)){
			//2 把conf解析成ProappEnvBean
			tmProappEnvBean = (TmProappEnvBean)JsonUtil.buildNormalBinder().getJsonToObject(json, TmProappEnvBean.class);
		}
		if(null==tmProappEnvBean){
			tmProappEnvBean=new TmProappEnvBean();
		}
		//3 转换在env
		try {
			BeanUtils.copyAllPropertys(tmProappEnvBean, tmTmsceneProapp);
		} catch (Exception e) {
		}
		return tmProappEnvBean;
	}
}
