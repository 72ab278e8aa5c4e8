/*
 * Stores, reads, updates and deletes goods lines of a receiving document by delegating to
 * OcRefgoodsMapper, addressing rows either by numeric id or by tenant code plus refgoods code.
 * Public methods check their arguments, convert between OcRefgoodsDomain and the OcRefgoods model,
 * fill default fields, and hand off to private wrappers. Write wrappers turn mapper exceptions and
 * unexpected row counts into ApiException, while read wrappers log the error and return null or
 * zero. The mapper must be injected through its setter before any call, since every path uses it.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRefgoodsMapper;
import com.talvibex.laser.service.contract.domain.OcRefgoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefgoodsReDomain;
import com.talvibex.laser.service.contract.model.OcRefgoods;
import com.talvibex.laser.service.contract.service.OcRefgoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货单商品服务类
 */
public class OcRefgoodsServiceImpl extends BaseServiceImpl implements OcRefgoodsService {

	
    /**
     * Prefix for every log entry and ApiException code raised here, so failures can be traced to
     * the method, e.g. "oc.CONTRACT.OcRefgoodsServiceImpl.deleterefgoodsModel.num".
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcRefgoodsServiceImpl";
	
	
    private OcRefgoodsMapper ocRefgoodsMapper;

    public void setOcRefgoodsMapper(OcRefgoodsMapper ocRefgoodsMapper) {
        this.ocRefgoodsMapper = ocRefgoodsMapper;
    }
   
    /**
     * Takes the timestamp from the database through the mapper; on failure it logs and returns
     * null, so callers may store null create and modify times.
     */
    private Date getSysDate(){
        try{
             return this.ocRefgoodsMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    // 收货单商品 插入默认值
    private void setrefgoodsDefault(OcRefgoods ocRefgoods) {
        if (null == ocRefgoods) {
            return;
        }
		if (null == ocRefgoods.getDataState()) {
			ocRefgoods.setDataState(0);
		}
		// Read once so that gmtCreate and gmtModified get the same value on a new row.
		Date sysDate = this.getSysDate();
		if (null == ocRefgoods.getGmtCreate()) {
			ocRefgoods.setGmtCreate(sysDate);
		}
		ocRefgoods.setGmtModified(sysDate);
		if(StringUtils.isBlank(ocRefgoods.getRefgoodsCode())){
			ocRefgoods.setRefgoodsCode(getNo(null,"OcRefgoods", "ocRefgoods", ocRefgoods.getTenantCode()));
		}
    }

    // 查询最大编码，出错时返回0
    private int getrefgoodsMaxCode() {
        int code = 0;
        try {
            return this.ocRefgoodsMapper.getMaxCode();
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrefgoodsMaxCode", e);
            return code;
        }
    }

    // 收货单商品 更新默认值
    private void setrefgoodsUpdataDefault(OcRefgoods ocRefgoods) {
        if (null == ocRefgoods) {
            return;
        }
		ocRefgoods.setGmtModified(this.getSysDate());
	}

    // 保存收货单商品
    private void saverefgoodsModel(OcRefgoods ocRefgoods)
            throws ApiException {
        if (null == ocRefgoods) {
            return;
        }
        try {
            this.ocRefgoodsMapper.insert(ocRefgoods);
        }
        catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".saverefgoodsModel.ex", e);
        }
        return;
    }

    // 批量保存收货单商品
    private void saverefgoodsBatchModel(List<OcRefgoods> ocRefgoodsList)
    throws ApiException{
		if (null == ocRefgoodsList || ocRefgoodsList.isEmpty()) {
			return;
		}
		try {
			this.ocRefgoodsMapper.insertBatch(ocRefgoodsList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saverefgoodsBatchModel.ex",
					e);
		}
		return;
	}

    // 根据主键查询收货单商品
    private OcRefgoods getrefgoodsModelById(Integer refgoodsId) {
        if (null == refgoodsId) {
            return null;
        }
        try {
            return this.ocRefgoodsMapper.selectByPrimaryKey(refgoodsId);
        }
        catch (Exception e) {
       this.logger.error(SYS_CODE + ".getrefgoodsModelById", e);
            return null;
        }
    }

    // 根据Code查询收货单商品
    private OcRefgoods getrefgoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.ocRefgoodsMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getrefgoodsModelByCode",
					e);
			return null;
		}
	}

    // 根据Code删除收货单商品
    private void delrefgoodsModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.ocRefgoodsMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delrefgoodsModelByCode.ex",
					e);
		}
		// Exactly one row must be removed; zero (no match) or several both raise the ".num" error.
		if (1 != num) {
			throw new ApiException(
					SYS_CODE + ".delrefgoodsModelByCode.num");
		}
		return;
	}

    // 根据主键删除收货单商品
    private void deleterefgoodsModel(Integer refgoodsId)
            throws ApiException {
        if (null == refgoodsId) {
            return;
        }
        int num = 0;
        try {
            num = this.ocRefgoodsMapper.deleteByPrimaryKey(refgoodsId);
        }
        catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".deleterefgoodsModel.ex",
                    e);
        }
        // Same exactly-one rule as delete by code, so deleting a missing id fails instead of
        // passing silently.
        if (1 != num) {
            throw new ApiException(
                    SYS_CODE + ".deleterefgoodsModel.num");
        }
        return;
    }

    // 更新收货单商品
    private void updaterefgoodsModel(OcRefgoods ocRefgoods)
    throws ApiException {
        if (null == ocRefgoods) {
            return;
        }
        int num = 0;
        try {
            num = this.ocRefgoodsMapper.updateByPrimaryKey(ocRefgoods);
        }
        catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updaterefgoodsModel.ex",
                    e);
        }
        // The update must hit exactly one row, otherwise ".num" is raised.
        if (1 != num) {
            throw new ApiException(
                    SYS_CODE + ".updaterefgoodsModel.num");
        }
        return;
    }

    // 更新收货单商品状态
    private void updateStaterefgoodsModel(Integer refgoodsId,
            Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == refgoodsId || null == dataState) {
            return;
        }
    
        // oldDataState goes into the parameters too, even when null; how the mapper uses it is up
        // to its statement.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refgoodsId", refgoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key such as "dataState"
        // replaces the value set above.
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocRefgoodsMapper.updateStateByPrimaryKey(map);
        }
        catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updateStaterefgoodsModel.ex", e);
        }
        // Unlike delete and update, a state change accepts any positive count and fails only when
        // no row matched.
        if (num <= 0) {
            throw new ApiException(
                    SYS_CODE + ".updateStaterefgoodsModel.null");
        }
        return;
    }

    // 根据编码更新状态
    private void updateStaterefgoodsModelByCode(String tenantCode, String refgoodsCode,
	            Integer dataState, Integer oldDataState, Map<String, Object> expmap)
	            throws ApiException {
        // A blank code or null target state ends the call quietly without touching the database.
        if (StringUtils.isBlank(refgoodsCode) || null == dataState) {
            return;
        }
        
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("refgoodsCode", refgoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ocRefgoodsMapper.updateStateByCode(map);
        }
        catch (Exception e) {
            throw new ApiException(
                    SYS_CODE + ".updateStaterefgoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(
                    SYS_CODE + ".updateStaterefgoodsModelByCode.null");
        }
        return;
	}

    // 分页查询
    private List<OcRefgoods> queryrefgoodsModelPage(Map<String, Object> map) {
        // Errors are logged and give null rather than an empty list, so queryrefgoodsPage may hand
        // back a null list.
        try {
            return this.ocRefgoodsMapper.query(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryrefgoodsModel", e);
            return null;
        }
    }

    // 查询数量
    private int countrefgoods(Map<String, Object> map) {
        // Stays 0 when the count query throws, so a failed count looks like an empty result.
        int count = 0;
        try {
            count = this.ocRefgoodsMapper.count(map);
        }
        catch (Exception e) {
            this.logger.error(SYS_CODE + ".countrefgoods", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation first, then property copy into a fresh model,
     * then insert defaults including a generated code.
     */
    private OcRefgoods createOcRefgoods(OcRefgoodsDomain ocRefgoodsDomain) {
		String errMsg = checkrefgoods(ocRefgoodsDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saverefgoods.checkrefgoods", errMsg);
		}
    	OcRefgoods ocRefgoods = makerefgoods(ocRefgoodsDomain, null);
		setrefgoodsDefault(ocRefgoods);
		return ocRefgoods;

	}

    
	@Override
	public String saverefgoods(OcRefgoodsDomain ocRefgoodsDomain) throws ApiException {
		// The code returned is read after the defaults run, so it is the generated one when the
		// caller left it blank.
		OcRefgoods ocRefgoods = createOcRefgoods(ocRefgoodsDomain);
		saverefgoodsModel(ocRefgoods);
		return ocRefgoods.getRefgoodsCode();
	}
	
	@Override
	public String saverefgoodsBatch(List<OcRefgoodsDomain> ocRefgoodsDomainList) throws ApiException {
		if(null == ocRefgoodsDomainList || ocRefgoodsDomainList.isEmpty()){
			return null;
		}
		List<OcRefgoods> ocRefgoodsList = new ArrayList<OcRefgoods>();
		OcRefgoods ocRefgoods;
		// Holds the code of the last built row; for three domains the return value is the third
		// row's code.
		String rstr = "";
		// Every row is validated and built before any insert, so one invalid domain aborts the
		// batch with nothing written.
		for(OcRefgoodsDomain ocRefgoodsDomain: ocRefgoodsDomainList){
			ocRefgoods = createOcRefgoods(ocRefgoodsDomain);
			rstr = ocRefgoods.getRefgoodsCode();
			ocRefgoodsList.add(ocRefgoods);
		}
		saverefgoodsBatchModel(ocRefgoodsList);
		return rstr;
	}

	@Override
	public void updaterefgoodsState(Integer refgoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// A null id returns here; a null dataState is filtered later in updateStaterefgoodsModel.
		if (null == refgoodsId) {
            return;
        }
        updateStaterefgoodsModel(refgoodsId, dataState, oldDataState, map);
		return;
	}

	@Override
	public void updaterefgoodsStateByCode(String tenantCode, String refgoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Requires both tenant and code here, while the private method itself checks only the code
		// and state.
		if (StringUtils.isBlank(refgoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStaterefgoodsModelByCode(tenantCode, refgoodsCode, dataState, oldDataState, map);
		return;
	
	}

	@Override
	public void updaterefgoods(OcRefgoodsDomain ocRefgoodsDomain) throws ApiException {
		// Validation also rejects a null domain, so the getRefgoodsId call below never runs on
		// null.
		String errMsg = checkrefgoods(ocRefgoodsDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updaterefgoods.checkrefgoods", errMsg);
		}
		OcRefgoods oldOcRefgoods = getrefgoodsModelById(ocRefgoodsDomain.getRefgoodsId());
		if(null == oldOcRefgoods){
			throw new ApiException(SYS_CODE + ".updaterefgoods.null", "数据为空");
		}
		// The loaded row is passed as the target, so fields not supplied by the domain can keep
		// their stored values before the full-row update.
		OcRefgoods ocRefgoods = makerefgoods(ocRefgoodsDomain, oldOcRefgoods);
		setrefgoodsUpdataDefault(ocRefgoods);
		updaterefgoodsModel(ocRefgoods);
	}

	@Override
	public OcRefgoods getrefgoods(Integer refgoodsId) {
		if (null == refgoodsId) {
			return null;
		}
		return getrefgoodsModelById(refgoodsId);
	}

	// 删除收货单商品
	@Override
	public void deleterefgoods(Integer refgoodsId) throws ApiException {
		if (null == refgoodsId) {
			return;
		}
		deleterefgoodsModel(refgoodsId);
		return;
	}

	@Override
	public QueryResult<OcRefgoods> queryrefgoodsPage(Map<String, Object> map) {

		// The same map drives both the page query and the count, so filter keys apply to both.
		List<OcRefgoods> list = queryrefgoodsModelPage(map);

		QueryResult<OcRefgoods> result = new QueryResult<OcRefgoods>();
		PageTools pageTools = new PageTools();
		// Only the record count is set on PageTools; any paging values the mapper reads must
		// already be in the map.
		pageTools.setRecordCount(countrefgoods(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public OcRefgoods getrefgoodsByCode(String tenantCode, String refgoodsCode)throws ApiException {
        // Both parts of the key are required; a blank one returns null as if not found.
        if (StringUtils.isBlank(refgoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("refgoodsCode", refgoodsCode);
        return getrefgoodsModelByCode(map);
	}

	@Override
	public void deleterefgoodsByCode(String tenantCode, String refgoodsCode)throws ApiException {
        // A blank tenant or code is ignored silently, whereas a valid key matching no row raises
        // the ".num" error in delrefgoodsModelByCode.
        if (StringUtils.isBlank(refgoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("refgoodsCode", refgoodsCode);
        delrefgoodsModelByCode(map);
        return;
	}
	
    // 收货单商品 参数校验
    private String checkrefgoods(OcRefgoodsDomain ocRefgoodsDomain) {
    	String info =  "";
    	if(null == ocRefgoodsDomain){
    		return "参数为空";
    	}
    	if(StringUtils.isBlank(ocRefgoodsDomain.getTenantCode())){
    		info += "TenantCode为空;";
    	}
		return info;
	}
	
	// 构造收货单商品
	private OcRefgoods makerefgoods(OcRefgoodsDomain ocRefgoodsDomain, OcRefgoods ocRefgoods) {
		if (null == ocRefgoodsDomain) {
			return null;
		}
		if (null == ocRefgoods) {
			ocRefgoods = new OcRefgoods();
		}
		try {
			BeanUtils.copyAllPropertys(ocRefgoods, ocRefgoodsDomain);

			return ocRefgoods;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makerefgoods", e);
			return null;
		}
	}
	
	
	/**
	 * Builds the return-side domain from a model by property copy, giving null for null input or a
	 * copy failure.
	 */
	private OcRefgoodsReDomain makeOcRefgoodsReDomain(OcRefgoods ocRefgoods) {
		if (null == ocRefgoods) {
			return null;
		}
		OcRefgoodsReDomain ocRefgoodsReDomain = new OcRefgoodsReDomain();
		try {
			BeanUtils.copyAllPropertys(ocRefgoodsReDomain, ocRefgoods);
			return ocRefgoodsReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeOcRefgoodsReDomain", e);
			return null;
		}
	}

	public static void main(String[] args) {
	}
	
}
