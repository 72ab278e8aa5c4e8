/*
 * Manages department configuration records through a mapper, turning incoming domain objects into
 * persistence models and back. Public methods validate input, copy domain properties onto a model,
 * fill defaults such as state, timestamps and code, then hand the model to private helpers that
 * call the mapper. Write helpers wrap mapper failures in ApiException and check affected row
 * counts, while read helpers log failures and return null or zero. The mapper must be injected
 * through the setter before any other method is called, since every helper dereferences it.
 */
package com.talvibex.laser.service.yankon.erp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.erp.dao.ErpOrgBaseMapper;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrgBaseDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpOrgBaseReDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpOrgBase;
import com.talvibex.laser.service.yankon.erp.service.ErpOrgBaseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 部门配置
 */

public class ErpOrgBaseServiceImpl extends BaseServiceImpl implements ErpOrgBaseService {


    /**
     * Prefix for every log key and ApiException code raised here, e.g.
     * "erp.ErpOrgBaseServiceImpl.updateorgBaseModel.num".
     */
    private static final String SYS_CODE = "erp.ErpOrgBaseServiceImpl";

    private  ErpOrgBaseMapper erpOrgBaseMapper;

    public void setErpOrgBaseMapper(ErpOrgBaseMapper erpOrgBaseMapper) {
        this.erpOrgBaseMapper = erpOrgBaseMapper;
    }

    /**
     * Reads the current time from the database through the mapper; on any failure it logs and
     * returns null, so callers may store null timestamps.
     */
    private Date getSysDate(){
         try{
             return erpOrgBaseMapper.selectSysDate();
         }catch (Exception e){
             logger.error(SYS_CODE + ".getSysDate", e);
             return null;
         }
    }

    /**
     * 实体校验
     * erpOrgBaseDomain
     * tenantCode
     * 
     * @return
     */
	private String checkorgBase(ErpOrgBaseDomain erpOrgBaseDomain) {
		// A null domain yields a fixed message instead of an empty one, so callers reject it
		// before touching its fields.
		if (null == erpOrgBaseDomain) {
			return "参数为空";
		}
		// Messages are appended into one string; an empty result means valid, and callers treat
		// any non-blank result as failure.
		String info = "";
		if (StringUtils.isBlank(erpOrgBaseDomain.getTenantCode())) {
			info = info + "TenantCode为空;";
		}
		return info;
    }


    /**
     * 设置对象默认值
     * @param erpOrgBase
     */
	private void setorgBaseDefault(ErpOrgBase erpOrgBase) {
		if (null == erpOrgBase) {
			return;
		}
		// New records default to data state 0 unless the caller supplied a state.
		if (null == erpOrgBase.getDataState()) {
			erpOrgBase.setDataState(0);
		}
		// One database time feeds both timestamps, so a fresh record gets equal create and
		// modified times; an existing create time is kept, while the modified time is always
		// overwritten.
		Date sysdate = getSysDate();
		if (null == erpOrgBase.getGmtCreate()) {
			erpOrgBase.setGmtCreate(sysdate);
		}
		erpOrgBase.setGmtModified(sysdate);
		// A code supplied by the caller is kept; only a blank code is replaced by one from the
		// inherited getNo, keyed by the tenant.
		if (StringUtils.isBlank(erpOrgBase.getOrgBaseCode())) {
			erpOrgBase.setOrgBaseCode(getNo(null, "ErpOrgBase", "erpOrgBase", erpOrgBase.getTenantCode()));
		}
    }

    private int getorgBaseMaxCode(){
         try{
             return  erpOrgBaseMapper.getMaxCode();
         }catch (Exception e){
             logger.error(SYS_CODE + ".getorgBaseMaxCode", e);
             return 0;
         }
    }

    /**
     * 设置对象修改默认值
     * @param erpOrgBase
     */
	private void setorgBaseUpdataDefault(ErpOrgBase erpOrgBase) {
		if (null == erpOrgBase) {
			return;
		}
		// Only the modified time changes on update; create time and state come from the loaded
		// record and the copied domain.
		erpOrgBase.setGmtModified(getSysDate());
    }


    /**
     * 保存对象
     * @param erpOrgBase
     * @throws ApiException
     */
	private void saveorgBaseModel(ErpOrgBase erpOrgBase) throws ApiException {
		// A null model is silently skipped rather than reported.
		if (null == erpOrgBase) {
			return;
		}
		try {
			erpOrgBaseMapper.insert(erpOrgBase);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveorgBaseModel.ex", e);
		}
		return;
    }


    /**
     * 批量保存
     * @param erpOrgBaseList
     * @throws ApiException
     */
	private void saveorgBaseBatchModel(List<ErpOrgBase> erpOrgBaseList) throws ApiException {
		// Null or empty lists insert nothing; otherwise all rows go to the mapper in one
		// insertBatch call.
		if (null == erpOrgBaseList || erpOrgBaseList.isEmpty()) {
			return;
		}
		try {
			erpOrgBaseMapper.insertBatch(erpOrgBaseList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveorgBaseBatchModel.ex", e);
		}
		return;
    }


    /**
     * 根据ID取得对象
     * @param orgBaseId
     * @return
     */
    private ErpOrgBase getorgBaseModelById(Integer orgBaseId) {
		// Read failures are logged and reported as null, so callers cannot tell a missing row from
		// a failed query.
		if (null == orgBaseId) {
			return null;
		}
		try {
			return erpOrgBaseMapper.selectByPrimaryKey(orgBaseId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getorgBaseModelById", e);
			return null;
		}
    }


    /**
     *  根据编码取得对象
     * @param maps
     * @return
     */
	private ErpOrgBase getorgBaseModelByCode(Map<String, Object> maps) {
		if (null == maps || maps.isEmpty()) {
			return null;
		}
		try {
			return erpOrgBaseMapper.getByCode(maps);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getorgBaseModelByCode", e);
			return null;
		}
    }

    /**
     *  根据编码删除对象
     *  orgBaseCode
     *  tenantCode
     * @param maps
     */
	private void delorgBaseModelByCode(Map<String, Object> maps) {
		if (null == maps || maps.isEmpty()) {
			return;
		}
		// The delete must affect exactly one row: zero rows, or several rows matching the same
		// tenant and code, throw the ".num" error after the statement has run.
		int count = 0;
		try {
			count = erpOrgBaseMapper.delByCode(maps);

		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delorgBaseModelByCode.ex", e);
		}
		if(1!=count){
			throw new ApiException(SYS_CODE + ".delorgBaseModelByCode.num");
		}
		return ;
    }


    /**
     * 根据id删除对象
     * @param orgBaseId
     * @throws ApiException
     */
	private void deleteorgBaseModel(Integer orgBaseId) throws ApiException {
		if (null == orgBaseId) {
			return;
		}
		int count = 0;
		try {
			count = erpOrgBaseMapper.deleteByPrimaryKey(orgBaseId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteorgBaseModel.ex",e);
		}
		// A count other than one, e.g. 0 for an unknown id, throws the ".num" error.
		if(1!=count){
			throw new ApiException(SYS_CODE + ".deleteorgBaseModel.num");
		}
    }


    /**
     * 更新对象
     * @param erpOrgBase
     * @throws ApiException
     */
	private void updateorgBaseModel(ErpOrgBase erpOrgBase) throws ApiException {
		if (null == erpOrgBase) {
			return;
		}
		int count = 0;
		try {
			count = erpOrgBaseMapper.updateByPrimaryKey(erpOrgBase);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateorgBaseModel.ex",e);
		}
		// Same exactly-one-row rule as delete; zero rows throws even though no exception came from
		// the mapper.
		if(1!=count){
			throw new ApiException(SYS_CODE + ".updateorgBaseModel.num");
		}
    }

    /**
     * 更新对象状态
     * @param orgBaseId,dataState,oldDataState更新前状态，为空不验证
     * @throws ApiException
     */
	private void updateStateorgBaseModel(Integer orgBaseId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (null == orgBaseId || null == dataState) {
			return;
		}
		// oldDataState is always put into the map, even when null; per the method doc a null value
		// means the previous state is not checked.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orgBaseId", orgBaseId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extra parameters are merged last, so a paramMap key such as "dataState" overrides the
		// value set above.
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int count = 0;
		try {
			count = erpOrgBaseMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateorgBaseModel.ex",e);
		}
		// Unlike full update and delete, any positive count is accepted; only zero rows affected
		// throws the ".null" error.
		if(count <= 0){
			throw new ApiException(SYS_CODE + ".updateStateorgBaseModel.null");
		}
    }

    /**
     * 根据编码更新对象状态
     * @param orgBaseCode,dataState,oldDataState更新前状态，为空不验证
     * @throws ApiException
     */
	private void updateStateorgBaseModelByCode(String tenantCode, String orgBaseCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (StringUtils.isBlank(orgBaseCode) || null == dataState) {
			return;
		}
		// Tenant code is put into the map without a blank check here; the public caller ensures it
		// is not blank.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("orgBaseCode", orgBaseCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int count = 0;
		try {
			count = erpOrgBaseMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateorgBaseModelByCode.ex",e);
		}
		if(count <= 0){
			throw new ApiException(SYS_CODE + ".updateStateorgBaseModelByCode.null");
		}
    }


    /**
     * 实体对象转换成模型对象
     * @param erpOrgBaseDomain
     * @param erpOrgBase
     * @return
     */
	private ErpOrgBase makeorgBase(ErpOrgBaseDomain erpOrgBaseDomain, ErpOrgBase erpOrgBase) {
		if (null == erpOrgBaseDomain) {
			return null;
		}
		// Without an existing model a new one is built; for updates the loaded row is passed in,
		// so domain properties are copied over its stored values.
		if (null == erpOrgBase) {
			erpOrgBase = new ErpOrgBase();
		}
		try {
			// The copy direction is domain into model. On failure the error is logged and an
			// ApiException is thrown.
			BeanUtils.copyAllPropertys(erpOrgBase, erpOrgBaseDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeorgBase", e);
			throw new ApiException(SYS_CODE + ".makeorgBase.ex", e);
		}
		return erpOrgBase;
    }

    /**
     * 模型对象转换成实体对象
     * @param erpOrgBase
     * @return
     */
	private ErpOrgBaseReDomain makeErpOrgBaseReDomain(ErpOrgBase erpOrgBase) {
		if (null == erpOrgBase) {
			return null;
		}
		// Conversion failures are logged and give null instead of throwing, unlike makeorgBase.
		ErpOrgBaseReDomain reErpOrgBaseReDomain = new ErpOrgBaseReDomain();
		try {
			BeanUtils.copyAllPropertys(reErpOrgBaseReDomain, erpOrgBase);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeErpOrgBaseReDomain", e);
			return null;
		}
		return reErpOrgBaseReDomain;
    }

    /**
     * 查询
     * @param parammap
     * @return
     */
	private List<ErpOrgBase> queryorgBaseModelPage(Map<String, Object> parammap) {
		try {
			// A failed query gives null, which queryorgBasePage passes straight into the result
			// list.
			return erpOrgBaseMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryorgBaseModel", e);
			return null;
		}
    }

    /**
     * 查询数量
     * @param maps
     * @return
     */
	private int countorgBase(Map<String, Object> maps) {
		// Count failures are logged and give 0, so a paging result may report zero records.
		int count = 0;
		try {
			count = erpOrgBaseMapper.count(maps);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countorgBase", e);
		}
		return count;
    }
    


	/**
	 * Order matters: validation runs before conversion, and defaults are applied after the copy so
	 * a blank code or missing state coming from the domain is filled.
	 */
	private ErpOrgBase createErpOrgBase(ErpOrgBaseDomain erpOrgBaseDomain) {
		String checkStr = checkorgBase(erpOrgBaseDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveorgBase.checkorgBase", checkStr);
		}
		ErpOrgBase erpOrgBase = makeorgBase(erpOrgBaseDomain, null);
		setorgBaseDefault(erpOrgBase);
		return erpOrgBase;
	}
    
    /**
     *
     * 保存 部门配置信息
     *
     * @param erpOrgBaseDomain
     * @return String
     */
    @Override
    public String saveorgBase(ErpOrgBaseDomain erpOrgBaseDomain)throws ApiException {
    	// Returns the code of the saved record, either the caller's or the generated one.
    	ErpOrgBase erpOrgBase = createErpOrgBase(erpOrgBaseDomain);
        saveorgBaseModel(erpOrgBase);
        return erpOrgBase.getOrgBaseCode();
    }

    /**
     *
     * 批量保存 部门配置信息
     *
     * @param erpOrgBaseDomainList
     * @return String
     */
    @Override
    public String saveorgBaseBatch(List<ErpOrgBaseDomain> erpOrgBaseDomainList)throws ApiException {
        if(null == erpOrgBaseDomainList || erpOrgBaseDomainList.isEmpty()){
           return null;
        }
        // Every item is validated and defaulted before any insert, so one invalid item throws and
        // none of the list is stored.
        List<ErpOrgBase> erpOrgBaseList = new ArrayList<ErpOrgBase>();
        String code = "";
		for (ErpOrgBaseDomain erpOrgBaseDomain : erpOrgBaseDomainList) {
			ErpOrgBase erpOrgBase = createErpOrgBase(erpOrgBaseDomain);
			// Only the last item's code survives; for three items the third item's code is
			// returned.
			code = erpOrgBase.getOrgBaseCode();
			erpOrgBaseList.add(erpOrgBase);
		}
        saveorgBaseBatchModel(erpOrgBaseList);
        return code;
    }

    @Override
    public void updateorgBaseState(Integer orgBaseId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState passes this check but is dropped silently by the helper.
        if(null == orgBaseId){
             return;
        }
        updateStateorgBaseModel(orgBaseId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateorgBaseStateByCode(String tenantCode, String orgBaseCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        // Requires a tenant code here, although the helper itself checks only the record code.
        if(StringUtils.isBlank(orgBaseCode) || StringUtils.isBlank(tenantCode)){
             return;
        }
        updateStateorgBaseModelByCode(tenantCode,orgBaseCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateorgBase(ErpOrgBaseDomain erpOrgBaseDomain) throws ApiException {
    	// Validation first also guards the null case, so getOrgBaseId is never called on a null
    	// domain.
    	String checkStr = checkorgBase(erpOrgBaseDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateorgBase.checkorgBase", checkStr);
		}
		// A null id or missing row both lead to the ".updateorgBase.null" error.
		ErpOrgBase oldErpOrgBase = getorgBaseModelById(erpOrgBaseDomain.getOrgBaseId());
		if (null == oldErpOrgBase) {
			throw new ApiException(SYS_CODE + ".updateorgBase.null", "数据为空");
		}
		ErpOrgBase erpOrgBase = makeorgBase(erpOrgBaseDomain, oldErpOrgBase);
    	// The refreshed modified time is set after the copy so the domain cannot override it.
    	setorgBaseUpdataDefault(erpOrgBase);
        updateorgBaseModel(erpOrgBase);
        return;
    }

    @Override
    public ErpOrgBase getorgBase(Integer orgBaseId) {
        if(null == orgBaseId){
            return null;
        }
        return getorgBaseModelById(orgBaseId);
    }

    @Override
    public void deleteorgBase(Integer orgBaseId) throws ApiException {
        // A null id is ignored rather than reported.
        if(null == orgBaseId){
            return ;
        }
        deleteorgBaseModel(orgBaseId);
        return;
    }

    @Override
    public QueryResult<ErpOrgBase> queryorgBasePage(Map<String, Object> map) {
        // List and count are two separate mapper calls with the same map; the page tool only
        // receives the record count, and any paging keys must already be in the map.
        List<ErpOrgBase> list = queryorgBaseModelPage(map);
        QueryResult<ErpOrgBase> result = new QueryResult<ErpOrgBase>();
        PageTools page = new PageTools();
        page.setRecordCount(countorgBase(map));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    @Override
    public ErpOrgBase getorgBaseByCode(String tenantCode,String orgBaseCode) throws ApiException{
    	// Blank tenant or code returns null without querying, same as a miss.
    	if (StringUtils.isBlank(orgBaseCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("orgBaseCode", orgBaseCode);
		return getorgBaseModelByCode(map);
    }

    @Override
    public void deleteorgBaseByCode(String tenantCode, String orgBaseCode)
            throws ApiException {
        // Blank inputs return quietly; otherwise the tenant and code pair must match exactly one
        // row or an ApiException follows.
        if(StringUtils.isBlank(orgBaseCode) || StringUtils.isBlank(tenantCode)){
             return ;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("orgBaseCode", orgBaseCode);
		delorgBaseModelByCode(map);
		return;
    }
}
