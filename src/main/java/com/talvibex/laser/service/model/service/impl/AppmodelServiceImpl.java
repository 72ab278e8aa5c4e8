/*
 * Manages application-module records. Create, update, state change, delete and paged query each
 * pass through a private helper that calls MrAppmodelMapper. Enabled modules (dataState 1) are
 * also kept as one cache entry under CACHE_KEY: a JSON map from appmanageApptype to a list of
 * AppModel. queryAppmodelCache rebuilds that whole entry from the database, while
 * updateAppmodelState patches it after a state change by reading, editing and rewriting the map.
 * getAppmodelList joins each module with its property from PropertyService, and both dependencies
 * arrive by setters and must be set before use.
 */
package com.talvibex.laser.service.model.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.AppModel;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.dao.MrAppmodelMapper;
import com.talvibex.laser.service.model.domain.MrAppmodelDomain;
import com.talvibex.laser.service.model.domain.MrAppmodelReDomain;
import com.talvibex.laser.service.model.domain.MrPropertyReDomain;
import com.talvibex.laser.service.model.model.MrAppmodel;
import com.talvibex.laser.service.model.model.MrProperty;
import com.talvibex.laser.service.model.service.AppmodelService;
import com.talvibex.laser.service.model.service.PropertyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppmodelServiceImpl extends BaseServiceImpl implements AppmodelService {
	/**
	 * Prefix for log tags and ApiException codes, giving codes such as
	 * "mr.MODEL.AppmodelServiceImpl.saveAppmodel.checkAppmodel".
	 */
	public static final String SYS_CODE = "mr.MODEL.AppmodelServiceImpl";
	//应用模块缓存key
	private static final String CACHE_KEY = "EcoreAppModel-pro";

    /**
     * Set through setMrAppmodelMapper; every database helper below dereferences it.
     */
    private MrAppmodelMapper mrAppmodelMapper;
    
    /**
     * Used only by getAppmodelList to attach each module's property.
     */
    private PropertyService propertyService;

    public void setPropertyService(PropertyService propertyService) {
		this.propertyService = propertyService;
	}

	public void setMrAppmodelMapper(MrAppmodelMapper mrAppmodelMapper) {
        this.mrAppmodelMapper = mrAppmodelMapper;
    }

    /**
     * Takes the current time from the database so that timestamps follow its clock; on failure it
     * logs and returns null, so gmtCreate or gmtModified can be stored as null.
     */
    private Date getSysDate() {
        try {
            return mrAppmodelMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Rejects only a null domain; any non-null domain yields an empty message, which callers read
	 * as valid through isNotBlank.
	 */
	private String checkAppmodel(MrAppmodelDomain mrAppmodelDomain) {
		if (null == mrAppmodelDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

    /**
     * Insert defaults: dataState becomes 0 and gmtCreate is filled only when absent, but
     * gmtModified is always overwritten. A blank code takes the next number, so a stored maximum
     * of 41 gives 42, which is passed to makeMaxCode8.
     */
    private void setAppmodelDefault(MrAppmodel mrAppmodel) {
        if (null == mrAppmodel) {
            return;
        }
        if (null == mrAppmodel.getDataState()) {
        	mrAppmodel.setDataState(0);
        }
        if (null == mrAppmodel.getGmtCreate()) {
        	mrAppmodel.setGmtCreate(this.getSysDate());
        }
        mrAppmodel.setGmtModified(this.getSysDate());
	    if (StringUtils.isBlank(mrAppmodel.getAppmodelCode())) {
		    int code = getMaxCode();
		    code++;
		    mrAppmodel.setAppmodelCode(this.makeMaxCode8(code));
	    }
    }
	/**
	 * When the mapper throws, it logs and returns 0, so the generated code becomes 1.
	 */
	private int getMaxCode() {
		int code = 0;
		try {
			return mrAppmodelMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getMaxCode", e);
			return code;
		}
	}

    /**
     * The update path only refreshes gmtModified, leaving gmtCreate and dataState as copied from
     * the loaded row and domain.
     */
    private void setAppmodelUpdataDefault(MrAppmodel mrAppmodel) {
        if (null == mrAppmodel) {
            return;
        }
        mrAppmodel.setGmtModified(this.getSysDate());        
    }

    /**
     * A null entity is a silent no-op, and mapper errors are wrapped with a ".ex" code.
     */
    private void saveAppmodelModel(MrAppmodel mrAppmodel) throws ApiException {
        if (null == mrAppmodel) {
            return;
        }
        try {
        	mrAppmodelMapper.insert(mrAppmodel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAppmodelModel.ex", e);
        }
    }

    /**
     * A null id or a failed lookup both give null, which callers treat as "not found".
     */
    private MrAppmodel getAppmodelModelById(Integer appmodelId) {
        if (null == appmodelId) {
            return null;
        }
        try {
            return mrAppmodelMapper.selectByPrimaryKey(appmodelId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAppmodelModelById", e);
            return null;
        }
    }
    
    /**
     * Exactly one row must be deleted, so an id with no row throws the ".num" error. A null id
     * returns without error.
     */
    private void deleteAppmodelModel(Integer appmodelId) throws ApiException {
        if (null == appmodelId) {
            return;
        }
        int i = 0;
        try {
            i = mrAppmodelMapper.deleteByPrimaryKey(appmodelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppmodelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteAppmodelModel.num");
        }
    }

    /**
     * Selective update, and the affected-row count is not checked here, unlike in delete and state
     * update.
     */
    private void updateAppmodelModel(MrAppmodel mrAppmodel) throws ApiException {
        if (null == mrAppmodel) {
            return;
        }
        try {
            mrAppmodelMapper.updateByPrimaryKeySelective(mrAppmodel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppmodelModel.ex", e);
        }
    }

    /**
     * The expected old state travels in the map with the new one, even when null. Zero affected
     * rows throws ".null", so callers learn the transition did not happen.
     */
    private void updateStateAppmodelModel(Integer appmodelId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == appmodelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
    	map.put("appmodelId", appmodelId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int i = 0;
        try {
            i = mrAppmodelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppmodelModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAppmodelModel.null");
        }
    }

    /**
     * Copies domain fields onto the given entity, or onto a new one when none is given. A copy
     * failure is only logged, so a partly filled entity can continue to insert or update.
     */
    private MrAppmodel makeAppmodel(MrAppmodelDomain mrAppmodelDomain, MrAppmodel mrAppmodel) {
        if (null == mrAppmodelDomain) {
            return null;
        }
        if (null == mrAppmodel) {
            mrAppmodel = new MrAppmodel();
        }
        try {
            BeanUtils.copyAllPropertys(mrAppmodel, mrAppmodelDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeAppmodel", e);
        }
        return mrAppmodel;
    }

    /**
     * Shared by paging, cache building, name lookup and getAppmodelList. It returns null rather
     * than an empty list on failure, so every caller checks for null.
     */
    private List<MrAppmodel> queryAppmodelModelPage(Map<String, Object> parammap) {
        try {
            return mrAppmodelMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryAppmodelModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countAppmodel(Map<String, Object> map) {
        int i = 0;
        try {
            i = mrAppmodelMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countAppmodel", e);
        }
        return i;
    }

    @Override
    public void saveAppmodel(MrAppmodelDomain mrAppmodelDomain) throws ApiException {
        String msg = checkAppmodel(mrAppmodelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveAppmodel.checkAppmodel", msg);
        }
        // The order matters: copy first, then defaults, so caller-supplied dataState, gmtCreate
        // and code are kept and only missing ones are filled.
        MrAppmodel mrAppmodel = makeAppmodel(mrAppmodelDomain, null);
        setAppmodelDefault(mrAppmodel);
        saveAppmodelModel(mrAppmodel);
        
    }

	@Override
	public void updateAppmodelState(Integer appmodelId, Integer dataState, Integer oldDataState) throws ApiException {
		// The database changes first, so a failed transition throws before the cache is touched.
		// The row is then reloaded by id so the cache receives persisted values.
		updateStateAppmodelModel(appmodelId, dataState, oldDataState);
		refreshCache(getAppmodel(appmodelId), dataState);
	}

    @Override
    public void updateAppmodel(MrAppmodelDomain mrAppmodelDomain) throws ApiException {
        String msg = checkAppmodel(mrAppmodelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateAppmodel.checkAppmodel", msg);
        }
        // The existing row is loaded so domain fields overlay it; a missing row throws "数据为空".
        MrAppmodel oldMrAppmodel = this.getAppmodelModelById(mrAppmodelDomain.getAppmodelId());
        if (null == oldMrAppmodel) {
            throw new ApiException(SYS_CODE + ".updateAppmodel.null", "数据为空");
        }
        MrAppmodel mrAppmodel = makeAppmodel(mrAppmodelDomain, oldMrAppmodel);
	    setAppmodelUpdataDefault(mrAppmodel);
        updateAppmodelModel(mrAppmodel);
    }

    @Override
    public MrAppmodel getAppmodel(Integer appmodelId) {
        return getAppmodelModelById(appmodelId);
    }

    @Override
    public void deleteAppmodel(Integer appmodelId) throws ApiException {
        this.deleteAppmodelModel(appmodelId);
    }

    @Override
    public QueryResult<MrAppmodel> queryAppmodelPage(Map<String, Object> map) {
        // List and count use the same filter map; only the record count is set on PageTools here.
        List<MrAppmodel> mrAppmodelList = queryAppmodelModelPage(map);
        QueryResult<MrAppmodel> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAppmodel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mrAppmodelList);
        return queryResult;
    }

	/**
	 * 缓存应用模块
	 */
	@Override
	public void queryAppmodelCache() {
		info(SYS_CODE + ".queryAppmodelCache", "=======queryAppmodelCache调度start=======");
		// Loads only enabled rows (dataState 1). When there are none, the cache key is removed
		// instead of storing an empty map.
		List<MrAppmodel> mrAppmodelList = queryAppmodelModelPage(getQueryParamMap("dataState", new Object[]{1}));
		if (mrAppmodelList == null || mrAppmodelList.isEmpty()) {
			DisUtil.delVer(CACHE_KEY);
			info(SYS_CODE + ".queryAppmodelCache", "=======queryAppmodelCache调度end-del=======");
            return;
        }
		//构建缓存key：appmanageApptype(所属应用类型)，val：是所属类型下的所有应用模块
		Map<String, List<AppModel>> smap = new HashMap<>();
		// Grouping example: modules A and B of type "x" and C of type "y" give
		// {"x":[A,B],"y":[C]}.
		for (MrAppmodel mrAppmodel: mrAppmodelList) {
			saveCache(mrAppmodel, smap);
			
		}
		// The whole map is serialized and written in one call, replacing the previous entry.
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(smap));
		info(SYS_CODE + ".queryAppModelCache", "=======queryAppModelCache调度end=======");
	}

	
	/**
	 * Converts a row to its cached form; a copy failure is only logged, and a partly filled
	 * AppModel is still cached.
	 */
	private AppModel makeAppModel(MrAppmodel mrAppmodel) {
		if (null == mrAppmodel) {
			return null;
		}
		AppModel appModel = new AppModel();
		try {
			BeanUtils.copyAllPropertys(appModel, mrAppmodel);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeAppModel", e);
		}
		return appModel;
	}
	/**
	 * 刷新缓存，在应用模块状态改变之后
	 */
	private void refreshCache(MrAppmodel mrAppmodel, Integer dataState) {
		// Only state 1 counts as enabled, so 0 or any other value takes the removal branch.
		boolean addflag = dataState == 1;
		// With no cached map it starts empty, so enabling one module creates an entry holding just
		// that module.
		Map<String, List<AppModel>> map = DisUtil.getMapByListJson(CACHE_KEY, String.class, AppModel.class);
		if (map == null) {
			map = new HashMap<>();
		}
		if (addflag) {//启用，添加到缓存值中
			saveCache(mrAppmodel, map);
		} else {//非启用，从缓存值中移除
			deleteCache(mrAppmodel, map);
		}
		//重新设置缓存key
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
	}
	/**
	 * 从缓存Map中移除该应用模块
	 */
	private void deleteCache(MrAppmodel appModel, Map<String, List<AppModel>> map) {
		if (map == null) {
			return;
		}
		// The list is found under the module's current type; a type with no list leaves the map
		// unchanged.
		String key = appModel.getAppmanageApptype();
		List<AppModel> list = map.get(key);
		if (list == null || list.isEmpty()) {
			return;
		}
		Integer index = null;
		// Matches by appmodelId and removes only the first match.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getAppmodelId().equals(appModel.getAppmodelId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			// intValue() selects List.remove(int), removing by position; passing the Integer would
			// call remove(Object) and look for an equal element instead.
			list.remove(index.intValue());
		}
	}
	
	/**
	 * 通过应用模块信息构建缓存值，并将值更新到缓存Map中
	 */
	private void saveCache(MrAppmodel mrAppmodel, Map<String, List<AppModel>> map) {
		AppModel appModel = makeAppModel(mrAppmodel);
		String key = appModel.getAppmanageApptype();
		// A missing list for the type is created and stored before the search, so the first module
		// of a new type starts it.
		List<AppModel> list = map.get(key);
		if (list == null) {
			list = new ArrayList<AppModel>();
			map.put(key, list);
		}
		Integer index = null;
		// An existing entry with the same id is replaced and a new id is appended, so repeated
		// calls keep one entry per id within a type.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getAppmodelId().equals(mrAppmodel.getAppmodelId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			list.set(index, appModel);
		} else {
			list.add(appModel);
		}
	}
	
	@Override
	public MrAppmodel getAppmodelByName(String appmanageApptype,
			String paramName) {
		return getAppmodelModelByName( appmanageApptype, paramName);
	}
	/**
	 * Filters by type and paramName and returns the first match. It returns null when nothing
	 * matches or the query throws.
	 */
	private MrAppmodel getAppmodelModelByName(String appmanageApptype,
			String paramName) {
		MrAppmodel mrAppmodel = null;
		try {
			List<MrAppmodel> list = queryAppmodelModelPage(getQueryParamMap("appmanageApptype,paramName", new Object[]{appmanageApptype, paramName}));
        	if(ListUtil.isNotEmpty(list)){
        		mrAppmodel =  list.get(0);
        	}
		} catch (Exception e) {
			return mrAppmodel;
		}
		return mrAppmodel;
	}

	@Override
	public List<MrAppmodelReDomain> getAppmodelList(Map<String, Object> map) {

		// A null or empty map is replaced by a new one. A caller's non-empty map is changed in
		// place by the "order" entry below.
		if(MapUtil.isEmpty(map)) {
			map = new HashMap<String, Object>();
		}
		
		map.put("order", true);
		List<MrAppmodel> mrAppmodelList = queryAppmodelModelPage(map);
		
		// Returns null, not an empty list, when no module matches.
		if (ListUtil.isEmpty(mrAppmodelList)) return null;
		
		List<MrAppmodelReDomain> mrAppmodelReDomainList = new ArrayList<MrAppmodelReDomain>();
		
		for (MrAppmodel mrAppmodel : mrAppmodelList) {
			
			// Each module is looked up by propertyCode; modules without a property are skipped, so
			// the result can be shorter than the query.
			MrProperty mrProperty = propertyService.getPropertyByCode(mrAppmodel.getPropertyCode());
			
			if (mrProperty == null) continue; 
				
			// Property name, innum and display type are stored as strings in ext fields 1 to 3
			// before conversion, so they are carried into the returned domain.
			mrAppmodel.setAppmodelExt1(mrProperty.getPropertyName());
			
			mrAppmodel.setAppmodelExt2(mrProperty.getPropertyInnum().toString());
			
			mrAppmodel.setAppmodelExt3(mrProperty.getPropertyDisplayType().toString());
				
			// The one-argument overload turns the entity into a MrAppmodelReDomain. The
			// two-argument makeAppmodel instead builds an entity from a domain.
			MrAppmodelReDomain mrAppmodelReDomain = makeAppmodel(mrAppmodel);
			
			mrAppmodelReDomain.setMrPropertyReDomain(makeProperty(mrProperty));
			
			mrAppmodelReDomainList.add(mrAppmodelReDomain);
			
		}
		
		return mrAppmodelReDomainList;
	}
	
    /**
     * Copy failures are logged, and the partly filled result is still returned and added to the
     * list.
     */
    private MrAppmodelReDomain makeAppmodel(MrAppmodel mrAppmodel) {
        if (null == mrAppmodel) {
            return null;
        }
        MrAppmodelReDomain mrAppmodelReDomain = new MrAppmodelReDomain();
        try {
            BeanUtils.copyAllPropertys(mrAppmodelReDomain, mrAppmodel);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeAppmodel", e);
        }
        return mrAppmodelReDomain;
    }
    
    /**
     * Builds the nested property view attached to each returned module; copy errors are only
     * logged.
     */
    private MrPropertyReDomain makeProperty(MrProperty mrProperty) {
        if (null == mrProperty) {
            return null;
        }
        MrPropertyReDomain mrPropertyReDomain = new MrPropertyReDomain();
        try {
            BeanUtils.copyAllPropertys(mrPropertyReDomain, mrProperty);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeProperty", e);
        }
        return mrPropertyReDomain;
    }

}
