/*
 * Stores and maintains mappings from a tenant, system, type and local value to an outside value,
 * through SfMappingMapper. It also keeps a cached map from a token of those four fields to the
 * outside value. saveMapping, updateMapping and deleteMapping rebuild the whole cache after
 * writing. State updates and deletes by code do not rebuild it. saveMapping treats a duplicate-key
 * insert as an update of the existing row's outside value. Read helpers log failures and return
 * null or 0, while write helpers throw ApiException.
 */
package com.talvibex.laser.service.serviceflow.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.serviceflow.dao.SfMappingMapper;
import com.talvibex.laser.service.serviceflow.domain.SfMappingDomain;
import com.talvibex.laser.service.serviceflow.model.SfMapping;
import com.talvibex.laser.service.serviceflow.service.SfMappingService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DuplicateKeyException;

/**
 * 映射服务实现类
 * @ClassName: SfMappingServiceImpl
 *
 */
public class SfMappingServiceImpl extends BaseServiceImpl implements SfMappingService {
	public static final String SYS_CODE = "sf.SERVICEFLOW.SfMappingServiceImpl";

	private SfMappingMapper sfMappingMapper;

	public void setSfMappingMapper(SfMappingMapper sfMappingMapper) {
		this.sfMappingMapper = sfMappingMapper;
	}

	private Date getSysDate() {
		try {
			return sfMappingMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null domain is rejected; any non-null domain passes with an empty message.
	 */
	private String checkMapping(SfMappingDomain sfMappingDomain) {
		String errorMsg = "";
		if (null == sfMappingDomain) {
			return "参数为空";
		}
		return errorMsg;
	}

	/**
	 * Uses the same defaults as flows (dataState 0, database time for gmtCreate and gmtModified)
	 * but generates no code.
	 */
	private void setMappingDefault(SfMapping sfMapping) {
		if (null == sfMapping) {
			return;
		}
		if (null == sfMapping.getDataState()) {
			sfMapping.setDataState(0);
		}
		if (null == sfMapping.getGmtCreate()) {
			sfMapping.setGmtCreate(this.getSysDate());
		}
		sfMapping.setGmtModified(this.getSysDate());
	}

	/**
	 * Returns the mapper's maximum code, or 0 if that query throws.
	 */
	private int getMappingMaxCode() {
		int maxCode = 0;
		try {
			return sfMappingMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMappingMaxCode", e);
		}
		return maxCode;
	}

	private void setMappingUpdataDefault(SfMapping sfMapping) {
		if (null == sfMapping) {
			return;
		}
		sfMapping.setGmtModified(this.getSysDate());
	}

	/**
	 * Returns the mapper's insert result, which saveMapping hands back. Spring's
	 * DuplicateKeyException becomes the code SYS_CODE + ".DuplicateKey", which saveMapping matches
	 * on. Other failures keep their cause.
	 */
	private Integer saveMappingModel(SfMapping sfMapping)
			throws ApiException {
		if (null == sfMapping) {
			return null;
		}
		try {
			return sfMappingMapper.insert(sfMapping);
		} catch (Exception e) {
			if(e instanceof DuplicateKeyException)
			{
				throw new ApiException(SYS_CODE + ".DuplicateKey", "DuplicateKey");
			}
			else
			{
				throw new ApiException(SYS_CODE + ".saveMappingModel.ex", e);
			}
		}
	}

	private SfMapping getMappingModelById(Integer mappingId) {
		if (null == mappingId) {
			return null;
		}
		try {
			return sfMappingMapper.selectByPrimaryKey(mappingId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMappingModelById", e);
			return null;
		}
	}

	/**
	 * A null or empty map returns null without running a query. Query errors are logged and also
	 * give null.
	 */
	public SfMapping getMappingModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty() ) {
			return null;
		}
		try {
			return sfMappingMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMappingModelByCode", e);
			return null;
		}
	}

	/**
	 * A null or empty map returns quietly. Otherwise exactly one row must be removed, or the
	 * ".num" error is raised. The ApiException needs no throws clause here, so it is unchecked.
	 */
	public void delMappingModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty() ) {
			return;
		}
		int count = 0;
		try {
			count = sfMappingMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delMappingModelByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".delMappingModelByCode.num");
		}
	}

	/**
	 * A null id is ignored. Anything other than exactly one deleted row raises
	 * ".deleteMappingModel.num".
	 */
	private void deleteMappingModel(Integer mappingId)
			throws ApiException {
		if (null == mappingId) {
			return;
		}
		int count = 0;
		try {
			count = sfMappingMapper.deleteByPrimaryKey(mappingId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteMappingModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteMappingModel.num");
		}
	}

	private void updateMappingModel(SfMapping sfMapping)
			throws ApiException {
		if (null == sfMapping) {
			return;
		}
		try {
			sfMappingMapper.updateByPrimaryKeySelective(sfMapping);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMappingModel.ex", e);
		}
	}

	/**
	 * Raises ".null" when the update touches no row. oldDataState is passed on even when null.
	 */
	private void updateStateMappingModel(Integer mappingId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == mappingId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mappingId", mappingId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int count = 0;
		try {
			count = sfMappingMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMappingModel.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMappingModel.null");
		}
	}

	/**
	 * Unlike the flow version, a copy failure returns null. saveMapping then inserts nothing,
	 * because both setMappingDefault and saveMappingModel return early on null.
	 */
	private SfMapping makeMapping(SfMappingDomain sfMappingDomain, SfMapping sfMapping) {
		if (null == sfMappingDomain) {
			return null;
		}
		if (null == sfMapping) {
			sfMapping = new SfMapping();
		}
		try {
			BeanUtils.copyAllPropertys(sfMapping, sfMappingDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMapping", e);
			return null;
		}
		return sfMapping;
	}

	/**
	 * Also called with a null map by queryMappingCache to load every mapping, and with a filter
	 * map by the code lookups. Returns null on failure.
	 */
	private List<SfMapping> queryMappingModelPage(Map<String, Object> parammap) {
		try {
			return sfMappingMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryMappingModel", e);
			return null;
		}
	}

	private int countMapping(Map<String, Object> parame) {
		int count = 0;
		try {
			count = sfMappingMapper.count(parame);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMapping", e);
		}
		return count;
	}

	/**
	 * Runs in order: check, copy, defaults, insert, then rebuild the cache. On the duplicate-key
	 * path row stays null, so the caller gets null even though an existing row was updated.
	 */
	public Integer saveMapping(SfMappingDomain sfMappingDomain)
			throws ApiException {
		String info = checkMapping(sfMappingDomain);
		if (StringUtils.isNotBlank(info)) {
			throw new ApiException(SYS_CODE + ".saveMapping.checkMapping" , info);
		}
		SfMapping sfMapping = makeMapping(sfMappingDomain, null);
		this.setMappingDefault(sfMapping);
		Integer row=null;
		try {
			 row = saveMappingModel(sfMapping);
		} catch (ApiException e) {
			// On a duplicate key the existing row for the same tenant, system, type and local
			// value is loaded and only its outside value is overwritten. If no such row is found
			// the original error is rethrown. Any other ApiException is rethrown as well.
			if ((SYS_CODE + ".DuplicateKey").equals(e.getErrCode()) ) 
			{
				// Finds the existing row by the same four fields that form the cache key. It takes
				// the first match returned by getMappingOutside.
				sfMapping=getMappingOutside(sfMappingDomain.getTenantCode(), sfMappingDomain.getMappingSystem(),sfMappingDomain.getMappingType(),sfMappingDomain.getMappingLocal());
				if(sfMapping==null)
				{
					throw e;
				}
				sfMapping.setMappingOutside(sfMappingDomain.getMappingOutside());
				updateMappingModel(sfMapping);	
			}
			else
			{
				throw e;
			}
		}
		// Runs after both a fresh insert and the duplicate-key update, so the cache reflects
		// either write.
		queryMappingCache();
		return row;
	}

	public void updateMappingState(Integer mappingId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateMappingModel(mappingId, dataState, oldDataState);
	}

	public void updateMapping(SfMappingDomain sfMappingDomain)
			throws ApiException {
		String accpetInfo = checkMapping(sfMappingDomain);
		if (StringUtils.isNotBlank(accpetInfo)) {
			throw new ApiException(SYS_CODE + ".updateMapping.checkMapping" , accpetInfo);
		}
		SfMapping oldSfMapping = getMappingModelById(sfMappingDomain.getMappingId());
		if (null == oldSfMapping) {
			throw new ApiException(SYS_CODE + ".updateMapping.null" , "数据为空");
		}
		// The stored row is the copy target, then gmtModified is refreshed before the selective
		// update and the cache rebuild.
		SfMapping sfMapping = makeMapping(sfMappingDomain, oldSfMapping);
		this.setMappingUpdataDefault(sfMapping);
		updateMappingModel(sfMapping);
		queryMappingCache();
	}

	public SfMapping getMapping(Integer mappingId) {
		return getMappingModelById(mappingId);
	}

	public void deleteMapping(Integer mappingId)
			throws ApiException {
		// If the delete throws, the exception skips the cache rebuild, so the cache changes only
		// after a successful delete.
		this.deleteMappingModel(mappingId);
		queryMappingCache();
	}

	/**
	 * The list and the total count come from two separate mapper calls with the same parameters.
	 */
	public QueryResult<SfMapping> queryMappingPage(Map<String, Object> parame) {
		List<SfMapping> list = queryMappingModelPage(parame);
		QueryResult<SfMapping> result = new QueryResult<SfMapping>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countMapping(parame));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	public SfMapping getMappingByCode(Map<String, Object> parame) {
		return getMappingModelByCode(parame);
	}

	public void delMappingByCode(Map<String, Object> parame)
			throws ApiException {
		this.delMappingModelByCode(parame);
	}
	@Override
	public List<SfMapping> queryMappingByCode(String tenantCode,String mappingSystem,String mappingType) {
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode",tenantCode);
		map.put("mappingSystem",mappingSystem);
		map.put("mappingType",mappingType);
		
		return queryMappingModelPage(map);

	}

	
	/**
	 * Name of the cache entry that queryMappingCache rewrites.
	 */
	private static final String mappingCacheKey="mappingCacheKey";
	@Override
	public void queryMappingCache() {
		List<SfMapping> list = queryMappingModelPage(null);
		// If the query failed the list is null and the existing cache is kept.
		if (null == list) {
			return;
		}
		DisUtil.delVer(mappingCacheKey);
		Map<String, String> map=new HashMap<String, String>();
		for (SfMapping sfMapping : list) {
			String tenantCode=sfMapping.getTenantCode();
			String local=sfMapping.getMappingLocal();
			String mappingSystem=sfMapping.getMappingSystem();
			String mappingType=sfMapping.getMappingType();
			// Uses the same four fields as getMappingOutside. If two rows produce the same token,
			// the later one in the list wins, because put overwrites the earlier value.
			String key=TokenUtil.genToken(tenantCode,mappingSystem,mappingType,local);
			String outside=sfMapping.getMappingOutside();
			map.put(key, outside);
		}
		DisUtil.setMap(mappingCacheKey, map);
	}

	@Override
	 public SfMapping getMappingOutside(String tenantCode,String mappingSystem,String mappingType,String local) {
		Map<String, Object> parame=new HashMap<String, Object>();
		parame.put("tenantCode", tenantCode);
		parame.put("mappingSystem", mappingSystem);
		parame.put("mappingType", mappingType);
		parame.put("mappingLocal", local);
		List<SfMapping> list = queryMappingModelPage(parame);
		if(list!=null&&!list.isEmpty()){
			return list.get(0);
		}
		return null;
	 }
}
