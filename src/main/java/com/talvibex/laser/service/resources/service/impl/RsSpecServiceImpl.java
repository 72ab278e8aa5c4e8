/*
 * Runs create, read, update, delete and paging for specs, spec groups and spec options, each
 * through its own mapper, and copies one tenant's rows into another. Each write follows one chain:
 * a public method validates a domain object, BeanUtils copies it onto a model, defaults fill
 * timestamps from the database clock and a UUID code, and a private wrapper turns mapper
 * exceptions into ApiException. Most read wrappers instead log failures and return null or zero.
 * Specs and options refer to a group by specGroupCode. The init methods read template rows, skip
 * codes the target tenant already has, and save copies through the public save methods.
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
import com.talvibex.laser.service.resources.enums.ChannelCodeEnum;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.resources.model.RsSpecOption;
import com.talvibex.laser.service.resources.service.RsSpecService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsSpecServiceImpl extends BaseServiceImpl implements RsSpecService {
	/**
	 * Prefix for logger messages and ApiException codes. Each use appends the method name and
	 * sometimes a suffix, giving codes such as rs.RsSpecServiceImpl.saveSpec.checkSpec.
	 */
	public static final String SYS_CODE = "rs.RsSpecServiceImpl";
	
	/**
	 * The three mappers are supplied through the setters below and must be set before any service
	 * method runs, since every database access goes through them.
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
	 * Reads the current time from the database through the spec mapper, so all three record kinds
	 * take their timestamps from the database clock rather than the JVM. On failure the error is
	 * logged and null is returned, which leaves the timestamp field null.
	 */
	private Date getSysDate() {
		try {
			return rsSpecMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	// 检查
    private String checkSpec(RsSpecDomain rsSpecDomain) {
    	// A null domain yields one message. Otherwise each blank required field appends its own
    	// message ending in a semicolon, so a domain missing tenant and name yields 租户代码为空;名称为空;
    	// and an empty string means valid, which the callers test with isNotBlank.
    	if (null == rsSpecDomain) {
    		return "参数为空";
    	}
    	
    	String msg = "";
        if (StringUtils.isBlank( rsSpecDomain.getTenantCode())) {
            msg += "租户代码为空;";
        }

        if (StringUtils.isBlank( rsSpecDomain.getSpecGroupCode())) {
            msg += "规格组代码为空;";
        }
        
        if (StringUtils.isBlank( rsSpecDomain.getSpecName())) {
            msg += "名称为空;";
        }
        
        return msg;
    }

    // 设置默认值
    private void setSpecDefault(RsSpec rsSpec) {
		// Fills the fields an insert needs. dataState defaults to 0 and gmtCreate to the database
		// time only when absent, while gmtModified is always reset. Each getSysDate call is a
		// separate database query, so the two timestamps may differ slightly.
		if (null == rsSpec) {
			return;
		}
		
		if (null == rsSpec.getDataState()) {
			rsSpec.setDataState(0);
		}

		if (null == rsSpec.getGmtCreate()) {
			rsSpec.setGmtCreate(getSysDate());
		}
		rsSpec.setGmtModified(getSysDate());
		
		// A code the caller supplied is kept, which lets the init methods copy a template row
		// under its original code. Only a blank code gets a fresh UUID string, and that code is
		// what saveSpec returns.
		if (StringUtils.isBlank(rsSpec.getSpecCode())) {
			rsSpec.setSpecCode( createUUIDString() );
		}
	}
    
    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the local code variable is
     * reached only on that failure path.
     */
    private int getSpecMaxCode() {
    	int code = 0;
    	
        try {
			return rsSpecMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSpecMaxCode", e);
		}
        
        return code;
    }
    
    // 更新默认值
    private void setSpecUpdataDefault(RsSpec rsSpec) {
		// The update path refreshes only gmtModified; gmtCreate, dataState and the code keep
		// whatever the merged model already holds.
		if (null == rsSpec) {
			return;
		}

		rsSpec.setGmtModified(getSysDate());
	}

    // save
    private void saveSpecModel(RsSpec rsSpec) throws ApiException {
    	// A null model is skipped without error. Any mapper exception becomes an ApiException
    	// carrying the cause, unlike the read wrappers, which log and return null.
    	if (null == rsSpec) {
			return;
		}
    	
        try {
			rsSpecMapper.insert(rsSpec);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSpecModel.ex", e);
		}
    }
    
    // 按ID查询
    private RsSpec getSpecModelById(Integer specId){
    	// A null id and a failed lookup both return null, so callers cannot tell a missing row
    	// from a database error; updateSpec treats either as 数据为空.
    	if (null == specId) {
    		return null;
    	}
    	
    	try {
			return rsSpecMapper.selectByPrimaryKey(specId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSpecModelById", e);
			return null;
		}
    }
    
    public RsSpec getSpecModelByCode(Map<String, Object> map){
    	// A null or empty map returns null without touching the mapper. The map is otherwise
    	// passed as is, so callers decide which keys, such as specCode and tenantCode, narrow the
    	// match.
    	if (null == map || map.isEmpty()) {
    		return null;
    	}
    	
    	try {
			return rsSpecMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSpecModelByCode", e);
			return null;
		}
    }
    
    public void delSpecModelByCode(Map<String, Object> map) {
    	// The delete must affect exactly one row: zero rows or more than one both raise the .num
    	// ApiException after the mapper has run. A null or empty map returns without doing
    	// anything.
    	if (null == map || map.isEmpty()) {
    		return;
    	}
    	
    	int i = 0;
    	try {
			i = rsSpecMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSpecModelByCode.ex", e);
		}
    	if (1 != i) {
    		throw new ApiException(SYS_CODE + ".delSpecModelByCode.num");
    	}
    }
    
    // 删除
	private void deleteSpecModel(Integer specId) throws ApiException {
		// Same one-row rule as the delete by code: a missing id throws .num, while a null id
		// returns without error.
		if (null == specId) {
			return;
		}
		
        int i = 0;
		try {
			i = rsSpecMapper.deleteByPrimaryKey(specId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSpecModel.ex", e);
		}
        if(1 != i){
        	throw new ApiException(SYS_CODE+".deleteSpecModel.num");
        }
    }
    
	// 更新
    private void updateSpecModel(RsSpec rsSpec)throws ApiException {
    	// Passes the merged model to updateByPrimaryKeySelective, which is given the model's
    	// primary key. The affected row count is not checked here, unlike the delete and
    	// state-change wrappers.
    	if (null == rsSpec) {
    		return;
    	}
    	
		try {
			rsSpecMapper.updateByPrimaryKeySelective(rsSpec);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSpecModel.ex",e);
		}
    }
    
    // 更新状态
    private void updateStateSpecModel(Integer specId,Integer dataState,Integer oldDataState)throws ApiException {
    	// Either key missing makes this a no-op. oldDataState may be null and is put into the map
    	// anyway; what the mapper does with it decides which rows match.
    	if (null == specId || null == dataState) {
    		return;
    	}
    	
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("specId", specId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);

    	int i = 0;
    	try {
			i = rsSpecMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSpecModel.ex", e);
		}
    	
    	// A zero count throws .null, so a call that matched no row fails instead of passing
    	// without notice. For example, specId 5 with no row 5 raises
    	// rs.RsSpecServiceImpl.updateStateSpecModel.null.
    	if (i <= 0) {
    		throw new ApiException(SYS_CODE + ".updateStateSpecModel.null");    	}
    }

    /**
     * Copies domain properties onto the given model, creating a new one when none is passed. Save
     * passes null to build a fresh model, and update passes the stored row so the copy lands on
     * it. A copy failure is logged and null returned.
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
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeSpec", e);
            return null;
        }
			
        return rsSpec;
    }
    
    /**
     * Runs the filtered query with the map unchanged, including any paging keys the mapper reads.
     * A failure yields null rather than an empty list.
     */
    private List<RsSpec> querySpecModelPage(Map<String, Object> parammap) {
    	
        try {
			return rsSpecMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySpecModel", e);
			return null;
		}
    }
    
    //统计
    private int countSpec(Map<String, Object> map) {
    	// This count becomes the page's record total; a failure is logged and leaves 0.
    	int i = 0;
    	try {
			i = rsSpecMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countSpec", e);
		}
    	
    	return i;
    }
    
 // 检查
    private String checkSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
    	// Only tenantCode is required for a group, so the result is 参数为空, 租户代码为空; or an empty
    	// string.
    	if (null == rsSpecGroupDomain) {
    		return "参数为空";
    	}
    	
    	String msg = "";
        if (StringUtils.isBlank( rsSpecGroupDomain.getTenantCode())) {
            msg += "租户代码为空;";
        }

        return msg;
    }
    
    // 设置默认值
    private void setSpecGroupDefault(RsSpecGroup rsSpecGroup) {
		// Same defaults as for specs: dataState 0 and gmtCreate only when absent, gmtModified
		// always, and a UUID specGroupCode only when blank. saveSpecGroup returns that code.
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
			rsSpecGroup.setSpecGroupCode( createUUIDString() );
		}
	}
    
    /**
     * Mirrors getSpecMaxCode against the group mapper: the mapper's value, or 0 after a logged
     * failure.
     */
    private int getSpecGroupMaxCode() {
    	int code = 0;
    	
        try {
			return rsSpecGroupMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSpecGroupMaxCode", e);
		}
        
        return code;
    }
    
    // 更新默认值
    private void setSpecGroupUpdataDefault(RsSpecGroup rsSpecGroup) {
		// Only gmtModified is refreshed on a group update.
		if (null == rsSpecGroup) {
			return;
		}

		rsSpecGroup.setGmtModified(getSysDate());
	}

    // save
    private void saveSpecGroupModel(RsSpecGroup rsSpecGroup) throws ApiException {
    	// Insert wrapper for groups: a null model is skipped, and exceptions become ApiException
    	// .saveSpecGroupModel.ex with the cause attached.
    	if (null == rsSpecGroup) {
			return;
		}
    	
        try {
			rsSpecGroupMapper.insert(rsSpecGroup);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSpecGroupModel.ex", e);
		}
    }
    
    // 按ID查询
    private RsSpecGroup getSpecGroupModelById(Integer specGroupId){
    	// Returns null for a null id or a failed query; updateSpecGroup turns that into 数据为空.
    	if (null == specGroupId) {
    		return null;
    	}
    	
    	try {
			return rsSpecGroupMapper.selectByPrimaryKey(specGroupId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSpecGroupModelById", e);
			return null;
		}
    }
    
    public RsSpecGroup getSpecGroupModelByCode(Map<String, Object> map){
    	// Looks a group up by whatever keys the map holds. updateSpecGroup and the init methods
    	// fill specGroupCode and tenantCode, and the channel init adds channelCode.
    	if (null == map || map.isEmpty()) {
    		return null;
    	}
    	
    	try {
			return rsSpecGroupMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSpecGroupModelByCode", e);
			return null;
		}
    }
    
    public void delSpecGroupModelByCode(Map<String, Object> map) {
    	// Same exactly-one-row rule as the spec delete by code; a null or empty map does nothing.
    	if (null == map || map.isEmpty()) {
    		return;
    	}
    	
    	int i = 0;
    	try {
			i = rsSpecGroupMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSpecGroupModelByCode.ex", e);
		}
    	if (1 != i) {
    		throw new ApiException(SYS_CODE + ".delSpecGroupModelByCode.num");
    	}
    }
    
    // 删除
	private void deleteSpecGroupModel(Integer specGroupId) throws ApiException {
		// A delete by id must remove exactly one row, else .num is thrown; a null id does nothing.
		if (null == specGroupId) {
			return;
		}
		
        int i = 0;
		try {
			i = rsSpecGroupMapper.deleteByPrimaryKey(specGroupId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSpecGroupModel.ex", e);
		}
        if(1 != i){
        	throw new ApiException(SYS_CODE+".deleteSpecGroupModel.num");
        }
    }
    
	// 更新
    protected void updateSpecGroupModel(RsSpecGroup rsSpecGroup)throws ApiException {
    	// Unlike the other update wrappers this one is protected, so subclasses can call it. It
    	// updates by the model's key and ignores the row count.
    	if (null == rsSpecGroup) {
    		return;
    	}
    	
		try {
			rsSpecGroupMapper.updateByPrimaryKeySelective(rsSpecGroup);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSpecGroupModel.ex",e);
		}
    }
    
    // 更新状态
    private void updateStateSpecGroupModel(Integer specGroupId,Integer dataState,Integer oldDataState)throws ApiException {
    	// Builds the state-change map under the key specGroupId; zero affected rows throws .null.
    	if (null == specGroupId || null == dataState) {
    		return;
    	}
    	
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("specGroupId", specGroupId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);

    	int i = 0;
    	try {
			i = rsSpecGroupMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSpecGroupModel.ex", e);
		}
    	
    	if (i <= 0) {
    		throw new ApiException(SYS_CODE + ".updateStateSpecGroupModel.null");    	}
    }

    /**
     * Copies the group domain onto the given model or a new one; a null domain or a copy failure
     * yields null.
     */
    private RsSpecGroup makeSpecGroup(RsSpecGroupDomain rsSpecGroupDomain, RsSpecGroup rsSpecGroup) {
    	if (null == rsSpecGroupDomain) {
			return null;
		}
    	
    	if (null == rsSpecGroup) {
    		rsSpecGroup = new RsSpecGroup();
    	}

        try {
            BeanUtils.copyAllPropertys(rsSpecGroup, rsSpecGroupDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeSpecGroup", e);
            return null;
        }
			
        return rsSpecGroup;
    }
    
    /**
     * Group query wrapper: a failure logs and returns null, which querySpecGroupPageAll checks
     * with isNotEmpty before it attaches specs.
     */
    private List<RsSpecGroup> querySpecGroupModelPage(Map<String, Object> parammap) {
    	
        try {
			return rsSpecGroupMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySpecGroupModel", e);
			return null;
		}
    }
    
    //统计
    private int countSpecGroup(Map<String, Object> map) {
    	// Group total for paging; 0 after a failure.
    	int i = 0;
    	try {
			i = rsSpecGroupMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countSpecGroup", e);
		}
    	
    	return i;
    }
    
 // 检查
    private String checkSpecOption(RsSpecOptionDomain rsSpecOptionDomain) {
    	// Options need tenant, group and spec codes. Unlike the other checks these messages have
    	// no semicolon, so missing tenant and spec codes yield 租户代码为空规格代码为空; callers test only
    	// whether the result is blank.
    	if (null == rsSpecOptionDomain) {
    		return "参数为空";
    	}
    	
    	String msg = "";
        if (StringUtils.isBlank( rsSpecOptionDomain.getTenantCode())) {
            msg += "租户代码为空";
        }

        if (StringUtils.isBlank( rsSpecOptionDomain.getSpecGroupCode())) {
            msg += "规格组代码为空";
        }

        if (StringUtils.isBlank( rsSpecOptionDomain.getSpecCode())) {
            msg += "规格代码为空";
        } 
        
        return msg;
    }
    
    // 设置默认值
    private void setSpecOptionDefault(RsSpecOption rsSpecOption) {
		// Option defaults: dataState 0 and gmtCreate when absent, gmtModified always, and a UUID
		// specOptionCode when blank.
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
			rsSpecOption.setSpecOptionCode( createUUIDString() );
		}
	}
    
    /**
     * Mapper maximum for options, or 0 on failure.
     */
    private int getSpecOptionMaxCode() {
    	int code = 0;
    	
        try {
			return rsSpecOptionMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSpecOptionMaxCode", e);
		}
        
        return code;
    }
    
    // 更新默认值
    private void setSpecOptionUpdataDefault(RsSpecOption rsSpecOption) {
		// Refreshes only gmtModified on an option update.
		if (null == rsSpecOption) {
			return;
		}

		rsSpecOption.setGmtModified(getSysDate());
	}

    // save
    private void saveSpecOptionModel(RsSpecOption rsSpecOption) throws ApiException {
    	// Option insert; exceptions are wrapped as .saveSpecOptionModel.ex.
    	if (null == rsSpecOption) {
			return;
		}
    	
        try {
			rsSpecOptionMapper.insert(rsSpecOption);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSpecOptionModel.ex", e);
		}
    }
    
    // 按ID查询
    private RsSpecOption getSpecOptionModelById(Integer specOptionId){
    	// Option by id; null for a null id or a failed query.
    	if (null == specOptionId) {
    		return null;
    	}
    	
    	try {
			return rsSpecOptionMapper.selectByPrimaryKey(specOptionId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSpecOptionModelById", e);
			return null;
		}
    }
    
    public RsSpecOption getSpecOptionModelByCode(Map<String, Object> map){
    	// Option lookup by the map's keys; a null or empty map returns null without a query.
    	if (null == map || map.isEmpty()) {
    		return null;
    	}
    	
    	try {
			return rsSpecOptionMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSpecOptionModelByCode", e);
			return null;
		}
    }
    
    public void delSpecOptionModelByCode(Map<String, Object> map) {
    	// An option delete by code must hit exactly one row, else .num is thrown.
    	if (null == map || map.isEmpty()) {
    		return;
    	}
    	
    	int i = 0;
    	try {
			i = rsSpecOptionMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSpecOptionModelByCode.ex", e);
		}
    	if (1 != i) {
    		throw new ApiException(SYS_CODE + ".delSpecOptionModelByCode.num");
    	}
    }
    
    // 删除
	private void deleteSpecOptionModel(Integer specOptionId) throws ApiException {
		// Option delete by id; any count other than one affected row throws .num.
		if (null == specOptionId) {
			return;
		}
		
        int i = 0;
		try {
			i = rsSpecOptionMapper.deleteByPrimaryKey(specOptionId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteSpecOptionModel.ex", e);
		}
        if(1 != i){
        	throw new ApiException(SYS_CODE+".deleteSpecOptionModel.num");
        }
    }
    
	// 更新
    private void updateSpecOptionModel(RsSpecOption rsSpecOption)throws ApiException {
    	// Selective update by the model's id; the row count is not checked.
    	if (null == rsSpecOption) {
    		return;
    	}
    	
		try {
			rsSpecOptionMapper.updateByPrimaryKeySelective(rsSpecOption);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateSpecOptionModel.ex",e);
		}
    }
    
    // 更新状态
    private void updateStateSpecOptionModel(Integer specOptionId,Integer dataState,Integer oldDataState)throws ApiException {
    	// State change by specOptionId. It is a no-op when the id or new state is null and throws
    	// .null when no row changes.
    	if (null == specOptionId || null == dataState) {
    		return;
    	}
    	
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("specOptionId", specOptionId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);

    	int i = 0;
    	try {
			i = rsSpecOptionMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSpecOptionModel.ex", e);
		}
    	
    	if (i <= 0) {
    		throw new ApiException(SYS_CODE + ".updateStateSpecOptionModel.null");    	}
    }

    /**
     * Domain-to-model copy for options, onto the stored row on update or onto a new object on
     * save.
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
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeSpecOption", e);
            return null;
        }
			
        return rsSpecOption;
    }
    
    /**
     * Option query; null on failure.
     */
    private List<RsSpecOption> querySpecOptionModelPage(Map<String, Object> parammap) {
    	
        try {
			return rsSpecOptionMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySpecOptionModel", e);
			return null;
		}
    }
    
    //统计
    private int countSpecOption(Map<String, Object> map) {
    	// Option count for paging; 0 on failure.
    	int i = 0;
    	try {
			i = rsSpecOptionMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countSpecOption", e);
		}
    	
    	return i;
    }
	
	// 新增
	@Override
	public String saveSpec(RsSpecDomain rsSpecDomain) throws ApiException{
		// Validation runs first, so nothing is built or written for invalid input, and the
		// ApiException carries the joined message. The model is then built fresh, defaults fill
		// timestamps and a missing code, and after the insert the code, whether supplied or
		// generated, is returned.
		String msg = checkSpec(rsSpecDomain);
    	if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveSpec.checkSpec",msg);
		}
        
        RsSpec rsSpec = makeSpec(rsSpecDomain, null);

		setSpecDefault(rsSpec);
        
        saveSpecModel(rsSpec);

        return rsSpec.getSpecCode();
	}
	
	// 更新状态
	@Override
	public void updateSpecState(Integer specId,Integer dataState,Integer oldDataState)throws ApiException{
		// Delegates directly: a null id or state returns with no effect, and zero matched rows
		// throws.
		updateStateSpecModel(specId, dataState, oldDataState);
        return ;
	}
	
	// 修改
	@Override
	public void updateSpec(RsSpecDomain rsSpecDomain) throws ApiException{
    	// checkSpec rejects a null domain, so the getSpecId call below runs only on a non-null
    	// one. A null or unknown specId then fails with 数据为空 before anything is written.
    	String msg = checkSpec(rsSpecDomain);
    	if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateSpec.checkSpec",msg);
		}
    	
    	RsSpec oldRsSpec = getSpecModelById(rsSpecDomain.getSpecId());
        if(null == oldRsSpec){
        	throw new ApiException(SYS_CODE+".updateSpec.null","数据为空");
        }
        
        // Domain values are copied onto the row just read, so the update writes the stored row
        // merged with the request rather than the bare request.
        RsSpec rsSpec = makeSpec(rsSpecDomain, oldRsSpec);
        
        setSpecUpdataDefault(rsSpec);
        
        updateSpecModel(rsSpec);
        
        return ;
	}

	// 查询
	@Override
	public RsSpec getSpec(Integer specId){
        // Null for a null id, a missing row or a query failure.
        return getSpecModelById(specId);
	}
	
	/**
	 * Deletes by primary key: a null id does nothing, and any affected count other than one
	 * throws.
	 */
	@Override
	public void deleteSpec(Integer specId) throws ApiException{
        deleteSpecModel(specId);
        
        return ;
	}
	
	/**
	 * The same map drives both the list query and the count, so the record total reflects the
	 * filter rather than the page size. A failed list leaves the list null while the count may
	 * still be set, and a failed count reports 0.
	 */
	@Override
	public QueryResult<RsSpec> querySpecPage(Map<String, Object> map){
		List<RsSpec> rsSpecList = querySpecModelPage(map);
        
        QueryResult<RsSpec> queryResult = new QueryResult<RsSpec>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSpec(map));
        queryResult.setPageTools(pageTools);		
        queryResult.setList(rsSpecList);
        
        return queryResult;
	}

	/**
	 * Returns the mapper's match by code, or null for an empty map or a failure.
	 */
	@Override
	public RsSpec getSpecByCode(Map<String, Object> map) {
		return getSpecModelByCode(map);
	}
	
	/**
	 * Delete by code map; exactly one row must go.
	 */
	@Override
	public void delSpecByCode(Map<String, Object> map) throws ApiException{
		delSpecModelByCode(map);
        
        return ;
	}
	
	// 新增
	@Override
	public String saveSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException{
		// Same flow as saveSpec: check, build, default, insert, then return the group code,
		// generated when the caller gave none.
		String msg = checkSpecGroup(rsSpecGroupDomain);
    	if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveSpecGroup.checkSpecGroup",msg);
		}
        
        RsSpecGroup rsSpecGroup = makeSpecGroup(rsSpecGroupDomain, null);

		setSpecGroupDefault(rsSpecGroup);
        
        saveSpecGroupModel(rsSpecGroup);

        return rsSpecGroup.getSpecGroupCode();
	}
	
	// 更新状态
	@Override
	public void updateSpecGroupState(Integer specGroupId,Integer dataState,Integer oldDataState)throws ApiException{
		// Delegates the group state change with the same no-op and zero-row rules.
		updateStateSpecGroupModel(specGroupId, dataState, oldDataState);
        return ;
	}
	
	// 修改
	@Override
	public void updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) throws ApiException{
    	String msg = checkSpecGroup(rsSpecGroupDomain);
    	if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateSpecGroup.checkSpecGroup",msg);
		}
    	
    	// There are two ways to locate the row. With a specGroupId the full domain is merged onto
    	// the stored row. Without one the group is found by code and tenant, and only pntreeCode
    	// is taken from the request while every other stored field stays as it was.
    	RsSpecGroup rsSpecGroup = null;    	
    	if (null != rsSpecGroupDomain && rsSpecGroupDomain.getSpecGroupId() != null) {
			RsSpecGroup oldRsSpecGroup = getSpecGroupModelById(rsSpecGroupDomain.getSpecGroupId());
			if(null == oldRsSpecGroup){
	        	throw new ApiException(SYS_CODE+".updateSpecGroup.null","数据为空");
	        }
			rsSpecGroup = makeSpecGroup(rsSpecGroupDomain, oldRsSpecGroup);
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			// The lookup map holds specGroupCode and tenantCode, so the match is narrowed to the
			// caller's tenant. If the code is null the map is still non-empty, and
			// getSpecGroupModelByCode passes it on to the mapper.
			map.put("specGroupCode", rsSpecGroupDomain.getSpecGroupCode());
			map.put("tenantCode", rsSpecGroupDomain.getTenantCode());
			rsSpecGroup = getSpecGroupModelByCode(map);
			if(null == rsSpecGroup){
	        	throw new ApiException(SYS_CODE+".updateSpecGroup.null","数据为空");
	        }
			// Only pntreeCode changes on this path. For example, a request with code G1, tenant T
			// and pntreeCode P2 leaves all of G1's other fields as stored, apart from gmtModified,
			// which is set below.
			rsSpecGroup.setPntreeCode(rsSpecGroupDomain.getPntreeCode());
		}
                
        // Both paths end here, so gmtModified is refreshed whichever way the row was found.
        setSpecGroupUpdataDefault(rsSpecGroup);
        
        updateSpecGroupModel(rsSpecGroup);
        
        return ;
	}

	// 查询
	@Override
	public RsSpecGroup getSpecGroup(Integer specGroupId){
        // Group by id; null when absent or on failure.
        return getSpecGroupModelById(specGroupId);
	}
	
	/**
	 * Group delete by id; exactly one row must be removed.
	 */
	@Override
	public void deleteSpecGroup(Integer specGroupId) throws ApiException{
        deleteSpecGroupModel(specGroupId);
        
        return ;
	}
	
	/**
	 * Group page: list and count share the filter map, and failures give a null list or a total of
	 * 0.
	 */
	@Override
	public QueryResult<RsSpecGroup> querySpecGroupPage(Map<String, Object> map){
		List<RsSpecGroup> rsSpecGroupList = querySpecGroupModelPage(map);
        
        QueryResult<RsSpecGroup> queryResult = new QueryResult<RsSpecGroup>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSpecGroup(map));
        queryResult.setPageTools(pageTools);		
        queryResult.setList(rsSpecGroupList);
        
        return queryResult;
	}

	/**
	 * Group by code map; null for an empty map or a failure.
	 */
	@Override
	public RsSpecGroup getSpecGroupByCode(Map<String, Object> map) {
		return getSpecGroupModelByCode(map);
	}
	
	/**
	 * Group delete by code map; exactly one row must be removed.
	 */
	@Override
	public void delSpecGroupByCode(Map<String, Object> map) throws ApiException{
		delSpecGroupModelByCode(map);
        
        return ;
	}
	
	
	// 新增
	@Override
	public String saveSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException{
		// Option save fails fast on a missing tenant, group or spec code, then builds, defaults
		// and inserts, and returns the option code.
		String msg = checkSpecOption(rsSpecOptionDomain);
    	if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveSpecOption.checkSpecOption",msg);
		}
        
        RsSpecOption rsSpecOption = makeSpecOption(rsSpecOptionDomain, null);

		setSpecOptionDefault(rsSpecOption);
        
        saveSpecOptionModel(rsSpecOption);

        return rsSpecOption.getSpecOptionCode();
	}
	
	// 更新状态
	@Override
	public void updateSpecOptionState(Integer specOptionId,Integer dataState,Integer oldDataState)throws ApiException{
		// Delegates the option state change.
		updateStateSpecOptionModel(specOptionId, dataState, oldDataState);
        return ;
	}
	
	// 修改
	@Override
	public void updateSpecOption(RsSpecOptionDomain rsSpecOptionDomain) throws ApiException{
    	// The check rejects a null domain before getSpecOptionId is called; a null or unknown id
    	// throws 数据为空.
    	String msg = checkSpecOption(rsSpecOptionDomain);
    	if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateSpecOption.checkSpecOption",msg);
		}
    	
    	RsSpecOption oldRsSpecOption = getSpecOptionModelById(rsSpecOptionDomain.getSpecOptionId());
        if(null == oldRsSpecOption){
        	throw new ApiException(SYS_CODE+".updateSpecOption.null","数据为空");
        }
        
        // The request is merged onto the stored option before gmtModified is refreshed and the
        // update runs.
        RsSpecOption rsSpecOption = makeSpecOption(rsSpecOptionDomain, oldRsSpecOption);
        
        setSpecOptionUpdataDefault(rsSpecOption);
        
        updateSpecOptionModel(rsSpecOption);
        
        return ;
	}

	@Override
	public RsSpecOption getSpecOption(Integer specOptionId){
        // Option by id; null when absent or on failure.
        return getSpecOptionModelById(specOptionId);
	}
	
	/**
	 * Option delete by id; exactly one row must be removed.
	 */
	@Override
	public void deleteSpecOption(Integer specOptionId) throws ApiException{
        deleteSpecOptionModel(specOptionId);
        
        return ;
	}
	
	/**
	 * Option page: list and count share the filter map.
	 */
	@Override
	public QueryResult<RsSpecOption> querySpecOptionPage(Map<String, Object> map){
		List<RsSpecOption> rsSpecOptionList = querySpecOptionModelPage(map);
        
        QueryResult<RsSpecOption> queryResult = new QueryResult<RsSpecOption>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSpecOption(map));
        queryResult.setPageTools(pageTools);		
        queryResult.setList(rsSpecOptionList);
        
        return queryResult;
	}

	/**
	 * Uses the mapper's queryNotMark and countNotMark pair instead of the usual wrappers. Both
	 * calls share one try block: if the list query throws, the count never runs and the result
	 * holds a null list with total 0; if only the count throws, the fetched list is kept with
	 * total 0.
	 */
	@Override
	public QueryResult<RsSpecOption> querySpecOptionPageNotMark(Map<String, Object> map) {
		List<RsSpecOption> rsSpecOptionList = null;
		int count = 0;
		try {
			rsSpecOptionList = rsSpecOptionMapper.queryNotMark(map);
			count = rsSpecOptionMapper.countNotMark(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySpecOptionPageNotMark", e);
		}
		QueryResult<RsSpecOption> queryResult = new QueryResult<RsSpecOption>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSpecOptionList);
		return queryResult;
	}

	/**
	 * Option by code map; null for an empty map or a failure.
	 */
	@Override
	public RsSpecOption getSpecOptionByCode(Map<String, Object> map) {
		return getSpecOptionModelByCode(map);
	}
	
	/**
	 * Option delete by code map; exactly one row must be removed.
	 */
	@Override
	public void delSpecOptionByCode(Map<String, Object> map) throws ApiException{
		delSpecOptionModelByCode(map);
        
        return ;
	}

	/**
	 * Direct mapper call with no try block, so a mapper exception reaches the caller instead of
	 * being logged as in the other read methods.
	 */
	@Override
	public List<RsSpecGroup> getSpecGroupByPntree(Map<String, Object> map) {
		return rsSpecGroupMapper.getSpecGroupByPntree(map);
	}
	
	/**
	 * 类目和规格名称 查规格值
	 */
	@Override
	public RsSpecOption checkSpecName(String pntreeCode,String specOptionName,String tenantCode) {
		// Any blank argument returns null before any query.
		if(StringUtils.isBlank(pntreeCode) || StringUtils.isBlank(specOptionName) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		
		// Mapper exceptions here are not caught and reach the caller. When several groups share
		// the pntreeCode and tenant, only the first in the mapper's order is used.
		List<RsSpecGroup> list = rsSpecGroupMapper.query(this.getQueryMapParam("pntreeCode,tenantCode", new Object[] {pntreeCode,tenantCode}));
		if (ListUtil.isEmpty(list)) {
			return null;
		}
		
		String specGroupCode = list.get(0).getSpecGroupCode();
		// The option must belong to that group and match the name and tenant. For example, pntree
		// P, name Red and tenant T find P's first group G and return G's first option named Red,
		// or null.
		List<RsSpecOption> specOptions = rsSpecOptionMapper.query(this.getQueryMapParam("specGroupCode,specOptionName,tenantCode", new Object[] {specGroupCode,specOptionName,tenantCode}));
		return ListUtil.isEmpty(specOptions) ? null : specOptions.get(0);
	}

	
	@Override
	public void saveSpecInit(String tenantCode)throws ApiException {
		// A blank tenant code leaves everything unchanged.
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Template rows are read from the tenant with this fixed code and copied to tenantCode:
		// specs first, then groups, then options. Each step skips rows the target tenant already
		// holds.
		map.put("tenantCode", "00000000");
		rsSpecInit(map, tenantCode);
		specGroupInit(map, tenantCode);
		specOptionInit(map, tenantCode);
	}
		
	@Override
	public void saveSpecByChannelInit(Map<String, Object> param)throws ApiException {
		logger.info(SYS_CODE + ".savePropertiesByChannelInit param：" ,param);
		// tenantCode and channelCode stay null when absent, so the blank checks below end the init
		// without changes.
		String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
		String channelCode = null == param.get("channelCode") ? null : String.valueOf(param.get("channelCode"));
		String goodClass = String.valueOf(param.get("goodClass"));
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}
		if (StringUtils.isBlank(channelCode)) {
			return;
		}
		// Template rows are selected by the fixed tenant code and by the channel code
		// ChannelCodeEnum.getChannelCode returns for goodClass, while the copies get the caller's
		// tenantCode, channelCode, memberCode and memberName. Here groups are copied before specs
		// and options.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", "00000000");
		map.put("channelCode", ChannelCodeEnum.getChannelCode(goodClass));
		specGroupByChannelInit(map, param);
		rsSpecByChannelInit(map, param);
		specOptionByChannelInit(map, param);
	}

	@Override
	public QueryResult<RsSpecGroup> querySpecGroupPageAll(Map<String, Object> map) {
		// Each returned group gets its specs attached through one extra spec query per group,
		// filtered by that group's code and tenant. A failed spec query leaves that group's
		// specList null, and the total counts groups only.
		List<RsSpecGroup> rsSpecGroupList = querySpecGroupModelPage(map);
		if (ListUtil.isNotEmpty(rsSpecGroupList)) {
			rsSpecGroupList.stream().forEach(specGroup -> {
				Map<String, Object> specMap = new HashMap<>();
				specMap.put("specGroupCode", specGroup.getSpecGroupCode());
				specMap.put("tenantCode", specGroup.getTenantCode());
				List<RsSpec> rsSpecs = querySpecModelPage(specMap);
				specGroup.setSpecList(rsSpecs);
			});
		}
		QueryResult<RsSpecGroup> queryResult = new QueryResult<RsSpecGroup>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countSpecGroup(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rsSpecGroupList);

		return queryResult;
	}
	
	/**
	 * Copies template specs matched by the map into tenantCode. The existence check uses specCode
	 * plus the target tenant, and saveSpec keeps a non-blank code, so a copy keeps the template's
	 * code: running the init again for tenant T finds spec S1 already present under T and skips
	 * it.
	 */
	private void rsSpecInit(Map<String, Object> map, String tenantCode) {
		QueryResult<RsSpec> qlist = querySpecPage(map);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return;
		}
		List<RsSpec> rsSpecsList = qlist.getList();
		for (RsSpec rsSpec : rsSpecsList) {
			// 判断是否存在
			RsSpec oldRsSpec = getSpecByCode(this.getQueryMapParam("specCode,tenantCode",
					new Object[] { rsSpec.getSpecCode(), tenantCode }));
			if (null != oldRsSpec) {
				continue;
			}
			RsSpecDomain rsSpecDomain = makeRsSpecDomain(rsSpec);
			// Clearing the id lets the insert create a new row instead of carrying the template's
			// key; the tenant is then switched to the target.
			rsSpecDomain.setSpecId(null);
			rsSpecDomain.setTenantCode(tenantCode);
			this.saveSpec(rsSpecDomain);
		}
	}
	/**
	 * Same copy-if-absent loop for groups, checked by specGroupCode and the target tenant; a
	 * copied group keeps its template code.
	 */
	private void specGroupInit(Map<String, Object> map, String tenantCode) {
		QueryResult<RsSpecGroup> qlist = querySpecGroupPage(map);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return;
		}
		List<RsSpecGroup> rsSpecGroupList = qlist.getList();
		for (RsSpecGroup rsSpecGroup : rsSpecGroupList) {
			RsSpecGroup oldRsSpecGroup = getSpecGroupByCode(this.getQueryMapParam("specGroupCode,tenantCode",
					new Object[] { rsSpecGroup.getSpecGroupCode(), tenantCode }));
			if (null != oldRsSpecGroup) {
				continue;
			}
			RsSpecGroupDomain rsSpecGroupDomain = makeRsSpecGroupDomain(rsSpecGroup);
			// With the id cleared and the tenant replaced, the insert creates a new row and the
			// template row is left unchanged.
			rsSpecGroupDomain.setSpecGroupId(null);
			rsSpecGroupDomain.setTenantCode(tenantCode);
			this.saveSpecGroup(rsSpecGroupDomain);
		}
	}
	/**
	 * Option copy loop, checked by specOptionCode and the target tenant.
	 */
	private void specOptionInit(Map<String, Object> map, String tenantCode) {
		QueryResult<RsSpecOption> qlist = querySpecOptionPage(map);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return;
		}
		List<RsSpecOption> rsSpecOptions = qlist.getList();
		for (RsSpecOption rsSpecOption : rsSpecOptions) {
			RsSpecOption oldRsSpecOption = getSpecOptionByCode(this.getQueryMapParam("specOptionCode,tenantCode",
					new Object[] { rsSpecOption.getSpecOptionCode(), tenantCode }));
			if (null != oldRsSpecOption) {
				continue;
			}
			RsSpecOptionDomain rsSpecOptionDomain = makeRsSpecOptionDomain(rsSpecOption);
			rsSpecOptionDomain.setSpecOptionId(null);
			rsSpecOptionDomain.setTenantCode(tenantCode);
			this.saveSpecOption(rsSpecOptionDomain);
		}
	}
	
	/**
	 * Channel variant of the spec copy. The existence check still uses only specCode and tenant,
	 * so a spec the tenant already has under any channel is skipped.
	 */
	private void rsSpecByChannelInit(Map<String, Object> map, Map<String, Object> param) {
		String tenantCode = String.valueOf(param.get("tenantCode")); // 租户
		String channelCode = String.valueOf(param.get("channelCode")); // 渠道
		
		String memberCode = String.valueOf(param.get("memberCode")); // 店铺编码
		String memberName = String.valueOf(param.get("memberName")); // 店铺名称
		
		QueryResult<RsSpec> qlist = querySpecPage(map);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return;
		}
		List<RsSpec> rsSpecsList = qlist.getList();
		for (RsSpec rsSpec : rsSpecsList) {
			// 判断是否存在
			RsSpec oldRsSpec = getSpecByCode(this.getQueryMapParam("specCode,tenantCode",
					new Object[] { rsSpec.getSpecCode(), tenantCode }));
			if (null != oldRsSpec) {
				continue;
			}
			RsSpecDomain rsSpecDomain = makeRsSpecDomain(rsSpec);
			rsSpecDomain.setSpecId(null);
			rsSpecDomain.setTenantCode(tenantCode);
			// Channel and member fields come from the caller's param, not from the template row.
			rsSpecDomain.setChannelCode(channelCode);
			rsSpecDomain.setMemberCode(memberCode);
			rsSpecDomain.setMemberName(memberName);
			this.saveSpec(rsSpecDomain);
		}
	}

	/**
	 * Group copy for a channel. Unlike the spec and option variants, the existence check also
	 * matches channelCode, so the same group code can be copied once per channel of a tenant.
	 */
	private void specGroupByChannelInit(Map<String, Object> map, Map<String, Object> param) {
		String tenantCode = String.valueOf(param.get("tenantCode")); // 租户
		String channelCode = String.valueOf(param.get("channelCode")); // 渠道
		
		String memberCode = String.valueOf(param.get("memberCode")); // 店铺编码
		String memberName = String.valueOf(param.get("memberName")); // 店铺名称
		
		QueryResult<RsSpecGroup> qlist = querySpecGroupPage(map);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return;
		}
		List<RsSpecGroup> rsSpecGroupList = qlist.getList();
		for (RsSpecGroup rsSpecGroup : rsSpecGroupList) {
			RsSpecGroup oldRsSpecGroup = getSpecGroupByCode(this.getQueryMapParam("specGroupCode,tenantCode,channelCode",
					new Object[] { rsSpecGroup.getSpecGroupCode(), tenantCode, channelCode }));
			if (null != oldRsSpecGroup) {
				continue;
			}
			RsSpecGroupDomain rsSpecGroupDomain = makeRsSpecGroupDomain(rsSpecGroup);
			rsSpecGroupDomain.setSpecGroupId(null);
			rsSpecGroupDomain.setTenantCode(tenantCode);
			rsSpecGroupDomain.setChannelCode(channelCode);
			rsSpecGroupDomain.setMemberCode(memberCode);
			rsSpecGroupDomain.setMemberName(memberName);
			this.saveSpecGroup(rsSpecGroupDomain);
		}
	}
	/**
	 * Option copy for a channel; existence is checked by specOptionCode and tenant, without the
	 * channel.
	 */
	private void specOptionByChannelInit(Map<String, Object> map, Map<String, Object> param) {
		String tenantCode = String.valueOf(param.get("tenantCode")); // 租户
		String channelCode = String.valueOf(param.get("channelCode")); // 渠道
		
		String memberCode = String.valueOf(param.get("memberCode")); // 店铺编码
		String memberName = String.valueOf(param.get("memberName")); // 店铺名称
		
		QueryResult<RsSpecOption> qlist = querySpecOptionPage(map);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			return;
		}
		List<RsSpecOption> rsSpecOptions = qlist.getList();
		for (RsSpecOption rsSpecOption : rsSpecOptions) {
			RsSpecOption oldRsSpecOption = getSpecOptionByCode(this.getQueryMapParam("specOptionCode,tenantCode",
					new Object[] { rsSpecOption.getSpecOptionCode(), tenantCode }));
			if (null != oldRsSpecOption) {
				continue;
			}
			RsSpecOptionDomain rsSpecOptionDomain = makeRsSpecOptionDomain(rsSpecOption);
			rsSpecOptionDomain.setSpecOptionId(null);
			rsSpecOptionDomain.setTenantCode(tenantCode);
			rsSpecOptionDomain.setChannelCode(channelCode);
			
			rsSpecOptionDomain.setMemberCode(memberCode);
			rsSpecOptionDomain.setMemberName(memberName);
			this.saveSpecOption(rsSpecOptionDomain);
		}
	}
	
	/**
	 * Model-to-domain copy used by the init loops; a null model or a copy failure yields null.
	 */
	private RsSpecDomain makeRsSpecDomain(RsSpec rsSpec) {
		if (null == rsSpec) {
			return null;
		}

		RsSpecDomain rsSpecDomain = new RsSpecDomain();

		try {
			BeanUtils.copyAllPropertys(rsSpecDomain, rsSpec);
			return rsSpecDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRsSpecDomain", e);
			return null;
		}
	}

	/**
	 * Copies a group model into a new domain object so it can be saved again under another tenant;
	 * errors are logged and give null.
	 */
	private RsSpecGroupDomain makeRsSpecGroupDomain(RsSpecGroup rsSpecGroup) {
		if (null == rsSpecGroup) {
			return null;
		}

		RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();

		try {
			BeanUtils.copyAllPropertys(rsSpecGroupDomain, rsSpecGroup);
			return rsSpecGroupDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRsSpecGroupDomain", e);
			return null;
		}
	}
	/**
	 * Copies an option model into a new domain object for the init loops; errors are logged and
	 * give null.
	 */
	private RsSpecOptionDomain makeRsSpecOptionDomain(RsSpecOption rsSpecOption) {
		if (null == rsSpecOption) {
			return null;
		}

		RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();

		try {
			BeanUtils.copyAllPropertys(rsSpecOptionDomain, rsSpecOption);
			return rsSpecOptionDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRsSpecOptionDomain", e);
			return null;
		}
	}
}
