/*
 * Stores, loads, updates and deletes SKU sales records through SksSkuSalesMapper, converting
 * SksSkuSalesDomain input into the SksSkuSales model. Public methods first check their arguments
 * and return early on blanks, then convert and stamp defaults, then call a private wrapper that
 * makes a single mapper call. Writes turn mapper exceptions into ApiException and check the
 * affected row count, while reads log the failure and return null or 0. Timestamps come from the
 * database clock through getSysDate. Every path uses the mapper field, so it must be injected
 * through the setter before any call.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSkuSalesMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSkuSalesDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSkuSalesReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSkuSales;
import com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSkuSalesServiceImpl extends BaseServiceImpl implements SksSkuSalesService {
  	/**
  	 * Prefix for log keys and ApiException codes, joined with the method name and a suffix: ".ex"
  	 * for mapper exceptions, ".num" or ".null" for row counts and ".checkSkuSales" for validation.
  	 */
  	private static final String SYS_CODE = "SKS.SksSkuSalesServiceImpl";

    /**
     * Set only through setSksSkuSalesMapper; all methods dereference it without a null check.
     */
    private SksSkuSalesMapper sksSkuSalesMapper;

	public void setSksSkuSalesMapper(SksSkuSalesMapper sksSkuSalesMapper) {
		this.sksSkuSalesMapper = sksSkuSalesMapper;
	}


	/**
	 * 
	 * 获取系统时间
	 * 
	 * @return Date
	 */
	private Date getSysDate (){
		// On a mapper failure this logs and returns null, and the create and update defaults then
		// stamp null timestamps instead of failing.
		try {
			return sksSkuSalesMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}


	/**
	 * 
	 * 检查新增参数
	 * 
	 * @param sksSkuSales
	 * @return
	 */
    private String checkSkuSales(SksSkuSalesDomain sksSkuSales) {

        // A null domain gets a fixed message; otherwise each failed rule appends text ending in
        // ';'. An empty result means valid, so callers test it with isNotBlank, e.g. a blank
        // tenant code yields "TenantCode为空;".
        if (null == sksSkuSales) {
            return "参数为空";
        }

        String errorMessage = "";

		if (StringUtils.isBlank(sksSkuSales.getTenantCode())) {
			errorMessage += "TenantCode为空;";
		}

        return errorMessage;
    }


	/**
	 * 
	 * 设置新增默认值
	 * 
	 * @param sksSkuSales
	 */
    private void setSkuSalesDefault(SksSkuSales sksSkuSales) {
        if (null == sksSkuSales) {
            return;
        }
        
        // Data state defaults to 0 only when the caller left it unset.
        if (null == sksSkuSales.getDataState()) {
			sksSkuSales.setDataState(0);
		}
        
        // 这里系统时间为数据保存时间，尽量不要修改
        Date date = this.getSysDate();
        // A caller-supplied creation time is kept, but the modified time is always overwritten, so
        // a new row without gmtCreate gets equal create and modify times.
        if (null == sksSkuSales.getGmtCreate()) {
            sksSkuSales.setGmtCreate(date);
        }
        
        sksSkuSales.setGmtModified(date);
        
        // A code is generated only when the caller gave none, from getNo with the entity names and
        // the record's tenant code, so tenantCode must be set before this point (checkSkuSales
        // ensures it).
        if (StringUtils.isBlank(sksSkuSales.getSkuSalesCode())) {
			sksSkuSales.setSkuSalesCode(getNo(null,"SksSkuSales","sksSkuSales",sksSkuSales.getTenantCode()));
		}

    }
	
	
	/**
	 * 
	 * 获取 skuSalesCode 最大值
	 * 
	 * @return int
	 */
	private int getSkuSalesMaxCode (){
		// Any mapper failure is logged and leaves the result at 0.
		int code = 0;
		
		try {
			code = sksSkuSalesMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSkuSalesMaxCode", e);
		}
		
		return code;
	}


	/**
	 * 
	 * 设置更新默认值
	 * 
	 * @param sksSkuSales
	 */
    private void setSkuSalesUpdataDefault(SksSkuSales sksSkuSales) {
        if (null == sksSkuSales) {
            return;
        }
        
        // 这里系统时间为数据保存时间，尽量不要修改
        Date date = this.getSysDate();

        // Only the modified time is stamped on update; creation time, state and code keep whatever
        // the merge in makeSkuSales produced.
        sksSkuSales.setGmtModified(date);

    }


	/**
	 * 
	 * 保存新增信息
	 * 
	 * @param skuSales
	 */
	private void saveSkuSalesModel(SksSkuSales skuSales) throws ApiException{
		if (null == skuSales) {
			return;
		}
		
		// A null model is skipped silently; insert failures are rethrown with the cause attached.
		try {
			sksSkuSalesMapper.insert(skuSales);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSkuSalesModel.ex", e);
		}
		
		return;
	}
	
	
	/**
	 * 
	 * 批量保存新增商品sku信息
	 * 
	 * @param skuSales
	 */
	private void saveSkuSalesBatchModel(List<SksSkuSales> skuSales) throws ApiException{
		// A null or empty list returns before the mapper is called.
		if (null == skuSales || skuSales.isEmpty()) {
			return;
		}
		
		try {
			sksSkuSalesMapper.insertBatch(skuSales);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSkuSalesBatchModel.ex", e);
		}
		
		return;
	}


	/**
	 * 
	 * 通过ID获取商品sku信息
	 * 
	 * @param skuSalesId
	 * @return
	 */
	private SksSkuSales getSkuSalesModelById(Integer skuSalesId) {
		// Read failures are logged and turned into null, so callers see the same result for a
		// missing row and a failed query.
		if (null == skuSalesId) {
			return null;
		}
		
		try {
			return sksSkuSalesMapper.selectByPrimaryKey(skuSalesId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSkuSalesModelById", e);
			return null;
		}
	}
	
	
	/**
	 * 
	 * 通过编码获取商品sku信息
	 * 
	 * @param map
	 * 			tenantCode 和 skuSalesCode
	 * @return
	 */
	private SksSkuSales getSkuSalesModelByCode(Map<String, Object> map) {
		// Expects tenantCode and skuSalesCode keys; an empty map returns null without querying.
		if (null == map || map.isEmpty()) {
			return null;
		}
		
		try {
			return sksSkuSalesMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSkuSalesModelByCode", e);
			return null;
		}
	}
	
	
	/**
	 * 
	 * 通过编码删除
	 * 
	 * @param map
	 * 			tenantCode 和 skuSalesCode
	 */
	private void delSkuSalesModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		
		int num = 0;
		
		try {
			num = sksSkuSalesMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSkuSalesModelByCode.ex", e);
		}
		
		// Exactly one deleted row is required: zero, as for an unknown code, or more than one both
		// throw the ".num" error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delSkuSalesModelByCode.num");
		}
		
		return;
	}


	/**
	 * 
	 * 删除
	 * 
	 * @param skuSalesId
	 */
	private void deleteSkuSalesModel(Integer skuSalesId) throws ApiException{
		if (null == skuSalesId) {
			return;
		}
		
		int num = 0;

		try {
			num = sksSkuSalesMapper.deleteByPrimaryKey(skuSalesId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSkuSalesModel.ex", e);
		}

		// Same exactly-one-row rule as the delete by code.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteSkuSalesModel.num");
		}

		return;
	}


	/**
	 * 
	 * 修改
	 * 
	 * @param skuSales
	 */
	private void updateSkuSalesModel(SksSkuSales skuSales) throws ApiException{
		if (null == skuSales) {
			return;
		}
		
		int num = 0;
		
		try {			
			num = sksSkuSalesMapper.updateByPrimaryKeySelective(skuSales);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSkuSalesModel.ex", e);
		}
		
		// Selective update by primary key; any count other than 1 throws.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateSkuSalesModel.num");
		}
		
		return;
	}


	/**
	 * 
	 * 修改商品sku状态
	 * 
	 * @param skuSalesId
	 * 			商品skuID
	 * @param dataState
	 * 			商品sku状态
	 * @param oldDataState
	 * 			原状态
	 * @param exmap
	 * 			其他值
	 */
	private void updateStateSkuSalesModel(Integer skuSalesId, Integer dataState, Integer oldDataState, Map<String, Object> exmap) throws ApiException{
		// Without an id or a target state nothing is updated and no error is raised.
		if (null == skuSalesId || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("skuSalesId", skuSalesId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		if (null != exmap && !exmap.isEmpty()) {
			// Extra entries are merged after the fixed keys, so an exmap entry named "dataState"
			// or "oldDataState" replaces the value set above.
			map.putAll(exmap);
		}

		int num = 0;

		try {
			num = sksSkuSalesMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSkuSalesModel.ex", e);
		}

		// Any positive count is accepted here, unlike the exactly-one checks on delete and update;
		// only zero rows throws.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSkuSalesModel.null");
		}

		return;
	}
	
	
	/**
	 * 
	 * 根据编码更新商品sku状态
	 * 
	 * @param tenantCode
	 * 			租户编码
	 * @param skuSalesCode
	 * 			商品sku编码
	 * @param dataState
	 * 			新状态
	 * @param oldDataState
	 * 			原状态
	 * @param exmap
	 * 			其他值
	 * @throws ApiException
	 */
	private void updateStateSkuSalesModelByCode(String tenantCode, String skuSalesCode, Integer dataState, Integer oldDataState, Map<String, Object> exmap) throws ApiException{
		// Only the code and state are checked here; updateSkuSalesStateByCode has already rejected
		// a blank tenant code.
		if (StringUtils.isBlank(skuSalesCode) || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("skuSalesCode", skuSalesCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		if (null != exmap && !exmap.isEmpty()) {
			map.putAll(exmap);
		}

		int num = 0;

		try {
			num = sksSkuSalesMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSkuSalesModelByCode.ex", e);
		}

		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSkuSalesModelByCode.null");
		}

		return;
	}


	/**
	 * 
	 * domain 转换成 model
	 * 
	 * @param skuSalesDomain
	 * @return
	 */
    private SksSkuSales makeSkuSales(SksSkuSalesDomain skuSalesDomain, SksSkuSales skuSales) {
        if (null == skuSalesDomain) {
            return null;
        }
        // With an existing row, the domain values are copied onto it, which is how updateSkuSales
        // merges input over stored data; otherwise a fresh model is filled.
        if(null == skuSales){
            skuSales = new SksSkuSales();
        }
        
        try {
        	// A copy failure is logged and yields null, not an exception.
        	BeanUtils.copyAllPropertys(skuSales, skuSalesDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSkuSales", e);
			return null;
		}
        
        return skuSales;
    }


	/**
	 * 
	 * model 转换成 domainRe
	 * 
	 * @param skuSales
	 * @return
	 */
    private SksSkuSalesReDomain makeSksSkuSalesReDomain(SksSkuSales skuSales) {
        if (null == skuSales) {
            return null;
        }
        SksSkuSalesReDomain reDomain = new SksSkuSalesReDomain();
        
        try {
        	// Same copy-and-log pattern as makeSkuSales, producing a return domain from a model.
        	BeanUtils.copyAllPropertys(reDomain, skuSales);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSksSkuSalesReDomain", e);
			return null;
		}
        
        return reDomain;
    }


	/**
	 * 
	 * 查询分页列表
	 * 
	 * @param map
	 * @return
	 */
	private List<SksSkuSales> querySkuSalesModelPage(Map<String, Object> map) {
		try {
			// The map is passed unchanged as the query filter; a failure yields a null list.
			return sksSkuSalesMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySkuSalesModel", e);
			return null;
		}
	}


	/**
	 * 
	 * 查询列表数量
	 * 
	 * @param map
	 * @return
	 */
	private int countSkuSales(Map<String, Object> map) {
		int count = 0;
		
		try {
			// A failed count is logged and reported as 0.
			count = sksSkuSalesMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countSkuSales", e);
		}
		
		return count;
	}


	/**
	 * 
	 * 保存信息
	 * 
	 * @param skuSalesDomain
	 * @throws ApiException
	 */
	private SksSkuSales createSksSkuSales(SksSkuSalesDomain skuSalesDomain) {
		// Validation runs before conversion; the accumulated message becomes the ApiException's
		// second argument.
		String errorMessage = checkSkuSales(skuSalesDomain);
        if (StringUtils.isNotBlank(errorMessage)) {
            throw new ApiException(SYS_CODE + ".saveSkuSales.checkSkuSales", errorMessage);
        }
		
		// A fresh model is built and defaults applied, including code generation, but nothing is
		// written yet.
		SksSkuSales skuSales = makeSkuSales(skuSalesDomain, null);
        this.setSkuSalesDefault(skuSales);
        
        return skuSales;
}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#saveSkuSales(com.talvibex.laser.service.ext.skshu.domain.sks.SksSkuSalesDomain)
	 */
	@Override
    public String saveSkuSales(SksSkuSalesDomain skuSalesDomain) throws ApiException {
        SksSkuSales skuSales = createSksSkuSales(skuSalesDomain);
        
        this.saveSkuSalesModel(skuSales);
        // Returns the supplied or generated code of the inserted row.
        return skuSales.getSkuSalesCode();
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#saveSkuSalesBatch(java.util.List)
	 */
	@Override
    public String saveSkuSalesBatch(List<SksSkuSalesDomain> skuSalesDomainList) throws ApiException {
        if(null == skuSalesDomainList || skuSalesDomainList.isEmpty()){
            return null;
        }
        
        List<SksSkuSales> skuSalesList = new ArrayList<SksSkuSales>();
        String skuSalesCode = "";
        
        // Each element is validated and defaulted before any insert, so one invalid element throws
        // and nothing in the list is saved; the whole list then goes to a single insertBatch call.
        for (SksSkuSalesDomain skuSalesDomain : skuSalesDomainList) {
        	SksSkuSales skuSales = createSksSkuSales(skuSalesDomain);
        	// Overwritten on every pass, so the return value is the last element's code, e.g. for
        	// three records it is the third record's code.
        	skuSalesCode = skuSales.getSkuSalesCode();
        	skuSalesList.add(skuSales);
		}
        
        saveSkuSalesBatchModel(skuSalesList);
        
        return skuSalesCode;
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#updateSkuSalesState(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.util.Map)
	 */
	@Override
    public void updateSkuSalesState(Integer skuSalesId, Integer dataState, Integer oldDataState, Map<String, Object> exmap) throws ApiException {
        // A null dataState is passed through and makes updateStateSkuSalesModel return without
        // updating.
        if (null == skuSalesId) {
            return;
        }
        
        this.updateStateSkuSalesModel(skuSalesId, dataState, oldDataState, exmap);
        return;
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#updateSkuSalesStateByCode(java.lang.String, java.lang.String, java.lang.Integer, java.lang.Integer, java.util.Map)
	 */
	@Override
	public void updateSkuSalesStateByCode(String tenantCode, String skuSalesCode, Integer dataState,
			Integer oldDataState, Map<String, Object> exmap) throws ApiException {
		// Both codes are required; a blank one returns silently.
		if (StringUtils.isBlank(skuSalesCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
        
        updateStateSkuSalesModelByCode(tenantCode, skuSalesCode, dataState, oldDataState, exmap);
        
        return;
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#updateSkuSales(com.talvibex.laser.service.ext.skshu.domain.sks.SksSkuSalesDomain)
	 */
	@Override
    public void updateSkuSales(SksSkuSalesDomain skuSalesDomain) throws ApiException {
        String errorMessage = checkSkuSales(skuSalesDomain);
        if (StringUtils.isNotBlank(errorMessage)) {
            throw new ApiException(SYS_CODE + ".updateSkuSales.checkSkuSales", errorMessage);
        }
        // The row to change is found by the id inside the domain; if none is found, "数据为空" is
        // thrown.
        SksSkuSales skuSalesQuery = this.getSkuSalesModelById(skuSalesDomain.getSkuSalesId());
        if (null == skuSalesQuery) {
            throw new ApiException(SYS_CODE + ".updateSkuSales.null", "数据为空");
        }
               
        // Loaded row, merge, modified-time stamp, then a selective update that must hit exactly
        // one row.
        SksSkuSales skuSales = makeSkuSales(skuSalesDomain, skuSalesQuery);
        this.setSkuSalesUpdataDefault(skuSales);
        this.updateSkuSalesModel(skuSales);
        
        return;
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#getSkuSales(java.lang.Integer)
	 */
	@Override
    public SksSkuSales getSkuSales(Integer skuSalesId) {
        if(null == skuSalesId) {
            return null;
        }
        
        // A missing row and a failed query both come back as null.
        return this.getSkuSalesModelById(skuSalesId);
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#deleteSkuSales(java.lang.Integer)
	 */
	@Override
    public void deleteSkuSales(Integer skuSalesId) throws ApiException {
        if (null == skuSalesId) {
            return;
        }
        
        // Throws unless exactly one row is deleted.
        deleteSkuSalesModel(skuSalesId);
        
        return;
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#querySkuSalesPage(java.util.Map)
	 */
	@Override
	public QueryResult<SksSkuSales> querySkuSalesPage(Map<String, Object> map) {
		// List and count are separate queries over the same map. PageTools gets only the record
		// count, and on failure the list is null and the count 0.
		List<SksSkuSales> list = querySkuSalesModelPage(map);
        QueryResult<SksSkuSales> result = new QueryResult<SksSkuSales>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSkuSales(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#getSkuSalesByCode(java.lang.String, java.lang.String)
	 */
	@Override
	public SksSkuSales getSkuSalesByCode(String tenantCode, String skuSalesCode) throws ApiException {
		if (StringUtils.isBlank(skuSalesCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Keys must match those that getByCode and delByCode read.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("skuSalesCode", skuSalesCode);
        
        return this.getSkuSalesModelByCode(map);
	}


	/* (non-Javadoc)
	 * @see com.talvibex.laser.service.ext.skshu.service.SksSkuSalesService#deleteSkuSalesByCode(java.lang.String, java.lang.String)
	 */
	@Override
	public void deleteSkuSalesByCode(String tenantCode, String skuSalesCode) throws ApiException {
		if (StringUtils.isBlank(skuSalesCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("skuSalesCode", skuSalesCode);
        
        // Throws unless exactly one row matches the tenant and code.
        this.delSkuSalesModelByCode(map);
        
        return;
	}
}
