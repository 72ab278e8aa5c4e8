/*
 * Implements the spec service for three linked record kinds: specs, spec groups and spec options.
 * Each kind is stored through its own mapper and handled by a matching set of private helpers. A
 * write runs validation, then a bean copy into the model, then default or touch timestamps, then
 * the mapper call. Write failures become ApiException, while most read failures are logged and
 * returned as null or a zero count. Reads, paged queries, state changes and deletes by id or by
 * code are thin wrappers over those helpers. Two seeding paths reuse the public save methods: one
 * copies the rows stored under a fixed tenant code into another tenant, the other gives a new user
 * a default group, spec and option.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsSpecGroupMapper;
import com.talvibex.laser.service.resources.dao.RsSpecMapper;
import com.talvibex.laser.service.resources.dao.RsSpecOptionMapper;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.resources.domain.UmUserinfo;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.resources.model.RsSpecOption;
import com.talvibex.laser.service.resources.model.UmUser;
import com.talvibex.laser.service.resources.service.RsSpecService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsSpecServiceImpl extends BaseServiceImpl implements RsSpecService {

	/**
	 * Prefix for every error code and log key raised here, e.g. a failed spec insert throws the
	 * code SYS_CODE + ".saveSpecModel.ex" with the mapper exception as cause.
	 */
	public static final String SYS_CODE = "rs.RsSpecServiceImpl";
    /**
     * None of the three mappers is checked for null, so every method here assumes the matching
     * setter has run before it is called.
     */
    private RsSpecMapper rsSpecMapper;
    private RsSpecGroupMapper rsSpecGroupMapper;
    private RsSpecOptionMapper rsSpecOptionMapper;

    public void setRsSpecMapper(RsSpecMapper rsSpecMapper) {
		this.rsSpecMapper = rsSpecMapper;
	}
	
    public void setRsSpecGroupMapper(RsSpecGroupMapper rsSpecGroupMapper) {
		this.rsSpecGroupMapper = rsSpecGroupMapper;
	}
	
    public void setRsSpecOptionMapper(RsSpecOptionMapper rsSpecOptionMapper) {
		this.rsSpecOptionMapper = rsSpecOptionMapper;
	}
	
	/**
	 * Reads the current time from the database rather than the JVM clock, so stored timestamps
	 * follow the database. On failure it logs and returns null, which leaves the caller's
	 * timestamp field null instead of aborting the save.
	 */
	private Date getSysDate() {
		try {
			return rsSpecMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	//校验
	private String checkSpec(RsSpecDomain rsSpecDomain) {
		// Collects every missing required field into one message rather than stopping at the
		// first. A blank result means valid, and the public save and update methods throw with
		// this text when it is not blank. E.g. a domain with only a name set returns the tenant
		// and group messages joined, each ending in ";". A null domain returns only the "参数为空"
		// message.
		if (null == rsSpecDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if (StringUtils.isBlank(rsSpecDomain.getTenantCode())) {
			errorMsg = errorMsg + "租户代码为空;";
		}
		if (StringUtils.isBlank(rsSpecDomain.getSpecGroupCode())) {
			errorMsg = errorMsg + "规格组代码为空;";
		}
		if (StringUtils.isBlank(rsSpecDomain.getSpecName())) {
			errorMsg = errorMsg + "名称为空;";
		}
		return errorMsg;
	}

	private void setSpecDefault(RsSpec rsSpec) {
		if (null == rsSpec) {
			return;
		}
		// Defaults fill only absent values, so a caller that already supplies a state, create time
		// or code keeps it. This is how rows copied by rsSpecInit keep their source state, create
		// time and spec code.
		if (null == rsSpec.getDataState()) {
			rsSpec.setDataState(0);
		}
		if (null == rsSpec.getGmtCreate()) {
			rsSpec.setGmtCreate(getSysDate());
		}
    	// gmtModified is always reset, even when gmtCreate was just set, so the two can come from
    	// separate database time reads.
    	rsSpec.setGmtModified(getSysDate());
    	// A UUID code is generated only for a blank code. This is the value saveSpec returns and
    	// the key later lookups by code match against.
    	if (StringUtils.isBlank(rsSpec.getSpecCode())) {
			rsSpec.setSpecCode(createUUIDString());
		}
	}
	
	/**
	 * Logs and returns 0 when the mapper throws, so the caller gets a number either way.
	 */
	private int getSpecMaxCode() {
        try {
			return rsSpecMapper.getMaxCode();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getSpecMaxCode", e);
	    	return 0;
        }
	}

	/**
	 * On update only gmtModified is refreshed; create time and state stay as loaded or as copied
	 * from the domain.
	 */
	private void setSpecUpdataDefault(RsSpec rsSpec) {
		if (null == rsSpec) {
			return;
		}
    	rsSpec.setGmtModified(getSysDate());
	}
	
	/**
	 * A null model is skipped without any mapper call; any mapper exception is rethrown as
	 * ApiException carrying the original cause.
	 */
	private void saveSpecModel(RsSpec rsSpec) throws ApiException {
		if (null == rsSpec) {
			return;
		}
        try {
        	rsSpecMapper.insert(rsSpec);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveSpecModel.ex", e);
        }
	}

	/**
	 * A lookup failure is logged and reported as null, the same result as a missing row, so
	 * updateSpec raises "数据为空" in both cases.
	 */
	private RsSpec getSpecModelById(Integer specId) {
		if (null == specId) {
			return null;
		}
		try {
			return rsSpecMapper.selectByPrimaryKey(specId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSpecModelById", e);
			return null;
		}
	}
	
	/**
	 * A null or empty map returns null without querying; otherwise the map is handed to the mapper
	 * as is.
	 */
	public RsSpec getSpecModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
        try {
			return rsSpecMapper.getByCode(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getSpecModelByCode", e);
	    	return null;
        }
	}
    /**
     * Deletion by code must remove exactly one row: a count of 0 (nothing matched) or 2 (two rows
     * matched) both raise the ".num" error, after the mapper has already run. A null or empty map
     * returns before delByCode is called.
     */
    public void delSpecModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
       int num=0;
		try {
			num= rsSpecMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSpecModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delSpecModelByCode.num");
		}

	}
	/**
	 * Same exactly-one-row rule as deletion by code; a null id is a silent no-op.
	 */
	private void deleteSpecModel(Integer specId) throws ApiException {
		if (null == specId) {
			return;
		}
		int num = 0;
        try {
			num = rsSpecMapper.deleteByPrimaryKey(specId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSpecModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteSpecModel.num");
		}
	}
	
	/**
	 * Selective update by primary key; unlike deletes and state changes, the affected row count is
	 * not checked here.
	 */
	private void updateSpecModel(RsSpec rsSpec) throws ApiException {
		if (null == rsSpec) {
			return;
		}
        try {
			rsSpecMapper.updateByPrimaryKeySelective(rsSpec);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSpecModel.ex", e);
		}
	}

	/**
	 * Packs the id, the new state and the expected old state into one parameter map for the
	 * mapper; oldDataState may be null and is passed through. A null id or new state returns
	 * without touching the database.
	 */
	private void updateStateSpecModel(Integer specId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == specId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("specId", specId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = rsSpecMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateSpecModel.ex", e);
		}
		// Any count of 0 or less raises the ".null" error, e.g. an id with no matching row or a
		// row the mapper's state condition does not match.
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateSpecModel.null");
		}
	}

	/**
	 * Copies the domain into either a fresh model (insert path) or the row just loaded from the
	 * database (update path) and returns that same model. On a copy failure it logs and returns
	 * null.
	 */
	private RsSpec makeSpec(RsSpecDomain rsSpecDomain, RsSpec rsSpec) {
		if (null == rsSpecDomain) {
			return null;
		}
		if (null == rsSpec) {
			rsSpec = new RsSpec();
		}
        try {
			BeanUtils.copyAllPropertys(rsSpec, rsSpecDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSpec", e);
			return null;
		}
		return rsSpec;
	}

	/**
	 * Returns whatever rows the mapper's query yields for the map; on failure it returns null,
	 * which querySpecPage puts into the result unchanged.
	 */
	private List<RsSpec> querySpecModelPage(Map<String, Object> paramMap) {
        try {
			return rsSpecMapper.query(paramMap);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".querySpecModel", e);
	    	return null;
        }
	}
	
	/**
	 * On failure the count stays 0, so a failed count shows as zero records.
	 */
	private int countSpec(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = rsSpecMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSpec", e);
		}
		return count;
	}

	/**
	 * Groups require only a tenant code; the group code is optional because setSpecGroupDefault
	 * generates one when blank.
	 */
	private String checkSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
		if (null == rsSpecGroupDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if (StringUtils.isBlank(rsSpecGroupDomain.getTenantCode())) {
			errorMsg = errorMsg + "租户代码为空;";
		}
		return errorMsg;
	}

	/**
	 * Same default rules as for specs: state 0 and create time only if absent, modified time
	 * always, and a UUID group code only when blank.
	 */
	private void setSpecGroupDefault(RsSpecGroup rsSpecGroup) {
		if (null == rsSpecGroup) {
			return;
		}
		if (null == rsSpecGroup.getDataState()) {
			rsSpecGroup.setDataState(0);
		}
		if (null == rsSpecGroup.getGmtCreate()) {
			rsSpecGroup.setGmtCreate(getSysDate());
		}
    	rsSpecGroup.setGmtModified(getSysDate());
    	if (StringUtils.isBlank(rsSpecGroup.getSpecGroupCode())) {
			rsSpecGroup.setSpecGroupCode(createUUIDString());
		}
	}
	
	private int getSpecGroupMaxCode() {
        try {
			return rsSpecGroupMapper.getMaxCode();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getSpecGroupMaxCode", e);
	    	return 0;
        }
	}

	private void setSpecGroupUpdataDefault(RsSpecGroup rsSpecGroup) {
		if (null == rsSpecGroup) {
			return;
		}
    	rsSpecGroup.setGmtModified(getSysDate());
	}
	
	private void saveSpecGroupModel(RsSpecGroup rsSpecGroup) throws ApiException {
		if (null == rsSpecGroup) {
			return;
		}
        try {
        	rsSpecGroupMapper.insert(rsSpecGroup);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveSpecGroupModel.ex", e);
        }
	}

	private RsSpecGroup getSpecGroupModelById(Integer specGroupId) {
		if (null == specGroupId) {
			return null;
		}
		try {
			return rsSpecGroupMapper.selectByPrimaryKey(specGroupId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSpecGroupModelById", e);
			return null;
		}
	}
	
	/**
	 * Also used by updateSpecGroup when no id is given, with specGroupCode and tenantCode as the
	 * map keys.
	 */
	public RsSpecGroup getSpecGroupModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
        try {
			return rsSpecGroupMapper.getByCode(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getSpecGroupModelByCode", e);
	    	return null;
        }
	}
    /**
     * Exactly one group row must be deleted; 0 or more than 1 raises ".num" after the mapper call.
     */
    public void delSpecGroupModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
       int num=0;
		try {
			num= rsSpecGroupMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSpecGroupModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delSpecGroupModelByCode.num");
		}

	}
	/**
	 * A null id is ignored; otherwise exactly one row must be removed.
	 */
	private void deleteSpecGroupModel(Integer specGroupId) throws ApiException {
		if (null == specGroupId) {
			return;
		}
		int num = 0;
        try {
			num = rsSpecGroupMapper.deleteByPrimaryKey(specGroupId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSpecGroupModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteSpecGroupModel.num");
		}
	}
	
	/**
	 * Protected, unlike the other update helpers, so subclasses can call or override it. Like the
	 * spec update, it does not check the affected row count.
	 */
	protected void updateSpecGroupModel(RsSpecGroup rsSpecGroup) throws ApiException {
		if (null == rsSpecGroup) {
			return;
		}
        try {
			rsSpecGroupMapper.updateByPrimaryKeySelective(rsSpecGroup);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSpecGroupModel.ex", e);
		}
	}

	/**
	 * Same state-change rule as for specs, keyed by "specGroupId" instead of "specId".
	 */
	private void updateStateSpecGroupModel(Integer specGroupId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == specGroupId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("specGroupId", specGroupId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = rsSpecGroupMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateSpecGroupModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateSpecGroupModel.null");
		}
	}

	private RsSpecGroup makeSpecGroup(RsSpecGroupDomain rsSpecGroupDomain, RsSpecGroup rsSpecGroup) {
		if (null == rsSpecGroupDomain) {
			return null;
		}
		if (null == rsSpecGroup) {
			rsSpecGroup = new RsSpecGroup();
		}
        try {
			BeanUtils.copyAllPropertys(rsSpecGroup, rsSpecGroupDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSpecGroup", e);
			return null;
		}
		return rsSpecGroup;
	}

	private List<RsSpecGroup> querySpecGroupModelPage(Map<String, Object> paramMap) {
        try {
			return rsSpecGroupMapper.query(paramMap);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".querySpecGroupModel", e);
	    	return null;
        }
	}
	
	private int countSpecGroup(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = rsSpecGroupMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSpecGroup", e);
		}
		return count;
	}

	/**
	 * Options must name their tenant, group and parent spec codes; each missing one appends its
	 * message to the result.
	 */
	private String checkSpecOption(RsSpecOptionDomain rsSpecOptionDomain) {
		if (null == rsSpecOptionDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		if (StringUtils.isBlank(rsSpecOptionDomain.getTenantCode())) {
			errorMsg = errorMsg + "租户代码为空";
		}
		if (StringUtils.isBlank(rsSpecOptionDomain.getSpecGroupCode())) {
			errorMsg = errorMsg + "规格组代码为空";
		}
		if (StringUtils.isBlank(rsSpecOptionDomain.getSpecCode())) {
			errorMsg = errorMsg + "规格代码为空";
		}
		return errorMsg;
	}

	/**
	 * Same default rules as specs and groups, generating a UUID option code only when blank.
	 */
	private void setSpecOptionDefault(RsSpecOption rsSpecOption) {
		if (null == rsSpecOption) {
			return;
		}
		if (null == rsSpecOption.getDataState()) {
			rsSpecOption.setDataState(0);
		}
		if (null == rsSpecOption.getGmtCreate()) {
			rsSpecOption.setGmtCreate(getSysDate());
		}
    	rsSpecOption.setGmtModified(getSysDate());
    	if (StringUtils.isBlank(rsSpecOption.getSpecOptionCode())) {
			rsSpecOption.setSpecOptionCode(createUUIDString());
		}
	}
	
	private int getSpecOptionMaxCode() {
        try {
			return rsSpecOptionMapper.getMaxCode();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getSpecOptionMaxCode", e);
	    	return 0;
        }
	}

	private void setSpecOptionUpdataDefault(RsSpecOption rsSpecOption) {
		if (null == rsSpecOption) {
			return;
		}
    	rsSpecOption.setGmtModified(getSysDate());
	}
	
	private void saveSpecOptionModel(RsSpecOption rsSpecOption) throws ApiException {
		if (null == rsSpecOption) {
			return;
		}
        try {
        	rsSpecOptionMapper.insert(rsSpecOption);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveSpecOptionModel.ex", e);
        }
	}

	private RsSpecOption getSpecOptionModelById(Integer specOptionId) {
		if (null == specOptionId) {
			return null;
		}
		try {
			return rsSpecOptionMapper.selectByPrimaryKey(specOptionId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSpecOptionModelById", e);
			return null;
		}
	}
	
	public RsSpecOption getSpecOptionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
        try {
			return rsSpecOptionMapper.getByCode(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".getSpecOptionModelByCode", e);
	    	return null;
        }
	}
    public void delSpecOptionModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
       int num=0;
		try {
			num= rsSpecOptionMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSpecOptionModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delSpecOptionModelByCode.num");
		}

	}
	/**
	 * Exactly one option row must be deleted; a null id does nothing.
	 */
	private void deleteSpecOptionModel(Integer specOptionId) throws ApiException {
		if (null == specOptionId) {
			return;
		}
		int num = 0;
        try {
			num = rsSpecOptionMapper.deleteByPrimaryKey(specOptionId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSpecOptionModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteSpecOptionModel.num");
		}
	}
	
	private void updateSpecOptionModel(RsSpecOption rsSpecOption) throws ApiException {
		if (null == rsSpecOption) {
			return;
		}
        try {
			rsSpecOptionMapper.updateByPrimaryKeySelective(rsSpecOption);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSpecOptionModel.ex", e);
		}
	}

	/**
	 * Same state-change rule, keyed by "specOptionId".
	 */
	private void updateStateSpecOptionModel(Integer specOptionId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == specOptionId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("specOptionId", specOptionId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = rsSpecOptionMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateSpecOptionModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateSpecOptionModel.null");
		}
	}

	/**
	 * The model passed first to the copy is the one returned, so it receives the domain's values.
	 */
	private RsSpecOption makeSpecOption(RsSpecOptionDomain rsSpecOptionDomain, RsSpecOption rsSpecOption) {
		if (null == rsSpecOptionDomain) {
			return null;
		}
		if (null == rsSpecOption) {
			rsSpecOption = new RsSpecOption();
		}
        try {
			BeanUtils.copyAllPropertys(rsSpecOption, rsSpecOptionDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSpecOption", e);
			return null;
		}
		return rsSpecOption;
	}

	private List<RsSpecOption> querySpecOptionModelPage(Map<String, Object> paramMap) {
        try {
			return rsSpecOptionMapper.query(paramMap);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".querySpecOptionModel", e);
	    	return null;
        }
	}
	
	/**
	 * On failure the option count stays 0.
	 */
	private int countSpecOption(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = rsSpecOptionMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countSpecOption", e);
		}
		return count;
	}
	
	/**
	 * Validates, copies into a new model, fills defaults and inserts. It returns the spec code:
	 * the caller's code if one was given, otherwise the generated UUID. A validation failure
	 * throws with the collected messages as detail.
	 */
	@Override
	public String saveSpec(RsSpecDomain rsSpecDomain) throws ApiException {
		String errorMsg = checkSpec(rsSpecDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".saveSpec.checkSpec", errorMsg);
		}
    	RsSpec rsSpec = makeSpec(rsSpecDomain, null);
        setSpecDefault(rsSpec);
        saveSpecModel(rsSpec);
        return rsSpec.getSpecCode();
	}

	/**
	 * Direct pass-through; a null id or state is a silent no-op rather than an error.
	 */
	@Override
	public void updateSpecState(Integer specId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateSpecModel(specId, dataState, oldDataState);
	}

	/**
	 * Load, merge, then write: the row is read by specId, the domain is copied over it, only
	 * gmtModified is touched, then a selective update runs. Validation runs first, so tenant,
	 * group code and name are required even for an edit. A null specId yields null from the lookup
	 * and therefore the "数据为空" error.
	 */
	@Override
	public void updateSpec(RsSpecDomain rsSpecDomain) throws ApiException {
		String errorMsg = checkSpec(rsSpecDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".updateSpec.checkSpec", errorMsg);
		}
        RsSpec oldRsSpec = getSpecModelById(rsSpecDomain.getSpecId());
    	if (null == oldRsSpec) {
			throw new ApiException(SYS_CODE+".updateSpec.null", "数据为空");
		}
    	RsSpec rsSpec = makeSpec(rsSpecDomain, oldRsSpec);
        setSpecUpdataDefault(rsSpec);
        updateSpecModel(rsSpec);
	}

	/**
	 * Null for a null id, a missing row or a lookup failure alike.
	 */
	@Override
	public RsSpec getSpec(Integer specId) {
		return getSpecModelById(specId);
	}

	@Override
	public void deleteSpec(Integer specId) throws ApiException {
		deleteSpecModel(specId);
	}

	/**
	 * Runs the list query and the count query with the same parameter map. Only the record count
	 * is set on the PageTools here. Each part degrades on its own when its mapper call fails (null
	 * list, count 0).
	 */
	@Override
	public QueryResult<RsSpec> querySpecPage(Map<String, Object> paramMap) {
        List<RsSpec> list = querySpecModelPage(paramMap);
		QueryResult<RsSpec> result = new QueryResult<RsSpec>();
        PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countSpec(paramMap));
		result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	@Override
	public RsSpec getSpecByCode(Map<String, Object> map) {
		return getSpecModelByCode(map);
	}

	/**
	 * Exactly one row must match the map, or ApiException is raised.
	 */
	@Override
	public void delSpecByCode(Map<String, Object> map) throws ApiException {
		delSpecModelByCode(map);
	}
	
	/**
	 * Only the tenant code is required; returns the caller's group code or a generated UUID.
	 */
	@Override
	public String saveSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException {
		String errorMsg = checkSpecGroup(rsSpecGroupDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".saveSpecGroup.checkSpecGroup", errorMsg);
		}
    	RsSpecGroup rsSpecGroup = makeSpecGroup(rsSpecGroupDomain, null);
        setSpecGroupDefault(rsSpecGroup);
        saveSpecGroupModel(rsSpecGroup);
        return rsSpecGroup.getSpecGroupCode();
	}

	@Override
	public void updateSpecGroupState(Integer specGroupId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateSpecGroupModel(specGroupId, dataState, oldDataState);
	}

	/**
	 * The row to update can be found in two ways. With a specGroupId, the whole domain is copied
	 * over the loaded row. Without one, the row is found by specGroupCode and tenantCode, and only
	 * pntreeCode is taken from the domain. A missing row raises "数据为空" on either path.
	 */
	@Override
	public void updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException {
		String errorMsg = checkSpecGroup(rsSpecGroupDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".updateSpecGroup.checkSpecGroup", errorMsg);
		}
		RsSpecGroup rsSpecGroup = null;
		// checkSpecGroup already rejects a null domain, so only the id decides the branch here.
		if (null !=rsSpecGroupDomain && rsSpecGroupDomain.getSpecGroupId() != null) {
			RsSpecGroup oldRsSpecGroup = getSpecGroupModelById(rsSpecGroupDomain.getSpecGroupId());
	    	if (null == oldRsSpecGroup) {
				throw new ApiException(SYS_CODE+".updateSpecGroup.null", "数据为空");
			}
	    	rsSpecGroup = makeSpecGroup(rsSpecGroupDomain, oldRsSpecGroup);
		}else {
			// Example: a domain {specGroupCode "G1", tenantCode "T1", pntreeCode "P9"} with no id
			// loads the G1/T1 row. Only its pntreeCode is set to P9 before the touch and update;
			// any other domain fields are ignored on this path.
			Map<String, Object> map = new HashMap<>();
			map.put("specGroupCode", rsSpecGroupDomain.getSpecGroupCode());
			map.put("tenantCode", rsSpecGroupDomain.getTenantCode());
			rsSpecGroup = getSpecGroupModelByCode(
					map);
			if (null == rsSpecGroup) {
				throw new ApiException(SYS_CODE+".updateSpecGroup.null", "数据为空");
			}
			rsSpecGroup.setPntreeCode(rsSpecGroupDomain.getPntreeCode());
		}
        setSpecGroupUpdataDefault(rsSpecGroup);
        updateSpecGroupModel(rsSpecGroup);
	}

	@Override
	public RsSpecGroup getSpecGroup(Integer specGroupId) {
		return getSpecGroupModelById(specGroupId);
	}

	@Override
	public void deleteSpecGroup(Integer specGroupId) throws ApiException {
		deleteSpecGroupModel(specGroupId);
	}

	/**
	 * Same list-plus-count assembly as for specs.
	 */
	@Override
	public QueryResult<RsSpecGroup> querySpecGroupPage(Map<String, Object> paramMap) {
        List<RsSpecGroup> list = querySpecGroupModelPage(paramMap);
		QueryResult<RsSpecGroup> result = new QueryResult<RsSpecGroup>();
        PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countSpecGroup(paramMap));
		result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	@Override
	public RsSpecGroup getSpecGroupByCode(Map<String, Object> map) {
		return getSpecGroupModelByCode(map);
	}

	@Override
	public void delSpecGroupByCode(Map<String, Object> map) throws ApiException {
		delSpecGroupModelByCode(map);
	}
	
	/**
	 * Requires tenant, group and spec codes; returns the option code, generated when blank.
	 */
	@Override
	public String saveSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException {
		String errorMsg = checkSpecOption(rsSpecOptionDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".saveSpecOption.checkSpecOption", errorMsg);
		}
    	RsSpecOption rsSpecOption = makeSpecOption(rsSpecOptionDomain, null);
        setSpecOptionDefault(rsSpecOption);
        saveSpecOptionModel(rsSpecOption);
        return rsSpecOption.getSpecOptionCode();
	}

	@Override
	public void updateSpecOptionState(Integer specOptionId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateSpecOptionModel(specOptionId, dataState, oldDataState);
	}

	/**
	 * Same load-merge-touch-update sequence as updateSpec, keyed by specOptionId.
	 */
	@Override
	public void updateSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException {
		String errorMsg = checkSpecOption(rsSpecOptionDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".updateSpecOption.checkSpecOption", errorMsg);
		}
    	RsSpecOption oldRsSpecOption = getSpecOptionModelById(rsSpecOptionDomain.getSpecOptionId());
    	if (null == oldRsSpecOption) {
			throw new ApiException(SYS_CODE+".updateSpecOption.null", "数据为空");
		}
    	RsSpecOption rsSpecOption = makeSpecOption(rsSpecOptionDomain, oldRsSpecOption);
        setSpecOptionUpdataDefault(rsSpecOption);
        updateSpecOptionModel(rsSpecOption);
	}

	@Override
	public RsSpecOption getSpecOption(Integer specOptionId) {
		return getSpecOptionModelById(specOptionId);
	}

	@Override
	public void deleteSpecOption(Integer specOptionId) throws ApiException {
		deleteSpecOptionModel(specOptionId);
	}

	/**
	 * Same list-plus-count assembly as for specs.
	 */
	@Override
	public QueryResult<RsSpecOption> querySpecOptionPage(Map<String, Object> paramMap) {
        List<RsSpecOption> list = querySpecOptionModelPage(paramMap);
		QueryResult<RsSpecOption> result = new QueryResult<RsSpecOption>();
        PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countSpecOption(paramMap));
		result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	@Override
	public RsSpecOption getSpecOptionByCode(Map<String, Object> map) {
		return getSpecOptionModelByCode(map);
	}

	@Override
	public void delSpecOptionByCode(Map<String, Object> map) throws ApiException {
		delSpecOptionModelByCode(map);
	}

	/**
	 * Calls the mapper directly, without the try/catch used by the other reads, so mapper
	 * exceptions reach the caller unwrapped.
	 */
	@Override
	public List<RsSpecGroup> getSpecGroupByPntree(Map<String, Object> map){
		return rsSpecGroupMapper.getSpecGroupByPntree(map);
	}

	/**
	 * Finds an option by name under a tree node. It takes the first group returned for the
	 * pntreeCode and tenant, then the first option in that group with the given name and tenant.
	 * Blank input, no group or no option all give null. If several groups match, only the first is
	 * searched.
	 */
	@Override
	public RsSpecOption checkSpecName(String pntreeCode, String specOptionName, String tenantCode) {
		if(StringUtils.isBlank(pntreeCode)||StringUtils.isBlank(specOptionName)||StringUtils.isBlank(tenantCode))return null;
		List<RsSpecGroup> rsSpecGroupList=rsSpecGroupMapper.query(getQueryMapParam("pntreeCode,tenantCode", pntreeCode,tenantCode));
		if(ListUtil.isEmpty(rsSpecGroupList))return null;
		String specGroupCode=rsSpecGroupList.get(0).getSpecGroupCode();
		List<RsSpecOption> rsSpecOption = rsSpecOptionMapper.query(getQueryMapParam("specGroupCode,specOptionName,tenantCode", specGroupCode,specOptionName,tenantCode));
		if(ListUtil.isEmpty(rsSpecOption)){
			return null;
		}
		return rsSpecOption.get(0);
	}
	
	/**
	 * Copies into the given tenant the rows stored under the fixed tenant code put in this map;
	 * the same map drives all three queries. A blank target tenant does nothing. Specs are copied
	 * first, then groups, then options. Copies keep their source codes, so copied options still
	 * reference the spec and group codes the copied rows carry.
	 */
	@Override
	public void saveSpecInit(String tenantCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode))return;
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", "00000000");
		
		//规格
		rsSpecInit(paramMap,tenantCode);
		
		//规格组
		specGroupInit(paramMap,tenantCode);
		
		//规格组内容
		specOptionInit(paramMap,tenantCode);
		
	}

	/**
	 * Acts only when both user objects are present and optype is "insert"; otherwise it returns
	 * "error". It reuses the first group found for the tenant and member code, or creates one
	 * named after the user. It then always inserts a new "常规" spec in that group and a "常规" option
	 * pointing at that spec. So two calls for the same user give one group but two specs and two
	 * options.
	 */
	@Override
	public String saveSpecInitByUser(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if(null == umUserinfo || null == umUser||!"insert".equals(optype)) return "error";
		String tenantCode = umUserinfo.getTenantCode();
		String userinfoCode = umUserinfo.getUserinfoCode();
		String userName = umUser.getUserName();
		String specGroupCode;
		SupQueryResult<RsSpecGroup> rsSpecGroupqr=querySpecGroupPage(getQueryMapParam("tenantCode,memberCode",tenantCode,userinfoCode));
		
			if(ListUtil.isEmpty(rsSpecGroupqr.getList())) {
				//保存一条默认规格组
				RsSpecGroupDomain rsSpecGroupDomain=new RsSpecGroupDomain();
				rsSpecGroupDomain.setTenantCode(tenantCode);
				rsSpecGroupDomain.setMemberCode(userinfoCode);
				rsSpecGroupDomain.setMemberName(userName);
				rsSpecGroupDomain.setSpecGroupName(userName);
				specGroupCode=saveSpecGroup(rsSpecGroupDomain);
			}else {
				specGroupCode=rsSpecGroupqr.getList().get(0).getSpecGroupCode();
			}
		
		// Sets the three fields checkSpec requires (tenant, group code, name); the returned spec
		// code links the option below to this spec.
		RsSpecDomain rsSpecDomain=new RsSpecDomain();
		rsSpecDomain.setSpecName("常规");
		rsSpecDomain.setSpecGroupCode(specGroupCode);
		rsSpecDomain.setTenantCode(tenantCode);
		rsSpecDomain.setSpecDefault("0");
		rsSpecDomain.setMemberCode(userinfoCode);
		rsSpecDomain.setMemberName(userName);
		String rsSpecCode=saveSpec(rsSpecDomain);
		
		// The option carries the group code and the new spec code, both required by
		// checkSpecOption, plus the tenant.
		RsSpecOptionDomain specOptionDomain=new RsSpecOptionDomain();
		specOptionDomain.setSpecOptionName("常规");
		specOptionDomain.setSpecCode(rsSpecCode);
		specOptionDomain.setTenantCode(tenantCode);
		specOptionDomain.setSpecGroupCode(specGroupCode);
		specOptionDomain.setMemberCode(userinfoCode);
		specOptionDomain.setMemberName(userName);
		saveSpecOption(specOptionDomain);
		return "success";
	}
	
	/**
	 * Each source spec is skipped if the target tenant already has a row with the same specCode.
	 * Otherwise it is turned back into a domain, its id is cleared, its tenant is switched and it
	 * is saved. Example: source spec "S1" copied to tenant "T2" inserts S1/T2 once; a second run
	 * finds S1/T2 and skips it. Only the rows returned by one querySpecPage call are processed.
	 */
	private void rsSpecInit(Map<String, Object> paramMap,String tenantCode){
		QueryResult<RsSpec> qlist = querySpecPage(paramMap);

		if (null != qlist&&!ListUtil.isEmpty(qlist.getList())) {
			List<RsSpec> rsSpecsList = qlist.getList();
			for (RsSpec rsSpec : rsSpecsList) {
				RsSpec oldRsSpec=getSpecByCode(getQueryMapParam("specCode,tenantCode", rsSpec.getSpecCode(),tenantCode));
				if(null != oldRsSpec)continue;
				RsSpecDomain rsSpecDomain = makeRsSpecDomain(rsSpec);
				// The id is cleared so the insert does not carry the source row's primary key; the
				// code is kept for the duplicate check above.
				rsSpecDomain.setSpecId(null);
				rsSpecDomain.setTenantCode(tenantCode);
				saveSpec(rsSpecDomain);
			}
		}
	}
	
	/**
	 * Same copy-if-absent loop for groups, matched on specGroupCode and target tenant.
	 */
	private void specGroupInit(Map<String, Object> paramMap,String tenantCode){
		QueryResult<RsSpecGroup> qlist = querySpecGroupPage(paramMap);

		if (null != qlist&&!ListUtil.isEmpty(qlist.getList())) {
			List<RsSpecGroup> rsSpecGroupList = qlist.getList();
			for (RsSpecGroup rsSpecGroup : rsSpecGroupList) {
				RsSpecGroup oldRsSpecGroup=getSpecGroupByCode(getQueryMapParam("specGroupCode,tenantCode", rsSpecGroup.getSpecGroupCode(),tenantCode));
				if(null != oldRsSpecGroup)continue;
				RsSpecGroupDomain rsSpecGroupDomain = makeRsSpecGroupDomain(rsSpecGroup);
				rsSpecGroupDomain.setSpecGroupId(null);
				rsSpecGroupDomain.setTenantCode(tenantCode);
				saveSpecGroup(rsSpecGroupDomain);
			}
		}
	}
	
	/**
	 * Same copy-if-absent loop for options, matched on specOptionCode and target tenant. The
	 * copied option keeps its source spec and group codes.
	 */
	private void specOptionInit(Map<String, Object> paramMap,String tenantCode){
		QueryResult<RsSpecOption> qlist = querySpecOptionPage(paramMap);

		if (null != qlist&&!ListUtil.isEmpty(qlist.getList())) {
			List<RsSpecOption> rsSpecOptions = qlist.getList();
			for (RsSpecOption rsSpecOption : rsSpecOptions) {
				RsSpecOption oldRsSpecOption=getSpecOptionByCode(getQueryMapParam("specOptionCode,tenantCode", rsSpecOption.getSpecOptionCode(),tenantCode));
				if(null != oldRsSpecOption)continue;
				RsSpecOptionDomain rsSpecOptionDomain = makeRsSpecOptionDomain(rsSpecOption);
				rsSpecOptionDomain.setSpecOptionId(null);
				rsSpecOptionDomain.setTenantCode(tenantCode);
				saveSpecOption(rsSpecOptionDomain);
			}
		}
	}
	
	/**
	 * Reverse copy from a stored model into a domain, used by the seeding loops; returns null
	 * after logging if the copy fails.
	 */
	private RsSpecDomain makeRsSpecDomain(RsSpec rsSpec) {
		if (null == rsSpec) {
			return null;
		}
		RsSpecDomain rsSpecDomain = new RsSpecDomain();
        try {
        	BeanUtils.copyAllPropertys(rsSpecDomain, rsSpec);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRsSpecDomain", e);
			return null;
		}
		return rsSpecDomain;
	}

	/**
	 * Group counterpart of makeRsSpecDomain, used by specGroupInit.
	 */
	private RsSpecGroupDomain makeRsSpecGroupDomain(RsSpecGroup rsSpecGroup) {
		if (null == rsSpecGroup) {
			return null;
		}
		RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
        try {
        	BeanUtils.copyAllPropertys(rsSpecGroupDomain, rsSpecGroup);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRsSpecGroupDomain", e);
			return null;
		}
		return rsSpecGroupDomain;
	}

	/**
	 * Option counterpart of makeRsSpecDomain, used by specOptionInit.
	 */
	private RsSpecOptionDomain makeRsSpecOptionDomain(RsSpecOption rsSpecOption) {
		if (null == rsSpecOption) {
			return null;
		}
		RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
        try {
        	BeanUtils.copyAllPropertys(rsSpecOptionDomain, rsSpecOption);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRsSpecOptionDomain", e);
			return null;
		}
		return rsSpecOptionDomain;
	}

}
