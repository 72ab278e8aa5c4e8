/*
 * Stores, reads, updates, changes the state of, deletes and page-queries contract sublist records
 * through an injected mapper. Public methods check their arguments, then call private helpers that
 * call the mapper. Creation builds a model from the domain object, fills defaults (data state,
 * timestamps, a generated code when blank) and then inserts it. Write helpers wrap any mapper
 * exception in an ApiException. Read helpers log failures and return null or zero instead. The
 * mapper must be set through its setter before any service call, because every data access goes
 * through that one field.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpScontractSublistMapper;
import com.talvibex.laser.service.salesplan.domain.SpScontractSublistDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractSublistReDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractSublist;
import com.talvibex.laser.service.salesplan.service.SpScontractSublistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同子表(存储编码，供后期扩展使用)数据服务
 */
public class SpScontractSublistServiceImpl extends BaseServiceImpl implements SpScontractSublistService {
    
	/**
	 * Prefix for every ApiException code and log key raised here, for example
	 * "sp.SpScontractSublistServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "sp.SpScontractSublistServiceImpl";

    /**
     * The single data-access dependency, assigned only through the setter below and shared by
     * every helper.
     */
    private SpScontractSublistMapper spScontractSublistMapper;

    public void setSpScontractSublistMapper(SpScontractSublistMapper spScontractSublistMapper) {
        this.spScontractSublistMapper = spScontractSublistMapper;
    }
    
    /**
     * Timestamps come from the database through the mapper rather than the JVM clock. Any failure
     * is logged and gives null, so gmtCreate and gmtModified can be stored as null.
     */
    private Date getSysDate() {
    	try{
    		return spScontractSublistMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * 保存合同子表(存储编码，供后期扩展使用)信息
     * @param spScontractSublistDomain 合同子表(存储编码，供后期扩展使用)对象
     * @return 合同子表(存储编码，供后期扩展使用)编号
     */
	@Override
	public String saveScontractSublist(SpScontractSublistDomain spScontractSublistDomain) throws ApiException {
		// The helper validates the domain object and assigns a generated code when it is blank, so
		// the code returned below is the one that was inserted.
		SpScontractSublist spScontractSublist =  createSpScontractSublist(spScontractSublistDomain);
		// 增加合同子表(存储编码，供后期扩展使用)
		this.saveScontractSublistModel(spScontractSublist);
		// The code was fixed before the insert, so the caller gets it even though the insert's row
		// count is not checked.
		return spScontractSublist.getScontractSublistCode();
	}

	/**
     * 批量保存合同子表(存储编码，供后期扩展使用)信息
     * 
     * @param spScontractSublistDomainList
     * @return 最后一条合同子表(存储编码，供后期扩展使用)编号
     */
	@Override
	public String saveScontractSublistBatch(List<SpScontractSublistDomain> spScontractSublistDomainList) throws ApiException {
		// A null or empty list inserts nothing and returns null, not an empty string.
		if (null != spScontractSublistDomainList && !spScontractSublistDomainList.isEmpty()) {
			List<SpScontractSublist> spScontractSublistList = new ArrayList<SpScontractSublist>();
			// The code is overwritten on each pass, so for three domains the third one's code is
			// returned.
			String code = "";
			// Every element is validated and built before any insert. One invalid element
			// therefore throws an ApiException from this loop, and no row of the batch is
			// inserted.
			for (SpScontractSublistDomain spScontractSublistDomain : spScontractSublistDomainList) {
				SpScontractSublist spScontractSublist = createSpScontractSublist(spScontractSublistDomain);
				code = spScontractSublist.getScontractSublistCode();
				spScontractSublistList.add(spScontractSublist);
			}
			// 批量增加合同子表(存储编码，供后期扩展使用)
			this.saveScontractSublistBatchModel(spScontractSublistList);
			return code;
		}
		return null;
	}
	
	/**
     * 检查参数并创建合同子表(存储编码，供后期扩展使用)对象
     * 
     * @param spScontractSublistDomain 合同子表(存储编码，供后期扩展使用)对象
     */
	private SpScontractSublist createSpScontractSublist(SpScontractSublistDomain spScontractSublistDomain) {
		// 检查合同子表(存储编码，供后期扩展使用)参数
		String msg = this.checkScontractSublist(spScontractSublistDomain);
		// Any non-blank message aborts creation, with the joined messages carried in the
		// ApiException.
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveScontractSublist.checkScontractSublist", msg);
		}
		// Passing null as the target makes makeScontractSublist create a new model rather than
		// copy onto a loaded one.
		SpScontractSublist spScontractSublist = makeScontractSublist(spScontractSublistDomain, null);
		// 设置合同子表(存储编码，供后期扩展使用)默认值
		this.setScontractSublistDefault(spScontractSublist);
		return spScontractSublist;
	}

	/**
     * 保存合同子表(存储编码，供后期扩展使用)信息
     * 
     * @param spScontractSublist
     */
    private void saveScontractSublistModel(SpScontractSublist spScontractSublist)
            throws ApiException {
        // A null model is a silent no-op.
        if (null == spScontractSublist) {
            return;
        }
        try {
            // Unlike update and delete, the insert's affected-row count is not inspected.
            spScontractSublistMapper.insert(spScontractSublist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractSublistModel.ex", e);
        }
    }

    /**
     * 批量保存合同子表(存储编码，供后期扩展使用)信息
     * 
     * @param spScontractSublistList
     */
    private void saveScontractSublistBatchModel(List<SpScontractSublist> spScontractSublistList)
            throws ApiException {
        // A null or empty list returns without calling insertBatch.
        if (null == spScontractSublistList || spScontractSublistList.isEmpty()) {
            return;
        }
        try {
        	spScontractSublistMapper.insertBatch(spScontractSublistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractSublistBatchModel.ex", e);
        }
    }
    
    /**
     * A failed query is logged and returns null, so callers cannot tell a missing row from a
     * database error.
     */
    private SpScontractSublist getScontractSublistModelById(Integer scontractSublistId) {
        if (null == scontractSublistId) {
            return null;
        }
        try {
            return spScontractSublistMapper.selectByPrimaryKey(scontractSublistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getScontractSublistModelById", e);
            return null;
        }
    }
    
    /**
     * Callers pass a map holding the tenantCode and scontractSublistCode keys. An empty map
     * returns null without querying.
     */
    private SpScontractSublist getScontractSublistModelByCode(Map<String, Object> paramMap) {
    	 if (null == paramMap || paramMap.isEmpty()) {
             return null;
         }
         try {
             return spScontractSublistMapper.getByCode(paramMap);
         } catch (Exception e) {
             logger.error(SYS_CODE + ".getScontractSublistModelByCode", e);
             return null;
         }
    }
    
    /**
     * Deletes by tenant and code, with the same keys as the lookup by code.
     */
    private void delScontractSublistModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = spScontractSublistMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delScontractSublistModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero or several rows raise the ".num" error after the
        // delete has run.
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".delScontractSublistModelByCode.num");
        }
    }

    /**
     * A null id is a no-op. A mapper failure becomes ".ex", and a row count other than 1 becomes
     * ".num".
     */
    private void deleteScontractSublistModel(Integer scontractSublistId) throws ApiException {
        if (null == scontractSublistId) {
            return;
        }
        int rows = 0;
        try {
            rows = spScontractSublistMapper.deleteByPrimaryKey(scontractSublistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteScontractSublistModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".deleteScontractSublistModel.num");
        }
    }
    
    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateScontractSublistModel(SpScontractSublist spScontractSublist)
            throws ApiException {
        if (null == spScontractSublist) {
            return;
        }
        int rows = 0;
        try {
            rows = spScontractSublistMapper.updateByPrimaryKey(spScontractSublist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractSublistModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException(SYS_CODE + ".updateScontractSublistModel.num");
        }
    }
    
    /**
     * Builds the parameter map for a guarded state change, where oldDataState is passed along so
     * the mapper can match the current state.
     */
    private void updateStateScontractSublistModel(Integer scontractSublistId, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState returns without updating and without an error.
        if (null == scontractSublistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("scontractSublistId", scontractSublistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged after the fixed keys, so a "dataState" entry in paramMap replaces the
        // dataState argument.
        if(null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = spScontractSublistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractSublistModel.ex", e);
        }
        // Any positive count is accepted here, so updates of several rows pass, while zero rows
        // raise ".null".
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractSublistModel.null");
        }
    }
    
    /**
     * Only the code and dataState are checked here. The public caller rejects a blank tenantCode.
     */
    private void updateStateScontractSublistModelByCode(String tenantCode, String scontractSublistCode,
            Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank code or a null dataState returns silently.
        if (StringUtils.isBlank(scontractSublistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
        map.put("scontractSublistCode", scontractSublistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()) {
        	map.putAll(paramMap);
        }
        int rows = 0;
        try {
            // As in the id variant, paramMap entries override the fixed keys of the same name.
            rows = spScontractSublistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractSublistModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractSublistModelByCode.null");
        }
    }

    /**
     * 更新合同子表(存储编码，供后期扩展使用)状态
     * @param scontractSublistId 合同子表(存储编码，供后期扩展使用)ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
	@Override
	public void updateScontractSublistState(Integer scontractSublistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A null id returns silently. A null dataState is also ignored silently, one level down.
		if (null == scontractSublistId) {
            return;
        }
		this.updateStateScontractSublistModel(scontractSublistId, dataState, oldDataState, paramMap);
	}
	
	/**
     * 更新合同子表(存储编码，供后期扩展使用)状态
     * @param tenantCode 租户码
     * @param scontractSublistCode 合同子表(存储编码，供后期扩展使用)编号
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
	@Override
	public void updateScontractSublistStateByCode(String tenantCode, String scontractSublistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A blank tenant or code returns without touching the database.
		if (StringUtils.isBlank(scontractSublistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		this.updateStateScontractSublistModelByCode(tenantCode, scontractSublistCode, dataState, oldDataState, paramMap);
	}

	/**
     * 更新合同子表(存储编码，供后期扩展使用)信息
     * @param spScontractSublistDomain 合同子表(存储编码，供后期扩展使用)对象
     */
	@Override
	public void updateScontractSublist(SpScontractSublistDomain spScontractSublistDomain) throws ApiException {
		// 检查合同子表(存储编码，供后期扩展使用)参数
		String msg = this.checkScontractSublist(spScontractSublistDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateScontractSublist.checkScontractSublist",msg);
		}
		// The existing row is loaded first so that the domain values are copied onto it. A missing
		// row or a failed lookup both raise ".updateScontractSublist.null".
		SpScontractSublist temp = this.getScontractSublistModelById(spScontractSublistDomain.getScontractSublistId());
		if (null == temp) {
			throw new ApiException(SYS_CODE+".updateScontractSublist.null","数据为空");
		} else {
			// 对象复制
			SpScontractSublist spScontractSublist = makeScontractSublist(spScontractSublistDomain, temp);
			// Null here means the property copy threw. The error was logged, and it is reported as
			// a copy failure.
			if (null == spScontractSublist) {
				throw new ApiException(SYS_CODE+".updateScontractSublist.makeScontractSublist","数据复制失败");
			}
			// 设置合同子表(存储编码，供后期扩展使用)修改信息
			this.setScontractSublistUpdataDefault(spScontractSublist);
			// 更新合同子表(存储编码，供后期扩展使用)
			this.updateScontractSublistModel(spScontractSublist);
		}
	}

	/**
     * 根据合同子表(存储编码，供后期扩展使用)ID获取合同子表(存储编码，供后期扩展使用)
     * @param scontractSublistId 合同子表(存储编码，供后期扩展使用)ID
     * @return 合同子表(存储编码，供后期扩展使用)
     */
	@Override
	public SpScontractSublist getScontractSublist(Integer scontractSublistId) {
		// A null id returns null without a query.
		if (null == scontractSublistId) {
			return null;
		}
		return this.getScontractSublistModelById(scontractSublistId);
	}

	/**
     * 根据合同子表(存储编码，供后期扩展使用)ID删除合同子表(存储编码，供后期扩展使用)
     * @param scontractSublistId 合同子表(存储编码，供后期扩展使用)ID
     */
	@Override
	public void deleteScontractSublist(Integer scontractSublistId) throws ApiException {
		if (null == scontractSublistId) {
			return;
		}
		this.deleteScontractSublistModel(scontractSublistId);
	}

	/**
     * 根据Map条件获取合同子表(存储编码，供后期扩展使用)分页数据查询结果集
     * @param map 存放的查询条件
     * @return 返回 QueryResult<SpScontractSublist>
     */
	@Override
	public QueryResult<SpScontractSublist> queryScontractSublistPage(Map<String, Object> map) {
		// The list and the count are two separate mapper calls with the same map. A failed list
		// query leaves the list null while the count is still set.
		List<SpScontractSublist> list = queryScontractSublistModelPage(map);
		QueryResult<SpScontractSublist> result = new QueryResult<SpScontractSublist>();
		// Only the record count is set on PageTools here.
		PageTools pageTools = new PageTools();
		// A failed count is logged and recorded as 0.
		pageTools.setRecordCount(this.countScontractSublist(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
     * 根据合同子表(存储编码，供后期扩展使用)根据编号获取合同子表(存储编码，供后期扩展使用)
     * @param tenantCode 租户码
     * @param scontractSublistCode 合同子表(存储编码，供后期扩展使用)编号
     * @return 返回 SpScontractSublist
     */
	@Override
	public SpScontractSublist getScontractSublistByCode(String tenantCode,String scontractSublistCode) throws ApiException {
		// Both the tenant and the code are required. If either is blank, null is returned without
		// a query.
		if(StringUtils.isBlank(scontractSublistCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("scontractSublistCode", scontractSublistCode);
		return this.getScontractSublistModelByCode(paramMap);
	}

	/**
     * 根据合同子表(存储编码，供后期扩展使用)根据编号删除合同子表(存储编码，供后期扩展使用)
     * @param tenantCode 租户码
     * @param scontractSublistCode 合同子表(存储编码，供后期扩展使用)编号
     */
	@Override
	public void deleteScontractSublistByCode(String tenantCode,String scontractSublistCode) throws ApiException {
		// A blank tenant or code is a silent no-op. Otherwise exactly one row must be removed, or
		// an ApiException is thrown.
		if (StringUtils.isBlank(scontractSublistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("scontractSublistCode", scontractSublistCode);
		this.delScontractSublistModelByCode(paramMap);
	}

	/**
     * 根据Map条件查询合同子表(存储编码，供后期扩展使用)列表
     * @param paramMap 存放的查询条件
     * @return 返回 List<SpScontractSublist>
     */
	private List<SpScontractSublist> queryScontractSublistModelPage(Map<String, Object> paramMap) {
		// Returns null rather than an empty list when the mapper throws.
		try {
			return spScontractSublistMapper.query(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryScontractSublistModel", e);
			return null;
		}
	}

	/**
     * 根据条件查询合同子表(存储编码，供后期扩展使用)数量
     * @param paramMap 查询条件
     * @return 总数
     */
	private int countScontractSublist(Map<String,Object> paramMap) {
		// Stays 0 when the mapper throws, so an error reads as an empty result.
		int total = 0;
		try {
			total = spScontractSublistMapper.count(paramMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countScontractSublist", e);
		}
		return total;
	}

	/**
     * 检查合同子表(存储编码，供后期扩展使用)信息
     * @param spScontractSublistDomain 合同子表(存储编码，供后期扩展使用)对象
     */
	private String checkScontractSublist(SpScontractSublistDomain spScontractSublistDomain) {
		// Returns an empty string when valid. A null domain gives "参数为空", and a blank tenant code
		// gives "TenantCode为空;", with messages joined by semicolons.
		if (null == spScontractSublistDomain) {
            return "参数为空";
        }
		String msg = "";
		if(StringUtils.isBlank(spScontractSublistDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}
		return msg;
	}

	/**
     * 设置合同子表(存储编码，供后期扩展使用)默认值
     * @param spScontractSublist 合同子表(存储编码，供后期扩展使用)对象
     */
	private void setScontractSublistDefault(SpScontractSublist spScontractSublist) {
		if (null == spScontractSublist) {
            return;
        }
		// Data state defaults to 0 only when the caller left it unset.
		if(null==spScontractSublist.getDataState()){spScontractSublist.setDataState(0);}
		// One database time is read and used for both timestamps, so a new row's gmtCreate and
		// gmtModified match unless gmtCreate was supplied.
		Date updateTime = getSysDate();
		if(null==spScontractSublist.getGmtCreate()){spScontractSublist.setGmtCreate(updateTime);}
		// gmtModified is always overwritten, unlike gmtCreate.
		spScontractSublist.setGmtModified(updateTime);
		// A code is generated only when none was supplied. The entity names and the tenant code
		// are passed to the inherited getNo.
		if(StringUtils.isBlank(spScontractSublist.getScontractSublistCode())){
			spScontractSublist.setScontractSublistCode(getNo(null,"SpScontractSublist","spScontractSublist",spScontractSublist.getTenantCode()));
		}
	}
	
	/**
     * 获取合同子表(存储编码，供后期扩展使用)最大编码
     * @return 最大编码，出错时为0
     */
	private int getScontractSublistMaxCode() {
		// Returns 0 when the mapper throws, which looks the same as a real maximum of 0.
		int num=0;
		try {
			num=spScontractSublistMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getScontractSublistMaxCode", e);
		}
		return num;
	}

	/**
     * 更新修改合同子表(存储编码，供后期扩展使用)默认值
     * @param spScontractSublist 合同子表(存储编码，供后期扩展使用)对象
     */
	private void setScontractSublistUpdataDefault(SpScontractSublist spScontractSublist) {
		if (null == spScontractSublist) {
            return;
        }
		// Only gmtModified is refreshed on update. gmtCreate keeps whatever the loaded row and the
		// copy left.
		spScontractSublist.setGmtModified(getSysDate());
	}
	
	/**
     * 对象复制
     * @param spScontractSublistDomain 合同子表(存储编码，供后期扩展使用)参数对象
     * @param spScontractSublist 合同子表(存储编码，供后期扩展使用)对象
     * @return SpScontractSublist
     */
	private SpScontractSublist makeScontractSublist(SpScontractSublistDomain spScontractSublistDomain, SpScontractSublist spScontractSublist) {
		// A null domain gives null, which updateScontractSublist turns into a copy-failure error.
		if(null == spScontractSublistDomain){
			return null;
		}
		// With no target, a fresh model is built. This is how creation gets a new object, while
		// update passes the loaded row.
		if(null == spScontractSublist){
			spScontractSublist =  new SpScontractSublist() ;
		}
		try {
			// Properties flow from the domain object into the model. Any exception is logged and
			// turned into a null return.
			BeanUtils.copyAllPropertys(spScontractSublist, spScontractSublistDomain);
		}catch(Exception e){
			logger.error(SYS_CODE+".makeScontractSublist", e);
			return null;
		}
		return spScontractSublist;
	}
	
	/**
     * 对象复制(用于返回)
     * @param spScontractSublist 合同子表(存储编码，供后期扩展使用)对象
     * @return SpScontractSublistReDomain
     */
	private SpScontractSublistReDomain makeSpScontractSublistReDomain(SpScontractSublist spScontractSublist) {
		// A null model maps to a null result.
		if(null == spScontractSublist){
			return null;
		}

		SpScontractSublistReDomain spScontractSublistReDomain = new SpScontractSublistReDomain();
		try {
			// Copies the model into the response domain. A copy failure is logged and returns null
			// rather than a partly filled object.
			BeanUtils.copyAllPropertys(spScontractSublistReDomain, spScontractSublist);
		}catch(Exception e){
			logger.error(SYS_CODE+".makeSpScontractSublistReDomain", e);
			return null;
		}
		return spScontractSublistReDomain;
	}
    
}
