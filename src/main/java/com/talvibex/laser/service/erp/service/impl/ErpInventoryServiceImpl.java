/*
 * Implements the inventory service on top of ErpInventoryMapper. Public methods validate their
 * input, copy an ErpInventoryDomain's properties into an ErpInventory model, and stamp defaults
 * and timestamps. They then hand the model to a private helper that calls the mapper and turns
 * failures into ApiException codes prefixed with SYS_CODE. Reads log errors and return null, while
 * writes throw; deletes and whole-record updates require exactly one affected row, and state
 * updates at least one. Records are addressed by fInventoryId or by tenantCode plus fMaterialCode,
 * and the batch save loads existing rows to split incoming items before inserting only the
 * unmatched ones.
 */
package com.talvibex.laser.service.erp.service.impl;

import com.talvibex.laser.service.erp.dao.ErpInventoryMapper;
import com.talvibex.laser.service.erp.domain.ErpInventoryDomain;
import com.talvibex.laser.service.erp.domain.ErpInventoryReDomain;
import com.talvibex.laser.service.erp.model.ErpInventory;
import com.talvibex.laser.service.erp.service.ErpInventoryService;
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
import java.util.Objects;

public class ErpInventoryServiceImpl extends BaseServiceImpl implements ErpInventoryService {
	/**
	 * Prefix for every log entry and ApiException code raised here, e.g. SYS_CODE +
	 * ".deleteErpInventoryModel.num".
	 */
	private static final String SYS_CODE = "erp.MATERIAL.ErpInventoryServiceImpl";
	
	/**
	 * Injected through the setter below and never null-checked, so it must be set before any
	 * service call.
	 */
	private  ErpInventoryMapper erpInventoryMapper;

	public void setErpInventoryMapper(ErpInventoryMapper erpInventoryMapper) {
		this.erpInventoryMapper = erpInventoryMapper;
	}

	/**
	 * Supplies the timestamp for gmtCreate and gmtModified; setErpInventoryDefault reads it once,
	 * so a new record gets the same instant in both fields.
	 */
	private Date getSysDate() {
		try {
			return new Date();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	
	//检查参数
	private String checkErpInventory(ErpInventoryDomain erpInventoryDomain) {
		// An empty string means the domain passed, and callers treat any non-blank result as the
		// message of their ApiException. Only a null domain fails.
		String str = "";
		if (null == erpInventoryDomain) {
			return "参数为空";
		}
		
		return str;
	}

	/**
	 * Stock status becomes "0" when missing, gmtCreate is filled only when absent, and gmtModified
	 * is always overwritten. A null or blank material code becomes "", so saveErpInventory can
	 * return it and the batch comparison can call equals on it without a null check.
	 */
	private void setErpInventoryDefault(ErpInventory erpInventory) {
		if (null == erpInventory) {
			return;
		}
		if (null == erpInventory.getFStockStatus())
			erpInventory.setFStockStatus("0");
		Date sysdate = getSysDate();
		if (null == erpInventory.getGmtCreate())
			erpInventory.setGmtCreate(sysdate);
		erpInventory.setGmtModified(sysdate);
		if (StringUtils.isBlank(erpInventory.getFMaterialCode())){
			erpInventory.setFMaterialCode("");
		}
	}
	
	/**
	 * Logs and falls back to 0 when the mapper throws, so a failed lookup looks the same as a
	 * maximum of 0.
	 */
	private int getErpInventoryMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.erpInventoryMapper.getMaxCode();
			
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getErpInventoryMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified is refreshed on update; gmtCreate keeps whatever the model already holds.
	 */
	private void setErpInventoryUpdataDefault(ErpInventory erpInventory) {
		if (null == erpInventory) {
			return;
		}
		Date sysdate = getSysDate();
		erpInventory.setGmtModified(sysdate);
	}

	/**
	 * Null is skipped silently; any mapper error becomes an ApiException with suffix .ex, so the
	 * calling operation fails.
	 */
	private void saveErpInventoryModel(ErpInventory erpInventory) throws ApiException {
		if (null == erpInventory) {
			return;
		}
		try {
			this.erpInventoryMapper.insert(erpInventory);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveErpInventoryModel.ex", e);
		}
	}

	/**
	 * Null or empty lists return without touching the mapper; otherwise the whole list goes into
	 * one insertBatch call.
	 */
	private void saveErpInventoryBatchModel(List<ErpInventory> erpInventoryList) throws ApiException {
		if (null == erpInventoryList || erpInventoryList.isEmpty()) {
			return;
		}
		try {
			this.erpInventoryMapper.insertBatch(erpInventoryList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveErpInventoryBatchModel.ex", e);
		}
	}

	private ErpInventory getErpInventoryModelById(Integer fInventoryId) {
		// A null id returns null, and a mapper error is logged and also returns null, so callers
		// see a failed read the same way as an absent one.
		if (null == fInventoryId) {
			return null;
		}
		try {
			return erpInventoryMapper.selectByPrimaryKey(fInventoryId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getErpInventoryModelById", e);
			return null;
		}
	}
	//根据code获取
	private ErpInventory getErpInventoryModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			// The map holds tenantCode and fMaterialCode from getErpInventoryByCode; errors are
			// logged and become null, as in the id lookup.
			return erpInventoryMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getErpInventoryModelByCode", e);
			return null;
		}
	}
	//根据code删除
	private void delErpInventoryModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = erpInventoryMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delErpInventoryModelByCode.ex", e);
		}
		// The count must be exactly 1: zero matches and more than one match both raise the .num
		// error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delErpInventoryModelByCode.num");
		}
	}
	
	private void deleteErpInventoryModel(Integer fInventoryId) throws ApiException {
		if (null == fInventoryId) {
			return;
		}
		int num = 0;
		try {
			num = erpInventoryMapper.deleteByPrimaryKey(fInventoryId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteErpInventoryModel.ex", e);
		}
		// Same one-row rule as the code-based delete: any count other than 1 raises .num.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteErpInventoryModel.num");
		}
	}

	private void updateErpInventoryModel(ErpInventory erpInventory) throws ApiException {
		if (null == erpInventory) {
			return;
		}
		int num =0;
		try {
			num =this.erpInventoryMapper.updateByPrimaryKey(erpInventory);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateErpInventoryModel.ex", e);
		}
		// The whole model is written by primary key, and a count other than 1 raises .num.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateErpInventoryModel.num");
		}
	}
	//批量修改
	private void batchUpdateErpInventory(List<ErpInventory> erpInventoryList) throws ApiException {
		// Only null is skipped, so an empty list still reaches the mapper. The returned count must
		// equal 1 whatever the list size, or .num is thrown.
		if (null == erpInventoryList) {
			return;
		}
		int num =0;
		try {
			num =this.erpInventoryMapper.batchUpdateInventory(erpInventoryList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateErpInventoryModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateErpInventoryModel.num");
		}
	}
	
	private void updateStateErpInventoryModel(Integer fInventoryId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == fInventoryId || null == dataState) {
			return;
		}
		// expmap is merged last, so any of its keys named fInventoryId, dataState or oldDataState
		// replace the arguments. For example, expmap {dataState=2} with argument dataState 1 sends
		// 2.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fInventoryId", fInventoryId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.erpInventoryMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateErpInventoryModel.ex", e);
		}
		// Any positive count passes, but 0 rows raises .null, unlike the exact-one rule used for
		// deletes.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateErpInventoryModel.null");
		}
	}
	
	private void updateStateErpInventoryModelByCode(String tenantCode, String fMaterialCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// tenantCode is not checked here; updateErpInventoryStateByCode rejects a blank one before
		// calling.
		if (StringUtils.isBlank(fMaterialCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("fMaterialCode", fMaterialCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.erpInventoryMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateErpInventoryModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateErpInventoryModelByCode.null");
		}
	}

	private ErpInventory makeErpInventory(ErpInventoryDomain erpInventoryDomain, ErpInventory erpInventory) {
		if (null == erpInventoryDomain) {
			return null;
		}
		// A null target means the save path, so a new model is created. On the update path the
		// domain's properties are copied onto the loaded model. A copy failure is logged and
		// yields null.
		if (null == erpInventory) {
			erpInventory = new ErpInventory();
		}
		try {
			BeanUtils.copyAllPropertys(erpInventory, erpInventoryDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeErpInventory", e);
			return null;
		}
		return erpInventory;
	}

	private ErpInventoryReDomain makeErpInventoryReDomain(ErpInventory erpInventory) {
		if (null == erpInventory) {
			return null;
		}
		ErpInventoryReDomain erpInventoryReDomain = new ErpInventoryReDomain();
		try {
			BeanUtils.copyAllPropertys(erpInventoryReDomain, erpInventory);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeErpInventoryReDomain", e);
			return null;
		}
		return erpInventoryReDomain;
	}

	private List<ErpInventory> queryErpInventoryModelPage(Map<String, Object> parammap) {
		try {
			// Query and count both wrap mapper errors in ApiException rather than logging them, so
			// a failed page read fails the whole call.
			return erpInventoryMapper.query(parammap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".queryErpInventoryModel.ex", e);
		}
	}

	private int countErpInventory(Map<String, Object> map) {
		int count = 0;
		try {
			count = erpInventoryMapper.count(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".countErpInventory.ex", e);
		}
		return count;
	}

	private ErpInventory createErpInventory(ErpInventoryDomain erpInventoryDomain) {
		// Order matters: validate, then copy, then apply defaults. Defaults therefore fill only
		// what the domain left empty, except gmtModified, which is always stamped.
		String str = checkErpInventory(erpInventoryDomain);
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE + ".saveErpInventory.checkErpInventory", str);
		}
		ErpInventory erpInventory = makeErpInventory(erpInventoryDomain, null);
		setErpInventoryDefault(erpInventory);
		return erpInventory;
	}

	public String saveErpInventory(ErpInventoryDomain erpInventoryDomain) throws ApiException {
		ErpInventory erpInventory = createErpInventory(erpInventoryDomain);
		saveErpInventoryModel(erpInventory);
		// Returns the saved material code after a successful insert, or "" when the domain gave
		// none.
		return erpInventory.getFMaterialCode();
	}
	/**
	 * 批量新增,区分新增和更新
	 */
	public String saveErpInventoryBatch(List<ErpInventoryDomain> erpInventoryDomainList) throws ApiException {
		// Null or empty input returns null rather than a material code.
		if (null == erpInventoryDomainList || erpInventoryDomainList.isEmpty()) {
			return null;
		}
		// Existing rows are loaded with an empty filter map, so the matching below runs against
		// whatever an unfiltered query returns.
		QueryResult<ErpInventory> qrei = queryErpInventoryPage(new HashMap<String, Object>());
		List<ErpInventory> erpInventoryFList =qrei.getList();
		List<ErpInventory> erpInventoryListF=new ArrayList<>();
		List<ErpInventory> erpInventoryUpdateList=new ArrayList<>();
		String FMaterialCode="";
		// With existing rows, each incoming item is compared against every loaded row (n × m
		// checks). A match on material code plus model puts it in erpInventoryUpdateList;
		// otherwise it joins the insert list. FMaterialCode is not set in this branch, so the
		// method returns "".
		if(erpInventoryFList.size()>0){

			for (ErpInventoryDomain synchitem : erpInventoryDomainList) {
				ErpInventory erpInventory = createErpInventory(synchitem);
				boolean exists = false;
				for (ErpInventory item : erpInventoryFList) {
					// equals is safe here because setErpInventoryDefault turns a blank code into
					// "". Objects.equals lets two null models match, e.g. incoming code A with a
					// null model matches a stored A with a null model.
					if (erpInventory.getFMaterialCode().equals(item.getFMaterialCode())&&Objects.equals(erpInventory.getFModel(), item.getFModel())) {
						exists = true;
						break;
					}
				}
				if (exists) {
					erpInventoryUpdateList.add(erpInventory);
				}else {
					erpInventoryListF.add(erpInventory);
				}
			}
		}else {
			for (ErpInventoryDomain erpInventoryDomain : erpInventoryDomainList) {
				ErpInventory erpInventory = createErpInventory(erpInventoryDomain);
				// With no existing rows every item is new, and FMaterialCode ends as the last
				// item's code, e.g. input [A, B] returns "B".
				FMaterialCode=erpInventory.getFMaterialCode();
				erpInventoryListF.add(erpInventory);
			}
		}

		if (erpInventoryUpdateList.size() > 0){
		}
		if (erpInventoryListF.size() > 0){
			// Only the unmatched items reach insertBatch, all in one call.
			saveErpInventoryBatchModel(erpInventoryListF);
		}
		return FMaterialCode;
	}
	
	public void updateErpInventoryState(Integer fInventoryId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// A null id returns quietly; a null dataState is likewise dropped inside
		// updateStateErpInventoryModel.
		if (null == fInventoryId) {
			return;
		}
		updateStateErpInventoryModel(fInventoryId, dataState, oldDataState, map);
	}

	public void updateErpInventoryStateByCode(String tenantCode, String fMaterialCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// Both codes must be non-blank, or the call does nothing.
		if (StringUtils.isBlank(fMaterialCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateErpInventoryModelByCode(tenantCode, fMaterialCode, dataState, oldDataState, map);
	}

	public void updateErpInventory(ErpInventoryDomain erpInventoryDomain) throws ApiException {
		String str = checkErpInventory(erpInventoryDomain);
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE + ".updateErpInventory.checkErpInventory", str);
		}
		// The stored record is loaded first so that fields the domain doesn't set survive. The
		// domain is copied onto it, gmtModified is refreshed, and the full row is written. A null
		// fInventoryId finds nothing and raises .null with 数据为空.
		ErpInventory oldErpInventory = getErpInventoryModelById(erpInventoryDomain.getFInventoryId());
		if (null == oldErpInventory) {
			throw new ApiException(SYS_CODE + ".updateErpInventory.null", "数据为空");
		}
		ErpInventory erpInventory = makeErpInventory(erpInventoryDomain, oldErpInventory);
		setErpInventoryUpdataDefault(erpInventory);
		updateErpInventoryModel(erpInventory);
	}

	public ErpInventory getErpInventory(Integer fInventoryId) {
		if (null == fInventoryId) {
			return null;
		}
		return getErpInventoryModelById(fInventoryId);
	}

	public void deleteErpInventory(Integer fInventoryId) throws ApiException {
		if (null == fInventoryId) {
			return;
		}
		deleteErpInventoryModel(fInventoryId);
	}

	public QueryResult<ErpInventory> queryErpInventoryPage(Map<String, Object> map) {
		List<ErpInventory> list = queryErpInventoryModelPage(map);
		QueryResult<ErpInventory> qr = new QueryResult<ErpInventory>();
		PageTools pt = new PageTools();
		// The list and the count use the same map, and PageTools is given only the total record
		// count.
		pt.setRecordCount(countErpInventory(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}
	//根据code获取
	public ErpInventory getErpInventoryByCode(String tenantCode, String fMaterialCode) throws ApiException {
		// A blank tenant or material code returns null without querying.
		if (StringUtils.isBlank(fMaterialCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("fMaterialCode", fMaterialCode);
		return getErpInventoryModelByCode(map);
	}
	//根据code删除
	public void deleteErpInventoryByCode(String tenantCode, String fMaterialCode) throws ApiException {
		// Blank keys return silently; otherwise exactly one matching row must be deleted, or
		// ApiException is thrown.
		if (StringUtils.isBlank(fMaterialCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("fMaterialCode", fMaterialCode);
		delErpInventoryModelByCode(map);
	}
	
}
