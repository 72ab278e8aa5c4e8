/*
 * Manages material records: each public method checks its input, maps between ErpMaterialDomain,
 * the ErpMaterial model and ErpMaterialReDomain, fills default fields, and hands persistence to
 * ErpMaterialMapper. A create runs check, copy, defaults, then insert. An update loads the stored
 * row, lays the domain's fields over it and refreshes the modified time. Read helpers log mapper
 * failures and return null or 0, while write helpers wrap them in ApiException and also throw when
 * the affected row count is not what they expect. The mapper is held in one field, and the setter
 * must be called before any persistence method.
 */
package com.talvibex.laser.service.erp.service.impl;

import com.talvibex.laser.service.erp.dao.ErpMaterialMapper;
import com.talvibex.laser.service.erp.domain.ErpMaterialDomain;
import com.talvibex.laser.service.erp.domain.ErpMaterialReDomain;
import com.talvibex.laser.service.erp.model.ErpMaterial;
import com.talvibex.laser.service.erp.service.ErpMaterialService;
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
 * 物料信息服务实现类
 */
public class ErpMaterialServiceImpl extends BaseServiceImpl implements ErpMaterialService{

	private static final String SYS_CODE = "erp.MATERIAL.ErpMaterialServiceImpl";
	/**
	 * 物料信息数据模型处理类
	 */
	private ErpMaterialMapper erpMaterialMapper;
		
	/**
	 * Only this setter assigns the mapper, and every persistence helper below dereferences it
	 * without a null check.
	 */
	public void setErpMaterialMapper(ErpMaterialMapper erpMaterialMapper) {
		this.erpMaterialMapper = erpMaterialMapper;
	}
	
	/**
	 * 取得当期系统时间
	 * 
	 * @return java.util.Date 返回系统时间;
	 */
	private Date getSysDate() {
		try {
			return new Date();
		} catch (Exception e) {
			// On failure the date comes back null, and callers store it as is.
			this.logger.error("erp.MATERIAL.ErpMaterialServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * 验证物料信息
	 * 
	 * @param erpMaterialDomain
	 * @return
	 */
	private String checkErpMaterial(ErpMaterialDomain erpMaterialDomain) {
		// Messages are appended to one string, so an empty result means the domain is valid and
		// callers treat any non-blank result as failure; for example, a blank tenantCode yields
		// "TenantCode为空;".
		String str = "";
		if (null == erpMaterialDomain) {
			// Returns early because the getter calls below would fail on a null domain.
			return "参数为空";
		}
		if (StringUtils.isBlank(erpMaterialDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}
		return str;
	}
	
	/**
	 * 为erpMaterial对象设置默认参数
	 * 
	 * @param erpMaterial
	 */
	private void setErpMaterialDefault(ErpMaterial erpMaterial) {
		if (null == erpMaterial) {
			return;
		}
		// A status set by the caller is kept; only a null status becomes 0.
		if (null == erpMaterial.getDataStatus()) {
			erpMaterial.setDataStatus(0);
		}
		// One timestamp feeds both gmtCreate and gmtModified, so a new record starts with equal
		// times unless the caller set gmtCreate.
		Date date = getSysDate();
		if (null == erpMaterial.getGmtCreate()) {
			erpMaterial.setGmtCreate(date);
		}
		erpMaterial.setGmtModified(date);
		// A code is requested from the inherited getNo, keyed by the tenant code, only when none
		// was supplied; a caller-provided code is stored unchanged.
		if(StringUtils.isBlank(erpMaterial.getMaterialCode())) {
			erpMaterial.setMaterialCode(getNo(null, "ErpMaterial", "erpMaterial", erpMaterial.getTenantCode()));
		}

	}	
	
	/**
	 * 取得物料信息最大值
	 * 
	 * @return int
	 */
	private int getErpMaterialMaxCode() {
		int code = 0;
		try {
			code = this.erpMaterialMapper.getMaxCode();
		} catch (Exception ex) {
			// The exception is logged and swallowed, leaving 0, so a caller cannot tell a failure
			// from a stored maximum of 0.
			this.logger.error("erp.MATERIAL.ErpMaterialServiceImpl.getErpMaterialMaxCode", ex);
		}
		return code;
	}	
	
	/**
	 * 设置更新物料信息默认参数
	 * 
	 * @param erpMaterial
	 */
	private void setErpMaterialUpdataDefault(ErpMaterial erpMaterial) {
		if (null == erpMaterial) {
			return;
		}
		// Only gmtModified changes here; gmtCreate and materialCode keep the values of the loaded
		// row.
		erpMaterial.setGmtModified(getSysDate());
	}	
	
	/**
	 * 增加物料信息
	 * 
	 * @param erpMaterial
	 */
	private void saveErpMaterialModel(ErpMaterial erpMaterial) throws ApiException {
		if (null == erpMaterial) {
			return;
		}
		try {
			// Any mapper failure becomes an ApiException that carries the cause.
			this.erpMaterialMapper.insert(erpMaterial);
		} catch (Exception e) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.saveErpMaterialModel.ex", e);
		}

	}

	/**
	 * 增加物料信息(批量)
	 * 
	 * @param erpMaterialList
	 */
	private void saveErpMaterialBatchModel(List<ErpMaterial> erpMaterialList) throws ApiException {
		// A null or empty list returns before any mapper call.
		if (null == erpMaterialList || erpMaterialList.isEmpty()) {
			return;
		}
		try {
			// Both statements share one try block, so a failure in either surfaces under the same
			// error code.
			this.erpMaterialMapper.insertBatch(erpMaterialList);
			this.erpMaterialMapper.updaterRsgoodsItem(erpMaterialList);
		} catch (Exception e) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.saveErpMaterialBatchModel.ex", e);
		}
	}

	
	/**
	 * 通过物料信息主键取得物料信息
	 * 
	 * @param matertialId
	 *            主键
	 * @return com.talvibex.laser.service.erp.model.ErpMaterial
	 */
	private ErpMaterial getErpMaterialModelById(Integer matertialId) {
		// A null id returns without querying.
		if (null == matertialId) {
			return null;
		}
		ErpMaterial erpMaterial = null;
		try {
			erpMaterial = this.erpMaterialMapper.selectByPrimaryKey(matertialId);
		} catch (Exception e) {
			// A failed lookup also gives null, so callers cannot tell an error from a missing row.
			this.logger.error("erp.MATERIAL.ErpMaterialServiceImpl.getErpMaterialModelById", e);
			return null;
		}
		return erpMaterial;
	}

	/**
	* 通过物料信息分组和物料信息标识码实体信息
	* 
	* @param map
	* @return ErpMaterial
	*/
	private ErpMaterial getErpMaterialModelByCode(Map<String, Object> map) {
		// A null or empty criteria map skips the query rather than matching everything.
		if (null == map || map.isEmpty()) {
			return null;
		}
		ErpMaterial model = null;
		try {
			model = this.erpMaterialMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("erp.MATERIAL.ErpMaterialServiceImpl.getErpMaterialModelByCode", e);
			return null;
		}
		return model;
	}

	/**
	* 删除物料信息实体信息
	* 
	* @param map
	*/
	private void delErpMaterialModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.erpMaterialMapper.delByCode(map);
		} catch (Exception e) {
			// ApiException is thrown here without a throws clause, so it is unchecked.
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.delErpMaterialModelByCode.ex", e);
		}
		// Exactly one row must go: zero matches and several matches both throw.
		if (1 != num) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.delErpMaterialModelByCode.num");
		}

	}
	
	/**
	 * 删除物料信息
	 * 
	 * @param matertialId
	 *            主键
	 */
	private void deleteErpMaterialModel(Integer matertialId) throws ApiException {
		if (null == matertialId) {
			return;
		}
		int num = 0;
		try {
			num = this.erpMaterialMapper.deleteByPrimaryKey(matertialId);
		} catch (Exception e) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.deleteErpMaterialModel.ex", e);
		}
		if (1 != num) {
			// Like the delete by code, anything other than exactly one deleted row is an error.
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.deleteErpMaterialModel.num");
		}
	}	
	
	/**
	 * 修改物料信息
	 * 
	 * @param erpMaterial
	 */
	private void updateErpMaterialModel(ErpMaterial erpMaterial) throws ApiException {
		if (null == erpMaterial) {
			return;
		}
		int num = 0;
		try {
			num = this.erpMaterialMapper.updateByPrimaryKey(erpMaterial);
		} catch (Exception e) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.updateErpMaterialModel.ex", e);
		}
		if (1 != num) {
			// The update must touch exactly one row, otherwise it fails with the ".num" code.
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.updateErpMaterialModel.num");
		}
	}

	/**
	 * 修改物料信息状态
	 * 
	 * @param matertialId
	 * @param dataState
	 */
	private void updateStateErpMaterialModel(Integer matertialId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {

		// Missing id or target state returns silently without any update.
		if (null == matertialId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("matertialId", matertialId);
		map.put("dataState", dataState);
		// oldDataState goes in even when null, so the mapper's handling of null decides whether
		// the previous state is checked.
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			// Extra entries are added last and override the keys above; for example, an expmap
			// holding dataState=2 replaces the dataState argument.
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.erpMaterialMapper.updateStateByPrimaryKey(map);

		} catch (Exception e) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.updateStateErpMaterialModel.ex", e);
		}
		// Unlike delete and full update, several matched rows pass here; only zero rows throws.
		if (num <= 0)
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.updateStateErpMaterialModel.null");
	}
	/**
	 * 修改物料信息状态
	 * 
	 * @param tenantCode
	 * @param materialCode
	 * @param dataState
	 */
	private void updateStateErpMaterialModelByCode(String tenantCode, String materialCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		// tenantCode is not checked here; the public wrapper requires it before calling.
		if (StringUtils.isBlank(materialCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("materialCode", materialCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.erpMaterialMapper.updateStateByCode(map);

		} catch (Exception e) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.updateStateErpMaterialModelByCode.ex", e);
		}
		if (num <= 0)
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.updateStateErpMaterialModelByCode.null");
	}
	
	
	/**
	 * 设置物料信息
	 * 
	 * @param erpMaterialDomain
	 * @param erpMaterial
	 * @return
	 */
	private ErpMaterial makeErpMaterial(ErpMaterialDomain erpMaterialDomain, ErpMaterial erpMaterial) {
		if (null == erpMaterialDomain) {
			return null;
		}
		// With no existing model a fresh one is filled; with one, the domain's properties are
		// written over it.
		if (null == erpMaterial) {
			erpMaterial = new ErpMaterial();
		}
		try {
			// The first argument receives the values and the second supplies them.
			BeanUtils.copyAllPropertys(erpMaterial, erpMaterialDomain);
		} catch (Exception e) {
			this.logger.error("erp.MATERIAL.ErpMaterialServiceImpl.makeErpMaterial", e);
			// A copy failure yields null and drops the partly filled model.
			return null;
		}
		return erpMaterial;
	}

	/**
	 * 返回物料信息
	 * 
	 * @param erpMaterial
	 * @return
	 */
	private ErpMaterialReDomain makeErpMaterialReDomain(ErpMaterial erpMaterial) {
		if (null == erpMaterial) {
			return null;
		}
		ErpMaterialReDomain reErpMaterial = new ErpMaterialReDomain();
		try {
			// A new return object is built on each call, so the model itself is not returned.
			BeanUtils.copyAllPropertys(reErpMaterial, erpMaterial);
		} catch (Exception e) {
			this.logger.error("erp.MATERIAL.ErpMaterialServiceImpl.makeErpMaterialReDomain", e);
			return null;
		}
		return reErpMaterial;
	}

	/**
	 * 高级查询物料信息
	 * 
	 * @param parammap
	 * @return
	 */
	private List<ErpMaterial> queryErpMaterialModelPage(Map<String, Object> parammap) {
		List<ErpMaterial> list = null;
		try {
			// The criteria map goes to the mapper unchanged; paging keys, if any, are read there.
			list = this.erpMaterialMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("erp.MATERIAL.ErpMaterialServiceImpl.queryErpMaterialModel", e);
			return null;
		}
		return list;
	}
	
	
	/**
	 * 检索物料信息的数量
	 * 
	 * @param map
	 * @return int 数量
	 */
	private int countErpMaterial(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.erpMaterialMapper.count(map);
		} catch (Exception e) {
			// Failures are logged and counted as 0.
			this.logger.error("erp.MATERIAL.ErpMaterialServiceImpl.countErpMaterial", e);
		}
		return count;
	}
	
	
	/**
	* 增加物料信息验证
	* 
	* @param erpMaterialDomain
	* @return ErpMaterial
	*/
	private ErpMaterial createErpMaterial(ErpMaterialDomain erpMaterialDomain) {
		// 验证
		String checkStr = checkErpMaterial(erpMaterialDomain);
		// A non-blank check result carries the accumulated messages into the exception.
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.saveErpMaterial.checkErpMaterial", checkStr);
		}
		// 根据domain创建model对象
		ErpMaterial erpMaterial = makeErpMaterial(erpMaterialDomain, null);
		// 默认值设置
		setErpMaterialDefault(erpMaterial);
		// The model now has its defaults and possibly a generated code, but is not yet stored.
		return erpMaterial;
	}
	
	/**
	 * 增加物料信息
	 * 
	 * @param erpMaterialDomain
	 */
	@Override
	public String saveErpMaterial(ErpMaterialDomain erpMaterialDomain) throws ApiException {
		// Validation, copying and defaults all run before the insert.
		ErpMaterial erpMaterial = createErpMaterial(erpMaterialDomain);
		saveErpMaterialModel(erpMaterial);
		// The returned code may be the one generated during defaulting.
		return erpMaterial.getMaterialCode();
	}
	
	/**
	 * 增加物料信息
	 * 
	 * @param erpMaterialDomainList
	 */
	@Override
	public String saveErpMaterialBatch(List<ErpMaterialDomain> erpMaterialDomainList) throws ApiException {
		// An empty request returns null rather than an empty code.
		if (null == erpMaterialDomainList || erpMaterialDomainList.isEmpty()) {
			return null;
		}
		List<ErpMaterial> erpMaterialList = new ArrayList<ErpMaterial>();
		String erpMaterialCode = "";
		// Every element is validated and built before any insert, so one invalid domain throws
		// before the database is touched.
		for (ErpMaterialDomain erpMaterialDomain : erpMaterialDomainList) {
			ErpMaterial erpMaterialModel = createErpMaterial(erpMaterialDomain);
			// Overwritten on each pass, so only the last element's code is returned; for domains
			// with codes A, B and C, "C" comes back.
			erpMaterialCode = erpMaterialModel.getMaterialCode();
			erpMaterialList.add(erpMaterialModel);
		}

		saveErpMaterialBatchModel(erpMaterialList);
		return erpMaterialCode;
	}
		
	/**
	 * 修改物料信息状态
	 * 
	 * @param matertialId
	 *            主键
	 * @param dataState
	 *            状态
	 */
	@Override
	public void updateErpMaterialState(Integer matertialId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {

		// A null dataState is filtered out one level down.
		if (null == matertialId) {
			return;
		}
		updateStateErpMaterialModel(matertialId, dataState, oldDataState, map);
	}
	/**
	 * 修改物料信息状态
	 * 
	 * @param tenantCode
	 * @param materialCode
	 * @param dataState
	 */
	@Override
	public void updateErpMaterialStateByCode(String tenantCode, String materialCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {

		// This entry point requires both tenant code and material code, and returns silently when
		// either is blank.
		if (StringUtils.isBlank(materialCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateErpMaterialModelByCode(tenantCode, materialCode, dataState, oldDataState, map);
	}

	/**
	 * 修改物料信息信息
	 * 
	 * @param erpMaterialDomain
	 */
	@Override
	public void updateErpMaterial(ErpMaterialDomain erpMaterialDomain) throws ApiException {
		// 验证
		String checkStr = checkErpMaterial(erpMaterialDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.updateErpMaterial.checkErpMaterial", checkStr);
		}
		// The stored row is loaded by the domain's materialId; a missing row and a failed lookup
		// both end in the ".null" error.
		ErpMaterial erpMaterialMode = getErpMaterialModelById(erpMaterialDomain.getMaterialId());
		if (null == erpMaterialMode) {
			throw new ApiException("erp.MATERIAL.ErpMaterialServiceImpl.updateErpMaterial.null","数据为空");
		}
		// The loaded row receives the domain's fields, so the full row written back combines
		// stored and new values.
		ErpMaterial erpMaterial = makeErpMaterial(erpMaterialDomain, erpMaterialMode);
		// 默认值设置
		setErpMaterialUpdataDefault(erpMaterial);
		// The write must hit exactly one row, as enforced by the helper.
		updateErpMaterialModel(erpMaterial);
	}
	
	/**
	 * 通过物料信息ID，获取物料信息信息
	 * 
	 * @param matertialId
	 * @return com.talvibex.laser.service.erp.model.ErpMaterial
	 */
	@Override
	public ErpMaterial getErpMaterial(Integer matertialId) {
		if (null == matertialId) {
			return null;
		}
		// Lookup errors come back as null, the same as a missing id.
		return getErpMaterialModelById(matertialId);
	}

	/**
	 * 删除物料信息
	 * 
	 * @param matertialId
	 */
	@Override
	public void deleteErpMaterial(Integer matertialId) throws ApiException {
		if (null == matertialId) {
			return;
		}
		// Throws when no row or more than one row is deleted.
		deleteErpMaterialModel(matertialId);
	}

	/**
	 * 分页查询物料信息信息
	 * 
	 * @param map
	 * @return QueryResult<ErpMaterial>
	 */
	@Override
	public QueryResult<ErpMaterial> queryErpMaterialPage(Map<String, Object> map) {
		// The list and the count are two separate queries over the same map; if the list query
		// fails, list is null while the count may still be set.
		List<ErpMaterial> list = queryErpMaterialModelPage(map);
		QueryResult<ErpMaterial> result = new QueryResult<ErpMaterial>();
		PageTools pageTools = new PageTools();
		// Only the record count is placed on PageTools; page number and size are not set here.
		pageTools.setRecordCount(countErpMaterial(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	* 通过物料信息分组和物料信息标识码实体信息
	* 
	* @param tenantCode
	* @param materialCode
	* @return ErpMaterial
	*/
	@Override
	public ErpMaterial getErpMaterialByCode(String tenantCode, String materialCode) throws ApiException {
		// Both parts of the key are required; a blank part returns null without querying.
		if (StringUtils.isBlank(materialCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("materialCode", materialCode);
		// Query failures are logged and returned as null.
		return getErpMaterialModelByCode(map);
	}

	/**
	* 删除物料信息实体信息
	* 
	* @param tenantCode
	* @param materialCode
	*/
	@Override
	public void deleteErpMaterialByCode(String tenantCode, String materialCode) throws ApiException {
		// A blank tenant or material code returns silently instead of throwing.
		if (StringUtils.isBlank(materialCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("materialCode", materialCode);
		// Throws unless exactly one row matches the tenant and material code.
		delErpMaterialModelByCode(map);
	}

	
	
	
}
