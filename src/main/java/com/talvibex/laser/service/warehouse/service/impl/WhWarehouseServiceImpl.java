/*
 * Implements the warehouse service on top of WhWarehouseMapper, with most mapper calls wrapped in
 * private helpers: reads log failures and return null or zero, while writes turn failures into
 * ApiException. New warehouses go through check, copy from the domain into a fresh model, default
 * filling and insert. Updates load the stored row by id, copy the domain onto it and refresh the
 * modified time. An organisation record can be turned into a warehouse plus, when a supplier
 * marker is present, a user-warehouse link through WhUserwhService, and name changes are pushed to
 * existing links. Warehouses serving an area are found through "wh" configs read from a remote
 * cache or, when that is empty, from an internal um.uconfig call.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhWarehouseMapper;
import com.talvibex.laser.service.warehouse.domain.UmUser;
import com.talvibex.laser.service.warehouse.domain.UmUserinfo;
import com.talvibex.laser.service.warehouse.domain.WhUserwhDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.warehouse.model.UmUconfig;
import com.talvibex.laser.service.warehouse.model.WhUserwh;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.warehouse.service.WhUserwhService;
import com.talvibex.laser.service.warehouse.service.WhWarehouseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
/**
 * 仓库
 */
public class WhWarehouseServiceImpl extends BaseServiceImpl implements WhWarehouseService {
	public static final String SYS_CODE = "wh.WhWarehouseService";

	/**
	 * Injected through the setter below; every persistence step in this class goes through it.
	 */
	private WhWarehouseMapper whWarehouseMapper;

	public void setWhWarehouseMapper(WhWarehouseMapper whWarehouseMapper) {
		this.whWarehouseMapper = whWarehouseMapper;
	}

	/**
	 * Timestamps come from the database rather than the JVM clock. On failure this returns null,
	 * so setWarehouseDefault and setWarehouseUpdataDefault then write a null modified time.
	 */
	private Date getSysDate() {
		try {
			return this.whWarehouseMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("wh.WhWarehouseService.getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null domain yields a non-blank message. Every caller treats a non-blank result as
	 * rejection and throws ApiException carrying it.
	 */
	private String checkWarehouse(WhWarehouseDomain whWarehouseDomain) {
		if (null == whWarehouseDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Fills defaults before insert: dataState 0 when absent, gmtCreate only when the caller left
	 * it empty, and gmtModified always overwritten. A blank warehouseCode is replaced by
	 * createUUIDString. Both times come from one getSysDate call, so a new row gets equal create
	 * and modified times.
	 */
	private void setWarehouseDefault(WhWarehouse whWarehouse) {
		if (null == whWarehouse) {
			return;
		}
		if (null == whWarehouse.getDataState()) {
			whWarehouse.setDataState(Integer.valueOf(0));
		}
		Date date = getSysDate();
		if (null == whWarehouse.getGmtCreate()) {
			whWarehouse.setGmtCreate(date);
		}
		whWarehouse.setGmtModified(date);
		if (StringUtils.isBlank(whWarehouse.getWarehouseCode())) {
			whWarehouse.setWarehouseCode(createUUIDString());
		}
	}

	/**
	 * 获取仓库编号
	 * 
	 * @return int
	 */
	private int getWarehouseMaxCode() {
		// Falls back to 0 when the max-code query fails.
		int code = 0;
		try {
			return whWarehouseMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("wh.WhWarehouseService.getWarehouseMaxCode", e);
			return code;
		}
	}

	/**
	 * The update path touches only gmtModified, so gmtCreate keeps the value of the loaded row.
	 */
	private void setWarehouseUpdataDefault(WhWarehouse whWarehouse) {
		if (null == whWarehouse) {
			return;
		}
		whWarehouse.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently; insert failures are wrapped so the caller sees
	 * ApiException instead of the raw exception.
	 */
	private void saveWarehouseModel(WhWarehouse whWarehouse) throws ApiException {
		if (null == whWarehouse) {
			return;
		}
		try {
			this.whWarehouseMapper.insert(whWarehouse);
		} catch (Exception pe) {
			throw new ApiException("wh.WhWarehouseService.saveWarehouseModel.ex", pe);
		}
	}

	private WhWarehouse getWarehouseModelById(Integer warehouseId) {
		if (null == warehouseId) {
			return null;
		}
		try {
			return this.whWarehouseMapper.selectByPrimaryKey(warehouseId);
		} catch (Exception e) {
			this.logger.error("wh.WhWarehouseService.getWarehouseModelById", e);
		}
		return null;
	}

	/**
	 * A null or empty map returns null without querying; the map is passed unchanged to getByCode
	 * as its criteria.
	 */
	public WhWarehouse getWarehouseModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.whWarehouseMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("wh.WhWarehouseService.getWarehouseModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one row must be deleted: 0 matches or more than one raise the .num ApiException
	 * after the delete statement has run.
	 */
	public void delWarehouseModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}

		int i = 0;
		try {
			i = this.whWarehouseMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("wh.WhWarehouseService.delWarehouseModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("wh.WhWarehouseService.delWarehouseModelByCode.num");
		}
	}

	/**
	 * Same rule as the code-based delete: any count other than 1 raises ApiException.
	 */
	private void deleteWarehouseModel(Integer warehouseId) throws ApiException {
		if (null == warehouseId) {
			return;
		}
		int i = 0;
		try {
			i = this.whWarehouseMapper.deleteByPrimaryKey(warehouseId);
		} catch (Exception e) {
			throw new ApiException("wh.WhWarehouseService.deleteWarehouseModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("wh.WhWarehouseService.deleteWarehouseModel.num");
		}
	}

	/**
	 * Unlike delete and state change, the affected-row count is not checked here; only an
	 * exception from the mapper is raised.
	 */
	private void updateWarehouseModel(WhWarehouse whWarehouse) throws ApiException {
		if (null == whWarehouse) {
			return;
		}
		try {
			this.whWarehouseMapper.updateByPrimaryKeySelective(whWarehouse);
		} catch (Exception pe) {
			throw new ApiException("wh.WhWarehouseService.updateWarehouseModel.ex", pe);
		}
	}

	/**
	 * A null id or target state makes this a no-op. oldDataState goes into the map even when null.
	 * A result of 0 rows raises the .null ApiException.
	 */
	private void updateStateWarehouseModel(Integer warehouseId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((null == warehouseId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("warehouseId", warehouseId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.whWarehouseMapper.updateStateByPrimaryKey(map);
		} catch (Exception pe) {
			throw new ApiException("wh.WhWarehouseService.updateStateWarehouseModel.ex", pe);
		}
		if (i <= 0) {
			throw new ApiException("wh.WhWarehouseService.updateStateWarehouseModel.null");
		}
	}

	/**
	 * With a null model a fresh WhWarehouse receives the copied properties; updates pass the row
	 * loaded by id instead. A copy failure is logged and yields null.
	 */
	private WhWarehouse makeWarehouse(WhWarehouseDomain whWarehouseDomain, WhWarehouse whWarehouse) {
		if (null == whWarehouseDomain) {
			return null;
		}
		if (null == whWarehouse) {
			whWarehouse = new WhWarehouse();
		}
		try {
			BeanUtils.copyAllPropertys(whWarehouse, whWarehouseDomain);
		} catch (Exception e) {
			this.logger.error("wh.WhWarehouseService.makeWarehouse", e);
			return null;
		}
		return whWarehouse;
	}

	/**
	 * Returns null rather than an empty list on failure, so queryWarehousePage can hand back a
	 * null list.
	 */
	private List<WhWarehouse> queryWarehouseModelPage(Map<String, Object> parammap) {
		try {
			return this.whWarehouseMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("wh.WhWarehouseService.queryWarehouseModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 when the count query fails, which reads the same as no matches.
	 */
	private int countWarehouse(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.whWarehouseMapper.count(map);
		} catch (Exception e) {
			this.logger.error("wh.WhWarehouseService.countWarehouse", e);
		}
		return i;
	}

	@Override
	public String saveWarehouse(WhWarehouseDomain whWarehouseDomain) throws ApiException {
		// Returns the code after defaults, so a blank code in the domain comes back as the
		// generated UUID.
		WhWarehouse whWarehouse = saveWarehouseModle(whWarehouseDomain);
		return whWarehouse.getWarehouseCode();
	}

	/**
	 * Order matters: check, copy, apply defaults, then insert, so the stored row and the returned
	 * model both carry the filled state, times and code.
	 */
	public WhWarehouse saveWarehouseModle(WhWarehouseDomain whWarehouseDomain) throws ApiException {
		String msg = checkWarehouse(whWarehouseDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("wh.WhWarehouseService.saveWarehouse.checkWarehouse", msg);
		}
		WhWarehouse whWarehouse = makeWarehouse(whWarehouseDomain, null);
		setWarehouseDefault(whWarehouse);
		saveWarehouseModel(whWarehouse);
		return whWarehouse;
	}

	@Override
	public void updateWarehouseState(Integer warehouseId, Integer dataState, Integer oldDataState) throws ApiException {
		// No-op when either the id or the new state is null.
		updateStateWarehouseModel(warehouseId, dataState, oldDataState);
	}

	@Override
	public void updateWarehouse(WhWarehouseDomain whWarehouseDomain) throws ApiException {
		String msg = checkWarehouse(whWarehouseDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("wh.WhWarehouseService.updateWarehouse.checkWarehouse", msg);
		}
		// A missing id also lands here, because getWarehouseModelById returns null for a null id,
		// giving the "数据为空" exception.
		WhWarehouse oldWhWarehouse = getWarehouseModelById(whWarehouseDomain.getWarehouseId());
		if (null == oldWhWarehouse) {
			throw new ApiException("wh.WhWarehouseService.updateWarehouse.null", "数据为空");
		}

		WhWarehouse whWarehouse = makeWarehouse(whWarehouseDomain, oldWhWarehouse);
		setWarehouseUpdataDefault(whWarehouse);
		updateWarehouseModel(whWarehouse);
	}

	@Override
	public WhWarehouse getWarehouse(Integer warehouseId) {
		return getWarehouseModelById(warehouseId);
	}

	@Override
	public void deleteWarehouse(Integer warehouseId) throws ApiException {
		deleteWarehouseModel(warehouseId);
	}

	@Override
	public QueryResult<WhWarehouse> queryWarehousePage(Map<String, Object> map) {
		// The list and the count run with the same map. Only recordCount is set on PageTools.
		List<WhWarehouse> whWarehouseList = queryWarehouseModelPage(map);
		QueryResult<WhWarehouse> queryResult = new QueryResult();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countWarehouse(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(whWarehouseList);
		return queryResult;
	}

	@Override
	public WhWarehouse getWarehouseByCode(Map<String, Object> map) {
		return getWarehouseModelByCode(map);
	}

	@Override
	public void delWarehouseByCode(Map<String, Object> map) throws ApiException {
		delWarehouseModelByCode(map);
	}

	/**
	 * Injected by setter; used for creating user-warehouse links, querying them by warehouse code
	 * and renaming them.
	 */
	WhUserwhService whUserwhService;

	public void setWhUserwhService(WhUserwhService whUserwhService) {
		this.whUserwhService = whUserwhService;
	}

	/**
	 * 根据组织信息创建仓库，当前为供应商时同时增加用户仓库关系。
	 */
	@Override
	public String saveUserinfoWarehouse(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		// A null userinfo returns "error" instead of throwing; otherwise the result is "success"
		// or an ApiException.
		if (null == umUserinfo) {
			return "error";
		}
		// 先创建仓库
		WhWarehouseDomain whWarehouseDomain = new WhWarehouseDomain();
		whWarehouseDomain.setTenantCode(umUserinfo.getTenantCode());

		whWarehouseDomain.setMemberCode(umUserinfo.getUserinfoCode());
		whWarehouseDomain.setMemberName(umUserinfo.getUserinfoCompname());

		whWarehouseDomain.setWarehouseAddr(umUserinfo.getCompanyAddress());

		whWarehouseDomain.setWarehouseMobile(umUserinfo.getUserinfoPhone());
		whWarehouseDomain.setWarehouseName(umUserinfo.getUserinfoCompname());
		whWarehouseDomain.setWarehousePhone(umUserinfo.getUserinfoPhone());
		whWarehouseDomain.setWarehouseBtype("1");
		whWarehouseDomain.setWarehousePhone(umUserinfo.getUserinfoPhone());
		// Setters repeated above keep their last value, so warehouseMobile ends as the value of
		// getUserinfoCon while warehousePhone holds the phone.
		whWarehouseDomain.setWarehouseMobile(umUserinfo.getUserinfoCon()); // 联系人
		
		whWarehouseDomain.setWarehouseAddr(umUserinfo.getCompanyAddress());
		whWarehouseDomain.setTginfoCompanyurl(umUserinfo.getUserinfoCacode());

		// Each part goes through areaPart, so a null province, city or area becomes an empty
		// part, as in ",,".
		whWarehouseDomain.setAreaCode(areaPart(umUserinfo.getProvinceCode())+","+areaPart(umUserinfo.getCityCode())+","+areaPart(umUserinfo.getAreaCode()));
		whWarehouseDomain.setAreaName(areaPart(umUserinfo.getProvinceName())+","+areaPart(umUserinfo.getCityName())+","+areaPart(umUserinfo.getAreaName()));
		

		// Converting only when present keeps a missing companyType as null instead of the text
		// "null".
		if (umUserinfo.getCompanyType() == null) {
			whWarehouseDomain.setWarehouseCtype(null);
		} else {
			whWarehouseDomain.setWarehouseCtype(String.valueOf(umUserinfo.getCompanyType()));
		}
		
		// 审核代码
		whWarehouseDomain.setWarehouseOcode(umUserinfo.getUserinfoOcode());
		// The returned model carries the defaults applied during save, including a generated code,
		// and is copied into the link below.
		WhWarehouse whWarehouse = saveWarehouseModle(whWarehouseDomain);
		// 当前为供应商时增加用户仓库关系
		if (StringUtils.isNotBlank(umUserinfo.getUserinfoOpcode2())) {// 查看是否是供应商
			WhUserwhDomain whUserwhDomain = new WhUserwhDomain();
			try {
				// Copies userinfo first and the saved warehouse second. Any copy exception is
				// ignored, and the explicit setters after it still run.
				BeanUtils.copyAllPropertys(whUserwhDomain, umUserinfo);
				BeanUtils.copyAllPropertys(whUserwhDomain, whWarehouse);
			} catch (Exception e) {
			}
			// The link points at the member through the property name "memberCode" and its value,
			// the userinfo code.
			whUserwhDomain.setUserwhRpro("memberCode");
			whUserwhDomain.setUserwhRproname(umUserinfo.getUserinfoCompname());
			whUserwhDomain.setUserwhUprovalue(umUserinfo.getUserinfoCode());
			whUserwhService.saveUserwh(whUserwhDomain);
		}
		return "success";
	}

	/**
	 * Returns "" for null and the text form otherwise, so 12 becomes "12" and a missing part never
	 * prints "null".
	 */
	private String areaPart(Object value) {
		return null == value ? "" : String.valueOf(value);
	}

	@Override
	public List<WhWarehouse> queryByMemCode(Map<String, Object> map) throws ApiException {
		// Calls the mapper directly with no catch, so query exceptions reach the caller.
		return this.whWarehouseMapper.queryByMemCode(map);
	}

	@Override
	public String updateOrSaveWarehouse(List<WhWarehouseDomain> whWarehouseDomainList) throws ApiException {
		// A null or empty list is logged and returns null without touching the database.
		if (ListUtil.isEmpty(whWarehouseDomainList)) {
			this.logger.error("wh.WhWarehouseService.updateOrSaveWarehouse.param ", "is null");
			return null;
		}
		WhWarehouse whWarehouse;
		WhWarehouse oldWhWarehouse;
		String code = "";
		for (WhWarehouseDomain whWarehouseDomain : whWarehouseDomainList) {
			String msg = checkWarehouse(whWarehouseDomain);
			if (StringUtils.isNotBlank(msg)) {
				throw new ApiException("wh.WhWarehouseService.updateWarehouse.checkWarehouse", msg);
			}
			
			
			// Without an id the entry is inserted, then links found by the domain's warehouseCode
			// and tenantCode get its warehouseName.
			if (whWarehouseDomain.getWarehouseId() == null) {
				saveWarehouse(whWarehouseDomain);
				/*--- 当更新仓库名称时，联动更新用户仓库关系表中的仓库名称字段 ---*/
				// 查询用户仓库
				List<WhUserwh> whUserwhList = queryUserwh(whWarehouseDomain);
				updateWarehouse(whUserwhList, whWarehouseDomain);
			} else {
				// With an id this repeats updateWarehouse inline (load, copy, modified time,
				// update). An unknown id stops the whole loop with an exception, and earlier
				// entries stay processed.
				oldWhWarehouse = getWarehouseModelById(whWarehouseDomain.getWarehouseId());
				if (null == oldWhWarehouse) {
					throw new ApiException("wh.WhWarehouseService.updateWarehouse.null", "数据为空");
				}
				whWarehouse = makeWarehouse(whWarehouseDomain, oldWhWarehouse);
				setWarehouseUpdataDefault(whWarehouse);
				updateWarehouseModel(whWarehouse);
				// 查询用户仓库
				List<WhUserwh> whUserwhList = queryUserwh(whWarehouseDomain);
				// No links for this warehouse means there is nothing to rename, so the loop moves
				// to the next entry.
				if(ListUtil.isEmpty(whUserwhList)){
					continue;
				}
				updateWarehouse(whUserwhList, whWarehouseDomain);
			}

		}
		return code;
	}

	@Override
	public List<WhWarehouse> getWarehouseByCodeStr(Map<String, Object> map) {
		// A missing tenantCode or areaCode, or an empty string value, is rejected.
		if (null == map.get("tenantCode") || StringUtils.isEmpty(map.get("tenantCode")+"")) {
			throw new ApiException("wh.WhWarehouseService.getWarehouseByCodeStr.tenantCode", "租户号不能为空！");
		}
		
		if (null == map.get("areaCode") || StringUtils.isEmpty(map.get("areaCode")+"")) {
			throw new ApiException("wh.WhWarehouseService.getWarehouseByCodeStr.areaCode", "区域code不能为空！");
		}
		List<UmUconfig> umUconfigs = null;
		String warehouseCode="";
		HashMap<String, Object> queryMap = null;
		try {
			// Both values go through String.valueOf, so non-string values such as numbers are
			// accepted.
			String tenantCode=String.valueOf(map.get("tenantCode"));
			String areaCode=String.valueOf(map.get("areaCode"));
			// A null or empty config list means no warehouse serves the area, and the method
			// returns null.
			umUconfigs = checkRangeHouse(areaCode, tenantCode);
			if (ListUtil.isEmpty(umUconfigs)) {
				return null;
			} else {
				for (UmUconfig umUconfig : umUconfigs) {
					if(StringUtils.isNotBlank(umUconfig.getUserinfoCode())){
						// Builds a comma list of non-blank codes, for example codes A and B give
						// "A,B," before the trailing comma is cut.
						warehouseCode=warehouseCode+umUconfig.getUserinfoCode()+",";
					}
				}
				// When no config has a code the string is empty, substring(0, -1) throws, and the
				// catch below turns that into a logged null.
				warehouseCode=warehouseCode.substring(0, warehouseCode.length()-1);
			}
			queryMap = new HashMap<String, Object>();
			queryMap.put("warehouseCode", warehouseCode);
			queryMap.put("tenantCode", tenantCode);
			// The comma-joined codes and the fuzzy flag go together to the same query helper that
			// backs paging.
			queryMap.put("fuzzy", true);
			List<WhWarehouse> whWarehouses=queryWarehouseModelPage(queryMap);
			return whWarehouses;
		} catch (Exception e) {
			this.logger.error("wh.WhWarehouseService.getWarehouseByCodeStr", e);
			return null;
		}
	}

	@Override
	public String saveWarehouseBatch(List<WhWarehouseDomain> whWarehouseDomainList) throws ApiException {
		// A null or empty list returns null and inserts nothing.
		if (null == whWarehouseDomainList || whWarehouseDomainList.isEmpty()) {
			return null;
		}
		List<WhWarehouse> whWarehouseList = new ArrayList();

		String code = "";
		for (WhWarehouseDomain whWarehouseDomain : whWarehouseDomainList) {
			// Every entry is checked and defaulted before the single batch insert, so a null entry
			// throws before any row is written.
			WhWarehouse whWarehouse = createWarehouse(whWarehouseDomain);
			// The returned code is taken from the last built model after defaults are applied, so
			// a generated UUID code is returned.
			code = null == whWarehouse ? whWarehouseDomain.getWarehouseCode() : whWarehouse.getWarehouseCode();
			whWarehouseList.add(whWarehouse);
		}
		saveWarehouseBatchModel(whWarehouseList);

		return code;
	}

	@Override
	public void updateWarehouseSupply(Integer warehouseId) throws ApiException {
		if (null == warehouseId) {
			return;
		}
		int i = 0;
		try {
			i = this.whWarehouseMapper.updateWarehouseSupply(warehouseId);
		} catch (Exception e) {
			throw new ApiException("wh.WhWarehouseService.deleteWarehouseModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("wh.WhWarehouseService.deleteWarehouseModel.num");
		}
	}

	/**
	 * Same steps as saveWarehouseModle but without the insert, so rows can be collected for
	 * insertBatch.
	 */
	private WhWarehouse createWarehouse(WhWarehouseDomain whWarehouseDomain) {
		String msg = checkWarehouse(whWarehouseDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("wh.WhWarehouseService.saveWarehouse.checkWarehouse", msg);
		}
		WhWarehouse whWarehouse = makeWarehouse(whWarehouseDomain, null);
		setWarehouseDefault(whWarehouse);
		return whWarehouse;
	}

	/**
	 * One mapper call stores the whole list; any failure is wrapped in ApiException.
	 */
	private void saveWarehouseBatchModel(List<WhWarehouse> whWarehouseList) throws ApiException {
		if (null == whWarehouseList || whWarehouseList.isEmpty()) {
			return;
		}
		try {
			this.whWarehouseMapper.insertBatch(whWarehouseList);
		} catch (Exception pe) {
			throw new ApiException("wh.WhWarehouseService.saveWarehouseBatchModel.ex", pe);
		}
	}

	/**
	 * 查询用户仓库
	 * 
	 * @param whWarehouseDomain
	 * @return
	 */
	public List<WhUserwh> queryUserwh(WhWarehouseDomain whWarehouseDomain) {
		if (null == whWarehouseDomain) {
			return null;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("warehouseCode", whWarehouseDomain.getWarehouseCode());
		map.put("tenantCode", whWarehouseDomain.getTenantCode());

		QueryResult<WhUserwh> queryResult = whUserwhService.queryUserwhPage(map);
		List<WhUserwh> WhUserwhList = queryResult.getList();

		return WhUserwhList;
	}

	/**
	 * 批量更新用户仓库关系中仓库
	 * 
	 * @param whUserwhList
	 * @param whWarehouseDomain
	 */
	public void updateWarehouse(List<WhUserwh> whUserwhList, WhWarehouseDomain whWarehouseDomain) {
		if (ListUtil.isEmpty(whUserwhList)) {
			return;
		}

		if (null == whWarehouseDomain) {
			return;
		}
		WhUserwhDomain whUserwhDomain;
		for (WhUserwh whUserwh : whUserwhList) {
			whUserwhDomain = new WhUserwhDomain();

			whUserwhDomain.setTenantCode(whUserwh.getTenantCode());
			whUserwhDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
			whUserwhDomain.setUserwhId(whUserwh.getUserwhId());
			whUserwhService.updateUserwh(whUserwhDomain);
		}
	}

	/**
	 * 查询租户下覆盖该区域的仓库配置
	 * 
	 * @param areaCode
	 * @param tenantCode
	 * @return 仓库集合
	 */
	public List<UmUconfig> checkRangeHouse(String areaCode, String tenantCode) {
		// Blank area or tenant is logged and returns null before any cache or remote lookup.
		if (StringUtils.isBlank(areaCode) || StringUtils.isBlank(tenantCode)) {
			this.logger.error("wh.WhWarehouseService.checkRangeHouse", "param-is-null");
			return null;
		}
		// The cache holds the tenant's sort-3 configs as a JSON array. A blank value or an empty
		// array triggers the internal query below.
		String json = DisUtil.getRemotMap("Um_uconfig_"+3, tenantCode);
		if (StringUtils.isBlank(json)||JSONArray.json2array(json).size()==0) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("tenatCode", tenantCode);
			// The sort value "3" matches the suffix of the cache key above.
			paramMap.put("uconfigSort", "3");
			Map<String, Object> sendMap = new HashMap<String, Object>();
			// The parameters are serialised to JSON under the key "map". The reply is parsed into
			// SupQueryResult and its list is serialised back to JSON, so both paths hand
			// getRangeHouse the same form.
			sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
			String configJson = this.internalInvoke("um.uconfig.queryUmUconfigPage", sendMap);
			SupQueryResult<UmUconfig> supQueryResult = (SupQueryResult<UmUconfig>) JsonUtil
					.buildNormalBinder().getJsonToObject(configJson, SupQueryResult.class);
			// An empty remote result is logged and returns null.
			if (ListUtil.isEmpty(supQueryResult.getList())) {
				this.logger.error("wh.WhWarehouseService.checkRange", "disResult-is-null");
				return null;
			} else {
				json = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
			}
		}

		return getRangeHouse(areaCode, json);
	}

	/**
	 * 获取该区域的仓库集合
	 * 
	 * @param areaCode
	 * @param json
	 * @return
	 */
	private List<UmUconfig> getRangeHouse(String areaCode, String json) {
		// Parses the config array; the blank check after it logs and returns null for blank input.
		List<UmUconfig> mlist = JsonUtil.buildNormalBinder().getJsonToList(json, UmUconfig.class);

		if (StringUtils.isBlank(json)) {
			this.logger.error("wh.WhWarehouseService.getRangeHouse", "json-is-null");
			return null;
		}

		List<UmUconfig> resList = new ArrayList<UmUconfig>();
		boolean flg = false;
		for (UmUconfig uconfigDomain : mlist) {
			// Only configs whose type is exactly "wh" are considered.
			if (StringUtils.isBlank(uconfigDomain.getUconfigType()) || !"wh".equals(uconfigDomain.getUconfigType())) {
				continue;
			}
			// A quality of "whole" puts the config in the result whatever the area; any other
			// value needs a matching area.
			if (StringUtils.isNotBlank(uconfigDomain.getUserinfoQuality())&&uconfigDomain.getUserinfoQuality().equals("whole")) {//全部
				resList.add(uconfigDomain);
				continue;
			} else {
				flg = checkAreaHouse(uconfigDomain, areaCode);
				if (flg) {
					resList.add(uconfigDomain);
				}
			}
		}
		return resList;
	}
	/**
	 * uconfigLvalue is parsed as a JSON object whose keys are area codes, and the match is on the
	 * exact key. For example, {"A1":...} matches "A1" but not "A". A blank or empty object never
	 * matches.
	 */
	private boolean checkAreaHouse(UmUconfig uconfigDomain, String areaCode) {
		String uconfigLvalue = uconfigDomain.getUconfigLvalue();
		if (StringUtils.isBlank(uconfigLvalue)) {
			return false;
		}

		HashMap<String, Object> _map = (HashMap<String, Object> )JsonUtil.buildNormalBinder().getJsonToMap(uconfigLvalue, String.class, Object.class);
		if (MapUtil.isEmpty(_map ) ) {
			return false;
		}
		return _map.containsKey(areaCode);
	}	
}
